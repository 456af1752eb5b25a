/*
 * Shows a pull-to-refresh list of hot topics for one forum, whose id comes from the fragment
 * arguments. When the view is created, a background task reads the cached JSON stored under the
 * request URL. If a cached copy exists, it is shown at once and a network request follows.
 * Otherwise the fragment shows the reload panel when offline, or shows the progress bar and
 * fetches. Cached and network JSON both go through onsuccess, which rebuilds the shared dataList
 * and hands it to the adapter in displayData. Tapping a row opens the posts screen for that topic.
 */
package cn.com.fentara.android.browser.module.onlinebbs.detail;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.OnlineBBSBlockBean;
import cn.com.fentara.android.browser.model.OnlineBBSHotPosterList;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.module.BaseMultiImgFragment;
import cn.com.fentara.android.browser.module.autobbs.bbs.post.AutoBbsPostsActivity;
import cn.com.fentara.android.browser.module.onlinebbs.OnlineBBSService;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;
import cn.com.fentara.android.framework.cache.CacheManager;
import cn.com.fentara.android.framework.http.client.CacheParams;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OnlineBBSHotPosterFragment extends BaseMultiImgFragment {

	private PullToRefreshListView listView;
	private ProgressBar progressBar;
	private LinearLayout reLoadLayout;
	private ImageView reLoad;
	private TextView noLoadData;
	private OnlineBBSHotPosterListViewAdatter adapter;
	private ArrayList<OnlineBBSBlockBean> dataList;
	/**
	 * Forum id read from the "id" argument; it stays 0 when there are no arguments, and it is
	 * appended as "&forums=" to both the cache key and the request URL so the two match.
	 */
	private long id;

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
			toPoster(pos);
		}
	};
	private PullToRefreshListView.PullAndRefreshListViewListener pullAndRefreshlistListener = new PullToRefreshListView.PullAndRefreshListViewListener() {

		@Override
		public void onRefresh() {
			loadData();
		}

		@Override
		public void onLoadMore() {

		}
	};
	/**
	 * Failure stops the refresh header and swaps the progress bar for the reload panel; success
	 * passes false as isCache so onsuccess also stops the header.
	 */
	private AsyncDownloadUtils.JsonHttpHandler jsonHttoHandler = new AsyncDownloadUtils.JsonHttpHandler() {

		@Override
		public void onFailure(Throwable error, String content) {
			super.onFailure(error, content);
			listView.stopRefresh();
			progressBar.setVisibility(View.GONE);
			reLoadLayout.setVisibility(View.VISIBLE);
		}

		@Override
		public void onSuccess(int statusCode, JSONObject results) {
			onsuccess(results, false);
		}
	};
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// This local id is the clicked view's id and hides the forum id field inside this
			// method.
			int id = v.getId();
			if (id == R.id.app_exception_reload) {
				clickReload();
			} else if (id == R.id.online_bbs_hot_poster_no_data) {
				// A tap on the panel is forwarded to the reload icon, so both taps end in
				// clickReload.
				reLoad.performClick();
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		if (bundle != null) {
			id = bundle.getLong("id");
		}
		dataList = new ArrayList<OnlineBBSBlockBean>();
		// The adapter has no list yet and reports zero rows until displayData hands it dataList.
		adapter = new OnlineBBSHotPosterListViewAdatter(getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		LayoutInflater newInflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity().getApplicationContext(), R.style.Theme_PageIndicatorDefaults));
		View v = newInflater.inflate(R.layout.online_bbs_hot_poster_fragment, null);

		initView(v);
		// Runs after initView because the task's onPostExecute uses the views found there.
		getCacheData();
		return v;
	}

	private void clickReload() {
		progressBar.setVisibility(View.VISIBLE);
		reLoadLayout.setVisibility(View.GONE);
		loadData();
	}

	private void getCacheData() {

		new AsyncTask<String, String, String>() {

			@Override
			protected String doInBackground(String... params) {
				String jsonStr = "";
				// The key is the same string loadData requests, so this reads whatever that
				// request stored; a null or empty entry leaves jsonStr as "".
				byte[] data = CacheManager.getCacheIgnoreExpire(Interface.BBS_HOT_POSTS_LIST + "&forums=" + id);
				if (data == null || data.length <= 0) {
				} else {
					jsonStr = new String(data);
				}
				return jsonStr;
			}

			@Override
			protected void onPostExecute(String result) {
				// With nothing cached, an offline device gets the reload panel; otherwise the list
				// is hidden and a fetch starts behind the progress bar.
				if (result == null || result.length() <= 0) {
					if (!NetworkUtils.isNetworkAvailable(getActivity())) {
						reLoadLayout.setVisibility(View.VISIBLE);
					} else {
						setListViewVisible(false);
						progressBar.setVisibility(View.VISIBLE);
						reLoadLayout.setVisibility(View.GONE);
						loadData();
					}
				} else {
					// The cached copy is rendered under a refreshing header, and fresh data is
					// requested only if that copy parses.
					listView.showHeaderAndRefresh();
					try {
						JSONObject data = new JSONObject(result);
						onsuccess(data, true);
						loadData();
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				super.onPostExecute(result);
			}
		}.execute("");
	}

	private void initView(View v) {
		listView = (PullToRefreshListView) v.findViewById(R.id.online_bbs_hot_poster_listview);
		progressBar = (ProgressBar) v.findViewById(R.id.online_bbs_hot_poster_progressbar);
		reLoadLayout = (LinearLayout) v.findViewById(R.id.online_bbs_hot_poster_no_data);
		reLoad = (ImageView) v.findViewById(R.id.app_exception_reload);
		noLoadData = (TextView) v.findViewById(R.id.online_bbs_hot_poster_no_loaddata);
		reLoadLayout.setOnClickListener(clickListener);
		reLoad.setOnClickListener(clickListener);
		listView.setTimeTag("OnlineBBSHotPosterFragment");
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		listView.setPullAndRefreshListViewListener(pullAndRefreshlistListener);
		listView.setOnItemClickListener(itemClickListener);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position 0 is the list header
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                    int position, long id) {
                if (position > 0) {
                    // Subtracting the header maps the list position to a dataList index, e.g.
                    // position 3 opens dataList.get(2).
                    toPoster(position - 1);
                }
            }
        });
	}

	private void loadData() {

		CacheParams cacheParams = new CacheParams(2, 60 * 60, false);
		// Uses the same URL that getCacheData reads as its cache key.
		AsyncDownloadUtils.getJson(getActivity(), Interface.BBS_HOT_POSTS_LIST + "&forums=" + id, cacheParams, jsonHttoHandler);
	}

	/**
	 * Rebuilds dataList from a response; a null response only runs displayData, and a null parse
	 * result leaves the list cleared without changing visibility.
	 */
	private void onsuccess(JSONObject respons, boolean isCache) {
		if (respons != null) {
			// Clearing first means a response without topics leaves no stale rows from an earlier
			// load.
			dataList.clear();
			OnlineBBSHotPosterList info = OnlineBBSService.getBBSHotPosterJson(respons);
			if (info != null) {
				if (info.getTopicsList() != null && !info.getTopicsList().isEmpty()) {
					List<OnlineBBSHotPosterList.OnlineBBSHotPosterListTopics> list = info.getTopicsList();
					if (list != null && !list.isEmpty()) {
						int size = list.size();
						for (int i = 0; i < size; i++) {
							OnlineBBSBlockBean bean = new OnlineBBSBlockBean();
							// Each topic becomes a row bean with views, id, title, reply count and
							// creation time; the flag is always null here.
							bean.setAccess(list.get(i).getViewCount())
									.setFlage(null)
									.setId(list.get(i).getTopicId())
									.setName(list.get(i).getTitle())
									.setReplayCount(list.get(i).getReplyCount()).setTime(list.get(i).getCreateAt());
							dataList.add(bean);
						}
						setListViewVisible(true);
						noLoadData.setVisibility(View.GONE);
					}
				} else {
					// An empty or missing topic list hides the list and shows the no-data text
					// instead.
					setListViewVisible(false);
					noLoadData.setVisibility(View.VISIBLE);
				}
			}
			// Cached results skip stopRefresh so the header stays up until the network request
			// that getCacheData starts finishes.
			if (!isCache) {
				listView.stopRefresh();
			}
		}
		displayData();
	}

	private void setListViewVisible(boolean istrue) {
		if (istrue) {
			listView.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.GONE);
		}
	}

	private void displayData() {
		// Both status views are hidden even when the list is empty, and the adapter gets the same
		// dataList instance.
		progressBar.setVisibility(View.GONE);
		reLoadLayout.setVisibility(View.GONE);
		adapter.setDataLis(dataList).notifyDataSetChanged();
	}

	private void toPoster(int pos) {
		Bundle bundle = new Bundle();
		bundle.putString("title", dataList.get(pos).getName());
		// Posts is built from the topic id as a string, the title and the numeric flag code.
		bundle.putSerializable("posts", new Posts(String.valueOf(dataList.get(pos).getId()), dataList.get(pos).getName(), getFlagForSql(dataList.get(pos).getFlage())));
		IntentUtils.startActivity(getActivity(), AutoBbsPostsActivity.class, bundle);
	}

	/**
	 * Maps the two flag strings to 1 and 2, and any other value, including null, to 0.
	 */
	public int getFlagForSql(String flage) {
		if (flage != null) {
			if (flage.equals("精")) {
				return 1;
			} else if (flage.equals("图")) {
				return 2;
			}
		}
		return 0;
	}

}
