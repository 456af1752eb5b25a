package com.velrelin.android.basic.update;

/**
 * The update module's name for {@link com.velrelin.android.basic.util.MFNetworkUtils}; all its
 * helpers are inherited from there.
 */
public class MFNetworkUtils extends com.velrelin.android.basic.util.MFNetworkUtils {
}
