/*
 * Holds one club record in which every field is nullable, nests sub and related clubs as the same
 * type, and derives a share link from its short or mini URL.
 */
package cn.com.fentara.android.community.bean

import android.text.TextUtils
import cn.com.fentara.android.community.find.bean.RelateTopicBean

/**
 * Follow state, the share texts and shortUrl are var, so they can change after construction;
 * changing shortUrl also changes what shareUrl returns.
 */
data class ClubApiModel(
        val id: Long?,
        val name: String?,
        val sortWeight: Int?,
        val parentId: Long?,
        val summary: String?,
        val oid: Int?,
        val iconUrl: String?,
        val topUrl: String?,
        val pinyin: String?,
        var follow: Int?,
        val contentNum: Int?,
        val sumPageView: Int?,
        val pv: Int?,
        val interactNum: Int?,
        val updateNum: Any?,
        val subClubs: List<ClubApiModel>?,
        val parentClub: Any?,
        val status: String?,
        val relateThemes: List<RelateTopicBean>?,
        val relateClubs: List<ClubApiModel>?,
        val topShow: Boolean?,
        val newPower: Any?,
        val brandId: Any?,
        val brandName: Any?,
        val sgId: Int?,
        val sgName: String?,
        val wapUrl: String?,
        val appUrl: String?,
        val minUrl: String?,
        val minPath: String?,
        val groupEntry: Long?,
        val groupEntryUrl: String?,
        val positionId: Long?,
        var shareWeChatText: String?,
        var shareWeChatMomentsText: String?,
        var shareSinaText: String?,
        var shortUrl: String?,
        val point: Int?,
        val rank: Int?,
        val rankLink: String?
) {
    /**
     * Computed on each read, so it is never null: shortUrl if non-empty, else minUrl, else ""; for
     * example, shortUrl null and minUrl "m" gives "m".
     */
    val shareUrl: String
        get() = when {
            // TextUtils.isEmpty is true for null as well as "", so this non-null assertion runs
            // only on a non-empty value.
            !TextUtils.isEmpty(shortUrl) -> shortUrl!!
            !TextUtils.isEmpty(minUrl) -> minUrl!!
            else -> ""
        }
}
