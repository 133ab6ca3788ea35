package com.belnovio.common;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.rules.TestRule;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;

/**
 * Runs each test on the Swing thread, shows components in frames and closes them afterwards.
 */
public class EnSwing implements TestRule {
  final List<Window> ventanas = new ArrayList<Window>();

  @Override
  public Statement apply(final Statement base, Description description) {
    return new Statement() {
      @Override
      public void evaluate() throws Throwable {
        final Throwable[] error = new Throwable[1];
        SwingUtilities.invokeAndWait(new Runnable() {
          @Override
          public void run() {
            try {
              base.evaluate();
            } catch (Throwable t) {
              error[0] = t;
            } finally {
              for (Window ventana : ventanas) {
                ventana.dispose();
              }
            }
          }
        });
        if (error[0] != null) {
          throw error[0];
        }
      }
    };
  }

  /** Shows the component in a frame, so that key events reach it. */
  public <T extends JComponent> T show(T component) {
    JFrame frame = new JFrame();
    frame.add(component);
    frame.pack();
    frame.setVisible(true);
    ventanas.add(frame);
    return component;
  }

  /** Types the text as a user would: pressed, typed and released for each character. */
  public static void type(Component component, String text) {
    for (char c : text.toCharArray()) {
      int code = KeyEvent.getExtendedKeyCodeForChar(c);
      component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_PRESSED, 0, 0, code, c));
      component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, c));
      component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_RELEASED, 0, 0, code, c));
    }
  }

  /** Presses and releases a key that types nothing, such as Enter or Escape. */
  public static void key(Component component, int code) {
    component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
    component.dispatchEvent(new KeyEvent(component, KeyEvent.KEY_RELEASED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
  }
}
