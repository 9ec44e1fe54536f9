/*
 * Shows one driver group: who may join it, its position among all groups, its share of all members
 * as text and a pie chart, and its score as a progress bar. onCreate finds the views, and refresh
 * fills them from selectedGroup and the repository, so refresh depends on onCreate having run
 * first. The subscribe and unsubscribe actions pass selectedGroup to a background task. Share,
 * from the action bar or the base-class handler, passes the screen's outer layout to
 * ShareManagerImpl.
 */
package com.dorvara.greenDriverApp.screen;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.domain.GroupStatisticsSummary;
import com.dorvara.greenDriverApp.logic.ShareManager;
import com.dorvara.greenDriverApp.logic.ShareManagerImpl;
import com.dorvara.greenDriverApp.task.SubscribeToGroupTask;
import com.dorvara.greenDriverApp.task.UnsubscribeToGroupTask;
import com.dorvara.greenDriverApp.util.Log;

import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.model.CategorySeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.SimpleSeriesRenderer;

/**
 * 
 * GroupDetailScreenActivity.
 */
public class GroupDetailScreenActivity extends AbstractGroupDetailScreenActivity  {

	/**
	 * Only the first two colours are used, because displayPieChart adds two wedges.
	 */
	private static int[] COLORS = new int[]{Color.WHITE, Color.parseColor("#64C2EE"), Color.MAGENTA, Color.CYAN};
	/**
    * view elements
    **/
	private TextView rankOfGroup = null;
	private TextView totalGroupCount = null;
	private TextView groupSavingsInEuro = null;
	private ProgressBar rideScoreAsProgress = null;
	protected LinearLayout chartLinearLayout = null;
	/**
	 * Holds the chart currently in chartLinearLayout, so a later refresh can remove it before
	 * adding the next one.
	 */
	private GraphicalView mChartView=null;

	@Override
	public void onCreate(final Bundle icicle) {
		super.onCreate(icicle);
		chartLinearLayout = (LinearLayout) findViewById(R.id.chart);
		rankOfGroup = (TextView) findViewById(R.id.rankOfGroup);
		totalGroupCount = (TextView) findViewById(R.id.totalGroupCount);
		groupSavingsInEuro = (TextView) findViewById(R.id.groupSavingsInEuro);
		rideScoreAsProgress = (ProgressBar) findViewById(R.id.groupdetailscreen_progress);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/* (non-Javadoc)
	 * @see com.dorvara.greenDriverApp.screen.AbstractGroupDetailScreenActivity#loadSelectedGroupData(android.content.Intent)
	 */
	@Override
	DriverGroup loadSelectedGroupData(final Intent intent) {
		DriverGroup driverGroup = null;
		// A missing id extra gives -1. Only positive ids are looked up, so any other value returns
		// null.
		final Long id = intent.getLongExtra( "id", -1);
		Log.i(LOG_TAG, "Loading group with id " + id);
		if (id > 0) {
			driverGroup = repository.getDriverGroupOnKey(id);
		}
		Log.i(LOG_TAG, "selected group:" + driverGroup);
		return driverGroup;
	}

	/**
	* Updates the subscribe buttons, the rank, the group counts, the member share pie chart
	* and the score progressbar for the selected group.
    */
	@Override
	public void refresh() {
		super.refresh();
		//*************************************************************************
		//controleren op group status >>> Join - Private - Public
		//*************************************************************************
		if(selectedGroup.getIsJoinable() &&  selectedGroup.getOwnerKey()==-1){
			//show subscribe
			Subscribe.setVisibility(View.VISIBLE);
			Unsubscribe.setVisibility(View.GONE);
			cannotJoinTextView.setVisibility(View.GONE);
		} else if(!selectedGroup.getIsJoinable() && selectedGroup.getOwnerKey()==-1) {
			Subscribe.setVisibility(View.GONE);
			Unsubscribe.setVisibility(View.GONE);
			cannotJoinTextView.setVisibility(View.VISIBLE);
		} else if(selectedGroup.getIsJoinable() && selectedGroup.getOwnerKey()>-1) {
			Subscribe.setVisibility(View.GONE);
			Unsubscribe.setVisibility(View.VISIBLE);
			cannotJoinTextView.setVisibility(View.GONE);
		} else if(!selectedGroup.getIsJoinable() && selectedGroup.getOwnerKey()>-1) {
			Unsubscribe.setVisibility(View.VISIBLE);
			Subscribe.setVisibility(View.GONE);
			cannotJoinTextView.setVisibility(View.GONE);
		}
		//*************************************************************************
		//*************************************************************************
	
		groupSavingsInEuro.setText("\u20ac 99");
		//get group rank
		final List<DriverGroup> groups = repository.getAllDriverGroups();
		// The position comes from indexOf, which uses DriverGroup equality, in the order the
		// repository returns. It is shown counting from one, so index 0 shows "1", and "?" appears
		// when the group is not in the list.
		final int rank = groups.indexOf(selectedGroup);
		if (rank >= 0) {
			rankOfGroup.setText(String.valueOf(rank+1));
		} else {
			rankOfGroup.setText("?");
		}
		final GroupStatisticsSummary groupStats = repository.calculateGroupStatisticsSummary();  
		totalGroupCount.setText(String.valueOf(groupStats.getAllGroupCount()));
		
		// show the context in painting the figure
		int memberCount = 0;
		if (selectedGroup.getNumberOfMembers() != null) {
			memberCount = selectedGroup.getNumberOfMembers();
		}
		// Member share example: 5 group members out of 20 in total shows "25.0%". A total of zero
		// shows "0%" instead of dividing by zero.
		final double totalMembers = Double.valueOf(repository.calculateGroupStatisticsSummary().getTotalMemberCount().intValue());			
		final double groupMembers = Double.valueOf(memberCount);
		if (totalMembers > 0) {
			graphLegendX.setText(groupMembers / totalMembers * 100 + "%");
		} else {
			graphLegendX.setText("0%");			
		}
		
		String groupLegendText = "";
		String restLegendText = "";

		// The first wedge is the group's member count and the second is the full total, both with
		// empty legend text. For 5 of 20, the wedges are sized 5 and 20.
		displayPieChart(chartLinearLayout, groupMembers, totalMembers, groupLegendText, restLegendText);

		int groupScore = 0;
		if (selectedGroup.getOverallScore() != null ) {
			// intValue drops the fraction, so a score of 73.9 shows as progress 73 on a scale of
			// 100.
			groupScore = selectedGroup.getOverallScore().intValue();
		}
		rideScoreAsProgress.setProgress(groupScore);
		rideScoreAsProgress.setMax(100);
	}
	
	/**
	 * displayPieChart. Renders the pie chart with two wedges.
	 * 
	 * @param chartLinearLayout2 the chart linear layout2
	 * @param score the value of the first wedge
	 * @param count the value of the second wedge
	 * @param inverseScore the legend text of the first wedge
	 * @param inverseCount the legend text of the second wedge
	 */
	private void displayPieChart( final LinearLayout chartLinearLayout2
			, final double score
			, final double count
			, final String inverseScore
			, final String inverseCount) {
		
		final DefaultRenderer renderer = new DefaultRenderer();
		renderer.setApplyBackgroundColor(true);
		renderer.setBackgroundColor(Color.argb(250, 0, 159, 221));
		renderer.setZoomButtonsVisible(false);
		renderer.setStartAngle(90);
        
		final CategorySeries mSeries = new CategorySeries("");
	    mSeries.add(inverseScore, score);
	    mSeries.add(inverseCount, count);

	    // Adding a renderer for each slice in the pie chart
	    for(int i = 0 ; i < 2 ; i++) {
	    	final SimpleSeriesRenderer r = new SimpleSeriesRenderer();
	        r.setColor(COLORS[i]);
	      
	        renderer.setLegendTextSize(30);
	        renderer.setShowLegend(false);
	        renderer.setShowLabels(false);
	        renderer.setBackgroundColor(Color.parseColor("#00a1db"));
	        renderer.addSeriesRenderer(r);
	    }
		
		// Drawing pie chart
	    if (mChartView != null) {
	        chartLinearLayout2.removeView(mChartView);
	        init(chartLinearLayout2, renderer, mSeries);
	        mChartView.repaint();
	      } else {
	        init(chartLinearLayout2, renderer, mSeries);
	      }
	}

	private void init(final LinearLayout layout, final DefaultRenderer renderer, final CategorySeries mSeries) {
		// Builds a new pie view from the series and renderer, stores it in mChartView, and adds it
		// filling the layout.
		mChartView = ChartFactory.getPieChartView(this, mSeries, renderer);
		renderer.setClickEnabled(true);
		renderer.setSelectableBuffer(10);
		layout.addView(mChartView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
	}
	
	/**
	 * handleClickOnSubscribe. Called when user has clicked the Subscribe button. Trigger handle the user clicking 
	 * on the button.
	 */
	@Override
	protected void handleClickOnSubscribe() {
	    Log.i(LOG_TAG, "Subscribing to " + selectedGroup.getName());
	    final SubscribeToGroupTask task = new SubscribeToGroupTask(this, userInteraction);
		task.execute(selectedGroup);
	}

	/**
	 * handleClickOnUnsubscribe. Called when user has clicked the Unsubscribe button. Trigger handle the user clicking 
	 * on the button.
	 */
	@Override
	protected void handleClickOnUnsubscribe() {
		Log.i(LOG_TAG, "Unsubscribing from " + selectedGroup.getName());
		final UnsubscribeToGroupTask task = new UnsubscribeToGroupTask(this, userInteraction);
		task.execute(selectedGroup);
	}

	/*
	 * (non-Javadoc)
	 * @see com.dorvara.greenDriverApp.screen.AbstractGroupDetailScreenActivity#handleClickOnShareGroup()
	 */
	@Override
	protected void handleClickOnShareGroup() {
		final ViewGroup outerView = (ViewGroup) findViewById(R.id.GroupDetailScreen_outer);
		final ShareManager sm = new ShareManagerImpl();
		sm.shareGroup(this, outerView, selectedGroup);
	}

	@Override
    public boolean onCreateOptionsMenu(final Menu menu) {
    	// The item is recognised only by this title, so the text must match the one checked in
    	// onOptionsItemSelected.
    	menu.add("Share").setIcon(android.R.drawable.ic_menu_share).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
    	return true;
    }
	
	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {		
	    boolean status = true;
		// Any item other than Share is left to the base class.
		if (item.getTitle().equals("Share")) {
			handleClickOnShareGroup();
		} else {
			status = super.onOptionsItemSelected(item);
		}
		return status;
	}

}
