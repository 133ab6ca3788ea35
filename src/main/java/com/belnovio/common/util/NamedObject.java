package com.belnovio.common.util;

/**
 * Un objeto con id y nombre para mostrar en combos; el nombre es lo que se ve.
 * Puede envolver otro objeto, el valor que representa.
 */
public class NamedObject {
    int id;
    String name;
    Object object;

    public NamedObject(int id, String name) {
        this(id, name, null);
    }

    public NamedObject(int id, String name, Object object) {
        this.id = id;
        this.name = name;
        this.object = object;
    }

    public int getId() {
        return id;
    }

    public Object getObject() {
        return object;
    }

    @Override
    public String toString() {
        return name;
    }
}
