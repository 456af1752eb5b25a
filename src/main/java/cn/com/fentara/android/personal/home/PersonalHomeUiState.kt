/*
 * Holds the personal home screen's display state as one immutable value whose defaults give empty
 * text, zero counts and no status. Derived getters turn the raw fields into view-ready values,
 * such as load-phase checks, the follow button drawable and level images. Changes are made with
 * copy.
 */
package cn.com.fentara.android.personal.home

import cn.com.dalbelia.android.browser.R
import cn.com.dalbelia.android.browser.data.entity.model.LevelInfoModel
import cn.com.fentara.android.personal.home.entity.PersonalHonor

data class PersonalHomeUiState(
    val userName: String = "",
    val userProfile: String = "",
    val userAvatar: String = "",
    val userIcon: String = "",
    val focusCount: Int = 0,
    val fansCount: Int = 0,
    val recommendsCount: Int = 0,
    val likesCount: Int = 0,
    val identities: List<String> = emptyList(),
    val honors: List<PersonalHonor> = emptyList(),
    val point: Int = 0,
    val pointDesc: String = "",
    val appBarOffset: Int? = null,
    val tabs: List<PersonalHomeTab> = emptyList(),
    val tabIndex: Int = 0, //TabIndex
    val isFocus: Boolean = false,
    val isSelf: Boolean = false,
    val imUserId: Int? = null,
    val userId: Int? = null,
    val followLink: String = "", //进入关注列表的 Link
    val fansLink: String = "", //进入粉丝列表的 Link
    val status: DetailStatus? = null, //是否显示Loading
    val canIM: Boolean = true,
    val levelInfo: LevelInfoModel? = null,
    val isFemale: Boolean = false, // 性别：女
    val readCount: String = "0", // 阅读数
    val isLock: Boolean = false // 是否禁言
) {
    /**
     * A null status means no load has started, and both DetailLoaded and DetailError count as
     * finished for isInited.
     */
    enum class DetailStatus { DetailLoading, DetailError, DetailLoaded }   //详细状态
    /**
     * Set in the class body, so it stays out of equals and toString, but each copy recomputes it
     * from the new tabs.
     */
    val hasContent = tabs.isEmpty().not()

    /** True once the first load has finished, with data or with an error. */
    val isInited: Boolean
        get() = status == DetailStatus.DetailLoaded || status == DetailStatus.DetailError

    val isException: Boolean
        get() = status == DetailStatus.DetailError

    val likeCount: Int
        get() = likesCount

    /**
     * Gives an empty string when levelInfo or its icon is null, so callers need no null check.
     */
    val levelIcon: String
        get() = levelInfo?.icon.orEmpty()

    val level: Int?
        get() = levelInfo?.level

    /**
     * Returns a drawable resource id: a true isFocus gives focus_select_bg, and a false one gives
     * focus_default_bg.
     */
    val followButtonBackground: Int
        get() = if (isFocus) R.drawable.focus_select_bg else R.drawable.focus_default_bg

    /** The level pictures (level picture, success picture) that are set. */
    val levelAndAchieves: List<String>
        get() = listOfNotNull(levelInfo?.levelPic, levelInfo?.successPic).filter { it.isNotBlank() }
}
