package com.belnovio.common.swing.components;

import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.ListModel;

/**
 * Lista cuyo tool tip muestra el elemento bajo el raton, para leer el texto que el ancho corta.
 */
public class JListToolTiped extends JList {

    public JListToolTiped() {
        super();
    }

    public JListToolTiped(ListModel model) {
        super(model);
    }

    @Override
    public String getToolTipText(MouseEvent event) {
        int index = locationToIndex(event.getPoint());
        if (index < 0 || !getCellBounds(index, index).contains(event.getPoint())) {
            return null;
        }
        return String.valueOf(getModel().getElementAt(index));
    }
}
