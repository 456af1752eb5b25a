/*
 * A frame layout that inflates an icon with a text label and fills both in one bindData call.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.dalbelia.android.browser.R;

public class IconTextView extends FrameLayout {
    private ImageView mIcon;
    private TextView mText;

    public IconTextView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public IconTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IconTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Shared by all constructors; the layout is attached to this view and its icon and text
     * children are cached for bindData.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_icon_text, this);
        mIcon = findViewById(R.id.iv_icon);
        mText = findViewById(R.id.tv_text);
    }

    /**
     * Sets the image resource and label together, so a caller cannot update one without the other.
     */
    public void bindData(int res, String text) {
        mIcon.setImageResource(res);
        mText.setText(text);
    }
}
