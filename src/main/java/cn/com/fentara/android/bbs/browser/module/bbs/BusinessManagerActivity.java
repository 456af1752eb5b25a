/*
 * Screen for board moderation with two entries that open the join-club application list and the
 * points screen, plus a red badge showing how many join applications are pending. onCreate
 * inflates the layout, then initView finds the views and setListener attaches the clicks, so
 * initView must run first. On each onResume, if a user is logged in, refreshBusiness asks the
 * server for the badge data and the callback shows, resizes or hides tv_business_joinclub_count.
 * Every resume also reports a page view to the Mofang analytics calls.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.InformationToBBSBusinessEntranceUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.config.LibConfig;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BusinessManagerActivity extends Activity{

	private TextView app_top_banner_centre_text,app_top_banner_left_text;
	
	private FrameLayout app_top_banner_left_layout;
	
	private RelativeLayout re_joinclub,re_integral;
	
	/**
	 * Badge over the join-club entry; only the network callbacks in refreshBusiness change its
	 * text, size and visibility.
	 */
	private TextView tv_business_joinclub_count;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lib_business_edit_layout);
		initView();
		setListener();
	}
	
	private void initView(){
		re_joinclub = (RelativeLayout) findViewById(R.id.re_joinclub);
		re_integral = (RelativeLayout) findViewById(R.id.re_integral);
		app_top_banner_left_layout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
		app_top_banner_left_text = (TextView) findViewById(R.id.app_top_banner_left_text);
		app_top_banner_centre_text = (TextView) findViewById(R.id.app_top_banner_centre_text);
		app_top_banner_centre_text.setText("版务管理");
		// The back area keeps its tap target but shows no label.
		app_top_banner_left_text.setText("");
		tv_business_joinclub_count = (TextView) findViewById(R.id.tv_business_joinclub_count);
	}
	
	private void setListener(){
		app_top_banner_left_layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		re_joinclub.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				IntentUtils.startActivity(BusinessManagerActivity.this, BussinessJoinClubActivity.class,null);
			}
		});

		re_integral.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				IntentUtils.startActivity(BusinessManagerActivity.this, BussinessIntegralActivity.class,null);
			}
		});

	}
	
	private boolean checkLogin(){
		return AccountUtils.isLogin(BusinessManagerActivity.this);
	}

	/**
	 * 刷新版务红点
	 */
	private void refreshBusiness(){
		// Checks login again, so the method does nothing if it is called for a guest.
		if(AccountUtils.isLogin(BusinessManagerActivity.this)){
			Account account = AccountUtils.getLoginAccount(BusinessManagerActivity.this);
			String userId = account.getUserId();
			Map<String,String> header = new HashMap<String, String>();
			Map<String,String> params = new HashMap<String, String>();
			// The session is passed as a cookie made of the EnvUtil prefix, the session id and a
			// closing semicolon.
			header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE+ account.getSessionId()+ ";");
			params.put("userId", userId);
			InformationToBBSBusinessEntranceUtils.requestBusinessRedInfo(header, params, new RequestCallBackHandler() {
				@Override
				public Object doInBackground(HttpManager.PCResponse response) {
					return null;
				}
				@Override
				public void onResponse(Object t, HttpManager.PCResponse response) {
					try {
						String resstring = response.getResponse();
						JSONObject object = new JSONObject(resstring);
						// optInt and optBoolean yield 0 and false when a key is absent, so a reply
						// without these fields hides the badge.
						int applicationCount = object.optInt("applicationCount");
						boolean moderator = object.optBoolean("isModerator");
						// Non-moderators never see the badge, whatever count the server returns.
						if (moderator) {
							if (applicationCount>0){
								tv_business_joinclub_count.setVisibility(View.VISIBLE);
								// Counts are capped at display: 150 shows "99" on a wider 26×16 dp
								// rounded rectangle, while 7 shows "7" on a 16×16 dp badge.
								if (applicationCount>99){
									tv_business_joinclub_count.setText("99");
									tv_business_joinclub_count.setBackgroundResource(R.drawable.rect_red_two);
									// The layout params are changed in place; the dp sizes are
									// converted to pixels for the current screen density.
									tv_business_joinclub_count.getLayoutParams().width=DisplayUtils.convertDIP2PX(BusinessManagerActivity.this, 26);
									tv_business_joinclub_count.getLayoutParams().height=DisplayUtils.convertDIP2PX(BusinessManagerActivity.this, 16);
								}else {
									tv_business_joinclub_count.setText(applicationCount+"");
									tv_business_joinclub_count.setBackgroundResource(R.drawable.infor_center_message_tag_bg_red);
									tv_business_joinclub_count.getLayoutParams().width=DisplayUtils.convertDIP2PX(BusinessManagerActivity.this, 16);
									tv_business_joinclub_count.getLayoutParams().height=DisplayUtils.convertDIP2PX(BusinessManagerActivity.this, 16);
								}
								
							}else {
								// Zero or a negative count clears and hides the badge.
								tv_business_joinclub_count.setText("");
								tv_business_joinclub_count.setVisibility(View.GONE);
							}
						}else {
							tv_business_joinclub_count.setVisibility(View.GONE);
						}
					}catch (Exception e){
						// On a bad reply the text is cleared but the visibility is left as it was.
						tv_business_joinclub_count.setText("");
						Log.d("BusinessManager","版务管理接口出问题了");
					}

				}
				@Override
				public void onFailure(int errorCode, Exception e) {
					tv_business_joinclub_count.setText("");
					Log.d("BusinessManager","版务管理接口出问题了");
					// A failed request clears and hides the badge.
					tv_business_joinclub_count.setVisibility(View.GONE);
				}
			});
		}

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Refreshing here rather than in onCreate updates the badge whenever the screen comes back
		// to the front, for example after returning from the join-club list.
		if(checkLogin()){
			refreshBusiness();
		}
		Mofang.onResume(this, "我的-版务管理");
		
		// Sends a page-type event tagged LIB_BUSINESS_LIST on every resume, alongside the
		// Mofang.onResume page tracking above.
		Mofang.onExtEvent(this,LibConfig.LIB_BUSINESS_LIST, "page", null,
				0, null, null, null);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
