package com.quavavia.shopmanager.activity.basemvp.base;

/**
 * Empty base for MVP models; BaseQuavaviaModel extends it.
 */
public class BaseModel{

    public BaseModel() {
    }

}
