/*
 * Removes every line feed from text as it is inserted into a field, so typed or pasted newlines
 * never reach it.
 */
package com.pc.utils.text;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 功能描述：过滤换行符
 */
public class LineFeedInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
        // Empty input is returned as it is.
        if (TextUtils.isEmpty(charSequence)) {
            return charSequence;
        }
        return charSequence.toString().replace("\n", "");
    }
}
