/*
 * Shows a one-line notification banner on top of other windows through WindowManager and hides it
 * after a delay. init holds the window, layout params, binding, activity and current instance in
 * static fields; it dismisses the previous banner before inflating a new binding. show adds the
 * view once, fills in the text and listeners, and posts a delayed message. The Handler's message
 * removes the view, clears mIsAdd and unregisters the KeyReceiver that addView registered. Call
 * init first, then setPushBgEnum and show on the returned instance.
 */
package com.quavavia.shopmanager.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.common.lib.utils.DensityUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.enums.PushBgEnum;
import com.quavavia.shopmanager.app.AppApplication;
import com.quavavia.shopmanager.databinding.ViewPushMessageBinding;
import com.quavavia.shopmanager.receiver.KeyReceiver;
import com.quavavia.shopmanager.utils.ResourceUtils;

/**
 * 推送消息通知
 */
public class PushMessagePopu {

    private static WindowManager.LayoutParams mParmas;
    /**
     * The no-arg Handler binds to the Looper of the thread that builds the instance, so init must
     * run on a thread that has one. Any message removes the banner, and a failed removal is
     * swallowed, leaving the flags as they were.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                if (mWm != null) {
                    // This removes the root of the static binding, which is why init must dismiss
                    // the old banner before it replaces mBinding.
                    mWm.removeView(mBinding.getRoot());
                    mIsAdd = false;
                    AppApplication.getInstance().unregisterReceiver(mKeyReceiver);
                }
            } catch (Exception e) {

            }
        }
    };
    /**
     * execute posts with a literal 0, which equals this value, so removeMessages(REQEST_HANDLER)
     * cancels those hides.
     */
    private static final int REQEST_HANDLER = 0;

    private static WindowManager mWm;
    private static final int DELAY_MILLS = 5000;
    private static Activity mContext;
    private static ViewPushMessageBinding mBinding;
    private IntentFilter mHomeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    private KeyReceiver mKeyReceiver;
    private PushBgEnum mPushBgEnum;

    /**
     * True only between a successful addView and the Handler's removal; it guards against adding
     * twice and removing a view that is not shown.
     */
    private boolean mIsAdd;

    /**
     * The last instance returned by init, kept so the next init can take its banner down.
     */
    private static PushMessagePopu sCurrent;

    public ViewPushMessageBinding getBinding() {
        return mBinding;
    }

    /**
     * 背景颜色
     *
     * @param pushBgEnum
     */
    public void setPushBgEnum(PushBgEnum pushBgEnum) {
        // Any other value leaves the background as it was.
        mPushBgEnum = pushBgEnum;
        if (PushBgEnum.SYSTEM.equals(mPushBgEnum)) {
            mBinding.llvBg.setBackgroundColor(ResourceUtils.getColorAsId(R.color.warning));
        } else if (PushBgEnum.NOT_SYSTEM.equals(mPushBgEnum)) {
            mBinding.llvBg.setBackgroundColor(ResourceUtils.getColorAsId(R.color.success));
        }
    }

    public static PushMessagePopu init(Activity context) {
        if (sCurrent != null) sCurrent.dismissNow();
        mContext = context;
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.view_push_message, null, false);
        initWindow();
        sCurrent = new PushMessagePopu();
        return sCurrent;
    }

    /**
     * Takes a showing banner off screen now, through the handler that otherwise does it later.
     */
    private void dismissNow() {
        mHandler.removeMessages(REQEST_HANDLER);
        // handleMessage is called directly, so the view is removed at once rather than on a later
        // loop.
        if (mIsAdd) mHandler.handleMessage(mHandler.obtainMessage(REQEST_HANDLER));
    }

    private static void initWindow() {
        mWm = (WindowManager) AppApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        mParmas = new WindowManager.LayoutParams();
        // TYPE_SYSTEM_ALERT needs the overlay permission; if addView fails, the failure is
        // swallowed there. FLAG_NOT_TOUCH_MODAL lets touches outside the banner reach the windows
        // behind it.
        mParmas.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        mParmas.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mParmas.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The banner is 30dp tall and sits 44dp below the top edge.
        mParmas.height = DensityUtils.dip2px(mContext, 30);
        mParmas.y = DensityUtils.dip2px(mContext, 44);
        mParmas.gravity = Gravity.TOP;
    }

    /**
     * 显示通知
     *
     * @param content
     * @param intent
     */
    public void show(String content, final Intent intent) {
        // Cancelling the pending hide makes each show restart the timer.
        mHandler.removeMessages(REQEST_HANDLER);
        if (!mIsAdd) addView();
        mBinding.tvPushContennt.setText(content);
        mBinding.llvBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no Intent, a tap does nothing and the banner waits for its timer.
                if (intent != null) {
                    remove();
                    mContext.startActivity(intent);
                }
            }
        });
        mBinding.llvBg.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Every key event on the banner is consumed; each key release is passed on as a
                // back press to the current activity.
                Activity activity = AppApplication.getInstance().getCurrentActivity();
                if (event.getAction() == KeyEvent.ACTION_UP && activity != null && !activity.isFinishing()) activity.onBackPressed();
                return true;
            }
        });
        if (isMarquee(mContext, content)) {
            // Allows about 1.9 characters per second of scrolling. For example, 38 characters give
            // roughly 20000 ms, plus the 5000 ms base.
            int millsSecond = (int) ((content.length() / 1.9) * 1000);
            execute(millsSecond + DELAY_MILLS);

        } else {
            execute(DELAY_MILLS);
        }

    }

    /**
     * If adding fails, mIsAdd stays false and no receiver is registered, so the next show tries
     * again.
     */
    private void addView() {
        try {
            mWm.addView(mBinding.getRoot(), mParmas);
            mIsAdd = true;
            mKeyReceiver = new KeyReceiver();
            AppApplication.getInstance().registerReceiver(mKeyReceiver, mHomeFilter);
        } catch (Exception e) {

        }


    }

    private void execute(int mills) {
        mHandler.sendEmptyMessageDelayed(0, mills);
    }


    /**
     * The width of ivNotice can be 0 before the banner is first laid out, so on a first show only
     * the text width is compared against the screen width.
     */
    private boolean isMarquee(Context context, String text) {
        DisplayMetrics dm = new DisplayMetrics();
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        Paint mark = new Paint();
        mark.setColor(ResourceUtils.getColorAsId(R.color.white));
        mark.setTextSize(ResourceUtils.getDimensAsId(R.dimen.text_size_normal));
        Rect rect = new Rect();
        mark.getTextBounds(text, 0, text.length(), rect);
        int textWidth = rect.width();
        int iconWidth = mBinding.ivNotice.getWidth();
        return iconWidth + textWidth > screenWidth ? true : false;
    }

    /**
     * Does nothing when the banner is not shown; otherwise the hide runs on the Handler's next
     * loop, not during this call.
     */
    public void remove() {
        if (mIsAdd) {
            mHandler.removeMessages(REQEST_HANDLER);
            execute(0);
        }

    }

}
