/*
 * Swing component tests that run on the event thread through the EnSwing rule, which shows fields
 * in frames so that typed key events reach them. They cover the silenced combo, the amount field's
 * typing limits and formatting, the date field, three autocompletion combos, the list tool tip and
 * the link label's colours.
 */
package com.belnovio.common.swing.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.belnovio.common.EnSwing;
import com.belnovio.common.util.FormatUtils;
import com.belnovio.common.util.GuiUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.GregorianCalendar;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.text.JTextComponent;

import org.junit.Rule;
import org.junit.Test;

public class ComponentsTest {
  @Rule
  public EnSwing swing = new EnSwing();

  static final String[] DIAS = {"lunes", "martes", "miercoles"};

  @Test
  public void disableableComboIsSilentWhileEventsAreOff() {
    // Held in an array so that the lambda can increment it.
    final int[] told = {0};
    ActionEventDisableableComboBox combo = new ActionEventDisableableComboBox(true);
    combo.setModel(new DefaultComboBoxModel(DIAS));
    combo.addActionListener(e -> told[0]++);
    // With events off the selection still changes but no listener is told; once they are back on,
    // the next change fires exactly once.
    combo.setEventEnabled(false);
    combo.setSelectedItem("martes");
    assertEquals("martes", combo.getSelectedItem());
    assertEquals(0, told[0]);
    combo.setEventEnabled(true);
    combo.setSelectedItem("lunes");
    assertEquals(1, told[0]);
  }

  @Test
  public void bigDecimalFieldHoldsTypingToItsDigitsAndSign() {
    // This field starts out showing 0.00; clearing it checks that empty text reads as null.
    BigDecimalTextField field = swing.show(GuiUtils.createBigDecimal());
    assertEquals("0.00", field.getText());
    field.setText("");
    assertNull(field.getValue());
    // Typed one character at a time: the minus is refused because negatives are off, an eleventh
    // integer digit is refused, and so is a third decimal, which leaves 1234567890.23.
    EnSwing.type(field, "-12345678901.234");
    assertEquals("1234567890.23", field.getText());
    assertEquals(0, new BigDecimal("1234567890.23").compareTo(field.getValue()));
    // setValue formats with the field's format, so 1234.5 shows as 1,234.50, and getValue parses
    // that back, grouping separator included.
    field.setValue(new BigDecimal("1234.5"));
    assertEquals("1,234.50", field.getText());
    assertEquals(0, new BigDecimal("1234.5").compareTo(field.getValue()));
    field.setValue(null);
    assertNull(field.getValue());
    BigDecimalTextField signed = swing.show(
        new BigDecimalTextField(3, 0, true, BigDecimal.class, FormatUtils.MillionNoDecimalsFormat));
    // Three integers, no decimals and negatives allowed: the leading minus is kept, while the dot
    // and the trailing minus are refused, which gives -125.
    EnSwing.type(signed, "-12.5-");
    assertEquals("-125", signed.getText());
    assertEquals(0, new BigDecimal(-125).compareTo(signed.getValue()));
  }

  @Test
  public void dateFieldReadsItsTextAsItStands() {
    DateField field = new DateField();
    field.setText("05/03/2024");
    assertEquals(new GregorianCalendar(2024, Calendar.MARCH, 5).getTime(), field.getDate());
    field.setText("abc");
    assertNull(field.getDate());
    DateField iso = GuiUtils.createDateField("yyyy-MM-dd");
    iso.setDate(new GregorianCalendar(2024, Calendar.MARCH, 5).getTime());
    assertEquals("2024-03-05", iso.getText());
    // A null date leaves the field with empty text.
    iso.setDate(null);
    assertEquals("", iso.getText());
  }

  /**
   * Loads the days and selects the editor's text so that typing replaces it.
   */
  static JTextComponent editor(JComboBox combo) {
    combo.setModel(new DefaultComboBoxModel(DIAS));
    JTextComponent editor = (JTextComponent) combo.getEditor().getEditorComponent();
    editor.selectAll();
    return editor;
  }

  @Test
  public void completionCombosPickTheFirstItemByPrefix() {
    JComboBox strict = swing.show(GuiUtils.createAutocompletionComboBox());
    JTextComponent text = editor(strict);
    // In the non-editable combo, m and ma pick martes, and x is refused because no item starts
    // with max.
    EnSwing.type(text, "max");
    assertEquals("martes", strict.getSelectedItem());
    assertEquals("martes", text.getText());

    JComboBox free = swing.show(GuiUtils.createEditableAutocompletableComboBox());
    text = editor(free);
    // The editable combo completes mi to miercoles; typing z then replaces the completed tail, and
    // miz is kept although no item matches.
    EnSwing.type(text, "mi");
    assertEquals("miercoles", text.getText());
    EnSwing.type(text, "z");
    assertEquals("miz", text.getText());

    JComboBox made = swing.show(GuiUtils.makeEditableAutocompletableComboBox(new JComboBox()));
    EnSwing.type(editor(made), "lu");
    assertEquals("lunes", made.getSelectedItem());
  }

  @Test
  public void toolTipShowsTheRowUnderTheMouse() {
    JList list = swing.show(GuiUtils.createToolTipedList(new DefaultComboBoxModel(DIAS)));
    // The point lies one pixel inside the third row's cell, so the tip must be that row's element.
    Rectangle row = list.getCellBounds(2, 2);
    assertEquals("miercoles", list.getToolTipText(
        new MouseEvent(list, MouseEvent.MOUSE_MOVED, 0, 0, row.x + 1, row.y + 1, 0, false)));
  }

  static void mouse(Component component, int id) {
    component.dispatchEvent(new MouseEvent(component, id, 0, 0, 1, 1, 1, false, MouseEvent.BUTTON1));
  }

  @Test
  public void linkLabelTakesItsThreeColours() {
    LinkLabel link = new LinkLabel(Color.blue, Color.red, Color.green);
    link.setText("link");
    swing.show(link);
    assertEquals(Cursor.HAND_CURSOR, link.getCursor().getType());
    assertEquals(Color.blue, link.getForeground());
    mouse(link, MouseEvent.MOUSE_ENTERED);
    assertEquals(Color.red, link.getForeground());
    mouse(link, MouseEvent.MOUSE_PRESSED);
    assertEquals(Color.green, link.getForeground());
    // Released while still inside the label, so the colour returns to the over colour and not to
    // the normal one.
    mouse(link, MouseEvent.MOUSE_RELEASED);
    assertEquals(Color.red, link.getForeground());
    mouse(link, MouseEvent.MOUSE_EXITED);
    assertEquals(Color.blue, link.getForeground());
  }
}
