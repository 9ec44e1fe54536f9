/*
 * Moves data between the app's local domain objects and the remote exchange service. Each public
 * method converts its input with Conversion and sends it through a new ServiceProxy aimed at the
 * configured server URL. It then checks the reply's status and payload and converts the result
 * back into local objects, often saving them through the Repository singleton. Calls made after a
 * driver exists authenticate with the email and password of the driver stored in the repository,
 * so that driver must be saved before rides, reports or groups are synced. Transport failures and
 * unsuccessful replies both surface as LogicProcessingException, built from the first server error
 * when there is one. Several methods also recalculate ride or group statistics summaries from
 * totals carried in the replies.
 */
package com.dorvara.greenDriverApp.logic;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.domain.GroupStatisticsSummary;
import com.dorvara.greenDriverApp.domain.Login;
import com.dorvara.greenDriverApp.domain.MileageReport;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.domain.RideStatisticsSummary;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.LogicProcessingException;
import com.drarilin.whoosh.exchange.AuthorisationData;
import com.drarilin.whoosh.exchange.Classification;
import com.drarilin.whoosh.exchange.DriverResponse;
import com.drarilin.whoosh.exchange.Error;
import com.drarilin.whoosh.exchange.Group;
import com.drarilin.whoosh.exchange.GroupsResponse;
import com.drarilin.whoosh.exchange.Membership;
import com.drarilin.whoosh.exchange.MileageReportsResponse;
import com.drarilin.whoosh.exchange.OwnedEmailAddress;
import com.drarilin.whoosh.exchange.Response;
import com.drarilin.whoosh.exchange.Route;
import com.drarilin.whoosh.exchange.RoutesResponse;
import com.drarilin.whoosh.exchange.ServiceProxy;
import com.drarilin.whoosh.exchange.ServiceProxyException;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SynchronizerImpl implements Synchronizer {

    private static final String LOG_TAG = SynchronizerImpl.class.getSimpleName();

    /**
     * Read once, when the class loads, from the whoosh.serverUrl system property, falling back to
     * the built-in address; changing the property later has no effect on this class.
     */
    private static final String proxyUrl = System.getProperty("whoosh.serverUrl", "https://api.example/api/1");

    /**
     * Sends a null exchange driver as the request body. It returns a new local Driver filled from
     * the server's reply. A transport failure is wrapped directly, with no server error code
     * attached.
     */
    @Override
    public Driver submitAnonymousDriver() throws LogicProcessingException {
        Log.i(LOG_TAG, "Start submittting anonymous driver");
        com.drarilin.whoosh.exchange.Driver excDriver = null;

        ServiceProxy service = new ServiceProxy(proxyUrl);

        DriverResponse response = null;
        try {
            response = service.createNewAnonymousDriver(excDriver);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG, "Error submittting anonymous driver: ", exc);
            LogicProcessingException logicException = new LogicProcessingException(exc);
            throw logicException;
        }
        // The driver is created only after the call returns, and evaluateDriverResponse either
        // fills it or throws, so the caller never receives it unfilled.
        Driver driver = new Driver();
        evaluateDriverResponse(response, driver);
        return driver;
    }

    /**
     * Unlike the other driver calls, a transport failure here is turned into a one-error
     * DriverResponse. constructException then reports the proxy's HTTP code and message exactly as
     * it would a server-side error; for example, a failure with code 409 and message "Conflict"
     * becomes an exception carrying 409 and "Conflict". On success the passed-in driver is updated
     * in place.
     */
    @Override
    public void submitNewDriver(Driver driver) throws LogicProcessingException {
        Log.i(LOG_TAG, "Start submitting new driver");
        com.drarilin.whoosh.exchange.Driver excDriver = Conversion.convertDriverToExchange(driver);

        ServiceProxy service = new ServiceProxy(proxyUrl);

        DriverResponse response = null;
        try {
            response = service.createNewDriver(excDriver);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG, "Error submitting driver: ", exc);
            response = new DriverResponse(false);
            List<Error> errors = new ArrayList<Error>();
            errors.add(new Error(exc.getHttpErrorCode(), exc.getMessage()));
            response.setErrors(errors);
            LogicProcessingException logicException = constructException(response.getErrors(), "Submit driver error (high level)");
            // Attaches the proxy exception as the cause, so its stack trace survives after the
            // error has been reduced to a code and a text.
            logicException.initCause(exc);
            throw logicException;
        }
        evaluateDriverResponse(response, driver);
    }

    /**
     * Authenticates with the email and password of the driver passed in, not the repository's
     * stored driver. The passed object is then overwritten with the server's version by
     * evaluateDriverResponse.
     */
    @Override
    public void submitExistingDriver(Driver driver) throws LogicProcessingException {
        Log.i(LOG_TAG, "Start submittting an existing driver");
        com.drarilin.whoosh.exchange.Driver excDriver = Conversion.convertDriverToExchange(driver);
        ServiceProxy service = new ServiceProxy(proxyUrl);
        AuthorisationData authHeader = new AuthorisationData(driver.getEmailAddress(), driver.getPassword());
        DriverResponse response = null;
        try {
            response = service.modifyExistingDriver(authHeader, excDriver);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG, "Error submittting driver: ", exc);
            LogicProcessingException logicException = new LogicProcessingException(exc);
            throw logicException;
        }
        evaluateDriverResponse(response, driver);
    }


    /**
     * The shared success test for the calls that return a driver: the response must exist, have a
     * true status and carry a driver. On success the server driver is converted into the given
     * local object in place. Otherwise the exception takes its code and text from the first server
     * error, or the default text when the error list is null or empty.
     */
    private void evaluateDriverResponse(DriverResponse response, Driver driver) throws LogicProcessingException {
        if (response == null || response.getStatus() == null || !response.getStatus() || response.getDriver() == null) {
            Log.w(LOG_TAG, "Error submittting driver " + extractErrorMessages(response.getErrors()));
            LogicProcessingException logicException = constructException(response.getErrors(), "Submit driver error (high level)");
            throw logicException;
        } else {
            Log.i(LOG_TAG, "Succesfully submitted driver");
            Conversion.convertAndSaveDriverToInternal(response.getDriver(), driver);
            Log.i(LOG_TAG, "Internal driver: " + driver.toString());
        }
    }

    /**
     * Authenticates as the repository's stored driver, so a driver must have been saved first. A
     * false or missing status becomes an exception built from the first server error. The
     * LogicProcessingException thrown inside the try is not caught by the catch, because that
     * catch only handles ServiceProxyException.
     */
    @Override
    public void getPasswordToChangeEmail(OwnedEmailAddress emailAddress) throws LogicProcessingException {
        Log.w(LOG_TAG, "getPasswordToChangeEmail startemail-change  ");
        try {
            ServiceProxy service = new ServiceProxy(proxyUrl);
            Driver driver = Repository.getInstance().getDriver();
            AuthorisationData authHeader = new AuthorisationData(driver.getEmailAddress(), driver.getPassword());
            Response response = service.getPasswordToConfirmNewEmail(authHeader, emailAddress);
            if (response == null || response.getStatus() == null || !response.getStatus()) {
                Log.w(LOG_TAG, "Error getting password " + extractErrorMessages(response.getErrors()));
                LogicProcessingException logicException = constructException(response.getErrors(), "Get password error (high level)");
                throw logicException;
            } else {
                Log.i(LOG_TAG, "Successfully asked for password ");
            }
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG, "getPasswordToConfirmNewEmail error:" + exc.getMessage());
            LogicProcessingException logicException = new LogicProcessingException(exc);
            throw logicException;
        }
    }

    /**
     * Only the first entry of the list is used. For example, errors (16, "Invalid waypoints")
     * followed by (13, "Missing or empty route fields") give an exception with 16 and "Invalid
     * waypoints". A null or empty list gives an exception built from the default text alone.
     */
    private LogicProcessingException constructException(List<Error> errorList, String defaultErrorText) {

        LogicProcessingException logicException;
        if (errorList != null && errorList.size() >= 1) {
            logicException = new LogicProcessingException(errorList.get(0).getCode(), errorList.get(0).getDescription());
        } else {
            logicException = new LogicProcessingException(defaultErrorText);
        }

        return logicException;
    }



    /**
     * Sends an OwnedEmailAddress with only its pin set, authenticated as the stored driver.
     * Success needs only a true status; no payload is read back from the response.
     */
    @Override
    public void modifyEmailWithPassword(String password) throws LogicProcessingException {
        Log.i(LOG_TAG, "Start changing email with password");
        ServiceProxy service = new ServiceProxy(proxyUrl);

        try {
            OwnedEmailAddress pdu = new OwnedEmailAddress();
            pdu.setPin(password);

            Response response = service.modifyEmailAddress(composeAuthHeader(), pdu);
            if (response == null || response.getStatus() == null || !response.getStatus()) {
                Log.w(LOG_TAG, "Error modifying email " + extractErrorMessages(response.getErrors()));
                LogicProcessingException logicException = constructException(response.getErrors(), "Modify email error (high level)");
                throw logicException;
            }
            Log.i(LOG_TAG, "Succesfully modified email");
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG, "Error modifying email:", exc);
            LogicProcessingException logicException = new LogicProcessingException(exc);
            throw logicException;
        }
    }



    @Override
    public void submitNewRide(Ride ride) throws LogicProcessingException {
        Log.i(LOG_TAG, "Start submitting ride");
        try {
            Route excRoute = Conversion.convertRideToExchange(ride);
            ServiceProxy service = new ServiceProxy(proxyUrl);
            RoutesResponse response = service.createNewRoute(composeAuthHeader(), excRoute);
            // Success also needs at least one route back, so a true status with an empty or null
            // route list is still treated as a failure.
            if (response == null || response.getStatus() == null || !response.getStatus() || response.getRoutes() == null || response.getRoutes().size() == 0) {
                // extractErrorMessages joins errors with no separator, so the equality checks
                // below match only when the server returned exactly that one error. For example, a
                // single error (16, "Invalid waypoints") yields "16:Invalid waypoints" and the
                // ride is deleted; a second error would be appended to that text and no deletion
                // would happen. Any other error leaves the ride in the repository.
                String errorMessages = extractErrorMessages(response.getErrors());
                if (errorMessages!=null && errorMessages.length()>0) {
                    Log.w(LOG_TAG, "Error submitting route " + errorMessages);

                    // rides the server rejects as malformed are dropped locally
                    if (errorMessages.equalsIgnoreCase("16:Invalid waypoints")) {
                        Repository.getInstance().deleteRide(ride);
                    } else if (errorMessages.equalsIgnoreCase("13:Missing or empty route fields")) {
                        Repository.getInstance().deleteRide(ride);
                    }
                }
                // The exception is thrown even after a deletion, so callers see the failure either
                // way.
                LogicProcessingException logicException = constructException(response.getErrors(), "Submit ride error (high level)");
                throw logicException;
            }
            Log.i(LOG_TAG, "Succesfully submitted route");
            // Only the first returned route is used, and it is converted into the caller's ride
            // object in place.
            Conversion.convertAndSaveRideToInternal(response.getRoutes().get(0), ride);
            Log.i(LOG_TAG, "Internal ride :" + ride.toString());

            // A missing average is passed on as null. intValue drops any fraction if the server
            // sends a fractional number, so 72.9 would become 72.
            Integer averageOverallScore = (response.getAverageOverallScore() == null) ? null : response.getAverageOverallScore().intValue();
            // The recalculated summary is only logged here; this method does not call
            // updateRideStatisticsSummary.
            RideStatisticsSummary driverClassification = Repository.getInstance().calculateRideStatisticsSummary(averageOverallScore);
            Log.i(LOG_TAG, "driverClassification:" + driverClassification.toString());

        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG, "Error submitting route:", exc);
            LogicProcessingException logicException = new LogicProcessingException(exc);
            throw logicException;
        }
    }


    @Override
    public void submitNewMileageReport(MileageReport mileageReport) throws LogicProcessingException {
        Log.i(LOG_TAG, "Start submitting mileage-report");
        try {
            com.drarilin.whoosh.exchange.MileageReport excReport = Conversion.convertMileageReportToExchange(mileageReport);

            ServiceProxy service = new ServiceProxy(proxyUrl);
            MileageReportsResponse response = service.createNewMileageReport(composeAuthHeader(), excReport);
            // As with rides, a true status with no returned mileage reports counts as a failure.
            if (response == null || response.getStatus() == null || !response.getStatus() || response.getMileageReports() == null || response.getMileageReports().size() == 0) {
                Log.w(LOG_TAG, "Error submitting mileage report: " + extractErrorMessages(response.getErrors()));
                LogicProcessingException logicException = constructException(response.getErrors(), "Submit mileage report error(high level)");
                throw logicException;
            }
            Log.i(LOG_TAG, "Succesfully submitted mileage report");
            // The caller's mileageReport is not passed to this conversion, so it is left
            // unchanged. Only the first returned report is converted and saved, as a separate
            // object.
            MileageReport internalMileageReport = Conversion.convertAndSaveMileageReportToInternal(response.getMileageReports().get(0));
            Log.i(LOG_TAG, "Internal report :" + internalMileageReport);

        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG, "Error submitting report ", exc);
            LogicProcessingException logicException = new LogicProcessingException(exc);
            throw logicException;
        }
    }

    @Override
    public void submitNewGroup(DriverGroup driverGroup) throws LogicProcessingException {
        Log.i(LOG_TAG, "Start submitting group:" + driverGroup.getName());
        try {
            Group excGroup = Conversion.convertGroupToExchange(driverGroup);
            ServiceProxy service = new ServiceProxy(proxyUrl);
            GroupsResponse response = service.createNewGroup(composeAuthHeader(), excGroup);
            // A true status still fails when no group comes back, because the first returned group
            // is needed below.
            if (response == null || response.getStatus() == null || !response.getStatus() || response.getGroups() == null || response.getGroups().size() == 0) {
                Log.w(LOG_TAG, "Error submitting group; " + driverGroup.getName() + "-" + extractErrorMessages(response.getErrors()));
                LogicProcessingException logicException = constructException(response.getErrors(), "Submit group error (high level)");
                throw logicException;
            }
            Log.i(LOG_TAG, "Successfully submitted group :" + driverGroup.getName());
            // The passed group is updated in place from the first returned group. true is the same
            // flag that fetchDriverGroups passes for the driver's own groups; fetchAllGroups
            // passes false.
            Conversion.convertAndSaveGroupToInternal(response.getGroups().get(0), driverGroup, true);
            Log.i(LOG_TAG, "Internal group :" + driverGroup);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG, "Error submitting group :" + driverGroup.getName(), exc);
            LogicProcessingException logicException = new LogicProcessingException(exc);
            throw logicException;
        }
    }

    @Override
    public void submitGroupSubscription(DriverGroup driverGroup) throws LogicProcessingException {
        Log.i(LOG_TAG, "Start joining to group:" + driverGroup.getName());
        try {
            Membership excMerbership = Conversion.convertGroupToExchangeMembership(driverGroup);
            ServiceProxy service = new ServiceProxy(proxyUrl);
            GroupsResponse response = service.joinGroup(composeAuthHeader(), excMerbership);
            if (response == null || response.getStatus() == null || !response.getStatus() || response.getGroups() == null || response.getGroups().size() == 0) {
                Log.w(LOG_TAG, "Error joining group " + driverGroup.getName() + ":" + extractErrorMessages(response.getErrors()));
                LogicProcessingException logicException = constructException(response.getErrors(), "Join group error (high level)");
                throw logicException;
            }
            Log.i(LOG_TAG, "Successfully joined group");

            Group group = null;
            // The response may list several groups, so the joined one is found by comparing its
            // uuid with the local uid, ignoring case. If none matches, the local group keeps its
            // existing fields and only the membership marks below are applied.
            for (Group tmpGroup:response.getGroups()){
                if (tmpGroup.getUuid().equalsIgnoreCase(driverGroup.getUid())){
                    group = tmpGroup;
                    break;
                }
            }

            Integer numberOfMembers = null;
            if (group!=null) {
                Conversion.convertAndSaveGroupToInternal(group, driverGroup, true);
                numberOfMembers = group.getNumberOfMembers();
            }

            // An owner key of 1 is how this class marks a group as joined; leaving a group, or
            // resyncing the driver's groups, sets it to -1. It is set whether or not a matching
            // group came back.
            driverGroup.setOwnerKey(1L);
            // When the server gives no count, for example because no group matched, the count
            // becomes 1, for the driver who just joined. A count the server did return is kept as
            // converted.
            if (numberOfMembers==null){
                numberOfMembers = 1;
                driverGroup.setNumberOfMembers(numberOfMembers);
            }

            // Saved explicitly because the owner key and member count are changed after the
            // conversion step.
            Repository.getInstance().updateDriverGroup(driverGroup);
            Log.i(LOG_TAG, "Internal group subscribed to:" + driverGroup);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG, "Error joining group ", exc);
            LogicProcessingException logicException = new LogicProcessingException(exc);
            throw logicException;

        }
    }

    @Override
    public void submitGroupUnsubscription(DriverGroup driverGroup) throws LogicProcessingException {
        Log.i(LOG_TAG, "Start leaving group:" + driverGroup.getName());
        try {
            Membership excMerbership = Conversion.convertGroupToExchangeMembership(driverGroup);
            ServiceProxy service = new ServiceProxy(proxyUrl);
            // Only the status of this plain Response is checked; no group data is read back from
            // it.
            Response response = service.leaveGroup(composeAuthHeader(), excMerbership);
            if (response == null || response.getStatus() == null || !response.getStatus()) {
                Log.w(LOG_TAG, "Error leaving  group " + driverGroup.getName() + ":" + extractErrorMessages(response.getErrors()));
                LogicProcessingException logicException = constructException(response.getErrors(), "Leave group error (high level)");
                throw logicException;
            }
            Log.i(LOG_TAG, "Successfully left group");

            // -1 clears the joined mark, the same value fetchDriverGroups uses for groups it
            // resets.
            driverGroup.setOwnerKey(-1L);
            Integer numberOfMembers = driverGroup.getNumberOfMembers();
            // The count is lowered locally, for example from 5 to 4. A null or zero count is left
            // as stored, so it never goes below zero.
            if (numberOfMembers!=null && numberOfMembers!=0) {
                driverGroup.setNumberOfMembers(numberOfMembers-1);
            } else {
                numberOfMembers = 0;
            }

            Repository.getInstance().updateDriverGroup(driverGroup);
            Log.i(LOG_TAG, "Internal group unsubscribed from:" + driverGroup);

        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG, "Error leaving group ", exc);
            LogicProcessingException logicException = new LogicProcessingException(exc);
            throw logicException;
        }
    }

    /**
     * Uses the login's credentials directly rather than composeAuthHeader, because
     * composeAuthHeader reads the repository's driver, and this method is what saves that driver.
     */
    @Override
    public Driver fetchDriver(Login login) throws LogicProcessingException {
        ServiceProxy service = new ServiceProxy(proxyUrl);
        AuthorisationData authHeader = new AuthorisationData(login.getEmail(),login.getPassword());

        Log.i(LOG_TAG, "Fetch existing driver with email " + login.getEmail());

        try {
            DriverResponse response = service.getExistingDriver(login.getEmail(),authHeader);
            if (response==null || !response.getStatus() || response.getDriver() == null) {
                Log.w(LOG_TAG, "Error fetching driver driver: " + extractErrorMessages(response.getErrors()));
                LogicProcessingException logicException = constructException(response.getErrors(), "Fetch driver error (high level)");
                throw logicException;
            }
            // The conversion returns a new local driver. The password from the login is set on it
            // before saving, so later composeAuthHeader calls, which read the stored driver, can
            // authenticate.
            Driver driver = Conversion.convertAndSaveDriverToInternal(response.getDriver());
            driver.setPassword(login.getPassword());

            Repository.getInstance().saveDriver(driver);

            Log.i(LOG_TAG, "Internal driver: " + driver.toString());
            return driver;
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG, "Error creating anaonymous driver:", exc);
            throw new LogicProcessingException(exc);
        }
    }

    /**
     * Requests all of the driver's routes, with waypoints, passing null for getMyRoutes' two
     * middle arguments; lastSynchronized is not used in the request. An empty route list counts as
     * success and yields an empty result, unlike submitNewRide, which needs at least one route.
     */
    @Override
    public List<Ride> fetchDriverRides(Date lastSynchronized) throws LogicProcessingException {
        Log.i(LOG_TAG, "Start fetching rides");
        List<Ride> rides = new ArrayList<Ride>();
        Boolean includeWaypoints = true;
        try {
            ServiceProxy service = new ServiceProxy(proxyUrl);
            RoutesResponse response = service.getMyRoutes(composeAuthHeader(), null, null, includeWaypoints);
            if (response == null || response.getStatus() == null || !response.getStatus() || response.getRoutes() == null) {
                Log.w(LOG_TAG, "Error fetching routes: " + extractErrorMessages(response.getErrors()));
                LogicProcessingException logicException = constructException(response.getErrors(), "Fetch rides error (high level)");
                throw logicException;
            }
            Log.i(LOG_TAG, "Succesfully fetched routes:" + response.getRoutes().size());
            Log.i(LOG_TAG, "distanceDriven:" + response.getDistanceDriven());
            Log.i(LOG_TAG, "recordedPercentage:" + response.getRecordedPercentage());
            Log.i(LOG_TAG, "response:" + response.toJsonString());

            // Each route is converted into a new local ride and saved during conversion; the list
            // returned to the caller follows the server's order.
            for (Route route : response.getRoutes()) {
                Ride ride = Conversion.convertAndSaveRideToInternal(route);
                Log.i(LOG_TAG, "Internal ride :" + ride.toString());
                rides.add(ride);
            }

            // The summary follows the same null and truncation handling as in submitNewRide and,
            // as there, is only logged.
            Integer averageOverallScore = (response.getAverageOverallScore() == null) ? null : response.getAverageOverallScore().intValue();
            RideStatisticsSummary driverClassification = Repository.getInstance().calculateRideStatisticsSummary(averageOverallScore);
            Log.i(LOG_TAG, "driverClassification:" + driverClassification.toString());

        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG, "Error fetching routes ", exc);
            throw new LogicProcessingException(exc);
        }
        return rides;
    }


    @Override
    public List<MileageReport> fetchDriverMilleageReports(Date lastSynchronized) throws LogicProcessingException {
        Log.i(LOG_TAG, "Start fetching reports");
        List<MileageReport> rides = new ArrayList<MileageReport>();
        try {
            ServiceProxy service = new ServiceProxy(proxyUrl);
            MileageReportsResponse response = service.getMyMileageReports(composeAuthHeader(), null, null);
            if (response == null || response.getStatus() == null || !response.getStatus() || response.getMileageReports() == null) {
                Log.w(LOG_TAG, "Error fetching reports: " + extractErrorMessages(response.getErrors()));
                LogicProcessingException logicException = constructException(response.getErrors(), "Fetch mileage reports error (high level)");
                throw logicException;
            }
            Log.i(LOG_TAG, "Succesfully fetched reports:" + response.getMileageReports().size());

            for (com.drarilin.whoosh.exchange.MileageReport excReport : response.getMileageReports()) {
                Log.i(LOG_TAG, "External report :" + excReport.toString());

                MileageReport ride = Conversion.convertAndSaveMileageReportToInternal(excReport);
                Log.i(LOG_TAG, "Internal report :" + ride.toString());
                rides.add(ride);
            }
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG, "Error fetching reports: ", exc);
            throw new LogicProcessingException(exc);
        }
        return rides;
    }


    /**
     * Fetches all groups, authenticated as the stored driver. Each group is converted and saved
     * with the false flag, which keeps it apart from the driver's own groups handled in
     * fetchDriverGroups. An empty group list is a valid result.
     */
    @Override
    public List<DriverGroup> fetchAllGroups(Date lastSynchronized) throws LogicProcessingException {
        Log.i(LOG_TAG, "Start fetching all groups");
        List<DriverGroup> groups = new ArrayList<DriverGroup>();
        try {
            ServiceProxy service = new ServiceProxy(proxyUrl);
            GroupsResponse response = service.getAllGroups(composeAuthHeader(), null, null);
            if (response == null || response.getStatus() == null || !response.getStatus() || response.getGroups() == null) {
                Log.w(LOG_TAG, "Error fetching all groups " + extractErrorMessages(response.getErrors()));
                LogicProcessingException logicException = constructException(response.getErrors(), "Fetch all groups error (high level)");
                throw logicException;
            }
            Log.i(LOG_TAG, "Succesfully fetched all groups:" + response.getGroups().size());

            for (Group group : response.getGroups()) {
                DriverGroup driverGroup = Conversion.convertAndSaveGroupToInternal(group, false);
                Log.i(LOG_TAG, "Internal group :" + driverGroup.toString());
                groups.add(driverGroup);
            }

            // The group summary is updated only when the server sends a total. The long total is
            // narrowed with intValue, so a value beyond the int range would not keep its number.
            Long totalMemberCount = response.getTotalNumberOfMembers();
            Log.i(LOG_TAG, "**** totalMemberCount:" +totalMemberCount);
            if (totalMemberCount!=null){
                GroupStatisticsSummary summary = Repository.getInstance().calculateGroupStatisticsSummary();
                summary.setTotalMemberCount(totalMemberCount.intValue());
                Repository.getInstance().updateGroupStatisticsSummary(summary);
                Log.i(LOG_TAG, "groupStats:" +summary.toString());
            }

        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG, "Error fetching all groups:", exc);
            throw new LogicProcessingException(exc);
        }
        return groups;
    }

    @Override
    public List<DriverGroup> fetchDriverGroups(Date lastSynchronized) throws LogicProcessingException {
        Log.i(LOG_TAG, "Start fetching my groups");
        List<DriverGroup> groups = new ArrayList<DriverGroup>();
        try {
            ServiceProxy service = new ServiceProxy(proxyUrl);
            GroupsResponse response = service.getMyGroups(composeAuthHeader(), null, null);
            // Unlike the other fetches, the failure log here does not include the server's error
            // texts, although the thrown exception still carries the first of them.
            if (response == null || response.getStatus() == null || !response.getStatus() || response.getGroups() == null) {
                Log.w(LOG_TAG, "Error fetching my groups");
                LogicProcessingException logicException = constructException(response.getErrors(), "Fetch my groups error (high level)");
                throw logicException;
            }
            Log.i(LOG_TAG, "Succesfully fetched my groups:" + response.getGroups().size());

            // clear local membership before applying the server's list
            List<DriverGroup> oldGroups = Repository.getInstance().getMyDriverGroups();
            // Every group the repository currently lists as the driver's own gets key -1 and is
            // saved before the loop below runs, so a group the server no longer returns stays
            // unmarked locally.
            for (DriverGroup oldGroup:oldGroups){
                oldGroup.setOwnerKey(-1L);
                Repository.getInstance().updateDriverGroup(oldGroup);
            }

            for (Group group : response.getGroups()) {

                // Passes true, the same flag that submitNewGroup and submitGroupSubscription use
                // for groups the driver belongs to.
                DriverGroup driverGroup = Conversion.convertAndSaveGroupToInternal(group, true);

                Log.i(LOG_TAG, "Internal my group :" + driverGroup.toString());
                groups.add(driverGroup);
            }

            Long totalMemberCount = response.getTotalNumberOfMembers();
            Log.i(LOG_TAG, "**** totalMemberCount:" +totalMemberCount);
            if (totalMemberCount!=null){
                GroupStatisticsSummary summary = Repository.getInstance().calculateGroupStatisticsSummary();
                summary.setTotalMemberCount(totalMemberCount.intValue());
                Repository.getInstance().updateGroupStatisticsSummary(summary);
                Log.i(LOG_TAG, "groupStats:" +summary.toString());
            }

            // Only a classification with an overall score refreshes the ride summary. Here the
            // summary is saved explicitly with updateRideStatisticsSummary, unlike in
            // submitNewRide and fetchDriverRides.
            Classification driverClassification = response.getClassification();
            if (driverClassification!=null && driverClassification.getOverallScore()!=null) {
                RideStatisticsSummary summary = Repository.getInstance().calculateRideStatisticsSummary(driverClassification.getOverallScore());
                Repository.getInstance().updateRideStatisticsSummary(summary);
                Log.i(LOG_TAG, "driverClassification:" + summary.toString());
            }

        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG, "Error fetching my groups: ", exc);
            throw new LogicProcessingException(exc);
        }
        return groups;
    }


    /**
     * Appends each error as code, colon and description, with no separator between errors. For
     * example, (16, "Invalid waypoints") and (13, "Missing or empty route fields") give
     * "16:Invalid waypoints13:Missing or empty route fields". A null or empty list gives an empty
     * string.
     */
    private String extractErrorMessages(List<Error> errors) {
        StringBuffer strError = new StringBuffer();
        if (errors != null) {
            for (Error error : errors) {
                strError.append(error.getCode() + ":" + error.getDescription());
            }
        }
        return strError.toString();
    }

    /**
     * Reads the stored driver on every call, so a password saved since the last call is used.
     * Returns null when no driver is stored, and callers pass that null to the proxy unchanged.
     */
    private AuthorisationData composeAuthHeader() {
        AuthorisationData myData = null;
        Driver driver = Repository.getInstance().getDriver();
        if (driver != null) {
            myData = new AuthorisationData(driver.getEmailAddress(), driver.getPassword());
        }
        return myData;
    }

    /**
     * Authenticates with the driver's current credentials and sends the new address alongside the
     * converted driver. The driver is updated in place by evaluateDriverResponse, and the raw
     * response is also returned to the caller.
     */
    @Override
    public DriverResponse changeDriverFromAnonymousToRegistered(Driver driver, String newEmailAddress) throws LogicProcessingException {
        Log.i(LOG_TAG, "changeDriverFromAnonymousToRegistered");

        com.drarilin.whoosh.exchange.Driver excDriver = Conversion.convertDriverToExchange(driver);
        ServiceProxy serviceProxy = new ServiceProxy(proxyUrl);
        AuthorisationData authData = new AuthorisationData(driver.getEmailAddress(), driver.getPassword());

        DriverResponse response = null;
        try {
            response = serviceProxy.changeDriverFromAnonymousToRegistered(authData, excDriver, newEmailAddress);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG, "Error submittting driver: ", exc);

            LogicProcessingException logicException = new LogicProcessingException(exc);
            throw logicException;
        }

        evaluateDriverResponse(response, driver);
        return response;
    }

    /**
     * The response is returned without any status check, so the caller must inspect its status and
     * errors. A proxy failure is printed with printStackTrace instead of going through Log, then
     * wrapped.
     */
    @Override
    public Response confirmPincode(Driver driver, String pincode) throws LogicProcessingException {
        Log.i(LOG_TAG, "confirmPincode");

        com.drarilin.whoosh.exchange.Driver excDriver = Conversion.convertDriverToExchange(driver);
        ServiceProxy serviceProxy = new ServiceProxy(proxyUrl);
        AuthorisationData authData = new AuthorisationData(driver.getEmailAddress(), driver.getPassword());

        Response response = null;

        try {
            response = serviceProxy.confirmPincode(authData, excDriver, pincode);
        } catch (ServiceProxyException e) {
            e.printStackTrace();
            throw new LogicProcessingException(e);
        }

        return response;
    }

    /**
     * Like confirmPincode, this returns the proxy's response unchecked and leaves the driver
     * object unchanged; only transport failures become exceptions.
     */
    @Override
    public Response updateExistingValidEmailAddress(Driver driver, String newEmailAddress) throws LogicProcessingException {
        Log.i(LOG_TAG, "updateExistingValidEmailAddress");

        com.drarilin.whoosh.exchange.Driver excDriver = Conversion.convertDriverToExchange(driver);
        ServiceProxy serviceProxy = new ServiceProxy(proxyUrl);
        AuthorisationData authData = new AuthorisationData(driver.getEmailAddress(), driver.getPassword());

        Response response = null;

        try {
            response = serviceProxy.updateExistingValidEmailAddress(authData, excDriver, newEmailAddress);
        } catch (ServiceProxyException e) {
            e.printStackTrace();
            throw new LogicProcessingException(e);
        }

        return response;
    }

    /**
     * Sends no authorisation data, like submitNewDriver. A transport failure is wrapped without an
     * error code, and a successful reply both updates the driver in place and is returned.
     */
    @Override
    public DriverResponse createRegisteredDriver(Driver driver) throws LogicProcessingException {
        Log.i(LOG_TAG, "createRegisteredDriver");
        com.drarilin.whoosh.exchange.Driver excDriver = Conversion.convertDriverToExchange(driver);

        ServiceProxy serviceProxy = new ServiceProxy(proxyUrl);

        DriverResponse response = null;

        try {
            response = serviceProxy.createRegisteredDriver(excDriver);
        } catch (ServiceProxyException e) {
            e.printStackTrace();
            throw new LogicProcessingException(e);
        }
        evaluateDriverResponse(response, driver);

        return response;
    }

    /**
     * The proxy takes the driver before the credentials here, the reverse of the other
     * authenticated calls. As in createRegisteredDriver, the driver is updated in place and the
     * response is returned.
     */
    @Override
    public DriverResponse updateDriverDetails(Driver driver) throws LogicProcessingException {
        Log.i(LOG_TAG, "createRegisteredDriver");
        com.drarilin.whoosh.exchange.Driver excDriver = Conversion.convertDriverToExchange(driver);

        ServiceProxy serviceProxy = new ServiceProxy(proxyUrl);

        DriverResponse response = null;

        try {
            AuthorisationData authData = new AuthorisationData(driver.getEmailAddress(), driver.getPassword());
            response = serviceProxy.updateDriverDetails(excDriver, authData);
        } catch (ServiceProxyException e) {
            e.printStackTrace();
            throw new LogicProcessingException(e);
        }
        evaluateDriverResponse(response, driver);

        return response;
    }
}
