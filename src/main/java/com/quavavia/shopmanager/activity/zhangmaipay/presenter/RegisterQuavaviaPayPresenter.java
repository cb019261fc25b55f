/*
 * Fetches the region list and turns it into a three-level picker tree of provinces, cities and
 * areas. loadCityInfo sends a request with no data parameters through the shared Api. On success
 * it parses the reply with Gson into CityBean, walks the nesting and posts the tree, wrapped in
 * MsgCityPickerInfo, on EventBus. The result therefore reaches subscribers through the bus rather
 * than through a call on the view.
 */
package com.quavavia.shopmanager.activity.zhangmaipay.presenter;

import android.app.Activity;

import com.common.lib.utils.ToastUtils;
import com.google.gson.Gson;
import com.quavavia.shopmanager.activity.basemvp.basezhangmai.BaseQuavaviaPresenter;
import com.quavavia.shopmanager.activity.zhangmaipay.contract.RegisterQuavaviaPayContract;
import com.quavavia.shopmanager.activity.zhangmaipay.model.bean.MsgCityPickerInfo;
import com.quavavia.shopmanager.api.Api;
import com.quavavia.shopmanager.api.IApi.IOnFinishedListner;
import com.quavavia.shopmanager.fragment.zhangmaipay.model.bean.CityBean;
import com.quavavia.shopmanager.model.PickerMode;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RegisterQuavaviaPayPresenter extends BaseQuavaviaPresenter<RegisterQuavaviaPayContract.View, RegisterQuavaviaPayContract.Model> {
    protected WeakReference<Activity> mActivity;
    protected boolean mIsProp = true;
    private Api mApi;

    public RegisterQuavaviaPayPresenter(RegisterQuavaviaPayContract.View view, RegisterQuavaviaPayContract.Model model) {
        super(view, model);
        mActivity = new WeakReference<Activity>((Activity) view);
        mApi = new Api(mActivity, ((Activity) view).getClass().getSimpleName());
        // The view must be an Activity; it is held weakly, and its simple class name tags the Api.
        mApi.setIsProp(mIsProp);
    }

    public void setIsProp(boolean isProp) {
        mIsProp = isProp;
        mApi.setIsProp(isProp);
    }

    public void loadCityInfo() {
        ParamsBuilder params = new ParamsBuilder();

        // The URL is stored on the shared Api object, so it is set before each request.
        mApi.setURL("pingan-check/region-list");

        mApi.accessNetWork(params.create(), new IOnFinishedListner() {
            @Override
            public void onExcuteResponseHandle(int result, JSONObject response) {
                if (result == SUCCESS) {
                    JSONObject data = response.optJSONObject("data");
                    // The data object is turned back into a string so that Gson can map it onto
                    // CityBean.
                    CityBean cityBean = new Gson().fromJson(data.toString(), CityBean.class);
                    ArrayList<PickerMode> cityPickList = new ArrayList<>();
                    List<CityBean.Province> provinceList = cityBean.getList();
                    // province -> city -> area picker tree
                    for (CityBean.Province province : provinceList) {
                        // Each PickerMode stores the display name in mKey, the id in mValue and
                        // the list of children in mObject.
                        PickerMode mode1 = new PickerMode();
                        mode1.mValue = province.province_id;
                        mode1.mKey = province.province;
                        List<PickerMode> cityList = new ArrayList<>();
                        for (CityBean.Province.City city : province.getSub()) {
                            PickerMode mode2 = new PickerMode();
                            mode2.mValue = city.city_id;
                            mode2.mKey = city.city;
                            List<PickerMode> areaList = new ArrayList<>();
                            for (CityBean.Province.City.Area area : city.getSub()) {
                                PickerMode mode3 = new PickerMode();
                                mode3.mValue = area.area_id;
                                mode3.mKey = area.area;
                                // Areas are the leaves, so mObject is null to mark the end of the
                                // tree.
                                mode3.mObject = null;
                                areaList.add(mode3);
                            }
                            // Example: a province with two cities of three areas each gives one
                            // top entry whose mObject holds two entries, each holding three
                            // leaves. Each child list is attached only after its loop finishes.
                            mode2.mObject = areaList;
                            cityList.add(mode2);
                        }
                        mode1.mObject = cityList;
                        cityPickList.add(mode1);
                    }
                    MsgCityPickerInfo msgCityPickerInfo = new MsgCityPickerInfo(cityPickList);
                    // The message is posted only when result is 1. On failure, subscribers receive
                    // nothing and only a toast is shown. It is sticky, so a page whose view is made
                    // after the reply still gets it.
                    EventBus.getDefault().postSticky(msgCityPickerInfo);

                } else if (result == FAIL) {
                    ToastUtils.shortShow("城市信息请求失败");
                } else if (result == ERROR) {
                    ToastUtils.shortShow("城市信息请求失败");
                }
            }
        });
    }

}
