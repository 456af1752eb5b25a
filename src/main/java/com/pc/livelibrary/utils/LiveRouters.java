/*
 * Routes live-streaming navigation: each public start method builds an Intent on the application
 * context and opens the live room, the finish page, the preview web page or the playback screen.
 * The startRoom overloads pick the destination from a status code: 0 or 3 open the finish page, 2
 * the preview, and anything else the live room. One overload prefers a cached room model saved
 * less than two minutes ago. Room ids pass through checkRoomId before launch, and the model-based
 * live-room entry launches only from the IM login callback.
 */
package com.pc.livelibrary.utils;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import cn.com.dalbelia.android.livelibrary.im.PCLiveIMCallback;
import cn.com.dalbelia.android.livelibrary.im.PCLiveIMManager;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.SerializeUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLDecodeUtil;
import cn.com.fentara.android.browser.utils.UrlBuilder;

import com.pc.livelibrary.LiveFinishActivity;
import com.pc.livelibrary.LivePlayBackActivity;
import com.pc.livelibrary.LiveRoomActivity;
import com.pc.livelibrary.models.LiveRoomInfoModel;
import com.pc.livelibrary.models.LiveUrlParam;
import com.pc.utils.json.JsonUtil;

public final class LiveRouters {

    public static String TAG = "直播路由";

    public static void startTest() {
    }


    /**
     * 正在直播跳转至直播间
     */
    public static void startLiveRoom(String liveStreamId,String dalbelia_source) {
        long start =System.currentTimeMillis();
        Log.d(TAG, "1-startLiveRoom: ----> 开始");

        // An empty or null id returns here before the float view is dismissed, so nothing changes
        // on screen.
        if (TextUtils.isEmpty(liveStreamId)) return;
        LivePlayerManager.getInstance().dismissFloatView();
        Intent intent = new Intent(ContextHelper.application, LiveRoomActivity.class);
        intent.putExtra("roomId", checkRoomId(liveStreamId));
        intent.putExtra("dalbelia_source",dalbelia_source);
        // NEW_TASK is needed because the Intent is started from the application context rather
        // than an Activity; every launcher here sets it for that reason.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextHelper.application.startActivity(intent);
    }

    /**
     * The activity opens only from the IM login callback, so it starts asynchronously after this
     * method returns; on failure a toast is shown and nothing opens.
     */
    public static void startLiveRoom(LiveRoomInfoModel.RoomInfoDTO roomInfo,String soure){

        long startTime =System.currentTimeMillis();
        Log.d(TAG, "2-startLiveRoom: ----> 开始");

        // The IM session key is the cookie prefix alone when logged out, or the prefix followed by
        // the account's session id when logged in.
        String tempSessionId =EnvUtil.COMMON_SESSION_ID_IN_COOKIE+"";
        if (AccountUtils.isLogin()){
            tempSessionId= EnvUtil.COMMON_SESSION_ID_IN_COOKIE+ AccountUtils.getSessionId();
//            im当前帐号，用于区分 socket 连接的帐号
        }
        // A single-assignment copy is needed because tempSessionId is reassigned and so cannot be
        // captured by the anonymous callback.
        String sessionId = tempSessionId;

        PCLiveIMManager.getInstance().checkLogin(sessionId, new PCLiveIMCallback() {
            @Override
            public void onSuccess() {
                LivePlayerManager.getInstance().dismissFloatView();
                Intent intent = new Intent(ContextHelper.application, LiveRoomActivity.class);
                // roomInfo is first dereferenced here inside the callback, so a null model fails
                // only when the login succeeds, not when startLiveRoom is called.
                intent.putExtra("dataModel",roomInfo);
                intent.putExtra("roomId", checkRoomId(roomInfo.roomID));
                intent.putExtra("dalbelia_source",soure);

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ContextHelper.application.startActivity(intent);

                Log.d(TAG, "2-startLiveRoom: ----> 进入:"+(System.currentTimeMillis() -startTime));
            }

            @Override
            public void onError(int code, String msg) {
                Log.e(TAG, "2-startLiveRoom: ----> 失败:"+msg);
                ToastUtils.show("登录失败");
            }
        });



    }

    public static void startLiveFinshRoom(String liveStreamId) {

        Intent intent = new Intent(ContextHelper.application, LiveFinishActivity.class);
        intent.putExtra("ROOM_ID", checkRoomId(liveStreamId));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextHelper.application.startActivity(intent);
    }


    public static void startLiveFinshRoom(LiveRoomInfoModel.RoomInfoDTO roomInfoDTO) {

        Intent intent = new Intent(ContextHelper.application, LiveFinishActivity.class);
        // Unlike the string overload, the whole model travels under FINISH_DETAIL_INFO alongside
        // ROOM_ID.
        intent.putExtra("FINISH_DETAIL_INFO", roomInfoDTO);
        intent.putExtra("ROOM_ID", checkRoomId(roomInfoDTO.roomID));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextHelper.application.startActivity(intent);
    }

    public static void startLiveForeshowRoom(String liveStreamId) {

        // The preview is a web page: PRE_LIVE_URL with a roomId query parameter, loaded by a web
        // view activity resolved by class name, with hiddenShareBtn set to 1.
        String url = UrlBuilder
                .url(Urls.PRE_LIVE_URL)
                .param("roomId",checkRoomId(liveStreamId))
                .build();

        Log.d(TAG, "直播间预告页 startLiveForeshowRoom- url:" + url);
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(ContextHelper.application,"cn.com.fentara.android.common.activity.PullScreenWebViewActivity"));
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("hiddenShareBtn", 1);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextHelper.application.startActivity(intent);
    }

    //    兼容room_开头的房间号
    public static String checkRoomId(String liveStreamId) {
        // Strips one leading room_ prefix so both id forms reach the same room: room_123 becomes
        // 123, 123 stays 123, and null or empty becomes the empty string.
        if (TextUtils.isEmpty(liveStreamId))
            return "";
        if (liveStreamId.startsWith("room_"))
            liveStreamId = liveStreamId.substring(5);
        return liveStreamId;
    }


    public static void startLivePlayBackRoom(String vid,String source) {//直播回看房间
        LivePlayBackActivity.start(ContextHelper.application, checkRoomId(vid),source);
    }

    public static void startLivePlayBackRoom(LiveRoomInfoModel.RoomInfoDTO roomDetailEntity) {//直播回看房间
        LivePlayBackActivity.start(ContextHelper.application, roomDetailEntity);

    }


    /**
     * Reads the data query parameter, URL-decodes it and parses it as JSON into a LiveUrlParam.
     * Returns null for an empty url, when the decoded parameter is null, or when any step throws,
     * since every exception is caught and dropped.
     */
    public static LiveUrlParam getUrlParam(String url) {

        if (TextUtils.isEmpty(url)) {
            Log.d(TAG, "getUrlParam:---> url:$url");
            return null;
        }

        try {
            Uri uri = Uri.parse(url);
            String dataParameter = uri.getQueryParameter("data");
            dataParameter = URLDecodeUtil.decodeURL(dataParameter);
            Log.d(TAG, "getUrlParam:---> dataParameter:" + dataParameter);
            if (dataParameter != null) {
                LiveUrlParam liveUrlParam = JsonUtil.fromJson(dataParameter, LiveUrlParam.class);
                return liveUrlParam;
            }

        } catch (Exception e) {
        }
        Log.d(TAG, "getUrlParam:---> 兜底");
        return null;
    }

    public static void startRoom(String cacheKey,int isLiveStatus,String liveStreamId,String dalbelia_source){
        LiveRoomInfoModel.RoomInfoDTO roomInfoDTO =SerializeUtils.getLiveModel(cacheKey,LiveRoomInfoModel.RoomInfoDTO.class);
        Log.d(TAG, "startRoom缓存数据: "+roomInfoDTO);
        if (roomInfoDTO!=null){

            // A cached model counts only if saved less than 2*60*1000 = 120000 ms ago: one saved
            // 90 s earlier routes by its own isLive, while one saved 3 minutes earlier, or a
            // missing one, falls through to routing by isLiveStatus and liveStreamId.
            boolean isRefresh = (System.currentTimeMillis() - roomInfoDTO._saveTime< 2*60*1000);

            Log.d(TAG, "startRoom缓存时差:"+(System.currentTimeMillis() - roomInfoDTO._saveTime));
            if (isRefresh){
                // Same status mapping as the other overloads, except that the preview branch uses
                // the liveStreamId argument rather than the cached roomID.
                if (roomInfoDTO.isLive == 0||roomInfoDTO.isLive == 3){
                    startLiveFinshRoom(roomInfoDTO);
                } else if (roomInfoDTO.isLive == 2) {
//                        预告
                    startLiveForeshowRoom(checkRoomId(liveStreamId));
                }else {
//                        播放
                    startLiveRoom(roomInfoDTO,dalbelia_source);
                }
                // Returning keeps a fresh cache hit from also triggering the id-based route below.
                return;
            }
        }

        startRoom(isLiveStatus,liveStreamId,dalbelia_source);

    }

    public static void startRoom(LiveRoomInfoModel.RoomInfoDTO roomInfoDTO,String dalbelia_source){
        // roomInfoDTO must be non-null; the model itself is passed on to the finish and live
        // pages.
        int isLiveStatus =roomInfoDTO.isLive;
        if (isLiveStatus == 0||isLiveStatus == 3){
            startLiveFinshRoom(roomInfoDTO);
        } else if (isLiveStatus == 2) {
//                        预告
            startLiveForeshowRoom(checkRoomId(roomInfoDTO.roomID));
        }else {
//                        播放
            startLiveRoom(roomInfoDTO,dalbelia_source);
        }
    }


    /**
     * Without room details, 0 and 3 open the finish page, 2 the preview page, and every other
     * status opens the live room by id.
     */
    public static void startRoom(int isLiveStatus,String liveStreamId,String dalbelia_source){

        if (isLiveStatus==0||isLiveStatus==3){
//            finish直播
            startLiveFinshRoom(checkRoomId(liveStreamId));
        }else if (isLiveStatus==2){
//            预告
            startLiveForeshowRoom(checkRoomId(liveStreamId));
        }else { //1和其他直播中
            startLiveRoom(checkRoomId(liveStreamId),dalbelia_source);
        }
    }
}
