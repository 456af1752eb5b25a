/*
 * Binds each collected post to a list row and moves every row in and out of an edit mode that
 * reveals a checkbox. The title is built as a SpannableString: leading "&&" placeholders are
 * covered by badge images chosen from the pick flags, and for travel posts two trailing spaces are
 * covered by an icon. Each ViewHolder created in getView is kept in viewList, so setEditState can
 * shift all rows already on screen. getView then re-checks a recycled row against the activity's
 * editing map. Tapping the check image reports the row position through listener.onItemCancel.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.collection;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.informationcenter.myfavorate.MyFavorateMainActivity;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.utils.TimeUtils;
import cn.com.fentara.android.bbs.browser.utils.UIUtil;
import cn.com.fentara.android.bbs.common.widget.MyImageSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏 帖子 的adapter
 */
public class CollectPostAdapter extends BaseDataAdapter<Posts> {
    /**
     * Horizontal shift in pixels for edit mode, converted from 39dp once in the constructor. A
     * negative scrollBy by this amount moves the row content right to make room for the checkbox.
     */
    private int SCROLL_DISTANCE;
    /**
     * Every holder this adapter has inflated. Holders are added but never removed, so setEditState
     * also reaches rows that are recycled but still attached.
     */
    private List<ViewHolder> viewList = new ArrayList<>();

    public CollectPostAdapter(Context context, List<Posts> postLists) {
        super(context, postLists);
        SCROLL_DISTANCE = UIUtil.dip2px(context, 39);
    }

    /**
     * Scrolls each known row by the full distance without checking its isEdit flag. Calls must
     * therefore alternate between true and false; two true calls in a row would shift a row by
     * 78dp.
     */
    @Override
    public void setEditState(boolean state) {
        for (ViewHolder holder : viewList) {
            if (state) {
                holder.layoutContainer.scrollBy(-SCROLL_DISTANCE, 0);
                holder.relativeLayout_checkbox.setVisibility(View.VISIBLE);
                holder.isEdit = true;
            } else {
                holder.layoutContainer.scrollBy(SCROLL_DISTANCE, 0);
                holder.relativeLayout_checkbox.setVisibility(View.GONE);
                holder.isEdit = false;
            }
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext)
                    .inflate(R.layout.collect_post_ll, null);
            holder.imageView_check = (ImageView) convertView.findViewById(R.id.imageView_check);
            holder.relativeLayout_checkbox = (RelativeLayout) convertView.findViewById(R.id.relativeLayout_checkbox);
            holder.layoutContainer = (RelativeLayout) convertView.findViewById(R.id.container);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvReplyNum = (TextView) convertView.findViewById(R.id.tv_reply_num);
            holder.tvReadNum = (TextView) convertView.findViewById(R.id.tv_read_num);
            convertView.setTag(holder);
            // Registering the holder here is what lets a later setEditState call move this row.
            viewList.add(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry skips all text binding, but the click listener and edit-state handling
        // below still run on the recycled row.
        Posts data = mDatas.get(position);
        if (data!=null){
            holder.tvName.setText(data.getAuthor());
            holder.tvReplyNum.setText(data.getReplyNum() + "回");
            holder.tvReadNum.setText(data.getViewNum() + "阅");
            // Stays null when no badge or travel icon applies; the plain title plus two spaces is
            // then shown instead.
            SpannableString ss = null;
            // pick1 == 1 with pick 2 gives the ribao and tuijian badges, and with pick 1 gives
            // tuijian and jinghua. pick1 == 1 with pick 0 gives a single tuijian badge. pick1 == 0
            // with pick > 0 gives one badge.
            if (data.getPick1() == 1) {
                if (data.getPick() > 0) {
                    MyImageSpan imageSpan1 = null, imageSpan2 = null;
                    if (data.getPick() == 2) {
                        imageSpan1 = new MyImageSpan(mContext, R.drawable.lib_icon_ribao);//日报
                        imageSpan2 =  new MyImageSpan(mContext, R.drawable.lib_icon_tuijian);//推荐
                    } else if (data.getPick() == 1) {
                        imageSpan1 =  new MyImageSpan(mContext, R.drawable.lib_icon_tuijian);
                        imageSpan2 =  new MyImageSpan(mContext, R.drawable.lib_icon_jinghua);
                    }
                    // For example, title "ab" becomes "&& && ab   ". The spans cover indices 0–2
                    // and 3–5, and the last two spaces stay free for the travel icon.
                    ss = new SpannableString("&& " + "&& " + data.getTitle() + "   ");
                    ss.setSpan(imageSpan1, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 占位符填充
                    ss.setSpan(imageSpan2, 3, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (data.getPick() == 0) {
                    MyImageSpan imageSpan = new MyImageSpan(mContext, R.drawable.lib_icon_tuijian);
                    ss = new SpannableString("&& " + data.getTitle() + "   ");
                    ss.setSpan(imageSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 占位符填充
                }
            } else if (data.getPick1() == 0) {
                if (data.getPick() > 0) {
                    MyImageSpan imageSpan = null;
                    if (data.getPick() == 2) {
                        imageSpan = new MyImageSpan(mContext, R.drawable.lib_icon_ribao);//日报
                    } else if (data.getPick() == 1) {
                        imageSpan = new MyImageSpan(mContext, R.drawable.lib_icon_jinghua);//精华
                    }
                    ss = new SpannableString("&& " + data.getTitle() + "   ");
                    ss.setSpan(imageSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 占位符填充
                }
            }
            // The icon covers the last two characters, which are always spaces appended above or
            // on the next line. For example, "ab   " has length 5, so the span runs from 3 to 5.
            if ("travel".equals(data.getPostType())) {
                MyImageSpan imageSpan = new MyImageSpan(mContext, R.drawable.icon_travel);
                if (ss == null) ss = new SpannableString( data.getTitle() + "   ");
                ss.setSpan(imageSpan, ss.length() - 2, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);// 占位符填充
            }
            holder.tvTime.setText(TimeUtils.getTime( data.getCreateAt()));
            // Posts with images get a drawable to the left of the time, with bounds set to its
            // minimum size. The title then passes through addTopDrawable.
            if( data.isContainImage()){
                Drawable img = mContext.getResources().getDrawable(R.drawable.bbs_no_img);
                img.setBounds(0, 0, img.getMinimumWidth(),img.getMinimumHeight());
                holder.tvTime.setCompoundDrawables(img, null, null, null);
                if(ss==null) holder.tvTitle.setText(addTopDrawable( data.getTitle()+"  ", ss));
                else holder.tvTitle.setText(addTopDrawable( "", ss));
            }else {
                holder.tvTime.setCompoundDrawables(null, null, null, null);
                if (ss == null) holder.tvTitle.setText(data.getTitle() + "  ");
                else holder.tvTitle.setText(ss);
            }
        }
        // Rebound on every bind so that a recycled row reports its current position, not the one
        // it was created for.
        holder.imageView_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemCancel(position);
            }
        });
        // Reads the editing map of whichever activity LibEnv.isDalbelia selects. The value is
        // unboxed, so the map must hold a "帖子" entry.
        boolean isEditing = LibEnv.isDalbelia ? MyCollectionActivity.editingStates.get("帖子") : MyFavorateMainActivity.editingStates.get("帖子");
        // isEdit records whether this row's container is currently shifted. The scroll is applied
        // only when the row's state differs from the map, so rebinding never stacks offsets. A row
        // recycled across an edit toggle is corrected here.
        if (isEditing) {
            holder.relativeLayout_checkbox.setVisibility(View.VISIBLE);
            if (!holder.isEdit) {
                holder.layoutContainer.scrollBy(-SCROLL_DISTANCE, 0);
                holder.isEdit = true;
            }
        } else {
            holder.relativeLayout_checkbox.setVisibility(View.GONE);
            if (holder.isEdit) {
                holder.layoutContainer.scrollBy(SCROLL_DISTANCE, 0);
                holder.isEdit = false;
            }
        }
        return convertView;
    }


    /**
     * Returns ss unchanged in identity when it is given, and title is then ignored. Otherwise it
     * wraps title. It attaches a String span object over the last character, so the text must not
     * be empty; the callers pass either a title with two trailing spaces or a non-empty ss.
     */
    private SpannableString addTopDrawable(String title, SpannableString ss) {
        if (ss == null) {
            ss = new SpannableString(title);
        }
        ss.setSpan("", ss.length() - 1, ss.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return ss;
    }
    /**
     * isEdit is true exactly while layoutContainer is scrolled by -SCROLL_DISTANCE; both getView
     * and setEditState keep it in step.
     */
    class ViewHolder {
        ImageView imageView_check;
        boolean isEdit;
        TextView tvTitle;
        TextView tvName;
        TextView tvTime;
        TextView tvReplyNum;
        TextView tvReadNum;
        RelativeLayout layoutContainer;
        RelativeLayout relativeLayout_checkbox;
        ImageView ivPhoto;
    }
}
