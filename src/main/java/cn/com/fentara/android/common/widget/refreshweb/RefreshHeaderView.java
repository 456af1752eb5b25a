/*
 * A SmartRefreshLayout header that shows one centered image and plays it as a frame animation
 * while refreshing. initView reads top and bottom padding from the SmartRefreshCircleHeader style
 * attributes and adds the image. onStartAnimator fetches the image's drawable as an
 * AnimationDrawable and starts it, and onFinish stops it and rewinds it to its first frame, so
 * onStartAnimator has to run before onFinish. The drag, release and colour callbacks do nothing.
 */
package cn.com.fentara.android.common.widget.refreshweb;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import cn.com.dalbelia.android.browser.R;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class RefreshHeaderView extends FrameLayout implements RefreshHeader {
    private AnimationDrawable animationDrawable;
    private ImageView imageView;

    public RefreshHeaderView(Context context) {
        super(context);
        // With null attrs the styled attributes fall back to their defaults, giving zero top and
        // bottom padding.
        initView(context,null);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public RefreshHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SmartRefreshCircleHeader);
        int paddingTop = typedArray.getDimensionPixelOffset(R.styleable.SmartRefreshCircleHeader_srlPaddingCircleTop, 0);
        int paddingBottom = typedArray.getDimensionPixelOffset(R.styleable.SmartRefreshCircleHeader_srlPaddingCircleBottom, 0);
        // The TypedArray is recycled once both dimensions are read, as obtainStyledAttributes
        // requires.
        typedArray.recycle();
        this.setPadding(0, paddingTop, 0, paddingBottom);
        // WRAP_CONTENT with CENTER gravity keeps the image at its own size in the middle of the
        // header.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.head_refreshing);
        this.addView(imageView, layoutParams);
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.Translate;
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

    }

    @Override
    public void onStartAnimator(RefreshLayout layout, int height, int maxDragHeight) {
        // The cast expects head_refreshing to be an animation-list drawable; it is fetched again
        // on each start rather than kept from construction.
        animationDrawable = (AnimationDrawable) imageView.getDrawable();
        animationDrawable.start();
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        animationDrawable.stop();
        // Selecting frame 0 after stopping makes the next pull begin from the first frame instead
        // of where the animation stopped.
        animationDrawable.selectDrawable(0);
        // Returning 0 asks the layout to close the header without extra delay.
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout layout, int height, int maxDragHeight) {

    }

    @Override
    public boolean autoOpen(int duration, float dragRate, boolean animationOnly) {
        return false;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {

    }
}
