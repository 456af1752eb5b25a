// Stand-in for Tencent VasSonic (com.tencent.sonic.sdk), which no registry serves: the members this app calls, written from its callers.
package com.tencent.sonic.sdk;

public class SonicSessionConfig {

    private SonicSessionConfig() {
    }

    public static class Builder {

        public SonicSessionConfig build() {
            return new SonicSessionConfig();
        }
    }
}
