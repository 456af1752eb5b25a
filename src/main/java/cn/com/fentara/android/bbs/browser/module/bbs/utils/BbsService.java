/*
 * Static request helpers for BBS endpoints built on HttpManager.asyncRequest. Each adds a Cookie
 * header of EnvUtil.COMMON_SESSION_ID_IN_COOKIE plus the session id, but only for a non-empty
 * session. The JSON post uses NETWORK_FIRST, while the Map post, delete and GET use FORCE_NETWORK.
 * It also delegates response parsing to model classes and keeps a most-recent-first forum visit
 * history in preferences.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.utils;

import android.content.Context;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.bbs.browser.module.model.CreamType;
import cn.com.fentara.android.bbs.browser.module.model.ReadHistory;
import cn.com.fentara.android.bbs.browser.module.model.ReturnInfo;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BbsService {

    public static String fileName = "forum";

    /**
     * Wraps the whole object in one form field, e.g. {"a":1} becomes json={"a":1}.
     */
    public static void post(Context context, String url, String sessionId, org.json.JSONObject jsonObject,
                            RequestCallBackHandler responseHandler) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("json", jsonObject.toString());
        Map<String, String> heads = new HashMap<String, String>();
        // A null or "" sessionId sends no Cookie, so the request goes out anonymously.
        if (sessionId != null && sessionId.length() > 0) {
            heads.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        }
        HttpManager.getInstance().asyncRequest(url, responseHandler, HttpManager.RequestType.NETWORK_FIRST,
                HttpManager.RequestMode.POST, url, heads, params);
    }

    /**
     * Sends the caller's params as given, without wrapping; RecommendActivity posts through this
     * overload.
     */
    public static void post(Context context, String url, String sessionId, Map<String, String> params,
                            RequestCallBackHandler responseHandler) {
        Map<String, String> heads = new HashMap<String, String>();
        if (sessionId != null && sessionId.length() > 0) {
            heads.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        }
        HttpManager.getInstance().asyncRequest(url, responseHandler, HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.POST, url, heads, params);
    }

    /**
     * Sends the post id under "tid" with the reason as a forced network POST.
     */
    public static void postDelete(Context context, String url, String sessionId, String postId, String reason,
                                  RequestCallBackHandler responseHandler) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("tid", postId);
        params.put("reason", reason);
        Map<String, String> heads = new HashMap<String, String>();
        if (sessionId != null && sessionId.length() > 0) {
            heads.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        }
        HttpManager.getInstance().asyncRequest(url, responseHandler, HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.POST, url, heads, params);
    }

    /**
     * GET with no body parameters, forced to the network.
     */
    public static void getJson(String url, String sessionId, Context context, RequestCallBackHandler handler) {
        Map<String, String> heads = new HashMap<String, String>();
        if (sessionId != null && sessionId.length() > 0) {
            heads.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        }
        HttpManager.getInstance().asyncRequest(url, handler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET,
                url, heads, null);
    }

    public static Map<String, List<CreamType>> parseCreamJson(JSONObject response) {
        return CreamType.parseJSONObject(response);
    }

    public static ReturnInfo parseDeleteInfo(JSONObject response) {
        return ReturnInfo.parseReturnInfo(response, "deleteInfo");
    }

    /**
     * Reads the stored list (default "[]"), removes any entry equal to the new one by
     * ReadHistory.equals and inserts the new one at index 0, then writes it back. For example, [B,
     * A] plus a visit to A gives [A, B]. The list has no size cap, and forum visits are tagged
     * with read type 2.
     */
    public static void recordVisite(Context context, String bbsId, String bbsName, String url) {
        String historys = PreferencesUtils.getPreference(context, "history", "AUTOBBS_FORUMS", "[]");
        Type type = new TypeToken<List<ReadHistory>>() {
        }.getType();
        List<ReadHistory> historyList = new Gson().fromJson(historys, type);
        ReadHistory history = new ReadHistory();
        history.setReadId(bbsId);
        history.setReadTittl(bbsName);
        history.setReadUrl(url);
        history.setReadType(2);
        if (historyList.contains(history)) {
            historyList.remove(history);
        }
        historyList.add(0, history);
        String json = JsonUtils.toJson(historyList);
        PreferencesUtils.setPreferences(context, "history", "AUTOBBS_FORUMS", json);
    }

    /**
     * Key names shared as public constants.
     */
    public final static String PICKCLASSIFYS = "pickClassifysArray";
    public final static String PICKCONFIG = "pickConfigArray";
}
