/*
 * Serializable record with no null fields, built from the API's SgInfo by asSgInfoModel.
 */
package cn.com.fentara.android.video.data

import java.io.Serializable

data class SgInfoModel(
    val id:Int,
    val name:String,
    val baiPic:String,
    val touPic:String,
    val price:String,
    val sellStatus:Int
): Serializable
