// Stand-in for OkGo 3 (com.lzy.okgo), which no registry serves: the members this app calls, written from its callers.
package com.lzy.okgo.request.base;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/** A request with a body: a JSON string or a file when given, else the params as a form. */
public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {

    private static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");

    private RequestBody body;

    public BodyRequest(String url) {
        super(url);
    }

    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        body = RequestBody.create(MEDIA_TYPE_JSON, json);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R upFile(File file, MediaType mediaType) {
        body = RequestBody.create(mediaType != null ? mediaType : MEDIA_TYPE_STREAM, file);
        return (R) this;
    }

    protected abstract String method();

    /** With a JSON or file body the params go into the url's query. */
    @Override
    public okhttp3.Request generateRequest() {
        if (body != null) {
            return newBuilder(urlWithParams()).method(method(), body).build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                form.add(entry.getKey(), value);
            }
        }
        return newBuilder(okhttp3.HttpUrl.get(url)).method(method(), form.build()).build();
    }
}
