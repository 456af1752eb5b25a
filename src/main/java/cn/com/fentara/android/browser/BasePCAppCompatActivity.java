package cn.com.fentara.android.browser;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.com.fentara.android.browser.utils.AppUtils;

/**
 * AppCompat variant of the app's base activity (see arch.BasePcActivity): the app theme is applied
 * before onCreate and text always uses font scale 1, whatever the system font size.
 */
public class BasePCAppCompatActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppUtils.checkTheme(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1f) {
            // Reading the resources puts the font scale back to 1.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (Float.compare(res.getConfiguration().fontScale, 1f) != 0) {
            Configuration newConfig = res.getConfiguration();
            newConfig.fontScale = 1f;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }
}
