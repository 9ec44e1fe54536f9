/*
 * Synchronises mileage reports with the server on the IntentService worker thread.
 * startFromIntentToSubmit queues the synchronisation of one stored report by its key.
 * startFromIntentToFetch queues a fetch of all of the driver's reports when at least a minute has
 * passed since the stored last-synchronised time. onHandleIntent picks the mode from the long "id"
 * extra and finishes by broadcasting a UI refresh carrying the error message, or null if nothing
 * failed.
 */
package com.dorvara.greenDriverApp.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.MileageReport;
import com.dorvara.greenDriverApp.domain.Settings;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.logic.UserInteractionImpl;
import com.dorvara.greenDriverApp.screen.BaseActivity;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.LogicProcessingException;

import java.util.Date;
import java.util.List;

public class SynchronizeMileageReportsWithServerService extends IntentService {
	private static final String LOG_TAG = SynchronizeMileageReportsWithServerService.class.getName();
	/**
	 * One minute: 1000 * 60 = 60,000 ms.
	 */
	private static final long REFRESH_REPORTS_AFTER_MSEC = 1000 * 60;
		
	public SynchronizeMileageReportsWithServerService() {
		super("SynchronizeMileageReportsWithServerService");
	}
	
	public static void startFromIntentToSubmit(Context context, MileageReport mileageReport) {
		Intent intent = new Intent(context, SynchronizeMileageReportsWithServerService.class);
		if (mileageReport != null) {
			intent.putExtra("id", mileageReport.getKey());
		}
		Log.i(LOG_TAG, "**** Starting synchronisation service for mileage report with id " + intent.getLongExtra("id", -1));
		context.startService(intent);
	}
	
	public static void startFromIntentToFetch(Context context) {
		long now = new Date().getTime();

		// compare the moment the mileage reports were synchronized last
		Settings  settings = Repository.getInstance().getSettings();
		Date lastSynchronized = settings == null ? null : settings.getMileageReportslastSynchronized();
		// Missing settings or a missing date count as time 0, so now - last is the whole epoch
		// time and a sync is started.
		long last = lastSynchronized == null ? 0 : lastSynchronized.getTime();
		Log.i(LOG_TAG, "getMileageReportslastSynchronized:" + lastSynchronized);
		
		// A sync is due once a whole refresh period has passed since the last one. For example,
		// 59 s skips, while 60 s or more syncs.
		if ((now - last) >= REFRESH_REPORTS_AFTER_MSEC) {
			Intent intent = new Intent(context, SynchronizeMileageReportsWithServerService.class);
			Log.i(LOG_TAG, "**** Starting synchronisation service for mileage reports");
			context.startService(intent);
		} else {
			Log.i(LOG_TAG, "****  No need to sync reports");
		}
	}
	
	@Override
	protected void onHandleIntent(Intent _intent) {
		
		String errorReason = null;
		long mileageReportId = _intent.getLongExtra("id", -1);
		// A positive id means synchronise one report; 0 or below, including the -1 default when no
		// report was given, fetches all reports.
		if(mileageReportId > 0) {
			MileageReport mileageReport = Repository.getInstance().getMileageReportOnKey(mileageReportId);

			// A report absent from the repository is only logged, so the refresh that follows
			// carries no error.
			if (mileageReport == null) {
				Log.w(LOG_TAG, "****  MileageReport with id " + mileageReportId + " not found");
			} else {
				Log.i(LOG_TAG, "****  Start synchronisation for MileageReport with id " + mileageReportId);
				try {
					UserInteraction interaction = new UserInteractionImpl(this);
					// Only a LogicProcessingException from this call is turned into the error
					// message passed to the refresh.
					interaction.synchronizeMileageReport(mileageReport);
					
				} catch (LogicProcessingException exc) {
					Log.w(LOG_TAG, "****  Error synchronizing report " + exc.getMessage());
					errorReason = exc.getMessage();
				}
			}
		} else {
			Log.i(LOG_TAG, "**** Start synchronizing all reports");
			try {
				UserInteraction interaction = new UserInteractionImpl(this);
				// The fetched list is used only for its size in the log.
				List<MileageReport> reports = interaction.fetchDriverMilleageReports();
				Log.i(LOG_TAG, "**** Successfully fetched reports " + reports.size());
				
			} catch (LogicProcessingException exc) {
				Log.w(LOG_TAG, "****  Error fetching reports" + exc.getMessage());
				errorReason = exc.getMessage();
			}
		}
	// notify UI that we're done and there's something to show
		BaseActivity.refreshUsingBroadcast(this, errorReason);
	}
}
