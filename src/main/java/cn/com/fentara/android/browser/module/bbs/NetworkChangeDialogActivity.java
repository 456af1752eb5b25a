/*
 * Asks, in a dialog that cannot be cancelled, whether to keep posting on a non-WiFi network, and
 * reports the choice to BbsPostAsyncService before finishing: cancelUpload(true) for 取消,
 * cancelUpload(false) for 继续.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;

import cn.com.fentara.android.browser.module.bbs.utils.BbsPostAsyncService;
import cn.com.fentara.android.common.config.Env;

public class NetworkChangeDialogActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AlertDialog.Builder builder = null;
		// The theme constructor is only used from Honeycomb on; night mode picks the dark Holo
		// theme, and theme 0 keeps the default.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			builder = new AlertDialog.Builder(this, Env.isNightMode ? AlertDialog.THEME_HOLO_DARK : 0);
		} else {
			builder = new AlertDialog.Builder(this);
		}
		// With setCancelable(false), back presses and outside taps cannot close the dialog without
		// a button reporting a choice.
		final AlertDialog dialog = builder.setCancelable(false).setTitle("").setMessage("检测到您当前处于非WiFi网络环境，请问是否需要继续发帖？")
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 取消上传
						BbsPostAsyncService.cancelUpload(true);
						finish();

					}
				}).setPositiveButton("继续", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// 继续上传
						BbsPostAsyncService.cancelUpload(false);
						finish();

					}
				}).create();
		dialog.show();
	}
}
