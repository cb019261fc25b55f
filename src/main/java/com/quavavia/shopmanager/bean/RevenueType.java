/*
 * A revenue category whose name is the IKeyModel key and whose id, as text, is the value.
 */
package com.quavavia.shopmanager.bean;

import com.quavavia.shopmanager.model.IKeyModel;

public class RevenueType extends Base implements IKeyModel {

    public int category_id;
    public String category_name;

    @Override
    public String getKey() {
        return category_name;
    }

    @Override
    public String getValue() {
        return category_id+"";
    }
}
