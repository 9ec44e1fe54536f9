/*
 * Shows the details of one ride, chosen by the "id" long extra of the starting intent, and lets
 * the user share it from the action bar. onCreate sets up the ride map only on first creation.
 * onResume calls refresh, which reloads the ride through loadSelectedRideData into the inherited
 * selectedRide and fills the inherited text views and score image from it. Sharing hands
 * selectedRide and the outer layout to a ShareManagerImpl.
 */
package com.dorvara.greenDriverApp.screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.logic.ShareManager;
import com.dorvara.greenDriverApp.logic.ShareManagerImpl;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.TimeUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

public class RideDetailsScreenActivity extends AbstractRideDetailsScreenActivity
{
    private GoogleMap map = null;
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);  
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        
        // The extra defaults to -1, so a missing id, zero or a negative id skips map setup and
        // leaves map null.
        Long rideId = getIntent().getLongExtra("id", -1);
        if (rideId > 0)
        {
            SupportMapFragment mapFrag = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.ride_map_view);         
            if (mapFrag != null)
            {
                map = mapFrag.getMap();
                if (map != null)
                {
                    if (savedInstanceState == null) // only setup map on creation
                    {
                        setUpRideMap(map, rideId, mapFrag);
                    }
                }
            }
        }
    }       
    
    @Override
    public void refresh() 
    {
        super.refresh();
        
        // The ride is reloaded on every refresh, so sharing uses the latest stored data; when no
        // ride is found the views keep whatever they showed before.
        selectedRide = loadSelectedRideData(getIntent());
        if (selectedRide != null)
        {
            if (selectedRide.getStartDate() != null)
            {
                Ride_startDate.setText(selectedRide.getStartDate().toString());
            }
            if (selectedRide.getStartAddress() != null)
            { 
                Ride_startAddress.setText(selectedRide.getStartAddress().toString());
            }
            if (selectedRide.getEndAddress() != null)
            { 
                Ride_endAddress.setText(selectedRide.getEndAddress().toString());
            }
            if (selectedRide.getScore() != null)
            { 
                Ride_score.setText(String.valueOf(selectedRide.getScore().longValue()));
            }
            if (selectedRide.getDistanceInMeters() != null)
            {
                // Metres are turned into kilometres before formatting, e.g. 12500 becomes 12.5,
                // which distanceFormat formats before " km" is appended.
                Ride_distanceInKm.setText(String.valueOf(distanceFormat.format(selectedRide.getDistanceInMeters().doubleValue() / 1000.0)+" km"));
            }
            if (selectedRide.getDurationInMinutes() != null)
            {
                // Minutes are turned into hours for formatHourReadable, e.g. 90 minutes becomes
                // 1.5.
                Ride_durationInMinutes.setText(TimeUtil.formatHourReadable(Double.valueOf(selectedRide.getDurationInMinutes().doubleValue()/60.0), getApplicationContext()));
            }
            if (selectedRide.getAvgSpeedInKmHour() != null)
            { 
                Ride_avgSpeedInKmHour.setText(" "+selectedRide.getAvgSpeedInKmHour().toString());
            }
            if (selectedRide.getScore() != null)
            { 
                // Score bands: below 50 is red, 50 up to but not including 70 is orange, 70 or
                // more is green, e.g. 69.9 shows orange and 70 shows green.
                if (selectedRide.getScore() < 50.0)
                {
                    scoreImageView.setImageResource(R.drawable.result_red);
                }
                else if (selectedRide.getScore() < 70.0)
                {
                    scoreImageView.setImageResource(R.drawable.result_orange);
                }
                else
                {
                    scoreImageView.setImageResource(R.drawable.result_green);
                }
            }
        }
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Refreshing on every resume picks up data changed while the screen was hidden, such as
        // addresses filled in by geocoding.
        refresh();
    }
    
    @Override
    Ride loadSelectedRideData(Intent intent)
    {
        Ride ride = null;
       
        // Same -1 default as in onCreate, so any id that is not positive returns null without
        // touching the repository.
        Long id = intent.getLongExtra("id", -1);
        if (id > 0)
        {
            ride = repository.getRideOnKey(id);
            Log.i(LOG_TAG, "this ride:"+ride);
        }
                
        return ride;
    }
    
    @Override
    protected void handleClickOnShareRide()
    {  
        ViewGroup outerView = (ViewGroup)findViewById(R.id.RideDetailsScreen_outer);
                
        ShareManager sm = new ShareManagerImpl();
        // selectedRide is whatever the last refresh loaded.
        sm.shareRide(this, outerView, selectedRide);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The title "Share" is also what onOptionsItemSelected matches on, so both strings must
        // change together.
        menu.add("Share").setIcon(android.R.drawable.ic_menu_share).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return true;
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        boolean status = false;
        
        // Items are told apart by title; everything else, such as the home/up button, goes to the
        // superclass, and the method returns false when that does not handle it either.
        if (item.getTitle().equals("Share"))
        {
            handleClickOnShareRide();
            status = true;
        }
        else if (super.onOptionsItemSelected(item))
        {
            status = true;
        }
        
        return status;
    }
}
