/*
 * Estimates a driver's savings and writes them into a DriverProfit. Fuel savings compare the cost
 * of all recorded ride distance at the average score of 50 with the cost at the driver's own
 * overall score, using a per-km cost derived from the vehicle's fuel type. Insurance amounts are
 * filled only when the driver has insurance, and the phone amount only when the driver has a
 * phone; amounts left null are skipped in the total. Everything is static and stateless, and rides
 * come from the Repository singleton. determineYearsCompletedFactor separately turns the time
 * since insurance start, or since the first ride, into elapsed years.
 */
package com.dorvara.greenDriverApp.logic;

import com.dorvara.greenDriverApp.content.Repository;
import com.dorvara.greenDriverApp.domain.Driver;
import com.dorvara.greenDriverApp.domain.DriverProfit;
import com.dorvara.greenDriverApp.domain.DrivingClassification;
import com.dorvara.greenDriverApp.domain.FuelType;
import com.dorvara.greenDriverApp.domain.Ride;
import com.dorvara.greenDriverApp.domain.Vehicle;
import com.dorvara.greenDriverApp.util.Log;

import java.util.Date;
import java.util.List;

public class ProfitManager {
	
	protected static final String LOG_TAG = ProfitManager.class.getName();
	
	/**
	 * Price per liter for each fuel type. Divided by the matching km-per-liter figure below, it
	 * gives a cost per km: diesel 1.541 / 20 is about 0.077, petrol 1.839 / 14 is about 0.131, and
	 * LPG 0.897 / 12 is about 0.075.
	 */
	private static final double COSTS_OF_LITER_DIESEL = 1.541d; 
	private static final double COSTS_OF_LITER_PETROL = 1.839d; 
	private static final double COSTS_OF_LITER_LPG = 0.897d; 
	private static final double AVERAGE_FUEL_CONSUMPTION_KM_PER_LITER_DIESEL = 20d;
	private static final double AVERAGE_FUEL_CONSUMPTION_KM_PER_LITER_PETROL = 14d;
	private static final double AVERAGE_FUEL_CONSUMPTION_KM_PER_LITER_LPG = 12d;
	/**
	 * Midpoint that scores are compared against: exactly 50 gives factor 1, and a missing score
	 * counts as 50, which yields zero fuel savings.
	 */
	private static final double AVERAGE_DRIVER_SCORE = 50d;
	//Consumption scales linear based on this maximum difference in avg driving behavior
	private static final double MAX_FUEL_LOSS_BY_RUDE_DRIVING = 1.2d;
	/**
	 * A score of 100 divides fuel cost by 1.2 (factor about 0.833) and a score of 0 multiplies it
	 * by 1.2. Scores in between scale linearly, and scores outside 0 to 100 extrapolate past these
	 * limits.
	 */
	private static final double MAX_FUEL_GAIN_BY_CLEAN_DRIVING = 1.2d;

	
	/**
	 * With a null driver nothing is set and only the log line runs; that line still calls
	 * theProfit.toString(), so theProfit must not be null.
	 */
	public static void determineDriverProfit(Driver theDriver, DriverProfit theProfit) {
		if (theDriver != null) {
			Double fuelSavings = determineFuelSavings(theDriver);
			Double carbondioxideSaved = determineCO2Savings(theDriver);
			Double nitrogenSaved = determineNitrogenSavings(theDriver);
			Double insuranceBaseSavingsPerYear = null;
			Double insuranceSavingsPerYear = null;
			// A null hasInsurance counts as no insurance, leaving both insurance amounts null so
			// the total skips them.
			if (theDriver.getHasInsurance() != null && theDriver.getHasInsurance()) {
				insuranceBaseSavingsPerYear = determineBaseInsuranceSavings(theDriver);
				insuranceSavingsPerYear = determineInsuranceSavings(theDriver);
			}
			Double phoneSavingsPerYear = null;
			if (theDriver.getHasPhone() != null && theDriver.getHasPhone()) {
				phoneSavingsPerYear = determinePhoneSavings(theDriver);
			}
			// Fuel savings are negative for a below-average driver, which lowers the total.
			Double totalSavingsPerYear = calculateTotalSavings(insuranceBaseSavingsPerYear, insuranceSavingsPerYear, phoneSavingsPerYear, fuelSavings);
			theProfit.setInsuranceBaseSavingsPerYear(insuranceBaseSavingsPerYear);
			theProfit.setFuelSavingsPerYear(fuelSavings);
			theProfit.setPhoneSavingsPerYear(phoneSavingsPerYear);
			theProfit.setInsuranceSavingsPerYear(insuranceSavingsPerYear);
			theProfit.setTotalSavingsPerYear(totalSavingsPerYear);
			theProfit.setCarbondioxideSavedPerYear(carbondioxideSaved);
			theProfit.setNitrogenSavedPerYear(nitrogenSaved);
		}
		Log.i(LOG_TAG, "profit:" + theProfit.toString());
	}
	
	private static double determineBaseInsuranceSavings(Driver theDriver) {
		return 50d;
	}

	/**
	 * Converts the current discount from cents to currency units, e.g. 2550 cents gives 25.5; a
	 * null discount gives 0.
	 */
	private static double determineInsuranceSavings(Driver theDriver) {
		double insuranceSavings = 0;
		if (theDriver.getInsuranceCurrentDiscountInCents() != null) {
			insuranceSavings = Double.valueOf(theDriver.getInsuranceCurrentDiscountInCents().intValue() / 100.0);
		}

		return insuranceSavings;
	}
	
	/**
	 * Returns currency per km. A null vehicle falls back to diesel. A fuel type matching none of
	 * the three branches, including null from the vehicle, keeps the defaults 1.6 and 14, about
	 * 0.114 per km.
	 */
	private static double determineCostsPerKmForVehicle(Vehicle theVehicle) {
		double costsPerKm = 0d;
		FuelType fuelType = null;
		double costsOfLiter = 1.6d;
		double avgFuelConsumptionKmPerLiter = 14d;
		
		if (theVehicle != null) {
			Log.i(LOG_TAG, "Determine km-costs per vehicle" + theVehicle.toString());
			fuelType = theVehicle.getFuelType();
		} else {
			//Set default values
			Log.i(LOG_TAG, "Use default costs per km");
			fuelType = FuelType.diesel;
		}
		if (fuelType == FuelType.diesel) {
			costsOfLiter = COSTS_OF_LITER_DIESEL;
			avgFuelConsumptionKmPerLiter = AVERAGE_FUEL_CONSUMPTION_KM_PER_LITER_DIESEL;
		} else 
		if (fuelType == FuelType.petrol) {
			costsOfLiter = COSTS_OF_LITER_PETROL;
			avgFuelConsumptionKmPerLiter = AVERAGE_FUEL_CONSUMPTION_KM_PER_LITER_PETROL;
		} else 
		if (fuelType == FuelType.lpg) {
			costsOfLiter = COSTS_OF_LITER_LPG;
			avgFuelConsumptionKmPerLiter = AVERAGE_FUEL_CONSUMPTION_KM_PER_LITER_LPG;
		}
		costsPerKm = costsOfLiter / avgFuelConsumptionKmPerLiter;

		Log.i(LOG_TAG, "costsPerKm:" + costsPerKm);
		return costsPerKm;
	}
	
	/**
	 * Cost is the per-km cost (despite the parameter name) times distance times a score factor.
	 * Example with 0.07705 per km over 1000 km: score 75 gives factor 1 + (25 / 50) * 0.2 = 1.1,
	 * inverted to about 0.909, for a cost of about 70.05. Score 25 gives 1.1 applied directly,
	 * about 84.76.
	 */
	private static double calculateFuelCosts(double costsPerLiterForCar, double distanceSumInKm, double driverScore) {
		double fuelCosts = 0;
		double gainLossFactor = 1;
		if (driverScore > AVERAGE_DRIVER_SCORE) {
			//Driver is better than average => return relative gain in fuel-costs
			double factor = 1 + ((driverScore - AVERAGE_DRIVER_SCORE) / AVERAGE_DRIVER_SCORE * (MAX_FUEL_GAIN_BY_CLEAN_DRIVING - 1));
			// Gains are applied as a division and losses as a multiplication, so the best score
			// cuts cost to 1/1.2 of average while the worst raises it to 1.2 times.
			gainLossFactor = (1/factor);
			Log.i(LOG_TAG, "Better than average: " + gainLossFactor);
		} else if (driverScore < AVERAGE_DRIVER_SCORE) {
			//Driver is worse than average => return relative loss in fuel-costs
			gainLossFactor = 1 + ((AVERAGE_DRIVER_SCORE - driverScore) / AVERAGE_DRIVER_SCORE) * (MAX_FUEL_LOSS_BY_RUDE_DRIVING - 1);
			Log.i(LOG_TAG, "Worse than average: " + gainLossFactor);
		} else {
			Log.i(LOG_TAG, "Equal to average: " + gainLossFactor);
		}
		Log.i(LOG_TAG, "gainLossFactor:" + gainLossFactor);
		fuelCosts = costsPerLiterForCar * distanceSumInKm * gainLossFactor;
		Log.i(LOG_TAG, "fuelCosts:" + fuelCosts);
		return fuelCosts;
	}

	/**
	 * Savings are the cost at score 50 minus the cost at the driver's score over the same
	 * distance. For diesel, 1000 km and score 100: 77.05 minus 77.05 / 1.2 (about 64.21) gives
	 * about 12.84.
	 */
	private static double determineFuelSavings(Driver theDriver) {
		double driverScore = AVERAGE_DRIVER_SCORE;
		DrivingClassification classification = theDriver.getClassification();
		if (classification != null && classification.getOverallScore() != null) {
			driverScore = classification.getOverallScore();
		}
		Log.i(LOG_TAG, "Driver has score:" + driverScore);

		// Holds the cost per km returned above, not a per-liter price.
		double costsPerLiterForCar = determineCostsPerKmForVehicle(theDriver.getVehicle());
		Log.i(LOG_TAG, "Vehicle costs/km:" + costsPerLiterForCar);

		double distanceSumInKm = 0;
		// Sums every ride the repository returns, skipping rides without a distance; meters are
		// divided by 1000, so 12500 m adds 12.5 km. An empty list gives 0 km and 0 savings.
		List<Ride> allRides = Repository.getInstance().getAllRides();
		for (Ride ride : allRides) {
			if (ride.getDistanceInMeters() != null) {
				distanceSumInKm = distanceSumInKm + ride.getDistanceInMeters() / 1000d;
			}
		}
		Log.i(LOG_TAG, "Driver has driven km:" + distanceSumInKm);
		double costsForAverageDriver = calculateFuelCosts(costsPerLiterForCar,
				distanceSumInKm, AVERAGE_DRIVER_SCORE);
		double costForThisDriver = calculateFuelCosts(costsPerLiterForCar,
				distanceSumInKm, driverScore);
		double fuelSavings = (costsForAverageDriver - costForThisDriver);
		Log.i(LOG_TAG, "fuelSavings:" + fuelSavings);
		return fuelSavings;
	}

	/**
	 * Returns a fixed amount for any driver, as do the CO2 and nitrogen methods below.
	 */
	private static double determinePhoneSavings(Driver theDriver) {
		return 99d;
	}

	private static double determineCO2Savings(Driver theDriver) {
		return 99d;
	}

	private static double determineNitrogenSavings(Driver theDriver) {
		return 99d;
	}
	
	/**
	 * Adds each amount that is not null; if all are null the result is 0.
	 */
	private static double calculateTotalSavings(
			Double insuranceBaseSavingsPerYear, Double insuranceSavingsPerYear,
			Double phoneSavingsPerYear, Double fuelSavingsPerYear) {
		double totalSavings = 0;
		
		if (insuranceBaseSavingsPerYear != null) {
			totalSavings = totalSavings + insuranceBaseSavingsPerYear;
		}
		if (insuranceSavingsPerYear != null) {
			totalSavings = totalSavings + insuranceSavingsPerYear;
		}
		if (phoneSavingsPerYear != null) {
			totalSavings = totalSavings + phoneSavingsPerYear;
		}
		if (fuelSavingsPerYear != null) {
			totalSavings = totalSavings + fuelSavingsPerYear;
		}
		
		return totalSavings;
	}

	/**
	 * Determine factor to multiply anything with to get single-year-values from 'since first usage'-values
	 */
	public static Double determineYearsCompletedFactor(Driver theDriver) {
		Double yearsPassedFactor = null;
		Date startOfInsurance = null; 
		if (theDriver != null) {
			startOfInsurance = theDriver.getInsuranceStartDate();
		} 
		if (startOfInsurance != null) {
			Log.i(LOG_TAG, "Driver has insurance since " + startOfInsurance.toString());
		} else {
			// Without an insurance start date, the oldest ride's start date is used instead; a
			// null driver also takes this path.
			Ride oldestRide = Repository.getInstance().getOldestRide();
			if (oldestRide != null) {
				startOfInsurance = oldestRide.getStartDate();
				if (startOfInsurance != null) {
					Log.i(LOG_TAG, "Driver has oldest ride at " + startOfInsurance.toString());
				}
			}
		}

		if (startOfInsurance == null) {
			Log.i(LOG_TAG, "No insurance-start-date or oldest ride could be determined");
		} else {
			//Determine years passed since first usage
			Date now = new Date();
			if (startOfInsurance.after(now)) {
				Log.i(LOG_TAG, "Insurance not yet started");
			} else {
				Long msecsSinceFirstUsage = now.getTime() - startOfInsurance.getTime();
				// A fixed 365-day year that ignores leap days, so a span of 366 days gives about
				// 1.0027.
				double MSECS_A_YEAR = 1000d * 60d * 60d * 24d * 365d;
				yearsPassedFactor = (msecsSinceFirstUsage / MSECS_A_YEAR);
				Log.i(LOG_TAG, "yearsPassedFactor: " + yearsPassedFactor);
			}
		}
		return yearsPassedFactor;
	}

}
