/*
 * Loads a page of goods for either a purchase goods check or a stock inventory, and reports the
 * outcome to an IGoodsOpearaListView. load builds the request parameters and picks the endpoint
 * from the list type set through setGoodsOperaTypeEnum and from the status it is passed. The
 * response comes back through BasePresenter to onResponseFinished, which parses it into mIModel
 * and then tells the view to refresh, where it can read getIModel. setGoodsOperaTypeEnum must be
 * called before load, and setStatusEnum before loading inventoried goods.
 */
package com.quavavia.shopmanager.activity.base.presenter;

import android.app.Activity;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.activity.base.IView.IGoodsOpearaListView;
import com.quavavia.shopmanager.activity.base.enums.GoodsOperaListTypeEnum;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.inventory.enums.InventoryGoodsTypeEnum;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.IModel;
import com.quavavia.shopmanager.model.ListModel;
import com.quavavia.shopmanager.utils.ParamsBuilder;

import org.json.JSONObject;

public class GoodsOperaListPresenter extends BasePresenter {
    protected IModel mIModel;
    protected IGoodsOpearaListView mView;
    /**
     * Read only in load, as the stock_status value for inventoried goods; it is separate from the
     * statusEnum argument that selects that branch.
     */
    private IEnum mStatusEnum;
    private GoodsOperaListTypeEnum mGoodsOperaTypeEnum;

    public void setStatusEnum(IEnum statusEnum) {
        mStatusEnum = statusEnum;
    }

    public IEnum getStatusEnum() {
        return mStatusEnum;
    }

    public void setGoodsOperaTypeEnum(GoodsOperaListTypeEnum goodsOperaTypeEnum) {
        mGoodsOperaTypeEnum = goodsOperaTypeEnum;
    }

    public GoodsOperaListPresenter(IGoodsOpearaListView view, Activity activity, String tag) {
        super(activity, tag);
        mView = view;
    }

    /**
     * orderId is sent as order_id for check goods and as stock_id for inventory goods. A non-empty
     * keyword replaces category_id.
     */
    public void load(int page, Integer orderId, IEnum statusEnum, Integer typeId, String keyword) {
        ParamsBuilder builder = new ParamsBuilder()
                .putDataParams("page", page);
        // An empty keyword filters by category; otherwise the keyword is sent and category_id is
        // left out. The type-specific parameters are the same in both branches.
        if (StringUtils.isEmpty(keyword)) {
            // 按分类
            builder.putDataParams("category_id", typeId);

            if (GoodsOperaListTypeEnum.CHCEK_GOODS.equals(mGoodsOperaTypeEnum)) {
                builder.putDataParams("order_id", orderId)
                        .putDataParams("goods_check_type", statusEnum != null ? statusEnum
                                .getValue() : null);
            } else if (GoodsOperaListTypeEnum.INVENTORY_GOODS
                    .equals(mGoodsOperaTypeEnum)) {
                builder.putDataParams("stock_id", orderId);
                // For inventoried goods the status comes from mStatusEnum and is sent as
                // stock_status. Any other status, null included, is sent from the argument as
                // stock_type. For example, statusEnum CARD_INVENTORYED with mStatusEnum null sends
                // stock_status null.
                if (InventoryGoodsTypeEnum.CARD_INVENTORYED.equals(statusEnum)) {
                    builder.putDataParams("stock_status", mStatusEnum != null ? mStatusEnum
                            .getValue() : null);
                } else {
                    builder.putDataParams("stock_type", statusEnum != null ? statusEnum
                            .getValue() : null);
                }
            }
        } else {
            // 按关键字
            builder.putDataParams("keyword", keyword);

            if (GoodsOperaListTypeEnum.CHCEK_GOODS.equals(mGoodsOperaTypeEnum)) {
                builder.putDataParams("order_id", orderId)
                        .putDataParams("goods_check_type", statusEnum != null ? statusEnum
                        .getValue() : null);
            } else if (GoodsOperaListTypeEnum.INVENTORY_GOODS
                    .equals(mGoodsOperaTypeEnum)) {
                builder.putDataParams("stock_id", orderId);
                if (InventoryGoodsTypeEnum.CARD_INVENTORYED.equals(statusEnum)) {
                    builder.putDataParams("stock_status", mStatusEnum != null ? mStatusEnum
                            .getValue() : null);
                } else {
                    builder.putDataParams("stock_type", statusEnum != null ? statusEnum
                            .getValue() : null);
                }
            }
        }

        // The endpoint follows the same choice as the parameters. When the list type is neither
        // value, setURL is not called here before accessNetWork.
        if (GoodsOperaListTypeEnum.CHCEK_GOODS.equals(mGoodsOperaTypeEnum)) {
            // 采购核货-货品清点
            mApi.setURL("purchase/check_goods_info");
        } else if (GoodsOperaListTypeEnum.INVENTORY_GOODS
                .equals(mGoodsOperaTypeEnum)) {
            if (InventoryGoodsTypeEnum.CARD_INVENTORYED.equals(statusEnum)) {
                // 销售盘点-已盘货货品
                mApi.setURL("stock/stocked-goods-lists");
            } else {
                // 销售盘点-未盘货货品
                mApi.setURL("stock/unstock-goods-lists");
            }
        }
        mApi.accessNetWork(builder.create(), this);
    }


    public IModel<ListModel<GoodsModel>> getIModel() {
        return mIModel;
    }

    @Override
    public void onResponseFinished(int statusCode, JSONObject response) {
        if (statusCode == SUCCESS) {
            // The parsed object replaces the fresh BaseModel. When it carries data, that data is
            // swapped for the goods list parsed from the same response.
            mIModel = new BaseModel<>();
            mIModel = mIModel.parseObject(response);

            if (mIModel.getData() != null) {
                ListModel<GoodsModel> listModel = new ListModel<GoodsModel>();

                mIModel.setData(listModel.parseObject(response, GoodsModel.class));
            }

            // mIModel is updated even when the activity is gone; only the view call is skipped.
            if (isLive()) {
                mView.loadGoodsOpearaListSuccessUpdateUI();
            }
        } else if (statusCode == MARK_DATA_NULL || statusCode == ERROR) {
            if (isLive()) {
                mView.loadGoodsOpearaListFailUpdateUI();
            }
        }
    }



}
