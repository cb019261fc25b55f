/*
 * District bean with id and name, listed in a Citybean's sub.
 */
package com.quavavia.shopmanager.bean;

public class DistinctBean {
    /**
     * area_id:区县id
     * area：区县名
     */
    public String area_id;
    public String area;
}
