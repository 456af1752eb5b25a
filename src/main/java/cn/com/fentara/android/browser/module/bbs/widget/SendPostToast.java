/*
 * Shows a message in one shared toast that is built on first use: white padded text on the
 * modify_night_tip colour, centred on screen. Later calls reuse that instance and only replace its
 * text before showing it.
 */
package cn.com.fentara.android.browser.module.bbs.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.UIUtil;

public class SendPostToast extends Toast {

	/**
	 * Static, so every caller shares this one toast and the text view it owns.
	 */
	private static SendPostToast mToast;

	private TextView mTextView;

	public static void show(Context context, String txt) {
		// Built once with the application context of the first context passed, which it keeps from then on.
		if (mToast == null) {
			mToast = new SendPostToast(context.getApplicationContext());
		}

		mToast.mTextView.setText(txt);
		mToast.show();
	}

	private SendPostToast(Context context) {
		super(context);
		setGravity(Gravity.CENTER, 0, 0);
		mTextView = new TextView(context);
		mTextView.setTextColor(Color.WHITE);
		mTextView.setTextSize(UIUtil.sp2px(context, 6));
		// The same 12dp padding is used on all four sides, converted to pixels once.
		int dip12 = UIUtil.dip2px(context, 12);
		mTextView.setPadding(dip12, dip12, dip12, dip12);
		mTextView.setBackgroundColor(context.getResources().getColor(R.color.modify_night_tip));
		setView(mTextView);
	}
}
