/*
 * A role whose name serves as the IKeyModel key and whose id, turned into text, serves as the
 * value.
 */
package com.quavavia.shopmanager.bean;

import com.quavavia.shopmanager.model.IKeyModel;

/**
 * 角色
 */
public class Role extends Base implements IKeyModel {
    public int role_id;
    public String role_name;

    @Override
    public String getKey() {
        return role_name;
    }

    @Override
    public String getValue() {
        return role_id + "";
    }
}
