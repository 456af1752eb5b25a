package com.pc.livelibrary.utils;

/**
 * Helpers of the live room page around the shared players.
 */
public class LivePlayerUtils {

    /**
     * Detaches a destroyed live room page from the shared players: a pending request to show the
     * system float after that page no longer applies.
     */
    public static void detach() {
        LivePlayerManager.getInstance().setWillShowSystemFloat(false);
    }
}
