/*
 * Shows a paged, pull-to-refresh list of forum topics for the forum id passed in the launching
 * intent. onCreate reads that id, binds the views, wires the adapter to the shared listData and
 * issues the first request. Refresh and the error view's reload both call loadData(false), and
 * pull-up calls loadData(true). The request callback either replaces listData or appends to it,
 * then switches between the list, the no-data layout and the error view. pageNo, pageNoBefore and
 * total are shared by the request and its callback, so a failed request rolls pageNo back.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.BbsSingleAdapter;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.SingleBbs;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

public class BbsClubDynamicActivity extends FragmentActivity {
	private TextView backTv;
	private TextView titleTv;
	private RelativeLayout headerTipLayout;
	//无数据提示
	private LinearLayout nodataLayout;
	private TextView tipsTv;
	
	private PullToRefreshListView listView;
	private CustomException exceptionView;
	
	// 帖子列表的pageNo
	private int pageNo = 1;
	// 帖子列表的pageSize
	private int pageSize = 20;
	/**
	 * Total count from the last parsed response, compared with pageNo * pageSize to decide whether
	 * another page exists; it stays 0 until a response arrives.
	 */
	private int total;
	/**
	 * pageNo as it was before the current request, restored when a refresh fails while rows are
	 * already shown.
	 */
	private int pageNoBefore;
	/**
	 * The same list instance is handed to the adapter, so the callbacks change it in place and
	 * then notify the adapter.
	 */
	private List<SingleBbs.TopicListBean> listData;
	private BbsSingleAdapter mPostListViewAdapter;
	private String mForumId;

	// 用来保存当前请求地址
	private String mUrl;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lib_bbs_club_dynamic_activity);
		initIntent();
		initView();
		initDate();
		initListenner();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onExtEvent(this, LibConfig.BBS_CLUB_DYNAMIC, "page", null, 0, null, null, null);
	}
	
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.bbs_club_dynamic_head_left_text) {
				onBackPressed();
			}
		}
	};
	
	private void initIntent() {
		Bundle extras = getIntent().getExtras();
		// Requires extras in the launching intent; mForumId is sent as the forumId query parameter
		// on every request.
		mForumId = extras.getString("mForumId");
	}
	
	private void initView() {
		backTv = (TextView) findViewById(R.id.bbs_club_dynamic_head_left_text);
		titleTv = (TextView) findViewById(R.id.bbs_club_dynamic_head_title);
		listView = (PullToRefreshListView) findViewById(R.id.bbs_club_dynamic_listview);
		nodataLayout = (LinearLayout) findViewById(R.id.bbs_club_dynamic_nodata_layout);
		exceptionView = (CustomException) findViewById(R.id.exceptionView);
		titleTv.setText("车友会成员\"串门\"动态");
		headerTipLayout = (RelativeLayout) View.inflate(this, R.layout.lib_bbs_club_dynamic_head_tip_layout, null);
		// Added here, before initDate sets the adapter, so the header row sits above the topic
		// rows.
		listView.addHeaderView(headerTipLayout);
	}
	
	private void initDate() {
		listData = new ArrayList<SingleBbs.TopicListBean>();
		mPostListViewAdapter = new BbsSingleAdapter(this);
		mPostListViewAdapter.setData(listData, 5);
		listView.setAdapter(mPostListViewAdapter);
		listView.setPullLoadEnable(true);
		// Loading state stays on until the first callback calls loaded() or loadFaile().
		exceptionView.loading();
		loadData(false);
	}
	
	private void initListenner() {
		backTv.setOnClickListener(onClickListener);
		
		exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			@Override
			public void reLoad() {
				loadData(false);
			}
		});
		
		listView.setPullAndRefreshListViewListener(new PullToRefreshListView.PullAndRefreshListViewListener() {
			@Override
			public void onRefresh() {
				loadData(false);
			}
			
			@Override
			public void onLoadMore() {
				loadData(true);
			}
		});
	}
	
	
	/**
	 * A refresh resets pageNo to 1, and its result replaces listData. A load-more advances pageNo
	 * only while total > pageNo * pageSize: with total 45 and pageSize 20, page 2 moves on to 3
	 * because 45 > 40, but page 3 stops because 45 > 60 is false, and no request is sent.
	 */
	private void loadData(final boolean isLoadMore) {
		pageNoBefore = pageNo;
		if (isLoadMore) {
			if (total > pageNo * pageSize) {
				pageNo++;
			} else {
				// 没有更多数据了
				listView.stopLoadMore();
				ToastUtils.show(this, "没有更多数据了", Toast.LENGTH_SHORT);
				return;
			}
		} else {
			pageNo = 1;
		}
		Account account = AccountUtils.getLoginAccount(this);
		String userId = "";
		// The user id is sent only for an account with a non-empty session id; otherwise the
		// userId parameter is an empty string.
		if (account != null && (!account.getSessionId().equals(""))) {
			userId = account.getUserId();
		}
		mUrl = UrlBuilder.url(Urls.BBS_CLUB_DYNAMIC_LIST_URL).param("userId", userId).param("forumId", mForumId).param("pageNo", pageNo).param("pageSize", pageSize).build();
		
		// The last argument picks FORCE_NETWORK for refreshes and NETWORK_FIRST for load-more.
		// doInBackground returns null, so all parsing happens in onResponse.
		HttpManager.getInstance().asyncRequest(mUrl, new RequestCallBackHandler() {
			
			@Override
			public Object doInBackground(HttpManager.PCResponse response) {
				return null;
			}
			
			@Override
			public void onFailure(int httpCode, Exception e) {
				listView.stopRefresh(false);
				listView.stopLoadMore();
				ToastUtils.show(BbsClubDynamicActivity.this, "加载失败", Toast.LENGTH_SHORT);
				nodataLayout.setVisibility(View.GONE);
				// A failed load-more undoes its increment. A failed refresh with an empty list
				// shows the error view, whose reload retries page 1. A failed refresh with rows
				// shown restores pageNoBefore, so later load-more continues after the rows already
				// in the list.
				if (isLoadMore) {
					pageNo--;
				} else {
					if (listData == null || listData.size() == 0) {
						exceptionView.loadFaile();
						listView.setVisibility(View.GONE);
					} else {
						pageNo = pageNoBefore;
					}
				}
			}
			
			@Override
			public void onResponse(Object object, HttpManager.PCResponse response) {
				listView.stopRefresh(true);
				listView.stopLoadMore();
				response.getResponse();
				exceptionView.loaded();
				try {
					SingleBbs singleBbs = JsonUtils.fromJson(response.getResponse(), SingleBbs.class);
					if (singleBbs != null) {
						// Updated from every parsed response, including load-more pages, so the
						// next load-more check uses the latest count.
						total = singleBbs.getTotal();
						if (isLoadMore) {
							if (singleBbs.getTopicList() != null && singleBbs.getTopicList().size() != 0) {
								// Each incoming topic is dropped if a topic with the same id is
								// already in listData, so rows that shift across page boundaries
								// between requests are not shown twice.
								for (int i = 0; i < singleBbs.getTopicList().size(); i++) {
									SingleBbs.TopicListBean b = singleBbs.getTopicList().get(i);
									boolean isNew = true;
									for (SingleBbs.TopicListBean bean : listData) {
										if (b.getTopicId() == bean.getTopicId()) {
											// 重复的数据,不加入listView
											isNew = false;
											break;
										}
									}
									if (isNew) {
										listData.add(b);
									}
								}
							} else {
								ToastUtils.show(BbsClubDynamicActivity.this, "没有更多数据了", Toast.LENGTH_SHORT);
							}
						} else {
							if (singleBbs.getTopicList() != null && singleBbs.getTopicList().size() != 0) {
								nodataLayout.setVisibility(View.GONE);
								listView.setVisibility(View.VISIBLE);
								listData.clear();
								listData.addAll(singleBbs.getTopicList());
								// setData receives the same list instance the adapter already
								// holds.
								mPostListViewAdapter.setData(listData, 5);
							} else {
								// An empty or missing topic list on a refresh shows the no-data
								// layout instead of the list.
								nodataLayout.setVisibility(View.VISIBLE);
								listView.setVisibility(View.GONE);
							}
						}
						mPostListViewAdapter.notifyDataSetChanged();
					} else {
						// A null parse result is handled like a failure. Load-more rolls pageNo
						// back, and a refresh shows the error view with pageNo left at 1.
						if (isLoadMore) {
							pageNo--;
							ToastUtils.show(BbsClubDynamicActivity.this, "加载失败", Toast.LENGTH_SHORT);
						} else {
							exceptionView.loadFaile();
							listView.setVisibility(View.GONE);
						}
					}
				} catch (Exception e) {
					// An exception while parsing or updating gets the same handling as a null
					// result.
					if (isLoadMore) {
						pageNo--;
						ToastUtils.show(BbsClubDynamicActivity.this, "加载失败", Toast.LENGTH_SHORT);
					} else {
						exceptionView.loadFaile();
						listView.setVisibility(View.GONE);
					}
					e.printStackTrace();
				}
			}
		}, isLoadMore ? HttpManager.RequestType.NETWORK_FIRST : HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, mUrl, null, null);
	}

}
