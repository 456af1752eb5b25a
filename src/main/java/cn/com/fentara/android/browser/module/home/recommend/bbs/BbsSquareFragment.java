/*
 * Drives a forum home tab: a row of up to four recent or recommended forum shortcuts, a
 * horizontally scrolling strip of post categories, and a paged post list with ad rows spliced in.
 * Unless ClassConfig.isClub is set, creation fetches ad slots first and then the category list.
 * The category response sizes the per-category arrays (total, pageNo, hadLoad, listLocation),
 * builds both copies of the category strip and loads the selected category through loadList, whose
 * results arrive in response and are kept per category in map. The strip exists twice, once as a
 * list header and once pinned above the list, and the scroll listener swaps which copy is visible
 * and keeps their offsets in step. A grid popup lets the user reorder categories, and on dismiss a
 * changed order triggers another fetch that keeps and saves the local order.
 */
package cn.com.fentara.android.browser.module.home.recommend.bbs;

import android.app.Activity;
import android.graphics.ColorMatrix;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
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

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.ad.AdUtils;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.BbsFoundActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.BbsSquareAdapter;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.BbsSquareTagAdapter;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.ToastAnimation;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.browser.module.model.IntroducePosts;
import cn.com.fentara.android.bbs.browser.module.model.ReadHistory;
import cn.com.fentara.android.bbs.browser.utils.AdSpUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.utils.BaseSensorsTrack;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.CustomHorizontalScrollView;
import cn.com.fentara.android.bbs.common.widget.SimplePopupWindow;
import cn.com.fentara.android.bbs.common.widget.dragwidget.DynamicGridViews;
import cn.com.fentara.android.bbs.common.widget.refreshlist.NestedRefreshListView;
import cn.com.fentara.android.browser.SensorsHelperKt;
import cn.com.fentara.android.browser.ad.ADBlockUtil;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.ClassConfig;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.LibConfig;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.module.home.BaseHomeFragment;
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.home.HomeRelativeLayout;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DataCache;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.gilde.GlideUtils;

import com.velrelin.android.basic.Mofang;
import com.pc.utils.NetworkUtil;
import com.pc.utils.json.JsonUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the list's pull-refresh and load-more callbacks, the home container's refresh and
 * scroll-to-top queries, and the clicks of the more buttons and the grid's close button. Most
 * state belongs to the instance, but listUrl is static and is shared by every instance of the
 * fragment.
 */
public class BbsSquareFragment extends BaseHomeFragment implements View.OnClickListener, NestedRefreshListView.PullAndRefreshListViewListener, HomeRelativeLayout.OnRefreshListener, HomeRelativeLayout.ScrollTopListener {
    private Activity activity;
    private NestedRefreshListView mListView;
    private BbsSquareAdapter mListViewAdapter;

    /**
     * Forums behind the four shortcut slots, in display order. Both display methods clear and
     * refill it, and slot clicks map back into it on the assumption that it is right-aligned with
     * the slots.
     */
    private final ArrayList<Forum> mLatelyForums = new ArrayList<>();
    /**
     * Current category order. Its indices are the tab positions used by currentPosition, the
     * per-category arrays and the string keys of map. The list is final, so callers clear and
     * refill it and never replace it.
     */
    private final ArrayList<Forum> forumTags = new ArrayList<>();
    /**
     * Copy of forumTags that backs the reorder grid. Dragging edits this list, and onDragComplete
     * copies it back into forumTags.
     */
    private ArrayList<Forum> customForumTags = new ArrayList<>();
    private RelativeLayout[] forumRecentViews;
    private AppCompatImageView[] forumRecentBgs;


    /**
     * URL of the latest list request, built by initUrl. loadListener also uses it as the cache key
     * when it saves page one.
     */
    private static String listUrl;
    private final int pageSize = 20;
    /**
     * Per-category arrays indexed by tab position. They are reallocated with fresh zeros whenever
     * categories load with isLoadForum set: total holds the server's post count, pageNo the last
     * page loaded, and hadLoad whether a category has shown data.
     */
    private int[] total;
    private int[] pageNo;
    private boolean[] hadLoad;

    private CustomException mExceptionView;
    /**
     * Post items shown per category, keyed by the tab position as a string such as "0". Entries
     * survive tab switches, so returning to a category can redraw it without a request.
     */
    private final Map<String, Object> map = new HashMap<>();

    private View mHeadView;
    private HomeFragment parentFragment;

    /**
     * List position that response scrolls to on a category's first load while the pinned strip is
     * visible.
     */
    private final static int HEAD_COUNT = 2;

    /**
     * First visible list position, recorded per category by the scroll listener.
     */
    private int[] listLocation;
    private String tabName;

    private View mView;
    /**
     * True while the pinned copy of the category strip is shown instead of the in-list copy.
     */
    private boolean isHeadTabVisible;
    private TextView[] forumRecentNames;
    private TextView[] typesTextViews;
    private TextView[] typesTextViews1;
    private CustomHorizontalScrollView scrollView;
    private CustomHorizontalScrollView scrollView1;
    private RelativeLayout moreForumBtn;
    private ImageView bbsMoreBtnInTabView;
    /**
     * Last scroll offsets reported by either category strip. The list scroll listener reapplies
     * them to both strips so the two stay aligned.
     */
    private int hl = 0;
    private int ve = 0;
    private PopupWindow popupWindow;
    private BbsSquareTagAdapter tagGridViewAdapter;
    private ImageView ivPost;
    /**
     * Each flag is cleared when its ad slot was closed earlier on the same weekday within the last
     * 24 hours. needLoadAd governs adInfo1, and needLoadAd1 governs adInfo2.
     */
    boolean needLoadAd = true;
    boolean needLoadAd1 = true;
    /**
     * Set at start and by a pull refresh. response then plays the result banner animation once,
     * one second later, and clears the flag; load-more clears it first.
     */
    private boolean isRefresh = true;
    /**
     * Maps from tab name to event id, filled by initExtEvent. extEvents1 is used for clicks in
     * either category strip, extEvents for clicks in the reorder grid.
     */
    HashMap<String, Integer> extEvents1 = new HashMap<>();
    HashMap<String, Integer> extEvents = new HashMap<>();
    /**
     * Ad slots parsed in getAdInfo and spliced into the first page of the list by response.
     * adInfo1 and adInfo come from the asynchronous ad response; adInfo2 to adInfo4 come from the
     * AdUtils.getAd key lookup.
     */
    private AdUtils.AdInfo adInfo;
    private AdUtils.AdInfo adInfo1;
    /**
     * Passed to the tracking call in response and cleared after the first response.
     */
    private boolean isFirstLoad = true;
    private AdUtils.AdInfo adInfo2;

    private AdUtils.AdInfo adInfo3;
    private AdUtils.AdInfo adInfo4;

    /**
     * When restoring from saved state, registers this fragment again with a HomeFragment parent
     * under the key "22". On a fresh creation nothing is registered here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getParentFragment() instanceof HomeFragment) {
            parentFragment = (HomeFragment) getParentFragment();
            if (savedInstanceState != null && parentFragment != null) {
                parentFragment.putChildFragment("22", this);
            }
        }

    }

    /**
     * Callback run after each category-list response is handled, whether it parsed or not, but not
     * when the request itself fails.
     */
    public interface BbsGuideInterface {
        public void bbsGuide();
    }

    private BbsGuideInterface bbsGuideInterface;

    public BbsGuideInterface getBbsGuideInterface() {
        return bbsGuideInterface;
    }

    public void setBbsGuideInterface(BbsGuideInterface bbsGuideInterface) {
        this.bbsGuideInterface = bbsGuideInterface;
    }


    /**
     * Keeps the host activity for inflating views, tracking and navigation. onDetach drops it, so
     * code that runs after detaching sees null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (null != activity) {
            activity = null;
        }
    }

    /**
     * Inflates and wires the root, the recent-forum header and the in-list category header only
     * once, then starts the ad and category loading. On later calls the kept root is detached from
     * its old parent by clearing that parent's children, so it can be returned again without
     * losing loaded data.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.lib_bbs_square_layout, null);
            mHeadView = inflater.inflate(R.layout.lib_bbs_square_head_layout, null);
            tabView = inflater.inflate(R.layout.lib_fragment_bbs_square_forum_type, null);
            initView();
            getAdInfo();
        } else {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (null != parent) {
                parent.removeAllViewsInLayout();
            }
        }

        return mView;
    }

    /**
     * Refreshes the shortcut row from read history on every resume. It also marks the fragment
     * visible, so the tracking source is set to the current tab.
     */
    @Override
    public void onResume() {
        super.onResume();
        upLately();
        setUserVisibleHint(true);
    }

    /**
     * Gathers ad slots and then starts the category request. In club builds no ads are fetched and
     * the categories load at once. Otherwise getForumTag runs from the ad callback on success, on
     * failure or on a parse error, so the categories load once the ad request has ended either
     * way.
     */
    private void getAdInfo() {
        if (ClassConfig.isClub) {
            getForumTag(true, false);
            return;
        }
        AdUtils.getAd(getContext(), new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onFailure(int exceptionCode, Exception ex) {
                getForumTag(true, false);
            }

            @Override
            public void onResponse(Object obj, HttpManager.PCResponse res) {
                try {
                    String resp = res.getResponse();
                    JSONObject object = new JSONObject(resp);
                    if (object.has("auto.khd.luntan.jxrblb3.")) {
                        JSONObject cardOneOnj = object.optJSONObject("auto.khd.luntan.jxrblb3.");
                        // Sets needLoadAd false when the slot was closed within the last 24 hours
                        // on the same weekday, since Date.getDay returns the day of the week. For
                        // example, closed at 23:00 on a Monday and checked at 01:00 on Tuesday
                        // gives different days, so the ad still loads.
                        long time = SettingSaveUtil.getBbsClubADCloseTime(getContext());
                        if (time > 0 && (System.currentTimeMillis() - time) < 24 * 60 * 60 * 1000L) {
                            Date date = new Date(time);
                            int old = date.getDay();
                            int now = new Date().getDay();
                            if (now == old) {
                                needLoadAd = false;
                            }
                        }
                        // Copies the ad entry's media, title, sequence, view and click counters,
                        // target URL, unique key and tag flag. A missing ad object leaves adInfo1
                        // as it was.
                        if (needLoadAd) {
                            JSONObject adOneOnj = cardOneOnj.optJSONObject("ad");
                            if (adOneOnj != null) {
                                adInfo1 = new AdUtils.AdInfo();
                                adInfo1.setContent(adOneOnj.optString("media"));
                                adInfo1.setTitle(adOneOnj.optString("title"));
                                adInfo1.setSeq(adOneOnj.optInt("seq"));
                                adInfo1.setViewCounter(adOneOnj.optString("vc-uri"));
                                adInfo1.setView3dCounter(adOneOnj.optString("vc3d-uri"));
                                adInfo1.setClick3dCounter(adOneOnj.optString("cc3d-uri"));
                                adInfo1.setClickCounter(adOneOnj.optString("cc-uri"));
                                adInfo1.setUrl(adOneOnj.optString("to-uri"));
                                adInfo1.setUniqueADkey(adOneOnj.optString("uniqueADkey"));
                                adInfo1.setShowAdTag(adOneOnj.optString("showAdTag"));
                            }
                        }
                    }

                    // This slot ignores the close time. Whether it shows is decided in response by
                    // its unique key and a non-empty title.
                    if (object.has("auto.khd.luntan.jxrblb5.")) {
                        JSONObject cardOnj = object.optJSONObject("auto.khd.luntan.jxrblb5.");
                        JSONObject adOnj = cardOnj.optJSONObject("ad");
                        if (adOnj != null) {
                            adInfo = new AdUtils.AdInfo();
                            adInfo.setContent(adOnj.optString("media"));
                            adInfo.setTitle(adOnj.optString("title"));
                            adInfo.setSeq(adOnj.optInt("seq"));
                            adInfo.setViewCounter(adOnj.optString("vc-uri"));
                            adInfo.setView3dCounter(adOnj.optString("vc3d-uri"));
                            adInfo.setClick3dCounter(adOnj.optString("cc3d-uri"));
                            adInfo.setClickCounter(adOnj.optString("cc-uri"));
                            adInfo.setUrl(adOnj.optString("to-uri"));
                            adInfo.setUniqueADkey(adOnj.optString("uniqueADkey"));
                            adInfo.setShowAdTag(adOnj.optString("showAdTag"));

                        }
                    }
                    getForumTag(true, false);
                } catch (Exception e) {
                    getForumTag(true, false);
                    e.printStackTrace();
                }

            }
        });

        // These statements run right after the ad request is queued, not after it answers.
        // needLoadAd1 uses the same same-weekday-within-24-hours rule, applied to the time stored
        // under "bbs"/"ad_close".
        long time = PreferencesUtils.getPreference(getContext(), "bbs", "ad_close", 0L);
        if (time > 0 && (System.currentTimeMillis() - time) < 24 * 60 * 60 * 1000) {
            Date date = new Date(time);
            int old = date.getDay();
            int now = new Date().getDay();
            if (now == old) {
                needLoadAd1 = false;
            }
        }
        // These slots come from the key lookup and not from the asynchronous response. A null
        // result only means that response inserts nothing for that slot.
        adInfo2 = AdUtils.getAd(getContext(), "auto.khd.ltzxjx5.");
        adInfo3 = AdUtils.getAd(getContext(), "auto.khd.zx.ltgzyz.");
        adInfo4 = AdUtils.getAd(getContext(), "auto.khd.zx.ltycbyxxl1.");
    }



    /**
     * Swaps two entries in place. Indices outside the list throw IndexOutOfBoundsException.
     */
    public void swapElements(List<Forum> array, int i, int j) {
        Forum temp = array.get(i);
        array.set(i, array.get(j));
        array.set(j, temp);
    }

    /**
     * Wires all views after onCreateView has inflated the root, the header and the in-list strip.
     * The event maps and the shortcut row are set up first, then the reorder popup and its grid,
     * then the list with its two headers and the post button. forumTags is normally still empty
     * here, so tabName is set only when categories already exist.
     */
    private void initView() {
        initExtEvent();
        initRecentView();

        // mHeadVieTab is the pinned strip in the root layout and tabView is the second list
        // header. Both hold a scroll view and a more button with the same ids, so each is looked
        // up in its own parent.
        mHeadVieTab = mView.findViewById(R.id.bbs_square_forum_type_head);
        mListView = mView.findViewById(R.id.bbs_like_list);
        scrollView = mHeadVieTab.findViewById(R.id.hl_bbs_square_type);
        scrollView1 = tabView.findViewById(R.id.hl_bbs_square_type);
        ImageView bbsMoreBtnInHeadTabView = mHeadVieTab.findViewById(R.id.bbs_square_tag_more);
        bbsMoreBtnInTabView = tabView.findViewById(R.id.bbs_square_tag_more);

        View popView = LayoutInflater.from(activity).inflate(R.layout.lib_bbs_square_forum_tag_grid, null);
        popView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("devlog", "popview_click");
            }
        });
        popView.findViewById(R.id.bbs_square_forum_tag_close).setOnClickListener(this);
        DynamicGridViews forumTagsGridView = popView.findViewById(R.id.bbs_square_forum_tag_gridview);
        // The first grid entry cannot be dragged, so the first category keeps position 0.
        forumTagsGridView.setFirstItemNotMove();

        tagGridViewAdapter = new BbsSquareTagAdapter(activity, customForumTags);
        forumTagsGridView.setGridNumColumns(3);
        forumTagsGridView.setAdapter(tagGridViewAdapter);
        SensorsHelperKt.setPostsDalbeliaSource("车友圈_最新精选");
        // Dragging edits customForumTags through the adapter. Once a drag ends, the new order is
        // copied into forumTags and saved, and the dismiss listener below later compares it with
        // the snapshot.
        forumTagsGridView.setOnDragListener(new DynamicGridViews.OnDragListener() {
            @Override
            public void onDragStart() {
            }

            @Override
            public void onDragComplete() {
                if (forumTags == null || customForumTags == null) {
                    return;
                }
                forumTags.clear();
                forumTags.addAll(customForumTags);
                Forum.saveCustomChannels(activity, forumTags);
            }
        });

        forumTagsGridView.setLongClickable(true);
        // Clears the selection flag of every entry from index 1 onward and redraws the grid. It
        // then records the click with the grid's event map, switches to the tapped category and
        // closes the popup.
        forumTagsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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
                    if (tagGridViewAdapter != null)
                        tagGridViewAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                countTab(position, extEvents);
                onForumTagClick(position);


                if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
            }
        });
        // The popup fills the screen and is built once here, so the same grid and adapter are
        // reused each time it opens.
        popupWindow = SimplePopupWindow.createPopupWindow(activity, popView,
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.BbsGridTabModeOutAndIn);
        // When the order in forumTags differs from the tempChannels snapshot, categories are
        // fetched again with isDrag set, which keeps the saved local order and reloads the list.
        // The snapshot is then refreshed, so a second dismiss without changes does nothing.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (tempChannels != null && forumTags != null) {
                    if (!Forum.isTheSameList(tempChannels, forumTags)) {
                         getForumTag(true, true);
                        tempChannels.clear();
                        tempChannels.addAll(forumTags);
                    }
                }
            }
        });
        resultErrorLl2 = (RelativeLayout) mHeadView.findViewById(R.id.id_result_ll2);
        mListViewAdapter = new BbsSquareAdapter(getActivity());
        mExceptionView = (CustomException) mView.findViewById(R.id.exceptionView);
        mExceptionView.loading();
        // Adds two headers, the recent-forum block first and the in-list strip second. HEAD_COUNT
        // is 2, and the scroll listener switches strips once the first visible position passes 1.
        mListView.addHeaderView(mHeadView);
        mListView.addHeaderView(tabView);
        mListView.setAdapter(mListViewAdapter);
        mListView.setOnScrollListener(scrollListener);
        mListView.setPullAndRefreshListViewListener(this);
        mListView.setHeaderDividersEnabled(false);

        // Retrying from the error view reloads the categories and then the current list.
        mExceptionView.setClickReLoadListener(() -> getForumTag(true, false));
        bbsMoreBtnInHeadTabView.setOnClickListener(this);
        bbsMoreBtnInTabView.setOnClickListener(this);
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0.0f);
        ivPost = mView.findViewById(R.id.iv_post);
        ivPost.setVisibility(View.VISIBLE);
        // Posting needs a network, a logged-in account and a bound account. With no network a
        // toast is shown; when logged out the login screen opens; when LibEnv.hadBind is 0 the
        // validation screen opens; otherwise the post editor opens.
        ivPost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                    ToastUtils.show(getActivity(), getString(com.pc.livelibrary.R.string.network_unavailable), 0);
                    return;
                }
                if (AccountUtils.isLogin()) {
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(getActivity(), BbsValidateActivity.class, null);
                    } else {
                        BbsUITools.startPostSendActivity(activity, "", "", 0, null, null, null, null, null, null, 0);
                    }
                } else {
                    IntentUtils.startLoginActivity(getActivity(), null);
                }
            }
        });
        if (forumTags.size() > 0) {
            tabName = "车友圈_" + forumTags.get(0).getName();
        }
    }

    /**
     * Collects the four shortcut slots with their names and backgrounds, sizes them and the more
     * button as squares, and sets the slot click handlers.
     */
    private void initRecentView() {
        forumRecentViews = new RelativeLayout[4];
        forumRecentNames = new TextView[4];
        forumRecentBgs = new AppCompatImageView[4];

        forumRecentViews[0] = mHeadView.findViewById(R.id.forum_recent_one);
        forumRecentViews[1] = mHeadView.findViewById(R.id.forum_recent_two);
        forumRecentViews[2] = mHeadView.findViewById(R.id.forum_recent_three);
        forumRecentViews[3] = mHeadView.findViewById(R.id.forum_recent_four);

        forumRecentNames[0] = mHeadView.findViewById(R.id.forum_recent_one_name);
        forumRecentNames[1] = mHeadView.findViewById(R.id.forum_recent_two_name);
        forumRecentNames[2] = mHeadView.findViewById(R.id.forum_recent_three_name);
        forumRecentNames[3] = mHeadView.findViewById(R.id.forum_recent_four_name);

        forumRecentBgs[0] = mHeadView.findViewById(R.id.forum_recent_one_bg);
        forumRecentBgs[1] = mHeadView.findViewById(R.id.forum_recent_two_bg);
        forumRecentBgs[2] = mHeadView.findViewById(R.id.forum_recent_three_bg);
        forumRecentBgs[3] = mHeadView.findViewById(R.id.forum_recent_four_bg);

        moreForumBtn = mHeadView.findViewById(R.id.forum_recent_more);

        // Five equal square cells share the screen width minus 80dp. For example, a 1080 px screen
        // where 80dp is 240 px gives (1080 - 240) / 5 = 168 px per side.
        int width = (LibEnv.screenWidth - DisplayUtils.dp2px(80f)) / 5;
        Log.i("devsize", "width==" + width);
        for (int i = 0; i < forumRecentViews.length; i++) {
            ViewGroup.LayoutParams params = forumRecentViews[i].getLayoutParams();
            params.width = width;
            params.height = width;
            forumRecentViews[i].setLayoutParams(params);
        }
        ViewGroup.LayoutParams params = moreForumBtn.getLayoutParams();
        params.width = width;
        params.height = width;
        moreForumBtn.setLayoutParams(params);
        for (int i = 0; i < forumRecentViews.length; i++) {
            final int finalI = i;
            forumRecentViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // History slots and recommended slots send different events. With no history
                    // every slot sends BBS_HOT_FORUM; otherwise slots with an index below
                    // historyCount send RECENT_SCAN.
                    if (historyCount == 0) {
                        Mofang.onExtEvent(activity, LibConfig.BBS_HOT_FORUM, "event", null, 0, null, null, null);
                    } else {
                        if (finalI < historyCount) {
                            Mofang.onExtEvent(activity, LibConfig.RECENT_SCAN, "event", null, 0, null, null, null);
                        } else {
                            Mofang.onExtEvent(activity, LibConfig.BBS_HOT_FORUM, "event", null, 0, null, null, null);

                        }
                    }
                    // The visible slots are right-aligned, so map the slot index back onto the list
                    int temp = finalI + mLatelyForums.size() - 4;
                    // For example, with two forums, slots 2 and 3 map to entries 0 and 1, while
                    // slots 0 and 1 give -2 and -1 and open nothing.
                    if (temp >= 0) {
                        BbsUITools.startForumActivity(activity, mLatelyForums.get(temp).getPid(),
                                mLatelyForums.get(temp).getName(), true, LibConfig.BBS_SQUARE, 0);
                    }
                }
            });
        }
        moreForumBtn.setOnClickListener(this);
    }

    /**
     * Switches the list to the category at position. It highlights the tab in the pinned strip and
     * centres it in both strips, then either shows the items cached in map or loads the list. A
     * category not yet loaded while the pinned strip is hidden is reloaded from a blank adapter.
     * Otherwise cached items are shown when present, and the list is fetched when they are not.
     */
    private void onForumTagClick(int position) {
        currentPosition = position;
        currentChannel = forumTags.get(currentPosition);
        changeState(currentPosition, typesTextViews);
        int i = 0;
        try {
            View view = ((LinearLayout) (scrollView1.getChildAt(0))).getChildAt(position);
            // Centres the tab by taking its left edge minus half the spare width. For example, a
            // left edge of 600 in a 1000 wide strip with a 100 wide tab gives 600 - 450 = 150. A
            // result of 0 falls back to the pinned strip's geometry, and a missing child throws
            // and is ignored, leaving 0.
            i = view.getLeft() - (scrollView1.getWidth() - view.getWidth()) / 2;
            if (i == 0) {
                view = ((LinearLayout) (scrollView.getChildAt(0))).getChildAt(position);
                i = view.getLeft() - (scrollView.getWidth() - view.getWidth()) / 2;
            }
        } catch (Exception e) {
        }
        scrollView.smoothScrollTo(i, 0);
        scrollView1.smoothScrollTo(i, 0);

        ArrayList<IntroducePosts.DataBean> items = (ArrayList<IntroducePosts.DataBean>) map.get("" + currentPosition);
        // This branch is skipped while hadLoad is still null, and also while the pinned strip is
        // visible.
        if ((null != hadLoad && !hadLoad[currentPosition] && !isHeadTabVisible)) {
            mExceptionView.loading();
            mListViewAdapter.setCurrentTabIndex(currentPosition);
            mListViewAdapter.setData(null);
            mListViewAdapter.notifyDataSetChanged();
            loadList(currentPosition, false);
        } else {
            if (items != null && items.size() > 0) {
                mListViewAdapter.setData(items);
                mListViewAdapter.setCurrentTabIndex(currentPosition);
                mListViewAdapter.notifyDataSetChanged();
            } else {
                // With no cached items, the list is hidden until response makes it visible again.
                mListView.setVisibility(View.GONE);
                mExceptionView.loading();
                loadList(currentPosition, false);
            }
            if (isHeadTabVisible) {
                // While the pinned strip is shown, a saved position below 2 is raised to 2 and the
                // list jumps there.
                if (listLocation[currentPosition] < 2) {
                    listLocation[currentPosition] = 2;
                    mListView.setSelection(2);
                }
            }
        }
    }

    /**
     * Rebuilds the pinned strip with one item per category. Each item's view id is its index,
     * which the click handler reads back as the position. The strip's scroll offsets are recorded
     * in hl and ve. It must run after forumTags is filled, because onForumTagClick styles
     * typesTextViews.
     */
    private void showHeadTabView() {
        scrollView.setOnScrollChangedListener(new CustomHorizontalScrollView.OnScrollChangedListener() {

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                hl = l;
                ve = t;
            }
        });

        LinearLayout ll_bbs_sqaure_type_list = mHeadVieTab.findViewById(R.id.ll_bbs_square_typeList);
        ll_bbs_sqaure_type_list.removeAllViews();
        typesTextViews = new TextView[forumTags.size()];
        View[] views = new View[forumTags.size()];
        for (int i = 0; i < forumTags.size(); i++) {
            View typeView = LayoutInflater.from(getActivity()).inflate(R.layout.lib_fragment_bbs_square_forum_type_item, null);
            typeView.setId(i);
            typeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countTab(v.getId(), extEvents1);
                    onForumTagClick(v.getId());
                }
            });
            TextView tv = typeView.findViewById(R.id.tv_bbs_square_forum);
            tv.setText(forumTags.get(i).getName());
            ll_bbs_sqaure_type_list.addView(typeView);
            typesTextViews[i] = tv;
            views[i] = typeView;
        }
        changeState(currentPosition, typesTextViews);
    }

    /**
     * Does the same as showHeadTabView for the in-list copy, filling typesTextViews1. Both strips
     * share hl and ve.
     */
    private void showTabView() {
        scrollView1.setOnScrollChangedListener(new CustomHorizontalScrollView.OnScrollChangedListener() {

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                hl = l;
                ve = t;
            }
        });

        LinearLayout ll_bbs_sqaure_type_list = tabView.findViewById(R.id.ll_bbs_square_typeList);
        ll_bbs_sqaure_type_list.removeAllViews();
        typesTextViews1 = new TextView[forumTags.size()];
        View[] views = new View[forumTags.size()];
        for (int i = 0; i < forumTags.size(); i++) {
            View typeView = LayoutInflater.from(getActivity()).inflate(R.layout.lib_fragment_bbs_square_forum_type_item, null);
            typeView.setId(i);

            typeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    countTab(v.getId(), extEvents1);
                    onForumTagClick(v.getId());
                }
            });
            TextView tv = typeView.findViewById(R.id.tv_bbs_square_forum);
            tv.setText(forumTags.get(i).getName());
            ll_bbs_sqaure_type_list.addView(typeView);
            typesTextViews1[i] = tv;
            views[i] = typeView;
        }
        changeState(currentPosition, typesTextViews1);
    }

    /**
     * Styles the selected tab at 20sp bold and the others at 14sp normal. It returns without
     * change when the array is missing, no categories exist or index is past the end, so calls
     * made before a strip is built do nothing.
     */
    private void changeState(int index, TextView[] textViews) {
        if (textViews == null || forumTags == null || forumTags.size() <= 0 || index >= textViews.length)
            return;
        for (int i = 0; i < textViews.length; i++) {
            if (i == index) {
                textViews[i].setTextSize(20);
                textViews[i].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textViews[i].setSelected(true);
            } else {
                textViews[i].setTextSize(14);
                textViews[i].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textViews[i].setSelected(false);
            }
        }
    }

    /**
     * Records a tab tap: it sets the tracking source, picks the adapter's ad by a substring of the
     * tab name, and sends the event mapped to that name in the given map when one exists. The
     * first matching ad branch wins; for other tabs, or when the slot is null, the adapter keeps
     * its current ad. Nothing happens while forumTags is empty.
     */
    private void countTab(int position, HashMap<String, Integer> extEvents) {
        if (forumTags.size() > 0) {
            String tabka = forumTags.get(position).getName();
            SensorsHelperKt.setPostsDalbeliaSource("车友圈_" + tabka);
            if (tabka.contains("最新精选") && adInfo != null) {
                mListViewAdapter.setAdInfo(adInfo);

            } else if (tabka.contains("改装一族") && adInfo3 != null) {
                mListViewAdapter.setAdInfo(adInfo3);


            } else if (tabka.contains("用车保养") && adInfo4 != null) {
                mListViewAdapter.setAdInfo(adInfo4);


            }
            if (extEvents.containsKey(tabka)) {
                Mofang.onExtEvent(getActivity(), extEvents.get(tabka), "event", null, 0, null, null, null);
            }
        }
    }


    /**
     * Sets the tracking source from tabName whenever the fragment becomes visible, including the
     * call made from onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            SensorsHelperKt.setPostsDalbeliaSource("车友圈_" + tabName);
        }
    }

    Forum temp = null;


    /**
     * Empty handler for the home container's refresh callback. List refreshing goes through
     * onRefresh(boolean).
     */
    @Override
    public void onRefresh() {
    }


    /**
     * Full number of read-history entries behind the shortcut row, or 0 when the row shows
     * recommendations only. Slot clicks use it to pick the event.
     */
    private int historyCount = 0;

    /**
     * Reads history off the main thread and fills the shortcut row on it. With no history the row
     * shows recommendForums, which stays empty until the category response fills it, so a call
     * before then hides every slot.
     */
    private void upLately() {
        new AsyncTask<Void, Void, List<ReadHistory>>() {

            @Override
            protected List<ReadHistory> doInBackground(Void... params) {
                return ReadHistoryUtil.getUnCollectedRead4Size();
            }

            @Override
            protected void onPostExecute(List<ReadHistory> historyLists) {
                if (historyLists != null && historyLists.size() > 0) {
                    displayRecommendForumByReadHistory(historyLists);
                } else {
                    historyCount = 0;
                    displayRecommendForumByForum(recommendForums);
                }
            }

        }.execute();

    }

    /**
     * Takes up to four history entries as forums and sets historyCount to the full history size.
     * With fewer than four, the gap is filled with recommended forums not already in history. The
     * row is then right-aligned: with three forums, slot 0 is hidden and slots 1 to 3 show entries
     * 0 to 2.
     */
    private void displayRecommendForumByReadHistory(List<ReadHistory> historyLists) {
        mLatelyForums.clear();
        if (historyLists != null && historyLists.size() > 0) {
            int size = historyLists.size();
            historyCount = size;
            for (int i = 0; i < size && i < 4; i++) {
                Forum forum = new Forum();
                forum.setPid(historyLists.get(i).getReadId());
                forum.setPname(historyLists.get(i).getReadTittl());
                forum.setLogo(historyLists.get(i).getReadUrl());
                mLatelyForums.add(forum);
            }

            if (size < 4) {
                ArrayList<Forum> lists = new ArrayList<>();
                lists.addAll(recommendForums);
                if (recommendForums.size() > 0) {
                    for (int i = 0; i < historyLists.size(); i++) {
                        for (int j = 0; j < recommendForums.size(); j++) {
                            if (("" + historyLists.get(i).getReadId()).equals(recommendForums.get(j).getPid())) {
                                // getObjectById returns an index, so this calls List.remove(int)
                                // and removes by position in the copy.
                                lists.remove(getObjectById(lists, recommendForums.get(j).getPid()));
                            }
                        }
                    }
                }
                // Fill the remaining slots after the history entries with recommended forums
                if (lists.size() > 0)
                    for (int i = 0; i < recommendForums.size() - size && i + size < 4; i++) {
                        // Slot i + size takes the i-th remaining recommendation. For example, one
                        // history entry and five recommendations give i from 0 to 2, filling slots
                        // 1 to 3.
                        forumRecentNames[i + size].setText(lists.get(i).getPname());

                        Forum forum = new Forum();
                        forum.setPid(lists.get(i).getPid());
                        forum.setPname(lists.get(i).getPname());
                        forum.setLogo(lists.get(i).getLogo());
                        mLatelyForums.add(forum);
                    }
            }
            // Hides the leading slots when fewer than four forums exist. get(i - tmp) keeps the
            // entries in order from the first visible slot.
            int tmp = 0;
            if (mLatelyForums.size() < 4) {
                tmp = 4 - mLatelyForums.size();
            }
            for (int i = 0; i < tmp; i++) {
                forumRecentViews[i].setVisibility(View.GONE);
            }
            for (int i = tmp; i < 4; i++) {
                forumRecentViews[i].setVisibility(View.VISIBLE);
                forumRecentNames[i].setText(mLatelyForums.get(i - tmp).getPname());
                Log.e("devlog", "logo_pos==" + i + "~~~logo_url ===" + mLatelyForums.get(i - tmp).getLogo());
                GlideUtils.loadImage(mLatelyForums.get(i - tmp).getLogo(), forumRecentBgs[i],
                        com.aliyun.demo.R.drawable.bbs_image_default);
            }
        }
    }

    /**
     * Returns the index of the first forum whose pid equals id, or -1 when none matches or the
     * list is null.
     */
    private int getObjectById(ArrayList<Forum> llists, String id) {
        if (llists != null)
            for (int i = 0; i < llists.size(); i++)
                if (llists.get(i).getPid().equals("" + id)) {
                    return i;
                }
        return -1;

    }

    /**
     * Fills the row from the first four recommended forums, or all of them when there are fewer,
     * using the same right alignment and copying each into mLatelyForums. An empty or null list
     * hides all four slots. historyCount is left to the caller.
     */
    private void displayRecommendForumByForum(List<Forum> recommedList) {
        mLatelyForums.clear();
        if (recommedList != null && recommedList.size() > 0) {
            int size = recommedList.size();

            int tmp = 0;
            if (size < 4) {
                tmp = 4 - size;
            }
            for (int i = 0; i < tmp; i++) {
                forumRecentViews[i].setVisibility(View.GONE);
            }
            for (int i = tmp; i < 4; i++) {
                forumRecentViews[i].setVisibility(View.VISIBLE);
                Forum forum = new Forum();
                forum.setPid(recommedList.get(i - tmp).getPid());
                forum.setPname(recommedList.get(i - tmp).getPname());
                forum.setLogo(recommedList.get(i - tmp).getLogo());
                mLatelyForums.add(forum);
                forumRecentNames[i].setText(forum.getPname());
                GlideUtils.loadImage(forum.getLogo(), forumRecentBgs[i],
                        com.aliyun.demo.R.drawable.bbs_image_default);

            }

        } else {
            for (int i = 0; i < 4; i++) {
                forumRecentViews[i].setVisibility(View.GONE);

            }
        }

    }


    /**
     * Recommended forums from the category response, used to fill shortcut slots that history does
     * not cover.
     */
    private final ArrayList<Forum> recommendForums = new ArrayList<>();
    private View tabView = null;
    private View mHeadVieTab = null;
    /**
     * Index of the category shown. Every per-category array and the map key follow it.
     */
    private int currentPosition = 0;
    private Forum currentChannel;
    private Forum channelFirst;

    /**
     * Snapshot of forumTags taken after each category load. Popup dismiss compares against it to
     * spot a reorder.
     */
    private ArrayList<Forum> tempChannels;

    /**
     * Fetches categories and recommended forums, always from the network. isLoadForum resets the
     * per-category arrays, rebuilds both strips and loads the current list; isDrag takes the saved
     * local order instead of the server's. Saved custom channels are read before the request, so
     * the callback knows whether a local order exists.
     */
    private void getForumTag(final boolean isLoadForum, final boolean isDrag) {
        localCustomChannels = Forum.getCustomChannels(activity);
        String url = UrlBuilder.url(Urls.BBS_FORUM_TAG).param("inreview", "0").param("v", LibEnv.versionName).build();
        PCHttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onFailure(int exceptionCode, Exception ex) {
                // The error toast is shown only when the current category has nothing cached, so a
                // list already shown stays usable.
                mExceptionView.loadFaile();
                ArrayList<IntroducePosts.DataBean> items = (ArrayList<IntroducePosts.DataBean>) map.get("" + currentPosition);
                if (items == null)
                    ToastUtils.exceptionToastWithView(mExceptionView, ex);
            }

            @Override
            public void onResponse(Object obj, HttpManager.PCResponse res) {
                // forumTags is cleared on every response, even an empty one, before the new order
                // is known.
                if (forumTags != null && forumTags.size() > 0) {
                    forumTags.clear();
                }
                String response = (res != null) ? res.getResponse() : "";
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject objects = new JSONObject(response);
                        JSONArray tabArray = objects.optJSONArray("tabList");
                        // With no saved order, the server order is used. With a saved order, a
                        // normal load passes the server list through Forum.verdictChannels and a
                        // drag reload uses the saved list as it is. In the first two cases a
                        // missing tabList throws on length() and ends in the catch below.
                        if (localCustomChannels == null) {
                            for (int i = 0; i < tabArray.length(); i++) {
                                JSONObject tabObject = (JSONObject) tabArray.get(i);
                                Forum forum = new Forum();
                                forum.setPid(tabObject.getString("id"));
                                forum.setPname(tabObject.getString("value"));
                                forumTags.add(i, forum);
                            }
                        } else {
                            if (!isDrag) {
                                List<Forum> list = new ArrayList<>();
                                for (int i = 0; i < tabArray.length(); i++) {
                                    JSONObject tabObject = (JSONObject) tabArray.get(i);
                                    Forum forum = new Forum();
                                    forum.setPid(tabObject.getString("id"));
                                    forum.setPname(tabObject.getString("value"));
                                    list.add(i, forum);
                                }
                                List<Forum> mVerdictChannels = Forum.verdictChannels(getContext(), list);
                                if (forumTags != null) forumTags.addAll(mVerdictChannels);
                            } else {
                                if (forumTags != null) {
                                    forumTags.addAll(localCustomChannels);
                                }
                            }

                        }
                        // Creates or refills the snapshot; initForumTab refreshes it again right
                        // after.
                        if (tempChannels == null) {
                            tempChannels = new ArrayList<>();
                        } else {
                            tempChannels.clear();
                            if (forumTags != null) {
                                tempChannels.addAll(forumTags);
                            }
                        }

                        // Marks the first category as selected.
                        if (forumTags != null && forumTags.size() >= 1) {
                            forumTags.get(0).setSelect(true);
                        }
                        initForumTab(isDrag);

                        // forumId is read as an int and stored as a string pid, so it compares
                        // equal with history ids turned into strings the same way.
                        JSONArray jsonArray = objects.optJSONArray("recommendForums");
                        if (recommendForums != null) {
                            recommendForums.clear();
                        }
                        if (null != jsonArray && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                                Forum forum = new Forum();
                                forum.setPid("" + jsonObject.getInt("forumId"));
                                forum.setPname(jsonObject.getString("forumName"));
                                forum.setLogo(jsonObject.getString("forumIcon"));
                                if (recommendForums != null) {
                                    recommendForums.add(i, forum);
                                }
                            }
                        }

                        // Redraws the shortcut row now that the recommendations exist.
                        upLately();
                        // LibConfig.tab preselects a category by trimmed name and is cleared once
                        // it matches, so the preset applies to one load. A name that matches
                        // nothing stays set.
                        if (!TextUtils.isEmpty(LibConfig.tab)) {
                            for (int i = 0; i < forumTags.size(); i++) {
                                if (LibConfig.tab.equals(forumTags.get(i).getPname().trim())) {
                                    currentPosition = i;
                                    LibConfig.tab = null;
                                    break;
                                }
                            }

                        }
                        // The per-category arrays are reallocated at the new size, so every page
                        // count and saved position restarts. hadLoad[0] is set before the load.
                        // For example, 13 categories give 13 zeroed entries, and initUrl then
                        // raises the current category's pageNo to 1.
                        if (isLoadForum) {
                            total = new int[forumTags.size()];
                            pageNo = new int[forumTags.size()];
                            hadLoad = new boolean[forumTags.size()];
                            if (hadLoad.length > 0) hadLoad[0] = true;
                            listLocation = new int[forumTags.size()];
                            showHeadTabView();
                            showTabView();
                            loadList(currentPosition, true);
                        }
                    } catch (Exception e) {
                        // Any parse or build failure ends the loading view and shows the error
                        // only when nothing is cached for the current category.
                        e.printStackTrace();
                        mExceptionView.loaded();
                        ArrayList<IntroducePosts.DataBean> items = (ArrayList<IntroducePosts.DataBean>) map.get("" + currentPosition);
                        if (items == null)
                            ToastUtils.exceptionToastWithView(mExceptionView, e);
                    }
                } else {
                    mExceptionView.loaded();
                    ArrayList<IntroducePosts.DataBean> items = (ArrayList<IntroducePosts.DataBean>) map.get("" + currentPosition);
                    if (items == null)
                        ToastUtils.exceptionToastWithView(mExceptionView, null);
                }

                // Runs after every response, whether it parsed or not.
                if (bbsGuideInterface != null) bbsGuideInterface.bbsGuide();

            }
        }, HttpManager.RequestType.FORCE_NETWORK, url);
    }

    /**
     * Saved category order, read at the start of each getForumTag call; null means there is no
     * local order.
     */
    List<Forum> localCustomChannels = null;

    /**
     * Copies forumTags into the grid's list and the dismiss snapshot, makes the first category
     * current and, for a drag reload, saves the order. An empty forumTags makes get(0) throw,
     * which reaches the catch in getForumTag's response.
     */
    private void initForumTab(boolean isDrag) {
        if (forumTags != null) {
            if (customForumTags != null) {
                customForumTags.clear();
            } else {
                customForumTags = new ArrayList<>();
            }
            customForumTags.addAll(forumTags);

            if (tempChannels == null) {
                tempChannels = new ArrayList<>();
            } else {
                tempChannels.clear();
                for (int i = 0; i < forumTags.size(); i++) {
                    tempChannels.add(forumTags.get(i));
                }
            }
            channelFirst = forumTags.get(0);
            currentChannel = channelFirst;
            if (isDrag) {
                Forum.saveCustomChannels(activity, forumTags);
            }
        }
        tagGridViewAdapter.setTagForums(customForumTags);
        if (null != tagGridViewAdapter) {
            tagGridViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Returns true when both lists have the same size and the same pids in the same order; two
     * empty lists are equal. A null pid in l1 throws.
     */
    public static boolean eqList(List<Forum> l1, List<Forum> l2) {
        boolean eq = false;
        if (l1.size() == l2.size()) {
            for (int i = 0; i < l1.size(); i++) {
                if (!l1.get(i).getPid().equals(l2.get(i).getPid())) {
                    return eq;
                }
            }
            eq = true;
        }
        return eq;
    }

    private RelativeLayout resultErrorLl2;

    /**
     * Nudges the list by one pixel, then plays a 2.5 second ToastAnimation on the result banner in
     * the header, but only when that banner is currently shown.
     */
    private void showToast() {
        mListView.scrollTo(0, 1);
        ToastAnimation toastAnimation = new ToastAnimation();
        toastAnimation.setDuration(2500);
        if (resultErrorLl2.isShown()) {
            resultErrorLl2.startAnimation(toastAnimation);
        }

    }

    /**
     * Loads one category's page into response. It goes to the network when reloadBanner is set or
     * nothing is cached for listUrl; otherwise it reads DataCache and calls response
     * synchronously. Afterwards the first pages of neighbouring categories are cached ahead.
     * Callers pass currentPosition, because initUrl reads that category's page number.
     */
    private void loadList(int position, boolean reloadBanner) {
        if (forumTags.size() > 0 && position < forumTags.size()) {
            tabName = forumTags.get(position).getPname();
            Log.d("车友圈fragment", "initUrl " + forumTags.get(position).getPname() + " position " + position +
                    " refresh " + reloadBanner);
            initUrl(forumTags.get(position).getPid(), forumTags.get(position).getPname());
        } else {
            // With no categories or an out-of-range position, the list falls back to id "0" and
            // the name 最新精选.
            Log.d("车友圈fragment", "initUrl default");
            initUrl("0", "最新精选");
        }

        HashMap<String, String> map = new HashMap<String, String>();
        // The cookie header is sent only while addGTHCS holds.
        if (addGTHCS()) {
            map.put("Cookie", "gthcs=gothoughtHCS");
        }

        if (reloadBanner || !DataCache.hasPort(listUrl)) {
            Log.d("车友圈fragment", "loadList: ----> 下载:" + listUrl);
            HttpManager.getInstance().asyncRequest(listUrl, loadListener,
                    HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET,
                    listUrl, map, null);
        } else {
            Log.d("车友圈fragment", "loadList: ----> 已缓存:" + listUrl);
            response(DataCache.getCachePortAndLoad(listUrl));
        }

        // Pre-cache the first page of the neighbouring tabs
        if (forumTags.size() > 0 && position < forumTags.size()) {
            // Position 0 is tested first, so with a single category no neighbour is fetched and
            // position - 1 is never -1. Position 0 prefetches the next two, the last position the
            // previous one, and any other position both sides.
            if (position == 0) {
                if (position + 1 < forumTags.size()) {
                    String url = getCacheUrl(forumTags.get(position + 1).getPid(), forumTags.get(position + 1).getName());
                    if (!DataCache.hasPort(url)) {
                        Log.d("车友圈fragment", "loadList: ----> 缓存:" + url);
                        DataCache.cacheCommonPort(url, true);
                    }
                }
                if (position + 2 < forumTags.size()) {
                    String url = getCacheUrl(forumTags.get(position + 2).getPid(), forumTags.get(position + 2).getName());
                    if (!DataCache.hasPort(url)) {
                        Log.d("车友圈fragment", "loadList: ----> 缓存:" + url);
                        DataCache.cacheCommonPort(url, true);
                    }
                }
            } else if (position == forumTags.size() - 1) {
                String url2 = getCacheUrl(forumTags.get(position - 1).getPid(), forumTags.get(position - 1).getName());
                if (!DataCache.hasPort(url2)) {
                    Log.d("车友圈fragment", "loadList: ----> 缓存:" + url2);
                    DataCache.cacheCommonPort(url2, true);
                }

            } else {
                String url3 = getCacheUrl(forumTags.get(position - 1).getPid(), forumTags.get(position - 1).getName());
                if (!DataCache.hasPort(url3)) {
                    Log.d("车友圈fragment", "loadList: ----> 缓存:" + url3);
                    DataCache.cacheCommonPort(url3, true);
                }

                String url4 = getCacheUrl(forumTags.get(position + 1).getPid(), forumTags.get(position + 1).getName());
                if (!DataCache.hasPort(url4)) {
                    Log.d("车友圈fragment", "loadList: ----> 缓存:" + url4);
                    DataCache.cacheCommonPort(url4, true);
                }
            }

        }
    }


    /**
     * Callback for the network requests made by loadList.
     */
    private final RequestCallBackHandler loadListener = new RequestCallBackHandler() {
        @Override
        public void onFailure(int exceptionCode, Exception ex) {
            mExceptionView.loadFaile();
            mListView.stopRefresh(false);
            mListView.stopLoadMore();
            // Undoes onLoadMore's increment, so the next attempt asks for the same page; a failed
            // first page drops pageNo to 0, which initUrl raises back to 1. The toast appears only
            // when items are already shown, otherwise the error view carries the message.
            pageNo[currentPosition]--;
            enablePullAndLoadMore();
            ArrayList<IntroducePosts.DataBean> items = (ArrayList<IntroducePosts.DataBean>) map.get("" + currentPosition);
            if (items != null && items.size() != 0) {
                ToastUtils.exceptionToast(getActivity(), ex);
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse httpResponse) {
            return null;
        }

        @Override
        public void onResponse(Object obj, HttpManager.PCResponse res) {
            response(res.getResponse());
            // Saves page one for loadList's cache path, keyed by listUrl. response has already set
            // pageNo from the payload.
            if (pageNo[currentPosition] == 1 && !DataCache.hasPort(listUrl)) {
                DataCache.savePortStr(listUrl, res.getResponse());
            }
        }
    };

    // The gthcs cookie is sent for 7 minutes after it was last recorded
    private boolean addGTHCS() {
        // Returns true when less than 420,000 ms have passed since the stored time. For example, a
        // time stored 5 minutes ago gives 300,000 ms, which is under the limit.
        long current = System.currentTimeMillis();
        long last = SettingSaveUtil.getCookGTHCSTime(activity);
        return (current - last) < 7 * 60 * 1000;
    }


    /**
     * Merges one list payload into the current category. The payload's id is matched against the
     * current category's pid, so a reply for another category leaves pageNo, total and map
     * untouched and the adapter just redraws what is cached. Page 1 replaces the list and splices
     * in activity and ad rows, while later pages append. It then updates the adapter, the load
     * state, the strip position and the loading view.
     */
    private void response(String response) {
        String pid = "";
        ArrayList<IntroducePosts.DataBean> items = (ArrayList<IntroducePosts.DataBean>) map.get("" + currentPosition);
        mListView.setVisibility(View.VISIBLE);
        IntroducePosts introducePosts = (IntroducePosts) JsonUtil.fromJson(response, IntroducePosts.class);
        ArrayList<IntroducePosts.DataBean> newItems = null;
        if (introducePosts != null) {
            pid = introducePosts.getId();
            newItems = new ArrayList<IntroducePosts.DataBean>();
            try {
                // Tracking failures are caught here, so they cannot stop the list from loading.
                BaseSensorsTrack.handleBBSData(introducePosts.getData(), pageNo[currentPosition] == 1,
                        isFirstLoad, "车友圈", currentChannel.getName());
            } catch (Exception e) {
                e.printStackTrace();
            }
            newItems.addAll(introducePosts.getData());
            // pageNo and total are taken from the payload only when it belongs to the current
            // category.
            if (forumTags != null && forumTags.size() > currentPosition
                    && pid.equals(forumTags.get(currentPosition).getPid())) {
                pageNo[currentPosition] = Integer.parseInt(introducePosts.getPageNo());
                total[currentPosition] = introducePosts.getTotal();
            }
        }
        String id = forumTags != null && forumTags.size() > 0 ? forumTags.get(currentPosition).getPid() : "";
        if (pid.equals(id)) {
            // Here pageNo is the payload's own page number, so a page-1 reply rebuilds the whole
            // list from newItems.
            if (pageNo[currentPosition] == 1) {
                // Category 0 reapplies the close-time rule before inserting rows, and clears
                // adInfo1 when the rule applies.
                if (currentPosition == 0) {
                    long time = SettingSaveUtil.getBbsClubADCloseTime(getContext());
                    if (time > 0 && (System.currentTimeMillis() - time) < 24 * 60 * 60 * 1000L) {
                        Date date = new Date(time);
                        int old = date.getDay();
                        int now = new Date().getDay();
                        if (now == old) {
                            needLoadAd = false;
                            adInfo1 = null;
                        }
                    }

                    // Insertions at fixed indices shift the earlier ones. With an activity list,
                    // adInfo1, adInfo2 and adInfo all present, the activity row goes to 3, adInfo1
                    // to 3 (pushing it to 4), adInfo2 to 4 (pushing it to 5) and adInfo to 5
                    // (pushing it to 6). The size-above-5 checks keep the ad indices in range.
                    if (introducePosts.getActivityList() != null && introducePosts.getActivityList().size() > 0) {
                        newItems.add(3, new IntroducePosts.DataBean("6"));
                        mListViewAdapter.setActivityList(introducePosts.getActivityList());
                    }

                    if (!ClassConfig.isClub && needLoadAd && newItems.size() > 5 && adInfo1 != null && !TextUtils.isEmpty(adInfo1.getContent())) {
                        if (AdSpUtils.showOrHideAD(activity, adInfo1.getUniqueADkey())) {
                            newItems.add(3, new IntroducePosts.DataBean("5", adInfo1));
                        }
                    }
                    if (!ClassConfig.isClub && needLoadAd1 && newItems.size() > 5 && adInfo2 != null && AdSpUtils.showOrHideAD(activity, adInfo2.getUniqueADkey())) {
                        newItems.add(4, new IntroducePosts.DataBean("7", adInfo2));
                    }
                    if (!ClassConfig.isClub && newItems.size() > 5 && adInfo != null && !TextUtils.isEmpty(adInfo.getTitle())) {
                        if (AdSpUtils.showOrHideAD(activity, adInfo.getUniqueADkey())) {
                            newItems.add(5, new IntroducePosts.DataBean("4"));
                            mListViewAdapter.setAdInfo(adInfo);
                        }
                    }
                }
                // Tab-specific ads go in at seq - 1, with a row type chosen by getAdType: 0 gives
                // "4", 1 gives "9" and 2 gives "8". Any other type inserts nothing but still sets
                // the adapter ad. For example, seq 3 inserts at index 2. seq must lie between 1
                // and the list size plus one, or add throws. Keys rejected by ADBlockUtil are
                // skipped.
                boolean isTab = !TextUtils.isEmpty(tabName) && tabName.contains("改装一族");
                if (isTab && !ClassConfig.isClub && newItems.size() > 5 && null != adInfo3 && !TextUtils.isEmpty(adInfo3.getTitle())) {

                    if (!ADBlockUtil.INSTANCE.check(adInfo3.getUniqueADkey())) {
                        if (adInfo3.getAdType() == 0) {
                            newItems.add(adInfo3.getSeq() - 1, new IntroducePosts.DataBean("4", adInfo3));
                        } else if (adInfo3.getAdType() == 1) {
                            newItems.add(adInfo3.getSeq() - 1, new IntroducePosts.DataBean("9", adInfo3));
                        } else if (adInfo3.getAdType() == 2) {
                            newItems.add(adInfo3.getSeq() - 1, new IntroducePosts.DataBean("8", adInfo3));
                        }
                        mListViewAdapter.setAdInfo(adInfo3);
                    }
                }
                isTab = !TextUtils.isEmpty(tabName) && tabName.contains("用车保养");
                if (isTab && !ClassConfig.isClub && newItems.size() > 5 && null != adInfo4 && !TextUtils.isEmpty(adInfo4.getTitle())) {
                    if (!ADBlockUtil.INSTANCE.check(adInfo4.getUniqueADkey())) {
                        if (adInfo4.getAdType() == 0) {
                            newItems.add(adInfo4.getSeq() - 1, new IntroducePosts.DataBean("4", adInfo4));
                        } else if (adInfo4.getAdType() == 1) {
                            newItems.add(adInfo4.getSeq() - 1, new IntroducePosts.DataBean("9", adInfo4));
                        } else if (adInfo4.getAdType() == 2) {
                            newItems.add(adInfo4.getSeq() - 1, new IntroducePosts.DataBean("8", adInfo4));
                        }
                        mListViewAdapter.setAdInfo(adInfo4);
                    }


                }
                // The rebuilt list replaces whatever map held for this category.
                items = newItems;

            } else {
                // Append only the posts that are not already in the list
                if (items != null && newItems != null && newItems.size() > 0) {
                    for (int i = 0; i < newItems.size(); i++) {
                        IntroducePosts.DataBean newData = newItems.get(i);
                        boolean isExist = false;
                        for (IntroducePosts.DataBean o : items) {
                            if (newData.getTid() == o.getId()) {
                                isExist = true;
                                break;
                            }
                        }
                        if (isExist) {
                            continue;
                        } else {
                            items.add(newData);
                        }
                    }
                }
            }

            // Stored only when the payload matched the current category.
            map.put("" + currentPosition, items);
        }
        mListViewAdapter.setData(items);
        mListViewAdapter.setCurrentTabIndex(currentPosition);
        mListViewAdapter.notifyDataSetChanged();
        // On a category's first load while the pinned strip is visible, the list jumps to
        // HEAD_COUNT. hadLoad is then set, so later loads keep the scroll position.
        if (hadLoad != null) {
            if (!(hadLoad[currentPosition]) && isHeadTabVisible) {
                mListView.setSelection(HEAD_COUNT);
            }
            hadLoad[currentPosition] = true;
        }
        enablePullAndLoadMore();
        stopLoadMoreOrRefresh(true);
        // The banner animation is posted to run one second later on the main handler.
        if (isRefresh) {
            ContextHelper.gMainHandler.postDelayed(() -> {
                showToast();
                isRefresh = false;
            }, 1000L);

        }
        // Centres the current tab in both strips with the same formula as onForumTagClick. A
        // failure is logged and ignored.
        try {
            View view = ((LinearLayout) (scrollView1.getChildAt(0))).getChildAt(currentPosition);
            int i = view.getLeft() - (scrollView1.getWidth() - view.getWidth()) / 2;
            if (i == 0) {
                view = ((LinearLayout) (scrollView.getChildAt(0))).getChildAt(currentPosition);
                i = view.getLeft() - (scrollView.getWidth() - view.getWidth()) / 2;
            }
            scrollView.smoothScrollTo(i, 0);
            scrollView1.smoothScrollTo(i, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The loading view is dismissed 300 ms later, not at once.
        ContextHelper.gMainHandler.postDelayed(() -> {
            mExceptionView.loaded();
        }, 300L);
        isFirstLoad = false;
    }

    /**
     * Builds listUrl for the current category's page. A page number below 1, as in freshly
     * allocated arrays or after a failed first page, becomes 1.
     */
    private void initUrl(String tagId, String tagName) {
        if (pageNo[currentPosition] < 1) {
            pageNo[currentPosition] = 1;
        }
        listUrl = UrlBuilder.url(Urls.BBS_YOU_LIKE_POSTS_LIST)
                .param("pageNo", pageNo[currentPosition])
                .param("pageSize", pageSize)
                .param("tagName", tagName)
                .param("inreview", 0)
                .param("id", tagId)
                .param("v", Env.versionName).build();
    }

    /**
     * Builds a page-one URL with the same parameters as initUrl, used as the DataCache key when
     * prefetching a category.
     */
    private String getCacheUrl(String forumId, String tagName) {
        return UrlBuilder.url(Urls.BBS_YOU_LIKE_POSTS_LIST)
                .param("pageNo", 1)
                .param("pageSize", pageSize)
                .param("tagName", tagName)
                .param("inreview", 0)
                .param("id", forumId)
                .param("v", Env.versionName)
                .build();
    }

    private void enablePullAndLoadMore() {
        mListView.setPullLoadEnable(true);
    }

    private int mFirstVisibleItem = -1;

    /**
     * Ends the list's refresh and load-more indicators and the parent's refresh. stopLoadMore is
     * passed on to stopRefresh.
     */
    private void stopLoadMoreOrRefresh(boolean stopLoadMore) {
        if (mListView != null) {
            mListView.stopRefresh(stopLoadMore);
            mListView.stopLoadMore();
        }

        if (parentFragment != null) parentFragment.stopRefresh();
    }


    /**
     * On every scroll, shows the pinned strip once the first visible position is past 1 and hides
     * it otherwise, re-highlighting whichever copy becomes visible. It records the position for
     * the current category and reapplies hl and ve to both strips so they match.
     */
    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            mFirstVisibleItem = firstVisibleItem;
            if (firstVisibleItem > 1) {
                mHeadVieTab.setVisibility(View.VISIBLE);
                changeState(currentPosition, typesTextViews);
                isHeadTabVisible = true;
            } else {
                mHeadVieTab.setVisibility(View.GONE);
                changeState(currentPosition, typesTextViews1);
                isHeadTabVisible = false;
            }
            if (null != listLocation) {
                listLocation[currentPosition] = mListView.getFirstVisiblePosition();
            }
            if (null != scrollView && null != scrollView1) {
                scrollView.scrollTo(hl, ve);
                scrollView1.scrollTo(hl, ve);
            }
        }
    };

    /**
     * Handles a pull refresh. Before any category load pageNo is null, and the indicators are
     * simply stopped. Otherwise page 1 is set, the network is checked, and both categories and ads
     * are fetched again. getAdInfo ends in another getForumTag call once its ad request finishes,
     * and each category response reallocates pageNo.
     */
    @Override
    public void onRefresh(boolean isPullDown) {
        if (null == pageNo) {
            stopLoadMoreOrRefresh(false);
            return;
        }
        pageNo[currentPosition] = 1;
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            ToastUtils.show(getActivity(), getString(com.pc.livelibrary.R.string.network_unavailable), 1000);
            stopLoadMoreOrRefresh(false);
            return;
        }
        getForumTag(true, false);
        getAdInfo();
        isRefresh = true;
        refreshTrack(isPullDown);
    }

    @Override
    public void onLoadMore() {
        // Load-more never plays the refresh banner.
        isRefresh = false;
        // Asks for the next page unless checkIfOverPageLimit reports that the last page is loaded.
        // reloadBanner is true, so the request always goes to the network, and on failure
        // loadListener lowers pageNo again.
        if (!checkIfOverPageLimit()) {
            pageNo[currentPosition]++;
            loadList(currentPosition, true);
        } else {
            mListView.stopLoadMore();
            ToastUtils.show(getActivity(), "数据已加载完!", 0);
        }
        refreshTrack(false);
    }

    /**
     * The more button in either strip toggles the reorder popup, and the more slot in the shortcut
     * row opens BbsFoundActivity. The grid's close button dismisses the popup, which runs the
     * reorder check.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bbs_square_tag_more) {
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
            popupWindow.dismiss();
        }
    }

    /**
     * Returns true only when the last reported first visible item is 0. Before any scroll callback
     * the value is -1, so the result is false.
     */
    @Override
    public boolean isScrollToTop() {
        return mFirstVisibleItem == 0;
    }

    /**
     * Shows the popup over the anchor's window with left and bottom gravity and a y offset of
     * minus the anchor's screen top. It does nothing when the popup is already showing.
     */
    private void bottomwindow(View view) {

        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        if (popupWindow != null) {
            popupWindow.showAtLocation(view, Gravity.LEFT | Gravity.BOTTOM, 0, -location[1]);
        }
    }


    /**
     * The page count is total divided by pageSize, rounded up. A total of 45 gives 2 + 1 = 3
     * pages, so page 3 is the last. A total of 0 gives 0 pages, which counts as over the limit.
     */
    private boolean checkIfOverPageLimit() {
        int pageCount = total[currentPosition] / pageSize + (total[currentPosition] % pageSize == 0 ? 0 : 1);
        return pageCount <= pageNo[currentPosition];
    }

    /**
     * Keys must equal the category names exactly for countTab to send an event. Names not listed
     * send none.
     */
    private void initExtEvent() {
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

}
