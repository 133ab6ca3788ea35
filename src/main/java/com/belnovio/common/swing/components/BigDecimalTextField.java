package com.belnovio.common.swing.components;

import com.belnovio.common.util.FormatUtils;
import com.belnovio.common.util.NumericUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.regex.Pattern;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Campo de texto para un importe. Lo que se teclea se limita a los enteros y decimales dados, y el
 * signo menos solo se admite con negativos; los separadores de miles del formato se admiten.
 */
public class BigDecimalTextField extends JTextField {
    NumberFormat format;
    DecimalFormatSymbols symbols;
    Pattern pattern;

    public BigDecimalTextField() {
        this(10, 2, false, BigDecimal.class, FormatUtils.MillionFormat);
    }

    /**
     * @param clase the type of the value; getValue always gives a BigDecimal
     */
    public BigDecimalTextField(int enteros, int decimales, boolean negativos, Class clase, NumberFormat format) {
        this.format = format;
        this.symbols = format instanceof DecimalFormat ? ((DecimalFormat) format).getDecimalFormatSymbols()
                : DecimalFormatSymbols.getInstance();
        String regex = (negativos ? "-?" : "") + "\\d{0," + enteros + "}";
        if (decimales > 0) {
            regex += "(" + Pattern.quote(String.valueOf(symbols.getDecimalSeparator())) + "\\d{0," + decimales + "})?";
        }
        this.pattern = Pattern.compile(regex);
        ((AbstractDocument) getDocument()).setDocumentFilter(new DocumentFilter() {
            @Override
            public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr)
                    throws BadLocationException {
                replace(fb, offset, 0, text, attr);
            }

            @Override
            public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs)
                    throws BadLocationException {
                String actual = fb.getDocument().getText(0, fb.getDocument().getLength());
                String nuevo = actual.substring(0, offset) + (text != null ? text : "")
                        + actual.substring(offset + length);
                if (isAllowed(nuevo)) {
                    fb.replace(offset, length, text, attrs);
                }
            }
        });
    }

    private boolean isAllowed(String text) {
        String sinMiles = text.replace(String.valueOf(symbols.getGroupingSeparator()), "");
        return pattern.matcher(sinMiles).matches();
    }

    /**
     * Reads the text as it stands now with the format: empty text gives null.
     */
    public BigDecimal getValue() {
        try {
            return NumericUtils.newBg(format.parse(getText()).doubleValue());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Shows the value with the format; null clears the field.
     */
    public void setValue(BigDecimal value) {
        setText(value != null ? format.format(value) : null);
    }
}
