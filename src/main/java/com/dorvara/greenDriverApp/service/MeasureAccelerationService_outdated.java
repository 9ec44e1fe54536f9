/*
 * Records a driving session as an Android service that scores how hard the vehicle accelerates
 * sideways and forwards. GPS starts first, and once a fix reports speed above a threshold the
 * accelerometer is registered. Accelerometer samples are averaged to calibrate a rotation, then
 * smoothed, rotated and reduced to a horizontal magnitude, which is counted into classes and
 * tracked as a per-minute extreme. About once a minute while calibrated samples arrive,
 * consolidateRide flushes the counts and extremes through the repository, and onDestroy finalizes
 * the ride and hands it to the sync service. Turning the screen off stops the service and
 * schedules an alarm to restart it.
 */
package com.dorvara.greenDriverApp.service;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.FloatMath;
import android.widget.Toast;

import com.dorvara.greenDriverApp.broadcast.RideServiceStatusTopic;
import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.AccelerationClassValue;
import com.dorvara.greenDriverApp.domain.AccelerationData;
import com.dorvara.greenDriverApp.domain.AccelerationDataType;
import com.dorvara.greenDriverApp.domain.AttentionPoint;
import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.domain.PointInTime;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.domain.SyncStatus;
import com.dorvara.greenDriverApp.screen.BaseActivity;
import com.dorvara.greenDriverApp.util.CommonConstants;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.TimeUtil;

import java.io.PrintWriter;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * The service registers itself as both the location listener and the sensor listener, so all GPS
 * and accelerometer callbacks land in this one object and share its fields directly.
 */
public class MeasureAccelerationService_outdated extends Service implements SensorEventListener, LocationListener {
    private final static String LOG_TAG = MeasureAccelerationService_outdated.class.getName();
    /**
     * Set only by startFromIntent and used as the context for the GPS dialog and for
     * stopFromIntent, so it stays null in a process where startFromIntent has not run.
     */
    private static Context mContext = null;
    /**
     * Delay before the alarm set on screen-off fires.
     */
    private static long RESTART_SERVICE_INTERVAL = 60 * 1000;
    /**
     * Set when a restart alarm has just been scheduled, so onDestroy leaves that alarm in place
     * instead of cancelling it.
     */
    private boolean keepRestartAlarm = false;

    /**
     * The comparisons use a strict greater-than, so consecutive recordings must be more than 125
     * ms apart, which allows at most about eight per second.
     */
    private static final float RECORD_ACCELERATION_INTERVAL_IN_MSECS = 125;        // Roughly 1/8th of a second
    private static final long SCREEN_UPDATE_INTERVAL_IN_MSECS = 1000;         // Once a second
    private final static long CONSOLIDATION_INTERVAL_IN_MSECS = 60000;

    /**
     * Compared against the GPS speed in meters per second.
     */
    private static float MINIMAL_SPEED_TO_START_ACCELEROMETER = CommonConstants.minimumspeed_threshold;    // Once sufficient speed has been detected we'll start the accelerometer on the assumption that the driver is on the move
    /**
     * Number of accelerometer samples averaged before the rotation matrix is computed.
     */
    private static final int TRAINING_SAMPLE_COUNT = CommonConstants.accelerator_trainingSampleCount;

    private SensorManager _sensorManager = null;
    private Repository _repository = null;
    private LocationManager _locationManager = null;
    private ScreenOffBroadcastReceiver _screenOffBroadcastReceiver = null;
    private IntentFilter _screenOffFilter = null;
    private PrintWriter _captureFile = null;

    /**
     * Changed only through reportServiceStatus, and both onLocationChanged and the sensor path
     * branch on it, so it also acts as the phase of the ride.
     */
    private ServiceStatus serviceStatus = ServiceStatus.idle;
    private long rideStartTime = 0;
    private Ride ride = null;
    private AccelerationData accelerationData = null;
    private List<AccelerationClassValue> accelerationClassValues = null;
    private List<AttentionPoint> attentionPoints = null;
    /**
     * Starts with a zero acceleration sum so the first qualifying sample replaces it.
     * consolidateRide resets the sum to zero each minute.
     */
    private AttentionPoint hightestAccelerationThisMinute = new AttentionPoint(new Date(), 0.0, 0.0, 0.0, false, null, null, 0.0, 0.0, 0.0, 0.0, 0L);

    private boolean gpsHasProblem = false;
    /**
     * Becomes true after the first fix and never goes back. It gates distance and change detection
     * and the recording of attention points.
     */
    private boolean positionKnown = false;
    private Location lastKnownLocation = null;
    private Long lastKnownLocationMeasurementTime = null;
    private Double lastKnownLatitude = null;
    private Double lastKnownLongitude = null;
    private Double lastKnownAltitudeInMeters = null;
    private Float lastKnownBearingInDegrees = null;
    private Float lastKnownSpeedMeterPerSec = null;
    /**
     * Kept in meters here, and written to the ride divided by 1000.
     */
    private Double distanceSumInMeters = new Double(0);
    /**
     * Latches to true on the first fix whose accuracy is 10 m or better, and nothing resets it. A
     * fix without accuracy also passes, because its value is left at -1.
     */
    private boolean gpsIsAccurate = false;

    private boolean accelerometerHasProblem = false;
    /**
     * Ensures the unreliable-sensor toast appears once per service instance.
     */
    private boolean unreliableAccuracyReported = false;
    /**
     * Zero means no accelerometer sample has been seen yet, which triggers initialization of the
     * smoothing and training sums.
     */
    private int sampleCount = 0;

    private float trainingAccelerationSumX = 0;
    private float trainingAccelerationSumY = 0;
    private float trainingAccelerationSumZ = 0;

    /**
     * All three values are overwritten by the first sample, so the 9.81 starting value is never
     * used in a calculation.
     */
    private double smoothedAccelerationX = 0;
    private double smoothedAccelerationY = 9.81;
    private double smoothedAccelerationZ = 0;

    /**
     * These three start at 0, so the first calibrated sample immediately records, updates the
     * screen and consolidates.
     */
    private long lastConsolidationTimestamp = 0;
    private long lastAccelerationRecordedTimestamp = 0;
    private long lastScreenUpdateTimestamp = 0;
    /**
     * Stays null until the first screen update, and onLocationChanged publishes only once it is
     * set and positive.
     */
    private Long durationSofarMsec = null;
    /**
     * Null while training. A non-null matrix marks the accelerometer as calibrated and switches
     * the sensor path to smoothing.
     */
    private float[] mRotationMatrix = null;

    /**
     * Weight of the newest sample in the exponential smoothing.
     */
    private double alpha = CommonConstants.HIGHPASSFILTER_ALHPHA;

    /**
     * Horizontal magnitude minus the rest offset, computed in the sensor path and also published
     * from onLocationChanged. It can be negative.
     */
    float smoothedAccelerationSumXY = 0;
    /**
     * Horizontal magnitude of the averaged training vector after rotation. It is subtracted from
     * every later reading so a device at rest reads about zero.
     */
    float deviceInRestOffset = 0;

    /**
     * Returns true only when it actually starts the service. The wake lock is acquired before
     * startService, and the "starting" status is published before the service runs. The firstStart
     * extra decides in onStartCommand whether a new ride is created.
     */
    public static boolean startFromIntent(Context context, boolean firstStart) {
        mContext = context;
        boolean started = false;

        if (ServiceUtil.isServiceRunning(context, MeasureAccelerationService_outdated.class.getName())) {
            Log.w(LOG_TAG, "Service is already running");
        } else {
            ServiceWakeLock.acquireWakeLock(context);

            // Start this class as a service
            Intent intent = new Intent(context, MeasureAccelerationService_outdated.class);
            intent.putExtra("firstStart", firstStart);
            Log.w(LOG_TAG, "Starting service");
            reportServiceStatusStatic(context, ServiceStatus.starting);
            context.startService(intent);
            started = true;
        }
        return started;
    }

    /**
     * Only publishes the status, because static callers have no instance field to update.
     */
    private static void reportServiceStatusStatic(Context context, ServiceStatus serviceStatus) {
        RideServiceStatusTopic.publishStatusChange(context, serviceStatus);
    }

    /**
     * Stores the status before publishing, so later branches on serviceStatus see the same value
     * listeners received.
     */
    private void reportServiceStatus(ServiceStatus serviceStatus) {
        this.serviceStatus = serviceStatus;
        RideServiceStatusTopic.publishStatusChange(this, serviceStatus);
    }

    /**
     * When the service is not running, no onDestroy will follow to report idle, so idle is
     * published here directly. Otherwise "stopping" is published and stopService leads to
     * onDestroy, which reports the final status.
     */
    public static void stopFromIntent(Context context) {
        Log.w(LOG_TAG, "Stopping service");
        if (!ServiceUtil.isServiceRunning(context, MeasureAccelerationService_outdated.class.getName())) {
            Log.w(LOG_TAG, "Service already stopped");
            Toast.makeText(context, "Service already stopped", Toast.LENGTH_SHORT).show();
            reportServiceStatusStatic(context, ServiceStatus.idle);
        } else {
            reportServiceStatusStatic(context, ServiceStatus.stopping);
            context.stopService(new Intent(context, MeasureAccelerationService_outdated.class));
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.w(LOG_TAG, "onCreate");

        // The repository handle is taken once per instance, and every load and save below goes
        // through it.
        if (_repository == null) {
            // Obtain handle to repository
            _repository = Repository.getInstance();
        }
    }

    /**
     * The receiver and filter are created lazily and reused. Registration must be dynamic because
     * the screen-off broadcast is delivered only to receivers registered at runtime.
     */
    private void prepareForScreenOffEvent() {
        if (_screenOffBroadcastReceiver == null)
            _screenOffBroadcastReceiver = new ScreenOffBroadcastReceiver();

        if (_screenOffFilter == null)
            _screenOffFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);

        registerReceiver(_screenOffBroadcastReceiver, _screenOffFilter);
    }

    /**
     * Unregisters only when a receiver was created, which happens only in
     * prepareForScreenOffEvent.
     */
    private void unprepareForScreenOffEvent() {
        if (_screenOffBroadcastReceiver != null)
            unregisterReceiver(_screenOffBroadcastReceiver);
    }

    /**
     * If GPS cannot be started, the gpsHasProblem flag is set before stopSelf so onDestroy reports
     * gpsError. Otherwise a new ride is created only for the firstStart extra, and the stored data
     * is loaded only when the ride field already holds one.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        Log.d(LOG_TAG, "onStartCommand");

        // Listening is requested before any ride exists, and the first fix moves the status to
        // waitforMinimumSpeed.
        boolean gpsStarted = startListeningForLocationUpdates();
        if (gpsStarted == false) {
            gpsHasProblem = true;
            stopSelf();
        } else {
            reportServiceStatus(ServiceStatus.startingGPS);
            boolean needToCreateNewRide = false;
            if (intent != null) {
                boolean firstStart = intent.getBooleanExtra("firstStart", false);
                if (firstStart)
                    needToCreateNewRide = true;
            }

            // Prepare a new ride
            if (needToCreateNewRide)
                ride = prepareNewRide();
            else {
                // The current ride needs to be retrieved
                Log.w(LOG_TAG, "Restart of service due to kill/crash");
            }

            // Load all information that needs to be collected during this ride
            if (ride != null) {
                // The ride stores the distance divided by 1000, so multiplying by 1000 restores
                // the meter sum that onLocationChanged keeps adding to.
                distanceSumInMeters = ride.getDistanceInMeters() * 1000.0;
                accelerationData = _repository.getAccelerationDataOnParentKey(ride.getKey());
                if (accelerationData == null) {
                    Log.w(LOG_TAG, "No accelero-data for ride found");
                } else {
                    // Ordered on offset so that a list index equals a class offset, which both
                    // classifyAndKeepAccelereration and consolidateRide rely on when they call get
                    // with an offset.
                    accelerationClassValues = _repository.getAccelerationClassValuesOnParentKeyOrderedOnOffset(accelerationData.getKey());
                    if (accelerationClassValues == null)
                        Log.w(LOG_TAG, "No accelero-data-classes for ride found");
                }
                // The first element is taken as the current extreme, so a new minute must beat it
                // before it is replaced.
                attentionPoints = _repository.getAttentionPointsOnParentKeyOrderedOnAccelererationSum(ride.getKey());
                if (attentionPoints != null && attentionPoints.size() > 0)
                    hightestAccelerationThisMinute = attentionPoints.get(0);
            }

            prepareForScreenOffEvent();
            Log.w(LOG_TAG, "Service is started");
            Toast.makeText(this, "Service is started", Toast.LENGTH_SHORT).show();

            BaseActivity.refreshUsingBroadcast(this, null);     // Notify the MainActivity that we're up and running

        }
        // START_STICKY lets the system restart the service after it is killed, possibly with a
        // null intent, which is why the intent is null-checked above.
        return START_STICKY;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Log.e(LOG_TAG, "onLowMemory");
    }

    /**
     * Listeners are removed first so no location or sensor callback can change the fields while
     * the ride is finalized. Finalizing still reads the last fix and the in-memory counts.
     */
    @Override
    public void onDestroy() {
        Log.w(LOG_TAG, "onDestroy");
        stopListeningForLocationUpdates();
        stopAccelerationMeasurement();
        unprepareForScreenOffEvent();
        ServiceWakeLock.releaseWakeLock();

        // Skipped when the screen-off receiver has just scheduled a restart, so that alarm
        // survives this stop.
        if (!keepRestartAlarm)
            cancelServiceRestartTimer();

        finalizeRide();

        Toast.makeText(this, "Service has stopped", Toast.LENGTH_SHORT).show();
        Log.w(LOG_TAG, "Service has stopped");
        reportServiceStatus(ServiceStatus.idle);
        // Idle is always published first. An error status then replaces it, and the activity
        // refresh is sent only when no error occurred.
        if (gpsHasProblem)
            reportServiceStatus(ServiceStatus.gpsError);
        else if (accelerometerHasProblem)
            reportServiceStatus(ServiceStatus.acceleroError);
        else
            BaseActivity.refreshUsingBroadcast(this, null);

        super.onDestroy();
    }

    /**
     * Width of each acceleration class. Twenty classes of 0.35 span 0 to 7.0, matching the top of
     * 7 used in getClassIndexForValue.
     */
    private double calculateStepSize() {
        return 0.35;
    }

    /**
     * Saves the ride first so it gets the key used as owner for the acceleration data, and the
     * data is saved to get the key for its classes. rideStartTime is also the base for
     * durationSofarMsec in the sensor path.
     */
    private Ride prepareNewRide() {
        rideStartTime = new Date().getTime();
        Driver driver = _repository.getDriver();

        Ride theRide = new Ride(null, null, true, new Date(rideStartTime),
                null, null, null, null,
                null, null, null, null, null,
                0.0, 0.0, null, null);

        if (driver != null)
            theRide.setOwnerKey(driver.getKey());
        _repository.saveRide(theRide);

        Log.i(LOG_TAG, "Using one-D with stepsize: " + calculateStepSize() + " and #categories: 20");

        AccelerationData accelerationData = new AccelerationData(AccelerationDataType.oneD, 0.0, calculateStepSize(), null);
        accelerationData.setOwnerKey(theRide.getKey());
        _repository.saveAccelerationData(accelerationData);

        long startframe = 0;
        long endframe = 20;
        for (long idx = startframe; idx < endframe; idx++) {
            // Class idx covers idx*0.35 up to (idx+1)*0.35. For example, class 3 spans 1.05 to
            // 1.4, and the count starts at 0.
            AccelerationClassValue aclass = new AccelerationClassValue(idx, idx * calculateStepSize(), (idx + 1) * calculateStepSize(), 0L);

            aclass.setOwnerKey(accelerationData.getKey());
            _repository.insertAccelerationClassValue(aclass);

            Log.i(LOG_TAG, "Create class " + aclass.getOffset() + " from " + aclass.getMinimum() + " to " + aclass.getMaximum());
        }

        return theRide;
    }

    /**
     * Merges the in-memory class counts into the stored ones and then zeroes the local counts, so
     * each sample is added to the database once. It also turns the minute's extreme into an
     * attention point when it beats the weakest stored one, and records the last known position as
     * a point in time.
     */
    private void consolidateRide() {
        Log.i(LOG_TAG, "consolidateRide start");
        if (ride != null) {
            ride.setDistanceInMeters(distanceSumInMeters / 1000);
            _repository.saveRide(ride);
            AccelerationData accelerationData = _repository.getAccelerationDataOnParentKey(ride.getKey());
            if (accelerationData != null) {
                _repository.saveAccelerationData(accelerationData);
                List<AccelerationClassValue> aClasses = _repository.getAccelerationClassValuesOnParentKey(accelerationData.getKey());
                for (AccelerationClassValue aClass : aClasses) {
                    // Indexes the local list by the stored class offset, which is valid because
                    // the local list was loaded ordered on offset.
                    AccelerationClassValue locallyAdusted = accelerationClassValues.get(aClass.getOffset().intValue());
                    if (locallyAdusted != null) {
                        aClass.setValue(aClass.getValue() + locallyAdusted.getValue());
                        _repository.saveAccelerationClassValue(aClass);
                        locallyAdusted.setValue(0L);
                    }
                }
            }
            // Deal with attentionpoints
            double lowestValue = Double.MAX_VALUE;
            if (attentionPoints.size() > 0) {
                for (AttentionPoint ap : attentionPoints) {
                    if (ap.getAccelerationValueSum() < lowestValue)
                        lowestValue = ap.getAccelerationValueSum();
                }
            } else
                lowestValue = 0.0;

            // For example, with stored sums 6.0, 5.0 and 4.0 the lowest is 4.0, so an extreme of
            // 4.2 is inserted and 3.9 is not. After a reset with no new extreme, 0.0 never passes.
            if (hightestAccelerationThisMinute.getAccelerationValueSum() > lowestValue) {
                // Keep this new attentionpoint and remove the lowest attention-point
                if (attentionPoints.size() > 5) {
                    // The list is kept sorted descending by the sorter, so the last element is the
                    // weakest point.
                    AttentionPoint pointToRemove = attentionPoints.get(attentionPoints.size() - 1);
                    _repository.deleteAttentionPoint(pointToRemove);
                    attentionPoints.remove(pointToRemove);
                }
                // Note that we don't know if the new attention-point is between other attention-points in the attentionPoints-array
                AttentionPoint newAttentionPoint = new AttentionPoint(hightestAccelerationThisMinute.getTimestamp(),
                        hightestAccelerationThisMinute.getLatitude(), hightestAccelerationThisMinute.getLongitude(), hightestAccelerationThisMinute.getAltitude(), true,
                        // There is no reverse geolocation
                        null, null,
                        hightestAccelerationThisMinute.getAccelerationValueSum(), hightestAccelerationThisMinute.getAccelerationValueX(),
                        hightestAccelerationThisMinute.getAccelerationValueY(), hightestAccelerationThisMinute.getAccelerationValueZ(),
                        1L);
                newAttentionPoint.setOwnerKey(ride.getKey());

                // Save the new attentionPoint in the DB and add to the list of attentionPoints, then sort
                _repository.insertAttentionPoint(newAttentionPoint);
                attentionPoints.add(newAttentionPoint);
                // Re-sorting keeps the descending order that the removal above and the selection
                // of the first element in onStartCommand depend on.
                Collections.sort(attentionPoints, new AttentionPointOnMaxAccelererationSorter());

                // Keep the new attentionPoint as a point-in-time as well
                PointInTime pit = new PointInTime(true, hightestAccelerationThisMinute.getTimestamp(),
                        hightestAccelerationThisMinute.getLatitude(), hightestAccelerationThisMinute.getLongitude(), hightestAccelerationThisMinute.getAltitude(),
                        true, null, null,
                        hightestAccelerationThisMinute.getAccelerationValueSum(), hightestAccelerationThisMinute.getAccelerationValueX(),
                        hightestAccelerationThisMinute.getAccelerationValueY(), hightestAccelerationThisMinute.getAccelerationValueZ());
                pit.setOwnerKey(ride.getKey());
                _repository.savePointInTime(pit);
            }
            // Reset the extreme of this minute and add this latest point in time
            hightestAccelerationThisMinute.setAccelerationValueSum(0.0);
            hightestAccelerationThisMinute.setKey(-1L);
            // One position point is saved per consolidation, but only once a fix exists, because
            // lastKnownLocationMeasurementTime is still null before then.
            if (positionKnown) {
                PointInTime pit = new PointInTime(true, new Date(lastKnownLocationMeasurementTime), lastKnownLatitude,
                        lastKnownLongitude, lastKnownAltitudeInMeters, true, null, null,
                        null, null, null, null);
                pit.setOwnerKey(ride.getKey());
                _repository.savePointInTime(pit);
            }
            // Refresh screen
            BaseActivity.refreshUsingBroadcast(this, null);
        }
    }

    /**
     * Consolidates first so the last partial minute of counts and extremes is flushed before the
     * ride is closed.
     */
    private void finalizeRide() {
        Log.i(LOG_TAG, "finalizeRide");
        consolidateRide();

        if (ride != null) {

            Date now = new Date();
            ride.setEndDate(now);
            long durationInMsecs = ride.getEndDate().getTime() - ride.getStartDate().getTime();
            // The integer division happens before the cast, so whole minutes are kept. For
            // example, 150000 ms gives 2.0.
            ride.setDurationInMinutes((double) (durationInMsecs / (60 * 1000)));
            Log.i(LOG_TAG, "durationInMinutes:" + ride.getDurationInMinutes());

            ride.setDistanceInMeters(distanceSumInMeters / 1000.0);
            Log.i(LOG_TAG, "distanceInKm:" + ride.getDistanceInMeters());

            // Divides the ride's stored distance by elapsed hours. For example, 3.0 over 1800000
            // ms is 3.0/0.5 = 6.0. A zero duration gives infinity, which is stored as 0.0.
            double avgSpeed = (ride.getDistanceInMeters()) / (durationInMsecs / (60.0 * 60 * 1000));
            Log.i(LOG_TAG, "Avg.speed:" + ride.getAvgSpeedInKmHour());
            if (Double.isInfinite(avgSpeed))
                ride.setAvgSpeedInKmHour(0.0);
            else
                ride.setAvgSpeedInKmHour(avgSpeed);

            // Marked inactive and unsynced before submission so the sync service treats it as a
            // finished ride to send.
            ride.setIsActive(false);
            ride.setSyncStatus(SyncStatus.unSynced);
            _repository.updateRide(ride);
            SynchronizeRidesWithServerService.startFromIntentToSubmit(this, ride);
        }
    }

    /**
     * Fields missing from the fix are set to -1. The previous fix is compared only after the first
     * fix and once accuracy has been seen, and only then can the accelerometer be started. The fix
     * is always stored as the new reference.
     */
    @Override
    public void onLocationChanged(Location currentLocation) {

        long now = System.currentTimeMillis();
        float accuracyInMeters = -1f;
        if (currentLocation.hasAccuracy())
            accuracyInMeters = currentLocation.getAccuracy();
        float bearingInDegrees = -1f;
        if (currentLocation.hasBearing())
            bearingInDegrees = currentLocation.getBearing();
        float speedInMetersPerSec = -1f;
        if (currentLocation.hasSpeed())
            speedInMetersPerSec = currentLocation.getSpeed();

        if (accuracyInMeters <= 10)
            gpsIsAccurate = true;

        // Differences are taken as previous minus current, so a positive speed change means the
        // vehicle slowed down.
        if (positionKnown && gpsIsAccurate) {
            // Check if the bearing or speed differs significantly with respect to the last measurement
            float bearingChangeSinceLastMeasurement = lastKnownBearingInDegrees - bearingInDegrees;
            // Wraps the bearing difference into -180..180. For example, 350 then 10 gives 340,
            // which becomes -20.
            if (bearingChangeSinceLastMeasurement > 180)
                bearingChangeSinceLastMeasurement -= 360;
            else if (bearingChangeSinceLastMeasurement < -180)
                bearingChangeSinceLastMeasurement += 360;
            float speedChangeSinceLastMearurement = lastKnownSpeedMeterPerSec - speedInMetersPerSec;

            if (currentLocation != null) {
                if (((currentLocation.getLatitude() != 0) && (currentLocation.getLongitude() != 0))){
                    // Distance is added only for fixes with nonzero coordinates and a reported
                    // accuracy of 10 m or better.
                    if (currentLocation.hasAccuracy() && currentLocation.getAccuracy() <= 10) {

                    float distanceCoveredSinceLastMeasurementInMeters = currentLocation.distanceTo(lastKnownLocation);
                    distanceSumInMeters += distanceCoveredSinceLastMeasurementInMeters;
                    Log.i(MeasureAccelerationService_outdated.class.getSimpleName(), "Distance sum in meters : " + distanceSumInMeters);
                    }
                }
            }
            // The thresholds are more than 3 m/s of speed change or more than 10 degrees of
            // bearing change between consecutive fixes.
            if (Math.abs(speedChangeSinceLastMearurement) > 3) {
                Log.w(LOG_TAG, "Significant speed change:" + speedChangeSinceLastMearurement);
                RideServiceStatusTopic.publishSpeedChange(this, speedChangeSinceLastMearurement);
            }
            if (Math.abs(bearingChangeSinceLastMeasurement) > 10) {
                Log.w(LOG_TAG, "Significant bearing change:" + bearingChangeSinceLastMeasurement);
                RideServiceStatusTopic.publishCorner(this, bearingChangeSinceLastMeasurement);
            }

            // Only acts in waitforMinimumSpeed. The status changes to startingAccelerometer
            // immediately, so later fixes do not register the sensor again.
            if (serviceStatus == ServiceStatus.waitforMinimumSpeed &&
                    speedInMetersPerSec > MINIMAL_SPEED_TO_START_ACCELEROMETER) {

                reportServiceStatus(ServiceStatus.startingAccelerometer);
                startAccelererationMeasurement();
            }
        } else
            reportServiceStatus(ServiceStatus.waitforMinimumSpeed);

        positionKnown = true;
        lastKnownLocation = currentLocation;
        lastKnownLocationMeasurementTime = now;
        lastKnownLatitude = currentLocation.getLatitude();
        lastKnownLongitude = currentLocation.getLongitude();
        lastKnownAltitudeInMeters = currentLocation.getAltitude();
        // These use the raw getters rather than the -1 defaults above, so the next comparison
        // starts from the values the Location object reports.
        lastKnownBearingInDegrees = currentLocation.getBearing();
        lastKnownSpeedMeterPerSec = currentLocation.getSpeed();

        // Publishing waits until calibration is done and the sensor path has set a positive
        // duration.
        if (ride != null && ride.getStartDate() != null && serviceStatus == ServiceStatus.active &&
                durationSofarMsec != null && durationSofarMsec > 0) {

            RideServiceStatusTopic.publish(this, lastKnownSpeedMeterPerSec,
                    durationSofarMsec, distanceSumInMeters.floatValue(), smoothedAccelerationSumXY);

        }
    }

    @Override
    public void onProviderDisabled(String provider) {
        Log.i(LOG_TAG, "onLocationChanged: provider:" + provider);
    }

    @Override
    public void onProviderEnabled(String provider) {
        Log.i(LOG_TAG, "onProviderEnabled: provider:" + provider);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        Log.i(LOG_TAG, "onStatusChanged: provider:" + provider + " status:" + status);
    }

    /**
     * Picks the best enabled provider for the criteria and asks for updates at most once per
     * second, with no minimum distance. The result is false when the GPS provider itself is
     * disabled, even if updates were requested from another provider.
     */
    private boolean startListeningForLocationUpdates() {
        Log.i(LOG_TAG, "Start listening for location updates");
        boolean status = true;
        try {
            _locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            criteria.setAltitudeRequired(false);
            criteria.setBearingRequired(true);
            criteria.setCostAllowed(false);
            criteria.setPowerRequirement(Criteria.POWER_LOW);

            String provider = _locationManager.getBestProvider(criteria, true);
            _locationManager.requestLocationUpdates(provider, 1000, 0, this);

            boolean isGpsOn = _locationManager.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);
            if (!isGpsOn)
                status = false;

        } catch (IllegalArgumentException e) {

            // Built on the static context from startFromIntent. The positive button opens the
            // location settings in a new task and stops the service.
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
            alertDialogBuilder
                    .setMessage("GPS is waarschijnlijk uitgeschakeld op dit apparaat")
                    .setCancelable(false)
                    .setPositiveButton("Schakel in", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            Intent callGPSSettingIntent = new Intent(
                                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            callGPSSettingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(callGPSSettingIntent);
                            stopFromIntent(mContext);
                        }
                    });


            AlertDialog alert = alertDialogBuilder.create();
            alert.show();

            e.printStackTrace();
        }
        return status;
    }

    private void stopListeningForLocationUpdates() {
        if (_locationManager != null)
            _locationManager.removeUpdates(this);
    }

    /**
     * Registered at SENSOR_DELAY_GAME. Without an accelerometer, the flag is set before stopSelf
     * so onDestroy reports acceleroError.
     */
    private void startAccelererationMeasurement() {
        Log.d(LOG_TAG, "startAccelererationMeasurement");
        if (_sensorManager == null)
            _sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = _sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer == null) {
            Log.e(LOG_TAG, "No accelerometer present");
            Toast.makeText(this, "No accelerometer present", Toast.LENGTH_LONG).show();
            accelerometerHasProblem = true;
            stopSelf();
        } else
            _sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
    }

    /**
     * Also closes the capture file, so the sensor and the file are released together.
     */
    private void stopAccelerationMeasurement() {
        Log.i(LOG_TAG, "stopAccelerationMeasurement");
        if (_sensorManager != null)
            _sensorManager.unregisterListener(this);
        closeLogfile();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Not used
    }

    /**
     * Maps a value onto numCategories equal bins between 0 and top, clamping both ends. For
     * example, 2.0 with 20 bins and top 7 gives (int)(2.0/7*20) = (int)5.71 = 5, values of 7 or
     * more give 19, and negative values give 0.
     */
    private int determineIndexWithinBoundaries(double measuredValue, int numCategories, double top) {
        int index;
        if (measuredValue >= top)
            index = numCategories - 1;
        else if (measuredValue < 0)
            index = 0;
        else {
            index = (int) (measuredValue / top * numCategories);
        }
        return index;
    }

    /**
     * Horizontal magnitude of the first two rotated components.
     */
    private float norm(float x, float y) {
        return FloatMath.sqrt(x * x + y * y);
    }

    /**
     * Orders by acceleration sum, highest first. Sums are scaled by 100 and truncated to int, so
     * sums less than 0.01 apart compare as equal; for example, 5.004 and 5.0 give (int)0.4 = 0.
     */
    private class AttentionPointOnMaxAccelererationSorter implements Comparator<AttentionPoint> {
        public int compare(AttentionPoint obj1, AttentionPoint obj2) {
            // We need high values up front and not the usual other way around
            return (int) (100.0 * obj2.getAccelerationValueSum() - 100.0 * obj1.getAccelerationValueSum());
        }
    }

    /**
     * Keeps only readings above 3.5 that beat the current extreme and only after a fix exists. It
     * stores the raw event values and the last fix's coordinates, and leaves altitude as it was.
     */
    private void keepExtremeAttentionPoint(long nowMsecs, Float myXYAccelerationSum, SensorEvent event) {

        // Keep track of the most extreme force-values reported this minute
        if (positionKnown && myXYAccelerationSum > 3.5f &&
                myXYAccelerationSum > hightestAccelerationThisMinute.getAccelerationValueSum().floatValue()) {
            hightestAccelerationThisMinute.setAccelerationValueSum((double) myXYAccelerationSum);
            hightestAccelerationThisMinute.setAccelerationValueX((double) event.values[0]);
            hightestAccelerationThisMinute.setAccelerationValueY((double) event.values[1]);
            hightestAccelerationThisMinute.setAccelerationValueZ((double) event.values[2]);
            hightestAccelerationThisMinute.setLatitude(lastKnownLatitude);
            hightestAccelerationThisMinute.setLongitude(lastKnownLongitude);
            hightestAccelerationThisMinute.setNumberOfOccurrences(1L);
            hightestAccelerationThisMinute.setTimestamp(new Date(nowMsecs));
            hightestAccelerationThisMinute.setKey(-1L);
            if (ride != null)
                hightestAccelerationThisMinute.setOwnerKey(ride.getKey());
        }

    }

    /**
     * Samples flagged unreliable are ignored entirely apart from the one-time toast. Each accepted
     * sample is then either summed for calibration or smoothed, and once calibrated it is rotated
     * and passed through the recording, screen and consolidation timers.
     */
    private void processSensorChangedSimple(SensorEvent event) {
        if (event.accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE) {
            if (!unreliableAccuracyReported) {
                unreliableAccuracyReported = true;
                Toast.makeText(this, "Whoosz kan helaas niet gekalibreerd worden op jouw toestel. Onze excuses voor het ongemak.", Toast.LENGTH_LONG).show();
            }

        } else {
            long nowMsecs = System.currentTimeMillis();
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                // The first sample seeds both the smoothing and the training sums, so the sums
                // hold exactly TRAINING_SAMPLE_COUNT samples when sampleCount reaches that value.
                if (sampleCount == 0) {
                    reportServiceStatus(ServiceStatus.waitforAccelerometerCalibration);
                    // Initialize values
                    smoothedAccelerationX = event.values[0];
                    smoothedAccelerationY = event.values[1];
                    smoothedAccelerationZ = event.values[2];
                    trainingAccelerationSumX += event.values[0];
                    trainingAccelerationSumY += event.values[1];
                    trainingAccelerationSumZ += event.values[2];
                } else if (mRotationMatrix == null) {
                    trainingAccelerationSumX += event.values[0];
                    trainingAccelerationSumY += event.values[1];
                    trainingAccelerationSumZ += event.values[2];
                } else {
                    // Calculate smoothed acceleration, this serves to base the classification upon
                    smoothedAccelerationX = (smoothedAccelerationX * (1 - alpha) + event.values[0] * alpha);
                    smoothedAccelerationY = (smoothedAccelerationY * (1 - alpha) + event.values[1] * alpha);
                    smoothedAccelerationZ = (smoothedAccelerationZ * (1 - alpha) + event.values[2] * alpha);
                }
                sampleCount++;

                // The averaged training vector is passed to Rotation.getRotationMatrix. Its own
                // rotated horizontal magnitude becomes the offset that is subtracted from every
                // later reading.
                if (mRotationMatrix == null && sampleCount == TRAINING_SAMPLE_COUNT) {
                    float[] smoothedAcceleration = new float[]{trainingAccelerationSumX / TRAINING_SAMPLE_COUNT, trainingAccelerationSumY / TRAINING_SAMPLE_COUNT,
                            trainingAccelerationSumZ / TRAINING_SAMPLE_COUNT};
                    mRotationMatrix = Rotation.getRotationMatrix(smoothedAcceleration);
                    float[] initialTransformedAccelerations = Rotation.multiplyVM(smoothedAcceleration, mRotationMatrix);
                    deviceInRestOffset = norm(initialTransformedAccelerations[0], initialTransformedAccelerations[1]);
                    Log.w(LOG_TAG, "Training completed with offset:" + deviceInRestOffset);
                    reportServiceStatus(ServiceStatus.active);
                }
            }

            // Also runs on the sample that completes training, using the smoothed values still
            // seeded by the first sample.
            if (mRotationMatrix != null) {
                float[] currentSmoothedAccelerations = new float[]{(float) smoothedAccelerationX, (float) smoothedAccelerationY, (float) smoothedAccelerationZ};
                float[] transformedAccelerations = Rotation.multiplyVM(currentSmoothedAccelerations, mRotationMatrix);
                smoothedAccelerationSumXY = norm(transformedAccelerations[0], transformedAccelerations[1]) - deviceInRestOffset;       // Compensate for "in-rest" offset

                if (nowMsecs - lastAccelerationRecordedTimestamp > RECORD_ACCELERATION_INTERVAL_IN_MSECS) {
                    classifyAndKeepAccelereration(smoothedAccelerationSumXY);
                    keepExtremeAttentionPoint(nowMsecs, smoothedAccelerationSumXY, event);
                    lastAccelerationRecordedTimestamp = nowMsecs;
                }

                if (nowMsecs - lastScreenUpdateTimestamp > SCREEN_UPDATE_INTERVAL_IN_MSECS) {
                    // Measured from rideStartTime, which is set only when prepareNewRide runs.
                    durationSofarMsec = nowMsecs - rideStartTime;
                    RideServiceStatusTopic.publish(this, durationSofarMsec, smoothedAccelerationSumXY);
                    lastScreenUpdateTimestamp = nowMsecs;
                }

                // Status is re-reported as active after each consolidation so listeners hear from
                // the service about once a minute.
                if (nowMsecs - lastConsolidationTimestamp > CONSOLIDATION_INTERVAL_IN_MSECS) {
                    consolidateRide();
                    lastConsolidationTimestamp = nowMsecs;
                    reportServiceStatus(ServiceStatus.active);
                }
            }

        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        processSensorChangedSimple(event);
    }

    private int getClassIndexForValue(double smoothedAcceleration) {
        // Uses 20 bins up to 7, the same range as the classes created in prepareNewRide, so bin
        // index and class offset coincide.
        int arrayIndex = determineIndexWithinBoundaries(smoothedAcceleration, 20, 7);
        return arrayIndex;
    }

    /**
     * Counts are kept only in memory until consolidateRide adds them to the stored values.
     */
    private void classifyAndKeepAccelereration(double smoothedAcceleration) {

        if (accelerationClassValues == null)
            Log.w(LOG_TAG, "No accelerometerdata-classes found");
        else {
            // Determine class-index
            int arrayIndex = getClassIndexForValue(smoothedAcceleration);

            // Works because the list was loaded ordered on offset, so position equals offset.
            AccelerationClassValue accelClass = accelerationClassValues.get(arrayIndex);
            if (accelClass == null)
                Log.w(LOG_TAG, "No accelerometerdata-class " + arrayIndex + " found");
            else {
                Long oldValue = accelClass.getValue();
                if (oldValue == null)
                    oldValue = 0L;
                accelClass.setValue(oldValue + 1); // Keep count per class
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * The field is cleared after closing, so a second call does nothing.
     */
    private void closeLogfile() {
        if (_captureFile != null) {
            _captureFile.close();
            _captureFile = null;
        }
    }

    /**********************************WAKE UP SERVICE*************************************************/

    //Broadcast receiver must use dynamic registration in order to get the event from the system.
    class ScreenOffBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(LOG_TAG, "onReceive: " + intent);
            // The alarm is scheduled before stopSelf so keepRestartAlarm is already true when
            // onDestroy decides whether to cancel it.
            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                createServiceRestartTimer(RESTART_SERVICE_INTERVAL);
                stopSelf();
            }
        }
    }

    /**
     * Uses wall-clock time with RTC_WAKEUP, so the device wakes to fire the alarm.
     * FLAG_CANCEL_CURRENT replaces any earlier pending intent for the same receiver and request
     * code.
     */
    private void createServiceRestartTimer(long intervalInMsecs) {
        final long timeToRestart = new Date().getTime() + intervalInMsecs;
        Log.i(LOG_TAG, "Restart MeasureAccelerationService at:" + TimeUtil.format(timeToRestart));

        final Intent receiverToTrigger = new Intent(this, MeasureAccelerationServiceAlarmReceiver.class);
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, receiverToTrigger, PendingIntent.FLAG_CANCEL_CURRENT);
        AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        alarmMgr.set(AlarmManager.RTC_WAKEUP, timeToRestart, pendingIntent);
        keepRestartAlarm = true;
    }

    private void cancelServiceRestartTimer() {
        final AlarmManager alarmMgr = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // Rebuilds an intent for the same receiver with request code 0, matching the one used when
        // the alarm was set, so the cancel targets that alarm.
        final Intent receiverToTrigger = new Intent(this, MeasureAccelerationServiceAlarmReceiver.class);
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, receiverToTrigger, PendingIntent.FLAG_CANCEL_CURRENT);
        alarmMgr.cancel(pendingIntent);
    }
}
