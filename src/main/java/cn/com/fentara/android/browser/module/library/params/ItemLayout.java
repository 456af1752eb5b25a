/*
 * Draws a white, clickable row that shows a play icon in its top-right corner when its child
 * ItemTextView holds video data, and opens VideoActivity with that video address on click. Both
 * drawing and click handling look up that child by R.id.textView, so the row's layout must contain
 * it.
 */
package cn.com.fentara.android.browser.module.library.params;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.IntentUtils;

import com.velrelin.android.basic.Mofang;

public class ItemLayout extends LinearLayout implements View.OnClickListener {
	private Drawable drawable;

	public ItemLayout(Context context) {
		super(context);
		init();
	}

	private void init() {
		drawable = getResources().getDrawable(R.drawable.car_serial_params_play, null);
		setBackgroundColor(Color.WHITE);
		setOnClickListener(this);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		ItemTextView textView = (ItemTextView) findViewById(R.id.textView);
		if (textView.hasVideo()) {
			// The icon is pinned top-right at its intrinsic size, its right edge flush with the
			// measured width.
			drawable.setBounds(getMeasuredWidth() - drawable.getIntrinsicWidth(), 0,
					getMeasuredWidth(), drawable.getIntrinsicHeight());
			drawable.draw(canvas);
		}
	}

	@Override
	public void onClick(View v) {
		ItemTextView textView = (ItemTextView) findViewById(R.id.textView);
		// Rows whose text carries no video marker do nothing on click.
		if (textView.hasVideo()) {
			Mofang.onExtEvent(v.getContext(), 12216, "event", null, 0, null, null, null);
			Bundle params = new Bundle();
			params.putString("url", textView.getVideoUrl());
			IntentUtils.startActivity(v.getContext(), VideoActivity.class, params);
		}
	}
}
