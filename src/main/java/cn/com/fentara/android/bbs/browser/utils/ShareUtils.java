package cn.com.fentara.android.bbs.browser.utils;

import android.content.Context;

import cn.com.fentara.android.bbs.common.adapter.MFSnsShareAdapterListener;

import com.velrelin.android.develop.sns.MFSnsShareListener;

/**
 * Turns a plain success/failure callback into a share listener.
 */
public class ShareUtils {

    /** Told once whether a share went through. */
    public interface Callback {
        void onSucceed();

        void onFailed();
    }

    /**
     * A listener that does the forum's usual share bookkeeping ({@link MFSnsShareAdapterListener})
     * and then reports the result to callback (which may be null).
     */
    public static MFSnsShareListener getMFSnsShareListener(final Callback callback) {
        return new MFSnsShareAdapterListener() {
            @Override
            public void onSucceeded(Context context) {
                super.onSucceeded(context);
                if (callback != null) {
                    callback.onSucceed();
                }
            }

            @Override
            public void onFailed(Context context, String result) {
                super.onFailed(context, result);
                if (callback != null) {
                    callback.onFailed();
                }
            }
        };
    }
}
