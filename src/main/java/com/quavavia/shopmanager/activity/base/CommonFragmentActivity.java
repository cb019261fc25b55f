/*
 * Fragment-activity base that wraps the subclass's content view in a BaseView, passing this
 * activity as the LoadNetData callback plus a display state. Subclasses supply createContentView;
 * setDisplayState only takes effect when called before super.onCreate constructs the BaseView.
 */
package com.quavavia.shopmanager.activity.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.widget.BaseView;
import com.quavavia.shopmanager.widget.LoadNetData;

public abstract class CommonFragmentActivity extends BaseFragmentActivity implements LoadNetData {

    public BaseView mBaseView;

    private int mDisplayState = BaseView.DEFAULT_NO_CACHE;

    protected void setDisplayState(int displayState) {
        mDisplayState = displayState;
    }

    protected abstract View createContentView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView = new BaseView(this, this, mDisplayState) {

            @Override
            public View createContentView(ViewGroup contentView) {
                return CommonFragmentActivity.this.createContentView();
            }
        };
        setContentView(mBaseView);
    }


}
