/*
 * Exercises the IconUtils, ResourceUtils, LocationUtils and GuiUtils helpers: pixels of painted
 * colour icons, icons loaded from the classpath, centring of dialogs, window-wide accelerator
 * binding, and a masked date-picker editor. The swing rule shows components when focus or key
 * dispatch needs a displayed window. Frames and dialogs created directly are disposed at the end
 * of their test.
 */
package com.belnovio.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.belnovio.common.EnSwing;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import org.jdesktop.swingx.JXDatePicker;
import org.junit.Rule;
import org.junit.Test;

public class IconsAndWindowsTest {
  @Rule
  public EnSwing swing = new EnSwing();

  @Test
  public void iconUtilsFillsWithTheColour() {
    ImageIcon icon = IconUtils.createRgbIcon(3, 2, Color.red);
    BufferedImage image = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
    // The icon is painted onto a 3 by 2 image, and every pixel must come out exactly red.
    icon.paintIcon(null, image.getGraphics(), 0, 0);
    for (int x = 0; x < 3; x++) {
      for (int y = 0; y < 2; y++) {
        assertEquals(Color.red.getRGB(), image.getRGB(x, y));
      }
    }
    assertEquals(2, icon.getIconHeight());
    assertEquals(16, IconUtils.createSixteenRgbIcon(Color.blue).getIconWidth());
  }

  @Test
  public void resourceUtilsLoadsTheFiveIcons() {
    for (String name : new String[]{"ok", "cancel", "close", "delete", "add"}) {
      // Each icon must load from the classpath at 16 pixels wide; a missing file fails the test
      // here.
      ImageIcon icon = ResourceUtils.getImage("com/belnovio/common/resources/images/16/" + name + ".png");
      assertEquals(name, 16, icon.getIconWidth());
    }
  }

  @Test
  public void locationUtilsCentresOnTheParentAndClampsAtZero() {
    JFrame parent = new JFrame();
    JDialog dialog = new JDialog(parent);
    parent.setBounds(100, 100, 400, 300);
    dialog.setSize(200, 100);
    LocationUtils.centerToParent(dialog);
    // The parent spans 100..500 by 100..400, so its centre is (300, 250). Minus half of 200 by 100
    // that gives (200, 200).
    assertEquals(new Point(200, 200), dialog.getLocation());
    parent.setBounds(0, 0, 100, 100);
    dialog.setSize(300, 300);
    LocationUtils.centerToParent(dialog);
    // Centring 300 by 300 over a 100 by 100 parent would give (-100, -100), which is clamped to
    // (0, 0).
    assertEquals(new Point(0, 0), dialog.getLocation());
    JDialog ownerless = new JDialog();
    ownerless.setSize(200, 100);
    LocationUtils.centerToParent(ownerless);
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    // A dialog with no owner is centred on the screen, with integer division.
    assertEquals(new Point((screen.width - 200) / 2, (screen.height - 100) / 2), ownerless.getLocation());
    parent.dispose();
    ownerless.dispose();
  }

  @Test
  public void registerKeyStrokesBindsAcceleratorsWindowWide() {
    final int[] done = {0};
    Action guardar = new AbstractAction("Guardar") {
      @Override
      public void actionPerformed(ActionEvent e) {
        done[0]++;
      }
    };
    KeyStroke ctrlS = KeyStroke.getKeyStroke("control S");
    // The accelerator is stored on the action; registerKeyStrokesIfNeeded reads it from there.
    guardar.putValue(Action.ACCELERATOR_KEY, ctrlS);
    JButton button = new JButton(guardar);
    JPanel inner = new JPanel();
    inner.add(button);
    JButton other = new JButton("Otro");
    JPanel root = new JPanel();
    root.add(inner);
    root.add(other);
    // Called on the root, it still reaches the button nested inside inner.
    GuiUtils.registerKeyStrokesIfNeeded(root);
    // The binding sits in the button's WHEN_IN_FOCUSED_WINDOW map and is keyed by the action's
    // name.
    assertEquals("Guardar", button.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW).get(ctrlS));
    swing.show(root);
    // Ctrl+S is dispatched to a different button, yet the action runs because the binding is
    // window-wide. This needs the panel to be shown.
    other.dispatchEvent(new KeyEvent(other, KeyEvent.KEY_PRESSED, 0, InputEvent.CTRL_DOWN_MASK, KeyEvent.VK_S,
        KeyEvent.CHAR_UNDEFINED));
    assertEquals(1, done[0]);
  }

  @Test
  public void datePickerMaskReadsAndShowsTheDateThroughTheMask() throws Exception {
    JXDatePicker picker = swing.show(GuiUtils.setDatePickerMask(GuiUtils.createDatePicker(), "##/##/####"));
    JFormattedTextField editor = picker.getEditor();
    // The mask shows underscores in every digit slot while empty.
    assertEquals("__/__/____", editor.getText());
    EnSwing.type(editor, "05032024");
    // Enter commits the completely filled mask, and the picker's date becomes day 5 of the third
    // month.
    EnSwing.key(editor, KeyEvent.VK_ENTER);
    assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 5).getTime(), picker.getDate());
    picker.setDate(new GregorianCalendar(2025, Calendar.JANUARY, 20).getTime());
    // setDate is displayed through the same mask, day first.
    assertEquals("20/01/2025", editor.getText());
    editor.selectAll();
    EnSwing.key(editor, KeyEvent.VK_DELETE);
    EnSwing.type(editor, "120");
    // The partial input leaves placeholders, so the following Enter does not commit it and the
    // picker keeps its previous date.
    assertEquals("12/0_/____", editor.getText());
    EnSwing.key(editor, KeyEvent.VK_ENTER);
    assertEquals(new GregorianCalendar(2025, Calendar.JANUARY, 20).getTime(), picker.getDate());
  }
}
