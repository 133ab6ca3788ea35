/*
 * Filter editor for a property chosen from a fixed list, made of an enable checkbox, an
 * EQUALS-only condition combo, a value combo filled from the varargs and a checkbox that negates
 * the filter. A change of value notifies the optional listener. getFilter builds an EQUALS filter
 * from the selection, unwrapping NamedObject values, and returns null while the editor is switched
 * off.
 */
package com.belnovio.common.swing.filter;

import com.belnovio.common.querier.Filter;
import com.belnovio.common.swing.components.ActionEventDisableableComboBox;
import com.belnovio.common.util.GuiUtils;
import com.belnovio.common.util.NamedObject;
import com.jgoodies.forms.builder.PanelBuilder;
import com.jgoodies.forms.layout.CellConstraints;
import com.jgoodies.forms.layout.FormLayout;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class ComboFilterProperty implements FilterProperty {

	String property;
	FilterListener listener;
	JPanel component;
	JCheckBox enableCheck;
	JComboBox conditionsCombo;
	ActionEventDisableableComboBox valueCombo;
	JCheckBox invertedCheck;

	public ComboFilterProperty(String property, Object... values) {
		this(property, null, values);
	}

	public ComboFilterProperty(String property, FilterListener listener, Object... values) {
		if (property == null) {
			throw new NullPointerException("property no debe ser nula");
		}
		this.property = property;
		this.listener = listener;
		this.enableCheck = GuiUtils.createCheckBox("");
		this.conditionsCombo = GuiUtils.createComboBox();
		this.valueCombo = new ActionEventDisableableComboBox(true);
		this.invertedCheck = GuiUtils.createCheckBox("");

		this.enableCheck.setToolTipText("Habilitar");
		this.conditionsCombo.setToolTipText("Condición");
		this.valueCombo.setToolTipText("Valor");
		this.invertedCheck.setToolTipText("Negar Filtro");

		this.conditionsCombo.addItem(new NamedObject(Filter.EQUALS, "Igual"));
		this.conditionsCombo.setSelectedIndex(0);

		for (int i = 0; i < values.length; i++) {
			this.valueCombo.addItem(values[i]);
		}
		// With no values nothing is selected, and getFilter then passes a null value.
		this.valueCombo.setSelectedIndex(values.length > 0 ? 0 : -1);

		FormLayout fm = new FormLayout("p, 2dlu, p, 2dlu, p:grow, 2dlu, p", "p");
		PanelBuilder pb = new PanelBuilder(fm);
		CellConstraints cc = new CellConstraints();
		pb.add(enableCheck, cc.xy(1, 1));
		pb.add(conditionsCombo, cc.xy(3, 1));
		pb.add(valueCombo, cc.xy(5, 1, "f, f"));
		pb.add(invertedCheck, cc.xy(7, 1));

		this.component = pb.getPanel();

		// Registered after the initial selection, so construction fires nothing; toggling the
		// enable or negate checkbox does not notify the listener.
		valueCombo.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent ae) {
				fireEvent();
			}
		});

		this.enableCheck.setSelected(false);
		this.enableCheck.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				onEnabledChanged();
			}
		});
		onEnabledChanged();
	}

	public void setEnabled(boolean enabled) {
		if (this.enableCheck.isSelected() != enabled) {
			this.enableCheck.setSelected(enabled);
			onEnabledChanged();
		}
	}

	private void onEnabledChanged() {
		this.conditionsCombo.setEnabled(this.enableCheck.isSelected());
		this.valueCombo.setEnabled(this.enableCheck.isSelected());
		this.invertedCheck.setEnabled(this.enableCheck.isSelected());
	}

	private void fireEvent() {
		if (listener != null) {
			listener.filterPerformed();
		}
	}

	public String getProperty() {
		return property;
	}

	public JComponent getComponent() {
		return component;
	}

	public Filter getFilter() {
		if (!enableCheck.isSelected()) {
			return null;
		}
		// Si el valor es un NamedObject se filtra por el objeto que contiene
		Object value = this.valueCombo.getSelectedItem();
		// Example: a NamedObject wrapping a record filters on that record, while a plain String
		// item is used as it is.
		if (value instanceof NamedObject) {
			return new Filter(property, ((NamedObject) this.conditionsCombo.getSelectedItem()).getId(),
					invertedCheck.isSelected(), ((NamedObject) value).getObject());
		} else {
			return new Filter(property, ((NamedObject) this.conditionsCombo.getSelectedItem()).getId(),
					invertedCheck.isSelected(), this.valueCombo.getSelectedItem());
		}

	}

	public void setValue(Object value) {
		// A null value switches the editor off, and the null is passed on to the combo as well.
		enableCheck.setSelected(value != null);
		// The selection is made with events turned off through setEventEnabled; they are turned
		// back on afterwards so that later user choices still reach fireEvent.
		valueCombo.setEventEnabled(false);
		valueCombo.setSelectedItem(value);
		valueCombo.setEventEnabled(true);
		// The negate checkbox keeps whatever state it had.
		onEnabledChanged();
	}
}
