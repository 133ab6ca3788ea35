package com.belnovio.common.util;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

/**
 * Utilerias para fechas.
 * 
 */
public class DateUtils {
	/**
	 * One Calendar per thread, created on first use with the default time zone and locale. The
	 * helpers below reset its time on every call, so a Calendar obtained here must not be held
	 * across other calls on the same thread.
	 */
	static ThreadLocal<Calendar> calendar = new ThreadLocal<Calendar>() {
	    	@Override
	        public Calendar initialValue() {
	            return Calendar.getInstance();
	        }
	};
	
	/**
	 * Returns the calling thread's shared instance. Settings changed on it, such as time zone or
	 * leniency, carry over to later helpers on that thread.
	 */
	public static Calendar getCalendar() {
		return calendar.get();
	}
	
	public static int TOTAL_MINUTOS_POR_DIA = 60*24;
	/**
	 * 1440 minutes * 60 * 1000 = 86,400,000 ms.
	 */
	public static final long TOTAL_MILISEGUNDOS_POR_DIA = TOTAL_MINUTOS_POR_DIA * 60*1000;
	
	
	/**
	 * Indica si una fecha es igual a otra
	 * 
	 * @param source
	 * @param than
	 * @return true si son iguales, false si no lo son
	 */
	public static boolean eq(Date source, Date than) {
		// A null argument throws NullPointerException from compareTo. The same holds for the other
		// comparisons.
		if (source.compareTo(than) == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Indica si una fecha es mayor a otra
	 * 
	 * @param source
	 * @param than
	 * @return true si source es mayor que than, false de lo contrario
	 */
	public static boolean gt(Date source, Date than) {
		if (source.compareTo(than) > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Indica si una fecha es mayor o igual a otra
	 * 
	 * @param source
	 * @param than
	 * @return true si source es mayor o igual que than, false de lo contrario
	 */
	public static boolean gte(Date source, Date than) {
		if (source.compareTo(than) >= 0) {
			return true;
		}
		return false;
	}

	/**
	 * Indica si una fecha es menor a otra
	 * 
	 * @param source
	 * @param than
	 * @return true si source es menor que than, false de lo contrario
	 */
	public static boolean lt(Date source, Date than) {
		if (source.compareTo(than) < 0) {
			return true;
		}
		return false;
	}

	/**
	 * Indica si una fecha es menor o igual a otra
	 * 
	 * @param source
	 * @param than
	 * @return true si source es menor o igual que than, false de lo contrario
	 */
	public static boolean lte(Date source, Date than) {
		if (source.compareTo(than) <= 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Indica si una fecha esta comprendida entre otros dos
	 * 
	 * @param from
	 * @param to
	 * @return true si source es menor o igual que to y mayor o igual que from.
	 */
	public static boolean bw(Date source, Date from, Date to) {
		// Both bounds are inclusive. If from is after to, this is never true.
		if (gte(source, from) && lte(source,to)) {
			return true;
		}
		return false;
	}
	
	/**
	 * Regresa una fecha igual a la otra, pero con las horas en cero.
	 * 
	 * @param date
	 * @return Date
	 */
	public static Date trimDate(Date date) {
		// Midnight is taken in the thread Calendar's time zone, which is the default zone unless a
		// caller changed it.
		Calendar cal = getCalendar();
		cal.setTime(date);
		cal.set(Calendar.HOUR_OF_DAY, 0);
		cal.set(Calendar.MINUTE, 0);
		cal.set(Calendar.SECOND, 0);
		cal.set(Calendar.MILLISECOND, 0);
		return cal.getTime();
	}

	/**
	 * Regresa una fecha igual a la otra, pero con las horas al final del dia.
	 * 
	 * @param date
	 * @return Date
	 */
	public static Date dateEndDay(Date date) {
		Calendar cal = getCalendar();
		cal.setTime(date);
		// The last millisecond of the day, so lte(x, dateEndDay(d)) covers all of d.
		cal.set(Calendar.HOUR_OF_DAY, 23);
		cal.set(Calendar.MINUTE, 59);
		cal.set(Calendar.SECOND, 59);
		cal.set(Calendar.MILLISECOND, 999);
		return cal.getTime();
	}
	
	/*
	 * Si la fecha cae en domingo, la mueve al lunes siguiente.
	 */
	public static boolean nextMondayIfSunday(Calendar cal) {
		// Changes the given Calendar in place. The result tells whether it moved.
		if (cal.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY){// si es domingo
			cal.add(Calendar.DAY_OF_YEAR, 1);// se suma un dia para llegar al lunes
			return true;
		}
		return false;
	}
	
	
	/**
	 * Absolute difference in whole fixed 24-hour days, truncated: 36 hours gives 1. A span
	 * crossing a daylight-saving change can count one day less.
	 */
	public static long getDatesDifferenceInDays (Date date1, Date date2){
		long milis1 = date1.getTime(); 
		long milis2 = date2.getTime(); 
		if(milis1 > milis2)
			return (milis1 - milis2) / TOTAL_MILISEGUNDOS_POR_DIA;
		return (milis2 - milis1) / TOTAL_MILISEGUNDOS_POR_DIA;
	}
	
	public static Date getNextDateDays (Date date, int days){
		// Uses a fresh Calendar, not the thread one. Negative days move backwards.
		Calendar c1 = Calendar.getInstance (); 
		c1.setTime (date); 
		c1.add (Calendar.DAY_OF_YEAR, days);
		
		return c1.getTime(); 		
	}
	
	/**
	 * Null or unparseable input yields the current date and time, never null. Parsing uses the
	 * shared dd/MM/yyyy formatter.
	 */
	public static Date getDate(String date){
		if(date != null) {
			try {
                return FormatUtils.SimpleDateFormat.parse(date);
            } catch (ParseException e) {
            }
		}
		return new Date();
	}
}
