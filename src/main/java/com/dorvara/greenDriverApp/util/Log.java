/*
 * Mirrors the android.util.Log calls but prefixes each message with the current time formatted by
 * TimeUtil, and writes only when DO_LOG is true. DO_LOG starts false and nothing in this class
 * changes it, so every method here returns without writing.
 */
package com.dorvara.greenDriverApp.util;

public class Log {

	private static boolean DO_LOG = false;
	
	/**
	 * Returns the same flag, so callers can check it before building a message.
	 */
	public static boolean mustLogDebug() {
		return DO_LOG;
	}
	
	public static void v(String TAG, String msg) {
		if(DO_LOG) {
			android.util.Log.v(TAG,TimeUtil.formatMillis(System.currentTimeMillis())+": "+msg);
		}
	}
	
	public static void d(String TAG, String msg) {
		if(DO_LOG) {
			android.util.Log.d(TAG,TimeUtil.formatMillis(System.currentTimeMillis())+": "+msg);
		}
	}

	public static void i(String TAG, String msg) {
		if(DO_LOG) {
			android.util.Log.i(TAG,TimeUtil.formatMillis(System.currentTimeMillis())+": "+msg);
		}
	}

	public static void w(String TAG, String msg) {
		if(DO_LOG) {
			android.util.Log.w(TAG,TimeUtil.formatMillis(System.currentTimeMillis())+": "+msg);
		}
	}

	public static void w(String TAG, String msg, Throwable t) {
		if(DO_LOG) {
			android.util.Log.w(TAG,TimeUtil.formatMillis(System.currentTimeMillis())+": "+msg,t);
		}
	}

	public static void e(String TAG, String msg) {
		if(DO_LOG) {
			android.util.Log.e(TAG,TimeUtil.formatMillis(System.currentTimeMillis())+": "+msg);
		}
	}

	public static void e(String TAG, String msg, Throwable t) {
		if(DO_LOG) {
			android.util.Log.e(TAG,TimeUtil.formatMillis(System.currentTimeMillis())+": "+msg,t);
		}
	}

}
