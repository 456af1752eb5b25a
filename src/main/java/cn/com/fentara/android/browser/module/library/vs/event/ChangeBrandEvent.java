package cn.com.fentara.android.browser.module.library.vs.event;

/**
 * 选车型页点击“换品牌”时发出，通知已打开的选车页面重新选择品牌（不带数据）。
 */
public class ChangeBrandEvent {
}
