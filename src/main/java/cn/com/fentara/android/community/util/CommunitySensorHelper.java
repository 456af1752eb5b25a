/*
 * Builds analytics events for the community, publish, message-center and search screens and hands
 * each one to DogCat.INSTANCE. Every method is static and works only from its arguments. Most
 * methods fill a fresh JSONObject with dalbelia_* properties, sometimes leaving a property out
 * when its value is empty, zero or null, then pass it with a fixed event name to track, trackClick
 * or the timer pair. The screen-duration methods take two calls on the same event name: a call
 * with the start flag true begins timing, and a later call with it false attaches the properties
 * and ends timing. contentCardExposure alone reads a bean, choosing a content category from the
 * bean's concrete type before it reports.
 */
package cn.com.fentara.android.community.util;

import android.text.TextUtils;

import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.community.square.bean.CommunityForwardBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareBaseBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareMultiPicBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareSinglePicBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareVideoBean;
import cn.com.fentara.android.community.square.bean.SquareRecommendResponse;
import cn.com.fentara.android.community.topic.bean.CommunityBrowseSinglePicBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares no instance state, so each call stands alone apart from the paired timer calls.
 */
public class CommunitySensorHelper {
    /**
     * Property name for the originating screen, shared by every method that takes a source
     * argument. dalbeLiaPublishExitPopUpClick writes the same text as a literal, so renaming this
     * constant would not change that event.
     */
    public static final String Key_Source = "dalbelia_source";

    // 页面曝光
    public static void pageExposure(String pageName, boolean isStart, String source) {
        // A true flag only starts timing for pageName and sends no properties. The source is
        // attached on the false call, so callers must pair a true call with a later false call
        // that uses the same pageName.
        if (isStart) {
            DogCat.INSTANCE.trackTimerStartInMillis(pageName, true);
        } else {
            JSONObject object = new JSONObject();
            // Only JSONException is caught here, so a runtime exception thrown by the tracker
            // reaches the caller, unlike the click methods below that catch Exception.
            try {
                object.put(Key_Source, source);
                DogCat.INSTANCE.trackTimerEndInMillis(pageName, object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // 社区详情页曝光
    public static void communityDetailPageExposure(boolean isStart, long communityId, String communityName, String source) {
        // The event name in this branch must match the one in the end branch exactly, because
        // start and end are tied together only by that string. The community id and name are sent
        // only when timing ends.
        if (isStart) {
            DogCat.INSTANCE.trackTimerStartInMillis("DalbeLiaCommunityDetailView", true);
        } else {
            JSONObject object = new JSONObject();
            try {
                object.put("dalbelia_community_id", communityId);
                object.put("dalbelia_community_name", communityName);
                object.put(Key_Source, source);
                DogCat.INSTANCE.trackTimerEndInMillis("DalbeLiaCommunityDetailView", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // 话题详情页曝光
    public static void topicDetailPageExposure(boolean isStart, long topicId, String topicName, String contentForm, String source) {
        // Same two-call pattern as communityDetailPageExposure, with topic id, topic name and
        // content form attached only on the ending call.
        if (isStart) {
            DogCat.INSTANCE.trackTimerStartInMillis("DalbeLiaCommunityTopicView", true);
        } else {
            JSONObject object = new JSONObject();
            try {
                object.put("dalbelia_topic_id", topicId);
                object.put("dalbelia_topic_name", topicName);
                object.put("dalbelia_content_form", contentForm);
                object.put(Key_Source, source);
                DogCat.INSTANCE.trackTimerEndInMillis("DalbeLiaCommunityTopicView", object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    // 社区广场点击事件
    public static void squareElementClick(String contentType, String contentId, int position, String elementName) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_content_type", contentType);
            // A contentId of "0" counts as no id and the property is omitted. TextUtils.equals is
            // used so that a null contentId does not throw during the comparison.
            if (!TextUtils.equals("0", contentId)) {
                object.put("dalbelia_content_id", contentId);
            }
            // Positions of zero or below are omitted, so position 3 is sent as 3 while 0 or -1
            // leaves dalbelia_position_number out. For the first item to carry a position,
            // numbering must start at 1.
            if (position > 0) {
                object.put("dalbelia_position_number", position);
            }
            object.put("dalbelia_element_name", elementName);

            DogCat.INSTANCE.trackClick("DalbeLiaCommunitySquareElementClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 社区列表点击
    public static void communityListElementClick(String communityId, String elementName) {
        JSONObject object = new JSONObject();
        try {
            // The community id is sent as given, with no filtering of "0", unlike
            // squareElementClick.
            object.put("dalbelia_community_id", communityId);
            object.put("dalbelia_element_name", elementName);

            DogCat.INSTANCE.trackClick("DalbeLiaCommunityClubListElementClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 社区内点击事件
    public static void communityDetailElementClick(String communityId, String contentType, String contentId, int position, String elementName) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_community_id", communityId);
            object.put("dalbelia_content_type", contentType);
            // Unlike squareElementClick, contentId is always sent here, even when it is "0". Only
            // the position is filtered, by the same greater-than-zero rule.
            object.put("dalbelia_content_id", contentId);
            if (position > 0) {
                object.put("dalbelia_position_number", position);
            }
            object.put("dalbelia_element_name", elementName);

            DogCat.INSTANCE.trackClick("DalbeLiaCommunityClubElementClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void communityVoteSuccess(String contentId, String contentName, String contentType) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_content_id", contentId);
            object.put("dalbelia_content_name", contentName);
            object.put("dalbelia_content_type", contentType);

            // Reported through trackClick, like the element-click methods, rather than through
            // track.
            DogCat.INSTANCE.trackClick("DalbeLiaCommunityVoteSuccess", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 话题列表点击事件
    public static void topicListElementClick(String topicId, String tabName, String elementName) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_topic_id", topicId);
            // The tab property has no dalbelia_ prefix, which makes it the one key in this method
            // named differently from the rest.
            object.put("tab_name", tabName);
            object.put("dalbelia_element_name", elementName);

            DogCat.INSTANCE.trackClick("DalbeLiaCommunityTopicListElementClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 话题内点击事件
    public static void topicDetailElementClick(String topicId, String contentForm, String contentType, String contentId, int position, String elementName) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_topic_id", topicId);
            object.put("dalbelia_content_form", contentForm);
            object.put("dalbelia_content_type", contentType);
            object.put("dalbelia_content_id", contentId);
            // Uses the same greater-than-zero position rule as the other element-click methods,
            // while topic id, form, type and content id are always written.
            if (position > 0) {
                object.put("dalbelia_position_number", position);
            }
            object.put("dalbelia_element_name", elementName);

            DogCat.INSTANCE.trackClick("DalbeLiaCommunityTopicElementClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 内容卡片曝光
    public static void contentCardExposure(String pageName, CommunitySquareBaseBean bean) {
        // data stays null unless bean is one of the five recognised types. A null bean, or any
        // other subtype, fails every instanceof test, and the method then returns below without
        // reporting anything.
        SquareRecommendResponse data = null;
        String contentCategory = "";
        if (bean instanceof CommunitySquareSinglePicBean) { // 图文-单图
            data = ((CommunitySquareSinglePicBean) bean).data;
            contentCategory = "图文";
        } else if (bean instanceof CommunitySquareMultiPicBean) { // 图文-多图
            data = ((CommunitySquareMultiPicBean) bean).data;
            contentCategory = "图文";
        } else if (bean instanceof CommunitySquareVideoBean) { // 视频
            data = ((CommunitySquareVideoBean) bean).data;
            contentCategory = "视频";
        } else if (bean instanceof CommunityForwardBean) { // 转发
            data = ((CommunityForwardBean) bean).data;
            contentCategory = "转发";
        } else if (bean instanceof CommunityBrowseSinglePicBean) {
            data = ((CommunityBrowseSinglePicBean) bean).data;
            contentCategory = "图文";
            if (data != null && !TextUtils.isEmpty(data.vodId)) {
                contentCategory = "视频";
            }
        }

        if (data == null) {
            return;
        }
        JSONObject object = new JSONObject();
        try {
            // The content id is converted with String.valueOf so that it is sent as text. The
            // content type is always the fixed value 动态, whatever the bean type.
            object.put("dalbelia_content_id", String.valueOf(data.contentId));
            object.put("dalbelia_content_type", "动态");
            object.put("dalbelia_content_name", data.title);
            object.put("dalbelia_content_category", contentCategory);
            // The picture count is sent only for non-video content, meaning vodId is empty, and
            // only when images is non-null and non-empty. A video card never reports
            // dalbelia_pic_num even if it has images.
            if (TextUtils.isEmpty(data.vodId) && data.images != null && data.images.size() > 0) {
                object.put("dalbelia_pic_num", data.images.size());
            }
            // Duration is divided by 1000f and sent as a decimal string, so 2500 becomes "2.5" and
            // 60000 becomes "60.0". A zero or negative duration leaves dalbelia_content_time out.
            if (data.duration > 0) {
                object.put("dalbelia_content_time", String.valueOf(data.duration / 1000f));
            }

            // The author id is stringified like the content id, and the key uses a capital I,
            // matching personPageView and dalbeLiaCommunityPostView.
            object.put("dalbelia_author_Id", String.valueOf(data.authorId));
            object.put("dalbelia_author_name", data.nickname);
            object.put("dalbelia_page_name", pageName);

            // Exposure goes through track rather than trackClick, and the page name comes from the
            // caller rather than the bean.
            DogCat.INSTANCE.track("DalbeLiaContentCardExposure", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 内容卡片点击
    public static void contentCardClick(String contentType, String contentId, String elementName, String pageName) {
        JSONObject object = new JSONObject();
        try {
            // All four properties are always written. This method does no position or empty-value
            // filtering.
            object.put("dalbelia_content_type", contentType);
            object.put("dalbelia_content_id", contentId);
            object.put("dalbelia_page_name", pageName);
            object.put("dalbelia_element_name", elementName);

            DogCat.INSTANCE.trackClick("DalbeLiaContentCardElementClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击加关注取消关注类的追踪埋点
     *
     * @param contentId  发布人ID
     * @param contentName  内容名称
     * @param contentCategory  动态类别
     * @param source  来源
     * @param isAttention  true 加关注 false 取消关注
     * @param isSuccess 是否成功
     */
    public static void dalbeLiaFollow(String contentId, String contentName, String contentCategory,
                                    String source, boolean isAttention, boolean isSuccess) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_content_id", contentId);
            object.put("dalbelia_content_name", contentName);
            object.put("dalbelia_content_category", contentCategory);
            object.put(Key_Source, source);
            // isAttention picks 关注 for follow and 取消关注 for unfollow. The success flag is stored as
            // a JSON boolean, not as text.
            object.put("dalbelia_operate_type", isAttention ? "关注" : "取消关注");
            object.put("dalbelia_is_success", isSuccess);
            // The event name PCautofollow lacks the DalbeLia prefix used by the other events here.
            // A JSONException is caught and dropped without printing.
            DogCat.INSTANCE.track("PCautofollow", object);
        } catch (JSONException e) {
        }
    }

    public static void personPageView(String authorId, String authorName, String source) {
        JSONObject object = new JSONObject();
        try {
            // Keeping the key as dalbelia_author_Id, with a capital I, keeps this event's author
            // property identical to the one written by the card exposure.
            object.put("dalbelia_author_Id", authorId);
            object.put("dalbelia_author_name", authorName);
            object.put(Key_Source, source);
            DogCat.INSTANCE.track("DalbeLiaHomepageView", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void contentShare(String contentId, String contentType, String pageName, String shareType) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_content_id", contentId);
            object.put("dalbelia_content_type", contentType);
            object.put("dalbelia_page_name", pageName);
            // shareType is passed through unchanged; none of the four properties is filtered.
            object.put("dalbelia_share_type", shareType);
            DogCat.INSTANCE.track("DalbeLiaContentShare", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void contentLike(String contentId, String contentType, String pagename, boolean isLike) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_content_id", contentId);
            object.put("dalbelia_content_type", contentType);
            object.put("dalbelia_page_name", pagename);
            // isLike picks 点赞 or 取消点赞 for the same dalbelia_operate_type key that dalbeLiaFollow
            // uses for follow actions.
            object.put("dalbelia_operate_type", isLike ? "点赞" : "取消点赞");
            DogCat.INSTANCE.track("DalbeLiaContentLike", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void contentComment(String contentId, String contentType, String contentCategory, String pageName, boolean isSuccess, int atNum) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_content_id", contentId);
            object.put("dalbelia_content_type", contentType);
            object.put("dalbelia_content_category", contentCategory);
            object.put("dalbelia_page_name", pageName);
            object.put("dalbelia_is_success", isSuccess);
            // atNum is always sent, including 0, unlike the positions elsewhere, which are dropped
            // when they are not positive.
            object.put("dalbelia_at_number", atNum);

            DogCat.INSTANCE.track("DalbeLiaContentComment", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void contentDelete(String contentId, String pageName, boolean isSuccess) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_content_id", contentId);
            object.put("dalbelia_page_name", pageName);
            object.put("dalbelia_is_success", isSuccess);

            // Reported under the event name DalbeLiaCommentDelete, with the content id, page name
            // and success flag.
            DogCat.INSTANCE.track("DalbeLiaCommentDelete", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发布页浏览
     *
     * @param operateType 操作类型
     * @param postId      动态ID，为空时不上报
     * @param source      来源
     */
    public static void dalbeLiaPublishPageView(String operateType, String postId, String source) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_operate_type", operateType);
            // TextUtils.isEmpty treats null and "" alike, so a call with either postId sends only
            // the operate type and source.
            if (!TextUtils.isEmpty(postId)) {
                object.put("dalbelia_post_id", postId);
            }
            object.put(Key_Source, source);
            DogCat.INSTANCE.track("DalbeLiaPublishPageView", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发布页相关事件
     *
     * @param operateType 操作类型
     * @param postId      动态ID，为空时不上报
     * @param elementName 事件名称
     */
    public static void dalbeLiaPublishPageElementClick(String operateType, String postId, String elementName) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_operate_type", operateType);
            if (!TextUtils.isEmpty(postId)) {
                object.put("dalbelia_post_id", postId);
            }
            object.put("dalbelia_element_name", elementName);
            // Sent with track although it records a click, unlike the square and topic click
            // methods, which use trackClick.
            DogCat.INSTANCE.track("DalbeLiaPublishPageElementClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 插入话题弹框弹出
     */
    public static void dalbeLiaInsertTopicPopUpView() {
        // Sends the event name alone through the one-argument track overload, with no properties
        // object.
        DogCat.INSTANCE.track("DalbeLiaInsertTopicPopUpView");
    }

    /**
     * 插入话题弹框内容点击
     *
     * @param elementName  事件名称
     */
    public static void dalbeLiaInsertTopicPopUpClick(String elementName) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_element_name", elementName);
            DogCat.INSTANCE.track("DalbeLiaInsertTopicPopUpClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 选择话题页浏览
     */
    public static void dalbeLiaTopicChooseView() {
        // Uses the same property-free form as dalbeLiaInsertTopicPopUpView.
        DogCat.INSTANCE.track("DalbeLiaTopicChooseView");
    }

    /**
     * 选择话题页相关事件
     *
     * @param elementName  事件名称
     */
    public static void dalbeLiaTopicChooseClick(String elementName, Long topicId) {
        JSONObject object = new JSONObject();
        try {
            // The topic id is a boxed Long so that null can leave the key out. A value such as 12
            // is sent as the number 12.
            if (topicId != null) {
                object.put("dalbelia_topic_id", topicId);
            }
            object.put("dalbelia_element_name", elementName);
            DogCat.INSTANCE.track("DalbeLiaTopicChooseClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发布结果
     *
     * @param operateType 操作类型
     * @param postId      动态ID，为空时不上报
     */
    public static void dalbeLiaPublishResult(String operateType, boolean isSuccess, String postId, String contentType, int atNumber) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_operate_type", operateType);
            object.put("dalbelia_is_success", isSuccess);
            // Follows the same empty-postId rule as dalbeLiaPublishPageView. isSuccess and
            // atNumber are always written, so a failed publish still reports its at-count.
            if (!TextUtils.isEmpty(postId)) {
                object.put("dalbelia_post_id", postId);
            }
            object.put("dalbelia_content_type", contentType);
            object.put("dalbelia_at_number", atNumber);
            DogCat.INSTANCE.track("DalbeLiaPublishResult", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发布弹框相关埋点
     *
     * @param elementName  事件名称
     */
    public static void dalbeLiaPublishPopUpClick(String elementName) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_element_name", elementName);
            DogCat.INSTANCE.track("DalbeLiaPublishPopUpClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发布页退出确认弹框的点击埋点
     *
     * @param operateType 操作类型（发布 / 编辑）
     * @param source      来源页面
     * @param isExit      true 为确认退出，false 为取消
     */
    public static void dalbeLiaPublishExitPopUpClick(String operateType, String source, boolean isExit) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_operate_type", operateType);
            // Writes the source key as a literal rather than through Key_Source. The text is
            // identical today, so both paths produce the same property.
            object.put("dalbelia_source", source);
            // isExit selects 确认退出 or 取消 as the element name instead of taking the name from the
            // caller.
            object.put("dalbelia_element_name", isExit ? "确认退出" : "取消");
            DogCat.INSTANCE.track("DalbeLiaPublishExitPopUpClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //*********************** 消息中心 开始  **********************//

    /**
     * 消息中心浏览
     *
     * @param source  来源
     */
    public static void dalbeLiaMessageCenterView(String source) {
        JSONObject object = new JSONObject();
        try {
            // The message-center page views each send only the source property under their own
            // event name. They call track directly rather than the timer pair, so this code
            // measures no duration for them.
            object.put(Key_Source, source);
            DogCat.INSTANCE.track("DalbeLiaMessageCenterView", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dalbeLiaCommentPageView(String source) {
        JSONObject object = new JSONObject();
        try {
            object.put(Key_Source, source);
            DogCat.INSTANCE.track("DalbeLiaCommentPageView", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dalbeLiaLikePageView(String source) {
        JSONObject object = new JSONObject();
        try {
            object.put(Key_Source, source);
            DogCat.INSTANCE.track("DalbeLiaLikePageView", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dalbeLiaSysNoticePageView(String source) {
        JSONObject object = new JSONObject();
        try {
            object.put(Key_Source, source);
            DogCat.INSTANCE.track("DalbeLiaSysNoticePageView", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dalbeLiaSysNoticePageElementClick(String contentType, String contentId, String contentCategory, String elementName) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_content_type", contentType);
            // Sends all four properties without filtering, whereas the comment, like and at page
            // clicks below skip a null content type and id.
            object.put("dalbelia_content_id", contentId);
            object.put("dalbelia_content_category", contentCategory);
            object.put("dalbelia_element_name", elementName);
            DogCat.INSTANCE.track("DalbeLiaSysNoticePageElementClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dalbeLiaSaleConsultantPageView(String source) {
        JSONObject object = new JSONObject();
        try {
            object.put(Key_Source, source);
            DogCat.INSTANCE.track("DalbeLiaSaleConsultantPageView", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dalbeLiaSaleConsultantPageClick(String elementName) {
        JSONObject object = new JSONObject();
        try {
            // Takes only an element name, like dalbeLiaPublishPopUpClick and
            // dalbeLiaMessageCenterElementClick.
            object.put("dalbelia_element_name", elementName);
            DogCat.INSTANCE.track("DalbeLiaSaleConsultantPageClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dalbeLiaMessageCenterElementClick(String elementName) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_element_name", elementName);
            DogCat.INSTANCE.track("DalbeLiaMessageCenterElementClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dalbeLiaCommentPageElementClick(String pageName, String contentType, String contentId, String elementName) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_page_name", pageName);
            // Only null is filtered here, so an empty string is still sent.
            // dalbeLiaCommunityPostElementClick instead drops empty values as well, through
            // TextUtils.isEmpty.
            if (contentType != null)  {
                object.put("dalbelia_content_type", contentType);
            }
            if (contentId != null)  {
                object.put("dalbelia_content_id", contentId);
            }
            object.put("dalbelia_element_name", elementName);
            DogCat.INSTANCE.track("DalbeLiaCommentPageElementClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dalbeLiaLikePageElementClick(String pageName, String contentType, String contentId, String elementName) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_page_name", pageName);
            // Uses the same null-only filtering as dalbeLiaCommentPageElementClick: a null content
            // type or id is left out, while an empty string is still sent.
            if (contentType != null)  {
                object.put("dalbelia_content_type", contentType);
            }
            if (contentId != null)  {
                object.put("dalbelia_content_id", contentId);
            }
            object.put("dalbelia_element_name", elementName);
            DogCat.INSTANCE.track("DalbeLiaLikePageElementClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dalbeLiaAtPageView(String source) {
        JSONObject object = new JSONObject();
        try {
            object.put(Key_Source, source);
            DogCat.INSTANCE.track("DalbeLiaAtPageView", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dalbeLiaAtPageElementClick(String pageName, String contentType, String contentId, String elementName) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_page_name", pageName);
            // Filters content type and id on null only, as in the comment and like page clicks.
            if (contentType != null)  {
                object.put("dalbelia_content_type", contentType);
            }
            if (contentId != null)  {
                object.put("dalbelia_content_id", contentId);
            }
            object.put("dalbelia_element_name", elementName);
            object.put("dalbelia_element_name", elementName);
            DogCat.INSTANCE.track("DalbeLiaAtPageElementClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //*********************** 消息中心 结束  **********************//

    /**
     * 社区详情（动态）内元素点击
     *
     * @param postId      动态ID
     * @param postType    动态类型
     * @param contentType 元素类型，为空时不上报
     * @param contentId   元素ID，为空时不上报
     * @param elementName 元素名称
     */
    public static void dalbeLiaCommunityPostElementClick(String postId, String postType, String contentType, String contentId, String elementName) {
        JSONObject object = new JSONObject();
        try {
            // Post id and type are always sent. Content type and id are dropped when null or
            // empty, so a call can report only the post fields and the element name.
            object.put("dalbelia_post_id", postId);
            object.put("dalbelia_post_type", postType);
            if (!TextUtils.isEmpty(contentType)) {
                object.put("dalbelia_content_type", contentType);
            }
            if (!TextUtils.isEmpty(contentId)) {
                object.put("dalbelia_content_id", contentId);
            }
            object.put("dalbelia_element_name", elementName);
            // A JSONException is caught and ignored without logging, as in dalbeLiaFollow.
            DogCat.INSTANCE.track("DalbeLiaCommunityPostElementClick", object);
        } catch (JSONException e) {
        }
    }

    /**
     * 进入社区详情（动态）追踪埋点
     *
     * @param postId        动态ID
     * @param postType      动态类型
     * @param postName      动态名称
     * @param picNum        图片数量
     * @param contentTime   视频时长
     * @param authorId      发表人ID
     * @param authorName    发表人
     * @param source        页面来源
     * @param eventDuration 社区详情页停留时长
     */
    public static void dalbeLiaCommunityPostView(String postId, String postType, String postName
            , Integer picNum, String contentTime, String authorId, String authorName, String source, Long eventDuration) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_post_id", postId);
            object.put("dalbelia_post_type", postType);
            // Optional properties use two tests. Text values are skipped when null or empty
            // through TextUtils.isEmpty, while the boxed picNum is skipped only when null, so a
            // picNum of 0 is still sent as 0.
            if (!TextUtils.isEmpty(postName)) {
                object.put("dalbelia_post_name", postName);
            }
            if (picNum != null) {
                object.put("dalbelia_pic_num", picNum);
            }
            if (!TextUtils.isEmpty(contentTime)) {
                object.put("dalbelia_content_time", contentTime);
            }
            object.put("dalbelia_author_Id", authorId);
            object.put("dalbelia_author_name", authorName);
            object.put(Key_Source, source);
            // The duration goes under $event_duration, the only key here with a dollar prefix. Its
            // value is supplied by the caller rather than by the timer pair used in the
            // page-exposure methods.
            object.put("$event_duration", eventDuration);
            DogCat.INSTANCE.track("DalbeLiaCommunityPostView", object);
        } catch (JSONException e) {
        }
    }

    /**
     * 搜索结果
     *
     * @param keyword      搜索关键词
     * @param keywordType  搜索关键词类型
     * @param resultNumber 搜索结果数量
     * @param failReason   搜索失败原因，为空时不上报
     */
    public static void searchResult(String keyword, String keywordType, int resultNumber, String failReason) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_keyword", keyword);
            object.put("dalbelia_keyword_type", keywordType);
            // The result count is always sent, including 0 for an empty search. A search with 5
            // results and no failure reason sends only keyword, keyword type and 5.
            object.put("dalbelia_search_result_num", resultNumber);
            if (!TextUtils.isEmpty(failReason)) {
                object.put("dalbelia_fail_reason", failReason);
            }
            DogCat.INSTANCE.track("DalbeLiaSearchResult", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 搜索结果页面浏览时长
     *
     * @param keyword     搜索关键词
     * @param isSearch    true 开始计时 false 结束计时并上报
     * @param source      来源
     */
    public static void searchResultPageView(boolean isSearch, String keyword, String source) {
        // A true isSearch starts timing and a false one ends it with keyword and source attached,
        // so the keyword passed to the ending call is the one reported.
        if (isSearch) {
            DogCat.INSTANCE.trackTimerStartInMillis("DalbeLiaSearchResultPageView", true);
        } else {
            JSONObject object = new JSONObject();
            try {
                object.put(Key_Source, source);
                object.put("dalbelia_keyword", keyword);
                // This ending call passes a third argument, 1L, which the other timer-ending
                // methods here do not pass.
                DogCat.INSTANCE.trackTimerEndInMillis("DalbeLiaSearchResultPageView", object, 1L);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 搜索结果列表点击
     *
     * @param keyword           搜索关键词
     * @param contentId         社区/用户/内容ID
     * @param contentType       社区/用户/内容
     * @param contentName       社区/用户/内容名称
     * @param source            来源
     */
    public static void communitySearchListClick(String keyword, String contentId, String contentType, String contentName, String source) {
        JSONObject object = new JSONObject();
        try {
            // All five properties are written without filtering and sent through track.
            object.put("dalbelia_keyword", keyword);
            object.put("dalbelia_content_id", contentId);
            object.put("dalbelia_content_type", contentType);
            object.put("dalbelia_content_name", contentName);
            object.put(Key_Source, source);
            DogCat.INSTANCE.track("DalbeLiaCommunitySearchListClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页车友热聊各爆款栏目点击
     *
     * @param contentType       内容类型
     * @param contentId         内容ID
     * @param elementName       元素名称
     */
    public static void homeClubDiscussClick(String contentType, String contentId, String elementName) {
        JSONObject object = new JSONObject();
        try {
            object.put("dalbelia_content_id", contentId);
            object.put("dalbelia_content_type", contentType);
            object.put("dalbelia_element_name", elementName);

            // Sent through track with content id, type and element name, none of them filtered.
            DogCat.INSTANCE.track("DalbeLiaHomeClubDiscussClick", object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
