/*
 * Sends a POST to a given URL on behalf of the logged-in account, with the session id in a Cookie
 * header and an optional taskId parameter. The request runs through HttpManager, and the callbacks
 * below return no data and act on no result.
 */
package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.browser.model.Account;

import java.util.HashMap;

public class DoTaskUtils {

    /**
     * These static fields are overwritten on every doTask call, so they hold only the values of
     * the most recent request.
     */
    private static Account account;
    private static String sessionId;
    private static HashMap<String, String> headers;
    private static HashMap<String, String> params;

    public static void doLoginTask( ){

    }
    public static void doTask(Context context, int taskId, final String url, boolean isLogin) {
        // When no account is logged in, nothing is sent.
        if (!AccountUtils.isLogin(context)) {
            return;
        }
        account = AccountUtils.getLoginAccount(context);
        sessionId = account.getSessionId();

        headers = new HashMap<>();
        params = new HashMap<String, String>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        // A taskId of 0 or below is left out of the parameters, so the POST goes with an empty
        // parameter map.
        if (taskId > 0) {
            params.put("taskId", taskId + "");
        }
        // The URL is passed both as the request tag and as the target.
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse response) {
                Log.i("cww", "dotask333");
                if (TextUtils.isEmpty(response.getResponse())) {

                }
            }

            @Override
            public void onFailure(int errorCode, Exception exception) {
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, params);

    }
}
