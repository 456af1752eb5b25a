/*
 * Dialog anchored at the bottom that lists actions for a post: it reads the saved night-mode and
 * picture-mode settings, offers rows for the author filter, paging, management, editing, pick
 * requests, display settings and feedback, and on each show works out which rows fit the given
 * post and the logged-in account. Each click toggles and saves any of the three local states
 * first, then reaches the listener from setOnItemClickListener, and then always dismisses the
 * dialog. The author-filter choice is read back through isOnlyLandlord.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;

public class PostGoPageDialog extends Dialog implements View.OnClickListener {
	/**
	 * Flipped by the author-filter row; it is false in every new dialog and is not saved anywhere.
	 */
	private boolean onlyLandlord;
	private TextView landlordTv;
	private ImageView landlordIv;

	private boolean isNightMode;
	private TextView nightModeTv;
	private ImageView nightModeIv;

	/**
	 * Set only when the saved picture rule equals 0.
	 */
	private boolean isSmallMode;
	private TextView notWifiTv;
	private ImageView notWifiIv;

	private LinearLayout applyPickLl;
	private TextView applyPickTv;
	private ImageView applyPickIv;

	private LinearLayout pagingLl;
	private TextView pagingTv;
	private ImageView pagingIv;

	private Posts posts;
	private Context mContext;

	private View.OnClickListener mOnClickListener;

	public void setOnItemClickListener(View.OnClickListener onItemClickListener) {
		mOnClickListener = onItemClickListener;
	}

	/**
	 * Requires an Activity context, because the night-mode toggle casts it to one to adjust screen
	 * brightness.
	 */
	public PostGoPageDialog(Context context, Posts posts) {
		super(context, R.style.dialog);
		this.posts = posts;
		this.mContext = context;
		init();
	}

	private void init() {
		isNightMode = SettingSaveUtil.isNightModeState(mContext);
		isSmallMode = SettingSaveUtil.getPicruleState(mContext) == 0 ? true : false;
		// The views must be looked up before the labels are filled in, since the update methods
		// write into those fields.
		initView();
		updatePictureModeUI();
		updateNightModeUI();
	}

	private void initView() {
		setContentView(R.layout.bbs_operation_dialog_layout);

		applyPickLl = (LinearLayout) findViewById(R.id.ll_apply_essence);
		applyPickTv = (TextView) findViewById(R.id.tv_apply_essence);
		applyPickIv = (ImageView) findViewById(R.id.iv_apply_essence);
		landlordTv = (TextView) findViewById(R.id.tv_landlord_or_all);
		landlordIv = (ImageView) findViewById(R.id.iv_landlord_or_all);
		findViewById(R.id.ll_landlord_or_all).setOnClickListener(this);

		pagingLl = (LinearLayout) findViewById(R.id.ll_paging);
		pagingIv = (ImageView) findViewById(R.id.iv_paging);
		pagingTv = (TextView) findViewById(R.id.tv_paging);
		pagingLl.setOnClickListener(this);
		findViewById(R.id.ll_manager_post).setOnClickListener(this);
		findViewById(R.id.ll_modify_post).setOnClickListener(this);
		applyPickLl.setOnClickListener(this);

		nightModeTv = (TextView) findViewById(R.id.tv_day_or_night);
		nightModeIv = (ImageView) findViewById(R.id.iv_day_or_night);
		notWifiTv = (TextView) findViewById(R.id.tv_not_wifi_image);
		notWifiIv = (ImageView) findViewById(R.id.iv_not_wifi_image);
		findViewById(R.id.ll_day_or_night).setOnClickListener(this);
		findViewById(R.id.ll_not_wifi_image).setOnClickListener(this);
		findViewById(R.id.ll_textsize_setting).setOnClickListener(this);
		findViewById(R.id.ll_bbs_feedback).setOnClickListener(this);
		findViewById(R.id.tv_cancel).setOnClickListener(this);

		// In club builds the three display-setting rows are hidden, although they keep their click
		// listeners.
		if (ClassConfig.isClub) {
			findViewById(R.id.ll_day_or_night).setVisibility(View.GONE);
			findViewById(R.id.ll_not_wifi_image).setVisibility(View.GONE);
			findViewById(R.id.ll_textsize_setting).setVisibility(View.GONE);
		}
		// The pick-request row is disabled from the start if the post is missing or already a
		// pick.
		setApplyPickEnable(posts != null && !posts.isPick());
	}

	@Override
	public void show() {
		super.show();
		// Applied after super.show(), this pins the dialog to the screen bottom and stretches it
		// to full width.
		Window window = this.getWindow();
		if (window != null) {
			window.setGravity(Gravity.BOTTOM);
			WindowManager.LayoutParams attributes = window.getAttributes();
			attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(attributes);
		}
		Account acc = AccountUtils.getLoginAccount(mContext);
		findViewById(R.id.ll_manager_post).setVisibility(
				posts != null && posts.getShowManageBtn() == 1 ? View.VISIBLE : View.GONE);
		findViewById(R.id.ll_modify_post).setVisibility(
				posts != null && posts.getAllowModify() == 1 ? View.VISIBLE : View.GONE);
		// Only a logged-in account whose user id matches the post's moderator id sees the
		// pick-request row; all row checks repeat on each show, so changes to the post or the
		// login between shows are picked up.
		findViewById(R.id.ll_apply_essence).setVisibility(
				AccountUtils.isLogin(mContext) && acc != null && posts != null && acc.getUserId().equals(posts.getModeratorId()) ? View.VISIBLE : View.GONE);

		// Paging stays enabled only above one page; a post with a page count of 1 gets the grey
		// row.
		setPagingEnable(posts != null && posts.getPageCount() > 1);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The state flips before the listener is called, so the listener reads the updated choice
		// from isOnlyLandlord.
		if (id == R.id.ll_landlord_or_all) {
			onlyLandlord = !onlyLandlord;
			updateLandlordUI();
		} else if (id == R.id.ll_day_or_night) {
			isNightMode = !isNightMode;
			updateNightModeUI();
			setNightMode();
		} else if (id == R.id.ll_not_wifi_image) {
			isSmallMode = !isSmallMode;
			updatePictureModeUI();
			setPictureMode();
		}
		if (mOnClickListener != null) {
			mOnClickListener.onClick(v);
		}
		// Any click handled here closes the dialog at the end.
		dismiss();
	}

	private void setPagingEnable(boolean enable) {
		pagingLl.setEnabled(enable);
		// A disabled row switches to grey text and a grey icon.
		pagingTv.setTextColor(Color.parseColor(enable ? "#FF515151" : "#FFCCCCCC"));
		pagingIv.setImageResource(enable ? R.drawable.icon_posts_paging : R.drawable.icon_posts_paging_gray);
	}

	public void setApplyPickEnable(boolean enable) {
		applyPickLl.setEnabled(enable);
		applyPickTv.setTextColor(Color.parseColor(enable ? "#FF515151" : "#FFCCCCCC"));
		applyPickIv.setImageResource(enable ? R.drawable.icon_apply_essence : R.drawable.icon_apply_essence_gray);
	}

	private void updateLandlordUI() {
		landlordTv.setText(onlyLandlord ? "查看全部" : "只看楼主");
		landlordIv.setImageResource(onlyLandlord ? R.drawable.icon_visit_all : R.drawable.icon_visit_landlord);
	}

	private void updateNightModeUI() {
		nightModeTv.setText(isNightMode ? "日间模式" : "夜间模式");
		nightModeIv.setImageResource(isNightMode ? R.drawable.icon_mode_day : R.drawable.icon_mode_night);
	}

	private void updatePictureModeUI() {
		notWifiTv.setText(isSmallMode ? "非wifi时大图" : "非wifi时小图");
		notWifiIv.setImageResource(isSmallMode ? R.drawable.icon_not_wifi_big : R.drawable.icon_not_wifi_small);
	}

	private void setNightMode() {
		Activity activity = (Activity) mContext;
		Window window = activity.getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();

		if (isNightMode) {
			// 0.2 darkens this Activity's window, while BRIGHTNESS_OVERRIDE_NONE returns it to the
			// system brightness.
			lp.screenBrightness = 0.2f;
		} else {
			lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
		}
		window.setAttributes(lp);
		// Persisted after the window update, so init in the next dialog picks up the new state.
		SettingSaveUtil.setNightModeState(mContext, isNightMode);
	}

	private void setPictureMode() {
		// Stores 0 for small mode and 2 otherwise; on load, only a value of 0 counts as small
		// mode.
		SettingSaveUtil.setPicruleState(mContext, isSmallMode ? 0 : 2);
	}

	public boolean isOnlyLandlord() {
		return onlyLandlord;
	}
}
