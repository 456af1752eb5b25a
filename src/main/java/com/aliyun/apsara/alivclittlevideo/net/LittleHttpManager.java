/*
 * Sends the short-video module's server requests through one shared HttpEngine. Each public method
 * builds a fresh parameter map, picks an endpoint from the AliUrls singleton and passes the engine
 * the reply class to parse into, along with the caller's callback. Every request carries the map
 * from headers(). That map holds a session cookie only after init has stored a context and while
 * the account has a non-empty session id. init should therefore run before the first request; it
 * is also where AliUrls is initialised with that context.
 */
package com.aliyun.apsara.alivclittlevideo.net;

import android.content.Context;
import android.text.TextUtils;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleHttpResponse;
import com.aliyun.svideo.common.AliUrls;
import com.aliyun.svideo.common.utils.AccountUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Requests of the short-video module (upload credentials, publish, user videos, share cards)
 * against the endpoints in {@link AliUrls}, with the user's session cookie.
 */
public class LittleHttpManager {

    /**
     * Eager singleton, so every caller shares the same engine and the same stored context.
     */
    private static final LittleHttpManager INSTANCE = new LittleHttpManager();

    /**
     * One engine for every request, which lets cancelRequest reach a request started by any method
     * here.
     */
    private final HttpEngine mEngine = new HttpEngine();
    /**
     * Null until init receives a non-null context; while it is null, headers() adds no cookie.
     */
    private Context mContext;

    public static LittleHttpManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        // A null context is ignored and leaves any earlier context and AliUrls state in place; a
        // later non-null call replaces the context.
        if (context != null) {
            // The application context lives as long as the process, so this long-lived singleton
            // holds no shorter-lived Context such as an Activity.
            mContext = context.getApplicationContext();
            AliUrls.getInstants().init(mContext);
        }
    }

    /**
     * Only forwards the url to the engine; which in-flight requests match it is decided there.
     */
    public void cancelRequest(String url) {
        mEngine.cancel(url);
    }

    /**
     * Builds a new map per call, so one request's headers are never shared with another. Example:
     * with session key name k and session id s the map holds Cookie = "k=s"; with no context, or a
     * null or empty id, it is empty.
     */
    private Map<String, String> headers() {
        Map<String, String> headers = new HashMap<>();
        if (mContext != null) {
            String sessionId = AccountUtils.getSessionId(mContext);
            if (!TextUtils.isEmpty(sessionId)) {
                headers.put("Cookie", AliUrls.getInstants().getSessionKey() + "=" + sessionId);
            }
        }
        return headers;
    }

    private static AliUrls urls() {
        return AliUrls.getInstants();
    }

    /**
     * The image type and extension are fixed, so every credential asked for here is for a png.
     */
    public void requestImageUploadAuth(HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittleImageUploadAuthResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("imageType", "default");
        params.put("imageExt", "png");
        mEngine.get(urls().URL_GET_IMAGE_UPLOAD_AUTH, params, headers(),
                LittleHttpResponse.LittleImageUploadAuthResponse.class, callback);
    }

    /**
     * The title and fileName are put into the map as given, null included.
     */
    public void requestVideoUploadAuth(String title, String fileName,
                                       HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittleVideoUploadAuthResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("fileName", fileName);
        mEngine.get(urls().URL_GET_VIDEO_UPLOAD_AUTH, params, headers(),
                LittleHttpResponse.LittleVideoUploadAuthResponse.class, callback);
    }

    /**
     * Asks for fresh upload credentials for an existing videoId; the reply parses into the same
     * type as requestVideoUploadAuth.
     */
    public void refreshVideoUploadAuth(String videoId,
                                       HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittleVideoUploadAuthResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("videoId", videoId);
        mEngine.get(urls().URL_REFRESH_VIDEO_UPLOAD_AUTH, params, headers(),
                LittleHttpResponse.LittleVideoUploadAuthResponse.class, callback);
    }

    /** Publishes an uploaded video with its cover, car serial, city and template data. */
    public void videoPublish(Context context, String brandId, String brandName, String serialId, String serialName,
                             String cityId, String cityName, String videoId, String coverUrl, String description,
                             String videoUrl, String title, float duration, int templateId, int activityId,
                             String topicName,
                             HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittlePublishResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("brandId", brandId);
        params.put("brandName", brandName);
        params.put("serialId", serialId);
        params.put("serialName", serialName);
        params.put("cityId", cityId);
        params.put("cityName", cityName);
        params.put("videoId", videoId);
        params.put("coverUrl", coverUrl);
        params.put("description", description);
        params.put("videoUrl", videoUrl);
        params.put("title", title);
        // Numbers are sent as Java's decimal text: a duration of 12.5f becomes "12.5" and 10f
        // becomes "10.0".
        params.put("duration", String.valueOf(duration));
        params.put("templateId", String.valueOf(templateId));
        // templateId and activityId are always sent, even when they are 0.
        params.put("activityId", String.valueOf(activityId));
        params.put("topicName", topicName);
        // Publishing is a POST, unlike the credential and share requests, which are GETs.
        mEngine.post(urls().URL_VIDEO_PUBLISH, params, headers(),
                LittleHttpResponse.LittlePublishResponse.class, callback);
    }

    public void requestotherVideoList(String accountId, int pageIndex, int pageSize, int lastVideoId,
                                      HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittleMyVideoListResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("accountId", accountId);
        // pageIndex is sent unchanged as pageNo, with no shift between zero- and one-based
        // counting.
        params.put("pageNo", String.valueOf(pageIndex));
        params.put("pageSize", String.valueOf(pageSize));
        // lastVideoId is sent only when it is positive. For example, 0 or -1 leaves the key out,
        // while 57 sends "57".
        if (lastVideoId > 0) {
            params.put("lastVideoId", String.valueOf(lastVideoId));
        }
        mEngine.get(urls().URL_GET_OTHER_VIDEO_LIST, params, headers(),
                LittleHttpResponse.LittleMyVideoListResponse.class, callback);
    }

    public void requestDeleteVideo(String userId, String videoId,
                                   HttpEngine.HttpResponseResultCallback<LittleHttpResponse.LittleMyVideoListResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        params.put("videoId", videoId);
        // Deletion is a POST, and its reply is parsed as the video-list response type.
        mEngine.post(urls().URL_DELETE_VIDEO, params, headers(),
                LittleHttpResponse.LittleMyVideoListResponse.class, callback);
    }

    public void smallVideoShareInfo(String articleId, long authorId,
                                    HttpEngine.HttpResponseResultCallback<LittleHttpResponse.SmallVideoSHareDataResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("articleId", articleId);
        // The long author id is sent as plain decimal text.
        params.put("authorId", String.valueOf(authorId));
        mEngine.get(urls().URL_SMALL_VIDEO_SHARE_INFO, params, headers(),
                LittleHttpResponse.SmallVideoSHareDataResponse.class, callback);
    }

    public void greenVideoShareInfo(String code, String technician,
                                    HttpEngine.HttpResponseResultCallback<LittleHttpResponse.GreenVideoShareDataResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("technician", technician);
        mEngine.get(urls().URL_GREEN_VIDEO_SHARE_INFO, params, headers(),
                LittleHttpResponse.GreenVideoShareDataResponse.class, callback);
    }

    /**
     * Parses into the same reply type as smallVideoShareInfo, but sends only an id.
     */
    public void articleVideoShareInfo(String id,
                                      HttpEngine.HttpResponseResultCallback<LittleHttpResponse.SmallVideoSHareDataResponse> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        mEngine.get(urls().URL_ARTICLE_VIDEO_SHARE_INFO, params, headers(),
                LittleHttpResponse.SmallVideoSHareDataResponse.class, callback);
    }
}
