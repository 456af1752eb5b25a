package cn.com.fendevio.floatwindow;

/**
 * 悬浮窗监听Activity生命周期
 */
interface LifecycleListener {

    /**
     * 前台
     */
    void onShow();

    /**
     * 后台
     */
    void onHide();

    /**
     * 返回桌面
     */
    void onBackToDesktop();
}
