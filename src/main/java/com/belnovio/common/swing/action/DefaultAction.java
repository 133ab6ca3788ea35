package com.belnovio.common.swing.action;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;

/**
 * Utilidades para el uso de acciones
 */
public abstract class DefaultAction extends AbstractAction {
	
	/**
	 * Constructor de la accion, invoca el metodo de inicializar
	 */
	public DefaultAction() {
		// The no-argument constructor always runs init.
		this(true);
	}
	
	/**
	 * Constructor de la accion
	 * @param init
	 */
	public DefaultAction(boolean init) {
		// init runs inside the superclass constructor, before subclass field initializers. It must
		// not rely on subclass fields.
		if (init) {
			init();
		}
	}	
	
	/**
	 * Metodo de actionPerformed final, llama al metodo doAction despues
	 * de deshabilitar el componente y luego vuelve a habilitarlo una vez
	 * se haya completado la acción
	 * @param ae evento de accion
	 */
	public final void actionPerformed(ActionEvent ae) {
		// Only AbstractButton sources are disabled. Other sources, such as key bindings, are left
		// untouched.
		boolean button = ae.getSource() instanceof AbstractButton;
		if (button) {
			((AbstractButton)ae.getSource()).setEnabled(false);
		}
		try {
			doAction(ae);
		} finally {
			if (button) {
			   ((AbstractButton)ae.getSource()).setEnabled(checkEnabled());
			}
		}
	}
	
	/**
	 * Metodo para llenar el valor de las literales en la accion
	 */
	protected abstract void init();

	/**
	 * Metodo para el actionPerformed de la accion
	 * @param ae evento de accion
	 */
	protected abstract void doAction(ActionEvent ae);

	/**
	 * Metodo que establece si se debe de habilitar el componente de la accion despues
	 * de completado el llamado al "doAction", el valor default es "true"
	 * @return
	 */
	protected boolean checkEnabled() {
		return true;
	}
	
}
