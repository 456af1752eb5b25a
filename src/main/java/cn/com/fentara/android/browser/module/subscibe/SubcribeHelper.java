/*
 * Starts an asynchronous HTTP request through the shared HttpManager, passing the URL both as the
 * address and as the third argument.
 */
package cn.com.fentara.android.browser.module.subscibe;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;

public class SubcribeHelper {

    /**
     * 异步请求 url，结果交给 callBack 处理
     *
     * @param url
     * @param callBack
     */
    public static void parserCarModel(String url, RequestCallBackHandler callBack) {
        HttpManager.getInstance().asyncRequest(url, callBack, url);      
    }
}
