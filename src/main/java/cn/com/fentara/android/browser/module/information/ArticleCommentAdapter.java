/*
 * Binds a list of Comment objects to list rows, each showing an avatar, nickname, client icon,
 * badge, time, support count and nested quoted replies called storeys. getView reuses rows through
 * ViewHolder and fills them from the comment at that position. It also tags the clickable views
 * with their Comment, so one shared clickListener can forward name, support and reply clicks to
 * the registered OnChildViewClickListener. Storeys are built as nested LinearLayouts by
 * createStoreys. When there are more than three, createStoreysWithHide shows the first storey, a
 * collapse bar and the last two, and tapping the bar rebuilds the full chain in place. Two
 * bordered drawables, created once, serve as badge backgrounds for every row.
 */
package cn.com.fentara.android.browser.module.information;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.model.Comment;
import cn.com.fentara.android.browser.module.bbs.utils.AutoSmileyParser;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.widget.ExpandTextView;

import java.util.ArrayList;

/**
 * 评论列表
 */
public class ArticleCommentAdapter extends BaseAdapter {
    private ArrayList<Comment> comments       = null;
    private LayoutInflater     mInflater      = null;
    private Context            context        = null;
    private String             from           = "";
    /**
     * One image config shared by all avatar loads; dispalyImage changes its default image before
     * each load.
     */
    private ImageLoaderConfig configs        = null;
    private OnChildViewClickListener listener = null;
    /**
     * Orange-bordered badge background for authors; drawable2 is the red one for the 评论达人 badge.
     * Both instances are shared by every row that shows a badge.
     */
    private GradientDrawable drawable1;
    private GradientDrawable drawable2;

    public ArticleCommentAdapter(Context context, ArrayList<Comment> comments){
        this.context = context;
        this.comments = comments;
        // Requires an Activity as context, since it is cast here and again when opening a profile.
        this.mInflater = ((Activity) context).getLayoutInflater();
        configs = new ImageLoaderConfig.Builder().build();
        drawable1 = new GradientDrawable();
        drawable1.setShape(GradientDrawable.RECTANGLE); // 画框
        drawable1.setCornerRadius(DisplayUtils.convertDIP2PX(context, 2f)); // 设置圆角
        drawable1.setStroke(DisplayUtils.convertDIP2PX(context, 1f), Color.parseColor("#FF8530")); // 边框宽度和颜色
        drawable2 = new GradientDrawable();
        drawable2.setShape(GradientDrawable.RECTANGLE); // 画框
        drawable2.setCornerRadius(DisplayUtils.convertDIP2PX(context, 2f));
        drawable2.setStroke(DisplayUtils.convertDIP2PX(context, 1f), Color.parseColor("#F94E4E")); // 边框宽度和颜色
    }

    /**
     * Only replaces the list; rows change once the owner calls notifyDataSetChanged.
     */
    public void setComments(ArrayList<Comment> comments){
        this.comments = comments;
    }

    public void setFrom(String from){
        this.from = from;
    }

    @Override
    public int getCount(){
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int arg0){
        // Returns the position itself rather than the Comment at it.
        return arg0;
    }

    @Override
    public long getItemId(int arg0){
        return arg0;
    }

    public void setOnChildViewClickListener(OnChildViewClickListener listener) {
        this.listener = listener;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @SuppressWarnings("deprecation")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a recycled LinearLayout is taken to carry a ViewHolder tag; anything else gets a
        // freshly inflated row.
        if (convertView != null && convertView instanceof LinearLayout) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.adapter_article_comment_list_item, null);
            holder = new ViewHolder();
            holder.ivAvatar = (CircularImage) convertView.findViewById(R.id.iv_user_avatar);
            holder.clientImg = (ImageView) convertView.findViewById(R.id.article_comment_client);
            holder.nickName = (TextView) convertView.findViewById(R.id.article_comment_nickname);
            holder.content = (ExpandTextView) convertView.findViewById(R.id.article_comment_content);
            holder.time = (TextView) convertView.findViewById(R.id.article_comment_time);
            holder.support = (TextView) convertView.findViewById(R.id.article_comment_support);
            holder.iv_recommand = (ImageView) convertView.findViewById(R.id.iv_recommend);
            holder.expand = (TextView) convertView.findViewById(R.id.article_comment_content_expand);
            holder.storeys = (LinearLayout) convertView.findViewById(R.id.article_comment_storeys);
            holder.storeysLayout = (RelativeLayout) convertView.findViewById(R.id.comment_storeys_layout);
            holder.reply = (TextView) convertView.findViewById(R.id.article_comment_reply);
            holder.commenterType = (TextView) convertView.findViewById(R.id.article_commenter_type);
            // Listeners are attached once per inflated row; which Comment a click refers to comes
            // from the tags that are reset on every bind.
            holder.nickName.setOnClickListener(clickListener);
            holder.support.setOnClickListener(clickListener);
            holder.reply.setOnClickListener(clickListener);
            holder.expand.setOnClickListener(clickListener);

            convertView.setTag(holder);
        }
        Comment item = comments.get(position);
        if (item != null && !item.equals("")) {
            // 头像地址：用户ID每两位一级目录
            String key = "/"+item.getUserId() + "_100x100";
            // Inserts a slash after every second character except at the end: user id 123456 gives
            // 12/34/56 and 12345 gives 12/34/5, and /123456_100x100 is then appended as the file
            // part.
            int keyLength = item.getUserId().length();
            String keys = "";
            for (int i = 0; i < keyLength; i++) {
                keys = keys + item.getUserId().charAt(i);
                if (i % 2 > 0 && i < keyLength - 1) {
                    keys = keys + "/";
                }
            }
            String imageUrl = "https://img.example/images/upload/upc/face/"+keys+key;
            // Prefers the comment's own face URL, then the path built from the user id, and falls
            // back to a local default avatar when the id is empty.
            if (!TextUtils.isEmpty(item.getFace())) {
                dispalyImage(item.getFace(), holder.ivAvatar, R.drawable.user_header);
            } else {
                    if (!TextUtils.isEmpty(item.getUserId())) {
                        dispalyImage(imageUrl, holder.ivAvatar, R.drawable.user_header);
                    } else {
                        holder.ivAvatar.setImageDrawable(context.getResources().getDrawable(R.drawable.user_avater));
                    }
            }
            // Reads the comment again at click time; a user id of "0" opens no profile.
            holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("userId", comments.get(position).getUserId());
                    if(comments.get(position).getUserId().equals("0")){
                        return;
                    }
                    IntentUtils.startActivity4OtherCenter((Activity) context, OtherInforCenterMainActivity.class, bundle);
                }
            });
            // Client 1 hides the icon, 4 shows the information_comment_sina icon, and any other
            // value shows the mobile icon.
            if (item.getClient() == 1) {
                holder.clientImg.setVisibility(View.GONE);
            } else if (item.getClient() == 4) {
                holder.clientImg.setVisibility(View.VISIBLE);
                holder.clientImg.setImageResource(R.drawable.information_comment_sina);
                holder.clientImg.setImageResource(R.drawable.information_comment_sina);
            } else {
                holder.clientImg.setVisibility(View.VISIBLE);
                holder.clientImg.setImageResource(R.drawable.information_comment_mobile);
            }
            holder.storeysLayout.setVisibility(View.VISIBLE);
            holder.nickName.setText(item.getNickName());
            // User id "0" gets a muted, non-clickable nickname, matching the avatar that ignores
            // clicks for that id.
            if ("0".equals(item.getUserId())) {
                holder.nickName.setTextColor(context.getResources().getColor(R.color.textcolor_tag_shallow));
                holder.nickName.setClickable(false);
            } else {
                holder.nickName.setTextColor(context.getResources().getColor(R.color.comment_user_name_color));
                holder.nickName.setClickable(true);
            }
            if (item.getContent() != null) {
                holder.content.setText(AutoSmileyParser.rebuildComment(context, item.getVoteId(), item.getContent()));
            }
            if (item.getPicked() == 1) {
                holder.iv_recommand.setVisibility(View.VISIBLE);
            } else {
                holder.iv_recommand.setVisibility(View.GONE);
            }
            // Type 2 takes precedence; the 评论达人 badge also shows for user type 1, which the storey
            // boxes do not check.
            if (item.getCommenterType() ==2){
                holder.commenterType.setVisibility(View.VISIBLE);
                holder.commenterType.setText("作者");
                holder.commenterType.setTextColor(Color.parseColor("#FF8530"));
                holder.commenterType.setBackground(drawable1);
            }else if(item.getCommenterType() ==1 || item.getUserType() ==1){
                holder.commenterType.setVisibility(View.VISIBLE);
                holder.commenterType.setText("评论达人");
                holder.commenterType.setTextColor(Color.parseColor("#F94E4E"));
                holder.commenterType.setBackground(drawable2);
            }else{
                holder.commenterType.setVisibility(View.GONE);
            }
            String dateTime = item.getCreateTime();
            String date = "";
            // Drops the last three characters of the time, so 12:34:56 is shown as 12:34; an empty
            // time shows nothing.
            if(!StringUtils.isEmpty(dateTime)){
                date = dateTime.substring(0, dateTime.length()-3);
            }
            holder.time.setText(date);
            holder.support.setText(item.getSupport() + "");
            // Both branches set icon and colour, so a recycled row never keeps the previous
            // comment's supported look.
            if (item.isSupported()) {
                holder.support.setCompoundDrawablesWithIntrinsicBounds(R.drawable.article_comment_supported_img, 0, 0, 0);
                holder.support.setTextColor(Color.parseColor("#007ADF"));
            } else {
                holder.support.setCompoundDrawablesWithIntrinsicBounds(R.drawable.article_comment_support_img, 0, 0, 0);
                holder.support.setTextColor(context.getResources().getColor(R.color.textcolor_tag_shallow));
            }
            // Old storeys are removed first because a recycled row still holds the previous
            // comment's chain; more than three storeys start collapsed.
            if (item.getStoreys() != null && item.getStoreys().size() > 0) {
                holder.storeys.removeAllViews();
                // Copies the storeys into a list of their own, which the builders and the collapse
                // click then share.
                ArrayList<Comment> comments = new ArrayList<Comment>();
                comments.addAll(item.getStoreys());
                if (comments.size() > 3) {
                    holder.storeys.addView(createStoreysWithHide(context, comments, holder.storeys));
                } else {
                    holder.storeys.addView(createStoreys(context, comments, 0));
                }
                holder.storeys.setVisibility(View.VISIBLE);
            } else {
                holder.storeys.removeAllViews();
                holder.storeys.setVisibility(View.GONE);
            }
            // Links each clickable view to this comment, and the content and its expand button to
            // each other, for clickListener to read.
            holder.nickName.setTag(item);
            holder.support.setTag(item);
            holder.reply.setTag(item);
            holder.content.setTag(R.id.comment, item);//短的
            holder.content.setTag(R.id.comment_view, holder.expand);
            holder.expand.setTag(R.id.comment, item);//展开的
            holder.expand.setTag(R.id.comment_view, holder.content);
        }
        return convertView;
    }
    
    /**
     * Nests each storey at the top of the previous one, so the first comment is the outermost box
     * and later ones sit above it inside. Nesting stops deepening after the fourth storey: with
     * six, 0 holds 1, 1 holds 2 and 2 holds 3, then 4 and 5 are both inserted at the top of 3,
     * with 5 above 4. Expects a non-empty list.
     */
    public LinearLayout createStoreys(Context context, ArrayList<Comment> comments,int depth){
        int size =comments.size();
        LinearLayout first =createSingleStoreys(context ,comments.get(0));
        LinearLayout parent =first;
        for (int i=1;i<size;i++){
            LinearLayout second =createSingleStoreys(context ,comments.get(i));
            parent.addView(second, 0);
            if(i<=3){
                parent =second;
            }
        }
        return first;
    }
    
    /**
     * Builds the first comment as the root, a collapse bar at its top, and inside the bar the
     * second-to-last storey with the last nested in it. Storeys 1 through size-3 are left out
     * until the bar is tapped; with five storeys, 1 and 2 are hidden.
     */
    private LinearLayout createStoreysWithHide(Context context,ArrayList<Comment> comments,LinearLayout parent){
        int size =comments.size();
        LinearLayout root =createSingleStoreys(context ,comments.get(0));
        LinearLayout hide =createHideStoreys(context,comments,parent);
        root.addView(hide, 0);
        LinearLayout last2 =createSingleStoreys(context ,comments.get(size-2));
        hide.addView(last2,  0);
        LinearLayout last1 =createSingleStoreys(context ,comments.get(size-1));
        last2.addView(last1,  0);
        return root;
    }
    
    /**
     * 创建单条楼层
     * @param context
     * @param comment
     * @return
     */
    private LinearLayout createSingleStoreys(Context context,Comment comment){
        // Fills one storey box like a row, except that the badge depends only on commenter type
        // and the box has no avatar, time or support count.
        LinearLayout layout  =(LinearLayout) mInflater.inflate(R.layout.adapter_article_comment_storys, null);
        ImageView client =(ImageView) layout.findViewById(R.id.storeys_client);
        TextView nickName =(TextView) layout.findViewById(R.id.storeys_nickname);
        ExpandTextView content =(ExpandTextView) layout.findViewById(R.id.storeys_comment_content);
        TextView expand = (TextView) layout.findViewById(R.id.article_comment_content_expand);
        TextView commenterType = (TextView)layout.findViewById(R.id.storeys_commenter_type);

        expand.setOnClickListener(clickListener);

        nickName.setText(comment.getNickName());
        content.setText(AutoSmileyParser.rebuildComment(context,comment.getVoteId(),comment.getContent()));
        content.setTag(R.id.comment, comment);
        content.setTag(R.id.comment_view, expand);
        expand.setTag(R.id.comment, comment);
        expand.setTag(R.id.comment_view, content);

        nickName.setTag(comment);
        nickName.setOnClickListener(clickListener);
        if("0".equals(comment.getUserId())){
            nickName.setTextColor(context.getResources().getColor(R.color.textcolor_tag_shallow));
            nickName.setClickable(false);
        }else{
            nickName.setTextColor(context.getResources().getColor(R.color.comment_user_name_color));
            nickName.setClickable(true);
        }
        if(comment.getClient() == 1 ){
            client.setVisibility(View.GONE);
        }else if(comment.getClient() ==4){
            client.setVisibility(View.VISIBLE);
            client.setImageResource(R.drawable.information_comment_sina);

        }else{
            client.setVisibility(View.VISIBLE);
            client.setImageResource(R.drawable.information_comment_mobile);
        }
        switch (comment.getCommenterType()) {
            case 1:
                commenterType.setVisibility(View.VISIBLE);
                commenterType.setText("评论达人");
                commenterType.setTextColor(Color.parseColor("#F94E4E"));
                commenterType.setBackground(drawable2);
                break;
            case 2:
                commenterType.setVisibility(View.VISIBLE);
                commenterType.setText("作者");
                commenterType.setTextColor(Color.parseColor("#FF8530"));
                commenterType.setBackground(drawable1);
                break;
            default:
                commenterType.setVisibility(View.GONE);
                break;
        }
        return layout;
    }
    
    /**
     * Tapping the bar empties the row's storeys container (parent) and puts the full chain from
     * createStoreys there, replacing the collapsed view. Returns the comment_hide_storeys_layout
     * view, into which the caller nests the last two storeys.
     */
    private LinearLayout createHideStoreys(Context context,final ArrayList<Comment> comments,final LinearLayout parent){
        LinearLayout layout =(LinearLayout) mInflater.inflate(R.layout.information_article_hide_comment_storys, null);
        LinearLayout hide =(LinearLayout) layout.findViewById(R.id.comment_hide_storeys_layout);
        LinearLayout click =(LinearLayout) layout.findViewById(R.id.comment_hide_click_layout);
        click.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parent.removeAllViews();
                parent.addView(createStoreys(context, comments, 0), 0);
            }
        });
        return hide;
    }

    class ViewHolder {
        TextView       nickName;
        ExpandTextView content;
        TextView       time;
        ImageView      clientImg;
        TextView       support;
        ImageView      iv_recommand;
        LinearLayout storeys;
        TextView reply;
        TextView expand;
        CircularImage ivAvatar;
        RelativeLayout storeysLayout;
        TextView commenterType;
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v){
            // An expand button reaches its ExpandTextView and Comment through the keyed tags,
            // unfolds the text, marks the comment as not folded and hides itself.
            if (v.getId() == R.id.article_comment_content_expand) {
                ExpandTextView view = (ExpandTextView) v.getTag(R.id.comment_view);
                view.expand();
                Comment tag = (Comment) v.getTag(R.id.comment);
                tag.setFold(false);
                v.setVisibility(View.GONE);
            }
            // Stops for views without a plain tag, such as the expand buttons, which get only
            // keyed tags here, or when no listener is set.
            if (v.getTag() == null || listener == null) {
                return;
            }
            Comment tag = (Comment) v.getTag();
            // Row and storey nicknames both report a name click; support and reply views exist
            // only on rows.
            if (v.getId() == R.id.article_comment_nickname || v.getId() == R.id.storeys_nickname) {
                listener.onNameViewClick(tag);
            } else if (v.getId() == R.id.article_comment_support) {
                listener.onSupportViewClick(tag);
            } else if (v.getId() == R.id.article_comment_reply) {
                listener.onReplyViewClick(tag);
            }
        }
    };

    private void dispalyImage(String url, ImageView img, int defaultHead) {
        // Mutates the shared config, so the default image set here stays in effect for later loads
        // until the next call changes it.
        configs.setDefResId(defaultHead);
        ImageLoader.load(url, img, configs, null);
    }

    /**
     * Implemented by the owner to handle taps on a comment's name, support count or reply button;
     * each call receives the tapped Comment.
     */
    public interface OnChildViewClickListener {
        void onNameViewClick(Comment tag);

        void onSupportViewClick(Comment tag);

        void onReplyViewClick(Comment tag);
    }
}
