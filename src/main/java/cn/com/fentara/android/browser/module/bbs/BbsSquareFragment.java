/*
 * Shows a forum square: a pull-to-refresh list of posts filtered by forum tag, under a header with
 * up to two recently visited forums and a horizontal tag bar. onCreateView inflates the views once
 * and calls getForumTag, whose response fills forumTags, sizes the per-tag arrays (total, pageNo,
 * hadLoad, listLocation), builds two copies of the tag bar and loads page 1 of tag 0. Tag taps
 * from either bar or from the popup grid go through onForumTagClick, which reuses the posts cached
 * in map or fetches them through loadList and initUrl. Every list request shares the static
 * listUrl and the one loadListener, which merges results into the cache for the current tag. The
 * scroll listener swaps the in-list tag bar for a pinned copy once the list scrolls past its two
 * header views, and keeps both bars at the same horizontal offset.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Forum;
import cn.com.fentara.android.browser.model.IntroducePosts;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.browser.module.informationcenter.myfavorate.MyFavorateMainActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.SimplePopupWindow;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.CustomHorizontalScrollView;
import cn.com.fentara.android.common.widget.dragwidget.DynamicGridView;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BbsSquareFragment extends BaseFragment implements View.OnClickListener, PullToRefreshListView.PullAndRefreshListViewListener, BBSMainFragment.ReSelectTab {
    /**
     * Static, so it is shared by every instance of this fragment; initUrl rebuilds it before each
     * list request.
     */
    private static String listUrl;
    private Activity activity;
    private View mHeadView;
    private LinearLayout mHeadLayout;
    private LinearLayout mRelLately;
    private PullToRefreshListView mListView;
    private BbsSquareAdapter mListViewAdapter;
    /**
     * Built from read history in upLately; entries 0 and 1 back commonForumOne and commonForumTwo.
     */
    private ArrayList<Forum> mLatelyForums = new ArrayList<Forum>();
    /**
     * Also the backing list of tagGridViewAdapter, so the popup grid shows the same tags; indexes
     * here match the view ids in both tag bars and the keys of map.
     */
    private ArrayList<Forum> forumTags = new ArrayList<Forum>();
    private TextView commonForumOne;
    private TextView commonForumTwo;
    private PopupWindow popupWindow;
    /**
     * tabView is the tag bar added as the list's second header; mHeadVieTab is the pinned copy in
     * the fragment layout, shown only while the headers are scrolled away.
     */
    private View tabView = null;
    private View mHeadVieTab = null;
    private TextView line2;
    private TextView line3;
    private FrameLayout mBbsFl;
    private int currentPosition = 0;
    /**
     * Used only by checkIfOverPageLimit; the request URL writes its own literal page size.
     */
    private int pageSize = 20;
    /**
     * These four arrays are indexed by tag position and stay null until the first tag response
     * that has loadList set.
     */
    private int[] total;
    private int[] pageNo;
    private boolean[] hadLoad;
    private int[] listLocation;
    /**
     * Cache of post lists keyed by the tag index as a string, for example "0" for the first tag.
     */
    private Map<String, Object> map = new HashMap<String, Object>();
    private ImageButton bbsMoreBtnInHeadView;
    private ImageButton bbsMoreBtnInTabView;
    /**
     * typesTextViews and views belong to the pinned bar; the fields ending in 1 belong to the
     * in-list bar.
     */
    private TextView[] typesTextViews;
    private TextView[] typesTextViews1;
    private View[] views;
    private View[] views1;
    private CustomHorizontalScrollView scrollView;
    private CustomHorizontalScrollView scrollView1;
    /**
     * True while the first visible list item is past the two header views.
     */
    private boolean isHeadTabVisible;
    /**
     * Last horizontal and vertical scroll offsets seen on either bar; onScroll copies them to both
     * bars.
     */
    private int hl = 0;
    private int ve = 0;
    private CustomException mExceptionView;
    private DynamicGridView tagGridView;
    private BbsSquareTagAdapter tagGridViewAdapter;
    private boolean isFirstInBbsSquare;
    /**
     * Root view kept across view re-creation, so the tags, cache and list state survive.
     */
    private View mView;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept for launching forum screens and building the popup, both of which need an Activity
        // context.
        this.activity = activity;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates and loads the tags; later calls return the existing tree.
        if (mView == null) {
            mView = inflater.inflate(R.layout.bbs_square_layout, null);
            mHeadView = inflater.inflate(R.layout.bbs_square_head_layout, null);
            tabView = inflater.inflate(R.layout.fragment_bbs_square_forum_type, null);
            initView();
            // 初始化 板块标签
            getForumTag(true);
        } else {
            // A view can have only one parent, so the cached root is detached from its previous
            // container before it is returned. removeAllViewsInLayout clears every child of that
            // container, not only mView.
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null)
                parent.removeAllViewsInLayout();
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so forums visited elsewhere show up when the user returns.
        upLately();

    }

    private void initView() {
        mHeadLayout = (LinearLayout) mHeadView.findViewById(R.id.bbs_ll_listhead);
        commonForumOne = (TextView) mHeadView.findViewById(R.id.forum_common_item_one);
        commonForumTwo = (TextView) mHeadView.findViewById(R.id.forum_common_item_two);
        commonForumOne.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Guards against taps that come before upLately has filled the list or when it
                // holds fewer entries.
                if (mLatelyForums != null && mLatelyForums.size() >= 1) {
                    BbsUITools.startForumActivity(activity, mLatelyForums.get(0).getPid(),
                            mLatelyForums.get(0).getName(), true, Config.BBS_SQUARE);

                }
            }
        });
        commonForumTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLatelyForums != null && mLatelyForums.size() >= 2)
                    BbsUITools.startForumActivity(activity, mLatelyForums.get(1).getPid(),
                            mLatelyForums.get(1).getName(), true, Config.BBS_SQUARE);
            }
        });

        // line2 and line3 come from different roots, one from each tag bar, though they share a
        // layout id.
        mRelLately = (LinearLayout) mHeadView.findViewById(R.id.bbs_lately);
        line2 = (TextView) tabView.findViewById(R.id.bbs_square_forum_type_line);
        line3 = (TextView) mView.findViewById(R.id.bbs_square_forum_type_line);
        mBbsFl = (FrameLayout) mView.findViewById(R.id.bbs_fl);
        mHeadVieTab = mView.findViewById(R.id.bbs_square_forum_type_head);
        mListView = (PullToRefreshListView) mView.findViewById(R.id.bbs_like_list);
        // Looking up the same ids in mHeadVieTab and in tabView yields two independent scroll
        // views and more buttons.
        scrollView = (CustomHorizontalScrollView) mHeadVieTab.findViewById(R.id.hl_bbs_square_type);
        scrollView1 = (CustomHorizontalScrollView) tabView.findViewById(R.id.hl_bbs_square_type);
        bbsMoreBtnInHeadView = (ImageButton) mHeadVieTab.findViewById(R.id.bbs_square_tag_more);
        bbsMoreBtnInTabView = (ImageButton) tabView.findViewById(R.id.bbs_square_tag_more);
        // The tag grid lives in a popup opened by the more buttons; it has three columns over
        // forumTags.
        View popview = LayoutInflater.from(activity).inflate(R.layout.bbs_square_forum_tag_grid, null);
        tagGridView = (DynamicGridView) popview.findViewById(R.id.bbs_square_forum_tag_gridview);
        tagGridViewAdapter = new BbsSquareTagAdapter(activity, forumTags);
        tagGridView.setGridNumColumns(3);
        tagGridView.setAdapter(tagGridViewAdapter);
        tagGridView.setLongClickable(false);
        tagGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A grid position is the same index into forumTags as the view ids in the tag
                // bars.
                onForumTagClick(position);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        popupWindow = SimplePopupWindow.createPopupWindow(activity, popview, -1, -1);
        popupWindow.setAnimationStyle(R.style.ChannelModeOutAndIn);
        // Gives the popup a transparent background, so that touches outside it can close it
        // together with setOutsideTouchable.
        ColorDrawable dw = new ColorDrawable(0);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Opening the popup swaps the arrow on one button; dismissing resets both,
                // whichever was used.
                bbsMoreBtnInHeadView.setImageResource(R.drawable.blue_down_arrow);
                bbsMoreBtnInTabView.setImageResource(R.drawable.blue_down_arrow);
            }
        });
        // A tap on the popup's root, outside the grid items, closes it.
        popview.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        mListViewAdapter = new BbsSquareAdapter(getActivity());
        mExceptionView = (CustomException) mView.findViewById(R.id.exceptionView);
        // The loading state stays up until the tag or list request answers.
        mExceptionView.loading();

        initNightMode();
        // add headView,includeView,listview
        mListView.addHeaderView(mHeadView);
        mListView.addHeaderView(tabView);
        mListView.setAdapter(mListViewAdapter);
        mListView.setOnScrollListener(scrollListener);
        mListView.setPullAndRefreshListViewListener(this);
        mListView.setHeaderDividersEnabled(false);
        // Retry repeats the full start-up path: fetch tags, build bars and load tag 0.
        mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

            @Override
            public void reLoad() {
                getForumTag(true);
            }
        });

        bbsMoreBtnInHeadView.setOnClickListener(this);
        bbsMoreBtnInTabView.setOnClickListener(this);
    }

    private void initNightMode() {
        // Env.isNightMode is read only here, and this method runs only from initView, so a later
        // mode change is not applied to the existing views.
        if (Env.isNightMode) {
            mBbsFl.setBackgroundColor(getResources().getColor(R.color.background_color_dark_night));
            scrollView.setBackgroundColor(getResources().getColor(R.color.background_color_dark_night));
            scrollView1.setBackgroundColor(getResources().getColor(R.color.background_color_dark_night));
            bbsMoreBtnInTabView.setBackgroundColor(getResources().getColor(R.color.background_color_dark_night));
            bbsMoreBtnInHeadView.setBackgroundColor(getResources().getColor(R.color.background_color_dark_night));
            tagGridView.setBackgroundColor(getResources().getColor(R.color.background_color_dark_night));
            mHeadLayout.setBackgroundColor(getResources().getColor(R.color.black_space_view_night));
            mRelLately.setBackgroundColor(getResources().getColor(R.color.background_color_dark_night));
            line2.setBackgroundColor(getResources().getColor(R.color.home_view2));
            line3.setBackgroundColor(getResources().getColor(R.color.home_view2));
            mExceptionView.setNightMode();
        } else {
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
    }

    /**
     * Selects a tag: reports the tap, highlights the tag in the pinned bar, centers it in both
     * bars, then shows cached posts or requests them.
     */
    private void onForumTagClick(int position) {
        currentPosition = position;
        countTab(currentPosition);
        changeState(currentPosition, typesTextViews);
        int scrollPos = 0;
        // Centers the tag with offset = left - (barWidth - tagWidth) / 2; for example left 400,
        // bar 720 and tag 120 give 400 - 300 = 100. Any exception here leaves the offset at 0.
        try {
            LinearLayout tagLinearLayout1 = (LinearLayout) scrollView1.getChildAt(0);
            View selectedTagView1 = tagLinearLayout1.getChildAt(position);
            scrollPos = selectedTagView1.getLeft()
                    - (scrollView1.getWidth() - selectedTagView1.getWidth()) / 2;
            // A result of 0 from the in-list bar, as when it has not been laid out yet, falls back
            // to measuring the pinned bar.
            if (scrollPos == 0) {
                LinearLayout tagLinearLayout = (LinearLayout) scrollView.getChildAt(0);
                View selectedTagView = tagLinearLayout.getChildAt(position);
                scrollPos = selectedTagView.getLeft()
                        - (scrollView.getWidth() - selectedTagView.getWidth()) / 2;
            }
        } catch (Exception e) {
        }
        scrollView.smoothScrollTo(scrollPos, 0);
        scrollView1.smoothScrollTo(scrollPos, 0);
        ArrayList<IntroducePosts.DataBean> temList = (ArrayList<IntroducePosts.DataBean>) map.get("" + currentPosition);
        // A tag that has never loaded, picked while the list is at its top, gets an empty list and
        // a loading view while its first page is fetched.
        if (hadLoad != null && !hadLoad[currentPosition] && !isHeadTabVisible) {
            mExceptionView.loading();
            mListViewAdapter.setData(null);
            mListViewAdapter.notifyDataSetChanged();
            loadList(currentPosition, false);
        } else {
            // Otherwise cached posts are shown at once; an empty cache hides the list and fetches.
            if (temList != null && temList.size() > 0) {

                mListViewAdapter.setData(temList);
                mListViewAdapter.notifyDataSetChanged();
            } else {
                // The list is hidden here and made visible again by loadListener.onResponse.
                mListView.setVisibility(View.GONE);
                mExceptionView.loading();
                loadList(currentPosition, false);
            }
            // When the pinned bar is showing, a tag whose saved position is still within the
            // headers jumps to row 2, so the posts start right under the pinned bar.
            if (isHeadTabVisible && listLocation[currentPosition] < 2) {
                listLocation[currentPosition] = 2;
                mListView.setSelection(listLocation[currentPosition]);
            }
        }
    }

    /**
     * Fills the pinned bar with one item per tag; call it only after forumTags is filled, since
     * the arrays are sized from it.
     */
    private void showHeadTabView() {
        // Stores the bar's scroll offset so onScroll can mirror it onto the other bar.
        scrollView.setOnScrollChangedListener(new CustomHorizontalScrollView.OnScrollChangedListener() {

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                hl = l;
                ve = t;
            }
        });
        LinearLayout typesLayout = (LinearLayout) mHeadVieTab.findViewById(R.id.ll_bbs_square_typeList);
        typesTextViews = new TextView[forumTags.size()];
        views = new View[forumTags.size()];
        for (int i = 0; i < forumTags.size(); i++) {
            View item = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_bbs_square_forum_type_item, null);
            // The item id is the tag index, which the click handler passes back to
            // onForumTagClick.
            item.setId(i);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onForumTagClick(v.getId());
                }
            });
            TextView textView = (TextView) item.findViewById(R.id.tv_bbs_square_forum);
            textView.setText(forumTags.get(i).getName());
            typesLayout.addView(item);
            typesTextViews[i] = textView;
            views[i] = item;
        }
        // The first tag starts out highlighted, matching the initial load of tag 0.
        changeState(0, typesTextViews);
    }

    /**
     * Same construction as showHeadTabView, but for the in-list bar inside tabView.
     */
    private void showTabView() {
        scrollView1.setOnScrollChangedListener(new CustomHorizontalScrollView.OnScrollChangedListener() {

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                hl = l;
                ve = t;
            }
        });
        // Items are appended to the layout, which is found by the same id under tabView.
        LinearLayout typesLayout = (LinearLayout) tabView.findViewById(R.id.ll_bbs_square_typeList);
        typesTextViews1 = new TextView[forumTags.size()];
        views1 = new View[forumTags.size()];
        for (int i = 0; i < forumTags.size(); i++) {
            View item = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_bbs_square_forum_type_item, null);
            item.setId(i);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onForumTagClick(v.getId());
                }
            });
            TextView textView = (TextView) item.findViewById(R.id.tv_bbs_square_forum);
            textView.setText(forumTags.get(i).getName());
            typesLayout.addView(item);
            typesTextViews1[i] = textView;
            views1[i] = item;
        }
        changeState(0, typesTextViews1);
    }

    /**
     * Paints every tag grey and the one at id blue. The length checks skip indexes beyond the
     * array, so an id past the end highlights nothing.
     */
    private void changeState(int id, TextView[] typesTextViews) {
        if (typesTextViews != null && forumTags != null && forumTags.size() > 0) {
            for (int i = 0; i < forumTags.size(); i++) {
                if (i != id && i < typesTextViews.length) {
                    typesTextViews[i].setTextColor(Color.parseColor("#666666"));
                }
            }
            if (id < typesTextViews.length) {
                typesTextViews[id].setTextColor(Color.parseColor("#0074DE"));
            }
        }
    }

    /**
     * 统计点击 帖子板块
     *
     * @param position
     */
    private void countTab(int position) {
        // Maps the tag's display name to a per-tab event constant; a name that matches no case
        // reports nothing.
        if (forumTags != null && forumTags.size() > 0) {
            String tagName = forumTags.get(position).getName();
            switch (tagName) {
                case "全部":
                    Mofang.onExtEvent(getActivity(), Config.BBS_TAB_1, "event", null, 0, null, null, null);
                    break;
                case "提车作业":
                    Mofang.onExtEvent(getActivity(), Config.BBS_TAB_2, "event", null, 0, null, null, null);
                    break;
                case "改装集锦":
                    Mofang.onExtEvent(getActivity(), Config.BBS_TAB_3, "event", null, 0, null, null, null);
                    break;
                case "自驾游":
                    Mofang.onExtEvent(getActivity(), Config.BBS_TAB_4, "event", null, 0, null, null, null);
                    break;
                case "用车养护":
                    Mofang.onExtEvent(getActivity(), Config.BBS_TAB_5, "event", null, 0, null, null, null);
                    break;
                case "女神圈":
                    Mofang.onExtEvent(getActivity(), Config.BBS_TAB_6, "event", null, 0, null, null, null);
                    break;
                case "车友趣事":
                    Mofang.onExtEvent(getActivity(), Config.BBS_TAB_7, "event", null, 0, null, null, null);
                    break;
                case "行行摄摄":
                    Mofang.onExtEvent(getActivity(), Config.BBS_TAB_8, "event", null, 0, null, null, null);
                    break;
                case "车友聚会":
                    Mofang.onExtEvent(getActivity(), Config.BBS_TAB_9, "event", null, 0, null, null, null);
                    break;
                case "新车直播":
                    Mofang.onExtEvent(getActivity(), Config.BBS_TAB_10, "event", null, 0, null, null, null);
                    break;
                case "车友实拍":
                    Mofang.onExtEvent(getActivity(), Config.BBS_TAB_11, "event", null, 0, null, null, null);
                    break;
                case "其他":
                    Mofang.onExtEvent(getActivity(), Config.BBS_TAB_12, "event", null, 0, null, null, null);
                    break;
            }
        }
    }

    /**
     * 更新浏览最近访问板块 -- 更新打开网页历史记录
     *
     */
    private void upLately() {
        new AsyncTask<Void, Void, List<ReadHistory>>() {

            @Override
            protected List<ReadHistory> doInBackground(Void... arg0) {
                // Runs on the worker thread, so the preference read and the one-time history wipe
                // happen before the history query.
                initVisitData();
                // Asks ReadHistoryUtil for the history entries that fill the two recent-forum
                // slots.
                List<ReadHistory> forums = ReadHistoryUtil
                        .getUnCollectedRead4Size(2, true, 3);
                return forums;
            }

            @Override
            protected void onPostExecute(List<ReadHistory> forums) {
                // onPostExecute runs on the UI thread; clearing first means a shorter history also
                // drops stale entries.
                mLatelyForums.clear();
                if (forums != null && forums.size() > 0) {
                    mRelLately.setVisibility(View.VISIBLE);
                    int len = forums.size();
                    for (int i = 0; i < len; i++) {
                        // Each history entry becomes a Forum: read id as pid, title as pname, URL
                        // as logo.
                        Forum forum = new Forum();
                        forum.setPid(forums.get(i).getReadId());
                        forum.setPname(forums.get(i).getReadTittl());
                        forum.setLogo(forums.get(i).getReadUrl());
                        mLatelyForums.add(forum);
                    }
                    // Drops a trailing two-character suffix; a five-character title ending in it
                    // keeps its first three characters.
                    String pNameOne = mLatelyForums.get(0).getPname().trim(); //第一项
                    if (pNameOne.endsWith("论坛")) {
                        pNameOne = pNameOne.substring(0, pNameOne.length() - 2);
                    }
                    commonForumOne.setText(pNameOne);
                    if (mLatelyForums.size() >= 2) {
                        String pNameTwo = mLatelyForums.get(1).getPname().trim(); //第二项
                        if (pNameTwo.endsWith("论坛")) {
                            pNameTwo = pNameTwo.substring(0, pNameTwo.length() - 2);
                        }
                        commonForumTwo.setText(pNameTwo);
                        commonForumTwo.setVisibility(View.VISIBLE);
                    } else {
                        // With only one recent forum the second slot is emptied and hidden.
                        commonForumTwo.setText("");
                        commonForumTwo.setVisibility(View.GONE);
                    }
                } else {
                    // No history at all hides the whole recent-forums section.
                    mRelLately.setVisibility(View.GONE);
                }
            }
        }.execute();
    }

    /**
     * The preference defaults to true, so on the first visit it is read as true, stored as false,
     * and the history of type 2 is deleted once.
     */
    private void initVisitData() {
        isFirstInBbsSquare = PreferencesUtils.getPreference(getActivity(), "isFirstInBbsSquare", "isFirstInBbsSquare", true);
        if (isFirstInBbsSquare) {
            PreferencesUtils.setPreferences(getActivity(), "isFirstInBbsSquare", "isFirstInBbsSquare", false);
            ReadHistoryUtil.delAllRecord(2);
        }
    }

    /**
     * loadList true is the start-up path: allocate the per-tag arrays, build both bars and load
     * tag 0. False is the refresh path, which only refills forumTags.
     */
    private void getForumTag(final boolean loadList) {
        String url = Urls.BBS_FORUM_TAG;
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int code, Exception e) {
                // The error view is shown only when the current tag has no cached posts; otherwise
                // the cached list stays up.
                mExceptionView.loaded();
                ArrayList<IntroducePosts.DataBean> postData = (ArrayList<IntroducePosts.DataBean>) map.get("" + currentPosition);
                if (postData == null) {
                    ToastUtils.exceptionToastWithView(mExceptionView, e);
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                // Returns nothing, so all parsing happens in onResponse on the callback thread.
                return null;
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse pcResponse) {
                // On refresh the old tags are cleared first, so refilling does not duplicate them.
                if (!loadList && forumTags != null && forumTags.size() > 0) {
                    forumTags.clear();
                }
                String json = "";
                if (pcResponse != null) {
                    json = pcResponse.getResponse();
                }
                if (!TextUtils.isEmpty(json)) {
                    try {
                        // Expects a JSON array of objects, each with an "id" string and a "value"
                        // string; the value becomes the tag name.
                        JSONArray arr = new JSONArray(json);
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject temp = (JSONObject) arr.get(i);
                            Forum forum = new Forum();
                            forum.setPid(temp.getString("id"));
                            forum.setPname(temp.getString("value"));
                            // Inserts at index i, so the parsed tags take positions 0 to n-1 in
                            // response order.
                            forumTags.add(i, forum);
                        }
                        if (loadList) {
                            // New int and boolean arrays start at 0 and false; hadLoad[0] is set
                            // because tag 0 is requested right away below.
                            total = new int[forumTags.size()];
                            pageNo = new int[forumTags.size()];
                            hadLoad = new boolean[forumTags.size()];
                            // Guards the empty-response case, where every array has length 0.
                            if (hadLoad.length > 0) {
                                hadLoad[0] = true;
                            }
                            listLocation = new int[forumTags.size()];
                            // Both bars are built before the first list load so the selection
                            // highlight exists when posts arrive.
                            showHeadTabView();
                            showTabView();
                            loadList(0, false);
                        }
                    } catch (Exception e) {
                        // A parse failure hides the loading view and shows an error only if the
                        // current tag has no cache.
                        e.printStackTrace();
                        mExceptionView.loaded();
                        if (map.get("" + currentPosition) == null) {
                            ToastUtils.exceptionToastWithView(mExceptionView, e);
                        }
                    }
                }
            }
        }, HttpManager.RequestType.NETWORK_FIRST, url);
    }

    /**
     * Builds the URL for the tag at position, or for a default id "0" when the tags are missing or
     * position is out of range. forceNetwork is true for refresh and load-more.
     */
    private void loadList(int position, boolean forceNetwork) {
        if (forumTags != null && forumTags.size() > 0 && position < forumTags.size()) {
            initUrl(forumTags.get(position).getPid(), forumTags.get(position).getPname());
        } else {
            initUrl("0","全部精选");
        }
        if (forceNetwork) {
            // listUrl is read right after initUrl sets it and is also passed again as the
            // request's last argument.
            HttpManager.getInstance().asyncRequest(listUrl, loadListener, HttpManager.RequestType.FORCE_NETWORK, listUrl);
        } else {
            HttpManager.getInstance().asyncRequest(listUrl, loadListener, HttpManager.RequestType.NETWORK_FIRST, listUrl);
        }
    }

    /**
     * The page comes from pageNo[currentPosition], not from the tag being loaded, and is raised to
     * at least 1. For id "5" on a fresh tag this gives BBS_YOU_LIKE_POSTS_LIST +
     * "5&pageNo=1&pageSize=20&tagName=" + name. pageNo must already be allocated.
     */
    private void initUrl(String id,String name) {
        if (pageNo[currentPosition] < 1) {
            pageNo[currentPosition] = 1;
        }
        listUrl = Urls.BBS_YOU_LIKE_POSTS_LIST + id + "&pageNo="
                + pageNo[currentPosition] + "&pageSize=20&tagName="+name;

    }

    /**
     * Shared by every list request; it always works on currentPosition at callback time, so
     * onResponse checks the response id against the current tag before caching.
     */
    private RequestCallBackHandler loadListener = new RequestCallBackHandler() {
        @Override
        public void onFailure(int code, Exception e) {
            {
                mExceptionView.loaded();
                mListView.stopRefresh(false);
                mListView.stopLoadMore();
                // Undoes the increment from onLoadMore. After a failed refresh the page drops to
                // 0, which initUrl raises back to 1.
                pageNo[currentPosition]--;
                enablePullAndLoadMore();
                ArrayList<IntroducePosts.DataBean> postData = (ArrayList<IntroducePosts.DataBean>) map.get("" + currentPosition);
                // With posts already on screen a toast reports the failure and the list stays up.
                if (postData != null && postData.size() != 0) {
                    ToastUtils.exceptionToast(getActivity(), e);
                }
            }
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse pcResponse) {
            return null;
        }

        @Override
        public void onResponse(Object data, HttpManager.PCResponse pcResponse) {
            ArrayList<IntroducePosts.DataBean> tem = null;
            String id = "";
            String tagId = "";

            ArrayList<IntroducePosts.DataBean> postData = (ArrayList<IntroducePosts.DataBean>) map.get("" + currentPosition);
            mExceptionView.loaded();
            mListView.setVisibility(View.VISIBLE);
            // Parses the body into IntroducePosts; a null result leaves id empty, so nothing is
            // cached.
            IntroducePosts introducePosts = JsonUtils.fromJson(pcResponse.getResponse(), IntroducePosts.class);
            if (introducePosts != null) {
                id = introducePosts.getId();
                tem = new ArrayList<>();
                tem.addAll(introducePosts.getData());
                // Page number and total are taken only when the response belongs to the current
                // tag; the page arrives as a string.
                if (forumTags != null && forumTags.size() > currentPosition
                        && id.equals(forumTags.get(currentPosition).getPid())) {
                    pageNo[currentPosition] = Integer.parseInt(introducePosts.getPageNo());
                    total[currentPosition] = introducePosts.getTotal();
                }
            }
            if (forumTags != null && forumTags.size() > 0) {
                tagId = forumTags.get(currentPosition).getPid();
            }
            // For a matching tag, page 1 replaces the cached list and later pages are appended
            // without duplicates. For example, cached ids 1,2,3 plus a page with 3,4 adds only 4.
            // With no cache, a later page is dropped.
            if (id.equals(tagId)) {
                if (pageNo[currentPosition] == 1) {
                    postData = tem;
                } else {
                    if (postData != null && tem != null && tem.size() > 0) {
                        for (int i = 0; i < tem.size(); i++) {
                            IntroducePosts.DataBean bean = tem.get(i);
                            boolean isSameThread = false;
                            for (IntroducePosts.DataBean be : postData) {
                                if (bean.getId() == be.getId()) {
                                    isSameThread = true;
                                    break;
                                }
                            }
                            if (!isSameThread) {
                                postData.add(bean);
                            }
                        }
                    }
                }
                map.put("" + currentPosition, postData);
            }
            // The adapter always shows the current tag's cache, even when the response was for
            // another tag and was ignored.
            mListViewAdapter.setData(postData);
            mListViewAdapter.notifyDataSetChanged();
            if (hadLoad != null) {
                // The first load of a tag while the pinned bar is up jumps to row 2, just under
                // the headers.
                if (!hadLoad[currentPosition] && isHeadTabVisible) {
                    mListView.setSelection(2);
                }
                hadLoad[currentPosition] = true;
            }
            enablePullAndLoadMore();
            stopLoadMoreOrRefresh(true);
        }
    };
    /**
     * Drives the pinned-bar switch and remembers each tag's list position.
     */
    AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Positions 0 and 1 are the two header views, so a first visible item above 1 means
            // the in-list bar is off screen. The pinned bar is then shown and highlighted;
            // otherwise the in-list bar is used.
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
                // Saved per tag and read by onForumTagClick when the tag is picked again.
                listLocation[currentPosition] = mListView.getFirstVisiblePosition();
            }
            if (scrollView != null && scrollView1 != null) {

                // Applies the last recorded offset to both bars so switching between them shows
                // the same tag range.
                scrollView.scrollTo(hl, ve);
                scrollView1.scrollTo(hl, ve);
            }
        }
    };

    /**
     * Re-enabled after every response or failure so the user can pull again.
     */
    private void enablePullAndLoadMore() {
        mListView.setPullLoadEnable(true);
        mListView.setPullRefreshEnable(true);
    }

    private void stopLoadMoreOrRefresh(boolean result) {
        mListView.stopRefresh(result);
        mListView.stopLoadMore();
    }

    /**
     * Both more buttons share the id bbs_square_tag_more, so one case serves either bar.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_collect:
                Mofang.onEvent(getActivity(), "bbs_frontpage", "我的收藏");
                Intent intent = new Intent(activity, MyFavorateMainActivity.class);
                intent.putExtra("myfavorate_comein", "MYFAVORATE_COMEIN_FORUM");
                IntentUtils.startActivity(activity, intent);
                break;
            case R.id.bbs_square_tag_more:
                // A second tap on the button closes the open popup.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    Mofang.onExtEvent(getActivity(), Config.BBS_TAB_MORE, "event", null, 0, null, null, null);
                    // The popup anchors to whichever bar is visible at the moment.
                    if (mHeadVieTab.getVisibility() == View.VISIBLE) {
                        // Below Android N it drops down from the button. From N on it is placed by
                        // y: status bar + button height + 50dp; for example 72 + 120 + 150 (50dp
                        // at density 3) = 342.
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            popupWindow.showAsDropDown(bbsMoreBtnInHeadView, 0, 0);
                        } else {
                            int headHeight = Env.statusBarHeight + bbsMoreBtnInHeadView.getMeasuredHeight() +
                                    DisplayUtils.convertDIP2PX(activity, 50.0F);
                            popupWindow.showAtLocation(bbsMoreBtnInHeadView, Gravity.NO_GRAVITY, 0, headHeight);
                        }
                        // The arrow icon changes while the popup is open; the dismiss listener
                        // puts it back.
                        bbsMoreBtnInHeadView.setImageResource(R.drawable.bg_information_invisible);
                    } else {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            popupWindow.showAsDropDown(bbsMoreBtnInTabView, 0, 0);
                        } else {
                            int i = Env.statusBarHeight + DisplayUtils.convertDIP2PX(activity, 50.0F);
                            // For the in-list bar, the header's bottom edge is added while it is
                            // still on screen. A header scrolled off gives a bottom of 0 or less,
                            // which counts as 0.
                            int tabHeight = i + bbsMoreBtnInTabView.getHeight() + (mHeadView.getBottom() > 0 ? mHeadView.getBottom() : 0);
                            popupWindow.showAtLocation(bbsMoreBtnInTabView, Gravity.NO_GRAVITY, 0, tabHeight);
                        }
                        bbsMoreBtnInTabView.setImageResource(R.drawable.bg_information_invisible);
                    }
                }
                break;
        }
    }

    /**
     * Scrolls back to the top when the tab is picked again and the list is not already there.
     */
    @Override
    public void reSelectTab() {
        if (mListView != null &&
                mListView.getFirstVisiblePosition() > 0) {
            mListView.smoothScrollToPosition(0);
        }
    }

    /**
     * Before the first tag response pageNo is null and a refresh does nothing. Otherwise the page
     * resets to 1, the tag list is refetched without rebuilding the bars, and the current tag
     * reloads from the network.
     */
    @Override
    public void onRefresh() {
        if (pageNo != null) {
            pageNo[currentPosition] = 1;
            getForumTag(false);
            loadList(currentPosition, true);
        }
    }

    /**
     * Moves one page forward before loading; a failed load moves it back in
     * loadListener.onFailure.
     */
    @Override
    public void onLoadMore() {

        if (!checkIfOverPageLimit()) {
            pageNo[currentPosition]++;
            loadList(currentPosition, true);
        } else {
            mListView.stopLoadMore();
            ToastUtils.show(getActivity(), "数据已加载完!", Toast.LENGTH_SHORT);
        }
    }


    /**
     * 判断时候超过当前板块的最大加载页数
     * @return
     */
    private boolean checkIfOverPageLimit() {
        // Page count is ceil(total / pageSize): total 45 gives 2 + 1 = 3 and total 40 gives 2. A
        // total of 0 gives 0, which counts as already past the limit.
        int MaxPageNumber = total[currentPosition] / pageSize;
        MaxPageNumber += total[currentPosition] % pageSize == 0 ? 0 : 1;
        return MaxPageNumber <= pageNo[currentPosition];
    }
}
