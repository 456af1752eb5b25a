/*
 * Reports collected user information to the collection URL as a GET request whose parameters carry
 * platform, app version, encrypted device id, the data as JSON text and an optional account id.
 * collect(int, JSONObject) encrypts each value before handing off to collectHadEncrypted, while
 * the two Map variants pass values straight through. When the anonymous device id is not yet
 * available, the report is queued with the current mUserId and replayed when any later request
 * finishes. mUserId is shared static state: collectWithUserId sets it for one call, and the replay
 * loop swaps it temporarily for each queued report.
 */
package cn.com.fentara.android.browser.utils;

import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;

import com.pc.utils.http.BaseHttpHandler;
import com.pc.utils.http.IOkHttps;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class UserInfoCollectUtils {

    private static final String  TAG = "统计收集";
    /**
     * mUserId is the fallback account id used only when no login exists; mDeviceId caches the
     * analytics SDK's anonymous id.
     */
    public static String mUserId = "",mDeviceId;
    /**
     * Queued reports are keyed by a rising sequence number, and SparseArray keeps keys sorted, so
     * valueAt walks them in the order they were queued.
     */
    private static final SparseArray<JSONObject> mDelayedList = new SparseArray<>();
    private static int mDelayedSeq = 0;

    /**
     * 用户信息采集接口，值加密后上报
     * @param site 站点
     * @param data 数据
     */
    public static void collect(int site, JSONObject data) {
        if(null == data){
            Log.e(TAG, "collect: ----> data is null site:" + site);
            return;
        }
        Log.e(TAG, "collect: ----> " + " site:" + site + " data:"+data);
        try {
            JSONObject finalData = new JSONObject();
            Iterator<String> keys = data.keys();
            while (keys.hasNext()) {
                String key =  keys.next();
                // Any exception here silently drops the whole report, not just one key.
                finalData.put(key, EncryptionAlgorithmUtil.encode(data.getString(key)));
            }
            collectHadEncrypted(site,finalData);
        }catch (Exception e){

        }
    }

    /**
     * 获取匿名设备ID
     * @return 匿名设备ID
     */
    public static String getDeviceId(){
        // The id is cached only once it is non-empty, so each call asks the SDK again until it
        // supplies one.
        if(TextUtils.isEmpty(mDeviceId)){
            mDeviceId = SensorsDataAPI.sharedInstance().getAnonymousId();
        }
        Log.d(TAG, "getDeviceId: ----> mDeviceId:" + mDeviceId);
        return mDeviceId;
    }

    /**
     * 上报数据；设备ID未就绪时延后，在下次请求结束后补发
     * @param site 站点
     * @param data 数据
     */
    public static void collectHadEncrypted(final int site,JSONObject data) {
        if(null == data){
            Log.e(TAG, "collectHadEncrypted: ----> data is null site:" + site);
            return;
        }
        try {
            String infoContent = data.toString();
            Log.d(TAG, "collectHadEncrypted: ----> " + " site:" + site + " data:"+data);
            String platform = DeviceUtils.isHarmonyOS()?"harmony":"android";
            String deviceId = getDeviceId();
            // mUserId is captured now because collectWithUserId resets it to "" right after this
            // call returns.
            if(TextUtils.isEmpty(deviceId)){
                Log.d(TAG, "collectHadEncrypted: ----> 延后:" + site);
                JSONObject delayed = new JSONObject();
                delayed.put("site", site);
                delayed.put("data", data);
                delayed.put("userId", mUserId);
                mDelayedList.put(mDelayedSeq++, delayed);
                return;
            }
            Log.d(TAG, "神策-collectHadEncrypted site:" + site + "  deviceId: " + deviceId);
            // infoContent is the JSON text of data, which UrlBuilder URL-encodes in build.
            UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.USERINFO_COLLECT_URL).param("platform", platform).param("appVer", Env.versionName)
                    .param("deviceId", EncryptionAlgorithmUtil.encode(deviceId))
                    .param("appCode", "DalbeLia")
                    .param("infoContent", infoContent);
            // A logged-in account takes precedence over mUserId; with neither, no accountId is
            // sent.
            if (AccountUtils.isLogin()){
                builder.param("accountId", AccountUtils.getUserId());
            }else if(!TextUtils.isEmpty(mUserId)){
                builder.param("accountId", mUserId);
            }
            String url = builder.build();
            Log.d(TAG, "collect-url: " + url);
            IOkHttps.getIns().get(url, new BaseHttpHandler<String>() {
                private static final long serialVersionUID = 9117796395584650854L;

                @Override
                public void onSuccess(String s) {
                    Log.d(TAG, "onSuccess: " + s);
                }

                @Override
                public void onError(String errInfo) {
                    Log.d(TAG, "onError- tid:" + tid);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    Log.d(TAG, "onFinish: size :"+ mDelayedList.size());
                    // The list is copied and cleared before replaying, so a report that is queued
                    // again because the device id is still empty goes into the fresh list and not
                    // the one being iterated. Each replay puts its saved userId into mUserId for
                    // the call and then restores the previous value.
                    if(mDelayedList.size() > 0) {
                        SparseArray<JSONObject> newList = mDelayedList.clone();
                        mDelayedList.clear();
                        for (int i = 0; i < newList.size(); i++) {
                            JSONObject delayed = newList.valueAt(i);
                            String savedUserId = mUserId;
                            mUserId = delayed.optString("userId", "");
                            collectHadEncrypted(delayed.optInt("site"), delayed.optJSONObject("data"));
                            mUserId = savedUserId;
                        }
                    }
                }
            });
        }catch (Exception e){
            Log.e(TAG, "collect site:" + site + " Exception: " + e);
        }

    }


    /**
     * 用户信息采集接口
     * @param site 站点
     * @param map key value
     */
    public static void collect(int site, Map<String,String> map) {
        // A null or empty map sends nothing.
        if(null == map || map.isEmpty()){
            Log.e(TAG, "collect: ----> map is empty site:" + site);
            return;
        }
        Log.d(TAG, "collect: ---->  site:" + site + " map size:"+map.size() + " map detail "+ map);
        try {
            JSONObject data = new JSONObject();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                        // Values are copied unencrypted; unlike collect(int, JSONObject), this
                        // path does not call EncryptionAlgorithmUtil.
                        data.put(entry.getKey(), entry.getValue());
            }
            collectHadEncrypted(site,data);
        }catch (Exception e){
            e.printStackTrace();
            Log.e(TAG, "collect: ----> map site:" + site + " Exception:" + e);
        }
    }

    /**
     * 用户信息采集接口
     * @param site 站点
     * @param userId 用户id
     * @param map key value
     */
    public static void collectWithUserId(int site, String userId, Map<String,String> map) {
        if(null == map || map.isEmpty()){
            Log.e(TAG, "collect: ----> map is empty site:" + site);
            return;
        }
        Log.d(TAG, "collect: ---->  site:" + site + " map size:"+map.size() + " map detail "+ map);
        // mUserId is set only for this call and reset to "" afterwards rather than to its earlier
        // value; a report queued meanwhile keeps the id in its saved copy.
        mUserId = userId;
        try {
            JSONObject data = new JSONObject();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                data.put(entry.getKey(), entry.getValue());
            }
            collectHadEncrypted(site,data);
        }catch (Exception e){
            e.printStackTrace();
            Log.e(TAG, "collect: ----> map site:" + site + " Exception:" + e);
        }
        mUserId = "";
    }

    /**
     * 获取基础（设备）参数
     * @return 基础（设备）参数
     */
    public static Map<String,String> collectDeviceCommonParam(){
        // Each call returns a new mutable HashMap, so callers can add their own fields before
        // passing it to collect.
        Map<String, String> map = new HashMap<>();
        map.put("purpose","APP质量保障");
        map.put("scene","APP启动时");
        return map;
    }

    /**
     * 获取基础（IP）参数
     * @return 基础（IP）参数
     */
    public static Map<String,String> collectIPCommonParam(){
        Map<String, String> map = new HashMap<>();
        map.put("purpose","风险检验；提供个性化服务");
        map.put("scene","基于IP地址对应的城市推荐该地区的本地相关信息");
        return map;
    }


    /**
     * 获取基础（GPS）参数
     * @return 基础（GPS）参数
     */
    public static Map<String,String> collectGPSCommonParam(){
        Map<String, String> map = new HashMap<>();
        map.put("purpose","提供个性化服务；提供用车服务工具");
        map.put("scene","根据城市推荐相关内容时；查看附近经销商时；");
        return map;
    }



}
