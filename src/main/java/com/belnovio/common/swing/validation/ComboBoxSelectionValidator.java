/*
 * Marks a combo box as valid while it has a selected item, rechecking on focus loss and on each
 * action event. The background turns pink while invalid and goes back to its starting colour once
 * valid.
 */
package com.belnovio.common.swing.validation;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.JComboBox;

public class ComboBoxSelectionValidator
    extends AbstractValidator<JComboBox> {

  boolean validated;
  ElementValidationListener listener;


  Color originalBackground;

  public ComboBoxSelectionValidator() {
    this(new JComboBox());
  }

  public ComboBoxSelectionValidator(final JComboBox combo) {
    super(combo);
    // Captured before any styling, so the valid colour restores whatever the combo had on
    // construction.
    originalBackground = getComponent().getBackground();
    this.getComponent().addFocusListener(new FocusAdapter() {
      @Override
      public void focusLost(FocusEvent e) {
        doValidate();
      }
    });
    this.getComponent().addActionListener(new ActionListener() {

      @Override
      public void actionPerformed(ActionEvent ae) {
        doValidate();
      }

    });
    // The flag starts false, so this paints the combo pink at once; no listeners can be registered
    // yet at this point.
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
      // Focus is requested only when enabled through setKeepFocusOnNotValidated.
      if (this.isKeepFocusOnNotValidated()) {
        getComponent().requestFocus();
      }
    }
    super.notifyChange();
  }

  @Override
  public void setObject(Object value) {
    // Setting null clears the selection, which leaves the combo invalid.
    this.getComponent().setSelectedItem(value);
    doValidate();
  }

  @Override
  public Object getObject() {
    return this.getComponent().getSelectedItem();
  }

}
