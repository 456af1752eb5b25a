// Stand-in for the Youku cloud player (com.youku.cloud.player), which no registry serves: the members this app calls, written from its callers.
package com.youku.cloud.player;

/** Player events; every callback is optional. */
public class PlayerListener {
    public void onLoaded() {
    }

    public void onVideoDefinitionChanged() {
    }

    public void onError(int code, String message) {
    }
}
