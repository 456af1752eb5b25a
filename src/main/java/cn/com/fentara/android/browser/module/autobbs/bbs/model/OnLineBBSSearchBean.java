/*
 * Mutable holder for one online forum search entry (id, name, flage, access, time, reply count);
 * every setter returns this, so values can be chained, as in new
 * OnLineBBSSearchBean().setId(1L).setName(...).
 */
package cn.com.fentara.android.browser.module.autobbs.bbs.model;

public class OnLineBBSSearchBean {
    /**
     * Boxed Long, so id may be null, while time below is a primitive long that defaults to 0.
     */
    private Long   id;
    private String name;
    private String flage;
    private int access;
    private long time;
    private int replayCount;

    public long getTime() {
	return time;
    }

    public OnLineBBSSearchBean setTime(long time) {
	this.time = time;
	return this;
    }

    public int getAccess() {
	return access;
    }

    public OnLineBBSSearchBean setAccess(int access) {
	this.access = access;
	return this;
    }

    public String getFlage() {
	return flage;
    }

    public OnLineBBSSearchBean setFlage(String flage) {
	this.flage = flage;
	return this;
    }

    public Long getId() {
	return id;
    }

    public OnLineBBSSearchBean setId(Long id) {
	this.id = id;
	return this;
    }

    public String getName() {
	return name;
    }

    public OnLineBBSSearchBean setName(String name) {
	this.name = name;
	return this;
    }

    public int getReplayCount() {
	return replayCount;
    }

    public OnLineBBSSearchBean setReplayCount(int replayCount) {
	this.replayCount = replayCount;
	return this;
    }

}
