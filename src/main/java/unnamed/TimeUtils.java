package unnamed;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class TimeUtils {
	public static final Calendar utcCalendar() {
		return Calendar.getInstance(TimeZone.getTimeZone("UTC"));
	}
	
	public static final Calendar utcCalendarAt(final long timeInMillis) {
		final Calendar calendar = utcCalendar();
		calendar.setTimeInMillis(timeInMillis);
		
		return calendar;
	}
	
	@SuppressLint("SimpleDateFormat")
	public static Calendar localCalendar(final long timeInMillis) {
		// create a calendar at the given time
		final Calendar utcCalendar = Calendar.getInstance();
		utcCalendar.setTimeInMillis(timeInMillis);
		
		// do the conversion
		final SimpleDateFormat localTimeFormat = new SimpleDateFormat( "yyyy-MM-dd kk:mm:ss" );

		// formatted in the default (local) zone, then read back as UTC
		final String localTime = localTimeFormat.format( utcCalendar.getTime() );
		localTimeFormat.setTimeZone( TimeZone.getTimeZone( "UTC" ) );

		final Calendar localCalendar = Calendar.getInstance();
		localCalendar.setTimeZone( localTimeFormat.getTimeZone() );
		
		try {
			localCalendar.setTime( localTimeFormat.parse( localTime ) );
		}
		catch ( ParseException e ) {
			throw new RuntimeException( "Unable to convert UTC time to Local time", e ); 
		}
		
		return localCalendar;
	}
	
	/**
	 * Convert UTC time to local time for the given date
	 * 
	 * @param timeInMillis the UTC time in milliseconds from the Java epoch
	 * @return the local time in milliseconds from the Java epoch
	 */
	public static long utcToLocalMillis(final long timeInMillis) {
		return localCalendar(timeInMillis).getTimeInMillis();
	}
	
	public static long toMillisOfDay(Calendar calendar, boolean utcMillis)
	{
		Calendar timezoneCal = Calendar.getInstance();
		
		return calendar.get(Calendar.HOUR_OF_DAY) * 3600000 - (utcMillis ? timezoneCal.get(Calendar.ZONE_OFFSET) : 0)
							+ calendar.get(Calendar.MINUTE) * 60000
							+ calendar.get(Calendar.SECOND) * 1000
							+ calendar.get(Calendar.MILLISECOND);
	}
}
