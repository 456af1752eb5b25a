package com.aliyun.apsara.alivclittlevideo.view.mine;

/**
 * Process-wide state of the small-video user: while a video is being published the current user
 * must not change, so publishing locks user switching and unlocks it when it ends.
 */
public class AlivcLittleUserManager {

    private static volatile AlivcLittleUserManager sInstance;

    private volatile boolean mAllowChangeUser = true;

    private AlivcLittleUserManager() {
    }

    public static AlivcLittleUserManager getInstance() {
        if (sInstance == null) {
            synchronized (AlivcLittleUserManager.class) {
                if (sInstance == null) {
                    sInstance = new AlivcLittleUserManager();
                }
            }
        }
        return sInstance;
    }

    public void setAllowChangeUser(boolean allowChangeUser) {
        mAllowChangeUser = allowChangeUser;
    }

    public boolean isAllowChangeUser() {
        return mAllowChangeUser;
    }
}
