package com.belnovio.common.swing.filter;

import com.belnovio.common.querier.Filter;

import javax.swing.JComponent;

/**
 * Editor of the filter on one property, as shown in a FilterItem row.
 */
public interface FilterProperty {

	String getProperty();

	JComponent getComponent();

	/**
	 * @return the filter entered, or null when the editor adds none
	 */
	Filter getFilter();

	void setEnabled(boolean enabled);
}
