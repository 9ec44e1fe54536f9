/*
 * Lists information elements in the informationelementselectscreen layout. Subclasses fetch the
 * elements from the hosting activity's intent through loadAllInfoElementsData. refresh wraps them
 * in an InformationElementAdapter and installs it. Short and long clicks look up the
 * InformationElement at the tapped position in that adapter and pass it to an abstract handler.
 * Clicks can only resolve to elements after refresh has installed the adapter.
 */
package com.dorvara.greenDriverApp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.InformationElement;
import com.dorvara.greenDriverApp.screen.InformationElementAdapter;
import com.dorvara.greenDriverApp.util.Log;

import java.util.List;

public abstract class AbstractInformationElementSelectScreenFragment extends BaseListFragment
{
	protected final static String LOG_TAG = AbstractInformationElementSelectScreenFragment.class.getName();
	/**
	 * Holds -1 when the intent carries no "parentId" extra, and null when no view was built.
	 */
	protected Long screenParentObjectId = null;
	protected List<InformationElement> allInfoElements = null;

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
		    v = inflater.inflate(R.layout.informationelementselectscreen, container, false);
			screenParentObjectId = getActivity().getIntent().getLongExtra("parentId", -1);
			Log.i(LOG_TAG, "Id parent of object of interest:"+screenParentObjectId);
		}
	    return v;
	}
	
    @Override 
    public void onActivityCreated(Bundle savedState) 
    {
        super.onActivityCreated(savedState);
        // Set once the view exists, because the list view cannot be fetched earlier.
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

		// Nulled before loading, so an exception during loading leaves no stale list behind.
		allInfoElements = null;
	    allInfoElements = loadAllInfoElementsData(getActivity().getIntent());
	    setListAdapter(new InformationElementAdapter(getActivity(), R.layout.informationelement_list_adapter, allInfoElements));
	}

	@Override
    public void onListItemClick(ListView l, View v, int position, long id) 
	{
		Log.i(LOG_TAG, "onListItemClick: position:"+position);
		// The position refers to the adapter set by the latest refresh.
		InformationElement item = (InformationElement) getListAdapter().getItem(position);  
		handleClickOnListItem(item);
    }	

    /**
     * Only the long-click listener calls this. That listener returns true, so the press is not
     * also delivered to onListItemClick.
     */
    public void onLongListItemClick(View v, int position, long id)
    {
		Log.i(LOG_TAG, "onLongListItemClick: position:"+position);
		InformationElement item = (InformationElement) getListAdapter().getItem(position);  
		handleLongClickOnListItem(item);
    }
    
    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract List<InformationElement> loadAllInfoElementsData(Intent passedIntent);
    
    protected abstract void handleClickOnListItem(InformationElement item);

    protected abstract void handleLongClickOnListItem(InformationElement item);
}
