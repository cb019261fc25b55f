/*
 * Quantity stepper: a numeric text field between minus and plus images, inflated from
 * view_num_modify. Taps on the buttons and typing both change the field's text, so every change
 * ends up in onTextChanged. That method reports the truncated integer to the
 * OnNumberChangedListener and toggles the root's vertical divider against mMinValue. Three flags
 * shared by the setters, onClick and onTextChanged decide whether a change is reported:
 * mInitIsCallBack skips exactly one change, and otherwise mCanCallBack or isEditStatus must be
 * true.
 */
package com.quavavia.shopmanager.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.common.lib.utils.DecimalInputFilter;
import com.common.lib.utils.StringUtils;
import com.common.lib.widget.ZmEditText;
import com.quavavia.shopmanager.R;
import com.quavavia.shopmanager.utils.ResourceUtils;

public class NumModifyView extends FrameLayout implements View.OnClickListener, TextWatcher {

    private View mNumViewLayout;
    public LinearLayout mRootView;
    public ZmEditText mNumView;
    public ImageView mSubtractView;
    public ImageView mAddView;
    private int mMinValue = 0;// 允许的最小值
    private OnNumberChangedListener mListener;
    /**
     * When false, the next onTextChanged skips the listener and flips this back to true, so only
     * one change is swallowed.
     */
    private boolean mInitIsCallBack = true;//初始化时是否执行回调
    /**
     * Cleared by setNum so its value is not reported; set again by every click in onClick.
     */
    public boolean mCanCallBack = true;
    /**
     * Set to true at the end of every onTextChanged, so after a silent setNum the next change,
     * such as typing, is reported even while mCanCallBack is false.
     */
    public boolean isEditStatus = false;//是否在编辑状态

    public NumModifyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_num_modify, this, true);
        mNumViewLayout = findViewById(R.id.edit_num_layout);
        mRootView = (LinearLayout) findViewById(R.id.root);
        mNumView = (ZmEditText) findViewById(R.id.edit_num);
        DecimalInputFilter.filter(mNumView);
        mSubtractView = (ImageView) findViewById(R.id.subtract);
        mAddView = (ImageView) findViewById(R.id.add);
        mNumViewLayout.setOnClickListener(this);
        mNumView.addTextChangedListener(this);
        mSubtractView.setOnClickListener(this);
        mAddView.setOnClickListener(this);
    }

    /**
     * setText inside setNumValue runs onTextChanged synchronously, which finds both flags false
     * and skips the listener.
     */
    public void setNum(int num) {
        mCanCallBack = false;
        this.isEditStatus = false;
        setNumValue(num);
    }

    public String getNum() {
        return mNumView.getEditableText().toString();
    }

    /**
     * Mirrors the divider rule of onTextChanged and moves the cursor to the end; with mMinValue 1,
     * num 0 removes the divider.
     */
    private void setNumValue(int num) {
        mNumView.setText(String.valueOf(num));
        if (num < mMinValue) {
            mRootView.setDividerDrawable(null);
        } else {
            mRootView.setDividerDrawable(ResourceUtils.getDrawableAsId(R.drawable.divider_line_vertical));
        }
        mNumView.setSelection(mNumView.getEditableText().toString().length());
    }

    //设置数量，并确定是否执行回调方法
    public void setNumInitIsCallBack(int num, boolean isCallBack) {
        // False suppresses only the change caused by this call; true leaves reporting to
        // mCanCallBack and isEditStatus.
        this.mInitIsCallBack = isCallBack;
        this.isEditStatus = false;
        setNumValue(num);
    }

    public void setIsEdit(boolean isEdit) {
        if (isEdit) {
            mNumView.setFocusable(true);
            mNumView.setFocusableInTouchMode(true);
            mNumView.setEnabled(true);
            mAddView.setEnabled(true);
        } else {
            mNumView.setFocusable(false);
            mNumView.setFocusableInTouchMode(false);
            mNumView.setEnabled(false);
        }
    }

    public EditText getEditText() {
        return mNumView;
    }

    public View getView() {
        return mNumViewLayout;
    }

    public void setEditMaxWidth(int id) {
        mNumView.setMaxWidth((int) ResourceUtils.getDimensAsId(id));
    }

    public void setNumberChangedListener(OnNumberChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads the field rather than s; empty text counts as 0, so clearing the field reports 0.
        String text = mNumView.getText().toString();
        if (StringUtils.isEmpty(text)) {
            text = "0";
        }
        double num = Double.valueOf(text);
        if (!mInitIsCallBack) {
            mInitIsCallBack = true;
        } else {
            if (mListener != null && (mCanCallBack || isEditStatus)) {
                // The value is truncated for the listener: typing 2.7 reports 2.
                mListener.onNumberChanged(this, (int) num);
            }
        }
        if (num < mMinValue) {
            mRootView.setDividerDrawable(null);
        } else {
            mRootView.setDividerDrawable(ResourceUtils.getDrawableAsId(R.drawable.divider_line_vertical));
        }
        isEditStatus = true;
    }

    public void setMinValue(int minValue) {
        mMinValue = minValue;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onClick(View v) {
        // Every action below, including focusing the field, runs only when the field is non-empty.
        String text = mNumView.getText().toString();
        mCanCallBack = true;
        if (!TextUtils.isEmpty(text)) {
            double num = Double.valueOf(text);
            switch (v.getId()) {
                case R.id.add:
                    isEditStatus = false;
                    // Both branches step the same way: below mMinValue the value jumps to
                    // mMinValue, otherwise it becomes (int)(num + 1), so 2.5 becomes 3.
                    if (mNumView.getInputType() == InputType.TYPE_CLASS_NUMBER) {
                        if (num < mMinValue) {
                            mNumView.setText(String.valueOf(mMinValue));
                        } else {
                            mNumView.setText(String.valueOf((int) (num + 1)));
                        }
                    } else {
                        if (num < mMinValue) {
                            mNumView.setText(String.valueOf(mMinValue));
                        } else {
                            mNumView.setText(String.valueOf((int) (num + 1)));
                        }
                    }
                    mNumView.setSelection(mNumView.getText().toString().length());
                    break;
                case R.id.subtract:
                    isEditStatus = false;
                    // Steps down only while above mMinValue, and values of 1 or less go to 0; 2.5
                    // shows 1.5, or 1 under TYPE_CLASS_NUMBER. At or below the minimum the field
                    // is set to 0, not to mMinValue.
                    if (num > mMinValue) {
                        num = num > 1 ? num - 1 : 0;
                        if (mNumView.getInputType() == InputType.TYPE_CLASS_NUMBER) {
                            mNumView.setText(String.valueOf((int) num));
                        } else {
                            mNumView.setText(String.valueOf(num));
                        }
                        mNumView.setSelection(mNumView.getText().toString().length());
                    } else {
                        mNumView.setText("0");
                    }
                    break;
                case R.id.edit_num_layout:
                    // Focuses the field and asks for the soft keyboard only when it is not already
                    // focused.
                    if (!mNumView.hasFocus()) {
                        mNumView.requestFocus();
                        mNumView.setTextIsSelectable(true);
                        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(mNumView, InputMethodManager.SHOW_IMPLICIT);
                    }
                    break;
            }
        }
    }

    public interface OnNumberChangedListener {
        void onNumberChanged(View view, int newNumber);
    }

}
