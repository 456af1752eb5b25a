/*
 * Lists forums related to a search, each row showing an icon and name and reporting taps through
 * OnForumClickListener. With show-more off, every forum is shown. With it on, getCount is fixed at
 * six: the first five rows are forums and the sixth becomes a grey read-more row that calls
 * onMoreClick. Because rows are recycled, each bind resets the name colour and click handler, so a
 * row that was the read-more entry returns to a normal forum row.
 */
package cn.com.fentara.android.browser.module.search.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.SearchPosts;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;

import java.util.List;

/**
 * 相关论坛适配器
 * <p/>
 */
public class RelevantForumAdapter extends BaseDataAdapter<SearchPosts.RelatedForums> {

    public void setListener(OnForumClickListener listener) {
        this.listener = listener;
    }

    /**
     * May stay null; every click handler checks it before calling.
     */
    private OnForumClickListener listener;

    /**
     * When true, the list shows five forums followed by a read-more row.
     */
    private boolean isShowMore;

    public RelevantForumAdapter(Context context, List<SearchPosts.RelatedForums> datas) {
        super(context, datas);
    }

    public void setShowMore(boolean showMore) {
        isShowMore = showMore;
    }

    @Override
    public int getCount() {
        if (!isShowMore) {
            return super.getCount();
        }
        // Six regardless of data size: five forum rows plus the read-more row at position 5.
        return 6;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.relevant_forum_adapter_ll, parent, false);
            holder = new ViewHolder();
            holder.mContainerLL = (LinearLayout) convertView.findViewById(R.id.forum_ll);
            holder.mNameTv = (TextView) convertView.findViewById(R.id.forum_name);
            // The layout's original text colours are captured once per inflated row, so they can
            // be restored after the row has been tinted grey as the read-more entry.
            holder.mNameColors = holder.mNameTv.getTextColors();
            holder.mIconIv = (ImageView) convertView.findViewById(R.id.forum_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Rows are bound only for positions the data covers, so the read-more row at position 5 is
        // drawn only when at least six forums are present.
        if (mDatas != null && mDatas.size() > position) {
            final SearchPosts.RelatedForums bean = mDatas.get(position);
            final String forumName = "" + bean.getName();
            String icon = "" + bean.getIcon();
            if (!isShowMore) {
                holder.mNameTv.setText(forumName);
                holder.mNameTv.setTextColor(holder.mNameColors);
                displayImage(icon, holder.mIconIv);

                holder.mContainerLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null)
                            listener.onForumClick(bean.getFid(), forumName);
                    }
                });
            } else {
                if (position < 5) {
                    holder.mNameTv.setText(forumName);
                    holder.mNameTv.setTextColor(holder.mNameColors);
                    displayImage(icon, holder.mIconIv);

                    holder.mContainerLL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null)
                                listener.onForumClick(bean.getFid(), forumName);
                        }
                    });
                } else if (position == 5) {
                    // Uses the sixth data slot for a read-more label, grey text and the read-more
                    // icon instead of a sixth forum.
                    holder.mNameTv.setText("查看更多 >");
                    holder.mNameTv.setTextColor(Color.parseColor("#999999"));
                    holder.mIconIv.setImageResource(R.drawable.bbs_logo_read_more);
                    holder.mContainerLL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null)
                                listener.onMoreClick();
                        }
                    });
                }
            }

        }
        return convertView;
    }

    class ViewHolder {
        LinearLayout mContainerLL;
        TextView mNameTv;
        ColorStateList mNameColors;
        ImageView mIconIv;
    }

    /**
     * Receives forum taps, with the forum id and the displayed name, and taps on the read-more
     * row.
     */
    public interface OnForumClickListener {
        public void onForumClick(int fid, String forumName);

        public void onMoreClick();
    }

}
