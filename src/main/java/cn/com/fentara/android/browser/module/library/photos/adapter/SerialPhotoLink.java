/*
 * Holds the header links for one car series: panorama and photo links for the interior and the
 * exterior, plus the series name. The adapter's link header reads appearFullviewLink when its type
 * is 1 and fullviewLink when it is 2, then loads that link in its web view and passes it to the
 * full-screen panorama.
 */
package cn.com.fentara.android.browser.module.library.photos.adapter;

/**
 * @description 车型图片首部连接类
 */
public class SerialPhotoLink  {
    private String fullviewLink;//内饰全景连接
    private String innerPhoto ;//内饰图片连接
    private String appearFullviewLink;//外观全景连接
    private String appearPhoto;//外观图片连接
    private String serialName;//车系名称

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getFullviewLink() {
        return fullviewLink;
    }

    public void setFullviewLink(String fullviewLink) {
        this.fullviewLink = fullviewLink;
    }

    public String getInnerPhoto() {
        return innerPhoto;
    }

    public void setInnerPhoto(String innerPhoto) {
        this.innerPhoto = innerPhoto;
    }

    public String getAppearFullviewLink() {
        return appearFullviewLink;
    }

    public void setAppearFullviewLink(String appearFullviewLink) {
        this.appearFullviewLink = appearFullviewLink;
    }

    public String getAppearPhoto() {
        return appearPhoto;
    }

    public void setAppearPhoto(String appearPhoto) {
        this.appearPhoto = appearPhoto;
    }

    /**
     * Interior links come before exterior ones in the parameter order; the series name is not a
     * constructor argument and stays null until setSerialName is called.
     */
    public SerialPhotoLink(String fullviewLink, String innerphoto, String appearFullviewLink, String appearPhoto){
        this.fullviewLink = fullviewLink;
        this.innerPhoto = innerphoto;
        this.appearFullviewLink = appearFullviewLink;
        this.appearPhoto = appearPhoto;
    }
}
