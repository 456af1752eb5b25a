// Stand-in for Tencent VasSonic (com.tencent.sonic.sdk), which no registry serves: the members this app calls, written from its callers.
// No offline package or cache is served here: createSession gives no session, so the app loads the page in its WebView.
package com.tencent.sonic.sdk;

public class SonicEngine {

    private static volatile SonicEngine instance;

    private final SonicRuntime runtime;

    private SonicEngine(SonicRuntime runtime) {
        this.runtime = runtime;
    }

    public static synchronized SonicEngine createInstance(SonicRuntime runtime, SonicConfig config) {
        if (instance == null) {
            instance = new SonicEngine(runtime);
        }
        return instance;
    }

    public static boolean isGetInstanceAllowed() {
        return instance != null;
    }

    public static SonicEngine getInstance() {
        if (instance == null) {
            throw new IllegalStateException("SonicEngine::createInstance() needs to be called before SonicEngine::getInstance()!");
        }
        return instance;
    }

    /** No session can be made without a served package, so null. */
    public SonicSession createSession(String url, SonicSessionConfig sessionConfig) {
        return null;
    }
}
