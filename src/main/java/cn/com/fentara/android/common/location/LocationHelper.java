/*
 * Decides which city the app treats as current and keeps the cached city data behind that choice.
 * getSelectedCity picks, in order, a city the user chose (stored in preferences), a GPS city
 * cached by saveGps, an IP city cached by IpLocationHttpManager, and finally a built-in default of
 * 广州 with id "1". saveGps only caches a GPS city whose name matches an entry in the cached city
 * list, using getCityInfoFromCityName. The id, name and conversion helpers all go through
 * getSelectedCity and read the caches again on every call. Status strings come from static fields
 * on FentaRaLocationService, which the location lookups set.
 */
package cn.com.fentara.android.common.location;

import android.content.Context;
import android.location.LocationManager;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.model.CityInfo;
import cn.com.fentara.android.browser.model.Json4Object;
import cn.com.fentara.android.browser.model.PortCityDataModel;
import cn.com.fentara.android.browser.utils.PreferencesUtil;
import cn.com.fentara.android.browser.utils.SerializeUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.model.js.DSLocationInfoModel;

import com.velrelin.android.basic.MFStatInfo;
import com.pc.utils.json.JsonUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public final class LocationHelper {
    public static final String TAG = "定位工具";
    public static final String LOCATION_VERSION = "2.0.0";

    /**
     * An empty GPS city name changes nothing. A trailing 省 is removed from the province, so "广东省"
     * becomes "广东". That province is used only when the matched CityInfo has none of its own.
     */
    public static void saveGps(String gpsCtiy, String gpsPro) {
        Log.d(TAG, "saveGps: --->gpsCtiy:" + gpsCtiy);
        if (TextUtils.isEmpty(gpsCtiy)){
            return;
        }
        if (!TextUtils.isEmpty(gpsPro)){
            if (gpsPro.endsWith("省")){
                gpsPro = gpsPro.substring(0,gpsPro.length() - 1);
            }

        }
        CityInfo cityInfo = getCityInfoFromCityName(gpsCtiy);
        if (cityInfo == null) {
            Log.d(TAG, "saveGps: --->gpsCtiy:" + gpsCtiy + "没匹配数据");
            // No match leaves any previously cached GPS city in place and only records the "-1"
            // status.
            FentaRaLocationService.gpsMsg = "app-android-geo-1";
        }else {
            Log.d(TAG, "saveGps: --->gpsCtiy:" + gpsCtiy + "缓存成功");
            FentaRaLocationService.gpsMsg = "app-android-geo-0";
            if (TextUtils.isEmpty(cityInfo.getPro()) &&!TextUtils.isEmpty(gpsPro) ){
                cityInfo.setPro(gpsPro);
            }
            SerializeUtils.globalPut("GPS_CITY_DATA_KEY2", JsonUtil.toJson(cityInfo));
        }
    }


    /**
     * Returns null when the cached city list or the name is empty. The name is normalised first:
     * the full 大理 prefecture name maps to "大理", and a trailing 市 is removed, so "广州市" looks up
     * "广州". The cached JSON list is parsed on every call, and the first entry whose city equals
     * the name exactly is returned.
     */
    public static CityInfo getCityInfoFromCityName(String cityName) {
        String cityListData = SerializeUtils.globalGetString("CITY_LIST_DATA_KEY2", "");
        if (TextUtils.isEmpty(cityListData) || TextUtils.isEmpty(cityName)) {
            return null;
        }
        if ("大理白族自治州".equals(cityName)){
            cityName = "大理";
        }

        if (cityName.endsWith("市")){
            cityName = cityName.substring(0,cityName.length() - 1);
        }

        List<CityInfo> hotCities = JsonUtil.toList(cityListData, CityInfo.class);

        //遍历，查找同名城市
        for (CityInfo cityInfo : hotCities) {
            String city = cityInfo.getCity();
            if (city != null && city.equals(cityName)) {
                return cityInfo;
            }
        }
        return null;
    }

    /**
     * 设置定位数据
     */
    public static void setLocationData(SelectedCity city) {
        // Default cities leave Env untouched. Otherwise Env.marketParam is built as
        // "pro=…&city=…", and Env.locationType is set from the city's source.
        if (city == null || city.isDefault()) {
            return;
        }
        String cityName = city.getName();
        if (!TextUtils.isEmpty(cityName) && cityName.endsWith("市")){
            cityName = cityName.substring(0,cityName.length() - 1);
        }
        Env.marketParam = "pro=" + city.getPro() + "&city=" + city.getCity();

        /**
         * 类型(user-用户选择城市;ip-Ip定位城市;gps-gps定位城市;default-默认城市)
         */
        String type = city._source;
        setLocationType(type);
    }

    /**
     * 设置定位类型
     *
     * @param type
     */
    public static void setLocationType(String type) {
        // type must not be null, because a null string in a switch throws NullPointerException. An
        // unrecognised value is treated like SOURCE_DEFAULT.
        switch (type) {
            case "SOURCE_PORT":
                Env.locationType = "ip";
                break;
            case "SOURCE_GPS":
                Env.locationType = "gps";
                break;
            case "SOURCE_LOCAL":
                Env.locationType = "user";
                break;
            case "SOURCE_DEFAULT":
                Env.locationType = "default";
                break;
            default:
                Env.locationType = "default";
                break;
        }
    }

    public static void cleanGps() {
        SerializeUtils.removeGlobal("GPS_CITY_DATA_KEY2");
        SerializeUtils.removeGlobal("GPS_LOCATION_RESULT");
    }

    /**
     * Returns the comma-joined status codes for the given source. IP and default sources include
     * the current GPS status. The default source uses the IP status only while the IP-location
     * switch is on, and "app-pcautoip-4" otherwise. A null type throws, as in setLocationType.
     */
    public static String getLocationMsg(String type) {
        Log.d(TAG, "getLocationMsg: ===> " + type);
        String ipLocationMsg;
        if (FentaRaLocationService.isIpLocationSwitch) {
            ipLocationMsg = FentaRaLocationService.ipMsg;
        } else {
            ipLocationMsg = "app-pcautoip-4";
        }
        switch (type) {
            case "SOURCE_PORT":
                return FentaRaLocationService.gpsMsg + ",app-android-pcautoip-0";
            case "SOURCE_GPS":
                return "app-android-geo-0";
            case "SOURCE_LOCAL":
                return "app-android-user-0";
            case "SOURCE_DEFAULT":
            default:
                return FentaRaLocationService.gpsMsg + "," + ipLocationMsg + ",default";
        }
    }

    /**
     * A user choice always wins, and GPS wins over IP. Each source is read from storage afresh, so
     * changes to the caches show up on the next call.
     */
    public static SelectedCity getSelectedCity() {
        SelectedCity oldSelectCity = getOldSelectedCity();
        SelectedCity gpsCity = getGPSCity();
        SelectedCity portCity = getPortCity();
        Log.d(TAG, "getSelectedCity: ---> oldSelectCity:" + oldSelectCity);
        Log.d(TAG, "getSelectedCity: ---> portCity:" + portCity);
        Log.d(TAG, "getSelectedCity: ---> gpsCity:" + gpsCity);
        SelectedCity currentCity = oldSelectCity;
        if (currentCity == null) {
            if (gpsCity == null) {
                currentCity = portCity;
            } else {
                currentCity = gpsCity;
            }
        }

        // Built-in fallback when no source has data: 广州, province 广东, city id "1", province id
        // "5".
        if (currentCity == null) {
            currentCity = new SelectedCity();
            currentCity.id = "1";
            currentCity.name = "广州";
            currentCity.city = "广州";
            currentCity.pro = "广东";
            currentCity.provinceId = "5";
            currentCity._source = "SOURCE_DEFAULT";
            currentCity.type = "default";
        }
        return currentCity;
    }

    public static String getSelectedCityId() {
        return getSelectedCityId(1);
    }

    public static DSLocationInfoModel convertDsLocationInfo() {
        SelectedCity currentCity = getSelectedCity();
        DSLocationInfoModel locationInfoModel = new DSLocationInfoModel();
        locationInfoModel.setCityId(currentCity.id);
        locationInfoModel.setCityName(currentCity.city);
        locationInfoModel.setProvinceId(currentCity.provinceId);
        locationInfoModel.setProvinceName(currentCity.pro);
        // 1 only when the selected city came from the IP cache. Latitude and longitude are empty
        // strings when MFStatInfo has no value.
        locationInfoModel.setIsIPLocation("SOURCE_PORT".equals(currentCity._source) ? 1 : 0);
        locationInfoModel.setLocationType(currentCity.type);
        locationInfoModel.setLatitude(MFStatInfo.getString("location_latitude", ""));
        locationInfoModel.setLongitude(MFStatInfo.getString("location_longitude", ""));
        locationInfoModel.dataType = currentCity.type;
        locationInfoModel.msg = getLocationMsg(currentCity._source);
        return locationInfoModel;
    }

    /**
     * pos only labels the log lines. The trimmed id is returned when it is non-empty and passes
     * StringUtils.isNumeric. An empty or non-numeric id, or any exception, gives "1", the default
     * city's id.
     */
    public static String getSelectedCityId(int pos) {
        try {
            SelectedCity currentCity = getSelectedCity();
            String cityId = currentCity.id;
            if (StringUtils.isEmpty(cityId) || !StringUtils.isNumeric(cityId.trim())) {
                Log.d(TAG, "定位位置:" + pos + " getSelectedCityId: 没id====> id:" + cityId);
            } else {
                Log.d(TAG, "定位位置:" + pos + " getSelectedCityId: 有id====> id:" + cityId);
                return cityId.trim();
            }
        } catch (Exception e) {
            Log.e(TAG, "定位位置:" + pos + " getSelectedCityId: error====> ", e);
        }
        Log.d(TAG, "定位位置:" + pos + " getSelectedCityId: 默认数据====> 1");
        return "1";
    }

    public static String getSelectedCityName() {
        SelectedCity currentCity = getSelectedCity();
        String name = currentCity.city;
        if (!TextUtils.isEmpty(name)) {
            return name;
        }
        return "广州";
    }

    /**
     * "广东" is supplied only for id "1", the default city. Any other city without a province gives
     * an empty string.
     */
    public static String getSelectedProName() {
        SelectedCity currentCity = getSelectedCity();
        String province = currentCity.pro;
        if (!TextUtils.isEmpty(province)) {
            return province;
        }
        if (TextUtils.equals("1", currentCity.id)) {
            return "广东";
        }
        return "";
    }

    //源城市，手动选择
    public static SelectedCity getOldSelectedCity() {
        String oldSelectCityStr = PreferencesUtils.getPreference(ContextHelper.application, "selected_file",
                "information_ctiy", "");
        Log.d(TAG, "getOldSelectedCity:" + oldSelectCityStr + "<--->key:information_ctiy");
        SelectedCity oldSelectedCity = null;
        if (!TextUtils.isEmpty(oldSelectCityStr)) {
            try {
                JSONObject object = new JSONObject(oldSelectCityStr);
                oldSelectedCity = Json4Object.fromJson(object, SelectedCity.class);
                oldSelectedCity.type = "user";
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return oldSelectedCity;
    }

    /**
     * Storing an empty string makes getOldSelectedCity return null afterwards.
     */
    public static void clearUserSelectedCity() {
        PreferencesUtil.setPreferences(ContextHelper.application, "selected_file", "information_ctiy", "");
    }


    /**
     * 后台返回
     */
    public static SelectedCity getPortCity() {
        //有IP定位
        String cityData = "";
        // With the IP-location switch off, the cached IP city is ignored entirely and this method
        // returns null.
        if (FentaRaLocationService.isIpLocationSwitch) {
            cityData = SerializeUtils.decodeString("PORT_CITY_DATA_V2", null);
        }

        Log.d(TAG, "getSelectedCity: ---> cityData:" + cityData);
        Log.d(TAG, "getSelectedCity: ---> FentaRaLocationService.isIpLocationSwitch:" + FentaRaLocationService.isIpLocationSwitch);
        SelectedCity city = null;
        if (!TextUtils.isEmpty(cityData)) {
            PortCityDataModel dataModel = JsonUtil.toBean(cityData, PortCityDataModel.class);
            if (dataModel != null) {
                city = new SelectedCity();
                // The numeric ids from the server model are turned into strings to match the other
                // sources.
                city.id = String.valueOf(dataModel.id);
                city.name = dataModel.name;
                city.city = dataModel.name;
                city.pro = dataModel.provinceName;
                city.provinceId = String.valueOf(dataModel.provinceId);
                city._source = "SOURCE_PORT";
                city.type = dataModel.type;
            }
        }
        return city;
    }


    //GPS缓存城市转换
    public static SelectedCity getGPSCity() {
        // name comes from getCity while city comes from getCityIp, so the two fields can differ
        // for GPS cities.
        SelectedCity selectedCity = null;
        CityInfo cityInfo = getGPSCityInfo();
        if (cityInfo != null) {
            selectedCity = new SelectedCity();
            selectedCity.id = cityInfo.getId();
            selectedCity.name = cityInfo.getCity();
            selectedCity.city = cityInfo.getCityIp();
            selectedCity.pro = cityInfo.getPro();
            selectedCity.provinceId = cityInfo.getProvinceId();
            selectedCity._source = "SOURCE_GPS";
            selectedCity.type = "gps";
        }
        return selectedCity;
    }

    public static CityInfo getGPSCityInfo() {
        // Reads the entry that saveGps writes. cleanGps removes it, after which selection falls
        // through to the IP city.
        String gpsData = SerializeUtils.globalGetString("GPS_CITY_DATA_KEY2", "");
        Log.d(TAG, "getSelectedCity: ---> gpsData:" + gpsData);
        if (!TextUtils.isEmpty(gpsData)) {
            CityInfo cityInfo = JsonUtil.toBean(gpsData, CityInfo.class);
            return cityInfo;
        }
        return null;
    }

    /**
     * 检查定位服务是否可用
     */
    public static boolean isLocServiceEnable() {
        LocationManager locationManager = (LocationManager)
                ContextHelper.application.getSystemService(Context.LOCATION_SERVICE);

        // getting GPS status
        boolean isGpsEnabled = locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);

        // getting network status
        boolean isNetworkEnabled = locationManager
                .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        Log.d(TAG, "isLocServiceEnable -- gps:" + isGpsEnabled + "  network:" + isNetworkEnabled);
        // True when either the GPS or the network provider is enabled, and false only when both
        // are off.
        return !(!isGpsEnabled && !isNetworkEnabled);
    }

    public static boolean hasGpsLocation() {
        // "4.9E-324" is how Double.toString renders Double.MIN_VALUE. That string, like an empty
        // one, counts as having no GPS fix.
        if (TextUtils.isEmpty(Env.latitude) || "4.9E-324".equals(Env.latitude)) {
            return false;
        }
        return true;
    }


}
