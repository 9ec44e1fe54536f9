/*
 * Base screen for recording a ride. It inflates the recording layout, binds the distance, duration
 * and status views, and sends clicks on the Start and Stop buttons to the abstract
 * handleClickOnStart and handleClickOnStop that subclasses implement. It then picks a location
 * provider from a set of criteria and registers this activity as that provider's LocationListener.
 * When the provider is enabled, it turns the map into a fixed view centred on the last known
 * position. The widget fields and activeRide are protected so subclasses can update them from
 * their handlers and location callbacks.
 */
package com.dorvara.greenDriverApp.screen;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.Ride;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

/**
 * Activity screen to record a ride via an android device
 *
 */
public abstract class AbstractRecordRideScreenActivity extends AbstractMapActivity implements LocationListener {

    protected static final String LOG_TAG = AbstractRecordRideScreenActivity.class.getName();

    protected static final String NO_BACKGROUND = "#00FFFFFF"; //No background at all

    protected static final String WHITE_WITH_ALPHA = "#C0FFFFFF"; //White with 75% opacity

    protected static final String ORANGE_LEVEL_1 = "#80FF6600";
    protected static final String ORANGE_LEVEL_2 = "#99FF6600";
    protected static final String ORANGE_LEVEL_3 = "#B3FF6600";

    protected static final String RED_LEVEL_1 = "#80FF0000";
    protected static final String RED_LEVEL_2 = "#99FF0000";
    protected static final String RED_LEVEL_3 = "#B3FF0000";

    /**
     * The ride being recorded; nothing in this class sets it, so it stays null until a subclass
     * does.
     */
    protected Ride activeRide = null;

    protected TextView Ride_distanceInKm = null;

    protected TextView Ride_durationInMinutes = null;

    protected TextView RecordRideScreen_statusLine = null;

    protected Button Start = null;

    protected Button Stop = null;

    protected ViewGroup durationAndDistanceLayout = null;

    protected ViewGroup parentViewGroup = null;

    /**
     * Stays null when no enabled provider is found or the layout has no map fragment, so
     * subclasses must check it before use.
     */
    protected GoogleMap map = null;

    protected LocationManager locationManager;


    /**
     * Start this screen, passing the key of the given ride (if any) as an extra to the intent.
     *
     * @param startedBy
     * @param ride
     */
    public static void startFromIntent(Activity startedBy, Ride ride) {
        // The intent always targets the concrete RecordRideScreenActivity, and the "id" extra is
        // added only for a non-null ride, so the receiving screen must handle its absence.
        Intent intent = new Intent(startedBy, RecordRideScreenActivity.class);
        if (ride != null) {
            intent.putExtra("id", ride.getKey());
        }
        startedBy.startActivity(intent);
    }

    /**
     * Initial action when the activity is created
     */
    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.recordridescreen);
        setTitle(R.string.RecordRideScreen_title);

        getSupportActionBar().setHomeButtonEnabled(true);

        RecordRideScreen_statusLine = (TextView) findViewById(R.id.RecordRideScreen_remark);
        Ride_distanceInKm = (TextView) findViewById(R.id.RecordRideScreen_distanceInKm);
        Ride_durationInMinutes = (TextView) findViewById(R.id.RecordRideScreen_durationInMinutes);
        durationAndDistanceLayout = (ViewGroup) findViewById(R.id.durationAndDistanceLayout);
        parentViewGroup = (ViewGroup) findViewById(R.id.parentViewGroup);

        Start = (Button) findViewById(R.id.RecordRideScreen_Start);
        Start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClickOnStart();
            }
        });

        Stop = (Button) findViewById(R.id.RecordRideScreen_Stop);
        Stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleClickOnStop();
            }
        });

        // May be null if the layout has no fragment with this id; the map setup below checks for
        // that.
        SupportMapFragment mapFrag = ((SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.ride_map_view));

        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        // Define the criteria how to select the location provider
        Criteria criteria = new Criteria();
        // Fine accuracy with bearing, no altitude, no cost and low power; getBestProvider weighs
        // these when it picks among the device's providers.
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(true);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);  //Less battery consumption

        // Passing true limits the choice to enabled providers, so this is null when none
        // qualifies.
        String provider = locationManager.getBestProvider(criteria, true);

        // Updates come every 1000 ms with a 0 m minimum distance, so this listener is called on
        // time alone, even when standing still. With location switched off there is no provider.
        if (provider != null) {
            locationManager.requestLocationUpdates(provider, 1000, 0.0f, this);
        }

        // Both conditions must hold for the map to be set up; otherwise map stays null and a long
        // toast is shown instead.
        if (provider != null && locationManager.isProviderEnabled(provider)) {
            if (mapFrag != null) {
                map = mapFrag.getMap();

                //Show our own location on a fixed, non-interactive map
                map.setMyLocationEnabled(true);
                // With zoom controls, gestures and the my-location button all disabled, the camera
                // moves only through code, such as the animateCamera call below.
                map.getUiSettings().setZoomControlsEnabled(false);
                map.getUiSettings().setAllGesturesEnabled(false);
                map.getUiSettings().setMyLocationButtonEnabled(false);

                Location previousLocation = locationManager.getLastKnownLocation(provider);

                //Zoom in on the last known location
                if (previousLocation != null && previousLocation.getLatitude() != 0 && previousLocation.getLongitude() != 0) {
                    // Zoom level 17 gives a close street-level view. A null fix is skipped, and so
                    // is a fix whose latitude or longitude is exactly 0.
                    map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(previousLocation.getLatitude(), previousLocation.getLongitude()), 17));
                }
            }
        } else {
            Toast toast = Toast.makeText(this, "GPS is waarschijnlijk uitgeschakeld op dit apparaat", Toast.LENGTH_LONG);
            toast.show();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    protected abstract void handleClickOnStart();

    protected abstract void handleClickOnStop();

}
