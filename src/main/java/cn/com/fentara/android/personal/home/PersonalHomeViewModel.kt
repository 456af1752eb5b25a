/*
 * Holds the personal home page state for one user id read from the saved state, loads it through
 * PersonalRepository and maps the response with the extension function at the end. Screens read a
 * state flow and collect one-off events from a shared flow. Each update function copies the
 * current state with one field changed. Loading starts in init after canIM is copied from
 * AppUtils, and a successful load replaces the whole state, so values set earlier through the
 * update functions are overwritten.
 */
package cn.com.fentara.android.personal.home

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.com.fentara.android.browser.utils.AppUtils
import cn.com.fentara.android.community.data.CommonRepository
import cn.com.fentara.android.community.util.SharedFlowEvents
import cn.com.fentara.android.community.util.setEvent
import cn.com.fentara.android.community.util.setState
import cn.com.fentara.android.personal.getResultPair
import cn.com.fentara.android.personal.home.PersonalHomeUiState.DetailStatus.DetailError
import cn.com.fentara.android.personal.home.PersonalHomeUiState.DetailStatus.DetailLoading
import cn.com.fentara.android.personal.home.data.PersonalRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import cn.com.dalbelia.android.browser.data.entity.model.asLevelInfoModel
import cn.com.fentara.android.personal.home.data.UserInfoApiModel
import cn.com.fentara.android.personal.home.entity.UserInfo
import cn.com.fentara.android.personal.home.entity.asPersonalHonor

class PersonalHomeViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    private val _uiState = MutableStateFlow(PersonalHomeUiState())
    val uiState = _uiState.asStateFlow()

    private val _uiEvents = SharedFlowEvents<PersonalHomeUiEvent>()
    val uiEvents = _uiEvents.asSharedFlow()

    /**
     * Read under the key "extra_user_id"; a null or blank value makes load set DetailError without
     * sending any request.
     */
    private val userId: String? = savedStateHandle["extra_user_id"]
    private val personalRepository = PersonalRepository()

    init {
        _uiState.setState { copy(canIM = AppUtils.canIMOpen) }
        load()
    }

    /**
     * The new follow value is the inverse of isFocus in the state read at launch, e.g. false sends
     * true. The state changes only on success, but a FocusUser event with the requested value, the
     * success flag and the message is emitted in every case, so collectors must check the flag.
     */
    fun focusOrNot() {
        viewModelScope.launch {
            val state = uiState.value
            val focusOrNotStatus = !state.isFocus
            val (isSuccess, msg) = CommonRepository.suspendNewFocusOrNot(
                focusOrNotStatus,
                state.userId.toString()
            ).getResultPair()
            if (isSuccess) {
                _uiState.setState { copy(isFocus = focusOrNotStatus) }
            }
            _uiEvents.setEvent(
                PersonalHomeUiEvent.FocusUser(
                    state.userId.toString(),
                    state.userName,
                    focusOrNotStatus, isSuccess, msg
                )
            )
        }

    }

    fun updateUserFocus(userId: Long, isFocus: Boolean) {
        // Both ids are compared through toString, so the check does not depend on the type the
        // state keeps for userId; an update for another user is dropped.
        if (_uiState.value.userId.toString() != userId.toString()) {
            return
        }
        _uiState.setState { copy(isFocus = isFocus) }
    }

    fun updateNickName(nickName: String) {
        if (_uiState.value.userName == nickName) {
            return
        }
        _uiState.setState { copy(userName = nickName) }
    }

    fun updateProfile(profile: String) {
        if (_uiState.value.userProfile == profile) {
            return
        }
        _uiState.setState { copy(userProfile = profile) }
    }

    fun updateUserAvatar(avatar: String) {
        if (_uiState.value.userAvatar == avatar) {
            return
        }
        _uiState.setState { copy(userAvatar = avatar) }
    }



    /**
     * The state always changes; the RefreshList event is emitted only when refreshList is true,
     * from a coroutine in viewModelScope.
     */
    fun updateIsSelf(isSelf: Boolean, refreshList: Boolean = false) {
        _uiState.setState {
            copy(isSelf = isSelf)
        }
        if (refreshList) {
            viewModelScope.launch {
                _uiEvents.setEvent(PersonalHomeUiEvent.RefreshList)
            }
        }
    }

    fun updateTabIndex(tabIndex: Int) {
        _uiState.setState {
            copy(tabIndex = tabIndex)
        }
    }

    /**
     * A successful result replaces the entire state; a failed request only sets DetailError and
     * keeps the other fields.
     */
    fun load(isReLoadFromLogin: Boolean = false) {
        if (userId.isNullOrBlank()) {
            _uiState.setState {
                copy(status = DetailError)
            }
            return
        }
        if (!isReLoadFromLogin) { //登录后 重新请求个人主页 避免切换loading状态
            _uiState.setState {
                copy(status = DetailLoading)
            }
        }
        viewModelScope.launch {
            personalRepository.getUserInfoSuspend(userId)
                .getOrNull()
                ?.asPersonalHomeUiState(userId)
                ?.let {
                    _uiState.value = it
                }
                ?: _uiState.setState {
                    copy(status = DetailError)
                }
        }
    }

    fun updateAppBarOffset(offset: Int) {
        // The offset is written only when it differs from the stored one; an equal value falls
        // into the empty branch.
        when (_uiState.value.appBarOffset) {
            offset -> {

            }

            else -> {
                _uiState.setState {
                    copy(appBarOffset = offset)
                }
            }
        }
    }
}

/**
 * Missing strings become empty text and missing counts become 0; isFocus and isSelf are true only
 * when the API sends 1.
 */
fun UserInfoApiModel.asPersonalHomeUiState(userId : String):PersonalHomeUiState{

    // Every tab gets this same UserInfo along with the userId argument.
    val userInfo = UserInfo(
        userName = nickname ?: "",
        userAvatar =avatar ?: "",
        userV = iconUrl ?: "",
        userId = userId ,
        carCertName = carCert?.name ?: "",
        carCertLogo = carCert?.logo ?: "",
    )

    // The first entry for each tabId is kept and ids outside 0 to 3 are dropped; e.g. ids [1, 1,
    // 5, 2] yield an ArticlesListFragment tab and a VideoListFragment tab. A missing content count
    // shows as "0".
    val tabList : List<PersonalHomeTab> = (userContentTabs ?: emptyList()).filterNotNull()
        .distinctBy { it.tabId }
        .mapNotNull {
            val fragmentName  =  when (it.tabId){
                0 -> "EditorArticlesListFragment"
                1 -> "ArticlesListFragment"
                2 -> "VideoListFragment"
                3-> "MyPostsFragment"
                else -> null
            }
            fragmentName?.let {f ->
                PersonalHomeTab(it.tabName ?: "",(it.contentNum ?: 0).toString() , f , userInfo , userId)
            }
        }


    // Honors that asPersonalHonor maps to null are left out.
    val honor = (honors ?: emptyList()).mapNotNull {
        it.asPersonalHonor()
    }.toList()

    // Here userId comes from the API id rather than the argument used for the tabs, and a missing
    // signature falls back to a fixed default text.
    return PersonalHomeUiState(
        nickname ?: "",
        userProfile = signature ?: "\u8fd9\u4e2a\u7528\u6237\u5f88\u61d2\uff0c\u8fd8\u6ca1\u6709\u586b\u5199\u4e2a\u4eba\u7b80\u4ecb",
        userAvatar =avatar ?: "",
        userIcon = iconUrl ?: "",
        focusCount = followNum ?:0,
        fansCount = fansNum ?: 0,
        recommendsCount = recommendNum ?: 0,
        likesCount = likeNum ?:0,
        honors = honor,
        pointDesc = pointDesc ?: "",
        point = point ?: 0,
        tabs = tabList,
        isFocus = isFollow == 1 ,
        isSelf = isSelf == 1,
        identities = (certList ?: emptyList()).filterNotNull(),
        imUserId = imUserId,
        userId = id,
        followLink = followLink ?: "",
        fansLink = fansLink ?: "",
       status = PersonalHomeUiState.DetailStatus.DetailLoaded,
        canIM = AppUtils.canIMOpen ,
        levelInfo = userInfoVO?.asLevelInfoModel())
}
