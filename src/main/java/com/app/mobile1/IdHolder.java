/*
 * Base type that carries an integer id fixed at construction.
 */
package com.app.mobile1;

public abstract class IdHolder {
	
	public final int id;
	
	public IdHolder(int id) {
		this.id = id;
	}
	
	final public int getId() {
		return id;
	}

}
