package com.belnovio.common.swing.filter;

/**
 * Told when the user asks to apply the filters.
 */
public interface FilterListener {

	void filterPerformed();
}
