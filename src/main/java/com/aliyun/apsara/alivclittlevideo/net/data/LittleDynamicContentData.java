/*
 * Carries a list of NextListBean items in content, a single NextListBean in currentVideo and a
 * public prompt string, so the same item type serves both this container and
 * LittleArticleListData.
 */
package com.aliyun.apsara.alivclittlevideo.net.data;

import java.io.Serializable;
import java.util.List;

public class LittleDynamicContentData implements Serializable {
    private static final long serialVersionUID = 1829897717688691388L;

    private List<LittleArticleListData.NextListBean> content;
    private LittleArticleListData.NextListBean currentVideo;
    /**
     * Has no accessors and can be reached only as a public field.
     */
    public String prompt;


    public List<LittleArticleListData.NextListBean> getContent() {
        return content;
    }

    public void setContent(List<LittleArticleListData.NextListBean> content) {
        this.content = content;
    }

    public LittleArticleListData.NextListBean getCurrentVideo() {
        return currentVideo;
    }

    public void setCurrentVideo(LittleArticleListData.NextListBean currentVideo) {
        this.currentVideo = currentVideo;
    }


}
