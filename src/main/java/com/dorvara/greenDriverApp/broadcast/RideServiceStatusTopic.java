/*
 * Carries ride service status changes and measurement updates from the service to one subscriber
 * over a single broadcast action. The static publish methods each build an intent with a different
 * set of extras. The inner receiver reads them back and calls statusChanged for a status name, or
 * accelerationUpdated for anything that carries a duration. Intents with neither key, such as
 * corner and speed-change notices, are received but go to no subscriber method.
 */
package com.dorvara.greenDriverApp.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dorvara.greenDriverApp.service.ServiceStatus;

public class RideServiceStatusTopic extends AbstractTopic {

    private static final String LOG_TAG = RideServiceStatusTopic.class
            .getName();

    private static final String ACTION_STRING = LOG_TAG;

    private RideReportInterface subscriber = null;

    public RideServiceStatusTopic(Context context, RideReportInterface subscriber) {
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

    private void updateScreenForStatusChange(ServiceStatus newStatus) {

        subscriber.statusChanged(newStatus);
    }

    private void updateScreenForAccel(long duration, double distance, float currentAccelerationXYSum) {
        subscriber.accelerationUpdated(duration, distance, currentAccelerationXYSum);
    }

    public static void publishStatusChange(Context c, ServiceStatus newStatus) {
        Intent intent = new Intent();
        intent.setAction(ACTION_STRING);
        // Sent as a string that the receiver turns back with ServiceStatus.valueOf, so it must
        // equal a constant's name.
        intent.putExtra("status", newStatus.toString());

        RideServiceStatusTopic.publish(c, intent);
    }

    public static void publish(Context c, float currentSpeed, long duration, float distance, float currentAccelerationXYSum) {
        Intent intent = new Intent();
        intent.setAction(ACTION_STRING);
        // The receiver here never reads the speed extra; only duration, distance and acceleration
        // reach the subscriber.
        intent.putExtra("speed", currentSpeed);
        intent.putExtra("duration", duration);
        // Widened to double because the receiver reads distance with getDoubleExtra, which would
        // fall back to 0.0 for a float extra.
        intent.putExtra("distance", (double) distance);
        intent.putExtra("acceleration", currentAccelerationXYSum);

        RideServiceStatusTopic.publish(c, intent);
    }

    public static void publish(Context c, long duration, double distance, float currentAccelerationXYSum) {
        Intent intent = new Intent();
        intent.setAction(ACTION_STRING);
        intent.putExtra("duration", duration);
        intent.putExtra("distance", distance);
        intent.putExtra("acceleration", currentAccelerationXYSum);

        RideServiceStatusTopic.publish(c, intent);
    }

    public static void publish(Context c, long duration, float currentAccelerationXYSum) {
        Intent intent = new Intent();
        intent.setAction(ACTION_STRING);
        // Without a distance extra the receiver substitutes 0.0, so publish(c, 1500L, 3.2f)
        // reaches the subscriber as accelerationUpdated(1500, 0.0, 3.2).
        intent.putExtra("acceleration", currentAccelerationXYSum);
        intent.putExtra("duration", duration);

        RideServiceStatusTopic.publish(c, intent);
    }

    /**
     * No "status" or "duration" extra, so the receiver here passes it to no subscriber method.
     */
    public static void publishCorner(Context c, float deltaAngle) {
        Intent intent = new Intent();
        intent.setAction(ACTION_STRING);
        intent.putExtra("deltaAngle", deltaAngle);

        RideServiceStatusTopic.publish(c, intent);
    }

    public static void publishSpeedChange(Context c, float deltaSpeed) {
        Intent intent = new Intent();
        intent.setAction(ACTION_STRING);
        // Like publishCorner, this carries neither status nor duration, so the receiver here
        // forwards it nowhere.
        intent.putExtra("deltaSpeed", deltaSpeed);

        RideServiceStatusTopic.publish(c, intent);
    }

    /**
     * Reads every extra up front, then dispatches on whether "status", else "duration", is present.
     */
    public class ServiceProgressBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String newStatus = intent.getStringExtra("status");

            // The -1 default is never forwarded, because the duration branch below runs only when
            // the extra exists.
            long duration = intent.getLongExtra("duration", -1);
            Double distance = intent.getDoubleExtra("distance", new Double(0.0));
            float currentAccelerationXYSum = intent.getFloatExtra("acceleration", 0f);

            // Status takes precedence: an intent carrying both status and duration reports only
            // the status change.
            if (newStatus != null) {
                try {
                    // A name that matches no constant throws IllegalArgumentException, which is
                    // caught and printed, so the subscriber is simply not called.
                    ServiceStatus status = ServiceStatus.valueOf(newStatus);
                    updateScreenForStatusChange(status);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else if (intent.hasExtra("duration")) {
                // Every measurement update carries "duration"; corner and speed-change broadcasts
                // do not, and are not shown as a measurement.
                updateScreenForAccel(duration, distance, currentAccelerationXYSum);
            }
        }
    }
}
