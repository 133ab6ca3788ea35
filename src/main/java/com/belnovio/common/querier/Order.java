/*
 * Describes one sort key as a property name plus a direction, ASC (1) or DESC (2). Instances come
 * only from asc and desc because the constructor is private, and toList collects them for ordered
 * finder calls.
 */
package com.belnovio.common.querier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Orden para el metodo "Querier"
 */
public class Order implements Serializable {

	public static int ASC = 1;
	public static int DESC = 2;

	int type;
	String property;

	private Order(int type, String property) {
		this.type = type;
		this.property = property;
	}

	public int getType() {
		return type;
	}

	public String getProperty() {
		return property;
	}

	public static Order asc(String property) {
		return new Order(ASC, property);
	}

	public static Order desc(String property) {
		return new Order(DESC, property);
	}

	
	public static List<Order> toList(Order... orders) {
		List<Order> list = new ArrayList<Order>();
		for (int i = 0; i < orders.length; i++) {
			list.add(orders[i]);
		}
		return list;
	}
	

}
