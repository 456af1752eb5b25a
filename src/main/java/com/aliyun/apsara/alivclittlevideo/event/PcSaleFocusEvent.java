/*
 * Serializable event that either requests a sale page for a video's first related brand serial or
 * reports a new serial video list size, told apart by type.
 */
package com.aliyun.apsara.alivclittlevideo.event;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData;

import java.io.Serializable;

public class PcSaleFocusEvent implements Serializable {
    private static final long serialVersionUID = 1279418406817182538L;

    /**
     * Declared per instance rather than static.
     */
    public final int GO_PC_SALE = 101;

    public final int UPDATE_LIST_SIZE = 102;

    public int type;

    public LittleArticleListData.RelateBean mRelateBean;
    public LittleArticleListData.NextListBean videoListBean;

    public int serialVideoListSize;

    public PcSaleFocusEvent() {
        type = GO_PC_SALE;
    }

    public PcSaleFocusEvent(int serialVideoListSize) {
        type = UPDATE_LIST_SIZE;
        this.serialVideoListSize = serialVideoListSize;
    }

    /**
     * If the bean is null or its brand serial list is empty, type stays 0 and mRelateBean stays
     * null.
     */
    public PcSaleFocusEvent(LittleArticleListData.NextListBean videoListBean) {
        this.videoListBean = videoListBean;
        if (videoListBean != null && !videoListBean.getArticleBrandSerialList().isEmpty()) {
            type = GO_PC_SALE;
            mRelateBean = videoListBean.getArticleBrandSerialList().get(0);
        }
    }
}
