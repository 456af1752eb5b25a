package cn.com.fentara.android.personal.home.entity

/**
 * 个人主页-文章实体类
 */
data class PersonalArticle(
    val id: String,                           // ID
    val userName: String,                     // 用户昵称
    val userAvatar: String,                   // 用户头像
    val userV: String,                        // V认证
    val articleTitle: String,                 // 文章标题
    val images: List<String>,                 // 图片列表
    val visitCount: Int,                      // 浏览数
    val commentCount: Int,                    // 评论数
    val time: String,                         // 时间
    val logoName: String,                     // 图标名称
    val logoUrl: String,                      // 图标地址
    val isSelf: Boolean,                      // 是否自己
    val isEditorArticle: Boolean,             // true:编辑原创 false:用户发布
    val url: String? = null                   // URL地址
)
