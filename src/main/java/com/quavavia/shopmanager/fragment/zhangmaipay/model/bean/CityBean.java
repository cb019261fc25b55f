/*
 * Holds a three-level region tree: the root's list of provinces, each province's cities in sub and
 * each city's areas in sub, with ids and names kept as strings.
 */
package com.quavavia.shopmanager.fragment.zhangmaipay.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Region tree of the pay onboarding: province, city, area, read with Gson.
 */
public class CityBean implements Serializable {

    public List<Province> list;

    public List<Province> getList() {
        return list;
    }

    public static class Province implements Serializable {
        public String province_id;
        public String province;
        /**
         * Stays null unless filled; getSub hands back this list itself, not a copy.
         */
        public List<City> sub;

        public List<City> getSub() {
            return sub;
        }

        public static class City implements Serializable {
            public String city_id;
            public String city;
            public List<Area> sub;

            public List<Area> getSub() {
                return sub;
            }

            public static class Area implements Serializable {
                public String area_id;
                public String area;
            }
        }
    }
}
