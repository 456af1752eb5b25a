/*
 * Loads the data for a topic's detail page over HTTP and publishes each result through its own
 * MediatorLiveData: topic detail, vote list, paged content list, banner ads and top notices. Each
 * load method builds a URL, starts an async request and parses the JSON into a typed BaseResponse
 * in doInBackground. The object doInBackground returns reaches onResponse, which casts it and sets
 * the matching LiveData, while onFailure sets null. Only the content list keeps state between
 * calls: pageNo, canLoadMore, firstPageTime and contentIds persist, so later pages carry the first
 * page's server time and skip items already shown.
 */
package cn.com.fentara.android.community.topic;

import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterData;
import cn.com.fentara.android.browser.model.integration.data.PageType;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.community.bean.BaseResponse;
import cn.com.fentara.android.community.bean.PageResponse;
import cn.com.fentara.android.community.find.bean.CommunityNoticeBean;
import cn.com.fentara.android.community.find.bean.CommunityTopAdBean;
import cn.com.fentara.android.community.square.CommunitySquareViewModel;
import cn.com.fentara.android.community.square.bean.CommunityAdBannerBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareBaseBean;
import cn.com.fentara.android.community.square.bean.SquareRecommendResponse;
import cn.com.fentara.android.community.topic.bean.CommunityBrowseSinglePicBean;
import cn.com.fentara.android.community.topic.bean.TopicDetailBean;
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
import java.util.Map;

public class CommunityTopicDetailViewModel extends ViewModel {
    private static final String TAG = "CommunityTopicDetailViewModel";

    /**
     * Each LiveData below receives null when the request fails and also when the response is
     * unparsable or unsuccessful, so observers cannot tell those cases apart by value.
     */
    public final MediatorLiveData<TopicDetailBean> topicDetailLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<List<CommunitySquareBaseBean>> listLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<List<CommunityAdBannerBean>> adLiveData = new MediatorLiveData<>();

    public final MediatorLiveData<List<CommunityNoticeBean>> topAdLiveData = new MediatorLiveData<>();

    public final MediatorLiveData<List<HotVoteModel>> voteListLiveData = new MediatorLiveData<>();

    /**
     * loadContentList overwrites this with the page number the server reports, not the number that
     * was requested.
     */
    public int pageNo = 1;
    /**
     * Set from the server's canLoadMore flag on each successful content-list parse.
     */
    public boolean canLoadMore = true;
    public int orderType = 0;
    public boolean isSuperior = false;
    public int isPicFlow = 0;
    /**
     * True from the start of loadContentList until its onResponse or onFailure runs; the other
     * load methods do not touch it.
     */
    public boolean isLoadIng = false;
    /**
     * Server time of the most recent page 1 response, parsed from BaseResponse.getTime(). It stays
     * 0 until page 1 has loaded, and while it is 0 it is never sent.
     */
    public long firstPageTime;

    /**
     * Content ids already emitted since the last page 1 response, used to drop items that reappear
     * on later pages; only a page 1 response clears it.
     */
    private final List<Long> contentIds = new ArrayList<>();

    public IntegrationCounterData integrationCounterData = IntegrationCounterData.Companion.create(PageType.TOPIC_DETAIL);

    /**
     * Fetches one topic by id. topicDetailLiveData gets the bean, or null when parsing fails,
     * success is false or the request fails.
     */
    public void loadTopicDetail(long themeId) {
        String url = UrlBuilder.url(UrlsConfig.TopicDetail)
                .param("id", themeId).build();
        PCHttpManager.getInstance().asyncRequest(url, new SimpleRequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                // The anonymous TypeToken subclass keeps the full generic type, so JsonUtil can
                // parse the nested data field as TopicDetailBean.
                Type type = new TypeToken<BaseResponse<TopicDetailBean>>() {
                }.getType();
                BaseResponse<TopicDetailBean> base = JsonUtil.fromJson(pcResponse.getResponse(), type);
                if (base != null && base.isSuccess()) {
                    // The object returned here is what onResponse receives as o and casts back.
                    return base.getData();
                }
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                super.onResponse(o, pcResponse);
                TopicDetailBean data = (TopicDetailBean) o;
                topicDetailLiveData.setValue(data);
            }

            @Override
            public void onFailure(int i, Exception e) {
                super.onFailure(i, e);
                topicDetailLiveData.setValue(null);
            }
        }, url);
    }

    /**
     * Fetches the votes attached to a topic and maps each API model to HotVoteModel with the flag
     * false, the same flag covertBrowseData uses for relateVote. An empty array yields an empty
     * list, and failures yield null.
     */
    public void loadVoteList(long themeId) {
        String url = UrlBuilder.url(UrlsConfig.GetVoteList)
                .param("id", themeId).build();
        PCHttpManager.getInstance().asyncRequest(url, new SimpleRequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                Type type = new TypeToken<BaseResponse<List<HotVoteApiModel>>>() {
                }.getType();
                BaseResponse<List<HotVoteApiModel>> base = JsonUtil.fromJson(pcResponse.getResponse(), type);
                if (base != null && base.isSuccess() && base.getData() != null) {
                    List<HotVoteModel> list = new ArrayList<>();
                    for (HotVoteApiModel model : base.getData()) {
                        list.add(HotVoteModelKt.asHotVoteModel(model, false));
                    }
                    return list;
                }
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                super.onResponse(o, pcResponse);
                List<HotVoteModel> data = (List<HotVoteModel>) o;
                voteListLiveData.setValue(data);
            }

            @Override
            public void onFailure(int i, Exception e) {
                super.onFailure(i, e);
                voteListLiveData.setValue(null);
            }
        }, url);
    }

    /**
     * Requests one page of 10 content items for a topic. The arguments shadow the fields of the
     * same names, so the URL and the isPicFlow branch below use the arguments, and the field
     * pageNo is reached through CommunityTopicDetailViewModel.this.
     */
    public void loadContentList(long themeId, int pageNo, int orderType, boolean isSuperior, int isPicFlow) {
        isLoadIng = true;
        UrlBuilder.ParamsBuilder builder = UrlBuilder.url(UrlsConfig.ContentList)
                .param("id", themeId)
                .param("pageNo", pageNo)
                .param("pageSize", 10)
                .param("orderType", orderType)
                .param("isSuperior", isSuperior)
                .param("isPicFlow", isPicFlow)
                .param("tagType", "Theme");
        // firstPageTime is attached only for page 2 and later, and only after a page 1 response
        // has set it; for example, firstPageTime 0 or pageNo 1 sends no firstPageTime.
        if(firstPageTime > 0 && pageNo > 1){
            builder.param("firstPageTime",firstPageTime);
        }
        String url = builder.build();
        PCHttpManager.getInstance().asyncRequest(url, new SimpleRequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                Type type = new TypeToken<BaseResponse<PageResponse<SquareRecommendResponse>>>() {
                }.getType();
                BaseResponse<PageResponse<SquareRecommendResponse>> base = JsonUtil.fromJson(pcResponse.getResponse(), type);
                if (base != null && base.isSuccess() && base.getData() != null) {
                    PageResponse<SquareRecommendResponse> response = base.getData();
                    if (response.getPage() != null) {
                        // Stores the page the server returned; if page is null, the field keeps
                        // its previous value.
                        CommunityTopicDetailViewModel.this.pageNo = response.getPage();
                        // A page 1 response restarts the sequence: its server time becomes
                        // firstPageTime for later pages, and the seen-id set is emptied so a
                        // refresh can show the same items again.
                        if(CommunityTopicDetailViewModel.this.pageNo == 1){
                            firstPageTime = CommunityContentUtils.parseTimeForString(base.getTime());
                            contentIds.clear();
                        }
                    }
                    // Updated before the list is built, so it reflects this response even when the
                    // resulting list is empty.
                    canLoadMore = response.getCanLoadMore();
                    // isPicFlow 1 builds the browse-style list with ratio entries; any other value
                    // uses the shared square conversion, which also receives contentIds.
                    if (isPicFlow == 1) {
                        return covertBrowseData(response);
                    }
                    return CommunitySquareViewModel.convert(response, contentIds);
                }
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                super.onResponse(o, pcResponse);
                List<CommunitySquareBaseBean> response = (List<CommunitySquareBaseBean>) o;
                listLiveData.setValue(response);
                // Cleared only after setValue has dispatched, so an observer reacting to
                // listLiveData still sees isLoadIng as true.
                isLoadIng = false;
            }

            @Override
            public void onFailure(int i, Exception e) {
                super.onFailure(i, e);
                listLiveData.setValue(null);
                isLoadIng = false;
            }
        }, url);
    }

    /**
     * Turns a page into CommunityBrowseSinglePicBean entries, skipping contents whose id is
     * already in contentIds and recording new ids. An item with a null images list adds nothing,
     * and an item with both images and a vodId adds two entries that share the same data.
     */
    private List<CommunitySquareBaseBean> covertBrowseData(PageResponse<SquareRecommendResponse> repsonse) {
        List<CommunitySquareBaseBean> result = new ArrayList<>();
        if (repsonse.getData() == null) return result;
        for (SquareRecommendResponse bean : repsonse.getData()) {
            // The id is recorded before any entry is built, so an item that produces no entry
            // still counts as seen.
            if(contentIds.contains(bean.contentId)){
                continue;
            }
            contentIds.add(bean.contentId);
            // relateVote takes priority over takePartVoteVO, and the second argument is true only
            // for takePartVoteVO.
            if (bean.relateVote != null) {
                bean.vote = HotVoteModelKt.asHotVoteModel(bean.relateVote,false);
            } else if (bean.takePartVoteVO != null) {
                bean.vote = HotVoteModelKt.asHotVoteModel(bean.takePartVoteVO,true);
            }
            if (bean.images != null) {
                if (bean.images.size() > 0) {
                    CommunityBrowseSinglePicBean pic = new CommunityBrowseSinglePicBean();
                    pic.data = bean;
                    // The first image's width/height is snapped to three buckets. For example,
                    // 1200x800 gives 1.5 and becomes 4/3, 600x800 gives 0.75 and becomes 3/4, and
                    // a zero width or height leaves 1.
                    float radio = 1;
                    if (bean.images != null && bean.images.size() > 0 && bean.images.get(0) != null) {
                        SquareRecommendResponse.Image image = bean.images.get(0);
                        if (image.width != 0 && image.height != 0) {
                            radio = image.width / (float) image.height;
                        }
                        if (radio > 1) {
                            pic.radio = 4f / 3;
                        } else if (radio < 1) {
                            pic.radio = 3f / 4;
                        } else {
                            pic.radio = 1;
                        }
                    }
                    result.add(pic);
                }
                // The video entry is only reached inside the images null check. It uses the cover
                // size with the same three-bucket rule; for example, 1280x720 gives about 1.78 and
                // becomes 4/3.
                if (!TextUtils.isEmpty(bean.vodId)) {
                    CommunityBrowseSinglePicBean pic = new CommunityBrowseSinglePicBean();
                    pic.data = bean;
                    float radio = 1;
                    if (bean.coverHeight != 0 && bean.coverWidth != 0) {
                        radio = bean.coverWidth / (float) bean.coverHeight;
                    }
                    if (radio > 1) {
                        pic.radio = 4f / 3;
                    } else if (radio < 1) {
                        pic.radio = 3f / 4;
                    } else {
                        pic.radio = 1;
                    }
                    result.add(pic);
                }
            }
        }
        return result;
    }

    /**
     * Fetches community banner ads. The response data is a map keyed by position type, and only
     * the COMMUNITY_BANNER entry, the same key as the request parameter, is published; a missing
     * key yields null.
     */
    public void loadAdList() {
        String url = UrlBuilder.url(UrlsConfig.AdList)
                .param("adPositionType", "COMMUNITY_BANNER").build();
        PCHttpManager.getInstance().asyncRequest(url, new SimpleRequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                Type type = new TypeToken<BaseResponse<Map<String, List<CommunityAdBannerBean>>>>() {
                }.getType();
                BaseResponse<Map<String, List<CommunityAdBannerBean>>> base = JsonUtil.fromJson(pcResponse.getResponse(), type);
                if (base != null && base.isSuccess()) {
                    Map<String, List<CommunityAdBannerBean>> map = base.getData();
                    if (map != null) {
                        return map.get("COMMUNITY_BANNER");
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                super.onResponse(o, pcResponse);
                List<CommunityAdBannerBean> data = (List<CommunityAdBannerBean>) o;
                adLiveData.setValue(data);
            }

            @Override
            public void onFailure(int i, Exception e) {
                super.onFailure(i, e);
                adLiveData.setValue(null);
            }
        }, url);
    }

    /**
     * Fetches pinned notices for a topic and wraps each CommunityTopAdBean in a
     * CommunityNoticeBean.
     */
    public void loadTopAd(long themeId) {
        String url = UrlBuilder.url(UrlsConfig.TopAd)
                .param("tagId", themeId)
                .param("tagType", "Theme").build();

        PCHttpManager.getInstance().asyncRequest(url, new SimpleRequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                Type type = new TypeToken<BaseResponse<List<CommunityTopAdBean>>>() {
                }.getType();
                BaseResponse<List<CommunityTopAdBean>> data = JsonUtil.fromJson(pcResponse.getResponse(), type);
                if (data != null && data.isSuccess() && data.getData() != null) {
                    // An empty list is returned as null, so topAdLiveData shows null when there
                    // are no notices, the same as on failure.
                    if (data.getData().size() > 0) {
                        List<CommunityNoticeBean> temp = new ArrayList<>();
                        for (CommunityTopAdBean bean : data.getData()) {
                            CommunityNoticeBean noticeBean = new CommunityNoticeBean();
                            noticeBean.bean = bean;
                            temp.add(noticeBean);
                        }
                        return temp;
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                super.onResponse(o, pcResponse);
                List<CommunityNoticeBean> data = (List<CommunityNoticeBean>) o;
                topAdLiveData.setValue(data);
            }

            @Override
            public void onFailure(int i, Exception e) {
                super.onFailure(i, e);
                topAdLiveData.setValue(null);
            }
        }, url);
    }
}
