/*
 * Date helpers: one lists formatted consecutive days running up to or from a date, the other
 * splits a millisecond duration into hours, minutes and seconds.
 */
package com.fenremex.broker.rong.utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class JDateUtils {

	private static final int ONE_SECOND = 1000;
	private static final int ONE_MINUTE = 60 * ONE_SECOND;
	private static final int ONE_HOUR = 60 * ONE_MINUTE;
	/**
	 * 86,400,000 ms fits within an int.
	 */
	private static final int ONE_DAY = 24 * ONE_HOUR;

	/**
	 * 获取当前时间附近的几个日期
	 * 
	 * @param date
	 * @param num
	 *            当前日期前后的天数
	 * @param pattern
	 *            时间格式
	 * @return
	 */
	public List<String> getDate(Date date, int num, String pattern) {
		// Returns |num|+1 days in calendar order, always ending or starting with date, e.g. the
		// 10th with num -2 gives the 8th, 9th and 10th; with num 2 it gives the 10th, 11th and
		// 12th.
		List<String> dates = new ArrayList<>();
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		if (num < 0) {
			for (int i = num; i < 0; i++) {
				c.add(Calendar.DAY_OF_YEAR, -1);
				dates.add(format.format(c.getTime()));
			}
			// The loop walks backward, so reversing puts the days in order before date is
			// appended.
			Collections.reverse(dates);
			dates.add(format.format(date));
		} else if (num == 0) {
			dates.add(format.format(date));
		} else {
			dates.add(format.format(date));
			for (int i = 1; i <= num; i++) {
				c.add(Calendar.DAY_OF_YEAR, 1);
				dates.add(format.format(c.getTime()));
			}

		}

		return dates;
	}

	/**
	 * 把milliseconds秒换算为小时，分钟，秒
	 * 
	 * 
	 * @param milliseconds
	 *            单位时毫秒
	 * @return 时间数组，第一个元素表示小时，第二个为剩余分钟数，第三个为剩余秒数
	 * @throws IllegalArgumentException
	 *             milliseconds < 0
	 */
	public static int[] howManyHoursMinutesSeconds(long milliseconds) {
		if (milliseconds < 0) {
			throw new IllegalArgumentException("the milliseconds should not less than zero");
		}
		int[] result = new int[3];
		long counter = 0;
		// 小时
		int hours = (int) (milliseconds / ONE_HOUR);
		// The cast to long keeps hours * ONE_HOUR from overflowing int for long durations.
		counter += (long) hours * ONE_HOUR;
		// 分钟
		int minutes = (int) ((milliseconds - counter) / ONE_MINUTE);
		counter += (long) minutes * ONE_MINUTE;
		// 秒
		int seconds = (int) ((milliseconds - counter) / ONE_SECOND);
		result[0] = hours;
		result[1] = minutes;
		result[2] = seconds;
		return result;
	}
}
