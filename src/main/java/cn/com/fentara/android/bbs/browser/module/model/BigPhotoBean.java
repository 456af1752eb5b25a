package cn.com.fentara.android.bbs.browser.module.model;

/**
 * A picture of a post in the big-picture viewer; download 1 means the high-definition picture was fetched.
 */
public class BigPhotoBean implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private String imageUrl;
    private int download;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public int getDownload() {
        return download;
    }

    public void setDownload(int download) {
        this.download = download;
    }
}
