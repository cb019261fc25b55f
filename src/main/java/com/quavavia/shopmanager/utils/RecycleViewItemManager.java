/*
 * Turns order models into card descriptions, then binds those descriptions onto a shared card
 * layout that holds nested lists. formatOnlineOrderToItemBean builds one ItemBean per order.
 * setData fills a ViewComponentItemBinding from an ItemBean, creating fresh nested adapters for
 * the secondary, right and bottom areas. setOnItemListener then reaches into those adapters to
 * route their clicks. The nested adapters can report the outer row position through
 * bindingPosition, so a tap inside a card looks like a tap on that card.
 */
package com.quavavia.shopmanager.utils;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.lib.utils.DateTools;
import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.activity.shop.enums.OnlineOrderStatusEnum;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.BindingViewHolder;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.RichText;
import com.quavavia.shopmanager.databinding.ViewComponentItemBinding;
import com.quavavia.shopmanager.databinding.ViewPrimaryBinding;
import com.quavavia.shopmanager.databinding.ViewSecondaryBinding;
import com.quavavia.shopmanager.model.OrderModel;
import com.quavavia.shopmanager.widget.CenteredImageSpan;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 使用databinding的方式获取item样式
 *
 */
public class RecycleViewItemManager {

    /**
     * Single instance, created lazily by getManager and reused afterwards.
     */
    private static RecycleViewItemManager mRecycleViewItemManager;

    /**
     * Returns the shared instance, creating it on the first call; every later call returns that
     * same object.
     */
    public static RecycleViewItemManager getManager() {
        if (mRecycleViewItemManager == null) {
            mRecycleViewItemManager = new RecycleViewItemManager();
        }
        return mRecycleViewItemManager;
    }


    /**
     * 转换线上订单为ItemBean
     */
    public List<RecycleViewItemManager.ItemBean> formatOnlineOrderToItemBean(List<OrderModel> orders) {
        RecycleViewItemManager.ItemBean mItemBean;
        // The result list is created up front, so callers always get a list back.
        List<RecycleViewItemManager.ItemBean> ItemBeans = new ArrayList<>();
        // Null or empty input skips the loop and yields an empty list.
        if (orders != null && !orders.isEmpty()) {
            for (OrderModel bill : orders) {
                mItemBean = new RecycleViewItemManager.ItemBean();
                // CARD sends setData down setCardView, which hides the picture and handles the
                // mark icon.
                mItemBean.iEnum = RecycleViewItemManager.CardTypeEnum.CARD;
                mItemBean.title = new RichText(ResourceUtils.getStringAsId(R.string.order_code_label, bill.order_code));

                mItemBean.secondaryList = new ArrayList<>();
                mItemBean.secondaryList.add(new RichText(ResourceUtils.getStringAsId(R.string.shop_phone_lable, bill.shipping_phone)));
                // create_time is first normalised by formatDoubleOrIntString and then formatted as
                // a date-time string by DateTools.
                mItemBean.secondaryList.add(new RichText(ResourceUtils.getStringAsId(R.string.order_time_lable,
                        DateTools.getStrTimeYMDHM(StringUtils.formatDoubleOrIntString(bill.create_time)))));
                mItemBean.secondaryList.add(new RichText(ResourceUtils.getStringAsId(R.string.shop_address_lable, bill.shipping_address)));

                mItemBean.rightList = new ArrayList<>();
                OnlineOrderStatusEnum statusEnum = OnlineOrderStatusEnum.getEnum(bill.order_status);
                // Two trailing spaces are appended to the status label. The spans below colour,
                // size and bold characters 0 to 2, and replace character 3 with the next-arrow
                // image. With a three-character label, the text shows the label, the arrow, then
                // one space.
                RichText mRichText = new RichText(statusEnum.getKey() + "  ");
                CenteredImageSpan next = new CenteredImageSpan(AppApplication.getInstance(), R.mipmap.function_icon_next_default);
                mRichText.setSpan(new ForegroundColorSpan(OrderModel.getOnlineOrderStatusColor(bill)), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mRichText.setSpan(new AbsoluteSizeSpan((int) ResourceUtils.getDimensAsId(R.dimen.text_size_medium)), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mRichText.setSpan(new StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mRichText.setSpan(next, 3, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

                mItemBean.rightList.add(mRichText);

                // HORIZITAL puts the bottom texts in one grid row, so SKU and amount appear side
                // by side in two columns.
                mItemBean.iBottomEnum = CardBottomTypeEnum.HORIZITAL;
                mItemBean.bottomsList = new ArrayList<>();

                CardBottomTextBean cardBottomTextBean = new CardBottomTextBean();
                cardBottomTextBean.title = new RichText(ResourceUtils.getStringAsId(R.string.order_cash_sku_lable, bill.sku));
                mItemBean.bottomsList.add(cardBottomTextBean);

                CardBottomTextBean cardBottomMoneyBean = new CardBottomTextBean();
                // The amount is formatted with two decimal places before being inserted into the
                // label string.
                cardBottomMoneyBean.title = new RichText(ResourceUtils.getStringAsId(R.string.amout_label, FormatUtils.getFormat(bill.amount, FormatUtils.DecimalBitEnum.TWO)));
                mItemBean.bottomsList.add(cardBottomMoneyBean);

                // mark is set for every order, but setCardView shows the icon only when
                // markIconResId is non-zero. Orders without the urge flag therefore show no mark.
                mItemBean.mark = true;
                if (bill.press_status == 1) { //1为有催单标识
                    mItemBean.markIconResId = R.mipmap.wangdian_order_urge;
                }

                ItemBeans.add(mItemBean);
            }
        }

        return ItemBeans;
    }

    /**
     * 设置adapter监听器
     */
    public void setOnItemListener(ViewDataBinding viewDataBinding,
                                  BaseAdapter.OnItemClickListener listener,
                                  int bindingPosition) {

        // Any other binding type is ignored and nothing is changed.
        if (viewDataBinding instanceof ViewComponentItemBinding) {
            ViewComponentItemBinding mViewBinding = ((ViewComponentItemBinding) viewDataBinding);

            // The adapters are read back from the views, so this must run after setData. setData
            // creates new adapters on each bind, so calling this first would attach the listener
            // to adapters that are about to be replaced.
            RecyclerView.Adapter centerSecondaryArea = mViewBinding.recyclerCenterSecondaryArea.getAdapter();
            RecyclerView.Adapter centerSecondaryBottomArea = mViewBinding.recyclerCenterSecondaryBottomArea.getAdapter();
            RecyclerView.Adapter rightArea = mViewBinding.recyclerRightArea.getAdapter();
            RecyclerView.Adapter bottomArea = mViewBinding.recyclerBottomArea.getAdapter();

            // Each nested adapter gets the same listener plus the outer row position. Its clicks
            // then report that row instead of the inner index.
            if (centerSecondaryArea != null && centerSecondaryArea instanceof SecondaryAdapter) {
                ((SecondaryAdapter) centerSecondaryArea).setOnItemClickListener(listener);
                ((SecondaryAdapter) centerSecondaryArea).bindingPosition = bindingPosition;
            }

            if (centerSecondaryBottomArea != null && centerSecondaryBottomArea instanceof SecondaryAdapter) {
                ((SecondaryAdapter) centerSecondaryBottomArea).setOnItemClickListener(listener);
                ((SecondaryAdapter) centerSecondaryBottomArea).bindingPosition = bindingPosition;
            }

            if (rightArea != null && rightArea instanceof SecondaryAdapter) {
                ((SecondaryAdapter) rightArea).setOnItemClickListener(listener);
                ((SecondaryAdapter) rightArea).bindingPosition = bindingPosition;
            }

            // The bottom area uses PrimaryBottomAdapter rather than SecondaryAdapter, hence the
            // separate type check.
            if (bottomArea != null && bottomArea instanceof PrimaryBottomAdapter) {
                ((PrimaryBottomAdapter) bottomArea).setOnItemClickListener(listener);
                ((PrimaryBottomAdapter) bottomArea).bindingPosition = bindingPosition;
            }

        }
    }

    /**
     * 设置ViewBinding的数据
     */
    public void setData(ViewDataBinding viewDataBinding, ItemBean mItemBean, Context mContext) {
        // With a null bean or binding, nothing is touched and the view keeps whatever an earlier
        // bind put in it.
        if (mItemBean == null || viewDataBinding == null) {
            return;
        }

        // Only the two card types are handled. A null iEnum fails both checks and leaves the view
        // unchanged.
        if (CardTypeEnum.CARD_PIC.equals(mItemBean.iEnum)) {
            setCardPicView(viewDataBinding, mItemBean, mContext);
        } else if (CardTypeEnum.CARD.equals(mItemBean.iEnum)) {
            setCardView(viewDataBinding, mItemBean, mContext);
        }
    }

    /**
     * Fills a card that shows a picture. It loads iconUrl into ivPic, then shows each nested list
     * only when it has entries, hiding the area otherwise so a recycled view drops an earlier
     * card's rows. The cast requires a ViewComponentItemBinding and throws ClassCastException for
     * any other binding.
     */
    private void setCardPicView(ViewDataBinding viewDataBinding, ItemBean mItemBean, Context mContext) {
        ViewComponentItemBinding mViewBinding = ((ViewComponentItemBinding) viewDataBinding);

        mViewBinding.ivPic.setVisibility(View.VISIBLE);
        // Without a default resource the image is loaded with no placeholder; otherwise the
        // resource id is unboxed and passed along.
        if (mItemBean.defaultIconResId == null) {
            BindingAdapterUtils.loadImage(mViewBinding.ivPic, mItemBean.iconUrl);
        } else {
            BindingAdapterUtils.loadImage(mViewBinding.ivPic, mItemBean.iconUrl, mItemBean.defaultIconResId.intValue());
        }

        mViewBinding.tvPrimary.setText(mItemBean.title);

        if (mItemBean.secondaryList != null && !mItemBean.secondaryList.isEmpty()) {
            mViewBinding.recyclerCenterSecondaryArea.setVisibility(View.VISIBLE);
            // A new adapter and layout manager are created on every bind, which is why listeners
            // must be attached again afterwards through setOnItemListener.
            SecondaryAdapter mSecondaryAdapter = new SecondaryAdapter(mContext);
            mSecondaryAdapter.setDataList(mItemBean.secondaryList);

            mViewBinding.recyclerCenterSecondaryArea.setLayoutManager(new LinearLayoutManager(mContext));
            mViewBinding.recyclerCenterSecondaryArea.setAdapter(mSecondaryAdapter);
        } else {
            mViewBinding.recyclerCenterSecondaryArea.setVisibility(View.GONE);
        }

        if (mItemBean.secondaryBottomList != null && !mItemBean.secondaryBottomList.isEmpty()) {
            mViewBinding.recyclerCenterSecondaryBottomArea.setVisibility(View.VISIBLE);
            SecondaryAdapter mSecondaryAdapter = new SecondaryAdapter(mContext);
            mSecondaryAdapter.setDataList(mItemBean.secondaryBottomList);
            mViewBinding.recyclerCenterSecondaryBottomArea.setLayoutManager(new LinearLayoutManager(mContext));
            mViewBinding.recyclerCenterSecondaryBottomArea.setAdapter(mSecondaryAdapter);
        } else {
            mViewBinding.recyclerCenterSecondaryBottomArea.setVisibility(View.GONE);
        }

        if (mItemBean.rightList != null && !mItemBean.rightList.isEmpty()) {
            mViewBinding.recyclerRightArea.setVisibility(View.VISIBLE);
            SecondaryAdapter mSecondaryAdapter = new SecondaryAdapter(mContext);
            mSecondaryAdapter.setDataList(mItemBean.rightList);

            mViewBinding.recyclerRightArea.setLayoutManager(new LinearLayoutManager(mContext));
            mViewBinding.recyclerRightArea.setAdapter(mSecondaryAdapter);
        } else {
            mViewBinding.recyclerRightArea.setVisibility(View.GONE);
        }

        // A null bottom type hides the whole bottom strip; any non-null type shows it.
        if (mItemBean.iBottomEnum == null) {
            mViewBinding.cardBottom.setVisibility(View.GONE);
        } else {
            mViewBinding.cardBottom.setVisibility(View.VISIBLE);
            if (CardBottomTypeEnum.HORIZITAL.equals(mItemBean.iBottomEnum)) {
                if (mItemBean.bottomsList != null && !mItemBean.bottomsList.isEmpty()) {
                    // Only each bottom bean's title is displayed, so the titles are copied into a
                    // plain list for the adapter.
                    ArrayList<RichText> textArrayList = new ArrayList<>();
                    for (RecycleViewItemManager.CardBottomTextBean cardBottomTextBean : mItemBean.bottomsList) {
                        textArrayList.add(cardBottomTextBean.title);
                    }
                    PrimaryBottomAdapter primaryBottomAdapter = new PrimaryBottomAdapter(mContext);
                    primaryBottomAdapter.setDataList(textArrayList);

                    // The divider decoration is added only while the recycler does not yet hold a
                    // PrimaryBottomAdapter. That is the first horizontal bind of this view, so a
                    // recycled view keeps one divider instead of adding another on each bind.
                    if (!(mViewBinding.recyclerBottomArea.getAdapter() instanceof PrimaryBottomAdapter)) {
                        mViewBinding.recyclerBottomArea.addItemDecoration(new DividerGridItemDecoration(mContext));
                    }
                    // The span count equals the number of entries, so all entries sit in one row.
                    // For example, the two entries from an online order give two equal columns.
                    mViewBinding.recyclerBottomArea.setLayoutManager(new GridLayoutManager(mContext, textArrayList.size()));
                    mViewBinding.recyclerBottomArea.setAdapter(primaryBottomAdapter);
                }
            } else if (CardBottomTypeEnum.VERTICAL.equals(mItemBean.iBottomEnum)) {
            }
        }
    }

    /**
     * Fills a card without a picture. It hides ivPic, decides on the mark icon, then fills the
     * nested areas with the same visibility rules as setCardPicView. The same binding-type
     * precondition applies to the cast.
     */
    private void setCardView(ViewDataBinding viewDataBinding, ItemBean mItemBean, Context mContext) {
        ViewComponentItemBinding mViewBinding = ((ViewComponentItemBinding) viewDataBinding);

        mViewBinding.ivPic.setVisibility(View.GONE);
        mViewBinding.tvPrimary.setText(mItemBean.title);
        // The icon shows only when mark is true and markIconResId is non-zero. If mark is true but
        // the id is still its default of 0, the icon is hidden again.
        if (mItemBean.mark) {
            mViewBinding.ivMark.setVisibility(View.VISIBLE);
            //判断图标是否为默认
            if (mItemBean.markIconResId != 0) {
                mViewBinding.ivMark.setImageResource(mItemBean.markIconResId);
            } else {
                mViewBinding.ivMark.setVisibility(View.GONE);
            }
        } else {
            mViewBinding.ivMark.setVisibility(View.GONE);
        }

        if (mItemBean.secondaryList != null && !mItemBean.secondaryList.isEmpty()) {
            mViewBinding.recyclerCenterSecondaryArea.setVisibility(View.VISIBLE);
            SecondaryAdapter mSecondaryAdapter = new SecondaryAdapter(mContext);
            mSecondaryAdapter.setDataList(mItemBean.secondaryList);
            mViewBinding.recyclerCenterSecondaryArea.setLayoutManager(new LinearLayoutManager(mContext));
            mViewBinding.recyclerCenterSecondaryArea.setAdapter(mSecondaryAdapter);
        } else {
            mViewBinding.recyclerCenterSecondaryArea.setVisibility(View.GONE);
        }

        // A null or empty list hides this area, so a recycled view never shows rows left over from
        // a previous card.
        if (mItemBean.secondaryBottomList != null && !mItemBean.secondaryBottomList.isEmpty()) {
            mViewBinding.recyclerCenterSecondaryBottomArea.setVisibility(View.VISIBLE);
            SecondaryAdapter mSecondaryAdapter = new SecondaryAdapter(mContext);
            mSecondaryAdapter.setDataList(mItemBean.secondaryBottomList);
            mViewBinding.recyclerCenterSecondaryBottomArea.setLayoutManager(new LinearLayoutManager(mContext));
            mViewBinding.recyclerCenterSecondaryBottomArea.setAdapter(mSecondaryAdapter);
        } else {
            mViewBinding.recyclerCenterSecondaryBottomArea.setVisibility(View.GONE);
        }

        if (mItemBean.rightList != null && !mItemBean.rightList.isEmpty()) {
            mViewBinding.recyclerRightArea.setVisibility(View.VISIBLE);
            SecondaryAdapter mSecondaryAdapter = new SecondaryAdapter(mContext);
            mSecondaryAdapter.setDataList(mItemBean.rightList);
            mViewBinding.recyclerRightArea.setLayoutManager(new LinearLayoutManager(mContext));
            mViewBinding.recyclerRightArea.setAdapter(mSecondaryAdapter);
        } else {
            mViewBinding.recyclerRightArea.setVisibility(View.GONE);
        }

        // The bottom strip follows the same rules as in setCardPicView: hidden for a null type,
        // otherwise one grid row of titles.
        if (mItemBean.iBottomEnum == null) {
            mViewBinding.cardBottom.setVisibility(View.GONE);
        } else {
            mViewBinding.cardBottom.setVisibility(View.VISIBLE);
            if (CardBottomTypeEnum.HORIZITAL.equals(mItemBean.iBottomEnum)) {
                if (mItemBean.bottomsList != null && !mItemBean.bottomsList.isEmpty()) {
                    ArrayList<RichText> textArrayList = new ArrayList<>();
                    for (RecycleViewItemManager.CardBottomTextBean cardBottomTextBean : mItemBean.bottomsList) {
                        textArrayList.add(cardBottomTextBean.title);
                    }
                    PrimaryBottomAdapter primaryBottomAdapter = new PrimaryBottomAdapter(mContext);
                    primaryBottomAdapter.setDataList(textArrayList);
                    // This check keeps a reused view from collecting a second divider decoration.
                    if (!(mViewBinding.recyclerBottomArea.getAdapter() instanceof PrimaryBottomAdapter)) {
                        mViewBinding.recyclerBottomArea.addItemDecoration(new DividerGridItemDecoration(mContext));
                    }
                    mViewBinding.recyclerBottomArea.setLayoutManager(new GridLayoutManager(mContext, textArrayList.size()));
                    mViewBinding.recyclerBottomArea.setAdapter(primaryBottomAdapter);
                }
            } else if (CardBottomTypeEnum.VERTICAL.equals(mItemBean.iBottomEnum)) {
            }
        }
    }

    /**
     * Layout choice for a card's bottom strip; HORIZITAL places the bottom texts in a single grid
     * row.
     */
    public enum CardBottomTypeEnum implements IEnum {
        HORIZITAL("卡片式文字水平view", 1),
        VERTICAL("卡片式文字垂直view", 2);

        public String name;
        public int value;

        CardBottomTypeEnum(String name, int value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public String getKey() {
            return name;
        }

        @Override
        public String getValue() {
            // Returns the number as a decimal string; for example, VERTICAL gives "2".
            return "" + value;
        }
    }

    /**
     * Chooses which binding path setData takes: CARD_PIC shows the picture, while CARD hides it
     * and may show the mark icon.
     */
    public enum CardTypeEnum implements IEnum {
        CARD_PIC("卡片式图片view", 1),
        CARD("卡片式非图片", 2);

        public String name;
        public int value;

        CardTypeEnum(String name, int value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public String getKey() {
            return name;
        }

        @Override
        public String getValue() {
            // Returns the number as a decimal string; for example, CARD_PIC gives "1".
            return "" + value;
        }
    }

    /**
     * Display description for one card, filled by formatOnlineOrderToItemBean and read by setData.
     * As a non-static inner class, it can only be created through a RecycleViewItemManager
     * instance.
     */
    public class ItemBean implements Serializable {
        public CardTypeEnum iEnum;
        /**
         * Null hides the bottom strip entirely.
         */
        public CardBottomTypeEnum iBottomEnum;

        public String iconUrl;
        /**
         * Optional placeholder for the picture; null means the image is loaded without one.
         */
        public Integer defaultIconResId;

        public RichText title;

        /**
         * Both of these fields must be set for the mark to appear: mark true and markIconResId
         * non-zero.
         */
        public boolean mark = false;
        public Integer markIconResId = 0;

        /**
         * Lines shown below the title. Null or empty hides this area, and the same rule applies to
         * secondaryBottomList and rightList.
         */
        public ArrayList<RichText> secondaryList;

        public ArrayList<RichText> secondaryBottomList;

        public ArrayList<RichText> rightList;

        /**
         * Each entry's title is shown as one column of the bottom strip.
         */
        public ArrayList<CardBottomTextBean> bottomsList;
    }

    public class CardBottomTextBean {
        public RichText title;//底部标题
        public RichText value;//底部描述
    }

    /**
     * Vertical list of rich-text lines used for the secondary, secondary-bottom and right areas of
     * a card.
     */
    public class SecondaryAdapter extends BaseAdapter<RichText> {
        private final LayoutInflater mLayoutInflater;
        /**
         * -1 means clicks report this adapter's own row index. Any other value is the outer card
         * position set by setOnItemListener, and that value is reported instead.
         */
        public int bindingPosition = -1;

        public SecondaryAdapter(Context context) {
            mLayoutInflater = (LayoutInflater) context
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The view is inflated with no parent and not attached; the RecyclerView attaches it
            // later.
            ViewSecondaryBinding binding = (ViewSecondaryBinding) DataBindingUtil
                    .inflate(mLayoutInflater, R.layout.view_secondary, null, false);
            return new BindingViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(final BindingViewHolder holder, final int position) {
            RichText value = mDataList.get(position);
            ViewSecondaryBinding binding = ((ViewSecondaryBinding) holder.getBinding());
            TextView mSecondary = binding.tvSecondary;
            mSecondary.setText(value);
            // Only rows after the first get top padding, giving a gap between lines but none above
            // the first. Padding is set on every bind because holders are reused for different
            // positions.
            if (position == 0) {
                mSecondary.setPadding(0, 0, 0, 0);
            } else {
                mSecondary.setPadding(0, (int) ResourceUtils.getDimensAsId(R.dimen.miniest_size), 0, 0);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is the value captured at bind time, and both mSelectIndex and the
                    // callback use it.
                    mSelectIndex = position;
                    if (onItemClickListener != null) {
                        if (bindingPosition == -1) {
                            onItemClickListener.onItemClick(position, v);
                        } else {
                            onItemClickListener.onItemClick(bindingPosition, v);
                        }
                    }
                }
            });
        }
    }

    /**
     * Single-row strip of centred texts for a card bottom, laid out by a GridLayoutManager with
     * one column per entry.
     */
    public class PrimaryBottomAdapter extends BaseAdapter<RichText> {
        private final LayoutInflater mLayoutInflater;
        public int bindingPosition = -1;

        public PrimaryBottomAdapter(Context context) {
            mLayoutInflater = (LayoutInflater) context
                    .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewPrimaryBinding binding = (ViewPrimaryBinding) DataBindingUtil
                    .inflate(mLayoutInflater, R.layout.view_primary, null, false);
            // Padding and centring are the same for every entry, so they are set once per holder
            // here rather than on each bind.
            binding.tvPrimary.setPadding(0, (int) ResourceUtils.getDimensAsId(R.dimen.mini_size), 0, (int) ResourceUtils.getDimensAsId(R.dimen.mini_size));
            binding.tvPrimary.setGravity(Gravity.CENTER);
            return new BindingViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(BindingViewHolder holder, final int position) {
            RichText value = mDataList.get(position);
            ViewPrimaryBinding binding = (ViewPrimaryBinding) holder.getBinding();
            TextView mPrimary = binding.tvPrimary;
            mPrimary.setText(value);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Follows the same rule as SecondaryAdapter: once setOnItemListener has stored
                    // the outer card position, it is reported instead of the entry index.
                    mSelectIndex = position;
                    if (onItemClickListener != null) {
                        if (bindingPosition == -1) {
                            onItemClickListener.onItemClick(position, v);
                        } else {
                            onItemClickListener.onItemClick(bindingPosition, v);
                        }
                    }
                }
            });
        }
    }
}
