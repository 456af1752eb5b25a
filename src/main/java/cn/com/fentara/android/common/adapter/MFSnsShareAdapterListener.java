/*
 * Handles results from the share SDK and from QQ's IUiListener. Most platform successes record an
 * analytics event with the platform's label and show a success toast. For a logged-in user, two
 * named share pages also trigger DoTaskUtils.doTask: task 164 for an article share, and task 165
 * with the post id for a forum share. Copying the link puts murl on the clipboard. The pause and
 * resume hooks forward page lifecycle to Mofang analytics, and failure and IUiListener callbacks
 * only log.
 */
package cn.com.fentara.android.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import cn.com.pc.framwork.utils.app.ToastUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CustomToastUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.common.config.Urls;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * @description 墨范分享Adapter监听
 */
public class MFSnsShareAdapterListener extends MFSnsShareListener implements IUiListener{

	/**
	 * Page name used for analytics in onSelectedResume and to decide whether a share success
	 * reports a task. When it is null or empty, selected pause/resume analytics are skipped.
	 */
	private String mMofangOnResumeName = null;

	/**
	 * Only values above zero send the extra "page" event in onSelectedResume.
	 */
	private int onExtEventId = 0;

	private String murl = "";

	/**
	 * Set only by the four-argument constructor; sent as the pickTopicId parameter with task 165.
	 */
	private String postId;

	/**
	 * Leaves the page name null, so no task reporting and no selected pause/resume analytics
	 * happen.
	 */
	public MFSnsShareAdapterListener(){

	}

	public MFSnsShareAdapterListener(String mMofangOnResumeName, int onExtEventId, String url){
		this.mMofangOnResumeName = mMofangOnResumeName;
		this.murl = url;
		this.onExtEventId = onExtEventId;
	}

	public MFSnsShareAdapterListener(String mMofangOnResumeName, int onExtEventId, String url, String postId){
		this.mMofangOnResumeName = mMofangOnResumeName;
		this.onExtEventId = onExtEventId;
		this.murl = url;
		this.postId = postId;
	}

	public MFSnsShareAdapterListener(String mMofangOnResumeName,String url) {
		this.mMofangOnResumeName = mMofangOnResumeName;
		this.murl = url;
	}

	/**
	 * Closes the share screen when the context is an Activity. Task 164 is reported only for the
	 * exact article-share page name and a logged-in user.
	 */
	@Override
	public void onSucceeded(Context context) {
		// 分享成功后，自动关闭分享页面
		if(context instanceof Activity){
			((Activity)context).finish();
		}
		//文章页的分享页
		if(!TextUtils.isEmpty(mMofangOnResumeName) && mMofangOnResumeName.equals("文章页-分享页面") && 
				AccountUtils.isLogin(context)){
			DoTaskUtils.doTask(context, 164, Urls.DO_TASK, false);
		}
		ToastUtils.show(context, "分享成功", 3000);
	}

	@Override
	public void onFailed(Context context, String msg) {
		Log.e("cww", "onFailed");
	}

	@Override
	public void onWeiXinNoSupported(Context context , boolean isSuc){
		if(!isSuc){
			Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onWeiXinSucceeded(Context context) {
		Mofang.onEvent(context, "分享功能使用", "微信");
		Log.e("cww", "onWeiXinSucceeded");
		ToastUtils.show(context, "分享成功", 3000);
	}

	@Override
	public void onWeiXinFriendsSucceeded(Context context) {
		Mofang.onEvent(context, "分享功能使用", "微信朋友圈");
		ToastUtils.show(context, "分享成功", 3000);
		//精选论坛的分享页
		if(!TextUtils.isEmpty(mMofangOnResumeName) && mMofangOnResumeName.equals("精选论坛-分享页") && 
       		 	AccountUtils.isLogin(context)){
   			// Task 165 runs only on a WeChat Moments share from the forum share page by a
   			// logged-in user, and the post id is added to the task URL.
   			DoTaskUtils.doTask(context, 165, UrlBuilder.url(Urls.DO_TASK)
   					.param("pickTopicId", postId).build(),false);
   		}
		Log.e("cww", "onWeiXinFriendsSucceeded");
	}

	@Override
	public void onSinaSucceeded(Context context) {
		Mofang.onEvent(context, "分享功能使用", "新浪微博");
		ToastUtils.show(context, "分享成功", 3000);
		Log.e("cww", "onSinaSucceeded");
	}

	@Override
	public void onRenrenSucceeded(Context context) {
		Mofang.onEvent(context, "分享功能使用", "人人网");
		Log.e("cww", "onRenrenSucceeded");
	}

	@Override
	public void onTencentFailed(Context context, Object obj) {
		Log.e("cww", "onTencentFailed");
	}

	@Override
	public void onTencentQQSucceeded(Context context, Object obj) {
		// Calls the base class handling before this class's own toast and analytics.
		super.onTencentQQSucceeded(context, obj);
		Log.e("cww", "onTencentQQSucceeded");
		ToastUtils.show(context, "分享成功", 3000);
		Mofang.onEvent(context, "分享功能使用", "QQ好友");
	}
	
	@Override
	public void onTencentQzoneSucceeded(Context context) {
		Mofang.onEvent(context, "分享功能使用", "QQ空间");
		ToastUtils.show(context, "分享成功", 3000);
		Log.e("cww", "onTencentQzoneSucceeded");
	}

	@Override
	public void onTencentWeiBoSucceeded(Context context) {
		Mofang.onEvent(context, "分享功能使用", "腾讯微博");
		ToastUtils.show(context, "分享成功", 3000);
		Log.e("cww", "onTencentWeiBoSucceeded");
	}

	@Override
	public void onTextSharedCopy(Context context) {
		// 点击分享后，自动关闭分享view
		if(context instanceof Activity){
			((Activity)context).finish();
		}
		// Puts murl on the clipboard through the android.text ClipboardManager, after the share
		// view has been asked to finish.
		ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setText(murl);
		Mofang.onEvent(context, "分享功能使用", "复制链接");
		CustomToastUtils.getInstance(context).showIconTopToast("链接已复制", R.drawable.velrelin_share_copyed);
	}

	@Override
	public void onPause(Context context) {
		Log.e("cww", "onPause");
		// The cast requires the context to be an Activity.
		Mofang.onPause((Activity)context);
	}

	@Override
	public void onResume(Context context) {
		Log.e("cww", "onResume");
		// Always reports the fixed article-share page name, whatever mMofangOnResumeName holds.
		Mofang.onResume((Activity)context, "文章页-分享页面");
	}
	
	@Override
	public void onSelectedPause(Context context) {
		super.onSelectedPause(context);
		Log.e("cww", "onSelectedPause");
		// Pauses analytics only when this listener has a page name, matching onSelectedResume.
		if (!TextUtils.isEmpty(mMofangOnResumeName)) {
			Mofang.onPause((Activity)context);
		}
	}
	
	@Override
	public void onSelectedResume(Context context) {
		super.onSelectedResume(context);
		Log.e("cww", "onSelectedResume");
		if (!TextUtils.isEmpty(mMofangOnResumeName)) {
			Mofang.onResume((Activity)context, mMofangOnResumeName);
			// Sends the extra page event only together with a named resume.
			if (onExtEventId > 0) {
				Mofang.onExtEvent(context, onExtEventId, "page", null, 0, null, null, null);
			}
		}
	}

	@Override
	public void onComplete(Object response) {
		Log.e("cww", "onComplete");
	}

	@Override
	public void onError(UiError error) {
		Log.e("cww", "onError");
	}

	@Override
	public void onCancel() {
		Log.e("cww", "onCancel");
	}
}
