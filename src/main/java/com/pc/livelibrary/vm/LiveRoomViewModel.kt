/*
 * Runs the portrait and landscape screen of one live-video room: it lays out the player, fills the
 * top and bottom bars from the room data, keeps a chat connection to the room's message group, and
 * answers every tap on the screen. The host sets _binding, activity and mOwner, then calls init(),
 * which builds the comment list and danmaku manager, observes orientation, registers click
 * handling and prepares the player. Room data enters through setRoomInfo or responsePage, where
 * isLive picks one of three routes: leave for the finished-room page, play and join the chat, or
 * go to the preview page. Incoming custom messages arrive in handleCustomMessage, which adds chat
 * lines, updates the viewer count or replaces the featured car series. Dialogs are created lazily
 * and cached, and onDestroy drops the view, activity and owner references and stops the pending
 * chat retry.
 */
package com.pc.livelibrary.vm

import android.animation.Animator
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import cn.com.dalbelia.android.livelibrary.PCLiveDef
import cn.com.dalbelia.android.livelibrary.PCLivePlayerCallback
import cn.com.dalbelia.android.livelibrary.im.PCLiveIMCallback
import cn.com.dalbelia.android.livelibrary.im.PCLiveIMManager
import cn.com.dalbelia.android.livelibrary.im.model.PCLiveCustomMsgModel
import cn.com.fentara.android.browser.alilog.AliServiceLog
import cn.com.fentara.android.browser.arch.BaseViewModel
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.config.Env
import cn.com.fentara.android.browser.config.Urls
import cn.com.fentara.android.browser.event.LiveEvent
import cn.com.fentara.android.browser.model.integration.data.IntegrationCallBack
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterData
import cn.com.fentara.android.browser.model.integration.data.IntegrationCounterTopPercent
import cn.com.fentara.android.browser.model.integration.data.PageType
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.CarDataUtils
import cn.com.fentara.android.browser.utils.EnrollErrorUtils
import cn.com.fentara.android.browser.utils.EnvUtil
import cn.com.fentara.android.browser.utils.ErrorExpandContent
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.Recyclers
import cn.com.fentara.android.browser.utils.Res
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.URLUtils
import cn.com.fentara.android.browser.utils.UrlBuilder
import cn.com.fentara.android.common.gilde.GlideUtils
import cn.com.fentara.android.common.location.LocationHelper

import com.pc.livelibrary.LiveRoomActivity
import com.pc.livelibrary.R
import com.pc.livelibrary.adapter.LiveCommentAdapter
import com.pc.livelibrary.databinding.ActivityLiveVideoBinding
import com.pc.livelibrary.dialog.LandscapeLiveCarSeriesDialog
import com.pc.livelibrary.dialog.LiveBottomEditDialog
import com.pc.livelibrary.dialog.LiveCarSeriesDialog
import com.pc.livelibrary.dialog.LiveCommonDialog
import com.pc.livelibrary.dialog.LiveCompanyInformationDialog
import com.pc.livelibrary.dialog.LiveMoreDialog
import com.pc.livelibrary.models.LiveAuthorFollowModel
import com.pc.livelibrary.models.LiveCarInfosModel
import com.pc.livelibrary.models.LiveCommentModel
import com.pc.livelibrary.models.LiveImMsg26_27Model
import com.pc.livelibrary.models.LiveRoomAuthorMsgModel
import com.pc.livelibrary.models.LiveRoomInfoModel.RoomInfoDTO
import com.pc.livelibrary.models.LiveSerialsPortModel
import com.pc.livelibrary.utils.LiveDanmuMgr
import com.pc.livelibrary.utils.LivePlayerManager
import com.pc.livelibrary.utils.LiveRouters
import com.pc.utils.http.BaseHttpHandler
import com.pc.utils.http.IOkHttps
import com.pc.utils.json.JsonUtil
import com.pc.utils.text.NumberUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.HashMap

import kotlin.random.Random

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class LiveRoomViewModel : BaseViewModel(), View.OnClickListener {

    /**
     * Log tag shared by most log calls in this class; the chat, danmaku, follow and share code
     * logs under their own tags.
     */
    val TAG = "直播间VM"

    /**
     * Layout binding supplied by the host and set to null in onDestroy; view access goes through
     * ?. so that most UI updates after teardown do nothing.
     */
    var _binding: ActivityLiveVideoBinding? = null

    /**
     * Host screen, used to finish the room, as the context for dialogs and HTTP clients, and as
     * the owner of requestedOrientation and window flags; cleared in onDestroy.
     */
    var activity: LiveRoomActivity? = null

    /**
     * Room currently shown, stored by responsePage. Its screen fields are rewritten by
     * onPlayerPrepared, and its carInfos list is replaced by the chat handlers and by the
     * car-series refresh.
     */
    var mRoomInfo: RoomInfoDTO? = null

    var isOpenPage: Boolean = false

    /**
     * Lifecycle owner for the orientation observer; it must be set before init(), otherwise the
     * observer is never registered and neither landscapesInit nor verticalInit runs.
     */
    var mOwner: LifecycleOwner? = null

    /**
     * Danmaku controller created in initCommentView; landscape setup, the barrage toggle and
     * clearScreen show or hide it.
     */
    var mLiveDanmuMgr: LiveDanmuMgr? = null

    /**
     * Set when "more" is tapped in landscape: the screen first turns to portrait, then
     * verticalInit opens the dialog and showLiveMoreDialog clears the flag.
     */
    private var isShowMoreDialog: Boolean = false

    /**
     * Same deferred-open pattern as isShowMoreDialog, but for the web dialog; showWebDialog clears
     * it.
     */
    private var isShowWebDialog: Boolean = false

    /**
     * Reply input dialog, created on first use; the orientation observer sets it to null so the
     * next open builds one for the new orientation.
     */
    private var mLiveBottomEditDialog: LiveBottomEditDialog? = null

    /**
     * "More" dialog, cached like the reply dialog and also dropped on every orientation change.
     */
    private var mLiveMoreDialog: LiveMoreDialog? = null

    /**
     * Author information dialog, built once on the first tap of the top bar and then only
     * refreshed with setMsg.
     */
    private var mLiveCompanyInformationDialog: LiveCompanyInformationDialog? = null

    /**
     * Portrait car-series list. The chat handlers and the car-series refresh push new lists into
     * it whenever it exists.
     */
    private var mLiveCarSeriesDialog: LiveCarSeriesDialog? = null

    /**
     * Landscape car-series list, created the first time the car buttons are tapped in landscape.
     */
    private var mLandscapeLiveCarSeriesDialog: LandscapeLiveCarSeriesDialog? = null

    /**
     * Page type saved before the overlay-permission settings screen is opened, so that openPage()
     * can replay the request once that screen returns.
     */
    var mType: Int = 0

    /**
     * Id that goes with mType for the deferred openPage() call.
     */
    var mPageParamId: String = ""

    /**
     * Car shown in the bottom card, set only by updateCarInfo(LiveCarInfosModel); the price button
     * and the card tap read it.
     */
    var taigetCarInfo: LiveCarInfosModel? = null

    /**
     * HTTP client created lazily with activity as context by every loader here; follow() uses
     * IOkHttps.getIns() instead.
     */
    var mIOkHttps: IOkHttps? = null

    /**
     * Author profile from loadUserMsg. Its isFocus is kept in step with mLiveAuthorFollowModel
     * because the two requests can finish in either order.
     */
    var mLiveRoomAuthorMsgModel: com.pc.livelibrary.models.LiveRoomAuthorMsgModel.DataDTO? = null

    /**
     * Follow state from loadIsFocus; the follow button toggles it in place before sending the
     * request.
     */
    var mLiveAuthorFollowModel: LiveAuthorFollowModel? = null

    var roomId: String? = null

    /**
     * True while the orientation observer last saw a non-portrait value. It decides between
     * danmaku and comment list, which car dialog opens, and whether tapping close leaves the room
     * or only turns the screen.
     */
    var isLandscapes: Boolean = false

    /**
     * Page counter for the live detail page: onPlayerPrepared reports page-in for each non-zero
     * video size and onDestroy reports page-out.
     */
    var integrationCounterData: IntegrationCounterData = IntegrationCounterData.create(PageType.LIVE_DETAIL).apply {
        topPercent = IntegrationCounterTopPercent.Top4
    }
    /**
     * Lottie animation files, one of which the double-tap like effect picks at random.
     */
    private val mLikeAnimArray = arrayOf("emoji.json", "fabulous.json", "love.json", "star.json")

    /**
     * Callback passed to startPlay. A resolution change goes straight to onPlayerPrepared; a
     * playback error is logged and, when a room is loaded, the user is sent to the finished-room
     * page and this screen closes.
     */
    val mPlayerCallback = object : PCLivePlayerCallback() {
        override fun onVideoResolutionChanged(width: Int, height: Int) {
            super.onVideoResolutionChanged(width, height)
            onPlayerPrepared(width, height)
        }

        override fun onError(code: Int, msg: String?) {
            super.onError(code, msg)
            EnrollErrorUtils.log("直播-播放失败", ErrorExpandContent.getCommonContent("", msg, code))
            if (mRoomInfo != null) {
                LiveRouters.startLiveFinshRoom(mRoomInfo)
                activity?.finish()
            }
        }
    }

    /**
     * Empties currentRoomId so that a retry runnable that still fires does nothing, removes the
     * queued retry, and drops UI references before reporting page-out.
     */
    fun onDestroy() {
        currentRoomId = ""
        ContextHelper.removeUiThread(retryIMConnectRunnable)
        activity = null
        _binding = null
        mOwner = null
        IntegrationCallBack.callBack.onPageOut(integrationCounterData)
    }

    /**
     * Sizes the video view from the stream's pixel size. Example: a 1920x1080 stream on a 1080 px
     * wide portrait screen gives padding 1920/1080 ≈ 1.78 and height 1080/1.78 ≈ 607 px, so the
     * view becomes 1080x607 with a 70 dp bottom margin. Portrait streams, and every stream while
     * in landscape, fill the parent.
     */
    private fun onPlayerPrepared(width: Int, height: Int) {
        // Only the all-zero size is rejected. If just one side is zero, the classification below
        // is skipped and the room keeps its previous screen value.
        if (width == 0 && height == 0)
            return
        IntegrationCallBack.callBack.onPageIn(integrationCounterData)
        // Reuses the current layout params so that other margins set in XML stay as they are.
        val params = _binding?.mLiveVideo?.layoutParams as ViewGroup.MarginLayoutParams
        mRoomInfo?.let { roomInfo ->
            // 切换分辨率
            if (width != 0 && height != 0) {
                // A ratio of at least 1 (wide or square) marks the room as screen 0, which is the
                // case that offers the rotate button and the fitted layout; both screen and sceen
                // are written.
                if (width.toFloat() / height >= 1) {
                    roomInfo.screen = 0
                    roomInfo.sceen = 0
                } else {
                    roomInfo.screen = 1
                    roomInfo.sceen = 1
                }
            }

            // Fitted layout only for a wide stream shown in portrait. In landscape, or for a tall
            // stream, the video fills the screen with no margin.
            if (roomInfo.screen == 0 && !isLandscapes) {
                _binding?.changeScreen?.visibility = View.VISIBLE
                val padding = width.toFloat() / (Env.screenWidth)
                val addHeight = (height / padding).toInt()
                params.width = Env.screenWidth
                params.height = addHeight
                // The 70 dp margin is computed on first use and then reused for later resolution
                // changes.
                if (playerBottomMargin == 0) {
                    playerBottomMargin = Res.dp2px(70f)
                }
                params.bottomMargin = playerBottomMargin
                _binding?.mLiveVideo?.layoutParams = params
            } else {
                _binding?.changeScreen?.visibility = View.GONE
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                params.bottomMargin = 0
                _binding?.mLiveVideo?.layoutParams = params
            }
        }
    }

    /**
     * Rejoins the room recorded in currentRoomId; after onDestroy or before any join that id is
     * empty and the retry does nothing.
     */
    var retryIMConnectRunnable = Runnable { Log.d("IM消息", "retry im connect ...");if (!TextUtils.isEmpty(currentRoomId))initIM(currentRoomId) }

    /**
     * Count of failed joins. initIM's error branch schedules a retry only while the count is below
     * 5, and a room switch resets it.
     */
    var imRetryConnect = 0

    /**
     * Bottom margin of the fitted portrait video, computed once in onPlayerPrepared.
     */
    var playerBottomMargin: Int = 0

    /**
     * Room id last passed to initIM; the retry runnable and the error log read it.
     */
    var currentRoomId: String = ""

    /**
     * When true, the next initIM first clears retry state, the joined flag and the comment list,
     * then resets itself.
     */
    var isSwitchRoom = false

    /**
     * Offset that centres the like animation on the touch point.
     */
    private val dp25 = Res.dp2px(25f)

    /**
     * Base unit for the close button's portrait padding in verticalInit.
     */
    val dp2 = Res.dp2px(2f)

    /**
     * One-time screen setup. The comment view and danmaku manager are built before orientation is
     * observed, because the observer's landscape and portrait setup use mLiveDanmuMgr. Orientation
     * is seeded to portrait, so once the owner is active the observer first runs verticalInit.
     */
    fun init() {
        // Matches the status bar spacer to the system status bar height.
        _binding?.mStatusBar?.apply { minimumHeight = Env.statusBarHeight;Log.d(TAG, "init: ---> 状态栏:" + Env.statusBarHeight);layoutParams.height = Env.statusBarHeight }

        _binding?.idPageClose

        initCommentView()

        // Seeds orientation before observe, so the first delivered value is portrait, not null,
        // which the observer would treat as landscape.
        orientation.value = Configuration.ORIENTATION_PORTRAIT

        // The barrage toggle is shown only by landscapesInit; the ad block only by
        // refreshLiveRoomMsg.
        _binding?.idBottomBar?.idBarrageOff?.visibility = View.GONE

        _binding?.idBottomBar?.idLiveAdLayout?.visibility = View.GONE

        mOwner?.let { ownerRef ->
            orientation.observe(ownerRef, { value ->
                Log.d(TAG, "initViewAfter:---> $value:")
                // A null value or any value other than portrait is treated as landscape.
                if (value == null || value != Configuration.ORIENTATION_PORTRAIT) {
                    isLandscapes = true
                    landscapesInit()
                } else {
                    isLandscapes = false
                    verticalInit()
                }
                // Cached dialogs are dropped so the next open builds them for the new orientation.
                mLiveMoreDialog = null
                mLiveBottomEditDialog = null
            })
        }
        setListener()
        initPlayer()

        // Hides the like animation when it ends, so it does not keep its last frame over the
        // video.
        _binding?.mLiveLottie?.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator?) {
            }
            override fun onAnimationEnd(p0: Animator?) {
                _binding?.mLiveLottie?.visibility = View.GONE
            }
            override fun onAnimationStart(p0: Animator?) {
            }
            override fun onAnimationCancel(p0: Animator?) {
            }
        })
        // Double-tap anywhere on the content plays a like animation at the touch point and sends a
        // like message to the room.
        _binding?.idLayoutContent?.setOnDoubleClickListener {
            Log.d("双击回调", "init:-----> ev" + it.x + " y:" + it.y)
            try {
                // The range 0..size is inclusive, so index is 0 to 4; the modulo maps 4 back to 0,
                // and emoji.json is drawn twice as often as each other file.
                val index = (0..mLikeAnimArray.size).random(Random)
                val animName = mLikeAnimArray[index % mLikeAnimArray.size]
                _binding?.mLiveLottie?.x = it.x - dp25
                _binding?.mLiveLottie?.y = it.y - dp25
                _binding?.mLiveLottie?.visibility = View.VISIBLE
                _binding?.mLiveLottie?.setImageAssetsFolder("images/")
                _binding?.mLiveLottie?.setAnimation(animName)
                _binding?.mLiveLottie?.playAnimation()
            } catch (e: Exception) {
            }
            // Custom message type "4" is sent on every double-tap, whether or not the animation
            // ran.
            PCLiveIMManager.getInstance().sendGroupCustomMessage("4", "") // 发送点赞消息
        }
    }

    /**
     * Landscape layout: the comment list becomes invisible and the danmaku area visible, but the
     * manager stays hidden, so the toggle reads as "turn on". The bars get 25 dp side padding, and
     * the video is re-laid out from the player's current size.
     */
    private fun landscapesInit() {
        _binding?.apply {
            idPageClose.setImageResource(R.drawable.icon_live_reduce)
            idPageClose.setPadding(0, 0, 0, 0)
            mStatusBar.visibility = View.GONE
            mCommentList.visibility = View.INVISIBLE
            mDanmaku.visibility = View.VISIBLE
            changeScreen.visibility = View.INVISIBLE
            idBottomBar.idBarrageOff.visibility = View.VISIBLE
            mLiveDanmuMgr?.hide()
            idBottomBar.idBarrageOff.text = "开启弹幕"
            val padding = Res.dp2px(25f)
            idBottomBarLayout.setPadding(padding, 0, padding, 0)
            idTopBarLayout.setPadding(padding, 0, padding, 0)
            // Sets window flag 1024 while landscape; verticalInit clears the same flag.
            activity?.window?.addFlags(1024)
            // With isLandscapes already true, this call always takes the fill-parent branch of
            // onPlayerPrepared.
            onPlayerPrepared(LivePlayerManager.getInstance().createLivePlayer().width, LivePlayerManager.getInstance().createLivePlayer().height)
        }
    }

    /**
     * Portrait layout: brings back the status bar spacer and comment list, hides danmaku, shows
     * the rotate button only for wide streams, and opens any dialog that was requested while in
     * landscape.
     */
    private fun verticalInit() {
        _binding?.apply {
            idPageClose.setPadding(dp2 * 2, dp2, 0, dp2)
            idPageClose.setImageResource(R.drawable.icon_dialog_live_close)
            mStatusBar.visibility = View.VISIBLE
            idBottomBar.idBarrageOff.visibility = View.GONE
            mCommentList.visibility = View.VISIBLE
            mDanmaku.visibility = View.GONE
            mLiveDanmuMgr?.hide()
            mRoomInfo?.let {
                if (it.screen == 0) {
                    _binding?.changeScreen?.visibility = View.VISIBLE
                } else {
                    _binding?.changeScreen?.visibility = View.GONE
                }
            }
            idBottomBarLayout.setPadding(0, 0, 0, 0)
            idTopBarLayout.setPadding(0, 0, 0, 0)
            // At most one deferred dialog opens, and the "more" dialog is checked first; each show
            // method clears its own flag.
            if (isShowMoreDialog) {
                showLiveMoreDialog()
            } else if (isShowWebDialog) {
                showWebDialog()
            }
            activity?.window?.clearFlags(1024)
            // Re-lays out the video for portrait, which restores the fitted size for wide streams.
            onPlayerPrepared(LivePlayerManager.getInstance().createLivePlayer().width, LivePlayerManager.getInstance().createLivePlayer().height)
        }
    }

    /**
     * Applies the given room data at once, then asks the server for fresh data for the same room
     * without a loading indicator; the id goes through LiveRouters.checkRoomId before the request.
     */
    fun setRoomInfo(roomInfo: RoomInfoDTO) {
        responsePage(roomInfo)
        val roomId = LiveRouters.checkRoomId(roomInfo.roomID)
        loadRoomMsg(roomId, false)
    }

    /**
     * Builds the room-info request with roomId, the selected city id and the account id; the
     * account id is empty when logged out. The response goes to LoadRoomMsgHandler together with
     * this view model.
     */
    fun loadRoomMsg(roomId: String, isShowLoading: Boolean = true) {
        var userId = ""
        if (AccountUtils.isLogin()) {
            userId = AccountUtils.getUserId()
        }
        val cityId = LocationHelper.getSelectedCityId(20)
        val roomInfoUrl = UrlBuilder.url(Urls.GET_ROOM_INFO_URL).param("roomId", roomId).param("cityId", cityId).param("accountId", userId).build()
        Log.d(TAG, "loadRoomMsg: ---> roomInfoUrl:$roomInfoUrl")
        if (mIOkHttps == null) {
            mIOkHttps = IOkHttps.getNewIns(activity)
        }
        mIOkHttps?.get(roomInfoUrl, LoadRoomMsgHandler(isShowLoading, this@LiveRoomViewModel))
    }

    /**
     * Stores the room and routes on isLive: 0 or 3 opens the finished-room page and closes this
     * one, 1 plays and joins the chat, 2 opens the preview page. Any other value only stores the
     * room. A null argument throws at the !! check.
     */
    fun responsePage(roomInfo: RoomInfoDTO?) {
        Log.d(TAG, "responsePage: --> $roomInfo")
        mRoomInfo = roomInfo
        when (roomInfo!!.isLive) {
            0, 3 -> {
                LiveRouters.startLiveFinshRoom(mRoomInfo)
                activity?.finish()
                activity?.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
            }
            1 -> {
                // Fills the bars first so that taigetCarInfo and the ad block are set before
                // playback starts.
                refreshLiveRoomMsg(mRoomInfo!!)
                // 播放
                val width = LivePlayerManager.getInstance().createLivePlayer().width
                val height = LivePlayerManager.getInstance().createLivePlayer().height
                // If the player already knows the video size, for example when reused, the view is
                // sized now instead of waiting for onVideoResolutionChanged.
                if (width != 0 && height != 0) {
                    onPlayerPrepared(width, height)
                }
                LivePlayerManager.getInstance().createLivePlayer().startPlay(mRoomInfo!!.mixedPlayURL, mPlayerCallback)
                // Chat login id: the session cookie prefix alone when logged out, and prefix plus
                // session id when logged in.
                var id = "" + EnvUtil.COMMON_SESSION_ID_IN_COOKIE
                if (AccountUtils.isLogin()) {
                    id = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getSessionId()
                }
                // The room's group is joined only after chat login succeeds; a login error is
                // ignored, so the room then plays without chat.
                PCLiveIMManager.getInstance().checkLogin(id, object : PCLiveIMCallback {
                    override fun onSuccess() {
                        initIM(roomInfo.roomID)
                    }

                    override fun onError(p0: Int, p1: String?) {
                    }
                })
                removeLoadingView()
                val authorizedUser = mRoomInfo?.isAuthor
                // Author profile and follow state are fetched only when isAuthor is 1; otherwise
                // the follow button stays hidden, as refreshLiveRoomMsg left it.
                if (1 == authorizedUser) {
                    loadUserMsg(mRoomInfo!!.userID.toString())
                    loadIsFocus(mRoomInfo!!.userID.toString())
                }
            }
            2 -> {
                LiveRouters.startLiveForeshowRoom(mRoomInfo!!.roomID)
                activity?.finish()
                activity?.overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
            }
        }
    }

    /**
     * 获取用户主页信息
     */
    fun loadUserMsg(authorId: String) {
        if (mIOkHttps == null) {
            mIOkHttps = IOkHttps.getNewIns(activity)
        }
        val url = UrlBuilder.url(Urls.AUTHORS_MSG_URL).param("authorIds", authorId).build()
        Log.d("主播信息", "loadIsFocus: ---> url:$url")
        mIOkHttps?.get(url, object : BaseHttpHandler<LiveRoomAuthorMsgModel>() {
            override fun onSuccess(response: LiveRoomAuthorMsgModel?) {
                Log.d("主播信息", "onSuccess: ---> $response")
                // An empty or missing data list leaves any earlier profile in place.
                if (response?.data != null && response.data.isNotEmpty()) {
                    mLiveRoomAuthorMsgModel = response.data[0]
                    mLiveAuthorFollowModel?.let {
                        mLiveRoomAuthorMsgModel?.isFocus = it.isFocus
                        if (!TextUtils.isEmpty(mRoomInfo?.authorHeadPic)) {
                            mLiveRoomAuthorMsgModel?.headPic = mRoomInfo?.authorHeadPic
                        }
                    }
                }
            }

            override fun onError(msg: String?) {
                Log.d("主播信息", "onError: $msg")
            }
        })
    }

    /**
     * 获取主播关注信息
     */
    fun loadIsFocus(authorId: String) {
        if (mIOkHttps == null) {
            mIOkHttps = IOkHttps.getNewIns(activity)
        }
        val url = UrlBuilder.url(Urls.LIVE_IS_FOCUS).param("authorId", authorId).build()
        Log.d("主播关注", "loadIsFocus: ---> url:$url")
        mIOkHttps?.get(url, object : BaseHttpHandler<LiveAuthorFollowModel>() {
            override fun onSuccess(response: LiveAuthorFollowModel?) {
                Log.d("主播关注", "onSuccess: ---> $response")
                if (response != null) {
                    mLiveAuthorFollowModel = response
                    mLiveRoomAuthorMsgModel?.isFocus = response.isFocus
                    changeFollowBtn(response.isFocus)
                    _binding?.idTopBar?.idAuthorAttention?.visibility = View.VISIBLE
                }
            }

            override fun onError(msg: String?) {
                Log.d("主播关注", "onError: $msg")
            }
        })
    }

    /**
     * Shows "city | count viewers". A trailing 市 is removed, counts above 10000 are shown in units
     * of 万 with one decimal, and a zero count shows the city alone. Example: "广州市" and "12345"
     * give "广州 | 1.2万人看过", while "10000" stays "10000人看过". A non-numeric count throws from
     * parseInt.
     */
    private fun updateCityCountMsg(cityMsgIn: String, countMsgIn: String) {
        var cityMsg = cityMsgIn
        var countMsg = countMsgIn
        if (cityMsg.endsWith("市")) {
            cityMsg = cityMsg.substring(0, cityMsg.length - 1)
        }
        val popularCount = Integer.parseInt(countMsg)
        if (popularCount == 0) {
            _binding?.idTopBar?.idAuthorMsg?.text = cityMsg
        } else {
            countMsg = if (popularCount > 10000) {
                // The ".0" pattern keeps one decimal and drops the leading zero, so 1.2345 becomes
                // "1.2".
                val s = DecimalFormat(".0").format(popularCount.toDouble() / 10000)
                "${s}万"
            } else {
                "$countMsg"
            }
            // An empty city, for example a plain "市" after trimming, drops the separator and
            // leaves only the count.
            if (TextUtils.isEmpty(cityMsg)) {
                _binding?.idTopBar?.idAuthorMsg?.text = "${countMsg}人看过"
            } else {
                _binding?.idTopBar?.idAuthorMsg?.text = "${cityMsg} | ${countMsg}人看过"
            }
        }
    }

    /**
     * Fills the top and bottom bars from the room. When isAuthor is 1, the author's own picture
     * and name replace the user's if they are not empty. The follow button is hidden here until
     * loadIsFocus returns.
     */
    private fun refreshLiveRoomMsg(roomInfo: RoomInfoDTO) {
        _binding?.apply {
            var logo = roomInfo.userAvatar
            var name = roomInfo.userName
            if (1 == roomInfo.isAuthor) {
                if (!TextUtils.isEmpty(roomInfo.authorHeadPic)) {
                    logo = roomInfo.authorHeadPic
                }
                if (!TextUtils.isEmpty(roomInfo.authorName)) {
                    name = roomInfo.authorName
                }
            }
            GlideUtils.loadImageNoCacheCircleCrop(logo, idTopBar.idAuthorAvatar, R.drawable.bbs_image_default)
            idTopBar.idAuthorName.text = name
            idTopBar.idAuthorAttention.visibility = View.GONE
            idTopBar.idTopContent.setOnClickListener(this@LiveRoomViewModel)

            // With no roomCity, the viewer line keeps whatever text it had before.
            roomInfo.roomCity?.let { updateCityCountMsg(it, roomInfo.popularCount.toString()) }
            idBottomBar.idCarNumberBtn.text = "(${roomInfo.carInfos.size}台)"
            idBottomBar.mCarTopIcon.setOnClickListener(this@LiveRoomViewModel)
            idBottomBar.idCarNumberBtn.setOnClickListener(this@LiveRoomViewModel)
            idBottomBar.idAllBtn.setOnClickListener(this@LiveRoomViewModel)
            if (roomInfo.carInfos.isNotEmpty()) {
                // Default is the first car. return@forEach only ends the current lambda call, so
                // the loop keeps going and the last car with type 2 is the one shown.
                var selectedSeries: LiveCarInfosModel = roomInfo.carInfos[0]
                roomInfo.carInfos.forEach {
                    if (it.type == 2) {
                        selectedSeries = it
                        return@forEach
                    }
                }
                updateCarInfo(selectedSeries)
            } else {
                // No cars: the card is made invisible, not gone, so it keeps its space; the
                // thumbnail is removed and its animation stopped.
                idBottomBar.idLiveCarSeriesAdLayout.visibility = View.INVISIBLE
                idBottomBar.idCarImageLayout.visibility = View.GONE
                idBottomBar.idCarImageBg.cancelAnimation()
            }

            Log.d(TAG, "refreshLiveRoomMsg: ---> activityIcon:" + URLUtils.isUrl(roomInfo.`_$18buyIcon`))
            Log.d(TAG, "refreshLiveRoomMsg: ---> activityUrl:" + URLUtils.isUrl(roomInfo.`_$18buyUrl`))
            // The ad block and the discount label both depend on a valid `_$18buyUrl`; the image
            // is shown only when `_$18buyIcon` is a URL as well.
            if (URLUtils.isUrl(roomInfo.`_$18buyUrl`)) {
                if (URLUtils.isUrl(roomInfo.`_$18buyIcon`)) {
                    GlideUtils.loadImage(roomInfo.`_$18buyIcon`, idBottomBar.idLiveAdImage)
                    idBottomBar.idLiveAdLayout.visibility = View.VISIBLE
                } else {
                    idBottomBar.idLiveAdLayout.visibility = View.GONE
                }
                if (TextUtils.isEmpty(roomInfo.iconName)) {
                    idBottomBar.idLiveDiscounts.text = "优惠"
                } else {
                    // The label is cut to two characters, so "限时优惠" shows as "限时", and an empty
                    // name falls back to "优惠".
                    if (roomInfo.iconName.length > 2) {
                        idBottomBar.idLiveDiscounts.text = roomInfo.iconName.substring(0, 2)
                    } else {
                        idBottomBar.idLiveDiscounts.text = roomInfo.iconName
                    }
                }
                idBottomBar.idLiveDiscounts.visibility = View.VISIBLE
            } else {
                idBottomBar.idLiveAdLayout.visibility = View.GONE
                idBottomBar.idLiveDiscounts.visibility = View.GONE
            }
        }
    }

    /**
     * 更新车系布局
     */
    private fun updateCarInfo(carInfo: LiveCarInfosModel) {
        Log.d(TAG, "updateCarInfo: --->更新车系布局:$carInfo")
        this.taigetCarInfo = carInfo
        _binding?.apply {
            GlideUtils.loadImageRoundConner(
                carInfo.photo,
                idBottomBar.idCarImage,
                R.drawable.icon_def_living_car,
                1
            )

            if (carInfo.type == 2) {
                idBottomBar.idCarStatusLayout.visibility = View.VISIBLE
            } else {
                idBottomBar.idCarStatusLayout.visibility = View.GONE
            }

            // sellStatus 4 is also the case that onClick sends as isSubscribe for the price
            // request.
            if (4 == carInfo.sellStatus) {
                idBottomBar.idLiveAdCarSeriesPriceBtn.text = "预约试驾"
                idBottomBar.idLiveAdCarSeriesPrice.text = "暂无报价"
            } else {
                idBottomBar.idLiveAdCarSeriesPriceBtn.text = "获取底价"
                idBottomBar.idLiveAdCarSeriesPrice.text = carInfo.priceRange
            }

            // Dimming and setting isClickable false are visual only here; onClick checks the same
            // rule again before sending a price request.
            if (CarDataUtils.isDisableAskPrice(carInfo.serialId)) {
                idBottomBar.idLiveAdCarSeriesPriceBtn.alpha = 0.3f
                idBottomBar.idLiveAdCarSeriesPriceBtn.isClickable = false
            } else {
                idBottomBar.idLiveAdCarSeriesPriceBtn.alpha = 1f
                idBottomBar.idLiveAdCarSeriesPriceBtn.isClickable = true
            }

            GlideUtils.loadImageRoundConner(carInfo.photo, idBottomBar.idCarAdImage, R.drawable.icon_def_living_car, 1)
            idBottomBar.idLiveAdCarSeriesName.text = carInfo.serialName

            if (!TextUtils.isEmpty(carInfo.subsidyPrice)) {
                idBottomBar.idLiveAdCarSeriesDepreciate.text = "↓${carInfo.subsidyPrice}"
                idBottomBar.idLiveAdCarSeriesDepreciate.visibility = View.VISIBLE
            } else {
                idBottomBar.idLiveAdCarSeriesDepreciate.visibility = View.GONE
            }

            // Showing the card here also restarts the thumbnail background animation that
            // refreshLiveRoomMsg stops when there are no cars.
            idBottomBar.idLiveCarSeriesAdLayout.visibility = View.VISIBLE
            idBottomBar.idCarImageLayout.visibility = View.VISIBLE
            idBottomBar.idCarImageBg.playAnimation()
            // The card's click listeners are set here and not in setListener, because the card
            // only exists once a car has been chosen.
            idBottomBar.idLiveCarSeriesAdLayout.setOnClickListener(this@LiveRoomViewModel)
            idBottomBar.idCarImageLayout.setOnClickListener(this@LiveRoomViewModel)
        }
    }

    /**
     * Hides and detaches the loading view. Any exception is swallowed, so a repeat call after the
     * view is gone has no effect.
     */
    private fun removeLoadingView() {
        try {
            _binding?.let {
                if (it.idLayoutContent != null) {
                    _binding?.mLoadingView?.hide()
                    it.idLayoutContent.removeView(_binding?.mLoadingView)
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Screen orientation as a Configuration constant, observed in init; any value other than
     * portrait switches the layout to landscape.
     */
    val orientation = MutableLiveData<Int>()

    var mLiveCommentAdapter: LiveCommentAdapter? = null

    /**
     * Creates the comment adapter and the danmaku manager over the binding's views and shows the
     * list or the danmaku to match isLandscapes. Calling it again replaces both objects.
     */
    fun initCommentView() {
        _binding?.let {
            mLiveCommentAdapter = LiveCommentAdapter()
            it.mCommentList.visibility = View.VISIBLE
            Recyclers.initRecyclerLinear(it.mCommentList)
            Recyclers.setPaddingDivider(it.mCommentList, false, 0, Res.dp2px(3.5f))
            it.mCommentList.adapter = mLiveCommentAdapter
            mLiveDanmuMgr = LiveDanmuMgr().apply { setDanmakuView(it.mDanmaku) }
            if (isLandscapes) {
                Log.d("弹幕组件", "onSuccess: ----->初始化")
                it.mCommentList.visibility = View.GONE
                it.mDanmaku.visibility = View.VISIBLE
            } else {
                it.mCommentList.visibility = View.VISIBLE
                it.mDanmaku.visibility = View.GONE
                mLiveDanmuMgr?.hide()
            }
        }
    }

    /**
     * Adds one line to the danmaku manager; the cmd is passed along with it.
     */
    private fun addDanmaku(msg: String, cmd: String) {
        Log.d("弹幕组件", "addDanmaku: --->创建msg:${msg} mLiveDanmuMgrL:$mLiveDanmuMgr")
        mLiveDanmuMgr?.addDanmu(msg, false, cmd)
        Log.d("弹幕组件", "addDanmaku: --->完成 msg:${msg}")

    }

    /**
     * True after the first successful join; it keeps the welcome line and the joined-room notice
     * from repeating on later successes. Errors and room switches reset it.
     */
    var isJoinIm = false

    /**
     * Joins the room's chat group and records the id for retries. A room switch first clears the
     * queued retry, the counter and the old comments.
     */
    private fun initIM(roomId: String) {
        currentRoomId = roomId
        Log.d(TAG, "initIM: --->roomId:$roomId")

        if (isSwitchRoom) {
            ContextHelper.removeUiThread(retryIMConnectRunnable)
            imRetryConnect = 0
            isJoinIm = false
            isSwitchRoom = false
            mLiveCommentAdapter?.setNewInstance(null)
        }
        PCLiveIMManager.getInstance().joinGroup(roomId, object : PCLiveIMCallback {
            override fun onSuccess() {
                // The first success shows a local welcome rules line as cmd "299" through the
                // normal message path; logged-in users also announce themselves with message type
                // "2".
                if (!isJoinIm) {
                    isJoinIm = true
                    val model = PCLiveCustomMsgModel().apply {
                        msg = ""
                        userName = "欢迎来到直播间！直播内容和评论严禁包含政治、低俗色情、吸烟酗酒等内容，如违反，将视情节严重程度给予禁播、永久禁播或封停账号处理。"
                        userId = ""
                        cmd = "299"
                    }
                    handleCustomMessage(model)
                    if (AccountUtils.isLogin()) {
                        Log.d(TAG, "initIM----> : 加入房间")
                        PCLiveIMManager.getInstance().sendGroupCustomMessage("2", "") //发送加入聊天室消息
                    }
                }
                // The message callback is set on every successful join, so a rejoin after a retry
                // also receives messages.
                PCLiveIMManager.getInstance().setIMManagerCallback(InitIMCallback(this@LiveRoomViewModel))
            }

            override fun onError(code: Int, msg: String?) {
                isJoinIm = false
                Log.d("IM消息", "onError: ----> $msg")
                // Failures count up and each schedules a rejoin 300 ms later while the count is
                // below 5: the first four failures retry, and after the fifth no retry is
                // scheduled. Every failure is reported to the log service with the count.
                imRetryConnect++
                if (imRetryConnect < 5) {
                    ContextHelper.runOnUiThreadDelay(retryIMConnectRunnable, 300)
                }
                AliServiceLog.sendLiveImConnectErr(AccountUtils.getUserId(), AccountUtils.getBindPhotoNum(), currentRoomId, imRetryConnect, msg)
            }
        })
    }

    /**
     * Single-action notice that the chat session was opened elsewhere; the only visible button
     * closes the room, because the left button is hidden after show.
     */
    fun showKickedOfflineDialog() {
        activity?.let {
            val dialog = LiveCommonDialog.showCommonDialog(it, "IM被强制下线", "IM已在其他端登录", "", "退出直播间", false)
            dialog.setListener(object : LiveCommonDialog.DialogClickListener {
                override fun onClickLeftBtn(v: View?, dialog: LiveCommonDialog?) {
                }

                override fun onClickRightBtn(v: View?, dialog: LiveCommonDialog?) {
                    activity?.finish()
                }
            }).show()
            dialog.leftBtn?.visibility = View.GONE
        }
    }

    /**
     * Routes room messages by cmd. Chat types 1, 2, 5 and 299 become danmaku in landscape or
     * comment rows in portrait; 6 updates the viewer count; 23 reloads car series; 26 and 27 set
     * or clear the featured series. Other commands, and a null model, are ignored.
     */
    fun handleCustomMessage(msgModel: PCLiveCustomMsgModel?) {
        Log.d(TAG, "handleCustomMessage-- cmd:${msgModel?.cmd}")
        mRoomInfo.let { roomInfo ->
            msgModel?.let { model ->
                when (model.cmd) {
                    "1", "2", "5", "299" -> {
                        Log.d(TAG, "handleCustomMessage: --->11 userId:${model.userId} AccountUtils.getUserId():${AccountUtils.getUserId()}")
                        // In landscape, type 2 becomes "name joined", 299 shows the user name text
                        // alone (the welcome line keeps its text there), and the rest show as
                        // "name:msg".
                        if (isLandscapes) {
                            if (model.cmd == "2") {
                                addDanmaku("${model.userName}加入了直播间", model.cmd)
                            } else if (model.cmd == "299") {
                                addDanmaku(model.userName, model.cmd)
                            } else {
                                addDanmaku("${model.userName}:${model.msg}", model.cmd)
                            }
                        } else {
                            mLiveCommentAdapter?.let {
                                it.addData(LiveCommentModel(model))
                                // Each new row scrolls the list to its last item, so the newest
                                // comment stays in view.
                                _binding?.mCommentList?.smoothScrollToPosition(it.itemCount - 1)
                            }
                        }
                    }

                    // 刷新人数
                    "6" -> {
                        // The count updates only when the room has a city and the message is
                        // numeric; otherwise only a log line is written.
                        roomInfo?.roomCity?.let { currentCity ->
                            if (NumberUtils.isNumeric(model.msg)) {
                                mRoomInfo?.let {
                                    mRoomInfo?.popularCount = Integer.parseInt(model.msg)
                                }
                                updateCityCountMsg(currentCity, model.msg)
                            }
                            Log.d(TAG, "handleCustomMessage: ---> 消息类型6:" + model.msg)
                        }
                    }

                    // 从服务端重新获取车系
                    "23" -> {
                        Log.d(TAG, "handleCustomMessage: --->  消息类型23 ")
                        // Type 23 carries no data; the full series list is fetched again for the
                        // current room.
                        updateCarInfo(mRoomInfo?.roomID)
                    }

                    // 切换当前讲解的车系
                    "26" -> {
                        // Type 26 demotes every featured car back to type 1, then marks the car
                        // with the message's serialId as type 2 and shows it. A copy of the list
                        // is pushed into the room and the open dialog so they see a new list.
                        val msgData = JsonUtil.fromJson<LiveImMsg26_27Model>(model.msg, LiveImMsg26_27Model::class.java)
                        Log.d(TAG, "handleCustomMessage: ----> 消息类型26 msgData:$msgData")
                        mRoomInfo?.let { roomInfo ->
                            roomInfo.carInfos?.let { carInfos ->
                                carInfos.forEach {
                                    if (it.type == 2) {
                                        it.type = 1
                                    }
                                }
                                carInfos.forEach {
                                    if (it.serialId == msgData.serialId) {
                                        it.type = 2
                                        updateCarInfo(it)
                                    }
                                }
                                val list = ArrayList<LiveCarInfosModel>()
                                list.addAll(carInfos)
                                roomInfo.carInfos = list
                                mLiveCarSeriesDialog?.setData(list)
                            }
                        }
                    }
                    // 取消当前讲解的车系
                    "27" -> {
                        // Type 27 demotes every featured car. No car is type 2 afterwards, so the
                        // card always falls back to the first car; an empty list hides the card
                        // instead.
                        val msgData = JsonUtil.fromJson<LiveImMsg26_27Model>(model.msg, LiveImMsg26_27Model::class.java)
                        Log.d(TAG, "handleCustomMessage: ----> 消息类型27 msgData:$msgData")
                        mRoomInfo?.let { roomInfo ->
                            roomInfo.carInfos?.let { carInfos ->
                                carInfos.forEach {
                                    if (it.type == 2) {
                                        it.type = 1
                                    }
                                }
                                val list = ArrayList<LiveCarInfosModel>()
                                list.addAll(carInfos)
                                if (list.isNotEmpty()) {
                                    var selectedSeries: LiveCarInfosModel = list[0]
                                    list.forEach {
                                        if (it.type == 2) {
                                            selectedSeries = it
                                        }
                                    }
                                    updateCarInfo(selectedSeries)
                                    mRoomInfo?.carInfos = list
                                    mLiveCarSeriesDialog?.setData(list)
                                } else {
                                    _binding?.idBottomBar?.idLiveCarSeriesAdLayout?.visibility = View.INVISIBLE
                                    _binding?.idBottomBar?.idCarImageLayout?.visibility = View.GONE
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches the room's car series and replaces carInfos, the dialog data and the car count. Each
     * new entry takes the type of the old entry with the same id, so the featured car survives the
     * refresh. An empty or missing response changes nothing.
     */
    private fun updateCarInfo(roomID: String?) {
        roomID?.let {
            if (mIOkHttps == null) {
                mIOkHttps = IOkHttps.getNewIns(activity)
            }
            val url = UrlBuilder.url(Urls.GET_SERIALS_BYROOMID_URL).param("roomId", LiveRouters.checkRoomId(roomID)).param("cityId", LocationHelper.getSelectedCityId(19)).build()
            Log.d(TAG, "updateCarInfo: --> 获取车系:$url")
            mIOkHttps?.get(url, object : BaseHttpHandler<LiveSerialsPortModel>() {
                override fun onSuccess(response: LiveSerialsPortModel) {
                    Log.d(TAG, "onSuccess: --> 获取车系:" + response.data)
                    if (response.data != null && response.data.serials.isNotEmpty()) {
                        response.data.apply {
                            // The replacement also requires the room to already have a non-null
                            // carInfos list.
                            mRoomInfo?.let { roomInfo ->
                                roomInfo.carInfos?.let { carInfos ->
                                    // 更新所有车系
                                    val list = ArrayList<LiveCarInfosModel>()
                                    list.addAll(serials)
                                    // carInfos still points to the old list after this assignment,
                                    // which the type carry-over below needs.
                                    roomInfo.carInfos = list
                                    mLiveCarSeriesDialog?.setData(list)
                                    Log.d("消息类型23", "handleCustomMessage:---> 更新车系布局: ${list.size} this.isNotEmpty():${list.isNotEmpty()}")
                                    if (list.isNotEmpty()) {
                                        if (carInfos.isNotEmpty()) {
                                            list.forEach { new ->
                                                for (old in carInfos) {
                                                    if (new.id == old.id) {
                                                        new.type = old.type
                                                        break
                                                    }
                                                }
                                            }
                                        }

                                        // Default is the first car, and the last type-2 car found
                                        // wins, as in the type 27 path.
                                        var selectedSeries: LiveCarInfosModel = list[0]
                                        list.forEach {
                                            if (it.type == 2) {
                                                selectedSeries = it
                                            }
                                        }
                                        updateCarInfo(selectedSeries)
                                        _binding?.idBottomBar?.idCarNumberBtn?.text = "(${list.size}台)"
                                    } else {
                                        _binding?.idBottomBar?.idLiveCarSeriesAdLayout?.visibility = View.INVISIBLE
                                        _binding?.idBottomBar?.idCarImageLayout?.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onError(msg: String?) {
                    Log.d(TAG, "onError: --> 获取车系:$msg")
                }
            })
        }
    }

    /**
     * 初始化播放
     */
    private fun initPlayer() {
        _binding?.let {
            LivePlayerManager.getInstance().createLivePlayer().setRenderView(it.mLiveVideo)
            LivePlayerManager.getInstance().createLivePlayer().setPlayoutVolume((100).toInt())
            LivePlayerManager.getInstance().createLivePlayer().setRenderFillMode(PCLiveDef.PCLiveFillMode.Fill)
            LivePlayerManager.getInstance().createLivePlayer().pause()
        }
    }

    /**
     * 添加事件
     */
    private fun setListener() {
        _binding?.idTopBar?.idAuthorAttention?.setOnClickListener(this)
        _binding?.idPageClose?.setOnClickListener(this)
        _binding?.idQingpingExit?.setOnClickListener(this)
        _binding?.idBottomBar?.idLiveMore?.setOnClickListener(this)
        _binding?.idBottomBar?.idReplyBtn?.setOnClickListener(this)
        _binding?.idBottomBar?.idLiveShare?.setOnClickListener(this)
        _binding?.idBottomBar?.idLiveAdClose?.setOnClickListener(this)
        _binding?.idBottomBar?.idLiveAdCarSeriesClose?.setOnClickListener(this)
        _binding?.idBottomBar?.idCarImage?.setOnClickListener(this)
        _binding?.idBottomBar?.idLiveDiscounts?.setOnClickListener(this)
        _binding?.idBottomBar?.idLiveAdImage?.setOnClickListener(this)
        _binding?.idBottomBar?.idBarrageOff?.setOnClickListener(this)
        _binding?.idBottomBar?.idLiveAdCarSeriesPriceBtn?.setOnClickListener(this)
        _binding?.changeScreen?.setOnClickListener(this)
    }

    /**
     * isFocus 1 shows the followed label and grey background; any other value shows the follow
     * label.
     */
    private fun changeFollowBtn(isFocus: Int) {
        _binding?.idTopBar?.idAuthorAttention?.let {
            if (isFocus == 1) {
                it.text = "已关注"
                it.setBackgroundResource(R.drawable.shape_d5d5d8_r30)
            } else {
                it.text = "+ 关注"
                it.setBackgroundResource(R.drawable.shape_main_r30)
            }
        }
    }

    /**
     * Posts a share event with the share URL, a title, the summary and the cover. It stops with a
     * toast while liveShareUrl is empty, and sends nothing if no activity is attached.
     */
    fun share() {
        mRoomInfo?.let { roomInfo ->
            if (TextUtils.isEmpty(roomInfo.liveShareUrl)) {
                ToastUtils.show("分享数据没有准备好,请稍等再试")
                return
            } else {
                // The title uses authorName whenever it is not null, even if it is empty, and
                // userName only when it is null.
                val title = if (roomInfo.authorName != null) "${roomInfo.authorName}正在直播:${roomInfo.roomTitle}"
                else "${roomInfo.userName}正在直播:${roomInfo.roomTitle}"
                val cover = roomInfo.shareCover

                Log.d("直播分享", "share: ---> 标题: $title")
                Log.d("直播分享", "share: ---> 封面: $cover")
                Log.d("直播分享", "share: ---> 备注: ${roomInfo.summary}")
                activity?.let {
                    EventBus.getDefault().post(LiveEvent().apply {
                        type = LiveEvent.LIVE_SHARE
                        shareUrl = roomInfo.liveShareUrl
                        shareTitle = title
                        shareDesc = roomInfo.summary
                        shareRoomCover = cover
                    })
                    Log.d("直播分享", "share: ---> 发送 ${roomInfo.liveShareUrl}")
                }
            }
        }
    }

    /**
     * Tracks the click first, then branches on view id; with no binding nothing past tracking
     * runs.
     */
    override fun onClick(v: View) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
        _binding?.let {
            when (v.id) {
                it.idBottomBar.idAllBtn.id,
                it.idBottomBar.idCarNumberBtn.id,
                it.idBottomBar.mCarTopIcon.id,
                it.idBottomBar.mCarTopIcon.id,
                it.idBottomBar.idCarImage.id,
                it.idBottomBar.idCarImageLayout.id,
                -> {
                    // The car buttons open the portrait or landscape series dialog over the room's
                    // current list. The listener is set again on every open, and the two listeners
                    // differ only in the callback class used for explain requests.
                    mRoomInfo?.carInfos?.let { carInfo ->
                        if (!isLandscapes) {
                            if (mLiveCarSeriesDialog == null) {
                                mLiveCarSeriesDialog = LiveCarSeriesDialog.createDialog(activity)
                            }
                            mLiveCarSeriesDialog
                                ?.setData(carInfo)
                                ?.setLiveCarSeriesDialogItemClickListener(object :
                                    LiveCarSeriesDialog.LiveCarSeriesDialogItemClickListener {
                                    override fun showSeriesSellDialog(item: LiveCarInfosModel) {
                                        try {
                                            if (isLandscapes) {
                                                changeOrientation()
                                            }
                                            // Car summary sent with the contact-sales event; link
                                            // is always empty here.
                                            val ob = JSONObject().apply {
                                                put("type", "serial")
                                                put("link", "")
                                                put("serialId", "${item.serialId}")
                                                put("serialName", item.serialName)
                                                put("serialPic", item.photo)
                                                put("serialPrice", item.priceRange)
                                            }
                                            EventBus.getDefault().post(LiveEvent().apply {
                                                type = LiveEvent.CONTACT_SALES
                                                serialId = "${item.serialId}"
                                                sellSerialData = ob.toString()
                                            })
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }

                                    override fun showSeriesMinpriceDialog(item: LiveCarInfosModel) {
                                        if (isLandscapes) {
                                            changeOrientation()
                                        }
                                        EventBus.getDefault().post(LiveEvent().apply {
                                            mToAskPricePage = true
                                            type = LiveEvent.ASK_PRICE
                                            // Booking rather than price request when sellStatus is
                                            // 4, matching the label set in updateCarInfo.
                                            isSubscribe = item.sellStatus == 4
                                            EntryId = 2092
                                            serialId = "${item.serialId}"
                                        })
                                    }

                                    override fun openSerialPage(item: LiveCarInfosModel) {
                                        if (isLandscapes) {
                                            changeOrientation()
                                        }
                                        showFloatDialog(2, item.serialId.toString())
                                    }

                                    // Only a non-featured car (type 1) can be requested for
                                    // explanation. Logged-out users are sent to login, and an id
                                    // of 0 or an empty name is only logged.
                                    override fun sendSeriesRequest(item: LiveCarInfosModel) {
                                        if (1 == item.type) {
                                            if (AccountUtils.isLogin()) {
                                                if (0 != item.serialId && !TextUtils.isEmpty(item.serialName)) {
                                                    val sessionID: String =
                                                        EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getSessionId()
                                                    PCLiveIMManager.getInstance()
                                                        .sendExplainMsg(
                                                            item.serialId,
                                                            item.serialName,
                                                            sessionID,
                                                            SendSeriesRequestCallback(this@LiveRoomViewModel)
                                                        )
                                                } else {
                                                    Log.e(
                                                        TAG,
                                                        "onItemChildClick: ---> item.serialId:" + item.serialId + "  item.serialName:" + item.serialName
                                                    )
                                                }
                                            } else {
                                                activity?.let {
                                                    IntentUtils.startLoginActivity(it, null, null)
                                                }
                                            }
                                        }
                                    }
                                })?.show()
                        } else {
                            if (mLandscapeLiveCarSeriesDialog == null) {
                                mLandscapeLiveCarSeriesDialog = LandscapeLiveCarSeriesDialog.createDialog(activity)
                            }
                            mLandscapeLiveCarSeriesDialog
                                ?.setData(carInfo)
                                ?.setLiveCarSeriesDialogItemClickListener(object :
                                    LandscapeLiveCarSeriesDialog.LiveCarSeriesDialogItemClickListener {
                                    override fun showSeriesSellDialog(item: LiveCarInfosModel) {
                                        try {
                                            if (isLandscapes) {
                                                changeOrientation()
                                            }
                                            val ob = JSONObject().apply {
                                                put("type", "serial")
                                                put("link", "")
                                                put("serialId", "${item.serialId}")
                                                put("serialName", item.serialName)
                                                put("serialPic", item.photo)
                                                put("serialPrice", item.priceRange)
                                            }
                                            EventBus.getDefault().post(LiveEvent().apply {
                                                type = LiveEvent.CONTACT_SALES
                                                serialId = "${item.serialId}"
                                                sellSerialData = ob.toString()
                                            })
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }

                                    override fun showSeriesMinpriceDialog(item: LiveCarInfosModel) {
                                        if (isLandscapes) {
                                            changeOrientation()
                                        }
                                        EventBus.getDefault().post(LiveEvent().apply {
                                            mToAskPricePage = true
                                            type = LiveEvent.ASK_PRICE
                                            isSubscribe = item.sellStatus == 4
                                            EntryId = 2092
                                            serialId = "${item.serialId}"
                                        })
                                    }

                                    override fun openSerialPage(item: LiveCarInfosModel) {
                                        if (isLandscapes) {
                                            changeOrientation()
                                        }
                                        showFloatDialog(2, item.serialId.toString())
                                    }

                                    override fun sendSeriesRequest(item: LiveCarInfosModel) {
                                        if (1 == item.type) {
                                            if (AccountUtils.isLogin()) {
                                                if (0 != item.serialId && !TextUtils.isEmpty(item.serialName)) {
                                                    val sessionID: String =
                                                            EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getSessionId()
                                                    PCLiveIMManager.getInstance()
                                                            .sendExplainMsg(
                                                                    item.serialId,
                                                                    item.serialName,
                                                                    sessionID,
                                                                    SendSeriesRequestAltCallback(this@LiveRoomViewModel)
                                                            )
                                                } else {
                                                    Log.e(
                                                            TAG,
                                                            "onItemChildClick: ---> item.serialId:" + item.serialId + "  item.serialName:" + item.serialName
                                                    )
                                                }
                                            } else {
                                                activity?.let {
                                                    IntentUtils.startLoginActivity(it, null, null)
                                                }
                                            }
                                        }
                                    }
                                })?.show()
                        }
                    }
                }

                // 显示web Dialog
                it.idBottomBar.idLiveAdImage.id, it.idBottomBar.idLiveDiscounts.id -> {
                    // In landscape the web dialog is deferred: the flag is set, the screen turns,
                    // and verticalInit opens it in portrait.
                    if (isLandscapes) {
                        isShowWebDialog = true
                        changeOrientation()
                    } else {
                        showWebDialog()
                    }
                }

                // Flips the stored follow state, updates the button, then sends the matching
                // request. Nothing happens until loadIsFocus has filled mLiveAuthorFollowModel.
                it.idTopBar.idAuthorAttention.id -> {
                    if (AccountUtils.isLogin()) {
                        mLiveAuthorFollowModel?.let {
                            it.isFocus = if (it.isFocus == 1) {
                                0
                            } else {
                                1
                            }
                            changeFollowBtn(it.isFocus)
                            follow(it.isFocus)
                        }
                    } else {
                        // Logged-out users go to login with request code 203.
                        IntentUtils.startLoginActivityForResultDefault(activity, null, null, 203)
                    }
                }

                // In landscape, close only returns to portrait. In portrait it leaves the room,
                // first offering a follow-and-leave choice when the author is not followed. If no
                // room is loaded, nothing happens.
                it.idPageClose.id -> {
                    if (isLandscapes) {
                        changeOrientation()
                    } else {
                        mRoomInfo?.let {
                            if (it.isAuthor == 1 && AccountUtils.isLogin()) {
                                Log.d("直播间退出", "onBackPressed: --->" + mLiveRoomAuthorMsgModel?.isFocus)
                                // The prompt appears only when isFocus is exactly 0; with no
                                // profile loaded, the room closes directly.
                                if (mLiveRoomAuthorMsgModel?.isFocus == 0) {
                                    LiveCommonDialog.showCommonDialog(activity, "退出直播间", "关注主播，精彩直播不错过", "退出", "关注并退出")
                                        .setListener(object : LiveCommonDialog.DialogClickListener {
                                            override fun onClickLeftBtn(v: View?, dialog: LiveCommonDialog?) {
                                                activity?.onBackPressed()
                                            }

                                            override fun onClickRightBtn(v: View?, dialog: LiveCommonDialog?) {
                                                follow(1)
                                                activity?.onBackPressed()
                                            }
                                        }).show()
                                } else {
                                    activity?.onBackPressed()
                                }
                            } else {
                                activity?.onBackPressed()
                            }
                        }
                    }
                }

                it.idBottomBar.idReplyBtn.id -> {
                    // Replying needs login: the return inside let leaves onClick once the login
                    // screen is started.
                    if (!AccountUtils.isLogin()) {
                        activity?.let { activity ->
                            IntentUtils.startLoginActivityForResultDefault(activity, null, null, 202)
                            return
                        }
                    }
                    if (mLiveBottomEditDialog == null) {
                        mLiveBottomEditDialog = LiveBottomEditDialog.createDialog(activity)
                        mLiveBottomEditDialog?.setDialogCallbacks(object : LiveBottomEditDialog.LiveBottomEditDialogCallBacks {
                            // Lifts the comment list above the keyboard in portrait. Example: list
                            // 300 px, keyboard 800, panel 100, bottom bar 150 and 5 dp of 15 px
                            // give a margin of 300+800+100-150+15 = 1065 px. A height of zero or
                            // less resets the margin.
                            override fun onSoftKeyboardHeightChange(softKeyboardHeight: Int) {
                                if (isLandscapes) {
                                    return
                                }
                                var emojiPanelHeight = mLiveBottomEditDialog?.getId_root()?.height ?: 0
                                activity?.let { activity ->
                                    val layoutParams = it.mCommentListLayout.layoutParams as ViewGroup.MarginLayoutParams
                                    if (softKeyboardHeight <= 0) {
                                        layoutParams.bottomMargin = 0
                                    } else {
                                        layoutParams.bottomMargin = (it.mCommentList.height +
                                                softKeyboardHeight +
                                                emojiPanelHeight -
                                                it.idBottomBarLayout.height +
                                                Res.dp2px(5f))
                                    }
                                    it.mCommentListLayout.layoutParams = layoutParams
                                }
                            }
                        })
                    }
                    mLiveBottomEditDialog?.show()
                }

                it.idBottomBar.idLiveShare.id -> {
                    share()
                }

                // Closing the ad only hides it until the next refreshLiveRoomMsg shows it again.
                it.idBottomBar.idLiveAdClose.id -> {
                    it.idBottomBar.idLiveAdLayout.visibility = View.GONE
                }

                // Closing the car card makes it invisible and also hides mCommentBottom.
                it.idBottomBar.idLiveAdCarSeriesClose.id -> {
                    it.idBottomBar.idLiveCarSeriesAdLayout.visibility = View.INVISIBLE
                    it.mCommentBottom.visibility = View.GONE
                }

                // Tapping the author area does nothing in landscape, before the profile has
                // loaded, or when isAuthor is not 1.
                it.idTopBar.idTopContent.id -> {
                    if (isLandscapes) {
                        return
                    }
                    mLiveRoomAuthorMsgModel?.let { author ->
                        if (mRoomInfo?.isAuthor == 1) {
                            // The dialog and its listener are built once; later taps reuse it.
                            if (mLiveCompanyInformationDialog == null) {
                                mLiveCompanyInformationDialog =
                                    LiveCompanyInformationDialog.createDialog(activity)
                                        .setMsg(author)
                                        .setDialogListener(object :
                                            LiveCompanyInformationDialog.DialogListener {
                                            override fun onClickAttention(isFocus: Int) {
                                                changeFollowBtn(isFocus)
                                                follow(isFocus)
                                            }

                                            override fun onClickHomepage() {
                                                mRoomInfo?.let {
                                                    showFloatDialog(
                                                        1,
                                                        it.userID.toString()
                                                    )
                                                }
                                            }

                                            override fun onClickInform() {
                                                if (!AccountUtils.isLogin() && activity != null) {
                                                    IntentUtils.startLoginActivityForResultDefault(
                                                        activity,
                                                        null, null,
                                                        202
                                                    )
                                                    return
                                                }
                                                if (mLiveBottomEditDialog == null) {
                                                    mLiveBottomEditDialog =
                                                        LiveBottomEditDialog.createDialog(activity)
                                                }
                                                mRoomInfo?.let { roomInfo ->
                                                    mLiveBottomEditDialog?.setPrefixMsg("@" + roomInfo.userName + " ")
                                                }
                                                mLiveBottomEditDialog?.show()
                                            }

                                            override fun onClickReport() {
                                                mRoomInfo?.let {
                                                    EventBus.getDefault().post(LiveEvent().apply {
                                                        type = LiveEvent.LIVE_INFORMER
                                                        roomID = it.roomID
                                                        shareUrl = it.shareUrl
                                                    })
                                                }
                                            }
                                        })
                            }
                            // Before each show, the latest follow state is copied into the profile
                            // and pushed to the dialog, since it may have changed through the
                            // top-bar button.
                            mLiveAuthorFollowModel?.apply {
                                author.isFocus = isFocus
                                mLiveCompanyInformationDialog?.setMsg(author)
                            }
                            mLiveCompanyInformationDialog?.show()
                        }
                    }
                }

                // Price request for the car in the card. A series blocked by CarDataUtils stops
                // here; otherwise the screen returns to portrait first and the request is sent
                // with EntryId 2091, while the series dialog uses 2092.
                it.idBottomBar.idLiveAdCarSeriesPriceBtn.id -> {
                    taigetCarInfo?.let { carInfo ->
                        if (CarDataUtils.isDisableAskPrice(carInfo.serialId)) {
                            Log.d(TAG, "onClick: ----> 获取底价直播拦截")
                            return
                        }
                    }
                    if (isLandscapes) {
                        changeOrientation()
                    }
                    taigetCarInfo?.let { carInfo ->
                        EventBus.getDefault().post(LiveEvent().apply {
                            mToAskPricePage = true
                            type = LiveEvent.ASK_PRICE
                            isSubscribe = carInfo.sellStatus == 4
                            EntryId = 2091
                            serialId = "${carInfo.serialId}"
                        })
                    }
                }

                // Tapping the car card opens that series page through the overlay check in
                // showFloatDialog.
                it.idBottomBar.idLiveCarSeriesAdLayout.id -> {
                    taigetCarInfo?.let { carInfo ->
                        showFloatDialog(2, carInfo.serialId.toString())
                    }
                }

                it.changeScreen.id -> changeOrientation()

                // Switches danmaku on or off and sets the button text to the opposite action.
                it.idBottomBar.idBarrageOff.id -> {
                    mLiveDanmuMgr?.apply {
                        if (isShow()) {
                            hide()
                            _binding?.idBottomBar?.idBarrageOff?.text = "开启弹幕"
                        } else {
                            show()
                            _binding?.idBottomBar?.idBarrageOff?.text = "关闭弹幕"
                        }
                    }
                }

                // The exit button of clear-screen mode brings the bars and danmaku back.
                it.idQingpingExit.id -> {
                    clearScreen(false)
                }

                // In landscape the "more" dialog is deferred until verticalInit, as with the web
                // dialog.
                it.idBottomBar.idLiveMore.id -> {
                    if (isLandscapes) {
                        isShowMoreDialog = true
                        changeOrientation()
                    } else {
                        showLiveMoreDialog()
                    }
                }
            }
        }
    }

    /**
     * Clears the deferred flag, then posts a web-dialog event only when the room's `_$18buyUrl` is
     * a valid URL.
     */
    fun showWebDialog() {
        isShowWebDialog = false
        mRoomInfo?.let {
            val url = it.`_$18buyUrl`
            if (url != null && URLUtils.isUrl(url)) {
                EventBus.getDefault().post(LiveEvent().apply {
                    type = LiveEvent.WEB_DIALOG
                    activityUrl = url
                })
            }
        }
    }

    var mToAskPricePage = false

    /**
     * Builds the "more" dialog once with its item handler, then sets the type before each show: 10
     * while orientation is portrait, 20 otherwise.
     */
    fun showLiveMoreDialog() {
        isShowMoreDialog = false
        if (mLiveMoreDialog == null) {
            mLiveMoreDialog = LiveMoreDialog.createDialog(activity)
            mLiveMoreDialog?.setDialogItemClickListener { resId ->
                when (resId) {
                    // The clear-screen item hides the bars but does not dismiss the dialog itself
                    // here; the floating-window and report items do.
                    R.drawable.icon_live_more_qingping -> clearScreen(true)

                    R.drawable.icon_live_more_xuanfu -> {
                        activity?.showFloatView()
                        mLiveMoreDialog?.dismiss()
                    }

                    R.drawable.icon_live_more_jubao -> {
                        mRoomInfo?.let {
                            EventBus.getDefault().post(LiveEvent().apply {
                                type = LiveEvent.LIVE_INFORMER
                                roomID = it.roomID
                                shareUrl = it.shareUrl
                            })
                        }
                        mLiveMoreDialog?.dismiss()
                    }
                }
            }
        }

        val i = if (orientation.value == Configuration.ORIENTATION_PORTRAIT) {
            10
        } else {
            20
        }
        mLiveMoreDialog?.setType(i)
        mLiveMoreDialog?.show()
    }

    /**
     * Opens an expert or series page and decides whether playback should continue in a system
     * overlay. With overlay permission it marks the float and opens the page; if the user has
     * closed the permission prompt before, it opens the page without asking; otherwise it asks
     * first.
     */
    fun showFloatDialog(type: Int, id: String) {
        when {
            Settings.canDrawOverlays(ContextHelper.application) -> {
                activity?.mShowFloatToAnotherPage = true
                LivePlayerManager.getInstance().setWillShowSystemFloat(true)
                openPage(type, id)
            }
            LivePlayerManager.getInstance().mPermCloseByUser -> {
                openPage(type, id)
            }
            else -> {
                // The dialog's dismiss runnable opens the page, so cancelling still continues to
                // it.
                LiveCommonDialog.showCommonDialog(activity, "小窗播放，精彩不断", "开启直播小窗权限，退出直播间后还能继续观看精彩直播哦", "取消", "开启")
                    .setDismissRunnable { openPage(type, id) }
                    .setListener(object : LiveCommonDialog.DialogClickListener {
                        override fun onClickLeftBtn(v: View?, dialog: LiveCommonDialog) {

                        }

                        override fun onClickRightBtn(v: View?, dialog: LiveCommonDialog) {
                            // Without permission, type and id are saved, the settings screen is
                            // started with request code 124, and isDismissCallBack is cleared so
                            // the page is not opened now; openPage() can reopen it later.
                            if (!Settings.canDrawOverlays(ContextHelper.application)) {
                                // 跳转到系统悬浮窗权限设置页
                                val intent = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
                                intent.data = Uri.parse("package:" + ContextHelper.application.packageName)
                                // The settings screen is started only if some activity can handle
                                // the intent.
                                if (intent.resolveActivity(ContextHelper.application.packageManager) != null) {
                                    mType = type
                                    mPageParamId = id
                                    activity?.startActivityForResult(intent, 124)
                                }
                                dialog.isDismissCallBack = false
                            } else {
                                activity?.mShowFloatToAnotherPage = true
                                LivePlayerManager.getInstance().setWillShowSystemFloat(true)
                            }
                        }
                    }).show()
            }
        }
    }

    /**
     * Replays the page request saved in showFloatDialog.
     */
    fun openPage() {
        openPage(mType, mPageParamId)
    }

    /**
     * Type 1 opens the expert page and needs a numeric id, because toInt throws on anything else;
     * type 2 opens the series page from the live room. Other types do nothing.
     */
    fun openPage(type: Int, id: String) {
        when (type) {
            1 -> {// 打开专家主页
                val bundle = Bundle().apply {
                    putInt("expertId", id.toInt())
                }
                IntentUtils.startActivity("cn.com.fentara.android.browser.module.library.expert.expertsubject.ui.ExpertSubjectNewActivity", bundle)
            }
            2 -> {// 打开车系
                val bundle = Bundle().apply {
                    putString("id", id)
                    putString("pageFrom", "直播间")
                }
                IntentUtils.startActivity("cn.com.fentara.android.browser.module.library.serial.CarSerialActivity", bundle)
            }
        }
    }

    /**
     * Sets the new state on both follow models before sending the follow or unfollow request for
     * the room's user. Nothing is sent if no room is loaded, and the result goes to
     * FollowHttpHandler.
     */
    fun follow(isFocus: Int) {
        mRoomInfo?.let { roomInfo ->
            mLiveAuthorFollowModel?.isFocus = isFocus
            mLiveRoomAuthorMsgModel?.isFocus = isFocus
            val url = if (1 == isFocus) Urls.AUTHORS_FOLLOW_URL else Urls.AUTHORS_UNFOLLOW_URL
            Log.d("关注主播", "onClickAttention-authorId:" + roomInfo.userID + " url:" + url)
            val map: MutableMap<String, Any> = HashMap()
            map["authorId"] = roomInfo.userID.toString() + ""
            IOkHttps.getIns().postJson(url, map, FollowHttpHandler())
        }
    }

    /**
     * true hides the bars and danmaku and shows the exit button; false restores them and shows
     * danmaku even if the user had turned it off.
     */
    fun clearScreen(isClearScreen: Boolean) {
        if (isClearScreen) {
            _binding?.idBottomBarLayout?.visibility = View.GONE
            _binding?.idTopBar?.idTopContent?.visibility = View.INVISIBLE
            _binding?.idQingpingExit?.visibility = View.VISIBLE
            mLiveDanmuMgr?.hide()
        } else {
            _binding?.idBottomBarLayout?.visibility = View.VISIBLE
            _binding?.idTopBar?.idTopContent?.visibility = View.VISIBLE
            _binding?.idQingpingExit?.visibility = View.GONE
            mLiveDanmuMgr?.show()
        }
    }

    /**
     * Toggles the requested orientation: only an explicit landscape request turns back to
     * portrait, any other value turns to landscape. The layout itself changes later through the
     * orientation observer, not here.
     */
    fun changeOrientation() {
        if (activity?.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            Log.d(TAG, "initViewAfter: ----->切换竖屏")
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            Log.d(TAG, "initViewAfter: ----->切换横屏")
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }

}
