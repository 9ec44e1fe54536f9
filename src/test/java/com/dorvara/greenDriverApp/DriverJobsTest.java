package com.dorvara.greenDriverApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.screen.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DriverJobsTest
{
	@Test
	public void registerStoresDriverWithServerPasswordAndOpensMain()
	{
		Host host = new Host(true);
		host.registerNewDriver("jan@example.nl");

		assertTrue(host.current instanceof MainActivity);
		assertEquals("jan@example.nl", Repository.getInstance().getDriver().getEmailAddress());
		assertEquals(stubserver.StubServer.lastMailCode("jan@example.nl"), Repository.getInstance().getDriver().getPassword());
	}
}
