/*
 * Filter editor for a boolean property, made of an enable checkbox, a condition combo holding only
 * EQUALS and a Yes/No value combo. A change of value notifies the optional listener, while
 * toggling the checkbox only enables or disables the combos. getFilter turns the current choice
 * into a non-negated EQUALS filter, or returns null while the editor is switched off.
 */
package com.belnovio.common.swing.filter;

import com.belnovio.common.querier.Filter;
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

public class BooleanFilterProperty implements FilterProperty {

	String property;
	FilterListener listener;
	JPanel component;
	JCheckBox enableCheck;
	JComboBox conditionsCombo;
	JComboBox valueCombo;

	public BooleanFilterProperty(String property) {
		this(property, null);
	}

	public BooleanFilterProperty(String property, FilterListener listener) {
		if (property == null) {
			throw new NullPointerException("property no debe ser nula");
		}
		this.property = property;
		this.listener = listener;
		this.enableCheck = GuiUtils.createCheckBox("");
		this.conditionsCombo = GuiUtils.createComboBox();
		this.valueCombo = GuiUtils.createComboBox();

		this.enableCheck.setToolTipText("Habilitar");
		this.conditionsCombo.setToolTipText("Condición");
		this.valueCombo.setToolTipText("Valor");

		this.conditionsCombo.addItem(new NamedObject(Filter.EQUALS, "Igual"));
		this.conditionsCombo.setSelectedIndex(0);

		// Ids 1 and 0 stand for true and false. getFilter maps id 1 to TRUE and any other id to
		// FALSE, and setValue relies on this order: index 0 is true, index 1 is false.
		this.valueCombo.addItem(new NamedObject(1, "Sí"));
		this.valueCombo.addItem(new NamedObject(0, "No"));
		this.valueCombo.setSelectedIndex(0);

		FormLayout fm = new FormLayout("p, 2dlu, p, 2dlu, p:grow", "p");
		PanelBuilder pb = new PanelBuilder(fm);
		CellConstraints cc = new CellConstraints();
		pb.add(enableCheck, cc.xy(1, 1));
		pb.add(conditionsCombo, cc.xy(3, 1));
		pb.add(valueCombo, cc.xy(5, 1, "f, f"));
		this.component = pb.getPanel();

		// Added after the default selection, so building the editor fires no event; toggling
		// enableCheck never fires one either.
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
		// Starts switched off with both combos disabled.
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
		return new Filter(property, ((NamedObject) this.conditionsCombo.getSelectedItem()).getId(), false,
				((NamedObject) this.valueCombo.getSelectedItem()).getId() == 1 ? Boolean.TRUE : Boolean.FALSE);
	}

	public void setValue(Boolean value) {
		// null switches the editor off and keeps the previous value selected, so turning it back
		// on restores that value.
		this.enableCheck.setSelected(value != null);
		if (value != null)
			this.valueCombo.setSelectedIndex(value.booleanValue() ? 0 : 1);
		onEnabledChanged();
	}
}
