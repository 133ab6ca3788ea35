/*
 * Marks a text field valid when its trimmed text parses as an int within an inclusive minimum and
 * maximum. A key listener from the action package is attached next to the validation listeners.
 * The validation listeners recheck on focus loss and on each key release, and invalid fields turn
 * pink.
 */
package com.belnovio.common.swing.validation;

import com.belnovio.common.swing.action.SoloNumerosKeyListener;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

public class TextFieldIntegerRangeValidator
    extends AbstractValidator<JTextField> {

  int minimum;
  int maximum;

  Color
      originalBackground;

  public TextFieldIntegerRangeValidator(int minimum, int maximum) {
    this(new JTextField(), minimum, maximum);
  }

  public TextFieldIntegerRangeValidator(JTextField field, int minimum, int maximum) {
    super(field);
    this.minimum = minimum;
    this.maximum = maximum;
    originalBackground = this.getComponent().getBackground();
    field.addKeyListener(new SoloNumerosKeyListener());
    field.addFocusListener(new FocusAdapter() {

      @Override
      public void focusLost(FocusEvent e) {
        doValidate();
      }
    });
    field.addKeyListener(new KeyAdapter() {
      @Override
      public void keyReleased(KeyEvent ke) {
        doValidate();
      }
    });
    notifyChange();
  }

  private void doValidate() {
    // With minimum 1 and maximum 10, "0" fails the lower bound and "11" fails the upper bound. " 7
    // " trims to 7 and passes, while "abc" gives null and fails.
    Integer number = (Integer) this.getObject();
    boolean val = number != null;
    if (number != null) {
      if (number.intValue() < minimum) {
        val = false;
      }
      // The upper check is skipped once the lower one has failed.
      if (val && (number.intValue() > maximum)) {
        val = false;
      }
    }
    this.setValidated(val);
  }

  @Override
  protected void notifyChange() {
    if (isValidated()) {
      this.getComponent().setBackground(originalBackground);
    } else {
      this.getComponent().setBackground(Color.pink);
      if (this.isKeepFocusOnNotValidated()) {
        getComponent().requestFocus();
      }
    }
    super.notifyChange();
  }

  @Override
  public void setObject(Object value) {
    if (value != null) {
      // Any Number is accepted and cut to an int, so 3.9 shows as "3".
      this.getComponent().setText(Integer.toString(((Number) value).intValue()));
    } else {
      // Clearing leaves blank text, which getObject turns into null, so the field fails.
      this.getComponent().setText(null);
    }
    doValidate();
  }

  @Override
  public Object getObject() {
    // Blank or whitespace-only text, or text that is no int, means no value, and no value fails
    // validation.
    if (getComponent().getText().trim().length() == 0) {
      return null;
    }
    try {
      return Integer.parseInt(getComponent().getText().trim());
    } catch (NumberFormatException nfe) {
      return null;
    }
  }
}
