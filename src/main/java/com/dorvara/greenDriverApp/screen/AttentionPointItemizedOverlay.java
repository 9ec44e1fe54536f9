/*
 * Builds an ItemizedOverlay of markers for attention points, taken either from the repository by a
 * ride's key or from a list the caller passes in. Only points with both latitude and longitude
 * become overlay items, so item positions and list positions can differ, and attentionPointIndex
 * translates between them. Every change to mItems needs a following populate() call, which makes
 * the overlay read size() and createItem(). Tapping a marker shows its snippet in a dialog.
 */
package com.dorvara.greenDriverApp.screen;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.AttentionPoint;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.util.Log;
import com.dorvara.greenDriverApp.util.TimeUtil;
import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.OverlayItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Provide overlay of specifc attention points of a ride.
 */

public class AttentionPointItemizedOverlay extends ItemizedOverlay<OverlayItem> {

	protected static final String LOG_TAG = AttentionPointItemizedOverlay.class.getName();

	List<AttentionPoint> mAttentionPoints = null;
	private List<OverlayItem> mItems = null;
	private Context mContext;
	
	//Load all attention points on ride and show them
	public AttentionPointItemizedOverlay(Drawable defaultMarker, Context context, Ride ride) {
		// boundCenterBottom anchors the marker's bottom centre on the point, so the tip of a pin
		// marks the spot.
		super(boundCenterBottom(defaultMarker));
		mContext = context;
		mItems = new ArrayList<OverlayItem>();
		mAttentionPoints = Repository.getInstance().getAttentionPointsOnParentKey(ride.getKey());
		addAllItems();
	}

	//Show only the pre-filtered attention points, supplied via the parameter
	public AttentionPointItemizedOverlay(Drawable defaultMarker, Context context, List<AttentionPoint> attentionPoints) {
		super(boundCenterBottom(defaultMarker));
		mContext = context;
		mItems = new ArrayList<OverlayItem>();
		// The list is kept by reference, so removeItem also removes entries from the caller's own
		// list.
		mAttentionPoints = attentionPoints;
		addAllItems();
	}

	private void addAllItems() {
		if (mAttentionPoints != null) {
			for (AttentionPoint attentionPoint : mAttentionPoints) {

				if (attentionPoint.getLatitude() != null && attentionPoint.getLongitude() != null) {
	
					String timeString = "Time: " + TimeUtil.formatMinute(attentionPoint.getTimestamp().getTime()) + "\n";
	
					String addressLine = "Location: " + (attentionPoint.getAddressLine() == null ? "unknown" : attentionPoint.getAddressLine());

					DecimalFormat df = new DecimalFormat("#.#");
					// One decimal place, so a sum of 3.46 shows as "3.5".
					String accelerationString = "\nAcceleration: " + df.format(attentionPoint.getAccelerationValueSum())+ "\n";
	
					// GeoPoint takes microdegrees as ints, and the cast truncates; a latitude of
					// 52.5 becomes 52500000.
					GeoPoint aPoint = new GeoPoint((int) (attentionPoint.getLatitude() * 1E6), (int) (attentionPoint.getLongitude() * 1E6));
	
					OverlayItem overlayitem = new OverlayItem(aPoint, "Attention point", timeString + addressLine + accelerationString);
	
					mItems.add(overlayitem);
				}
			}
		} else {
			Log.i(LOG_TAG, "No attention points found");
		}
		// Runs even when no points were loaded, so the overlay still reports a size of zero.
		populate();
	}
	
	/**
	 * Removes the overlay item and the attention point it was built from.
	 */
	public void removeItem(int index) {
		mItems.remove(index);
		// This still works after the removal above because it counts only over mAttentionPoints. A
		// result of -1 means no located point sits at that position, and then only the overlay
		// item is removed.
		int pointIndex = attentionPointIndex(index);
		if (pointIndex >= 0) {
			mAttentionPoints.remove(pointIndex);
		}
	}

	// Maps an index in mItems to the attention point it was built from, skipping points without coordinates.
	private int attentionPointIndex(int itemIndex) {
		// Example: points A (with coordinates), B (without) and C (with) give items A and C, so
		// item index 1 returns list index 2.
		int count = 0;
		for (int i = 0; i < mAttentionPoints.size(); i++) {
			AttentionPoint attentionPoint = mAttentionPoints.get(i);
			if (attentionPoint.getLatitude() != null && attentionPoint.getLongitude() != null) {
				if (count == itemIndex) {
					return i;
				}
				count++;
			}
		}
		return -1;
	}

	public void addItem(OverlayItem item) {
		mItems.add(item);
		//Do not forget to populate, otherwise it may not become visible
		populate();
	}

	@Override
	protected OverlayItem createItem(int i) {
		return mItems.get(i);
	}

	@Override
	public int size() {
		return mItems.size();
	}
	
	@Override
	protected boolean onTap(int index) {
		Log.i(LOG_TAG, "index:" + index + " of "+ mAttentionPoints.size());
		if (mAttentionPoints != null) {
			
			 OverlayItem item = mItems.get(index);
			 AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
			 dialog.setMessage(item.getSnippet());
			 dialog.setCancelable(true);
			 dialog.setNeutralButton("OK", new DialogInterface.OnClickListener()
			 { public void onClick(DialogInterface dialog, int whichButton)
				 { //dismiss the dialog
                dialog.dismiss();
            	 }
			 });	
			 dialog.show();
		}
		// Returning true marks the tap as handled.
		return true;
	}
	
}
