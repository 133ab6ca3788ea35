/*
 * Listener registered on a FormValidator; each call passes that form.
 */
package com.belnovio.common.swing.validation;

public interface FormValidatorListener {

  void formValidatedChanged(FormValidator form);

}
