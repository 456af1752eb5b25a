/*
 * ViewPager measured to an exact height of ScrollViewModel.h minus 42 dp converted to pixels,
 * whatever height its parent offers; the width spec passes through unchanged.
 */
package cn.com.fentara.android.browser.module.library.serial.ui;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

public class CarViewPagerModel extends ViewPager {
    public CarViewPagerModel(@NonNull Context context) {
        super(context);
    }

    public CarViewPagerModel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        getResources().getDimension(R.dimen.margin4);
        int height = ScrollViewModel.h - DisplayUtils.dip2px(getContext(), 42);
        // EXACTLY holds the pager at this height even when the parent's spec is UNSPECIFIED, as
        // inside a scrolling parent.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
