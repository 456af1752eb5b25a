/*
 * Wraps a SlidingLayerManager around the dialog_layout view, whose grid and title are filled from
 * a CalcSlidingAdapter. setAdapter must run before show for the grid to have content; it also
 * hands the manager to the adapter, so a pick closes the layer.
 */
package cn.com.fentara.android.browser.module.library.brand.carcalculator;

import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;

/**
 * 滑动选择布局
 */
public class CalcSlidingLayer {

    private CalcSlidingAdapter adapter;
    private SlidingLayerManager slidingLayerManager;
    private GridView contentGV;
    private TextView titleTV;

    public CalcSlidingLayer(FragmentActivity activity) {
        slidingLayerManager = new SlidingLayerManager(activity);
        View v = activity.getLayoutInflater().inflate(
                R.layout.dialog_layout, null);
        contentGV = (GridView) v.findViewById(R.id.contentGV);
        titleTV = (TextView) v.findViewById(R.id.titleTV);
        slidingLayerManager.setSlidingView(v);
        // Grid spacing values are in pixels.
        contentGV.setHorizontalSpacing(20);
        contentGV.setVerticalSpacing(20);
    }

    public void setAdapter(CalcSlidingAdapter adapter) {
        this.adapter = adapter;
        initView();
    }

    /**
     * 根据适配器初始化界面
     */
    private void initView() {
        // Column count and title are read at this point, so they must be set on the adapter before
        // it is passed in.
        contentGV.setNumColumns(adapter.getNumCol());
        titleTV.setText(adapter.getTitleText());
        contentGV.setAdapter(adapter);
        adapter.setSlidingLayerManager(slidingLayerManager);
        adapter.notifyDataSetChanged();
    }

    /**
     * 开始显示
     */
    public void show() {
        if (slidingLayerManager != null) {
            slidingLayerManager.openLayerDelayed(20);
        }
    }
}
