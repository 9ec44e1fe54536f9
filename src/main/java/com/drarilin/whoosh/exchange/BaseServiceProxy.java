/*
 * Wraps the driver, route, mileage-report, group and email endpoints of a remote JSON service
 * behind typed Java calls. Most operations follow one path: build an email:password header from
 * AuthorisationData, ask an abstract composeUrlFor hook implemented by a subclass for the request
 * path, serialise the argument with Gson, send it through HttpClient to the stored hostname, and
 * parse the response body into a response class. In the operations wrapped in a try block, a
 * ServiceProxyException is logged as a warning and rethrown. The later email, pincode and
 * registration methods skip the hooks and use fixed path constants. The hostname is read by every
 * call, while debug only gates logging.
 */
package com.drarilin.whoosh.exchange;

import com.google.gson.JsonObject;
import com.drarilin.whoosh.exchange.util.GsonUtil;
import com.drarilin.whoosh.exchange.util.HttpClient;
import com.drarilin.whoosh.exchange.util.Log;

import java.util.Date;

/**
 * Subclasses supply only the URL paths, through the abstract hooks at the end. The HTTP verb, the
 * header and the body format of each operation are fixed here and cannot be changed by overriding
 * a hook.
 */
public abstract class BaseServiceProxy {

    /**
     * Static and built from this class's name, so subclasses log under the same base tag. Each
     * method appends its own suffix, such as .createNewDriver.
     */
    protected static final String LOG_TAG = BaseServiceProxy.class.getName();

    /**
     * Gates only the info-level request and response logging; warnings and the auth-header
     * messages are written regardless. Nothing in this class sets it after construction, so it
     * stays false unless a subclass changes it.
     */
    protected boolean debug = false;
    /**
     * Passed as the first argument to every HttpClient call. The composed paths are relative to
     * it, as the debug logs show by printing hostname + url.
     */
    protected String hostname = null;

    /**
     * Several of these paths coincide; for example, /private/drivers/email backs four names. In
     * those cases, the HTTP verb chosen by the calling method is what tells the requests apart.
     * Only the four upper-case constants are read by methods in this class; the others are visible
     * to subclasses through protected access.
     */
    protected static final String BASE_URL_FOR_CreateNewAnonymousDriver = "public/anonymousdrivers";
    protected static final String BASE_URL_FOR_GetExistingDriver = "/private/drivers";
    protected static final String BASE_URL_FOR_CreateNewRoute = "/private/routes";
    protected static final String BASE_URL_FOR_GetMyRoutes = "/private/routes";
    protected static final String BASE_URL_FOR_CreateNewMileageReport = "/private/mileagereport";
    protected static final String BASE_URL_FOR_GetMyMileageReports = "/private/mileagereport";
    protected static final String BASE_URL_FOR_CreateNewGroup = "/private/groups";
    protected static final String BASE_URL_FOR_GetAllGroups = "/private/groups";
    protected static final String BASE_URL_FOR_GetMyGroups = "/private/groups/my";
    protected static final String BASE_URL_FOR_JoinGroup = "/private/groups/join";
    protected static final String BASE_URL_FOR_LeaveGroup = "/private/groups/leave";
    /**
     * Holds the literal placeholders {friendEmail} and {groupUuid}. Nothing in this class
     * substitutes them, so any code using this constant must fill them in before sending.
     */
    protected static final String BASE_URL_FOR_InviteToGroup = "/private/groups/invite/{friendEmail}/{groupUuid}";
    protected static final String BASE_URL_FOR_GetMyPendingInvitations = "/private/groups/pending";
    protected static final String BASE_URL_FOR_GetPasswordToConfirmNewEmail = "/private/drivers/email";
    protected static final String BASE_URL_FOR_GetAllGroupsAnonymous = "/public/groups";
    protected static final String BASE_URL_FOR_ModifyEmailAddress = "/private/drivers/email";
    protected static final String BASE_URL_FOR_ModifyExistingDriver = "/private/drivers";
    protected static final String BASE_URL_FOR_NEW_REGISTERED_USER = "/public/drivers";
    protected static final String BASE_URL_FOR_ANONYMOUS_TO_REGISTERED = "/private/drivers";
    /**
     * On this shared email path, confirmPincode sends PUT, while updateExistingValidEmailAddress
     * sends POST.
     */
    protected static final String BASE_URL_FOR_CONFIRM_PINCODE = "/private/drivers/email";
    protected static final String BASE_URL_FOR_UPDATE_EXISTING_VALID_EMAIL = "/private/drivers/email";


    /**
     * Stored as given, with no validation or slash handling. Every path from the hooks and
     * constants is sent relative to it.
     */
    public BaseServiceProxy(String hostname) {
        this.hostname = hostname;
    }

    /**
     * Sends a POST with no credentials to the path from composeUrlForCreateNewDriver and parses
     * the reply into DriverResponse. A null driver still triggers the request, with a null body
     * and no request log. Exceptions other than ServiceProxyException, such as JSON parse
     * failures, are not caught and propagate without the warning log.
     */
    public DriverResponse createNewDriver(Driver driver)
            throws ServiceProxyException {
        // Stays null, so this request carries no credentials.
        String authHeader = null;
        try {
            String url = composeUrlForCreateNewDriver(driver);
            String requestBodyString = null;
            if (driver != null) {
                requestBodyString = GsonUtil.createGsonInstance().toJson(
                        driver);
            }

            if (debug) {
                if (requestBodyString != null) {
                    Log.i(LOG_TAG + ".createNewDriver",
                            "HTTP POST on url: " + hostname + url + " with request-body:\n" + requestBodyString);
                }
            }

            // The response body is returned directly as a string, so the HTTP exchange finishes
            // before parsing starts; no retry is attempted here.
            String responseBodyString = HttpClient.post(hostname, url,
                    authHeader, requestBodyString);

            if (debug) {
                if (responseBodyString != null) {
                    Log.i(LOG_TAG + ".createNewDriver",
                            "HTTP-response on url " + url + " with response-body:\n" + responseBodyString);
                }
            }

            // Parsing comes after the debug log, so a malformed response is already visible in the
            // log before any parse exception surfaces.
            return GsonUtil.createGsonInstance().fromJson(responseBodyString,
                    DriverResponse.class);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG + ".createNewDriver", "Error executing HTTP POST",
                    exc);
            throw exc;
        }
    }

    /**
     * Same flow as createNewDriver, differing only in the URL hook and the log tag. authHeader is
     * fixed at null, so no credentials are sent.
     */
    public DriverResponse createNewAnonymousDriver(Driver driver)
            throws ServiceProxyException {
        String authHeader = null;
        try {
            String url = composeUrlForCreateNewAnonymousDriver(driver);
            String requestBodyString = null;
            if (driver != null) {
                requestBodyString = GsonUtil.createGsonInstance().toJson(
                        driver);
            }

            if (debug) {
                if (requestBodyString != null) {
                    Log.i(LOG_TAG + ".createNewAnonymousDriver",
                            "HTTP POST on url: " + hostname + url + " with request-body:\n" + requestBodyString);
                }
            }

            String responseBodyString = HttpClient.post(hostname, url,
                    authHeader, requestBodyString);

            if (debug) {
                if (responseBodyString != null) {
                    Log.i(LOG_TAG + ".createNewAnonymousDriver",
                            "HTTP-response on url " + url + " with response-body:\n" + responseBodyString);
                }
            }

            return GsonUtil.createGsonInstance().fromJson(responseBodyString,
                    DriverResponse.class);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG + ".createNewAnonymousDriver", "Error executing HTTP POST",
                    exc);
            throw exc;
        }
    }

    /**
     * Builds the header first. With a null authData, createAuthenticationString throws
     * NullPointerException before any URL or body is prepared, and that exception is not logged
     * here. Sends the serialised driver by PUT and parses a DriverResponse.
     */
    public DriverResponse modifyExistingDriver(AuthorisationData authData,
                                               Driver driver) throws ServiceProxyException {
        try {
            String authHeader = createAuthenticationString(authData);
            String url = composeUrlForModifyExistingDriver(driver);
            String requestBodyString = null;
            if (driver != null) {
                requestBodyString = GsonUtil.createGsonInstance().toJson(
                        driver);
            }

            if (debug) {
                if (requestBodyString != null) {
                    Log.i(LOG_TAG + ".modifyExistingDriver",
                            "HTTP PUT on url: " + hostname + url + " with request-body:\n" + requestBodyString);
                }
            }

            String responseBodyString = HttpClient.put(hostname, url,
                    authHeader, requestBodyString);

            if (debug) {
                if (responseBodyString != null) {
                    Log.i(LOG_TAG + ".modifyExistingDriver",
                            "HTTP-response on url " + url + " with response-body:\n" + responseBodyString);
                }
            }

            return GsonUtil.createGsonInstance().fromJson(responseBodyString,
                    DriverResponse.class);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG + ".modifyExistingDriver", "Error executing HTTP PUT",
                    exc);
            throw exc;
        }
    }

    /**
     * Takes uid before authData, the reverse of the other authenticated calls. Sends a GET with no
     * body, so the uid reaches the server only through the path built by
     * composeUrlForGetExistingDriver.
     */
    public DriverResponse getExistingDriver(String uid,
                                            AuthorisationData authData) throws ServiceProxyException {

        try {
            String authHeader = createAuthenticationString(authData);
            String url = composeUrlForGetExistingDriver(uid);

            if (debug) {
                Log.i(LOG_TAG + ".getExistingDriver",
                        "HTTP GET on url: " + hostname + url);
            }

            String responseBodyString = HttpClient.get(hostname, url,
                    authHeader);

            if (debug) {
                if (responseBodyString != null) {
                    Log.i(LOG_TAG + ".getExistingDriver",
                            "HTTP-response on url " + url + " with response-body:\n" + responseBodyString);
                }
            }

            return GsonUtil.createGsonInstance().fromJson(responseBodyString,
                    DriverResponse.class);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG + ".getExistingDriver", "Error executing HTTP GET SINGLE",
                    exc);
            throw exc;
        }

    }

    /**
     * POSTs the serialised route and expects a RoutesResponse, the same type that getMyRoutes
     * returns. A null route sends a null body.
     */
    public RoutesResponse createNewRoute(AuthorisationData authData, Route route) throws ServiceProxyException {
        try {
            String authHeader = createAuthenticationString(authData);
            String url = composeUrlForCreateNewRoute(route);
            String requestBodyString = null;
            if (route != null) {
                requestBodyString = GsonUtil.createGsonInstance().toJson(
                        route);
            }

            if (debug) {
                if (requestBodyString != null) {
                    Log.i(LOG_TAG + ".createNewRoute",
                            "HTTP POST on url: " + hostname + url + " with request-body:\n" + requestBodyString);
                }
            }

            String responseBodyString = HttpClient.post(hostname, url,
                    authHeader, requestBodyString);

            if (debug) {
                if (responseBodyString != null) {
                    Log.i(LOG_TAG + ".createNewRoute",
                            "HTTP-response on url " + url + " with response-body:\n" + responseBodyString);
                }
            }

            return GsonUtil.createGsonInstance().fromJson(responseBodyString,
                    RoutesResponse.class);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG + ".createNewRoute", "Error executing HTTP POST",
                    exc);
            throw exc;
        }
    }

    /**
     * start, end and the waypoins flag are handed unchanged to composeUrlForGetMyRoutes, so any
     * null handling or date format is decided by the subclass. The request itself is a GET with no
     * body.
     */
    public RoutesResponse getMyRoutes(AuthorisationData authData, Date start, Date end, Boolean waypoins) throws ServiceProxyException {
        try {
            String authHeader = createAuthenticationString(authData);
            String url = composeUrlForGetMyRoutes(start, end, waypoins);

            if (debug) {
                Log.i(LOG_TAG + ".getMyRoutes",
                        "HTTP GET on url: " + hostname + url);
            }

            String responseBodyString = HttpClient.get(hostname, url,
                    authHeader);

            if (debug) {
                if (responseBodyString != null) {
                    Log.i(LOG_TAG + ".getMyRoutes",
                            "HTTP-response on url " + url + " with response-body:\n" + responseBodyString);
                }
            }

            return GsonUtil.createGsonInstance().fromJson(responseBodyString,
                    RoutesResponse.class);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG + ".getMyRoutes", "Error executing HTTP GET MULTIPLE",
                    exc);
            throw exc;
        }
    }

    /**
     * POSTs the serialised report and parses the reply into MileageReportsResponse. The flow
     * matches createNewRoute apart from the types and the hook.
     */
    public MileageReportsResponse createNewMileageReport(AuthorisationData authData, MileageReport mileageReport) throws ServiceProxyException {
        try {
            String authHeader = createAuthenticationString(authData);
            String url = composeUrlForCreateNewMileageReport(mileageReport);
            String requestBodyString = null;
            if (mileageReport != null) {
                requestBodyString = GsonUtil.createGsonInstance().toJson(
                        mileageReport);
            }

            if (debug) {
                if (requestBodyString != null) {
                    Log.i(LOG_TAG + ".createNewMileageReport",
                            "HTTP POST on url: " + hostname + url + " with request-body:\n" + requestBodyString);
                }
            }

            String responseBodyString = HttpClient.post(hostname, url,
                    authHeader, requestBodyString);

            if (debug) {
                if (responseBodyString != null) {
                    Log.i(LOG_TAG + ".createNewMileageReport",
                            "HTTP-response on url " + url + " with response-body:\n" + responseBodyString);
                }
            }

            return GsonUtil.createGsonInstance().fromJson(responseBodyString,
                    MileageReportsResponse.class);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG + ".createNewMileageReport", "Error executing HTTP POST",
                    exc);
            throw exc;
        }
    }

    /**
     * Mirrors getMyRoutes without the waypoint flag. The date range goes only into the composed
     * path, and the reply parses into MileageReportsResponse.
     */
    public MileageReportsResponse getMyMileageReports(AuthorisationData authData, Date start, Date end) throws ServiceProxyException {
        try {
            String authHeader = createAuthenticationString(authData);
            String url = composeUrlForGetMyMileageReports(start, end);

            if (debug) {
                Log.i(LOG_TAG + ".getMyMileageReports",
                        "HTTP GET on url: " + hostname + url);
            }

            String responseBodyString = HttpClient.get(hostname, url,
                    authHeader);

            if (debug) {
                if (responseBodyString != null) {
                    Log.i(LOG_TAG + ".getMyMileageReports",
                            "HTTP-response on url " + url + " with response-body:\n" + responseBodyString);
                }
            }

            return GsonUtil.createGsonInstance().fromJson(responseBodyString,
                    MileageReportsResponse.class);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG + ".getMyMileageReports", "Error executing HTTP GET MULTIPLE",
                    exc);
            throw exc;
        }
    }

    /**
     * POSTs the serialised group with credentials and parses a GroupsResponse. The same response
     * type is used by the listing, join and invitation calls below.
     */
    public GroupsResponse createNewGroup(AuthorisationData authData, Group group) throws ServiceProxyException {
        try {
            String authHeader = createAuthenticationString(authData);
            String url = composeUrlForCreateNewGroup(group);
            String requestBodyString = null;
            if (group != null) {
                requestBodyString = GsonUtil.createGsonInstance().toJson(
                        group);
            }

            if (debug) {
                if (requestBodyString != null) {
                    Log.i(LOG_TAG + ".createNewGroup",
                            "HTTP POST on url: " + hostname + url + " with request-body:\n" + requestBodyString);
                }
            }

            String responseBodyString = HttpClient.post(hostname, url,
                    authHeader, requestBodyString);

            if (debug) {
                if (responseBodyString != null) {
                    Log.i(LOG_TAG + ".createNewGroup",
                            "HTTP-response on url " + url + " with response-body:\n" + responseBodyString);
                }
            }

            return GsonUtil.createGsonInstance().fromJson(responseBodyString,
                    GroupsResponse.class);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG + ".createNewGroup", "Error executing HTTP POST",
                    exc);
            throw exc;
        }
    }

    /**
     * Sends credentials with a GET whose date range is encoded by composeUrlForGetAllGroups. The
     * results parse into GroupsResponse.
     */
    public GroupsResponse getAllGroups(AuthorisationData authData, Date start, Date end) throws ServiceProxyException {
        try {
            String authHeader = createAuthenticationString(authData);
            String url = composeUrlForGetAllGroups(start, end);

            if (debug) {
                Log.i(LOG_TAG + ".getAllGroups",
                        "HTTP GET on url: " + hostname + url);
            }

            String responseBodyString = HttpClient.get(hostname, url,
                    authHeader);

            if (debug) {
                if (responseBodyString != null) {
                    Log.i(LOG_TAG + ".getAllGroups",
                            "HTTP-response on url " + url + " with response-body:\n" + responseBodyString);
                }
            }

            return GsonUtil.createGsonInstance().fromJson(responseBodyString,
                    GroupsResponse.class);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG + ".getAllGroups", "Error executing HTTP GET MULTIPLE",
                    exc);
            throw exc;
        }
    }

    /**
     * Same request shape as getAllGroups; only the hook that decides the path differs.
     */
    public GroupsResponse getMyGroups(AuthorisationData authData, Date start, Date end) throws ServiceProxyException {
        try {
            String authHeader = createAuthenticationString(authData);
            String url = composeUrlForGetMyGroups(start, end);

            if (debug) {
                Log.i(LOG_TAG + ".getMyGroups",
                        "HTTP GET on url: " + hostname + url);
            }

            String responseBodyString = HttpClient.get(hostname, url,
                    authHeader);

            if (debug) {
                if (responseBodyString != null) {
                    Log.i(LOG_TAG + ".getMyGroups",
                            "HTTP-response on url " + url + " with response-body:\n" + responseBodyString);
                }
            }

            return GsonUtil.createGsonInstance().fromJson(responseBodyString,
                    GroupsResponse.class);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG + ".getMyGroups", "Error executing HTTP GET MULTIPLE",
                    exc);
            throw exc;
        }
    }

    /**
     * POSTs the Membership and parses a GroupsResponse. By contrast, leaveGroup takes the same
     * input but returns a plain Response.
     */
    public GroupsResponse joinGroup(AuthorisationData authData, Membership membership) throws ServiceProxyException {
        try {
            String authHeader = createAuthenticationString(authData);
            String url = composeUrlForJoinGroup(membership);
            String requestBodyString = null;
            if (membership != null) {
                requestBodyString = GsonUtil.createGsonInstance().toJson(
                        membership);
            }

            if (debug) {
                if (requestBodyString != null) {
                    Log.i(LOG_TAG + ".joinGroup",
                            "HTTP POST on url: " + hostname + url + " with request-body:\n" + requestBodyString);
                }
            }

            String responseBodyString = HttpClient.post(hostname, url,
                    authHeader, requestBodyString);

            if (debug) {
                if (responseBodyString != null) {
                    Log.i(LOG_TAG + ".joinGroup",
                            "HTTP-response on url " + url + " with response-body:\n" + responseBodyString);
                }
            }

            return GsonUtil.createGsonInstance().fromJson(responseBodyString,
                    GroupsResponse.class);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG + ".joinGroup", "Error executing HTTP POST",
                    exc);
            throw exc;
        }
    }

    /**
     * Leaving is sent as a POST with the Membership as its body, not as a DELETE. The reply is
     * parsed into the generic Response type.
     */
    public Response leaveGroup(AuthorisationData authData, Membership membership) throws ServiceProxyException {
        try {
            String authHeader = createAuthenticationString(authData);
            String url = composeUrlForLeaveGroup(membership);
            String requestBodyString = null;
            if (membership != null) {
                requestBodyString = GsonUtil.createGsonInstance().toJson(
                        membership);
            }

            if (debug) {
                if (requestBodyString != null) {
                    Log.i(LOG_TAG + ".leaveGroup",
                            "HTTP POST on url: " + hostname + url + " with request-body:\n" + requestBodyString);
                }
            }

            String responseBodyString = HttpClient.post(hostname, url,
                    authHeader, requestBodyString);

            if (debug) {
                if (responseBodyString != null) {
                    Log.i(LOG_TAG + ".leaveGroup",
                            "HTTP-response on url " + url + " with response-body:\n" + responseBodyString);
                }
            }

            return GsonUtil.createGsonInstance().fromJson(responseBodyString,
                    Response.class);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG + ".leaveGroup", "Error executing HTTP POST",
                    exc);
            throw exc;
        }
    }

    /**
     * Sends a GET with no body. Both the email and the group id reach the server only through the
     * path composed by composeUrlForInviteToGroup.
     */
    public Response inviteToGroup(AuthorisationData authData, String email, String groupUuid) throws ServiceProxyException {
        try {
            String authHeader = createAuthenticationString(authData);
            String url = composeUrlForInviteToGroup(email, groupUuid);

            if (debug) {
                Log.i(LOG_TAG + ".inviteToGroup",
                        "HTTP GET on url: " + hostname + url);
            }

            String responseBodyString = HttpClient.get(hostname, url,
                    authHeader);

            if (debug) {
                if (responseBodyString != null) {
                    Log.i(LOG_TAG + ".inviteToGroup",
                            "HTTP-response on url " + url + " with response-body:\n" + responseBodyString);
                }
            }

            return GsonUtil.createGsonInstance().fromJson(responseBodyString,
                    Response.class);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG + ".inviteToGroup", "Error executing HTTP GET MULTIPLE",
                    exc);
            throw exc;
        }
    }

    /**
     * Pending invitations come back as a GroupsResponse and are parsed the same way as the group
     * listings, bounded by the same start and end pair.
     */
    public GroupsResponse getMyPendingInvitations(AuthorisationData authData, Date start, Date end) throws ServiceProxyException {
        try {
            String authHeader = createAuthenticationString(authData);
            String url = composeUrlForGetMyPendingInvitations(start, end);

            if (debug) {
                Log.i(LOG_TAG + ".getMyPendingInvitations",
                        "HTTP GET on url: " + hostname + url);
            }

            String responseBodyString = HttpClient.get(hostname, url,
                    authHeader);

            if (debug) {
                if (responseBodyString != null) {
                    Log.i(LOG_TAG + ".getMyPendingInvitations",
                            "HTTP-response on url " + url + " with response-body:\n" + responseBodyString);
                }
            }

            return GsonUtil.createGsonInstance().fromJson(responseBodyString,
                    GroupsResponse.class);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG + ".getMyPendingInvitations", "Error executing HTTP GET MULTIPLE",
                    exc);
            throw exc;
        }
    }

    /**
     * POSTs the OwnedEmailAddress and parses a plain Response. Its log tags begin with an
     * upper-case letter, unlike those of most other methods, which matters when filtering logs.
     */
    public Response getPasswordToConfirmNewEmail(AuthorisationData authData, OwnedEmailAddress ownedEmailAddress) throws ServiceProxyException {
        try {
            String authHeader = createAuthenticationString(authData);
            String url = composeUrlForGetPasswordToConfirmNewEmail(ownedEmailAddress);
            String requestBodyString = null;
            if (ownedEmailAddress != null) {
                requestBodyString = GsonUtil.createGsonInstance().toJson(
                        ownedEmailAddress);
            }

            if (debug) {
                if (requestBodyString != null) {
                    Log.i(LOG_TAG + ".GetPasswordToConfirmNewEmail",
                            "HTTP POST on url: " + hostname + url + " with request-body:\n" + requestBodyString);
                }
            }

            String responseBodyString = HttpClient.post(hostname, url,
                    authHeader, requestBodyString);

            if (debug) {
                if (responseBodyString != null) {
                    Log.i(LOG_TAG + ".GetPasswordToConfirmNewEmail",
                            "HTTP-response on url " + url + " with response-body:\n" + responseBodyString);
                }
            }

            return GsonUtil.createGsonInstance().fromJson(responseBodyString,
                    Response.class);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG + ".GetPasswordToConfirmNewEmail", "Error executing HTTP POST",
                    exc);
            throw exc;
        }
    }

    /**
     * Sends the same OwnedEmailAddress payload as getPasswordToConfirmNewEmail, but by PUT and
     * through its own hook.
     */
    public Response modifyEmailAddress(AuthorisationData authData, OwnedEmailAddress ownedEmailAddress) throws ServiceProxyException {
        try {
            String authHeader = createAuthenticationString(authData);
            String url = composeUrlForModifyEmailAddress(ownedEmailAddress);
            String requestBodyString = null;
            if (ownedEmailAddress != null) {
                requestBodyString = GsonUtil.createGsonInstance().toJson(
                        ownedEmailAddress);
            }

            if (debug) {
                if (requestBodyString != null) {
                    Log.i(LOG_TAG + ".ModifyEmailAddress",
                            "HTTP PUT on url: " + hostname + url + " with request-body:\n" + requestBodyString);
                }
            }

            String responseBodyString = HttpClient.put(hostname, url,
                    authHeader, requestBodyString);

            if (debug) {
                if (responseBodyString != null) {
                    Log.i(LOG_TAG + ".ModifyEmailAddress",
                            "HTTP-response on url " + url + " with response-body:\n" + responseBodyString);
                }
            }

            return GsonUtil.createGsonInstance().fromJson(responseBodyString,
                    Response.class);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG + ".ModifyEmailAddress", "Error executing HTTP PUT",
                    exc);
            throw exc;
        }
    }

    /**
     * Joins email and password with a colon; for example, email a and password b give a:b, with no
     * encoding here. Returns null when either part is null, and callers then pass that null header
     * on to HttpClient. authData itself must not be null, because getEmail is called on it
     * directly. Logs at info or warn level on every call, whatever the debug flag.
     */
    protected String createAuthenticationString(AuthorisationData authData) {

        String authenticationString = null;

        if (authData.getEmail() != null && authData.getPassword() != null) {
            authenticationString = authData.getEmail() + ":" + authData.getPassword();
            Log.i(LOG_TAG, "auth-header created");
        } else {
            Log.w(LOG_TAG, "No auth-header provided");
        }

        return authenticationString;
    }

    /**
     * Overwrites the caller's driver email with newEmailAddress before serialising, so the change
     * stays on that object even if the request fails. Returns null without sending anything when
     * driver or newEmailAddress is null. With no try block, a ServiceProxyException propagates
     * without the warning log that other methods write.
     */
    public DriverResponse changeDriverFromAnonymousToRegistered(AuthorisationData authData, Driver driver, String newEmailAddress) throws ServiceProxyException {

        DriverResponse response = null;

        Log.i(LOG_TAG, "changeDriverFromAnonymousToRegistered");

        String authHeader = createAuthenticationString(authData);

        if (driver != null && newEmailAddress != null) {

            driver.setEmail(newEmailAddress);

            String requestBodyString = GsonUtil.createGsonInstance().toJson(
                    driver);

            if (requestBodyString != null) {

                // Uses the fixed path /private/drivers with PUT instead of a hook, so subclasses
                // cannot redirect this call.
                String responseBodyString = HttpClient.put(hostname, BASE_URL_FOR_ANONYMOUS_TO_REGISTERED, authHeader, requestBodyString);

                response = GsonUtil.createGsonInstance().fromJson(responseBodyString,
                        DriverResponse.class);
            }
        }

        return response;
    }

    /**
     * excDriver is only checked for null; none of its fields go into the request. Returns null,
     * sending nothing, when excDriver or newEmailAddress is null. Failures propagate without a
     * warning log, since there is no try block.
     */
    public Response updateExistingValidEmailAddress(AuthorisationData authData, Driver excDriver, String newEmailAddress) throws ServiceProxyException {

        Response response = null;

        Log.i(LOG_TAG, "updateExistingValidEmailAddress");

        String authHeader = createAuthenticationString(authData);

        if (excDriver != null && newEmailAddress != null) {

            // Builds the body by hand instead of serialising a model: a JSON object with a single
            // newEmail string property, POSTed to /private/drivers/email.
            JsonObject obj = new JsonObject();

            obj.addProperty("newEmail", newEmailAddress);

            String requestBodyString = obj.toString();

            if (requestBodyString != null) {

                String responseBodyString = HttpClient.post(hostname, BASE_URL_FOR_UPDATE_EXISTING_VALID_EMAIL, authHeader, requestBodyString);

                response = GsonUtil.createGsonInstance().fromJson(responseBodyString,
                        Response.class);
            }

        }

        return response;
    }

    /**
     * POSTs to the public registration path /public/drivers without credentials, since authHeader
     * stays null. Its log entries reuse the .createNewDriver tag, so they cannot be told apart
     * from createNewDriver's entries by tag alone.
     */
    public DriverResponse createRegisteredDriver(Driver driver)
            throws ServiceProxyException {

        String authHeader = null;

        String requestBodyString = null;
        try {
            if (driver != null) {
                requestBodyString = GsonUtil.createGsonInstance().toJson(
                        driver);
            }

            if (debug) {
                if (requestBodyString != null) {
                    Log.i(LOG_TAG + ".createNewDriver",
                            "HTTP POST on url: " + hostname + BASE_URL_FOR_NEW_REGISTERED_USER + " with request-body:\n" + requestBodyString);
                }
            }

            String responseBodyString = HttpClient.post(hostname, BASE_URL_FOR_NEW_REGISTERED_USER,
                    authHeader, requestBodyString);

            if (debug) {
                if (responseBodyString != null) {
                    Log.i(LOG_TAG + ".createNewDriver",
                            "HTTP-response on url " + BASE_URL_FOR_NEW_REGISTERED_USER + " with response-body:\n" + responseBodyString);
                }
            }

            return GsonUtil.createGsonInstance().fromJson(responseBodyString,
                    DriverResponse.class);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG + ".createNewDriver", "Error executing HTTP POST",
                    exc);
            throw exc;
        }
    }

    /**
     * excDriver only gates the call by being non-null. Returns null without a request if excDriver
     * or pincode is null; otherwise, a ServiceProxyException from the request is logged and
     * rethrown.
     */
    public Response confirmPincode(AuthorisationData authData, Driver excDriver, String pincode)
            throws ServiceProxyException {

        Response response = null;

        try {
            Log.i(LOG_TAG, "confirmPincode");

            String authHeader = createAuthenticationString(authData);

            if (excDriver != null && pincode != null) {

                // The body is a JSON object with one pin property holding pincode, sent by PUT to
                // the shared email path.
                JsonObject obj = new JsonObject();

                obj.addProperty("pin", pincode);

                String requestBodyString = obj.toString();

                if (requestBodyString != null) {

                    String responseBodyString = HttpClient.put(hostname, BASE_URL_FOR_CONFIRM_PINCODE, authHeader, requestBodyString);

                    response = GsonUtil.createGsonInstance().fromJson(responseBodyString,
                            Response.class);
                }

            }

            return response;
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG + ".confirmPincode", "Error executing HTTP POST",
                    exc);
            throw exc;
        }

    }

    /**
     * Sends the same PUT to the same hook-built path as modifyExistingDriver, with the arguments
     * in reverse order and a different log tag. As far as the request goes, the two produce
     * identical traffic.
     */
    public DriverResponse updateDriverDetails(Driver driver,
                                              AuthorisationData authData) throws ServiceProxyException {
        try {
            String authHeader = createAuthenticationString(authData);
            String url = composeUrlForModifyExistingDriver(driver);
            String requestBodyString = null;
            if (driver != null) {
                requestBodyString = GsonUtil.createGsonInstance().toJson(
                        driver);
            }

            if (debug) {
                if (requestBodyString != null) {
                    Log.i(LOG_TAG + ".updateDriverDetails",
                            "HTTP PUT on url: " + hostname + url + " with request-body:\n" + requestBodyString);
                }
            }

            String responseBodyString = HttpClient.put(hostname, url, authHeader, requestBodyString);

            if (debug) {
                if (responseBodyString != null) {
                    Log.i(LOG_TAG + ".updateDriverDetails",
                            "HTTP-response on url " + url + " with response-body:\n" + responseBodyString);
                }
            }

            return GsonUtil.createGsonInstance().fromJson(responseBodyString,
                    DriverResponse.class);
        } catch (ServiceProxyException exc) {
            Log.w(LOG_TAG + ".updateDriverDetails", "Error executing HTTP PUT",
                    exc);
            throw exc;
        }
    }


    /**
     * Each hook returns the path appended to hostname for one operation. The base class adds no
     * query string, encoding or slash handling, so the returned value must be ready to send.
     */
    public abstract String composeUrlForCreateNewDriver(Driver driver);

    public abstract String composeUrlForGetExistingDriver(String uid);

    public abstract String composeUrlForModifyExistingDriver(Driver driver);

    public abstract String composeUrlForCreateNewRoute(Route route);

    /**
     * wayPoints is a boxed Boolean and can arrive null from getMyRoutes, so implementations
     * receive the caller's value unchecked.
     */
    public abstract String composeUrlForGetMyRoutes(Date start, Date end, Boolean wayPoints);

    public abstract String composeUrlForCreateNewMileageReport(MileageReport mileageReport);

    public abstract String composeUrlForGetMyMileageReports(Date start, Date end);

    public abstract String composeUrlForCreateNewGroup(Group group);

    public abstract String composeUrlForGetAllGroups(Date start, Date end);

    public abstract String composeUrlForGetMyGroups(Date start, Date end);

    public abstract String composeUrlForJoinGroup(Membership membership);

    public abstract String composeUrlForLeaveGroup(Membership membership);

    /**
     * email and groupUuid arrive exactly as passed to inviteToGroup; any URL encoding or
     * placeholder substitution has to happen in the implementation.
     */
    public abstract String composeUrlForInviteToGroup(String email, String groupUuid);

    public abstract String composeUrlForGetMyPendingInvitations(Date start, Date end);

    public abstract String composeUrlForGetPasswordToConfirmNewEmail(OwnedEmailAddress ownedEmailAddress);

    public abstract String composeUrlForGetAllGroupsAnonymous(Date start, Date end);

    public abstract String composeUrlForModifyEmailAddress(OwnedEmailAddress ownedEmailAddress);

    /**
     * Called only by createNewAnonymousDriver, whose request is sent with a null auth header.
     */
    public abstract String composeUrlForCreateNewAnonymousDriver(Driver driver);

}
