/*
 * Collects the settings for one Guide through chained setters. createGuide then hands this builder
 * to the new Guide, which reads the fields directly as its config. After createGuide, every setter
 * throws IllegalStateException through checkNotBuilt, so the created guide's settings cannot be
 * changed through the builder. createGuide itself may be called again and returns another Guide
 * sharing the same config.
 */
package cn.com.fentara.android.community.widget.guide;

import java.util.ArrayList;
import java.util.List;

/**
 * 组装一个引导层：高亮哪个目标、遮罩透明度与高亮形状、点击行为和说明控件，最后 {@link #createGuide()}。
 */
public class GuideBuilder {

    /** 引导层显示 / 消失回调 */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    /**
     * -1 means no id: Guide then has no target to highlight, and the mask covers the whole window.
     */
    int targetViewId = -1;
    int fullingViewId = -1;
    /**
     * 150 matches MaskView's own default; MaskView clamps the value to 0..255.
     */
    int alpha = 150;
    int graphStyle = MaskView.GRAPH_ROUND_RECT;
    /**
     * A corner of 0 gives a hole with square corners.
     */
    int corner;
    int paddingLeft, paddingTop, paddingRight, paddingBottom;
    boolean overlayTarget;
    /**
     * Only autoDismiss starts true. Both touch-through flags start false, so by default every
     * touch stays on the mask.
     */
    boolean autoDismiss = true;
    boolean outsideTouchable;
    boolean targetOutsideTouchable;
    OnVisibilityChangedListener listener;
    /**
     * The list is package-visible; Guide walks it in insertion order.
     */
    final List<Component> components = new ArrayList<>();
    private boolean built;

    /** 要高亮的目标控件 id（在 Activity 中查找） */
    public GuideBuilder setTargetViewId(int id) {
        checkNotBuilt();
        targetViewId = id;
        return this;
    }

    /** 遮罩铺在哪个容器上（找不到时铺在整个窗口上） */
    public GuideBuilder setFullingViewId(int id) {
        checkNotBuilt();
        fullingViewId = id;
        return this;
    }

    /** 遮罩透明度 0..255 */
    public GuideBuilder setAlpha(int alpha) {
        checkNotBuilt();
        this.alpha = alpha;
        return this;
    }

    /** 高亮形状：{@link MaskView#GRAPH_CIRCLE} 为圆，其余为圆角矩形 */
    public GuideBuilder setHighTargetGraphStyle(int style) {
        checkNotBuilt();
        graphStyle = style;
        return this;
    }

    /** 高亮圆角，单位 px */
    public GuideBuilder setHighTargetCorner(int corner) {
        checkNotBuilt();
        this.corner = corner;
        return this;
    }

    /** 四周同时外扩，单位 px */
    public GuideBuilder setHighTargetPadding(int padding) {
        checkNotBuilt();
        // The chained assignment sets all four sides to the same value; the single-side setters
        // below can then change one side.
        paddingLeft = paddingTop = paddingRight = paddingBottom = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingLeft(int padding) {
        checkNotBuilt();
        paddingLeft = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingTop(int padding) {
        checkNotBuilt();
        paddingTop = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingRight(int padding) {
        checkNotBuilt();
        paddingRight = padding;
        return this;
    }

    public GuideBuilder setHighTargetPaddingBottom(int padding) {
        checkNotBuilt();
        paddingBottom = padding;
        return this;
    }

    /** true 时遮罩也盖住目标，不挖高亮洞 */
    public GuideBuilder setOverlayTarget(boolean overlay) {
        checkNotBuilt();
        overlayTarget = overlay;
        return this;
    }

    /** 点击遮罩是否自动消失 */
    public GuideBuilder setAutoDismiss(boolean autoDismiss) {
        checkNotBuilt();
        this.autoDismiss = autoDismiss;
        return this;
    }

    /** 高亮区域以外的点击是否透传给下面的页面 */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        checkNotBuilt();
        outsideTouchable = touchable;
        return this;
    }

    /** 高亮区域内的点击是否透传给目标 */
    public GuideBuilder setTargetOutsideTouchable(boolean touchable) {
        checkNotBuilt();
        targetOutsideTouchable = touchable;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        checkNotBuilt();
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        checkNotBuilt();
        // A null component is silently dropped instead of failing later in show.
        if (component != null) {
            components.add(component);
        }
        return this;
    }

    public Guide createGuide() {
        // Only setters are locked; createGuide can still run again on the same builder.
        built = true;
        return new Guide(this);
    }

    private void checkNotBuilt() {
        if (built) {
            throw new IllegalStateException("Already created, rebuild a new one.");
        }
    }
}
