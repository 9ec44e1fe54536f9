package com.dorvara.greenDriverApp.logic;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.AttentionPoint;
import com.dorvara.greenDriverApp.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AttentionPointLogic {

	/**
	 * The version field is reused as a visited flag, so grouping overwrites it on every point the
	 * repository returns.
	 */
	private static final long HAS_BEEN_VISITED = 1;
	private static final long HAS_NOT_BEEN_VISITED = 0;

	//Radius of 0,5 km between points to be in the same group
	private static final double SEARCH_RADIUS_IN_KM = 0.5;
	private static final double LAT_ONE_DEGREE_IN_KM = 111.0;
	/**
	 * A 0.5 km radius gives a box of about 0.0045 degrees latitude and 0.0074 degrees longitude
	 * around a point.
	 */
	private static final double LON_ONE_DEGREE_IN_KM = 68.0;	
	
	protected static final String LOG_TAG = AttentionPointLogic.class.getName();	
	
	public static void resetAttentionPointListBeforeGrouping(
			List<AttentionPoint> allAttentionPoints) {
		for (AttentionPoint point : allAttentionPoints) {
			point.setVersion(HAS_NOT_BEEN_VISITED);
		}
	}


	public static List<AttentionPoint> getGroupedAttentionPoints(Repository repository) {
		
		List<AttentionPoint> groupedAttentionPoints = new ArrayList<AttentionPoint>();
		
		// Sorted on acceleration sum descending, so the first unvisited point in an area becomes
		// that group's representative.
		List<AttentionPoint> allAttentionPoints = repository.getAllAttentionPointsSortedOnAccelererationSumReverse();
	
		//Note, the following algorithm has a O(N^2) performance. 
		
		resetAttentionPointListBeforeGrouping(allAttentionPoints);

		//For-each in all attention points
		for (AttentionPoint ap : allAttentionPoints) {
	
			//If not visited
			if (ap.getVersion() == HAS_NOT_BEEN_VISITED) {
					//Mark as visited
					ap.setVersion(HAS_BEEN_VISITED);
					//Get list of all attention points nearby
					List<AttentionPoint> neightbours = findPointsCloseby(
							allAttentionPoints, ap);
					//Mark all found neighbours as visited
					for (AttentionPoint neightbour : neightbours) {
						// findPointsCloseby ignores the visited flag, so a point near two
						// representatives is counted in both groups.
						neightbour.setVersion(HAS_BEEN_VISITED);
					}
					//Set number of occurances to the size of neighbours
					ap.setNumberOfOccurrences((long)neightbours.size());
					
					//Add handled attention-point to list
					groupedAttentionPoints.add(ap);
			}
		}

		// Highest occurrence count first; the stable sort keeps acceleration order among equal
		// counts.
		Collections.sort(groupedAttentionPoints, new AttentionPointOnOccurancesSorter());

		Log.i(LOG_TAG, "Found grouped attention-points:" + groupedAttentionPoints.size());
		
		return groupedAttentionPoints;
		
	}

	
	/**
	 * Returns every point inside a lat/lon box around apoint, apoint included, so each group
	 * counts at least 1.
	 */
	public static List<AttentionPoint> findPointsCloseby(
			List<AttentionPoint> attentionPoints, AttentionPoint apoint) {

		List<AttentionPoint> closebyAttentionPoints = new ArrayList<AttentionPoint>();

		//For an algohirm to check close by points a simple longitude/latitude should do
		
		//Formula:
		//
		//Latitude 1 degree     =111 km   SEARCH_RADIUS_IN_KM/LAT_ONE_DEGREE_IN_KM
		//Longitude 1 degree =  68 km	SEARCH_RADIUS_IN_KM/LON_ONE_DEGREE_IN_KM
		
		double lat_boundary = SEARCH_RADIUS_IN_KM/LAT_ONE_DEGREE_IN_KM;
		double lon_boundary = SEARCH_RADIUS_IN_KM/LON_ONE_DEGREE_IN_KM;
		double lowerLat = apoint.getLatitude() - lat_boundary;
		double upperLat = apoint.getLatitude() + lat_boundary;
		double lowerLon = apoint.getLongitude() - lon_boundary;
		double upperLon = apoint.getLongitude() + lon_boundary;
		
		for (AttentionPoint p : attentionPoints) {
			// Lower bounds are exclusive and upper bounds inclusive, so a point exactly on the
			// lower latitude or longitude edge is left out.
			if (
					(p.getLatitude() > lowerLat && p.getLatitude() <= upperLat) &&
					(p.getLongitude() > lowerLon && p.getLongitude() <= upperLon) 
				) {
				closebyAttentionPoints.add(p);
			}
		}

		Log.i(LOG_TAG, "Points " + apoint.getKey() + " has neighbours:" + closebyAttentionPoints.size());
		
		return closebyAttentionPoints;
	}
	
}
