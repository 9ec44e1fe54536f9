/*
 * Lists driver groups for group statistics in the groupstatisticsselectscreen layout, with a
 * button for creating a new group. It reuses DriverGroupAdapter and the drivergroup_list_adapter
 * row layout. loadAllDriverGroupsData supplies the list from the hosting activity's intent, and
 * refresh installs it as the list adapter. Taps, long presses and the create button are routed to
 * abstract handlers, and the list taps pass the DriverGroup at the pressed position. refresh must
 * have installed the adapter before any tap can be resolved to a group.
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

public abstract class AbstractGroupStatisticsSelectScreenFragment extends BaseListFragment
{
	protected final static String LOG_TAG = AbstractGroupStatisticsSelectScreenFragment.class.getName();
	/**
	 * Holds -1 when the intent lacks a "parentId" extra, and remains null if no view was inflated.
	 */
	protected Long screenParentObjectId = null;
	protected List<DriverGroup> allDriverGroups = null;
	protected Button CreateNewGroup = null;

	public AbstractGroupStatisticsSelectScreenFragment() {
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
		    v = inflater.inflate(R.layout.groupstatisticsselectscreen, container, false);
			screenParentObjectId = getActivity().getIntent().getLongExtra("parentId", -1);
			Log.i(LOG_TAG, "Id parent of object of interest:"+screenParentObjectId);

			CreateNewGroup = (Button)v.findViewById(R.id.GroupStatisticsSelectScreen_CreateNewGroup);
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
        // The list view is only reachable after the fragment's view has been created, which is why
        // the listener is set here.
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

		// Set to null before reloading, so a failed load does not leave the old list in this
		// field.
		allDriverGroups = null;
	    allDriverGroups = loadAllDriverGroupsData(getActivity().getIntent());
	    setListAdapter(new DriverGroupAdapter(getActivity(), R.layout.drivergroup_list_adapter, allDriverGroups));
	}

	@Override
    public void onListItemClick(ListView l, View v, int position, long id)
	{
		Log.i(LOG_TAG, "onListItemClick: position:"+position);
		// Looks the group up in the adapter from the most recent refresh, not in allDriverGroups
		// directly.
		DriverGroup item = (DriverGroup) getListAdapter().getItem(position);
		handleClickOnListItem(item);
    }

    /**
     * Called from the listener above; since that listener returns true, a long press never also
     * counts as a normal click.
     */
    public void onLongListItemClick(View v, int position, long id)
    {
		Log.i(LOG_TAG, "onLongListItemClick: position:"+position);
		DriverGroup item = (DriverGroup) getListAdapter().getItem(position);
		handleLongClickOnListItem(item);
    }

    /**
     * Package-private and abstract; it gets the hosting activity's intent, from which the subclass
     * decides which groups to return.
     */
    abstract List<DriverGroup> loadAllDriverGroupsData(Intent passedIntent);

    protected abstract void handleClickOnListItem(DriverGroup item);

    protected abstract void handleLongClickOnListItem(DriverGroup item);

    protected abstract void handleClickOnCreateNewGroup();
}
