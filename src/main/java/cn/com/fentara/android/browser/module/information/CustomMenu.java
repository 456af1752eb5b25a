package cn.com.fentara.android.browser.module.information;

/**
 * 自定义菜单
 * 
 */
public class CustomMenu{
}
