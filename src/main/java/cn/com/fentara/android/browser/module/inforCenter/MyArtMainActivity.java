/*
 * Reads the uid query parameter from the url extra, opens that user's personal home page and
 * finishes at once, so this screen never stays visible. New intents delivered to it go to the
 * push-tracking helper.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import cn.com.fentara.android.personal.home.PersonalHomeActivity;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

/**
 * 类描述：启动个人主页后关闭自身
 */
public class MyArtMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String userId = Uri.parse(getIntent().getStringExtra("url")).getQueryParameter("uid");
        PersonalHomeActivity.start(this, userId);
        finish();
    }

    // 神策推送自动埋点
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
