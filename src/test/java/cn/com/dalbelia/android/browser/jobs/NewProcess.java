package cn.com.dalbelia.android.browser.jobs;

import java.lang.reflect.Field;
import java.util.Map;

import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.common.config.Env;

/**
 * The process-wide state that a new start of the app begins with. Robolectric runs the tests of this JVM in one
 * class loader, so what an earlier test (or the first run within a test) left in the app's statics would otherwise
 * carry over: the first-run flag that AppUtils keeps once read, the main tab's having been shown, and the ad plan
 * that AdUtils holds in memory (a new process reads it back from the preferences).
 */
final class NewProcess {

    private NewProcess() {
    }

    static void reset() throws ReflectiveOperationException {
        set(AppUtils.class, "firstIn", null);
        Env.isToMain = false;
        ((Map<?, ?>) get(AdUtils.class, "sAds")).clear();
        set(AdUtils.class, "sLoadedFromPrefs", false);
    }

    private static Object get(Class<?> owner, String name) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }

    private static void set(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
