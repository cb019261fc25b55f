/*
 * Serializable contract exposing a string key and string value.
 */
package com.quavavia.shopmanager.activity.base.enums;

import java.io.Serializable;

public interface IEnum extends Serializable {
    String getKey();
    String getValue();
}
