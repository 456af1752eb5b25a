/*
 * Posts the runnable on the view after 1000 / 60 = 16 ms (integer division), roughly one frame at
 * 60 frames per second.
 */
package cn.com.fentara.android.common.photo;

import android.view.View;

/**
 * Compatibility methods for newer Android APIs
 *
 */
public class Compat {

    private static final int SIXTY_FPS_INTERVAL = 1000 / 60;

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postDelayed(runnable, SIXTY_FPS_INTERVAL);
    }

}
