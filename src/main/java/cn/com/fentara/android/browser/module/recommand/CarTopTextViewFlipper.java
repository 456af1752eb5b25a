package cn.com.fentara.android.browser.module.recommand;

/**
 * 包 名称：cn.com.fentara.android.browser.module.recommand
 * 类 描 述：CarTopTextViewFlipper
 */

public class CarTopTextViewFlipper {
}
