package cn.com.fentara.android.bbs.common.sectionlist;

/**
 * Same thing as {@link cn.com.fentara.android.common.sectionlist.MySectionIndexer}: this package's name for it (layouts and bbs code use this one).
 */
public class MySectionIndexer extends cn.com.fentara.android.common.sectionlist.MySectionIndexer {
    public MySectionIndexer(Object[] sections, int[] counts) {
        super(sections, counts);
    }
}
