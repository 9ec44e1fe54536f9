/*
 * Lists driver groups and passes a tapped group, or a create-new request, to a subclass. onCreate
 * keeps the parent id carried by the launching intent. refresh asks loadAllDriverGroupsData for
 * the groups and wraps them in a DriverGroupAdapter. A tap looks the group up in that adapter by
 * its position. The Create button and the create menu item both call the same handler.
 */
package com.dorvara.greenDriverApp.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.MyApplicationContext;

import java.util.List;

public abstract class AbstractGroupStatisticsSelectScreenActivity extends BaseListActivity
{
	protected static final String	LOG_TAG						= AbstractGroupStatisticsSelectScreenActivity.class.getName();

	protected Long					screenParentObjectId		= null;

	protected List<DriverGroup>		allDriverGroups				= null;

	protected Button				CreateNewGroup;

	public static void startFromIntent(Activity startedBy, Long parentId)
	{
		Intent intent = new Intent(startedBy, GroupStatisticsSelectScreenActivity.class);

		// The parentId extra is always written, even when parentId is null.
		intent.putExtra("parentId", parentId);

		startedBy.startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Log.i(LOG_TAG, "onCreate");

		setContentView(R.layout.groupstatisticsselectscreen);
		setTitle(R.string.GroupStatisticsSelectScreen_title);

		applicationContext = (MyApplicationContext) getApplicationContext();
		repository = applicationContext.getRepository();
		userInteraction = applicationContext.getUserInteraction();

		// A launch without a usable parentId extra reads back as -1; here the id is only logged
		// and kept for subclasses.
		screenParentObjectId = getIntent().getLongExtra("parentId", -1);
		Log.i(LOG_TAG, "Id parent of object of interest:" + screenParentObjectId);
		
		CreateNewGroup = (Button)findViewById(R.id.GroupStatisticsSelectScreen_CreateNewGroup) ;
		CreateNewGroup.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick (View view)
			{
				handleClickOnCreateNewGroup() ;
			}
		}) ;
	}

	@Override
	public void refresh()
	{
		Log.i(LOG_TAG, "refresh");

		// If loading throws, the field is left null instead of still holding the previous list.
		allDriverGroups = null;
		allDriverGroups = loadAllDriverGroupsData(getIntent());
		
		// Each refresh builds a new adapter, so the list shows the latest load.
		setListAdapter(new DriverGroupAdapter(this, R.layout.drivergroup_list_adapter, allDriverGroups));
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id)
	{
		Log.i(LOG_TAG, "onListItemClick: position:" + position);

		// The item is read from the adapter rather than from allDriverGroups, so it matches the
		// row the user tapped.
		DriverGroup listItem = (DriverGroup) getListAdapter().getItem(position);

		handleClickOnListItem(listItem);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		getSherlock().getMenuInflater().inflate(R.menu.groupstatisticsselectscreen_menu, menu);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		boolean status = true;

		switch (item.getItemId())
		{
			case R.id.createnewgroup_menu_item:
				handleClickOnCreateNewGroup();
			
				break;
				
			default:
				status = super.onOptionsItemSelected(item);
				break;
		}

		return status;
	}

	/**
	 * Package-private hook that returns the groups to list for the launching intent.
	 */
	abstract List<DriverGroup> loadAllDriverGroupsData(Intent intent);

	protected abstract void handleClickOnListItem(DriverGroup listItem);
	
	protected abstract void handleClickOnCreateNewGroup () ;
}
