/*
 * Provides the app's SQLite data access on top of BaseRepository. It keeps single-row records
 * under key 1: settings, driver, vehicle, profit, and the badge, group, attention and ride
 * summaries. It also runs count, sum and list queries over rides, mileage reports, points in time,
 * attention points, groups and badges. Each calculate method first runs its count or sum queries,
 * then inserts a fresh summary row under key 1 or updates the stored one, and returns it. Query
 * methods hand a Cursor to fetch helpers that map rows to domain objects. One shared instance is
 * created lazily by getInstance(Context), and getInstance() only returns it.
 */
package com.dorvara.greenDriverApp.content;

import android.content.Context;
import android.database.Cursor;

import com.dorvara.greenDriverApp.domain.AccelerationClassValue;
import com.dorvara.greenDriverApp.domain.AttentionPoint;
import com.dorvara.greenDriverApp.domain.AttentionSummary;
import com.dorvara.greenDriverApp.domain.Badge;
import com.dorvara.greenDriverApp.domain.BadgeStatisticsSummary;
import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.domain.DriverGroup;
import com.dorvara.greenDriverApp.domain.DriverProfit;
import com.dorvara.greenDriverApp.domain.GroupSortOrder;
import com.dorvara.greenDriverApp.domain.GroupStatisticsSummary;
import com.dorvara.greenDriverApp.domain.MileageReport;
import com.dorvara.greenDriverApp.domain.PointInTime;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.domain.RideStatisticsSummary;
import com.dorvara.greenDriverApp.domain.Settings;
import com.dorvara.greenDriverApp.domain.Vehicle;
import com.dorvara.greenDriverApp.logic.ProfitManager;
import com.dorvara.greenDriverApp.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class Repository extends BaseRepository {
	/**
	 * Kilometres per degree of latitude, used by getAllAttentionPointsCloseby to turn a radius
	 * into a latitude delta.
	 */
	private static final double LAT_ONE_DEGREE_IN_KM = 111;
	/**
	 * Kilometres per degree of longitude, one fixed figure at every latitude, used for the
	 * longitude half of the same bounding box.
	 */
	private static final double LON_ONE_DEGREE_IN_KM = 68;
	private static final String LOG_TAG = Repository.class.getName();
	/**
	 * Shared instance set by getInstance(Context); it stays null until that method has run once.
	 */
	private static Repository instance = null;

	public Repository(Context context) {
		super(context);
		Log.i(LOG_TAG, "Repository create");
	}

	/**
	 * Returns the shared instance without creating it, so it yields null until
	 * getInstance(Context) has been called.
	 */
	public static Repository getInstance() {
		return instance;
	}

	/**
	 * Creates the shared instance on the first call only; later calls ignore the given context and
	 * return the same object.
	 */
	public static Repository getInstance(Context context) {
		if (instance == null) {
			instance = new Repository(context);
		}
		return instance;
	}

	/**
	 * Reads the settings row under key 1. When none exists, it builds defaults, stores them under
	 * key 1 and returns them, so callers always get a row that is also persisted.
	 */
	public Settings getSettings() {
		Settings settings = getSettingsOnKey(1L);
		if (settings == null)
		{
			// Defaults for a first launch: first start is set, and login, active ride and password
			// change are all off.
			Boolean firstStart = true;
			Boolean loginCompleted = false;
			Boolean rideActive = false;
			Boolean passwordChangeInProgress = false;
			// Every synchronization and calculation time starts at the epoch, so any real stored
			// time compares as later than these defaults.
			Date driverLastSynchronized = new Date(0);
			Date ridesLastSynchronized = new Date(0);
			Date mileageReportslastSynchronized = new Date(0);
			Date allGroupsLastSynchronized = new Date(0);
			Date myGroupsLastSynchronized = new Date(0);
			Date invitationsLastSynchronized = new Date(0);
			Date badgesLastCalculated = new Date(0);
			settings = new Settings(firstStart, loginCompleted, rideActive, passwordChangeInProgress, driverLastSynchronized
					, ridesLastSynchronized
					, mileageReportslastSynchronized
					, allGroupsLastSynchronized
					, myGroupsLastSynchronized
					, invitationsLastSynchronized
					, badgesLastCalculated);
			settings.setKey(1L);
			this.insertSettings(settings);
		}
		return settings;
	}

	/**
	 * Counts all badges and those with ownerKey above 0, then writes both into the summary row
	 * under key 1. When absent, the row is inserted with a new-badge count of 0; on update the
	 * stored new-badge count is left as it was.
	 */
	public BadgeStatisticsSummary calculateBadgeStatisticsSummary() {
		long allBadgeCount = countAllBadges();
		long myBadgeCount = countMyBadges();

		BadgeStatisticsSummary stats = getBadgeStatisticsSummaryOnKey(1L);
		if (stats == null) {
			stats = new BadgeStatisticsSummary(myBadgeCount, allBadgeCount, 0);
			stats.setKey(1L);
			this.insertBadgeStatisticsSummary(stats);
		} else {
			stats.setAllBadgeCount(allBadgeCount);
			stats.setMyBadgeCount(myBadgeCount);
			this.updateBadgeStatisticsSummary(stats);
		}

		return stats;
	}

	/**
	 * Adds the given number to the stored new-badge count after refreshing the badge totals; a
	 * stored 2 plus 3 newly earned gives 5, and a negative argument lowers the count.
	 */
	public void updateNewBadgeCount(int newlyEarnedBadgesCount){
		// Goes through the static getInstance(), so the shared instance must already exist before
		// this method runs.
		BadgeStatisticsSummary badgeStats = Repository.getInstance().calculateBadgeStatisticsSummary();
		int currentNewCount = badgeStats.getNewBadgeCount();
		badgeStats.setNewBadgeCount(currentNewCount + newlyEarnedBadgesCount);
		// A second write is needed because calculateBadgeStatisticsSummary stored the row before
		// the count was changed here.
		this.updateBadgeStatisticsSummary(badgeStats);
	}

	/**
	 * Refreshes the group counts in the summary row under key 1. Group lists are passed as null, a
	 * new row starts with both trailing counters at 0, and an update changes only the two counts.
	 */
	public GroupStatisticsSummary calculateGroupStatisticsSummary() {
		long allGroupsCount = countAllGroups();
		List<DriverGroup> myGroups = null;
		long myGroupsCount = countMyGroups();
		List<DriverGroup> allGroups = null;

		GroupStatisticsSummary groupStats = getGroupStatisticsSummaryOnKey(1L);
		if (groupStats == null) {
			groupStats = new GroupStatisticsSummary(myGroupsCount, myGroups
											, allGroupsCount, allGroups
											, 0, 0);
			groupStats.setKey(1L);
			this.insertGroupStatisticsSummary(groupStats);
		} else {
			groupStats.setMyGroupCount(myGroupsCount);
			groupStats.setAllGroupCount(allGroupsCount);
			this.updateGroupStatisticsSummary(groupStats);
		}

		return groupStats;
	}

	/**
	 * Stores the attention point total under key 1 and sets the new-point count to 0 on every
	 * call, whether the row is inserted or updated.
	 */
	public AttentionSummary calculateAttentionSummary() {
		long attentionPointCount = countAllAttentionPoints();
		List<AttentionPoint> attentionPoints = null;
		int newAttentionPointCount = 0;

		AttentionSummary misserStats = getAttentionSummaryOnKey(1L);
		if (misserStats == null) {
			// A newly created summary starts with its Boolean flag false and no list of points.
			misserStats = new AttentionSummary(Boolean.FALSE,attentionPointCount,attentionPoints,newAttentionPointCount);
			misserStats.setKey(1L);
			this.insertAttentionSummary(misserStats);
		} else {
			misserStats.setAttentionPointCount(attentionPointCount);
			misserStats.setNewAttentionPointCount(newAttentionPointCount);
			this.updateAttentionSummary(misserStats);
		}
		return misserStats;
	}

	/**
	 * Rebuilds ride totals from the Ride table and stores them under key 1: ride count, hours from
	 * summed minutes, distance, and a distance-weighted score. Safety and energy scores are
	 * written as null on both insert and update, so earlier values are cleared.
	 */
	public RideStatisticsSummary calculateRideStatisticsSummary(Integer overallDriverScoreFromResponse) {
		int rideCount = countAllRides();
		double totalDrivingTimeInHours = sumRideDuration();
		// The value is the sum of the distanceInKm column, so it is in kilometres and is stored as
		// such.
		double totalDistanceDrivenInKm = sumRideDistanceInMeters();
		Integer overallScore = null;
		if (overallDriverScoreFromResponse != null && overallDriverScoreFromResponse > 0) {
			overallScore = weightedAverageRideScore(totalDistanceDrivenInKm);
		} else {
			overallScore = weightedAverageRideScore(totalDistanceDrivenInKm);
		}

		Integer safetyScore = null;
		Integer energyScore = null;

		RideStatisticsSummary rideStats = getRideStatisticsSummaryOnKey(1L);
		if (rideStats == null) {
			rideStats = new RideStatisticsSummary(rideCount
												 , totalDrivingTimeInHours
												 , totalDistanceDrivenInKm
												 , overallScore
												 , safetyScore
												 , energyScore);
			rideStats.setKey(1L);
			this.insertRideStatisticsSummary(rideStats);
		} else {
			rideStats.setRideCount(rideCount);
			rideStats.setTotalDrivingTimeInHours(totalDrivingTimeInHours);
			rideStats.setTotalDistanceDrivenInKm(totalDistanceDrivenInKm);
			rideStats.setOverallScore(overallScore);
			rideStats.setEnergyScore(energyScore);
			rideStats.setSafetyScore(safetyScore);
			this.updateRideStatisticsSummary(rideStats);
		}

		return rideStats;
	}

	/**
	 * Returns the profit row under key 1. The first call inserts a row of zeros without computing
	 * anything. Later calls let ProfitManager.determineDriverProfit fill the existing object from
	 * the stored driver, then write it back.
	 */
	public DriverProfit calculateDriverProfit() {
		DriverProfit profit = getDriverProfitOnKey(1L);
		if (profit == null) {
			profit = new DriverProfit(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0);
			profit.setKey(1L);
			this.insertDriverProfit(profit);
		} else {
			ProfitManager.determineDriverProfit(getDriver(), profit);
			this.updateDriverProfit(profit);
		}

		return profit;
	}

	//region Override Save Settings, Driver and Vehicle entities, with singleton key
	@Override
	public boolean saveSettings(Settings settings){
		// Forcing key 1 makes every save target the single settings row that getSettings reads.
		settings.setKey(1L);
		return super.saveSettings(settings);
	}

	@Override
	public boolean saveDriver(Driver driver) {
		// Key 1 keeps one driver row, the one getDriver reads back.
		driver.setKey(1L);
		return super.saveDriver(driver);
	}

	@Override
	public boolean saveVehicle(Vehicle vehicle) {
		// Key 1 keeps one vehicle row, the one getVehicle reads back.
		vehicle.setKey(1L);
		return super.saveVehicle(vehicle);
	}
	//endregion Override Save Settings, Driver and Vehicle entities, with singleton key

	public Driver getDriver() {
		return getDriverOnKey(1L);
	}

	public Vehicle getVehicle() {
		return getVehicleOnKey(1L);
	}

	//region Ride queries
	public Ride getMostRecentActiveRide(){
		String groupBy = null;
		String having = null;
		// Newest start date first, with limit "0, 1" (offset 0, one row), keeps only the latest
		// active ride.
		String orderBy = "startDate desc";
		String limitTo = "0, 1";

		Log.d(LOG_TAG, "Retrieving most recent active ride");
		// Null columns selects every column; isActive is matched against the bound string "1".
		Cursor cursor = db.query("Ride"
				, null
				, "isActive=?"
				, new String[] {"1"}
				, groupBy
				, having
				, orderBy
				, limitTo);
		Ride ride = fetchSingleRideFromCursor(cursor);
		return ride;
	}

	public Ride getOldestRide(){
		String groupBy = null;
		String having = null;
		// Ascending start date with a one-row limit picks the ride that started earliest, whether
		// active or not.
		String orderBy = "startDate asc";
		String limitTo = "0, 1";

		Log.d(LOG_TAG, "Retrieving oldest ride");
		Cursor cursor = db.query("Ride"
				, null
				, null
				, null
				, groupBy
				, having
				, orderBy
				, limitTo);
		Ride ride = fetchSingleRideFromCursor(cursor);
		return ride;
	}

	public Ride getRideOnUid(String uid){
		String groupBy = null;
		String having = null;
		String orderBy = null;
		String limitTo = "0, 1";

		Log.d(LOG_TAG, "Retrieving ride with uid " + uid);
		// The uid is bound as a selection argument, and the limit means only the first match is
		// read.
		Cursor cursor = db.query("Ride"
				, null
				, "uid=?"
				, new String[]{uid}
				, groupBy
				, having
				, orderBy
				, limitTo);

		Ride ride = fetchSingleRideFromCursor(cursor);
		return ride;
	}

	public MileageReport getMileageReportOnUid(String uid){
		String groupBy = null;
		String having = null;
		String orderBy = null;
		String limitTo = "0, 1";

		Log.d(LOG_TAG, "Retrieving report with uid " + uid);
		// Same lookup pattern as getRideOnUid, applied to the MileageReport table.
		Cursor cursor = db.query("MileageReport"
				, null
				, "uid=?"
				, new String[]{uid}
				, groupBy
				, having
				, orderBy
				, limitTo);

		MileageReport mileageReport = fetchSingleMileageReportFromCursor(cursor);
		return mileageReport;
	}

	public double sumRideDistanceInMeters(){
		// SUM returns a single row; fetchDoubleFromCursor reads column 0 of it.
		Cursor cursor = db.rawQuery("SELECT SUM(distanceInKm) FROM Ride", null);
		double counter = fetchDoubleFromCursor(cursor);
		Log.i(LOG_TAG, "calcRideDistance:" + counter);
		return counter;
	}

	/**
	 * Weights each ride's score by its share of totalDistance and sums the results. For rides of
	 * 10 km scoring 80 and 30 km scoring 60, with totalDistance 40, this gives 0.25*80 + 0.75*60 =
	 * 65. intValue truncates, so 64.9 becomes 64.
	 */
	public int weightedAverageRideScore(double totalDistance){
		// totalDistance is joined into the SQL text in its Java string form rather than bound as
		// an argument.
		Cursor cursor = db.rawQuery("SELECT SUM((distanceInKm/" + totalDistance +   ") * score) FROM Ride", null);
		Double score = fetchDoubleFromCursor(cursor);
		Log.i(LOG_TAG, "weightedAverageRideScore:" + score);
		return score.intValue();
	}

	/**
	 * Sums minutes and converts them to hours, so 150 minutes gives 2.5.
	 */
	public double sumRideDuration(){
		Cursor cursor = db.rawQuery("SELECT SUM(durationInMinutes) FROM Ride", null);
		double counter = fetchDoubleFromCursor(cursor);
		Log.i(LOG_TAG, "sumRideDuration:" + counter);
		return counter/60.0;
	}

	public int countAllRides() {
		Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM Ride", null);
		int counter = fetchIntFromCursor(cursor);
		Log.i(LOG_TAG, "countAllRides:" + counter);
		return counter;
	}
	//endregion Ride queries

	//region AttentionPoint queries
	public long countAllAttentionPoints() {
		// COUNT(*) always yields one row, so the helper's default of 0 applies only if the cursor
		// comes back empty.
		Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM AttentionPoint", null);
		long counter = fetchLongFromCursor(cursor);
		Log.i(LOG_TAG, "countAllAttentionPoints:" + counter);
		return counter;
	}
	//endregion AttentionPoint queries

	//region Group and Badge queries
	public long countAllGroups() {
		Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM DriverGroup", null);
		long counter = fetchLongFromCursor(cursor);
		Log.i(LOG_TAG, "countAllGroups:" + counter);
		return counter;
	}
	public long countMyGroups() {
		// Groups with ownerKey above 0 count as the driver's own; the threshold is bound as the
		// string "0".
		Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM DriverGroup WHERE ownerKey > ?"
				, new String[] {"0"});
		long counter = fetchLongFromCursor(cursor);
		Log.i(LOG_TAG, "countMyGroups:" + counter);
		return counter;
	}
	public long countAllBadges() {
		Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM Badge", null);
		long counter = fetchLongFromCursor(cursor);
		return counter;
	}
	public long countMyBadges() {
		// Badges with ownerKey above 0 count as the driver's own, using the same bound threshold
		// as countMyGroups.
		Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM Badge WHERE ownerKey > ?"
				, new String[] {"0"});
		long counter = fetchLongFromCursor(cursor);
		Log.i(LOG_TAG, "countMyBadges:" + counter);
		return counter;
	}
	//endregion Group and Badge queries

	//region Cursor helper methods
	private static long fetchLongFromCursor(Cursor cursor) {
		// Reads column 0 of the first row, or keeps 0 when the cursor has no row. The finally
		// block closes the cursor even if reading throws.
		long counter=0;
		try{
			if(cursor.moveToFirst()){
				counter = cursor.getLong(0);
			}
		}
		finally{
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return counter;
	}

	private static int fetchIntFromCursor(Cursor cursor) {
		// Same pattern as fetchLongFromCursor, reading column 0 as an int.
		int counter = 0;
		try{
			if(cursor.moveToFirst()){
				counter = cursor.getInt(0);
			}
		}
		finally{
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return counter;
	}

	private static double fetchDoubleFromCursor(Cursor cursor) {
		// Same pattern, reading column 0 as a double; an empty cursor leaves 0.
		double value = 0;
		try{
			if(cursor.moveToFirst()){
				value = cursor.getDouble(0);
			}
		}
		finally{
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		return value;
	}
	//endregion Cursor helper methods

	//region Overview queries
	public List<Ride> getAllRidesOrderedOnTimestampReverse() {
		// Every ride, newest start date first, with no filter and no limit.
		String orderBy = "startDate desc";
		String limitTo = null;
		String where = null;

		Log.d(LOG_TAG, "Retrieving all Rides order on timestamp reverse");

		Cursor cursor = db.query("Ride"
				, null
				, where
				, null
				, null
				, null
				, orderBy
				, limitTo);

		List<Ride> outputList = fetchMultipleRideFromCursor(cursor);
		return outputList;
	}

	public List<AccelerationClassValue> getAccelerationClassValuesOnParentKeyOrderedOnOffset(long id){
		// Values owned by the given parent, ordered by offset ascending; the id is bound as a
		// string argument.
		String orderBy = "offset asc";
		String limitTo = null;

		Log.d(LOG_TAG, "Retrieving sorted AccelerationClassValue with parent id:" +  id);
		Cursor cursor = db.query("AccelerationClassValue"
				, null
				, "ownerKey=?"
				, new String[] {String.valueOf(id)}
				, null
				, null
				, orderBy
				, limitTo);

		List<AccelerationClassValue> outputList = fetchMultipleAccelerationClassValueFromCursor(cursor);
		return outputList;
	}

	public List<AttentionPoint> getAttentionPointsOnParentKeyOrderedOnAccelererationSum(long id){
		// Returns at most five points of the parent, lowest accelerationValueSum first. Limit
		// "0,5" means offset 0 and five rows, and the id is joined into the where clause.
		String orderBy = "accelerationValueSum asc";
		String limitTo = "0,5";

		Log.d(LOG_TAG, "Retrieving sorted AttentionPoint with parent id:" +  id);
		Cursor cursor = db.query("AttentionPoint"
				, null
				, "ownerKey=" + String.valueOf(id)
				, null
				, null
				, null
				, orderBy
				, limitTo);

		List<AttentionPoint> outputList = fetchMultipleAttentionPointFromCursor(cursor);
		return outputList;
	}

	public List<AttentionPoint> getAllAttentionPointsSortedOnAccelererationSumReverse(){
		// Keeps points with accelerationValueSum above 3, highest first, then drops any whose
		// addressLine is null. An empty or null fetch result gives an empty list.
		String orderBy = "accelerationValueSum desc";
		String limitTo = null;

		Log.d(LOG_TAG, "Retrieving all  AttentionPointsorted");
		String sqlQuery = "accelerationValueSum > ?";
		String[] selectionArgs = new String[]{String.valueOf(3)};
		Cursor cursor = db.query("AttentionPoint"
				, null
				, sqlQuery
				, selectionArgs
				, null
				, null
				, orderBy
				, limitTo);

		List<AttentionPoint> outputListA = fetchMultipleAttentionPointFromCursor(cursor);
		List<AttentionPoint> finalOAttentionPoints = new ArrayList<AttentionPoint>();
		if (outputListA != null && outputListA.size() > 0){
			for (AttentionPoint point: outputListA) {
				if (point.getAddressLine()!=null){
					finalOAttentionPoints.add(point);
				}
			}
			return finalOAttentionPoints;
		}
		return finalOAttentionPoints;
	}
	/**
	 * Selects points inside a box around ap rather than a circle, so the corners reach beyond
	 * radiusInKm. Lower bounds are inclusive and upper bounds exclusive, and ap itself falls
	 * inside its own box. With radiusInKm 1.11, the latitude delta is 1.11/111 = 0.01 degrees and
	 * the longitude delta 1.11/68, about 0.0163. A radius of 0 makes both ranges empty, so nothing
	 * matches.
	 */
	public List<AttentionPoint> getAllAttentionPointsCloseby(AttentionPoint ap, double radiusInKm){
		String orderBy = null;
		String limitTo = null;

		String sqlQuery = "";
		sqlQuery += "latitude >= ? ";
		sqlQuery += " AND ";
		sqlQuery += "latitude < ? ";
		sqlQuery += " AND ";
		sqlQuery += "longitude >= ? ";
		sqlQuery += " AND ";
		sqlQuery += "longitude < ? ";

		// Convert the radius into a bounding box in degrees
		double lat_boundary = radiusInKm / LAT_ONE_DEGREE_IN_KM;
		double lon_boundary = radiusInKm / LON_ONE_DEGREE_IN_KM;

		// Bounds are bound as strings in this order: latitude low, latitude high, longitude low,
		// longitude high, matching the placeholders above.
		String[] selectionArgs = new String[]{String.valueOf(ap.getLatitude() - lat_boundary)
				, String.valueOf(ap.getLatitude() + lat_boundary)
				, String.valueOf(ap.getLongitude() - lon_boundary)
				, String.valueOf(ap.getLongitude() + lon_boundary)};

		Log.d(LOG_TAG, "Retrieving all AttentionPointsorted closeby: " + "delta-lat: " + lat_boundary + "  delta-lon:" + lon_boundary);
		Cursor cursor = db.query("AttentionPoint"
				, null
				, sqlQuery
				, selectionArgs
				, null
				, null
				, orderBy
				, limitTo);

		List<AttentionPoint> outputList = fetchMultipleAttentionPointFromCursor(cursor);
		return outputList;
	}


	public List<MileageReport> getAllMileageReportsOnTimestampReverse(){
		// Every mileage report, most recent timestamp first.
		String orderBy = "timestamp desc";
		String limitTo = null;

		Log.d(LOG_TAG, "Retrieving all MileageReports on timestamp reverse");
		Cursor cursor = db.query("MileageReport"
				, null
				, null
				, null
				, null
				, null
				, orderBy
				, limitTo);

		List<MileageReport> outputList = fetchMultipleMileageReportFromCursor(cursor);
		return outputList;
	}

	public List<PointInTime> getAllPointInTimesWithoutAddress(){
		Log.d(LOG_TAG, "Retrieving all PointInTimes without address");
		// No selection, grouping or ordering is passed to the query, so every PointInTime row
		// reaches the fetch helper.
		Cursor cursor = db.query("PointInTime"
				, null
				, null
				, null
				, null
				, null
				, null);

		return fetchMultiplePointInTimeFromCursor(cursor);
	}

	public List<PointInTime> getPointInTimesOnRide(long rideId){
		// All points of one ride, oldest timestamp first; rideId is joined into the where clause.
		String orderBy = "timestamp asc";
		String limitTo = null;

		Log.d(LOG_TAG, "Retrieving getPointInTimesOnRide with ride-id:" + rideId);
		Cursor cursor = db.query("PointInTime"
				, null
				, "ownerKey=" + rideId
				, null
				, null
				, null
				, orderBy
				, limitTo);

		return fetchMultiplePointInTimeFromCursor(cursor);
	}

	public PointInTime getStartPointOfRide(long rideId){
		// Ascending timestamp with a one-row limit gives the ride's first recorded point.
		String orderBy = "timestamp asc";
		String limitTo = "0,1";

		Log.d(LOG_TAG, "Retrieving getStartPointOfRide with ride-id:" + rideId);
		Cursor cursor = db.query("PointInTime"
				, null
				, "ownerKey=" + rideId
				, null
				, null
				, null
				, orderBy
				, limitTo);

		return fetchSinglePointInTimeFromCursor(cursor);
	}

	public PointInTime getEndPointOfRide(long rideId){
		// Descending timestamp with a one-row limit gives the ride's last recorded point.
		String orderBy = "timestamp desc";
		String limitTo = "0,1";

		Log.d(LOG_TAG, "Retrieving getEndPointOfRide with ride-id:" + rideId);
		Cursor cursor = db.query("PointInTime"
				, null
				, "ownerKey=" + rideId
				, null
				, null
				, null
				, orderBy
				, limitTo);

		return fetchSinglePointInTimeFromCursor(cursor);
	}

	public List<DriverGroup> getMyDriverGroups(){
		// Defaults to score order.
		return getMyDriverGroups(GroupSortOrder.onScore);
	}

	public List<DriverGroup> getMyDriverGroups(GroupSortOrder groupSortOrder) {
		String orderBy;
		// onScore sorts by overallScore descending and onName by name ascending. Any other value,
		// null included, sorts by isNew descending.
		if (groupSortOrder == GroupSortOrder.onScore) {
			orderBy = "overallScore desc";
		} else if (groupSortOrder == GroupSortOrder.onName) {
			orderBy = "name asc";
		} else {
			orderBy = "isNew desc";
		}
		String limitTo = null;

		Log.d(LOG_TAG, "Retrieving my DriverGroups sorted on " + groupSortOrder);
		// Only groups whose ownerKey is exactly 1 are returned.
		Cursor cursor = db.query("DriverGroup"
				, null
				, "ownerKey=1"
				, null
				, null
				, null
				, orderBy
				, limitTo);

		List<DriverGroup> outputList = fetchMultipleDriverGroupFromCursor(cursor);
		return outputList;
	}

	public List<DriverGroup> getDriverGroupsOnCategory(String category) {
		// Groups in one category, highest overall score first; the category is bound as an
		// argument.
		String orderBy = "overallScore desc";
		String limitTo = null;

		Log.d(LOG_TAG, "Retrieving all DriverGroups on category " + category);
		Cursor cursor = db.query("DriverGroup"
				, null
				, "groupCategory=?"
				, new String[] {category}
				, null
				, null
				, orderBy
				, limitTo);

		List<DriverGroup> outputList = fetchMultipleDriverGroupFromCursor(cursor);
		return outputList;
	}

	public List<DriverGroup> getAllDriverGroupsSorted(GroupSortOrder groupSortOrder) {
		String where = null;

		String orderBy;
		// Same sort choice as getMyDriverGroups, applied to every group with no ownerKey filter.
		if (groupSortOrder == GroupSortOrder.onScore) {
			orderBy = "overallScore desc";
		} else if (groupSortOrder == GroupSortOrder.onName) {
			orderBy = "name asc";
		} else {
			orderBy = "isNew desc";
		}
		String limitTo = null;

		Log.d(LOG_TAG, "Retrieving all DriverGroups sorted on " + groupSortOrder);
		Cursor cursor = db.query("DriverGroup"
				, null
				, where
				, null
				, null
				, null
				, orderBy
				, limitTo);

		List<DriverGroup> outputList = fetchMultipleDriverGroupFromCursor(cursor);
		return outputList;
	}
	@Override
	public List<DriverGroup> getAllDriverGroups() {
		// Orders every group by overallScore descending, with no filter or limit.
		String orderBy = "overallScore desc";
		String limitTo = null;

		Log.d(LOG_TAG, "Retrieving all DriverGroups");
		Cursor cursor = db.query("DriverGroup"
				, null
				, null
				, null
				, null
				, null
				, orderBy
				, limitTo);

		List<DriverGroup> outputList = fetchMultipleDriverGroupFromCursor(cursor);
		return outputList;
	}

	public DriverGroup getDriverGroupOnUid(String uid) {
		Log.d(LOG_TAG, "Retrieving DriverGroup with uid " + uid);

		// No limit is set, so the single-row fetch helper receives a cursor holding every group
		// with that uid.
		Cursor cursor = db.query("DriverGroup"
				, null
				, "uid=?"
				, new String[] {uid}
				, null
				, null
				, null);

		DriverGroup driverGroup = fetchSingleDriverGroupFromCursor(cursor);
		return driverGroup;
	}

	public List<Badge> getAllBadges() {
		// Only badges with expired equal to 0 are read, sorted on the earned column descending.
		String orderBy = "earned desc";
		Log.d(LOG_TAG, "Retrieving all Badges sorted by earned status");

		Cursor cursor = db.query("Badge"
				, null
				, "expired=0"
				, null
				, null
				, null
				, orderBy
				, null);

		List<Badge> outputList = fetchMultipleBadgeFromCursor(cursor);
		return outputList;
	}
	//endregion Overview queries

}
