package com.belnovio.common.swing.action;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Listener para ignorar todo lo que no sea un digito
 */
public class SoloNumerosKeyListener extends KeyAdapter {

	public void keyTyped(KeyEvent ke) {
		if (!Character.isDigit(ke.getKeyChar())) {
			ke.consume();
		}
	}
	
}
