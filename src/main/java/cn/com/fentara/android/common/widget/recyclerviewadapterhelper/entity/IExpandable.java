package cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity;

import java.util.List;

/**
 * A class that represents an expandable item
 */

public interface IExpandable<T> {

    int getLevel();

    /**
     * Children have the type parameter T, so they need not be IExpandable themselves.
     */
    List<T> getSubItems();

    /**
     * return the expand state of this item
     */
    boolean isExpanded();

    /**
     * set this item is expanded or not
     */
    void setExpanded(boolean expanded);

}
