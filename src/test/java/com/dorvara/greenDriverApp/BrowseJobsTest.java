/*
 * Robolectric tests for reading stored data back: the rides tab with a ride's detail map, and the
 * attention points list with its map. The shadows named in @Config come from Host, so the markers
 * and polylines can be read back from the GoogleMap, and Host.Places.put sets the street and city
 * returned for a point. Rides come either from the server at login or from
 * FetchJobsTest.recordedRide.
 */
package com.dorvara.greenDriverApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.widget.ListView;

import com.actionbarsherlock.app.ActionBar;
import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.screen.AttentionPointDetailScreenActivity;
import com.dorvara.greenDriverApp.screen.AttentionPointSelectScreenActivity;
import com.dorvara.greenDriverApp.screen.MainActivity;
import com.dorvara.greenDriverApp.screen.RideDetailsScreenActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Browsing what is stored: the rides tab and a ride's details, and the attention points ("missers"). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {Host.Places.class, Host.ServiceIntents.class})
public class BrowseJobsTest
{
	@Test
	public void rittenTabListsRidesNewestFirstAndOpensDetailsWithRouteOnMap() throws Exception
	{
		Host host = new Host(true);
		// The driver's data comes from FetchJobsTest.otherPhoneWithData, so the rides arrive when
		// the main screen fetches them at login.
		FetchJobsTest.login(host, "ritten@example.nl", FetchJobsTest.otherPhoneWithData("ritten@example.nl"));

		ActionBar bar = ((MainActivity) host.current).getSupportActionBar();
		bar.selectTab(bar.getTabAt(1));
		host.settle();
		ListView list = ((ListFragment) ((MainActivity) host.current).getSupportFragmentManager().findFragmentByTag("RITTEN")).getListView();
		// populateItems lays out the rows so that getChildAt can read them.
		shadowOf(list).populateItems();
		assertEquals(2, list.getChildCount());
		// a fetched ride has no addresses: its row shows the start and the end coordinates
		String newest = Host.texts(list.getChildAt(0));
		// Row 0 is the newer ride; the row text is passed as the failure message, so a mismatch
		// shows what was actually rendered.
		assertTrue(newest, newest.contains("52.37-4.89") && newest.contains("52.39-4.91") && newest.contains("2.6 km"));
		assertTrue(Host.texts(list.getChildAt(1)).contains("52.1-5.1"));

		shadowOf(list).performItemClick(0);
		host.settle();

		assertTrue(host.current instanceof RideDetailsScreenActivity);
		// The expected ride is the first one in the store's reverse timestamp order, the same
		// order the list uses.
		Ride ride = Repository.getInstance().getAllRidesOrderedOnTimestampReverse().get(0);
		String labels = Host.texts(host.current.findViewById(R.id.RideDetailsScreen_outer));
		assertTrue(labels, labels.contains(ride.getStartDate().toString()) && labels.contains("2.6 km") && labels.contains("20 minuten"));
		GoogleMap map = map(host, R.id.ride_map_view);
		List<Marker> markers = map.getMarkers();
		// Two markers, start then end, sit at the route's first and last points.
		assertEquals(2, markers.size());
		assertTrue(markers.get(0).getTitle().startsWith("Start("));
		assertEquals(new LatLng(52.37, 4.89), markers.get(0).getPosition());
		assertTrue(markers.get(1).getTitle().startsWith("Einde("));
		assertEquals(new LatLng(52.39, 4.91), markers.get(1).getPosition());
		// One polyline joins each pair of consecutive stored points, so n points give n - 1 lines;
		// for example, 5 points give 4.
		assertEquals(Repository.getInstance().getPointInTimesOnRide(ride.getKey()).size() - 1, map.getPolylines().size());
		assertEquals(new LatLng(52.37, 4.89), map.getPolylines().get(0).getPoints().get(0));
	}

	@Test
	public void attentionPointsAreGroupedByPlaceAndOpenOnTheMapWithTheirCount()
	{
		Host host = new Host(true);
		host.registerNewDriver("missers@example.nl");
		// The four rides start five hours ago and are one hour apart, so all of them lie in the
		// past.
		long start = System.currentTimeMillis() - 5 * FetchJobsTest.HOUR;
		// scored rides, as after submitting: two missers 100 m apart at the Dam, one in Utrecht,
		// and one too weak to count
		FetchJobsTest.recordedRide(start, 80.0, 52.37, 4.89, 4.5);
		FetchJobsTest.recordedRide(start + FetchJobsTest.HOUR, 75.0, 52.371, 4.889, 5.0);
		FetchJobsTest.recordedRide(start + 2 * FetchJobsTest.HOUR, 70.0, 52.08, 5.11, 4.0);
		FetchJobsTest.recordedRide(start + 3 * FetchJobsTest.HOUR, 70.0, 51.90, 4.47, 2.5);
		// The two Dam entries get different streets; the list row shows "Dam 5", the entry near
		// the second Dam ride.
		Host.Places.put(52.38, 4.90, "Dam 1", "Amsterdam");
		Host.Places.put(52.381, 4.899, "Dam 5", "Amsterdam");
		Host.Places.put(52.09, 5.12, "Neude 2", "Utrecht");
		Host.Places.put(51.91, 4.48, "Coolsingel 1", "Rotterdam");
		host.launch(); // the main screen has the attention points geocoded

		host.click(R.id.AttentionPointScreenSection);

		assertTrue(host.current instanceof AttentionPointSelectScreenActivity);
		ListView list = ((AttentionPointSelectScreenActivity) host.current).getListView();
		shadowOf(list).populateItems();
		// Two rows remain: the two Dam missers merge into row 0 with count 2, Utrecht shows count
		// 1, and Rotterdam does not appear.
		assertEquals(2, list.getChildCount());
		// Each row holds the street, the city and the count, each indented by three spaces, as
		// Host.texts returns them.
		assertEquals("   Dam 5\n   Amsterdam\n   2\n", Host.texts(list.getChildAt(0)));
		assertEquals("   Neude 2\n   Utrecht\n   1\n", Host.texts(list.getChildAt(1)));

		shadowOf(list).performItemClick(0);
		host.settle();

		assertTrue(host.current instanceof AttentionPointDetailScreenActivity);
		List<Marker> markers = map(host, R.id.attention_point_map_view).getMarkers();
		assertEquals(1, markers.size());
		// The marker title carries the group's count, and its snippet carries the street.
		assertEquals("2 Missers", markers.get(0).getTitle());
		assertEquals("Dam 5", markers.get(0).getSnippet());
	}

	private static GoogleMap map(Host host, int id)
	{
		// Finds the map fragment by its layout id in the current screen, which must be a
		// FragmentActivity for the cast to work, and returns its GoogleMap.
		return ((SupportMapFragment) ((FragmentActivity) host.current).getSupportFragmentManager().findFragmentById(id)).getMap();
	}
}
