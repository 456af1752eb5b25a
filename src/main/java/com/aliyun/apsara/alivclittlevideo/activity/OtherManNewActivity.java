/*
 * Shows a screen whose entire content is an OtherVideoAllView, built from topic, series and
 * account extras read from the launching intent.
 */
package com.aliyun.apsara.alivclittlevideo.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;

import com.aliyun.apsara.alivclittlevideo.view.video.OtherVideoAllView;

public class OtherManNewActivity extends Activity {
    private Context mContext;
    private OtherVideoAllView topicAllView = null;
    private String topicId = "1";
    private String topicName = "";
    private String topicPic = "";
    private String seriesName = "";
    private String seriesId = "";
    private long accountId = 0;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // getStringExtra returns null for a missing extra, so these reads replace the field
        // defaults such as "1".
        topicId = getIntent().getStringExtra("topicId");
        topicName = getIntent().getStringExtra("topicName");
        topicPic = getIntent().getStringExtra("topicPic");
        seriesName = getIntent().getStringExtra("seriesName");
        seriesId = getIntent().getStringExtra("seriesId");
        // The account id falls back to 0 when the extra is absent.
        accountId = getIntent().getLongExtra("accountId",0l);
        setContentView(initView());

    }

    private View initView() {
        topicAllView = new OtherVideoAllView(mContext,topicId,topicName,topicPic,seriesName,seriesId,accountId);
        return topicAllView;
    }
}
