/*
 * Fetches JSON configuration from a server, caches it as files in the app's private files
 * directory, and reads those files back, falling back to bundled assets of the same name. Both
 * loaders pass responses to onSuccessed, which uses getJsonType to choose object or array handling
 * and then writes through the save methods. Failures go to saveFailure, which only makes sure the
 * file exists, so an earlier cached copy stays in place. The list loader also applies a switches
 * entry to static fields in Env, LibEnv and preferences. It also keeps a single advert image on
 * disk, which it downloads on a separate thread. Readers go through getStringByFile, which tries
 * the local file first.
 */
package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.AppHttpHost;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.FileUtils;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.dao.SurveyDao;
import cn.com.fentara.android.common.config.Env;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InternalConfigUtil {
    private static final String TAG = InternalConfigUtil.class.getSimpleName();

    /**
     * 从服务端获取json并保存到本地
     *
     * @param context
     * @param url      服务端地址
     * @param fileName 文件名
     */
    public static void loadDataSaveToLocal(final Context context, String url, final String fileName, final InternalConfigListener listener) {
        // The whole response body is stored under fileName as given. The listener is told of
        // success only after the write, and only for a non-empty body; an empty body triggers
        // neither callback and writes nothing.
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler(context) {
            @Override
            public void onFailure(int type, Exception e) {
                // If the request fails, an empty file is created only when none exists, and any
                // existing cached content is kept.
                saveFailure(context, fileName);
                if (listener != null)
                    listener.onFailure();
            }

            @Override
            public void onResponse(Object obj, HttpManager.PCResponse response) {
                String json = response.getResponse();
                if (!TextUtils.isEmpty(json)) {
                    onSuccessed(context, json, fileName);
                    if (listener != null)
                        listener.onSuccess(json);
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // No work is done in the background, and onResponse ignores the obj argument.
                return null;
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, null, null);
    }

    /**
     * 从服务端获取json并保存到本地
     *
     * @param context
     * @param url     服务端地址
     */
    public static void loadDataSaveToLocal(final Context context, String url, final List<String> fileNameList) {
        // A single response holds one top-level member per requested key, so one request serves
        // every name in fileNameList. It is requested with FORCE_NETWORK, unlike the single-file
        // loader, which uses NETWORK_FIRST.
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int type, Exception e) {
                // On failure each key name is used as given, without the InitUtils.fileNameMaps
                // lookup that the success path applies.
                for (String fileName : fileNameList) {
                    saveFailure(context, fileName);
                }
            }

            @Override
            public void onResponse(Object obj, HttpManager.PCResponse response) {
                String json = response.getResponse();
                if (!TextUtils.isEmpty(json)) {

                    try {
                        JSONObject data = new JSONObject(json);
                        for (String fileName : fileNameList) {
                            JSONObject jsonObject = data.optJSONObject(fileName);
                            // An absent key leaves jsStr empty, so getJsonType reports JSON_ERROR
                            // and onSuccessed leaves the cached file untouched.
                            String jsStr = "";
                            if (jsonObject != null) {
                                jsStr = jsonObject.toString();
                            }
                            // Only these two keys, plus dalbelia_android_qdtdh, are written to
                            // disk. Their file names are looked up through getFileName. Any other
                            // key in the list is either used only for the switches below or
                            // ignored.
                            if (fileName.equals("dalbelia_v13_cms_android_channel_tree") || fileName.equals("dalbelia_guide_price_range")) {
                                onSuccessed(context, jsStr, getFileName(fileName));
                            }
                            if (fileName.equals("dalbelia_android_qdtdh")) {
                                onSuccessed(context, jsStr, getFileName(fileName));
                                // If this entry is absent, jsStr is empty and the cached images
                                // are left as they are.
                                if (jsonObject == null) {
                                    continue;
                                }
                                final String img = jsonObject.optString("img");
                                // An entry with no img means no advert, so both cached variants
                                // are removed. A later download writes exactly one of them.
                                if (TextUtils.isEmpty(img)) {
                                    File fileTemp = new File(Env.AdvertCachePath, "/picmp4.jpg");
                                    if (fileTemp.exists()) {
                                        fileTemp.delete();
                                    }
                                    File fileMp = new File(Env.AdvertCachePath, "/picmp4.gif");
                                    if (fileMp.exists()) {
                                        fileMp.delete();
                                    }
                                } else {
                                    // The download runs on its own thread because
                                    // updateAdvertCache does blocking network and file I/O. The
                                    // thread is not tracked, so two responses close together could
                                    // run two downloads at once.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            updateAdvertCache(img);
                                        }
                                    }).start();

                                }
                            }
                            // The jsonObject null check guards the second lookup, because
                            // jsonObject1 is the same member read again. Each optInt default
                            // applies when a switch is missing or not numeric; for example, a
                            // payload with no switch_homepage_recommends sets homepageRecommends
                            // to 1.
                            if (fileName.equals("dalbelia_browser_switchs") && jsonObject != null) {
                                JSONObject jsonObject1 = data.optJSONObject("dalbelia_browser_switchs");
                                Env.userVote = jsonObject1.optInt("switch_homepage_olduser_vote", 0);
                                Env.homepageRecommends = jsonObject1.optInt("switch_homepage_recommends", 1);
                                Env.commentWordCount = jsonObject1.optInt("switch_comment_word_count", 0);
                                Env.isShowSmallVideo = jsonObject1.optInt("switch_show_smallVideo", 0);
                                PreferencesUtils.setPreferences(context, "NEED_LOGIN_GUIDE_PRE",
                                        "NEED_LOGIN_GUIDE_KEY",
                                        jsonObject1.optInt("switch_show_loginGuide", 0));
                                // Chained assignment keeps the LibEnv and Env copies of each
                                // switch equal.
                                LibEnv.alipayPacket = Env.alipayPacket = jsonObject1.optInt("switch_alipay_red_packet", 0);
                                LibEnv.alipayAskPrice = Env.alipayAskPrice = jsonObject1.optInt("switch_alipay_askprice_android", 0);
                                int iconCode = jsonObject1.optInt("switch_show_newyear_icon", 0);
                                // The preference is written only when the server value differs
                                // from FentaraBrowser.iconCode. For example, if iconCode is 0 and
                                // the server sends 1, 1 is stored; a matching value causes no
                                // write.
                                if (FentaraBrowser.iconCode != iconCode) {
                                    PreferencesUtils.setPreferences(context, "switch_show_newyear_icon", Env.SWITCHSHOWICON, iconCode);
                                }
                                LibEnv.activityTip = Env.activityTip = jsonObject1.optInt("switch_askprice_show_activity_android", 0);
                                Env.carRecognition = jsonObject1.optInt("switch_car_scanning_android", 1);
                                Env.okchexian = jsonObject1.optInt("switch_okchexian_illegal_check", 0);
                                boolean isUpdateUser = PreferencesUtils.getPreference(context, "survey", "isUpdateUser", false);
                                // The survey counts are cleared only when voting is switched off
                                // and the stored survey flag isUpdateUser is true.
                                if (Env.userVote == 0 && isUpdateUser) {
                                    SurveyDao.getInstance(context).deleteAppCountAll();
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
    }


    private static String getFileName(String fileName) {
        // InitUtils.fileNameMaps translates a response key into the local file name used for the
        // cache.
        return InitUtils.fileNameMaps.get(fileName);
    }

    /**
     * 下载广告图片并缓存到本地
     *
     * @param url
     */
    private static void updateAdvertCache(String url) {
        try {
            // The URL is passed through AppHttpHost.rewrite before it is opened.
            URL imgUrl = new URL(AppHttpHost.rewrite(url));
            // 获得连接
            HttpURLConnection conn = (HttpURLConnection) imgUrl.openConnection();
            conn.setConnectTimeout(10000);//设置超时
            conn.setRequestMethod("GET");
            conn.connect();

            // A 206 partial response is accepted as well as 200, and its body is saved the same
            // way. Any other status leaves the cached files as they are.
            if (conn.getResponseCode() == 200 || conn.getResponseCode() == 206) {
                InputStream inputStream = conn.getInputStream();
                if (inputStream != null) {
                    // The format is decided by whether ".gif" appears anywhere in the URL, so a
                    // query string containing it would also select the gif path.
                    if (url.contains(".gif")) {
                        saveMp4(inputStream);
                    } else {
                        savePic(inputStream);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The jpg and any old gif are both deleted before writing, so the two variants never exist
     * side by side. The stream is copied in 102400-byte chunks (1024 * 100).
     */
    private static void saveMp4(InputStream inputStream) {
        File fileTemp = new File(Env.AdvertCachePath, "/picmp4.jpg");
        if (fileTemp.exists()) {
            fileTemp.delete();
        }
        File fileGifStatic = new File(Env.AdvertCachePath, "/picmp4.gif");
        if (fileGifStatic.exists()) {
            fileGifStatic.delete();
        }
        File file = new File(Env.AdvertCachePath, "/picmp4.gif");
        FileOutputStream fs = null;
        try {
            fs = new FileOutputStream(file);
            byte[] buffer = new byte[1024 * 100];
            int length = 0;
            while ((length = inputStream.read(buffer)) != -1) {
                fs.write(buffer, 0, length);
            }
            fs.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            // The stream is closed before deleting so the partial file can be removed. The finally
            // block closes it a second time, which closeQuietly tolerates.
            closeQuietly(fs);
            file.delete();
        } finally {
            closeQuietly(fs);
            closeQuietly(inputStream);
        }
    }

    /**
     * 保存图片
     *
     * @param inputStream
     */
    private static void savePic(InputStream inputStream) {
        // Mirrors saveMp4 but writes the jpg, again deleting both variants first. IOExceptions
        // here are logged and the partial file is removed.
        File filemp4 = new File(Env.AdvertCachePath, "/picmp4.gif");
        if (filemp4.exists()) {
            filemp4.delete();
        }
        File fileTemp = new File(Env.AdvertCachePath, "/picmp4.jpg");
        if (fileTemp.exists()) {
            fileTemp.delete();
        }
        File file = new File(Env.AdvertCachePath, "/picmp4.jpg");
        FileOutputStream fs = null;
        try {
            fs = new FileOutputStream(file);
            byte[] buffer = new byte[1024 * 100];
            int length = 0;
            while ((length = inputStream.read(buffer)) != -1) {
                fs.write(buffer, 0, length);
            }
            fs.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
            closeQuietly(fs);
            file.delete();
        } finally {
            closeQuietly(fs);
            closeQuietly(inputStream);
        }
    }

    /**
     * Null is skipped and any IOException from close is discarded. This allows the save methods to
     * call it on streams that may already be closed.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * 保存到本地成功
     *
     * @param context
     * @param json
     */
    private static void onSuccessed(Context context, String json, String name) {
        // The text is parsed again as the type that getJsonType guessed. If parsing fails, the
        // existing file is kept through saveFailure. An IOException from the write is only logged.
        JSON_TYPE json_type = getJsonType(json);
        switch (json_type) {
            case JSON_ARRAY:
                try {
                    JSONArray jr = new JSONArray(json);
                    try {
                        saveJsonArrayToLocal(context, jr, name);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    saveFailure(context, name);
                }
                break;
            case JSON_OBJECT:
                try {
                    JSONObject jo = new JSONObject(json);
                    try {
                        saveJsonObjectToLocal(context, jo, name);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    saveFailure(context, name);
                }
                break;
            case JSON_ERROR:
                saveFailure(context, name);
                break;
        }
    }

    /**
     * 将错误数据保存到本地
     *
     * @param context
     */
    private static void saveFailure(Context context, String name) {
        try {
            // A null object means saveJsonObjectToLocal creates the file if it is missing and
            // writes nothing, so previous content survives.
            saveJsonObjectToLocal(context, null, name);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null context makes this a no-op. Any exception, including IOException, is caught and
     * logged here, so callers never receive one despite the throws clause. A non-null object
     * replaces the whole file, because the stream opens with append false.
     */
    public static void saveJsonObjectToLocal(Context context, JSONObject jsonObject, String name) throws IOException {
        if (context == null)
            return;
        try {
            File file = new File(context.getFilesDir().getPath().toString() + File.separator + name);
            if (!file.exists()) {
                file.createNewFile();
            }
            if (jsonObject != null) {
                FileOutputStream fileOutputStream = new FileOutputStream(file, false);
                fileOutputStream.write(jsonObject.toString().getBytes("UTF-8"));
                fileOutputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike saveJsonObjectToLocal, I/O errors propagate to the caller. A null jsStr still leaves
     * an empty file if none existed.
     */
    public static void saveStringToLocal(Context context, String jsonStr, String name) throws IOException {
        if (context == null)
            return;
        File file = new File(context.getFilesDir().getPath().toString() + File.separator + name);
        if (!file.exists()) {
            file.createNewFile();
        }
        if (jsonStr != null) {
            FileOutputStream fileOutputStream = new FileOutputStream(file, false);
            fileOutputStream.write((jsonStr + "").getBytes("UTF-8"));
            fileOutputStream.close();
        }
    }

    /**
     * The array's string form is written in UTF-8, replacing earlier contents. Errors propagate as
     * they do in saveStringToLocal.
     */
    public static void saveJsonArrayToLocal(Context context, JSONArray jsonArray, String name) throws IOException {
        if (context == null)
            return;
        File file = new File(context.getFilesDir().getPath().toString() + File.separator + name);
        if (!file.exists()) {
            file.createNewFile();
        }
        if (jsonArray != null) {
            FileOutputStream fileOutputStream = new FileOutputStream(file, false);
            fileOutputStream.write((jsonArray + "").getBytes("UTF-8"));
            fileOutputStream.close();
        }
    }

    /**
     * JSON_TYPE is the classification returned by getJsonType and switched on by onSuccessed.
     */
    public static enum JSON_TYPE {
        JSON_OBJECT, JSON_ARRAY, JSON_ERROR;
    }

    /**
     * getStringByFile has already fallen back to the asset. The asset is read again here if the
     * text is still empty, for example for custom.config, which skips that fallback. If the local
     * text is not valid JSON, the asset copy is parsed instead. The method returns null only when
     * that copy also fails to parse; an asset that cannot be opened throws IOException.
     */
    public static JSONObject getJsonObjectByFile(Context context, String path) throws IOException {
        if (context == null || path == null)
            return null;
        String jsonString = getStringByFile(context, path);

        try {
            if (jsonString == null || "".equals(jsonString)) {
                jsonString = FileUtils.readTextInputStream(context.getResources().getAssets().open(path));
                try {
                    return new JSONObject(jsonString);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return null;
                }
            } else {
                return new JSONObject(jsonString);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            jsonString = FileUtils.readTextInputStream(context.getResources().getAssets().open(path));
            try {
                return new JSONObject(jsonString);
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    /**
     * No second asset attempt is made here. getStringByFile can still return asset text for any
     * name other than custom.config. Empty text or invalid JSON yields null.
     */
    public static JSONObject getJsonObjectByFileNoAsset(Context context, String path) throws IOException {
        if (context == null || path == null)
            return null;

        String jsonString = getStringByFile(context, path);
        try {
            if (jsonString == null || "".equals(jsonString)) {
                return null;
            } else {
                return new JSONObject(jsonString);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
            return null;
        }
    }

    /**
     * Text of a config file: the local copy, else the bundled asset of the same name. Unlike
     * getStringByFile, a missing asset is reported as IOException instead of null.
     */
    public static String getDataFromLocal(Context context, String fileName) throws IOException {
        String text = getStringByFile(context, fileName);
        // A null context or file name also ends here. An empty local file whose asset cannot be
        // opened returns "" rather than throwing.
        if (text == null) {
            throw new IOException("config not found: " + fileName);
        }
        return text;
    }

    public static String getStringByFile(Context context, String fileName) throws IOException {
        if (context == null || fileName == null)
            return null;
        String jsonString = null;
        try {
            // Files live directly under the app's internal files directory, keyed by the raw name.
            File file = new File(context.getFilesDir().getPath() + File.separator + fileName);
            if (file.exists() && file.isFile()) {
                jsonString = FileUtils.readTextFile(file);
            }
            // custom.config never falls back to assets, so a missing file returns null.
            if ("custom.config".equals(fileName))
                return jsonString;
            // An empty local file counts as missing, so for example a placeholder written by
            // saveFailure is replaced by the asset text.
            if (TextUtils.isEmpty(jsonString)) {
                jsonString = FileUtils.readTextInputStream(context.getResources().getAssets().open(fileName));
            }
        } catch (IOException e) {

        }
        return jsonString;
    }

    public static JSON_TYPE getJsonType(String jsonString) {
        // A single character cannot be valid JSON, and null means nothing was received, so both
        // count as errors.
        if (jsonString == null || jsonString.length() <= 1)
            return JSON_TYPE.JSON_ERROR;
        // Only the first non-whitespace character is inspected. For example, " [1]" gives
        // JSON_ARRAY and "ok" gives JSON_ERROR. The full text is not validated here; the parse in
        // onSuccessed does that.
        char sc = jsonString.trim().substring(0, 1).toCharArray()[0];

        if (sc == '{') {
            return JSON_TYPE.JSON_OBJECT;
        } else if (sc == '[') {
            return JSON_TYPE.JSON_ARRAY;
        } else {
            return JSON_TYPE.JSON_ERROR;
        }
    }

    /**
     * onFailure runs after the failure placeholder is written, and onSuccess receives the raw
     * response body after it has been cached.
     */
    public interface InternalConfigListener {
        void onFailure();  //获取失败的回调

        void onSuccess(String jsonStr);  //成功的回调
    }
}
