package cn.com.fendevio.tcloud.anchor.music;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Audio controls of the anchor screen (music, volume); shown and hidden as a panel.
 */
public class TCAudioControl extends LinearLayout {

    public TCAudioControl(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public TCAudioControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void toggle() {
        setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
    }
}
