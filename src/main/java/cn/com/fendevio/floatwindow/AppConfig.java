package cn.com.fendevio.floatwindow;

import android.content.Context;

/**
 * Holds the application context for the live module's floating windows and requests.
 * {@link #initialize(Context)} runs once at start.
 */
public class AppConfig {

    private static final AppConfig INSTANCE = new AppConfig();
    private Context mContext;

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public static void initialize(Context context) {
        if (context != null) {
            INSTANCE.mContext = context.getApplicationContext();
        }
    }

    public Context getContext() {
        return mContext;
    }
}
