/*
 * Contract for applying a badge count through a notification. Callers post the returned
 * notification only when it is non-null.
 */
package cn.com.fentara.android.common.badges;

import android.app.Application;
import android.app.Notification;

/**
 * 上角标处理接口
 */
public interface IconBadgeNumModel {

    Notification setIconBadgeNum(Application application,
                                        Notification notification, int number) throws Exception;
}
