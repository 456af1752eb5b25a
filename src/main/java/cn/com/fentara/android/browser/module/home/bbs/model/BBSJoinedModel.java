/*
 * Records a joined forum with its id, its name and a since timestamp.
 */
package cn.com.fentara.android.browser.module.home.bbs.model;

import cn.com.fentara.android.browser.model.BaseModel;

import java.util.Objects;

public class BBSJoinedModel extends BaseModel {
    private static final long serialVersionUID = -7039164307335951950L;

    public int fid;
    public String forumName;
    public long since;

    public BBSJoinedModel() {

    }

    public BBSJoinedModel(int fid, String forumName) {
        this.fid = fid;
        this.forumName = forumName;
    }

    /**
     * Equality and hashCode both use fid alone. Two records for the same forum with different
     * names or since values therefore count as one in sets, in list contains and in remove.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BBSJoinedModel that = (BBSJoinedModel) o;
        return fid == that.fid;
    }

    @Override
    public int hashCode() {
        return Objects.hash(fid);
    }
}
