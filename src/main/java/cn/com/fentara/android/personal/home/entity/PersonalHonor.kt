package cn.com.fentara.android.personal.home.entity

/**
 * 个人主页-勋章(荣誉)实体类
 */
data class PersonalHonor(
    val honorTagId: Int,    // id
    val imgUrl: String,     // 图片url
    val redirectUrl: String // 跳转的URL
)
