/*
 * Creates or edits a driver group. It checks that a name and a description are present, asks the
 * user to confirm, and then saves the group and sends it to the server. A positive id extra loads
 * an existing group, and otherwise a new user-defined group is made. On save, doPersist fixes
 * several fields before storing, then starts the server sync and closes the screen.
 */
package com.dorvara.greenDriverApp.screen;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.domain.GroupCategory;
import com.dorvara.greenDriverApp.service.SynchronizeGroupsWithServerService;

public class GroupInputScreenActivity extends AbstractGroupInputScreenActivity {
	
	@Override
	public void onCreate(final Bundle icicle) {
		super.onCreate(icicle);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
	}
	
	@Override
	DriverGroup loadNewGroupData(final Intent intent) {
		DriverGroup group = null;
		// A null intent returns null. Otherwise a missing or non-positive id creates a new group.
		if (intent != null) {
			/* in case a key identifying a group has been supplied then load the existing group*/ 
			final Long id = intent.getLongExtra( "id", -1);
			if (id > 0) {
				group = repository.getDriverGroupOnKey(id);				
			} else {
				/* otherwise create a new instance */ 
				group = new DriverGroup();
				group.setGroupCategory(GroupCategory.userDefined);
			}
		}
		return group;
	}

	@Override
	protected void handleClickOn_GroupInputScreen_Save() {
		boolean errorFound = false;
		// Only null counts as missing. The name is checked first, and only the first missing field
		// is reported.
		if (newGroup.getName() == null) {				
			errorFound = true;
			reportErrorAsDialog("Error","name","Naam ontbreekt", null);
		} else if (newGroup.getDescription() == null) {				
			errorFound = true;
			reportErrorAsDialog("Error","description","Omschrijving ontbreekt", null);
		}
		if (!errorFound) {
			askForConfirmationDialog();
		}
	}

	//
    // Ask user for confirmation of correct input
    //
	public void askForConfirmationDialog() {
        final AlertDialog.Builder adb = new AlertDialog.Builder(this);
        adb.setTitle("Zeker weten?");
        adb.setMessage("Zijn onderstaande waarden correct?\nnaam = " + newGroup.getName() + "\nomschrijving = " + newGroup.getDescription());
        adb.setCancelable(true);
        // Only OK saves. Cancelling the dialog just closes it, and the group stays unsaved.
        adb.setPositiveButton("OK",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int whichButton){
            	doPersist();
            }});
        adb.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(final DialogInterface dialog) {
				dialog.dismiss();
			}} );
        adb.show();
    }

	private void doPersist() {
		// These values replace the group's own values every time, including for an existing group
		// loaded by id.
		newGroup.setIsJoinable(true);
		newGroup.setIsPublic(true);
		newGroup.setNumberOfMembers(0);
		newGroup.setGroupCategory(GroupCategory.userDefined);
		newGroup.setOwnerKey(1L);
		// The group is stored locally before the sync starts, and finish then closes the screen.
		repository.saveDriverGroup(newGroup);
		//sync with server
		SynchronizeGroupsWithServerService.startFromIntentToSubmit(GroupInputScreenActivity.this, newGroup);
		finish();
	}

}
