// Stand-in for the okhttp3 extra of the app's Glide/OkHttp fork (okhttp3.ProgressResponseListener), which no registry serves: the member this app implements, written from its callers.
package okhttp3;

/** Download progress of a response body. */
public interface ProgressResponseListener {
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
