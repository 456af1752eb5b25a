/*
 * A frame layout holding an icon and a label for interaction buttons. Image, text and selected
 * state are set separately, and selection affects only the icon.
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

public class InteractIconButton extends FrameLayout {
    private ImageView mIcon;
    private TextView mText;

    public InteractIconButton(@NonNull Context context) {
        super(context);
        init(context);
    }

    public InteractIconButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InteractIconButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each constructor inflates the same layout into this view and caches the icon and text
     * children used by the three setters.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_icon_button, this);
        mIcon = findViewById(R.id.iv_icon);
        mText = findViewById(R.id.tv_text);
    }

    public void bindImageData(int res) {
        mIcon.setImageResource(res);
    }

    public void bindTextData(String text) {
        mText.setText(text);
    }

    /**
     * Sets only the icon's selected flag; the label and this container keep their own state.
     */
    public void setIsSelected(boolean isSelected) {
        mIcon.setSelected(isSelected);
    }
}
