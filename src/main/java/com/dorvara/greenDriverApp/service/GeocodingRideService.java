/*
 * Background service that fills in missing addresses for a ride's start point, end point and
 * attention points by reverse geocoding. startFromIntent with a ride queues that ride's id; with
 * null it queues a job without id, but only when a day has passed since the last mileage report
 * sync. onHandleIntent turns a job without id into one startFromIntent call per ride, newest
 * first, so each ride is then handled as its own queued intent on the IntentService worker thread.
 * When any address is saved for a ride, a refresh broadcast tells open screens to reload.
 */
package com.dorvara.greenDriverApp.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.AttentionPoint;
import com.dorvara.greenDriverApp.domain.PointInTime;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.domain.Settings;
import com.dorvara.greenDriverApp.domain.SyncStatus;
import com.dorvara.greenDriverApp.screen.BaseActivity;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.TimeUtil;

import java.util.Date;
import java.util.List;

public class GeocodingRideService extends IntentService 
{   
  private static final String LOG_TAG = GeocodingRideService.class.getName();
  
  public GeocodingRideService()
  { 
    super("GeocodingRideService");
  }    
    
  public static void startFromIntent(Context context, Ride ride) 
  {
	Intent intent = new Intent(context, GeocodingRideService.class);
    if (ride != null)
    {
        // A given ride is always queued, whatever the last sync time.
        intent.putExtra("id", ride.getKey());
        Log.i(LOG_TAG, "Starting geocoding service for ride with id "+ride.getKey());
        context.startService(intent);
    }
    else
    {
        // Rides are queued once a whole day has passed since the last mileage report sync, or
        // when there was none. For example, 23 hours skips, while 24 hours or more queues them.
        Settings settings = Repository.getInstance().getSettings();
        Date lastSynchronized = settings == null ? null : settings.getMileageReportslastSynchronized();
        long last = lastSynchronized == null ? 0 : lastSynchronized.getTime();
        long now = new Date().getTime();
        if ((now - last) >= TimeUtil.MSECS_PER_DAY)
        {
            Log.i(LOG_TAG, "Starting geocoding service for all rides");
            context.startService(intent);
        }
        else
        {
            Log.i(LOG_TAG, "**** No need to geocode all rides");
        }
    }
  }
      
  @Override
  protected void onHandleIntent(Intent intent)
  {
    boolean dataAdjusted = false;
    // The -1 default means an intent without a positive id takes the all-rides branch.
    long id = intent.getLongExtra("id", -1);
    if (id > 0)
	{
    	Ride ride = Repository.getInstance().getRideOnKey(id);
    	if (ride == null)
    	{
    		Log.w(LOG_TAG, "Ride with id "+id+" not found");
    	}
    	else
    	{
	    	// get start point
	        PointInTime pit = Repository.getInstance().getStartPointOfRide(ride.getKey());
	    	// A point is geocoded only when it exists, has no address line yet and has both
	    	// coordinates, so points done in an earlier run are skipped.
	    	if (pit != null && pit.getAddressLine() == null && pit.getLatitude() != null && pit.getLongitude() != null)
	    	{
		        AddressDetails ad = GetAttentionPointAddressService.determineAddress(this, pit.getLatitude(), pit.getLongitude());
		        if (ad != null)
				{
					pit.setAddressLine(ad.getAddressLine());
					pit.setLocality(ad.getLocality());
					pit.setSyncStatus(SyncStatus.inSync);
					Repository.getInstance().updatePointInTime(pit);
					
					// The ride's start address is the locality only, while the point keeps both
					// the address line and the locality.
					ride.setStartAddress(ad.getLocality());
					ride.setStartPointKey(pit.getKey());
					dataAdjusted = true;
				}
	    	}
	    	else
	    	{
	    		Log.i(LOG_TAG, "No need to geocode startpoint of ride "+id);
	    	}
	    	
	    	// get end point
	    	pit = Repository.getInstance().getEndPointOfRide(ride.getKey());
	    	if (pit != null && pit.getAddressLine() == null && pit.getLatitude() != null && pit.getLongitude() != null)
	    	{
		        AddressDetails ad = GetAttentionPointAddressService.determineAddress(this, pit.getLatitude(), pit.getLongitude());
		        if (ad != null)
				{
					pit.setAddressLine(ad.getAddressLine());
					pit.setLocality(ad.getLocality());
					pit.setSyncStatus(SyncStatus.inSync);
					Repository.getInstance().updatePointInTime(pit);
					
					ride.setEndAddress(ad.getLocality());
					ride.setEndPointKey(pit.getKey());
					dataAdjusted = true;
				}
	    	}
	    	else
	    	{
	    		Log.i(LOG_TAG, "No need to geocode endpoint of ride "+id);
	    	}
	    	
	        // The ride is saved even when neither point changed.
	        Repository.getInstance().updateRide(ride);
	
		    // process attention points
	    	List<AttentionPoint> attentionPoints = Repository.getInstance().getAttentionPointsOnParentKey(ride.getKey());
	    	for (AttentionPoint attentionPoint : attentionPoints)
	    	{
	    		if (attentionPoint.getAddressLine() == null && attentionPoint.getLatitude() != null && attentionPoint.getLongitude() != null)
	    		{
	    			AddressDetails ad = GetAttentionPointAddressService.determineAddress(this, attentionPoint.getLatitude(), attentionPoint.getLongitude());
	    			if (ad != null)
	    			{
	    				// Unlike the start and end points, attention points keep their sync status
	    				// here.
	    				attentionPoint.setAddressLine(ad.getAddressLine());
	    				attentionPoint.setLocality(ad.getLocality());
	    				Repository.getInstance().updateAttentionPoint(attentionPoint);
	    				dataAdjusted = true;
	    			}
	    		}
	    		else
	    		{
	    			Log.i(LOG_TAG, "No need to geocode attentionpoint "+attentionPoint.getKey()+" of ride "+id);
	    		}
	    	}
    	}

    	// The broadcast goes out only when something was saved; an unknown ride id leaves
    	// dataAdjusted false.
    	if (dataAdjusted)
		 {
			BaseActivity.refreshUsingBroadcast(this, null);
		 }
	}
    else
    {
    	 List<Ride> ms = Repository.getInstance().getAllRidesOrderedOnTimestampReverse();
    	 for (Ride mm: ms)
    	 {
    		 // Each ride becomes a separate intent, handled one at a time after the current one
    		 // finishes.
    		 GeocodingRideService.startFromIntent(this, mm);
    	 }
    }
  }
}
