/*
 * Shows a paged list of the users who voted on a topic, fetched from the vote endpoint for the
 * topic id passed in the intent. init wraps mVoteBean in the adapter and asks for page 1. Refresh,
 * reload and load-more set pageNo and call loadData again, and the shared callBack merges each
 * reply into mVoteBean: page 1 replaces the rows and later pages append to them. findViewById must
 * run before init and setListener, because both use the views it looks up. Tapping a row opens the
 * voter's profile through a class looked up in ClassConfig.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.accounts.NetworkErrorException;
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
import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.BaseStartActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.UserVoteAdapter;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.UserVoteBean;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.StringUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * @ClassName: UserVoteActivity
 * @Description: 查看投票的用户
 * 
 */
public class UserVoteActivity extends BaseStartActivity {
	private TextView mLeftTv;
	private TextView mCenterTv;
	private FrameLayout frameLayout;
	private PullToRefreshListView mListView;
	private CustomException exceptionView;
	private ProgressBar progressbar;
	/**
	 * Rows the adapter reads. It is only cleared or appended to and never reassigned, so the
	 * adapter built in init keeps seeing the same list.
	 */
	private List<cn.com.fentara.android.bbs.browser.module.model.UserVoteBean.Result> mVoteBean = new ArrayList<UserVoteBean.Result>();
	private UserVoteAdapter adapter;
	/**
	 * Results of the most recent page only, replaced by each successful reply before being
	 * appended to mVoteBean.
	 */
	private List<cn.com.fentara.android.bbs.browser.module.model.UserVoteBean.Result> mTempList = new ArrayList<UserVoteBean.Result>();;
	private String topicId;
	/**
	 * Last built request address, also sent as the request tag so onResponse can match replies
	 * against it. It stays empty until loadData runs with a non-empty topicId.
	 */
	private String url = "";
	/**
	 * pageNo starts at 1 and is overwritten by the server's page number on success. total starts
	 * at 20, so load-more before the first reply finds 20 > 1 * 20 false and requests nothing.
	 */
	private int pageNo = 1;
	private int pageSize = 20;
	private int total = 20;

	@Override
	protected void loadViewLayout() {
		this.setContentView(R.layout.lib_praise_cool_activity);
	}

	@Override
	protected void findViewById() {
		mLeftTv = (TextView) this.findViewById(R.id.app_top_banner_left_text);
		mCenterTv = (TextView) this
				.findViewById(R.id.app_top_banner_centre_text);
		frameLayout = (FrameLayout) this.findViewById(R.id.frameLayout);
		mListView = (PullToRefreshListView) this
				.findViewById(R.id.praise_cool_lv);
		exceptionView = (CustomException) this.findViewById(R.id.exceptionView);
		progressbar = (ProgressBar) this.findViewById(R.id.app_progressbar);
		progressbar.setVisibility(View.VISIBLE);
		exceptionView.setWhiteMode();
		frameLayout.setBackgroundColor(Color.parseColor("#f5f5f5"));
		exceptionView.loaded();
		exceptionView.setVisible(true, false);
		mListView.setPullLoadEnable(true);
		mListView.setPullRefreshEnable(true);
		mCenterTv.setText("投票的车友");
	}

	private RequestCallBackHandler callBack = new RequestCallBackHandler() {
		UserVoteBean bean = null;

		@Override
		public void onFailure(int errorCode, Exception exception) {
			// Any failure drops all accumulated rows and hides the list, leaving the exception
			// view's reload to restart from page 1.
			mVoteBean.clear();
			progressbar.setVisibility(View.GONE);
			mListView.setVisibility(View.GONE);
			mListView.stopRefresh(false);
			mListView.stopLoadMore();
			exceptionView.loaded();
			ToastUtils.exceptionToastWithView(exceptionView, exception);
			ToastUtils.showNetworkException(UserVoteActivity.this);
		}

		@Override
		public void onResponse(Object tag, HttpManager.PCResponse pcResponse) {
			// A reply whose tag no longer matches the current request url belongs to an older page.
			if (tag != null && !tag.equals(url)) {
				return;
			}
			bean = JsonUtils.fromJson(pcResponse.getResponse(),UserVoteBean.class);
			if(bean != null){
				if (bean.getStatus() == 0) {
					mTempList.clear();
					// Page 1 comes from the first load, a refresh or a reload, so it replaces the
					// rows instead of appending to them.
					if (pageNo == 1) {
						mVoteBean.clear();
					}
					exceptionView.loaded();
					progressbar.setVisibility(View.GONE);
					exceptionView.setVisibility(View.GONE);
					mListView.setVisibility(View.VISIBLE);
					mListView.stopRefresh(true);
					mListView.stopLoadMore();
					mTempList = bean.getResult();
					total = bean.getTotal();
					pageSize = bean.getPageSize();
					// The server's page number becomes the base for the next load-more.
					pageNo = bean.getPageNo();
					// A null result keeps the existing rows and shows the exception view over
					// them.
					if (mTempList != null) {
						mVoteBean.addAll(mTempList);
					} else {
						exceptionView.setVisibility(View.VISIBLE);
					}
					adapter.notifyDataSetChanged();
				} else {
					progressbar.setVisibility(View.GONE);
					mListView.stopRefresh(false);
					mListView.stopLoadMore();
					// Rolls back a failed later page so the next load-more asks for it again:
					// pageNo 3 failing becomes 2, and the next load-more requests 3.
					if (pageNo > 1) {
						pageNo--;
					}
					exceptionView.setVisibility(View.VISIBLE);
				}
			}else{
				progressbar.setVisibility(View.GONE);
				mListView.stopRefresh(false);
				mListView.stopLoadMore();
				ToastUtils.exceptionToastWithView(exceptionView,
						new NetworkErrorException());
			}
		}

		@Override
		public Object doInBackground(HttpManager.PCResponse pcResponse) {
			return null;
		}
	};

	@Override
	protected void setListener() {
		mLeftTv.setOnClickListener(new View.OnClickListener() {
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
		PullToRefreshListView.PullAndRefreshListViewListener listener = new PullToRefreshListView.PullAndRefreshListViewListener() {
			@Override
			public void onRefresh() {
				pageNo = 1;
				loadData();
			}

			@Override
			public void onLoadMore() {
				// The page size is fixed at 20 here. With total 45, pageNo 2 gives 45 > 40, so
				// page 3 is requested; at pageNo 3, 45 > 60 is false, so the spinners just stop.
				if (total > pageNo * 20) {
					pageNo++;
					loadData();
				} else {
					mListView.stopRefresh(true);
					mListView.stopLoadMore();
				}
			}
		};
		// 设置刷新和加载更多监听
		mListView.setPullAndRefreshListViewListener(listener);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// List positions are taken as one ahead of mVoteBean indices, so position 1 maps
				// to the first voter.
				UserVoteBean.Result bean = mVoteBean.get(position -1 );
				Bundle mBundle = new Bundle();
				String userId = String.valueOf(bean.getUid());
				// If no class is registered under "otherCenter", the tap does nothing.
				Class<?> className = ClassConfig.classMap.get("otherCenter");
				if (className != null) {
					mBundle.putString("userId", userId);
					IntentUtils.startActivity(UserVoteActivity.this, className,
							mBundle);
				}
			}
		});
	}

	@Override
	protected void init() {
		// The intent must carry extras, or getExtras() returns null and this line throws.
		topicId = getIntent().getExtras().getString(LibConfig.KEY_TOPIC_ID);
		mVoteBean.clear();
		adapter = new UserVoteAdapter(this, mVoteBean);
		mListView.setAdapter(adapter);
		loadData();
	}

	private void loadData() {
		// With an empty topicId, url keeps its previous value, which is empty on the first load,
		// and the request is still sent.
		if(!StringUtils.isEmpty(topicId)){
			url = UrlBuilder.url(Urls.POST_USER_VOTE)
					.param("topicId", topicId).param("pageSize", 20)
					.param("pageNo", pageNo).build();
		}
		Map<String,String> headerMap = new HashMap<>();
		Account account = AccountUtils.getLoginAccount(this);
        // The session cookie is added only for a logged-in account with a non-empty session id.
        if (account != null && !TextUtils.isEmpty(account.getSessionId())) {
            headerMap.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        }
		// url is passed both as the address and as the tag that onResponse compares against.
		// FORCE_NETWORK asks for a fresh network request each time.
		HttpManager.getInstance().asyncRequest(url, callBack, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, headerMap, null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "论坛-投票用户列表页");
		// 投票用户列表页埋点
		Mofang.onExtEvent(this, LibConfig.BBS_ARTICLE_VOTE_LIST, "page", url,
				0, null, null, null);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}
}
