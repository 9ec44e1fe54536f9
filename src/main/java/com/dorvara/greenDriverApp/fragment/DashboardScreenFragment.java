/*
 * Recomputes the dashboard each time refresh runs. It reloads the ride statistics summary and the
 * driver from the repository into inherited fields, awards badges based on stored preferences, and
 * fills the totals section, the insurance savings section and the badge gallery. The summary and
 * driver fields must be set before the section loaders run, because those loaders read them. Click
 * handlers inherited from the parent open other screens. The options menu adds a Share item, and
 * selecting it hands the dashboard's outer view to ShareManagerImpl.
 */
package com.dorvara.greenDriverApp.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.ViewGroup;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;
import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.Badge;
import com.dorvara.greenDriverApp.domain.BadgeType;
import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.logic.ShareManager;
import com.dorvara.greenDriverApp.logic.ShareManagerImpl;
import com.dorvara.greenDriverApp.screen.AttentionPointSelectScreenActivity;
import com.dorvara.greenDriverApp.screen.BadgeImageAdapterNoText;
import com.dorvara.greenDriverApp.screen.MainGroupScreenActivity;
import com.dorvara.greenDriverApp.screen.MyBadgesGridScreenActivity;
import com.dorvara.greenDriverApp.screen.ProfitDetailScreenActivity;
import com.dorvara.greenDriverApp.util.SharedPreferencesUtil;
import com.dorvara.greenDriverApp.util.TimeUtil;

import java.util.Calendar;
import java.util.Date;

/**
 * 
 * Subclass of AbstractDashboardScreenFragment
 */
public class DashboardScreenFragment extends AbstractDashboardScreenFragment {

	/**
	 * Marks badges as earned and saves them according to the stored
	 * preferences
	 */
	private void refreshBadges() {
		SharedPreferencesUtil util = new SharedPreferencesUtil(getActivity()
				.getApplication());
		// The welcome badge is awarded only while this preference is true. The badge is saved only
		// if it exists and is not yet earned, so repeated refreshes do not save it again.
		boolean firstTimeUsage = util.getBooleanSharedPreference("firstTimeUsage");

		if (firstTimeUsage) {
			Badge welcomeBadge = repository
					.getBadgeOnBadgeType(BadgeType.welcome);
			if (welcomeBadge != null && !welcomeBadge.getEarned()) {

				welcomeBadge.setEarned(true);
				repository.saveBadge(welcomeBadge);
			}
		}

		// Each badge is awarded once the stored count reaches 5, 25 or 50; a lower count
		// awards nothing on this refresh.
		int currentShareCount = util.getIntegerSharedPreference("currentShareCount");
		// These checks are separate ifs rather than else-ifs, so one refresh can award several
		// badges. For example, a count of 30 earns both the five and the twenty-five badge in the
		// same pass.
		if (currentShareCount >= 5) {
			Badge sharedFiveTimesBadge = repository
					.getBadgeOnBadgeType(BadgeType.RidesSharedFive);
			if (sharedFiveTimesBadge != null && !sharedFiveTimesBadge.getEarned()) {
				sharedFiveTimesBadge.setEarned(true);
				repository.saveBadge(sharedFiveTimesBadge);
			}
		}
		if (currentShareCount >= 25) {
			Badge sharedTwentyFiveTimes = repository
					.getBadgeOnBadgeType(BadgeType.RidesSharedTwentyFive);
			if (sharedTwentyFiveTimes != null && !sharedTwentyFiveTimes.getEarned()) {
				sharedTwentyFiveTimes.setEarned(true);
				repository.saveBadge(sharedTwentyFiveTimes);
			}
		}
		if (currentShareCount >= 50) {
			Badge sharedFiftyTimes = repository.getBadgeOnBadgeType(BadgeType.RidesSharedFifty);
			if (sharedFiftyTimes != null && !sharedFiftyTimes.getEarned()) {
				sharedFiftyTimes.setEarned(true);
				repository.saveBadge(sharedFiftyTimes);
			}
		}
	}

	/**
	 * Loads the overzicht section
	 */
	private void loadOverzichtSection() {
		// The summed distance is in meters and is divided by 1000.0 to give kilometers as a
		// double. For example, 12345 m becomes 12.345 before distanceFormat formats it and " km"
		// is appended.
		Ride_totalDistance.setText(String.valueOf(distanceFormat
				.format(repository.sumRideDistanceInMeters() / 1000.0))
				+ " km");

		String timeString = TimeUtil.formatHourReadable(
				repository.sumRideDuration(),
				getActivity().getApplicationContext());
		// Fixed text is used when the formatter returns null or an empty string, so the field
		// never shows blank.
		if (timeString != null && timeString.length() > 0)
			Ride_totalTime.setText(timeString);
		else
			Ride_totalTime.setText("0 minuten");
		Ride_totalRideCount.setText(String.valueOf(repository.countAllRides()));

		// The score is only shown when it exists and is above 1; otherwise the score text and
		// image keep their previous content. The band is red below 50, orange from 50 to below 70,
		// and green from 70 up. For example, 65 picks result_orange.
		if (rideStatisticsSummary != null && rideStatisticsSummary.getOverallScore() > 1) {
			Ride_score.setTextColor(Color.WHITE);
			Ride_score.setText("" + rideStatisticsSummary.getOverallScore());

			if (rideStatisticsSummary.getOverallScore() < 50)
				Ride_scoreImageView.setImageResource(R.drawable.result_red);
			else if (
					rideStatisticsSummary.getOverallScore() < 70)
				Ride_scoreImageView.setImageResource(R.drawable.result_orange);
			else
				Ride_scoreImageView.setImageResource(R.drawable.result_green);
		}
	}

	@Override
	public void refresh() {
		super.refresh();

		// Both fields are assigned before the helper calls below, because loadOverzichtSection and
		// loadDriverInsuranceData read them instead of taking them as arguments.
		rideStatisticsSummary = this.repository.getRideStatisticsSummary();
		driver = this.repository.getDriver();

		// Badges are updated before the gallery adapter is built from getAllBadges, so a badge
		// earned in this refresh already shows in the gallery.
		refreshBadges();
		loadOverzichtSection();
		loadDriverInsuranceData(this.driver);
		
		this.badgeGallery.setAdapter(new BadgeImageAdapterNoText(
				applicationContext, R.layout.badge_grid_adapter_no_text,
				this.repository.getAllBadges()));
		this.badgeGallery.setSelection(2, true);
	}

	/**
	 * Loads the section that shows the driver's insurance information
	 * 
	 * @param driver
	 */
	private void loadDriverInsuranceData(Driver driver) {
		// The section is filled only when a driver and a summary exist and the driver has
		// insurance; in every other case the views keep what they showed before.
		if (driver != null && this.rideStatisticsSummary != null) {
			if (driver.getHasInsurance() == Boolean.TRUE) {
				Calendar insuranceStartDate = Calendar.getInstance();
				insuranceStartDate.setTime(driver.getInsuranceStartDate());
				int monthStarted = insuranceStartDate.get(Calendar.MONTH);
				int yearStarted = insuranceStartDate.get(Calendar.YEAR);

				Calendar now = Calendar.getInstance();
				now.setTime(new Date());
				int curMonth = now.get(Calendar.MONTH);
				int curYear = now.get(Calendar.YEAR);

				// The month count includes the start month. For example, a start at month 2 and
				// now at month 4 of the same year gives 0 * 12 + (4 - 2) + 1 = 3.
				int difference = (((curYear - yearStarted) * 12)
						+ (curMonth - monthStarted) + 1);

				// A negative count, which happens when the start date lies after now, is turned
				// positive.
				if (difference < 0)
					difference *= -1;

				// The score is treated as a yearly euro amount, and the savings so far are months
				// times score / 12, rounded. For example, 3 months with score 60 gives 3 * 5.0 =
				// 15, shown as "€ 15", while the yearly line shows "€ 60".
				this.DriverProfit_savingsSofar
						.setText("€ "
								+ (Math.round(difference * ((this.rideStatisticsSummary
										.getOverallScore() / 12.0)))));
				this.DriverProfit_totalSavingsPerYear.setText("€ "
						+ this.rideStatisticsSummary.getOverallScore());
			}
		}
	}

	/**
	 * Go to the separate profit screen
	 */
	@Override
	protected void handleClickOnProfitDetails() {
		this.startActivity(new Intent(this.getActivity(),
				ProfitDetailScreenActivity.class));
	}

	/**
	 * Go to the separate challenge screen
	 */
	@Override
	protected void handleClickOnChallenge() {
		MainGroupScreenActivity.startFromIntent(this.getActivity());
	}

	/**
	 * Go to the separate screen for attention points
	 */
	@Override
	protected void handleClickOnAttentionDetails() {
		AttentionPointSelectScreenActivity.startFromIntent(this.getActivity());
	}

	/**
	 * Handle click on "Mijn Badges"
	 */
	@Override
	protected void handleClickOnMyBadges() {
		MyBadgesGridScreenActivity.startFromIntent(this.getActivity(), null);

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

		super.onCreateOptionsMenu(menu, inflater);

		// The item carries no id; onOptionsItemSelected recognizes it only by the title "Share",
		// so the two strings must stay identical.
		menu.add("Share").setIcon(android.R.drawable.ic_menu_share)
				.setShowAsAction(1);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean status = true;

		// A match on the Share title returns true to mark the item as handled; every other item
		// gets the parent's answer.
		if (item.getTitle().equals("Share"))
			this.handleClickOnShareDashboard();
		else
			status = super.onOptionsItemSelected(item);

		return status;
	}

	/**
	 * Start the chooser popup for sharing
	 */
	private void handleClickOnShareDashboard() {

		// The outer dashboard view and the driver from the Repository singleton are both passed to
		// the share manager. The driver comes from the singleton, not from this fragment's driver
		// field.
		ViewGroup outerView = ((ViewGroup) this.getActivity().findViewById(
				R.id.DashboardScreen_outer));

		ShareManager sm = new ShareManagerImpl();
		sm.shareApp(this.getActivity(), outerView, Repository.getInstance()
				.getDriver());

	}

}
