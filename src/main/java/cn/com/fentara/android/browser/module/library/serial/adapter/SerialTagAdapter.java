/*
 * Shows series ranking tags in a RecyclerView. bindData copies a non-empty list and refreshes the
 * view. Each row bolds the leading part of a name split by a vertical bar, and a tap opens the
 * tag's link from the current activity.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.common.PcAcManager;
import cn.com.fentara.android.browser.model.RankList;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SerialTagAdapter extends RecyclerView.Adapter<SerialTagAdapter.SerialTagHolder> {

    /**
     * Stays null until the first non-empty bindData, so getItemCount returns 0 before then.
     */
    private List<RankList> data;

    public void bindData(List<RankList> list) {
        // A null or empty list is ignored, which leaves any earlier tags on screen.
        if (list == null || list.isEmpty()) return;
        data = new ArrayList<>();
        data.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SerialTagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.view_item_serial_tag, null);
        return new SerialTagHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SerialTagHolder holder, int position) {
        String rankName = data.get(position).rankName;
        // Text before the first vertical bar is bolded, and the bar itself stays visible. For
        // example, "Top|SUV" splits to "Top", length 3, so characters 0 to 3 become bold. A name
        // that starts with the bar gives length 0, so no span is added.
        if (!TextUtils.isEmpty(rankName) && rankName.contains("|")) {
            int commonTextLength = rankName.split("\\|")[0].length();
            SpannableString showTitle = new SpannableString(rankName);
            if (commonTextLength > 0) {
                showTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, commonTextLength,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            holder.tagTv.setText(showTitle);
        } else {
            holder.tagTv.setText(rankName);
        }
        // A tap first records an auto-track view click. It then dispatches the tag's rank URL
        // through the activity that PcAcManager reports as current.
        holder.tagRootView.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            AppUriJumpUtils.dispatchByUrl(PcAcManager.getInstance()
                    .getCurrentActivity(), null, data.get(position).rankUrl, 0);
        });
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    public class SerialTagHolder extends RecyclerView.ViewHolder {

        public TextView tagTv;
        public ImageView tagIv;
        public View tagRootView;

        public SerialTagHolder(@NonNull View itemView) {
            super(itemView);
            tagTv = itemView.findViewById(R.id.tv_serial_tag_name);
            tagIv = itemView.findViewById(R.id.tv_serial_tag_icon);
            tagRootView = itemView.findViewById(R.id.layout_serial_tag_root);
        }
    }
}
