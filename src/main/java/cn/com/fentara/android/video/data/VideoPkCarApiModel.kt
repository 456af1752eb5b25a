/*
 * Holds one car's identifiers, names and two picture strings for the video comparison feature, and
 * any of these properties may be null.
 */
package cn.com.fentara.android.video.data

data class VideoPkCarApiModel(val modelId:Int?,
                              val modelName:String?,
                              val brandId:Int?,
                              val brandName:String?,
                              val serialGroupId:Long?,
                              val serialGroupName:String?,
                              val touPic:String?,
                              val baiPic:String?)
