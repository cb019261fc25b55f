package com.common.lib.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Pattern;

/**
 * Lets an EditText take only a decimal number with at most the given digits after the point
 * (two by default). The EditText's other filters stay.
 */
public class DecimalInputFilter implements InputFilter {
    private final Pattern mPattern;

    private DecimalInputFilter(int decimals) {
        mPattern = Pattern.compile(decimals > 0 ? "\\d*(\\.\\d{0," + decimals + "})?" : "\\d*");
    }

    public static void filter(EditText editText) {
        filter(editText, 2);
    }

    public static void filter(EditText editText, int decimals) {
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new DecimalInputFilter(decimals);
        editText.setFilters(filters);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return mPattern.matcher(result).matches() ? null : "";
    }
}
