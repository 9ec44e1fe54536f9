/*
 * Hosts three action bar tabs, each bound through TabListenerForListFragment to a list fragment
 * class under the tag "mine", "all" or "category". refresh uses the same three tags to find those
 * fragments again, and refreshes each one that exists. onSaveInstanceState writes the selected tab
 * index under "tab", and onCreate reads it back only after all tabs exist. The options menu adds
 * one "New" action that opens the group input screen with an empty DriverGroup.
 */
package com.dorvara.greenDriverApp.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.fragment.BaseListFragment;
import com.dorvara.greenDriverApp.fragment.DriverGroupCategoriesSelectScreenFragment;
import com.dorvara.greenDriverApp.fragment.DriverGroupsMineSelectScreenFragment;
import com.dorvara.greenDriverApp.fragment.GroupStatisticsSelectScreenFragment;
import com.dorvara.greenDriverApp.fragment.TabListenerForListFragment;
import com.dorvara.greenDriverApp.util.Log;

public class MainGroupScreenActivity extends BaseFragmentActivity {

	private static final String LOG_TAG = MainGroupScreenActivity.class.toString();

	/**
	 * Builds an explicit intent for this activity from the calling activity and starts it, with no
	 * extras.
	 */
	public static void startFromIntent(Activity startedBy) {
		Intent intent = new Intent(startedBy, MainGroupScreenActivity.class);
		startedBy.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The theme is set before super.onCreate and setContentView so the inflated layout and
		// action bar use it.
		int theme = R.style.Theme_Sherlock;
		setTheme(theme);

		super.onCreate(savedInstanceState);
		Log.i(LOG_TAG, "onCreate");

		setContentView(R.layout.maingroupscreen);

		setTitle(getResources().getString(
				R.string.GroupStatisticsSelectScreen_title));

		ActionBar actionBar = getSupportActionBar();
		// Tab mode is switched on before any tab is added. Tabs take indices in the order added,
		// so 0, 1 and 2 are mine, all and category, which is what the saved "tab" value refers to.
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		ActionBar.Tab mine = actionBar
				.newTab()
				.setText(getResources().getString(R.string.tab_menu_my))
				.setTabListener(
						new TabListenerForListFragment<DriverGroupsMineSelectScreenFragment>(
								this, "mine", DriverGroupsMineSelectScreenFragment.class));
		actionBar.addTab(mine);

		ActionBar.Tab all = actionBar
				.newTab()
				.setText(getResources().getString(R.string.tab_menu_all))
				.setTabListener(
						new TabListenerForListFragment<GroupStatisticsSelectScreenFragment>(
								this, "all",
								GroupStatisticsSelectScreenFragment.class));
		actionBar.addTab(all);

		ActionBar.Tab category = actionBar.newTab().setText(getResources().getString(R.string.tab_menu_category))
				.setTabListener(new TabListenerForListFragment<DriverGroupCategoriesSelectScreenFragment>(
						this,"category", DriverGroupCategoriesSelectScreenFragment.class));
		actionBar.addTab(category);
		
		// With no saved value the default 0 selects the mine tab.
		if (savedInstanceState != null)
			actionBar.setSelectedNavigationItem(savedInstanceState.getInt("tab",
					0));
	}

	@Override
	public void refresh() {
		Log.i(LOG_TAG, "refresh");

		// findFragmentByTag returns null for a tag with no fragment in the manager, so each lookup
		// is null-checked and skipped when absent.
		BaseListFragment mySampleList = (BaseListFragment) getSupportFragmentManager()
				.findFragmentByTag("mine");
		if (mySampleList != null)
			mySampleList.refresh();

		BaseListFragment allSampleList = (BaseListFragment) getSupportFragmentManager()
				.findFragmentByTag("all");
		if (allSampleList != null)
			allSampleList.refresh();
		
		BaseListFragment categoryList = (BaseListFragment) getSupportFragmentManager()
				.findFragmentByTag("category");
		if (categoryList != null)
			categoryList.refresh();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("tab", getSupportActionBar()
				.getSelectedNavigationIndex());
	}

	@Override
	public void onResume() {
		super.onResume();
		Log.i(LOG_TAG, "onResume ");
	}

	@Override
	public void onPause() {
		super.onPause();
		Log.i(LOG_TAG, "onPause");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i(toString(), "onDestroy");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// onOptionsItemSelected compares against this same title string, so both must change
		// together.
		menu.add("New").setIcon(R.drawable.ic_input_add)
				.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean status = true;
		if (item.getTitle().equals("New")) {
			AbstractGroupInputScreenActivity.startFromIntent(this,
					new DriverGroup());
		} else
			status = super.onOptionsItemSelected(item);
		return status;
	}
}
