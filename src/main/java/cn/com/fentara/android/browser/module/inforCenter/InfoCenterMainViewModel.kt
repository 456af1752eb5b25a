/*
 * Holds the personal center screen's state as LiveData: user card, creator badge flag, center
 * configuration, page configuration and certified cars. getNewest starts one loader per value in
 * parallel inside viewModelScope. getAuth checks once and posts a flag. The other four loaders
 * collect repository flows and post every emission, so they run until their flow ends or the
 * ViewModel is cleared. Until real data arrives, meInfoData holds a logged-out placeholder card,
 * and activityData and servicesConfigData are derived from myConfigData.
 */
package cn.com.fentara.android.browser.module.inforCenter

import cn.com.dalbelia.android.browser.data.entity.model.UserMiddleInfo
import cn.com.dalbelia.android.browser.data.entity.model.asUserMiddleInfo
import cn.com.fentara.android.browser.model.Account
import cn.com.fentara.android.browser.utils.MyConfig
import cn.com.fentara.android.personal.center.widget.MeUserInfoData
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import cn.com.fentara.android.browser.model.LoveCarModel
import cn.com.fentara.android.browser.module.inforCenter.models.MinePageModel
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.personal.apply.ApplyRepository
import cn.com.fentara.android.personal.apply.data.ApplyStatus
import cn.com.fentara.android.personal.center.AccountStatus
import cn.com.fentara.android.personal.center.UserRepository
import cn.com.fentara.android.personal.kol.KolApplyStatus
import cn.com.fentara.android.personal.sign.data.MyCenterConfigModel
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope

/**
 * Builds the card from a local account or from null. Null gives login prompt texts and an empty
 * avatar. With an account, a blank signText falls back to a default. The four counters always read
 * "0" and point at fixed follow, fan and sign page links.
 */
private fun getNormalInfoData(account: Account?) =
    MeUserInfoData(
        signText = if (account == null) "登录领现金" else account.signText.takeIf { !it.isNullOrBlank() } ?: "领取积分",
        userName = account?.displayName ?: "一键登录",
        levelText = "等级权益",
        levelIcon = "",
        decoration = "",
        signJumpUrl = MyConfig.signPageUrl,
        levelJumpUrl = MyConfig.levelUrl,
        avatar = account?.userAvatarUrl ?: "",
        v = account?.iconUrl ?: "",
        userMiddleInfos = listOf(
            UserMiddleInfo(
                key = "关注",
                value = "0",
                url = "pcautobrowser://user-follow/"
            ),
            UserMiddleInfo(
                key = "粉丝",
                value = "0",
                url = "pcautobrowser://user-friend"
            ),
            UserMiddleInfo(
                key = "积分",
                value = "0",
                url = MyConfig.signPageUrl
            ),
            UserMiddleInfo(
                key = "现金",
                value = "0",
                url = MyConfig.signPageUrl
            )
        )
    )

/**
 * Maps a network account onto the card. Each blank text or link falls back to its default or to a
 * MyConfig URL, and a null middle info list becomes an empty list.
 */
private fun Account.asMeUserInfoData() = MeUserInfoData(
    signText = signText.takeIf { !it.isNullOrBlank() } ?: "领取积分",
    userName = displayName,
    levelText = levelInfo?.levelText.takeIf { !it.isNullOrBlank() } ?: "等级权益",
    signJumpUrl = signUrl.takeIf { !it.isNullOrBlank() } ?: MyConfig.signPageUrl,
    levelJumpUrl = levelInfo?.appUrl.takeIf { !it.isNullOrBlank() } ?: MyConfig.levelUrl,
    avatar = userAvatarUrl,
    v = iconUrl ?: "",
    userMiddleInfos = userMiddleInfoList.orEmpty().map {
        it.asUserMiddleInfo()
    }.toList(),
    levelIcon = levelInfo?.icon ?: "",
    decoration = levelInfo?.hatPic ?: ""
)

class InfoCenterMainViewModel: ViewModel() {

    // The mutable holders stay private, and callers get read-only LiveData through a cast.
    val hasAuthCreator get() = _hasAuthCreator as LiveData<Boolean?>

    // This line must stay above _meInfoData, whose initial value reads it. Property initializers
    // run top to bottom.
    private val noLoginData = getNormalInfoData(null)
    private val _hasAuthCreator = MutableLiveData<Boolean>(false)
    private val _meInfoData = MutableLiveData<MeUserInfoData>(noLoginData)
    val meInfoData get() = _meInfoData as LiveData<MeUserInfoData?>
    private val _myCenterConfig = MutableLiveData<MyCenterConfigModel?>(null)
    val myCenterConfig get() = _myCenterConfig as LiveData<MyCenterConfigModel?>
    private val _myConfigData = MutableLiveData<MinePageModel?>(null)
    val myConfigData get() = _myConfigData as LiveData<MinePageModel?>
    // Both getters build a new mapped LiveData on each read, so an observer should keep the
    // instance it got. Null config and null entries both reduce to an empty or filtered list.
    val activityData get() = myConfigData.map { it?.activityData.orEmpty().filterNotNull() }
    val servicesConfigData get() = myConfigData.map { it?.servicesConfigData.orEmpty().filterNotNull() }
    private val _cars = MutableLiveData<List<LoveCarModel.ApproveCar>>(emptyList())
    val cars get() = _cars as LiveData<List<LoveCarModel.ApproveCar>?>

    private val userRepository = UserRepository()


    fun getNewest() {
        // The children run in a plain launch, so an exception in any one cancels the others.
        // awaitAll only returns once every collected flow has completed.
        viewModelScope.launch {
            listOf(
                async {
                    getAuth()
                },
                async {
                    getUserInfo()
                },
                async {
                    getMyCenterConfig()
                },
                async {
                    getMyConfigData()
                },
                async {
                    getCars()
                },
            ).awaitAll()
        }
    }

    //创作者认证
    private suspend fun getAuth() {
        // A logged-out user gets false at once, with no requests made.
        if (!AccountUtils.isLogin()) {
            _hasAuthCreator.postValue(false)
            return
        }
        // supervisorScope keeps one failed request from cancelling its sibling before that sibling
        // is awaited.
        supervisorScope {
            val hjApplyStatusResult = async { ApplyRepository.getApplyTalentInfoSuspend() }
            val personInfoStatusResult = async { ApplyRepository.getApplyListStatus() }

            // hj 返回失败时按无状态处理
            val hjApplyStatus = hjApplyStatusResult.await().getOrNull()?.authStatus?.let { ApplyStatus.from(it) }

            val personInfoStatus = personInfoStatusResult.await()
            val isHjTipValid = hjApplyStatus?.isHj() ?: false
            val isRealIdTip = personInfoStatus?.realNameVerfication ?: false
            // The flag is true only when the expert status maps to something other than NotApply,
            // Auditing or Reject. For example, Auditing gives false.
            val isExportTip = personInfoStatus?.expertVerficationStatus?.let {
                KolApplyStatus.from(it)
            }.let {
                setOf(KolApplyStatus.NotApply, KolApplyStatus.Auditing, KolApplyStatus.Reject)
                    .contains(it).not()
            }

            _hasAuthCreator.postValue(isExportTip)
        }

    }

    //用户信息
    private suspend fun getUserInfo() {
        // collectLatest cancels work for an older emission when a newer one arrives. postValue
        // lets this run off the main thread, and if several values are posted before the main
        // thread runs, only the last one is delivered.
        userRepository.getMeUserInfoFlow().collectLatest {
            // A local account goes through getNormalInfoData, so it shows zero counters and
            // default level texts. Only a network account carries server values.
            _meInfoData.postValue(
                when (it) {
                    is AccountStatus.LocalAccount -> getNormalInfoData(it.localAccount)
                    is AccountStatus.NetworkAccount -> it.networkAccount.asMeUserInfoData()
                    is AccountStatus.NoLogin -> noLoginData
                }
            )
        }
    }

    //个人中心配置
    private suspend fun getMyCenterConfig() {
        // Each configuration emission, including null, replaces the previous value.
        userRepository.getMyCenterConfigurationFlow().collectLatest {
            _myCenterConfig.postValue(it)
        }
    }

    private suspend fun getMyConfigData() {
        userRepository.getMyConfigDataFlow().collectLatest {
            _myConfigData.postValue(it)
        }
    }

    //获取已认证车
    private suspend fun getCars() {
        // Every emitted car list replaces the whole list.
        userRepository.getCertificationCarListFlow().collectLatest {
            _cars.postValue(it)
        }
    }
}
