/*
 * Builds a title bar from R.layout.view_common_titlebar with a back icon on the left, a center
 * title and a right slot that shows either text or an icon. The back icon pops the support
 * fragment back stack and finishes the activity only when that stack is empty or the activity is
 * not a FragmentActivity. The setRightTitle and setRightIcon methods keep the right text and icon
 * mutually exclusive, and getRightView relies on that to return whichever is showing. Callers can
 * replace the back behavior or listen to the right slot through the register methods.
 */
package com.quavavia.shopmanager.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quavavia.shopmanager.R;

/**
 * 标题栏View
 */
public class HeaderView extends FrameLayout {

    TextView mRightText;

    TextView mLeftText;

    private Activity mActivity;
    private TextView mCenterText;
    ImageView mRightIcon;
    private ImageView mLeftIcon;


    @SuppressLint("InflateParams")
    public HeaderView(Activity activity) {
        super(activity);
        mActivity = activity;
        LayoutParams wrapContentParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(activity).inflate(R.layout.view_common_titlebar, null);
        addView(view, wrapContentParams);
        mLeftIcon = (ImageView) findViewById(R.id.titlebar_left_iv);
        mLeftIcon.setImageResource(R.drawable.back);
        mLeftIcon.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Example: a FragmentActivity with two back stack entries pops one entry per tap,
                // and with zero entries it finishes.
                if (mActivity instanceof FragmentActivity) {
                    FragmentManager manager = ((FragmentActivity) mActivity).getSupportFragmentManager();
                    if (manager.getBackStackEntryCount() > 0) {
                        manager.popBackStack();
                    } else {
                        mActivity.finish();
                    }
                } else {
                    mActivity.finish();
                }

            }
        });
        mCenterText = (TextView) findViewById(R.id.titlebar_center_tv);
        mRightText = (TextView) findViewById(R.id.titlebar_right_tv);
        mLeftText = (TextView) findViewById(R.id.titlebar_left_tv);
        mRightIcon = (ImageView) findViewById(R.id.titlebar_right_iv);
    }


    /**
     * 重置标题栏中间内容
     *
     * @param resId
     */
    public void setCenterText(int resId) {
        mCenterText.setText(resId);
    }

    /**
     * 重置标题栏中间内容
     *
     * @param title
     */
    public void setCenterText(CharSequence title) {
        mCenterText.setText(title);

    }

    public TextView getCenterView() {
        return mCenterText;
    }

    /**
     * 设置标题栏右侧的标题并显示，隐藏右侧图标
     */
    protected void setRightTitle(int rightTitleRes) {
        mRightText.setText(rightTitleRes);
        mRightText.setVisibility(VISIBLE);
        mRightIcon.setVisibility(GONE);
    }

    protected void setRightTitle(CharSequence rightTitle) {
        mRightText.setText(rightTitle);
        mRightText.setVisibility(VISIBLE);
        mRightIcon.setVisibility(GONE);
    }

    public ImageView getRightIcon() {
        return mRightIcon;
    }

    public ImageView getLeftIcon() {
        return mLeftIcon;
    }

    /**
     * Looked up on each call instead of being kept in a field; findViewById returns null if the
     * layout has no such id.
     */
    public TextView getRightTitle1() {
        return (TextView) findViewById(R.id.titlebar_right_tv1);
    }

    public TextView getRightTitle() {
        return mRightText;
    }

    public TextView getLeftTitle() {
        return mLeftText;
    }

    /**
     * 设置标题栏右侧图标并显示，隐藏右侧标题
     */
    protected void setRightIcon(int icon) {
        mRightIcon.setImageResource(icon);
        mRightIcon.setVisibility(VISIBLE);
        mRightText.setVisibility(GONE);
    }

    public ImageView getRight2ImageView() {
        return (ImageView) findViewById(R.id.titlebar_right_iv2);
    }


    /**
     * 返回标题栏右侧的View
     *
     * @return View
     */
    protected View getRightView() {
        // If neither setter has run, the icon's visibility comes from the layout; the text is
        // returned whenever the icon is not VISIBLE, including INVISIBLE.
        return mRightIcon.getVisibility() == VISIBLE ? mRightIcon : mRightText;
    }


    /**
     * 隐藏标题栏左侧图标
     */
    protected void hideLeftIcon() {
        mLeftIcon.setVisibility(GONE);
    }


    /**
     * 注册标题栏左侧区域点击事件
     *
     * @param listener
     */
    public void registerLeftIvClickListener(OnClickListener listener) {
        // A listener set here replaces the default back handler installed in the constructor.
        if (mLeftIcon != null) {
            mLeftIcon.setOnClickListener(listener);
        }
    }

    /**
     * 标题栏右侧区域点击事件
     *
     * @param onClickListener
     */
    public void registerRightAreaListener(OnClickListener onClickListener) {
        // One listener covers both the text and the icon, so it fires for whichever of the two is
        // visible.
        if (mRightText != null) {
            mRightText.setOnClickListener(onClickListener);
        }
        if (mRightIcon != null) {
            mRightIcon.setOnClickListener(onClickListener);
        }
    }

    public RelativeLayout getView() {
        return (RelativeLayout) findViewById(R.id.rlv_header);
    }

}
