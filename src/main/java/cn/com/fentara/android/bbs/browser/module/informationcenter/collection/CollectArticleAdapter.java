/*
 * Draws rows for collected articles with a thumbnail, title, comment count and publish date, and
 * slides each row sideways in edit mode to reveal a checkbox area. Every ViewHolder created is
 * kept in viewLists, so setEditState can shift all rows at once. getView brings a recycled row in
 * line with the shared editingStates flag for the 文章 tab. It checks each holder's isEdit flag, so
 * a row is shifted only when its state differs. Tapping the checkbox area reports the row's
 * position to the cancel listener.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.collection;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.ArticleModel;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.TimeUtils;
import cn.com.fentara.android.bbs.browser.utils.UIUtil;
import cn.com.fentara.android.bbs.common.ui.photoview.RecyclingImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏文章列表
 */
public class CollectArticleAdapter extends BaseDataAdapter {

    //用于存储ViewHolder
    private List<ViewHolder> viewLists = new ArrayList<ViewHolder>();

    /**
     * Edit-mode slide width in pixels, converted from 39dp. For example, it is 117 px at a density
     * of 3.
     */
    private int SCROLL_DISTANCE = 0;

    public CollectArticleAdapter(Context context, List datas) {
        super(context, datas);
        SCROLL_DISTANCE = UIUtil.dip2px(context,39);
    }

    @Override
    public void setEditState(boolean state) {
        // Shifts every holder ever created, including rows off screen, by the full distance
        // without consulting isEdit, so each call is expected to match a real change of state.
        for(ViewHolder holder : viewLists ){
            if(state){
                // A negative x scroll moves the row's content right by SCROLL_DISTANCE, and the
                // positive scroll in the else branch moves it back.
                holder.container.scrollBy(-SCROLL_DISTANCE,0);
                holder.relativeLayout_checkbox.setVisibility(View.VISIBLE);
                holder.isEdit = true;
            }else{
                holder.container.scrollBy(SCROLL_DISTANCE,0);
                holder.relativeLayout_checkbox.setVisibility(View.INVISIBLE);
                holder.isEdit = false;
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its holder is stored both as the view tag and in viewLists; a
        // recycled row reuses its tagged holder.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.collect_list_item, null);
            holder.imageView_check = (ImageView) convertView.findViewById(R.id.imageView_check);
            holder.imageView_car = (RecyclingImageView) convertView.findViewById(R.id.imageView_car);
            holder.textView_title = (TextView) convertView.findViewById(R.id.textView_title);
            holder.comment_count_tv = (TextView) convertView.findViewById(R.id.comment_count);
            holder.pub_date_tv = (TextView) convertView.findViewById(R.id.pub_date);
            holder.relativeLayout_checkbox = (RelativeLayout) convertView.findViewById(R.id.relativeLayout_checkbox);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
            convertView.setTag(holder);
            viewLists.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Items are cast to ArticleModel, so this adapter expects only ArticleModel data.
        final ArticleModel collectArticle = (ArticleModel) mDatas.get(position);

        if (collectArticle != null) {

            String iconUrl = collectArticle.getImage2();
            String title = collectArticle.getTitle();

            // Guests see the total field. Logged-in users see cmtCount, and a count of 0 is shown
            // as 抢沙发 instead of a number.
            String commentCount = collectArticle.getTotal();

            if (AccountUtils.isLogin(mContext)) {
                if (collectArticle.getCmtCount() != 0) {
                    commentCount = collectArticle.getCmtCount() + "";
                } else {
                    commentCount = "抢沙发";

                }
            }

            // With no image URL the default thumbnail is set explicitly, so a recycled row does
            // not keep the previous article's picture.
            if (iconUrl != null && !"".equals(iconUrl)) {
                ImageLoader.load(iconUrl, holder.imageView_car, R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60, null);
            } else {
                holder.imageView_car.setImageResource(R.drawable.app_thumb_default_80_60);
            }

            // For example, a count of 12 shows 12评论, 抢沙发 is shown on its own, and an empty count
            // blanks the field.
            if (!TextUtils.isEmpty(commentCount)) {
                if (commentCount.equals("抢沙发")) {
                    holder.comment_count_tv.setText(commentCount);
                } else {
                    holder.comment_count_tv.setText(commentCount + "评论");
                }
            } else {
                holder.comment_count_tv.setText("");
            }

            // An empty title or a pubTime of 0 or less clears the text the recycled row
            // already had.
            if (title != null && !"".equals(title)) {
                holder.textView_title.setText(title);
            } else {
                holder.textView_title.setText("");
            }

            if (collectArticle.getPubTime() > 0) {
                String time = TimeUtils.getArticleTime(collectArticle.getPubTime());
                holder.pub_date_tv.setText(time);
            } else {
                holder.pub_date_tv.setText("");
            }

                // The listener is set again on each bind, so a recycled row reports the position
                // it currently shows.
                holder.relativeLayout_checkbox.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        listener.onItemCancel(position);

                    }
                });
        }

        // A recycled row may be in either scroll state, so isEdit decides whether to scroll. For
        // example, a shifted row bound while editing is off scrolls back by SCROLL_DISTANCE once
        // and clears the flag.
        if (MyCollectionActivity.editingStates.get("文章")) {
            holder.relativeLayout_checkbox.setVisibility((View.VISIBLE));
            if(!holder.isEdit){
                holder.container.scrollBy(-SCROLL_DISTANCE,0);
                holder.isEdit = true;
            }
        } else {
            holder.relativeLayout_checkbox.setVisibility((View.INVISIBLE));
            if(holder.isEdit){
                holder.container.scrollBy(SCROLL_DISTANCE,0);
                holder.isEdit = false;
            }
        }
        return convertView;
    }

    /**
     * isEdit records whether container is currently scrolled into the edit position.
     */
    class ViewHolder {
        ImageView imageView_check;
        RecyclingImageView imageView_car;
        TextView textView_title;
        TextView comment_count_tv;
        TextView pub_date_tv;
        RelativeLayout relativeLayout_checkbox;
        RelativeLayout container;
        boolean isEdit = false;
    }


}
