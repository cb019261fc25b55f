/*
 * Lets the user pick the alarm sound from a list. Two parallel string arrays share the same
 * indices: names are stored locally and labels are shown and sent to the server. The locally
 * stored "music" name picks the preselected row. Tapping a row plays a preview through Ringtone.
 * firm sends the label of the selected row through ModifyAppsetPresenter, and on success saves the
 * matching name and closes. Any preview still playing is stopped in onDestroy.
 */
package com.quavavia.shopmanager.activity.setting;

import android.databinding.DataBindingUtil;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.activity.setting.IView.IModifyAppsetView;
import com.quavavia.shopmanager.activity.setting.presenter.ModifyAppsetPresenter;
import com.quavavia.shopmanager.adapter.BaseAdapter;
import com.quavavia.shopmanager.adapter.ModifyMusicAdapter;
import com.quavavia.shopmanager.databinding.ActivityModifyMusicBinding;
import com.quavavia.shopmanager.utils.ResourceUtils;
import com.quavavia.shopmanager.utils.SharedPreferenceUtils;
import com.quavavia.shopmanager.widget.MyDecoration;

/**
 * Desc:设置闹钟的界面
 */

public class ModifyMusicActivity extends CommonActivity implements BaseAdapter.OnItemClickListener, IModifyAppsetView {

    private ActivityModifyMusicBinding mBinding;
    /**
     * Values saved under the "music" preference and read back by findIndex. Each one shares its
     * index with mMusicLabels.
     */
    private String[] mMusicNames;
    /**
     * Text shown in the list and sent to the server. It is indexed in step with mMusicNames.
     */
    private String[] mMusicLabels;
    private ModifyMusicAdapter modifyMusicAdapter;
    private ModifyAppsetPresenter modifyAppsetPresenter;
    /**
     * Prefix for android.resource URIs of this package. Appending a raw resource id gives a URI
     * that RingtoneManager can open.
     */
    private String mUriPre;
    /**
     * The sound currently previewing. It is kept so it can be stopped before another starts and
     * when the screen is destroyed.
     */
    private Ringtone mRingtone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setDisplayState(1);
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText(R.string.alarm_ring);
    }

    @Override
    protected View createContentView() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_modify_music, null, false);
        // Runs from createContentView, so the list and presenter exist before onCreate sets the
        // title.
        init();
        return mBinding.getRoot();
    }

    @Override
    public void loadNetData() {

    }

    private void init() {
        initData();
        initView();
    }

    private void initData() {
        mUriPre = "android.resource://" + getPackageName() + "/";
        modifyAppsetPresenter = new ModifyAppsetPresenter(this, this, TAG);
    }

    private void initView() {
        mMusicNames = ResourceUtils.getStringArrayAsId(R.array.music_name);
        mMusicLabels = ResourceUtils.getStringArrayAsId(R.array.music_label);
        String current = SharedPreferenceUtils.getString("music");
        int index = findIndex(current);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        modifyMusicAdapter = new ModifyMusicAdapter(this);
        mBinding.recyclerView.setAdapter(modifyMusicAdapter);
        mBinding.recyclerView.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL));
        modifyMusicAdapter.setDataList(mMusicLabels);
        // Marks the row of the saved sound. When nothing is saved or the name is unknown, this is
        // row 0.
        modifyMusicAdapter.setSelectedIndex(index);
        modifyMusicAdapter.setOnItemClickListener(this);
    }


    /**
     * Returns the position whose name equals the saved value. A null value or no match both give
     * 0, so the first sound is preselected; for example, a saved value equal to mMusicNames[2]
     * returns 2.
     */
    private int findIndex(String current) {
        if (current != null) {
            for (int i = 0, size = mMusicNames.length; i < size; i++) {
                if (mMusicNames[i].equals(current)) {
                    return i;
                }
            }
            return 0;
        }
        return 0;
    }

    /**
     * 点击确定
     */
    public void firm(View view) {
        int index = modifyMusicAdapter.getSelectedIndex();
        // A negative index means the adapter reports no selected row.
        if (index < 0) {
            ToastUtils.show(R.string.please_select_alam);
        } else {
            // Only the second argument is filled, the reverse of LoginDevices, and it carries the
            // label rather than the stored name.
            modifyAppsetPresenter.modify(null, mMusicLabels[index]);
        }
    }

    @Override
    public void onItemClick(int position, View view) {
        playMusic(position);
    }


    /**
     * 播放闹钟音乐
     */
    private void playMusic(int position) {
        int res;
        // Only positions 0 to 3 have a sound file. Any later row returns here without playing
        // anything.
        switch (position) {
            case 0:
                res = R.raw.first;
                break;
            case 1:
                res = R.raw.car_whistle;
                break;
            case 2:
                res = R.raw.human_voice;
                break;
            case 3:
                res = R.raw.alarm;
                break;
            default:
                return;
        }
        Uri notification = Uri.parse(mUriPre + res);
        // The old ringtone is stopped before its reference is replaced. Otherwise it would keep
        // playing with no way to stop it.
        if (mRingtone != null && mRingtone.isPlaying()) {
            mRingtone.stop();
        }
        mRingtone = RingtoneManager.getRingtone(this, notification);
        mRingtone.play();
    }

    private void stopPlay() {
        if (mRingtone != null && mRingtone.isPlaying()) {
            mRingtone.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlay();
    }

    @Override
    public void loadModifyAppsetSuccessUpdateUI() {
        ToastUtils.show(modifyAppsetPresenter.getIModel().getMsg());
        // The name at the selected index is stored, and findIndex matches against it the next time
        // the screen opens.
        SharedPreferenceUtils.saveString("music", mMusicNames[modifyMusicAdapter.getSelectedIndex()]);
        finish();
    }

    @Override
    public void loadModifyAppsetFailUpdateUI() {

    }
}
