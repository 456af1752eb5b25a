/*
 * Holds one app-wide Context, which init stores in a public static field.
 */
package com.pc.utils;

import android.content.Context;

/**
 * 全局Context
 */
public final class Contexts {
    public static Context context;

    public static void init(Context context){
        Contexts.context = context;
    }
}
