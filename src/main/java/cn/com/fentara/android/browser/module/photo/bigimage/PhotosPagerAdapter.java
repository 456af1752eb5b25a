/*
 * Feeds a ViewPager of full-size album photos, which can be followed by one extra page holding a
 * grid of recommended albums. Each photo page is a new PhotoView. It either decodes a cached file
 * under photosRootDir or loads the URL through ImageLoader, recording the result in the caller's
 * listDown map by position. The recommendation page is built once and fills recommenedList from a
 * network request, a list it shares with PhotosRecommGridViewAdapter. Callers set the photo list,
 * listDown, id and the recommended flag before the pager asks for pages; notifyChangeScreen
 * resizes the grid after rotation.
 */
package cn.com.fentara.android.browser.module.photo.bigimage;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.ImageLoadingListener;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.Photos;
import cn.com.fentara.android.browser.model.PhotosItem;
import cn.com.fentara.android.browser.module.photo.service.PhotosService;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.photo.PhotoViewAttacher;
import cn.com.fentara.android.common.ui.photoview.PhotoView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhotosPagerAdapter extends PagerAdapter{
	/**
	 * The adapter's own copy of the photo entries. setListSecond replaces its contents rather than
	 * keeping the caller's list, and its size drives both getCount and lastPosition.
	 */
	private List<PhotosItem.PhotosItemA> listSecond = new ArrayList<PhotosItem.PhotosItemA>();
	/**
	 * Caller-supplied map from pager position to whether the network load of that photo succeeded.
	 * ImageLoader callbacks write to it, so it must be set before photo pages load from the
	 * network.
	 */
	private Map<Integer, Boolean> listDown;
	private Context context;
	private ImageLoaderConfig config;
	private PhotoViewAttacher.PhotoViewAttacherTouchLListener mTouchListener;
	private PhotoViewAttacher.OnViewTapListener onViewTapListener;
	private int tolCount = 0;
	/**
	 * Holds the most recently inflated photo page; each photo-page call to instantiateItem
	 * overwrites it.
	 */
	private FrameLayout layout = null;
	private FrameLayout.LayoutParams params;
	/**
	 * The same list instance is handed to PhotosRecommGridViewAdapter, so items added here appear
	 * in the grid once gridAdapter.notifyDataSetChanged() runs.
	 */
	private ArrayList<Photos.PhotosA> recommenedList;
	private AdapterView.OnItemClickListener itemClick;
	private GridView gridView;
	private RelativeLayout.LayoutParams gridViewParams;
	private PhotosRecommGridViewAdapter gridAdapter;
	/**
	 * The recommendation page is inflated on the first request. Later requests re-add this same
	 * view to the container instead of rebuilding it.
	 */
	private RelativeLayout adLayout;
	private FragmentManager fm;
	private boolean recommened;//标记最后一个是不是推荐位
	private String id;//图集ID
	/**
	 * Set to listSecond.size() by setListSecond, which is the index just past the last photo,
	 * where the recommendation page sits.
	 */
	private int lastPosition;//最后一个位置

	public int getTolCount() {
		return tolCount;
	}


	public void setTolCount(int tolCount) {
		this.tolCount = tolCount;
	}

	public void clearData(){
		listSecond.clear();
	}

	/**
	 * When this is non-empty, photo pages are read only from files under this directory and are
	 * never fetched from the network.
	 */
	private String photosRootDir;//图集缓存在本地的路径

	public PhotosPagerAdapter(Context context, FragmentManager fm){
		this.context = context;
		this.fm = fm;
		// Click handler for the recommendation grid. Ad entries open their target URL, and other
		// entries reopen PhotosBigImageActivity for the chosen album. Clicks past the end of
		// recommenedList are ignored.
		itemClick = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long id) {
				if(recommenedList == null || recommenedList.size() <= position){
					return;
				}
				Photos.PhotosA data = recommenedList.get(position);
				if(data != null){
					if(data.isAd()){
						// Both branches log the same click event with a 1-based slot number, so
						// position 0 is reported as slot 1.
						Mofang.onEvent(PhotosPagerAdapter.this.context, "atlas_push_click","推荐位" + (position + 1) + "点击量");
						AppUriJumpUtils.dispatchByUrl((Activity) PhotosPagerAdapter.this.context,null, data.getToUrl());
					} else {
						//统计推荐图集的点击事件
						Mofang.onEvent(PhotosPagerAdapter.this.context,"atlas_push_click","推荐位" + (position + 1) + "点击量");
						Mofang.onExtEvent(PhotosPagerAdapter.this.context, 7939, "event", null, 0, null, null, null);
						// Entries without an album id show a toast instead of opening anything.
						if(!TextUtils.isEmpty(data.getId())){
							Bundle bundle = new Bundle();
							bundle.putInt("photosCount",data.getPhotoCount());
							bundle.putString("id",data.getId());
							bundle.putInt("listPosition", position);
							bundle.putInt("catalogPosition",position);
							bundle.putString("photosDetail","photos");
							IntentUtils.startSameActivity((Activity)PhotosPagerAdapter.this.context,cn.com.fentara.android.browser.module.photo.bigimage.PhotosBigImageActivity.class, bundle);
						} else {
							ToastUtils.show(PhotosPagerAdapter.this.context,"该位置暂无推荐图集",Toast.LENGTH_SHORT);
						}

					}
				}
			}
		};
		// Photo views fill the page and stay centred; this is applied to each PhotoView that has a
		// URL.
		params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.CENTER;
		recommenedList = new ArrayList<>();
		initConfig();
	}


	/**
	 * Supplying a root directory switches photo pages to local cached files; see instantiateItem.
	 */
	public PhotosPagerAdapter(Context context, FragmentManager fm,String photosRootDir){
		this(context,fm);
		this.photosRootDir = photosRootDir;
	}

	public void setIsRecommened(boolean isRecommened){
		this.recommened = isRecommened;
	}

	public void setId(String id) {
		this.id = id;
	}

	//初始化图片库配置
	private void initConfig(){
		config = new ImageLoaderConfig.Builder()
				.setBitmapConfig(Bitmap.Config.RGB_565)
				.setImageDefault(R.drawable.app_thumb_default_640_330)
				.setImageOnFail(R.drawable.app_thumb_default_640_330)
				.setNoFade(false)
				.build();
	}

	/**
	 * A null argument is ignored and leaves the previous photos in place.
	 */
	public PhotosPagerAdapter setListSecond(List<PhotosItem.PhotosItemA> listSecond) {
		if (listSecond != null) {
			this.listSecond.clear();
			this.listSecond.addAll(listSecond);
			lastPosition = listSecond.size();
		}
		return this;
	}

	//设置列表下载状态
	public PhotosPagerAdapter setListDown(Map<Integer, Boolean> listDown){
		this.listDown = listDown;
		return this;
	}

	@Override
	public int getCount() {
		if(listSecond != null && ! listSecond.isEmpty()){
			// When the recommendation flag is set, one extra page follows the photos. An empty
			// photo list yields no pages at all, even with the flag set.
			return recommened ? listSecond.size() + 1 : listSecond.size();
		}
		return 0;
	}

	@Override
	public int getItemPosition(Object object) {
		// Returning POSITION_NONE makes every notifyDataSetChanged() destroy and recreate all
		// pages, which is how notifyChangeScreen gets freshly laid-out pages.
		return POSITION_NONE;
	}

	@Override
	public CharSequence getPageTitle(int index) {
		return null;
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		//获取视图
		LayoutInflater infalter = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE);
		//获取大图视图
		if(listSecond != null && ! listSecond.isEmpty() && position < listSecond.size()){
			layout = (FrameLayout) infalter.inflate(R.layout.photos_gridview_detail_big_image, null);
			PhotoView photoView = (PhotoView) layout.findViewById(R.id.photos_gridview_detail_big_image);
			photoView.setPhotoViewAttacherTouchLListener(mTouchListener);
			photoView.setOnViewTapListener(onViewTapListener);
			container.addView(layout);
			String url = listSecond.get(position).getUrl();
			if(url != null && !"".equals(url)){
				if(params != null){
					photoView.setLayoutParams(params);
				}
				if(photosRootDir != null && ! photosRootDir.equals("")){
					url = url.replace("http://","").replace("https://","");
					String path = photosRootDir + "/" + url;
					if (! path.endsWith(".cache")){
						path += ".cache";
					}
					Bitmap bmp = BitmapFactory.decodeFile(path);
					if(bmp != null){
						photoView.setImageBitmap(bmp);
					}
				} else {
					// Network path: the result is stored in listDown under this page's position,
					// true on success and false on error.
					ImageLoader.load(url, photoView, config, new ImageLoadingListener() {
						@Override
						public void onError() {
							listDown.put(position, false);
						}

						@Override
						public void onSuccess() {
							listDown.put(position, true);
						}
					});
				}
			}
			return layout;
		}else if(recommened && position == lastPosition) {
			// Grid setup and the recommendation request in getRecommened run only the first time
			// this page is built, so the request fires once per adapter instance.
			if(adLayout == null){
				adLayout = (RelativeLayout) infalter.inflate(R.layout.photos_ads_layout, null);
				adLayout.setBackgroundColor(context.getResources().getColor(R.color.black));
				gridView = (GridView) adLayout.findViewById(R.id.photos_ad_gridview);
				//设置适配器
				gridAdapter = new PhotosRecommGridViewAdapter(context, recommenedList, fm);
				gridView.setAdapter(gridAdapter);
				gridView.setOnItemClickListener(itemClick);
				getRecommened();
				// The grid's initial width and column count follow the orientation at the time it
				// is built.
				setGridViewParams(PhotosService.isLandscape((Activity) context));
			}
			container.addView(adLayout);
			return adLayout;
		}
		return null;
	}


	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == (View) arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View)object);
	}

	public void setTouchLListener(PhotoViewAttacher.PhotoViewAttacherTouchLListener mTouchListener){
		this.mTouchListener = mTouchListener;
	}

	public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener onViewTapListener){
		this.onViewTapListener = onViewTapListener;
	}

	public PhotoViewAttacher.OnViewTapListener getOnViewTapListener(){
		return onViewTapListener;
	}

	class ImageLoadTask{
		private ImageView imageView;
		private String imageUrl;

		public ImageLoadTask(ImageView imageView, String imageUrl){
			this.imageView = imageView;
			this.imageUrl = imageUrl;
		}

		public ImageView getImageView() {
			return imageView;
		}

		public void setImageView(ImageView imageView) {
			this.imageView = imageView;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public void setImageUrl(String imageUrl) {
			this.imageUrl = imageUrl;
		}

		public boolean equals(Object o){
			if (o instanceof ImageLoadTask){
				return imageUrl != null ? imageUrl.equals(((ImageLoadTask) o).getImageUrl()) : false;
			}
			return false;
		}
	}

	//获取推荐位数据
	private void getRecommened() {
		// Clears the list, then requests Urls.IMAGE_ADVICE. doInBackground returns nothing and
		// onFailure does nothing, so a failed request leaves the grid empty.
		if (recommenedList != null) {
			recommenedList.clear();
			//获取网络请求
			HttpManager.getInstance().asyncRequest(Urls.IMAGE_ADVICE, new RequestCallBackHandler() {
				@Override
				public Object doInBackground(HttpManager.PCResponse pcResponse) {
					return null;
				}

				@Override
				public void onFailure(int i, Exception e) {
				}

				@Override
				public void onResponse(Object tag, HttpManager.PCResponse pcResponse) {
					String jsonData = pcResponse.getResponse();
					Random random = new Random();
					ArrayList<Integer> result = new ArrayList<Integer>();
					//已抽到但不可用的位置
					ArrayList<Integer> skipped = new ArrayList<Integer>();
					try {
						JSONObject jsonObject = new JSONObject(jsonData);
						JSONArray jsonArray = jsonObject.optJSONArray("data");
						int i= 0;
						// Draws random indices until 6 albums are picked or every index has been
						// seen. result holds accepted indices, and skipped holds those rejected
						// because their groupId equals the current album id. For example, 4
						// entries with one being the current album give 3 picks and 1 skip, and
						// the loop stops at 3 + 1 = 4. Drawing an index that was already seen
						// changes nothing, and the loop simply draws again.
						while(i<6 && jsonArray != null && result.size() + skipped.size() < jsonArray.length()){
							int num = random.nextInt(jsonArray.length());
							JSONObject data = jsonArray.getJSONObject(num);
							// id must already be set through setId, because it is compared as a
							// string against each entry's groupId.
							if(!id.equals(""+data.optInt("groupId"))&&!result.contains(num)){
								Photos.PhotosA photoA = new Photos.PhotosA();
								photoA.setId(""+data.optInt("groupId"));
								photoA.setPhotoCount(data.optInt("number"));
								photoA.setName(data.optString("title"));
								photoA.setUrl(data.optString("cover"));
								photoA.setCover(data.optString("cover"));
								recommenedList.add(photoA);
								// The grid is refreshed after every single addition, not once at
								// the end.
								gridAdapter.notifyDataSetChanged();
								result.add(num);
								i++;
							} else if (!result.contains(num) && !skipped.contains(num)) {
								skipped.add(num);
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			}, HttpManager.RequestType.NETWORK_FIRST, "");
		}
	}

	private void insertRecommenerData(int count, ArrayList<Photos.PhotosA> recommenedData, Photos.PhotosA data) {
		if (recommenedData == null || recommenedData.isEmpty()) {
			return;
		}
		int length = recommenedData.size();
		if (length < count) {
			count = length;
		}
		//推荐位图集数据
		for (int i = 0; i < count; i++) {
			if (PhotosService.recommenedNum >= length) {
				PhotosService.recommenedNum = 0;
			}
			recommenedList.add(recommenedData.get(PhotosService.recommenedNum));
			PhotosService.recommenedNum++;
		}
		int recommenedListLength = recommenedList.size();
		//最后一个数据
		if (recommenedListLength == 3) {
			if (data != null) {
				recommenedList.add(data);
			} else {
				recommenedList.add(new Photos.PhotosA());
			}
		} else if (recommenedListLength < 3){
			for (int i = 0; i < 3 - recommenedListLength; i++) {
				recommenedList.add(new Photos.PhotosA());
			}

			if (data != null) {
				recommenedList.add(data);
			} else {
				recommenedList.add(new Photos.PhotosA());
			}
		}
	}

	//插入特定长度空数据
	private void insertEmptyData(int length) {
		while (length > 0) {
			recommenedList.add(new Photos.PhotosA());
			length--;
		}
	}

	/**
	 * On rotation, resizes the grid and resets its column count, resizes its items, then rebuilds
	 * all pages through POSITION_NONE.
	 */
	public void notifyChangeScreen(boolean isLandscape) {
		setGridViewParams(isLandscape);
		if (gridAdapter != null) {
			gridAdapter.notifyChangeScreen(isLandscape);
		}
		notifyDataSetChanged();
	}

	private void setGridViewParams(boolean isLandscape) {
		if (gridView != null) {
			gridView.setVerticalSpacing(DisplayUtils.convertDIP2PX(context, 20));
			gridView.setHorizontalSpacing(DisplayUtils.convertDIP2PX(context, 20));
			gridView.setLayoutParams(initLayoutParams(isLandscape));
			// Three columns in landscape and two in portrait, with 20dp gaps in both directions.
			gridView.setNumColumns(isLandscape ? 3 : 2);
		}
	}

	private int gridLandspaceW;
	private int gridPortaitW;
	private RelativeLayout.LayoutParams initLayoutParams(boolean isLandscape) {
		initGridW();
		int width = isLandscape ? gridLandspaceW : gridPortaitW;
		if (gridViewParams == null) {
			// One params object is reused, and only its width changes between orientations;
			// centring is added again on each call.
			gridViewParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
		} else {
			gridViewParams.width = width;
		}
		gridViewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		return gridViewParams;
	}

	private void initGridW() {
		// Widths are computed once, on the first call that has a context; later calls keep them
		// even if the screen values change.
		if (context != null && gridLandspaceW == 0) {
			int space = DisplayUtils.convertDIP2PX(context, 20);
			gridLandspaceW = Env.screenHeight - PhotosBigImageActivity.topLayoutH * 2;
			// Portrait width equals two item widths plus one 20dp gap. On a 1080px-wide screen
			// where 1dp is 3px, items are (1080-180)/2 = 450 wide, and 1080 - 180 + 60 = 960 =
			// 450*2 + 60. The landscape width likewise equals three item widths plus two gaps.
			gridPortaitW = Env.screenWidth - DisplayUtils.convertDIP2PX(context, 60) + space;
		}
	}
}
