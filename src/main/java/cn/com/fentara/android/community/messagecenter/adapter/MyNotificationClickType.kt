/*
 * Tap targets: a user's page by optional id, or the item detail.
 */
package cn.com.fentara.android.community.messagecenter.adapter

sealed interface MyNotificationClickType {
    data class ToUserPage(val userId: String?) : MyNotificationClickType
    object ToDetail : MyNotificationClickType
}
