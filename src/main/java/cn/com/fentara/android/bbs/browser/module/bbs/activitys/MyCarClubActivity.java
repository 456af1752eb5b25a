/*
 * Shows the logged-in user's official car club memberships in a list, with a header view, a
 * no-data layout and an error view. The layout, view, listener and init hooks of BaseStartActivity
 * set up the screen and adapter. Data loads on every onResume and again when the user taps the
 * error view. loadData checks the network, sends a GET with the session cookie, and parses the
 * response in onResponse. The result then either fills the adapter or shows the empty state.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.accounts.NetworkErrorException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.BaseStartActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.MyCarClubAdapter;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.MyOfficialCarClubList;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的官方车友会activity
 */
public class MyCarClubActivity extends BaseStartActivity{
	//标题上面的文字条目
	private TextView tv_title;
	//返回按钮
	private TextView tv_back;
	private TextView tv_tip;
	/**
	 * Holds the fetched club rows below the inflated header, and is hidden when the response has
	 * no clubs.
	 */
	private ListView lv_myOfficialCarClub;
	/**无数据界面展示*/ 
	private LinearLayout llayout_noData;
	private MyCarClubAdapter adapter;
	/**
	 * Reports both the loading state and errors; its reload tap calls loadData(true).
	 */
	private CustomException mExceptionView;

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.lib_activity_my_car_club);
	}
	
	@Override
	protected void findViewById() {
		tv_title =(TextView) findViewById(R.id.app_top_banner_centre_text);
		tv_back =(TextView) findViewById(R.id.app_top_banner_left_text);
		tv_tip =(TextView) findViewById(R.id.tv_tip);
		lv_myOfficialCarClub =(ListView) findViewById(R.id.lv_myOfficialCarClub);
		llayout_noData = (LinearLayout) findViewById(R.id.llayout_noData);
		mExceptionView =(CustomException) findViewById(R.id.exceptionView);
		// The header is added before init sets the adapter.
		View headerView = LayoutInflater.from(this).inflate(R.layout.lib_my_official_car_club_header, null);
		lv_myOfficialCarClub.addHeaderView(headerView);
	}
 
	@Override
	protected void setListener() {
		tv_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// 点击界面重新加载数据
		mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			
			@Override
			public void reLoad() {
				// Passes true so a manual retry with no network also shows a toast.
				loadData(true);
			}
		});
		
	}

	@Override
	protected void init() {
		tv_title.setText("我的官方车友会");
		tv_back.setText("");
		adapter = new MyCarClubAdapter(this);
		lv_myOfficialCarClub.setAdapter(adapter);
	}
	
	
	/**
	 * 加载我的官方车友会数据
	 */
	private void loadData(boolean isClick) {
		// When offline, the error view is switched off loading and given a NetworkErrorException
		// so it shows the network error, and no request is sent.
		if(!NetworkUtils.isNetworkAvailable(this)){
			tv_tip.setVisibility(View.GONE);
			if (isClick){
				ToastUtils.show(this, "网络异常", Toast.LENGTH_SHORT);
			}
			mExceptionView.loaded();
			ToastUtils.exceptionToastWithView(mExceptionView, new NetworkErrorException(""));
			return ;
		}else{
			mExceptionView.loading();
		}
		
		Map<String, String> headerParams = new HashMap<String, String>();
        UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.MY_OFFICIAL_CAR_CLUB);
        // The cookie and userId are attached only when the user is logged in and has a non-empty
        // session id. Otherwise the URL is requested with no user parameters.
        if (AccountUtils.isLogin(getApplicationContext())) {
            Account mAccount = AccountUtils.getLoginAccount(MyCarClubActivity.this);
            if (!TextUtils.isEmpty(mAccount.getSessionId())) {
                headerParams.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + mAccount.getSessionId() + ";");
                builder.param("userId", mAccount.getUserId());
            }
        }
        final String url = builder.build() ;
		HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
			
			@Override
			public Object doInBackground(HttpManager.PCResponse pcResponse) {
				// Nothing is parsed off the UI thread, so onResponse reads the raw response text
				// itself.
				return null;
			}
			
			@Override
			public void onResponse(Object returnObj, HttpManager.PCResponse pcResponse) {
				Log.i("test1", "onResponse");
				mExceptionView.loaded();
				MyOfficialCarClubList  mCarClubList = JsonUtils.fromJson(pcResponse.getResponse(),MyOfficialCarClubList.class);
				// If parsing returns null, the list, tip and no-data views keep their current
				// visibility.
				if(mCarClubList!=null){
					List<MyOfficialCarClubList.CarClubList> carClubLists = mCarClubList.getMyGfClubs();
					if(carClubLists!=null&&carClubLists.size()>0){
						tv_tip.setVisibility(View.GONE);
						llayout_noData.setVisibility(View.GONE);
						lv_myOfficialCarClub.setVisibility(View.VISIBLE);
						adapter.setCarClubLists(carClubLists);
					}else{
						tv_tip.setVisibility(View.VISIBLE);
						llayout_noData.setVisibility(View.VISIBLE);
						lv_myOfficialCarClub.setVisibility(View.GONE);
					}
				}
			}
			
			@Override
			public void onFailure( int errorNo, Exception error) {
				mExceptionView.loaded();
				// The failure is reported twice: once as a toast and once inside the error view.
				ToastUtils.exceptionToast(MyCarClubActivity.this, error);
				ToastUtils.exceptionToastWithView(mExceptionView, error);
			}
			
		}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, headerParams, null);
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "我的-我的车友会");
		Mofang.onExtEvent(this, LibConfig.MY_CAR_CLUB, "page", null, 0, null, null, null);
		// Reloading here refreshes the list each time the screen returns to the foreground, for
		// example after joining a club elsewhere.
		loadData(false);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}
	
}
