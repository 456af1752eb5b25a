package com.velrelin.android.develop.sns;

import android.content.Context;
import android.util.Log;

/**
 * Callbacks of a share: per-platform success, failure, and the life cycle of the platform
 * selection screen. Subclasses override what they need; every callback here only logs.
 */
public abstract class MFSnsShareListener {

    protected static final String TAG = "MFSnsShareListener";

    public void onSucceeded(Context context) {
        Log.d(TAG, "onSucceeded");
    }

    /** error is a key such as "mf_share_failed" or "mf_share_cancel". */
    public void onFailed(Context context, String error) {
        Log.d(TAG, "onFailed " + error);
    }

    public void onTencentFailed(Context context, Object response) {
        Log.d(TAG, "onTencentFailed " + response);
    }

    public void onTencentWeiBoSucceeded(Context context) {
        Log.d(TAG, "onTencentWeiBoSucceeded");
    }

    public void onTencentQzoneSucceeded(Context context) {
        Log.d(TAG, "onTencentQzoneSucceeded");
    }

    public void onTencentQQSucceeded(Context context, Object response) {
        Log.d(TAG, "onTencentQQSucceeded " + response);
    }

    public void onSinaSucceeded(Context context) {
        Log.d(TAG, "onSinaSucceeded");
    }

    public void onRenrenSucceeded(Context context) {
        Log.d(TAG, "onRenrenSucceeded");
    }

    public void onWeiXinSucceeded(Context context) {
        Log.d(TAG, "onWeiXinSucceeded");
    }

    public void onWeiXinFriendsSucceeded(Context context) {
        Log.d(TAG, "onWeiXinFriendsSucceeded");
    }

    /** WeChat is missing or too old for the share (isTimeline: moments share). */
    public void onWeiXinNoSupported(Context context, boolean isTimeline) {
        Log.d(TAG, "onWeiXinNoSupported " + isTimeline);
    }

    public void onTextSharedCopy(Context context) {
        Log.d(TAG, "onTextSharedCopy");
    }

    public void onPause(Context context) {
        Log.d(TAG, "onPause");
    }

    public void onResume(Context context) {
        Log.d(TAG, "onResume");
    }

    /** The platform selection screen was paused. */
    public void onSelectedPause(Context context) {
        Log.d(TAG, "onSelectedPause");
    }

    /** The platform selection screen was resumed. */
    public void onSelectedResume(Context context) {
        Log.d(TAG, "onSelectedResume");
    }

    /** A platform was chosen (MFSnsShare.SHARE_*). */
    public void shareClick(int identity) {
        Log.d(TAG, "shareClick " + identity);
    }

    /** The share left the app for the platform (MFSnsShare.SHARE_*). */
    public void shareClickJump(int identity) {
        Log.d(TAG, "shareClickJump " + identity);
    }

    public void shareItemClick(String moduleName) {
        Log.d(TAG, "shareItemClick " + moduleName);
    }

    public void onWeiBoShareStep(Context context) {
        Log.d(TAG, "onWeiBoShareStep");
    }

    public void onWeiBoShareLoginSuccess(Context context) {
        Log.d(TAG, "onWeiBoShareLoginSuccess");
    }
}
