package cn.com.fendevio.tcloud.utils;

import android.content.Context;
import android.os.Looper;

public class OSSystemUtils {

    private static final String TAG = "系统工具";

    private OSSystemUtils() {
    }

    /**
     * 获取当前线程是否为 UI线程
     * 时间复杂度为 O(1)
     *
     * @return true:UI线程 false:异步线程
     */
    public static boolean isMain() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * @param context     上下文
     * @param serviceName 要获取的服务名称
     * @param <T>         泛型
     * @return T的服务实体
     */
    @SuppressWarnings("unchecked")
    static <T> T getService(Context context, String serviceName) {
        // This is an unchecked cast: T must match the service named by serviceName, or the caller
        // gets a ClassCastException.
        return (T) context.getSystemService(serviceName);
    }
}
