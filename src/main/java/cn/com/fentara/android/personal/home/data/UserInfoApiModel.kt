/*
 * Describes a user's profile as one immutable record, with nested records for honor tags, profile
 * tabs and a certified car, and level data typed as LevelInfoApiModel. The code holds no logic or
 * shared state. Being data classes, all four types get value equality, hashCode, copy and
 * componentN from their properties. Every property is nullable, lists included, so readers must
 * handle null for each.
 */
package cn.com.fentara.android.personal.home.data

import cn.com.dalbelia.android.browser.data.entity.model.LevelInfoApiModel

/**
 * Status fields such as isCert, isFollow, isSelf, isHm and isEditor are Int rather than Boolean,
 * so callers must interpret their integer values. No property has a default, so every constructor
 * argument must be passed, even when it is null.
 */
data class UserInfoApiModel(
    /**
     * 用户ID
     */
    val id: Int?,
    /**
     * 用户昵称
     */
    val nickname: String?,
    /**
     * 用户签名
     */
    val signature: String?,
    /**
     * 用户头像
     */
    val avatar: String?,
    /**
     * 关注数
     */
    val followNum: Int?,
    /**
     * 粉丝数
     */
    val fansNum: Int?,
    /**
     * 获赞数
     */
    val likeNum: Int?,
    val recommendNum: Int?,
    /**
     * 用户认证状态
     */
    val isCert: Int?,
    /**
     * 关注状态
     */
    val isFollow: Int?,
    /**
     * 是否是当前账户
     */
    val isSelf: Int?,
    /**
     * 认证类型名称
     */
    val typeName: String?,
    /**
     * 认证类型icon
     */
    val iconUrl: String?,
    /**
     * 荣誉标签列表
     */
    val honors: List<HonorApiModel>?,
    /**
     * 认证信息列表
     */
    val certList: List<String>?,
    val isHm: Int?,
    /**
     * 是否是编辑
     */
    val isEditor: Int?,
    /**
     * IM userId，用于IM会话
     */
    val imUserId: Int?,
    /**
     * 个人主页tab列表
     */
    val userContentTabs: List<UserContentTabApiModel>?,
    /**
     * 认证车
     */
    val carCert: CarCertApiModel?,
    /**
     * 跳转关注列表的链接
     */
    val followLink: String?,
    /**
     * 跳转粉丝列表的链接
     */
    val fansLink: String?,
    /**
     * 积分数
     */
    val point: Int?,
    /**
     * 积分描述
     */
    val pointDesc: String?,
    /**
     * 等级模型
     */
    val userInfoVO: LevelInfoApiModel?
) {
    /**
     * 荣誉标签
     */
    data class HonorApiModel(
        val honorTagId: Int?,
        val name: String?,
        val imgUrl: String?,
        val description: String?,
        val redirectUrl: String?,
        val sort: Int?
    )
    /**
     * 个人主页tab
     */
    data class UserContentTabApiModel(
        val tabName: String?,
        val tabId: Int?,
        val contentNum: Int?
    )
    /**
     * 认证车
     */
    data class CarCertApiModel(
        val name: String?,
        val logo: String?
    )
}
