/*
 * Positions windows at the center of the screen or of their owner, and finds the Frame or Dialog
 * that encloses a component.
 */
package com.belnovio.common.util;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * Utilerias para localizacion de componentes.
 * 
 */
public class LocationUtils {
    
    public static void centerToScreen(Window window) {
        if (window == null) {
            return;
        }
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        // A 1920-wide screen and an 800-wide window give x = 560. If the window is larger than the
        // screen, the result is negative and is not clamped here.
        int newX = ((int) screenSize.getWidth() - window.getWidth()) / 2;
        int newY = ((int) screenSize.getHeight() - window.getHeight()) / 2;
        window.setLocation(new Point(newX, newY));
    }

    public static void centerToParent(Window window) {
        if (window == null) {
            return;
        }
        Window parent = window.getOwner();
        // Ownerless Swing dialogs are owned by this hidden shared frame, so centering on it is
        // replaced by centering on the screen.
        if (parent == null || "javax.swing.SwingUtilities$SharedOwnerFrame".equals(parent.getClass().getName())) {
            centerToScreen(window);
        } else {
            int newX = parent.getX() + (parent.getWidth() - window.getWidth()) / 2;
            int newY = parent.getY() + (parent.getHeight() - window.getHeight()) / 2;
            // Clamps to 0 so the top-left corner stays on screen: a parent at x 0 that is 400
            // wide, with a 600-wide window, gives -100, which becomes 0.
            if (newX < 0) {
                newX = 0;
            }
            if (newY < 0) {
                newY = 0;
            }
            window.setLocation(new Point(newX, newY));
        }
    }

    /**
     * Starts from the parent, not the component itself, and returns the first Frame or Dialog
     * ancestor. Other Window types, such as JWindow, are passed over.
     */
    public static Window getWindowOwner(Component component) {
        if (component == null) {
            return null;
        }
        Window window = null;
        Component parentComponent = component.getParent();
        while (parentComponent != null) {
            if ((parentComponent instanceof Frame) || (parentComponent instanceof Dialog)) {
                window = (Window) parentComponent;
                parentComponent = null;
            } else {
                parentComponent = parentComponent.getParent();
            }
        }
        return window;
    }
}
