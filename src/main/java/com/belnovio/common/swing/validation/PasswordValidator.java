/*
 * Marks a password field valid when its text, trimmed of surrounding whitespace, has at least a
 * minimum number of characters. It rechecks on focus loss and on each key release, and paints the
 * field pink while invalid.
 */
package com.belnovio.common.swing.validation;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JPasswordField;

public class PasswordValidator extends AbstractValidator<JPasswordField> {

  int minimum;

  Color originalBackground;

  public PasswordValidator(int minimum) {
    this(new JPasswordField(), minimum);
  }

  public PasswordValidator(JPasswordField field, int minimum) {
    super(field);
    this.minimum = minimum;
    originalBackground = this.getComponent().getBackground();

    this.getComponent().addFocusListener(new FocusAdapter() {

      @Override
      public void focusLost(FocusEvent e) {
        doValidate();
      }
    });
    this.getComponent().addKeyListener(new KeyAdapter() {
      @Override
      public void keyReleased(KeyEvent ke) {
        doValidate();
      }
    });
    notifyChange();
  }

  private void doValidate() {
    char[] chars = this.getComponent().getPassword();
    // With minimum 4, "  ab  " trims to "ab", length 2, and fails; "abcd" passes.
    this.setValidated(new String(chars).trim().length() >= minimum);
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
    // Any object is stored by its toString; null clears the field.
    this.getComponent().setText(value == null ? null : value.toString());
    doValidate();
  }

  @Override
  public Object getObject() {
    // Returned untrimmed, so surrounding spaces stay in the value even though they do not count
    // toward the minimum.
    return new String(this.getComponent().getPassword());
  }

}
