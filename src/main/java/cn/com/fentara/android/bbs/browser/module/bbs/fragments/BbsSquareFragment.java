/*
 * Shows a forum square screen: a header with four forum tiles and a "more" tile, a strip of
 * post-category tabs, and a pull-to-refresh post list for each tab. A second, pinned copy of the
 * tab strip appears once the list scrolls past its headers. Loading runs as a chain: onCreateView
 * calls getAdInfo, which always ends in getForumTag. Its response builds the tab list, resizes the
 * per-tab arrays, rebuilds both strips and calls loadList; loadListener then merges the page into
 * map and gives it to the adapter. All per-tab state is indexed by currentPosition, and a popup
 * grid lets the user drag tabs into a new order, which is saved and reloaded when the popup
 * closes.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.fragments;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.app.LogUtils;
import cn.com.fentara.android.bbs.browser.ad.AdUtils;
import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.BbsFoundActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.BbsSquareAdapter;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.BbsSquareTagAdapter;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.ToastAnimation;
import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.browser.module.model.IntroducePosts;
import cn.com.fentara.android.bbs.browser.module.model.ReadHistory;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.widget.CornerImageView;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.CustomHorizontalScrollView;
import cn.com.fentara.android.bbs.common.widget.SimplePopupWindow;
import cn.com.fentara.android.bbs.common.widget.dragwidget.DynamicGridViews;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 社区广场fragment
 */
public class BbsSquareFragment extends Fragment implements View.OnClickListener, PullToRefreshListView.PullAndRefreshListViewListener {
    /**
     * Root view kept across onCreateView calls, so inflating and wiring happen only the first time
     * the fragment builds its view.
     */
    private View mView;
    private Activity activity;
    /**
     * scrollView belongs to the pinned strip (mHeadVieTab) and scrollView1 to the strip inside the
     * list header (tabView); the arrays suffixed 1 belong to the list-header strip in the same
     * way.
     */
    private CustomHorizontalScrollView scrollView, scrollView1;
    private TextView[] typesTextViews, typesTextViews1;
    private View[] views, views1;
    private PullToRefreshListView mListView;
    private View mHeadView;
    /**
     * Forums behind the four header tiles, index-aligned with forumRecentViews; the tile click
     * handler opens entry k only when this list has more than k items.
     */
    private ArrayList<Forum> mLatelyForums = new ArrayList<Forum>();
    private RelativeLayout[] forumRecentViews;
    private TextView[] forumRecentNames;
    private CornerImageView[] forumRecentBgs;
    private RelativeLayout moreForumBtn;
    private BbsSquareAdapter mListViewAdapter;

    private RelativeLayout resultErrorLl2;
    /**
     * Per-tab page counter and server total, indexed by tab position; both are recreated with the
     * tab count on every getForumTag call made with isTab true.
     */
    private int[] pageNo;
    private int[] total;
    private CustomException mExceptionView;
    /**
     * forumTags is the live tab order that defines every tab index; customforumTags holds the same
     * Forum objects for the drag grid adapter; recommendForums holds the server's suggested forums
     * used to fill the header tiles.
     */
    private ArrayList<Forum> forumTags = new ArrayList<Forum>();
    private ArrayList<Forum> customforumTags = new ArrayList<Forum>();
    private ArrayList<Forum> recommendForums = new ArrayList<Forum>();
    private View tabView = null;
    private View mHeadVieTab = null;

    private int currentPosition = 0; // tab位置从0开始
    /**
     * hadLoad marks tabs whose first page has been shown; listLocation keeps each tab's first
     * visible list position, written on every scroll event.
     */
    private boolean[] hadLoad;
    private int[] listLocation;
    private int pageSize = 20;

    /**
     * True while the pinned strip is visible, that is while the list's first visible item is past
     * both header views.
     */
    private boolean isHeadTabVisible;
    /**
     * Post cache per tab, keyed by the tab index as a decimal string ("0" for the first tab);
     * values are ArrayList<IntroducePosts.DataBean> and are read back with unchecked casts.
     */
    private Map<String, Object> map = new HashMap<String, Object>();
    private ImageView bbsMoreBtnInHeadView, bbsMoreBtnInTabView;
    /**
     * Last horizontal offset reported by either strip's scroll listener; onScroll applies it to
     * both strips so they stay at the same offset.
     */
    private int hl = 0, ve = 0;

    private BbsGuideInterface bbsGuideInterface;
    /**
     * Set on tab clicks and recomputed after a drag with indexOf, which gives -1 if currentChannel
     * is no longer in forumTags.
     */
    private int currentChannelPosition = 0;// 当前点击的要编辑的item的position
    private int defaultChannelPosition = 0;
    private PopupWindow popupWindow;
    private DynamicGridViews tagGridView;
    private BbsSquareTagAdapter tagGridViewAdapter;
    private Forum currentChannel;
    private Forum channelFirst;
    /**
     * Snapshot of forumTags taken at load time and compared against forumTags when the popup
     * closes to detect a reordering.
     */
    private ArrayList<Forum> tempChannels;
    private AdUtils.AdInfo adInfo;//第5条位置的广告
    private AdUtils.AdInfo adInfo1;//第3条位置的广告

    /**
     * Keeps the host activity as the context for inflating the popup, saving custom channels,
     * reading history and analytics events.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so on later calls the cached view is detached from its
        // old container instead of being inflated again; removeAllViewsInLayout clears every child
        // of that container, not just mView.
        if (mView == null) {
            mView = inflater.inflate(R.layout.lib_bbs_square_layout, null);
            mHeadView = inflater.inflate(R.layout.lib_bbs_square_head_layout, null);
            tabView = inflater.inflate(R.layout.lib_fragment_bbs_square_forum_type, null);
            initView();
            // Starts the load chain; on its success, failure and parse-error paths alike it calls
            // getForumTag.
            getAdInfo();
        } else {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null) {
                parent.removeAllViewsInLayout();
            }
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the four header tiles on every resume, so forums read since the last visit
        // appear.
        upLately();

    }

    private void getAdInfo() {
        // Club builds load no ads and go straight to the tab request.
        if (ClassConfig.isClub) {
            getForumTag(true, false);
            return;
        }
        AdUtils.getAd(getContext(), new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse result) {
                return null;
            }

            @Override
            public void onFailure(int errorNo, Exception e) {
                getForumTag(true, false);
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                try {
                    JSONObject json = new JSONObject(response.getResponse());

                    // The slot-3 ad is skipped when it was closed less than 24 hours ago on the
                    // same weekday (Date.getDay). For example, closed Monday 23:00 and checked
                    // Tuesday 01:00 is within 24 hours but on another weekday, so the ad loads
                    // again.
                    if (json.has("auto.khd.luntan.jxrblb3.")) {
                        long time = SettingSaveUtil.getBbsClubADCloseTime(getContext());
                        if (time > 0 && System.currentTimeMillis() - time < 24 * 60 * 60 * 1000L) {
                            int dayClosed = new Date(time).getDay();
                            int dayNow = new Date().getDay();
                            if (dayNow == dayClosed) {
                                // needLoadAd is never set back to true in this class, so once
                                // cleared it stays cleared for the life of the fragment instance.
                                needLoadAd = false;
                            }
                        }
                        if (needLoadAd) {
                            JSONObject model = json.optJSONObject("auto.khd.luntan.jxrblb3.");
                            // If the key is present but is not a JSON object, model is null and
                            // the next call throws; the catch below still calls getForumTag.
                            JSONObject ad = model.optJSONObject("ad");
                            if (ad != null) {
                                adInfo1 = new AdUtils.AdInfo();
                                adInfo1.setContent(ad.optString("media"));
                                adInfo1.setTitle(ad.optString("title"));
                                adInfo1.setSeq(ad.optInt("seq"));
                                adInfo1.setViewCounter(ad.optString("vc-uri"));
                                adInfo1.setView3dCounter(ad.optString("vc3d-uri"));
                                adInfo1.setClick3dCounter(ad.optString("cc3d-uri"));
                                adInfo1.setClickCounter(ad.optString("cc-uri"));
                                adInfo1.setUrl(ad.optString("to-uri"));
                            }
                        }
                    }

                    // The slot-5 ad has no close-time check and is parsed whenever its key is
                    // present.
                    if (json.has("auto.khd.luntan.jxrblb5.")) {
                        JSONObject model = json.optJSONObject("auto.khd.luntan.jxrblb5.");
                        JSONObject ad = model.optJSONObject("ad");
                        if (ad != null) {
                            adInfo = new AdUtils.AdInfo();
                            adInfo.setContent(ad.optString("media"));
                            adInfo.setTitle(ad.optString("title"));
                            adInfo.setSeq(ad.optInt("seq"));
                            adInfo.setViewCounter(ad.optString("vc-uri"));
                            adInfo.setView3dCounter(ad.optString("vc3d-uri"));
                            adInfo.setClick3dCounter(ad.optString("cc3d-uri"));
                            adInfo.setClickCounter(ad.optString("cc-uri"));
                            adInfo.setUrl(ad.optString("to-uri"));
                        }
                    }

                    // Tabs are requested only after both ads are parsed, so loadListener can place
                    // the ad rows when the first page arrives.
                    getForumTag(true, false);
                } catch (Exception e) {
                    getForumTag(true, false);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 交换lst表中的i和j项
     */
    public void swapElements(List<Forum> lst, int i, int j) {
        // Swaps the two references in place; both indices must be within the list or List.get/set
        // throws.
        Forum temp = lst.get(i);
        lst.set(i, lst.get(j));
        lst.set(j, temp);
    }

    /**
     * Scratch copy reused by switchForum; it is replaced on each call.
     */
    Forum temp = null;

    // 交换lst表中第i和第j项的内容
    private void switchForum(List<Forum> lst, int i, int j) {
        // Swaps field contents instead of references: the Forum objects at i and j keep their
        // identity and positions but exchange the copied fields, through a fresh temp copy of item
        // i. It then redraws the tag grid.
        temp = new Forum();
        temp.setForum(lst.get(i));
        temp.setPid(lst.get(i).getPid());
        temp.setLogo(lst.get(i).getLogo());
        temp.setIndex(lst.get(i).getIndex());
        temp.setCollectTime(lst.get(i).getCollectTime());
        temp.setPname(lst.get(i).getPname());
        temp.setCollectId(lst.get(i).getCollectId());
        temp.setChildren(lst.get(i).getChildren());

        lst.get(i).setForum(lst.get(j));
        lst.get(i).setPid(lst.get(j).getPid());
        lst.get(i).setLogo(lst.get(j).getLogo());
        lst.get(i).setIndex(lst.get(j).getIndex());
        lst.get(i).setCollectTime(lst.get(j).getCollectTime());
        lst.get(i).setPname(lst.get(j).getPname());
        lst.get(i).setCollectId(lst.get(j).getCollectId());
        lst.get(i).setChildren(lst.get(j).getChildren());

        lst.get(j).setForum(temp);
        lst.get(j).setPid(temp.getPid());
        lst.get(j).setLogo(temp.getLogo());
        lst.get(j).setIndex(temp.getIndex());
        lst.get(j).setCollectTime(temp.getCollectTime());
        lst.get(j).setPname(temp.getPname());
        lst.get(j).setCollectId(temp.getCollectId());
        lst.get(j).setChildren(temp.getChildren());

        tagGridViewAdapter.notifyDataSetChanged();
    }

    private void initView() {
        // Event maps must be filled before any tab click can reach countTab.
        initExtEvent();
        initRecentView();
        mHeadVieTab = mView.findViewById(R.id.bbs_square_forum_type_head);
        mListView = (PullToRefreshListView) mView.findViewById(R.id.bbs_like_list);
        scrollView = (CustomHorizontalScrollView) mHeadVieTab.findViewById(R.id.hl_bbs_square_type);
        scrollView1 = (CustomHorizontalScrollView) tabView.findViewById(R.id.hl_bbs_square_type);

        bbsMoreBtnInHeadView = (ImageView) mHeadVieTab.findViewById(R.id.bbs_square_tag_more);
        bbsMoreBtnInTabView = (ImageView) tabView.findViewById(R.id.bbs_square_tag_more);
        // 拖拽 start
        View pop = LayoutInflater.from(activity).inflate(R.layout.lib_bbs_square_forum_tag_grid, null);
        // A click handler on the popup root makes it clickable, so taps on its background are
        // consumed there; this handler only logs.
        pop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("cww", "popview_click");
            }
        });
        pop.findViewById(R.id.bbs_square_forum_tag_close).setOnClickListener(this);
        tagGridView = (DynamicGridViews) pop.findViewById(R.id.bbs_square_forum_tag_gridview);
        tagGridView.setFirstItemNotMove();
        // The grid adapter is backed by customforumTags, and onDragComplete takes that list's
        // order as the new tab order.
        tagGridViewAdapter = new BbsSquareTagAdapter(activity, customforumTags);
        tagGridView.setGridNumColumns(3);
        tagGridView.setAdapter(tagGridViewAdapter);

        tagGridView.setOnDragListener(new DynamicGridViews.OnDragListener() {// 拖拽item交换顺序之后，重新保存元素顺序。
            @Override
            public void onDragStart() {
            }

            @Override
            public void onDragComplete() {
                // After a drag, forumTags is rebuilt from customforumTags and saved as the custom
                // channel order. Strips and per-tab arrays are not rebuilt here; that happens when
                // the popup is dismissed and onDismiss calls getForumTag.
                if (forumTags == null || customforumTags == null) {
                    return;
                }
                forumTags.clear();
                LogUtils.i("cww", "temp===" + tempChannels.size());
                forumTags.addAll(customforumTags);
                LogUtils.i("cww", "temp===" + tempChannels.size());
                currentChannelPosition = forumTags.indexOf(currentChannel);
                Forum.saveCustomChannels(activity, forumTags);
            }
        });
        tagGridView.setLongClickable(true);
        tagGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {// 定义grid tag中item的点击事件
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                // Both branches clear the flag, so every tag from index 1 on loses its selection
                // and index 0 keeps the flag set in getForumTag.
                try {
                    if (forumTags != null) {
                        for (int i = 1; i < forumTags.size(); i++) {
                            if (position == i) {
                                forumTags.get(position).setSelect(false);
                            } else {
                                forumTags.get(i).setSelect(false);
                            }
                        }
                    }
                    if (tagGridViewAdapter != null) {
                        tagGridViewAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Grid clicks are counted with extEvents; strip clicks use extEvents1, so the two
                // entry points report different event ids.
                countTab(position, extEvents);
                onForumTagClick(position);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });

        // Full-screen popup holding the drag grid; created once and reused by bottomwindow.
        popupWindow = SimplePopupWindow.createPopupWindow(activity, pop,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setAnimationStyle(R.style.BbsGridTabModeOutAndIn);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                // A changed order reloads tabs with isDrag true, so getForumTag takes the order
                // saved by onDragComplete instead of the server's and saves it again. The snapshot
                // is then retaken so a later dismiss without changes triggers nothing.
                if (tempChannels != null && forumTags != null) {
                    boolean isChange = !Forum.isTheSameList(tempChannels, forumTags);

                    if (isChange) {
                        getForumTag(true, true);// 标签更改刷新请求接口
                        tempChannels.clear();
                        if (forumTags != null) {
                            for (int i = 0; i < forumTags.size(); i++) {
                                tempChannels.add(forumTags.get(i));
                            }
                        }
                    }
                }
            }
        });

        // 拖拽 end

        resultErrorLl2 = (RelativeLayout) mHeadView.findViewById(R.id.id_result_ll2);

        // Loading view stays up until loadListener hides it 300 ms after the first response.
        mListViewAdapter = new BbsSquareAdapter(getActivity());
        mExceptionView = (CustomException) mView.findViewById(R.id.exceptionView);
        mExceptionView.loading();

        // Two headers come first (tile header, then tab strip), so the code treats list position 2
        // as the first post row; onScroll and setSelection(2) rely on this.
        mListView.addHeaderView(mHeadView);
        mListView.addHeaderView(tabView);
        mListView.setAdapter(mListViewAdapter);
        mListView.setOnScrollListener(scrollListener);
        // Asks the parent BBSMainFragment's ViewPager not to intercept touches while the gallery
        // row is dragged, so the swipe moves the gallery instead of the pager.
        mListViewAdapter.setOnBbsSquareItemListenner(new BbsSquareAdapter.OnBbsSquareItemListenner() {
            @Override
            public void onGalleryTouch() {
                Fragment fragment = getParentFragment();
                if (fragment instanceof BBSMainFragment) {
                    ((BBSMainFragment) fragment).mViewPager.requestDisallowInterceptTouchEvent(true);
                }
            }
        });
        mListView.setPullAndRefreshListViewListener(this);
        mListView.setHeaderDividersEnabled(false);
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Retry skips the ad request and only reloads tabs.
                getForumTag(true, false);
            }
        });

        // Both buttons share the id bbs_square_tag_more, and onClick handles either one by
        // toggling the popup.
        bbsMoreBtnInHeadView.setOnClickListener(this);
        bbsMoreBtnInTabView.setOnClickListener(this);
    }

    private void initRecentView() {
        forumRecentViews = new RelativeLayout[4];
        forumRecentNames = new TextView[4];
        forumRecentBgs = new CornerImageView[4];
        forumRecentViews[0] = (RelativeLayout) mHeadView.findViewById(R.id.forum_recent_one);
        forumRecentViews[1] = (RelativeLayout) mHeadView.findViewById(R.id.forum_recent_two);
        forumRecentViews[2] = (RelativeLayout) mHeadView.findViewById(R.id.forum_recent_three);
        forumRecentViews[3] = (RelativeLayout) mHeadView.findViewById(R.id.forum_recent_four);
        forumRecentNames[0] = (TextView) mHeadView.findViewById(R.id.forum_recent_one_name);
        forumRecentNames[1] = (TextView) mHeadView.findViewById(R.id.forum_recent_two_name);
        forumRecentNames[2] = (TextView) mHeadView.findViewById(R.id.forum_recent_three_name);
        forumRecentNames[3] = (TextView) mHeadView.findViewById(R.id.forum_recent_four_name);
        forumRecentBgs[0] = (CornerImageView) mHeadView.findViewById(R.id.forum_recent_one_bg);
        forumRecentBgs[1] = (CornerImageView) mHeadView.findViewById(R.id.forum_recent_two_bg);
        forumRecentBgs[2] = (CornerImageView) mHeadView.findViewById(R.id.forum_recent_three_bg);
        forumRecentBgs[3] = (CornerImageView) mHeadView.findViewById(R.id.forum_recent_four_bg);
        moreForumBtn = (RelativeLayout) mHeadView.findViewById(R.id.forum_recent_more);
        // 四个最近版块加“更多”按钮等分屏幕宽度，宽高相等
        int itemWidth = (LibEnv.screenWidth - DisplayUtils.convertDIP2PX(getActivity(), 80.0F)) / 5;
        Log.i("lgy", "width==" + itemWidth);
        for (int k = 0; k < forumRecentViews.length; k++) {
            ViewGroup.LayoutParams params = forumRecentViews[k].getLayoutParams();
            params.width = itemWidth;
            params.height = itemWidth;
            forumRecentViews[k].setLayoutParams(params);
        }
        ViewGroup.LayoutParams moreParams = moreForumBtn.getLayoutParams();
        moreParams.width = itemWidth;
        moreParams.height = itemWidth;
        moreForumBtn.setLayoutParams(moreParams);
        for (int k = 0; k < forumRecentViews.length; k++) {
            final int index = k;
            // When there is no read history, every tile counts as a hot-forum click. Otherwise
            // tiles below historyCount count as recent reads and the rest, filled from
            // recommendations, as hot forums; with historyCount 2, tiles 0 and 1 are recent and 2
            // and 3 are hot.
            forumRecentViews[k].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (historyCount == 0) {
                        Mofang.onExtEvent(activity, LibConfig.BBS_HOT_FORUM, "event", null, 0, null, null, null);
                    } else if (index < historyCount) {
                        Mofang.onExtEvent(activity, LibConfig.RECENT_SCAN, "event", null, 0, null, null, null);
                    } else {
                        Mofang.onExtEvent(activity, LibConfig.BBS_HOT_FORUM, "event", null, 0, null, null, null);
                    }
                    // Tiles with no data behind them only send the analytics event.
                    if (mLatelyForums.size() > index) {
                        BbsUITools.startForumActivity(activity, mLatelyForums.get(index).getPid(),
                                mLatelyForums.get(index).getName(), true, LibConfig.BBS_SQUARE, 0);
                    }
                }
            });
        }
        moreForumBtn.setOnClickListener(this);
    }

    /**
     * Single callback for every loadList request; it reads currentPosition when the response
     * arrives, not when the request was sent.
     */
    private RequestCallBackHandler loadListener = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(HttpManager.PCResponse result) {
            return null;
        }

        @Override
        public void onFailure(int errorNo, Exception e) {

            mExceptionView.loadFaile();
            mListView.stopRefresh(false);
            mListView.stopLoadMore();
            // Undoes the increment made by onLoadMore; after a page-1 failure the counter drops to
            // 0 and initUrl raises it back to 1 on the next request.
            pageNo[currentPosition]--;
            enablePullAndLoadMore();
            ArrayList<IntroducePosts.DataBean> postsFromCache = (ArrayList<IntroducePosts.DataBean>) map.get("" + currentPosition);
            // The toast is shown only when the tab already shows cached posts; otherwise the
            // failure view carries the error.
            if (postsFromCache != null && postsFromCache.size() != 0) {
                ToastUtils.exceptionToast(BbsSquareFragment.this.getActivity(), e);
            }
        }

        @Override
        public void onResponse(Object result, HttpManager.PCResponse response) {
            String currentId = "";
            IntroducePosts introducePosts;
            ArrayList<IntroducePosts.DataBean> postsFromCache = (ArrayList<IntroducePosts.DataBean>) map.get("" + currentPosition);
            mListView.setVisibility(View.VISIBLE);
            introducePosts = JsonUtils.fromJson(response.getResponse(), IntroducePosts.class);
            ArrayList<IntroducePosts.DataBean> currentData = null;
            if (introducePosts != null) {
                currentId = introducePosts.getId();
                currentData = new ArrayList<>();
                currentData.addAll(introducePosts.getData());
                // Page counters are taken from the response only when its id matches the current
                // tab's pid, so a late response for a tab the user has left does not overwrite
                // them.
                if (forumTags != null && forumTags.size() > currentPosition
                        && currentId.equals(forumTags.get(currentPosition).getPid())) {
                    pageNo[currentPosition] = Integer.parseInt(introducePosts.getPageNo());
                    total[currentPosition] = introducePosts.getTotal();
                }
            }
            String compareId = "";
            if (forumTags != null && forumTags.size() > 0) {
                compareId = forumTags.get(currentPosition).getPid();
            }
            // On an id mismatch nothing is merged, and the current tab's cached list is shown
            // unchanged.
            if (currentId.equals(compareId)) {
                // Page 1 replaces the cache with the fresh list, and only tab 0 gets the activity
                // and ad rows.
                if (pageNo[currentPosition] == 1) {
                    postsFromCache = currentData;
                    if (currentPosition == 0) {
                        long time = SettingSaveUtil.getBbsClubADCloseTime(getContext());
                        if (time > 0 && System.currentTimeMillis() - time < 24 * 60 * 60 * 1000L) {
                            int dayClosed = new Date(time).getDay();
                            int dayNow = new Date().getDay();
                            if (dayNow == dayClosed) {
                                needLoadAd = false;
                                //若同一天广告已被关闭则，不显示
                                adInfo1 = null;
                            }
                        }


                        //添加顶部操作活动栏目
                        if (introducePosts.getActivityList() != null && introducePosts.getActivityList().size() > 0) {
                            // The insertion order sets the final layout. With posts p0..p19, the
                            // activity row goes in at 3, then ad slot 3 also goes in at 3 and
                            // pushes the activity row to 4, then ad slot 5 goes in at 5. The
                            // result is p0 p1 p2 AD3 ACT AD5 p3... With fewer than three posts the
                            // activity row goes at the end of currentData.
                            currentData.add(Math.min(3, currentData.size()), new IntroducePosts.DataBean("6"));
                            // DataBean("6") is the activity row marker the adapter pairs with this
                            // list; "5" marks the slot-3 ad and "4" the slot-5 ad.
                            mListViewAdapter.setActivityList(introducePosts.getActivityList());
                        }


                        //若同一天广告已被关闭则，不显示
                        if (!ClassConfig.isClub && needLoadAd && currentData.size() > 5 && adInfo1 != null && !TextUtils.isEmpty(adInfo1.getContent())) {
                            // The size check runs after the activity row was added, so 5 posts
                            // plus that row give 6 and still let the slot-3 ad in.
                            currentData.add(3, new IntroducePosts.DataBean("5"));
                            mListViewAdapter.setAdInfo1(adInfo1);
                        }

                        // The slot-5 ad checks its title rather than its content and does not
                        // depend on needLoadAd.
                        if (!ClassConfig.isClub && currentData.size() > 5 && adInfo != null && !TextUtils.isEmpty(adInfo.getTitle())) {
                            currentData.add(5, new IntroducePosts.DataBean("4"));
                            mListViewAdapter.setAdInfo(adInfo);
                        }

                    }
                } else {
                    // Later pages append only posts whose tid is not cached yet. Example: with
                    // tids 1..20 cached and page 2 returning 19..38, tids 19 and 20 are skipped
                    // and 21..38 appended; with no cache, nothing is merged.
                    if (postsFromCache != null
                            && currentData != null && currentData.size() > 0) {
                        for (int i = 0; i < currentData.size(); i++) {
                            IntroducePosts.DataBean postsFromNet = currentData.get(i);
                            boolean isInCache = false;
                            for (IntroducePosts.DataBean postsInCache : postsFromCache) {
                                if (String.valueOf(postsFromNet.getTid()).equals(String.valueOf(postsInCache.getTid()))) {
                                    isInCache = true;
                                    break;
                                }
                            }
                            if (!isInCache) {
                                postsFromCache.add(postsFromNet);
                            }
                        }
                    }
                }

                // The list is stored even when it is null, as happens for a later page with no
                // cache.
                map.put("" + currentPosition, postsFromCache);
            }
            ArrayList<IntroducePosts.DataBean> actual = postsFromCache;
            mListViewAdapter.setData(actual);
            mListViewAdapter.setCurrentTabIndex(currentPosition);
            mListViewAdapter.notifyDataSetChanged();
            if (hadLoad != null) {
                // The first load of a tab while the pinned strip is visible jumps to position 2,
                // the first post below the headers, so the strip stays pinned.
                if (!hadLoad[currentPosition] && isHeadTabVisible) {
                    mListView.setSelection(2);
                }
                hadLoad[currentPosition] = true;
            }

            enablePullAndLoadMore();
            stopLoadMoreOrRefresh(true);
            // isRefresh starts true, so the first load also plays the refresh banner; it is
            // cleared one second later, after showToast.
            if (isRefresh) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showToast();
                        isRefresh = false;
                    }
                }, 1000);
            }

            try {//平滑滑动到当前item
                View childAt = ((LinearLayout) scrollView1.getChildAt(0)).getChildAt(currentPosition);
                // Centers the tab: its left edge minus half the free width. Example: left 400,
                // width 100, strip 1000 gives 400 - 450 = -50, and smoothScrollTo clamps that to
                // 0. An exact 0 result falls back to measuring the pinned strip.
                int sx = childAt.getLeft() - (scrollView1.getWidth() - childAt.getWidth()) / 2;
                if (sx == 0) {
                    childAt = ((LinearLayout) scrollView.getChildAt(0)).getChildAt(currentPosition);
                    sx = childAt.getLeft() - (scrollView.getWidth() - childAt.getWidth()) / 2;
                }
                scrollView.smoothScrollTo(sx, 0);
                scrollView1.smoothScrollTo(sx, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Hides the loading view 300 ms after the list is filled.
                    mExceptionView.loaded();
                }
            }, 300);
        }
    };

    boolean needLoadAd = true;
    private boolean isRefresh = true;

    /**
     * 页面滑动的事件监听
     */
    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // Index above 1 means both headers have scrolled off, so the pinned strip is shown and
            // highlighted; otherwise the in-list strip is highlighted.
            if (firstVisibleItem > 1) {
                mHeadVieTab.setVisibility(View.VISIBLE);
                changeState(currentPosition, typesTextViews);
                isHeadTabVisible = true;
            } else {
                mHeadVieTab.setVisibility(View.GONE);
                changeState(currentPosition, typesTextViews1);
                isHeadTabVisible = false;
            }
            if (listLocation != null) {
                listLocation[currentPosition] = mListView.getFirstVisiblePosition();
            }
            // Putting the last reported offset back onto both strips on every scroll event keeps
            // them aligned while only one is visible.
            if (scrollView != null && scrollView1 != null) {
                scrollView.scrollTo(hl, ve);
                scrollView1.scrollTo(hl, ve);
            }

        }
    };
    /**
     * Tab name to analytics event id: extEvents1 for taps on either strip, extEvents for taps in
     * the popup grid. Names missing from a map are not reported.
     */
    HashMap<String, Integer> extEvents1 = new HashMap<String, Integer>();
    HashMap<String, Integer> extEvents = new HashMap<String, Integer>();

    private void showHeadTabView() {
        // Rebuilds the pinned strip from forumTags and records its horizontal offset into hl and
        // ve for onScroll.
        scrollView.setOnScrollChangedListener(new CustomHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int t, int x, int v, int oldt) {
                hl = t;
                ve = x;
            }
        });
        LinearLayout tabs = (LinearLayout) mHeadVieTab.findViewById(R.id.ll_bbs_square_typeList);
        tabs.removeAllViews();
        typesTextViews = new TextView[forumTags.size()];
        views = new View[forumTags.size()];
        for (int i = 0; i < forumTags.size(); i++) {
            View typeView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.lib_fragment_bbs_square_forum_type_item, null);
            // The view id is the tab index (0..n-1), and the click handler reads it back as the
            // tab position.
            typeView.setId(i);
            typeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countTab(v.getId(), extEvents1);
                    onForumTagClick(v.getId());
                }
            });
            TextView typeTextView = (TextView) typeView.findViewById(R.id.tv_bbs_square_forum);
            typeTextView.setText(forumTags.get(i).getName());
            tabs.addView(typeView);
            typesTextViews[i] = typeTextView;
            views[i] = typeView;
        }
        changeState(currentPosition, typesTextViews);
    }

    private void showTabView() {
        // Mirrors showHeadTabView for the strip inside the list header, with its own arrays and
        // the same offset fields.
        scrollView1.setOnScrollChangedListener(new CustomHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int t, int x, int v, int oldt) {
                hl = t;
                ve = x;
            }
        });
        LinearLayout tabs = (LinearLayout) tabView.findViewById(R.id.ll_bbs_square_typeList);
        tabs.removeAllViews();
        typesTextViews1 = new TextView[forumTags.size()];
        views1 = new View[forumTags.size()];
        for (int i = 0; i < forumTags.size(); i++) {
            View typeView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.lib_fragment_bbs_square_forum_type_item, null);
            typeView.setId(i);
            typeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countTab(v.getId(), extEvents1);
                    onForumTagClick(v.getId());
                }
            });
            TextView typeTextView = (TextView) typeView.findViewById(R.id.tv_bbs_square_forum);
            typeTextView.setText(forumTags.get(i).getName());
            tabs.addView(typeView);
            typesTextViews1[i] = typeTextView;
            views1[i] = typeView;
        }
        changeState(currentPosition, typesTextViews1);
    }

    private void onForumTagClick(int i) {
        // Sets the tab index used by every per-tab array, the map key and the next loadList.
        currentPosition = i;
        currentChannelPosition = i;
        currentChannel = forumTags.get(i);
        // Only the pinned strip is restyled here; the in-list strip is restyled on the next
        // onScroll call.
        changeState(currentPosition, typesTextViews);
        int sx = 0;
        try {
            View childAt = ((LinearLayout) scrollView1.getChildAt(0)).getChildAt(i);
            sx = childAt.getLeft() - (scrollView1.getWidth() - childAt.getWidth()) / 2;
            if (sx == 0) {
                childAt = ((LinearLayout) scrollView.getChildAt(0)).getChildAt(i);
                sx = childAt.getLeft() - (scrollView.getWidth() - childAt.getWidth()) / 2;
            }

        } catch (Exception e) {
        }
        // If measuring throws, sx stays 0 and both strips scroll to the start.
        scrollView.smoothScrollTo(sx, 0);
        scrollView1.smoothScrollTo(sx, 0);

        ArrayList<IntroducePosts.DataBean> cache = (ArrayList<IntroducePosts.DataBean>) map.get("" + currentPosition);


        // Cached rows are shown or loaded in place when arrays are not built yet, the tab was
        // loaded before, or the pinned strip is visible. Only a first visit with the pinned strip
        // hidden takes the else branch, which empties the list and loads.
        if (hadLoad == null || hadLoad[currentPosition] || isHeadTabVisible) {

            if (cache != null && cache.size() > 0) {
                mListViewAdapter.setData(cache);
                mListViewAdapter.setCurrentTabIndex(currentPosition);
                mListViewAdapter.notifyDataSetChanged();
            } else {
                // With no cached rows, the list is hidden behind the loading view until
                // loadListener makes it visible again.
                mListView.setVisibility(View.GONE);
                mExceptionView.loading();
                loadList(currentPosition);
            }

            // With the strip pinned, a saved position inside the headers (0 or 1) is raised to 2
            // so switching tabs keeps the strip pinned.
            if (isHeadTabVisible && listLocation[currentPosition] < 2) {
                listLocation[currentPosition] = 2;
                mListView.setSelection(listLocation[currentPosition]);
            }
        } else {
            mExceptionView.loading();
            mListViewAdapter.setCurrentTabIndex(currentPosition);
            // setData(null) empties the rows while the first page of this tab loads.
            mListViewAdapter.setData(null);
            mListViewAdapter.notifyDataSetChanged();
            loadList(currentPosition);
        }

    }

    private void changeState(int position, TextView[] textViews) {
        // Returns silently for a missing array, no tabs, or an index past the array; the selected
        // tab gets 20 sp bold and the others 14 sp normal.
        if (textViews == null || forumTags == null || forumTags.size() <= 0 || position >= textViews.length) {
            return;
        }
        for (int j = 0; j < textViews.length; j++) {
            if (j != position) {
                textViews[j].setTextSize(14);
                textViews[j].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textViews[j].setSelected(false);
            } else {
                textViews[j].setTextSize(20);
                textViews[j].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textViews[j].setSelected(true);
            }
        }
    }

    private void countTab(int position, HashMap<String, Integer> eventIds) {
        if (forumTags == null || forumTags.size() <= 0) {
            return;
        }
        // Looks the event up by the tab's display name; tabs not in the map send nothing.
        String name = forumTags.get(position).getName();
        if (eventIds.containsKey(name)) {
            Mofang.onExtEvent(getActivity(), eventIds.get(name), "event", null, 0, null, null, null);
        }


    }

    private void upLately() {
        // Reads history on a background thread and updates the tiles in onPostExecute on the UI
        // thread. With no history, the tiles come from recommendForums, which is empty until the
        // first tab response fills it.
        new AsyncTask<Void, Void, List<ReadHistory>>() {

            @Override
            protected List<ReadHistory> doInBackground(Void... params) {
                return ReadHistoryUtil.getUnCollectedRead4Size(activity);
            }

            @Override
            protected void onPostExecute(List<ReadHistory> result) {
                if (result != null && result.size() > 0) {
                    displayRecommendForumByReadHistory(result);
                } else {
                    historyCount = 0;
                    displayRecommendForumByForum(recommendForums);
                }
            }
        }.execute();
    }

    /**
     * Linear search by pid that returns the first matching index, or -1 when the list is null or
     * holds no match. Because of the "" + valus concatenation, a null id is compared as the text
     * "null".
     */
    private int getObjectById(ArrayList<Forum> recommendForums, String valus) {
        int valu = -1;
        if (recommendForums != null) {
            for (int i = 0; i < recommendForums.size(); i++) {
                if (recommendForums.get(i).getPid().equals("" + valus)) {
                    valu = i;
                    break;
                }

            }
        }
        return valu;
    }

    private int historyCount = 0;

    /**
     * 以阅读记录显示推荐
     */
    private void displayRecommendForumByReadHistory(List<ReadHistory> result) {
        // Tiles beyond the entries filled here keep their earlier text and image; clicks on them
        // do nothing because mLatelyForums is shorter.
        mLatelyForums.clear();
        if (result != null && result.size() > 0) {
            int count = result.size();
            // historyCount keeps the full history size, which can exceed 4; the tile click handler
            // compares tile indexes against it.
            historyCount = count;
            for (int k = 0; k < count && k < 4; k++) {
                Forum readForum = new Forum();
                readForum.setPid(result.get(k).getReadId());
                readForum.setPname(result.get(k).getReadTittl());
                readForum.setLogo(result.get(k).getReadUrl());
                mLatelyForums.add(readForum);
                forumRecentNames[k].setText(readForum.getPname());
                Log.e("cww", "logo_pos==" + k + "~~~logo_url ===" + readForum.getLogo());
                ImageLoader.load(readForum.getLogo(), forumRecentBgs[k], R.drawable.bbs_image_default, R.drawable.bbs_image_default, null);

            }
            // Four or more entries fill every tile, so no recommendations are needed.
            if (count >= 4) {
                return;
            }
            //阅读记录不足4条时的补齐
            //先将最新记录与热点总版块中的推荐进行对比，记录重复项的位置，然后以下不满4条的记录，外加新数组的长度去补齐第一步的不足。
            ArrayList<Forum> temprecommendForums = new ArrayList<Forum>();
            temprecommendForums.clear();
            temprecommendForums.addAll(recommendForums);

            // Removes recommended forums already shown from history, then fills the free tiles in
            // order. Example: history ids 11 and 22 with recommended 22, 33, 44 leaves 33 and 44
            // for tiles 2 and 3.
            if (recommendForums != null && result != null && recommendForums.size() > 0) {
                for (int k = 0; k < result.size(); k++) {
                    for (int p = 0; p < recommendForums.size(); p++) {
                        if (("" + result.get(k).getReadId()).equals(recommendForums.get(p).getPid())) {
                            temprecommendForums.remove(getObjectById(temprecommendForums, recommendForums.get(p).getPid()));
                        }
                    }
                }
            }
            Log.e("cww", "temprecommendForums===" + temprecommendForums.size());
            Log.e("cww", "recommendForums===" + recommendForums.size());

            if (temprecommendForums.size() > 0) {
                // j + count < 4 stops at the last tile; count is below 4 here.
                for (int j = 0; j < temprecommendForums.size() && j + count < 4; j++) {
                    forumRecentNames[j + count].setText(temprecommendForums.get(j).getPname());

                    Forum tempforum = new Forum();
                    tempforum.setPid(temprecommendForums.get(j).getPid());
                    tempforum.setPname(temprecommendForums.get(j).getPname());
                    tempforum.setLogo(temprecommendForums.get(j).getLogo());
                    mLatelyForums.add(tempforum);
                    ImageLoader.load(temprecommendForums.get(j).getLogo(), forumRecentBgs[j + count], R.drawable.bbs_image_default, R.drawable.bbs_image_default, null);
                    Log.e("cww", "logo_pos==" + j + "~~~logo_url ===" + temprecommendForums.get(j).getLogo());

                }
            }

        }
    }

    private void displayRecommendForumByForum(List<Forum> result) {
        // Fills up to four tiles from the given list in order, copying pid, name and logo.
        mLatelyForums.clear();
        if (result != null && result.size() > 0) {
            int count = result.size();
            for (int k = 0; k < count && k < 4; k++) {
                Forum readForum = new Forum();
                readForum.setPid(result.get(k).getPid());
                readForum.setPname(result.get(k).getPname());
                readForum.setLogo(result.get(k).getLogo());
                mLatelyForums.add(readForum);
                forumRecentNames[k].setText(readForum.getPname());
                ImageLoader.load(readForum.getLogo(), forumRecentBgs[k], R.drawable.bbs_image_default, R.drawable.bbs_image_default, null);
            }
        }
    }

    /**
     * Saved custom channel order, read again at the start of every getForumTag call; null when
     * none has been saved.
     */
    List<Forum> localCustomChannels = null;

    /**
     * isTab rebuilds the per-tab arrays and both strips and loads the list; isDrag uses the saved
     * custom order instead of the server list and saves it again in initForumTab. The request
     * always forces the network.
     */
    private void getForumTag(final boolean isTab, final boolean isDrag) {
        localCustomChannels = Forum.getCustomChannels(activity);

        String url = UrlBuilder.url(Urls.BBS_FORUM_TAG).param("inreview", "0").param("v", LibEnv.versionName).build();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse result) {
                return null;
            }

            @Override
            public void onFailure(int errorNo, Exception e) {

                // Toasts only when the current tab has no cached posts; the failure view is shown
                // either way.
                mExceptionView.loadFaile();
                ArrayList<IntroducePosts.DataBean> temp = (ArrayList<IntroducePosts.DataBean>) map.get("" + currentPosition);
                if (temp == null) {
                    ToastUtils.exceptionToastWithView(mExceptionView, e);
                }

            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                // forumTags is cleared in place because customforumTags, tempChannels and the
                // adapters refer to the same Forum objects.
                if (forumTags != null && forumTags.size() > 0) {
                    forumTags.clear();
                }
                String r = "";
                if (response != null) {
                    r = response.getResponse();
                }
                if (TextUtils.isEmpty(r)) {
                    mExceptionView.loaded();
                    ArrayList<IntroducePosts.DataBean> temp = (ArrayList<IntroducePosts.DataBean>) map.get("" + currentPosition);
                    if (temp == null) {
                        ToastUtils.exceptionToastWithView(mExceptionView, null);
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(r);
                        JSONArray tabList = jsonObject.optJSONArray("tabList");
                        // With no saved order, the server order is used as is; otherwise the
                        // server list goes through Forum.verdictChannels, or on a drag reload is
                        // replaced by the saved list.
                        if (localCustomChannels == null) {
                            for (int i = 0; i < tabList.length(); i++) {
                                JSONObject tag = (JSONObject) tabList.get(i);
                                Forum pos = new Forum();
                                pos.setPid(tag.getString("id"));
                                pos.setPname(tag.getString("value"));
                                forumTags.add(i, pos);
                            }
                        } else {
                            if (!isDrag) {//如果不是编辑标签
                                List<Forum> currentChannels = new ArrayList<Forum>();
                                for (int i = 0; i < tabList.length(); i++) {
                                    JSONObject tag = (JSONObject) tabList.get(i);
                                    Forum pos = new Forum();
                                    pos.setPid(tag.getString("id"));
                                    pos.setPname(tag.getString("value"));
                                    currentChannels.add(i, pos);
                                }

                                List<Forum> forums = Forum.verdictChannels(getContext(), currentChannels);
                                forumTags.addAll(forums);

                            } else {
                                if (localCustomChannels != null) {
                                    forumTags.addAll(localCustomChannels);
                                }
                            }
                        }


                        // The first call only creates an empty snapshot; initForumTab fills it
                        // right after.
                        if (tempChannels == null) {
                            tempChannels = new ArrayList<Forum>();
                        } else {
                            tempChannels.clear();
                            if (forumTags != null) {
                                for (int i = 0; i < forumTags.size(); i++) {
                                    tempChannels.add(forumTags.get(i));
                                }
                            }
                        }

                        // Marks the first tab selected, and the grid click handler never clears
                        // index 0.
                        if (forumTags != null && forumTags.size() >= 1) {
                            forumTags.get(0).setSelect(true);
                        }
                        initForumTab(isDrag);
                        JSONArray recommendForumList = jsonObject.optJSONArray("recommendForums");

                        recommendForums.clear();
                        if (recommendForumList != null && recommendForumList.length() > 0) {
                            for (int i = 0; i < recommendForumList.length(); i++) {
                                JSONObject tag = (JSONObject) recommendForumList.get(i);
                                Forum pos = new Forum();
                                // forumId arrives as a number and is stored as text so it can be
                                // compared with history ids.
                                pos.setPid("" + tag.getInt("forumId"));
                                pos.setPname(tag.getString("forumName"));
                                pos.setLogo(tag.getString("forumIcon"));
                                recommendForums.add(i, pos);
                            }
                        }


                        // The header tiles are refreshed now that recommendForums holds fresh
                        // data.
                        upLately();

                        // LibConfig.tab is a one-shot request to open a tab by its trimmed name;
                        // it is cleared only when a match is found.
                        if (!TextUtils.isEmpty(LibConfig.tab)) {
                            for (int i = 0; i < forumTags.size(); i++) {
                                if (LibConfig.tab.equals(forumTags.get(i).getPname().trim())) {
                                    currentPosition = i;
                                    LibConfig.tab = null;
                                    break;
                                }
                            }
                        }

                        if (isTab) {
                            // New arrays drop every page counter, total, load flag and saved
                            // position, and only tab 0 counts as loaded. The map cache is not
                            // cleared, so its index keys still point at posts from the earlier
                            // order.
                            total = new int[forumTags.size()];
                            pageNo = new int[forumTags.size()];
                            hadLoad = new boolean[forumTags.size()];
                            if (hadLoad != null && hadLoad.length > 0) {
                                hadLoad[0] = true;
                            }
                            listLocation = new int[forumTags.size()];
                            showHeadTabView();
                            showTabView();

                            // Loads page 1 of currentPosition, which may have been moved by
                            // LibConfig.tab above.
                            loadList(currentPosition);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // A JSON error, or an empty tab list inside initForumTab, ends here and
                        // shows the toast only when nothing is cached.
                        mExceptionView.loaded();
                        ArrayList<IntroducePosts.DataBean> temp = (ArrayList<IntroducePosts.DataBean>) map.get("" + currentPosition);
                        if (temp == null) {
                            ToastUtils.exceptionToastWithView(mExceptionView, e);
                        }
                    }
                }
                // The guide callback runs after every response, including empty and unparsable
                // ones, but not after a request failure.
                if (bbsGuideInterface != null) {
                    bbsGuideInterface.bbsGuide();
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, url);

    }

    private boolean isContentInArrayListLike(List<Forum> a,
                                             List<Forum> b) {
        // Null lists give false and lists of different size give true. For equal sizes, every
        // element of a is compared with b's first element and every element of b with a's first,
        // by pid and pname. So [x, y] against [x, y] with x and y different returns false; two
        // empty lists return true.
        if (a == null || b == null) {
            return false;
        }
        if (a.size() != b.size()) {
            return true;
        }
        for (int i = 0; i < a.size(); i++) {
            if (b.size() > 0) {
                Forum tempA = null, tempB = null;
                tempA = a.get(i);
                tempB = b.get(0);
                if (tempA.getPid().equals(tempB.getPid())
                        && tempA.getPname().equals(tempB.getPname())) {

                } else {
                    return false;
                }
            }
        }
        for (int j = 0; j < b.size(); j++) {
            if (a.size() > 0) {
                Forum tempA = null, tempB = null;
                tempA = a.get(0);
                tempB = b.get(j);
                if (tempA.getPid().equals(tempB.getPid())
                        && tempA.getPname().equals(tempB.getPname())) {

                } else {
                    return false;
                }
            }
        }
        return true;
    }

    private void initForumTab(boolean isDrag) {
        if (forumTags != null) {
            // customforumTags receives the same Forum objects as forumTags, so changes to a tag's
            // fields show in both lists.
            if (customforumTags != null) {
                customforumTags.clear();
            } else {
                customforumTags = new ArrayList<Forum>();
            }

            for (int i = 0; i < forumTags.size(); i++) {
                customforumTags.add(forumTags.get(i));
            }
            if (tempChannels == null) {
                tempChannels = new ArrayList<Forum>();
            } else {
                tempChannels.clear();
                if (forumTags != null) {
                    for (int i = 0; i < forumTags.size(); i++) {
                        tempChannels.add(forumTags.get(i));
                    }
                }
            }

            // forumTags.get(0) throws on an empty list; getForumTag calls this inside its try, so
            // that case reaches its catch.
            channelFirst = forumTags.get(0);
            currentChannel = channelFirst;
            // Only drag reloads persist the order here; the other tab loads leave the saved order
            // as it was.
            if (isDrag) {
                Forum.saveCustomChannels(activity, forumTags);
            }


        }
        tagGridViewAdapter.setTagForums(customforumTags);
        if (tagGridViewAdapter != null) {
            tagGridViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * True only when both lists have the same size and the same pid at every index, for example
     * [a, b] and [a, b], but not [a, b] and [b, a]. Null lists throw.
     */
    public static boolean eqList(List<Forum> aList , List<Forum> bList) {
        boolean flag = false;
        int aSize = aList.size();
        int bSize = bList.size();

        if (aSize == bSize) {
            for (int i = 0; i < aList.size(); i++) {
                if (!aList.get(i).getPid().equals(bList.get(i).getPid())) {
                    return flag;
                }
            }
            flag = true;
        }
        return flag;
    }

    private void showToast() {
        // Nudges the list by one pixel, then plays a 2.5 s animation on the result banner only
        // when it is on screen.
        mListView.scrollTo(0, 1);

        ToastAnimation toastAnimation = new ToastAnimation();
        toastAnimation.setDuration(2500);
        if (resultErrorLl2.isShown()) {
            resultErrorLl2.startAnimation(toastAnimation);
        }
    }

    private void loadList(int i) {
        // With no tabs, loads the default tag "0" named 最新精选 (also a key in the event maps). The
        // page number always comes from currentPosition, so callers pass currentPosition as i.
        if (forumTags == null || forumTags.size() <= 0 || i > forumTags.size()) {
            initUrl("0", "最新精选");
        } else {
            initUrl(forumTags.get(i).getPid(), forumTags.get(i).getPname());
        }
        HashMap<String, String> cookie = new HashMap<String, String>();
        // The extra cookie is sent only within 420 * 1000 ms, that is 7 minutes, of the saved
        // cookie time.
        if (addGTHCS()) {
            cookie.put("Cookie", "gthcs=gothoughtHCS");
        }
        // listUrl is a static field written by initUrl just above and read here.
        HttpManager.getInstance().asyncRequest(listUrl, loadListener, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, listUrl, cookie, null);
    }

    private boolean addGTHCS() {
        long cookGTHCSTime = SettingSaveUtil.getCookGTHCSTime(activity);
        if (System.currentTimeMillis() - cookGTHCSTime < 420 * 1000L) {
            return true;
        }
        return false;
    }

    private static String listUrl;

    private void initUrl(String id, String name) {
        // Raises 0 or below to page 1, which covers fresh arrays and the decrement after a failed
        // refresh.
        if (pageNo[currentPosition] < 1) {
            pageNo[currentPosition] = 1;
        }
        // The pageSize parameter is a literal 20, matching the pageSize field that
        // checkIfOverPageLimit divides by.
        listUrl = UrlBuilder.url(Urls.BBS_YOU_LIKE_POSTS_LIST)
                .param("pageNo", pageNo[currentPosition]).param("pageSize", 20)
                .param("tagName", name)
                .param("inreview", 0).param("id", id).build();
    }

    private void enablePullAndLoadMore() {
        // Both gestures are turned back on after every response or failure.
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
    }

    private void stopLoadMoreOrRefresh(boolean success) {
        // Ends both the refresh and the load-more indicators, since the same callback serves
        // pull-to-refresh and paging.
        mListView.stopRefresh(success);
        mListView.stopLoadMore();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bbs_square_tag_more) {
            // Either "more" button toggles the popup, which always opens anchored to the in-list
            // strip's button.
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_MORE, "event", null, 0, null, null, null);
                bottomwindow(bbsMoreBtnInTabView);
            }
        } else if (v.getId() == R.id.forum_recent_more) {

            Mofang.onExtEvent(activity, LibConfig.POST_FORUM_HOME_HOT, "event", null, 0, null, null, null);
            IntentUtils.startActivity(getActivity(), BbsFoundActivity.class, null);
        } else if (v.getId() == R.id.bbs_square_forum_tag_close) {
            // Dismissing runs onDismiss, which reloads the tabs if the drag changed their order.
            popupWindow.dismiss();
        }

    }

    @Override
    public void onRefresh() {
        // Does nothing before the first tab response has created the per-tab arrays.
        if (pageNo == null) {
            return;
        }
        pageNo[currentPosition] = 1;
        // When neither ad has loaded, the whole chain is retried from the ad request; otherwise
        // only tabs and the list reload. Both paths end in getForumTag(true, false), which
        // recreates the page arrays.
        if (adInfo == null && adInfo1 == null) {
            getAdInfo();
        } else {
            getForumTag(true, false);
        }
        // Read by loadListener when the response arrives, to play the refresh banner.
        isRefresh = true;
    }

    @Override
    public void onLoadMore() {
        // Requires the arrays from getForumTag; the page counter goes up before the request and
        // onFailure lowers it again.
        isRefresh = false;
        boolean isOverPageLimit = checkIfOverPageLimit();
        if (!isOverPageLimit) {
            pageNo[currentPosition]++;
            loadList(currentPosition);
        } else {
            mListView.stopLoadMore();
            ToastUtils.show(getActivity(), "数据已加载完!", Toast.LENGTH_SHORT);
        }
    }

    // 弹出底部窗口
    private void bottomwindow(View v) {
        // Does nothing while the popup is already open. The popup is shown with bottom-left
        // gravity and a y offset equal to the negative of the anchor's on-screen y.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.LEFT, 0, -location[1]);
    }

    private boolean checkIfOverPageLimit() {
        // Page count is total / pageSize rounded up: total 45 gives 2 + 1 = 3, so on page 3 this
        // returns true. A total of 0 gives 0 pages, so load-more stops at once.
        int page = (total[currentPosition] / pageSize)
                + (((total[currentPosition] % pageSize) == 0) ? 0 : 1);
        return page <= pageNo[currentPosition];
    }

    private void initExtEvent() {
        // Both maps hold the same 13 tab names; extEvents1 ids count strip taps and extEvents ids
        // count grid taps.
        extEvents1.put("最新精选", LibConfig.BBS_TAB_N1);
        extEvents1.put("女神驾到", LibConfig.BBS_TAB_N2);
        extEvents1.put("提车汇总", LibConfig.BBS_TAB_N3);
        extEvents1.put("车友聚会", LibConfig.BBS_TAB_N4);
        extEvents1.put("用车保养", LibConfig.BBS_TAB_N5);
        extEvents1.put("车视界", LibConfig.BBS_TAB_N6);
        extEvents1.put("改装一族", LibConfig.BBS_TAB_N7);
        extEvents1.put("全民直播", LibConfig.BBS_TAB_N8);
        extEvents1.put("首发领跑", LibConfig.BBS_TAB_N9);
        extEvents1.put("旅行游记", LibConfig.BBS_TAB_N10);
        extEvents1.put("摄友族", LibConfig.BBS_TAB_N11);
        extEvents1.put("生活杂谈", LibConfig.BBS_TAB_N12);
        extEvents1.put("萌娃秀场", LibConfig.BBS_TAB_N13);

        extEvents.put("最新精选", LibConfig.BBS_TAB_NN1);
        extEvents.put("女神驾到", LibConfig.BBS_TAB_NN2);
        extEvents.put("提车汇总", LibConfig.BBS_TAB_NN3);
        extEvents.put("车友聚会", LibConfig.BBS_TAB_NN4);
        extEvents.put("用车保养", LibConfig.BBS_TAB_NN5);
        extEvents.put("车视界", LibConfig.BBS_TAB_NN6);
        extEvents.put("改装一族", LibConfig.BBS_TAB_NN7);
        extEvents.put("全民直播", LibConfig.BBS_TAB_NN8);
        extEvents.put("首发领跑", LibConfig.BBS_TAB_NN9);
        extEvents.put("旅行游记", LibConfig.BBS_TAB_NN10);
        extEvents.put("摄友族", LibConfig.BBS_TAB_NN11);
        extEvents.put("生活杂谈", LibConfig.BBS_TAB_NN12);
        extEvents.put("萌娃秀场", LibConfig.BBS_TAB_NN13);
    }


    /**
     * Host callback run after each tab-list response; getter and setter below hold a single
     * listener.
     */
    public interface BbsGuideInterface {
        public void bbsGuide();
    }

    public BbsGuideInterface getBbsGuideInterface() {
        return bbsGuideInterface;
    }

    public void setBbsGuideInterface(
            BbsGuideInterface bbsGuideInterface) {
        this.bbsGuideInterface = bbsGuideInterface;
    }

}
