/*
 * ViewPager whose height is forced to an exact value whatever height its parent offers, while the
 * width spec passes through unchanged.
 */
package cn.com.fentara.android.browser.module.library.serial.ui;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.config.Env;

public class CarViewPager extends ViewPager {
    public CarViewPager(@NonNull Context context) {
        super(context);
    }

    public CarViewPager(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float margin4 = getResources().getDimension(R.dimen.margin4);
        // Eleven margin4 units and the status bar height are taken from ScrollView.h; the cast
        // truncates, so 10.5 px per unit gives 115.
        int margins = (int) (margin4 * 11f);
        int height = ScrollView.h - Env.statusBarHeight - margins;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
