/*
 * Base text watcher that records whether the latest change added text. Subclasses supply the
 * maximum length and the current size.
 */
package com.pc.utils.text;

import android.text.TextWatcher;
import android.util.Log;

/**
 * 功能描述：监听字数
 */
public abstract class MaxTextSizeTextWatcher implements TextWatcher {
    public boolean isAddText = false;


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.d("最大字数监听", "onTextChanged: ---> start:" + start + "  before:" + before + " count:" + count);
        Log.d("最大字数监听", "onTextChanged: ---> s:" + s);
        // A change is an addition when more characters were inserted than replaced, e.g. replacing
        // 1 character with 3 gives true, and a deletion gives false.
        isAddText = count > before;
    }

    public abstract int getMaxTextLength();

    public abstract int getCurrentTextSize();

}
