/*
 * Static entry point that sends GET requests through PCHttpManager's shared HttpManager with
 * RequestType.FORCE_NETWORK. The one-argument get first refreshes the shared mHeader map with the
 * login cookie. The overload taking headers sends them unchanged and adds no cookie.
 */
package cn.com.fentara.android.browser.http;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;

import java.util.HashMap;
import java.util.Map;

public final class OKHttps {
    /**
     * Shared by all callers and changed by setLoginCookie, so the cookie state set by one get is
     * seen by the next.
     */
    public static Map<String, String> mHeader = new HashMap<>();

    public static HttpManager getIns() {
        return PCHttpManager.getInstance();
    }
    public static void removeCall(String tag){
        getIns().removeRequested(tag);
    }

    public static void get(String url, BaseRequestHandler handler) {
        setLoginCookie();
        PCHttpManager.getInstance().asyncRequest(url, handler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, mHeader, null);
    }

    public static void get(String url, Map<String, String> headers, BaseRequestHandler handler) {
        PCHttpManager.getInstance().asyncRequest(url, handler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, headers, null);
    }


    public static Map<String, String> setLoginCookie() {
        if (mHeader != null) {
            if (AccountUtils.isLogin()) {
                // When logged in, Cookie becomes the session prefix plus the session id; when
                // logged out, the key is removed so a stale session is not resent.
                mHeader.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getSessionId());
            } else {
                mHeader.remove("Cookie");
            }
        }
        return mHeader;
    }
}
