package cn.com.fentara.android.browser.module.library.serial;

import java.io.Serializable;

/**
 * 竞价得道广告 (bidding loan ad) of a series or model page, parsed by Gson. A status above -1 means an
 * ad is present; its title and jump url are in {@link #getDjAd()}.
 */
public class JqDjAd implements Serializable {

    private int status = -1;
    private DjAd djAd;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public DjAd getDjAd() {
        return djAd;
    }

    public void setDjAd(DjAd djAd) {
        this.djAd = djAd;
    }

    public static class DjAd implements Serializable {
        private String title;
        private String jumpUrl;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }
    }
}
