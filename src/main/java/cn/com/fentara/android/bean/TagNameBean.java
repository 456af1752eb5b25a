package cn.com.fentara.android.bean;

/**
 * One keyword tag of an article.
 */
public class TagNameBean {
    public String tagName;

    public TagNameBean() {
    }

    public TagNameBean(String tagName) {
        this.tagName = tagName;
    }
}
