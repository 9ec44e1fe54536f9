package com.dorvara.greenDriverApp.screen;

import android.content.Intent;
import android.os.Bundle;

import com.dorvara.greenDriverApp.domain.AttentionPoint;
import com.dorvara.greenDriverApp.logic.AttentionPointLogic;
import com.dorvara.greenDriverApp.util.Log;

import java.util.List;

/**
 * Activity screen to show all earlier Attention Points for this driver.
 * Additionally, the driver can even see details of those Attention Points
 * and examine this event on a map.
 *
 */

 public class AttentionPointSelectScreenActivity extends AbstractAttentionPointSelectScreenActivity {

 	/**
 	 * Initial action when the activity is created
 	 */
 	@Override
 	public void onCreate(Bundle icicle) {
 		super.onCreate(icicle);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // Show the data
 		super.refresh();
 	}

	/**
	 * Data is shown once in onCreate, not on each refresh.
	 */
    @Override
    public void refresh() {
        // Deliberately a no-op; onCreate calls super.refresh() once to show the data.
        Log.i(LOG_TAG, "Do not refresh data each time");
    }

    @Override
    List<AttentionPoint> loadAllAttentionPointsData(Intent intent) {
        // The grouped list is also kept in the inherited field, not only returned.
        allAttentionPoints = AttentionPointLogic.getGroupedAttentionPoints(repository);

        return allAttentionPoints;
    }

    @Override
    protected void handleClickOnListItem(AttentionPoint item) {
        super.memberPositionToGoBack();

        // The occurrence count is passed along with the point to the detail screen.
        AttentionPointDetailScreenActivity.startFromIntent(this, item, item.getNumberOfOccurrences());
    }

    @Override
    protected void handleLongClickOnListItem(AttentionPoint item) {
    }

}
