/*
 * Debug screen that hosts one TestWebViewFragment in contentLL and lets the tester type a URL for
 * it to load. The title-bar right button opens an input dialog. The dialog's confirm button passes
 * the trimmed text, or a default debug page when the text is empty, to the fragment's loadData.
 * initFragment must run before any click, because the dialog calls paramFragment directly.
 */
package cn.com.fentara.android.browser.module.test;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseActivity;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class TestWebViewActivity extends BaseActivity implements View.OnClickListener {
    private TestWebViewFragment paramFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCenter("测试浏览器");
        setRightText("设置");
        mRightLayout.setOnClickListener(this);
        initFragment();
    }

    private void initFragment() {
        // Reuses a TestWebViewFragment the fragment manager already holds in contentLL, as after
        // the activity is recreated, so a second copy is not added on top.
        if (getSupportFragmentManager().findFragmentById(R.id.contentLL) instanceof TestWebViewFragment) {
            paramFragment = (TestWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.contentLL);
            return;
        }
        paramFragment = new TestWebViewFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.contentLL, paramFragment).commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        final EditText mEditText = new EditText(this);
        mEditText.setHint("默认调试页");
        new AlertDialog.Builder(this)
                .setTitle("请输入地址")
                .setView(mEditText)
                .setPositiveButton("访问", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog,which);
                        String url = mEditText.getText().toString().trim();
                        // Input that is blank or only whitespace trims to empty and falls back to
                        // the default debug page.
                        if(TextUtils.isEmpty(url)) url = "https://www1.test.example/testAppApi/20200903/testApi.html";
                        paramFragment.loadData(url);
                    }
                })
                .setNegativeButton("关闭", null)
                .show();
    }


}
