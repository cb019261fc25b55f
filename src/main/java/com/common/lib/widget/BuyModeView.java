/*
 * Shows a goods price row with a cart icon or, in buy mode, quantity controls, by stacking three
 * horizontal rows inside the RelativeLayout and keeping only one visible. init reads the XML
 * attributes, builds all three rows once and registers the view as TextWatcher of the quantity
 * field. setBuyMode swaps visibility and picks the row with the editable number when buyNumMode is
 * set. The count lives in mGoodsNum: button clicks change it and write it into mEditNum, and
 * onTextChanged parses the text back and reports it with the direction held in mAddOne.
 * setGoodsNum writes a count without reporting it and switches modes only when the count crosses
 * zero.
 */
package com.common.lib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.lib.R;

/**
 * 此控件是购买按钮模式和价格模式的集合
 * <p>
 * 支持以下属性
 * 购物车
 * app:cartSrc="@drawable/icon_add_shopp_cart"
 * app:pricePadding="@dimen/miniest_size"
 * app:cartPadding="@dimen/normal_size"
 * 价格
 * app:textPricevalue="广告"
 * app:textPriceColor="@color/main_color"
 * app:textPriceSize="@dimen/text_size_normal"
 * app:textDisvalue="广告"
 * app:textDisColor="@color/gray"
 * app:textDisSize="@dimen/text_size_small"
 * app:textPaddingLeft="@dimen/normal_size"
 * <p>
 * 购买模式
 * app:buyMode="false"
 * app:plusColor="@color/main_color"
 * app:minusColor="@color/bg_area"
 * app:plusSrc="@drawable/icon_add"
 * app:minusSrc="@drawable/icon_jian"
 * <p>
 * 购买模式，支持数量
 * app:buyNumMode="false"
 * app:plusNumSrc="@drawable/icon_note_add"
 * app:minusNumSrc="@drawable/icon_note_min"
 * app:textNumPadding="@dimen/miniest_size"
 */

@SuppressLint("Recycle")
public class BuyModeView extends RelativeLayout implements TextWatcher {
    private ImageView mShopCart;

    private TextView mGoodsPriceTv;

    private TextView mGoodsDisCountTv;

    private ImageView mPlus;

    private ImageView mMinus;

    private ImageView mNumPlus;

    private ImageView mNumMinus;

    /**
     * Quantity field shared by the handlers of all three rows; each button writes the new count
     * here, and its text-change callback is the only place the listener is called from.
     */
    private ZmEditText mEditNum;

    private boolean mBuyMode;

    private boolean mBuyNumMode;

    /**
     * Direction sent with the next reported count: click handlers set it before writing the text,
     * and onTextChanged resets it to SUB after each report, so typed edits are reported as SUB.
     */
    private int mAddOne = OnQuantityChangeListener.SUB; // 1为增加， 0为减少

    /**
     * Held count; the minus buttons never leave it below 0, because they clamp at 0 and leave buy
     * mode.
     */
    private int mGoodsNum = 0; // 购买商品数量

    /**
     * Row shown outside buy mode, holding the price, the struck-through discount and the cart
     * icon; a tap anywhere on it starts buying with a count of 1.
     */
    private LinearLayout mPriceLayout;

    /**
     * Buy row with equal-width minus and plus images and no visible count.
     */
    private LinearLayout mbuyLayout;

    /**
     * Buy row with a minus image, the editable count and a plus image, each a third of the width;
     * it is used instead of mbuyLayout when mBuyNumMode is set.
     */
    private LinearLayout mbuyWithNumLayout;

    /**
     * Optional; while null, count changes are still parsed into mGoodsNum but not reported.
     */
    private OnQuantityChangeListener mOnQuantityChangeListener;

    /**
     * Callback for count changes found in the quantity field; isAdd is ADD after a plus click or a
     * tap on the price row, and SUB otherwise.
     */
    public interface OnQuantityChangeListener {
        int SUB = 0;
        int ADD = 1;

        /**
         * @param num   商品数量
         * @param isAdd 是否为增加
         */
        void onQuantityChanged(int num, int isAdd);
    }

    /**
     * The listener receives each later non-empty text change of the count field; changes made
     * through setGoodsNum are not reported.
     */
    public void setOnQuantityChangeListener(OnQuantityChangeListener onQuantityChangeListener) {
        this.mOnQuantityChangeListener = onQuantityChangeListener;
    }

    /**
     * Without attributes every default in init applies, so the view starts in price mode.
     */
    public BuyModeView(Context context) {
        super(context);
        init(context, null);
    }

    public BuyModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BuyModeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Adds the three rows as children in the order price, buy, buy-with-number, with no
     * RelativeLayout rules, so they overlap; the visibility block at the end leaves exactly one of
     * them shown.
     */
    private void init(final Context context, AttributeSet attrs) {
        // Every attribute is read before typedArray.recycle below, because a TypedArray must not
        // be read after it is recycled.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BuyModeView);

        String priceCount = typedArray.getString(R.styleable.BuyModeView_textPricevalue);

        String disCount = typedArray.getString(R.styleable.BuyModeView_textDisvalue);

        Drawable cartSrc = typedArray.getDrawable(R.styleable.BuyModeView_cartSrc);

        Drawable plusSrc = typedArray.getDrawable(R.styleable.BuyModeView_plusSrc);

        Drawable minusSrc = typedArray.getDrawable(R.styleable.BuyModeView_minusSrc);

        Drawable plusNumSrc = typedArray.getDrawable(R.styleable.BuyModeView_plusNumSrc);

        Drawable minusNumSrc = typedArray.getDrawable(R.styleable.BuyModeView_minusNumSrc);

        int plusColor = typedArray.getColor(R.styleable.BuyModeView_plusColor,
                context.getResources().getColor(R.color.main_color));

        int minusColor = typedArray.getColor(R.styleable.BuyModeView_minusColor,
                context.getResources().getColor(R.color.bg_area));

        int priceColor = typedArray.getColor(R.styleable.BuyModeView_textPriceColor,
                context.getResources().getColor(R.color.red));

        int disColor = typedArray.getColor(R.styleable.BuyModeView_textDisColor,
                context.getResources().getColor(R.color.gray));

        int priceSize = typedArray.getDimensionPixelSize(R.styleable.BuyModeView_textPriceSize,
                context.getResources().getDimensionPixelSize(R.dimen.text_size_normal));

        int disSize = typedArray.getDimensionPixelSize(R.styleable.BuyModeView_textDisSize,
                context.getResources().getDimensionPixelSize(R.dimen.text_size_small));

        // Reads the textPriceSize attribute a second time, so the count field uses the same pixel
        // size as the price text.
        int numSize = typedArray.getDimensionPixelSize(R.styleable.BuyModeView_textPriceSize,
                context.getResources().getDimensionPixelSize(R.dimen.text_size_normal));

        mBuyMode = typedArray.getBoolean(R.styleable.BuyModeView_buyMode, false);

        mBuyNumMode = typedArray.getBoolean(R.styleable.BuyModeView_buyNumMode, false);

        LinearLayout.LayoutParams priceLaParams = null;

        mPriceLayout = new LinearLayout(context);
        priceLaParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mPriceLayout.setLayoutParams(priceLaParams);
        mPriceLayout.setOrientation(LinearLayout.HORIZONTAL);

        int pricePadding = typedArray.getDimensionPixelSize(R.styleable.BuyModeView_pricePadding,
                context.getResources().getDimensionPixelSize(R.dimen.mini_size));

        int cartPadding = typedArray.getDimensionPixelSize(R.styleable.BuyModeView_cartPadding,
                context.getResources().getDimensionPixelSize(R.dimen.normal_size));

        int textPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.BuyModeView_textPaddingLeft,
                context.getResources().getDimensionPixelSize(R.dimen.normal_size));

        int textNumPadding = typedArray.getDimensionPixelSize(R.styleable.BuyModeView_textNumPadding,
                context.getResources().getDimensionPixelSize(R.dimen.miniest_size));

        typedArray.recycle();

        LinearLayout.LayoutParams carParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        // Keeps the cart icon vertically centered at the right end; the text block before it takes
        // the spare width through its weight.
        carParams.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        // Weight 1 lets the discount text take the width left in the text row after the price.
        LinearLayout.LayoutParams disParams =
                new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,1);
        disParams.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.gravity = Gravity.CENTER_VERTICAL;

        mGoodsPriceTv = new TextView(context);
        // The left inset comes from textPaddingLeft and the top and bottom insets from
        // pricePadding; the right inset is 0, so the discount's own left padding sets the gap.
        mGoodsPriceTv.setPadding(textPaddingLeft, pricePadding, 0, pricePadding);
        mGoodsPriceTv.setText(priceCount);
        mGoodsPriceTv.setTextColor(priceColor);
        mGoodsPriceTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, priceSize);
        mGoodsPriceTv.setSingleLine(true);
        mGoodsPriceTv.setLayoutParams(textParams);

        mGoodsDisCountTv = new TextView(context);
        mGoodsDisCountTv.setSingleLine(true);
        mGoodsDisCountTv.setPadding(pricePadding, 0, 0, 0);
        TextPaint tp = mGoodsDisCountTv.getPaint();
        // OR-ing into the existing flags adds the strike-through line and keeps the paint's other
        // flags.
        tp.setFlags(tp.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        mGoodsDisCountTv.setText(disCount);
        mGoodsDisCountTv.setTextColor(disColor);
        mGoodsDisCountTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, disSize);
        mGoodsDisCountTv.setLayoutParams(disParams);

        mShopCart = new ImageView(context);

        // Without a cart drawable the ImageView stays empty and unpadded, but it is still added to
        // the row.
        if (cartSrc != null) {
            mShopCart.setPadding(0, 0, cartPadding, 0);
            mShopCart.setImageDrawable(cartSrc);
        }
        mShopCart.setLayoutParams(carParams);

        LinearLayout priceTextLaout = new LinearLayout(context);
        priceTextLaout.setOrientation(LinearLayout.HORIZONTAL);
        priceTextLaout.setGravity(Gravity.CENTER_VERTICAL);
        priceTextLaout.addView(mGoodsPriceTv);
        priceTextLaout.addView(mGoodsDisCountTv);

        // Width weight 1 gives the text row all the width the cart icon does not use, which pushes
        // the icon to the right edge.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT,1);
        mPriceLayout.addView(priceTextLaout, params);

        mPriceLayout.addView(mShopCart);

        addView(mPriceLayout);

        // setText runs before setBuyMode, so the text watcher reports count 1 with ADD and then
        // resets mAddOne to SUB.
        mPriceLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mGoodsNum = 1;
                mAddOne = OnQuantityChangeListener.ADD; // 1为增加， 0为减少
                mEditNum.setText(mGoodsNum + "");
                // Puts the cursor after the single digit of "1".
                mEditNum.setSelection(1);
                setBuyMode(true);
            }
        });

        LinearLayout.LayoutParams buyLaParams = null;

        mbuyLayout = new LinearLayout(context);
        buyLaParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        mbuyLayout.setLayoutParams(buyLaParams);
        mbuyLayout.setOrientation(LinearLayout.HORIZONTAL);

        mPlus = new ImageView(context);

        // Weight 1 on both images splits the buy row into two equal halves, with minus on the left
        // in the order the images are added below.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,1);
        mPlus.setLayoutParams(params1);

        // The click handler is attached only when a plus drawable is given; without one the plus
        // half does not react to taps.
        if (plusSrc != null) {
            mPlus.setImageDrawable(plusSrc);
            mPlus.setBackgroundColor(plusColor);
            mPlus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mGoodsNum ++;
                    mAddOne = OnQuantityChangeListener.ADD;
                    mEditNum.setText(mGoodsNum + "");
                    // The cursor goes after the first character, which always exists; for a count
                    // of 12 it lands between the digits.
                    mEditNum.setSelection(1);
                }
            });
        }

        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1);
        mMinus = new ImageView(context);
        if (minusSrc != null) {
            mMinus.setImageDrawable(minusSrc);
            mMinus.setBackgroundColor(minusColor);
            mMinus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Traced from 1: the count drops to 0, buy mode is left so the price row
                    // returns, and writing "0" then reports (0, SUB).
                    mGoodsNum --;
                    mAddOne = OnQuantityChangeListener.SUB;
                    if (mGoodsNum <= 0) { // 防止出现负数
                        mGoodsNum = 0;
                        setBuyMode(false);
                    }
                    mEditNum.setText(mGoodsNum + "");
                    mEditNum.setSelection(1);
                }
            });
        }
        mMinus.setLayoutParams(params2);
        mbuyLayout.addView(mMinus);
        mbuyLayout.addView(mPlus);

        addView(mbuyLayout);

        LinearLayout.LayoutParams buyWithNumLaParams = null;

        mbuyWithNumLayout = new LinearLayout(context);
        buyWithNumLaParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        mbuyWithNumLayout.setLayoutParams(buyWithNumLaParams);
        mbuyWithNumLayout.setOrientation(LinearLayout.HORIZONTAL);

        mNumPlus = new ImageView(context);
        LinearLayout.LayoutParams paramsPlus = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,1);
        mNumPlus.setLayoutParams(paramsPlus);
        if (plusNumSrc != null) {
            mNumPlus.setImageDrawable(plusNumSrc);
            mNumPlus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same steps as the buy row's plus, except that the cursor is moved to the end
                    // of the new count text.
                    mGoodsNum ++;
                    mAddOne = OnQuantityChangeListener.ADD;
                    String text = mGoodsNum + "";
                    mEditNum.setText(text);
                    mEditNum.setSelection(mEditNum.getEditableText().toString().length());
                }
            });
        }

        // The count field is created after mNumPlus but added between the two number buttons
        // below; the handler of mNumPlus reads it only when clicked.
        mEditNum = new ZmEditText(context);
        LinearLayout.LayoutParams paramsNum = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,1);
        mEditNum.setLayoutParams(paramsNum);
        mEditNum.setBackgroundResource(R.drawable.selector_edit_gray_maincolor);
        mEditNum.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        mEditNum.setSingleLine();
        mEditNum.setTextColor(context.getResources().getColor(R.color.black));
        mEditNum.setPadding(textNumPadding, textNumPadding, textNumPadding, textNumPadding);
        mEditNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, numSize);
        mEditNum.setInputType(InputType.TYPE_CLASS_NUMBER);

        InputFilter[] filters = new InputFilter[1];
        // Eight characters keep the text at or below 99999999, which fits in an int, so
        // Integer.parseInt in onTextChanged cannot overflow on digit input.
        filters[0] = new InputFilter.LengthFilter(8);
        mEditNum.setFilters(filters);

        mNumMinus = new ImageView(context);
        LinearLayout.LayoutParams paramsMinus = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT,1);
        mNumMinus.setLayoutParams(paramsMinus);
        if (minusNumSrc != null) {
            mNumMinus.setImageDrawable(minusNumSrc);
            mNumMinus.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same clamping as the buy row's minus, but the cursor is put at the end of
                    // the count text.
                    mGoodsNum --;
                    mAddOne = OnQuantityChangeListener.SUB;
                    if (mGoodsNum <= 0) { // 防止出现负数
                        mGoodsNum = 0;
                        setBuyMode(false);
                    }
                    String text = mGoodsNum + "";
                    mEditNum.setText(text);
                    mEditNum.setSelection(mEditNum.getEditableText().toString().length());
                }
            });
        }

        // Left to right the children are minus, count and plus; each has weight 1, so each takes a
        // third of the row.
        mbuyWithNumLayout.addView(mNumMinus);
        mbuyWithNumLayout.addView(mEditNum);
        mbuyWithNumLayout.addView(mNumPlus);

        addView(mbuyWithNumLayout);

        // Visibility is set directly here because mBuyMode already holds the attribute value, so a
        // call to setBuyMode would return early.
        if (mBuyMode) {
            if (mBuyNumMode) {
                mbuyWithNumLayout.setVisibility(View.VISIBLE);
                mbuyLayout.setVisibility(View.GONE);
            } else {
                mbuyLayout.setVisibility(View.VISIBLE);
                mbuyWithNumLayout.setVisibility(View.GONE);
            }
            mPriceLayout.setVisibility(View.GONE);
        } else {
            mbuyLayout.setVisibility(View.GONE);
            mbuyWithNumLayout.setVisibility(View.GONE);
            mPriceLayout.setVisibility(View.VISIBLE);
        }

        // From here on every text change in the count field, typed or written by a button, goes
        // through onTextChanged.
        mEditNum.addTextChangedListener(this);
    }

    public boolean isBuyMode() {
        return mBuyMode;
    }

    /**
     * Does nothing when the mode is unchanged; otherwise it shows the number row or the plain buy
     * row according to mBuyNumMode and hides the price row, or does the reverse when leaving buy
     * mode. It changes only visibility and never touches mGoodsNum.
     */
    public void setBuyMode(boolean buyMode) {

        if (mBuyMode == buyMode)
            return;

        this.mBuyMode = buyMode;
        if (buyMode) {

            if (mBuyNumMode) {
                mbuyWithNumLayout.setVisibility(View.VISIBLE);
                mbuyLayout.setVisibility(View.GONE);
            } else {
                mbuyLayout.setVisibility(View.VISIBLE);
                mbuyWithNumLayout.setVisibility(View.GONE);
            }

            mPriceLayout.setVisibility(View.GONE);
        } else {
            mbuyLayout.setVisibility(View.GONE);
            mbuyWithNumLayout.setVisibility(View.GONE);
            mPriceLayout.setVisibility(View.VISIBLE);
        }
    }

    public TextView getmGoodsDisCountTv() {
        return mGoodsDisCountTv;
    }

    public TextView getmGoodsPriceTv() {
        return mGoodsPriceTv;
    }

    public ImageView getmShopCart() {
        return mShopCart;
    }

    public ImageView getmPlus() {
        return mPlus;
    }

    public ImageView getmMinus() {
        return mMinus;
    }

    /**
     * Examples: from 0 to 3 the price row is replaced by a buy row, from 2 to 5 the mode stays as
     * it is, and from 4 to 0 the price row returns. The listener is not told of any of these
     * changes.
     */
    public void setGoodsNum(int num) {

        mEditNum.removeTextChangedListener(this); // 注销掉防止自增或自减触发监听

        boolean isUpdateUi = false;
        if ((mGoodsNum == 0 && num > 0) || (mGoodsNum > 0 && num == 0)) {// 从0到非0情况或从非0到0情况，触发更新ui
            isUpdateUi = true;
        }

        this.mGoodsNum = num;
        String text = mGoodsNum + "";
        mEditNum.setText(text);
        mEditNum.setSelection(mEditNum.getEditableText().toString().length());

        if (isUpdateUi) {
            if (mGoodsNum == 0) {
                setBuyMode(false);
            } else {
                setBuyMode(true);
            }
        }

        // Registered again so that later typed edits and button clicks are reported.
        mEditNum.addTextChangedListener(this);
    }

    /**
     * Returns the last count set by a button, by setGoodsNum or by a parsed edit.
     */
    public int getmGoodsNum() {
        return mGoodsNum;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Reads the whole field instead of the changed range in s. An empty field, for example after
     * all digits are deleted, leaves mGoodsNum and the listener untouched. The parsed count is
     * stored as it is, and the mode is never changed here.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = mEditNum.getText().toString();

        if (TextUtils.isEmpty(text) == false) {
            int num = Integer.parseInt(text);
            mGoodsNum = num;
            if (mOnQuantityChangeListener != null) {
                mOnQuantityChangeListener.onQuantityChanged(mGoodsNum, mAddOne);
                // Reset after each report, so the next change is reported as SUB unless a button
                // sets ADD again.
                mAddOne = OnQuantityChangeListener.SUB;
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
