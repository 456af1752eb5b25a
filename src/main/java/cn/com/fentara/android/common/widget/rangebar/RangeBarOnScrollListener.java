/*
 * Scroll callbacks carrying left and right indices, where onScroll also passes a step dx and a
 * running totalX.
 */
package cn.com.fentara.android.common.widget.rangebar;

/**
 * RangeBar滚动监听
 */
public interface RangeBarOnScrollListener {

    void onScroll(int leftIndex, int rightIndex, int dx, float totalX);

    void onScrollFinished(int leftIndex, int rightIndex);

    void onScrollEnd(int leftIndex, int rightIndex);
}
