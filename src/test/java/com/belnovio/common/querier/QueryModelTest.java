/*
 * Checks the querier model. Each FilterFactory builder keeps property, operator code, inverted
 * flag and value as given, and the not_ builders keep the plain code with inverted set. between
 * packs its bounds as an array, or and and keep their parts in order with no property, and the
 * Order factories keep type and property.
 */
package com.belnovio.common.querier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class QueryModelTest {

  /**
   * Every filter here uses property p, so only operator, flag and value vary; values compare with
   * equals, so boxed 1 matches an Integer 1.
   */
  static void check(Filter filter, int operator, boolean inverted, Object value) {
    assertEquals("p", filter.getProperty());
    assertEquals(operator, filter.getOperator());
    assertEquals(inverted, filter.isInverted());
    assertEquals(value, filter.getValue());
  }

  @Test
  public void buildersGiveTheirOperatorCodes() {
    // Each line pairs a builder with the Filter constant it must produce, spelled as declared.
    check(FilterFactory.eq("p", 1), Filter.EQUALS, false, 1);
    check(FilterFactory.gt("p", 1), Filter.GREATHER_THAN, false, 1);
    check(FilterFactory.gte("p", 1), Filter.GREATHER_EQUALS_THAN, false, 1);
    check(FilterFactory.lt("p", 1), Filter.LESS_THAN, false, 1);
    check(FilterFactory.lte("p", 1), Filter.LESS_EQUALS_THAN, false, 1);
    check(FilterFactory.sw("p", "a"), Filter.STARTS_WITH, false, "a");
    check(FilterFactory.ew("p", "a"), Filter.ENDS_WITH, false, "a");
    check(FilterFactory.con("p", "a"), Filter.CONTAINS, false, "a");
    check(FilterFactory.in("p", "a"), Filter.IN, false, "a");
    // The null checks take no value, so the value must come back null.
    check(FilterFactory.isNul("p"), Filter.NULL, false, null);
    check(FilterFactory.notNull("p"), Filter.NOT_NULL, false, null);
    check(FilterFactory.anyEq("p", 1), Filter.ANY_EQ, false, 1);
    check(FilterFactory.anyGt("p", 1), Filter.ANY_GT, false, 1);
    check(FilterFactory.anyGte("p", 1), Filter.ANY_GE, false, 1);
    check(FilterFactory.anyLt("p", 1), Filter.ANY_LT, false, 1);
    check(FilterFactory.anyLte("p", 1), Filter.ANY_LE, false, 1);
    // The Op builders compare with another property, and store its name, q, as the value.
    check(FilterFactory.eqOp("p", "q"), Filter.EQUALS_OTHER_PROPERTY, false, "q");
    check(FilterFactory.gtOp("p", "q"), Filter.GREATHER_THAN_OTHER_PROPERTY, false, "q");
    check(FilterFactory.gteOp("p", "q"), Filter.GREATHER_EQUALS_THAN_OTHER_PROPERTY, false, "q");
    check(FilterFactory.ltOp("p", "q"), Filter.LESS_THAN_OTHER_PROPERTY, false, "q");
    check(FilterFactory.lteOp("p", "q"), Filter.LESS_EQUALS_THAN_OTHER_PROPERTY, false, "q");
  }

  @Test
  public void notBuildersInvertThePlainCode() {
    check(FilterFactory.not_eq("p", 1), Filter.EQUALS, true, 1);
    check(FilterFactory.not_gt("p", 1), Filter.GREATHER_THAN, true, 1);
    check(FilterFactory.not_gte("p", 1), Filter.GREATHER_EQUALS_THAN, true, 1);
    check(FilterFactory.not_lt("p", 1), Filter.LESS_THAN, true, 1);
    check(FilterFactory.not_lte("p", 1), Filter.LESS_EQUALS_THAN, true, 1);
    check(FilterFactory.not_sw("p", "a"), Filter.STARTS_WITH, true, "a");
    check(FilterFactory.not_ew("p", "a"), Filter.ENDS_WITH, true, "a");
    check(FilterFactory.not_con("p", "a"), Filter.CONTAINS, true, "a");
    // in is given a single string here, and the value must equal it as passed.
    check(FilterFactory.not_in("p", "a"), Filter.IN, true, "a");
  }

  @Test
  public void betweenPacksFromThenTo() {
    Filter filter = FilterFactory.between("p", 1, 9);
    assertEquals(Filter.BETWEEN, filter.getOperator());
    // The array is from then to: between(p, 1, 9) gives {1, 9}.
    assertArrayEquals(new Object[]{1, 9}, (Object[]) filter.getValue());
  }

  @Test
  public void orAndHoldTheirPartsInOrder() {
    Filter a = FilterFactory.eq("a", 1);
    Filter b = FilterFactory.eq("b", 2);
    Filter c = FilterFactory.eq("c", 3);
    Filter or = FilterFactory.or(a, b, c);
    assertEquals(Filter.OR, or.getOperator());
    // A group filter has no property of its own.
    assertNull(or.getProperty());
    assertEquals(Arrays.asList(a, b, c), or.getValue());
    Filter and = FilterFactory.and(b, a);
    assertEquals(Filter.AND, and.getOperator());
    assertEquals(Arrays.asList(b, a), and.getValue());
    // toList keeps null entries in their place instead of dropping them.
    assertEquals(Arrays.asList(c, null, a), FilterFactory.toList(c, null, a));
  }

  @Test
  public void ordersAscDesc() {
    Order asc = Order.asc("nombre");
    Order desc = Order.desc("fecha");
    assertEquals(Order.ASC, asc.getType());
    assertEquals("nombre", asc.getProperty());
    assertEquals(Order.DESC, desc.getType());
    assertEquals("fecha", desc.getProperty());
    List<Order> list = Order.toList(desc, asc);
    // An identity check: the list holds the very orders passed, in argument order.
    assertTrue(list.get(0) == desc && list.get(1) == asc);
  }
}
