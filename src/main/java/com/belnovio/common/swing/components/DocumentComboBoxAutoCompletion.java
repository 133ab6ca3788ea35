package com.belnovio.common.swing.components;

import javax.swing.JComboBox;

/**
 * Combo editable que completa lo tecleado con sus elementos.
 */
public class DocumentComboBoxAutoCompletion extends JComboBox {

    public DocumentComboBoxAutoCompletion() {
        setEditable(true);
        new ComboBoxAutoCompletion(this);
    }
}
