/*
 * Seeds the repository with the fixed set of badges. createBadges calls createBadge once per badge
 * type, passing a numeric key, a name and description read from the context's string resources,
 * and a drawable id. createBadge reuses the badge already stored under that key when there is one,
 * otherwise it makes a new one. It then overwrites the display fields and saves the badge, so
 * running the seeding again updates the same stored badges instead of adding copies. The
 * repository and context come in once through the constructor and must be set before createBadges
 * runs.
 */
package com.dorvara.greenDriverApp.logic;

import android.content.Context;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.Badge;
import com.dorvara.greenDriverApp.domain.BadgeType;
import com.dorvara.greenDriverApp.domain.Driver;

import java.util.Date;

/**
 * Class for pre-provisioning data
 * 
 */
public class Preprovisioner {

	/**
	 * Store that createBadge reads from and writes to; every badge lookup and save in this class
	 * goes through it.
	 */
	private Repository repository = null;
	/**
	 * Used only to resolve the string resources for badge names and descriptions, so those texts
	 * follow the context's current configuration and locale.
	 */
	private Context context = null;

	/**
	 * Neither argument is checked; a null repository or context shows up as a NullPointerException
	 * on the first createBadges call.
	 */
	public Preprovisioner(Repository repository, Context context) {
		this.repository = repository;
		this.context = context;
	}

	/**
	 * Upserts one badge and returns the saved instance; createBadges ignores the return value.
	 */
	private Badge createBadge(Long key, BadgeType badgeType, String name,
			String description, int imageResourceId, boolean earned,
			boolean hasSpecificEarnedMessage) {
		// Looking the badge up first keeps repeated runs idempotent: a second call with the same
		// key edits the stored badge rather than creating another one.
		Badge badge = this.repository.getBadgeOnKey(key);
		if (badge == null) {
			badge = new Badge();
			// With a null key the new badge keeps whatever key Badge starts with.
			if (key != null) {
				badge.setKey(key);
			}
		}
		badge.setType(badgeType);
		// The uid is badgeType.toString(), which for an enum without an override is the constant's
		// name, e.g. BadgeType.RidesSharedFive gives "RidesSharedFive"; uids stay distinct while
		// each call uses a different type.
		badge.setUid(badgeType.toString());
		badge.setName(name);
		badge.setDescription(description);
		// Any stored image URL is cleared, leaving the drawable resource id as the badge's only
		// image reference.
		badge.setImageUrl(null);
		badge.setImageResourceId(imageResourceId);
		// The earned flag is always overwritten, so re-running with false resets a badge stored as
		// earned. Owner key and earned timestamp are written only when earned is true; otherwise
		// they keep their stored values.
		badge.setEarned(earned);
		if (earned) {
			// Every badge earned here gets owner key 1, and the timestamp is the moment of this
			// call.
			badge.setOwnerKey(1L);
			badge.setEarnedTimestamp(new Date());
		}
		// Reset on every call, even for a badge stored as expired.
		badge.setExpired(false);

		// Saved even when nothing changed, so each createBadges run writes every badge back to the
		// repository.
		this.repository.saveBadge(badge);

		return badge;
	}

	/**
	 * Writes the whole set in one pass, with keys grouped by theme: 1 to 3 sharing, 10 and 11
	 * mileage reports, 20 to 25 ride counts and distance, 31 to 38 riding habits, 50 to 54
	 * consumption and CO2, 60 to 66 rankings, and 70 welcome. Every call passes earned false, so
	 * afterwards none of these badges is marked earned.
	 */
	public void createBadges(Driver me) {
		// Sharing
		this.createBadge(
				1L,
				BadgeType.RidesSharedFive,
				this.context.getResources().getString(R.string.five_x_shared),
				this.context.getResources().getString(
						R.string.five_x_shared_desc),
				R.drawable.badge_shared_large, false, false);
		// Same drawable as the five-share badge; the three sharing levels differ only in key, type
		// and texts.
		this.createBadge(
				2L,
				BadgeType.RidesSharedTwentyFive,
				this.context.getResources().getString(
						R.string.twenty_five_x_shared),
				this.context.getResources().getString(
						R.string.twenty_five_x_shared_desc),
				R.drawable.badge_shared_large, false, false);
		this.createBadge(
				3L,
				BadgeType.RidesSharedFifty,
				this.context.getResources()
						.getString(R.string.fifty_x_shared),
				this.context.getResources().getString(
						R.string.fifty_x_shared_desc),
				R.drawable.badge_shared_large, false, false);

		// Mileage Reports
		this.createBadge(
				10L,
				BadgeType.MileageReportsTen,
				this.context.getResources().getString(
						R.string.mileage_reports_ten),
				this.context.getResources().getString(
						R.string.mileage_reports_ten_desc),
				R.drawable.badge_tankreports_large, false, false);
		// Unlike the ten-reports badge, this one passes true as the last flag and uses a different
		// drawable.
		this.createBadge(
				11L,
				BadgeType.MileageReportLastReportedOneMonthAgo,
				this.context
						.getResources()
						.getString(
								R.string.mileage_report_last_reported_one_month_ago),
				this.context
						.getResources()
						.getString(
								R.string.mileage_report_last_reported_one_month_ago_desc),
				R.drawable.badge_zuinigerijder_large, false, true);

		// # rides
		this.createBadge(
				20L,
				BadgeType.RidesRecordedFive,
				this.context.getResources().getString(R.string.five_ritten),
				this.context.getResources().getString(
						R.string.five_ritten_desc),
				R.drawable.badge_ritten_large, false, false);
		// All four ride-count badges (keys 20 to 23) reuse badge_ritten_large.
		this.createBadge(
				21L,
				BadgeType.RidesRecordedTen,
				this.context.getResources().getString(R.string.ten_ritten),
				this.context.getResources()
						.getString(R.string.ten_ritten_desc),
				R.drawable.badge_ritten_large, false, false);
		this.createBadge(
				22L,
				BadgeType.RidesRecordedFifty,
				this.context.getResources().getString(R.string.fifty_ritten),
				this.context.getResources().getString(
						R.string.fifty_ritten_desc),
				R.drawable.badge_ritten_large, false, false);
		this.createBadge(
				23L,
				BadgeType.RidesRecordedHundred,
				this.context.getResources().getString(R.string.hundred_ritten),
				this.context.getResources().getString(
						R.string.hundred_ritten_desc),
				R.drawable.badge_ritten_large, false, false);

		// # kilometers
		this.createBadge(
				24L,
				BadgeType.RidesKmThousandKm,
				this.context.getResources().getString(R.string.whooshaholic),
				this.context.getResources().getString(
						R.string.whooshaholic_desc),
				R.drawable.badge_whooshaholic_large, false, false);
		// Keys are what createBadge looks badges up by, so changing a key here stores a new badge
		// and leaves the old one in place rather than moving it. Key 25 holds the 250 km type even
		// though it follows the 1000 km badge at key 24.
		this.createBadge(25L, BadgeType.RidesKmTwoFiftyKm, this.context
				.getResources().getString(R.string.bonus), this.context
				.getResources().getString(R.string.bonus_desc),
				R.drawable.badge_bonus_large, false, false);

		// Cijfers
		this.createBadge(
				31L,
				BadgeType.RideExcellentTen,
				this.context.getResources().getString(R.string.chilldriver),
				this.context.getResources().getString(R.string.chilldriver_desc),
				R.drawable.badge_chilldriver_large, false, true);
		// The three rush-hour levels (keys 32 to 34) share one drawable and differ only in type
		// and texts.
		this.createBadge(
				32L,
				BadgeType.RideOutsideRushhourTen,
				this.context
						.getResources()
						.getString(R.string.ride_outside_rushhour_ten),
				this.context.getResources().getString(
						R.string.ride_outside_rushhour_ten_desc),
				R.drawable.badge_spitsvrij_large, false, false);
		this.createBadge(
				33L,
				BadgeType.RideOutsideRushhourTwenty,
				this.context.getResources().getString(
						R.string.ride_outside_rushhour_twenty),
				this.context.getResources().getString(
						R.string.ride_outside_rushhour_twenty_desc),
				R.drawable.badge_spitsvrij_large, false, false);
		this.createBadge(
				34L,
				BadgeType.RideOutsideRushhourThirty,
				this.context.getResources().getString(
						R.string.ride_outside_rushhour_thirty),
				this.context
						.getResources()
						.getString(R.string.ride_outside_rushhour_thirty_desc),
				R.drawable.badge_spitsvrij_large, false, false);
		this.createBadge(
				35L,
				BadgeType.RidesFiftyKmPerDay,
				this.context.getResources().getString(
						R.string.rides_fifty_km_per_day),
				this.context.getResources().getString(
						R.string.rides_fifty_km_per_day_desc),
				R.drawable.badge_veelrijder_large, false, true);
		this.createBadge(
				36L,
				BadgeType.RidesLateEveningFive,
				this.context.getResources().getString(
						R.string.rides_late_evening_five),
				this.context.getResources().getString(
						R.string.rides_late_evening_five_desc),
				R.drawable.badge_nachtrijder_large, false, false);
		this.createBadge(
				37L,
				BadgeType.RidesEarlyMorningFive,
				this.context.getResources().getString(
						R.string.rides_early_morning_five),
				this.context.getResources().getString(
						R.string.rides_early_morning_five_desc),
				R.drawable.badge_vroegevogel_large, false, false);
		this.createBadge(
				38L,
				BadgeType.RidesOnSundayFive,
				this.context.getResources().getString(
						R.string.rides_on_sunday_five),
				this.context.getResources().getString(
						R.string.rides_on_sunday_five_desc),
				R.drawable.badge_zondagsrijder_large, false, false);

		// Verbruik
		this.createBadge(
				50L,
				BadgeType.FuelTankSavedOne,
				this.context.getResources().getString(R.string.fuel_tank_saved_one),
				this.context.getResources().getString(
						R.string.fuel_tank_saved_one_desc),
				R.drawable.badge_tankbeurt1_large, false, false);
		// Keys 51 to 54 are the CO2 tiers for 100, 200, 300 and 500 ton, named by their types; all
		// use badge_co2_large and all pass true as the last flag.
		this.createBadge(
				51L,
				BadgeType.CarbondioxideSavedOneHundredTon,
				this.context.getResources().getString(
						R.string.carbondioxide_saved_one_hundred_ton),
				this.context
						.getResources()
						.getString(
								R.string.carbondioxide_saved_one_hundred_ton_desc),
				R.drawable.badge_co2_large, false, true);
		this.createBadge(
				52L,
				BadgeType.CarbondioxideSavedTwoHundredTon,
				this.context.getResources().getString(
						R.string.carbondioxide_saved_two_hundred_ton),
				this.context
						.getResources()
						.getString(
								R.string.carbondioxide_saved_two_hundred_ton_desc),
				R.drawable.badge_co2_large, false, true);
		this.createBadge(
				53L,
				BadgeType.CarbondioxideSavedThreeHundredTon,
				this.context.getResources().getString(
						R.string.carbondioxide_saved_three_hundred_ton),
				this.context
						.getResources()
						.getString(
								R.string.carbondioxide_saved_three_hundred_ton_desc),
				R.drawable.badge_co2_large, false, true);
		this.createBadge(
				54L,
				BadgeType.CarbondioxideSavedFiveHundredTon,
				this.context.getResources().getString(
						R.string.carbondioxide_saved_five_hundred_ton),
				this.context
						.getResources()
						.getString(
								R.string.carbondioxide_saved_five_hundred_ton_desc),
				R.drawable.badge_co2_large, false, true);

		// Ranking
		this.createBadge(
				60L,
				BadgeType.DriverBestOfProvince,
				this.context.getResources().getString(
						R.string.driver_best_of_province),
				this.context.getResources().getString(
						R.string.driver_best_of_province_desc),
				R.drawable.badge_provincie_large, false, true);
		this.createBadge(
				61L,
				BadgeType.DriverBestOfAge,
				this.context.getResources().getString(
						R.string.driver_best_of_age),
				this.context.getResources().getString(
						R.string.driver_best_of_age_desc),
				R.drawable.badge_leeftijd_large, false, true);
		this.createBadge(
				62L,
				BadgeType.DriverBestOfWoman,
				this.context.getResources().getString(
						R.string.driver_best_of_woman),
				this.context.getResources().getString(
						R.string.driver_best_of_woman_desc),
				R.drawable.badge_bestevrouw_large, false, true);
		this.createBadge(
				63L,
				BadgeType.DriverBestOfMan,
				this.context.getResources().getString(
						R.string.driver_best_of_man),
				this.context.getResources().getString(
						R.string.driver_best_of_man_desc),
				R.drawable.badge_besteman_large, false, true);
		this.createBadge(
				64L,
				BadgeType.DriverBestOfCarbrand,
				this.context.getResources().getString(
						R.string.driver_best_of_car_brand),
				this.context.getResources().getString(
						R.string.driver_best_of_car_brand_desc),
				R.drawable.badge_besteautomerk_large, false, true);
		// The group ranking badge takes key 66; like every ranking badge from key 60 on, it passes
		// true as the last flag.
		this.createBadge(
				66L,
				BadgeType.DriverBestOfGroup,
				this.context.getResources().getString(
						R.string.driver_best_of_group),
				this.context.getResources().getString(
						R.string.driver_best_of_group_desc),
				R.drawable.badge_bestegroep_large, false, true);

		// Special
		this.createBadge(
				70L,
				BadgeType.welcome,
				this.context.getResources().getString(R.string.welcome),
				this.context.getResources().getString(R.string.welcome_desc),
				R.drawable.badge_welkom_large, false, false);
	}
}
