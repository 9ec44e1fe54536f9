/*
 * Lists driver groups in the drivergroupsmineselectscreen layout, with a button for creating a new
 * group. Subclasses load the groups from the hosting activity's intent in loadAllDriverGroupsData.
 * refresh wraps that list in a DriverGroupAdapter and installs it. Short clicks, long clicks and
 * the create button each go to an abstract handler, and the item clicks pass the DriverGroup found
 * at the tapped position. Item clicks resolve through the adapter set by refresh, so refresh must
 * run before a tap can map to a group.
 */
package com.dorvara.greenDriverApp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.screen.DriverGroupAdapter;
import com.dorvara.greenDriverApp.util.Log;

import java.util.List;

public abstract class AbstractDriverGroupsMineSelectScreenFragment extends BaseListFragment
{
	protected final static String LOG_TAG = AbstractDriverGroupsMineSelectScreenFragment.class.getName();
	/**
	 * Holds -1 when the activity's intent has no "parentId" extra, and stays null if onCreateView
	 * got a null container.
	 */
	protected Long screenParentObjectId = null;
	protected List<DriverGroup> allDriverGroups = null;
	protected Button CreateNewGroup = null;

	public AbstractDriverGroupsMineSelectScreenFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
        View v = null;
		if (container == null) 
		{
			v = null;	
		}
		else
		{
			Log.i(LOG_TAG, "onCreateView");
		    v = inflater.inflate(R.layout.drivergroupsmineselectscreen, container, false);
			screenParentObjectId = getActivity().getIntent().getLongExtra("parentId", -1);
			Log.i(LOG_TAG, "Id parent of object of interest:"+screenParentObjectId);
			
			CreateNewGroup = (Button)v.findViewById(R.id.DriverGroupsMineSelectScreen_CreateNewGroup);
			CreateNewGroup.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					handleClickOnCreateNewGroup();
				}});
		}
	    return v;
	}
	
    @Override 
    public void onActivityCreated(Bundle savedState) 
    {
        super.onActivityCreated(savedState);
        // Attached here instead of in onCreateView because the list view can only be fetched once
        // the fragment's view exists.
        getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() 
        {
            @Override
            public boolean onItemLongClick(AdapterView<?> av, View v, int pos, long id) 
            {
            	// call the onLongListItemClick
                onLongListItemClick(v, pos, id);
                // consume the event
                return true;
            }
        });
    }
    
	@Override
	public void refresh()
	{
		Log.i(LOG_TAG, "refresh");

		// Cleared first, so that if loading throws, the field no longer refers to the previous
		// list.
		allDriverGroups = null;
	    allDriverGroups = loadAllDriverGroupsData(getActivity().getIntent());
	    setListAdapter(new DriverGroupAdapter(getActivity(), R.layout.drivergroup_list_adapter, allDriverGroups));
	}

	@Override
    public void onListItemClick(ListView l, View v, int position, long id) 
	{
		Log.i(LOG_TAG, "onListItemClick: position:"+position);
		// The position indexes into the adapter installed by the latest refresh, whose items come
		// from allDriverGroups.
		DriverGroup item = (DriverGroup) getListAdapter().getItem(position);  
		handleClickOnListItem(item);
    }	

    /**
     * Reached only through the long-click listener from onActivityCreated. Because that listener
     * returns true, the same press does not also run onListItemClick.
     */
    public void onLongListItemClick(View v, int position, long id)
    {
		Log.i(LOG_TAG, "onLongListItemClick: position:"+position);
		DriverGroup item = (DriverGroup) getListAdapter().getItem(position);  
		handleLongClickOnListItem(item);
    }
    	
    /**
     * Package-private, so only subclasses in this package can implement it. It receives the
     * hosting activity's intent, which is the same source that parentId is read from.
     */
    abstract List<DriverGroup> loadAllDriverGroupsData(Intent passedIntent);
    
    protected abstract void handleClickOnListItem(DriverGroup item);

    protected abstract void handleLongClickOnListItem(DriverGroup item);

    protected abstract void handleClickOnCreateNewGroup();
}
