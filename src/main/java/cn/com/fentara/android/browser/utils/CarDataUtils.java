/*
 * Holds app-wide car-library config in static fields and answers lookups against it. Two server
 * lists are fetched over HTTP and swapped in only when they are non-empty. The first is the
 * super-serial page configs, which isSuperSeridls and getSuperSeridlModel search by sgId. The
 * second is the disable-ask-price ids, which isDisableAskPrice checks. A rank tip model and the
 * last clicked pub date are lazily read from the global SerializeUtils store through the config
 * helpers at the bottom, cached in static fields, and shared by the tip methods; updateTipModel
 * and changeTipModel write to both the cache and the store.
 */
package cn.com.fentara.android.browser.utils;

import android.text.TextUtils;
import android.util.Log;

import cn.com.fentara.android.browser.common.ThreadPoolProxyFactory;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.event.ConfigEvent;
import cn.com.fentara.android.browser.model.ConfigCarWebModel;
import cn.com.fentara.android.browser.model.RankTipModel;
import cn.com.fentara.android.browser.model.SerialPreloadModel;

import com.pc.utils.http.BaseHttpHandler;
import com.pc.utils.http.IOkHttps;
import com.pc.utils.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CarDataUtils {
    public static final String TAG = "车型库工具";
    /**
     * Minimum gap of 10 000 ms between config loads, measured from serialPreloadLoadTime.
     */
    public static final long SERIAL_PRELOAD_INTERVAL = 1000 * 10;
    public static long serialPreloadLoadTime;
    /**
     * Both lists are replaced by assignment, not mutated, and keep their previous contents when a
     * response brings nothing.
     */
    public static List<String> disableSeridlsList = new ArrayList<>();
    public static List<ConfigCarWebModel> superSeridlsList = new ArrayList<>();
    /**
     * Lazily loaded from the JSON stored under "dalbelia_rank_config" and shared by all the tip
     * methods; it stays null while nothing is stored.
     */
    private static RankTipModel mRankTipModel;

    public static void loadSuperSeridlsConfig() {
        long time = System.currentTimeMillis() - serialPreloadLoadTime;
        // time is the number of milliseconds since serialPreloadLoadTime; for example, 4 000 ms
        // after it, 4 000 < 10 000, so the call returns without a request.
        if (time < SERIAL_PRELOAD_INTERVAL) {
            Log.d(TAG, "超级车型库 配置-loadSuperSeridlsConfig: ----> 间隔拦截 time:" + time);
            return;
        }
        String url = Urls.BASE_CONFIG_URL + "serial_preload_config";
        Log.d(TAG, "超级车型库 配置-loadSuperSeridlsConfig: " + url);
        IOkHttps.getIns().get(url, new BaseHttpHandler<SerialPreloadModel>() {
            @Override
            public void onSuccess(SerialPreloadModel response) {
                Log.d(TAG, "超级车型库 配置-onSuccess: ----> 数据-response:" + response);
                try {
                    // An empty or missing serialWebPages keeps the previous list rather than
                    // clearing it.
                    if (response.serialWebPages != null && !response.serialWebPages.isEmpty()) {
                        Log.d(TAG, "超级车型库 配置-onSuccess: ----> 数据-response: 有数据 size:" + response.serialWebPages.size());
                        superSeridlsList = response.serialWebPages;
                    } else {
                        Log.d(TAG, "超级车型库 配置-onSuccess: ----> 数据-response: 没数据");
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onError(String error) {
                Log.e(TAG, "超级车型库 配置-onSuccess-json解析 问题 ");
            }
        });
    }

    /**
     * Fetches the id list with syncGet and parses the body as a JSON string array; a null or empty
     * result leaves the old list in place, and any exception is swallowed.
     */
    public static void syncLoadDisableAskPriceSerials() {
        try {
            String url = Urls.DISABLE_ASKPRICE_SERIALS_URL;
            Log.d(TAG, "获取需要屏蔽试驾底价-url:" + url);
            IOkHttps.getIns().syncGet(url, new BaseHttpHandler<String>() {
                private static final long serialVersionUID = -9061329388454589934L;

                @Override
                public void onSuccess(String response) {
                    Log.d(TAG, "获取需要屏蔽试驾底价-onSuccess: " + response);
                    List<String> seridls = JsonUtil.toList(response, String.class);
                    if (seridls != null && !seridls.isEmpty()) {
                        disableSeridlsList = seridls;
                    }
                }

                @Override
                public void onError(String error) {
                    Log.d(TAG, "获取需要屏蔽试驾底价-onError: " + error);
                }
            });
        } catch (Exception ignored) {
        }
    }

    public static void loadDisableAskPriceSerials() {
        // Runs the fetch on the normal thread pool so the caller does not wait for it.
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(CarDataUtils::syncLoadDisableAskPriceSerials);
    }

    public static boolean isDisableAskPrice(int serials) {
        // Converts the number to decimal text, for example 123 becomes "123", then uses the string
        // check.
        return isDisableAskPrice(String.valueOf(serials));
    }

    public static boolean isDisableAskPrice(String serials) {
        Log.d(TAG, "isDisableAskPrice: serials:" + serials);
        // Input is trimmed before matching, so " 123 " matches "123"; empty input or an empty list
        // gives false.
        if (!TextUtils.isEmpty(serials) && disableSeridlsList != null && !disableSeridlsList.isEmpty()) {
            return disableSeridlsList.contains(serials.trim());
        }
        return false;
    }

    public static boolean isSuperSeridls(String serials) {
        Log.d(TAG, "超级车型库 isSuperSeridls: serials:" + serials);
        if (TextUtils.isEmpty(serials) || superSeridlsList == null || superSeridlsList.isEmpty()) {
            Log.d(TAG, "超级车型库 isSuperSeridls: serials:没数据");
            return false;
        }

        // Linear scan comparing the trimmed id with each model's sgId; the first match wins.
        for (ConfigCarWebModel model : superSeridlsList) {
            if (serials.trim().equals(model.sgId)) {
                Log.d(TAG, "超级车型库 isSuperSeridls---serials  :" + superSeridlsList.contains(serials.trim()));
                return true;
            }
        }

        Log.d(TAG, "超级车型库 isSuperSeridls: serials:没匹配:" + serials);
        return false;
    }

    /**
     * Same search as isSuperSeridls but returns the matching model, or null when the id is empty,
     * the list is empty or nothing matches.
     */
    public static ConfigCarWebModel getSuperSeridlModel(String serials) {
        Log.d(TAG, "超级车型库 isSuperSeridls: serials:" + serials);
        if (TextUtils.isEmpty(serials) || superSeridlsList == null || superSeridlsList.isEmpty()) {
            return null;
        }
        for (ConfigCarWebModel model : superSeridlsList) {
            if (serials.trim().equals(model.sgId)) {
                Log.d(TAG, "超级车型库 getSuperSeridlModel---serials  有数据:" + model);
                return model;
            }
        }
        Log.d(TAG, "超级车型库 getSuperSeridlModel---serials  没数据:" + serials);
        return null;
    }

    /** 已点击的发榜日期缓存 **/
    private static String cachePubDate = "";

    /**
     * 是否显示红点：show 为 1 且发榜日期未被点击过
     **/
    public static boolean isShowTip() {
        try {
            // The model and the clicked date are loaded only when not already cached, so later
            // changes to the store are seen only through the methods that also update these
            // fields.
            if (mRankTipModel == null) {
                mRankTipModel = getConfigModel("dalbelia_rank_config", RankTipModel.class);
            }
            if (TextUtils.isEmpty(cachePubDate)) {
                cachePubDate = getConfigStr("dalbelia_rank_click_pubdate");
            }
            boolean isClick = cachePubDate.equals(mRankTipModel.pubDate);
            if (mRankTipModel != null) {
                Log.d("排行榜发榜", "是否显示-isShowTip: " + mRankTipModel.show + " _isClick:" + isClick);
                // Shows only when show is 1 and the pub date has not been clicked: show 1, pubDate
                // "B" and clicked date "A" give true; once changeTipModel records "B", the result
                // is false.
                return 1 == mRankTipModel.show && !isClick;
            }
            Log.d("排行榜发榜", "是否显示-isShowTip: 不显示");
        } catch (Exception e) {
            Log.e("排行榜发榜", "是否显示-isShowTip: 报错:" + e);
        }

        return false;
    }

    /**
     * Returns false for null data and true otherwise; on the way it stores the cached model's pub
     * date as clicked when the model carries _isClick and no clicked date is stored yet.
     */
    public static boolean isUpdateTipModel(RankTipModel data) {
        // 不缓存不显示
        if (data == null) {
            return false;
        }
        if (mRankTipModel == null) {
            mRankTipModel = getConfigModel("dalbelia_rank_config", RankTipModel.class);
        }
        if (mRankTipModel != null && mRankTipModel._isClick && TextUtils.isEmpty(getConfigStr("dalbelia_rank_click_pubdate"))) {
            putConfigStr("dalbelia_rank_click_pubdate", mRankTipModel.pubDate);
        }
        Log.d("排行榜发榜", "是否显示-isUpdateTipModel: 默认更新");
        return true;
    }

    /**
     * 点击要记录
     */
    public static void changeTipModel() {
        if (mRankTipModel == null) {
            mRankTipModel = getConfigModel("dalbelia_rank_config", RankTipModel.class);
        }
        if (TextUtils.isEmpty(cachePubDate)) {
            cachePubDate = getConfigStr("dalbelia_rank_click_pubdate");
        }
        // Records a click only while the tip would show, so repeated clicks on the same pub date
        // do nothing.
        if (mRankTipModel != null && 1 == mRankTipModel.show && !cachePubDate.equals(mRankTipModel.pubDate)) {
            Log.d("排行榜发榜", "changeTipModel: ----> 点击");
            // The in-memory date is set before the event is posted, so a subscriber that calls
            // isShowTip during delivery already sees the tip as clicked; the store write follows.
            cachePubDate = mRankTipModel.pubDate;
            EventBus.getDefault().post(new ConfigEvent(20));
            putConfigStr("dalbelia_rank_click_pubdate", mRankTipModel.pubDate);
        } else {
            Log.d("排行榜发榜", "changeTipModel: ----> 不更新点击");
        }
    }

    public static String getTipName() {
        if (mRankTipModel == null) {
            mRankTipModel = getConfigModel("dalbelia_rank_config", RankTipModel.class);
        }
        if (mRankTipModel != null) {
            return mRankTipModel.title;
        }
        // Fallback label used when no model is stored.
        return "发榜";
    }

    public static void updateTipModel(RankTipModel data) {
        // The clicked date is left as it is, so a new model with a different pubDate and show 1
        // makes isShowTip true again.
        mRankTipModel = data;
        putConfigStr("dalbelia_rank_config", JsonUtil.toJson(data));
    }

    public static void putConfigStr(String key, String json) {
        SerializeUtils.globalPut(key, json);

    }

    public static String getConfigStr(String key) {
        // A missing key reads as an empty string.
        return SerializeUtils.globalGetString(key, "");
    }

    public static <T> T getConfigModel(String key, Class<T> clazz) {
        String json = getConfigStr(key);
        // Returns null when nothing is stored under the key; otherwise the JSON is parsed into
        // clazz.
        if (!TextUtils.isEmpty(json)) {
            return JsonUtil.fromJson(json, clazz);
        }
        return null;
    }
}
