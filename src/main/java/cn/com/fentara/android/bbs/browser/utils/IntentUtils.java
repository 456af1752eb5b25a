/*
 * Starts activities with a shared slide-in transition and drives a login flow that, in all but one
 * variant, shows a QuickLogingDialogBbs and broadcasts a login action instead of opening the login
 * screen directly. The dialog lives in the static dialogBbs field so a later hideLoginDialog call
 * can dismiss it. Only startLoginActivity(Activity, Bundle) dismisses a previous dialog before
 * creating a new one; the others overwrite the field directly. Login targets are looked up under
 * the key "LoginActivity" in ClassConfig.classMap, and nothing happens when it is absent, except
 * in showLogin51200, which does not check.
 */
package cn.com.fentara.android.bbs.browser.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.widget.QuickLogingDialogBbs;

public class IntentUtils {
	// 登录过程中显示的弹窗
	private static QuickLogingDialogBbs dialogBbs;
	private static LocalBroadcastManager mLocalBroadcastManager;

	/**
	 * 启动Activity
	 * @param mActivity
	 * @param intent
	 */
	public static void startActivity(Activity mActivity, Intent intent) {
		// A null activity or intent is ignored; the transition is applied right after
		// startActivity so it affects this launch.
		if (mActivity != null && intent != null) {
			mActivity.startActivity(intent);
			mActivity.overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
		}
	}

	/**
	 * 启动Activity
	 * @param mActivity
	 * @param cls
	 * @param bundle
	 */
	public static void startActivity(Activity mActivity, Class<?> cls, Bundle bundle) {
		if (mActivity != null) {
			Intent intent = new Intent(mActivity, cls);
			if (bundle != null) {
				intent.putExtras(bundle);
			}
			mActivity.startActivity(intent);
			mActivity.overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
		}
	}

	/**
	 * 启动Activity
	 * @param mActivity
	 * @param className
	 * @param bundle
	 */
	public static void startActivity(Activity mActivity, String className, Bundle bundle) {
		// Unknown class names, or a null mapping, are ignored.
		if(ClassConfig.classMap.containsKey(className)){
			Class cls = ClassConfig.classMap.get(className);
			if (cls != null) {
				Intent intent = new Intent(mActivity, cls);
				if (bundle != null) {
					// The bundle is both nested under the extra 'bundle' and merged into the
					// top-level extras, so the target can read it either way.
					intent.putExtra("bundle", bundle);
					intent.putExtras(bundle);
				}
				mActivity.startActivity(intent);
				mActivity.overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
			}
		}
	}

	// 显示登录弹窗并发送登录广播，登录结束后由hideLoginDialog关闭弹窗
	public static void startLoginActivity(Activity mActivity,Bundle bundle) {
		// Dismissing first keeps an older dialog from staying on screen once dialogBbs is
		// overwritten.
		hideLoginDialog(mActivity);
		dialogBbs = new QuickLogingDialogBbs(mActivity);
		Class cls = ClassConfig.classMap.get("LoginActivity");
		if (cls != null) {
			if(dialogBbs != null){
				dialogBbs.show();
			}
			Intent intent = new Intent("cn.com.fentara.android.bbs.browser.module.bbs.action_to_login");
			if (Build.VERSION.SDK_INT >= 26) {
				intent.addFlags(0x01000000);
			}
			if (bundle != null) {
				// The caller's bundle is changed in place, with isBbsTo set to true, before its
				// extras are copied.
				bundle.putBoolean("isBbsTo", true);
				intent.putExtras(bundle);
			}
			mActivity.sendBroadcast(intent);
		}
	}

	// 隐藏登录框
	public static void hideLoginDialog(Context context) {
		// Any exception from dismiss is printed and swallowed; the field keeps its reference, and
		// context is not used.
		try {
			if(dialogBbs != null){
				dialogBbs.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	public static void startLoginActivity(Activity mActivity, Class<?> cls, Bundle bundle) {
		Class loginClass = ClassConfig.classMap.get("LoginActivity");
		if (loginClass != null) {
			// This variant starts LoginActivity directly, passing cls as the 'class' extra and the
			// bundle nested under 'bundle'.
			Intent intent = new Intent(mActivity,loginClass);
			intent.putExtra("class", cls);
			if (bundle != null) {
				intent.putExtra("bundle", bundle);
			}
			mActivity.startActivity(intent);
			mActivity.overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
		}
	}

	/**
	 * 显示登录弹窗并发送登录广播
	 * @param mActivity
	 * @param isLoadingDialog
	 * @param bundle
	 */
	public static void startLoginActivity(Activity mActivity, boolean isLoadingDialog, Bundle bundle) {
		Class cls = ClassConfig.classMap.get("LoginActivity");
		// The dialog is created and stored even when no LoginActivity is registered, but it is
		// only shown when one is.
		dialogBbs = new QuickLogingDialogBbs(mActivity);
		if (cls != null) {
			if(dialogBbs != null){
				dialogBbs.show();
			}
			Intent intent = new Intent("cn.com.fentara.android.bbs.browser.module.bbs.action_to_login");
			if (Build.VERSION.SDK_INT >= 26) {
				intent.addFlags(0x01000000);
			}
			if (bundle != null) {
				bundle.putBoolean("isBbsTo", true);
				intent.putExtras(bundle);
			}
			mActivity.sendBroadcast(intent);
		}
	}

	public static void showLogin51200(Context mActivity,Bundle bundle,Class<?> cls,int requestCode){
		// Accepts any Context and always shows the dialog and sends the broadcast; requestCode,
		// isBbsTo and cls travel as extras, and isBbsTo is set on the intent, so the caller's
		// bundle is left unchanged.
		dialogBbs = new QuickLogingDialogBbs(mActivity);
		if(dialogBbs != null){
			dialogBbs.show();
		}
		Intent intent =  new Intent("cn.com.fentara.android.bbs.browser.module.bbs.action_to_login");
		if (Build.VERSION.SDK_INT >= 26) {
			intent.addFlags(0x01000000);
		}
		if(bundle!=null){
			intent.putExtras(bundle);
		}
		intent.putExtra("requestCode", requestCode);
		intent.putExtra("isBbsTo",true);
		intent.putExtra("class", cls);
		mActivity.sendBroadcast(intent);
	}

	/**
	 * 以请求码81发起登录
	 * @param mActivity
	 * @param cls
	 * @param isLoadingDialog
	 * @param bundle
	 */
	public static void startLoginActivity(Activity mActivity, Class<?> cls, boolean isLoadingDialog, Bundle bundle) {
		Class loginClass = ClassConfig.classMap.get("LoginActivity");
		if (loginClass != null) {
			showLogin51200(mActivity,bundle,cls,81);
		}
	}

	/**
	 * 以指定请求码发起登录
	 * @param mActivity
	 * @param requestCode
	 * @param bundle
	 */
	public static void startLoginActivityForResult(Activity mActivity, int requestCode, Bundle bundle) {
		Class loginClass = ClassConfig.classMap.get("LoginActivity");
		if (loginClass != null) {
			// loginClass itself is sent as the 'class' extra.
			showLogin51200(mActivity,bundle,loginClass,requestCode);
		}
	}

	/**
	 * 启动带返回值的Activity
	 * @param mActivity
	 * @param cls
	 * @param bundle
	 * @param requestCode
	 */
	public static void startActivityForResult(Activity mActivity, Class<?> cls, Bundle bundle, int requestCode) {
		Intent intent = new Intent(mActivity, cls);
		if (bundle != null) {
			intent.putExtras(bundle);
		}
		mActivity.startActivityForResult(intent, requestCode);
		mActivity.overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
	}
}
