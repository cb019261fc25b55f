package com.quavavia.shopmanager.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * Lets only ASCII letters and digits into a field, such as an account or a bar code.
 */
public class LetterNumberInputFilter implements InputFilter {

    /**
     * Adds the filter to the field's own filters, so a length limit from the layout stays.
     */
    public static void filterViewInput(EditText editText) {
        if (editText == null) {
            return;
        }
        InputFilter[] old = editText.getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new LetterNumberInputFilter();
        editText.setFilters(filters);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = null;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            boolean keep = (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9');
            if (!keep && sb == null) {
                sb = new StringBuilder(source.subSequence(start, i));
            } else if (keep && sb != null) {
                sb.append(c);
            }
        }
        // null keeps the input as typed.
        return sb;
    }
}
