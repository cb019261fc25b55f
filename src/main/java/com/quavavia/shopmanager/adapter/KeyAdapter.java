/*
 * Reuses the bottom bar row from BottomAdapter and, after the base binding, aligns the key text to
 * the left and centres it vertically inside its RelativeLayout parent.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.widget.RelativeLayout;

import com.quavavia.shopmanager.databinding.ItemBottomTextBinding;

/**
 * 收银 底部key adapter
 *
 * @ClassName KeyAdapter
 */
public class KeyAdapter extends BottomAdapter {


    public KeyAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        // The base binding runs first so the rules below are added on top of it; on a recycled
        // row, adding the same rules again just sets them again.
        super.onBindViewHolder(holder, position);
        ItemBottomTextBinding binding = (ItemBottomTextBinding) holder.getBinding();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.tvKey.getLayoutParams();
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    }
}
