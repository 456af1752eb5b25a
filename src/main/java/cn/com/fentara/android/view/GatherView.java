/*
 * Vertical list of entries, each showing a text and reporting its protocol and text when tapped.
 * bindData copies the given entries into dataList, which the adapter holds as the same list
 * object, and then refreshes the adapter. Taps go to the listener passed to setGatherItemClick,
 * which is stored on the adapter.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bean.NewArticleBean;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GatherView extends FrameLayout {
    private RecyclerView mGatherListView;
    private GatherAdapter adapter;
    public GatherItemClick onItemClick;
    /**
     * This same list object is handed to the adapter in init, so it must be changed in place with
     * clear and addAll, never reassigned.
     */
    private List<NewArticleBean.RecordPlacesBean> dataList = new ArrayList<>();

    public GatherView(Context context) {
        super(context);
        init(context);
    }

    public GatherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GatherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_gather, this);
        mGatherListView = findViewById(R.id.gather_list_view);
        mGatherListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new GatherAdapter(dataList);
        mGatherListView.setAdapter(adapter);

    }

    public void bindData(List<NewArticleBean.RecordPlacesBean> list) {
        // A null list leaves the current rows as they are, while an empty list clears them.
        if (list == null) {
            return;
        }
        dataList.clear();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    /*
     * 设置item点击监听
     */
    public void setGatherItemClick(GatherItemClick click) {
        // The listener is stored on the adapter, because the adapter's row click handlers are what
        // read it.
        if (adapter != null) {
            adapter.onItemClick = click;
        }
    }

    private static class GatherAdapter extends RecyclerView.Adapter<GatherHolder> {

        private List<NewArticleBean.RecordPlacesBean> data;
        private GatherItemClick onItemClick;

        private GatherAdapter(List<NewArticleBean.RecordPlacesBean> data) {
            this.data = data;
        }

        @Override
        public GatherHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_view_item_gather, parent, false);
            return new GatherHolder(view);
        }

        @Override
        public void onBindViewHolder(GatherHolder holder, int position) {
            holder.gatherNameTv.setText(data.get(position).text);
            // The divider is hidden under the last row only: with three entries, rows 0 and 1 show
            // it.
            holder.dividerView.setVisibility(position == data.size() - 1 ? GONE : VISIBLE);
            holder.itemView.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // With no listener set, a tap is only tracked for analytics.
                if (onItemClick != null) {
                    onItemClick.onGatherItemClick(data.get(position).protocol, data.get(position).text);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Null data counts as zero rows.
            return data != null ? data.size() : 0;
        }
    }

    public interface GatherItemClick {
        void onGatherItemClick(String protocol, String text);
    }
}
