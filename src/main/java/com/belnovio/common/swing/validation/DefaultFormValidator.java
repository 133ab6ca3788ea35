/*
 * Combines element validators into one form-level flag that is true only when every registered
 * element is validated. It subscribes to each element it holds and recomputes on every element
 * change, addition and removal. Its own listeners hear only when the combined flag flips.
 */
package com.belnovio.common.swing.validation;

import java.util.ArrayList;
import java.util.List;

public class DefaultFormValidator implements FormValidator, ElementValidationListener {

  List<ElementValidator> elements;
  List<FormValidatorListener> listeners;
  boolean validated;

  public DefaultFormValidator() {
    elements = new ArrayList<ElementValidator>();
    listeners = new ArrayList<FormValidatorListener>();
    // Starts false even though an empty form would compute as true; the first recompute sets the
    // real value.
    validated = false;
  }

  @Override
  public void addElement(ElementValidator element) {
    if (!elements.contains(element)) {
      elements.add(element);
      // Registering itself keeps the form in step with later element changes; removeElement
      // unsubscribes to match.
      element.addValidationListener(this);
      notifyValidatedIfChanged();
    }
  }

  @Override
  public void removeElement(ElementValidator element) {
    if (elements.contains(element)) {
      elements.remove(element);
      element.removeValidationListener(this);
      notifyValidatedIfChanged();
    }
  }

  @Override
  public boolean isValid() {
    return validated;
  }

  @Override
  public void addFormValidatorListener(FormValidatorListener listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  @Override
  public void removeFormValidatorListener(FormValidatorListener listener) {
    if (listeners.contains(listener)) {
      listeners.remove(listener);
    }
  }

  @Override
  public void elementValidationChanged(ElementValidator element) {
    notifyValidatedIfChanged();
  }

  private void notifyValidatedIfChanged() {
    // Starts true so an empty list yields true. With elements valid, invalid, valid, the loop
    // stops at the second one with false.
    boolean newValidated = true;
    for (ElementValidator validator : elements) {
      newValidated &= validator.isValidated();
      if (!newValidated) {
        break;
      }
    }
    if (validated != newValidated) {
      validated = newValidated;
      for (FormValidatorListener listener : listeners) {
        listener.formValidatedChanged(this);
      }
    }
  }

}
