/*
 * Shows insurance savings for the driver that onCreate takes from the Repository singleton;
 * refresh passes that stored reference to loadDriverProfitDetails. That method reads the overall
 * score from the repository's ride statistics summary and shows it as a yearly euro amount.
 * Insured drivers get the premium converted from cents, the savings total, an amount prorated over
 * the months since insurance start, and the remaining distance text. Uninsured drivers get zero
 * amounts, a struck-through savings value and the section view made visible. A null driver leaves
 * the views untouched.
 */
package com.dorvara.greenDriverApp.screen;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorvara.greenDriverApp.R;
import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.Driver;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * This screen shows all profit details so far
 */
public class ProfitDetailScreenActivity extends BaseActivity {

	/**
	 * Formats the remaining distance with at most two decimals. The value passed in is already an
	 * integer quotient, so no decimals appear.
	 */
	private static final DecimalFormat distanceFormat = new DecimalFormat("#.##");
	
	private TextView ProfitDetailScreen_insuranceSavingsPerYear;
	private TextView ProfitDetailScreen_insurancePremiumPerYear;
	private TextView ProfitDetailScreen_insuranceBaseSavingsPerYear;
	private TextView ProfitDetailScreen_totalSavingsPerYear;
	private TextView ProfitOverviewScreen_savedNow;
	private TextView ProfitOverviewScreen_totalSavingsPerYear;
	private Driver driver;
	private TextView kilometeresBeforeDiscount;
	private ViewGroup ProfitDetailScreen_WhooshAutoverzekering_section;
	private Button ProfitDetailScreen_autoverzekeringMeerInfo;
	private Repository repository;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);

		setContentView(R.layout.profitdetailscreen);

		ProfitDetailScreen_insurancePremiumPerYear = (TextView) findViewById(R.id.ProfitDetailScreen_insurancePremiumPerYear);
		ProfitDetailScreen_insuranceBaseSavingsPerYear = (TextView) findViewById(R.id.ProfitDetailScreen_insuranceBaseSavingsPerYear);
		ProfitDetailScreen_insuranceSavingsPerYear = (TextView) findViewById(R.id.ProfitDetailScreen_insuranceSavingsPerYear);
		ProfitDetailScreen_totalSavingsPerYear = (TextView) findViewById(R.id.ProfitDetailScreen_totalSavingsPerYear);
		ProfitOverviewScreen_savedNow = (TextView) findViewById(R.id.ProfitOverviewScreen_savedNow);
		ProfitOverviewScreen_totalSavingsPerYear = (TextView) findViewById(R.id.ProfitOverviewScreen_totalSavingsPerYear);
		kilometeresBeforeDiscount = (TextView) findViewById(R.id.kilometeresBeforeDiscount);
		ProfitDetailScreen_WhooshAutoverzekering_section = (ViewGroup)findViewById(R.id.ProfitDetailScreen_WhooshAutoverzekering_section);
		
		ProfitDetailScreen_autoverzekeringMeerInfo = (Button)findViewById(R.id.ProfitDetailScreen_autoverzekeringMeerInfo);
		// Opens GenericWebViewActivity with a fixed address passed under the extra key
		// "TURIEN_URL".
		ProfitDetailScreen_autoverzekeringMeerInfo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ProfitDetailScreenActivity.this,GenericWebViewActivity.class);
				intent.putExtra("TURIEN_URL","http://www.insurance-partner.example/car-insurance");
				startActivity(intent);	
			}
		});
		repository = Repository.getInstance();
		driver = repository.getDriver();
	}

	@Override
	public void refresh() {
		loadDriverProfitDetails(driver);
	}

	private void loadDriverProfitDetails(Driver driver) {
		if (driver != null) {
			int overallScore = repository.getRideStatisticsSummary().getOverallScore();
			int discount = 0;
			// Boxed so the nullable premium getter can be assigned to it; a null premium is
			// replaced with 0 below.
			Integer premie = 0;
			int totalSavings = 0;
			if (driver.getHasInsurance() == Boolean.TRUE) {
				if (driver.getInsuranceDiscount() != null) {
					// The cast truncates toward zero, so a discount of 12.9 becomes 12.
					discount = (int)driver.getInsuranceDiscount().doubleValue();
				}
				premie = driver.getInsurancePremiumPerYearInCents();
				if (premie == null) {
					premie = 0;
				}
				// Converts cents to whole euros with rounding: 45049 cents gives 450.49, then 450.
				premie = (int) Math.round(premie / 100.0);
				// With premium 450, score 120 and discount 30 this gives 450 - 150 = 300; a result
				// below zero is clamped to 0.
				totalSavings = premie - (overallScore+discount);
				if (totalSavings < 0) {
					totalSavings = 0;
				}
				ProfitDetailScreen_WhooshAutoverzekering_section.setVisibility(View.GONE);
				

				Calendar insuranceStartDate = Calendar.getInstance();
				insuranceStartDate.setTime(driver.getInsuranceStartDate());

				int monthStarted = insuranceStartDate.get(Calendar.MONTH);
				int yearStarted = insuranceStartDate.get(Calendar.YEAR);

				Calendar now = Calendar.getInstance();

				now.setTime(new Date());

				int curMonth = now.get(Calendar.MONTH);
				int curYear = now.get(Calendar.YEAR);

				// Counts months inclusively from the start month. A start in month 2 and a current
				// month of 0 in the following year gives 12 + (0 - 2) + 1 = 11. A start date in
				// the future gives a negative count, whose sign is flipped.
				int difference = (curYear-yearStarted)*12 + (curMonth - monthStarted) + 1;
				if (difference < 0) {
					difference = difference * -1;
				}
				// Prorates the yearly score by months elapsed: a score of 120 over 11 months gives
				// round(10.0 * 11) = 110.
				ProfitOverviewScreen_savedNow.setText("€ " + Math.round((overallScore/12.0)*difference));
				ProfitOverviewScreen_totalSavingsPerYear.setText("€ " + overallScore);
				kilometeresBeforeDiscount.setVisibility(View.VISIBLE);
				// Uses integer division: a registered distance of 1200000 gives (2500000 -
				// 1200000) / 1000 = 1300.
				kilometeresBeforeDiscount.setText(getResources().getString(R.string.still_need_to_drive) + " " + String.valueOf(distanceFormat.format((2500000 - driver.getInsuranceRegisteredDistance().intValue()) / 1000)) + " " + getResources().getString(R.string.to_get_the_discount));
			
			}
			else {
				ProfitDetailScreen_insuranceSavingsPerYear.setPaintFlags(ProfitDetailScreen_insuranceSavingsPerYear
			            .getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				ProfitOverviewScreen_savedNow.setText("€ " + 0);
				ProfitOverviewScreen_totalSavingsPerYear.setText("€ " + 0);
				kilometeresBeforeDiscount.setVisibility(View.GONE);
				ProfitDetailScreen_WhooshAutoverzekering_section.setVisibility(View.VISIBLE);
			}
			// These run for both branches. For uninsured drivers, premie, discount and
			// totalSavings keep their starting value of 0, so each shows "€ 0".
			ProfitDetailScreen_insuranceSavingsPerYear.setText("€ " + overallScore);
			ProfitDetailScreen_insurancePremiumPerYear.setText("€ " + premie);
			ProfitDetailScreen_insuranceBaseSavingsPerYear.setText("€ " + discount);
			ProfitDetailScreen_totalSavingsPerYear.setText("€ " + totalSavings);
		}
	}
}
