/*
 * Row of dot images that mirrors a ViewPager's page. setViewPager adds one dot per adapter page
 * with the first one selected, and registers a listener whose onPageSelected marks the dot at the
 * new index and resets the rest. The children list holds the dots in page order, so a page index
 * maps straight to its dot.
 */
package cn.com.fentara.android.browser.module.library.serial.ui;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class CarSerialIndicator extends LinearLayout {
    private int selected = R.drawable.car_serial_point_selected;
    private int def = R.drawable.car_serial_point_default;
    private List<ImageView> children = new ArrayList<>();

    public CarSerialIndicator(Context context) {
        super(context);
    }

    public CarSerialIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarSerialIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setViewPager(ViewPager viewPager) {
        // The adapter must already be set, and its count is read only here; pages added later get
        // no dot, and a second call appends more dots and registers another listener instead of
        // replacing them.
        setCount(viewPager.getAdapter().getCount());
        viewPager.addOnPageChangeListener(listener);
    }

    private void setCount(int count) {
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            int size = DisplayUtils.convertDIP2PX(getContext(), 4);
            int margin = DisplayUtils.convertDIP2PX(getContext(), 2.5f);
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = margin;
            params.rightMargin = margin;
            // The first dot starts selected whatever the pager's current item is, until the next
            // page selection.
            if (i == 0) {
                imageView.setImageResource(selected);
            } else {
                imageView.setImageResource(def);
            }
            children.add(imageView);
            addView(imageView, params);
        }
    }

    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            int length = children.size();
            for (int j = 0; j < length; j++) {
                if (j == i) {
                    children.get(j).setImageResource(selected);
                } else {
                    children.get(j).setImageResource(def);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

}
