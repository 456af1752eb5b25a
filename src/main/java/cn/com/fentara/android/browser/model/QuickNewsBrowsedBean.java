/*
 * Records which quick news item was read and by which account, as public fields with getters and
 * setters. No method computes or compares anything, so deciding whether an item counts as already
 * read happens elsewhere.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;
import java.util.List;

/**
 * A quick news item marked as read. Field names are the JSON keys.
 */
public class QuickNewsBrowsedBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A plain int that defaults to 0; this class defines no named values for it.
     */
    public int accountType;

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public String distinctId;

    public String getDistinctId() {
        return distinctId;
    }

    public void setDistinctId(String distinctId) {
        this.distinctId = distinctId;
    }

    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Stored as a separate string from distinctId; nothing here links the two or requires either
     * to be non-null.
     */
    public String realAccountId;

    public String getRealAccountId() {
        return realAccountId;
    }

    public void setRealAccountId(String realAccountId) {
        this.realAccountId = realAccountId;
    }
}
