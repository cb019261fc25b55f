/*
 * Serializable contract for models that expose a string key and a string value.
 */
package com.quavavia.shopmanager.model;

import java.io.Serializable;

public interface IKeyModel extends Serializable {
	public String getKey();

	public String getValue();

}
