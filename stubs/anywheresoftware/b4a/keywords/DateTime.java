/* A small working replacement of the B4A runtime's DateTime keywords: ticks are milliseconds,
   dates are parsed with the one date format that getDateFormat and setDateFormat share. */
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import anywheresoftware.b4a.BA;

public class DateTime {
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yyyy", BA.cul);

	public static String getDateFormat() {
		return dateFormat.toPattern();
	}

	public static void setDateFormat(String Pattern) {
		dateFormat.applyPattern(Pattern);
	}

	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static long DateParse(String Date) throws ParseException {
		return dateFormat.parse(Date).getTime();
	}

	public static long Add(long Ticks, int Years, int Months, int Days) {
		Calendar c = calendar(Ticks);
		c.add(Calendar.YEAR, Years);
		c.add(Calendar.MONTH, Months);
		c.add(Calendar.DAY_OF_MONTH, Days);
		return c.getTimeInMillis();
	}

	public static int GetYear(long Ticks) {
		return calendar(Ticks).get(Calendar.YEAR);
	}

	public static int GetMonth(long Ticks) {
		return calendar(Ticks).get(Calendar.MONTH) + 1;
	}

	public static int GetDayOfMonth(long Ticks) {
		return calendar(Ticks).get(Calendar.DAY_OF_MONTH);
	}

	private static Calendar calendar(long ticks) {
		Calendar c = Calendar.getInstance();
		c.setTimeInMillis(ticks);
		return c;
	}
}
