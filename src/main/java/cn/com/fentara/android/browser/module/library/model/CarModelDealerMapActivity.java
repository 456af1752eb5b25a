/*
 * Shows one dealer on a Baidu map with a popup naming it, plus a button that hands a route to an
 * installed map app, while also tracking the user's own position. onCreate reads the dealer from
 * the intent extras and quits early if the coordinates parse to 0.0, 0.0. Only after that are the
 * layout, the map and the location client built. The map centers on the dealer, and whenever it
 * finishes loading or moving, addOverlay redraws the marker and popup. The location client is
 * stopped in onPause and restarted in onResume.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.GPSUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.velrelin.android.basic.Mofang;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class CarModelDealerMapActivity extends BaseFragmentActivity {
	private BaiduMap mMap;
	private MapView mapView;
	private View infoView;
	private TextView title;
	private InfoWindow mInfoWindow;
	private LatLng myPoint;
	private LatLng dealerPisition;
	private TextView snippet;
	/**
	 * Interval in milliseconds between location requests, passed to setScanSpan.
	 */
	private static final int UPDATE_TIME = 5000;
	private MyLocationListenner myListener = new MyLocationListenner();
	public LocationClient mLocationClient = null;
	/**
	 * Fallback position and label that getTransferData uses when the intent carries no extras.
	 */
	private final double defaultLat = 39.90403;
	private final double defaultLng = 116.407525;
	private final String defaultMsg = "北京市";
	/**
	 * Set to false on the first fix, so the my-location layer is enabled only once.
	 */
	private boolean isFristLocation = true;
	/**
	 * Dealer coordinates parsed from the extras. Both stay 0.0 when the extras are absent or
	 * unparseable, and onCreate treats that as having no dealer.
	 */
	double lat = 0.0;
	double lng = 0.0;
	private String address;
	private String name;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getTransferData();
		// A missing or unparseable position leaves both values at 0.0, so the activity finishes
		// before setContentView and none of the map or location setup runs.
		if (lat == 0.0 && lng == 0.0) {
			ToastUtils.show(getApplicationContext(), "抱歉，未能获取经销商地图信息", Toast.LENGTH_LONG);
			finish();
			return;
		}
		setContentView(R.layout.car_model_dealer_map_activity);
		initView();
		initLocation();
	}

	private void initView() {
		CarService.addTopLayout(
				(RelativeLayout) findViewById(R.id.car_model_dealer_map_add_top),
				getLayoutInflater());
		((TextView) findViewById(R.id.app_top_banner_centre_text)).setText("地图");
		findViewById(R.id.app_top_banner_left_layout).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						onBackPressed();
					}
				});
		mapView = (MapView) findViewById(R.id.car_model_dealer_map_mapview);
		mMap = mapView.getMap();
		// addOverlay needs a ready projection to turn the marker into screen coordinates. It
		// therefore runs once the map has loaded, and again after each pan or zoom finishes,
		// rebuilding the marker and popup each time.
		mMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {

			@Override
			public void onMapLoaded() {
				addOverlay();
			}
		});
		mMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {

			@Override
			public void onMapStatusChangeStart(MapStatus arg0, int arg1) {
			}

			@Override
			public void onMapStatusChangeStart(MapStatus status) {
			}

			@Override
			public void onMapStatusChangeFinish(MapStatus arg0) {
				addOverlay();
			}

			@Override
			public void onMapStatusChange(MapStatus arg0) {
			}
		});
		mMap.setOnMapClickListener(new BaiduMap.OnMapClickListener() {
			@Override
			public boolean onMapPoiClick(MapPoi arg0) {
				return false;
			}

			// Tapping empty map hides the popup; tapping the marker shows it again through the
			// listener set in addOverlay.
			@Override
			public void onMapClick(LatLng arg0) {
				mMap.hideInfoWindow();

			}
		});
		// Centers the camera on the dealer without changing the zoom.
		MapStatusUpdate update = MapStatusUpdateFactory
				.newLatLng(dealerPisition);
		mMap.setMapStatus(update);

	}

	/**
	 * Requests a fix every UPDATE_TIME ms in bd09ll coordinates, the same system the navigation
	 * button treats the dealer position as; MyLocationListenner receives each fix.
	 */
	private void initLocation() {
		mLocationClient = new LocationClient(this); // 声明LocationClient类
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setProdName("dalbelia");
		option.setScanSpan(UPDATE_TIME);
		mLocationClient.setLocOption(option);
		mLocationClient.registerLocationListener(myListener); // 注册监听函数
		// The guard avoids a second start; onResume uses the same guard to restart the client
		// after onPause stopped it.
		if (!mLocationClient.isStarted()) {
			mLocationClient.start();
		}
	}

	/**
	 * With extras present, dealerPisition is always set from lat and lng, even when they are 0.0.
	 * The fallback below applies only when there is no intent or no extras.
	 */
	private void getTransferData() {
		Intent intent = getIntent();
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				lat = getLatLng(bundle.getString("wei"), true);
				lng = getLatLng(bundle.getString("jing"), false);
				name = bundle.getString("name");
				address = bundle.getString("address");
				// The name is URL-decoded as UTF-8, so an extra of A+B%26C becomes "A B&C". The
				// address is decoded the same way and given a label prefix.
				name = this.getString(
						CarService.isString(name, "获取经销商名失败"), "获取经销商名失败");
				address = "地址："
						+ this.getString(
								CarService.isString(address, "获取经销商地址失败"),
								"获取经销商地址失败");
				dealerPisition = new LatLng(lat, lng);
			}
		}
		if (dealerPisition == null) {
			dealerPisition = new LatLng(defaultLat, defaultLng);
			address = defaultMsg;
			name = defaultMsg;
		}
	}

	/**
	 * Passes str through CarService.isString and returns it URL-decoded as UTF-8; result is
	 * returned only when decoding throws UnsupportedEncodingException.
	 */
	private String getString(String str, String result) {
		try {
			return URLDecoder.decode(
					CarService.isString(str, "获取经销商名失败"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return result;
		}
	}

	/**
	 * Accepts an optional leading minus or digit, more digits, at most one dot and at least one
	 * trailing digit. So "116.4" gives 116.4, "-3" gives -3.0 and ".5" gives 0.5, while null,
	 * "1e5" or "12." give 0.0.
	 */
	private double getLatLng(String str, boolean lat) {
		if (str != null && str.matches("(-|[0-9])?[0-9]*(\\.?)[0-9]+")) {
			return Double.valueOf(str);
		} else {
			if (lat) {
				return 0.0;
			} else {
				return 0.0;
			}
		}
	}

	/**
	 * Shows the map's zoom buttons. It is called on every location fix and does nothing once
	 * onDestroy has cleared mapView.
	 */
	private void initMap() {
		if (mapView != null) {
			mapView.showZoomControls(true);
		} else {
			return;
		}
	}

	/**
	 * Rebuilds the dealer overlay from scratch: clear removes the previous marker and popup, so
	 * repeated calls after each camera move do not stack copies.
	 */
	private void addOverlay() {
		BitmapDescriptor descriptor = BitmapDescriptorFactory
				.fromResource(R.drawable.da_marker_red);
		mMap.clear();
		if (dealerPisition != null) {
			MarkerOptions option = new MarkerOptions().position(dealerPisition)
					.icon(descriptor).zIndex(5);
			Marker makder = (Marker) mMap.addOverlay(option);
			LatLng ll = makder.getPosition();
			if (mMap != null && mMap.getProjection() != null) {
				if (ll != null) {
					Point mCurrentMarkerPoint = mMap.getProjection()
							.toScreenLocation(ll);
					// Moves the anchor 47 pixels up the screen and converts it back to a map
					// position, so the popup sits above the marker icon. A marker drawn at (300,
					// 800) gets its popup at the point under (300, 753), which the InfoWindow y
					// offset of -20 then shifts further.
					mCurrentMarkerPoint.y -= 47;
					LatLng newMapCenterPos = mMap.getProjection()
							.fromScreenLocation(mCurrentMarkerPoint);
					initInfoView();
					mInfoWindow = new InfoWindow(infoView, newMapCenterPos, -20);
					mMap.showInfoWindow(mInfoWindow);
					// Re-registered on each redraw so that it always reshows the newest
					// mInfoWindow; returning true marks the click as handled.
					mMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
						@Override
						public boolean onMarkerClick(Marker arg0) {
							mMap.showInfoWindow(mInfoWindow);
							return true;
						}
					});

				}
			}
		} else {
			ToastUtils.show(this, "经销商信息获取失败", Toast.LENGTH_SHORT);
		}
	}

	/**
	 * Inflates a fresh popup view on each call and fills an empty name or address with fallback
	 * text.
	 */
	private void initInfoView() {
		infoView = getLayoutInflater().inflate(
				R.layout.car_model_map_info_window, null);
		title = (TextView) infoView
				.findViewById(R.id.car_model_map_info_content_title);
		snippet = (TextView) infoView
				.findViewById(R.id.car_model_map_info_content_snippet);
		title.setText(TextUtils.isEmpty(name) ? "经销商名获取失败" : name);
		snippet.setText(TextUtils.isEmpty(address) ? "经销商地址获取失败" : address);
		TextView copy = (TextView) infoView.findViewById(R.id.copy_btn);

		// 跳转至默认地图
		copy.setOnClickListener(new View.OnClickListener() {
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			@Override
			public void onClick(View v) {
				try {
					Mofang.onExtEvent(CarModelDealerMapActivity.this, 10563, "event", "", 0, null, null, null);
					if (isInstall("com.autonavi.minimap")) {
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.addCategory(Intent.CATEGORY_DEFAULT);
						// Index 0 is used as latitude and index 1 as longitude, for the dlat and
						// dlon parameters below.
						double[] gpsArray = GPSUtil.bd09_To_Gcj02(dealerPisition.latitude, dealerPisition.longitude);
						Uri uri = Uri.parse("amapuri://route/plan/?did=BGVIS2&dlat="+ gpsArray[0] + "&dlon=" + gpsArray[1]+ "&dname="+ Uri.encode(name) +"&dev=0&t=0");
						intent.setData(uri);
						startActivity(intent);
						return;
					} else if (isInstall("com.baidu.BaiduMap")) {
						// Intent.getIntent parses the intent: URI form, which names the target
						// package and scheme after #Intent. The result is kept in the inherited
						// static field before the activity is started.
						BaseFragmentActivity.intent = Intent.getIntent("intent://map/direction?"
								+ "destination=latlng:" + dealerPisition.latitude
								+ "," + dealerPisition.longitude + "|name:" + Uri.encode(name)
								+ "&mode=driving&"
								+ "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
						startActivity(BaseFragmentActivity.intent);
						return;
					}else{
							ToastUtils.show(getApplicationContext(), "对不起，您的手机没有安装地图，无法进行导航", Toast.LENGTH_LONG);
					}
				}catch (Exception e) {
					e.printStackTrace();
					ToastUtils.show(getApplicationContext(), " 打开地图失败，请稍后再尝试", Toast.LENGTH_LONG);
				}
			}
		});
		// Widths are measured without limits. A text wider than 460 px is pinned to 430 px by
		// setLayoutParams, and the whole popup to 450 px. For example, title 520 and snippet 300
		// give a 430 px title, an unchanged snippet and a 450 px popup.
		int maxWidth = getMaxWidth(title, snippet);
		if (maxWidth > 460) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					450, LinearLayout.LayoutParams.WRAP_CONTENT);
			infoView.setLayoutParams(params);
		}

	}

	/**
	 * Returns whether a package with the given name is installed; getPackageInfo throws
	 * NameNotFoundException otherwise.
	 */
	private boolean isInstall(String url) {
		try {
			getPackageManager().getPackageInfo(url, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	@Override
	protected void onDestroy() {
		// Nulling mapView makes later initMap calls skip the destroyed view.
		if (mapView != null) {
			mapView.onDestroy();
			mapView = null;
		}
		if (mLocationClient != null && mLocationClient.isStarted()) {
			mLocationClient.stop();
		}
		super.onDestroy();
	}

	/**
	 * Receives each periodic fix and pushes it to the map's my-location layer with its accuracy
	 * radius, enabling that layer on the first fix only. A null fix shows a toast and changes
	 * nothing.
	 */
	public class MyLocationListenner extends BDAbstractLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			if (location == null) {
				ToastUtils.show(getApplicationContext(), "定位失败，请重试",
						Toast.LENGTH_SHORT);
				return;
			}
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					.latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			myPoint = new LatLng(location.getLatitude(), location.getLongitude());
			BitmapDescriptor descriptor = BitmapDescriptorFactory
					.fromResource(R.drawable.location_tag);
			MyLocationConfiguration configuration = new MyLocationConfiguration(
					MyLocationConfiguration.LocationMode.NORMAL, true, descriptor);
			mMap.setMyLocationData(locData);
			mMap.setMyLocationConfigeration(configuration);
			if (isFristLocation) {
				isFristLocation = false;
				if(mMap!=null){
				mMap.setMyLocationEnabled(true);
				}
			}
			initMap();
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onPause() {
		if (mapView != null) {
			mapView.onPause();
		}
		// Stopping here and restarting in onResume keeps fixes from arriving while the activity is
		// paused.
		if (mLocationClient != null && mLocationClient.isStarted()) {
			mLocationClient.stop();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (mapView != null) {
			mapView.onResume();
		}
		if (mLocationClient != null && !mLocationClient.isStarted()) {
			mLocationClient.start();
		}
		super.onResume();
		Mofang.onEvent(this, "找车-单个经销商地图模式");
		Mofang.onExtEvent(this, Config.CAR_SERIAL_SINGGLE_DEALER_MAP,
				"page", null, 0, null, null, null);
	}

	/**
	 * Returns the larger of the two natural widths, and narrows each view as a side effect before
	 * returning.
	 */
	private int getMaxWidth(View title, View snippet) {
		int titleWidth = getViewWidth(title);
		int snippetWidth = getViewWidth(snippet);
		setLayoutParams(title, titleWidth);
		setLayoutParams(snippet, snippetWidth);
		return titleWidth > snippetWidth ? titleWidth : snippetWidth;
	}

	/**
	 * Measures with UNSPECIFIED specs in both directions, so the result is the view's natural
	 * width with no parent limit.
	 */
	public int getViewWidth(View view) {
		view.measure(
				View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED));
		int width = view.getMeasuredWidth();
		return width;
	}

	public int getViewHeight(View view) {
		view.measure(
				View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0,
						View.MeasureSpec.UNSPECIFIED));
		int height = view.getMeasuredHeight();
		return height;
	}

	/**
	 * Only views wider than 460 px are narrowed, to 430 px with wrapped height; narrower views
	 * keep their existing parameters.
	 */
	private void setLayoutParams(View view, int width) {
		if (width > 460) {
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					430, LinearLayout.LayoutParams.WRAP_CONTENT);
			view.setLayoutParams(params);
		}
	}
}
