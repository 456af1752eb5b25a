// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk, com.aliyun.qupai, com.aliyun.crop, com.aliyun.editor, com.aliyun.common, com.duanqu.transcode), which no registry serves: the members this app calls, written from its callers. No media engine here: editing, import, crop, compose and thumbnails report failure or do nothing.
package com.aliyun.editor;

public abstract class EditorCallBack {
    public int mNeedRenderCallback = 0;

    public abstract void onError(int errorCode);

    public abstract void onEnd(int state);

    public abstract void onPlayProgress(long currentPlayTime, long currentStreamPlayTime);

    public abstract int onTextureRender(int textureId, int width, int height);

    public abstract int onCustomRender(int textureId, int width, int height);

    public abstract void onDataReady();
}
