/*
 * Base screen for the details of one ride. onCreate inflates the details layout and takes the
 * repository and user-interaction objects from the application context. It binds the views for
 * start date, addresses, score, distance, duration, average speed and score image, and sends Share
 * Ride clicks to the abstract handleClickOnShareRide. Filling these views is left to subclasses,
 * which also implement loadSelectedRideData to turn an intent into a Ride; refresh does nothing
 * here.
 */
package com.dorvara.greenDriverApp.screen;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.logic.UserInteraction;
import com.dorvara.greenDriverApp.util.MyApplicationContext;

import java.text.DecimalFormat;

/**
 * Activity screen to show the details of one particular Ride.
 * Shows details such as duration, length, score, average speed, etc.
 */

public abstract class AbstractRideDetailsScreenActivity extends AbstractMapActivity  {

	protected static final String LOG_TAG = AbstractRideDetailsScreenActivity.class.getName();

	/**
	 * Shows at most two decimals and no trailing zeros, so 3.14159 becomes "3.14" and 2.5 becomes
	 * "2.5".
	 */
	protected static final DecimalFormat distanceFormat = new DecimalFormat("#.##");
	/**
	 * Rounds to a whole number with no decimal point, so 7.6 becomes "8"; because it is private,
	 * only this class can use it.
	 */
	private static final DecimalFormat scoreFormat = new DecimalFormat("#");

	protected MyApplicationContext applicationContext;
	protected Repository repository;
	protected UserInteraction userInteraction;

	protected Ride selectedRide = null;
	protected TextView Ride_startDate = null;
	protected TextView Ride_startAddress = null;
	protected TextView Ride_endAddress = null;
	protected TextView Ride_score = null;
	protected TextView Ride_distanceInKm = null;
	protected TextView Ride_durationInMinutes = null;
	protected TextView Ride_avgSpeedInKmHour = null;
	protected Button ShareRide = null;
	protected Button AttentionPoints = null;

	protected ImageView scoreImageView = null;

	/**
	 * Start this screen, passing the key of the selected ride (if any) as an extra to the intent.
	 * @param startedBy
	 * @param selectedRide
	 */
	public static void startFromIntent(Activity startedBy, Ride selectedRide) {
		// Targets the concrete RideDetailsScreenActivity. When no ride is selected, no "id" extra
		// is set, so the started screen gets an intent without it.
		Intent intent = new Intent(startedBy, RideDetailsScreenActivity.class);
		if (selectedRide != null) {
			intent.putExtra("id", selectedRide.getKey());
		}
		startedBy.startActivity(intent);
	}
	
	/**
	 * Initial action when the activity is created
	 */
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.layout.ridedetailsscreen);
		setTitle(R.string.RideDetailsScreen_title);

		// Set here so that subclasses, whose onCreate code runs after super.onCreate, can use
		// them.
		applicationContext = (MyApplicationContext) getApplicationContext();
		repository = applicationContext.getRepository();
		userInteraction = applicationContext.getUserInteraction();

		Ride_startDate = (TextView) findViewById(R.id.RideDetailsScreen_startDate);
    	Ride_startAddress = (TextView) findViewById(R.id.RideDetailsScreen_startAddress);
    	Ride_endAddress = (TextView) findViewById(R.id.RideDetailsScreen_endAddress);
    	Ride_score = (TextView) findViewById(R.id.RideDetailsScreen_score);
       	Ride_distanceInKm = (TextView) findViewById(R.id.RideDetailsScreen_distanceInKm);
       	Ride_durationInMinutes = (TextView) findViewById(R.id.RideDetailsScreen_durationInMinutes);
       	Ride_avgSpeedInKmHour = (TextView) findViewById(R.id.RideDetailsScreen_avgSpeedInKmHour);

       	scoreImageView = (ImageView) findViewById(R.id.RideDetailsScreen_scoreImageView);

		ShareRide = (Button) findViewById(R.id.RideDetailsScreen_ShareRide);
		ShareRide.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				handleClickOnShareRide();
			}
		});

		
	}	

	@Override
	public void onResume()
	{
		super.onResume();
	}

	protected abstract void  handleClickOnShareRide();

	/**
	 * Package-private, so only subclasses in this package can implement it.
	 */
	abstract Ride loadSelectedRideData(Intent intent);

	public void refresh() {
	}
}
