/*
 * Shows the driver's mileage reports as a list below a form for entering a new report. As the user
 * types, the mileage and liters fields parse their text and write it straight into
 * newMileageReport. The save button hands off to a subclass. refresh creates the pending report if
 * it is missing, reloads the list through loadAllDriverMileageReportsData and installs a
 * MileageReportAdapter. Clicks and long clicks resolve the tapped MileageReport through that
 * adapter and pass it to abstract handlers.
 */
package com.dorvara.greenDriverApp.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.MileageReport;
import com.dorvara.greenDriverApp.screen.MileageReportAdapter;
import com.dorvara.greenDriverApp.util.Log;

import java.util.List;

public abstract class AbstractMileageReportSelectScreenFragment extends BaseListFragment
{
	protected final static String LOG_TAG = AbstractMileageReportSelectScreenFragment.class.getName();
	protected EditText MileageReport_mileageInKm = null;
	protected EditText MileageReport_litersTanked = null;
	protected Button MileageReportInputScreen_Save = null;
	/**
	 * Holds -1 when the hosting activity's intent has no "parentId" extra.
	 */
	protected Long screenParentObjectId = null;
	protected List<MileageReport> allDriverMileageReports = null;
	/**
	 * The report being entered; the two text watchers write into it, and refresh is the only place
	 * here that creates it.
	 */
	protected MileageReport newMileageReport;
	
	public AbstractMileageReportSelectScreenFragment() {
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
		    v = inflater.inflate(R.layout.mileagereportselectscreen, container, false);
			MileageReport_mileageInKm = (EditText) v.findViewById(R.id.MileageReportInputScreen_mileageInKm);
			MileageReport_litersTanked = (EditText) v.findViewById(R.id.MileageReportInputScreen_litersTanked);
			MileageReportInputScreen_Save = (Button) v.findViewById(R.id.MileageReportInputScreen_Save);
			MileageReportInputScreen_Save.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					handleClickOn_MileageReportInputScreen_Save();
				}});
			screenParentObjectId = getActivity().getIntent().getLongExtra("parentId", -1);
			Log.i(LOG_TAG, "Id parent of object of interest:"+screenParentObjectId);
			// The work is done in afterTextChanged, so each edit parses the whole current text
			// rather than just the changed part.
			MileageReport_mileageInKm.addTextChangedListener(new TextWatcher()
			{	public void onTextChanged(CharSequence s, int start, int before, int count) {}
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
				public void afterTextChanged(Editable s) 
				{	// EditText changed
					// Empty text is skipped, so clearing the field keeps the previously parsed
					// mileage in the report instead of resetting it.
					if ( (s != null) && (s.length() > 0) )
					{	// check that we have a valid edit string
						try
						{
							// Only whole numbers parse: "123" stores 123, while "12.5" or "12a"
							// throws. The error is shown as a toast, and the report keeps its last
							// valid value.
							Long value = Long.valueOf(s.toString());
							newMileageReport.setMileageInKm(value);
						}
						catch (NumberFormatException exc)
						{
							reportErrorAsToast("mileageInKm", "Foutieve invoer", exc);
						}
					}
				}
			});
			MileageReport_litersTanked.addTextChangedListener(new TextWatcher()
			{	public void onTextChanged(CharSequence s, int start, int before, int count) {}
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
				public void afterTextChanged(Editable s) 
				{	// EditText changed
					// As with mileage, an emptied field leaves the last parsed liters value in the
					// report.
					if ( (s != null) && (s.length() > 0) )
					{	// check that we have a valid edit string
						try
						{
							// Double.valueOf accepts "40" and "4.5", but a comma decimal such as
							// "4,5" throws and ends up in the toast.
							Double value = Double.valueOf(s.toString());
							newMileageReport.setLitersTanked(value);
						}
						catch (NumberFormatException exc)
						{
							reportErrorAsToast("litersTanked", "Foutieve invoer", exc);
						}
					}
				}
			});
		}
	    return v;
	}
	
    @Override 
    public void onActivityCreated(Bundle savedState) 
    {
        super.onActivityCreated(savedState);
        // Attached once the view exists, because the list view cannot be fetched before that.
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
		// Created only when missing; a subclass that clears the form drops the report first.
		if (newMileageReport == null)
		{
			newMileageReport = new MileageReport();
		}
		// Cleared before the reload, so a failed load leaves null here rather than the old list.
		allDriverMileageReports = null;
	    allDriverMileageReports = loadAllDriverMileageReportsData(getActivity().getIntent());
	    setListAdapter(new MileageReportAdapter(getActivity(), R.layout.mileagereport_list_adapter, allDriverMileageReports));
	}

	@Override
    public void onListItemClick(ListView l, View v, int position, long id) 
	{
		Log.i(LOG_TAG, "onListItemClick: position:"+position);
		// The position indexes into the adapter from the latest refresh.
		MileageReport item = (MileageReport) getListAdapter().getItem(position);  
		handleClickOnListItem(item);
    }	

    /**
     * Called by the long-click listener, which returns true, so the press does not also reach
     * onListItemClick.
     */
    public void onLongListItemClick(View v, int position, long id)
    {
		Log.i(LOG_TAG, "onLongListItemClick: position:"+position);
		MileageReport item = (MileageReport) getListAdapter().getItem(position);  
		handleLongClickOnListItem(item);
    }
    	
    /**
     * Package-private and abstract; it receives the hosting activity's intent.
     */
    abstract List<MileageReport> loadAllDriverMileageReportsData(Intent passedIntent);

    protected abstract void handleClickOnListItem(MileageReport item);

    protected abstract void handleLongClickOnListItem(MileageReport item);

    protected abstract void handleClickOn_MileageReportInputScreen_Save();
}
