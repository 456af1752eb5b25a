/*
 * WebView debug page built on CommonWebViewFragment that changes only how URLs are handled.
 */
package cn.com.fentara.android.browser.module.test;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import cn.com.fentara.android.browser.module.CommonWebViewFragment;

/**
 * 调试web页面
 */
public class TestWebViewFragment extends CommonWebViewFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Logs every URL it is asked about and answers false for each one, so no URL is taken over
     * here.
     */
    @Override
    public boolean iShouldOverrideUrlLoading(WebView webView, String url) {

        Log.d("测试页", "iShouldOverrideUrlLoading 11--->" + url);

        return false;
    }
}
