// Stand-in for the RongCloud call library (io.rong.calllib), which no registry serves: the members this app calls, written from its callers.
package io.rong.calllib;

public interface IMissedCallListener {

    void onRongCallMissed(Object callSession, RongCallCommon.CallDisconnectedReason reason);
}
