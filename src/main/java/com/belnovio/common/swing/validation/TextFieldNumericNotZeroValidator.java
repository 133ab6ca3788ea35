/*
 * Marks a BigDecimalTextField valid when it holds a value that NumericUtils does not treat as
 * zero. It rechecks on focus loss and on each key release, and paints the field pink while
 * invalid.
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

public class TextFieldNumericNotZeroValidator
    extends AbstractValidator<BigDecimalTextField> {

  Color originalBackground;

  public TextFieldNumericNotZeroValidator(BigDecimalTextField field) {
    super(field);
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
    // A null value fails, just as zero does.
    boolean val = number != null;
    if (number != null) {
      val = !NumericUtils.eqZero(number);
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
    // The value must be a BigDecimal or null; other types throw ClassCastException.
    this.getComponent().setValue((BigDecimal) value);
    doValidate();
  }

  @Override
  public Object getObject() {
    // Returns whatever the field reports, with no conversion.
    return this.getComponent().getValue();
  }

}
