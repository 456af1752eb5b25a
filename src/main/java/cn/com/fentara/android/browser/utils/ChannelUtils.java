package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.model.CarSerialList;
import cn.com.fentara.android.browser.model.CarSerialSubscribean;
import cn.com.fentara.android.browser.model.Channel;
import cn.com.fentara.android.browser.model.CityInfo;
import cn.com.fentara.android.browser.model.Json4Object;
import cn.com.fentara.android.browser.module.information.InformationApiService;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.location.LocationHelper;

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
     * Drops the city the user chose for the news (INFORMATION_SELECT_CITY), so the located city
     * applies again and getSelectedCity falls back to its defaults.
     */
    public static void clearSelectedCity(Context mContext) {
        if (mContext == null) {
            return;
        }
        mContext.getSharedPreferences("selected_file", Context.MODE_PRIVATE).edit()
                .remove(INFORMATION_SELECT_CITY).apply();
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

    /** Index of the local (city) channels among the client's channel lists. */
    public static final int CLIENT_CHANNEL_CITY = 3;

    /**
     * One of the client's channel lists: CLIENT_CHANNEL_CITY gives a channel per city of the city
     * list (id and city name), any other index the news channels. Never null.
     */
    public static List<Channel> getClientChannelByIndex(Context context, int index) {
        List<Channel> result = new ArrayList<Channel>();
        if (index == CLIENT_CHANNEL_CITY) {
            try {
                JSONObject jsonObject = InternalConfigUtil.getJsonObjectByFile(context, CITY_LIST_INFO);
                List<CityInfo> cities = InformationApiService.getCityInfos(jsonObject, new ArrayList<String>());
                if (cities != null) {
                    for (CityInfo city : cities) {
                        Channel channel = new Channel();
                        channel.setChannelId(city.getId());
                        channel.setChannelName(city.getCity());
                        result.add(channel);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
        List<Channel> channels = Channel.getChannels(context);
        if (channels != null) {
            result.addAll(channels);
        }
        return result;
    }

    // ------------------------------------------------------------------ channel editor (nav / more)

    private static final String CHANNEL_DISPLAY_FILE = "channel_display";
    private static final String MORE_CHANNELS_KEY = "more_channels";

    /** Ids of the channels the user moved to "more", in the order they were moved there. */
    private static List<String> getMoreChannelIds(Context context) {
        List<String> ids = new ArrayList<String>();
        String saved = PreferencesUtils.getPreference(context, CHANNEL_DISPLAY_FILE, MORE_CHANNELS_KEY, "");
        if (saved == null || saved.length() == 0) {
            return ids;
        }
        try {
            org.json.JSONArray array = new org.json.JSONArray(saved);
            for (int i = 0; i < array.length(); i++) {
                ids.add(array.optString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return ids;
    }

    private static void saveMoreChannelIds(Context context, List<String> ids) {
        org.json.JSONArray array = new org.json.JSONArray();
        for (String id : ids) {
            array.put(id);
        }
        PreferencesUtils.setPreferences(context, CHANNEL_DISPLAY_FILE, MORE_CHANNELS_KEY, array.toString());
    }

    private static List<Channel> getAllChannels(Context context) {
        List<Channel> all = Channel.verdictChannels(context);
        return all != null ? all : new ArrayList<Channel>();
    }

    /**
     * The channels shown as tabs (display "nav"), in the user's order; type is the channel group
     * (0: information channels).
     */
    public static List<Channel> getNavAndEventChannel(Context context, int type) {
        List<String> moreIds = getMoreChannelIds(context);
        ArrayList<Channel> nav = new ArrayList<Channel>();
        for (Channel channel : getAllChannels(context)) {
            if (!moreIds.contains(channel.getChannelId())) {
                channel.setChannelDisplay("nav");
                nav.add(channel);
            }
        }
        return nav;
    }

    /** The channels the user moved out of the tabs (display "more"), in the order moved. */
    public static List<Channel> getMoreChannel(Context context, int type) {
        List<Channel> all = getAllChannels(context);
        ArrayList<Channel> more = new ArrayList<Channel>();
        for (String id : getMoreChannelIds(context)) {
            for (Channel channel : all) {
                if (id != null && id.equals(channel.getChannelId())) {
                    channel.setChannelDisplay("more");
                    more.add(channel);
                    break;
                }
            }
        }
        return more;
    }

    /** Takes the channel out of the tabs. */
    public static void moveNavToMore(Channel channel) {
        if (channel == null || channel.getChannelId() == null) {
            return;
        }
        Context context = ContextHelper.application;
        List<String> ids = getMoreChannelIds(context);
        if (!ids.contains(channel.getChannelId())) {
            ids.add(channel.getChannelId());
            saveMoreChannelIds(context, ids);
        }
    }

    /** Puts the channel back among the tabs, as the last tab. */
    public static void moveMoreToNav(Channel channel, Context context) {
        if (channel == null || channel.getChannelId() == null) {
            return;
        }
        List<String> ids = getMoreChannelIds(context);
        ids.remove(channel.getChannelId());
        saveMoreChannelIds(context, ids);
        List<Channel> all = new ArrayList<Channel>(getAllChannels(context));
        if (all.remove(channel)) {
            all.add(channel);
            Channel.saveCustomChannels(context, all);
        }
    }

    /**
     * Saves the order of the editable tabs (the tabs after the first, fixed one): the first channel
     * stays first, the given tabs follow in their order, the other channels keep theirs after them.
     */
    public static void saveNavOrder(Context context, List<Channel> navChannels) {
        List<Channel> all = getAllChannels(context);
        List<Channel> result = new ArrayList<Channel>();
        if (!all.isEmpty() && !navChannels.contains(all.get(0))) {
            result.add(all.get(0));
        }
        result.addAll(navChannels);
        for (Channel channel : all) {
            if (!result.contains(channel)) {
                result.add(channel);
            }
        }
        Channel.saveCustomChannels(context, result);
    }

    /**
     * Fills the two lists of the "recommended subscriptions" screen. Blocking: run it off the main
     * thread. ids gets the series recommended to this user (Urls.RECOMMEND_CAR, by device and
     * selected city), which the screen pins first with the recommend mark; recommends gets the
     * hot-selling series (Urls.HOT_SALE_RANK_NEW, read as the subscription screen CarSubscribeActivity
     * reads it), without the pinned one. A failed or unreadable answer leaves its list as it was.
     */
    public static void getRecommendCar(Context context,
            ArrayList<CarSerialSubscribean.CarSerialSubscribeItem> ids,
            ArrayList<CarSerialSubscribean.CarSerialSubscribeItem> recommends) {
        if (ids != null) {
            try {
                String url = UrlBuilder.url(Urls.RECOMMEND_CAR)
                        .param("uid", EncryptionAlgorithmUtil.encode(
                                TextUtils.isEmpty(Env.deviceId) ? "0" : Env.deviceId))
                        .param("city", LocationHelper.getSelectedCityId())
                        .build();
                HttpManager.PCResponse response = HttpManager.getInstance().syncRequest(url,
                        HttpManager.RequestType.FORCE_NETWORK, url);
                if (response != null && !TextUtils.isEmpty(response.getResponse())) {
                    JSONObject json = new JSONObject(response.getResponse());
                    String serialId = json.optString("serialId");
                    if (!TextUtils.isEmpty(serialId) && !"0".equals(serialId)) {
                        ids.add(new CarSerialSubscribean.CarSerialSubscribeItem()
                                .setSerialId(serialId)
                                .setSerialName(json.optString("serialName"))
                                .setImage(json.optString("touPic"))
                                .setPrice(json.optString("lowestDealerPrice")));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (recommends != null) {
            try {
                String url = Urls.HOT_SALE_RANK_NEW;
                HttpManager.PCResponse response = HttpManager.getInstance().syncRequest(url,
                        HttpManager.RequestType.NETWORK_FIRST, url);
                if (response != null && !TextUtils.isEmpty(response.getResponse())) {
                    CarSerialList serialList = CarService.getCarSerialListJsonData(
                            new JSONObject(response.getResponse()), false);
                    for (CarSerialList.CarSerialListB serial : CarService.getCarSerialDataList(serialList)) {
                        CarSerialSubscribean.CarSerialSubscribeItem item = new CarSerialSubscribean.CarSerialSubscribeItem()
                                .setSerialId(serial.getId())
                                .setSerialName(serial.getName())
                                .setImage(serial.getPhoto())
                                .setPrice(serial.getPriceRange());
                        if (!TextUtils.isEmpty(item.getSerialId()) && !recommends.contains(item)
                                && (ids == null || !ids.contains(item))) {
                            recommends.add(item);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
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
