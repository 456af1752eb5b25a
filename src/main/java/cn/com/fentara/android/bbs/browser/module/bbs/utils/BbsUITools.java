/*
 * Static helpers that pack screen arguments into a Bundle under fixed string keys and open forum,
 * post, travel-edit, post-send, board-choice and draft-box screens. The receiving activities must
 * read the same keys with the same types, so renaming a key or changing its type here must be
 * matched there. The three editor launchers share one gate. They go ahead when the network is up
 * or when fromActivity is not 0, 2 or 5; otherwise they show a short toast and open nothing. Past
 * that gate, a logged-in user gets the target screen directly, and anyone else gets the login
 * screen, which carries the target class and the bundle.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.BbsPostsListActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.BbsChooseActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.DraftBoxActivity;
import cn.com.fentara.android.bbs.browser.module.postedit.PostSendActivity;
import cn.com.fentara.android.bbs.browser.module.traveledit.TravelEditActivity;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;

public class BbsUITools {

	/**
	 * 打开论坛板块
	 * 
	 * @param activity
	 * @param id
	 * @param bbsName
	 */
	public static void startForumActivity(Activity activity, String id, String bbsName,boolean isCarserilsHaveId,int from,int currentType) {
		Bundle bundle = new Bundle();
		bundle.putString("id", id);
		bundle.putString("bbsName", bbsName);
		bundle.putBoolean("isCarserilsHaveId", isCarserilsHaveId);
		// from is stored as a String, unlike currentType, so the receiver must read it with
		// getString; from 3 is stored as "3".
		bundle.putString("from",from+"");
		bundle.putInt("currentType", currentType);
		
		IntentUtils.startActivity(activity, BbsPostsListActivity.class, bundle);
	}

	/**
	 * 打开论坛板块 on its first tab (currentType 0).
	 */
	public static void startForumActivity(Activity activity, String id, String bbsName, boolean isCarserilsHaveId, int from) {
		// Forwards with currentType fixed at 0 and passes every other argument through unchanged.
		startForumActivity(activity, id, bbsName, isCarserilsHaveId, from, 0);
	}

	/**
	 * 启动帖子详情页
	 * 
	 * @param activity
	 * @param id
	 */
	public static void startPostActivity(Activity activity, String id) {
		Bundle bundle = new Bundle();
		bundle.putString("id", id);
		// Only id is sent, so on the receiving side a getBoolean for isCarserilsBBS gets its
		// default value.
		IntentUtils.startActivity(activity, PostsActivity.class, bundle);
	}

	/**
	 * 启动帖子详情页
	 * 
	 * @param activity
	 * @param id
	 * @param isCarserilsBBS
	 * @param carserilsID
	 */
	public static void startPostActivity(Activity activity, String id, Boolean isCarserilsBBS, String carserilsID) {
		Bundle bundle = new Bundle();
		bundle.putString("id", id);
		// isCarserilsBBS is a boxed Boolean that is unboxed for putBoolean, so passing null throws
		// NullPointerException.
		bundle.putBoolean("isCarserilsBBS", isCarserilsBBS);
		bundle.putString("carserilsID", carserilsID);
		IntentUtils.startActivity(activity, PostsActivity.class, bundle);
	}
	
	public static void startActivity(Activity activity, Class<?> clazz) {
		// Starts the class with an Intent that carries no extras.
		IntentUtils.startActivity(activity, new Intent(activity, clazz));
	}
	
	public static void startActivity(Activity activity, Class<?> clazz, Bundle bundle) {
		IntentUtils.startActivity(activity, clazz, bundle);
	}

	/**
	 * 启动游记编辑页面，未登录时先进入登录页
	 * @param activity
	 * @param bbsId
	 * @param bbsName
	 * @param carSerialId
	 * @param postId
	 * @param floorId
	 * @param dustbinId 草稿id，为空时传 -1
	 * @param fromActivity 为 0、2、5 时需要网络
	 */
	public static void startTravelEditActivity(Activity activity, String bbsId, String bbsName, String carSerialId, String postId, String floorId, Integer dustbinId, int fromActivity) {
    	// Offline, only fromActivity 0, 2 and 5 are blocked. For example, fromActivity 1 still
    	// opens the editor with no network, while fromActivity 2 falls through to the toast below.
    	if (NetworkUtils.isNetworkAvailable(activity) || !(fromActivity == 2 || fromActivity == 0 || fromActivity == 5)) {
    		Bundle bundle = new Bundle();
    		bundle.putString("bbsId", bbsId);
    		bundle.putString("bbsName", bbsName);
    		bundle.putString("postId", postId);
    		bundle.putString("floorId", floorId);
    		bundle.putString("carSerialId", carSerialId);
    		bundle.putInt("fromActivity", fromActivity);
    		// A null dustbinId cannot be unboxed into putInt, so it is stored as -1 instead.
    		if (dustbinId == null) {
    			bundle.putInt("dustbinId", -1);
    		} else {
    			bundle.putInt("dustbinId", dustbinId);
    		}
    		// The same bundle goes either to the editor or to the login screen, and the login
    		// screen is given TravelEditActivity as its target.
    		if (AccountUtils.isLogin(activity)) {
    			BbsUITools.startActivity(activity, TravelEditActivity.class, bundle);
    			return;
    		} else {
    			IntentUtils.startLoginActivity(activity, TravelEditActivity.class, true, bundle);
    			return;
    		}
    	} else {
    		// The toast is shown on the calling activity; no screen is opened and no bundle is
    		// built.
    		Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
    		return;
    	}
    }
	
	/**
	 * 启动发帖页面，未登录时先进入登录页
	 * @param activity
	 * @param bbsId
	 * @param bbsName
	 * @param postType
	 * @param nodeId
	 * @param nodeTitle
	 * @param carSerialId
	 * @param postId
	 * @param floorId
	 * @param dustbinId 草稿id，为空时传 -1
	 * @param fromActivity 为 0、2、5 时需要网络
	 */
	public static void startPostSendActivity(Activity activity, String bbsId, String bbsName, int postType, String nodeId, String nodeTitle, String carSerialId, String postId, String floorId, Integer dustbinId, int fromActivity) {
		// Same network gate and login split as startTravelEditActivity; this bundle also adds
		// postType, nodeId and nodeTitle.
		if (NetworkUtils.isNetworkAvailable(activity) || !(fromActivity == 2 || fromActivity == 0 || fromActivity == 5)) {
			Bundle bundle = new Bundle();
			bundle.putString("bbsId", bbsId);
			bundle.putString("bbsName", bbsName);
			bundle.putInt("postType", postType);
			bundle.putString("nodeId", nodeId);
			bundle.putString("nodeTitle", nodeTitle);
			bundle.putString("postId", postId);
			bundle.putString("carSerialId", carSerialId);
			bundle.putString("floorId", floorId);
			bundle.putInt("fromActivity", fromActivity);
			if (dustbinId == null) {
				bundle.putInt("dustbinId", -1);
			} else {
				bundle.putInt("dustbinId", dustbinId);
			}
			if (AccountUtils.isLogin(activity)) {
				BbsUITools.startActivity(activity, PostSendActivity.class, bundle);
				return;
			} else {
				IntentUtils.startLoginActivity(activity, PostSendActivity.class, true, bundle);
				return;
			}
		} else {
			Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
			return;
		}
	}
	
	/**
	 * 启动板块选择页面，未登录时先进入登录页
	 * @param activity
	 * @param bbsId
	 * @param bbsName
	 * @param postType
	 * @param nodeId
	 * @param nodeTitle
	 * @param carSerialId
	 * @param postId
	 * @param floorId
	 * @param dustbinId 草稿id，为空时传 -1
	 * @param fromActivity 为 0、2、5 时需要网络
	 */
	public static void MyPostCopyChooseActivity(Activity activity, String bbsId, String bbsName, int postType, String nodeId, String nodeTitle, String carSerialId, String postId, String floorId, Integer dustbinId, int fromActivity){
		// Builds the same keys and values as startPostSendActivity but targets BbsChooseActivity,
		// so the board-choice screen receives the full set of post-send arguments.
		if (NetworkUtils.isNetworkAvailable(activity) || !(fromActivity == 2 || fromActivity == 0 || fromActivity == 5)) {
			Bundle bundle = new Bundle();
			bundle.putString("bbsId", bbsId);
			bundle.putString("bbsName", bbsName);
			bundle.putInt("postType", postType);
			bundle.putString("nodeId", nodeId);
			bundle.putString("nodeTitle", nodeTitle);
			bundle.putString("postId", postId);
			bundle.putString("carSerialId", carSerialId);
			bundle.putString("floorId", floorId);
			bundle.putInt("fromActivity", fromActivity);
			if (dustbinId == null) {
				bundle.putInt("dustbinId", -1);
			} else {
				bundle.putInt("dustbinId", dustbinId);
			}
			if (AccountUtils.isLogin(activity)) {
				BbsUITools.startActivity(activity, BbsChooseActivity.class, bundle);
				return;
			} else {
				IntentUtils.startLoginActivity(activity, BbsChooseActivity.class, true, bundle);
				return;
			}
		} else {
			Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
			return;
		}
	}
	
	public static void startDraftBoxActivity(Activity activity) {
		// Calls the activity directly rather than through IntentUtils, with no extras and no login
		// or network check.
		activity.startActivity(new Intent(activity, DraftBoxActivity.class));
	}
	
}
