/*
 * Runs a full-screen photo gallery: a paging viewer of large images, plus a thumbnail list that
 * slides in from the right. loadData requests url and passes the parsed JSON to the onSuccessed
 * hook. displayData then pushes listSecond, listDown and tolCount into both adapters and jumps to
 * currentPos. A failed request shows a reload view whose button clears the lists and requests
 * again after a short delay. Empty protected methods are hooks for swipes, taps, orientation and
 * list events, and whether the thumbnail list is visible decides if the pager may slide and what
 * the photo's touch action returns.
 */
package cn.com.fentara.android.browser.module.photo.bigimage;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.PhotosItem;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.photo.service.ControlSlipViewPager;
import cn.com.fentara.android.browser.module.photo.service.PhotosService;
import cn.com.fentara.android.browser.utils.ImageUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.photo.PhotoViewAttacher;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 图片详情基类
 *
 */
public class PhotosBaseActivity  extends BaseFragmentActivity {
	protected String url;
	protected PhotosListViewAdapter listViewAdapter;
	protected ListView listView;
	protected LinearLayout listViewLayout;
	protected CustomException exception;
	protected FrameLayout baseLayout;
	protected ControlSlipViewPager viewPager;
	protected List<PhotosItem.PhotosItemA> listSecond; 
	/**
	 * Keyed by page position; a true value means that page's image has finished downloading, which
	 * setDetailImageDownload requires before saving.
	 */
	protected Map<Integer, Boolean> listDown; 
	protected int photosCount = 0;
	protected int listPosition = -1;
	protected int currentPos = 0;
	protected String title; 
	protected String catalogId; //目录ID
	protected int listBottomMargin;
	/**
	 * Gates the singleTaps hook: it is cleared while the network error view is shown and set again
	 * by the next response.
	 */
	protected boolean singleTap = true;
	protected boolean isLoadMore = false;
	protected String photosRootDir;	//图片保存目录
	
	protected PhotosService.AutoInLastOrNextPhotos autoInLastOrNextPhotos;
	protected int tolCount = 0; 
	/**
	 * left and right record the direction of the last swipe reported by the photo view; exactly
	 * one is true after any swipe.
	 */
	protected boolean left;
	protected boolean right;

	/**
	 * Set once displayData sees a non-empty list and never cleared here, so later failures keep
	 * the shown photos instead of covering them with the error view.
	 */
	protected boolean excepViewGone; //已有数据时不再显示异常界面
	protected String mofangCount; //魔方点击统计
	
	protected PhotosPagerAdapter pagerAdapter;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(Build.VERSION.SDK_INT >= 23){
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}
		setContentView(R.layout.photos_base_big_image_activity);
		baseLayout = (FrameLayout) findViewById(R.id.photos_base_big_image_layout);
		PhotosService.initAnim(this);
		listViewAdapter = new PhotosListViewAdapter(this);
		// listView is only looked up inside initView, so an override of getTransferData must still
		// reach initView before the next line dereferences listView.
		getTransferData();
		listView.setAdapter(listViewAdapter);
		listView.setOnItemClickListener(itemClickListener);
	}
	
	//获取传递的数据,该方法有可能被重写
	protected void getTransferData(){
		initView();
	}
	
	private void initView(){
		viewPager = (ControlSlipViewPager) findViewById(R.id.photos_base_big_image_viewpager);
		listViewLayout = (LinearLayout) findViewById(R.id.photos_base_big_image_listview_layout);
		listView = (ListView) findViewById(R.id.photos_base_big_image_listview);
		exception = (CustomException) findViewById(R.id.photos_base_big_imag_exception);
		exception.setNightMode();
		exception.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			@Override
			public void reLoad() {
				reLoadData();
			}
		});
		setListViewLayout();
		// setOnClick creates pagerAdapter, so it must run before setImageViewTouchLListener, which
		// registers the listener on that adapter.
		setOnClick();
		setImageViewTouchLListener();
	}
	
	private void setImageViewTouchLListener(){
		pagerAdapter.setTouchLListener(new PhotoViewAttacher.PhotoViewAttacherTouchLListener() {
			@Override
			public void up() {
				viewPagerUp();
			}

			@Override
			public void singleTap() {
				if(singleTap)
				singleTaps();
			}
			
			@Override
			public void right() {
				left = false;
				right = true;
				viewPagerRight();
			}
			
			@Override
			public void left() {
				left = true;
				right = false;
				viewPagerLeft();
			}

			@Override
			public void down() {
				viewPagerDown();
			}
			
			@Override
			public boolean action() {
				// With no actionListener yet the action is allowed; listViewIn swaps in one that
				// returns false and listViewOut one that returns true.
				return actionListener == null ? true : actionListener.action();
			}
		});
	}
	
	protected void viewPagerUp() {};
	protected void singleTaps(){};
	protected void viewPagerRight(){};
	protected void viewPagerLeft(){};
	protected void viewPagerDown(){};
	protected void afterListViewIn(){};
	protected void afterListViewOut(){};

	private void setOnClick() {
		pagerAdapter = new PhotosPagerAdapter(this,getSupportFragmentManager());
		pagerAdapter.setListSecond(listSecond);
		pagerAdapter.setListDown(listDown);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setCurrentItem(0);
	}
	
	/**
	 * 设置listview布局样式
	 */
	protected void setListViewLayout() {
		FrameLayout.LayoutParams params;
		// The thumbnail panel is one third of the screen wide, for example 360 px on a 1080 px
		// wide screen, pinned to the right edge.
		params = new FrameLayout.LayoutParams(Env.screenWidth / 3, FrameLayout.LayoutParams.MATCH_PARENT);
		params.gravity = Gravity.RIGHT;
		listViewLayout.setLayoutParams(params);
		// The panel starts hidden; setDetailImageAllClick or listViewIn shows it.
		listViewLayout.setVisibility(View.GONE);
		if (PhotosService.animRightOut != null) {
			listViewLayout.startAnimation(PhotosService.animRightOut);
		}
		listViewLayout.invalidate();
	}
	
	/**
	 * Created during construction, so it posts to the thread that built the activity.
	 */
	private 	Handler handler = new Handler();
	
	protected void loadData() {
		if (url != null) {
			// Fresh empty collections replace the old ones, but the adapters keep the previous
			// lists until displayData hands them the new ones.
			listSecond = new ArrayList<PhotosItem.PhotosItemA>();
			listDown = new HashMap<Integer, Boolean>();
			HttpManager.getInstance().asyncRequest(url,jsonHttpHandler, HttpManager.RequestType.NETWORK_FIRST, "");
		}
	}

	private RequestCallBackHandler jsonHttpHandler = new RequestCallBackHandler(){
		@Override
		public Object doInBackground(HttpManager.PCResponse response) {
			// No background parsing is done; onResponse parses the raw body itself.
			return null;
		}

		@Override
		public void onResponse(Object result, HttpManager.PCResponse response) {
			if(!singleTap) singleTap = true;
			JSONObject	jsonEntity = null;
			try {
				// If the body is not valid JSON the exception is only printed and onSuccessed
				// still runs with null.
				jsonEntity = new JSONObject(response.getResponse());
			} catch (Exception e) {
				e.printStackTrace();
			}
			onSuccessed(jsonEntity);
		}

		@Override
		public void onFailure(int errorNo, Exception e) {
			if(autoInLastOrNextPhotos != null){
				autoInLastOrNextPhotos.inFailure();
			}
			// The error view appears only while nothing has been displayed yet; onFailured runs in
			// every case.
			if(!excepViewGone){
				exception.loaded();
				exception.getExceptionView().setVisibility(View.VISIBLE);
				exception.setNetworkException();
				exception.setVisibility(View.VISIBLE);
				singleTap = false;
				onExceptionViewVisible();
			}
			onFailured();
		}
	};
	
	protected void onFailured(){};
	protected void onExceptionViewVisible(){};
	
	protected void onSuccessed(JSONObject jsonEntity){
		exception.setVisibility(View.GONE);
	};
	protected void displayData(){
		if (listSecond != null && !listSecond.isEmpty()) {
			excepViewGone = true;	
		}
		pagerAdapter.setTolCount(tolCount);
		listViewAdapter.setListSecond(listSecond);
		pagerAdapter.setListSecond(listSecond);
		pagerAdapter.setListDown(listDown);
		listViewAdapter.notifyDataSetChanged();
		pagerAdapter.notifyDataSetChanged();
		// The jump happens only when currentPos is a valid index, for example currentPos 5 with 3
		// photos leaves the selection unchanged; listSecond must not be null here.
		if(listSecond.size() > currentPos){
			listView.setSelection(currentPos);
			viewPager.setCurrentItem(currentPos);
		}
	}

	private Runnable reLoadRunnable = new Runnable() {
		@Override
		public void run() {
			loadData();
		}
	};
	
	protected void reLoadData(){
		exception.setVisibility(View.GONE);
		// listSecond and listDown are assigned together in loadData, so listDown is taken to be
		// non-null whenever listSecond is.
		if(listSecond != null){
			listSecond.clear();
			listDown.clear();
			pagerAdapter.setListSecond(listSecond).notifyDataSetChanged();
		}
		// loadData runs about 100 ms later on the handler's thread and does nothing if url is
		// null.
		handler.postDelayed(reLoadRunnable, 100);
	}
	
	protected void share(int pos, String moFangResumeName){
		// A position outside the loaded list only shows a toast instead of sharing.
		if(listSecond != null && listSecond.size() > pos){
			PhotosItem.PhotosItemA photosItemA = listSecond.get(pos);
			PhotosService.PhotosShareParams params = new PhotosService.PhotosShareParams();
			params.setContext(this)
			.setPosition(pos)
			.setItem(photosItemA)
			.setSize(listSecond.size())
			.setCatalogId(catalogId)
			.setTitle(title)
			.setMoFangResumeName(moFangResumeName);
			PhotosService.photosShare(params);
		} else {
			ToastUtils.show(getApplicationContext(), "未找到网络连接", Toast.LENGTH_SHORT);
		}
	}
	
	protected void setDetailImageDownload(int pos, boolean clickedDetailImage) {
		// Saving needs the page to be flagged as downloaded in listDown; a missing key is treated
		// as not downloaded.
		if (listDown != null && listDown.get(pos) != null && listDown.get(pos) == true) {
			if (listSecond != null && listSecond.size() > pos) {
				PhotosItem.PhotosItemA photosItemA = listSecond.get(pos);
				ImageUtils.insertImage(this, photosItemA.getUrl(), photosItemA.getName(), photosRootDir);
			} else {
				ToastUtils.show(getApplicationContext(), "图片保存失败", Toast.LENGTH_SHORT);
			}
		} else {
			ToastUtils.show(getApplicationContext(), "图片还未下载完成", Toast.LENGTH_SHORT);
		}
	}

	private String getCacheKey(String url) {
		String cache = null;
		if (url != null && url.trim().length() > 0) {
			// Builds a name-based UUID from the URL bytes in the platform's default charset, so
			// the same URL always gives the same key; a null or blank URL gives null.
			cache = UUID.nameUUIDFromBytes(url.getBytes()).toString();
		}
		return cache;
	}


	private PhotosBigImageAction actionListener;
	private interface PhotosBigImageAction{
		boolean action();
	}

	protected void setDetailImageAllClick(boolean loadMobfang) {
		// Toggles the thumbnail panel, and only once photos are loaded; the statistics event fires
		// only when opening with loadMobfang set.
		if (listSecond != null && !listSecond.isEmpty()) {
			if (listViewLayout.getVisibility() == View.GONE) {
				listViewIn();
				if(loadMobfang)
				Mofang.onEvent(this, "图集终端页", "缩略图");
			} else if (listViewLayout.getVisibility() == View.VISIBLE) {
				listViewOut();
			}
		}
	}

	protected void listViewIn() {
		// Paging is locked while thumbnails are shown, so the list and the pager cannot drift
		// apart.
		viewPager.setViewPagerSlidEnabled(false);
		listViewAdapter.notifyDataSetChanged();
		setListViewVisible(View.VISIBLE);
		if (PhotosService.animRightIn != null) {
			PhotosService.animRightIn.setFillAfter(false);
			setListViewAnim(PhotosService.animRightIn);
		}
		afterListViewIn();
		// Highlights the thumbnail of the page being viewed and scrolls the list to it.
		listViewAdapter.setClickdPosition(viewPager.getCurrentItem());
		listView.setSelection(viewPager.getCurrentItem());
		actionListener = new PhotosBigImageAction() {
			@Override
			public boolean action() {
				return false;
			}
		};
	}

	protected void listViewOut() {
		viewPager.setViewPagerSlidEnabled(true);
		listViewAdapter.notifyDataSetChanged();
		// The slide-out animation starts before the panel is set to GONE.
		if (PhotosService.animRightOut != null) {
			PhotosService.animRightOut.setFillAfter(false);
			setListViewAnim(PhotosService.animRightOut);
		}
		setListViewVisible(View.GONE);
		afterListViewOut();
		listViewAdapter.setClickdPosition(viewPager.getCurrentItem());
		actionListener = new PhotosBigImageAction() {
			@Override
			public boolean action() {
				return true;
			}
		};
	}

	private void setListViewAnim(Animation anim) {
		listViewLayout.startAnimation(anim);
		listView.startAnimation(anim);
	}

	private void setListViewVisible(int visible) {
		listViewLayout.setVisibility(visible);
		listView.setVisibility(visible);
	}

	@Override
	public void onBackPressed() {
		// Back closes an open thumbnail panel first and leaves the activity only when the panel is
		// already hidden.
		if(listViewLayout != null && listViewLayout.getVisibility() == View.VISIBLE){
			listViewOut();
		} else {
			super.onBackPressed();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Reads the orientation from the current resources rather than newConfig; PhotosService
		// re-lays out the panel first, then the subclass hook runs.
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
			PhotosService.setPhotosDetailScreenLandscape(this, listViewLayout, listViewAdapter, listBottomMargin);
			setScreenLandscape();
		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
			PhotosService.setPhotosDetailScreenPortait(this, listViewLayout, listViewAdapter, listBottomMargin);
			setScreenPortait();
		}
	}

	protected void setScreenLandscape(){};
	
	protected void setScreenPortait(){};
	
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Tapping a thumbnail jumps the pager to that photo and closes the panel.
			viewPager.setCurrentItem(position);
			listViewOut();
		}
	};
}
