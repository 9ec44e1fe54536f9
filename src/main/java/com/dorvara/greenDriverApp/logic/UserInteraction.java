package com.dorvara.greenDriverApp.logic;

import android.content.Context;
import android.os.Handler;

import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.domain.Login;
import com.dorvara.greenDriverApp.domain.MileageReport;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.util.LogicProcessingException;
import com.drarilin.whoosh.exchange.DriverResponse;
import com.drarilin.whoosh.exchange.OwnedEmailAddress;
import com.drarilin.whoosh.exchange.Response;

import java.util.List;

public interface UserInteraction
{

	/** Perform actions at startup
	 * 
	 * If necessary for the implementation, perform queue tasks that are to be handled without user interaction, like startup things that are registered at the server side.
	 * These are all general methods.
	 * 
	 * @return true if done and ready for action
	 */
	
	public boolean initialActionOnStartup(Context caller, Handler completionHandler) ;
	/**
	 * Called once the startup work requested by initialActionOnStartup has been reported done.
	 */
	public void initialActionOnStartupDone() ;


	/**
	 * Preprovision all the stuff which can be.
	 */
	public void preprovisionAllData() throws LogicProcessingException  ;


	/**
	 * Create a driver on the server. 
	 *
	 */
	

	public Driver createAnonymousDriver()  throws LogicProcessingException ;


	/**
	 * Synchronize all driver stuff
	 *
	 */
	

	public void synchronizeDriver(Driver driver)  throws LogicProcessingException ;
	/**
	 * Wipe all locally stored driver data, including the drivers themselves, and reset the synchronization settings.
	 *
	 */
	

	public void wipeDriver()  throws LogicProcessingException ;
	
	/**
	 * Asks the server for a code that must be supplied before the email address can change.
	 */
	public void askForSecurityCodeToChangeEmail(OwnedEmailAddress address) throws LogicProcessingException ;


	/**
	 * Logs in with the given credentials and marks the login as completed.
	 */
	public Driver fetchDriver(Login login) throws LogicProcessingException ;

	public void synchronizeRide(Ride ride) throws LogicProcessingException;

	/**
	 * Takes no date. The implementation uses the stored last-sync time and advances it after a
	 * successful fetch, so repeated calls return only new rides.
	 */
	public List<Ride> fetchDriverRides()throws LogicProcessingException;

	public void synchronizeMileageReport(MileageReport milleageReport)throws LogicProcessingException;

	public List<MileageReport> fetchDriverMilleageReports()throws LogicProcessingException;

	public void synchronizeGroup(DriverGroup group)throws LogicProcessingException;

	public List<DriverGroup> fetchAllGroups() throws LogicProcessingException;
	/**
	 * Incremental fetch from the stored last-sync time. Use fetchDriverGroupsForce to ignore that
	 * time.
	 */
	public List<DriverGroup> fetchDriverGroups() throws LogicProcessingException;

	public void subscribeToGroup(DriverGroup selector)  throws LogicProcessingException;

	public void unsubscribeToGroup(DriverGroup selector)  throws LogicProcessingException;




	public DriverResponse changeDriverFromAnonymousToRegistered(Driver driver, String newEmailAddress)
			throws LogicProcessingException;



	public Response updateExistingValidEmailAddress(Driver driver,String newEmailAddress)
			throws LogicProcessingException;

	public DriverResponse createRegisteredDriver(Driver driver)
			throws LogicProcessingException;

	/**
	 * Takes no driver. The implementation confirms the pincode for the driver stored in the
	 * repository.
	 */
	public Response confirmPincode(String pincode)
			throws LogicProcessingException;

	public DriverResponse updateDriverDetails(Driver inputDriver)
			throws LogicProcessingException;

	/**
	 * Fetches the driver's groups without a start date and leaves the stored group sync time
	 * unchanged.
	 */
	public List<DriverGroup> fetchDriverGroupsForce() throws LogicProcessingException;
	
}
