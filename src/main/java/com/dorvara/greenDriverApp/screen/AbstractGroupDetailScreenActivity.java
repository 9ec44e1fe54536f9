/*
 * Shows one driver group's name, description and average score, and passes the Subscribe,
 * Unsubscribe and Share actions to subclasses. onCreate inflates the layout, takes the repository
 * and user-interaction helpers from the application context, and binds each view to a field.
 * refresh then asks the subclass's loadSelectedGroupData for the group matching the launching
 * intent and copies its non-null values into those views. The share button and the share menu item
 * both reach the same abstract handler. refresh reads the bound view fields, so onCreate must have
 * run first.
 */
package com.dorvara.greenDriverApp.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.util.MyApplicationContext;

public abstract class AbstractGroupDetailScreenActivity extends BaseActivity
{
	protected static final String	LOG_TAG = AbstractGroupDetailScreenActivity.class.getName() ;

	/**
	 * Group currently shown; it is replaced on every refresh and is null when the subclass finds
	 * nothing, in which case the views keep whatever text they already had.
	 */
	protected DriverGroup selectedGroup = null ;

	protected TextView DriverGroup_name ;
	protected TextView DriverGroup_description ;
	protected TextView DriverGroup_overallScore ;
	protected TextView graphLegendX ;
	protected TextView graphLegendY ;
	
	protected Button Subscribe ;
	protected Button Unsubscribe ;
	protected Button ShareGroup ;
	protected TextView cannotJoinTextView ;

	/**
	 * Launches the concrete GroupDetailScreenActivity with the group's key as the "id" extra; a
	 * null group starts the screen without that extra, so loadSelectedGroupData has to handle its
	 * absence.
	 */
	public static void startFromIntent (Activity startedBy, DriverGroup selectedGroup)
	{
		Intent intent = new Intent(startedBy, GroupDetailScreenActivity.class) ;
		
		if (selectedGroup != null)
			intent.putExtra("id", selectedGroup.getKey()) ;
		
		startedBy.startActivity(intent) ;
	}

	@Override
	public void onCreate (Bundle icicle)
	{
		super.onCreate(icicle) ;

		setContentView(R.layout.groupdetailscreen) ;
		setTitle(R.string.GroupDetailScreen_title) ;
		
		// These inherited fields are set here so subclass handlers and refresh can use them.
		applicationContext = (MyApplicationContext)getApplicationContext() ;
		repository = applicationContext.getRepository() ;
		userInteraction = applicationContext.getUserInteraction() ;
		
		DriverGroup_name = (TextView)findViewById(R.id.GroupDetailScreen_name) ;
		DriverGroup_description = (TextView)findViewById(R.id.GroupDetailScreen_description) ;
		DriverGroup_overallScore = (TextView)findViewById(R.id.GroupDetailScreen_overallScore) ;
		graphLegendX = (TextView)findViewById(R.id.graphLegendX) ;
		graphLegendY = (TextView)findViewById(R.id.graphLegendY) ;
		cannotJoinTextView = (TextView)findViewById(R.id.cannotJoinTextView) ;
		
		Subscribe = (Button)findViewById(R.id.GroupDetailScreen_Subscribe) ;
		Subscribe.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick (View view)
			{
				handleClickOnSubscribe() ;
			}
		}) ;
		
		Unsubscribe = (Button)findViewById(R.id.GroupDetailScreen_Unsubscribe) ;
		Unsubscribe.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick (View view)
			{
				handleClickOnUnsubscribe() ;
			}
		}) ;
		
		ShareGroup = (Button)findViewById(R.id.GroupDetailScreen_ShareGroup) ;
		ShareGroup.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick (View view)
			{
				handleClickOnShareGroup() ;
			}
		}) ;
	}

	@Override
	public void onResume ()
	{
		super.onResume() ;
	}

	@Override
	public void refresh ()
	{
		// load selected group data
		
		selectedGroup = loadSelectedGroupData(getIntent()) ;
		
		// Each field is written only when its value is non-null, so a missing name, description or
		// score leaves that view's earlier text in place.
		if (selectedGroup != null)
		{
			if (selectedGroup.getName() != null)
				DriverGroup_name.setText(selectedGroup.getName().toString()) ;
			
			if (selectedGroup.getDescription() != null)
				DriverGroup_description.setText(selectedGroup.getDescription().toString()) ;
			
			// The text is the localized prefix, one space, then the score's toString; for example,
			// a prefix "Average" and a score of 7.5 give "Average 7.5".
			if (selectedGroup.getOverallScore() != null)
				DriverGroup_overallScore.setText(getResources().getString(R.string.groupdetailscreen_average_text)+" " + selectedGroup.getOverallScore().toString()) ;
			
		}
	}
	
    @Override
    public boolean onCreateOptionsMenu (Menu menu)
    {
    	getSherlock().getMenuInflater().inflate(R.menu.groupdetailscreen_menu, menu) ;
    	
        return true ;
    }
    
    @Override
	public boolean onOptionsItemSelected (MenuItem item)
	{
		boolean status = true ;
		
		// The share menu item reuses the share button's handler; any other item goes to the
		// superclass, and the superclass's result is returned.
		switch (item.getItemId())
		{
			case R.id.sharegroup_menu_item:
				handleClickOnShareGroup() ;
				break ;
			
			default:
				status = super.onOptionsItemSelected(item) ;
				break ;
		}
		
		return status ;
	}

	/**
	 * Package-private, so only subclasses in this package can implement it; it turns the launching
	 * intent into the group to display, or null.
	 */
	abstract DriverGroup loadSelectedGroupData (Intent intent) ;

	protected abstract void handleClickOnSubscribe () ;

	protected abstract void handleClickOnUnsubscribe () ;

	protected abstract void handleClickOnShareGroup () ;
}
