package cn.com.fentara.android.bean;

/**
 * An article kept in the multi-task float window (stored as JSON in the float cache).
 */
public class ArticleFloatBean {
    public String articleIdWithType;
    public String articleType;
    public String title;
    public String cover;
}
