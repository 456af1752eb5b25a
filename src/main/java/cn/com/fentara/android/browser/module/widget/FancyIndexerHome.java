package cn.com.fentara.android.browser.module.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Letter index of the car library home list: a FancyIndexer whose first entry is the "选" header
 * entry that the list puts before the letters.
 */
public class FancyIndexerHome extends FancyIndexer {

    public FancyIndexerHome(Context context) {
        super(context);
    }

    public FancyIndexerHome(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FancyIndexerHome(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
