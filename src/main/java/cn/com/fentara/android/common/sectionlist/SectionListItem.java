package cn.com.fentara.android.common.sectionlist;

import java.io.Serializable;

/**
 * One row of a sectioned (pinned-header) list: the row's content and the title of the section it
 * belongs to. Rows of one section are expected to be next to each other.
 */
public class SectionListItem implements Serializable {

    public Object item;

    public String section;

    public SectionListItem() {
    }

    public Object getItem() {
        return item;
    }

    public void setItem(Object item) {
        this.item = item;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    @Override
    public String toString() {
        return String.valueOf(item);
    }
}
