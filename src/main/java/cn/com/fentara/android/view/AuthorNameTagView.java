/*
 * Shows an author's name beside one horizontal row of badges, with level and achievement items
 * first and at most one author tag after them, over a gradient background that depends on night
 * mode. init inflates the layout and connects a single horizontal RecyclerView to a ConcatAdapter
 * of the two adapters, so setData only has to refresh those adapters and the background. Each tag
 * row handles its own clicks by passing the tag's protocol to the app's URI router.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration;
import cn.com.fentara.android.bean.NewArticleBean;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.personal.sign.adapter.LevelAndAchieveAdapter;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 作者名称与标签
 */
public class AuthorNameTagView extends ConstraintLayout {

    private TextView mNameTv;
    private View vGradientType;

    /**
     * Both adapters last as long as the view; setData pushes new items into them and never
     * replaces the RecyclerView's adapter.
     */
    private final TagAuthorAdapter adapter = new TagAuthorAdapter();
    private final LevelAndAchieveAdapter levelAndAchieveAdapter = new LevelAndAchieveAdapter();

    public AuthorNameTagView(Context context) {
        super(context);
        init(context);
    }

    public AuthorNameTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AuthorNameTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_name_tag, this);
        mNameTv = findViewById(com.aliyun.demo.R.id.tv_name);
        vGradientType = findViewById(R.id.iv_gradient_type);
        RecyclerView recyclerView = findViewById(R.id.list_author_tag);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new LinearSpacingItemDecoration.Builder(context, 5.0F).build());
        // ConcatAdapter puts the level and achievement items first, then the author tag, all in
        // the same row.
        recyclerView.setAdapter(new ConcatAdapter(levelAndAchieveAdapter,adapter));
    }

    /**
     * bean must be non-null because its fields are read directly. An empty or null name keeps
     * whatever text the name view already shows.
     */
    public void setData(NewArticleBean.ArticleAuthorBean bean, boolean night) {
        String name = bean.name;
        if (!TextUtils.isEmpty(name)) {
            mNameTv.setText(name);
        }
        // 只展示第一个标签
        List<NewArticleBean.AuthorTagBean> tagList = bean.tags != null && !bean.tags.isEmpty()
                ? bean.tags.subList(0,1)
                : Collections.emptyList();
        // The subList is a one-element view of bean.tags, and the adapter copies it with addAll,
        // so later changes to bean.tags do not reach the row. Null or empty tags give no tag row.
        adapter.setData(tagList);
        String successPic = bean.successPic;
        // The first argument is always an empty string; only the success picture comes from the
        // bean.
        levelAndAchieveAdapter.setData("",successPic);
        int[] colors;
        // Each second color has a zero alpha byte, so in both modes the background fades from an
        // opaque color to fully transparent.
        if (night){
            colors = new int[]{0xFFFFFFFF, 0xFFFFFF};
        }else {
            colors = new int[]{0xFFF7F8FB, 0xF7F8FB};
        }
        // RIGHT_LEFT puts the first color at the right edge, so the opaque end is on the right and
        // the transparent end on the left.
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, colors);
        vGradientType.setBackground(drawable);
    }

    /**
     * Keeps its own copy of the tags; setData clears and refills it, then redraws every row with
     * notifyDataSetChanged.
     */
    private static class TagAuthorAdapter extends RecyclerView.Adapter<TagAuthorHolder> {

        private final ArrayList<NewArticleBean.AuthorTagBean> data = new ArrayList<>();

        public void setData(List<NewArticleBean.AuthorTagBean> list) {
            data.clear();
            data.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public TagAuthorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TagAuthorHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_view_item_author_tag, parent, false)
            );
        }

        @Override
        public void onBindViewHolder(@NonNull TagAuthorHolder holder, int position) {
            holder.setData(data.get(position));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

    }

    private static class TagAuthorHolder extends RecyclerView.ViewHolder {

        private final ImageView ivTag;
        private final TextView tvTag;

        /**
         * The tag bound last. The click listener is set once in the constructor and reads this
         * field, so a recycled holder sends clicks for the tag it holds now.
         */
        private NewArticleBean.AuthorTagBean currentData;

        public TagAuthorHolder(@NonNull View itemView) {
            super(itemView);
            ivTag = itemView.findViewById(R.id.iv_tag);
            tvTag = itemView.findViewById(R.id.tv_tag);
            itemView.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Covers a click that arrives before the first bind.
                if (currentData == null) {
                    return;
                }
                AppUriJumpUtils.dispatchByUrl(v.getContext(),currentData.protocol);
            });
        }

        private void setData(NewArticleBean.AuthorTagBean currentData) {
            this.currentData = currentData;
            // An image URL takes priority over text. If both are empty the row shows nothing but
            // still dispatches the protocol when clicked.
            if (!TextUtils.isEmpty(currentData.imgUrl)) {
                ivTag.setVisibility(View.VISIBLE);
                tvTag.setVisibility(View.GONE);
                GlideUtils.loadImage(currentData.imgUrl,ivTag,0);
            } else if (!TextUtils.isEmpty(currentData.text)) {
                ivTag.setVisibility(View.GONE);
                tvTag.setVisibility(View.VISIBLE);
                tvTag.setText(currentData.text);
            } else {
                ivTag.setVisibility(View.GONE);
                tvTag.setVisibility(View.GONE);
            }
        }
    }
}
