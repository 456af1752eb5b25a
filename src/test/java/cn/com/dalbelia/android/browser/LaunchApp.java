package cn.com.dalbelia.android.browser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.main.LoginGuideActivity51400;
import cn.com.pc.framwork.module.http.AppHttpHost;
import server.StandInServer;

/**
 * The start for a person: {@code mvn -B -Prun test}. Walks the start as a person does it on the stand-in's data and
 * writes one screenshot and one view tree per screen to target/launch: 1-consent (the consent dialog over the
 * launcher), 2-splash (the launch ad), 3-login-guide (first run, logged out: skipped), 4-main (the main tab, home).
 * <ul>
 * <li>{@code -Dapp.http.host=HOST:PORT}: the app talks to a stand-in started by hand
 * ({@code java stubs/server/StandInServer.java 8080 <data folder>}); without it the stand-in is started here on
 * {@code -Drun.data=<data folder>} (default src/test/resources/server/maintab).</li>
 * <li>{@code -Drun.uri=<a URI of the app's scheme>}: then hands that URI to the app as the system does (a VIEW
 * intent to the activity whose filter takes it) and shows the screen it opens as 5-uri.</li>
 * </ul>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    private static StandInServer server;
    private static File dir;

    /** Before the app starts: the stand-in given on the command line, or one started here. */
    @BeforeClass
    public static void standIn() throws IOException {
        dir = new File(System.getProperty("launch.dir", "target/launch"));
        dir.mkdirs();
        for (File old : dir.listFiles()) old.delete();
        String host = System.getProperty(AppHttpHost.PROPERTY);
        if (host == null || host.isEmpty()) {
            File data = new File(System.getProperty("run.data", "src/test/resources/server/maintab"));
            server = new StandInServer(0, data);
            System.setProperty(AppHttpHost.PROPERTY, "127.0.0.1:" + server.port());
            System.out.println("LaunchApp: stand-in server on 127.0.0.1:" + server.port() + " serving " + data.getAbsolutePath());
        } else {
            System.out.println("LaunchApp: the app talks to the stand-in at " + host);
        }
    }

    @AfterClass
    public static void stop() {
        if (server != null) {
            server.stop();
            System.clearProperty(AppHttpHost.PROPERTY);
        }
    }

    @Test
    public void launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new AssertionError("no MAIN/LAUNCHER activity in src/main/AndroidManifest.xml");
        Activity launcher = build(main.setClassName(app, found.get(0).activityInfo.name));

        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent != null && consent.isShowing()) {
            shot("1-consent", launcher, consent);
            System.out.println("LaunchApp: tapping agree");
            AppFixture.tap(consent.findViewById(R.id.agree));
        }
        Activity splash = next();
        shot("2-splash", splash, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Activity screen = next();
        if (screen instanceof LoginGuideActivity51400) {
            shot("3-login-guide", screen, null);
            System.out.println("LaunchApp: tapping skip");
            AppFixture.tap(screen.findViewById(R.id.tv_skip));
            screen = next();
        }
        shot("4-main", screen, null);

        String uri = System.getProperty("run.uri");
        if (uri != null && !uri.isEmpty()) {
            System.out.println("LaunchApp: handing " + uri + " to the app");
            shot("5-uri", view(uri, screen), null);
        }
    }

    /** A VIEW intent as the system sends it: to the running singleTask main tab as a new intent, else a new screen. */
    private Activity view(String uri, Activity current) {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) throw new AssertionError("no activity takes " + uri);
        intent.setClassName(app, found.get(0).activityInfo.name);
        Activity taker;
        if (current instanceof DalbeliaMainTabActivity && current.getClass().getName().equals(found.get(0).activityInfo.name)) {
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(current, intent);
            settle();
            taker = current;
        } else {
            taker = build(intent);
        }
        // A screen that hands the URI on to another screen: show the one it opened.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return opened == null ? taker : build(opened);
    }

    /** The activity that the app started last, built and resumed. */
    private Activity next() {
        settle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("the app started no next screen");
        return build(intent);
    }

    private Activity build(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("LaunchApp: " + cls.getName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            settle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no class " + intent.getComponent().getClassName(), e);
        }
    }

    /**
     * Runs the main looper (clock in 100 ms steps) while the app's requests are answered: until the stand-in started
     * here has answered everything, or, with a stand-in started by hand, for -Drun.wait milliseconds (default 3000).
     */
    private static void settle() {
        long wait = Long.getLong("run.wait", 3000);
        long end = System.currentTimeMillis() + (server != null ? 20_000 : wait);
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (!(server != null && server.quietFor(300) && shadowOf(Looper.getMainLooper()).isIdle())
                && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes NAME.png and NAME.txt to target/launch and shows the view trees. */
    private static void shot(String name, Activity activity, Dialog dialog) throws IOException {
        System.out.println("LaunchApp: " + name + "\n" + write(dir, name, activity, dialog));
        System.out.println("LaunchApp: screenshot " + new File(dir, name + ".png").getAbsolutePath());
    }

    /** Writes DIR/NAME.png (the screen; a dialog drawn over its dimmed activity) and DIR/NAME.txt (the view trees, returned). */
    static String write(File dir, String name, Activity activity, Dialog dialog) throws IOException {
        View root = activity.getWindow().getDecorView();
        StringWriter tree = new StringWriter();
        PrintWriter out = new PrintWriter(tree);
        out.println(activity.getClass().getName());
        dump(root, 0, out);
        int width = Math.max(1, root.getWidth());
        int height = Math.max(1, root.getHeight());
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        if (dialog != null) {
            View window = dialog.getWindow().getDecorView();
            if (window.getWidth() == 0) {
                window.measure(View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(height * 9 / 10, View.MeasureSpec.AT_MOST));
                window.layout(0, 0, window.getMeasuredWidth(), window.getMeasuredHeight());
            }
            out.println();
            out.println(dialog.getClass().getName() + " (dialog window)");
            dump(window, 0, out);
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        out.flush();
        try (FileOutputStream file = new FileOutputStream(new File(dir, name + ".txt"))) {
            file.write(tree.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (FileOutputStream file = new FileOutputStream(new File(dir, name + ".png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        return tree.toString();
    }

    private static void dump(View v, int depth, PrintWriter out) {
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) line.append("  ");
        line.append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException e) {
                line.append(" #0x").append(Integer.toHexString(v.getId()));
            }
        }
        line.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() != View.VISIBLE) line.append(v.getVisibility() == View.GONE ? " gone" : " invisible");
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) line.append(" \"").append(((TextView) v).getText()).append('"');
        else if (v instanceof TextView && ((TextView) v).getHint() != null && ((TextView) v).getHint().length() > 0)
            line.append(" hint \"").append(((TextView) v).getHint()).append('"');
        if (v.hasOnClickListeners()) line.append(" click");
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null || v.getBackground() != null) line.append(" pic");
        out.println(line);
        if (v instanceof ViewGroup && v.getVisibility() != View.GONE)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1, out);
    }
}
