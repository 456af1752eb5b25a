/*
 * Binds forum topic beans into list rows that show the author, a title with icon badges, counters,
 * a time and up to three thumbnails. The caller supplies the list and a numeric type through
 * setData. type selects which time is shown, the counter labels, and whether badges, the forum
 * name and the best-answer tag appear. getView reuses row views through ViewHolder, so branches
 * that hide or recolor a view are paired with ones that restore it. The thumbnail size is computed
 * once by measureImageWidthAndHeight and cached in fields for all rows.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.RoundedTransformationBuilder;
import cn.com.fentara.android.bbs.browser.module.model.SingleBbs;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.TimeUtils;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.config.LibEnv;
import cn.com.fentara.android.bbs.common.widget.MyImageSpan;

import java.util.List;

public class BbsSingleAdapter extends BaseAdapter {
    private Context mContext;
    private List<SingleBbs.TopicListBean> list;
    /**
     * Circular avatar crop, with user_header shown as the default and on failure.
     */
    private ImageLoaderConfig headConfig;
    /**
     * Thumbnail size in pixels; it stays 0 until first measured and is then shared by all rows.
     */
    private int mImageWidth = 0;
    private int mImageHeight = 0;
    /**
     * Numeric mode from setData. The values 0, 2, 4 and 5 change the row as traced in getView, and
     * any other value takes the default paths.
     */
    private int type = 0;
    /**
     * When non-empty, a tap also passes it as mSerialId with isCarserilsBBS true.
     */
    private String mSerialForunId="";//车系论坛id  车系论坛用

    public BbsSingleAdapter(Context context) {
        this.mContext = context;
        headConfig = new ImageLoaderConfig.Builder().
                setImageDefault(R.drawable.user_header).setImageOnFail(R.drawable.user_header)
                .setRoundedTransformationBuilder(new RoundedTransformationBuilder(mContext).circle(true)).build();
    }

    public void setmSerialForunId(String mSerialForunId) {
        this.mSerialForunId = mSerialForunId;
    }

    /**
     * Keeps the given list reference and does not call notifyDataSetChanged, so the caller must
     * trigger the redraw.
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
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        final SingleBbs.TopicListBean post = list.get(i);
        ViewHolder viewholder;
        // A reused row keeps its holder in the tag. A new row looks up its views once and sets
        // their base colors here; only tvReadNum's color is changed later, per type.
        if (view != null) {
            viewholder = (ViewHolder) view.getTag();
        } else {
            viewholder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.lib_bbs_forum_have_image_listview_item, null);
            viewholder.authorAvatar = (ImageView) view.findViewById(R.id.iv_user_avatar);
            viewholder.authorName = (TextView) view.findViewById(R.id.tv_name);
            viewholder.authorAutoLogos = (ImageView) view.findViewById(R.id.iv_author_auto_logos);
            viewholder.title = (TextView) view.findViewById(R.id.tv_title);
            viewholder.tv_carSerieslName = (TextView) view.findViewById(R.id.tv_carSerieslName);
            viewholder.tv_location = (TextView) view.findViewById(R.id.tv_location);

            ImageView mImag = (ImageView) view.findViewById(R.id.ivone);
            ImageView mImagTwo = (ImageView) view.findViewById(R.id.ivtwo);
            ImageView mImagThree = (ImageView) view.findViewById(R.id.ivthree);
            viewholder.imageViews = new ImageView[3];
            viewholder.imageViews[0] = mImag;
            viewholder.imageViews[1] = mImagTwo;
            viewholder.imageViews[2] = mImagThree;
            viewholder.timeStamp = (TextView) view.findViewById(R.id.tv_time);
            viewholder.bbsName = (TextView) view.findViewById(R.id.tv_bbs_name);
            viewholder.isVip = (ImageView) view.findViewById(R.id.iv_author_isvip);
            viewholder.roleName = (ImageView) view.findViewById(R.id.iv_roleName);
            viewholder.tv_identityName = (TextView) view.findViewById(R.id.tv_identityName);
            viewholder.isExpert = (ImageView) view.findViewById(R.id.iv_expert);
            viewholder.tvReplyNum = (TextView) view.findViewById(R.id.tv_reply_num);
            viewholder.tvReadNum = (TextView) view.findViewById(R.id.tv_read_num);
            viewholder.tvReadRead = (TextView) view.findViewById(R.id.tv_reply_read_tag);
            viewholder.ivTag = (ImageView) view.findViewById(R.id.iv_tag);
            viewholder.line = (TextView) view.findViewById(R.id.tv_line);
            viewholder.title.setTextColor(mContext.getResources().getColor(R.color.textcolor_title));
            viewholder.line.setBackgroundColor(mContext.getResources().getColor(R.color.line_color_divider));
            viewholder.timeStamp.setTextColor(Color.parseColor("#aaaaaa"));
            viewholder.bbsName.setTextColor(Color.parseColor("#aaaaaa"));
            viewholder.tvReadNum.setTextColor(Color.parseColor("#aaaaaa"));
            viewholder.tvReplyNum.setTextColor(Color.parseColor("#aaaaaa"));
            viewholder.tvReadRead.setTextColor(Color.parseColor("#aaaaaa"));

            viewholder.imageViewlayout = (RelativeLayout) view.findViewById(R.id.llimage_layout);
            viewholder.imageCount = (TextView) view.findViewById(R.id.llimage_count);
            view.setTag(viewholder);
        }


        // Both branches set the avatar, name, VIP mark, role label, series name and city, so a
        // recycled row does not keep the previous author's values.
        if (post.getAuthor() != null) {
            ImageLoader.load(post.getAuthor().getUserface(), viewholder.authorAvatar, headConfig, null);
            viewholder.authorName.setText(post.getAuthor().getNickname());
            if (post.getAuthor().isIsVip()) {
                viewholder.isVip.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the VIP mark's space in the layout.
                viewholder.isVip.setVisibility(View.INVISIBLE);
            }
            //角色name （编辑，版主，实习版主）
            String roleName = post.getAuthor().getRoleName();

            //车系名称
            if (!TextUtils.isEmpty(post.getAuthor().getSerialName())){
                viewholder.tv_carSerieslName.setVisibility(View.VISIBLE);
                viewholder.tv_carSerieslName.setText(post.getAuthor().getSerialName());
            }else {
                viewholder.tv_carSerieslName.setVisibility(View.GONE);
            }
            //城市
            viewholder.tv_location.setText(post.getAuthor().getCityName());
            // Maps four role strings to a bordered label: 编辑 in red and the others in orange, with
            // 实习版主 split over two lines. Any other role, or null, hides the label.
            if (roleName != null) {
                Drawable leftDrawable;
                if (roleName.equals("编辑")) {
                    leftDrawable = mContext.getResources().getDrawable(R.drawable.identity_border_red);
                    viewholder.tv_identityName.setTextColor(Color.parseColor("#E63939"));
                    viewholder.tv_identityName.setText("编辑");
                    viewholder.tv_identityName.setBackground(leftDrawable);
                    viewholder.tv_identityName.setVisibility(View.VISIBLE);
                }else if (roleName.equals("版主")){
                    leftDrawable = mContext.getResources().getDrawable(R.drawable.identity_border);
                    viewholder.tv_identityName.setBackground(leftDrawable);
                    viewholder.tv_identityName.setTextColor(Color.parseColor("#FFA912"));
                    viewholder.tv_identityName.setText("版主");
                    viewholder.tv_identityName.setVisibility(View.VISIBLE);
                } else if (roleName.equals("实习版主")){
                    leftDrawable = mContext.getResources().getDrawable(R.drawable.identity_border);
                    viewholder.tv_identityName.setBackground(leftDrawable);
                    viewholder.tv_identityName.setTextColor(Color.parseColor("#FFA912"));
                    viewholder.tv_identityName.setText("实习\n版主");
                    viewholder.tv_identityName.setVisibility(View.VISIBLE);
                }else if (roleName.equals("版副")){
                    leftDrawable = mContext.getResources().getDrawable(R.drawable.identity_border);
                    viewholder.tv_identityName.setBackground(leftDrawable);
                    viewholder.tv_identityName.setTextColor(Color.parseColor("#FFA912"));
                    viewholder.tv_identityName.setText("版副");
                    viewholder.tv_identityName.setVisibility(View.VISIBLE);
                } else {
                    viewholder.tv_identityName.setVisibility(View.GONE);
                }
            } else {
                viewholder.tv_identityName.setVisibility(View.GONE);
            }
        } else {
            viewholder.authorAvatar.setImageResource(R.drawable.user_header);
            viewholder.authorName.setText("");
            viewholder.isVip.setVisibility(View.INVISIBLE);
            viewholder.tv_identityName.setVisibility(View.GONE);
            viewholder.tv_carSerieslName.setVisibility(View.GONE);
            viewholder.tv_location.setText("");
        }


        // Restores visibility for recycled rows; the empty-title case is hidden further down.
        if (!TextUtils.isEmpty(post.getTitle())) {
            viewholder.title.setVisibility(View.VISIBLE);
        }



            // type 4 shows the creation time followed by 提问, the reply count in tvReadNum in
            // orange with 答, and the view count in tvReplyNum with 阅. Other types put 回复 and 浏览 in
            // the swapped fields and reset tvReadNum to gray for recycled rows. Type 0 uses the
            // last post time, and the rest use the creation time.
            if (type == 4) {
                viewholder.timeStamp.setText(TimeUtils.getTime(post.getCreateAt()) + "提问");
                viewholder.tvReadNum.setText(post.getReplyCount() + "答");
                viewholder.tvReadNum.setTextColor(Color.parseColor("#FE9E34"));
                viewholder.tvReplyNum.setText(post.getView() + "阅");
            } else {
                viewholder.tvReplyNum.setText(post.getReplyCount() + "回复");
                viewholder.tvReadNum.setText(post.getView() + "浏览");
                viewholder.tvReadNum.setTextColor(Color.parseColor("#aaaaaa"));
                if (type == 0) {
                    viewholder.timeStamp.setText(TimeUtils.getTime(post.getLastpostAt()));
                } else {
                    viewholder.timeStamp.setText(TimeUtils.getTime(post.getCreateAt()));
                }
            }
        if (!TextUtils.isEmpty(post.getTitle())) {
            //加上  推荐精华问答日报的图片标签
            if ((post.getPick() > 0 && type != 2)
                    || post.isIsRecommend() || "question".equals(post.getType()) && type!=4) {
                SpannableString spanString;
                MyImageSpan imgSpan;

                // Each && pair is a placeholder covered by an image span, at indices 0 to 2 and 3
                // to 5 with the end excluded. For the title Hi the text is "&& && Hi", with icons
                // on characters 0-1 and 3-4 and spaces at 2 and 5.
                if (post.getPick() == 1 && type != 2 && post.isIsRecommend()) {
                    spanString = new SpannableString("&& && " + post.getTitle());
                    imgSpan = new MyImageSpan(mContext, R.drawable.lib_icon_tuijian);
                    MyImageSpan redImgSpan = new MyImageSpan(mContext, R.drawable.lib_icon_jinghua);
                    spanString.setSpan(imgSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spanString.setSpan(redImgSpan, 3, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                else if(post.isIsRecommend() && post.getPick() == 2 ){
                    spanString = new SpannableString("&& && " + post.getTitle());
                    imgSpan = new MyImageSpan(mContext, R.drawable.lib_icon_ribao);
                    MyImageSpan redImgSpan = new MyImageSpan(mContext, R.drawable.lib_icon_tuijian);
                    spanString.setSpan(imgSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    spanString.setSpan(redImgSpan, 3, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                else {
                    spanString = new SpannableString("&& " + post.getTitle());
                    if(post.isIsRecommend()){
                        imgSpan = new MyImageSpan(mContext, R.drawable.lib_icon_tuijian);
                        spanString.setSpan(imgSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    else if(post.getPick() == 1 && type != 2){
                        imgSpan = new MyImageSpan(mContext, R.drawable.lib_icon_jinghua);
                        spanString.setSpan(imgSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if (post.getPick() == 2) {
                        imgSpan = new MyImageSpan(mContext, R.drawable.lib_icon_ribao);
                        spanString.setSpan(imgSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if ("question".equals(post.getType()) && type!=4){
                        imgSpan = new MyImageSpan(mContext, R.drawable.lib_icon_ask);
                        spanString.setSpan(imgSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }

                viewholder.title.setText(spanString);

            } else {
                // With no badge the plain title is set, which also drops spans left on a recycled
                // row.
                viewholder.title.setText(post.getTitle());
            }
        } else {
            viewholder.title.setVisibility(View.GONE);
        }
        // ivTag shows the solved icon only for a best answer outside type 5. Otherwise it is
        // INVISIBLE and keeps its space.
        if (post.isBestAnswer() && type!=5) {
            viewholder.ivTag.setImageResource(R.drawable.bbs_question_solve);
            viewholder.ivTag.setVisibility(View.VISIBLE);
        } else if (type==5) {
            viewholder.ivTag.setVisibility(View.INVISIBLE);
        }else {
            viewholder.ivTag.setVisibility(View.INVISIBLE);
        }
        // The forum name appears only in type 5 rows that have a non-empty name.
        if (type == 5 && !TextUtils.isEmpty(post.getForumName())) {
            viewholder.bbsName.setText(post.getForumName());
            viewholder.bbsName.setVisibility(View.VISIBLE);
        } else {
            viewholder.bbsName.setVisibility(View.GONE);
        }
        // Thumbnails show only for pick 2 posts with at least one image; otherwise the whole strip
        // is hidden.
        if (post.getImages240x160() != null && post.getImages240x160().size() > 0 && post.getPick() == 2) {
            showImage(viewholder, post.getImages240x160());
            // The count label shows only above two photos, e.g. photoCount 5 shows 5图. With 1 or 2
            // photos it is hidden.
            if (post.getPhotoCount() > 2) {

                viewholder.imageCount.setVisibility(View.VISIBLE);
                viewholder.imageCount.setText(post.getPhotoCount() + "图");

            } else {
                viewholder.imageCount.setVisibility(View.GONE);
            }

        } else {
            viewholder.imageViewlayout.setVisibility(View.GONE);
        }
        // A new listener on each bind captures this row's post, so a recycled view opens the topic
        // it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The topic id is passed as a string. mContext must be an Activity for the cast
                // below, and the result returns to it with request code 100.
                bundle.putString("id", post.getTopicId() + "");
                if (!TextUtils.isEmpty(mSerialForunId)) {
                    bundle.putString("mSerialId", mSerialForunId);
                    bundle.putBoolean("isCarserilsBBS", true);
                }
                bundle.putString("postType", post.getType());
                IntentUtils.startActivityForResult((Activity) mContext, PostsActivity.class,
                        bundle, 100);
            }
        });
        return view;
    }

    /**
     * Fills the three fixed slots in order: slot i shows image i if one exists and is hidden
     * otherwise. Images past the third are ignored.
     */
    private void showImage(ViewHolder viewholder, List<SingleBbs.TopicListBean.Images240x160Bean> imageList) {
        viewholder.imageViewlayout.setVisibility(View.VISIBLE);
        // Measured once. The strip was made visible just above, which measureImageWidthAndHeight
        // requires before it will compute anything.
        if (mImageWidth == 0 || mImageHeight == 0) {
            measureImageWidthAndHeight(viewholder.imageViewlayout);
        }
        for (int i = 0; i < 3; i++) {
            if (i < imageList.size()) {
                viewholder.imageViews[i].setVisibility(View.VISIBLE);
                if (mImageWidth > 0 && mImageHeight > 0) {
                    // Each thumbnail's parent must be a LinearLayout for this cast to succeed.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewholder.imageViews[i].getLayoutParams();
                    params.width = mImageWidth;
                    params.height = mImageHeight;
                    viewholder.imageViews[i].setLayoutParams(params);
                }
                ImageLoader.load(imageList.get(i).getUrl(), viewholder.imageViews[i], R.drawable.app_thumb_default_640_330, -1, null);
            } else {
                viewholder.imageViews[i].setVisibility(View.GONE);
            }
        }

    }

    /**
     * Splits the screen width, minus 60dp and two 5dp gaps, into three equal widths with height at
     * two thirds. If the conversions give 180px and 15px on a 1080px screen, the width is
     * (1080-180-30)/3 = 290 and the height is 290*2/3 = 193 after integer division.
     */
    private void measureImageWidthAndHeight(View view) {
        // If the view is null or not visible nothing is set. Both sizes then stay 0, and showImage
        // leaves the layout's own sizes in place.
        if (view != null && view.getVisibility() == View.VISIBLE) {
            int totalPadding = DisplayUtils.convertDIP2PX(mContext, 60.0F);
            int padding = DisplayUtils.convertDIP2PX(mContext, 5.0F);
            mImageWidth = (LibEnv.screenWidth - totalPadding - padding * 2) / 3;
            mImageHeight = mImageWidth * 2 / 3;
        }

    }


    class ViewHolder {

        ImageView authorAvatar;
        TextView authorName;
        ImageView authorAutoLogos;
        TextView title;
        ImageView[] imageViews;
        TextView timeStamp;
        TextView imageCount;
        TextView bbsName;
        ImageView isVip;
        ImageView roleName;
        TextView tv_identityName;
        RelativeLayout imageViewlayout;
        TextView tvReadNum;
        TextView tvReplyNum;
        TextView tvReadRead;
        ImageView ivTag;
        TextView line;
        ImageView isExpert;
        TextView tv_carSerieslName;
        TextView tv_location;
    }
}
