/*
 * Robolectric tests for the driver account flows, each run through a fresh Host made with false,
 * while the other test classes pass true. JUnit makes a new instance per test, so each test gets
 * its own Host. Server calls go to the stub server, and StubServer.lastMailCode reads back the
 * codes it mailed, which serve as passwords and pincodes. serverDriver reads the driver as the
 * server holds it, to check that changes reached it, and most steps assert on the open dialog's
 * text and then dismiss it.
 */
package com.dorvara.greenDriverApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.widget.ProgressBar;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.screen.ConfirmEmailChangeScreenActivity;
import com.dorvara.greenDriverApp.screen.DriverSettingsScreenActivity;
import com.dorvara.greenDriverApp.screen.InfoPagerActivity;
import com.dorvara.greenDriverApp.screen.LoginScreenActivity;
import com.dorvara.greenDriverApp.screen.MainActivity;
import com.drarilin.whoosh.exchange.AuthorisationData;
import com.drarilin.whoosh.exchange.Driver;
import com.drarilin.whoosh.exchange.ServiceProxy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Startup, welcome pages, login, register, anonymous use, profile and email change, logout. */
@RunWith(RobolectricTestRunner.class)
public class DriverJobsTest
{
	private final Host host = new Host(false);

	private static String message()
	{
		// Joins every text in the open dialog's window, so a check can look for a phrase anywhere
		// in the message.
		return Host.texts(Host.dialog().getWindow().getDecorView());
	}

	private static Driver serverDriver(String email, String password) throws Exception
	{
		// Fetches the driver from the stub server, sending the given email and password as the
		// authorisation.
		return new ServiceProxy(Host.startServer()).getExistingDriver(email, new AuthorisationData(email, password)).getDriver();
	}

	private static boolean pref(String file)
	{
		// The file name doubles as the key: the result is true only if the preferences file of
		// that name holds a key with the same name.
		return RuntimeEnvironment.getApplication().getSharedPreferences(file, 0).contains(file);
	}

	@Test
	public void welcomePagesShowSixPagesAndAreNotShownAgain()
	{
		host.launch();
		ViewPager pager = (ViewPager) host.current.findViewById(R.id.viewpager);
		// There are six pages; moving to the last one, index 5, sets the progress bar to 6, one
		// more than the index.
		assertEquals(6, pager.getAdapter().getCount());
		pager.setCurrentItem(5);
		assertEquals(6, ((ProgressBar) host.current.findViewById(R.id.infoProgressBar)).getProgress());
		// Seeing the pages stores the firstTimeUsage flag, and the second launch below goes
		// straight to login.
		assertTrue(pref("firstTimeUsage"));

		host.back();
		host.launch();
		assertTrue(host.current instanceof LoginScreenActivity);
	}

	@Test
	public void registerStoresDriverWithServerPasswordAndStartupThenOpensMain()
	{
		host.registerNewDriver("jan@example.nl");

		assertTrue(host.current instanceof MainActivity);
		assertEquals("jan@example.nl", Repository.getInstance().getDriver().getEmailAddress());
		// The password the app keeps is the code the stub server mailed, not one the user typed.
		assertEquals(StubServer.lastMailCode("jan@example.nl"), Repository.getInstance().getDriver().getPassword());

		// With a stored driver, a new launch opens the main screen directly.
		host.launch();
		assertTrue(host.current instanceof MainActivity);
	}

	@Test
	public void registerWithoutEmailAsksForIt()
	{
		host.launch();
		host.back();
		host.click(R.id.LoginScreen_register);
		host.click(R.id.DriverSettingsScreen_Save);

		assertTrue(message().contains("Voer je e-mailadres in"));
		// When the email check fails, no driver is stored.
		assertNull(Repository.getInstance().getDriver());
	}

	@Test
	public void loginFetchesDriverAndChecksEmailAndPassword() throws Exception
	{
		Driver other = new Driver();
		other.setEmail("piet@example.nl");
		other.setFirstname("Piet");
		// The account is made directly on the server, so the app only gets it by logging in.
		String password = new ServiceProxy(Host.startServer()).createRegisteredDriver(other).getDriver().getPassword();
		host.launch();
		host.back();

		host.click(R.id.LoginScreen_Login);
		assertTrue(message().contains("Email ontbreekt"));
		host.clickDialog(DialogInterface.BUTTON_NEUTRAL);

		host.type(R.id.LoginScreen_email, "piet@example.nl");
		// A wrong password: the real one with six zeros in front, which must leave the app on the
		// login screen.
		host.type(R.id.LoginScreen_password, "000000" + password);
		host.click(R.id.LoginScreen_Login);
		assertTrue(host.current instanceof LoginScreenActivity);
		assertTrue(message().contains("verkeerde combinatie"));
		host.clickDialog(DialogInterface.BUTTON_NEUTRAL);

		host.type(R.id.LoginScreen_password, password);
		host.click(R.id.LoginScreen_Login);
		assertTrue(host.current instanceof MainActivity);
		// A successful login stores the server's first name and password in the Repository.
		assertEquals("Piet", Repository.getInstance().getDriver().getFirstName());
		assertEquals(password, Repository.getInstance().getDriver().getPassword());
	}

	@Test
	public void anonymousUseCreatesAnonymousDriverThenRegistersWithEmail() throws Exception
	{
		host.launch();
		host.back();
		host.click(R.id.LoginScreen_anonymous);
		// The positive button confirms anonymous use in the dialog that the anonymous button
		// opened.
		host.clickDialog(DialogInterface.BUTTON_POSITIVE);
		assertTrue(host.current instanceof MainActivity);
		String anonymous = Repository.getInstance().getDriver().getEmailAddress();
		assertTrue(anonymous.endsWith("@anon.driverapp.example"));

		host.clickMenu("Instellingen");
		host.type(R.id.DriverSettingsScreen_emailAddress, "anna@example.nl");
		host.click(R.id.DriverSettingsScreen_Save);
		host.clickDialog(DialogInterface.BUTTON_NEUTRAL);

		// Saving an email for an anonymous driver returns to login with that email filled in, and
		// on the server the account now has the new email and the mailed code as its password.
		assertTrue(host.current instanceof LoginScreenActivity);
		assertEquals("anna@example.nl", ((android.widget.EditText) host.current.findViewById(R.id.LoginScreen_email)).getText().toString());
		assertEquals("anna@example.nl", serverDriver("anna@example.nl", StubServer.lastMailCode("anna@example.nl")).getEmail());
	}

	@Test
	public void profileChangeGoesToServer() throws Exception
	{
		host.registerNewDriver("kees@example.nl");
		host.clickMenu("Instellingen");
		assertTrue(host.current instanceof DriverSettingsScreenActivity);
		host.type(R.id.DriverSettingsScreen_firstName, "Zoë");
		host.click(R.id.DriverSettingsScreen_Save);

		assertTrue(message().contains("Je profiel is bijgewerkt!"));
		// The read uses the locally stored password, so the check also shows that the app's
		// password still works on the server.
		assertEquals("Zoë", serverDriver("kees@example.nl", Repository.getInstance().getDriver().getPassword()).getFirstname());
	}

	@Test
	public void emailChangeIsConfirmedWithThePincode() throws Exception
	{
		host.registerNewDriver("els@example.nl");
		host.clickMenu("Instellingen");
		host.type(R.id.DriverSettingsScreen_emailAddress, "els@example.org");
		host.click(R.id.DriverSettingsScreen_Save);
		host.clickDialog(DialogInterface.BUTTON_NEUTRAL);
		assertTrue(host.current instanceof ConfirmEmailChangeScreenActivity);
		// The requested address waits in the newRequestedEmail preference until the pincode is
		// confirmed, and it is gone by the end of the test.
		assertTrue(pref("newRequestedEmail"));

		host.click(R.id.ConfirmEmailChangeScreen_Confirm);
		assertTrue(message().contains("Pincode ontbreekt"));
		host.clickDialog(DialogInterface.BUTTON_NEUTRAL);

		String pin = StubServer.lastMailCode("els@example.org");
		// Putting "1" in front gives a wrong pincode, which the server rejects.
		host.type(R.id.ConfirmEmailChangeScreen_pincode, "1" + pin);
		host.click(R.id.ConfirmEmailChangeScreen_Confirm);
		assertTrue(message().contains("Please check your pincode"));
		host.clickDialog(DialogInterface.BUTTON_NEUTRAL);

		host.type(R.id.ConfirmEmailChangeScreen_pincode, pin);
		host.click(R.id.ConfirmEmailChangeScreen_Confirm);
		// Dismisses the dialog shown after a correct pincode before checking that the main screen
		// is open.
		host.clickDialog(DialogInterface.BUTTON_NEUTRAL);

		assertTrue(host.current instanceof MainActivity);
		// The confirmed pincode becomes the driver's password, both locally and on the server
		// under the new address.
		assertEquals(pin, Repository.getInstance().getDriver().getPassword());
		assertTrue(!pref("newRequestedEmail"));
		assertEquals("els@example.org", serverDriver("els@example.org", pin).getEmail());
	}

	@Test
	public void newBadgeSendsTheDriverAgain() throws Exception
	{
		host.registerNewDriver("bas@example.nl");
		host.selectTab(2);
		// Reporting 1200 km on tab 2 and confirming earns a badge; the server's copy of the driver
		// then lists FuelTankSavedOne.
		host.type(R.id.MileageReportInputScreen_mileageInKm, "1200");
		host.click(R.id.MileageReportInputScreen_Save);
		host.clickDialog(DialogInterface.BUTTON_POSITIVE);

		assertTrue(serverDriver("bas@example.nl", Repository.getInstance().getDriver().getPassword()).getBadges().contains("FuelTankSavedOne"));
	}

	@Test
	public void logoutWipesTheDriverAndShowsLogin()
	{
		host.registerNewDriver("wim@example.nl");
		host.clickMenu("Uitloggen");
		// Confirming logout clears the Repository's driver and shows the login screen.
		host.clickDialog(DialogInterface.BUTTON_POSITIVE);

		assertTrue(host.current instanceof LoginScreenActivity);
		assertNull(Repository.getInstance().getDriver());
	}
}
