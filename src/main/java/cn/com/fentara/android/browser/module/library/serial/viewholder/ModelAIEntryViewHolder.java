/*
 * Shows one AI question entry under a car serial model row and opens its app link when tapped. The
 * constructor installs a click handler that only records the tap. setData replaces it with one
 * that also dispatches the entry's app URL. That happens only for a model item whose first AI
 * entry has non-empty text.
 */
package cn.com.fentara.android.browser.module.library.serial.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.fentara.android.browser.model.CarSerialInfo;
import cn.com.fentara.android.browser.module.library.serial.data.AIQuestionEntryItem;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;

import com.pc.utils.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ModelAIEntryViewHolder extends ViewHolder implements View.OnClickListener {

    public ModelAIEntryViewHolder(@NonNull View itemView) {
        super(itemView);
        // RecyclerView.LayoutParams with MATCH_PARENT width make the row span the list whatever
        // params the inflated view had.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        itemView.setOnClickListener(this);
    }

    @Override
    public void setData(Object data) {
        // Data that is not a model item, or whose first entry is null or has empty text, leaves
        // the row's text and click handler as they were.
        if (data instanceof CarSerialInfo.CarSerialModelItem) {
            CarSerialInfo.CarSerialModelItem item = (CarSerialInfo.CarSerialModelItem) data;
            if (item.aiEntryList != null && !item.aiEntryList.isEmpty()) {
                // Only the first entry in aiEntryList is shown; later entries are ignored.
                AIQuestionEntryItem aiEntryItem = item.aiEntryList.get(0);
                if (aiEntryItem != null && !TextUtils.isEmpty(aiEntryItem.getText())) {
                    ((TextView) itemView.findViewById(R.id.text)).setText(aiEntryItem.getText());
                    // This listener replaces the one set in the constructor. It records the tap
                    // and then dispatches the entry's app URL with the row's context.
                    itemView.setOnClickListener(v -> {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        AppUriJumpUtils.dispatchByUrl(itemView.getContext(), aiEntryItem.getAppUrl());
                    });
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
