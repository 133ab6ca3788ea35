package com.belnovio.common.dto;

import java.io.Serializable;

/**
 * Todos los DTOs tienen el metodo equals basado en la llave primaria
 * de la entidad que representan
 */
public abstract class AbstractDto implements Serializable {

	public abstract int getId();

	public abstract void setId(int id);

	@Override
	public boolean equals(Object obj) {
		
		// Equal only when this is an instance of obj's runtime class and both ids match.
		if (obj == null || !obj.getClass().isInstance(this)) {
			return false;
		}
		
		if ( ((AbstractDto)obj).getId() == getId() ) {
			return true;
		} else {
			return false;
		}

	}

	@Override
	public int hashCode() {
		// The hash is the id itself, so it agrees with equals.
		return getId();
	}
	
}
