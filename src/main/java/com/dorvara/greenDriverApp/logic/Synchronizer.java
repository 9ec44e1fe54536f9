/*
 * Declares the server exchange that UserInteractionImpl delegates to: submitting and fetching
 * drivers, rides, mileage reports and groups, group subscription changes, and the e-mail and
 * pincode confirmation steps. Every method declares LogicProcessingException. In the shown caller,
 * each fetch receives the stored last-synchronized time for that kind of data as its start date,
 * and the caller stores the current time afterwards.
 */
package com.dorvara.greenDriverApp.logic;

import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.domain.Login;
import com.dorvara.greenDriverApp.domain.MileageReport;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.util.LogicProcessingException;
import com.drarilin.whoosh.exchange.DriverResponse;
import com.drarilin.whoosh.exchange.OwnedEmailAddress;
import com.drarilin.whoosh.exchange.Response;

import java.util.Date;
import java.util.List;

public interface Synchronizer {

	/**
	 * Returns the created driver; createAnonymousDriver hands it back to its caller, while
	 * synchronizeDriver calls this when it holds no driver and discards the result.
	 */
	Driver submitAnonymousDriver()
			throws LogicProcessingException;

	/**
	 * Chosen by the caller while the stored settings show login not yet completed; once login is
	 * completed, submitExistingDriver is used instead.
	 */
	void submitNewDriver(Driver driver)
			throws LogicProcessingException;

	void submitExistingDriver(Driver input)
			throws LogicProcessingException;

	Driver fetchDriver(Login login)
			throws LogicProcessingException;

	void getPasswordToChangeEmail(OwnedEmailAddress address)
			throws LogicProcessingException;

	public void submitNewRide(Ride ride)
			throws LogicProcessingException;

	/**
	 * The caller passes the rides last-synchronized time from settings and replaces it with the
	 * current time only after this returns.
	 */
	public List<Ride> fetchDriverRides(Date startDate)
			throws LogicProcessingException;

	public void submitNewMileageReport(MileageReport mileageReport)
			throws LogicProcessingException;

	public List<MileageReport> fetchDriverMilleageReports(Date startDate)
			throws LogicProcessingException;

	public void submitNewGroup(DriverGroup group)
			throws LogicProcessingException;

	public List<DriverGroup> fetchAllGroups(Date startDate)
			throws LogicProcessingException;

	/**
	 * A null startDate comes from the forced fetch in the caller, which leaves the stored
	 * my-groups mark untouched.
	 */
	public List<DriverGroup> fetchDriverGroups(Date startDate)
			throws LogicProcessingException;

	public void modifyEmailWithPassword(String securityToken)
			throws LogicProcessingException;

	public void submitGroupSubscription(DriverGroup driverGroup)
			throws LogicProcessingException;

	public void submitGroupUnsubscription(DriverGroup driverGroup)
			throws LogicProcessingException;

	public DriverResponse changeDriverFromAnonymousToRegistered(Driver driver,String newEmailAddress)
			throws LogicProcessingException;

	public Response updateExistingValidEmailAddress(Driver driver,String newEmailAddress)
			throws LogicProcessingException;

	public DriverResponse createRegisteredDriver(Driver driver)
			throws LogicProcessingException;

	/**
	 * The caller passes the driver held in the repository as the first argument, not a driver
	 * supplied by its own caller.
	 */
	public Response confirmPincode(Driver server, String pincode)
			throws LogicProcessingException;

	public DriverResponse updateDriverDetails(Driver driver)
			throws LogicProcessingException;



}
