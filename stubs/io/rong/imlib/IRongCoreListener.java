// Stand-in for the RongCloud IM SDK (io.rong), which no registry serves: the members this app calls, written from its callers.
package io.rong.imlib;

public interface IRongCoreListener {

    /** Same statuses as {@link RongIMClient.ConnectionStatusListener.ConnectionStatus}. */
    interface ConnectionStatusListener extends RongIMClient.ConnectionStatusListener {
    }
}
