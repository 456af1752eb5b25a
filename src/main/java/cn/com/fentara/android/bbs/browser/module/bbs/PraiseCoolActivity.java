/*
 * Shows a paged, pull-to-refresh list of the users who liked a post, fetched over HTTP for the
 * dynaInfoId passed in the launching intent. init reads the intent extras, binds the adapter to
 * dataBeanList and requests page 1. Refresh, reload from the error view and load-more all go
 * through loadData, which reads the shared pageNo. jsonHandler then replaces the list on page 1 or
 * appends to it on later pages. Any failure empties the list and shows the error view, and tapping
 * a row opens the profile screen registered as "otherCenter".
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.PraiseCoolModel;
import cn.com.fentara.android.bbs.browser.module.BaseStartActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.PraiseCoolAdapter;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.config.ClassConfig;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PraiseCoolActivity extends BaseStartActivity {
	private TextView topBannerLeftTv,topBannerCentreTv;
	private FrameLayout frameLayout;
	private PullToRefreshListView listView;
	private CustomException exceptionView;
	private ProgressBar progressbar;
	/**
	 * The adapter is built on this exact list object, so it is only ever cleared and added to in
	 * place, never reassigned.
	 */
	private List<PraiseCoolModel.DataBean> dataBeanList = new ArrayList<PraiseCoolModel.DataBean>();
	/**
	 * Holds only the latest page's items until they are appended to dataBeanList.
	 */
	private List<PraiseCoolModel.DataBean> tempList = new ArrayList<PraiseCoolModel.DataBean>();
	/**
	 * Pages are 1-based, and every caller sets pageNo before loadData puts it into the URL.
	 */
	private int pageNo = 1;
	private int pageSize = 20;
	private int allTotal = 0;
	/**
	 * Taken from the last successful response; while it is still 0, load-more never sends a
	 * request.
	 */
	private int pageCount = 0;
	private PraiseCoolAdapter adapter;
	private String topicId = "";
	private String dynaInfoId = "";
	
	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.lib_praise_cool_activity);
	}

	@Override
	protected void findViewById() {
		topBannerLeftTv = (TextView)findViewById(R.id.app_top_banner_left_text);
		topBannerCentreTv = (TextView)findViewById(R.id.app_top_banner_centre_text);
		frameLayout = (FrameLayout)findViewById(R.id.frameLayout);
		listView = (PullToRefreshListView) findViewById(R.id.praise_cool_lv);
		exceptionView = (CustomException) findViewById(R.id.exceptionView);
		progressbar = (ProgressBar) findViewById(R.id.app_progressbar);
		// Stays visible until the first response or failure hides it.
		progressbar.setVisibility(View.VISIBLE);
		
		exceptionView.setWhiteMode();
		frameLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
		
		listView.setPullAndRefreshListViewListener(pullAndRefreshListViewListener);
		listView.setPullLoadEnable(true);
		listView.setPullRefreshEnable(true);
		
		topBannerCentreTv.setText("点赞的车友");
	}

	@Override
	protected void setListener() {
		topBannerLeftTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                pageNo = 1;
                loadData();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The list has one row before the data, such as the pull-to-refresh header, so
				// tapping position 1 opens dataBeanList entry 0.
				PraiseCoolModel.DataBean bean = dataBeanList.get(position - 1);
				Bundle bundle = new Bundle();
				String userId = String.valueOf(bean.getUserId());
				Class cls = ClassConfig.classMap.get("otherCenter");
				// If no class is registered under "otherCenter", the tap does nothing and no event
				// is logged.
				if( cls != null ){
					bundle.putString("userId", userId);
					IntentUtils.startActivity(PraiseCoolActivity.this,
							cls,
							bundle);
					Mofang.onEvent(PraiseCoolActivity.this, "bbs_topic", "他人主页");
				}
			}
		}  );
	}
	
	@Override
	protected void init() {
		dataBeanList.clear();
		getExters();
		// topicId is passed to the adapter, so getExters must run before the adapter is created.
		adapter = new PraiseCoolAdapter(this, dataBeanList, topicId);
		listView.setAdapter(adapter);
		loadData();
	}
	
	private void getExters() {
		Bundle bundle = getIntent().getExtras();
		// dynaInfoId selects which post's likes loadData requests.
		dynaInfoId = bundle.getString("dynaInfoId");
		topicId = bundle.getString("topicId");
	}
	
	PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {
        @Override
        public void onRefresh() {
        	pageNo = 1;
            loadData();
        }
        @Override
        public void onLoadMore() {
        	// With pageCount 3, load-more moves pageNo 1→2→3 with one request each. On page 3 the
        	// else branch only ends the loading state.
        	if(pageNo < pageCount){
	            pageNo ++;
	            loadData();
        	}else{
        		listView.stopRefresh(true);
        		listView.stopLoadMore();
        	}
        }
	};
	
	private RequestCallBackHandler jsonHandler = new RequestCallBackHandler(){
		
		// Holds the most recently parsed response.
		PraiseCoolModel praiseCoolModel = null;

		@Override
		public void onFailure(int criteria, Exception e) {
			// A failure on any page discards everything loaded so far and hides the list, so only
			// the error view remains.
			dataBeanList.clear();
			progressbar.setVisibility(View.GONE);
			listView.setVisibility(View.GONE);
			listView.stopRefresh( false );
			listView.stopLoadMore();
			exceptionView.loaded();
			ToastUtils.exceptionToastWithView(exceptionView, e);
			ToastUtils.showNetworkException(PraiseCoolActivity.this);
		}
	
		@Override
		public Object doInBackground(HttpManager.PCResponse pcResponse) {
			// Parsing happens in onResponse instead, so the object passed there is always null.
			return null;
		}

		@Override
		public void onResponse(Object object, HttpManager.PCResponse pcResponse) {
			praiseCoolModel = JsonUtils.fromJson(
					pcResponse.getResponse(), PraiseCoolModel.class);
			if (null != praiseCoolModel){
				// Page 1 replaces the current contents, and later pages append to them.
				if (pageNo == 1) {
					dataBeanList.clear();
            	}
				tempList.clear();
				exceptionView.loaded();
				progressbar.setVisibility(View.GONE);
				exceptionView.setVisibility(View.GONE);
				listView.setVisibility(View.VISIBLE);
				listView.stopRefresh( true );
				listView.stopLoadMore();
				tempList = praiseCoolModel.getData();
            	// A response without a data array still counts as success: nothing is appended,
            	// but the spinners stop and the page count updates.
            	if (tempList == null) {
            		tempList = new ArrayList<PraiseCoolModel.DataBean>();
            	}
            	dataBeanList.addAll(tempList);
            	allTotal = praiseCoolModel.getTotal();
            	pageCount = praiseCoolModel.getPageCount();
            	adapter.notifyDataSetChanged();
         	} else {
         		// A body that does not parse takes the same path as a network failure, with
         		// criteria 0.
         		onFailure(0, new Exception("Unparseable response"));
         	}
		}
		
	};
	private void loadData() {
		// The page size is sent as the literal 20, which matches the pageSize field.
		String url = UrlBuilder.url(Urls.POST_SUPPORT_COOL)
				.param("dynaInfoId", dynaInfoId)
				.param("pageSize", 20)
				.param("pageNo", pageNo)
				.build();
		Map<String ,String >  headers = new HashMap<String, String>();
		Account account = AccountUtils.getLoginAccount(this);
		// The session cookie is only added for a logged-in account with a non-empty session id;
		// otherwise the request goes out without it.
		if(account != null && !TextUtils.isEmpty(account.getSessionId())){
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE+account.getSessionId());
        }
		HttpManager.getInstance().asyncRequest(url,
                jsonHandler, HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.GET, url, headers, null);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops any pending callbacks from the handler so a late response cannot touch views after
		// the activity is destroyed.
		jsonHandler.getHandler().removeCallbacksAndMessages(null);
	} 
	
	@Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "论坛-点赞用户列表页");
        // The extra page event is only sent when ClassConfig.isClub is set.
        if( ClassConfig.isClub ){
        	Mofang.onExtEvent(this, LibConfig.PRAISE_COOL, "page", null, 0, null, null, null);
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }
}
