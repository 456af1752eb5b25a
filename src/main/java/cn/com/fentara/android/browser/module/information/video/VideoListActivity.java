/*
 * Shows a paged, pull-to-refresh list of videos. The request URL, title and list type come from
 * the launching intent. loadData asks the network for page pageNo; if that fails, networkHandler
 * asks the cache for the same page through cacheHandler, and only a cache failure rolls pageNo
 * back and reports the error. Page 1 replaces the adapter content and later pages are appended,
 * while the server's total decides whether load-more goes on. Tapping an item opens one of three
 * player screens depending on its media type, and onResume reports a page view for the list type.
 */
package cn.com.fentara.android.browser.module.information.video;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.module.commonvideo.LocationVideoActivity;
import cn.com.fentara.android.browser.module.commonvideo.YoukuVideoActivity;
import cn.com.fentara.android.browser.module.information.InformationVedioActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

public class VideoListActivity extends Activity implements PullToRefreshListView.PullAndRefreshListViewListener, View.OnClickListener {

	private TextView name;
	private PullToRefreshListView listView;
	private VideoListAdapter adapter;
	private CustomException exception;
	private String mUrl;
	/**
	 * Read from the intent and defaults to 0, which is serialVideoList.
	 */
	private int type;
	public static final int serialVideoList = 0;//车系视频频道列表
	public static final int kind_video_list = 1;//节目列表类型
	public static final int person_video_list = 2;//个人视频列表类型

	/**
	 * Pages start at 1. onLoadMore raises this before it requests, and a cache failure lowers it
	 * again.
	 */
	private int pageNo = 1;
	private int total;
	/**
	 * Stays true until a response arrives with non-null data. Until then, loading and errors use
	 * the full-screen exception view.
	 */
	private boolean isFirstLoad = true;

	private RequestCallBackHandler networkHandler = new RequestCallBackHandler() {
		@Override
		public void onFailure(int i, Exception e) {
			// fall back to the cached page
			String param = UrlBuilder.url(mUrl).param("pageNo", pageNo).build();

			HttpManager.getInstance().asyncRequest(param, cacheHandler,
					HttpManager.RequestType.FORCE_CACHE,
					HttpManager.RequestMode.GET, param, null, null);
		}

		@Override
		public Object doInBackground(HttpManager.PCResponse pcResponse) {
			return null;
		}

		@Override
		public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
			// Only 2xx codes are accepted. Any other code goes through onFailure and so falls back
			// to the cache.
			if (pcResponse.getCode() >= 200 && pcResponse.getCode() < 300) {
				finishLoad(true);
				VideoMainData data = JsonUtils.fromJson(pcResponse.getResponse(), VideoMainData.class);
				if (data != null && data.getData() != null) {
					total = data.getTotal();
					// Page 1 means a first load or a refresh, so the list is replaced. Later pages
					// are appended.
					if (pageNo == 1) {
						adapter.setData(data.getData());
					} else {
						adapter.addData(data.getData());
					}

					adapter.notifyDataSetChanged();
					// Checked after the data is applied, so a first page with no items shows the
					// no-data view.
					if (adapter.getCount() == 0) {
						exception.showNoDataExceptionView();
					}
					// If the body parses to null or has no data list, loading is still finished
					// but isFirstLoad stays true.
					isFirstLoad = false;
				}
			} else {
				onFailure(pcResponse.getCode(), new RuntimeException("网络异常"));
			}
		}
	};

	/**
	 * Handles the cache fallback the same way as networkHandler, except that a failure here is
	 * final.
	 */
	private RequestCallBackHandler cacheHandler = new RequestCallBackHandler() {
		@Override
		public void onFailure(int i, Exception e) {
			finishLoad(false);
			// Rolling back lets the next load-more ask for the same page again. Page 1 never drops
			// below 1.
			if (pageNo > 1) {
				pageNo--;
			}
			// Before any successful load, the error appears in the exception view. After that it
			// is shown as a toast.
			if (isFirstLoad) {
				ToastUtils.exceptionToastWithView(exception, e);
			} else {
				ToastUtils.exceptionToast(VideoListActivity.this, e);
			}
		}

		@Override
		public Object doInBackground(HttpManager.PCResponse pcResponse) {
			return null;
		}

		@Override
		public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
			if (pcResponse.getCode() >= 200 && pcResponse.getCode() < 300) {
				finishLoad(true);
				VideoMainData data = JsonUtils.fromJson(pcResponse.getResponse(), VideoMainData.class);
				if (data != null && data.getData() != null) {
					total = data.getTotal();
					if (pageNo == 1) {
						adapter.setData(data.getData());
					} else {
						adapter.addData(data.getData());
					}

					adapter.notifyDataSetChanged();
					if (adapter.getCount() == 0) {
						exception.showNoDataExceptionView();
					}
					isFirstLoad = false;
				}
			} else {
				// A non-2xx code from the cache counts as a failure and rolls the page back.
				onFailure(pcResponse.getCode(), new RuntimeException("网络异常"));
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_video_list);
		name = (TextView) findViewById(R.id.name);
		listView = (PullToRefreshListView) findViewById(R.id.information_channel_list);
		exception = (CustomException) findViewById(R.id.exceptionView);

		exception.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			@Override
			public void reLoad() {
				// Retries whatever pageNo currently holds.
				loadData();
			}
		});
		// Must run after name is found and before the adapter is set up, because type decides
		// setShowKind.
		getBundleData();

		listView.setPullLoadEnable(true);
		listView.setPullAndRefreshListViewListener(this);
		adapter = new VideoListAdapter(this);
		// Programme and personal lists hide the kind label.
		if (type == kind_video_list || type == person_video_list){
			adapter.setShowKind(false);
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// List positions include header views, so the header count is subtracted to get
				// the adapter index.
				VideoMainData.DataEntity item = (VideoMainData.DataEntity) adapter.getItem(position - listView.getHeaderViewsCount());
				int mediaType = item.getMediaType();
				Bundle bundle = new Bundle();
				// Type 0 opens the detail screen by id. Type 1 opens the local player, passing
				// mediaId as both mediaId and mediaUrl. Type 2 opens the Youku player with mediaId
				// as vid and id as xId. Any other type does nothing.
				switch (mediaType) {
					case 0://视频
						bundle.putString("id", item.getId() + "");
						IntentUtils.startActivity(VideoListActivity.this, InformationVedioActivity.class, bundle);
						break;
					case 1:
						//开始播放
						bundle.putString("vid", item.getId() + "");
						bundle.putString("mediaId",item.getMediaId());
						bundle.putString("mediaUrl",item.getMediaId());
						bundle.putString("cover",item.getCover());
						IntentUtils.startActivity(VideoListActivity.this,LocationVideoActivity.class,bundle);
						break;

					case 2://优酷
						bundle.putString("vid", item.getMediaId());
						bundle.putString("xId", item.getId() + "");
						bundle.putString("cover", item.getCover());
						IntentUtils.startActivity(VideoListActivity.this, YoukuVideoActivity.class, bundle);
						break;
				}
			}
		});
		findViewById(com.aliyun.demo.R.id.back).setOnClickListener(this);
		loadData();
	}

	private void getBundleData() {
		mUrl = getIntent().getStringExtra("url");
		name.setText(getIntent().getStringExtra("name"));
		type = getIntent().getIntExtra("type", 0);
	}

	/**
	 * The full-screen loading view appears only before the first success. This request always goes
	 * to the network.
	 */
	private void loadData() {
		if (isFirstLoad) {
			exception.loading();
		}
		String param = UrlBuilder.url(mUrl).param("pageNo", pageNo).build();

		HttpManager.getInstance().asyncRequest(param, networkHandler,
				HttpManager.RequestType.FORCE_NETWORK,
				HttpManager.RequestMode.GET, param, null, null);
	}

	/**
	 * Both the refresh and the load-more indicators are stopped, whichever gesture started the
	 * load.
	 */
	private void finishLoad(boolean success) {
		if (isFirstLoad) {
			exception.loaded();
		}
		listView.stopRefresh(success);
		listView.stopLoadMore();
	}

	@Override
	public void onRefresh() {
		// Resets to page 1 and re-enables load-more, which onLoadMore may have turned off.
		pageNo = 1;
		listView.setPullLoadEnable(true);
		loadData();
	}

	@Override
	public void onLoadMore() {
		// For example, with total 45 and 40 items loaded, the next page is requested. With total
		// 40 and 40 loaded, load-more is disabled and a "no more" toast is shown.
		if (total > adapter.getCount()) {
			pageNo++;
			loadData();
		} else {
			listView.setPullLoadEnable(false);
			ToastUtils.show(this, "没有更多了", Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onClick(View v) {
		onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each list type reports its own page name and event id. Type values other than the three
		// constants report nothing.
		switch (type){
			case serialVideoList:
				Mofang.onResume(this, "资讯-车系视频列表页");
				Mofang.onExtEvent(this, 5363, "page", null, 0, null, null, null);
				break;
			case kind_video_list:
			case person_video_list:
				Mofang.onResume(this, "资讯-节目列表页");
				Mofang.onExtEvent(this, 5364, "page", null, 0, null, null, null);
				break;
		}
	}

}
