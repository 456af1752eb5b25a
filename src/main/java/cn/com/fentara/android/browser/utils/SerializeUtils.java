/*
 * Keeps the app's persisted data in separate MMKV stores: global settings, account, ads,
 * network-response cache, articles, car-model data, temporary values and live lists. Each store is
 * held in a static field that init opens, so init(Application) must run before anything else.
 * Until then most getters return a fallback and most putters do nothing. Objects are written as
 * JSON strings through JsonUtil and parsed back on read. The clean methods wipe whole stores, and
 * cleanAll wipes six of them but keeps global and account data.
 */
package cn.com.fentara.android.browser.utils;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.pc.utils.json.JsonUtil;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 缓存统一入口
 */
public final class SerializeUtils {
  /**
   * These constants are MMKV instance IDs passed to mmkvWithID in init, not keys of entries inside
   * a store.
   */
  private static final String ARTICLE_CACHE_KEY = "ARTICLE_CACHE_KEY";
  private static final String PORT_CACHE_KEY = "PORT_CACHE";
  private static final String TEMP_CACHE_KEY = "TEMP_CACHE_KEY";
  private static final String APP_GLOBAL_KEY = "APP_GLOBAL";
  private static final String TEMP_LIVE_KEY = "TEMP_LIVE_KEY";
  private static final String ACCOUNT_DATA_KEY = "ACCOUNT_DATA_KEY";
  private static final String AD_DATA_KEY = "AD_DATA_KEY";
  /**
   * CARVS_TABLE is the ID init uses to open the car-model store.
   */
  public static final String CARVS_TABLE = "carvs_table";
  public static final String CAR_RECORD_TABLE = "car_record_table";

  /**
   * 文章相关
   */
  private static MMKV mArticleKV;
  /**
   * 车模块相关数据
   */
  private static MMKV mCarModelKV;
  /**
   * 网络请求数据相关
   */
  private static MMKV mPortCacheKV;
  /**
   * app全局相关数据
   */
  private static MMKV mGlobalKV;
  
  /**
   * Stays null until init runs, which is why every ad accessor checks it first.
   */
  public static MMKV mADKV;

  /**
   * app内的临时数据
   */
  private static MMKV mTempCacheKV;

  public static MMKV mAccountKV;

  /**
   * 临时的直播，列表数据缓存
   *
   */
  private static MMKV mLiveDataKV;

  public static void putAd(String key,String value){

    if (mADKV != null){
      mADKV.putString(key, value);
    }
  }

  /**
   * When the store is open, a missing key gives back defaction; before init the result is ""
   * instead of defaction.
   */
  public static String getAd(String key,String defaction){
    if (mADKV != null){
      return mADKV.getString(key,defaction);
    }
    return "";
  }

  /**
   * Writes to the global store just as globalPut does, through MMKV's encode API rather than its
   * SharedPreferences-style putString.
   */
  public static void encode(String key, String value) {
    if (null != mGlobalKV) {
      mGlobalKV.encode(key, value);
    }
  }

  public static void globalPut(String key, String value) {
    if (null != mGlobalKV) {
      mGlobalKV.putString(key, value);
    }
  }

  public static String globalGetString(String key, String defaultvalue) {
    if (null != mGlobalKV) {
      return mGlobalKV.getString(key,defaultvalue);
    }
    return defaultvalue;
  }

  public static boolean globalGetBoolean(String key, boolean defaultvalue) {
    if (null != mGlobalKV) {
      return mGlobalKV.getBoolean(key,defaultvalue);
    }
    return defaultvalue;
  }

  public static void globalPutBoolean(String key, boolean defaultvalue) {
    if (null != mGlobalKV) {
       mGlobalKV.putBoolean(key,defaultvalue);
    }
  }

  public static int globalGetInt(String key, int defaultvalue) {
    if (null != mGlobalKV) {
      return mGlobalKV.getInt(key,defaultvalue);
    }
    return defaultvalue;
  }


  public static void globalPut(String key, int defaultvalue) {
    if (null != mGlobalKV) {
       mGlobalKV.putInt(key,defaultvalue);
    }
  }

  /**
   * This overload and the two after it use mGlobalKV without a null check, so they require init to
   * have run.
   */
  public static void encode(String key, int value) {
    mGlobalKV.encode(key, value);
  }

  public static void encode(String key, boolean value) {
    mGlobalKV.encode(key, value);
  }

  public static void encode(String key, long value) {
    mGlobalKV.encode(key, value);
  }

  public static String decodeString(String key, String defaultValueString) {
    if (null != mGlobalKV) {
      return mGlobalKV.decodeString(key, defaultValueString);
    }
    return defaultValueString;
  }

  public static String decodeString(String key) {
    return decodeString(key, null);
  }

  /**
   * A missing key reads as 0, and so does a missing key in decodeLong; this method also needs init
   * first.
   */
  public static int decodeInt(String key) {
    return mGlobalKV.decodeInt(key, 0);
  }

  public static long decodeLong(String key) {
    return mGlobalKV.decodeLong(key, 0);
  }

  public static boolean decodeBool(String key, boolean defaultValue) {
    if (null != mGlobalKV) {
      return mGlobalKV.decodeBool(key, defaultValue);
    }
    return defaultValue;
  }

  /**
   * Checks contains before remove, and needs init because mGlobalKV is used directly.
   */
  public static void removeGlobal(String key) {
    if (mGlobalKV.contains(key)) {
      mGlobalKV.remove(key);
    }
  }

  /**
   * Looks up the MMKV instance by mmID on every call, so any store ID works; MMKV.initialize from
   * init must have run first.
   */
  public static void encode(String mmID, String key, String value) {
    MMKV.mmkvWithID(mmID).encode(key, value);
  }

  public static String decodeString(String mmID, String key, String value) {
    return MMKV.mmkvWithID(mmID).decodeString(key, value);
  }


  public static void cleanPort() {
    if (null != mPortCacheKV) {
      mPortCacheKV.clearAll();
    }
  }

  public static void cleanHtml() {
    if (null != mArticleKV) {
      mArticleKV.clearAll();
    }
  }


  public static void cleanTemp() {
    if (null != mTempCacheKV) {
      mTempCacheKV.clearAll();
    }
  }
  
  public static void cleanAd() {
    if (null != mADKV) {
      mADKV.clearAll();
    }
  }

  public static void cleanCarModel() {
    if (null != mCarModelKV) {
      mCarModelKV.clearAll();
    }
  }

  /**
   * Wipes the car-model, article, port, temp, ad and live stores; global and account stores are
   * left intact.
   */
  public static void cleanAll() {
    cleanCarModel();
    cleanHtml();
    cleanPort();
    cleanTemp();
    cleanAd();
    cleanLive();
  }

  public static void cleanLive() {
    if (null != mLiveDataKV) {
      mLiveDataKV.clearAll();
    }
  }

  /**
   * A null value is saved as "", which getLiveModel then treats as absent and answers with null.
   */
  public static void saveLiveStr(String key, String data) {
    Log.d(TAG, "saveLiveStr: --->key" + key + "  data:" + data);
    if (data == null) {
      data = "";
    }
    if (null != mLiveDataKV) {
      mLiveDataKV.putString(key, data);
    }
  }

  /**
   * Returns null when the key is empty, the store is not open, or the entry is missing or empty;
   * otherwise it parses the JSON into beanClass.
   */
  public static <T> T getLiveModel(String key, Class<T> beanClass) {
    if (TextUtils.isEmpty(key))
      return null;
    if (null != mLiveDataKV) {
      String dataString = mLiveDataKV.getString(key, null);
      if (!TextUtils.isEmpty(dataString))
        return JsonUtil.fromJson(dataString, beanClass);
    }
    return null;
  }


  private static final String TAG = "SerializeUtils-";

  /**
   * Must run before any other method: MMKV.initialize has to precede every mmkvWithID call, and
   * each static store field is null until assigned here.
   */
  public static void init(Application application) {
    MMKV.initialize(application);
    mPortCacheKV = MMKV.mmkvWithID(PORT_CACHE_KEY);
    mGlobalKV = MMKV.mmkvWithID(APP_GLOBAL_KEY);
    mArticleKV = MMKV.mmkvWithID(ARTICLE_CACHE_KEY);
    mCarModelKV = MMKV.mmkvWithID(CARVS_TABLE);
    mTempCacheKV = MMKV.mmkvWithID(TEMP_CACHE_KEY);
    mLiveDataKV = MMKV.mmkvWithID(TEMP_LIVE_KEY);
    mAccountKV = MMKV.mmkvWithID(ACCOUNT_DATA_KEY);
    mADKV = MMKV.mmkvWithID(AD_DATA_KEY);
  }

  public static void clearAccountData() {
    if (null != mAccountKV) {
      mAccountKV.clearAll();
    }
  }
  /**
   * 用户信息/相关
   */
  public static void saveAccountData(String key, String data) {
    // A null value is saved as "", so a later getAccountData returns "" rather than the caller's
    // default; only the key is logged here, not the value.
    Log.d(TAG, "saveAccountData: --->key" + key);
    if (data == null) {
      data = "";
    }
    if (null != mAccountKV) {
      mAccountKV.encode(key, data);
    } else {
      Log.e(TAG, "保存失败2 saveAccountData: --->key" + key);
    }
  }

  /**
   * Unlike the String version, this logs the value too.
   */
  public static void saveAccountDataInt(String key, int data) {
    Log.d(TAG, "saveAccountData: --->key" + key + "  data:" + data);
    if (null != mAccountKV) {
      mAccountKV.encode(key, data);
    } else {
      Log.e(TAG, "保存失败saveAccountData: --->key" + key + "  data:" + data);
    }
  }

  public static String getAccountData(String key, String def) {
    Log.d(TAG, "getAccountData: --->key" + key + "  def:" + def);
    if (null != mAccountKV) {
      return mAccountKV.decodeString(key, def);
    }
    return def;
  }

  public static int getAccountDataInt(String key, int def) {
    Log.d(TAG, "getAccountData: --->key" + key + "  def:" + def);
    if (null != mAccountKV) {
      return mAccountKV.decodeInt(key, def);
    }
    return def;
  }

  /**
   * Falls back to "" when the key is missing or the store is not open.
   */
  public static String getAccountData(String key) {
    return getAccountData(key, "");
  }


  public static void cacheCarModelStr(String key, String data) {
    Log.d(TAG, "cacheCarModelStr: ---> isEmpty:" + (data == null));
    if (null != mCarModelKV) {
      mCarModelKV.putString(key, data);
    }
  }

  /**
   * A null object is skipped, leaving any earlier entry under that key unchanged.
   */
  public static <T> void cacheCarModelData(String cache, T data) {
    Log.d(TAG, "cacheCarModelData: ---> isEmpty:" + (data == null));
    if (data == null) {
      return;
    }
    String datastr = JsonUtil.toJson(data);
    cacheCarModelStr(cache, datastr);
  }

  /**
   * A missing or empty entry yields a new empty list, and null is returned only when the store is
   * not open; getList returns null for an empty entry instead.
   */
  public static <T> List<T> getCarModelList(String key, Class<T> beanClass) {
    Log.d(TAG, "getCarModelData: ---> key:" + key);
    if (null != mCarModelKV) {
      String dataString = mCarModelKV.getString(key, "");
      if(TextUtils.isEmpty(dataString)){
        return new ArrayList<T>();
      }
      return JsonUtil.toList(dataString, beanClass);
    }
    return null;
  }

  /**
   * Removes the entry from the port cache, the same store cacheBean and cacheDataStr write to.
   */
  public static void clearDataStr(String cache) {
    Log.d("FFB", "清除缓存--》"+cache);
    if (null != mPortCacheKV) {
      mPortCacheKV.remove(cache);
    }
  }

  public static void cacheDataStr(String cache, String data) {
    Log.d(TAG, "cacheDataStr: ---> isEmpty:" + (data == null));
    if (null != mPortCacheKV) {
      mPortCacheKV.putString(cache, data);
    }
  }

  public static void cacheDataBoolean(String cache, boolean data) {
    Log.d(TAG, "cacheDataBoolean: ---> isTrue:" + data);
    if (null != mPortCacheKV) {
      mPortCacheKV.putBoolean(cache, data);
    }
  }

  /**
   * Missing keys and an unopened store both read as false.
   */
  public static boolean getDataBoolean(String key) {
    Log.d(TAG, "getDataBoolean");
    if (null != mPortCacheKV) {
      return mPortCacheKV.getBoolean(key, false);
    }else {
      return false;
    }
  }

  /**
   * Unlike getPortString, a missing key here gives "" rather than null.
   */
  public static String getDataStr(String cacheId) {
    if (null != mPortCacheKV) {
      String dataString = mPortCacheKV.getString(cacheId, "");
      return dataString;
    }
    return "";
  }
  

  public static void cacheTempLong(String key, long valu) {
    if (null != mTempCacheKV) {
      mTempCacheKV.putLong(key, valu);
    }
  }

  /**
   * A missing key, or an unopened store, reads as 0.
   */
  public static long getTempLong(String key) {
    if (null != mTempCacheKV) {
      return mTempCacheKV.getLong(key, 0);
    }
    return 0;
  }

  
  public static void cacheTempString(String key, String valu) {
    if (null != mTempCacheKV) {
      mTempCacheKV.putString(key, valu);
    }
  }

  public static String getTempString(String key, String defaultValue) {
    if (null != mTempCacheKV) {
      return mTempCacheKV.getString(key, defaultValue);
    }
    return defaultValue;
  }

  public static void cacheTempBoolean(String key, boolean value) {
    if (null != mTempCacheKV) {
      mTempCacheKV.putBoolean(key, value);
    }
  }

  public static boolean getTempBoolean(String key) {
    if (null != mTempCacheKV) {
      return mTempCacheKV.getBoolean(key, false);
    }
    return false;
  }

  /**
   * A null value is logged and ignored, so an existing article under that key is kept.
   */
  public static void cacheArticle(String cache, String data) {
    if (data == null) {
      Log.e(TAG, "cacheArticle: ---> isEmpty:" + (data == null));
      return;
    }
    if (null != mArticleKV) {
      mArticleKV.putString(cache, data);
    }
  }

  public static String getArticle(String key) {
    if (null != mArticleKV) {
      return mArticleKV.getString(key, "");
    }
    return "";
  }

  /**
   * Writes "" instead of removing the key, so afterwards hasCacheHtml(key) still returns true
   * while getArticle(key) returns "".
   */
  public static void deleteArticle(String key) {
    if (null != mArticleKV) {
      mArticleKV.putString(key, "");
    }
  }

  /**
   * 网络请求缓存
   */
  public static boolean hasCache(String key) {
    // contains only tests presence, so an entry stored as "" still counts as cached.
    if (null != mPortCacheKV) {
      boolean res = mPortCacheKV.contains(key);
      Log.d(TAG, "hasCache--->" + key + "  :" + res);
      return res;
    }
    return false;
  }

  public static boolean hasCacheHtml(String key) {
    if (null != mArticleKV) {
      boolean res = mArticleKV.contains(key);
      Log.d(TAG, "hasCache--->" + key + "  :" + res);
      return res;
    }
    return false;
  }

  /**
   * Serializes the bean to JSON in the port cache; getBean and getList read it back, and
   * clearCachedBean removes it.
   */
  public static <T> void cacheBean(String cache, T bean) {
    if (bean == null) {
      Log.e(TAG, "cacheBean:---> bean is null" + "  key:" + cache);
      return;
    }
    cacheDataStr(cache, JsonUtil.toJson(bean));
  }

  /**
   * getPortString gives null for a missing key, and TextUtils.isEmpty treats null and "" alike, so
   * both cases return null.
   */
  public static <T> T getBean(String key, Class<T> class1) {
    String data = getPortString(key);
    if (TextUtils.isEmpty(data)) {
      Log.e(TAG, "getBean: ---> isEmpty");
      return null;
    }
    T data2 = JsonUtil.toBean(data, class1);
    return data2;
  }

  public static void clearCachedBean(String key) {
    clearDataStr(key);
  }

  /**
   * Same empty check as getBean; JsonUtil.toList then parses a JSON array of class1 items.
   */
  public static <T> List<T> getList(String key, Class<T> class1) {
    String data = getPortString(key);
    if (TextUtils.isEmpty(data)) {
      Log.e(TAG, "getBean: ---> isEmpty");
      return null;
    }
    List<T> data2 = JsonUtil.toList(data, class1);
    return data2;
  }

  /**
   * A missing key returns null when the store is open but "" before init, so callers test the
   * result with TextUtils.isEmpty rather than comparing to null.
   */
  public static String getPortString(String key) {
    if (null != mPortCacheKV) {
      String dataString = mPortCacheKV.getString(key, null);
      return dataString;
    }
    return "";
  }

  /**
   * Empty or missing data returns null. Content that is not a JSON object makes the JSONObject
   * constructor throw JSONException, which is passed on to the caller.
   */
  public static JSONObject getPortJson(String key) throws JSONException {
    String jsonString = getPortString(key);
    if (TextUtils.isEmpty(jsonString)) {
      Log.e(TAG, "getBean: ---> isEmpty");
      return null;
    }
    JSONObject jsonObject = new JSONObject(jsonString);
    return jsonObject;
  }

}
