// Stand-in for the Mato SDK instrumentation (com.mato.sdk.instrumentation), which no registry serves: the members this app calls, written from its callers.
// The woven wrapper stands in place of URL.openConnection(): it hands on to it.
package com.mato.sdk.instrumentation;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class HttpInstrumentation {

    public static URLConnection openConnection(URL url) throws IOException {
        return url.openConnection();
    }
}
