/*
 * Shows article tags as wrapping chips in a RecyclerView laid out by a FlexboxLayoutManager. The
 * view and its adapter share one list. bindData replaces that list's contents and notifies the
 * adapter. Each bound row shows its tag after a colored "#" and opens the search screen for that
 * tag when clicked.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bean.TagNameBean;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.common.PcAcManager;
import cn.com.fentara.android.browser.module.search.ui.SearchAppActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ScreenUtil;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class TagListView extends FrameLayout {

    private RecyclerView mTagListView;
    /**
     * The same instance is handed to TagAdapter, so it is changed in place and never reassigned.
     */
    private List<TagNameBean> dataList = new ArrayList<>();
    private TagAdapter adapter;
    private int margin_8;

    public TagListView(Context context) {
        super(context);
        init(context);
    }

    public TagListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TagListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_tag_list, this);
        mTagListView = findViewById(R.id.view_tag_list);

        // 8dp converted to pixels using the application context.
        margin_8 = ScreenUtil.dipToPx(DalbeliaBrowser.context, 8);

        FlexboxLayoutManager manager = new FlexboxLayoutManager(getContext());
        mTagListView.setLayoutManager(manager);
        mTagListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each chip gets space on its right and above it, none on the left or bottom, so
                // gaps appear between chips and between rows.
                outRect.right = margin_8;
                outRect.top = margin_8;
            }
        });
        adapter = new TagAdapter(dataList);
        mTagListView.setAdapter(adapter);
    }

    public void bindData(List<TagNameBean> data) {
        // A null list is ignored and the current tags stay shown; an empty list clears them.
        if (data == null) {
            return;
        }
        dataList.clear();
        dataList.addAll(data);
        // A full refresh, since the whole list has been replaced.
        adapter.notifyDataSetChanged();
    }


    private static class TagAdapter extends RecyclerView.Adapter<TagHolder> {
        private List<TagNameBean> data;

        private TagAdapter(List<TagNameBean> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public TagHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated without a parent, so this call does not apply the row root's layout params
            // from XML.
            return new TagHolder(View.inflate(parent.getContext(), R.layout.layout_view_item_tag, null));
        }

        @Override
        public void onBindViewHolder(@NonNull TagHolder holder, int position) {

            // Example: tag "SUV" becomes "# SUV", and the span over 0..1 colors only the "#".
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append("# ");
            ssb.append(data.get(position).tagName);
            int color = Res.getColor(com.aliyun.demo.R.color.c_ff6400);
            ssb.setSpan(new ForegroundColorSpan(color), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            // The listener captures this bind's position and reads the tag from the shared list
            // when clicked. It opens search from the activity PcAcManager reports as current, not
            // from the view's own context.
            holder.tagTv.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isBbsIn", false);
                bundle.putString("searchText", data.get(position).tagName);
                bundle.putBoolean("openSearchResult", true);
                bundle.putString("sourceType", "文章终端页");
                bundle.putBoolean("firstIn", true);
                IntentUtils.startActivity(PcAcManager.getInstance().getCurrentActivity(), SearchAppActivity.class, bundle);
            });

            holder.tagTv.setText(ssb);
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list.
            return data != null ? data.size() : 0;
        }
    }

}
