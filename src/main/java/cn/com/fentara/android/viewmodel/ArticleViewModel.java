/*
 * Backs the article detail screen by fetching article content, likes, collect state, ads, votes,
 * related series, hot topics and comments, and publishing each result into a public
 * MediatorLiveData that the screen observes. Most load methods fire one asynchronous request
 * through IOkHttps and post the parsed body, and many post null on failure as an error signal.
 * Some state is shared between calls. loadArticleData seeds likeResultData, which updateLikeStatus
 * then reads to pick like or unlike. checkCollectState sets _currentCollect, which
 * updateCollectStatus reads and handlerCollectResult flips. pageNo tracks comment paging across
 * loadCommentData calls.
 */
package cn.com.fentara.android.viewmodel;

import android.text.TextUtils;
import android.util.Pair;

import androidx.lifecycle.MediatorLiveData;

import cn.com.fentara.android.base.LifeViewModel;
import cn.com.fentara.android.bean.BuyBannerBean;
import cn.com.fentara.android.bean.CollectStatus;
import cn.com.fentara.android.bean.FocusResultBean;
import cn.com.fentara.android.bean.HotDiscussionResultBean;
import cn.com.fentara.android.bean.HotSpotsResponseBean;
import cn.com.fentara.android.bean.NewArticleBean;
import cn.com.fentara.android.bean.NewArticleLikeBean;
import cn.com.fentara.android.bean.RelatedCarSerialResponseBean;
import cn.com.fentara.android.bean.SupportResultBean;
import cn.com.fentara.android.bean.VoteResponseBean;
import cn.com.fentara.android.bean.VoteSubmitResponseBean;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.SensorsHelper;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterData;
import cn.com.fentara.android.browser.model.integration.data.PageType;
import cn.com.fentara.android.browser.service.collect.CollectListener;
import cn.com.fentara.android.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.browser.service.like.LikeService;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AdSpUtils;
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.OaidUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.comment.bean.NewCommentComposeBean;
import cn.com.fentara.android.comment.service.NewCommentService;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.community.util.CommunitySensorHelper;
import cn.com.fentara.android.helper.UrlsConfig;

import com.pc.utils.http.BaseHttpHandler;
import com.pc.utils.http.IOkHttps;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ArticleViewModel extends LifeViewModel {

    public MediatorLiveData<NewArticleBean> articleLiveData = new MediatorLiveData<>();
    public MediatorLiveData<FocusResultData> focusResultData = new MediatorLiveData<>();
    public MediatorLiveData<NewArticleLikeBean> likeResultData = new MediatorLiveData<>();
    /**
     * Last known collect state of the article. checkCollectState sets it, handlerCollectResult
     * flips it and updateCollectStatus reads it to choose between collect and cancel. It stays
     * false until a state check succeeds, so calling updateCollectStatus before checkCollectState,
     * or while logged out, always sends a collect request.
     */
    public boolean _currentCollect = false;
    public MediatorLiveData<CollectStatus> collectStatus = new MediatorLiveData<>();
    public MediatorLiveData<BuyBannerBean> buyBannerData = new MediatorLiveData<>();
    public MediatorLiveData<AdUtils.AdInfo> topAdInfoData = new MediatorLiveData<>();
    public MediatorLiveData<AdUtils.AdInfo> bottomAdInfoData = new MediatorLiveData<>();
    public MediatorLiveData<String> sgInfoData = new MediatorLiveData<>();
    public IntegrationCounterData integrationCounterData = IntegrationCounterData.Companion.create(PageType.ARTICLE_PAGE);
    public MediatorLiveData<HotDiscussionResultBean.HotDiscussionDataBean> hotDiscussionLiveData = new MediatorLiveData<>();
    public MediatorLiveData<HotSpotsResponseBean> hotSpotsData = new MediatorLiveData<>();

    public void loadHotDiscussion(String contentSource, String articleId) {
        String url = UrlBuilder.url(UrlsConfig.URL_HOT_DISCUSS)
                .param("articleId", articleId)
                .param("contentSource", contentSource)
                .build();
        IOkHttps.getIns().get(url, new BaseHttpHandler<HotDiscussionResultBean>() {
            @Override
            public void onSuccess(HotDiscussionResultBean data) {
                // A missing body and a body without data both post null, so observers handle a
                // single "nothing to show" case.
                if (data != null && data.data != null) {
                    hotDiscussionLiveData.postValue(data.data);
                } else {
                    hotDiscussionLiveData.postValue(null);
                }
            }

            @Override
            public void onError(String msg) {
                hotDiscussionLiveData.postValue(null);
            }
        });
    }

    /**
     * Reads ads from the local ad cache rather than the network, one slot per flag, with both
     * slots keyed by the same adId and a different Config ad key. An ad is posted only when it
     * exists, AdSpUtils allows its unique key and its content is non-empty. Otherwise nothing is
     * posted and the observer keeps its previous value.
     */
    public void loadTopAndBottomAd(String adId, boolean showTopAd, boolean showBottomAd) {
        if (showTopAd) {
            AdUtils.AdInfo topAdInfo = AdUtils.getCachedAdInfo(adId, Config.getAdId("ad-article-title"));
            if (topAdInfo != null && AdSpUtils.showOrHideAD(DalbeliaBrowser.context, topAdInfo.getUniqueADkey()) && !TextUtils.isEmpty(topAdInfo.getContent())) {
                topAdInfoData.postValue(topAdInfo);
            }
        }
        if (showBottomAd) {
            AdUtils.AdInfo bottomAdInfo = AdUtils.getCachedAdInfo(adId, Config.getAdId("ad-in-article-bottom"));
            if (bottomAdInfo != null && AdSpUtils.showOrHideAD(DalbeliaBrowser.context, bottomAdInfo.getUniqueADkey()) && !TextUtils.isEmpty(bottomAdInfo.getContent())) {
                bottomAdInfoData.postValue(bottomAdInfo);
            }
        }
    }

    public void loadSgInfoData(String type, String contentId, String sgId, String modelId) {
        Map<String, String> p = new HashMap<>();
        p.put("articleId", contentId);
        p.put("type", type);
        // sgId and modelId are optional and are omitted from the body when empty rather than sent
        // as blank values.
        if (!TextUtils.isEmpty(sgId)) {
            p.put("sgId", sgId);
        }
        if (!TextUtils.isEmpty(modelId)) {
            p.put("modelId", modelId);
        }
        p.put("cityId", LocationHelper.getSelectedCityId(99));
        IOkHttps.getIns().postJson(UrlsConfig.URL_SERIAL_ABOUT, p, null, new BaseHttpHandler<String>() {
            @Override
            public void onSuccess(String data) {
                // The raw response string is posted unparsed. Errors post nothing, so sgInfoData
                // keeps any earlier value.
                sgInfoData.postValue(data);
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    public void loadArticleData(String type, String contentId) {
        // type and contentId become path segments; for example, type "cms" and contentId "123"
        // give URL_ARTICLE_DETAIL + "cms/123".
        String url = UrlsConfig.URL_ARTICLE_DETAIL + type + "/" + contentId;
        IOkHttps.getIns().post(url, null, new BaseHttpHandler<NewArticleBean>() {

            @Override
            public void onSuccess(NewArticleBean data) {
                // Like state is seeded from the article response before the article itself is
                // posted. updateLikeStatus later reads isPraised from this value to decide its
                // direction. LikeService listeners registered for contentId receive the pair
                // (contentId, likeNum).
                NewArticleLikeBean likeData = new NewArticleLikeBean();
                if (data.data != null) {
                    likeData.likeNum = data.data.likeNum;
                    likeData.isPraised = data.data.isPraised;
                    likeResultData.postValue(likeData);
                    LikeService.doListener(contentId, new Pair<>(contentId, data.data.likeNum));
                }
                articleLiveData.postValue(data);
            }

            @Override
            public void onError(String msg) {
                articleLiveData.postValue(null);
            }
        });
    }

    public void loadBuyBannerData() {
        IOkHttps.getIns().get(UrlsConfig.URL_BUY_BANNER, null, new BaseHttpHandler<BuyBannerBean>() {
            @Override
            public void onSuccess(BuyBannerBean data) {
                if (data != null && !TextUtils.isEmpty(data.imgUrl)) {
                    buyBannerData.postValue(data);
                }
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    public void loadAuthorFocus(String type, boolean focus, String id, String name, String originPath) {
        Map<String, String> params = new HashMap<>();
        params.put("type", type);
        // The session id goes in a request header, while the user and author ids travel in the
        // JSON body.
        params.put("act", focus ? "add" : "delete");//add关注，delete取消关注
        params.put("authorId", id);//作者id
        params.put("accountId", AccountUtils.getUserId());//当前登录用户id
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put(EnvUtil.COMMON_SESSION_ID_IN_PARAMS, AccountUtils.getSessionId());//当前登录sessionId

        IOkHttps.getIns().postJson(UrlsConfig.URL_AUTHOR_FOCUS, params, headerMap, new BaseHttpHandler<FocusResultBean>() {

            @Override
            public void onSuccess(FocusResultBean data) {
                // isSuccess only means a non-null body arrived, not that the server's result flag
                // was true. That flag is passed separately in FocusResultData.
                boolean isSuccess = false;
                if (data != null && data.data != null) {
                    focusResultData.postValue(new FocusResultData(data.data.result, data.data.message));
                    isSuccess = true;
                } else {
                    focusResultData.postValue(null);
                }

                // Both analytics calls run after either branch of a successful response. A network
                // error in onError posts null and sends no analytics.
                SensorsHelper.INSTANCE.postWriterfollow(id, originPath);
                CommunitySensorHelper.dalbeLiaFollow(id, name, "用户", "文章详情页", focus, isSuccess);
            }

            @Override
            public void onError(String msg) {
                focusResultData.postValue(null);
            }

        });
    }


    /**
     * Toggles the like state against the server. The direction is captured before the request from
     * the current likeResultData value, and a null value counts as not liked, so the call sends a
     * like.
     */
    public void updateLikeStatus(String type, String contentId) {
        Map<String, String> p = new HashMap<>();
        p.put("articleId", contentId);
        p.put("type", type);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put(EnvUtil.COMMON_SESSION_ID_IN_PARAMS, AccountUtils.getSessionId());
        boolean isLike = (likeResultData.getValue() != null && likeResultData.getValue().isPraised);
        String url = isLike ? Urls.ARTICLE_UNLIKE : Urls.ARTICLE_LIKE;
        IOkHttps.getIns().postJson(url, p, headerMap, new BaseHttpHandler<String>() {

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    int code = object.optInt("code");

                    // Only a JSON code of 200 counts as success. Any other code, or unparsable
                    // text, posts null, which also makes the next call treat the article as not
                    // liked.
                    if (code == 200) {
                        // The bean is updated in place and posted again. If likeResultData is null
                        // at this point, the success is dropped without a post or listener call.
                        NewArticleLikeBean newData = likeResultData.getValue();
                        if (newData != null) {
                            if (isLike) {
                                // Unliking never drops below zero: 5 becomes 4 and 0 stays 0.
                                // Liking adds one.
                                newData.likeNum = Math.max(newData.likeNum - 1, 0);
                            } else {
                                newData.likeNum++;
                            }
                            newData.isPraised = !isLike;
                            newData.likeTime = System.currentTimeMillis();
                            likeResultData.postValue(newData);
                            // Like listeners for this article get the new count, as after the
                            // initial load.
                            LikeService.doListener(contentId, new Pair<>(contentId, newData.likeNum));
                        }
                    } else {
                        likeResultData.postValue(null);
                    }
                } catch (Exception e) {
                    likeResultData.postValue(null);
                }
            }

            @Override
            public void onError(String msg) {
                likeResultData.postValue(null);
            }
        });
    }

    /**
     * Picks one of four requests from type and _currentCollect. The "cms" type uses cancelArticle
     * or collectArticle and treats JSON code 1 as success. Every other type uses
     * cancelExpertArticle or collectEArticle and treats code 0 as success. Transport failures post
     * null and leave _currentCollect unchanged.
     */
    public void updateCollectStatus(String type, String contentId) {
        if ("cms".equals(type)) {
            if (_currentCollect) {
                CollectService4Network.cancelArticle(DalbeliaBrowser.context, contentId, new CollectListener() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        handlerCollectResult(json, 1);
                    }

                    @Override
                    public void onFailure() {
                        collectStatus.postValue(null);
                    }
                });
            } else {
                CollectService4Network.collectArticle(DalbeliaBrowser.context, contentId, new CollectListener() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        handlerCollectResult(json, 1);
                    }

                    @Override
                    public void onFailure() {
                        collectStatus.postValue(null);
                    }
                }, false);
            }
        } else {
            if (_currentCollect) {
                CollectService4Network.cancelExpertArticle(DalbeliaBrowser.context, contentId, new CollectListener() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        handlerCollectResult(json, 0);
                    }

                    @Override
                    public void onFailure() {
                        collectStatus.postValue(null);
                    }
                });
            } else {
                CollectService4Network.collectEArticle(DalbeliaBrowser.context, contentId, new CollectListener() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        handlerCollectResult(json, 0);
                    }

                    @Override
                    public void onFailure() {
                        collectStatus.postValue(null);
                    }
                });
            }
        }
    }

    /**
     * Returns silently when no user is logged in, so collectStatus and _currentCollect keep their
     * previous values. Only onSuccess is overridden in both branches below.
     */
    public void checkCollectState(String type, String contentId) {
        if (!AccountUtils.isLogin()) {
            return;
        }
        if ("cms".equals(type)) {
            CollectService4Network.isArticleCollected(DalbeliaBrowser.context, contentId, new CollectListener() {
                @Override
                public void onSuccess(JSONObject json) {
                    final int code = json.optInt("code");
                    // For "cms", code 1 means collected and any other code means not collected.
                    _currentCollect = code == 1;
                    collectStatus.postValue(new CollectStatus(_currentCollect, false));
                }
            });
        } else {
            CollectService4Network.isHangjiaCollected(DalbeliaBrowser.context, contentId, new CollectListener() {
                @Override
                public void onSuccess(JSONObject json) {
                    final int code = json.optInt("code");
                    // For other types, only a code-0 response is applied, reading the "collected"
                    // boolean. Other codes leave the state untouched and post nothing.
                    if (code == 0) {
                        boolean collected = json.optBoolean("collected");
                        _currentCollect = collected;
                        // Both checks pass false as the second CollectStatus argument, while
                        // handlerCollectResult passes true after a toggle.
                        collectStatus.postValue(new CollectStatus(_currentCollect, false));
                    }
                }
            });
        }
    }

    /**
     * code is the success code expected for the content type: 1 for "cms", 0 otherwise. On a match
     * the stored state flips and is posted. On a mismatch, null is posted and the flag stays, so
     * the next updateCollectStatus repeats the same action.
     */
    private void handlerCollectResult(JSONObject json, int code) {
        boolean result = json.optInt("code") == code;
        if (result) {
            _currentCollect = !_currentCollect;
            collectStatus.postValue(new CollectStatus(_currentCollect, true));
        } else {
            collectStatus.postValue(null);
        }
    }

    public void loadHotSpotsData(String contentId, String serialId) {
        String url = UrlBuilder.url(UrlsConfig.URL_ARTICLE_HOT_SPOTS)
                .param("articleId", contentId)
                .param("serialId", serialId)
                .build();
        IOkHttps.getIns().get(url, new BaseHttpHandler<HotSpotsResponseBean>() {
            @Override
            public void onSuccess(HotSpotsResponseBean data) {
                // Unlike the methods above, this uses setValue, which LiveData accepts only on the
                // main thread. It therefore depends on BaseHttpHandler delivering these callbacks
                // on the main thread, and the vote, related-series, comment and support loaders
                // below depend on the same thing.
                hotSpotsData.setValue(data);
            }

            @Override
            public void onError(String msg) {
                hotSpotsData.setValue(null);
            }
        });
    }

    public MediatorLiveData<VoteResponseBean> voteData = new MediatorLiveData<>();
    public MediatorLiveData<VoteSubmitResponseBean> voteSubmitData = new MediatorLiveData<>();

    public void loadVoteData(String voteId) {
        // The device OAID is passed through EncryptionAlgorithmUtil.encode before it is sent, and
        // the same is done when a vote is submitted.
        String url = UrlBuilder.url(UrlsConfig.URL_ARTICLE_VOTE_INFO)
                .param("projectId", voteId)
                .param("platform", "android")
                .param("oaid", EncryptionAlgorithmUtil.encode(OaidUtils.getOaid()))
                .build();
        IOkHttps.getIns().get(url, new BaseHttpHandler<VoteResponseBean>() {
            @Override
            public void onSuccess(VoteResponseBean data) {
                voteData.setValue(data);
            }

            @Override
            public void onError(String msg) {
                voteData.setValue(null);
            }
        });
    }


    public void submitVote(long voteId, long key, boolean isAdd, long value) {
        String url = UrlBuilder.url(UrlsConfig.URL_ARTICLE_VOTE_SUBMIT).build();
        Map<String, String> params = new HashMap<>();
        params.put("id", String.valueOf(voteId));
        // isAdd is sent as the text "true" or "false" under withCookie.
        params.put("withCookie", String.valueOf(isAdd));
        // The answer field name is built from the question key: key 12 with value 3 sends
        // "q_12"="3".
        params.put("q_" + key, String.valueOf(value));
        params.put("platform", "android");
        params.put("oaid", EncryptionAlgorithmUtil.encode(OaidUtils.getOaid()));
        IOkHttps.getIns().post(url, params, new BaseHttpHandler<VoteSubmitResponseBean>() {
            @Override
            public void onSuccess(VoteSubmitResponseBean data) {
                voteSubmitData.setValue(data);
            }

            @Override
            public void onError(String msg) {
                voteSubmitData.setValue(null);
            }
        });
    }

    public MediatorLiveData<RelatedCarSerialResponseBean> relatedCarSerialData = new MediatorLiveData<>();

    /**
     * 文章页相关车系
     *
     * @param sgIds
     * @param adUrl
     */
    public void loadRelatedCarSerialData(List<Integer> sgIds, String adUrl) {
        String url = UrlBuilder.url(UrlsConfig.URL_ARTICLE_RELATED_CAR_SERIAL).build();
        // The map holds Object values so that postJson can send sgIds as a list rather than a
        // string.
        Map<String, Object> params = new HashMap<>();
        params.put("sgIds", sgIds);
        params.put("cityId", LocationHelper.getSelectedCityId(155));
        params.put("area", LocationHelper.getSelectedCityName());
        params.put("adUrl", adUrl);
        IOkHttps.getIns().postJson(url, params, new BaseHttpHandler<RelatedCarSerialResponseBean>() {

            @Override
            public void onSuccess(RelatedCarSerialResponseBean data) {
                relatedCarSerialData.setValue(data);
            }

            @Override
            public void onError(String msg) {
                relatedCarSerialData.setValue(null);
            }

        });
    }

    public MediatorLiveData<NewCommentComposeBean> commentComposeData = new MediatorLiveData<>();
    private final NewCommentService commentService = new NewCommentService();
    /**
     * 1-based page of comments last requested. A refresh resets it to 1, a load-more increments it
     * and a failed load-more rolls it back.
     */
    public int pageNo = 1;


    /**
     * Skips a load-more when a non-empty page is already shown and it looks like the last page.
     * That happens when the response's own pageSize field (not the argument) is below 20, or when
     * pageCount is below pageNo + 1. For example, pageNo 3 and pageCount 3 give 3 < 4, so no
     * request is sent. pageCount 5 with pageSize 20 proceeds and moves to page 4. A null or empty
     * current value never blocks.
     */
    public void loadCommentData(String contentId, boolean isDown, int pageSize) {
        if (isDown && (commentComposeData.getValue() != null && commentComposeData.getValue().commentResponseBean != null
                && commentComposeData.getValue().commentResponseBean.data != null && !commentComposeData.getValue().commentResponseBean.data.isEmpty()
                && (commentComposeData.getValue().commentResponseBean.pageSize < 20
                || commentComposeData.getValue().commentResponseBean.pageCount < pageNo + 1))) {
            return;
        }
        if (isDown) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        commentService.getCommentList(contentId, pageNo, pageSize, 0, new NewCommentService.GetCommentListCallback() {
            @Override
            public void onSuccess(NewCommentComposeBean bean) {
                // Each response replaces the value with that page alone, so any merging of earlier
                // pages is left to the observer.
                commentComposeData.setValue(bean);
            }

            @Override
            public void onFailure(int errorCode, Exception e) {
                if (isDown) {
                    // Undoes the increment so a retry asks for the same page. The null posted next
                    // also removes any earlier page, so the next load-more skips the guard above.
                    pageNo--;
                }
                commentComposeData.setValue(null);
            }

        });
    }

    public MediatorLiveData<SupportResultBean> supportLiveData = new MediatorLiveData<>();

    /**
     * The adapter position is copied onto the response, so the observer can update the matching
     * row. sp is always sent as "1".
     */
    public void sendSupport(String cid, int adapterPos) {
        Map<String, String> params = new HashMap<>();
        params.put("cid", cid);
        params.put("userId", AccountUtils.getUserId());
        params.put("nickName", AccountUtils.getNickName());
        params.put("sp", "1");
        IOkHttps.getIns().post(UrlsConfig.URL_ARTICLE_SUPPORT, params, new BaseHttpHandler<SupportResultBean>() {
            @Override
            public void onSuccess(SupportResultBean data) {
                data.position = adapterPos;
                supportLiveData.setValue(data);
            }

            @Override
            public void onError(String msg) {
                supportLiveData.setValue(null);
            }
        });
    }

    /**
     * Callback for sendComment. It receives a success flag and a message that is ready to display.
     */
    public interface OnCommendResult {
        void onCommentResult(boolean success, String msg);
    }

    /**
     * Static, so it runs without a view model instance and reports through the callback instead of
     * LiveData, which may be null. replyid is sent as replyFloor2, and voteId and replyid are
     * omitted when empty.
     */
    public static void sendComment(String url, String value, String content, String voteId, String replyid, OnCommendResult onCommendResult) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("id", value);
        params.put("url", url);
        if (!TextUtils.isEmpty(voteId)) {
            params.put("voteId", voteId);
        }
        if (!TextUtils.isEmpty(replyid)) {
            params.put("replyFloor2", replyid);
        }
        params.put("username", AccountUtils.getNickName());
        params.put("client", "2");
        IOkHttps.getIns().post(UrlsConfig.URL_COMMENT, params, new BaseHttpHandler<String>() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject json = new JSONObject(data);
                    int code = json.optInt("resultCode");
                    String msg = json.optString("resultMsg");
                    // resultCode 0 means success. An empty resultMsg is replaced by a fixed
                    // success text, while a non-zero code passes the server message through
                    // unchanged.
                    if (code == 0) {
                        if (TextUtils.isEmpty(msg)) {
                            msg = "评论成功";
                        }
                        if (onCommendResult != null) {
                            onCommendResult.onCommentResult(true, msg);
                        }
                    } else {
                        if (onCommendResult != null) {
                            onCommendResult.onCommentResult(false, msg);
                        }
                    }
                } catch (Exception e) {
                    // A body that cannot be parsed as JSON is reported as a failure with a fixed
                    // retry message, separate from the network-error message in onError.
                    e.printStackTrace();
                    if (onCommendResult != null) {
                        onCommendResult.onCommentResult(false, "评论失败，请重试");
                    }
                }
            }

            @Override
            public void onError(String msg) {
                if (onCommendResult != null) {
                    onCommendResult.onCommentResult(false, "网络异常，请重试");
                }
            }
        });
    }

}
