/*
 * Tells whether a service with a given class name is running by scanning ActivityManager's running
 * services, and logs the answer.
 */
package com.dorvara.greenDriverApp.service;

import android.app.ActivityManager;
import android.content.Context;

import com.dorvara.greenDriverApp.util.Log;

public class ServiceUtil {

    private static final String LOG_TAG = ServiceUtil.class.getSimpleName();

    /**
     * Checks if the specified service is running
     */
    public static boolean isServiceRunning(Context context, String myServiceName) {

        boolean status = false;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE puts no cap on the list. The name must be the fully qualified class
        // name, as getName() returns it.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (myServiceName.equals(service.service.getClassName())) {
                status = true;
                break;
            }
        }

        Log.i(LOG_TAG, "Service is running: " + status);

        return status;
    }

}
