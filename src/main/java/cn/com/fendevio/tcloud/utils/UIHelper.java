/*
 * Starts the app's screens around live streaming: landscape and portrait live rooms, the fengtuan
 * room, the announce and finish pages, full-screen web pages that may carry float-window extras,
 * the common web view, the main tab and IM chats with gold sales. Opening a room by id first
 * checks the network, runs TCIMloginUtil.checkLogin when Env.isIMlogin is false, then requests the
 * room info; RequestCallbackHandler parses the reply and, for an open room, hands it to
 * startAudienceActivity. Several launchers add FLAG_ACTIVITY_NEW_TASK when the context is not an
 * Activity, and both chat launchers pass through startConversation, which routes to login when
 * needed.
 */
package cn.com.fendevio.tcloud.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.ToastUtil;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fendevio.liveroom.bean.RoomInfos;
import cn.com.fendevio.tcloud.audience.TCTempAudienceActivity;
import cn.com.fendevio.tcloud.fengtuan.FengTuanLandscapeActivity;

import cn.com.fendevio.liveroom.bean.PortraitRoomInfoBean;
import cn.com.fendevio.tcloud.audience.TCAnnounceActivity;
import cn.com.fendevio.tcloud.audience.TCPortraitLiveActivity;
import cn.com.fendevio.tcloud.widget.LiveFinishDetailActivity;
import cn.com.fentara.android.browser.module.dealer.Data;
import cn.com.fentara.android.common.rongyun.ConversationActivity;
import cn.com.fentara.android.common.rongyun.PcConversation;
import com.aliyun.svideo.common.beans.GoldDataBean;
import com.aliyun.svideo.common.beans.GoldenSalesBean;
import org.json.JSONException;
import org.json.JSONObject;
import com.tencent.mars.xlog.Log;

import java.lang.ref.WeakReference;

/**
 * Module:   UIHelper
 * <p>
 * Function: 进行页面跳转
 */
public class UIHelper {

    public static final String TAG = UIHelper.class.getSimpleName();

    /**
     * 根据房间信息进入视频直播
     *
     * @param context
     * @param info
     */
    public static void startAudienceActivity(Context context, RoomInfos.RoomInfoBean info, boolean isLandScape, boolean clearTop) {
        // The JSON form is built only for the log line; the room data travels as separate extras,
        // which the receiving activity must read under these same keys.
        final String infoJson = JsonUtils.toJson(info);
        Log.i(TAG, "网页跳转到视频播放页数据: " + infoJson);
        Intent intent = new Intent(context, TCTempAudienceActivity.class);
        intent.putExtra("pusher_id", info.getUserID());
        intent.putExtra("group_id", info.getRoomID());
        intent.putExtra("pusher_name", info.getUserName());
        intent.putExtra("pusher_avatar", info.getUserAvatar());
        intent.putExtra("heart_count", info.getLikeCount());
        intent.putExtra("cover_pic", info.getRoomCover());
        intent.putExtra("room_title", info.getRoomTitle());
        intent.putExtra("popular_count", info.getPopularCount());

        intent.putExtra("activity_url", info.getActivityUrl());
        intent.putExtra("activity_icon", info.getActivityIcon());
        intent.putExtra("share_url", info.getShareUrl());
        intent.putExtra("serial_url", info.getSerialUrl());
        intent.putExtra("buy_url", info.get_$18buyUrl());
        intent.putExtra("buy_icon", info.get_$18buyIcon());
        intent.putExtra("mixed_play_url", info.getMixedPlayURL());
        intent.putExtra("is_landscape", isLandScape);

        // SINGLE_TOP with CLEAR_TOP makes Android finish any activities above an existing audience
        // activity in the task and deliver this intent to that instance instead of stacking a new
        // one.
        if (clearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * 跳转到全屏网页 PullScreenWebViewActivity,可带悬浮窗参数
     *
     * @param context
     * @param url
     */
    public static void startPullScreenWebViewActivity(Context context, String url, boolean showFloatWindow,
                                                      String roomId, String mixed_play_URL) {
        // A null or empty url opens nothing and logs nothing. hiddenShareBtn 1 hides the share
        // button; the room id and play url let the web page keep the stream in a float window when
        // showFloatWindow is true.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, PullScreenWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putInt("hiddenShareBtn", 1);
            bundle.putBoolean("show_float_window", showFloatWindow);
            bundle.putString("float_window_play_url", mixed_play_URL);
            bundle.putString("float_window_room_id", roomId);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 以风团模式跳转到全屏网页 PullScreenWebViewActivity
     *
     * @param context
     * @param url
     */
    public static void startFengtuanScreenWebViewActivity(Context context, String url) {
        // Same page as the plain variants, flagged with isFengtuan and with the share button
        // hidden.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, PullScreenWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putBoolean("isFengtuan", true);
            bundle.putInt("hiddenShareBtn", 1);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转到全屏网页 PullScreenWebViewActivity,隐藏分享按钮
     *
     * @param context
     * @param url
     */
    public static void startPullScreenWebViewActivityHideShare(Context context, String url) {
        // Returns right after starting so the error log below is reached only for a null or empty
        // url.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, PullScreenWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putInt("hiddenShareBtn", 1);
            intent.putExtras(bundle);
            context.startActivity(intent);
            return;
        }
        Log.e(TAG, "跳转失败 :" + url);
    }

    /**
     * 跳转到全屏网页 PullScreenWebViewActivity,显示分享按钮
     *
     * @param context
     * @param url
     */
    public static void startWebViewAndShare(Context context, String url) {
        // No hiddenShareBtn extra is set here, which is what leaves the share button visible.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, PullScreenWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            intent.putExtras(bundle);
            context.startActivity(intent);
            return;
        }
        Log.e(TAG, "跳转失败 :" + url);
    }

    /**
     * 打开通用网页 CommonWebViewActivity；fixedTitle 为 true 时标题固定，不随网页标题变化
     *
     * @param context
     * @param url
     * @param fixedTitle
     */
    public static void startCommonWebView(Context context, String url, boolean fixedTitle) {
        // A null context or empty url is logged and ignored rather than throwing.
        if (context == null || TextUtils.isEmpty(url)) {
            Log.e(TAG, "跳转失败 :" + url);
            return;
        }
        Intent intent = new Intent(context, cn.com.fentara.android.browser.CommonWebViewActivity.class);
        intent.putExtra(cn.com.fentara.android.browser.CommonWebViewActivity.PARAM_KEY,
                new cn.com.fentara.android.browser.CommonWebViewActivity.ParamModel("", url));
        intent.putExtra("fixed_title_key", fixedTitle);
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs FLAG_ACTIVITY_NEW_TASK on Android.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 首页
     *
     * @param context
     */
    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, DalbeliaMainTabActivity.class);
        // The fixed extra is always true when the main tab is opened this way.
        intent.putExtra("fixed", true);
        context.startActivity(intent);
    }

    /**
     * 进入风团直播间
     *
     * @param context
     * @param info
     */
    public static void startFengtuanLandscapeActivity(final Context context, final String info) {
        Log.i(TAG, info);
        // The network check comes first, so with no connection neither the IM login nor the room
        // is attempted.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtil.showShortToast(context, "网络异常");
            return;
        }
        // Env.isIMlogin caches a finished IM login: when set, the room opens at once; otherwise it
        // opens in the login callback, which also sets the flag so later entries skip the login.
        // If the app account is not logged in, checkLogin never calls back, so nothing opens and
        // no toast appears.
        if (Env.isIMlogin) {
            Intent intent = new Intent(context, FengTuanLandscapeActivity.class);
            intent.putExtra("roomInfo", info);
            context.startActivity(intent);
        } else {
            TCIMloginUtil.checkLogin(context, new TCIMloginUtil.IMLoginListener() {
                @Override
                public void IMLoginSuccess() {
                    Env.isIMlogin = true;
                    Intent intent = new Intent(context, FengTuanLandscapeActivity.class);
                    intent.putExtra("roomInfo", info);
                    context.startActivity(intent);
                }

                @Override
                public void IMLoginfail(int code, String msg) {
                    Env.isIMlogin = false;
                    ToastUtil.showShortToast(context, "进入直播间失败");
                }
            });

        }
    }

    /**
     * 根据房间ID进入直播间
     *
     * @param context
     * @param roomId      房间ID
     * @param isLandScape 直播间是否横屏
     * @param clearTop    请求房间信息成功后进入直播的页面是否需加 SINGLE_TOP | CLEAR_TOP 启动标识
     */
    public static void startAudienceById(final Context context, final String roomId, final boolean isLandScape, final boolean clearTop) {
        // An empty room id returns silently, without the network toast.
        if (TextUtils.isEmpty(roomId)) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtil.showShortToast(context, "网络异常");
            return;
        }

        // With the IM login already done the room info is requested straight away; the handler
        // carries the landscape and clearTop choices to startAudienceActivity once the reply
        // arrives.
        if (Env.isIMlogin) {
            String url = UrlBuilder.url(Urls.TCLIVE_ROOMINFO)
                    .param("roomId", roomId)
                    .build();
            // FORCE_NETWORK asks the HTTP layer for fresh room data each time, with no extra
            // headers.
            HttpManager.getInstance().asyncRequest(url, new RequestCallbackHandler(context, isLandScape, clearTop),
                    HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET,
                    url,
                    null,
                    null);
        } else {
            // Same room info request as above, issued only after the IM login succeeds; a failed
            // login shows a toast and clears the flag.
            TCIMloginUtil.checkLogin(context, new TCIMloginUtil.IMLoginListener() {
                @Override
                public void IMLoginSuccess() {
                    Env.isIMlogin = true;
                    String url = UrlBuilder.url(Urls.TCLIVE_ROOMINFO)
                            .param("roomId", roomId)
                            .build();
                    HttpManager.getInstance().asyncRequest(url, new RequestCallbackHandler(context, isLandScape, clearTop),
                            HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET,
                            url,
                            null,
                            null);
                }

                @Override
                public void IMLoginfail(int code, String msg) {
                    Env.isIMlogin = false;
                    ToastUtil.showShortToast(context, "进入直播间失败");
                }
            });

        }


    }

    /**
     * Short form with both isLandScape and clearTop false.
     */
    public static void startAudienceById(final Context context, final String roomId) {
        startAudienceById(context, roomId, false, false);
    }

    /** H5 page of the live square (list of live rooms). */
    public static final String LIVE_SQUARE_PAGE_URL = "http://www1.portal.example/test/zt/gz20200407/liveList/dist/production/index.html";

    /**
     * Same as the five-argument form; floatWindowType (0 landscape room, 1 portrait room) tells the
     * web page which kind of room the float window came from.
     */
    public static void startPullScreenWebViewActivity(Context context, String url, boolean showFloatWindow,
                                                      String roomId, String mixed_play_URL, int floatWindowType) {
        // Differs from the five-argument form only by float_window_type; an empty url still opens
        // nothing.
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, PullScreenWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putInt("hiddenShareBtn", 1);
            bundle.putBoolean("show_float_window", showFloatWindow);
            bundle.putString("float_window_play_url", mixed_play_URL);
            bundle.putString("float_window_room_id", roomId);
            bundle.putInt("float_window_type", floatWindowType);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * 跳转直播广场（直播列表），可带悬浮窗参数
     */
    public static void startSquareListActivity(Context context, boolean showFloatWindow, String roomId,
                                               String mixedPlayUrl, int floatWindowType) {
        // Goes through the six-argument web launcher, so the square opens with the share button
        // hidden and the given float-window extras.
        startPullScreenWebViewActivity(context, LIVE_SQUARE_PAGE_URL, showFloatWindow, roomId, mixedPlayUrl, floatWindowType);
    }

    /**
     * finishCurrent: the calling activity closes after the square opens.
     */
    public static void startSquareListActivity(Context context, boolean showFloatWindow, String roomId,
                                               String mixedPlayUrl, int floatWindowType, boolean finishCurrent) {
        // The square is started before the caller is finished, so finishing never stops the
        // launch; a context that is not an Activity is left open.
        startSquareListActivity(context, showFloatWindow, roomId, mixedPlayUrl, floatWindowType);
        if (finishCurrent && context instanceof android.app.Activity) {
            ((android.app.Activity) context).finish();
        }
    }

    /**
     * 根据房间ID进入单个竖屏直播间（协议跳转，不显示直播广场）
     */
    public static void startSinglePortraitLiveActivity(Context context, String roomId) {
        // A null context or empty room id opens nothing.
        if (context == null || TextUtils.isEmpty(roomId)) {
            return;
        }
        PortraitRoomInfoBean info = new PortraitRoomInfoBean();
        info.setRoomID(roomId);
        // The bean carries only the room id plus these fixed list values, which the portrait
        // activity receives as JSON.
        info.setListType(-2);
        info.setPageNo(1);
        info.setHiddenLS(1);
        startPortraitLiveActivity(context, info);
    }

    /**
     * 进入竖屏直播间
     */
    public static void startPortraitLiveActivity(Context context, PortraitRoomInfoBean info) {
        if (context == null || info == null) {
            return;
        }
        Intent intent = new Intent(context, TCPortraitLiveActivity.class);
        // The whole bean is passed as one JSON string under ROOM_INFO rather than field by field.
        intent.putExtra(TCPortraitLiveActivity.ROOM_INFO, JsonUtils.toJson(info));
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 直播预告页
     */
    public static void startAnnounceActivity(Context context, String roomId) {
        if (context == null || TextUtils.isEmpty(roomId)) {
            return;
        }
        // The announce page receives the room id as a string under ROOM_ID.
        Intent intent = new Intent(context, TCAnnounceActivity.class);
        intent.putExtra(TCAnnounceActivity.ROOM_ID, roomId);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * 直播结束页
     */
    public static void startLiveFinishActivity(Context context, String roomId) {
        if (context == null || TextUtils.isEmpty(roomId)) {
            return;
        }
        try {
            // The finish page needs an int id: " 1024 " is trimmed and parsed to 1024, while "abc"
            // or a value beyond int range throws NumberFormatException, which is logged and opens
            // nothing.
            LiveFinishDetailActivity.start(context, Integer.parseInt(roomId.trim()));
        } catch (NumberFormatException e) {
            Log.e(TAG, "直播结束页房间号异常 :" + roomId);
        }
    }

    /**
     * 与金牌销售 IM 聊天
     */
    public static void startIMActivity(Context context, GoldDataBean dataBean, GoldenSalesBean salesBean) {
        // A null context or null sales data opens nothing; salesBean may be null and is then
        // simply left out.
        if (context == null || dataBean == null) {
            return;
        }
        // Appending an empty string turns each id into its text form, so 42 becomes "42".
        PcConversation conversation = new PcConversation(dataBean.getImUserId() + "");
        conversation.setTargetName(dataBean.getName());
        conversation.setSalesId(dataBean.getSalesId() + "");
        conversation.setPortraitUrl(dataBean.getHeadUrl());
        conversation.setId(dataBean.getImId() + "");
        conversation.setMobile(dataBean.getMobile());
        conversation.setDealerName(dataBean.getDealerName());
        conversation.setDealerId(dataBean.getDealerId() + "");
        conversation.setLevel(dataBean.getIdentity());
        // The dealer name fills both the full and short dealer name fields.
        conversation.setDealerShortName(dataBean.getDealerName());
        Bundle bundle = new Bundle();
        bundle.putParcelable("conversation", conversation);
        if (salesBean != null) {
            bundle.putSerializable("GoldSaleEntry", salesBean);
        }
        startConversation(context, bundle);
    }

    /**
     * 直播间内与金牌销售 IM 聊天：带上直播间号与车系；showFloatWindow 时聊天页以悬浮窗继续播放直播
     */
    public static void startIMActivity(Context context, Data.DataEntity.GoldSalesEntity salesInfo, boolean showFloatWindow,
                                       String roomId, String playUrl, int floatWindowType, GoldenSalesBean salesBean) {
        // A null context or null sales info opens nothing.
        if (context == null || salesInfo == null) {
            return;
        }
        PcConversation conversation = new PcConversation(salesInfo.getImUserId() + "");
        conversation.setTargetName(salesInfo.getName());
        conversation.setSalesId(salesInfo.getSalesId() + "");
        conversation.setPortraitUrl(salesInfo.getHeadUrl());
        conversation.setId(salesInfo.getImId());
        conversation.setMobile(salesInfo.getMobile());
        conversation.setDealerName(salesInfo.getDealerName());
        conversation.setDealerId(salesInfo.getDealerId() + "");
        conversation.setLevel(salesInfo.getIdentity());
        conversation.setDealerShortName(salesInfo.getDealerName());
        Bundle bundle = new Bundle();
        bundle.putParcelable("conversation", conversation);
        // The room id is stored under both roomId and float_window_room_id, for the chat and for
        // the float window.
        bundle.putString("roomId", roomId);
        // The car series card is attached only when a series id exists. org.json drops a key whose
        // value is null, so a null link becomes an empty string to keep the key; a JSONException
        // is logged and the chat still opens without the card.
        if (!TextUtils.isEmpty(salesInfo.getSerialId())) {
            JSONObject json = new JSONObject();
            try {
                json.put("type", "serial");
                json.put("link", salesInfo.getLink() == null ? "" : salesInfo.getLink());
                json.put("serialId", salesInfo.getSerialId());
                json.put("serialName", salesInfo.getSerialName());
                json.put("serialPic", salesInfo.getSerialPic());
                json.put("serialPrice", salesInfo.getSerialPrice());
                bundle.putString("serial", json.toString());
            } catch (JSONException e) {
                Log.e(TAG, "serial json: " + e.getMessage());
            }
        }
        // These float-window extras let the chat screen keep playing the live stream when
        // showFloatWindow is true.
        bundle.putBoolean("show_float_window", showFloatWindow);
        bundle.putString("float_window_room_id", roomId);
        bundle.putString("float_window_play_url", playUrl);
        bundle.putInt("float_window_type", floatWindowType);
        if (salesBean != null) {
            bundle.putSerializable("GoldSaleEntry", salesBean);
        }
        startConversation(context, bundle);
    }

    /**
     * With the account logged in the conversation opens directly; otherwise the login screen is
     * started and given the conversation class and bundle.
     */
    private static void startConversation(Context context, Bundle bundle) {
        if (cn.com.fentara.android.browser.utils.AccountUtils.isLogin()) {
            cn.com.fentara.android.browser.utils.IntentUtils.startActivity(context, ConversationActivity.class, bundle);
        } else {
            cn.com.fentara.android.browser.utils.IntentUtils.startLoginActivity(context, ConversationActivity.class, bundle);
        }
    }

    /**
     * Not cleared from the top of the stack.
     */
    public static void startAudienceById(final Context context, final String roomId, final boolean isLandScape) {
        // Three-argument form with clearTop false.
        startAudienceById(context, roomId, isLandScape, false);
    }

    /**
     * Holds the context only through a WeakReference so the pending room request does not keep a
     * closed screen alive; both callbacks do nothing once that context is gone.
     */
    public static class RequestCallbackHandler extends RequestCallBackHandler {
        private WeakReference<Context> contextWeakReference;

        private boolean isLandScape;
        private boolean clearTop;

        public RequestCallbackHandler(Context context, boolean mIsLandScape, boolean mClearTop) {
            super(context);
            contextWeakReference = new WeakReference<>(context);
            isLandScape = mIsLandScape;
            clearTop = mClearTop;
        }


        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            // No background work; onResponse parses the raw response itself.
            return null;
        }


        @Override
        public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
            Context context = contextWeakReference.get();
            if (context == null) {
                return;
            }
            RoomInfos roomInfos = JsonUtils.fromJson(pcResponse.getResponse(), RoomInfos.class);
            // A reply that fails to parse or has a code other than 0 counts as a failed entry.
            if (roomInfos == null || roomInfos.getCode() != 0) {
                Toast.makeText(context, "进入直播间失败", Toast.LENGTH_SHORT).show();
                return;
            }
            RoomInfos.RoomInfoBean room = roomInfos.getRoomInfo();
            // Only status code 1 enters the room; a missing room or any other status, such as 2,
            // shows the live-ended toast instead.
            if (room == null || room.getRoomStatusCode() != 1) {
                Toast.makeText(context, "直播已结束", Toast.LENGTH_SHORT).show();
                return;
            }

            // The landscape and clearTop choices made by the caller of startAudienceById arrive
            // here through the constructor.
            startAudienceActivity(context, room, isLandScape, clearTop);

        }

        @Override
        public void onFailure(int i, Exception e) {
            // A network failure gets a long toast, but only while the context is still reachable.
            Context context = contextWeakReference.get();
            if (context != null) {
                ToastUtil.showLongToast(context, "进入直播间失败");
            }
        }
    }
}
