// Stand-in for the Aliyun Player SDK (com.aliyun.player), which no registry serves: the members this app calls, written from its callers. No decoder here: prepare reports an error and nothing is rendered.
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

public interface AliPlayer extends IPlayer {

    void setDataSource(UrlSource source);

    void setDataSource(VidSts source);
}
