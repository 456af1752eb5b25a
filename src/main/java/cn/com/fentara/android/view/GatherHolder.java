/*
 * View holder for one row of the gather list in GatherView, keeping the row's name text view and
 * its divider so binding does not look them up again.
 */
package cn.com.fentara.android.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;

public class GatherHolder extends RecyclerView.ViewHolder {
    public TextView gatherNameTv;
    public View dividerView;

    public GatherHolder(View itemView) {
        super(itemView);
        gatherNameTv = itemView.findViewById(R.id.tv_gather_name);
        dividerView = itemView.findViewById(R.id.view_gather_item_divider);
    }
}
