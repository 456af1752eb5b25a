package cn.com.fentara.android.browser.ad;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import cn.com.pc.framwork.module.http.AppHttpHost;
import cn.com.fentara.android.browser.ad.analysis.OkHttpUtils;
import cn.com.fentara.android.browser.module.launcher.LauncherActivity;
import cn.com.fentara.android.browser.utils.PreferencesUtil;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The in-house ads: the ad plan (a JSON object keyed by ad slot id, each entry holding an "ad"
 * object and an optional "rule") is fetched from the ad CMS, kept in memory and in preferences,
 * and handed out per slot. Also sends the view/click counters and handles ad clicks.
 */
public class AdUtils {

    private static final String TAG = "AdUtils";

    /** 图库大图页底部通栏 */
    public static final String PHONTO_BIG_DETIAL_BOTTOM_AD = "auto.khd.tkdtdb.";
    /** 搜索页底部广告 */
    public static final String SEARCH_PAGE_BOTTOM_AD = "auto.khd.ssydb.";
    /** 搜索页文字链1 */
    public static final String SEARCH_PAGE_TEXT_LINK1_AD = "auto.khd.sswzl1.";
    /** 搜索页文字链2 */
    public static final String SEARCH_PAGE_TEXT_LINK2_AD = "auto.khd.sswzl2.";
    /** 文章评论底部广告 */
    public static final String ARTICLE_COMMENT_BOTTOM_AD = "auto.khd.wzpldb.";

    /** Splash ad slot. */
    private static final String LAUNCHER_AD_ID = "auto.khd.zx.qdtdh.";

    /** Seconds the splash stays; set from the splash ad config. */
    public static int adStay = 0;
    /** Whether the splash shows its count-down. */
    public static boolean showTimer = false;

    private static final int DEFAULT_AD_STAY = 3;
    private static final int MAX_AD_STAY = 10;

    private static final String PREF_FILE = "ad_cms";
    private static final String PREF_CMS_KEY = "ad_cms_json";
    private static final String PREF_PLAN_KEY = "ad_plan_json";

    /** Slot id -> entry of the ad plan ({"ad": {...}, "rule": {...}}). */
    private static final Map<String, JSONObject> sAds = Collections.synchronizedMap(new HashMap<String, JSONObject>());
    private static volatile boolean sLoadedFromPrefs = false;

    private static OkHttpClient sDownloadClient;

    // ------------------------------------------------------------------ the ad plan

    /**
     * Fetches the ad plan (ad CMS) in the background and keeps it; also prefetches the splash
     * video. afterLogin / fromGuide only change the log line: the plan is fetched the same way.
     */
    public static void getAD(final Context context, final boolean afterLogin, final boolean fromGuide) {
        if (context == null) {
            return;
        }
        final Context app = context.getApplicationContext();
        ensureLoaded(app);
        Log.d(TAG, "getAD afterLogin=" + afterLogin + " fromGuide=" + fromGuide);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (fetchInto(app, Urls.AD_CMS, PREF_CMS_KEY)) {
                    prefetchLauncherMedia();
                }
            }
        }, "ad-cms").start();
    }

    /**
     * Returns the ad for the slot. With refresh, the ad CMS is fetched first (blocking: call it off
     * the main thread); without, the kept plan is used and a background fetch is started when the
     * slot is unknown.
     */
    public static AdInfo getAdCmsNew(final Context context, String adId, boolean refresh) {
        if (context != null) {
            ensureLoaded(context.getApplicationContext());
        }
        if (refresh && context != null) {
            fetchInto(context.getApplicationContext(), Urls.AD_CMS, PREF_CMS_KEY);
        } else if (context != null && !sAds.containsKey(adId)) {
            final Context app = context.getApplicationContext();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    fetchInto(app, Urls.AD_CMS, PREF_CMS_KEY);
                }
            }, "ad-cms").start();
        }
        return getCachedAdInfo(null, adId);
    }

    /** Fetches an ad plan from the given url in the background and merges it into the kept one. */
    public static void updateAdPlans(Context context, final String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        final Context app = context.getApplicationContext();
        ensureLoaded(app);
        new Thread(new Runnable() {
            @Override
            public void run() {
                fetchInto(app, url, PREF_PLAN_KEY);
            }
        }, "ad-plan").start();
    }

    private static boolean fetchInto(Context app, String url, String prefKey) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            OkHttpUtils.init();
            String body = OkHttpUtils.get(url);
            if (TextUtils.isEmpty(body)) {
                return false;
            }
            JSONObject json = new JSONObject(body);
            putAll(json);
            PreferencesUtil.setPreferences(app, PREF_FILE, prefKey, body);
            return true;
        } catch (Exception e) {
            Log.w(TAG, "fetch " + url + " failed: " + e.getMessage());
            return false;
        }
    }

    private static void putAll(JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            JSONObject entry = json.optJSONObject(key);
            if (entry != null) {
                sAds.put(key, entry);
            }
        }
    }

    /** Loads the plans kept from earlier runs, once per process. */
    private static void ensureLoaded(Context context) {
        if (sLoadedFromPrefs || context == null) {
            return;
        }
        synchronized (AdUtils.class) {
            if (sLoadedFromPrefs) {
                return;
            }
            sLoadedFromPrefs = true;
            for (String key : new String[]{PREF_CMS_KEY, PREF_PLAN_KEY}) {
                String text = PreferencesUtil.getPreference(context, PREF_FILE, key, "");
                if (!TextUtils.isEmpty(text)) {
                    try {
                        putAll(new JSONObject(text));
                    } catch (Exception e) {
                        Log.w(TAG, "bad kept ad plan " + key);
                    }
                }
            }
        }
    }

    private static Context appContext() {
        try {
            return cn.com.fentara.android.browser.FentaraBrowser.context;
        } catch (Throwable t) {
            return null;
        }
    }

    // ------------------------------------------------------------------ ads per slot

    /**
     * The ad of a slot, or null. With a channel id the channel's own slot (adId + channelId + ".")
     * is preferred.
     */
    public static AdInfo getCachedAdInfo(String channelId, String adId) {
        if (TextUtils.isEmpty(adId)) {
            return null;
        }
        ensureLoaded(appContext());
        JSONObject entry = null;
        if (!TextUtils.isEmpty(channelId)) {
            entry = sAds.get(adId + channelId + ".");
            if (entry == null) {
                entry = sAds.get(adId + channelId);
            }
        }
        if (entry == null) {
            entry = sAds.get(adId);
        }
        return entry == null ? null : AdInfo.fromJson(adId, entry);
    }

    public static AdInfo getAd(String adId) {
        return getCachedAdInfo(null, adId);
    }

    /** The ad of a slot when it carries images (an "images" array); else null. */
    public static AdInfo getImageAd(String adId) {
        AdInfo ad = getAd(adId);
        if (ad == null || ad.getImages() == null || ad.getImages().length() == 0) {
            return null;
        }
        return ad;
    }

    // ------------------------------------------------------------------ counters and clicks

    /** Calls a counter url in the background; empty urls are skipped. */
    public static void incCounterAsyn(String url) {
        if (TextUtils.isEmpty(url) || !(url.startsWith("http://") || url.startsWith("https://"))) {
            return;
        }
        try {
            OkHttpUtils.init();
            OkHttpUtils.getData(url, null, null);
        } catch (Exception e) {
            Log.w(TAG, "counter " + url + " failed: " + e.getMessage());
        }
    }

    /** Calls every counter url of the list. */
    public static void excuAdCount(List<String> urls) {
        if (urls == null) {
            return;
        }
        for (String url : new ArrayList<>(urls)) {
            incCounterAsyn(url);
        }
    }

    /** Sends an ad analysis (page view) request. */
    public static void adAnalysis(String url) {
        incCounterAsyn(url);
    }

    /** Counts the click of the ad and opens its target. */
    public static void onADClick(AdInfo adInfo, Activity activity) {
        if (adInfo == null) {
            return;
        }
        incCounterAsyn(adInfo.getClickCounter());
        incCounterAsyn(adInfo.getClick3dCounter());
        excuAdCount(adInfo.getCcArrUris());
        if (activity != null && !TextUtils.isEmpty(adInfo.getUrl())) {
            AdJumpUtils.adJump(adInfo.getUrl(), activity);
        }
    }

    // ------------------------------------------------------------------ splash

    /** Keeps the splash stay within 1..10 seconds; 3 when the config gives none. */
    public static void resetAdStayIfNeed() {
        if (adStay <= 0) {
            adStay = DEFAULT_AD_STAY;
        } else if (adStay > MAX_AD_STAY) {
            adStay = MAX_AD_STAY;
        }
    }

    /** Shows the splash ad image view with a short fade-in. */
    public static void initLauncherAd(Activity activity, ImageView imageView) {
        if (activity == null || imageView == null || activity.isFinishing()) {
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(300);
        imageView.startAnimation(fadeIn);
    }

    private static File launcherVideoFile() {
        return Env.AdvertCachePath == null ? null : new File(Env.AdvertCachePath, "/advert.mp4");
    }

    /** Downloads the splash video (when the splash ad is one) so the next start can play it. */
    private static void prefetchLauncherMedia() {
        AdInfo ad = getAd(LAUNCHER_AD_ID);
        File target = launcherVideoFile();
        Context app = appContext();
        if (app == null || ad == null || target == null || TextUtils.isEmpty(ad.getMedia())
                || !ad.getMedia().toLowerCase().contains(".mp4")) {
            return;
        }
        String savedFor = PreferencesUtil.getPreference(app, PREF_FILE, "launcher_video_url", "");
        if (target.exists() && ad.getMedia().equals(savedFor)) {
            return;
        }
        try {
            synchronized (AdUtils.class) {
                if (sDownloadClient == null) {
                    sDownloadClient = new OkHttpClient.Builder()
                            .connectTimeout(OkHttpUtils.TIME_OUT, TimeUnit.SECONDS).addInterceptor(AppHttpHost.INTERCEPTOR).build();
                }
            }
            Request request = new Request.Builder().url(ad.getMedia()).build();
            try (Response response = sDownloadClient.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    return;
                }
                File dir = target.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                File tmp = new File(target.getPath() + ".tmp");
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                }
                if (tmp.renameTo(target)) {
                    PreferencesUtil.setPreferences(app, PREF_FILE, "launcher_video_url", ad.getMedia());
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "splash video download failed: " + e.getMessage());
        }
    }

    /**
     * Shows the splash ad of the slot. Returns what the splash shows (LauncherActivity's codes): 1
     * for an image, shown here with its fade-in; 2 when it is a video that is already downloaded
     * (the caller plays Env.AdvertCachePath/advert.mp4); 0 when there is no ad.
     */
    public static int showLauncherAd(Activity activity, ImageView adView, View cancelView, TextView adTag,
                                     String adId, LauncherActivity.AdCallBack callBack) {
        if (activity == null) {
            return 0;
        }
        ensureLoaded(activity.getApplicationContext());
        AdInfo ad = getAd(adId);
        if (ad == null || TextUtils.isEmpty(ad.getMedia())) {
            return 0;
        }
        if (ad.getAge() > 0) {
            adStay = ad.getAge();
        }
        resetAdStayIfNeed();
        int result = 0;
        if (ad.getMedia().toLowerCase().contains(".mp4")) {
            File video = launcherVideoFile();
            if (video == null || !video.exists() || !ad.getMedia().equals(PreferencesUtil.getPreference(
                    activity.getApplicationContext(), PREF_FILE, "launcher_video_url", ""))) {
                return 0;
            }
            result = 2;
        } else if (adView != null) {
            try {
                Glide.with(activity).load(ad.getMedia()).into(adView);
                // The splash's tap handler reads the ad (target, click counters) from this tag.
                adView.setTag(com.aliyun.demo.R.id.imageView_drag, ad);
                initLauncherAd(activity, adView);
                result = 1;
            } catch (Exception e) {
                Log.w(TAG, "splash image failed: " + e.getMessage());
                return 0;
            }
        }
        if (cancelView != null) {
            cancelView.setVisibility(View.VISIBLE);
        }
        if (adTag != null) {
            adTag.setVisibility("0".equals(ad.getShowAdTag()) ? View.GONE : View.VISIBLE);
        }
        incCounterAsyn(ad.getViewCounter());
        incCounterAsyn(ad.getView3dCounter());
        excuAdCount(ad.getVcArrUris());
        if (callBack != null) {
            callBack.onCallBack(ad.getUrl(), ad.getClickCounter(), ad.getClick3dCounter());
        }
        return result;
    }

    // ------------------------------------------------------------------ the ad

    /** One ad of a slot. */
    public static class AdInfo implements Serializable {
        private String uniqueADkey;
        private String url;
        private String content;
        private String media;
        private String title;
        private String name;
        private String kinds;
        private String showAdTag;
        private String tagPos;
        private String viewCounter;
        private String view3dCounter;
        private String clickCounter;
        private String click3dCounter;
        private List<String> vcArrUris;
        private List<String> ccArrUris;
        private transient JSONArray images;
        private int seq;
        private int age;
        private int delay;
        private int showJDAd;
        /** Kind of ad (its "adType" key); the forum feed picks the ad layout by it. */
        private int adType;
        /** Targeting of a dealer ad: series ids, manufacturer id and whether names are shown in full. */
        private String serialIds;
        private String manuId;
        private String isFullName;
        /** Brand ad of the car library: the brand shown in the first hot-brand slot. */
        private String brandName;
        private String brandId;
        /** Comma-separated brand names an ad targets (the loan-calculator ad). */
        private String brands;
        /** Advertiser logo (brand icon of the comment-list ad). */
        private String logo;

        public AdInfo() {
        }

        /** Builds the ad from a plan entry ({"ad": {...}, "rule": {...}}) or a bare ad object. */
        public static AdInfo fromJson(String adId, JSONObject entry) {
            JSONObject ad = entry.optJSONObject("ad");
            if (ad == null) {
                ad = entry;
            }
            AdInfo info = new AdInfo();
            info.uniqueADkey = ad.optString("uniqueADkey", adId);
            info.url = ad.optString("to-uri");
            info.media = ad.optString("media");
            info.content = ad.has("content") ? ad.optString("content") : info.media;
            info.title = ad.optString("title");
            info.name = ad.optString("name");
            info.kinds = ad.optString("kinds");
            info.showAdTag = ad.optString("showAdTag");
            info.tagPos = ad.optString("tagPos");
            info.viewCounter = ad.optString("vc-uri");
            info.view3dCounter = ad.optString("vc3d-uri");
            info.clickCounter = ad.optString("cc-uri");
            info.click3dCounter = ad.optString("cc3d-uri");
            info.vcArrUris = toList(ad.optJSONArray("vcArr-uris"));
            info.ccArrUris = toList(ad.optJSONArray("ccArr-uris"));
            info.images = ad.optJSONArray("images");
            info.seq = ad.optInt("seq");
            info.showJDAd = ad.optInt("showJDAd", entry.optInt("showJDAd"));
            info.adType = ad.optInt("adType", entry.optInt("adType"));
            info.serialIds = ad.optString("serialIds");
            info.manuId = ad.optString("manuId");
            info.isFullName = ad.optString("isFullName");
            info.brandName = ad.optString("brandName");
            info.brandId = ad.optString("brandId");
            info.brands = ad.optString("brands");
            info.logo = ad.optString("logo");
            JSONObject rule = entry.optJSONObject("rule");
            info.age = rule != null ? rule.optInt("age", -1) : ad.optInt("age", -1);
            info.delay = rule != null ? rule.optInt("delay", -1) : ad.optInt("delay", -1);
            return info;
        }

        private static List<String> toList(JSONArray array) {
            List<String> list = new ArrayList<>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    String s = array.optString(i);
                    if (!TextUtils.isEmpty(s)) {
                        list.add(s);
                    }
                }
            }
            return list;
        }

        public String getUniqueADkey() { return uniqueADkey; }
        public void setUniqueADkey(String uniqueADkey) { this.uniqueADkey = uniqueADkey; }
        public String getUrl() { return url; }
        public void setUrl(String url) { this.url = url; }
        public String getContent() { return content; }
        public void setContent(String content) { this.content = content; }
        /** The ad's picture or video; the content when no media was given. */
        public String getMedia() { return TextUtils.isEmpty(media) ? content : media; }
        public void setMedia(String media) { this.media = media; }
        public String getTitle() { return title; }
        public void setTitle(String title) { this.title = title; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public String getKinds() { return kinds == null ? "" : kinds; }
        public void setKinds(String kinds) { this.kinds = kinds; }
        public String getShowAdTag() { return showAdTag; }
        /** Corner of the ad's close / tag mark: LT, RT, LB or RB. */
        public String getTagPos() { return tagPos; }
        public void setShowAdTag(String showAdTag) { this.showAdTag = showAdTag; }
        public String getViewCounter() { return viewCounter; }
        public void setViewCounter(String viewCounter) { this.viewCounter = viewCounter; }
        public String getView3dCounter() { return view3dCounter; }
        public void setView3dCounter(String view3dCounter) { this.view3dCounter = view3dCounter; }
        public String getClickCounter() { return clickCounter; }
        public void setClickCounter(String clickCounter) { this.clickCounter = clickCounter; }
        public String getClick3dCounter() { return click3dCounter; }
        public void setClick3dCounter(String click3dCounter) { this.click3dCounter = click3dCounter; }
        public List<String> getVcArrUris() { return vcArrUris; }
        public void setVcArrUris(List<String> vcArrUris) { this.vcArrUris = vcArrUris; }
        public List<String> getCcArrUris() { return ccArrUris; }
        public String getSerialIds() { return serialIds; }
        public void setSerialIds(String serialIds) { this.serialIds = serialIds; }
        public String getManuId() { return manuId; }
        public void setManuId(String manuId) { this.manuId = manuId; }
        public String getIsFullName() { return isFullName; }
        public void setIsFullName(String isFullName) { this.isFullName = isFullName; }
        public String getBrandName() { return brandName; }
        public String getBrandId() { return brandId; }
        public String getBrands() { return brands; }
        public String getLogo() { return logo; }
        public void setLogo(String logo) { this.logo = logo; }
        public void setCcArrUris(List<String> ccArrUris) { this.ccArrUris = ccArrUris; }
        public JSONArray getImages() { return images; }
        public void setImages(JSONArray images) { this.images = images; }
        public int getSeq() { return seq; }
        public void setSeq(int seq) { this.seq = seq; }
        public int getAge() { return age; }
        public void setAge(int age) { this.age = age; }
        public int getDelay() { return delay; }
        public void setDelay(int delay) { this.delay = delay; }
        public int getShowJDAd() { return showJDAd; }
        public void setShowJDAd(int showJDAd) { this.showJDAd = showJDAd; }
        public int getAdType() { return adType; }
        public void setAdType(int adType) { this.adType = adType; }
    }
}
