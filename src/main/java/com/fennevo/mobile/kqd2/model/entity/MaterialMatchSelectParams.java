/*
 * Carries one Serializable flag, isPublish, which is false until setPublish changes it.
 */
package com.fennevo.mobile.kqd2.model.entity;

import java.io.Serializable;

public class MaterialMatchSelectParams implements Serializable {
	private boolean isPublish;

	public boolean isPublish() {
		return isPublish;
	}

	public void setPublish(boolean publish) {
		isPublish = publish;
	}
}
