/*
 * Clickable text span drawn in the color given by the caller without an underline; a click only
 * reports the view to Sensors Data tracking.
 */
package cn.com.fentara.android.common.rongyun;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ClickSpan extends ClickableSpan {

	private String color;

	public ClickSpan(String color) {
		this.color = color;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		// Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
		// color fails when the span is drawn, not when it is constructed.
		ds.setColor(Color.parseColor(color));// 设置颜色
		ds.setUnderlineText(false);//去掉下划线
	}

	@Override
	public void onClick(View widget) {
		SensorsDataAutoTrackHelper.trackViewOnClick(widget);
	}

}
