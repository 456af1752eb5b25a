/*
 * Runs a live room screen. It reads a room id, optional cached room info and a source tag from the
 * launching intent, and passes them to a LiveRoomViewModel, which either applies the cached info
 * or loads the room by id. The lifecycle callbacks drive one shared player from LivePlayerManager:
 * it pauses when the screen pauses, and it is bound to this screen's view again and resumed when
 * the screen resumes. When the screen stops or is destroyed, the player either moves to a floating
 * window or stops. Two flags decide this, and they are set by showFloatView and by the
 * overlay-permission results.
 */
package com.pc.livelibrary

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import cn.com.dalbelia.android.livelibrary.PCLiveDef
import cn.com.dalbelia.android.livelibrary.im.PCLiveIMCallback
import cn.com.dalbelia.android.livelibrary.im.PCLiveIMManager
import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.EnvUtil
import com.gyf.immersionbar.ImmersionBar
import com.velrelin.android.develop.sns.MFSnsShareService
import com.pc.livelibrary.databinding.ActivityLiveVideoBinding
import com.pc.livelibrary.dialog.LiveCommonDialog
import com.pc.livelibrary.models.LiveRoomInfoModel
import com.pc.livelibrary.utils.LivePlayerManager
import com.pc.livelibrary.utils.LivePlayerUtils
import com.pc.livelibrary.vm.LiveRoomViewModel
import com.pc.utils.http.IOkHttps
import java.lang.ref.WeakReference

/**
 * Live room screen.
 */
class LiveRoomActivity : BaseLiveActivity<ActivityLiveVideoBinding>() {
    private val TAG: String = "直播间页"

    companion object {
        const val PARAM_MODEL = "dataModel"
        const val PARAM_ROOM_ID = "roomId"
        const val DALBELIA_SOURCE = "dalbelia_source"

        /**
         * onActivityResult matches these request codes: REQ_OVERLAY and REQ_OVERLAY2 check the
         * overlay permission, and the three login codes trigger an IM re-login.
         */
        const val REQ_OVERLAY = 123
        const val REQ_OVERLAY2 = 124
        const val REQ_LOGIN1 = 202
        const val REQ_LOGIN2 = 203
        const val REQ_LOGIN3 = 204
    }

    /**
     * When this is null, the room is loaded by roomId instead of from cached info.
     */
    private var paramModel: LiveRoomInfoModel.RoomInfoDTO? = null
    var roomId: String? = null
    /**
     * Forwarded to the floating window and to page-disappear tracking, and kept as is when an
     * intent lacks the extra.
     */
    var dalbelia_source: String = ""

    // Whether to show the floating window when this page is destroyed
    var mShowFloat = false

    // Whether to show the floating window when another page is opened
    var mShowFloatToAnotherPage = false

    var mViewModel: LiveRoomViewModel? = null

    override fun beforeSetContentView() {
        trackPageAppear()

        // Keep the screen on while on this page
        window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        ImmersionBar.with(this).statusBarDarkFont(false).init()

    }

    override fun initTransmit() {
        getIntentData(intent)

    }

    /**
     * roomId and the source are overwritten only when their extras exist, so a later intent
     * without them keeps the earlier values. paramModel is always replaced, and it becomes null
     * when the extra is missing or of another type.
     */
    private fun getIntentData(intent: Intent?) {
        intent?.run {
            paramModel = getSerializableExtra(PARAM_MODEL) as? LiveRoomInfoModel.RoomInfoDTO
            getStringExtra(PARAM_ROOM_ID)?.let {
                roomId = it
            }
            getStringExtra(DALBELIA_SOURCE)?.let {
                dalbelia_source = it
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keep the data of the new intent
        getIntentData(intent)

        // roomId already holds the new intent's value, but this.intent is still the previous
        // intent because setIntent has not been called yet, so this reads the old room id.
        val oldRoomId = this.intent?.getStringExtra(PARAM_ROOM_ID)

        // For example, an old id "A" and a new id "B" flag a room switch. A new intent without a
        // room id keeps roomId equal to the old id, so no switch is flagged.
        if (oldRoomId != null && !TextUtils.equals(roomId, oldRoomId)) {
            // The room has been switched
            mViewModel?.isSwitchRoom = true
        }
        // This runs only after the comparison above, so that reading this.intent later gives the
        // new intent.
        setIntent(intent)

        // This makes the same choice as initView: cached info when it was passed, otherwise a load
        // by id.
        if (paramModel != null) {
            Log.d(TAG, "initView: 缓存直播:---->")
            mViewModel?.setRoomInfo(paramModel!!)
        } else {
            Log.d(TAG, "initView: id加载:---->")
            mViewModel?.loadRoomMsg(roomId!!)
        }



    }

    /**
     * Without a room id the screen finishes before any view model exists, so every later
     * mViewModel?. call does nothing.
     */
    override fun initView() {
        if (roomId == null) {
            finish()
            return
        }

        // roomId, activity, the binding and the owner are all set before init() runs, so init can
        // use them.
        mViewModel = getViewModel(LiveRoomViewModel::class.java)
        mViewModel?.run {
            roomId = this@LiveRoomActivity.roomId
            activity = this@LiveRoomActivity
        }
        mViewModel?._binding = mViewBinding
        mViewModel?.mOwner = this
        mViewModel?.init()

        // Use the cached room info if passed in, otherwise load it by id
        if (paramModel != null) {
            Log.d(TAG, "initView: 缓存直播:---->")
            mViewModel?.setRoomInfo(paramModel!!)

        } else {
            Log.d(TAG, "initView: id加载:---->")
            mViewModel?.loadRoomMsg(roomId!!)
        }
        // The root view is held through a WeakReference, so this data does not keep the view from
        // being garbage collected.
        mViewModel?.integrationCounterData?.run {
            rootView = WeakReference(mViewBinding?.root)
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d(TAG, "onConfigurationChanged:---> orient:" + newConfig.orientation)
        // Forwards each orientation change to the view model, which is told to switch orientation
        // from onBackPressed.
        mViewModel?.orientation?.value = newConfig.orientation
    }

    override fun onPause() {
        super.onPause()
        mViewModel?.mLiveDanmuMgr?.pause()
        // The price-ask flag skips pausing the player once and is then reset, so the next pause
        // stops playback as usual.
        if (mViewModel?.mToAskPricePage == true) {
            mViewModel!!.mToAskPricePage = false
        } else {
            LivePlayerManager.getInstance().createLivePlayer().pause()
        }
    }


    override fun onStop() {
        super.onStop()

        // This flag is set only by a granted REQ_OVERLAY2 result. It is cleared after use, so the
        // floating window appears on this stop only. screen == 1 is passed as a boolean.
        if (mShowFloatToAnotherPage) {
            LivePlayerManager.getInstance().showFloatView(true,
                mViewModel?.mRoomInfo?.screen == 1, mViewModel?.mRoomInfo, dalbelia_source)
            this.mShowFloatToAnotherPage = false
        }

    }

    override fun onResume() {
        super.onResume()
        mViewModel?.mLiveDanmuMgr?.resume()
        // Any floating window is closed first. If room info with a mixed play URL exists, the
        // shared player is moved into mLiveVideo with Fill mode and volume 100, and then resumed
        // either way.
        LivePlayerManager.getInstance().dismissFloatView()

        mViewModel?.mRoomInfo?.run {
            if (mixedPlayURL != null) {
                LivePlayerManager.getInstance().createLivePlayer().setRenderFillMode(PCLiveDef.PCLiveFillMode.Fill)
                LivePlayerManager.getInstance().createLivePlayer().setPlayoutVolume(100)
                LivePlayerManager.getInstance().createLivePlayer().moveToAnotherView(mViewBinding?.mLiveVideo, mixedPlayURL, mViewModel?.mPlayerCallback)
            }
        }
        LivePlayerManager.getInstance().createLivePlayer().resume()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Requests tagged with this activity are cancelled. The disappear event is tracked only
        // when room info was loaded.
        IOkHttps.cancel(this)
        if (mViewModel?.mRoomInfo != null) {
            trackPageDisAppear(mViewModel?.mRoomInfo!!, dalbelia_source)
        }
        mViewModel?.mLiveDanmuMgr?.destroy()

        // mShowFloat is set only after the overlay permission was confirmed. Otherwise the player
        // is stopped together with its view.
        if (mShowFloat) {
            LivePlayerManager.getInstance().showFloatView(true, mViewModel?.mRoomInfo?.screen == 1, mViewModel?.mRoomInfo, dalbelia_source)
        } else {
            LivePlayerManager.getInstance().dismissViewAndStopPlayer()
        }
        // The IM group for this room is left after the player has been handled, and then the view
        // model and the player utils are torn down.
        PCLiveIMManager.getInstance().quitGroup(roomId, null)
        mViewModel?.onDestroy()

        LivePlayerUtils.detach()
    }

    /**
     * In landscape, back returns to portrait instead of leaving the room.
     */
    override fun onBackPressed() {
        mViewModel?.run {
            if (isLandscapes) {
                changeOrientation()
            } else {
                super.onBackPressed()
            }
        }

    }

    /**
     * Without the overlay permission, asks the user to grant it;
     * with it, shows the floating window and leaves the live room.
     */
    fun showFloatView() {
        if (!Settings.canDrawOverlays(ContextHelper.getApplication())) {
            // The left button only closes the dialog. The right button opens the
            // overlay-permission settings for this package, but only if some activity can handle
            // that intent.
            LiveCommonDialog.showCommonDialog(this@LiveRoomActivity, "小窗播放，精彩不断", "开启直播小窗权限，退出直播间后还能继续观看精彩直播哦", "取消", "开启")
                .setListener(object : LiveCommonDialog.DialogClickListener {
                    override fun onClickLeftBtn(v: View, dialog: LiveCommonDialog) {
                    }

                    override fun onClickRightBtn(v: View, dialog: LiveCommonDialog) {
                        val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                        intent.data = Uri.parse("package:${ContextHelper.getApplication().packageName}")
                        if (intent.resolveActivity(ContextHelper.getApplication().packageManager) != null) {
                            startActivityForResult(intent, REQ_OVERLAY)
                        }
                    }

                }).show()
        } else {
            // onDestroy reads mShowFloat to show the floating window. In landscape, the
            // onBackPressed call here only rotates the screen and does not leave the room.
            mShowFloat = true
            LivePlayerManager.getInstance().setWillShowSystemFloat(true)
            onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only if the permission is granted on return. A denial leaves the user in the room.
        if (requestCode == REQ_OVERLAY && Settings.canDrawOverlays(this)) {
            mShowFloat = true
            LivePlayerManager.getInstance().setWillShowSystemFloat(true)
            onBackPressed()
        }
        // openPage runs whether or not the permission was granted. A grant makes the next onStop
        // show the floating window.
        if (requestCode == REQ_OVERLAY2) {
            if (Settings.canDrawOverlays(this)) {
                this.mShowFloatToAnotherPage = true
                LivePlayerManager.getInstance().setWillShowSystemFloat(true)
            }
            mViewModel?.openPage()
        }
        // After a login, the screen returns from landscape to portrait. Then IM is logged out and
        // logged in again, using the cookie session prefix joined with the current session id.
        // Errors from both calls are ignored.
        if (REQ_LOGIN1 == requestCode || REQ_LOGIN2 == requestCode || REQ_LOGIN3 == requestCode) {
            if (AccountUtils.isLogin()) {

                if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    Log.d(TAG, "onActivityResult: ----->切换竖屏")
                    requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }

                // Log out of IM, then log in again with the current account session
                PCLiveIMManager.getInstance().logout(object : PCLiveIMCallback {
                    override fun onError(code: Int, desc: String?) {
                    }

                    override fun onSuccess() {
                        var identifier = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getSessionId()
                        PCLiveIMManager.getInstance().
                        checkLogin(identifier, object : PCLiveIMCallback {
                            override fun onSuccess() {

                            }

                            override fun onError(code: Int, desc: String?) {
                            }
                        })

                    }

                })
            }
        }
        // Every result is also forwarded to the SNS SSO login handler, whatever its request code.
        MFSnsShareService.getSSOLogin().onActivityResult(requestCode, resultCode, data)
    }

}
