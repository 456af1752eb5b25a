/*
 * Holds one process-wide listener through which this module asks the host application to
 * initialise itself or to show a report dialog.
 */
package cn.com.fentara.android.bbs;

import android.content.Context;

public class BBSCommonModule {
    private BBSModuleListener mBBSModuleListener;

    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static BBSCommonModule sInstance;

    private BBSCommonModule() {
    }

    public static BBSCommonModule getInstance() {
        // The check is repeated inside the lock so that two threads racing past the first check
        // still create only one instance.
        if (sInstance == null) {
            synchronized (BBSCommonModule.class) {
                if (sInstance == null) {
                    sInstance = new BBSCommonModule();
                }
            }
        }
        return sInstance;
    }

    public void setBBSModuleListener(BBSModuleListener listener) {
        this.mBBSModuleListener = listener;
    }

    /**
     * Returns null until setBBSModuleListener has been called, so callers must check for it.
     */
    public BBSModuleListener getBBSModuleListener() {
        return mBBSModuleListener;
    }

    public interface BBSModuleListener {
        void initApplicationIfNeed();

        void showReportDialog(Context context, String reportType, String content);
    }
}
