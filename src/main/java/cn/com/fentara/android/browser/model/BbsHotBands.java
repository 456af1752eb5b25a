package cn.com.fentara.android.browser.model;

import java.util.List;

/**
 * The hot brands shown on the forum page (Gson, keys as the fields).
 */
public class BbsHotBands {
    private List<HotBandlistBean> hotBandlist;

    /**
     * One brand: forum id, name and logo.
     */
    public static class HotBandlistBean {

        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        private String logo;

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }

    public List<HotBandlistBean> getHotBandlist() {
        return hotBandlist;
    }

    public void setHotBandlist(List<HotBandlistBean> hotBandlist) {
        this.hotBandlist = hotBandlist;
    }
}
