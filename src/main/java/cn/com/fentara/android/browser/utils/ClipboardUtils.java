/*
 * Copies text to the system clipboard as a plain-text clip with no label.
 */
package cn.com.fentara.android.browser.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardUtils {

    /**
     * 设置到剪切板
     *
     * @param context
     * @param text
     * @return 是否成功
     */
    public static boolean copyToClipboard(Context context, String text) {
        // A null context or empty text returns false without touching the clipboard; true means
        // only that setPrimaryClip was called on a non-null manager.
        if (context == null || TextUtils.isEmpty(text))
            return false;
        boolean success = false;
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            cmb.setPrimaryClip(ClipData.newPlainText(null, text));
            success = true;
        }

        return success;
    }
}
