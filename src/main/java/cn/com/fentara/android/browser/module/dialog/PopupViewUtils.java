/*
 * Decides which one-off popup the main screen shows, keeping all state in public static fields
 * that other code sets and each call rereads. showPopupView first yields to an open update or
 * community popup. Once both the ad and permission steps are done, it sends a logged-out user to
 * login at most once per day. After that it tries the new-user points flow, then a dictionary
 * popup for three channel codes, then the half-price popup. The points flow uses a cached model,
 * else cached JSON, else two chained CommonRepository requests whose callbacks cache the result
 * and may show the dialog.
 */
package cn.com.fentara.android.browser.module.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.core.util.Consumer;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.module.askprice.model.RecommendCarInfo;
import cn.com.fentara.android.browser.module.dialog.bean.HalfPriceBean;
import cn.com.fentara.android.browser.module.dialog.bean.NewUserPointEvent;
import cn.com.fentara.android.browser.module.main.NewUserGetPointDialog;
import cn.com.fentara.android.browser.module.main.NewUserGetPointModel;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.PreferencesUtil;
import cn.com.fentara.android.browser.utils.SerializeUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.activity.FullScreenWebViewFragment;
import cn.com.fentara.android.community.data.CommonRepository;

import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.pc.utils.json.JsonUtil;

import org.greenrobot.eventbus.EventBus;

public class PopupViewUtils {
    private static final boolean hasQuestTask = false;
    public static boolean hasGetChannelCode = false;//是否获取到渠道码
    public static RecommendCarInfo recommendCarInfo;
    public static boolean isLogin = false;
    public static boolean isCommunityActPopShowing = false;
    public static boolean isShowUpdate = false;
    public static boolean isToDetailAD = false;

    /**
     * Supplies the half-price popup; that popup is shown only when this is non-null and has a
     * non-empty image URL.
     */
    public static HalfPriceBean halfPriceBean;

    /**
     * Gates the native points dialog and the notice: while false, the points flow may fetch and
     * cache data but shows neither.
     */
    public static boolean hasNewHomePageShow = false;
    /**
     * Set true when a popup claims the screen. The points flow sets it back to false when it ends
     * without showing anything, and the JSON notice path releases it after 2 s.
     */
    public static boolean hasShow = false; //所有弹窗显示的全局标识

    public static boolean hasShowAD = false;//广告是否显示 或者是否判断过

    public static boolean hasShowPermission = false;//权限弹窗是否显示

    /**
     * Leaves 0 only once hasShowAD and hasShowPermission are both true, and nothing here sets it
     * back to 0. It stays 1 after the login screen is opened, which keeps the popup block below
     * closed, since that block needs 2.
     */
    public static int showLoginState = 0;//0 未执行 1执行中 2执行完毕

    /**
     * In-memory copy of the points response. Its JSON is also persisted under
     * key_new_user_get_point, and either one being present stops further requests.
     */
    public static NewUserGetPointModel newUserGetPointModel; //是否领取过积分的数据缓存控制

    public static boolean hasShowLoginTask = false;

    /**
     * 外部调用入口
     *
     * @param context
     */
    public static void showPopupView(Context context) {
        //优先级
        //当更新弹窗在显示中时 不显示其他弹窗
        if (isShowUpdate) {
            //直接拦截 所有弹窗都类似
            Log.d("更新弹窗", "更新弹窗- 拦截");
            return;
        }
        //当社区活动弹窗在显示中时 不显示其他弹窗
        if (isCommunityActPopShowing) {
            //直接拦截 所有弹窗都类似
            Log.d("社区活动弹窗", "社区活动弹窗- 拦截");
            return;
        }

        if (showLoginState == 0) {
            if (hasShowAD && hasShowPermission) {
                showLoginState = 1;
                long time = PreferencesUtils.getPreference(context, "LOGIN_TIME", "last_time", 0l);
                int times = PreferencesUtils.getPreference(context, "LOGIN_TIME", "times", 0);
                // A stored time of 0 means no login prompt has been recorded. A logged-in user
                // skips the prompt entirely and goes straight to state 2.
                if ((!TimeUtils.isToday(time) || time == 0) && !AccountUtils.isLogin()) {
                    Log.d("FFB", "调起登录弹窗 当天第一次，总次数=" + times);
                    // Time and count are written before the login screen starts, so a later
                    // process on the same day sets state 2 instead of prompting again.
                    PreferencesUtil.setPreferences(context, "LOGIN_TIME", "last_time", System.currentTimeMillis());
                    PreferencesUtil.setPreferences(context, "LOGIN_TIME", "times", times + 1);
                    //非当天 或者 当天第一次调用
                    Bundle bundle = new Bundle();
                    bundle.putInt("requestCode", IntentUtils.MAIN_TAB_ACTIVITY_REQUEST_CODE);
                    IntentUtils.startLoginActivity(context, null, bundle);
                    return;
                } else {
                    showLoginState = 2;
                }
            }
        }

        if (!hasShow && hasShowAD && hasShowPermission && showLoginState == 2 && hasGetChannelCode) {
            //先判断是否显示过弹窗[半价购]
            boolean hasHalfPricePopupShown = PreferencesUtils.getPreference(context, "LOGIN_TIME",
                    "has_half_price_popup_view", false);

            // The points flow goes first; if it claimed hasShow, the channel and half-price popups
            // are skipped. Its network path is asynchronous, so this method carries on before any
            // dialog from it appears.
            showNewUserGetPointDialog(context, false);
            if (hasShow) {
                return;
            }

            // For these three channel codes the dictionary popup takes the place of the half-price
            // popup. hasShow is set even when no popup can be displayed, so nothing else shows on
            // this run.
            if (Env.channelCode.equals("219") || Env.channelCode.equals("61") || Env.channelCode.equals("171")) { //cc渠道弹窗 与 省钱弹窗互斥
                hasShow = true;
                //判断登录状态
                if (AccountUtils.isLogin() && context != null &&  context instanceof Activity
                        && !((Activity) context).isFinishing()) {
                    new XPopup.Builder(context)
                            .shadowBgColor(Integer.MIN_VALUE)
                            .dismissOnTouchOutside(false)
                            .asCustom(new CarPurchaseDictionaryPopupView(context))
                            .show();
                }
                return;
            }

            if (!hasHalfPricePopupShown && halfPriceBean != null && !TextUtils.isEmpty(halfPriceBean.getHpImgUrl())) {
                // The flag is persisted before the context is checked, so the half-price popup is
                // offered at most once while the preference is kept.
                PreferencesUtil.setPreferences(context, "LOGIN_TIME",
                        "has_half_price_popup_view", true);
                hasShow = true;
                if (context != null &&  context instanceof Activity
                        && !((Activity) context).isFinishing()) {
                    new XPopup.Builder(context)
                            .shadowBgColor(Integer.MIN_VALUE)
                            .dismissOnTouchOutside(false)
                            .asCustom(new HalfPricePopupView(context, halfPriceBean))
                            .show();
                }
                return;
            }
            PreferencesUtils.getPreference(context, "LOGIN_TIME", "recommend_car_last_time", 0l);
        }
    }

    /**
     * 是否领取过新用户积分
     *
     * @return
     */
    public static boolean hasShowNewUserGetPointDialog() {
        // Persisted flag read at each points attempt; while it is true, cached points data is not
        // shown again. It is set by the notice path and for old users, and cleared by
        // clearNewUserCache.
        return SerializeUtils.globalGetBoolean("key_new_user_get_point_show", false);
    }

    public static void setHasShowNewUserGetPointDialog() {
        SerializeUtils.globalPutBoolean("key_new_user_get_point_show", true);
    }

    public static void showNewUserGetPointDialog(Context context, boolean isFromClick) {
        boolean hasShowNewUserGetPointDialog = hasShowNewUserGetPointDialog();
        String getPointJson = SerializeUtils.globalGetString("key_new_user_get_point", "");
        // An empty in-memory channel code is restored from storage first, because the requests and
        // the channel check in showPopupView read Env.channelCode.
        if (TextUtils.isEmpty(Env.channelCode)) {
            Env.channelCode = SerializeUtils.globalGetString("key_channel_code", "");
        }
        Log.d("wrh", "showPopupView ..." + "channelCode = " + Env.channelCode + " hasShowNewUserGetPointDialog = " +
                hasShowNewUserGetPointDialog + " getPointJson isNotEmpty= " +
                !TextUtils.isEmpty(getPointJson) + " newUserGetPointModel isNotEmpty = " + (newUserGetPointModel != null)
                + " hasNewHomePageShow = " + hasNewHomePageShow);
        showNewUserGetPointDialog(context, getPointJson, isFromClick);
    }

    public static void clearNewUserCache() {
        // Clears the memory model, the shown flag and the stored JSON together, so the next
        // attempt goes back to the network.
        newUserGetPointModel = null;
        SerializeUtils.globalPutBoolean("key_new_user_get_point_show", false);
        SerializeUtils.globalPut("key_new_user_get_point", "");
    }

    /**
     * Shows points content from the memory model, else from cached JSON, and falls back to a
     * request when nothing was shown. With isFromClick true, it runs even while another popup
     * holds hasShow.
     */
    private static void showNewUserGetPointDialog(Context context, String getPointJson, boolean isFromClick) {
        if (hasShow && !isFromClick) {
            return;
        }
        // A logged-out user gets nothing, and hasShow is released so the other popups can still
        // show.
        if (!AccountUtils.isLogin()) {
            hasShow = false;
            return;
        }
        if (!hasShowNewUserGetPointDialog()) {
            // The memory model is shown as a dialog only after the new home page has shown, and
            // this path leaves the persisted flag unset.
            if (newUserGetPointModel != null) {
                //判断是否已经显示过
                if (hasNewHomePageShow) {
                    hasShow = true;
                    NewUserGetPointDialog newUserGetPointDialog = new NewUserGetPointDialog
                            (context, false, newUserGetPointModel.getImageUrl(),
                                    newUserGetPointModel.getJumpUrl());
                    newUserGetPointDialog.show();
                }
                Log.d("wrh", "showNewUserGetPointDialog ..." + "show = " + hasShow);
            } else if (!TextUtils.isEmpty(getPointJson)) {
                // Cached JSON without a memory model leads to a notice event instead of a dialog.
                // The persisted flag is set, and hasShow is held for 2000 ms on the main looper
                // before it is released.
                NewUserGetPointModel model = JsonUtil.fromJson(getPointJson, new TypeToken<NewUserGetPointModel>() {
                }.getType());
                if (model != null) {
                    if (hasNewHomePageShow) {
                        hasShow = true;
                        setHasShowNewUserGetPointDialog();
                        EventBus.getDefault().post(new NewUserPointEvent("您已领取过积分"));
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hasShow = false;
                            }
                        }, 2000);
                    }
                }
                Log.d("wrh", "showToast ..." + "show = " + hasShow);
            }
        }
        // Falls back to the network only when nothing claimed hasShow. getNewUserGetPoint still
        // returns early if a model or JSON is cached.
        if (!hasShow) {
            getOldUserGetPoint(context);
            Log.d("wrh", "request ..." + "show = " + hasShow);
        }
    }

    /**
     * 新旧用户领取积分弹框接口
     * 如果是app老用户 获取渠道码进行判断 不是新用户就结束
     */
    public static void getOldUserGetPoint(Context context) {
        // Env.channelCode is read when the asynchronous response arrives. An old app user with a
        // non-empty server channel code sends that code; any other result sends Env.channelCode.
        CommonRepository.getOldUserCreatePoint(model -> {
            String channelCode = Env.channelCode;
            //老渠道位为空或者不是老用户就传原始渠道编码
            if (model != null && model.isOldAppUser()
                    && !TextUtils.isEmpty(model.getChannelCode())) {
                channelCode = model.getChannelCode();
            }
            getNewUserGetPoint(context, channelCode);
        });
    }

    /**
     * 如果是app老用户 获取渠道码进行判断 不是新用户就结束
     *
     * @param context
     * @param channelCode
     */
    public static void getNewUserGetPoint(Context context, String channelCode) {
        //已有缓存数据时不再请求
        String getPointJson = SerializeUtils.globalGetString("key_new_user_get_point", "");
        // Either cache prevents the request. An empty string counts as no cache, which matches
        // what clearNewUserCache writes.
        if (newUserGetPointModel != null || !TextUtils.isEmpty(getPointJson)) {
            return;
        }

        // The callback parameter shadows the static field of the same name, which is why the field
        // is written as PopupViewUtils.newUserGetPointModel below.
        CommonRepository.getNewUserCreatePoint(channelCode, newUserGetPointModel -> {
            if (newUserGetPointModel != null) {
                if (newUserGetPointModel.getUseWebView()) {
                    if (newUserGetPointModel.getShowPopup() &&
                            !TextUtils.isEmpty(newUserGetPointModel.getContentUrl())
                            && DalbeliaMainTabActivity.getInstance() != null) {
                        DalbeliaMainTabActivity.getInstance().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                FullScreenWebViewFragment.newInstanceAndAdd(
                                        DalbeliaMainTabActivity.getInstance(),
                                        false,
                                        newUserGetPointModel.getContentUrl(),
                                        result -> {
                                            // This runs when the page fragment reports a result.
                                            // The conditions are checked again here because
                                            // getInstance may now return null.
                                            Env.channelCode = "";//弹窗逻辑展示过之后，重置env
                                            if (newUserGetPointModel.getShowPopup() &&
                                                    !TextUtils.isEmpty(newUserGetPointModel.getContentUrl())
                                                    && DalbeliaMainTabActivity.getInstance() != null) {
                                                DalbeliaMainTabActivity activity = DalbeliaMainTabActivity.getInstance();
                                                //保证跳转到首页才显示
                                                int currentTab = activity.tabHost.getCurrentTab();
                                                View fl = DalbeliaMainTabActivity.getInstance()
                                                        .findViewById(R.id.fragment_container_view_tag);
                                                // Off the first tab, the container is hidden and a
                                                // tab listener shows it again when tab 0 is
                                                // selected. The listener removes itself on that
                                                // call, so it acts only once.
                                                if (currentTab != 0) {
                                                    fl.setVisibility(View.GONE);
                                                    activity.tabSelector.add(new Consumer<Integer>() {
                                                        @Override
                                                        public void accept(Integer integer) {
                                                            if (integer == 0) {
                                                                activity.tabSelector.remove(this);
                                                                View fl = DalbeliaMainTabActivity.getInstance()
                                                                        .findViewById(R.id.fragment_container_view_tag);
                                                                if (fl != null) {
                                                                    fl.setVisibility(View.VISIBLE);
                                                                }
                                                            }
                                                        }
                                                    });
                                                } else {
                                                    fl.setVisibility(View.VISIBLE);
                                                }
                                                SerializeUtils.globalPut("key_channel_code", "");
                                                PopupViewUtils.newUserGetPointModel = newUserGetPointModel;
                                                SerializeUtils.globalPut("key_new_user_get_point",
                                                        JsonUtil.toJson(newUserGetPointModel));
                                                hasShow = true;
                                            }
                                        });
                            }
                        });

                    } else {
                        // A web-view response with no popup to show releases hasShow without
                        // caching anything, so a later call requests again.
                        hasShow = false;
                    }
                } else {
                    // For new users, the channel code is cleared in memory and in storage and the
                    // model is cached before any dialog decision, so caching does not depend on
                    // whether the dialog shows.
                    if (newUserGetPointModel.getNewUser()) {
                        //新用户
                        //从接口返回后清除渠道号
                        Env.channelCode = "";
                        SerializeUtils.globalPut("key_channel_code", "");
                        PopupViewUtils.newUserGetPointModel = newUserGetPointModel;
                        SerializeUtils.globalPut("key_new_user_get_point",
                                JsonUtil.toJson(newUserGetPointModel));
                        //判断是否已经显示过
                        if (hasNewHomePageShow) {
                            hasShow = true;
                            Context dialogContext = context;
                            // Falls back to ContextHelper's current activity when the given
                            // context is not a live Activity. If neither is available, nothing
                            // shows, though hasShow stays true.
                            if (!checkContext(dialogContext)){dialogContext=ContextHelper.INSTANCE.currentActivity();}
                            if (dialogContext != null) {
                                NewUserGetPointDialog newUserGetPointDialog
                                        = new NewUserGetPointDialog
                                        (dialogContext, false, newUserGetPointModel.getImageUrl(),
                                                newUserGetPointModel.getJumpUrl());
                                newUserGetPointDialog.show();
                            }
                        } else {
                            // The home page has not shown yet, so the model stays cached and
                            // hasShow is released; a later showNewUserGetPointDialog call can then
                            // show it from memory.
                            hasShow = false;
                        }
                    } else {
                        //老用户
                        SerializeUtils.globalPut("key_channel_code", "");
                        // Old users are marked done so that cached points data is not shown, and
                        // hasShow is released for the other popups.
                        setHasShowNewUserGetPointDialog();
                        hasShow = false;
                    }
                }
            } else {
                //接口返回为null，把hasShow设为false，让后续流程正常
                hasShow = false;
            }
        });
    }

    /**
     * Returns true only for an Activity that is neither finishing nor destroyed; a null or
     * non-Activity context fails the instanceof test.
     */
    private static boolean checkContext(Context context){
        if (!(context instanceof Activity)) { //context判空
            return false;
        }

        Activity activity = (Activity) context; //获得activity
        if (activity.isFinishing() || activity.isDestroyed()) { //activity是否可用
            return false;
        }
        return true;
    }
}
