/*
 * Builds a horizontal row in code: a label, then a single-line edit box without its own background
 * that takes the leftover width, and on request an icon after it. The label text and the hint are
 * read from the layout's android:text and android:hint. getText and setText pass straight through
 * to the edit box.
 */
package com.common.lib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.lib.R;

/**
 * A label (android:text in the layout) followed by an edit box (android:hint), and optionally an
 * icon after the box.
 */
public class EditTextWithLabel extends LinearLayout {
    private TextView mLabelView;
    private EditText mEditText;
    private ImageView mImageView;

    public EditTextWithLabel(Context context) {
        this(context, null);
    }

    public EditTextWithLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mLabelView = new TextView(context);
        mEditText = new EditText(context);
        // With its background removed, the edit box shows no frame or underline of its own inside
        // the row.
        mEditText.setBackground(null);
        mEditText.setSingleLine(true);
        addView(mLabelView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Width 0 with weight 1 makes the box fill whatever width the label and any icon leave.
        addView(mEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // When the view is built in code with no attributes, the label and hint stay empty.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EditTextWithLabel);
            mLabelView.setText(a.getText(R.styleable.EditTextWithLabel_android_text));
            mEditText.setHint(a.getText(R.styleable.EditTextWithLabel_android_hint));
            // The TypedArray is shared by the framework and must be recycled once read.
            a.recycle();
        }
    }

    public TextView getLabelView() {
        return mLabelView;
    }

    public EditText getEditText() {
        return mEditText;
    }

    public String getText() {
        return mEditText.getText().toString();
    }

    public void setText(CharSequence text) {
        mEditText.setText(text);
    }

    /**
     * Adds an icon after the edit box and returns its view.
     */
    public ImageView addImageView(Drawable drawable) {
        // Each call appends a new icon at the end of the row and replaces the stored reference, so
        // getImageView returns only the latest one while earlier icons stay in the row.
        mImageView = new ImageView(getContext());
        mImageView.setImageDrawable(drawable);
        addView(mImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return mImageView;
    }

    /**
     * The icon added by addImageView, or null.
     */
    public ImageView getImageView() {
        return mImageView;
    }
}
