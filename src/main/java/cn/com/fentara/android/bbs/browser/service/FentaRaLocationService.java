/*
 * Requests a single device location through the Baidu location SDK, and separately fetches a list
 * of cities from the server. startLocation builds a fresh service object whose LocationClient is
 * configured, given a listener and started. The first non-null fix is copied into a
 * LocationResult, handed to the caller, and the client is then stopped. getCityInfos runs an
 * asynchronous GET on the city list URL. It walks the JSON through parseCityInfos,
 * parseQuaCitySwitchJSON, parseJsonArray and parseJsonObject, which produce CityInfo entries
 * grouped and ordered by letter. Results and failures reach callers only through the two listener
 * interfaces.
 */
package cn.com.fentara.android.bbs.browser.service;

import android.content.Context;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.model.CityInfo;
import cn.com.fentara.android.bbs.browser.module.model.Json4Object;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FentaRaLocationService {

    private final String TAG = "FentaRaLocationService";

    /**
     * Created per service instance in init, and also read by the location listener, which uses it
     * to stop locating after the first result.
     */
    private LocationClient mLocationClient;

    /**
     * A null context makes this a no-op, so the listener is never called. Each call builds a
     * separate service and client, so two calls run two independent location requests.
     */
    public static void startLocation(Context context, LocationSuccessListener successListener) {
        if (context != null) {
            FentaRaLocationService service = new FentaRaLocationService();
            service.init(context, successListener);
        }
    }

    /**
     * Configures the client and registers the listener, and only then starts the client, so the
     * listener is already attached when locating begins.
     */
    private void init(Context context, LocationSuccessListener successListener) {
        mLocationClient = new LocationClient(context);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setAddrType("all");
        
        option.setCoorType("bd09ll"); // 设置返回的定位结果坐标系
        
        mLocationClient.setLocOption(option);

        // 注册定位监听器，收到一次定位结果后停止定位
        mLocationClient.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // A null fix returns early without stopping the client, so the client keeps
                // running until a non-null fix arrives.
                if (location == null) {
                    return;
                }

                // LocationResult is an inner class, so it is created here against the enclosing
                // service instance. Each setter returns the same object, which lets all fields be
                // filled in one chain.
                LocationResult locationResult = new LocationResult();
                locationResult.setProvince(location.getProvince())
                        .setCity(location.getCity())
                        .setDistrict(location.getDistrict())
                        .setAddress(location.getAddrStr())
                        .setStreet(location.getStreet())
                        .setStreetNum(location.getStreetNumber())
                        .setTime(location.getTime())
                        .setCityCode(location.getCityCode())
                        .setLatitude(location.getLatitude())
                        .setLngitude(location.getLongitude());

                if (successListener != null) {
                    successListener.onLocationResult(locationResult);
                }

                // Stopping the client after the first non-null fix has been handed to the listener
                // ends the location request.
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
            }
        });


        // The client was just created, so isStarted is normally false here; the check keeps start
        // from being called on a client that is already running.
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.requestLocation();
            mLocationClient.start();
        }

    }

    /**
     * Never called when startLocation gets a null context, or while only null fixes arrive.
     */
    public interface LocationSuccessListener {
        void onLocationResult(LocationResult locationResult);
    }

    /**
     * Holds the values of one fix. Fields that are never set stay null, or 0.0 for the two
     * coordinates.
     */
    public class LocationResult {

        private String province;
        private String city;
        private String district;
        private String address;
        private String street;
        private String streetNum;
        private String time;
        private String cityCode;

        private double latitude;
        private double lngitude;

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

        public String getStreetNum() {
            return streetNum;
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
            // Null fields print as the word null inside the quotes, e.g. city='null'.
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





    private static CurrentCityListener currentCityListener;

    /**
     * The callbacks use the listener passed in here, which shadows the static field of the same
     * name. Success needs a body that parses to at least one CityInfo. A parse exception, an empty
     * list or a network error calls onFailure instead. A null listener means the outcome is
     * silently dropped.
     */
    public static void getCityInfos(final CurrentCityListener currentCityListener) {
        HttpManager.getInstance().asyncRequest(Urls.CITY_LIST_URL,
                new RequestCallBackHandler() {
                    @Override
                    public void onFailure(int errorCode, Exception e) {
                        if (currentCityListener != null) {
                            currentCityListener.onFailure();
                        }
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        // Returns null, so the data argument of onResponse carries nothing and the
                        // raw body is parsed there instead.
                        return null;
                    }

                    @Override
                    public void onResponse(Object data, HttpManager.PCResponse response) {
                        // An empty body is reported through onFailure.
                        if (!TextUtils.isEmpty(response.getResponse())) {
                            try {
                                List<CityInfo> cityInfos = parseCityInfos(new JSONObject(response.getResponse()));
                                // An empty parsed list also counts as failure; for example a body
                                // of {} yields no letter arrays and leads to onFailure.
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
                },
                HttpManager.RequestType.NETWORK_FIRST,
                HttpManager.RequestMode.GET,
                Urls.CITY_LIST_URL,
                null,
                null);
    }

    /**
     * Flattens the letter map into one list ordered A to Z; within a letter the server's array
     * order is kept. Example: {"B":[b1,b2],"A":[a1]} gives [a1, b1, b2], tagged "A", "B", "B".
     */
    private static List<CityInfo> parseCityInfos(JSONObject jsonObject) {
        Map<Character, List<CityInfo>> map = parseQuaCitySwitchJSON(jsonObject);

        if (map == null) return null;

        List<CityInfo> cityInfoList = new ArrayList<CityInfo>();
        // Char values 65 through 90 are the uppercase letters A to Z, so any key outside that
        // range, such as a lowercase letter or a digit, is ignored.
        for (char i = 65; i <= 90; i++) {
            List<CityInfo> tempList = map.get(i);
            if (tempList != null && tempList.size() > 0) {
                for (int j = 0; j < tempList.size(); j++) {
                    // i + "" turns the char into a one-letter string such as "A", which is stored
                    // on every entry of that group.
                    tempList.get(j).setCharacter(i + "");
                    cityInfoList.add(tempList.get(j));
                }
            }
        }
        return cityInfoList;
    }

    /**
     * Looks up one JSON array per uppercase letter key. A letter whose value is missing, is not an
     * array, or is empty gets no map entry. An entry can still hold an empty list if no element of
     * its array yielded a CityInfo.
     */
    private static Map<Character, List<CityInfo>> parseQuaCitySwitchJSON(JSONObject json) {
        if (json == null) {
            return null;
        }
        Map<Character, List<CityInfo>> map = new HashMap<Character, List<CityInfo>>();
        for (char i = 65; i <= 90; i++) {
            JSONArray array = json.optJSONArray(i + "");
            if (array != null && array.length() > 0) {
                List<CityInfo> list = parseJsonArray(array);
                map.put(i, list);
            }
        }
        return map;
    }

    /**
     * Only elements for which parseJsonObject returns non-null are kept, so the list can be
     * shorter than the array.
     */
    private static List<CityInfo> parseJsonArray(JSONArray jsonArray) {
        List<CityInfo> list = new ArrayList<CityInfo>();
        if (jsonArray == null)
            return list;

        int size = jsonArray.length();
        for (int i = 0; i < size; i++) {
            // optJSONObject yields null instead of throwing for a non-object element, and that
            // null is passed on to parseJsonObject.
            JSONObject jsonObject = jsonArray.optJSONObject(i);
            CityInfo entry = parseJsonObject(jsonObject);
            if (entry != null) {
                list.add(entry);
            }
        }
        return list;
    }

    private static CityInfo parseJsonObject(JSONObject jsonObject) {
        return Json4Object.fromJson(jsonObject, CityInfo.class);
    }

    /**
     * Replaces the static listener, which is shared by all callers in the process.
     */
    public static void setCurrentCityListener(CurrentCityListener listener) {
        currentCityListener = listener;
    }

    /**
     * onSuccess receives a non-empty list; onFailure carries no detail about the cause.
     */
    public interface CurrentCityListener {
        void onSuccess(List<CityInfo> list);
        void onFailure();
    }
}
