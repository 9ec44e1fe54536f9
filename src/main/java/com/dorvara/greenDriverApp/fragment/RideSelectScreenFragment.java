/*
 * Shows all rides from the repository and, on a click, records the list position and opens the
 * ride details screen for the chosen ride.
 */
package com.dorvara.greenDriverApp.fragment;

import android.content.Intent;

import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.screen.AbstractRideDetailsScreenActivity;

import java.util.List;

public class RideSelectScreenFragment extends AbstractRideSelectScreenFragment {

	private Ride selectedRide = null;
	
	@Override
    List<Ride> loadAllDriverRidesData(Intent intent) {
		return repository.getAllRidesOrderedOnTimestampReverse();
	}
	
	@Override
	protected void handleClickOnListItem(Ride item) {
		super.memberPositionToGoBack();
		AbstractRideDetailsScreenActivity.startFromIntent(getActivity(), item);
	}

}
