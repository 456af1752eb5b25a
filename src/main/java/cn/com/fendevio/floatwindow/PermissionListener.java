/*
 * Callback reporting whether a requested permission was granted or refused.
 */
package cn.com.fendevio.floatwindow;

/**
 * 权限申请监听
 */
public interface PermissionListener {

    void onSuccess();

    void onFail();
}
