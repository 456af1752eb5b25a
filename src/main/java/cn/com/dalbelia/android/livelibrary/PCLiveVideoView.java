/*
 * A FrameLayout that creates a TXCloudVideoView filling its whole area and hands it to the
 * players' render calls. Views built through createFloatView also get a PCLiveFloatController. On
 * plain views the float queries return -1 and dismiss does nothing. destroy removes and releases
 * the inner view, after which getCloudVideoView returns null.
 */
package cn.com.dalbelia.android.livelibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class PCLiveVideoView extends FrameLayout {
    private static final String TAG = "PCLiveVideoView";
    /**
     * Null after destroy, so a player that binds this view afterwards receives null.
     */
    private TXCloudVideoView mCloudVideoView;
    /**
     * Set only by createFloatView; being non-null is what marks a float view.
     */
    private PCLiveFloatController mFloatController;

    public PCLiveVideoView(Context context) {
        // Every constructor chains down to the four-argument one, with null attributes and 0
        // styles, so init runs exactly once.
        this(context, null);
    }

    public PCLiveVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PCLiveVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PCLiveVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mCloudVideoView = new TXCloudVideoView(context);
        // MATCH_PARENT in both directions makes the video fill this layout.
        addView(mCloudVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public TXCloudVideoView getCloudVideoView() {
        return mCloudVideoView;
    }

    /**
     * 创建一个浮窗视频播放器view
     *
     * @param context             context
     * @param floatParamsBuilder  浮窗参数 {@link PCLiveFloatController.PCLiveFloatParamsBuilder}
     * @return 创建的视频播放器view，context 无效时返回 null
     */
    public static PCLiveVideoView createFloatView(Context context, PCLiveFloatController.PCLiveFloatParamsBuilder floatParamsBuilder) {
        // A null context, or one without an application context, yields null and builds nothing.
        if (context == null || context.getApplicationContext() == null) {
            return null;
        }
        PCLiveVideoView cloudVideoView = new PCLiveVideoView(context);
        // The controller receives the view under construction and is written straight into its
        // private field.
        cloudVideoView.mFloatController = new PCLiveFloatController(cloudVideoView, floatParamsBuilder);
        return cloudVideoView;
    }

    /**
     * 当前播放view是否为浮窗view
     */
    public boolean isFloatView() {
        return mFloatController != null;
    }

    /**
     * 获取浮窗type
     *
     * @return 浮窗类型，非浮窗view返回 -1
     */
    public int getFloatType() {
        if (isFloatView()) {
            return mFloatController.getFloatType();
        }
        // -1 marks a view that is not a float view.
        return -1;
    }

    /**
     * 取消显示浮窗
     */
    public void dismiss() {
        if (isFloatView()) {
            mFloatController.dismiss();
        }
    }

    /**
     * 释放PCLiveVideoView资源，从容器中移除
     */
    public void destroy() {
        // The null check makes a second destroy call do nothing.
        if (null != mCloudVideoView) {
            removeView(mCloudVideoView);
            mCloudVideoView.onDestroy();
            mCloudVideoView = null;
        }
    }

    /**
     * 获取浮窗view的Y轴上的偏移
     *
     * @return Y轴上的偏移，只在浮窗view上有效
     */
    public int getWindowOffsetY() {
        if (isFloatView()) {
            return mFloatController.getWindowParamOffsetY();
        }
        return -1;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
