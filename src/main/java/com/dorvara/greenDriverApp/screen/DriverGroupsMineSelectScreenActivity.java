/*
 * Lists every driver group in the repository and routes taps on it. A tap on a group first calls
 * memberPositionToGoBack and then opens the group's detail screen. A long tap does nothing, and
 * creating a group opens the input screen with an empty DriverGroup.
 */
package com.dorvara.greenDriverApp.screen;

import android.content.Intent;

import com.dorvara.greenDriverApp.domain.DriverGroup;

import java.util.List;

public class DriverGroupsMineSelectScreenActivity extends AbstractDriverGroupsMineSelectScreenActivity {
	
	@Override
	List<DriverGroup> loadAllDriverGroupsData(final Intent intent) {
		// The intent is ignored, and all groups come from the repository.
		final List<DriverGroup> driverGroups = repository.getAllDriverGroups();
		return driverGroups;
	}

	/* (non-Javadoc)
	 * @see com.dorvara.greenDriverApp.screen.AbstractDriverGroupsMineSelectScreenActivity#handleClickOnListItem(com.dorvara.greenDriverApp.domain.DriverGroup)
	 */
	@Override
	protected void handleClickOnListItem(final DriverGroup item) {
		// Runs before the detail screen starts.
		super.memberPositionToGoBack();
		AbstractGroupDetailScreenActivity.startFromIntent(this, item);
	}

	/* (non-Javadoc)
	 * @see com.dorvara.greenDriverApp.screen.AbstractDriverGroupsMineSelectScreenActivity#handleLongClickOnListItem(com.dorvara.greenDriverApp.domain.DriverGroup)
	 */
	@Override
	protected void handleLongClickOnListItem(final DriverGroup item) {
	}

	/**
	 * handleClickOnCreateNewGroup. Starts GroupInputScreenActivity.
	 */
	@Override
	protected void handleClickOnCreateNewGroup() {
		GroupInputScreenActivity.startFromIntent(this, new DriverGroup());
	}

}
