package com.dorvara.greenDriverApp.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.MyApplicationContext;

/**
 * Activity screen showing the main application logo 
 * while other initialisation work is done.
 */

public abstract class AbstractSplashScreenActivity extends Activity {

	/**
	 * Delay in milliseconds between a STOPSPLASH message being posted and the splash closing.
	 */
	private static final int SPLASHDURATION_MSEC = 500;

	/**
	 * Message codes for the handler; any code other than STOPSPLASH, STARTUP_COMPLETE included,
	 * counts as startup complete.
	 */
	public static final int STOPSPLASH = 0;
	public static final int STARTUP_COMPLETE = 1;

	private static final String LOG_TAG = AbstractSplashScreenActivity.class.getName();
	protected MyApplicationContext applicationContext = null;
	protected UserInteraction userInteraction = null;

	/**
	 * Determine what handler is wanted, depending on the
	 * type of handle() message call.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only STOPSPLASH closes the screen; every other code first reports completion and
			// then posts STOPSPLASH.
			switch (msg.what) {
				case STOPSPLASH:
					leaveSplashScreen();
					break;
				default:
					handleDownloadComplete();
					break;
			}
			super.handleMessage(msg);
		}

		/**
		 * Finish the screen
		 */
		private void leaveSplashScreen() {
			Log.i(LOG_TAG, "leaveSplashScreen");
			// The subclass callback runs before finish().
			onInitialisationComplete();
			finish();
		}

		/**
		 * Tell the interaction layer that the initialisation is done.
		 * Then let the splash vanish with a delay.
		 */
		private void handleDownloadComplete() {
			Log.i(LOG_TAG, "handleDownloadComplete");
			// userInteraction is assigned in onCreate before the handler is passed out, so it is
			// set when messages arrive.
			userInteraction.initialActionOnStartupDone();
			waitAlittleMore();
		}

	};

	/**
	 * Add a short delay to let the spash vanish slowly
	 */
	private void waitAlittleMore()
	{
		// Leads to leaveSplashScreen after SPLASHDURATION_MSEC, 500 ms.
		Message msg = new Message();		
		msg.what = STOPSPLASH;					
		handler.sendMessageDelayed(msg, SPLASHDURATION_MSEC);	
	}

	/**
	 * Initialise screen layout stuff and let the work begin
	 */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		Log.i(LOG_TAG, "onCreate");

		setContentView(R.layout.splashscreen);
		setTitle("Whoosz");

		applicationContext = (MyApplicationContext) getApplicationContext();
		userInteraction = applicationContext.getUserInteraction();

		// When this returns false, the splash stays open until a message reaches the handler.
		boolean initialisationDone = userInteraction.initialActionOnStartup(this, handler);

		if (initialisationDone) {
			// Initialisation already done, so leave the splash after the short delay

			Message msg = new Message();
			msg.what = STOPSPLASH;
			handler.sendMessageDelayed(msg, SPLASHDURATION_MSEC);
		}

	}
	
	// Send a broadcast signal, informing the receiver that the startup is complete.
	public static void refreshUsingBroadcast(Context context, String errorMsg)
	{
		Log.i(LOG_TAG, "Signal completion to screen");
		Intent intent = new Intent();
		if(errorMsg != null)
			intent.putExtra("error", errorMsg);
		// The action string must match the receiver's filter exactly; "error" is only added when
		// errorMsg is not null.
		intent.setAction("com.dorvara.greenDriverApp.startupComplete");
		context.sendBroadcast(intent);
	}

	/**
	 * Action triggered when the initial interaction is completed
	 */
	public abstract void onInitialisationComplete();


}
