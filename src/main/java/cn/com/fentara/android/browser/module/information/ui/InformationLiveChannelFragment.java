/*
 * Shows a paged list of live-channel articles, loaded 20 per page from a URL built from pageNo. On
 * first view creation it requests page one and falls back to listView.refresh() when that request
 * fails or yields no items. Later, pull-to-refresh, load-more, the retry button and becoming
 * visible after the refresh interval all go through loadData, which moves pageNo and sends the
 * request. The shared jsonHttpHandler passes the result to displayData. displayData updates
 * pageTotal, replaces or appends to articleDatas, and rolls pageNo back to lastPageNo when nothing
 * usable came back.
 */
package cn.com.fentara.android.browser.module.information.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.LiveArticleData;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.browser.module.information.InformationLiveChannelAdapter;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 直播频道fragment
 */
public class InformationLiveChannelFragment extends BaseFragment {
	
	private static final String TAG = "InformationLiveChannelFragment";
	private static final String TIME_TAG = "InformationLiveChannelFragment";
	/**
	 * Ten minutes in milliseconds (600000); compared against the stored last refresh time in
	 * needRefresh.
	 */
	private static final long intervalTime = 10 * 60 * 1000L;
	private List<LiveArticleData> articleDatas;
	private PullToRefreshListView listView;
	private InformationLiveChannelAdapter adapter;
	/**
	 * Set by loadData and read by displayData to choose between replacing the list and appending
	 * the page.
	 */
	private boolean isLoadMore;
	private View view;
	private CustomException exceptionView;

	private boolean isWifiMode;
	private int pageNo = 1;
	/**
	 * Page number from before the current request, restored when a response brings no data.
	 */
	private int lastPageNo = 1;// 上次加载的页码
	private int pageTotal = 1;

	private RequestCallBackHandler jsonHttpHandler = new RequestCallBackHandler() {

		@Override
		public Object doInBackground(HttpManager.PCResponse response) {
			return null;
		}

		@Override
		public void onFailure(int error, Exception msg) {
			// The refresh and load-more indicators are stopped on every failure, whether or not
			// the list already has data.
			exceptionView.loaded();
			listView.stopRefresh(false);
			listView.stopLoadMore();
			if(getUserVisibleHint()) {
				ToastUtils.exceptionToast(getActivity(), msg);
			}
			// Items already on screen stay; the error view appears only when there is nothing to
			// show.
			if (articleDatas != null && articleDatas.size() != 0) {
				return;
			}
			listView.setVisibility(View.GONE);
			// A NullPointerException shows the no-data view; JSON errors and all other exceptions
			// show the network-error view.
			if (msg instanceof JSONException) {
				setLoadViewVisible(false, true, false);
			} else if (msg instanceof NullPointerException) {
				setLoadViewVisible(false, false, true);
			} else {
				setLoadViewVisible(false, true, false);
			}
		}

		@Override
		public void onResponse(Object arg0, HttpManager.PCResponse response) {
			JSONObject jsonObject = null;
			// A body that fails to parse leaves jsonObject null, which displayData treats as a
			// failed load, rolling pageNo back.
			try {
				jsonObject = new JSONObject(response.getResponse());
			} catch (Exception e) {
				e.printStackTrace();
			}
			displayData(jsonObject);
			// Even a successful response can leave the list empty, which then hides the list and
			// shows the no-data view.
			if (articleDatas != null && articleDatas.size() > 0) {
				listView.setVisibility(View.VISIBLE);
				setLoadViewVisible(false, false, false);
			} else {
				listView.setVisibility(View.GONE);
				setLoadViewVisible(false, false, true);
			}
		}
	};

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The list's header views count toward position, so they are subtracted; taps that
			// fall outside the data range are ignored.
			int pos = position - listView.getHeaderViewsCount();
			if (pos >= 0 && pos < articleDatas.size()) {
				LiveArticleData articleData = articleDatas.get(pos);
				Bundle bundle = new Bundle();
				// Type "1" opens the article screen with id, URL and banner image; type "0" opens
				// a post by id; other types do nothing.
				if ("1".equals(articleData.getType())) {
					bundle.putString("id", articleData.getId());
					bundle.putString("articleUrl", articleData.getUrl());
					bundle.putString("banner", articleData.getImageUrl());
					IntentUtils.startActivity(getActivity(),
							InformationLiveArticleActivity.class, bundle);
				} else if ("0".equals(articleData.getType())) {
					BbsUITools.startPostActivity(getActivity(), articleData.getId());
				}
	        }
		}
		
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Created once here, so the adapter, displayData and needRefresh share one list instance
		// even when the view is recreated.
		articleDatas = new ArrayList<LiveArticleData>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is kept and reused when the fragment's view is recreated, after
		// detaching it from its old parent, because a view can have only one parent. The initial
		// load runs only on first inflation.
		if (view == null) {
			view = inflater.inflate(R.layout.information_channel_live, new FrameLayout(getActivity()), true);
			initView(view);
			loadCacheData();
		} else {
			ViewGroup p = (ViewGroup) view.getParent();
			if (p != null) {
				p.removeAllViewsInLayout();
			}
			exceptionView.setWhiteMode();
			view.setBackgroundColor(getActivity().getResources().getColor(R.color.background_color_Shallow));
		}
		
		return view;
	}

	private void initAdapter() {

	}

	private void initView(View view) {
		listView = (PullToRefreshListView) view.findViewById(R.id.information_channel_list);
		exceptionView = (CustomException) view.findViewById(R.id.exceptionView);
		exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			@Override
			public void reLoad() {
				// A retry from the error view reloads from page one.
				loadData(false);
			}
		});
		adapter = new InformationLiveChannelAdapter(getActivity(), articleDatas);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(itemClickListener);
		listView.setDivider(null);
		listView.setPullLoadEnable(true);
		listView.setPullAndRefreshListViewListener(new PullToRefreshListView.PullAndRefreshListViewListener() {
			@Override
			public void onRefresh() {
				// Both gestures update isWifiMode before loading.
				checkWifiChange();
				loadData(false);
			}

			@Override
			public void onLoadMore() {
				checkWifiChange();
				loadData(true);
			}
		});
		exceptionView.setWhiteMode();
		view.setBackgroundColor(getActivity().getResources().getColor(R.color.background_color_Shallow));
		checkWifiChange();
	}

	private void checkWifiChange() {
		// True only when NetworkUtils reports state 1.
		isWifiMode = NetworkUtils.getNetworkState(getActivity()) == 1;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// listView is null until onCreateView has run, so visibility changes before that load
		// nothing.
		if(listView != null && isVisibleToUser && needRefresh()) {
			loadData(false);
		}
	}

	private boolean needRefresh() {
		// Example: a stored refresh time 11 minutes old exceeds 600000 ms and triggers a reload.
		// With no stored time the default is the current time, so the gap is near zero and only an
		// empty list triggers a reload. Without an activity the time is 0, so the gap always
		// exceeds the interval.
		return (listView != null && (System.currentTimeMillis() - getLastRefreshTime()) > intervalTime)
                || articleDatas == null || articleDatas.size() == 0;
	}
	
	private long getLastRefreshTime() {
		return getActivity() != null ? PreferencesUtils.getPreference(getActivity(), "PullToRefresh", TAG, System.currentTimeMillis()) : 0;
	}

	private String getUrl() {
		// The URL embeds the constant 18, the current pageNo and a page size of 20, which is the
		// same divisor displayData uses for pageTotal.
		String url = Urls.INFORMATION_ARTICLE_LIST_URL + 18
                + "?v=4.0.0&pageNo=" + pageNo
                + "&pageSize=20" + "&showYY=1";
		return url;
	}

	private void loadCacheData() {
		// A failed request falls back to listView.refresh(); a response goes through
		// onCacheDataLoaded to displayData.
		HttpManager.getInstance().asyncRequest(getUrl(), new RequestCallBackHandler() {
			@Override
			public Object doInBackground(HttpManager.PCResponse response) {
				return null;
			}

			@Override
			public void onFailure(int error, Exception msg) {
				listView.refresh();
			}

			@Override
			public void onResponse(Object arg0, HttpManager.PCResponse response) {
				onCacheDataLoaded(response.getResponse());
			}
		}, HttpManager.RequestType.NETWORK_FIRST, "");
	}

	private void onCacheDataLoaded(String result) {
		if (result != null && result.length() > 0) {
			JSONObject object;
			try {
				object = new JSONObject(result);
				displayData(object);
			} catch (JSONException e) {
				listView.refresh();
				setLoadViewVisible(false, false, false);
				e.printStackTrace();
			}
		}
		// This also catches an empty body and a parsed page that had no items.
		if (articleDatas == null || articleDatas.isEmpty()) {
			listView.refresh();
		}
	}

	private void loadData(boolean isLoadMore) {
		this.isLoadMore = isLoadMore;
		// Saved before pageNo changes, so displayData can restore it when the response has no
		// data.
		lastPageNo = pageNo;
		if (!isLoadMore && (articleDatas == null || articleDatas.isEmpty())) {// 第一次加载,显示loading...view
			setLoadViewVisible(true, false, false);
		}
		if (isLoadMore) {
			// At or past the last known page no request is sent; for example, pageTotal 3 with
			// pageNo 3 stops here.
			if (pageTotal <= pageNo) {
				listView.hasNoMore();
				return;
			}
			pageNo++;
		} else {
			// A refresh always restarts from page one, and displayData then replaces the list
			// instead of appending.
			pageNo = 1;
		}
		HttpManager.getInstance().asyncRequest(getUrl(), jsonHttpHandler,
				HttpManager.RequestType.NETWORK_FIRST, "");
	}

	private void displayData(JSONObject response) {
		listView.stopLoadMore();
		exceptionView.loaded();
		if (response == null) {
			ToastUtils.getDataFailure(getActivity());
			pageNo = lastPageNo;
			listView.stopRefresh(false);
			return;
		}
		int total = response.optInt("total");
		// Rounds up: a total of 45 gives 3 pages, a total of 40 gives 2.
		if (total % 20 == 0)
			pageTotal = total / 20;
		else
			pageTotal = total / 20 + 1;
		List<LiveArticleData> datas = LiveArticleData.parseJSON(response
				.optJSONArray("data"));
		// An empty page keeps the current items and restores pageNo, so a later load-more asks for
		// the same page again.
		if (datas == null || datas.isEmpty()) {
			if(getUserVisibleHint()) {
				ToastUtils.getDataFailure(getActivity());
			}
			pageNo = lastPageNo;
			listView.stopRefresh(false);
			return;
		}
		// Only a refresh clears the old items and reports a successful refresh; load-more appends.
		if (!isLoadMore) {
			articleDatas.clear();
			listView.stopRefresh(true);
		}
		articleDatas.addAll(datas);
		adapter.setData(articleDatas);
		adapter.notifyDataSetChanged();
	}

	private void setLoadViewVisible(boolean isLoading, boolean isException, boolean isNo) {
		if (exceptionView != null) {
			// The view is reset first; with all three flags false it simply stays in the loaded
			// state.
			exceptionView.loaded();
			if (isLoading) {
				exceptionView.loading();
			} else {
				if (isException) {
					exceptionView.getExceptionView().setVisibility(View.VISIBLE);
					exceptionView.setNetworkException();
				} else if (isNo) {
					exceptionView.getExceptionView().setVisibility(View.VISIBLE);
					exceptionView.setNoDataDefaultHit();
				}
			}
		}
	}
}
