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
        // The JSON form is built only for the log line.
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
        if (!TextUtils.isEmpty(url)) {
            Intent intent = new Intent(context, PullScreenWebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            bundle.putInt("hiddenShareBtn", 1);
            intent.putExtras(bundle);
            context.startActivity(intent);
            return;
        }
        // Reached only for a null or empty url.
        Log.e(TAG, "跳转失败 :" + url);
    }

    /**
     * 首页
     *
     * @param context
     */
    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, DalbeliaMainTabActivity.class);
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
        // The network is checked before the login flag, so no login request starts while offline.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtil.showShortToast(context, "网络异常");
            return;
        }
        // Env.isIMlogin caches a successful IM login. When it is false, the login runs first and
        // the room opens only from the success callback. On failure the flag stays false, so the
        // next attempt logs in again.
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

        // Same login-first rule as the Fengtuan entry. The room info request is identical in both
        // branches, and only the success path sends it.
        if (Env.isIMlogin) {
            String url = UrlBuilder.url(Urls.TCLIVE_ROOMINFO)
                    .param("roomId", roomId)
                    .build();
            HttpManager.getInstance().asyncRequest(url, new RequestCallbackHandler(context, isLandScape, clearTop),
                    HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET,
                    url,
                    null,
                    null);
        } else {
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
     * Portrait, and no launch flags are added.
     */
    public static void startAudienceById(final Context context, final String roomId) {
        startAudienceById(context, roomId, false, false);
    }

    /**
     * Reads the context only through a weak reference. If the context has been collected by the
     * time the response or failure arrives, the result is dropped without a toast.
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
            return null;
        }


        @Override
        public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
            Context context = contextWeakReference.get();
            if (context == null) {
                return;
            }
            RoomInfos roomInfos = JsonUtils.fromJson(pcResponse.getResponse(), RoomInfos.class);
            // Entry needs code 0 and a room with status code 1. Any other status, or a missing
            // room, is treated as a finished broadcast.
            if (roomInfos == null || roomInfos.getCode() != 0) {
                Toast.makeText(context, "进入直播间失败", Toast.LENGTH_SHORT).show();
                return;
            }
            RoomInfos.RoomInfoBean room = roomInfos.getRoomInfo();
            if (room == null || room.getRoomStatusCode() != 1) {
                Toast.makeText(context, "直播已结束", Toast.LENGTH_SHORT).show();
                return;
            }

            startAudienceActivity(context, room, isLandScape, clearTop);

        }

        @Override
        public void onFailure(int i, Exception e) {
            Context context = contextWeakReference.get();
            if (context != null) {
                ToastUtil.showLongToast(context, "进入直播间失败");
            }
        }
    }
}
