package com.belnovio.common.swing.validation;

/**
 * A form made of element validators; it is valid when all of them are.
 */
public interface FormValidator {

  void addElement(ElementValidator element);

  void removeElement(ElementValidator element);

  boolean isValid();

  void addFormValidatorListener(FormValidatorListener listener);

  void removeFormValidatorListener(FormValidatorListener listener);

}
