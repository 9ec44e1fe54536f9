/*
 * Broadcasts a refresh notice carrying a type string, using this class's name as the action, and
 * forwards each one received to the subscriber's reportDataRefreshed.
 */
package com.dorvara.greenDriverApp.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class RefreshTopic extends AbstractTopic {

	private static final String LOG_TAG = RefreshTopic.class.getName();

	private static final String ACTION_STRING = LOG_TAG;

	private RefreshInterface subscriber = null;

	/**
	 * The subscriber is read only when a broadcast arrives, so assigning it after the super
	 * constructor has built the receiver is enough.
	 */
	public RefreshTopic(Context context, RefreshInterface subscriber) {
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

	private void reportDataRefreshed(String type) {
		subscriber.reportDataRefreshed(type);
	}

	public static void publish(Context c, String type) {
		Intent intent = new Intent();
		intent.setAction(ACTION_STRING);
		intent.putExtra("type", type);

		RefreshTopic.publish(c, intent);
	}

	public class ServiceProgressBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// This is null when the sender put no type extra, and it is passed on unchanged.
			String type = intent.getStringExtra("type");

			reportDataRefreshed(type);
		}
	}
}
