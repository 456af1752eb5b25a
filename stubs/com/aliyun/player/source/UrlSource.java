// Stand-in for the Aliyun Player SDK (com.aliyun.player), which no registry serves: the members this app calls, written from its callers. No decoder here: prepare reports an error and nothing is rendered.
package com.aliyun.player.source;

public class UrlSource {
    private String mUri;

    public String getUri() {
        return mUri;
    }

    public void setUri(String uri) {
        mUri = uri;
    }
}
