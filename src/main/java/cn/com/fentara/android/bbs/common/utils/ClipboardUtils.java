/*
 * Static helpers that read, clear and write plain text on the system ClipboardManager taken from
 * the given Context, and detect clipboard text that holds a web address. Each method treats a null
 * Context or a missing clipboard service as a no-op, returning "" or false instead of throwing.
 */
package cn.com.fentara.android.bbs.common.utils;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

/**
 * <p>
 * Title: 剪贴板操作
 * </p>
 * 
 */
public class ClipboardUtils {

	/**
	 * 获取剪贴板内容
	 * 
	 * @return
	 */
	public static String getClipboardContent(Context context) {
		if (context != null) {
			ClipboardManager clipboardManager = (ClipboardManager) context
					.getSystemService(Context.CLIPBOARD_SERVICE);
			// An empty clipboard with null text also yields "", so callers never receive null.
			if (clipboardManager != null && clipboardManager.getText() != null) {
				return clipboardManager.getText().toString();
			} else {
				return "";
			}
		} else {
			return "";
		}

	}

	/**
	 * 清理剪贴板信息
	 */
	public static void clearClipboard(Context context) {
		if (context == null) {
			return;
		}
		ClipboardManager clipboardManager = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		if (clipboardManager != null) {
			clipboardManager.setText("");
		}
	}
	
	/**
	 * 设置剪贴板的内容
	 * @param context 上下文
	 * @param content 想要设置的文本文件
	 * @return 操作成功，返回true；操作失败，返回false
	 */
	public static boolean copyToClipboard(Context context, String content){
		boolean success = false;
		// Null or empty content is refused and reported as false, and the clipboard is left
		// unchanged.
		if (context == null || TextUtils.isEmpty(content)) {
			return false;
		}
		ClipboardManager clipboardManager = (ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		if (clipboardManager != null) {
			// True only means the service was found; the result of setText itself is not checked.
			success = true;
			clipboardManager.setText(content);
		}
		return success;		
	}
	
	/**
	 * 剪贴板是否为一个网址
	 * 
	 * @return
	 */
	public static String clipboardContentIsUrl(Context context) {
		String url = "";
		if (context == null) {
			return url;
		}
		String content = ClipboardUtils.getClipboardContent(context);
		if (TextUtils.isEmpty(content)) {
			return url;
		}
		if (content.contains("http://") || content.contains("https://")) {
			url = content;
		}
		return url;
	}	

}
