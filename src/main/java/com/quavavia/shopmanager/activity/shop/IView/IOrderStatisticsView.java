/*
 * Success and failure callbacks for online order statistics, each given a JSONObject.
 */
package com.quavavia.shopmanager.activity.shop.IView;

import org.json.JSONObject;

public interface IOrderStatisticsView {

    void loadOnlineOrderStatisticsSuccess(JSONObject object);

    void loadOnlineOrderStatisticsFailed(JSONObject object);
}
