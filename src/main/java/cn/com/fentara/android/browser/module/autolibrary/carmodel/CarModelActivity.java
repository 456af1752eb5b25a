package cn.com.fentara.android.browser.module.autolibrary.carmodel;

/**
 * 车型详情（旧车型库的入口名）：与 library.model.CarModelActivity 是同一个页面，
 * extras 相同（"id" 为车型 id）。
 */
public class CarModelActivity extends cn.com.fentara.android.browser.module.library.model.CarModelActivity {
}
