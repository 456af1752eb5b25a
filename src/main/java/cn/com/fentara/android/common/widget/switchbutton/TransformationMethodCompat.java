/*
 * Declares callbacks for transforming displayed text: one notified on focus changes, one mapping
 * source text to the text shown.
 */
package cn.com.fentara.android.common.widget.switchbutton;

import android.graphics.Rect;
import android.view.View;

public interface TransformationMethodCompat {
    void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction,
                        Rect previouslyFocusedRect);

    CharSequence getTransformation(CharSequence source, View view);
}
