/*
 * Marks a text area valid when its trimmed text reaches a minimum length. It rechecks on focus
 * loss and on each key release, and paints the area pink while invalid.
 */
package com.belnovio.common.swing.validation;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JTextArea;

public class TextAreaLengthValidator
    extends AbstractValidator<JTextArea> {

  int minimum;

  Color originalBackground;

  public TextAreaLengthValidator(int minimum) {
    this(new JTextArea(), minimum);
  }

  public TextAreaLengthValidator(JTextArea field, int minimum) {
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
    // Even with minimum 0 the area starts pink, since only doValidate can set the flag to true.
    notifyChange();
  }


  public void doValidate() {
    // With minimum 3, " ab " trims to length 2 and fails; "abc" passes.
    this.setValidated(this.getComponent().getText().trim().length() >= minimum);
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
    // Null becomes empty text, which fails any positive minimum.
    this.getComponent().setText(value != null ? value.toString() : "");
    doValidate();
  }

  @Override
  public Object getObject() {
    // Trimmed, matching the length that was checked.
    return this.getComponent().getText().trim();
  }

}
