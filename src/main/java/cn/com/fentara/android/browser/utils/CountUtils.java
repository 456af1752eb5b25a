package cn.com.fentara.android.browser.utils;

import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

/**
 * CountUtils
 * 
 */

public class CountUtils {

    private static final String TAG = "CountUtils";

    /**
     * @param url             单独使用
     * @param ad              广告
     * @param channel2        父类直接用-1
     * @param testDriveUserId
     */
    public static void incCounterAsyn(int channel, String url, String ad, int channel2, String testDriveUserId) {
        // Zero or negative channels are never counted.
        if (channel <= 0) {
            return;
        }
        // channel, dev_id, app_ver and appkey are always sent. The parameters below are added only
        // when set.
        UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.APP_COUNTER_460).param("channel", channel).param("dev_id", Config.devID)
                .param("app_ver", Env.versionName).param("appkey", Env.mofang_appkey);

        if (!TextUtils.isEmpty(url)) {
            builder.param("url", url);
        }
        // -1 means no child channel; the shorter overloads pass it.
        if (channel2 != -1) {
            builder.param("channel2", channel2);
        }
        if (testDriveUserId != null && !testDriveUserId.equals("")) {
            builder.param("user_id", testDriveUserId);
        }
        if (!TextUtils.isEmpty(ad)) {
            builder.param("ad", ad);
        }
        String urlString = builder.build();
        // Fire and forget: the response and any failure are ignored. The request is sent as POST
        // with network-first caching.
        HttpManager.getInstance().asyncRequest(urlString, new RequestCallBackHandler() {
            @Override
            public void onFailure(int errCode, Exception e) {

            }

            @Override
            public void onResponse(Object obj, HttpManager.PCResponse resp) {
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, urlString.toString(), null, null);

    }

    public static void incCounterAsyn(int channel) {
        incCounterAsyn(channel, null, null, -1, null);
    }

    public static void incCounterAsyn(int channel, String url) {
        incCounterAsyn(channel, url, null, -1, null);
    }

    /**
     * child is sent as channel2, and no ad parameter is sent.
     */
    public static void incCounterAsyn(int channel, String url, int child, String user_id) {
        incCounterAsyn(channel, url, null, child, user_id);
    }

}
