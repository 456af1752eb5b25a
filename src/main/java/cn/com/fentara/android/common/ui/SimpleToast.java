/*
 * Shows short messages through a single shared Toast. Each call reuses that Toast, so new text
 * replaces the text on screen. Exceptions are only printed.
 */
package cn.com.fentara.android.common.ui;

import android.content.Context;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;

public class SimpleToast {
	private static Toast toast;

	public static void getDataFailure(Context context) {
		show(context, context.getString(R.string.hit_no_data), Toast.LENGTH_SHORT);
	}

	/**
	 * Synchronized around the shared Toast, which is created once from the application context and
	 * then only updated.
	 */
	public synchronized static void show(Context context, String hitString, int duration) {
		try {
			if (toast == null) {
				toast = Toast.makeText(context.getApplicationContext(), hitString, duration);
			} else {
				toast.setText(hitString);
				toast.setDuration(duration);
			}

			toast.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void showLoadFailure(Context context) {
		show(context, context.getString(R.string.hit_prase_json_failure), Toast.LENGTH_SHORT);
	}

	public static void showNetworkException(Context context) {
		show(context, context.getString(R.string.hit_network_failure), Toast.LENGTH_SHORT);
	}
}
