/*
 * Describes one car-use guide tab as a name, a list of UsingA sections and tab settings:
 * hiddenShareBtn, image, requireLogin, type and url. Each UsingA is itself a SectionListItem
 * holding a section label, a name and a list of HeaderItem entries, so sections can be handed to
 * code that expects that type.
 */
package cn.com.fentara.android.browser.model;

import cn.com.fentara.android.common.sectionlist.SectionListItem;

import java.io.Serializable;
import java.util.List;

/**
 * A car-use guide tab (CarUsingActivity): its type, page and share settings and its sections
 * (UsingA) of guide items. Field names are the JSON keys.
 */
public class UsingCar implements Serializable {
    private static final long serialVersionUID = 1L;

    public String name;
    public List<UsingA> usingAList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<UsingA> getUsingAList() {
        return usingAList;
    }

    public void setUsingAList(List<UsingA> usingAList) {
        this.usingAList = usingAList;
    }

    /**
     * Serializable so each section can be written out with the enclosing UsingCar's usingAList.
     */
    public static class UsingA extends SectionListItem implements Serializable {
        private static final long serialVersionUID = 1L;

        private String section;

        public String getSection() {
            return section;
        }

        public void setSection(String section) {
            this.section = section;
        }

        /**
         * Null until set; each HeaderItem list belongs to one section.
         */
        private List<HeaderItem> itemList;

        public List<HeaderItem> getItemList() {
            return itemList;
        }

        public void setItemList(List<HeaderItem> itemList) {
            this.itemList = itemList;
        }

        /**
         * This name belongs to the section and is separate from UsingCar.name of the tab.
         */
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }


    /**
     * hiddenShareBtn and requireLogin are ints, not booleans; this class does not say which values
     * hide the button or require login.
     */
    private int hiddenShareBtn;

    public int getHiddenShareBtn() {
        return hiddenShareBtn;
    }

    public void setHiddenShareBtn(int hiddenShareBtn) {
        this.hiddenShareBtn = hiddenShareBtn;
    }

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    private int requireLogin;

    public int getRequireLogin() {
        return requireLogin;
    }

    public void setRequireLogin(int requireLogin) {
        this.requireLogin = requireLogin;
    }

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
