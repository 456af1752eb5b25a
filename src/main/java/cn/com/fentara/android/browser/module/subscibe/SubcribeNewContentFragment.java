/*
 * Shows the latest content for the car series the user subscribes to in a pinned-header list, or a
 * grid of recommended series to subscribe to when there are none. A load reads the stored
 * subscriptions into mSubcribes and turns them into request parameters split by channel. It then
 * fetches one page, whose sections arrive in mContentDataCallBack. mPageAction is set before each
 * fetch and decides whether the callback replaces, appends or reports emptiness. Event-bus events
 * for subscription, order and city changes edit shared state or set flags that onResume later
 * turns into a reload, while mAttachInfo carries paging state across refresh, load-more and
 * rollback.
 */
package cn.com.fentara.android.browser.module.subscibe;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.dao.CarserialOrderDao;
import cn.com.fentara.android.browser.model.CarSerialSubscribean;
import cn.com.fentara.android.browser.model.CarserialOrderInfo;
import cn.com.fentara.android.browser.model.SubcribeNewData;
import cn.com.fentara.android.browser.module.bbs.PostsActivity;
import cn.com.fentara.android.browser.module.bbs.common.OpenedGridView;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.information.CarSubscribeActivity;
import cn.com.fentara.android.browser.module.information.DetecSubscription;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialSubscribeService;
import cn.com.fentara.android.browser.module.more.price.PriceDownDetailActivity;
import cn.com.fentara.android.browser.module.subscibe.adapter.SubcribeNewContentAdapter;
import cn.com.fentara.android.browser.module.subscibe.adapter.SubribeRecommendAdapter;
import cn.com.fentara.android.browser.module.subscibe.event.SubcribeChangeEvent;
import cn.com.fentara.android.browser.module.subscibe.event.SubcribeOrderChangeEvent;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.adapter.BusEventAdapter;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.sectionlist.RefreshPinnedHeaderListView;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;
import cn.com.fentara.common.android.utils.Logs;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds on SubcribeLazyBaseFragment, which supplies mPageAction, showView, the view holders and
 * the recommendation data used here; one onItemClick serves both the recommend grid and the
 * content list.
 */
public class SubcribeNewContentFragment extends SubcribeLazyBaseFragment implements
        AdapterView.OnItemClickListener {

    /**
     * Paging state for the content request: pageNum is the page being asked for, lastPageNo is the
     * page to fall back to when a load-more fails, and total is the item count from getTotal,
     * which checkIfOverLimit combines with pageSize.
     */
    public final class PageAttachInfo {
        public String areaId;
        public int pageNum;
        public int lastPageNo;
        public int pageSize;
        public int total;
    }

    private static final String TAG = "SubcribeNewContentFragment";
    private static final boolean DEBUG = Config.DEBUG;

    private BusEventAdapter mBusHepler;

    /**
     * Set true at the start of initRequestParams and cleared only when some channel id list is
     * non-empty, so onEmpty can tell no chosen channels apart from an empty answer.
     */
    private boolean isUserCloseSubcribe = false;
    /**
     * Pending-change flags: the event handlers set them, and onResume consumes and clears them.
     */
    private boolean isSubcribeOrderChange = false;
    private boolean isCityChanged = false;
    /**
     * True between onResume and onPause.
     */
    private boolean isCurrentOnResume = true;

    private RefreshPinnedHeaderListView mListView = null;
    private SubcribeNewContentAdapter mAdapter = null;
    private PageAttachInfo mAttachInfo = null;
    /**
     * Working copy of the subscribed series: loadData replaces it, SubcribeChangeEvent edits it in
     * place, and initRequestParams reads it to build the request.
     */
    private final ArrayList<CarSerialSubscribean.CarSerialSubscribeItem> mSubcribes = new ArrayList<CarSerialSubscribean.CarSerialSubscribeItem>();
    /**
     * Sections fetched so far, in arrival order, kept beside the adapter so that
     * onNightModeChanged can rebuild a fresh adapter with the same content.
     */
    private final LinkedHashMap<String, List<SubcribeNewData>> mNewContents = new LinkedHashMap<String, List<SubcribeNewData>>();

    private ScrollView mRecommendsubcribesContainer = null;
    private OpenedGridView mRecommendsubcribesGridView = null;
    private SubribeRecommendAdapter mRecommendsubcribesAdapter = null;
    private TextView mChooseSubcribeTxv = null;
    private TextView mRecommendDataAddSubcribeTxv = null;
    private TextView mChangeRecommendTxv = null;
    private TextView mTipsTextView = null;
    
    /**
     * When DetecSubscription reports success, everything is reloaded from the stored
     * subscriptions.
     */
    private DetecSubscription.AsyncSubListenter mListenter = new DetecSubscription.AsyncSubListenter() {
        
        @Override
        public void success() {
            Log.d(TAG, "SubcribeNewContentFragment$AsyncSubListenter$initRecommendSubcribe--->");
            loadData();
        }
    };
    /**
     * Chooses how onResume reloads: true calls loadData directly, false uses the list's
     * showHeaderAndRefresh; the subscription-change events set it by whether this fragment started
     * the change.
     */
    private boolean shouldLoadBack = false;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adapters and paging state are created before registering, so an event arriving right
        // after registration finds mAttachInfo set; onEvent(CityEvent) writes to it.
        initConfig();
        // Paired with the unregistering in onDestroy; until then the bus and DetecSubscription
        // both hold this fragment's listener.
        BusProvider.getEventBusInstance().register(this);
        DetecSubscription.registeListener(mListenter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getEventBusInstance().unregister(this);
        DetecSubscription.unregisteListener(mListenter);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Only a pending order or city change forces a reload; otherwise resuming keeps the
        // current list.
        if(isSubcribeOrderChange||isCityChanged) {
            Logs.d(TAG, "isSubcribeOrderChange --> onResume$loadData");
            // The refresh action makes the content callback replace the list instead of appending
            // to it.
            mPageAction = PAGE_ACTION_REFRESH_DATA;
            
            if(mListView != null) {
                if(shouldLoadBack) {
                    loadData();
                }else
                {
                    mListView.showHeaderAndRefresh();
                }
            }else {
                
                // With no list inflated yet there is no header to show, so data is loaded
                // directly.
                loadData();
            }
            // The flags are cleared once the reload has started, so a later resume does not repeat
            // it.
            isSubcribeOrderChange = false;
            isCityChanged = false;
        }
        isCurrentOnResume = true;
    }
    
    @Override
    public void onPause() {
        super.onPause();
        isCurrentOnResume = false;
    }

    /**
     * Called once from onCreate; the first request asks for page 1 of 20 items in the city Env
     * reports.
     */
    private void initConfig() {
        mRecommendsubcribesAdapter = new SubribeRecommendAdapter(getActivity());
        mAdapter = new SubcribeNewContentAdapter(getActivity());
        mAttachInfo = new PageAttachInfo();
        mAttachInfo.areaId = Env.getCityId();
        mAttachInfo.pageNum = 1;
        mAttachInfo.pageSize = 20;
        mAttachInfo.total = 0;
    }

    /**
     * Same defaults as initConfig, but lastPageNo is left alone and mAttachInfo is recreated if
     * missing; used when no subscriptions remain.
     */
    private void resetConfig() {
        if (mAttachInfo == null) {
            mAttachInfo = new PageAttachInfo();
        }
        mAttachInfo.areaId = Env.getCityId();
        mAttachInfo.pageNum = 1;
        mAttachInfo.pageSize = 20;
        mAttachInfo.total = 0;
    }
    
    /**
     * Only marks the change; the reload waits for onResume, which calls loadData directly because
     * shouldLoadBack is set here.
     */
    public void onEvent(SubcribeOrderChangeEvent event) {
        if(event != null) {
            Log.d(TAG, "----------->SubcribeOrderChangeEvent");
            isSubcribeOrderChange = true;
            shouldLoadBack = true;
        }
    }

    /**
     * The new city id goes into mAttachInfo at once, but the request that uses it is sent from
     * onResume.
     */
    public void onEvent(CityEvent event) {
        if(event != null) {
            isCityChanged = true;
            Log.d(TAG, "@@@@ 城市切换之前cityId = " + mAttachInfo.areaId);
            setCity();
            Log.d(TAG, "@@@@ 城市切换之后cityId = " + mAttachInfo.areaId);
        }
    }
    
    /**
     * Reads the saved city through ChannelUtils with fixed defaults; areaId is replaced only when
     * a city with a non-empty name comes back, otherwise the previous id stays.
     */
    private void setCity() {
        ChannelUtils.SelectedCity city = ChannelUtils.getSelectedCity(getActivity(),
                "information_ctiy", "", "广州市", "广东省", "广州市");
        if(city != null && !"".equals(city.getName())) {
            String name = city.getName();
            Log.d(TAG, "City = " + name);
            mAttachInfo.areaId = city.getId();
        }
    }
    public void onEvent(SubcribeChangeEvent event) {
        // SubcribeChangeEvent.fromClass is a static marker that doAddSubcribe and doJumpSubcribe
        // set to TAG plus this fragment's id; a match means this fragment started the change, and
        // shouldLoadBack becomes false.
        if(SubcribeChangeEvent.fromClass.equals(TAG + getId())) {
            shouldLoadBack = false;
        }else if(!SubcribeChangeEvent.fromClass.equals(TAG + getId())) {
            shouldLoadBack = true;
        }else {
            shouldLoadBack = true;
        }
        if(event != null) {
            Log.d(TAG, "----------->SubcribeChangeEvent");
            Log.d(TAG, "SubcribeChangeEvent$"+mSubcribes.size());
            // 1: add, 2: remove, 3: remove all
            if(event.action == 1) {
                mSubcribes.add(event.actionItem);
            }else if(event.action == 2) {
                // ArrayList.remove finds the stored entry through the item's equals.
                mSubcribes.remove(event.actionItem);
            }else if(event.action == 3) {
                mSubcribes.clear();
            }
            // With nothing left, the recommend grid replaces the list; otherwise page 1 is
            // requested at once as a refresh using the edited mSubcribes.
            if(mSubcribes.size() == 0) {
                showView(PAGE_CONTENT);
                showRecommend();
            }else {
                mPageAction = PAGE_ACTION_REFRESH_DATA;
                mAttachInfo.pageNum = 1;
                updateChannelInfo();
            }
        }
    }

    /**
     * A null result does nothing; an empty one resets paging and shows recommendations; any
     * subscription sends a request with mPageAction as the caller left it.
     */
    private void handleResult(ArrayList<CarSerialSubscribean.CarSerialSubscribeItem> result) {
        if (result != null) {
            int size = result.size();
            if (size > 0) {
                updateChannelInfo();
            } else {
                resetConfig();
                showRecommend();
            }
        }
    }

    /**
     * The recommend view is inflated on first use; recommendations are requested only while the
     * inherited mRecommendsubcribes is null, and onRecommenSubcribeLoaded fills the adapter
     * afterwards.
     */
    private void showRecommend() {
        if (mRecommendsubcribesGridView == null) {
            initRecommendDataView();
        }
        try {
            showContentView(PAGE_CONTENT_RECOMMENDSUBCRIBE);
            mRecommendsubcribesAdapter.notifyDataSetChanged();
            if (mRecommendsubcribes == null) {
                initRecommendSubcribe();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selectors used only by showContentView, separate from the PAGE_ values that are passed to
     * showView.
     */
    private static final int PAGE_CONTENT_SUBCRIBCE = 8;
    private static final int PAGE_CONTENT_RECOMMENDSUBCRIBE = 7;

    /**
     * Switches between the list and the recommend container; either may still be uninflated, hence
     * the null checks. Switching to the list drops any grid selections so they do not carry into a
     * later visit.
     */
    private void showContentView(int ViewType) {
        switch (ViewType) {
        case PAGE_CONTENT_SUBCRIBCE:
            if (mListView != null) {
                mListView.setVisibility(View.VISIBLE);
            }
            if (mRecommendsubcribesContainer != null) {
                try {
                    if (mSelectedSubcribe != null) {
                        mSelectedSubcribe.clear();
                    }
                    mRecommendsubcribesAdapter.clearSelected();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mRecommendsubcribesContainer.setVisibility(View.GONE);
            }
            break;

        case PAGE_CONTENT_RECOMMENDSUBCRIBE:
            if (mRecommendsubcribesContainer != null) {
                mRecommendsubcribesContainer.setVisibility(View.VISIBLE);
            }
            if (mListView != null) {
                mListView.setVisibility(View.GONE);
            }
            break;

        default:
            break;
        }
    }

    /**
     * The holder is inflated once, guarded by the container null check, and its three buttons
     * share mClickListener; night colours are reapplied on every call.
     */
    private void initRecommendDataView() {
        if (mRecommendsubcribesContainer == null) {
            mRecommendsubcribesContainer = (ScrollView) mEmptySubribeViewHolder.inflate();
            mRecommendsubcribesGridView = (OpenedGridView) mRecommendsubcribesContainer
                    .findViewById(R.id.subcribe_gridview);
            mRecommendsubcribesGridView.setFocusable(false);
            mRecommendsubcribesGridView.setAdapter(mRecommendsubcribesAdapter);
            mRecommendsubcribesGridView.setOnItemClickListener(this);
            mChooseSubcribeTxv = (TextView) mRecommendsubcribesContainer
                    .findViewById(R.id.subcribe_choose_button);
            mRecommendDataAddSubcribeTxv = (TextView) mRecommendsubcribesContainer
                    .findViewById(R.id.subcribe_add_button);
            mChangeRecommendTxv = (TextView) mRecommendsubcribesContainer
                    .findViewById(R.id.textview_change);
            mTipsTextView = (TextView) mRecommendsubcribesContainer.findViewById(R.id.subcribe_textview_tip);
            mTipsTextView.setText(getResources().getString(R.string.order_recommend));
            mRecommendDataAddSubcribeTxv.setOnClickListener(mClickListener);
            mChooseSubcribeTxv.setOnClickListener(mClickListener);
            mChangeRecommendTxv.setOnClickListener(mClickListener);
        }

        if (Env.isNightMode) {
            mRecommendsubcribesContainer.setBackgroundColor(getResources().getColor(
                    R.color.background_color_dark_night));
            mRecommendsubcribesContainer.findViewById(R.id.textView_no_subcribe).setBackgroundColor(
                    getResources().getColor(R.color.background_color_dark_night));
            mRecommendsubcribesContainer.findViewById(R.id.textview_change).setBackgroundResource(
                    R.drawable.app_button_click_bg_night);
            mRecommendsubcribesContainer.findViewById(R.id.recommend_subcribe_container)
                    .setBackgroundResource(R.drawable.app_button_click_bg_night);
        }
    }

    /**
     * Called lazily from the first successful fetch; the adapter doubles as scroll listener, pulls
     * go to mPullAndRefreshListViewListener, and any failure is swallowed, printed only when DEBUG
     * is on.
     */
    private void initListView() {
        try {
            Logs.d(TAG, "初始化listview");
            mListView = (RefreshPinnedHeaderListView) mContentViewHolder.inflate();
            int headerViewId = Env.isNightMode ? R.layout.bbs_pinneredheaderlistview_head_night
                    : R.layout.bbs_pinneredheaderlistview_head;
            mListView.setPinnedHeaderView(getLayoutInflater(null).inflate(headerViewId, mListView,
                    false));
            mListView.setFocusable(false);
            mListView.setOnScrollListener(mAdapter);
            mListView.setPullLoadEnable(true);
            mListView.setVisibility(View.VISIBLE);
            mListView.setOnItemClickListener(this);
            mListView.setPullAndRefreshListViewListener(mPullAndRefreshListViewListener);
            mListView.setTimeTag(TAG);
            mListView.setAdapter(mAdapter);

            if (Env.isNightMode) {
                mListView.setBackgroundColor(getResources().getColor(
                        R.color.background_color_dark_night));
                mListView.setDivider(getResources().getDrawable(
                        R.drawable.app_listview_item_divider_night));
            }
        } catch (Exception e) {
            if (DEBUG) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onNightModeChanged() {
        super.onNightModeChanged();
        // Recolours the recommend container only if it has been inflated.
        if (mRecommendsubcribesContainer != null) {
            boolean isNightMode = Env.isNightMode;
            mRecommendsubcribesContainer.setBackgroundColor(getResources().getColor(
                    isNightMode ? R.color.background_color_Shallow_night
                            : R.color.background_color_white));
            mRecommendsubcribesContainer.findViewById(R.id.textView_no_subcribe)
                    .setBackgroundColor(
                            getResources().getColor(
                                    !isNightMode ? R.color.background_color_white
                                            : R.color.background_color_Shallow_night));
            mRecommendsubcribesContainer.findViewById(R.id.textview_change).setBackgroundResource(
                    isNightMode ? R.drawable.app_button_click_bg_night
                            : R.drawable.app_button_click_bg);
            mRecommendsubcribesContainer.findViewById(R.id.recommend_subcribe_container)
                    .setBackgroundResource(
                            !Env.isNightMode ? R.drawable.app_button_click_bg
                                    : R.drawable.app_button_click_bg_night);
        }
        if (mListView != null) {
            // A new adapter is built and refilled from mNewContents in one formatted pass, which
            // is why fetched sections are kept in that map; the pinned header is re-inflated from
            // the layout for the current mode.
            mAdapter = new SubcribeNewContentAdapter(getActivity());
            mAdapter.addAndFormatDatas(mNewContents, true);
            mListView.setAdapter(mAdapter);

            mListView.setPinnedHeaderView(getLayoutInflater(null).inflate(
                    Env.isNightMode ? R.layout.bbs_pinneredheaderlistview_head_night
                            : R.layout.bbs_pinneredheaderlistview_head, mListView, false));
            mListView.setBackgroundColor(getResources().getColor(
                    Env.isNightMode ? R.color.background_color_dark_night
                            : R.color.background_color_white));
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int rawPosition, long id) {
        // Raw positions go through ViewUtils.fomatListViewPosition before either adapter is
        // indexed.
        int position = ViewUtils.fomatListViewPosition(parent, rawPosition);
        try {
            if (parent == mRecommendsubcribesGridView) {
                // The selection list is created on the first tap, sized by the current
                // subscription count.
                if (mSelectedSubcribe == null) {
                    int size = 0;
                    if (mSubcribes != null) {
                        size = mSubcribes.size();
                    }
                    mSelectedSubcribe = new ArrayList<CarSerialSubscribean.CarSerialSubscribeItem>(size);
                }
                CarSerialSubscribean.CarSerialSubscribeItem item = (CarSerialSubscribean.CarSerialSubscribeItem) mRecommendsubcribesAdapter
                        .getItem(position);

                // mSelectedSubcribe membership and the adapter toggle change together, so the
                // highlighted cells match what doAddSubcribe sends.
                if (mSelectedSubcribe.contains(item)) {
                    mSelectedSubcribe.remove(item);
                } else {
                    mSelectedSubcribe.add(item);
                }
                mRecommendsubcribesAdapter.toggleItemSelected(position);
            } else if (parent == mListView) {
                // item.type picks the activity: 1 opens InformationArticleActivity, 2
                // PostsActivity and 3 PriceDownDetailActivity, while other values leave cls null;
                // the bundle carries the item's fields under the keys shown.
                Bundle bundle = new Bundle();
                SubcribeNewData item = (SubcribeNewData) mAdapter.getItem(position);
                bundle.putString("carSerialTitle", item.title);
                bundle.putString("id", item.id);
                bundle.putString("carSeriaPrice", item.serialName);
                bundle.putString("carSerialImage", item.image);
                bundle.putBoolean("hideRightButton",true);
                Class<?> cls = null;
                switch (item.type) {
                case 1:
                    cls = InformationArticleActivity.class;
                    break;
                case 2:
                    cls = PostsActivity.class;
                    break;
                case 3:
                    cls = PriceDownDetailActivity.class;
                    break;

                default:
                    break;
                }
                IntentUtils.startActivity(getActivity(), cls, bundle);
            }
        } catch (Exception e) {
            Log.e(TAG, "onItemClick$添加对象错误");
            e.printStackTrace();
        }
    }

    private static final int PAGE_ACTION_REFRESH_DATA = 1;
    private static final int PAGE_ACTION_LOAD_MORE = 2;
    // set by reLoadData(): appends data like load more, but formats it as a refresh
    private static final int PAGE_ACTION_RELOAD_DATA = 3;

    /**
     * Page states handed to the inherited showView.
     */
    private static final int PAGE_NO_CONTENT = 102;
    private static final int PAGE_CONTENT = 119;

    /**
     * With no grid cell selected only a toast is shown. Otherwise fromClass is stamped first, so
     * the SubcribeChangeEvent this add produces is recognised as this fragment's own, and
     * resultListener handles the outcome.
     */
    private void doAddSubcribe() {
        if (mSelectedSubcribe == null || mSelectedSubcribe.isEmpty()) {
            ToastUtils.show(getActivity(), "请选择要订阅的车系", Toast.LENGTH_LONG);
        } else {
            SubcribeChangeEvent.fromClass = TAG + getId();
            CarSerialSubscribeService.addBatchCarSerialSubscribe(getActivity(),
                    mSelectedSubcribe, null, resultListener);
        }
    }

    /**
     * Stamps fromClass the same way before opening CarSubscribeActivity, so changes made there
     * count as this fragment's own.
     */
    private void doJumpSubcribe() {
        SubcribeChangeEvent.fromClass = TAG + getId();
        IntentUtils.startActivity(getActivity(), CarSubscribeActivity.class, null);
    }

    /**
     * Selections belong to the group on screen, so they are dropped before the adapter moves on to
     * the next group.
     */
    private void doChangeRecoomendSubcribe() {
        if (mSelectedSubcribe != null) {
            mSelectedSubcribe.clear();
        }
        mRecommendsubcribesAdapter.changeNextGroup();
    }

    private View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            switch (id) {
            case R.id.subcribe_add_button:
                doAddSubcribe();
                break;
            case R.id.subcribe_choose_button:
                doJumpSubcribe();
                break;
            case R.id.textview_change:
                doChangeRecoomendSubcribe();
                break;

            default:
                break;
            }
        }
    };

    @Override
    void onRecommenSubcribeLoaded() {
        mRecommendsubcribesAdapter.setIds(mRecommendIdsData);
        mRecommendsubcribesAdapter.resetData(mRecommendsubcribes);
        mRecommendsubcribesAdapter.notifyDataSetChanged();
    }

    /**
     * Ends both a pending load-more and a refresh; the success flag goes only to stopRefresh.
     */
    private void stopLoadAndRefresh(boolean sucess) {
        if (mListView != null) {
            mListView.stopLoadMore();
            mListView.stopRefresh(sucess);
        }
    }

    /**
     * mParams is rebuilt from the current subscriptions and paging right before the request; the
     * final argument is true only for a refresh.
     */
    private void updateChannelInfo() {
        initRequestParams();
        SubcribeNewData.NewContentHelper.getInstance(getActivity()).getContent(mParams, mContentDataCallBack,true,
                mPageAction == PAGE_ACTION_REFRESH_DATA);
    }

    /**
     * Reused across requests: each build overwrites the paging keys and puts or removes each id
     * list, so a channel emptied since the last request is no longer sent.
     */
    private Map<String, String> mParams = null;

    private void initRequestParams() {
        // Assumes every channel is closed until some id list proves otherwise.
        isUserCloseSubcribe = true;

        // With no subscriptions the method returns before mParams is touched.
        if (mSubcribes == null || mSubcribes.isEmpty()) {
            return;
        }

        List<CarserialOrderInfo> infos = null;
        // Order settings per subscribed series come from CarserialOrderDao; a flag equal to 1 adds
        // the orderId to one list: informationOrder to ids1, forumOrder to ids2, promoteOrder to
        // ids3.
        infos = CarserialOrderDao.getInstance(getActivity()).query(mSubcribes);
        Log.d(TAG, "mSubcribes = " + mSubcribes.size());
        if (mParams == null) {
            mParams = new HashMap<String, String>();
        }
        mParams.put("areaId", mAttachInfo.areaId);
        mParams.put("pageNo", String.valueOf(mAttachInfo.pageNum));
        mParams.put("pageSize", String.valueOf(mAttachInfo.pageSize));
        StringBuilder ids1 = new StringBuilder();
        StringBuilder ids2 = new StringBuilder();
        StringBuilder ids3 = new StringBuilder();
        for (int i = 0, size = infos.size(); i < size; i++) {
            CarserialOrderInfo info = infos.get(i);
            String id = info.orderId;
            if (info.informationOrder == 1) {
                ids1.append(id).append(",");
            }
            if (info.promoteOrder == 1) {
                ids3.append(id).append(",");
            }
            if (info.forumOrder == 1) {
                ids2.append(id).append(",");
            }
        }

        // The trailing comma is cut: ids 11 and 12 build "11,12," and are sent as "11,12".
        if (ids1.length() > 0) {
            ids1.delete(ids1.length() - 1, ids1.length());
            mParams.put("ids1", ids1.toString());
            isUserCloseSubcribe = false;
        } else {
            mParams.remove("ids1");
        }

        if (ids2.length() > 0) {
            ids2.delete(ids2.length() - 1, ids2.length());
            mParams.put("ids2", ids2.toString());
            isUserCloseSubcribe = false;
        } else {
            mParams.remove("ids2");
        }

        if (ids3.length() > 0) {
            ids3.delete(ids3.length() - 1, ids3.length());
            mParams.put("ids3", ids3.toString());
            isUserCloseSubcribe = false;
        } else {
            mParams.remove("ids3");
        }
        Log.d(TAG, "mParams = " + mParams.toString());
    }

    @Override
    protected void loadData() {
        // Re-reads every stored subscription; a null result leaves mSubcribes as it was, while any
        // list, even an empty one, replaces it.
        ArrayList<CarSerialSubscribean.CarSerialSubscribeItem> arr = (ArrayList<CarSerialSubscribean.CarSerialSubscribeItem>) CarSerialSubscribeService
                .getAllCarSerialSubscribe(getActivity());
        Logs.v("msg", "carSerialSubscribeItems:" + (arr == null ? 0 : arr.size()));
        if (arr != null) {
            mSubcribes.clear();
            mSubcribes.addAll(arr);
            // The DAO is handed the fresh list through checkRelationShip before handleResult can
            // send a request.
            CarserialOrderDao.getInstance(getActivity()).checkRelationShip(arr);
        }
        handleResult(mSubcribes);
    }

    @Override
    protected void reLoadData() {
        // Unlike loadData, the stored subscriptions are not re-read; the current mSubcribes is
        // sent with the reload action.
        super.reLoadData();
        mPageAction = PAGE_ACTION_RELOAD_DATA;
        handleResult(mSubcribes);
    }

    /**
     * Pull-to-refresh path: paging returns to page 1 and subscriptions are re-read before the
     * request.
     */
    private void reset() {
        mAttachInfo.pageNum = 1;
        mAttachInfo.lastPageNo = 1;
        loadData();
    }

    private void loadMore() {
        // At the last page a toast is shown and the list's loading indicators are stopped without
        // a request.
        if (checkIfOverLimit()) {
            ToastUtils.show(getActivity(), "已经加载完所有内容", Toast.LENGTH_LONG);
            stopLoadAndRefresh(false);
        } else {
            // The current page is saved before stepping forward so onFailure can roll back: at
            // page 2 this asks for page 3, and a failure restores 2.
            mAttachInfo.lastPageNo = mAttachInfo.pageNum;
            mAttachInfo.pageNum += 1;
            updateChannelInfo();
        }
    }

    private boolean checkIfOverLimit() {
        // Ceiling of total over pageSize: total 45 with pageSize 20 gives 2 + 1 = 3 pages, so at
        // pageNum 3 no further page is asked for; total 40 gives 2. Until getTotal reports, total
        // 0 gives 0 and blocks load-more.
        int limitPageNum = mAttachInfo.total / mAttachInfo.pageSize
                + (mAttachInfo.total % mAttachInfo.pageSize == 0 ? 0 : 1);
        Log.d(TAG, "limitPageNum = " + limitPageNum + "　｜｜mAttachInfo.pageNum = "
                + mAttachInfo.pageNum);
        return limitPageNum <= mAttachInfo.pageNum;
    }

    /**
     * Both callbacks set mPageAction before loading, because the content callback reads it to
     * decide between replacing and appending.
     */
    PullToRefreshListView.PullAndRefreshListViewListener mPullAndRefreshListViewListener = new PullToRefreshListView.PullAndRefreshListViewListener() {

        @Override
        public void onRefresh() {
            mPageAction = PAGE_ACTION_REFRESH_DATA;
            reset();
        }

        @Override
        public void onLoadMore() {
            mPageAction = PAGE_ACTION_LOAD_MORE;
            loadMore();
        }
    };
    
    /**
     * On success the selections are cleared in both the list and the adapter and Mofang.onEvent
     * records the subscribe; on failure only a toast is shown.
     */
    CarSerialSubscribeService.CarSerialSubscribeResultListener resultListener = new CarSerialSubscribeService.CarSerialSubscribeResultListener() {
        @Override
        public void onSuccess() {
            Mofang.onEvent(getActivity(), "subscribe_success", "推荐订阅");
            mSelectedSubcribe.clear();
            mRecommendsubcribesAdapter.clearSelected();
        }
        @Override
        public void onFailure() {
            ToastUtils.show(getActivity(), "不能重复订阅", Toast.LENGTH_LONG);
        }
    };
    
    private SubcribeNewData.NewContentDataCallBack mContentDataCallBack = new SubcribeNewData.NewContentDataCallBack() {
        
        @Override
        public void onSucess(LinkedHashMap<String, List<SubcribeNewData>> datas) {
            Log.d(TAG, "onSucess()");
            // The list is inflated only when the first data arrives, so the recommend grid can be
            // shown without it ever existing.
            if (mListView == null) {
                initListView();
            }
            // A refresh replaces mNewContents and the adapter data, then scrolls back to the top.
            if (mPageAction == PAGE_ACTION_REFRESH_DATA) {
                stopLoadAndRefresh(true);
                mNewContents.clear();
                mNewContents.putAll(datas);
                mAdapter.clearData();
                mAdapter.addAndFormatDatas(datas, true);
                try {
                    mAdapter.notifyDataSetChanged();
                    mListView.setSelectionAfterHeaderView();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (mPageAction == PAGE_ACTION_LOAD_MORE
                    || mPageAction == PAGE_ACTION_RELOAD_DATA) {
                stopLoadAndRefresh(false);
                // A section that repeats across pages keeps its position, and the newer items are
                // appended to its earlier list.
                for (Map.Entry<String, List<SubcribeNewData>> entry : datas.entrySet()) {
                    // With 3 items stored for a section and 2 more in this page, the merged copy
                    // holds 5; if either list is null the new value is stored as it is.
                    List<SubcribeNewData> old = mNewContents.get(entry.getKey());
                    if (old != null && entry.getValue() != null) {
                        List<SubcribeNewData> merged = new ArrayList<SubcribeNewData>(old);
                        merged.addAll(entry.getValue());
                        mNewContents.put(entry.getKey(), merged);
                    } else {
                        mNewContents.put(entry.getKey(), entry.getValue());
                    }
                }
                // Only the new page goes to the adapter, which appends it; the format flag is true
                // only for a reload.
                mAdapter.addAndFormatDatas(datas,
                        mPageAction == PAGE_ACTION_RELOAD_DATA);
                try {
                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Both actions end by showing the subscribed list.
            showContentView(PAGE_CONTENT_SUBCRIBCE);
            showView(PAGE_CONTENT);

        }

        @Override
        public void onFailure() {
            Log.d(TAG, "onFailure()");
            stopLoadAndRefresh(false);
            // Only a load-more rolls the page back; a failed refresh keeps pageNum.
            if (mPageAction == PAGE_ACTION_LOAD_MORE) {
                mAttachInfo.pageNum = mAttachInfo.lastPageNo;
            }
            try {
                // With nothing shown yet the exception view replaces the page; with rows on screen
                // only a toast appears.
                if (mAdapter.isEmpty()) {
                    showExceptionView(new Throwable());
                } else {
                    ToastUtils.showLoadFailure(getActivity());
                }
            } catch (Exception e) {
                showExceptionView(e);
            }

        }

        @Override
        public void getTotal(int total) {
            Log.d(TAG, "getTotal - " + total);
            // Read by checkIfOverLimit on the next load-more.
            mAttachInfo.total = total;
            Log.d(TAG, "mAttachInfo.total = " + mAttachInfo.total);
        }

        @Override
        public void onEmpty() {
            Log.d(TAG, "onEmpty()");
            if(mListView != null) {
                mListView.stopRefresh(true);
            }
            if (mPageAction == PAGE_ACTION_REFRESH_DATA) {
                if(!mAdapter.isEmpty()) {
                    mAdapter.clearData();
                    mAdapter.notifyDataSetChanged();
                }
                // A true flag means no channel id list was built, so only the no-content page is
                // shown and the flag goes back to false; otherwise the list container is switched
                // in first.
                if(isUserCloseSubcribe) {
                    showView(PAGE_NO_CONTENT);
                    isUserCloseSubcribe = isUserCloseSubcribe ? false : true;
                }else {
                    showContentView(PAGE_CONTENT_SUBCRIBCE);
                    showView(PAGE_NO_CONTENT);
                }
            }else if (mPageAction == PAGE_ACTION_LOAD_MORE
                    || mPageAction == PAGE_ACTION_RELOAD_DATA) {
                // For load-more or reload, the no-content page appears only if nothing has been
                // shown yet; rows already present stay visible.
                if(mAdapter.isEmpty()){
                    showView(PAGE_NO_CONTENT);
                }else {
                    showView(PAGE_CONTENT);
                }
                
            }
        }
        
    };

}
