/*
 * Serializable bundle of share-card text and picture addresses, all held as Strings and passed
 * around whole. It only stores what its setters are given and does no formatting or checks. The
 * fixed serialVersionUID keeps stored copies readable after fields are added, as long as it stays
 * 1L.
 */
package cn.com.fentara.android.bbs.browser.module.model;

/**
 * The share-card data of a page (article, video, post): title, text, author, cover and where it comes from.
 */
public class PicShareDic implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private String title;
    private String preView;
    private String author;
    /**
     * authorImg and headPic are separate fields, and setting one does not fill the other, so code
     * that needs an author picture must choose which it reads.
     */
    private String authorImg;
    private String headPic;
    private String cover;
    private String editorJob;
    private String forumName;
    /**
     * kindImageUrl and kindName are set apart and may be filled independently of each other.
     */
    private String kindImageUrl;
    private String kindName;
    /**
     * A String, not a number, so it is shown as given and cannot be sorted by time here.
     */
    private String pubDate;
    private String tag;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPreView() {
        return preView;
    }

    public void setPreView(String preView) {
        this.preView = preView;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getAuthorImg() {
        return authorImg;
    }

    public void setAuthorImg(String authorImg) {
        this.authorImg = authorImg;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getEditorJob() {
        return editorJob;
    }

    public void setEditorJob(String editorJob) {
        this.editorJob = editorJob;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public String getKindImageUrl() {
        return kindImageUrl;
    }

    public void setKindImageUrl(String kindImageUrl) {
        this.kindImageUrl = kindImageUrl;
    }

    public String getKindName() {
        return kindName;
    }

    public void setKindName(String kindName) {
        this.kindName = kindName;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
