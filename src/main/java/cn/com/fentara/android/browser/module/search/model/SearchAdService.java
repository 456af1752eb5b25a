/*
 * Fetches search ads with a forced-network GET and hands the caller at most one entry: the first
 * one at position 1. If nothing matches, or the request or parse fails, the callback is never
 * invoked.
 */
package cn.com.fentara.android.browser.module.search.model;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;

import com.pc.utils.json.JsonUtil;

public class SearchAdService {

    public void loadSearchAd(OnSearchAdCallBack callBack){
        PCHttpManager.getInstance().asyncRequest(Urls.SEARCH_AD_URL, new AliLogRequestCallback(Urls.SEARCH_AD_URL,""){
            // An empty failure handler means callers get no signal on network errors, so they must
            // not wait for a result.
            @Override
            public void onFailure(int requestId, Exception e) {
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // Returning null leaves parsing to onResponse, which reads the raw response text
                // and ignores obj.
                return null;
            }

            @Override
            public void onResponse(Object obj, HttpManager.PCResponse response) {
                try {
                    // Any parse exception is caught below and swallowed, so malformed JSON simply
                    // yields no callback.
                    SearchAdBean adBean = (SearchAdBean) JsonUtil.fromJson(response.getResponse(), SearchAdBean.class);
                    if (adBean!=null && adBean.commonList!=null && adBean.commonList.size()>0){
                        // 只回调第一个 positionId 为 1 的广告
                        for (SearchAdBean.AdCommonBean adCommonBean : adBean.commonList) {
                            if (adCommonBean!=null && adCommonBean.positionId == 1){
                                if (callBack!=null){
                                    callBack.onResult(adCommonBean);
                                }
                                // The return stops the scan, so later position-1 entries are never
                                // delivered.
                                return;
                            }
                        }
                        return;
                    }
                }catch (Exception ex){

                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.SEARCH_AD_URL, null, null);
    }

    /**
     * Called at most once per load, and only for a non-null entry.
     */
    public interface OnSearchAdCallBack{
        void onResult(SearchAdBean.AdCommonBean commonBean);
    }
}
