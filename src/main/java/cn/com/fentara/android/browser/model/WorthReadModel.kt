package cn.com.fentara.android.browser.model

import java.io.Serializable

/**
 * Every field except dalbelia_publish_time has no default, so callers must pass each one, even as
 * null; dalbelia_publish_time falls back to 0.
 */
data class WorthReadModel(
    val articleId: Int?,//'文章ID',
    val articleTitle: String?,//'标题',
    val publishTime: String?,//'发表时间',
    val channel: String?,//'所在频道',
    val picUrl: String?,//'图片路径',
    val articleLink: String?,//'原文链接',
    val author: String?,//'作者',
    val type: Int?,
    val seeStatus: Int?,//'是否可以查看',
    val cmtCount: Int?,//'评论数',
    val dalbelia_content_type: String?,//'自定义近似视频和文章用'
    val dalbelia_content_category1: String?,//'自定义一级分类目录用',
    val dalbelia_content_category2: String?,//'自定义二级分类目录用',
    val dalbelia_content_source: String?,//'自定义来源用',
    val dalbelia_publish_time: Long = 0,
    val dalbelia_series_id: String?,//'自定义系列id用',
    val dalbelia_series_name: String?,//'自定义系列名用',
    val dalbelia_author_Id: String?,//'自定义作者id用',
    val dalbelia_author_name: String?//'自定义作者名用'
) : Serializable
