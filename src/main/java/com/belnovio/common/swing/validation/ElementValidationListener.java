/*
 * Listener an ElementValidator tells when its validation result changes.
 */
package com.belnovio.common.swing.validation;

public interface ElementValidationListener {

  void elementValidationChanged(ElementValidator element);

}
