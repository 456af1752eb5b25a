/*
 * Models one focus-strip picture and turns JSON into lists of them. parseInfoFocus(JSONArray) maps
 * a server array through Json4List, and parseInfoFocus() rebuilds the cached focus ads from the
 * "ad" preference. mergeInfoFocus then splices those ads into the item list at their seq. On the
 * cached path, parseInfoFocus() hands each array or object to addAds or addAd, which map one
 * object through Json4Object and keep it only if it ends up with a picture. The SerializedName
 * pairs give ad keys a hyphenated name and a camel-case alternate, and Json4Object.keyOf honours
 * both.
 */
package cn.com.fentara.android.browser.model;

import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.ad.SimpleAdInfo;
import cn.com.pc.framwork.utils.app.PreferencesUtils;

import com.google.gson.annotations.SerializedName;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One picture of a focus (carousel) strip: an article, post, picture set or video, or an ad slot
 * placed among them. Read from the "focus"/"topFocus" arrays (Json4List or Gson; hyphenated ad keys
 * mapped below). Ads carry their 1-based place in the strip as seq and the counter urls that
 * AdUtils calls on show and click. The three dalbelia_* fields are exposure-tracking labels set by
 * HandleSensorData.
 */
public class InfoFocus extends SimpleAdInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * These labels are ordinary non-static fields, so Json4Object.fill would also fill them if the
     * JSON carried keys with these exact names.
     */
    public String dalbelia_page_name;
    public String dalbelia_content_channel;
    public String dalbelia_exposure_preseat;

    private String id;
    private String title;
    private String image;
    private String cover;
    private String url;
    /**
     * Json4Object.keyOf tries "to-uri" first and then "toUri", so either spelling fills this
     * field.
     */
    @SerializedName(value = "to-uri", alternate = {"toUri"})
    private String toUri;
    private int type;
    private String articleType;
    private String classfy;
    private int pageNo;
    private String pubDate;
    private String mediaId;
    private int mediaType;
    private String durationSimple;
    private Photo pictureConditions;
    /**
     * Holds the 1-based slot used by mergeInfoFocus: 1 puts the ad first, while 0 (the value when
     * the key is missing) makes it appended.
     */
    private int seq;
    private String tagPos;
    private String showAdTag;
    private String viewCounter;
    private String view3dCounter;
    private String clickCounter;
    private String click3dCounter;
    /**
     * When an object carries both the hyphenated key and the camel-case alternate, the hyphenated
     * one wins in Json4Object.
     */
    @SerializedName(value = "cc-arr-uri", alternate = {"ccArrUris"})
    private List<String> ccArrUris;
    @SerializedName(value = "vc-arr-uri", alternate = {"vcArrUris"})
    private List<String> vcArrUris;

    public String getId() {
        return id;
    }

    /** The ad's id is its id, the one the ad report window hands back on removal. */
    @Override
    public String getAdInfoId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getToUri() {
        return toUri;
    }

    public void setToUri(String toUri) {
        this.toUri = toUri;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getClassfy() {
        return classfy;
    }

    public void setClassfy(String classfy) {
        this.classfy = classfy;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getDurationSimple() {
        return durationSimple;
    }

    public void setDurationSimple(String durationSimple) {
        this.durationSimple = durationSimple;
    }

    public Photo getPictureConditions() {
        return pictureConditions;
    }

    public void setPictureConditions(Photo pictureConditions) {
        this.pictureConditions = pictureConditions;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getTagPos() {
        return tagPos;
    }

    public void setTagPos(String tagPos) {
        this.tagPos = tagPos;
    }

    public String getShowAdTag() {
        return showAdTag;
    }

    public void setShowAdTag(String showAdTag) {
        this.showAdTag = showAdTag;
    }

    public String getViewCounter() {
        return viewCounter;
    }

    public void setViewCounter(String viewCounter) {
        this.viewCounter = viewCounter;
    }

    public String getView3dCounter() {
        return view3dCounter;
    }

    public void setView3dCounter(String view3dCounter) {
        this.view3dCounter = view3dCounter;
    }

    public String getClickCounter() {
        return clickCounter;
    }

    public void setClickCounter(String clickCounter) {
        this.clickCounter = clickCounter;
    }

    public String getClick3dCounter() {
        return click3dCounter;
    }

    public void setClick3dCounter(String click3dCounter) {
        this.click3dCounter = click3dCounter;
    }

    public List<String> getCcArrUris() {
        return ccArrUris;
    }

    public void setCcArrUris(List<String> ccArrUris) {
        this.ccArrUris = ccArrUris;
    }

    public List<String> getVcArrUris() {
        return vcArrUris;
    }

    public void setVcArrUris(List<String> vcArrUris) {
        this.vcArrUris = vcArrUris;
    }

    /**
     * Parses a focus array; null gives an empty list.
     */
    public static List<InfoFocus> parseInfoFocus(JSONArray array) {
        // Json4List logs and drops elements that fail to map or map to null, so the list can be
        // shorter than the array.
        return Json4List.fromJson(array, InfoFocus.class);
    }

    /**
     * The focus ads cached with the other ads (preference "ad"/"ad", object "jdt": an array per
     * slot, or one ad object). Entries that are not filled ads (no image) are skipped. Nothing
     * cached gives an empty list.
     */
    public static List<InfoFocus> parseInfoFocus() {
        // Returned empty when there is no application context, since the preference cannot be read
        // without one.
        List<InfoFocus> ads = new ArrayList<>();
        if (FentaraBrowser.context == null) {
            return ads;
        }
        // The "{}" default makes an absent preference parse to an empty object, whose missing
        // "jdt" falls through both branches below.
        String adStr = PreferencesUtils.getPreference(FentaraBrowser.context, "ad", "ad", "{}");
        try {
            JSONObject adObj = new JSONObject(adStr);
            // opt gives null for a missing key instead of throwing, and a value that is neither an
            // array nor an object is ignored.
            Object slot = adObj.opt("jdt");
            if (slot instanceof JSONArray) {
                addAds(ads, (JSONArray) slot);
            } else if (slot instanceof JSONObject) {
                JSONObject slots = (JSONObject) slot;
                // names() is null for an empty object, which the loop condition checks. The order
                // of keys here only matters for ads with equal seq, since mergeInfoFocus sorts the
                // rest.
                JSONArray names = slots.names();
                for (int i = 0; names != null && i < names.length(); i++) {
                    Object value = slots.opt(names.optString(i));
                    if (value instanceof JSONArray) {
                        addAds(ads, (JSONArray) value);
                    } else if (value instanceof JSONObject) {
                        addAd(ads, (JSONObject) value);
                    }
                }
            }
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, so a cached string that is not a
            // JSON object is logged and yields an empty list.
            e.printStackTrace();
        }
        return ads;
    }

    private static void addAds(List<InfoFocus> ads, JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            // optJSONObject returns null for entries that are strings, numbers or nulls, and those
            // are skipped.
            JSONObject obj = array.optJSONObject(i);
            if (obj != null) {
                addAd(ads, obj);
            }
        }
    }

    private static void addAd(List<InfoFocus> ads, JSONObject obj) {
        // Json4Object gives null when InfoFocus cannot be built, and then nothing is added.
        InfoFocus ad = Json4Object.fromJson(obj, InfoFocus.class);
        if (ad == null) {
            return;
        }
        // Cached ads may name their picture "img"; this copies it into image. When "img" is also
        // absent, optString yields an empty string.
        if (ad.getImage() == null || ad.getImage().length() == 0) {
            ad.setImage(obj.optString("img"));
        }
        // An ad with neither "image" nor "img", e.g. {"id":"a"}, is dropped here.
        if (ad.getImage() != null && ad.getImage().length() > 0) {
            ads.add(ad);
        }
    }

    /**
     * The focus items with the ads put in at their seq (1-based; an ad whose seq is past the end,
     * or not set, goes last). Either list may be null; the inputs are not changed.
     */
    public static List<InfoFocus> mergeInfoFocus(List<InfoFocus> focus, List<InfoFocus> ads) {
        // Copying into a fresh list keeps the caller's focus list unchanged while ads are
        // inserted.
        List<InfoFocus> merged = new ArrayList<>();
        if (focus != null) {
            merged.addAll(focus);
        }
        if (ads == null) {
            return merged;
        }
        // The copy is sorted by seq so the lowest slots are filled first. Collections.sort is
        // stable, so ads with the same seq keep their input order.
        List<InfoFocus> sorted = new ArrayList<>(ads);
        java.util.Collections.sort(sorted, new java.util.Comparator<InfoFocus>() {
            @Override
            public int compare(InfoFocus a, InfoFocus b) {
                return Integer.compare(a.getSeq(), b.getSeq());
            }
        });
        for (InfoFocus ad : sorted) {
            if (ad == null) {
                continue;
            }
            // Example: focus [A,B,C] with ads X seq 2 and Y seq 5. X gets index 1, giving
            // [A,X,B,C]. Y gets index 4, which equals size 4, so it is inserted last: [A,X,B,C,Y].
            // Later seqs count the ads already placed.
            int index = ad.getSeq() - 1;
            // Allowing index == size inserts at the end. A seq of 0 or less gives a negative index
            // and is appended, like a seq past the end. Being sorted first, such ads are appended
            // before any later out-of-range ones.
            if (index >= 0 && index <= merged.size()) {
                merged.add(index, ad);
            } else {
                merged.add(ad);
            }
        }
        return merged;
    }
}
