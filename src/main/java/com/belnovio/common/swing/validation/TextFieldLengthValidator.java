/*
 * Marks a text field valid when its trimmed length lies between a minimum and a maximum. A bound
 * of zero or less turns that bound off. It rechecks on focus loss and on each key release, and
 * paints the field pink while invalid.
 */
package com.belnovio.common.swing.validation;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextField;

public class TextFieldLengthValidator
    extends AbstractValidator<JTextField> {

  int min;

  int max;

  Color originalBackground;

  public TextFieldLengthValidator(int min, int max) {
    this(new JTextField(), min, max);
  }

  public TextFieldLengthValidator(JTextField field, int min, int max) {
    super(field);
    this.min = min;
    this.max = max;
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
    // The flag starts false, so even a field with no active bounds is pink until its first check.
    notifyChange();
  }


  public void doValidate() {
    boolean valid = true;
    int length = this.getComponent().getText().trim().length();
    // With min 0 and max 5, "" passes and "abcdef" fails. With min 3 and max 0, "ab" fails and any
    // longer text passes.
    if (min > 0) {
      valid = length >= min;
    }
    if (valid && max > 0) {
      valid = length <= max;
    }
    this.setValidated(valid);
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
    // Null becomes empty text, which fails any positive min.
    this.getComponent().setText(value != null ? value.toString() : "");
    doValidate();
  }

  @Override
  public Object getObject() {
    // Trimmed, matching the length that doValidate measures.
    return this.getComponent().getText().trim();
  }

}
