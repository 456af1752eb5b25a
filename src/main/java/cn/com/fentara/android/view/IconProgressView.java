/*
 * A frame layout that inflates an icon above a progress bar and lets callers set the icon resource
 * and progress value.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.dalbelia.android.browser.R;

/**
 * @desc 图标进度条
 */
public class IconProgressView extends FrameLayout {
    private ImageView mIconIv;
    private ProgressBar mProgressView;

    public IconProgressView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public IconProgressView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IconProgressView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors inflate the same layout into this view and cache both children, so
     * the setters work right after construction.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_icon_progress, this);
        mIconIv = findViewById(R.id.iv_icon_progress);
        mProgressView = findViewById(R.id.view_hardware_progress);
    }

    public void setIcon(int res) {
        mIconIv.setImageResource(res);
    }

    /**
     * The value is interpreted against the ProgressBar's own maximum as set in the layout.
     */
    public void setProgress(int progress) {
        mProgressView.setProgress(progress);
    }
}
