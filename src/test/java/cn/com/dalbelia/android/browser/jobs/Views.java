package cn.com.dalbelia.android.browser.jobs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** What the forum jobs' tests read off a screen (the texts shown in a view tree, a view by its text), and a screen's result handed back. */
final class Views {

    private Views() {
    }

    /** The texts of every shown TextView under the view (list rows included). */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The shown view whose text is the given text (the first one found), or null. */
    static TextView withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the shown row of a list (ListView, GridView) under the view whose texts include the given text. */
    static void tapRow(View root, String text) {
        tapRow(root, text, false);
    }

    /** As {@link #tapRow(View, String)}, for a row one of whose texts contains the given text (e.g. "G    广州"). */
    static void tapRowContaining(View root, String text) {
        tapRow(root, text, true);
    }

    private static void tapRow(View root, String text, boolean part) {
        AdapterView<?> list = listWith(root, text, part);
        if (list == null) throw new AssertionError("no list row shows " + text + ": " + texts(root));
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (shows(row, text, part)) {
                int position = list.getFirstVisiblePosition() + i;
                list.performItemClick(row, position, list.getItemIdAtPosition(position));
                return;
            }
        }
    }

    private static boolean shows(View view, String text, boolean part) {
        for (String shown : texts(view)) {
            if (part ? shown.contains(text) : shown.equals(text)) return true;
        }
        return false;
    }

    private static AdapterView<?> listWith(View view, String text, boolean part) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof AdapterView && shows(view, text, part)) return (AdapterView<?>) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                AdapterView<?> found = listWith(group.getChildAt(i), text, part);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Waits (at most 10 seconds, the app's work running) until the screen shows the text; for screens that fill in from a background thread. */
    static List<String> awaitText(cn.com.dalbelia.android.browser.AppFixture app, Activity activity, String text) {
        long end = System.currentTimeMillis() + 10_000;
        while (!texts(activity).contains(text) && System.currentTimeMillis() < end) {
            app.settle();
        }
        List<String> shown = texts(activity);
        if (!shown.contains(text)) throw new AssertionError(activity.getClass().getSimpleName() + " shows no " + text + ": " + shown);
        return shown;
    }

    /**
     * A finger on the view's centre, as the screen hands a touch to its window: the views drawn last at that point take
     * it first, so a view that lies under another one does not get it.
     */
    static void touch(View view) {
        cn.com.dalbelia.android.browser.AppFixture.inWindow(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * A finger held on a letter index's letter, as on a phone: down where the index draws the letter, a frame drawn while
     * it rests there (the letter bends away from the edge), then up and the frames after it.
     */
    static void holdOnLetter(Activity activity, View index, String letter) {
        float[] rest = drawnAt(index, letter);
        org.junit.Assert.assertNotNull(letter + " is drawn on the index", rest);
        int[] at = new int[2];
        index.getLocationInWindow(at);
        float x = at[0] + rest[0], y = at[1] + rest[1] - rest[2] * 0.35f;   // the glyph's middle, above its baseline
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            android.view.MotionEvent event = android.view.MotionEvent.obtain(now, now, action, x, y, 0);
            index.getRootView().dispatchTouchEvent(event);
            event.recycle();
            if (action == android.view.MotionEvent.ACTION_DOWN) {
                float[] held = drawnAt(index, letter);
                org.junit.Assert.assertTrue(letter + " bends away while the finger rests on it", held[0] < rest[0]);
            }
        }
        drawFrames(activity);
    }

    /** Where a frame of the view draws a text last: its x, baseline and size. */
    private static float[] drawnAt(View view, String text) {
        float[][] at = new float[1][];
        view.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String drawn, float x, float y, android.graphics.Paint paint) {
                if (drawn.equals(text)) at[0] = new float[] {x, y, paint.getTextSize()};
                super.drawText(drawn, x, y, paint);
            }
        });
        return at[0];
    }

    /** Lets the screen draw its frames for a while (animations that advance as they are drawn, such as a drawer sliding open). */
    static void drawFrames(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    /**
     * Hands the result of a screen that finished back to the screen that started it for a result, as the system does:
     * the result's extras cross the process boundary as a parcel, so the caller gets copies, not the finished screen's
     * objects.
     */
    static void returnResult(Activity finished, Activity caller) {
        org.junit.Assert.assertTrue(finished.getClass().getSimpleName() + " finished", finished.isFinishing());
        android.content.Intent data = org.robolectric.Shadows.shadowOf(finished).getResultIntent();
        if (data != null) {
            android.os.Parcel parcel = android.os.Parcel.obtain();
            data.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            data = android.content.Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
        }
        org.robolectric.Shadows.shadowOf(caller).receiveResult(finished.getIntent(),
                org.robolectric.Shadows.shadowOf(finished).getResultCode(), data);
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }
}
