package com.belnovio.common.swing.components;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;

/**
 * Etiqueta que se ve como un link: cursor de mano, y su texto toma un color normal, otro con el
 * raton encima y otro mientras se presiona.
 */
public class LinkLabel extends JLabel {

    public LinkLabel(final Color normal, final Color over, final Color pressed) {
        setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
        setForeground(normal);
        addMouseListener(new MouseAdapter() {
            @Override
            public void mouseEntered(MouseEvent e) {
                setForeground(over);
            }

            @Override
            public void mouseExited(MouseEvent e) {
                setForeground(normal);
            }

            @Override
            public void mousePressed(MouseEvent e) {
                setForeground(pressed);
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                setForeground(contains(e.getPoint()) ? over : normal);
            }
        });
    }
}
