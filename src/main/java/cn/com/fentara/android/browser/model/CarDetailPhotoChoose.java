/*
 * Holds the filter choices for the big-image page: a list of sections, each with a name, a count
 * and its choosable items. Items carry an index and a name, both as strings.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * The photo filter of the big-image page: sections of choosable items. Field names are the JSON
 * keys.
 */
public class CarDetailPhotoChoose implements Serializable {
    /**
     * Changing this number breaks loading of choices that were serialized earlier.
     */
    private static final long serialVersionUID = 1L;

    public List<Section> sections;

    public List<Section> getSections() {
        return sections;
    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }

    public static class Items implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * A string rather than an int; convert it before using it as a list position.
         */
        private String index;

        public String getIndex() {
            return index;
        }

        public void setIndex(String index) {
            this.index = index;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class Section implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Kept as a string, separate from items, so it is not kept equal to items.size().
         */
        private String count;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        private List<Items> items;

        public List<Items> getItems() {
            return items;
        }

        public void setItems(List<Items> items) {
            this.items = items;
        }

        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
