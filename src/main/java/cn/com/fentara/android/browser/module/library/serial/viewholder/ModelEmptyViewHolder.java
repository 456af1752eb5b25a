/*
 * A placeholder row that is hidden when bound with null data and shown otherwise; taps on it are
 * only recorded.
 */
package cn.com.fentara.android.browser.module.library.serial.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ModelEmptyViewHolder extends ViewHolder implements View.OnClickListener {

    public ModelEmptyViewHolder(@NonNull View itemView) {
        super(itemView);
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        itemView.setOnClickListener(this);
    }

    @Override
    public void setData(Object data) {
        // The data itself is never read: any non-null object, whatever its type, makes the row
        // visible.
        if(data == null){
            itemView.setVisibility(View.GONE);
        } else {
            itemView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
