package cn.com.fentara.android.bean;

/**
 * Like state of an article: count, whether the current user liked it, and when the user last
 * changed it (0 while the state only comes from loading the article).
 */
public class NewArticleLikeBean {
    public int likeNum;
    public boolean isPraised;
    public long likeTime;

    /** True when this state is the result of the user's like/unlike tap. */
    public boolean isClick() {
        return likeTime > 0;
    }
}
