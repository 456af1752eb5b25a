/*
 * Loads a key-to-string URL configuration into Config, first from the bundled app.config asset and
 * then from the remote config service, and refreshes the logged-in account's profile from the
 * server. updateAppCfg reads the asset before starting the network request, so Config holds the
 * bundled map at once, and the service's later onReceived callback replaces it. A raw-JSON
 * callback registered on the same service singleton copies received text to innerJsonFile and a
 * local store, but only while that static file is set and exists. updateUserInfo runs on its own:
 * it fetches the profile asynchronously and saves the parsed fields through AccountUtils.
 */
package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.FileUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;

import com.velrelin.android.basic.config.MFConfigListener;
import com.velrelin.android.basic.config.MFConfigService;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateOnlineConfig {

    /**
     * Target for the raw config JSON; the receive callback skips writing whenever this is null or
     * the file does not exist.
     */
    private static File   innerJsonFile;

    /**
     * A null context returns before any work; otherwise the asset map is set synchronously before
     * the online update is started.
     */
    public static void updateAppCfg(Context ctx) {
        if (ctx == null) {
            return;
        }
        getUrlCfgsFromAssets(ctx);
        updateAppInnerFile(ctx);
    }

    private static void updateAppInnerFile(final Context ctx) {
        // Registered before updateConfig is called, so the callback is already in place when that
        // call starts; it writes the same text both to innerJsonFile and to the local file named
        // updata.txt.
        MFConfigService.getInstance().setOnReceiveJSON(new MFConfigService.OnReceiveJson() {
            @Override
            public void onReceive(String json) {
                try {
                    if (innerJsonFile != null && innerJsonFile.exists() && json != null) {
                        FileUtils.writeTextFile(innerJsonFile, json);
                        InternalConfigUtil.saveStringToLocal(ctx, json, "updata.txt");
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        updateConfig(ctx);
    }

    private static void getUrlCfgsFromAssets(Context ctx) {
        InputStream is = null;
        try {
            is = ctx.getAssets().open("app.config"); // 读取assets的配置文件，将app.config里的键值读到内存里
            if (is != null) {
                // A missing asset makes open throw and lands in the catch; empty or unparsable
                // text makes jsonToMap return null, and that null is passed to Config as is.
                Config.setUrlConfigMap(jsonToMap(FileUtils.readTextInputStream(is)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // When the asset cannot be read, an online update is requested from here as well.
            updateConfig(ctx);//本地配置failed，启动从网络加载
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Flattens a top-level JSON object into a String map through optString, so {"a":1,"b":"x"}
     * becomes a=1 and b=x as strings, and nested objects or arrays become their JSON text. Returns
     * null for null, empty or unparsable input, and an empty map for {}.
     */
    private static Map<String, String> jsonToMap(String json) {
        if (json == null || json.equals("")) {
            return null;
        }
        JSONObject obj = null;
        try {
            obj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (obj == null) {
            return null;
        }
        String key = null;
        String value = null;
        Map<String, String> comMap = new HashMap<String, String>();
        Iterator<String> it = obj.keys();
        while (it.hasNext()) {
            key = it.next();
            value = key != null ? obj.optString(key) : null;
            if (key != null && value != null) {
                comMap.put(key, value);
            }
        }
        return comMap;
    }

    private static void updateConfig(Context ctx) {
        // Only onReceived acts: it replaces Config's whole map with the delivered one, while
        // change and failure callbacks leave the current map untouched.
        MFConfigService.getInstance().updateConfig(ctx, new MFConfigListener() {
            @Override
            public void onReceived(Context context, Map<String, String> stringStringMap) {
                Config.setUrlConfigMap(stringStringMap);
            }

            @Override
            public void onChanged(Context context, Map<String, String> stringStringMap) {
            }

            @Override
            public void onFailed(Context context) {
            }
        });
    }


    /**
     * Does nothing unless an account is logged in; the uid parameter comes from the stored
     * account, and a Cookie header is added only when a session id is present.
     */
    public static void updateUserInfo(final Context ctx) {
        if (!AccountUtils.isLogin(ctx)) {
            return;
        }
        final Account account = AccountUtils.getLoginAccount(ctx);
        String url = UrlBuilder.url(Urls.ACCOUNT_GET_USER_INFO_URL).param("uid",account.getUserId()).build();
        Map<String,String> header = new HashMap<String, String>();
        if(!TextUtils.isEmpty(account.getSessionId())){
            header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE+account.getSessionId());
        }

        // doInBackground returns null, so onResponse gets a null object and works only from the
        // raw response text; onFailure is empty, so a failed request leaves the stored account as
        // it was.
        HttpManager.getInstance().asyncRequest(url,new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                try {
                    JSONObject jsonObject = new JSONObject(response.getResponse());
                    // A body without userId is not treated as a profile and nothing is saved.
                    if (!jsonObject.has("userId")) {
                        return;
                    }
                    // The server name fills the username only when the local one is null or empty,
                    // so an existing username is never overwritten.
                    if((account.getUsername()==null || account.getUsername().equals("")) && (jsonObject.optString("name")!=null && !jsonObject.optString("name").equals(""))){
                        account.setUsername(jsonObject.optString("name"));
                    }
                    account.setDisplayName(jsonObject.optString("nickname"));
                    // A non-numeric userId becomes "0".
                    account.setUserId(""+jsonObject.optInt("userId"));
                    account.setPhotoUrl(jsonObject.optString("image"));
                    account.setSerialName(jsonObject.optString("serialName"));
                    account.setSerialId(jsonObject.optString("serialId"));
                    account.setVip(jsonObject.optBoolean("isVip"));
                    account.setLevel(jsonObject.optString("level"));
                    account.setTopLevel(jsonObject.optBoolean("isTopLevel"));
                    account.setNextLevelExp(jsonObject.optInt("nextLevelExp"));
                    account.setExpCount(jsonObject.optInt("expCount"));
                    account.setClubLevel(jsonObject.optString("level"));
                    account.setSpecial(jsonObject.optBoolean("isSpecial"));
                    account.setCityName(jsonObject.optString("cityName"));
                    account.setCityId(jsonObject.optString("cityId"));
                    account.setProvinceName(jsonObject.optString("provinceName"));
                    account.setRegisterAt(jsonObject.optLong("registerAt"));
                    account.setLocked(jsonObject.optBoolean("locked"));
                    account.setGoldCount(jsonObject.optInt("goldCount"));
                    account.setLevelUpdateAt(jsonObject.optString("levelUpdateAt"));
                    account.setCanModifyNickName(jsonObject.optBoolean("canModifyNickName"));
                    // The account is saved only after all fields are set; a body that is not valid
                    // JSON throws at parsing and nothing is saved.
                    AccountUtils.saveAccount(ctx,account);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Exception e) {

            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET,url, header, null);
    }
}
