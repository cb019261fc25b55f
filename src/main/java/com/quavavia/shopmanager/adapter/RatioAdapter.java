/*
 * Shows ReportPieData entries as color-keyed ratio rows, capped at a configured count, with an
 * optional trailing "more" row. getItemCount recomputes the working cap and mIsVisibleMore from
 * the list on every call. getItemViewType and onBindViewHolder then read those two fields, so the
 * count must be taken before row types are asked for. The orientation flag picks one of two row
 * layouts both when holders are created and when they are bound. ColorUtils gives one color per
 * position, which tints both the swatch and the ratio text.
 */
package com.quavavia.shopmanager.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.common.lib.utils.StringUtils;
import com.quavavia.shopmanager.BR;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.IEnum;
import com.quavavia.shopmanager.databinding.ItemFindMoreBinding;
import com.quavavia.shopmanager.databinding.ItemIncomeRatioBinding;
import com.quavavia.shopmanager.databinding.ItemReportRatioBinding;
import com.quavavia.shopmanager.utils.ColorUtils;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.widget.graph.ReportPieData;

public class RatioAdapter extends BaseAdapter<ReportPieData> {

    /**
     * View type codes; TYPE_MORE marks the single trailing row that sits after the visible
     * entries.
     */
    private static final int TYPE_NORMAL=1;
    private static final int TYPE_MORE=2;

    private  IEnum mColorEnum;
    /**
     * Label for the "more" row; while it is null or empty, the layout's own text is kept.
     */
    private  String mText;
    private final LayoutInflater mLayoutInflater;
    /**
     * When true, the "more" row is added for any non-empty list, even one that fits within the
     * cap.
     */
    private boolean mIsVisibleNotZero=false;

    private boolean mIsHorzontal;   // 是否水平排列

    private int mAtMostVisibleNum;    // 最多显示的数目

    /**
     * Cap as passed to setVisibleNum, kept so getItemCount can restore mAtMostVisibleNum after
     * shrinking it to the list size.
     */
    private int mConfiguredVisibleNum;

    private boolean mIsVisibleMore;  // 是否显示更多

    public  RatioAdapter(Context context){

        mIsHorzontal=true;
        mLayoutInflater= (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public void setColorEnum(IEnum colorEnum){
        mColorEnum=colorEnum;
    }
    public void setText(String text){
        mText=text;
    }
    public void setIsVisibleNotZero(boolean isVisibleNotZero){
        mIsVisibleNotZero=isVisibleNotZero;
    }

    public boolean isIsHorzontal() {
        return mIsHorzontal;
    }

    public void setIsHorzontal(boolean isHorzontal) {
        mIsHorzontal = isHorzontal;
    }

    /**
     * If this is never called, both caps stay 0, so a non-empty list shows only the "more" row at
     * position 0.
     */
    public void setVisibleNum(int atMostVisibleNum){

        mAtMostVisibleNum=atMostVisibleNum;
        mConfiguredVisibleNum=atMostVisibleNum;
    }

    public boolean isIsVisibleMore() {
        return mIsVisibleMore;
    }

    /**
     * The next getItemCount overwrites this value, so setting it from outside lasts only until the
     * list is counted again.
     */
    public void setIsVisibleMore(boolean isVisibleMore) {
        mIsVisibleMore = isVisibleMore;
    }

    @Override
    public int getItemCount() {

        int itemCount;
        // Starts each count from the configured cap, undoing any shrink made by an earlier count.
        mAtMostVisibleNum=mConfiguredVisibleNum;

        // With the flag set and a cap of 5, a list of 8 gives 6 rows: entries 0 to 4, then "more"
        // at position 5.
        if( mIsVisibleNotZero && !mDataList.isEmpty()){
            mIsVisibleMore=true;
            if( mDataList.size()>mAtMostVisibleNum) {
                itemCount=mAtMostVisibleNum+1;
            }else{
                // The limit shrinks to the list size so the "more" row lands right after the last
                // entry. With a limit of 5 and 3 items there are 4 rows, and "more" is at position
                // 3. The shrunk limit lasts only until the next count.
                mAtMostVisibleNum=mDataList.size();
                itemCount = mDataList.size()+1;
            }
        }else {
            // Without the flag, "more" appears only when entries are hidden; an empty list gives 0
            // rows in either branch.
            if( mDataList.size()>mAtMostVisibleNum) {
                mIsVisibleMore=true;
                itemCount=mAtMostVisibleNum+1;
            }else{
                mIsVisibleMore=false;
                itemCount = mDataList.size();
            }
        }

        return itemCount;
    }


    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BindingViewHolder holder=null;

        switch ( viewType ){

            case TYPE_NORMAL:
            {
                // The flag must not change after holders exist, because onBindViewHolder casts
                // each binding to the type that matches the current flag.
                if(mIsHorzontal) {
                    ItemIncomeRatioBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_income_ratio, parent, false);
                    holder = new BindingViewHolder<>(binding);

                }else {
                    ItemReportRatioBinding binding = DataBindingUtil.inflate(mLayoutInflater, R.layout.item_report_ratio, parent, false);
                    holder = new BindingViewHolder<>(binding);
                }
            }
            break;
            case TYPE_MORE:
            {
                ItemFindMoreBinding binding=DataBindingUtil.inflate(mLayoutInflater, R.layout.item_find_more, parent, false);
                // 水平排比时候，不显示颜色
                if(mIsHorzontal){
                    binding.tvColor.setVisibility(View.INVISIBLE);
                }
                holder=new BindingViewHolder<>(binding);

            }
            break;

        }

        return holder;

    }

    @Override
    public int getItemViewType(int position) {

        int  type=TYPE_NORMAL;

        // The "more" row is the one whose position equals the cap set by getItemCount, so every
        // lower position maps to a list entry.
        if( mIsVisibleMore && mAtMostVisibleNum==position ){
            type=TYPE_MORE;
        }

        return type;
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {

        int type=getItemViewType(position);

        switch ( type ) {

            case TYPE_NORMAL:
            {
                ReportPieData item=mDataList.get(position);

                holder.getBinding().setVariable(BR.pieData, item);
                holder.getBinding().executePendingBindings();

                // The color depends on the list size as well as the position, so an entry can
                // change color when the list grows or shrinks.
                int color= ColorUtils.getColor(mDataList.size(), position, mColorEnum);
                if(isIsHorzontal()) {
                    ItemIncomeRatioBinding binding = (ItemIncomeRatioBinding) holder.getBinding();
                    binding.tvColor.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_OVER);

                    String content = ResourceUtils.getStringAsId(R.string.item_income_name_ratio, item.name, item.value_ratio);

                    SpannableString spannableContent = new SpannableString(content);
                    int end = content.length();
                    // The colored span covers only the trailing ratio, which assumes the formatted
                    // string ends with value_ratio; for "Food 30%", start is 8 - 3 = 5.
                    int start = content.length() - item.value_ratio.length();
                    spannableContent.setSpan(new ForegroundColorSpan(ColorUtils.getColor(mDataList.size(), position, mColorEnum)), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    binding.tvContent.setText(spannableContent);
                }else {
                    ItemReportRatioBinding binding = (ItemReportRatioBinding) holder.getBinding();
                    binding.tvColor.getBackground().setColorFilter(color, PorterDuff.Mode.SRC_OVER);

                    // Here the pieData binding supplies the ratio text, so only its color is set.
                    binding.tvRatio.setTextColor(color);
                }
            }
            break;
            case TYPE_MORE:
            {

                ItemFindMoreBinding binding= (ItemFindMoreBinding) holder.getBinding();
                // setFlags replaces every paint flag with the underline flag alone.
                binding.tvFindMore.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                if(!StringUtils.isEmpty(mText)) {
                    binding.tvFindMore.setText(mText);
                }
            }
            break;

        }

    }


}
