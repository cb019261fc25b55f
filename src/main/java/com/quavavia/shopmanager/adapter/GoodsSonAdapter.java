package com.quavavia.shopmanager.adapter;

import android.app.Activity;
import android.widget.ListView;

/**
 * The editable form of SonGoodsAdapter used by the add/edit goods screens: setType picks parts
 * (deletable), parents or the unbind prompt list.
 */
public class GoodsSonAdapter extends SonGoodsAdapter {

    public GoodsSonAdapter(Activity activity, ListView listView, SonGoodsCallInterface sonGoodsCallInterface) {
        super(activity, listView, sonGoodsCallInterface);
    }
}
