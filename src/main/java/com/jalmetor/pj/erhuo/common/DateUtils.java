/*
 * Converts between date-time strings, timestamps and the current date using fixed SimpleDateFormat
 * patterns, and turns stored date-time strings into relative labels for display. Each method
 * builds a fresh formatter for its own pattern, and most store it in the shared static field just
 * before using it, so that field only ever holds the last pattern used. The parsers return seconds
 * since the epoch. The formatters take either seconds or milliseconds, depending on the method.
 * The two label methods compare the input text against the current hour, day, month or year
 * rendered as text.
 */
package com.jalmetor.pj.erhuo.common;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

//日期 时间
@SuppressLint("SimpleDateFormat")
public class DateUtils {

	/**
	 * Reassigned right before each use by the methods that touch it; no method reads a formatter
	 * left there by another call.
	 */
	private static SimpleDateFormat formatter = null;

	public static String getCurrentDate() {
		Date curDate = new Date();
		// Seconds are dropped, so the result is the date followed by 24-hour hours and minutes.
		formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return formatter.format(curDate);
	}

	/**
	 * Returns the text before the first space, the date part of a "date time" string. A string
	 * with no space comes back whole.
	 */
	public static String getDateFromDateString(String datetime) {
		if (datetime != null)
			return datetime.split(" ")[0];
		else
			return null;
	}

	/**
	 * 将字符串 转为时间戳（秒）
	 */
	public static long getDateToString(String s) {

		// Uses the same pattern as getStringToDate, so strings that method produces parse back
		// here.
		formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
		Date date = new Date(0);
		try {
			// If parsing fails, date keeps the epoch, so the method returns 0 rather than throwing.
			date = formatter.parse(s);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// Dividing by 1000 turns milliseconds into whole seconds, truncating; for example, 1500 ms
		// gives 1.
		long l = date.getTime() / 1000;
		return l;
	}

	public static long getDateToStringEx(String s) {

		// Seconds-precision counterpart of getDateToString, with the same 0 result when parsing
		// fails.
		formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date(0);
		try {
			date = formatter.parse(s);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long l = date.getTime() / 1000;
		return l;
	}

	// yyyy-MM-dd 转成时间戳
	public static long getDateToStringex(String s) {
		// Date-only input parses as midnight in the default time zone, so the result is that
		// midnight's epoch second.
		formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date date = new Date(0);
		try {
			date = formatter.parse(s);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long l = date.getTime() / 1000;
		return l;
	}

	// yyyy.MM.dd 转成时间戳
	public static long getDateToStringex_(String s) {
		// Dot-separated counterpart, matching the output of getFormatDateYMD.
		formatter = new SimpleDateFormat("yyyy.MM.dd");
		Date date = new Date(0);
		try {
			date = formatter.parse(s);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long l = date.getTime() / 1000;
		return l;
	}

	/**
	 * Current day of month as two zero-padded digits.
	 */
	public static String getFormatDateD() {
		Date curDate = new Date();
		formatter = new SimpleDateFormat("dd");
		return formatter.format(curDate);
	}

	public static String getFormatDateM() {
		Date curDate = new Date();
		formatter = new SimpleDateFormat("MM");
		return formatter.format(curDate);
	}

	public static String getFormatDateY() {
		Date curDate = new Date();
		formatter = new SimpleDateFormat("yyyy");
		return formatter.format(curDate);
	}

	public static String getFormatDateYMD() {
		Date curDate = new Date();
		formatter = new SimpleDateFormat("yyyy.MM.dd");
		return formatter.format(curDate);
	}

	public static String getFormatDateY_M_D() {
		Date curDate = new Date();
		formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(curDate);
	}

	public static long getOnlyHMtoLong(String s) {

		formatter = new SimpleDateFormat("HH:mm:ss");
		// Unlike the other parsers, the fallback is the current time, so a failed parse returns
		// the present moment in seconds rather than 0.
		Date date = new Date();
		try {
			date = formatter.parse(s);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// A time-only parse falls on the epoch's date, so in a UTC default zone "00:01:00" gives
		// 60.
		long l = date.getTime() / 1000;
		return l;
	}

	// 据时间戳（秒）获取到时间（具体到分钟）
	public static String getStringToDate(long time) {
		// Takes seconds; for example, 60 becomes 60000 ms, one minute after the epoch.
		Date date = new Date(time * 1000);
		formatter = new SimpleDateFormat("yyyy-MM-dd  HH:mm");
		return formatter.format(date);
	}

	// 据时间戳获取到日期，time以毫秒计算
	public static String getStringToDateEx(long time) {
		// Takes milliseconds, unlike getStringToDate, which takes seconds.
		Date date = new Date(time);
		formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(date);
	}

	public static String getStringToDateYEx(long time) {
		Date date = new Date(time);
		formatter = new SimpleDateFormat("yyyy");
		return formatter.format(date);
	}

	public static String getStringToDateYMEx(long time) {
		Date date = new Date(time);
		formatter = new SimpleDateFormat("yyyy-MM");
		return formatter.format(date);
	}

	public static String getStringToH(long time) {
		// Takes seconds, like getStringToMD and getStringToS.
		Date date = new Date(time * 1000);
		formatter = new SimpleDateFormat("HH");
		return formatter.format(date);
	}

	public static String getStringToM(long time) {
		// Takes milliseconds, while its neighbours getStringToH and getStringToS take seconds.
		Date date = new Date(time);
		formatter = new SimpleDateFormat("mm");
		return formatter.format(date);
	}

	public static String getStringToMD(long time) {
		Date date = new Date(time * 1000);
		formatter = new SimpleDateFormat("MM-dd");
		return formatter.format(date);
	}

	public static String getStringToS(long time) {
		Date date = new Date(time * 1000);
		formatter = new SimpleDateFormat("ss");
		return formatter.format(date);
	}

	// 据时间戳获取时间
	public static String getStringTotime(long time) {
		Date date = new Date(time * 1000);
		formatter = new SimpleDateFormat("HH:mm");
		return formatter.format(date);
	}

	public static String getTimeFromDateString(String datetime) {
		// Returns the text after the first space. Input without a space splits into one element,
		// so indexing [1] throws ArrayIndexOutOfBoundsException.
		if (datetime != null)
			return datetime.split(" ")[1];
		else
			return null;
	}

	// 根据时间 获取时间信息
	public static String getTimeInformation(String user_time) {
		// Checks run from narrowest to widest: same hour, same day, same month, then any other
		// date. Matching uses contains, so the current period text may appear anywhere in the
		// input.
		String timeInformation = "";
		if (Utils.isEmpty(user_time)) {
			timeInformation = "";
		} else {
			// 目前时间
			Date now = new Date();

			// 年-月-日 时
			SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH");
			// 年-月-日
			SimpleDateFormat dateFormat_D = new SimpleDateFormat("yyyy-MM-dd");
			// 年-月
			SimpleDateFormat dateFormat_M = new SimpleDateFormat("yyyy-MM");
			String nowHour = dateFormat.format(now);
			String nowday = dateFormat_D.format(now);
			String nowMouth = dateFormat_M.format(now);

			// 如果为同一小时，显示几分钟前
			if (user_time.contains(nowHour)) {

				SimpleDateFormat dateFormatMM = new SimpleDateFormat("mm");
				String nowMM = dateFormatMM.format(now);

				// Requires a time part with at least hours and minutes; otherwise the input is
				// returned unchanged.
				if (user_time.split(" ").length > 1
						&& user_time.split(" ")[1].split(":").length > 1) {
					String postMM = user_time.split(" ")[1].split(":")[1];

					// 差
					int sub = (Integer.parseInt(nowMM))
							- (Integer.parseInt(postMM));

					// A zero or negative difference still shows as one minute. For example,
					// current minute 30 and posted minute 25 give "5分钟前".
					if (sub <= 0) {
						timeInformation = "1分钟前";
					} else {
						timeInformation = "" + sub + "分钟前";
					}
				} else {
					timeInformation = user_time;
				}
			} else if (user_time.contains(nowday)) {// 同一天，显示几小时前

				SimpleDateFormat dateFormatHH = new SimpleDateFormat("HH");
				String nowHH = dateFormatHH.format(now);

				if (user_time.split(" ").length > 1
						&& user_time.split(" ")[1].split(":").length > 0) {
					String postHH = user_time.split(" ")[1].split(":")[0];

					// 差
					int sub = (Integer.parseInt(nowHH))
							- (Integer.parseInt(postHH));

					// For example, current hour 15 and posted hour 9 give "6小时前"; the same hour or
					// a later one shows "1小时前".
					if (sub <= 0) {
						timeInformation = "1小时前";
					} else {
						timeInformation = "" + sub + "小时前";
					}
				} else {
					timeInformation = user_time;
				}
			}
			// 同一个月,一周内显示几天前,否则显示日期

			else if (user_time.contains(nowMouth)) {

				SimpleDateFormat dateFormat_day = new SimpleDateFormat("dd");
				String currDay = dateFormat_day.format(now);

				// Requires three colon-separated time fields, although only the date's day is
				// read; input without seconds is returned unchanged.
				if (user_time.split(" ").length > 1
						&& user_time.split(" ")[1].split(":").length > 2) {

					// The third dash-separated field of the date is the day of month. For example,
					// current day 20 and posted day 16 give "4天前", while posted day 10 gives a
					// difference of 10, which is at least 7, so the date part is shown.
					String days = user_time.split(" ")[0].split("-")[2];

					// 差
					int sub = (Integer.parseInt(currDay))
							- (Integer.parseInt(days));
					if (sub <= 0) {
						timeInformation = "1天前";
					} else {
						if (sub < 7) {
							timeInformation = sub + "天前";
						} else {
							timeInformation = user_time.split(" ")[0];
						}

					}

				} else {
					timeInformation = user_time;
				}

			} else {
				// Any other month shows only the date part.
				timeInformation = user_time.split(" ")[0];
			}
		}
		return timeInformation;
	}

	// 根据时间 获取聊天用的时间信息
	public static String getTimeInformationForChat(String user_time) {
		// Chat variant: the same day shows hh:mm, the same month shows "昨天" or MM-dd, the same
		// year shows MM-dd, and anything older shows the date part.
		String timeInformation = "";
		if (Utils.isEmpty(user_time)) {
			timeInformation = "";
		} else {
			// 目前时间
			Date now = new Date();

			// 年-月-日
			SimpleDateFormat dateFormat_D = new SimpleDateFormat("yyyy-MM-dd");
			// 年-月
			SimpleDateFormat dateFormat_M = new SimpleDateFormat("yyyy-MM");
			// 年
			SimpleDateFormat dateFormat_Y = new SimpleDateFormat("yyyy");
			String nowday = dateFormat_D.format(now);
			String nowMouth = dateFormat_M.format(now);
			String nowYear = dateFormat_Y.format(now);

			// 同一天,精确到分钟 hh:mm
			if (user_time.contains(nowday)) {
				if (user_time.split(" ").length > 1
						&& user_time.split(" ")[1].split(":").length > 1) {

					String hh = user_time.split(" ")[1].split(":")[0];
					String mm = user_time.split(" ")[1].split(":")[1];

					// Seconds are discarded; the hour and minute keep their original text,
					// including any leading zeros.
					timeInformation = hh + ":" + mm;
				} else {
					timeInformation = user_time;
				}
			}
			// 同一个月,前一天显示昨天,否则显示 MM-dd
			else if (user_time.contains(nowMouth)) {

				SimpleDateFormat dateFormat_day = new SimpleDateFormat("dd");
				String currDay = dateFormat_day.format(now);

				if (user_time.split(" ").length > 0
						&& user_time.split(" ")[0].split("-").length > 2) {

					String days = user_time.split(" ")[0].split("-")[2];

					// 差
					int sub = (Integer.parseInt(currDay))
							- (Integer.parseInt(days));
					// The same or a later day returns the whole input. A difference of 1 gives
					// "昨天", and larger gaps give month-day taken from the input.
					if (sub <= 0) {
						timeInformation = user_time;
					} else {
						if (sub == 1) {
							timeInformation = "昨天";
						} else {
							timeInformation = user_time.split(" ")[0].split("-")[1]+"-"+user_time.split(" ")[0].split("-")[2];
						}

					}

				} else {
					timeInformation = user_time;
				}

			}
			//同一年,MM-dd
			else if (user_time.contains(nowYear)) {

				if (user_time.split(" ").length > 0
						&& user_time.split(" ")[0].split("-").length > 2) {

					// Rebuilds MM-dd from the second and third dash fields of the date part.
					timeInformation = user_time.split(" ")[0].split("-")[1]+"-"+user_time.split(" ")[0].split("-")[2];
				} else {
					timeInformation = user_time;
				}
			} else {
				if (user_time.split(" ").length > 0) {
					timeInformation = user_time.split(" ")[0];
				} else {
					timeInformation = user_time;
				}

			}
		}
		return timeInformation;
	}
}
