package com.belnovio.common.swing.validation;

import javax.swing.JComponent;

/**
 * Validates the value of one Swing component and tells its listeners when the result changes.
 */
public interface ElementValidator<T extends JComponent> {

  boolean isValidated();

  void addValidationListener(ElementValidationListener listener);

  void removeValidationListener(ElementValidationListener listener);

  T getComponent();

  void setKeepFocusOnNotValidated(boolean value);

  void setObject(Object value);

  Object getObject();

}
