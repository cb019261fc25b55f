/*
 * IKeyModel bean whose key is the name and whose value is the id as text.
 */
package com.quavavia.shopmanager.bean;

import com.quavavia.shopmanager.model.IKeyModel;

public class Entrance extends Base implements IKeyModel {

    public int id;
    public String name;

    @Override
    public String getKey() {
        return name;
    }

    @Override
    public String getValue() {
        // Concatenation with "" yields the decimal form, e.g. id 7 gives "7".
        return id + "";
    }
}
