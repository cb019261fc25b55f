/*
 * Turns goods, purchase and wallet-shop models into CardBean view models, and binds those beans
 * onto an ItemCardPicBinding card layout. The format methods fill in each card's title, icon,
 * secondary text rows, an optional right-hand row and a bottom strip. That strip holds either
 * single labels or title/value pairs. setData then hides every empty area and gives each filled
 * area a new nested RecyclerView adapter. setClickAreaListener must run after setData for the same
 * binding, because it wires the listener, outer card position and area tag onto whichever adapters
 * are attached at that moment.
 */
package com.quavavia.shopmanager.utils;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.BindingViewHolder;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.bean.RichText;
import com.quavavia.shopmanager.databinding.ItemCardPicBinding;
import com.quavavia.shopmanager.databinding.ItemRowVerticalBinding;
import com.quavavia.shopmanager.databinding.ViewPrimaryBinding;
import com.quavavia.shopmanager.databinding.ViewSecondaryBinding;
import com.quavavia.shopmanager.model.GoodsModel;
import com.quavavia.shopmanager.model.SGoods;
import com.quavavia.shopmanager.model.WalletShopModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * CardBean, CardBottomTextBean and the three adapters are non-static inner classes, so creating
 * them needs an outer instance; getManager supplies one shared instance for that purpose.
 */
public class CardViewManager {

    /**
     * The single shared instance, created lazily on first request.
     */
    private static CardViewManager mCardViewManager;

    /**
     * Builds the manager on the first call; every later call returns that same object.
     */
    public static CardViewManager getManager() {
        if (mCardViewManager == null) {
            mCardViewManager = new CardViewManager();
        }
        return mCardViewManager;
    }

    /**
     * 采购商品
     */
    public List<CardBean> formatPurchaseGoodsToCardBean(List<SGoods> sGoodsList) {
        // The returned list is never null; a null or empty input gives an empty list.
        List<CardBean> cardBeanList = new ArrayList<>();
        if (sGoodsList != null && !sGoodsList.isEmpty()) {
            for (SGoods sGoods : sGoodsList) {
                // Purchase cards use the common layout only, so rightList stays null and setData
                // hides the right-hand area.
                CardBean cardBean = getOnlineGenerationCardBean(sGoods);
                cardBeanList.add(cardBean);
            }
        }
        return cardBeanList;
    }

    /**
     * 编辑搜索
     */
    public List<CardBean> formatGenerationEditSearchToCardBean(List<SGoods> sGoodsList) {
        List<CardBean> cardBeanList = new ArrayList<>();
        if (sGoodsList != null && !sGoodsList.isEmpty()) {
            for (SGoods sGoods : sGoodsList) {
                CardBean cardBean = getGenerationEditCardBean(sGoods);
                // Removes the delete icon that getGenerationEditCardBean just added, so search
                // results show no right-hand area.
                cardBean.rightList = null;
                // Only when the quantity is exactly zero, the quantity/subtotal strip from the
                // common method is replaced by one label. iBottomEnum stays HORIZITAL, so setData
                // lays that label out as a one-column grid.
                if (sGoods.sale_number == 0) { //订单未提交
                    cardBean.bottomsList = new ArrayList<>();
                    CardBottomTextBean textBean = new CardBottomTextBean();
                    textBean.title = new RichText(ResourceUtils.getStringAsId(R.string.order_un_commit));
                    cardBean.bottomsList.add(textBean);
                }
                cardBeanList.add(cardBean);
            }
        }
        return cardBeanList;
    }

    /**
     * 编辑
     */
    public List<CardBean> formatGenerationEditToCardBean(List<SGoods> sGoodsList) {
        List<CardBean> cardBeanList = new ArrayList<>();
        if (sGoodsList != null && !sGoodsList.isEmpty()) {
            for (SGoods sGoods : sGoodsList) {
                // Unlike the search variant, plain edit keeps the delete icon in the right area.
                CardBean cardBean = getGenerationEditCardBean(sGoods);
                cardBeanList.add(cardBean);
            }
        }
        return cardBeanList;
    }

    /**
     * 编辑 和 编辑搜索 共同部分
     */
    public CardBean getGenerationEditCardBean(SGoods sGoods) {
        // Builds the shared purchase layout first and then adds the right-hand area on top of it.
        CardBean cardBean = getOnlineGenerationCardBean(sGoods);
        // A single space gives the ImageSpan one character to cover, so the icon renders as inline
        // text through the right area's SecondaryAdapter. setClickAreaListener tags that adapter
        // RIGHT, so a tap on the icon reaches the caller as AreaEnum.RIGHT.
        RichText richText = new RichText(" ");
        richText.setSpan(new ImageSpan(AppApplication.getInstance(), R.mipmap.common_icon_delete_default), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        cardBean.rightList = new ArrayList<>();
        cardBean.rightList.add(richText);
        return cardBean;
    }

    /**
     * 采购 和 编辑 公用代码
     */
    public CardBean getOnlineGenerationCardBean(SGoods sGoods) {
        // iconStyle keeps its ROUNDRECT default, so setData loads the image into ivPic; no default
        // image resource is set, so the two-argument loader is used.
        CardBean cardBean = new CardBean();
        cardBean.iEnum = CardTypeEnum.CARD_PIC;
        cardBean.iconUrl = sGoods.goods_img;
        cardBean.title = new RichText(sGoods.goods_name);
        cardBean.secondaryList = new ArrayList<>();
        cardBean.secondaryList.add(new RichText(ResourceUtils.getStringAsId(R.string.barcode_label, sGoods.bar_code)));
        cardBean.secondaryBottomList = new ArrayList<>();
        RichText priceRichText = new RichText(ResourceUtils.getStringAsId(R.string.goods_price_label, FormatUtils.getFormat(sGoods.sale_price, FormatUtils.DecimalBitEnum.TWO)));
        // The spans sit at fixed character offsets: 0 to 4 black, 4 to 5 danger colour, and 5 to
        // the end danger colour at a larger size. The formatted goods_price_label text must keep
        // its amount at that position; a longer or shorter prefix shifts the colouring.
        priceRichText.setSpan(new ForegroundColorSpan(ResourceUtils.getColorAsId(R.color.black)), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceRichText.setSpan(new ForegroundColorSpan(ResourceUtils.getColorAsId(R.color.danger)), 4, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceRichText.setSpan(new ForegroundColorSpan(ResourceUtils.getColorAsId(R.color.danger)), 5, priceRichText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        priceRichText.setSpan(new AbsoluteSizeSpan((int) ResourceUtils.getDimensAsId(R.dimen.text_size_x_large)), 5, priceRichText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        cardBean.secondaryBottomList.add(priceRichText);
        cardBean.iBottomEnum = CardBottomTypeEnum.HORIZITAL;
        cardBean.bottomsList = new ArrayList<>();
        CardBottomTextBean textBean = new CardBottomTextBean();
        // The quantity goes through the same two-decimal formatter as the prices.
        textBean.title = new RichText(ResourceUtils.getStringAsId(R.string.num_label, FormatUtils.getFormat(sGoods.sale_number, FormatUtils.DecimalBitEnum.TWO)));
        cardBean.bottomsList.add(textBean);
        CardBottomTextBean subTotalTxbtb = new CardBottomTextBean();
        // The subtotal is computed here as quantity times unit price. For example, 3 × 2.5 = 7.5,
        // which is formatted to two decimals and wrapped in the price string.
        String val = ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(sGoods.sale_number * sGoods.sale_price, FormatUtils.DecimalBitEnum.TWO));
        int colorId = R.color.danger;
        RichText subTotalRich = new RichText(ResourceUtils.getStringAsId(R.string.subtotal_label, val));
        // Colours everything from offset 4 to the end, so the subtotal label is expected to have a
        // four-character caption before the amount.
        subTotalRich.setSpan(new ForegroundColorSpan(ResourceUtils.getColorAsId(colorId)), 4, subTotalRich.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        subTotalTxbtb.title = subTotalRich;
        cardBean.bottomsList.add(subTotalTxbtb);
        return cardBean;
    }

    /**
     * 线上商品
     */
    public List<CardBean> formatOnlineGoodsToCardBean(List<GoodsModel> goodsModelList) {
        List<CardBean> cardBeanList = new ArrayList<>();
        if (goodsModelList != null && !goodsModelList.isEmpty()) {
            for (GoodsModel goodsModel : goodsModelList) {
                // Builds the same card shape as getOnlineGenerationCardBean, but from a GoodsModel
                // and with gift handling added.
                CardBean cardBean = new CardBean();
                cardBean.iEnum = CardTypeEnum.CARD_PIC;
                cardBean.iconUrl = goodsModel.goods_pic;
                cardBean.title = new RichText(goodsModel.goods_name);
                cardBean.secondaryList = new ArrayList<>();
                cardBean.secondaryList.add(new RichText(ResourceUtils.getStringAsId(R.string.barcode_label, goodsModel.bar_code)));
                cardBean.secondaryBottomList = new ArrayList<>();
                // Gift items show origin_sale_price as the unit price; all other items show
                // sale_price.
                RichText priceRichText = new RichText(ResourceUtils.getStringAsId(R.string.goods_price_label, FormatUtils.getFormat(goodsModel.isGift() ? goodsModel.origin_sale_price : goodsModel.sale_price, FormatUtils.DecimalBitEnum.TWO)));
                priceRichText.setSpan(new ForegroundColorSpan(ResourceUtils.getColorAsId(R.color.black)), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                priceRichText.setSpan(new ForegroundColorSpan(ResourceUtils.getColorAsId(R.color.danger)), 4, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                priceRichText.setSpan(new ForegroundColorSpan(ResourceUtils.getColorAsId(R.color.danger)), 5, priceRichText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                priceRichText.setSpan(new AbsoluteSizeSpan((int) ResourceUtils.getDimensAsId(R.dimen.text_size_x_large)), 5, priceRichText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                cardBean.secondaryBottomList.add(priceRichText);
                cardBean.iBottomEnum = CardBottomTypeEnum.HORIZITAL;
                cardBean.bottomsList = new ArrayList<>();
                CardBottomTextBean textBean = new CardBottomTextBean();
                textBean.title = new RichText(ResourceUtils.getStringAsId(R.string.num_label, FormatUtils.getFormat(goodsModel.getGoodsNum(), FormatUtils.DecimalBitEnum.TWO)));
                cardBean.bottomsList.add(textBean);
                CardBottomTextBean subTotalTxbtb = new CardBottomTextBean();
                String val = "";
                int colorId = R.color.danger;
                // For gifts, the subtotal amount is replaced by a fixed label in the warning
                // colour. Non-gifts show total_price as taken from the model; it is not recomputed
                // from quantity and price.
                if (goodsModel.isGift()) {
                    val = ResourceUtils.getStringAsId(R.string.zeng_goods_lable);
                    colorId = R.color.warning;
                } else {
                    val = ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(goodsModel.total_price, FormatUtils.DecimalBitEnum.TWO));
                    colorId = R.color.danger;
                }
                RichText subTotalRich = new RichText(ResourceUtils.getStringAsId(R.string.subtotal_label, val));
                subTotalRich.setSpan(new ForegroundColorSpan(ResourceUtils.getColorAsId(colorId)), 4, subTotalRich.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                subTotalTxbtb.title = subTotalRich;
                cardBean.bottomsList.add(subTotalTxbtb);
                cardBeanList.add(cardBean);
            }
        }
        return cardBeanList;
    }

    /**
     * 钱包门店
     */
    public Collection<CardBean> formatWalletShopToCardBean(List<WalletShopModel> walletShopModelList) {
        // The concrete result is an ArrayList, even though the declared type is Collection; empty
        // or null input gives an empty list, as in the other format methods.
        List<CardBean> cardBeanList = new ArrayList<>();
        if (walletShopModelList != null && !walletShopModelList.isEmpty()) {
            for (WalletShopModel walletShopModel : walletShopModelList) {
                CardBean cardBean = new CardBean();
                cardBean.iEnum = CardTypeEnum.CARD_PIC;
                // CIRCLE routes the image to the logo view. Setting defaultIconResId makes setData
                // call the three-argument loadImage with this fallback resource.
                cardBean.iconStyle = IconStyleEnum.CIRCLE;
                cardBean.iconUrl = walletShopModel.shop_logo;
                cardBean.defaultIconResId = R.mipmap.chaoshi_icon_logo_default;
                cardBean.title = new RichText(walletShopModel.shop_name);
                cardBean.secondaryList = new ArrayList<>();
                cardBean.secondaryList.add(new RichText(ResourceUtils.getStringAsId(R.string.shop_manager_lable, walletShopModel.manager_name)));
                cardBean.secondaryList.add(new RichText(ResourceUtils.getStringAsId(R.string.shop_address_lable, walletShopModel.address)));
                // A VERTICAL strip shows both the title and the value of each CardBottomTextBean
                // through PrimaryVerticalBottomAdapter, with one grid column per entry; there are
                // two entries here.
                cardBean.iBottomEnum = CardBottomTypeEnum.VERTICAL;
                cardBean.bottomsList = new ArrayList<>();
                CardBottomTextBean incomeTxbtb = new CardBottomTextBean();
                incomeTxbtb.title = new RichText(ResourceUtils.getStringAsId(R.string.wallet_forecast_income));
                incomeTxbtb.value = new RichText(ResourceUtils.getStringAsId(R.string.price, FormatUtils.getFormat(walletShopModel.amount, FormatUtils.DecimalBitEnum.TWO)));
                cardBean.bottomsList.add(incomeTxbtb);
                CardBottomTextBean ratioTxbtb = new CardBottomTextBean();
                ratioTxbtb.title = new RichText(ResourceUtils.getStringAsId(R.string.wallet_forecast_income_ratio));
                // The percentage is shown exactly as the model holds it, without going through
                // FormatUtils.
                ratioTxbtb.value = new RichText(walletShopModel.amount_percent);
                cardBean.bottomsList.add(ratioTxbtb);
                cardBeanList.add(cardBean);
            }
        }
        return cardBeanList;
    }

    /**
     * Call this after setData for the same binding. setData attaches new adapters on every bind,
     * so listeners set before it stay on the replaced adapters. Bindings that are not
     * ItemCardPicBinding are ignored.
     */
    public void setClickAreaListener(ViewDataBinding binding, final int position, final BaseAdapter.OnItemClickListener onItemClickListener, final onClickAreaListener onClickAreaListener) {
        if (binding instanceof ItemCardPicBinding) {
            ItemCardPicBinding itemCardBinding = (ItemCardPicBinding) binding;
            // Despite the variable names, "primary" is the secondary-rows recycler and "secondary"
            // is the secondary-bottom recycler.
            RecyclerView.Adapter adapter_center_primary = itemCardBinding.recyclerCenterSecondaryArea.getAdapter();
            RecyclerView.Adapter adapter_center_secondary = itemCardBinding.recyclerCenterSecondaryBottomArea.getAdapter();
            RecyclerView.Adapter adapter_right = itemCardBinding.recyclerRightArea.getAdapter();
            RecyclerView.Adapter adapter_bottom = itemCardBinding.recyclerBottomArea.getAdapter();
            // Each adapter receives the same listeners and the outer card position, plus its own
            // area tag. The tag is the only way the area listener can tell which part of the card
            // was tapped.
            if (adapter_center_primary != null && adapter_center_primary instanceof SecondaryAdapter) {
                ((SecondaryAdapter) adapter_center_primary).setOnClickAreaListener(onClickAreaListener);
                ((SecondaryAdapter) adapter_center_primary).setOnItemClickListener(onItemClickListener);
                ((SecondaryAdapter) adapter_center_primary).setBindingPosition(position);
                ((SecondaryAdapter) adapter_center_primary).setIEnum(AreaEnum.CENTER_SECONDARY);
            }
            if (adapter_center_secondary != null && adapter_center_secondary instanceof SecondaryAdapter) {
                ((SecondaryAdapter) adapter_center_secondary).setOnClickAreaListener(onClickAreaListener);
                ((SecondaryAdapter) adapter_center_secondary).setOnItemClickListener(onItemClickListener);
                ((SecondaryAdapter) adapter_center_secondary).setBindingPosition(position);
                ((SecondaryAdapter) adapter_center_secondary).setIEnum(AreaEnum.CENTER_SECONDARY_BOTTOM);
            }
            if (adapter_right != null && adapter_right instanceof SecondaryAdapter) {
                ((SecondaryAdapter) adapter_right).setOnClickAreaListener(onClickAreaListener);
                ((SecondaryAdapter) adapter_right).setOnItemClickListener(onItemClickListener);
                ((SecondaryAdapter) adapter_right).setBindingPosition(position);
                ((SecondaryAdapter) adapter_right).setIEnum(AreaEnum.RIGHT);
            }
            // The bottom recycler holds one of two adapter types, depending on the bean's
            // iBottomEnum. The two instanceof checks cannot both match, and both report
            // AreaEnum.BOTTOM.
            if (adapter_bottom != null && adapter_bottom instanceof PrimaryBottomAdapter) {
                ((PrimaryBottomAdapter) adapter_bottom).setOnClickAreaListener(onClickAreaListener);
                ((PrimaryBottomAdapter) adapter_bottom).setOnItemClickListener(onItemClickListener);
                ((PrimaryBottomAdapter) adapter_bottom).setBindingPosition(position);
                ((PrimaryBottomAdapter) adapter_bottom).setIEnum(AreaEnum.BOTTOM);
            }
            if (adapter_bottom != null && adapter_bottom instanceof PrimaryVerticalBottomAdapter) {
                ((PrimaryVerticalBottomAdapter) adapter_bottom).setOnClickAreaListener(onClickAreaListener);
                ((PrimaryVerticalBottomAdapter) adapter_bottom).setOnItemClickListener(onItemClickListener);
                ((PrimaryVerticalBottomAdapter) adapter_bottom).setBindingPosition(position);
                ((PrimaryVerticalBottomAdapter) adapter_bottom).setIEnum(AreaEnum.BOTTOM);
            }
        }
    }

    /**
     * A null bean or binding does nothing. Only CARD_PIC beans are drawn; a CARD bean leaves the
     * binding untouched. For CARD_PIC beans the binding must be an ItemCardPicBinding, because
     * setCardPicView casts it without checking.
     */
    public void setData(ViewDataBinding binding, CardBean cardBean, Context context) {
        if (cardBean == null || binding == null) {
            return;
        }
        if (CardTypeEnum.CARD_PIC.equals(cardBean.iEnum)) {
            setCardPicView(binding, cardBean, context);
        } else if (CardTypeEnum.CARD.equals(cardBean.iEnum)) {
            //未添加

        }
    }

    /**
     * 设置图片卡片视图
     */
    private void setCardPicView(ViewDataBinding binding, CardBean cardBean, Context context) {
        // Unchecked cast; setData is its only caller and is responsible for passing a card-pic
        // binding.
        ItemCardPicBinding itemCardBinding = (ItemCardPicBinding) binding;
        ImageView targetImageView = null;
        // A CIRCLE or null iconStyle falls into the else branch and uses the logo view. Both image
        // views are toggled explicitly because a reused binding may have shown the other style for
        // a previous bean.
        if (IconStyleEnum.ROUNDRECT.equals(cardBean.iconStyle)) {
            itemCardBinding.logo.setVisibility(View.GONE);
            itemCardBinding.ivPic.setVisibility(View.VISIBLE);
            targetImageView = itemCardBinding.ivPic;
        } else {
            itemCardBinding.ivPic.setVisibility(View.GONE);
            itemCardBinding.logo.setVisibility(View.VISIBLE);
            targetImageView = itemCardBinding.logo;
        }
        // A null defaultIconResId means no fallback image was given, so the two-argument loader is
        // used.
        if (cardBean.defaultIconResId == null) {
            BindingAdapterUtils.loadImage(targetImageView, cardBean.iconUrl);
        } else {
            BindingAdapterUtils.loadImage(targetImageView, cardBean.iconUrl, cardBean.defaultIconResId);
        }
        itemCardBinding.tvPrimary.setText(cardBean.title);
        // Each text area is shown only when its list has entries. A filled area always gets a new
        // adapter and layout manager, so rows from a previously bound bean are replaced rather
        // than reused.
        if (cardBean.secondaryList == null || cardBean.secondaryList.isEmpty()) {
            itemCardBinding.recyclerCenterSecondaryArea.setVisibility(View.GONE);
        } else {
            itemCardBinding.recyclerCenterSecondaryArea.setVisibility(View.VISIBLE);
            SecondaryAdapter secondaryAdapter = new SecondaryAdapter(context);
            secondaryAdapter.setDataList(cardBean.secondaryList);
            itemCardBinding.recyclerCenterSecondaryArea.setLayoutManager(new LinearLayoutManager(context));
            itemCardBinding.recyclerCenterSecondaryArea.setAdapter(secondaryAdapter);
        }
        if (cardBean.secondaryBottomList == null || cardBean.secondaryBottomList.isEmpty()) {
            itemCardBinding.recyclerCenterSecondaryBottomArea.setVisibility(View.GONE);
        } else {
            itemCardBinding.recyclerCenterSecondaryBottomArea.setVisibility(View.VISIBLE);
            SecondaryAdapter secondaryAdapter = new SecondaryAdapter(context);
            secondaryAdapter.setDataList(cardBean.secondaryBottomList);
            itemCardBinding.recyclerCenterSecondaryBottomArea.setLayoutManager(new LinearLayoutManager(context));
            itemCardBinding.recyclerCenterSecondaryBottomArea.setAdapter(secondaryAdapter);
        }
        if (cardBean.rightList == null || cardBean.rightList.isEmpty()) {
            itemCardBinding.recyclerRightArea.setVisibility(View.GONE);
        } else {
            itemCardBinding.recyclerRightArea.setVisibility(View.VISIBLE);
            SecondaryAdapter secondaryAdapter = new SecondaryAdapter(context);
            secondaryAdapter.setDataList(cardBean.rightList);
            itemCardBinding.recyclerRightArea.setLayoutManager(new LinearLayoutManager(context));
            itemCardBinding.recyclerRightArea.setAdapter(secondaryAdapter);
        }
        // A null iBottomEnum hides the whole bottom container. If a type is set but bottomsList is
        // null or empty, the container is shown and no new adapter is attached.
        if (cardBean.iBottomEnum == null) {
            itemCardBinding.cardBottom.setVisibility(View.GONE);
        } else {
            itemCardBinding.cardBottom.setVisibility(View.VISIBLE);
            // A new decoration object is built on every call, but it is only added when the
            // recycler has none yet. This keeps reused card views from piling up divider
            // decorations.
            DividerGridItemDecoration mItemDecoration = new DividerGridItemDecoration(context);
            mItemDecoration.setIsDrawHorizontal(false);
            if (CardBottomTypeEnum.HORIZITAL.equals(cardBean.iBottomEnum)) {
                if (cardBean.bottomsList != null && !cardBean.bottomsList.isEmpty()) {
                    ArrayList<RichText> richTexts = new ArrayList<>();
                    // The horizontal strip uses only each bean's title; any value is dropped.
                    for (CardBottomTextBean itemBean : cardBean.bottomsList) {
                        richTexts.add(itemBean.title);
                    }
                    PrimaryBottomAdapter primaryBottomAdapter = new PrimaryBottomAdapter(context);
                    primaryBottomAdapter.setDataList(richTexts);
                    if (itemCardBinding.recyclerBottomArea.getItemDecorationCount() == 0) {
                        itemCardBinding.recyclerBottomArea.addItemDecoration(mItemDecoration);
                    }
                    // The span count equals the number of labels, so they all sit in one row. For
                    // example, quantity and subtotal give two equal columns. The isEmpty guard
                    // above keeps the span count from being zero.
                    itemCardBinding.recyclerBottomArea.setLayoutManager(new GridLayoutManager(context, richTexts.size()));
                    itemCardBinding.recyclerBottomArea.setAdapter(primaryBottomAdapter);
                }
            } else if (CardBottomTypeEnum.VERTICAL.equals(cardBean.iBottomEnum)) {
                if (cardBean.bottomsList != null && !cardBean.bottomsList.isEmpty()) {
                    PrimaryVerticalBottomAdapter primaryBottomAdapter = new PrimaryVerticalBottomAdapter(context);
                    primaryBottomAdapter.setDataList(cardBean.bottomsList);
                    // Reads the existing params as LinearLayout.LayoutParams, so the bottom
                    // recycler's parent must be a LinearLayout. The changed margins are applied
                    // back through setLayoutParams.
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemCardBinding.recyclerBottomArea.getLayoutParams();
                    layoutParams.topMargin = (int) ResourceUtils.getDimensAsId(R.dimen.mini_size);
                    layoutParams.bottomMargin = (int) ResourceUtils.getDimensAsId(R.dimen.mini_size);
                    itemCardBinding.recyclerBottomArea.setLayoutParams(layoutParams);
                    // One column per entry, so a wallet card with income and ratio gets two
                    // side-by-side title/value cells.
                    itemCardBinding.recyclerBottomArea.setLayoutManager(new GridLayoutManager(context, cardBean.bottomsList.size()));
                    if (itemCardBinding.recyclerBottomArea.getItemDecorationCount() == 0) {
                        itemCardBinding.recyclerBottomArea.addItemDecoration(mItemDecoration);
                    }
                    itemCardBinding.recyclerBottomArea.setAdapter(primaryBottomAdapter);
                }
            }
        }
    }

    /**
     * Chosen per bean and checked in setData. getValue returns the number as a string, for example
     * "1" for CARD_PIC.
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
            return value + "";
        }
    }

    /**
     * Selects which adapter setCardPicView builds for the bottom strip, and whether it shows
     * titles only or title/value pairs.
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
            return value + "";
        }
    }

    /**
     * Decides which of the two image views in the card is shown and loaded.
     */
    public enum IconStyleEnum implements IEnum {
        ROUNDRECT("圆角矩形", 0),
        CIRCLE("圆形", 1);
        public String name;
        public int value;

        IconStyleEnum(String name, int value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public String getKey() {
            return name;
        }

        @Override
        public String getValue() {
            return value + "";
        }
    }

    /**
     * The tag each nested adapter passes to onClickAreaListener, assigned per recycler in
     * setClickAreaListener. getValue gives the number as text, for example "2" for RIGHT.
     */
    public enum AreaEnum implements IEnum {
        CENTER_SECONDARY("中间主要", 0),
        CENTER_SECONDARY_BOTTOM("中间次要", 1),
        RIGHT("右边", 2),
        BOTTOM("底部", 3);
        public String name;
        public int value;

        AreaEnum(String name, int value) {
            this.name = name;
            this.value = value;
        }

        @Override
        public String getKey() {
            return name;
        }

        @Override
        public String getValue() {
            return value + "";
        }
    }

    /**
     * One entry in a card's bottom strip. HORIZITAL cards use only title; VERTICAL cards show both
     * title and value.
     */
    public class CardBottomTextBean implements Serializable {
        public RichText title;
        public RichText value;
    }

    /**
     * A card's view model. A null or empty list hides the matching area in setCardPicView, and a
     * null iBottomEnum hides the bottom container.
     */
    public class CardBean implements Serializable {
        public CardTypeEnum iEnum;
        public String iconUrl;
        /**
         * Boxed Integer so that null can mean no fallback image.
         */
        public Integer defaultIconResId;//默认图片id
        public IconStyleEnum iconStyle = IconStyleEnum.ROUNDRECT;
        public RichText title;
        public ArrayList<RichText> secondaryList;
        public ArrayList<RichText> secondaryBottomList;
        public ArrayList<RichText> rightList;
        public CardBottomTypeEnum iBottomEnum;
        public ArrayList<CardBottomTextBean> bottomsList;
    }

    /**
     * Adapter for the HORIZITAL bottom strip; it renders each label centred in its own grid
     * column.
     */
    public class PrimaryBottomAdapter extends BaseAdapter<RichText> {
        /**
         * Stays -1 until setBindingPosition is called; while it is -1, taps are not reported to
         * either listener.
         */
        private int bindingPosition = -1;
        private final LayoutInflater mLayoutInflater;
        private IEnum mIEnum;
        private onClickAreaListener mOnClickAreaListener;

        public PrimaryBottomAdapter(Context ctx) {
            mLayoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void setBindingPosition(int bindingPosition) {
            this.bindingPosition = bindingPosition;
        }

        @Override
        public void setIEnum(IEnum iEnum) {
            this.mIEnum = iEnum;
        }

        public void setOnClickAreaListener(onClickAreaListener onClickAreaListener) {
            this.mOnClickAreaListener = onClickAreaListener;
        }


        @Override
        public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Padding and centring depend on nothing in the row, so they are set once when the
            // holder is created instead of on each bind.
            ViewPrimaryBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_primary, null, false);
            binding.tvPrimary.setPadding(0, (int) ResourceUtils.getDimensAsId(R.dimen.mini_size), 0, (int) ResourceUtils.getDimensAsId(R.dimen.mini_size));
            binding.tvPrimary.setGravity(Gravity.CENTER);
            return new BindingViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(BindingViewHolder holder, final int position) {
            RichText item = mDataList.get(position);
            ViewPrimaryBinding binding = (ViewPrimaryBinding) holder.getBinding();
            TextView tv = binding.tvPrimary;
            tv.setText(item);
            // A new listener is attached on every bind so that it captures the row position of
            // this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records the tapped row in BaseAdapter's mSelectIndex before dispatching the
                    // tap.
                    mSelectIndex = position;
                    // The area listener takes priority; the item listener is used only when no
                    // area listener is set. Both receive the outer card position, not the row
                    // inside this strip.
                    if (mOnClickAreaListener != null) {
                        if (bindingPosition != -1) {
                            mOnClickAreaListener.onClickAreaListener(mIEnum, bindingPosition, v);
                        }
                    } else if (onItemClickListener != null) {
                        if (bindingPosition != -1) {
                            onItemClickListener.onItemClick(bindingPosition, v);
                        }
                    }
                }
            });
        }
    }

    /**
     * Adapter for the VERTICAL bottom strip; each cell shows a bean's title above its value.
     */
    public class PrimaryVerticalBottomAdapter extends BaseAdapter<CardBottomTextBean> {

        private int bindingPosition = -1;
        private final LayoutInflater mLayoutInflater;
        private IEnum mIEnum;
        private onClickAreaListener mOnClickAreaListener;

        public PrimaryVerticalBottomAdapter(Context ctx) {
            mLayoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void setBindingPosition(int bindingPosition) {
            this.bindingPosition = bindingPosition;
        }

        @Override
        public void setIEnum(IEnum iEnum) {
            this.mIEnum = iEnum;
        }

        public void setOnClickAreaListener(onClickAreaListener onClickAreaListener) {
            this.mOnClickAreaListener = onClickAreaListener;
        }


        @Override
        public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates the two-text-view row that holds title and value.
            ItemRowVerticalBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_row_vertical, null, false);
            return new BindingViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(BindingViewHolder holder, final int position) {
            CardBottomTextBean item = mDataList.get(position);
            ItemRowVerticalBinding binding = (ItemRowVerticalBinding) holder.getBinding();
            // Beans built for VERTICAL cards set both fields. A null value gives an empty text
            // view, because TextView treats null text as empty.
            binding.tvTitle.setText(item.title);
            binding.tvValue.setText(item.value);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectIndex = position;
                    if (mOnClickAreaListener != null) {
                        if (bindingPosition != -1) {
                            mOnClickAreaListener.onClickAreaListener(mIEnum, bindingPosition, v);
                        }
                    } else if (onItemClickListener != null) {
                        if (bindingPosition != -1) {
                            onItemClickListener.onItemClick(bindingPosition, v);
                        }
                    }
                }
            });
        }
    }

    /**
     * Shared by the secondary, secondary-bottom and right-hand areas; the area tag set by
     * setClickAreaListener tells them apart when clicked.
     */
    public class SecondaryAdapter extends BaseAdapter<RichText> {
        private int bindingPosition = -1;
        private final LayoutInflater mLayoutInflater;
        private IEnum mIEnum;
        private onClickAreaListener mOnClickAreaListener;

        public SecondaryAdapter(Context ctx) {
            mLayoutInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void setBindingPosition(int bindingPosition) {
            this.bindingPosition = bindingPosition;
        }

        @Override
        public void setIEnum(IEnum iEnum) {
            this.mIEnum = iEnum;
        }

        public void setOnClickAreaListener(onClickAreaListener onClickAreaListener) {
            this.mOnClickAreaListener = onClickAreaListener;
        }


        @Override
        public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewSecondaryBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.view_secondary, null, false);
            return new BindingViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(BindingViewHolder holder, final int position) {
            // Same click routing as the bottom adapters: area listener first, then item listener,
            // and never while bindingPosition is -1.
            RichText item = mDataList.get(position);
            ViewSecondaryBinding binding = (ViewSecondaryBinding) holder.getBinding();
            TextView tv = binding.tvSecondary;
            tv.setText(item);
            // Padding is set in both branches because a reused holder can move between the first
            // and later positions. Only rows after the first get the small top gap.
            if (position == 0) {
                tv.setPadding(0, 0, 0, 0);
            } else {
                tv.setPadding(0, (int) ResourceUtils.getDimensAsId(R.dimen.miniest_size), 0, 0);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mSelectIndex = position;
                    if (mOnClickAreaListener != null) {
                        if (bindingPosition != -1) {
                            mOnClickAreaListener.onClickAreaListener(mIEnum, bindingPosition, v);
                        }
                    } else if (onItemClickListener != null) {
                        if (bindingPosition != -1) {
                            onItemClickListener.onItemClick(bindingPosition, v);
                        }
                    }
                }
            });
        }
    }

    /**
     * Receives the area tag, the outer card position and the tapped view, which lets a caller
     * handle taps on, for example, the right-hand delete icon apart from the rest of the card.
     */
    public interface onClickAreaListener {
        void onClickAreaListener(IEnum iEnum, int position, View view);
    }
}
