/*
 * Backs a settings screen. Each row or toggle in the layout goes through one click listener to a
 * handler that shows the new choice, saves it through SettingSaveUtil and, for some settings,
 * reports an event via Mofang or calls the push library. onResume reloads every saved value and
 * redraws the labels and on/off views. Fields such as isNightMode, isSlideOpen and isPushStatus
 * therefore mirror storage while the screen is visible, and the toggles flip them from there. The
 * cache size is computed off the main thread on create, and clearing the cache reports back
 * through a Handler. Bind results come back from BindFragmentActivity as result codes.
 */
package cn.com.fentara.android.browser.module.more;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.CacheUtil;
import cn.com.fentara.android.browser.utils.InitUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.PushStatusUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.ui.SimpleToast;
import cn.jpush.android.api.JPushInterface;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsUtil;

public class SettingFragmentActivity extends BaseFragmentActivity
{

	/**
	 * Holds the stored text size read in onResume. Only 16, 18 and 20 are mapped to a dialog
	 * position; any other value leaves defaultTextIndex and the label untouched.
	 */
	private int 			textSize = 0 ;				//字号:16 小 18 中 20 大
	private int 			imageSize = 0 ;				//0:small 1:no image 2:big 
	private boolean 		isLogin = false ; 
	private boolean 		offlineStatus = false ;		//离线下载状态 true:自动下载 false:手动下载
	/**
	 * Copied from storage in onResume only to seed isPushStatus; the toggle changes isPushStatus,
	 * not this field.
	 */
	private boolean 		pushStatus = true;		//推送状态  true:接收推送 false:不接收 
	private boolean 		isNightMode = false ;		//是否是夜间模式true:是 false否。
	private boolean 		isSlideOpen = true ;		//true:开启手势滑动 false:关闭手势滑动
	private boolean 		isBindSina = false;			//是否绑定新浪微博
	private boolean 		isBindTencent = false ;		//是否绑定腾讯微博
	
	//控件
	private ImageView 		back ; 
	private TextView 		mode_close , mode_open , push_close , push_open ;
	private TextView 		slide_open , slide_close ,textView_textSize , textView_imageSize , textView_offlineRead  ;
	private TextView 		cacheSizeView ;
	private RelativeLayout 	relativeLayout_shareBind ,relativeLayout_textSize ;
	private RelativeLayout 	relativeLayout_imageSize , relativeLayout_offlineRead , relativeLayout_quit , relativeLayout_cache ;
	private RelativeLayout 	relativeLayout_about ;
	private FrameLayout 	frameLayout_slide , frameLayout_mode , frameLayout_push ;
	RelativeLayout			relativeLayout_banner;						//最上面部分的布局
	/**
	 * Checked position for the text size dialog: 0, 1 and 2 stand for the stored values 16, 18 and
	 * 20. It starts at 0 and keeps its last value if onResume reads an unmapped size.
	 */
	private int 			defaultTextIndex = 0 ;						//默认文字样式
	/**
	 * Checked position for the image dialog, ordered no image, small, big. It is not the stored
	 * value: a stored 0 (small) gives index 1, so the default of 1 marks small as checked.
	 */
	private int 			defaultImageIndex = 1 ;						//默认图片显示模式
	/**
	 * Last offline-read dialog. The two option rows in offlineRead dismiss it through this field,
	 * so it must be assigned before either row is tapped.
	 */
	private Dialog 			dialog ; 
	/**
	 * Chooses which of the two option images carries the selected mark when the offline dialog
	 * opens; set from storage in onResume and updated by each option.
	 */
	private boolean 		isOfflineFlag ;  							//离线阅读标志
	/**
	 * Spinner shown while the cache is cleared. cleanCatch creates it before the clear starts and
	 * ccHandler cancels it, so ccHandler relies on it being non-null.
	 */
	private ProgressDialog   pd;	
	
	//第三方登陆
	private ImageView 			tencent_authed ;					
	private ImageView			tencent_default;
	private ImageView			sina_authed;
	private ImageView 			sina_default;
	
	
	/**
	 * Opens the about screen with no extras.
	 */
	private void about(){
		IntentUtils.startActivity(this, AboutActivity.class, null);
	}
	
	/**
	 * Asks for confirmation first; only the positive button starts the clear, and the isFinishing
	 * check keeps the dialog off an activity that is closing.
	 */
	private void cacheClear(){
		if(this != null && !this.isFinishing()){
			AlertDialog.Builder ad = new AlertDialog.Builder(this);
			ad.setTitle("清除缓存").setMessage("您确定清除所有的缓存吗?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					//清除缓存
					cleanCatch();
					
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
					
				}
			});
			ad.create().show();
		}
	}
	
	/**
	 * Built with the no-arg constructor while the activity is created on the main thread, so
	 * handleMessage runs there and may touch views. Any message is treated as clear-finished and
	 * its contents are not read. The size label is set to a fixed 0.0M instead of being
	 * recomputed.
	 */
	private Handler ccHandler = new Handler(){
		public void handleMessage(Message msg) {
			//隐藏dialog
			pd.cancel();
			cacheSizeView.setText("0.0M");
			Toast.makeText(SettingFragmentActivity.this, "清除缓存成功!", Toast.LENGTH_SHORT).show();	
		};
	};
	/**
	 * Shows the spinner first, then hands the clear to CacheUtil with ccHandler as the completion
	 * channel. The order matters because the handler cancels pd.
	 */
	private void cleanCatch(){
		pd = new ProgressDialog(this);
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		pd.setTitle("请稍候");
		pd.setMessage("正在清除缓存...");
		pd.show();
		CacheUtil.clearAllCache(this, getSupportFragmentManager(), ccHandler);
	}
	
	/**
	 * Single listener for every clickable view registered in onCreate. It dispatches on the view
	 * id, and an unlisted id does nothing.
	 */
	private OnClickListener clickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			int id = v.getId();
			
			if (id == R.id.app_back_white) {
				SettingFragmentActivity.this.onBackPressed() ;
				
			} else if (id == R.id.relativeLayout_shareBind) {				//第三方账号绑定	
				shareBind() ;
				
			} else if (id == R.id.relativeLayout_textSize) {				//文字大小
				textSize();
				
			} else if (id == R.id.relativeLayout_imageSize) {				//图片大小
				imageSize(); 
				
			} else if (id == R.id.relativeLayout_offlineRead) {			//离线阅读
				offlineRead() ;
				
			} else if (id == R.id.frameLayout_mode) {						//夜间模式
				nightModeChange(); 
				
			} else if (id == R.id.frameLayout_slide) {					//手势滑动
				handSlideChange(); 
				
			} else if (id == R.id.relativeLayout_cache) {					//清除缓存
				cacheClear() ; 
				
			} else if (id == R.id.relativeLayout_about) {					//关于我们
				about() ; 
				
			} else if (id == R.id.frameLayout_push) {						//推送
				pushStatusChange() ; 
				
			} else if (id == R.id.relativeLayout_quit) {					//注销
				quit() ; 
			}
		}
	};
	
	/**
	 * 注销登录
	 */
	private void quit(){
		// Offers log out or cancel. Logging out clears the stored account through AccountUtils,
		// shows a toast on the application context, then calls onBackPressed so the screen closes
		// as if back were pressed.
		if(this != null && !this.isFinishing()){
			new AlertDialog.Builder(this).setTitle("请选择操作").setPositiveButton("注销", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					//清除缓存登录信息
					AccountUtils.loginOut(SettingFragmentActivity.this.getApplicationContext()) ;
					SimpleToast.show(SettingFragmentActivity.this.getApplicationContext(), "注销成功", Toast.LENGTH_SHORT) ;
					
					//返回上一次界面
					SettingFragmentActivity.this.onBackPressed() ;
				}
			}).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();					
				}
			}).show() ; 		
		}
	
	}
	
	/**
	 * 推送状态
	 */
	private void pushStatusChange(){
		// Flips the in-memory push flag first and then applies it. Turning push off stops the push
		// library and turning it on resumes it; both paths also swap the visible label and save
		// the value.
		if(isPushStatus){
			isPushStatus = false ; 
			pushClose() ; 
		}else{
			isPushStatus = true ; 
			pushOpen() ;
		}
	}
	
	/**
	 * Working copy of the push state used by the toggle; seeded from pushStatus in onResume.
	 */
	private boolean isPushStatus ;  //推送状态记录
	private void pushClose(){
		//推送状态关闭
		JPushInterface.stopPush(getApplicationContext());	
		push_close.setVisibility(View.VISIBLE) ; 
		push_open.setVisibility(View.GONE) ; 
		//保存状态
		SettingSaveUtil.setPushStatus(SettingFragmentActivity.this, false) ;
	}
	
	private void pushOpen(){
		//推送状态开启
		JPushInterface.resumePush(getApplicationContext()); 
		// Besides resuming push, PushStatusUtils.pushCounter is called with the activity each time
		// push is turned back on.
		PushStatusUtils.pushCounter(this) ; 
		push_close.setVisibility(View.GONE) ;
		push_open.setVisibility(View.VISIBLE); 
		//保存状态
		SettingSaveUtil.setPushStatus(SettingFragmentActivity.this, true) ;
	}
	
	/**
	 * 手势滑动切换
	 */
	private void handSlideChange(){
		
		// Here the views are updated and saved before the flag flips, the reverse of
		// pushStatusChange. The result is the same because slideClose and slideOpen do not read
		// the flag.
		if(isSlideOpen){
			slideClose() ; 
			isSlideOpen = false; 
			
			Mofang.onEvent(getApplicationContext(), "手势滑动", "手势滑动-关");
		}else{
			slideOpen();
			isSlideOpen = true ; 
			Mofang.onEvent(getApplicationContext(), "手势滑动", "手势滑动-开");
		}
	}
	
	private void slideClose(){
		slide_close.setVisibility(View.VISIBLE) ; 
		slide_open.setVisibility(View.GONE) ; 
		
		//保存状态
		SettingSaveUtil.setGestureStatus(this, false) ; 
	}
	
	private void slideOpen(){
		slide_close.setVisibility(View.GONE) ; 
		slide_open.setVisibility(View.VISIBLE) ; 
		
		//保存状态
		SettingSaveUtil.setGestureStatus(this, true) ; 
	}
	
	/**
	 * 夜间模式
	 */
	private void modeClose(){
		// Only swaps the two labels and saves false; nothing else on this screen changes with
		// night mode.
		mode_close.setVisibility(View.VISIBLE) ; 
		mode_open.setVisibility(View.GONE) ; 
		
		//保存状态
		SettingSaveUtil.setNightModeState(this, false) ; 
	}
	
	private void modeOpen(){
		mode_close.setVisibility(View.GONE) ; 
		mode_open.setVisibility(View.VISIBLE) ; 
		
		//保存状态
		SettingSaveUtil.setNightModeState(this, true) ; 
	}
	/**
	 * 夜间模式切换
	 */
	private void nightModeChange(){
		// Same pattern as the slide toggle: update and save, flip isNightMode, then report the new
		// value through Mofang.onEvent.
		if(isNightMode){
			modeClose();
			isNightMode = false ; 
			
			Mofang.onEvent(getApplicationContext(), "夜间模式", "夜间模式-关");
		}else{
			modeOpen(); 
			isNightMode = true ; 
			
			Mofang.onEvent(getApplicationContext(), "夜间模式", "夜间模式-开");
		}
	}
	
	/**
	 * 离线阅读
	 */
	private void offlineRead() {
		
		// Inflated before the isFinishing check, so the lookups and listeners below run whether or
		// not the dialog is shown.
		View view = View.inflate(this, R.layout.app_setting_offline_read, null) ; 
		
		if(this != null && !this.isFinishing()){
			dialog = new AlertDialog.Builder(this).setTitle("离线阅读管理").setView(view).setNegativeButton("取消", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			}).show() ; 			
		}
		
		final View item1 = view.findViewById(R.id.relativeLayout_offline_item1) ; 
		final View item2 = view.findViewById(R.id.relativeLayout_offline_item2) ;
		final ImageView image_item1 = (ImageView) view.findViewById(R.id.imageView_item1) ; 
		final ImageView image_item2 = (ImageView) view.findViewById(R.id.imageView_item2) ; 
		TextView view5 = (TextView) view.findViewById(R.id.textview_introduce) ; 
		// Colours the first five characters, the heading up to and including the full-width colon,
		// dark grey; end index 5 is exclusive.
		SpannableString spannableString = new SpannableString("离线阅读：下载内容到手机，没有网络照样看。") ; 
		spannableString.setSpan(new ForegroundColorSpan(Color.DKGRAY), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) ;  
		view5.setText(spannableString) ; 
		
		// isOfflineFlag true means automatic download, so the second row gets the selected mark;
		// otherwise the first (manual) row does.
		if(isOfflineFlag){
			image_item1.setImageResource(R.drawable.app_setting_offline_btn_no) ; 
			image_item2.setImageResource(R.drawable.app_setting_offline_btn_yes) ; 
		}else{
			image_item1.setImageResource(R.drawable.app_setting_offline_btn_yes) ; 
			image_item2.setImageResource(R.drawable.app_setting_offline_btn_no) ; 
		}
		
		//手动下载
		item1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Manual choice marks the first row, relabels the settings row and saves false. It
				// also updates isOfflineFlag so the next dialog opens with this row selected, then
				// closes the dialog through the field.
				image_item1.setImageResource(R.drawable.app_setting_offline_btn_yes); 
				image_item2.setImageResource(R.drawable.app_setting_offline_btn_no) ; 
				textView_offlineRead.setText(R.string.app_setting_manual_download);
				SettingSaveUtil.setOfflineStatus(getApplicationContext(), false) ; 
				isOfflineFlag = false ; 
				dialog.dismiss();
			}
		});
		
		//自动下载
		item2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				image_item1.setImageResource(R.drawable.app_setting_offline_btn_no); 
				image_item2.setImageResource(R.drawable.app_setting_offline_btn_yes) ; 
				textView_offlineRead.setText(R.string.app_setting_auto_download);
				SettingSaveUtil.setOfflineStatus(getApplicationContext(), true) ;
				
				//提示 
				SimpleToast.show(getApplicationContext(), "自动离线下载设置成功!", Toast.LENGTH_SHORT) ; 
				
				// Only the automatic choice shows a toast and starts the auto offline service
				// through InitUtils.
				InitUtils.startAutoOfflineService(getApplicationContext()) ;
				isOfflineFlag = true ;
				dialog.dismiss();
			}
		});
	}
	
	/**
	 * 图片显示模式
	 */
	private void imageSize() {
		if(this != null && !this.isFinishing()){
			// The dialog lists no image, small and big, but the stored values are 1, 0 and 2
			// respectively. For example, tapping big (which = 2) stores 2, while tapping no image
			// (which = 0) stores 1. onResume applies the inverse mapping.
			new AlertDialog.Builder(SettingFragmentActivity.this).setTitle("图片显示设置").setSingleChoiceItems(new String[]{"无图","小图","大图"}, defaultImageIndex, new DialogInterface.OnClickListener() {
	            
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	                if (which == 0) {
	                    defaultImageIndex = 0 ; 
	                    textView_imageSize.setText(R.string.app_setting_non_image) ; 
	                    SettingSaveUtil.setPicruleState(SettingFragmentActivity.this, 1) ;
	                    
	                    Mofang.onEvent(getApplicationContext(), "图片设置", "图片-无图");
	                } else if (1 == which) {
	                	defaultImageIndex = 1 ; 
	                    textView_imageSize.setText(R.string.app_setting_small_image) ; 
	                    SettingSaveUtil.setPicruleState(SettingFragmentActivity.this, 0) ;
	                    Mofang.onEvent(getApplicationContext(), "图片设置", "图片-小图");
	                }else if (2 == which) {
	                	defaultImageIndex = 2 ; 
	                    textView_imageSize.setText(R.string.app_setting_big_image) ; 
	                    SettingSaveUtil.setPicruleState(SettingFragmentActivity.this, 2) ;
	                    Mofang.onEvent(getApplicationContext(), "图片设置", "图片-大图");
	                }
	                // Dismisses on any tap, including a tap on the already checked row, which
	                // still saves and reports the event again.
	                dialog.dismiss();
	            }
	        }).setNegativeButton("取消", null).show();
		}
	}
	
	/**
	 * 文字大小
	 */
	private void textSize() {
		if(this != null && !this.isFinishing()){
			// Positions 0, 1 and 2 map to stored sizes 16, 18 and 20. For example, choosing the
			// middle entry sets defaultTextIndex to 1 and saves 18, which onResume turns back into
			// index 1.
			new AlertDialog.Builder(SettingFragmentActivity.this).setTitle("字号大小设置").setSingleChoiceItems(new String[]{"小字体","中字体","大字体"}, defaultTextIndex, new DialogInterface.OnClickListener() {
	      
				@Override
	            public void onClick(DialogInterface dialog, int which) {
	                if (which == 0) {
	                    defaultTextIndex = 0 ; 
	                    textView_textSize.setText(R.string.app_setting_small) ; 
	                    SettingSaveUtil.setTextSizeState(SettingFragmentActivity.this, 16) ;
	                    
	                    Mofang.onEvent(getApplicationContext(), "字体大小设置", "字体-小");
	                } else if (1 == which) {
	                	defaultTextIndex = 1 ; 
	                    textView_textSize.setText(R.string.app_setting_middle) ; 
	                    SettingSaveUtil.setTextSizeState(SettingFragmentActivity.this, 18) ;
	                    Mofang.onEvent(getApplicationContext(), "字体大小设置", "字体-中");
	                }else if (2 == which) {
	                	defaultTextIndex = 2 ; 
	                    textView_textSize.setText(R.string.app_setting_big) ; 
	                    SettingSaveUtil.setTextSizeState(SettingFragmentActivity.this, 20) ;
	                    
	                    Mofang.onEvent(getApplicationContext(), "字体大小设置", "字体-大");
	                }
	                dialog.dismiss();
	            }
	        }).setNegativeButton("取消", null).show();
		}
	}
	
	/**
	 * 第三方账号绑定
	 */
	private void shareBind() {
		// Request code 1 is passed, but onActivityResult switches only on the result code.
		IntentUtils.startActivityForResult(this, BindFragmentActivity.class, null, 1) ; 	
	}
	
	/**
	 * 初始化控件
	 */
	private void initView(){
		//按钮
		back 				= (ImageView) this.findViewById(R.id.app_back_white);
		// These lookups must run after setContentView in onCreate; an id missing from the layout
		// leaves its field null until onCreate or onResume uses it.
		mode_close 			= (TextView) this.findViewById(R.id.app_setting_mode_close) ; 
		mode_open 			= (TextView) this.findViewById(R.id.app_setting_mode_open) ; 
		push_close 			= (TextView) this.findViewById(R.id.app_setting_push_close) ; 
		push_open 			= (TextView) this.findViewById(R.id.app_setting_push_open) ; 
		slide_open 			= (TextView) this.findViewById(R.id.app_setting_slide_open) ; 
		slide_close 		= (TextView) this.findViewById(R.id.app_setting_slide_close) ; 
		textView_textSize   = (TextView) this.findViewById(R.id.app_setting_text_size2) ; 
		textView_imageSize 	= (TextView) this.findViewById(R.id.app_setting_imageSize2) ; 
		textView_offlineRead = (TextView) this.findViewById(R.id.app_setting_offline_read_manage2) ;
		cacheSizeView 	 	= (TextView) this.findViewById(R.id.app_setting_cache_num) ; 
		
		//relativeLayout
		relativeLayout_shareBind =  (RelativeLayout) this.findViewById(R.id.relativeLayout_shareBind) ; 
		relativeLayout_textSize = (RelativeLayout) this.findViewById(R.id.relativeLayout_textSize) ; 
		relativeLayout_imageSize = (RelativeLayout) this.findViewById(R.id.relativeLayout_imageSize) ; 
		relativeLayout_offlineRead = (RelativeLayout) this.findViewById(R.id.relativeLayout_offlineRead) ;
		relativeLayout_quit = (RelativeLayout) this.findViewById(R.id.relativeLayout_quit) ; 
		relativeLayout_cache = (RelativeLayout) this.findViewById(R.id.relativeLayout_cache) ; 
		relativeLayout_about = (RelativeLayout) this.findViewById(R.id.relativeLayout_about) ; 
		frameLayout_slide = (FrameLayout) this.findViewById(R.id.frameLayout_slide) ; 
		frameLayout_mode = (FrameLayout) this.findViewById(R.id.frameLayout_mode) ; 
		frameLayout_push = (FrameLayout) this.findViewById(R.id.frameLayout_push) ; 
		relativeLayout_banner = (RelativeLayout)this.findViewById(R.id.app_setting_banner);			//最上面部分的布局
		
		//三方分享
		tencent_authed = (ImageView) this.findViewById(R.id.app_setting_tencent_authed);
		// Each platform has a pair of images, authed and default, and onResume or onActivityResult
		// makes exactly one of each pair visible.
		tencent_default = (ImageView) this.findViewById(R.id.app_setting_tencent_default);
		sina_authed = (ImageView) this.findViewById(R.id.app_setting_sina_authed);
		sina_default = (ImageView) this.findViewById(R.id.app_setting_sina_default);
	}
	
	/**
	 * 判断是否登录
	 */
	private boolean isLogin(){
		// Asks AccountUtils directly; onResume reads the same value into the isLogin field.
		return AccountUtils.isLogin(SettingFragmentActivity.this) ;
	}
	
	//获取缓存的大小
	class CaculeCache extends AsyncTask<String, String, String>{

		@Override
		protected String doInBackground(String... params) {
			// Runs on a worker thread and returns the size as a string; the params passed to
			// execute are not read.
			return CacheUtil.getAllCacheSize( SettingFragmentActivity.this.getApplicationContext() );
		}

		@Override
		protected void onPostExecute(String result) {
			//设置显示
			super.onPostExecute(result);
			// Runs on the main thread after the worker finishes and appends an M suffix, so a
			// result of "3.2" shows as "3.2M".
			cacheSizeView.setText( result + "M" );
		}
		
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// initView must come after setContentView and before the skin and listener calls below,
		// since those use the fields it fills.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_setting) ; 
		
		initView(); //初始化View
		
		//设置皮肤
		SkinUtils.setTopBannerSkin(this, relativeLayout_banner, "app_top_banner_layout_background.png") ; 
		SkinUtils.setSkin4Src(this, back, "app_back_white.png") ; 
		
		//注册监听
		back.setOnClickListener(clickListener) ; 
		relativeLayout_shareBind.setOnClickListener(clickListener) ; 
		relativeLayout_textSize.setOnClickListener(clickListener) ; 
		relativeLayout_imageSize.setOnClickListener(clickListener) ; 
		relativeLayout_offlineRead.setOnClickListener(clickListener) ; 
		relativeLayout_quit.setOnClickListener(clickListener) ; 
		relativeLayout_cache.setOnClickListener(clickListener) ; 
		relativeLayout_about.setOnClickListener(clickListener) ; 
		frameLayout_mode.setOnClickListener(clickListener) ; 
		frameLayout_push.setOnClickListener(clickListener) ; 
		frameLayout_slide.setOnClickListener(clickListener) ; 
		
		//获取当前缓存的大小
		new CaculeCache().execute("") ; 
	}
	
	/**
	 * Each result code from the bind screen updates one pair of indicator images; requestCode and
	 * data are not checked, so any result with codes 4 to 7 has this effect. When the screen
	 * returns, onResume runs after this and re-reads authorization from MFSnsUtil, so the images
	 * it sets are what finally shows.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		//绑定状态  
		//4 : 新浪微博已绑定
		//5 : 新浪微博未绑定
		//6 ：腾讯微博已绑定 
		//7 ：腾讯微博未绑定
		switch (resultCode) {
		case 4:
			sina_authed.setVisibility(View.VISIBLE); 
			sina_default.setVisibility(View.GONE) ;
			isBindSina = true ; 
			break;
		
		case 5:
			sina_authed.setVisibility(View.GONE); 
			sina_default.setVisibility(View.VISIBLE) ;
			isBindSina = false ; 
			break;
		case 6:
			tencent_authed.setVisibility(View.VISIBLE); 
			tencent_default.setVisibility(View.GONE) ;
			isBindTencent = true ;
			break;
		
		case 7:
			tencent_authed.setVisibility(View.GONE); 
			tencent_default.setVisibility(View.VISIBLE) ;
			isBindTencent = false ;
			break;

		default:
			break;
		}
	}
	
	@Override
	protected void onPause() {
		// Mofang.onPause is called before super and pairs with the Mofang.onResume call made when
		// the screen becomes visible.
		Mofang.onPause(SettingFragmentActivity.this);
		super.onPause();
	}
	
	/**
	 * 获取用户保存的信息
	 */
	@Override
	protected void onResume() {
		
		// Reloads every saved setting on each resume, so changes made on other screens or on the
		// bind screen show up when returning here.
		Mofang.onResume(SettingFragmentActivity.this, "信息中心-设置");
		super.onResume();
		textSize = SettingSaveUtil.getTextSizeState(SettingFragmentActivity.this) ; 
        imageSize = SettingSaveUtil.getPicruleState(SettingFragmentActivity.this) ; 
        isLogin = AccountUtils.isLogin(SettingFragmentActivity.this) ; 
        offlineStatus = SettingSaveUtil.getOfflineStatus(SettingFragmentActivity.this) ; 
        isNightMode = SettingSaveUtil.isNightModeState(SettingFragmentActivity.this) ; 
        isSlideOpen = SettingSaveUtil.getGestureStatus(SettingFragmentActivity.this) ; 
        pushStatus = SettingSaveUtil.getPushStatus(SettingFragmentActivity.this) ; 
        
        // MFSnsUtil.isAuthorized is asked with 1 and 3; the first result drives the sina images
        // and the second the tencent images.
        isBindSina = MFSnsUtil.isAuthorized(SettingFragmentActivity.this, 1) ; 
        isBindTencent = MFSnsUtil.isAuthorized(SettingFragmentActivity.this, 3) ; 
        
        
        // The logout row is shown only to logged-in users, and that row is the only route to quit.
        if(isLogin){
        	relativeLayout_quit.setVisibility(RelativeLayout.VISIBLE); 
        }else{
        	relativeLayout_quit.setVisibility(RelativeLayout.GONE);
        }
  	
        //绑定显示
        if(isBindSina){
        	sina_authed.setVisibility(View.VISIBLE); 
			sina_default.setVisibility(View.GONE) ;
        }else{
        	sina_authed.setVisibility(View.GONE); 
			sina_default.setVisibility(View.VISIBLE) ;
        }
        
        if(isBindTencent){
        	tencent_authed.setVisibility(View.VISIBLE); 
			tencent_default.setVisibility(View.GONE) ;
        }else{
        	tencent_authed.setVisibility(View.GONE); 
			tencent_default.setVisibility(View.VISIBLE) ;
        }
        
        // A stored size other than 16, 18 or 20 matches no branch, leaving defaultTextIndex and
        // the label as they were.
        if(16 == textSize){
			defaultTextIndex = 0 ; 
			textView_textSize.setText(R.string.app_setting_small) ; 
		}else if(18 == textSize){
			defaultTextIndex = 1 ; 
			textView_textSize.setText(R.string.app_setting_middle) ; 
		}else if(20 == textSize){
			defaultTextIndex = 2 ; 
			textView_textSize.setText(R.string.app_setting_big) ; 
		}
        
		// Inverse of the mapping in imageSize: stored 1 gives index 0, stored 0 gives index 1 and
		// stored 2 gives index 2. Any other value changes nothing.
		if(1 == imageSize){
			defaultImageIndex = 0 ; 
			textView_imageSize.setText(R.string.app_setting_non_image) ; 
		}else if(imageSize == 0){
			defaultImageIndex = 1 ; 
			textView_imageSize.setText(R.string.app_setting_small_image) ; 
		}else if(2 == imageSize){
			defaultImageIndex = 2 ; 
			textView_imageSize.setText(R.string.app_setting_big_image) ; 
		}
		
		// Also seeds isOfflineFlag so the offline dialog marks the matching row.
		if(offlineStatus){
			textView_offlineRead.setText(R.string.app_setting_auto_download) ;
			isOfflineFlag = true  ; 
		}else{
			textView_offlineRead.setText(R.string.app_setting_manual_download) ;
			isOfflineFlag = false  ;
		}
		
		// The reassignments keep the flag as read; the branches only pick which of the on/off
		// labels is visible.
		if(isSlideOpen){
			isSlideOpen = true  ; 
			slide_close.setVisibility(View.GONE) ; 
			slide_open.setVisibility(View.VISIBLE) ; 
		}else{
			isSlideOpen = false;
			slide_close.setVisibility(View.VISIBLE) ; 
			slide_open.setVisibility(View.GONE) ; 
		}
		
		if(isNightMode){
			isNightMode = true; 
			mode_close.setVisibility(View.GONE) ; 
			mode_open.setVisibility(View.VISIBLE) ;
		}else{
			isNightMode = false ; 
			mode_close.setVisibility(View.VISIBLE) ; 
			mode_open.setVisibility(View.GONE) ; 
		}
		
		// pushStatus is copied into isPushStatus here, the field the toggle flips.
		if(pushStatus){
			isPushStatus = true ; 
			push_close.setVisibility(View.GONE) ; 
			push_open.setVisibility(View.VISIBLE) ; 
		}else{
			isPushStatus = false ;
			push_close.setVisibility(View.VISIBLE) ; 
			push_open.setVisibility(View.GONE) ; 
		}
	}
}
