package cn.com.dalbelia.android.browser.jobs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a RecyclerView as a phone shows them: each position scrolled into a 1080x1920 view in turn (the
 * placeholder row layouts fill their parent's height, so one row shows at a time).
 */
final class ListRows {

    private ListRows() {
    }

    /** The row view at the position, scrolled into view. */
    static View at(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layOut(list);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** The texts of all rows, in order. */
    static List<String> texts(RecyclerView list) {
        List<String> texts = new ArrayList<>();
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            texts.addAll(PersonalViews.allTexts(at(list, p)));
        }
        return texts;
    }

    /** The first row whose texts include the text, scrolled into view; null when none does. */
    static View showing(RecyclerView list, String text) {
        for (int p = 0; p < list.getAdapter().getItemCount(); p++) {
            View row = at(list, p);
            if (PersonalViews.allTexts(row).contains(text)) return row;
        }
        return null;
    }

    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
