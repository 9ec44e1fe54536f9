/*
 * Records a ride as an Android service. GPS fixes and accelerometer samples move a status through
 * startingGPS, waitforMinimumSpeed, waitforAccelerometerCalibration and active, and each change is
 * published through RideServiceStatusTopic. The static startFromIntent and stopFromIntent start
 * and stop the service and set the static curStatus, which outlives each instance. While the
 * service is active, the sensor callback starts and saves the ride, smooths the acceleration and
 * stores it. The location callback adds distance, waypoints and attention points. When the screen
 * turns off, the service sets an alarm for a minute later and stops, and cleanUp keeps the ride
 * marked active so the next start can resume it.
 */
package com.dorvara.greenDriverApp.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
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
import android.util.Log;
import android.widget.Toast;

import com.dorvara.greenDriverApp.broadcast.RideServiceStatusTopic;
import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.AccelerationClassValue;
import com.dorvara.greenDriverApp.domain.AccelerationData;
import com.dorvara.greenDriverApp.domain.AccelerationDataType;
import com.dorvara.greenDriverApp.domain.AttentionPoint;
import com.dorvara.greenDriverApp.domain.PointInTime;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.screen.BaseActivity;
import com.dorvara.greenDriverApp.util.AccelerometerCalibration;
import com.dorvara.greenDriverApp.util.CommonConstants;
import com.dorvara.greenDriverApp.util.TimeUtil;

import java.util.Date;

/**
 * Service to measure acc and gps
 */
public class MeasureAccelerationService_new extends Service implements SensorEventListener, LocationListener {

    private static String LOG_TAG = MeasureAccelerationService_new.class.getSimpleName();

    private LocationManager locationManager;
    private ScreenOffBroadcastReceiver screenOffBroadcastReceiver;
    private IntentFilter screenOffFilter;

    /**
     * Static, so the static start and stop methods and every service instance share one value. It
     * survives the service stopping and starting again as long as the process lives.
     */
    private static ServiceStatus curStatus = null;

    private SensorManager sensorManager;
    private Sensor accelerometer;
    private AccelerometerCalibration calibrationManager;

    /**
     * The ride being recorded. Its start date stays null until the first active sensor sample sets
     * it. The location callback only adds distance and waypoints to a ride whose key is not -1.
     */
    private Ride curRide = null;
    private Repository repository;
    private Location previousLocation;
    /**
     * Set when the screen-off alarm is scheduled and cleared by deleteAlarm. cleanUp reads it to
     * keep the ride active, and onDestroy reads it to publish willRestartAfterScreenOFF instead of
     * idle.
     */
    private boolean hasRestartAlarm = false;
    /**
     * onAccuracyChanged sets this to true on any accuracy above zero, and nothing here sets it
     * back to false. After that, unreliable samples are no longer counted and calibration does not
     * need a reliable sample.
     */
    private boolean accelerometerAccuracyIsOK = false;
    private int unreliableSampleCount = 0;
    /**
     * Wall-clock times of the last smoothing, database save, UI publish and waypoint save. They
     * start at 0, so the first active sample or fix passes every throttle check: now - 0 is always
     * larger than 125, 1000 or 60000 ms.
     */
    private long previousCalculateAccelerationTimeStamp = 0;
    private long previousSaveRideToDatabase = 0;
    private long previousScreenUpdateTimeStamp = 0;
    private long previousSaveWayPointTimeStamp = 0;
    /**
     * The latest smoothed XY acceleration, refreshed at most every 125 ms. It is published to the
     * UI and saved every minute. When it is above 3.5, a saved waypoint also gets an attention
     * point.
     */
    private float curSmoothedXY = 0;

    /**
     * Starts service
     */
    public static boolean startFromIntent(Context context, boolean firstStart) {

        boolean success = false;

        boolean serviceRunning = ServiceUtil.isServiceRunning(context, MeasureAccelerationService_new.class.getName());

        // Not a first start and not running: the service is brought back with status
        // willRestartAfterScreenOFF, and the first accurate fix moves it on from there. This
        // branch still returns false.
        if (!firstStart && !serviceRunning) {
            // The wake lock taken here is released by cleanUp when the service stops.
            ServiceWakeLock.acquireWakeLock(context);
            Intent intent = new Intent(context, MeasureAccelerationService_new.class);
            RideServiceStatusTopic.publishStatusChange(context, ServiceStatus.willRestartAfterScreenOFF);
            curStatus = ServiceStatus.willRestartAfterScreenOFF;
            context.startService(intent);
        } else if (!firstStart && serviceRunning) {
            Log.w(LOG_TAG, "Service is already running");

            if (curStatus != null) {
                RideServiceStatusTopic.publishStatusChange(context, curStatus);
            }

        } else if (firstStart) {
            ServiceWakeLock.acquireWakeLock(context);
            Intent intent = new Intent(context, MeasureAccelerationService_new.class);
            intent.putExtra("firstStart", firstStart);
            curStatus = ServiceStatus.idle;
            RideServiceStatusTopic.publishStatusChange(context, ServiceStatus.idle);
            Log.w(LOG_TAG, "Starting service, but will update status if GPS initiazing is succesfull");
            context.startService(intent);
            success = true;
        }

        return success;

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The repository and accelerometer are looked up once per instance. On a device without an
        // accelerometer, getDefaultSensor returns null, and onLocationChanged then reports it and
        // stops the ride.
        if (repository == null) {
            repository = Repository.getInstance();
        }

        if (accelerometer == null) {
            sensorManager = (SensorManager) this.getSystemService(SENSOR_SERVICE);
            accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        }

    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        super.onStartCommand(intent, flags, startId);

        prepareForScreenOffEvent();

        if (curStatus == null) {
            curStatus = ServiceStatus.idle;
        }

        // Only an idle start clears the throttles and creates a fresh ride. A restart after screen
        // off keeps the status willRestartAfterScreenOFF, so curRide stays null in the new
        // instance and the first active fix resumes the most recent active ride.
        if (curStatus == ServiceStatus.idle) {
            //reset parameters
            unreliableSampleCount = 0;
            previousCalculateAccelerationTimeStamp = 0;
            previousSaveRideToDatabase = 0;
            previousScreenUpdateTimeStamp = 0;
            previousSaveWayPointTimeStamp = 0;
            curSmoothedXY = 0;
            curRide = new Ride();
            //refresh UI because btn color changes
            BaseActivity.refreshUsingBroadcast(this, null);
        }

        // When GPS starts, an idle service moves to startingGPS. A restarted service keeps its
        // status until the first accurate fix.
        if (gpsInitialized()) {

            if (curStatus == ServiceStatus.idle) {
                //Notify UI and Log
                curStatus = ServiceStatus.startingGPS;
                RideServiceStatusTopic.publishStatusChange(this, ServiceStatus.startingGPS);

            }

        } else {

            Toast toast = Toast.makeText(this, "GPS is waarschijnlijk uitgeschakeld op dit apparaat", Toast.LENGTH_LONG);
            toast.show();

            // Clearing the flag and any pending alarm before stopping makes cleanUp mark the ride
            // inactive, so the alarm cannot bring the service back.
            hasRestartAlarm = false;
            deleteAlarm(this);
            stopFromIntent(this);
        }


        // START_STICKY asks the system to recreate the service after it is killed. The intent may
        // be null then, but it is not read here.
        return START_STICKY;

    }


    /**
     * Registers broadcast receiver to prepare for possible screen OFF
     */
    private void prepareForScreenOffEvent() {

        // The receiver and filter are built once and reused, so cleanUp unregisters the same
        // receiver object that was registered.
        if (screenOffBroadcastReceiver == null) {
            screenOffBroadcastReceiver = new ScreenOffBroadcastReceiver();
        }

        if (screenOffFilter == null) {
            screenOffFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        }

        registerReceiver(screenOffBroadcastReceiver, screenOffFilter);

    }


    /**
     * Broadcastreceiver to handle the SCREEN_OFF event
     */
    class ScreenOffBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            Log.d(LOG_TAG, "onReceive: " + intent);

            if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {

                // The restart is due 60000 ms after the screen-off broadcast, in wall-clock
                // milliseconds.
                long timeToRestart = new Date().getTime() + 60000;

                Log.i(LOG_TAG, "Restart MeasureAccelerationService at:" + TimeUtil.format(timeToRestart));


                Intent receiverToTrigger = new Intent(MeasureAccelerationService_new.this, MeasureAccelerationServiceAlarmReceiver.class);
                // Request code 0 with the alarm receiver class matches the PendingIntent that
                // deleteAlarm builds. FLAG_CANCEL_CURRENT replaces any earlier PendingIntent for
                // the same match.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(MeasureAccelerationService_new.this, 0, receiverToTrigger, PendingIntent.FLAG_CANCEL_CURRENT);
                AlarmManager alarmMgr = (AlarmManager) MeasureAccelerationService_new.this.getSystemService(Context.ALARM_SERVICE);
                // RTC_WAKEUP fires at that wall-clock time and wakes the device if it is asleep.
                alarmMgr.set(AlarmManager.RTC_WAKEUP, timeToRestart, pendingIntent);

                // The flag must be set before stopSelf, because onDestroy and cleanUp read it to
                // keep the ride active and to publish the restart status.
                hasRestartAlarm = true;
                stopSelf();

            }
        }
    }


    /**
     * Cleanup
     *
     * @see Service#onDestroy()
     */
    @Override
    public void onDestroy() {

        // cleanUp publishes idle, so the restart status has to be published after it. Listeners
        // then end on willRestartAfterScreenOFF whenever an alarm is pending.
        cleanUp(this);

        if (hasRestartAlarm) {

            RideServiceStatusTopic.publishStatusChange(this, ServiceStatus.willRestartAfterScreenOFF);
            curStatus = ServiceStatus.willRestartAfterScreenOFF;
        }

        super.onDestroy();
    }

    /**
     * @see Service#onBind(Intent)
     */
    @Override
    public IBinder onBind(Intent intent) {
        // Only started through startService; binding is not supported.
        return null;
    }


    /**
     * Requests location updates and checks if the chosen provider is enabled
     */
    private boolean gpsInitialized() {

        boolean success = false;

        try {

            locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);

            criteria.setAltitudeRequired(false);
            criteria.setBearingRequired(true);
            criteria.setCostAllowed(false);
            criteria.setPowerRequirement(Criteria.POWER_LOW);
            // With enabledOnly set to true, only enabled providers are considered. The criteria
            // ask for fine accuracy with bearing, at low power and with no cost.
            String provider = locationManager.getBestProvider(criteria, true);

            // Fixes are requested every 1000 ms with no minimum distance and arrive in this
            // service's onLocationChanged.
            locationManager.requestLocationUpdates(provider, 1000L, 0.0F, this);

            // The result is whether the chosen provider is enabled. An IllegalArgumentException
            // from these calls leaves it false, and onStartCommand then treats GPS as off.
            success = locationManager.isProviderEnabled(provider);

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        return success;

    }


    /**
     * Inserts a ride and the corresponding acceleration class values
     */
    private void initiateAndSaveCurRideToDatabase(Ride theRide) {
        // repository.getDriver() must return a driver. The ride is saved first so that its key can
        // own the acceleration data.
        theRide.setOwnerKey(repository.getDriver().getKey());
        repository.saveRide(theRide);

        // create an accelerationData-object
        double stepSize = 0.35;
        AccelerationData accelerationData = new AccelerationData(AccelerationDataType.oneD, 0.0, stepSize, null);

        accelerationData.setOwnerKey(theRide.getKey());
        this.repository.saveAccelerationData(accelerationData);

        // Twenty classes are created, class i spanning i*0.35 to (i+1)*0.35. Class 0 covers 0 to
        // 0.35, class 1 covers 0.35 to 0.70, and class 19 covers about 6.65 to 7.0.
        for (long index = 0; index < 20; index++) {
            AccelerationClassValue accelerationClassValues = new AccelerationClassValue(index, index * stepSize, (index + 1) * stepSize, 0L);
            accelerationClassValues.setOwnerKey(accelerationData.getKey());
            this.repository.insertAccelerationClassValue(accelerationClassValues);
            android.util.Log.i(LOG_TAG, "Create class " + accelerationClassValues.getOffset() + " from " + accelerationClassValues.getMinimum() + " to " + accelerationClassValues.getMaximum());
        }

    }



    /**
     * @see LocationListener#onLocationChanged(Location)
     */

    public void onLocationChanged(Location location) {

        // A fix with zero latitude or longitude, or with accuracy not below the threshold, is
        // ignored entirely. It neither moves the status on nor adds distance.
        if (location != null && location.getLatitude() != 0
                && location.getLongitude() != 0
                && location.getAccuracy() < CommonConstants.gps_accuracy_threshold) {

            if (curStatus == ServiceStatus.startingGPS || curStatus == ServiceStatus.willRestartAfterScreenOFF) {

                //Notify UI and Log
                curStatus = ServiceStatus.waitforMinimumSpeed;
                RideServiceStatusTopic.publishStatusChange(this, ServiceStatus.waitforMinimumSpeed);

            }

            // A fix with no speed, or below the minimum speed, does nothing more. It does not
            // update previousLocation, so the next fast fix measures its distance from the last
            // fast one.
            if (location.hasSpeed() && location.getSpeed() >= CommonConstants.minimumspeed_threshold) {

                if (curStatus == ServiceStatus.waitforMinimumSpeed || curStatus == ServiceStatus.startingGPS || curStatus == ServiceStatus.willRestartAfterScreenOFF) {
                    //Notify UI and Log
                    curStatus = ServiceStatus.waitforAccelerometerCalibration;
                    RideServiceStatusTopic.publishStatusChange(this, ServiceStatus.waitforAccelerometerCalibration);

                }

                // Until the sensor callback reaches active, each fast fix registers the
                // accelerometer at game rate. Calibration in onSensorChanged then switches the
                // status to active.
                if (curStatus != ServiceStatus.active) {

                    //register listener
                    if (accelerometer == null) {
                        Toast.makeText(this, "Accelerometer is waarschijnlijk uitgeschakeld op dit apparaat", Toast.LENGTH_LONG).show();
                        hasRestartAlarm = false;
                        deleteAlarm(this);
                        stopFromIntent(this);
                    } else {
                        sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME);
                    }


                } else if (curStatus == ServiceStatus.active && curRide != null && curRide.getKey() != -1) {

                    // update the distance
                    if (previousLocation != null) {
                        // The distance is the straight line from the previous fast, accurate fix
                        // and is added to the ride's running total.
                        double distanceDifferenceInMeters = location.distanceTo(previousLocation);

                        // A null distance means this is the ride's first measured segment.
                        if (curRide.getDistanceInMeters() != null) {
                            curRide.setDistanceInMeters(curRide.getDistanceInMeters() + distanceDifferenceInMeters);
                        } else {
                            curRide.setDistanceInMeters(distanceDifferenceInMeters);
                        }

                    }

                    previousLocation = location;

                    // save waypoint
                    long now = System.currentTimeMillis();

                    // At most one waypoint per second. With fixes about every 1000 ms, a fix that
                    // arrives 990 ms after the last save is skipped, and the next fix is saved.
                    if (now - previousSaveWayPointTimeStamp > 1000) {

                        PointInTime pointInTime = new PointInTime();
                        pointInTime.setOwnerKey(curRide.getKey());
                        pointInTime.setTimestamp(new Date(System.currentTimeMillis()));
                        pointInTime.setLatitude(location.getLatitude());
                        pointInTime.setLongitude(location.getLongitude());
                        pointInTime.setIsFixed(true);

                        repository.savePointInTime(pointInTime);

                        //save attentionpoint
                        if (curSmoothedXY > 3.5F) {

                            // The attention point stores the smoothed value at this waypoint's
                            // position as a single occurrence.
                            AttentionPoint pAttentionPoint = new AttentionPoint();
                            pAttentionPoint.setAccelerationValueSum((double) curSmoothedXY);
                            pAttentionPoint.setLatitude(location.getLatitude());
                            pAttentionPoint.setLongitude(location.getLongitude());
                            pAttentionPoint.setNumberOfOccurrences(1L);
                            pAttentionPoint.setTimestamp(new Date(System.currentTimeMillis()));
                            pAttentionPoint.setOwnerKey(curRide.getKey());

                            repository.saveAttentionPoint(pAttentionPoint);

                        }


                        previousSaveWayPointTimeStamp = now;
                    }

                } else {
                    // Reached while active with no ride or a ride key of -1. A service restarted
                    // after the screen went off holds no ride yet and goes on with the ride that
                    // was left active. Otherwise the new Ride has no start date, so
                    // onSensorChanged then starts and saves it.
                    Ride activeRide = curRide == null ? repository.getMostRecentActiveRide() : null;
                    curRide = activeRide != null ? activeRide : new Ride();
                }

            }
        }

    }

    /**
     * @see LocationListener#onProviderDisabled(String)
     */

    public void onProviderDisabled(String provider) {
    }


    /**
     * @see LocationListener#onProviderEnabled(String)
     */

    public void onProviderEnabled(String provider) {
    }

    /**
     * @see LocationListener#onStatusChanged(String, int, Bundle)
     */

    public void onStatusChanged(String provider, int status, Bundle extras) {
    }


    /**
     * Called from onAccuracyChanged method of implemented SensorEventListener
     */
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Accuracy 0 is SENSOR_STATUS_UNRELIABLE. Any higher level sets the flag, and it stays
        // set.
        if (accuracy > 0) {
            accelerometerAccuracyIsOK = true;
        }

    }


    public void onSensorChanged(SensorEvent event) {

        // Created on the first sample and reused for every later sample in this instance.
        if (calibrationManager == null) {
            calibrationManager = new AccelerometerCalibration();
        }

        // A calibrated accelerometer, together with either the accuracy flag or a reliable sample,
        // moves a waiting service to active. The restart alarm is cancelled at that point.
        if ((accelerometerAccuracyIsOK || event.accuracy != SensorManager.SENSOR_STATUS_UNRELIABLE) && calibrationManager.acceleroMeterCalibrated(this, event)) {

            // Only the two waiting states switch here. startingGPS and willRestartAfterScreenOFF
            // are moved on by fixes.
            if (curStatus == ServiceStatus.waitforMinimumSpeed || curStatus == ServiceStatus.waitforAccelerometerCalibration) {

                RideServiceStatusTopic.publishStatusChange(this, ServiceStatus.active);
                curStatus = ServiceStatus.active;
                deleteAlarm(this);
            }

        }

        // count unreliable samples while not calibrated; give up after too many
        if (!calibrationManager.acceleroMeterCalibrated(this, event) && !accelerometerAccuracyIsOK && event.accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE && curStatus != ServiceStatus.active) {
            // Samples are counted only while uncalibrated, with no reliable accuracy seen yet,
            // with this sample unreliable, and while not active. Reliable samples in between do
            // not reset the count, and the 1001st counted sample stops the ride.
            unreliableSampleCount++;

            if (unreliableSampleCount > 1000) {

                Toast.makeText(this, "Whoosz kan helaas niet gekalibreerd worden op jouw toestel. Onze excuses voor het ongemak. De rit wordt nu gestopt.", Toast.LENGTH_LONG).show();

                unreliableSampleCount = 0;

                //stop everything
                hasRestartAlarm = false;
                deleteAlarm(this);
                stopFromIntent(this);

            }

        } else {

            ServiceStatus curSerivceStatus = ServiceStatus.active;

            // Everything below needs active status and a ride. After a screen-off restart, curRide
            // is null until a fix resumes the active ride.
            if (curRide != null && (curStatus == ServiceStatus.active) && calibrationManager != null) {

                long now = System.currentTimeMillis();

                //Create and initiate curRide object when in-active
                if (curRide.getStartDate() == null) {
                    // The first active sample starts the ride and saves it together with its
                    // acceleration classes. A resumed ride already has a start date, so it is not
                    // saved again here.
                    curRide.setStartDate(new Date(now));
                    initiateAndSaveCurRideToDatabase(curRide);
                }

                //calculate every 125 msec
                if (now - previousCalculateAccelerationTimeStamp > 125) {

                    //calculate a new curSmoothedXY
                    curSmoothedXY = calibrationManager.getSmoothedAccelerationSumXY(event);
                    previousCalculateAccelerationTimeStamp = now;

                }


                // show update in view every second
                if (now - previousScreenUpdateTimeStamp > 1000 && curRide != null && curRide.getStartDate() != null) {


                    // Measured from the ride's start date, so for a resumed ride the duration
                    // includes the time the service was stopped.
                    long durationSofarMsec = now - curRide.getStartDate().getTime();

                    // A ride with no distance yet is published with 0.
                    if (curRide.getDistanceInMeters() != null) {

                        RideServiceStatusTopic.publish(this, durationSofarMsec, curRide.getDistanceInMeters(), curSmoothedXY);
                    } else {
                        RideServiceStatusTopic.publish(this, durationSofarMsec, 0, curSmoothedXY);
                    }

                    previousScreenUpdateTimeStamp = now;
                }

                // save data to database every minute
                if (now - previousSaveRideToDatabase > 60000 && curRide != null && curRide.getStartDate() != null && calibrationManager != null) {

                    // Every minute, the ride and the current smoothed value are passed to
                    // calibrationManager to be stored.
                    calibrationManager.saveAccelerationData(curRide, curSmoothedXY);
                    previousSaveRideToDatabase = now;
                }
            }
        }


    }


    /**
     * Stops service from an intent
     */
    public static void stopFromIntent(Context context) {

        // If no instance is running, only the shared status is reset to idle and published.
        if (!ServiceUtil.isServiceRunning(context, MeasureAccelerationService_new.class.getName())) {
            Log.w(LOG_TAG, "Service already stopped");
            curStatus = ServiceStatus.idle;
            RideServiceStatusTopic.publishStatusChange(context, ServiceStatus.idle);
        } else {

            //Notify UI and Log
            if (curStatus == ServiceStatus.active) {
                Toast.makeText(context, "Rit wordt geanalyseerd en daarna toegevoegd aan de lijst", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(context, "Rit is geannuleerd", Toast.LENGTH_LONG).show();
            }

            curStatus = ServiceStatus.stopping;
            RideServiceStatusTopic.publishStatusChange(context, ServiceStatus.stopping);

            Intent stopIntent = new Intent(context, MeasureAccelerationService_new.class);
            // stopService leads to onDestroy, where cleanUp saves or deletes the ride and sets the
            // status back to idle.
            context.stopService(stopIntent);
        }
    }


    /*
     * Cancels the restart alarm
     */
    public void deleteAlarm(Context context) {

        Intent intent = new Intent(context, MeasureAccelerationServiceAlarmReceiver.class);
        // Request code 0 with the alarm receiver class matches the PendingIntent built on screen
        // off, so cancelling this one cancels that alarm.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        if (pendingIntent != null) {
            AlarmManager alarmMgr = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
            alarmMgr.cancel(pendingIntent);
            // Cancelled too, so the record screen's FLAG_NO_CREATE check no longer finds it.
            pendingIntent.cancel();
            // Clearing the flag also makes cleanUp mark the ride inactive.
            hasRestartAlarm = false;
        }
    }


    public void cleanUp(Context context) {

        // Reset listeners
        if (locationManager != null) {
            // Each listener and the receiver is null-checked, so an instance that never set one up
            // still stops without trying to remove it.
            locationManager.removeUpdates(this);
        }

        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }

        if (screenOffBroadcastReceiver != null) {
            unregisterReceiver(screenOffBroadcastReceiver);
        }

        ServiceWakeLock.releaseWakeLock();

        Log.w(LOG_TAG, "Service has stopped");

        // make ride persistent, or amend when too short
        if (curRide != null && curRide.getKey() != -1 && curRide.getStartDate() != null) {
            curRide.setEndDate(new Date(System.currentTimeMillis()));

            // A pending restart alarm keeps the ride active, so the restarted service can pick it
            // up through getMostRecentActiveRide.
            if (!hasRestartAlarm) {
                curRide.setIsActive(false);
            } else if (hasRestartAlarm) {
                curRide.setIsActive(true);
            }

            long durationInMsecs = curRide.getEndDate().getTime() - curRide.getStartDate().getTime();
            // Integer division truncates to whole minutes: 119000 ms gives 1.0, and 59000 ms gives
            // 0.0, which makes the ride count as too short.
            curRide.setDurationInMinutes((double) (durationInMsecs / (1000 * 60)));

            // Both distance and duration must be positive, so a ride of several minutes that never
            // moved is also deleted. A ride kept active for a restart is still saved and submitted
            // here.
            if ((curRide.getDistanceInMeters() != null && curRide.getDistanceInMeters() > 0) &&
                    (curRide.getDurationInMinutes() != null && curRide.getDurationInMinutes() > 0)) {

                repository.saveRide(curRide);
                SynchronizeRidesWithServerService.startFromIntentToSubmit(this, curRide);

            } else {
                // Acceleration data, waypoints and attention points owned by the ride are removed
                // with it.
                repository.deleteRide(curRide);

                Toast.makeText(context, "De rit is te kort en wordt verwijderd", Toast.LENGTH_LONG).show();

                repository.deleteAccelerationDataWithOwnerKey(curRide.getKey());
                repository.deletePointInTimeWithOwnerKey(curRide.getKey());
                for (AttentionPoint attentionPoint : repository.getAttentionPointsOnParentKey(curRide.getKey())) {
                    repository.deleteAttentionPoint(attentionPoint);
                }
            }
        }

        // The status always ends as idle here. onDestroy then replaces it with
        // willRestartAfterScreenOFF when an alarm is pending.
        curStatus = ServiceStatus.idle;
        RideServiceStatusTopic.publishStatusChange(context, ServiceStatus.idle);

        //refresh UI because btn color changes
        BaseActivity.refreshUsingBroadcast(context, null);

    }


}
