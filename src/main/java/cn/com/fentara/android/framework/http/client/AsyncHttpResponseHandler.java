package cn.com.fentara.android.framework.http.client;

/**
 * Result of an AsyncHttpClient request, on the main thread. onSuccess(int, String) hands the body
 * to onSuccess(String) unless overridden.
 */
public class AsyncHttpResponseHandler {

    public void onSuccess(String content) {
    }

    public void onSuccess(int statusCode, String content) {
        onSuccess(content);
    }

    /** content is the body that came with the failure, or null. */
    public void onFailure(Throwable error, String content) {
    }
}
