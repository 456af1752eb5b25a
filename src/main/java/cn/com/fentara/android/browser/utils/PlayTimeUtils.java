/*
 * Formats a number of seconds as mm:ss below one hour and hh:mm:ss from one hour up. Each field is
 * padded with a leading zero to two digits, and hours of 100 or more print every digit.
 */
package cn.com.fentara.android.browser.utils;

/**
 * 将总秒数转换为时间字符串
 */
public class PlayTimeUtils {

	public static String getTime(int totalTime) {
		// Below a minute the minutes field is fixed at 00, e.g. 7 gives "00:07" and 45 gives
		// "00:45". Any negative value also lands in this branch.
		if (totalTime < 10) {
			return "00:0" + totalTime;
		} else if (totalTime < 60) {
			return "00:" + totalTime;
		} else if (totalTime < 60 * 60) {
			// E.g. 754 gives min 12 and sec 34, so the result is "12:34".
			int min = totalTime / 60;
			int sec = totalTime - min * 60;
			if (min < 10) {
				if (sec < 10) {
					return "0" + min + ":" + "0" + sec;
				} else {
					return "0" + min + ":" + sec;
				}
			} else {
				if (sec < 10) {
					return min + ":" + "0" + sec;
				} else {
					return min + ":" + sec;
				}
			}
		} else {
			// E.g. 3725 gives hour 1, min 2 and sec 5, so the result is "01:02:05".
			int hour = totalTime / (60 * 60);
			int min = (totalTime - hour * 60 * 60) / 60;
			int sec = (totalTime - hour * 60 * 60 - min * 60);
			if (hour < 10) {
				if (min < 10) {
					if (sec < 10) {
						return "0" + hour + ":" + "0" + min + ":" + "0" + sec;
					} else {
						return "0" + hour + ":" + "0" + min + ":" + sec;
					}
				} else {
					if (sec < 10) {
						return "0" + hour + ":" + min + ":" + "0" + sec;
					} else {
						return "0" + hour + ":" + min + ":" + sec;
					}
				}
			} else {
				if (min < 10) {
					if (sec < 10) {
						return hour + ":" + "0" + min + ":" + "0" + sec;
					} else {
						return hour + ":" + "0" + min + ":" + sec;
					}
				} else {
					if (sec < 10) {
						return hour + ":" + min + ":" + "0" + sec;
					} else {
						return hour + ":" + min + ":" + sec;
					}
				}
			}
		}
	}
}
