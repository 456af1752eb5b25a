/*
 * Shows a short or long toast through one private helper, which does nothing for a null context or
 * an empty or null message.
 */
package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtil {
    
	/**
	 * 显示短的吐司消息
	 * @param context context
	 * @param msg charSequence
	 */
    public static void showShortToast(Context context, CharSequence msg) {
		showToast(context, msg, false);
	}

	/**
	 * 显示一个长的吐司消息
	 * @param context context
	 * @param msg charSequence
	 */
	public static void showLongToast(Context context, CharSequence msg) {
		showToast(context, msg, true);
	}

	private static void showToast(Context context, CharSequence msg,
			boolean isLong) {
		// TextUtils.isEmpty treats both null and "" as empty, so neither one produces a toast.
		if ((context == null) || (TextUtils.isEmpty(msg))) {
			return;
		}
		// The toast is built from the application context rather than the caller's context; the
		// flag picks LENGTH_LONG or LENGTH_SHORT.
		Toast toast = Toast.makeText(context.getApplicationContext(), msg,
				isLong ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		toast.show();
	}

}
