package cn.com.fentara.android.bbs.browser.module.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Same thing as {@link cn.com.fentara.android.browser.module.widget.FancyIndexer}: this package's name for it (layouts and bbs code use this one).
 */
public class FancyIndexer extends cn.com.fentara.android.browser.module.widget.FancyIndexer {
    public FancyIndexer(Context context) {
        super(context);
    }

    public FancyIndexer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FancyIndexer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
