/*
 * FrameLayout that scrolls its content smoothly by a relative offset and reports when each scroll
 * ends. smoothScroll starts a Scroller from the last target position, records the new target, then
 * invalidates; each draw calls computeScroll, which moves the content to the Scroller's current
 * point and asks for another draw until the Scroller finishes. The first computeScroll after that
 * clears mScrolling and calls the listener's onOver.
 */
package cn.com.fentara.android.browser.module.bbs.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * 支持平滑滚动内容的FrameLayout，滚动结束时回调ScrollOverLinstener。
 */
public class ScrollSmoothFramelayout extends FrameLayout {

    private Scroller mScroller;

    private Interpolator mInterpolator;

    private static final int DEFAULT_DURATION = 300;

    private int mDuration = DEFAULT_DURATION;

    // 是否有一次滚动尚未回调onOver
    private boolean mScrolling = false;

    // 定义ScrollX和ScrollY
    private int mCurrentX = 0;
    /**
     * Target of the last smoothScroll, not the live scroll offset; scrollTo calls made elsewhere
     * do not update it.
     */
    private int mCurrentY = 0;

    private ScrollOverLinstener mScrollOverLinstener;

    public ScrollSmoothFramelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ScrollSmoothFramelayout(Context context) {
        super(context);
        initView();
    }

    private void initView() {
        mScroller = new Scroller(getContext(), new AccelerateInterpolator());
    }

    /**
     * 用于设置速度，即指定mDuration为这么多毫秒。
     *
     * @param duration
     */
    public void setVelocity(int duration) {
        // Takes effect from the next smoothScroll; a scroll already running keeps its duration.
        mDuration = duration;
    }

    /**
     * 用于设置缓动作用的加速器。
     */
    public void setInterpolator(Interpolator interpolator) {
        // A fresh Scroller starts finished, so a scroll running on the old one stops where it is
        // and onOver then fires on the next draw.
        mScroller = new Scroller(getContext(), interpolator);
    }

    /**
     * 要平滑的滚动
     * 传递的参数分别是dx和dy。
     *
     * @param dx 滚动的x轴距离
     * @param dy 滚动的y轴距离
     */
    public void smoothScroll(int dx, int dy) {
        // 从当前记录的位置开始滚动dx、dy的距离
        mScroller.startScroll(mCurrentX, mCurrentY, dx, dy, mDuration);
        mScrolling = true;
        // 为了不让之后的滚动产生错乱情况我们将将当前位置保存起来。
        mCurrentX += dx;
        // Example: from (0,0), smoothScroll(0,100) then smoothScroll(0,50) scrolls from 100 to
        // 150, even if the first scroll has not yet reached 100.
        mCurrentY += dy;
        // 调用invalidate强制View重画。这里STartScroll产生的不是变化分量，而是一个终点值，所以把变化分量表现出来要调用invalidate方法。
        invalidate();
    }

    /**
     * 因为调用了Scroller的startScroll方法，这只是产生了一个终点值，我们如何把模拟的滚动过程获取到变化分量出来？
     * 答案就是调用Scroller的computeScrollOffset方法，Scroller内部会根据时间流逝的百分比来算出变化分量。
     * 滚动完毕后，computeScrollOffset会返回false，这时候我们可以启动滚动完成后的一些逻辑。
     */
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // 由于终点值是调用startScroll的时候传递的值，变化分量是调用computeScrollOffset放回获取到的，所以我们只要使用scrollTo方法移动就可以了。
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
        } else {
            // computeScroll runs on every draw, so onOver fires only once after each scroll ends.
            if (mScrolling) {
                mScrolling = false;
                if (null != mScrollOverLinstener) {
                    mScrollOverLinstener.onOver();
                }
            }
        }
    }


    public ScrollOverLinstener getScrollOverLinstener() {
        return mScrollOverLinstener;
    }

    public void setScrollOverLinstener(ScrollOverLinstener mScrollOverLinstener) {
        this.mScrollOverLinstener = mScrollOverLinstener;
    }

    public interface ScrollOverLinstener {
        /**
         * 滚动结束的时候调用
         */
        void onOver();
    }
}
