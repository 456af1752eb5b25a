/*
 * Lets the user view and edit a proxy host and port kept in the "setting_menu_state" preferences.
 * onCreate fills two text fields from the stored values, and the save button's listener writes
 * them back. The toast says the change applies after a restart; nothing here changes networking
 * directly.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseActivity;
import cn.com.fentara.android.browser.utils.ToastUtils;

@SuppressWarnings("deprecation")
public class ProxySettingActivity extends BaseActivity {
    private EditText et1, et2;
    private Button save;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.proxy_set_ll);
        et1 = (EditText) findViewById(R.id.et1);
        et2 = (EditText) findViewById(R.id.et2);
        String ip = PreferencesUtils.getPreference(this, "setting_menu_state",
                "ip", "");
        // Defaults to 8888 when no port is stored, so a first visit shows 8888 in the port field
        // while the host field stays empty.
        int port = PreferencesUtils.getPreference(this, "setting_menu_state",
                "port", 8888);
        if (!TextUtils.isEmpty(ip)) {
            et1.setText(ip);
        }
        if (port > 0) {
            et2.setText(port + "");
        }
        save = (Button) findViewById(R.id.save_btn);
        save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ToastUtils.show(ProxySettingActivity.this, "保存成功，重启生效", 2000);
                // The host is written even when its field is empty, which replaces any stored host
                // with an empty string; the port is only overwritten when its field has text.
                PreferencesUtils.setPreferences(ProxySettingActivity.this,
                        "setting_menu_state", "ip", et1.getText()
                                .toString());
                if (!TextUtils.isEmpty(et2.getText().toString())) {
                    PreferencesUtils.setPreferences(ProxySettingActivity.this,
                            "setting_menu_state", "port", Integer
                                    .parseInt(et2.getText().toString()));
                }
            }
        });
    }
}
