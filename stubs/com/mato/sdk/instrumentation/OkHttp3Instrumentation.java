// Stand-in for the Mato SDK instrumentation (com.mato.sdk.instrumentation), which no registry serves: the members this app calls, written from its callers.
// The woven wrappers stand in place of the OkHttp 3 calls: they hand on to the served OkHttp.
package com.mato.sdk.instrumentation;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class OkHttp3Instrumentation {

    public static OkHttpClient.Builder newOkHttpClientBuilder() {
        return new OkHttpClient.Builder();
    }

    public static Call newCall(OkHttpClient client, Request request) {
        return client.newCall(request);
    }
}
