package cn.com.fentara.android.common.widget.rangebar;

/**
 * RangeBar点击监听
 */
public interface RangeBarOnClickListener {

    /**
     * {@code RangeBar} 的position点被点击后调用此接口
     *
     * @param leftIndex  leftX轴index
     * @param rightIndex rightX轴index
     */
    void onClick(int leftIndex, int rightIndex);
}
