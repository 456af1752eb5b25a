/*
 * Shows a forum's child sections as a lettered list with a pinned section header and a letter
 * index bar, and opens a right-hand drawer listing a selected section's sub-forums. The field
 * `tag` switches the mode. "车系" adds a hot-brand grid row loaded over HTTP. "主题" flattens two
 * levels into one list. "地区" has no pinned header and never opens the drawer. updateFragment
 * builds mForumsA and calls setDisplayData, which builds the adapter and then the
 * letter-to-position map used by the index bar. Clicks either fill mForumsB through loadData for
 * the drawer or open the chosen forum; mForumsB is saved and restored with the instance state.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.BbsHotBands;
import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.BbsPHListViewAdapter;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.HotBrandAdapter;
import cn.com.fentara.android.bbs.browser.module.bbs.common.BBSBaseFragment;
import cn.com.fentara.android.bbs.browser.module.bbs.common.BBSViewPager;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.MyPostCopyChooseActivity;
import cn.com.fentara.android.bbs.browser.module.widget.FancyIndexer;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.JsonUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.adapter.CommonAdapter;
import cn.com.fentara.android.common.adapter.ViewHolderHelper;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.bbs.common.widget.CustomException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 分区论坛
 */

public class BbsForumFragment extends BBSBaseFragment {
    private DrawerLayout drawerLayout;//侧抽屉
    private TextView tv_index_center;//移动字母
    private ListView mListView;//子区listview
    private CommonAdapter<Forum> mForumListViewAdapter;// 子区抽屉adapater
    private ImageView mBack;//返回按钮
    /**
     * Maps each section letter to the adapter position of that section's first row; it stays null
     * until setDisplayData has run with a non-empty list.
     */
    protected HashMap<String, Integer> alphabetPositionMap;
    public PinnedHeaderListView mPinnedHeaderListView;
    /**
     * Section letters in index-bar order, rebuilt on each handlerData call.
     */
    protected List<String> sections;
    /**
     * Start position of each section, kept parallel to sections.
     */
    private List<Integer> sectionPositons;
    private int currentPosition = -1;
    /**
     * Guards the "主题" flattening so it runs once, because flattening rewrites the list in place.
     */
    private boolean firstLoad = true;
    /**
     * Rows of the pinned-header list; this is the list object returned by
     * mCurrentForum.getChildren(), so changes to it also change that list.
     */
    private ArrayList<Forum> mForumsA;//父区
    /**
     * Rows of the drawer: the tapped forum itself first, then its children.
     */
    private ArrayList<Forum> mForumsB = new ArrayList<Forum>();//子区
    private FancyIndexer mFancyIndexer;
    /**
     * Posts the delayed hide of the centre letter; showLetter cancels pending posts so only the
     * latest one fires.
     */
    private Handler mHandler = new Handler();

    private BbsPHListViewAdapter mPhListViewAdapter;

    private GridView hotBrandGridView;
    private HotBrandAdapter hotBrandAdapter;
    private CustomException hotException;
    private LinearLayout hotBrandLayout;

    /**
     * Kept as one list instance so the grid's click handler and the adapter always read the same
     * rows.
     */
    private List<BbsHotBands.HotBandlistBean> bbsHotBrands = new ArrayList<BbsHotBands.HotBandlistBean>();
    /**
     * Identity of the inserted "热门品牌" row, used to detect that it is already in mForumsA.
     */
    private Forum hotBrandForum;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Resets the index bar state each time the fragment returns to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != mFancyIndexer) {
            mFancyIndexer.reSet();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        // Inflated without a parent; the base fragment receives the returned view as the root.
        View view = inflater.inflate(R.layout.lib_bbs_carseries_fragment, null);
        initView(view);
        mExceptionView = (CustomException) view.findViewById(R.id.exceptionView);
        mProgressBar = mExceptionView.getProgressBar();
        // Set only after the exception view and progress bar fields are assigned.
        initOver = true;

        return view;
    }

    private void initView(View view) {
        drawerLayout = (DrawerLayout) view.findViewById(R.id.drawerlayout);
        // Locked closed so the drawer cannot be swiped open; it opens only through openDrawer from
        // a click.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View view, float v) {

            }

            @Override
            public void onDrawerOpened(View view) {
                // Unlocked while open so the user can swipe it closed. Paging of the enclosing
                // BBSViewPager is turned off so the swipe does not change pages.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                // The pager's place depends on the host: in choose mode it is the drawer's direct
                // parent, otherwise it is three levels up. A different layout nesting would make
                // this cast fail.
                if(isChoose){
                    ((BBSViewPager) (drawerLayout.getParent())).setCanSilde(false);
                }else {
                    ((BBSViewPager) (drawerLayout.getParent().getParent().getParent())).setCanSilde(false);
                }

            }

            @Override
            public void onDrawerClosed(View view) {
                // Relocks on close and gives swiping back to the pager.
                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                if(isChoose){
                    ((BBSViewPager) (drawerLayout.getParent())).setCanSilde(true);
                }else {
                    ((BBSViewPager) (drawerLayout.getParent().getParent().getParent())).setCanSilde(true);
                }
            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });
        tv_index_center = (TextView) view.findViewById(R.id.tv_index_center);
        mFancyIndexer = (FancyIndexer) view.findViewById(R.id.fancy_indexer);
        mPinnedHeaderListView = (PinnedHeaderListView) view.findViewById(R.id.bbs_carseries_brand_pinnedheaderlistview);
        mListView = (ListView) view.findViewById(R.id.bbs_carseries_serial_pinnedheaderlistview);
        mBack = (ImageView) view.findViewById(R.id.bbs_carseries_serial_back);

        // Only the "车系" mode builds the hot-brand header view, so hotBrandLayout, hotBrandGridView
        // and hotException stay null in the other modes.
        if(tag.equals("车系")){

            hotBrandLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.lib_bbs_hot_brand_layout,null);
            hotBrandGridView = (GridView) hotBrandLayout.findViewById(R.id.hot_brand_gv);
            hotException = (CustomException) hotBrandLayout.findViewById(R.id.exceptionView);
            hotException.setWhiteMode();
            // Tapping the error view retries the hot-brand request.
            hotException.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
                @Override
                public void reLoad() {
                    getBbsHotBand();
                }
            });
        }



        // In the "地区" mode the list gets no floating section header.
        if (!tag.equals("地区")){//地区过滤
            mPinnedHeaderListView.setPinnedHeaderView(LayoutInflater.from(activity).inflate(R.layout.lib_bbs_pinneredheaderlistview_head, mPinnedHeaderListView, false));

        }

        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });
        mListView.setOnItemClickListener(listViewItemClick);
        // Dragging on the index bar jumps the list, and lifting the finger shows the letter in the
        // centre.
        mFancyIndexer.setOnTouchLetterChangedListener(new FancyIndexer.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChanged(String s, int index) {
                int pos = 0;
                if (alphabetPositionMap != null) {
                    // Header view count is added because adapter positions exclude list headers.
                    // For an absent letter, get returns null and unboxing throws. The catch then
                    // leaves pos at 0, so the list jumps to the top.
                    try {
                        pos = alphabetPositionMap.get(s) + mPinnedHeaderListView.getHeaderViewsCount();
                    } catch (Exception e) {
                    }
                    mPinnedHeaderListView.setSelection(pos);
                }
            }

            @Override
            public void onTouchActionUp(String s) {
                showLetter(s);
            }
        });
    }

    @Override
    protected void updateFragment() {
        // Checks mRootForum but reads its rows from mCurrentForum.
        if (mRootForum != null) {
            if (tag.equals("车系")){

                getBbsHotBand();
            }
            // A cast of the same list, not a copy, so the clear and addAll below replace the
            // forum's own children.
            mForumsA = (ArrayList<Forum>) mCurrentForum.getChildren();
            // Example: parent "A" with children "x" and "y" becomes two rows with the pids of x
            // and y and the names "A x" and "A y". Rows without children contribute nothing, and
            // the letter bar is hidden in this mode.
            if (tag.equals("主题") && firstLoad) {
                mFancyIndexer.setVisibility(View.GONE);
                ArrayList<Forum> forums = new ArrayList<Forum>();
                for (int i = 0; i < mForumsA.size(); i++) {
                    List<Forum> mForums = mForumsA.get(i).getChildren();
                    if (mForums != null) {
                        for (int j = 0; j < mForums.size(); j++) {
                            Forum forum = new Forum();
                            forum.setPid(mForums.get(j).getPid());
                            //命名特殊处理
                            forum.setPname(mForumsA.get(i).getName()+ " " + mForums.get(j).getName());
                            forums.add(forum);
                        }
                    }
                }
                firstLoad = false;
                mForumsA.clear();
                mForumsA.addAll(forums);
            }

            // Inserted after the flattening step and before the adapter is built, so the row is
            // counted in the "#" section.
            if(tag.equals("车系")){

                addFoumHotBrandItem();

            }

            setDisplayData();
        }

    }

    private void addFoumHotBrandItem() {
        // The check is by identity on element 0, so if mForumsA later refers to a different list
        // the row is inserted again there.
        if (!mForumsA.isEmpty() && mForumsA.get(0) == hotBrandForum) {
            return;
        }
        Forum forum = new Forum();
        forum.setLetter("#");
        forum.setPname("热门品牌");
        // Inserted at index 0 with letter "#", so the hot-brand row comes first and gets its own
        // "#" section. The entry is inserted only once into the same list.
        mForumsA.add(0,forum);
        hotBrandForum = forum;
    }

    private void getBbsHotBand(){


        Map<String,String> headers = new HashMap<>();
        //cookie
        Account account = AccountUtils.getLoginAccount(getActivity());
        // The session cookie is sent only when a logged-in account has a non-empty session id.
        if(account != null && !TextUtils.isEmpty(account.getSessionId()) ){
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE+account.getSessionId());
        }

        final String url = UrlBuilder.url(Urls.BBS_HOT_BRAND).param("inreview","0").build();

        // Fetched network first with GET; the response is parsed on the callback in onResponse,
        // not in doInBackground.
        HttpManager.getInstance().asyncRequest(url,new RequestCallBackHandler(){

            BbsHotBands bbsHotBand;
            @Override
            public void onFailure(int errorCode, Exception exception) {
                // On failure the grid is hidden and the error view shows, with its reload hooked
                // to this method.
                hotBrandGridView.setVisibility(View.GONE);
                hotException.loaded();
                hotException.setVisibility(View.VISIBLE);

                ToastUtils.exceptionToastWithView(hotException,exception);
                ToastUtils.showNetworkException(getActivity());
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // Returns null, so onResponse ignores its data argument and parses the raw
                // response itself.
                return null;
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse response) {

                bbsHotBand = JsonUtils.fromJson(response.getResponse(),BbsHotBands.class);
                
                // A response that fails to parse leaves the grid and error view as they were.
                if(null != bbsHotBand){
                    hotException.loaded();
                    hotException.setVisibility(View.GONE);
                    hotBrandGridView.setVisibility(View.VISIBLE);
                    // Contents are replaced instead of reassigning the list, and a new adapter is
                    // set on each success.
                    bbsHotBrands.clear();
                    bbsHotBrands.addAll(bbsHotBand.getHotBandlist());
                    hotBrandAdapter = new HotBrandAdapter(activity,bbsHotBrands);
                    hotBrandGridView.setAdapter(hotBrandAdapter);
                    hotBrandGridView.setOnItemClickListener(hotBrandGridViewItemClick);
                }
            }
        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET,url,headers,null);


    }

    private AdapterView.OnItemClickListener hotBrandGridViewItemClick = new AdapterView.OnItemClickListener(){

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Brand ids are compared as strings: id 12 matches a forum whose pid is "12", and the
            // name must also match exactly.
            String hotId = String.valueOf(bbsHotBrands.get(position).getId());
            String hotName = bbsHotBrands.get(position).getName();

            for(int i  = 0; i< mForumsA.size(); i++){
                Forum forum = mForumsA.get(i);
                // Only the first matching row is used; with no match nothing happens.
                if(hotId.equals(forum.getPid()) && hotName.equals(forum.getName())){

                    //跳转逻辑
                    if(!drawerLayout.isDrawerOpen(Gravity.RIGHT)){
                        // When the drawer is closed it is opened and filled.
                        drawerLayout.openDrawer(Gravity.RIGHT);
                        loadData(forum);
                    }else{
                        // When the drawer is already open, the highlighted row is cleared to -1
                        // before the drawer contents are swapped.
                        mPhListViewAdapter.setSelectItemPosition(-1).notifyDataSetChanged();
                        loadData(forum);
                    }

                    break;

                }
            }
        }
    };

    /**
     * Turns per-section row counts into start positions. Example: sections ["A","B","C"] with
     * counts [3,5,2] map to A→0, B→3 and C→8. mCounts needs at least as many entries as hehe.
     */
    private void handlerData(int mCounts[], String hehe[]) {
        sections = new ArrayList<String>();
        sectionPositons = new ArrayList<Integer>();
        for (int x = 0; x < hehe.length; x++) {
            sections.add(hehe[x]);
        }
        int position = 0;
        // With no sections the old alphabetPositionMap is kept, so index jumps use the previous
        // positions.
        if (sections != null && sections.size() > 0) {
            alphabetPositionMap = new HashMap<>();
            int sectionSize = sections.size();
            for (int i = 0; i < sectionSize; i++) {
                alphabetPositionMap.put(sections.get(i), position);
                sectionPositons.add(position);
                position = position + mCounts[i];
            }
        }
    }

    /**
     * 提示显示所属的字母
     */
    protected void showLetter(String s) {
        tv_index_center.setVisibility(View.VISIBLE);
        tv_index_center.setText(s);
        // Dropping earlier hide posts lets each new letter stay visible a full 2000 ms.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tv_index_center.setVisibility(View.GONE);
            }
        }, 2000);
    }

    private void loadData(Forum forum) {
        // mForumsB is cleared and refilled, never reassigned here, so an existing drawer adapter
        // that holds this list sees the change.
        mForumsB.clear();
        List<Forum> children = forum.getChildren();
        // The parent goes first so it renders bold at position 0 and can itself be tapped to open
        // that forum.
        mForumsB.add(forum);
        if (children != null && children.size() > 0) {
            mForumsB.addAll(children);
            initAdapter();
            mListView.setAdapter(mForumListViewAdapter);
        } else if (mForumListViewAdapter != null) {
            mForumListViewAdapter.notifyDataSetChanged();
        }
    }

    private void setDisplayData() {
        // An empty list builds no new adapter. The code below then reuses the previous adapter's
        // counts, or returns when none exists yet.
        if (mForumsA != null && !mForumsA.isEmpty()) {
            if(tag.equals("车系")){
                mPhListViewAdapter = new BbsPHListViewAdapter(activity, mForumsA, tag,hotBrandLayout);
            }else{
                mPhListViewAdapter = new BbsPHListViewAdapter(activity, mForumsA, tag);

            }
            mPinnedHeaderListView.setOnScrollListener(scrollListener);
            mPinnedHeaderListView.setAdapter(mPhListViewAdapter);
            mPinnedHeaderListView.setOnItemClickListener(listViewItemClick);
        }
        if (mPhListViewAdapter == null) {
            return;
        }
        // 获取标题位置和标题
        int mCounts[] = mPhListViewAdapter.getmCounts();
        String hehe[] = mPhListViewAdapter.getmSections();
        mFancyIndexer.setConstChar(hehe, 10, 10);
        // Must run after the adapter exists because the section letters and counts come from it.
        handlerData(mCounts, hehe);
    }

    private void initAdapter() {
        mForumListViewAdapter = new CommonAdapter<Forum>(getActivity(), R.layout.lib_bbs_carseries_list_listview_item, mForumsB) {
            @Override
            protected void convert(ViewHolderHelper helper, Forum item, final int position) {
                if (item != null) {
                    TextView tvForumName = (TextView) helper.getView(R.id.friends_item);
                    tvForumName.setBackgroundResource(R.drawable.app_listview_item_bg);
                    tvForumName.setTextColor(getActivity().getResources().getColor(R.color.black));
                    TextPaint textPaint = tvForumName.getPaint();
                    // Both branches set the flag because recycled row views keep the bold state of
                    // their last use.
                    if (position == 0) {
                        textPaint.setFakeBoldText(true);
                    } else {
                        textPaint.setFakeBoldText(false);
                    }

                    tvForumName.setText(item.getRawName());
                }
            }
        };
    }

    private AdapterView.OnItemClickListener listViewItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // One listener serves both lists, so the parent argument decides the behaviour.
            if (parent.getItemAtPosition(position) != null) {
                try {
                    Forum forum = (Forum) parent.getItemAtPosition(position);
                    // A pinned-list row with children opens the drawer unless the mode is "地区". A
                    // drawer row, or a row with no children, opens its forum instead.
                    if (parent == mPinnedHeaderListView && forum.getChildren() != null && forum.getChildren().size() > 0
                            && !tag.equals("地区")) {
                        drawerLayout.openDrawer(Gravity.RIGHT);
                        loadData(forum);
                        mPhListViewAdapter.setSelectItemPosition(currentPosition).notifyDataSetChanged();
                    }else {
                        // Rows without a pid do nothing. In choose mode the pid and name go to the
                        // hosting MyPostCopyChooseActivity instead of opening the forum screen.
                        if(!TextUtils.isEmpty(forum.getPid())){
                            if(isChoose){
                                ((MyPostCopyChooseActivity)getActivity()).setBbsId(forum.getPid(),forum.getName());

                            }else {
                                BbsUITools.startForumActivity(activity, forum.getPid(), forum.getName(), true,
                                        LibConfig.BBS_AREA);
                            }
                        }

                    }

                } catch (ClassCastException e) {
                    // Reached when the item at the clicked position is not a Forum; the click is
                    // then ignored.
                    e.printStackTrace();
                }
            }
        }

    };

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // Lets the pinned header follow the first visible row as the list scrolls.
            if (view instanceof PinnedHeaderListView) {
                ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
            }
        }

    };

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The drawer rows are saved so the drawer can be rebuilt after recreation; the hot-brand
        // data and the main list are not saved here.
        outState.putSerializable("forumB", mForumsB);
        super.onSaveInstanceState(outState);
    }

    // 从保存的状态里面恢复子区数据
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            ArrayList<Forum> forumB = (ArrayList<Forum>) savedInstanceState.getSerializable("forumB");
            if (forumB != null) {
                // The restored list replaces mForumsB, so a new adapter is built over it; an
                // earlier adapter would still point to the old list.
                mForumsB = forumB;
                initAdapter();
                mListView.setAdapter(mForumListViewAdapter);
            }
        }
    }
}
