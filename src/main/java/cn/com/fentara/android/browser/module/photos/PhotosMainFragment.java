/*
 * Shows the album grid. On view creation it sets up the grid and its adapter, shows any cached
 * JSON for the album list URL at once, then requests fresh data over the network. Both paths go
 * through displayData, which replaces the static gridViewList only with a non-empty result and
 * refreshes the adapter. A failed request shows the reload layout only while no albums are shown;
 * tapping reload hides it, shows the progress bar and requests again. Tapping a cell opens the
 * detail activity with that album's id, photo count and position, read from gridViewList.
 */
package cn.com.fentara.android.browser.module.photos;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.Photos;
import cn.com.fentara.android.browser.module.main.MainSlidingActivity;
import cn.com.fentara.android.browser.module.main.TopBannerFragment;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.framework.cache.CacheManager;
import cn.com.fentara.android.framework.http.client.CacheParams;

import com.velrelin.android.basic.Mofang;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PhotosMainFragment extends TopBannerFragment {

	public static int SLIDE_MENU_STATE = 1;

	/**
	 * Static, so the last loaded album list is shared by every instance of this fragment and
	 * outlives it; item clicks read from it.
	 */
	public static List<Photos.PhotosA> gridViewList = null;

	private GridView gridView = null;

	private String gridViewUrl = null;

	private PhotosGridViewAdapter gridViewAdapter = null;

	private ProgressBar progressBar = null;

	private LinearLayout reLoadLayout;

	private ImageView reLoad;

	/**
	 * Receives the result of the download started in loadData.
	 */
	private AsyncDownloadUtils.JsonHttpHandler jsonHttoHandler = new AsyncDownloadUtils.JsonHttpHandler() {

		@Override
		public void onFailure(Throwable e, String response) {
			// When albums are already shown, from the cache or an earlier load, a failure is
			// ignored and the grid keeps them.
			if (gridViewList == null || gridViewList.isEmpty()) {
				super.onFailure(e, response);
				reLoadLayout.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
			}
		};

		@Override
		public void onSuccess(int statusCode, JSONObject response) {
			displayData(response);
		}
	};

	private void displayData(JSONObject response) {
		// Parses the album list; a null or empty result leaves the previous list in place and the
		// progress bar as it was.
		Photos photos = PhotosService.getPhotosData(response);

		List<Photos.PhotosA> list = photos.getPhotosAList();

		if (list != null && list.size() > 0) {
			gridViewList = list;
			progressBar.setVisibility(View.GONE);
			gridViewAdapter.setList(gridViewList).notifyDataSetChanged();
		}
	}

	private void getLocalCache() throws JSONException {
		if (gridViewUrl != null) {
			// Reads the cached bytes even if they have expired, so something can be shown before
			// the network answers; the bytes become a String in the platform default charset.
			byte[] bytes = CacheManager.getCacheIgnoreExpire(gridViewUrl);
			String result = null;
			if (bytes != null) {
				result = new String(bytes);
				JSONObject jsonObject = new JSONObject(result);

				displayData(jsonObject);
			}
		}
	}

	private void initView(View view) {
		initTopBannerLayout(view);
		setTopBannerTittle(R.drawable.app_photos_name);
		setRightView(View.GONE);

		drawable = view.getBackground();

		gridView = (GridView) view
				.findViewById(R.id.photos_gridview_fragment_gridview);

		progressBar = (ProgressBar) view
				.findViewById(R.id.photos_gridview_fragment_gridview_progress);

		reLoadLayout = (LinearLayout) view
				.findViewById(R.id.photos_gridview_fragment_gridview_no_data);

		reLoad = (ImageView) view.findViewById(R.id.app_exception_reload);

		gridViewAdapter = new PhotosGridViewAdapter(getActivity());

		gridViewAdapter.setImageFetcher(imageFetcher);

		gridView.setAdapter(gridViewAdapter);

		gridView.setOnScrollListener(new GridViewOnScrollLostener());

		gridView.setOnItemClickListener(new GridViewOnItemClickListener());

		// A transparent selector hides the default press highlight on cells.
		gridView.setSelector(new ColorDrawable(0));

		MainSlidingActivity.changeSlidingMenuState(SLIDE_MENU_STATE);

		// Pushes the grid and the reload layout down by the top banner height; the grid also gets
		// 20px side margins.
		setLayoutParams(gridView, 20, 20, Env.topBannerHeight);

		setLayoutParams(reLoadLayout, 0, 0, Env.topBannerHeight);
	}

	private void setClick() {
		PhotosGridViewFragmentClick clickListener = new PhotosGridViewFragmentClick();
		reLoad.setOnClickListener(clickListener);
		reLoadLayout.setOnClickListener(clickListener);
	}

	private void setLayoutParams(View view, int left, int right, int top) {
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
		layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		layoutParams.leftMargin = left;
		layoutParams.rightMargin = right;
		layoutParams.topMargin = top;
		view.setLayoutParams(layoutParams);
	}

	@Override
	public int getSlideMenuState() {
		return SLIDE_MENU_STATE;
	}

	public String getUrl() {
		return gridViewUrl;
	}

	public void loadData() {
		if (gridViewUrl != null) {
			CacheParams params = new CacheParams(2, 3600, false);
			AsyncDownloadUtils.getJson(getActivity(), gridViewUrl, params,
					jsonHttoHandler);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The loaded-image size is recorded before the superclass onCreate runs, and the
		// loading-image size and placeholder after it; both come from dimension resources.
		setLoadedImgSize((int) getResources().getDimension(R.dimen.big_img_list_w),
				(int) getResources().getDimension(R.dimen.big_img_list_h));

		super.onCreate(savedInstanceState);

		setLoadingImgSize((int) getResources().getDimension(R.dimen.big_img_list_bg_w),
				(int) getResources().getDimension(R.dimen.big_img_list_bg_h),
				R.drawable.photos_gridview_background);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mainActivity = (MainSlidingActivity) getActivity();

		// The URL is assigned here, so getLocalCache and loadData both work on the PHOTOS_LIST
		// URL.
		gridViewUrl = Interface.PHOTOS_LIST;

		View mPhotosView = inflater.inflate(R.layout.photos_main, null);

		initView(mPhotosView);

		// Malformed cached JSON is only logged, and loading goes on with the network request.
		try {
			getLocalCache();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		// gridViewUrl holds this same constant from the assignment above, so the comparison holds
		// and the fresh load always starts here.
		if (gridViewUrl == Interface.PHOTOS_LIST)
			loadData();

		setClick();

		return mPhotosView;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		Mofang.onPause(getActivity());
	}

	@Override
	public void onResume() {
		super.onResume();
		Mofang.onResume(getActivity(), "图集-图片列表");
	}

	public void setProgressBar(ProgressBar progressBar) {
		this.progressBar = progressBar;
	}

	private class GridViewOnItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			Bundle bundle = new Bundle();
			// The id and photo count are added only when the position is inside the loaded list;
			// the position and the detail marker are added either way.
			if (gridViewList != null && position < gridViewList.size()) {
				bundle.putInt("photosCount", gridViewList.get(position)
						.getPhotoCount());
				bundle.putString("id", gridViewList.get(position).getId());
			}
			bundle.putInt("listPosition", position);
			bundle.putString("photosDetail", "photos");
			IntentUtils.startActivity(getActivity(),
					PhotosDetailActivity.class, bundle);
		}
	}

	private class GridViewOnScrollLostener implements AbsListView.OnScrollListener {

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Scroll state changes are passed to PhotosService together with the image fetcher.
			PhotosService.setImageFetcherOnScrollStateChanged(scrollState,
					imageFetcher);
		}
	}

	private class PhotosGridViewFragmentClick implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.app_exception_reload:
				reLoadLayout.setVisibility(View.GONE);
				progressBar.setVisibility(View.VISIBLE);
				loadData();
				break;
			// A tap anywhere on the empty-state layout goes through the reload button, so both
			// share one path.
			case R.id.photos_gridview_fragment_gridview_no_data:
				reLoad.performClick();
				break;
			}
		}
	}
}
