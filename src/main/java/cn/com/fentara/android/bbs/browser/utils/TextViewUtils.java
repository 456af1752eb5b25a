/*
 * Colours the first characters of a string light grey and puts the result into a TextView.
 */
package cn.com.fentara.android.bbs.browser.utils;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextViewUtils {


    /**
     * 修改时间的提示
     * @param view
     * @param str
     * @param length
     */
    public static void spanStrTextView(TextView view, String str, int length){
        // A null or empty str leaves the view unchanged.
        if (!TextUtils.isEmpty(str)){
            //字符串的长度
            int foreboneLength = str.length();
            // Text is set only when str is strictly longer than length. For example, "abcdef" with
            // length 6 sets nothing, so the view keeps its old text. With length 2, "ab" is grey
            // and "cdef" keeps the view's colour.
            if (str.length() > length){
                //改变字体颜色
                SpannableString mSpanStr = new SpannableString(str);
                mSpanStr.setSpan(new ForegroundColorSpan(Color.parseColor("#cccccc")), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                view.setText(mSpanStr);

            }
        }
    }
}
