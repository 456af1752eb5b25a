/*
 * Feeds a RecyclerView from one list in which a header placeholder, content rows and load-more
 * markers all live together, each entry's local type serving as its view type. setData must come
 * first, because until it stores an entity getItemCount reports zero. setData resets the list to a
 * header plus the entity's recommend list, and addData appends the next page. The LoadMoreAdapter
 * methods append or remove footer and no-more markers, notifying the exact position. The header
 * row is bound with the whole entity, content rows with their own item.
 */
package cn.com.fentara.android.browser.module.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.home.HomeJiZhiHeaderView;
import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;
import cn.com.fentara.android.browser.module.home.entity.JiZhiEntity;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.common.gilde.GlideUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HomeJiZhiContentRecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LoadMoreAdapter {
    /**
     * View type codes, matched against each entry's local type; an entry with local type 0 is a
     * content row.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_EMPTY = 5;
    private static final int TYPE_FOOTER = 3;
    private static final int TYPE_NO_MORE = 4;

    private Context mContext;
    /**
     * Backing list whose indexes are adapter positions; after setData, index 0 is the header.
     */
    private List<JiZhiEntity.ContentRecommendItemEntity> mDataList = new ArrayList<>();
    /**
     * Latest entity from setData, handed to the header row; while null, nothing is shown.
     */
    private JiZhiEntity mEntity;

    public HomeJiZhiContentRecommendAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets its own layout; the header is a view built in code and stretched to
        // the parent width.
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_jizhi_content_recommend, parent, false);
            return new ViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            HomeJiZhiHeaderView headerView = new HomeJiZhiHeaderView(mContext);
            headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new HeaderViewHolder(headerView);
        } else if (viewType == TYPE_FOOTER) {
            BaseViewHolder.EmptyViewHolder emptyViewHolder = new BaseViewHolder.EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_jizhi_load_more_footer, parent, false));
            return emptyViewHolder;
        } else if (viewType == TYPE_NO_MORE) {
            NoMoreFootViewHolder holder = new NoMoreFootViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_jizhi_no_more, parent, false));
            return holder;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            // The position indexes the shared list directly, since the header and markers are
            // entries in it too.
            JiZhiEntity.ContentRecommendItemEntity itemEntity = mDataList.get(pos);
            viewHolder.tvNick.setText(itemEntity.getAuthor());
            viewHolder.tvTitle.setText(itemEntity.getTitle());
            viewHolder.tvCommentCount.setText(itemEntity.getCommentNum());
            GlideUtils.loadImageRoundConner(itemEntity.getCover(), viewHolder.ivCover, 10, R.drawable.app_thumb_default_80_60);
            GlideUtils.loadImage(itemEntity.getAuthorFaceUrl(), viewHolder.ivAvatar, R.drawable.app_user_icon_bg);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    String url = itemEntity.getUrl();
                    // Only entries with a non-empty url and local type 0 navigate. The context is
                    // cast to Activity, so the adapter must be built with one.
                    if (!TextUtils.isEmpty(url) && itemEntity.getLocalType() == 0) {
                        AppUriJumpUtils.dispatchByUrl((Activity) mContext, null, url, 0);
                    }
                }
            });
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            HomeJiZhiHeaderView jiZhiHeaderView = (HomeJiZhiHeaderView) headerViewHolder.itemView;
            // The header reads from the whole entity rather than from its own placeholder entry.
            jiZhiHeaderView.updateData(mEntity);
        }
    }

    @Override
    public int getItemCount() {
        // Reports nothing until setData has stored an entity, even if entries were added.
        if (mEntity == null) {
            return 0;
        }
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Each entry carries its own type, so header, content and markers are told apart without
        // position arithmetic.
        return mDataList.get(position).getLocalType();
    }

    public void setData(JiZhiEntity entity) {
        mEntity = entity;
        // Clearing before adding the header keeps exactly one header at index 0 across repeated
        // calls.
        mDataList.clear();
        addHeader();
        // A missing recommend block leaves just the header.
        if (entity.getRecommend() != null) {
            List<JiZhiEntity.ContentRecommendItemEntity> list = entity.getRecommend().getRecommendList();
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * New rows go after the current last entry, including any footer or no-more marker still
     * present, and the whole list is redrawn.
     */
    public void addData(JiZhiEntity entity) {
        if (entity.getRecommend() != null) {
            List<JiZhiEntity.ContentRecommendItemEntity> list = entity.getRecommend().getRecommendList();
            mDataList.addAll(list);
        }
        notifyDataSetChanged();
    }

    private void addHeader() {
        JiZhiEntity.ContentRecommendItemEntity headerEntity = new JiZhiEntity.ContentRecommendItemEntity();
        headerEntity.setLocalType(TYPE_HEADER);
        mDataList.add(headerEntity);
    }

    @Override
    public void addFooter() {
        // Adds at most one loading footer. Example: with a header, ten rows and no footer, the
        // size becomes 12 and position 11 is reported inserted.
        if (!containFooter(TYPE_FOOTER)) {
            JiZhiEntity.ContentRecommendItemEntity footer = new JiZhiEntity.ContentRecommendItemEntity();
            footer.setLocalType(TYPE_FOOTER);
            mDataList.add(footer);
            notifyItemInserted(getItemCount() - 1);
        }
    }

    @Override
    public void stopLoadMore() {
        // Counts positions from the start while the iterator removes loading footers in place,
        // notifying each removal.
        int position = 0;
        for (Iterator<JiZhiEntity.ContentRecommendItemEntity> iterator = mDataList.iterator(); iterator.hasNext(); ) {
            JiZhiEntity.ContentRecommendItemEntity item = iterator.next();
            if (item.getLocalType() == TYPE_FOOTER) {
                iterator.remove();
                notifyItemRemoved(position);
            }
            position++;
        }
    }

    @Override
    public void hasNoMore() {
        // Adds at most one no-more marker, reported at the new last position as in addFooter.
        if (!containFooter(TYPE_NO_MORE)) {
            JiZhiEntity.ContentRecommendItemEntity footer = new JiZhiEntity.ContentRecommendItemEntity();
            footer.setLocalType(TYPE_NO_MORE);
            mDataList.add(footer);
            notifyItemInserted(getItemCount() - 1);
        }
    }

    public void removeNoMore() {
        // Same iterator walk as stopLoadMore, removing no-more markers instead.
        int position = 0;
        for (Iterator<JiZhiEntity.ContentRecommendItemEntity> iterator = mDataList.iterator(); iterator.hasNext(); ) {
            JiZhiEntity.ContentRecommendItemEntity item = iterator.next();
            if (item.getLocalType() == TYPE_NO_MORE) {
                iterator.remove();
                notifyItemRemoved(position);
            }
            position++;
        }
    }

    /**
     * Linear scan that stops at the first entry whose local type matches.
     */
    private boolean containFooter(int footerType) {
        for (JiZhiEntity.ContentRecommendItemEntity entity : mDataList) {
            if (entity.getLocalType() == footerType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the content row views, looked up once per inflated row; the title id comes from
     * another module's R class.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCover;
        private TextView tvTitle, tvNick, tvCommentCount;
        private ImageView ivAvatar;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvTitle = itemView.findViewById(com.pc.utils.R.id.tv_title);
            tvNick = itemView.findViewById(R.id.tv_nick);
            tvCommentCount = itemView.findViewById(R.id.tv_comment_count);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
        }
    }

    /**
     * Wraps the header view; binding casts its itemView back to the header type.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Wraps the no-more layout, which needs no binding.
     */
    public static class NoMoreFootViewHolder extends RecyclerView.ViewHolder {
        public NoMoreFootViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
