/*
 * Backs the community square screen. It fetches the header configuration (recommended clubs,
 * topics and rankings, hot votes, banners, selected posts), the paged recommendation feed, an
 * expert list and an activity popup over HTTP. Each reply is turned into display beans and
 * published through MediatorLiveData fields. The config data and a non-empty first feed page are
 * cached as JSON through SerializeUtils. getConfigCacheData and getContentListCache rebuild lists
 * from those caches with the same parseConfigData and convert steps used for live replies. Paging
 * state (pageNo, firstPageTime, canLoadMore) and the contentIds record of ids already added are
 * updated while replies are parsed, so later requests and conversions depend on earlier ones.
 */
package cn.com.fentara.android.community.square;

import android.graphics.Rect;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.PreferencesUtil;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.SerializeUtils;
import cn.com.fentara.android.community.bean.BaseResponse;
import cn.com.fentara.android.community.bean.PageResponse;
import cn.com.fentara.android.community.square.adapter.CommunityChosenAdapter;
import cn.com.fentara.android.community.square.bean.ActPopResponse;
import cn.com.fentara.android.community.square.bean.CommunityAdBannerListBean;
import cn.com.fentara.android.community.square.bean.CommunityExpertBean;
import cn.com.fentara.android.community.square.bean.CommunityExpertListBean;
import cn.com.fentara.android.community.square.bean.CommunityForwardBean;
import cn.com.fentara.android.community.square.bean.CommunityHotRankResultBean;
import cn.com.fentara.android.community.square.bean.CommunityRecommendBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareBaseBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareChosenBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareChosenItemBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareMultiPicBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareSinglePicBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareVideoBean;
import cn.com.fentara.android.community.square.bean.CommunityTopicBean;
import cn.com.fentara.android.community.square.bean.CommunityVoteBean;
import cn.com.fentara.android.community.square.bean.ConfigPositionConvertData;
import cn.com.fentara.android.community.square.bean.ConfigPositionResponse;
import cn.com.fentara.android.community.square.bean.SquareRecommendResponse;
import cn.com.fentara.android.community.square.bean.UserInfluenceRankResultBean;
import cn.com.fentara.android.community.util.CommunityContentUtils;
import cn.com.fentara.android.community.util.UrlsConfig;
import cn.com.fentara.android.community.vote.HotVoteApiModel;
import cn.com.fentara.android.community.vote.HotVoteModel;
import cn.com.fentara.android.community.vote.HotVoteModelKt;
import cn.com.fendevio.tcloud.module.SimpleRequestCallBackHandler;

import com.google.gson.reflect.TypeToken;
import com.pc.utils.json.JsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each loader writes exactly one LiveData field. Unusable replies and request failures reach
 * observers as null, except the config loader, which sends a bean with result set to false.
 */
public class CommunitySquareViewModel extends ViewModel {
    private static final String TAG = "CommunitySquareViewModel";
    /**
     * 广告、热门版块、圈子话题数据
     */
    public MediatorLiveData<ConfigPositionConvertData> configPositionLiveData = new MediatorLiveData<>();
    /**
     * 推荐列表数据
     */
    public MediatorLiveData<List<CommunitySquareBaseBean>> listLiveData = new MediatorLiveData<>();
    /**
     * 数据分页数量
     */
    public final int pageSize = 10;
    /**
     * 数据页码
     */
    public int pageNo = 1;
    /**
     * 加载更多标识
     */
    public boolean canLoadMore = true;
    //专家列表
    public int intelligentIndex = -1;
    /**
     * Typed as the base bean but filled by loadExpertList with a CommunityExpertListBean. It is
     * set to null when the reply is missing, unsuccessful or has no experts, or when the request
     * fails.
     */
    public MediatorLiveData<CommunitySquareBaseBean> expertListLiveData = new MediatorLiveData<>();
    /**
     * 首页时间
     */
    public long firstPageTime;
    public LifecycleOwner lifecycleOwner;
    /**
     * Set by loadActPop to the popup data, or to null when the reply is unusable or the request
     * fails.
     */
    public MediatorLiveData<ActPopResponse> actPopLiveData = new MediatorLiveData<>();

    /**
     * 广告、热门版块、圈子话题数据
     */
    private static final String Save_Key_Config_Position_Data = "Save_Key_Config_Position_Data";
    /**
     * 推荐列表第一页
     */
    private static final String Save_Key_Square_Content_list = "Save_Key_Square_Content_list";
    /**
     * 存储已展示的item
     */
    private final List<Long> contentIds = new ArrayList<>();

    /**
     * Requests the square configuration and publishes a ConfigPositionConvertData whose result
     * flag tells observers whether list was filled; on a good reply the data part is also cached
     * for getConfigCacheData.
     */
    public void loadConfigPosition() {
        PCHttpManager.getInstance().asyncRequest(UrlsConfig.SquareConfigPosition
                , new SimpleRequestCallBackHandler() {
                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        Type type = new TypeToken<BaseResponse<ConfigPositionResponse>>() {
                        }.getType();
                        BaseResponse<ConfigPositionResponse> baseResponse = JsonUtil.fromJson(response.getResponse(), type);
                        ConfigPositionConvertData configPositionConvertData = new ConfigPositionConvertData();
                        // A reply counts only when it parses, reports success and carries data;
                        // anything else yields result false with list left unset.
                        if (baseResponse != null && baseResponse.isSuccess() && baseResponse.getData() != null) {
                            configPositionConvertData.result = true;
                            List<CommunitySquareBaseBean> list = new ArrayList<>();
                            configPositionConvertData.list = list;
                            ConfigPositionResponse dataResult = baseResponse.getData();
                            parseConfigData(dataResult, list);
                            // Only the inner ConfigPositionResponse is stored, not the wrapper,
                            // because getConfigCacheData parses the cache back as a bare
                            // ConfigPositionResponse.
                            SerializeUtils.encode(Save_Key_Config_Position_Data, JsonUtil.toJson(baseResponse.getData()));
                        } else {
                            configPositionConvertData.result = false;
                        }
                        return configPositionConvertData;
                    }

                    @Override
                    public void onResponse(Object object, HttpManager.PCResponse httpResult) {
                        super.onResponse(object, httpResult);
                        // doInBackground always returns a ConfigPositionConvertData, so this cast
                        // matches what the success path builds.
                        ConfigPositionConvertData list = (ConfigPositionConvertData) object;
                        configPositionLiveData.setValue(list);
                    }

                    @Override
                    public void onFailure(int errorCode, Exception e) {
                        super.onFailure(errorCode, e);
                        // A request failure is reported the same way as a bad reply, with result
                        // false and no list.
                        ConfigPositionConvertData list = new ConfigPositionConvertData();
                        list.result = false;
                        configPositionLiveData.setValue(list);
                    }
                }, UrlsConfig.SquareConfigPosition);
    }

    /**
     * Appends header beans to list in a fixed order: recommended clubs, then the topic/ranking
     * block, hot votes, ad banners and selected posts. Each section is added only when its source
     * data is non-empty, so list may end up empty.
     */
    private void parseConfigData(ConfigPositionResponse dataResult, List<CommunitySquareBaseBean> list) {
        if (dataResult.recommendClubs != null && dataResult.recommendClubs.size() > 0) {
            CommunityRecommendBean communityRecommendBean = new CommunityRecommendBean();
            communityRecommendBean.recommendClues = dataResult.recommendClubs;
            list.add(communityRecommendBean);
        }
        // Each flag is true when that section is absent; a null or empty list, or a missing rank
        // wrapper, all count as absent.
        boolean isNotTalk = dataResult.todayTalk == null;
        boolean isNotTopic = dataResult.hotThemes == null || dataResult.hotThemes.size() <= 0;
        boolean isNotClubRank = dataResult.indexClubRankVO == null || dataResult.indexClubRankVO.list == null || dataResult.indexClubRankVO.list.size() <= 0;
        boolean isNotAccountRank = dataResult.indexAccountRankVO == null || dataResult.indexAccountRankVO.list == null || dataResult.indexAccountRankVO.list.size() <= 0;
        // The topic bean is built when at least one of today's talk, hot themes, club rank or
        // account rank is present, and its fields for the absent parts are left null or empty as
        // given.
        if (!isNotTalk || !isNotTopic || !isNotClubRank || !isNotAccountRank) {
            CommunityTopicBean communityTopicBean = new CommunityTopicBean();
            communityTopicBean.todayTalk = dataResult.todayTalk;
            //圈子榜单最多保留四个，总数不足则多少显示多少
            if (!isNotClubRank) {
                // With more than four entries, a new result bean is built holding only the first
                // four plus the link and update text. For example, seven clubs become entries 0 to
                // 3. With four or fewer, the server object is used as is.
                if (dataResult.indexClubRankVO.list.size() > 4) {
                    communityTopicBean.communityHotRank = new CommunityHotRankResultBean();
                    communityTopicBean.communityHotRank.link = dataResult.indexClubRankVO.link;
                    communityTopicBean.communityHotRank.updateText = dataResult.indexClubRankVO.updateText;
                    communityTopicBean.communityHotRank.list = new ArrayList<>();
                    for (int i = 0; i < 4; i++) {
                        communityTopicBean.communityHotRank.list.add(dataResult.indexClubRankVO.list.get(i));
                    }
                } else {
                    communityTopicBean.communityHotRank = dataResult.indexClubRankVO;
                }
            }
            //达人榜单最多保留四个，总数不足则多少显示多少
            if (!isNotAccountRank) {
                if (dataResult.indexAccountRankVO.list.size() > 4) {

                    // Same four-entry cap as the club rank, and this copy also carries the point
                    // field.
                    communityTopicBean.userInfluenceRank = new UserInfluenceRankResultBean();
                    communityTopicBean.userInfluenceRank.list = new ArrayList<>();

                    communityTopicBean.userInfluenceRank.link = dataResult.indexAccountRankVO.link;
                    communityTopicBean.userInfluenceRank.point = dataResult.indexAccountRankVO.point;
                    communityTopicBean.userInfluenceRank.updateText = dataResult.indexAccountRankVO.updateText;
                    for (int i = 0; i < 4; i++) {
                        communityTopicBean.userInfluenceRank.list.add(dataResult.indexAccountRankVO.list.get(i));
                    }
                } else {
                    communityTopicBean.userInfluenceRank = dataResult.indexAccountRankVO;
                }
            }
            // The hot-topic cap depends on the other parts. If today's talk or either rank exists,
            // at most four themes are kept; otherwise at most six. For example, eight themes with
            // no talk or ranks give six, and the same eight with a talk give four.
            if (!(isNotTalk && isNotClubRank && isNotAccountRank)) {
                //有今日话题或榜单时，热门话题最多显示4个，否则最多显示6个
                if (!isNotTopic && dataResult.hotThemes.size() > 4) {
                    communityTopicBean.hotTopics = new ArrayList<>();
                    for (int i = 0; i < 4; i++) {
                        communityTopicBean.hotTopics.add(dataResult.hotThemes.get(i));
                    }
                } else {
                    communityTopicBean.hotTopics = dataResult.hotThemes;
                }
            } else {
                if (!isNotTopic && dataResult.hotThemes.size() > 6) {
                    communityTopicBean.hotTopics = new ArrayList<>();
                    for (int i = 0; i < 6; i++) {
                        communityTopicBean.hotTopics.add(dataResult.hotThemes.get(i));
                    }
                } else {
                    communityTopicBean.hotTopics = dataResult.hotThemes;
                }
            }
            list.add(communityTopicBean);
        }
        // Each API vote is converted with the flag false, the same flag convert uses for
        // relateVote. The bean is added only if the converted list is non-empty.
        if (dataResult.hotVoteVOList != null && !dataResult.hotVoteVOList.isEmpty()) {
            CommunityVoteBean hotVote = new CommunityVoteBean();
            hotVote.hotVotes = new ArrayList<>();
            for (HotVoteApiModel ele : dataResult.hotVoteVOList) {
                HotVoteModel model = HotVoteModelKt.asHotVoteModel(ele, false);
                hotVote.hotVotes.add(model);
            }
            if (hotVote.hotVotes.size() > 0) {
                list.add(hotVote);
            }
        }
        if (dataResult.banners != null && dataResult.banners.size() > 0) {
            CommunityAdBannerListBean communityAdBannerListBean = new CommunityAdBannerListBean();
            communityAdBannerListBean.adBanners = dataResult.banners;
            list.add(communityAdBannerListBean);
        }
        if (dataResult.selectedPosts != null && dataResult.selectedPosts.size() > 0) {
            CommunitySquareChosenBean communitySquareChosenBean = new CommunitySquareChosenBean();
            communitySquareChosenBean.selectedPosts = dataResult.selectedPosts;
            // Pre-measures selected-post titles at 12sp. The width is the adapter's item width
            // minus 24dp, and at most two lines are requested, so the adapter can size the title
            // area before binding.
            int width = CommunityChosenAdapter.getItemWidth();
            int maxWidth = width - Res.dp2px(24);
            TextPaint textPaint = new TextPaint();
            textPaint.setTextSize(DisplayUtils.spTopx(12));
            Rect textRect = new Rect();
            for (CommunitySquareChosenItemBean bean : communitySquareChosenBean.selectedPosts) {
                // Posts with no name are skipped, so if every name is empty, titleHeight and
                // maxLintCount keep the bean's defaults.
                if (TextUtils.isEmpty(bean.name)) continue;
                StaticLayout.Builder obtain = StaticLayout.Builder.obtain(bean.name, 0, bean.name.length(), textPaint, maxWidth).setMaxLines(2);
                textPaint.getTextBounds(bean.name, 0, bean.name.length(), textRect);
                StaticLayout staticLayout = obtain.build();
                // The height is the laid-out text height plus 5dp plus 3 pixels, and it is
                // overwritten on every measured title.
                communitySquareChosenBean.titleHeight = staticLayout.getHeight() + Res.dp2px(5) + 3;
                communitySquareChosenBean.maxLintCount = staticLayout.getLineCount();
                // The loop stops at the first title that takes two lines, so a two-line title sets
                // the stored height; if none does, the last non-empty title's one-line measurement
                // remains. textRect is only logged.
                if (staticLayout.getLineCount() == 2) {
                    Log.d(TAG, "text = " + bean.name + " lineHeight = " + communitySquareChosenBean.titleHeight + " lineCount = " + staticLayout.getLineCount());
                    Log.d(TAG, "rect = " + textRect);
                    break;
                }
            }
            list.add(communitySquareChosenBean);
        }
    }

    /**
     * 获取缓存图文配置
     */
    public List<CommunitySquareBaseBean> getConfigCacheData() {
        // Rebuilds the header list from the cached config JSON through parseConfigData. It returns
        // null when nothing is cached or the JSON does not parse.
        String content = SerializeUtils.decodeString(Save_Key_Config_Position_Data);
        if (!TextUtils.isEmpty(content)) {
            ConfigPositionResponse response = JsonUtil.fromJson(content, new TypeToken<ConfigPositionResponse>() {
            }.getType());
            if (response != null) {
                List<CommunitySquareBaseBean> list = new ArrayList<>();
                parseConfigData(response, list);
                return list;
            }
        }
        return null;
    }

    /**
     * 获取缓存列表数据
     */
    public List<CommunitySquareBaseBean> getContentListCache() {
        // Rebuilds the cached first feed page through convert, and records its ids in the shared
        // contentIds. Those ids persist until a live page 1 reply clears them, so later pages skip
        // items already shown from the cache.
        String content = SerializeUtils.decodeString(Save_Key_Square_Content_list);
        if (!TextUtils.isEmpty(content)) {
            PageResponse<SquareRecommendResponse> response = JsonUtil.fromJson(content, new TypeToken<PageResponse<SquareRecommendResponse>>() {
            }.getType());
            if (response != null)
                return convert(response, contentIds);
        }
        return null;
    }


    //专家列表
    public void loadExpertList() {

        // The expert request posts an empty JSON object as its body.
        JSONObject jsonObject = new JSONObject();
        PCHttpManager.getInstance()
                .asyncRequestWithContent("application/json; charset=utf-8", jsonObject.toString(),
                        UrlsConfig.SquareExpertList
                        , UrlsConfig.SquareExpertList, null, null, new SimpleRequestCallBackHandler() {

                            @Override
                            public Object doInBackground(HttpManager.PCResponse result) {
                                Type type = new TypeToken<BaseResponse<PageResponse<CommunityExpertBean>>>() {
                                }.getType();
                                BaseResponse<PageResponse<CommunityExpertBean>> baseResponse = JsonUtil.fromJson(result.getResponse(), type);
                                // Only a successful reply with at least one expert produces data;
                                // an empty expert list is treated like a failure and yields null.
                                if (baseResponse != null && baseResponse.isSuccess() && baseResponse.getData() != null && baseResponse.getData().getData() != null && baseResponse.getData().getData().size() > 0) {
                                    CommunityExpertListBean data = new CommunityExpertListBean();
                                    data.data = baseResponse.getData().getData();
                                    // intelligentIndex is taken from the reply when present and
                                    // reset to -1 otherwise, so a stale index from an earlier load
                                    // is not kept.
                                    if (baseResponse.getData().getIntelligentIndex() != null) {
                                        intelligentIndex = baseResponse.getData().getIntelligentIndex();
                                    } else {
                                        intelligentIndex = -1;
                                    }
                                    return data;
                                }
                                return null;
                            }

                            @Override
                            public void onResponse(Object object, HttpManager.PCResponse httpResult) {
                                super.onResponse(object, httpResult);
                                CommunityExpertListBean data = (CommunityExpertListBean) object;
                                expertListLiveData.setValue(data);
                            }

                            @Override
                            public void onFailure(int errorCode, Exception e) {
                                super.onFailure(errorCode, e);
                                expertListLiveData.setValue(null);
                            }
                        });
    }

    /**
     * Posts pageNo and pageSize as JSON and publishes the converted items through listLiveData.
     * Parsing updates pageNo, canLoadMore, firstPageTime and contentIds, so page 1 must be loaded
     * before later pages for firstPageTime and the ids record to apply.
     */
    public void loadSquareList(int pageIndex) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageNo", pageIndex);
            jsonObject.put("pageSize", pageSize);
            // firstPageTime is sent only for pages after the first and only once a page 1 reply
            // has set it; page 1 itself never carries it.
            if (firstPageTime > 0 && pageIndex > 1)
                jsonObject.put("firstPageTime", firstPageTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PCHttpManager.getInstance().asyncRequestWithContent("application/json; charset=utf-8", jsonObject.toString(), UrlsConfig.SquareList
                , UrlsConfig.SquareList, null, null, new SimpleRequestCallBackHandler() {
                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        Type type = new TypeToken<BaseResponse<PageResponse<SquareRecommendResponse>>>() {
                        }.getType();
                        BaseResponse<PageResponse<SquareRecommendResponse>> baseResponse = JsonUtil.fromJson(response.getResponse(), type);
                        if (baseResponse != null && baseResponse.isSuccess() && baseResponse.getData() != null) {
                            PageResponse<SquareRecommendResponse> res = baseResponse.getData();
                            //第一页缓存，保存数据
                            if (res.getPage() != null) {
                                // pageNo follows the page number the server reports rather than
                                // the one requested; it is left unchanged when the reply has no
                                // page.
                                pageNo = res.getPage();
                                // On page 1, a non-empty reply replaces the cache, firstPageTime
                                // is parsed from the reply time, and contentIds is emptied.
                                // Emptying it before convert runs means a fresh first page is
                                // never filtered against ids from an older session or from the
                                // cache.
                                if (res.getPage() == 1) {
                                    if (res.getData() != null && res.getData().size() > 0) {
                                        SerializeUtils.encode(Save_Key_Square_Content_list, JsonUtil.toJson(res));
                                    }
                                    firstPageTime = CommunityContentUtils.parseTimeForString(baseResponse.getTime());
                                    contentIds.clear();
                                }
                            }
                            // canLoadMore is updated from every successful reply, including one
                            // with no page number.
                            canLoadMore = res.getCanLoadMore();
                            return convert(res, contentIds);
                        }
                        return null;
                    }

                    @Override
                    public void onResponse(Object object, HttpManager.PCResponse httpResult) {
                        super.onResponse(object, httpResult);
                        List<CommunitySquareBaseBean> list = (List<CommunitySquareBaseBean>) object;
                        listLiveData.setValue(list);
                    }

                    @Override
                    public void onFailure(int errorCode, Exception e) {
                        super.onFailure(errorCode, e);
                        listLiveData.setValue(null);
                    }
                });
    }

    /**
     * Turns a feed page into list beans and skips any contentId already present in contentIds.
     * Each new id is recorded, so the same list must be passed across pages for deduplication to
     * work. It also sets each source's vote field.
     */
    public static List<CommunitySquareBaseBean> convert(PageResponse<SquareRecommendResponse> res, List<Long> contentIds) {
        List<CommunitySquareBaseBean> list = new ArrayList<>();
        if (res.getData() != null) {
            for (SquareRecommendResponse source : res.getData()) {
                //去重
                if (contentIds.contains(source.contentId)) continue;
                contentIds.add(source.contentId);
                // relateVote takes precedence over takePartVoteVO; only the latter is converted
                // with the flag true, and with neither the vote field is left as it was.
                if (source.relateVote != null) {
                    source.vote = HotVoteModelKt.asHotVoteModel(source.relateVote, false);
                } else if (source.takePartVoteVO != null) {
                    source.vote = HotVoteModelKt.asHotVoteModel(source.takePartVoteVO, true);
                }

                //实际数据
                if (source.forwardingCard != null) {
                    CommunityForwardBean forwardData = new CommunityForwardBean();
                    forwardData.data = source;
                    list.add(forwardData);
                } else if (!TextUtils.isEmpty(source.vodId)) {
                    CommunitySquareVideoBean videoData = new CommunitySquareVideoBean();
                    videoData.data = source;
                    list.add(videoData);
                } else if (source.images != null && source.images.size() > 0) {
                    if (source.images.size() == 1) {
                        CommunitySquareSinglePicBean singlePic = new CommunitySquareSinglePicBean();
                        singlePic.data = source;
                        if (source.images != null && source.images.size() > 0) {
                            // A null first image still yields a single-picture bean, but with
                            // hasPic false so the view shows no picture.
                            if (source.images.get(0) != null) {
                                singlePic.hasPic = true;
                                SquareRecommendResponse.Image image = source.images.get(0);
                                // The ratio is width over height, computed in float to avoid
                                // integer division. It stays 1 when either side is zero. For
                                // example, 1200x900 gives 1.33 and 300x1200 gives 0.25.
                                float radio = 1;
                                if (image.width != 0 && image.height != 0) {
                                    radio = (float) image.width / image.height;
                                }
                                // An image at most 0.3 times as wide as it is tall is marked long.
                                // For example, 300x1200 at 0.25 is long, while 400x1200 at 0.33 is
                                // not.
                                singlePic.isLongPic = radio <= 0.3f ? true : false;
                                // The display ratio snaps to one of three shapes: landscape
                                // becomes 4:3, portrait becomes 3:4, and exactly square or unknown
                                // size stays 1. So 1200x900 shows at 4/3 and 300x1200 at 3/4.
                                if (radio > 1) {
                                    singlePic.radio = 4.0f / 3;
                                } else if (radio < 1) {
                                    singlePic.radio = 3.f / 4;
                                } else {
                                    singlePic.radio = 1;
                                }
                            } else {
                                singlePic.hasPic = false;
                            }
                        } else {
                            singlePic.hasPic = false;
                        }
                        list.add(singlePic);
                    } else {
                        CommunitySquareMultiPicBean dataBean = new CommunitySquareMultiPicBean();
                        dataBean.data = source;
                        list.add(dataBean);
                    }
                } else {
                    // Posts without forwarding, video or images still use the single-picture bean,
                    // with hasPic false marking it as text only.
                    CommunitySquareSinglePicBean singlePic = new CommunitySquareSinglePicBean();
                    singlePic.data = source;
                    singlePic.hasPic = false;
                    list.add(singlePic);
                }
            }
        }
        return list;
    }


    /**
     * Requests the activity popup and publishes its data part, or null when the reply is unusable
     * or the request fails.
     */
    public void loadActPop() {
        PCHttpManager.getInstance().asyncRequest(UrlsConfig.ActPop
                , new SimpleRequestCallBackHandler() {
                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        Type type = new TypeToken<BaseResponse<ActPopResponse>>() {
                        }.getType();
                        BaseResponse<ActPopResponse> baseResponse = JsonUtil.fromJson(response.getResponse(), type);
                        if (baseResponse != null && baseResponse.isSuccess() && baseResponse.getData() != null) {
                            return baseResponse.getData();
                        }
                        return null;
                    }

                    @Override
                    public void onResponse(Object object, HttpManager.PCResponse httpResult) {
                        super.onResponse(object, httpResult);
                        ActPopResponse actPopResponse = (ActPopResponse) object;
                        actPopLiveData.setValue(actPopResponse);
                    }

                    @Override
                    public void onFailure(int errorCode, Exception e) {
                        super.onFailure(errorCode, e);
                        actPopLiveData.setValue(null);
                    }
                }, UrlsConfig.ActPop);
    }

    public static void preload() {
        // The preference key appends EnvUtil.isTest to "squarePreload", so the preload runs at
        // most once for each environment setting. The flag is written before the requests start,
        // so a failed preload is not retried.
        if (!PreferencesUtil.getPreference(ContextHelper.application, "app", "squarePreload" + EnvUtil.isTest, false)) {
            PreferencesUtil.setPreferences(ContextHelper.application, "app", "squarePreload" + EnvUtil.isTest, true);
            // A standalone view model is used only for its side effects: its successful replies
            // write the config cache and the first-page feed cache that getConfigCacheData and
            // getContentListCache read later.
            CommunitySquareViewModel viewModel = new CommunitySquareViewModel();
            viewModel.loadConfigPosition();
            viewModel.loadSquareList(1);
        }
    }
}
