// Stand-in for the Aliyun Player SDK (com.aliyun.player), which no registry serves: the members this app calls, written from its callers. No decoder here: prepare reports an error and nothing is rendered.
package com.aliyun.player;

import com.aliyun.player.source.StsInfo;

public interface AliListPlayer extends AliPlayer {

    void addUrl(String url, String uid);

    void addVid(String vid, String uid);

    void moveTo(String uid);

    void moveTo(String uid, StsInfo stsInfo);

    void clear();
}
