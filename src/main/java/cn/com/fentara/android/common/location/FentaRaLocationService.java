/*
 * Obtains the device's city-level location and reports location status. The entry points first
 * check the location permission. They then do one of three things: return a cached result, start a
 * one-shot Baidu LocationClient fix through init, or hand the listener an empty result whose
 * latitude is Double.MIN_VALUE. Valid fixes are saved as JSON, copied into the Env and LibEnv
 * coordinates, and passed to LocationHelper and Mofang; the first address seen is tracked once.
 * The shared static gpsMsg keeps a status code from the failing paths. enrollErrorLog reports the
 * selected city with the stored error texts, and getCityInfos separately fetches and parses a
 * letter-indexed city list.
 */
package cn.com.fentara.android.common.location;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.BaseModel;
import cn.com.fentara.android.browser.model.CityInfo;
import cn.com.fentara.android.browser.model.PortCityDataModel;
import cn.com.fentara.android.browser.utils.DeviceUtils;
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil;
import cn.com.fentara.android.browser.utils.SerializeUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.browser.utils.UserInfoCollectUtils;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.velrelin.android.basic.Mofang;
import com.pc.utils.http.BaseHttpHandler;
import com.pc.utils.http.IOkHttps;
import com.pc.utils.json.JsonUtil;
import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FentaRaLocationService {
    private static final String TAG = "GPS工具";
    public static final String GPS_SUCCESS_MSG = "app-android-geo-0";
    public static final String IP_SUCCESS_MSG = "app-android-pcautoip-0";
    public static final String userMsg = "app-android-user-0";
    public static final String defaultMsg = "default";
    /**
     * Status code written by the GPS paths in this class. It is one static shared by every caller
     * and overwritten by whichever path ran last, so it reflects only the most recent attempt.
     */
    public static String gpsMsg = "app-android-geo-5";
    public static String ipMsg = "app-android-pcautoip-3";
    public static boolean isIpLocationSwitch = true;
    public static boolean hasIpLocation = false;
    /**
     * Set in init. Each static entry point creates a fresh instance, so each request has its own
     * client and listener.
     */
    private LocationClient mLocationClient;
    /**
     * Receives either a real fix or the result from getEmptyLocationResult; checkLocationResult
     * tells the two apart.
     */
    public interface LocationSuccessListener {
        void onLocationResult(LocationResult result);
    }
    public interface IpLocationCallbacks{
        void onIpLocationSuccess(PortCityDataModel portCityDataModel);
        void onIpLocationFailed();
    }

    /**
     * Checks run in order: permission, then the location service, then the cache, then a fresh
     * fix. from is used only in the log. A cached result is reused with no age check, so once a
     * valid fix is saved, this method does not start the client again.
     */
    public static void checkPermissionStartLocation(int from, LocationSuccessListener listener) {
        boolean checkLocationPermission = checkLocationPermission();
        Log.d(TAG, "checkPermissionStartLocation: ------> 位置" + from + "  开始定位 :" +checkLocationPermission);
        if (checkLocationPermission) {
            // With the location service off, this reports geo-5 and the empty result and leaves
            // the cache untouched.
            if (!LocationHelper.isLocServiceEnable()) {
                gpsMsg = "app-android-geo-5";
                if (listener != null) {
                    listener.onLocationResult(getEmptyLocationResult());
                }
                return;
            }
            // Holds only results that passed checkLocationResult when they were saved.
            LocationResult cacheLocationResult = getCacheLocationResult();
            if (cacheLocationResult == null) {//没缓存的位置
                Log.d(TAG, "checkPermissionStartLocation: ------> 开始定位 ->没缓存");
                new FentaRaLocationService().init(ContextHelper.application, listener);
            } else {
                // With a null listener the cached result is neither pushed to Mofang nor tracked,
                // so the call does nothing.
                if (listener != null) {//有缓存的位置
                    Log.d(TAG, "checkPermissionStartLocation: ------> 开始定位 ->有缓存");
                    Mofang.setLocation(cacheLocationResult.city, cacheLocationResult.province, cacheLocationResult.latitude, cacheLocationResult.lngitude);
                    listener.onLocationResult(cacheLocationResult);
                    trackDetailAddress(cacheLocationResult);
                }
            }
        } else {
            if (listener != null) {
                try {
                    // Permissions.isReject chooses between the two denial codes. If it throws,
                    // geo-4 is used, as for a rejection.
                    if (Permissions.isReject(ContextHelper.application, 0)) {
                        gpsMsg = "app-android-geo-4";
                    } else {
                        gpsMsg = "app-android-geo-7";
                    }

                } catch (Exception ignored) {
                    gpsMsg = "app-android-geo-4";
                }
                Log.d(TAG, "checkPermissionStartLocation: ------> 开始定位 ->没权限 空");
                listener.onLocationResult(getEmptyLocationResult());
            }
        }
    }

    /**
     * Unlike checkPermissionStartLocation, this skips both the location-service check and the
     * cache, so a granted permission always starts a new client fix. The denial code comes from a
     * stored preference flag, not from Permissions.isReject.
     */
    public static void hasPermissionStartLocation(int from, LocationSuccessListener listener) {
        boolean checkLocationPermission = checkLocationPermission();
        Log.d(TAG, "hasPermissionStartLocation: ------> 位置" + from + "  开始定位 :" + checkLocationPermission);
        if (checkLocationPermission) {
            Log.d(TAG, "hasPermissionStartLocation: ------> 开始定位 ->没缓存");
            new FentaRaLocationService().init(ContextHelper.application, listener);
        } else {
            if (listener != null) {
                try {
                    // The flag defaults to false, so if it was never written the code is geo-7.
                    if(PreferencesUtils.getPreference(ContextHelper.application, "permission_key", "permission_tag", false)){
                        gpsMsg = "app-android-geo-4";
                    }else{
                        gpsMsg = "app-android-geo-7";
                    }
                } catch (Exception ignored) {
                    gpsMsg = "app-android-geo-4";
                }
                listener.onLocationResult(getEmptyLocationResult());
            }
        }
    }

    /**
     * Both start methods gate on permission group 0 of Permissions.
     */
    public static boolean checkLocationPermission() {
        return Permissions.hasPermissions(ContextHelper.application, 0);
    }

    /**
     * Returns the raw ContextCompat value, PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED,
     * for coarse location only.
     */
    public static int checkSelfLocationPermission() {
        return ContextCompat.checkSelfPermission(ContextHelper.application, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Only results that pass checkLocationResult are written, so the empty result never replaces a
     * saved fix.
     */
    public static void saveLocationResult(LocationResult locationResult) {
        if (checkLocationResult(locationResult))
            SerializeUtils.globalPut("GPS_LOCATION_RESULT", JsonUtil.toJson(locationResult));
    }

    /**
     * Returns null when nothing has been saved. Otherwise it returns the last valid fix, rebuilt
     * from its JSON.
     */
    public static LocationResult getCacheLocationResult() {
        String json = SerializeUtils.globalGetString("GPS_LOCATION_RESULT", "");
        if (!TextUtils.isEmpty(json)) return JsonUtil.toBean(json, LocationResult.class);
        return null;
    }

    /**
     * Valid means non-null, a latitude other than the Double.MIN_VALUE sentinel from
     * getEmptyLocationResult, and a non-empty city. Longitude and the other fields are not
     * checked.
     */
    public static boolean checkLocationResult(LocationResult locationResult) {
        if (locationResult == null
                || Double.MIN_VALUE == locationResult.getLatitude()
                || TextUtils.isEmpty(locationResult.getCity())
        ) return false;
        return true;
    }

    /**
     * Uses logType 1, which sends the source message without the user suffix.
     */
    public static void enrollErrorLog() {
        enrollErrorLog(1);
    }

    /**
     * Posts a JSON report about the currently selected city. Any exception raised while building
     * or sending it is caught and logged, so callers never see a failure. The HTTP reply is only
     * logged.
     */
    public static void enrollErrorLog(int logType) {
        try {
            SelectedCity selectedCity = LocationHelper.getSelectedCity();
            if (selectedCity == null) {
                Log.e(TAG, "上传日志 enrollErrorLog : ===> null ");
                return;
            }
            final String enrollErrorSave = Urls.postEnrollErrorSave();
            Map<String, Object> params = new HashMap<>();
            // Fields are read directly, so null values bypass the SelectedCity getter fallbacks.
            params.put("city", selectedCity.city);//要
            params.put("cityId", selectedCity.id);//要
            params.put("pro", selectedCity.pro);//要
            params.put("dataType", selectedCity.type);//要
            params.put("version", "2.0.0");//定位服务版本号
            // logType 1 sends the source message alone. Any other value, for example
            // enrollErrorLog(2), appends ",app-android-user-1".
            if (1 == logType) {
                params.put("msg", LocationHelper.getLocationMsg(selectedCity._source));
            } else {
                params.put("msg", LocationHelper.getLocationMsg(selectedCity._source) + ",app-android-user-1");
            }
            boolean isPort = TextUtils.equals(SelectedCity.SOURCE_PORT, selectedCity._source);
            boolean isDefault = TextUtils.equals(SelectedCity.SOURCE_DEFAULT, selectedCity._source);
            // This has a side effect. For a default-source city with no IP error recorded, a
            // fallback reason is written into the shared Env field and stays there for later
            // reports.
            if (isDefault && TextUtils.isEmpty(Env.ipLocationErrorMsg)) {
                Env.ipLocationErrorMsg = "网络原因";
            }

            // When both error texts exist they are joined with a full-width semicolon, so "A" and
            // "B" give "A；B". Otherwise whichever text is non-empty is used.
            String error = "";
            if (!TextUtils.isEmpty(Env.gpsLocationErrorMsg) && !TextUtils.isEmpty(Env.ipLocationErrorMsg)) {
                error = Env.gpsLocationErrorMsg + "；" + Env.ipLocationErrorMsg;
            } else if (!TextUtils.isEmpty(Env.gpsLocationErrorMsg)) {
                error = Env.gpsLocationErrorMsg;
            } else if (!TextUtils.isEmpty(Env.ipLocationErrorMsg)) {
                error = Env.ipLocationErrorMsg;
            }

            // The error is attached only for SOURCE_PORT or SOURCE_DEFAULT, so GPS and locally
            // chosen cities never carry errorMsg.
            if (!TextUtils.isEmpty(error) && (isPort || isDefault)) {//默认 和兰亭的 有错误信息
                params.put("errorMsg", error);
            }

            // The city fields travel as a single JSON string in expandContent inside this flat
            // string map.
            Map<String, String> paramsNew = new HashMap<String, String>();
            paramsNew.put("sourceId", "24");
            paramsNew.put("errorTime", System.currentTimeMillis() + "");//13位毫秒级时间戳
            paramsNew.put("code", "4513");//上报的错误代码
            // Depends only on whether the selected city came from the default source.
            paramsNew.put("frontEndLocation", selectedCity.isDefault() ? "0" : "1");//0:当前端定位失败,1:当前端定位成功
            paramsNew.put("backEndLocation", "2");
            paramsNew.put("expandContent", JsonUtil.toJson(params));

            paramsNew.put("appLocateVersion", "2.0.0");//定位服务版本号
            Map<String, String> header = new HashMap<>();
            // The uuid header is the encoded Sensors Analytics distinct id.
            header.put("uuid", EncryptionAlgorithmUtil.encode(SensorsDataAPI.sharedInstance().getDistinctId()));
            Log.d(TAG, "上传日志 JsonUtil.toJson(params): " + JsonUtil.toJson(paramsNew));
            IOkHttps.getIns().postJson(enrollErrorSave, paramsNew, header, new BaseHttpHandler<String>() {
                @Override
                public void onSuccess(String response) {
                    Log.d(TAG, "上传日志 onSuccess: " + response);
                }

                @Override
                public void onError(String msg) {
                    Log.d(TAG, "上传日志 onError msg: " + msg);
                }
            });

        } catch (Exception e) {
            Log.e(TAG, "enrollErrorLog: error---->", e);
        }
    }

    /**
     * Maps the SelectedCity source constants to report labels, and unknown values fall back to
     * "default". A null argument makes the string switch throw NullPointerException.
     */
    public static String getLocationType(String _source) {
        switch (_source) {
            case SelectedCity.SOURCE_DEFAULT:
                return "default";
            case SelectedCity.SOURCE_GPS:
                return "gps";
            case SelectedCity.SOURCE_LOCAL:
                return "user";
            case SelectedCity.SOURCE_PORT:
                return "ip";
            default:
                return "default";
        }
        /*
        default: 默认
        gps: gps定位
        user: 用户选择
        ip: ip定位
         */
    }

    /**
     * A new instance and client are made on each call. The client stops after its first callback,
     * so each call yields at most one fix. Exceptions here are swallowed into gpsMsg "geo-6", and
     * the listener then gets the empty result.
     */
    private void init(Context context, LocationSuccessListener successListener) {

        // Privacy consent must be set before SDKInitializer.initialize. Both calls run on every
        // request.
        try {
            SDKInitializer.setAgreePrivacy(context, true);
            SDKInitializer.initialize(context);
            mLocationClient = new LocationClient(context);
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true);//GPS
            option.setIsNeedAddress(true);//省市区县
            // Coordinates are requested in bd09ll, so the stored latitude and longitude use that
            // system.
            option.setCoorType("bd09ll");
            mLocationClient.setLocOption(option);
            mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    try {
                        // This debug log has its own catch, so a serialization failure cannot stop
                        // the callback.
                        if (DeviceUtils.isHighPerformanceDevice())
                            Log.d("定位回调", "onReceiveLocation: " + JsonUtil.toJson(bdLocation));
                    } catch (Exception e) {
                    }
                    // For a null location the client is stopped and the caller gets the empty
                    // result.
                    if (bdLocation == null) {
                        gpsMsg = "app-android-geo-5";
                        Log.d(TAG, "gps onReceiveLocation ==> location is null !!!");
                        if (mLocationClient != null)
                            mLocationClient.stop();
                        if (successListener != null) {
                            successListener.onLocationResult(getEmptyLocationResult());
                        }
                        return;
                    }
                    // Every field is copied even when the fix has no address; validity is decided
                    // afterwards.
                    LocationResult locationResult = new LocationResult();
                    locationResult.setProvince(bdLocation.getProvince())
                            .setCity(bdLocation.getCity())
                            .setRadius(bdLocation.getRadius())
                            .setDistrict(bdLocation.getDistrict())
                            .setAddress(bdLocation.getAddrStr())
                            .setStreet(bdLocation.getStreet())
                            .setStreetNum(bdLocation.getStreetNumber())
                            .setTime(bdLocation.getTime())
                            .setCityCode(bdLocation.getCityCode())
                            .setLatitude(bdLocation.getLatitude())
                            .setLngitude(bdLocation.getLongitude());
                    // Tracking runs before validation. trackDetailAddress checks its own fields
                    // and acts only on its first call.
                    trackDetailAddress(locationResult);
                    try {
                        if (DeviceUtils.isHighPerformanceDevice())
                            Log.d(TAG, "百度定位信息 onReceiveLocation: " + JsonUtil.toJson(locationResult));
                    } catch (Exception e) {
                    }
                    // Only a valid fix is cached, written to the coordinate strings and handed to
                    // LocationHelper and Mofang. An invalid fix still reaches the listener, with
                    // gpsMsg set to geo-5.
                    if (checkLocationResult(locationResult)) {
                        saveLocationResult(locationResult);
                        // The chained assignment stores the same decimal string in both LibEnv and
                        // Env; for example, 23.1 becomes "23.1".
                        LibEnv.latitude = Env.latitude = locationResult.getLatitude() + "";
                        LibEnv.longitude = Env.longitude = locationResult.getLngitude() + "";
                        LocationHelper.saveGps(locationResult.getCity(), locationResult.getProvince());
                        Mofang.setLocation(locationResult.city, locationResult.province, locationResult.latitude, locationResult.lngitude);
                    } else {
                        gpsMsg = "app-android-geo-5";
                    }
                    // The listener runs before the client is stopped.
                    if (successListener != null) {
                        successListener.onLocationResult(locationResult);
                    }
                    if (mLocationClient != null)
                        mLocationClient.stop();
                }

                // Diagnostic messages only log and set geo-5. They do not stop the client or call
                // the listener.
                @Override
                public void onLocDiagnosticMessage(int i, int i1, String s) {
                    super.onLocDiagnosticMessage(i, i1, s);
                    Log.d(TAG, "onLocDiagnosticMessage: " + s);
                    Log.d(TAG, "onLocDiagnosticMessage i1: " + i1);
                    Log.d(TAG, "onLocDiagnosticMessage i: " + i);
                    gpsMsg = "app-android-geo-5";
                }
            });
            // requestLocation is issued before start, and only on a client that has not started.
            // The callback above then stops it.
            if (mLocationClient != null) {
                if (!mLocationClient.isStarted()) {
                    mLocationClient.requestLocation();
                    mLocationClient.start();
                }
            }
        } catch (Exception e) {
            // Any setup failure, for example from SDK initialization, ends here with code geo-6
            // and the empty result.
            e.printStackTrace();
            Log.d("定位初始化", "init: ---->" + e);
            gpsMsg = "app-android-geo-6";
            if (successListener != null) {
                successListener.onLocationResult(getEmptyLocationResult());
            }
        }
    }

    /**
     * Builds the sentinel result: empty strings, city code "0", the current time formatted by
     * TimeUtils, and Double.MIN_VALUE for both coordinates, which checkLocationResult treats as
     * invalid. Radius stays at 0, and a new object is built on each call.
     */
    public static LocationResult getEmptyLocationResult() {
        LocationResult locationResult = new LocationResult();
        locationResult.setProvince("")
                .setCity("")
                .setDistrict("")
                .setAddress("")
                .setStreet("")
                .setStreetNum("")
                .setTime(TimeUtils.getTimeFromStampWithHours(System.currentTimeMillis()))
                .setCityCode("0")
                .setLatitude(Double.MIN_VALUE)
                .setLngitude(Double.MIN_VALUE);
        return locationResult;
    }

    //请求城市列表
    public static void getCityInfos(final CurrentCityListener currentCityListener) {
        // doInBackground does no work and returns null, so all parsing happens in onResponse. The
        // request is a GET with NETWORK_FIRST.
        PCHttpManager.getInstance().asyncRequest(Urls.CITY_LIST_URL, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onFailure(int i, Exception e) {
                if (currentCityListener != null) {
                    currentCityListener.onFailure();
                }
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                // An empty body counts as failure.
                if (!TextUtils.isEmpty(pcResponse.getResponse())) {
                    try {
                        // A body that is not a JSON object throws JSONException, which is caught
                        // below and treated as a failure.
                        JSONObject srcJumpJson = new JSONObject(pcResponse.getResponse());
                        List<CityInfo> cityInfos = parseCityInfos(srcJumpJson);
                        // A response with no non-empty arrays under "A" to "Z" parses to an empty
                        // list and counts as a failure.
                        if (cityInfos != null && cityInfos.size() > 0) {
                            if (currentCityListener != null) {
                                currentCityListener.onSuccess(cityInfos);
                            }
                        } else {
                            if (currentCityListener != null) {
                                currentCityListener.onFailure();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (currentCityListener != null) {
                            currentCityListener.onFailure();
                        }
                    }
                } else if (currentCityListener != null) {
                    currentCityListener.onFailure();
                }
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, Urls.CITY_LIST_URL, null, null);
    }

    /**
     * Flattens the letter map into one list ordered A to Z and stamps each CityInfo with its
     * letter. For example, {"B":[b1],"A":[a1,a2]} gives a1, a2, b1 with characters A, A, B.
     */
    private static List<CityInfo> parseCityInfos(JSONObject responseData) {
        Map<Character, List<CityInfo>> cityInfos = parseQuaCitySwitchJSON(responseData);
        if (cityInfos == null) {
            return null;
        }
        List<CityInfo> localModels = new ArrayList<>();
        for (char indexTag = 'A'; indexTag <= 'Z'; indexTag++) {
            List<CityInfo> indexlocalModels = cityInfos.get(Character.valueOf(indexTag));
            if (indexlocalModels != null && indexlocalModels.size() > 0) {
                for (int i = 0; i < indexlocalModels.size(); i++) {
                    indexlocalModels.get(i).setCharacter(indexTag + "");
                    localModels.add(indexlocalModels.get(i));
                }
            }
        }
        return localModels;

    }

    /**
     * Reads only the keys "A" through "Z". Missing, non-array or empty values are skipped, so the
     * map holds only letters that have entries. Returns null only for a null input.
     */
    private static Map<Character, List<CityInfo>> parseQuaCitySwitchJSON(JSONObject jO) {
        if (jO == null) {
            return null;
        }
        Map<Character, List<CityInfo>> cityInfoNames = new HashMap<>();
        for (char indexTag = 'A'; indexTag <= 'Z'; indexTag++) {
            String jsonTag = "" + indexTag;
            JSONArray jArray = jO.optJSONArray(jsonTag);
            if (jArray == null || jArray.length() <= 0) {
                continue;
            }
            List<CityInfo> tmp = parseJsonArray(jArray);
            cityInfoNames.put(indexTag, tmp);
        }

        return cityInfoNames;
    }

    /**
     * Entries that are not JSON objects, or that convert to null, are dropped, so the list can be
     * shorter than the array.
     */
    private static List<CityInfo> parseJsonArray(JSONArray jArray) {
        List<CityInfo> modles = new ArrayList<>();
        if (jArray == null) {
            return modles;
        }
        int len = jArray.length();
        for (int i = 0; i < len; i++) {
            CityInfo name = parseJsonObject(jArray.optJSONObject(i));
            if (name != null) {
                modles.add(name);
            }
        }
        return modles;
    }

    /**
     * Converts the object to its string form so JsonUtil can map it onto CityInfo. A null object
     * gives null.
     */
    private static CityInfo parseJsonObject(JSONObject jo) {
        CityInfo mlocalinfo = null;
        if (jo != null) {
            mlocalinfo = JsonUtil.fromJson(jo.toString(), CityInfo.class);
        }
        return mlocalinfo;
    }

    /**
     * onSuccess receives only a non-empty list; every other outcome of getCityInfos ends in
     * onFailure.
     */
    public interface CurrentCityListener {
        void onSuccess(List<CityInfo> cityInfos);

        void onFailure();
    }

    /**
     * 百度地图定位结果
     */
    public static class LocationResult extends BaseModel {
        private static final long serialVersionUID = -6814440213159160199L;
        private String province;
        private String city;
        private String district;//区县
        private String address;//结构化地址信息
        private String street;//街道
        private String streetNum;//门牌号信息
        private String time;//定位时间
        private String cityCode;
        private float radius;//获取定位精度，默认值0.0f
        /**
         * Double.MIN_VALUE in this field marks the empty result.
         */
        private double latitude;//纬度
        private double lngitude;//经度

        public float getRadius() {
            return radius;
        }

        public LocationResult setRadius(float radius) {
            this.radius = radius;
            return this;
        }

        public String getProvince() {
            return province;
        }

        public LocationResult setProvince(String province) {
            this.province = province;
            return this;
        }

        public String getCity() {
            return city;
        }

        public LocationResult setCity(String city) {
            this.city = city;
            return this;
        }

        public String getDistrict() {
            return district;
        }

        public LocationResult setDistrict(String district) {
            this.district = district;
            return this;
        }

        public String getAddress() {
            return address;
        }

        public LocationResult setAddress(String address) {
            this.address = address;
            return this;
        }

        public String getStreet() {
            return street;
        }

        public LocationResult setStreet(String street) {
            this.street = street;
            return this;
        }

        public LocationResult setStreetNum(String streetNum) {
            this.streetNum = streetNum;
            return this;
        }

        public String getTime() {
            return time;
        }

        public LocationResult setTime(String time) {
            this.time = time;
            return this;
        }

        public String getCityCode() {
            return cityCode;
        }

        public LocationResult setCityCode(String cityCode) {
            this.cityCode = cityCode;
            return this;
        }

        public double getLatitude() {
            return latitude;
        }

        public LocationResult setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public double getLngitude() {
            return lngitude;
        }

        public LocationResult setLngitude(double lngitude) {
            this.lngitude = lngitude;
            return this;
        }

        @Override
        public String toString() {
            // Radius is not included in the text.
            return "LocationResult{" +
                    "province='" + province + '\'' +
                    ", city='" + city + '\'' +
                    ", district='" + district + '\'' +
                    ", address='" + address + '\'' +
                    ", street='" + street + '\'' +
                    ", streetNum='" + streetNum + '\'' +
                    ", time='" + time + '\'' +
                    ", cityCode='" + cityCode + '\'' +
                    ", latitude=" + latitude +
                    ", lngitude=" + lngitude +
                    '}';
        }
    }

    /**
     * Static, so the once-only rule holds across every caller in the process.
     */
    private static boolean addressTracked = false;

    /**
     * 埋点 AppStartParams，只上报一次
     */
    public static void trackDetailAddress(LocationResult result) {
        // The flag is set after the first call whatever happens inside. A first result with
        // missing fields, or one that throws, still uses up the single report.
        if(!addressTracked){
            try {
                // Province, city and district must each be non-empty and not the literal text
                // "null". Street is not checked, so a null street shows up as "null" in the joined
                // address.
                if (!TextUtils.isEmpty(result.getProvince()) && !result.getProvince().equals("null")
                        && !TextUtils.isEmpty(result.getCity()) && !result.getCity().equals("null")
                        && !TextUtils.isEmpty(result.getDistrict()) && !result.getDistrict().equals("null")) {
                    JSONObject properties = new JSONObject();
                    properties.put("dalbelia_address", result.getProvince() + "/" + result.getCity() + "/" + result.getDistrict() + "/" + result.getStreet());
                    Log.d(TAG, "track AppStartParams in FentaRaLocationService " + properties);
                    DogCat.INSTANCE.track("AppStartParams", properties);
                    Map<String, String> gps = UserInfoCollectUtils.collectGPSCommonParam();
                    // Province, city and district are concatenated without separators before
                    // encoding.
                    gps.put("gpsPosition", EncryptionAlgorithmUtil.encode(result.getProvince() + result.getCity() + result.getDistrict()));
                    UserInfoCollectUtils.collect(18, gps);
                }
            } catch (Exception e) {
                Log.e(TAG, "track AppStartParams Exception " + e);
            }
            addressTracked = true;
        }
    }
}
