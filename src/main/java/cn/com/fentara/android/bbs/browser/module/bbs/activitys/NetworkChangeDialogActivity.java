/*
 * Shows a dialog asking whether to keep posting on a non-WiFi network, and passes the choice to
 * BbsPostAsyncService.cancelUpload. The dialog cannot be dismissed without a button, and each
 * button finishes this activity after reporting.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;

import cn.com.fentara.android.bbs.browser.module.bbs.service.BbsPostAsyncService;

/**
 * 非WiFi网络环境下询问是否继续发帖的对话框
 */
public class NetworkChangeDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AlertDialog.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // A theme argument of 0 makes the builder use the context's default alert dialog
            // theme.
            builder = new AlertDialog.Builder(this, 0);
        } else {
            builder = new AlertDialog.Builder(this);
        }
        builder.setCancelable(false)
                .setTitle("")
                .setMessage("检测到您当前处于非WiFi网络环境，请问是否需要继续发帖？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "取消" passes true to cancelUpload.
                        BbsPostAsyncService.cancelUpload(true);
                        NetworkChangeDialogActivity.this.finish();
                    }
                })

                .setPositiveButton("继续", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "继续" passes false to cancelUpload.
                        BbsPostAsyncService.cancelUpload(false);
                        NetworkChangeDialogActivity.this.finish();
                    }
                });
        builder.create().show();
    }

}
