package com.dorvara.greenDriverApp.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.MyApplicationContext;

import java.util.List;

/**
 * DriverGroupsMineSelectScreen skeleton activity.
 */
public abstract class AbstractDriverGroupsMineSelectScreenActivity extends BaseListActivity
{
	/**
	 * Attribute that holds the log tag that can be used through the activity.
	 */
	protected final static String LOG_TAG = AbstractDriverGroupsMineSelectScreenActivity.class.getName();

	/**
	 * Attribute that holds the id (key) for the parent of the object being displayed on the screen. Because this
	 * screen is invoked in relationship to some other object, functionality on the screen depends
	 * on some property of that parent object.
	 */
	protected Long screenParentObjectId = null;

	/**
	 * Attribute that holds the drivergroup list being displayed. This list can be refreshed and changed by
	 * users at anytime.
	 */
	protected List<DriverGroup> allDriverGroups = null;
	
	/**
	 * UI control.
	 */
	protected Button CreateNewGroup = null;

	/**
	 * Static method to start this activity.
	 * 
	 * @param startedBy
	 *            Activity that started this activity.
	 * @param parentId
	 *            Id of parent whose drivergroup list should be shown.
	 */
	@SuppressWarnings("javadoc")
	public static void startFromIntent(Activity startedBy, Long parentId)
	{
		// The target is the concrete DriverGroupsMineSelectScreenActivity, because this class is
		// abstract.
		Intent intent = new Intent(startedBy, DriverGroupsMineSelectScreenActivity.class);
		
		// The extra name "parentId" must match the key read in onCreate.
		intent.putExtra("parentId", parentId);
		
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
		setContentView(R.layout.drivergroupsmineselectscreen);
		setTitle(R.string.DriverGroupsMineSelectScreen_title);

		// Initialize this activity (Data:)
		applicationContext = (MyApplicationContext) getApplicationContext();
		// The cast above only succeeds when the application object is a MyApplicationContext.
		repository = applicationContext.getRepository();
		userInteraction = applicationContext.getUserInteraction();
		
		// getLongExtra returns a primitive, so the field is never null after onCreate. The value
		// -1 stands for a missing "parentId" extra.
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
		
		// The layout must contain this button, or the listener call below throws. The button and
		// the menu item both lead to handleClickOnCreateNewGroup.
		CreateNewGroup = (Button) findViewById(R.id.DriverGroupsMineSelectScreen_CreateNewGroup);
		CreateNewGroup.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				handleClickOnCreateNewGroup();
			}
		});
	}
	
	@Override
	public void refresh()
	{
		Log.i(LOG_TAG, "refresh");
		allDriverGroups = null;
		// The groups are reloaded from the current intent on every refresh. The loader is
		// package-private, so only subclasses in this package can implement it.
		allDriverGroups = loadAllDriverGroupsData(this.getIntent());

		// A new adapter is built on each refresh, so the list view always shows the list that was
		// just loaded.
		setListAdapter(new DriverGroupAdapter(this, R.layout.drivergroup_list_adapter, allDriverGroups));
	}

	/**
	 * Abstract method used to initialize all driver groups for this screen.
	 * 
	 * @param intent
	 *            Intent received from another screen/activity.
	 */
	abstract List<DriverGroup> loadAllDriverGroupsData(Intent intent);

	/**
	 * Method that handles a normal click on an item in the list.
	 */
	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		Log.i(LOG_TAG, "onListItemClick: position:" + position);
        
		// The cast relies on the adapter set in refresh, which holds DriverGroup items in list
		// order.
		DriverGroup item = (DriverGroup) getListAdapter().getItem(position);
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
	protected abstract void handleClickOnListItem(DriverGroup item);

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
        
		DriverGroup item = (DriverGroup) getListAdapter().getItem(position);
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
	protected abstract void handleLongClickOnListItem(DriverGroup item);

	/**
	 * Method that is called when the options menu is requested for the first time.
	 * 
	 * @param menu
	 *            Menu object.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// The Sherlock inflater is used because the menu is an ActionBarSherlock Menu, not the
		// platform type.
		MenuInflater inflater = getSherlock().getMenuInflater();
		inflater.inflate(R.menu.drivergroupsmineselectscreen_menu, menu);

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
		boolean status = true;
		
		switch (item.getItemId())
		{
			case R.id.createnewgroup_menu_item:
				// This is the same action as the create button, so the subclass handles both entry
				// points in one method.
				this.handleClickOnCreateNewGroup();
				break;
			default:
				// Any other item id goes to the superclass, and its result becomes the return
				// value.
				status = super.onOptionsItemSelected(item);
				break;
		}

		return status;
	}

	/**
	 * Method that handles a normal click on the create new group button.
	 */
	protected abstract void handleClickOnCreateNewGroup();

}
