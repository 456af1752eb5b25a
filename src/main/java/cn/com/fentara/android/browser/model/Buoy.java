/*
 * Describes the floating buoy ad as a list of images, each carrying an image address, a target
 * address and a click-count address.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * The floating buoy ad and its images. Field names are the JSON keys.
 */
public class Buoy implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; callers should check it before iterating.
     */
    public List<Buoy.ImagesBean> images;

    public List<Buoy.ImagesBean> getImages() {
        return images;
    }

    public void setImages(List<Buoy.ImagesBean> images) {
        this.images = images;
    }

    /**
     * Must itself be Serializable, because serializing a Buoy writes every element of images, and
     * an element that cannot be serialized would make that write throw NotSerializableException.
     */
    public static class ImagesBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String img;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        private String uri;

        public String getUri() {
            return uri;
        }

        public void setUri(String uri) {
            this.uri = uri;
        }

        private String clickCountUrl;

        public String getClickCountUrl() {
            return clickCountUrl;
        }

        public void setClickCountUrl(String clickCountUrl) {
            this.clickCountUrl = clickCountUrl;
        }
    }

}
