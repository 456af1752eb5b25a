/*
 * Callback for notification taps, receiving the bound item and the tapped target.
 */
package cn.com.fentara.android.community.messagecenter.adapter

import cn.com.fentara.android.community.entity.MyNotificationsItem

/**
 *
 * 我的赞/评点击时事件
 *
 */
fun interface OnMyNotificationClick<T : MyNotificationsItem> {
    fun onClick(myComment: T, type: MyNotificationClickType)
}
