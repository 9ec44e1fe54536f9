/*
 * Synchronises driver groups with the server on the IntentService worker thread.
 * startFromIntentToSubmit queues the synchronisation of one stored group by its key.
 * startFromIntentToFetch compares the stored last-synchronised times of my groups and of all
 * nearby groups against a refresh period and marks each kind in a boolean extra. It starts the
 * service only if at least one kind is due. onHandleIntent either synchronises the group or
 * fetches the flagged kinds, then broadcasts a UI refresh with the error message or null.
 */
package com.dorvara.greenDriverApp.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.domain.Settings;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.logic.UserInteractionImpl;
import com.dorvara.greenDriverApp.screen.BaseActivity;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.LogicProcessingException;

import java.util.Date;
import java.util.List;

public class SynchronizeGroupsWithServerService extends IntentService {
	private static final String LOG_TAG = SynchronizeGroupsWithServerService.class.getName();
	/**
	 * 1000 * 60 * 60 * 24 is 86,400,000 ms, one day, which fits in int before it is widened to
	 * long.
	 */
	private static final long REFRESH_MY_GROUPS_AFTER_MSEC = 1000 * 60 * 60 * 24;
	private static final long REFRESH_ALL_GROUPS_AFTER_MSEC = 1000 * 60 * 60 * 24;
	
	public SynchronizeGroupsWithServerService() {
		super("SynchronizeGroupsWithServerService");
	}
	
	public static void startFromIntentToSubmit(Context context, DriverGroup group ){
		Intent intent = new Intent(context, SynchronizeGroupsWithServerService.class);
		if (group != null) {
			intent.putExtra("id", group.getKey());
		}
		Log.i(LOG_TAG, "**** Starting synchronisation service for group with id " + intent.getLongExtra("id", -1));
		context.startService(intent);
	}

	/**
	 * Each kind is flagged only when it was requested and is due. With my groups last synced 25 h
	 * ago, all groups 2 h ago and both requested, myGroups is true, allGroups is false, and the
	 * service starts.
	 */
	public static void startFromIntentToFetch(Context context, boolean getAllGroupsNearby, boolean getMyGroups ) {
		boolean synchRequired = false;
		Settings settings = Repository.getInstance().getSettings();
		long now = new Date().getTime();
		Intent intent = new Intent(context, SynchronizeGroupsWithServerService.class);
		
		long last = settings.getMyGroupsLastSynchronized().getTime();
		Log.i(LOG_TAG, "getMyGroupsLastSynchronized:" + settings.getMyGroupsLastSynchronized());
		
		// A sync is due once a whole refresh period has passed since the last one. For
		// example, 23 hours skips, while 24 hours or more syncs.
		if ((now - last) >= REFRESH_MY_GROUPS_AFTER_MSEC && getMyGroups) {
			synchRequired = true;
			intent.putExtra("myGroups", true);
		} else {
			intent.putExtra("myGroups", false);
		}
		last = settings.getAllGroupsLastSynchronized().getTime();
		Log.i(LOG_TAG, "getAllGroupsLastSynchronized:" + settings.getAllGroupsLastSynchronized());
		
		if ((now - last) >= REFRESH_ALL_GROUPS_AFTER_MSEC && getAllGroupsNearby) {
			synchRequired = true;
			intent.putExtra("allGroups", true);
		}else {
			intent.putExtra("allGroups", false);
		}
		if (synchRequired) {
			Log.i(LOG_TAG, "**** Starting synchronisation service for group my: " + getMyGroups
					+ " and all: " + getAllGroupsNearby);
			context.startService(intent);
		} else  {
			Log.i(LOG_TAG, "**** No need to sync groups");
		}
	}
	
	@Override
	protected void onHandleIntent(Intent _intent) {
		String errorReason = null;
		long groupId = _intent.getLongExtra("id", -1);
		// An id of 0 or below, including the -1 default when no group was given, selects the fetch
		// path. That path reads the two flags and fetches nothing if neither is set.
		if(groupId > 0) {
			DriverGroup group = Repository.getInstance().getDriverGroupOnKey(groupId);

			if (group == null) {
				Log.w(LOG_TAG, "**** Group with id " + groupId + " not found");
			} else {
				Log.i(LOG_TAG, "**** Start synchronisation for group with id " + groupId);
				try {
					UserInteraction interaction = new UserInteractionImpl(this);
					interaction.synchronizeGroup(group);
					Log.i(LOG_TAG, "**** Successfully synchronized group:" + groupId);	
		    		// On success the UI is refreshed here and again at the end of the method, so
		    		// one submit sends two broadcasts.
		    		BaseActivity.refreshUsingBroadcast(this, errorReason);
					
				} catch (LogicProcessingException exc) {
					Log.w(LOG_TAG, "**** Error synchronizeimg group:" + groupId);
					errorReason = exc.getMessage();
				}
			}
		} else {
			List<DriverGroup> groups;
			boolean getAllGroupsNearby = _intent.getBooleanExtra("allGroups", false);
			boolean getMyGroups = _intent.getBooleanExtra("myGroups", false);
			try {
				UserInteraction interaction = new UserInteractionImpl(this);

				// All groups are fetched before my groups inside one try, so a failure while
				// fetching all groups skips fetching my groups. The returned lists are used only
				// for their counts in the log.
				if (getAllGroupsNearby) { 
					Log.i(LOG_TAG, "**** Start fetching all groups");
					groups = interaction.fetchAllGroups();
					Log.i(LOG_TAG, "**** Fetching all groups done:" + groups.size());
				}
				if (getMyGroups) {
					Log.i(LOG_TAG, "**** Start fetching my groups");
					groups = interaction.fetchDriverGroups();
					Log.i(LOG_TAG, "**** Fetching my groups done:" +groups.size());
				}
			} catch (LogicProcessingException exc) {
				Log.w(LOG_TAG, "**** Error fetching groups" + exc.getMessage());
				errorReason = exc.getMessage();
			}
		}
		BaseActivity.refreshUsingBroadcast(this, errorReason);
	}
}
