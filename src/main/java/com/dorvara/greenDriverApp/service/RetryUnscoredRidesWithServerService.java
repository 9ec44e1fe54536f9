/*
 * Submits every stored ride that has no score yet, one by one, on the IntentService worker thread,
 * then broadcasts a UI refresh.
 */
package com.dorvara.greenDriverApp.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.logic.UserInteractionImpl;
import com.dorvara.greenDriverApp.screen.BaseActivity;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.LogicProcessingException;

import java.util.List;

public class RetryUnscoredRidesWithServerService extends IntentService {

    private static final String LOG_TAG = RetryUnscoredRidesWithServerService.class.getName();


    public RetryUnscoredRidesWithServerService() {
		super("RetryUnscoredRidesWithServerService");
	}

	public static void startFromIntent(Context context){
	    Intent intent = new Intent(context, RetryUnscoredRidesWithServerService.class);
	    context.startService(intent);
	}

	@Override
	protected void onHandleIntent(Intent intent) {
	    UserInteraction userInteraction = new UserInteractionImpl(this);

		// All rides are loaded, and the null-score check below picks the ones to submit.
		List<Ride> allRidesWithoutScore = Repository.getInstance().getAllRides();

		for (Ride ride : allRidesWithoutScore) {
			if (ride.getScore() == null) {
				try {
					userInteraction.synchronizeRide(ride);
				} catch (LogicProcessingException e) {
					// A failed ride is logged and skipped, so the remaining rides are still tried.
					Log.w(LOG_TAG, "**** Error submitting ride" + ride.getKey());
				}
			}
		}

	    // The refresh is sent once, after all rides, whether or not any submission succeeded.
	    BaseActivity.refreshUsingBroadcast(this, null);

	}
 }
