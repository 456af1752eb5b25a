package cn.com.fentara.android.browser.module.search.ui;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.fentara.android.common.widget.FixedListView;

/**
 * Result list of a search section. It sits inside the scrolling result page, so it measures all
 * its rows (see FixedListView) instead of scrolling on its own.
 */
public class SearchResultListView extends FixedListView {

    public SearchResultListView(Context context) {
        super(context);
    }

    public SearchResultListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SearchResultListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
