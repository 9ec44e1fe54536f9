/*
 * Reverse-geocodes attention points in the background. startFromIntent queues one intent per point
 * that has no address line, a positive key and non-zero coordinates. onHandleIntent loads the
 * point by that key, asks determineAddress, saves the address line and locality marked in sync,
 * and broadcasts a refresh. determineAddress is shared with GeocodingRideService.
 */
package com.dorvara.greenDriverApp.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.AttentionPoint;
import com.dorvara.greenDriverApp.domain.SyncStatus;
import com.dorvara.greenDriverApp.screen.BaseActivity;
import com.dorvara.greenDriverApp.util.Log;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class GetAttentionPointAddressService extends IntentService 
{   
  private static final String LOG_TAG = GetAttentionPointAddressService.class.getName();
  
  public GetAttentionPointAddressService()
  { 
    super("GetAttentionPointAddressService");
  }    
    
  public static void startFromIntent(Context context, List<AttentionPoint> attentionPoints) 
  {
	Intent intent = new Intent(context, GetAttentionPointAddressService.class);
	
	if (attentionPoints != null)
	{	
	    for (AttentionPoint ap : attentionPoints)
	    {
	    	// A point at exactly 0 latitude or 0 longitude is never queued.
	    	if ((ap.getAddressLine() == null) &&
	    			(ap.getKey() > 0) &&			     
	    			(ap.getLatitude() != 0 && ap.getLongitude() != 0))
	    	{
	            intent.putExtra("id", ap.getKey());
	            context.startService(intent);
	    	}
	    }
	}
  }
      
  @Override
  protected void onHandleIntent(Intent intent)
  {      
    long id = intent.getLongExtra("id", -1);
    // A missing extra gives -1; when the repository returns no point for it, nothing happens.
    AttentionPoint attentionPoint = Repository.getInstance().getAttentionPointOnKey(id);
    
    if (attentionPoint != null)
	{
        AddressDetails ad = determineAddress(this, attentionPoint.getLatitude(), attentionPoint.getLongitude());
        if (ad != null)
		{
			attentionPoint.setAddressLine(ad.getAddressLine());
			attentionPoint.setLocality(ad.getLocality());
			attentionPoint.setSyncStatus(SyncStatus.inSync);
			Repository.getInstance().updateAttentionPoint(attentionPoint);
			BaseActivity.refreshUsingBroadcast(this, null);
		}
	}
  }
  
  public static AddressDetails determineAddress(Context context, Double lat, Double lon)
  {
	  AddressDetails addressDetails = null;
	  Geocoder gcd = new Geocoder(context, Locale.getDefault());
	  try
	  {      
	      // Asks the Geocoder for at most one result and uses only its first address line and its
	      // locality.
	      List<Address> addresses = gcd.getFromLocation(lat, lon, 1);
	      // No address list, or an empty one, returns null, so callers leave the point unchanged.
	      if (addresses == null) return addressDetails;
	      
	      Log.i(LOG_TAG, "Found "+addresses.size()+" addresses");
	      
	      if (addresses.size() > 0)
	      {
	    	  String addressLine = addresses.get(0).getAddressLine(0);
	    	  String locality = addresses.get(0).getLocality();
	    	  
	    	  String completeAddress = addressLine+", "+locality;
	    	  addressDetails = new AddressDetails(addressLine, locality);
	    	  
	          Log.i(LOG_TAG, completeAddress.toString());
	      }
	  }
	  catch (IOException e)
	  {
		  // A geocoding IOException is only logged and null is returned, so the point stays
		  // without address and is picked up again by a later run.
		  Log.w(LOG_TAG, "Geocoding error "+e.getMessage());
	  }
	  
	  return addressDetails;
  }
}
