/*
 * Holds a bare reply code and an optional message defaulting to null.
 */
package cn.com.fentara.android.community.bean

data class BipResponse(
   val code:Int?,
   val message:String? = null
)
