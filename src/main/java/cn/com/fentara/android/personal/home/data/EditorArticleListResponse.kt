package cn.com.fentara.android.personal.home.data

/**
 * 编辑文章列表响应
 */
data class EditorArticleListResponse(
    val articleList: List<EditorArticleApiModel>?,
    val total: Int?,

    val status: Int?
)
