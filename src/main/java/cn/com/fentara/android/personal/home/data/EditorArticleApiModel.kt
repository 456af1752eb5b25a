package cn.com.fentara.android.personal.home.data

import com.google.gson.annotations.SerializedName

/**
 * 编辑文章项
 */
data class EditorArticleApiModel(
    val summary: String?,

    // 文章ID
    @SerializedName("a_id")
    val aId: String?,

    @SerializedName("input_userid")
    val inputUserid: String?,

    // 作者信息
    val author: Any?,

    @SerializedName("guide_pic_url2")
    val guidePicUrl2: String?,

    @SerializedName("guide_pic_url")
    val guidePicUrl: String?,

    // 标题
    val title: String?,

    // 分类
    val category: String?,

    @SerializedName("update_date")
    val updateDate: String?,

    // 更新日期
    val updateDateShow: String?,

    // 链接URL
    val url: String?,

    // 评论数
    val cmtCount: Int?,

    // 浏览量
    val pv: Int?,

    // 封面图列表
    val coverList: List<String>?
)
