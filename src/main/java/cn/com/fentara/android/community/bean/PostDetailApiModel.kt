/*
 * Holds one post's detail as a plain value with no logic. Every property is nullable, so reading
 * code must handle null for each one. Nested models carry the images, clubs, themes, play info,
 * forward card, votes and level info.
 */
package cn.com.fentara.android.community.bean

import cn.com.dalbelia.android.browser.data.entity.model.LevelInfoApiModel
import cn.com.fentara.android.community.vote.HotVoteApiModel

/**
 * As a data class, it gets equals, hashCode, copy and componentN built from these properties in
 * declaration order. The Any? properties (pics, tags, source, parentClub) hold untyped values, so
 * callers must check their type before use. Counts such as likeNum have a String twin such as
 * likeNumStr, and nothing here keeps the two in step.
 */
data class PostDetailApiModel(
    val issueId: Long?,
    val topicId: String?,
    val content: String?,
    val appContent: String?,
    val wapContent: String?,
    val editContent: String?,
    val pics: Any?,
    val title: String?,
    val summary: String?,
    val cover: String?,
    val tags: Any?,
    val source: Any?,
    val coverHeight: Int?,
    val coverWidth: Int?,
    val createAt: Long?,
    val showCreateAt: String?,
    val images: List<ImageApiModel>?,
    val contentStatus: String?,
    val quality: String?,
    val vodId: String?,
    val duration: Long?,
    val screen: String?,
    val forwardingCard: ForwardApiModel?,
    val parentClub: Any?,
    val authorId: String?,
    val nickname: String?,
    val avatar: String?,
    val userType: String?,
    val userTitle: String?,
    val userIcon: String?,
    val clubs: List<ClubApiModel>?,
    val themes: List<ThemeApiModel>?,
    val collectNum: Int?,
    val likeNum: Int?,
    val likeNumStr: String?,
    val commentNum: Int?,
    val follow: Int?,
    val followStr: String?,
    val like: Int?,
    val collect: Int?,
    val pageView: Int?,
    val videoUrl: String?,
    val playInfos: List<PlayInfoApiModel>?,
    val appUrl: String?,
    val wapUrl: String?,
    val minUrl: String?,
    val shortUrl: String?,
    val minPath: String?,
    val forwardNum: Int?,
    val forwardNumStr: String?,
    val statusText: String?,
    val relateVote: HotVoteApiModel?,
    val takePartVoteVO: HotVoteApiModel?,
    val sourceId: Long?,
    val todayTalkVO: TodayTalkApiModel?,
    val levelInfoVO: LevelInfoApiModel?
) {}
