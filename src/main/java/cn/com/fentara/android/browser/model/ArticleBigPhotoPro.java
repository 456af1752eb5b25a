/*
 * Wraps Pic, which holds one picture's url and its dec text; the outer class has no fields of its
 * own. Both classes implement Serializable with a fixed version id, so they can be written with
 * Java serialization.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * The big pictures of an article. Field names are the JSON keys.
 */
public class ArticleBigPhotoPro implements Serializable {
    private static final long serialVersionUID = 1L;



    public static class Pic implements java.io.Serializable {
        private static final long serialVersionUID = 1L;

        private String dec;

        public String getDec() {
            return dec;
        }

        public void setDec(String dec) {
            this.dec = dec;
        }

        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
