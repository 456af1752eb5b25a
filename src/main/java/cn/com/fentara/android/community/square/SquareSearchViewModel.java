/*
 * Runs a paged search request and publishes the parsed result list through a LiveData.
 * loadSearchData builds the query URL. The callback's doInBackground parses the JSON body and, on
 * success, stores the query word, the server's page number and the load-more flag on this view
 * model before the list reaches onResponse. onResponse posts that list, which is null when parsing
 * or the success check failed, and onFailure posts null too, so null stands for both kinds of
 * failure.
 */
package cn.com.fentara.android.community.square;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.community.bean.BaseResponse;
import cn.com.fentara.android.community.bean.PageResponse;
import cn.com.fentara.android.community.square.bean.SearchResultBean;
import cn.com.fentara.android.community.util.UrlsConfig;
import cn.com.fendevio.tcloud.module.SimpleRequestCallBackHandler;

import com.google.gson.reflect.TypeToken;
import com.pc.utils.json.JsonUtil;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 广场搜索类目、社区
 */
public class SquareSearchViewModel extends ViewModel {
    private static final String TAG = SquareSearchViewModel.class.getSimpleName();
    /**
     * Holds the latest page of results, or null after any failure; only the request callbacks
     * below write it.
     */
    public final MediatorLiveData<List<SearchResultBean>> searchResultLivaData = new MediatorLiveData<>();
    /**
     * Updated only from a successful response that carries a page number; a response without one
     * keeps the previous value.
     */
    public int pageNo = 1;
    public boolean canLoadMore;
    /**
     * Holds the word of the last successful search, which can differ from the word last requested.
     */
    public String inputWord;

    /**
     * id is added as a query parameter only when it is positive, so 0 or a negative value searches
     * without it; page size is fixed at 50.
     */
    public void loadSearchData(final String inputWord, final int pageNo, final String searchType, long id) {
        UrlBuilder.ParamsBuilder builder = UrlBuilder.url(UrlsConfig.SearchResult);
        if (id > 0) {
            builder.param("id", id);
        }
        final String url = builder.param("pageNo", pageNo).param("pageSize", 50).param("inputWord", inputWord).param("searchType", searchType).build();
        PCHttpManager.getInstance().asyncRequest(url, new SimpleRequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                Type type = new TypeToken<BaseResponse<PageResponse<SearchResultBean>>>() {
                }.getType();
                // A malformed body or a failed success flag leaves retList null, and the shared
                // fields keep their previous values.
                BaseResponse<PageResponse<SearchResultBean>> baseResponse = (BaseResponse<PageResponse<SearchResultBean>>) JsonUtil.fromJson(response.getResponse(), type);
                List<SearchResultBean> retList = null;
                if (null != baseResponse && baseResponse.isSuccess() && baseResponse.getData() != null) {
                    SquareSearchViewModel.this.inputWord = inputWord;
                    PageResponse<SearchResultBean> pageBean = baseResponse.getData();
                    if (pageBean.getPage() != null) {
                        SquareSearchViewModel.this.pageNo = pageBean.getPage();
                    }
                    canLoadMore = pageBean.getCanLoadMore();
                    retList = pageBean.getData();
                }
                return retList;
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse response) {
                super.onResponse(data, response);
                List<SearchResultBean> list = (List<SearchResultBean>) data;
                // LiveData.setValue must run on the main thread, which is why the list is
                // published here and not from doInBackground.
                searchResultLivaData.setValue(list);
            }

            @Override
            public void onFailure(int status, Exception e) {
                super.onFailure(status, e);
                searchResultLivaData.setValue(null);
            }


        }, url);
    }
}
