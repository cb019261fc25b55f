/*
 * Lists push messages, each row showing the message content and a coarse age label. getShowTime
 * turns the gap between now and add_time into one of ten fixed labels. The label is computed on
 * each bind, so it is current only as of the last bind.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.bean.PMessage;
import com.quavavia.shopmanager.databinding.ViewPushMessageItemBinding;

public class PushMessageAdapter extends BaseAdapter<PMessage> {
    private LayoutInflater mLayoutInflater;

    public PushMessageAdapter(Context mContext) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public PMessage getItem(int i) {
        return mDataList == null ? null : mDataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }


    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewPushMessageItemBinding bindingLocal = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_push_message_item, parent, false);
        return new BindingViewHolder<>(bindingLocal);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        PMessage pMessage = mDataList.get(position);
        if (pMessage != null) {
            ViewPushMessageItemBinding binding = (ViewPushMessageItemBinding) holder.getBinding();
            binding.content.setText(pMessage.content);
            binding.time.setText(getShowTime(pMessage));
        }
    }


    public String getShowTime(PMessage message) {
        //1天表示为24*60*60
        String timeFormat;
        // The current time is taken in seconds, so add_time is compared as a seconds value.
        long curTime = System.currentTimeMillis() / 1000;
        long time = curTime - message.add_time;
        // A gap of at most one day gives 今天. This includes a negative gap from an add_time later
        // than now.
        if (time <= 24 * 60 * 60) {
            timeFormat = "今天";
        } else if (time > 1 * 24 * 60 * 60 && time <= 5 * 24 * 60 * 60) {
            // Each later branch covers a day range (lower, upper] and shows the label of its lower
            // bound. For example, 3 days is 259,200 s, which falls in (1, 5] days and gives 1天前.
            timeFormat = "1天前";
        } else if (time > 5 * 24 * 60 * 60 && time <= 10 * 24 * 60 * 60) {
            timeFormat = "5天前";
        } else if (time > 10 * 24 * 60 * 60 && time <= 20 * 24 * 60 * 60) {
            timeFormat = "10天前";
        } else if (time > 20 * 24 * 60 * 60 && time <= 30 * 24 * 60 * 60) {
            timeFormat = "20天前";
        } else if (time > 30 * 24 * 60 * 60 && time <= 90 * 24 * 60 * 60) {
            timeFormat = "1个月前";
        } else if (time > 90 * 24 * 60 * 60 && time <= 150 * 24 * 60 * 60) {
            timeFormat = "3个月前";
        } else if (time > 150 * 24 * 60 * 60 && time <= 180 * 24 * 60 * 60) {
            timeFormat = "5个月前";
        } else if (time > 180 * 24 * 60 * 60 && time <= 365 * 24 * 60 * 60) {
            timeFormat = "半年前";
        } else {
            // Any gap over 365 days, or 31,536,000 s, lands here. That value still fits the int
            // arithmetic of the constants.
            timeFormat = "1年前";
        }
        return timeFormat;
    }
}
