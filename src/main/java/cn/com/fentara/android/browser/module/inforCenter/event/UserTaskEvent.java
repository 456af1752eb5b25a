/*
 * Event carrying a task code; the constructor writes it into the inherited type field, and
 * UPLOAD_AVATAR_TASK is one such code.
 */
package cn.com.fentara.android.browser.module.inforCenter.event;

import cn.com.fentara.android.browser.common.even.BaseEvent;

/**
 * 功能: 任务事件
 */
public class UserTaskEvent extends BaseEvent {
    public static final int UPLOAD_AVATAR_TASK = 10;//完善头像任务

    public UserTaskEvent(int task_event) {
        type = task_event;
    }
}
