/*
 * Loads one page of buy orders and turns it into rows for a grouped list in an IOrderListView.
 * load posts page, plus order_type and order_status when given, to buy/order-list. On success the
 * response is parsed twice, once as OrderModel entries and once as an OrderListModel list. The
 * second list's rows are then replaced by a new list that puts a GROUP header before each run of
 * orders sharing a creation date. The result is stored in the public mIModel.
 */
package com.quavavia.shopmanager.activity.bills.presenter;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.common.lib.utils.DateTools;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.base.presenter.BasePresenter;
import com.quavavia.shopmanager.activity.bills.IView.IOrderListView;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.model.OrderListModel;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OrderListPresenter extends BasePresenter {

	private IOrderListView mView;
	
	public OrderListPresenter(Activity mActivity, IOrderListView view,
			String mTag) {
		super(mActivity, mTag);
		mView = view;
	}
	
	/**
	 * Public, and also returned by getIModel; it is replaced on each success.
	 */
	public IModel<ListModel<OrderListModel>> mIModel;

    public void load(int page, IEnum orderType, Integer orderStatus) {
        ParamsBuilder builder = new ParamsBuilder()
                .putDataParams("page", page);
        // A null orderType or orderStatus leaves that key out of the request.
        if(orderType != null){
            builder.putDataParams("order_type", orderType.getValue());
        }
        if(orderStatus != null){
            builder.putDataParams("order_status", orderStatus);
        }
        Map<String, Object> params = builder.create();
        mApi.setURL("buy/order-list");
        mApi.accessNetWork(params, this);
    }
    
    public IModel<ListModel<OrderListModel>> getIModel() {
        return mIModel;
    }
    
	@Override
    protected void onResponseFinished(int tag, JSONObject response) {
		switch (tag) {
		case SUCCESS:
			mIModel = new BaseModel<ListModel<OrderListModel>>();
			// Parsed with fastjson from the response text as a raw BaseModel.
			mIModel = JSON.parseObject(response.toString(), BaseModel.class);
			if (mIModel != null) {
				ListModel<OrderModel> list = new ListModel<OrderModel>();
				list = list.parseObject(response, OrderModel.class);
				ListModel<OrderListModel> listm = new ListModel<OrderListModel>();
				listm = listm.parseObject(response, OrderListModel.class);
				// The parsed rows are dropped, and the list is rebuilt from the OrderModel entries
				// below.
				listm.list = new ArrayList<OrderListModel>(); 
				List<OrderModel> listSource = list.list;
				if(listSource!=null && listSource.isEmpty()==false){
					// a group header is inserted whenever the creation date changes
					String currentDate = null;
					for(OrderModel item: listSource){
						// Headers follow consecutive runs only: orders dated A, A, B, A give GROUP
						// A, two ITEM rows, GROUP B, ITEM, GROUP A, ITEM.
						if(currentDate ==null || currentDate.equals(DateTools.getDateStr(item.create_time)) == false){
							currentDate = DateTools.getDateStr(item.create_time);
							OrderListModel model = new OrderListModel();
							model.mIEnum = OrderListModel.ItemTypeEnum.GROUP;
							model.groupBean = new OrderListModel.GroupBean();
							// The header keeps the full create_time of the first order in its run.
							model.groupBean.time = item.create_time;
							listm.list.add(model);
						}
						OrderListModel model = new OrderListModel();
						model.mIEnum = OrderListModel.ItemTypeEnum.ITEM;
						model.order = item;
						listm.list.add(model);
					}
				}
				mIModel.setData(listm);
			}
			if (isLive()) {
				mView.loadOrderListSuccessUpdateUI();
			}
			break;
		case FAIL:
		case ERROR:
			if (isLive()) {
				mView.loadOrderListFailUpdateUI();
			}
			break;
		}
	}
}
