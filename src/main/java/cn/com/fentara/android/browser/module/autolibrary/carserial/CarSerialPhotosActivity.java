/*
 * Shows a car serial's or car model's photos grouped by photo type, in an expandable list whose
 * groups stay open and whose single child per group is a grid of thumbnails. onCreate reads the
 * intent extras, builds the views and calls getUrlToLoad, which builds the request URL and passes
 * it to loadData. The JSON handler then calls loadSuccess, which parses the response into dataList
 * and installs ExpandableListAdapter, or loadFailure, which shows the reload layout. The fields
 * carSerialId, modelId, titleTransfer and fromWhere are shared with the adapters' click handlers.
 * Tapping a thumbnail opens PhotosDetailActivity at that photo, and tapping a group's "more" text
 * opens CarSerialPhotosSortActivity for that type.
 */
package cn.com.fentara.android.browser.module.autolibrary.carserial;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.bitmap.util.RecyclingImageView;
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
import cn.com.fentara.common.android.utils.BitmapDecoder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import com.velrelin.android.basic.Mofang;

import java.util.List;

import org.json.JSONObject;

public class CarSerialPhotosActivity extends BaseMultiImgActivity {

	private ExpandableListView expandListView;
	private ProgressBar progressBar;
	private LinearLayout reLoadLayout;
	private ImageView reLoad;
	private String carSerialId;
	private String modelId;
	private String url = null;
	private ExpandableListAdapter adapter = null;
	private List<CarSerialPhoto> dataList = null;
	private String titleTransfer;
	/**
	 * Sent as the Num query parameter, so each type group asks the server for up to 6 thumbnails.
	 */
	private int photoNum = 6;
	private String fromWhere;

	/*
	 * 点击重新加载，重新拉取数据
	 */
	private void clickReload() {
		reLoadLayout.setVisibility(View.GONE);
		progressBar.setVisibility(View.VISIBLE);
		// Reuses the url built by getUrlToLoad, which onCreate always calls first.
		loadData(url);
	}

	private void getUrlToLoad() {
		// The serial id wins when present. Otherwise the model branch is taken even if modelId is
		// null. For example, carSerialId "12" gives CAR_SERIAL_PHOTOS + "?Num=6&serialId=12".
		if (carSerialId != null) {
			url = Interface.CAR_SERIAL_PHOTOS + "?Num=" + photoNum + "&serialId="
					+ carSerialId;
		} else {
			url = Interface.CAR_MODEL_PHOTOS + "?Num=" + photoNum + "&modelId=" + modelId;
		}
		if (url != null) {
			loadData(url);
		}
	}

	private void initView() {
		expandListView = (ExpandableListView) findViewById(R.id.car_serial_photo_listview);
		progressBar = (ProgressBar) findViewById(R.id.car_serial_photo_loadprogress);
		progressBar.setVisibility(View.VISIBLE);
		reLoadLayout = (LinearLayout) findViewById(R.id.car_serial_photo_no_data);
		reLoad = (ImageView) findViewById(R.id.app_exception_reload);

		SkinUtils.setTopBannerSkin(this,
				(RelativeLayout) findViewById(R.id.car_serial_photo_list_activity_top),
				"app_top_banner_layout_background.png");
		((ImageView) findViewById(R.id.car_top_left_image))
				.setBackgroundResource(R.drawable.app_back_white);
		findViewById(R.id.car_top_right_layout)
				.setBackgroundResource(R.drawable.app_right_btn_transparent_background);

		CarSerialPhotosClickListener clickListener = new CarSerialPhotosClickListener();
		findViewById(R.id.car_top_left_layout).setOnClickListener(clickListener);
		reLoadLayout.setOnClickListener(clickListener);
		reLoad.setOnClickListener(clickListener);

		((TextView) findViewById(R.id.car_top_centre_text)).setText(titleTransfer + " 图集");
	}

	/**
	 * One listener is shared by the back button, the error layout and the reload icon, and it
	 * dispatches on the view id.
	 */
	private class CarSerialPhotosClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.car_top_left_layout) {
				onBackPressed();
			} else if (id == R.id.app_exception_reload) {
				clickReload();
			} else if (id == R.id.car_serial_photo_no_data) {
				// Routes a tap on the whole error layout through the reload icon, so both paths
				// end in clickReload.
				reLoad.performClick();
			}
		}
	}

	/**
	 * 主要作用是加载网络数据，将网络数据的json对象放到adapter里
	 * 
	 * @param contentJson
	 */
	private void loadSuccess(JSONObject contentJson) {
		progressBar.setVisibility(View.GONE);
		// Builds a fresh adapter on every success, so a reload replaces the previous groups
		// entirely.
		dataList = CarService.getCarSerialPhotosJsonData(contentJson);
		adapter = new ExpandableListAdapter(CarSerialPhotosActivity.this);
		adapter.setDataList(dataList);
		expandListView.setAdapter(adapter);
		// Expands every group, because onCreate consumes group clicks and the user has no other
		// way to open them.
		for (int x = 0; x < dataList.size(); x++) {
			expandListView.expandGroup(x);
		}
	}

	/* 加载数据失败时的初始化 */
	private void loadFailure() {
		// dataList and adapter are set together in loadSuccess, so adapter is non-null here.
		// Clearing the same list the adapter holds and notifying it removes stale groups left by
		// an earlier success.
		if (dataList != null) {
			dataList.clear();
			adapter.setDataList(dataList).notifyDataSetChanged();
		}
		progressBar.setVisibility(View.GONE);
		reLoadLayout.setVisibility(View.VISIBLE);
	}

	private AsyncDownloadUtils.JsonHttpHandler jsonHttoHandler = new AsyncDownloadUtils.JsonHttpHandler() {
		@Override
		public void onFailure(Throwable error, String content) {
			loadFailure();
			// Shows the failure UI first, then lets the base handler do its own failure
			// processing.
			super.onFailure(error, content);
		}

		@Override
		public void onSuccess(int statusCode, JSONObject response) {
			loadSuccess(response);
		}
	};

	/**
	 * 抓取数据的方法
	 * 
	 * @param url
	 */
	private void loadData(String url) {
		progressBar.setVisibility(View.VISIBLE);

		CacheParams cParams = null;
		cParams = new CacheParams(2, 3600, false);

		AsyncDownloadUtils.getJson(getApplication(), url, cParams, jsonHttoHandler);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Called before super.onCreate, so the size is already set when the base class's creation
		// runs.
		setLoadedImgSize(200, 200);
		super.onCreate(savedInstanceState);

		setLoadingImgSize((int) getResources().getDimension(R.dimen.small_img_list_bg_w),
				(int) getResources().getDimension(R.dimen.small_img_list_bg_h),
				R.drawable.app_thumb_default_80_60);

		LayoutInflater factory = getLayoutInflater();
		View view = factory.inflate(R.layout.car_serial_photo_list_activity, null);
		setContentView(view);

		drawable = view.getBackground();

		// With no extras, all ids stay null and getUrlToLoad takes the model branch.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			carSerialId = bundle.getString("carSerialId");
			modelId = bundle.getString("modelId");
			titleTransfer = bundle.getString("title");
			fromWhere = bundle.getString("fromWhere");
		}

		initView();
		expandListView.setGroupIndicator(null);
		expandListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
			@Override
			public boolean onGroupClick(ExpandableListView parent, View v,
					int groupPosition, long id) {
				// Returning true consumes the click, so the groups expanded in loadSuccess cannot
				// be collapsed.
				return true;// 消费分组点击，分组不会被折叠
			}
		});
		getUrlToLoad();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// fromWhere picks both the analytics page name and the counter to increment. Any other
		// value reports nothing.
		if ("CarModelActivity".equals(fromWhere)) {
			Mofang.onResume(this, "车型库-车型图片列表");
			CountUtils.incCounterAsyn(Config.COUNTER_CAR_MODEL_PHOTOS);
		} else if ("CarSerialSummaryActivity".equals(fromWhere)) {
			Mofang.onResume(this, "车型库-车系图片列表");
			CountUtils.incCounterAsyn(Config.COUNTER_CAR_SERIALS_PHOTOS);
		}
	}

	class GridViewHolder {
		/** 缩略图 **/
		RecyclingImageView carPhoto;
	}

	/**
	 * 车系的图集 listView的子项的梯度view的数据适配器
	 */
	private class ExpandableListAdapter extends BaseExpandableListAdapter {
		/**
		 * url and the two positions are overwritten on each thumbnail tap and record the most
		 * recent selection.
		 */
		private String url;
		private int currentGridViewPos = -1;
		private int currentListViewPos = -1;
		private List<CarSerialPhoto> dataList = null;
		private int photoSize = 0;
		private Context context;

		private ExpandableListAdapter setDataList(List<CarSerialPhoto> dataList) {
			this.dataList = dataList;
			return this;
		}

		public ExpandableListAdapter(Context context) {
			this.context = context;
			// Splits the screen width minus 40dp into three columns. For example, width 1080 at
			// density 3 gives (1080 - 120) / 3 = 320 px per thumbnail.
			photoSize = (Env.screenWidth - DisplayUtils.convertDIP2PX(
					getApplication(), 40.0F)) / 3;
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			if (dataList == null || dataList.isEmpty())
				return null;
			// Returns the group's whole photo list, because that group's single child is the grid
			// showing all of it.
			return dataList.get(groupPosition).getPhotos();
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// Each group has exactly one child, so the group position alone identifies it.
			return groupPosition;
		}

		@Override
		public View getChildView(final int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			Cache cache;
			if (convertView == null) {
				cache = new Cache();
				LayoutInflater factory = LayoutInflater.from(context);
				View view = factory.inflate(R.layout.car_serial_gridview, null);
				cache.gridView = (CarSerialPhotosGridView) view
						.findViewById(R.id.car_seral_gridview);
				convertView = view;
				convertView.setTag(cache);
			} else {
				cache = (Cache) convertView.getTag();
			}
			/*
			 * 给车系图片的gridvew添加点击事件，点击跳转到图集详情，显示该图片
			 */
			cache.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position,
						long id) {
					// 应该是被点击的gridvew所在的listview项的position
					currentListViewPos = groupPosition;
					currentGridViewPos = position;
					String typeId = dataList.get(groupPosition).getTypeId();
					// Here a non-null modelId takes precedence over carSerialId when building the
					// type URL.
					if (modelId != null) {
						url = Interface.CAR_PHOTOS_SORT + "&modelId=" + modelId
								+ "&fmt=json&typeId=" + typeId;
					} else {
						url = Interface.CAR_PHOTOS_SORT + "&serialGroupId=" + carSerialId
								+ "&fmt=json&typeId=" + typeId;
					}
					Bundle bundle = new Bundle();
					bundle.putInt("position", currentGridViewPos);
					bundle.putString("url", url);
					bundle.putString(
							"title",
							titleTransfer + dataList.get(currentListViewPos).getName());

					// photosDetail is added only when exactly one of the two ids is present.
					if (modelId != null && carSerialId == null) {
						bundle.putString("photosDetail", "carModelPhotos");
					} else if (modelId == null && carSerialId != null) {
						bundle.putString("photosDetail", "carSerialPhotos");
					}
					IntentUtils.startActivity(CarSerialPhotosActivity.this,
							PhotosDetailActivity.class, bundle);
				}
			});
			// With no data, the view is returned with its listener set but no grid adapter.
			if (dataList == null || dataList.isEmpty()) {
				return convertView;
			}
			List<CarSerialPhoto.CarPhoto> photos = dataList.get(groupPosition).getPhotos();
			if (photos == null || photos.isEmpty() || photos.size() <= 0) {
				return convertView;
			}
			cache.gridView.setColumnWidth(photoSize);
			// Creates a new grid adapter on each bind, using the column width computed in the
			// constructor.
			cache.gridView.setAdapter(new CarSerialPhotoGridViewAdapter(
					CarSerialPhotosActivity.this, photos, photoSize));
			return convertView;
		}

		/**
		 * 在listView的每个分组下只放一个gridView，用来存放车系的图片
		 * 
		 * @see BaseExpandableListAdapter#getChildrenCount(int)
		 */
		@Override
		public int getChildrenCount(int groupPosition) {
			return 1;
		}

		@Override
		public Object getGroup(int groupPosition) {
			if (dataList == null || dataList.isEmpty())
				return null;
			return dataList.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			if (dataList == null || dataList.isEmpty())
				return 0;
			return dataList.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		/**
		 * 针对车系的的图集列表的item中的图片标题，以及数量，以及“查看更多”的点击更多跳转到相应类别的图集界面
		 * 
		 * @see BaseExpandableListAdapter#getGroupView(int, boolean, View,
		 *      ViewGroup)
		 */
		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				LayoutInflater factory = LayoutInflater.from(context);
				convertView = factory.inflate(R.layout.car_serial_photo_list_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			TextView nameTxt = holder.getName();
			TextView moreTxt = holder.getMore();

			if (dataList == null || dataList.isEmpty() || dataList.size() <= 0) {
				return convertView;
			}

			CarSerialPhoto carSerialPhoto = dataList.get(groupPosition);
			final String name = carSerialPhoto.getName();
			// For example, name "外观" with total 30 shows "外观(共30张)".
			nameTxt.setText(carSerialPhoto.getName() + "(共" + carSerialPhoto.getTotal()
					+ "张)");
			final String typeId = carSerialPhoto.getTypeId();
			moreTxt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					// modelId is always put. serialId is added as well whenever carSerialId is
					// set.
					bundle.putString("modelId", modelId);
					if (carSerialId == null) {
						bundle.putString("modelId", modelId);
					} else {
						bundle.putString("serialId", carSerialId);
					}
					bundle.putString("typeName", name);
					bundle.putString("typeId", typeId);
					bundle.putString("title", titleTransfer);
					bundle.putString("fromWhere", fromWhere);

					IntentUtils.startActivity(CarSerialPhotosActivity.this,
							CarSerialPhotosSortActivity.class, bundle);
				}
			});
			return convertView;
		}

		@Override
		public boolean hasStableIds() {
			// Ids are plain positions, which change when the data changes.
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}

		/**
		 * Looks up the name and "more" views lazily on first access and then reuses them for
		 * recycled group rows.
		 */
		class ViewHolder {
			View baseView;
			TextView name;
			TextView more;

			public ViewHolder(View base) {
				this.baseView = base;
			}

			public TextView getMore() {
				if (more == null) {
					more = (TextView) baseView.findViewById(R.id.car_serial_photo_more);
				}
				return more;
			}

			public TextView getName() {
				if (name == null) {
					name = (TextView) baseView.findViewById(R.id.car_serial_photo_name);
				}
				return name;
			}
		}

		/**
		 * Keeps the inflated grid with its recycled child view, so a rebind skips findViewById.
		 */
		private class Cache {
			private CarSerialPhotosGridView gridView;
		}
	}

	/**
	 * 车系图集下gridView的适配器
	 */
	public class CarSerialPhotoGridViewAdapter extends BaseAdapter {

		private Context context;
		private List<CarSerialPhoto.CarPhoto> photoList = null;
		int photoSize = 0;// 代表的是界面上小图的边长
		/**
		 * Placeholder bitmap, used only when there is no photo URL to load.
		 */
		private Bitmap bitmap;

		public CarSerialPhotoGridViewAdapter(Activity context,
				List<CarSerialPhoto.CarPhoto> photoList, int photoSize) {
			this.context = context;
			this.photoList = photoList;
			this.photoSize = photoSize;
			if (this.context != null) {
				// Decoded in the constructor, and getChildView creates a new adapter per bind, so
				// this decode runs on every bind.
				bitmap = BitmapDecoder.decodeBitmapFromResource(
						this.context.getResources(),
						R.drawable.app_thumb_default_80_60,
						(int) this.context.getResources().getDimension(
								R.dimen.small_img_list_bg_w), (int) this.context
								.getResources().getDimension(
										R.dimen.small_img_list_bg_h));
			}
		}

		@Override
		public int getCount() {
			return photoList != null ? photoList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return photoList != null ? photoList.get(position) : null;
		}

		@Override
		public long getItemId(int id) {
			return id;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			GridViewHolder cache;
			if (convertView == null) {
				cache = new GridViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.car_serial_photo_gridview_item, null);
				cache.carPhoto = (RecyclingImageView) convertView
						.findViewById(R.id.car_serial_photo_gridview_item);
				convertView.setTag(cache);
			} else {
				cache = (GridViewHolder) convertView.getTag();
			}
			cache.carPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Height is three quarters of the width, computed as photoSize * 3 before dividing.
			// For example, 320 gives 240 px.
			cache.carPhoto.setLayoutParams(new FrameLayout.LayoutParams(photoSize,
					photoSize * 3 / 4));
			if (photoList != null && !photoList.isEmpty() && photoList.size() > 0) {
				String url = photoList.get(position).getSmallPhoto();
				cache.carPhoto.setTag(url);
				// Hands the small photo's URL to the base class's imageFetcher for this view.
				imageFetcher.loadImage(url, cache.carPhoto);
			} else {
				if (bitmap != null) {
					cache.carPhoto.setImageBitmap(bitmap);
				} else {
					cache.carPhoto.setBackgroundResource(R.drawable.app_thumb_default_80_60);
				}
			}
			return convertView;
		}
	}
}
