package cn.com.fendevio.tcloud.anchor.music;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Panel inside the audio controls where the anchor picks background music.
 */
public class TCMusicSelectView extends LinearLayout {

    public TCMusicSelectView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public TCMusicSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
