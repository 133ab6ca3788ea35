/*
 * Shared, static date and number formats, plus helpers that parse text with a format the caller
 * picks. Most patterns format in the JVM default locale, so month names and the grouping and
 * decimal symbols follow that locale. The static block sets HALF_UP rounding on six of the decimal
 * formats. The rest keep DecimalFormat's default HALF_EVEN. The parse overloads return null where
 * the format would throw, and so does safeFormat. DateUtils.getDate and GuiUtils.createDatePicker
 * both use the SimpleDateFormat field, so every caller shares that one instance.
 */
package com.belnovio.common.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formatos de fecha y numericos de uso comun.<br/><br/>
 * Los formatos son compartidos y no son thread-safe.
 */
public class FormatUtils {
    /**
     * Day, month and four-digit year separated by slashes. DateUtils.getDate parses with this
     * instance, and date pickers created without a format display with it.
     */
    public static SimpleDateFormat SimpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
    public static SimpleDateFormat SimpleDateFormatGuion = new SimpleDateFormat("yyyy-MM-dd");
    public static SimpleDateFormat MonthYearFormat = new SimpleDateFormat("MM/yyyy");
    public static SimpleDateFormat FullDateTimeFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
    public static SimpleDateFormat FullDateTimeSecsFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    /**
     * MMMMM (four letters or more) writes the full month name in the default locale, and 'de' and
     * 'del' are quoted literal text.
     */
    public static SimpleDateFormat StringDateFormat = new SimpleDateFormat("dd 'de' MMMMM 'del' yyyy");
    public static SimpleDateFormat StringDateFormatShort = new SimpleDateFormat("dd'-'MMMMM'-'yyyy");
    public static SimpleDateFormat StringMonthYearFormat = new SimpleDateFormat("MMMMM 'del ' yyyy");
    public static SimpleDateFormat StringMonthYearFormatShort = new SimpleDateFormat("MMM 'del ' yyyy");
    public static SimpleDateFormat StringMonthFormat = new SimpleDateFormat("MMMMM");
    public static SimpleDateFormat StringMonthFormatShort = new SimpleDateFormat("MMM");
    public static SimpleDateFormat HourMinuteFormat = new SimpleDateFormat("HH:mm");
    public static SimpleDateFormat HourMinuteSecondFormat = new SimpleDateFormat("HH:mm:ss");
    /**
     * The quoted 'T' is a literal separator between date and time, and no time zone is written.
     */
    public static SimpleDateFormat TimestampSatFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    public static SimpleDateFormat TimestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static SimpleDateFormat TimestampInverseFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    public static SimpleDateFormat FullQueryDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    public static SimpleDateFormat YearMonthFormat = new SimpleDateFormat("yyyy-MM");
    public static SimpleDateFormat MonthStringFormat = new SimpleDateFormat("MMMMM");
    public static SimpleDateFormat YearFormat = new SimpleDateFormat("yyyy");
    public static SimpleDateFormat YearMonthDayFormat = new SimpleDateFormat("yyyyMMdd");
    public static SimpleDateFormat YearShortMonthDayFormat = new SimpleDateFormat("yyMMdd");
    public static SimpleDateFormat DayMonthYearFormat = new SimpleDateFormat("ddMMyy");
    public static SimpleDateFormat DayMonthFullYearFormat = new SimpleDateFormat("ddMMyyyy");
    public static SimpleDateFormat DayMonthFormat = new SimpleDateFormat("dd/MMM");
    
    /**
     * Groups integer digits by three and always writes exactly two decimals. With ',' grouping and
     * '.' decimal symbols, 1234567.891 gives "1,234,567.89".
     */
    public static DecimalFormat MillionFormat = new DecimalFormat("###,###,##0.00");
    public static DecimalFormat MillionFormatFourDigits = new DecimalFormat("###,###,##0.0000");
    public static DecimalFormat MillionNoDecimalsFormat = new DecimalFormat("###,###,##0");
    /**
     * Writes at least two decimals and at most six: 1.5 gives "1.50", and 1.1234567 gives
     * "1.123457".
     */
    public static DecimalFormat MillionFormatSixDigits = new DecimalFormat("###,###,##0.00####");
    public static DecimalFormat FourDigitsTwoDecimalsFormat = new DecimalFormat("#,##0.00");
    public static DecimalFormat ThreeDigitsTwoDecimalsFormat = new DecimalFormat("##0.00");
    public static DecimalFormat TwoDigitsTwoDecimalsFormat = new DecimalFormat("#0.00");
    public static DecimalFormat TwoDigitsFourDecimalsFormat = new DecimalFormat("#0.0000");
    public static DecimalFormat TwoDigitsOneDecimalsFormat = new DecimalFormat("#0.0");
    /**
     * The fixed zeros pad with leading zeros, so 42 gives "000042". The padded formats below work
     * the same way with fewer digits.
     */
    public static DecimalFormat SixDigitsFormat = new DecimalFormat("000000");
    public static DecimalFormat FourDigitsFormat = new DecimalFormat("0000");
    public static DecimalFormat ThreeDigitsFormat = new DecimalFormat("000");
    public static DecimalFormat TwoDigitsFormat = new DecimalFormat("00");
    public static DecimalFormat OneDigitFormat = new DecimalFormat("0");
    /**
     * Writes at least two decimals and up to nine, with no grouping.
     */
    public static DecimalFormat PercentNineDecimalsFormat = new DecimalFormat("#0.00#######");
    /**
     * Writes no forced decimals and no grouping: 3.0 gives "3", and 2.5 gives "2.5".
     */
    public static DecimalFormat ExcelFormat = new DecimalFormat("########0.#########");
    /**
     * "$" is not a DecimalFormat pattern character, so it is written as a literal prefix: 1234.5
     * gives "$1,234.50". This format keeps HALF_EVEN rounding.
     */
    public static DecimalFormat MillionFormatCurrency = new DecimalFormat("$###,###,##0.00");
    
    static{
        // HALF_UP rounds a trailing 5 away from zero: BigDecimal 2.345 gives "2.35" here, while a
        // HALF_EVEN format such as MillionFormatFourDigits would round the same tie to the even
        // digit. The formats not listed, including MillionFormatCurrency, keep HALF_EVEN.
        MillionFormat.setRoundingMode(RoundingMode.HALF_UP);
        MillionNoDecimalsFormat.setRoundingMode(RoundingMode.HALF_UP);
        FourDigitsTwoDecimalsFormat.setRoundingMode(RoundingMode.HALF_UP);
        ThreeDigitsTwoDecimalsFormat.setRoundingMode(RoundingMode.HALF_UP);
        TwoDigitsTwoDecimalsFormat.setRoundingMode(RoundingMode.HALF_UP);
        TwoDigitsFourDecimalsFormat.setRoundingMode(RoundingMode.HALF_UP);
    }

    /**
     * Parses from the start of the text, so trailing characters after a valid date are ignored.
     * Because the format is lenient by default, out-of-range fields roll over into the next month
     * or year instead of failing.
     */
    public static Date parse(SimpleDateFormat format,String valor) {
        if(valor==null) return null;
        try {
            return format.parse(valor);
        } catch (ParseException e) {
            return null;
        }
    }
    
    /**
     * Grouped text such as "1,234.5" is accepted. The parsed Number goes through doubleValue
     * before NumericUtils.newBg builds the result.
     */
    public static BigDecimal parse(DecimalFormat format,String valor) {
        if(valor==null) return null;
        try {
            Number number = format.parse(valor);
            return NumericUtils.newBg(number.doubleValue());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * DecimalFormat.format throws IllegalArgumentException for a null argument, so null is
     * returned before the call.
     */
    public static String safeFormat(DecimalFormat format,BigDecimal valor) {
        if(valor!=null) return format.format(valor);
        return null;
    }

}
