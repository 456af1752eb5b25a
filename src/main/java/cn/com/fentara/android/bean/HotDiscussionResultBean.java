package cn.com.fentara.android.bean;

import java.util.List;

/**
 * Response of the article hot-discussion endpoint: questions people ask about the article.
 */
public class HotDiscussionResultBean {
    public int code;
    public String message;
    public HotDiscussionDataBean data;

    public static class HotDiscussionDataBean {
        public List<questionBean> hotDiscussionItemList;
    }

    public static class questionBean {
        public String question;
        public String appUrl;
    }
}
