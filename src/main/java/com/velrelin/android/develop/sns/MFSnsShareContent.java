/*
 * A mutable holder filled through setters and read by the share code. It checks nothing and
 * derives nothing, so every field stays null, 0 or false until set. The fields that can serialize
 * travel with the object, and shareImgFile keeps only its path. A receiver that reads a copy back
 * therefore has to rebuild any picture from image or that path.
 */
package com.velrelin.android.develop.sns;

import android.graphics.Bitmap;

import java.io.File;
import java.io.Serializable;

/**
 * What is shared: texts, addresses, image (a local path or an http url), the WeChat mini
 * program fields and, for video shares, the video ids. Passed to the share screens as the
 * serializable "content" extra; the bitmap is not serialized.
 */
public class MFSnsShareContent implements Serializable {

    /**
     * An explicit serial version keeps reading compatible when fields are added or removed, as
     * long as this value is left unchanged.
     */
    private static final long serialVersionUID = 1L;

    private String title;
    private String content;
    private String description;
    private String url;
    private String wapUrl;
    private String image;
    private String hideContent;
    private String qqWeiboHideContent;
    private File shareImgFile;
    /**
     * Held only in memory; Bitmap is Parcelable but not Serializable, so without transient,
     * serializing this object would fail.
     */
    private transient Bitmap bitmap;
    private boolean shareCard;

    private String appId;
    private String appPath;
    /** 0 release, 1 test, 2 preview. */
    private int miniProgramType;
    private String miniProgramImage;

    private String videoId;
    private String serialGroupId;
    private String saleSid;
    private String carPicture;
    private String serialGroupName;
    private String nickName;
    private String avatar;

    /** 1 when the page asks to share as a WeChat mini program. */
    public int isShareMiniProgram;
    /** When set, QQ shares use the cached share image instead of the image url. */
    public boolean shareQQUserImageCache;
    /** JSON of analytics attributes given by the page for this share. */
    public String sensorParams;
    /** Share poster image given by the page as Base64 text. */
    public String posterBase64;

    /**
     * Getters return the stored reference as is and setters accept null; no field is ever filled
     * from another.
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Kept apart from url; nothing here falls back from one to the other, so a reader gets null
     * when only url was set.
     */
    public String getWapUrl() {
        return wapUrl;
    }

    public void setWapUrl(String wapUrl) {
        this.wapUrl = wapUrl;
    }

    public String getImage() {
        return image;
    }

    /**
     * The text is stored unparsed, whether it is a path or an address.
     */
    public void setImage(String image) {
        this.image = image;
    }

    public String getHideContent() {
        return hideContent;
    }

    public void setHideContent(String hideContent) {
        this.hideContent = hideContent;
    }

    public String getQqWeiboHideContent() {
        return qqWeiboHideContent;
    }

    public void setQqWeiboHideContent(String qqWeiboHideContent) {
        this.qqWeiboHideContent = qqWeiboHideContent;
    }

    public File getShareImgFile() {
        return shareImgFile;
    }

    /**
     * Only the File's path is serialized, not the image bytes, so the file must still exist where
     * a deserialized copy is used.
     */
    public void setShareImgFile(File shareImgFile) {
        this.shareImgFile = shareImgFile;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * The object keeps the caller's bitmap reference, not a copy.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public boolean isShareCard() {
        return shareCard;
    }

    public void setShareCard(boolean shareCard) {
        this.shareCard = shareCard;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppPath() {
        return appPath;
    }

    public void setAppPath(String appPath) {
        this.appPath = appPath;
    }

    public int getMiniProgramType() {
        return miniProgramType;
    }

    /**
     * Any int is accepted; values outside 0 to 2 are stored unchanged.
     */
    public void setMiniProgramType(int miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public String getMiniProgramImage() {
        return miniProgramImage;
    }

    public void setMiniProgramImage(String miniProgramImage) {
        this.miniProgramImage = miniProgramImage;
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * The video fields are plain strings, and this class requires none of them even for video
     * shares.
     */
    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getSerialGroupId() {
        return serialGroupId;
    }

    public void setSerialGroupId(String serialGroupId) {
        this.serialGroupId = serialGroupId;
    }

    public String getSaleSid() {
        return saleSid;
    }

    public void setSaleSid(String saleSid) {
        this.saleSid = saleSid;
    }

    public String getCarPicture() {
        return carPicture;
    }

    public void setCarPicture(String carPicture) {
        this.carPicture = carPicture;
    }

    public String getSerialGroupName() {
        return serialGroupName;
    }

    public void setSerialGroupName(String serialGroupName) {
        this.serialGroupName = serialGroupName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
