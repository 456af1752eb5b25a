/*
 * Binds forum-post cards in a recommendation list. convert fills each card's title, author info,
 * counts, like state, badge and a nested image grid sized by image count, then pre-caches the post
 * and its forum's first page and reports an exposure event. Tapping the card or one of its images
 * opens the post screen; taps on child views open the author profile, the comment view, a like
 * toggle, sharing or the forum page, and most of these log a click event through track. The public
 * isHot flag picks the page name used in every tracking payload and source tag. The like toggle
 * passes network, login and bind checks before calling BBSCommentUtils, whose callback edits the
 * on-screen icon and count but leaves the item's own fields unchanged.
 */
package cn.com.fentara.android.browser.module.home.bbs.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.TrackUtils;
import cn.com.fentara.android.browser.SensorsHelperKt;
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
import cn.com.fentara.android.browser.utils.DataCache;
import cn.com.fentara.android.browser.utils.Recyclers;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.gilde.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * description 首页推荐中BBS Adapter
 */

public class RecommendBBSAdapter extends BaseQuickAdapter<BBSSquareChoiceModel, RecommendBBSAdapter.BBSListViewHolder> implements OnItemChildClickListener, OnItemClickListener, LoadMoreModule {
    /**
     * Holds one label that tagTextView shows with the latest comment text; when there is no
     * comment, an empty list is passed instead so no label appears.
     */
    List<String> tags;

    /**
     * Chooses between the hot-page and featured-page names in every tracking payload and in the
     * post source tag; it defaults to false, which means featured.
     */
    public boolean isHot;

    /**
     * Uses item_recommend_bbs as the row layout and registers the child views whose taps go to
     * onItemChildClick; the adapter serves as its own listener for both card taps and child taps.
     */
    public RecommendBBSAdapter() {
        super(R.layout.item_recommend_bbs);
        tags = new ArrayList<>();
        tags.add("最新评论");
        addChildClickViewIds(R.id.id_share_btn, R.id.id_comment_btn, R.id.id_likes_btn, R.id.id_bbs_name
                , R.id.id_author_head, R.id.id_bbs_new_comment, R.id.id_approve, R.id.id_author_name, R.id.id_designation, R.id.id_car_series,
                R.id.id_city);
        setOnItemChildClickListener(this);
        setOnItemClickListener(this);
    }

    @Override
    protected void convert(BBSListViewHolder holder, BBSSquareChoiceModel item) {
        // The forum name shows with "论坛" replaced by "车友圈", so "X论坛" becomes "X车友圈"; a null or
        // empty name becomes "".
        String bbsTitle = item.forumName;
        if (TextUtils.isEmpty(item.forumName)) {
            bbsTitle = "";
        } else {
            if (bbsTitle.contains("论坛")) {
                bbsTitle = bbsTitle.replace("论坛", "车友圈");
            }
        }
        holder.setText(R.id.id_bbs_name, bbsTitle);
        // The role label is hidden when the author has no role name.
        if (TextUtils.isEmpty(item.authorRoleName)) {
            holder.setVisible(R.id.id_designation, false);
        } else {
            holder.setVisible(R.id.id_designation, true);
            holder.setText(R.id.id_designation, item.authorRoleName);
        }
        holder.setText(R.id.id_author_name, item.authorNickname);
        holder.setVisible(R.id.id_approve, item.authorVip);
        ImageView headImage = holder.getView(R.id.id_author_head);
        String avatar = item.authorHead;
        if (item.authorHead != null && item.authorHead.startsWith("//")) {
            avatar = "https:" + item.authorHead;
        }
        //替换头像
        GlideUtils.loadImageCircleCrop(avatar, headImage, com.aliyun.demo.R.drawable.user_header);
        // Car name and city are set, trimmed, only when they are non-null.
        if (item.authorCarName != null) {
            holder.setText(R.id.id_car_series, item.authorCarName.trim());
        }
        if (item.authorCityName != null) {
            holder.setText(R.id.id_city, item.authorCityName.trim());
        }
        holder.setText(R.id.id_bbs_title, item.title);
        // The brief row is shown only when there is text; otherwise it is gone and takes no space.
        if (!TextUtils.isEmpty(item.brief)){
            holder.setGone(R.id.id_bbs_content,false);
            holder.setText(R.id.id_bbs_content, item.brief);
        }else {
            holder.setGone(R.id.id_bbs_content,true);
        }
        // A count of zero shows a word instead of "0"; the like callback checks for the "点赞" text
        // to tell that the like count is zero.
        if (item.replyCount == 0) {
            holder.setText(R.id.id_comment_btn_text, "评论");
        } else {
            holder.setText(R.id.id_comment_btn_text, String.valueOf(item.replyCount));
        }
        if (item.praiseCount == 0) {
            holder.setText(R.id.id_like_btn_text, "点赞");
        } else {
            holder.setText(R.id.id_like_btn_text, String.valueOf(item.praiseCount));
        }
        // The praised flag picks both the like icon and the like text color, so a card's first
        // render matches the server state.
        if (item.praised) {
            holder.setImageResource(R.id.id_like_btn_icon, R.drawable.icon_bbs_like);
            holder.setTextColor(R.id.id_like_btn_text, Res.getColor(cn.com.fentara.android.browser.R.color.c_ff6400));
        } else {
            holder.setImageResource(R.id.id_like_btn_icon, R.drawable.icon_bbs_unlike);
            holder.setTextColor(R.id.id_like_btn_text, Res.getColor(cn.com.fentara.android.browser.R.color.def_text_color));
        }
        // Sizes and fills the nested image grid from the post's image list; see initImageList for
        // the size rules.
        initImageList(holder, item.imgArray);
        Log.d("车友圈列表", "2---convert: " + item.lastPostMessage);
        // Html.fromHtml strips markup from the latest comment; if it throws, the raw text is shown
        // with the same label.
        if (TextUtils.isEmpty(item.lastPostMessage)) {
            holder.tagTextView.setContentAndTag("", new ArrayList<>());
        } else {
            try {
                holder.tagTextView.setContentAndTag(Html.fromHtml(item.lastPostMessage).toString(), tags);
            } catch (Exception e) {
                holder.tagTextView.setContentAndTag(item.lastPostMessage, tags);
            }

        }
        holder.setText(R.id.id_time, TimeUtils.getTime(item.createAt));

        // The badge has a fixed order: question first, then isPick2, isRecommend and isPick; a
        // question that is also isPick shows "问". With none of these set, the badge is gone.
        holder.bbsTitleTag.setVisibility(View.VISIBLE);
        if ("question".equals(item.topicType)) {
            holder.bbsTitleTag.setText("问");
            holder.bbsTitleTag.setBackgroundResource(R.drawable.shape_orange_radius_1);
        } else if (item.isPick2) {
            holder.bbsTitleTag.setText("报");
            holder.bbsTitleTag.setBackgroundResource(R.drawable.shape_yellow_radius_1);
        } else if (item.isRecommend) {
            holder.bbsTitleTag.setText("首");
            holder.bbsTitleTag.setBackgroundResource(R.drawable.shape_blue_radius_1);
        } else if (item.isPick) {
            holder.bbsTitleTag.setText("精");
            holder.bbsTitleTag.setBackgroundResource(R.drawable.shape_red_radius_1);
        } else {
            holder.bbsTitleTag.setVisibility(View.GONE);
        }
        // These cache calls run on every bind, so scrolling a row back into view repeats them for
        // the same post and forum.
        DataCache.cachePosts(String.valueOf(item.tid), false);
        cacheBBS(String.valueOf(item.fid));
        // The exposure key joins the view's toString with the layout position, so one recycled
        // view shown at positions 3 and 7 gives two different keys.
        trackExposure(holder.itemView, holder.itemView.toString() + holder.getLayoutPosition(), item, holder.getLayoutPosition());
    }

    /**
     * Builds the forum's first page of posts, 10 per page, ordered by reply time with an empty
     * filter, and passes that URL to DataCache.
     */
    private void cacheBBS(String forumId) {
        String url = UrlBuilder.url(Urls.SERIAL_BBS_CAR)
                .param("pageNo", 1)
                .param("pageSize", 10)
                .param("fid", forumId)
                .param("filter", "")
                .param("orderby", "replyat")
                .build();
        //缓存不同类型帖子列表
        DataCache.cacheCommonPort(url, false);
    }

    /**
     * Builds the exposure payload. The content type comes from topicType combined with isPick,
     * except live posts, which ignore isPick. The card form comes from the image count: null or
     * empty gives no-image, 1 and 2 give their own forms, and 3 or more give the three-image form.
     * Series ids are added only when the list is non-empty. On a JSONException the trace is
     * printed and no event is sent.
     */
    public  void  trackExposure(View view,String id,BBSSquareChoiceModel item,int position){
        try {
            JSONObject object = new JSONObject();
            object.put("dalbelia_page_name", isHot ? "车友圈广场页-热门页" : "车友圈广场页-精选页");
            object.put("dalbelia_content_name", item.title);
            object.put("dalbelia_content_id", String.valueOf(item.tid));
            if ("question".equals(item.topicType)) {
                object.put("dalbelia_content_type", item.isPick ? "精华帖-提问" : "提问贴");
            } else if ("travel".equals(item.topicType)) {
                object.put("dalbelia_content_type", item.isPick ? "精华帖-游记" : "游记贴");
            } else if ("live".equals(item.topicType)) {
                object.put("dalbelia_content_type", "直播贴");
            } else {
                object.put("dalbelia_content_type", item.isPick ? "精华帖-普通" : "普通贴");
            }
            if (item.imgArray == null || item.imgArray.isEmpty()) {
                object.put("dalbelia_card_form","无图");
            } else {
                if (item.imgArray.size() == 1) {
                    object.put("dalbelia_card_form","单图");
                } else if (item.imgArray.size() == 2) {
                    object.put("dalbelia_card_form", "两图");
                } else {
                    object.put("dalbelia_card_form", "三图");
                }
            }
            object.put("dalbelia_show_position", position);
            object.put("dalbelia_carcircle_id", item.fid);
            object.put("dalbelia_carcircle_name", item.forumName);
            if (item.serialgroupArray!=null&&!item.serialgroupArray.isEmpty()){
                List<String> ids = new ArrayList<>();
                for (BBSSquareChoiceModel.SerialgroupArrayDTO dto : item.serialgroupArray) {
                    ids.add(String.valueOf(dto.serialgroupId));
                }
                object.put("dalbelia_series_ids",new JSONArray(ids));
            }
            DogCat.INSTANCE.trackExposure(view, "DalbeLiaCarCircleContentCardExposure",id,object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    /**
     * Sends the click event with the same fields as trackExposure minus the series ids, plus
     * operateType naming the action; it is not tied to a view.
     */
    public  void  track(BBSSquareChoiceModel item,int position,String operateType){
        try {
            JSONObject object = new JSONObject();
            object.put("dalbelia_page_name", isHot ? "车友圈广场页-热门页" : "车友圈广场页-精选页");
            object.put("dalbelia_content_name", item.title);
            object.put("dalbelia_content_id", String.valueOf(item.tid));
            if ("question".equals(item.topicType)) {
                object.put("dalbelia_content_type", item.isPick ? "精华帖-提问" : "提问贴");
            } else if ("travel".equals(item.topicType)) {
                object.put("dalbelia_content_type", item.isPick ? "精华帖-游记" : "游记贴");
            } else if ("live".equals(item.topicType)) {
                object.put("dalbelia_content_type", "直播贴");
            } else {
                object.put("dalbelia_content_type", item.isPick ? "精华帖-普通" : "普通贴");
            }
            if (item.imgArray == null || item.imgArray.isEmpty()) {
                object.put("dalbelia_card_form","无图");
            } else {
                if (item.imgArray.size() == 1) {
                    object.put("dalbelia_card_form","单图");
                } else if (item.imgArray.size() == 2) {
                    object.put("dalbelia_card_form", "两图");
                } else {
                    object.put("dalbelia_card_form", "三图");
                }
            }
            object.put("dalbelia_show_position", position);
            object.put("dalbelia_carcircle_id", item.fid);
            object.put("dalbelia_carcircle_name", item.forumName);
            object.put("dalbelia_operate_type",operateType);
            DogCat.INSTANCE.track("DalbeLiaCarCircleContentCardClick",object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the badge, comment and image-grid views once per holder and gives each holder its
     * own image adapter, which convert refills for every bound post.
     */
    public class BBSListViewHolder extends BaseViewHolder {
        public TagTextView tagTextView;
        public TextView bbsTitleTag;
        public RecyclerView mImageRecyclerView;
        public BBSImageAdapter mBbsImageAdapter;

        public BBSListViewHolder(View itemView) {
            super(itemView);
            tagTextView = itemView.findViewById(R.id.id_bbs_new_comment);
            bbsTitleTag = itemView.findViewById(R.id.id_bbs_tile_tag);
            mImageRecyclerView = itemView.findViewById(R.id.id_image_list);
            mBbsImageAdapter = new BBSImageAdapter();
            mBbsImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // position is the image index; the post is the one bound to this holder
                    int itemPosition = getAdapterPosition() - getHeaderLayoutCount();
                    if (itemPosition < 0) return;
                    TrackUtils.pageName = "";
                    BBSSquareChoiceModel item = getItem(itemPosition);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(item.tid));
                    bundle.putString("postType", item.topicType);
                    // Request code 100 is shared with onItemClick and replyIntent, so the caller
                    // gets one result code however the post was opened.
                    IntentUtils.startActivityForResult((Activity) view.getContext(), PostsActivity.class, bundle, 100);
                    track(item, itemPosition, "进入帖子详情页");
                    SensorsHelperKt.setPostsDalbeliaSource(isHot ? "车友圈广场页-热门页" : "车友圈广场页-精选页");
                }
            });
            // Puts a 1 dp gap between images before the adapter is attached.
            Recyclers.setPaddingDivider(mImageRecyclerView, Res.dp2px(1));
            mImageRecyclerView.setAdapter(mBbsImageAdapter);
        }

        /**
         * A null or empty list hides the grid; otherwise the grid's data is replaced and it is
         * shown.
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

    /**
     * Picks the span count and grid size by image count: 1 image gives one column at 228×154 dp, 2
     * give two columns at full width and 115.5 dp high, and 3 or more give three columns at full
     * width and 77 dp high. An empty list leaves the layout as it was, and setImage then hides the
     * grid; a null list hides it at once. The layout params are changed in place.
     */
    private void initImageList(BBSListViewHolder holder, List<String> mImageList) {
        if (mImageList == null) {
            holder.setImage(null);
            return;
        }
        ViewGroup.LayoutParams layoutParams = holder.mImageRecyclerView.getLayoutParams();
        if (mImageList.size() == 1) {
            Recyclers.initRecyclerGrid(holder.mImageRecyclerView, 1);
            layoutParams.width = Res.dp2px(228);
            layoutParams.height = Res.dp2px(154);
        } else if (mImageList.size() == 2) {
            Recyclers.initRecyclerGrid(holder.mImageRecyclerView, 2);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = Res.dp2px(115.5f);
        } else if (mImageList.size() >= 3) {
            Recyclers.initRecyclerGrid(holder.mImageRecyclerView, 3);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = Res.dp2px(77);
        }
        holder.setImage(mImageList);
    }

    @Override
    public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        final BBSSquareChoiceModel item = getItem(position);
        switch (view.getId()) {
            // All six author-related views open the author's profile with authorId.
            case R.id.id_approve:
            case R.id.id_author_head:
            case R.id.id_author_name:
            case R.id.id_car_series:
            case R.id.id_city:
            case R.id.id_designation:
                bundle.putString("userId", String.valueOf(item.authorId));
                IntentUtils.startActivity(ContextHelper.INSTANCE.currentActivity(), OtherInforCenterMainActivity.class, bundle);
                break;
            // Both comment entries do the same thing: replyIntent opens the post with its comments
            // shown, the click is logged, and the post's context is stored in
            // TrackUtils.setCommentInfo.
            case R.id.id_bbs_new_comment:
                replyIntent(item, position);
                track(item, position, "查看最新评论按钮");
                TrackUtils.setCommentInfo(item.title, item.tid+"", item.topicType, item.isPick, item.forumName, item.fid+"", "车友圈广场页");
                break;
            case R.id.id_comment_btn:
                replyIntent(item, position);
                track(item, position, "查看最新评论按钮");
                TrackUtils.setCommentInfo(item.title, item.tid+"", item.topicType, item.isPick, item.forumName, item.fid+"", "车友圈广场页");
                break;
            case R.id.id_likes_btn:
                // Checks run in order: network first, then login, then forum binding; the first
                // check that fails ends the tap. The login request uses code 909 and carries the
                // post id and support=true.
                if (!NetworkUtils.isNetworkAvailable(ContextHelper.INSTANCE.currentActivity())) {
                    ToastUtils.show(ContextHelper.INSTANCE.currentActivity(), Res.getString(com.pc.livelibrary.R.string.network_unavailable), Toast.LENGTH_SHORT);
                    return;
                }
                if (!AccountUtils.isLogin()) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("id", "" + item.tid);
                    bundle1.putBoolean("support", true);
                    IntentUtils.startLoginActivityForResult(ContextHelper.INSTANCE.currentActivity(), 909, bundle1);
                    return;
                }
                if (LibEnv.hadBind == 0) {
                    IntentUtils.startActivity(ContextHelper.INSTANCE.currentActivity(), BbsValidateActivity.class, null);
                    return;
                }
                // Sends the like request with the current time; in the callback, state true means
                // the post is now liked and false means unliked.
                BBSCommentUtils.uploadSupportData(view.getContext(), true, "" + item.tid, System.currentTimeMillis(), new BBSCommentUtils.Praise() {
                    @Override
                    public void changeState(boolean state) {
                        if (state) {
                            // getViewByPosition can return null, for instance when the row is off
                            // screen. The callback then returns early and also skips
                            // trackLikeClick.
                            ImageView imageView = (ImageView) getViewByPosition(position, R.id.id_like_btn_icon);
                            if (imageView == null) return;
                            imageView.setBackgroundResource(R.drawable.home_recommend_bbs_praised);
                            TextView textView = (TextView) getViewByPosition(position, R.id.id_like_btn_text);
                            if (textView == null) return;
                            // From the zero placeholder the count becomes "1"; otherwise the shown
                            // number goes up by one, so "12" becomes "13". Text that is not a
                            // number is logged and left as it is.
                            if (textView.getText().equals("点赞")) {
                                textView.setText("1");
                            } else {
                                //String 转 int 类型
                                try {
                                    int moreNum = Integer.parseInt(textView.getText().toString());
                                    moreNum += 1;
                                    textView.setText(String.format("%d", moreNum));
                                } catch (Exception e) {
                                    Log.e("String 转 int 类型失败", e.toString());
                                }
                            }
                            textView.setTextColor(Res.getColor(cn.com.fentara.android.browser.R.color.c_ff6400));
                        } else {
                            ImageView imageView = (ImageView) getViewByPosition(position, R.id.id_like_btn_icon);
                            if (imageView == null) return;
                            imageView.setBackgroundResource(R.drawable.icon_bbs_unlike);
                            TextView textView = (TextView) getViewByPosition(position, R.id.id_like_btn_text);
                            if (textView == null) return;
                            try {
                                // On unlike, a count below 2 turns back into the "点赞" placeholder
                                // and a higher count goes down by one, so "1" becomes "点赞" and "5"
                                // becomes "4". If parsing fails, the text and color stay as they
                                // were, because the color is set inside the try.
                                int moreNum = Integer.parseInt(textView.getText().toString().trim());
                                if (moreNum < 2) {
                                    textView.setText("点赞");
                                } else {
                                    moreNum -= 1;
                                    textView.setText("" + moreNum);
                                }
                                textView.setTextColor(Res.getColor(R.color.c_2d313e));
                            } catch (Exception e) {
                                Log.e("String 转 int 类型失败", e.toString());
                            }
                        }
                        // This line is reached only when both views were found.
                        BBSTrackKt.trackLikeClick("" + item.tid, "车友圈广场页", state);
                    }
                });
                break;
            case R.id.id_share_btn:
                //跳转
                TrackUtils.setCommentInfo(item.title, item.tid+"", item.topicType, item.isPick, item.forumName, item.fid+"", "车友圈广场页");
                // share_url prefixes "https:" to item.url, so the URL is expected in
                // protocol-relative form; the cover is the first image when there is one.
                bundle.putString("id", item.tid + "");
                bundle.putString("title", item.title);
                bundle.putString("share_url", "https:" + item.url);
                if (item.imgArray != null && item.imgArray.size() > 0) {
                    bundle.putString("cover", item.imgArray.get(0));
                }
                cn.com.fentara.android.browser.utils.IntentUtils.startActivity(ContextHelper.INSTANCE.currentActivity(), BBSShareActivity.class, bundle);
                break;
            //跳转至进圈子
            case R.id.id_bbs_name:
                //bbs详细页
                bundle.putString("mForumId", item.fid + "");
                cn.com.fentara.android.browser.utils.IntentUtils.startActivity(view.getContext(), PostsDetailActivity.class, bundle);
                track(item, position, "进圈子按钮");
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        TrackUtils.pageName = "";
        BBSSquareChoiceModel item = getItem(position);
        Bundle bundle = new Bundle();
        bundle.putString("id", String.valueOf(item.tid));
        bundle.putString("postType", item.topicType);
        IntentUtils.startActivityForResult((Activity) view.getContext(), PostsActivity.class, bundle, 100);
        track(item, position, "进入帖子详情页");
        SensorsHelperKt.setPostsDalbeliaSource(isHot ? "车友圈广场页-热门页" : "车友圈广场页-精选页");
    }

    @Override
    public BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return new BaseLoadMoreModule(this);
    }

    /**
     * Matches onItemClick but adds showComment "1" so the post opens at its comments, and it
     * starts from the current activity instead of the tapped view's context.
     */
    private void replyIntent(BBSSquareChoiceModel item, int position) {
        TrackUtils.pageName = "";
        Bundle bundle = new Bundle();
        bundle.putString("id", "" + item.tid);
        bundle.putString("showComment", "1");
        bundle.putString("postType", item.topicType);
        IntentUtils.startActivityForResult(ContextHelper.INSTANCE.currentActivity(), PostsActivity.class, bundle, 100);
        track(item, position, "进入帖子详情页");
        SensorsHelperKt.setPostsDalbeliaSource(isHot ? "车友圈广场页-热门页" : "车友圈广场页-精选页");
    }
}
