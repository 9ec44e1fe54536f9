package com.dorvara.greenDriverApp.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.AttentionPoint;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.MyApplicationContext;

import java.util.List;

/**
 * AttentionPointSelectScreen skeleton activity.
 */
public abstract class AbstractAttentionPointSelectScreenActivity extends BaseListActivity
{
	/**
	 * Attribute that holds the log tag that can be used through the activity.
	 */
	protected final static String LOG_TAG = AbstractAttentionPointSelectScreenActivity.class.getName();
	
	/**
	 * Attribute that holds the id (key) for the parent of the object being displayed on the screen. Because the
	 * attention point select screen is invoked in relationship to some other object, functionality on the screen depends
	 * on some property of that parent object.
	 */
	protected Long screenParentObjectId = null;

	/**
	 * Attribute that holds the attention point list being displayed. This list can be refreshed and changed by
	 * users at anytime.
	 */
	protected List<AttentionPoint> allAttentionPoints = null;

	/**
	 * Static method to start this activity.
	 * 
	 * @param startedBy
	 *            Activity that started this activity.
	 */
	@SuppressWarnings("javadoc")
	public static void startFromIntent(android.app.Activity startedBy)
	{
		// The target is the concrete AttentionPointSelectScreenActivity, because this class is
		// abstract.
		Intent intent = new Intent(startedBy, AttentionPointSelectScreenActivity.class);
		
		startedBy.startActivity(intent);
	}

	/**
	 * Method that handles activity creation in general.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		Log.i(LOG_TAG, "onCreate");

		// Initialize this activity (UI:)
		setContentView(R.layout.attentionpointselectscreen);
		setTitle(R.string.AttentionPointSelectScreen_title);

		// Initialize this activity (Data:)
		applicationContext = (MyApplicationContext) getApplicationContext();
		// The cast above only succeeds when the application object is a MyApplicationContext.
		repository = applicationContext.getRepository();
		userInteraction = applicationContext.getUserInteraction();
		
		// getLongExtra returns a primitive, so the field is never null after onCreate. The value
		// -1 means no "parentId" extra was given, and startFromIntent in this class never adds
		// one.
		screenParentObjectId = getIntent().getLongExtra("parentId", -1);
		Log.i(LOG_TAG, "Id parent of object of interest:" + screenParentObjectId);

		// register listeners for this screen
		getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> av, View v, int pos, long id)
			{
				
				onLongListItemClick(v, pos, id);
				// Returning true consumes the long press, so onListItemClick does not also fire
				// for the same touch.
				return true;
			}
		});
	}
	
	@Override
	public void refresh()
	{
		Log.i(LOG_TAG, "refresh");
		allAttentionPoints = null;
		// The list is reloaded from the current intent on every refresh.
		allAttentionPoints = loadAllAttentionPointsData(this.getIntent());

		// A new adapter is built on each refresh, so the list view always shows the list that was
		// just loaded.
		setListAdapter(new AttentionPointAdapter(this, R.layout.attentionpoint_list_adapter, allAttentionPoints));
	}

	/**
	 * This is package-private, so only subclasses in this package can implement it.
	 */
	abstract List<AttentionPoint> loadAllAttentionPointsData(Intent intent);

	/**
	 * Method that handles a normal click on an item in the list.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		Log.i(LOG_TAG, "onListItemClick: position:" + position);
        
		// The cast relies on the adapter set in refresh, which holds AttentionPoint items in list
		// order.
		AttentionPoint item = (AttentionPoint) getListAdapter().getItem(position);
        handleClickOnListItem(item);
	}
	
	/**
	 * Abstract method to be implemented in derived objects with functionality for user interaction
	 * when a list item is clicked (normal style) on the user interface. See {@link #onListItemClick(ListView, View, int, long)} 
	 *  for more details.
	 * 
	 * @param item
	 *            The item that was clicked.
	 */
	protected abstract void handleClickOnListItem(AttentionPoint item);

	/**
	 * Method that handles a long click on an item in the list.
	 * 
	 * @param v
	 *            The view that was clicked.
	 * @param position
	 *            Index of the item clicked in the list.
	 * @param id
	 *            Id of the item clicked in the list.
	 */
	public void onLongListItemClick(View v, int position, long id)
	{
		Log.i(LOG_TAG, "onLongListItemClick: position:" + position);
        
		AttentionPoint item = (AttentionPoint) getListAdapter().getItem(position);
        handleLongClickOnListItem(item);
	}
	
	/**
	 * Abstract method to be implemented in derived objects with functionality for user interaction
	 * when a list item is clicked (long style) on the user interface. See {@link #onLongListItemClick(View, int, long)} 
	 *  for more details.
	 * 
	 * @param item
	 *            The item that was clicked.
	 */
	protected abstract void handleLongClickOnListItem(AttentionPoint item);

	/**
	 * Method that is called when the options menu is requested for the first time.
	 * 
	 * @param menu
	 *            Menu object.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		MenuInflater inflater = getSherlock().getMenuInflater();
		// The Sherlock inflater is used because the menu is an ActionBarSherlock Menu, not the
		// platform type.
		inflater.inflate(R.menu.attentionpointselectscreen_menu, menu);

		return true;
	}

	/**
	 * Method that handles all menu item select events.
	 * 
	 * @param item
	 *            MenuItem that is selected.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		item.getItemId();
		
		// No menu item is handled here, so every selection goes to the superclass.
		return super.onOptionsItemSelected(item);
	}
}
