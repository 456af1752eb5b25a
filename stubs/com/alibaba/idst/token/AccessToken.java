// Stand-in for the Alibaba Cloud NLS speech SDK (com.alibaba.idst), which no registry serves: the members this app calls, written from its callers. No speech service here: token requests fail.
package com.alibaba.idst.token;

import java.io.IOException;

public class AccessToken {

    public AccessToken(String accessKeyId, String accessKeySecret) {
    }

    /** The token service can't be reached: always fails, so no token is ever issued. */
    public void apply() throws IOException {
        throw new IOException("speech token service is not available");
    }

    public String getToken() {
        return null;
    }

    public long getExpireTime() {
        return 0;
    }
}
