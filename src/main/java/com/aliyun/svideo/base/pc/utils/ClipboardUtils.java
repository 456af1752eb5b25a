/*
 * Reads, clears, writes and filters the system clipboard through the text-only
 * android.content.ClipboardManager API. Each method looks up the clipboard service itself and
 * returns an empty string or false when the context or the service is null, so callers do not have
 * to check for null. clipboardContentIsUrl builds on getClipboardContent.
 */
package com.aliyun.svideo.base.pc.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * 剪切板工具类
 */

public class ClipboardUtils {
    /**
     * 获取剪贴板的内容
     * @param context
     * @return
     */
    public static String getClipboardContent(Context context) {
        if (context != null) {
            ClipboardManager cmb = (ClipboardManager) context
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (cmb == null) {
                return "";
            }
            // getText is null when the clipboard holds no text, and that case falls through to the
            // "" below.
            if (cmb.getText() != null) {
                return cmb.getText().toString();
            }
            return "";
        } else {
            return "";
        }
    }
    /**
     * 清除剪贴板内容
     */
    public static void clearClipboard(Context context) {
        if (context == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            // Clears by writing an empty text item rather than removing the clip, so
            // getClipboardContent afterwards returns "".
            clipboard.setText("");
        }

    }

    /**
     * 复制内容到剪贴板
     * @param context
     * @param content
     * @return
     */
    public static boolean copyToClipboard(Context context, String content) {
        // Empty content is refused with false, so this method never writes an empty string;
        // clearClipboard is the way to empty the clipboard.
        if (context == null || TextUtils.isEmpty(content)) {
            return false;
        }

        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setText(content);
            return true;
        }
        return false;
    }

    /**
     * 剪贴板的内容包含http和https，将其返回
     * @param context
     * @return
     */
    public static String clipboardContentIsUrl(Context context) {
        if (context == null) {
            return "";
        }
        String clipboardContent = getClipboardContent(context);
        if (TextUtils.isEmpty(clipboardContent)) {
            return "";
        } else if (clipboardContent.contains("http://") || clipboardContent.contains("https://")) {
            return clipboardContent;
        } else {
            return "";
        }
    }
}
