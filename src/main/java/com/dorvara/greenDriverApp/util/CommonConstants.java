/*
 * Holds app-wide settings as static fields, including the training length used by
 * AccelerometerCalibration and the acceleration range that is split into classes.
 */
package com.dorvara.greenDriverApp.util;

public class CommonConstants{

	
    public static final boolean SHOW_LOGS = false;
	
	public static final String SERVER_BASE_URL = "https://api.example/api/1";
	public static float minimumspeed_threshold = 5.00f;
	public static float gps_accuracy_threshold = 50.00f;
	
	/* Accelerometer settings */
	public static int accelerator_trainingSampleCount = 2000;
	
	public static float HIGHPASSFILTER_ALHPHA = 0.1f;
	
	/*
	 * Acceleration range and number of classes used to classify acceleration values
	 */
	public static final int MAXIMUM_ACCELERATION_CONSIDERED = 7;
	public static final int MINUMUM_ACCELERATION_CONSIDERED = 0;
	public static final int NUM_ACCELERATION_CLASSES = 20;

}
