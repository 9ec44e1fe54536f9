/*
 * Draws rides and attention points on a Google map, using data from the shared Repository.
 * setUpRideMap adds start and end markers, green segments joining each pair of consecutive
 * recorded points, and one marker for each attention point. It takes the start and end from the
 * ride itself when both are stored, and otherwise from the first and last recorded point.
 * setUpAttentionPointMap adds one marker labelled with an occurrence count. In both methods, a
 * camera-change listener fits the camera to the chosen bounds once and then removes itself.
 * Subclasses supply the GoogleMap and fragment; the up button closes the screen.
 */
package com.dorvara.greenDriverApp.screen;

import android.graphics.Color;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.AttentionPoint;
import com.dorvara.greenDriverApp.domain.PointInTime;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.util.TimeUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.List;

public class AbstractMapActivity extends SherlockFragmentActivity {
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		switch (item.getItemId()) {
		case android.R.id.home:
			// Up button pressed -> close this screen
			finish();
			break;
		default:
			break;
		}
		// Reached for every item, including home, so the superclass still receives the selection
		// after finish().
		return super.onOptionsItemSelected(item);
	}
	
	protected void setUpRideMap(final GoogleMap map, Long rideId, final SupportMapFragment fragment) {
		// The zoom buttons are hidden; the camera is positioned by the listener set below.
		map.getUiSettings().setZoomControlsEnabled(false);
		
		// If the ride is not in the repository, the method returns without changing the map.
		Ride curSelectedRide = Repository.getInstance().getRideOnKey(rideId);

		if (curSelectedRide != null) {
			List<PointInTime> pointInTimesOnRide = Repository.getInstance().getPointInTimesOnRide(rideId);

			// Endpoints stored on the ride are used when both exist; otherwise the start and end
			// come from the recorded points.
			if (curSelectedRide.getStartPoint() != null && curSelectedRide.getEndPoint() != null) {
				LatLng startPoint = new LatLng(curSelectedRide.getStartPoint().getLatitude(), curSelectedRide.getStartPoint().getLongitude());
				LatLng endPoint = new LatLng(curSelectedRide.getEndPoint().getLatitude(), curSelectedRide.getEndPoint().getLongitude());

				// Setup bounds for all points to see
				final LatLngBounds.Builder builder = new LatLngBounds.Builder().include(startPoint).include(endPoint);

				// OnCameraChangeListener will be called when map is set up
				map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
					@Override
					public void onCameraChange(CameraPosition cameraPosition) {
						// set zoom based on set bounds (all map points are now
						// visible)
						int paddingInPixels = 150;
						// The bounds hold only the start and end points, with 150 pixels of
						// padding around them.
						map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), paddingInPixels));
						
						// resetting back to normal
						map.setOnCameraChangeListener(null);
					}
				});
				
				// The ride's start and end dates are read here without a null check; they are
				// formatted to the minute for the marker titles.
				String startTimestamp = TimeUtil.formatMinute(curSelectedRide.getStartDate().getTime());
				addMarkerToMap(map, startPoint, "Start( " + startTimestamp + " )", curSelectedRide.getStartAddress(), R.drawable.route_start);
				String endTimeStamp = TimeUtil.formatMinute(curSelectedRide.getEndDate().getTime());
				addMarkerToMap(map, endPoint, "Einde( " + endTimeStamp + " )", curSelectedRide.getEndAddress(), R.drawable.route_stop);
				
				// Add lines between all pit's
				for (int i = 0; i < pointInTimesOnRide.size() - 1; i++) {
					// Each pair (i, i+1) becomes its own 4-pixel green segment; with n points this
					// adds n-1 polylines, so a list of 0 or 1 points adds none.
					LatLng src = new LatLng(pointInTimesOnRide.get(i).getLatitude(), pointInTimesOnRide.get(i).getLongitude());
					LatLng dest = new LatLng(pointInTimesOnRide.get(i + 1).getLatitude(), pointInTimesOnRide.get(i + 1).getLongitude());
					map.addPolyline(new PolylineOptions().add(src, dest).width(4).color(Color.parseColor("#00C200")).geodesic(false));
				}

				// Each of the ride's attention points gets an alert marker titled "Misser", with
				// its address line as the snippet.
				for (AttentionPoint point : curSelectedRide.getAttentionPoints()) {
					addMarkerToMap(map, new LatLng(point.getLatitude(), point.getLongitude()), "Misser", point.getAddressLine(), R.drawable.alert);
					
				}
			} else {
				// if no route data is available
		
				if (pointInTimesOnRide != null && pointInTimesOnRide.size() > 0) {
					// If there are enough points to zoom around
					if (pointInTimesOnRide.size() >= 1) {
						// Setup bounds for all points to see
						LatLng startPoint = new LatLng(pointInTimesOnRide.get(0).getLatitude(), pointInTimesOnRide.get(0).getLongitude());
						// The first and last recorded points are used as start and end in place of
						// the ride's endpoints.
						LatLng endPoint = new LatLng(pointInTimesOnRide.get(pointInTimesOnRide.size() - 1).getLatitude(), pointInTimesOnRide.get(pointInTimesOnRide.size() - 1).getLongitude());
						final LatLngBounds.Builder builder = new LatLngBounds.Builder().include(startPoint).include(endPoint);
						
						// OnCameraChangeListener will be called when map is set up 
						map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
							@Override
							public void onCameraChange(CameraPosition cameraPosition) {
								// set zoom based on set bounds (all map points are now visible)
								int paddingInPixels = (int)(Math.min(fragment.getView().getWidth(), fragment.getView().getHeight()) * 0.1);
								// Padding is 10% of the fragment view's shorter side; for example,
								// a 720x1280 view gives 72 pixels. The view size is read when the
								// listener fires.
								map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), paddingInPixels));
								
								// resetting back to normal
								map.setOnCameraChangeListener(null);
							}
						});
						
						// Titles use the timestamps of those recorded points, while the snippets
						// still come from the ride's stored addresses.
						String startTimestamp = TimeUtil.formatMinute(pointInTimesOnRide.get(0).getTimestamp().getTime());
						addMarkerToMap(map, startPoint, "Start( " + startTimestamp + " )", curSelectedRide.getStartAddress(), R.drawable.route_start);
						String endTimeStamp = TimeUtil.formatMinute(pointInTimesOnRide.get(pointInTimesOnRide.size() - 1).getTimestamp().getTime());
						addMarkerToMap(map, endPoint, "Einde( " + endTimeStamp + " )", curSelectedRide.getEndAddress(), R.drawable.route_stop);
					}
		
					// Add lines between all pit's
					for (int i = 0; i < pointInTimesOnRide.size() - 1; i++) {
						LatLng src = new LatLng(pointInTimesOnRide.get(i).getLatitude(), pointInTimesOnRide.get(i).getLongitude());
						LatLng dest = new LatLng(pointInTimesOnRide.get(i + 1).getLatitude(), pointInTimesOnRide.get(i + 1).getLongitude());
						map.addPolyline(new PolylineOptions().add(src, dest).width(4).color(Color.parseColor("#00C200")).geodesic(false));
					}
					
					for (AttentionPoint point : curSelectedRide.getAttentionPoints()) {
						addMarkerToMap(map, new LatLng(point.getLatitude(), point.getLongitude()), "Misser",
								point.getAddressLine(), R.drawable.alert);
					}
				}
			}
		}
	}
	
	/**
	 * numberOfOccurances is unboxed for the comparisons, so it must not be null; a value of 0 or
	 * less leaves the title empty.
	 */
	protected void setUpAttentionPointMap(final GoogleMap map, Long attentionPointId, Long numberOfOccurances) {
		AttentionPoint attentionPoint = Repository.getInstance().getAttentionPointOnKey(attentionPointId);
		if(attentionPoint != null) {
			String snippet = "";
			if(numberOfOccurances > 1) {
				// For example, 3 gives "3 Missers" and 1 gives "1 Misser".
				snippet = numberOfOccurances + " Missers";
			} else if(numberOfOccurances == 1) {
				snippet = numberOfOccurances + " Misser";
			}
			// The count text is passed as the marker title, and the address as its snippet.
			addMarkerToMap(map, new LatLng(attentionPoint.getLatitude(), attentionPoint.getLongitude()), 
					snippet, attentionPoint.getAddressLine(), R.drawable.alert);
			
			// Bounds around a single point have no size, so a fixed zoom is applied after the fit
			// below.
			final LatLngBounds.Builder builder = new LatLngBounds.Builder().include(new LatLng(attentionPoint.getLatitude(), attentionPoint.getLongitude()));
			
			// OnCameraChangeListener will be called when map is set up
			map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
				@Override
				public void onCameraChange(CameraPosition cameraPosition) {
					// set zoom based on set bounds (all map points are now
					// visible)
					int paddingInPixels = 30;
					map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), paddingInPixels));
					
					// resetting back to normal
					map.setOnCameraChangeListener(null);
					
					// After the instant fit, the camera animates to zoom level 15.
					map.animateCamera(CameraUpdateFactory.zoomTo(15));
				}
			});
		}
	}
	
	/**
	 * Every marker is built the same way: position, title, snippet, and an icon from a drawable
	 * resource.
	 */
	protected void addMarkerToMap(GoogleMap map, LatLng point, String pointTitle, String pointDescription, int drawableResource) {
		map.addMarker(new MarkerOptions().position(point).title(pointTitle).snippet(pointDescription).icon(BitmapDescriptorFactory.fromResource(drawableResource)));
	}
}
