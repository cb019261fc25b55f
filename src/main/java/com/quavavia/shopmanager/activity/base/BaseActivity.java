package com.quavavia.shopmanager.activity.base;

/**
 * description 任何的Activity都必须继承该类。
 * It is BaseFragmentActivity under the name most screens use: the same TAG, portrait lock, Umeng
 * page statistics and cancelling of this screen's requests in onDestroy, so the two lines share
 * one implementation.
 */
public class BaseActivity extends BaseFragmentActivity {
}
