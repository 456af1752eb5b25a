/*
 * Settings screen of the browser: it shows each saved option, lets the user change it, and opens
 * the account, update, cache and city screens. onCreate builds the views in initView, routes most
 * taps through the shared clickListener by view id, starts the background cache-size count and
 * runs a first update check. Each onResume reads every option again from storage and sets the
 * paired open/close views, so changes made on other screens show up on return. Toggles write their
 * new value to storage at once. update() depends on the version that checkUpdate's callback stored
 * earlier.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CacheUtil;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.PushStatusUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.activity.AccountCancellationWebViewActivity;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fendevio.tcloud.login.TCUserMgr;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.basic.update.MFUpdateListener;
import com.velrelin.android.basic.update.MFUpdateService;
import com.velrelin.android.develop.sns.MFSnsUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * One activity holds all the setting rows; state lives in the fields below and is refreshed in
 * onResume, not kept across recreation.
 */
public class SettingFragmentActivity extends BaseFragmentActivity {

	/**
	 * Most switches are pairs of text views (an "open" and a "close" view) where the code keeps
	 * exactly one visible to show the state.
	 */
	private TextView  app_back_white,textView_size,textView_city,textView_cache,
	textview_push, textView_check_result, textView_gesture_open, textView_gesture_close,
	textView_logout,textView_wifi_open,
	textView_account_setting, textView_other_setting,textView_share_open,textView_title;
	private TextView textView_wifi_close,textView_share_close, textView_video_close, textView_video_open;
	private ImageView tencent_authed, tencent_default, sina_authed, sina_default, newUpdate;
	private RelativeLayout relativeLayout_shareBind, relativeLayout_textSize, 
	relativeLayout_wifi, relativeLayout_push,relativeLayout_city, 
	relativeLayout_cache, relativeLayout_about , relativeLayout_check_update,
	relativeLayout_pwd, app_setting_banner,relativeLayout_complain,relativeLayout_private, relativeLayout_account, relativeLayout_cancellation;
	private FrameLayout frameLayout_gesture,fragment_wifi, fragment_share;
	
	private LinearLayout linearLayout_main;
	private SlidingLayerManager slidingLayerManager;
	private CityChooseFragment cityChooseFragment;
	private AlertDialog dialog;
	/**
	 * These start at fixed values but onResume overwrites them from storage before any click can
	 * read them. textSize is expected as 15, 17 or 19, imageSize as 0 or 2, shareTip as 1 or 0.
	 */
	private int textSize=0, imageSize = 0, shareTip = 1;
	/**
	 * isRecommendOpen mirrors the "recommend" preference and only changes after the server accepts
	 * the switch request.
	 */
	private boolean isLogin , isPushStatus, isGestureOpen, isNightMode,isBindSina = false,isBindTencent = false, isRecommendOpen;
	private static final String TAG = "SettingFragmentActivity";
	/**
	 * Created in cleanCache and cancelled by ccHandler, so the handler relies on cleanCache having
	 * run first.
	 */
	private ProgressDialog pd;
	/**
	 * One listener serves most rows and picks the action by view id; an id with no branch does
	 * nothing.
	 */
	private OnClickListener clickListener = new OnClickListener() {
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.app_top_banner_left_text) {
				back();
			} else if (id == R.id.logout_btn) {
				logout();
			} else if (id == R.id.relativeLayout_bind) {
				bindPlatform();
			} else if (id == R.id.relativeLayout_size) {
				textSize();
				Mofang.onEvent(SettingFragmentActivity.this,"my_setting","字号设置");
			} else if (id == R.id.relativeLayout_city) {
				Mofang.onEvent(SettingFragmentActivity.this,"my_setting","地区设置");
				citySetting();
			} else if (id == R.id.relativeLayout_cache) {
				Mofang.onEvent(SettingFragmentActivity.this,"my_setting","清理缓存");
				cacheClean();
			} else if (id == R.id.relativeLayout_push) {
				Mofang.onEvent(SettingFragmentActivity.this,"my_setting","推送设置");
				push();
			} else if (id == R.id.frameLayout_gesture) {
				Mofang.onEvent(SettingFragmentActivity.this,"my_setting","手势设置");
			} else if (id == R.id.relativeLayout_about) {
				about();
			} else if (id == R.id.relativeLayout_check_update) {
				update();
			} else if (id == R.id.relativeLayout_pwd) {
				Mofang.onEvent(SettingFragmentActivity.this,"my_setting","修改密码");
				updatePwd();
			} else if (id == R.id.wifi_img) {
				Mofang.onEvent(SettingFragmentActivity.this,"my_setting","非wifi下显示小图");
				// imageSize toggles between 0 and 2. From 0 the "close" view is shown and 2 is
				// saved; from 2 it goes back to 0. Any other stored value matches neither branch,
				// so the tap changes nothing.
				if (0 == imageSize) {
					textView_wifi_close.setVisibility(View.VISIBLE);
					textView_wifi_open.setVisibility(View.GONE);
					imageSize = 2;
					SettingSaveUtil.setPicruleState(
							getApplicationContext(), 2);
				} else if (2 == imageSize) {
					textView_wifi_close.setVisibility(View.GONE);
					textView_wifi_open.setVisibility(View.VISIBLE);
					imageSize = 0;
					SettingSaveUtil.setPicruleState(getApplicationContext(), 0);
				}
			} else if (id == R.id.share_img) {
				// shareTip toggles 1 to 0 and 0 to 1. It is saved through the bbs SettingSaveUtil,
				// not the imported one, and onResume reads it back from the same class.
				if (1 == shareTip) {
					textView_share_close.setVisibility(View.VISIBLE);
					textView_share_open.setVisibility(View.GONE);
					shareTip = 0;
					cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil
							.setShareTip(getApplicationContext(), 0);
				} else if (0 == shareTip) {
					textView_share_close.setVisibility(View.GONE);
					textView_share_open.setVisibility(View.VISIBLE);
					shareTip = 1;
					cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil
							.setShareTip(getApplicationContext(), 1);
				}
			} else if (id == R.id.relativeLayout_complain) {
				IntentUtils.startActivity(SettingFragmentActivity.this, ComplainActivity.class, null);
			} else if (id == R.id.relativeLayout_private) {
				Bundle cauBundle = new Bundle();
				cauBundle.putString("url", "https://www1.portal.example/app/20190909/privacyPolicy.html");
				IntentUtils.startActivity(SettingFragmentActivity.this, ExplainActivity.class, cauBundle);
			} else if (id == R.id.video_wifi_img) {
				// The current state comes from Env.videoAutoPlay, not from a field of this class,
				// and onResume decides the views from it too. The extra event is only sent when
				// autoplay is switched off.
				if (Env.videoAutoPlay) {
					textView_video_close.setVisibility(View.VISIBLE);
					textView_video_open.setVisibility(View.GONE);
					SettingSaveUtil.setVideoPlay(getApplicationContext(), false);
					Mofang.onExtEvent(SettingFragmentActivity.this, 12283, "event", "", 0, null, null, null);
				} else {
					textView_video_close.setVisibility(View.GONE);
					textView_video_open.setVisibility(View.VISIBLE);
					SettingSaveUtil.setVideoPlay(getApplicationContext(), true);
				}
			} else if (id == R.id.relativeLayout_p) {

				Bundle b = new Bundle();
				b.putString("url", "https://mrobot.portal.example/v3/cms/protocol");
				IntentUtils.startActivity(SettingFragmentActivity.this, ExplainActivity.class, b);
			} else if (id == R.id.recommend_img) {

				// The request carries the desired state, the negation of the current one. For
				// example, when isRecommendOpen is true the server gets "false". Nothing changes
				// locally until the response arrives.
				Map<String,String> RecommendParam = new HashMap<>();
				RecommendParam.put("uid", Env.deviceId);
				RecommendParam.put("isRecommend",""+!isRecommendOpen);
				HttpManager.getInstance().asyncRequest(Urls.RECOMMEND_SWITCH, new RequestCallBackHandler() {
					@Override
					public void onFailure(int code, Exception e) {
						// On failure only a toast is shown, so the switch and the stored
						// preference keep their old value.
						Toast.makeText(SettingFragmentActivity.this,"网络异常",Toast.LENGTH_SHORT ).show();
					}

					@Override
					public void onResponse(Object model, HttpManager.PCResponse response) {
						// Any response counts as success here; the body is not inspected. The
						// switch flips and the same "setting_menu_state"/"recommend" preference
						// that onResume reads is written.
						if (isRecommendOpen){
							findViewById(R.id.textView_recommend_close).setVisibility(View.VISIBLE);
							findViewById(R.id.textView_recommend_open).setVisibility(View.GONE);
							isRecommendOpen =false;
							PreferencesUtils.setPreferences(SettingFragmentActivity.this,"setting_menu_state","recommend",false);
						} else {
							isRecommendOpen =true;
							findViewById(R.id.textView_recommend_close).setVisibility(View.GONE);
							findViewById(R.id.textView_recommend_open).setVisibility(View.VISIBLE);
							PreferencesUtils.setPreferences(SettingFragmentActivity.this,"setting_menu_state","recommend",true);
						}
					}

					@Override
					public Object doInBackground(HttpManager.PCResponse response) {
						return null;
					}
				}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, null, null, RecommendParam);
			}
		};
	};

	/**
	 * A logged-out user is sent to login. A logged-in PC account on the dalbelia build with hadBind
	 * == 0 must pass validation first (request code 112). Only a type-1 account also passes
	 * ModitynewActivity on to the validation screen. account is read before the login check but
	 * only used in the logged-in branch.
	 */
	private void updatePwd() {
		Account account = AccountUtils.getLoginAccount(this);
		if(!AccountUtils.isLogin(this)){
			IntentUtils.startActivity(this, LoginActivity.class, null);
		}else {
			if(DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0
					&& AccountUtils.isPcLogin(this)){
				Intent intent = new Intent(this, PostValidateActivity.class);
				if(account.getType() == 1){
					intent.putExtra("class",ModitynewActivity.class);
				}
				startActivityForResult(intent ,112);
			}else{
				loginTypeForVisible(account.getType());
			}
		}
	}

	/**
	 * Type 1 accounts go to ModitynewActivity; every other type goes to ModitynewNotPcActivity.
	 */
	private void loginTypeForVisible(int type) {
		if(type == 1){
			IntentUtils.startActivity(this, ModitynewActivity.class, null);
		}else{
			IntentUtils.startActivity(this, ModitynewNotPcActivity.class, null);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before the content view is set, so this call comes
		// first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.infor_center_setting);
		// The fields must be bound before the listeners below are attached; otherwise each
		// setOnClickListener call would hit a null field.
		initView();
		app_back_white.setOnClickListener(clickListener);
		relativeLayout_shareBind.setOnClickListener(clickListener);
		relativeLayout_textSize.setOnClickListener(clickListener);
		relativeLayout_push.setOnClickListener(clickListener);
		frameLayout_gesture.setOnClickListener(clickListener);
		relativeLayout_city.setOnClickListener(clickListener);
		relativeLayout_cache.setOnClickListener(clickListener);
		relativeLayout_about.setOnClickListener(clickListener);
		relativeLayout_check_update.setOnClickListener(clickListener);
		textView_logout.setOnClickListener(clickListener);
		relativeLayout_pwd.setOnClickListener(clickListener);
		fragment_wifi.setOnClickListener(clickListener);
		fragment_share.setOnClickListener(clickListener);
		relativeLayout_complain.setOnClickListener(clickListener);
		relativeLayout_private.setOnClickListener(clickListener);
		// These three views have no field and are looked up directly; their ids are handled in
		// clickListener.
		findViewById(R.id.video_wifi_img).setOnClickListener(clickListener);
		findViewById(R.id.relativeLayout_p).setOnClickListener(clickListener);
		findViewById(R.id.recommend_img).setOnClickListener(clickListener);
		// The cache size is computed off the UI thread and written to textView_cache in
		// onPostExecute.
		new CaculeCache().execute();
		// Starts an update check whose callbacks set the "new" badge and the result text, and
		// store version and mVersionCode for update().
		checkUpdate(false);
		CountUtils.incCounterAsyn(Config.COUNTER_PERSONAL_CENTER);
	}

	@Override
	protected void refrashLoginStatue() {
		// Hides the logout button and clears the TCUserMgr user state.
		textView_logout.setVisibility(View.GONE);
		TCUserMgr.getInstance().clear();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "我的-设置");
		Mofang.onExtEvent(this, Config.MY_SETTING, "page", null, 0,null, null, null);
		// Every value is read again on each resume, so changes made on the sub-screens opened from
		// here show up on return.
		isLogin 		= AccountUtils.isLogin(this);
		isBindSina   = MFSnsUtil.isAuthorized(this, 1);
		isBindTencent= MFSnsUtil.isAuthorized(this, 3);
		textSize     = SettingSaveUtil.getTextSizeState(this);
		shareTip     = cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil.getShareTipState(this);
		imageSize    = SettingSaveUtil.getPicruleState(this);
		isNightMode  =  SettingSaveUtil.isNightModeState(this);
		isPushStatus = PushStatusUtils.isNotificationEnabled(this);
		boolean isPushNoDisturbStatus = SettingSaveUtil.getPushNoDisturbStatus(this); //新闻免打扰模式
		isGestureOpen = SettingSaveUtil.getGestureStatus(this);
		isRecommendOpen = PreferencesUtils.getPreference(this,"setting_menu_state","recommend",true);
		// isGestureOpen is forced to false, so the gesture() call that follows always takes its
		// open branch. It shows the "open" view, saves true and leaves isGestureOpen true.
		isGestureOpen  = false;
		gesture();
		// The logout button is shown only while an account is logged in.
		if (isLogin ) {
			AccountUtils.getLoginAccount(this);
			textView_logout.setVisibility(View.VISIBLE);
		}else {
			textView_logout.setVisibility(View.GONE);
		}
		
		if (isBindSina) {
			sina_authed.setVisibility(View.VISIBLE);
			sina_default.setVisibility(View.GONE);
		} else {
			sina_authed.setVisibility(View.GONE);
			sina_default.setVisibility(View.VISIBLE);
		}
		if (isBindTencent) {
			tencent_authed.setVisibility(View.VISIBLE);
			tencent_default.setVisibility(View.GONE);
		} else {
			tencent_authed.setVisibility(View.GONE);
			tencent_default.setVisibility(View.VISIBLE);
		}
		
		// Maps the stored size to a label: 15 small, 17 middle, 19 big. Any other value leaves the
		// label as it is in the layout.
		if (15 == textSize) {
			textView_size.setText(R.string.app_setting_size_small);
		}else if (17 == textSize){
			textView_size.setText(R.string.app_setting_size_middle);
		}else if (19 == textSize) {
			textView_size.setText(R.string.app_setting_size_big);
		}
		if (0 == imageSize) {
			textView_wifi_close.setVisibility(View.GONE);
			textView_wifi_open.setVisibility(View.VISIBLE);
		}else if(2 == imageSize){
			textView_wifi_close.setVisibility(View.VISIBLE);
			textView_wifi_open.setVisibility(View.GONE);
		}
		if (1==shareTip) {
			textView_share_open.setVisibility(View.VISIBLE);
			textView_share_close.setVisibility(View.GONE);
		}else if (0==shareTip) {
			textView_share_open.setVisibility(View.GONE);
			textView_share_close.setVisibility(View.VISIBLE);
		}
		// Three labels are possible. Notifications off gives "不接收". Notifications on gives either
		// the quiet-hours text or "接收", depending on the do-not-disturb flag.
		if (isPushStatus) {
			if(isPushNoDisturbStatus){
				textview_push.setText("22:00～8:00不接收推送");
			}else{
				textview_push.setText("接收");
			}
		}else {
			textview_push.setText("不接收");
			
		}
		// Uses the same "information_ctiy" key that initCityChooseListView passes to
		// CityChooseFragment, so a city picked there is shown here. The remaining arguments are
		// defaults.
		ChannelUtils.SelectedCity city = ChannelUtils.getSelectedCity(this,"information_ctiy", "","广州","广东","广州");
		if(city!=null&&(!"".equals(city))){
			String cityName = city.getName();
			textView_city.setText(cityName);
		}
		// Both branches hide the cancellation row, so after a resume it stays hidden whatever
		// initView set from the login state.
		if (AccountUtils.isLogin(this)) {
		    relativeLayout_cancellation.setVisibility(View.GONE);
        } else {
		    relativeLayout_cancellation.setVisibility(View.GONE);
        }

		if (Env.videoAutoPlay) {
			textView_video_close.setVisibility(View.GONE);
			textView_video_open.setVisibility(View.VISIBLE);
		} else {
			textView_video_close.setVisibility(View.VISIBLE);
			textView_video_open.setVisibility(View.GONE);
		}
		// Mirrors the recommend switch from the preference read above, which defaults to true when
		// nothing is stored.
		if (isRecommendOpen) {
			findViewById(R.id.textView_recommend_close).setVisibility(View.GONE);
			findViewById(R.id.textView_recommend_open).setVisibility(View.VISIBLE);

		}else {
			findViewById(R.id.textView_recommend_close).setVisibility(View.VISIBLE);
			findViewById(R.id.textView_recommend_open).setVisibility(View.GONE);
		}
	}

	/**
	 * Binds every field from the layout; onCreate, onResume and the other methods assume these are
	 * all non-null.
	 */
	private void initView() {
		app_back_white = (TextView) findViewById(R.id.app_top_banner_left_text);
		
		tencent_authed = (ImageView) findViewById(R.id.app_setting_tencent_authed);
		tencent_default = (ImageView) findViewById(R.id.app_setting_tencent_default);
		sina_authed = (ImageView) findViewById(R.id.app_setting_sina_authed);
		sina_default  = (ImageView) findViewById(R.id.app_setting_sina_default);
		newUpdate     = (ImageView) findViewById(R.id.imageView_have_new);
		
		relativeLayout_shareBind = (RelativeLayout) findViewById(R.id.relativeLayout_bind);
		relativeLayout_textSize = (RelativeLayout) findViewById(R.id.relativeLayout_size);
		relativeLayout_wifi = (RelativeLayout) findViewById(R.id.relativeLayout_wifi);
		relativeLayout_push = (RelativeLayout) findViewById(R.id.relativeLayout_push);
		frameLayout_gesture = (FrameLayout) findViewById(R.id.frameLayout_gesture);
		relativeLayout_city = (RelativeLayout) findViewById(R.id.relativeLayout_city);
		relativeLayout_cache = (RelativeLayout) findViewById(R.id.relativeLayout_cache);
		relativeLayout_about = (RelativeLayout) findViewById(R.id.relativeLayout_about);
		relativeLayout_check_update = (RelativeLayout) findViewById(R.id.relativeLayout_check_update);
		app_setting_banner = (RelativeLayout) findViewById(R.id.app_setting_banner);
		linearLayout_main  = (LinearLayout) findViewById(R.id.linearLayout_main);
		relativeLayout_pwd = (RelativeLayout) findViewById(R.id.relativeLayout_pwd);
		relativeLayout_complain	=	(RelativeLayout) findViewById(R.id.relativeLayout_complain);
		relativeLayout_private	=	(RelativeLayout) findViewById(R.id.relativeLayout_private);
		textView_title=	(TextView) findViewById(R.id.textView_title);
		textView_account_setting = (TextView) findViewById(R.id.textView_account_setting);
		textView_other_setting = (TextView) findViewById(R.id.textView_other_setting);
		
		textView_size = (TextView) findViewById(R.id.textView_size);
		textView_wifi_close = (TextView) findViewById(R.id.textView_wifi_close);
		textView_share_close = (TextView) findViewById(R.id.textView_share_close);
		textView_city = (TextView) findViewById(R.id.textView_city);
		textView_cache = (TextView) findViewById(R.id.textView_cache);
		textview_push = (TextView) findViewById(R.id.textView_push);
		textView_gesture_close = (TextView) findViewById(R.id.app_setting_gesture_close);
		textView_gesture_open = (TextView) findViewById(R.id.app_setting_gesture_open);
		textView_check_result = (TextView) findViewById(R.id.textView_title_check_result);
		textView_logout=    (TextView) findViewById(R.id.logout_btn);
		textView_wifi_open = (TextView) findViewById(R.id.imageView_right_wifi_close);
		textView_share_open = (TextView) findViewById(R.id.textView_share_open);
		fragment_wifi = (FrameLayout) findViewById(R.id.wifi_img);
		textView_video_close = (TextView) findViewById(R.id.video_wifi_close);
		textView_video_open = (TextView) findViewById(R.id.video_wifi_open);
		fragment_share = (FrameLayout) findViewById(R.id.share_img);
		relativeLayout_account =(RelativeLayout) findViewById(R.id.relativeLayout_account);
		relativeLayout_cancellation=(RelativeLayout) findViewById(R.id.relativeLayout_cancellation);
		// Initial visibility of the account-cancellation row follows the login state at creation
		// time.
		if(AccountUtils.isLogin(SettingFragmentActivity.this)){
            relativeLayout_cancellation.setVisibility(View.VISIBLE);
        }else {
            relativeLayout_cancellation.setVisibility(View.GONE);
        }
		// A tap does nothing when logged out. A PC login with hadBind 0 must pass
		// PostValidateActivity (request code 112) first; unlike updatePwd, this does not check
		// isDalbelia. Any other logged-in account opens the cancellation web page with the share
		// button hidden.
		relativeLayout_cancellation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(AccountUtils.isLogin(SettingFragmentActivity.this)){
					if(DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(
							SettingFragmentActivity.this)){
						Intent intent = new Intent(SettingFragmentActivity.this, PostValidateActivity.class);
						startActivityForResult(intent ,112);
					}else{
                        Bundle bundle = new Bundle();
                        bundle.putInt("hiddenShareBtn", 1);
                        bundle.putString("url", Urls.LOGIN_WAP_OUT);
                        IntentUtils.startActivity(SettingFragmentActivity.this, AccountCancellationWebViewActivity.class, bundle);
					}
				}
			}
		});
		// Logged-in users follow the same hadBind/PC gate before the account manager opens.
		// Logged-out users are routed through IntentUtils.startLogingActivity with the account
		// manager as the target class.
		relativeLayout_account.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (AccountUtils.isLogin(SettingFragmentActivity.this)) {
					if (DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(
							SettingFragmentActivity.this)) {
						Intent intent = new Intent(SettingFragmentActivity.this, PostValidateActivity.class);
						startActivityForResult(intent,112);} else {
						Bundle b = new Bundle();
						IntentUtils.startActivity(SettingFragmentActivity.this, SettingAccountManagerFragmentActivity.class, b);
					}
				} else {
					Bundle b = new Bundle();
					IntentUtils.startLogingActivity(SettingFragmentActivity.this, SettingAccountManagerFragmentActivity.class, b);
				}
			}
		});

	}
	
	private void back() {
		onBackPressed();
	}

	private void login(){
		if(!AccountUtils.isLogin(this)){
		  IntentUtils.startActivity(this, LoginActivity.class, null);
		}
	}
	
	/**
	 * "新" is the title text if no new version was reported. While mVersionCode stays 0, update()
	 * shows the up-to-date toast for any non-negative Env.versionCode.
	 */
	private String version = "新";
	private int mVersionCode;
	/**
	 * isCheck is passed straight to MFUpdateService.check. Every callback that touches views posts
	 * its work with runOnUiThread.
	 */
	private void checkUpdate(boolean isCheck) {
		MFUpdateService.check(this, new MFUpdateListener() {
			@Override
			public void onFinish() {}
			
			@Override
			public void onDetectedNothing(Activity activity) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						textView_check_result.setText("已是最新版本");
						newUpdate.setVisibility(View.GONE);
						textView_check_result.setVisibility(View.VISIBLE);
					}
				});
				
			}

			@Override
			public void onWifiOff(Activity activity) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						textView_check_result.setText("已是最新版本");
						newUpdate.setVisibility(View.GONE);
						textView_check_result.setVisibility(View.VISIBLE);
					}
				});
			}
			@Override
			public void onDetectedNewVersion(Activity activity, int verCode,
					String verName, String desc, String url) {
				// These two values are kept for update(): mVersionCode decides whether the dialog
				// opens, and version fills its title.
				version =verName;
				mVersionCode = verCode;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						newUpdate.setVisibility(View.VISIBLE);
						textView_check_result.setVisibility(View.GONE);
					}
				});
				
			}

			@Override
			public void onFailed(Activity activity) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						textView_check_result.setText("已是最新版本");
						newUpdate.setVisibility(View.GONE);
						textView_check_result.setVisibility(View.VISIBLE);
					}
				});
			}

			// Left empty; installing is started from update() or confirmUpdateOnWifiOff instead.
			@Override
			public void onPerformUpdate(Activity act, int verCode,
					String verName, String desc, String url) {	}
		}, isCheck, false);
}
	
	private void update(){
		// Compares the installed code with the one the last check found. For example,
		// Env.versionCode 50 and mVersionCode 51 show the dialog, while 51 and 51 show the toast
		// and return.
		if(Env.versionCode>=mVersionCode){
			ToastUtils.show(getApplicationContext(), "已是最新版本啦！", Toast.LENGTH_SHORT);
			return ;
		}
		
		// Showing a dialog while the activity is finishing can fail for lack of a valid window, so
		// the method stops here.
		if(isFinishing()){
			return ;
		}
			
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.check_dialog_layout, null);
		builder.setView(view);
		TextView ok = (TextView) view.findViewById(R.id.ok_btn);
		TextView cancel = (TextView) view.findViewById(R.id.cancel_btn);
		TextView title = (TextView) view.findViewById(R.id.title_text);
		title.setText("是否更新到"+version+"版本");
		// The question sits in the title, so the content text is hidden.
		view.findViewById(R.id.content_text).setVisibility(View.GONE);
		ok.setText("确认");
		cancel.setText("取消");
		
		final AlertDialog alertDialog = builder.create();
		ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
				int nowNetworkState = NetworkUtils.getNetworkState(SettingFragmentActivity.this);
				// 1 means the device is on Wi-Fi
				if(nowNetworkState==1){
					// The library's own update dialog is suppressed because this screen already
					// asked, and the badge is hidden once the download starts.
					MFUpdateService.setUpdateDialogMode(MFUpdateService.IGNORE_UPDATEDIALOG);
					MFUpdateService.autoUpdate(SettingFragmentActivity.this,
							com.faceunity.R.string.app_name, R.drawable.app_icon,false);
					newUpdate.setVisibility(View.GONE);
				}else{
					// Off Wi-Fi, a second confirmation is shown before any download.
					confirmUpdateOnWifiOff();
				}
			}
		});
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
		// Set after show(), so a tap outside the dialog dismisses it like cancel.
		alertDialog.setCanceledOnTouchOutside(true);
	}
	
	/**
	 * Second dialog for a non-Wi-Fi network; confirming runs the same autoUpdate call as the Wi-Fi
	 * branch in update().
	 */
	private void confirmUpdateOnWifiOff(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.check_dialog_layout,null);
		builder.setView(view);
		TextView ok = (TextView) view.findViewById(R.id.ok_btn);
		TextView cancel = (TextView) view.findViewById(R.id.cancel_btn);
		TextView title = (TextView) view.findViewById(R.id.title_text);
		title.setText("检测到手机未连接Wi-Fi，是否继续更新？");
		view.findViewById(R.id.content_text).setVisibility(View.GONE);
		ok.setText("确认");
		cancel.setText("取消");

		final AlertDialog alertDialog = builder.create();
		ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MFUpdateService.setUpdateDialogMode(MFUpdateService.IGNORE_UPDATEDIALOG);
				MFUpdateService.autoUpdate(SettingFragmentActivity.this,com.faceunity.R.string.app_name, 
						R.drawable.app_icon,false);
				alertDialog.dismiss();
				newUpdate.setVisibility(View.GONE);
			}
		});
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
		alertDialog.setCanceledOnTouchOutside(true);
	}
	
	/**
	 * Returns early when nobody is logged in or the activity is finishing, and only then builds
	 * the confirm dialog.
	 */
	private void logout() {
		if(!AccountUtils.isLogin(this)){
			return ;
		}
		
		if(isFinishing()){
			return ;
		}
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.check_dialog_layout,null);
		builder.setView(view);
		TextView ok = (TextView) view.findViewById(R.id.ok_btn);
		TextView cancel = (TextView) view.findViewById(R.id.cancel_btn);
		TextView title = (TextView) view.findViewById(R.id.title_text);
		title.setText("退出登录？");
		view.findViewById(R.id.content_text).setVisibility(View.GONE);
		ok.setText("退出");
		cancel.setText("取消");

		final AlertDialog alertDialog = builder.create();
		ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// isOut is set before loginOut runs, and the activity finishes after the toast, so
				// the user leaves this screen on logout.
				AccountUtils.isOut = 1;
				AccountUtils.loginOut(getApplicationContext());
				ToastUtils.show(SettingFragmentActivity.this,"退出成功",Toast.LENGTH_SHORT);
				textView_logout.setVisibility(View.GONE);
				alertDialog.dismiss();
				finish();

			}
		});
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
		alertDialog.setCanceledOnTouchOutside(true);
	}

	private void bindPlatform() {
		IntentUtils.startActivity(this, BindFragmentActivity.class, null);
	}

	/**
	 * Opens the shared choice screen in text-size mode (pageType 0) with request code 10; the new
	 * size is shown by onResume's reread.
	 */
	@SuppressLint("NewApi")
	private void textSize() {
		Bundle b = new Bundle();
		b.putInt("pageType", 0);
		
		IntentUtils.startActivityForResult(this, SettingChoiceActivity.class, b, 10);
	}

	/**
	 * Same screen and request code as textSize(), only pageType 1 differs.
	 */
	@SuppressLint("NewApi")
	private void imageSize() {
		Bundle bundle = new Bundle();
		bundle.putInt("pageType", 1);
		IntentUtils.startActivityForResult(this, SettingChoiceActivity.class, bundle, 10);
	}

	/**
	 * Opens the city chooser in the sliding layer; the city label is refreshed when it closes.
	 */
	private void citySetting() {
		initCityChooseListView();
		// The layer is opened 100 ms later, after the sliding view has been set up.
		slidingLayerManager.openLayerDelayed(100);
	}
	
	private void initCityChooseListView() {
		// The manager, its close listener and the fragment are created once and then reused. Each
		// close refreshes the city label from storage.
		if (slidingLayerManager == null) {
			slidingLayerManager = new SlidingLayerManager(this);
			slidingLayerManager.setOnInteractListener(new SlidingLayer.OnInteractListener(){

				@Override
				public void onOpen() {	}

				@Override
				public void onClose() {	}

				@Override
				public void onOpened() {	}

				@Override
				public void onClosed() {
					ChannelUtils.SelectedCity city = ChannelUtils.getSelectedCity(SettingFragmentActivity.this,"information_ctiy", "","广州","广东","广州");
					if(city!=null&&(!"".equals(city))){
						String cityName = city.getName();
						textView_city.setText(cityName);
					}
				}
				
			});
			Bundle b=new Bundle();
			b.putString("key", "information_ctiy");
			cityChooseFragment = new CityChooseFragment();
			cityChooseFragment.setArguments(b);
		}
		// The view is set on every call, with a width of 70% of the screen; for example, 1080 px
		// gives 756.
		slidingLayerManager.setSlidingView(cityChooseFragment,getSupportFragmentManager(),
				(int) (Env.screenWidth*0.7));
	}

	/**
	 * Asks for confirmation first; only the OK button starts cleanCache().
	 */
	private void cacheClean() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		final LinearLayout view = (LinearLayout) getLayoutInflater().inflate(R.layout.check_dialog_layout,null);
		builder.setView(view);
		TextView ok 		= (TextView) view.findViewById(R.id.ok_btn);
		TextView cancel 	= (TextView) view.findViewById(R.id.cancel_btn);
		TextView title 		= (TextView) view.findViewById(R.id.title_text);
		TextView textView 	= (TextView) view.findViewById(R.id.content_text);
		title.setText("清除缓存");
		textView.setText("你确定清除所有缓存吗？");
		ok.setText("确定");
		cancel.setText("取消");

		final AlertDialog alertDialog = builder.create();
		ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				cleanCache();
				alertDialog.dismiss();
			}
		});
		cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
		alertDialog.setCanceledOnTouchOutside(true);
	}
	
	private void cleanCache() {
	    // The progress dialog stays up until ccHandler receives a message from
	    // CacheUtil.clearAllCache and cancels it.
	    pd = new ProgressDialog(this);
	    pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	    pd.setTitle("请稍候");
	    pd.setMessage("正在清除缓存...");
	    pd.show();
		CacheUtil.clearAllCache(this, getSupportFragmentManager(),ccHandler);
	}
	
	private void push() {
		IntentUtils.startActivity(this, SettingPushChoiceActivity.class, null);
	}
	
	/**
	 * Flips isNightMode and shows or hides the mask. initMode then always applies the default
	 * palette.
	 */
	private void night() {
		if (isNightMode) {
			isNightMode = false;
			Mofang.onEvent(getApplicationContext(), "夜间模式", "夜间模式-关");
			hideMask();
		} else {
			isNightMode = true;
			Mofang.onEvent(getApplicationContext(), "夜间模式", "夜间模式-开");
			showMask();
		}
		
		initMode();
	}
	
	private void initMode() {
		initDefaultMode();
	}
	
	private void initNightMode() {
		app_back_white.setBackgroundResource(R.drawable.app_blue_top_click_focuse_bg_night);
		app_setting_banner.setBackgroundResource(R.drawable.app_top_banner_layout_background_night);
		int color = getResources().getColor(R.color.app_setting_linearlayout_night);
		linearLayout_main.setBackgroundColor(color);
		initBottomLine(R.drawable.app_setting_bottom_line_night,R.drawable.app_setting_bottom_line_login_night);
		initTextView(R.color.app_setting_text_night);
		initSwitch(R.drawable.app_switch_lift_bg_night,R.drawable.app_switch_view_right_bg_night,getResources().getColor(R.color.gray));
		initBindIcon(R.drawable.app_setting_tencent_authed_night,R.drawable.app_setting_tencent_default_night,R.drawable.app_setting_sina_authed_night,R.drawable.app_setting_sina_default_night);
	}
	
	private void initDefaultMode() {
		int color = getResources().getColor(R.color.white);
		textView_title.setTextColor(color);
		app_back_white.setTextColor(color);
		app_back_white.setBackgroundResource(R.drawable.app_blue_top_click_focuse_bg);
		int color2 = getResources().getColor(R.color.white);
		linearLayout_main.setBackgroundColor(color2);
		initBottomLine(R.drawable.app_setting_bottom_line,R.drawable.app_setting_bottom_line_login);
		initTextView(R.color.app_setting_text_default);
		initSwitch(R.drawable.app_switch_lift_bg,R.drawable.app_switch_view_right_bg,getResources().getColor(R.color.white));
		initBindIcon(R.drawable.app_setting_tencent_authed,R.drawable.app_setting_tencent_default,R.drawable.app_setting_sina_authed,R.drawable.app_setting_sina_default);
	}
	
	private void initBottomLine(int lineDefault,int lineBindDefault) {
	}
	
	private void initTextView(int textColor) {
		// A color resource id given to setBackgroundResource is applied as a solid color
		// background.
		textView_account_setting.setBackgroundResource(textColor);
		textView_other_setting.setBackgroundResource(textColor);
		
	}
	
	/**
	 * Sets the background and text color of both gesture switch views from the given resources and
	 * color.
	 */
	private void initSwitch(int close,int open,int textColor) {
		textView_gesture_close.setBackgroundResource(close);
		textView_gesture_open.setBackgroundResource(open);
		textView_gesture_close.setTextColor(textColor);
		textView_gesture_open.setTextColor(textColor);
	}
	
	private void initBindIcon(int tencentAuthed, int tencentDefault , int sinaAuthed ,  int sinaDefault) {
		tencent_authed.setImageResource(tencentAuthed);
		tencent_default.setImageResource(tencentDefault);
		sina_authed.setImageResource(sinaAuthed);
		sina_default.setImageResource(sinaDefault);
	}
	
	/**
	 * Flips the gesture switch: an open state closes and a closed state opens. Each branch saves
	 * the new value through SettingSaveUtil.
	 */
	private void gesture() {
		if (isGestureOpen) {
			gestureClose();
			isGestureOpen = false;
		} else {
			gestureOpen();
			isGestureOpen = true;
		}
	}
	
	private void about() {
		IntentUtils.startActivity(this, AboutActivity.class, null);
	}
	
	private void gestureOpen() {
		textView_gesture_close.setVisibility(View.GONE);
		textView_gesture_open.setVisibility(View.VISIBLE);
		SettingSaveUtil.setGestureStatus(this, true);
	}
	
	private void gestureClose() {
		textView_gesture_close.setVisibility(View.VISIBLE);
		textView_gesture_open.setVisibility(View.GONE);
		SettingSaveUtil.setGestureStatus(this, false);
	}
	/**
	 * Reacts to any message the same way: it ends the progress dialog, shows "0.0M" and toasts
	 * success.
	 */
	private Handler ccHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			pd.cancel();
			textView_cache.setText("0.0M");
			Toast.makeText(SettingFragmentActivity.this, "清除缓存成功!", Toast.LENGTH_SHORT).show();
		}
	};
	public static String getTag() {
		return TAG;
	}
	/**
	 * Reads the cache size off the UI thread and shows it with an "M" suffix; for example, a
	 * result of "12.5" becomes "12.5M".
	 */
	class CaculeCache extends AsyncTask<String, String, String>{
		@Override
		protected String doInBackground(String... arg0) {
			return CacheUtil.getAllCacheSize(SettingFragmentActivity.this);
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			textView_cache.setText(result+"M");
		}
	}
}
