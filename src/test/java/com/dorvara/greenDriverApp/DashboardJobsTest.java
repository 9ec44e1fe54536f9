package com.dorvara.greenDriverApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarilin.whoosh.exchange.AuthorisationData;
import com.drarilin.whoosh.exchange.Driver;
import com.drarilin.whoosh.exchange.PointInTime;
import com.drarilin.whoosh.exchange.Route;
import com.drarilin.whoosh.exchange.ServiceProxy;
import com.dorvara.greenDriverApp.domain.Badge;
import com.dorvara.greenDriverApp.domain.BadgeType;
import com.dorvara.greenDriverApp.screen.GenericWebViewActivity;
import com.dorvara.greenDriverApp.screen.MainActivity;
import com.dorvara.greenDriverApp.screen.ProfitDetailScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Date;

/**
 * The dashboard tab OVERZICHT, its profit details with "meer info" and About from
 * the main menu. Rides are the driver's routes on the server, fetched by the main screen
 * after logging in.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardJobsTest
{
	/**
	 * A driver whose rides (minutes, metres) are already on the server logs in on a fresh install
	 * (launcher, welcome pages, login) and lands on the main screen, which fetches the rides.
	 */
	static void logInWithRides(Host host, String email, long[]... rides) throws Exception
	{
		ServiceProxy server = new ServiceProxy(Host.startServer());
		Driver driver = new Driver();
		driver.setEmail(email);
		String password = server.createNewDriver(driver).getDriver().getPassword();
		long start = System.currentTimeMillis() - 24 * 3600000L;
		for (long[] ride : rides)
		{
			Route route = new Route();
			route.setStartdate(new Date(start));
			route.setEnddate(new Date(start + ride[0] * 60000));
			route.setDistance(ride[1]);
			route.setWayPoints(Collections.singletonList(new PointInTime(new Date(start), 52000000L, 5000000L, true)));
			assertTrue(server.createNewRoute(new AuthorisationData(email, password), route).getStatus());
			start += 3 * 3600000L;
		}
		host.launch();
		host.back();
		host.type(R.id.LoginScreen_email, email);
		host.type(R.id.LoginScreen_password, password);
		host.click(R.id.LoginScreen_Login);
		assertTrue(host.current instanceof MainActivity);
	}

	private static String text(Host host, int id)
	{
		return ((TextView) host.current.findViewById(id)).getText().toString();
	}

	@Test
	public void overviewSumsStoredRidesScoresThemAndAwardsTheWelcomeBadge() throws Exception
	{
		Host host = new Host(true);
		logInWithRides(host, "overview@example.nl", new long[] {25, 12000}, new long[] {50, 5000}, new long[] {70, 3000});

		assertEquals("20 km", text(host, R.id.totaleAfstandValue));
		assertEquals("2 uur 25 minuten", text(host, R.id.totaleTijdValue));
		assertEquals("3", text(host, R.id.totaalAantalRittenValue));
		// The server scores rides without acceleration data 50: from 50 to below 70 is orange.
		assertEquals("50", text(host, R.id.LastRideScreen_score));
		ImageView score = (ImageView) host.current.findViewById(R.id.scoreImageView);
		assertEquals(R.drawable.result_orange, shadowOf(score.getDrawable()).getCreatedFromResId());
		// The welcome pages were seen, so the welcome badge is earned and leads the gallery.
		Badge first = (Badge) ((Gallery) host.current.findViewById(R.id.badgeGallery)).getAdapter().getItem(0);
		assertEquals(BadgeType.welcome, first.getType());
		assertTrue(first.getEarned());
		assertEquals(31, ((Gallery) host.current.findViewById(R.id.badgeGallery)).getAdapter().getCount());
	}

	@Test
	public void profitDetailsShowScoreAsSavingAndMeerInfoOpensTheInsurer() throws Exception
	{
		Host host = new Host(true);
		logInWithRides(host, "profit@example.nl", new long[] {45, 30000});

		host.click(R.id.ProfitScreenSection);
		assertTrue(host.current instanceof ProfitDetailScreenActivity);
		assertEquals("€ 50", text(host, R.id.ProfitDetailScreen_insuranceSavingsPerYear));
		// Without an insurance nothing is saved yet and the insurance offer shows.
		assertEquals("€ 0", text(host, R.id.ProfitOverviewScreen_savedNow));
		assertEquals(View.VISIBLE, host.current.findViewById(R.id.ProfitDetailScreen_WhooshAutoverzekering_section).getVisibility());

		host.click(R.id.ProfitDetailScreen_autoverzekeringMeerInfo);
		assertTrue(host.current instanceof GenericWebViewActivity);
		WebView web = (WebView) host.current.findViewById(R.id.webview);
		assertEquals("http://www.insurance-partner.example/car-insurance", shadowOf(web).getLastLoadedUrl());
	}

	@Test
	public void aboutFromTheMainMenuShowsTheWebsite() throws Exception
	{
		Host host = new Host(true);
		logInWithRides(host, "about@example.nl");

		host.clickMenu("Over");
		assertTrue(host.current instanceof GenericWebViewActivity);
		WebView web = (WebView) host.current.findViewById(R.id.webview);
		assertEquals("http://www.driverapp.example/", shadowOf(web).getLastLoadedUrl());
	}
}
