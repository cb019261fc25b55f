/*
 * Response payload holding a list of ProvinceBean entries alongside a city_version string.
 */
package com.quavavia.shopmanager.model;

import com.quavavia.shopmanager.bean.Base;
import com.quavavia.shopmanager.bean.ProvinceBean;

import java.util.List;

public class AreaModel extends Base {

    public String city_version;
    public List<ProvinceBean> list;

}
