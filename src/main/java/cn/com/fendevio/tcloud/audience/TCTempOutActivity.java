/*
 * Handles an external link that opens a room: the first path segment of the intent's data URI is
 * taken as the room id, and once TCUserMgr.checkLogin reports IM login success the audience screen
 * for that room is opened through UIHelper. A missing id, a failed login or no network shows a
 * toast and closes the screen.
 */
package cn.com.fendevio.tcloud.audience;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fendevio.tcloud.login.TCUserMgr;
import cn.com.fendevio.tcloud.utils.UIHelper;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.List;

/**
 * 功能：处理外部链接跳转，进入对应直击间
 */

public class TCTempOutActivity extends Activity{
    private String roomId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getbunddle();
    }

    /**
     * 获取外部跳转过来的 Intent 数据。并获取房间 Id
     */
    private void getbunddle() {
        if (null == getIntent())
            return;
        Uri uri = getIntent().getData();
        if (uri != null) {
            // A URI whose scheme lacks this text returns without finishing, as does an intent
            // without data.
            if (!uri.getScheme().contains("pcautobrowser")) {
                return;
            }
            List<String> segments = uri.getPathSegments();
            if (segments == null || segments.size() <= 0) {
                ToastUtils.show(getApplicationContext(), "找不到所需的直击", Toast.LENGTH_SHORT);
                finish();
                return;
            }
             roomId = segments.get(0);
            if (TextUtils.isEmpty(roomId)) {
                ToastUtils.show(getApplicationContext(), "找不到所需的直击", Toast.LENGTH_SHORT);
                finish();
                return;
            }
            // Without a network connection no login is attempted.
            if (NetworkUtils.isNetworkAvailable(this)) {
                //检查当前的IM 是否已经登陆，没有登陆则登陆，登陆成功后，进入直播间
                TCUserMgr.checkLogin(this, new TCUserMgr.IMLoginListener() {
                    @Override
                    public void onIMLoginSuccess() {
                        // The success path does not finish this activity itself.
                        if (!TextUtils.isEmpty(roomId)) {
                            UIHelper.startAudienceById(TCTempOutActivity.this, roomId, true);
                        }
                    }

                    @Override
                    public void onIMLoginFail(int code, String msg) {
                        Log.i("LiveDebug","IMLoginfail");
                        ToastUtils.showShortToast(TCTempOutActivity.this, "进入直击间失败");
                        finish();
                    }
                });
            } else {
                ToastUtils.showShortToast(TCTempOutActivity.this, "网络异常");
                finish();
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent is only reported for push tracking; its URI does not open a room.
        PushAutoTrackHelper.onNewIntent(this,intent);
    }
}
