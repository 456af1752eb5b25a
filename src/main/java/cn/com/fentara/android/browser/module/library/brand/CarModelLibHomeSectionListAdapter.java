/*
 * Shows car brands in a sectioned list, with a pinned section header, and adds an optional promo
 * slot to each row: an ad flag, a live-room entry, a subsidy link or a show tag. The constructor
 * and setDataList scan the rows (updateTotalCount, then fillSections) into parallel arrays of
 * section labels and row counts, which feed MySectionIndexer. The indexer answers
 * getSectionForPosition and getPositionForSection for the pinned-header logic and the
 * jump-by-letter lookup. getView binds each BrandsBean row, and for rows with a live room it
 * starts a background fetch that fills mRoomInfoMap. onClick later reads that map to open the
 * room.
 */
package cn.com.fentara.android.browser.module.library.brand;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.common.ThreadPoolProxyFactory;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.model.CarService;
import cn.com.fentara.android.browser.module.brand.models.LabelBean;
import cn.com.fentara.android.browser.module.library.modulelibrary.model.BrandsBean;
import cn.com.fentara.android.browser.module.widget.GZCarShowTagView;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.DataCache;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.location.LocationHelper;
import cn.com.fentara.android.common.sectionlist.SectionListItem;
import cn.com.fentara.android.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.listener.OnItemChildClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.pc.livelibrary.models.LiveRoomInfoModel;
import com.pc.livelibrary.models.PcLiveDataModel;
import com.pc.livelibrary.utils.LiveRouters;
import com.pc.utils.http.BaseHttpHandler;
import com.pc.utils.http.IOkHttps;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Rows must be BrandsBean instances: updateTotalCount and getView cast every element to
 * BrandsBean, whatever the declared element type.
 */
public class CarModelLibHomeSectionListAdapter<T> extends BaseDataAdapter<SectionListItem> implements
        AdapterView.OnItemClickListener, PinnedHeaderListView.PinnedHeaderAdapter,
        SectionIndexer, AbsListView.OnScrollListener, View.OnClickListener {

    /**
     * Minimum gap in milliseconds between two accepted onClick calls; clicks arriving sooner are
     * dropped.
     */
    public long interval = 400;
    /**
     * Time of the last accepted click, compared against interval in onClick.
     */
    private long startTime;

    protected final LayoutInflater inflater;
    private final Context context;
    private AbsListView.OnScrollListener scrollListener;
    private OnItemChildClickListener childClickListener;
    private AdapterView.OnItemClickListener linkedListener;
    /**
     * Number of list header rows before the data, which getPinnedHeaderState subtracts to get a
     * data index.
     */
    private int headerCount;
    private int itemLayoutH;
    private ArrayList<? extends SectionListItem> dataList;
    // 索引
    private SectionIndexer mIndexer;
    /**
     * Parallel to mCounts: mSections[i] is the label of the i-th run of equal sections, and
     * mCounts[i] is how many rows that run holds.
     */
    private String[] mSections;
    private int[] mCounts;
    private int selectItemPos = -1;
    private int mSectionCounts = 0;
    private Drawable drawable;
    private int dataChangeCount = 0;
    /**
     * Placeholder shown when a brand has no logo; it is decoded only when a Context was supplied.
     */
    private Bitmap bitmap;
    private boolean showOnlyOnSale = false;
    //一直隐藏所有在售相关的ui
    private boolean hideOnlyOnSaleUI = false;
    /**
     * Show-tag height in pixels; the tag width is scaled from it to keep the label's aspect ratio.
     */
    private final int dp20 = Res.dp2px(20);

    /**
     * Room details keyed by the room id string, filled by getRoomInfo callbacks and read by
     * onClick to open a room without a second request.
     */
    private final HashMap<String, LiveRoomInfoModel.RoomInfoDTO> mRoomInfoMap = new HashMap<>();

    public void setScrollListener(AbsListView.OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public boolean isShowOnlyOnSale() {
        return showOnlyOnSale;
    }

    /**
     * The flag only drives which toggle image row 0 shows; the list is not refreshed here, so a
     * redraw needs notifyDataSetChanged.
     */
    public void setShowOnlyOnSale(boolean showOnlyOnSale) {
        this.showOnlyOnSale = showOnlyOnSale;
    }

    public void setHeaderCout(int headerCout) {
        this.headerCount = headerCout;
    }

    /**
     * One-way switch: once called, the tip and the on-sale toggle on the first header stay hidden
     * for this adapter.
     */
    public void hideOnlyOnSaleUI() {
        this.hideOnlyOnSaleUI = true;
    }

    public int[] getmCounts() {
        return mCounts;
    }

    public String[] getmSections() {
        return mSections;
    }

    public CarModelLibHomeSectionListAdapter setSelectItemPosition(int position) {
        selectItemPos = position;
        return this;
    }

    private OnSaleClickListener onSaleClickListener;

    public void setOnSaleListener(OnSaleClickListener onSaleClickListener) {
        this.onSaleClickListener = onSaleClickListener;
    }

    /**
     * onSale receives the current filter state, because onClick does not flip it; setTitle
     * receives the section of the pinned header row.
     */
    public interface OnSaleClickListener {
        void onSale(boolean showOnlySale);

        void setTitle(String title);
    }

    /**
     * Section arrays are built before the indexer is created, since MySectionIndexer is given the
     * filled mSections and mCounts.
     */
    public CarModelLibHomeSectionListAdapter(LayoutInflater inflater,
                                             ArrayList<? extends SectionListItem> dataList,
                                             Context context) {
        super(context, ImageLoaderUtils.ImgDefault.IMAGE_SQUARE_SMALL);
        this.context = context;
        this.dataList = dataList;
        this.inflater = inflater;
        if (null != context) {
            // When context is null, rows without a logo fall back to a background resource
            // instead.
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.app_thumb_default_80_60);
        }
        updateTotalCount();
        mIndexer = new MySectionIndexer(mSections, mCounts);
    }

    /**
     * Equality that treats two nulls as equal, so rows with a null section group together instead
     * of throwing.
     */
    private boolean isTheSame(String str1, String str2) {

        if (str1 == null) {
            if (str2 == null) {
                return true;
            } else {
                return false;
            }
        }

        return str1.equals(str2);
    }

    /**
     * Sections are runs of consecutive equal labels, so data must already be grouped; a label that
     * reappears later starts a new section. mSectionCounts must already equal the number of runs,
     * or the arrays overflow or keep empty slots.
     */
    private void fillSections() {

        // Both arrays are sized by the run count from updateTotalCount.
        mSections = new String[mSectionCounts];
        mCounts = new int[mSectionCounts];
        if (null != dataList) {
            int length = dataList.size();
            String lastChar = null;
            int sectionPos = 0;
            int count = 0;
            for (int i = 0; i < length; i++) {
                // count is reset only when a second or later section starts, so for those sections
                // it excludes their first row and includes the row that starts the next section.
                // For the first section it includes every row plus that next starting row.
                count++;

                String currentChar = dataList.get(i).getSection();
                if (!isTheSame(lastChar, currentChar)) {
                    mSections[sectionPos] = currentChar;
                    // 新分组开始时，记录上一个分组的条目数
                    if (sectionPos == 1) {

                        // Trace for A, A, B, B, B, C: at i=2 count is 3 (two A rows plus the first
                        // B), so the first section gets 3 - 1 = 2.
                        mCounts[sectionPos - 1] = count - 1;
                    } else if (sectionPos != 0) {

                        // Continuing the trace, at i=5 count is 3 (the last two B rows plus the
                        // first C), which equals B's 3 rows, so no adjustment is needed.
                        mCounts[sectionPos - 1] = count;
                    }
                    // At i=0 the count stays 1, so the first section's own first row remains
                    // counted; this is why only the first section needs the -1 above.
                    if (i != 0) {
                        count = 0;
                    }
                    sectionPos++;
                    lastChar = currentChar;
                    // A final row that opens a new section is that section's only row, since no
                    // later change will record its count.
                    if (i == length - 1) {
                        // 最后一条数据单独成组
                        mCounts[sectionPos - 1] = 1;
                    }
                } else {
                    // Only a last row that continues its section reaches here. The +1 adds the
                    // section's first row, which the reset left uncounted; the first section is
                    // never reset, so it needs no +1.
                    if (i == length - 1) {
                        // 最后一条数据，补上最后一个分组的条目数
                        mCounts[sectionPos - 1] = sectionPos == 1 ? count : count + 1;
                    }
                }
            }
        }
    }

    /**
     * Counts label changes across consecutive rows into mSectionCounts, then builds the arrays.
     * The count is added to, not reset, so callers that reload data set mSectionCounts to 0 first,
     * as setDataList does.
     */
    private synchronized void updateTotalCount() {

        if (null != dataList) {
            int dataLength = dataList.size();
            String lastString = null;
            for (int i = 0; i < dataLength; i++) {
                BrandsBean d = (BrandsBean) dataList.get(i);

                if (!isTheSame(lastString, d.getSection())) {

                    mSectionCounts++;
                    lastString = d.getSection();
                }
            }
        }
        // fillSections runs after counting because it sizes its arrays from mSectionCounts.
        fillSections();
    }

    public synchronized int getCount() {
        return (null == dataList ? 0 : dataList.size());
    }

    public synchronized Object getItem(int position) {

        return (null == dataList ? null : dataList.get(position));
    }

    protected Integer getLinkedPosition(int position) {

        return position;
    }

    protected void setSectionText(String section, View convertView) {

        ((TextView) convertView.findViewById(R.id.car_brand_listview_header)).setText(section);
    }

    /**
     * Holds the row's child views in the row's tag, so findViewById runs only when a row is
     * inflated, not on every rebind.
     */
    private class Cache {
        private TextView header;
        private RelativeLayout itemLayout;
        private RecyclingImageView image;
        private TextView name;
        private TextView ad;
        private TextView hostList;
        private LinearLayout headerContainer;
        private TextView headerTip;
        private ImageView headerSale;
        private ImageView idLiveAvatar;
        private TextView idLiveMsg;
        private LottieAnimationView idLiveIcon;
        private View liveLayout;
        private String btUrl;
        private ConstraintLayout clSubsidy;
        private TextView tvSubsidy;
        private GZCarShowTagView viewCarShowTag;
    }

    /**
     * Rows are recycled, so every optional part is reset before being shown again. Only one promo
     * slot is shown, in this priority order: ad flag, then live room, then subsidy link, then show
     * tag.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {

        Cache cache;
        View view;
        // A fresh row wires its header, toggle and live-entry clicks to this adapter's onClick,
        // then stores its Cache in the view tag.
        if (convertView == null) {
            cache = new Cache();
            view = inflater.inflate(R.layout.car_model_lib_brand_list_item, null);
            cache.header = view.findViewById(R.id.car_brand_listview_header);
            cache.itemLayout = view.findViewById(R.id.car_brand_listview_item_layout);
            cache.image = view.findViewById(R.id.car_brand_listview_image);
            cache.name = view.findViewById(R.id.car_brand_listview_name);
            cache.hostList = view.findViewById(R.id.car_brand_listview_hot_list);
            cache.headerContainer = view.findViewById(R.id.car_brand_listview_header_container);
            cache.headerContainer.setOnClickListener(this);
            cache.headerTip = view.findViewById(R.id.tv_tip);
            cache.headerSale = view.findViewById(R.id.iv_only_sale);
            cache.headerSale.setOnClickListener(this);
            cache.headerContainer = view.findViewById(R.id.car_brand_listview_header_container);

            cache.liveLayout = view.findViewById(R.id.live_layout);
            cache.liveLayout.setOnClickListener(this);
            cache.idLiveIcon = view.findViewById(R.id.id_live_icon);
            cache.idLiveAvatar = view.findViewById(R.id.id_live_avatar);
            cache.idLiveMsg = view.findViewById(R.id.id_live_msg);

            cache.ad = view.findViewById(R.id.flag);

            cache.clSubsidy = view.findViewById(R.id.cl_subsidy);
            cache.clSubsidy.setOnClickListener(this);
            cache.tvSubsidy = view.findViewById(R.id.tv_subsidy);

            cache.viewCarShowTag = view.findViewById(R.id.view_gz_car_show_tag);

            view.setTag(cache);
        } else {
            view = convertView;
            cache = (Cache) convertView.getTag();
        }
        if (null != dataList) {

            BrandsBean item = (BrandsBean) getItem(position);

            // Rebinding this listener on every getView replaces the adapter-wide listener set at
            // inflation, so a tap opens the subsidy link of the brand now shown in the row.
            cache.clSubsidy.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                LogUtilKt.log("点击补贴=" + item.getBtUrl() + " position=" + position);
                if (item.getBtUrl() != null) {
                    AppUriJumpUtils.dispatchByUrl((Activity) context, null,
                            item.getBtUrl(), 0, "选车页_品牌列表入口");
                }
            });

            {
                /**
                 * 设置车展标签
                 */
                cache.viewCarShowTag.setOnClickListener(v -> {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    // Only the first label is used for both the tag image and its link; a label
                    // with an empty appUrl makes the tap do nothing beyond tracking.
                    if (item != null && item.labelList != null && item.labelList.size() > 0) {
                        LabelBean labelBean = item.labelList.get(0);
                        if (labelBean != null && !TextUtils.isEmpty(labelBean.appUrl)) {
                            AppUriJumpUtils.dispatchByUrl((Activity) context, null,
                                    labelBean.appUrl, 0, "选车页_品牌列表入口");
                        }

                    }

                });
            }

            cache.header.setText(item.getSection());

            // image
            String imageUrl = item.getLogo();
            // A non-empty logo URL is loaded through the base adapter's displayImage; without one,
            // the decoded placeholder is used, or the background resource when no placeholder
            // exists.
            if (imageUrl != null && !"".equals(imageUrl)) {
                // 先下载图片
                displayImage(imageUrl, cache.image);
            } else if (bitmap != null) {
                cache.image.setImageBitmap(bitmap);
            } else {

                cache.image.setBackgroundResource(R.drawable.car_brand_img_bg);
            }


            if (null != item.getName())
                cache.name.setText(item.getName());

            // Only the first live entry of the brand is used. A failure while reading it or
            // starting the room fetch is swallowed, so the row is still drawn without a live
            // entry.
            PcLiveDataModel taigetPcLive = null;
            try {
                //刷新 有直播间的item选中的主播数据
                if (item.pcLiveBrand != null && !item.pcLiveBrand.isEmpty()) {
                    taigetPcLive = item.pcLiveBrand.get(0);
                    try {
                        //缓存品牌直播间详细信息
                        getRoomInfo(String.valueOf(taigetPcLive.roomId));
                    } catch (Exception ignored) {
                    }
                }
            } catch (Exception e) {
            }

            // Clears the optional parts left visible by whatever row this view showed last.
            cache.hostList.setVisibility(View.GONE);
            cache.liveLayout.setVisibility(View.GONE);
            cache.clSubsidy.setVisibility(View.GONE);
            cache.viewCarShowTag.setVisibility(View.GONE);
            if (null != item.getHotSerial() && !"".equals(item.getHotSerial())) {
                cache.hostList.setVisibility(View.VISIBLE);
                cache.hostList.setText(item.getHotSerial());
            } else {
                cache.hostList.setVisibility(View.GONE);
            }
            // A brand flagged with jqdjAd == 1 shows the ad flag, which hides the live entry even
            // when live data exists.
            if (item.getJqdjAd() == 1) {
                cache.ad.setVisibility(View.VISIBLE);
                cache.liveLayout.setVisibility(View.GONE);
            } else {
                cache.ad.setVisibility(View.GONE);

                if (taigetPcLive == null) {
                    cache.liveLayout.setVisibility(View.GONE);
                    cache.idLiveIcon.cancelAnimation();
                } else {

                    // The live entry is stored on the bean and also in the layout's tag; onClick
                    // reads the tag to know which room to open.
                    item.taigetPcLive = taigetPcLive;
                    //展示新直播间布局
                    cache.liveLayout.setVisibility(View.VISIBLE);
                    //开始动画
                    cache.idLiveIcon.playAnimation();
                    //保存当前数据 方便做点击跳转数据
                    cache.liveLayout.setTag(taigetPcLive);

                    GlideUtils.loadImageCircleCrop(taigetPcLive.headPic, cache.idLiveAvatar, com.aliyun.demo.R.drawable.bbs_image_default);
                    if (TextUtils.isEmpty(taigetPcLive.yunyingTitle)) {
                        cache.idLiveMsg.setText("主播帮选车");
                    } else {
                        String yunyingTitle = taigetPcLive.yunyingTitle;
                        // The title is cut to 6 characters plus an ellipsis: an 8-character title
                        // shows its first 6 followed by "...", while a 6-character title is shown
                        // whole.
                        if (yunyingTitle.length() > 6) {
                            yunyingTitle = yunyingTitle.substring(0, 6) + "...";
                        }
                        cache.idLiveMsg.setText(yunyingTitle);
                    }
                }
            }

            // Subsidy text and the show tag are considered only when neither the ad flag nor the
            // live entry took the slot; the subsidy wins when it has a title.
            if (cache.ad.getVisibility() == View.GONE && cache.liveLayout.getVisibility() == View.GONE) {
                if (!TextUtils.isEmpty(item.getBtTitle())) {
                    cache.tvSubsidy.setText(item.getBtTitle());
                    cache.clSubsidy.setVisibility(View.VISIBLE);

                } else {
                    // 展示车展标签
                    if (item.labelList != null && item.labelList.size() > 0) {
                        LabelBean labelBean = item.labelList.get(0);
                        if (labelBean != null) {
                            cache.viewCarShowTag.setVisibility(View.VISIBLE);
                            // Width follows the label's aspect ratio at the fixed dp20 height. For
                            // example, a 60 by 20 label gives a ratio of 3 and a width of 3 × dp20
                            // pixels. If either dimension is 0, the width falls back to
                            // WRAP_CONTENT.
                            float ratio = 0f;
                            if (labelBean.width != 0 && labelBean.height != 0) {
                                ratio = (float) labelBean.width / (float) labelBean.height;
                            }
                            int width = ratio == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (dp20 * ratio);
                            cache.viewCarShowTag.bindData(labelBean.picUrl, width, dp20);
                        }
                    }
                }

            }

            // Decides whether this row shows its inline section header, based on the previous
            // row's section.
            setSectionVisible(position, item, cache.headerContainer, cache.headerTip, cache.headerSale);

        }
        // Runs even when dataList is null, so each row always gets the standard item background.
        setSelectItemBackgroundColor(position, cache.itemLayout);

        return view;

    }


    /**
     * 获取品牌直播间数据缓存
     *
     * @param roomId 直播间ID
     */
    private void getRoomInfo(final String roomId) {
        Log.d("品牌列表直播", "getRoomInfo开始加载: " + roomId);
        // Rooms are fetched only while DataCache.isCacheLive() is true; otherwise onClick finds no
        // cached entry and opens the room by id.
        if (!DataCache.isCacheLive()) {
            Log.d("品牌列表直播", "loadRoomInfo: ---> 不缓存 roomId:" + roomId);
            return;

        }


        // The request is built and sent from the normal thread pool; the login state decides
        // whether an account id or an empty string is sent.
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(() -> {
            String accountId = AccountUtils.isLogin() ? AccountUtils.getUserId() : "";
            String cityId = LocationHelper.getSelectedCityId(42);
            String build = UrlBuilder.url(Urls.GET_ROOM_INFO_URL)
                    .param("roomId", LiveRouters.checkRoomId(roomId))
                    .param("cityId", cityId)
                    .param("accountId", accountId).build();
            IOkHttps.getIns().get(build, new BaseHttpHandler<LiveRoomInfoModel>() {
                @Override
                public void onSuccess(LiveRoomInfoModel liveRoomInfoModel) {
                    if (liveRoomInfoModel.roomInfo != null) {
                        Log.d("品牌列表直播", "onSuccess:---> roomId:" + roomId);
                        // Each cached entry is stamped with the time it was stored, in
                        // milliseconds, and a later fetch for the same room replaces it.
                        liveRoomInfoModel.roomInfo._saveTime = System.currentTimeMillis();
                        mRoomInfoMap.put(roomId, liveRoomInfoModel.roomInfo);
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    Log.d("品牌列表直播", "getRoomInfo 缓存失败: " + roomId);
                }
            });

        });
    }


    /**
     * The first non-zero height seen is kept in itemLayoutH. Clearing the old background's
     * callback before replacing it detaches that drawable from the view.
     */
    private void setSelectItemBackgroundColor(int position, View convertView) {
        if (itemLayoutH == 0)
            itemLayoutH = convertView.getHeight();

        drawable = convertView.getBackground();
        if (drawable != null) {
            drawable.setCallback(null);
            drawable = null;
        }

        setDayOrNightBg(convertView);
    }

    private void setDayOrNightBg(View convertView) {
        convertView.setBackgroundResource(R.drawable.brand_listview_item_bg);
    }

    /**
     * A header appears only at the first row of a section. Only row 0's header carries the tip and
     * the on-sale toggle; later headers hide them because recycled views may still show them.
     */
    private void setSectionVisible(int position, BrandsBean item, View headerContainer, View tvTip, ImageView saleView) {
        if (position > 0) {
            BrandsBean itemTemp = (BrandsBean) getItem(position - 1);
            if (!item.getSection().equals(itemTemp.getSection())) {
                headerContainer.setVisibility(View.VISIBLE);
                tvTip.setVisibility(View.GONE);
                saleView.setVisibility(View.GONE);
            } else {
                headerContainer.setVisibility(View.GONE);
            }
        } else if (position == 0) {
            // The toggle image reflects showOnlyOnSale: the open image when filtering, the closed
            // one otherwise. Glide failures are only printed.
            headerContainer.setVisibility(View.VISIBLE);
            tvTip.setVisibility(hideOnlyOnSaleUI ? View.GONE : View.VISIBLE);
            if (showOnlyOnSale) {
                try {
                    Glide.with(context).load(R.drawable.car_model_lib_home_sale_open).into(saleView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    Glide.with(context).load(R.drawable.car_model_lib_home_sale_close).into(saleView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            saleView.setVisibility(hideOnlyOnSaleUI ? View.GONE : View.VISIBLE);

        } else {
            headerContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Debounce example: a click at 1000 ms is accepted, one at 1300 ms is dropped (300 < 400),
        // and one at 1450 ms is accepted because it is measured from the last accepted click.
        if (System.currentTimeMillis() - startTime < interval) {
            return;
        }

        startTime = System.currentTimeMillis();

        // Reports the current filter state to the listener; showOnlyOnSale is not changed here, so
        // the new state reaches the adapter only through setShowOnlyOnSale.
        if (v.getId() == R.id.iv_only_sale) {
            if (onSaleClickListener != null) {
                onSaleClickListener.onSale(showOnlyOnSale);
            }

        }

        try {
            //直播间点击跳转
            if (v.getId() == R.id.live_layout) {
                // The tag was set in getView to the row's PcLiveDataModel. Rows whose live entry
                // was never shown carry no such tag and do nothing.
                Object taigetPcLive = v.getTag();
                if (taigetPcLive != null && taigetPcLive instanceof PcLiveDataModel) {

                    String lookId = String.valueOf(((PcLiveDataModel) taigetPcLive).roomId);
                    if (TextUtils.isEmpty(lookId)) {
                        return;
                    }
                    // A room whose details were already fetched opens from the cached details;
                    // otherwise the room is opened by id alone. Any exception in this path is
                    // swallowed.
                    LiveRoomInfoModel.RoomInfoDTO dto = mRoomInfoMap.get(lookId);
                    Log.d("品牌列表直播", "onClick- 缓存:" + (dto != null));
                    if (dto != null) {
                        LiveRouters.startRoom(dto, "选车页");
                    } else {
                        LiveRouters.startLiveRoom(String.valueOf(((PcLiveDataModel) taigetPcLive).roomId), "选车页");
                    }


                }
            }
        } catch (Exception e) {
        }


    }

    /**
     * Tracks the tap, then forwards it unchanged to the listener given to setOnItemClickListener,
     * if any.
     */
    public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                            long arg3) {
        SensorsDataAutoTrackHelper.trackListView(arg0, arg1, position);
        if (linkedListener != null) {
            linkedListener.onItemClick(arg0, arg1, position, arg3);
        }
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        childClickListener = listener;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        linkedListener = listener;
    }

    /**
     * Returns 0 to hide the pinned header, 1 to show it, and 2 when the row is the last of its
     * section so the next header pushes it up. For example, with headerCount 1 and sections A (2
     * rows) and B (3 rows), list position 2 is data row 1. Section B starts at data row 2, and 1
     * == 2 - 1, so the result is 2.
     */
    public int getPinnedHeaderState(int position) {

        // List header rows come first, so list positions are moved back by headerCount; a negative
        // result means a header row is at the top.
        int realPosition = position - headerCount;
        if (mIndexer == null) {

            // 隐藏
            return 0;
        }

        if (realPosition < 0) {

            // 隐藏
            return 0;
        }

        int section = getSectionForPosition(realPosition);
        int nextSectionPosition = getPositionForSection(section + 1);

        // When getPositionForSection returns -1, the code treats the row as having no next
        // section, so the header simply stays shown.
        if (nextSectionPosition != -1
                && realPosition == nextSectionPosition - 1) {
            // 被下一个分组顶起
            return 2;
        }

        // 显示
        return 1;
    }

    /**
     * Only reports the section title to onSaleClickListener; the passed header view is not changed
     * here.
     */
    public void configurePinnedHeader(View header, int position, int alpha) {

        String section = "";
        if (dataList != null && dataList.size() > 0) {
            // Reads the row at position - 1, so position must be between 1 and the data size, or
            // the list lookup throws.
            section = dataList.get(position - 1).getSection();

            if (onSaleClickListener != null) {
                onSaleClickListener.setTitle(section);
            }
        }

    }

    /**
     * These three methods delegate to the indexer built from mSections and mCounts, with fallbacks
     * for when no indexer exists.
     */
    public Object[] getSections() {

        if (mIndexer == null)
            return new String[]{""};
        else
            return mIndexer.getSections();
    }

    public int getPositionForSection(int section) {

        if (mIndexer == null)
            return -1;

        return mIndexer.getPositionForSection(section);
    }

    public int getSectionForPosition(int position) {

        if (mIndexer == null)
            return -1;

        return mIndexer.getSectionForPosition(position);
    }

    /**
     * Passes the scroll state to CarService's image fetcher before forwarding it to the outer
     * listener.
     */
    public void onScrollStateChanged(android.widget.AbsListView arg0, int arg1) {
        CarService.setImageFetcherOnScrollStateChanged(arg1);

        if (null != scrollListener) {
            scrollListener.onScrollStateChanged(arg0, arg1);
        }
    }

    public void onScroll(android.widget.AbsListView arg0, int arg1, int arg2,
                         int arg3) {
        // The pinned header is recomputed from the first visible item on every scroll event,
        // before the outer listener sees it.
        if (arg0 instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) arg0).configureHeaderView(arg1);
        }

        if (null != scrollListener) {
            scrollListener.onScroll(arg0, arg1, arg2, arg3);
        }
    }

    @Override
    public long getItemId(int arg0) {
        return arg0;
    }

    /**
     * Matches the given string against the first character of each non-empty section label, so "B"
     * finds a section labelled "B". When nothing matches, the start of section 0 is returned.
     * section must be non-null.
     */
    public int getPositionbySection(String section) {

        for (int i = 0, size = mSections.length; i < size; i++) {

            if (null == mSections[i] || "".equals(mSections[i]))
                continue;

            if (section.equals("" + mSections[i].charAt(0)))
                return getPositionForSection(i);
        }

        return getPositionForSection(0);
    }

    /**
     * Replaces the rows and rebuilds the section arrays and the indexer. It does not notify the
     * list, so the caller still needs notifyDataSetChanged.
     */
    public CarModelLibHomeSectionListAdapter setDataList(ArrayList<BrandsBean> dataList) {
        this.dataList = dataList;
        // Reset first because updateTotalCount adds to mSectionCounts; without it, the old run
        // count would size the new arrays too large.
        mSectionCounts = 0;
        updateTotalCount();
        mIndexer = new MySectionIndexer(mSections, mCounts);
        return this;
    }

    /**
     * Counts refreshes in dataChangeCount before the normal notification.
     */
    @Override
    public void notifyDataSetChanged() {
        dataChangeCount++;
        super.notifyDataSetChanged();
    }
}
