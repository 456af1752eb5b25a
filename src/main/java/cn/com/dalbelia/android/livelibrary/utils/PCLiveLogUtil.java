/*
 * Holds one per-instance debug flag, false by default, and nothing else.
 */
package cn.com.dalbelia.android.livelibrary.utils;

public class PCLiveLogUtil {

    public boolean debug = false;
}
