package com.belnovio.common.swing.components;

import javax.swing.JComboBox;

import org.jdesktop.swingx.autocomplete.AutoCompleteDecorator;

/**
 * Autocompletado de un combo: al teclear se elige el primer elemento que empieza con lo tecleado.
 * En un combo no editable solo se pueden elegir sus elementos; en uno editable se admite otro texto.
 */
public class ComboBoxAutoCompletion {

    public ComboBoxAutoCompletion(JComboBox combo) {
        AutoCompleteDecorator.decorate(combo);
    }
}
