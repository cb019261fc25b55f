/*
 * Carries the province, city and area picker tree that RegisterQuavaviaPayPresenter builds and
 * posts as a sticky EventBus message; each node's mObject holds its child list.
 */
package com.quavavia.shopmanager.activity.zhangmaipay.model.bean;

import com.quavavia.shopmanager.model.PickerMode;

import java.io.Serializable;
import java.util.ArrayList;

public class MsgCityPickerInfo implements Serializable {
    ArrayList<PickerMode> cityList;

    public MsgCityPickerInfo(ArrayList<PickerMode> cityList) {
        this.cityList = cityList;
    }

    public ArrayList<PickerMode> getCityList() {
        return cityList;
    }

    public void setCityList(ArrayList<PickerMode> cityList) {
        this.cityList = cityList;
    }
}
