package cn.com.fentara.android.browser.module.library.serial.adapter;

import android.view.View;

/**
 * Column titles of the series parameter strip (see ui.CarSerialColumns, which lays the titles out
 * itself); this type holds the click callback of a title.
 */
public final class CarSerialColumnAdapter {

    private CarSerialColumnAdapter() {
    }

    public interface OnItemClickListener {
        /**
         * @param parent the title strip
         * @param view   the tapped title view
         * @param column the tapped title text
         */
        void onItemClick(View parent, View view, String column);
    }
}
