/*
 * Fills one shop-message row for a system notice, with a fixed string resource as the title, the
 * notice content as the first line, and every other text line hidden.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.view.View;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemShopMessageBinding;
import com.quavavia.shopmanager.model.MessageModel;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class MessageSystemNoticeAdapter extends BaseShopMessageAdapter {

    public MessageSystemNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(BindingViewHolder holder, MessageModel messageModel, int position) {
        ItemShopMessageBinding binding = (ItemShopMessageBinding) holder.getBinding();
        final MessageModel.SystemNotice systemNotice = messageModel.system_notice;
        if (systemNotice != null) {
            binding.tvTitle.setText(ResourceUtils.getStringAsId(R.string.QUAVAVIA));
            binding.tvOne.setText(systemNotice.content);
        }
        // Hidden whether or not system_notice is present; when it is null the title and first line
        // are left as they were.
        binding.tvTwo.setVisibility(View.GONE);
        binding.tvThree.setVisibility(View.GONE);
        binding.tvFour.setVisibility(View.GONE);
        binding.tvFive.setVisibility(View.GONE);
        binding.tvSix.setVisibility(View.GONE);
    }

}
