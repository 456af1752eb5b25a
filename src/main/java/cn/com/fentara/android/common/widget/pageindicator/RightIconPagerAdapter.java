package cn.com.fentara.android.common.widget.pageindicator;

/**
 * Same methods as IconPagerAdapter but a distinct type, so one cannot stand in for the other.
 */
public interface RightIconPagerAdapter {
    /**
     * Get icon representing the page at {@code index} in the adapter.
     */
    int getIconResId(int index);

    int getCount();
}
