package com.quavavia.shopmanager.bean;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

/**
 * 富文本
 */
public class RichText extends SpannableStringBuilder implements Serializable {
    /**
     * Spannable text that can also go where Serializable is required.
     */
    public RichText(String text) {
        super(text);
    }
}
