/*
 * Starts the screens that link the host app and the short-video recorder. These are the recorder
 * with fixed recording limits, a car series picker found by class name at runtime, and the video
 * player fed either a list of videos or one video id. Each player launch packs its extras into one
 * Bundle under the key "bundleData".
 */
package com.aliyun.apsara.alivclittlevideo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.aliyun.apsara.alivclittlevideo.activity.AlivcLittlePlayerActivity;
import com.aliyun.apsara.alivclittlevideo.constants.LittleVideoParamConfig;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.aliyun.demo.recorder.activity.AlivcSvideoRecordActivity;
import com.aliyun.demo.recorder.bean.AlivcRecordInputParam;
import com.aliyun.svideo.base.pc.utils.PcBaseRelateCarUtils;

import java.util.ArrayList;

public class PocketLinkUtils {
    // app调用录制器
    public static void appToRecorder(Context context, boolean isNeedLogin) {
        if (context == null) {
            return;
        }
        // Related-car state is cleared on each recorder launch, before the parameters are built.
        PcBaseRelateCarUtils.clearRalateCar(context);
        // Clips must last between 2 and 15 seconds, given to the builder in milliseconds (2000 and
        // 15000).
        AlivcRecordInputParam recordParam = new AlivcRecordInputParam.Builder()
                .setResolutionMode(3)
                .setRatioMode(2)
                .setMaxDuration(15 * 1000)//录制视频最大时长，单位毫秒
                .setMinDuration(2 * 1000)//录制视频最小时长，单位毫秒
                .setVideoQuality(LittleVideoParamConfig.Recorder.VIDEO_QUALITY)//视频质量
                .setGop(5)//gop大小
                .setVideoCodec(LittleVideoParamConfig.Recorder.VIDEO_CODEC)//编码方式
                .build();
        AlivcSvideoRecordActivity.startRecord(context, recordParam, isNeedLogin);
    }


    // 录制器 返回口袋 选择车系界面
    public static void recorderToAppChooseSerialActivity(Context context) {
        if (context == null) {
            return;
        }
        // The picker class is looked up by name, so a missing class raises ClassNotFoundException
        // and a non-Activity context raises ClassCastException. Both are caught and printed, and
        // no screen opens.
        try {
            //跳转到口袋车系选择页面
            Intent intent = new Intent(context, Class.forName("cn.com.dalbelia.pocket.module.homevideo.ChooseSerialActivity"));
            ((Activity) context).startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * There is no null check here: the context must be a non-null Activity, or the cast below
     * throws.
     */
    public static void appToRecorderVideoDetailActivity(Context context, ArrayList<LittleMineVideoInfo.VideoListBean> videoList, int index) {
        Intent intent = new Intent(context, AlivcLittlePlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", index);
        bundle.putParcelableArrayList("videoList", videoList);
        intent.putExtra("bundleData", bundle);
        ((Activity) context).startActivity(intent);
    }

  public static void appToRecorderVideoDetailActivity(Context context, String videoId , int index,boolean openComment) {
    Intent intent = new Intent(context, AlivcLittlePlayerActivity.class);
    Bundle bundle = new Bundle();
    bundle.putInt("position", index);
    // Concatenating with an empty string turns a null id into the text "null" rather than a null
    // extra.
    bundle.putString("onlyVideoId", "" + videoId);
    bundle.putBoolean("openComment",openComment);
    intent.putExtra("bundleData", bundle);
    ((Activity) context).startActivity(intent);
  }
}
