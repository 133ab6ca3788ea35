package com.belnovio.common.swing.filter;

/**
 * A property of a DTO that can be filtered on: its name in the DTO, the name shown to the user and
 * its type.
 */
public class DtoProperty {

	String property;
	String name;
	Class type;

	public DtoProperty(String property, String name, Class type) {
		this.property = property;
		this.name = name;
		this.type = type;
	}

	public String getProperty() {
		return property;
	}

	public Class getType() {
		return type;
	}

	/**
	 * The property combo shows this name.
	 */
	@Override
	public String toString() {
		return name;
	}
}
