/*
 * One row of a filter list: a property combo, a panel holding the editor for the chosen property,
 * and an icon-only delete button. Choosing a property builds an editor picked by the property's
 * type and puts it in the panel. getFilter and setEnabled pass through to that editor, and the
 * delete button hands the row to its DeleteListener so the owner can remove it.
 */
package com.belnovio.common.swing.filter;

import com.belnovio.common.querier.Filter;
import com.belnovio.common.swing.action.DefaultAction;
import com.belnovio.common.util.GuiUtils;
import com.belnovio.common.util.ResourceUtils;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

public class FilterItem {

	JButton deleteButton;
	JComboBox propertyCombo;
	JPanel filterPanel;
	FilterProperty filterProperty;
	DeleteListener deleteListener;
	FilterListener filterListener;

	public FilterItem(DeleteListener deleteListener, FilterListener filterListener, DtoProperty... properties) {
		this(null, deleteListener, filterListener, properties);
	}

	/**
	 * prop preselects the first property with that name; with prop null the row starts with
	 * nothing selected and no editor until the user picks a property.
	 */
	public FilterItem(String prop, DeleteListener deleteListener, FilterListener filterListener,
			DtoProperty... properties) {
		this.deleteListener = deleteListener;
		this.filterListener = filterListener;
		propertyCombo = GuiUtils.createComboBox();
		filterPanel = new JPanel();
		filterPanel.setOpaque(false);
		deleteButton = GuiUtils.createButton(new EliminarAction());
		DtoProperty selected = null;
		for (DtoProperty dto : properties) {
			propertyCombo.addItem(dto);
			if (prop != null && selected == null) {
				if (prop.equals(dto.getProperty())) {
					selected = dto;
				}
			}
		}
		// Done before the listener is added, so the explicit call below is what builds the first
		// editor.
		propertyCombo.setSelectedItem(selected);
		propertyCombo.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				onPropertyChanged();
			}
		});
		if (prop != null) {
			onPropertyChanged();
		}
	}

	private void onPropertyChanged() {
		DtoProperty dto = (DtoProperty) propertyCombo.getSelectedItem();
		FilterProperty target = null;
		// Example: Long, Short, Float and Double also get IntegerFilterProperty, Date gets a
		// horizontal RangeDateFilterProperty, and any type not listed, String included, gets
		// TextFilterProperty.
		if (Integer.class.equals(dto.getType())) {
			target = new IntegerFilterProperty(dto.getProperty(), filterListener);
		} else if (Long.class.equals(dto.getType())) {
			target = new IntegerFilterProperty(dto.getProperty(), filterListener);
		} else if (Short.class.equals(dto.getType())) {
			target = new IntegerFilterProperty(dto.getProperty(), filterListener);
		} else if (Float.class.equals(dto.getType())) {
			target = new IntegerFilterProperty(dto.getProperty(), filterListener);
		} else if (Double.class.equals(dto.getType())) {
			target = new IntegerFilterProperty(dto.getProperty(), filterListener);
		} else if (Boolean.class.equals(dto.getType())) {
			target = new BooleanFilterProperty(dto.getProperty(), filterListener);
		} else if (Date.class.equals(dto.getType())) {
			target = new RangeDateFilterProperty(dto.getProperty(), filterListener, SwingConstants.HORIZONTAL);
		} else {
			target = new TextFilterProperty(dto.getProperty(), filterListener);
		}
		// The editor is swapped whenever another property is chosen. Re-choosing the same property
		// keeps the existing editor and its entered values.
		if (this.filterProperty == null || !this.filterProperty.getProperty().equals(target.getProperty())) {
			this.filterProperty = target;
			this.filterPanel.removeAll();
			filterPanel.setLayout(new BorderLayout());
			filterPanel.add(this.filterProperty.getComponent(), BorderLayout.CENTER);
			// updateUI reapplies the look and feel, which also revalidates and repaints the panel
			// so the new editor appears.
			this.filterPanel.updateUI();
		}
	}

	public void setEnabled(boolean enabled) {
		// Before any property is chosen there is no editor, and this does nothing.
		if (this.filterProperty != null) {
			this.filterProperty.setEnabled(enabled);
		}
	}

	public JButton getDeleteButton() {
		return deleteButton;
	}

	public JComboBox getPropertyCombo() {
		return propertyCombo;
	}

	public JPanel getFilterPanel() {
		return filterPanel;
	}

	/**
	 * Returns null both before a property is chosen and while the editor is switched off.
	 */
	public Filter getFilter() {
		if (this.filterProperty != null) {
			return this.filterProperty.getFilter();
		}
		return null;
	}

	private void onDelete() {
		// The owner decides what deletion means; the row only reports itself.
		deleteListener.delete(this);
	}


	private class EliminarAction extends DefaultAction {

		@Override
		protected void init() {
			// With an empty name the button shows only the icon, and the description serves as its
			// tooltip.
			putValue(Action.NAME, "");
			putValue(Action.SHORT_DESCRIPTION, "Eliminar Filtro");
			putValue(Action.SMALL_ICON, ResourceUtils.getImage("com/belnovio/common/resources/images/16/delete.png"));
		}

		@Override
		public void doAction(ActionEvent e) {
			onDelete();
		}
	}

	public interface DeleteListener {

		public void delete(FilterItem item);
	}
}
