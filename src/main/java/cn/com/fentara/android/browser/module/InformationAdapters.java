/*
 * Feeds a RecyclerView of news items for a channel, mixing InfoData entries with the marker
 * strings "Footer" and "NoMore" in one list. setInfoData replaces the list, and getItemViewType
 * reads each entry (its type, image model and image fields) to pick a view type.
 * onCreateViewHolder turns that view type into a video view, a loading row, a no-more footer, a
 * three-image holder or a normal text-and-thumbnail holder. Each holder fills its view in setData
 * and stores the InfoData as the view's tag. The shared ItemClickListener later reads that tag to
 * decide whether to open SimpleArticleActivity. addFooter, stopLoadMore and hasNoMore are the
 * load-more hooks that append or remove the marker rows.
 */
package cn.com.fentara.android.browser.module;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.information.video.MainTabVideoView;
import cn.com.fentara.android.browser.utils.NewTimeUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * @ClassName: InformationAdapters
 * @Description: 资讯适配器（各频道 ）
 */
public class InformationAdapters extends RecyclerView.Adapter<BaseViewHolder> implements LoadMoreAdapter {
    private List<InfoData> infoDatas;
    /**
     * Backing list for every row: InfoData items followed by at most one "Footer" and one "NoMore"
     * string. Positions in the adapter are indexes into this list.
     */
    private final List<Object> mObjects = new ArrayList<>();
    /**
     * Shared by every normal holder, so each click resolves its data from the clicked view's tag
     * rather than from the holder.
     */
    private final View.OnClickListener onClickListenerS = new ItemClickListener("s");
    /**
     * Shared by every photo holder; its cardForm value is "t" where the normal holder's is "s".
     */
    private final View.OnClickListener onClickListenerT = new ItemClickListener("t");
    private String source = "默认加载";

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // The view type numbers come from getItemViewType: 8 is the video card, 6 the "Footer"
        // marker, 5 the "NoMore" marker, 2 and 7 the image group, and anything else the normal
        // row.
        switch (viewType) {
            case 8:
                // Wraps MainTabVideoView in an anonymous holder so that binding passes the
                // InfoData straight to the video view.
                return new BaseViewHolder.EmptyViewHolder(new MainTabVideoView(parent.getContext())) {
                    @Override
                    public void setData(Object object) {
                        super.setData(object);
                        ((MainTabVideoView) itemView).setData((InfoData) object);
                    }
                };
            case 6:
                return new BaseViewHolder.EmptyViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_home_rec_loading_one_column, parent, false));
            case 5:
                PullToRefreshListViewFooter footer = new PullToRefreshListViewFooter(parent.getContext());
                footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                // Puts the footer into state 3, a fixed state used for the "NoMore" row; the row's
                // binding never changes it.
                footer.setState(3);
                return new BaseViewHolder.EmptyViewHolder(footer);
            case 2:
            case 7:
                return new ViewHolderPhoto(LayoutInflater.from(parent.getContext()).inflate(R.layout.information_channel_photo_item, parent, false));
            case 3:
            case 4:
            default:
                return new ViewHolderNormal(LayoutInflater.from(parent.getContext()).inflate(R.layout.information_channel_items, parent, false));

        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        // Each holder casts its data as needed: marker rows get a String, and content holders
        // expect an InfoData.
        baseViewHolder.setData(mObjects.get(position));
    }

    /**
     * Replaces all rows, including any footer markers, with a copy of the given items. No notify
     * call is made here, so the caller has to refresh the RecyclerView afterwards.
     */
    public void setInfoData(List<InfoData> infoDatas) {
        this.infoDatas = infoDatas;
        addData();
    }
    //添加数据
    private void addData() {
        if (mObjects != null) {
            mObjects.clear();
            // A null or empty list leaves the adapter with zero rows.
            if (infoDatas != null && infoDatas.size() > 0) {
                mObjects.addAll(infoDatas);
            }
        }
    }


    @Override
    public int getItemCount() {
        return mObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object object = mObjects.get(position);
        if (object instanceof InfoData) {
            InfoData infoData = (InfoData) object;
            // Maps the item's content type to a view type; any case that breaks out of the switch
            // ends up as the normal row (4).
            switch (infoData.getType()) {
                case 9:
                    // A type 9 item gets the inline video card only when its image model is 1;
                    // otherwise it is a normal row.
                    if (infoData.getImageModel() == 1) {
                        return 8;
                    }
                    break;
                case 0:
                case 1:
                    // For types 0 and 1, the image list is a JSON array string. For example, three
                    // URLs give length 3, which is more than 2 and selects the image group (7). A
                    // parse error leaves imgList null, so the item falls through to a normal row.
                    if (!TextUtils.isEmpty(infoData.getImageList())) {JSONArray imgList = null;
                        try {
                            imgList = new JSONArray(infoData.getImageList());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (imgList != null && imgList.length() > 2) {
                            return 7;
                        }
                    }
                    break;
                case 12:
                case 5:
                    // Types 12 and 5 get view type 3 only when a big image is set. Types 3 and 4
                    // are both created as ViewHolderNormal, so the difference only separates their
                    // recycling pools.
                    if (!TextUtils.isEmpty(infoData.getBigImg())) {
                        return 3;
                    }
                    break;
                case 3:
                    // Type 3 items always use the image group holder, whatever their image list
                    // holds.
                    return 2;
            }
            return 4;
        }
        // Marker rows are matched by string equality, so only the exact strings added by addFooter
        // and hasNoMore map to the footer types.
        if ("Footer".equals(object)) {
            return 6;
        } else if ("NoMore".equals(object)) {
            return 5;
        }
        return 4;
    }
    @Override
    public void addFooter() {
        // The contains check keeps repeated load-more calls from adding a second loading row.
        if (!mObjects.contains("Footer")) {
            mObjects.add("Footer");
            notifyItemInserted(mObjects.size() - 1);
        }
    }
    @Override
    public void stopLoadMore() {
        if (mObjects.remove("Footer")) {
            // After the removal, the list size equals the index the footer held when it was the
            // last row. For example, with 20 items plus the footer, the size drops from 21 to 20
            // and position 20 is reported removed.
            notifyItemRemoved(mObjects.size());
        }
    }
    @Override
    public void hasNoMore() {
        // Like addFooter, this adds the marker once only; it does not remove a "Footer" marker
        // that is already there.
        if (!mObjects.contains("NoMore")) {
            mObjects.add("NoMore");
            notifyItemInserted(mObjects.size() - 1);
        }
    }


    /** 组图新闻的 */
    class ViewHolderPhoto extends BaseViewHolder implements ViewTreeObserver.OnWindowFocusChangeListener {
        TextView title, count, date, author;
        ImageView img1, img2, img3, img;
        public ViewHolderPhoto(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.photo_title);
            img1 = (ImageView) itemView.findViewById(R.id.photo_img1);
            img2 = (ImageView) itemView.findViewById(R.id.photo_img2);
            img3 = (ImageView) itemView.findViewById(R.id.photo_img3);
            count = (TextView) itemView.findViewById(R.id.photo_count);
            date = (TextView) itemView.findViewById(R.id.photo_date);
            img = (ImageView) itemView.findViewById(R.id.img_photo);
            author = (TextView) itemView.findViewById(R.id.photo_author);
            itemView.setOnClickListener(onClickListenerT);
            // The focus listener is added directly and also through bindFocusListener, which
            // re-registers it each time the view is attached to a window.
            itemView.getViewTreeObserver().addOnWindowFocusChangeListener(this);
            bindFocusListener(itemView, this);
        }
        @Override
        public void setData(Object object) {
            InfoData infoData = (InfoData) object;
            title.setText(infoData.getTitle());
            JSONArray array;
            try {
                // Only the first three array entries are shown. The first and third images get
                // rounded corners on opposite sides, and the middle one is loaded plain. If the
                // JSON fails to parse, the exception is swallowed and the image views keep
                // whatever they showed before.
                array = new JSONArray(infoData.getImageList());
                for (int i = 0; i < array.length(); i++) {
                    if (i == 0) {
                        GlideUtils.loadImageRoundConner(array.optString(i), img1, R.drawable.app_thumb_default_80_60, 4,0);
                    }
                    if (i == 1) {
                        GlideUtils.loadImage(array.optString(i), img2, R.drawable.app_thumb_default_80_60);
                    }
                    if (i == 2) {
                        GlideUtils.loadImageRoundConner(array.optString(i), img3, R.drawable.app_thumb_default_80_60, 0,4);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Date, count, author and the single big image are hidden on every bind, so this
            // holder always shows just the title and up to three thumbnails.
            date.setVisibility(View.GONE);
            count.setVisibility(View.GONE);
            author.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            // The click listener reads this tag to find the item, so the tag must be set on every
            // bind.
            itemView.setTag(object);
        }
        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
        }
    }
    /**
     * 普通新闻列表数据显示控件
     */
    class ViewHolderNormal extends BaseViewHolder implements ViewTreeObserver.OnWindowFocusChangeListener {
        TextView title, type, commentNum, subscName, text,movieTv, author;
        ImageView image;
        RelativeLayout rlyout, layout, mContainer, mBottomRl;
        public ViewHolderNormal(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.info_channel_item_image);
            rlyout = (RelativeLayout) itemView.findViewById(R.id.info_channel_item_image_rl);
            // 根据屏幕宽度动态调整图片的尺寸
            rlyout.getLayoutParams().width = (Env.screenWidth - itemView.getResources().getDimensionPixelOffset(R.dimen.margin42)) / 3;
            // Keeps a 3:2 aspect ratio. For example, a 1080 px screen with a 120 px offset gives a
            // width of (1080 - 120) / 3 = 320 and a height of 320 * 2 / 3 = 213 (integer
            // division).
            rlyout.getLayoutParams().height = rlyout.getLayoutParams().width * 2 / 3;
            title = itemView.findViewById(R.id.information_item_title);
            type = itemView.findViewById(R.id.information_item_type);
            commentNum = itemView.findViewById(R.id.information_item_commentnum);
            text = itemView.findViewById(R.id.information_item_comment_text);
            subscName = itemView.findViewById(R.id.information_subscription_type);
            layout = itemView.findViewById(R.id.info_channel_listview_container);
            // The time and container ids are taken from the module's own R class, not from the
            // resource class imported at the top.
            movieTv = itemView.findViewById(cn.com.fentara.android.browser.R.id.time);
            mContainer = itemView.findViewById(cn.com.fentara.android.browser.R.id.container);
            author = itemView.findViewById(R.id.information_item_author);
            mBottomRl = itemView.findViewById(R.id.relativeLayout1);
            itemView.setOnClickListener(onClickListenerS);
            itemView.getViewTreeObserver().addOnWindowFocusChangeListener(this);
            bindFocusListener(itemView, this);
        }

        @Override
        public void setData(Object object) {
            InfoData infoData = (InfoData) object;
            String id = infoData.getId();
            int cmsType = infoData.getType();
            int count = infoData.getCount();
            title.setEllipsize(TextUtils.TruncateAt.END);
            title.setText(infoData.getTitle());
            String movieTime = infoData.getDurationSimple();
            if (!TextUtils.isEmpty(movieTime)){
                movieTv.setText(movieTime);
            }

            //判断已阅
            ReadHistory readHistory = new ReadHistory();
            // Maps the content type to the read-history category: 1 and 19 count as articles (0),
            // 2 as 1 and 3 as 3. Other types leave the ReadHistory's default read type. A match in
            // ReadHistoryUtil greys out the title; otherwise it is reset to black, which a
            // recycled view needs.
            if (cmsType == 1 || cmsType == 19 ) {
                readHistory.setReadType(0);
            } else if (cmsType == 2) {  // 车友圈
                readHistory.setReadType(1);
            }else if (cmsType == 3) { //图赏
                readHistory.setReadType(3);
            }
            readHistory.setReadId(id);
            if (ReadHistoryUtil.isRead(readHistory)) {
                title.setTextColor(Color.rgb(136, 136, 136));
            } else {
                title.setTextColor(Color.BLACK);
            }
            // Comment fields are made visible again here, because an earlier bind of this recycled
            // holder may have hidden them.
            commentNum.setVisibility(View.VISIBLE);
            text.setVisibility(View.VISIBLE);
            type.setText("");

            subscName.setVisibility(View.VISIBLE);
            long mTime = infoData.getMtime();
            subscName.setText(NewTimeUtils.getTime(mTime));
            // For types 1 to 4, a count of zero or less shows only the "抢沙发" prompt. A positive
            // count shows the number with the unit from getMarkName.
            if (cmsType == 1 || cmsType == 2|| cmsType==3 ||cmsType==4) {
                if (count <= 0) {
                    commentNum.setText("");
                    text.setText("抢沙发");
                } else {
                    commentNum.setText(count + "");
                    text.setText(getMarkName(cmsType));
                }
            } else if (cmsType == 9) {
                //视频显示播放数，超过9999时以万为单位
                commentNum.setText(infoData.getViewCount() + "");
                text.setText("播放");
                if (infoData.getViewCount() > 9999) {
                    // Rounds to one decimal place in units of 10,000. For example, 123456 / 1000.0
                    // = 123.456, which rounds to 123, and 123 / 10.0 = 12.3, shown as "12.3万". For
                    // 10000 the result is "1.0万".
                    double countDouble = infoData.getViewCount() / 1000.0;
                    long kiloCount = Math.round(countDouble);
                    countDouble = kiloCount / 10.0;
                    commentNum.setText(countDouble + "万");
                } else {
                    commentNum.setText(infoData.getViewCount() + "");
                }
            } else {
                commentNum.setVisibility(View.GONE);
                text.setVisibility(View.GONE);
            }
            String auth = infoData.getTag_2();
            if (!TextUtils.isEmpty(auth)) {
                author.setVisibility(View.VISIBLE);
                author.setText(auth);
            } else {
                author.setVisibility(View.GONE);
            }
            // Holders are recycled, so the video container is hidden on every bind and shown again
            // only in the type 9 branch below.
            mContainer.setVisibility(View.GONE);//初始化默认不显示视频
            String url = infoData.getImage();
            if (!TextUtils.isEmpty(url)) {
                GlideUtils.loadImageRoundConner(url, image, R.drawable.app_thumb_default_80_60, 4);
            } else {
                image.setImageResource(R.drawable.app_thumb_default_80_60);
            }
            //类型12不显示时间信息
            if (infoData.getType()== 12) {
                subscName.setText("");
            } else {
                subscName.setVisibility(View.VISIBLE);
                subscName.setText(TimeUtils.getExpertArticleTime(mTime));
            }
            type.setVisibility(View.VISIBLE);
            // The branches are checked in order. Channel "17" wins over any content type and turns
            // the comment text into a one-line, ellipsized media name. The URL and VR checks are
            // reached only for types that match no earlier branch.
            if ("17".equals(infoData.getChannelId())) {
                text.setText(infoData.getMedia());
                text.setMaxLines(1);
                text.setMaxEms(6);
                text.setEllipsize(TextUtils.TruncateAt.END);
                commentNum.setText("");
                type.setBackgroundResource(0);
            } else if (cmsType == 1) {
                type.setBackgroundResource(0);
            } else if (cmsType == 2) {//车友圈
                type.setText("车友圈");
                type.setTextColor(0xff25b08e);
                type.setBackgroundResource(R.drawable.bbs_background);
            } else if (cmsType == 3) {//图赏
                type.setText("图赏");
                type.setTextColor(0xff2572e4);
                type.setBackgroundResource(R.drawable.img_background);
            } else if (cmsType == 4) {//直击
                type.setText("直击");
                type.setTextColor(0xfff14c4c);
                type.setBackgroundResource(R.drawable.expert_background);
            } else if (cmsType == 5) {//专题或活动
                type.setText("专题");
                type.setTextColor(0xfff14c4c);
                type.setBackgroundResource(R.drawable.expert_background);
                commentNum.setText("");
                // The classification "活动" turns the "专题" label into an activity label with its own
                // colour and background.
                if (!TextUtils.isEmpty(infoData.getClassfy()) && "活动".equals(infoData.getClassfy())) {
                    type.setText("活动");
                    type.setTextColor(Color.parseColor("#FF800E"));
                    type.setBackgroundResource(R.drawable.activity_background);
                    commentNum.setText("");
                }
            } else if (cmsType == 9) { //视频
                //帅选出原创视频:1 否则0
                if (!(TextUtils.isEmpty(infoData.getIsYuanChuang()))
                        && "1".equals(infoData.getIsYuanChuang())) {
                    type.setText("原创");
                    type.setTextColor(Color.parseColor("#007ADF"));
                    type.setBackgroundResource(R.drawable.original_background);
                } else {
                    type.setText("");
                    type.setBackgroundResource(0);
                }
                mContainer.setVisibility(View.VISIBLE);
            } else if (cmsType == 12) {
                type.setTextColor(0xffaaaaaa);
                type.setBackgroundResource(R.drawable.ad_background);
            } else if (infoData.getUrl() != null && infoData.getUrl().contains("/cars/md/")) {
                type.setText("车型详解");
                type.setTextColor(Color.parseColor("#59B7FF"));
                type.setBackgroundResource(R.drawable.car_model_detail_background);
                commentNum.setText("");
            } else if ("VR".equals(infoData.getClassfy()) ||
                    (infoData.getUrl() != null && infoData.getUrl().contains("tour.html"))) {
                type.setText(R.string.vr);
                type.setTextColor(Color.parseColor("#F14C4C"));
                type.setBackgroundResource(R.drawable.vr_background);
                commentNum.setText("");
            } else {
                type.setText("");
                type.setBackgroundResource(0);
            }
            // INVISIBLE rather than GONE, so the bottom row still takes up its space in the
            // layout.
            mBottomRl.setVisibility(View.INVISIBLE);
            itemView.setTag(object);
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {

        }
    }
    /**
     * @ClassName: ItemClickListener
     * @Description: item监听
     */
    class ItemClickListener implements View.OnClickListener {
        String cardForm;

        public ItemClickListener(String cardForm) {
            this.cardForm = cardForm;
        }

        @Override
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // The tag is the InfoData set by the holder's setData; type 7 items do nothing when
            // clicked.
            InfoData des = (InfoData) v.getTag();
            if(des.getType() == 7){
                return;
            }
            int cmsType = des.getType();
            String url = des.getToUri();
            des.getClassfy();
            // A target URI containing "?template" stops the click before any navigation.
            if (url != null && url.contains("?template")) {   //模板链接不跳转
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", des.getId());
            bundle.putString("type", String.valueOf(cmsType));
            bundle.putString("channelId", des.getChannelId());
            bundle.putString("channelName",des.getChannelName());
            // Types 1 and 19 open SimpleArticleActivity with the item id; 1 uses the "cms" source
            // and 19 uses "hj". Types 0, 2, 3, 9, 10, 11 and 13, type 21 with picture conditions,
            // and anything in channel "20" do nothing. Every other type opens the article as
            // "cms".
            if (cmsType == 1) {
                Intent articleIntent = new Intent(v.getContext(), SimpleArticleActivity.class);
                articleIntent.putExtra("type", "cms");
                articleIntent.putExtra("id", des.getId());
                v.getContext().startActivity(articleIntent);
            } else if (cmsType == 19) {
                Intent articleIntent = new Intent(v.getContext(), SimpleArticleActivity.class);
                articleIntent.putExtra("type", "hj");
                articleIntent.putExtra("id", des.getId());
                v.getContext().startActivity(articleIntent);
            } else if (cmsType == 2 || cmsType == 3 ||cmsType == 0||cmsType == 9) {
                // 这些类型不跳转
            } else if ((cmsType == 21 && des.getPictureConditions() != null) || cmsType == 10 || cmsType == 11
                    || cmsType == 13 || "20".equals(des.getChannelId())) {
                // 这些类型不跳转
            } else {
                Intent articleIntent = new Intent(v.getContext(), SimpleArticleActivity.class);
                articleIntent.putExtra("type", "cms");
                articleIntent.putExtra("id", des.getId());
                v.getContext().startActivity(articleIntent);
            }
        }
    }

    /**
     * Removing before adding on each attach keeps the listener registered exactly once on the
     * observer of the window the view joins. Removing it on detach keeps it from being registered
     * on an observer the view has left.
     */
    private static void bindFocusListener(View view, final ViewTreeObserver.OnWindowFocusChangeListener listener) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().removeOnWindowFocusChangeListener(listener);
                v.getViewTreeObserver().addOnWindowFocusChangeListener(listener);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnWindowFocusChangeListener(listener);
            }
        });
    }

    /**
     * Supplies the unit text shown after the comment count. Types 1 and 4 give "评论", 2 gives "回复"
     * and 3 gives "张"; any other type returns null, but setData calls this only for types 1 to 4.
     */
    private String getMarkName(int type) {
        if (type == 1 || type == 4) {
            return "评论";
        } else if (type == 2) {
            return "回复";
        } else if (type == 3) {
            return "张";
        }
        return null;
    }
}
