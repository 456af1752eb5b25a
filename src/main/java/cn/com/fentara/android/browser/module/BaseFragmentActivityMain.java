/*
 * Base activity for main-area screens. Each resume posts an ad-loading task to a background thread
 * shared by this class. The first resume registers a local receiver for the caidan action, and
 * onDestroy unregisters it. A type 1 broadcast shows a dialog only while the activity is between
 * onResume and onStop; a type 3 broadcast calls the refrashLoginStatue hook. The class also
 * manages a lazily added full-screen mask, caps window brightness in night mode, hides the
 * keyboard on stop and offers a back-key hook.
 */
package cn.com.fentara.android.browser.module;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.module.inforCenter.InfoCenterMainFragment51100;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;

import java.util.List;

public class BaseFragmentActivityMain extends FragmentActivity implements NightModeLinstener{
	private static final String TAG = "BaseFragmentActivity";
	public static  boolean isHomeBack = false;
	private static boolean appIsBack = false;
	protected Drawable drawable;	
	protected static final int SHOW_NONE = 119;
	private LocalBroadcastManager mLocalBroadcastManager;
	/**
	 * True from onResume until onStop; type 1 broadcasts arriving while stopped are dropped, not
	 * queued.
	 */
	private boolean live = false;

	private BroadcastReceiver caiDan = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, Intent intent) {
			if ((null != intent)
					&& intent.getAction().equals(
							"cn.com.dalbelia.android.browser.caidan")) {
				// A missing type counts as 1, so a bare caidan broadcast takes the dialog path.
				int type = intent.getIntExtra("type", 1);
				switch (type) {
				case 1:
					if (live) {
						String mMsg = intent.getStringExtra("msg");
						// A missing integral value defaults to 1 before it is handed to the
						// dialog.
						int mIntegral = intent.getIntExtra("integral", 1);
						DialogUtils.createDialog2(
								BaseFragmentActivityMain.this, mMsg, "确定",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog,
											int which) {
										dialog.cancel();
									}
								}, mIntegral, null, null);
					}
					break;
				case 3:
					refrashLoginStatue();
					break;
				default:
					break;
				}
			}
		}
	};
	/**
	 * Empty hook that subclasses override to refresh login state when a type 3 broadcast arrives.
	 */
	protected void refrashLoginStatue(){
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Env.isPullscreenAd) {
			// The flag is cleared without being kept.
			Env.isPullscreenAd = false;
		}
	}
	private void registerLocalBroadcastReceiver(String action,BroadcastReceiver receiver){
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(action);
		// The extra category does not narrow matching, because an intent matches when all of its
		// own categories are in the filter, so intents with no category still arrive.
		intentFilter.addCategory("cn.com.dalbelia.android.browser.caidan.category");
		// Being non-null also marks the receiver as registered, which onResume and onDestroy both
		// check.
		mLocalBroadcastManager = LocalBroadcastManager.getInstance(this);
		mLocalBroadcastManager.registerReceiver(receiver, intentFilter);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		live = false;
		hideSoftInput();
		ActivityManager my = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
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
	protected void onRestart() {
		super.onRestart();
	}

    /**
     * Inflated and added over the content on first showMask or getMask; later calls only toggle
     * visibility.
     */
    View mMaskView = null;
    
    public void showMask() {
        if(mMaskView == null) {
            initMask();
        } else {
            mMaskView.setVisibility(View.VISIBLE) ;
        }
    }

    private void initMask() {
        mMaskView = getLayoutInflater().inflate(R.layout.mask_view_layout, null) ;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addContentView(mMaskView, params);
    }
    
    public void hideMask() {
        if(mMaskView != null) {
            // Made INVISIBLE rather than removed, so the same view is reused by the next showMask.
            mMaskView.setVisibility(View.INVISIBLE);
        }
    }
    
    public View getMask() {
        // A mask created here is visible at once, since initMask sets no visibility.
        if(mMaskView == null) {
            initMask();
        }
        return mMaskView;
    }
	@Override
	protected void onResume() {
		super.onResume();
		live = true;
		if (mDownloadHandler == null) {
			mDownloadHandler = new Handler(mDownLoaderThread.getLooper());
		}
		
		if (mLoadAdCms == null) {
			mLoadAdCms = new LoadAdCms();
		}
		// 判断是否在加载
		if (!isAdLoading) {
			isAdLoading = true;
			mDownloadHandler.post(mLoadAdCms);
		}
		// Registered on the first resume only and unregistered in onDestroy.
		if (mLocalBroadcastManager == null) {
			registerLocalBroadcastReceiver("cn.com.dalbelia.android.browser.caidan",caiDan);
		}
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(drawable!=null){
			drawable.setCallback(null);
			drawable = null;
		}
		if (mLocalBroadcastManager != null) {
			mLocalBroadcastManager.unregisterReceiver(caiDan);
		}
		mLocalBroadcastManager = null;
	}

	protected Handler mDownloadHandler = null;
	private LoadAdCms mLoadAdCms=null;
	/**
	 * Static, so all instances of this class queue their ad tasks one after another on this single
	 * thread.
	 */
	private static HandlerThread mDownLoaderThread = new HandlerThread(TAG);
	private boolean isAdLoading = false;
	// noti数据加载
	private boolean isMessageLoading = false;

	static {
		mDownLoaderThread.start();
	}
	
	/** 加载广告队列 **/
	private final class LoadAdCms implements Runnable {
		public void run() {
			// Runs on the background thread; isAdLoading is cleared only after getAdCmsNew
			// returns.
			AdUtils.getAdCmsNew(BaseFragmentActivityMain.this,
					Config.getAdId("ad-launcher-410"), true);
			isAdLoading = false;
		}
	}

	private boolean isHide = true;

	private void hideSoftInput() {
		if (isHide&&getCurrentFocus() != null && getWindow() != null) {
			getWindow().getDecorView().clearFocus();
			InputMethodManager mInputMethodManager = (InputMethodManager) BaseFragmentActivityMain.this
					.getApplicationContext().getSystemService(
							Context.INPUT_METHOD_SERVICE);
			if (mInputMethodManager != null) {
				mInputMethodManager.hideSoftInputFromWindow(
						getWindow().getDecorView().getWindowToken(), 2);
			}
		}
	}
	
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
	@Override
	public void onNightModeChange() {
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Applied on each focus gain in night mode. The system value is scaled by 255: 128 gives
		// 0.50, above 0.2, so the window is capped at 0.2; 30 gives about 0.12.
		if(Env.isNightMode && hasFocus){
			float bl = (float) InfoCenterMainFragment51100.getBrightness(this)/255;
			if(bl > 0.2){
				WindowManager.LayoutParams attributes = getWindow().getAttributes();
				attributes.screenBrightness = 0.2f;
				getWindow().setAttributes(attributes);
			}else{//手机系统亮度小于0.2不做处理
				WindowManager.LayoutParams attributes = getWindow().getAttributes();
				//设置成和系统保持一致
				attributes.screenBrightness = -1;
				getWindow().setAttributes(attributes);
			}
		}
	}
	/**
	 * 在onBackKeyPressed之前调用此方法，执行相关处理，如在该方法中拦截后退键事件
	 * 
	 * @return true：拦截后退键事件 ；false:不拦截后退键事件
	 */
	protected boolean catchBackKeyEventAndDoSomeThing() {
		// The default never intercepts the back key.
		return false;
	}
}
