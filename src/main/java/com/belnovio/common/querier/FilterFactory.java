/*
 * Builds Filter objects through short static calls instead of constructor calls with numeric
 * operator codes. Each method fixes one Filter operator constant and passes property and value
 * through unchanged. The not_ variants set inverted to true, and the rest leave it false. The or
 * and and methods carry no property and store their child filters as a List in the value. toList
 * gathers filters into the List<Filter> the finder interfaces take.
 */
package com.belnovio.common.querier;

import java.util.ArrayList;
import java.util.List;

public class FilterFactory {

	/**
	 * Copies the varargs array into a new ArrayList in argument order; with no arguments it
	 * returns an empty list, and null elements are kept.
	 */
	public static List<Filter> toList(Filter... filtros) {
		List<Filter> list = new ArrayList<Filter>();
		for (int i = 0; i < filtros.length; i++) {
			list.add(filtros[i]);
		}
		return list;
	}
	
	/**
	 * The three-argument Filter constructor leaves inverted false, so eq("estado", 1) yields
	 * property "estado", operator EQUALS (0) and value 1.
	 */
	public static Filter eq(String property, Object value) {
		return new Filter(property, Filter.EQUALS, value);
	}

	public static Filter gt(String property, Object value) {
		return new Filter(property, Filter.GREATHER_THAN, value);
	}

	public static Filter gte(String property, Object value) {
		return new Filter(property, Filter.GREATHER_EQUALS_THAN, value);
	}

	public static Filter lt(String property, Object value) {
		return new Filter(property, Filter.LESS_THAN, value);
	}

	public static Filter lte(String property, Object value) {
		return new Filter(property, Filter.LESS_EQUALS_THAN, value);
	}

	public static Filter sw(String property, Object value) {
		return new Filter(property, Filter.STARTS_WITH, value);
	}

	public static Filter ew(String property, Object value) {
		return new Filter(property, Filter.ENDS_WITH, value);
	}

	public static Filter con(String property, Object value) {
		return new Filter(property, Filter.CONTAINS, value);
	}

	public static Filter in(String property, Object value) {
		return new Filter(property, Filter.IN, value);
	}

	/**
	 * NULL and NOT_NULL test only the property, so the value is left null.
	 */
	public static Filter isNul(String property) {
		return new Filter(property, Filter.NULL, null);
	}

	public static Filter notNull(String property) {
		return new Filter(property, Filter.NOT_NULL, null);
	}

	/**
	 * Same operator codes as the plain forms with inverted set to true, so not_eq("x", 5) differs
	 * from eq("x", 5) only in that flag; this factory offers no negated BETWEEN, NULL or ANY_
	 * form.
	 */
	public static Filter not_eq(String property, Object value) {
		return new Filter(property, Filter.EQUALS, true, value);
	}

	public static Filter not_gt(String property, Object value) {
		return new Filter(property, Filter.GREATHER_THAN, true, value);
	}

	public static Filter not_gte(String property, Object value) {
		return new Filter(property, Filter.GREATHER_EQUALS_THAN, true, value);
	}

	public static Filter not_lt(String property, Object value) {
		return new Filter(property, Filter.LESS_THAN, true, value);
	}

	public static Filter not_lte(String property, Object value) {
		return new Filter(property, Filter.LESS_EQUALS_THAN, true, value);
	}

	public static Filter not_sw(String property, Object value) {
		return new Filter(property, Filter.STARTS_WITH, true, value);
	}

	public static Filter not_ew(String property, Object value) {
		return new Filter(property, Filter.ENDS_WITH, true, value);
	}

	public static Filter not_con(String property, Object value) {
		return new Filter(property, Filter.CONTAINS, true, value);
	}

	public static Filter not_in(String property, Object value) {
		return new Filter(property, Filter.IN, true, value);
	}

	/**
	 * Packs both bounds into a two-element Object[] value, from at index 0 and to at index 1, so
	 * between("edad", 18, 65) stores {18, 65}.
	 */
	public static Filter between(String property, Object from, Object to) {
		return new Filter(property, Filter.BETWEEN, new Object[]{from, to});
	}
	
	public static Filter anyEq(String property, Object value) {
		return new Filter(property, Filter.ANY_EQ, value);
	}

	public static Filter anyGt(String property, Object value) {
		return new Filter(property, Filter.ANY_GT, value);
	}

	public static Filter anyGte(String property, Object value) {
		return new Filter(property, Filter.ANY_GE, value);
	}

	public static Filter anyLt(String property, Object value) {
		return new Filter(property, Filter.ANY_LT, value);
	}

	public static Filter anyLte(String property, Object value) {
		return new Filter(property, Filter.ANY_LE, value);
	}
	
	/**
	 * Compares two properties: the second property's name goes in the value slot as a String, so
	 * eqOp("a", "b") stores property "a" and value "b".
	 */
	public static Filter eqOp(String property, String otherProperty) {
		return new Filter(property, Filter.EQUALS_OTHER_PROPERTY, otherProperty);
	}
	public static Filter gtOp(String property, String otherProperty) {
		return new Filter(property, Filter.GREATHER_THAN_OTHER_PROPERTY, otherProperty);
	}
	public static Filter gteOp(String property, String otherProperty) {
		return new Filter(property, Filter.GREATHER_EQUALS_THAN_OTHER_PROPERTY, otherProperty);
	}
	public static Filter ltOp(String property, String otherProperty) {
		return new Filter(property, Filter.LESS_THAN_OTHER_PROPERTY, otherProperty);
	}
	public static Filter lteOp(String property, String otherProperty) {
		return new Filter(property, Filter.LESS_EQUALS_THAN_OTHER_PROPERTY, otherProperty);
	}	
	
	
	/**
	 * The separate first parameter forces at least one filter, and the rest follow it in order, so
	 * or(f1, f2, f3) stores [f1, f2, f3] with a null property.
	 */
	public static Filter or(Filter filter, Filter... filters) {
		List<Filter> list = new ArrayList<Filter>();
		list.add(filter);
		for (int i = 0; i < filters.length; i++) {
			list.add(filters[i]);
		}
		return new Filter(null, Filter.OR, list);
	}
	
	/**
	 * Unlike or, takes exactly two filters, stored as a two-element list.
	 */
	public static Filter and(Filter filter, Filter filter2) {
		List<Filter> list = new ArrayList<Filter>();
		list.add(filter);
		list.add(filter2);
		return new Filter(null, Filter.AND, list);
	}
	

}
