package com.welnerio.others;

/**
 * Checks for a possible collision: a jolt in the acceleration, then how the speed went on.
 */
public class WelneRioUtils {

    /** The spread (max - min, in m/s²) on one axis within a window that counts as a jolt. */
    private static final double IMPACT_RANGE = 8d;
    /** Speed (m/s) before the jolt that counts as moving. */
    private static final double MOVING_SPEED = 5d;
    /** Speed (m/s) after the jolt that counts as stopped. */
    private static final double STOPPED_SPEED = 1d;

    /** True when the acceleration on any axis spreads over more than 8 m/s² within the window. */
    public static boolean range8(double[] x, double[] y, double[] z) {
        return range(x) > IMPACT_RANGE || range(y) > IMPACT_RANGE || range(z) > IMPACT_RANGE;
    }

    private static double range(double[] values) {
        if (values == null || values.length == 0) {
            return 0d;
        }
        double min = values[0];
        double max = values[0];
        for (double v : values) {
            min = Math.min(min, v);
            max = Math.max(max, v);
        }
        return max - min;
    }

    /**
     * True when the speeds (m/s, oldest first) taken after a jolt went from moving to stopped: the
     * highest speed was at least 5 m/s and the last is under 1 m/s.
     */
    public static boolean speed(double[] speeds) {
        if (speeds == null || speeds.length < 2) {
            return false;
        }
        double max = 0d;
        for (double v : speeds) {
            max = Math.max(max, v);
        }
        return max >= MOVING_SPEED && speeds[speeds.length - 1] < STOPPED_SPEED;
    }
}
