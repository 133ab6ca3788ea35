/*
 * Base for validators that each watch one Swing component and hold a validated flag. Subclasses
 * compute the flag and call setValidated, which notifies registered listeners only when the flag
 * actually flips. Subclasses may override notifyChange to restyle the component before the
 * listeners run, and a keep-focus setting is stored here for them to read.
 */
package com.belnovio.common.swing.validation;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;

public abstract class AbstractValidator<T extends JComponent>
    implements ElementValidator<T> {

  private boolean validated;

  private List<ElementValidationListener> listeners;

  private boolean keepFocusOnNotValidated;

  private T component;

  /**
   * Rejects a null component; every validator starts not validated, with no listeners and
   * keep-focus off.
   */
  public AbstractValidator(T component) {
    if (component == null) {
      throw new NullPointerException("component is null");
    }
    this.component = component;
    validated = false;
    this.listeners = new ArrayList<ElementValidationListener>();
    keepFocusOnNotValidated = false;
  }

  @Override
  public boolean isValidated() {
    return validated;
  }

  protected void setValidated(boolean validated) {
    // Unchanged values are ignored, so repeated validation with the same outcome fires no events.
    if (this.validated != validated) {
      this.validated = validated;
      notifyChange();
    }
  }

  @Override
  public void addValidationListener(ElementValidationListener listener) {
    // Duplicates are skipped by equals, so a listener is called once per change.
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  @Override
  public void removeValidationListener(ElementValidationListener listener) {
    if (listeners.contains(listener)) {
      listeners.remove(listener);
    }
  }

  @Override
  public T getComponent() {
    return component;
  }

  @Override
  public void setKeepFocusOnNotValidated(boolean value) {
    keepFocusOnNotValidated = value;
  }

  protected boolean isKeepFocusOnNotValidated() {
    return keepFocusOnNotValidated;
  }

  protected void notifyChange() {
    // Passes this validator, so a listener shared by several validators can tell which one
    // changed.
    for (ElementValidationListener listener : listeners) {
      listener.elementValidationChanged(this);
    }
  }

}
