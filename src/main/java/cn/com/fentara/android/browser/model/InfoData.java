/*
 * Models one feed entry (article, photo set, topic, vote or ad) and turns server or cached JSON
 * into lists of such entries. A caller builds a list address with initListUrl, then fetches it
 * with loadData (network) or loadCacheData (cache), and receives the root JSONObject through
 * OnLoadListener or OnLoadCacheListener. The caller then hands a JSON array to parseInfoData or
 * parseHomeInfoData. The overloads without an array parameter read entries stored as JSON text in
 * the "ad" preference, and mergeInfoData splices one list into another by each entry's seq. The
 * isAd flag is shared state that the counter setters set as a side effect; they read toUri, so
 * toUri has to be set before them.
 */
package cn.com.fentara.android.browser.model;

import android.content.Context;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p/>
 * InfoData.java
 * <p/>
 * 数据结构体--网络数据,缓存数据等操作类
 */
public class InfoData {

    private static final String TAG = InfoData.class.getSimpleName();

    /** Sensors exposure fields, filled by the list that shows the item (默认展示 / 下拉刷新 / 上拉刷新). */
    public String dalbelia_exposure_preseat;
    public String dalbelia_page_name;
    public String dalbelia_content_channel;

    /** Key of an ad item ("uniqueADkey"); a closed ad is blocked by it. Null for articles. */
    private String uniqueADkey;

    public String getUniqueADkey() {
        return uniqueADkey;
    }

    public void setUniqueADkey(String uniqueADkey) {
        this.uniqueADkey = uniqueADkey;
    }

    /**
     * List kinds that initListUrl switches on. Only 0 to 3 have a case there, so passing
     * VIDEO_LIST or TECH_LIST makes initListUrl return an empty string.
     */
    public static final int HOME_LIST = 0;// 首页列表
    public static final int OTHER_LIST = 1;
    public static final int MARKET_LIST = 2;
    public static final int MIXD_LIST = 3;
    public static final int VIDEO_LIST = 4;
    public static final int TECH_LIST = 5;


    private String channelId;
    private String articleType;
    private String title;
    /**
     * Gson name for this field; the hand-written parsers below read the same "to-uri" key
     * themselves. checkIsAd tests whether this value starts with "http".
     */
    @SerializedName("to-uri")
    private String toUri;
    private String url;
    private String id;
    private String classfy;
    private String media;// 文章来源
    private String mediaId;
    private String areaId;
    private String areaName;
    private String channelName;
    private String forumId;
    private String kind;
    private String isYuanChuang;
    private String durationSimple;

    private String image;
    private String image2;
    private String bigImg;// 大图URL
    private String midCover;// 中视图URL
    private String cover;
    private String guidePic;
    private String coverPic;
    private String imageList;//多图

    /**
     * One-based position at which mergeInfoData inserts this entry, and the key of seqComparator.
     * Parsers set it only when the JSON has "seq", so otherwise it stays 0, and mergeInfoData
     * skips any entry with seq 0.
     */
    private int seq;
    /**
     * Defaults to -1 when the JSON has no "type". The parsers branch on 1, 3, 7, 10 and 11 to read
     * extra fields.
     */
    private int type;
    private int floorCount;// 回帖数量
    private int ups;
    private int downs;
    private int imageNum;// 图集张数
    private int viewCount;
    private int count;// 评论数量
    private int score;
    private long mtime;
    private long updateAt;// 更新时间
    private int isExtend;// 外链（1 外链）
    private int pageNo;
    private int mediaType;
    private String pubDate;

    private String preView;// 摘要
    private String forumName;
    /**
     * These four counter addresses and the two address lists below are the fields whose setters
     * call checkIsAd when given a non-empty value.
     */
    @SerializedName("vc-uri")
    private String viewCounter;// 浏览量统计地址
    @SerializedName("cc-uri")
    private String clickCounter;// 点击量统计地址
    @SerializedName("vc3d-uri")
    private String view3dCounter;// 浏览量统计地址（第三方）
    @SerializedName("cc3d-uri")
    private String click3dCounter;// 点击量统计地址(第三方)
    private List<String> ccArrUris;
    private List<String> vcArrUris;

    // 投票相关
    private int voteId;// 投票帖子id
    private int itemId;
    private String itemText;// 问题名称
    private int totalCount;// 总票数
    private int isPicture;// 投票类型
    private int cmtCount;//回复数
    private List<VoteOption> voteOptions;// 选项

    // newfeature 图集模式

    private List<String> photoUrls;

    // newfeature 专题模式

    private List<InfoData> newFeatureInfos;

    /**
     * Page size sent by initListUrl; the no-argument constructor sets it to 20.
     */
    private int pageSize;//分页查询数
    private int imageModel;
    private int picHeight;
    private int picWith;


    /**
     * Filled only by parseHomeInfoData(JSONArray), and only when the entry has a
     * "pictureConditions" key.
     */
    private Photo pictureConditions;


    /**
     * Every parser creates its entries through this constructor, so each parsed entry also carries
     * pageSize 20 and null listeners and context.
     */
    public InfoData() {
        pageSize = 20;
    }

    /**
     * loadData reports to loadListener without a null check, so an instance used to load a list
     * has to be built here with a listener. The parsers use the no-argument form instead.
     */
    public InfoData(Context context, OnLoadListener loadListener) {
        this();
        this.context = context;
        this.loadListener = loadListener;
    }

    /**
     * 咨询链接
     */

    private String consultationUrl;

    /**
     * Set only when the JSON has a "consultationUrl" key, by parseInfoData(JSONArray) and by both
     * home parsers; otherwise null.
     */
    public String getConsultationUrl() {
        return consultationUrl;
    }

    public void setConsultationUrl(String consultationUrl) {
        this.consultationUrl = consultationUrl;
    }


    private String serialId;

    /**
     * Filled under the same rule as consultationUrl: only by parseInfoData(JSONArray) and the two
     * home parsers, and only when "serialId" is present.
     */
    public String getSerialId() {
        return serialId;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    /**
     * Holds the JSON "viewCount", which is 0 when absent because every parser reads it with
     * optInt.
     */
    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * Receives the result of loadData. onSuccess gets the root object of the response body;
     * onFailure gets either the network error or a JSONException when the body is not a JSON
     * object.
     */
    public interface OnLoadListener {
        public void onSuccess(JSONObject object);

        public void onFailure(Exception ex);
    }

    /**
     * Receives the result of loadCacheData. Unlike OnLoadListener, failure carries no exception,
     * so a caller can't tell a request failure from unreadable cached text.
     */
    public interface OnLoadCacheListener {
        public void onSuccess(JSONObject object);

        public void onFailure();
    }

    private OnLoadListener loadListener;
    private OnLoadCacheListener loadCacheListener;
    private Context context;

    /**
     * Must be called before loadCacheData, whose callbacks use loadCacheListener without a null
     * check.
     */
    public void setOnLoadCacheListener(OnLoadCacheListener cacheListener) {
        this.loadCacheListener = cacheListener;
    }

    /**
     * Builds the request address for one page of a list. pageIndex and the pageSize field become
     * pageNo and pageSize. HOME_LIST ignores id and sends v "5.8.1". The other kinds append id to
     * their base address and send v "4.0.0". MARKET_LIST and MIXD_LIST also append Env.marketParam
     * as a raw parameter string. Every kind except MIXD_LIST sends inreview "0". For example,
     * OTHER_LIST with id "12" and pageIndex 2 builds on INFORMATION_ARTICLE_LIST_URL + "12" with
     * pageNo 2, pageSize 20, v "4.0.0" and inreview "0".
     */
    public String initListUrl(String id, int pageIndex, int listType) {
        // Stays "" when listType matches no case, e.g. VIDEO_LIST (4) or TECH_LIST (5).
        String url = "";
        switch (listType) {
            case HOME_LIST:
                url = UrlBuilder.url(Urls.HOME_LIST)
                        .param("pageNo", pageIndex)
                        .param("pageSize", pageSize)
                        .param("inreview", "0")
                        .param("v", "5.8.1").build();
                break;
            case OTHER_LIST:
                url = UrlBuilder.url(Urls.INFORMATION_ARTICLE_LIST_URL + id)
                        .param("pageNo", pageIndex).param("pageSize", pageSize)
                        .param("v", "4.0.0")
                        .param("inreview", "0")
                        .build();
                break;
            case MARKET_LIST:
                url = UrlBuilder.url(Urls.INFORMATION_ARTICLE_LIST_URL + id)
                        .param("pageNo", pageIndex).param("pageSize", pageSize)
                        .param("v", "4.0.0")
                        .param("inreview", "0")
                        .paramStr(Env.marketParam)
                        .build();

                break;
            case MIXD_LIST:
                url = UrlBuilder.url(Urls.CAR_SERIAL_MIXED + id).param("pageNo", pageIndex).param("pageSize", pageSize).param("v", "4.0.0").paramStr(Env.marketParam).build();
                break;
        }
        return url;
    }

    /**
     * Fetches url with RequestType.FORCE_NETWORK and reports to loadListener. doInBackground
     * returns null, so the response text is parsed in onResponse rather than in the background
     * hook.
     */
    public void loadData(final String url) {
        RequestCallBackHandler handler = new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                String resultStr = new String();
                JSONObject object = null;
                // Any failure here leaves object null: getResponse throwing, or text that is not a
                // JSON object. The null is turned into a single onFailure call with a
                // JSONException below, so each response produces exactly one listener call.
                try {
                    resultStr = response.getResponse();
                    object = new JSONObject(resultStr);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (object != null) {
                    loadListener.onSuccess(object);
                } else {
                    // The message text marks a malformed body, as opposed to the network
                    // exceptions passed through by onFailure.
                    loadListener.onFailure(new JSONException("数据格式异常"));
                }
            }

            // Network-level failure: the exception from HttpManager is passed on unchanged and the
            // int argument is dropped.
            @Override
            public void onFailure(int i, Exception e) {
                loadListener.onFailure(e);
            }
        };
        HttpManager.getInstance().asyncRequest(url, handler,
                HttpManager.RequestType.FORCE_NETWORK, url);
    }

    /**
     * Same flow as loadData, but it uses RequestType.FORCE_CACHE and reports to loadCacheListener,
     * which has to be set first through setOnLoadCacheListener.
     */
    public void loadCacheData(final String url) {
        HttpManager.getInstance().asyncRequest(url,
                new RequestCallBackHandler() {

                    @Override
                    public Object doInBackground(HttpManager.PCResponse pcResponse) {
                        return null;
                    }

                    @Override
                    public void onResponse(Object o, HttpManager.PCResponse response) {
                        String resultStr = "";
                        JSONObject object = null;
                        // A read or parse failure calls onFailure and returns at once, so
                        // onSuccess can't also run for the same response.
                        try {
                            resultStr = response.getResponse();
                            object = new JSONObject(resultStr);
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadCacheListener.onFailure();
                            return;
                        }
                        if (object != null) {
                            loadCacheListener.onSuccess(object);
                        } else {
                            loadCacheListener.onFailure();
                        }
                    }

                    // Failures reported by HttpManager collapse into the no-argument onFailure;
                    // the code and exception are dropped.
                    @Override
                    public void onFailure(int i, Exception e) {
                        loadCacheListener.onFailure();
                    }
                }, HttpManager.RequestType.FORCE_CACHE, url);

    }

    /**
     * Parses a list-response array into entries, one per element, in array order. A null array
     * gives null and an empty one gives an empty list. Each element is read with optJSONObject and
     * used directly, so every element must be a JSON object. Fields read with optString become ""
     * when absent, while fields guarded by has() stay null (or 0 for ints). After the common
     * fields, type picks extra blocks: 11 cover size, 10 vote data, 3 photo thumbnails, 7 nested
     * entries. Topic children are parsed by this same overload.
     */
    public static List<InfoData> parseInfoData(JSONArray jsonArray) {
        List<InfoData> infoArr = null;
        int length = 0;
        if (jsonArray != null) {
            length = jsonArray.length();
            infoArr = new ArrayList<InfoData>();
            for (int i = 0; i < length; i++) {
                InfoData infoData = new InfoData();
                JSONObject object = jsonArray.optJSONObject(i);
                infoData.setId(object.optString("id"));
                // optInt returns 0 when the key is missing, so channelId becomes "0" rather than
                // null. The channel check further down compares against "20" as a string.
                infoData.setChannelId(String.valueOf(object
                        .optInt("channelId")));
                // -1 marks a missing type, so it matches none of the type branches below.
                infoData.setType(object.optInt("type", -1));
                infoData.setAreaId(String.valueOf(object.optString("areaId")));
                infoData.setAreaName(object.optString("areaName"));
                infoData.setChannelName(object.optString("channelName").trim());
                infoData.setCount(object.optInt("count"));

                infoData.setCmtCount(object.optInt("cmtCount"));
                infoData.setViewCount(object.optInt("viewCount"));
                infoData.setMidCover(object.optString("midCover"));// 中
                infoData.setDowns(object.optInt("downs"));
                infoData.setUps(object.optInt("ups"));// 点赞量
                infoData.setScore(object.optInt("score"));
                infoData.setViewCount(object.optInt("viewCount"));
                infoData.setMidCover(object.optString("midCover"));
                infoData.setPubDate(object.optString("pubDate"));
                infoData.setPageNo(object.optInt("pageNo"));
                infoData.setArticleType(object.optString("articleType"));
                infoData.setMediaId(object.optString("mediaId"));
                infoData.setMediaType(object.optInt("mediaType"));
                infoData.setCover(object.optString("cover"));
                infoData.setGuidePic(object.optString("guidePic"));
                infoData.setImageModel(object.optInt("imageModel"));
                infoData.setDurationSimple(object.optString("durationSimple"));
                infoData.setTag_2(object.optString("tag_2"));
                // has() keeps these fields null (or 0) when the key is absent, instead of the ""
                // that optString would give.
                if (object.has("author")) {
                    infoData.setAuthor(object.optString("author"));
                }
                if (object.has("isExtend")) {
                    infoData.setIsExtend(object.optInt("isExtend"));
                }
                // Only a present "seq" lets mergeInfoData place this entry; without it seq stays
                // 0.
                if (object.has("seq")) {
                    infoData.setSeq(object.optInt("seq"));
                }
                if (object.has("serialId")) {
                    infoData.setSerialId(object.optString("serialId"));
                }
                if (object.has("consultationUrl")) {
                    infoData.setConsultationUrl(object.optString("consultationUrl"));
                }
                if (object.has("isYuanChuang")) {
                    infoData.setIsYuanChuang(object.optString("isYuanChuang"));
                }
                if (object.has("classfy")) {
                    infoData.setClassfy(object.optString("classfy"));
                }
                if (object.has("kind")) {
                    infoData.setKind(object.optString("kind"));
                }


                infoData.setImage(object.optString("image").trim());// 小
                infoData.setUrl(object.optString("url").trim());
                infoData.setTitle(object.optString("title").trim());
                // toUri is set before the counter setters below because each of them calls
                // checkIsAd, which reads toUri. If the counters were set first, isAd would stay
                // false even for an entry whose to-uri starts with "http".
                infoData.setToUri(object.optString("to-uri").trim());
                infoData.setImage(object.optString("image").trim());
                infoData.setForumId(object.optString("forumId").trim());// 论坛id
                infoData.setForumName(object.optString("forumName").trim());// 论坛名称
                infoData.setPreView(object.optString("preView").trim());
                infoData.setMedia(object.optString("media"));// 文章来源

                infoData.setMtime(object.optLong("mtime"));// 更新时间
                // A non-empty vc-uri runs checkIsAd, so an entry with an "http" to-uri and any
                // counter address is marked as an ad from this point on.
                infoData.setViewCounter(object.optString("vc-uri").trim());// 浏览量统计地址
                if (object.has("uniqueADkey")) {
                    infoData.setUniqueADkey(object.optString("uniqueADkey"));
                }
                infoData.setClickCounter(object.optString("cc-uri").trim());// 点击量统计地址
                infoData.setView3dCounter(object.optString("vc3d-uri").trim());// 浏览量统计地址（第三方）
                infoData.setClick3dCounter(object.optString("cc3d-uri").trim());// 点击量统计地址(第三方)
                // Of the four parsers here, only this one reads clickCountUrl and
                // exposureCountUrl; entries from the other three keep both null.
                infoData.setClickCountUrl(object.optString("clickCountUrl"));//点击量
                infoData.setExposureCountUrl(object.optString("exposureCountUrl"));//曝光量
                infoData.setImage2(object.optString("image2"));
                infoData.setImageNum(object.optInt("imageNum"));
                infoData.setBigImg(object.optString("bigImg"));// 大

                // Type 11 carries a cover picture with its size. The JSON key is "picWidth",
                // stored through setPicWith.
                if (infoData.getType() == 11) {
                    infoData.setCmtCount(object.optInt("cmtCount"));
                    infoData.setCoverPic(object.optString("coverPic"));
                    infoData.setPicHeight(object.optInt("picHeight"));
                    infoData.setPicWith(object.optInt("picWidth"));
                }

                // Vote entry. The "options" array must be present, since its length is read
                // without a null check. Option elements that are not JSON objects are skipped, so
                // voteOptions can be shorter than the array.
                if (infoData.getType() == 10) {// 投票
                    infoData.setVoteId(object.optInt("voteId"));
                    infoData.setItemId(object.optInt("itemId"));
                    infoData.setItemText(object.optString("itemText"));
                    infoData.setTotalCount(object.optInt("totalCount"));
                    infoData.setIsPicture(object.optInt("isPicture"));
                    List<VoteOption> voteOptions = new ArrayList<VoteOption>();
                    JSONArray optionData = object.optJSONArray("options");
                    for (int k = 0; k < optionData.length(); k++) {
                        JSONObject optionObj = optionData.optJSONObject(k);
                        if (optionObj != null) {
                            VoteOption option = new VoteOption();
                            option.setCount(optionObj.optInt("count"));
                            option.setOptionId(optionObj.optInt("optionId"));
                            option.setOptionPicture(optionObj.optString("optionPicture"));
                            option.setOptionText(optionObj.optString("optionText"));
                            voteOptions.add(option);
                        }
                    }
                    infoData.setVoteOptions(voteOptions);
                }

                // Photo-set entry: collects each photo's "thumb" address in order and skips
                // non-object elements. photoUrls stays null when there is no "photos" array.
                if (infoData.getType() == 3) {// newfeature 图集模式
                    JSONArray photos = object.optJSONArray("photos");
                    if (photos != null) {
                        List<String> photoUrls = new ArrayList<String>();
                        for (int n = 0; n < photos.length(); n++) {
                            JSONObject photo = photos.optJSONObject(n);
                            if (photo != null) {
                                String thumbUrl = photo.optString("thumb");
                                photoUrls.add(thumbUrl);
                            }
                        }
                        infoData.setPhotoUrls(photoUrls);
                    }
                } else if (infoData.getType() == 7) {// newfeature 专题模式
                    List<InfoData> nestArtInsArray = InfoData
                            .parseInfoData(object
                                    .optJSONArray("articlesAndTopics"));
                    infoData.setNewFeatureInfos(nestArtInsArray);
                } else if ("20".equals(infoData.getChannelId())) {
                    infoData.setCount(object.optInt("cmtCount"));
                }

                // Each of these list setters calls checkIsAd when the list is non-empty, so these
                // lines can also mark the entry as an ad.
                infoData.setCcArrUris(Json4List.fromJson(object.optJSONArray
                        ("cc-arr-uri"), String.class));
                infoData.setVcArrUris(Json4List.fromJson(object.optJSONArray
                        ("vc-arr-uri"), String.class));

                infoArr.add(infoData);
            }
        }
        return infoArr;
    }

    /**
     * Parses cached ad entries for one list. They are stored as JSON text in the "ad" preference,
     * under object "twlb" and array "twlb" + type; e.g. type "2" reads twlb.twlb2. Returns null
     * when the preference can't be parsed, when "twlb" is missing (as with the "{}" default), or
     * when that array is missing. Besides the common article fields it reads adType, video, adtxt,
     * btntxt and imgArr. It does not read tag_2, serialId, consultationUrl or the clickCountUrl
     * and exposureCountUrl pair.
     */
    public static List<InfoData> parseInfoData(String type) {
        try {
            //解析缓存的广告
            String adStr = PreferencesUtils.getPreference(FentaraBrowser.context, "ad", "ad", "{}");
            JSONObject adObj = new JSONObject(adStr);
            JSONObject twlbObj = adObj.optJSONObject("twlb");

            int length = 0;
            List<InfoData> infoArr = null;
            if (twlbObj == null)
                return null;
            JSONArray jsonArray = twlbObj.optJSONArray("twlb" + type);
            if (jsonArray != null) {
                length = jsonArray.length();
                infoArr = new ArrayList<InfoData>();
                for (int i = 0; i < length; i++) {
                    InfoData infoData = new InfoData();
                    JSONObject object = jsonArray.optJSONObject(i);
                    infoData.setId(object.optString("id"));
                    infoData.setChannelId(String.valueOf(object
                            .optInt("channelId")));
                    infoData.setType(object.optInt("type", -1));
                    infoData.setAreaId(String.valueOf(object.optString("areaId")));
                    infoData.setAreaName(object.optString("areaName"));
                    infoData.setChannelName(object.optString("channelName").trim());
                    infoData.setCount(object.optInt("count"));
                    infoData.setViewCount(object.optInt("viewCount"));
                    infoData.setMidCover(object.optString("midCover"));// 中
                    infoData.setDowns(object.optInt("downs"));
                    infoData.setUps(object.optInt("ups"));// 点赞量
                    infoData.setScore(object.optInt("score"));
                    infoData.setViewCount(object.optInt("viewCount"));
                    infoData.setMidCover(object.optString("midCover"));
                    infoData.setPubDate(object.optString("pubDate"));
                    infoData.setPageNo(object.optInt("pageNo"));
                    infoData.setArticleType(object.optString("articleType"));
                    infoData.setMediaId(object.optString("mediaId"));
                    infoData.setMediaType(object.optInt("mediaType"));
                    infoData.setCover(object.optString("cover"));
                    infoData.setGuidePic(object.optString("guidePic"));
                    infoData.setImageModel(object.optInt("imageModel"));
                    infoData.setDurationSimple(object.optString("durationSimple"));
                    if (object.has("author")) {
                        infoData.setAuthor(object.optString("author"));
                    }
                    if (object.has("isExtend")) {
                        infoData.setIsExtend(object.optInt("isExtend"));
                    }
                    if (object.has("seq")) {
                        infoData.setSeq(object.optInt("seq"));
                    }
                    if (object.has("isYuanChuang")) {
                        infoData.setIsYuanChuang(object.optString("isYuanChuang"));
                    }
                    if (object.has("classfy")) {
                        infoData.setClassfy(object.optString("classfy"));
                    }
                    if (object.has("kind")) {
                        infoData.setKind(object.optString("kind"));
                    }


                    infoData.setImage(object.optString("image").trim());// 小
                    infoData.setUrl(object.optString("url").trim());
                    infoData.setTitle(object.optString("title").trim());
                    infoData.setToUri(object.optString("to-uri").trim());
                    infoData.setImage(object.optString("image").trim());
                    infoData.setForumId(object.optString("forumId").trim());// 论坛id
                    infoData.setForumName(object.optString("forumName").trim());// 论坛名称
                    infoData.setPreView(object.optString("preView").trim());
                    infoData.setMedia(object.optString("media"));// 文章来源

                    infoData.setMtime(object.optLong("mtime"));// 更新时间
                    infoData.setViewCounter(object.optString("vc-uri").trim());// 浏览量统计地址
                    if (object.has("uniqueADkey")) {
                        infoData.setUniqueADkey(object.optString("uniqueADkey"));
                    }
                    infoData.setClickCounter(object.optString("cc-uri").trim());// 点击量统计地址
                    infoData.setView3dCounter(object.optString("vc3d-uri").trim());// 浏览量统计地址（第三方）
                    infoData.setClick3dCounter(object.optString("cc3d-uri").trim());// 点击量统计地址(第三方)
                    infoData.setImage2(object.optString("image2"));
                    infoData.setImageNum(object.optInt("imageNum"));
                    infoData.setBigImg(object.optString("bigImg"));// 大

                    // optInt gives 0 when "adType" is missing.
                    infoData.setAdType(object.optInt("adType"));//广告的类型

                    if (object.has("video")) {
                        infoData.setVideo(object.optString("video"));// 视频链接
                    }

                    if (object.has("adtxt")) {
                        infoData.setAdtxt(object.optString("adtxt"));// 广告标题
                    }

                    if (object.has("btntxt")) {
                        infoData.setBtntxt(object.optString("btntxt"));// 广告按钮标题
                    }

                    // Only arrays with at least three elements are used, and only the first three
                    // are kept. An entry with five images keeps indexes 0 to 2; one with two
                    // leaves imgArr null. Each element is cast to String.
                    if (object.has("imgArr") && object.optJSONArray("imgArr").length() >= 3) {//多图
                        infoData.imgArr = new ArrayList<String>();
                        try {

                            infoData.imgArr.add((String) object.optJSONArray("imgArr").get(0));
                            infoData.imgArr.add((String) object.optJSONArray("imgArr").get(1));
                            infoData.imgArr.add((String) object.optJSONArray("imgArr").get(2));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    if (infoData.getType() == 11) {
                        infoData.setCmtCount(object.optInt("cmtCount"));
                        infoData.setCoverPic(object.optString("coverPic"));
                        infoData.setPicHeight(object.optInt("picHeight"));
                        infoData.setPicWith(object.optInt("picWidth"));
                    }

                    if (infoData.getType() == 10) {// 投票
                        infoData.setVoteId(object.optInt("voteId"));
                        infoData.setItemId(object.optInt("itemId"));
                        infoData.setItemText(object.optString("itemText"));
                        infoData.setTotalCount(object.optInt("totalCount"));
                        infoData.setIsPicture(object.optInt("isPicture"));
                        List<VoteOption> voteOptions = new ArrayList<VoteOption>();
                        JSONArray optionData = object.optJSONArray("options");
                        for (int k = 0; k < optionData.length(); k++) {
                            JSONObject optionObj = optionData.optJSONObject(k);
                            if (optionObj != null) {
                                VoteOption option = new VoteOption();
                                option.setCount(optionObj.optInt("count"));
                                option.setOptionId(optionObj.optInt("optionId"));
                                option.setOptionPicture(optionObj.optString("optionPicture"));
                                option.setOptionText(optionObj.optString("optionText"));
                                voteOptions.add(option);
                            }
                        }
                        infoData.setVoteOptions(voteOptions);
                    }

                    if (infoData.getType() == 3) {// newfeature 图集模式
                        JSONArray photos = object.optJSONArray("photos");
                        if (photos != null) {
                            List<String> photoUrls = new ArrayList<String>();
                            for (int n = 0; n < photos.length(); n++) {
                                JSONObject photo = photos.optJSONObject(n);
                                if (photo != null) {
                                    String thumbUrl = photo.optString("thumb");
                                    photoUrls.add(thumbUrl);
                                }
                            }
                            infoData.setPhotoUrls(photoUrls);
                        }
                    } else if (infoData.getType() == 7) {// newfeature 专题模式
                        // Topic children go through parseInfoData(JSONArray), so they get no ad
                        // fields such as adType, video or imgArr.
                        List<InfoData> nestArtInsArray = InfoData
                                .parseInfoData(object
                                        .optJSONArray("articlesAndTopics"));
                        infoData.setNewFeatureInfos(nestArtInsArray);
                    } else if ("20".equals(infoData.getChannelId())) {
                        infoData.setCount(object.optInt("cmtCount"));
                    }

                    infoData.setCcArrUris(Json4List.fromJson(object
                            .optJSONArray("cc-arr-uri"), String.class));
                    infoData.setVcArrUris(Json4List.fromJson(object
                            .optJSONArray("vc-arr-uri"), String.class));

                    infoArr.add(infoData);
                }
            }
            return infoArr;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Parses the home-list array. It differs from parseInfoData(JSONArray) in three ways: image is
     * filled according to type, it reads pictureConditions, imageList and imgCount, and it has no
     * channel-20 count rule. cmtCount and imageNum are read only inside type branches. A null
     * array gives null and an empty array gives an empty list.
     */
    public static List<InfoData> parseHomeInfoData(JSONArray jsonArray) {
        List<InfoData> infoArr = null;
        int length = 0;
        if (jsonArray != null) {
            length = jsonArray.length();
            infoArr = new ArrayList<InfoData>();
            for (int i = 0; i < length; i++) {
                InfoData infoData = new InfoData();
                JSONObject object = jsonArray.optJSONObject(i);
                infoData.setId(object.optString("id"));
                infoData.setChannelId(String.valueOf(object
                        .optInt("channelId")));
                infoData.setType(object.optInt("type", -1));
                infoData.setAreaId(String.valueOf(object.optString("areaId")));
                infoData.setAreaName(object.optString("areaName"));
                infoData.setChannelName(object.optString("channelName").trim());
                infoData.setCount(object.optInt("count"));


                infoData.setViewCount(object.optInt("viewCount"));
                infoData.setMidCover(object.optString("midCover"));// 中

                infoData.setMedia(object.optString("media"));// 文章来源
                infoData.setMtime(object.optLong("mtime"));// 更新时间
                infoData.setDowns(object.optInt("downs"));
                infoData.setUps(object.optInt("ups"));// 点赞量
                infoData.setScore(object.optInt("score"));
                infoData.setPubDate(object.optString("pubDate"));
                infoData.setPageNo(object.optInt("pageNo"));
                infoData.setMidCover(object.optString("midCover"));
                infoData.setViewCount(object.optInt("viewCount"));
                infoData.setArticleType(object.optString("articleType"));
                infoData.setMediaId(object.optString("mediaId"));
                infoData.setMediaType(object.optInt("mediaType"));

                infoData.setUrl(object.optString("url").trim());
                infoData.setTitle(object.optString("title").trim());
                infoData.setToUri(object.optString("to-uri").trim());
                infoData.setCover(object.optString("cover"));
                infoData.setGuidePic(object.optString("guidePic"));
                infoData.setImageModel(object.optInt("imageModel"));
                infoData.setDurationSimple(object.optString("durationSimple"));
                infoData.setTag_2(object.optString("tag_2"));
                // When the key is present, pictureConditions must be a JSON object, because the
                // result of optJSONObject is serialised without a null check. JsonUtils then
                // builds a Photo from that text.
                if (object.has("pictureConditions")) {
                    infoData.pictureConditions = JsonUtils.fromJson(object.optJSONObject("pictureConditions").toString(), Photo.class);
                }
                if (object.has("isYuanChuang")) {
                    infoData.setIsYuanChuang(object.optString("isYuanChuang"));
                }
                if (object.has("classfy")) {
                    infoData.setClassfy(object.optString("classfy"));
                }
                if (object.has("kind")) {
                    infoData.setKind(object.optString("kind"));
                }

                if (object.has("author")) {
                    infoData.setAuthor(object.optString("author"));
                }
                if (object.has("isExtend")) {
                    infoData.setIsExtend(object.optInt("isExtend"));
                }
                if (object.has("seq")) {
                    infoData.setSeq(object.optInt("seq"));
                }
                if (object.has("serialId")) {
                    infoData.setSerialId(object.optString("serialId"));
                }
                if (object.has("consultationUrl")) {
                    infoData.setConsultationUrl(object.optString("consultationUrl"));
                }

                // For type 3 with imageNum above 1, image holds the JSON text of the "image"
                // array, so three addresses give text of the form ["a","b","c"]. Type 3 with
                // imageNum 0 or 1 gives "". Type 1 sets image only when the key exists, so
                // otherwise it stays null. Every other type gets the trimmed string, or "".
                if (infoData.getType() == 3) {
                    infoData.setImgCount(object.optInt("imgCount"));
                    infoData.setImageNum(object.optInt("imageNum"));
                    if (infoData.getImageNum() > 1) {
                        infoData.setImage(object.optJSONArray("image")
                                .toString());// 小
                    } else {
                        infoData.setImage("");
                    }
                } else if (infoData.getType() == 1) {
                    if (object.has("image")) {
                        infoData.setImage(object.optString("image").trim());// 小
                    }
                } else {
                    infoData.setImage(object.optString("image").trim());// 小
                }

                // imageList is kept as JSON text. A value that is not an array makes optJSONArray
                // return null, and imageList stays null.
                if (object.has("imageList")) {
                    JSONArray images = object.optJSONArray("imageList");

                    if (images != null) {
                        infoData.setImageList(images.toString());
                    }
                }

                infoData.setForumId(object.optString("forumId").trim());// 论坛id
                infoData.setForumName(object.optString("forumName").trim());// 论坛名称
                infoData.setPreView(object.optString("preView").trim());

                infoData.setViewCounter(object.optString("vc-uri").trim());// 浏览量统计地址

                if (object.has("uniqueADkey")) {

                    infoData.setUniqueADkey(object.optString("uniqueADkey"));

                }
                infoData.setClickCounter(object.optString("cc-uri").trim());// 点击量统计地址
                infoData.setView3dCounter(object.optString("vc3d-uri").trim());// 浏览量统计地址（第三方）
                infoData.setClick3dCounter(object.optString("cc3d-uri").trim());// 点击量统计地址(第三方)
                infoData.setImage2(object.optString("image2"));
                infoData.setBigImg(object.optString("bigImg"));// 大

                if (infoData.getType() == 11) {
                    infoData.setCmtCount(object.optInt("cmtCount"));
                    infoData.setCoverPic(object.optString("coverPic"));
                    infoData.setPicHeight(object.optInt("picHeight"));
                    infoData.setPicWith(object.optInt("picWidth"));
                }

                if (infoData.getType() == 10) {// 投票
                    infoData.setVoteId(object.optInt("voteId"));
                    infoData.setItemId(object.optInt("itemId"));
                    infoData.setItemText(object.optString("itemText"));
                    infoData.setTotalCount(object.optInt("totalCount"));
                    infoData.setIsPicture(object.optInt("isPicture"));
                    List<VoteOption> voteOptions = new ArrayList<VoteOption>();
                    JSONArray optionData = object.optJSONArray("options");
                    for (int k = 0; k < optionData.length(); k++) {
                        JSONObject optionObj = optionData.optJSONObject(k);
                        if (optionObj != null) {
                            VoteOption option = new VoteOption();
                            option.setCount(optionObj.optInt("count"));
                            option.setOptionId(optionObj.optInt("optionId"));
                            option.setOptionPicture(optionObj.optString("optionPicture"));
                            option.setOptionText(optionObj.optString("optionText"));
                            voteOptions.add(option);
                        }
                    }
                    infoData.setVoteOptions(voteOptions);
                }

                // Type 3 entries from this parser get both the array text in image and the
                // thumbnails in photoUrls.
                if (infoData.getType() == 3) {// newfeature 图集模式
                    JSONArray photos = object.optJSONArray("photos");
                    if (photos != null) {
                        List<String> photoUrls = new ArrayList<String>();
                        for (int n = 0; n < photos.length(); n++) {
                            JSONObject photo = photos.optJSONObject(n);
                            if (photo != null) {
                                String thumbUrl = photo.optString("thumb");
                                photoUrls.add(thumbUrl);
                            }
                        }
                        infoData.setPhotoUrls(photoUrls);
                    }
                } else if (infoData.getType() == 7) {// newfeature 专题模式
                    List<InfoData> nestArtInsArray = InfoData
                            .parseInfoData(object
                                    .optJSONArray("articlesAndTopics"));
                    infoData.setNewFeatureInfos(nestArtInsArray);
                }

                infoData.setCcArrUris(Json4List.fromJson(object
                        .optJSONArray("cc-arr-uri"), String.class));
                infoData.setVcArrUris(Json4List.fromJson(object
                        .optJSONArray("vc-arr-uri"), String.class));
                infoArr.add(infoData);
            }
        }
        return infoArr;
    }

    /**
     * Parses the cached home-list ads from array "twlb1" of the "ad" preference. It combines the
     * home image rules of parseHomeInfoData(JSONArray) with the ad fields of
     * parseInfoData(String). Returns null when the preference text is not a JSON object, or when
     * "twlb" or "twlb1" is missing. pictureConditions and tag_2 are not read.
     */
    public static List<InfoData> parseHomeInfoData() {
        String adStr = PreferencesUtils.getPreference(FentaraBrowser.context, "ad", "ad", "{}");
        JSONObject object;

        try {
            object = new JSONObject(adStr);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        JSONObject twlbObj = object.optJSONObject("twlb");

        List<InfoData> infoArr = null;


        if (twlbObj == null)
            return null;
        JSONArray jsonArray = twlbObj.optJSONArray("twlb1");

        if (jsonArray != null) {
            int length = jsonArray.length();
            infoArr = new ArrayList<InfoData>();
            for (int i = 0; i < length; i++) {
                InfoData infoData = new InfoData();
                JSONObject object1 = jsonArray.optJSONObject(i);
                infoData.setId(object1.optString("id"));
                infoData.setChannelId(String.valueOf(object1
                        .optInt("channelId")));
                infoData.setType(object1.optInt("type", -1));
                infoData.setAreaId(String.valueOf(object1.optString("areaId")));
                infoData.setAreaName(object1.optString("areaName"));
                infoData.setChannelName(object1.optString("channelName").trim());
                infoData.setCount(object1.optInt("count"));


                infoData.setViewCount(object1.optInt("viewCount"));
                infoData.setMidCover(object1.optString("midCover"));// 中

                infoData.setMedia(object1.optString("media"));// 文章来源
                infoData.setMtime(object1.optLong("mtime"));// 更新时间
                infoData.setDowns(object1.optInt("downs"));
                infoData.setUps(object1.optInt("ups"));// 点赞量
                infoData.setScore(object1.optInt("score"));
                infoData.setPubDate(object1.optString("pubDate"));
                infoData.setPageNo(object1.optInt("pageNo"));
                infoData.setMidCover(object1.optString("midCover"));
                infoData.setViewCount(object1.optInt("viewCount"));
                infoData.setArticleType(object1.optString("articleType"));
                infoData.setMediaId(object1.optString("mediaId"));
                infoData.setMediaType(object1.optInt("mediaType"));

                infoData.setUrl(object1.optString("url").trim());
                infoData.setTitle(object1.optString("title").trim());
                infoData.setToUri(object1.optString("to-uri").trim());
                infoData.setCover(object1.optString("cover"));
                infoData.setGuidePic(object1.optString("guidePic"));
                infoData.setImageModel(object1.optInt("imageModel"));
                infoData.setDurationSimple(object1.optString("durationSimple"));
                if (object1.has("isYuanChuang")) {
                    infoData.setIsYuanChuang(object1.optString("isYuanChuang"));
                }
                if (object1.has("classfy")) {
                    infoData.setClassfy(object1.optString("classfy"));
                }
                if (object1.has("kind")) {
                    infoData.setKind(object1.optString("kind"));
                }

                if (object1.has("author")) {
                    infoData.setAuthor(object1.optString("author"));
                }
                if (object1.has("isExtend")) {
                    infoData.setIsExtend(object1.optInt("isExtend"));
                }
                if (object1.has("seq")) {
                    infoData.setSeq(object1.optInt("seq"));
                }
                if (object1.has("serialId")) {
                    infoData.setSerialId(object1.optString("serialId"));
                }
                if (object1.has("consultationUrl")) {
                    infoData.setConsultationUrl(object1.optString("consultationUrl"));
                }

                if (infoData.getType() == 3) {
                    infoData.setImgCount(object1.optInt("imgCount"));
                    infoData.setImageNum(object1.optInt("imageNum"));
                    if (infoData.getImageNum() > 1) {
                        infoData.setImage(object1.optJSONArray("image")
                                .toString());// 小
                    } else {
                        infoData.setImage("");
                    }
                } else if (infoData.getType() == 1) {
                    if (object1.has("image")) {
                        infoData.setImage(object1.optString("image").trim());// 小
                    }
                } else {
                    infoData.setImage(object1.optString("image").trim());// 小
                }

                if (object1.has("imageList")) {
                    JSONArray images = object1.optJSONArray("imageList");

                    if (images != null) {
                        infoData.setImageList(images.toString());
                    }
                }

                infoData.setForumId(object1.optString("forumId").trim());// 论坛id
                infoData.setForumName(object1.optString("forumName").trim());// 论坛名称
                infoData.setPreView(object1.optString("preView").trim());

                infoData.setViewCounter(object1.optString("vc-uri").trim());// 浏览量统计地址
                if (object1.has("uniqueADkey")) {
                    infoData.setUniqueADkey(object1.optString("uniqueADkey"));
                }
                infoData.setClickCounter(object1.optString("cc-uri").trim());// 点击量统计地址
                infoData.setView3dCounter(object1.optString("vc3d-uri").trim());// 浏览量统计地址（第三方）
                infoData.setClick3dCounter(object1.optString("cc3d-uri").trim());// 点击量统计地址(第三方)
                infoData.setImage2(object1.optString("image2"));
                infoData.setBigImg(object1.optString("bigImg"));// 大

                //广告的类型
                infoData.setAdType(object1.optInt("adType"));

                if (object1.has("video")) {
                    infoData.setVideo(object1.optString("video"));// 视频链接
                }

                if (object1.has("adtxt")) {
                    infoData.setAdtxt(object1.optString("adtxt"));// 广告标题
                }

                if (object1.has("btntxt")) {
                    infoData.setBtntxt(object1.optString("btntxt"));// 广告按钮标题
                }

                // Same three-image rule as parseInfoData(String): at least three elements, first
                // three kept, otherwise imgArr stays null.
                if (object1.has("imgArr") && object1.optJSONArray("imgArr").length() >= 3) {//多图
                    infoData.imgArr = new ArrayList<String>();
                    try {

                        infoData.imgArr.add((String) object1.optJSONArray("imgArr").get(0));
                        infoData.imgArr.add((String) object1.optJSONArray("imgArr").get(1));
                        infoData.imgArr.add((String) object1.optJSONArray("imgArr").get(2));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }


                }

                if (infoData.getType() == 11) {
                    infoData.setCmtCount(object1.optInt("cmtCount"));
                    infoData.setCoverPic(object1.optString("coverPic"));
                    infoData.setPicHeight(object1.optInt("picHeight"));
                    infoData.setPicWith(object1.optInt("picWidth"));
                }

                if (infoData.getType() == 10) {// 投票
                    infoData.setVoteId(object1.optInt("voteId"));
                    infoData.setItemId(object1.optInt("itemId"));
                    infoData.setItemText(object1.optString("itemText"));
                    infoData.setTotalCount(object1.optInt("totalCount"));
                    infoData.setIsPicture(object1.optInt("isPicture"));
                    List<VoteOption> voteOptions = new ArrayList<VoteOption>();
                    JSONArray optionData = object1.optJSONArray("options");
                    for (int k = 0; k < optionData.length(); k++) {
                        JSONObject optionObj = optionData.optJSONObject(k);
                        if (optionObj != null) {
                            VoteOption option = new VoteOption();
                            option.setCount(optionObj.optInt("count"));
                            option.setOptionId(optionObj.optInt("optionId"));
                            option.setOptionPicture(optionObj.optString("optionPicture"));
                            option.setOptionText(optionObj.optString("optionText"));
                            voteOptions.add(option);
                        }
                    }
                    infoData.setVoteOptions(voteOptions);
                }

                if (infoData.getType() == 3) {// newfeature 图集模式
                    JSONArray photos = object1.optJSONArray("photos");
                    if (photos != null) {
                        List<String> photoUrls = new ArrayList<String>();
                        for (int n = 0; n < photos.length(); n++) {
                            JSONObject photo = photos.optJSONObject(n);
                            if (photo != null) {
                                String thumbUrl = photo.optString("thumb");
                                photoUrls.add(thumbUrl);
                            }
                        }
                        infoData.setPhotoUrls(photoUrls);
                    }
                } else if (infoData.getType() == 7) {// newfeature 专题模式
                    List<InfoData> nestArtInsArray = InfoData
                            .parseInfoData(object1
                                    .optJSONArray("articlesAndTopics"));
                    infoData.setNewFeatureInfos(nestArtInsArray);
                }

                infoData.setCcArrUris(Json4List.fromJson(object1
                        .optJSONArray("cc-arr-uri"), String.class));
                infoData.setVcArrUris(Json4List.fromJson(object1
                        .optJSONArray("vc-arr-uri"), String.class));
                infoArr.add(infoData);
            }
        }
        return infoArr;
    }

    /**
     * Splices the entries of insert into original at their seq positions and returns original
     * itself, changed in place. An entry is added at index seq - 1 only if seq is between 1 and
     * the current size, and the entry already at that index has a different seq. That second check
     * keeps a repeated merge from adding the same entry twice. If either list is null, original is
     * returned unchanged. insert is walked in its own order, so it should be sorted ascending with
     * seqComparator. With seq 3 then 5 on a 10-item list, the entries end at positions 3 and 5. In
     * the order 5 then 3, the first one is pushed to position 6.
     */
    public static List<InfoData> mergeInfoData(List<InfoData> original, List<InfoData> insert) {//返回合并后的队列
        if (original != null && insert != null) {
            int insertLength = insert.size();
            int originalLength = original.size();

            for (int j = 0; j < insertLength; j++) {
                int seq = insert.get(j).getSeq();
                // The size check uses the growing list, so each insert raises the limit by one. On
                // a 10-item list, seq 11 fits only after another entry has been inserted, while
                // seq 0 and negative values never fit.
                if (seq > 0 && seq <= original.size() && original.get(seq - 1).getSeq() != seq) {
                    original.add(seq - 1, insert.get(j));
                }
            }

        }
        return original;
    }

    /**
     * 文章id
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 所属频道id
     */
    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    /**
     * 标题
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 网址Url
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 文章类型
     */
    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * 频道名
     */
    public String getChannelName() {
        // Returns "" for null, so callers can use the name without a null check. The parsers
        // already store "" for a missing channelName, but setChannelName accepts null.
        if (channelName == null || "".equals(channelName)) {
            return "";
        } else {
            return channelName;
        }
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    /**
     * 评论数，对应count字段
     */
    public int getCount() {
        // For channel-20 entries from parseInfoData, this holds cmtCount instead of count.
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getDowns() {
        return downs;
    }

    public void setDowns(int downs) {
        this.downs = downs;
    }

    public int getUps() {
        return ups;
    }

    public void setUps(int ups) {
        this.ups = ups;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getImage() {
        // For type 3 entries from the home parsers this is JSON array text, not a single address.
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getViewCounter() {
        return viewCounter;
    }

    /**
     * @param viewCounter the viewCounter to set
     */
    public void setViewCounter(String viewCounter) {
        this.viewCounter = viewCounter;
        // Only a non-empty value runs checkIsAd, so clearing the counter later never resets isAd.
        if (!TextUtils.isEmpty(viewCounter))
            checkIsAd();
    }

    public String getClickCounter() {
        return clickCounter;
    }

    /**
     * @param clickCounter the clickCounter to set
     */
    public void setClickCounter(String clickCounter) {
        this.clickCounter = clickCounter;
        if (!TextUtils.isEmpty(clickCounter))
            checkIsAd();
    }

    public String getView3dCounter() {
        return view3dCounter;
    }

    /**
     * @param view3dCounter the view3dCounter to set
     */
    public void setView3dCounter(String view3dCounter) {
        this.view3dCounter = view3dCounter;
        if (!TextUtils.isEmpty(view3dCounter))
            checkIsAd();
    }

    public String getClick3dCounter() {
        return click3dCounter;
    }

    /**
     * @param click3dCounter the click3dCounter to set
     */
    public void setClick3dCounter(String click3dCounter) {
        this.click3dCounter = click3dCounter;
        if (!TextUtils.isEmpty(click3dCounter))
            checkIsAd();
    }

    public String getMidCover() {
        return midCover;
    }

    public void setMidCover(String midCover) {
        this.midCover = midCover;
    }

    public String getPreView() {
        return preView;
    }

    public void setPreView(String preView) {
        this.preView = preView;
    }

    /**
     * 回帖数
     */
    public int getFloorCount() {
        return floorCount;
    }

    public void setFloorCount(int floorCount) {
        this.floorCount = floorCount;
    }

    public String getToUri() {
        return toUri;
    }

    public void setToUri(String toUri) {
        this.toUri = toUri;
    }

    public int getSeq() {
        // 0 unless the JSON had "seq"; mergeInfoData treats 0 as "no position".
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getForumId() {
        return forumId;
    }

    public void setForumId(String forumId) {
        this.forumId = forumId;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public List<String> getPhotoUrls() {
        // Null unless the entry is type 3 and had a "photos" array.
        return photoUrls;
    }

    public void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    public List<InfoData> getNewFeatureInfos() {
        // Null unless the entry is type 7; then it holds the children parsed from
        // "articlesAndTopics".
        return newFeatureInfos;
    }

    public void setNewFeatureInfos(List<InfoData> newFeatureInfos) {
        this.newFeatureInfos = newFeatureInfos;
    }

    public List<String> getCcArrUris() {
        return ccArrUris;
    }

    public void setCcArrUris(List<String> ccArrUris) {
        this.ccArrUris = ccArrUris;
        // A null or empty list leaves isAd untouched.
        if (ccArrUris != null && ccArrUris.size() > 0)
            checkIsAd();
    }

    public List<String> getVcArrUris() {
        return vcArrUris;
    }

    public void setVcArrUris(List<String> vcArrUris) {
        this.vcArrUris = vcArrUris;
        if (vcArrUris != null && vcArrUris.size() > 0)
            checkIsAd();
    }

    public String getClassfy() {
        return classfy;
    }

    public void setClassfy(String classfy) {
        this.classfy = classfy;
    }

    public long getMtime() {
        // optLong gives 0 when "mtime" is absent.
        return mtime;
    }

    public void setMtime(long mtime) {
        this.mtime = mtime;
    }

    public String getMedia() {
        return media;
    }

    public void setMedia(String media) {
        this.media = media;
    }

    public boolean isAd() {
        // Set only by checkIsAd and only ever to true, so an entry once marked stays an ad even if
        // toUri changes later.
        return isAd;
    }

    public int getIsExtend() {
        return isExtend;
    }

    public void setIsExtend(int isExtend) {
        this.isExtend = isExtend;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public String getArticleType() {
        return articleType;
    }

    public void setArticleType(String articleType) {
        this.articleType = articleType;
    }

    public String getImage2() {
        return image2;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public int getImageNum() {
        // The home parsers read imageNum only for type 3; parseInfoData and the ad parser read it
        // for every type.
        return imageNum;
    }

    public void setImageNum(int imageNum) {
        this.imageNum = imageNum;
    }

    public String getBigImg() {
        return bigImg;
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    public int getCmtCount() {
        // parseInfoData(JSONArray) reads cmtCount for every entry; the other parsers read it only
        // for type 11.
        return cmtCount;
    }

    public void setCmtCount(int cmtCount) {
        this.cmtCount = cmtCount;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public int getPicHeight() {
        return picHeight;
    }

    public void setPicHeight(int picHeight) {
        this.picHeight = picHeight;
    }

    public int getVoteId() {
        return voteId;
    }

    public void setVoteId(int voteId) {
        this.voteId = voteId;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getItemText() {
        return itemText;
    }

    public void setItemText(String itemText) {
        this.itemText = itemText;
    }

    public List<VoteOption> getVoteOptions() {
        // Null except for type 10 entries, which always get a list, possibly empty.
        return voteOptions;
    }

    public void setVoteOptions(List<VoteOption> voteOptions) {
        this.voteOptions = voteOptions;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getImageModel() {
        return imageModel;
    }

    public void setImageModel(int imageModel) {
        this.imageModel = imageModel;
    }

    public String getDurationSimple() {
        return durationSimple;
    }

    public void setDurationSimple(String durationSimple) {
        this.durationSimple = durationSimple;
    }

    public int isPicture() {
        return isPicture;
    }

    public void setIsPicture(int isPicture) {
        this.isPicture = isPicture;
    }

    public int getPicWith() {
        // Holds the JSON "picWidth" value, read only for type 11 entries.
        return picWith;
    }

    public void setPicWith(int picWith) {
        this.picWith = picWith;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getGuidePic() {
        return guidePic;
    }

    public void setGuidePic(String guidePic) {
        this.guidePic = guidePic;
    }

    public String getIsYuanChuang() {
        return isYuanChuang;
    }

    public void setIsYuanChuang(String isYuanChuang) {
        this.isYuanChuang = isYuanChuang;
    }

    public String getKind() {
        return kind;
    }

    public void setKind(String kind) {
        this.kind = kind;
    }

    /**
     * isAd is computed by checkIsAd; isGuessYouLike changes only through its setter and none of
     * the parsers here set it.
     */
    private boolean isAd, isGuessYouLike;

    public boolean isGuessYouLike() {
        return isGuessYouLike;
    }

    public void setGuessYouLike(boolean isGuessYouLike) {
        this.isGuessYouLike = isGuessYouLike;
    }

    /**
     * 排序比较器
     */
    public static Comparator<InfoData> seqComparator = new Comparator<InfoData>() {
        @Override
        public int compare(InfoData lhs, InfoData rhs) {
            return lhs.getSeq() - rhs.getSeq();
        }

    };

    private void checkIsAd() {
        if (!isAd && toUri != null && toUri.startsWith("http"))
            isAd = true;
    }

    @Override
    public boolean equals(Object o) {
        // Two entries are equal when id and pageNo both match, so the same id on pageNo 1 and on
        // pageNo 2 counts as different. The argument's id must be non-null, since equals is called
        // on it.
        if (o instanceof InfoData) {
            InfoData infoData = (InfoData) o;
            if (infoData.getId().equals(this.getId()) && pageNo == infoData.getPageNo())
                return true;
        }
        return false;
    }

    public Photo getPictureConditions() {
        // Null unless parseHomeInfoData(JSONArray) found a "pictureConditions" object.
        return pictureConditions;
    }

    @Override
    public String toString() {
        // Includes only five fields; id, type and seq are not shown.
        return "InfoData [title=" + title + ", channelName=" + channelName
                + ", downs=" + downs + ", ups=" + ups + ", forumId=" + forumId
                + "]";
    }


    public int getImgCount() {
        // Set only for type 3 entries by the two home parsers; 0 otherwise.
        return imgCount;
    }

    public void setImgCount(int imgCount) {
        this.imgCount = imgCount;
    }

    public String getAuthor() {
        // Filled only when the JSON has "author"; otherwise null.
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getImageList() {
        // JSON array text from "imageList", set only by the home parsers; null when the key is
        // absent or not an array.
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    private int imgCount;

    private String author;

    /**
     * This field and video, imgArr, adtxt and btntxt below are filled only by the two parsers that
     * read the "ad" preference.
     */
    private int adType;//广告的类型

    private String video;//视频的url

    /**
     * Null unless an ad parser found at least three "imgArr" elements. It is public, so callers
     * can also assign it directly.
     */
    public List<String> imgArr;//三张图片的链接

    private String adtxt;//广告的标题

    private String btntxt;//广告按钮所显示的文字

    private String tag_2;

    /**
     * parseInfoData(JSONArray) is the only shown parser that sets this field and clickCountUrl; it
     * stores "" when the key is absent.
     */
    private String exposureCountUrl;//曝光量统计地址

    private String clickCountUrl;//点击量统计地址

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getAdType() {
        // 0 for entries from the non-ad parsers, since they never call setAdType.
        return adType;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getVideo() {
        // Null unless the cached ad had a "video" key.
        return video;
    }

    public List<String> getImgArr() {
        return imgArr;
    }

    public void setAdtxt(String adtxt) {
        this.adtxt = adtxt;
    }

    public String getAdtxt() {
        // Null unless the cached ad had an "adtxt" key.
        return adtxt;
    }

    public void setBtntxt(String btntxt) {
        this.btntxt = btntxt;
    }

    public String getBtntxt() {
        // Null unless the cached ad had a "btntxt" key.
        return btntxt;
    }

    public String getTag_2() {
        // Read only by parseInfoData(JSONArray) and parseHomeInfoData(JSONArray), which store ""
        // when "tag_2" is absent; null for entries from the ad parsers.
        return tag_2;
    }

    public void setTag_2(String tag_2) {
        this.tag_2 = tag_2;
    }

    public String getExposureCountUrl() {
        return exposureCountUrl;
    }

    public String getClickCountUrl() {
        return clickCountUrl;
    }

    public void setClickCountUrl(String clickCountUrl) {
        this.clickCountUrl = clickCountUrl;
    }

    public void setExposureCountUrl(String exposureCountUrl) {
        this.exposureCountUrl = exposureCountUrl;
    }
}
