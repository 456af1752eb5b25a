/*
 * Shows the email address the password-reset message was sent to and lets the user leave. The
 * address comes from the "email" intent extra. The complete button returns result code 10, which
 * PasswordFindBackActivity.onActivityResult passes on as its own result before it finishes too.
 * The back button only calls onBackPressed.
 */
package cn.com.fentara.android.browser.module.inforCenter.forgetPassword;

import android.view.View;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseStartActivity;

import com.velrelin.android.basic.Mofang;

/**
 * 请前往邮箱重置密码
 */
public class EmailPasswordFindBackActivity extends BaseStartActivity {


    private TextView tvBack;
    private TextView tvEmail;
    private TextView tvComplete;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.email_find_back_password);
    }

    @Override
    protected void findViewById() {
        tvBack = (TextView) findViewById(com.aliyun.demo.R.id.tv_back);
        tvEmail = (TextView) findViewById(R.id.tv_email);
        tvComplete = (TextView) findViewById(R.id.tv_complete);

    }

    @Override
    protected void setListener() {
        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Result code 10 is the value the caller checks in order to close itself; leaving
                // by back press gives no such code.
                setResult(10);
                finish();
            }
        });
    }

    @Override
    protected void init() {
        // When the extra is absent, getStringExtra returns null and TextView shows empty text;
        // tvEmail must already be assigned by findViewById.
        String email = getIntent().getStringExtra("email");
        tvEmail.setText(email);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "密码重置-邮箱成功重置");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }
}
