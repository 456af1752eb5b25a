/*
 * Binds a list of IntroducePosts.DataBean posts to four row layouts for a list view.
 * getItemViewType picks a layout from each post's style and image2 fields. getView then inflates
 * or recycles a row, caches its child views in the matching holder, and calls the matching
 * setStyle method to fill it from the post. The list stored by setData is read by every method and
 * again when a row is clicked. A click either opens PostsActivity for topic URLs or passes the URL
 * to AppUriJumpUtils, so the Context given to the constructor must be an Activity.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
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
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.IntroducePosts;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.util.List;

public class BbsSquareAdapter extends BaseAdapter{
    /**
     * These four values must stay 0 to 3, because getViewTypeCount reports 4 and the list view
     * uses each type as an index into its pools of recycled rows.
     */
    private static final int STYLE0 = 0; // 有图
    private static final int STYLE1 = 1; //大图
    private static final int STYLE2 = 2; //多图
    private static final int STYLE3 = 3; //无图
    /**
     * Null until setData is called; getCount then reports 0, but getItem and getItemViewType index
     * it directly.
     */
    private List<IntroducePosts.DataBean> list=null;
    private Context mContext;

    public BbsSquareAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Only replaces the reference; nothing here redraws the list, so refreshing is left to the
     * caller.
     */
    public void setData(List<IntroducePosts.DataBean> list) {
        this.list = list;
    }
    /**
     * Written when a STYLE1 row is inflated in getView and read right after in the same branch.
     */
    private int width;
    private int heigh;
    @Override
    public int getCount() {
        return list != null ? list.size() : 0;
    }
    @Override
    public Object getItem(int position) {
        return list.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public int getViewTypeCount() {
        return 4;
    }
    @Override
    public int getItemViewType(int position) {
        int what = 0;
        String style=list.get(position).getStyle();
        String img2 = list.get(position).getImage2();
        if (style.equals("1")) {
            what = STYLE1;
        } else if (style.equals("2")) {
            what = STYLE2;
        } else if (img2.equals("blank.jpg")||img2.equals("")) {
            what = STYLE3;
        } else {
            what = STYLE0;
        }
        return what;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The type decides both which layout is inflated and which holder a recycled row is
        // expected to carry.
        int type = getItemViewType(position);
        // Only the holder for this row's type gets set; the other three stay null.
        Holder0 holder0 = null;
        Holder1 holder1 = null;
        Holder2 holder2 = null;
        Holder3 holder3 = null;
        if (convertView == null) {
            switch (type) {
                case STYLE0:
                    holder0 = new Holder0();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recom_list_style0_layout, null);
                    holder0.imageView= (ImageView) convertView.findViewById(R.id.iv_img);
                    holder0.tvTitle= (TextView) convertView.findViewById(R.id.tv_title);
                    holder0.tvFrom= (TextView) convertView.findViewById(R.id.tv_from);
                    holder0.replyCount= (TextView) convertView.findViewById(R.id.tv_replyCount);
                    holder0.tvTags= (TextView) convertView.findViewById(R.id.tv_tag);
                    holder0.line= (TextView) convertView.findViewById(R.id.tv_line);
                    // Thumbnail width is a third of the screen minus 34 converted units, and
                    // height is two thirds of a third of the screen minus 30; integer division
                    // truncates at each step. With screenWidth 1080 and conversions of 102 and 90
                    // px, that is (1080-102)/3 = 326 wide and (1080-90)/3*2/3 = 220 high.
                    RelativeLayout.LayoutParams lp0 = new RelativeLayout.LayoutParams((Env.screenWidth - DisplayUtils.convertDIP2PX(mContext, 34)) / 3, (Env.screenWidth - DisplayUtils.convertDIP2PX(mContext, 30)) / 3 * 2 / 3);
                    // The image keeps a gap above it and to its right, and is pinned to the
                    // parent's left edge.
                    lp0.setMargins(0, DisplayUtils.convertDIP2PX(mContext, 12), DisplayUtils.convertDIP2PX(mContext, 12), 0);
                    lp0.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                    holder0.imageView.setLayoutParams(lp0);
                    convertView.setTag(holder0);
                    break;
                case STYLE1:
                    holder1 = new Holder1();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recom_list_style1_layout, null);
                    holder1.imageView1= (ImageView) convertView.findViewById(R.id.iv_img1);
                    holder1.tvTitle= (TextView) convertView.findViewById(R.id.tv_title);
                    holder1.line= (TextView) convertView.findViewById(R.id.tv_line);
                    // Full width minus 24 units, e.g. 1080 - 72 = 1008 px, with height a third of
                    // that, 336 px, giving a 3:1 banner.
                    width = Env.screenWidth - DisplayUtils.convertDIP2PX(mContext, 24);
                    LinearLayout.LayoutParams lay = new LinearLayout.LayoutParams(width, width * 1 / 3);
                    // Equal side gaps and horizontal centering keep the banner in the middle of
                    // the row.
                    lay.setMargins(DisplayUtils.convertDIP2PX(mContext, 12), DisplayUtils.convertDIP2PX(mContext, 12), DisplayUtils.convertDIP2PX(mContext, 12), 0);
                    lay.gravity = Gravity.CENTER_HORIZONTAL;
                    holder1.imageView1.setLayoutParams(lay);
                    convertView.setTag(holder1);
                    break;
                case STYLE2:
                    holder2 = new Holder2();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recom_list_style2_layout, null);
                    holder2.tvTitle= (TextView) convertView.findViewById(R.id.tv_title);
                    holder2.tvFrom= (TextView) convertView.findViewById(R.id.tv_from);
                    holder2.replyCount= (TextView) convertView.findViewById(R.id.tv_replyCount);
                    holder2.tvTags= (TextView) convertView.findViewById(R.id.tv_tag);
                    holder2.line= (TextView) convertView.findViewById(R.id.tv_line);
                    holder2.imageView0= (ImageView) convertView.findViewById(R.id.iv_recommend_img0);
                    holder2.imageView1= (ImageView) convertView.findViewById(R.id.iv_recommend_img1);
                    holder2.imageView2= (ImageView) convertView.findViewById(R.id.iv_recommend_img2);
                    // One LayoutParams object is shared by the three thumbnails, so each gets the
                    // same size as the STYLE0 thumbnail but no margins.
                    LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams((Env.screenWidth - DisplayUtils.convertDIP2PX(mContext, 34)) / 3, (Env.screenWidth - DisplayUtils.convertDIP2PX(mContext, 30)) / 3 * 2 / 3);
                    holder2.imageView0.setLayoutParams(lp2);
                    holder2.imageView1.setLayoutParams(lp2);
                    holder2.imageView2.setLayoutParams(lp2);
                    convertView.setTag(holder2);
                    break;
                case STYLE3:
                    holder3 = new Holder3();
                    convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recom_list_style3_layout, null);
                    holder3.tvTitle= (TextView) convertView.findViewById(R.id.tv_title);
                    holder3.tvFrom= (TextView) convertView.findViewById(R.id.tv_from);
                    holder3.replyCount= (TextView) convertView.findViewById(R.id.tv_replyCount);
                    holder3.tvTags= (TextView) convertView.findViewById(R.id.tv_tag);
                    holder3.line= (TextView) convertView.findViewById(R.id.tv_line);
                    convertView.setTag(holder3);
                    break;
            }
        } else {
            // A recycled row reuses its cached holder; if its tag is not the holder type expected
            // for this position, that holder stays null.
            switch (type) {
                case STYLE0:
                    try {
                        if (convertView.getTag() instanceof Holder0) {
                            holder0 = (Holder0) convertView.getTag();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case STYLE1:
                    try {
                        if (convertView.getTag() instanceof Holder1) {
                            holder1 = (Holder1) convertView.getTag();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case STYLE2:
                    try {
                        if (convertView.getTag() instanceof Holder2) {
                            holder2 = (Holder2) convertView.getTag();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case STYLE3:
                    try {
                        if (convertView.getTag() instanceof Holder3) {
                            holder3 = (Holder3) convertView.getTag();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
        // Each binding runs in its own try block. Any exception, such as a null holder or a null
        // preview list, is printed, and the row is returned showing whatever it held before.
        switch (type) {
            case STYLE0:
                try {
                    setStyle0(holder0, list.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case STYLE1:
                try {
                    setStyle1(holder1, list.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case STYLE2:
                try {
                    setStyle2(holder2, list.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case STYLE3:
                try {
                    setStyle3(holder3, list.get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        // A new listener is set on every bind so that it carries this row's position.
        if (convertView != null) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The list is read at click time, not bind time, so position indexes whatever
                    // list setData last stored.
                    if (BbsSquareAdapter.this.list != null) {
                        // Topic URLs open PostsActivity directly; any other URL goes to the
                        // generic dispatcher. A null URL throws here, and both paths cast mContext
                        // to Activity.
                        if (list.get(position).getUrl().contains("pcautoclub://bbs-topic/")){
                            Bundle bundle=new Bundle();
                            // Concatenating with an empty string passes the id as text whatever
                            // type getId returns; the boolean marks that the page was opened from
                            // this list.
                            bundle.putString("id",""+BbsSquareAdapter.this.list.get(position).getId());
                            bundle.putBoolean("isFromBBsSquare",true);
                            IntentUtils.startActivity((Activity) mContext, PostsActivity.class, bundle);
                        }else {
                            AppUriJumpUtils.dispatchByUrl((Activity) mContext, null, BbsSquareAdapter.this.list.get(position).getUrl());
                        }

                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Fills a thumbnail row with source, optional tag, reply count, the image2 thumbnail and
     * title, then applies day or night colors.
     */
    private void setStyle0(Holder0 holder0, IntroducePosts.DataBean recommendListData) {
        holder0.tvFrom.setText(recommendListData.getFrom());
        // An empty or null group hides the tag. Otherwise the tag's background comes from the
        // post's color string; a string that Color.parseColor cannot read is printed and leaves
        // the previous background.
        if(!TextUtils.isEmpty(recommendListData.getGroup())){
            holder0.tvTags.setVisibility(View.VISIBLE);
            holder0.tvTags.setText(recommendListData.getGroup());
            try {
                String tagColor  = recommendListData.getColor();
                holder0.tvTags.setBackgroundColor(Color.parseColor(tagColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            holder0.tvTags.setVisibility(View.GONE);
        }
        // Reply counts are capped at 99999, so 150000 shows as "99999回复"; zero or negative counts
        // show "抢沙发" instead.
        int replyCount = recommendListData.getReplyCount();
        if (replyCount > 99999) {
            replyCount = 99999;
        }
        if (replyCount > 0) {
            holder0.replyCount.setText(replyCount + "回复");
        } else {
            holder0.replyCount.setText("抢沙发");
        }
        // 图片
        ImageLoader.load(recommendListData.getImage2(), holder0.imageView, R.drawable.app_thumb_default_640_330, -1, null);
        if(recommendListData.getTitle() != null){
            holder0.tvTitle.setText(recommendListData.getTitle());
        }else{
            holder0.tvTitle.setText("");
        }
        // Colors are set on every bind, in both branches, because a recycled row may last have
        // been drawn in the other mode.
        if (Env.isNightMode) {
            holder0.tvTitle.setTextColor(Color.parseColor("#737373"));
            holder0.line.setBackgroundColor(mContext.getResources().getColor(R.color.home_view2));
            holder0.tvFrom.setTextColor(Color.parseColor("#555555"));
            holder0.replyCount.setTextColor(Color.parseColor("#555555"));
        } else {
            holder0.tvTitle.setTextColor(mContext.getResources().getColor(R.color.textcolor_title));
            holder0.line.setBackgroundColor(mContext.getResources().getColor(R.color.line_color_divider));
            holder0.tvFrom.setTextColor(Color.parseColor("#999999"));
            holder0.replyCount.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Uses the first preview URL for the banner, or an empty string when there is none. A null
     * post skips the image and title but still gets mode colors.
     */
    private void setStyle1(Holder1 holder1, IntroducePosts.DataBean recommendListData) {
        if(recommendListData != null){
            String url = "";
            if(recommendListData.getPreView()!=null && recommendListData.getPreView().size()>0){
                url= recommendListData.getPreView().get(0);
            }
            ImageLoader.load(url, holder1.imageView1, R.drawable.app_thumb_default_640_330, -1, null);
            if(recommendListData.getTitle() != null) {
                holder1.tvTitle.setText(recommendListData.getTitle());
            } else {
                holder1.tvTitle.setText("");
            }
        }
        if (Env.isNightMode) {
            holder1.tvTitle.setTextColor(Color.parseColor("#737373"));
            holder1.line.setBackgroundColor(mContext.getResources().getColor(R.color.home_view2));
        } else {
            holder1.tvTitle.setTextColor(mContext.getResources().getColor(R.color.textcolor_title));
            holder1.line.setBackgroundColor(mContext.getResources().getColor(R.color.line_color_divider));
        }
    }

    /**
     * Same text handling as setStyle0, but with up to three preview thumbnails taken from
     * getPreView instead of image2.
     */
    private void setStyle2(final Holder2 holder2, IntroducePosts.DataBean recommendListData) {
        if(!TextUtils.isEmpty(recommendListData.getGroup())){
            holder2.tvTags.setVisibility(View.VISIBLE);
            holder2.tvTags.setText(recommendListData.getGroup());
            try {
                String tagColor =recommendListData.getColor();
                holder2.tvTags.setBackgroundColor(Color.parseColor(tagColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            holder2.tvTags.setVisibility(View.GONE);
        }
        holder2.tvFrom.setText(recommendListData.getFrom());
        int replyCount = recommendListData.getReplyCount();
        if (replyCount > 99999) {
            replyCount = 99999;
        }
        if (replyCount > 0) {
            holder2.replyCount.setText(replyCount + "回复");
        } else {
            holder2.replyCount.setText("抢沙发");
        }
        if(recommendListData.getTitle() != null){
            holder2.tvTitle.setText(recommendListData.getTitle());
        }else{
            holder2.tvTitle.setText("");
        }
        // Exactly three or two entries fill that many slots in order. Any other count loads only
        // the first entry, if there is one, into the first slot. Unused slots get the default image.
        if(recommendListData.getPreView().size()==3){
            ImageLoader.load(recommendListData.getPreView().get(0), holder2.imageView0, R.drawable.app_thumb_default_640_330, -1, null);
            ImageLoader.load(recommendListData.getPreView().get(1), holder2.imageView1, R.drawable.app_thumb_default_640_330, -1, null);
            ImageLoader.load(recommendListData.getPreView().get(2), holder2.imageView2, R.drawable.app_thumb_default_640_330, -1, null);
        }else {
            if(recommendListData.getPreView().size()==2){
                ImageLoader.load(recommendListData.getPreView().get(0), holder2.imageView0, R.drawable.app_thumb_default_640_330, -1, null);
               ImageLoader.load(recommendListData.getPreView().get(1), holder2.imageView1, R.drawable.app_thumb_default_640_330, -1, null);
                ImageLoader.load("", holder2.imageView2, R.drawable.app_thumb_default_640_330, -1, null);
            }else {
                String url = "";
                if (recommendListData.getPreView().size() > 0) {
                    url = recommendListData.getPreView().get(0);
                }
                ImageLoader.load(url, holder2.imageView0, R.drawable.app_thumb_default_640_330, -1, null);
                ImageLoader.load("", holder2.imageView1, R.drawable.app_thumb_default_640_330, -1, null);
                ImageLoader.load("", holder2.imageView2, R.drawable.app_thumb_default_640_330, -1, null);
            }
        }
        if (Env.isNightMode) {
            holder2.tvTitle.setTextColor(Color.parseColor("#737373"));
            holder2.line.setBackgroundColor(mContext.getResources().getColor(R.color.home_view2));
            holder2.tvFrom.setTextColor(Color.parseColor("#555555"));
            holder2.replyCount.setTextColor(Color.parseColor("#555555"));
        } else {
            holder2.tvTitle.setTextColor(mContext.getResources().getColor(R.color.textcolor_title));
            holder2.line.setBackgroundColor(mContext.getResources().getColor(R.color.line_color_divider));
            holder2.tvFrom.setTextColor(Color.parseColor("#999999"));
            holder2.replyCount.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Text-only counterpart of setStyle0, with no image to load.
     */
    private void setStyle3(Holder3 holder3, IntroducePosts.DataBean recommendListData) {
        holder3.tvFrom.setText(recommendListData.getFrom());
        if(!TextUtils.isEmpty(recommendListData.getGroup())){
            holder3.tvTags.setVisibility(View.VISIBLE);
            holder3.tvTags.setText(recommendListData.getGroup());
            try {
                String tagColor =recommendListData.getColor();
                holder3.tvTags.setBackgroundColor(Color.parseColor(tagColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else{
            holder3.tvTags.setVisibility(View.GONE);
        }
        int replyCount = recommendListData.getReplyCount();
        if (replyCount > 99999) {
            replyCount = 99999;
        }
        if (replyCount > 0) {
            holder3.replyCount.setText(replyCount + "回复");
        } else {
            holder3.replyCount.setText("抢沙发");
        }
        if(recommendListData.getTitle() != null){
            holder3.tvTitle.setText(recommendListData.getTitle());
        }else{
            holder3.tvTitle.setText("");
        }
        if (Env.isNightMode) {
            holder3.tvTitle.setTextColor(Color.parseColor("#737373"));
            holder3.line.setBackgroundColor(mContext.getResources().getColor(R.color.home_view2));
            holder3.tvFrom.setTextColor(Color.parseColor("#555555"));
            holder3.replyCount.setTextColor(Color.parseColor("#555555"));
        } else {
            holder3.tvTitle.setTextColor(mContext.getResources().getColor(R.color.textcolor_title));
            holder3.line.setBackgroundColor(mContext.getResources().getColor(R.color.line_color_divider));
            holder3.tvFrom.setTextColor(Color.parseColor("#999999"));
            holder3.replyCount.setTextColor(Color.parseColor("#999999"));
        }
    }

    /**
     * Each holder caches the child views found by findViewById, so rebinding a recycled row skips
     * the lookups. Each holder class matches one layout and one setStyle method.
     */
    class Holder0{
        TextView tvTitle;
        TextView tvFrom;
        TextView tvTags;
        TextView replyCount;
        ImageView imageView;
        TextView line;
    }
    class Holder1{
        TextView tvTitle;
        ImageView imageView1;
        TextView line;
    }
    class Holder2{
        TextView tvTitle;
        ImageView imageView0;
        ImageView imageView1;
        ImageView imageView2;
        TextView tvTags;
        TextView tvFrom;
        TextView replyCount;
        TextView line;
    }
    class Holder3{
        TextView tvTags;
        TextView tvTitle;
        TextView tvFrom;
        TextView replyCount;
        TextView line;
    }
}
