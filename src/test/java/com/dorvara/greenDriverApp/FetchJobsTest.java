/*
 * Robolectric tests that run the app through Host against the stub server. Each test first puts a
 * driver's data on the server through ServiceProxy, as another phone of the same driver would, or
 * saves a ride straight into the Repository. It then logs in or relaunches the app and checks what
 * the Repository holds. The static helpers below build that data and drive the login screen. The
 * Host.Places shadow answers the app's geocoder lookups, and Host.ServiceIntents gives each
 * started service its own copy of the intent.
 */
package com.dorvara.greenDriverApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.AttentionPoint;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.domain.PointInTime;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.domain.Settings;
import com.dorvara.greenDriverApp.screen.MainActivity;
import com.drarilin.whoosh.exchange.AuthorisationData;
import com.drarilin.whoosh.exchange.Driver;
import com.drarilin.whoosh.exchange.Group;
import com.drarilin.whoosh.exchange.MileageReport;
import com.drarilin.whoosh.exchange.Route;
import com.drarilin.whoosh.exchange.ServiceProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * What the main screen brings in from the server (driver, routes, mileage reports, groups) and
 * the addresses the device's geocoder gives rides and attention points.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.Places.class, Host.ServiceIntents.class})
public class FetchJobsTest
{
	// One hour in milliseconds (60 × 60 × 1000), used for every time offset below and for the age
	// of the last rides sync.
	static final long HOUR = 3600000L;

	@Test
	public void loginOnMainScreenFetchesDriverRoutesReportsAndGroups() throws Exception
	{
		Host host = new Host(true);
		// The password comes from the server's reply to the registration, so the login below uses
		// credentials the server knows.
		String password = otherPhoneWithData("fetch@example.nl");

		login(host, "fetch@example.nl", password);

		Repository repository = Repository.getInstance();
		assertTrue(host.current instanceof MainActivity);
		assertEquals("fetch@example.nl", repository.getDriver().getEmailAddress());
		// Rides come newest first, so index 0 is the route started two hours ago at 52.37. Its
		// third fix lies 2 × 0.01 further north, at 52.39, which is what the end point holds.
		List<Ride> rides = repository.getAllRidesOrderedOnTimestampReverse();
		assertEquals(2, rides.size());
		assertEquals(52.37, rides.get(0).getStartPoint().getLatitude(), 1e-6);
		assertEquals(52.39, rides.get(0).getEndPoint().getLatitude(), 1e-6);
		assertTrue(rides.get(0).getScore() > 0);
		// The report was sent with an odometer of 12000, and that value comes back unchanged as
		// the mileage in km.
		assertEquals(12000L, (long) repository.getAllMileageReports().get(0).getMileageInKm());
		List<DriverGroup> mine = repository.getMyDriverGroups();
		// The driver is in two groups, and one of them is the group made on the other phone.
		assertEquals(2, mine.size());
		assertTrue(descriptions(mine).contains("Samen naar het werk"));
		assertTrue(repository.getAllDriverGroups().containsAll(mine));
		// The sync stamp must be less than an hour old, which shows the login itself fetched the
		// rides.
		assertTrue(repository.getSettings().getRidesLastSynchronized().getTime() > System.currentTimeMillis() - HOUR);
	}

	@Test
	public void ridesAreFetchedAgainOnlyADayAfterTheLastFetch() throws Exception
	{
		Host host = new Host(true);
		String password = otherPhoneWithData("oneday@example.nl");
		login(host, "oneday@example.nl", password);
		// This third route reaches the server only after the login, so only a later fetch can
		// bring it to the phone.
		new ServiceProxy(Host.startServer()).createNewRoute(new AuthorisationData("oneday@example.nl", password),
				route(System.currentTimeMillis() - HOUR, 52.0, 4.3));

		Settings settings = Repository.getInstance().getSettings();
		// At 23 hours the last sync is less than a day old, so the relaunch must leave the count
		// at two.
		settings.setRidesLastSynchronized(new Date(System.currentTimeMillis() - 23 * HOUR));
		Repository.getInstance().updateSettings(settings);
		host.launch();
		assertEquals(2, Repository.getInstance().countAllRides());

		// At 25 hours the last sync is more than a day old, so the relaunch fetches again and the
		// new route makes three.
		settings.setRidesLastSynchronized(new Date(System.currentTimeMillis() - 25 * HOUR));
		Repository.getInstance().updateSettings(settings);
		host.launch();
		assertEquals(3, Repository.getInstance().countAllRides());
	}

	@Test
	public void recordedRideAndAttentionPointGetAddressesFromTheGeocoder()
	{
		Host host = new Host(true);
		host.registerNewDriver("adres@example.nl");
		// A null score marks the ride as unscored, which is what makes the next launch submit it.
		Ride ride = recordedRide(System.currentTimeMillis() - HOUR, null, 52.37, 4.89, 4.5);
		// These places match the ride's data: the first fix (52.37, 4.89), the third fix (52.39,
		// 4.91) and the attention point one step in (52.38, 4.90). Places rounds to four decimals,
		// so 52.37 + 0.01 still finds the 52.38 key (523800).
		Host.Places.put(52.37, 4.89, "Damrak 1", "Amsterdam");
		Host.Places.put(52.39, 4.91, "Coolsingel 40", "Rotterdam");
		Host.Places.put(52.38, 4.90, "Rokin 12", "Amsterdam");

		host.launch(); // the next start submits the unscored ride and geocodes it

		Repository repository = Repository.getInstance();
		Ride stored = repository.getRideOnKey(ride.getKey());
		// The ride keeps each place's locality, while its start point and its attention point keep
		// the address line.
		assertEquals("Amsterdam", stored.getStartAddress());
		assertEquals("Rotterdam", stored.getEndAddress());
		assertEquals("Damrak 1", repository.getStartPointOfRide(ride.getKey()).getAddressLine());
		assertEquals("Rokin 12", repository.getAttentionPointsOnParentKey(ride.getKey()).get(0).getAddressLine());
	}

	private static List<String> descriptions(List<DriverGroup> groups)
	{
		List<String> texts = new ArrayList<String>();
		for (DriverGroup group : groups)
			texts.add(group.getDescription());
		return texts;
	}

	// ---- shared with BrowseJobsTest

	/** The same driver's other phone: registers, and submits two routes, a mileage report and a group. */
	static String otherPhoneWithData(String email) throws Exception
	{
		ServiceProxy proxy = new ServiceProxy(Host.startServer());
		// The password is read from the registration reply and is what every later call authorises
		// with.
		String password = proxy.createRegisteredDriver(new Driver(email)).getDriver().getPassword();
		AuthorisationData auth = new AuthorisationData(email, password);
		long now = System.currentTimeMillis();
		// One route starts 26 hours ago and one 2 hours ago, so rides sorted newest first put the
		// 52.37 route at index 0.
		proxy.createNewRoute(auth, route(now - 26 * HOUR, 52.10, 5.10));
		proxy.createNewRoute(auth, route(now - 2 * HOUR, 52.37, 4.89));
		MileageReport report = new MileageReport();
		report.setOdo(12000L);
		report.setLiters(40);
		// The report is dated an hour back, after both routes.
		report.setCreated(new Date(now - HOUR));
		proxy.createNewMileageReport(auth, report);
		Group group = new Group();
		group.setName("Carpool Zuid");
		group.setDescription("Samen naar het werk");
		proxy.createNewGroup(auth, group);
		return password;
	}

	/** A 20-minute route of three fixes, 0.01 degree apart to the north-east. */
	static Route route(long start, double lat, double lon)
	{
		Route route = new Route();
		// The route runs 20 minutes and has a fix every 10 minutes, at 0, 10 and 20. Coordinates
		// go to the server in millionths of a degree: 52.37 becomes 52370000 and the third fix
		// 52390000.
		route.setStartdate(new Date(start));
		route.setEnddate(new Date(start + 20 * 60000L));
		List<com.drarilin.whoosh.exchange.PointInTime> points = new ArrayList<com.drarilin.whoosh.exchange.PointInTime>();
		for (int i = 0; i < 3; i++)
			points.add(new com.drarilin.whoosh.exchange.PointInTime(new Date(start + i * 10 * 60000L),
					Math.round((lat + i * 0.01) * 1e6), Math.round((lon + i * 0.01) * 1e6), true));
		route.setWayPoints(points);
		return route;
	}

	/** Fresh install, welcome pages closed, email and password typed, Inloggen. */
	static void login(Host host, String email, String password)
	{
		// The first screen reached after launch is closed with Back, which leaves the login screen
		// showing.
		host.launch();
		host.back();
		host.type(R.id.LoginScreen_email, email);
		host.type(R.id.LoginScreen_password, password);
		host.click(R.id.LoginScreen_Login);
	}

	/**
	 * A stopped ride saved as the recording service saves it: 20 minutes, three fixes 0.01 degree
	 * apart and, in the middle, an attention point of the given smoothed acceleration.
	 */
	static Ride recordedRide(long start, Double score, double lat, double lon, double acceleration)
	{
		// A driver must already be registered, because the ride's owner key is read from
		// repository.getDriver().
		Repository repository = Repository.getInstance();
		Ride ride = new Ride();
		ride.setOwnerKey(repository.getDriver().getKey());
		ride.setStartDate(new Date(start));
		ride.setEndDate(new Date(start + 20 * 60000L));
		ride.setDurationInMinutes(20.0);
		ride.setDistanceInMeters(2600.0);
		ride.setIsActive(false);
		ride.setScore(score);
		// The ride is saved before its points, and the points and the attention point take
		// ride.getKey() as their owner.
		repository.saveRide(ride);
		for (int i = 0; i < 3; i++)
		{
			PointInTime point = new PointInTime();
			point.setOwnerKey(ride.getKey());
			point.setTimestamp(new Date(start + i * 10 * 60000L));
			point.setLatitude(lat + i * 0.01);
			point.setLongitude(lon + i * 0.01);
			point.setIsFixed(true);
			repository.savePointInTime(point);
		}
		AttentionPoint attention = new AttentionPoint();
		attention.setAccelerationValueSum(acceleration);
		// The attention point sits at the middle fix, one 0.01 step from the start and 10 minutes
		// in. The geocoding test gives an address for exactly that place.
		attention.setLatitude(lat + 0.01);
		attention.setLongitude(lon + 0.01);
		attention.setNumberOfOccurrences(1L);
		attention.setTimestamp(new Date(start + 10 * 60000L));
		attention.setOwnerKey(ride.getKey());
		repository.saveAttentionPoint(attention);
		return ride;
	}
}
