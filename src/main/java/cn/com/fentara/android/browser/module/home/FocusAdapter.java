/*
 * Drives the home page's follow tab list: mData is a mixed row list of header markers (Class
 * objects), RsDataEntity feed items, GusLikeFlowModel inserts and string sentinels such as
 * "Footer" and "NoMore". getItemViewType maps each row object to a view type, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder swaps a header marker for its author list.
 * addDataToHead replaces the feed and addDataToFoot appends to it; both rebuild mData from mRsData
 * through addData. The constructor registers with the event bus, so release must be called to
 * unregister. The static FOCUS_TAB_HEAD_COUNT is shared with SmallVideoViewHolder so that reported
 * positions leave out the header rows.
 */
package cn.com.fentara.android.browser.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.fragment.app.Fragment;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.RecommandView6Binding;
import cn.com.fentara.android.browser.SensorsHelper;
import cn.com.fentara.android.browser.arch.JSONBuilder;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.common.PcAcManager;
import cn.com.fentara.android.browser.model.GuessYouLike;
import cn.com.fentara.android.browser.model.GusLikeFlowModel;
import cn.com.fentara.android.browser.model.RsDataEntity;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.recommand.GusLkeViewHolder;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.module.recommand.RecommandView0;
import cn.com.fentara.android.browser.module.recommand.RecommandView1;
import cn.com.fentara.android.browser.module.recommand.RecommandView2;
import cn.com.fentara.android.browser.module.recommand.RecommandView3;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DataCache;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.GusLikeInfoFlowUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter;
import cn.com.fentara.android.util.PocketLinkUtils;
import cn.com.fentara.android.video.NewVideoActivity;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData;
import com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.ArticleLittleVideoActivity;
import com.velrelin.android.basic.Mofang;
import com.pc.utils.json.JsonUtil;
import com.pc.utils.text.NumberUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also implements LoadMoreAdapter, whose addFooter, stopLoadMore and hasNoMore add or remove the
 * string sentinel rows at the end of mData.
 */
public class FocusAdapter extends HomeBaseAdapter implements LoadMoreAdapter {
    /**
     * View type ids only need to be distinct from each other; getItemViewType returns 100 for any
     * row it cannot classify, and 100 falls to the default case in onCreateViewHolder.
     */
    private static final int TYPE_FOOT = 1;
    private static final int TYPE_REFRESH = 2;
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_VIDEO = 3;
    private static final int TYPE_LARGE = 4;
    private static final int TYPE_THREE = 5;
    private static final int TYPE_NO_MORE = 13;
    private static final int TYPE_NOMORE_CAR = 21;
    private static final int TYPE_NOLOGIN_MORE = 20;
    private static final int TYPE_GUSFLOW_TYPE = 22;
    private static final int TYPE_OriAuth = 15;
    private static final int TYPE_ExcColumn = 16;
    private static final int TYPE_ExcExpert = 17;
    private static final int TYPE_smallVideo = 18;

    /**
     * Taken from the fragment at construction and later used for the login check in hasNoMore.
     */
    private final Context mContext;
    /**
     * Passed on to the RecommandView0 and RecommandView1 holders.
     */
    private final String sourceFrom;//根据 首页的大板块传进来 来源

    /**
     * Registering here means the instance stays subscribed, and reachable from the bus, until
     * release is called.
     */
    public FocusAdapter(Fragment fragment, String from) {
        this.mContext = fragment.getContext();
        this.sourceFrom = from;
        BusProvider.getEventBusInstance().register(this);
    }

    public void release() {
        BusProvider.getEventBusInstance().unregister(this);
    }

    /**
     * Runs on the thread that posted the CityEvent and rebinds every guess-you-like row so it can
     * redraw with the new city; other rows are left alone.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEvent(CityEvent e) {
        for (int i = 0; i < mData.size(); i++) {
            Object object = mData.get(i);
            if (object instanceof GusLikeFlowModel) {
                notifyItemChanged(i);
            }
        }
    }

    /**
     * Number of header rows (0 to 3) set by addDataToHead and subtracted from layout positions
     * when reporting. Example: with two header rows, a feed item at layout position 5 is reported
     * as position 3.
     */
    public static int FOCUS_TAB_HEAD_COUNT = 0;
    /**
     * Backing lists for the three header rows; each header holder is bound to its whole list, not
     * to the marker stored in mData.
     */
    private final List<FocusData.CmsAuthorDataBean> cmsAuthorData = new ArrayList<>();
    private final List<FocusData.IpDataBean> ipData = new ArrayList<>();
    private final List<FocusData.HjAuthorDataBean> hjAuthorData = new ArrayList<>();

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Maps each view type to a new holder; the type comes from getItemViewType, so the two
        // switches must stay in step.
        Log.d("关注fragment", "onCreateViewHolder: ----> viewType:" + viewType);
        switch (viewType) {
            case TYPE_REFRESH:
                return new FocusRefreshViewHolder(View
                        .inflate(parent.getContext(), R.layout.recommand_refresh_view, null));
            case TYPE_LARGE:
                return new RecommandView2(View.inflate(parent.getContext(), R.layout.recommand_view_2,
                        null), this, false);
            case TYPE_NORMAL:
                return new RecommandView0(View.inflate(parent.getContext(), R.layout.recommand_view_0,
                        null), this, false, sourceFrom);
            case TYPE_VIDEO:
                return new RecommandView3(View.inflate(parent.getContext(), R.layout.recommand_view_3,
                        null), this, false ,"首页_关注TAB页");
            case TYPE_THREE:
                return new RecommandView1(View.inflate(parent.getContext(), R.layout.recommand_view_1,
                        null),this, false, sourceFrom);
            case TYPE_NO_MORE:
                PullToRefreshListViewFooter footer = new PullToRefreshListViewFooter(parent.getContext());
                // The footer state is chosen from the login status when the holder is created, not
                // when it is bound.
                if (AccountUtils.isLogin()) {
                    footer.setState(3);
                } else {
                    footer.setState(4);
                }
                return new BaseViewHolder.EmptyViewHolder(footer);
            case TYPE_NOLOGIN_MORE://没有登陆关注的emptyview
                PullToRefreshListViewFooter nologinEmptyView = new PullToRefreshListViewFooter(parent.getContext());
                nologinEmptyView.setState(4);
                return new BaseViewHolder.EmptyViewHolder(nologinEmptyView);
            case TYPE_NOMORE_CAR:
                PullToRefreshListViewFooter carNewViewMore = new PullToRefreshListViewFooter(parent.getContext());
                carNewViewMore.setState(5);
                return new BaseViewHolder.EmptyViewHolder(carNewViewMore);
            // Loading row shown while more data is fetched; it carries no data.
            case TYPE_FOOT:
                return new BaseViewHolder.EmptyViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_rec_loading_one_column, null));
            case TYPE_OriAuth:
                return new FocusOriAuthHolder(parent.getContext());
            case TYPE_ExcColumn:
                return new FocusExcColumnHolder(parent.getContext());
            case TYPE_ExcExpert:
                return new FocusExcExpertHolder(parent.getContext());
            case TYPE_smallVideo:
                return new SmallVideoViewHolder(View.inflate(parent.getContext(), R.layout.focus_recommand_view_4, null));
            case TYPE_GUSFLOW_TYPE:
                return new GusLkeViewHolder(View.inflate(parent.getContext(), R.layout.information_channel_guslikeitem, null), 1);
            // Plain empty view for type 100 and any other unmatched type.
            default:
                return new BaseViewHolder.EmptyViewHolder(new View(parent.getContext()));
        }
    }

    /**
     * Header rows are stored as Class objects, so they are matched by identity, and the holder
     * receives the whole author list instead of the marker.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        //为特定类型的 holder 绑定特定的数据
        if (mData.get(position) == FocusOriAuthHolder.class) {
            //第一个  原创作者 holder
            holder.setData(cmsAuthorData);
        } else if (mData.get(position) == FocusExcColumnHolder.class) {
            //第二个 行业专栏 holder
            holder.setData(ipData);
        } else if (mData.get(position) == FocusExcExpertHolder.class) {
            //第三个  行家专家 holder
            holder.setData(hjAuthorData);
        } else {
            //其余的都直接绑定data
            holder.setData(mData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Feed entries only, in arrival order; mData is rebuilt from this list, so anything kept here
     * survives every rebuild.
     */
    private final List<RsDataEntity> mRsData = new ArrayList<>();
    /**
     * Rows as displayed: header markers, then the feed with inserted guess-you-like models, then
     * any sentinel strings.
     */
    private final List<Object> mData = new ArrayList<>();

    @Override
    public int getItemViewType(int position) {
        // Feed items are classified by guide_type, and classfy 16 overrides "s" and "v". Example:
        // guide_type "v" with classfy 16 gives TYPE_smallVideo, while "v" with classfy 3 gives
        // TYPE_VIDEO.
        Object object = mData.get(position);
        if (object instanceof RsDataEntity) {
            RsDataEntity data = (RsDataEntity) object;
            String guideType = data.getGuide_type();
            if ("s".equals(guideType)) {
                if (data.getClassfy() == 16) {//行家小视频
                    return TYPE_smallVideo;
                }
                return TYPE_NORMAL;
            }
            if ("t".equals(guideType)) {
                return TYPE_THREE;
            }
            if ("b".equals(guideType)) {
                return TYPE_LARGE;
            }
            if ("v".equals(guideType)) {
                if (data.getClassfy() == 16) {//行家小视频
                    return TYPE_smallVideo;
                }
                return TYPE_VIDEO;
            }
        } else {
            // Sentinel rows are plain strings matched by equals, so each is identified only by its
            // text.
            if ("Refresh".equals(object)) {
                return TYPE_REFRESH;
            }
            if ("Footer".equals(object)) {
                return TYPE_FOOT;
            }
            if ("NoMore".equals(object)) {
                return TYPE_NO_MORE;
            } else if ("NoLoginMore".equals(object)) {
                return TYPE_NOLOGIN_MORE;
            } else if (object == FocusOriAuthHolder.class) {
                return TYPE_OriAuth;
            } else if (object == FocusExcColumnHolder.class) {
                return TYPE_ExcColumn;
            } else if (object == FocusExcExpertHolder.class) {
                return TYPE_ExcExpert;
            } else if (object instanceof GusLikeFlowModel) {//3个猜你喜欢
                return TYPE_GUSFLOW_TYPE;
            }
        }
        // Reached by a feed item whose guide_type is none of s, t, b or v, and by any unrecognised
        // object.
        return 100;
    }

    /**
     * Resets the flags and header count even when data is null. In that case mData is left as it
     * is and nothing is notified.
     */
    public void addDataToHead(FocusData data) {
        firstFlag = false;
        secondFlag = false;
        thirdFlag = false;
        FOCUS_TAB_HEAD_COUNT = 0;
        if (data != null) {
            // mData and mRsData are cleared first, so this replaces the whole list rather than
            // adding to it.
            mData.clear();
            mRsData.clear();
            cmsAuthorData.clear();
            if (data.getCmsAuthorData() != null && data.getCmsAuthorData().size() > 0) {
                cmsAuthorData.addAll(data.getCmsAuthorData());
                mData.add(FocusOriAuthHolder.class);
                // The header count grows only for non-empty lists, so it always equals the number
                // of header markers added here.
                FOCUS_TAB_HEAD_COUNT++;
            }
            ipData.clear();
            if (data.getIpData() != null && data.getIpData().size() > 0) {
                ipData.addAll(data.getIpData());
                mData.add(FocusExcColumnHolder.class);
                FOCUS_TAB_HEAD_COUNT++;
            }
            hjAuthorData.clear();
            if (data.getHjAuthorData() != null && data.getHjAuthorData().size() > 0) {
                hjAuthorData.addAll(data.getHjAuthorData());
                mData.add(FocusExcExpertHolder.class);
                FOCUS_TAB_HEAD_COUNT++;
            }

        }

        List<RsDataEntity> rsData = null;
        if (data != null) {
            rsData = data.getData();
        }
        // A null feed list leaves only the new header rows in mData, which is still notified.
        if (rsData != null) {
            // mRsData was cleared above, so it now holds exactly the new feed. addData then
            // rebuilds the rows, including the headers added above.
            mRsData.addAll(rsData);
            addData(false);
            notifyDataSetChanged();
        } else if (data != null) {
            notifyDataSetChanged();
        }
    }

    /**
     * Null or empty pages are ignored. Otherwise the page is appended, and all of mData is rebuilt
     * and redrawn instead of inserting a range.
     */
    public void addDataToFoot(List<RsDataEntity> data) {
        if (data != null && data.size() > 0) {
            mRsData.addAll(data);
            addData(false);
            notifyDataSetChanged();
        }
    }


    private void addData(boolean b) {
        // Rebuilding from an empty list drops any sentinel rows such as "Footer" or "NoMore";
        // callers add them again afterwards if needed.
        mData.clear();
        // Counts header rows so that each insert index is measured from the first feed row,
        // whatever the number of headers.
        int bulletHeaderPosition = 0;
        if (cmsAuthorData.size() > 0) {
            mData.add(FocusOriAuthHolder.class);
            bulletHeaderPosition++;
        }
        if (ipData.size() > 0) {
            mData.add(FocusExcColumnHolder.class);
            bulletHeaderPosition++;
        }
        if (hjAuthorData.size() > 0) {
            mData.add(FocusExcExpertHolder.class);
            bulletHeaderPosition++;
        }
        mData.addAll(mRsData);

        ArrayList<GusLikeFlowModel> likeData = GusLikeInfoFlowUtils.INSTANCE.getLikeData();
        // Exactly three models are required because indices 0, 1 and 2 are read below; any other
        // count inserts none of them.
        if (likeData.size() == 3) {

            // Needs at least 8 feed items. Example: with 2 headers and 10 feed items, the first
            // model goes to index 9, right after the seventh feed item.
            if (mRsData.size() > 7) {//第七位后面
                // mData starts empty on every rebuild, so the rows are inserted again each time.
                // A model whose carNewList is null or empty is skipped and its flag is not changed.
                GusLikeFlowModel likeFlowModel = likeData.get(0);
                if (likeFlowModel.getCarNewList() != null && likeFlowModel.getCarNewList().size() > 0) {
                    mData.add(7 + bulletHeaderPosition, likeFlowModel);
                    firstFlag = !firstFlag;
                }
            }
            if (mRsData.size() > 13) {//第13位后面
                GusLikeFlowModel likeFlowModel2 = likeData.get(1);
                if (likeFlowModel2.getCarNewList() != null && likeFlowModel2.getCarNewList().size() > 0) {
                    // This index is counted after the first insertion has already shifted the
                    // rows. Example: with 2 headers and 15 feed items, index 15 lands before the
                    // thirteenth feed item.
                    mData.add(13 + bulletHeaderPosition, likeFlowModel2);
                    secondFlag = !secondFlag;
                }
            }
            if (mRsData.size() > 19) {//第19位后面
                GusLikeFlowModel likeFlowModel3 = likeData.get(2);
                if (likeFlowModel3.getCarNewList() != null && likeFlowModel3.getCarNewList().size() > 0) {
                    mData.add(19 + bulletHeaderPosition, likeFlowModel3);
                    thirdFlag = !thirdFlag;
                }
            }
        }
    }

    /**
     * Each flag is flipped every time its model is inserted by addData and reset to false in
     * addDataToHead.
     */
    private boolean firstFlag = false;
    private boolean secondFlag = false;
    private boolean thirdFlag = false;


    @Override
    public void addFooter() {
        // The contains check keeps at most one loading row. The new row is announced at the last
        // index, where it was appended.
        if (!mData.contains("Footer")) {
            mData.add("Footer");
            notifyItemInserted(mData.size() - 1);
        }
    }

    @Override
    public void stopLoadMore() {
        //不能直接remove minus1，因为footer还未创建
        boolean remove = mData.remove("Footer");
        if (remove) {
            notifyItemRemoved(mData.size());
        }
    }

    @Override
    public void hasNoMore() {
        //同理，如果create已经显示了footer，也不必继续新建
        if (!AccountUtils.isLogin(mContext)) {
            if (!mData.contains("NoLoginMore")) {
                mData.add("NoLoginMore");
                notifyItemInserted(mData.size() - 1);
            }
        } else if (!mData.contains("NoMore")) {
            mData.add("NoMore");
            notifyItemInserted(mData.size() - 1);
        }
    }

    @Override
    public void removeData(Object data) {
        // The index is taken before removal, because indexOf would return -1 afterwards.
        int layoutPosition = mData.indexOf(data);
        boolean remove = mData.remove(data);
        if (remove) {
            // Also removed from the feed source so that the next rebuild in addData does not bring
            // the row back.
            mRsData.remove(data);
            notifyItemRemoved(layoutPosition);
        }
    }

    /**
     * Serializes at most the first 20 feed entries. Example: with 35 entries, indices 0 to 19 are
     * written.
     */
    public String rsDataToJson() {
        if (mRsData.size() > 20) {
            return JsonUtil.toJson(mRsData.subList(0, 20));
        } else {
            return JsonUtil.toJson(mRsData);
        }
    }


    /**
     * Refresh row: a click reports the tap, scrolls the list containers back to the top and sends
     * an analytics event.
     */
    public static class FocusRefreshViewHolder extends BaseViewHolder {
        public FocusRefreshViewHolder(View itemView) {
            super(itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    refreshList();
                    Mofang.onExtEvent(view.getContext(), 8585, "event", null, 0, null, null, null);
                }
            });
        }

        /**
         * Walks the whole parent chain, so every HomeScrollChange ancestor is told to scroll to
         * the top, not only the nearest one.
         */
        public void refreshList() {
            // 通知所有可滚动的父容器回到顶部
            ViewParent parent = itemView.getParent();
            while (parent != null) {
                if (parent instanceof HomeScrollChange) {
                    ((HomeScrollChange) parent).onScrollToTop();
                }
                parent = parent.getParent();
            }
        }

        /**
         * The row shows no item data, so binding does nothing.
         */
        @Override
        public void setData(Object data) {

        }
    }

    /**
     * Row for expert short videos (classfy 16). setData fills the views and reports the exposure;
     * a click builds a NextListBean from the same entity and opens a player.
     */
    static class SmallVideoViewHolder extends BaseViewHolder implements View.OnClickListener {

        /**
         * Set by setData and read by onClick; it is null until the first bind, so a click before
         * that only tags the view.
         */
        RsDataEntity data;

        private final RecommandView6Binding binding;

        public SmallVideoViewHolder(View itemView) {
            super(itemView);
            binding = RecommandView6Binding.bind(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

            // The launch uses the activity currently tracked by PcAcManager rather than the view's
            // own context.
            Activity activity = PcAcManager.getInstance().getCurrentActivity();
            //dogcat 添加触点元素
            DogCat.INSTANCE.setViewProperties(v, new JSONBuilder().put("dalbelia_source", "首页_关注TAB页").build());
            if (data == null) {
                return;
            }

            LittleArticleListData.NextListBean nextListBean = new LittleArticleListData.NextListBean();
            // This first author id may be replaced below when getAuthorId is also numeric.
            if (data.dalbelia_author_Id != null && NumberUtils.isNumeric(data.dalbelia_author_Id)) {
                nextListBean.setAuthorId(Integer.parseInt(data.dalbelia_author_Id));
            }

            Map<String, Object> params = new HashMap<>();
            // Maps classfy to a content-type label for tracking and to the static PageSource read
            // by ArticleLittleVideoActivity. Any other classfy leaves the label unset and
            // PageSource unchanged.
            if (data.getClassfy() == 1) {
                //原创文章
                params.put("dalbelia_content_type", "原创文章");
                ArticleLittleVideoActivity.PageSource = "原创文章";
            } else if (data.getClassfy() == 2) {
                //行家文章
                params.put("dalbelia_content_type", "行家文章");
                ArticleLittleVideoActivity.PageSource = "行家文章";
            } else if (data.getClassfy() == 8) {
                //论坛精选帖
                params.put("dalbelia_content_type", "论坛精选帖");
                ArticleLittleVideoActivity.PageSource = "论坛精选帖";
            } else if (data.getClassfy() == 3) {
                //原创视频
                params.put("dalbelia_content_type", "原创视频");
                ArticleLittleVideoActivity.PageSource = "原创视频";
            } else if (data.getClassfy() == 15) {
                //行家视频
                params.put("dalbelia_content_type", "行家视频");
                ArticleLittleVideoActivity.PageSource = "行家视频";
            } else if (data.getClassfy() == 16) {
                //行家小视频
                params.put("dalbelia_content_type", "行家小视频");
                ArticleLittleVideoActivity.PageSource = "行家小视频";
            }
            Log.d("关注列表", "onClick:----> " + JsonUtil.toJson(data));
            params.put("dalbelia_content_name", data.getTitle());
            params.put("dalbelia_content_id", data.getId());
            // Position within the feed, with header rows left out: layout position minus the
            // static header count.
            params.put("dalbelia_show_position", getLayoutPosition() - FOCUS_TAB_HEAD_COUNT);
            SensorsHelper.INSTANCE.postPcautuOtherItem(v, params, 1, getLayoutPosition() - FOCUS_TAB_HEAD_COUNT);
            nextListBean.setAuthorName(data.authorName);
            // When numeric, getAuthorId overrides the id set from dalbelia_author_Id above.
            if (NumberUtils.isNumeric(data.getAuthorId())) {
                nextListBean.setAuthorId(Integer.parseInt(data.getAuthorId()));
            }
            nextListBean.setDurationSimple(data.getDuration());
            nextListBean.setCmtNum(data.cmtNum);
            nextListBean.setFirstFrameImg(data.getPic_url());//封面
            // Parsed only when numeric, so a malformed time leaves the creation time unset rather
            // than throwing.
            if (NumberUtils.isNumeric(data.mtime)) {
                nextListBean.setCreateTime(Long.parseLong(data.mtime));
            }
            nextListBean.setLogo(data.getHeadPic());
            if (NumberUtils.isNumeric(data.getId())) {
                nextListBean.setArticleId(Integer.parseInt(data.getId()));
            }
            nextListBean.setHdUrl(data.getMediaId());
            nextListBean.setTitle(data.getTitle());
            // With no media id the bean is handed to NewVideoActivity as a Serializable extra.
            // Otherwise the recorder detail page opens with a one-item list starting at index 0.
            if (TextUtils.isEmpty(data.getMediaId())) {
                Intent intent = new Intent(activity, NewVideoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("article_data", nextListBean);
                bundle.putInt("SENE", 2);
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } else {
                ArrayList<LittleArticleListData.NextListBean> nextList = new ArrayList<>();
                nextList.add(nextListBean);
                PocketLinkUtils.appToRecorderVideoDetailActivityFromExpert(activity, String.valueOf(data.getId()), nextList, 0, "首页_关注TAB页", 2);
            }
        }

        @Override
        public void setData(Object rsData) {
            // The cast assumes this holder is bound only to RsDataEntity rows, which
            // getItemViewType guarantees for TYPE_smallVideo.
            data = (RsDataEntity) rsData;
            LogUtilKt.log("关注页短视频数据=" + data.toString());
            // Landscape images use the wide view. Example: 1280x720 uses ivImgH, while 720x1280,
            // square images or a zero dimension use the tall ivImg.
            if (data.getImageWidth() != 0 && data.getImageHeight() != 0) {
                if (data.getImageWidth() > data.getImageHeight()) {
                    //如果宽大于高
                    binding.ivImg.setVisibility(View.GONE);
                    binding.ivImgH.setVisibility(View.VISIBLE);
                    RecommandUtil.loadImage(data.getPic_url(),
                            binding.ivImgH, R.drawable.app_thumb_default_80_60);
                } else {
                    binding.ivImg.setVisibility(View.VISIBLE);
                    binding.ivImgH.setVisibility(View.GONE);
                    RecommandUtil.loadImage(data.getPic_url(),
                            binding.ivImg, R.drawable.app_thumb_default_640_1024);
                }
            } else {
                binding.ivImg.setVisibility(View.VISIBLE);
                binding.ivImgH.setVisibility(View.GONE);
                RecommandUtil.loadImage(data.getPic_url(),
                        binding.ivImg, R.drawable.app_thumb_default_640_1024);
            }
            binding.tvTitle.setText(StringUtils.fromHtml(data.getTitle()));
            // The play count is added to an empty string to turn it into text.
            RecommandUtil.setMessage1(binding.tvViewCounts, 3, data.dalbelia_play_num + "");
            // Both branches set the tip text and visibility, so a recycled view never keeps the
            // previous item's tag.
            if (!TextUtils.isEmpty(data.getRelateSerialName())) {
                binding.tvTip.setVisibility(View.VISIBLE);
                binding.tvTip.setText("#" + data.getRelateSerialName());
            } else {
                binding.tvTip.setText("");
                binding.tvTip.setVisibility(View.GONE);
            }
            Log.d("关注缓存", "setData:----> getClassfy:" + data.getClassfy());
            // Records the item's class, id and channel in DataCache each time the row is bound.
            DataCache.cacheArticle(data.getClassfy(), data.getId(), data.getPchannel_id(), data.getChannel_cn_name());
            binding.tvAuthor.setText(data.authorName);
            GlideUtils.loadImage(data.getHeadPic(), binding.ivLogo, R.drawable.app_thumb_default_80_60);

            // Same classfy-to-label mapping as in onClick, used here for the exposure event.
            Map<String, Object> params = new HashMap<>();
            if (data.getClassfy() == 1) {
                //原创文章
                params.put("dalbelia_content_type", "原创文章");
            } else if (data.getClassfy() == 2) {
                //行家文章
                params.put("dalbelia_content_type", "行家文章");
            } else if (data.getClassfy() == 8) {
                //论坛精选帖
                params.put("dalbelia_content_type", "论坛精选帖");
            } else if (data.getClassfy() == 3) {
                //原创视频
                params.put("dalbelia_content_type", "原创视频");
            } else if (data.getClassfy() == 15) {
                //行家视频
                params.put("dalbelia_content_type", "行家视频");
            } else if (data.getClassfy() == 16) {
                //行家小视频
                params.put("dalbelia_content_type", "行家小视频");
            }
            params.put("dalbelia_content_name", data.getTitle());
            params.put("dalbelia_content_id", data.getId());
            params.put("dalbelia_show_position", getLayoutPosition() - FocusAdapter.FOCUS_TAB_HEAD_COUNT);
            // The exposure is reported once per entity because the flag is stored on the entity.
            // Rebinding after scrolling or a rebuild reuses the same objects from mRsData and does
            // not report again.
            if (!data.isHadExposure()) {
                SensorsHelper.INSTANCE.postPcautuOtherItem(itemView, params, 0, getLayoutPosition() - FocusAdapter.FOCUS_TAB_HEAD_COUNT);
                data.setHadExposure(true);
            }
        }
    }
}
