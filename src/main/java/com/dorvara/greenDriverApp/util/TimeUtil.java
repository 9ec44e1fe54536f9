/*
 * Converts epoch-millisecond timestamps into display strings and into the start and end of
 * minutes, hours, days, weeks, months and years, using the device's default time zone. Fixed
 * patterns are compiled once into static formatters, and each format method wraps its timestamp in
 * a Date and hands it to one of them. Period boundaries are found by copying the timestamp into a
 * Calendar and zeroing or maxing its fields; end-of-minute, hour and day reuse the matching begin
 * method on a later instant. Private helpers measure how much of a week, month or year has passed
 * since a sampling start, against the current clock. Durations are rendered either as a stopwatch
 * string or as hours and minutes built from string resources.
 */
package com.dorvara.greenDriverApp.util;

import android.content.Context;
import android.net.ParseException;

import com.dorvara.greenDriverApp.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtil 
{
	/**
	 * Built once in the static block and shared by every call; each keeps the default time zone
	 * and locale in effect when the class was loaded.
	 */
	private static final SimpleDateFormat formatter;
	private static final SimpleDateFormat formatterMillis;
	private static final SimpleDateFormat yearFormatter;
	private static final SimpleDateFormat monthFormatter;
	private static final SimpleDateFormat dayFormatter;
	private static final SimpleDateFormat dayFormatterReadable;
	private static final SimpleDateFormat hourFormatter;
	private static final SimpleDateFormat minuteFormatter;
	private static final SimpleDateFormat formatterStopwatch;
	
	/**
	 * MSECS_PER_DAY is 86,400,000; the week and year spans multiply it by 7 and 365, so they
	 * ignore leap days and 23- or 25-hour daylight-saving days.
	 */
	public static final long MSECS_PER_SECOND = 1000L;
	public static final long MSECS_PER_MINUTE = 60 * MSECS_PER_SECOND;
	public static final long MSECS_PER_HOUR = 60 * MSECS_PER_MINUTE;
	public static final long MSECS_PER_DAY = 24 * MSECS_PER_HOUR;
	public static final long MSECS_PER_WEEK = 7 * MSECS_PER_DAY;
	public static final long MSECS_PER_YEAR = 365 * MSECS_PER_DAY;
	
	/**
	 * The slash patterns run from year down to second, so their output sorts as text in time
	 * order; the dash patterns put the day first for reading.
	 */
	private static final String format = "yyyy/MM/dd HH:mm:ss";
	private static final String formatMillis = "dd-MM-yyyy HH:mm:ss.SSS";
	private static final String yearFormat = "yyyy";
	private static final String monthFormat = "yyyy/MM";
	private static final String dayFormat = "yyyy/MM/dd";
	private static final String dayFormatReadable = "dd-MM-yyyy";
	private static final String hourFormat = "yyyy/MM/dd HH";
	private static final String minuteFormat = "dd-MM-yyyy HH:mm";
	
	private static final String LOG_TAG = TimeUtil.class.getName();
	static
	{
		formatter = new SimpleDateFormat(format);
		formatterMillis = new SimpleDateFormat(formatMillis);
		yearFormatter = new SimpleDateFormat(yearFormat);
		monthFormatter = new SimpleDateFormat(monthFormat);
		dayFormatter = new SimpleDateFormat(dayFormat);
		dayFormatterReadable = new SimpleDateFormat(dayFormatReadable);
		hourFormatter = new SimpleDateFormat(hourFormat);
		minuteFormatter = new SimpleDateFormat(minuteFormat);
		// Has no date part; only formatDuration uses it, feeding it an offset from today's
		// midnight.
		formatterStopwatch = new SimpleDateFormat("HH:mm:ss");
	}
	
	
	// methods for formatting
	public static String format(long timestamp)
	{
		Date displayDate = new Date(timestamp);
		return formatter.format(displayDate);
	}
	
	public static String formatMillis(long timestamp)
	{
		Date displayDate = new Date(timestamp);
		return formatterMillis.format(displayDate);
	}
	
	public static String formatYear(long timestamp)
	{
		Date displayDate = new Date(timestamp);
		return yearFormatter.format(displayDate);
	}
	
	public static String formatMonth(long timestamp)
	{
		Date displayDate = new Date(timestamp);
		return monthFormatter.format(displayDate);
	}
	
	public static String formatDay(long timestamp)
	{
		Date displayDate = new Date(timestamp);
		return dayFormatter.format(displayDate);
	}
	
	public static String formatDayReadable(long timestamp)
	{
		Date displayDate = new Date(timestamp);
		return dayFormatterReadable.format(displayDate);
	}
	
	public static String formatHour(long timestamp)
	{
		Date displayDate = new Date(timestamp);
		return hourFormatter.format(displayDate);
	}

	
	public static String formatMinute(long timestamp)
	{
		Date displayDate = new Date(timestamp);
		return minuteFormatter.format(displayDate);
	}
	
	//format time for viewing Reminders
	public static  String getFormattedDate(Date dateOfReminder) throws ParseException 
	{
		// A new formatter on each call, with day and month names in the current default locale;
		// the quoted literals give output shaped like "Monday, March 4 , 3:05 PM" in English.
		SimpleDateFormat sdf = new SimpleDateFormat("EEEE', 'MMMM d' , 'h:mm a", Locale.getDefault());
		String formattedString = sdf.format(dateOfReminder);
		return formattedString;
	}
	// methods for begin and end of time periods

	public static long getBeginOfMinute(long timestamp)
	{
		Date timestampDate = new Date(timestamp);
		Calendar cal = Calendar.getInstance();
		cal.setTime(timestampDate);
		// Truncates within the same Calendar fields, so 10:15:42.500 becomes 10:15:00.000.
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		Date beginOfHourDate = cal.getTime();
		return beginOfHourDate.getTime();
	}
	
	public static long getEndOfMinute(long timestamp)
	{
		// Adding a minute before truncating turns 10:15:30 into 10:16:00, and an exact 10:15:00
		// also gives 10:16:00, the start of the next minute.
		long nextMinute = timestamp  + MSECS_PER_MINUTE;
		return getBeginOfMinute(nextMinute);
	}

	public static long getBeginOfHour(long timestamp)
	{
		Date timestampDate = new Date(timestamp);
		Calendar cal = Calendar.getInstance();
		cal.setTime(timestampDate);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		Date beginOfHourDate = cal.getTime();
		return beginOfHourDate.getTime();
	}
	
	public static long getEndOfHour(long timestamp)
	{
		// Same add-then-truncate step: 10:20 and an exact 10:00 both give 11:00.
		long nextHour = timestamp + MSECS_PER_HOUR;
		return getBeginOfHour(nextHour);
	}

	public static long getBeginOfDay(long timestamp)
	{
		Date timestampDate = new Date(timestamp);
		Calendar cal = Calendar.getInstance();
		cal.setTime(timestampDate);
		// HOUR_OF_DAY rather than HOUR, so the result is midnight whatever the AM/PM field holds.
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		Date beginOfDayDate = cal.getTime();
		return beginOfDayDate.getTime();
	}
	
	public static long getEndOfDay(long now)
	{
		// Moves from the start of this day to the start of the next calendar day, so 14:30 on one
		// day returns midnight at the start of the next day.
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(getBeginOfDay(now));
		cal.add(Calendar.DAY_OF_MONTH, 1);
		return cal.getTimeInMillis();
	}
	
	public static long getBeginOfWeek(long timestamp)
	{
		// A rolling window, not a calendar week: the result is exactly 604,800,000 ms before the
		// input, at whatever time of day the input had.
		return (timestamp - MSECS_PER_WEEK);
	}
	
	public static long getEndOfWeek(long now)
	{
		// Returns its input, so with getBeginOfWeek it gives the span from seven days ago up to
		// the given instant.
		return now;
	}

	public static long getBeginOfMonth(long timestamp)
	{
		Date timestampDate = new Date(timestamp);
		Log.i(LOG_TAG, "getBeginOfMonth input:" + TimeUtil.format(timestamp));
		Calendar cal = Calendar.getInstance();
		cal.setTime(timestampDate);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		Log.i(LOG_TAG, "getBeginOfMonth result:" + TimeUtil.format(cal.getTimeInMillis()));
		return cal.getTimeInMillis();
	}
	
	/* getEndOfMonth returns last millisecond instead of zero-value start of next month.
	 */
	public static long getEndOfMonth(long timestamp)
	{
		Date timestampDate = new Date(timestamp);
		Log.i(LOG_TAG, "getEndOfMonth input:" + TimeUtil.format(timestamp));
		Calendar calEnd = Calendar.getInstance();
		calEnd.setTime(timestampDate);
		// getActualMaximum gives 28 to 31 for the timestamp's own month, so February in a leap
		// year ends on day 29.
		int daysInMonth = calEnd.getActualMaximum(Calendar.DAY_OF_MONTH);
		calEnd.set(Calendar.DAY_OF_MONTH, daysInMonth);
		calEnd.set(Calendar.HOUR_OF_DAY, 23);
		calEnd.set(Calendar.MINUTE, 59);
		calEnd.set(Calendar.SECOND, 59);
		calEnd.set(Calendar.MILLISECOND, 999);
		Log.i(LOG_TAG, "getEndOfMonth result:" + TimeUtil.format(calEnd.getTimeInMillis()));
		return calEnd.getTimeInMillis();
	}

	public static long getBeginOfYear(long timestamp)
	{
		Date timestampDate = new Date(timestamp);
		Log.i(LOG_TAG, "getBeginOfYear input:" + TimeUtil.format(timestamp));
		Calendar cal = Calendar.getInstance();
		cal.setTime(timestampDate);
		// Month is set before day so the result lands on the first of January of the timestamp's
		// year.
		cal.set(Calendar.MONTH, Calendar.JANUARY);
		cal.set(Calendar.DAY_OF_MONTH, 1);
		cal.set(Calendar.HOUR_OF_DAY, 00);
		cal.set(Calendar.MINUTE, 00);
		cal.set(Calendar.SECOND, 00);
		cal.set(Calendar.MILLISECOND, 00);
		Log.i(LOG_TAG, "getBeginOfYear result:" + TimeUtil.format(cal.getTimeInMillis()));
		return cal.getTimeInMillis();
	}
	
	public static long getEndOfYear(long timestamp)
	{
		Date timestampDate = new Date(timestamp);
		Log.i(LOG_TAG, "getEndOfYear input:" + TimeUtil.format(timestamp));
		Calendar calEnd = Calendar.getInstance();
		calEnd.setTime(timestampDate);
		calEnd.set(Calendar.MONTH, Calendar.DECEMBER);
		// December always has 31 days, so no maximum lookup is needed here.
		calEnd.set(Calendar.DAY_OF_MONTH, 31);
		calEnd.set(Calendar.HOUR_OF_DAY, 23);
		calEnd.set(Calendar.MINUTE, 59);
		calEnd.set(Calendar.SECOND, 59);
		calEnd.set(Calendar.MILLISECOND, 999);
		Log.i(LOG_TAG, "getEndOfYear result:" + TimeUtil.format(calEnd.getTimeInMillis()));
		return calEnd.getTimeInMillis();
	}
	
	// part of week passed since the beginning
	private static double partOfWeekPassed(long beginOfSamplingTimestamp)
	{
		Date now = new Date();
		long nowTimestamp = now.getTime();
		// number of msecs since beginning of sampling
		long msecsSinceSamplingStart = nowTimestamp - beginOfSamplingTimestamp;
		// Not clamped: a start 3.5 days ago gives 0.5, a start ten days ago gives about 1.43, and
		// a start in the future gives a negative value.
		return ((msecsSinceSamplingStart)/((double)MSECS_PER_WEEK));
	}
	
	// part of month passed since the beginning
	private static double partOfMonthPassed(long beginOfSamplingTimestamp)
	{
		// timestamp of now
		Date now = new Date();
		long nowTimestamp = now.getTime(); // timestamp of NOW

		// timestamp of beginning of this month
		Calendar beginOfMonth = Calendar.getInstance();
		beginOfMonth.setTime(now);
		beginOfMonth.set(Calendar.DAY_OF_MONTH, 1);
		beginOfMonth.set(Calendar.HOUR_OF_DAY, 0);
		beginOfMonth.set(Calendar.MINUTE, 0);
		beginOfMonth.set(Calendar.SECOND, 0);
		beginOfMonth.set(Calendar.MILLISECOND, 0);
		long beginOfMonthTimestamp = beginOfMonth.getTimeInMillis(); // timestamp of beginning of the month
		
		// timestamp of end of this month
		Calendar endOfMonth = Calendar.getInstance();
		endOfMonth.setTime(now);
		int daysInMonth = endOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
		endOfMonth.set(Calendar.DAY_OF_MONTH, daysInMonth);
		endOfMonth.set(Calendar.HOUR_OF_DAY, 23);
		endOfMonth.set(Calendar.MINUTE, 59);
		endOfMonth.set(Calendar.SECOND, 59);
		endOfMonth.set(Calendar.MILLISECOND, 999);
		long endOfMonthTimestamp = endOfMonth.getTimeInMillis(); // timestamp of end of month
		
		double result = 0.0;
		// Both bounds are built from now itself, so the first branch only catches midnight on day
		// 1 and the second only the month's last millisecond.
		if (nowTimestamp <= beginOfMonthTimestamp)
		{
			result = 0.0;
		}
		else if (nowTimestamp >= endOfMonthTimestamp)
		{
			result =  1.0;
		}
		else // within month
		{
			// number of msecs this month
			long msecsThisMonth = endOfMonthTimestamp - beginOfMonthTimestamp;
			
			// number of msecs since beginning of sampling
			long msecsSinceSamplingStart = nowTimestamp - beginOfSamplingTimestamp;
			// The numerator runs from the sampling start, not from the month start: in a 30-day
			// month, a start 15 days ago gives about 0.5, and a start before this month can give
			// more than 1.
			result = msecsSinceSamplingStart/((double) msecsThisMonth);
		}
		
		return result;
	}

	// part of year passed since the beginning
	private static double partOfYearPassed(long beginOfSamplingTimestamp)
	{
		// timestamp of now
		Date now = new Date();
		long nowTimestamp = now.getTime(); // timestamp of NOW

		// timestamp of beginning of this year
		Calendar beginOfYear = Calendar.getInstance();
		beginOfYear.setTime(now);
		beginOfYear.set(Calendar.MONTH, Calendar.JANUARY);
		beginOfYear.set(Calendar.DAY_OF_MONTH, 1);
		beginOfYear.set(Calendar.HOUR_OF_DAY, 0);
		beginOfYear.set(Calendar.MINUTE, 0);
		beginOfYear.set(Calendar.SECOND, 0);
		beginOfYear.set(Calendar.MILLISECOND, 0);
		long beginOfYearTimestamp = beginOfYear.getTimeInMillis(); // timestamp of beginning of this year
		
		// timestamp of end of this year
		Calendar endOfTear = Calendar.getInstance();
		endOfTear.setTime(now);
		endOfTear.set(Calendar.MONTH, Calendar.DECEMBER);
		endOfTear.set(Calendar.DAY_OF_MONTH, 31);
		endOfTear.set(Calendar.HOUR_OF_DAY, 23);
		endOfTear.set(Calendar.MINUTE, 59);
		endOfTear.set(Calendar.SECOND, 59);
		endOfTear.set(Calendar.MILLISECOND, 999);
		long endOfYearTimestamp = endOfTear.getTimeInMillis(); // timestamp of end of year
		
		double result = 0.0;
		if (nowTimestamp <= beginOfYearTimestamp)
		{
			result = 0.0;
		}
		else if (nowTimestamp >= endOfYearTimestamp)
		{
			result =  1.0;
		}
		else // within year
		{
			// number of msecs since beginning of sampling
			long msecsSinceSamplingStart = nowTimestamp - beginOfSamplingTimestamp;
			// Divides by the fixed 365-day span rather than endOfYearTimestamp minus
			// beginOfYearTimestamp, so a 182.5-day span gives 0.5 even in a leap year.
			result = msecsSinceSamplingStart/((double) MSECS_PER_YEAR);
		}
		
		return result;
	}
	


	public static boolean isDuringDay(long timestamp)
	{
		boolean status = false;
		int beginOfDay = 7;
		int endOfDay = 23;
		
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(timestamp);
		
		// Hours 7 through 22 count as day: 07:00 is true, 22:59 is true, 23:00 and 06:59 are
		// false.
		if (cal.get(Calendar.HOUR_OF_DAY) >= beginOfDay && cal.get(Calendar.HOUR_OF_DAY) < endOfDay)
		{
			Log.d(LOG_TAG, "isDuringDay: true:" + TimeUtil.format(timestamp));
			status = true;
		}
		else
		{
			Log.d(LOG_TAG, "isDuringDay: false: " + TimeUtil.format(timestamp));
		}
		
		return status;
	}
	
	// normal duration
	public static String formatDuration(long durationInMsecs)
	{
		// Sub-second remainders are dropped, so 3,725,900 ms becomes 3725 seconds and formats as
		// 01:02:05.
		int rideDurationInSec = (int) (durationInMsecs / 1000L);

		long beginOfTodayMsec = getBeginOfDay(new Date().getTime());
		Calendar cal = Calendar.getInstance();
		cal.setTimeInMillis(beginOfTodayMsec);
		// The offset is added to today's midnight, so it can run into later days; the formatter
		// shows only HH:mm:ss, so 90,000,000 ms (25 hours) shows as 01:00:00.
		cal.add(Calendar.SECOND, rideDurationInSec);
		String stopwatchTime = formatterStopwatch.format(cal.getTime());
		return stopwatchTime;
	}

	public static String formatHourReadable (Double totalDrivingTimeInHours, Context context)
	{
		String timeString  = "";			
		// Rounded to whole minutes first, so 145 minutes give "2 hours 25 minutes" and no value
		// gives 60 minutes. Exactly one hour uses the singular unit. Under half a minute returns
		// an empty string. A null argument throws NullPointerException when it is unboxed.
		long totalMinutes = Math.round(totalDrivingTimeInHours * 60);
		// FOR DISPLAYING TIME
		if (totalMinutes == 60)
		{
			// Only exactly 60 minutes uses the singular; 120 minutes goes to the next branch and
			// reads "2 hours 0 minutes".
			timeString = "1 " + context.getResources().getString(R.string.hour);
		}
		else if (totalMinutes > 60)
		{
			timeString = totalMinutes / 60 + " " + context.getResources().getString(R.string.hours) + " " + totalMinutes % 60 + " " + context.getResources().getString(R.string.minutes);
		}
		else if (totalMinutes > 0) 
		{
			// Covers 1 to 59 minutes and always uses the plural resource, so 1 minute reads "1"
			// followed by that plural word.
			timeString = totalMinutes + " " + context.getResources().getString(R.string.minutes) ;
		}
		
		return timeString;
	}
 }
