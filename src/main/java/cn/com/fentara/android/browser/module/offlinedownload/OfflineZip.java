package cn.com.fentara.android.browser.module.offlinedownload;

/**
 * One item of the offline download list (parsed with Gson from the channel list JSON): an
 * article, a post or a photo set, with the zip url it is downloaded from and its images. Two
 * items are the same when their ids are.
 */
public class OfflineZip {
    public static final int TYPE_ARTICLE = 1;
    public static final int TYPE_POSTS = 2;
    public static final int TYPE_PHOTOS = 3;

    private long id;
    private int type;
    private String url;
    private String image;
    private String extraImage;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    /** The image of a duplicate of this item in the list (downloaded as well). */
    public String getExtraImage() {
        return extraImage;
    }

    public void setExtraImage(String extraImage) {
        this.extraImage = extraImage;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OfflineZip && ((OfflineZip) o).id == id;
    }

    @Override
    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }
}
