/*
 * Loads the topic list and the topic category list over HTTP and publishes each through its own
 * MediatorLiveData. Both requests parse JSON into a typed BaseResponse in doInBackground and pass
 * the result to onResponse, which casts it and sets the LiveData; failures set null. loadTopics
 * also records the paging state canLoadMore and pageNo from each successful response, so callers
 * can base the next request on them.
 */
package cn.com.fentara.android.community.topic;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.community.bean.BaseResponse;
import cn.com.fentara.android.community.bean.PageResponse;
import cn.com.fentara.android.community.bean.ThemeApiModel;
import cn.com.fentara.android.community.topic.bean.TopicCategoryBean;
import cn.com.fentara.android.community.util.UrlsConfig;
import cn.com.fendevio.tcloud.module.SimpleRequestCallBackHandler;

import com.google.gson.reflect.TypeToken;
import com.pc.utils.json.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;

public class HotTopicsViewModel extends ViewModel {

    public final MediatorLiveData<List<ThemeApiModel>> topicsLiveData = new MediatorLiveData<>();
    public final MediatorLiveData<List<TopicCategoryBean>> categoryLiveData = new MediatorLiveData<>();

    /**
     * False until the first successful loadTopics response sets it from the server.
     */
    public boolean canLoadMore;
    /**
     * Overwritten with the page the server reports, or 1 when the server reports none.
     */
    public int pageNo = 1;

    /**
     * Requests one page of up to 50 topics in a category, optionally only hot ones. The pageNo
     * argument shadows the field, so the field is written through HotTopicsViewModel.this.
     */
    public void loadTopics(int categoryId, boolean isHot, int pageNo) {
        String url = UrlBuilder.url(UrlsConfig.TopicList)
                .param("categoryId", categoryId)
                .param("pageNo", pageNo)
                .param("pageSize", 50)
                .param("hot", isHot)
                .build();

        PCHttpManager.getInstance().asyncRequest(url, new SimpleRequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                Type type = new TypeToken<BaseResponse<PageResponse<ThemeApiModel>>>() {
                }.getType();
                BaseResponse<PageResponse<ThemeApiModel>> base = JsonUtil.fromJson(pcResponse.getResponse(), type);
                if (base != null && base.isSuccess()) {
                    if (base.getData() != null) {
                        PageResponse<ThemeApiModel> pageResponse = base.getData();
                        // Paging state is updated before the data check, so an empty page still
                        // changes canLoadMore and pageNo.
                        canLoadMore = pageResponse.getCanLoadMore();
                        HotTopicsViewModel.this.pageNo = pageResponse.getPage() == null ? 1 : pageResponse.getPage();
                        // An empty or missing page is published as null, the same value a failure
                        // produces.
                        if (pageResponse.getData() != null && pageResponse.getData().size() > 0) {
                            return pageResponse.getData();
                        }
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                super.onResponse(o, pcResponse);
                List<ThemeApiModel> data = (List<ThemeApiModel>) o;
                topicsLiveData.setValue(data);
            }

            @Override
            public void onFailure(int i, Exception e) {
                super.onFailure(i, e);
                topicsLiveData.setValue(null);
            }
        }, url);
    }

    /**
     * Fetches all topic categories with no parameters. An unsuccessful response or a failure
     * publishes null, while an empty list is passed through unchanged.
     */
    public void loadCategoryList() {
        String url = UrlBuilder.url(UrlsConfig.TopicCategoryList).build();
        PCHttpManager.getInstance().asyncRequest(url, new SimpleRequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                Type type = new TypeToken<BaseResponse<List<TopicCategoryBean>>>() {
                }.getType();
                BaseResponse<List<TopicCategoryBean>> base = JsonUtil.fromJson(pcResponse.getResponse(), type);
                if (base != null && base.isSuccess()) {
                    return base.getData();
                }
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                super.onResponse(o, pcResponse);
                List<TopicCategoryBean> data = (List<TopicCategoryBean>) o;
                categoryLiveData.setValue(data);
            }

            @Override
            public void onFailure(int i, Exception e) {
                super.onFailure(i, e);
                categoryLiveData.setValue(null);
            }
        }, url);
    }
}
