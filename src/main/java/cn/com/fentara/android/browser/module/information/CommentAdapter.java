/*
 * Binds a list of Comment objects to list rows, filling avatar, badges, floor, time, support count
 * and body text, and nests each comment's replies as boxes inside boxes. getView reuses rows
 * through a ViewHolder kept in the row's tag. The reply boxes are rebuilt on every bind, by
 * createStoreys or, when there are more than three replies, by createStoreysWithHide, which hides
 * the middle replies behind a placeholder that rebuilds the full chain when tapped. Child views
 * carry their Comment in view tags, and one shared click listener reads those tags to expand text
 * or to pass name, support and reply taps to the OnChildViewClickListener set from outside.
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
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.model.Comment;
import cn.com.fentara.android.browser.module.bbs.utils.AutoSmileyParser;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.widget.ExpandTextView;

import java.util.ArrayList;

public class CommentAdapter extends BaseAdapter {
    /**
     * Assigned only through setComments; while it is null getCount reports 0, so the list shows no
     * rows.
     */
    private ArrayList<Comment> comments = null;
    private LayoutInflater mInflater = null;
    private Context context = null;
    /**
     * Rounded badge backgrounds built once and shared by every badge that uses them: drawable1
     * sits behind the "作者" badges and drawable2 behind the commenter type 1 badges.
     */
    private GradientDrawable drawable1;
    private GradientDrawable drawable2;
    private OnChildViewClickListener listener;
    /**
     * Compared with "gif" in getView to pick the wording and background of the newest-comment tag;
     * any other value, including the default, gives the comment wording.
     */
    private String from = "";
    /**
     * One config object reused by every image load; dispalyImage sets its default image before
     * each load.
     */
    private ImageLoaderConfig configs = null;

    public CommentAdapter(Context context, ArrayList<Comment> comments) {
        this.context = context;
        // The cast needs an Activity context; the same context later starts the profile screen and
        // supplies drawables and colors.
        mInflater = ((Activity) context).getLayoutInflater();
        configs = new ImageLoaderConfig.Builder().build();
        drawable1 = new GradientDrawable();
        drawable1.setShape(GradientDrawable.RECTANGLE);         //设置shape为矩形形式
        drawable1.setCornerRadius(8);//设置四个角的度数
        drawable1.setColor(0xFFE5F1FC);//设置颜色

        drawable2 = new GradientDrawable();
        drawable2.setShape(GradientDrawable.RECTANGLE);         //设置shape为矩形形式
        drawable2.setCornerRadius(8);//设置四个角的度数
        drawable2.setColor(0xFFEBF7FF);//设置颜色

    }

    /**
     * Replaces the list reference; getView and the avatar click handler each read whichever list
     * is set at the moment they run.
     */
    public void setComments(ArrayList<Comment> comments) {
        this.comments = comments;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setOnChildViewClickListener(OnChildViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return comments == null ? 0 : comments.size();
    }

    @Override
    public Object getItem(int arg0) {
        return arg0;
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    /**
     * View.setBackground, used on the badge views, exists only from API 16, which the TargetApi
     * annotation declares.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only recycled rows that are LinearLayouts are reused, and their tag is read back as the
        // ViewHolder; anything else leads to a fresh inflation.
        if (convertView != null && convertView instanceof LinearLayout) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.information_article_comment_list_item, null);

            holder = new ViewHolder();
            holder.floor = (TextView) convertView.findViewById(R.id.article_comment_floor);
            holder.ivAvatar = (CircularImage) convertView.findViewById(R.id.iv_user_avatar);
            holder.clientImg = (ImageView) convertView.findViewById(R.id.article_comment_client);
            holder.nickName = (TextView) convertView.findViewById(R.id.article_comment_nickname);
            holder.content = (ExpandTextView) convertView.findViewById(R.id.article_comment_content);
            holder.time = (TextView) convertView.findViewById(R.id.article_comment_time);
            holder.support = (TextView) convertView.findViewById(R.id.article_comment_support);
            holder.tag = (TextView) convertView.findViewById(R.id.information_article_comment_tag_text);
            holder.iv_kol = (ImageView) convertView.findViewById(R.id.iv_kol);
            holder.iv_recommand = (ImageView) convertView.findViewById(R.id.iv_recommend);
            holder.expand = (TextView) convertView.findViewById(R.id.article_comment_content_expand);
            holder.storeys = (LinearLayout) convertView.findViewById(R.id.article_comment_storeys);
            holder.newLayout = (LinearLayout) convertView.findViewById(R.id.comment_new_layout);
            holder.storeysLayout = (RelativeLayout) convertView.findViewById(R.id.comment_storeys_layout);
            holder.reply = (TextView) convertView.findViewById(R.id.article_comment_reply);
            holder.commenterType = (TextView) convertView.findViewById(R.id.article_commenter_type);
            // Listeners are attached once per inflated row; per-row data reaches them only through
            // the tags set at the end of getView.
            holder.nickName.setOnClickListener(clickListener);
            holder.support.setOnClickListener(clickListener);
            holder.reply.setOnClickListener(clickListener);
            holder.expand.setOnClickListener(clickListener);
            convertView.setTag(holder);
        }

        final Comment item = comments.get(position);

        if (item == null || item.equals("")) {
            return convertView;
        }
        // 头像地址按用户 id 每两位分一级目录
        String accName = "/" + item.getUserId() + "_100x100";
        int bitsLength = item.getUserId().length();
        String accData = "";

        // For user id "123456" the loop puts a slash after every second character except the last,
        // giving "12/34/56", so the URL ends in "12/34/56/123456_100x100"; an odd length such as
        // "12345" gives "12/34/5".
        for (int index = 0; index < bitsLength; index++) {
            accData += item.getUserId().charAt(index);
            if (index % 2 > 0 && index < bitsLength - 1) {
                accData += "/";
            }
        }
        final String face = "https://img.example/images/upload/upc/face/" + accData + accName;
        // Avatar source order: the comment's own face URL, then the path built from the user id,
        // then the local default drawable when neither is present.
        if (!TextUtils.isEmpty(item.getFace())) {
            dispalyImage(item.getFace(), holder.ivAvatar, R.drawable.user_header);
        } else if (!TextUtils.isEmpty(item.getUserId())) {
            dispalyImage(face, holder.ivAvatar, R.drawable.user_header);
        } else {
            holder.ivAvatar.setImageDrawable(context.getResources().getDrawable(R.drawable.user_avater));
        }
        // The handler reads comments.get(position) at tap time rather than the item bound here,
        // and stops for user id "0", the same id whose nickname is greyed out and made unclickable
        // below.
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("userId", comments.get(position).getUserId());
                if (comments.get(position).getUserId().equals("0")){
                    return;
                }
                IntentUtils.startActivity4OtherCenter((Activity) context, OtherInforCenterMainActivity.class, bundle);
            }
        });
        final Comment comment = comments.get(position);
        // isFirstNew takes precedence over isHotComment; a comment with neither flag hides the
        // whole tag row.
        if (comment.isFirstNew()) {
            holder.newLayout.setVisibility(View.VISIBLE);
            if (from.equals("gif")) {
                holder.tag.setText("最新弹幕");
                holder.newLayout.setBackgroundResource(R.drawable.comment_tag_bg_blue);
            } else {
                holder.tag.setText("最新评论");
                holder.tag.setTextColor(0xFF35A7FF);
            }
        } else if (comment.isHotComment()) {//热门评论
            holder.newLayout.setVisibility(View.VISIBLE);
            holder.tag.setText("热门评论");
            holder.tag.setTextColor(0xFFE04848);
        } else {
            holder.newLayout.setVisibility(View.GONE);
        }

        // Client 1 shows no source icon, 4 the weibo icon, and every other value the mobile icon.
        if (comment.getClient() == 1) {
            holder.clientImg.setVisibility(View.GONE);
        } else if (comment.getClient() == 4) {//4是微博来源
            holder.clientImg.setVisibility(View.VISIBLE);
            holder.clientImg.setImageResource(R.drawable.information_comment_sina);
            holder.clientImg.setImageResource(R.drawable.information_comment_sina);
        } else {
            holder.clientImg.setVisibility(View.VISIBLE);
            holder.clientImg.setImageResource(R.drawable.information_comment_mobile);
        }
        holder.storeysLayout.setVisibility(View.VISIBLE);
        holder.floor.setText(comment.getFloor() + "楼");
        holder.nickName.setText(comment.getNickName());
        // The click listener was attached when the row was inflated, so this setClickable(false)
        // is what stops taps on the name for user id "0"; the listener itself stays in place.
        if ("0".equals(comment.getUserId())) {
            holder.nickName.setTextColor(context.getResources().getColor(R.color.textcolor_tag_shallow));
            holder.nickName.setClickable(false);
        } else {
            holder.nickName.setTextColor(context.getResources().getColor(R.color.comment_user_name_color));
            holder.nickName.setClickable(true);
        }
        if (comment.getContent() != null) {
            // cmtType 1 selects replaceWithKol and any other value the plain replace; a null body
            // shows as empty text.
            if (comment.getCmtType() == 1) {
                holder.content.setText(AutoSmileyParser.replaceWithKol(context, comment.getContent()));
            } else {
                holder.content.setText(AutoSmileyParser.replace(context, comment.getContent()));
            }
        } else {
            holder.content.setText("");
        }
        if (comment.getPicked() == 1) {//加精的回复显示小图标
            holder.iv_recommand.setVisibility(View.VISIBLE);
        } else {
            holder.iv_recommand.setVisibility(View.GONE);
        }
        // User type 1 gets a pale yellow row background and every other type white; the colour is
        // set on every bind, so a recycled row does not keep the previous one.
        if (comment.getUserType() == 1) {//评论主体的背景
            holder.iv_kol.setVisibility(View.GONE);
            convertView.setBackgroundColor(0xFFFFFCF0);
        } else {
            holder.iv_kol.setVisibility(View.GONE);
            convertView.setBackgroundColor(Color.WHITE);
        }
        // Badge wording differs from createSingleStoreys: type 1 shows "评论达人" in the main row but
        // "编辑" in a nested reply, and both use drawable2.
        switch (comment.getCommenterType()) {
            case 1:
                holder.commenterType.setVisibility(View.VISIBLE);
                holder.commenterType.setText("评论达人");
                holder.commenterType.setTextColor(0xFF3FACFF);
                holder.commenterType.setBackground(drawable2);
                break;
            case 2:
                holder.commenterType.setVisibility(View.VISIBLE);
                holder.commenterType.setText("作者");
                holder.commenterType.setTextColor(0xFF0B80E0);
                holder.commenterType.setBackground(drawable1);
                break;
            default:
                holder.commenterType.setVisibility(View.GONE);
                break;
        }

        // The last three characters of the creation time are cut off, so a value ending "12:34:56"
        // shows as "12:34"; a non-empty value shorter than three characters makes substring throw.
        String str = comment.getCreateTime();
        if (!StringUtils.isEmpty(str)) {
            str = str.substring(0, str.length() - 3);
        } else {
            str = "";
        }
        holder.time.setText(str);
        holder.support.setText(comment.getSupport() + "");
        // The supported state switches both the left drawable and the text colour, and both
        // branches set both so a recycled row is fully reset.
        if (comment.isSupported()) {
            holder.support.setCompoundDrawablesWithIntrinsicBounds(R.drawable.information_article_comment_supported_img, 0, 0, 0);
            holder.support.setTextColor(Color.parseColor("#007ADF"));
        } else {
            holder.support.setCompoundDrawablesWithIntrinsicBounds(R.drawable.information_article_comment_support_img, 0, 0, 0);
            holder.support.setTextColor(context.getResources().getColor(R.color.textcolor_tag_shallow));
        }
        // The container is cleared in both branches because a recycled row still holds the reply
        // boxes of its previous comment; the replies are copied into a new list that the builders
        // and the placeholder's click handler keep.
        if (comment.getStoreys() != null && comment.getStoreys().size() > 0) {
            holder.storeys.removeAllViews();
            ArrayList<Comment> array = new ArrayList<Comment>();
            array.addAll(comment.getStoreys());
            // Four or more replies take the collapsed form; one to three are nested in full.
            if (array.size() > 3) {
                holder.storeys.addView(createStoreysWithHide(context, array, holder.storeys));
            } else {
                holder.storeys.addView(createStoreys(context, array, 0));
            }
            holder.storeys.setVisibility(View.VISIBLE);
        } else {
            holder.storeys.removeAllViews();
            holder.storeys.setVisibility(View.GONE);
        }
        // The plain tags feed the shared click listener; content and expand are tagged crosswise
        // under R.id.comment_view so a tap on expand finds the text to open, and under
        // R.id.comment so the tap can update the Comment.
        holder.nickName.setTag(comment);
        holder.support.setTag(comment);
        holder.reply.setTag(comment);
        holder.content.setTag(R.id.comment, comment);
        holder.content.setTag(R.id.comment_view, holder.expand);
        holder.expand.setTag(R.id.comment, comment);
        holder.expand.setTag(R.id.comment_view, holder.content);
        return convertView;
    }

    /**
     * models[0] becomes the outer box and each next reply is inserted at the top of the current
     * box, going one level deeper for i from 1 to 3. From the fifth reply on, tempView stays on
     * models[3]'s box, so with six replies models[4] and models[5] both sit in that box, models[5]
     * above models[4]. The list must not be empty, since models.get(0) is read first.
     */
    public LinearLayout createStoreys(Context context, ArrayList<Comment> models, int hasHide) {
        LinearLayout storeysRoot = createSingleStoreys(context, models.get(0));
        LinearLayout tempView = storeysRoot;
        int modelCount = models.size();
        for (int i = 1; i < modelCount; i++) {
            LinearLayout temp = createSingleStoreys(context, models.get(i));
            tempView.addView(temp, 0);
            if (i <= 3) {
                tempView = temp;
            }
        }
        return storeysRoot;
    }

    /**
     * 第一层总是最后回复的那一个
     */
    private LinearLayout createStoreysWithHide(Context context, ArrayList<Comment> models, LinearLayout layout) {
        // Called only with more than three replies: models[0] is the outer box, then the
        // placeholder, and inside it the last two replies nested, so models[1] to models[size-3]
        // stay hidden; with five replies, models[1] and models[2] are hidden.
        int modelCount = models.size();
        LinearLayout storeysRoot = createSingleStoreys(context, models.get(0));
        LinearLayout hideView = createHideStoreys(context, models, layout);
        // hideView is the inner layout of the inflated placeholder; getRootView climbs its
        // still-detached parents to the inflated top view, so the whole placeholder, including its
        // click area, goes into the outer box.
        storeysRoot.addView(hideView.getRootView(), 0);
        LinearLayout tempView = createSingleStoreys(context, models.get(modelCount - 2));
        hideView.addView(tempView, 0);
        tempView.addView(createSingleStoreys(context, models.get(modelCount - 1)), 0);
        return storeysRoot;
    }

    /**
     * Builds one reply box with floor, name, text, source icon and commenter badge; its expand
     * view has the same id as the main row's expand view, so the shared listener's expand branch
     * handles both.
     */
    private LinearLayout createSingleStoreys(Context context, Comment model) {
        LinearLayout storeysLayout = (LinearLayout) mInflater.inflate(R.layout.information_article_comment_storys, null);
        ImageView floors = (ImageView) storeysLayout.findViewById(R.id.storeys_floors);
        TextView storeysName = (TextView) storeysLayout.findViewById(R.id.storeys_nickname);
        TextView storeysLocation = (TextView) storeysLayout.findViewById(R.id.storeys_location);
        ExpandTextView storeysContent = (ExpandTextView) storeysLayout.findViewById(R.id.storeys_comment_content);
        TextView storeysExpand = (TextView) storeysLayout.findViewById(R.id.article_comment_content_expand);
        TextView storeysCommenterType = (TextView) storeysLayout.findViewById(R.id.storeys_commenter_type);
        storeysExpand.setOnClickListener(clickListener);
        storeysLocation.setText(model.getFloor() + "楼");
        storeysName.setText(model.getNickName());
        if (model.getCmtType() == 1) {
            storeysContent.setText(AutoSmileyParser.replaceWithKol(context, model.getContent()));
        } else {
            storeysContent.setText(AutoSmileyParser.replace(context, model.getContent()));
        }
        storeysContent.setTag(R.id.comment, model);
        storeysContent.setTag(R.id.comment_view, storeysExpand);
        storeysExpand.setTag(R.id.comment, model);
        storeysExpand.setTag(R.id.comment_view, storeysContent);
        storeysName.setTag(model);
        // setOnClickListener makes the view clickable, so setClickable(false) for user id "0" has
        // to come after it, as it does here.
        storeysName.setOnClickListener(clickListener);
        if ("0".equals(model.getUserId())) {
            storeysName.setTextColor(context.getResources().getColor(R.color.textcolor_tag_shallow));
            storeysName.setClickable(false);
        } else {
            storeysName.setTextColor(context.getResources().getColor(R.color.comment_user_name_color));
            storeysName.setClickable(true);
        }
        if (model.getClient() == 1) {
            floors.setVisibility(View.GONE);
        } else if (model.getClient() == 4) {//4是微博来源
            floors.setVisibility(View.VISIBLE);
            floors.setImageResource(R.drawable.information_comment_sina);
        } else {
            floors.setVisibility(View.VISIBLE);
            floors.setImageResource(R.drawable.information_comment_mobile);
        }
        switch (model.getCommenterType()) {//1是编辑，2是作者
            case 1:
                storeysCommenterType.setVisibility(View.VISIBLE);
                storeysCommenterType.setText("编辑");
                storeysCommenterType.setTextColor(0xFF3FACFF);
                storeysCommenterType.setBackground(drawable2);
                break;
            case 2:
                storeysCommenterType.setVisibility(View.VISIBLE);
                storeysCommenterType.setText("作者");
                storeysCommenterType.setTextColor(0xFF0B80E0);
                storeysCommenterType.setBackground(drawable1);
                break;
            default:
                storeysCommenterType.setVisibility(View.GONE);
                break;
        }
        return storeysLayout;
    }

    /**
     * Returns the inner hide layout rather than the inflated top view; the caller adds the last
     * two replies into it and attaches the top view through getRootView.
     */
    private LinearLayout createHideStoreys(final Context context, final ArrayList<Comment> models, final LinearLayout parent) {
        LinearLayout storeysLayout = (LinearLayout) mInflater.inflate(R.layout.information_article_hide_comment_storys, null);
        LinearLayout hideLayout = (LinearLayout) storeysLayout.findViewById(R.id.comment_hide_storeys_layout);
        LinearLayout clickLayout = (LinearLayout) storeysLayout.findViewById(R.id.comment_hide_click_layout);
        // Tapping the placeholder clears the row's reply container and rebuilds the full chain
        // with createStoreys from the same copied list; the expanded form is not recorded, so the
        // next bind of this row shows the collapsed form again.
        clickLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                parent.removeAllViews();
                parent.addView(createStoreys(context, models, 0), 0);
            }
        });
        return hideLayout;
    }

    private void dispalyImage(String url, ImageView pic, int defResId) {
        // The default image is set on the shared config just before the load, so each load uses
        // the default passed in with it.
        configs.setDefResId(defResId);
        ImageLoader.load(url, pic, configs, null);
    }

    /**
     * Shared by every row and reply box; it learns which comment was tapped only from the tags on
     * the tapped view.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Expand taps open the paired ExpandTextView, mark the Comment unfolded and hide the
            // expand button; expand views get only keyed tags, so their plain getTag() is null and
            // the method returns at the next check.
            if (v.getId() == R.id.article_comment_content_expand) {
                ((ExpandTextView) v.getTag(R.id.comment_view)).expand();
                ((Comment) v.getTag(R.id.comment)).setFold(false);
                v.setVisibility(View.GONE);
            }
            // Name, support and reply views carry their Comment as the plain tag; without a tag or
            // a registered listener the tap goes no further.
            if (v.getTag() == null || listener == null)
                return;
            Comment comment = (Comment) v.getTag();
            // Names in the main row and in nested replies both report through onNameViewClick,
            // each with its own Comment.
            if (v.getId() == R.id.article_comment_nickname || v.getId() == R.id.storeys_nickname) {
                listener.onNameViewClick(comment);
            } else if (v.getId() == R.id.article_comment_support) {
                listener.onSupportViewClick(comment);
            } else if (v.getId() == R.id.article_comment_reply) {
                listener.onReplyViewClick(comment);
            }
        }
    };

    /**
     * Each callback receives the Comment tagged on the tapped view, which for a nested reply's
     * name is that reply, not the top-level comment.
     */
    public interface OnChildViewClickListener {
        public void onNameViewClick(Comment model);

        public void onReplyViewClick(Comment model);

        public void onSupportViewClick(Comment model);
    }

    /**
     * Holds the row's child views after one findViewById pass; stored as the row's tag and read
     * back when the row is recycled.
     */
    class ViewHolder {
        TextView floor;
        TextView tag;
        ImageView clientImg;
        TextView nickName;
        ExpandTextView content;
        TextView time;
        TextView support;
        TextView reply;
        ImageView iv_kol;
        ImageView iv_recommand;
        TextView expand;
        LinearLayout storeys;
        CircularImage ivAvatar;
        LinearLayout newLayout;
        RelativeLayout storeysLayout;
        TextView commenterType;
    }
}
