/*
 * Shows a report page in a web view and turns its phone links into a confirmed call.
 * shouldOverrideUrlLoading catches URLs with the webview_tel action prefix and keeps the number in
 * phoneNumber. With CALL_PHONE already granted it calls callPhone directly; otherwise it shows a
 * permission dialog whose confirm button requests the permission with code 4.
 * onRequestPermissionsResult then calls callPhone or tells the user to enable the permission in
 * settings. Other URLs go to AppUriJumpUtils.dispatchByUrl.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;
import cn.com.fentara.android.common.webview.BaseWebView;

public class ComplainActivity extends BaseFragmentActivity {
    private TextView textView_title;
    private BaseWebView webView;
    private Dialog dialog;
    /**
     * Set by the URL handler and read later by callPhone, possibly after the permission round
     * trip.
     */
    private String phoneNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(R.layout.activity_complain);
        textView_title = (TextView) findViewById(R.id.app_top_banner_centre_text);
        textView_title.setText("我要举报");
        webView = (BaseWebView) findViewById(R.id.webview);
        webView.loadUrl("https://www.portal.example/zt/gz20181011/appjubao/jubao/index.html");
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("pcaction://webview_tel/")) {
                    // Everything after the prefix is taken as the number; for example, the prefix
                    // followed by 12345 gives 12345.
                    phoneNumber = url.replace("pcaction://webview_tel/", "");
                    int status = ContextCompat.checkSelfPermission(ComplainActivity.this, android.Manifest.permission.CALL_PHONE);
                    if (status == PackageManager.PERMISSION_GRANTED) {// 已经有权限了
                        callPhone();
                    } else {// 申请获取权限
                        dialog = DialogUtils.showPermissionDialog(ComplainActivity.this, true, 4,
                                -1, new RequestPermissionDialog.callBack() {
                                    @Override public void cancel() {
                                        dialog.dismiss();
                                    }

                                    @Override public void yes() {
                                        dialog.dismiss();
                                        requestPermissions(new String[] { android.Manifest.permission.CALL_PHONE },
                                                4);
                                    }
                                });
                    }

                    // Returning true stops the web view from loading the phone URL itself.
                    return true;
                } else {
                    return AppUriJumpUtils.dispatchByUrl(
                            ComplainActivity.this, view, url);
                }
            }
        });

        findViewById(R.id.app_top_banner_left_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * Asks for confirmation first; the call intent starts only on confirm and only when the number
     * is not empty.
     */
    public void callPhone(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setTitle("确认")
                .setMessage("确认拨打电话:"+phoneNumber+"?")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @SuppressLint("MissingPermission")
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!TextUtils.isEmpty(phoneNumber)) {
                            // 用intent启动拨打电话
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                            startActivity(intent);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the first permission and its result are checked, which matches the
        // single-permission request above. A denial or empty arrays show the settings hint.
        if (permissions.length > 0 && grantResults.length > 0
                && android.Manifest.permission.CALL_PHONE.equals(permissions[0]) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callPhone();
        } else {
            ToastUtils.show(this,"请到设置-权限管理中开启",Toast.LENGTH_SHORT);

        }
    }
}
