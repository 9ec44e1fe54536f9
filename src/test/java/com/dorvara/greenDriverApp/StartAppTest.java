package com.dorvara.greenDriverApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.screen.InfoPagerActivity;
import com.dorvara.greenDriverApp.screen.LoginScreenActivity;
import com.dorvara.greenDriverApp.screen.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The app's start: the launcher under the manifest's Application, run by the host part, printing
 * each screen it reaches. On a fresh install it provisions the badges and lands on the login
 * screen after the welcome pages.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest
{
	@Test
	public void freshInstallProvisionsBadgesAndLandsOnLogin()
	{
		Host host = new Host(true);

		host.launch();

		assertNotNull(Repository.getInstance().getBadgeOnKey(70));
		assertEquals(31, Repository.getInstance().getAllBadges().size());
		assertEquals(Arrays.asList(SplashScreenActivity.class, LoginScreenActivity.class, InfoPagerActivity.class), host.screenClasses());
	}
}
