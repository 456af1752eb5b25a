/*
 * Tags every OkHttp call passing through it with a freshly generated short trace id, sent as a
 * "traceId" header on both the outgoing request and the response handed back up the chain. After
 * the response arrives, and only when a handler was supplied, it packs request details and the
 * response code and body into RequestMsgModel and ResponseMsgModel and passes them to
 * InterceptorHandler.onInterceptor. It then logs the elapsed time and URL at debug level.
 */
package com.pc.utils.http.interceptor;

import android.util.Log;

import com.pc.utils.EncryptUtils;
import com.pc.utils.http.model.RequestMsgModel;
import com.pc.utils.http.model.ResponseMsgModel;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 阿里云日志拦截器
 */
public class AliLogInterceptor extends BaseInterceptor {
    /**
     * This public field hides the protected TAG inherited from BaseInterceptor, so code holding a
     * BaseInterceptor reference sees the other value.
     */
    public String TAG = "阿里日志";
    /**
     * May be null, in which case only the timing log runs.
     */
    private final InterceptorHandler interceptorHandler;

    public AliLogInterceptor(InterceptorHandler interceptorHandler) {
        this.interceptorHandler = interceptorHandler;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        long start_time = System.currentTimeMillis();
        // One id per call, reused for the request and the response so the handler can pair them.
        String traceId = EncryptUtils.generateShortUuid();

        Request request = chain.request().newBuilder().addHeader("traceId", traceId).build();
        // The header is added to a rebuilt copy of the response, and that copy is what callers
        // receive.
        Response response = chain.proceed(request).newBuilder().addHeader("traceId", traceId).build();


        if (interceptorHandler != null) {

            RequestMsgModel requestMsgModel = new RequestMsgModel();
            // Read back from the built request rather than from traceId.
            requestMsgModel.setTid(request.header("traceId"));
            // The raw header value is stored unparsed and is null when the request has no
            // isPCFilterLog header.
            requestMsgModel.setIsFilterLog(request.header("isPCFilterLog"));
            requestMsgModel.setRequestTime(start_time);
            requestMsgModel.setHttpUrl(request.url());
            requestMsgModel.setMethod(request.method());
            requestMsgModel.setBody(request.body());


            ResponseMsgModel responseMsgModel = new ResponseMsgModel();
            responseMsgModel.setCode(response.code());
            // The handler gets the same body object that is returned below, and an OkHttp response
            // body can be read only once, so a handler that reads it leaves nothing for the
            // caller.
            responseMsgModel.setBody(response.body());

            interceptorHandler.onInterceptor(requestMsgModel, responseMsgModel);
        }
        // The handler runs before this point, so its time is included in the logged duration.
        long end_time = System.currentTimeMillis();
        Log.d(TAG, "intercept: ----> 请求时间:" + (end_time - start_time) + " url:" + request.url());

        return response;
    }


}
