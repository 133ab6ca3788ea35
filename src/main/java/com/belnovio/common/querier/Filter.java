package com.belnovio.common.querier;

import java.io.Serializable;

/**
 * Filtro para el metodo "Querier"
 */
public class Filter implements Serializable {

	/**
	 * Operator codes stored in operator. The gaps between 16 and 20 and between 24 and 100 are not
	 * used.
	 */
	public static final int EQUALS = 0;
	public static final int GREATHER_THAN = 1;
	public static final int GREATHER_EQUALS_THAN = 2;
	public static final int LESS_THAN = 3;
	public static final int LESS_EQUALS_THAN = 4;
	public static final int STARTS_WITH = 5;
	public static final int ENDS_WITH = 6;
	public static final int CONTAINS = 7;
	public static final int IN = 8;
	/**
	 * For BETWEEN, value is an Object[] holding {from, to}.
	 */
	public static final int BETWEEN = 9;
	/**
	 * For NULL and NOT_NULL, value stays null.
	 */
	public static final int NULL = 10;
	public static final int NOT_NULL = 11;
	
	public static final int ANY_EQ = 12;
	public static final int ANY_GT = 13;
	public static final int ANY_GE = 14;
	public static final int ANY_LT = 15;
	public static final int ANY_LE = 16;
	
	/**
	 * For the *_OTHER_PROPERTY codes, value holds the name of the second property, not a literal.
	 */
	public static final int EQUALS_OTHER_PROPERTY = 20;
	public static final int GREATHER_THAN_OTHER_PROPERTY = 21;
	public static final int GREATHER_EQUALS_THAN_OTHER_PROPERTY = 22;
	public static final int LESS_THAN_OTHER_PROPERTY = 23;
	public static final int LESS_EQUALS_THAN_OTHER_PROPERTY = 24;
	
	
	/**
	 * For OR and AND, property is null and value is a List<Filter> of the combined filters.
	 */
	public static final int OR = 100;
	public static final int AND = 101;

	String property;
	int operator;
	/**
	 * When true, the operator is negated.
	 */
	boolean inverted;
	Object value;

	/**
	 * Contructor
	 * @param propiedad nombre de la propiedad
	 * @param operador int, el operador
	 * @param value Object, el objeto de valor
	 */
	public Filter(String propiedad,
	                       int operador,
	                       Object value) {
		this(propiedad, operador, false, value);
	}
	
	/**
	 * Constructor
	 * @param propiedad nombre de la propiedad
	 * @param operador int, el operador
	 * @param inverted boolean, false por defecto para que el operador aplique normalmente
	 * @param value Object, el objeto de valor
	 */
	public Filter(String propiedad,
	                       int operador,
	                       boolean inverted,
	                       Object value) {
		this.property = propiedad;
		this.operator = operador;
		this.inverted = inverted;
		this.value = value;
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public int getOperator() {
		return operator;
	}

	public void setOperator(int operator) {
		this.operator = operator;
	}

	public boolean isInverted() {
		return inverted;
	}

	public void setInverted(boolean inverted) {
		this.inverted = inverted;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}

}
