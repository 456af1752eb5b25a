/*
 * Extends FixedGridView with no behavior of its own. Its constructors pass straight through, which
 * gives the car-finding list rows their own grid type to declare in layouts.
 */
package cn.com.fentara.android.browser.module.library.find;

import android.content.Context;
import android.util.AttributeSet;

import cn.com.fentara.android.common.widget.FixedGridView;

/**
 * 选车列表行里的网格：与 FixedGridView 相同，测量全部行高，嵌在 ListView 行中完整显示。
 */
public class CarFindGridView extends FixedGridView {

    public CarFindGridView(Context context) {
        super(context);
    }

    public CarFindGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarFindGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
