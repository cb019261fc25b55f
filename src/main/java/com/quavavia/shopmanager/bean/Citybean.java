/*
 * City bean with id, name and its districts as DistinctBean entries.
 */
package com.quavavia.shopmanager.bean;

import java.util.List;

public class Citybean {

    public String city_id;
    public String city;
    public List<DistinctBean> sub;
}
