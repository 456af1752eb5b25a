/*
 * Sends forum sign-in requests: isSigned asks the server whether the logged-in user has signed in
 * to a forum, and sign posts the sign-in. Both attach the session id as a Cookie header and force
 * a network request. Both return without sending anything, and without any callback, when there is
 * no session id.
 */
package cn.com.fentara.android.bbs.browser.service;

import android.content.Context;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;

import java.util.HashMap;
import java.util.Map;

public class SignService {

    /**
     * 是否签到
     */
    public static void isSigned(Context context, String forumId, RequestCallBackHandler requestCallBackHandler) {
        // Without a login the session id stays empty and the method returns before the request, so
        // requestCallBackHandler is never called. Callers must not wait on it in that case.
        UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.CLUB_SIGNED_STATE)
                .param("forumId", forumId);
        String sessionId = "";
        if (AccountUtils.isLogin(context)) {
            sessionId = AccountUtils.getLoginAccount(context).getSessionId();
            builder.param("userId",  AccountUtils.getLoginAccount(context).getUserId());
        }
        String isSignedUrl = builder.build();
        if (TextUtils.isEmpty(isSignedUrl) || TextUtils.isEmpty(sessionId)) {
            return;
        }
        HttpManager.getInstance().asyncRequest(isSignedUrl,
                requestCallBackHandler,
                HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.GET,
                isSignedUrl,
                cookieHeadMap(sessionId),
                null);
    }

    /**
     * Joins the EnvUtil cookie prefix and the session id into the single Cookie header.
     */
    private static Map<String, String> cookieHeadMap(String sessionId) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        return map;
    }

    /**
     * 签到
     */
    public static void sign(Context context, String forumId, RequestCallBackHandler requestCallBackHandler) {
        String signUrl = Urls.CLUB_SIGN;
        String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
        Map<String, String> map = new HashMap<String, String>();
        map.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        Map<String, String> params = new HashMap<String, String>();
        params.put("forumId", forumId);
        // This check runs after the Cookie and params maps are built. If it fails nothing is sent
        // and the handler gets no call. forumId travels in the POST body, not in the URL.
        if (!AccountUtils.isLogin(context) || TextUtils.isEmpty(signUrl) || TextUtils.isEmpty(sessionId)) {
            return;
        }
        HttpManager.getInstance().asyncRequest(signUrl,
                requestCallBackHandler,
                HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.POST,
                signUrl,
                map,
                params);
    }

}
