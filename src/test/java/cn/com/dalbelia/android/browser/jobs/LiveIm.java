package cn.com.dalbelia.android.browser.jobs;

import cn.com.dalbelia.android.livelibrary.im.PCLiveIMManager;
import cn.com.fendevio.liveroom.MLVBLiveRoomImpl;
import cn.com.fendevio.tcloud.login.TCUserMgr;

/**
 * The live rooms' IM state as a new process has it: no IM login, no cached user sig, no live room instance. The
 * tests of one run share the JVM's statics, and AppFixture's new process does not reach these; the app's own
 * log-out calls clear them (the IM stand-in logs out, Env.isIMlogin false, sig caches emptied).
 */
final class LiveIm {

    private LiveIm() {
    }

    static void loggedOut() {
        TCUserMgr.clear();
        PCLiveIMManager.getInstance().clearCache();
        MLVBLiveRoomImpl.destroySharedInstance();
    }
}
