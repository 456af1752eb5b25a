/*
 * Backs a RecyclerView list of car-series articles with a trailing "loading more" footer or "no
 * more" marker. One mixed list holds both ArticlListItem rows and the marker strings "Footer" and
 * "NoMore". getItemViewType maps each element to a view type, and onCreateViewHolder builds the
 * matching holder. The LoadMoreAdapter methods add or remove the markers and notify the
 * RecyclerView. Each article row stores its item as the view tag, so a tap opens
 * InformationArticleActivity with that article's id.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter;

import android.app.Activity;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.ArticlListItem;
import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型文章列表
 */

public class CarSerialArticleAdapter extends RecyclerView.Adapter<BaseViewHolder> implements LoadMoreAdapter {

    private List<ArticlListItem> dataList = new ArrayList<>();

    /**
     * Every bound row comes from this list, so its order is the on-screen order, with any marker
     * strings appended after the articles.
     */
    private List<Object> objects = new ArrayList<>();


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType values come from getItemViewType: 0 is an article, 1 is the loading footer
        // and 2 is the no-more footer.
        switch (viewType) {
            case 0:
                return new ArticleHolder(View.inflate(parent.getContext(), R.layout.car_serial_article_list_item, null));
            case 1: {
                View view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.app_pull_listview_footer, null);
                // The layout is inflated with a null parent, so it gets no RecyclerView layout
                // params; these make the footer span the full width.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new BaseViewHolder.EmptyViewHolder(view);
            }
            case 2: {
                PullToRefreshListViewFooter view = new PullToRefreshListViewFooter(parent.getContext());
                view.setState(3);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new BaseViewHolder.EmptyViewHolder(view);
            }
            default:
                return null;

        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.setData(objects.get(position));
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Calling equals on the literal means an ArticlListItem element never matches and falls
        // through to the default type.
        if ("Footer".equals(objects.get(position))) {
            return 1;
        } else if ("NoMore".equals(objects.get(position))) {
            return 2;
        }
        // RecyclerView.Adapter returns 0 here, which selects ArticleHolder.
        return super.getItemViewType(position);
    }

    /**
     * Items are appended without any notify call, so the caller must refresh the view. If a marker
     * is still in the list, the new articles land after it.
     */
    public void setDataList(List<ArticlListItem> dataList) {
        if (dataList != null) {
            objects.addAll(dataList);
        }
    }

    public void clear() {
        objects.clear();
    }

    @Override
    public void addFooter() {
        // The contains check keeps at most one footer, even if load-more fires repeatedly.
        if (!objects.contains("Footer")) {
            objects.add("Footer");
            notifyItemInserted(objects.size() - 1);
        }
    }

    @Override
    public void stopLoadMore() {
        // objects.size() after removal equals the footer's old index only when the footer was the
        // last element, as addFooter leaves it.
        if (objects.remove("Footer")) {
            notifyItemRemoved(objects.size());
        }
    }

    @Override
    public void hasNoMore() {
        // If the footer is still present, "NoMore" goes after it.
        if (!objects.contains("NoMore")) {
            objects.add("NoMore");
            notifyItemInserted(objects.size() - 1);
        }
    }

    static class ArticleHolder extends BaseViewHolder implements View.OnClickListener {

        private ImageView image;

        private TextView title;

        private TextView count;

        private TextView date;

        private TextView flag;

        public ArticleHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.title);
            count = (TextView) itemView.findViewById(R.id.count);
            date = (TextView) itemView.findViewById(R.id.date);
            flag = (TextView) itemView.findViewById(R.id.flag);
            itemView.setOnClickListener(this);
        }


        @Override
        public void setData(Object data) {
            ArticlListItem item = (ArticlListItem) data;

            // The guide picture takes precedence; for example, an empty guidePic with image
            // "a.jpg" loads "a.jpg".
            RecommandUtil.loadImageRoundConner(!TextUtils.isEmpty(item.getGuidePic()) ? item.getGuidePic() : item.getImage(), image, R.drawable.app_thumb_default_80_60_night);

            title.setText(item.getTitle());

            // A comment count of 12 displays as "12评论".
            count.setText(item.getCmtCount() + "评论");

            date.setText(TimeUtils.getExpertArticleTime(item.getMtime()));

            // The flag label is shown only when mustWatch is exactly 0; any other value hides it.
            if (item.getMustWatch() == 0) {
                flag.setVisibility(View.VISIBLE);
            } else {
                flag.setVisibility(View.GONE);
            }

            // The tag carries the bound item to onClick and is replaced on every rebind of a
            // recycled view.
            itemView.setTag(data);

        }

        @Override
        public void onClick(View v) {
            ArticlListItem tag = (ArticlListItem) v.getTag();
            Bundle bundle = new Bundle();
            bundle.putString("id", tag.getId());
            // This cast requires the item view's context to be an Activity, which holds when the
            // parent RecyclerView was inflated in one.
            IntentUtils.startActivity((Activity) v.getContext(), InformationArticleActivity.class, bundle);
        }
    }

}
