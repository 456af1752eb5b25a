/*
 * Holds the screen state for a club's community page: its detail, its paged post list, banner ads,
 * pinned notices, join/leave result, sign-in info and certified-car count, each published through
 * its own LiveData. Each loader builds a URL with UrlBuilder and sends it through PCHttpManager;
 * the response is parsed in doInBackground, and the value it returns arrives as the result in
 * onResponse, which posts it to the matching LiveData. The club detail and the first page of posts
 * are also saved with SerializeUtils, so a cached copy can be shown before the network answers and
 * again when the request fails or returns nothing. Paging state (pageNo, canLoadMore,
 * firstPageTime, contentIds) is shared between successive loadContentList calls and reset whenever
 * page 1 is loaded.
 */
package cn.com.fentara.android.community.find;

import android.text.TextUtils;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterData;
import cn.com.fentara.android.browser.model.integration.data.PageType;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil;
import cn.com.fentara.android.browser.utils.SerializeUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.community.bean.BaseResponse;
import cn.com.fentara.android.community.bean.ClubApiModel;
import cn.com.fentara.android.community.bean.PageResponse;
import cn.com.fentara.android.community.data.CommonRepository;
import cn.com.fentara.android.community.find.bean.CommunityNoticeBean;
import cn.com.fentara.android.community.find.bean.CommunityTopAdBean;
import cn.com.fentara.android.community.square.CommunitySquareViewModel;
import cn.com.fentara.android.community.square.bean.CommunityAdBannerBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareBaseBean;
import cn.com.fentara.android.community.square.bean.SquareRecommendResponse;
import cn.com.fentara.android.community.util.CommunityContentUtils;
import cn.com.fentara.android.community.util.UrlsConfig;
import cn.com.fentara.android.personal.sign.data.SignInfoModel;
import cn.com.fendevio.tcloud.module.SimpleRequestCallBackHandler;

import com.google.gson.reflect.TypeToken;
import com.pc.utils.json.JsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityFindViewModel extends ViewModel {

    private static final String TAG = "CommunityFindViewModel";
    /**
     * Storage keys for the cached club detail JSON and the cached first page of posts; each write
     * replaces the previous value.
     */
    private static final String Save_Key_Square_Detail = "Save_Key_Square_Detail";
    private static final String Save_Key_Square_Content_List = "Save_Key_Square_Content_List";
    public MediatorLiveData<List<CommunitySquareBaseBean>> listLiveData = new MediatorLiveData<>();
    public MediatorLiveData<ClubApiModel> clubLiveData = new MediatorLiveData<>();
    public MediatorLiveData<List<CommunityAdBannerBean>> adLiveData = new MediatorLiveData<>();
    public MediatorLiveData<List<CommunityNoticeBean>> topAdLiveData = new MediatorLiveData<>();
    public MediatorLiveData<Boolean> addClubLiveData = new MediatorLiveData<>();
    public MediatorLiveData<SignInfoModel> signInfoLiveData = new MediatorLiveData<>();
    public MediatorLiveData<Integer> authCarLiveData = new MediatorLiveData<>();
    /**
     * Server time of the most recent page 1 response, parsed from the response's time field; later
     * pages send it back so they are tied to that first page.
     */
    public long firstPageTime;
    /**
     * Last page number reported by the server; doInBackground overwrites it, so it reflects the
     * response rather than the request.
     */
    public int pageNo = 1;
    /**
     * Copied from the server's canLoadMore flag on every successful page response.
     */
    public boolean canLoadMore = true;
    public ClubApiModel clubModel;
    public int orderType = 0;
    public boolean isSuperior = false;//是否只看精华
    /**
     * Set to true when a list request starts and back to false in both onResponse and onFailure,
     * so callers can use it to avoid overlapping page requests.
     */
    public boolean isLoadIng = false;//是否正在加载
    /**
     * Passed to CommunitySquareViewModel.convert with every page, so it carries ids across the
     * pages of one listing; it is cleared before each page 1 conversion, whether from cache or
     * from the server.
     */
    private final List<Long> contentIds = new ArrayList<>();
    public IntegrationCounterData integrationCounterData = IntegrationCounterData.Companion.create(PageType.CLUB_PAGE);

    /**
     * reset liveData
     */
    public void resetLiveData() {
        // Swaps in new instances for the list, club, ad, top-ad, join and sign-info streams;
        // observers still attached to the old instances get no further updates, so the view must
        // observe again after calling this.
        listLiveData = new MediatorLiveData<>();
        clubLiveData = new MediatorLiveData<>();
        adLiveData = new MediatorLiveData<>();
        topAdLiveData = new MediatorLiveData<>();
        addClubLiveData = new MediatorLiveData<>();
        signInfoLiveData = new MediatorLiveData<>();
    }

    public List<CommunitySquareBaseBean> loadContentListCache() {
        // Rebuilds the list from the JSON saved for the last non-empty page 1; returns null when
        // nothing was saved or the JSON does not parse.
        String data = SerializeUtils.decodeString(Save_Key_Square_Content_List);
        if (!TextUtils.isEmpty(data)) {
            PageResponse<SquareRecommendResponse> pageResponse = JsonUtil.fromJson(data, new TypeToken<PageResponse<SquareRecommendResponse>>() {
            }.getType());
            if (pageResponse != null) {
                // Clearing first makes the cached page act as a fresh page 1 for convert.
                contentIds.clear();
                return CommunitySquareViewModel.convert(pageResponse, contentIds);
            }
        }
        return null;
    }

    public void loadContentList(long clubId, final int pageNo, int orderType, boolean isSuperior) {
        // The cache is shown only on a first page while the list is still empty, so it never
        // replaces rows already on screen or mixes into later pages.
        if (pageNo == 1 && (listLiveData.getValue() == null || listLiveData.getValue().isEmpty())) {
            List<CommunitySquareBaseBean> list = loadContentListCache();
            if (list != null) {
                listLiveData.setValue(list);
            }
        }
        isLoadIng = true;
        UrlBuilder.ParamsBuilder paramsBuilder = UrlBuilder
                .url(UrlsConfig.ContentList)
                .param("id", clubId)
                .param("pageNo", pageNo)
                .param("pageSize", 10)
                .param("orderType", orderType)
                .param("isSuperior", isSuperior)
                .param("tagType", "Club");
        // firstPageTime is sent only for page 2 onward and only once a page 1 has set it; for
        // example, after page 1 sets it from the server time, the page 2 URL carries both pageNo=2
        // and firstPageTime.
        if (firstPageTime > 0 && pageNo > 1) {
            paramsBuilder.param("firstPageTime", firstPageTime);
        }
        final String url = paramsBuilder.build();
        PCHttpManager.getInstance().asyncRequest(url, new SimpleRequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse reponse) {
                Type type = new TypeToken<BaseResponse<PageResponse<SquareRecommendResponse>>>() {
                }.getType();
                BaseResponse<PageResponse<SquareRecommendResponse>> baseResponse = JsonUtil.fromJson(reponse.getResponse(), type);
                if (baseResponse != null && baseResponse.isSuccess() && baseResponse.getData() != null) {
                    PageResponse<SquareRecommendResponse> pageResponse = baseResponse.getData();
                    if (pageResponse.getPage() != null) {
                        // Writes the field through the outer instance; the pageNo used in
                        // onResponse and onFailure below is the final method parameter, which
                        // keeps the requested page number.
                        CommunityFindViewModel.this.pageNo = pageResponse.getPage();
                        if (CommunityFindViewModel.this.pageNo == 1) {
                            // Only a non-empty page 1 is written to the cache, so an empty
                            // response never erases an earlier good copy.
                            if (pageResponse.getData() != null && !pageResponse.getData().isEmpty()) {
                                SerializeUtils.encode(Save_Key_Square_Content_List, JsonUtil.toJson(pageResponse));
                            }
                            // A new page 1 starts a new listing: its server time becomes the
                            // anchor for later pages, and the id list is emptied before this page
                            // is converted.
                            firstPageTime = CommunityContentUtils.parseTimeForString(baseResponse.getTime());
                            contentIds.clear();
                        }
                    }
                    canLoadMore = pageResponse.getCanLoadMore();
                    return CommunitySquareViewModel.convert(pageResponse, contentIds);
                }
                // An unparseable or unsuccessful response gives null, which onResponse treats like
                // an empty page.
                return null;
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                super.onResponse(result, response);
                List<CommunitySquareBaseBean> list = (List<CommunitySquareBaseBean>) result;
                // For page 1, an empty or null result falls back to the cached list, which may
                // itself be null; for later pages the result, null included, is posted as it is.
                if (pageNo == 1 && (list == null || list.isEmpty())) {
                    CommunityFindViewModel.this.listLiveData.setValue(loadContentListCache());
                } else {
                    CommunityFindViewModel.this.listLiveData.setValue(list);
                }
                isLoadIng = false;
            }

            @Override
            public void onFailure(int code, Exception ex) {
                super.onFailure(code, ex);
                if (pageNo == 1) {
                    // On failure page 1 falls back to the cache, while a later page posts null.
                    CommunityFindViewModel.this.listLiveData.setValue(loadContentListCache());
                } else {
                    CommunityFindViewModel.this.listLiveData.setValue(null);
                }
                isLoadIng = false;
            }
        }, url);
    }

    public ClubApiModel loadDetailCache() {
        // Returns the last club detail saved by a successful loadContentDetail, or null when none
        // was saved or it does not parse.
        String data = SerializeUtils.decodeString(Save_Key_Square_Detail);
        if (!TextUtils.isEmpty(data)) {
            return JsonUtil.fromJson(data, new TypeToken<ClubApiModel>() {
            }.getType());
        }
        return null;
    }


    public void loadContentDetail(long clubId) {
        // The cache is used only before any model is held, so a later refresh keeps showing the
        // current model until the server answers.
        if (clubModel == null) {
            clubModel = loadDetailCache();
            clubLiveData.setValue(clubModel);
        }
        final String url = UrlBuilder
                .url(UrlsConfig.ContentDetail)
                .param("id", clubId)
                .build();
        PCHttpManager.getInstance().asyncRequest(url, new SimpleRequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse reponse) {
                Type type = new TypeToken<BaseResponse<ClubApiModel>>() {
                }.getType();
                return JsonUtil.fromJson(reponse.getResponse(), type);
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                super.onResponse(result, response);
                BaseResponse<ClubApiModel> baseResponse = (BaseResponse<ClubApiModel>) result;
                // On success the detail is saved for later launches and becomes the current model;
                // otherwise the model is reloaded from the cache, which can replace a model
                // already held with the saved copy or with null.
                if (baseResponse != null && baseResponse.isSuccess()) {
                    SerializeUtils.encode(Save_Key_Square_Detail, JsonUtil.toJson(baseResponse.getData()));
                    clubModel = baseResponse.getData();
                    clubLiveData.setValue(baseResponse.getData());
                } else {
                    clubModel = loadDetailCache();
                    clubLiveData.setValue(clubModel);
                }
            }

            @Override
            public void onFailure(int code, Exception ex) {
                super.onFailure(code, ex);
                clubModel = loadDetailCache();
                clubLiveData.setValue(clubModel);
            }
        }, url);
    }


    /**
     * 获取社区广告位
     */

    public void loadAdList() {
        // Asks for a single ad position type; the response maps position types to lists of
        // banners.
        final String url = UrlBuilder
                .url(UrlsConfig.AdList)
                .param("adPositionType", "COMMUNITY_BANNER")
                .build();
        PCHttpManager.getInstance().asyncRequest(url, new SimpleRequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse reponse) {
                Type type = new TypeToken<BaseResponse<Map<String, List<CommunityAdBannerBean>>>>() {
                }.getType();
                BaseResponse<Map<String, List<CommunityAdBannerBean>>> baseResponse = JsonUtil.fromJson(reponse.getResponse(), type);
                List<CommunityAdBannerBean> list = null;
                if (baseResponse != null && baseResponse.isSuccess()) {
                    Map<String, List<CommunityAdBannerBean>> data = baseResponse.getData();
                    if (data != null) {
                        // Picks the list stored under the same key that was requested; a missing
                        // key, a null map or an unsuccessful response all give null.
                        list = data.get("COMMUNITY_BANNER");
                    }
                }
                return list;
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                super.onResponse(result, response);
                List<CommunityAdBannerBean> list = (List<CommunityAdBannerBean>) result;
                adLiveData.setValue(list);
            }

            @Override
            public void onFailure(int code, Exception ex) {
                super.onFailure(code, ex);
                adLiveData.setValue(null);
            }
        }, url);
    }

    /**
     * 获取圈顶部公告栏
     *
     * @param clubId 详情id
     */
    public void loadTopAd(long clubId) {
        // The notices are requested for the club as a tag of type Club.
        final String url = UrlBuilder.url(UrlsConfig.TopAd)
                .param("tagId", clubId).param("tagType", "Club")
                .build();
        PCHttpManager.getInstance().asyncRequest(url, new SimpleRequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse reponse) {
                Type type = new TypeToken<BaseResponse<List<CommunityTopAdBean>>>() {
                }.getType();
                BaseResponse<List<CommunityTopAdBean>> baseResponse = JsonUtil.fromJson(reponse.getResponse(), type);
                List<CommunityNoticeBean> list = null;
                // A null, unsuccessful or empty response gives null rather than an empty list;
                // otherwise each top-ad item is wrapped in its own notice bean, keeping the
                // server's order.
                if (baseResponse != null && baseResponse.isSuccess() && baseResponse.getData() != null && baseResponse.getData().size() > 0) {
                    list = new ArrayList<>();
                    for (CommunityTopAdBean item : baseResponse.getData()) {
                        CommunityNoticeBean bean = new CommunityNoticeBean();
                        bean.bean = item;
                        list.add(bean);
                    }
                }
                return list;

            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                super.onResponse(result, response);
                List<CommunityNoticeBean> list = (List<CommunityNoticeBean>) result;
                topAdLiveData.setValue(list);
            }

            @Override
            public void onFailure(int code, Exception ex) {
                super.onFailure(code, ex);
                topAdLiveData.setValue(null);
            }
        }, url);
    }


    /**
     * 圈加入取消
     *
     * @param clubId 标签id
     * @param bq     true 加入
     *               false 取消
     */
    public void addClubOrNot(long clubId, boolean bq) {
        // The club id and the action travel in a JSON body, not in the URL; for example clubId 42
        // with bq true sends {"id":42,"option":"add"}.
        final String url = UrlBuilder.url(UrlsConfig.AddClubOrNot)
                .build();
        JSONObject object = new JSONObject();
        try {
            object.put("id", clubId);
            object.put("option", bq ? "add" : "cancel");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String content = object.toString();
        // Posts the JSON body with a UTF-8 JSON content type; the URL is passed twice, as the
        // request URL and again as the cache-related argument that the other requests also pass.
        PCHttpManager.getInstance().asyncRequestWithContent(
                "application/json; charset=utf-8",
                content, url, url, null, null,
                new SimpleRequestCallBackHandler() {
                    @Override
                    public Object doInBackground(HttpManager.PCResponse reponse) {
                        Type type = new TypeToken<BaseResponse<Object>>() {
                        }.getType();
                        return JsonUtil.fromJson(reponse.getResponse(), type);
                    }

                    @Override
                    public void onResponse(Object result, HttpManager.PCResponse response) {
                        super.onResponse(result, response);
                        BaseResponse baseResponse = (BaseResponse) result;
                        // Success here is judged only by a response code of exactly 200; a null
                        // body, a missing code or any other code posts false.
                        if (baseResponse != null && baseResponse.getCode() != null && baseResponse.getCode() == 200) {
                            addClubLiveData.setValue(true);
                        } else {
                            addClubLiveData.setValue(false);
                        }
                    }

                    @Override
                    public void onFailure(int code, Exception ex) {
                        super.onFailure(code, ex);
                        addClubLiveData.setValue(false);
                    }
                });

    }

    public void getSignInfo() {
        // The repository hands back the sign-in model through the callback, and it is posted
        // unchanged, null included.
        CommonRepository.getSignInfo((model) -> signInfoLiveData.setValue(model));
    }

    public void getAuthenticationCarInfo() {
        // The user id is run through EncryptionAlgorithmUtil.encode before it is sent as the uid
        // parameter.
        final String carUrl = UrlBuilder.url(Urls.CER_CAR_URL).param("uid", EncryptionAlgorithmUtil.encode(AccountUtils.getUserId())).build();
        // FORCE_NETWORK with GET makes the request go to the network rather than be served from a
        // cached response.
        PCHttpManager.getInstance().asyncRequest(carUrl, new AliLogRequestCallback(carUrl) {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // Nothing is parsed here; onResponse reads the raw response text itself.
                return null;
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse reponse) {
                // The posted value is the length of the "cars" array; a body that is not valid
                // JSON, or one without that array, posts 0, for example {"cars":[{},{}]} posts 2
                // and {} posts 0.
                JSONObject json = null;
                try {
                    json = new JSONObject(reponse.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (json != null) {
                    JSONArray dataArray = json.optJSONArray("cars");
                    authCarLiveData.setValue(dataArray != null ? dataArray.length() : 0);
                } else {
                    authCarLiveData.setValue(0);
                }
            }

            @Override
            public void onFailure(int code, Exception ex) {
                // A failed request also posts 0, so observers cannot tell a failure from having no
                // certified cars.
                authCarLiveData.setValue(0);
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, carUrl, null, null);
    }


}
