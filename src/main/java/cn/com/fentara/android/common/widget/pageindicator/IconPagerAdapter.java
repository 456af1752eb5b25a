package cn.com.fentara.android.common.widget.pageindicator;

public interface IconPagerAdapter {
    /**
     * Get icon representing the page at {@code index} in the adapter.
     */
    int getIconResId(int index);

    /**
     * Number of pages, matching the indices accepted by getIconResId.
     */
    int getCount();
}
