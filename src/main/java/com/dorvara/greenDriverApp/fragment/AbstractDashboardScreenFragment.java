/*
 * Builds a dashboard from the dashboardscreen layout and keeps handles to its ride, score, savings
 * and badge widgets. When the view is created, it also loads a ride statistics summary and the
 * driver from the inherited repository. Each tappable area forwards to one of four abstract
 * handlers: the badge gallery, the profit section, the group section, the attention-point section
 * and the badge section. Subclasses therefore supply the navigation and fill in the widgets. The
 * widget fields and the two data fields stay null until onCreateView runs with a non-null
 * container, and refresh does nothing at this level.
 */
package com.dorvara.greenDriverApp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.domain.RideStatisticsSummary;
import com.dorvara.greenDriverApp.util.Log;

import java.text.DecimalFormat;

public abstract class AbstractDashboardScreenFragment extends BaseFragment
{
	protected final static String LOG_TAG = AbstractDashboardScreenFragment.class.getName();

	protected TextView Ride_totalDistance = null;
	protected TextView Ride_totalTime = null;
	protected TextView Ride_totalRideCount = null;
	protected TextView Ride_score = null;
	protected ImageView Ride_scoreImageView;
	private ViewGroup profitSection = null;
	private TextView groupSection = null;
	private TextView attentionPointSection = null;
	private RelativeLayout BadgeScreenSection = null;
	protected TextView DriverProfit_savingsSofar = null;
	protected TextView DriverProfit_totalSavingsPerYear = null;
	protected Gallery badgeGallery;

	/**
	 * Shared formatter that keeps at most two decimals and drops trailing zeros, so 3.0 prints as
	 * "3" and 2.456 as "2.46".
	 */
	protected static final DecimalFormat distanceFormat = new DecimalFormat("#.##");

    /**
     * Read once each time a view is built; neither onResume nor refresh in this class reloads it.
     */
    protected RideStatisticsSummary rideStatisticsSummary;
    protected Driver driver;

	public AbstractDashboardScreenFragment()
	{
		super();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
        View v = null;
		// A null container means there is no parent to attach to. No view is inflated, and no
		// field, listener or data is set, so subclasses see nulls.
		if (container == null) 
		{
			v = null;	
		}
		else
		{
			Log.i(LOG_TAG, "onCreateView");
		    v = inflater.inflate(R.layout.dashboardscreen, container, false);
			Ride_totalDistance = (TextView) v.findViewById(R.id.totaleAfstandValue);
			Ride_totalTime = (TextView) v.findViewById(R.id.totaleTijdValue);
			Ride_totalRideCount = (TextView) v.findViewById(R.id.totaalAantalRittenValue);
			Ride_scoreImageView = (ImageView) v.findViewById(R.id.scoreImageView);
			Ride_score = (TextView) v.findViewById(R.id.LastRideScreen_score);
			DriverProfit_savingsSofar = (TextView) v.findViewById(R.id.ProfitOverviewScreen_savingsSofar);
			DriverProfit_totalSavingsPerYear = (TextView) v.findViewById(R.id.ProfitOverviewScreen_totalSavingsPerYear);
			badgeGallery = (Gallery) v.findViewById(R.id.badgeGallery);
			// A tap on any badge, whatever its position, goes to the same handler as a tap on the
			// whole badge section.
			badgeGallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					handleClickOnMyBadges();
				}});
            // Loaded after the widgets are looked up, so both the widgets and the data are in
            // place by the time onCreateView returns.
            rideStatisticsSummary = repository.getRideStatisticsSummary();
            driver = repository.getDriver();

    		// Requested only on the branch that inflates the dashboard, so a fragment created
    		// without a container asks for no options menu.
    		setHasOptionsMenu(true);

	        profitSection = (ViewGroup) v.findViewById(R.id.ProfitScreenSection);
	        profitSection.setOnClickListener(new View.OnClickListener() {

				@Override
	            public void onClick(View v) {
	            	handleClickOnProfitDetails();
	            }});

	        groupSection = (TextView) v.findViewById(R.id.GroupScreenSection);
	        groupSection.setOnClickListener(new View.OnClickListener() {

				@Override
	            public void onClick(View v) {
	            	handleClickOnChallenge();
	            }});

	        attentionPointSection = (TextView) v.findViewById(R.id.AttentionPointScreenSection);
	        attentionPointSection.setOnClickListener(new View.OnClickListener() {

				@Override
	            public void onClick(View v) {
	            	handleClickOnAttentionDetails();
	            }});

	        BadgeScreenSection = (RelativeLayout) v.findViewById(R.id.BadgeScreenSection);
	        BadgeScreenSection.setOnClickListener(new View.OnClickListener() {

				@Override
	            public void onClick(View v) {
	            	handleClickOnMyBadges();
	            }});
		}
		return v;
	}

    @Override
    public void onResume() {
        super.onResume();
        Log.i(LOG_TAG, "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.i(LOG_TAG, "onPause");
    }

    /**
     * Left empty: the widgets are looked up and the data is read only in onCreateView, so a
     * subclass that wants new data on refresh has to override this.
     */
    @Override
    public void refresh() {
    }

    protected abstract void handleClickOnProfitDetails();

    protected abstract void handleClickOnAttentionDetails();

    protected abstract void handleClickOnChallenge();

    protected abstract void handleClickOnMyBadges();
}
