/*
 * Callback that AliLogInterceptor invokes after each call with that call's request and response
 * summaries.
 */
package com.pc.utils.http.interceptor;

import com.pc.utils.http.model.RequestMsgModel;
import com.pc.utils.http.model.ResponseMsgModel;

/**
 * 拦截器返回处理
 */
public interface InterceptorHandler {
    void onInterceptor(RequestMsgModel requestMsgModel, ResponseMsgModel responseMsgModel);
}
