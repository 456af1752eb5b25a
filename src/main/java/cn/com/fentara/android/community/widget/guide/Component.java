package cn.com.fentara.android.community.widget.guide;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 引导层上的一个说明控件（图片、按钮等），按锚点摆放在高亮目标的某一侧。
 */
public interface Component {

    /** 在目标左侧 */
    int ANCHOR_LEFT = 1;
    /** 在目标上方 */
    int ANCHOR_TOP = 2;
    /** 在目标右侧 */
    int ANCHOR_RIGHT = 3;
    /** 在目标下方 */
    int ANCHOR_BOTTOM = 4;
    /** 盖在目标上 */
    int ANCHOR_OVER = 5;

    /** 与目标居中对齐 */
    int FIT_CENTER = 16;
    /** 与目标起始边（左 / 上）对齐 */
    int FIT_START = 32;
    /** 与目标结束边（右 / 下）对齐 */
    int FIT_END = 48;
    /** 在整个引导层（屏幕）上居中 */
    int FIT_PARENT_CENTER = 64;

    View getView(LayoutInflater inflater);

    /** 取 ANCHOR_* 之一 */
    int getAnchor();

    /** 取 FIT_* 之一 */
    int getFitPosition();

    /** 水平偏移，单位 dp */
    int getXOffset();

    /** 竖直偏移，单位 dp */
    int getYOffset();
}
