package cn.com.dalbelia.android.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import org.junit.rules.ExternalResource;
import org.junit.runner.Description;
import org.junit.runners.model.Statement;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import cn.com.fentara.android.browser.ApplicationInitUtil;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.common.ThreadPoolProxyFactory;
import cn.com.fentara.android.browser.module.launcher.LauncherActivity;
import cn.com.fentara.android.browser.module.launcher.PrivacyDialogLauncherActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.main.LoginGuideActivity51400;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.pc.framwork.module.http.AppHttpHost;
import cn.com.pc.framwork.module.http.HttpManager;
import okhttp3.Dispatcher;
import server.StandInServer;

/**
 * The start that every job test takes: the stand-in server on a free port with the job's data folder
 * (src/test/resources/server/&lt;job&gt;), the setting app.http.host pointing at it, and the app brought to its
 * main tab as a person does it (consent, splash, login guide skipped on the first run).
 * <pre>
 * &#64;Rule public final AppFixture app = new AppFixture("homefeed");
 * ... DalbeliaMainTabActivity main = app.toMainTab();
 * </pre>
 */
public class AppFixture extends ExternalResource {

    private final String job;
    public StandInServer server;
    /** The test's name and its screens so far, for -Dshots.dir. */
    private String test;
    private int shots;
    private final Map<Activity, ActivityController<? extends Activity>> controllers = new java.util.IdentityHashMap<>();

    public AppFixture(String job) {
        this.job = job;
    }

    @Override
    public Statement apply(Statement base, Description description) {
        test = description.getTestClass().getSimpleName() + "." + description.getMethodName();
        return super.apply(base, description);
    }

    @Override
    protected void before() throws Exception {
        // A new process: Robolectric runs the tests of a JVM in one class loader, so the app's statics would carry
        // what an earlier test left (the start-up that runs once, the event buses' subscribers, the shared pools
        // with an earlier app's tasks still in them).
        newProcess();
        set(ApplicationInitUtil.class, "mInstance", null);
        set(ThreadPoolProxyFactory.class, "mNormalThreadPoolProxy", null);
        set(ThreadPoolProxyFactory.class, "mDownLoadThreadPoolProxy", null);
        // the double-tap guards (wall clock) would take a tap of this test for a second tap of the last one
        set(cn.com.fentara.android.browser.utils.ButtonUtils.class, "lastClickTime", 0L);
        set(cn.com.fendevio.tcloud.utils.BtnClickUtils.class, "mLastClickTime", 0L);
        set(com.aliyun.svideo.common.utils.FastClickUtil.class, "lastClickTime", 0L);
        set(com.aliyun.svideo.base.utils.FastClickUtil.class, "lastClickTime", 0L);
        // the picture selector's guard reads the test clock, which starts again with each test
        set(com.luck.picture.lib.utils.DoubleUtils.class, "lastClickTime", 0L);
        set(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        set(de.greenrobot.event.EventBus.class, "defaultInstance", null);
        // the parameter pages' shared series, which an earlier test's parameter page (never destroyed) left set
        set(cn.com.fentara.android.browser.module.library.caroverview.CarParameterOverActivityKtKt.class, "carSerialId", "");
        // the app-wide event channel (commonEvent) as a new process has it: no value, no earlier test's pages observing
        androidx.lifecycle.LiveData<?> fresh = new androidx.lifecycle.MutableLiveData<>();
        for (Field field : androidx.lifecycle.LiveData.class.getDeclaredFields()) {
            if (!java.lang.reflect.Modifier.isFinal(field.getModifiers())) {
                field.setAccessible(true);
                field.set(cn.com.fentara.android.common.androidktx.CommonExtKt.getCommonEvent(), field.get(fresh));
            }
        }
        // its receivers would be an earlier test's screens, still answering this test's broadcasts
        set(androidx.localbroadcastmanager.content.LocalBroadcastManager.class, "mInstance", null);
        File data = new File("src/test/resources/server/" + job);
        server = new StandInServer(0, data);
        System.setProperty(AppHttpHost.PROPERTY, "127.0.0.1:" + server.port());
    }

    @Override
    protected void after() {
        // The app's calls still running end here rather than at the next test's stand-in.
        long end = System.currentTimeMillis() + 5_000;
        while (!httpIdle() && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        System.clearProperty(AppHttpHost.PROPERTY);
        server.stop();
    }

    /**
     * The process-wide state that a new start of the app begins with: the first-run flag that AppUtils keeps once
     * read, the main tab's having been shown, and the ad plan that AdUtils holds in memory (a new process reads it
     * back from the preferences).
     */
    public static void newProcess() throws ReflectiveOperationException {
        set(AppUtils.class, "firstIn", null);
        Env.isToMain = false;
        Field ads = AdUtils.class.getDeclaredField("sAds");
        ads.setAccessible(true);
        ((Map<?, ?>) ads.get(null)).clear();
        set(AdUtils.class, "sLoadedFromPrefs", false);
    }

    private static void set(Class<?> owner, String name, Object value) throws ReflectiveOperationException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Consent agreed, splash, the login guide skipped: the main tab with the requests of its first tab answered. */
    public DalbeliaMainTabActivity toMainTab() {
        Activity privacy = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull("consent dialog", consent);
        tap(consent.findViewById(R.id.agree));
        Activity splash = next(LauncherActivity.class);
        Activity after = next(Activity.class, Duration.ofSeconds(10));
        if (after instanceof LoginGuideActivity51400) {
            tap(after.findViewById(R.id.tv_skip));
            after = next(DalbeliaMainTabActivity.class);
        }
        assertEquals(DalbeliaMainTabActivity.class, after.getClass());
        return (DalbeliaMainTabActivity) after;
    }

    /** The manifest's MAIN/LAUNCHER activity started as the system starts it. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), PrivacyDialogLauncherActivity.class);
        Activity activity = Robolectric.buildActivity(PrivacyDialogLauncherActivity.class, main).setup().get();
        settle();
        shot(activity);
        return activity;
    }

    /** Hands a URI to the app as the system does (a VIEW intent) and returns the activity that takes it. */
    public Activity view(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) throw new AssertionError("no activity takes " + uri);
        intent.setClassName(RuntimeEnvironment.getApplication(), found.get(0).activityInfo.name);
        return build(intent);
    }

    /** The activity that the app started last (waited for, at most 5 s), built and resumed, its requests answered. */
    public <T extends Activity> T next(Class<T> expected) {
        return next(expected, Duration.ZERO);
    }

    /** As {@link #next(Class)}, after the app's clock has run the given time (timers such as the splash's). */
    public <T extends Activity> T next(Class<T> expected, Duration wait) {
        shadowOf(Looper.getMainLooper()).idleFor(wait);
        settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // the app starts some screens from its own threads (the login after a failed one-tap login): at most 5 s
        for (long end = System.currentTimeMillis() + 5_000; intent == null && System.currentTimeMillis() < end; ) {
            settle();
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertNotNull("an activity was started, expected " + expected.getSimpleName(), intent);
        T activity = expected.cast(build(intent));
        return activity;
    }

    /** The intent of the activity that the app started last (not built), or null. */
    public Intent nextIntent() {
        settle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Builds, starts and resumes the activity of an intent and answers its requests. */
    public Activity build(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            // the orientation that the manifest declares, which the system asks for the activity as it starts it
            controller.get().setRequestedOrientation(RuntimeEnvironment.getApplication().getPackageManager()
                    .getActivityInfo(intent.getComponent(), 0).screenOrientation);
            controller.setup();
            Activity activity = controller.get();
            controllers.put(activity, controller);
            settle();
            shot(activity);
            return activity;
        } catch (ClassNotFoundException | android.content.pm.PackageManager.NameNotFoundException e) {
            throw new AssertionError("no class " + intent.getComponent().getClassName(), e);
        }
    }

    /** The activity, built by this fixture, left for another screen and come back to; its requests answered. */
    public void leaveAndReturn(Activity activity) {
        controllers.get(activity).pause().stop().restart().resume();
        settle();
    }

    /**
     * The phone turned as the system turns it: the screen takes the orientation (its width and height swapped) and
     * the activity, built by this fixture, gets the new configuration (handled by it or rebuilt, as its manifest
     * entry says); the activity that shows then.
     */
    public Activity turn(Activity activity, int orientation) {
        RuntimeEnvironment.setQualifiers(orientation == Configuration.ORIENTATION_LANDSCAPE ? "+land" : "+port");
        controllers.get(activity).configurationChange();
        settle();
        return controllers.get(activity).get();
    }

    /** The last request to a path that ends so, once the app has sent one (the looper runs meanwhile, at most 10 s). */
    public StandInServer.Request request(String path) {
        long end = System.currentTimeMillis() + 10_000;
        settle();
        while (server.requests(path).isEmpty() && System.currentTimeMillis() < end) {
            settle();
        }
        List<StandInServer.Request> sent = server.requests(path);
        if (sent.isEmpty()) throw new AssertionError("no request to " + path);
        return sent.get(sent.size() - 1);
    }

    /**
     * With -Dshots.dir=&lt;folder&gt; (unset: nothing written), the screen as LaunchApp writes it:
     * &lt;Test.method&gt;-&lt;n&gt;-&lt;Activity&gt;.png and .txt.
     */
    public void shot(Activity activity) {
        String dir = System.getProperty("shots.dir");
        if (dir == null || dir.isEmpty()) return;
        new File(dir).mkdirs();
        try {
            LaunchApp.write(new File(dir), test + String.format("-%02d-", ++shots) + activity.getClass().getSimpleName(), activity, null);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** A person sees the view: it is shown and a part of it lies inside the window, not clipped away by its parents. */
    public static <V extends View> V inWindow(V view) {
        assertNotNull("view", view);
        Rect rect = new Rect();
        assertTrue(view + " is not inside the window", view.isShown() && view.getGlobalVisibleRect(rect) && !rect.isEmpty());
        return view;
    }

    /**
     * A person's tap: the view lies inside the window, at least 20 px either way, and shows a word, a hint or a
     * picture (in it or in a shown view inside it), as ../shared/controls-check asks of a control; then its click.
     */
    public static boolean tap(View view) {
        inWindow(view);
        assertTrue(view + " is " + view.getWidth() + "x" + view.getHeight() + " px, too small to tap",
                view.getWidth() >= 20 && view.getHeight() >= 20);
        assertTrue(view + " shows no word, hint or picture", shows(view));
        return view.performClick();
    }

    public static boolean shows(View view) {
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return false;
        if (view instanceof TextView && (((TextView) view).getText().length() > 0
                || ((TextView) view).getHint() != null && ((TextView) view).getHint().length() > 0
                || java.util.Arrays.stream(((TextView) view).getCompoundDrawables()).anyMatch(java.util.Objects::nonNull))) return true;
        if (view instanceof ImageView && ((ImageView) view).getDrawable() != null || view.getBackground() != null) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (shows(((ViewGroup) view).getChildAt(i))) return true;
        return false;
    }

    /** No call running or waiting in the dispatcher that the app's OkHttp clients share (HttpManager's). */
    private static boolean httpIdle() {
        HttpManager http = HttpManager.getInstance();
        if (http == null || http.getOkHttpClient() == null) return true;
        Dispatcher dispatcher = http.getOkHttpClient().dispatcher();
        return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() == 0;
    }

    /**
     * No task waiting in the app's own pools (ThreadPoolProxyFactory's normal and download pools), and none of the
     * app's tasks running on a pool's thread, but for one that made its thread a looper and waits there for its next
     * message (ApplicationInitUtil's).
     */
    private static boolean poolsIdle() {
        int active = 0;
        for (String pool : new String[] {"mNormalThreadPoolProxy", "mDownLoadThreadPoolProxy"}) {
            try {
                Field proxy = ThreadPoolProxyFactory.class.getDeclaredField(pool);
                proxy.setAccessible(true);
                Object value = proxy.get(null);
                if (value == null) continue;
                Field executor = value.getClass().getDeclaredField("mExecutor");
                executor.setAccessible(true);
                ThreadPoolExecutor tasks = (ThreadPoolExecutor) executor.get(value);
                if (tasks == null) continue;
                if (!tasks.getQueue().isEmpty()) return false;
                active += tasks.getActiveCount();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        if (active == 0) return true;
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            if (thread.getKey() == Thread.currentThread()) continue;   // this test's thread, the app's main thread
            boolean pooled = false, app = false, waiting = false;
            for (StackTraceElement frame : thread.getValue()) {
                pooled |= frame.getClassName().equals(ThreadPoolExecutor.class.getName()) && frame.getMethodName().equals("runWorker");
                app |= frame.getClassName().startsWith("cn.com.");
                waiting |= frame.getMethodName().equals("nativePollOnce");
            }
            if (pooled && app && !waiting) return false;
        }
        return true;
    }

    /**
     * Runs the main looper (its clock in steps of 100 ms) until the app's requests are answered: the stand-in has
     * answered everything and had no request for 300 ms, the app's HTTP calls and its pools' tasks are done, and
     * nothing is left to run now. At most 20 seconds.
     */
    public void settle() {
        long end = System.currentTimeMillis() + 20_000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (!(server.quietFor(300) && httpIdle() && poolsIdle() && shadowOf(Looper.getMainLooper()).isIdle()) && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
