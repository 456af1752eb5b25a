package cn.com.fentara.android.browser.module.bbs.utils;

import android.os.AsyncTask;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Background task of the photo picker's media loads (thumbnails of local pictures). Runs on its
 * own small pool, {@link #THREAD_POOL_EXECUTOR}, so a grid full of thumbnails does not hold up
 * the app's other AsyncTasks.
 */
public abstract class MediaAsync<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    private static final int CORE_POOL_SIZE = 3;
    private static final int MAXIMUM_POOL_SIZE = 5;
    private static final long KEEP_ALIVE_SECONDS = 1;

    /** Pool for media loads. */
    public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
}
