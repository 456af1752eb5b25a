/*
 * Backs a vertical list of expert articles in which each row is either an article or a marker
 * string ("Footer", "NoMore") standing for the loading footer or the end-of-list footer.
 * getItemViewType maps each entry to a view type, and onCreateViewHolder builds the matching
 * holder. Each holder's setData fills the row and stores the article as the view's tag, which its
 * onClick later reads to log an event and open the article or video screen. The owning screen
 * replaces the article rows through setListExpertArticle and drives the footers through the
 * LoadMoreAdapter calls.
 */
package cn.com.fentara.android.browser.module.information.technology;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.ExpertModel;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.library.expert.ArticleActivity;
import cn.com.fentara.android.browser.module.library.expert.ExpertVideoActivity;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

public class TechnologyAdapter extends RecyclerView.Adapter<BaseViewHolder> implements LoadMoreAdapter {


    /**
     * Mixed list of ExpertArticle rows and marker strings; each marker appears at most once
     * because addFooter and hasNoMore check for it before adding.
     */
    private ArrayList<Object> mDatas = new ArrayList<>();
    private ArrayList<ExpertModel.ExpertArticle> listExpertArticle;

    /**
     * Rebuilds the rows from the given articles; clearing first drops any "Footer" or "NoMore"
     * marker, so a refresh also removes the end-of-list footer. The caller must notify the adapter
     * afterwards, because this method sends no change events itself.
     */
    public void setListExpertArticle(ArrayList<ExpertModel.ExpertArticle>articles){
        this.listExpertArticle = articles;
        mDatas.clear();
        mDatas.addAll(listExpertArticle);
    }

    /**
     * View types come from getItemViewType: 1 is the loading footer, 3 is the end-of-list footer,
     * 4 is a video article and anything else gets the plain article row.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 加载loading布局Holder
        if (viewType == 1) {
            return new BaseViewHolder.EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_pull_listview_footer, null));
        } else if (viewType == 3) {
            PullToRefreshListViewFooter footerView = new PullToRefreshListViewFooter(parent.getContext());
            // A footer set to state 3 serves as the end-of-list row.
            footerView.setState(3);
            return new BaseViewHolder.EmptyViewHolder(footerView);
        } else if (viewType == 4) {
            View view = View.inflate(parent.getContext(), R.layout.recommand_view_3, null);
            return new VideoViewHolder(view);
        } else {
            View view = View.inflate(parent.getContext(), R.layout.information_other_item, null);
            return new ExpertViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Each holder casts the entry itself, so an article must reach an article holder and a
        // marker must reach an EmptyViewHolder.
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Markers are matched with equals on the string, so position order does not matter. Example:
     * an article with getType() 22 gives 4, while an article of type 12 falls through to super,
     * which returns 0 and yields an ExpertViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        //底部布局
        if ("Footer".equals(mDatas.get(position))) {
            return 1;
        }
        //头部布局
        if ("Header".equals(mDatas.get(position))) {
            return 2;
        }
        //尾部布局
        else if ("NoMore".equals(mDatas.get(position))) {
            return 3;
        }
        //正常布局
        if (mDatas.get(position) instanceof ExpertModel.ExpertArticle) {
            //视频类型
            ExpertModel.ExpertArticle expertArticle = (ExpertModel.ExpertArticle) mDatas.get(position);
            if (expertArticle.getType() == 22) {
                return 4;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void addFooter() {
        if (!mDatas.contains("Footer")) {
            mDatas.add("Footer");
            // The footer is appended last, so its index is size - 1.
            notifyItemInserted(mDatas.size() - 1);
        }
    }

    @Override
    public void stopLoadMore() {
        // remove(Object) returns true only if a footer was present. After the removal the new size
        // equals the footer's old index, as long as it was the last row.
        if (mDatas.remove("Footer")) {
            notifyItemRemoved(mDatas.size());
        }
    }

    @Override
    public void hasNoMore() {
        // The marker stays until setListExpertArticle rebuilds the rows.
        if (!mDatas.contains("NoMore")) {
            mDatas.add("NoMore");
            notifyItemInserted(mDatas.size() - 1);
        }
    }

    /**
     * Plain article row; a tap opens ArticleActivity for the article stored in the tag.
     */
    static class ExpertViewHolder extends BaseViewHolder implements View.OnClickListener {
        private ImageView image;
        private TextView title;
        private TextView count;
        private TextView time;
        private TextView type;
        private TextView author;

        public ExpertViewHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.title);
            count = (TextView) itemView.findViewById(R.id.count);
            time = (TextView) itemView.findViewById(R.id.time);
            type = (TextView) itemView.findViewById(R.id.type);
            author = (TextView) itemView.findViewById(R.id.author);
            // The holder registers itself, so the click handling below relies on setData having
            // set the tag.
            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(Object object) {
            ExpertModel.ExpertArticle expertArticle = (ExpertModel.ExpertArticle) object;
            title.setText(expertArticle.getTitle());
            // Type 12 rows clear the author, count and time fields and show only the type label.
            // All other rows hide the label and fill the time and comment count.
            if (expertArticle.getType() == 12) {
                author.setText("");
                count.setText("");
                time.setText("");
                type.setVisibility(View.VISIBLE);
            } else {
                type.setVisibility(View.GONE);
                // A positive mtime is formatted by TimeUtils; otherwise the server's pubDate
                // string is shown as-is.
                if (expertArticle.getMtime() > 0) {
                    time.setText(TimeUtils.getExpertArticleTime(expertArticle.getMtime()));
                } else {
                    time.setText(expertArticle.getPubDate());
                }
                int cmtCount = expertArticle.getCmtCount();
                // A count of zero or less shows an invitation to comment first; for example, 5
                // shows "5评论".
                if (cmtCount <= 0) {
                    count.setText("抢沙发");
                } else {
                    count.setText("" + cmtCount + "评论");
                }
            }
            RecommandUtil.loadImage(expertArticle.getImage(), image, R.drawable.app_thumb_default_80_60);
            // The tag is the only link from the clicked view back to its article.
            itemView.setTag(object);
        }

        @Override
        public void onClick(View v) {
            ExpertModel.ExpertArticle article = (ExpertModel.ExpertArticle) v.getTag();
            Mofang.onExtEvent(v.getContext(), Config.EXPERT_ARTICLE_CLICK, "event", null, 0, null, null, null);
            Bundle bundle = new Bundle();
            // The id is passed as a string extra under the key "id".
            bundle.putString("id", "" + article.getId());
            IntentUtils.startActivity((Activity) v.getContext(), ArticleActivity.class, bundle);
        }
    }

    /**
     * Video article row: it shows the cover, view count, time and duration, and greys the title if
     * the item was already read. A tap opens ExpertVideoActivity.
     */
    static class VideoViewHolder extends BaseViewHolder implements View.OnClickListener {
        protected ImageView image;
        protected TextView title;
        protected TextView message1;
        protected TextView message2;
        protected TextView type;
        private TextView time;

        public VideoViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.image);
            title = (TextView) itemView.findViewById(R.id.title);
            message1 = (TextView) itemView.findViewById(R.id.message1);
            message2 = (TextView) itemView.findViewById(R.id.message2);
            type = (TextView) itemView.findViewById(R.id.type);
            time = (TextView) itemView.findViewById(R.id.time);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            ExpertModel.ExpertArticle article = (ExpertModel.ExpertArticle) v.getTag();

            Mofang.onExtEvent(v.getContext(), Config.EXPERT_ARTICLE_CLICK, "event", null, 0, null, null, null);

            Bundle bundle = new Bundle();
            bundle.putString("id", "" + article.getId());
            IntentUtils.startActivity((Activity) v.getContext(), ExpertVideoActivity.class, bundle);
        }

        @Override
        public void setData(Object object) {
            ExpertModel.ExpertArticle article = (ExpertModel.ExpertArticle) object;
            // This local `type` hides the TextView field of the same name, so the field is reached
            // as this.type below.
            int type = article.getType();
            int id = article.getId();
            RecommandUtil.loadImageRoundConner(article.getCover(), image, R.drawable.app_thumb_default_640_330_night);
            title.setText(article.getTitle());
            RecommandUtil.setMessage1(message1, 3, "" + article.getViewCount());
            message2.setText(TimeUtils.getExpertArticleTime(article.getMtime()));
            this.type.setVisibility(View.GONE);
            time.setText(article.getDurationSimple());

            //阅读历史
            ReadHistory readHistory = new ReadHistory();
            // Maps the article type to a read-history type: 1 or 19 become 0, 2 becomes 1 and 3
            // becomes 3. Other types leave whatever default ReadHistory has.
            if (type == 1 || type == 19) {
                readHistory.setReadType(0);
            } else if (type == 2) {
                readHistory.setReadType(1);
            } else if (type == 3) {
                readHistory.setReadType(3);
            }
            readHistory.setReadId("" + id);
            // Both branches set a colour because recycled holders keep the previous row's colour.
            // Read items get grey 0x888888; unread items get opaque 0x333333.
            if (ReadHistoryUtil.isRead(readHistory)) {
                title.setTextColor(Color.rgb(0x88, 0x88, 0x88));
            } else {
                title.setTextColor(0xff333333);
            }
            // The tag is set last, once the row is filled, for onClick to read.
            itemView.setTag(article);
        }
    }
}
