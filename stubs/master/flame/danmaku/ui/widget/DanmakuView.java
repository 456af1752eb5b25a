// Stand-in for DanmakuFlameMaster (master.flame.danmaku), which no registry serves: the members this app calls, written from its callers.
package master.flame.danmaku.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import master.flame.danmaku.controller.IDanmakuView;

/** The danmaku renderer is not rebuilt: this view takes its place in layouts and draws nothing. */
public class DanmakuView extends View implements IDanmakuView {
    public DanmakuView(Context context) {
        super(context);
    }

    public DanmakuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DanmakuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
