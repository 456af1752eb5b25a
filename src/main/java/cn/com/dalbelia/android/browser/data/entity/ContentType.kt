/*
 * Lists content kinds, each with a wire value and a Chinese display label. from resolves a wire
 * value back to its constant by exact match, or returns null.
 */
package cn.com.dalbelia.android.browser.data.entity

enum class ContentType(
    val value: String,
    val text: String
) {

    Comment("Comment", "评论"),
    Post("Post", "动态"),
    Theme("Theme", "话题"),

    Article("Article", "文章"),
    Video("Video", "视频"),
    HjArticle("HjArticle", "太平洋号文章"),
    HjVideo("HjVideo", "太平洋号视频"),
    HjShortVideo("HjShortVideo", "太平洋号短视频"),
    PhotoList("PhotoList", "图集"),
    CmsArticle("CmsArticle", "CMS文章");

    /**
     * Only Comment, Post and Theme count as new types; every other kind returns false.
     */
    fun isNewType(): Boolean {
        return this == Comment || this == Post || this == Theme
    }

    companion object {

        @JvmStatic
        fun from(value: String?): ContentType? {
            return values().firstOrNull {
                val v = it.value
                value == v
            }
        }

    }

}
