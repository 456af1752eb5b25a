/*
 * Shows the dealers in the shared static list LocationService.dealers as markers on a Baidu map,
 * together with the user's own position. onCreate builds the views and starts a LocationClient. On
 * each fix its listener updates the my-location layer, centers the map once, and rebuilds every
 * marker through initMap and addOverlay. Tapping a marker opens an info window with the dealer's
 * name and address, reverse-geocoding the address over HTTP when the dealer has none. The window's
 * button hands a driving route to an installed map app, and the activity forwards its lifecycle to
 * the map view.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.HttpManager.PCResponse;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Dealer;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.GPSUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap.OnMapClickListener;
import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.velrelin.android.basic.Mofang;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class CarModelDealerListMapActivity extends BaseFragmentActivity {

	private BaiduMap mMap;
	private MapView mapView;
	/**
	 * Latest fix from the listener; the first fix centers the map on it when the dealer list is
	 * empty.
	 */
	private LatLng myPoint;
	private TextView title, snippet;
	private View infoView;
	private LocationClient mLocClient;
	private static final int UPDATE_TIME = 5000;
    private MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Assigned only in initLocation; the lifecycle hooks below act on it only when it is non-null.
     */
    public LocationClient mLocationClient = null;
    private final double defaultLat = 39.90403;
    private final double defaultLng = 116.407525;
    private final String defaultMsg = "北京市";
    /**
     * Stays true until the first non-null fix arrives; it gates the one-time centering and, in
     * onStart, re-enabling the location layer.
     */
    private boolean isFristLocation = true;
    /**
     * Filled from the manifest meta-data in onCreate and sent as the ak parameter of the
     * reverse-geocoding URL.
     */
    private String baiduKey = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.car_model_dealer_map_activity);
			// initView must run first because the location listener writes to mMap, which initView
			// assigns.
			initView();
			initAndStartLocation();
			
			ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
	    	// If the meta-data bundle or the package lookup fails, the exception reaches the catch
	    	// below like any other setup failure.
	    	baiduKey = appInfo.metaData.getString("com.baidu.lbsapi.API_KEY");
		} catch (Exception e) {
			// Any failure during setup shows this toast and closes the activity, so no half-built
			// map stays on screen.
			ToastUtils.show(this, "地图初始化失败，请检查权限", 2000);
			finish();
		}
	}
	
	private void initView() {
		CarService.addTopLayout((RelativeLayout) findViewById(R.id.car_model_dealer_map_add_top), getLayoutInflater());
    	TextView titleView = (TextView) findViewById(R.id.app_top_banner_centre_text);
    	titleView.setText("地图");
    	findViewById(R.id.app_top_banner_left_layout).setOnClickListener(new OnClickListener() {
    		
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
    	mapView = (MapView) findViewById(R.id.car_model_dealer_map_mapview);
		mMap = mapView.getMap();
	}
	
	 private void initAndStartLocation() {
            mLocClient = new LocationClient(this.getApplicationContext());
            mLocClient.registerLocationListener(myListener);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);// 打开gps
            // Fixes come in bd09ll and are used as map positions directly; only the navigation
            // button converts coordinates for another app.
            option.setCoorType("bd09ll"); // 设置坐标类型
            // A fix roughly every 10 000 ms, and each one redraws all dealer markers through
            // initMap.
            option.setScanSpan(10*1000);
            
            option.setIsNeedAddress(true);
            mLocClient.setLocOption(option);
            mLocClient.start();
    }
    
    private void initLocation(){
    	mLocationClient = new LocationClient(getApplicationContext());//声明LocationClient类
		LocationClientOption option = new LocationClientOption();

		option.setOpenGps(true);// 打开gps
		
		option.setScanSpan(1000);
		option.setIgnoreKillProcess(false);
		option.setLocationNotify(true);
		option.setCoorType("bd09ll"); // 设置坐标类型
		option.setProdName("dalbelia");
		option.setScanSpan(5*1000);
		mLocationClient.setLocOption(option);
		mLocationClient.start();

    }
    
    private class MyLocationListenner extends BDAbstractLocationListener{

		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null fix leaves the map as it was and keeps isFristLocation unchanged, so
			// centering still waits for a real fix.
			if (location == null){
				ToastUtils.show(getApplicationContext(), "定位失败，请重试", 0);
				return;
			}

            MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius()).  
		            latitude(location.getLatitude()).longitude(location.getLongitude()).build();  
            myPoint = new LatLng(location.getLatitude(), location.getLongitude());
            
            final BitmapDescriptor mIconLocation = BitmapDescriptorFactory
			           .fromResource(R.drawable.location_tag);
            
            MyLocationConfiguration mLocationConfiguration = new MyLocationConfiguration(  
                   MyLocationConfiguration.LocationMode.NORMAL, true, mIconLocation);  
            mMap.setMyLocationConfiguration(mLocationConfiguration); 
			mMap.setMyLocationData(locData); 
			
			// Runs once: later fixes move only the location dot, not the camera, so the user's
			// panning is kept.
			if(isFristLocation){
	            isFristLocation = false;
	            mMap.setMyLocationEnabled(true);
	            
	            // Center on the first dealer if there is one, otherwise on the user
	            MapStatusUpdate msResult;
	            if(LocationService.dealers != null && LocationService.dealers.size() > 0){
	            	msResult = MapStatusUpdateFactory.newLatLng(new LatLng(LocationService.dealers.get(0).getLat(), LocationService.dealers.get(0).getLng()));
	            }else{
	            	msResult = MapStatusUpdateFactory.newLatLng(myPoint);
	            }
	            mMap.setMapStatus(msResult);  
	        }
			// Called on every fix, not just the first, so markers are cleared and re-added about
			// every ten seconds.
			initMap();
			
		}

     }

	private void initMap() {
		// mapView is null after onDestroy, so a late location callback does nothing here.
		if (mapView != null) {
			mapView.showZoomControls(true);
			addOverlay();
		} else {
			return;
		}
	}

	private void addOverlay() {

		BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.drawable.da_marker_red);

		// Clearing first keeps repeated calls from stacking duplicate markers.
		mMap.clear();
		
		// An empty or missing list shows this toast on every fix and leaves the map without
		// markers or click listeners.
		if(LocationService.dealers == null || LocationService.dealers.size() <= 0){
			ToastUtils.show(this, "经销商信息获取失败", 0);
			return;
		}
		
		for(int i=0; i<LocationService.dealers.size(); i++){
			LatLng point = new LatLng(LocationService.dealers.get(i).getLat(), LocationService.dealers.get(i).getLng());
			
			OverlayOptions option = new MarkerOptions().position(point).icon(bitmap).zIndex(5);
			Marker marker = (Marker)(mMap.addOverlay(option));
			Bundle bundle = new Bundle();
			// The marker carries its Dealer so the click handler can read the name, address and
			// coordinates without any index lookup.
			bundle.putSerializable("dealer", LocationService.dealers.get(i));
			marker.setExtraInfo(bundle);
		}
		
		
		mMap.setOnMarkerClickListener(new OnMarkerClickListener() {
			
			@Override
			public boolean onMarkerClick(Marker marker) {
				
					Bundle bundle = marker.getExtraInfo();
					// A marker without a dealer opens no window, but the click is still consumed
					// below.
					Dealer model = (Dealer)bundle.get("dealer");
					if (model != null) {
						// Show the info window a little above the marker
						LatLng ll = marker.getPosition();
						Point p = mMap.getProjection().toScreenLocation(ll);
						// Moves the anchor up in screen pixels, e.g. a marker drawn at (300, 500)
						// anchors the window at (300, 453), then converts back to map coordinates.
						p.y -= 47;
						LatLng llInfo = mMap.getProjection().fromScreenLocation(p);
						initInfoView(model, llInfo);
					}
				
				// Returning true marks the marker click as handled.
				return true;
			}
		});
		
		mMap.setOnMapClickListener(new OnMapClickListener() {
			
			@Override
			public void onMapClick(LatLng point) {
				mMap.hideInfoWindow();
			}

			@Override
			public boolean onMapPoiClick(MapPoi poi) {
				// POI taps are not handled here.
				return false;
			}
		});
	}

	private void initInfoView(final Dealer model, final LatLng llInfo){
		// A new view is inflated on each click, and the title and snippet fields are repointed to
		// it, so the async callback below fills the latest window.
		infoView = getLayoutInflater().inflate(R.layout.car_model_map_info_window, null);
		title = (TextView) infoView.findViewById(R.id.car_model_map_info_content_title);
		snippet = (TextView) infoView.findViewById(R.id.car_model_map_info_content_snippet);
		title.setText(!TextUtils.isEmpty(model.getName()) ? model.getName() : "经销商名获取失败");
		
		TextView copyButton = (TextView) infoView.findViewById(R.id.copy_btn);

		OnClickListener backListener = new OnClickListener() {

			@Override
			@TargetApi(11)
			public void onClick(View v) {
				try {
					
					// The event is reported through Mofang before any map app is chosen, even if
					// none is installed.
					Mofang.onExtEvent(CarModelDealerListMapActivity.this, Config.CAR_SERIAL_DEALER_NVA, "event", "", 0, null, null, null);
					// The package com.autonavi.minimap is tried first; com.baidu.BaiduMap is tried
					// only when it is missing.
					boolean isAMapInstalled = isInstall("com.autonavi.minimap");
					if(isAMapInstalled){
						Intent intent = new Intent();
						intent.setAction("android.intent.action.VIEW");  
						intent.addCategory("android.intent.category.DEFAULT");  
						// Dealer coordinates are converted through GPSUtil.bd09_To_Gcj02; d[0]
						// goes out as dlat and d[1] as dlon.
						double[] d = GPSUtil.bd09_To_Gcj02(model.getLat(), model.getLng());
						Uri uri = Uri.parse("amapuri://route/plan/?did=BGVIS2&dlat="+d[0]+"&dlon="+d[1]+"&dname="+Uri.encode(model.getName())+"&dev=0&t=0");
						intent.setData(uri);
						startActivity(intent);
					}else{
						boolean isBMapInstalled = isInstall("com.baidu.BaiduMap");
						if(isBMapInstalled){
							// This branch passes the dealer's coordinates unconverted, and
							// Intent.getIntent parses the intent: URI string into an explicit
							// intent.
							Intent intent = Intent.getIntent("intent://map/direction?destination=latlng:"+model.getLat()+","+model.getLng()+"|name:"+Uri.encode(model.getName())+"&mode=driving&#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");
							startActivity(intent);
						}else{
							ToastUtils.show(getApplicationContext(), "对不起，您的手机没有安装地图，无法进行导航", 1);
						}
					}
					
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.show(getApplicationContext(), " 打开地图失败，请稍后再尝试", 1);
				}

			}
		};

		copyButton.setOnClickListener(backListener);
		
		// Example: title 500 px and snippet 300 px wide gives a maximum of 500, so the title is
		// set to 430 and the whole window to 450.
		if(getMaxWidth(title, snippet) > 460){
			LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(450, LayoutParams.WRAP_CONTENT);
			infoView.setLayoutParams(mParam);
		}
		
		// With an address on hand the window opens immediately; without one, it opens only after
		// the geocoder replies.
		if(TextUtils.isEmpty(model.getAddr())){
			
			// No address known: reverse geocode the dealer's position
			String url = "http://api.map.baidu.com/geocoder/v2/?output=json&ak="+baiduKey+"&location="+model.getLat()+","+model.getLng();
			HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
				
				@Override
		        public void onFailure(int taskId, Exception exception) {
					snippet.setText("经销商地址获取失败");
					InfoWindow infoWindow = new InfoWindow(infoView, llInfo, -20);
					mMap.showInfoWindow(infoWindow);
				}
				
				@Override
		        public void onResponse(Object obj, PCResponse pcResponse) {
					// An empty response body shows no info window at all.
					if(!TextUtils.isEmpty(pcResponse.getResponse())){
						JSONObject json = null;
						try {
							json = new JSONObject(pcResponse.getResponse());
						} catch (JSONException e) {
							e.printStackTrace();
						}
						
						if(json != null){
							int status = json.optInt("status");
							JSONObject jsonResult = json.optJSONObject("result");
							// The address is written only when status is 0 and a result object
							// exists; otherwise the fallback text below is shown.
							if(status == 0 && jsonResult != null){
								// Storing it on the model means a later click on the same dealer
								// can skip the request if this Dealer object is reused.
								model.setAddr(jsonResult.optString("formatted_address"));
							}
						}
						
						snippet.setText(!TextUtils.isEmpty(model.getAddr()) ? model.getAddr() : "经销商地址获取失败");
						InfoWindow infoWindow = new InfoWindow(infoView, llInfo, -20);
						mMap.showInfoWindow(infoWindow);
					}
				}
				
				@Override
		        public Object doInBackground(PCResponse cacheData) {
		            // Returning null means no background parsing; the work happens in onResponse.
		            return null;
		        }
		    }, HttpManager.RequestType.NETWORK_FIRST,
		            HttpManager.RequestMode.GET, url, null, null);
			
		}else{
			snippet.setText(model.getAddr());
			InfoWindow infoWindow = new InfoWindow(infoView, llInfo, -20);
			mMap.showInfoWindow(infoWindow);
		}
		
	}
	
	/**
	 * Treats a package as installed when the package manager knows it.
	 */
	private boolean isInstall(String name) {
		try {
			getPackageManager().getPackageInfo(name, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
	
	@Override
	protected void onDestroy() {
		if (mLocClient != null) {
			// The listener is unregistered before stopping so no fix arrives for a destroyed
			// activity.
			mLocClient.unRegisterLocationListener(myListener);
			mLocClient.stop();
		}
		if (mapView != null) {
			mapView.onDestroy();
			// Nulling the field makes initMap skip any overlay work from callbacks that still
			// arrive.
			mapView = null;
		}
		if(mLocationClient!=null && mLocationClient.isStarted()){
			mLocationClient.stop();
		}
		super.onDestroy();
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
		if(mLocationClient!=null && mLocationClient.isStarted()){
			mLocationClient.stop();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {

		if (mapView != null) {
			mapView.onResume();
		}
		if(mLocationClient!=null && !mLocationClient.isStarted()){
			mLocationClient.stop();
		}
		super.onResume();
		// Both page events are reported on every resume, not just the first display.
		Mofang.onEvent(this, "找车-全部经销商地图模式");
		Mofang.onExtEvent(this,Config.CAR_SERIAL_ALL_DEALER_MAP,"page",null,0,null,null,null);
	}

	
    /**
     * Measures both views, narrows whichever is wider than 460, and returns the wider of the two
     * original measurements.
     */
    private int getMaxWidth(View title, View snippet) {
        int titleWidth = getViewWidth(title);
        int snippetWidth = getViewWidth(snippet);
        setLayoutParams(title, titleWidth);
        setLayoutParams(snippet, snippetWidth);
        return titleWidth > snippetWidth ? titleWidth : snippetWidth;
    }

    public int getViewWidth(View v) {
        // An UNSPECIFIED spec of size 0 lets the view report the width its text needs, ignoring
        // any parent limit.
        v.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED));
        return v.getMeasuredWidth();
    }

    public int getViewHeight(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(
                0, View.MeasureSpec.UNSPECIFIED));
        return v.getMeasuredHeight();
    }

    private void setLayoutParams(View v, int width) {
        // Widths of 460 or less keep their existing layout params.
        if (width > 460) {
            LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(430, LayoutParams.WRAP_CONTENT);
            v.setLayoutParams(mParam);
        }
    }
	
	@Override
    public void onStart() {
        if (null != mLocationClient && !mLocationClient.isStarted()) {
            mLocationClient.start();
        }
        // Re-enables the location layer after a restart, but only once the first fix has turned it
        // on.
        if (null != mMap && !isFristLocation) {
            mMap.setMyLocationEnabled(true);
        }

        super.onStart();
    }

    @Override
    public void onStop() {
        if (null != mMap) {
            // The location layer is switched off while the activity is hidden and restored in
            // onStart.
            mMap.setMyLocationEnabled(false);
        }
        if (null!=mLocationClient) {
            mLocationClient.stop();
        }
        super.onStop();
    }
}
