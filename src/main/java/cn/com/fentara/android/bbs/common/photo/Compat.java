/*
 * Posts a runnable to a view's message queue so it runs about one 60 fps frame later.
 */
package cn.com.fentara.android.bbs.common.photo;

import android.view.View;

/**
 * Compatibility utilities.
 */
public class Compat {

    /**
     * Integer division makes this 16 ms, not 16.67.
     */
    private static final int SIXTY_FPS_INTERVAL = 1000 / 60;

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postDelayed(runnable, SIXTY_FPS_INTERVAL);
    }

}
