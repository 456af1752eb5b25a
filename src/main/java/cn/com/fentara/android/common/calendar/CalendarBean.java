/*
 * A plain data holder for one calendar reminder, with a full constructor, a no-argument
 * constructor and getter/setter pairs. It checks nothing, so nothing keeps endDate after startDate
 * or requires uri to be set. Because it is Serializable, it can be carried as a whole in an Intent
 * extra or a Bundle.
 */
package cn.com.fentara.android.common.calendar;

import java.io.Serializable;

/**
 * A reminder a page put into the system calendar: the event's uri in the calendar provider, the
 * page's key for it, its text and its time (millis).
 */
public class CalendarBean implements Serializable {

    /**
     * Stays null until it is set through the full constructor or setUri.
     */
    private String uri;
    private String key;
    private String title;
    private String notes;
    private long startDate;
    private long endDate;
    /**
     * The getter is isAllDay() and the setter is setAllDay(), so bean-style tools see this
     * property as "allDay".
     */
    private boolean isAllDay;

    /**
     * Leaves the strings null, both times 0 and isAllDay false.
     */
    public CalendarBean() {
    }

    public CalendarBean(String uri, String key, String title, String notes, long startDate, long endDate, boolean isAllDay) {
        this.uri = uri;
        this.key = key;
        this.title = title;
        this.notes = notes;
        this.startDate = startDate;
        this.endDate = endDate;
        this.isAllDay = isAllDay;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public long getStartDate() {
        return startDate;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public boolean isAllDay() {
        return isAllDay;
    }

    public void setAllDay(boolean allDay) {
        isAllDay = allDay;
    }
}
