// Stand-in for the Mato SDK instrumentation (com.mato.sdk.instrumentation), which no registry serves: the members this app calls, written from its callers.
// The woven wrapper stands in place of HttpClient.execute(request): it hands on to it.
package com.mato.sdk.instrumentation;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

import java.io.IOException;

public class ApacheHttpClientInstrumentation {

    public static HttpResponse execute(HttpClient client, HttpUriRequest request)
            throws IOException, ClientProtocolException {
        return client.execute(request);
    }
}
