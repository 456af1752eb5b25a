/*
 * Turns one recommended feed entity (RsDataEntity) into screen output, with its numeric classify
 * value deciding each result: the counter label in setMessage1, the pinned or delete marker in
 * setType, the detail screen and its extras in goDetailActivity, and the read-history key in
 * getReadHistory. The image loaders wrap Glide and load only while the view's context is an
 * Activity that is not destroyed. goDetailActivity builds its history record through
 * getReadHistory before it navigates, and isReaded builds the same record to look it up, so
 * writing and lookup agree on the key for each classify value.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.CarPhotoOptionColor;
import cn.com.fentara.android.browser.model.CarPhotoOptionModel;
import cn.com.fentara.android.browser.model.CarPhotoOptionType;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.model.RsDataEntity;
import cn.com.fentara.android.browser.module.commonvideo.LocationVideoActivity;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.information.ui.InformationLiveArticleActivity;
import cn.com.fentara.android.browser.module.information.ui.LiveActivity;
import cn.com.fentara.android.browser.module.library.expert.ArticleActivity;
import cn.com.fentara.android.browser.module.library.expert.ExpertVideoActivity;
import cn.com.fentara.android.browser.module.library.review.CarOwnerReviewActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosBigImageActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosCarModelActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosScreenBigImageActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity;
import cn.com.fentara.android.common.config.Config;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.velrelin.android.basic.Mofang;

import java.util.regex.Pattern;

public class RecommandUtil {

    /**
     * 设置文字
     */
    public static void setMessage1(TextView mMessage1, int classify, String commentCount) {
        // Visible is set first because a recycled view may have been hidden by an earlier bind; a
        // null or empty count then hides it and returns.
        mMessage1.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(commentCount)) {
            mMessage1.setVisibility(View.GONE);
            return;
        }

        // classify picks the unit: 1, 2 and 11 show comments, 3 and 15 plays, 4 picture count, 8
        // replies; any other value hides the view.
        switch (classify) {
            case 1:
            case 2:
            case 11:
                // Only the exact string "0" shows the first-comment prompt; "00" goes through
                // formatNumber unchanged and prints as "00评论".
                if ("0".equals(commentCount)) {
                    mMessage1.setText("抢沙发");
                } else {
                    mMessage1.setText(formatNumber(commentCount) + "评论");
                }
                break;
            case 3:
            case 15:
                mMessage1.setText(formatNumber(commentCount) + "播放");
                break;
            case 4:
                mMessage1.setText(formatNumber(commentCount) + "张");
                break;
            case 8:
                if ("0".equals(commentCount)) {
                    mMessage1.setText("抢沙发");
                } else {
                    mMessage1.setText(formatNumber(commentCount) + "回复");
                }
                break;
            default:
                mMessage1.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Counts of 10000 or more become tenths of 万 (ten thousand), e.g. "12345" gives 1.2345 and
     * prints "1.2万", and "10000" prints "1.0万". Smaller counts, negative numbers and text that is
     * not an int, including values past the int range, come back unchanged; null gives an empty
     * string.
     */
    public static String formatNumber(String number) {
        if (number == null) {
            return "";
        }
        try {
            int n = Integer.valueOf(number);
            if (n >= 10000) {
                return String.format("%.1f万",(float) n / 10000);
            } else {
                return number;
            }
        } catch (NumberFormatException ex) {
            return number;
        }
    }

    /**
     * 设置置顶和删除
     * @param isTop
     */
    public static void setType(TextView mType, RsDataEntity data, boolean isTop) {
        // Drawables are cleared because a recycled view may still hold the delete icon from an
        // earlier bind.
        if (isTop) {//置顶
            mType.setVisibility(View.VISIBLE);
            mType.setText("置顶");
            mType.setCompoundDrawables(null, null, null, null);
            mType.setClickable(false);
        } else {
            // Classify 9, 10, 11, 13 and 14, and items without dislike data, get no delete
            // control; INVISIBLE keeps the view's space so the row does not shift.
            if (data.getClassfy() == 9 ||
                    data.getClassfy() == 10 ||
                    data.getClassfy() == 11 ||
                    data.getClassfy() == 13 ||
                    data.getClassfy() == 14 ||
                    data.getDislike() == null) {
                mType.setVisibility(View.INVISIBLE);
                mType.setClickable(false);
            } else {
                mType.setVisibility(View.VISIBLE);
                // The blank spaces give the text view some width next to the right-side delete
                // icon, which is drawn at its intrinsic size.
                mType.setText("    ");
                mType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.recommand_delete, 0);
                mType.setClickable(true);
            }
        }
        // Stored in every branch, so the view always carries the entity it was last bound to.
        mType.setTag(data);
    }

    public static void goDetailActivity(Activity act, RsDataEntity data, boolean isTop) {
        // Pinned items send a second event in addition to the first.
        Mofang.onExtEvent(act, 8582, "event", null, 0, null, null, null);
        if (isTop) {
            Mofang.onExtEvent(act, 9079, "event", null, 0, null, null, null);
        }

        //上报点击量
        AdUtils.incCounterAsyn(data.getClickCountUrl());

        //添加阅读记录
        ReadHistory readHistory = getReadHistory(data);
        // The record goes to ReadHistoryUtil before the switch, for every classify value,
        // including values that open no screen.
        ReadHistoryUtil.setReadInType(readHistory, readHistory.getReadType());

        // These shared extras reach classify 1, 3, 4 and 8; branches that start a new Bundle send
        // only their own keys.
        Bundle bundle = new Bundle();
        bundle.putString("id", data.getId());
        bundle.putString("channelId", data.getPchannel_id());
        bundle.putString("channelName", data.getChannel_cn_name());
        bundle.putInt("pageNo", data.getPageNo());
        switch (data.getClassfy()) {
            case 1:
                bundle.putInt("fromCount", Config.HOME_DETAIL);
                bundle.putString("recommendArticleSerialId", data.getSerialId());
                bundle.putString("jumpUrl", data.getConsultationUrl());
                IntentUtils.startActivity(act, InformationArticleActivity.class, bundle);
                break;
            case 2:
                bundle = new Bundle();
                bundle.putString("id", data.getId());
                IntentUtils.startActivity(act, ArticleActivity.class, bundle);
                break;
            case 3:
                bundle.putString("vid", data.getId());
                bundle.putString("mediaId", data.getMediaId());
                bundle.putString("mediaUrl", data.getMediaId());
                bundle.putString("cover", data.getPic_url());
                bundle.putString("recommendArticleSerialId", data.getSerialId());
                bundle.putString("jumpUrl", data.getConsultationUrl());
                IntentUtils.startActivity(act, LocationVideoActivity.class, bundle);
                break;
            case 4:
                bundle.putString("title", data.getTitle());
                IntentUtils.startActivity(act, PhotosBigImageActivity.class, bundle);
                break;
            case 5:
                bundle = new Bundle();
                bundle.putString("detailModelId", data.getModelId());
                IntentUtils.startActivity(act, PhotosScreenBigImageActivity.class, bundle);
                break;
            case 6:
                bundle = new Bundle();
                bundle.putString("url", data.getUrl());
                IntentUtils.startActivity(act, FullScreenWebView3DActivity.class, bundle);
                break;
            case 7://车主口碑
                // Only review urls on the carsite.example host, with an optional /auto before
                // /comment/, open the review screen directly; any other url goes to
                // AppUriJumpUtils.dispatchByUrlNo with type 7.
                if (Pattern.compile("^(http[s]?://).*\\.carsite\\.example(/auto)?/comment/").matcher(data.getUrl()).find()) {
                    bundle = new Bundle();
                    // Each path segment is scanned: one containing "sg" gives the serial id with
                    // "sg" removed; otherwise one containing "view_" gives the comment id from its
                    // sixth character up to the first dot. For example,
                    // .../comment/sg123/view_456.html yields serial id "123" and comment id "456".
                    String[] split = data.getUrl().split("/");
                    for (String s : split) {
                        if (s.contains("sg")) {
                            bundle.putString(Config.KEY_CAR_SERIAL_ID, s.replace("sg", ""));
                        }else if (s.contains("view_")) {
                            bundle.putString("commentId", s.substring(5, s.indexOf(".")));
                        }
                    }
                    IntentUtils.startActivity(act, CarOwnerReviewActivity.class, bundle);
                } else {
                    AppUriJumpUtils.dispatchByUrlNo(act, null, data.getUrl(), 7);
                }
                break;
            case 8:
                Mofang.onEvent(act, "information_topic_entry", "首页");
                bundle.putString("recommendArticleSerialId", data.getSerialId());
                bundle.putString("jumpUrl", data.getConsultationUrl());
                IntentUtils.startActivity(act, PostsActivity.class, bundle);
                break;
            case 9:
            case 10:
                // The classify value itself (9 or 10) is passed as the dispatch type.
                AppUriJumpUtils.dispatchByUrlNo(act, null, data.getUrl(), data.getClassfy());
                break;
            case 11:
                // Live items carry their id in the broadcastId query parameter, with slashes
                // stripped, e.g. "789/" becomes "789"; when the parameter is missing or empty
                // nothing opens.
                Uri uri = Uri.parse(data.getUrl());
                String broadcastId = uri.getQueryParameter("broadcastId");
                if (!TextUtils.isEmpty(broadcastId)) {
                    broadcastId = broadcastId.replace("/","");
                    bundle = new Bundle();
                    bundle.putString("id", broadcastId);
                    IntentUtils.startActivity(act, InformationLiveArticleActivity.class, bundle);
                }
                break;
            case 13:
                bundle = new Bundle();
                bundle.putString("url", data.getUrl());
                IntentUtils.startActivity(act, LiveActivity.class, bundle);
                break;
            case 14:
                bundle = new Bundle();
                // Picture items take every value from getPictureConditions(); numeric ids become
                // strings by concatenation with "", and the type, model and color options are sent
                // under curTypeOption, curModelOption and curColorOption, each holding only its
                // id.
                bundle.putInt("position",data.getPictureConditions().getSeq());
                bundle.putString("carSerialId",data.getPictureConditions().getSerialId()+"");
                bundle.putSerializable("modelName",data.getPictureConditions().getTitle());

                CarPhotoOptionType carPhotoOptionType = new CarPhotoOptionType(data.getPictureConditions().getTypeId()+"","");
                CarPhotoOptionModel carPhotoOptionModel = new CarPhotoOptionModel();
                carPhotoOptionModel.setId(data.getPictureConditions().getModelId()+"");
                CarPhotoOptionColor carPhotoOptionColor = new CarPhotoOptionColor();
                carPhotoOptionColor.setId(data.getPictureConditions().getColorId()+"");
                bundle.putSerializable("curTypeOption",carPhotoOptionType);
                bundle.putSerializable("curModelOption",carPhotoOptionModel);
                bundle.putSerializable("curColorOption",carPhotoOptionColor);
                bundle.putString("modelId",data.getPictureConditions().getModelId()+"");
                IntentUtils.startActivity(act, PhotosCarModelActivity.class, bundle);
                break;
            case 15:
                bundle = new Bundle();
                bundle.putString("id", data.getId());
                IntentUtils.startActivity(act, ExpertVideoActivity.class, bundle);
                break;
            // Other values, such as 12, open nothing, though the events, click counter and read
            // history above have already been sent.
            default:
                break;
        }
    }

    public static void loadImage(String url, ImageView mImage, int error) {
        // Loads only when the view belongs to an Activity that is not destroyed; for any other
        // context the call does nothing and the view keeps its current picture. The url passes
        // through HttpManager.checkHttps first, and error serves as both placeholder and failure
        // image.
        if (mImage.getContext() instanceof Activity && !((Activity)mImage.getContext()).isDestroyed()) {
            url = HttpManager.checkHttps(url,true);
            Glide.with(mImage.getContext())
                    .load(url)
                    .apply(new RequestOptions().placeholder(error).error(error))
                    .into(mImage);
        }
    }

    /**
     * Loads a landscape (4:3) picture of the feed, with the landscape default picture while it
     * loads and when it fails or the url is empty.
     */
    public static void loadImageWithLandStyle(String url, ImageView mImage) {
        loadImage(url == null ? "" : url, mImage, R.drawable.app_thumb_default_320_240);
    }

    /**
     * Loads a portrait (vertical short-video) cover, with the portrait default picture while it
     * loads and when it fails or the url is empty.
     */
    public static void loadImageWithVerticalStyle(String url, ImageView mImage) {
        loadImage(url == null ? "" : url, mImage, R.drawable.app_thumb_default_640_1024);
    }

    /** As loadImageRoundConner, with corners of radiusDp dp. */
    public static void loadImageRoundConner(String url, ImageView mImage, int error, int radiusDp) {
        if (mImage.getContext() instanceof Activity && !((Activity)mImage.getContext()).isDestroyed()) {
            url = HttpManager.checkHttps(url,true);
            // radiusDp is converted to pixels and rounded, e.g. 8 dp at density 2.75 gives 22.5
            // and then 22; Math.max keeps the radius at least 1 pixel even for 0 dp.
            int radius = (int) (radiusDp * mImage.getResources().getDisplayMetrics().density + 0.5f);
            Glide.with(mImage.getContext())
                    .load(url)
                    .apply(new RequestOptions().transform(new RoundedCorners(Math.max(1, radius))).placeholder(error).error(error))
                    .into(mImage);
        }
    }

    /** Loads a round picture the way the chat avatars are loaded (GlideUtils.loadImageCircleCropPlus). */
    public static void loadImageCircleCropPlus(String url, ImageView mImage, int error) {
        cn.com.fentara.android.common.rongyun.call.util.GlideUtils.loadImageCircleCropPlus(url, mImage, error);
    }

    /** Loads a round (circle-cropped) picture, such as an avatar, with error as placeholder. */
    public static void loadImageCircleCrop(String url, ImageView mImage, int error) {
        // Same Activity guard and https step as loadImage, with Glide's circle crop applied.
        if (mImage.getContext() instanceof Activity && !((Activity)mImage.getContext()).isDestroyed()) {
            url = HttpManager.checkHttps(url,true);
            Glide.with(mImage.getContext())
                    .load(url)
                    .apply(RequestOptions.circleCropTransform().placeholder(error).error(error))
                    .into(mImage);
        }
    }

    /**
     * Fixed 16-pixel radius that is not scaled by screen density; the radiusDp overload scales.
     */
    public static void loadImageRoundConner(String url, ImageView mImage, int error) {
        if (mImage.getContext() instanceof Activity && !((Activity)mImage.getContext()).isDestroyed()) {
            url = HttpManager.checkHttps(url,true);
            Glide.with(mImage.getContext())
                    .load(url)
                    .apply(new RequestOptions().transform(new RoundedCorners(16)).placeholder(error).error(error))
                    .into(mImage);
        }
    }

    /**
     * readId and readType depend on classify. Articles (1, 2) combine id and page number, e.g. id
     * "123" on page 2 gives "123_2", so each page counts separately; picture sets use the model
     * id, classify 6, 9 and 10 the url, and reviews the comment id. Classify 11 and 13 share type
     * 10, and other values, including 14 and 15, set only the title.
     */
    public static ReadHistory getReadHistory(RsDataEntity data) {
        ReadHistory readHistory = new ReadHistory();
        readHistory.setReadTittl(data.getTitle());
        switch (data.getClassfy()) {
            case 1:
            case 2:
                readHistory.setReadId(data.getId() + "_" + data.getPageNo());
                readHistory.setReadType(0);
                break;
            case 4:
                readHistory.setReadId(data.getId());
                readHistory.setReadType(3);
                break;
            case 5:
                readHistory.setReadId(data.getModelId());
                readHistory.setReadType(7);
                break;
            case 3:
                readHistory.setReadId(data.getId());
                readHistory.setReadType(5);
                break;
            case 6:
                readHistory.setReadId(data.getUrl());
                readHistory.setReadType(9);
                break;
            case 8:
                readHistory.setReadId(data.getId());
                readHistory.setReadType(1);
                break;
            case 7:
                readHistory.setReadId(data.getCommentId());
                readHistory.setReadType(8);
                break;
            case 9:
            case 10:
                readHistory.setReadId(data.getUrl());
                readHistory.setReadType(11);
                break;
            case 11:
                readHistory.setReadId(data.getId());
                readHistory.setReadType(10);
                break;
            case 13:
                readHistory.setReadId(data.getId());
                readHistory.setReadType(10);
                break;
            default:
                break;
        }
        return readHistory;
    }

    /**
     * Rebuilds the same record that goDetailActivity writes, so any change to getReadHistory
     * changes both what is stored and what is looked up.
     */
    public static boolean isReaded(RsDataEntity data) {

        return ReadHistoryUtil.isRead(getReadHistory(data));
    }
}
