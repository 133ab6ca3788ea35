package com.belnovio.common.swing.components;

import javax.swing.JComboBox;

/**
 * Autocompletado de un combo editable: completa el texto del editor con el primer elemento que
 * coincide, y admite cualquier otro texto.
 */
public class EditableComboBoxAutoCompletion extends ComboBoxAutoCompletion {

    public EditableComboBoxAutoCompletion(JComboBox combo) {
        super(combo);
    }
}
