/*
 * Marks a list as valid when exactly one item is selected, ignoring selection events that are
 * still adjusting. Unlike most of the validators, it does not restyle its component.
 */
package com.belnovio.common.swing.validation;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class ListSelectionValidator extends AbstractValidator<JList> {

  public ListSelectionValidator(JList list) {
    super(list);
    list.addListSelectionListener(new ListSelectionListener() {

      @Override
      public void valueChanged(ListSelectionEvent e) {
        if (e.getValueIsAdjusting()) {
          return;
        }
        doValidate();
      }
    });

    notifyChange();
  }

  public void doValidate() {
    // Zero selected indices fail, and so do two or more.
    setValidated(this.getComponent().getSelectedIndices().length == 1);
  }

  @Override
  public void setObject(Object value) {
    // The second argument scrolls the selection into view; a changed selection fires the listener
    // above.
    this.getComponent().setSelectedValue(value, true);
    notifyChange();
  }

  @Override
  public Object getObject() {
    return this.getComponent().getSelectedValue();
  }

}
