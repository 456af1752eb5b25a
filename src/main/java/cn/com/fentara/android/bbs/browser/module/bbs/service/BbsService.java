/*
 * Sends forum HTTP requests through HttpManager and keeps a local list of visited forums. Each
 * request method adds the session as a Cookie header only when a non-empty sessionId is given. All
 * requests are asynchronous, and their results go to the supplied RequestCallBackHandler. The
 * parse methods only delegate to model classes.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.service;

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

    public static final String PICKCONFIG = "pickConfigArray";
    public static final String PICKCLASSIFYS = "pickClassifysArray";
    public static String fileName = "forum";

    /**
     * Sends the whole JSONObject as one form field named "json". Unlike the other request methods,
     * it uses NETWORK_FIRST rather than FORCE_NETWORK.
     */
    public static void post(Context context, String url, String sessionId, JSONObject json, RequestCallBackHandler requestCallBackHandler) {
        Map<String, String> params = new HashMap<>();
        params.put("json", json.toString());
        Map<String, String> headers = new HashMap<>();
        // A null or empty sessionId sends no Cookie header, so the request goes out without a
        // session.
        if (sessionId != null && sessionId.length() > 0) {
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        }
        HttpManager.getInstance().asyncRequest(url, requestCallBackHandler, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, url, headers, params);
    }

    /**
     * Here the map is sent as the form fields themselves, with no "json" wrapper.
     */
    public static void post(Context context, String url, String sessionId, Map<String, String> json, RequestCallBackHandler requestCallBackHandler) {
        Map<String, String> headers = new HashMap<>();
        if (sessionId != null && sessionId.length() > 0) {
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        }
        HttpManager.getInstance().asyncRequest(url, requestCallBackHandler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, json);
    }
    public static void postDelete(Context context, String url, String sessionId, String tid,String reason, RequestCallBackHandler requestCallBackHandler) {
        Map<String, String> params = new HashMap<>();
        params.put("tid", tid);
        params.put("reason", reason);
        Map<String, String> headers = new HashMap<>();
        if (sessionId != null && sessionId.length() > 0) {
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        }
        HttpManager.getInstance().asyncRequest(url, requestCallBackHandler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, params);
    }

    public static void getJson(String url, String sessionId, Context context, RequestCallBackHandler
            requestCallBackHandler) {
        Map<String, String> headers = new HashMap<>();
        if (sessionId != null && sessionId.length() > 0) {
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        }
        // This is a GET with no form parameters, hence the null.
        HttpManager.getInstance().asyncRequest(url, requestCallBackHandler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, headers, null);
    }

    public static Map<String, List<CreamType>> parseCreamJson(JSONObject json) {
        return CreamType.parseJSONObject(json);
    }

    /**
     * Passes "deleteInfo" as the key for ReturnInfo.parseReturnInfo to read from.
     */
    public static ReturnInfo parseDeleteInfo(JSONObject json) {
        return ReturnInfo.parseReturnInfo(json, "deleteInfo");
    }

    /**
     * Reads the saved list, using "[]" when nothing is stored, moves the visited entry to the
     * front, and writes the list back. contains and remove rely on ReadHistory.equals. If equals
     * matches the new entry with B, then visiting B turns [A, B] into [B, A]; otherwise it becomes
     * [B, A, B].
     */
    public static void recordVisite(Context context, String id, String title, String url) {
        String jsonOld = PreferencesUtils.getPreference(context, "history", "AUTOBBS_FORUMS", "[]");
        Type type = new TypeToken<List<ReadHistory>>() {
        }.getType();
        List<ReadHistory> histories = new Gson().fromJson(jsonOld, type);
        ReadHistory read = new ReadHistory();
        read.setReadId(id);
        read.setReadTittl(title);
        read.setReadUrl(url);
        // Every entry recorded here gets read type 2.
        read.setReadType(2);
        if (histories.contains(read)) histories.remove(read);
        histories.add(0, read);
        PreferencesUtils.setPreferences(context, "history", "AUTOBBS_FORUMS", JsonUtils.toJson(histories));
    }
}
