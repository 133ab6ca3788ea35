/*
 * Shows a popup menu of the given actions just below the component that fired the event,
 * left-aligned with it.
 */
package com.belnovio.common.swing.action;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;

/**
 * Muestra un menu debajo de un componente que contiene un conjunto de acciones
 */
public abstract class ShowDropDownMenuAction extends DefaultAction {

	JPopupMenu menu;
	
	protected ShowDropDownMenuAction(Action... subactions) {
		// Passing false makes the parent skip init() until the menu is built; init(subactions)
		// then calls it.
		super(false);
		menu = new JPopupMenu();
		
		for (Action ac : subactions ) {
			if (ac != null) {
				menu.add(new JMenuItem(ac));
			} else {
				// A null entry becomes a separator line.
				menu.add(new JSeparator());
			}
		}

		init(subactions);
	}

	protected void init(Action ... subactions) {
		init();
	}

	public void doAction(ActionEvent e) {
		JComponent comp = (JComponent)e.getSource();
		menu.show(comp, 0, comp.getHeight());
	}
	
}
