package cn.com.fentara.android.browser.utils;

import java.lang.reflect.Constructor;

/**
 * Creates presenters / adapters from their class through the no-argument constructor.
 */
public final class PresenterFactory {

    private PresenterFactory() {
    }

    /** A new instance of the class, or null when it has no usable no-argument constructor. */
    public static <T> T creatPresenter(Class<T> clazz) {
        if (clazz == null) {
            return null;
        }
        try {
            Constructor<T> ctor = clazz.getDeclaredConstructor();
            ctor.setAccessible(true);
            return ctor.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
