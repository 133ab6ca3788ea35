/*
 * Unit-tests the filter editors, each of which turns its widget state into a Filter, or into null
 * when it has nothing to filter on. check compares the property, operator, inversion and value of
 * one filter. parts unwraps an OR filter whose value is the list of its sub-filters. The text and
 * integer editors split comma-separated input into one filter per token, OR them together, and
 * give every token the same selected condition and inverted flag. The boolean, combo and
 * date-range editors are driven through setValue, their combos and setRango.
 */
package com.belnovio.common.swing.filter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.belnovio.common.querier.Filter;
import com.belnovio.common.util.DateUtils;
import com.belnovio.common.util.NamedObject;

import java.util.Date;
import java.util.List;

import javax.swing.SwingConstants;

import org.junit.Test;

public class FilterEditorsTest {

  static void check(Filter filter, String property, int operator, boolean inverted, Object value) {
    assertEquals(property, filter.getProperty());
    assertEquals(operator, filter.getOperator());
    assertEquals(inverted, filter.isInverted());
    assertEquals(value, filter.getValue());
  }

  /**
   * The OR operator is asserted before the cast, so a result with a single token fails here
   * instead of with a ClassCastException.
   */
  static List<Filter> parts(Filter or) {
    assertEquals(Filter.OR, or.getOperator());
    return (List<Filter>) or.getValue();
  }

  @Test
  public void textTokensAreOredWithTheSameConditionAndNegation() {
    TextFilterProperty text = new TextFilterProperty("nombre", null);
    assertNull(text.getFilter());
    text.setText("Juan");
    check(text.getFilter(), "nombre", Filter.CONTAINS, false, "Juan");
    // The spaces around each token are trimmed, which yields "ab" and "cd".
    text.setText("ab , cd");
    // The default selection produced CONTAINS above; index 2 gives STARTS_WITH, and it applies to
    // both tokens.
    text.conditionsCombo.setSelectedIndex(2);
    text.invertedCheck.setSelected(true);
    List<Filter> parts = parts(text.getFilter());
    check(parts.get(0), "nombre", Filter.STARTS_WITH, true, "ab");
    check(parts.get(1), "nombre", Filter.STARTS_WITH, true, "cd");
    text.setText(null);
    assertNull(text.getFilter());
  }

  @Test
  public void integerEditorParsesEachTokenAndRejectsOthers() {
    // The third argument is the initial text. Index 1 of the conditions combo gives GREATHER_THAN,
    // and each token is parsed to an Integer.
    IntegerFilterProperty integer = new IntegerFilterProperty("edad", null, "3, 7");
    integer.conditionsCombo.setSelectedIndex(1);
    List<Filter> parts = parts(integer.getFilter());
    check(parts.get(0), "edad", Filter.GREATHER_THAN, false, 3);
    check(parts.get(1), "edad", Filter.GREATHER_THAN, false, 7);
    integer.setText("x");
    // An unparseable token throws rather than being skipped or producing null.
    assertThrows(RuntimeException.class, () -> integer.getFilter());
    integer.setText(null);
    assertNull(integer.getFilter());
    integer.setText("5");
    check(integer.getFilter(), "edad", Filter.GREATHER_THAN, false, 5);
    // A disabled editor returns null even though it holds valid text.
    integer.setEnabled(false);
    assertNull(integer.getFilter());
  }

  @Test
  public void booleanSetValueSelectsThatValue() {
    BooleanFilterProperty bool = new BooleanFilterProperty("activo");
    bool.setValue(Boolean.FALSE);
    check(bool.getFilter(), "activo", Filter.EQUALS, false, Boolean.FALSE);
    bool.setValue(Boolean.TRUE);
    check(bool.getFilter(), "activo", Filter.EQUALS, false, Boolean.TRUE);
    // A null value clears the selection, so there is nothing to filter on.
    bool.setValue(null);
    assertNull(bool.getFilter());
  }

  @Test
  public void comboFiltersOnTheWrappedObjectAndSetValueIsSilent() {
    // One-element array so the lambda listener can increment a counter.
    final int[] told = {0};
    NamedObject alta = new NamedObject(1, "Alta", 100L);
    // "baja" is a plain string option, and alta wraps an id, a label and the value 100L.
    ComboFilterProperty combo = new ComboFilterProperty("estado", () -> told[0]++, "baja", alta);
    // setValue does not notify the listener (told stays 0), whereas selecting through the combo
    // does (told becomes 1).
    combo.setValue(alta);
    assertEquals(0, told[0]);
    // The filter carries 100L, the third NamedObject argument, not the NamedObject itself.
    check(combo.getFilter(), "estado", Filter.EQUALS, false, 100L);
    combo.valueCombo.setSelectedItem("baja");
    assertEquals(1, told[0]);
    combo.invertedCheck.setSelected(true);
    // A plain string option is used directly as the filter value.
    check(combo.getFilter(), "estado", Filter.EQUALS, true, "baja");
  }

  @Test
  public void rangeDateGivesTrimmedDayBounds() {
    RangeDateFilterProperty range = new RangeDateFilterProperty("alta", null, SwingConstants.VERTICAL);
    assertNull(range.getFilter());
    Date desde = new Date(1700000000000L);
    Date hasta = new Date(1710000000000L);
    range.setRango(desde, hasta);
    Filter between = range.getFilter();
    check(between, "alta", Filter.BETWEEN, false, between.getValue());
    // The BETWEEN value is a two-element array: the start of the first day and the end of the last
    // day.
    assertArrayEquals(new Object[]{DateUtils.trimDate(desde), DateUtils.dateEndDay(hasta)}, (Object[]) between.getValue());
    range.setRango(desde, null);
    // With only the lower bound set, the operator becomes greater-or-equal on the trimmed start.
    check(range.getFilter(), "alta", Filter.GREATHER_EQUALS_THAN, false, DateUtils.trimDate(desde));
    range.setRango(null, hasta);
    // With only the upper bound set, the operator becomes less-or-equal on the end of that day.
    check(range.getFilter(), "alta", Filter.LESS_EQUALS_THAN, false, DateUtils.dateEndDay(hasta));
    range.setRango(null, null);
    assertNull(range.getFilter());
    // Enabling the editor with both bounds empty still yields no filter.
    range.setEnabled(true);
    assertNull(range.getFilter());
    // This proves desde is not at the start of its day, so the trimming asserted above really
    // changed the value.
    assertTrue(DateUtils.trimDate(desde).before(desde));
  }
}
