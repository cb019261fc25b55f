/*
 * A province's id and name together with its list of cities.
 */
package com.quavavia.shopmanager.bean;

import java.util.List;

public class ProvinceBean {

    public String province_id;
    public String province;

    public List<Citybean> sub;

}
