/*
 * Registers named handlers with Navigation. Each handler takes a nullable Bundle and either opens
 * a screen for whatever activity ContextHelper.currentActivity() reports, posts a bus event, or
 * returns a value. regServices has to run before any of these names are dispatched. Each lambda's
 * last expression is its result, so several handlers hand back their bundle, a JSONObject or a
 * string. Two handlers share the static PullScreenWebViewActivity.mReffer as a getter/setter pair.
 * The "::im-chat" handler passes its parsed sales entity to toIMConver, which builds the
 * conversation screen.
 */
package cn.com.fentara.android.browser

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.widget.Toast

import cn.com.fentara.android.browser.arch.ContextHelper
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity
import cn.com.fentara.android.browser.module.dealer.Data
import cn.com.fentara.android.browser.module.home.HomeFragment
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity
import cn.com.fentara.android.browser.module.inforCenter.MissionAgentActivity
import cn.com.fentara.android.browser.module.informationcenter.myprivatemessage.PrivateMsgTalkingActivity
import cn.com.fentara.android.browser.module.informationcenter.otherfriend.OtherFriendMainActivity
import cn.com.fentara.android.browser.module.library.brand.dealer.CarDiscountListActivity
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity
import cn.com.fentara.android.browser.module.library.model.CarModelReserveDriveActivity
import cn.com.fentara.android.browser.module.library.model.CarModelService
import cn.com.fentara.android.browser.module.library.serial.comment.PublishCommentActivityT
import cn.com.fentara.android.browser.utils.AccountUtils
import cn.com.fentara.android.browser.utils.AppUriJumpUtils
import cn.com.fentara.android.browser.utils.CommonBridgeUtils
import cn.com.fentara.android.browser.utils.DialogUtils
import cn.com.fentara.android.browser.utils.IntentUtils
import cn.com.fentara.android.browser.utils.QuickLoginUtils
import cn.com.fentara.android.browser.utils.ToastUtils
import cn.com.fentara.android.browser.utils.URLDecodeUtil
import cn.com.fentara.android.browser.utils.log
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity
import cn.com.fentara.android.common.config.BusProvider
import cn.com.fentara.android.common.rongyun.ConversationActivity
import cn.com.fentara.android.common.rongyun.PcConversation
import cn.com.fentara.android.video.NewVideoActivity
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.CarOwnerApproveNewActivity
import cn.com.fendevio.liveroom.bean.AnnounceRoomInfoBean
import cn.com.fendevio.liveroom.bean.AskPopBean
import cn.com.fendevio.liveroom.bean.LiveEndInfoBean
import cn.com.fendevio.liveroom.bean.PortraitRoomInfoBean
import cn.com.fendevio.liveroom.bean.TCLiveBean
import cn.com.fendevio.liveroom.event.AskPopEvent
import cn.com.fendevio.tcloud.utils.UIHelper

import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData
import com.aliyun.svideo.base.utils.FastClickUtil
import com.pc.utils.json.JsonUtil

import org.json.JSONObject

/**
 * Singleton with no instance state; everything it touches lives in Navigation, ContextHelper or
 * static fields of other classes.
 */
object UriNavService {


    /**
     * 定义协议前缀: ::
     */
    const val prefix = "::"

    /**
     * Calling this again registers the same keys a second time; what that does depends on
     * Navigation.register.
     */
    fun regServices() {
        // The "data" string goes to UIHelper unparsed; with a null bundle nothing starts and the
        // lambda still yields the null bundle back.
        Navigation.register(prefix + "startFengtuanLandscapeActivity") { bundle ->
            if (bundle != null) {
                val liveBeanJson = bundle.getString("data")
                UIHelper.startFengtuanLandscapeActivity(ContextHelper.currentActivity(), liveBeanJson)
            }
            bundle
        }
        // 直播预告页面
        Navigation.register(prefix + "直播预告") { bundle ->
            if (bundle != null) {
                val liveBeanJson = bundle.getString("data")
                val activity = ContextHelper.currentActivity()
                // A parse that yields null or a bean with an empty roomID shows a toast instead of
                // navigating; only the roomID is forwarded.
                val info = JsonUtil.toBean(liveBeanJson, AnnounceRoomInfoBean::class.java)
                if (info == null || TextUtils.isEmpty(info.roomID)) {
                    ToastUtils.showLongToast(activity, "进入直击预告页失败")
                } else {
                    UIHelper.startAnnounceActivity(activity, info.roomID)
                }
            }
            bundle
        }

        // 直播结束页面
        Navigation.register(prefix + "直播结束") { bundle ->
            if (bundle != null) {
                val liveBeanJson = bundle.getString("data")
                val activity = ContextHelper.currentActivity()
                // Same checks as the announce handler, but the finish screen is opened by roomID
                // alone.
                val info = JsonUtil.toBean(liveBeanJson, LiveEndInfoBean::class.java)
                if (info == null || TextUtils.isEmpty(info.roomID)) {
                    ToastUtils.showLongToast(activity, "进入直击间失败")
                } else {
                    UIHelper.startLiveFinishActivity(activity, info.roomID)
                }
            }
            bundle
        }

        Navigation.register(prefix + "竖屏直播间") { bundle ->
            if (bundle != null) {
                val liveBeanJson = bundle.getString("data")
                val activity = ContextHelper.currentActivity()
                // Null bean and empty roomID are split into two branches that show the same toast;
                // on success the whole bean is passed, not just roomID.
                val info = JsonUtil.toBean(liveBeanJson, PortraitRoomInfoBean::class.java)
                if (info == null) {
                    ToastUtils.showLongToast(activity, "进入直击间失败")
                } else if (TextUtils.isEmpty(info.roomID)) {
                    ToastUtils.showLongToast(activity, "进入直击间失败")
                } else {
                    UIHelper.startPortraitLiveActivity(activity, info)
                }
            }
            bundle
        }

        //直播问底价弹层
        Navigation.register("::pcautobrowser://liveAskPop/") { bundle ->
            if (bundle != null) {
                //车商id   dealerId
                val dealerId = bundle.getString("dealerId")
                //车系group  serialGroupId
                val serialGroupId = bundle.getString("serialGroupId")
                //车型id modelId
                val modelId = bundle.getString("modelId")
                val dPrice = bundle.getString("dPrice")
                val bean = AskPopBean(dealerId, serialGroupId, modelId, dPrice)
                BusProvider.getEventBusInstance().post(AskPopEvent(bean))
            }
            bundle
        }

        //各个车型详情点评
        Navigation.register("::点评") { bundle ->
            if (bundle != null) {
                val activity = ContextHelper.currentActivity()
                // Only a logged-in user reaches the comment screen; otherwise the handler does
                // nothing visible and just returns the bundle.
                if (AccountUtils.isLogin(activity)) {
                    IntentUtils.startActivity(activity, PublishCommentActivityT::class.java, null)
                }
            }
            bundle
        }

        //各个车型详情询底价
        Navigation.register("::车型询底价") { bundle ->
            if (bundle != null) {
                val activity = ContextHelper.currentActivity()
                // Bundle keys map one-to-one onto params, including the lowercase "entryid"; an
                // absent key leaves that param null.
                val modelQueryPriceParams = CarModelService.CarModelParams()
                        .setCarModelId(bundle.getString("modelId"))
                        .setEntryId(bundle.getString("entryid"))
                        .setCarModelTitle(bundle.getString("modelName"))
                        .setCarModelPhoto(bundle.getString("image"))
                        .setDealerId(bundle.getString("dealerId"))
                        .setDealerName(bundle.getString("dealerName"))
                        .setCarSerialId(bundle.getString("serialId"))
                        .setCls(CarModelQueryPriceActivity::class.java)
                // The third argument labels where the price query came from.
                CarModelService.toCarModelQueryPriceActivity(activity, modelQueryPriceParams, "车型询底价")
            }
            bundle
        }

        //进入im对话
        Navigation.register("::im-chat") { bundle ->
            val imUserEntity = JsonUtil.fromJson(bundle?.getString("data"), Data.DataEntity.GoldSalesEntity::class.java) as? Data.DataEntity.GoldSalesEntity
            // The safe cast turns a null bundle, unparsable JSON or another type into null, which
            // toIMConver reports with a toast; the handler's result is toIMConver's Unit.
            toIMConver(imUserEntity, false)
        }

        //进入好友主页
        Navigation.register("::login-OtherFriendMainActivity") { bundle ->
            IntentUtils.startLoginActivity(ContextHelper.currentActivity(), OtherFriendMainActivity::class.java, bundle)
        }

        //进入私信会话窗口
        Navigation.register("::send-message") { bundle ->
            if (bundle != null) {
                // The target is named by class string, and all caller extras are copied onto the
                // intent before the login check.
                val intent = AppUriJumpUtils.intent("cn.com.fentara.android.browser.im.PrivateConversationActivity")
                val activity = ContextHelper.currentActivity()
                intent.putExtras(bundle)
                if (AccountUtils.isLogin(activity)) {
                    IntentUtils.startActivity(activity, intent)
                } else {
                    // Logged-out users go through login toward PrivateMsgTalkingActivity, a
                    // different class from the logged-in target, carrying the same bundle.
                    IntentUtils.startLoginActivity(activity, PrivateMsgTalkingActivity::class.java, bundle)
                }
            }
            bundle
        }

        //车优惠列表
        Navigation.register("::toDiscountListActivity") { bundle ->
            val url = bundle?.getString("url")
            // Runs even with a null bundle, in which case the discount list gets a null url.
            val activity = ContextHelper.currentActivity()
            val carParams = CarModelService.CarModelParams()
            carParams.setUrl(url)
                    .setCls(CarDiscountListActivity::class.java)
            CarModelService.toDiscountListActivity(activity, carParams)
        }

        //预约试驾
        Navigation.register("::toCarModelReserveDriveActivity") { bundle ->
            val serialId = bundle?.getString("serialId")
            val activity = ContextHelper.currentActivity()
            // serialId and entryid come from the bundle and are null when it is absent.
            val carParams = CarModelService.CarModelParams()
                    .setEntryId(bundle?.getString("entryid"))
            carParams.setCarSerialId(serialId)
                    .setCls(CarModelReserveDriveActivity::class.java)
            CarModelService.toCarModelReserveDriveActivity(activity, carParams)
        }

        //找车ai偏好设置
        Navigation.register("::ai_findCar_preference") { HomeFragment.jumpToPreferences(ContextHelper.currentActivity()) }
        //浏览器跳任务
        Navigation.register("::bonuspoint-task") { bundle ->
            val activity = ContextHelper.currentActivity()
            // Three paths. A logged-out user goes to login flagged with mission_agent. A Dalbelia
            // build with hadBind == 0 and a PC login must validate first. Everyone else goes
            // straight to the task-aggregation URL.
            if (!AccountUtils.isLogin(activity)) {
                val bundle1 = Bundle()
                bundle1.putBoolean("mission_agent", true)
                IntentUtils.startLoginActivity(activity, LoginActivity::class.java, bundle1)
            } else if (DalbeliaBrowser.isDalbelia && DalbeliaBrowser.hadBind == 0 && AccountUtils.isPcLogin(activity)) {
                // PostValidateActivity receives MissionAgentActivity as its "class" extra and
                // reports back to the current activity under request code 112.
                val intent = Intent(activity, PostValidateActivity::class.java)
                intent.putExtra("class", MissionAgentActivity::class.java)

                // With no current activity this branch silently does nothing.
                activity?.startActivityForResult(intent, 112)
            } else {
                activity?.let { AppUriJumpUtils.dispatchByUrl(it, null, "pcautobrowser://task-aggregation", 0) }
            }
        }

        //原生车价计算器
        Navigation.register("::auto-calculator-native") { bundle ->
            val uri = Uri.parse(bundle?.getString("url") ?: return@register)
            // A missing url has already returned above. For "…?serialId=5&id=9" this yields
            // serialId "5" and modelId "9"; absent parameters stay null.
            val serialId = uri.getQueryParameter("serialId")
            val modelId = uri.getQueryParameter("id")
            CommonBridgeUtils.jumpCarPurchaseCalculator(ContextHelper.currentActivity(), serialId, modelId)
        }

        // The bundle is ignored; only the dialog is shown.
        Navigation.register("::groupPrice") { bundle ->
            DialogUtils.showLandDialong(ContextHelper.currentActivity())
        }

        //进入观众直播间
        Navigation.register("::pcautobrowser://pclive_audienceRoom/") { bundle ->
            if (FastClickUtil.isFastClick()) {
                // Taps arriving within FastClickUtil's interval are dropped, so one room opens per
                // burst.
                return@register
            }
            val activity = ContextHelper.currentActivity()
            val url = bundle?.getString("url")
            var isPageaction: Boolean = false
            var json: String? = null
            if (url != null && !url.contains("browser=pageaction_close")) {
                json = url.replace("pcautobrowser://pclive_audienceRoom/?data=", "")
                isPageaction = false
            } else {
                json = url?.replace("&browser=pageaction_close", "")?.replace("pcautobrowser://pclive_audienceRoom/?data=", "")
                isPageaction = true
            }
            // json is URL-decoded before parsing; a null parse result ends the handler without
            // navigating.
            json = URLDecodeUtil.decodeURL(json)
            val info = JsonUtil.fromJson<TCLiveBean>(json, TCLiveBean::class.java) ?: return@register
            val liveId = info.roomID.toString()
            UIHelper.startAudienceById(activity, liveId, isPageaction)

        }

        //小视频跳转
        Navigation.register("::expert-small-video") { bundle ->

            val activity = ContextHelper.currentActivity()
            val articleId = bundle?.getString("articleId")
            val showCommentV = bundle?.getString("showComment")
            // articleId must be integer text: an empty value skips navigation, while a non-numeric
            // one makes parseInt throw.
            if (!TextUtils.isEmpty(articleId)) {
                val mListData = LittleArticleListData.NextListBean()
                mListData.articleId = Integer.parseInt(articleId!!)
                val intent = Intent(activity, NewVideoActivity::class.java)
                // This new bundle shadows the lambda parameter; the video screen gets only these
                // three extras, with SENE fixed at 0.
                val bundle = Bundle()
                bundle.putSerializable("article_data", mListData)
                bundle.putInt("SENE", 0)
                bundle.putString("SHOW_COMMENT", showCommentV)
                intent.putExtras(bundle)
                activity?.startActivity(intent)
            }

        }

        //车主认证
        Navigation.register("::certify_car_owner") { bundle ->
            val activity = ContextHelper.currentActivity()
            // Both branches target the same screen; the logged-out one goes through login first.
            if (AccountUtils.isLogin(activity)) {
                IntentUtils.startActivity(activity, CarOwnerApproveNewActivity::class.java, null)
            } else {
                IntentUtils.startLoginActivity(activity, CarOwnerApproveNewActivity::class.java, null)
            }
        }

        //快速配置
        Navigation.register("::quick-config") { bundle ->
            val activity = ContextHelper.currentActivity()
        }

        //小白买车配置
        Navigation.register("::xiaobai-config") { bundle ->
            val activity = ContextHelper.currentActivity()
        }

        //热销车型推荐
        Navigation.register("::findCar-hot-sell") { bundle ->
            if (bundle != null) {
                // getInt returns 0 for a missing key, so the result is {"position":0} in that case
                // and {"position":3} for 3. JSONObject.put returns the object itself, and a null
                // bundle yields null.
                val position = bundle!!.getInt("position")
                JSONObject().put("position", position)
            } else null
        }

        // Returns whatever the setter below last stored, or the field's initial value.
        Navigation.register("::getPullScreenWebViewActivityRefer") { bundle ->
            PullScreenWebViewActivity.mReffer
        }

        Navigation.register("::setPullScreenWebViewActivityRefer") { bundle ->
            val mReffer = bundle?.getString("mReffer")
            // A null or missing "mReffer" leaves the stored value untouched; the handler returns
            // the given value, which may be null.
            if (mReffer != null) {
                PullScreenWebViewActivity.mReffer = mReffer
            }
            mReffer
        }

        // Registered without "::", so callers must use this exact name.
        Navigation.register("bbs-hideDialog") { bundle ->
            cn.com.fentara.android.bbs.browser.utils.IntentUtils.hideLoginDialog(ContextHelper.currentActivity())
        }

        // Rebuilds QuickLoginUtils state from the bundle's fields. It then returns
        // QuickLoginUtils.loginResult whether or not a bundle was supplied.
        Navigation.register("account-loginResult") { bundle ->
            val activity = ContextHelper.currentActivity()
            if (bundle != null) {
                val args = bundle
                val performDuba = args.getBoolean("performDuba")
                var mClassT: Class<*>? = null
                try {
                    // A value that is not a Class makes the cast throw; that is caught and mClassT
                    // stays null.
                    mClassT = args.getSerializable("mClassT") as Class<*>?
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The nested "bundle" entry shadows the outer parameter and is what
                // QuickLoginUtils receives.
                val bundle = args.getBundle("bundle")
                val functionName = args.getString("functionName")
                // Missing int and boolean keys read as 0 and false.
                val requestCode = args.getInt("requestCode")
                val isGuideIn = args.getBoolean("isGuideIn")
                val isNeedCloseLogin = args.getBoolean("isNeedCloseLogin")
                QuickLoginUtils.getIntance(activity, performDuba, mClassT, bundle, functionName, requestCode, isGuideIn, isNeedCloseLogin)
            }
            QuickLoginUtils.loginResult
        }

        log("regServices done !!!")


    }

    /**
     * Builds a PcConversation from a sales entity and opens the chat, routing through login when
     * needed. toCallVoice is passed through to the conversation screen unchanged.
     */
    fun toIMConver(saler: Data.DataEntity.GoldSalesEntity?, toCallVoice: Boolean) {
        val activity = ContextHelper.currentActivity()
        // A null entity shows a toast when an activity exists; either being null opens nothing.
        if (activity == null || saler == null) {
            if (activity != null) Toast.makeText(activity, "参数错误", Toast.LENGTH_SHORT).show()
            return
        }
        // Numeric ids are turned into strings by concatenating with "". dealerName fills both
        // dealerName and dealerShortName.
        val conversation = PcConversation("" + saler!!.imUserId)
        conversation.targetName = saler!!.name
        conversation.salesId = "" + saler!!.salesId
        conversation.portraitUrl = saler!!.headUrl
        conversation.id = saler!!.imId
        conversation.mobile = saler!!.mobile
        conversation.dealerName = saler!!.dealerName
        conversation.dealerId = "" + saler!!.dealerId
        conversation.level = saler!!.identity
        conversation.dealerShortName = saler!!.dealerName
        val bundle = Bundle()
        bundle.putParcelable("conversation", conversation)
        bundle.putBoolean("toCallVoice", toCallVoice)

        // The login check picks direct start or the login flow; both target ConversationActivity
        // with the same bundle.
        if (AccountUtils.isLogin(activity)) {
            IntentUtils.startActivity(activity, ConversationActivity::class.java, bundle)
        } else {
            IntentUtils.startLoginActivity((activity)!!, ConversationActivity::class.java, bundle)
        }

    }


}
