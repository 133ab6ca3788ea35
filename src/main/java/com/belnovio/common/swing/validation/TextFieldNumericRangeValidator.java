/*
 * Marks a BigDecimalTextField valid when it holds a value within an optional minimum and maximum,
 * compared through NumericUtils. A null bound leaves that side open. It rechecks on focus loss and
 * on each key release, and paints the field pink while invalid.
 */
package com.belnovio.common.swing.validation;

import com.belnovio.common.swing.components.BigDecimalTextField;
import com.belnovio.common.util.NumericUtils;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;

public class TextFieldNumericRangeValidator
    extends AbstractValidator<BigDecimalTextField> {

  BigDecimal minimum;
  BigDecimal maximum;

  Color
      originalBackground;

  public TextFieldNumericRangeValidator(BigDecimal minimum, BigDecimal maximum) {
    this(new BigDecimalTextField(), minimum, maximum);
  }

  public TextFieldNumericRangeValidator(BigDecimalTextField field,
      BigDecimal minimum, BigDecimal maximum) {
    super(field);
    // Either bound may be null, which disables the check on that side.
    this.minimum = minimum;
    this.maximum = maximum;
    originalBackground = getComponent().getBackground();

    getComponent().addFocusListener(new FocusAdapter() {

      @Override
      public void focusLost(FocusEvent e) {
        doValidate();
      }
    });
    getComponent().addKeyListener(new KeyAdapter() {
      @Override
      public void keyReleased(KeyEvent ke) {
        doValidate();
      }
    });

    notifyChange();
  }

  private void doValidate() {
    BigDecimal number = (BigDecimal) this.getObject();
    // A null value fails whatever the bounds are.
    boolean val = number != null;
    if (number != null) {
      // With minimum 0 and maximum null, -1 fails here, and any value of 0 or more passes because
      // there is no upper check.
      if ((minimum != null) && NumericUtils.lt(number, minimum)) {
        val = false;
      }
      // Skipped once the lower bound has already failed.
      if (val && (maximum != null) && NumericUtils.gt(number, maximum)) {
        val = false;
      }
    }
    this.setValidated(val);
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
    // The value must be a BigDecimal or null; any other type throws ClassCastException before
    // validation runs.
    this.getComponent().setValue((BigDecimal) value);
    doValidate();
  }

  @Override
  public Object getObject() {
    return getComponent().getValue();
  }

}
