/*
 * Drives the ride-recording screen. The start and stop buttons hand control to
 * MeasureAccelerationService_new, and the screen then follows the service through status and
 * measurement callbacks while a RideServiceStatusTopic subscription is open. The subscription
 * lasts from onResume to onPause. onResume also checks whether a measurement is still running,
 * either as the service or as a pending alarm broadcast, and shows either a reset idle screen or a
 * stop-only screen. statusChanged sets the buttons, status text and panel visibility for each
 * service state, and accelerationUpdated fills in duration, distance and a background tint graded
 * by acceleration.
 */
package com.dorvara.greenDriverApp.screen;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.broadcast.RideReportInterface;
import com.dorvara.greenDriverApp.broadcast.RideServiceStatusTopic;
import com.dorvara.greenDriverApp.service.MeasureAccelerationServiceAlarmReceiver;
import com.dorvara.greenDriverApp.service.MeasureAccelerationService_new;
import com.dorvara.greenDriverApp.service.ServiceStatus;
import com.dorvara.greenDriverApp.service.ServiceUtil;
import com.dorvara.greenDriverApp.util.TimeUtil;

import java.text.DecimalFormat;

public class RecordRideScreenActivity extends AbstractRecordRideScreenActivity implements RideReportInterface {

    /**
     * Shows kilometres with at most two decimals and no trailing zeros, using the default locale's
     * decimal separator.
     */
    private static final DecimalFormat distanceFormat = new DecimalFormat("#.##");

    /**
     * Created in onCreate with this activity passed in twice. It is subscribed in onResume and
     * unsubscribed in onPause.
     */
    private RideServiceStatusTopic progress = null;

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        progress = new RideServiceStatusTopic(this, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        progress.subscribe();

        boolean alarmRunning = false;
        // With FLAG_NO_CREATE, getBroadcast returns null instead of creating anything when no
        // matching pending broadcast exists. A non-null result therefore means an alarm for the
        // receiver is still set up. The intent has to match the one used to schedule the alarm for
        // this check to find it.
        Intent checkIntent = new Intent(this, MeasureAccelerationServiceAlarmReceiver.class);
        if (PendingIntent.getBroadcast(this, 0,
                checkIntent, PendingIntent.FLAG_NO_CREATE) != null) {
            alarmRunning = true;
        }

        boolean serviceRunning = ServiceUtil.isServiceRunning(this,
                MeasureAccelerationService_new.class.getName());
        // Nothing is measuring here. accelerationUpdated(0, 0, 0) makes the background
        // transparent, so the half-opaque white background has to be set after it. The idle status
        // is then published on the topic subscribed just above.
        if (!serviceRunning && !alarmRunning) {
            // reset the interface
            Ride_distanceInKm.setText("0,0 km");
            Ride_durationInMinutes.setText("00:00:00");
            accelerationUpdated(0L, 0d, 0);
            durationAndDistanceLayout.setVisibility(View.INVISIBLE);
            parentViewGroup.setBackgroundColor(Color.parseColor("#C0FFFFFF"));
            RideServiceStatusTopic.publishStatusChange(this, ServiceStatus.idle);
        } else {
            // A measurement is still running, so only Stop is offered while the status line says
            // it is looking for the running data. The service is started with false, whereas the
            // start button passes true.
            showOnlyStopButton();
            parentViewGroup.setBackgroundColor(Color.parseColor("#C0FFFFFF"));
            RecordRideScreen_statusLine.setText("Whoosz is nog aan het meten. Zoeken naar lopende data...");
            MeasureAccelerationService_new.startFromIntent(this, false);
        }
    }

    @Override
    public void onPause() {
        // Location updates stay on while the service still runs and are removed only after it has
        // stopped.
        progress.unsubscribe();
        boolean serviceRunning = ServiceUtil.isServiceRunning(this,
                MeasureAccelerationService_new.class.getName());
        if (!serviceRunning && locationManager != null) {
            locationManager.removeUpdates(this);
        }
        super.onPause();
    }

    @Override
    protected void handleClickOnStart() {
        // Both buttons stay visible but disabled until a statusChanged call enables exactly one of
        // them through showOnlyStartButton or showOnlyStopButton.
        disableAllButtons();
        MeasureAccelerationService_new.startFromIntent(this, true);
    }

    @Override
    protected void handleClickOnStop() {
        disableAllButtons();
        MeasureAccelerationService_new.stopFromIntent(this);
    }

    private void disableAllButtons() {
        Log.i(LOG_TAG, "Disable all buttons");
        Start.setEnabled(false);
        Stop.setEnabled(false);
        Start.setVisibility(View.VISIBLE);
        Stop.setVisibility(View.VISIBLE);
    }

    /**
     * Asks the user to turn on location. OK opens the system location settings. Because the dialog
     * is cancelable, cancelling it just dismisses it.
     */
    public void reportGPSProblemAsDialog() {
        AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle("Alert");
        adb.setMessage("Application gebruikt GPS. Wil je dit nu aanzetten?");
        adb.setCancelable(true);
        adb.setNeutralButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));

            }
        });
        adb.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dialog.dismiss();
            }
        });
        adb.show();
    }

    private void showOnlyStartButton() {
        Start.setEnabled(true);
        Stop.setEnabled(false);
        Start.setVisibility(View.VISIBLE);
        Stop.setVisibility(View.GONE);
    }

    private void showOnlyStopButton() {
        Start.setEnabled(false);
        Stop.setEnabled(true);
        Start.setVisibility(View.GONE);
        Stop.setVisibility(View.VISIBLE);
    }

    @Override
    public void statusChanged(ServiceStatus status) {
        // Each branch sets the buttons itself, so after disableAllButtons the next status
        // re-enables the right one. Only active makes the duration and distance panel visible and
        // clears the background to fully transparent.
        if (status == ServiceStatus.idle) {
            RecordRideScreen_statusLine.setText(getResources().getString(R.string.recordRideScreen_status_idle));
            showOnlyStartButton();
            durationAndDistanceLayout.setVisibility(View.INVISIBLE);
            parentViewGroup.setBackgroundColor(Color.parseColor("#C0FFFFFF"));
        } else if (status == ServiceStatus.startingGPS) {
            RecordRideScreen_statusLine.setText(getResources().getString(R.string.recordRideScreen_status_startingGPS));
            showOnlyStopButton();
            durationAndDistanceLayout.setVisibility(View.INVISIBLE);
            parentViewGroup.setBackgroundColor(Color.parseColor("#C0FFFFFF"));
        } else if (status == ServiceStatus.waitforMinimumSpeed) {
            RecordRideScreen_statusLine.setText(getResources().getString(R.string.recordRideScreen_status_waitforMinimumSpeed));
            showOnlyStopButton();
            durationAndDistanceLayout.setVisibility(View.INVISIBLE);
            parentViewGroup.setBackgroundColor(Color.parseColor("#C0FFFFFF"));
        } else if (status == ServiceStatus.waitforAccelerometerCalibration) {
            RecordRideScreen_statusLine.setText(getResources().getString(R.string.recordRideScreen_status_waitforAccelerometerCalibration));
            showOnlyStopButton();
            durationAndDistanceLayout.setVisibility(View.INVISIBLE);
            parentViewGroup.setBackgroundColor(Color.parseColor("#C0FFFFFF"));
        } else if (status == ServiceStatus.active) {
            RecordRideScreen_statusLine.setText("");
            showOnlyStopButton();
            durationAndDistanceLayout.setVisibility(View.VISIBLE);
            parentViewGroup.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        } else if (status == ServiceStatus.stopping) {
            // The readouts are zeroed here. The white background is set last because
            // accelerationUpdated(0, 0, 0) makes it transparent.
            RecordRideScreen_statusLine.setText(getResources().getString(R.string.recordRideScreen_status_stopping));
            showOnlyStopButton();
            Ride_distanceInKm.setText("0,0 km");
            Ride_durationInMinutes.setText("00:00:00");
            accelerationUpdated(0L, 0d, 0);
            durationAndDistanceLayout.setVisibility(View.INVISIBLE);
            parentViewGroup.setBackgroundColor(Color.parseColor("#C0FFFFFF"));
        } else if (status == ServiceStatus.willRestartAfterScreenOFF) {
            // This state leaves the panel visibility and the readouts as they were.
            showOnlyStopButton();
            parentViewGroup.setBackgroundColor(Color.parseColor("#C0FFFFFF"));
            RecordRideScreen_statusLine.setText(getResources().getString(R.string.recordRideScreen_status_willRestartAfterScreenOFF));
        }
    }



    @Override
    public void accelerationUpdated(long rideDurationInMsec, double distance, float accelerationInMsec2) {
        String stopwatchTime = TimeUtil.formatDuration(rideDurationInMsec);

        Ride_durationInMinutes.setText(stopwatchTime);
        // Distance is taken as metres, and anything up to 10 shows as 0,0 km. For example, 1234.5
        // becomes 1.2345 km and is shown as 1.23 km, with the locale's separator.
        if(distance > new Double(10)){
            String formattedString = distanceFormat.format(distance / 1000.0);
            if(formattedString != null){
                Ride_distanceInKm.setText(formattedString + " km");
            }
        }
        else{
            Ride_distanceInKm.setText("0,0 km");
        }

        // Zero or negative acceleration, or no elapsed time, gives a transparent background. The
        // bands run from orange at 2.0 to red from 3.5, and each step is more opaque. At 5.0 or
        // more the strongest red is shown.
        if (accelerationInMsec2 > 0f && rideDurationInMsec > 0) {
            // Example: 3.2 m/s² with a positive duration falls in the band from 3.0 up to 3.5 and
            // gets #B3FF6600, the most opaque orange.
            if (accelerationInMsec2 < 2.0f) {
                parentViewGroup.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            } else if (accelerationInMsec2 < 2.5) {
                parentViewGroup.setBackgroundColor(Color.parseColor("#80FF6600"));
            } else if (accelerationInMsec2 < 3.0f) {
                parentViewGroup.setBackgroundColor(Color.parseColor("#99FF6600"));
            } else if (accelerationInMsec2 < 3.5f) {
                parentViewGroup.setBackgroundColor(Color.parseColor("#B3FF6600"));
            } else if (accelerationInMsec2 < 4.0f) {
                parentViewGroup.setBackgroundColor(Color.parseColor("#80FF0000"));
            } else if (accelerationInMsec2 < 5.0f) {
                parentViewGroup.setBackgroundColor(Color.parseColor("#99FF0000"));
            } else {
                parentViewGroup.setBackgroundColor(Color.parseColor("#B3FF0000"));
            }
        } else {
            parentViewGroup.setBackgroundColor(Color.parseColor("#00FFFFFF"));
        }
    }

    /**
     * Location fixes are ignored by this screen.
     */
    @Override
    public void onLocationChanged(Location location) {

    }

    @Override
    public void onProviderDisabled(String provider) {
        // When the provider is turned off, this screen stops listening. The null check covers the
        // case where locationManager was never set.
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onProviderEnabled(String provider) {
        // do nothing
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }
}
