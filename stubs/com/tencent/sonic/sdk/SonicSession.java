// Stand-in for Tencent VasSonic (com.tencent.sonic.sdk), which no registry serves: the members this app calls, written from its callers.
// No session is ever made (SonicEngine.createSession gives null); the members are the ones the app calls on one.
package com.tencent.sonic.sdk;

public class SonicSession {

    private SonicSessionClient sessionClient;

    SonicSession() {
    }

    public boolean bindClient(SonicSessionClient client) {
        if (sessionClient == null) {
            sessionClient = client;
            return true;
        }
        return false;
    }

    public SonicSessionClient getSessionClient() {
        return sessionClient;
    }

    public void destroy() {
        sessionClient = null;
    }
}
