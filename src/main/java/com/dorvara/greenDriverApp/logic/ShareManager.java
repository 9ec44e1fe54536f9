/*
 * Declares the share actions the screens can trigger, one per kind of content, each given the
 * calling activity and the view currently on screen.
 */
package com.dorvara.greenDriverApp.logic;

import android.app.Activity;
import android.view.View;

import com.dorvara.greenDriverApp.domain.Badge;
import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.domain.DriverProfit;
import com.dorvara.greenDriverApp.domain.MileageReport;
import com.dorvara.greenDriverApp.domain.Ride;

public interface ShareManager {
	
	/**
	 * Request code passed to startActivityForResult when the share chooser opens, so the activity
	 * can recognize the result in onActivityResult.
	 */
	int SHARE_ACTION_ID = 1234;
	
	void shareApp(Activity theActivity, View theView, Driver me);
	
	void shareDriver(Activity theActivity, View theView, Driver me);
	
	void shareRide(Activity theActivity, View theView, Ride theRide);
	
	void shareBadge(Activity theActivity, View theView, Badge theBadge);
	
	void shareMileageReport(Activity theActivity, View theView, MileageReport theMileageReport);
	
	void shareGroup(Activity theActivity, View theView, DriverGroup theGroup);
	
	void shareProfit(Activity theActivity, View theView, DriverProfit theProfit);

}
