/*
 * Drives the mileage screen as a user would, through the Host helper, and checks the result in
 * three places: the dialogs, the stored reports and the on-screen list. Each test registers its
 * own driver, opens tab 2 and leaves a confirmation or error dialog to be answered. Reports only
 * reach the repository after the positive dialog button.
 */
package com.dorvara.greenDriverApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.MileageReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Mileage reports on the main screen's KILOMETERS tab: adding one (sent to the server, then listed
 * from its reply), the input checks, and deleting one with a long press.
 */
@RunWith(RobolectricTestRunner.class)
public class MileageReportJobsTest
{
	private Host host = new Host(true);

	/**
	 * Fills both fields and presses Save but answers no dialog, so the caller must close the
	 * confirmation or error dialog that opens.
	 */
	private void report(String km, String liters)
	{
		host.type(R.id.MileageReportInputScreen_mileageInKm, km);
		host.type(R.id.MileageReportInputScreen_litersTanked, liters);
		host.click(R.id.MileageReportInputScreen_Save);
	}

	/**
	 * Gathers every text in the window of the dialog currently shown; used for both confirmation
	 * and error dialogs.
	 */
	private String dialogText()
	{
		return Host.texts(Host.dialog().getWindow().getDecorView());
	}

	@Test
	public void addedReportIsSentAndListed()
	{
		host.registerNewDriver("km.add@example.nl");
		host.selectTab(2);

		report("1200", "40.5");
		// The dialog text is passed as the failure message so a mismatch shows what the dialog
		// said.
		assertTrue(dialogText(), dialogText().contains("Kilometerstand:1200"));
		host.clickDialog(DialogInterface.BUTTON_POSITIVE);

		List<MileageReport> reports = Repository.getInstance().getAllMileageReportsOnTimestampReverse();
		assertEquals(1, reports.size());
		assertEquals(Long.valueOf(1200), reports.get(0).getMileageInKm());
		assertNotNull("stored from the server's reply", reports.get(0).getUid());
		// The row shows the typed 40.5 litres as a whole 40.
		assertTrue(Host.texts(host.current.findViewById(android.R.id.list)).contains("1200 , 40 Liters"));

		// the saved report leaves no input behind: an empty Save is refused, litres are not reused
		host.click(R.id.MileageReportInputScreen_Save);
		assertTrue(dialogText(), dialogText().contains(host.current.getString(R.string.error_mileage_report)));
		host.clickDialog(DialogInterface.BUTTON_NEUTRAL);
		report("1600", "");
		host.clickDialog(DialogInterface.BUTTON_POSITIVE);
		reports = Repository.getInstance().getAllMileageReportsOnTimestampReverse();
		assertEquals(2, reports.size());
		// The 1200 report keeps 40.0 litres; the 1600 report, saved with the litres field empty,
		// must hold null, proving the earlier 40.5 was not carried over.
		for (MileageReport stored : reports)
			assertEquals(stored.getMileageInKm() == 1200 ? Double.valueOf(40) : null, stored.getLitersTanked());
	}

	@Test
	public void missingLowerOrMistypedKilometersAreRefused()
	{
		host.registerNewDriver("km.checks@example.nl");
		host.selectTab(2);

		host.click(R.id.MileageReportInputScreen_Save);
		assertTrue(dialogText().contains(host.current.getString(R.string.error_mileage_report)));
		host.clickDialog(DialogInterface.BUTTON_NEUTRAL);

		// The toast comes from typing alone, before any Save.
		host.type(R.id.MileageReportInputScreen_mileageInKm, "12a");
		assertEquals("mileageInKm:Foutieve invoer", ShadowToast.getTextOfLatestToast());

		report("1000", "");
		host.clickDialog(DialogInterface.BUTTON_POSITIVE);
		// 900 is below the 1000 already stored, so it is refused with the second error text and no
		// second report is kept.
		report("900", "");
		assertTrue(dialogText().contains(host.current.getString(R.string.error_mileage_report_two)));
		assertEquals(1, Repository.getInstance().getAllMileageReportsOnTimestampReverse().size());
	}

	@Test
	public void longPressDeletesReport()
	{
		host.registerNewDriver("km.delete@example.nl");
		host.selectTab(2);
		report("500", "30");
		host.clickDialog(DialogInterface.BUTTON_POSITIVE);

		// Long-presses the list row whose text contains "500 ," and then picks the delete item
		// from the menu that opens.
		host.longClickRow("500 ,");
		host.clickDialogItem("Verwijderen");

		assertEquals(0, Repository.getInstance().getAllMileageReportsOnTimestampReverse().size());
		// The list adapter is emptied as well as the repository.
		assertEquals(0, ((android.widget.ListView) host.current.findViewById(android.R.id.list)).getAdapter().getCount());
	}
}
