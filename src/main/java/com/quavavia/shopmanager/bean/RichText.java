package com.quavavia.shopmanager.bean;

import android.text.SpannableStringBuilder;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 富文本
 */
public class RichText extends SpannableStringBuilder implements Serializable {
    /**
     * Spannable text that can also go where Serializable is required. Only the text is serialized;
     * the spans are not.
     */
    public RichText(String text) {
        super(text);
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        append((String) in.readObject());
    }
}
