/*
 * Adds nothing to AppCompatImageView. Each constructor only forwards to the matching superclass
 * constructor, so the view behaves exactly like the base class.
 */
package cn.com.fentara.android.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The app's ImageView for icons, avatars and buttons in layouts.
 */
public class PCImageView extends AppCompatImageView {

    public PCImageView(Context context) {
        super(context);
    }

    public PCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
