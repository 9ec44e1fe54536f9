/*
 * Implements the user-facing operations by creating a fresh SynchronizerImpl for each server call
 * and keeping the Repository's Settings in step: login flags after driver calls, last-synchronized
 * marks after fetches, and new-badge counts after rides and mileage reports. Startup runs
 * asynchronously: initialActionOnStartup subscribes a StartupTopic with this object as its
 * StartupInterface and starts StartupService, and startupComplete later messages the caller's
 * handler and unsubscribes. Each fetch passes its stored mark as the start date and stores the
 * current time only after the fetch returns. wipeDriver deletes the locally stored drivers, rides,
 * reports, groups, statistics and related records and resets the sync marks to the epoch.
 */
package com.dorvara.greenDriverApp.logic;

import android.content.Context;
import android.os.Handler;

import com.dorvara.greenDriverApp.broadcast.StartupInterface;
import com.dorvara.greenDriverApp.broadcast.StartupTopic;
import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.AccelerationClassValue;
import com.dorvara.greenDriverApp.domain.AttentionPoint;
import com.dorvara.greenDriverApp.domain.AttentionSummary;
import com.dorvara.greenDriverApp.domain.BadgeStatisticsSummary;
import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.domain.DriverProfit;
import com.dorvara.greenDriverApp.domain.GroupStatisticsSummary;
import com.dorvara.greenDriverApp.domain.Login;
import com.dorvara.greenDriverApp.domain.MileageReport;
import com.dorvara.greenDriverApp.domain.PointInTime;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.domain.RideStatisticsSummary;
import com.dorvara.greenDriverApp.domain.Settings;
import com.dorvara.greenDriverApp.domain.Vehicle;
import com.dorvara.greenDriverApp.screen.BaseActivity;
import com.dorvara.greenDriverApp.service.GeocodingRideService;
import com.dorvara.greenDriverApp.service.StartupService;
import com.dorvara.greenDriverApp.service.SynchronizeDriverWithServerService;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.LogicProcessingException;
import com.drarilin.whoosh.exchange.DriverResponse;
import com.drarilin.whoosh.exchange.OwnedEmailAddress;
import com.drarilin.whoosh.exchange.Response;

import java.util.Date;
import java.util.List;

public class UserInteractionImpl implements UserInteraction, StartupInterface
{
	static final long serialVersionUID = 1L;
	private static final String LOG_TAG = UserInteractionImpl.class.getSimpleName();
	
	/**
	 * Used to start the geocoding and driver-submission services, post the e-mail notification and
	 * send refresh broadcasts.
	 */
	private Context context ;
	/**
	 * Null until initialActionOnStartup stores the caller's handler; startupComplete sends message
	 * 0 to it.
	 */
	private Handler completionHandler = null ;
	/**
	 * Holds the subscription opened by initialActionOnStartup so that startupComplete can close
	 * the same one.
	 */
	private StartupTopic startupTopic = null ;
	
	public UserInteractionImpl(Context context)
	{
		this.context = context ;

	}

	/**
	 * Returns false on every call; readiness is reported later through the handler once
	 * startupComplete runs.
	 */
	@Override
	public boolean initialActionOnStartup(Context caller, Handler completionHandler)
	{
		this.completionHandler = completionHandler ;
		
		boolean doneWithPreparation = false ;
		Log.i(LOG_TAG,"Prepare for startup completion") ;
		// The topic is subscribed before the service is started, so the listener is registered
		// before the service can report back.
		startupTopic = new StartupTopic(caller, this) ;
		startupTopic.subscribe() ;
		StartupService.startFromIntent(caller) ;
		
		return doneWithPreparation ;
	}

	/**
	 * Must follow initialActionOnStartup, which sets both fields used here. The status and
	 * errorMessage are not inspected, so success and failure both send the same empty message 0
	 * and end the subscription.
	 */
	@Override
	public void startupComplete(boolean status, String errorMessage)
	{
		Log.i(LOG_TAG,"Received completion signal from startup service") ;
		
		completionHandler.sendEmptyMessage(0) ;
		startupTopic.unsubscribe() ;
	}
	
	
	@Override
	public void initialActionOnStartupDone()
	{
		Log.w(LOG_TAG,"Background initialisation has completed") ;
	}

	@Override
	public void preprovisionAllData() throws LogicProcessingException
	{
		Log.i(LOG_TAG,"preProvisionAllData start") ;
		// Badges are created for whatever driver the repository currently holds.
		Repository repository = Repository.getInstance() ;
		Preprovisioner preprovisioner = new Preprovisioner(repository, context) ;
		Driver driver = null ;
		driver = repository.getDriver() ;
		preprovisioner.createBadges(driver) ;
	}

	/**
	 * A new instance per call means no synchronizer state is kept between operations in this
	 * class.
	 */
	private static Synchronizer getSynchronizer()
	{
		Synchronizer syncer = new SynchronizerImpl() ;
		return syncer ;
	}


	@Override
	public Driver createAnonymousDriver()  throws LogicProcessingException
	{
		// Settings are changed only after the submission returns; if it throws, the login and
		// first-start flags stay as they were.
		Driver driver = UserInteractionImpl.getSynchronizer().submitAnonymousDriver() ;
		Settings settings = Repository.getInstance().getSettings() ;
		settings.setLoginCompleted(true) ;
		settings.setFirstStart(false) ;
		settings.setDriverLastSynchronized(new Date()) ;
		Repository.getInstance().saveSettings(settings) ;
		return driver ;
	}
	
	@Override
	public void synchronizeDriver(Driver driver)  throws LogicProcessingException
	{
		// Without a driver an anonymous one is submitted and the returned driver is discarded.
		if ( driver == null )
		{
			UserInteractionImpl.getSynchronizer().submitAnonymousDriver() ;
		}
		else
		{
			Settings settings = Repository.getInstance().getSettings() ;
			// Login not completed means the server has not yet seen this driver, so it is
			// submitted as new; otherwise it is submitted as an update.
			if ( settings.getLoginCompleted() == false )
			{
				UserInteractionImpl.getSynchronizer().submitNewDriver(driver) ;
			}
			else
			{
				UserInteractionImpl.getSynchronizer().submitExistingDriver(driver) ;
			}
		}
		// Whatever branch ran, login is marked completed, so a later call with a driver takes the
		// submitExistingDriver path.
		Settings settings = Repository.getInstance().getSettings() ;
		settings.setDriverLastSynchronized(new Date()) ;
		settings.setLoginCompleted(true) ;
		settings.setFirstStart(false) ;
		Repository.getInstance().saveSettings(settings) ;
	}
	
	@Override
	public void askForSecurityCodeToChangeEmail(OwnedEmailAddress address)  throws LogicProcessingException
	{
		UserInteractionImpl.getSynchronizer().getPasswordToChangeEmail(address) ;
		// Reached only if the request did not throw, so the notification follows a successful
		// server call.
		Notifier.postConfirmNewEmailNotification(context) ;
	}

	@Override
	public Driver fetchDriver(Login login) throws LogicProcessingException
	{
		Log.i(LOG_TAG, "Login:" + login.toString());

		Driver driver = UserInteractionImpl.getSynchronizer().fetchDriver(login) ;
		Settings settings = Repository.getInstance().getSettings() ;
		// Unlike the other driver calls, this sets login completed but leaves the first-start flag
		// as stored.
		settings.setDriverLastSynchronized(new Date()) ;
		settings.setLoginCompleted(true) ;
		Repository.getInstance().saveSettings(settings) ;
		return  driver ;
	}

	@Override
	public void synchronizeRide(Ride ride) throws LogicProcessingException
	{
		boolean interestingBadges = false ;

		// Geocoding is started before the submission and is not undone if the submission throws.
		GeocodingRideService.startFromIntent(context, ride);

		UserInteractionImpl.getSynchronizer().submitNewRide(ride);

		// first calculate if something has changed
		BadgeManager badgeManager = new BadgeManager(Repository.getInstance());
		// check all badges to determine what has been earned and what not
		int newBadgeCount = badgeManager.checkBadgesForRides(Repository.getInstance().getAllBadges()) ;
		// Only a positive count is recorded and triggers a background submission of the stored
		// driver; zero leaves the repository and server untouched.
		if ( newBadgeCount > 0 )
		{
			Repository.getInstance().updateNewBadgeCount(newBadgeCount) ;
			interestingBadges = true ;
		}

		if ( interestingBadges == true )
		{	// only bother the server if there is something new to report
			SynchronizeDriverWithServerService.startFromIntentToSubmit(context, Repository.getInstance().getDriver());
		}
	}
	@Override
	public List<Ride> fetchDriverRides() throws LogicProcessingException
	{
		boolean interestingBadges = false ;
		// Example: with a stored mark of 09:00, rides since 09:00 are requested, and after they
		// arrive the mark becomes the current time; if the fetch throws, the mark stays at 09:00
		// and the next call asks for the same range.
		Settings settings = Repository.getInstance().getSettings() ;
		// retrieve the date from the settings
		Date ridesLastSynchronized = settings.getRidesLastSynchronized() ;
		// submit the date to the synchronizer
		List<Ride> rides = UserInteractionImpl.getSynchronizer().fetchDriverRides(ridesLastSynchronized) ;
		// update the settings with the new time
		settings.setRidesLastSynchronized(new Date()) ;
		// The mark is saved before badges are recalculated, so a failure during badge checks does
		// not cause the rides to be fetched again.
		Repository.getInstance().updateSettings(settings) ;
		// re-calc badges
		// first calculate if something has changed
		BadgeManager badgeManager = new BadgeManager(Repository.getInstance());
		// check all badges to determine what has been earned and what not
		int newBadgeCount = badgeManager.checkBadgesForRides(Repository.getInstance().getAllBadges()) ;
		// Same rule as for a submitted ride: badges are recounted against all stored rides and
		// only new ones cause a driver submission.
		if ( newBadgeCount > 0 )
		{
			Repository.getInstance().updateNewBadgeCount(newBadgeCount) ;
			interestingBadges = true ;
		}
		if ( interestingBadges == true )
		{	// only bother the server if there is something new to report
			SynchronizeDriverWithServerService.startFromIntentToSubmit(context, Repository.getInstance().getDriver());
		}
		return rides ;
	}

	@Override
	public void synchronizeMileageReport(MileageReport milleageReport)throws LogicProcessingException
	{
		boolean interestingBadges = false ;

		// first sync it
		UserInteractionImpl.getSynchronizer().submitNewMileageReport(milleageReport);
		// now recalculate if something has changed
		BadgeManager badgeManager = new BadgeManager(Repository.getInstance());
		// check all badges to determine what has been earned and what not
		int newBadgeCount = badgeManager.checkBadgesForMileageReports(Repository.getInstance().getAllBadges()) ;
		if ( newBadgeCount > 0 )
		{
			Repository.getInstance().updateNewBadgeCount(newBadgeCount) ;
			interestingBadges = true ;
		}
		if ( interestingBadges == true )
		{	// only bother the server if there is something new to report
			SynchronizeDriverWithServerService.startFromIntentToSubmit(context, Repository.getInstance().getDriver());
		}
	}

	@Override
	public List<MileageReport> fetchDriverMilleageReports()throws LogicProcessingException
	{
		Settings settings = Repository.getInstance().getSettings() ;
		// Follows the same pattern as rides: read the mark, fetch from it, then store the current
		// time, but no badge recalculation follows.
		Date dateLastSync = settings.getMileageReportslastSynchronized() ;
		List<MileageReport> newReports = UserInteractionImpl.getSynchronizer().fetchDriverMilleageReports(dateLastSync);
		settings.setMileageReportslastSynchronized(new Date()) ;
		Repository.getInstance().updateSettings(settings);
		return newReports ;
	}

	@Override
	public void synchronizeGroup(DriverGroup group)throws LogicProcessingException
	{
		// Submits only; no settings, badges or broadcasts change here.
		UserInteractionImpl.getSynchronizer().submitNewGroup(group);
	}

	@Override
	public void subscribeToGroup(DriverGroup group)  throws LogicProcessingException
	{
		UserInteractionImpl.getSynchronizer().submitGroupSubscription(group);
		// The refresh broadcast goes out only after the server call returns without an exception.
		BaseActivity.refreshUsingBroadcast(context, null);
	}
	@Override
	public void unsubscribeToGroup(DriverGroup group)  throws LogicProcessingException
	{
		UserInteractionImpl.getSynchronizer().submitGroupUnsubscription(group);
		BaseActivity.refreshUsingBroadcast(context, null);
	}

	@Override
	public List<DriverGroup> fetchAllGroups() throws LogicProcessingException
	{
		Settings settings = Repository.getInstance().getSettings() ;
		// The all-groups mark is kept separately from the my-groups mark, so the two lists advance
		// independently.
		Date dateLastSync = settings.getAllGroupsLastSynchronized() ;
		List<DriverGroup> groups = UserInteractionImpl.getSynchronizer().fetchAllGroups(dateLastSync);
		settings.setAllGroupsLastSynchronized(new Date()) ;
		Repository.getInstance().updateSettings(settings);
		return groups;
	}
	@Override
	public List<DriverGroup> fetchDriverGroups() throws LogicProcessingException
	{
		Settings settings = Repository.getInstance().getSettings() ;
		// The my-groups mark also advances on this call, but not on fetchDriverGroupsForce.
		Date dateLastSync = settings.getMyGroupsLastSynchronized() ;
		List<DriverGroup> groups =  UserInteractionImpl.getSynchronizer().fetchDriverGroups(dateLastSync) ;
		settings.setMyGroupsLastSynchronized(new Date()) ;
		Repository.getInstance().updateSettings(settings);
		return groups;
	}

	@Override
	public void wipeDriver() throws LogicProcessingException
	{
		// Each record type is loaded as a whole list and deleted one record at a time; drivers are
		// deleted last.
		Repository repository = Repository.getInstance() ;
		Log.i(LOG_TAG, "Deleting reports") ;
		List<MileageReport> reports = repository.getAllMileageReports() ;
		for ( MileageReport mr : reports )
		{
			repository.deleteMileageReport(mr) ;
		}
		Log.i(LOG_TAG, "Deleting points in time") ;
		List<PointInTime> pitList = repository.getAllPointInTimes() ; 
		for ( PointInTime pit : pitList )
		{
			repository.deletePointInTime(pit) ;
		}
		Log.i(LOG_TAG, "Deleting acceleration classes") ;
		List<AccelerationClassValue> accList = repository.getAllAccelerationClassValues() ;
		for ( AccelerationClassValue acv : accList )
		{
			repository.deleteAccelerationClassValue(acv) ;
		}
		Log.i(LOG_TAG, "Deleting attention points") ;
		List<AttentionPoint> apList = repository.getAllAttentionPoints() ;
		for ( AttentionPoint ap : apList )
		{
			repository.deleteAttentionPoint(ap) ;
		}
		Log.i(LOG_TAG, "Deleting attention summaries") ;
		List<AttentionSummary> asList = repository.getAllAttentionSummarys() ;
		for ( AttentionSummary as : asList )
		{
			repository.deleteAttentionSummary(as) ;
		}
		Log.i(LOG_TAG, "Deleting rides") ;
		List<Ride> rides = repository.getAllRides() ;
		for ( Ride ride : rides )
		{
			repository.deleteRide(ride) ;
		}
		Log.i(LOG_TAG, "Deleting driver-groups") ;
		List<DriverGroup> dgList = repository.getAllDriverGroups() ;
		for ( DriverGroup dg : dgList )
		{
			repository.deleteDriverGroup(dg) ;
		}
		Log.i(LOG_TAG, "Deleting driver-profits") ;
		List<DriverProfit> dpList = repository.getAllDriverProfits() ;
		for ( DriverProfit dp : dpList )
		{
			repository.deleteDriverProfit(dp) ;
		}
		
		Log.i(LOG_TAG, "Deleting badge statistics") ;
		List<BadgeStatisticsSummary> bssList = repository.getAllBadgeStatisticsSummarys() ;
		for ( BadgeStatisticsSummary bss : bssList)
		{
			repository.deleteBadgeStatisticsSummary(bss) ;
		}
		Log.i(LOG_TAG, "Deleting group statistics") ;
		List<GroupStatisticsSummary> gssList = repository.getAllGroupStatisticsSummarys() ;
		for ( GroupStatisticsSummary gss : gssList )
		{
			repository.deleteGroupStatisticsSummary(gss) ;
		}
		Log.i(LOG_TAG, "Deleting ride statistics") ;
		List<RideStatisticsSummary> rssList = repository.getAllRideStatisticsSummarys() ;
		for ( RideStatisticsSummary rss : rssList )
		{
			repository.deleteRideStatisticsSummary(rss) ;
		}
		Log.i(LOG_TAG, "Deleting vehicles") ;
		List<Vehicle> vehicles = repository.getAllVehicles() ;
		for ( Vehicle vehicle : vehicles )
		{
			repository.deleteVehicle(vehicle) ;

		}
		Log.i(LOG_TAG, "Deleting drivers") ;
		List<Driver> driverList = repository.getAllDrivers() ;
		for ( Driver d : driverList )
		{
			repository.deleteDriver(d);
		}
		Log.i(LOG_TAG, "adjusting settings") ;
		// Date(0) is the epoch, so after the wipe each listed fetch passes the epoch as its start
		// date.
		Date beginningOfTimes = new Date(0) ;
		Settings settings = repository.getSettings() ;
		settings.setAllGroupsLastSynchronized(beginningOfTimes) ;
		settings.setBadgesLastCalculated(beginningOfTimes) ;
		settings.setDriverLastSynchronized(beginningOfTimes) ;
		// First start true and login completed false send the next synchronizeDriver with a driver
		// down the submitNewDriver path.
		settings.setFirstStart(Boolean.TRUE) ;
		settings.setInvitationsLastSynchronized(beginningOfTimes) ;
		settings.setLoginCompleted(Boolean.FALSE) ;
		settings.setMileageReportslastSynchronized(beginningOfTimes) ;
		settings.setMyGroupsLastSynchronized(beginningOfTimes) ;
		settings.setPasswordChangeInProgress(Boolean.FALSE) ;
		settings.setRideActive(Boolean.FALSE);
		settings.setRidesLastSynchronized(beginningOfTimes) ;
		repository.updateSettings(settings);
	}

	@Override
	public DriverResponse changeDriverFromAnonymousToRegistered(Driver driver,String newEmailAddress)
	   throws LogicProcessingException
	{
		return UserInteractionImpl.getSynchronizer().changeDriverFromAnonymousToRegistered(driver,newEmailAddress) ;
	}

	@Override
	public Response updateExistingValidEmailAddress(Driver driver,String newEmailAddress)
	   throws LogicProcessingException
	{
		return UserInteractionImpl.getSynchronizer().updateExistingValidEmailAddress(driver, newEmailAddress) ;
	}

	@Override
	public DriverResponse createRegisteredDriver(Driver driver)
	   throws LogicProcessingException
	{
		return UserInteractionImpl.getSynchronizer().createRegisteredDriver(driver) ;
	}

	@Override
	public Response confirmPincode(String pincode)
	   throws LogicProcessingException
	{
		// The driver comes from the repository, so a driver must already be stored locally before
		// the pincode is confirmed.
		return UserInteractionImpl.getSynchronizer().confirmPincode(Repository.getInstance().getDriver(),pincode) ;
	}

	@Override
	public DriverResponse updateDriverDetails(Driver inputDriver)
	   throws LogicProcessingException
	{
		return UserInteractionImpl.getSynchronizer().updateDriverDetails(inputDriver);
	}

	@Override
	public List<DriverGroup> fetchDriverGroupsForce()
	   throws LogicProcessingException
	{
		// Passes null as the start date and leaves the stored my-groups mark unchanged, unlike
		// fetchDriverGroups.
		return UserInteractionImpl.getSynchronizer().fetchDriverGroups(null) ;
	}


}
