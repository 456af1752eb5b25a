/*
 * Lists dealers near a city, optionally narrowed by one brand or one car series, and orders them
 * by distance from the device. The first use of the class starts a one-time request for the city
 * list kept in the static cityinfos. loadData requests dealers for a city; a non-empty answer
 * fills dealers, publishes converted entries to LocationService.dealers and then starts location.
 * updateLocationView matches the located city against cityinfos and either hands the list to
 * onDataLoaded for distance sorting and display, or switches cCityId and loads again. flag marks a
 * relocation the user asked for, which also saves the city as selected and posts city-change
 * events.
 */
package cn.com.fentara.android.browser.module.dealer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.BasePCActivity;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.Dealer;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.information.InformationApiService;
import cn.com.fentara.android.browser.module.library.model.CarModelDealerListMapActivity;
import cn.com.fentara.android.browser.module.library.model.LocationService;
import cn.com.fentara.android.browser.module.library.rank.CarModelChooseActivity;
import cn.com.fentara.android.browser.module.library.serial.ui.ExceptionHandlerView;
import cn.com.fentara.android.browser.module.library.serial.viewholder.DealerViewHolder;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.GPSUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.browser.model.CityInfo;
import cn.com.fentara.android.common.location.IpLocationHttpManager;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.location.FentaRaLocationService;
import cn.com.fentara.android.common.location.SelectedCity;

import com.aliyun.apsara.alivclittlevideo.event.CityHomeChangeEvent;
import com.velrelin.android.basic.Mofang;
import com.pc.utils.json.JsonUtil;
import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class DealerListActivity extends BasePCActivity {
    private RecyclerView recyclerView;
    private DealerListAdapter adapter;
    private TextView where;
    private TextView brand;
    private TextView serial;
    private String serialId;
    private String brandId;
    /**
     * Fill for the 1-pixel divider bars drawn between rows; its color is set in initView.
     */
    private final Paint paint = new Paint();
    private View progressBar;
    private ExceptionHandlerView handlerView;
    /**
     * Cleared and refilled on each dealer response, then sorted in place in onDataLoaded before it
     * goes to adapter.setData.
     */
    private final ArrayList<NearDealer.DataEntity.DealersEntity> dealers = new ArrayList<>();
    /**
     * City id the current list was requested for; loadData uses it unless flag is set, and
     * updateLocationView compares the located city's id with it to decide whether to reload.
     */
    private String cCityId = "";
    /**
     * Shared by all instances and filled once by the static block. It stays null until that
     * response arrives. Until then updateLocationView finds no match and shows the list without switching city.
     */
    private static List<CityInfo> cityinfos;

    static {
        //获取城市列表，调用异步请求接口，然后保存结果到cityinfos
        String url = UrlBuilder.url(Urls.INFORMATION_ARTICLE_SELECTED_CITY_URL).param("order", "alpha").build();
        // Runs once, at class initialization, so its answer is shared by every later screen; a
        // failed request is ignored and is not retried while the class stays loaded.
        PCHttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onResponse(Object resultObj, HttpManager.PCResponse response) {
                if (!TextUtils.isEmpty(response.getResponse())) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(response.getResponse());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    cityinfos = InformationApiService.getCityInfos(jsonObject, new ArrayList<String>());
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int statusCode, Exception ex) {
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.INFORMATION_ARTICLE_SELECTED_CITY_URL, null, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_list);
        // Must be read before loadData, which builds its URL from cCityId.
        cCityId = LocationHelper.getSelectedCityId(27);
        initView();
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onExtEvent(DealerListActivity.this, 12925, "page", "", 0, null, null, null);
    }

    private void initView() {
        paint.setColor(0xfff8f8f8);
        progressBar = findViewById(com.aliyun.demo.R.id.app_progressbar);
        handlerView = findViewById(R.id.empty_tv);
        where = findViewById(R.id.where);
        brand = findViewById(R.id.brand);
        serial = findViewById(R.id.serial);

        recyclerView = findViewById(cn.com.fentara.android.browser.R.id.content);
        // Rows created without layout params span the full width and take their own height.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // getChildAdapterPosition gives -1 for a view that has no adapter position, so
                // like position 0 it gets no gap; every later row gets a 1-pixel gap above it.
                int position = parent.getChildAdapterPosition(view);
                if (position > 0) {
                    outRect.set(0, 1, 0, 0);
                }
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // Loops over child indexes, not adapter positions: it draws a 1-pixel bar across
                // the full width at the top of each visible child except the topmost one, filling
                // the gap set in getItemOffsets.
                for (int i = 1; i < parent.getChildCount(); i++) {
                    View visibleChild = parent.getChildAt(i);
                    c.drawRect(0f, visibleChild.getTop(), parent.getMeasuredWidth(), visibleChild.getTop() + 1, paint);
                }
            }
        });
        adapter = new DealerListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        // Hidden again only on an empty list, on an error, or in onDataLoaded.
        progressBar.setVisibility(View.VISIBLE);
        String url;
        // With flag set the stored selected city wins; otherwise cCityId is used, falling back to
        // the stored city when it is empty. For example cCityId "3", a logged-in user and brandId
        // "5" give DEALER_NEAR?cityId=3&pid=<user id>&brandId=5.
        if (flag) {
            url = Urls.DEALER_NEAR + "?cityId=" + LocationHelper.getSelectedCityId(29);
        } else {
            if (!TextUtils.isEmpty(cCityId)) {
                url = Urls.DEALER_NEAR + "?cityId=" + cCityId;
            } else {
                url = Urls.DEALER_NEAR + "?cityId=" + LocationHelper.getSelectedCityId(30);
            }
        }
        if (AccountUtils.isLogin()) {
            url = url + "&pid=" + AccountUtils.getUserId();
        }
        // A null or empty id adds no parameter; both ids start null, so the first load has no
        // filter.
        if (!TextUtils.isEmpty(brandId)) {
            url += ("&brandId=" + brandId);
        }
        if (!TextUtils.isEmpty(serialId)) {
            url += ("&serialGroupId=" + serialId);
        }
        PCHttpManager.getInstance().asyncRequest(url, requestCallBackHandler, HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.GET, url, null, null);
    }

    RequestCallBackHandler requestCallBackHandler = new RequestCallBackHandler(this) {
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object resultObj, HttpManager.PCResponse response) {
            // A null result, null data or null dealer list throws inside the try below and ends as
            // a network error, with dealers already cleared by then.
            NearDealer nearDealer = JsonUtil.fromJson(response.getResponse(), NearDealer.class);
            dealers.clear();
            try {
                if (nearDealer.getData().getDealers().size() > 0) {
                    dealers.addAll(nearDealer.getData().getDealers());
                    // The progress bar is left visible for the location step that follows.
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.scrollToPosition(0);
                    handlerView.noException();
                    // The adapter doesn't get the new list here. It gets it only in onDataLoaded,
                    // reached from updateLocationView or when location permission is missing or
                    // denied.
                    startAutoLocation();
                } else {
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    handlerView.noData();
                }
                // Runs for both the empty and the non-empty case, so an empty answer also
                // publishes an empty list; it is skipped only when an exception jumps to the
                // catch.
                setMapDealerInfo();
            } catch (Exception e) {
                progressBar.setVisibility(View.GONE);
                handlerView.networkException();
            }
        }

        @Override
        public void onFailure(int statusCode, Exception ex) {
            progressBar.setVisibility(View.GONE);
            handlerView.networkException();
        }
    };

    private void onDataLoaded() {
        progressBar.setVisibility(View.GONE);
        // Distances are computed only when Env.latitude holds something other than an empty string
        // or the string 4.9E-324; otherwise the list goes to the adapter unsorted.
        if (!TextUtils.isEmpty(Env.latitude) && !"4.9E-324".equals(Env.latitude)) {
            for (int i = 0; i < dealers.size(); i++) {
                NearDealer.DataEntity.DealersEntity dealer = dealers.get(i);
                try {
                    String lon = dealer.getMapX();
                    String lat = dealer.getMapY();
                    if (!TextUtils.isEmpty(lon) && !TextUtils.isEmpty(lat)) {
                        // mapX is paired with Env.longitude and mapY with Env.latitude. A dealer
                        // with an empty coordinate, or one that fails to parse, keeps the distance
                        // it already had, and the loop goes on with the next dealer.
                        dealer.setDistance(GPSUtil.getDistance(Double.parseDouble(Env.longitude), Double.parseDouble(Env.latitude),
                                Double.parseDouble(dealer.getMapX()), Double.parseDouble(dealer.getMapY())));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Ascending by distance; Collections.sort is stable, so dealers with equal distance
            // keep their relative order.
            Collections.sort(dealers, new DisComparator());
        }
        adapter.setData(dealers);
    }

    /**
     * The request codes 1 and 2 passed here are the ones onActivityResult switches on; only the
     * brand picker gets onlyBrand=true, while the series picker gets an empty bundle.
     */
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.app_top_banner_left_text:
                onBackPressed();
                break;
            case R.id.re_location:
                // flag must be set before startAutoLocation so that updateLocationView treats the
                // result as a city the user asked for.
                flag = true;
                startAutoLocation();
                break;
            case R.id.app_top_banner_right_image:
                IntentUtils.startActivity(this, CarModelDealerListMapActivity.class, null);
                break;
            case R.id.brand:
                bundle.putBoolean("onlyBrand", true);
                IntentUtils.startActivityForResult(this, CarModelChooseActivity.class, bundle, 1);
                break;
            case R.id.serial:
                IntentUtils.startActivityForResult(this, CarModelChooseActivity.class, bundle, 2);
                break;
            case R.id.empty_tv:
                loadData();
                break;
        }
    }

    /**
     * Stays true until updateLocationView finds a matching city; while it is true, loadData uses
     * the stored selected city instead of cCityId.
     */
    private boolean flag = false;

    private void setMapDealerInfo() {

        // Each Dealer is added before its coordinates are parsed. On a parse failure that entry
        // stays without them and the remaining dealers are still added. finally publishes the
        // list.
        List<Dealer> dealers1 = new ArrayList<>();
        try {
            for (int i = 0; i < dealers.size(); i++) {
                Dealer dealer = new Dealer();
                NearDealer.DataEntity.DealersEntity dealerEntity = dealers.get(i);
                dealer.setAddr(dealerEntity.getAddress());
                // The id is stored as text, e.g. 12 becomes "12".
                dealer.setId(dealerEntity.getId() + "");
                dealer.setDealerArea(dealerEntity.getSaleArea());
                dealer.setName(dealerEntity.getName());
                dealers1.add(dealer);
                try {
                    dealer.setLng(Double.parseDouble(dealerEntity.getMapX()));
                    dealer.setLat(Double.parseDouble(dealerEntity.getMapY()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            LocationService.dealers = dealers1;
        }
    }

    private void startAutoLocation() {
        // Only coarse location is checked here.
        int permissionCheck = ContextCompat.checkSelfPermission(DealerListActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            progressBar.setVisibility(View.VISIBLE);
            new IpLocationHttpManager().getHttpLocation(false, 3);
            FentaRaLocationService.checkPermissionStartLocation(11, new FentaRaLocationService.LocationSuccessListener() {
                @Override
                public void onLocationResult(FentaRaLocationService.LocationResult locationResult) {
                    if (FentaRaLocationService.checkLocationResult(locationResult)) {
                        where.setText(locationResult.getAddress());
                        // Env and LibEnv get the same coordinates as strings; onDataLoaded reads
                        // Env.latitude and Env.longitude for the distances.
                        LibEnv.latitude = Env.latitude = locationResult.getLatitude() + "";
                        LibEnv.longitude = Env.longitude = locationResult.getLngitude() + "";
                        updateLocationView(locationResult.getCity());
                    } else {
                        // Fallback when the location result fails its check. A city name without
                        // the 市 suffix gets it, e.g. 广州 becomes 广州市. With no port city, or an
                        // empty name, neither updateLocationView nor onDataLoaded runs.
                        SelectedCity selectedCity = LocationHelper.getPortCity();
                        if (selectedCity != null) {
                            String cityName = selectedCity.getCity();
                            if (!TextUtils.isEmpty(cityName)) {
                                String city = cityName;
                                if (!cityName.endsWith("市")) {
                                    city = city + "市";
                                }
                                where.setText(city);
                                updateLocationView(city);
                            }
                        }
                    }
                }
            });
        } else {
            // The permission is asked at most once. The preference is set before the request, so
            // later visits without permission show the list through onDataLoaded and return here.
            if (PreferencesUtils.getPreference(this, DalbeliaMainTabActivity.PERMISSION_KEY, DalbeliaMainTabActivity.PERMISSION_TAG, false)) {
                onDataLoaded();
                return;
            }
            PreferencesUtils.setPreferences(this, DalbeliaMainTabActivity.PERMISSION_KEY, DalbeliaMainTabActivity.PERMISSION_TAG, true);
            Permissions.checkPermissionAndRequest(this, 0, new Permissions.OnPermissionHandler() {
                @Override
                public void onGranted(List<String> grantedList, boolean isAllGranted) {
                    // Once granted, this call takes the granted branch above.
                    startAutoLocation();
                }
            });
        }
    }

    private void updateLocationView(String cityName) {
        CityInfo cityInfo = null;
        boolean bool = false;
        // Matches by substring: the first entry in cityinfos whose name is contained in cityName
        // wins, e.g. "广州市" matches an entry "广州". While cityinfos is null or empty, nothing
        // matches.
        if (cityinfos != null && cityinfos.size() > 0) {
            for (CityInfo info : cityinfos) {
                if (cityName != null && info != null && info.getCity() != null && cityName.contains(info.getCity())) {
                    bool = true;
                    cityInfo = info;
                    break;
                }
            }
        }
        if (bool) {
            //与当前城市相同，不重新请求，直接刷新列表
            if (cCityId.equals(cityInfo.getId())) {
                if (flag) {
                    Log.d("选中城市", "updateLocationView: 1");
                    ChannelUtils.setSelectedCity(this, "information_ctiy", cityInfo.getId(), cityInfo.getCity(), cityInfo.getCityIp(), cityInfo.getPro());
                }
                onDataLoaded();
                if (flag) {
                    // The city name goes to two buses: BusProvider's bus gets a CityEvent, and
                    // EventBus's default bus gets CityHomeChangeEvent(true) and a second
                    // CityEvent.
                    BusProvider.getEventBusInstance().post(new CityEvent().setName(cityInfo.getCity()));
                    EventBus.getDefault().post(new CityHomeChangeEvent(true));
                    EventBus.getDefault().post(new CityEvent().setName(cityInfo.getCity()));
                }
                flag = false;
                return;
            }
            if (flag) {
                Log.d("选中城市", "updateLocationView: 2");
                ChannelUtils.setSelectedCity(this, "information_ctiy", cityInfo.getId(), cityInfo.getCity(), cityInfo.getCityIp(), cityInfo.getPro());
            }
            // Different city: cCityId is switched before loadData, so that a later same-city check
            // matches it.
            cCityId = cityInfo.getId();

            // When the user asked for relocation, flag is still set during this call, so loadData
            // takes the stored-city branch. If the next response's location matches again, that
            // round ends in the same-city branch above.
            loadData();
            if (flag) {
                BusProvider.getEventBusInstance().post(new CityEvent().setName(cityInfo.getCity()));
                EventBus.getDefault().post(new CityHomeChangeEvent(true));
                EventBus.getDefault().post(new CityEvent().setName(cityInfo.getCity()));
            }
            flag = false;
        } else {
            // No match: the list is shown for the current city and flag is left as it was.
            onDataLoaded();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 2: 拨打电话权限
        if (requestCode == 2) {
            DealerViewHolder.callPhone(DealerListActivity.this, "", DealerViewHolder.phoneNumber, DealerViewHolder.dealerId + "");
            return;
        }
        // An empty permissions array, as on a cancelled request, counts as denial. Code 1 restarts
        // location when granted and shows the list when denied, and the toast appears for every
        // denial.
        if (permissions.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {//选择“允许”
            switch (requestCode) {
                case 2:
                    DealerViewHolder.callPhone(DealerListActivity.this, "", DealerViewHolder.phoneNumber, DealerViewHolder.dealerId + "");
                    break;
                case 1: // 定位权限
                    startAutoLocation();
                    break;
            }
        } else {//选择“拒绝”
            if (requestCode == 1) {
                onDataLoaded();
            }
            ToastUtils.show("请到设置-权限管理中开启", 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing. A brand pick clears the series filter and resets its
        // label, a series pick does the reverse, and either one reloads, so at most one filter
        // goes into the URL.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1://品牌 返回
                    String id = data.getStringExtra("brandId");
                    String name = data.getStringExtra("brandName");
                    brandId = id;
                    brand.setText(name);
                    serialId = "";
                    serial.setText("按车系");
                    loadData();
                    break;
                case 2://车系 返回
                    String sgId = data.getStringExtra("sgId");
                    String sgName = data.getStringExtra("sgName");
                    serialId = sgId;
                    serial.setText(sgName);
                    brandId = "";
                    brand.setText("按品牌");
                    loadData();
                    break;
            }
        }
    }

    /**
     * Generic only in its signature: it orders DealersEntity values by their getDistance values as
     * Double, ascending, and treats nulls or any other type as equal. For example 1.2 against 3.5
     * gives a negative result, so 1.2 comes first; Double.compareTo puts NaN after every number.
     */
    public static class DisComparator<T> implements Comparator<T> {
        @Override
        public int compare(T lhs, T rhs) {
            if (lhs == null || rhs == null) {
                return 0;
            }
            if (lhs instanceof NearDealer.DataEntity.DealersEntity && rhs instanceof NearDealer.DataEntity.DealersEntity) {
                NearDealer.DataEntity.DealersEntity distanceModel1 = (NearDealer.DataEntity.DealersEntity) lhs;
                NearDealer.DataEntity.DealersEntity distanceModel2 = (NearDealer.DataEntity.DealersEntity) rhs;
                return Double.valueOf(distanceModel1.getDistance()).compareTo(Double.valueOf(distanceModel2.getDistance()));
            }
            return 0;
        }
    }
}
