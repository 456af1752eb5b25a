/*
 * Binds a list of forum topic records to recycled list rows. Each row shows author details, a
 * title with optional inline icon spans, reply and view counts, a time, up to three thumbnails or
 * a single cover image, and a solved-question tag. The owner calls setData with the list and an
 * integer type, and that type selects which time, counter labels, icons and image layout getView
 * uses. An optional grayscale mode, fixed at construction, applies a zero-saturation color filter
 * and gray drawables throughout. Tapping a row opens PostsActivity for a result; in type 5 the
 * avatar and name also open a user page resolved through ClassConfig.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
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
import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.model.SingleBbs;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.TimeUtils;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.widget.MyImageSpan;

import java.util.List;

public class BbsSingleAdapter extends BaseAdapter {
    private Context mContext;

    /**
     * Thumbnail size in pixels, shared by every row. Zero means not yet measured; showImage fills
     * both fields on first use, and later rows reuse the same values.
     */
    private int mImageWidth = 0;
    private int mImageHeight = 0;

    private List<SingleBbs.TopicListBean> list;

    /**
     * Display mode read throughout getView, which compares it against 0, 1, 2, 3, 4 and 5; any
     * other value takes every "not equal" path.
     */
    private int type = 0;

    /**
     * When non-empty, row taps also pass this id and a flag to PostsActivity; an empty value
     * leaves both extras out.
     */
    private String mSerialForunId = "";



    public void setmSerialForunId(String mSerialForunId) {
        this.mSerialForunId = mSerialForunId;
    }

    /**
     * Only stores the list reference and the type and does not notify the list view, so the caller
     * must trigger a refresh afterwards. getCount and getView read this same list object, so later
     * changes to it show up on the next redraw.
     */
    public void setData(List<SingleBbs.TopicListBean> list, int type) {
        this.list = list;
        this.type = type;
    }


    /**
     * Plain-color mode: isGray stays false and grayColorFilter stays null, and the filter is only
     * read when isGray is true.
     */
    public BbsSingleAdapter(Context context) {
        this.mContext = context;
        // Avatar config: circular crop, with the default header drawable shown while loading and
        // on failure.
        headConfig = new ImageLoaderConfig.Builder()
                .setImageDefault(R.drawable.user_header)
                .setImageOnFail(R.drawable.user_header)
                .setRoundedTransformationBuilder(new RoundedTransformationBuilder(mContext).circle(true)).build();
    }

    private ImageLoaderConfig headConfig;

    private boolean isGray;

    private ColorMatrixColorFilter grayColorFilter;

    /**
     * Grayscale mode when isGray is true; the filter is built once here and reused on every bind.
     */
    public BbsSingleAdapter(Context context, boolean isGray) {
        this.mContext = context;
        this.isGray = isGray;
        headConfig = new ImageLoaderConfig.Builder()
                .setImageDefault(R.drawable.user_header)
                .setImageOnFail(R.drawable.user_header)
                .setRoundedTransformationBuilder(new RoundedTransformationBuilder(mContext).circle(true)).build();
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 maps each pixel to its luminance, so filtered images render in gray tones.
        cm.setSaturation(0);
        grayColorFilter = new ColorMatrixColorFilter(cm);
    }

    public int getCount() {
        // A null list counts as empty, so the list view asks for no rows and getView never indexes
        // a missing list.
        return (list == null) ? 0 : list.size();
    }

    /**
     * Returns the position itself rather than the record; callers that need the topic must read it
     * from the list.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Fills one row from the list entry at position. Views are inflated only when no recycled view
     * is supplied. Every per-row field is then set in both arms of its condition, so a recycled
     * row does not keep state from the topic it showed before.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        final SingleBbs.TopicListBean post = list.get(position);
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder();
            // The holder caches child lookups so recycled rows skip findViewById; it is attached
            // with setTag at the end of this block and read back above.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lib_bbs_forum_have_image_listview_item, null);
            holder.authorAvatar = (ImageView) convertView.findViewById(R.id.iv_user_avatar);
            holder.authorName = (TextView) convertView.findViewById(R.id.tv_name);
            holder.authorAutoLogos = (ImageView) convertView.findViewById(R.id.iv_author_auto_logos);
            holder.title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_carSerieslName = (TextView) convertView.findViewById(R.id.tv_carSerieslName);
            holder.tv_location = (TextView) convertView.findViewById(R.id.tv_location);


            ImageView ivOne = (ImageView) convertView.findViewById(R.id.ivone);
            ImageView ivTwo = (ImageView) convertView.findViewById(R.id.ivtwo);
            ImageView ivThree = (ImageView) convertView.findViewById(R.id.ivthree);

            holder.imageViews = new ImageView[3];
            holder.imageViews[0] = ivOne;
            holder.imageViews[1] = ivTwo;
            holder.imageViews[2] = ivThree;
            holder.timeStamp = (TextView) convertView.findViewById(R.id.tv_time);
            holder.bbsName = (TextView) convertView.findViewById(R.id.tv_bbs_name);
            holder.isVip = (ImageView) convertView.findViewById(R.id.iv_author_isvip);
            holder.roleName = (ImageView) convertView.findViewById(R.id.iv_roleName);
            holder.tv_identityName = (TextView) convertView.findViewById(R.id.tv_identityName);
            holder.isExpert = (ImageView) convertView.findViewById(R.id.iv_expert);
            holder.tvReplyNum = (TextView) convertView.findViewById(R.id.tv_reply_num);
            holder.tvReadNum = (TextView) convertView.findViewById(R.id.tv_read_num);
            holder.tvReadRead = (TextView) convertView.findViewById(R.id.tv_reply_read_tag);
            holder.ivTag = (ImageView) convertView.findViewById(R.id.iv_tag);
            holder.line = (TextView) convertView.findViewById(R.id.tv_line);

            // Colors that never change per row are set only once, at inflation. The tvReadNum
            // color is reset on every bind below because type 4 changes it.
            holder.title.setTextColor(mContext.getResources().getColor(R.color.textcolor_title));
            holder.line.setBackgroundColor(mContext.getResources().getColor(R.color.line_color_divider));
            holder.timeStamp.setTextColor(Color.parseColor("#aaaaaa"));
            holder.bbsName.setTextColor(Color.parseColor("#aaaaaa"));
            holder.tvReadNum.setTextColor(Color.parseColor("#aaaaaa"));
            holder.tvReplyNum.setTextColor(Color.parseColor("#aaaaaa"));
            holder.tvReadRead.setTextColor(Color.parseColor("#aaaaaa"));


            holder.imageViewlayout = (RelativeLayout) convertView.findViewById(R.id.llimage_layout);
            holder.imageCount = (TextView) convertView.findViewById(R.id.llimage_count);


            holder.travelCoverLayout = convertView.findViewById(R.id.rl_travel_cover_layout);
            holder.travelCoverIv = (ImageView) convertView.findViewById(R.id.iv_travel_cover);
            holder.travelImgCountTv = (TextView) convertView.findViewById(R.id.tv_travel_count);
            convertView.setTag(holder);
        }

        // There is no matching reset for the non-gray case because isGray is fixed for the
        // adapter's lifetime, so every row gets the same treatment.
        if (isGray) {
            holder.authorAvatar.setColorFilter(grayColorFilter);
            holder.authorAutoLogos.setColorFilter(grayColorFilter);
            holder.imageViews[0].setColorFilter(grayColorFilter);
            holder.imageViews[1].setColorFilter(grayColorFilter);
            holder.imageViews[2].setColorFilter(grayColorFilter);
            holder.ivTag.setColorFilter(grayColorFilter);
            holder.isVip.setColorFilter(grayColorFilter);
            holder.authorName.setTextColor(Color.parseColor("#333333"));
        }


        //填充数据
        if (post.getAuthor() != null) {
            ImageLoader.load(post.getAuthor().getUserface(), holder.authorAvatar, headConfig, null);
            holder.authorName.setText(post.getAuthor().getNickname());

            if (post.getAuthor().isIsVip()) {
                holder.isVip.setVisibility(View.VISIBLE);
            } else {
                holder.isVip.setVisibility(View.INVISIBLE);
            }
            //取得角色身份
            String roleName = post.getAuthor().getRoleName();

            if (!TextUtils.isEmpty(post.getAuthor().getSerialName())) {
                holder.tv_carSerieslName.setVisibility(View.VISIBLE);
                holder.tv_carSerieslName.setText(post.getAuthor().getSerialName());
            } else {
                holder.tv_carSerieslName.setVisibility(View.GONE);
            }
            holder.tv_location.setText(post.getAuthor().getCityName());

            if (roleName == null || "".equals(roleName)) {
                holder.tv_identityName.setVisibility(View.GONE);
            } else {
                // Each matched role gets its own border drawable, text color and text; two of them
                // insert a line break so the label wraps onto two lines.
                if ("编辑".equals(roleName)) {
                    Drawable popDrawable = mContext.getResources().getDrawable(R.drawable.identity_border_red);
                    holder.tv_identityName.setTextColor(Color.parseColor("#E63939"));
                    holder.tv_identityName.setBackground(popDrawable);
                    holder.tv_identityName.setText("编辑");
                    holder.tv_identityName.setVisibility(View.VISIBLE);
                } else if ("版主".equals(roleName)) {
                    Drawable popDrawable = mContext.getResources().getDrawable(R.drawable.identity_border);
                    holder.tv_identityName.setBackground(popDrawable);
                    holder.tv_identityName.setTextColor(Color.parseColor("#FFA912"));
                    holder.tv_identityName.setText("版主");
                    holder.tv_identityName.setVisibility(View.VISIBLE);
                } else if ("实习版主".equals(roleName)) {
                    Drawable popDrawable = mContext.getResources().getDrawable(R.drawable.identity_border);
                    holder.tv_identityName.setBackground(popDrawable);
                    holder.tv_identityName.setTextColor(Color.parseColor("#FFA912"));
                    holder.tv_identityName.setText("实习\n版主");
                    holder.tv_identityName.setVisibility(View.VISIBLE);
                } else if ("版副".equals(roleName)) {
                    Drawable popDrawable = mContext.getResources().getDrawable(R.drawable.identity_border);
                    holder.tv_identityName.setBackground(popDrawable);
                    holder.tv_identityName.setTextColor(Color.parseColor("#FFA912"));
                    holder.tv_identityName.setText("版副");
                    holder.tv_identityName.setVisibility(View.VISIBLE);
                } else if ("兼任版主".equals(roleName)) {
                    Drawable popDrawable = mContext.getResources().getDrawable(R.drawable.identity_border);
                    holder.tv_identityName.setBackground(popDrawable);
                    holder.tv_identityName.setTextColor(Color.parseColor("#FFA912"));
                    holder.tv_identityName.setText("兼任\n版主");
                    holder.tv_identityName.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_identityName.setVisibility(View.GONE);
                }
                // Runs after the role match and overrides its color and border, so in gray mode
                // every badge looks the same. For an unmatched role the badge is already GONE, so
                // this only changes hidden state.
                if (isGray) {
                    Drawable popDrawable = mContext.getResources().getDrawable(R.drawable.identity_border_gray);
                    holder.tv_identityName.setTextColor(Color.parseColor("#999999"));
                    holder.tv_identityName.setBackground(popDrawable);
                }
            }

        } else {
            // A topic without an author resets every author view; otherwise a recycled row would
            // keep showing the previous topic's author.
            holder.authorAvatar.setImageResource(R.drawable.user_header);
            holder.authorName.setText("");
            holder.isVip.setVisibility(View.INVISIBLE);
            holder.tv_carSerieslName.setVisibility(View.GONE);
            holder.tv_location.setText("");
            holder.tv_identityName.setVisibility(View.GONE);
        }

        // Set for every type. In type 4 it keeps the reply count, while the else branch overwrites
        // it with the view count. So type 4 shows replies in tvReadNum and views in tvReplyNum,
        // and the other types show the reverse.
        holder.tvReadNum.setText(post.getReplyCount() + "答");

        if (type == 4) {
            holder.timeStamp.setText(TimeUtils.getTime(post.getCreateAt()) + "提问");
            if (isGray) {
                holder.tvReadNum.setTextColor(Color.parseColor("#aaaaaa"));
            } else {
                holder.tvReadNum.setTextColor(Color.parseColor("#FE9E34"));
            }
            holder.tvReplyNum.setText(post.getView() + "阅");
        } else {
            holder.tvReplyNum.setText(post.getReplyCount() + "回复");
            holder.tvReadNum.setText(post.getView() + "浏览");
            holder.tvReadNum.setTextColor(Color.parseColor("#aaaaaa"));
            // Type 0 shows the last-reply time; types 1, 2, 3 and 5 show the creation time.
            if (type == 0) {
                holder.timeStamp.setText(TimeUtils.getTime(post.getLastpostAt()));
            } else {
                holder.timeStamp.setText(TimeUtils.getTime(post.getCreateAt()));
            }
        }

        if (!TextUtils.isEmpty(post.getTitle())) {
            holder.title.setVisibility(View.VISIBLE);

            // An icon prefix is used when the topic is picked (outside type 2), recommended, or a
            // question (outside type 4). Otherwise the title may get the image-set icon, or it
            // stays plain.
            if ((post.getPick() > 0 && type != 2) || post.isIsRecommend() || ("question".equals(post.getType()) && type != 4)) {

                SpannableString span;

                // Two icons. The placeholder text "&& && " puts the first MyImageSpan over
                // characters 0 to 2 and the second over 3 to 5, and the spaces at 2 and 5 separate
                // the icons from each other and from the title. For the title "Hi", the text is
                // "&& && Hi" and only "Hi" is rendered as text.
                if (post.getPick() == 1 && type != 2 && post.isIsRecommend()) {
                    span = new SpannableString("&& && " + post.getTitle());
                    MyImageSpan recommend, excellent;
                    if (isGray) {
                        recommend = new MyImageSpan(mContext, R.drawable.lib_icon_tujian_gray);
                        excellent = new MyImageSpan(mContext, R.drawable.lib_icon_jinghua_gray);
                    } else {
                        recommend = new MyImageSpan(mContext, R.drawable.lib_icon_tuijian);
                        excellent = new MyImageSpan(mContext, R.drawable.lib_icon_jinghua);
                    }
                    span.setSpan(recommend, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    span.setSpan(excellent, 3, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else if (post.isIsRecommend() && post.getPick() == 2) {

                    span = new SpannableString("&& && " + post.getTitle());
                    MyImageSpan recommend, excellent;
                    if (isGray) {
                        recommend = new MyImageSpan(mContext, R.drawable.lib_icon_ribao_gray);
                        excellent = new MyImageSpan(mContext, R.drawable.lib_icon_tujian_gray);
                    } else {
                        recommend = new MyImageSpan(mContext, R.drawable.lib_icon_ribao);
                        excellent = new MyImageSpan(mContext, R.drawable.lib_icon_tuijian);
                    }
                    span.setSpan(recommend, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    span.setSpan(excellent, 3, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                } else {
                    // One icon over characters 0 to 2. The branch order sets priority: recommended
                    // beats pick 1, which beats pick 2, which beats question, so a recommended
                    // question shows only the recommend icon.
                    span = new SpannableString("&& " + post.getTitle());
                    if (post.isIsRecommend()) {
                        span.setSpan(isGray ? new MyImageSpan(mContext, R.drawable.lib_icon_tujian_gray) : new MyImageSpan(mContext, R.drawable.lib_icon_tuijian), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if (post.getPick() == 1 && type != 2) {
                        span.setSpan(isGray ? new MyImageSpan(mContext, R.drawable.lib_icon_jinghua_gray) : new MyImageSpan(mContext, R.drawable.lib_icon_jinghua), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if (post.getPick() == 2) {
                        span.setSpan(isGray ? new MyImageSpan(mContext, R.drawable.lib_icon_ribao_gray) : new MyImageSpan(mContext, R.drawable.lib_icon_ribao), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    } else if ("question".equals(post.getType()) && type != 4) {
                        span.setSpan(isGray ? new MyImageSpan(mContext, R.drawable.lib_icon_ask_gray) : new MyImageSpan(mContext, R.drawable.lib_icon_ask), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                holder.title.setText(span);

            } else if (post.isContainImage() && (type == 0 || type == 1) && !post.isIsRecommend()) {
                //图集
                SpannableString span = new SpannableString("&& " + post.getTitle());
                span.setSpan(isGray ? new MyImageSpan(mContext, R.drawable.bbs_tuji) : new MyImageSpan(mContext, R.drawable.bbs_tuji), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.title.setText(span);
            } else {
                holder.title.setText(post.getTitle());
            }


        } else {
            holder.title.setVisibility(View.GONE);
        }

        // Type 5 never shows the solved tag. INVISIBLE rather than GONE keeps the tag's space in
        // the layout.
        if (post.isBestAnswer() && type != 5) {// 问题已解决
            holder.ivTag.setImageResource(R.drawable.bbs_question_solve);
            holder.ivTag.setVisibility(View.VISIBLE);
        } else {
            holder.ivTag.setVisibility(View.INVISIBLE);
        }
        // The forum name appears only in type 5, and only when it is non-empty.
        if (type == 5 && !TextUtils.isEmpty(post.getForumName())) {
            holder.bbsName.setText(post.getForumName());
            holder.bbsName.setVisibility(View.VISIBLE);
        } else {
            holder.bbsName.setVisibility(View.GONE);
        }
        //显示图片

        if (post.getImages240x160() != null && post.getImages240x160().size() > 0 && (post.getPick() == 2)) {
            showImage(holder, post.getImages240x160());
            if (post.getPhotoCount() > 2) {
                holder.imageCount.setVisibility(View.VISIBLE);
                holder.imageCount.setText(post.getPhotoCount() + "图");
            } else {
                holder.imageCount.setVisibility(View.GONE);
            }
        } else if (type == 3 && post.getImages240x160() != null && post.getImages240x160().size() > 0) {
            showImage(holder, post.getImages240x160());
            if (post.getPhotoCount() > 2) {
                holder.imageCount.setVisibility(View.VISIBLE);
                holder.imageCount.setText(post.getPhotoCount() + "图");
            } else {
                holder.imageCount.setVisibility(View.GONE);
            }
        } else {
            holder.imageViewlayout.setVisibility(View.GONE);
        }

        // Type 5 runs after the block above and can override it: a cover URL hides the thumbnail
        // strip in favour of one large cover image.
        if (type == 5) {
            if (!TextUtils.isEmpty(post.getImageUrl())) {//游记封面图
                holder.travelCoverLayout.setVisibility(View.VISIBLE);
                holder.imageViewlayout.setVisibility(View.GONE);

                ViewGroup.LayoutParams lp = holder.travelCoverIv.getLayoutParams();
                int width = lp.width;
                // Height keeps a 467:700 width-to-height ratio, taken from the width in the layout
                // params. For a width of 300 px the height is (int)(300*700/467) = 449.
                int height = (int) (width * 700d / 467d);
                lp.height = height;
                holder.travelCoverIv.setLayoutParams(lp);

                ImageLoader.load(post.getImageUrl(), holder.travelCoverIv,
                        R.drawable.app_thumb_default_640_330,
                        -1, null);

                if (post.getPhotoCount() > 2) {
                    holder.travelImgCountTv.setVisibility(View.VISIBLE);
                    holder.travelImgCountTv.setText(post.getPhotoCount() + "图");
                } else {
                    holder.travelImgCountTv.setVisibility(View.GONE);
                }
            } else {//无封面图
                holder.travelCoverLayout.setVisibility(View.GONE);
                if (post.getImages240x160() != null && post.getImages240x160().size() > 0) {
                    showImage(holder, post.getImages240x160());
                    // Without a cover, type 5 shows the count for any positive photo count, unlike
                    // the threshold of two used above.
                    if (post.getPhotoCount() > 0) {
                        holder.imageCount.setVisibility(View.VISIBLE);
                        holder.imageCount.setText(post.getPhotoCount() + "图");
                    } else {
                        holder.imageCount.setVisibility(View.GONE);
                    }
                } else {
                    holder.imageViewlayout.setVisibility(View.GONE);
                }
            }
        } else {
            holder.travelCoverLayout.setVisibility(View.GONE);
        }

        // setData can change type while rows are recycled, so both the clickable and the
        // non-clickable state are set explicitly on every bind.
        if (type == 5) {
            holder.authorAvatar.setClickable(true);
            holder.authorAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A post without an author has no page to open, so the tap does nothing.
                    if (post.getAuthor() != null) {
                        toOtherPostMain(post.getAuthor().getUserId());
                    }
                }
            });
            holder.authorName.setClickable(true);
            holder.authorName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (post.getAuthor() != null) {
                        toOtherPostMain(post.getAuthor().getUserId());
                    }
                }
            });
        } else {
            holder.authorAvatar.setClickable(false);
            holder.authorName.setClickable(false);
        }

        // A new listener is attached on each bind so the captured post matches the topic now
        // shown, not the one the recycled view first displayed.
        convertView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putString("id", post.getTopicId() + "");
                if (!TextUtils.isEmpty(mSerialForunId)) {
                    b.putString("mSerialId", mSerialForunId);
                    b.putBoolean("isCarserilsBBS", true);
                }
                b.putString("postType", post.getType());
                // mContext must be an Activity, otherwise this cast throws. Request code 100 lets
                // the hosting activity recognize the result.
                IntentUtils.startActivityForResult((Activity) mContext, PostsActivity.class, b, 100);
            }
        });

        return convertView;
    }


    /**
     * Opens the user page whose activity class is registered under the key "otherCenter" in
     * ClassConfig.classMap, passing the user id as a string extra. The same Activity-context
     * requirement as row taps applies.
     */
    private void toOtherPostMain(int userId) {
        Class jumpClazz = ClassConfig.classMap.get("otherCenter");
        Bundle b = new Bundle();
        b.putString("userId", userId + "");
        Intent intent = new Intent(mContext, jumpClazz);
        intent.putExtras(b);
        IntentUtils.startActivity((Activity) mContext, intent);
    }

    /**
     * Caches the child views of one inflated row; it is created once per inflation and stored as
     * the row view's tag.
     */
    class ViewHolder {
        ImageView authorAvatar;

        ImageView authorAutoLogos;

        TextView authorName;

        TextView title;
        TextView tv_carSerieslName;
        TextView tv_location;
        TextView timeStamp;

        TextView bbsName;

        ImageView isVip;

        ImageView roleName;
        TextView tv_identityName;
        ImageView isExpert;


        /**
         * Three thumbnail slots in display order; showImage fills them left to right.
         */
        ImageView[] imageViews;

        RelativeLayout imageViewlayout;
        TextView imageCount;

        TextView tvReadNum;
        TextView tvReplyNum;
        TextView tvReadRead;

        ImageView ivTag;//问题已解决

        TextView line;

        View travelCoverLayout;
        ImageView travelCoverIv;
        TextView travelImgCountTv;
    }


    /**
     * Shows up to three thumbnails, sizing each slot to the shared measured size before loading
     * its URL with a default placeholder.
     */
    private void showImage(ViewHolder holder, List<SingleBbs.TopicListBean.Images240x160Bean> images) {
        // The strip is made visible before measuring because measureImageWidthAndHeight returns
        // early for an invisible container. In the reverse order the size would stay zero and the
        // slots would keep their layout size.
        holder.imageViewlayout.setVisibility(View.VISIBLE);
        if (mImageWidth == 0 || mImageHeight == 0) {
            measureImageWidthAndHeight(holder.imageViewlayout);
        }

        for (int i = 0; i < 3; i++) {
            // Slots beyond the number of images are hidden, so one image shows a single thumbnail
            // and more than three images show only the first three.
            if (i < images.size()) {
                holder.imageViews[i].setVisibility(View.VISIBLE);
                // The params are cast to LinearLayout.LayoutParams, so the thumbnails' parent in
                // the row layout must be a LinearLayout.
                if (mImageWidth > 0 && mImageHeight > 0) {
                    ViewGroup.LayoutParams params = holder.imageViews[i].getLayoutParams();
                    ((LinearLayout.LayoutParams) params).width = mImageWidth;
                    ((LinearLayout.LayoutParams) params).height = mImageHeight;
                    holder.imageViews[i].setLayoutParams(params);
                }
                ImageLoader.load(images.get(i).getUrl(), holder.imageViews[i], R.drawable.app_thumb_default_640_330, -1, null);
            } else {
                holder.imageViews[i].setVisibility(View.GONE);
            }
        }
    }


    /**
     * Computes one thumbnail size from the screen width and stores it in the shared fields; it
     * does not read the container's measured size.
     */
    private void measureImageWidthAndHeight(View imageContainer) {
        if (imageContainer == null || imageContainer.getVisibility() != View.VISIBLE) {
            return;
        }
        int leftSpaceDp = 60;//左侧间距

        int spaceBetweenDP = 5;//图片之间空余间距

        int leftSpacePX = DisplayUtils.convertDIP2PX(mContext, leftSpaceDp);
        int spaceBetweenPX = DisplayUtils.convertDIP2PX(mContext, spaceBetweenDP);
        // Width subtracts a 60 dp left margin and two 5 dp gaps, then splits the rest three ways;
        // height is two thirds of the width. If the conversions give 180 and 15 px on a 1080 px
        // screen, the width is (1080-180-30)/3 = 290 and the height is 290*2/3 = 193.
        mImageWidth = (LibEnv.screenWidth - leftSpacePX - spaceBetweenPX * 2) / 3;
        mImageHeight = mImageWidth * 2 / 3;
    }

}
