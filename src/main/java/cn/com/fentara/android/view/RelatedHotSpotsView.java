/*
 * A vertical container that inflates a layout holding a horizontal RecyclerView of hot-spot items.
 * bindData hides the whole view for null or empty data and then installs a fresh adapter built
 * from the list, the page name and the current callback. The callback has two roles: the click
 * listener set in bindData reads mCallback at click time, while the adapter keeps its own copy to
 * report each bound row for exposure tracking. Because of that split, setCallback should come
 * before bindData.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bean.HotSpotsResponseBean;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import java.util.List;
import java.util.Locale;

public class RelatedHotSpotsView extends LinearLayoutCompat {
    /**
     * Kept so the click listener can map a clicked position back to its item. Each bindData
     * replaces it, and it is the same list the adapter receives.
     */
    private List<HotSpotsResponseBean.Data> mData;
    private RecyclerView mHotSpotsRv;
    RelatedHotSpotsViewCallback mCallback;

    public RelatedHotSpotsView(Context context) {
        this(context, null);
    }

    public RelatedHotSpotsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelatedHotSpotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // attachToRoot is true, so the layout's children become children of this view; the
        // findViewById below depends on that.
        LayoutInflater.from(context).inflate(R.layout.layout_view_related_hot_spots, this, true);
        setOrientation(VERTICAL);

        mHotSpotsRv = findViewById(R.id.hot_spots_rv);
        mHotSpotsRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // Puts a fixed 2 dp gap to the right of every item, including the last.
        mHotSpotsRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            final int right = DisplayUtils.dp2px(2);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = right;
            }
        });
    }

    public void bindData(List<HotSpotsResponseBean.Data> data, String pageName) {
        mData = data;
        // Null or empty data only hides the view. An adapter is still created and set below, so
        // the list is cleared rather than left showing old rows.
        if (data == null || data.isEmpty()) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
        // A new adapter is created on each call. It captures mCallback as it is now, so a later
        // setCallback changes click handling but not this adapter's exposure reports.
        HotSpotsAdapter adapter = new HotSpotsAdapter(R.layout.layout_adapter_hot_spots, data, pageName, mCallback);
        mHotSpotsRv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Positions outside the adapter's list are ignored, so mData.get cannot go out of
            // range.
            if (position >= 0 && position < adapter1.getData().size()) {
                if (mCallback != null) {
                    mCallback.onItemClick(position, mData.get(position));
                }
            }
        });
    }

    /**
     * Takes effect for clicks immediately. Exposure tracking only picks it up on the next
     * bindData.
     */
    public void setCallback(RelatedHotSpotsViewCallback callback) {
        this.mCallback = callback;
    }

    private static class HotSpotsAdapter extends BaseQuickAdapter<HotSpotsResponseBean.Data, BaseViewHolder> {
        private final String mPageName;
        private RelatedHotSpotsViewCallback callback;

        public HotSpotsAdapter(int layoutResId, @Nullable List<HotSpotsResponseBean.Data> data, String pageName, RelatedHotSpotsViewCallback callback) {
            super(layoutResId, data);
            this.mPageName = pageName;
            this.callback = callback;
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, HotSpotsResponseBean.Data item) {
            ImageView carPicIv = helper.getView(R.id.hot_spots_iv);
            GlideUtils.loadImage(item.pic, carPicIv, R.drawable.app_thumb_default_80_60);
            helper.setText(R.id.hot_spots_title_tv, item.title);
            // The text is set to empty instead of being skipped, because recycled rows would
            // otherwise keep the previous item's count.
            if (TextUtils.isEmpty(item.cmtNum)) {
                helper.setText(R.id.hot_spots_comment_tv, "");
            } else {
                // Formats the count with a fixed suffix; for example, cmtNum "12" shows as "12"
                // followed by that suffix.
                helper.setText(R.id.hot_spots_comment_tv, String.format(Locale.US, "%s评论", item.cmtNum));
            }
            helper.setText(R.id.hot_spots_author_tv, item.author);
            if (callback != null) {
                callback.trackExposure(helper.itemView, helper.getLayoutPosition());
            }
        }
    }

    /**
     * Implemented by the host screen. onItemClick receives the position and the matching item;
     * trackExposure receives the bound row view and its layout position.
     */
    public interface RelatedHotSpotsViewCallback {
        void onItemClick(int position, HotSpotsResponseBean.Data item);

        void trackExposure(View view, int position);
    }
}
