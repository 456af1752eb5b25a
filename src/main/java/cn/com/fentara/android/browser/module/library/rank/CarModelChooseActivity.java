package cn.com.fentara.android.browser.module.library.rank;

/**
 * 选择品牌/车系页（车型库入口的名字）。与论坛的同名页面是同一个页面：品牌列表按调用方 extras
 * （onlyBrand、show_all_brand 等）工作，选中结果以 RESULT_OK 带回调用方。
 */
public class CarModelChooseActivity
        extends cn.com.fentara.android.bbs.browser.module.bbs.activitys.CarModelChooseActivity {
}
