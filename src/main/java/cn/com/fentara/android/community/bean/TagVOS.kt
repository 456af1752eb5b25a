package cn.com.fentara.android.community.bean

/**
 * 被转发内容上的标签（接口字段 tagVOS）。字段都可能缺省。
 */
data class TagVOS(
    val id: Long?,
    val name: String?,
    val iconUrl: String?,
    val linkUrl: String?
)
