/*
 * Narrows SonGoodsAdapter by overriding two hooks, getNumText and onDelete. It passes null as the
 * superclass's third constructor argument and keeps its own callback for deletions.
 */
package com.quavavia.shopmanager.adapter;

import android.app.Activity;
import android.widget.ListView;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.Goods;
import com.quavavia.shopmanager.utils.ResourceUtils;

/**
 * Gift goods of a buy-and-get activity, shown with their gift quantity. Deleting a gift drops its
 * row here and then tells the screen.
 */
public class ZengGoodsAdapter extends SonGoodsAdapter {

    private ZengGoodsCallInterface mZengGoodsCallInterface;

    public ZengGoodsAdapter(Activity activity, ListView listView, ZengGoodsCallInterface zengGoodsCallInterface) {
        super(activity, listView, null);
        mZengGoodsCallInterface = zengGoodsCallInterface;
        // mShowDelete is inherited. It is true only when a callback was given, so a list built
        // without one shows no delete control.
        mShowDelete = zengGoodsCallInterface != null;
    }

    @Override
    protected String getNumText(Goods goods) {
        // A null gift_number gives null text instead of a label; otherwise the number is formatted
        // by StringUtils and put into the zeng_num_label string.
        return goods.gift_number == null ? null
                : ResourceUtils.getStringAsId(R.string.zeng_num_label, StringUtils.formatDoubleOrIntString(goods.gift_number));
    }

    @Override
    protected void onDelete(Goods goods) {
        // List.remove drops only the first equal entry. The list and UI are updated before the
        // callbacks run, so the screen already sees the list without this goods; onDeleteZengGoods
        // is called before updateZeng.
        mGoodsList.remove(goods);
        updateUI();
        if (mZengGoodsCallInterface != null) {
            mZengGoodsCallInterface.onDeleteZengGoods(goods);
            mZengGoodsCallInterface.updateZeng();
        }
    }

    public interface ZengGoodsCallInterface {
        void updateZeng();

        void onDeleteZengGoods(Goods goods);
    }
}
