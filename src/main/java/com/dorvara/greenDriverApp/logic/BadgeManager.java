/*
 * Decides which badges the driver has newly earned from a snapshot of the driver, all rides and
 * the summed ride distance, all taken once in the constructor. The two public check methods walk a
 * badge list and skip badges already earned. They test each remaining badge by its BadgeType, then
 * mark and save the ones that pass and return how many changed. Create a new instance after rides
 * or the driver change, because later repository updates are not seen.
 */
package com.dorvara.greenDriverApp.logic;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.Badge;
import com.dorvara.greenDriverApp.domain.BadgeType;
import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.util.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BadgeManager {

    private static final String LOG_TAG = BadgeManager.class.getSimpleName();
    
	private Driver driver = null;
	private List<Ride> rides = null;
	private Double distanceSumInMeters;
	
	public BadgeManager(Repository repository) {
		driver = repository.getDriver();
		rides = repository.getAllRidesOrderedOnTimestampReverse();
		distanceSumInMeters = repository.sumRideDistanceInMeters();
	}

	
	/**
	 * For each unearned badge that passes, sets the earned flag and time and saves through
	 * Repository.getInstance() rather than the repository given to the constructor; an empty list
	 * returns 0.
	 */
	public int checkBadgesForMileageReports(List<Badge> badges) {
		int newBadgesCount = 0;
		for (Badge badge : badges) {
			if ( ! badge.getEarned()) {
				boolean earnedNow = checkSingleBadgeForMileageReport(badge);
				if (earnedNow) {
					newBadgesCount++;
					badge.setEarned(true);
					badge.setEarnedTimestamp(new Date());
					Repository.getInstance().saveBadge(badge);
				}
			} else {
				Log.i(LOG_TAG, "Badge '" + badge.getName() + "' is already earned");
			}
		}
		
		Log.w(LOG_TAG, "checkBadgesForNewMileageReport new-count:" + newBadgesCount);
		return newBadgesCount;
	}


	private boolean checkSingleBadgeForMileageReport(Badge badge) {
		
		boolean earnedNow = false;
		
		// A badge whose type matches none of the branches below stays unearned.
		BadgeType type = badge.getType();

		Log.i(LOG_TAG, "checkSingleBadgeForMileageReport: '" + badge.getName() + "'");
		
		//BadgeType.FuelTankSavedOne
		if (type == BadgeType.FuelTankSavedOne) {
			//TODO: Check badge requirement
			earnedNow = true;
		} 

		return earnedNow;
	}

	
	public int checkBadgesForRides(List<Badge> badges) {
		int newBadgesCount = 0;
		for (Badge badge : badges) {
			if ( ! badge.getEarned()) {
				boolean earnedNow = checkSingleBadgeForRide(badge);
				if (earnedNow) {
					newBadgesCount++;
					badge.setEarned(true);
					badge.setEarnedTimestamp(new Date());
					Repository.getInstance().saveBadge(badge);
				}
			} else {
				Log.i(LOG_TAG, "Badge '" + badge.getName() + "' is already earned");
			}
		}
		
		Log.i(LOG_TAG, "checkBadgesForNewRide new-count:" + newBadgesCount);
		return newBadgesCount;
	}


	private boolean checkSingleBadgeForRide(Badge badge) {
		
		boolean earnedNow = false;
		
		BadgeType type = badge.getType();

		Log.i(LOG_TAG, "checkSingleBadgeForRide: '" + badge.getName() + "'");

		//BadgeType.RidesKmTwoFiftyKm
		if (type == BadgeType.RidesKmTwoFiftyKm) {
			// Without a driver, or when the driver has no insurance, this badge is not earned,
			// whatever the dates.
			if (driver != null && driver.getHasInsurance()) {
				Calendar startDate = Calendar.getInstance();
				startDate.set(Calendar.YEAR, 2013);
				startDate.set(Calendar.MONTH, 10);
				startDate.set(Calendar.DATE, 1);
				startDate.set(Calendar.MINUTE, 0);
				startDate.set(Calendar.HOUR, 0);
				startDate.set(Calendar.SECOND, 0);
				startDate.set(Calendar.MILLISECOND, 0);
				
				Calendar endDate = Calendar.getInstance();
				endDate.set(Calendar.YEAR, 2013);
				endDate.set(Calendar.MONTH, 11);
				endDate.set(Calendar.DATE, 31);
				endDate.set(Calendar.MINUTE, 0);
				endDate.set(Calendar.HOUR, 0);
				endDate.set(Calendar.SECOND, 0);
				endDate.set(Calendar.MILLISECOND, 0);
				
				
				Calendar today = Calendar.getInstance();
				
				Calendar terminatingDate = Calendar.getInstance();
				terminatingDate.set(Calendar.YEAR, 2014);
				terminatingDate.set(Calendar.MONTH, 2);
				terminatingDate.set(Calendar.DATE, 1);
				terminatingDate.set(Calendar.MINUTE, 0);
				terminatingDate.set(Calendar.HOUR, 0);
				terminatingDate.set(Calendar.SECOND, 0);
				terminatingDate.set(Calendar.MILLISECOND, 0);
				
				// All four must hold: insurance start strictly after startDate, insurance end
				// strictly before endDate, at least 250000 registered distance after truncating to
				// int, and the current time before terminatingDate.
				if (driver.getInsuranceStartDate().after(startDate.getTime()) && 
					driver.getInsuranceEndDate().before(endDate.getTime()) &&
					driver.getInsuranceRegisteredDistance().intValue() >= 250000 &&
					today.before(terminatingDate)) {
						earnedNow = true;
				}
			}
				
			//BadgeType.RidesRecordedFive
		} else if (type == BadgeType.RidesRecordedFive) {
			// Ride-count badges count every stored ride; for example, 7 rides earn the five-ride
			// badge but not the ten-ride one.
			if (rides.size() >= 5) {
				earnedNow = true;
			}
				
			//BadgeType.RidesRecordedTen
		} else if (type == BadgeType.RidesRecordedTen) {
			if (rides.size() >= 10) {
				earnedNow = true;
			}
				
			//BadgeType.RidesRecordedFifty
		} else if (type == BadgeType.RidesRecordedFifty) {
			if (rides.size() >= 50) {
				earnedNow = true;
			}
				
				//BadgeType.RidesRecordedHundred
		} else if (type == BadgeType.RidesRecordedHundred) {
			if (rides.size() >= 100) {
				earnedNow = true;
			}
				
				//BadgeType.RidesKmThousandKm
		} else if (type == BadgeType.RidesKmThousandKm) {
				// 1000000 meters is 1000 km of summed ride distance.
				if (distanceSumInMeters >= 1000000) {
					earnedNow = true;
				}
			
			//BadgeType.RideOutsideRushhourTen
		} else if (type == BadgeType.RideOutsideRushhourTen) {
				// The count is recomputed for each rush-hour badge, walking all rides each time.
				if (getRideCountOutsideRushHours() >= 10) {
					earnedNow = true;
				}
				
				//BadgeType.RideOutsideRushhourTwenty
		} else if (type == BadgeType.RideOutsideRushhourTwenty) {
				if (getRideCountOutsideRushHours() >= 20) {
					earnedNow = true;
				}
				
				//BadgeType.RideOutsideRushhourThirty
		} else if (type == BadgeType.RideOutsideRushhourThirty) {
				if (getRideCountOutsideRushHours() >= 30) {
					earnedNow = true;
				}
			
				//BadgeType.RidesLateEveningFive
		} else if (type == BadgeType.RidesLateEveningFive) {
				int count = 0;
				for (Ride ride : rides) {
					Calendar cal = Calendar.getInstance();
					cal.setTime(ride.getStartDate());
					// HOUR_OF_DAY runs 0 to 23, so only rides starting from 23:00 to 23:59 in the
					// default time zone count.
					if (cal.get(Calendar.HOUR_OF_DAY) >= 23) {
						count += 1;
					}
				}
				if (count >= 5) {
					earnedNow = true;
				}


				//BadgeType.RidesEarlyMorningFive
		} else if (type == BadgeType.RidesEarlyMorningFive) {
				int count = 0;
				for (Ride ride : rides) {
					Calendar cal = Calendar.getInstance();
					cal.setTime(ride.getStartDate());
					// Counts rides starting between 00:00 and 05:59 local time.
					if (cal.get(Calendar.HOUR_OF_DAY) < 6) {
						count += 1;
					}
				}
				if (count >= 5) {
					earnedNow = true;
				}
			//BadgeType.RidesOnSundayFive
		} else if (type == BadgeType.RidesOnSundayFive) {
				int count = 0;
				for (Ride ride : rides) {
					Calendar cal = Calendar.getInstance();
					cal.setTime(ride.getStartDate());
					// The day of the week is taken in the device's default time zone.
					if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY) {
						count += 1;
					}
				}
				if (count >= 5) {
					earnedNow = true;
				}
		}

		return earnedNow;
	}


	/**
	 * Counts rides whose start hour lies outside two bands; since the bounds are strict, only
	 * hours 8 and 17 are excluded.
	 */
	private int getRideCountOutsideRushHours() {
		int count = 0;
		for (Ride ride : rides) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(ride.getStartDate());
			int rideStartHour = cal.get(Calendar.HOUR_OF_DAY);
			// Example: a ride at 08:30 gives hour 8 and is excluded, while rides at 07:45 or 09:00
			// give hours 7 and 9 and are counted.
			if (!((rideStartHour > 7 && rideStartHour < 9) || (rideStartHour > 16 && rideStartHour < 18) )) {
				count += 1;
			}
		}
		return count;
	}
	
}
