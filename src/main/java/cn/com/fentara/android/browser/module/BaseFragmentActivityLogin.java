/*
 * Base activity for login-area screens. Each resume posts a task to one background thread shared
 * by every instance of this class. The task reads the launching intent's "notification" extra and
 * records and reports it when it differs from the stored message id. Stopping hides the soft
 * keyboard and raises static background flags when another package's activity is on top. Back
 * handling depends on Env.appRunning, whether this screen opened from a push, and whether a
 * sliding layer is open. Back key releases go first to the catchBackKeyEventAndDoSomeThing hook.
 */
package cn.com.fentara.android.browser.module;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import androidx.fragment.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;

import cn.com.fentara.android.browser.module.launcher.LauncherActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.service.AlarmPushService;

import com.aliyun.demo.R;
import com.velrelin.android.basic.Mofang;

import java.util.List;

public class BaseFragmentActivityLogin extends FragmentActivity{
	private static final String TAG = "BaseFragmentActivity";
	/**
	 * Static, so every screen sees it; set in onStop when the top task's activity belongs to
	 * another package, and nothing in this class sets it back to false.
	 */
	public static  boolean isHomeBack = false;
	private static boolean appIsBack = false;
	protected Drawable drawable;	
	protected static final int SHOW_PROGRESS = 68;
	protected static final int SHOW_EXCEPTION_VIEW = 85;
	protected static final int SHOW_EMPTY_VIEW = 102;
	protected static final int SHOW_NONE = 119;
	/**
	 * Takes the one-shot Env.isPullscreenAd value in onCreate, so only the first instance created
	 * after the flag was raised gets true.
	 */
	private boolean isPullScreenAd = false; 
	protected Handler mDownloadHandler = null;
	/**
	 * One looper thread for the whole class, started once by the static block; each instance only
	 * binds its own Handler to it in onResume.
	 */
	private static HandlerThread mDownLoaderThread = new HandlerThread(TAG);
	// noti数据加载
		private MessageCounter mMessageCounter = null;
		/**
		 * True while a MessageCounter is queued or running, so repeated resumes do not pile up
		 * tasks; cleared at the end of run on the background thread.
		 */
		private boolean isMessageLoading = false;
		private String isPushActivity;
		/**
		 * Public and static, so each run overwrites it with the intent of whichever instance ran
		 * last.
		 */
		public static Intent intent;
	static {
		mDownLoaderThread.start();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(Env.isPullscreenAd){
			isPullScreenAd = true;
			// Reset right after copying so the flag is consumed once.
			Env.isPullscreenAd = false;
		}
	}
	@Override
	protected void onStop() {
		super.onStop();
		hideSoftInput();
		ActivityManager my = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Asks for only the top task; an empty or null list leaves both flags unchanged.
		List<ActivityManager.RunningTaskInfo> list1 = my.getRunningTasks(1);
		if (list1 != null) {
			if (!list1.isEmpty()) {
				if (!list1.get(0).topActivity.getPackageName().equals(this.getPackageName())) {
					isHomeBack = true;
					appIsBack = true;
				}
			}
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		ToastUtils.onActivityPaused();
	}
    
	@Override
	protected void onResume() {
		super.onResume();
		// Handler and runnable are created lazily and kept for the instance's lifetime.
		if (mDownloadHandler == null) {
			mDownloadHandler = new Handler(mDownLoaderThread.getLooper());
		}
		if (mMessageCounter == null) {
			mMessageCounter = new MessageCounter();
		}
		if (!isMessageLoading){
			isMessageLoading = true;
			mDownloadHandler.post(mMessageCounter);
		}
	}

	private final class MessageCounter implements Runnable {
		public void run() {
			// Runs on the shared background thread, not the UI thread.
			String uriMsgId = AlarmPushService.getUriMessageId(BaseFragmentActivityLogin.this);
			intent = getIntent();
			if(null != intent){
				String notification = intent.getStringExtra("notification");
				excuteNotiClick(BaseFragmentActivityLogin.this, uriMsgId, notification);
			}
			isMessageLoading = false;
		}
	}
	/**
	 * 
	 * noti消息统一处理方法
	 * 
	 * @param context
	 * @param uriMsgId
	 * @param notification
	 */
	private void excuteNotiClick(Context context, String uriMsgId,
			String notification) {
		// Both values must be non-null and differ. Example: stored id "a", extra "b" stores "b"
		// and reports a click once; the next resume with the same intent finds "b" equal to "b"
		// and does nothing.
		if (uriMsgId != null && notification != null
				&& !uriMsgId.equals(notification)) {
			if (notification != null && !"".equals(notification)
					&& notification.trim().length() > 0){
				// Remembers that this class handled a push so onBackPressed can route back through
				// the launcher.
				isPushActivity = getClass().getSimpleName();
				AlarmPushService.setUriMsgId(this, notification);
				Mofang.onNotificationClick(context, notification);
			}
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(drawable!=null){
			// Detaching the callback stops the drawable from holding a reference back to a view of
			// this finished activity.
			drawable.setCallback(null);
			drawable = null;
		}
	}
	@Override
	public void onBackPressed() {
		// These branches run only when the app is flagged as not running; afterwards control still
		// reaches the sliding-layer check below.
		if(!Env.appRunning){
			if(isPushActivity != null && isPushActivity.equals(getClass().getSimpleName())){
				isPushActivity = null;
				LauncherActivity.initLauncher(this);
				// For any appID other than 9 the main tab screen is started after the launcher is
				// initialised.
				if(Env.appID != 9){
					Intent mIntent = new Intent(this, DalbeliaMainTabActivity.class);
					IntentUtils.startActivity(this, mIntent);
				}
			}else if(Env.isPullscreenAd){
				IntentUtils.startActivity(this, DalbeliaMainTabActivity.class, null);
				Env.isPullscreenAd = false;
				finish();
			}
			else{
				finish();
				overridePendingTransition(0,R.anim.right_fade_out);
			}
		}
		// A true result means back only closed a sliding layer and the activity stays open.
		if (SlidingLayerManager.closeSlidingLayer(this)) {
			return;
		} else {
			finish();
			overridePendingTransition(0,R.anim.right_fade_out);
		}
	}
	private boolean isHide = true;

	private void hideSoftInput() {
		if (isHide&&getCurrentFocus() != null && getWindow() != null) {
			getWindow().getDecorView().clearFocus();
			InputMethodManager mInputMethodManager = (InputMethodManager) BaseFragmentActivityLogin.this
					.getApplicationContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			if (mInputMethodManager != null) {
				// The flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
				mInputMethodManager.hideSoftInputFromWindow(
						getWindow().getDecorView().getWindowToken(), 2);
			}
		}
	}
	
	/**
	 * Passing false makes onStop leave the keyboard alone.
	 */
	public void isHideSoftInput(boolean isHide) {
		this.isHide = isHide;
	}
	
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// 判断是否用户点击后退键
		if ((keyCode == KeyEvent.KEYCODE_BACK
				&& catchBackKeyEventAndDoSomeThing())) {
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}

	/**
	 * 在onBackKeyPressed之前调用此方法，执行相关处理，如在该方法中拦截后退键事件
	 * 
	 * @return true：拦截后退键事件 ；false:不拦截后退键事件
	 */
	protected boolean catchBackKeyEventAndDoSomeThing() {
		// The default lets every back key release reach the framework.
		return false;
	}
}
