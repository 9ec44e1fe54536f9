/*
 * Lists the driver's rides in the rideselectscreen layout. refresh loads them from the hosting
 * activity's intent through the abstract loadAllDriverRidesData and installs a RideAdapter. A
 * short click finds the tapped Ride in that adapter and hands it to handleClickOnListItem. No
 * long-click listener is attached, so long presses are not routed anywhere.
 */
package com.dorvara.greenDriverApp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.screen.RideAdapter;
import com.dorvara.greenDriverApp.util.Log;

import java.util.List;

public abstract class AbstractRideSelectScreenFragment extends BaseListFragment
{
	protected final static String LOG_TAG = AbstractRideSelectScreenFragment.class.getName();
	/**
	 * Holds -1 when the intent has no "parentId" extra, and null if no view was inflated.
	 */
	protected Long screenParentObjectId = null;
	protected List<Ride> allDriverRides = null;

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
		    v = inflater.inflate(R.layout.rideselectscreen, container, false);
			screenParentObjectId = getActivity().getIntent().getLongExtra("parentId", -1);
			Log.i(LOG_TAG, "Id parent of object of interest:"+screenParentObjectId);
		}
	    return v;
	}
	
    @Override 
    public void onActivityCreated(Bundle savedState) 
    {
        super.onActivityCreated(savedState);
    }

    @Override
    public void onResume()
    {
    	super.onResume();
    }
    
	@Override
	public void refresh()
	{
		Log.i(LOG_TAG, "refresh");

		// Nulled first, so a load that throws does not leave the previous rides here.
		allDriverRides = null;
	    allDriverRides = loadAllDriverRidesData(getActivity().getIntent());
	    setListAdapter(new RideAdapter(getActivity(), R.layout.ride_list_adapter, allDriverRides));
	}

	@Override
    public void onListItemClick(ListView l, View v, int position, long id) 
	{
		// The base click handling runs before the ride is looked up and passed on.
		super.onListItemClick(l, v, position, id);

		Log.i(LOG_TAG, "onListItemClick: position:"+position);
		// Resolved through the adapter installed by the latest refresh, so refresh must have run
		// before a tap can map to a ride.
		Ride item = (Ride) getListAdapter().getItem(position);  
		handleClickOnListItem(item);			
		}	
    
    abstract List<Ride> loadAllDriverRidesData(Intent passedIntent);
    
    protected abstract void handleClickOnListItem(Ride item);

}
