/*
 * Builds and sends the live-room HTTP requests, covering following, sharing, live and room info,
 * audience info, moderation and subscriptions. Each static method builds either a query URL
 * through UrlBuilder or a parameter map. It then hands that to the PCHttpManager singleton as an
 * asynchronous FORCE_NETWORK request, and the result reaches the caller's
 * SimpleRequestCallBackHandler. The POST calls, follow and getRoomInfo attach the session cookie
 * from getCommonHeaders. follow, subscribe and getLiveInfo (and so getShareInfo) return without
 * sending anything when no user is logged in.
 */
package cn.com.fendevio.tcloud.module;

import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fendevio.floatwindow.AppConfig;

import com.aliyun.svideo.common.utils.UrlBuilder;

import java.util.HashMap;
import java.util.Map;

public class NetworkModule {

    /**
     * Asks whether the current user follows the given account. The caller's own id comes from
     * AccountUtils and its own type is fixed at "0", while the target type is mapped through
     * changeToAccountType. No login check is made and no cookie header is sent.
     */
    public static void isFollow(String realAccountId, int type, SimpleRequestCallBackHandler liveItemRequestCallBackHandler) {
        String url = Urls.LIVE_IS_FOLLOW;
        Map<String, String> params = new HashMap<>();
        params.put("myRealAccountId", AccountUtils.getUserId(FentaraBrowser.context));
        params.put("myType", "0");

        // String.valueOf turns a null realAccountId into the text "null" instead of throwing.
        params.put("realAccountId", String.valueOf(realAccountId));
        params.put("type", String.valueOf(changeToAccountType(type)));
        PCHttpManager.getInstance().asyncRequest(url, liveItemRequestCallBackHandler,
                HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, params);
    }

    // 分享二维码
    public static void getShareQrCode(String userid, String type, SimpleRequestCallBackHandler handler) {
        // classby carries the caller's type string and id the user id, both as query parameters;
        // no headers are sent.
        String url = UrlBuilder.url(Urls.LIVE_CODE_URL)
                .param("classby", type)
                .param("id", userid).build();
        PCHttpManager.getInstance().asyncRequest(url, handler,
                HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
    }

    /**
     * 关注主播
     *
     * @param realAccountId
     * @param type
     * @param follow
     * @param liveItemRequestCallBackHandler
     */
    public static void follow(String realAccountId, int type, boolean follow, SimpleRequestCallBackHandler liveItemRequestCallBackHandler) {
        // Logged out: returns before any request is made, so the handler gets neither onResponse
        // nor onFailure.
        if (!AccountUtils.isLogin()) {
            return;
        }
        String url = Urls.LIVE_FOLLOW;
        Map<String, String> params = new HashMap<>();
        params.put("myRealAccountId", AccountUtils.getUserId(FentaraBrowser.context));
        params.put("myType", "0");

        params.put("realAccountId", String.valueOf(realAccountId));
        params.put("type", String.valueOf(changeToAccountType(type)));
        // action is "0" to follow and "1" to unfollow.
        params.put("action", String.valueOf(follow ? 0 : 1));
        PCHttpManager.getInstance().asyncRequest(url, liveItemRequestCallBackHandler,
                HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, getCommonHeaders(), params);
    }

    public static void getAnnounceShareInfo(String roomId, SimpleRequestCallBackHandler simpleRequestCallBackHandler) {
        // accountId is read through AppConfig's context rather than the FentaraBrowser context
        // used by the other methods.
        String url = UrlBuilder.url(Urls.LIVE_ANNOUNCE_INFO).param("roomId", roomId)
                .param("accountId", AccountUtils.getUserId(AppConfig.getInstance().getContext()))
                .build();
        PCHttpManager.getInstance().asyncRequest(url, simpleRequestCallBackHandler,
                HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
    }

    /**
     * 获取品牌分享信息
     *
     * @param salesId
     * @param simpleRequestCallBackHandler
     */
    public static void getSalesBrand(String salesId, SimpleRequestCallBackHandler simpleRequestCallBackHandler) {
        String url = UrlBuilder.url(Urls.LIVE_SALES_BRAND).param("salesId", salesId).build();
        PCHttpManager.getInstance().asyncRequest(url, simpleRequestCallBackHandler,
                HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
    }

    /**
     * 直播预约
     *
     * @param roomId
     * @param subscribe
     * @param simpleRequestCallBackHandler
     */
    public static void subscribe(String roomId, boolean subscribe, SimpleRequestCallBackHandler simpleRequestCallBackHandler) {
        // Same silent return as follow when logged out; the handler is never called.
        if (!AccountUtils.isLogin()) {
            return;
        }
        String url = Urls.TCLIVE_LIVE_SUBSCRIBE;
        Map<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        // Subscribing sends no act parameter; only cancelling adds act=del.
        if (!subscribe) {
            params.put("act", "del");
        }
        // cid comes from Env and mobile is the logged-in account's bound phone; both go as POST
        // parameters with the session cookie.
        params.put("cid", Env.getuiClientId);
        params.put("mobile", AccountUtils.getLoginAccount(FentaraBrowser.context).getBindPhoneNum());
        PCHttpManager.getInstance().asyncRequest(url, simpleRequestCallBackHandler,
                HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, getCommonHeaders(), params);
    }

    /**
     * Reuses getLiveInfo with listType -3 and page 1 of size 1. id becomes accountId, type becomes
     * saleId (omitted when 0) and index becomes roomId. Because the list type is -3,
     * isNewVersion=1 is also added. It sends nothing when logged out.
     */
    public static void getShareInfo(String id, int type, String index, SimpleRequestCallBackHandler liveItemRequestCallBackHandler) {
        getLiveInfo(id, -3, 1, 1, type, index, liveItemRequestCallBackHandler);
    }

    /**
     * 获取直播信息
     *
     * @param accountId
     * @param listType
     * @param pageNo
     * @param pageSize
     * @param type
     * @param roomId
     * @param liveItemRequestCallBackHandler
     */
    public static void getLiveInfo(String accountId, int listType, int pageNo, int pageSize, int type, String roomId, SimpleRequestCallBackHandler liveItemRequestCallBackHandler) {
        // Logged out: no request is made and the handler is never called.
        if (!AccountUtils.isLogin()) {
            return;
        }
        UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.TCLIVE_LIVE_INFO)
                .param("pageNo", pageNo)
                .param("pageSize", pageSize)
                .param("accountId", accountId)
                .param("listType", listType);
        // A type of 0 means no saleId parameter is sent.
        if (type != 0) {
            builder.param("saleId", type);
        }
        // For example, listType -2 adds both isNewVersion=1 and roomId, -1 adds only isNewVersion,
        // and 0 or any positive value adds neither.
        if (listType == -3 || listType == -2 || listType == -1) {
            builder.param("isNewVersion", 1);
        }
        if (listType == -2 || listType == -3) {
            builder.param("roomId", roomId);
        }
        String url = builder.build();
        PCHttpManager.getInstance().asyncRequest(url, liveItemRequestCallBackHandler,
                HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.TCLIVE_LIVE_INFO, null, null);
    }

    public static void getAudienceInfo(String roomId, String userId, SimpleRequestCallBackHandler liveItemRequestCallBackHandler) {
        // The type query parameter is always 0 here.
        String url = UrlBuilder.url(Urls.LIVE_USER_INFO).param("roomId", roomId).param("uid", userId).param("type", 0).build();
        PCHttpManager.getInstance().asyncRequest(url, liveItemRequestCallBackHandler,
                HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
    }

    public static void manageForbiddenComment(String roomId, String accountId, boolean forbbid, SimpleRequestCallBackHandler liveItemRequestCallBackHandler) {
        String url = Urls.LIVE_FORBIDDEN_COMMENT;
        Map<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("accountId", accountId);
        // forbbid true sends act=add to impose the ban; false sends act=del to lift it.
        params.put("act", forbbid ? "add" : "del");
        PCHttpManager.getInstance().asyncRequest(url, liveItemRequestCallBackHandler,
                HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, getCommonHeaders(), params);
    }

    public static void getLiveAnnounceInfo(String roomId, SimpleRequestCallBackHandler liveItemRequestCallBackHandler) {
        String url = UrlBuilder.url(Urls.TCLIVE_LIVE_ANNOUNCE_INFO).param("roomId", roomId).build();
        PCHttpManager.getInstance().asyncRequest(url, liveItemRequestCallBackHandler,
                HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
    }

    public static void kickOut(String roomId, String kickType, SimpleRequestCallBackHandler liveItemRequestCallBackHandler) {
        String url = Urls.LIVE_KICK_OUT;
        Map<String, String> params = new HashMap<>();
        params.put("roomId", roomId);
        // The kickType argument is sent under the accountId key.
        params.put("accountId", kickType);
        PCHttpManager.getInstance().asyncRequest(url, liveItemRequestCallBackHandler,
                HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, getCommonHeaders(), params);
    }

    public static void getRoomInfo(String roomId, SimpleRequestCallBackHandler liveItemRequestCallBackHandler) {
        String url = UrlBuilder.url(Urls.TCLIVE_ROOMINFO)
                .param("roomId", roomId)
                .build();
        PCHttpManager.getInstance().asyncRequest(url, liveItemRequestCallBackHandler,
                HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, getCommonHeaders(), null);

    }

    /**
     * Returns a new mutable map and never null. The map is empty when no account is logged in or
     * its session id is empty. Otherwise it holds one Cookie header: EnvUtil's prefix followed by
     * the session id.
     */
    public static HashMap<String, String> getCommonHeaders() {
        Account account = AccountUtils.getLoginAccount(FentaraBrowser.context);
        HashMap<String, String> headers = new HashMap<>();
        if (account != null && !TextUtils.isEmpty(account.getSessionId())) {
            String sessionId = account.getSessionId();
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        }
        return headers;
    }

    /**
     * Swaps 0 and 1 and passes every other value through unchanged, so 0 → 1, 1 → 0 and 2 → 2.
     */
    public static int changeToAccountType(int from) {
        return (from == 0 ? 1 : (from == 1 ? 0 : from));
    }
}
