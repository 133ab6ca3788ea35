/*
 * Rewrites each typed character to upper case in the event itself, so lowercase keystrokes enter
 * capitals.
 */
package com.belnovio.common.swing.action;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Listener para ignorar minusculas
 */
public class SoloMayusculasKeyListener extends KeyAdapter {

	public void keyTyped(KeyEvent ke) {
		ke.setKeyChar( Character.toUpperCase(ke.getKeyChar()) );
	}
	
}
