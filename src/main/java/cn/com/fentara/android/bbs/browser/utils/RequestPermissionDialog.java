/*
 * Shows a custom dialog explaining one or two permissions, built from the
 * dialog_request_permission layout. The constructor chooses the mode. In single mode setDatas
 * fills the header from a format template plus the first row, and the second row is hidden. In
 * double mode setDatas2 fills both rows and uses a fixed string resource as the header. Button
 * clicks only forward to the callBack given through setCallBack. The dialog never dismisses
 * itself, so the callback has to do that.
 */
package cn.com.fentara.android.bbs.browser.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public class RequestPermissionDialog extends Dialog implements View.OnClickListener {

	/**
	 * Codes chosen by the caller for type1 and type2. A value outside 0 to 5 hits the switch
	 * defaults, leaving that row with the layout's own text.
	 */
	public static final int TYPE_LOCATION = 0;
	public static final int TYPE_MEMORY = 1;
	public static final int TYPE_CAMERA = 2;
	public static final int TYPE_PHONESTATE = 3;
	public static final int TYPE_CALLPHONE = 4;
	public static final int TYPE_RECORE = 5;

	private TextView mTitle;
	private LinearLayout mPermissionLayout2;
	private TextView mPermissionTitle1;
	private TextView mPermissionTitle2;
	private TextView mContent1;
	private TextView mContent2;
	private callBack callBack;

	//0 定位 1 存储 2 相机 3 手机信息 4打电话 5录音
	private String title;
	private String content;
	/**
	 * %s receives the short name chosen in setDatas. For example, TYPE_CAMERA inserts "相机". It is
	 * used only in single mode.
	 */
	private String hideTitle = "“示例应用”需要获取您的%s权限";

	/**
	 * flag is a boxed Boolean, so a null flag throws when unboxed by the if below.
	 */
	public RequestPermissionDialog(Context context, Boolean flag, int type1, int type2) {//flag为true时只显示type1一项权限，否则同时显示type1和type2
		super(context);
		// This must come before setContentView, since Android rejects window features requested
		// after content is set. The transparent background lets the layout's own shape show.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(R.layout.dialog_request_permission);
		// Both buttons share this dialog as listener. onClick tells them apart by view id.
		findViewById(R.id.tv_permission_cancel).setOnClickListener(this);
		findViewById(R.id.tv_permission_yes).setOnClickListener(this);
		mPermissionLayout2 = findViewById(R.id.permission_layout2);

		mTitle = findViewById(R.id.tv_permission_tip);
		mPermissionTitle1 = findViewById(R.id.permission_title1);
		mPermissionTitle2 = findViewById(R.id.permission_title2);
		mContent1 = findViewById(R.id.tv_permission_content1);
		mContent2 = findViewById(R.id.tv_permission_content2);
		if (flag) {
			setDatas(type1);
			mPermissionLayout2.setVisibility(View.GONE);
		} else {
			mPermissionLayout2.setVisibility(View.VISIBLE);
			setDatas2(type1, type2);
		}

	}

	/**
	 * Fills each row independently by its own type. The header cannot name both permissions
	 * through the single-slot template, so it comes from a string resource instead.
	 */
	private void setDatas2(int type1, int type2) {
		switch (type1) {
			case TYPE_LOCATION:
				mPermissionTitle1.setText("定位权限");
				mContent1.setText(R.string.location_str);
				break;
			case TYPE_MEMORY:
				mPermissionTitle1.setText("存储");
				mContent1.setText(R.string.memory_str);
				break;
			case TYPE_CAMERA:
				mPermissionTitle1.setText("相机权限");
				mContent1.setText(R.string.camera_str);
				break;
			case TYPE_PHONESTATE:
				mPermissionTitle1.setText("手机信息权限");
				mContent1.setText(R.string.phonestate_str);
				break;
			case TYPE_CALLPHONE:
				mPermissionTitle1.setText("拨打电话权限");
				mContent1.setText(R.string.phonecall_str);
				break;
			case TYPE_RECORE:
				mPermissionTitle1.setText("麦克风权限");
				mContent1.setText(R.string.recore_str);
				break;
			default:
				break;
		}
		switch (type2) {
			case TYPE_LOCATION:
				mPermissionTitle2.setText("定位权限");
				mContent2.setText(R.string.location_str);
				break;
			case TYPE_MEMORY:
				mPermissionTitle2.setText("存储");
				mContent2.setText(R.string.memory_str);
				break;
			case TYPE_CAMERA:
				mPermissionTitle2.setText("相机权限");
				mContent2.setText(R.string.camera_str);
				break;
			case TYPE_PHONESTATE:
				mPermissionTitle2.setText("手机信息权限");
				mContent2.setText(R.string.phonestate_str);
				break;
			case TYPE_CALLPHONE:
				mPermissionTitle2.setText("拨打电话权限");
				mContent2.setText(R.string.phonecall_str);
				break;
			case TYPE_RECORE:
				mPermissionTitle2.setText("录音权限");
				mContent2.setText(R.string.recore_str);
				break;
			default:
				break;
		}
		mTitle.setText(R.string.permission_title);

	}

	/**
	 * Sets the title field and the formatted header together with the first row. An unknown type
	 * changes nothing, so the header keeps its layout text.
	 */
	private void setDatas(int type1) {
		switch (type1) {
			case TYPE_LOCATION:
				title = "定位";
				mTitle.setText(String.format(hideTitle, title));
				mPermissionTitle1.setText("定位权限");
				mContent1.setText(R.string.location_str);
				break;
			case TYPE_MEMORY:
				title = "存储";
				mPermissionTitle1.setText("存储权限");
				mTitle.setText(String.format(hideTitle, title));
				mContent1.setText(R.string.memory_str);
				break;
			case TYPE_CAMERA:
				title = "相机";
				mPermissionTitle1.setText("相机权限");
				mTitle.setText(String.format(hideTitle, title));
				mContent1.setText(R.string.camera_str);
				break;
			case TYPE_PHONESTATE:
				title = "手机信息";
				mPermissionTitle1.setText("手机信息权限");
				mTitle.setText(String.format(hideTitle, title));
				mContent1.setText(R.string.phonestate_str);
				break;
			case TYPE_CALLPHONE:
				title = "拨打电话";
				mPermissionTitle1.setText("拨打电话权限");
				mTitle.setText(String.format(hideTitle, title));
				mContent1.setText(R.string.phonecall_str);
				break;
			case TYPE_RECORE:
				title = "录音";
				mPermissionTitle1.setText("录音权限");
				mTitle.setText(String.format(hideTitle, title));
				mContent1.setText(R.string.recore_str);
				break;
			default:
				break;
		}

	}

	/**
	 * Can be replaced at any time. Only the callback present at click time is called.
	 */
	public void setCallBack(callBack callBack) {
		this.callBack = callBack;
	}

	@Override
	public void onClick(View view) {
		// With no callback, both buttons do nothing and the dialog stays open.
		if (callBack == null) return;
		if (view.getId() == R.id.tv_permission_cancel) {
			callBack.cancel();
		} else if (view.getId() == R.id.tv_permission_yes) {
			callBack.yes();
		}
	}

	public interface callBack {
		void yes();

		void cancel();
	}

}
