/*
 * Handles the results of a share action. Channel success callbacks log a "分享功能使用" Mofang event
 * named after the channel. onSucceeded shows a toast, closes the hosting Activity and reports
 * DoTaskUtils tasks for a logged-in user. The constructor arguments pick which reports apply: the
 * page name selects fixed task ids, postId goes into the task URL, and a taskId parameter in the
 * share URL adds one more. The page name also gates page tracking in onSelectedResume and
 * onSelectedPause.
 */
package cn.com.fentara.android.bbs.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.pc.framwork.utils.app.ToastUtils;
import cn.com.pc.framwork.utils.network.URLUtils;
import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.CustomToastUtils;
import cn.com.fentara.android.bbs.browser.utils.DoTaskUtils;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShareListener;

public class MFSnsShareAdapterListener extends MFSnsShareListener {
	/**
	 * Null or empty disables page tracking and the page-based task reports.
	 */
	private String mMofangOnResumeName;
	/**
	 * Copied by onTextSharedCopy and searched for taskId in onSucceeded; the no-argument
	 * constructor sets it to "".
	 */
	private String murl;
	/**
	 * Only values above zero send the extra event in onSelectedResume.
	 */
	private int onExtEventId;
	private String onExtEventUUID;

	private String postId;// 用于记录做任务
	
	public MFSnsShareAdapterListener() {
		this.mMofangOnResumeName = null;
		this.murl = "";
		this.onExtEventId = 0;
	}

	public MFSnsShareAdapterListener(String pageName, String url) {
		this.mMofangOnResumeName = pageName;
		this.murl = url;
	}

	public MFSnsShareAdapterListener(String pageName, int onExtEventId,
			String onExtEventUUID, String url) {
		this.mMofangOnResumeName = pageName;
		this.murl = url;
		this.onExtEventId = onExtEventId;
		this.onExtEventUUID = onExtEventUUID;
	}

	public MFSnsShareAdapterListener(String pageName, int onExtEventId,
			String onExtEventUUID, String url, String postId) {
		this.mMofangOnResumeName = pageName;
		this.onExtEventId = onExtEventId;
		this.onExtEventUUID = onExtEventUUID;
		this.murl = url;
		this.postId = postId;
	}

	@Override
	public void onTencentWeiBoSucceeded(Context context) {
		Mofang.onEvent(context, "分享功能使用", "腾讯微博");
	}

	@Override
	public void onTencentQzoneSucceeded(Context context) {
		Mofang.onEvent(context, "分享功能使用", "QQ空间");
	}

	@Override
	public void onSucceeded(Context context) {
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
		ToastUtils.show(context, "分享成功", 3000);

		// 分享增加积分
		if (!TextUtils.isEmpty(this.mMofangOnResumeName)) {
			// Task 164 applies only to this page name, and only when the user is logged in.
			if (this.mMofangOnResumeName.equals("文章页-分享页面")) { // 论坛分享
				if (AccountUtils.isLogin(context)) {
					DoTaskUtils.doTask(context, 164,
							Urls.DO_TASK, false);
				}
			}
		}
		// 精选论坛分享
		if (!ClassConfig.isClub) {
			if (!TextUtils.isEmpty(this.mMofangOnResumeName)) {
				if (this.mMofangOnResumeName.equals("精选论坛-分享页")) {
					if (AccountUtils.isLogin(context)) {
						DoTaskUtils.doTask(context,
								176, Urls.DO_TASK
										+ "?pickTopicId=" + postId, false);
					}
				}
			}
		}
		// Example: with murl "...?taskId=12" in a non-club build, task 12 is reported, without the
		// login test used above. A non-numeric taskId throws NumberFormatException, which is
		// caught, so only that report is skipped.
		if (!ClassConfig.isClub && murl.contains("taskId")) {
			try {
				DoTaskUtils.doTask(context, Integer.valueOf(URLUtils.getParams(
						murl).get("taskId")), Urls.DO_TASK, false);
			} catch (NumberFormatException e) {

			}
		}

	}

	@Override
	public void onSinaSucceeded(Context context) {
		Mofang.onEvent(context, "分享功能使用", "新浪微博");
	}

	@Override
	public void onRenrenSucceeded(Context context) {
		Mofang.onEvent(context, "分享功能使用", "人人网");
	}

	@Override
	public void onWeiXinSucceeded(Context context) {
		Mofang.onEvent(context, "分享功能使用", "微信");
	}

	@Override
	public void onWeiXinNoSupported(Context context, boolean result) {
		// The warning shows only when result is false; the Activity closes either way.
		if (!result)
			Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT)
					.show();
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}

	@Override
	public void onWeiXinFriendsSucceeded(Context context) {
		Mofang.onEvent(context, "分享功能使用", "微信朋友圈");
		ToastUtils.show(context, "分享成功", 3000);

		// 精选论坛分享
		if (!TextUtils.isEmpty(this.mMofangOnResumeName)) {
			// Moments shares on this page report task 165, while onSucceeded uses 176 for the same
			// page.
			if (this.mMofangOnResumeName.equals("精选论坛-分享页")) {
				if (AccountUtils.isLogin(context)) { // 分享到微信朋友圈
					DoTaskUtils.doTask(context,
							165, Urls.DO_TASK
									+ "?pickTopicId=" + postId, false);
				}
			}
		}
	}

	@Override
	public void onTencentQQSucceeded(Context context, Object response) {
		super.onTencentQQSucceeded(context, response);
		Mofang.onEvent(context, "分享功能使用", "QQ好友");
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onTextSharedCopy(Context context) {
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
		android.text.ClipboardManager cmb = (android.text.ClipboardManager) context
				.getSystemService(Context.CLIPBOARD_SERVICE);
		cmb.setText(murl);
		Mofang.onEvent(context, "分享功能使用", "复制链接");
		CustomToastUtils.getInstance(context).showIconTopToast("链接已复制",
				R.drawable.velrelin_share_copyed);
	}

	@Override
	public void onFailed(Context context, String result) {

	}

	@Override
	public void onTencentFailed(Context context, Object response) {

	}

	@Override
	public void onPause(Context context) {
		// Casts to Activity, so context must be an Activity.
		Mofang.onPause((Activity) context);
	}

	@Override
	public void onResume(Context context) {
		// Reports the fixed page name whatever mMofangOnResumeName holds.
		Mofang.onResume((Activity) context, "文章页-分享页面");
	}

	@Override
	public void onSelectedPause(Context context) {
		super.onSelectedPause(context);
		// Skipping on an empty name keeps pause paired with onSelectedResume, which skips under
		// the same test.
		if (TextUtils.isEmpty(mMofangOnResumeName))
			return;
		Mofang.onPause((Activity) context);
	}

	@Override
	public void onSelectedResume(Context context) {
		super.onSelectedResume(context);
		if (TextUtils.isEmpty(mMofangOnResumeName))
			return;
		Mofang.onResume((Activity) context, mMofangOnResumeName);
		if (this.onExtEventId > 0) {
			// The UUID goes as a one-element array, or null when it is empty.
			Mofang.onExtEvent(
					context,
					onExtEventId,
					"page",
					null,
					0,
					TextUtils.isEmpty(onExtEventUUID) ? null
							: new String[] { onExtEventUUID }, null, null);
		}
	}
}
