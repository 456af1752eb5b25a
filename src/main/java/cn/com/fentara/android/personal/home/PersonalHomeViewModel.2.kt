package cn.com.fentara.android.personal.home

import cn.com.dalbelia.android.browser.data.entity.model.asLevelInfoModel
import cn.com.fentara.android.browser.utils.AppUtils
import cn.com.fentara.android.personal.home.data.UserInfoApiModel
import cn.com.fentara.android.personal.home.entity.UserInfo
import cn.com.fentara.android.personal.home.entity.asPersonalHonor

fun UserInfoApiModel.asPersonalHomeUiState(userId : String):PersonalHomeUiState{

    val userInfo = UserInfo(
        nickname = nickname ?: "",
        icon =avatar ?: "",
        iconUrl = iconUrl ?: "",
        userId = userId ,
        carCertName = carCert?.name ?: "",
        carLogo = carCert?.logo ?: "",
    )

    // Null entries are dropped and only the first tab per tabId is kept, so a repeated id never
    // yields two tabs.
    val tabList : List<PersonalHomeTab> = (userContentTabs ?: emptyList()).filterNotNull()
        .distinctBy { it.tabId }
        .mapNotNull {
            // Ids outside 0..3 give null, so mapNotNull skips that tab.
            val fragmentName  =  when (it.tabId){
                0 -> "EditorArticlesListFragment"
                1 -> "ArticlesListFragment"
                2 -> "VideoListFragment"
                3-> "MyPostsFragment"
                else -> null
            }
            // A missing name becomes empty and a missing count becomes "0".
            fragmentName?.let {f ->
                PersonalHomeTab(it.tabName ?: "",(it.contentNum ?: 0).toString() , f , userInfo , userId)
            }
        }


    val honor = (honors ?: emptyList()).mapNotNull {
        it.asPersonalHonor()
    }.toList()

    // The follow and self flags are true only for exactly 1; null or any other value means false.
    return PersonalHomeUiState(
        nickname ?: "",
        signature = signature ?: "\u8fd9\u4e2a\u7528\u6237\u5f88\u61d2\uff0c\u8fd8\u6ca1\u6709\u586b\u5199\u4e2a\u4eba\u7b80\u4ecb",
        icon =avatar ?: "",
        iconUrl = iconUrl ?: "",
        followCount = followNum ?:0,
        fansCount = fansNum ?: 0,
        commentCount = recommendNum ?: 0,
        praiseCount = likeNum ?:0,
        honors = honor,
        careerGrade = pointDesc ?: "",
        careerGradeNum = point ?: 0,
        tabs = tabList,
        isAttention = isFollow == 1 ,
        isMine = isSelf == 1,
        certList = (certList ?: emptyList()).filterNotNull(),
        imUserId = imUserId,
        id = id,
        followLink = followLink ?: "",
        fansLink = fansLink ?: "",
       detailStatus = PersonalHomeUiState.DetailStatus.DetailLoaded,
        canImOpen = AppUtils.canIMOpen ,
        levelInfoModel = userInfoVO?.asLevelInfoModel())
}
