/*
 * Installs itself as the process-wide default uncaught-exception handler. It reports each crash to
 * Aliyun logging, clears cached HTML, port and home-recommendation data, and writes the stack
 * trace to a crash.txt file under the app cache directory. It then passes the throwable to
 * whichever handler was installed before it.
 */
package cn.com.fendevio.tcloud.utils;

import android.util.Log;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.alilog.AliServiceLog;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.utils.CrashUtil;
import cn.com.fentara.android.browser.utils.PLog;
import cn.com.fentara.android.browser.utils.SerializeUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
    private static final String TAG = "崩溃监听";
    /**
     * 崩溃日志在缓存目录下的保存路径
     */
    private final String mCrashPath;
    /**
     * 系统默认的UncaughtException处理类
     */
    private final Thread.UncaughtExceptionHandler mDefaultUncaughtExceptionHandler;

    /**
     * The previous default is read before this instance replaces it. Reversing the order would
     * make the chained handler this object itself, so it would call itself again and again.
     */
    public CrashHandler(String crashPath) {
        Log.d(TAG, "CrashHandler: ---> crashPath:" + crashPath);
        // 获取系统默认的UncaughtException处理器
        mDefaultUncaughtExceptionHandler = Thread
                .getDefaultUncaughtExceptionHandler();
        // 设置该CrashHandler为程序的默认处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
        mCrashPath = crashPath;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.d(TAG, "uncaughtException: ---> ");
        // Only Exception is caught, so a failure in logging, cleanup or file writing still lets
        // control reach the previous handler below. An Error thrown in these steps is not caught.
        try {
            //阿里云日志
            AliServiceLog.sendCrashLog(throwable);
            //清理缓存
            cleanCache();
            saveCrash2File(throwable);
        } catch (Exception e) {
            Log.e(TAG, "Exception happens when uncaughtException " + e.toString());
        }
        //交给原本维护的uncaughtException处理
        if (mDefaultUncaughtExceptionHandler != null) {
            mDefaultUncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * Runs before saveCrash2File, so an exception thrown here skips writing the crash file.
     */
    private void cleanCache() {
        Log.d(TAG, "cleanCache: ----> 清理缓存");
        //清理html缓存
        SerializeUtils.cleanHtml();
        SerializeUtils.cleanPort();
        //清理home推荐
        cleanHomeRecommendList();
    }

    private void cleanHomeRecommendList() {
        Log.d(TAG, "cleanHomeRecommendList: ----> 清理推荐列表");
        PreferencesUtils.clearPreference(FentaraBrowser.context, "home_recommend_response_v2");
    }

    //把错误日志保存到文件
    private void saveCrash2File(Throwable throwable) {
        Log.d(TAG, "saveCrash2File: ---> ");
        String exceptionStack = CrashUtil.getThreadStack(throwable);
        // The file path is built by joining the cache directory and the relative path given to the
        // constructor.
        String crashJsonPath = Env.cacheFile.getAbsolutePath() + "/" + mCrashPath;
        CrashUtil.logFileToSD(crashJsonPath, "crash.txt", exceptionStack);
        PLog.e(TAG, "crash happen \n" + exceptionStack);
        // This is a plain substring test, so OutOfMemoryError or any other stack text containing
        // "OutOfMemory" is also sent as an OOM report.
        if (exceptionStack != null && exceptionStack.contains("OutOfMemory")) {
            AliServiceLog.sendOOMCrashLog(exceptionStack);
        }
    }

}
