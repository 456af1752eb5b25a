/*
 * Exists only to show a dialog that cannot be cancelled, asking whether a post upload should
 * continue on a non-WiFi connection. Each button passes the user's choice to
 * BbsPostAsyncService.cancelUpload and then finishes the activity, so the choice reaches the
 * service before this screen closes.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;

import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsPostAsyncService;

public class NetworkChangeDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        AlertDialog.Builder builder = null;
        // On API 11 and above, the constructor that takes a theme id is used. A theme id of 0
        // resolves to the context's default alert dialog theme.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            builder = new AlertDialog.Builder(this, 0);
        } else {
            builder = new AlertDialog.Builder(this);
        }

        // Because the dialog cannot be cancelled, back presses and outside taps do nothing; the
        // activity only ends through one of the two buttons.
        AlertDialog networkDialog = builder.setCancelable(false)
                .setTitle("")
                .setMessage("检测到您当前处于非WiFi网络环境，请问是否需要继续发帖？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // "取消" passes true and "继续" passes false to the same call, so the boolean
                        // alone carries the decision.
                        BbsPostAsyncService.cancelUpload(true);
                        NetworkChangeDialogActivity.this.finish();
                    }
                }).setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BbsPostAsyncService.cancelUpload(false);
                        NetworkChangeDialogActivity.this.finish();
                    }
                }).create();
        networkDialog.show();
    }

}
