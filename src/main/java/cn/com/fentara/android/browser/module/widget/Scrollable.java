package cn.com.fentara.android.browser.module.widget;

/**
 * 内部view可滑动的对外暴露接口
 */

public interface Scrollable {

    /**
     * 判断传入正值还是负值 如果正值表示手势向上滑 负值表示手势向下滑
     * 判断内部view是否可向该方向滑动
     */
    boolean canIntercept(int direction);
}
