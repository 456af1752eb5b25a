package cn.com.fentara.android.community.bean

/**
 * @Description 勋章信息
 **/
data class MedalApiModel(
    val icon: String?,
    val id: Long?,
    val name: String?
)
