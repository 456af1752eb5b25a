// Stand-in for the Youku cloud player (com.youku.cloud.player), which no registry serves: the members this app calls, written from its callers.
package com.youku.cloud.player;

/** Clicks on the player's own controls. */
public interface YoukuUIListener {
    void onBackBtnClick();

    void onFullBtnClick();
}
