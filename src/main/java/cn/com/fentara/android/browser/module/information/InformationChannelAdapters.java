/*
 * A RecyclerView adapter for one news channel's feed that keeps a single mixed list of rows and
 * picks a holder for each row from the row's own content. The list holds plain feed items, an
 * optional car-top block kept at the head, items read from a stored preference and placed at their
 * own sequence slots, and the "Footer"/"NoMore" marker strings that the load-more calls add and
 * remove. The three holders bind an item's fields, store the item as the row view's tag and share
 * one click listener. That listener reads the tag back to pick the page to open, and the
 * window-focus callbacks read it to redraw the title's read state.
 */
package cn.com.fentara.android.browser.module.information;

import cn.com.fentara.android.browser.model.CartopModel;
import cn.com.fentara.android.browser.module.recommand.HomeRecommendCarTopViewHolder;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.CarPhotoOptionColor;
import cn.com.fentara.android.browser.model.CarPhotoOptionModel;
import cn.com.fentara.android.browser.model.CarPhotoOptionType;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.commonvideo.LocationVideoActivity;
import cn.com.fentara.android.browser.module.commonvideo.YoukuVideoActivity;
import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.information.ui.InformationLiveArticleActivity;
import cn.com.fentara.android.browser.module.information.video.MainTabVideoView;
import cn.com.fentara.android.browser.module.library.expert.ArticleActivity;
import cn.com.fentara.android.browser.module.library.review.CarOwnerReviewActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosBigImageActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosCarModelActivity;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.NewTimeUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;

public class InformationChannelAdapters extends RecyclerView.Adapter<BaseViewHolder> implements LoadMoreAdapter {
    /**
     * Mixed row list: CartopModel, InfoData, and the marker strings "Footer" and "NoMore".
     * getItemViewType and onBindViewHolder both index it, so any change must be followed by a
     * notify call before the RecyclerView reads it again.
     */
    private List<Object> mObjects = new ArrayList<>();
    /**
     * Last list passed to setInfoData; mObjects is rebuilt from it, so it is kept apart from the
     * extra rows.
     */
    private List<InfoData> infoDatas;
    /** Page name of the channel the list shows (passed on as the opened page's source). */
    private String mChannelName;
    /** What loaded the current rows: "下拉刷新", "上拉加载", ... */
    private String source = "默认加载";
    /** The car top list shown as the first row, when there is one. */
    private CartopModel cartopModel;
    /**
     * View type for the car-top row; it does not clash with the other types used here (2 to 8).
     */
    private static final int TYPE_CARTOP = 9;

    /**
     * With no channel name, clicks open pages without a "dalbelia_source" extra.
     */
    public InformationChannelAdapters() {
    }

    public InformationChannelAdapters(String channelName) {
        this.mChannelName = channelName;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    /** The car top list for the first row (null: no such row). */
    public void setCartopModel(CartopModel model) {
        this.cartopModel = model;
    }

    /** Puts the car top row (back) at the head of the list, or takes it out, and redraws. */
    public void setCartopAndJplmRefresh() {
        // Walks backwards so removing by index does not shift rows that have not been checked yet;
        // every CartopModel row is removed, not just the first.
        for (int i = mObjects.size() - 1; i >= 0; i--) {
            if (mObjects.get(i) instanceof CartopModel) {
                mObjects.remove(i);
            }
        }
        // The block is only re-added when it has at least one top article, so an empty or null
        // list means no car-top row.
        if (cartopModel != null && cartopModel.getTopArticles() != null && !cartopModel.getTopArticles().isEmpty()) {
            mObjects.add(0, cartopModel);
        }
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps the codes from getItemViewType to holders; an unknown code falls back to the normal
        // single-image row.
        switch (viewType) {
            case TYPE_CARTOP: {
                HomeRecommendCarTopViewHolder carTopHolder = new HomeRecommendCarTopViewHolder(parent.getContext(),
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_homerecommend_cartop, parent, false));
                return carTopHolder;
            }
            // Type 2 is the photo-gallery row and type 7 the multi-image article row; both use one
            // layout, and ViewHolderPhoto tells them apart through its own item view type.
            case 2:
            case 7:
                // View.inflate with a null root leaves the row's layout params to the
                // RecyclerView.
                return new ViewHolderPhoto(View.inflate(parent.getContext(), R.layout.information_channel_photo_item, null));
            case 3:
                return new ViewHolderSpecil(View.inflate(parent.getContext(), R.layout.information_channel_feature_item, null));
            case 4:
                return new ViewHolderNormal(View.inflate(parent.getContext(), R.layout.information_channel_items, null));
            case 5:
                // Type 5 is the "NoMore" row: a footer widget fixed in state 3 and never updated
                // after that.
                PullToRefreshListViewFooter mStubFooterView = new PullToRefreshListViewFooter(parent.getContext());
                mStubFooterView.setState(3);
                return new BaseViewHolder.EmptyViewHolder(mStubFooterView);
            case 6:
                return new BaseViewHolder.EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_pull_listview_footer, null));

            case 8:
                // Type 8 is the video row; the anonymous holder casts itemView back to the video
                // view so the item's data goes straight to it.
                return new BaseViewHolder.EmptyViewHolder(new MainTabVideoView(parent.getContext())) {
                    @Override
                    public void setData(Object data) {
                        super.setData(data);
                        MainTabVideoView cartVideoView = (MainTabVideoView) itemView;
                        cartVideoView.setData((InfoData) data);
                    }
                };
            default:
                return new ViewHolderNormal(View.inflate(parent.getContext(), R.layout.information_channel_items, null));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Every bind, including a recycled row scrolled back into view, sends a new request to the
        // item's counter URL below; marker and car-top rows have none.
        holder.setData(mObjects.get(position));
        if (mObjects.get(position) instanceof InfoData) {
            String clickCountUrl = ((InfoData) mObjects.get(position)).getClickCountUrl();
            AdUtils.incCounterAsyn(clickCountUrl);
        }
    }

    /**
     * Rebuilds the rows in this order: car-top block (if it has articles), the given items, then
     * the stored items at their slots. data must not be null, since it is passed straight to
     * addAll. Nothing here calls notify, so the caller has to refresh the view.
     */
    public void setInfoData(List<InfoData> data) {
        this.infoDatas = data;
        mObjects.clear();
        if (cartopModel != null && cartopModel.getTopArticles() != null && !cartopModel.getTopArticles().isEmpty()) {
            mObjects.add(cartopModel);
        }
        mObjects.addAll(infoDatas);
        addGoldData();
    }

    private void addGoldData() {
        // Reads a JSON array string from a stored preference; when nothing is stored the default
        // "[]" yields no extra rows.
        String gold = PreferencesUtils.getPreference(DalbeliaBrowser.context, "GoldData", "twlb22", "[]");
        try {
            List<InfoData> parseHomeInfoData = InfoData.parseHomeInfoData(new JSONArray(gold));
            if (parseHomeInfoData != null) {
                for (int i = 0; i < parseHomeInfoData.size(); i++) {
                    InfoData infoData = parseHomeInfoData.get(i);
                    // seq is 1-based. With 10 rows, seq 3 goes to index 2 and pushes the old row 2
                    // down; seq 11 appends at index 10; seq 0 or seq 12 is skipped. The index
                    // counts the car-top row when it is present.
                    int index = infoData.getSeq() - 1;
                    if (index >= 0 && mObjects.size() >= index) {
                        // Drops an equal item already in the list first, so the stored item ends
                        // up at its slot rather than showing twice.
                        if (mObjects.contains(infoData)) {
                            mObjects.remove(infoData);
                        }
                        mObjects.add(index, infoData);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mObjects.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object databean = mObjects.get(position);
        if (databean instanceof InfoData) {
            InfoData mdataBean = ((InfoData) databean);
            int type = mdataBean.getType();
            switch (type) {
                case 3:
                    //图赏
                    return 2;
                // Type 9 items are video: image model 1 gets the video view, anything else the
                // normal row.
                case 9: {
                    if (mdataBean.getImageModel() == 1) {
                        //视频
                        return 8;
                    }
                    return 4;
                }
                // Type 5 falls through to the type 12 case: both show the feature holder only when
                // a big image URL is set.
                case 5:
                    //专题
                case 12: {
                    String bigImg = mdataBean.getBigImg();
                    if (!TextUtils.isEmpty(bigImg)) {
                        return 3;
                    } else {
                        return 4;
                    }
                }
                case 1:
                // Articles (types 0 and 1) get the multi-image row only when their image list
                // parses to more than two entries. Three URLs give 7, while two, an empty list or
                // an unparseable string give 4.
                case 0: {
                    JSONArray imageListArray = null;
                    String imageList = mdataBean.getImageList();
                    if (!TextUtils.isEmpty(imageList)) {
                        try {
                            imageListArray = new JSONArray(imageList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (imageListArray != null && imageListArray.length() > 2) {
                            return 7;
                        } else {
                            return 4;
                        }
                    } else {
                        return 4;
                    }
                }

                default:
                    return 4;
            }
        } else if (databean instanceof CartopModel) {
            return TYPE_CARTOP;
        } else if ("Footer".equals(databean)) {
            return 6;
        } else if ("NoMore".equals(databean)) {
            return 5;
        }
        // Any other object falls back to the normal row; ViewHolderNormal casts its data to
        // InfoData, so only the types above should be put in the list.
        return 4;
    }

    @Override
    public void addFooter() {
        // contains compares strings by value, so repeated calls add at most one loading footer.
        if (!mObjects.contains("Footer")) {
            mObjects.add("Footer");
            // The footer is appended, so its position is the new last index.
            notifyItemInserted(getItemCount() - 1);
        }
    }

    @Override
    public void stopLoadMore() {
        // The notified position is the footer's old index only if it was the last row: with 11
        // rows, removing it leaves 10, and 10 was its index.
        if (mObjects.remove("Footer")) {
            notifyItemRemoved(getItemCount());
        }
    }

    @Override
    public void hasNoMore() {
        // Like addFooter, this adds at most one end marker and appends it as the last row.
        if (!mObjects.contains("NoMore")) {
            mObjects.add("NoMore");
            notifyItemInserted(getItemCount() - 1);
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag is the InfoData the holder's setData stored, so a click is only handled
            // after the row has been bound.
            InfoData bean = (InfoData) view.getTag();
            // Type 7 items do nothing on click and do not count a click.
            if (bean.getType() == 7) {
                return;
            }
            int infoType = bean.getType();
            String uri = bean.getToUri();
            if (infoType == 2) {
                //资讯板块话题入口点击数据
                Mofang.onEvent(view.getContext(), "information_topic_entry", "首页");
            }
            // The click counter is hit here as well as on every bind, before any page is chosen.
            AdUtils.incCounterAsyn(bean.getClickCountUrl());
            // URIs carrying "?template" always open the live article page and stop here. The id is
            // the URI path with all slashes removed, so a path of "/12345" gives "12345". An empty
            // path opens nothing.
            if (uri != null && uri.contains("?template")) {
                Uri uriFrom = Uri.parse(uri);
                if (uriFrom != null) {
                    String path = uriFrom.getPath();
                    if (!TextUtils.isEmpty(path)) {
                        String id = path.replace("/", "");
                        Bundle b = new Bundle();
                        b.putString("id", id);
                        IntentUtils.startActivity((Activity) view.getContext(), InformationLiveArticleActivity.class, b);
                    }
                }
                return;
            }
            // Both dispatchers run only in some cases. For an ad not of type 3, dispatchByUrl runs
            // first and, if it returns true, nothing else happens. For a non-ad item not of type
            // 3, dispatchByUrlNo runs and, if it returns true, nothing else happens. Type 3 items,
            // ads the first dispatcher did not take, and items neither dispatcher took fall
            // through to the page choice below.
            if (!(infoType != 3 && bean.isAd() && AppUriJumpUtils.dispatchByUrl((Activity) view.getContext(), null, uri, infoType))
                    && (infoType == 3 || bean.isAd() || !AppUriJumpUtils.dispatchByUrlNo((Activity) view.getContext(), null, uri, infoType))) {
                // Shared extras for the branches that use this bundle; the VR, comment, type 19
                // and type 21 branches build their own bundles, so they do not carry these.
                Bundle bundle = new Bundle();
                bundle.putString("id", bean.getId());
                bundle.putString("type", String.valueOf(infoType));
                bundle.putString("channelId", bean.getChannelId());
                bundle.putString("channelName", bean.getChannelName());
                if (mChannelName != null) {
                    bundle.putString("dalbelia_source", mChannelName);
                }
                // Type 1 articles open the article page with the item's page number, the home-feed
                // source constant, the serial id and the consultation URL.
                if (infoType == 1) {
                    bundle.putInt("pageNo", bean.getPageNo());
                    bundle.putInt("fromCount", Config.HOME_NEW);
                    bundle.putString("recommendArticleSerialId", bean.getSerialId());
                    bundle.putString("jumpUrl", bean.getConsultationUrl());
                    IntentUtils.startActivity((Activity) view.getContext(), InformationArticleActivity.class, bundle);
                } else if (infoType == 2) {
                    bundle.putString("recommendArticleSerialId", bean.getSerialId());
                    bundle.putString("jumpUrl", bean.getConsultationUrl());
                    IntentUtils.startActivity((Activity) view.getContext(), PostsActivity.class, bundle);
                } else if (infoType == 3) {
                    bundle.putString("title", bean.getTitle());
                    IntentUtils.startActivity((Activity) view.getContext(), PhotosBigImageActivity.class, bundle);
                } else if (infoType == 0) {
                    //普通文章页
                    String classfy = bean.getClassfy();
                    // Type 0 items are split three ways: a "VR" class (any case) opens the
                    // full-screen 3D web page with the item URL, a URL matching the comment-page
                    // pattern opens the owner-review page, and anything else goes back to
                    // dispatchByUrlNo.
                    if (!TextUtils.isEmpty(classfy) && classfy.equalsIgnoreCase("VR")) {
                        Intent fullScreen3DIntent = new Intent(view.getContext(), FullScreenWebView3DActivity.class);
                        Bundle fullScreenBundle = new Bundle();
                        fullScreenBundle.putString("url", bean.getUrl());
                        fullScreen3DIntent.putExtras(fullScreenBundle);
                        view.getContext().startActivity(fullScreen3DIntent);
                    } else if (bean.getUrl() != null && Pattern.compile("^(http[s]?://).*\\.pcauto\\.com\\.cn(/auto)?/comment/")
                            .matcher(bean.getUrl()).find()) {
                        //文章评论页
                        Bundle commentBundle = new Bundle();
                        // Scans each slash-separated segment. One containing "sg" becomes the
                        // serial id with every "sg" removed; one containing "view_" becomes the
                        // comment id, taken from index 5 up to the first dot, so "view_789.html"
                        // gives "789". A segment with "view_" but no dot would throw in substring.
                        String[] tits = bean.getUrl().split("/");
                        for (int i = 0; i < tits.length; i++) {
                            String commentTitle = tits[i];
                            if (commentTitle.contains("sg")) {
                                commentBundle.putString(Config.KEY_CAR_SERIAL_ID, commentTitle.replace("sg", ""));
                            } else if (commentTitle.contains("view_")) {
                                commentBundle.putString("commentId", commentTitle.substring(5, commentTitle.indexOf(".")));
                            }
                        }
                        IntentUtils.startActivity((Activity) view.getContext(), CarOwnerReviewActivity.class, commentBundle);
                    } else {
                        AppUriJumpUtils.dispatchByUrlNo((Activity) view.getContext(), null, bean.getUrl(), infoType);
                    }
                } else if (infoType == 9) {
                    // Video items choose the player by media type; a media type other than 0, 1 or
                    // 2 opens nothing.
                    int mediaType = bean.getMediaType();
                    switch (mediaType) {
                        /**
                         * 媒体类型 mediaType
                         * 0非视频媒体为0，原跳转详情方式不变
                         * 1专业媒体为1，播放地址为 mediaId+mediaUrl配置不需要重新了
                         * 2苹果媒体为2（区别于专业媒），跳优酷，跳转方式为优酷流程，mediaId为苹果媒体
                         */
                        case 0:
                            bundle.putString("id", bean.getId());
                            IntentUtils.startActivity((Activity) view.getContext(), InformationVedioActivity.class, bundle);
                            break;
                        case 1:
                            bundle.putString("vid", bean.getId());
                            bundle.putString("mediaId", bean.getMediaId());
                            bundle.putString("mediaUrl", bean.getMediaId());
                            bundle.putString("cover", bean.getCover());
                            bundle.putString("recommendArticleSerialId", bean.getSerialId());
                            bundle.putString("jumpUrl", bean.getConsultationUrl());

                            IntentUtils.startActivity((Activity) view.getContext(), LocationVideoActivity.class, bundle);
                            break;
                        case 2:
                            // Here the media id is passed as "vid" and the item id as "xId", the
                            // reverse of case 1.
                            bundle.putString("vid", bean.getMediaId());//vid
                            bundle.putString("xId", bean.getId());
                            bundle.putString("cover", bean.getCover());
                            IntentUtils.startActivity((Activity) view.getContext(), YoukuVideoActivity.class, bundle);
                            break;
                    }
                } else if (infoType == 19) {
                    // Type 19 items get a fresh bundle with only the id, so the shared channel and
                    // source extras are not passed.
                    Bundle articleBundle = new Bundle();
                    articleBundle.putString("id", bean.getId());
                    IntentUtils.startActivity((Activity) view.getContext(), ArticleActivity.class, articleBundle);
                } else if (infoType == 21 && bean.getPictureConditions() != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("position", bean.getPictureConditions().getSeq());//banner中图的位置
                    bundle1.putString("carSerialId", bean.getPictureConditions().getSerialId() + "");//车系id
                    bundle1.putSerializable("modelName", bean.getPictureConditions().getTitle());
                    CarPhotoOptionType carPhotoOptionType = new CarPhotoOptionType(bean.getPictureConditions().getTypeId() + "", "");
                    CarPhotoOptionModel carPhotoOptionModel = new CarPhotoOptionModel();
                    carPhotoOptionModel.setId(bean.getPictureConditions().getModelId() + "");
                    CarPhotoOptionColor carPhotoOptionColor = new CarPhotoOptionColor();
                    carPhotoOptionColor.setId(bean.getPictureConditions().getColorId() + "");
                    bundle1.putSerializable("curTypeOption", carPhotoOptionType);
                    bundle1.putSerializable("curModelOption", carPhotoOptionModel);
                    bundle1.putSerializable("curColorOption", carPhotoOptionColor);
                    bundle1.putString("modelId", bean.getPictureConditions().getModelId() + "");//车型id
                    IntentUtils.startActivity((Activity) view.getContext(), PhotosCarModelActivity.class, bundle1);
                } else if (infoType == 10 || infoType == 11 || infoType == 13) {
                    //这些类型不跳转
                } else {
                    // Channel "20" opens the tech article page with its own source constant; other
                    // channels open the normal article page.
                    if ("20".equals(bean.getChannelId())) {
                        bundle.putInt("pageNo", bean.getPageNo());
                        bundle.putInt("fromCount", Config.KEJI_DETAIL);
                        IntentUtils.startActivity((Activity) view.getContext(), InformationTechArticleActivity.class, bundle);
                    } else {
                        bundle.putInt("pageNo", bean.getPageNo());
                        bundle.putInt("fromCount", Config.HOME_NEW);
                        IntentUtils.startActivity((Activity) view.getContext(), InformationArticleActivity.class, bundle);
                    }
                }
            }
        }
    };

    /**
     * Single-image row used for plain items and as the fallback for most types; it also carries
     * the video duration badge, which is hidden unless the item is a video.
     */
    class ViewHolderNormal extends BaseViewHolder implements ViewTreeObserver.OnWindowFocusChangeListener {
        ImageView image;
        TextView title;
        TextView type;
        TextView text;
        TextView commentNum;
        RelativeLayout layout;
        TextView subscName;

        RelativeLayout rlyout;

        TextView movieTv;
        RelativeLayout mContainer;
        TextView author;

        public ViewHolderNormal(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.info_channel_item_image);
            rlyout = (RelativeLayout) view.findViewById(R.id.info_channel_item_image_rl);
            // The image box takes a third of the screen width left after the margin, and its
            // height is two thirds of that, using integer division: with a 1080 px screen and a
            // 120 px margin it is 320 by 213 px.
            rlyout.getLayoutParams().width = (Env.screenWidth - view.getResources().getDimensionPixelOffset(R.dimen.margin42)) / 3;
            rlyout.getLayoutParams().height = rlyout.getLayoutParams().width * 2 / 3;
            title = (TextView) view.findViewById(R.id.information_item_title);
            type = (TextView) view.findViewById(R.id.information_item_type);
            commentNum = (TextView) view.findViewById(R.id.information_item_commentnum);
            text = (TextView) view.findViewById(R.id.information_item_comment_text);
            subscName = (TextView) view.findViewById(R.id.information_subscription_type);
            layout = (RelativeLayout) view.findViewById(R.id.info_channel_listview_container);
            movieTv = (TextView) view.findViewById(com.aliyun.demo.R.id.time);
            mContainer = (RelativeLayout) view.findViewById(com.aliyun.demo.R.id.container);
            author = (TextView) view.findViewById(R.id.information_item_author);

            view.setOnClickListener(onClickListener);
            // Each holder registers on the tree observer when created, so read state is checked
            // again whenever the window regains focus.
            view.getViewTreeObserver().addOnWindowFocusChangeListener(this);
        }

        @Override
        public void setData(Object item) {
            // Rows are recycled, so every view whose state is changed for one item is set again
            // here for each bind; skipping a reset would leave the previous item's text or colour.
            InfoData bean = (InfoData) item;
            String contentid = bean.getId();
            int type = bean.getType();
            int count = bean.getCount();
            this.title.setEllipsize(TextUtils.TruncateAt.END);
            title.setText(bean.getTitle());
            String durStr = bean.getDurationSimple();
            if (!TextUtils.isEmpty(durStr)) {
                movieTv.setText(durStr);
            }
            ReadHistory obj = new ReadHistory();
            // Types 1 and 19 map to read type 0, 2 to 1 and 3 to 3; other types keep whatever a
            // new ReadHistory holds. checkReaded uses the same mapping, so the two must change
            // together.
            if (type == 1 || type == 19) {
                obj.setReadType(0);
            } else if (type == 2) {
                obj.setReadType(1);
            } else if (type == 3) {
                obj.setReadType(3);
            }
            obj.setReadId(contentid);
            boolean isReaded = ReadHistoryUtil.isRead(obj);
            if (isReaded) {
                title.setTextColor(Color.rgb(0x88, 0x88, 0x88));
            } else {
                title.setTextColor(Color.BLACK);
            }
            commentNum.setVisibility(View.VISIBLE);
            text.setVisibility(View.VISIBLE);
            this.type.setText("");

            subscName.setVisibility(View.VISIBLE);
            long mtime = bean.getMtime();
            // This time text is replaced a few lines below by the expert-article format, or
            // cleared for type 12.
            String timeStr = NewTimeUtils.getTime(mtime);
            subscName.setText(timeStr);
            // Types 1 to 4 show a comment (or reply or picture) count; a count of zero or less
            // shows the "grab the first comment" prompt with no number.
            if (type == 1 || type == 2 || type == 3 || type == 4) {
                if (count <= 0) {
                    commentNum.setText("");
                    text.setText("抢沙发");
                } else {
                    commentNum.setText("" + count);
                    text.setText(getMarkName(type));
                }
            } else if (type == 9) {
                commentNum.setText(bean.getViewCount() + "");
                text.setText("播放");
                // Play counts above 9999 are shown in units of ten thousand with one decimal:
                // 123456 gives round(123.456) = 123, then 12.3, shown as "12.3万". 9999 stays as it
                // is.
                if (bean.getViewCount() > 9999) {
                    double v = Math.round(bean.getViewCount() / 1000d) / 10d;
                    commentNum.setText(v + "万");
                } else {
                    commentNum.setText(bean.getViewCount() + "");
                }
            } else {
                commentNum.setVisibility(View.GONE);
                text.setVisibility(View.GONE);
            }
            String bean_author = bean.getTag_2();
            if (!TextUtils.isEmpty(bean_author)) {
                author.setVisibility(View.VISIBLE);
                author.setText(bean_author);
            } else {
                author.setVisibility(View.GONE);
            }

            mContainer.setVisibility(View.GONE);
            String url = bean.getImage();
            if (!TextUtils.isEmpty(url)) {
                RecommandUtil.loadImage(url, image, R.drawable.app_thumb_default_80_60);
            }
            if (bean.getType() == 12) {
                //广告时间设为空
                subscName.setText("");
            } else {
                subscName.setVisibility(View.VISIBLE);
                subscName.setText(TimeUtils.getExpertArticleTime(mtime));
            }

            this.type.setVisibility(View.VISIBLE);
            // Channel "17" takes precedence over the item type: the label shows the media name cut
            // to one line and six ems, the count is cleared and the badge has no background.
            if ("17".equals(bean.getChannelId())) {
                text.setText(bean.getMedia());
                text.setMaxLines(1);
                text.setMaxEms(6);
                text.setEllipsize(TextUtils.TruncateAt.END);
                commentNum.setText("");
                this.type.setBackgroundResource(0);
            } else if (type == 1) {
                this.type.setBackgroundResource(0);
            } else if (type == 2) {
                this.type.setText("论坛");
                this.type.setTextColor(0xff25b08e);
                this.type.setBackgroundResource(R.drawable.bbs_background);
            } else if (type == 3) {
                this.type.setText("图赏");
                this.type.setTextColor(0xff2572e4);
                this.type.setBackgroundResource(R.drawable.img_background);
            } else if (type == 4) {
                this.type.setText("直播");
                this.type.setTextColor(0xfff14c4c);
                this.type.setBackgroundResource(R.drawable.expert_background);
            } else if (type == 5) {
                this.type.setText("专题");
                this.type.setTextColor(0xfff14c4c);
                this.type.setBackgroundResource(R.drawable.expert_background);
                commentNum.setText("");
                // A type 5 item whose class is "活动" replaces the topic badge with the activity
                // badge.
                if (!TextUtils.isEmpty(bean.getClassfy()) && bean.getClassfy().equals("活动")) {
                    this.type.setText("活动");
                    this.type.setTextColor(Color.parseColor("#FF800E"));
                    this.type.setBackgroundResource(R.drawable.activity_background);
                    commentNum.setText("");
                }
            } else if (type == 9) {
                // Only an original flag of exactly "1" shows the original badge; video items also
                // show the duration container hidden above.
                if (!TextUtils.isEmpty(bean.getIsYuanChuang()) && bean.getIsYuanChuang().equals("1")) {
                    this.type.setText("原创");
                    this.type.setTextColor(Color.parseColor("#007ADF"));
                    this.type.setBackgroundResource(R.drawable.original_background);
                } else {
                    this.type.setText("");
                    this.type.setBackgroundResource(0);
                }
                mContainer.setVisibility(View.VISIBLE);
            } else if (type == 12) {
                this.type.setTextColor(0xffaaaaaa);
                this.type.setBackgroundResource(R.drawable.ad_background);
            } else {
                // For the remaining types a car-model URL wins over a VR match, and VR is matched
                // by class or by a "tour.html" URL.
                if (bean.getUrl() != null && bean.getUrl().contains("/cars/md/")) {
                    this.type.setText("车型详解");
                    this.type.setTextColor(Color.parseColor("#59B7FF"));
                    this.type.setBackgroundResource(R.drawable.car_model_detail_background);
                    commentNum.setText("");
                } else if ("VR".equals(bean.getClassfy()) || bean.getUrl() != null && bean.getUrl().contains("tour.html")) {
                    this.type.setText(R.string.vr);
                    this.type.setTextColor(Color.parseColor("#F14C4C"));
                    this.type.setBackgroundResource(R.drawable.vr_background);
                    commentNum.setText("");
                } else {
                    this.type.setText("");
                    this.type.setBackgroundResource(0);
                }
            }
            // Set last so the click listener and checkReaded read the item bound just now.
            itemView.setTag(item);
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            // Only gaining focus triggers the check, for example when the window comes back after
            // another page was opened from a row.
            if (hasFocus) {
                checkReaded(itemView, title);
            }
        }
    }

    /**
     * 检查是否已读
     *
     * @param layout
     * @param title
     */
    public void checkReaded(View layout, TextView title) {
        // Reads the item back from the row's tag; the row must have been bound first, or the tag
        // is null and the cast item is unusable.
        InfoData bean = (InfoData) layout.getTag();
        int type = bean.getType();
        ReadHistory obj = new ReadHistory();
        obj.setReadId(bean.getId());
        if (type == 1 || type == 19) {
            obj.setReadType(0);
        } else if (type == 2) {
            obj.setReadType(1);
        } else if (type == 3) {
            obj.setReadType(3);
        }
        boolean isReaded = ReadHistoryUtil.isRead(obj);
        setReadedView(title, isReaded);
    }

    /**
     * 设置标题颜色
     *
     * @param mTitleTextView
     * @param isReaded
     */
    private void setReadedView(TextView mTitleTextView, boolean isReaded) {
        if (isReaded) {
            // Read titles are grey (0x888888) and unread ones black, the same colours
            // ViewHolderNormal.setData uses.
            mTitleTextView.setTextColor(Color.rgb(0x88, 0x88, 0x88));
        } else {
            mTitleTextView.setTextColor(Color.BLACK);
        }
    }

    private String getMarkName(int type) {
        // Types 1 and 4 label the count as comments, 2 as replies, 3 as pictures; any other type
        // gives null. setData only calls this for types 1 to 4.
        String tag = null;
        if (type == 1 || type == 4) {
            tag = "评论";
        } else if (type == 2) {
            tag = "回复";
        } else if (type == 3) {
            tag = "张";
        }
        return tag;
    }

    /**
     * 多图条目，多图时在标签之下加上作者
     */
    class ViewHolderPhoto extends BaseViewHolder implements ViewTreeObserver.OnWindowFocusChangeListener {
        TextView title;
        TextView date;
        TextView count;

        TextView author;

        ImageView img1;
        ImageView img2;
        ImageView img3;
        ImageView img;

        public ViewHolderPhoto(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.photo_title);
            img1 = (ImageView) view.findViewById(R.id.photo_img1);
            img2 = (ImageView) view.findViewById(R.id.photo_img2);
            img3 = (ImageView) view.findViewById(R.id.photo_img3);
            count = (TextView) view.findViewById(R.id.photo_count);
            date = (TextView) view.findViewById(R.id.photo_date);
            img = (ImageView) view.findViewById(R.id.img_photo);

            author = (TextView) view.findViewById(R.id.photo_author);

            view.setOnClickListener(onClickListener);
            view.getViewTreeObserver().addOnWindowFocusChangeListener(this);
        }

        @Override
        public void setData(Object item) {
            InfoData bean = (InfoData) item;
            title.setText(bean.getTitle());
            JSONArray imageArr;
            try {
                // At most the first three image URLs are loaded, into the three slots in order. A
                // null or unparseable list is caught, so the slots keep their previous images.
                imageArr = new JSONArray(bean.getImageList());
                for (int i = 0; i < imageArr.length(); i++) {
                    if (i == 0) {
                        RecommandUtil.loadImage(imageArr.optString(i), img1, R.drawable.app_thumb_default_80_60);
                    }
                    if (i == 1) {
                        RecommandUtil.loadImage(imageArr.optString(i), img2, R.drawable.app_thumb_default_80_60);
                    }
                    if (i == 2) {
                        RecommandUtil.loadImage(imageArr.optString(i), img3, R.drawable.app_thumb_default_80_60);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            date.setText(TimeUtils.getExpertArticleTime(bean.getMtime()));
            // Gallery rows (view type 2) keep this picture count; multi-image articles replace it
            // below.
            count.setText(bean.getCount() + "图");
            // The holder's own view type tells the two uses of this layout apart, since both
            // create this class.
            if (getItemViewType() == 7) {
                String bean_author = bean.getTag_2();
                if (!TextUtils.isEmpty(bean_author)) {
                    author.setVisibility(View.VISIBLE);
                    author.setText(bean_author);
                } else {
                    author.setVisibility(View.GONE);
                }

                // Channel "17" shows the media name in the count slot, type 21 hides it, and other
                // items show their comment count or the first-comment prompt.
                if ("17".equals(bean.getChannelId())) {
                    count.setVisibility(View.VISIBLE);
                    count.setText(bean.getMedia());
                    count.setMaxLines(1);
                    count.setMaxEms(6);
                    count.setEllipsize(TextUtils.TruncateAt.END);
                } else if (bean.getType() != 21) {
                    count.setVisibility(View.VISIBLE);
                    if (bean.getCount() <= 0)
                        count.setText("抢沙发");
                    else
                        count.setText(bean.getCount() + "评论");
                } else {
                    count.setVisibility(View.GONE);
                }
                // The extra image is hidden only for multi-image articles; gallery rows leave it
                // as the layout sets it.
                img.setVisibility(View.GONE);
            }
            itemView.setTag(item);
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {

            if (hasFocus) {
                checkReaded(itemView, title);
            }
        }

    }

    /**
     * 焦点图
     */
    class ViewHolderSpecil extends BaseViewHolder implements ViewTreeObserver.OnWindowFocusChangeListener {
        TextView title;
        ImageView image;
        TextView ad;

        public ViewHolderSpecil(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.info_channel_item_feature_image);
            title = (TextView) view.findViewById(com.huawei.hms.R.id.title);
            ad = (TextView) view.findViewById(R.id.ad_export);
            view.setOnClickListener(onClickListener);
            view.getViewTreeObserver().addOnWindowFocusChangeListener(this);
        }

        @Override
        public void setData(Object item) {
            InfoData bean = (InfoData) item;
            String url = bean.getBigImg();
            // Loads the big image, which getItemViewType checked is not empty before choosing this
            // holder, with rounded corners.
            RecommandUtil.loadImageRoundConner(url, image, R.drawable.app_thumb_default_640_330_night);
            title.setTextColor(itemView.getResources().getColor(R.color.infocenter_textcolor));
            title.setText(bean.getTitle());
            // The ad label is hidden for every item bound here.
            ad.setVisibility(View.GONE);
            itemView.setTag(item);
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {

            if (hasFocus) {
                checkReaded(itemView, title);
            }
        }
    }


}
