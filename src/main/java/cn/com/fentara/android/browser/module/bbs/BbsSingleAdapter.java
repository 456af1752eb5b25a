/*
 * Binds forum topic beans from SingleBbs to rows showing the author, title, counters and up to
 * three thumbnails, and opens the topic's post screen on click. The caller hands in data through
 * setData, which also sets a type that changes the counter texts and the time shown; getCount
 * treats a null list as empty. getView inflates a row once, caches its views in a ViewHolder on
 * the tag and applies day or night colours only at that moment. On each call it then rebinds the
 * author, badge, counter, title and image views so a recycled row shows the new topic. showImage
 * handles the thumbnail strip.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.RoundedTransformationBuilder;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.SingleBbs;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.widget.MyImageSpan;

import java.util.List;

public class BbsSingleAdapter extends BaseAdapter {

    private List<SingleBbs.TopicListBean> list;
    private Context mContext;
    /**
     * Avatars show user_header while loading and on failure, and are cropped to a circle.
     */
    private ImageLoaderConfig headConfig;
    /**
     * Used for brand logos; only a default placeholder is configured, with no separate failure
     * image.
     */
    private ImageLoaderConfig imgConfig;
    /**
     * 0 shows the last-post time, 3 switches the counters and time to question wording, and any
     * other value shows the creation time.
     */
    private int type = 0;

    public BbsSingleAdapter(Context mContext) {
        this.mContext = mContext;
        headConfig =
                new ImageLoaderConfig.Builder().setImageDefault(R.drawable.user_header)
                        .setImageOnFail(R.drawable.user_header)
                        .setRoundedTransformationBuilder(new RoundedTransformationBuilder(mContext).circle(true)).build();
        imgConfig =
                new ImageLoaderConfig.Builder().setImageDefault(R.drawable.app_thumb_default_640_330).build();
    }

    /**
     * Only stores the list and type; nothing here redraws the list.
     */
    public void setData(List<SingleBbs.TopicListBean> list, int type) {
        this.list = list;
        this.type = type;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position rather than the bean; getView reads the list directly instead of
        // going through this.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder = null;
        final SingleBbs.TopicListBean posts;
        // getView is only called for positions below getCount, which is 0 for a null list, so the
        // list is non-null here.
        posts = list.get(position);
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.bbs_forum_have_image_listview_item, null);
            //头像
            viewHolder.authorAvatar = (ImageView) convertView.findViewById(R.id.iv_user_avatar);
            //用户名
            viewHolder.authorName = (TextView) convertView.findViewById(R.id.tv_name);
            //汽车品牌
            viewHolder.authorAutoLogos = (ImageView) convertView.findViewById(R.id.iv_author_auto_logos);
            //文字
            viewHolder.title = (TextView) convertView.findViewById(R.id.tv_title);
            //用于显示图片
            ImageView ivone = (ImageView) convertView.findViewById(R.id.ivone);
            ImageView ivtwo = (ImageView) convertView.findViewById(R.id.ivtwo);
            ImageView ivthree = (ImageView) convertView.findViewById(R.id.ivthree);
            viewHolder.imageViews = new ImageView[3];
            viewHolder.imageViews[0] = ivone;
            viewHolder.imageViews[1] = ivtwo;
            viewHolder.imageViews[2] = ivthree;
            //时间
            viewHolder.timeStamp = (TextView) convertView.findViewById(R.id.tv_time);
            //加V
            viewHolder.isVip = (ImageView) convertView.findViewById(R.id.iv_author_isvip);
            //储存图片的容器
            viewHolder.imageContainerLayout = (LinearLayout) convertView.findViewById(R.id.llimage);
            viewHolder.roleName = (ImageView) convertView.findViewById(R.id.iv_roleName);
            //专家标识
            viewHolder.isExpert = (ImageView) convertView.findViewById(R.id.iv_expert);
            //回复数
            viewHolder.tvReplyNum = (TextView) convertView.findViewById(R.id.tv_reply_num);
            //阅读数
            viewHolder.tvReadNum = (TextView) convertView.findViewById(R.id.tv_read_num);
            viewHolder.tvReadRead = (TextView) convertView.findViewById(R.id.tv_reply_read_tag);
            viewHolder.ivTag = (ImageView) convertView.findViewById(R.id.iv_tag);
            viewHolder.line = (TextView) convertView.findViewById(R.id.tv_line);

            // Colours are fixed when the row is inflated, so a recycled row keeps the mode it was
            // created in; tvReadNum alone is recoloured on each bind further down.
            if (Env.isNightMode) {
                viewHolder.title.setTextColor(Color.parseColor("#999999"));
                viewHolder.timeStamp.setTextColor(Color.parseColor("#555555"));
                viewHolder.tvReadNum.setTextColor(Color.parseColor("#555555"));
                viewHolder.tvReplyNum.setTextColor(Color.parseColor("#555555"));
                viewHolder.tvReadRead.setTextColor(Color.parseColor("#555555"));
                viewHolder.line.setBackgroundColor(mContext.getResources().getColor(R.color.home_view2));
            } else {
                viewHolder.title.setTextColor(mContext.getResources().getColor(R.color.textcolor_title));
                viewHolder.line.setBackgroundColor(mContext.getResources().getColor(R.color.line_color_divider));
                viewHolder.timeStamp.setTextColor(Color.parseColor("#aaaaaa"));
                viewHolder.tvReadNum.setTextColor(Color.parseColor("#aaaaaa"));
                viewHolder.tvReplyNum.setTextColor(Color.parseColor("#aaaaaa"));
                viewHolder.tvReadRead.setTextColor(Color.parseColor("#aaaaaa"));
            }
            convertView.setTag(viewHolder);
        }
        // Every author view is set in both branches because the row may have shown another topic's
        // author before.
        if (posts.getAuthor() != null) {
            ImageLoader.load(posts.getAuthor().getUserface(), viewHolder.authorAvatar, headConfig, null);
            // A null or empty brand icon URL hides the logo, and GONE closes its gap.
            if (posts.getAuthor().getValidBrandIcon() != null && !posts.getAuthor().getValidBrandIcon().equals("")) {
                viewHolder.authorAutoLogos.setVisibility(View.VISIBLE);
                ImageLoader.load(posts.getAuthor().getValidBrandIcon(), viewHolder.authorAutoLogos, imgConfig, null);
            } else {
                viewHolder.authorAutoLogos.setVisibility(View.GONE);
            }
            viewHolder.authorName.setText(posts.getAuthor().getNickname());
            if (posts.getAuthor().isIsVip()) {
                viewHolder.isVip.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE keeps the VIP mark's space, so the name does not shift; the expert
                // mark below uses GONE and does collapse.
                viewHolder.isVip.setVisibility(View.INVISIBLE);
            }
            if (posts.getAuthor().isIsExpert()) {
                viewHolder.isExpert.setVisibility(View.VISIBLE);
            } else {
                viewHolder.isExpert.setVisibility(View.GONE);
            }
            String roleName = posts.getAuthor().getRoleName();
            // Four role names map to a badge drawable; any other role, or an empty one, hides the
            // badge.
            if (roleName != null && !"".equals(roleName)) {
                //编辑
                if ("编辑".equals(roleName)) {
                    viewHolder.roleName.setBackgroundResource(R.drawable.app_personal_tag_bianji);
                    viewHolder.roleName.setVisibility(View.VISIBLE);

                }
                //版主
                else if ("版主".equals(roleName)) {
                    viewHolder.roleName.setBackgroundResource(R.drawable.app_personal_tag_banzhu);
                    viewHolder.roleName.setVisibility(View.VISIBLE);

                } else if ("实习版主".equals(roleName)) {
                    //实习版主
                    viewHolder.roleName.setBackgroundResource(R.drawable.practice_moderators_icon);
                    viewHolder.roleName.setVisibility(View.VISIBLE);

                } else if ("版副".equals(roleName)) {
                    //版副
                    viewHolder.roleName.setBackgroundResource(R.drawable.app_personal_tag_banfu);
                    viewHolder.roleName.setVisibility(View.VISIBLE);

                } else {
                    viewHolder.roleName.setVisibility(View.GONE);
                }
            } else {
                viewHolder.roleName.setVisibility(View.GONE);
            }
        } else {
            viewHolder.authorAvatar.setImageResource(R.drawable.user_header);
            viewHolder.authorAutoLogos.setVisibility(View.GONE);
            viewHolder.authorName.setText("");
            viewHolder.isVip.setVisibility(View.INVISIBLE);
            viewHolder.isExpert.setVisibility(View.GONE);
            viewHolder.roleName.setVisibility(View.GONE);
        }


        // Stays null unless one of the title flags below picks an icon.
        MyImageSpan imageSpan = null;

            // With type 3, tvReadNum shows the reply count in orange and tvReplyNum shows views,
            // and the time gets a suffix. Otherwise the fields show replies and views, and
            // tvReadNum's colour is reset, because the row may have been bound while type was 3.
            if (type == 3) {
                viewHolder.timeStamp.setText(TimeUtils.getTime(posts.getCreateAt()) + "提问");
                viewHolder.tvReadNum.setText(posts.getReplyCount() + "答");
                viewHolder.tvReadNum.setTextColor(Color.parseColor("#FE9E34"));
                viewHolder.tvReplyNum.setText(posts.getView() + "阅");
            } else {
                viewHolder.tvReplyNum.setText(posts.getReplyCount() + "回复");
                viewHolder.tvReadNum.setText(posts.getView() + "浏览");
                if(Env.isNightMode){
                    viewHolder.tvReadNum.setTextColor(Color.parseColor("#555555"));
                }else{
                    viewHolder.tvReadNum.setTextColor(Color.parseColor("#aaaaaa"));
                }
                if (type == 0) {
                    viewHolder.timeStamp.setText(TimeUtils.getTime(posts.getLastpostAt()));
                } else {
                    viewHolder.timeStamp.setText(TimeUtils.getTime(posts.getCreateAt()));
                }
            }
        if (!TextUtils.isEmpty(posts.getTitle())) {
            viewHolder.title.setVisibility(View.VISIBLE);
            // Recommend takes precedence over pick, and pick over question; the question icon is
            // skipped when type is 3.
            if (posts.isIsRecommend()) {
                imageSpan = new MyImageSpan(mContext, R.drawable.icon_tuijian);
            } else if (posts.isIsPick()) {
                imageSpan = new MyImageSpan(mContext, R.drawable.icon_jinghua);
            } else if ("question".equals(posts.getType()) && type != 3) {
                imageSpan = new MyImageSpan(mContext, R.drawable.icon_ask);
            }
            // This test covers the same three cases as the branches above, so imageSpan is
            // non-null whenever a span is built.
            if (posts.isIsPick() || posts.isIsRecommend() || ("question".equals(posts.getType()) && type != 3)) {
                // The two ampersands are placeholders that the image span covers as characters 0
                // and 1, and the space separates icon from text; a title "Hi" becomes "&& Hi" and
                // shows as icon, space, Hi.
                SpannableString span = new SpannableString("&& " + posts.getTitle());
                span.setSpan(imageSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.title.setText(span);
            } else {
                viewHolder.title.setText(posts.getTitle());
            }
        } else {
            viewHolder.title.setVisibility(View.GONE);
        }

        if (posts.isBestAnswer()) {
            viewHolder.ivTag.setImageResource(R.drawable.bbs_question_solve);
            viewHolder.ivTag.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the tag's space in the layout when the topic has no best answer.
            viewHolder.ivTag.setVisibility(View.INVISIBLE);
        }
        // A null image list hides the container and all three slots; a non-null list, even an
        // empty one, goes to showImage.
        if (posts.getImages() != null) {
            //显示三张图片
            showImage(viewHolder, posts.getImages());
        } else {
            viewHolder.imageContainerLayout.setVisibility(View.GONE);
            for (int i = 0; i < viewHolder.imageViews.length; i++) {
                viewHolder.imageViews[i].setVisibility(View.GONE);
            }
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + posts.getTopicId());
                // The topic id is turned into a string under the key id, and request code 100 goes
                // to the hosting Activity, so mContext must be an Activity for this cast.
                IntentUtils.startActivityForResult((Activity) mContext, PostsActivity.class, bundle, 100);

            }
        });

        return convertView;
    }


    class ViewHolder {

        //用户头像
        ImageView authorAvatar;
        //是否加V
        ImageView isVip;
        //汽车logo,显示汽车品牌
        ImageView authorAutoLogos;
        //用户名
        TextView authorName;
        //发布时间
        TextView timeStamp;
        //反馈数
        TextView feedBackNum;
        //标题
        TextView title;
        /**
         * Always three slots, in layout order ivone, ivtwo, ivthree; showImage indexes it by image
         * position.
         */
        ImageView[] imageViews;
        //问题已解决标识
        ImageView ivTag;
        //存放图片
        LinearLayout imageContainerLayout;
        //标识编辑版主版副
        ImageView roleName;
        //专家标识
        ImageView isExpert;
        //回复
        TextView tvReplyNum;
        //阅读
        TextView tvReadNum;
        TextView tvReadRead;
        TextView line;
    }

    /**
     * 用于显示三张图片
     *
     * @param holder
     */
    private void showImage(final ViewHolder holder, List<SingleBbs.TopicListBean.ImagesBean> imagesList) {

        try {
            // For n images, slots below n are shown and the rest hidden: with two images, slots 0
            // and 1 show and slot 2 is gone.
            if (imagesList != null && imagesList.size() > 0) {
                holder.imageContainerLayout.setVisibility(View.VISIBLE);
                holder.imageContainerLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < 3; i++) {
                    if (i < imagesList.size()) {
                        holder.imageViews[i].setVisibility(View.VISIBLE);
                    } else {
                        holder.imageViews[i].setVisibility(View.GONE);
                    }
                }
                //显示图片
                for (int i = 0; i < imagesList.size(); i++) {
                    // Each slot shows the 640x330 default drawable while its image loads.
                    ImageLoader.load(imagesList.get(i).getUrl(), holder.imageViews[i], R.drawable.app_thumb_default_640_330, -1, null);
                }

            } else if (imagesList.size() <= 0) {
                holder.imageContainerLayout.setVisibility(View.GONE);
                for (int i = 0; i < holder.imageViews.length; i++) {
                    holder.imageViews[i].setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
