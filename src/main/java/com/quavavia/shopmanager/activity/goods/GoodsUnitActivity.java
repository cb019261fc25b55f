/*
 * Lets the user pick or type a goods unit and returns it to the caller as the "unit" extra with
 * RESULT_OK. createContentView inflates the layout, and initView wires two grids, system units and
 * custom units, each backed by its own RuleAdapter. It then prefills the text field from the
 * incoming "unit" extra and fetches both lists from "goods/goods-unites". Tapping a unit copies it
 * into the field and moves the highlight to that grid, clearing the other grid's highlight. A long
 * press on the custom grid toggles delete mode, in which each item's delete icon removes it
 * locally and posts "goods/delete-goods-unit". Save returns the text and posts
 * "goods/create-goods-unit" when the text is not among the loaded units.
 */
package com.quavavia.shopmanager.activity.goods;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.android.volley.VolleyError;
import com.common.lib.net.ErrorOperator;
import com.common.lib.net.RequestBuilder;
import com.common.lib.utils.AppUtils;
import com.common.lib.utils.CommonLog;
import com.common.lib.utils.StringUtils;
import com.common.lib.utils.ToastUtils;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.activity.base.CommonActivity;
import com.quavavia.shopmanager.api.ResponseOperator;
import com.quavavia.shopmanager.model.BaseModel;
import com.quavavia.shopmanager.model.UnitMode;
import com.quavavia.shopmanager.utils.ParamsBuilder;
import com.quavavia.shopmanager.widget.ZMGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GoodsUnitActivity extends CommonActivity {

    private final static String GOODS_UNIT = "goods_unit";

    /**
     * Holds the system and custom units together as loaded from the server, minus any deleted
     * here; save checks the typed text against it to decide whether to create a new unit.
     */
    private ArrayList<String>   mUnits = null;
    private ZMGridView          mRuleView;

    private RuleAdapter         mRuleAdapter;
    private ZMGridView          mCustomRuleView;
    private RuleAdapter         mCustomRuleAdapter;
    private EditText            mEditText;
    private Button              mSaveBtn;
    private ArrayList<String>   mCustomUnits;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBaseView.setCenterText(getString(R.string.goods_unit_set_title));
    }

    private AdapterView.OnItemClickListener mSysItemClickLinstener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The unit text goes into the field with the cursor placed at its end. An empty entry
            // leaves the field as it was but still gets highlighted.
            String key = (String) mRuleAdapter.getItem(i);

            if (!StringUtils.isEmpty(key)) {
                mEditText.setText(key);
                mEditText.setSelection(mEditText.getText().toString().length());
            }

            mRuleAdapter.setIndex(i);
            mRuleAdapter.notifyDataSetChanged();
            // Choosing a system unit also leaves delete mode and clears the custom highlight, so
            // at most one unit across both grids appears checked.
            mCustomRuleAdapter.showDelete = false;
            mCustomRuleAdapter.setIndex(-1);
            mCustomRuleAdapter.notifyDataSetChanged();
        }
    };
    private AdapterView.OnItemClickListener mCusItemClickLinstener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // While delete mode is on, taps on custom units select nothing; only the delete icons
            // act.
            if (!mCustomRuleAdapter.showDelete) {
                String key = (String) mCustomRuleAdapter.getItem(i);
                if (!StringUtils.isEmpty(key)) {
                    mEditText.setText(key);
                    mEditText.setSelection(mEditText.getText().toString().length());
                }

                mCustomRuleAdapter.setIndex(i);
                mCustomRuleAdapter.notifyDataSetChanged();
                mRuleAdapter.setIndex(-1);
                mRuleAdapter.notifyDataSetChanged();
            }
        }
    };

    @SuppressLint("InflateParams")
    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_goods_unit, null);
        initView(view);

        return view;
    }

    @Override
    public void loadNetData() {

    }

    @Override
    public void finish() {
        // The bottom exit animation runs on every finish, including the one after save.
        super.finish();
        AppUtils.bottomExitAnim(this);
    }

    protected void initView(View view) {
        mUnits = new ArrayList<String>();
        mEditText = (EditText) view.findViewById(R.id.edit_text);
        mEditText.setHint(R.string.custom_goods_unit);
        mRuleView = (ZMGridView) view.findViewById(R.id.rule_view);
        // A transparent selector hides the grid's own press highlight, so selection shows only
        // through each item's checked state and text color.
        mRuleView.setSelector(new ColorDrawable(0));
        mRuleAdapter = new RuleAdapter();
        mRuleView.setOnItemClickListener(mSysItemClickLinstener);
        mRuleView.setAdapter(mRuleAdapter);

        mCustomRuleView = (ZMGridView) view.findViewById(R.id.rule_custom);
        mCustomRuleView.setSelector(new ColorDrawable(0));
        mCustomRuleAdapter = new RuleAdapter();
        mCustomRuleView.setOnItemClickListener(mCusItemClickLinstener);
        mCustomRuleView.setAdapter(mCustomRuleAdapter);
        mCustomRuleView.setOnItemLongClickListener(mOnItemLongClickListener);
        mSaveBtn = (Button) view.findViewById(R.id.save);
        mSaveBtn.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // For example, if "box" is typed and the loaded units already contain "box", the
                // result is returned with no create request. The request is not awaited: finish
                // follows at once, and its success callback only logs.
                String unit = mEditText.getText().toString();
                if (StringUtils.isEmpty(unit)) {
                    ToastUtils.show(getString(R.string.input_unit_tips));
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("unit", unit);
                    setResult(RESULT_OK, intent);
                    if (!mUnits.contains(unit)) {
                        saveUnits(unit);
                    }

                    finish();
                }
            }
        });
        initData();
        loadUnits();
    }

    private void initData() {
        String unit = getIntent().getStringExtra("unit");
        if (!StringUtils.isEmpty(unit)) {
            mEditText.setText(unit);
            mEditText.setSelection(unit.length());
        }
    }

    /**
     * Sends the unit under the data params; success only logs, and failures go to the shared
     * response and error handlers.
     */
    private void saveUnits(String str) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putDataParams("unit", str);
        Map<String, Object> params = paramsBuilder.create();
        RequestBuilder requestBuilder = new RequestBuilder(this, "goods/create-goods-unit", params, TAG, new ResponseOperator(this) {
            @Override
            protected void onSuccess(JSONObject data) {
                CommonLog.i(TAG, data);
            }

            @Override
            protected void onFail(JSONObject data) {
                super.onFail(data);
            }
        }).setErrorListener(new ErrorOperator(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
            }
        }).setIsRefresh();
        requestBuilder.requestNet();

    }

    /**
     * Same request shape as saveUnits. The caller has already removed the unit locally, so a
     * failed request does not restore it on screen.
     */
    private void deleteUnit(String str) {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        paramsBuilder.putDataParams("unit", str);
        Map<String, Object> params = paramsBuilder.create();
        RequestBuilder requestBuilder = new RequestBuilder(this, "goods/delete-goods-unit", params, TAG, new ResponseOperator(this) {
            @Override
            protected void onSuccess(JSONObject data) {
                CommonLog.i(TAG, data);
            }

            @Override
            protected void onFail(JSONObject data) {
                super.onFail(data);
            }
        }).setErrorListener(new ErrorOperator(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
            }
        }).setIsRefresh();
        requestBuilder.requestNet();

    }

    /**
     * Takes no parameters. On success it fills mUnits and both adapters from the response's
     * sys_unites and diy_unites lists.
     */
    private void loadUnits() {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        Map<String, Object> params = paramsBuilder.create();
        RequestBuilder requestBuilder = new RequestBuilder(this, "goods/goods-unites", params, TAG, new ResponseOperator(this) {
            @Override
            protected void onSuccess(JSONObject data) {
                CommonLog.i(TAG, data);
                BaseModel<UnitMode> baseModel = JSON.parseObject(data.toString(), new TypeReference<BaseModel<UnitMode>>() {
                });
                UnitMode unitMode = baseModel.data;
                if (unitMode != null) {
                    // mUnits is cleared only when a non-empty system list arrives; custom units
                    // are then appended after it. An empty or missing list leaves that grid's
                    // adapter unchanged.
                    if(unitMode.sys_unites !=null && unitMode.sys_unites.size()>0){
                        mUnits.clear();
                        mUnits.addAll(unitMode.sys_unites);
                        mRuleAdapter.setRules(unitMode.sys_unites);
                        mRuleAdapter.notifyDataSetChanged();
                    }
                }
                if (unitMode != null) {
                    if(unitMode.diy_unites !=null && unitMode.diy_unites.size()>0){
                        mUnits.addAll(unitMode.diy_unites);
                        mCustomRuleAdapter.setRules(unitMode.diy_unites);
                        mCustomRuleAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            protected void onFail(JSONObject data) {
                super.onFail(data);
            }
        }).setErrorListener(new ErrorOperator(this) {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
            }
        }).setIsRefresh();
        requestBuilder.requestNet();

    }

    /**
     * Shared by both grids. index marks the highlighted position, with -1 meaning none, and
     * showDelete is toggled from outside by the long-press listener.
     */
    class RuleAdapter extends BaseAdapter {
        private LayoutInflater layoutInflater;
        private int            index      = -1;
        private List<String>   units      = new ArrayList<String>();
        private boolean        showDelete = false;

        public RuleAdapter() {
            layoutInflater = LayoutInflater.from(GoodsUnitActivity.this);
        }

        /**
         * Replaces the contents of the adapter's own list; callers must call notifyDataSetChanged
         * afterwards, as loadUnits does.
         */
        public void setRules(List<String> rules) {
            units.clear();
            units.addAll(rules);
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        @Override
        public int getCount() {
            return units == null ? 0 : units.size();
        }

        @Override
        @SuppressLint("InflateParams")
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The holder is stored as the view's tag, so recycled views skip the findViewById
            // lookups.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = layoutInflater.inflate(R.layout.view_goods_rule_item, null);

                holder.ruleItem = (CheckedTextView) convertView.findViewById(R.id.rule_item);
                holder.deleteItem = (ImageView) convertView.findViewById(R.id.delete);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final String item = units.get(position);
            // A null or empty entry returns the view without updating its text, delete icon or
            // checked state.
            if (item == null || item.equals("")) {
                return convertView;
            } else {
                holder.ruleItem.setText(item);
            }
            if (showDelete) {
                holder.deleteItem.setVisibility(View.VISIBLE);
            } else {
                holder.deleteItem.setVisibility(View.GONE);
            }
            // The highlight is suppressed in delete mode. The checked item uses white text and all
            // others use black.
            if (index == position && !showDelete) {
                holder.ruleItem.setChecked(true);
                holder.ruleItem.setTextColor(ContextCompat.getColor(getBaseContext(), R.color.white));
            } else {
                holder.ruleItem.setChecked(false);
                holder.ruleItem.setTextColor(ContextCompat.getColor(GoodsUnitActivity.this, R.color.black));
            }

            // A new listener is attached on each bind and captures this row's string. Removal is
            // by value, so the first equal entry is taken out of both this list and mUnits.
            holder.deleteItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteUnit(item);
                    units.remove(item);
                    mUnits.remove(item);
                    RuleAdapter.this.notifyDataSetChanged();
                }
            });
            return convertView;
        }

        @Override
        public Object getItem(int i) {
            return units == null ? null : units.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        private final class ViewHolder {
            CheckedTextView ruleItem;
            ImageView deleteItem;
        }
    }

    private AdapterView.OnItemLongClickListener mOnItemLongClickListener = new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
            // Each long press on the custom grid flips delete mode on or off and redraws it.
            // Returning false leaves the long press unconsumed.
            mCustomRuleAdapter.showDelete = !mCustomRuleAdapter.showDelete;
            mCustomRuleAdapter.notifyDataSetChanged();
            return false;
        }
    };

}
