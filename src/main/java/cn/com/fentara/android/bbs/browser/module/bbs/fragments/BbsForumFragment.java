/*
 * Shows a forum tree as a sectioned list with pinned headers and a letter indexer, plus a
 * right-hand drawer that lists one forum's children. updateFragment reshapes the children of
 * mCurrentForum according to tag: under "主题" each child's children are flattened once into
 * combined items, and under "车系" a "#" hot-brand item is put first and hot brands are fetched over
 * HTTP. setDisplayData then builds the adapter, and handlerData turns its section counts into
 * start rows for the indexer. Tapping a forum that has children fills mForumsB and opens the
 * drawer. Tapping a leaf either hands its pid and name to a choosing host activity or opens that
 * forum's page.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.fragments;

import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.BbsFoundActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.BbsSerialChooseActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.BbsPHListViewAdapter;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.bbs.widget.BBSViewPager;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.BbsChooseActivity;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.BbsHotBands;
import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.browser.module.widget.FancyIndexer;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.adapter.CommonAdapter;
import cn.com.fentara.android.common.adapter.ViewHolderHelper;
import cn.com.fentara.android.bbs.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.bbs.common.widget.CustomException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BbsForumFragment extends BBSBaseFragment {
    private ListView mListView;
    private ImageView mBack;
    public PinnedHeaderListView mPinnedHeaderListView;
    private FancyIndexer mFancyIndexer;
    private CommonAdapter<Forum> mForumListViewAdapter;
    private BbsPHListViewAdapter mPhListViewAdapter;
    /**
     * Selection index handed to the adapter each time the drawer opens from a list tap; nothing in
     * this class changes it from -1.
     */
    private int currentPosition = -1;
    /**
     * Guards the "主题" flattening so that it runs only on the first updateFragment call.
     */
    private boolean firstLoad = true;
    /**
     * Drawer contents: the tapped parent forum at index 0, followed by its children; it is also
     * kept across instance-state saves.
     */
    private ArrayList<Forum> mForumsB = new ArrayList<Forum>();
    /**
     * Top-level rows of the pinned list, taken from the children of mCurrentForum and reshaped by
     * updateFragment.
     */
    private ArrayList<Forum> mForumsA;
    private DrawerLayout drawerLayout;
    private TextView tv_index_center;
    protected List<String> sections;
    /**
     * Start row of each entry in sections, in the same order.
     */
    private List<Integer> sectionPositons;

    /**
     * Maps a section label to the row where that section starts; the indexer reads it to scroll
     * the list.
     */
    protected HashMap<String, Integer> alphabetPositionMap;

    /**
     * Posts the delayed hide of the centred index letter.
     */
    private Handler mHandler = new Handler();
    /**
     * Hot brands from the last successful response; the hot-brand click listener indexes into it
     * by position.
     */
    private List<BbsHotBands.HotBandlistBean> bbsHotBrands = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The indexer exists only after initView has run, so the first onResume may come before it
        // is set.
        if (mFancyIndexer != null) {
            mFancyIndexer.reSet();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.lib_bbs_carseries_fragment, null);
        // Views must be bound before initOver is set, since initOver marks the view as ready.
        initView(view);
        mExceptionView = (CustomException) view.findViewById(R.id.exceptionView);
        mProgressBar = mExceptionView.getProgressBar();
        initOver = true;
        return view;
    }

    private void initView(View view) {
        drawerLayout = (DrawerLayout) view.findViewById(R.id.drawerlayout);
        // Locked closed, the drawer cannot be swiped open and only opens from code; opening
        // unlocks it so it can be swiped shut, and closing locks it again.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                if (isChoose) {
                    // In choose mode the drawer's direct parent must be a BBSViewPager, or this
                    // cast throws; paging is turned off so that swipes go to the open drawer.
                    BBSViewPager bbsViewPager = (BBSViewPager) drawerLayout.getParent();
                    bbsViewPager.setCanSilde(false);
                } else if (isSerialChoose) {

                }
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                if (isChoose) {
                    BBSViewPager bbsViewPager = (BBSViewPager) drawerLayout.getParent();
                    bbsViewPager.setCanSilde(true);
                } else if (isSerialChoose) {

                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });
        tv_index_center = (TextView) view.findViewById(R.id.tv_index_center);
        mFancyIndexer = (FancyIndexer) view
                .findViewById(R.id.fancy_indexer);
        mPinnedHeaderListView = (PinnedHeaderListView) view
                .findViewById(R.id.bbs_carseries_brand_pinnedheaderlistview);
        mListView = (ListView) view.findViewById(R.id.bbs_carseries_serial_pinnedheaderlistview);
        mBack = (ImageView) view.findViewById(R.id.bbs_carseries_serial_back);

        // Every tag except "地区" gets a pinned header view; tag must not be null here.
        if (!tag.equals("地区")) {
            mPinnedHeaderListView.setPinnedHeaderView(LayoutInflater.from(activity).inflate(R.layout.lib_bbs_pinneredheaderlistview_head, mPinnedHeaderListView, false));

        }
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                drawerLayout.closeDrawer(Gravity.RIGHT);

            }
        });

        // The drawer list shares the pinned list's listener, but its rows are never the pinned
        // list, so a drawer tap always takes the leaf branch.
        mListView.setOnItemClickListener(listViewItemClick);
        mFancyIndexer
                .setOnTouchLetterChangedListener(new FancyIndexer.OnTouchLetterChangedListener() {

                    @Override
                    public void onTouchLetterChanged(String letter, int postion) {

                        if (null != alphabetPositionMap) {
                            int position = 0;
                            try {
                                // An unknown letter gives null, and unboxing it throws; the
                                // exception is swallowed and position stays 0, so the list jumps
                                // to the top. Example: {"#":0, "A":1, "B":4} with one header view,
                                // touching "B" selects row 5.
                                position = alphabetPositionMap.get(letter) + mPinnedHeaderListView.getHeaderViewsCount();
                            } catch (Exception e) {
                            }
                            mPinnedHeaderListView.setSelection(position);
                        }

                    }

                    @Override
                    public void onTouchActionUp(String letter) {
                        showLetter(letter);
                    }
                });
    }

    @Override
    protected void updateFragment() {
        if (mRootForum != null) {

            // Runs only once mRootForum is set, but the rows come from mCurrentForum.
            mForumsA = (ArrayList<Forum>) mCurrentForum.getChildren();
            if (tag.equals("主题")) {
                if (firstLoad) {
                    mFancyIndexer.setVisibility(View.GONE);
                    ArrayList<Forum> forums = new ArrayList<>();
                    for (int i = 0; i < mForumsA.size(); i++) {
                        List<Forum> temp = mForumsA.get(i).getChildren();
                        if (temp != null) {
                            for (int j = 0; j < temp.size(); j++) {
                                Forum f = new Forum();
                                f.setPid(temp.get(j).getPid());
                                // Each grandchild becomes one row named "parent child", for
                                // example "X a" and "X b" for child X with children a and b; a
                                // child whose list is null adds nothing.
                                f.setPname(mForumsA.get(i).getName() + " " + temp.get(j).getName());
                                forums.add(f);
                            }
                        }
                    }
                    firstLoad = false;
                    mForumsA.clear();
                    mForumsA.addAll(forums);
                }
            }
            if (tag.equals("车系")) {
                // The "#" item is added only if it is not already first, so repeated updates do
                // not stack copies; an empty list also gets it.
                if (mForumsA.isEmpty() || !"#".equals(mForumsA.get(0).getLetter())) {
                    addFoumHotBrandItem();
                }
            }
            // The adapter is built before the hot-brand request starts, so the response callback
            // finds a non-null mPhListViewAdapter.
            setDisplayData();

            if (tag.equals("车系")) {
                getBbsHotBand();
            }
        }
    }

    private void addFoumHotBrandItem() {
        Forum hotBrandForum = new Forum();
        hotBrandForum.setLetter("#");
        hotBrandForum.setPname("热门品牌");
        mForumsA.add(0, hotBrandForum);
    }

    private void getBbsHotBand() {
        Map<String, String> headMap = new HashMap<String, String>();

        // A logged-in session id is sent as a Cookie header; without one the request goes out with
        // no headers.
        Account account = AccountUtils.getLoginAccount(getActivity());
        if (account != null && !TextUtils.isEmpty(account.getSessionId())) {
            String cookie = EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId();
            headMap.put("Cookie", cookie);
        }
        final String url = UrlBuilder.url(Urls.BBS_HOT_BRAND).param("inreview", "0").build();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler(){
            @Override
            public BbsHotBands doInBackground(HttpManager.PCResponse response) {
                // Nothing is parsed here; onResponse parses the raw response body itself.
                return null;
            }

            @Override
            public void onFailure(int i, Exception e) {
                //热门品牌加载失败
                if (mPhListViewAdapter != null) {
                    // The adapter flag marks the hot-brand area as failed, and a network toast
                    // follows.
                    mPhListViewAdapter.setHotException(true);
                    mPhListViewAdapter.notifyDataSetChanged();
                }
                ToastUtils.showNetworkException(getActivity());
            }

            private BbsHotBands bbsHotBand;

            @Override
            public void onResponse(Object bbsHotBands, HttpManager.PCResponse response) {
                // Three outcomes: a null parse and an empty list are both handled like a failure,
                // while a non-empty list replaces bbsHotBrands and clears the failure flag.
                bbsHotBand = JsonUtils.fromJson(response.getResponse(), BbsHotBands.class);
                if (bbsHotBand != null) {
                    bbsHotBrands.clear();
                    bbsHotBrands.addAll(bbsHotBand.getHotBandlist());
                    if (bbsHotBrands.size() > 0) {
                        if (mPhListViewAdapter != null) {
                            mPhListViewAdapter.setHotException(false);//无异常
                            mPhListViewAdapter.setBbsHotBrands(bbsHotBrands);
                            mPhListViewAdapter.notifyDataSetChanged();
                        }
                    } else {
                        //热门品牌加载失败
                        if (mPhListViewAdapter != null) {
                            mPhListViewAdapter.setHotException(true);
                            mPhListViewAdapter.notifyDataSetChanged();
                        }
                        ToastUtils.showNetworkException(getActivity());
                    }
                } else {
                    //热门品牌加载失败
                    if (mPhListViewAdapter != null) {
                        mPhListViewAdapter.setHotException(true);
                        mPhListViewAdapter.notifyDataSetChanged();
                    }
                    ToastUtils.showNetworkException(getActivity());
                }
            }
            },HttpManager.RequestType.NETWORK_FIRST,HttpManager.RequestMode.GET,url,headMap,null);
    }

    /**
     * The second parameter holds section labels despite its name. Each label's start is the sum of
     * the earlier counts, so counts {1,3,2} for {"#","A","B"} give starts 0, 1 and 4. counts needs
     * at least as many entries as there are labels.
     */
    private void handlerData(int[] counts, String[] mPhListViewAdapter) {
        sections = new ArrayList<>();
        sectionPositons = new ArrayList<>();
        for (int i = 0; i < mPhListViewAdapter.length; i++) {
            sections.add(mPhListViewAdapter[i]);
        }
        if (null != sections && sections.size() > 0) {
            alphabetPositionMap = new HashMap<String, Integer>();
            int len = sections.size();
            int position = 0;
            for (int i = 0; i < len; i++) {
                alphabetPositionMap.put(sections.get(i), position);
                sectionPositons.add(position);
                position += counts[i];
            }
        }
    }

    protected void showLetter(String letter) {
        tv_index_center.setVisibility(View.VISIBLE);
        tv_index_center.setText(letter);
        // Clearing every pending message on this handler means each new letter restarts the
        // two-second hide timer.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_index_center.setVisibility(View.GONE);
            }
        }, 2000);
    }

    private AdapterView.OnItemClickListener hotBrandGridViewItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // A brand matches a row only if the brand id as a string equals the row pid and the
            // names are equal; with no match, nothing happens.
            String pid = String.valueOf(bbsHotBrands.get(position).getId());
            String name = bbsHotBrands.get(position).getName();
            for (int i = 0; i < mForumsA.size(); i++) {
                Forum item = mForumsA.get(i);
                if (pid.equals(item.getPid()) && name.equals(item.getName())) {
                    // 打开二级页面
                    if (!drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
                        drawerLayout.openDrawer(Gravity.RIGHT);
                        loadData(item);
                    } else {
                        // If the drawer is already open, the selection is cleared with -1 and the
                        // drawer content is replaced.
                        mPhListViewAdapter.setSelectItemPosition(-1).notifyDataSetChanged();
                        loadData(item);
                    }
                    return;
                }
            }
        }
    };

    private AdapterView.OnItemClickListener listViewItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (parent.getItemAtPosition(position) != null) {
                try {
                    // Rows that are not Forum objects throw ClassCastException; it is caught below
                    // and only printed.
                    Forum item = (Forum) parent.getItemAtPosition(position);
                    // The drawer opens only for pinned-list rows that have children, and never
                    // under the "地区" tag; every other tap is treated as a leaf.
                    if (parent == mPinnedHeaderListView && item.getChildren() != null && item.getChildren().size() > 0 && !tag.equals("地区")) {
                        // 打开二级页面
                        drawerLayout.openDrawer(Gravity.RIGHT);
                        loadData(item);
                        mPhListViewAdapter.setSelectItemPosition(currentPosition).notifyDataSetChanged();
                    } else {
                        // 打开贴子列表
                        if (!TextUtils.isEmpty(item.getPid())) {
                            // In choose modes the pick goes back to the host activity; if the
                            // activity type does not match, the tap falls through to opening the
                            // forum page.
                            if (isChoose && getActivity() instanceof BbsChooseActivity) {
                                ((BbsChooseActivity) getActivity()).setBbsId(item.getPid(), item.getName());
                            } else if (isSerialChoose && getActivity() instanceof BbsSerialChooseActivity) {
                                ((BbsSerialChooseActivity) getActivity()).startPage(item.getPid(), item.getName());
                            } else {
                                if (getActivity() instanceof BbsFoundActivity) {
                                    BbsUITools.startForumActivity(activity, item.getPid(), item.getName(), true, LibConfig.BBS_AREA, 0);
                                    // When opened from BbsFoundActivity, that activity closes
                                    // after the forum page starts.
                                    getActivity().finish();
                                } else {
                                    BbsUITools.startForumActivity(activity, item.getPid(), item.getName(), true, LibConfig.BBS_AREA, 0);
                                }
                            }
                        }
                    }
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    private CustomException.LoadViewReloadListener loadViewReloadListener = new CustomException.LoadViewReloadListener() {
        @Override
        public void reLoad() {
            // The reload button in the hot-brand area only repeats the hot-brand request.
            getBbsHotBand();
        }
    };

    private void loadData(Forum parent) {
        mForumsB.clear();
        List<Forum> temp = parent.getChildren();
        mForumsB.add(parent);
        if (temp != null && temp.size() > 0) {
            // A fresh adapter is built for each parent that has children. For a parent without
            // children, mForumsB keeps just the parent and any existing adapter is refreshed; with
            // no adapter yet, the drawer list stays untouched.
            mForumsB.addAll(temp);
            initAdapter();
            mListView.setAdapter(mForumListViewAdapter);
        } else if (mForumListViewAdapter != null) {
            mForumListViewAdapter.notifyDataSetChanged();
        }
    }

    /** 设置并显示数据 */
    private void setDisplayData() {
        // When there are no forums, no new adapter is made and the lines below read the previous
        // one, if there is one.
        if (mForumsA != null && !mForumsA.isEmpty()) {
            if (tag.equals("车系")) {
                // Only the "车系" adapter gets the hot-brand click and reload listeners.
                mPhListViewAdapter = new BbsPHListViewAdapter(activity,
                        mForumsA, tag, hotBrandGridViewItemClick, loadViewReloadListener);
            } else {
                mPhListViewAdapter = new BbsPHListViewAdapter(activity,
                        mForumsA, tag);
            }
            // The scroll listener keeps the pinned header in step with the first visible row.
            mPinnedHeaderListView.setOnScrollListener(scrollListener);
            mPinnedHeaderListView.setAdapter(mPhListViewAdapter);
            mPinnedHeaderListView.setOnItemClickListener(listViewItemClick);
        }
        if (this.mPhListViewAdapter == null) {
            return;
        }
        int[] counts = mPhListViewAdapter.getmCounts();
        // This local String array hides the field of the same name, which is why the field is
        // reached through this.
        String[] mPhListViewAdapter = this.mPhListViewAdapter.getmSections();
        mFancyIndexer.setConstChar(mPhListViewAdapter, 10, 10);
        // 计算各字母分组的起始位置
        handlerData(counts, mPhListViewAdapter);
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The adapter wraps the current mForumsB object, so it must be rebuilt whenever that
        // reference is replaced, as on restore.
        mForumListViewAdapter = new CommonAdapter<Forum>(
                getActivity(),
                R.layout.lib_bbs_carseries_list_listview_item,
                mForumsB) {

            @Override
            protected void convert(ViewHolderHelper helper, Forum item, int position) {
                if (item != null) {
                    TextView view = (TextView) helper.getView(R.id.friends_item);
                    view.setBackgroundResource(R.drawable.app_listview_item_bg);
                    view.setTextColor(BbsForumFragment.this.getActivity().getResources().getColor(R.color.black));
                    TextPaint paint = view.getPaint();
                    // Row 0 is the parent forum and is drawn in fake bold; other rows are reset,
                    // because row views are reused.
                    if (position == 0) {
                        paint.setFakeBoldText(true);
                    } else {
                        paint.setFakeBoldText(false);
                    }
                    view.setText(item.getRawName());
                }
            }
        };
    }

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (view instanceof PinnedHeaderListView) {
                ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
            }
        }
    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves only the drawer rows; the drawer's open state is not saved here.
        outState.putSerializable("forumB", mForumsB);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }
        ArrayList<Forum> temp = (ArrayList<Forum>) savedInstanceState.getSerializable("forumB");
        // A restored list gets a new adapter so the drawer shows the saved rows again.
        if (temp != null) {
            mForumsB = temp;
            initAdapter();
            mListView.setAdapter(mForumListViewAdapter);
        }
    }

}
