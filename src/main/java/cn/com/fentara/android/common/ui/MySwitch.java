/*
 * Shows an on/off switch whose state is a boolean stored in shared preferences. init inflates the
 * layout, reads the stored value and places the thumb for "on". Clicking the on or off label
 * animates the thumb, then writes the new value. onResume drops any animation offset and lays the
 * thumb out again from the stored value. init must run before onResume, and context must be an
 * Activity, since init casts it.
 */
package cn.com.fentara.android.common.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.pc.framwork.utils.app.PreferencesUtils;

/**
 * 
 * @ClassName: MySwitch
 * @Description: 开关组件
 * 
 */
public class MySwitch extends LinearLayout {

	/**
	 * 控件背景--文字on/off
	 */
	private ImageView changeImg;

	/**
	 * These labels serve as the click targets; each acts only when the stored value differs from
	 * its own state.
	 */
	private TextView stateOn;
	private TextView StateOff;

	/**
	 * True when the thumb's layout places it on the left ("on"). Animations move it relative to
	 * that layout position and stay applied through fillAfter, so this flag decides their
	 * direction.
	 */
	private boolean defOpen = false;

	/**
	 * preferences name
	 */
	private String fileName;

	/**
	 * preferences key
	 */
	private String key;

	/**
	 * 默认状态
	 */
	private boolean defaultState;

	/**
	 * Kept for preference access and cast to Activity in init to get a layout inflater.
	 */
	private Context context;

	public MySwitch(Context context) {
		super(context);
		this.context = context;
	}

	public MySwitch(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public MySwitch(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	/**
	 * Called once after construction. The same file, key and default are used by every later read
	 * and write.
	 */
	public void init(final String fileName, final String key, final boolean defaultState) {

		this.fileName = fileName;
		this.key = key;
		this.defaultState = defaultState;

		View view = ((Activity) context).getLayoutInflater().inflate(R.layout.my_switch_view, null);

		stateOn = (TextView) view.findViewById(R.id.setting_menu_on);
		StateOff = (TextView) view.findViewById(R.id.setting_menu_off);
		changeImg = (ImageView) view.findViewById(R.id.setting_menu_change_img);

		addView(view);

		boolean isOn = PreferencesUtils.getPreference(context, fileName, key, defaultState);

		// Only "on" is placed here; for "off" the thumb keeps the placement from the layout file.
		if (isOn) {// 打开状态
			defOpen = true;

			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
			params.leftMargin = 10;
			changeImg.setLayoutParams(params);

		}

		stateOn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!PreferencesUtils.getPreference(context, fileName, key, defaultState)) {
					TranslateAnimation animation;
					// The distance is the thumb width plus 20, so a 40 px thumb travels 60 px. If
					// laid out left, the thumb was shifted right by an earlier "off" animation and
					// goes from +60 back to 0; otherwise it moves from 0 to -60.
					int width = changeImg.getWidth();
					if (defOpen) {
						animation = new TranslateAnimation(width += 20, 0.0f, 0.0f, 0.0f);
					} else {
						animation = new TranslateAnimation(0.0f, -(width += 20), 0.0f, 0.0f);
					}

					animation.setDuration(200);
					animation.setFillAfter(true);
					animation.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {
							// The label cannot be clicked during the 200 ms animation, which
							// blocks a second animation from the same label.
							stateOn.setClickable(false);

						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							stateOn.setClickable(true);

						}
					});
					changeImg.startAnimation(animation);
					// The preference is written at once, not when the animation ends.
					PreferencesUtils.setPreferences(context, fileName, key, true);
				}
			}
		});

		StateOff.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (PreferencesUtils.getPreference(context, fileName, key, defaultState)) {

					TranslateAnimation animation;
					int width = changeImg.getWidth();
					if (defOpen) {
						// This mirrors the on case: laid out left, the thumb moves from 0 to
						// +width+20; laid out right, it returns from -(width+20) to 0.
						animation = new TranslateAnimation(0.0f, width += 20, 0.0f, 0.0f);
					} else {
						animation = new TranslateAnimation(-(width += 20), 0.0f, 0.0f, 0.0f);
					}
					animation.setDuration(200);
					animation.setFillAfter(true);
					animation.setAnimationListener(new Animation.AnimationListener() {

						@Override
						public void onAnimationStart(Animation animation) {
							StateOff.setClickable(false);

						}

						@Override
						public void onAnimationRepeat(Animation animation) {

						}

						@Override
						public void onAnimationEnd(Animation animation) {
							StateOff.setClickable(true);

						}
					});
					changeImg.startAnimation(animation);
					PreferencesUtils.setPreferences(context, fileName, key, false);
				}
			}
		});

	}

	/**
	 * clearAnimation removes the offset kept by fillAfter. defOpen then follows the new layout, so
	 * later animations start from it. Margins of 10 match init.
	 */
	public void onResume() {
		changeImg.clearAnimation();
		boolean isOn = PreferencesUtils.getPreference(context, fileName, key, defaultState);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		if (isOn) {
			defOpen = true;
			params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
			params.leftMargin = 10;
		} else {
			defOpen = false;
			params.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
			params.rightMargin = 10;
		}
		changeImg.setLayoutParams(params);
	}

}
