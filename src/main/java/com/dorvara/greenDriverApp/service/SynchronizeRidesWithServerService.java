/*
 * Synchronises the driver's rides with the server on the IntentService worker thread.
 * startFromIntentToSubmit queues the synchronisation of one stored ride by its key.
 * startFromIntentToFetch queues a fetch of all rides if rides were never synchronised or the last
 * synchronisation lies a day or more back. onHandleIntent chooses between the two by the long "id"
 * extra and ends with a UI refresh broadcast holding the error message, or null when nothing
 * failed.
 */
package com.dorvara.greenDriverApp.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.domain.Settings;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.logic.UserInteractionImpl;
import com.dorvara.greenDriverApp.screen.BaseActivity;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.LogicProcessingException;

import java.util.Date;
import java.util.List;

public class SynchronizeRidesWithServerService extends IntentService {
	private static final String LOG_TAG = SynchronizeRidesWithServerService.class.getName();
	/**
	 * One day: 1000 * 60 * 60 * 24 = 86,400,000 ms.
	 */
	private static final long REFRESH_RIDES_AFTER_MSEC = 1000 * 60 * 60 * 24;
	
	public SynchronizeRidesWithServerService() {
		super("SynchronizeRidesWithServerService");
	}
	
	public static void startFromIntentToSubmit(Context context, Ride ride) {
		Intent intent = new Intent(context, SynchronizeRidesWithServerService.class);
		if (ride != null) {
			intent.putExtra("id", ride.getKey());
		}
		Log.i(LOG_TAG, "**** Starting synchronisation service for ride with id " + intent.getLongExtra("id", -1));
		context.startService(intent);
	}

	public static void startFromIntentToFetch(Context context) {
		Settings settings = Repository.getInstance().getSettings();
		// Without settings nothing is started at all, whereas a null date starts a fetch at once.
		if (settings != null) {
			if (settings.getRidesLastSynchronized() == null) {
					// rides have never been synchronized
					Intent intent = new Intent(context, SynchronizeRidesWithServerService.class);
					context.startService(intent);
			} else {
					long last = settings.getRidesLastSynchronized().getTime();
					Log.i(LOG_TAG, "getRidesLastSynchronized:" + settings.getRidesLastSynchronized());
					long now = new Date().getTime();
					// A sync is due once a whole refresh period has passed since the last one. For
					// example, 23 hours skips, while 24 hours or more syncs.
					if ((now - last) >= REFRESH_RIDES_AFTER_MSEC) {
						Log.i(LOG_TAG, "**** Starting synchronisation service to fetch rides");
						Intent intent = new Intent(context, SynchronizeRidesWithServerService.class);
						context.startService(intent);

					} else {
						Log.i(LOG_TAG, "**** No need to sync rides");
					}
			}
		}

	}
	
	@Override
	protected void onHandleIntent(Intent _intent) {
		String errorReason = null;
		long rideId = _intent.getLongExtra("id", -1);
		// A positive id selects the synchronise path; 0 or below, including the -1 default when no
		// ride was given, fetches all rides.
		if(rideId > 0) {
			Ride ride = Repository.getInstance().getRideOnKey(rideId);

			// A ride missing from the repository is only logged, and errorReason stays null for
			// the refresh.
			if (ride == null) {
				Log.w(LOG_TAG, "**** Ride with id " + rideId + " not found");
			} else {
				Log.i(LOG_TAG, "**** Start synchronisation for ride with is " + rideId);
				try {
					UserInteraction interaction = new UserInteractionImpl(this);
					interaction.synchronizeRide(ride);
					
				} catch (LogicProcessingException exc) {
					Log.w(LOG_TAG, "**** Error synchronizing ride " + exc.getMessage());
					errorReason = exc.getMessage();
				}
			}
		} else {
			List<Ride> rides;
			try {
				UserInteraction interaction = new UserInteractionImpl(this);
				// The list is used only for its size in the log; if this call throws, the error
				// message replaces that log.
				rides = interaction.fetchDriverRides();
				Log.w(LOG_TAG, "**** Successfully fetched rides: " + rides.size());

				
			} catch (LogicProcessingException exc) {
				Log.w(LOG_TAG, "**** Error fetching rides" + exc.getMessage());				
				errorReason = exc.getMessage();
			}
		}
		// notify UI that we're done and there's something to show
		BaseActivity.refreshUsingBroadcast(this, errorReason);
	}
}
