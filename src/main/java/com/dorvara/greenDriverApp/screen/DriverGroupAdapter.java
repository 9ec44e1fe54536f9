/*
 * Fills driver-group rows by letting the base adapter populate the holder and then adjusting it.
 * Most fields are hidden. The row shows the name, or the description when the name is null, plus a
 * one-decimal score. A NEW flag appears for new groups, and a 0 to 100 gauge shows the score.
 * Groups whose owner key is 1 get the green gauge and all others get the white one.
 */
package com.dorvara.greenDriverApp.screen;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.util.Log;

import java.text.DecimalFormat;
import java.util.List;

public class DriverGroupAdapter extends DriverGroupBaseAdapter
{

	/**
	 * The "#.#" pattern prints at most one decimal and drops a trailing zero; for example, 72.46
	 * becomes "72.5" and 80.0 becomes "80".
	 */
	private static final DecimalFormat scoreFormat = new DecimalFormat("#.#");	
	
	private Context mContext;
	
	public DriverGroupAdapter(Context c, int newsItemResourceId, List<DriverGroup> groupList)
	{
		super(c, newsItemResourceId, groupList);
		this.mContext = c;
	}

	@Override
	protected View createConvertView(ViewGroup parent)
	{
		return super.createConvertView(parent);
	}


	@Override
	protected void populateHolder(ViewHolder holder, DriverGroup item)
	{
		super.populateHolder(holder, item);
		
		Log.i("DriverGroupAdapter", "populateHolder");
		
		// Hide if not relevant
		holder.imageWebview.setVisibility(View.GONE);
		holder.uid.setVisibility(View.GONE);
		holder.groupCategory.setVisibility(View.GONE);
		holder.isJoinable.setVisibility(View.GONE);
		holder.isPublic.setVisibility(View.GONE);
		holder.numberOfMembers.setVisibility(View.GONE);
		holder.name.setVisibility(View.VISIBLE);

		
		// When both name and description are null, the name text is left as the base population
		// set it.
		if (item.getName() != null)
		{
			holder.name.setText(item.getName().toString());
		}
		else
		{
			if (item.getDescription() != null)
			{
				holder.name.setText(item.getDescription());
			}
		}
		holder.description.setVisibility(View.GONE);

		holder.overallScore.setVisibility(View.VISIBLE);
		if (item.getOverallScore() != null)
		{			
			holder.overallScore.setText(scoreFormat.format(item.getOverallScore()));
		}
		else
		{

			// A "?" stands in the score field for a group that has no score.
			holder.overallScore.setText("?");
		}
		
		// Show NEW flag if appropriate
		if (item.getIsNew() != null && item.getIsNew() == true)
		{
			holder.groupFlag.setVisibility(View.VISIBLE);
		}
		else
		{
			holder.groupFlag.setVisibility(View.GONE);			
		}
		
		// Set Scoregauge
		int groupScoreAsProgress = 0;
		if (item.getOverallScore() != null)
		{
			// intValue truncates, so 72.9 gives a progress of 72; a null score leaves the gauge at
			// 0.
			groupScoreAsProgress = item.getOverallScore().intValue();
		}		
		
		// Only an owner key of exactly 1 selects the green gauge; each branch hides the other
		// gauge so only one is visible.
		if (item.getOwnerKey() == 1)
		{
			// Show green gauge
			holder.progressBarWhite.setVisibility(View.GONE);
			holder.progressBarGreen.setVisibility(View.VISIBLE);
			holder.progressBarGreen.setMax(100);
			holder.progressBarGreen.setProgress(groupScoreAsProgress);			
		}
		else
		{
			// Show white gauge
			holder.progressBarGreen.setVisibility(View.GONE);
			holder.progressBarWhite.setVisibility(View.VISIBLE);
			holder.progressBarWhite.setMax(100);
			holder.progressBarWhite.setProgress(groupScoreAsProgress);
		}

	}
}
