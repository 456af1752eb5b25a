package cn.com.fentara.android.bbs.browser.module.model;

import cn.com.fentara.android.bbs.browser.module.bbs.Forums;

/**
 * The forum module's name for a read-history entry, {@link cn.com.fentara.android.browser.model.ReadHistory}.
 * A visited forum is stored with its id, name and logo (BbsService.recordVisite), so an entry is
 * also the Forums shown in the recently browsed list.
 */
public class ReadHistory extends cn.com.fentara.android.browser.model.ReadHistory implements Forums {

    @Override
    public String getForumId() {
        return getReadId();
    }

    @Override
    public String getForumName() {
        return getReadTittl();
    }

    @Override
    public String getForumIcon() {
        return getReadUrl();
    }

    /** A visited forum is history, not a recommendation. */
    @Override
    public boolean isRecommend() {
        return false;
    }
}
