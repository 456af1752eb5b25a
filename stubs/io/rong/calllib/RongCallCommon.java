// Stand-in for the RongCloud call library (io.rong.calllib), which no registry serves: the members this app calls, written from its callers.
package io.rong.calllib;

public class RongCallCommon {

    /** Why a call ended. */
    public enum CallDisconnectedReason {
        CANCEL, REJECT, HANGUP, BUSY_LINE, NO_RESPONSE, NETWORK_ERROR, INIT_VIDEO_ERROR,
        OTHER_DEVICE_HAD_ACCEPTED, REMOTE_CANCEL, REMOTE_REJECT, REMOTE_HANGUP, REMOTE_BUSY_LINE,
        REMOTE_NO_RESPONSE, REMOTE_NETWORK_ERROR
    }
}
