package com.aliyun.apsara.alivclittlevideo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.aliyun.apsara.alivclittlevideo.common.AlivcLittleVideoCommon;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;

import java.util.ArrayList;

import cn.com.fentara.android.video.NewVideoActivity;
import cn.com.fentara.android.video.VideoDetailViewModel;

/**
 * Entry of the small-video player. The videos now play in the app's short-video screen
 * ({@link NewVideoActivity}): this screen hands it the list from the "bundleData" extras (the
 * parcelled "videoList", else the list the opener left in {@link AlivcLittleVideoCommon}), the
 * start "position", or a single "onlyVideoId", and closes. The opener's request code is passed
 * on, so its result still reaches the opener.
 */
public class AlivcLittlePlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getBundleExtra("bundleData");
        if (bundle == null) {
            bundle = new Bundle();
        }
        ArrayList<LittleMineVideoInfo.VideoListBean> videoList = bundle.getParcelableArrayList("videoList");
        if (videoList == null) {
            videoList = AlivcLittleVideoCommon.getVideoListBean();
            AlivcLittleVideoCommon.setVideoListBean(null);
        }
        VideoDetailViewModel.Companion.setVideoListBean(videoList);

        Intent intent = new Intent(this, NewVideoActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("position", bundle.getInt("position", 0));
        String onlyVideoId = bundle.getString("onlyVideoId");
        if (onlyVideoId != null) {
            intent.putExtra("videoId", onlyVideoId);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }
}
