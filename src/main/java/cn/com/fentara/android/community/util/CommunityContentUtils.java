/*
 * Fills community title and body TextViews, hiding a view when its text is empty and, for special
 * posts, putting an icon span in front of the text. Other helpers turn raw values into display
 * data: image sizes become one of three ratios, deep-link URLs and share target codes become
 * Chinese labels, share text is cut to 50 characters and timestamps are parsed to milliseconds.
 * Post images load through Glide with a shared default drawable, and post type strings are matched
 * exactly.
 */
package cn.com.fentara.android.community.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.label.TagAndSpanHelper;
import cn.com.fentara.android.common.label.common.DalbeLiaATag;
import cn.com.fentara.android.community.share.bean.ShareTargetBean;
import cn.com.fentara.android.personal.home.PersonalHomeActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommunityContentUtils {

    public  static  int TagColor= Color.parseColor("#FF802D");

    public static void setTitle(TextView title, String content,boolean isIdea) {
        setTitle(title, content, 16,isIdea);
    }

    /**
     * The text size is set before the emptiness check, so even a hidden title gets it; non-empty
     * content passes through StringUtils.fromHtml before display.
     */
    public static void setTitle(TextView title, String content, float ts,boolean isIdea) {
        boolean isEmpty = TextUtils.isEmpty(content);
        title.setTextSize(ts);
        if (isEmpty) {
            title.setVisibility(View.GONE);
        } else {
            content = StringUtils.fromHtml(content);
            title.setVisibility(View.VISIBLE);
            if(isIdea) {
                // The span covers only the first of the two leading spaces, so the icon takes that
                // slot and the second space separates it from the text.
                SpannableStringBuilder spannable = new SpannableStringBuilder("  " + content);
                spannable.setSpan(new IconImageSpan(title.getContext(), R.drawable.img_community_post_special), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                title.setText(spannable);
            }else {
                title.setText(content);
            }
        }
    }

    public static void setContent(TextView textView, String title, String content
            ,boolean isIdea) {
        setContent(textView,title,content,isIdea,0);
    }

    /**
     * A positive maxLine wins. Otherwise the body gets 3 lines when a title is present and 4 when
     * not; for example, maxLine 0 with an empty title gives 4.
     */
    public static void setContent(TextView textView, String title, String content
            ,boolean isIdea,int maxLine) {
        textView.setTextSize(16);
        if (TextUtils.isEmpty(content)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            if (maxLine > 0) {
                textView.setMaxLines(maxLine);
            }else {
                if (!TextUtils.isEmpty(title)) {
                    textView.setMaxLines(3);
                } else {
                    textView.setMaxLines(4);
                }
            }
            //#和@需要加样式
            List<DalbeLiaATag> list = new ArrayList();
            DalbeLiaATag tag = new DalbeLiaATag();
            list.add(tag);
            CharSequence c = TagAndSpanHelper.INSTANCE.getContentWithCustomTag(content, list);
            SpannableStringBuilder stringBuilder;
            // The icon goes on the body only when the title is empty, so when a title is present
            // the body gets no icon here.
            if (TextUtils.isEmpty(title) && isIdea) {
                stringBuilder = new SpannableStringBuilder("  ").append(c);
                stringBuilder.setSpan(new IconImageSpan(textView.getContext(), R.drawable.img_community_post_special), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            } else {
                stringBuilder = new SpannableStringBuilder(c);
            }
            textView.setText(stringBuilder);
        }
    }

    public static boolean showPicSuperiorTag(String title,String content) {
        return TextUtils.isEmpty(title) && TextUtils.isEmpty(content);
    }

    public static void toPersonPage(Context context,String userId,String uIdCard, String uicode) {
        Bundle bundle = new Bundle();
        // String.valueOf turns a null userId into the text "null" instead of leaving the extra
        // out; the analytics call runs after the activity start is requested.
        bundle.putString("userId", String.valueOf(userId));
        IntentUtils.startActivity(context,OtherInforCenterMainActivity.class,bundle);
        CommunitySensorHelper.personPageView(userId,uIdCard,uicode);
    }

    public static void toPersonPage(Context context,String userId) {
        PersonalHomeActivity.start(context,userId);
    }

    //动态图的宽/高
    public static Pair<Float,Boolean> getImageRadioAndIsLongPic(int width,int height) {
        // The ratio is width over height, or 1 when either is zero. The long-picture flag is taken
        // from the raw ratio before it is snapped to 1.3333334 when wider than tall, 0.75 when
        // taller, or 1 when square. Example: 300 by 1200 gives 0.25, so isLongPic is true and 0.75
        // is returned.
        float radio = 1.0f;
        if (width != 0 && height != 0) {
            radio = width / (float) height;
        }
        boolean isLongPic = radio <= 0.3f;
        if (radio > 1.0f) {
            radio = 1.3333334f;
        } else if (radio < 1.0f) {
            radio = 0.75f;
        }
        return new Pair<>(radio,isLongPic);
    }

    /**
     * Checks run in order using substring matching, so the first matching scheme decides the
     * label. An empty url gives an empty string and an unmatched one gives the catch-all label.
     */
    public static String getContentType(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.contains("pcautobrowser://clubDetail") || url.contains("pcautobrowser://clubList")) {
            return "社区";
        } else if (url.contains("pcautobrowser://topicDetail") || url.contains("pcautobrowser://topicList")) {
            return "话题";
        } else if (url.contains("pcautobrowser://postDetail")) {
            return  "动态";
        } else if (url.contains("pcautobrowser://usersList")) {
            return "用户";
        } else if (url.contains("pcautobrowser://information-article/") || url.contains("pcautobrowser://hj-article")) {
            return "文章";
        } else if (url.contains("pcautobrowser://expert-small-video")) {
            return "短视频";
        } else if (url.contains("pcautobrowser://hj-video-article") || url.contains("pcautobrowser://information-vedio")) {
            return "视频";
        } else {
            return "其他";
        }
    }

    /**
     * Codes not listed, such as 6, 7 or 12, fall to the catch-all label; a null bean throws
     * NullPointerException on the field read.
     */
    public static String getShareType(ShareTargetBean shareTargetBean) {
        if (1 == shareTargetBean.shareTarget) {
            return "微信好友";
        } else if (2 == shareTargetBean.shareTarget) {
            return "微信朋友圈";
        } else if (5 == shareTargetBean.shareTarget) {
            return "新浪微博";
        } else if (3 == shareTargetBean.shareTarget) {
            return "QQ好友";
        } else if (4 == shareTargetBean.shareTarget) {
            return "QQ空间";
        } else if (8 == shareTargetBean.shareTarget) {
            return "复制链接";
        } else if (9 == shareTargetBean.shareTarget) {
            return "转发";
        } else if (11 == shareTargetBean.shareTarget) {
            return "删除";
        } else if (10 == shareTargetBean.shareTarget) {
            return "举报";
        } else if (14 == shareTargetBean.shareTarget) {
            return "下载到本地";
        } else if (13 == shareTargetBean.shareTarget) {
            return "制作海报";
        } else {
            return "其他";
        }
    }

    /**
     * Keeps at most the first 50 characters. A 120-character string yields its first 50, and a
     * 50-character string goes through substring and comes back whole.
     */
    public static String getShareContentByLimit(String content) {
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        if (content.length() < 50) {
            return content;
        }
        return content.substring(0,50);
    }

    /**
     * Returns epoch milliseconds in the device's default time zone. Any parse failure, including
     * null or wrongly formatted input, is caught and gives 0.
     */
    public static long parseTimeForString(String timeStr) {
        SimpleDateFormat simpleDateFormat = null;

        // SimpleDateFormat is not thread-safe, so a new one is made on each call rather than
        // shared.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

        long seconds = 0;

        try {
            seconds = simpleDateFormat.parse(timeStr).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return seconds;
    }

    public static void loadPostImage(ImageView imageView, String urlSmall) {
        loadPostImage(imageView,urlSmall,"");
    }

    public static void loadPostImage(ImageView imageView, String urlSmall, String thumb) {
        RequestBuilder<Drawable> thumbnailRequest = null;
        // A separate thumbnail request is built only when thumb is non-empty and differs from the
        // main URL; otherwise thumbnail receives null.
        if (!TextUtils.isEmpty(thumb) && !thumb.equals(urlSmall)) {
            thumbnailRequest = Glide.with(imageView).load(thumb);
        }
        // DATA caches the fetched source data on disk. The same default drawable is used for
        // placeholder, fallback (null model) and error.
        RequestOptions requestOptions = RequestOptions.
                diskCacheStrategyOf(DiskCacheStrategy.DATA)
                .placeholder(com.aliyun.demo.R.drawable.bbs_image_default).fallback(com.aliyun.demo.R.drawable.bbs_image_default)
                .error(com.aliyun.demo.R.drawable.bbs_image_default);

        Glide.with(imageView).load(urlSmall).thumbnail(thumbnailRequest)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * These are exact, case-sensitive comparisons; TextUtils.equals returns false for a null type
     * instead of throwing.
     */
    public static boolean isPkType(String type) {
        return TextUtils.equals("PK",type);
    }

    public static boolean isVoteType(String type) {
        return TextUtils.equals("Vote",type);
    }

    public static boolean isSingleOptionType(String type) {
        return TextUtils.equals("Single",type);
    }

    public static boolean isMultiplyOptionType(String type) {
        return TextUtils.equals("Multiply",type);
    }
}
