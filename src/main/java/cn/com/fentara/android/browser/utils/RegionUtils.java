package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cn.com.fentara.android.browser.ad.analysis.OkHttpUtils;
import cn.com.fentara.android.common.config.Urls;

/**
 * Which car series have dealers in the current city. The answer per series comes from the series'
 * dealer list of the city (Urls.CAR_SERIAL_DEALER_LIST) and is kept until the city changes.
 */
public final class RegionUtils {

    private static final String TAG = "RegionUtils";
    private static volatile RegionUtils instance;

    private final Context appContext;
    private volatile String cityId;
    /** Series id to whether it has dealers in cityId. */
    private final Map<String, Boolean> hasDealerBySerial = new ConcurrentHashMap<>();

    private RegionUtils(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static RegionUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (RegionUtils.class) {
                if (instance == null) {
                    instance = new RegionUtils(context);
                }
            }
        }
        return instance;
    }

    /**
     * Sets the city the dealer answers are for. A different city (or force) drops the kept
     * answers. With a series id that series is looked up at once; onLoaded runs when that is done.
     */
    public void initDealerInforByCityID(String cityId, final String serialId, final Runnable onLoaded, boolean force) {
        if (force || !TextUtils.equals(this.cityId, cityId)) {
            hasDealerBySerial.clear();
        }
        this.cityId = cityId;
        if (!TextUtils.isEmpty(serialId)) {
            fetch(serialId, onLoaded);
        } else if (onLoaded != null) {
            onLoaded.run();
        }
    }

    /**
     * 1 when the series has dealers in the current city (or it isn't known yet), 0 when its dealer
     * list there is empty. An unknown series is looked up in the background.
     */
    public int hasDealers(String serialId, int platform) {
        if (TextUtils.isEmpty(serialId)) {
            return 0;
        }
        Boolean known = hasDealerBySerial.get(serialId);
        if (known == null) {
            fetch(serialId, null);
            return 1;
        }
        return known ? 1 : 0;
    }

    private void fetch(final String serialId, final Runnable onLoaded) {
        final String city = cityId;
        if (TextUtils.isEmpty(city)) {
            if (onLoaded != null) {
                onLoaded.run();
            }
            return;
        }
        final String url = UrlBuilder.url(Urls.CAR_SERIAL_DEALER_LIST)
                .param("pageNo", 1)
                .param("pageSize", 1)
                .param("rid", city)
                .param("serialId", serialId)
                .build();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpUtils.init();
                    String body = OkHttpUtils.get(url);
                    if (!TextUtils.isEmpty(body) && TextUtils.equals(city, cityId)) {
                        hasDealerBySerial.put(serialId, hasAnyDealer(new JSONObject(body)));
                    }
                } catch (Exception e) {
                    Log.w(TAG, "dealer list of " + serialId + " failed: " + e.getMessage());
                }
                if (onLoaded != null) {
                    onLoaded.run();
                }
            }
        }, "region-dealers").start();
    }

    /** A positive "total", or a non-empty "dealers" (or any non-empty) array, means dealers. */
    private static boolean hasAnyDealer(JSONObject json) {
        int total = json.optInt("total", -1);
        if (total >= 0) {
            return total > 0;
        }
        JSONArray dealers = json.optJSONArray("dealers");
        if (dealers != null) {
            return dealers.length() > 0;
        }
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            Object v = json.opt(keys.next());
            if (v instanceof JSONArray && ((JSONArray) v).length() > 0) {
                return true;
            }
            if (v instanceof JSONObject && hasAnyDealer((JSONObject) v)) {
                return true;
            }
        }
        return false;
    }

    /** Drops the kept answers (low memory). */
    public void releaseMemery() {
        hasDealerBySerial.clear();
    }
}
