/*
 * Shows a forum list in a pinned-header list grouped by letter sections. A right-hand letter
 * indexer jumps to those sections, and a sliding side layer lists the children of a tapped forum.
 * updateFragment reads the current forum's children into mForumsA and reshapes them per tag: 综合 is
 * flattened to one level, and 车系 gets a placeholder hot-brand row plus a network request for the
 * hot-brand grid. setDisplayData then builds the adapter, and handlerData derives the
 * section-to-position map. While the layer is open, a back listener is registered on
 * MainTabActivity and paging in a BBSMainFragment parent is switched off.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextPaint;
import android.text.TextUtils;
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
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.BbsHotBands;
import cn.com.fentara.android.browser.model.Forum;
import cn.com.fentara.android.browser.module.bbs.adapter.BbsPHListViewAdapter;
import cn.com.fentara.android.browser.module.bbs.adapter.HotBrandAdapter;
import cn.com.fentara.android.browser.module.bbs.common.BBSBaseFragment;
import cn.com.fentara.android.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.module.widget.FancyIndexer;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.CommonAdapter;
import cn.com.fentara.android.common.adapter.ViewHolderHelper;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.AlphabetListView;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BbsForumsFragment extends BBSBaseFragment {

    private AlphabetListView alphabet;
    public PinnedHeaderListView mPinnedHeaderListView;
    private ListView mListView;
    private ImageView mBack;
    private SlidingLayer mSlidingLayer;
    private TextView tv_index_center;
    private FancyIndexer mFancyIndexer;
    /**
     * Starts at -1 against lastPosition's -2 so the first tap on any row can never count as a
     * repeat tap on the open row.
     */
    private int currentPosition = -1;
    private int lastPosition = -2;
    /**
     * Makes the 综合 flattening in updateFragment run only on the first update, because it replaces
     * mForumsA with the flattened result.
     */
    private boolean firstLoad = true;

    private ArrayList<Forum> mForumsA;
    /**
     * Backs the side-layer list: the selected forum comes first, then its children; the adapter is
     * built over this same list, so clear/add followed by notifyDataSetChanged refreshes it.
     */
    private ArrayList<Forum> mForumsB = new ArrayList<Forum>();
    private BbsPHListViewAdapter mPhListViewAdapter;
    private CommonAdapter<Forum> mForumListViewAdapter;
    /**
     * Maps a section title to the flat adapter position of that section's first row; filled by
     * handlerData and read by the letter indexer.
     */
    protected HashMap<String, Integer> alphabetPositionMap;
    protected List<String> sections;
    private List<Integer> sectionPositons;
    /**
     * Posts the delayed hide of the centre letter overlay in showLetter.
     */
    private Handler mHandler = new Handler();
    private List<BbsHotBands.HotBandlistBean> bbsHotBrands = new ArrayList<>();

    private LinearLayout hotBrandLayout;
    private TextView hotBrandHeaderTv;
    private GridView hotBrandGridView;
    private CustomException hotException;
    private HotBrandAdapter hotBrandAdapter;
    /**
     * Finds the forum whose pid equals the brand id as a string and whose name matches; only the
     * first match is used. If the layer is already open, the pinned-list highlight is cleared and
     * lastPosition reset to -2, so the next tap on any row reopens the layer rather than being
     * taken as a repeat tap that closes it.
     */
    private AdapterView.OnItemClickListener hotBrandGridViewItemClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            String hotId = String.valueOf(bbsHotBrands.get(position).getId());
            String hotName = bbsHotBrands.get(position).getName();
            for (int i = 0; i < mForumsA.size(); i++) {
                Forum forum = mForumsA.get(i);
                if (hotId.equals(forum.getPid()) && hotName.equals(forum.getName())) {
                    if (!mSlidingLayer.isOpened()) {
                        mSlidingLayer.openLayer(true);
                        loadData(forum);
                    } else {
                        lastPosition = -2;
                        mPhListViewAdapter.setSelectItemPosition(-1).notifyDataSetChanged();
                        loadData(forum);
                    }
                    break;
                }
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((MainTabActivity) activity).setUseBackListener(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重新定位mFancyIndexer
        if (mFancyIndexer != null) {
            mFancyIndexer.reSet();
        }
    }

    /**
     * 返回侧滑弹出层
     */
    public SlidingLayer getSlidingLayer() {
        return mSlidingLayer;
    }

    @Override
    protected View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.bbs_carseries_fragment, null);
        initView(view);
        mExceptionView = (CustomException) view.findViewById(R.id.exceptionView);
        mProgressBar = mExceptionView.getProgressBar();
        // Marks the views as ready; exception view and progress bar are taken from the inflated
        // layout first.
        initOver = true;
        return view;
    }

    private void initView(View view) {
        tv_index_center = (TextView) view.findViewById(R.id.tv_index_center);
        mFancyIndexer = (FancyIndexer) view.findViewById(R.id.fancy_indexer);
        alphabet = (AlphabetListView) view.findViewById(R.id.bbs_carseries_brand_alphabetlistview);
        mPinnedHeaderListView = (PinnedHeaderListView) view.findViewById(R.id.bbs_carseries_brand_pinnedheaderlistview);
        alphabet.setTextSize(10);
        mListView = (ListView) view.findViewById(R.id.bbs_carseries_serial_pinnedheaderlistview);
        mSlidingLayer = (SlidingLayer) view.findViewById(R.id.bbs_carseries_serial_list_layout);
        mBack = (ImageView) view.findViewById(R.id.bbs_carseries_serial_back);

        // The hot-brand header only exists for the 车系 tag; for other tags hotBrandLayout and its
        // views stay null, so every later use is guarded by the same tag check.
        if (tag.equals("车系")) {
            hotBrandLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.bbs_hot_brand_layout, null);
            hotBrandHeaderTv = (TextView) hotBrandLayout.findViewById(R.id.bbs_hot_brand_header);
            hotBrandGridView = (GridView) hotBrandLayout.findViewById(R.id.hot_brand_gv);
            hotException = (CustomException) hotBrandLayout.findViewById(R.id.exceptionView);
            if (Env.isNightMode) {
                hotException.setNightMode();
            } else {
                hotException.setWhiteMode();
            }
            // Retry from the hot-brand error view simply repeats the request.
            hotException.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
                @Override
                public void reLoad() {
                    getBbsHotBand();
                }
            });
        }
        initNightMode();
        // The layer width comes from CarService, and the list inside it is made 5dp narrower than
        // the layer.
        CarService.setRelativeLayoutParams(CarService.getCarSerialLayoutWidth(getActivity()), mSlidingLayer);
        CarService.setFrameLayoutParams(CarService.getCarSerialLayoutWidth(getActivity()) - DisplayUtils.convertDIP2PX(getActivity(), 5), 0, mListView);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSlidingLayer.closeLayer(true);
            }
        });

        // listViewItemClick is shared with the pinned list and tells the two apart by the parent
        // it receives.
        mSlidingLayer.setOnInteractListener(onInteractListener);
        mListView.setOnItemClickListener(listViewItemClick);
        // 设置右侧[A-Z]快速导航栏触摸监听
        mFancyIndexer.setOnTouchLetterChangedListener(new FancyIndexer.OnTouchLetterChangedListener() {

            @Override
            public void onTouchLetterChanged(String s, int position) {
                // Page swiping is turned off while a finger drags over the indexer and turned back
                // on in onTouchActionUp.
                if (getParentFragment() instanceof BBSMainFragment) {
                    ((BBSMainFragment) getParentFragment()).setViewPagerSlide(false);
                }
                int pos = 0;
                if (alphabetPositionMap != null) {
                    try {
                        // setSelection counts header views, so the header count is added: section
                        // start 12 with one header gives 13. A letter missing from the map returns
                        // null, its unboxing throws, and the catch falls back to the top.
                        pos = alphabetPositionMap.get(s) + mPinnedHeaderListView.getHeaderViewsCount();
                    } catch (Exception e) {
                        pos = 0;
                    }
                    mPinnedHeaderListView.setSelection(pos);
                }

            }

            @Override
            public void onTouchActionUp(String s) {
                if (getParentFragment() instanceof BBSMainFragment) {
                    ((BBSMainFragment) getParentFragment()).setViewPagerSlide(true);
                }
                // The letter overlay is only shown on release, not on every letter change.
                showLetter(s);
            }
        });
    }

    /**
     * Picks day or night colours; the 地区 tag gets no pinned header view at all, and the hot-brand
     * views are recoloured only when they were built.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void initNightMode() {

        if (Env.isNightMode) {
            if (!tag.equals("地区")) {
                mPinnedHeaderListView.setPinnedHeaderView(LayoutInflater.from(activity).inflate(R.layout.bbs_pinneredheaderlistview_head_night, mPinnedHeaderListView, false));
            }
            mListView.setBackgroundResource(R.color.background_color_dark_night);
            mBack.setImageResource(R.drawable.car_slip_night);
            if (tag.equals("车系") && hotBrandGridView != null && hotBrandHeaderTv != null) {
                hotBrandGridView.setBackgroundResource(R.color.background_color_dark_night);
                hotBrandHeaderTv.setBackgroundResource(R.color.background_color_dark_night);
            }
        } else {
            if (!tag.equals("地区")) {
                mPinnedHeaderListView.setPinnedHeaderView(LayoutInflater.from(activity).inflate(R.layout.bbs_pinneredheaderlistview_head, mPinnedHeaderListView, false));
            }
            mListView.setBackgroundResource(R.color.white);
            mBack.setImageResource(R.drawable.car_slip);
            if (tag.equals("车系") && hotBrandGridView != null && hotBrandHeaderTv != null) {
                hotBrandGridView.setBackgroundResource(R.color.white);
                hotBrandHeaderTv.setBackgroundResource(R.color.white);
            }
        }
    }

    @Override
    protected void updateFragment() {
        // Runs only once a root forum exists, but reads its data from mCurrentForum.
        if (mRootForum != null) {
            if (tag.equals("车系")) {
                // The hot-brand request is fired before the list is built; its response fills the
                // grid later, independently of setDisplayData.
                getBbsHotBand();
            }
            mForumsA = (ArrayList<Forum>) mCurrentForum.getChildren();
            // 综合 shows a flat list with no letter index: each grandchild becomes a new Forum
            // carrying its own pid and a pname of parent and child names joined by a space, e.g.
            // parent "A" and child "B" give "A B".
            if (tag.equals("综合") && firstLoad) {
                mFancyIndexer.setVisibility(View.GONE);
                ArrayList<Forum> forums = new ArrayList<>();
                for (int i = 0; i < mForumsA.size(); i++) {
                    List<Forum> mForums = mForumsA.get(i).getChildren();
                    if (mForums != null) {
                        for (int j = 0; j < mForums.size(); j++) {
                            Forum forum = new Forum();
                            forum.setPid(mForums.get(j).getPid());
                            forum.setPname(mForumsA.get(i).getName() + " " + mForums.get(j).getName());
                            forums.add(forum);
                        }
                    }
                }
                firstLoad = false;
                mForumsA.clear();
                mForumsA.addAll(forums);
            }
            if (tag.equals("车系")) {
                // Adds the hot-brand row at index 0 so the adapter can place hotBrandLayout there.
                addFoumHotBrandItem();
            }
            setDisplayData();
        }
    }

    private void addFoumHotBrandItem() {
        // Skips insertion when index 0 already holds the placeholder (no pid, pname 热门品牌), so
        // repeated updates never add it twice.
        if (!mForumsA.isEmpty() && mForumsA.get(0).getPid() == null && "热门品牌".equals(mForumsA.get(0).getPname())) {
            return;
        }
        Forum forum = new Forum();
        forum.setLetter("#");
        forum.setPname("热门品牌");
        mForumsA.add(0, forum);
    }

    /**
     * A session cookie is sent only when a logged-in account has a non-empty session id; the
     * request is a network-first GET.
     */
    private void getBbsHotBand() {
        Map<String, String> headers = new HashMap<>();
        Account account = AccountUtils.getLoginAccount(getActivity());
        if (account != null && !TextUtils.isEmpty(account.getSessionId())) {
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        }
        HttpManager.getInstance().asyncRequest(Urls.BBS_HOT_BRAND, new RequestCallBackHandler() {

            BbsHotBands bbsHotBand;

            @Override
            public void onFailure(int i, Exception e) {
                // On failure the grid is hidden and the error view shown with its retry action,
                // plus a network toast.
                hotBrandGridView.setVisibility(View.GONE);
                hotException.loaded();
                hotException.setVisibility(View.VISIBLE);
                ToastUtils.exceptionToastWithView(hotException, e);
                ToastUtils.showNetworkException(getActivity());
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse)  {
                // No background parsing is done; the JSON is parsed in onResponse instead.
                return null;
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse)   {
                bbsHotBand = JsonUtils.fromJson(pcResponse.getResponse(), BbsHotBands.class);
                // A response that fails to parse changes nothing, leaving the views as they were;
                // otherwise the list is replaced and a new adapter and click listener are set.
                if (bbsHotBand != null) {
                    hotException.loaded();
                    hotException.setVisibility(View.GONE);
                    hotBrandGridView.setVisibility(View.VISIBLE);
                    bbsHotBrands.clear();
                    bbsHotBrands.addAll(bbsHotBand.getHotBandlist());
                    hotBrandAdapter = new HotBrandAdapter(getActivity(), bbsHotBrands);
                    hotBrandGridView.setAdapter(hotBrandAdapter);
                    hotBrandGridView.setOnItemClickListener(hotBrandGridViewItemClick);
                }
            }

        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, Urls.BBS_HOT_BRAND, headers, null);
    }

    /**
     * 处理listView中的字母
     */
    private void handlerData(int[] mCounts, String[] secs) {
        // Section start positions are a running sum of the per-section counts: counts [3,5,2] for
        // A, B, C give A→0, B→3, C→8. mCounts must have at least as many entries as secs.
        sections = new ArrayList<String>();
        sectionPositons = new ArrayList<Integer>();
        for (int i = 0; i < secs.length; i++) {
            sections.add(secs[i]);
        }
        if (sections != null && sections.size() > 0) {
            alphabetPositionMap = new HashMap<String, Integer>();
            int sectionSize = sections.size();
            int position = 0;
            for (int i = 0; i < sectionSize; i++) {
                alphabetPositionMap.put(sections.get(i), position);
                sectionPositons.add(position);
                position = position + mCounts[i];
            }
        }
    }

    protected void showLetter(String s) {
        tv_index_center.setVisibility(View.VISIBLE);
        tv_index_center.setText(s);
        // Cancelling pending hides keeps the overlay visible for the full 2000 ms after the most
        // recent letter.
        mHandler.removeCallbacksAndMessages(null);
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                tv_index_center.setVisibility(View.GONE);
            }
        }, 2000);
    }

    /**
     * The adapter is rebuilt and attached only when the forum has children; otherwise mForumsB
     * holds just the forum and an existing adapter is refreshed, and without one the layer list
     * stays unset.
     */
    private void loadData(Forum forum) {
        mForumsB.clear();
        List<Forum> children = forum.getChildren();
        mForumsB.add(forum);
        if (children != null && children.size() > 0) {
            mForumsB.addAll(children);
            initAdapter();
            mListView.setAdapter(mForumListViewAdapter);
        } else if (mForumListViewAdapter != null) {
            mForumListViewAdapter.notifyDataSetChanged();
        }
    }

    private AdapterView.OnItemClickListener listViewItemClick = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // In the pinned list a forum with children opens its page directly under 地区, and under
            // other tags it toggles the side layer. Tapping the row that is already open closes
            // the layer; any other row opens it, loads its children and highlights it. Childless
            // forums, and every row of the side list, open the forum page when they have a pid.
            // Rows whose item is not a Forum end in the caught ClassCastException and do nothing.
            Object itemAtPosition = parent.getItemAtPosition(position);
            Forum forum;
            try {
                if (itemAtPosition != null) {
                    forum = (Forum) parent.getItemAtPosition(position);
                    if (parent == mPinnedHeaderListView) {
                        if (forum.getChildren() != null && forum.getChildren().size() > 0) {
                            if (tag.equals("地区")) {
                                if (!TextUtils.isEmpty(forum.getPid()))
                                    BbsUITools.startForumActivity(activity, forum.getPid(), forum.getName(), true, Config.BBS_AREA);
                            } else {
                                currentPosition = position;
                                if (mSlidingLayer.isOpened() && currentPosition == lastPosition) {
                                    mPhListViewAdapter.setSelectItemPosition(-1).notifyDataSetChanged();
                                    mSlidingLayer.closeLayer(true);
                                } else {
                                    mSlidingLayer.openLayer(true);
                                    loadData(forum);
                                    mPhListViewAdapter.setSelectItemPosition(currentPosition).notifyDataSetChanged();
                                }
                                // Recorded in both branches so the next tap can tell whether it
                                // repeats the row that is currently open.
                                lastPosition = currentPosition;
                            }

                        } else {
                            if (!TextUtils.isEmpty(forum.getPid()))
                                BbsUITools.startForumActivity(activity, forum.getPid(), forum.getName(), true, Config.BBS_AREA);
                        }

                    } else {
                        if (!TextUtils.isEmpty(forum.getPid()))
                            BbsUITools.startForumActivity(activity, forum.getPid(), forum.getName(), true, Config.BBS_AREA);
                    }
                }
            } catch (ClassCastException e) {
                e.printStackTrace();
            }
        }
    };

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Any change of scroll state closes an open layer, so the layer never stays over a
            // list that has moved.
            if (mSlidingLayer != null && mSlidingLayer.isOpened()) {
                mSlidingLayer.closeLayer(true);
            }
            CarService.setImageFetcherOnScrollStateChanged(scrollState);
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // Only the pinned list needs its floating section header repositioned for the new
            // first visible row.
            if (view instanceof PinnedHeaderListView) {
                ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
            }
        }
    };

    private AlphabetListView.AlphabetPositionListener listener = new AlphabetListView.AlphabetPositionListener() {
        @Override
        public int getPosition(String s) {
            // Converts a section title to one less than the adapter's position for that section.
            return mPhListViewAdapter.getPositionbySection(s) - 1;
        }
    };

    private SlidingLayer.OnInteractListener onInteractListener = new SlidingLayer.OnInteractListener() {

        @Override
        public void onOpened() {
            ((MainTabActivity) activity).setBackListener(onBackListener);
        }

        @Override
        public void onOpen() {
            if (getParentFragment() instanceof BBSMainFragment) {
                ((BBSMainFragment) getParentFragment()).setViewPagerSlide(false);
            }
        }

        @Override
        public void onClosed() {
        }

        @Override
        public void onClose() {
            ((MainTabActivity) activity).setBackListener(null);
            mPhListViewAdapter.setSelectItemPosition(-1).notifyDataSetChanged();
            if (getParentFragment() instanceof BBSMainFragment) {
                ((BBSMainFragment) getParentFragment()).setViewPagerSlide(true);
            }
        }
    };

    private MainTabActivity.OnBackListener onBackListener = new MainTabActivity.OnBackListener() {
        @Override
        public boolean onBack() {
            // Asks the layer to close with animation and reports whether it is still open after
            // that request.
            if (mSlidingLayer != null) {
                mSlidingLayer.closeLayer(true);
            }
            return mSlidingLayer.isOpened();
        }
    };

    private ArrayList<String> alphabetList;

    /**
     * A new adapter is built only when there is data. With an empty list, a previously built
     * adapter is kept and its sections are reused; with none, nothing is set up.
     */
    private void setDisplayData() {
        if (mForumsA != null && !mForumsA.isEmpty()) {
            if (tag.equals("车系")) {
                mPhListViewAdapter = new BbsPHListViewAdapter(activity, mForumsA, tag, hotBrandLayout);
            } else {
                mPhListViewAdapter = new BbsPHListViewAdapter(activity, mForumsA, tag);
            }
            // The 综合 list is skipped because its names are not grouped by letter.
            if (!tag.equals("综合")) {
                alphabetList = getAlphatbetList(mForumsA);
            }
            mPinnedHeaderListView.setOnScrollListener(scrollListener);
            mPinnedHeaderListView.setAdapter(mPhListViewAdapter);
            mPinnedHeaderListView.setOnItemClickListener(listViewItemClick);
        }
        if (mPhListViewAdapter == null) {
            return;
        }
        int[] mCounts = mPhListViewAdapter.getmCounts();
        String[] sections = mPhListViewAdapter.getmSections();
        // The indexer shows exactly the adapter's section titles, and handlerData derives the jump
        // positions from the same counts.
        mFancyIndexer.setConstChar(sections, 10, 10);
        handlerData(mCounts, sections);
    }

    /**
     * Collects the first space-separated token of each pname, without duplicates and in list
     * order: "A x", "A y", "B z" give [A, B]. If any entry throws, for example on a null pname,
     * the entries collected so far are returned.
     */
    private ArrayList<String> getAlphatbetList(ArrayList<Forum> mForumsA) {
        ArrayList<String> list = new ArrayList<String>();
        try {
            for (int i = 0; i < mForumsA.size(); i++) {
                String temp;
                temp = mForumsA.get(i).getPname().split(" ")[0];
                if (!list.contains(temp)) {
                    list.add(temp);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private void initAdapter() {

        // Row 0 is the selected forum itself and is drawn bold. The other rows reset the bold flag
        // explicitly because recycled views keep their paint state.
        mForumListViewAdapter = new CommonAdapter<Forum>(getActivity(),
                R.layout.bbs_carseries_list_listview_item, mForumsB) {

            @Override
            protected void convert(ViewHolderHelper helper, Forum item, int position) {
                if (item != null) {
                    TextView tvForumName = helper.getView(R.id.friends_item);
                    // Background and text colour follow the night-mode flag each time a row is
                    // bound.
                    if (Env.isNightMode) {
                        tvForumName.setBackgroundResource(R.drawable.app_listview_item_bg_night);
                        tvForumName.setTextColor(getActivity().getResources().getColor(R.color.gray));
                    } else {
                        tvForumName.setBackgroundResource(R.drawable.app_listview_item_bg);
                        tvForumName.setTextColor(getActivity().getResources().getColor(R.color.black));
                    }
                    TextPaint paint = tvForumName.getPaint();
                    if (position == 0) {
                        paint.setFakeBoldText(true);
                    } else {
                        paint.setFakeBoldText(false);
                    }
                    tvForumName.setText(item.getRawName());
                }
            }
        };
    }

}
