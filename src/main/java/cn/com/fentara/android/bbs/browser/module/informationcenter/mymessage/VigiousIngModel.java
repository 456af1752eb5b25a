/*
 * Holds one block of assist topics: an intro text, a link and a list of topic entries. Each entry
 * has a title, a URL and an assist count. It is plain data with no logic and is Serializable down
 * to its nested entries.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mymessage;

import java.io.Serializable;
import java.util.List;

/**
 * “火热进行中”助攻话题（Gson 解析）：说明文字与链接，以及话题列表（标题、链接、助攻数）。
 */
public class VigiousIngModel implements Serializable {

    private String introduce;
    private String link;
    /**
     * Left null when the key is absent, so check it before iterating.
     */
    private List<FieryTopicListBean> fieryTopicList;

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<FieryTopicListBean> getFieryTopicList() {
        return fieryTopicList;
    }

    public void setFieryTopicList(List<FieryTopicListBean> fieryTopicList) {
        this.fieryTopicList = fieryTopicList;
    }

    /**
     * Static nested, so it can be built without an outer instance. It is Serializable so the outer
     * list can be written out with it.
     */
    public static class FieryTopicListBean implements Serializable {
        private String title;
        private String url;
        /**
         * Reads 0 when the key is absent.
         */
        private int assistCount;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getAssistCount() {
            return assistCount;
        }

        public void setAssistCount(int assistCount) {
            this.assistCount = assistCount;
        }
    }
}
