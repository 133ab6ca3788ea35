/*
 * Validates a masked text field that holds a date as text. The mask restricts what can be typed,
 * and the value counts as valid only when the committed text parses under the given date pattern.
 * Checks run on each key release and, deferred, on focus loss; invalid fields turn pink.
 */
package com.belnovio.common.swing.validation;

import com.belnovio.common.util.FormatUtils;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JFormattedTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.MaskFormatter;

public class DateFormattedValidator
    extends AbstractValidator<JFormattedTextField> {

  Color originalBackground;

  SimpleDateFormat dateFormat;

  public DateFormattedValidator() {
    // Day/month/year pattern with a matching mask of digit slots.
    this(new JFormattedTextField(), "dd/MM/yyyy", "##/##/####");
  }

  public DateFormattedValidator(JFormattedTextField field, String format,
      String mask) {
    super(field);
    try {
      this.dateFormat = new SimpleDateFormat(format);
      // MaskFormatter rejects a malformed mask with ParseException, which is rethrown unchecked
      // because the field cannot work without its mask.
      MaskFormatter maskFormatter = new MaskFormatter(mask);
      // Unfilled slots show as '_' while the user types.
      maskFormatter.setPlaceholderCharacter('_');
      // The formatter factory replaces any formatter the field already had.
      field.setFormatterFactory(new DefaultFormatterFactory(maskFormatter));
    } catch (ParseException pe) {
      throw new RuntimeException(pe);
    }
    originalBackground = getComponent().getBackground();
    this.getComponent().addFocusListener(new FocusAdapter() {
      @Override
      public void focusLost(FocusEvent e) {
        // The field reverts text that does not fill the mask only after its listeners run, so the
        // text that stays is validated afterwards.
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            doValidate();
          }
        });
      }
    });
    this.getComponent().addKeyListener(new KeyAdapter() {
      @Override
      public void keyReleased(KeyEvent ke) {
        doValidate();
      }
    });
    // The flag starts false, so the field is painted pink until its first check passes.
    notifyChange();
  }

  private void doValidate() {
    this.setValidated(this.getObject() != null);
  }

  @Override
  protected void notifyChange() {
    if (isValidated()) {
      getComponent().setBackground(originalBackground);
    } else {
      getComponent().setBackground(Color.pink);
      if (this.isKeepFocusOnNotValidated()) {
        getComponent().requestFocus();
      }
    }
    super.notifyChange();
  }

  @Override
  public void setObject(Object value) {
    // The date is formatted to text first because the mask formatter's value is a string; null
    // clears the field.
    this.getComponent().setValue(value != null ? dateFormat.format((Date) value) : null);
    doValidate();
  }

  @Override
  public Object getObject() {
    try {
      // Commits first so the parse below sees what the user typed rather than the last committed
      // value. Text that does not fill the mask has no value.
      this.getComponent().commitEdit();
    } catch (ParseException e1) {
      e1.printStackTrace();
      return null;
    }
    // After a commit the value is the masked text, hence the String cast.
    return FormatUtils.parse(this.dateFormat, (String) this.getComponent().getValue());
  }

}
