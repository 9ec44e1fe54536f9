/*
 * Records rides end to end: the test acts as the device, feeding GPS fixes and accelerometer
 * samples through Robolectric shadows while advancing the main looper's clock, and presses Start
 * and Stop on the record screen. Each helper ends with host.settle(), so the screen and the
 * repository are checked only once the posted work has run. Rides stored beforehand by ride() set
 * up badge counts and the retry of unscored rides on launch. JUnit builds a new instance for each
 * test, so the latitude counter and the accelerometer shadow start fresh every time.
 */
package com.dorvara.greenDriverApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.dorvara.greenDriverApp.broadcast.RideServiceStatusTopic;
import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.AccelerationClassValue;
import com.dorvara.greenDriverApp.domain.AttentionPoint;
import com.dorvara.greenDriverApp.domain.PointInTime;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.screen.AttentionPointSelectScreenActivity;
import com.dorvara.greenDriverApp.service.MeasureAccelerationServiceAlarmReceiver;
import com.dorvara.greenDriverApp.service.MeasureAccelerationService_new;
import com.dorvara.greenDriverApp.service.ServiceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.Date;
import java.util.List;

/**
 * Record a ride from the main menu with GPS fixes and accelerometer samples played by
 * the test as the device, the restart after the screen goes off, the server's score at the end of
 * a recording and the retry of unscored rides when the main screen starts.
 */
// The service reads the device clock with System.currentTimeMillis(); instrumenting its package lets
// that call read Robolectric's clock, which idleFor advances. Places is the device's geocoder.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.dorvara.greenDriverApp.service", shadows = Host.Places.class)
public class RideRecordingTest
{
	private final Context app = RuntimeEnvironment.getApplication();
	private final Host host = new Host(true);
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	private final LocationManager gps = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
	private final Repository repository = Repository.getInstance();
	/**
	 * Start latitude; each fix() first adds 0.001 degrees, about 111 m north, so successive fixes
	 * are always apart and the ride has a distance.
	 */
	private double lat = 52.1;

	@Test
	public void recordedRideIsKeptScoredByServerAndBadgesChecked()
	{
		openRecordScreen("ride1@example.nl");
		// Each seeded ride starts an hour after the one before, and each has a score of 70 and two
		// waypoints.
		for (int i = 0; i < 4; i++) // rides of earlier days: the recorded one is the fifth
			ride(true, 70.0);
		host.click(R.id.RecordRideScreen_Start);
		assertEquals(app.getString(R.string.recordRideScreen_status_startingGPS), text(R.id.RecordRideScreen_remark));
		fix(15);
		assertEquals(app.getString(R.string.recordRideScreen_status_waitforAccelerometerCalibration), text(R.id.RecordRideScreen_remark));
		// 1000 samples at 130 ms apart move the clock about 130 s while the phone lies still.
		accel(0, 1000); // calibration at rest
		for (int i = 0; i < 7; i++)
		{
			// x = 8 on the fourth pass is the one hard brake; 0.5 elsewhere stays below it, which
			// is why exactly one attention point is expected below.
			accel(i == 3 ? 8 : 0.5f, 20); // one hard brake
			fix(15);
			// Each pass spends about 20 × 130 ms + 10 s ≈ 12.6 s, so seven passes give about 88 s,
			// shown as 00:01:xx.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		}
		accel(0.5f, 5);
		assertEquals("", text(R.id.RecordRideScreen_remark));
		assertTrue(text(R.id.RecordRideScreen_durationInMinutes), text(R.id.RecordRideScreen_durationInMinutes).startsWith("00:01:"));
		// The first fix and seven more make seven steps of about 111 m, about 0.78 km: under 1 km,
		// so the text starts with 0, and above the 500 m checked later; the separator depends on
		// the locale.
		assertTrue(text(R.id.RecordRideScreen_distanceInKm), text(R.id.RecordRideScreen_distanceInKm).matches("0[.,]\\d+ km"));
		RideServiceStatusTopic.publishCorner(app, 15f); // a corner is no measurement: the screen keeps its values
		host.settle();
		assertTrue(text(R.id.RecordRideScreen_durationInMinutes).startsWith("00:01:"));

		host.click(R.id.RecordRideScreen_Stop);

		assertFalse(ServiceUtil.isServiceRunning(app, MeasureAccelerationService_new.class.getName()));
		assertEquals(app.getString(R.string.recordRideScreen_status_idle), text(R.id.RecordRideScreen_remark));
		List<Ride> rides = repository.getAllRides();
		// Four seeded rides plus the recorded one.
		assertEquals(5, rides.size());
		Ride ride = rides.get(0);
		for (Ride r : rides) // the newest row
			ride = r.getKey() > ride.getKey() ? r : ride;
		assertFalse(ride.getIsActive());
		assertTrue(ride.getDistanceInMeters() > 500);
		// Eight fixes were sent; at least six must have been stored as points.
		assertTrue(repository.getPointInTimesOnRide(ride.getKey()).size() >= 6);
		assertEquals(1, repository.getAttentionPointsOnParentKeyOrderedOnAccelererationSum(ride.getKey()).size());
		long counted = 0;
		// Adds the counts of every acceleration class of the ride's acceleration data.
		for (AccelerationClassValue v : repository.getAccelerationClassValuesOnParentKeyOrderedOnOffset(repository.getAccelerationDataOnParentKey(ride.getKey()).getKey()))
			counted += v.getValue();
		assertEquals(2, counted); // one class hit a save: when active, and a minute later
		// scored by the server
		assertNotNull(ride.getUid());
		assertNotNull(ride.getScore());
		// The ride's score must equal the overall score of the classification it links to.
		assertEquals(ride.getScore(), repository.getDrivingClassificationOnKey(ride.getClassificationKey()).getOverallScore());
		assertTrue(repository.getBadgeOnKey(20).getEarned()); // five rides recorded

		host.back();
		host.clickMenu(app.getString(R.string.setting_menu_new_ride)); // opens idle, ready to start
		assertEquals(app.getString(R.string.recordRideScreen_status_idle), text(R.id.RecordRideScreen_remark));
		assertEquals(View.VISIBLE, host.current.findViewById(R.id.RecordRideScreen_Start).getVisibility());
		// Reopening the screen must not start the service again.
		assertTrue(host.runningServices.isEmpty());
	}

	@Test
	public void locationOffIsReportedAndShortRideIsDropped()
	{
		// Location is turned off before the screen opens, so the toast is expected at opening and
		// again at Start; the reset in between proves the second one is new.
		shadowOf(gps).setLocationEnabled(false);
		openRecordScreen("ride2@example.nl");
		assertTrue(ShadowToast.showedToast("GPS is waarschijnlijk uitgeschakeld op dit apparaat"));
		ShadowToast.reset();
		host.click(R.id.RecordRideScreen_Start);
		assertTrue(ShadowToast.showedToast("GPS is waarschijnlijk uitgeschakeld op dit apparaat"));
		assertEquals(app.getString(R.string.recordRideScreen_status_idle), text(R.id.RecordRideScreen_remark));
		assertTrue(host.runningServices.isEmpty());

		shadowOf(gps).setLocationEnabled(true);
		host.click(R.id.RecordRideScreen_Start);
		// Only three fixes and 20 samples after calibration: the stop below finds the ride too
		// short.
		fix(15);
		accel(0, 1000);
		fix(15);
		accel(8, 20); // a hard brake
		fix(15);
		// The brake's attention point exists before Stop; Places is given an address for its exact
		// coordinates so the later geocoding has a match.
		AttentionPoint brake = repository.getAllAttentionPoints().get(0);
		Host.Places.put(brake.getLatitude(), brake.getLongitude(), "Markt 1", "Zeist");
		host.click(R.id.RecordRideScreen_Stop);
		assertEquals("De rit is te kort en wordt verwijderd", ShadowToast.getTextOfLatestToast());
		assertEquals(0, repository.getAllRides().size());
		assertEquals(app.getString(R.string.recordRideScreen_status_idle), text(R.id.RecordRideScreen_remark));

		host.launch(); // started again: the main screen geocodes the attention points
		host.click(R.id.AttentionPointScreenSection); // the dropped ride's brake is no misser
		// Zero rows shows that nothing from the dropped ride reaches the attention point list,
		// even with an address ready for it.
		assertEquals(0, ((AttentionPointSelectScreenActivity) host.current).getListView().getAdapter().getCount());
	}

	@Test
	public void screenOffSetsAlarmThatRestartsTheService()
	{
		openRecordScreen("ride3@example.nl");
		host.click(R.id.RecordRideScreen_Start);
		fix(15);
		accel(0, 1000);
		accel(0.5f, 5); // measuring: the ride is stored
		fix(15);
		// Lets more than a minute of clock pass while measuring before the screen goes off.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
		fix(15);
		// Screen-off is sent as a system broadcast; settle lets the receivers and the service stop
		// run.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		host.settle();

		assertTrue(host.runningServices.isEmpty());
		assertEquals(app.getString(R.string.recordRideScreen_status_willRestartAfterScreenOFF), text(R.id.RecordRideScreen_remark));
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
		assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
		// The alarm must fall about 60 s ahead, with a tolerance of 2 s.
		assertEquals(60, (alarm.getTriggerAtMs() - new Date().getTime()) / 1000, 2);
		assertEquals(MeasureAccelerationServiceAlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

		// Firing the alarm starts the service again, holding a wake lock; the remark keeps the
		// restart text until the first fix arrives.
		host.fireAlarm();
		assertEquals(MeasureAccelerationService_new.class, host.runningServices.get(0).get().getClass());
		assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
		assertEquals(app.getString(R.string.recordRideScreen_status_willRestartAfterScreenOFF), text(R.id.RecordRideScreen_remark));
		fix(15);
		assertEquals(app.getString(R.string.recordRideScreen_status_waitforAccelerometerCalibration), text(R.id.RecordRideScreen_remark));

		accel(0, 1000);
		accel(0.5f, 5); // measuring again: the same ride goes on
		fix(15);
		fix(15);
		host.click(R.id.RecordRideScreen_Stop);
		List<Ride> rides = repository.getAllRides();
		// One ride only: the restart went on with the ride it had, instead of starting a new one.
		assertEquals(1, rides.size());
		assertFalse(rides.get(0).getIsActive());
	}

	@Test
	public void mainScreenRetriesUnscoredRidesAndDropsRejectedOnes()
	{
		host.registerNewDriver("ride4@example.nl");
		// The first ride has waypoints but no score; the second has neither.
		Ride unscored = ride(true, null);
		Ride noWaypoints = ride(false, null);

		host.launch(); // the app started again

		assertNotNull(Repository.getInstance().getRideOnKey(unscored.getKey()).getScore());
		// The ride without waypoints is gone after the launch, while the one with waypoints now
		// has a score.
		assertNull(Repository.getInstance().getRideOnKey(noWaypoints.getKey())); // "13:Missing or empty route fields"
	}

	private void openRecordScreen(String email)
	{
		host.registerNewDriver(email);
		// The accelerometer is added before the menu opens the record screen.
		shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
		host.clickMenu(app.getString(R.string.setting_menu_new_ride));
		assertEquals(app.getString(R.string.recordRideScreen_status_idle), text(R.id.RecordRideScreen_remark));
	}

	/** A ride stored earlier: two minutes, two waypoints if asked. */
	private Ride ride(boolean withWaypoints, Double score)
	{
		// Offsets each seeded ride by one hour per ride already stored, e.g. the third starts at
		// 1000000000000 + 2 × 3600000 ms.
		long start = 1000000000000L + repository.getAllRides().size() * 3600000L;
		Ride ride = new Ride();
		ride.setOwnerKey(repository.getDriver().getKey());
		ride.setIsActive(false);
		ride.setStartDate(new Date(start));
		ride.setEndDate(new Date(start + 120000));
		ride.setDurationInMinutes(2.0);
		ride.setDistanceInMeters(1500.0);
		ride.setScore(score);
		repository.saveRide(ride);
		// Points are saved after the ride because they take its key as owner; the two fall at the
		// start and two minutes later, 0.01 degrees of latitude apart.
		for (int i = 0; withWaypoints && i < 2; i++)
		{
			PointInTime p = new PointInTime();
			p.setOwnerKey(ride.getKey());
			p.setTimestamp(new Date(start + i * 120000));
			p.setLatitude(52.1 + i * 0.01);
			p.setLongitude(5.1);
			p.setIsFixed(true);
			repository.savePointInTime(p);
		}
		return ride;
	}

	private String text(int id)
	{
		return ((TextView) host.current.findViewById(id)).getText().toString();
	}

	/** A GPS fix 111 m further north, accurate to 10 m. */
	private void fix(float speed)
	{
		Location l = new Location(LocationManager.GPS_PROVIDER);
		// The increment runs before the value is used, so the first fix is already north of the
		// start latitude.
		l.setLatitude(lat += 0.001);
		l.setLongitude(5.1);
		l.setAccuracy(10);
		l.setSpeed(speed);
		// Read in test code, which the instrumentedPackages setting does not cover.
		l.setTime(System.currentTimeMillis());
		// the fix's age on the device clock; the compile API (SDK 16) lacks this setter
		ReflectionHelpers.callInstanceMethod(l, "setElapsedRealtimeNanos", ClassParameter.from(long.class, SystemClock.elapsedRealtime() * 1000000L));
		// The shadow hands the fix to every registered location listener; settle then runs what
		// they posted.
		shadowOf(gps).simulateLocation(l);
		host.settle();
	}

	/** Accelerometer samples 130 ms apart: x sideways, gravity on z. */
	private void accel(float x, int count)
	{
		SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		for (int i = 0; i < count; i++)
		{
			// Values are x, y, z in m/s²: x changes from call to call, y is 0 and z carries 9.81
			// for gravity.
			shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
					.setValues(new float[] {x, 0, 9.81f}).setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).build());
			// Moving the clock 130 ms per sample spaces the samples in time for the service.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(130));
		}
		host.settle();
	}
}
