package com.belnovio.common.swing.components;

import javax.swing.JComboBox;

/**
 * Combo que puede dejar de lanzar ActionEvents, para cambiar su seleccion desde el codigo sin
 * avisar a sus listeners.
 */
public class ActionEventDisableableComboBox extends JComboBox {
    boolean eventEnabled;

    public ActionEventDisableableComboBox(boolean eventEnabled) {
        this.eventEnabled = eventEnabled;
    }

    public void setEventEnabled(boolean eventEnabled) {
        this.eventEnabled = eventEnabled;
    }

    @Override
    protected void fireActionEvent() {
        if (eventEnabled) {
            super.fireActionEvent();
        }
    }
}
