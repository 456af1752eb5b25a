package cn.com.fentara.android.browser.utils;

import android.content.Context;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.browser.model.CityInfo;
import cn.com.fentara.android.browser.model.Json4Object;
import cn.com.fentara.android.browser.module.information.InformationApiService;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ChannelUtils
 * 
 */

public class ChannelUtils {
    public final static String CITY_LIST_INFO = "area_tree.config";
    public final static String SAVE_KEY = "selected_city_key";
    public static final String INFORMATION_SELECT_CITY = "information_ctiy";
    public static final String PRODUCT_SELECT_CITY = "product_city";
    private static final String TAG = "ChannelUtils";

    /**
     * When nothing is saved, this falls back to id "100000" with name "全国" and empty pro and
     * cityIp.
     */
    public static SelectedCity getSelectedCity(Context mContext, String key) {
        return getSelectedCity(mContext, key, "100000", "全国", "", "");
    }

    public static SelectedCity getSelectedCity(Context mContext, String key, String id, String name, String pro,
            String cityIp) {
        // Uses single quotes, which org.json's parser accepts. If parsing fails, the method
        // returns null.
        String defulatString = "{id:'" + id + "',name:'" + name + "',cityIp:'" + cityIp + "',pro:'" + pro + "'}";
        // Uses the same "selected_file" preferences file and key that setSelectedCity writes.
        String selectedCityInfo = PreferencesUtils.getPreference(mContext, "selected_file", key, defulatString);
        SelectedCity cityInfo = null;
        try {
            JSONObject selectedCityJSON = new JSONObject(selectedCityInfo);
            cityInfo = Json4Object.fromJson(selectedCityJSON, SelectedCity.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cityInfo;
    }

    /**
     * Parameter order here is (cityIp, pro), the reverse of getSelectedCity's (pro, cityIp).
     */
    public static void setSelectedCity(Context mContext, String key, String id, String name, String cityIp, String pro) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", id);
            jsonObject.put("name", name);
            jsonObject.put("cityIp", cityIp);
            jsonObject.put("pro", pro);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PreferencesUtils.setPreferences(mContext, "selected_file", key, jsonObject.toString());
    }

    /**
     * A null or empty cityIp returns "". Matching is loose: equal, or either string contains the
     * other, so "abc" matches "abcd". The first match in tree order wins. No match, or any
     * exception, returns "".
     */
    public static String getAreaIdByCity(Context context, String cityIp) {
        if (cityIp == null || cityIp.equals("")) {
            return "";
        }
        try {
            List<CityInfo> cityTree = new ArrayList<CityInfo>();
            JSONObject jsonObject = InternalConfigUtil.getJsonObjectByFile(context, CITY_LIST_INFO);
            cityTree = InformationApiService.getCityInfos(jsonObject, new ArrayList<String>());
            if (cityTree != null) {
                for (CityInfo cityInfo : cityTree) {
                    if (cityInfo == null || cityInfo.getCityIp() == null) {
                        continue;
                    }
                    String cutCityIp = cityInfo.getCityIp();
                    if (cityIp.equals(cutCityIp) || cityIp.contains(cutCityIp) || cutCityIp.contains(cityIp)) {
                        return cityInfo.getId();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The getters never return null; a missing field reads as "".
     */
    public static class SelectedCity {
        private String id;
        private String name;
        private String pro;
        /**
         * The JSON key "cityIp" maps to the field city, matching the key written by
         * setSelectedCity.
         */
        @SerializedName("cityIp")
        private String city;

        public String getId() {
            if (id == null) {
                return "";
            } else {
                return id;
            }
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            if (name == null) {
                return "";
            } else {
                return name;
            }
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPro() {
            if (pro == null) {
                return "";
            } else {
                return pro;
            }
        }

        public void setPro(String pro) {
            this.pro = pro;
        }

        public String getCity() {
            if (city == null) {
                return "";
            } else {
                return city;
            }
        }

        public void setCity(String city) {
            this.city = city;
        }

        @Override
        public String toString() {
            return "SelectedCity [id=" + id + ", name=" + name + ", pro=" + pro + ", city=" + city + "]";
        }
    }

}
