/*
 * Swing tests that run on the event thread through the EnSwing rule. A DefaultAction subclass
 * records whether its button is enabled while it runs, and whether checkEnabled re-enables it
 * afterwards. Two more tests cover a drop-down menu action, which turns a null into a separator,
 * and two key listeners that filter typed text.
 */
package com.belnovio.common.swing.action;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belnovio.common.EnSwing;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;

public class ActionsTest {
  @Rule
  public EnSwing swing = new EnSwing();

  static class Accion extends DefaultAction {
    /**
     * Starts true, so the test passes only if doAction really saw a disabled button.
     */
    boolean enabledDuring = true;
    /**
     * The value checkEnabled returns; the test flips it to decide whether the button is enabled
     * again after a click.
     */
    boolean reenable;

    @Override
    protected void init() {
      putValue(Action.NAME, "Accion");
    }

    @Override
    protected void doAction(ActionEvent ae) {
      enabledDuring = ((JButton) ae.getSource()).isEnabled();
    }

    @Override
    protected boolean checkEnabled() {
      return reenable;
    }
  }

  @Test
  public void defaultActionDisablesTheButtonWhileItRuns() {
    Accion accion = new Accion();
    JButton button = new JButton(accion);
    assertEquals("Accion", button.getText());
    accion.reenable = true;
    button.doClick();
    assertFalse(accion.enabledDuring);
    assertTrue(button.isEnabled());
    // With checkEnabled giving false, the button stays disabled after the click.
    accion.reenable = false;
    button.doClick();
    assertFalse(button.isEnabled());
  }

  @Test
  public void dropDownMenuTurnsNullIntoASeparatorAndShowsUnderTheButton() {
    Accion uno = new Accion();
    ShowDropDownMenuAction menu = new ShowDropDownMenuAction(uno, null, new Accion()) {
      @Override
      protected void init() {
        putValue(Action.NAME, "Menu");
      }
    };
    // Three components: the first action's item, a separator for the null, and the second item.
    assertEquals(3, menu.menu.getComponentCount());
    assertSame(uno, ((JMenuItem) menu.menu.getComponent(0)).getAction());
    assertTrue(menu.menu.getComponent(1) instanceof JSeparator);
    // The button is shown in a frame so that its menu can pop up.
    swing.show(new JButton(menu)).doClick();
    assertTrue(menu.menu.isVisible());
    // Hides the popup again once it has been checked.
    menu.menu.setVisible(false);
  }

  @Test
  public void keyListenersUpperCaseAndKeepDigits() {
    JTextField mayusculas = swing.show(new JTextField(10));
    mayusculas.addKeyListener(new SoloMayusculasKeyListener());
    EnSwing.type(mayusculas, "ab1");
    assertEquals("AB1", mayusculas.getText());
    JTextField numeros = swing.show(new JTextField(10));
    numeros.addKeyListener(new SoloNumerosKeyListener());
    // Letters and the minus sign are consumed, so only the digits 1, 2 and 3 reach the field.
    EnSwing.type(numeros, "1a2-3");
    assertEquals("123", numeros.getText());
  }
}
