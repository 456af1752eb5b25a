/*
 * Horizontally scrolling row of tappable column titles: setColumns builds one row of centred
 * labels, and taps are reported to the listener from setOnItemClickListener, which is read at
 * click time and so may be set before or after.
 */
package cn.com.fentara.android.browser.module.library.serial.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.module.library.serial.adapter.CarSerialColumnAdapter;
import cn.com.fentara.android.common.config.Env;

public class CarSerialColumns extends HorizontalScrollView {

    private CarSerialColumnAdapter.OnItemClickListener mListener;

    public CarSerialColumns(Context context) {
        super(context);
    }

    public CarSerialColumns(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarSerialColumns(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 设置车系参数标题
     *
     * @param columns 标题数组
     */
    public void setColumns(String[] columns) {
        // The row becomes the scroll view's only direct child, and a HorizontalScrollView accepts
        // just one, so setColumns can run once per instance.
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        addView(layout, new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        TextView textView = new TextView(getContext());
        textView.setTextSize(18);
        // Sums the titles' widths at text size 18 using a throwaway TextView's paint; the compound
        // += drops the fraction at each step.
        int width = 0;
        for (String column : columns) {
            width += textView.getPaint().measureText(column);
        }
        // Splits the screen space left over into equal side padding for every label, with 23 as
        // the floor: a screen width of 1080, 480 of text and 4 titles give 600 / 8 = 75 on each
        // side, while text wider than the screen falls back to 23.
        int padding = (int) Math.round(Math.max(23, (Env.screenWidth - width) * 1.d / (columns.length * 2)));
        for (int i = 0; i < columns.length; i++) {
            textView = new TextView(getContext());
            textView.setText(columns[i]);
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            textView.setTextSize(18);
            textView.setPadding(padding, 0, padding, 0);
            layout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
            final int index = i;
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClick(CarSerialColumns.this, v, columns[index]);
                    }
                }
            });
        }
    }

    /**
     * 设置item点击监听器
     *
     * @param listener item点击监听器
     */
    public void setOnItemClickListener(CarSerialColumnAdapter.OnItemClickListener listener) {
        mListener = listener;
    }
}
