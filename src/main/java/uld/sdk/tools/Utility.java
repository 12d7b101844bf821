/*
 * Builds the earliest date from a cleared Calendar, so the milliseconds are zero and only the
 * default time zone affects the result.
 */
package uld.sdk.tools;

import java.util.Calendar;
import java.util.Date;

public class Utility {
	/**
	 * 数据库可存的最小日期 1900-01-01 00:00:00；每次返回新对象，调用方修改不影响最小值
	 */
	public static Date getDbMinDate() {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
		return calendar.getTime();
	}
}
