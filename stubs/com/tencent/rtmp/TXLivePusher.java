// Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp, com.tencent.live2, com.tencent.liteav), which no registry serves: the members this app calls, written from its callers. No engine here: players report a play error and render nothing.
package com.tencent.rtmp;

public class TXLivePusher {

    public interface OnBGMNotify {
    }
}
