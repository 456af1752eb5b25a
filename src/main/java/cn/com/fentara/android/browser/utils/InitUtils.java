/*
 * Startup helpers for the browser app that fill static maps of request URLs to cache file names,
 * start background preloads through InternalConfigUtil, and fetch remote flags over asynchronous
 * HttpManager requests. Results land in shared static fields on Env and LibEnv or in
 * SharedPreferences. initPreloadConfig must run before startPreload, because startPreload only
 * walks the map that initPreloadConfig fills. City state flows one way: the saved selection is
 * read into Env by initCityId, and a first-run location result may rewrite that selection before
 * Env is read again. Several network callbacks ignore failures, so values stored earlier stay as
 * they were.
 */
package cn.com.fentara.android.browser.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.dao.SurveyDao;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.service.FentaRaLocationService;

import com.faceunity.R;
import com.velrelin.android.basic.update.MFUpdateService;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InitUtils {
	/**
	 * Keys of the online config service. loadConfigSet requests four of them together (all but
	 * KEY_DALBELIA_GOLD_KEY), and fileNameMaps gives a local file name for three of them.
	 */
	public static final String KEY_CHANNEL_TREE = "dalbelia_v13_cms_android_channel_tree";
	public static final String KEY_GUIDE_PRICE_RANGE = "dalbelia_guide_price_range";
	public static final String KEY_DALBELIA_ANDROID_QDTDH = "dalbelia_android_qdtdh";
	public static final String KEY_DALBELIA_SWITCHS = "dalbelia_browser_switchs";
	public static final String KEY_DALBELIA_GOLD_KEY = "dalbelia_user_welfare_entrances";

	/**
	 * Maps a full request URL to the cache file its response is saved in. It is filled by
	 * initPreloadConfig and walked by startPreload. The keys embed Env values as they were when
	 * put, so calling initPreloadConfig again after the city changes adds a second brand.config
	 * entry under the new URL instead of replacing the old one.
	 */
	public static HashMap<String, String> maps = new HashMap<String, String>();
	/**
	 * Maps an online config key to the local file name its value is kept under.
	 */
	public static HashMap<String, String> fileNameMaps = new HashMap<String, String>();

	/**
	 * A stored online config value by its key ("" when none is stored); same store as
	 * CarDataUtils.getConfigStr.
	 */
	public static String getConfigStr(String key) {
		return CarDataUtils.getConfigStr(key);
	}

	/**
	 * 初始化配置
	 */
	public static void initPreloadConfig() {
		// maps is set at declaration, but it is public and can be reassigned, so it is recreated
		// here when it is null.
		if (maps == null) {
			maps = new HashMap<String, String>();
		}
		maps.put(UrlBuilder.url(Urls.HOT_CAR_BRAND).param("interestId", Env.deviceId).param("type", "0").build(), "hot_brand.config");
		// userArea joins the province and city names with no separator, using the values Env holds
		// at this call. initCityId must already have loaded them for the URL to carry the user's
		// area.
		maps.put(UrlBuilder.url(Urls.CAR_BRAND).param("userArea", Env.proName + Env.cityName).param("v", "5.4.0").build(), "brand.config");
		maps.put(UrlBuilder.url(Urls.ELECTCAR_BRAND).param("v", Env.versionName).build(), "elect_car_brand.config");
		maps.put(UrlBuilder.url(Urls.PIC_VS_BRAND).param("v", "picCompare").build(), "car_pic_compare.config");
		maps.put(UrlBuilder.url(Urls.URL_FIND_CAR_FILTER).param("index", "1").build(), "find.config");
		maps.put(UrlBuilder.url(Urls.BBS_ALL_FORUM).param("v", "4.5").param("inreview", "0").build(), "bbs.config");
		maps.put(UrlBuilder.url(Urls.PHOTOS_RECOMMEND).build(), "photos_recommened.config");
		maps.put(UrlBuilder.url(Urls.INFORMATION_ARTICLE_SELECTED_CITY_URL).param("order", "alpha").build(), "area_tree.config");
		maps.put(UrlBuilder.url(Urls.MOVIE_HEADER).param("v", Env.versionName).build(), "movie_header.config");
		maps.put(UrlBuilder.url(Urls.USING_HEADER).param("v", "5.4.0").build(), "using_header.config");

		fileNameMaps.put(KEY_DALBELIA_ANDROID_QDTDH, "qdtdh.config");
		fileNameMaps.put(InitUtils.KEY_CHANNEL_TREE, "channel.config");
		fileNameMaps.put(KEY_GUIDE_PRICE_RANGE, "price_header.config");
	}
	
	/**
	 * 异步加载阅读状态
	 */
	public static void initReadState() {
		// The four read-history lists load one after another on a plain new thread, so the caller
		// is not blocked. Callers get no signal when loading finishes.
		new Thread() {
			public void run() {
                ReadHistoryUtil.initArticleReadList();
                ReadHistoryUtil.initPostsReadList();
                ReadHistoryUtil.initPhotosReadList();
                ReadHistoryUtil.initForumsReadList();
            };
		}.start();
	}

	/**
	 * 开始预加载
	 * 
	 * @param context
	 */
	public static void startPreload(Context context) {
		// Each entry starts its own load with its URL and target file name. Nothing happens for an
		// entry that initPreloadConfig never put.
		if (maps != null) {
			Iterator<Map.Entry<String, String>> iter = maps.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<String, String> entry = iter.next();
				InternalConfigUtil.loadDataSaveToLocal(context, entry.getKey(), entry.getValue(), null);
			}
		}
	}

	/**
	 * 初始化配置文件
	 * 
	 * @param context
	 */
	public static void loadConfigSet(Context context) {
		// The keys are appended straight after GET_CONFIG_URL as "keys=a,b,c,d", so that constant
		// must already end in a query separator. The same four keys, in the same order, go to
		// InternalConfigUtil as a list next to the URL.
		String url = Urls.GET_CONFIG_URL + "keys=" + KEY_CHANNEL_TREE + "," + KEY_GUIDE_PRICE_RANGE + "," + KEY_DALBELIA_ANDROID_QDTDH + "," + KEY_DALBELIA_SWITCHS;
		String[] dataAry = new String[] { KEY_CHANNEL_TREE, KEY_GUIDE_PRICE_RANGE, KEY_DALBELIA_ANDROID_QDTDH, KEY_DALBELIA_SWITCHS };
		InternalConfigUtil.loadDataSaveToLocal(context, url, Arrays.asList(dataAry));

	}

	/**
	 * 请求ICS接口，读取ATP字段
	 */
    public static void getIcs(){
        // Env.isIcs ends true only when a 200 response parses as a JSON object whose ATP field is
        // true. A request failure, any other status code or a parse error sets it to false.
        HttpManager.getInstance().asyncRequest(Urls.ICS, new RequestCallBackHandler() {
            @Override
            public void onFailure(int i, Exception e) {
                Env.isIcs = false;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                if (response.getCode() == 200) {
                    JSONObject obj;
                    try {
                        obj = new JSONObject(response.getResponse());
                        // optBoolean yields false when ATP is missing, so an empty object also
                        // clears the flag.
                        Env.isIcs = obj.optBoolean("ATP");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Env.isIcs = false;
                    }
                } else {
                    Env.isIcs = false;
                }
            }
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.ICS, null, null);
    }


	/**
	 * 加载金币s
	 * 
	 * @param context
	 */
	public static void loadGoldS(final Context context) {
		// Saves the whole response object under gold_coin_key in the gold_coin_pre preferences. An
		// empty body, a failed request or a parse error leaves the earlier saved value in place.
		final String url = Urls.GET_GOLD_S_URL;
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int i, Exception e) {

            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                try {
                    String resultStr = response.getResponse();
                    if (!TextUtils.isEmpty(resultStr)) {
                        JSONObject jsonObj = new JSONObject(resultStr);
                        Log.i("cww", "GET_GOLD_S_URL===" + jsonObj.toString());
                        // Saving jsonObj.toString() instead of resultStr means only text that
                        // parsed as a JSON object is stored.
                        PreferencesUtils.setPreferences(context, "gold_coin_pre", "gold_coin_key", jsonObj.toString());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
	}

    /**
     * Saves the response's "url" field and then hands it to the listener, which may be null.
     * optString gives "" when the field is missing, so a body without it overwrites the saved URL
     * with "" and passes "" on. A failure only prints the exception, and nothing is saved or
     * reported.
     */
    public static void loadTabDiscountUrl(final Context context, final InitDiscountLisneter initDiscountLisneter) {
        String url = Urls.GET_TAB_DISCOUNT_URL;
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int i, Exception e) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                try {
                    String resultStr = response.getResponse();
                    if (!TextUtils.isEmpty(resultStr)) {
                        String discountUrl = new JSONObject(resultStr).optString("url");
                        PreferencesUtils.setPreferences(context, "tab_discount_url_pre", "tab_discount_url_key", discountUrl);
                        if (null != initDiscountLisneter)
                            initDiscountLisneter.initDiscount(discountUrl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);

    }

    /**
     * Receives the discount URL right after loadTabDiscountUrl has saved it.
     */
    public interface InitDiscountLisneter{
        void initDiscount(String discountUrl);
    }

    /**
     * Sends four independent requests, each with the Cookie header u=<deviceId>. Each response is
     * parsed and saved in doInBackground, and onResponse stays empty. The responses may finish in
     * any order, and all of them write into the same GoldData preferences. A key that appears in
     * two responses therefore keeps whichever one was saved last.
     */
    public static void getGoldData(){
		HashMap<String, String> headers = new HashMap<String,String>();
		headers.put("Cookie","u="+Env.deviceId);
        HttpManager.getInstance().asyncRequest(Urls.GOLD_RECOMMEND, new RequestCallBackHandler() {
            @Override
            public void onFailure(int i, Exception e) {

            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {

            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                saveGoldData(response.getResponse());
                return null;
            }

        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.GOLD_RECOMMEND, headers, null);
        
        HttpManager.getInstance().asyncRequest(Urls.GOLD_NEWEST, new RequestCallBackHandler() {
            @Override
            public void onFailure(int i, Exception e) {

            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {

            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                saveGoldData(response.getResponse());
                return null;
            }

        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.GOLD_NEWEST, headers, null);

        HttpManager.getInstance().asyncRequest(Urls.GOLD_OTHER, new RequestCallBackHandler() {
            @Override
            public void onFailure(int i, Exception e) {

            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {

            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                saveGoldData(response.getResponse());
                return null;
            }

        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.GOLD_OTHER, headers, null);

        HttpManager.getInstance().asyncRequest(Urls.GOLD_VIDEO+"?uid="+Env.deviceId, new RequestCallBackHandler() {
            @Override
            public void onFailure(int i, Exception e) {

            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {

            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                saveGoldData(response.getResponse());
                return null;
            }

        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.GOLD_VIDEO, headers, null);
    }

    /**
     * Expects {"twlb": {key: [ ... ]}} and stores each array-valued key as JSON text under the
     * same key in GoldData, using the application context because no context is passed in. For
     * example, {"twlb":{"a":[1],"b":"x"}} stores a = "[1]" and skips b. When twlb is missing or
     * the text does not parse, nothing is written.
     */
    private static void saveGoldData(String data) {
        try {
            JSONObject obj = new JSONObject(data);
            JSONObject dataObj = obj.optJSONObject("twlb");
            if (dataObj == null) {
                return;
            }
            Iterator<String> keys = dataObj.keys();
            while(keys.hasNext()) {
                String key = keys.next();
                JSONArray jsonArray = dataObj.optJSONArray(key);
                if (jsonArray == null) {
                    continue;
                }
                PreferencesUtils.setPreferences(DalbeliaBrowser.context, "GoldData", key, jsonArray.toString());
            }
        } catch (JSONException e) {
        }
    }

	/**
	 * 启动自动升级和推送统计
	 * 
	 * @param activity
	 */
	public static void initService(Activity activity) {
		// The condition reduces to this: auto update runs unless filtMarkets is non-empty and
		// contains Env.INSTALLATION_SOURCE. With filtMarkets = [m1], source m1 skips the update,
		// source m2 starts it, and an empty or null list always starts it. The push counter runs
		// in every case.
		List<String> list = Config.filtMarkets;

		//判断是否启动自动升级
		if ((list != null && !list.isEmpty() && !list.contains(Env.INSTALLATION_SOURCE)) || (list == null || list.isEmpty())) {
			startAutoUpdate(activity);
		}

		// 推送状态
		PushStatusUtils.pushCounter(activity);
	}

	/**
	 * 初始化定位服务
	 * 
	 * @param context
	 */
	public static void initAreaInfo(final Context context) {
		// Loads the saved city into Env first, so Env holds a city before the asynchronous
		// location result arrives.
		initCityId(context);

		FentaRaLocationService.startLocation(context, new FentaRaLocationService.LocationSuccessListener() {

			@Override
			public void onLocationResult(FentaRaLocationService.LocationResult result) {
				// On first run the saved city wins whenever it has a non-empty city name, and the
				// located city is used only when it does not. The city is saved only when both
				// city and province are non-empty, and then Env is refreshed from the saved
				// selection.
				if (Env.isFirstIn) {
					ChannelUtils.SelectedCity selectedcity = ChannelUtils.getSelectedCity(context, "information_ctiy", "", "广州", "广东", "广州");// 设置一个默认值“广州”
					String city = null;
					String pro = null;
					if (selectedcity != null && !TextUtils.isEmpty(selectedcity.getCity())) {
						pro = selectedcity.getPro();
						city = selectedcity.getCity();
					} else if (result != null) {
						pro = result.getProvince();
						city = result.getCity();
					}
					if (city != null && !"".equals(city) && pro != null && !"".equals(pro)) {
						String code = ChannelUtils.getAreaIdByCity(context, city);
						ChannelUtils.setSelectedCity(context, "information_ctiy", code, city, city, pro);
					}
					initCityId(context);
				}
				// Coordinates are copied on every result, not only on first run. The chained
				// assignment stores the same string in LibEnv and Env.
				if (result != null) {
					LibEnv.latitude = Env.latitude = ""+ result.getLatitude();
					LibEnv.longitude = Env.longitude = ""+ result.getLngitude();
				}
			}
		});
	}

	/** Reloads the city fields of Env from the saved selection (application context). */
	public static void initCityId() {
		initCityId(DalbeliaBrowser.context);
	}

	/**
	 * After an IP location: copies the last known coordinates into Env and LibEnv (as initAreaInfo
	 * does for GPS results) and re-applies the city the app now uses, which may be the IP city.
	 */
	public static void saveLonAndLat(cn.com.fentara.android.browser.model.PortCityDataModel portCityDataModel) {
		if (portCityDataModel == null) {
			return;
		}
		// Env is updated only when both stored coordinates are non-empty. If either one is
		// missing, both old values stay.
		String latitude = com.velrelin.android.basic.MFStatInfo.getString("location_latitude", "");
		String longitude = com.velrelin.android.basic.MFStatInfo.getString("location_longitude", "");
		if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
			LibEnv.latitude = Env.latitude = latitude;
			LibEnv.longitude = Env.longitude = longitude;
		}
		cn.com.fentara.android.common.location.LocationHelper.setLocationData(
				cn.com.fentara.android.common.location.LocationHelper.getSelectedCity());
	}

	/** City last offered for switching in this process, so the same city is offered once. */
	private static String offeredLocationCity;

	/**
	 * Compares a located city with the city the user chose. When they differ (and this city was not
	 * offered before), Env.locationCity holds the located city for the switch offer and
	 * Env.isCitySamp is false; otherwise locationCity is empty and isCitySamp true.
	 */
	public static void compareLocationAndUserSelectedData(String cityId, String city, String pro) {
		cn.com.fentara.android.common.location.SelectedCity selected =
				cn.com.fentara.android.common.location.LocationHelper.getOldSelectedCity();
		String located = city;
		// Drops a trailing "市" so that "广州市" compares equal to a stored "广州".
		if (located != null && located.endsWith("市")) {
			located = located.substring(0, located.length() - 1);
		}
		// No city chosen by the user means nothing to switch from.
		boolean same = TextUtils.isEmpty(located) || selected == null
				|| (selected.id != null && selected.id.equals(cityId))
				|| located.equals(selected.city) || located.equals(selected.name);
		// A city already offered once in this process is handled like a matching city. Example:
		// the user chose 广州 with id 1, and "深圳市" with id 2 is located. The first call sets
		// locationCity to 深圳 and isCitySamp to false. A second call with the same city clears
		// locationCity and sets isCitySamp back to true.
		if (same || located.equals(offeredLocationCity)) {
			Env.locationCity = "";
			Env.isCitySamp = true;
			return;
		}
		offeredLocationCity = located;
		Env.locationCity = located;
		Env.isCitySamp = false;
	}

	/**
	 * 频道消息更新: fetches the channel tree (with the other online config keys) again and saves
	 * it locally.
	 */
	public static void updateChannelMessage(androidx.fragment.app.FragmentActivity activity) {
		// Skips the reload for a missing or finishing activity and passes the application context
		// rather than the activity itself.
		if (activity == null || activity.isFinishing()) {
			return;
		}
		loadConfigSet(activity.getApplicationContext());
	}

	private static void initCityId(Context context) {
		// The default id here is "1", while initAreaInfo reads the same selection with a default
		// id of "". When no selection comes back, Env keeps its old values. marketParam joins the
		// raw names, for example "pro=广东&city=广州", without URL-encoding.
		ChannelUtils.SelectedCity selectedcity = ChannelUtils.getSelectedCity(context, "information_ctiy", "1", "广州", "广东", "广州");
		if (selectedcity != null) {
			Env.cityId = selectedcity.getId();
			Env.cityName = selectedcity.getName();
			Env.proName = selectedcity.getPro();
			Env.marketParam = "pro=" + selectedcity.getPro() + "&city=" + selectedcity.getCity();
		}
	}

	/**
	 * 首次安装时删除频道配置缓存文件
	 * 
	 * @param context
	 */
	public static void delChannelCacheOnFirstSetup(Context context) {
		// The flag defaults to true, so the first call after install runs this block. The flag is
		// cleared before the delete, so a delete that fails is not tried again. The file removed
		// is channel.config in the app files directory, the same name fileNameMaps gives the
		// channel tree.
		if (PreferencesUtils.getPreference(context, "first_setup_501", "first_setup", true)) {
			PreferencesUtils.setPreferences(context, "first_setup_501", "first_setup", false);
			String path = context.getFilesDir().getPath().toString() + File.separator + "channel.config";
			File file = new File(path);
			if (file.exists())
				file.delete();
		}

	}

	/**
	 * 启动MFUpdateService自动升级服务
	 * @param activity
	 */
	/** Starts the offline download by hand (asks first when not on Wi-Fi). */
	public static void startHandOfflineService(Context context) {
		cn.com.fentara.android.browser.module.offlinedownload.OfflineManager.startHandOfflineService(context);
	}

	/** Automatic offline download: starts the offline service only on Wi-Fi, without asking. */
	public static void startAutoOfflineService(Context context) {
		// A null context starts nothing. The service is started directly with no prompt.
		if (context != null && cn.com.pc.framwork.utils.network.NetworkUtils.getNetworkState(context) == 1) {
			context.startService(new android.content.Intent(context,
					cn.com.fentara.android.browser.module.offlinedownload.OfflineService.class));
		}
	}

	public static void startAutoUpdate(Activity activity) {
		MFUpdateService.autoUpdate(activity, R.string.app_name, cn.com.dalbelia.android.browser.R.drawable.app_icon);
	}

	public static void preLoadDealerIndex(Context context){
		// Uses the city id Env holds at this call, so initCityId should have run first.
		RegionUtils.getInstance(context).initDealerInforByCityID(Env.getCityId(), null, null, true);
	}

	/**
	 * Field defaults apply when a key is missing: userVote 0, homepageRecommends 1,
	 * commentWordCount 0 and alipayPacket 0. If userVote ends at 0 while the survey isUpdateUser
	 * flag is true, all stored app counts are deleted. An empty body or a parse failure leaves
	 * every Env value unchanged.
	 */
	public static void getSwitch(Context context) {
		final Context mContext = context;
        HttpManager.getInstance().asyncRequest(Urls.SWITCH, new RequestCallBackHandler() {
            @Override
            public void onFailure(int i, Exception e) {

            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                // Failures are ignored here, so the switches keep their previous values when the
                // request fails.
                String result = response.getResponse();
                if (!TextUtils.isEmpty(result)) {
                    try {
                        JSONObject json = new JSONObject(result);
                        Env.userVote = json.optInt("switch_homepage_olduser_vote", 0);
                        Env.homepageRecommends = json.optInt("switch_homepage_recommends", 1);
                        Env.commentWordCount = json.optInt("switch_comment_word_count", 0);
                        LibEnv.alipayPacket = Env.alipayPacket = json.optInt("switch_alipay_red_packet", 0);
                        boolean isCount = PreferencesUtils.getPreference(mContext, "survey", "isUpdateUser", false);
                        if (Env.userVote == 0 && isCount) {
                            SurveyDao.getInstance(mContext).deleteAppCountAll();
                        }

                    } catch (Exception e) {
						e.printStackTrace();
                    }
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, Urls.POST_SWITCH, null, null);
	}

}
