package cn.com.fentara.android.bitmap.util;

/**
 * The AsyncTask of the bitmap library: the platform {@link android.os.AsyncTask} under the
 * library's own name, so the image code and its callers share one task type.
 */
public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
