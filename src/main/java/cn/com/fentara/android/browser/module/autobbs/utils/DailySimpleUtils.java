package cn.com.fentara.android.browser.module.autobbs.utils;

import java.util.ArrayList;

/**
 * Small everyday helpers of the forum screens.
 */
public final class DailySimpleUtils {

    private DailySimpleUtils() {
    }

    /** List helpers. */
    public static final class Lists {

        private Lists() {
        }

        /** A new, empty, mutable ArrayList (the element type is taken from the assignment). */
        public static <E> ArrayList<E> newArrayList() {
            return new ArrayList<E>();
        }
    }
}
