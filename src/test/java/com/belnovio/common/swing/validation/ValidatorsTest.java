/*
 * Checks the validators that each watch one Swing component, report isValidated and paint that
 * component pink while it is invalid. It also checks DefaultFormValidator, which combines them and
 * tells its listeners only when the combined state flips. check is the shared step: setObject
 * pushes a value into the component, and the verdict and the background colour are then asserted
 * together. The swing rule shows components when real key events are needed.
 */
package com.belnovio.common.swing.validation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.belnovio.common.EnSwing;
import com.belnovio.common.swing.components.BigDecimalTextField;
import com.belnovio.common.util.DateUtils;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.math.BigDecimal;
import java.util.Date;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.Rule;
import org.junit.Test;

public class ValidatorsTest {
  @Rule
  public EnSwing swing = new EnSwing();

  /** Sets the value and checks the result, and that the field is pink only while invalid. */
  static void check(AbstractValidator<?> validator, Object value, boolean valid) {
    validator.setObject(value);
    assertEquals(String.valueOf(value), valid, validator.isValidated());
    // The field counts as valid exactly when its background is anything but pink.
    assertEquals(valid, !Color.pink.equals(validator.getComponent().getBackground()));
  }

  @Test
  public void lengthRulesTrimAndSwitchOffBoundsOfZero() {
    JTextField field = new JTextField();
    // A distinctive colour is set beforehand so the test can check that the validator restores the
    // field's own colour, not a default.
    field.setBackground(Color.yellow);
    TextFieldLengthValidator length = new TextFieldLengthValidator(field, 2, 4);
    // The empty field is already invalid at construction, so it turns pink at once.
    assertEquals(Color.pink, field.getBackground());
    // " a " trims to "a", one character, below the minimum of 2.
    check(length, " a ", false);
    check(length, "ab", true);
    assertEquals(Color.yellow, field.getBackground());
    check(length, "abcd", true);
    check(length, "abcde", false);
    // A bound of 0 switches that side off: a minimum of 0 accepts "", and a maximum of 0 accepts
    // eight characters.
    check(new TextFieldLengthValidator(0, 2), "", true);
    check(new TextFieldLengthValidator(2, 0), "abcdefgh", true);
    TextAreaLengthValidator area = new TextAreaLengthValidator(2);
    check(area, " a ", false);
    check(area, "ab", true);
    PasswordValidator password = new PasswordValidator(3);
    // "  ab " trims to 2 characters, under 3, and " abc" trims to exactly 3.
    check(password, "  ab ", false);
    check(password, " abc", true);
  }

  @Test
  public void integerRangeTakesOnlyDigitsWithinBothBounds() {
    TextFieldIntegerRangeValidator range = new TextFieldIntegerRangeValidator(1, 10);
    // The letter typed in "1a0" is dropped, leaving "10", which lies within 1 to 10.
    EnSwing.type(swing.show(range.getComponent()), "1a0");
    assertEquals("10", range.getComponent().getText());
    assertTrue(range.isValidated());
    // Both bounds are inclusive (0 and 11 fail, 1 passes), and null is invalid.
    check(range, 11, false);
    check(range, 0, false);
    check(range, 1, true);
    check(range, null, false);
    check(range, 5, true);
    // Whatever the caret position, the field ends up holding at least ten digits, which is beyond
    // Integer.MAX_VALUE (2147483647), and is expected to be invalid.
    EnSwing.type(range.getComponent(), "9999999999");
    assertFalse(range.isValidated());
  }

  @Test
  public void numericRangeAndNotZero() {
    TextFieldNumericRangeValidator range = new TextFieldNumericRangeValidator(BigDecimal.ONE, new BigDecimal(1000));
    // Comparison is by value: "1000.00" passes the maximum of 1000 despite its different scale,
    // and 1000.01 fails.
    check(range, new BigDecimal("0.99"), false);
    check(range, BigDecimal.ONE, true);
    check(range, new BigDecimal("1000.00"), true);
    check(range, new BigDecimal("1000.01"), false);
    check(range, null, false);
    // Null bounds impose no limit.
    check(new TextFieldNumericRangeValidator(null, null), new BigDecimal("123456"), true);
    TextFieldNumericNotZeroValidator notZero = new TextFieldNumericNotZeroValidator(new BigDecimalTextField());
    // A zero with scale 2 still counts as zero, and null is invalid too.
    check(notZero, new BigDecimal("0.00"), false);
    check(notZero, new BigDecimal("0.01"), true);
    check(notZero, null, false);
  }

  @Test
  public void selectionsNeedExactlyOneItem() {
    ComboBoxSelectionValidator combo = new ComboBoxSelectionValidator(new JComboBox(new String[]{"a", "b"}));
    check(combo, null, false);
    check(combo, "b", true);
    ListSelectionValidator list = new ListSelectionValidator(new JList(new String[]{"a", "b", "c"}));
    assertFalse(list.isValidated());
    list.setObject("b");
    assertTrue(list.isValidated());
    // Selecting two rows makes the list invalid; exactly one selected item is required.
    list.getComponent().setSelectionInterval(0, 1);
    assertFalse(list.isValidated());
  }

  @Test
  public void datesAreValidOnlyWhenTheyParse() {
    // The date is trimmed to the start of the day so that getObject round-trips through text that
    // holds only the day.
    Date day = DateUtils.trimDate(new Date());
    DateFieldValidator field = new DateFieldValidator();
    check(field, day, true);
    assertEquals(day, field.getObject());
    field.getComponent().setText("abc");
    // The key sent inserts nothing, so the only change the validator can see is the unparseable
    // text set just above.
    EnSwing.key(swing.show(field.getComponent()), KeyEvent.VK_SHIFT);
    assertFalse(field.isValidated());
    DateFormattedValidator formatted = new DateFormattedValidator();
    check(formatted, day, true);
    assertEquals(day, formatted.getObject());
    swing.show(formatted.getComponent()).selectAll();
    EnSwing.type(formatted.getComponent(), "12");
    // A partly filled mask keeps its placeholders and does not parse, so the field is invalid.
    assertEquals("12/__/____", formatted.getComponent().getText());
    assertFalse(formatted.isValidated());
    check(formatted, null, false);
  }

  @Test
  public void formToldOnlyWhenItsStateFlips() {
    // told[0] counts form notifications and told[1] counts notifications from element a.
    final int[] told = {0, 0};
    DefaultFormValidator form = new DefaultFormValidator();
    form.addFormValidatorListener(f -> told[0]++);
    // Minimum 1 and maximum 0 mean "non-empty, with no upper limit".
    TextFieldLengthValidator a = new TextFieldLengthValidator(1, 0);
    TextFieldLengthValidator b = new TextFieldLengthValidator(1, 0);
    a.addValidationListener(element -> told[1]++);
    form.addElement(a);
    // Adding the invalid a does not notify: the form was not valid before, so its state did not
    // flip.
    assertEquals(0, told[0]);
    a.setObject("x");
    assertTrue(form.isValid());
    form.addElement(b);
    assertFalse(form.isValid());
    a.setObject("y");
    // The count is 2: a becoming valid flipped the form to valid, and adding the invalid b flipped
    // it back. "y" keeps a valid and changes nothing, so a's own listener fired only once.
    assertEquals(2, told[0]);
    assertEquals(1, told[1]);
    b.setObject("z");
    assertTrue(form.isValid());
    form.removeElement(b);
    // After removal, b's state no longer counts, so the form stays valid and is not told again.
    b.setObject("");
    assertTrue(form.isValid());
    assertEquals(3, told[0]);
    assertNotEquals(a.isValidated(), b.isValidated());
  }
}
