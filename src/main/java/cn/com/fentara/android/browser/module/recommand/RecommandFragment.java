/*
 * Hosts the recommendation list: it creates its root view once, adds a RecommandHeadView header,
 * and in onActivityCreated attaches a RecommandAdapter as both adapter and scroll listener before
 * loading 300 ms later. loadData requests a page over HTTP, and networkHandler parses it into
 * RecommandData in the background. On success, handlerData updates the header and prepends the
 * page on pull-to-refresh or appends it on load-more. When a request fails and the list is empty,
 * the entries that onDestroy saved to preferences are restored instead. Visibility changes flush
 * queued ad view counts or pause media.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.HttpManager.PCResponse;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder.ParamsBuilder;
import cn.com.fentara.android.browser.model.InfoFocus;
import cn.com.fentara.android.browser.module.groupChat.model.CampModel;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.recommand.RecommandData.RsDataEntity;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.CustomException.LoadViewReloadListener;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView.PullAndRefreshListViewListener;
import cn.com.pc.framwork.utils.app.PreferencesUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrelin.android.basic.Mofang;

import java.lang.reflect.Type;
import java.util.List;

public class RecommandFragment extends Fragment implements PullAndRefreshListViewListener {
	private RecommandAdapter mAdapter;
	/**
	 * True until the first 2xx response; it controls the loading view and the "index" parameter.
	 */
	private boolean isFirstLoad = true;
	/**
	 * Set by onRefresh and onLoadMore; it selects head or foot insertion and enables the refresh
	 * throttle.
	 */
	private boolean isRefresh = false;
	/**
	 * Time of the last loadData call, including throttled calls.
	 */
	private long lastLoadTime;
	protected PullToRefreshListView mListView;
	protected RecommandHeadView mHeadView;
	private List<CampModel> carModels;
	protected ParamsBuilder paramsBuilder;
	private CustomException mExceptionView;
	private View mRootView;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		paramsBuilder = initUrl();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// The root view and its list survive view destruction, so init and the adapter setup run
		// only once.
		if (mRootView == null) {
			mRootView = View.inflate(getActivity(), R.layout.recommand_fragment, null);
			init();
		}
		return mRootView;
	}

	/**
	 * Detaching the cached root lets the next onCreateView return it to a new container.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		((ViewGroup) mRootView.getParent()).removeView(mRootView);
	}

	@Override
	public void onResume() {
		super.onResume();
		// mHeadView exists only after onCreateView has run init.
		mHeadView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mHeadView.onPause();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Guarded because the view may never have been created.
		if (mHeadView != null) {
			mHeadView.onDestroy();
		}
		// Persists up to 20 entries for the offline fallback in onFailure.
		if(mAdapter != null)
			PreferencesUtils.setPreferences(getContext(), "RecommandData", "RsData", mAdapter.rsDataToJson());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		mHeadView.onActivityResult(requestCode, resultCode, data);
	}

	private void init() {
		mListView = (PullToRefreshListView) mRootView.findViewById(R.id.information_channel_list);
		mHeadView = new RecommandHeadView(getContext(), this);
		// The header shifts ListView positions by one, which the adapter's onScroll subtracts.
		mListView.addHeaderView(mHeadView);
		mExceptionView = (CustomException) mRootView.findViewById(R.id.exceptionView);
		this.mListView.setPullLoadEnable(true);
		this.mListView.setPullAndRefreshListViewListener(this);
		mExceptionView.setClickReLoadListener(new LoadViewReloadListener() {

			@Override
			public void reLoad() {
				loadData();
			}
		});
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// On a retained root the adapter is already set, so this runs only the first time.
		if (mListView.getAdapter() == null) {
			mAdapter = new RecommandAdapter(getContext(), this);
			mListView.setAdapter(mAdapter);
			mListView.setOnScrollListener(mAdapter);
			mListView.postDelayed(new Runnable() {

				@Override
				public void run() {
					loadData();
				}
			}, 300);
		}
	}

	/**
	 * The loading view is cleared only on first load. Load-more stops at once, and the refresh
	 * indicator stops 400 ms later with the success flag.
	 */
	private void finishLoad(final boolean success) {
		if (isFirstLoad) {
			mExceptionView.loaded();
		}
		mListView.stopLoadMore();
		mRootView.postDelayed(new Runnable() {

			@Override
			public void run() {
				mListView.stopRefresh(success);
			}
		}, 400);
	}

	@Override
	public void onRefresh() {
		isRefresh = true;
		mListView.setPullLoadEnable(true);
		loadData();
	}

	@Override
	public void onLoadMore() {
		isRefresh = false;
		loadData();
	}

	protected ParamsBuilder initUrl() {
		// pageSize is 20; cityId and the device id are read when onCreate runs, and loadData adds
		// "index" on each request.
		return UrlBuilder.url(Urls.HOME_RECOMMAND_LIST).param("pageSize", 20).param("cityId", Env.cityId).param("uid", Env.deviceId).param("v", "5.9.0");
	}

	/**
	 * A pull refresh within 3000 ms of the previous call skips the request. Refreshes at t=1000
	 * and t=2500 differ by 1500, so the second is throttled, and since lastLoadTime moves to 2500,
	 * one at 4000 is throttled too.
	 */
	protected void loadData() {
		if (isFirstLoad) {
			mExceptionView.loading(true);
		}
		long time = System.currentTimeMillis();
		if(time - lastLoadTime<3000 && isRefresh){
			finishLoad(false);
			if (isRefresh) {
				mHeadView.clearAnim();
				if(mAdapter!=null){
					mAdapter.mLikeView.changGuessYouData();
				}
				mHeadView.showToast(0, false);

			}
		} else {
			// index is "0" until the first successful response and "1" afterwards.
			String url = paramsBuilder.param("index", isFirstLoad ? "0" : "1").build();
			HttpManager.getInstance().asyncRequest(url, networkHandler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
		}
		lastLoadTime = System.currentTimeMillis();
	}
	private RequestCallBackHandler networkHandler = new RequestCallBackHandler(this) {

		@Override
		public Object doInBackground(PCResponse pcResponse) {
			return JsonUtils.fromJson(pcResponse.getResponse(), RecommandData.class);
		}

		@Override
		public void onFailure(int code, Exception e) {
			finishLoad(false);
			// The cache is used only when the list shows nothing; otherwise a toast reports the
			// error and the list keeps its rows.
			if (mAdapter.getCount() <= 0) {
				String data = PreferencesUtils.getPreference(getContext(), "RecommandData", "RsData", null);
				String focus = PreferencesUtils.getPreference(getContext(), "RecommandData", "Focus", null);
				if(data == null) {
					ToastUtils.exceptionToastWithView(mExceptionView, e);
				} else {
					// TypeToken keeps the generic element type that Gson needs for the list.
					Type type = new TypeToken<List<RecommandData.RsDataEntity>>(){}.getType();
					List<RecommandData.RsDataEntity> rsData = (List<RecommandData.RsDataEntity>) new Gson().fromJson(data, type);
					mAdapter.addDataToFoot(rsData);
					// A missing focus preference is a null string, so Gson returns a null list
					// here.
					List<InfoFocus> focusList = (List<InfoFocus>) new Gson().fromJson(focus, new TypeToken<List<InfoFocus>>(){}.getType());
					mHeadView.addFocus(focusList);
				}
				if(RecommandHeadView.ll_camp_contain != null )
				RecommandHeadView.ll_camp_contain.setVisibility(View.GONE);
			} else {
				ToastUtils.exceptionToast(getActivity(), e);
			}
		}

		@Override
		public void onResponse(Object data, PCResponse pcResponse) {
			// Only 2xx codes count as success; other codes go through onFailure.
			if (pcResponse.getCode() >= 200 && pcResponse.getCode() < 300) {
				finishLoad(true);
				handlerData(data);
				// finishLoad ran first while isFirstLoad was still true, so the loading view is
				// cleared on the first success.
				isFirstLoad = false;
				if (isRefresh) {
					// The toast shows how many entries this refresh brought, or 0 when none.
					mHeadView.showToast(data != null && ((RecommandData) data).getRsData() != null ? ((RecommandData) data).getRsData().size() : 0, true);
					if(mAdapter!=null){
						mAdapter.mLikeView.changGuessYouData();
					}
					((MainTabActivity)getActivity()).defaultState();
				}
			} else {
				onFailure(pcResponse.getCode(), new RuntimeException("Json解析错误"));
			}
		}
	};

	/**
	 * Updates each header section, then adds the page to the adapter.
	 */
	protected void handlerData(Object data) {
		if (data != null) {
			mHeadView.addFocus(((RecommandData) data).getFocus());
			mHeadView.addCamp(((RecommandData) data).getIsShowChat(), ((RecommandData) data).getChatArray());
			mHeadView.hideAdContent();
			mHeadView.initTopnews(((RecommandData) data).getTopnews());
			List<RsDataEntity> rsData = ((RecommandData) data).getRsData();
			// Must come before the add calls, because addData reads mTopData while rebuilding.
			mAdapter.setTopData(((RecommandData) data).getTopData());
			if (isRefresh) {
				mAdapter.addDataToHead(rsData);
			} else {
				mAdapter.addDataToFoot(rsData);
				// An empty page on load-more turns off further loading; a null list leaves it on.
				if(rsData!=null && rsData.size()==0){
					mListView.setPullLoadEnable(false);
					mListView.hasNoMore();
				}
			}
			if(((RecommandData) data).getRsTimeout() == 1) {
				Mofang.onExtEvent(getContext(), 8587, "event", null, 0, null, null, null);
			}
		}
	}

	/**
	 * Called from the adapter's Refresh row: scrolls to the top and starts the header refresh.
	 */
	public void refreshList() {
		mListView.setSelection(0);
		mListView.showHeaderAndRefresh();
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if(isVisibleToUser && mAdapter != null){
			mAdapter.notifyAdViewCount();
		}
		if(!isVisibleToUser) {
			if (mHeadView != null) {
				mHeadView.pause();
			}
			if(isAdded())
				((DalbeliaMainTabActivity) getActivity()).pause();
		}
	}

	/**
	 * Called from the adapter when the first visible row becomes 2.
	 */
	public void pauseVideo() {
		mHeadView.pause();
	}

	public void playVideo() {
		// Playback starts only when the header reports it can play.
		if (mHeadView.canPlay()) {
			mHeadView.play();
		}
	}
}
