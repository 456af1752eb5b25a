/*
 * Keeps one shared listener in a lazily created singleton, so common video code can pass
 * share-info requests, tracking events, permission prompts, emoji conversion and page navigation
 * to whichever host registers it. The host calls setAliVideoModuleListener on getInstance(), and
 * callers later fetch it with getListener(), which returns null until a listener has been set.
 * Async results come back through the callback interfaces.
 */
package com.aliyun.svideo.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.aliyun.svideo.common.beans.GoldDataBean;
import com.aliyun.svideo.common.beans.GoldenSalesBean;
import com.aliyun.svideo.common.beans.ShareCardBean;

import org.json.JSONObject;

public class AliVideoCommonModule {
    private static AliVideoCommonModule sInstance;
    private AliVideoModuleListener listener;

    private AliVideoCommonModule() {

    }

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops two threads that both saw null from each creating an instance.
     */
    public static AliVideoCommonModule getInstance() {
        if (sInstance == null) {
            synchronized (AliVideoCommonModule.class) {
                if (sInstance == null) {
                    sInstance = new AliVideoCommonModule();
                }
            }
        }
        return sInstance;
    }

    public void setAliVideoModuleListener(AliVideoModuleListener listener) {
        // Replaces any earlier listener, and passing null clears it.
        this.listener = listener;
    }

    public AliVideoModuleListener getListener() {
        return listener;
    }

    /**
     * The listener's three share-info request methods take this callback and report their outcome
     * through it.
     */
    public interface AliVideoModuleRequestCallBack {
        void onResult(boolean isSuc, ShareCardBean bean);
    }

    /**
     * Receives the converted text that transEmojiStr produces for its input.
     */
    public interface EmojiTransCallBack {
        void onResult(CharSequence result);
    }

    public interface AliVideoModuleListener {
        void requestSmallVideoShareInfo(String videoId, long duration, AliVideoModuleRequestCallBack requestCallBack);

        void requestGreenVideoShareInfo(String videoId, String carId, AliVideoModuleRequestCallBack requestCallBack);

        void requestArticleVideoShareInfo(String videoId, AliVideoModuleRequestCallBack requestCallBack);

        void smallVideoTrack(JSONObject message, String extendInfo, long urationTime, long interactNum, long rowGid);

        String saveBitmapToPhone(Bitmap bgBitmap, boolean addSign);

        void smallVideoOperateContentTrack(JSONObject message, String gid, String smallId);

        void smallVideoDetailViewTrack(JSONObject message);

        void requestPermission(Activity activity);

        void requestPhotoPermission(Activity activity);

        void transEmojiStr(Context context, String text, EmojiTransCallBack emojiTransCallBack);

        void gotoIm(Activity act, GoldDataBean mGoldDataBean, GoldenSalesBean mGoldenSalesBean);

        void hjVideoToCarSerial(Activity activity, Bundle extras);

        void hjVideoToCanPeiPage(Activity activity, Bundle extras);

        void toSingleLivingRoom(Context context, int rowGid);

        void toPriceActivity(Activity activity, Object requestCallBack);
    }
}
