package cn.com.fentara.android.browser;

import cn.com.fentara.android.browser.arch.BasePcActivity;

/**
 * The app's plain base activity under the name that older screens extend. It is
 * {@link BasePcActivity} (app theme applied before onCreate, text kept at font scale 1).
 */
public class BasePCActivity extends BasePcActivity {
}
