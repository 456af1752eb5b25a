/*
 * Mutable holder for one intercepted request: trace id, URL, method, body, the filter-log header
 * value and the start time. AliLogInterceptor fills it through setters and passes it to an
 * InterceptorHandler. The fields are public and are also exposed through getters and OkHttp-style
 * accessors such as url(), method() and body(), so both access styles read the same values.
 */
package com.pc.utils.http.model;

import java.io.Serializable;

import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * 请求体
 */
public class RequestMsgModel implements Serializable {
    private static final long serialVersionUID = 4222818050962222785L;

    public RequestMsgModel() {
    }

    public String tid;//唯一标识
    public HttpUrl url;
    public String method;
    public RequestBody body;//请求内容
    /**
     * Stored as the header text, not as a boolean, and null when the header was absent.
     */
    public String isFilterLog;//是否过滤日志
    /**
     * When the interceptor took the request, in milliseconds.
     */
    public long requestTime;//请求时间

    public String getIsFilterLog() {
        return isFilterLog;
    }

    public void setIsFilterLog(String isFilterLog) {
        this.isFilterLog = isFilterLog;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    /**
     * Stores the OkHttp HttpUrl object as given, with no conversion to text.
     */
    public void setHttpUrl(HttpUrl urll) {
        this.url = urll;
    }

    public HttpUrl url() {
        return this.url;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String method() {
        return this.method;
    }

    /**
     * Returns the same field as body().
     */
    public RequestBody getBody() {
        return body;
    }

    public void setBody(RequestBody body) {
        this.body = body;
    }


    public RequestBody body() {
        return this.body;
    }

    /**
     * requestTime is not included in this text.
     */
    @Override
    public String toString() {
        return "RequestMsgModel{" +
            "tid='" + tid + '\'' +
            ", url=" + url +
            ", method='" + method + '\'' +
            ", body=" + body +
            ", isFilterLog='" + isFilterLog + '\'' +
            '}';
    }
}
