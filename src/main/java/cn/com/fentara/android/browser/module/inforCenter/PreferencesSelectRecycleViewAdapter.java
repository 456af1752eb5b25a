/*
 * Binds a list of PreferenceBubbleModel titles to RecyclerView rows, each with a delete area. Row
 * clicks all go to the adapter's own onClick, which reads the row position from the view's tag and
 * forwards it to onItemClickListener. Taps on the delete area report the position the row was
 * bound with to ItemChildControlListener.del. The constructor keeps the caller's list itself, so
 * changes to it show after the caller notifies the adapter.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.PreferenceBubbleModel;
import cn.com.fentara.android.browser.module.library.electriccar.onRecyItemClickListener;

import java.util.List;

public class PreferencesSelectRecycleViewAdapter extends RecyclerView.Adapter<PreferencesSelectRecycleViewAdapter.ParamsHolder> implements View.OnClickListener {
    private List<PreferenceBubbleModel> datas;
    public onRecyItemClickListener onItemClickListener;

    private ItemChildControlListener itemChildControlListener = null;

    public PreferencesSelectRecycleViewAdapter(List<PreferenceBubbleModel> datas) {
        this.datas = datas;
    }

    public void setOnItemClickListener(onRecyItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ParamsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.preferences_select_item, null);
        ParamsHolder paramsHolder = new ParamsHolder(view);
        // The adapter is the single click listener for every row; onBindViewHolder supplies the
        // position through the tag.
        paramsHolder.itemView.setOnClickListener(this);
        return paramsHolder;
    }

    @Override
    public void onBindViewHolder(final ParamsHolder holder, final int position) {
        String title = datas.get(position).getPreferenceTitle();
        // Titles longer than 8 characters are cut to 8 plus "...". For example, a 10-character
        // title becomes its first 8 characters followed by "...".
        if (!TextUtils.isEmpty(title) && title.length() > 8) {
            title = title.substring(0, 8) + "...";
        }
        holder.paramsTv.setText(title);
        holder.reDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemChildControlListener != null) {
                    // Reports the position captured when this row was last bound.
                    itemChildControlListener.del(position);
                }
            }
        });
        // The tag is reset on every bind, so a recycled view reports its current position when
        // clicked.
        holder.itemView.setTag(position);
        // The first row hides its left spacer view; every later row shows it.
        if (position == 0) {
            holder.view_left.setVisibility(View.GONE);
        } else {
            holder.view_left.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return datas == null || datas.size() == 0 ? 0 : datas.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            // The tag is always an Integer, because onBindViewHolder sets it before the view can
            // be clicked.
            onItemClickListener.onItemClick(v, (Integer) v.getTag());
        }
    }

    public static class ParamsHolder extends RecyclerView.ViewHolder {
        private TextView paramsTv;
        private RelativeLayout reDel;
        private View view_left;

        public ParamsHolder(View view) {
            super(view);
            paramsTv = (TextView) view.findViewById(R.id.preferences_select_tv);
            view_left = view.findViewById(R.id.view_left);
            reDel = (RelativeLayout) view.findViewById(R.id.re_preferences_del);
        }
    }

    public void setItemChildControlListener(ItemChildControlListener itemChildControlListener) {
        this.itemChildControlListener = itemChildControlListener;
    }

    public interface ItemChildControlListener {
        void del(int position);
    }
}
