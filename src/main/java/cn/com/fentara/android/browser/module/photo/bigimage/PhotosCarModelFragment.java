/*
 * Shows a car model's photos in a full-screen pager and fetches them page by page from the URL
 * passed in the arguments, asking for 200 items per page. Each response triggers the request for
 * the next page until the page number reaches pageCount. Pages are kept in a TreeMap keyed by page
 * number and then joined in that order. The joined list becomes PhotosItemA entries, which are
 * handed to PhotosPagerAdapter 100 ms later, and the pager then jumps to the stored or the last
 * position. The host is told about page selection and taps, share and download act on the pager's
 * current item, and move gestures fade the host PhotosCarModelActivity's chrome in and out.
 */
package cn.com.fentara.android.browser.module.photo.bigimage;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.CarPhotos;
import cn.com.fentara.android.browser.model.PhotosItem;
import cn.com.fentara.android.browser.utils.ImageUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.photo.PhotoViewAttacher;
import cn.com.fentara.android.common.ui.HackyViewPager;

import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhotosCarModelFragment extends Fragment {

	public static final String PARAM_URL = "url";
	public static final String PARAM_PHOTO_POS = "photo_pos";
	public static final String PARAM_ID = "id";
	private HackyViewPager mViewPager;
	/**
	 * Position the pager shows once data arrives. It is rewritten on every page selection, so a
	 * later refreshView returns to the page the user last viewed.
	 */
	private int mPhotoPos;
	private List<PhotosItem.PhotosItemA> mListSecond;
	private String mUrl;
	private String mId;

	private PhotosPagerAdapter mAdapter;

	/**
	 * Per-index flags, all false when built, handed to the adapter together with mListSecond so
	 * both have the same indices.
	 */
	private Map<Integer, Boolean> mListDown;

	private OnPageSelectedListener mSelectedListener;

	private static final int PAGE_SIZE = 200;
	private static final int PAGE_NO = 1;
	private View view;
	/**
	 * Photos keyed by page number. A TreeMap makes values() iterate in page order whatever order
	 * the pages arrive in.
	 */
	private Map<Integer, ArrayList<CarPhotos.CarPhoto>> mCarPhotos;

	private Context context;

	/**
	 * Set when setLastItem is called before there are at least two photos, so that refreshView can
	 * retry the jump after loading.
	 */
	private boolean mSetLast;

	private OnSingleTapListener mSingleTapListener;

	private ViewPagerScroller scroller;

	private static final int TAP_INTERNAL = 500;
	private long lastTapTime = 0;

	/**
	 * Touch listener passed to the adapter: every direction callback is a no-op and action()
	 * always returns true.
	 */
	private PhotoViewAttacher.PhotoViewAttacherTouchLListener mAdapterListener = new PhotoViewAttacher.PhotoViewAttacherTouchLListener() {

		@Override
		public void singleTap() {
		}

		@Override
		public void up() {
		}

		@Override
		public void right() {
		}

		@Override
		public void left() {
		}

		@Override
		public void down() {
		}

		@Override
		public boolean action() {
			return true;
		}
	};

	public static PhotosCarModelFragment newInstance(String url,
			int photo, String id) {
		PhotosCarModelFragment fragment = new PhotosCarModelFragment();
		Bundle bundle = new Bundle();
		bundle.putString(PARAM_URL, url);
		bundle.putInt(PARAM_PHOTO_POS, photo);
		bundle.putString(PARAM_ID, id);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		mUrl = bundle.getString(PARAM_URL);
		// Reads the argument only while mPhotoPos is still 0, so a nonzero position already set on
		// this instance is not overwritten.
		if (mPhotoPos == 0) {
			mPhotoPos = bundle.getInt(PARAM_PHOTO_POS);
		}
		mId = bundle.getString(PARAM_ID);

	}

	private boolean load = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is cached, so the pager and adapter are built only on the first call;
		// later calls return the same view, which onDestroyView detached from its old parent.
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_photos_car_big_image,
					container, false);
			mViewPager = (HackyViewPager) view.findViewById(R.id.vp);
			// 添加缓存页数
			mViewPager.setOffscreenPageLimit(2);
			mAdapter = new PhotosPagerAdapter(getContext(), getFragmentManager());
			mAdapter.setTouchLListener(mAdapterListener);
			// 开始上下滑动的时回调
			mAdapter.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {

				// Records whether the activity was visible when a move started, so onFinishMove
				// fades it back in only in that case.
				private boolean needshow;

				@Override
				public void onViewTap(View view, float x, float y) {
					if (mSingleTapListener != null) {
						mSingleTapListener.onSingleTap();
					}
				}

				@Override
				public void onStartMove() {
					if (getActivity() instanceof PhotosCarModelActivity) {
						((PhotosCarModelActivity) getActivity())
								.setBackground(Color.TRANSPARENT);
						if (((PhotosCarModelActivity) getActivity())
								.isVisible()) {
							((PhotosCarModelActivity) getActivity()).fadeOut();
							needshow = true;
						} else {
							needshow = false;
						}
					}
				}

				@Override
				public void onFinishMove() {
					if (getActivity() instanceof PhotosCarModelActivity
							&& needshow)
						((PhotosCarModelActivity) getActivity()).fadeIn();

					((PhotosCarModelActivity) getActivity())
							.setBackground(Color.BLACK);

				}
			});

			scroller = new ViewPagerScroller(getActivity());
			// The scroller must exist before this call because setScrollerSeed dereferences it.
			setScrollerSeed(600);

			mViewPager.setAdapter(mAdapter);
			// 添加页面变换事件监听器
			mViewPager.addOnPageChangeListener(mListener);
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		((ViewGroup)view.getParent()).removeView(view);
		mAdapter.clearData();
		mAdapter.notifyDataSetChanged();
	}

	public void setLoad(boolean load) {
		this.load = load;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Loading starts here because loadData needs the context stored in onAttach for the
		// network check.
		loadData(PAGE_NO);
		load = false;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	/**
	 * Requests one page, and on success either requests pageNo + 1 or, on the last page, builds
	 * the list. For example, with pageCount 3 pages 1, 2 and 3 are fetched in turn, and after page
	 * 3 their lists are joined. If pageCount is below pageNo (such as 0 when it is absent),
	 * neither branch runs and no list is built.
	 */
	private void loadData(int pageNo) {
		if (TextUtils.isEmpty(mUrl)) {
			return;
		}
		if (NetworkUtils.isNetworkAvailable(context)) {
			String urlCarDetail = UrlBuilder
					.url(mUrl)
					.param("pageSize", PAGE_SIZE)
					.param("pageNo", pageNo).build();
			HttpManager.getInstance().asyncRequest(urlCarDetail,
					new RequestCallBackHandler() {

						@Override
						public Object doInBackground(HttpManager.PCResponse response) {
							// No background parsing is done; onResponse parses the raw response
							// text.
							return null;
						}

						@Override
						public void onResponse(Object data, HttpManager.PCResponse response) {
							try {
								JSONObject responseJson = new JSONObject(
										response.getResponse());
								JSONArray sectionsJSONArray = responseJson
										.optJSONArray("sections");
								// A missing or empty pageCount counts as 0. A non-numeric value
								// throws and is caught below, which shows a failure toast.
								int total = Integer
										.parseInt(responseJson
												.has("pageCount")
												&& !TextUtils.isEmpty(responseJson
														.optString("pageCount")) ? responseJson
												.optString("pageCount")
												: "0");
								// Only the first section's photos are read; list stays null if
								// there is no first section.
								ArrayList<CarPhotos.CarPhoto> list = null;
								if (sectionsJSONArray != null
										&& sectionsJSONArray
												.optJSONObject(0) != null) {
									list = CarPhotos.CarPhoto
											.parseJSONObject(sectionsJSONArray
													.optJSONObject(0));
								}
								// Page 1 starts a fresh map, discarding pages left over from an
								// earlier load such as one before resetUrl.
								if (pageNo == PAGE_NO) {
									mCarPhotos = new TreeMap<>();
								}
								// Empty or missing pages are not stored, so they add nothing to
								// the joined list.
								if (list != null && list.size() > 0)
									mCarPhotos.put(pageNo, list);
								if (pageNo == total) {
									ArrayList<CarPhotos.CarPhoto> allPhotos = new ArrayList<>();
									for (List<CarPhotos.CarPhoto> value : mCarPhotos
											.values()) {
										allPhotos.addAll(value);
									}
									packFromCarDataMore(allPhotos);
								}else if(pageNo<total){
									loadData(pageNo+1);
								}
							} catch (Exception e) {
								e.printStackTrace();
								ToastUtils.show(context, "数据加载失败", Toast.LENGTH_SHORT);
							}
						}

						@Override
						public void onFailure(int errorCode, Exception e) {
							ToastUtils.show(context, "数据加载失败", Toast.LENGTH_SHORT);
						}
					}, HttpManager.RequestType.NETWORK_FIRST, urlCarDetail);
		} else {
			ToastUtils.show(getActivity(), "网络异常,请检查网络", 1000);
		}
	}

	/**
	 * Rebuilds both mListSecond and mListDown from scratch, copying each photo's paths, names,
	 * model id, sell state, price and plan fields, so index i in both matches the i-th photo.
	 */
	private void packFromCarDataMore(ArrayList<CarPhotos.CarPhoto> list) {
		mListSecond = new ArrayList<PhotosItem.PhotosItemA>();
		mListDown = new HashMap<>();
		if (list != null) {
			int size = list.size();
			for (int i = 0; i < size; i++) {
				PhotosItem.PhotosItemA photosItemA = new PhotosItem.PhotosItemA();
				photosItemA.setUrl(list.get(i).getBigPath());
				photosItemA.setThumb(list.get(i).getSmallPath());
				photosItemA.setModelName(list.get(i).getModelName());
				photosItemA.setName(list.get(i).getCarModelName());
				photosItemA.setModelId(list.get(i).getModelId());
				photosItemA.setSellState(list.get(i).getSellState());
				photosItemA.setPrice(list.get(i).getPrice());
				photosItemA.setPlan(list.get(i).getPlan());
				photosItemA.setPlanInfo(list.get(i).getPlanInfo());
				mListSecond.add(photosItemA);
				mListDown.put(i, false);
			}
			if (mListSecond != null) {
				// refreshView runs 100 ms later instead of immediately.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						refreshView();
					}
				}, 100);
			}
		}
	}

	/**
	 * Pushes the lists into the adapter, then positions the pager. It reports the current page to
	 * the listener directly, so the host hears about the initial page even without a page-change
	 * event.
	 */
	private void refreshView() {
		mAdapter.setListSecond(mListSecond);
		mAdapter.setListDown(mListDown);
		mAdapter.notifyDataSetChanged();
		// 数据加载前已请求跳到最后一项时成立
		if (mSetLast) {
			setLastItem();
		} else {
			mViewPager.setCurrentItem(mPhotoPos, false);
		}
		if (mSelectedListener != null && !mListSecond.isEmpty()) {
			int pos = mViewPager.getCurrentItem();
			mSelectedListener.onPageSelected(mId, pos, mListSecond.size(),
					mListSecond.get(pos));
		}
	}

	/**
	 * Only the first listener is kept; later calls are ignored.
	 */
	public void setOnPageSelectedListener(OnPageSelectedListener listener) {
		if (mSelectedListener == null) {
			mSelectedListener = listener;
		}
	}

	// 跳转到最后一个位置
	public void setLastItem() {
		// Needs at least two photos; with 0 or 1 the request is remembered in mSetLast and
		// refreshView calls this again after loading.
		if (mListSecond != null && mListSecond.size() > 1) {
			mViewPager.setCurrentItem(mListSecond.size() - 1);
			mSetLast = false;
		} else {
			mSetLast = true;
		}
	}

	/**
	 * Called when this page becomes the pager's current page: loads the photos if none are
	 * loaded yet (a page created off screen may not have loaded).
	 */
	public void loadCallBack() {
		if (mListSecond == null || mListSecond.isEmpty()) {
			loadData(PAGE_NO);
		}
	}

	// 跳转到第一个位置
	public void setFirstItem() {
		if (mListSecond != null && mListSecond.size() > 0) {
			mViewPager.setCurrentItem(0);
		}
	}

	// 跳转到指定位置
	public void setItem(int position) {
		// Positions outside the loaded list are ignored.
		if (mListSecond != null && position >= 0 && position < mListSecond.size()) {
			mViewPager.setCurrentItem(position);
		}
	}

	public int getCurrentItem() {
		return mViewPager.getCurrentItem();
	}

	public int getPhotosCount() {
		return mListSecond == null ? 0 : mListSecond.size();
	}

	// 重新设置url
	public void resetUrl(String url) {
		// Reloads only when a URL was already set and the new one differs; a null current URL is
		// never replaced here.
		if (this.mUrl != null && !this.mUrl.equals(url)) {
			this.mUrl = url;
			loadData(PAGE_NO);
		}
	}

	/**
	 * 分享当前图片；typeId 为图片所在的分类（该分类页面即当前页面）
	 */
	public void share(String str, String typeId) {
		share(str);
	}

	/**
	 * 分享
	 */
	public void share(String str) {
		if (mListSecond == null || mListSecond.isEmpty()) {
			ToastUtils.show(getActivity(), "数据加载失败或正在加载中...", Toast.LENGTH_SHORT);
			return;
		}
		// The pager's current index is used directly as the list index.
		PhotosItem.PhotosItemA photosItem = mListSecond.get(mViewPager.getCurrentItem());
		if (photosItem == null)
			return;
		MFSnsShareContent shareContent = new MFSnsShareContentDecoration(
				getContext());
		shareContent.setTitle(str);
		// Hidden content is the photo URL followed by the app name and a download link.
		String shareContentStr = photosItem.getUrl() + " //分享自"
				+ getString(R.string.fentara_topic) + "，下载地址：http://www.app-download.example/mobile/download.html";
		if (!TextUtils.isEmpty(photosItem.getUrl())) {
			shareContent.setWapUrl(photosItem.getUrl());
			shareContent.setUrl(photosItem.getUrl());
		}
		shareContent.setImage(photosItem.getUrl());
		shareContent.setContent(str);
		shareContent.setHideContent(shareContentStr);
		// Falls back to a fixed description when the item has none.
		if (TextUtils.isEmpty(photosItem.getDesc())) {
			shareContent.setDescription("查看更多高清实拍图，点击看看。");
		} else {
			shareContent.setDescription(photosItem.getDesc());
		}
		MFSnsShareAdapterListener shareAdapterListener = new MFSnsShareAdapterListener(
				"找车-图片分享页", photosItem.getUrl());
		MFSnsService.shareOri(getContext(), shareContent,
				new MFSnsShareExceptDesc(), shareAdapterListener, null, null);
	}

	/**
	 * 下载图片
	 */
	public void download() {
		if (mListSecond == null || mListSecond.isEmpty()) {
			ToastUtils.show(getContext(), "图片还未下载完成", Toast.LENGTH_SHORT);
			return;
		}
		PhotosItem.PhotosItemA mCurrentPhotosItem = mListSecond.get(mViewPager
				.getCurrentItem());
		if (mCurrentPhotosItem != null) {
			String uri = mCurrentPhotosItem.getUrl();
			ImageUtils.insertImage(getContext(), uri,
					mCurrentPhotosItem.getName(), "");
		} else {
			ToastUtils.show(getContext(), "图片保存失败", Toast.LENGTH_SHORT);
		}
	}

	public PhotosItem.PhotosItemA getPhotoItemA() {
		if (mListSecond != null && !mListSecond.isEmpty()) {
			// If the current pager index is at or beyond the list size, the check below makes this
			// return null instead of indexing past the end.
			int index = Math.min(mViewPager.getCurrentItem(), mListSecond.size());
			if (index < mListSecond.size()) {
				return mListSecond.get(index);
			}
		}
		return null;
	}

	private ViewPager.OnPageChangeListener mListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		// 判断哪个页面被选中时
		@Override
		public void onPageSelected(int position) {
			mPhotoPos = position;
			// Notifies only for positions inside the loaded list.
			if (mSelectedListener != null
					&& position < mListSecond.size()) {
				mSelectedListener.onPageSelected(mId, mViewPager.getCurrentItem(),
						mListSecond.size(), mListSecond.get(position));
			}
		}
	};

	// 设置滑动时长
	public void setScrollerSeed(int seed) {
		// Applies the duration to the scroller and installs it on the pager.
		scroller.setScrollDuration(seed);
		scroller.initViewPagerScroll(mViewPager);
	}

	public void setOnSingleTapListener(OnSingleTapListener listener) {
		mSingleTapListener = listener;
	}

	public interface OnPageSelectedListener {
		public void onPageSelected(String id, int curItem, int pageCount, PhotosItem.PhotosItemA item);
	}

	public interface OnSingleTapListener {
		void onSingleTap();
	}

	public String getTypeId() {
		return mId;
	}
}
