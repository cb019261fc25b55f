package com.quavavia.shopmanager.bean;

import android.databinding.BaseObservable;

import java.io.Serializable;

/**
 * Base of the beans and models: observable for data binding, and Serializable so beans can go in
 * an Intent or Bundle.
 */
public class Base extends BaseObservable implements Serializable {

    /**
     * 数量，如购物车或订单中商品的数量
     */
    public int number;
}
