/*
 * Binds a mixed RecyclerView feed of forum posts (view type 101) and four ad layouts (99, 98, 97,
 * 96) from BBSSquareChoiceModel items, and sends taps on rows and their child views to post,
 * forum, profile, reply, share, login and ad screens. convert dispatches on the view type. Post
 * rows go through initBBSItemData, which fills the views, sizes the nested image grid through
 * initImageList, warms caches and fires an exposure event. Taps reach onItemClick and
 * onItemChildClick because the constructor registers the adapter as its own listener and lists the
 * clickable child ids. The public isHot flag is shared state that picks the page name written into
 * every tracking event and post-source call, so it should be set before rows bind.
 */
package cn.com.fentara.android.browser.module.home.bbs.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsReplyTranslucentActivity;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.TrackUtils;
import cn.com.fentara.android.browser.SensorsHelperKt;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.home.bbs.BBSTrackKt;
import cn.com.fentara.android.browser.module.home.bbs.PostsDetailActivity;
import cn.com.fentara.android.browser.module.home.bbs.model.BBSSquareChoiceModel;
import cn.com.fentara.android.browser.module.home.recommend.bbs.BBSCommentUtils;
import cn.com.fentara.android.browser.module.home.recommend.bbs.BBSShareActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.widget.TagTextView;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.DataCache;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.Recyclers;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.gilde.GlideUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pc.utils.NetworkUtil;
import com.pc.utils.json.JsonUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements LoadMoreModule so the base adapter asks addLoadMoreModule for a load-more helper.
 * Each item picks its layout through getItemType, which must match one of the types registered in
 * the constructor.
 */
public class RecommendBBSAdapter2 extends BaseMultiItemQuickAdapter<BBSSquareChoiceModel, RecommendBBSAdapter2.BBSListViewHolder> implements OnItemChildClickListener, OnItemClickListener, LoadMoreModule {



    /**
     * Set from the constructor argument and read only by the two-argument replyIntent, as the host
     * for startActivityForResult, so result code 100 comes back to this activity.
     */
    Activity activity;//父布局传入
    /**
     * Holds the single label "最新评论" that tagTextView shows beside a non-empty latest-comment
     * preview. Empty previews get a fresh empty list instead.
     */
    List<String> tags;

    /**
     * When true, tracking and SensorsHelperKt.setPostsDalbeliaSource report "车友圈广场页-热门页",
     * otherwise "车友圈广场页-精选页". It is read at each bind and tap, so a change affects later events
     * only.
     */
    public boolean isHot;

    public RecommendBBSAdapter2(Activity context) {
        super();

        tags = new ArrayList<>();
        tags.add("最新评论");

        activity = context;

        // Type 101 is the post card. convert and onItemClick both test this number, so changing it
        // means changing those checks too.
        addItemType(101, R.layout.item_recommend_bbs);

        addItemType(99, R.layout.lib_item_recom_list_style0_layout2);

        addItemType(98, R.layout.lib_item_recom_list_style7_layout2);

        addItemType(97, R.layout.information_channel_feature_item_ad2);//大图广告

        addItemType(96, R.layout.ad_group_view_copy2);

        // Only views whose ids are listed here are wired to onItemChildClick, so a new case in
        // that switch needs its id added here as well.
        addChildClickViewIds(R.id.id_share_btn, R.id.id_comment_btn, R.id.id_likes_btn, R.id.id_bbs_name, R.id.id_author_head, R.id.id_bbs_new_comment, R.id.id_approve,
                R.id.id_author_name, R.id.id_designation, R.id.id_car_series, R.id.ad_close_layout, R.id.tv_from_ad, R.id.iv_img_close,R.id.ad_export,R.id.id_city);

        // Supplies ItemDiff for diff-based list updates, which are keyed by tid instead of
        // rebinding every row.
        setDiffCallback(new ItemDiff());
        // The adapter handles its own row and child clicks through the two listener methods
        // further down.
        setOnItemChildClickListener(this);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(final BBSListViewHolder helper, BBSSquareChoiceModel item) {
        // Dispatches on the holder's view type. A type not matched by any branch binds nothing.
        if (101 == helper.getItemViewType()) {


            initBBSItemData(helper, item);
        } else if (99 == helper.getItemViewType()) {

            if (item.adInfo != null) {
                ImageView imageView = helper.getView(R.id.iv_img);
                GlideUtils.loadImage(item.adInfo.getContent(), imageView);
                helper.setText(com.pc.utils.R.id.tv_title, StringUtils.fromHtml(item.adInfo.getTitle()));
                // Every bind of an ad row fires both view counters, so a row that scrolls back
                // into view counts again.
                AdUtils.incCounterAsyn(item.adInfo.getViewCounter());
                AdUtils.incCounterAsyn(item.adInfo.getView3dCounter());

            }
        } else if (98 == helper.getItemViewType()) {

            //精选列表的广告
            if (item.adInfo != null) {
                Log.d("精选列表", "convert: ---> item.adInfo:" + JsonUtil.toJson(item.adInfo));
                ImageView imageView = helper.getView(R.id.iv_img);
                GlideUtils.loadImage(item.adInfo.getContent(), imageView);
                helper.getView(R.id.iv_img_close);
                AdUtils.incCounterAsyn(item.adInfo.getViewCounter());
                AdUtils.incCounterAsyn(item.adInfo.getView3dCounter());

            }
            // The separator line is hidden for every type-98 row, whether or not adInfo is
            // present.
            helper.setGone(R.id.tv_line, true);
        } else if (97 == helper.getItemViewType()) {

            if (item.adInfo != null) {
                Log.d("大图广告", "convert:---> " + item.adInfo.getMedia());
                ImageView imageView = helper.getView(R.id.info_channel_item_feature_image);
                GlideUtils.loadImage(item.adInfo.getMedia(), imageView);
                // The 97 and 96 layouts take the title id from the browser module's R class, while
                // their image ids come from this module's R.
                helper.setText(cn.com.fentara.android.browser.R.id.title, StringUtils.fromHtml(item.adInfo.getTitle()));
                AdUtils.incCounterAsyn(item.adInfo.getViewCounter());
                AdUtils.incCounterAsyn(item.adInfo.getView3dCounter());
            }


        } else if (96 == helper.getItemViewType()) { //拼图广告
            final ImageView img1 = helper.getView(R.id.image1);
            final ImageView img2 = helper.getView(R.id.image2);
            final ImageView img3 = helper.getView(R.id.image3);

            // Images load only when there are at least three. With fewer, the views are cleared.
            img1.setImageDrawable(null);
            img2.setImageDrawable(null);
            img3.setImageDrawable(null);
            if (item.imgArray != null) {
                if (item.imgArray.size() >= 3) {
                    GlideUtils.loadImage(item.imgArray.get(0), img1);
                    GlideUtils.loadImage(item.imgArray.get(1), img2);
                    GlideUtils.loadImage(item.imgArray.get(2), img3);
                }
            }
            if (item.adInfo != null) {
                helper.setText(cn.com.fentara.android.browser.R.id.title, StringUtils.fromHtml(item.adInfo.getTitle()));

                AdUtils.incCounterAsyn(item.adInfo.getViewCounter());
                AdUtils.incCounterAsyn(item.adInfo.getView3dCounter());
            }
        }
    }

    /**
     * Fills a post card and runs only for type 101, where the holder's tagTextView, bbsTitleTag
     * and image grid exist. Besides binding views, it marks the post and its forum list for
     * caching, fires an exposure event and replaces the image-grid click listener, so each bind
     * leaves the holder pointing at the current item.
     */
    private void initBBSItemData(BBSListViewHolder helper, BBSSquareChoiceModel item) {
        String forumName = item.forumName;
        if (TextUtils.isEmpty(item.forumName)) {

            forumName = "";
        } else if (forumName.contains("论坛")) {
            forumName = forumName.replace("论坛", "车友圈");
        }
        helper.setText(R.id.id_bbs_name, forumName);
        // The role name is hidden with setVisible(false), which keeps its space, unlike the
        // setGone calls below.
        if (TextUtils.isEmpty(item.authorRoleName)) {
            helper.setVisible(R.id.id_designation, false);
        } else {
            helper.setVisible(R.id.id_designation, true);
            helper.setText(R.id.id_designation, item.authorRoleName);
        }
        helper.setText(R.id.id_author_name, item.authorNickname);
        helper.setVisible(R.id.id_approve, item.authorVip);
        ImageView headView = (ImageView) helper.getView(R.id.id_author_head);

        String headUrl = item.authorHead;
        if (item.authorHead != null && item.authorHead.contains("//")) {

            headUrl = "https:" + item.authorHead;
        }
        GlideUtils.loadImageCircleCrop(headUrl, headView, com.aliyun.demo.R.drawable.user_header);
        if (item.authorCarName != null && !item.authorCarName.isEmpty()) {

            helper.setText(R.id.id_car_series, item.authorCarName.trim());
            helper.setGone(R.id.id_car_series, false);
        } else {
            helper.setGone(R.id.id_car_series, true);
        }

        // The city is set to "" when null, so a recycled row does not keep the previous author's
        // city.
        if (item.authorCityName != null) {
            helper.setText(R.id.id_city, item.authorCityName.trim());
        } else {
            helper.setText(R.id.id_city, "");
        }
        // The wrapper stays visible when either the car name or the city is non-empty. For
        // example, car "" with city "上海" keeps it shown, while the series view inside it is gone.
        if (item.authorCarName != null && !item.authorCarName.isEmpty() || (item.authorCityName != null && !item.authorCityName.isEmpty())) {
            //车系和城市均为空值时，不展示
            helper.setGone(R.id.id_ll_series_and_city, false);

        }else {
            helper.setGone(R.id.id_ll_series_and_city, true);
        }


        helper.setText(R.id.id_bbs_title, StringUtils.fromHtml(item.title));
        if (!TextUtils.isEmpty(item.brief)) {
            helper.setGone(R.id.id_bbs_content, false);

            // The brief is rendered as HTML, so its tags become styled spans instead of literal
            // text.
            helper.setText(R.id.id_bbs_content, Html.fromHtml(item.brief));

            TextView contentTextView = helper.getView(R.id.id_bbs_content);

        } else {
            helper.setGone(R.id.id_bbs_content, true);
        }
        // Zero replies shows the placeholder "评论" instead of "0". Likes below do the same with
        // "点赞", and the like callback in onItemChildClick depends on that placeholder text.
        if (item.replyCount == 0) {
            helper.setText(R.id.id_comment_btn_text, "评论");

        } else {
            helper.setText(R.id.id_comment_btn_text, String.valueOf(item.replyCount));
        }

        if (item.praiseCount == 0) {
            helper.setText(R.id.id_like_btn_text, "点赞");
        } else {
            helper.setText(R.id.id_like_btn_text, String.valueOf(item.praiseCount));
        }
        // The praised state picks both the icon and the text colour. The like callback later
        // changes these directly on screen.
        if (item.praised) {
            helper.setImageResource(R.id.id_like_btn_icon, R.drawable.icon_bbs_like);
            helper.setTextColor(R.id.id_like_btn_text, Res.getColor(cn.com.fentara.android.browser.R.color.c_ff6400));
        } else {
            helper.setImageResource(R.id.id_like_btn_icon, R.drawable.icon_bbs_unlike);
            helper.setTextColor(R.id.id_like_btn_text, Res.getColor(cn.com.fentara.android.browser.R.color.def_text_color));
        }

        initImageList(helper, item.imgArray);
        Log.d("车友圈列表", "initBBSItemData---lastPostMessage: " + item.lastPostMessage);
        // The preview is reset on every bind. An empty message clears both text and tags, so a
        // recycled row drops the old tag.
        if (TextUtils.isEmpty(item.lastPostMessage)) {

            helper.tagTextView.setContentAndTag("", new ArrayList<String>());

        } else {
            try {
                // Html.fromHtml(...).toString() strips the markup to plain text. If that throws,
                // the raw message is shown with the same tag.
                helper.tagTextView.setContentAndTag(Html.fromHtml(item.lastPostMessage).toString(), tags);
            } catch (Exception e) {
                helper.tagTextView.setContentAndTag(item.lastPostMessage, tags);
            }
        }
        helper.setText(R.id.id_time, TimeUtils.getTime(item.createAt));

        // The tag checks run in priority order: question, isPick2, isRecommend, isPick. For
        // example, a question that is also isPick shows "问" in orange, and a row with none of them
        // hides the tag.
        helper.bbsTitleTag.setVisibility(View.VISIBLE);
        if ("question".equals(item.topicType)) {
            helper.bbsTitleTag.setText("问");
            helper.bbsTitleTag.setBackgroundResource(R.drawable.shape_orange_radius_1);
        } else if (item.isPick2) {
            helper.bbsTitleTag.setText("报");
            helper.bbsTitleTag.setBackgroundResource(R.drawable.shape_yellow_radius_1);
        } else if (item.isRecommend) {
            helper.bbsTitleTag.setText("首");
            helper.bbsTitleTag.setBackgroundResource(R.drawable.shape_blue_radius_1);
        } else if (item.isPick) {
            helper.bbsTitleTag.setText("精");
            helper.bbsTitleTag.setBackgroundResource(R.drawable.shape_red_radius_1);
        } else {
            helper.bbsTitleTag.setVisibility(View.GONE);
        }

        // Marks the post's cache entry by tid. The exposure view tag joins the row view's toString
        // with the layout position, so the same holder at a new position gives a different
        // exposure key.
        DataCache.cachePosts(String.valueOf(item.tid), false);
        //帖子曝光打点
        trackExposure(helper.itemView, helper.itemView.toString() + helper.getLayoutPosition(), item, helper.getLayoutPosition());

        // Caches the forum's first list page by fid after the exposure event is sent.
        cacheBBS(String.valueOf(item.fid));
        // The position is taken once, at bind time. The image click opens the item bound here,
        // not whatever row sits at that index when tapped.
        final int index = getItemPosition(item);
        final BBSSquareChoiceModel boundItem = item;

        // Setting the listener on every bind overwrites the one left by the row's previous item,
        // since the holder and its image adapter are reused.
        helper.mBbsImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, final int position) {
                // Clears TrackUtils.pageName before opening the post, in the same way onItemClick
                // does.
                TrackUtils.pageName = "";

                // This item is the one bound to this row.
                BBSSquareChoiceModel item = boundItem;
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(item.tid));
                bundle.putString("postType", item.topicType);
                // Opens the post for result with request code 100 from the tapped view's context,
                // which is cast to Activity.
                IntentUtils.startActivityForResult((Activity) view.getContext(), PostsActivity.class, bundle, 100);
                track(item, position, "进入帖子详情页");
                SensorsHelperKt.setPostsDalbeliaSource(isHot?"车友圈广场页-热门页":"车友圈广场页-精选页");

            }
        });
    }

    /**
     * 初始化车友圈帖子缓存
     *
     * @param fid
     */
    private void cacheBBS(String fid) {
        // Builds the forum post list URL for this fid: page 1, 10 per page, sorted by "replyat"
        // with an empty filter. It hands the URL to DataCache.cacheCommonPort with false.
        String url2 = UrlBuilder.url(Urls.SERIAL_BBS_CAR).param("pageNo", 1).param("pageSize", 10).param("fid", fid).param("filter", "").param("orderby", "replyat").build();
        DataCache.cacheCommonPort(url2, false);
    }

    /**
     * 通用帖子列表【曝光】打点
     *
     * @param view
     * @param viewTag
     * @param item
     * @param position
     */
    public void trackExposure(View view, String viewTag, BBSSquareChoiceModel item, int position) {
        // Builds one exposure payload per bind and passes it to DogCat with viewTag. A
        // JSONException from put is printed, and that event is dropped.
        try {

            JSONObject exposureObject = new JSONObject();
            exposureObject.put("dalbelia_page_name",isHot ? "车友圈广场页-热门页" : "车友圈广场页-精选页");
            exposureObject.put("dalbelia_content_name", item.title);
            exposureObject.put("dalbelia_content_id", String.valueOf(item.tid));

            // Question, travel and normal posts get a "精华帖-" variant when isPick is set, while
            // live posts ignore isPick. Any other or null topicType counts as a normal post.
            if ("question".equals(item.topicType)) {
                //问题贴
                exposureObject.put("dalbelia_content_type", item.isPick ? "精华帖-提问" : "提问贴");
            } else if ("travel".equals(item.topicType)) {
                //游记贴
                exposureObject.put("dalbelia_content_type", item.isPick ? "精华帖-游记" : "游记贴");
            } else if ("live".equals(item.topicType)) {
                //直播贴
                exposureObject.put("dalbelia_content_type", "直播贴");
            } else {
                //普通贴
                exposureObject.put("dalbelia_content_type", item.isPick ? "精华帖-普通" : "普通贴");
            }

            // The card form counts images: null or empty gives "无图", 1 gives "单图", 2 gives "两图",
            // and 3 or more gives "三图". For example, 5 images still reports "三图".
            if (item.imgArray == null || item.imgArray.isEmpty()) {
                //无图
                exposureObject.put("dalbelia_card_form", "无图");
            } else {
                if (item.imgArray.size() == 1) {
                    exposureObject.put("dalbelia_card_form", "单图");
                } else if (item.imgArray.size() == 2) {
                    exposureObject.put("dalbelia_card_form", "两图");
                } else {
                    exposureObject.put("dalbelia_card_form", "三图");
                }
            }

            exposureObject.put("dalbelia_show_position", position);
            exposureObject.put("dalbelia_carcircle_id", item.fid);
            exposureObject.put("dalbelia_carcircle_name", item.forumName);

            // Series ids are added only when serialgroupArray has entries, as a JSON array of
            // string ids. For example, ids 12 and 34 become ["12","34"].
            if (item.serialgroupArray != null && !item.serialgroupArray.isEmpty()) {
                List<String> serialGroupIdList = new ArrayList<>();
                for (BBSSquareChoiceModel.SerialgroupArrayDTO serialgroupArrayDTO : item.serialgroupArray) {

                    serialGroupIdList.add(String.valueOf(serialgroupArrayDTO.serialgroupId));

                }

                exposureObject.put("dalbelia_series_ids", new JSONArray(serialGroupIdList));

            }

            DogCat.INSTANCE.trackExposure(view, "DalbeLiaCarCircleContentCardExposure", viewTag, exposureObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * @param item         车友圈item 实体类
     * @param position     item 的位置
     * @param operate_type 操作事件 类型
     */
    public void track(BBSSquareChoiceModel item, int position, String operate_type) {
        // The click payload repeats trackExposure's fields except the series ids, and adds
        // dalbelia_operate_type naming the action. It goes to DogCat.track without a view, so each
        // call logs one event.
        try {

            JSONObject clickObject = new JSONObject();
            clickObject.put("dalbelia_page_name", isHot?"车友圈广场页-热门页":"车友圈广场页-精选页");
            clickObject.put("dalbelia_content_name", item.title);
            clickObject.put("dalbelia_content_id", String.valueOf(item.tid));

            if ("question".equals(item.topicType)) {
                //问题贴
                clickObject.put("dalbelia_content_type", item.isPick ? "精华帖-提问" : "提问贴");
            } else if ("travel".equals(item.topicType)) {
                //游记贴
                clickObject.put("dalbelia_content_type", item.isPick ? "精华帖-游记" : "游记贴");
            } else if ("live".equals(item.topicType)) {
                //直播贴
                clickObject.put("dalbelia_content_type", "直播贴");
            } else {
                //普通贴
                clickObject.put("dalbelia_content_type", item.isPick ? "精华帖-普通" : "普通贴");
            }

            if (item.imgArray == null || item.imgArray.isEmpty()) {
                //无图
                clickObject.put("dalbelia_card_form", "无图");
            } else {
                if (item.imgArray.size() == 1) {
                    clickObject.put("dalbelia_card_form", "单图");
                } else if (item.imgArray.size() == 2) {
                    clickObject.put("dalbelia_card_form", "两图");
                } else {
                    clickObject.put("dalbelia_card_form", "三图");
                }
            }

            clickObject.put("dalbelia_show_position", position);
            clickObject.put("dalbelia_carcircle_id", item.fid);
            clickObject.put("dalbelia_carcircle_name", item.forumName);
            clickObject.put("dalbelia_operate_type", operate_type);
            DogCat.INSTANCE.track("DalbeLiaCarCircleContentCardClick", clickObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * A null list goes straight to setImage, which hides the grid. An empty list
     * matches no size branch and keeps its layout params, then is hidden by setImage.
     */
    private void initImageList(BBSListViewHolder helper, List<String> imgList) {

        if (imgList == null) {
            helper.setImage(imgList);
            return;
        }

        // The existing LayoutParams object is changed in place. The grid's column count is reset
        // on every bind because the holder may last have shown a different number of images.
        ViewGroup.LayoutParams p = helper.mImageRecyclerView.getLayoutParams();

        // One image gives one column at 228×154 dp. Two images give two columns, full width and
        // 115.5 dp high. Three or more give three columns, full width and 77 dp high.
        if (imgList.size() == 1) {
            Recyclers.initRecyclerGrid(helper.mImageRecyclerView, 1);
            p.width = Res.dp2px(228);
            p.height = Res.dp2px(154);
        } else if (imgList.size() == 2) {
            Recyclers.initRecyclerGrid(helper.mImageRecyclerView, 2);
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p.height = Res.dp2px(115.5f);
        } else if (imgList.size() >= 3) {
            Recyclers.initRecyclerGrid(helper.mImageRecyclerView, 3);
            p.width = ViewGroup.LayoutParams.MATCH_PARENT;
            p.height = Res.dp2px(77);
        }

        helper.setImage(imgList);

    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {

        // A fresh Bundle is made for each tap and filled only by the branches that open screens.
        // getItem(position) is read before the switch, so position must still be valid in the
        // current list.
        Bundle bundle = new Bundle();
        final BBSSquareChoiceModel item = getItem(position);
        switch (view.getId()) {
            case R.id.ad_close_layout:
            case R.id.ad_export:
            case R.id.iv_img_close:
            case R.id.tv_from_ad:
                // Any of the four ad close or source views removes the row from the list at once,
                // with no request made.
                removeAt(position);
                break;
            case R.id.id_approve:
            case R.id.id_author_head:
            case R.id.id_author_name:
            case R.id.id_designation:
            case R.id.id_car_series:
            case R.id.id_city:
                // Every author-related view opens that author's profile using authorId.
                bundle.putString("userId", String.valueOf(item.authorId));
                IntentUtils.startActivity(ContextHelper.INSTANCE.currentActivity(), OtherInforCenterMainActivity.class, bundle);
                break;
            case R.id.id_bbs_name:
                // The forum name opens the forum detail using fid, from the view's own context,
                // and records "进圈子按钮".
                bundle.putString("mForumId", "" + item.fid);
                cn.com.fentara.android.browser.utils.IntentUtils.startActivity(view.getContext(), PostsDetailActivity.class, bundle);
                track(item, position, "进圈子按钮");
                break;
            case R.id.id_bbs_new_comment:
                // Both comment entry points open the post with comments shown through replyIntent,
                // which records "进入帖子详情页" itself. One tap therefore yields two click events, plus
                // the comment info set in TrackUtils.
                replyIntent(item, position);
                track(item, position, "查看最新评论按钮");
                TrackUtils.setCommentInfo(item.title, "" + item.tid, item.topicType, item.isPick, item.forumName, "" + item.fid, "车友圈广场页");
                break;
            case R.id.id_comment_btn:
                replyIntent(item, position);
                track(item, position, "查看最新评论按钮");
                TrackUtils.setCommentInfo(item.title, "" + item.tid, item.topicType, item.isPick, item.forumName, "" + item.fid, "车友圈广场页");
                break;
            case R.id.id_likes_btn: {
                // Like flow: with no network, show a toast and stop. If logged in but
                // LibEnv.hadBind is 0, open the validation screen. If logged in and bound, upload
                // the like. If not logged in, open login for result with code 909 and extras
                // carrying the post id and support=true.
                if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                    ToastUtils.show(Res.getString(com.pc.livelibrary.R.string.network_unavailable), 0);
                    return;
                }
                if (AccountUtils.isLogin()) {
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(ContextHelper.INSTANCE.currentActivity(), BbsValidateActivity.class, null);
                        return;
                    } else {
                        // This callback updates item.praised and item.praiseCount, then the
                        // on-screen views, so a later rebind shows the same state.
                        BBSCommentUtils.uploadSupportData(view.getContext(), true, "" + item.tid, System.currentTimeMillis(), new BBSCommentUtils.Praise() {
                            @Override
                            public void changeState(boolean b) {
                                item.praised = b;
                                if (b) {
                                    item.praiseCount++;
                                } else if (item.praiseCount > 0) {
                                    item.praiseCount--;
                                }
                                if (b) {

                                    // getViewByPosition returns null when the row has no bound
                                    // view on screen. In that case only the model changes and the
                                    // next bind shows it, and the early return also skips
                                    // trackLikeClick below.
                                    ImageView icon = (ImageView) getViewByPosition(position, R.id.id_like_btn_icon);
                                    if (icon == null)
                                        return;
                                    icon.setBackgroundResource(R.drawable.home_recommend_bbs_praised);
                                    TextView likesText = (TextView) getViewByPosition(position, R.id.id_like_btn_text);
                                    if (likesText == null) return;
                                    // The on-screen text is updated from what it shows, not from
                                    // item.praiseCount. The placeholder "点赞" becomes "1", and a
                                    // number n becomes n+1, for example "7" becomes "8". Text that
                                    // cannot be parsed is logged and left as it is.
                                    if ("点赞".equals(likesText.getText())) {
                                        likesText.setText("1");
                                    } else {//防止数据异常引起的问题
                                        try {
                                            likesText.setText(String.format("%d", Integer.parseInt(likesText.getText().toString()) + 1));
                                        } catch (Exception e) {
                                            Log.e("String 转 int 类型失败", e.toString());
                                        }
                                    }
                                    likesText.setTextColor(Res.getColor(cn.com.fentara.android.browser.R.color.c_ff6400));
                                } else {

                                    ImageView icon = (ImageView) getViewByPosition(position, R.id.id_like_btn_icon);
                                    if (icon == null)
                                        return;
                                    icon.setBackgroundResource(R.drawable.icon_bbs_unlike);
                                    TextView likesText = (TextView) getViewByPosition(position, R.id.id_like_btn_text);
                                    if (likesText == null)
                                        return;

                                    try {
                                        // When unliking, a count of 2 or more drops by one, so "2"
                                        // becomes "1", while "1" returns to the placeholder "点赞".
                                        // If the text is not a number, parsing throws, the error
                                        // is logged and the colour stays unchanged.
                                        int count = Integer.parseInt(likesText.getText().toString().trim());
                                        if (count >= 2) {
                                            likesText.setText("" + (count - 1));
                                        } else {
                                            likesText.setText("点赞");
                                        }
                                        likesText.setTextColor(Res.getColor(R.color.c_2d313e));
                                    } catch (Exception e) {
                                        Log.e("String 转 int 类型失败", e.toString());
                                    }
                                }
                                // Reports the like or unlike with the tid and the page "车友圈广场页"
                                // after the views change.
                                BBSTrackKt.trackLikeClick(item.tid + "", "车友圈广场页", b);
                            }
                        });
                        return;
                    }
                } else {
                    Bundle extras = new Bundle();
                    extras.putString("id", item.tid + "");
                    extras.putBoolean("support", true);
                    IntentUtils.startLoginActivityForResult(ContextHelper.INSTANCE.currentActivity(), 909, extras);
                }
            }
            break;
            case R.id.id_share_btn:

                TrackUtils.setCommentInfo(item.title, "" + item.tid, item.topicType, item.isPick, item.forumName, "" + item.fid, "车友圈广场页");

                bundle.putString("id", "" + item.tid);
                bundle.putString("title", item.title);
                // The share URL is item.url with "https:" prepended, which fits a url starting
                // with "//". The cover is the first image, added only when the list has any.
                bundle.putString("share_url", "https:" + item.url);
                if (item.imgArray != null && item.imgArray.size() > 0) {
                    bundle.putString("cover", item.imgArray.get(0));
                }
                cn.com.fentara.android.browser.utils.IntentUtils.startActivity(ContextHelper.INSTANCE.currentActivity(), BBSShareActivity.class, bundle);
                break;

        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // On a row tap, type 101 opens the post for result (code 100) and records the click. Every
        // other type opens adInfo's URL through AppUriJumpUtils and fires both click counters, and
        // does nothing when adInfo is null.
        TrackUtils.pageName = "";
        BBSSquareChoiceModel item = getItem(position);
        if (item.getItemType() == 101) {
            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(item.tid));
            bundle.putString("postType", item.topicType);
            IntentUtils.startActivityForResult((Activity) view.getContext(), PostsActivity.class, bundle, 100);
            track(item, position, "进入帖子详情页");
            SensorsHelperKt.setPostsDalbeliaSource(isHot?"车友圈广场页-热门页":"车友圈广场页-精选页");
        } else {
            if (item.adInfo != null) {
                AppUriJumpUtils.dispatchByUrl((Activity) view.getContext(), null, item.adInfo.getUrl());
                AdUtils.incCounterAsyn(item.adInfo.getClickCounter());
                AdUtils.incCounterAsyn(item.adInfo.getClick3dCounter());
            }
        }
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {

        // Returns a new BaseLoadMoreModule tied to this adapter. The base class calls this because
        // the adapter implements LoadMoreModule.
        return new BaseLoadMoreModule(this);
    }

    /**
     * A single holder class serves all five layouts. getViewOrNull leaves tagTextView,
     * bbsTitleTag, mImageRecyclerView and mBbsImageAdapter null in layouts without those ids, so
     * they are only touched for type 101 rows.
     */
    public class BBSListViewHolder extends BaseViewHolder {
        public TagTextView tagTextView;
        public TextView bbsTitleTag;
        public RecyclerView mImageRecyclerView;
        public BBSImageAdapter mBbsImageAdapter;

        public BBSListViewHolder(View view) {
            super(view);
            tagTextView = getViewOrNull(R.id.id_bbs_new_comment);
            bbsTitleTag = getViewOrNull(R.id.id_bbs_tile_tag);

            mImageRecyclerView = getViewOrNull(R.id.id_image_list);
            if (mImageRecyclerView != null) {
                // Each holder with an image list gets its own BBSImageAdapter and a 1 dp padding
                // divider. These are set once here instead of on every bind.
                mBbsImageAdapter = new BBSImageAdapter();
                Recyclers.setPaddingDivider(mImageRecyclerView, Res.dp2px(1));
                mImageRecyclerView.setAdapter(mBbsImageAdapter);
            }

        }

        /**
         * Needs mImageRecyclerView to be non-null, which holds for type 101 rows. setNewInstance
         * hands the list to the image adapter as its data before the grid is shown.
         */
        public void setImage(List<String> images) {
            if (images == null || images.isEmpty()) {
                mImageRecyclerView.setVisibility(View.GONE);
            } else {
                mBbsImageAdapter.setNewInstance(images);
                mImageRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    private class ItemDiff extends DiffUtil.ItemCallback<BBSSquareChoiceModel> {
        @Override
        public boolean areItemsTheSame(BBSSquareChoiceModel oldItem, BBSSquareChoiceModel newItem) {
            // Two rows are treated as the same post when their tid values match.
            return oldItem.tid == newItem.tid;
        }

        @Override
        public boolean areContentsTheSame(BBSSquareChoiceModel oldItem, BBSSquareChoiceModel newItem) {
            // A null among the compared strings on either side counts as changed, so such rows are
            // always rebound. Fields not listed here, such as forumName, authorRoleName, imgArray,
            // createAt and topicType, do not trigger a rebind on their own.
            return oldItem.authorCityName != null && newItem.authorCityName != null && oldItem.authorCityName.equals(newItem.authorCityName) &&
                    oldItem.authorCarName != null && newItem.authorCarName != null && oldItem.authorCarName.equals(newItem.authorCarName) &&
                    oldItem.authorHead != null && newItem.authorHead != null && oldItem.authorHead.equals(newItem.authorHead) &&
                    oldItem.authorNickname != null && newItem.authorNickname != null && oldItem.authorNickname.equals(newItem.authorNickname) &&
                    oldItem.authorVip == newItem.authorVip &&
                    oldItem.brief != null && newItem.brief != null && oldItem.brief.equals(newItem.brief) &&
                    oldItem.isPick == newItem.isPick &&
                    oldItem.isPick2 == newItem.isPick2 &&
                    oldItem.isRecommend == newItem.isRecommend &&
                    oldItem.lastPostMessage != null && newItem.lastPostMessage != null && oldItem.lastPostMessage.equals(newItem.lastPostMessage) &&
                    oldItem.replyCount == newItem.replyCount &&
                    oldItem.title != null && newItem.title != null && oldItem.title.equals(newItem.title) &&
                    oldItem.praiseCount == newItem.praiseCount &&
                    oldItem.praised == newItem.praised;
        }
    }

    /**
     * Targets the translucent reply screen for itemData.id with sendType 1, the title without
     * "【以车会友】", and the author id and nickname. When logged out, the same bundle goes to the login
     * screen instead.
     */
    private void replyIntent(BBSSquareChoiceModel itemData) {
        Intent intent = new Intent();
        intent.setClass(ContextHelper.INSTANCE.currentActivity(), PostsReplyTranslucentActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("sendType", 1);
        bundle.putString("postsId", itemData.id + "");
        bundle.putString("postsTitle", itemData.title.replace("【以车会友】", ""));
        bundle.putString("userId", itemData.dalbelia_author_Id);
        bundle.putString("userName", itemData.authorNickname);
        bundle.putBoolean("isFromPosts", true);
        bundle.putBoolean("isFromRecommend", true);
        intent.putExtras(bundle);
        if (AccountUtils.isLogin()) {
            cn.com.fentara.android.browser.utils.IntentUtils.startActivity(ContextHelper.INSTANCE.currentActivity(), intent);
        } else {
            IntentUtils.startLoginActivity(ContextHelper.INSTANCE.currentActivity(), true, bundle);
        }
    }

    private void replyIntent(BBSSquareChoiceModel itemData, int position) {
        // Clears TrackUtils.pageName, then opens the post with showComment "1" for result code 100
        // from the constructor's activity. It records the click and sets the post source from
        // isHot.
        TrackUtils.pageName = "";

        Bundle bundle = new Bundle();
        bundle.putString("id", itemData.tid + "");
        bundle.putString("showComment", "1");
        bundle.putString("postType", itemData.topicType);
        LogUtilKt.log("adapter要调用了");
        IntentUtils.startActivityForResult(activity, PostsActivity.class, bundle, 100);
        track(itemData, position, "进入帖子详情页");
        SensorsHelperKt.setPostsDalbeliaSource(isHot?"车友圈广场页-热门页":"车友圈广场页-精选页");
    }

}
