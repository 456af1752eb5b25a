package cn.com.fentara.android.common.rongyun.call;

import io.rong.calllib.IRongCallListener;

/**
 * The one call listener installed in the RongCloud call client once IM connects. Call events
 * reach whichever screen has set itself as the current listener.
 */
public class RongCallProxy implements IRongCallListener {

    private static final RongCallProxy INSTANCE = new RongCallProxy();

    private IRongCallListener callListener;

    private RongCallProxy() {
    }

    public static RongCallProxy getInstance() {
        return INSTANCE;
    }

    /** The screen that takes call events from now on; null to stop forwarding. */
    public void setCallListener(IRongCallListener listener) {
        this.callListener = listener;
    }

    public IRongCallListener getCallListener() {
        return callListener;
    }
}
