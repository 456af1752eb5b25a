/*
 * Opens forum, post, message, login and editor screens from a given Activity. Each method puts
 * extras into an Intent or Bundle under fixed string keys that the target screen must read under
 * the same names and types. Most calls go through IntentUtils; startDraftBoxActivity calls
 * Activity.startActivity directly. The post editor and pick-setting launchers check
 * AccountUtils.isLogin first and take a login path when it is false, and the editor is also gated
 * on network availability for some callers.
 */
package cn.com.fentara.android.browser.module.bbs.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.com.fentara.android.bbs.browser.module.bbs.BbsCreamSetActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.BbsPostsListActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.postedit.PostSendActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.informationcenter.mymessage.MyMessageAcitivity;
import cn.com.fentara.android.browser.module.informationcenter.mypost.DraftBoxActivity;
import cn.com.fentara.android.browser.module.informationcenter.mypost.MyPostMainActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;

import com.velrelin.android.basic.update.MFNetworkUtils;

/**
 * Description:论坛页之间的跳转逻辑处理类
 * 
 */
public class BbsUITools {
	
	public static void startLogingActivity(Activity currentActivity) {
		Intent intent = new Intent(currentActivity, LoginActivity.class);
		IntentUtils.startActivity(currentActivity, intent);
	}
	
	// 开启发表回复列表的页面
	public static void startPostReplyActivity(Activity currentActivity) {
		Bundle bundle = new Bundle();
		// The only extra passed to the message screen is the fixed title value post.
		bundle.putString("title", "post");
		Intent intent = new Intent(currentActivity, MyMessageAcitivity.class);
		intent.putExtras(bundle);
		IntentUtils.startActivity(currentActivity, intent);
	}
	
	// 开启我的帖子的几个页面
	public static void startMyForumActivity(Activity currentActivity, int pageType) {
		Intent intent = new Intent(currentActivity, MyPostMainActivity.class);
		// pageType is passed through unchanged as an int extra.
		intent.putExtra("pageType", pageType);
		IntentUtils.startActivity(currentActivity, intent);
	}
	
	// 通过论坛ID，论坛Name，是否车系论坛，开启贴子列表页
	public static void startForumActivity(Activity currentActivity,
			String formId, String formName, boolean isCarserilsBBS, int fromType) {
		Bundle bundle = new Bundle();
		bundle.putString("id", formId);
		bundle.putString("bbsName", formName);
		bundle.putBoolean("isCarserils", isCarserilsBBS);
		// from is stored as a String, so fromType 3 becomes "3" and the receiver must read it with
		// getString, not getInt.
		bundle.putString("from", fromType + "");
		
		IntentUtils.startActivity(currentActivity, BbsPostsListActivity.class, bundle);
	}
	
	// 通过主题Id，开启贴子详细页
	public static void startPostActivity(Activity currentActivity,
			String postsId) {
		Bundle bundle = new Bundle();
		bundle.putString("id", postsId);
		IntentUtils.startActivity(currentActivity, PostsActivity.class, bundle);
	}
	
	public static void startPostActivity(Activity currentActivity,
			String postsId, Boolean isCarserilsBBS, String carserilsID) {
		Bundle bundle = new Bundle();
		bundle.putString("id", postsId);
		// This overload uses the key isCarserilsBBS, not the isCarserils key used by
		// startForumActivity; a null Boolean throws NullPointerException when it is unboxed for
		// putBoolean.
		bundle.putBoolean("isCarserilsBBS", isCarserilsBBS);
		bundle.putString("carserilsID", carserilsID);
		IntentUtils.startActivity(currentActivity, PostsActivity.class, bundle);
	}
	
	public static void startActivity(Activity currentActivity, Class<?> toClass) {
		Intent intent = new Intent(currentActivity, toClass);
		IntentUtils.startActivity(currentActivity, intent);
	}
	
	public static void startActivity(Activity currentActivity, Class<?> toClass, Bundle bundle) {
		IntentUtils.startActivity(currentActivity, toClass, bundle);
	}
	
	public static void startPostSendActivity(Activity currentActivity, String bbsId, String bbsName,
			boolean isQuestion, String carSerialId, String postId,
			String floorId, Integer dustbinId, int fromActivity) {
		// The toast appears only when the network is down and fromActivity is 0 or 2. Example:
		// offline with fromActivity 1 skips the toast and still builds the bundle and opens the
		// editor or login.
		if (!MFNetworkUtils.isNetworkAvailable(currentActivity) && (fromActivity == 2 || fromActivity == 0)) {
			Toast.makeText(currentActivity, "网络异常", Toast.LENGTH_SHORT).show();
		} else {
			Bundle bundle = new Bundle();
			bundle.putString("bbsId", bbsId);
			bundle.putString("bbsName", bbsName);
			bundle.putBoolean("isQuestion", isQuestion);
			// The editor reads its tab from postType (0 normal post, 1 question).
			bundle.putInt("postType", isQuestion ? 1 : 0);
			bundle.putString("postId", postId);
			bundle.putString("carSerialId", carSerialId);
			bundle.putString("floorId", floorId);
			bundle.putInt("fromActivity", fromActivity);
			// A null dustbinId is stored as -1 because putInt takes a primitive int.
			if (dustbinId == null) {
				bundle.putInt("dustbinId", -1);
			} else {
				bundle.putInt("dustbinId", dustbinId);
			}
			if (AccountUtils.isLogin(currentActivity)) {
				startActivity(currentActivity, PostSendActivity.class, bundle);
			} else {
				// When not logged in, the bundle and PostSendActivity are handed to IntentUtils's
				// login launcher instead of opening the editor.
				IntentUtils.startLogingActivity(currentActivity, PostSendActivity.class, bundle);
			}
		}
	}
	
	public static void startSetPostCreamActivity(Activity currentActivity, int allowSettingPick1, int allowSettingPick2,
			String forumId, String postId, int bbsCreamType) {
		Bundle bundle = new Bundle();
		bundle.putString("forumId", forumId);
		bundle.putString("postId", postId);
		bundle.putInt("allowSettingPick1", allowSettingPick1);
		bundle.putInt("allowSettingPick2", allowSettingPick2);
		// The key comes from BbsCreamSetActivity's own constant, so sender and receiver share one
		// name.
		bundle.putInt(BbsCreamSetActivity.BBS_CREAM_TYPE, bbsCreamType);
		if (AccountUtils.isLogin(currentActivity)) {
			startActivity(currentActivity, BbsCreamSetActivity.class, bundle);
		} else {
			// When not logged in, the bundle is dropped and only the plain login screen opens,
			// unlike startPostSendActivity.
			startLogingActivity(currentActivity);
		}
	}
	
	public static void startDraftBoxActivity(Activity currentActivity) {
		Intent intent = new Intent(currentActivity, DraftBoxActivity.class);
		// Bypasses IntentUtils and calls Activity.startActivity directly.
		currentActivity.startActivity(intent);
	}

}
