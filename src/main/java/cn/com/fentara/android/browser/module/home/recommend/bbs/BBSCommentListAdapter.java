/*
 * List adapter for the comment screen: it wires the scroll-to-bottom and item click listeners
 * passed in at construction and builds holders for comment rows and the loading row. It also
 * stores the floor-1 author post and the topic that the activity hands over from each response.
 */
package cn.com.fentara.android.browser.module.home.recommend.bbs;

import android.view.View;
import android.view.ViewGroup;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.items.BaseListAdapter;
import cn.com.fentara.android.browser.arch.items.BaseViewHolder;
import cn.com.fentara.android.browser.arch.items.OnItemClickListener;
import cn.com.fentara.android.browser.arch.items.ScrollHelper;
import cn.com.fentara.android.browser.module.home.viewholder.OneColumnLoadingViewHolder;

/**
 * Rows come from the activity's RecyclerItem list; each item's layout id is also its view type.
 */
public class BBSCommentListAdapter extends BaseListAdapter {
    public static final int BAN_ZHU_ROLE_ID = 7;
    private BBSCommentList.BBSCommentBean authorTopic;
    private BBSCommentList.Topic topic;

    /**
     * The activity passes itself as both listeners, so bottom events and item clicks route back to
     * it.
     */
    public BBSCommentListAdapter(ScrollHelper.OnScroll2BottomListener onScroll2BottomListener, OnItemClickListener onItemClickListener) {
        setOnScroll2BottomListener(onScroll2BottomListener);
        setOnItemClickListener(onItemClickListener);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }


    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int viewType, View itemView) {
        // Only the comment layout and the one-column loading layout get holders; any other view
        // type returns null.
        switch (viewType) {
            case R.layout.item_home_recommend_bbs_comment:
                return new BBSCommentListViewHolder(itemView);
            case R.layout.item_home_rec_loading_one_column:
                return new OneColumnLoadingViewHolder(itemView);
        }
        return null;
    }

    public BBSCommentList.BBSCommentBean getAuthorTopic() {
        return authorTopic;
    }

    /**
     * The author post is kept here instead of in the row list, so it never appears as a comment
     * row.
     */
    public void setAuthorTopic(BBSCommentList.BBSCommentBean authorTopic) {
        this.authorTopic = authorTopic;
    }

    public BBSCommentList.Topic getTopic() {
        return topic;
    }

    /**
     * Replaced on every page that has posts; the activity gives it the intent's topic id first.
     */
    public void setTopic(BBSCommentList.Topic topic) {
        this.topic = topic;
    }
}
