// Stand-in for the OpenInstall SDK (com.fm.openinstall), which no registry serves: the members this app calls, written from its callers.
// The attribution service can't be had: init and reports reach nothing remote and no install parameters exist.
package com.fm.openinstall;

import android.content.Context;

public class OpenInstall {

    private static final String VERSION = "stand-in";

    public static void init(Context context, Configuration configuration) {
    }

    public static void clipBoardEnabled(boolean enabled) {
    }

    public static void serialEnabled(boolean enabled) {
    }

    public static void reportRegister() {
    }

    public static String getVersion() {
        return VERSION;
    }
}
