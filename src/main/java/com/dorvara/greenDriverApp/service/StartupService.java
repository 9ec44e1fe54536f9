package com.dorvara.greenDriverApp.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.dorvara.greenDriverApp.broadcast.StartupTopic;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.logic.UserInteractionImpl;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.LogicProcessingException;

public class StartupService extends IntentService {
	private static final String LOG_TAG = StartupService.class.getName();

	public StartupService() {
		super("StartupService");
	}

	/**
	 * Static function to invoke this intentservice from android events
	 * @param context
	 */
	public static void startFromIntent(Context context) {
		Log.i(LOG_TAG, "Starting startup service");
		Intent intent = new Intent(context, StartupService.class);
		context.startService(intent);
	}
	
	/**
	 * handle the asynchronous request in a service worker queue
	 */
	@Override
	protected void onHandleIntent(Intent _intent) {
		Log.i(LOG_TAG, "onHandleIntent start");
		String errorReason = null;
		boolean success = true;
		UserInteraction interaction = new UserInteractionImpl(this);
		
		// pre-provision data
		try {
			interaction.preprovisionAllData();
		} catch (LogicProcessingException exc) {
			Log.w(LOG_TAG, "Error pre-provisioning");
			errorReason = exc.getMessage();
			success = false;
		}
		Log.i(LOG_TAG, "onHandleIntent done");
		
		// notify UI that we're done and there's something to show
		StartupTopic.publish(this, success, errorReason);
	}
}
