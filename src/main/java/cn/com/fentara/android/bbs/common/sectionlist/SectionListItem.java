package cn.com.fentara.android.bbs.common.sectionlist;

/**
 * Same thing as {@link cn.com.fentara.android.common.sectionlist.SectionListItem}: this package's name for it (layouts and bbs code use this one).
 */
public class SectionListItem extends cn.com.fentara.android.common.sectionlist.SectionListItem {
    public SectionListItem() {
        super();
    }
}
