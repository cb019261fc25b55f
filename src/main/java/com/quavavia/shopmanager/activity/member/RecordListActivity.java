/*
 * Shows one kind of record list for a member, chosen by the "type" extra. It places the matching
 * fragment in root_layout and passes it the "member" extra as an argument. The title comes from
 * the same MemberOptEnum constant that picked the fragment.
 */
package com.quavavia.shopmanager.activity.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.BaseFragmentActivity;
import com.quavavia.shopmanager.activity.member.enums.MemberOptEnum;
import com.quavavia.shopmanager.activity.member.fragment.ConsumptionRecordFragment;
import com.quavavia.shopmanager.activity.member.fragment.ExchangeRecordFragment;
import com.quavavia.shopmanager.bean.Member;
import com.quavavia.shopmanager.fragment.BaseV4Fragment;
import com.quavavia.shopmanager.widget.BaseView;
import com.quavavia.shopmanager.widget.LoadNetData;

/**
 * @description 会员的消费、积分/兑换/储值记录
 */
public class RecordListActivity extends BaseFragmentActivity implements LoadNetData{

    private BaseView mBaseView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The record layout is inflated without a parent and returned for BaseView to host, with
        // root_layout as the fragment container.
        mBaseView = new BaseView(this, this, 3) {
            @Override
            public View createContentView(ViewGroup container) {
                LayoutInflater inflater = RecordListActivity.this.getLayoutInflater();
                return inflater.inflate(R.layout.activity_record_list, null, false);
            }
        };
        setContentView(mBaseView);
        //获取上个页面传过来的参数：类型
        //界面传递过来的内容
        Member member = (Member) getIntent().getSerializableExtra("member");
        String type = getIntent().getStringExtra("type");
        String title;
        // type is compared against each enum value in turn. A missing or unmatched type, including
        // null, falls through to the JIFEN title and JifenRecordFragment.
        BaseV4Fragment fragmet;
        //判断相应的调用fragment
        if (MemberOptEnum.XIAOFEI.value.equals(type)) {
            title = MemberOptEnum.XIAOFEI.name;
            fragmet = new ConsumptionRecordFragment();
        } else if (MemberOptEnum.DUIHUAN.value.equals(type)) {
            title = MemberOptEnum.DUIHUAN.name;
            fragmet = new ExchangeRecordFragment();
        } else if (MemberOptEnum.CHUZHI.value.equals(type)) {
            title = MemberOptEnum.CHUZHI.name;
            fragmet = new ChuzhiRecordFragment();
        } else {
            title = MemberOptEnum.JIFEN.name;
            fragmet = new JifenRecordFragment();
        }
        mBaseView.setCenterText(title);

        Bundle bundle = new Bundle();
        // The fragment receives the member through its arguments, under the same "member" key the
        // activity received it with.
        bundle.putSerializable("member",member);
        fragmet.setArguments(bundle);
        //首次加载fragment
        getSupportFragmentManager().beginTransaction().replace(R.id.root_layout, fragmet).commit();
    }

    /**
     * Does nothing, because this activity requests no data itself.
     */
    @Override
    public void loadNetData() {

    }
}
