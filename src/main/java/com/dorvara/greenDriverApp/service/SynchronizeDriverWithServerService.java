/*
 * Runs driver synchronisation on the IntentService worker thread in one of two modes, chosen by
 * the long "id" extra. A positive id passes that locally stored driver to synchronizeDriver. No id
 * fetches the driver through a Login built from the stored driver's email address and password.
 * The two static starters build the intent for each mode, and onHandleIntent ends by broadcasting
 * a UI refresh with the error message, or null when nothing failed.
 */
package com.dorvara.greenDriverApp.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.domain.Login;
import com.dorvara.greenDriverApp.domain.Settings;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.logic.UserInteractionImpl;
import com.dorvara.greenDriverApp.screen.BaseActivity;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.LogicProcessingException;

public class SynchronizeDriverWithServerService extends IntentService {
	private static final String LOG_TAG = SynchronizeDriverWithServerService.class.getName();
	
	public SynchronizeDriverWithServerService() {
		super("SynchronizeDriverWithServerService");
	}
	
	/**
	 * A null driver adds no extra, so the service falls through to the fetch path, and the log
	 * shows -1.
	 */
	public static void startFromIntentToSubmit(Context context, Driver driver) {
		Intent intent = new Intent(context, SynchronizeDriverWithServerService.class);
		if (driver != null) {
			intent.putExtra("id", driver.getKey());
		}
		Log.i(LOG_TAG, "**** Starting synchronisation service for driver with id " + intent.getLongExtra("id", -1));
		context.startService(intent);
	}


	/**
	 * Always starts the service; the settings are read only to log the last synchronisation time.
	 */
	public static void startFromIntentToFetch(Context context) {
		Settings settings = Repository.getInstance().getSettings();
		Log.i(LOG_TAG, "getDriverLastSynchronized:" + settings.getDriverLastSynchronized());
		
		Log.i(LOG_TAG, "**** Starting synchronisation service for fetch driver");
		Intent intent = new Intent(context, SynchronizeDriverWithServerService.class);
		context.startService(intent);
	}
	
	@Override
	protected void onHandleIntent(Intent _intent) {
		Driver driver;
		String errorReason = null;
		long driverId = _intent.getLongExtra("id", -1);
		// Any id of 0 or below, including the -1 default for a missing extra, selects the fetch
		// path.
		if(driverId > 0) {
			driver = Repository.getInstance().getDriverOnKey(driverId);

			// A driver missing from the repository is only logged, which leaves errorReason null,
			// so the UI refresh reports no error.
			if (driver == null) {
				Log.w(LOG_TAG, "Driver with id " + driverId + " not found");
			} else {
				Log.i(LOG_TAG, "****  Start synchronisation for driver with id " + driverId);
				try {
					UserInteraction interaction = new UserInteractionImpl(this);
					interaction.synchronizeDriver(driver);

					Log.i(LOG_TAG, "**** Successfully synchronized driver " + driver.getEmailAddress());
				} catch (LogicProcessingException exc) {
					Log.w(LOG_TAG, "**** Error synchronizeimg driver");
					errorReason = exc.getMessage();
				}
			}
		} else {
			driver = Repository.getInstance().getDriver();
			if (driver == null) {
				Log.w(LOG_TAG, "**** No driver found");
			} else {
				try {
					Login login = new Login(driver.getEmailAddress(), driver.getPassword());
					UserInteraction interaction = new UserInteractionImpl(this);
					driver = interaction.fetchDriver(login);
					Log.i(LOG_TAG, "**** Successfully fetched driver " + driver.getEmailAddress());
				} catch (LogicProcessingException exc) {
					Log.w(LOG_TAG, "**** Error fetching driver");
					errorReason = exc.getMessage();
				}
			}

		}
		// notify UI that we're done and there's something to show
		BaseActivity.refreshUsingBroadcast(this, errorReason);
	}
}
