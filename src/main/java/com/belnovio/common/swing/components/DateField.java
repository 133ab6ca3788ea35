package com.belnovio.common.swing.components;

import com.belnovio.common.util.FormatUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTextField;

/**
 * Campo de texto para una fecha con el formato dado, dd/MM/yyyy por defecto.
 */
public class DateField extends JTextField {
    SimpleDateFormat format;

    public DateField() {
        this("dd/MM/yyyy");
    }

    public DateField(String format) {
        this.format = new SimpleDateFormat(format);
    }

    /**
     * Reads the text as it stands: empty or unparseable text gives null.
     */
    public Date getDate() {
        return FormatUtils.parse(format, getText());
    }

    /**
     * null clears the field.
     */
    public void setDate(Date date) {
        setText(date != null ? format.format(date) : null);
    }
}
