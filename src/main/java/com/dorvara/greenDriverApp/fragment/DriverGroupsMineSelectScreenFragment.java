/*
 * Lists the driver's own groups in a user-chosen order. Three sort buttons each set
 * groupSortOrder, disable their own button, enable the other two, and call the inherited refresh.
 * loadAllDriverGroupsData reads groupSortOrder whenever it queries the repository. Tapping a group
 * opens its detail screen. The create-new-group button is hidden in onCreateView.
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
import com.dorvara.greenDriverApp.screen.GroupDetailScreenActivity;
import com.dorvara.greenDriverApp.screen.GroupInputScreenActivity;

import java.util.List;

/**
 * 
 * Subclass of AbstractDriverGroupsMineSelectScreenFragment
 *
 */
public class DriverGroupsMineSelectScreenFragment extends
		AbstractDriverGroupsMineSelectScreenFragment {

	/**
	 * Score order is used until a sort button is tapped. The field lives only on this fragment
	 * instance.
	 */
	private GroupSortOrder groupSortOrder = GroupSortOrder.onScore;
	private Button sortOnScoreButton = null;
	private Button sortOnDateButton = null;
	private Button sortOnNameButton = null;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View v = super.onCreateView(inflater, container, savedInstanceState);
		// The parent's create-new-group button is hidden, so users cannot start group creation
		// from this list.
		this.CreateNewGroup.setVisibility(View.GONE);
		
		this.sortOnScoreButton = (Button) v.findViewById(R.id.DriverGroupsMineSelectScreen_sortOnScoreButton);
		// The listener reads sortOnDateButton and sortOnNameButton at click time rather than when
		// it is created. Both are assigned before onCreateView returns, so they are set before any
		// click can happen.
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
		
		this.sortOnDateButton = (Button) v.findViewById(R.id.DriverGroupsMineSelectScreen_sortOnDateButton);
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
		
		this.sortOnNameButton = (Button) v.findViewById(R.id.DriverGroupsMineSelectScreen_sortOnNameButton);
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

		// The repository sorts the result by whichever order the last tapped button stored.
		List<DriverGroup> driverGroups = this.repository.getMyDriverGroups(groupSortOrder);

		return driverGroups;
	}

	@Override
	protected void handleClickOnListItem(DriverGroup group) {
		GroupDetailScreenActivity.startFromIntent(getActivity(), group);
	}

	/**
	 * Empty implementation
	 */
	@Override
	protected void handleLongClickOnListItem(DriverGroup group) {
	}

	/**
	 * Start a GroupInputScreenActivity for creating a new group
	 */
	@Override
	protected void handleClickOnCreateNewGroup() {
		// An empty DriverGroup is passed so the input screen starts in creation mode with no
		// existing data.
		GroupInputScreenActivity.startFromIntent(getActivity(),
				new DriverGroup());
	}
}
