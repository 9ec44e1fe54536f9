/*
 * Broadcasts a startup result, made of a success flag and an error message, using this class's
 * name as the action, and hands each one received to the subscriber's startupComplete.
 */
package com.dorvara.greenDriverApp.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class StartupTopic extends AbstractTopic {

	private static final String LOG_TAG = StartupTopic.class.getName();

	private static final String ACTION_STRING = LOG_TAG;

	private StartupInterface subscriber = null;

	/**
	 * The subscriber is read only when a broadcast arrives, after this constructor has assigned
	 * it.
	 */
	public StartupTopic(Context context, StartupInterface subscriber) {
		super(context);
		this.subscriber = subscriber;
	}

	@Override
	public String createActionString() {
		return ACTION_STRING;
	}

	@Override
	public BroadcastReceiver createBroadcastReceiver() {
		return new ServiceProgressBroadcastReceiver();
	}

	private void reportStartupComplete(boolean success, String errorMessage) {
		subscriber.startupComplete(success, errorMessage);
	}

	public static void publish(Context c, boolean status, String errorMessage) {
		Intent intent = new Intent();
		intent.setAction(ACTION_STRING);
		intent.putExtra("status", status);
		// The message is put as given, null included, and the receiver then reads it back as null.
		intent.putExtra("errorMessage", errorMessage);

		StartupTopic.publish(c, intent);
	}

	public class ServiceProgressBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast without the flag counts as a failure, since the default is false.
			boolean status = intent.getBooleanExtra("status", false);
			String errorMessage = intent.getStringExtra("errorMessage");

			reportStartupComplete(status, errorMessage);
		}
	}
}
