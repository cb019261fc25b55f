/*
 * Shows cards described by CardViewManager.CardBean. getItemViewType maps each bean's enum value
 * to a view type, and onCreateViewHolder inflates item_card_pic for every type. Only CARD_PIC
 * beans are filled, by CardViewManager, which also wires the button and banner click areas to the
 * item listener and the area listener.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.databinding.ItemCardPicBinding;
import com.quavavia.shopmanager.utils.CardViewManager;

/**
 * The view type is the card enum's value, and onCreateViewHolder and onBindViewHolder both branch
 * on CARD_PIC.
 */
public class CardAdapter extends BaseAdapter<CardViewManager.CardBean> {

    protected final LayoutInflater mLayoutInflater;
    protected BaseGoodsAdapter.OnClickListener mOnClickListener;
    /**
     * Passed to CardViewManager on every CARD_PIC bind; it must be set before rows are bound for
     * clicks on those rows to reach it.
     */
    private CardViewManager.onClickAreaListener mOnClickAreaListener;

    public void setOnClickAreaListener(CardViewManager.onClickAreaListener onClickAreaListener) {
        mOnClickAreaListener = onClickAreaListener;
    }

    public void setOnClickListener(BaseGoodsAdapter.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }


    public CardAdapter(Context context) {
        mContext = context;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = null;
        // Only CARD_PIC has its own layout here; other types reuse it and are left unbound. View types come from getItemViewType below.
        if (viewType == CardViewManager.CardTypeEnum.CARD_PIC.value) {
            binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_card_pic, parent, false);
        } else {
            binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_card_pic, parent, false);

        }
        return new BindingViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        CardViewManager.CardBean cardBean = mDataList.get(position);
        // A bean with no enum maps to view type 0.
        return (cardBean.iEnum != null) ? cardBean.iEnum.value : 0;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        CardViewManager.CardBean cardBean = mDataList.get(position);
        // The check compares the bean's enum with CARD_PIC itself rather than its value, so a null
        // enum fails it and that row is left with whatever the recycled view held.
        if (CardViewManager.CardTypeEnum.CARD_PIC.equals(cardBean.iEnum)) {

            final ItemCardPicBinding itemCardPicBinding = (ItemCardPicBinding) holder.getBinding();
            // Data is set before the click areas, and the current position is passed so that the
            // listeners report which card was tapped.
            CardViewManager.getManager().setData(itemCardPicBinding, cardBean, mContext);
            //btn的点击事件 和  banner的 点击事件
            CardViewManager.getManager().setClickAreaListener(itemCardPicBinding,
                    position, onItemClickListener, mOnClickAreaListener);

        }


    }
}
