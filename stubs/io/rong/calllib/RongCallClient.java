// Stand-in for the RongCloud call library (io.rong.calllib), which no registry serves: the members this app calls, written from its callers.
// Calls need the IM connection, which can't be had: no call ever starts, so the listeners are never told anything.
package io.rong.calllib;

public class RongCallClient {

    private static final RongCallClient INSTANCE = new RongCallClient();

    private IRongCallListener callListener;

    private RongCallClient() {
    }

    public static RongCallClient getInstance() {
        return INSTANCE;
    }

    public static void setMissedCallListener(IMissedCallListener listener) {
    }

    public void setVoIPCallListener(IRongCallListener listener) {
        callListener = listener;
    }
}
