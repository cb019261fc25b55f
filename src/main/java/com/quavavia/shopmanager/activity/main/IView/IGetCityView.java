package com.quavavia.shopmanager.activity.main.IView;

/**
 * 获取城市信息接口
 */
public interface IGetCityView {
    //获取省份列表和当前城市id接口成功，更新UI
    void getCitySuccessUpdateUI();
    //获取省份列表和当前城市id接口失败，更新UI
    void getCityDetailFailUpdateUI();
}
