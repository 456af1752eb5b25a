/*
 * Describes a forum topic: its ids, title, brief, author, creation and last-post times, and an
 * image list that starts empty.
 */
package cn.com.fentara.android.browser.module.home.bbs.model;

import cn.com.fentara.android.browser.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class BBSArticleModel extends BaseModel
{
    public int pick;
    public int pick1;
    public int tid;
    public String title;
    public String type;
    public String brief;
    public BBSAuthor author;
    public long createAt;
    public long lastPostAt;
    public String lastPostMessage;
    public List<BBSArticleImages> images = new ArrayList<>();

    /**
     * This is a non-static inner class, as BBSAuthor is too. Creating one outside BBSArticleModel
     * therefore needs an enclosing BBSArticleModel instance.
     */
    public class BBSArticleImages extends BaseModel
    {
        public String url;
        public int seq;
        public int width;
        public int height;
    }

    public class BBSAuthor extends BaseModel
    {
        public int uid;
        public String nickname;
        public String cityName;
    }
}
