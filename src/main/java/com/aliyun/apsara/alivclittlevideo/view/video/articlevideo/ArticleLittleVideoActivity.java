package com.aliyun.apsara.alivclittlevideo.view.video.articlevideo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.com.fentara.android.video.NewVideoActivity;

/**
 * Entry of the article-video player. Article videos now play in the app's short-video screen
 * ({@link NewVideoActivity}): this screen passes its extras on to it and closes (it is still the
 * screen named when a video page sends the user to log in). The opener's request code is passed
 * on, so its result still reaches the opener.
 */
public class ArticleLittleVideoActivity extends Activity {

    /**
     * Where the user opened the video from (e.g. "原创视频"), set by the opener before the launch.
     */
    public static String PageSource = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, NewVideoActivity.class);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!intent.hasExtra("video_source") && PageSource != null) {
            intent.putExtra("video_source", PageSource);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
        startActivity(intent);
        finish();
    }
}
