/*
 * Sends a GET through the shared HttpManager and returns the response text.
 */
package com.velrelin.android.develop.sns;

import cn.com.pc.framwork.module.http.HttpManager;

public class MFSnsHttpUtil {
    public static int CONNECT_TIMEOUT = 20;
    public static int DATA_TIMEOUT = 40;

    public MFSnsHttpUtil() {
    }

    static String httpGet(String url, String urlStr) {
        String responseData;
        String line;
        // A null or empty query leaves the URL as given; otherwise the two are joined with '?', so
        // "u" and "a=1" give "u?a=1".
        if (urlStr != null && !urlStr.equals("")) {
            line = url + "?" + urlStr;
        }else{
            line = url;
        }

        // The joined URL is passed both as the address and again as the fourth argument.
        responseData = HttpManager.getInstance()
                .syncRequest(line, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, line, null, null)
                .getResponse();

        return responseData;
    }


}
