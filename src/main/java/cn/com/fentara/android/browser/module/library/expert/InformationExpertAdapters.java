/*
 * Feeds a RecyclerView of expert articles from one mixed list in which String markers ("Header",
 * "Footer", "NoMore") sit alongside ExpertModel.ExpertArticle items. getItemViewType maps each
 * entry to a view type, onCreateViewHolder builds the matching holder, and onBindViewHolder hands
 * the raw entry to that holder's setData. Articles of type 22 get a video card and other articles
 * a standard card; both cards color the title by read state, send one impression event per article
 * URL and open a detail screen on tap. The LoadMoreAdapter calls add or remove the footer and
 * no-more markers at the end of the list.
 */
package cn.com.fentara.android.browser.module.library.expert;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.ExpertModel;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

public class InformationExpertAdapters extends RecyclerView.Adapter<BaseViewHolder> implements LoadMoreAdapter {

    /**
     * Mixed display list of marker Strings and articles in screen order; adapter positions index
     * straight into it.
     */
    private ArrayList<Object> mDatas = new ArrayList<>();
    /**
     * Last list passed to setListExpertArticle; the rows actually shown come from mDatas.
     */
    private ArrayList<ExpertModel.ExpertArticle> listExpertArticle;
    /**
     * Impression URLs this adapter instance has already reported, so each article's view event is
     * sent at most once however often its row is rebound.
     */
    private List<String> hasViewData = new ArrayList<>();

    /**
     * Rebuilds mDatas from scratch: a header marker first if a header view was set, then every
     * article, so any Footer or NoMore marker is dropped. A null list makes addAll throw. With a
     * header and 10 articles the list holds 11 entries, with articles at positions 1 to 10.
     */
    public void setListExpertArticle(ArrayList<ExpertModel.ExpertArticle> listExpertArticle) {
        this.listExpertArticle = listExpertArticle;
        mDatas.clear();

        if (header != null){
            mDatas.add("Header");
        }

        mDatas.addAll(listExpertArticle);
    }

    private View header;

    /**
     * Maps the types from getItemViewType to holders: 1 is the footer layout, 2 the single header
     * view, 3 a footer widget set to state 3, 4 the video card; any other type, including the
     * default 0, gets the standard article card.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_pull_listview_footer, null);
            return new BaseViewHolder.EmptyViewHolder(view);
        } else if (viewType == 2) {
            // The same header View instance is wrapped each time this type is created.
            return new BaseViewHolder.EmptyViewHolder(header);
        } else if (viewType == 3) {
            PullToRefreshListViewFooter footer = new PullToRefreshListViewFooter(parent.getContext());
            footer.setState(3);
            return new BaseViewHolder.EmptyViewHolder(footer);
        } else if(viewType == 4){
            View view = View.inflate(parent.getContext(), R.layout.recommand_view_3, null);
            return new VideoViewHolder(view);
        }

        View view = View.inflate(parent.getContext(), R.layout.expert_article_item, null);
        return new ExpertViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Each holder casts the entry itself, so an entry must reach the holder that
        // getItemViewType chose for it.
        holder.setData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Marker checks use String equality, which is false for article entries; an article of type 22
     * yields 4 and every other article falls through to the RecyclerView default of 0.
     */
    @Override
    public int getItemViewType(int position) {
        if ("Footer".equals(mDatas.get(position))) {
            return 1;
        }

        if ("Header".equals(mDatas.get(position))) {
            return 2;
        }

        if ("NoMore".equals(mDatas.get(position))) {
            return 3;
        }

        if(mDatas.get(position) instanceof ExpertModel.ExpertArticle && ((ExpertModel.ExpertArticle)mDatas.get(position)).getType() == 22){
            return 4;
        }

        return super.getItemViewType(position);
    }

    /**
     * Appends the Footer marker only when it is absent, so repeated calls add nothing. With 11
     * entries it lands at index 11, the index that is notified.
     */
    @Override
    public void addFooter() {
        if (!mDatas.contains("Footer")) {
            mDatas.add("Footer");
            notifyItemInserted(mDatas.size() - 1);
        }
    }

    /**
     * Removes the Footer marker wherever it sits and notifies that index; indexOf gives -1 when
     * the marker is absent, and then nothing happens.
     */
    @Override
    public void stopLoadMore() {
        int index = mDatas.indexOf("Footer");
        if (index >= 0) {
            mDatas.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Works like addFooter but for the NoMore marker, which stays until setListExpertArticle
     * rebuilds the list.
     */
    @Override
    public void hasNoMore() {
        if (!mDatas.contains("NoMore")) {
            mDatas.add("NoMore");
            notifyItemInserted(mDatas.size() - 1);
        }
    }

    /**
     * Stores the view used for type 2 and puts its marker at position 0, ahead of any articles.
     */
    public void addHeaderView(View view) {
        header = view;
        mDatas.add(0, "Header");
    }

    /**
     * Standard article card: binds text, logo and image plus read state, and on tap opens
     * ArticleActivity with the article id.
     */
    class ExpertViewHolder extends BaseViewHolder implements View.OnClickListener {

        RelativeLayout root;
        ImageView image, logo;
        TextView tvDate, tvTitle;
        TextView tvName;

        public ExpertViewHolder(View view) {
            super(view);
            root = (RelativeLayout) view.findViewById(R.id.re_root);
            image = (ImageView) view.findViewById(R.id.iv_image);

            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvDate = (TextView) view.findViewById(R.id.tv_date);
            logo = (ImageView) view.findViewById(R.id.iv_logo);
            view.setOnClickListener(this);
        }

        @Override
        public void setData(Object object) {
            // Holders are recycled, so the colors are reset before this article is bound.
            tvTitle.setTextColor(Color.rgb(0x33, 0x33, 0x33));
            tvDate.setTextColor(Color.rgb(0x99,0x99,0x99));
            ExpertModel.ExpertArticle mArticle = (ExpertModel.ExpertArticle) object;

            int type = mArticle.getType();
            int articleId = mArticle.getId();

            // Read types: article types 1 and 19 map to 0, 2 to 1 and 3 to 3; other types leave
            // the read type as ReadHistory sets it. The id is stored as a String.
            ReadHistory readHistory = new ReadHistory();
            if (type == 1 || type == 19) {
                readHistory.setReadType(0);
            } else if (type == 2) {
                readHistory.setReadType(1);
            } else if (type == 3) {
                readHistory.setReadType(3);
            }
            readHistory.setReadId(articleId + "");
            boolean isRead = ReadHistoryUtil.isRead(readHistory);

            // Read titles show in a lighter grey (0x888888) than unread ones (0x333333).
            if (isRead) {
                tvTitle.setTextColor(Color.rgb(0x88, 0x88, 0x88));
            } else {
                tvTitle.setTextColor(0xff333333);
            }

            ImageLoader.load(mArticle.getLogo(), logo, R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60, null);
            tvName.setText(mArticle.getName());
            // 文章标题显示
            try {
                // Html.fromHtml strips markup and entities from the title; if that throws, the raw
                // title is shown instead.
                tvTitle.setText(Html.fromHtml(mArticle.getTitle()).toString());
            } catch (Exception e) {
                e.getMessage();
                tvTitle.setText(mArticle.getTitle());
            }
            RecommandUtil.loadImageRoundConner(mArticle.getImage(), image, R.drawable.app_thumb_default_80_60);

            tvDate.setText(TimeUtils.getExpertArticleTime(mArticle.getMtime()));

            // The bound article is kept on the row view, so onClick can read it back without
            // looking up a position.
            itemView.setTag(mArticle);

            // The impression URL embeds the article id and also serves as the dedupe key in
            // hasViewData.
            String url = "https://mrobot.carnews.example/xsp/s/auto/info/nocache/hj/articles.xsp?articleId=" + articleId;
            if (!hasViewData.contains(url)) {
                Mofang.onExtEvent(itemView.getContext(), 12361, "event", url, 0, null, null, "uid=" + Env.deviceId);
                hasViewData.add(url);
            }
        }

        /**
         * Casts the view's context to Activity, so the list must be hosted in an Activity context;
         * the id goes into the Bundle as a String under "id".
         */
        @Override
        public void onClick(View v) {
            ExpertModel.ExpertArticle article = (ExpertModel.ExpertArticle) v.getTag();
            Mofang.onExtEvent(v.getContext(), Config.EXPERT_ARTICLE_CLICK, "event", null, 0, null, null, null);
            Bundle bundle = new Bundle();
            bundle.putString("id", article.getId() + "");
            IntentUtils.startActivity((Activity) v.getContext(), ArticleActivity.class, bundle);
        }
    }

    /**
     * Video card for type 22 articles: cover, title, view count, author name and duration, with
     * the type label hidden; on tap it opens ExpertVideoActivity.
     */
    class VideoViewHolder extends BaseViewHolder implements View.OnClickListener {
        protected ImageView image;
        protected TextView title, type;
        protected TextView message1, message2;
        private TextView time;

        public VideoViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.image);
            title = (TextView) view.findViewById(R.id.title);
            message1 = (TextView) view.findViewById(R.id.message1);
            message2 = (TextView) view.findViewById(R.id.message2);
            type = (TextView) view.findViewById(R.id.type);
            time = (TextView) view.findViewById(R.id.time);
            view.setOnClickListener(this);
        }

        @Override
        public void setData(Object object) {
            ExpertModel.ExpertArticle mArticle = (ExpertModel.ExpertArticle) object;

            int type = mArticle.getType();
            int articleId = mArticle.getId();

            RecommandUtil.loadImageRoundConner(mArticle.getCover(), image, R.drawable.app_thumb_default_640_330_night);
            title.setText(mArticle.getTitle());
            RecommandUtil.setMessage1(message1, 3, mArticle.getViewCount() + "");
            message2.setText(mArticle.getName());
            this.type.setVisibility(View.GONE);
            time.setText(mArticle.getDurationSimple());

            // Uses the same read-type mapping as the standard card; a type 22 article matches none
            // of its branches.
            ReadHistory readHistory = new ReadHistory();
            if (type == 1 || type == 19) {
                readHistory.setReadType(0);
            } else if (type == 2) {
                readHistory.setReadType(1);
            } else if (type == 3) {
                readHistory.setReadType(3);
            }
            readHistory.setReadId(articleId + "");
            boolean isRead = ReadHistoryUtil.isRead(readHistory);

            if (isRead) {
                title.setTextColor(Color.rgb(0x88, 0x88, 0x88));
            } else {
                title.setTextColor(0xff333333);
            }

            itemView.setTag(mArticle);

            // This URL differs from the standard card's, so for the same article id the two cards
            // use different impression keys.
            String url = "https://mrobot.carnews.example/xsp/s/auto/info/nocache/hj/hjVideoDetail.xsp?articleId=" + articleId;
            if (!hasViewData.contains(url)) {
                Mofang.onExtEvent(itemView.getContext(), 12361, "event", url, 0, null, null, "uid=" + Env.deviceId);
                hasViewData.add(url);
            }
        }

        @Override
        public void onClick(View v) {
            ExpertModel.ExpertArticle article = (ExpertModel.ExpertArticle) v.getTag();
            Mofang.onExtEvent(v.getContext(), Config.EXPERT_ARTICLE_CLICK, "event", null, 0, null, null, null);
            Bundle bundle = new Bundle();
            bundle.putString("id", article.getId() + "");
            IntentUtils.startActivity((Activity) v.getContext(), ExpertVideoActivity.class, bundle);
        }
    }
}
