/*
 * Holds a favorite's fields as a mutable Serializable bean. The four-argument constructor stamps
 * the creation time, while the no-argument one leaves the strings null and the numbers zero for a
 * caller or deserializer to fill.
 */
package cn.com.fentara.android.browser.service.collect;

import java.io.Serializable;

/**
 * One favorite as kept in the user_favorites_data table: the favorite's own id (org_id), its title,
 * url and type, and whether it has been synced with the server.
 */
public class Collect implements Serializable {
    /**
     * A fixed id keeps serialized copies readable after compatible changes to the class.
     */
    private static final long serialVersionUID = 1L;

    private String collectId;
    private String collectTitle;
    private String collectUrl;
    private int collectType;
    /**
     * Wall-clock milliseconds since the epoch, taken when the four-argument constructor runs.
     */
    private long collectTime;
    /**
     * Neither constructor sets this, so it starts at 0 until setSyncTag is called.
     */
    private int syncTag;

    public Collect() {
    }

    /**
     * The values are stored as given, with no null or range checks.
     */
    public Collect(String collectId, String collectTitle, String collectUrl, int collectType) {
        this.collectId = collectId;
        this.collectTitle = collectTitle;
        this.collectUrl = collectUrl;
        this.collectType = collectType;
        this.collectTime = System.currentTimeMillis();
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getCollectTitle() {
        return collectTitle;
    }

    public void setCollectTitle(String collectTitle) {
        this.collectTitle = collectTitle;
    }

    public String getCollectUrl() {
        return collectUrl;
    }

    public void setCollectUrl(String collectUrl) {
        this.collectUrl = collectUrl;
    }

    public int getCollectType() {
        return collectType;
    }

    public void setCollectType(int collectType) {
        this.collectType = collectType;
    }

    public long getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public int getSyncTag() {
        return syncTag;
    }

    public void setSyncTag(int syncTag) {
        this.syncTag = syncTag;
    }
}
