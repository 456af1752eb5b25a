/*
 * Holds the same six search-entry fields as OnLineBBSSearchBean with chainable setters that return
 * this, but keeps time boxed.
 */
package cn.com.fentara.android.browser.module.autobbs.bbs.model;

public class OnlineBBSSearch {
    private Long   id;
    private int    access;
    private String flage;
    private String name;
    private int replayCount;
    /**
     * Null until setTime is called; setTime autoboxes its long argument, so once set it cannot
     * become null again.
     */
    private Long time;

    public int getAccess() {
	return access;
    }

    public OnlineBBSSearch setAccess(int access) {
	this.access = access;
	return this;
    }

    public String getFlage() {
	return flage;
    }

    public OnlineBBSSearch setFlage(String flage) {
	this.flage = flage;
	return this;
    }

    public Long getId() {
	return id;
    }

    public OnlineBBSSearch setId(Long id) {
	this.id = id;
	return this;
    }

    public String getName() {
	return name;
    }

    public OnlineBBSSearch setName(String name) {
	this.name = name;
	return this;
    }

    public int getReplayCount() {
	return replayCount;
    }

    public OnlineBBSSearch setReplayCount(int replayCount) {
	this.replayCount = replayCount;
	return this;
    }

    public long getTime() {
	// Maps an unset (null) time to 0L so callers get a primitive value, avoiding an unboxing
	// NullPointerException.
	return time == null ? 0L : time;
    }

    public OnlineBBSSearch setTime(long time) {
	this.time = time;
	return this;
    }

}
