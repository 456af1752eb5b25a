package cn.com.fentara.android.browser.module.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

/**
 * The car-show (车展) label of a brand row: the label picture at the given size.
 */
public class GZCarShowTagView extends FrameLayout {

    private final ImageView imageView;

    public GZCarShowTagView(Context context) {
        this(context, null);
    }

    public GZCarShowTagView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GZCarShowTagView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the label picture at url, width by height pixels (either may be WRAP_CONTENT).
     */
    public void bindData(String url, int width, int height) {
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = height;
        imageView.setLayoutParams(params);
        Glide.with(imageView).load(url).into(imageView);
    }
}
