package cn.com.fentara.android.browser.net;

import java.io.IOException;
import java.net.ServerSocket;

/**
 * Finds a local TCP port that is free right now: a ServerSocket is bound to port 0, the system
 * picks the port, and the socket is closed again so the caller can listen on it.
 */
public class SysFreePort {

    private SysFreePort() {
    }

    public static SysFreePort custom() {
        return new SysFreePort();
    }

    /**
     * Returns a free port, or -1 when none could be bound.
     */
    public int getPortAndFree() {
        ServerSocket socket = null;
        try {
            socket = new ServerSocket(0);
            socket.setReuseAddress(true);
            return socket.getLocalPort();
        } catch (IOException e) {
            return -1;
        } finally {
            if (socket != null) {
                try {
                    socket.close();
                } catch (IOException ignored) {
                    // the port is still reported
                }
            }
        }
    }
}
