package cn.com.fentara.android.browser.module.askprice.oneKeyFill;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the one-key-fill work (token handling) off the calling thread, on one shared cached pool.
 */
public class ExecutorManager {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private ExecutorManager() {
    }

    public static void run(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
