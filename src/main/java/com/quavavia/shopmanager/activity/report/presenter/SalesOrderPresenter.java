/*
 * Queries the sales order list from analysis/sales-single-list. load turns the filter enums, page,
 * user and date range into request parameters. On success it stores a ListReportModel of
 * OrderModel items in mIModel for the view to read through getIModel after
 * loadSalesOrderSuccessUpdateUI.
 */
package com.quavavia.shopmanager.activity.report.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.report.IView.ISalesOrderView;
import com.quavavia.shopmanager.activity.report.enums.PayWaysEnum;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListReportModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.Date;

import org.json.JSONObject;

/**
 * @ClassName: SalesOrderPresenter
 * @Description: 销量统计订单的逻辑层
 */
public class SalesOrderPresenter extends BasePresenter {

	/**
	 * Null until the first successful response, then replaced on each success.
	 */
	protected IModel<ListReportModel<OrderModel>> mIModel;
	protected ISalesOrderView                     mView;

	public SalesOrderPresenter(ISalesOrderView view, Activity context, String tag) {
		super(context, tag);
		mView = view;
	}

	/**
	 * The enums other than payStausEnum may be null, in which case their parameter is sent as
	 * null. payStausEnum's value is switched on directly, so it must be non-null on the filter
	 * path.
	 */
	public void load(String keywords, IEnum cashierTypeEnum, IEnum salesAttrEnum, IEnum orderTypeEnum, IEnum payStausEnum, PayWaysEnum payTypeEnum, int pageNum, int userId, Date startDate, Date endDate) {
		ParamsBuilder builder = new ParamsBuilder();

		// An empty keywords string selects filter mode and sends every filter. Otherwise only
		// keywords is sent, so a keyword search ignores page, dates, user and status.
		if (StringUtils.isEmpty(keywords)) {
			builder.putDataParams("keywords", keywords);
			// 收银方式
			builder.putDataParams("cashier_way", cashierTypeEnum == null ? null : cashierTypeEnum.getValue());
			// 销售属性
			builder.putDataParams("order_attr", salesAttrEnum == null ? null : salesAttrEnum.getValue());
			// 支付方式，值为 -1 时不传
			builder.putDataParams("pay_way", payTypeEnum == null ? null : payTypeEnum.getIntValue() == -1 ? null : payTypeEnum.getValue());
			// 订单类型
			builder.putDataParams("order_type", orderTypeEnum == null ? null : orderTypeEnum.getValue());
			// 页数
			builder.putDataParams("page", pageNum);

			builder.putDataParams("start_date", DateTools.getTimeStamp(startDate, endDate));
			builder.putDataParams("end_date", DateTools.getTimeStamp(endDate));

			// userId values of 0 or below leave user_id out, which returns orders for all users.
			if (userId > 0) {
				builder.putDataParams("user_id", userId);
			}
			// 支付状态：1、2 对应 order_status，3、4 对应 hand_movement
			switch (payStausEnum.getValue()) {

			// Status values 1 and 2 map to order_status and 3 and 4 to hand_movement. For example,
			// "3" sends hand_movement=1, and any other value adds neither key.
			case "1":
				builder.putDataParams("order_status", 1);
				break;
			case "2":
				builder.putDataParams("order_status", 2);
				break;
			case "3":
				builder.putDataParams("hand_movement", 1);
				break;
			case "4":
				builder.putDataParams("hand_movement", 2);
				break;

			}
		} else {
			builder.putDataParams("keywords", keywords);
		}
		mApi.setURL("analysis/sales-single-list");
		mApi.accessNetWork(builder.create(), this);
	}

	public IModel<ListReportModel<OrderModel>> getIModel() {
		return mIModel;
	}

	@Override
	public void onResponseFinished(int code, JSONObject obj) {
		switch (code) {
		case SUCCESS:
			mIModel = new BaseModel<ListReportModel<OrderModel>>(new ListReportModel<OrderModel>());
			// parseObject fills the wrapper, but its list needs separate handling to get
			// OrderModel elements.
			mIModel = mIModel.parseObject(obj);
			// 列表单独解析为 OrderModel
			if (mIModel.getData() != null && mIModel.getData().list != null) {
				// Re-parses the raw data.list JSON with fastjson into OrderModel objects,
				// replacing the list produced by the generic parse.
				String listResult = obj.optJSONObject("data").optString("list");
				mIModel.getData().list = JSON.parseArray(listResult, OrderModel.class);
			}
			if (this.isLive()) {
				mView.loadSalesOrderSuccessUpdateUI();
			}
			break;
		case FAIL:
		case ERROR:
			if (this.isLive()) {
				mView.loadSalesOrderFailUpdateUI();
			}
			break;
		}
	}
}
