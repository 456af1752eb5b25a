/*
 * Shows a fixed protocol page. It inflates a layout holding a back label and a WebView, makes the
 * label perform the normal back action, and loads one constant web address into the WebView.
 */
package cn.com.fentara.android.browser.module.inforCenter.forgetPassword;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseStartActivity;

public class PcCompanyProtocolAcivity extends BaseStartActivity {

    private TextView tvBack;
    private WebView webView;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_company_pconline_protocol);
    }

    @Override
    protected void findViewById() {
        tvBack = (TextView) findViewById(com.aliyun.demo.R.id.tv_back);
        webView = (WebView) findViewById(R.id.protocol_web_view);
    }

    @Override
    protected void setListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                onBackPressed();
            }
        });
    }

    @Override
    protected void init() {
        // The address is hard-coded and nothing is read from the launching intent, so showing a
        // different page means editing this string.
        String url = "https://portal.example/s-86400/onlineinfo/cms/protocol.xsp";
        webView.loadUrl(url);
    }
}
