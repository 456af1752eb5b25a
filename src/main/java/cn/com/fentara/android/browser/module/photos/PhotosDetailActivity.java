/*
 * Shows one photo set full screen in a swipeable pager, with a side list of thumbnails and a
 * toolbar to share, save or browse them. onCreate reads the intent extras, builds the views, then
 * loadData fetches JSON from a URL that is built from a catalog id or passed in directly. The
 * response goes through defaultSuccess or fromCarSuccess into listSecond, and displayData pushes
 * that list to both adapters. For a set opened by catalog id with a list position, swiping past
 * either end loads the neighbouring set from the shared gridViewList. The last and next flags
 * block repeated requests while one is in flight, and autoInLastOrNextPhotos reports the outcome.
 * The "photosDetail" extra selects which view counter and analytics route are recorded.
 */
package cn.com.fentara.android.browser.module.photos;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.fentara.android.bitmap.util.ImageFetcher;
import cn.com.fentara.android.bitmap.util.ImageFetcherUtils;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.CarSerialPhoto;
import cn.com.fentara.android.browser.model.Photos;
import cn.com.fentara.android.browser.model.PhotosItem;
import cn.com.fentara.android.browser.module.BaseMultiImgActivity;
import cn.com.fentara.android.browser.module.autolibrary.CarService;
import cn.com.fentara.android.browser.module.autolibrary.ControlSlipViewPager;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.ui.SimpleToast;
import cn.com.fentara.android.common.ui.photoview.PhotoViewAttacher;
import cn.com.fentara.android.framework.http.client.CacheParams;
import cn.com.fentara.common.android.utils.BitmapDecoder;

import com.velrelin.android.basic.Mofang;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class PhotosDetailActivity extends BaseMultiImgActivity{
	/**
	 * Null until the thumbnail panel is first opened or closed; the pager touch callback treats
	 * null as true.
	 */
	private PhotosDetailImageAction actionListener;
	private String catalogId;
	private String titleTransfer;
	/**
	 * Source tag from the "photosDetail" extra; mofangCount() and mofangRoute() map it to a
	 * counter and a page route.
	 */
	private String mofangCount;
	private ImageFetcher listImgFetcher;
	/**
	 * Shared reference to the main fragment's static list; neighbour-set navigation reads each
	 * entry's id and photo count from it.
	 */
	private List<Photos.PhotosA> gridViewList;
	/**
	 * Assigned only when moving to a neighbouring set; the JSON callback invokes it after the load
	 * succeeds or fails.
	 */
	private AutoInLastOrNextPhotos autoInLastOrNextPhotos;
	private ImageView reLoad;
	private LinearLayout reLoadLayout;
	/**
	 * Address that loadData requests; rebuilt from the next or previous grid entry's id during
	 * neighbour navigation.
	 */
	private String url = null;
	private ControlSlipViewPager viewPager = null;
	private PhotosPagerAdapter pagerAdapter = null;
	private FrameLayout  imageBackground = null;
	private PhotosListViewAdapter listViewAdapter = null;
	private List<PhotosItem.PhotosItemA> listSecond = null;//存放图片集
	private LinearLayout smallWidgetLayout = null;
	private ImageView share = null, download = null, imagesAll = null;
	private LinearLayout listViewLayout = null;
	private ListView listView = null;
	/**
	 * Page count used by viewPagerLeft to detect the last page; set by displayData and preset from
	 * the grid entry during neighbour navigation.
	 */
	private int photosCount = 0;
	/**
	 * Page to open after a load: the "position" extra, 0 for the next set, or the last index for
	 * the previous set.
	 */
	private int currentPos = 0;
	/**
	 * Index of the current set in gridViewList; -1 means neighbour navigation is off, and it is
	 * only read from extras when a catalog id is present.
	 */
	private int listPosition = -1;
	/**
	 * Each flag is false while its neighbour-set request is pending, so extra swipes at the edge
	 * are ignored until the callback resets it.
	 */
	private boolean last = true,next = true;//控制上一页或下一页可连点

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content view exists, so these calls come
		// before super.onCreate and setContentView.
		setLoadedImgSize(600,500);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
		
		// A separate fetcher at thumbnail size serves the side list, with a decoded default
		// drawable shown while each thumbnail loads.
		ImageFetcherUtils.BuildParams param = new ImageFetcherUtils.BuildParams();
		param.setImgSize(120, 80);
		listImgFetcher = ImageFetcherUtils.instanceImageFecher(this, getSupportFragmentManager(),param);
		Bitmap loadingImgae = BitmapDecoder.decodeBitmapFromResource(this.getResources(),R.drawable.app_thumb_default_80_60,
				((int) getResources().getDimension(R.dimen.small_img_list_w)),
				((int) getResources().getDimension(R.dimen.small_img_lis_h)));
		listImgFetcher.setLoadingImage(loadingImgae);
		
		View contentView = getLayoutInflater().inflate(R.layout.photos_gridview_detail, null);
		setContentView(contentView);
		//获取背景
		drawable = contentView.getBackground();
		// Fills the shared animations that later code checks for null before starting them.
		PhotosService.initAnim(this);
		// Created before getTransferData because the load started there fills this adapter when it
		// completes.
		listViewAdapter = new PhotosListViewAdapter(getApplicationContext());
		//获取传递过来的数据
		getTransferData();
		
		// listView is looked up only inside initView, which runs from getTransferData when extras
		// exist, so these lines must come after it.
		listViewAdapter.setImageFetcher(listImgFetcher);
		listView.setAdapter(listViewAdapter);
		listView.setOnItemClickListener(new ListViewOnItemClickListener());
		Mofang.onEvent(this, "图集终端页", "使用图集终端页");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ImageFetcherUtils.onDestroy(listImgFetcher);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
		ImageFetcherUtils.onPause(listImgFetcher);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A nonzero start page is reached through displayData's setCurrentItem, which fires
		// onPageSelected and counts the view; page 0 fires no selection change, so it is counted
		// here.
		if(currentPos==0){
			mofangCount();
		}
		mofangRoute();
		ImageFetcherUtils.onResume(listImgFetcher);
	}
	/*
	 * 获取传送过来的数据
	 */
	private void getTransferData(){
		gridViewList = PhotosMainFragment.gridViewList;
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			mofangCount = bundle.getString("photosDetail");
			currentPos = bundle.getInt("position");
			titleTransfer = bundle.getString("title");
			catalogId = bundle.getString("id");
			// A catalog id means a set from the gallery grid: the URL is built from it, and the
			// list position enables neighbour navigation. Otherwise the URL comes straight from
			// the extras and listPosition stays -1.
			if(catalogId!=null){
				url = Interface.PHOTOS_LIST_DETAIL+"?modelId="+catalogId;
				listPosition = bundle.getInt("listPosition", -1);
			}else{
				url = bundle.getString("url");
			}
			// Views must exist before loadData, because the success callback writes into the
			// adapters and the pager.
			initView();
			loadData();
		}
	}
	/*
	 * 初始化视图
	 */
	private void initView(){
		viewPager = (ControlSlipViewPager) this.findViewById(R.id.photos_viewpager);
		viewPager.setBackgroundColor(Color.BLACK);
		smallWidgetLayout = (LinearLayout) this.findViewById(R.id.photos_detail_small_widget_layout);
		imageBackground = (FrameLayout) this.findViewById(R.id.photos_detail_image_background);
		share = (ImageView) this.findViewById(R.id.photos_detail_image_share);
		download = (ImageView) this.findViewById(R.id.photos_detail_image_download);
		imagesAll = (ImageView) this.findViewById(R.id.photos_detail_image_all);
		listViewLayout = (LinearLayout) findViewById(R.id.photos_detail_listview_layout);
		listView = (ListView) findViewById(R.id.photos_detail_listview);
		reLoadLayout = (LinearLayout) this.findViewById(R.id.photos_detail_image_no_data);
		reLoad = (ImageView)this.findViewById(R.id.app_exception_reload);
		//Viewpager滑动监听
		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {}
			@Override
			public void onPageSelected(int arg0) {
				// Each page the user lands on adds one view count.
				PhotosDetailActivity.this.mofangCount();
			}
		});
		// setOnClick creates pagerAdapter, so the touch listener that is set on that adapter must
		// be installed after it.
		setListViewLayout();
		setOnClick();
		setImgaeViewTouchLListener();
	}
	/*
	 * 设置图片点击事件
	 */
	private void setImgaeViewTouchLListener(){
		// Maps photo gestures to screen actions: a tap backs out, horizontal swipes act only at
		// the pager's ends, and vertical swipes show or hide the toolbar.
		pagerAdapter.setTouchLListener(new PhotoViewAttacher.PhotoViewAttacherTouchLListener() {
			/**
			 * 单击
			 */
			@Override
			public void singleTap() {
				PhotosDetailActivity.this.onBackPressed();
			}
			/**
			 * 向右滑动
			 */
			@Override
			public void right() {
				viewPagerRight();
			}
			/**
			 * 向左滑动
			 */
			@Override
			public void left() {
				viewPagerLeft();
			}
			/**
			 * 向上滑动
			 */
			@Override
			public void up() {
				viewPagerUp();
			}
			/**
			 * 向下滑动
			 */
			@Override
			public void down() {
				viewPagerDown();
			}
			//动作
			@Override
			public boolean action() {
				// Returns true until the panel is toggled, then false while the thumbnail panel is
				// open (set by listViewIn) and true after it closes.
				return (actionListener!=null)?actionListener.action():true;
			}
		});
	}
	//Left左划动作
	private void viewPagerLeft(){
		// Acts only on the last page; for example, with photosCount 10 that is item 9. A catalog
		// set with a list position moves to the next set, and otherwise a last-page toast is
		// shown.
		if (viewPager.getCurrentItem() == photosCount - 1) {
			//大图左划进入下一个图集
			if(catalogId!=null&&listPosition!=-1){
				inNextPhotos();		
			}else if(listPosition==-1){
				SimpleToast.show(this,"已经是最后一页了",Toast.LENGTH_SHORT);
			}
		}
	}
	//Right右划动作
	private void viewPagerRight(){
		// Mirror of viewPagerLeft for page 0: moves to the previous set, or shows a first-page
		// toast when neighbour navigation is off.
		if (viewPager.getCurrentItem() == 0) {
			//大图右划进入上一个图集
			if(catalogId!=null&&listPosition!=-1){
				inLastPhotos();	
			}else if(listPosition==-1){
				SimpleToast.show(this,"已经是第一页了",Toast.LENGTH_SHORT);
			}
		}
	}
	//Up上划动作
	private void viewPagerUp(){
		// Shows the toolbar only if it is hidden, so repeated upward swipes do not restart the
		// slide-in.
		if(smallWidgetLayout.getVisibility() == View.GONE){
			setSmallWidgetVisIble(View.VISIBLE);
			if(PhotosService.animBottomIn != null)
				smallWidgetLayout.startAnimation(PhotosService.animBottomIn);
		}
	}
	//Down下划动作
	private void viewPagerDown(){
		if(smallWidgetLayout.getVisibility() == View.VISIBLE){
			if( PhotosService.animBottomOut != null){
				// The listener is attached to a shared animation on every call. It hides the
				// toolbar only once the slide-out ends, so the toolbar stays visible while it
				// animates.
				PhotosService.animBottomOut.setAnimationListener(new Animation.AnimationListener() {
					@Override
					public void onAnimationStart(Animation animation) {}
					@Override
					public void onAnimationRepeat(Animation animation) {}
					@Override
					public void onAnimationEnd(Animation animation) {
						setSmallWidgetVisIble(View.GONE);
					}
				});
				smallWidgetLayout.startAnimation(PhotosService.animBottomOut);
			}
		}
	}
	/*
	 * 设置缩略图列表的布局
	 */
	private void setListViewLayout(){
		// The panel takes a third of the screen width at the right edge, with a height that
		// depends on orientation, and starts hidden.
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				Env.screenWidth / 3, getScreenOrientation());
		params.gravity = Gravity.RIGHT;
		listViewLayout.setLayoutParams(params);
		listViewLayout.setVisibility(View.GONE);
		if(PhotosService.animRightOut != null)
			listViewLayout.startAnimation(PhotosService.animRightOut);
	}

	/*
	 * 返回当前屏幕的方向(横屏或竖屏Env.screenWidth或Env.screenHeight)
	 */
	private int getScreenOrientation(){
		// Defaults to the screen height; in landscape, Env.screenWidth is returned instead,
		// matching setScreenLandscape.
		int ret = Env.screenHeight;
		int orientation = PhotosService.getScreenOrientation(this);
		if(orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
			ret = Env.screenWidth;
		}else if(orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT){
			ret = Env.screenHeight;
		}
		return ret;
	}
	/*
	 * 设置监听事件
	 */
	private void setOnClick(){
		ViewOnClickListener onClick = new ViewOnClickListener();
		share.setOnClickListener(onClick);
		download.setOnClickListener(onClick);
		imagesAll.setOnClickListener(onClick);
		imageBackground.setOnClickListener(onClick);
		reLoadLayout.setOnClickListener(onClick);
		reLoad.setOnClickListener(onClick);
		listView.setOnScrollListener(new ListViewOnScrollLostener());
		// listSecond is still null here because loadData has not run yet; displayData hands the
		// adapter the real list later.
		pagerAdapter = new PhotosPagerAdapter(this);
		pagerAdapter.setListSecond(listSecond).setImageFetcher(imageFetcher);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
	}
	/*
	 * 缩略图列表是否可见
	 */
	private void setListViewVisible(int isVisibility1){
		listViewLayout.setVisibility(isVisibility1);
		listView.setVisibility(isVisibility1);
	}
	/*
	 * 大图和pageList的显示或分享
	 */
	private class ViewOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			// Dispatches by view id; share and download act on the pager's current item.
			int id = v.getId();
			if(id == R.id.photos_detail_image_share){//分享
				share(viewPager.getCurrentItem());
			}else if(id == R.id.photos_detail_image_download){//下载
				setDetailImageDownload(viewPager.getCurrentItem());
			}else if(id == R.id.photos_detail_image_all){//全图展现
				setDetailImageAllClick();
			}else if(id == R.id.photos_detail_image_background){
				PhotosDetailActivity.this.onBackPressed();
			}else if(id == R.id.app_exception_reload){
				reLoadData();
			}else if(id == R.id.photos_detail_image_no_data){
				// Tapping anywhere on the empty-state layout forwards to the reload button, so
				// both paths end in reLoadData.
				reLoad.performClick();
			}
		}
	}
	/*
	 * 重新加载异常的图集数据
	 */
	private void reLoadData(){
		// Empties the pager before hiding the error layout, so stale pages are not shown while the
		// new request runs.
		if(listSecond!=null){
			listSecond.clear();
			pagerAdapter.setListSecond(listSecond).notifyDataSetChanged();
		}
		reLoadLayout.setVisibility(View.GONE);
		loadData();
	}
	/*
	 * 缩略图列表滚动监听
	 */
	private class ListViewOnScrollLostener implements AbsListView.OnScrollListener{
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Lets the thumbnail fetcher react to the list's scroll state, via PhotosService.
			PhotosService.setImageFetcherOnScrollStateChanged(scrollState, listImgFetcher);
		}
		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {}

	}
	/*
	 * 全图展现
	 */
	private void setDetailImageAllClick(){
		if(listSecond!=null){
			// Toggles by current visibility; a panel in any other state (INVISIBLE) is left as is.
			if(listViewLayout.getVisibility() == View.GONE){
				listViewIn();
				Mofang.onEvent(this, "图集终端页", "缩略图");
			}else if(listViewLayout.getVisibility() == View.VISIBLE){
				listViewOut();
			}
		}
	}
	/*
	 * 关闭缩略图
	 */
	private void listViewOut(){
		// Closing re-enables pager swipes, plays the slide-out without keeping its last frame,
		// marks the current page in the list, and makes action() return true again.
		viewPager.setViewPagerSlidEnabled(true);
		listViewAdapter.notifyDataSetChanged();
		if(PhotosService.animRightOut != null){
			PhotosService.animRightOut.setFillAfter(false);
			setListViewAnim(PhotosService.animRightOut);
		}
		setListViewVisible(View.GONE);
		imagesAll.setImageResource(R.drawable.photos_detail_image_all);
		listViewAdapter.setClickdPosition(viewPager.getCurrentItem());
		actionListener = new PhotosDetailImageAction() {
			@Override
			public boolean action() {
				return true;
			}
		};	
	}
	/*
	 * 显示缩略图
	 */
	private void listViewIn(){
		// Opening locks pager swipes so gestures go to the list, and scrolls the list to the page
		// being viewed.
		viewPager.setViewPagerSlidEnabled(false);
		listViewAdapter.notifyDataSetChanged();
		setListViewVisible(View.VISIBLE);
		if(PhotosService.animRightIn != null){
			PhotosService.animRightIn.setFillAfter(false);
			setListViewAnim(PhotosService.animRightIn);
		}
		imagesAll.setImageResource(R.drawable.photos_gallery_listview_cancel);
		listViewAdapter.setClickdPosition(viewPager.getCurrentItem());
		listView.setSelection(viewPager.getCurrentItem());
		actionListener = new PhotosDetailImageAction() {
			@Override
			public boolean action() {
				return false;
			}
		};		
	}
	/*
	 * 展示缩略图的动画
	 */
	private void setListViewAnim(Animation anim){
		listViewLayout.startAnimation(anim);	
		listView.startAnimation(anim);
	}
	/**
	 * 点击ListView的item
	 */
	private class ListViewOnItemClickListener implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
			// Jumps to the tapped thumbnail's page; listViewOut then marks that page as the
			// selected one.
			viewPager.setCurrentItem(pos);//设置ViewPager的当前item
			listViewOut();
			
		}
	}
	/**
	 * 加载图集数据
	 */
	private void loadData() {
		// Each load starts from a fresh list, so a failed request never leaves the previous set's
		// items in listSecond.
		listSecond = new ArrayList<>();
		//缓存过期时间60分钟
		CacheParams params = new CacheParams(2,60*60,false);
        // Asynchronous; the result arrives in jsonHttoHandler, which parses it according to
        // catalogId.
        AsyncDownloadUtils.getJson(getApplicationContext(),url,params,jsonHttoHandler);
	}
	//获取子集数据回调
    private AsyncDownloadUtils.JsonHttpHandler jsonHttoHandler = new AsyncDownloadUtils.JsonHttpHandler(){
    	@Override
    	public void onSuccess(int statusCode, JSONObject t) {
    		// The catalog path and the car-library path return different JSON shapes, so each has
    		// its own parser.
    		if(catalogId!=null){
    			defaultSuccess(t);
    		}else{
    			fromCarSuccess(t);
    		}
    	}
    	@Override
    	public void onFailure(Throwable error, String content) {
    		// Leaves the screen on failure; if the thumbnail panel is open, onBackPressed only
    		// closes the panel. Neighbour navigation is then told the load failed.
    		super.onFailure(error, content);
    		//返回
    		PhotosDetailActivity.this.onBackPressed();
    		if(autoInLastOrNextPhotos!=null){
    			autoInLastOrNextPhotos.inFailure();
    		}//获取上一个图集或下一个图集失败

    	}
    };
    /*
     * 直接进入图集时的回调
     */
    private void defaultSuccess(JSONObject t){
    	listSecond = PhotosService.getPhotosItemData(t).getPhotosItemAList();
    	for(int i=0;i<listSecond.size();i++){
    	}
    	if(listSecond != null)
			displayData();//显示数据
    	// Signals a pending neighbour move that the new set has been shown.
    	if(autoInLastOrNextPhotos!=null){
			autoInLastOrNextPhotos.inSuccess();
		}//获取上一个图集或下一个图集成功
    }
    /*
     * 经车库进入图片集时的回调
     */
    private void fromCarSuccess(JSONObject t){
    	// A null parse result shows nothing, and the screen keeps its background overlay.
    	CarSerialPhoto carPhoto = CarService.getCarSerialPhotosSortJsonData(t);
		if(carPhoto != null){
			packFromCarData(carPhoto);
		}
    }
    /*
     * 将经车库进入的图片包装
     */
    private void packFromCarData(CarSerialPhoto carPhotos){
    	// Converts each car photo into a gallery item, with the big path as the page image and the
    	// small path as the thumbnail.
    	listSecond = new ArrayList<PhotosItem.PhotosItemA>();
    	int len = carPhotos.getPhotos().size();
    	ArrayList<CarSerialPhoto.CarPhoto> listPhoto = carPhotos.getPhotos();
    	for(int i = 0; i < len; i ++){
    		PhotosItem.PhotosItemA item = new PhotosItem.PhotosItemA();
    		item.setUrl(listPhoto.get(i).getBigPath());
    		item.setThumb(listPhoto.get(i).getSmallPath());
    		listSecond.add(item);
    	}
    	if(listSecond != null)
			displayData();//显示数据    	
    }
    /*
	 * 显示图片子数据
	 */
	private void displayData(){
		// Removes the background overlay and gives both adapters the same list. A start page is
		// applied only if it is in range: with 3 items, currentPos 5 leaves the pager where it is.
		imageBackground.setVisibility(View.GONE);
		listViewAdapter.setListSecond(listSecond);
		pagerAdapter.setListSecond(listSecond).notifyDataSetChanged();
		if(listSecond.size() > currentPos){
			listView.setSelection(currentPos);
			viewPager.setCurrentItem(currentPos);
		}
		//数据更新
		listViewAdapter.notifyDataSetChanged();
		pagerAdapter.notifyDataSetChanged();
		photosCount = listSecond.size();
	}
	//根据图片地址生成缓存文件名
	private String getCacheKey(String url) {
		// Builds a name-based UUID from the URL's bytes, so the same URL always maps to the same
		// file name; a null or blank URL gives null.
		return (url == null || url.trim().length() <= 0) ? null : UUID.nameUUIDFromBytes(url.getBytes()).toString();
	}
	 /**
	  * 分享图片
	  */
	private void share(int position){
		// Shares only when the position refers to a loaded item; otherwise the tap does nothing.
		if(listSecond != null && listSecond.size() > position){
			PhotosItem.PhotosItemA newItem = listSecond.get(position);
			PhotosService.PhotosShareParams params = new PhotosService.PhotosShareParams();
			params.setContext(this)
				.setPosition(position)
				.setItem(newItem)
				.setSize(listSecond.size())
				.setCatalogId(catalogId)
				.setTitle(titleTransfer);
			PhotosService.photosShare(params);
		}
	}
	/**
	 * 下载图片
	 */
	private void setDetailImageDownload(int position) {
		if(listSecond!=null&&listSecond.size()>position){
			// The saved file is named from the URL's cache key plus ".jpg" and placed in
			// Env.downloadDir.
			String key = getCacheKey(listSecond.get(position).getUrl())+".jpg";
			String url =listSecond.get(position).getUrl();
			ImageFetcherUtils.SaveImageListener listener = new ImageFetcherUtils.SaveImageListener(){
				public void onSuccess() {
					Mofang.onEvent(PhotosDetailActivity.this, "图集终端页", "成功下载图片");
					SimpleToast.show(getApplicationContext(), "图片已保存在"+Env.downloadDir, Toast.LENGTH_SHORT);
				}
				@Override
				public void onFailure(int errType) {
					super.onFailure(errType);
					SimpleToast.show(getApplicationContext(), "图片保存失败", Toast.LENGTH_SHORT);
				}
			};
			ImageFetcherUtils.saveImageToDisk(url,new File(Env.downloadDir,key),listener);
		}
	}
	/**
	 * 重写返回到上一页的方法
	 */
	@Override
	public void onBackPressed() {
		// Back first closes an open thumbnail panel and only then leaves the screen.
		if(listViewLayout != null && listViewLayout.getVisibility() == View.VISIBLE){
			listViewOut();
			imagesAll.setImageResource(R.drawable.photos_detail_image_all);
		}else{
			super.onBackPressed();
		}
	}
	//屏幕旋转
	@Override
	public void onConfigurationChanged(android.content.res.Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Only the panel's height and the adapter's landscape mode change on rotation; the width
		// stays a third of Env.screenWidth.
		if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
			setScreenLandscape();
		}else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT){
			setScreenPortait();
		}
    }
    //竖屏
    private void setScreenPortait(){
    	FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				Env.screenWidth / 3, Env.screenHeight);
		params.gravity = Gravity.RIGHT;
		listViewLayout.setLayoutParams(params);
		listViewAdapter.setLandscape(false).notifyDataSetChanged();
    }
    //横屏
    private void setScreenLandscape(){
    	FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				Env.screenWidth / 3, Env.screenWidth);
		params.gravity = Gravity.RIGHT;
		listViewLayout.setLayoutParams(params);
		listViewAdapter.setLandscape(true).notifyDataSetChanged();
    }
    //设置控件可见性
    private void setSmallWidgetVisIble(int isVisibility){
    	smallWidgetLayout.setVisibility(isVisibility);
		share.setVisibility(isVisibility);
		download.setVisibility(isVisibility);
		imagesAll.setVisibility(isVisibility);
    }
	/*
     * 获取下一个图集
     */
    private void inNextPhotos(){
    	if(next){
    		// Requires a set after the current one; with 5 sets, listPosition 3 moves to 4, while
    		// 4 shows the last-set toast.
    		if(gridViewList!=null && listPosition < gridViewList.size()-1){
    			// Swipes are locked and the next flag is cleared before the request, so the user
    			// cannot start a second move.
    			viewPager.setViewPagerSlidEnabled(false);
    			SimpleToast.show(this, "正在获取下一个图集的数据", Toast.LENGTH_LONG);
    			next = false;
    			listPosition++;
    			if(gridViewList!=null&&gridViewList.size()>listPosition){
    				// The count and URL come from the grid entry, and the new set opens at its
    				// first page.
    				photosCount = gridViewList.get(listPosition).getPhotoCount();
    				url =  Interface.PHOTOS_LIST_DETAIL+"?modelId="+gridViewList.get(listPosition).getId();
    				currentPos=0;
    				 autoInLastOrNextPhotos = new AutoInLastOrNextPhotos(){
    			    	
    		    		@Override
    		    		public void inSuccess() {
    		    			
    		    			 // On success, waits 500 ms before moving to currentPos, then restores
    		    			 // the flag and swiping.
    		    			 new Handler().postDelayed(new Runnable() { 
    		    				 @Override 
    		    				 public void run() { 
     		 		    			SimpleToast.show(PhotosDetailActivity.this, "已经进入下一个图集", Toast.LENGTH_SHORT);   
     		 		    			next = true;
     		 		    			viewPager.setCurrentItem(currentPos);
     		 		    			viewPager.setViewPagerSlidEnabled(true);
     		    				 	
    		                     } 
    		            	 }, 500);
    		    		}
    		    		
    		    		@Override
    		    		public void inFailure() {
    		    			// On failure the flag and swiping are restored; listPosition keeps its
    		    			// advanced value.
    		    			SimpleToast.show(PhotosDetailActivity.this, "获取下一个图集数据失败", Toast.LENGTH_SHORT);
    		    			next = true;
    		    			viewPager.setViewPagerSlidEnabled(true);
    		    		}
    		    	};
    		    	loadData();
    			}
    		}else{
    			SimpleToast.show(this, "已经是最后一个图集", Toast.LENGTH_SHORT);
    		}
    	}
		
    }
    /*
     *获取上一个图集 
     */
    private void inLastPhotos(){
    	if(last){
    		// Requires a set before the current one; listPosition 0 shows the first-set toast.
    		if(listPosition > 0){
    			viewPager.setViewPagerSlidEnabled(false);
    			SimpleToast.show(this, "正在获取上一个图集的数据", Toast.LENGTH_LONG);
    			last = false;
    			listPosition--;
    			if(gridViewList!=null&&listPosition>=0&&gridViewList.size()>listPosition){
    				photosCount = gridViewList.get(listPosition).getPhotoCount();
    				url =  Interface.PHOTOS_LIST_DETAIL+"?modelId="+gridViewList.get(listPosition).getId();
    				// Opens the previous set at its last page; for example, a photo count of 12
    				// gives index 11.
    				currentPos = gridViewList.get(listPosition).getPhotoCount()-1;
    				 autoInLastOrNextPhotos = new AutoInLastOrNextPhotos(){
    			    	
    		    		@Override
    		    		public void inSuccess() {
    		    			
    		    			 new Handler().postDelayed(new Runnable() { 
    		    				 @Override 
    		    				 public void run() { 
     		 		    			SimpleToast.show(PhotosDetailActivity.this, "已经进入上一个图集", Toast.LENGTH_SHORT);   
     		 		    			last = true;
     		 		    			viewPager.setCurrentItem(currentPos);
     		 		    			viewPager.setViewPagerSlidEnabled(true);
     		    				 	
    		                     } 
    		            	 }, 500);
    		    		}
    		    		
    		    		@Override
    		    		public void inFailure() {
    		    			// Restores the flag and swiping so the user can try again.
    		    			SimpleToast.show(PhotosDetailActivity.this, "获取上一个图集数据失败", Toast.LENGTH_SHORT);
    		    			last = true;
    		    			viewPager.setViewPagerSlidEnabled(true);
    		    		}
    		    	};
    		    	loadData();
    			}
    		}else{
    			SimpleToast.show(this, "已经是第一个图集", Toast.LENGTH_SHORT);
    		}
    	}
    	
    }
    /*
     * 获取上一个图集或下一个图集异步访问回调
     */
    private interface AutoInLastOrNextPhotos{
    	void inSuccess();
    	void inFailure();
    }
    /*
     * 大图点击事件界面回调
     */
    private interface PhotosDetailImageAction{
    	boolean action();
    }
    /*
     * 记录图集终端页的浏览计数
     */
    private void mofangCount(){
    	// Known tags map to their own counters; a null or unrecognised tag counts as a gallery
    	// view.
    	if(mofangCount!=null){
			if(mofangCount.equals("carModelPhotos")){
				CountUtils.incCounterAsyn(Config.COUNTER_CAR_MODEL_PHOTOS);//车型库图片浏览数
			}else{
				if(mofangCount.equals("carSerialPhotos")){
					CountUtils.incCounterAsyn(Config.COUNTER_CAR_SERIALS_PHOTOS);
				}else{
					if(mofangCount.equals("OnlineProductDetailFragment")){
						CountUtils.incCounterAsyn(Config.COUNTER_LIBRARY);
					}else{
						CountUtils.incCounterAsyn(Config.COUNTER_GALLERY);//车图库图片数
					}	
				}
			}
		}else{
			CountUtils.incCounterAsyn(Config.COUNTER_GALLERY);
		}
		
    }

	/*
	 * 更新Mofang页面路径
	 */
	private void mofangRoute(){
		// Both car-library tags report the car-library photo route; everything else, including
		// null, reports the gallery route.
		if(mofangCount!=null){
			if(mofangCount.equals("carModelPhotos")){
				Mofang.onResume(this, "车型库-图片终端页");
			}else{
				if(mofangCount.equals("carSerialPhotos")){
					Mofang.onResume(this, "车型库-图片终端页");
				}else{
					Mofang.onResume(this, "图集-图片终端页");
				}
			}
		}else{
			Mofang.onResume(this, "图集-图片终端页");
		}
	}
}
