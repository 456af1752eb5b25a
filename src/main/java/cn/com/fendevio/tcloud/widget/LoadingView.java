/*
 * A FrameLayout that inflates its loading layout into itself and shows or hides an animated
 * loading indicator. show loads a GIF drawable into the image view through Glide and makes the
 * view visible; hide swaps in an empty drawable and sets the view to GONE, so it takes no layout
 * space.
 */
package cn.com.fendevio.tcloud.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;

import com.bumptech.glide.Glide;

public class LoadingView extends FrameLayout {

    private Context mContext;
    private ImageView mIvLoading;

    public LoadingView(Context context) {
        super(context);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors route here so XML-inflated and code-created instances are set up the
     * same way.
     */
    private void init(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the layout's views become children of this FrameLayout and root
        // is this view.
        View root = inflater.inflate(R.layout.layout_portrait_live_item, this, true);
        mIvLoading = (ImageView) root.findViewById(R.id.iv_loading);
    }


    public void show() {
        Glide.with(mContext)
                .asGif()
                .load(R.drawable.refresh_view0)
                .into(mIvLoading);
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        // Replacing the image with an empty ColorDrawable drops the GIF drawable that show loaded.
        mIvLoading.setImageDrawable(new ColorDrawable());
        setVisibility(View.GONE);
    }
}
