/*
 * Saves the driver's settings by choosing one server task based on the stored and entered email
 * addresses. The inherited driver holds the entered values, and repository.getDriver gives the
 * stored driver to compare against. A stored anonymous address is converted to a registered one,
 * any other stored address is updated, and with no stored address a new registered driver is
 * created. Other changed fields are sent as well, but only when neither the email change nor the
 * sign-up path was taken.
 */
package com.dorvara.greenDriverApp.screen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.task.ChangeFromAnonymousToRegisteredTask;
import com.dorvara.greenDriverApp.task.CreateRegisteredDriverTask;
import com.dorvara.greenDriverApp.task.UpdateDriverDetailsTask;
import com.dorvara.greenDriverApp.task.UpdateExistingValidEmailAddressTask;

/**
 * DriverSettingsScreenActivity.
 */
public class DriverSettingsScreenActivity extends AbstractDriverSettingsScreenActivity {

	/**
	 * This flag and newUserSigningUp are fields, so they keep their values from an earlier save
	 * when the current save does not assign them.
	 */
	private boolean emailAddressChanged = false;
	
	private boolean newUserSigningUp = false;

	@Override
	public void onCreate(final Bundle icicle) {
		super.onCreate(icicle);
		// Shows the action bar's home button as an up action.
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
	}
	
	@Override
	Driver loadDriverData(final Intent intent) { 
		// Returns the inherited driver unchanged and does not read the intent.
		return driver;
	}

	/* (non-Javadoc)
	 * @see com.dorvara.greenDriverApp.screen.AbstractDriverSettingsScreenActivity#handleClickOn_DriverSettingsScreen_Save()
	 */
	@Override
	protected void handleClickOn_DriverSettingsScreen_Save() {

		if (driver != null) {

			// check whether there is an anonymous user to replace
			final String emailAddressFromUI = driver.getEmailAddress();
			final Driver driverFromDB = repository.getDriver();
			String emailAddressFromDB = null;
			if (driverFromDB != null) {
				emailAddressFromDB = driverFromDB.getEmailAddress();			
			} 
			
			// The change flag is updated only when both addresses exist. It is compared ignoring
			// case, so "A@x" and "a@x" count as unchanged.
			if (emailAddressFromDB != null && emailAddressFromUI != null) {
				if (emailAddressFromDB.equalsIgnoreCase(emailAddressFromUI)) {
					emailAddressChanged = false;
				} else {
					emailAddressChanged = true;
				} 
			}

			if (emailAddressFromDB != null)  {
				newUserSigningUp = false;
				// Lower-casing first makes the test for the anonymous domain ignore case.
				if (emailAddressFromDB.toLowerCase().contains("@anon.driverapp.example"))  {
					final ChangeFromAnonymousToRegisteredTask changeEmailTask = new ChangeFromAnonymousToRegisteredTask(this, userInteraction);
					changeEmailTask.execute(emailAddressFromUI);
				} else {
					// only change the user's email address triggering the update of the server side account 
					final UpdateExistingValidEmailAddressTask task = new UpdateExistingValidEmailAddressTask(this, userInteraction);
					task.execute(emailAddressFromUI);
				}
			} else if (emailAddressFromUI != null) {
				newUserSigningUp = true;
				final CreateRegisteredDriverTask task = new CreateRegisteredDriverTask(this, userInteraction);
				task.execute(driver);
			} 
			else {
				// Neither address exists, so the user gets a modal error dialog asking for an
				// email address, closed only by its OK button.
				final AlertDialog.Builder adb=new AlertDialog.Builder(DriverSettingsScreenActivity.this);
				
				if (emailAddressFromUI == null) {
					adb.setTitle(getResources().getString(R.string.error));
					adb.setMessage("Voer je e-mailadres in");
				}
				
				adb.setCancelable(false);
				adb.setNeutralButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int whichButton){
						dialog.dismiss();
					}});
				adb.show();
			}
		}

		// if there were other driver fields changed then also send the update
		if (otherFieldsChanged && driver != null) {
			// The details update is skipped on both email paths, so it runs only when other fields
			// changed and neither flag is set.
			if (emailAddressChanged) {
				// nothing to do
			} else if (newUserSigningUp) {
				// nothing to do
			} else {
				final UpdateDriverDetailsTask task = new UpdateDriverDetailsTask(this,userInteraction);
				task.execute(driver);
			}
		}
	}
}
