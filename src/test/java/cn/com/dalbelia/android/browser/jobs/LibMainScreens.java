package cn.com.dalbelia.android.browser.jobs;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import cn.com.dalbelia.android.browser.AppFixture;

/** What a screen shows, for the lib-main job tests: the texts of a view tree, and of an adapter's rows. */
final class LibMainScreens {

    private LibMainScreens() {
    }

    /**
     * Runs the app (AppFixture.settle) until the screen shows what the step waits for: on a loaded machine an
     * answer can reach the main looper after the stand-in has gone quiet.
     */
    static void until(AppFixture app, BooleanSupplier shown) {
        for (int i = 0; i < 30 && !shown.getAsBoolean(); i++) {
            app.settle();
        }
        if (!shown.getAsBoolean()) {
            throw new AssertionError("the screen did not show the answer");
        }
    }

    /** Every text of the TextViews under view (shown or not), in tree order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /** The texts of every row that the adapter of list builds (header rows included). */
    static List<String> rows(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            collect(adapter.getView(i, null, new FrameLayout(list.getContext())), out);
        }
        return out;
    }

    /** The texts of a list laid out tall enough for all its rows (a screen shows them by scrolling). */
    static List<String> scrolled(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return texts(list);
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
