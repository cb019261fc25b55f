/*
 * Shows one SGoods passed in the launching intent's "googds_key" extra, with its images in a
 * ViewPager carousel and a row of dot indicators, and leaves extra setup to subclasses through
 * initMore. onCreate inflates the binding, then init binds the goods and creates the pager
 * adapter. Only after that does it call setPic, which builds the dots and image views and hands
 * them to the adapter. Paging only moves forward without end: the adapter reports
 * Integer.MAX_VALUE pages and maps each position onto the image list by modulo. Auto-advance is
 * driven by a delayed message 0 on the shared QuavaviaHandler, gated by mIsStopChange, which
 * startAutoChangePage clears and onPause sets.
 */
package com.quavavia.shopmanager.activity.purchase;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.common.lib.MessageHandler;
import com.common.lib.QuavaviaHandler;
import com.common.lib.utils.ThreadUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseActivity;
import com.quavavia.shopmanager.bean.OSupplier;
import com.quavavia.shopmanager.databinding.ActivityBaseSgoodsDetailBinding;
import com.quavavia.shopmanager.model.SGoods;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSGoodsDetailActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    public ActivityBaseSgoodsDetailBinding mBinding;
    public OSupplier mSupplier;
    public SGoods mGoods;
    /**
     * One dot view per carousel page, filled by loadPointImags and read by setImageBackground; the
     * array starts with room for ten pages and grows when there are more.
     */
    public ImageView[] mPoint = new ImageView[10];
    /**
     * Position last selected or advanced to in the pager; with an unbounded page count it can grow
     * past the image count, so dot indexes are taken as position modulo mTotalPage.
     */
    public int mCurrentPosition = 0;
    /**
     * Number of goods images; it stays 0 when the goods has none, and the auto-advance and dot
     * updates run only while it is above 1.
     */
    public int mTotalPage = 0;
    private GoodsImgAdapter mGoodsImgAdapter;
    /**
     * Starts true, so no automatic page change happens until startAutoChangePage clears it;
     * onPause sets it again.
     */
    private boolean mIsStopChange = true;
    public static final int REFRESH_TIME_INTERVAL = 3000;
    /**
     * Each delivered message advances one page and, with more than one image, queues the next
     * message 3000 ms later, so the chain keeps itself going. A message that arrives after
     * auto-change was stopped is consumed without effect, which ends the chain.
     */
    public MessageHandler mMessageHandler = new MessageHandler() {
        @Override
        public void handleMessage(Message msg) {
            if (!mIsStopChange) {
                mCurrentPosition++;
                if (mTotalPage > 1) {
                    mBinding.cycleImage.setCurrentItem(mCurrentPosition);
                    QuavaviaHandler.getInstance().sendEmptyMessageDelayed(0, REFRESH_TIME_INTERVAL, mMessageHandler);
                }
            }
        }
    };

    public abstract void initMore();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_base_sgoods_detail, null, false);
        setContentView(mBinding.getRoot());
        init();
    }

    private void init() {
        if (getIntent() != null) {
            // A missing extra leaves mGoods null, and the activity finishes without touching the
            // binding.
            mGoods = (SGoods) getIntent().getSerializableExtra("googds_key");
            if (mGoods == null) {
                finish();
            } else {
                mBinding.setGoods(mGoods);
                mBinding.buyNum.setNumInitIsCallBack(mGoods.sale_number, false);
                mBinding.setHandler(new THandler());
                // The adapter must exist before setPic, because loadImags feeds views into it and
                // attaches it to the pager.
                mGoodsImgAdapter = new GoodsImgAdapter();
                mBinding.cycleImage.addOnPageChangeListener(this);
                setPic();
                // Runs last, so subclass setup sees the goods already bound and the carousel
                // built.
                initMore();
            }
        } else {
            finish();
        }
    }

    protected void setPic() {
        // With no images the pager gets one placeholder page, swiping is disabled and no dots are
        // drawn; mTotalPage keeps its current value.
        if (mGoods.img_array == null || mGoods.img_array.size() <= 0) {
            mBinding.cycleImage.setScanScroll(false);
            loadPointImags(0);
            loadImags(null);
        } else {
            mTotalPage = mGoods.img_array.size();
            // A single image gets no swiping and, since loadPointImags only draws dots for more
            // than one page, no dots either.
            if (mTotalPage <= 1) {
                mBinding.cycleImage.setScanScroll(false);
            } else {
                mBinding.cycleImage.setScanScroll(true);
            }
            // 遍历并初始化轮播图点
            loadPointImags(mTotalPage);
            // 读取ImageView并显示轮播图海报
            loadImags(mGoods.img_array);
        }
    }

    /**
     * 加载轮播图的点
     *
     * @param totalPage
     */
    public void loadPointImags(int totalPage) {
        // Old dots are removed first, so a repeated call replaces them instead of appending; for 0
        // or 1 pages the group ends up empty.
        mBinding.pointGroup.removeAllViews();
        if (totalPage > 1) {
            // Example: 12 images replace the 10-slot array with a 12-slot one; the array never
            // shrinks.
            if (totalPage > mPoint.length) {
                mPoint = new ImageView[totalPage];
            }
            for (int i = 0; i < totalPage; i++) {
                ImageView imageView = new ImageView(this);
                mPoint[i] = imageView;
                if (i == 0) {
                    mPoint[i].setImageResource(R.drawable.dot_selected);
                } else {
                    mPoint[i].setImageResource(R.drawable.dot_unselected);
                }

                LinearLayout.LayoutParams rLayout = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                rLayout.leftMargin = 5; // 设置点点点view的左边距
                rLayout.rightMargin = 5; // 设置点点点view的右边距
                mBinding.pointGroup.addView(imageView, rLayout);
            }
        }
    }

    /**
     * 加载轮播图显示图片
     *
     * @param list
     */
    public void loadImags(List<SGoods.ImageArrayBean> list) {
        List<ImageView> imageViewsList = new ArrayList<ImageView>();
        // Each view keeps its URL in its tag, so the adapter can build a copy that loads the same
        // image.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ImageView imageView = new ImageView(this);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setTag(list.get(i).img_url);
                loadLogoImage((String) imageView.getTag(), this, imageView);
                imageViewsList.add(imageView);
            }
            mGoodsImgAdapter.setDataAndUpdateUI(imageViewsList);
        } else {
            // Placeholder page for goods without images, tagged with an empty string.
            ImageView imageView = new ImageView(this);
            imageView.setTag("");
            loadLogoImage((String) imageView.getTag(), this, imageView);
            imageViewsList.add(imageView);
            mGoodsImgAdapter.setDataAndUpdateUI(imageViewsList);
        }
        mBinding.cycleImage.setAdapter(mGoodsImgAdapter);
    }

    /**
     * 加图片
     *
     * @param url
     * @param context
     * @param imageView
     */
    private void loadLogoImage(String url, Context context, ImageView imageView) {
        // Both branches request the URL held in the view's tag, with default_img as both
        // placeholder and error image; in every call in this class the tag equals url, so the
        // first branch is the one taken.
        ImageLoader imageLoader = Volley.getImageLoader(context);
        if (imageView.getTag() != null && imageView.getTag().toString().equals(url)) {
            imageLoader.get(url, ImageLoader.getImageListener(imageView, R.mipmap.default_img, R.mipmap.default_img));
        } else {
            imageLoader.get(imageView.getTag() == null ? null : imageView.getTag().toString(),
                    ImageLoader.getImageListener(imageView, R.mipmap.default_img, R.mipmap.default_img));
        }
    }

    /**
     * 显示点点点的效果
     *
     * @param selectItems
     */
    public void setImageBackground(int selectItems) {
        // Relies on mPoint holding mTotalPage views, which loadPointImags ensures whenever
        // mTotalPage is above 1, the only case in which onPageSelected calls this.
        for (int i = 0; i < mTotalPage; i++) {
            if (i == selectItems) {
                mPoint[i].setImageResource(R.drawable.dot_selected);
            } else {
                mPoint[i].setImageResource(R.drawable.dot_unselected);
            }
        }
    }

    public void startAutoChangePage() {
        mIsStopChange = false;
        // With one image or none, only the flag changes and no message is queued.
        if (mTotalPage > 1) {
            QuavaviaHandler.getInstance().sendEmptyMessageDelayed(0, REFRESH_TIME_INTERVAL, mMessageHandler);
        }
    }

    public void stopAutoChangePage() {
        mIsStopChange = true;
    }

    @Override
    public void onPause() {
        stopAutoChangePage();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentPosition = position;
        // Any pending message 0 is dropped and, for more than one image, a new one is queued, so a
        // manual swipe restarts the 3000 ms wait. Example: with 3 images, position 7 lights dot 1.
        QuavaviaHandler.getInstance().removeMessage(0);// 停止计时任务
        if (mTotalPage > 1) {
            QuavaviaHandler.getInstance().sendEmptyMessageDelayed(0, REFRESH_TIME_INTERVAL, mMessageHandler);
            setImageBackground(position % mTotalPage);
        }
    }

    public class THandler {
        public void exit(View v) {
            finish();
        }
    }

    public class GoodsImgAdapter extends PagerAdapter {
        private Handler mHandler = new Handler();
        private List<ImageView> mImageViewsList = new ArrayList<ImageView>();

        @Override
        public int getCount() {
            // An unbounded count lets the pager keep moving forward past the last image, while
            // instantiateItem wraps positions back onto the list.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Views from the list are never removed. The same ImageView serves many positions, so while
         * it is still attached, instantiateItem gives the new page its own copy; only copies are removed.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            if (!mImageViewsList.contains(object)) {
                ((ViewPager) container).removeView((View) object);
            }
        }

        @Override
        public Object instantiateItem(View container, int position) {
            // Example: with 3 images, position 7 shows image 1 (7 % 3). The list is not empty once
            // loadImags has run, since the no-image case adds a placeholder.
            ImageView view = mImageViewsList.get(position % mImageViewsList.size());
            // Neighbouring positions can map to the same view, for example a single image at
            // positions 0 and 1. A view that already has a parent is therefore replaced by a new
            // one with the same scale type and tag, loaded from the same URL.
            if (view.getParent() != null) {
                ImageView copy = new ImageView(view.getContext());
                copy.setScaleType(view.getScaleType());
                copy.setTag(view.getTag());
                loadLogoImage((String) copy.getTag(), copy.getContext(), copy);
                view = copy;
            }
            try {
                ((ViewPager) container).addView(view, 0);
            } catch (Exception e) {
            }
            return view;
        }

        public void setDataAndUpdateUI(final List<ImageView> dataListTemp) {
            // The list swap and notifyDataSetChanged are posted through mHandler to the UI thread;
            // a null list leaves the current views in place.
            ThreadUtils.runOnUIThread(mHandler, new Runnable() {
                @Override
                public void run() {
                    if (dataListTemp != null) {
                        mImageViewsList.clear();
                        mImageViewsList.addAll(dataListTemp);
                        notifyDataSetChanged();
                    }
                }
            });
        }
    }
}
