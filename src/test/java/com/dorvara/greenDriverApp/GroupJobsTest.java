/*
 * Robolectric tests that reach the group screens from the dashboard through Host, then check both
 * what the screens show and what the Repository stores. Some tests first register another driver
 * and his group on the stub server through ServiceProxy, so that rows exist for the app to fetch.
 * A test then registers its own driver, moves through tabs, rows, buttons, menus and dialogs, and
 * reads the results through the text, shown and groupWithDescription helpers. In the stored
 * groups, owner key 1 marks a group the driver is in and -1 a group he has left, as the membership
 * asserts show.
 */
package com.dorvara.greenDriverApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.domain.GroupCategory;
import com.dorvara.greenDriverApp.screen.GroupDetailScreenActivity;
import com.dorvara.greenDriverApp.screen.GroupInputScreenActivity;
import com.dorvara.greenDriverApp.screen.GroupStatisticsSelectScreenActivity;
import com.dorvara.greenDriverApp.screen.MainGroupScreenActivity;
import com.drarilin.whoosh.exchange.AuthorisationData;
import com.drarilin.whoosh.exchange.Driver;
import com.drarilin.whoosh.exchange.Gender;
import com.drarilin.whoosh.exchange.Group;
import com.drarilin.whoosh.exchange.ServiceProxy;

import org.achartengine.GraphicalView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import stubserver.StubServer;

/**
 * Groups, reached from the dashboard: browsing the tabs and a group's details, joining and leaving
 * a group, and making a new one.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest
{
	/**
	 * JUnit makes a new instance for each test, so every test gets a fresh Host. That Host clears
	 * the app's singletons and the geocoder entries.
	 */
	private Host host = new Host(true);

	/** Someone else, a man, who made a group anyone may join; he is at the server before our driver starts. */
	private static void otherDriverWithGroup(String email, String description) throws Exception
	{
		ServiceProxy server = new ServiceProxy(Host.startServer());
		Driver driver = new Driver(email);
		// The male gender gives a man-category group a member, and the category test then looks
		// for it.
		driver.setGender(Gender.MALE);
		server.createRegisteredDriver(driver);
		Group group = new Group("open", true, true, com.drarilin.whoosh.exchange.GroupCategory.USERDEFINED);
		group.setDescription(description);
		// The stub server's last mail code for this email is used as the password.
		server.createNewGroup(new AuthorisationData(email, StubServer.lastMailCode(email)), group);
	}

	private String text(int id)
	{
		// The view must be a TextView; any other view type throws ClassCastException.
		return ((TextView) host.current.findViewById(id)).getText().toString();
	}

	private boolean shown(int id)
	{
		// Only VISIBLE counts, so INVISIBLE and GONE both give false.
		return host.current.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private DriverGroup groupWithDescription(String description)
	{
		// The first stored group whose description matches is returned. Null comes back when none
		// matches, and the asserts that follow would then fail with a NullPointerException.
		for (DriverGroup g : Repository.getInstance().getAllDriverGroups())
			if (description.equals(g.getDescription()))
				return g;
		return null;
	}

	@Test
	public void dashboardOpensGroupTabsAndDetailWithRankCountsAndChart()
	{
		host.registerNewDriver("groups.browse@example.nl");
		host.click(R.id.GroupScreenSection);
		assertTrue(host.current instanceof MainGroupScreenActivity);

		host.click(R.id.DriverGroupsMineSelectScreen_sortOnNameButton);
		// Clicking the sort-on-name button disables it, which is what this line checks.
		assertFalse(host.current.findViewById(R.id.DriverGroupsMineSelectScreen_sortOnNameButton).isEnabled());
		host.selectTab(1);
		host.click(R.id.GroupStatisticsSelectScreen_sortOnDateButton);
		host.selectTab(0);
		// Tab 0 lists the driver's own groups, and a new driver is in "Allen".
		host.clickRow("Allen");

		assertTrue(host.current instanceof GroupDetailScreenActivity);
		assertEquals("Allen", text(R.id.GroupDetailScreen_name));
		int groups = Repository.getInstance().getAllDriverGroups().size();
		// The detail screen's total must equal the number of groups stored, and the rank must lie
		// between 1 and that total.
		assertEquals(String.valueOf(groups), text(R.id.totalGroupCount));
		int rank = Integer.parseInt(text(R.id.rankOfGroup));
		assertTrue(rank >= 1 && rank <= groups);
		// Everyone is in "Allen": the group's share of all members is the whole pie.
		GraphicalView chart = (GraphicalView) ((android.view.ViewGroup) host.current.findViewById(R.id.chart)).getChildAt(0);
		assertEquals(2, chart.getSeries().getItemCount());
		assertTrue(chart.getSeries().getValue(0) > 0);
		// The pie has two equal, positive values: the group's members and all members. The group's
		// share is therefore 100%, which the legend shows as "100.0%".
		assertEquals(chart.getSeries().getValue(1), chart.getSeries().getValue(0), 0);
		assertEquals("100.0%", text(R.id.graphLegendX));
	}

	@Test
	public void groupOfACategoryNobodyMayJoinShowsNoSubscribe() throws Exception
	{
		otherDriverWithGroup("groups.man@example.nl", "Mannen van de test");
		host.registerNewDriver("groups.category@example.nl");
		host.click(R.id.GroupScreenSection);
		host.selectTab(2);
		// Tab 2 lists categories. The gender row opens the statistics list with the category's
		// name as the "category" extra.
		host.clickRow(host.current.getString(R.string.driver_group_category_gender));
		assertTrue(host.current instanceof GroupStatisticsSelectScreenActivity);
		assertEquals(GroupCategory.gender.toString(), host.current.getIntent().getStringExtra("category"));

		host.clickRow("Geslacht Man");

		assertEquals("Geslacht Man", text(R.id.GroupDetailScreen_name));
		// In this category nobody may join, so only the notice is shown and both membership
		// buttons are hidden.
		assertTrue(shown(R.id.cannotJoinTextView));
		assertFalse(shown(R.id.GroupDetailScreen_Subscribe));
		assertFalse(shown(R.id.GroupDetailScreen_Unsubscribe));
	}

	@Test
	public void subscribeAndUnsubscribeChangeMembership() throws Exception
	{
		String description = "Open groep van join-test";
		otherDriverWithGroup("groups.owner@example.nl", description);
		host.registerNewDriver("groups.join@example.nl");
		host.click(R.id.GroupScreenSection);
		host.selectTab(1);

		// The "open" group made by the other driver is listed in tab 1, where the new driver can
		// subscribe to it.
		host.clickRow("open");
		assertTrue(shown(R.id.GroupDetailScreen_Subscribe));
		host.click(R.id.GroupDetailScreen_Subscribe);
		assertTrue(host.current instanceof MainGroupScreenActivity);
		DriverGroup group = groupWithDescription(description);
		assertEquals(1, group.getOwnerKey());
		// After subscribing, the group counts two members: its maker and this driver.
		assertEquals(Integer.valueOf(2), group.getNumberOfMembers());

		host.clickRow("open");
		host.click(R.id.GroupDetailScreen_Unsubscribe);
		group = groupWithDescription(description);
		// After unsubscribing, the owner key goes back to -1 and the count back to 1.
		assertEquals(-1, group.getOwnerKey());
		assertEquals(Integer.valueOf(1), group.getNumberOfMembers());
	}

	@Test
	public void leavingAnAutomaticGroupShowsTheServersRefusal()
	{
		host.registerNewDriver("groups.leave@example.nl");
		host.click(R.id.GroupScreenSection);
		host.clickRow("Allen");

		host.click(R.id.GroupDetailScreen_Unsubscribe);

		// The server refuses to let a driver leave "Allen", and the dialog shows its message.
		assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("Automatic groups cannot be left"));
		assertTrue(host.current instanceof GroupDetailScreenActivity);
		// The driver stays on the detail screen, and the group is still stored as his.
		assertEquals(1, Repository.getInstance().getMyDriverGroups().get(0).getOwnerKey());
	}

	@Test
	public void newGroupIsStoredAndSentToTheServer()
	{
		host.registerNewDriver("groups.new@example.nl");
		host.click(R.id.GroupScreenSection);
		host.clickMenu("New");
		assertTrue(host.current instanceof GroupInputScreenActivity);

		host.type(R.id.GroupInputScreen_name, "Snelle jongens");
		host.type(R.id.GroupInputScreen_description, "Groep uit de nieuw-test");
		host.click(R.id.GroupInputScreen_Save);
		// Save asks for confirmation, and the positive button sends the group.
		host.clickDialog(DialogInterface.BUTTON_POSITIVE);

		assertTrue(host.current instanceof MainGroupScreenActivity);
		DriverGroup group = groupWithDescription("Groep uit de nieuw-test");
		// A uid is present only once the server's reply has been stored.
		assertNotNull("updated from the server's reply", group.getUid());
		assertEquals(GroupCategory.userDefined, group.getGroupCategory());
		assertEquals(1, group.getOwnerKey());
	}

	@Test
	public void newGroupNeedsNameAndDescription()
	{
		host.registerNewDriver("groups.incomplete@example.nl");
		host.click(R.id.GroupScreenSection);
		host.clickMenu("New");
		// The count before saving lets the last assert prove that no group was stored.
		int before = Repository.getInstance().getAllDriverGroups().size();

		host.click(R.id.GroupInputScreen_Save);
		// With both fields empty, the name is reported missing first.
		assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("Naam ontbreekt"));
		// The neutral button closes the dialog, so the name can then be typed.
		host.clickDialog(DialogInterface.BUTTON_NEUTRAL);
		host.type(R.id.GroupInputScreen_name, "Zonder omschrijving");
		host.click(R.id.GroupInputScreen_Save);
		// With only the name filled in, the description is reported missing next.
		assertTrue(Host.texts(Host.dialog().getWindow().getDecorView()).contains("Omschrijving ontbreekt"));

		assertTrue(host.current instanceof GroupInputScreenActivity);
		assertEquals(before, Repository.getInstance().getAllDriverGroups().size());
	}
}
