package cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity;

/**
 * A class that represents a item entity with an item type
 */
public interface MultiItemEntity {

    /**
     * Implementations report which item type this entity belongs to.
     */
    int getItemType();
}
