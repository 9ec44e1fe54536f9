package com.dorvara.greenDriverApp.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.Badge;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.MyApplicationContext;

import java.util.List;

/**
 * Activity Screen to show all possible available badges in a grid. 
 */

public abstract class AbstractMyBadgesGridScreenActivity extends BaseActivity  {

	/**
	 * Used as the log tag by every message in this class.
	 */
	protected static final String LOG_TAG = AbstractMyBadgesGridScreenActivity.class.getName();

	GridView gridView = null;
	private List<Badge> allBadges = null;
	
	/**
	 * Start this screen, passing the parent id as an extra to the intent.
	 * @param startedBy
	 * @param parentId
	 */
	public static void startFromIntent(Activity startedBy, Long parentId) {
		// Always starts the concrete MyBadgesGridScreenActivity; the parentId extra is written
		// even when it is null.
		Intent intent = new Intent(startedBy, MyBadgesGridScreenActivity.class);
		intent.putExtra("parentId", parentId);
		startedBy.startActivity(intent);
	}
	
	/**
	 * Initial action when the activity is created
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i(LOG_TAG, "onCreate");
		setContentView(R.layout.mybadgesgridscreen);
		setTitle(R.string.MyBadgesScreen_title);

		// These fields are not declared here, so onCreate must run before anything reads them.
		applicationContext = (MyApplicationContext) getApplicationContext();
		repository = applicationContext.getRepository();
		userInteraction = applicationContext.getUserInteraction();

		// Load all available badges
		allBadges = repository.getAllBadges();

		// Show grid of the available badges
		gridView = (GridView) findViewById(R.id.mybadgesgridscreen);
		// The clicked position indexes allBadges directly, so it must stay the same list, in the
		// same order, that the adapter below shows.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id){
				handleClickOnListItem(allBadges.get(position));
			}
		} );


		// Final association of data to the UI list component
		gridView.setAdapter(new BadgeGridAdapter(this, R.layout.badge_grid_adapter, allBadges));

	}

	/**
	 * Subclasses decide what a tap on a badge does.
	 */
	protected abstract void handleClickOnListItem(Badge item);

	/**
	 * Refresh the screen; currently only logs the call.
	 */
	@Override
	public void refresh() {
		// Nothing is reloaded here; the grid keeps the badges loaded in onCreate.
		Log.i(LOG_TAG, "refresh");
		// TODO Redraw the current data into the grid??
	}

	
}
