/*
 * Alarm receiver that, on each broadcast it gets, logs and starts the acceleration measuring
 * service through MeasureAccelerationService_new.startFromIntent with false.
 */
package com.dorvara.greenDriverApp.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class MeasureAccelerationServiceAlarmReceiver extends BroadcastReceiver {   
  private static final String LOG_TAG = MeasureAccelerationServiceAlarmReceiver.class.getName();

  @Override
  public void onReceive(Context context, Intent intent) 
  {
	  Log.w(LOG_TAG, "onReceive: Start MeasureAccelerationService");
	  Log.i("baggy", "baggy alarm start");
	  MeasureAccelerationService_new.startFromIntent(context, false);
  }    
}
