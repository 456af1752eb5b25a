package cn.com.dalbelia.android.browser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start for a person: {@code mvn -B -Prun test}. Starts the manifest's MAIN/LAUNCHER activity, prints the view
 * tree (also to target/launch/view-tree.txt) and writes target/launch/screen.png. While the launcher is not in the
 * build yet (build/not-built.txt) it says so and starts the next activity of the start chain that is built.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    /** The start chain after the launcher: splash, then the main tabs. */
    private static final String[] NEXT = {
            "cn.com.fentara.android.browser.module.launcher.LauncherActivity",
            "cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity"};

    @Test
    public void launch() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new AssertionError("no MAIN/LAUNCHER activity in src/main/AndroidManifest.xml");
        List<String> tries = new ArrayList<>();
        tries.add(found.get(0).activityInfo.name);
        for (String n : NEXT) tries.add(n);
        Class<? extends Activity> cls = null;
        for (String name : tries) {
            try {
                cls = Class.forName(name).asSubclass(Activity.class);
                break;
            } catch (ClassNotFoundException e) {
                System.out.println("LaunchApp: " + name + " is not in the build yet (build/not-built.txt)");
            }
        }
        Assume.assumeTrue("LaunchApp: no activity of the start chain is in the build yet", cls != null);
        if (!cls.getName().equals(tries.get(0))) System.out.println("LaunchApp: starting " + cls.getName() + " instead");

        Activity activity = Robolectric.buildActivity(cls, new Intent(main).setClassName(app, cls.getName())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        StringWriter tree = new StringWriter();
        dump(root, 0, new PrintWriter(tree));
        System.out.println("LaunchApp: view tree of " + cls.getName() + "\n" + tree);

        File dir = new File(System.getProperty("launch.dir", "target/launch"));
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "view-tree.txt"))) {
            out.write(tree.toString().getBytes("UTF-8"));
        }
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        try (FileOutputStream out = new FileOutputStream(new File(dir, "screen.png"))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("LaunchApp: screenshot " + new File(dir, "screen.png").getAbsolutePath());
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
        out.println(line);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), depth + 1, out);
        out.flush();
    }
}
