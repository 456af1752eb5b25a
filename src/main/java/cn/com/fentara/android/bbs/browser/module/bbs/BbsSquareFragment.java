/*
 * Shows a tabbed list of posts grouped by forum tags, with a drop-down grid panel of the same
 * tags, a strip of recently read forums and optional ad rows in the first page. There are two
 * horizontal tag bars: one is a list header, and the other is a pinned copy shown once the list
 * scrolls past both headers. On creation it fetches ad data (skipped in club mode), then the tag
 * list, then the first page of posts for the selected tag; every list response goes through the
 * shared loadListener. Each tag keeps its posts in map (keyed by the tab index as a string) and
 * its page number, total, loaded flag and scroll row in arrays indexed like forumTags. Those
 * arrays exist only after a successful tag response, so paging and list loading depend on
 * getForumTag(true) having run first.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.ad.AdUtils;
import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.browser.module.model.IntroducePosts;
import cn.com.fentara.android.bbs.browser.module.model.ReadHistory;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.ToastAnimation;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.config.ClassConfig;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.config.LibEnv;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.CustomHorizontalScrollView;
import cn.com.fentara.android.bbs.common.widget.SimplePopupWindow;
import cn.com.fentara.android.bbs.common.widget.dragwidget.DynamicGridView;
import cn.com.fentara.android.bbs.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Listens for clicks on both tag-panel buttons and for pull-to-refresh and load-more on the list.
 * The two tag bars stay in step by sharing currentPosition for the highlight and hl/ve for the
 * horizontal offset.
 */
public class BbsSquareFragment extends Fragment implements View.OnClickListener, PullToRefreshListView.PullAndRefreshListViewListener {

    /**
     * Last list URL built by initUrl and sent by loadList; being static, it is shared by every
     * instance of this fragment and overwritten on each load.
     */
    private static String listUrl = null;
    /**
     * True while the pinned tag bar is shown. It decides whether a tab switch reloads behind the
     * loading view or keeps the list at row 2 so the tabs stay pinned.
     */
    private boolean isHeadTabVisible;
    private PullToRefreshListView mListView;
    private View mHeadView;
    private BbsSquareAdapter mListViewAdapter;
    private CustomException mExceptionView;
    private LinearLayout mRelLately;
    /**
     * Rebuilt on each resume from the read history; only the first two entries back the two
     * shortcut texts.
     */
    private ArrayList<Forum> mLatelyForums = new ArrayList<Forum>();
    private TextView commonForumOne, commonForumTwo;
    private View tabView, mView;
    private CustomHorizontalScrollView scrollView, scrollView1;
    private ImageButton bbsMoreBtnInHeadView, bbsMoreBtnInTabView;
    private DynamicGridView tagGridView;
    private BbsSquareTagAdapter tagGridViewAdapter;
    /**
     * Tags from the tag request, in server order; an index into this list is the tab position used
     * by the per-tab arrays, the map keys and the view ids of the tag bar items.
     */
    private ArrayList<Forum> forumTags = new ArrayList<Forum>();
    /**
     * typesTextViews belongs to the pinned bar (mHeadVieTab) and typesTextViews1 to the in-list
     * bar (tabView); both hold one TextView per tag.
     */
    private TextView[] typesTextViews, typesTextViews1;
    private View[] views, views1;
    /**
     * Index into forumTags of the selected tab; the list callbacks read it when a response
     * arrives, not when the request was sent.
     */
    private int currentPosition = 0;
    /**
     * Used only by checkIfOverPageLimit; initUrl sends the same page size as a literal 20.
     */
    private int pageSize = 20;
    /**
     * Per-tab cache of loaded posts, keyed by the tab index as a string ("0", "1", ...), with
     * ArrayList<IntroducePosts.DataBean> values.
     */
    private Map<String, Object> map = new HashMap<String, Object>();
    private Activity activity;
    private PopupWindow popupWindow;
    private View mHeadVieTab = null;
    private ImageView bgImageView;
    private LinearLayout mHeadLayout;
    /**
     * Per-tab arrays total, pageNo, hadLoad and listLocation are reallocated by getForumTag(true)
     * to the tag count; they are null before the first tag response.
     */
    private int[] total;
    private int[] pageNo;
    /**
     * Whether a tab's posts have been shown at least once; tab 0 starts true because getForumTag
     * loads it immediately.
     */
    private boolean[] hadLoad;
    /**
     * First visible list row per tab, written on every scroll event.
     */
    private int[] listLocation;
    private RelativeLayout resultErrorLl, resultErrorLl2;
    private TextView coutnTv, coutnTv2;
    private TextView line2, line3;
    private FrameLayout mBbsFl;
    /**
     * Read from preferences by showBgView and checked when the tag panel closes, so the guide
     * image is hidden and the flag saved only after a first-time showing.
     */
    private boolean isFirstInBbsSquare;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is built once and reused. On later calls it is removed from its previous
        // parent by clearing that parent's children, because a view can only have one parent when
        // it is returned again.
        if (mView == null) {
            mView = inflater.inflate(R.layout.lib_bbs_square_layout, null);
            mHeadView = inflater.inflate(R.layout.lib_bbs_square_head_layout, null);
            tabView = inflater.inflate(R.layout.lib_fragment_bbs_square_forum_type, null);
            // initView must run before getAdInfo, because every request callback uses
            // mExceptionView, mListView and the adapter that initView sets up.
            initView();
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
        // Refreshes the recent-forum shortcuts on each resume, so forums read in another screen
        // show up when the user comes back.
        upLately();
    }

    /**
     * adInfo is filled from the second ad key in the ad response, and adInfo1 from the first key;
     * loadListener inserts their rows into page one of tab 0.
     */
    private AdUtils.AdInfo adInfo;
    private AdUtils.AdInfo adInfo1;
    /**
     * Cleared when the user closed the ad earlier on the same day. Nothing here sets it back to
     * true, so it stays off for the rest of this instance.
     */
    boolean needLoadAd = true;

    private void getAdInfo() {
        // Every branch, including a failed request and a parse error, ends in getForumTag(true).
        // Tags and the first page are therefore requested only after the ad data is known, so page
        // one can include the ad rows.
        if (ClassConfig.isClub) {
            getForumTag(true);
        } else {
            AdUtils.getAd(getContext(), new RequestCallBackHandler() {
                @Override
                public Object doInBackground(HttpManager.PCResponse pcResponse) {
                    return null;
                }

                @Override
                public void onFailure(int statueCode, Exception e) {
                    getForumTag(true);
                }

                @Override
                public void onResponse(Object msg, HttpManager.PCResponse pcResponse) {
                    try {
                        JSONObject obj = new JSONObject(pcResponse.getResponse());
                        if (obj.has("auto.khd.luntan.jxrblb3.")) {
                            JSONObject adObj0 = obj.optJSONObject("auto.khd.luntan.jxrblb3.");

                            // Suppresses the ad when the stored close time is under 86400000 ms
                            // (24 hours) old and Date.getDay() gives the same weekday for both
                            // times. For example, closed Monday 23:00 and now Tuesday 01:00 is
                            // within 24 hours, but the weekdays differ, so the ad is still loaded.
                            long lastCloseTime = SettingSaveUtil.getBbsClubADCloseTime(getContext());
                            if (lastCloseTime > 0 && (System.currentTimeMillis() - lastCloseTime < 86400000L)) {
                                Date date1 = new Date(lastCloseTime);
                                int d1 = date1.getDay();
                                Date date2 = new Date();
                                int d2 = date2.getDay();

                                if (d2 == d1) {
                                    needLoadAd = false;
                                }
                            }

                            // The ad is built only from an "ad" object. optString and optInt give
                            // "" or 0 for missing fields, so a partly filled ad is possible;
                            // loadListener later requires non-empty content before showing it.
                            if (needLoadAd) {
                                JSONObject obj1 = adObj0
                                        .optJSONObject("ad");
                                if (obj1 != null) {
                                    adInfo1 = new AdUtils.AdInfo();
                                    adInfo1.setContent(obj1.optString("media"));
                                    adInfo1.setTitle(obj1.optString("title"));
                                    adInfo1.setSeq(obj1.optInt("seq"));
                                    adInfo1.setViewCounter(obj1.optString("vc-uri"));
                                    adInfo1.setView3dCounter(obj1.optString("vc3d-uri"));
                                    adInfo1.setClick3dCounter(obj1.optString("cc3d-uri"));
                                    adInfo1.setClickCounter(obj1.optString("cc-uri"));
                                    adInfo1.setUrl(obj1.optString("to-uri"));
                                }
                            }
                        }
                        // This ad has no close-time check; it is shown whenever its title is
                        // non-empty and the page is long enough.
                        if (obj.has("auto.khd.luntan.jxrblb5.")) {
                            JSONObject adObj1 = obj.optJSONObject("auto.khd.luntan.jxrblb5.");
                            JSONObject obj2 = adObj1
                                    .optJSONObject("ad");
                            if (obj2 != null) {
                                adInfo = new AdUtils.AdInfo();
                                adInfo.setContent(obj2.optString("media"));
                                adInfo.setTitle(obj2.optString("title"));
                                adInfo.setSeq(obj2.optInt("seq"));
                                adInfo.setViewCounter(obj2.optString("vc-uri"));
                                adInfo.setView3dCounter(obj2.optString("vc3d-uri"));
                                adInfo.setClick3dCounter(obj2.optString("cc3d-uri"));
                                adInfo.setClickCounter(obj2.optString("cc-uri"));
                                adInfo.setUrl(obj2.optString("to-uri"));
                            }
                        }
                        getForumTag(true);
                    } catch (JSONException e) {
                        getForumTag(true);
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Handles every post-list response and failure. A response whose id differs from the current
     * tag's pid leaves that tab's page counters and cache untouched, but the adapter is still
     * refreshed with the current tab's cached list.
     */
    private RequestCallBackHandler loadListener = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onFailure(int statueCode, Exception e) {
            mExceptionView.loaded();
            mListView.stopRefresh(false);
            mListView.stopLoadMore();
            // Undoes the page increment made by onLoadMore so the same page is requested next
            // time. After a failed refresh, page 1 becomes 0, and initUrl raises it back to 1.
            pageNo[currentPosition] = pageNo[currentPosition] - 1;
            enablePullAndLoadMore();
            ArrayList<IntroducePosts.DataBean> postData = (ArrayList<IntroducePosts.DataBean>)
                    map.get("" + currentPosition);
            // Shows an error toast only when the tab already shows posts; otherwise the failure is
            // left to the exception view state.
            if (postData != null && postData.size() != 0) {
                ToastUtils.exceptionToast(getActivity(), e);
            }
        }

        @Override
        public void onResponse(Object msg, HttpManager.PCResponse response) {

            ArrayList<IntroducePosts.DataBean> tem = null;
            String id = "";
            String tagId = "";
            ArrayList<IntroducePosts.DataBean> postData = (ArrayList<IntroducePosts.DataBean>)
                    map.get("" + currentPosition);

            mExceptionView.loaded();
            mListView.setVisibility(View.VISIBLE);

            // If parsing yields null, tem stays null and id stays "", so nothing below is stored
            // for this response.
            IntroducePosts introducePosts = JsonUtils.fromJson(response.getResponse(), IntroducePosts.class);
            if (introducePosts != null) {
                id = introducePosts.getId();
                tem = new ArrayList<IntroducePosts.DataBean>();
                tem.addAll(introducePosts.getData());
                // Page number and total are taken from the server only when the response id
                // matches the current tag, so a late response for another tab cannot move this
                // tab's paging.
                if (forumTags != null && forumTags.size() > 0
                        && id.equals(forumTags.get(currentPosition).getPid())) {
                    pageNo[currentPosition] = Integer.parseInt(introducePosts.getPageNo());
                    total[currentPosition] = introducePosts.getTotal();
                }
            }
            if (forumTags != null && forumTags.size() > 0) {
                tagId = forumTags.get(currentPosition).getPid();
            }
            if (id.equals(tagId)) {
                // Page one replaces the tab's list; any other page is merged into the cached list.
                if (pageNo[currentPosition] == 1) {
                    if (currentPosition == 0) {

                        // Repeats the same-day close check at display time and drops adInfo1, so
                        // an ad closed after the ad request is not inserted.
                        long lastCloseTime = SettingSaveUtil.getBbsClubADCloseTime(getContext());
                        if (lastCloseTime > 0 && (System.currentTimeMillis() - lastCloseTime < 86400000L)) {
                            Date date1 = new Date(lastCloseTime);
                            int d1 = date1.getDay();
                            Date date2 = new Date();
                            int d2 = date2.getDay();

                            if (d2 == d1) {
                                needLoadAd = false;
                                adInfo1 = null;
                            }
                        }
                        if (!ClassConfig.isClub) {
                            // Ads go only into page one of tab 0, and only when the page has more
                            // than five posts. With 20 posts, the first marker goes to index 3 (21
                            // items), then the second to index 5. That gives posts 0–2, the first
                            // ad row, one post, the second ad row, then the rest. Each marker is a
                            // DataBean built from "5" or "4", and the adapter gets the matching
                            // AdInfo.
                            if (needLoadAd && tem.size() > 5 && adInfo1 != null && !TextUtils.isEmpty(adInfo1.getContent())) {
                                tem.add(3, new IntroducePosts.DataBean("5"));
                                mListViewAdapter.setAdInfo1(adInfo1);
                            }
                            if (!ClassConfig.isClub) {
                                if (tem.size() > 5 && adInfo != null && !TextUtils.isEmpty(adInfo.getTitle())) {
                                    tem.add(5, new IntroducePosts.DataBean("4"));
                                    mListViewAdapter.setAdInfo(adInfo);
                                }
                            }
                        }
                    }

                    postData = tem;
                } else {
                    // Appends only beans whose getId() differs (by ==) from every bean already
                    // cached, so overlapping pages do not add duplicate rows. The check is a
                    // nested loop over both lists.
                    if (postData != null && tem != null && tem.size() > 0) {
                        for (int i = 0; i < tem.size(); i++) {
                            IntroducePosts.DataBean bean = tem.get(i);
                            boolean isSameId = false;
                            for (IntroducePosts.DataBean be : postData) {
                                if (bean.getId() == be.getId()) {
                                    isSameId = true;
                                    break;
                                }
                            }
                            if (!isSameId) {
                                postData.add(bean);
                            }
                        }
                    }
                }
                map.put("" + currentPosition, postData);
            }
            mListViewAdapter.setData(postData);
            mListViewAdapter.notifyDataSetChanged();
            // The first time a tab is shown while the pinned bar is visible, the list jumps to row
            // 2, the first post below both header views.
            if (hadLoad != null) {
                if (!hadLoad[currentPosition]) {
                    if (isHeadTabVisible) {
                        mListView.setSelection(2);
                    }
                }
                hadLoad[currentPosition] = true;
            }
            enablePullAndLoadMore();
            stopLoadMoreOrRefresh(true);
            // After a refresh (and the first load, since isRefresh starts true), the result bar
            // animation runs one second later, and the flag is then cleared.
            if (isRefresh) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showToast();
                        isRefresh = false;
                    }
                }, 1000);
            }
        }
    };

    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Rows 0 and 1 are the two header views (mHeadView, then tabView). Once the first
            // visible row is past them, the pinned copy is shown and the selection highlight is
            // reapplied to that bar's texts.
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
            // hl and ve are written by the scroll-change listeners installed in showHeadTabView
            // and showTabView, so both bars end at the offset last reported by either one.
            if (scrollView != null && scrollView1 != null) {
                //保持两个标签栏的水平滚动位置一致
                scrollView.scrollTo(hl, ve);
                scrollView1.scrollTo(hl, ve);
            }

        }
    };

    /**
     * Looks up views in three inflated layouts and builds the tag panel popup. mView is the root
     * and holds the pinned bar mHeadVieTab; mHeadView and tabView are added as list headers. Both
     * bars reuse the ids hl_bbs_square_type, bbs_square_tag_more and ll_bbs_square_typeList, so
     * each lookup is scoped to its own container.
     */
    private void initView() {
        mHeadLayout = (LinearLayout) mHeadView.findViewById(R.id.bbs_ll_listhead);

        commonForumOne = (TextView) mHeadView.findViewById(R.id.forum_common_item_one);
        commonForumTwo = (TextView) mHeadView.findViewById(R.id.forum_common_item_two);

        commonForumOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each shortcut does nothing unless a recent forum exists at its index, since
                // upLately may have found fewer than two.
                if (null != mLatelyForums && mLatelyForums.size() >= 1) {
                    Mofang.onExtEvent(activity, LibConfig.RECENT_SCAN, "event", null, 0, null, null, null);
                    BbsUITools.startForumActivity(activity, mLatelyForums.get(0).getPid(),
                            mLatelyForums.get(0).getName(), true, LibConfig.BBS_SQUARE);
                }
            }
        });
        commonForumTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mLatelyForums && mLatelyForums.size() >= 2) {
                    Mofang.onExtEvent(activity, LibConfig.RECENT_SCAN, "event", null, 0, null, null, null);
                    BbsUITools.startForumActivity(activity, mLatelyForums.get(1).getPid(),
                            mLatelyForums.get(1).getName(), true, LibConfig.BBS_SQUARE);
                }
            }
        });

        mRelLately = (LinearLayout) mHeadView.findViewById(R.id.bbs_lately);


        line2 = (TextView) tabView.findViewById(R.id.bbs_square_forum_type_line);
        line3 = (TextView) mView.findViewById(R.id.bbs_square_forum_type_line);
        mBbsFl = (FrameLayout) mView.findViewById(R.id.bbs_fl);

        mHeadVieTab = mView.findViewById(R.id.bbs_square_forum_type_head);


        mListView = (PullToRefreshListView) mView.findViewById(R.id.bbs_like_list);

        scrollView = (CustomHorizontalScrollView) mHeadVieTab.findViewById(R.id.hl_bbs_square_type);
        scrollView1 = (CustomHorizontalScrollView) tabView.findViewById(R.id.hl_bbs_square_type);

        bbsMoreBtnInHeadView = (ImageButton) mHeadVieTab.findViewById(R.id.bbs_square_tag_more);
        bbsMoreBtnInTabView = (ImageButton) tabView.findViewById(R.id.bbs_square_tag_more);
        // The panel content holds the guide image and a three-column grid backed by the same
        // forumTags list as the tag bars.
        View popview = LayoutInflater.from(activity).inflate(R.layout.lib_bbs_square_forum_tag_grid, null);
        bgImageView = (ImageView) popview.findViewById(R.id.bg_bbs_iv);
        tagGridView = (DynamicGridView) popview.findViewById(R.id.bbs_square_forum_tag_gridview);
        tagGridViewAdapter = new BbsSquareTagAdapter(activity, forumTags);
        tagGridView.setGridNumColumns(3);
        tagGridView.setAdapter(tagGridViewAdapter);
        tagGridView.setLongClickable(false);
        // A panel tap reports a panel-specific event, switches to that tab and closes the panel.
        tagGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                countGridViewTab(position);
                onForumTagClick(position);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

            }
        });
        // A transparent background plus outside-touchable lets a tap outside the panel close it,
        // which runs the dismiss listener below.
        popupWindow = SimplePopupWindow.createPopupWindow(activity, popview, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.BbsModeOutAndIn);
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        // Closing restores the arrow icon on both buttons. Only after a first-time showing does it
        // hide the guide image, save the seen flag, and possibly ask the parent to show its next
        // guide.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bbsMoreBtnInHeadView.setImageResource(R.drawable.blue_down_arrow);
                bbsMoreBtnInTabView.setImageResource(R.drawable.blue_down_arrow);
                // 首次进入时隐藏引导图并记录已显示
                if (isFirstInBbsSquare) {
                    bgImageView.setVisibility(View.GONE);
                    PreferencesUtils.setPreferences(getActivity(), "FirstInBbsSquare", "isFirstInBbsSquare", false);

                    // Reads the key "isFirstInBbsSquare" from the "FirstInBbsQuestion" preference
                    // file. The parent fragment is cast to BBSMainFragment, so this fragment must
                    // be hosted by one for that call to succeed.
                    boolean isFirstIn = PreferencesUtils.getPreference(getActivity(), "FirstInBbsQuestion", "isFirstInBbsSquare", true);
                    // 判断是否去显示提问的背景
                    if (isFirstIn && getParentFragment() != null) {
                        ((BBSMainFragment) getParentFragment()).showBgView("FirstInBbsQuestion");
                    }
                }
            }
        });

        // A tap on the panel's own background, outside any grid item, also closes it.
        popview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });


        resultErrorLl = (RelativeLayout) mHeadView.findViewById(R.id.id_result_ll);

        coutnTv = (TextView) mHeadView.findViewById(R.id.regist_result_tv);
        //判断网络，显示碎片话标题
        resultErrorLl2 = (RelativeLayout) tabView.findViewById(R.id.id_result_ll2);
        coutnTv2 = (TextView) tabView.findViewById(R.id.regist_result_tv2);

        // Sets the header result bar's visibility from the current network state; upLately later
        // overrides both result bars on every resume.
        if (getActivity() != null) {
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                resultErrorLl.setVisibility(View.GONE);
                coutnTv.setVisibility(View.GONE);
            } else {
                resultErrorLl.setVisibility(View.VISIBLE);
                coutnTv.setVisibility(View.VISIBLE);
            }
        }
        mListViewAdapter = new BbsSquareAdapter(getActivity());

        mExceptionView = (CustomException) mView.findViewById(R.id.exceptionView);
        mExceptionView.loading();
        initNightMode();
        // mHeadView is added first, so it is row 0 and tabView is row 1; the scroll listener's ">
        // 1" test and setSelection(2) rely on this order. The headers are added before setAdapter,
        // which older Android ListView versions require.
        mListView.addHeaderView(mHeadView);
        mListView.addHeaderView(tabView);
        mListView.setAdapter(mListViewAdapter);
        mListView.setOnScrollListener(scrollListener);
        mListView.setPullAndRefreshListViewListener(this);
        mListView.setHeaderDividersEnabled(false);
        //点击重新加载
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                getForumTag(true);
            }
        });
        bbsMoreBtnInHeadView.setOnClickListener(this);
        bbsMoreBtnInTabView.setOnClickListener(this);


    }

    /**
     * Applies fixed background colors from resources and the exception view's white mode; there is
     * no branch for any other mode.
     */
    private void initNightMode() {
        mBbsFl.setBackgroundColor(getResources().getColor(R.color.item_default));
        scrollView.setBackgroundColor(getResources().getColor(R.color.item_default));
        scrollView1.setBackgroundColor(getResources().getColor(R.color.item_default));
        bbsMoreBtnInTabView.setBackgroundColor(getResources().getColor(R.color.item_default));
        bbsMoreBtnInHeadView.setBackgroundColor(getResources().getColor(R.color.item_default));
        tagGridView.setBackgroundColor(getResources().getColor(R.color.item_default));
        mHeadLayout.setBackgroundColor(getResources().getColor(R.color.background_color_Shallow));
        mRelLately.setBackgroundColor(getResources().getColor(R.color.bbs_main_bg));
        line2.setBackgroundColor(getResources().getColor(R.color.line_color_divider));
        line3.setBackgroundColor(getResources().getColor(R.color.line_color_divider));
        mExceptionView.setWhiteMode();
    }

    /**
     * 点击单个Tab加载数据
     */
    private void onForumTagClick(int position) {
        // The pinned bar's highlight is set here; the in-list bar's highlight is updated by the
        // scroll listener as it runs.
        currentPosition = position;
        changeState(currentPosition, typesTextViews);

        //将选中的标签滚动到中间
        int scrollPos = 0;
        try {
            LinearLayout tagLinearLayout1 = (LinearLayout) scrollView1.getChildAt(0);
            View selectedTagView1 = tagLinearLayout1.getChildAt(position);
            scrollPos = selectedTagView1.getLeft()
                    - (scrollView1.getWidth() - selectedTagView1.getWidth()) / 2;
            // A result of exactly 0 (for example, when the in-list bar has not been laid out)
            // falls back to measuring the pinned bar. Any exception, such as a missing child view,
            // leaves the offset at 0.
            if (scrollPos == 0) {
                LinearLayout tagLinearLayout = (LinearLayout) scrollView.getChildAt(0);
                View selectedTagView = tagLinearLayout.getChildAt(position);

                scrollPos = selectedTagView.getLeft()
                        - (scrollView.getWidth() - selectedTagView.getWidth()) / 2;
            }
        } catch (Exception e) {
        }
        // Both bars are scrolled to the same offset so they show the same part of the tag list.
        scrollView.smoothScrollTo(scrollPos, 0);
        scrollView1.smoothScrollTo(scrollPos, 0);
        ArrayList<IntroducePosts.DataBean> temList = (ArrayList<IntroducePosts.DataBean>) map.get(currentPosition + "");
        // A tab never shown, while the headers are still on screen, is cleared and reloaded behind
        // the loading view.
        if (hadLoad != null && !hadLoad[currentPosition] && !isHeadTabVisible) {
            mExceptionView.loading();
            mListViewAdapter.setData(null);
            mListViewAdapter.notifyDataSetChanged();
            loadList(currentPosition, false);
        } else {
            // Otherwise a cached list is shown without a request; with no cache, the list is
            // hidden until loadListener makes it visible again.
            if (null != temList && temList.size() > 0) {
                mListViewAdapter.setData(temList);
                mListViewAdapter.notifyDataSetChanged();
            } else {
                mListView.setVisibility(View.GONE);
                mExceptionView.loading();
                loadList(currentPosition, false);
            }
            // While the pinned bar is visible, the list is kept at row 2 or lower so the headers
            // stay scrolled away and the pinned tabs stay visible.
            if (isHeadTabVisible && listLocation[currentPosition] < 2) {
                listLocation[currentPosition] = 2;
                mListView.setSelection(listLocation[currentPosition]);
            }
        }
    }

    /**
     * Horizontal offset last reported by either tag bar, copied to both bars on every list scroll.
     */
    private int hl = 0;
    private int ve = 0;

    private void showHeadTabView() {
        // Builds one item per tag in the pinned bar. Each item's view id is set to its tag index,
        // so the click handler reads the tab position from v.getId(), reports the strip event, and
        // switches tabs.
        scrollView.setOnScrollChangedListener(new CustomHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                hl = l;
                ve = t;
            }
        });
        LinearLayout typesLayout = (LinearLayout) mHeadVieTab.findViewById(R.id.ll_bbs_square_typeList);
        typesLayout.removeAllViews();
        typesTextViews = new TextView[forumTags.size()];
        views = new View[forumTags.size()];
        for (int i = 0; i < forumTags.size(); i++) {
            View item = LayoutInflater.from(getActivity()).inflate(R.layout.lib_fragment_bbs_square_forum_type_item, null);
            item.setId(i);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countTab(v.getId());
                    onForumTagClick(v.getId());
                }
            });
            TextView textView = (TextView) item.findViewById(R.id.tv_bbs_square_forum);

            textView.setText(forumTags.get(i).getName());

            typesLayout.addView(item);
            typesTextViews[i] = textView;
            views[i] = item;
        }
        changeState(currentPosition, typesTextViews);
    }

    private void showTabView() {
        // Builds the in-list bar the same way as the pinned bar, with its own text array. The
        // bar's scroll listener writes the same hl/ve fields.
        scrollView1.setOnScrollChangedListener(new CustomHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                hl = l;
                ve = t;
            }
        });
        LinearLayout typesLayout = (LinearLayout) tabView.findViewById(R.id.ll_bbs_square_typeList);
        typesLayout.removeAllViews();
        typesTextViews1 = new TextView[forumTags.size()];
        views1 = new View[forumTags.size()];
        for (int i = 0; i < forumTags.size(); i++) {
            View item = LayoutInflater.from(getActivity()).inflate(R.layout.lib_fragment_bbs_square_forum_type_item, null);

            item.setId(i);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countTab(v.getId());
                    onForumTagClick(v.getId());
                }
            });
            TextView textView = (TextView) item.findViewById(R.id.tv_bbs_square_forum);
            textView.setText(forumTags.get(i).getName());

            typesLayout.addView(item);
            typesTextViews1[i] = textView;
            views1[i] = item;
        }
        changeState(currentPosition, typesTextViews1);
    }


    private void changeState(int id, TextView[] typesTextViews) {
        // The selected index gets the selected color, and every other tab gets the unselected one.
        // An index outside the array, or an empty tag list, leaves colors unchanged.
        if (typesTextViews != null && forumTags != null && forumTags.size() > 0 && id < typesTextViews.length) {
            for (int i = 0; i < typesTextViews.length; i++) {
                if (i != id) {
                    typesTextViews[i].setTextColor(Color.parseColor(RED));
                } else {
                    typesTextViews[id].setTextColor(Color.parseColor(BLUE));
                }
            }
        }
    }

    /**
     * RED holds the unselected gray "#666666" and BLUE the selected "#0074DE", as used by
     * changeState.
     */
    private final static String RED = "#666666";
    private final static String BLUE = "#0074DE";

    private void countTab(int i) {
        // Maps a tab's name to its own event constant for clicks in the tag bars (BBS_TAB_N1 to
        // N13). A name not listed sends no event, and the index must be within forumTags.
        if (forumTags == null || forumTags.size() <= 0) {
            return;
        }
        String tagName = forumTags.get(i).getName();
        switch (tagName) {
            case "最新精选":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_N1, "event", null, 0, null, null, null);
                break;
            case "女神驾到":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_N2, "event", null, 0, null, null, null);
                break;
            case "提车汇总":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_N3, "event", null, 0, null, null, null);
                break;
            case "车友聚会":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_N4, "event", null, 0, null, null, null);
                break;
            case "用车保养":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_N5, "event", null, 0, null, null, null);
                break;
            case "车视界":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_N6, "event", null, 0, null, null, null);
                break;
            case "改装一族":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_N7, "event", null, 0, null, null, null);
                break;
            case "全民直播":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_N8, "event", null, 0, null, null, null);
                break;
            case "首发领跑":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_N9, "event", null, 0, null, null, null);
                break;
            case "旅行游记":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_N10, "event", null, 0, null, null, null);
                break;
            case "摄友族":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_N11, "event", null, 0, null, null, null);
                break;
            case "生活杂谈":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_N12, "event", null, 0, null, null, null);
                break;
            case "萌娃秀场":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_N13, "event", null, 0, null, null, null);
                break;
            default:
                break;
        }

    }

    private void countGridViewTab(int i) {
        // Same name-to-event mapping as countTab, but for clicks in the grid panel, using the
        // BBS_TAB_NN1 to NN13 constants so the two entry points are counted apart.
        if (forumTags == null || forumTags.size() <= 0) {
            return;
        }
        String tagName = forumTags.get(i).getName();
        switch (tagName) {
            case "最新精选":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_NN1, "event", null, 0, null, null, null);
                break;
            case "女神驾到":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_NN2, "event", null, 0, null, null, null);
                break;
            case "提车汇总":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_NN3, "event", null, 0, null, null, null);
                break;
            case "车友聚会":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_NN4, "event", null, 0, null, null, null);
                break;
            case "用车保养":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_NN5, "event", null, 0, null, null, null);
                break;
            case "车视界":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_NN6, "event", null, 0, null, null, null);
                break;
            case "改装一族":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_NN7, "event", null, 0, null, null, null);
                break;
            case "全民直播":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_NN8, "event", null, 0, null, null, null);
                break;
            case "首发领跑":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_NN9, "event", null, 0, null, null, null);
                break;
            case "旅行游记":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_NN10, "event", null, 0, null, null, null);
                break;
            case "摄友族":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_NN11, "event", null, 0, null, null, null);
                break;
            case "生活杂谈":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_NN12, "event", null, 0, null, null, null);
                break;
            case "萌娃秀场":
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_NN13, "event", null, 0, null, null, null);
                break;
            default:
                break;
        }

    }

    /**
     * 更新上次浏览的版块
     */
    private void upLately() {
        // Reads the history on a background thread and updates views in onPostExecute on the main
        // thread.
        new AsyncTask<Void, Void, List<ReadHistory>>() {
            @Override
            protected List<ReadHistory> doInBackground(Void... arg0) {
                List<ReadHistory> forums =
                        ReadHistoryUtil.getUnCollectedRead4Size(activity);
                return forums;
            }

            @Override
            protected void onPostExecute(List<ReadHistory> forums) {
                // Cleared on every run, so forums that dropped out of the history no longer back a
                // shortcut.
                mLatelyForums.clear();
                if (forums != null && forums.size() > 0) {
                    mRelLately.setVisibility(View.VISIBLE);
                    int len = forums.size();
                    for (int i = 0; i < len; i++) {
                        Forum forum = new Forum();
                        forum.setPid(forums.get(i).getReadId());
                        forum.setPname(forums.get(i).getReadTittl());
                        forum.setLogo(forums.get(i).getReadUrl());
                        mLatelyForums.add(forum);
                    }
                    // A trailing two-character "论坛" is stripped from the shown name, so "XX论坛" is
                    // displayed as "XX". trim() runs first, so trailing spaces do not stop the
                    // match.
                    String pNameOne = mLatelyForums.get(0).getPname().trim();
                    if (pNameOne.endsWith("论坛")) {
                        pNameOne = pNameOne.substring(0, pNameOne.length() - 2);
                    }
                    commonForumOne.setText(pNameOne);
                    if (mLatelyForums.size() >= 2) {
                        String pNameTwo = mLatelyForums.get(1).getPname().trim();
                        if (pNameTwo.endsWith("论坛")) {
                            pNameTwo = pNameTwo.substring(0, pNameTwo.length() - 2);
                        }
                        commonForumTwo.setText(pNameTwo);
                        commonForumTwo.setVisibility(View.VISIBLE);
                    } else {
                        commonForumTwo.setText("");
                        commonForumTwo.setVisibility(View.GONE);
                    }
                    // With history, the result bar in the header is shown and the one in tabView
                    // hidden; without history, the reverse. showToast animates whichever of them
                    // is shown.
                    resultErrorLl2.setVisibility(View.GONE);
                    coutnTv2.setVisibility(View.GONE);
                    resultErrorLl.setVisibility(View.VISIBLE);
                    coutnTv.setVisibility(View.VISIBLE);
                } else {
                    mRelLately.setVisibility(View.GONE);
                    resultErrorLl2.setVisibility(View.VISIBLE);
                    coutnTv2.setVisibility(View.VISIBLE);
                    resultErrorLl.setVisibility(View.GONE);
                    coutnTv.setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    private void getForumTag(boolean loadList) {
        // Fetches the tag list. The loadList flag decides whether the per-tab state is rebuilt and
        // the current tab loaded; every caller here passes true.
        String url = UrlBuilder.url(Urls.BBS_FORUM_TAG).param("inreview", "0").build();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public void onFailure(int statueCode, Exception e) {
                mExceptionView.loaded();
                stopLoadMoreOrRefresh(false);
                ArrayList<IntroducePosts.DataBean> postData = (ArrayList<IntroducePosts.DataBean>)
                        map.get("" + currentPosition);
                // The error is shown in the exception view only when the current tab has no cached
                // posts, so a failed refresh keeps the existing list on screen.
                if (postData == null) {
                    ToastUtils.exceptionToastWithView(mExceptionView, e);
                }

            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object msg, HttpManager.PCResponse response) {
                // Existing tags are dropped before parsing. A response that is not a valid array
                // leaves forumTags empty while the old bars stay on screen.
                if (forumTags != null && forumTags.size() > 0) {
                    forumTags.clear();
                }
                String json = "";
                if (response != null) {
                    json = response.getResponse();
                }


                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONArray arr = new JSONArray(json);

                        // Each element needs string fields "id" and "value"; a missing field
                        // throws a JSONException, which the catch below swallows, leaving the tags
                        // partly filled and skipping the list load.
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject temp = (JSONObject) arr.get(i);
                            Forum forum = new Forum();
                            forum.setPid(temp.getString("id"));
                            forum.setPname(temp.getString("value"));
                            forumTags.add(i, forum);
                        }
                        // Reallocating the arrays resets every tab's page to 0 (raised to 1 by
                        // initUrl), along with the totals, loaded flags and scroll rows. The map
                        // cache is kept, so cached tabs still show posts.
                        if (loadList) {
                            total = new int[forumTags.size()];
                            pageNo = new int[forumTags.size()];
                            hadLoad = new boolean[forumTags.size()];
                            if (hadLoad.length > 0) {
                                hadLoad[0] = true;
                            }
                            listLocation = new int[forumTags.size()];

                            // Both bars are rebuilt from the new tags before the first-entry guide
                            // may open the panel and before the current tab's first page is
                            // requested.
                            showHeadTabView();
                            showTabView();
                            showBgView();
                            loadList(currentPosition, false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, HttpManager.RequestType.NETWORK_FIRST, url);
    }

    /**
     * 首次进入时展开标签面板并显示引导图
     */
    private void showBgView() {
        // On first entry this opens the tag panel through the normal click path, which anchors it
        // to whichever bar is visible, and shows the guide image over it.
        isFirstInBbsSquare = PreferencesUtils.getPreference(getActivity(), "FirstInBbsSquare", "isFirstInBbsSquare", true);
        if (isFirstInBbsSquare) {
            bbsMoreBtnInHeadView.performClick();
            bgImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts true, so the result-bar animation also runs after the very first list load, not only
     * after a pull-to-refresh.
     */
    private boolean isRefresh = true;

    /**
     * 提示toast
     */
    private void showToast() {
        // Shifts the list content by one pixel, then runs a 2500 ms animation on each result bar
        // currently shown.
        mListView.scrollTo(0, 1);

        ToastAnimation mAnimation = new ToastAnimation();
        mAnimation.setDuration(2500);
        if (resultErrorLl.isShown()) {
            resultErrorLl.startAnimation(mAnimation);
        }
        if (resultErrorLl2.isShown()) {
            resultErrorLl2.startAnimation(mAnimation);
        }
    }

    private void loadList(int position, boolean forceNetwork) {
        // With no tags, or an index beyond them, the request falls back to id "0" and a fixed tag
        // name.
        if (forumTags != null && forumTags.size() > 0 && position < forumTags.size()) {
            initUrl(forumTags.get(position).getPid(), forumTags.get(position).getPname());
        } else {
            initUrl("0", "最新精选");
        }
        HashMap<String, String> header = new HashMap<String, String>();
        // Adds the cookie header only within the window checked by addGTHCS. The request always
        // uses FORCE_NETWORK, whatever forceNetwork is.
        if (addGTHCS()) {
            header.put("Cookie", "gthcs=gothoughtHCS");
        }
        HttpManager.getInstance().asyncRequest(listUrl, loadListener, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, listUrl, header, null);
    }

    private boolean addGTHCS() {
        // True when under 420000 ms (7 minutes) have passed since the stored time. A time stored 5
        // minutes ago gives 300000 < 420000, so true; a stored time of 0 gives a huge difference,
        // so false.
        long cookGTHCSTime = SettingSaveUtil.getCookGTHCSTime(activity);
        return System.currentTimeMillis() - cookGTHCSTime < 420000L;
    }

    private void initUrl(String id, String name) {
        // Uses pageNo[currentPosition], not the tab of the id passed in, so callers must pass the
        // current tab's tag. pageNo must already be allocated, and a page below 1 (0 after a reset
        // or a failed refresh) is raised to 1.
        if (pageNo[currentPosition] < 1) {
            pageNo[currentPosition] = 1;
        }
        listUrl = UrlBuilder.url(Urls.BBS_YOU_LIKE_POSTS_LIST)
                .param("pageNo", pageNo[currentPosition])
                .param("pageSize", 20)
                .param("tagName", name)
                .param("inreview", 0)
                .param("id", id)
                .build();
    }

    /**
     * 启动下拉刷新、自动加载
     */
    private void enablePullAndLoadMore() {
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
    }

    private void stopLoadMoreOrRefresh(boolean resule) {
        // The result flag is passed to stopRefresh; success paths pass true and failure paths
        // false.
        mListView.stopRefresh(resule);
        mListView.stopLoadMore();
    }


    @Override
    public void onClick(View v) {
        // Both "more" buttons share this id, so one branch toggles the panel for either of them.
        // While the panel is open, a tap closes it; otherwise it opens under the button of
        // whichever bar is visible, and that button's icon changes.
        if (v.getId() == R.id.bbs_square_tag_more) {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            } else {
                Mofang.onExtEvent(getActivity(), LibConfig.BBS_TAB_MORE, "event", null, 0, null, null, null);
                if (mHeadVieTab.getVisibility() == View.VISIBLE) {
                    if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.N) {
                        popupWindow.showAsDropDown(bbsMoreBtnInHeadView, 0, 0);
                    } else {
                        // On API level 24 only, the panel is placed at an absolute y instead of as
                        // a drop-down. The offset is the status bar height plus the button's
                        // measured height plus 10 dp.
                        int headHeight = LibEnv.statusBarHeight + bbsMoreBtnInHeadView.getMeasuredHeight() + DisplayUtils.convertDIP2PX(activity, 10);
                        popupWindow.showAtLocation(bbsMoreBtnInHeadView, Gravity.NO_GRAVITY, 0, headHeight);
                    }
                    bbsMoreBtnInHeadView.setImageResource(R.drawable.bg_information_invisible);
                } else {
                    if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.N) {
                        popupWindow.showAsDropDown(bbsMoreBtnInTabView, 0, 0);
                    } else {
                        // For the in-list bar, the y offset also adds the header's bottom edge
                        // when positive, because that bar sits below the header while the header
                        // is on screen.
                        int tabHeight = LibEnv.statusBarHeight + DisplayUtils.convertDIP2PX(activity, 10) + bbsMoreBtnInTabView.getHeight() + (mHeadView.getBottom() > 0 ? mHeadView.getBottom() : 0);
                        popupWindow.showAtLocation(bbsMoreBtnInTabView, Gravity.NO_GRAVITY, 0, tabHeight);
                    }
                    bbsMoreBtnInTabView.setImageResource(R.drawable.bg_information_invisible);
                }
            }
        }
    }


    @Override
    public void onRefresh() {
        // Before the first tag response pageNo is null, so a refresh does nothing. Ads are
        // requested again only when neither ad is held; both paths end in getForumTag(true), which
        // resets every tab's page.
        if (pageNo != null) {
            pageNo[currentPosition] = 1;
            if (adInfo == null && adInfo1 == null) {
                getAdInfo();
            } else {
                getForumTag(true);
            }
            isRefresh = true;
        }
    }

    @Override
    public void onLoadMore() {
        isRefresh = false;
        // The page number is raised before the request; loadListener sets it from the server on
        // success and lowers it again on failure.
        if (!checkIfOverPageLimit()) {
            pageNo[currentPosition]++;
            loadList(currentPosition, true);
        } else {
            mListView.stopLoadMore();
            ToastUtils.show(getActivity(), "数据已加载完!", Toast.LENGTH_SHORT);
        }
    }

    /**
     * 检测列表的数据是否已经在服务端加载完毕
     *
     * @return true 为已经加载完毕 false为未加载完毕
     */
    private boolean checkIfOverPageLimit() {
        // Page count is total divided by pageSize, rounded up. With total 45: 45 / 20 = 2, plus 1
        // for the remainder 5, gives 3. Loading then stops once the current page reaches 3, and a
        // total of 0 stops it at once.
        int MaxPageNumber = total[currentPosition] / pageSize;
        MaxPageNumber += total[currentPosition] % pageSize == 0 ? 0 : 1;
        return MaxPageNumber <= pageNo[currentPosition];
    }
}
