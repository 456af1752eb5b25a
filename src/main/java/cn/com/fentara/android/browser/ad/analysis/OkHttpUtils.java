/*
 * Sends HTTP GET and JSON POST requests through one shared OkHttp client, which init builds with a
 * 20-second connect timeout and the AppHttpHost interceptor. Every request method reads that
 * static client, so init must run first. get and postJson block and return the body text, or throw
 * IOException on a non-2xx status. The getData overload without a Handler only logs the outcome,
 * while getData with a Handler and postJsonData pass their request to makeRequest, which posts a
 * Message coded SUCCESS or FAILURE with a string in its Bundle.
 */
package cn.com.fentara.android.browser.ad.analysis;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.com.pc.framwork.module.http.AppHttpHost;
import cn.com.fentara.common.android.utils.Logs;
import cn.com.fentara.android.browser.utils.StringUtils;

import com.mato.sdk.instrumentation.Instrumented;
import com.mato.sdk.instrumentation.OkHttp3Instrumentation;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * @desc okhttp，http工具类
 */
@Instrumented
public class OkHttpUtils {

    /**
     * In seconds; init applies it only to the connect timeout, so read and write timeouts keep the
     * client's defaults.
     */
    public static final int TIME_OUT= 20; //超时时间20秒

    /**
     * Read by every request method; stays null until init runs, and init never replaces it once
     * set.
     */
    private static OkHttpClient okHttpClient;

    public static final MediaType MEDIA_TYPE_UTF_JSON= MediaType.parse("application/json; charset=utf-8");
    public static final MediaType MEDIA_TYPE_GBK_JSON= MediaType.parse("application/json; charset=gbk");

    /**
     * 请求成功的code码值
     */
    public static final int SUCCESS= 3451;
    /**
     * 请求失败的code码值
     */
    public static final int FAILURE= 3452;

    /**
     * 请求成功之后，和json相关的键值
     */
    public static final String SUCCESS_KEY= "response";
    /**
     * 请求失败之后，和字符串相关的键值
     */
    public static final String FAILURE_KEY= "failure";

    public static final String TEST_TAG= "TEST_TAG_OK";

    /**
     * Builds the client only on the first call, through the instrumentation wrapper's builder
     * rather than a plain OkHttpClient.Builder.
     */
    public static void init(){
        if(okHttpClient==null){
            okHttpClient = OkHttp3Instrumentation.newOkHttpClientBuilder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .addInterceptor(AppHttpHost.INTERCEPTOR)
                    .build();
        }
    }

    /**
     * 发送get请求，使用同步的方式
     * @param url https://www.baidu.com/
     */
    public static String get(String url) throws IOException {
        // Delegates with a null referer and agent, so neither header is added.
        return get(url,null,null);
    }
    /**
     * 发送get请求，使用同步的方式
     * @param url https://www.baidu.com/
     */
    public static String get(String url,String referer,String agent) throws IOException {
        Request.Builder builder = new Request.Builder()
                .url(url);
        // Each header is added only when StringUtils.isBlank rejects the value, so a null or empty
        // agent or referer leaves that header out.
        if(!StringUtils.isBlank(agent)) {
            builder.addHeader("User-Agent", agent);
        }
        if(!StringUtils.isBlank(referer)){
            builder.addHeader("Referer",referer);
        }

        Request request = builder.build();

        OkHttpClient client = okHttpClient;
        Call call;
        // instanceof is false only for a null client, so once init has run every call is created
        // through the instrumentation wrapper.
        if(client instanceof OkHttpClient){
            call = OkHttp3Instrumentation.newCall(client, request);
        }else{
            call = client.newCall(request);
        }

        // Blocks the calling thread until the server answers; Android forbids network I/O on the
        // main thread, so callers need a background thread.
        Response response = call.execute();
        // A non-2xx status closes the response before throwing; the message carries the response's
        // toString, which includes the status code and URL.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }
        // string() reads the whole body into memory and closes it, releasing the connection.
        return response.body().string();
    }

    /**
     * okhttp同步请求方式
     * @param url http://www.163.com
     * @param jsonStr 需要提交的信息
     */
    public static String  postJson(String url,String referer,String agent,String jsonStr ) throws IOException {
        RequestBody body = RequestBody.create(MEDIA_TYPE_UTF_JSON, jsonStr);
        Request.Builder builder = new Request.Builder();
        builder.url(url);
        if(!StringUtils.isBlank(agent)) {
            builder.addHeader("User-Agent", agent);
        }
        if(!StringUtils.isBlank(referer)){
            builder.addHeader("Referer",referer);
        }
        // Apart from the UTF-8 JSON body and the POST method, this follows get: the same optional
        // headers, the same wrapper call and the same failure handling.
        Request request = builder.post(body).build();
        OkHttpClient client = okHttpClient;
        Call call;
        if(client instanceof OkHttpClient){
            call = OkHttp3Instrumentation.newCall(client, request);
        }else{
            call = client.newCall(request);
        }
        Response response = call.execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Unexpected code " + response);
        }

        return response.body().string();
    }


    /**
     * 发送get请求，使用异步请求方式
     * @param url https://www.baidu.com/
     */
    public static void getData(String url,String referer,String agent){

        // Fire-and-forget GET: the caller gets nothing back, and the outcome is only written to
        // the log.
        Request.Builder builder =new Request.Builder();
        builder.url(url);
        if(!StringUtils.isBlank(agent)) {
            builder.addHeader("User-Agent", agent);
        }
        if(!StringUtils.isBlank(referer)){
            builder.addHeader("Referer",referer);
        }
        Request request = builder.build();

        OkHttpClient client = okHttpClient;
        Call call;
        if(client instanceof OkHttpClient){
            call = OkHttp3Instrumentation.newCall(client, request);
        }else{
            call = client.newCall(request);
        }

        // enqueue returns at once; the callback runs later on an OkHttp dispatcher thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logs.v(TEST_TAG,"failure!"+call.request().url().toString()+": "+e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                    Logs.v(TEST_TAG,"response success " +response.isSuccessful()+","+response.toString()+","+ response.request().toString());
                    // The body is never read; closing the response releases the connection.
                    response.close();

            }
        });
    }

    /**
     * get请求，异步的方式
     */
    public static void getData(String url,Handler handler){
        Request request = new Request.Builder()
                .url(url)
                .build();
        makeRequest(handler,request);
    }


    /**
     * okhttp异步请求方式
     * @param url http://www.163.com
     * @param jsonStr 需要提交的信息
     */
    public static void postJsonData(String url,String jsonStr,Handler handler) {
        Logs.v(TEST_TAG,"enter! postData! ="+jsonStr);
        RequestBody body = RequestBody.create(MEDIA_TYPE_UTF_JSON, jsonStr);
        Request request = new Request.Builder().url(url).post(body).build();
        makeRequest(handler,request);
    }

    /**
     * Shared asynchronous path for getData with a Handler and postJsonData. The request runs even
     * when the Handler is null; only the Message is skipped. Messages are sent from the OkHttp
     * callback thread, so the Handler's Looper decides which thread the caller handles them on.
     */
    private static void makeRequest(final Handler handler, Request request) {
        OkHttpClient client = okHttpClient;
        Call call;
        if(client instanceof OkHttpClient){
            call = OkHttp3Instrumentation.newCall(client, request);
        }else{
            call = client.newCall(request);
        }

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network errors and timeouts arrive here; the Bundle holds the exception's
                // toString under FAILURE_KEY.
                if(handler!=null) {
                    Message message = Message.obtain();
                    Bundle bundle = new Bundle();
                    bundle.putString(FAILURE_KEY, e.toString());
                    message.setData(bundle);
                    message.what = FAILURE;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Message message = Message.obtain();
                Bundle bundle = new Bundle();
                Logs.v(TEST_TAG, "response is " + response.isSuccessful() + "," + response.toString());
                // A 2xx status sends the body text under SUCCESS_KEY, or an empty string when the
                // response has no body; string() also closes the body.
                if (response.isSuccessful()) {
                    if(handler==null){
                        response.close();
                        return ;
                    }
                    if(response.body()==null){
                        bundle.putString(SUCCESS_KEY, "");
                        message.setData(bundle);
                        message.what = SUCCESS;
                        handler.sendMessage(message);
                    }else{
                        bundle.putString(SUCCESS_KEY, response.body().string());
                        message.setData(bundle);
                        message.what = SUCCESS;
                        handler.sendMessage(message);
                    }

                } else {
                    // For a non-2xx status the body is never read; the response's toString goes
                    // under FAILURE_KEY, so HTTP errors and network errors reach the Handler with
                    // the same FAILURE code.
                    response.close();
                    if(handler==null){
                        return ;
                    }
                    bundle.putString(FAILURE_KEY, response.toString());
                    message.setData(bundle);
                    message.what = FAILURE;
                    handler.sendMessage(message);
                }
            }
        });
    }
}
