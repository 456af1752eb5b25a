package cn.com.fentara.android.browser.eventbus;

/**
 * Posted when a web page reports a newbie task as finished (APPSCHEME://finish-task/). taskType
 * tells which task list is to be refreshed.
 */
public class NewbieTaskEvent {

    public int taskType;

    public NewbieTaskEvent(int taskType) {
        this.taskType = taskType;
    }
}
