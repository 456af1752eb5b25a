/*
 * Holds one system message's display values and compares by all seven fields.
 */
package cn.com.fentara.android.community.entity

data class NewSystemMessage(
    val id:Long,
    val time:String,
    val userAvatar:String,
    val userName:String,
    val content:String,
    val userIcon:String,
    val description:String
)
