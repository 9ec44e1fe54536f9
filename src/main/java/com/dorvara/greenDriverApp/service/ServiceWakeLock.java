/*
 * Keeps one wake lock in a static field shared by all callers. Each acquire call first creates the
 * lock if there is none and releases it if it is still held, then acquires it either for a timeout
 * or until released. releaseWakeLock releases the lock and drops the reference, so the next
 * acquire builds a fresh one.
 */
package com.dorvara.greenDriverApp.service;

import android.content.Context;
import android.os.PowerManager;

import com.dorvara.greenDriverApp.util.Log;

public class ServiceWakeLock {

		private static PowerManager.WakeLock sCpuWakeLock = null;
		private static final String LOG_TAG = ServiceWakeLock.class.getName();
		
	    public static void acquireWakeLock(Context context, long msecs) {
	    	createWakeLock(context);
			Log.w(LOG_TAG, "acquireWakeLock: Acquire wakelock for msecs:" + msecs);
			sCpuWakeLock.acquire(msecs);
	    }

	    public static void acquireWakeLock(Context context) {
	    	createWakeLock(context);
			Log.w(LOG_TAG, "acquireWakeLock: Acquire wakelock untill released");
	    	sCpuWakeLock.acquire();
	    }

		private static void createWakeLock(Context context) {
			if (sCpuWakeLock == null) {
				Log.i(LOG_TAG, "Create wakelock");
	            PowerManager pm = (PowerManager)context.getSystemService(Context.POWER_SERVICE);
	            // The flags keep the screen on at dim level and turn it on when the lock is
	            // acquired; the tag only labels the lock.
	            sCpuWakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK| PowerManager.ACQUIRE_CAUSES_WAKEUP, MeasureAccelerationService_new.class.getName());
			} else {
				Log.w(LOG_TAG, "acquireWakeLock: Wakelock already created");
			}
			// Releasing first makes a second acquire replace the earlier hold, so a timed hold
			// followed by an indefinite one leaves only the indefinite hold.
			if (sCpuWakeLock.isHeld()) {	
				Log.w(LOG_TAG, "acquireWakeLock: Release wakelock because held");
				sCpuWakeLock.release();
			}
		}
	    
	    public static void releaseWakeLock() {
	        if (sCpuWakeLock != null) {
	        	if (sCpuWakeLock.isHeld()) {
	    			Log.w(LOG_TAG, "releaseLock: Release wakelock");
	    			sCpuWakeLock.release();
	        	} else {
	    			Log.w(LOG_TAG, "releaseLock: Wakelock already not held");
	        	}
				sCpuWakeLock = null;
	        } else {
    			Log.i(LOG_TAG, "releaseLock: Wakelock already not created yet");
	        }
	    }
}
