package com.velrelin.android.develop.sns;

/**
 * Holds the share implementation in use (set by whoever opens a share screen, so activity
 * results can be handed to it) and gives the SSO login.
 */
public class MFSnsShareService {

    private static MFSnsShare mfSnsShare;

    public static synchronized void setMfSnsShare(MFSnsShare share) {
        mfSnsShare = share;
    }

    /** The share set last; a plain {@link MFSnsShare} when none was set. */
    public static synchronized MFSnsShare getMfSnsShare() {
        if (mfSnsShare == null) {
            // The MFSnsShare constructor registers itself here.
            new MFSnsShare();
        }
        return mfSnsShare;
    }

    public static MFSnsSSOLogin getSSOLogin() {
        return MFSnsSSOLogin.getInstance();
    }
}
