/*
 * Tests static helpers in DateUtils, FormatUtils and NumericUtils on fixed inputs. date() builds
 * instants in the default time zone, so day bounds and day differences can be checked against
 * exact values. The formatting cases pin which shared DecimalFormat instances round half up and
 * which do not.
 */
package com.belnovio.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class HelpersTest {

  /**
   * Year and month are fixed and only the day, hour and minute vary. Seconds and milliseconds come
   * out as zero.
   */
  static Date date(int day, int hour, int minute) {
    return new GregorianCalendar(2024, Calendar.MARCH, day, hour, minute).getTime();
  }

  @Test
  public void dateUtilsDayBoundsAndSpans() {
    Date d = date(5, 14, 30);
    assertEquals(date(5, 0, 0), DateUtils.trimDate(d));
    // The end of the day is the next midnight minus one millisecond.
    assertEquals(date(6, 0, 0).getTime() - 1, DateUtils.dateEndDay(d).getTime());
    // The argument order is value, lower, upper, and both ends are inclusive. The next two lines
    // fail because the value lies outside the given span.
    assertTrue(DateUtils.bw(d, d, d));
    assertTrue(DateUtils.bw(d, DateUtils.trimDate(d), DateUtils.dateEndDay(d)));
    assertFalse(DateUtils.bw(DateUtils.trimDate(d), d, DateUtils.dateEndDay(d)));
    assertFalse(DateUtils.bw(DateUtils.dateEndDay(d), DateUtils.trimDate(d), d));
    // One and a half days gives 1, so partial days are dropped. The order of the arguments does
    // not matter: day 7 back to day 5 gives 2.
    assertEquals(1, DateUtils.getDatesDifferenceInDays(date(5, 0, 0), date(6, 12, 0)));
    assertEquals(2, DateUtils.getDatesDifferenceInDays(date(7, 0, 0), date(5, 0, 0)));
  }

  @Test
  public void dateUtilsSundayAndGetDate() {
    Calendar sunday = new GregorianCalendar(2024, Calendar.MARCH, 3);
    // It returns true only when it moved a Sunday forward, and it changes the passed calendar in
    // place. A second call on the resulting Monday returns false and leaves it unchanged.
    assertTrue(DateUtils.nextMondayIfSunday(sunday));
    assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 4), sunday);
    assertFalse(DateUtils.nextMondayIfSunday(sunday));
    assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 4), sunday);
    // The text is read day first, then month, then year.
    assertEquals(date(5, 0, 0), DateUtils.getDate("05/03/2024"));
    long now = System.currentTimeMillis();
    // Unparseable text and null both fall back to the current time, which is allowed 5 s of slack.
    assertTrue(Math.abs(DateUtils.getDate("abc").getTime() - now) < 5000);
    assertTrue(Math.abs(DateUtils.getDate(null).getTime() - now) < 5000);
  }

  @Test
  public void formatUtilsParseGivesNullForNullOrBadText() {
    assertNull(FormatUtils.parse(FormatUtils.SimpleDateFormat, null));
    assertNull(FormatUtils.parse(FormatUtils.SimpleDateFormat, "abc"));
    assertNull(FormatUtils.parse(FormatUtils.MillionFormat, null));
    assertNull(FormatUtils.parse(FormatUtils.MillionFormat, "abc"));
    // The grouping comma is accepted. BigDecimal equality includes scale, so the result must be
    // exactly 1234.56 with two decimals.
    assertEquals(new BigDecimal("1234.56"), FormatUtils.parse(FormatUtils.MillionFormat, "1,234.56"));
    assertNull(FormatUtils.safeFormat(FormatUtils.MillionFormat, null));
  }

  /**
   * Formats a BigDecimal built from text, so binary rounding of doubles plays no part.
   */
  static void rounds(DecimalFormat format, String value, String expected) {
    assertEquals(expected, format.format(new BigDecimal(value)));
  }

  @Test
  public void formatUtilsRoundHalfUpOnlyInItsSixFormats() {
    // 0.125 rounds up to 0.13 under HALF_UP. The last two formats give 0.0012 and $0.12, which
    // matches DecimalFormat's default HALF_EVEN.
    rounds(FormatUtils.MillionFormat, "0.125", "0.13");
    rounds(FormatUtils.MillionNoDecimalsFormat, "2.5", "3");
    rounds(FormatUtils.FourDigitsTwoDecimalsFormat, "0.125", "0.13");
    rounds(FormatUtils.ThreeDigitsTwoDecimalsFormat, "0.125", "0.13");
    rounds(FormatUtils.TwoDigitsTwoDecimalsFormat, "0.125", "0.13");
    rounds(FormatUtils.TwoDigitsFourDecimalsFormat, "0.00125", "0.0013");
    rounds(FormatUtils.MillionFormatFourDigits, "0.00125", "0.0012");
    rounds(FormatUtils.MillionFormatCurrency, "0.125", "$0.12");
  }

  @Test
  public void numericUtilsComparesByValue() {
    assertTrue(NumericUtils.eqZero(new BigDecimal("0.00")));
    assertFalse(NumericUtils.eqZero(new BigDecimal("0.01")));
    // The comparisons ignore scale: 1.0 and 1.00 are equal, so neither is less than the other.
    assertFalse(NumericUtils.lt(new BigDecimal("1.0"), new BigDecimal("1.00")));
    assertTrue(NumericUtils.lt(BigDecimal.ONE, new BigDecimal("1.01")));
    assertFalse(NumericUtils.gt(new BigDecimal("1.0"), BigDecimal.ONE));
    assertTrue(NumericUtils.gt(new BigDecimal("2.0"), new BigDecimal("1.99")));
    // The result equals new BigDecimal("1.1") including its scale, not the long binary expansion
    // that new BigDecimal(double) would give.
    assertEquals(new BigDecimal("1.1"), NumericUtils.newBg(1.1));
  }
}
