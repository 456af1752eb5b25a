/*
 * Shows a grid of car photos fetched as JSON for one model or series, and opens the photo detail
 * screen when a photo is tapped. onCreate inflates the layout and calls getTransferData, which
 * reads the launch extras, builds the request URL, then runs initView and loadData in that order
 * so the views exist before the download callbacks touch them. The shared handler sends a
 * successful response to loadSuccess, which parses it and installs a fresh grid adapter. It sends
 * a failure to loadFailure, which empties any earlier list and shows the reload panel. Tapping
 * that panel or its icon calls loadData again with the same URL.
 */
package cn.com.fentara.android.browser.module.autolibrary.carserial;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.CarSerialPhoto;
import cn.com.fentara.android.browser.module.BaseMultiImgActivity;
import cn.com.fentara.android.browser.module.autolibrary.CarService;
import cn.com.fentara.android.browser.module.photos.PhotosDetailActivity;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.framework.http.client.CacheParams;

import com.velrelin.android.basic.Mofang;

import org.json.JSONObject;

/**
 * 车系图库
 */
public class CarSerialPhotosSortActivity extends BaseMultiImgActivity {
	private String url;
	private String modelId;
	private String serialId;
	private String typeName;
	private String titleTransfer;
	private GridView gridView;
	private LinearLayout reLoadLayout;
	private ProgressBar progressBar;
	private ImageView reLoad;
	private CarSerialPhotosSortGridViewAdapter adapter;
	private String fromWhere;
	/**
	 * Parsed response. Its photo list is the same list object handed to the adapter, so clearing
	 * it in loadFailure also empties the grid.
	 */
	private CarSerialPhoto carSerialPhoto;

	/**
	 * One handler serves every load, including reloads, so each response ends in either
	 * loadSuccess or loadFailure on this activity.
	 */
	private AsyncDownloadUtils.JsonHttpHandler jsonHttoHandler = new AsyncDownloadUtils.JsonHttpHandler() {
        @Override
        public void onSuccess(int statusCode, JSONObject jsonObject) {
            loadSuccess(jsonObject);
        }

        @Override
        public void onFailure(Throwable throwable, String ErrorMsg) {
            loadFailure();
            super.onFailure(throwable, ErrorMsg);
        }
    };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		setLoadedImgSize(200, 200);
		super.onCreate(savedInstanceState);
		setLoadingImgSize((int) getResources().getDimension(R.dimen.small_img_list_bg_w), (int) getResources().getDimension(R.dimen.small_img_list_bg_h),
				R.drawable.app_thumb_default_80_60);
		View contentView = getLayoutInflater().inflate(R.layout.car_serial_photos_sort_activity, null);
		setContentView(contentView);
		// drawable is a field inherited from the base class; here it takes the inflated root
		// view's background.
		drawable = contentView.getBackground();
		getTransferData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	// 获取上个界面传递的数据
	private void getTransferData() {
		Bundle bundle = this.getIntent().getExtras();
		// Without extras nothing is set up: no views are bound and no request is made, so the
		// screen stays as inflated.
		if (bundle != null) {
			String typeId = bundle.getString("typeId");

			modelId = bundle.getString("modelId");
			serialId = bundle.getString("serialId");

			typeName = bundle.getString("typeName");
			titleTransfer = bundle.getString("title");
			fromWhere = bundle.getString("fromWhere");

			// When appID is 5 the online product list URL is used with modelId only, a page size
			// of 1000 and typeId fixed to 1, so the passed typeId and serialId are not sent.
			if(Env.appID==5){
				url=Interface.ONLINE_PRODUCT_IMAGE_LIST+"?modelId="+modelId+"&fmt=json&pageSize=1000&typeId=1";
			}else{

				// Otherwise modelId takes precedence, and serialId is sent as serialGroupId only
				// when modelId is null.
				if (modelId != null) {
					url = Interface.CAR_PHOTOS_SORT + "&modelId=" + modelId + "&fmt=json&typeId=" + typeId;
				} else {

					url = Interface.CAR_PHOTOS_SORT + "&serialGroupId=" + serialId + "&fmt=json&typeId=" + typeId;

				}
			}
			// initView must run before loadData because the load callbacks use gridView,
			// progressBar and reLoadLayout, which initView looks up.
			initView();
			loadData();
		}
	}

	// ivew 初始化
	private void initView() {

		// 上面的背景与线条的图片
		SkinUtils.setTopBannerSkin(this, (RelativeLayout) findViewById(R.id.car_serial_photos_sort_activity_top), "app_top_banner_layout_background.png");
		CarSerialPhotosSortClickListener clickListener = new CarSerialPhotosSortClickListener();
		initTop(clickListener);
		gridView = (GridView) findViewById(R.id.car_serial_photos_sort_activity_gridview);
		progressBar = (ProgressBar) findViewById(R.id.car_serial_photos_sort_activity_progressbar);
		reLoadLayout = (LinearLayout) findViewById(R.id.car_serial_photos_sort_activity_no_data);
		reLoad = (ImageView) findViewById(R.id.app_exception_reload);

		reLoadLayout.setOnClickListener(clickListener);
		reLoad.setOnClickListener(clickListener);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				bundle.putInt("position", position);
				bundle.putString("url", url);
                // The title here joins the two strings with no space, while the top bar in initTop
                // puts a space between them.
                bundle.putString("title", titleTransfer + typeName);
				// photosDetail marks where the list came from. Model only gives carModelPhotos and
				// series only gives carSerialPhotos, and the online product fragment is used
				// whenever fromWhere names it. When both ids are set, or neither, and another
				// caller opened the screen, no photosDetail extra is added.
				if (modelId != null && serialId == null && !fromWhere.equals("OnlineProductDetailFragment")) {
					bundle.putString("photosDetail", "carModelPhotos");
				} else if (modelId == null && serialId != null && !fromWhere.equals("OnlineProductDetailFragment")) {
					bundle.putString("photosDetail", "carSerialPhotos");
				}else if(fromWhere.equals("OnlineProductDetailFragment")){
                    bundle.putString("photosDetail", "OnlineProductDetailFragment");
                }else if(fromWhere.equals("OnlineProductDetailFragment")){
					bundle.putString("photosDetail", "OnlineProductDetailFragment");
				}
				IntentUtils.startActivity(CarSerialPhotosSortActivity.this, PhotosDetailActivity.class, bundle);

			}
		});
	}

	// top 的初始化
	private void initTop(CarSerialPhotosSortClickListener clickListener) {
		ImageView toLeft = (ImageView) findViewById(R.id.car_top_left_image);
		toLeft.setBackgroundResource(R.drawable.app_back_white);
		View right = findViewById(R.id.car_top_right_layout);
		right.setBackgroundResource(R.drawable.app_right_btn_transparent_background);
		View left = findViewById(R.id.car_top_left_layout);
		left.setOnClickListener(clickListener);
		TextView title = (TextView) findViewById(R.id.car_top_centre_text);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			title.setText(titleTransfer + " " + typeName);
		}

	}

	// lodingdata
	private void loadData() {
		// Cache settings for the request; the middle value works out to 1 × 60 × 60 = 3600.
		CacheParams cp = new CacheParams(2, 1 * 60 * 60, false);
		// 异步获取json
        AsyncDownloadUtils.getJson(getApplication(), url, cp, jsonHttoHandler);

	}

	private void loadFailure() {
		// carSerialPhoto is non-null only after an earlier success. In that case the list shared
		// with the adapter is cleared and the grid is told to redraw, so old photos disappear
		// behind the reload panel.
		if (carSerialPhoto != null) {
			carSerialPhoto.getPhotos().clear();
			adapter.setDataList(carSerialPhoto.getPhotos()).notifyDataSetChanged();
		}
		reLoadLayout.setVisibility(View.VISIBLE);
	}

	private void loadSuccess(JSONObject jsonObject) {
		progressBar.setVisibility(View.GONE);
		reLoadLayout.setVisibility(View.GONE);
		// A new adapter is built on every success, including after a reload, so the previous
		// adapter is replaced rather than refreshed.
		carSerialPhoto = CarService.getCarSerialPhotosSortJsonData(jsonObject);
		adapter = new CarSerialPhotosSortGridViewAdapter(this);
		gridView.setAdapter(adapter);
		// The fetcher is set in the same chain as the data, because the adapter loads every
		// non-empty image path through it.
		adapter.setImageFetcher(imageFetcher).setDataList(carSerialPhoto.getPhotos());
	}

	// reloadData
	private void reLoadData() {
		loadData();
	}

	// 事件处理类
	private class CarSerialPhotosSortClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.car_top_left_layout) {
				onBackPressed();
			} else if (id == R.id.app_exception_reload) {
				reLoadData();
			} else if (id == R.id.car_serial_photos_sort_activity_no_data) {
				// The whole empty panel forwards to the reload icon's click, which reaches the
				// app_exception_reload branch above.
				reLoad.performClick();
			}

		}

	}

	@Override
	protected void onPause() {
		super.onPause();
        // Paired with the Mofang.onResume calls in onResume.
        Mofang.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// fromWhere picks the page label. For the two car library callers it also increments a
		// counter. Any other value, including null, reports nothing on resume.
		if ("CarModelActivity".equals(fromWhere)) {

			Mofang.onResume(this, "车型库-车型更多图片列表");
			CountUtils.incCounterAsyn(Config.COUNTER_CAR_MODEL_PHOTOS);

		} else if ("CarSerialSummaryActivity".equals(fromWhere)) {
			Mofang.onResume(this, "车型库-车系更多图片列表");
			CountUtils.incCounterAsyn(Config.COUNTER_CAR_SERIALS_PHOTOS);
		}else if("OnlineProductDetailFragment".equals(fromWhere)){
			Mofang.onResume(this, "产品库-图片列表");
		}
	}
	
}
