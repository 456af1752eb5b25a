/*
 * Adapts a list of recommended forum posts to list rows, choosing one of six view types per item
 * from its style string and, for the default style, its second image name. getView builds a row
 * and its holder for a new row, or takes the holder from a recycled row's tag. It then fills the
 * row through the matching setStyle method and attaches a click listener that opens a post screen,
 * follows an ad URL or dispatches the item's own URL. Two ad records are shared state: adInfo
 * drives style "4" rows and adInfo1 drives the style "5" banner. Rendering either one, and
 * clicking it, fires that ad's counters. The banner's close button removes its item from the
 * shared list and refreshes the adapter.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.fentara.android.bbs.browser.ad.AdUtils;
import cn.com.fentara.android.bbs.browser.module.model.IntroducePosts;
import cn.com.fentara.android.bbs.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.config.ClassConfig;
import cn.com.fentara.android.bbs.common.config.ClubConfig;
import cn.com.fentara.android.bbs.common.config.LibEnv;

import com.velrelin.android.basic.Mofang;

import java.util.List;

public class BbsSquareAdapter extends BaseAdapter {
    /**
     * Used to inflate layouts and resolve colors, and cast to Activity when a row is clicked, so
     * it must be an Activity for navigation to work.
     */
    private Context mContext;

    /**
     * Holds the caller's list by reference, so the banner close handler's removals and reordering
     * change the caller's list as well.
     */
    private List<IntroducePosts.DataBean> list = null;

    /**
     * View type ids; every value returned by getItemViewType must be below getViewTypeCount,
     * because the list view recycles rows per type.
     */
    private static final int STYLE0 = 0;
    private static final int STYLE1 = 1;
    private static final int STYLE2 = 2;
    private static final int STYLE3 = 3;
    private static final int STYLE4 = 4;
    private static final int STYLE5 = 5;
    /**
     * Assigned only when a style 1 row is created, holding the last computed full-width image
     * width.
     */
    private int width;
    private int heigh;

    /**
     * adInfo supplies content for style "4" rows; adInfo1 supplies the style "5" banner and is
     * cleared when the banner is closed.
     */
    private AdUtils.AdInfo adInfo = null;
    private AdUtils.AdInfo adInfo1 = null;

    public BbsSquareAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Does not refresh the adapter; the caller must call notifyDataSetChanged after replacing the
     * list.
     */
    public void setData(List<IntroducePosts.DataBean> list) {
        this.list = list;
    }

    public void setAdInfo(AdUtils.AdInfo adInfo) {
        this.adInfo = adInfo;
    }
    public void setAdInfo1(AdUtils.AdInfo adInfo1) {
        this.adInfo1 = adInfo1;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the adapter can be attached before setData is called.
        return list != null ? list.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when the banner close handler removes an item.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the six STYLE constants; STYLE0 and STYLE4 share a layout but still count as
        // separate types.
        return 6;
    }

    @Override
    public int getItemViewType(int position) {
        // Style is compared with equals and so must be non-null; image2 is read first but only
        // compared when style is not "1", "2", "4" or "5".
        String style = list.get(position).getStyle();
        String img2 = list.get(position).getImage2();
        if (style.equals("1")) {
            return STYLE1;
        } else if (style.equals("2")) {
            return STYLE2;
        } else if (style.equals("4")) {
            return STYLE4;
        } else if(style.equals("5")) {
            return STYLE5;
        } else if (img2.equals("blank.jpg") || img2.equals("")) {
            return STYLE3;
        } else {
            return STYLE0;
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Only the holder for the current style is set; the other four stay null for this call.
        Holder0 holder0 = null;
        Holder1 holder1 = null;
        Holder2 holder2 = null;
        Holder3 holder3 = null;
        Holder5 holder5 = null;
        int style = getItemViewType(position);
        // New row: inflate the style's layout, cache its child views in a holder and store the
        // holder as the row's tag.
        if (convertView == null) {
            switch (style) {
                case STYLE0:
                case STYLE4:
                    holder0 = new Holder0();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.lib_item_recom_list_style0_layout, null);
                    holder0.imageView = (ImageView) convertView.findViewById(R.id.iv_img);
                    holder0.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                    holder0.tvFrom = (TextView) convertView.findViewById(R.id.tv_from);
                    holder0.tvFromAd = (TextView) convertView.findViewById(R.id.tv_from_ad);
                    holder0.replyCount = (TextView) convertView.findViewById(R.id.tv_replyCount);
                    holder0.tvTags = (TextView) convertView.findViewById(R.id.tv_tag);
                    holder0.line = (TextView) convertView.findViewById(R.id.tv_line);


                    // Three thumbnails plus gaps fit across the screen, with height two thirds of
                    // a third. Integer division runs at each step. For example, on a 1080 px
                    // screen where 34 dp and 30 dp become 102 and 90 px: width (1080-102)/3 = 326,
                    // height (1080-90)/3 = 330, then 330*2/3 = 220.
                    int s0width = ((LibEnv.screenWidth - DisplayUtils.convertDIP2PX(mContext, 34)) / 3);
                    int s0heigh = ((LibEnv.screenWidth - DisplayUtils.convertDIP2PX(mContext, 30)) / 3 * 2 / 3);
                    RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(s0width, s0heigh);
                    // 12 dp top and right margins, with the image pinned to the left edge of its
                    // RelativeLayout parent.
                    params0.setMargins(0, DisplayUtils.convertDIP2PX(mContext, 12), DisplayUtils.convertDIP2PX(mContext, 12), 0);
                    params0.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    holder0.imageView.setLayoutParams(params0);
                    convertView.setTag(holder0);

                    break;
                case STYLE1:
                    holder1 = new Holder1();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.lib_item_recom_list_style1_layout, null);
                    holder1.imageView1 = (ImageView) convertView.findViewById(R.id.iv_img1);
                    holder1.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                    holder1.line = (TextView) convertView.findViewById(R.id.tv_line);
                    // Full width less 12 dp on each side, with height one third of width. For
                    // example, 1080 - 72 = 1008 px gives 336 px height.
                    width = LibEnv.screenWidth - DisplayUtils.convertDIP2PX(mContext, 24);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, width * 1 / 3);
                    params.setMargins(DisplayUtils.convertDIP2PX(mContext, 12), DisplayUtils.convertDIP2PX(mContext, 12), DisplayUtils.convertDIP2PX(mContext, 12), 0);
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    holder1.imageView1.setLayoutParams(params);
                    convertView.setTag(holder1);
                    break;
                case STYLE2:
                    holder2 = new Holder2();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.lib_item_recom_list_style2_layout, null);
                    holder2.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                    holder2.tvFrom = (TextView) convertView.findViewById(R.id.tv_from);
                    holder2.replyCount = (TextView) convertView.findViewById(R.id.tv_replyCount);
                    holder2.tvTags = (TextView) convertView.findViewById(R.id.tv_tag);
                    holder2.line = (TextView) convertView.findViewById(R.id.tv_line);
                    holder2.imageView0 = (ImageView) convertView.findViewById(R.id.iv_recommend_img0);
                    holder2.imageView1 = (ImageView) convertView.findViewById(R.id.iv_recommend_img1);
                    holder2.imageView2 = (ImageView) convertView.findViewById(R.id.iv_recommend_img2);
                    // Same sizing as the style 0 thumbnail; one LayoutParams object is shared by
                    // all three image views.
                    int s2width = ((LibEnv.screenWidth - DisplayUtils.convertDIP2PX(mContext, 34)) / 3);
                    int s2heigh = ((LibEnv.screenWidth - DisplayUtils.convertDIP2PX(mContext, 30)) / 3 * 2 / 3);
                    LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(s2width, s2heigh);
                    holder2.imageView0.setLayoutParams(params2);
                    holder2.imageView1.setLayoutParams(params2);
                    holder2.imageView2.setLayoutParams(params2);
                    convertView.setTag(holder2);
                    break;
                case STYLE3:
                    holder3 = new Holder3();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.lib_item_recom_list_style3_layout, null);
                    holder3.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
                    holder3.tvFrom = (TextView) convertView.findViewById(R.id.tv_from);
                    holder3.replyCount = (TextView) convertView.findViewById(R.id.tv_replyCount);
                    holder3.tvTags = (TextView) convertView.findViewById(R.id.tv_tag);
                    holder3.line = (TextView) convertView.findViewById(R.id.tv_line);
                    convertView.setTag(holder3);
                    break;
                case STYLE5:
                    holder5 = new Holder5();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.lib_item_recom_list_style5_layout, null);
                    holder5.IVad = (ImageView) convertView.findViewById(R.id.iv_img);
                    holder5.IVclose = (ImageView) convertView.findViewById(R.id.iv_img_close);
                    holder5.TVtag = (TextView) convertView.findViewById(R.id.tv_from_ad);
                    holder5.line = (TextView) convertView.findViewById(R.id.tv_line);
                    convertView.setTag(holder5);
                    break;
            }
        } else {
            // Recycled row: the tag is type-checked before casting. If it holds a different holder
            // type, the variable stays null. The fill step below then throws, and its catch prints
            // the trace.
            try {
                switch (style) {
                    case STYLE0:
                    case STYLE4:
                        if (convertView.getTag() instanceof Holder0) {
                            holder0 = (Holder0) convertView.getTag();
                        }
                        break;
                    case STYLE1:
                        if (convertView.getTag() instanceof Holder1) {
                            holder1 = (Holder1) convertView.getTag();
                        }
                        break;
                    case STYLE2:
                        if (convertView.getTag() instanceof Holder2) {
                            holder2 = (Holder2) convertView.getTag();
                        }
                        break;
                    case STYLE3:
                        if (convertView.getTag() instanceof Holder3) {
                            holder3 = (Holder3) convertView.getTag();
                        }
                        break;
                    case STYLE5:
                        if (convertView.getTag() instanceof Holder5) {
                            holder5 = (Holder5) convertView.getTag();
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Binding errors, such as a null holder, a null title list or a bad field, are caught and
        // printed, so one item cannot crash the whole list.
        try {
            switch (style) {
                case STYLE0:
                case STYLE4:
                    setStyle0(holder0, list.get(position));
                    break;
                case STYLE1:
                    setStyle1(holder1, list.get(position));
                    break;
                case STYLE2:
                    setStyle2(holder2, list.get(position));
                    break;
                case STYLE3:
                    setStyle3(holder3, list.get(position));
                    break;
                case STYLE5:
                    setStyle5(holder5, list.get(position), position);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //加入统计之后，convertView 也有可能为null
        if (null != convertView) {
            // A new listener is attached on every bind, so it always captures the position
            // currently shown in this recycled row.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reports a recommend-post analytics event only when the club flag is set.
                    if (ClassConfig.isClub) {
                        Mofang.onExtEvent(mContext, ClubConfig.RECOMMEND_POST, "event", null, 0, null, null, null);
                    }

                    if (BbsSquareAdapter.this.list != null) {

                        // Branch order matters: a topic URI is checked first, so any item whose
                        // URL contains it opens the post screen, even a style "4" or "5" item.
                        if (BbsSquareAdapter.this.list.get(position).getUrl().contains("pcautoclub://bbs-topic/")) {
                            Bundle bundle = new Bundle();
                            // The post id is passed as a string, with a flag telling the post
                            // screen it was opened from this list.
                            bundle.putString("id", "" + BbsSquareAdapter.this.list.get(position).getId());
                            bundle.putBoolean("isFromBBsSquare", true);
                            IntentUtils.startActivity((Activity) mContext, PostsActivity.class, bundle);
                        } else if (BbsSquareAdapter.this.list.get(position).getStyle().equals("4") && adInfo != null) {
                            AppUriJumpUtils.dispatchByUrl((Activity) mContext, null, adInfo.getUrl());
                            // Both click counters are incremented asynchronously after navigation
                            // is started.
                            AdUtils.incCounterAsyn(adInfo.getClickCounter());
                            AdUtils.incCounterAsyn(adInfo.getClick3dCounter());
                        }else if(BbsSquareAdapter.this.list.get(position).getStyle().equals("5")){
                            // The banner click uses adInfo1's URL and counters rather than the
                            // item's own URL.
                            AppUriJumpUtils.dispatchByUrl((Activity) mContext, null, adInfo1.getUrl());
                            Log.i("lgy","clickCounter==" + adInfo1.getClickCounter());
                            Log.i("lgy","getClick3dCounter==" + adInfo1.getClick3dCounter());
                            AdUtils.incCounterAsyn(adInfo1.getClickCounter());
                            AdUtils.incCounterAsyn(adInfo1.getClick3dCounter());
                        } else {
                            // Default: hand the item's URL to the app URI dispatcher.
                            AppUriJumpUtils.dispatchByUrl((Activity) mContext, null, BbsSquareAdapter.this.list.get(position).getUrl());

                        }
                    }
                }
            });
        }
        return convertView;
    }

    //图片、标题分左右样式
    private void setStyle0(Holder0 holder, IntroducePosts.DataBean recommendListData) {
        if (adInfo != null && recommendListData.getStyle().equals("4")) {
            ImageLoader.load(adInfo.getContent(), holder.imageView, R.drawable.app_thumb_default_640_330, -1, null);
            holder.tvFromAd.setVisibility(View.VISIBLE);
            holder.tvFrom.setVisibility(View.GONE);
            holder.tvTitle.setText(adInfo.getTitle());
            holder.tvTags.setVisibility(View.GONE);

            AdUtils.incCounterAsyn(adInfo.getViewCounter());
            AdUtils.incCounterAsyn(adInfo.getView3dCounter());
        } else {
            // Post branch: show the source line instead of the ad marker, then fill tag, reply
            // count, thumbnail and title from the item.
            holder.tvFromAd.setVisibility(View.GONE);
            holder.tvFrom.setVisibility(View.VISIBLE);

            holder.tvFrom.setText(recommendListData.getFrom());
            if (!TextUtils.isEmpty(recommendListData.getGroup())) {
                holder.tvTags.setVisibility(View.VISIBLE);
                holder.tvTags.setText(recommendListData.getGroup());
                try {
                    // Color.parseColor throws on a string it cannot parse; the catch leaves the
                    // tag's previous background in place.
                    String tagColor = recommendListData.getColor();
                    holder.tvTags.setBackgroundColor(Color.parseColor(tagColor));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                holder.tvTags.setVisibility(View.GONE);
            }
            // Large counts are capped for display. For example, 123456 is shown as 99999 followed
            // by the suffix; zero or negative shows the fixed placeholder text instead.
            int replayCount = recommendListData.getReplyCount();
            if (replayCount > 99999) {
                replayCount = 99999;
            }
            if (replayCount > 0) {
                holder.replyCount.setText(replayCount + "回复");
            } else {
                holder.replyCount.setText("抢沙发");
            }

            ImageLoader.load(recommendListData.getImage2(), holder.imageView, R.drawable.app_thumb_default_640_330, -1, null);
            if (null != recommendListData.getTitle()) {
                holder.tvTitle.setText(recommendListData.getTitle());
            } else {
                holder.tvTitle.setText("");
            }
        }
        // Colors are reapplied on every bind, so both branches end in the same title, divider and
        // gray text colors.
        holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.textcolor_title));
        holder.line.setBackgroundColor(mContext.getResources().getColor(R.color.line_color_divider));
        holder.tvFrom.setTextColor(Color.parseColor("#999999"));
        holder.replyCount.setTextColor(Color.parseColor("#999999"));
    }

    //大图样式
    private void setStyle1(Holder1 holder, IntroducePosts.DataBean recommendListData) {


        // Uses the first preview image if there is one, otherwise an empty URL, which leaves the
        // placeholder drawable to fill the image.
        if (recommendListData != null) {
            String url = "";
            if (recommendListData.getPreView() != null && recommendListData.getPreView().size() > 0) {
                url = recommendListData.getPreView().get(0);
            }
            ImageLoader.load(url, holder.imageView1, R.drawable.app_thumb_default_640_330, -1, null);
            if (null != recommendListData.getTitle()) {
                holder.tvTitle.setText(recommendListData.getTitle());
            } else {
                holder.tvTitle.setText("");
            }
        }
        holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.textcolor_title));
        holder.line.setBackgroundColor(mContext.getResources().getColor(R.color.line_color_divider));
    }

    //多张图片样式
    private void setStyle2(Holder2 holder, IntroducePosts.DataBean recommendListData) {
        // Fills the tag, source, reply count and title the same way as the post branch of
        // setStyle0, then loads up to three preview images.
        if (!TextUtils.isEmpty(recommendListData.getGroup())) {
            holder.tvTags.setVisibility(View.VISIBLE);
            holder.tvTags.setText(recommendListData.getGroup());
            try {
                String tagColor = recommendListData.getColor();
                holder.tvTags.setBackgroundColor(Color.parseColor(tagColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.tvTags.setVisibility(View.GONE);
        }
        holder.tvFrom.setText(recommendListData.getFrom());
        int replayCount = recommendListData.getReplyCount();
        if (replayCount > 99999) {
            replayCount = 99999;
        }
        if (replayCount > 0) {
            holder.replyCount.setText(replayCount + "回复");
        } else {
            holder.replyCount.setText("抢沙发");
        }
        if (null != recommendListData.getTitle()) {
            holder.tvTitle.setText(recommendListData.getTitle());
        } else {
            holder.tvTitle.setText("");
        }

        // Exactly three previews fill all three views and two fill the first two. Any other size
        // loads only index 0, which needs at least one entry.
        if (recommendListData.getPreView().size() == 3) {
            ImageLoader.load(recommendListData.getPreView().get(0), holder.imageView0, R.drawable.app_thumb_default_640_330, -1, null);
            ImageLoader.load(recommendListData.getPreView().get(1), holder.imageView1, R.drawable.app_thumb_default_640_330, -1, null);
            ImageLoader.load(recommendListData.getPreView().get(2), holder.imageView2, R.drawable.app_thumb_default_640_330, -1, null);
        } else if (recommendListData.getPreView().size() == 2) {
            ImageLoader.load(recommendListData.getPreView().get(0), holder.imageView0, R.drawable.app_thumb_default_640_330, -1, null);
            ImageLoader.load(recommendListData.getPreView().get(1), holder.imageView1, R.drawable.app_thumb_default_640_330, -1, null);
        } else {
            ImageLoader.load(recommendListData.getPreView().get(0), holder.imageView0, R.drawable.app_thumb_default_640_330, -1, null);
        }
        holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.textcolor_title));
        holder.line.setBackgroundColor(mContext.getResources().getColor(R.color.line_color_divider));
        holder.tvFrom.setTextColor(Color.parseColor("#999999"));
        holder.replyCount.setTextColor(Color.parseColor("#999999"));
    }

    // 无图
    private void setStyle3(Holder3 holder, IntroducePosts.DataBean recommendListData) {
        // Text-only row: source, tag, capped reply count and title, with no image loading.
        holder.tvFrom.setText(recommendListData.getFrom());
        if (!TextUtils.isEmpty(recommendListData.getGroup())) {
            holder.tvTags.setVisibility(View.VISIBLE);
            holder.tvTags.setText(recommendListData.getGroup());
            try {
                String tagColor = recommendListData.getColor();
                holder.tvTags.setBackgroundColor(Color.parseColor(tagColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.tvTags.setVisibility(View.GONE);
        }
        int replayCount = recommendListData.getReplyCount();
        if (replayCount > 99999) {
            replayCount = 99999;
        }
        if (replayCount > 0) {
            holder.replyCount.setText(replayCount + "回复");
        } else {
            holder.replyCount.setText("抢沙发");
        }
        if (null != recommendListData.getTitle()) {
            holder.tvTitle.setText(recommendListData.getTitle());
        } else {
            holder.tvTitle.setText("");
        }
        holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.textcolor_title));
        holder.line.setBackgroundColor(mContext.getResources().getColor(R.color.line_color_divider));
        holder.tvFrom.setTextColor(Color.parseColor("#999999"));
        holder.replyCount.setTextColor(Color.parseColor("#999999"));
    }


    // 广告条，可关闭
    private void setStyle5(Holder5 holder, final IntroducePosts.DataBean recommendListData, final int position) {
        // Renders the banner only when adInfo1 is set. Each bind loads the banner image and
        // increments both view counters.
        if (adInfo1 != null && recommendListData.getStyle().equals("5")) {
            ImageLoader.load(adInfo1.getContent(), holder.IVad, R.drawable.app_thumb_default_750x140, -1, null);
            Log.i("lgy","getViewCounter==" + adInfo1.getViewCounter());
            Log.i("lgy","getView3dCounter==" + adInfo1.getView3dCounter());
            AdUtils.incCounterAsyn(adInfo1.getViewCounter());
            AdUtils.incCounterAsyn(adInfo1.getView3dCounter());

            // The close listener is attached on each bind and captures this item, so it removes
            // the same object even if positions have shifted.
            holder.IVclose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saves the close time before removing the item from the shared list with
                    // remove(Object), which deletes the first element equal to this item.
                    SettingSaveUtil.saveBbsClubADCloseTime(mContext);
                    IntroducePosts.DataBean tempItem;
                    list.remove(recommendListData);
                    // After the banner is removed, the item now at index 4 is checked; if it is a
                    // style "4" ad, it is moved one slot later to index 5. This reads index 4
                    // directly, so the move is done only when more than five items remain.
                    if (list.size() > 5) {
                        tempItem = list.get(4);
                        if(tempItem.getStyle().equals("4")){
                            list.remove(tempItem);
                            list.add(5,tempItem);
                        }
                    }
                    // Clearing adInfo1 stops later binds and clicks from using the closed banner;
                    // notifyDataSetChanged then redraws the shortened list.
                    adInfo1 = null;
                    notifyDataSetChanged();

                }
            });
        }
    }




    /**
     * Caches the views of the left-image row, shared by STYLE0 and STYLE4; tvFromAd is shown only
     * for ad rows and tvFrom only for posts.
     */
    class Holder0 {
        TextView line;
        TextView tvTitle;
        TextView tvFrom;
        TextView tvFromAd;
        TextView replyCount;
        TextView tvTags;
        ImageView imageView;
    }

    /**
     * Caches the large-image row: one wide image and a title.
     */
    class Holder1 {
        TextView line;
        TextView tvTitle;
        ImageView imageView1;
    }

    /**
     * Caches the three-thumbnail row, whose image views are sized together when the row is
     * created.
     */
    class Holder2 {
        TextView line;
        TextView tvTitle;
        TextView tvFrom;
        TextView replyCount;
        TextView tvTags;
        ImageView imageView0;
        ImageView imageView1;
        ImageView imageView2;
    }

    /**
     * Caches the text-only row used when the item has no usable second image.
     */
    class Holder3 {
        TextView line;
        TextView tvTitle;
        TextView tvFrom;
        TextView replyCount;
        TextView tvTags;
    }


    /**
     * Caches the banner row: ad image, close button, ad marker and divider.
     */
    class Holder5 {
        TextView line;
        TextView TVtag;
        ImageView IVad;
        ImageView IVclose;

    }
}
