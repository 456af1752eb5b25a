/*
 * Works out how large this screen is against a 375 x 667 dp design, as one ratio across and one
 * down. The first call to getInstance measures the display once. Later calls return those same
 * numbers, even after rotation or a window resize.
 */
package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen ratios against the design size (375 x 667 dp): horValue across, verValue down. Views
 * multiply their laid-out sizes by these to keep the design's proportions on any screen.
 */
public final class PcUiUtils {

    private static final float DESIGN_WIDTH_DP = 375f;
    private static final float DESIGN_HEIGHT_DP = 667f;

    /**
     * Volatile so that a thread skipping the lock still sees a fully built instance.
     */
    private static volatile PcUiUtils instance;

    private final float horValue;
    private final float verValue;

    private PcUiUtils(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // A density of zero or less counts as 1, so the divisions below stay finite.
        float density = dm.density <= 0 ? 1f : dm.density;
        // Sides are taken by length rather than by width and height, so the ratios come out the
        // same whichever way the device is held on the first call.
        int shortSide = Math.min(dm.widthPixels, dm.heightPixels);
        int longSide = Math.max(dm.widthPixels, dm.heightPixels);
        // Example: 1080 x 1920 px at density 3 gives 360 / 375 = 0.96 across and 640 / 667 ≈ 0.96
        // down.
        horValue = shortSide / density / DESIGN_WIDTH_DP;
        verValue = longSide / density / DESIGN_HEIGHT_DP;
    }

    public static PcUiUtils getInstance(Context context) {
        if (instance == null) {
            synchronized (PcUiUtils.class) {
                if (instance == null) {
                    // The application context is kept rather than the caller's, so a singleton
                    // does not hold on to an activity.
                    instance = new PcUiUtils(context.getApplicationContext() != null
                            ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public float getHorValue() {
        return horValue;
    }

    public float getVerValue() {
        return verValue;
    }
}
