/*
 * Lists all driver groups in a user-chosen order. Three sort buttons set groupSortOrder, disable
 * the active button, enable the other two, and call the inherited refresh. loadAllDriverGroupsData
 * passes the current order to the repository. A tap calls the parent's memberPositionToGoBack
 * before opening the group's detail screen. The create-new-group button is hidden after the parent
 * builds the view.
 */
package com.dorvara.greenDriverApp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.domain.GroupSortOrder;
import com.dorvara.greenDriverApp.screen.AbstractGroupDetailScreenActivity;
import com.dorvara.greenDriverApp.screen.AbstractGroupInputScreenActivity;

import java.util.List;

/**
 * 
 * Subclass of AbstractGroupStatisticsSelectScreenFragment
 *
 */
public class GroupStatisticsSelectScreenFragment extends
		AbstractGroupStatisticsSelectScreenFragment {

	/**
	 * Score order applies until a sort button changes it.
	 */
	private GroupSortOrder groupSortOrder = GroupSortOrder.onScore;
	private Button sortOnScoreButton = null;
	private Button sortOnDateButton = null;
	private Button sortOnNameButton = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		// The create button comes from the parent's layout and is hidden here.
		this.CreateNewGroup.setVisibility(View.GONE);
		
		this.sortOnScoreButton = (Button) v.findViewById(R.id.GroupStatisticsSelectScreen_sortOnScoreButton);
		// The other two button fields are read only when a click happens. By then onCreateView has
		// assigned all three, so the listener sees them set.
		this.sortOnScoreButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				groupSortOrder = GroupSortOrder.onScore;
				sortOnScoreButton.setEnabled(false);
				sortOnDateButton.setEnabled(true);
				sortOnNameButton.setEnabled(true);
				refresh();
			}
		});
		
		this.sortOnDateButton = (Button) v.findViewById(R.id.GroupStatisticsSelectScreen_sortOnDateButton);
		this.sortOnDateButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				groupSortOrder = GroupSortOrder.onDate;
				sortOnScoreButton.setEnabled(true);
				sortOnDateButton.setEnabled(false);
				sortOnNameButton.setEnabled(true);
				refresh();
			}
		});
		
		this.sortOnNameButton = (Button) v.findViewById(R.id.GroupStatisticsSelectScreen_sortOnNameButton);
		this.sortOnNameButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				groupSortOrder = GroupSortOrder.onName;
				sortOnScoreButton.setEnabled(true);
				sortOnDateButton.setEnabled(true);
				sortOnNameButton.setEnabled(false);
				refresh();
			}
		});
		
		return v;
	};
	
	@Override
	List<DriverGroup> loadAllDriverGroupsData(Intent intent) {
		// The whole group list is fetched in the stored order; the intent argument plays no part
		// in the query.
		List<DriverGroup> driverGroups = this.repository.getAllDriverGroupsSorted(groupSortOrder);

		return driverGroups;
	}

	@Override
	protected void handleClickOnListItem(DriverGroup item) {

		// The parent's memberPositionToGoBack runs before the detail activity starts.
		super.memberPositionToGoBack();
		
		AbstractGroupDetailScreenActivity.startFromIntent(getActivity(), item);
	}

	/**
	 * Start the group input screen for creating a new group
	 */
	@Override
	protected void handleClickOnCreateNewGroup() {

		DriverGroup group = new DriverGroup();

		// A new, empty DriverGroup is passed so the input screen creates a group instead of
		// editing one.
		AbstractGroupInputScreenActivity.startFromIntent(getActivity(), group);
	}

	/**
	 * Empty implementation
	 */
	@Override
	protected void handleLongClickOnListItem(DriverGroup group) {
	}

}
