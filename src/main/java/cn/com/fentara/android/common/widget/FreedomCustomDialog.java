/*
 * Shows a title-less dialog built from one inflated layout holding a message, an action button and
 * a close icon, and closes when touched outside. Callers wire both buttons with
 * setOnClickListener.
 */
package cn.com.fentara.android.common.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

public class FreedomCustomDialog extends Dialog {
	private TextView tv;
	private Button btn;
	private ImageView close;
	private View contentView;

	/**
	 * Fields are filled here at construction, so setOnClickListener is usable before show(). The
	 * other constructor fills them too, but sets no text.
	 */
	public FreedomCustomDialog(Context context, String msg, String btnmsg) {
		super(context);
		contentView = LayoutInflater.from(context).inflate(
				R.layout.freedom_dialog_layout, null);
		tv = (TextView) contentView.findViewById(R.id.msg_dialog);
		tv.setText(msg);
		btn = (Button) contentView.findViewById(R.id.btn_dialog);
		btn.setText(btnmsg);
		close = (ImageView) contentView.findViewById(R.id.msg_close);

	}

	/**
	 * defStyle is passed to Dialog as its theme; message and button text keep whatever the layout
	 * defines.
	 */
	public FreedomCustomDialog(Context context, int defStyle) {
		super(context, defStyle);
		contentView = LayoutInflater.from(context).inflate(
				R.layout.freedom_dialog_layout, null);
		tv = (TextView) contentView.findViewById(R.id.msg_dialog);
		btn = (Button) contentView.findViewById(R.id.btn_dialog);
		close = (ImageView) contentView.findViewById(R.id.msg_close);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, as Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCanceledOnTouchOutside(true);
		setContentView(contentView);
	}

	/**
	 * l handles the action button and c the close icon; neither dismisses the dialog by itself.
	 */
	public void setOnClickListener(android.view.View.OnClickListener l,
			android.view.View.OnClickListener c) {
		btn.setOnClickListener(l);
		close.setOnClickListener(c);
	}

}
