/*
 * Single-method callback invoked when the watched Activity resumes.
 */
package cn.com.fendevio.floatwindow;

/**
 * 悬浮窗监听Activity可见
 */
interface ResumedListener {
    void onResumed();
}
