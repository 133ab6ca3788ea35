/*
 * Marks a DateField valid while it yields a non-null date, rechecking on focus loss and on each
 * key release. The field is painted pink while invalid and gets its original colour back once
 * valid.
 */
package com.belnovio.common.swing.validation;

import com.belnovio.common.swing.components.DateField;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Date;

public class DateFieldValidator
    extends AbstractValidator<DateField> {

  Color originalBackground;

  public DateFieldValidator() {
    this(new DateField());
  }

  public DateFieldValidator(DateField field) {
    super(field);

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

    // Starts pink because the flag begins false, whatever the field already holds.
    notifyChange();
  }

  private void doValidate() {
    // Judged by getDate alone, so whatever DateField returns null for counts as invalid.
    this.setValidated(this.getComponent().getDate() != null);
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
    // The value must be a Date or null; any other type throws ClassCastException.
    this.getComponent().setDate((Date) value);
    doValidate();
  }

  @Override
  public Object getObject() {
    return this.getComponent().getDate();
  }

}
