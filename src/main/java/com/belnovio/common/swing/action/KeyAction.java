package com.belnovio.common.swing.action;

import javax.swing.AbstractAction;

/**
 * Acción para aplicar al teclado en listeners
 */
public abstract class KeyAction extends AbstractAction  {

	public KeyAction(String actionCommand) {
		// Only the action command is set here. Name, icon and behaviour come from subclasses.
		putValue(ACTION_COMMAND_KEY, actionCommand);
	}
	
}
