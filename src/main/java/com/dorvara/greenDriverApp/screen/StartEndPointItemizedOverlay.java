/*
 * Map overlay with up to two markers, the start and end of a ride, that shows a dialog with the
 * marker's time and address when tapped. The constructor loads all points in time of the ride from
 * the Repository into mPointsList, picks the start and end points, and adds one OverlayItem per
 * found point to mItems. populate makes ItemizedOverlay read the markers back through size and
 * createItem, so every change to mItems must be followed by populate.
 */
package com.dorvara.greenDriverApp.screen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.PointInTime;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.TimeUtil;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;
import java.util.List;

public class StartEndPointItemizedOverlay extends ItemizedOverlay<OverlayItem>
{
    protected final static String LOG_TAG = StartEndPointItemizedOverlay.class.getName();
   
    private List<PointInTime> mPointsList = null;
    private List<OverlayItem> mItems = null;
    private Context mContext;
    private Ride ride = null;

    public StartEndPointItemizedOverlay(Drawable defaultMarker, Context context, Ride ride)
    {
        // boundCenterBottom anchors the default marker so its bottom centre sits on the map point.
        super(boundCenterBottom(defaultMarker));
        mContext = context;
        mItems = new ArrayList<OverlayItem>();
        this.ride = ride;
        
        addAllItems(ride.getKey());
    }
  
    private void addAllItems(Long mileageReportKey)
    {
        mPointsList = Repository.getInstance().getPointInTimesOnRide(mileageReportKey);
        PointInTime startPointInTime = ride.getStartPoint();
        PointInTime endPointInTime = ride.getEndPoint(); 
  
        // When either ride point is missing and a stored list exists, both are taken from the list
        // where it has enough entries: the first point as start if there is at least one, the last
        // as end if there are at least two. With five points that is index 0 and 4; with one point
        // the start is index 0 and the end stays the ride's own end point.
        if (startPointInTime != null && endPointInTime != null || mPointsList == null)
        {
        }
        else
        {
            if (mPointsList.size() > 0)
            {
                startPointInTime = mPointsList.get(0);
            }
            if (mPointsList.size() > 1)
            {
                endPointInTime = mPointsList.get(mPointsList.size()-1);
            }
        }
        if (startPointInTime != null)
        {
            String timeString = "Time:" + TimeUtil.formatMinute(startPointInTime.getTimestamp().getTime()) + "\n";
            String addressLine = startPointInTime.getAddressLine();
            if (addressLine == null)
                addressLine = "unknown";
            // GeoPoint takes microdegrees as ints, e.g. latitude 52.37 becomes 52370000; the int
            // cast truncates toward zero.
            GeoPoint startPoint = new GeoPoint((int)(startPointInTime.getLatitude() * 1e6), (int)(startPointInTime.getLongitude() * 1e6));
            // The snippet is "Time:<minute>\n<address>", with "unknown" for a missing address, and
            // is what onTap shows as the dialog message.
            OverlayItem overlayitem = new OverlayItem(startPoint, "Startpunt", timeString + addressLine);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.route_start);
            if (drawable != null)
            {
                // The marker gets its intrinsic size as bounds so it is drawn at all; the item is
                // only added when the drawable exists.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                overlayitem.setMarker(drawable);
                mItems.add(overlayitem);
            }
            else
            {
                Log.e(LOG_TAG, "No drawable found for startpoint");
            }
           
        }
        else
        {
            Log.i(LOG_TAG, "No startpoint found");
        }
        if (endPointInTime != null)
        {
            String timeString = "Time:" + TimeUtil.formatMinute(endPointInTime.getTimestamp().getTime()) + "\n";
            String addressLine = endPointInTime.getAddressLine();
            if (addressLine == null)
                addressLine = "unknown";
            GeoPoint endPoint = new GeoPoint((int)(endPointInTime.getLatitude() * 1e6), (int)(endPointInTime.getLongitude() * 1e6));
            OverlayItem overlayitem = new OverlayItem(endPoint, "Eindpunt", timeString + addressLine);
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.route_stop);
            if (drawable != null)
            {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());    
                overlayitem.setMarker(drawable);
                mItems.add(overlayitem);
            }
            else
            {
                Log.e(LOG_TAG, "No drawable found for endpoint");
            }
        }
        else
        {
            Log.i(LOG_TAG, "No endpoint found");
        }
        // Runs once after both markers are added so ItemizedOverlay reads the final list.
        populate();
    }

    public void removeItem(int index)
    {
        // Removes at the same index from both the marker list and the point list, and does not
        // call populate.
        mItems.remove(index);
        mPointsList.remove(index);
    }
    
    public void addItem(OverlayItem item)
    {
        mItems.add(item);
        // populate makes the overlay pick up the new marker.
        populate();
    }

    @Override
    protected OverlayItem createItem(int i)
    {
        // Called by ItemizedOverlay during populate for each index below size().
        return mItems.get(i);
    }

    @Override
    public int size() {
        return mItems.size();
    }
          
    @Override
    protected boolean onTap(int index)
    {
        Log.i(LOG_TAG, "index:" + index +" of "+(mPointsList != null ? mPointsList.size() : 0));
       
        // The dialog opens only for an index below the marker count. The tap is always reported
        // as handled.
        if (index < mItems.size())
        {
            OverlayItem item = mItems.get(index);

            // The dialog shows the tapped marker's title and snippet; it can be cancelled and the
            // OK button only dismisses it.
            AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
            dialog.setTitle(item.getTitle());
            dialog.setMessage(item.getSnippet());
            dialog.setCancelable(true);
            dialog.setNeutralButton("OK",
                new DialogInterface.OnClickListener() 
                {
                    public void onClick(DialogInterface dialog, int whichButton) 
                    {
                        dialog.dismiss();
                    }
                }
            );
            dialog.show();
        }
        return true;
    }

}
