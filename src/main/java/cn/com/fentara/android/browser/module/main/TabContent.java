package cn.com.fentara.android.browser.module.main;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Content factory of the main tab specs. The tab's real content is its fragment, shown by the
 * FragmentTabHost, so every tab gets an empty placeholder view of zero size.
 */
public class TabContent implements TabHost.TabContentFactory {

    private final Context mContext;

    public TabContent(Context context) {
        mContext = context;
    }

    @Override
    public View createTabContent(String tag) {
        View v = new View(mContext);
        v.setMinimumWidth(0);
        v.setMinimumHeight(0);
        return v;
    }
}
