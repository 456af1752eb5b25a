/*
 * Drives a ListView whose rows come from the DataBean list given to setData. getItemViewType maps
 * each row to a layout: a header image, a wide banner, multi-image posts, an inline ad, a banner
 * ad with a close button, or a horizontal activity gallery. getView inflates or reuses the
 * matching holder, fills it through the setStyle and setStylePic helpers, and attaches a row click
 * handler. The ad objects and the gallery list are read at bind time, so setAdInfo, setAdInfo1 and
 * setActivityList must run before the list is refreshed. Exposures and clicks are reported through
 * track, and the banner close button edits the shared list and refreshes the adapter.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.fentara.android.bbs.browser.ad.AdUtils;
import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.config.ClubConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.model.IntroducePosts;
import cn.com.fentara.android.bbs.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.UIUtil;
import cn.com.fentara.android.bbs.common.ui.FocuseCircleView;
import cn.com.fentara.android.bbs.common.ui.HorizontalGallery;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.widget.CornerImageView;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;

import org.json.JSONObject;

public class BbsSquareAdapter extends BaseAdapter {
    /**
     * Holds the caller's list by reference, not a copy. The banner close handler in setStyle5
     * removes and reorders entries in the caller's list too.
     */
    private List<IntroducePosts.DataBean> list = null;
    /**
     * Backs the gallery row. setActivityList may append to this list or replace its fifth entry in
     * place, so the caller's list changes as well.
     */
    private List<IntroducePosts.ActivityListBean> activityList;
    /**
     * Supplies the image, title, view counters and click target for style "4" rows. When it is
     * null, those rows show and open their own post data instead.
     */
    private AdUtils.AdInfo adInfo = null;
    /**
     * Supplies the image and counters for style "5" banner rows. The close button sets it to null,
     * so later binds draw no banner ad.
     */
    private AdUtils.AdInfo adInfo1 = null;
    private Context mContext;
    private OnBbsSquareItemListenner onBbsSquareItemListenner;
    /**
     * Replaced with a fresh gallery adapter every time a style "6" row is bound.
     */
    private BbsGalleryAdapter bbsGalleryAdapter;
    /**
     * Written only when a STYLE1 row is inflated: the screen width minus 24dp, then used for that
     * row's image size.
     */
    private int width;
    private int heigh;

    /**
     * STYLE0 to STYLE3 equal the imgType value a row carries. STYLE4 to STYLE6 are forced by the
     * row's style string in getItemViewType.
     */
    private static final int STYLE0 = 0;//头图
    private static final int STYLE1 = 1;//新版头图
    private static final int STYLE2 = 2;//多图
    private static final int STYLE3 = 3;//多图
    private static final int STYLE4 = 4;
    private static final int STYLE5 = 5;//广告
    private static final int STYLE6 = 6;//活动

    private static final int STYLEO_580_IMAGES_0 = 7;
    private static final int STYLEO_580_IMAGES_2 = 8;
    private static final int STYLEO_580_IMAGES_3 = 9;

    /**
     * Kept only for callers through the getter and setter; nothing in binding reads it.
     */
    private int currentTabIndex = 0;

    public int getCurrentTabIndex() {
        return currentTabIndex;
    }

    public void setCurrentTabIndex(int currentTabIndex) {
        this.currentTabIndex = currentTabIndex;
    }

    public BbsSquareAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Stores the reference without calling notifyDataSetChanged, so the caller must refresh the
     * list after replacing the data.
     */
    public void setData(List<IntroducePosts.DataBean> list) {
        this.list = list;
    }

    /**
     * Inserts an ad into slot index 4 only when there are at least four entries and AdUtils
     * returns an ad for the fixed key. With 4 entries the ad is appended as the fifth; with 6
     * entries the old fifth entry is dropped and the ad put at index 4, so the size stays 6. A
     * second call on the same 5-entry list replaces the earlier ad.
     */
    public void setActivityList(List<IntroducePosts.ActivityListBean> list1) {
        this.activityList = list1;
        if(activityList != null && activityList.size() >= 4 ){
            AdUtils.AdInfo adInfos = AdUtils.getAd(mContext,"auto.khd.ltjdt5.");
            if(adInfos!= null) {
                IntroducePosts.ActivityListBean activityListBean = new IntroducePosts.ActivityListBean();
                activityListBean.setUrl(adInfos.getUrl());
                // Uses the ad's media URL as the image and falls back to its content when the
                // media string is empty.
                if (!TextUtils.isEmpty(adInfos.getMedia()))
                    activityListBean.setImage(adInfos.getMedia());
                else
                    activityListBean.setImage(adInfos.getContent());
                activityListBean.setAdInfo(adInfos);
                // The hasAd flag makes the gallery listeners in setStyle6 count this entry's ad
                // counters and open its ad URL.
                activityListBean.setHasAd(true);
                if(activityList.size()==4){
                    activityList.add(activityListBean);
                }else if(list1.size()>4){
                    activityList.remove(4);
                    activityList.add(4,activityListBean);
                }
            }
        }
    }

    public void setAdInfo(AdUtils.AdInfo adInfo) {
        this.adInfo = adInfo;
    }

    public void setAdInfo1(AdUtils.AdInfo adInfo1) {
        this.adInfo1 = adInfo1;
    }

    public void setOnBbsSquareItemListenner(OnBbsSquareItemListenner onBbsSquareItemListenner) {
        this.onBbsSquareItemListenner = onBbsSquareItemListenner;
    }

    @Override
    public int getCount() {
        // Returns zero until setData supplies a list, so the ListView shows no rows before then.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        // Has no null check, so it may only be called after setData has supplied a list.
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever the banner close handler removes
        // or moves rows.
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Android requires every value from getItemViewType to fall below this count. Here those
        // values are 4 to 6 for the style strings and otherwise the row's own imgType.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // The style string takes priority over imgType: a row with style "5" becomes STYLE5 even
        // if its imgType is 2.
        if (list.get(position).getStyle().equals("4")) {
            return STYLE4;
        } else if (list.get(position).getStyle().equals("5")) {
            return STYLE5;
        } else if (list.get(position).getStyle().equals("6")) {
            return STYLE6;
        }
        return list.get(position).getImgType();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // One type decides which holder is built or reused and which binder runs below, so the
        // three switch statements must stay in step.
        int type = getItemViewType(position);
        Holder0 holder0 = null;
        Holder1 holder1 = null;
        Holder2 holder2 = null;
        HolderPic holderPic = null;
        Holder5 holder5 = null;
        Holder6 holder6 = null;
        // Fresh rows: inflate the layout for the type, cache its views in a holder and store the
        // holder as the view's tag.
        if (convertView == null) {
            switch (type) {
                case STYLE0://头图
                    holder0 = new Holder0();
                    // Inflated without a parent, so the layout's root parameters come from the
                    // list when the view is added.
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.lib_item_recom_list_style580_0_layout, null);
                    holder0.imageView = (ImageView) convertView.findViewById(R.id.iv_img);
                    holder0.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                    holder0.tvFrom = (TextView) convertView.findViewById(R.id.tv_from);
                    holder0.replyCount = (TextView) convertView.findViewById(R.id.tv_replyCount);
                    holder0.tvTags = (TextView) convertView.findViewById(R.id.tv_tag);
                    holder0.line = (TextView) convertView.findViewById(R.id.tv_line);

                    convertView.setTag(holder0);
                    break;
                case STYLE1://新版头图
                    holder1 = new Holder1();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.lib_item_recom_list_style1_layout, null);
                    holder1.imageView1 = (ImageView) convertView.findViewById(R.id.iv_img1);
                    holder1.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                    holder1.line = (TextView) convertView.findViewById(R.id.tv_line);

                    // The image spans the screen width minus 24dp and is one third as tall. For
                    // example, if 24dp converts to 72px on a 1080px screen, the image is 1008 by
                    // 336 with 12dp margins on the left, top and right.
                    width = LibEnv.screenWidth;
                    width -= DisplayUtils.convertDIP2PX(mContext,24);
                    LinearLayout.LayoutParams layoutParams= new LinearLayout.LayoutParams(width,width*1/3);
                    layoutParams.setMargins(DisplayUtils.convertDIP2PX(mContext,12),DisplayUtils.convertDIP2PX(mContext,12), DisplayUtils.convertDIP2PX(mContext,12),0);
                    layoutParams.gravity= Gravity.CENTER_HORIZONTAL;
                    holder1.imageView1.setLayoutParams(layoutParams);

                    convertView.setTag(holder1);
                    break;
                // STYLE2 and STYLE3 share one layout holding both image groups; setStylePic picks
                // which group to show from the row's imgType.
                case STYLE2:
                case STYLE3:
                    holderPic = new HolderPic();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.lib_bbs_580_3_item, null);
                    holderPic.title = (TextView) convertView.findViewById(R.id.bbs_item_title);

                    holderPic.imageType1 = (LinearLayout) convertView.findViewById(R.id.bbs_item_image_layout_1);
                    holderPic.imageType1Li = (LinearLayout) convertView.findViewById(R.id.bbs_item_image_layout1_li);
                    holderPic.imageType1_1 = (CornerImageView) convertView.findViewById(R.id.bbs_item_image_layout_1_1);
                    holderPic.imageType1_2 = (CornerImageView) convertView.findViewById(R.id.bbs_item_image_layout_1_2);
                    holderPic.imageType1_3 = (CornerImageView) convertView.findViewById(R.id.bbs_item_image_layout_1_3);

                    holderPic.imageType2 = (LinearLayout) convertView.findViewById(R.id.bbs_item_image_layout_2);
                    holderPic.imageType2_1 = (CornerImageView) convertView.findViewById(R.id.bbs_item_image_layout_2_1);
                    holderPic.imageType2_2 = (CornerImageView) convertView.findViewById(R.id.bbs_item_image_layout_2_2);
                    holderPic.imageType2_3 = (CornerImageView) convertView.findViewById(R.id.bbs_item_image_layout_2_3);

                    holderPic.from = (TextView) convertView.findViewById(R.id.bbs_item_bottom_from);
                    holderPic.replyNum = (TextView) convertView.findViewById(R.id.bbs_item_bottom_reply_num);

                    convertView.setTag(holderPic);
                    break;
                // Uses a different layout from STYLE0 and is the only case that also fills
                // tvFromAd. STYLE0 holders leave it null, which setStyle0 checks before use.
                case STYLE4://广告样式

                    holder0 = new Holder0();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.lib_item_recom_list_style0_layout, null);
                    holder0.imageView = (ImageView) convertView.findViewById(R.id.iv_img);
                    holder0.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                    holder0.tvFrom = (TextView) convertView.findViewById(R.id.tv_from);
                    holder0.tvFromAd = (TextView) convertView.findViewById(R.id.tv_from_ad);
                    holder0.replyCount = (TextView) convertView.findViewById(R.id.tv_replyCount);
                    holder0.tvTags = (TextView) convertView.findViewById(R.id.tv_tag);
                    holder0.line = (TextView) convertView.findViewById(R.id.tv_line);
                    convertView.setTag(holder0);
                    break;
                // The banner-ad row caches its close button so setStyle5 can attach the close
                // handler to it.
                case STYLE5:
                    holder5 = new Holder5();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.lib_item_recom_list_style5_layout, null);
                    holder5.IVad = (ImageView) convertView.findViewById(R.id.iv_img);
                    holder5.IVclose = (ImageView) convertView.findViewById(R.id.iv_img_close);
                    holder5.TVtag = (TextView) convertView.findViewById(R.id.tv_from_ad);
                    holder5.line = (TextView) convertView.findViewById(R.id.tv_line);
                    convertView.setTag(holder5);
                    break;
                // The gallery row caches its frame, the gallery and its page indicator so
                // setStyle6 can size and wire them.
                case STYLE6://活动
                    holder6 = new Holder6();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.lib_item_recom_list_style6_layout, null);
                    holder6.galleryFrame = (FrameLayout) convertView.findViewById(R.id.bbs_square_gallery_frame);
                    holder6.gallery = (HorizontalGallery) convertView.findViewById(R.id.bbs_square_gallery);
                    holder6.circleView = (FocuseCircleView) convertView.findViewById(R.id.bbs_square_gallery_point);
                    holder6.viewline_hot_acvitity = convertView.findViewById(R.id.viewline_hot_acvitity);
                    convertView.setTag(holder6);
                    break;
                default:
                    break;
            }
        } else {
            // Reuse path: the tag is cast only if it is the expected holder class. Otherwise the
            // holder stays null, the binder call below fails inside its try block, and the reused
            // view is returned unchanged.
            switch (type) {
                case STYLE0://头图
                    try {
                        if (convertView.getTag() instanceof Holder0)
                            holder0 = (Holder0) convertView.getTag();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case STYLE1://新版头图
                    try {
                        if (convertView.getTag() instanceof Holder1)
                            holder1 = (Holder1) convertView.getTag();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case STYLE2:
                case STYLE3:
                    try {
                        if (convertView.getTag() instanceof HolderPic)
                            holderPic = (HolderPic) convertView.getTag();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case STYLE4:
                    try {
                        if (convertView.getTag() instanceof Holder0)
                            holder0 = (Holder0) convertView.getTag();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case STYLE5:
                    try {
                        if (convertView.getTag() instanceof Holder5)
                            holder5 = (Holder5) convertView.getTag();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case STYLE6:
                    try {
                        if (convertView.getTag() instanceof Holder6)
                            holder6 = (Holder6) convertView.getTag();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
        // Any binding exception is logged and swallowed, so one malformed row cannot crash the
        // list. That row then also skips its exposure event.
        try {
            switch (type) {
                case STYLE0://头图
                    setStyle0(holder0, list.get(position));
                    break;
                case STYLE1:
                    setStyle1(holder1, list.get(position));

                    break;
                case STYLE2:
                    setStylePic(holderPic, list.get(position));
                    break;
                case STYLE3:
                    setStylePic(holderPic, list.get(position));
                    break;
                case STYLE4://广告样式
                    setStyle0(holder0, list.get(position));
                    break;
                case STYLE5:
                    setStyle5(holder5, list.get(position), position);
                    break;
                case STYLE6:
                    setStyle6(holder6, list.get(position));
                    break;
                default:
                    break;
            }

            // Sends an exposure event on every bind, so scrolling a row back into view reports it
            // again.
            track("DalbeLiaContentExposure",position);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gallery rows get no row-level click; their taps go through the gallery item listener set
        // in setStyle6.
        if (null != convertView && STYLE6 != type) {
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // The extra recommend-post event is sent only when the club build flag is set,
                    // and it is sent before the null-list check.
                    if (ClassConfig.isClub) {
                        Mofang.onExtEvent(mContext, ClubConfig.RECOMMEND_POST, "event", null, 0, null, null, null);
                    }
                    if (list == null)
                        return;

                    // Topic URLs open PostsActivity directly. The id falls back to tid when id is
                    // 0 or less; for example id 0 with tid 123 passes "123".
                    if (list.get(position).getUrl().contains("pcautoclub://bbs-topic/")) {
                        Bundle bundle = new Bundle();
                        if (list.get(position).getId() > 0) {
                            bundle.putString("id", "" + list.get(position).getId());
                        } else {
                            bundle.putString("id", "" + list.get(position).getTid());
                        }
                        bundle.putBoolean("isFromBBsSquare", true);
                        IntentUtils.startActivity((Activity) mContext, PostsActivity.class, bundle);
                    } else if (list.get(position).getStyle().equals("4") && adInfo != null) {

                        // A style "4" row without adInfo uses its own URL. adInfo1 must be set
                        // whenever a style "5" row can be clicked.
                        AppUriJumpUtils.dispatchByUrl((Activity) mContext, null, adInfo.getUrl());
                        // Records both click counters after the ad URL has been dispatched.
                        AdUtils.incCounterAsyn(adInfo.getClickCounter());
                        AdUtils.incCounterAsyn(adInfo.getClick3dCounter());

                    } else if (list.get(position).getStyle().equals("5")) {

                        // Uses the banner ad's URL and click counters rather than the row's own
                        // URL.
                        AppUriJumpUtils.dispatchByUrl((Activity) mContext, null, adInfo1.getUrl());
                        AdUtils.incCounterAsyn(adInfo1.getClickCounter());
                        AdUtils.incCounterAsyn(adInfo1.getClick3dCounter());

                    } else {
                        // Every other row opens its own URL, including style "4" rows when adInfo
                        // is null.
                        AppUriJumpUtils.dispatchByUrl((Activity) mContext, null, list.get(position).getUrl());
                    }

                    // Sends a click event for every branch that got past the null-list return.
                    track("DalbeLiaContentClick",position);
                }
            });
        }
        return convertView;
    }

    /**
     * Builds one analytics payload from the row at this position, with fixed values for the
     * content type, source, page, channel, module and trigger. Any failure, such as a bad position
     * or a JSON error, is only logged and no event is sent.
     */
    private void track(String eventName,int position){
        try {
            IntroducePosts.DataBean recommendListData =  list.get(position);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dalbelia_content_id",recommendListData.getId());
            jsonObject.put("dalbelia_content_name",recommendListData.getTitle());
            jsonObject.put("dalbelia_content_type","帖子");
            jsonObject.put("dalbelia_content_category",recommendListData.getTags());
            jsonObject.put("dalbelia_content_source","原创");
            jsonObject.put("dalbelia_card_form",recommendListData.getStyle());
            jsonObject.put("dalbelia_publish_time",recommendListData.getPubDate());
            jsonObject.put("dalbelia_page_name","论坛");
            jsonObject.put("dalbelia_content_channel","论坛");
            jsonObject.put("dalbelia_belong_module","论坛-论坛");
            jsonObject.put("dalbelia_show_position", position);
            jsonObject.put("dalbelia_exposure_preseat","自动刷新");
            SensorsDataAPI.sharedInstance().track(eventName, jsonObject);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * 头图 580
     */
    private void setStyle0(Holder0 holder, IntroducePosts.DataBean data) {
        // Takes the ad branch only when adInfo exists and the row's style is "4". A STYLE0 row
        // therefore never shows ad content, and a style "4" row without adInfo is filled like a
        // normal post.
        if (adInfo != null && data.getStyle().equals("4")) {
            ImageLoader.load(adInfo.getContent(), holder.imageView,
                    R.drawable.app_thumb_default_640_330, -1, null);
            holder.tvFromAd.setVisibility(View.VISIBLE);
            holder.tvFrom.setVisibility(View.GONE);
            holder.tvTitle.setText(adInfo.getTitle());
            holder.tvTags.setVisibility(View.GONE);
            // Increments the view counters on every bind, so each time the ad row is redrawn it
            // counts again.
            AdUtils.incCounterAsyn(adInfo.getViewCounter());
            AdUtils.incCounterAsyn(adInfo.getView3dCounter());
        } else {
            // tvFromAd exists only in the STYLE4 layout, so STYLE0 holders skip this step.
            if (holder.tvFromAd != null) {
                holder.tvFromAd.setVisibility(View.GONE);
            }
            holder.tvFrom.setVisibility(View.VISIBLE);
            holder.tvFrom.setText(data.getFrom());
            if (!TextUtils.isEmpty(data.getGroup())) {
                holder.tvTags.setVisibility(View.VISIBLE);
                holder.tvTags.setText(data.getGroup());
                // If the color string can't be parsed, the error is logged and the tag keeps its
                // previous background, which on a reused view is the last row's color.
                try {
                    String color = data.getColor();
                    holder.tvTags.setBackgroundColor(Color.parseColor(color));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.tvTags.setVisibility(View.GONE);
            }

            // Caps the displayed count at 99999, so 120000 replies shows as 99999. Zero or a
            // negative count shows the fixed empty-reply label instead of a number.
            int count = data.getReplyCount();
            if (count > 99999)
                count = 99999;
            if (count > 0)
                holder.replyCount.setText(count + "回复");
            else
                holder.replyCount.setText("抢沙发");

            ImageLoader.load(data.getImage2(), holder.imageView,
                    R.drawable.app_thumb_default_640_330, -1, null);
            if (data.getTitle() != null)
                holder.tvTitle.setText(data.getTitle());
            else
                holder.tvTitle.setText("");
        }

        // Resets colors on every bind so reused views never keep another row's styling.
        holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.textcolor_title));
        holder.line.setBackgroundColor(mContext.getResources().getColor(R.color.color_f5f6f8));
        holder.tvFrom.setTextColor(Color.parseColor("#999999"));
        holder.replyCount.setTextColor(Color.parseColor("#999999"));

    }

    private void setStyle1(Holder1 holder, IntroducePosts.DataBean data) {
        if (data != null) {
            // Loads only the first preview image; a null or empty preview list passes an empty
            // string to the loader.
            ImageLoader.load(data.getPreView() != null && data.getPreView().size() > 0 ?
                            data.getPreView().get(0) : "", holder.imageView1,
                    R.drawable.app_thumb_default_640_330, -1, null);
            if (data.getTitle() != null)
                holder.tvTitle.setText(data.getTitle());
            else
                holder.tvTitle.setText("");
        }

        // Uses the divider color here, while setStyle0 uses a different color for the same line
        // view.
        holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.textcolor_title));
        holder.line.setBackgroundColor(mContext.getResources().getColor(R.color.line_color_divider));

    }

    private void setStyle2(Holder2 holder, IntroducePosts.DataBean data) {
        // Follows the same tag, color and reply-count rules as the post branch of setStyle0.
        if (!TextUtils.isEmpty(data.getGroup())) {
            holder.tvTags.setVisibility(View.VISIBLE);
            holder.tvTags.setText(data.getGroup());
            try {
                String color = data.getColor();
                holder.tvTags.setBackgroundColor(Color.parseColor(color));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.tvTags.setVisibility(View.GONE);
        }
        holder.tvFrom.setText(data.getFrom());
        int count = data.getReplyCount();
        if (count > 99999)
            count = 99999;
        if (count > 0)
            holder.replyCount.setText(count + "回复");
        else
            holder.replyCount.setText("抢沙发");
        if (data.getTitle() != null)
            holder.tvTitle.setText(data.getTitle());
        else
            holder.tvTitle.setText("");

        // Loads up to three previews: three entries fill all three views, two fill the first two,
        // and any other size loads only the first. That last case needs at least one entry.
        if (data.getPreView().size() == 3) {
            ImageLoader.load(data.getPreView().get(0), holder.imageView0,
                    R.drawable.app_thumb_default_640_330, -1, null);
            ImageLoader.load(data.getPreView().get(1), holder.imageView1,
                    R.drawable.app_thumb_default_640_330, -1, null);
            ImageLoader.load(data.getPreView().get(2), holder.imageView2,
                    R.drawable.app_thumb_default_640_330, -1, null);
        } else if (data.getPreView().size() == 2) {
            ImageLoader.load(data.getPreView().get(0), holder.imageView0,
                    R.drawable.app_thumb_default_640_330, -1, null);
            ImageLoader.load(data.getPreView().get(1), holder.imageView1,
                    R.drawable.app_thumb_default_640_330, -1, null);
        } else {
            ImageLoader.load(data.getPreView().get(0), holder.imageView0,
                    R.drawable.app_thumb_default_640_330, -1, null);
        }
        // Resets colors on each bind for the same reuse reason as in setStyle0.
        holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.textcolor_title));
        holder.line.setBackgroundColor(mContext.getResources().getColor(R.color.line_color_divider));
        holder.tvFrom.setTextColor(Color.parseColor("#999999"));
        holder.replyCount.setTextColor(Color.parseColor("#999999"));
    }

    private void setStylePic(HolderPic holderPic, IntroducePosts.DataBean data) {
        holderPic.title.setText(data.getTitle());
        CornerImageView[] imageViews = new CornerImageView[3];
        // imgType 3 uses the group whose first image is enlarged; any other imgType uses the
        // evenly sized group.
        if (data.getImgType() == 3) {
            imageViews[0] = holderPic.imageType1_1;
            imageViews[1] = holderPic.imageType1_2;
            imageViews[2] = holderPic.imageType1_3;
        } else {
            imageViews[0] = holderPic.imageType2_1;
            imageViews[1] = holderPic.imageType2_2;
            imageViews[2] = holderPic.imageType2_3;
        }

        holderPic.from.setText(data.getFrom());
        // Above 10000 replies the count is shown in units of ten thousand with one truncated
        // decimal. For example, 123456 / 1000 gives 123 in integer math, and 123 / 10.0 gives 12.3
        // plus the ten-thousand suffix. Exactly 10000 falls through to the plain-number branch.
        if (data.getReplyCount() > 10000)
            holderPic.replyNum.setText(data.getReplyCount() / 1000 / 10.0 + "万回复");
        else if (data.getReplyCount() == 0)
            holderPic.replyNum.setText("抢沙发");
        else
            holderPic.replyNum.setText(data.getReplyCount() + "回复");

        // Sizing and image loading are delegated to setImageLayout, using the three views chosen
        // above.
        setImageLayout(holderPic, imageViews, data);

    }

    /**
     * 设置图片布局
     */
    private void setImageLayout(HolderPic holderPic, CornerImageView[] imageViews, IntroducePosts.DataBean data) {
        // Each tile is a third of the screen width after 42dp of spacing, with a 222:147
        // width-to-height ratio. For example, if 42dp is 126px on a 1080px screen, the width is
        // 954 / 3 = 318 and the height is 318 × 147 / 222, about 210.57, truncated to an int when
        // applied.
        float minWidth = (float) ((LibEnv.screenWidth - UIUtil.dip2px(mContext, 42)) / 3.0);
        float minHeight = (minWidth * 147) / 222;
        Log.i("lgy", "screenWidth==" + LibEnv.screenWidth + "minWidth==" + minWidth + ",minHeight==" + minHeight);
        // For imgType 3 the first tile is twice the tile size plus 1dp in each direction and the
        // other two are single tiles. All three imgArray entries are read, so such rows need at
        // least three images.
        if (data.getImgType() == 3) {
            holderPic.imageType2.setVisibility(View.GONE);
            holderPic.imageType1.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = imageViews[0].getLayoutParams();
            layoutParams.width = (int) (minWidth * 2 + UIUtil.dip2px(mContext, 1));
            layoutParams.height = (int) (minHeight * 2 + UIUtil.dip2px(mContext, 1));
            imageViews[0].setLayoutParams(layoutParams);
            layoutParams = imageViews[1].getLayoutParams();
            layoutParams.width = (int) (minWidth);
            layoutParams.height = (int) (minHeight);
            imageViews[1].setLayoutParams(layoutParams);
            layoutParams = imageViews[2].getLayoutParams();
            layoutParams.width = (int) (minWidth);
            layoutParams.height = (int) (minHeight);
            imageViews[2].setLayoutParams(layoutParams);
            ImageLoader.load(data.getImgArray().get(0), imageViews[0], R.drawable.bbs_image_default, R.drawable.bbs_image_default, null);
            ImageLoader.load(data.getImgArray().get(1), imageViews[1], R.drawable.bbs_image_default, R.drawable.bbs_image_default, null);
            ImageLoader.load(data.getImgArray().get(2), imageViews[2], R.drawable.bbs_image_default, R.drawable.bbs_image_default, null);
        } else if (data.getImgType() == 2) {
            holderPic.imageType1.setVisibility(View.GONE);
            if (data.getImgArray().size() > 0) {
                holderPic.imageType2.setVisibility(View.VISIBLE);
                // Slots beyond the image count are cleared and hidden, so a reused view never
                // shows images left over from a longer row.
                for (int i = 0; i < 3; i++) {
                    if (data.getImgArray().size() > i) {
                        ViewGroup.LayoutParams layoutParams = imageViews[i].getLayoutParams();
                        layoutParams.width = (int) (minWidth);
                        layoutParams.height = (int) (minHeight);
                        imageViews[i].setLayoutParams(layoutParams);
                        ImageLoader.load(data.getImgArray().get(i), imageViews[i], R.drawable.bbs_image_default, R.drawable.bbs_image_default, null);
                        imageViews[i].setVisibility(View.VISIBLE);
                    } else {
                        imageViews[i].setImageResource(-1);
                        imageViews[i].setVisibility(View.GONE);
                    }
                }
                // A lone image gets all four corner flags. With two or three images, the first and
                // last tiles get complementary pairs and a middle tile gets none.
                if (data.getImgArray().size() == 1) {
                    imageViews[0].setCorners(true, true, true, true);
                } else if (data.getImgArray().size() == 2) {
                    imageViews[0].setCorners(true, false, true, false);
                    imageViews[1].setCorners(false, true, false, true);
                } else {
                    imageViews[0].setCorners(true, false, true, false);
                    imageViews[1].setCorners(false, false, false, false);
                    imageViews[2].setCorners(false, true, false, true);
                }
            } else {
                holderPic.imageType2.setVisibility(View.GONE);
            }
        }
    }

    private void setStyle5(Holder5 holder, final IntroducePosts.DataBean recommendListData, int position) {
        // Binds only when adInfo1 exists. Otherwise nothing is set, and the row's views stay as
        // they were inflated or last reused.
        if (adInfo1 != null && recommendListData.getStyle().equals("5")) {
            ImageLoader.load(adInfo1.getContent(), holder.IVad,
                    R.drawable.app_thumb_default_750x140, -1, null);
            // Increments the view counters on every bind, as in setStyle0.
            AdUtils.incCounterAsyn(adInfo1.getViewCounter());
            AdUtils.incCounterAsyn(adInfo1.getView3dCounter());
            // On close: save the close time, remove this row from the shared list, and if the row
            // now at index 4 has style "4", move it to index 5. For example, with the banner at
            // index 3, a post A at 4 and an ad B at 5, removal shifts them to 3 and 4, and B then
            // moves back to 5. This needs at least five rows left after removal.
            holder.IVclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SettingSaveUtil.saveBbsClubADCloseTime(mContext);
                    list.remove(recommendListData);
                    IntroducePosts.DataBean temp = list.get(4);
                    if (temp.getStyle().equals("4")) {
                        list.remove(temp);
                        list.add(5, temp);
                    }
                    // Clearing adInfo1 makes later style "5" binds draw nothing, and the refresh
                    // then redraws the list from the edited data.
                    adInfo1 = null;
                    notifyDataSetChanged();
                }
            });
        }

    }

    private void setStyle6(final Holder6 holder6, final IntroducePosts.DataBean recommendListData) {
        // The gallery height is a third of the width left after 12dp on each side. For example, if
        // 12dp is 36px on a 1080px screen, the height is (1080 − 72) / 3 = 336.
        int heigh = (LibEnv.screenWidth - DisplayUtils.convertDIP2PX(mContext, 12) * 2) / 3;
        holder6.galleryFrame.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heigh));


        // The new adapter wraps the current activityList, so changes from setActivityList appear
        // at the next bind of this row.
        bbsGalleryAdapter = new BbsGalleryAdapter(mContext, activityList);
        holder6.gallery.setAdapter(bbsGalleryAdapter);

        // Forwards every touch event to the listener. Returning false lets the gallery still
        // handle the gesture itself.
        holder6.gallery.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (onBbsSquareItemListenner != null)
                    onBbsSquareItemListenner.onGalleryTouch();

                return false;
            }
        });

        // Hides the divider when the fourth row (index 3) is a banner ad, as reported by
        // isHaveInFourAD.
        if(isHaveInFourAD()){
            holder6.viewline_hot_acvitity.setVisibility(View.GONE);
        }else{
            holder6.viewline_hot_acvitity.setVisibility(View.VISIBLE);
        }
        holder6.gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                // Wraps gallery positions by modulo before lookup; for example, position 7 with 5
                // entries selects entry 2.
                IntroducePosts.ActivityListBean activityListBean = activityList.get(position % activityList.size());
                if (activityListBean != null) {
                    // Ad entries count both click counters and call the click URI list, then open
                    // the ad URL only if it is non-empty. Plain entries open their own URL.
                    if (activityListBean.isHasAd()) {
                        AdUtils.AdInfo adInfo = activityListBean.getAdInfo();
                        if (activityListBean.isHasAd()) {
                            if (activityListBean != null) {
                                AdUtils.incCounterAsyn(adInfo.getClickCounter());
                                AdUtils.incCounterAsyn(adInfo.getClick3dCounter());
                                AdUtils.excuAdCount(adInfo.getCcArrUris());
                            }

                            if (activityListBean.getAdInfo() != null && !TextUtils.isEmpty(activityListBean.getAdInfo().getUrl())) {
                                AppUriJumpUtils.skipByUrl((Activity) mContext, activityListBean.getAdInfo().getUrl());
                            }
                        }
                    } else {
                        AppUriJumpUtils.skipByUrl((Activity) mContext, activityList.get(position % activityList.size()).getUrl());
                    }
                }
            }
        });

        // The indicator dots and selection tracking are set up only when there is more than one
        // entry.
        if (activityList.size() > 1) {
            holder6.circleView.setCount(activityList.size(), R.drawable.focus_select_bg);
            holder6.circleView.setCount(activityList.size());
            holder6.circleView.setCurrentFocuse(holder6.gallery.getSelectedItemPosition() % activityList.size(),
                    R.drawable.focus_default_bg, R.drawable.focus_select_bg);
            holder6.gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Each selection moves the indicator. For ad entries with ad data it also
                    // records both view counters and calls the view URI list, so each time an ad
                    // is selected it is counted again.
                    if (activityList.size() > 0) {
                        holder6.circleView.setCurrentFocuse(position % activityList.size(),
                                R.drawable.focus_default_bg, R.drawable.focus_select_bg);

                        int activityListIndex = position % activityList.size();
                        IntroducePosts.ActivityListBean activityListBean = activityList.get(activityListIndex);

                        if (activityListBean != null) {
                            AdUtils.AdInfo adInfo = activityListBean.getAdInfo();
                            if (activityListBean.isHasAd() && adInfo != null) {
                                AdUtils.incCounterAsyn(adInfo.getViewCounter());
                                AdUtils.incCounterAsyn(adInfo.getView3dCounter());
                                AdUtils.excuAdCount(adInfo.getVcArrUris());
                            }
                        }
                    }


                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            holder6.gallery.startAutoSwitc();
        }
    }

    private boolean isHaveInFourAD() {
        // Returns true only when the list has more than four rows and the row at index 3 has style
        // "5". For example, four rows with a banner at index 3 return false.
        boolean isHaveInFourAd=false;

        if (list != null && list.size() > 0) {
            if(list.size()>4){
                IntroducePosts.DataBean temp = list.get(3);
                String style=temp.getStyle();

                if(!TextUtils.isEmpty(style) && style.equals("5")){
                    isHaveInFourAd=true;
                }
            }
        }
        return isHaveInFourAd;
    }

    /**
     * Shared by STYLE0 and STYLE4 rows; tvFromAd is looked up only for STYLE4 and stays null for
     * STYLE0.
     */
    class Holder0 {
        ImageView imageView;
        TextView tvTitle, tvFrom, replyCount, tvTags, line, tvFromAd;
    }

    /**
     * Holds the single wide image sized at inflation time and the title, for STYLE1 rows.
     */
    class Holder1 {
        ImageView imageView1;
        TextView tvTitle, line;
    }

    /**
     * Filled only through setStyle2, which expects three image views plus the title, source, tag,
     * reply and divider texts.
     */
    class Holder2 {
        ImageView imageView0, imageView1, imageView2;
        TextView tvTitle, tvFrom, replyCount, tvTags, line;
    }

    /**
     * IVclose receives the close handler that removes the banner row from the list.
     */
    class Holder5 {
        ImageView IVad, IVclose;
        TextView TVtag, line;
    }

    /**
     * Holds the gallery row's views; setStyle6 resizes galleryFrame and toggles the divider on
     * each bind.
     */
    class Holder6 {
        FrameLayout galleryFrame;
        HorizontalGallery gallery;
        FocuseCircleView circleView;
        View viewline_hot_acvitity;
    }

    /**
     * imageType1 holds the group with an enlarged first image and imageType2 the evenly sized
     * group; setImageLayout shows one group and hides the other.
     */
    class HolderPic {
        TextView title, from, readNum, supportNum, replyNum;
        LinearLayout imageType1, imageType1Li, imageType2;
        CornerImageView imageType1_1, imageType1_2, imageType1_3, imageType2_1, imageType2_2, imageType2_3;
    }

    /**
     * Lets the host react when the user touches the activity gallery. It is called for every touch
     * event, not only for taps.
     */
    public interface OnBbsSquareItemListenner {
        void onGalleryTouch();
    }

}
