package com.quavavia.shopmanager.widget;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * An EditText for long names: while it has no focus it shows the text cut to one line with an
 * ellipsis, and on focus it shows the whole text again. getStoreString gives the whole text.
 */
public class EditTextEllipsize extends AppCompatEditText {

    private String mStoreString = "";
    /** True while the view itself puts the shortened text in. */
    private boolean mSettingDisplay;

    public EditTextEllipsize(Context context) {
        super(context);
        init();
    }

    public EditTextEllipsize(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextEllipsize(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mStoreString = getText() == null ? "" : getText().toString();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!mSettingDisplay) {
                    mStoreString = s.toString();
                }
            }
        });
    }

    /**
     * Sets the whole text, shown shortened while the view has no focus.
     */
    public void setInitText(String text) {
        mStoreString = text == null ? "" : text;
        if (hasFocus()) {
            setText(mStoreString);
        } else {
            showEllipsized();
        }
    }

    public String getStoreString() {
        return mStoreString;
    }

    /**
     * Forgets the stored text and empties the view.
     */
    public void resetString() {
        mStoreString = "";
        mSettingDisplay = true;
        setText("");
        mSettingDisplay = false;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused) {
            mSettingDisplay = true;
            setText(mStoreString);
            mSettingDisplay = false;
            setSelection(length());
        } else {
            showEllipsized();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!hasFocus()) {
            showEllipsized();
        }
    }

    private void showEllipsized() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        CharSequence display = width > 0
                ? TextUtils.ellipsize(mStoreString, getPaint(), width, TextUtils.TruncateAt.END)
                : mStoreString;
        if (!TextUtils.equals(display, getText())) {
            mSettingDisplay = true;
            setText(display);
            mSettingDisplay = false;
        }
    }
}
