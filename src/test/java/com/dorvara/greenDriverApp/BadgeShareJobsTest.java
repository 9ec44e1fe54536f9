/*
 * Robolectric tests that drive the badge grid, a badge's details and the share actions through the
 * Host helper, after logging in a driver whose rides are on the stub server. Each share is checked
 * through the last chooser intent the app started and the PNG file that intent points to, and
 * through the share counter kept in shared preferences. The share badges are checked on the
 * Repository after coming back to the dashboard.
 */
package com.dorvara.greenDriverApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.app.SherlockListFragment;
import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.BadgeType;
import com.dorvara.greenDriverApp.screen.BadgeDetailScreenActivity;
import com.dorvara.greenDriverApp.screen.MyBadgesGridScreenActivity;
import com.dorvara.greenDriverApp.screen.RideDetailsScreenActivity;
import com.dorvara.greenDriverApp.util.SharedPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;

/**
 * Badges: the grid, a badge's detail and its share; and sharing screenshots of
 * the dashboard, a ride and a badge, with the share count the share badges read.
 */
@RunWith(RobolectricTestRunner.class)
public class BadgeShareJobsTest
{
	/**
	 * Returns the resource id that the ImageView's drawable was created from, as recorded by the
	 * Robolectric shadow, so tests can compare pictures by id.
	 */
	private static int image(Host host, int id)
	{
		return shadowOf(((ImageView) host.current.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	private static void clickGridItem(Host host, int position)
	{
		GridView grid = (GridView) host.current.findViewById(R.id.mybadgesgridscreen);
		// The position is passed as both the position and the row id; host.settle() is called
		// before the caller reads host.current.
		grid.performItemClick(grid.getChildAt(position), position, position);
		host.settle();
	}

	/** The last chooser the app started: its ACTION_SEND, checked to carry a PNG in the external files folder. */
	private static Intent sharedPng(Host host, String name) throws Exception
	{
		// The last entry of host.outside is taken as the chooser, so this must be called right
		// after the share action.
		Intent chooser = host.outside.get(host.outside.size() - 1);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/png", send.getType());
		File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
		// Only four bytes are read: in the PNG signature, bytes 1 to 3 are the ASCII letters PNG,
		// which shows a PNG was written but not that the image is complete.
		byte[] head = new byte[4];
		try (FileInputStream in = new FileInputStream(file))
		{
			assertEquals(4, in.read(head));
		}
		assertEquals("PNG", new String(head, 1, 3, "US-ASCII"));
		return send;
	}

	private static int shareCount()
	{
		// Reads the "currentShareCount" integer that the share actions raise.
		return new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).getIntegerSharedPreference("currentShareCount");
	}

	@Test
	public void gridShowsEarnedAndLockedBadgesAndOnlyAnEarnedOneCanBeShared() throws Exception
	{
		Host host = new Host(true);
		DashboardJobsTest.logInWithRides(host, "badges@example.nl");

		host.click(R.id.BadgeScreenSection);
		assertTrue(host.current instanceof MyBadgesGridScreenActivity);
		GridView grid = (GridView) host.current.findViewById(R.id.mybadgesgridscreen);
		// The grid shows 31 cells; cell 0 is the earned welcome badge, and cell 1 uses the locked
		// picture.
		assertEquals(31, grid.getAdapter().getCount());
		assertEquals(R.drawable.badge_welkom_large, shadowOf(((ImageView) grid.getChildAt(0).findViewById(R.id.Badge_gridadapter_thumbNail)).getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.badge_locked_large, shadowOf(((ImageView) grid.getChildAt(1).findViewById(R.id.Badge_gridadapter_thumbNail)).getDrawable()).getCreatedFromResId());

		clickGridItem(host, 0);
		assertTrue(host.current instanceof BadgeDetailScreenActivity);
		assertEquals("Welkom", ((TextView) host.current.findViewById(R.id.BadgeDetailScreen_name)).getText().toString());
		assertEquals(R.drawable.badge_welkom_large, image(host, R.id.badgeImage));
		assertTrue(host.menuTitles().contains("Share"));
		host.clickMenu("Share");
		sharedPng(host, "Badge.png");
		// This is the first share in the install, so the count is 1.
		assertEquals(1, shareCount());

		host.back();
		clickGridItem(host, 1);
		assertEquals(R.drawable.badge_locked_large, image(host, R.id.badgeImage));
		// A locked badge's menu has no Share item.
		assertFalse(host.menuTitles().contains("Share"));
	}

	@Test
	public void sharingDashboardAndRideSendsScreenshotsAndCounts() throws Exception
	{
		Host host = new Host(true);
		// One ride of 20 minutes and 9000 metres, so the rides tab has a row to click.
		DashboardJobsTest.logInWithRides(host, "share@example.nl", new long[] {20, 9000});

		host.clickMenu("Share");
		sharedPng(host, "WhooshApp.png");
		assertEquals(1, shareCount());

		host.comeBack();
		ActionBar bar = ((SherlockFragmentActivity) host.current).getSupportActionBar();
		bar.selectTab(bar.getTabAt(1));
		host.settle();
		// Tab 1 holds the fragment tagged "RITTEN"; clicking its row 0 opens that ride's details.
		ListView rides = ((SherlockListFragment) ((SherlockFragmentActivity) host.current).getSupportFragmentManager()
				.findFragmentByTag("RITTEN")).getListView();
		rides.performItemClick(rides.getChildAt(0), 0, 0);
		host.settle();
		assertTrue(host.current instanceof RideDetailsScreenActivity);
		host.click(R.id.RideDetailsScreen_ShareRide);
		sharedPng(host, "Ride.png");
		// Dashboard and ride shares raise the same counter, so the second share makes it 2.
		assertEquals(2, shareCount());
	}

	@Test
	public void fifthShareEarnsTheSharedFiveBadgeOnReturn() throws Exception
	{
		Host host = new Host(true);
		DashboardJobsTest.logInWithRides(host, "fifth@example.nl");
		// Starting from 4 makes the next share the fifth.
		new SharedPreferencesUtil(host.current).saveSharedPreference("currentShareCount", 4);

		host.clickMenu("Share");
		// Right after the share the badge is not yet earned; it is earned only after
		// host.comeBack(), as the next lines show.
		assertFalse(Repository.getInstance().getBadgeOnBadgeType(BadgeType.RidesSharedFive).getEarned());
		host.comeBack();
		assertEquals(5, shareCount());
		assertTrue(Repository.getInstance().getBadgeOnBadgeType(BadgeType.RidesSharedFive).getEarned());

		// A count that passed 25 away from the dashboard still earns that badge on return.
		new SharedPreferencesUtil(host.current).saveSharedPreference("currentShareCount", 25);
		// From 25, the share raises the count to 26 by the same step as 4 to 5.
		host.clickMenu("Share");
		host.comeBack();
		assertTrue(Repository.getInstance().getBadgeOnBadgeType(BadgeType.RidesSharedTwentyFive).getEarned());
	}
}
