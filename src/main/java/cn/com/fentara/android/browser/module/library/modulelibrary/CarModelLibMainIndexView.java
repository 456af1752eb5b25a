/*
 * Tab title that grows and turns bold when the indicator selects it, and shrinks back to regular
 * when it is deselected. Each callback runs the parent's handling first and then applies size and
 * typeface, so these settings win over anything the parent sets.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 车型库首页顶部（选车 / 新能源 …）tab 标题：选中项 18sp 加粗，未选中 16sp 常规。
 */
public class CarModelLibMainIndexView extends SimplePagerTitleView {

    public CarModelLibMainIndexView(Context context) {
        super(context);
        // Starts at the unselected size, so a tab looks right before the indicator first calls
        // onSelected or onDeselected.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setTypeface(Typeface.DEFAULT);
    }
}
