/*
 * Shows the user's saved items in a ViewPager of category tabs, with a top-banner edit button that
 * switches each tab's fragment between browsing and editing. onCreate binds views and click
 * handlers. initData then builds the adapter from the titles list, resets the per-title editing
 * and empty flags, registers the update receiver and picks the starting tab. A network call may
 * later replace titles with a list that puts "新手礼包" first and run initData again. Fragments are
 * cached in a SparseArray keyed by page position, which the adapter, the page-selection, edit,
 * broadcast and activity-result handlers all share, so position, title list and cache must stay
 * aligned.
 */
package cn.com.fentara.android.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.AbstractCollectionActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.BaseCollectionFragment;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.CollectArticleFragment;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.CollectCarSerialFragment;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.CollectExpertFragment;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.CollectNewUserFragment;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.CollectPostFragment;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.CollectVideoFragment;
import cn.com.fentara.android.bbs.browser.module.widget.ViewPagerIndicatorBbs;
import cn.com.fentara.android.bbs.browser.service.collect.CollectListener;
import cn.com.fentara.android.bbs.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.module.video.BaseAbstractGreenVideoFragment;
import cn.com.fentara.android.browser.module.video.BaseAbstractSmallVideoFragment;
import cn.com.fentara.android.fragment.CollectGreenVideoFragment;
import cn.com.fentara.android.fragment.CollectSmallVideoFragment;

import com.pc.utils.NetworkUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏页
 */
public class MyCollectionActivity extends AbstractCollectionActivity {
    /**
     * Header tab views plus the edit button; tab views are matched to pages by their text, not by
     * their order.
     */
    private TextView tv_article, tv_specialist, tv_video, tv_green_video, tv_serial, tv_forum, tv_post, tv_edit;
    private FrameLayout backLayout;
    private List<TextView> textViews;
    private ViewPager viewPager;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Index of the page shown now; it indexes titles, the editingStates keys and the fragment
     * cache, so it must be current before any of those lookups.
     */
    private int curPos;
    /**
     * Page index from the "pos" extra, default 0; it is applied last in initData, so it wins over
     * the tab chosen from comeIn.
     */
    private int intentPos;
    /**
     * Type code of the last update broadcast, stored by the receiver before refreshData runs.
     */
    int type;
    /**
     * Entry source read from the MYFAVORATE_COMEIN extra; null or empty selects the "车系" tab.
     */
    private String comeIn = "";

    /**
     * Intent extra key; the MINE, FORUM and COMPARE values below choose the opening tab.
     */
    public static final String MYFAVORATE_COMEIN = "myfavorate_comein";
    public static final String MYFAVORATE_COMEIN_MINE = "MYFAVORATE_COMEIN_MINE";
    public static final String MYFAVORATE_COMEIN_FORUM = "MYFAVORATE_COMEIN_FORUM";
    public static final String MYFAVORATE_COMEIN_COMPARE = "MYFAVORATE_COMEIN_COMPARE";

    /**
     * Fragment cache keyed by page position, filled lazily by FragmentAdapter.getItem and cleared
     * when titles change; entries outlive destroyItem, so a page reuses its fragment.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    /**
     * Tab titles in page order; each title picks the fragment type in getItem and keys
     * editingStates and emptyState, so titles must be unique.
     */
    private List<String> titles = Arrays.asList("车系", "文章", "太平洋号", "秒懂选车", "视频", "小视频", "车友圈", "帖子");
    /**
     * Set when the activity is constructed; onDestroy reports the time elapsed since then as the
     * page-view duration.
     */
    private long startTime = System.currentTimeMillis();

    private ViewPagerIndicatorBbs mIndicator = null;

    /**
     * Chooses the opening tab by title: MINE and COMPARE go to "车系", FORUM to "车友圈", and a null or
     * empty value also goes to "车系"; any other non-empty value leaves the pager where it is.
     */
    private void setCurrentItemByComeIn() {
        if (!TextUtils.isEmpty(comeIn)) {
            if (comeIn.equals(MYFAVORATE_COMEIN_MINE)) {//我的，默认进来车系
                setCurrentByTitles("车系");
            } else {
                if (comeIn.equals(MYFAVORATE_COMEIN_FORUM)) {//车友圈，默认进来车友圈
                    setCurrentByTitles("车友圈");
                } else if (comeIn.equals(MYFAVORATE_COMEIN_COMPARE)) {//对比，默认进来车系
                    setCurrentByTitles("车系");
                }
            }
        } else {//默认,进入到车系Tab页面
            setCurrentByTitles("车系");
        }

    }

    /**
     * Scans titles for an exact match and moves pager, curPos and indicator to it; with unique
     * titles at most one index matches, and an unknown title changes nothing. Example: "车友圈" is
     * index 6 in the eight-title list and 7 in the nine-title list.
     */
    private void setCurrentByTitles(String s) {
        for (int i = 0; i < titles.size(); i++) {
            if (s.equals(titles.get(i))) {
                viewPager.setCurrentItem(i);
                curPos = i;
                mIndicator.setCurrentInitControl(i);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views must be found before listeners are set and before initData uses
        // viewPager and mIndicator.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_collection_ll);
        initView();
        initListener();
        initData();
        // Runs after initData, so the eight-title layout is shown first and may later be rebuilt.
        initNewUserData();
    }

    /**
     * Asks the network service for new-user collections; on success the page set is rebuilt on the
     * UI thread with "新手礼包" first, so every other tab moves up one index.
     */
    private void initNewUserData() {
        CollectService4Network.getNewUserCollect(false, new CollectListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        titles = Arrays.asList("新手礼包", "车系", "文章", "太平洋号", "秒懂选车", "视频", "小视频", "车友圈", "帖子");
                        // The cached fragments must be dropped because their keys are positions
                        // and every position now holds a different title; initData then builds a
                        // new adapter.
                        fragments.clear();
                        initData();
                        // Moves the indicator back to the first tab after the rebuild.
                        mIndicator.onPageSelected(0);
                        mIndicator.scrollTo(0, 0);
                    }
                });
            }
        });
    }

    /**
     * Can run twice, from onCreate and after new-user data arrives; each run rebuilds the adapter,
     * resets every editing and empty flag to false, replaces removeId_article and registers
     * freshReceiver again.
     */
    private void initData() {
        Intent intent = getIntent();
        comeIn = intent.getStringExtra(MYFAVORATE_COMEIN);
        intentPos = intent.getIntExtra("pos", 0);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), titles.toArray(new String[0]));
        viewPager.setAdapter(fragmentAdapter);
        editingStates = new HashMap<>();
        emptyState = new HashMap<>();
        // One entry per title, so both maps hold titles.size() entries, which the size guards in
        // onPageSelected rely on.
        for (int i = 0; i < titles.size(); i++) {
            String title = titles.get(i);
            editingStates.put(title, false);
            emptyState.put(title, false);
        }
        removeId_article = new LinkedList<>();
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("collection_update_broadcast");
        localBroadcastManager.registerReceiver(freshReceiver, filter);
        setHost();
        // The tab from comeIn is set first, then the "pos" extra; with the default 0 the pager
        // ends on the first page.
        setCurrentItemByComeIn();
        viewPager.setCurrentItem(intentPos);
    }

    private void setHost() {
        // Indicator labels are read from the adapter's titles, so setHost must follow setAdapter.
        mIndicator.setHost(viewPager, new ViewPagerIndicatorBbs.Listener() {
            @Override
            public TextView onInitIndicator(int i) {
                TextView textView = new TextView(MyCollectionActivity.this);
                textView.setText(viewPager.getAdapter().getPageTitle(i));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(Color.rgb(51, 51, 51));
                return textView;
            }

            @Override
            public void onIndicatorSelected(int i) {

            }
        });
    }

    private void initListener() {
        tv_article.setOnClickListener(this);
        tv_specialist.setOnClickListener(this);
        tv_video.setOnClickListener(this);
        tv_green_video.setOnClickListener(this);
        tv_serial.setOnClickListener(this);
        tv_forum.setOnClickListener(this);
        tv_post.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
    }

    private void initView() {
        tv_article = findViewById(R.id.tv_article);
        tv_specialist = findViewById(R.id.tv_specialist);
        tv_video = findViewById(R.id.tv_video);
        tv_green_video = findViewById(R.id.tv_green_video);
        tv_serial = findViewById(R.id.tv_serial);
        tv_forum = findViewById(R.id.tv_forum);
        tv_post = findViewById(R.id.tv_post);
        // find the title textView
        // set the text to the textView for "My favorate"
        TextView titleView = findViewById(R.id.app_top_banner_centre_text);
        titleView.setText(R.string.infor_center_my_favorate);
        // set the edit button action
        tv_edit = findViewById(R.id.app_top_banner_right_text);
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setText(R.string.infor_center_edit);
        // find the back button layout for my favorate
        backLayout = findViewById(R.id.app_top_banner_left_layout);
        // set the background of the top banner
        RelativeLayout topBannerLayout = findViewById(R.id.app_top_banner_content);
        topBannerLayout.setBackgroundResource(com.pc.utils.R.color.white);
        viewPager = findViewById(R.id.viewpager);
        // The activity is the page-change listener; onPageSelected keeps curPos and the edit
        // button in step with the visible page.
        viewPager.addOnPageChangeListener(this);
        tv_article.setSelected(true);
        // This order differs from the page order; setSelect matches views by text, so the order
        // does not matter there.
        textViews = Arrays.asList(tv_article, tv_specialist, tv_green_video, tv_video, tv_serial, tv_forum, tv_post);
        mIndicator = findViewById(R.id.hotsale_indicator);
    }

    /**
     * Updates curPos and the tab highlight, then sets the edit button text from the page's editing
     * flag and its clickability from its empty flag.
     */
    @Override
    public void onPageSelected(int position) {
        curPos = position;
        setSelect(position);
        if (position < editingStates.size()) {
            Boolean isEditing = editingStates.get(titles.get(position));
            if (isEditing != null && isEditing) {
                tv_edit.setText("完成");
            } else {
                tv_edit.setText("编辑");
            }
        }
        if (position < emptyState.size()) {
            Boolean isEmpty = emptyState.get(titles.get(position));
            setEditBtnState(titles.get(position), isEmpty);
        }

        // A small-video or green-video fragment is refreshed each time its page is selected; the
        // bound compares the position with the number of cached entries.
        if (fragments != null && position >= 0 && position < fragments.size()) {
            Fragment fragment = fragments.get(position);
            if (fragment instanceof CollectSmallVideoFragment) {
                ((BaseAbstractSmallVideoFragment) fragment).onRefresh();
            } else if (fragment instanceof CollectGreenVideoFragment) {
                ((BaseAbstractGreenVideoFragment) fragment).onRefresh();
            }
        }
    }

    /**
     * Scroll offsets and scroll-state changes are ignored; only onPageSelected reacts to paging.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**
     * The first parameter holds a page title, and only the current page's title changes the
     * button. Empty makes it unclickable, greys it and resets the text to "编辑"; non-empty restores
     * the dark colour but leaves the text.
     */
    @Override
    public void setEditBtnState(String position, boolean isEmpty) {
        if (position.equals(titles.get(curPos))) {
            tv_edit.setClickable(!isEmpty);
            if (!isEmpty) {
                tv_edit.setTextColor(Color.parseColor("#333333"));
            } else {
                tv_edit.setText("编辑");
                tv_edit.setTextColor(Color.parseColor("#aaaaaa"));
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Header tabs map to fixed page indices 0 to 6. These are absolute positions, so once "新手礼包"
     * is first the same index lands one place earlier in the title list.
     */
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (v.getId() == R.id.tv_serial) {// 车系
            setSelect(0);
        } else if (v.getId() == R.id.tv_article) {// 文章
            setSelect(1);
        } else if (v.getId() == R.id.tv_specialist) {
            setSelect(2);
        } else if (v.getId() == R.id.tv_green_video) {
            setSelect(3);
        } else if (v.getId() == R.id.tv_video) {// 视频
            setSelect(4);
        } else if (v.getId() == R.id.tv_forum) {// 论坛
            setSelect(5);
        } else if (v.getId() == R.id.tv_post) {// 帖子
            setSelect(6);
        } else if (v.getId() == R.id.app_top_banner_left_layout) {
            onBackPressed();
        } else if (v.getId() == R.id.app_top_banner_right_text) {//编辑按钮
            changeEditStatus();//修改编辑完成状态
        }
    }

    /**
     * 编辑-完成按钮,修改编辑和完成状态
     */
    private void changeEditStatus() {
        // Only a BaseCollectionFragment page toggles; for a missing or other fragment the edit
        // button does nothing.
        Fragment fragment = fragments.get(curPos);
        // On post-type tabs the switch is refused in both directions while the fragment is
        // loading; a toast is shown and no state changes.
        if (fragment instanceof BaseCollectionFragment) {
            //帖子、论坛或车友圈正在加载数据时，不能切换编辑状态
            if (("帖子".equals(titles.get(curPos)) || "论坛".equals(titles.get(curPos)) || "车友圈".equals(titles.get(curPos))) && fragments.get(curPos) != null && ((BaseCollectionFragment) fragment).isLoading()) {
                ToastUtils.show(this, "数据正在加载中...", Toast.LENGTH_SHORT);
                return;
            }
            // A true flag leaves edit mode and a false one enters it; flag, button text and
            // fragment state change together so they stay consistent.
            if (editingStates.get(titles.get(curPos))) {
                tv_edit.setText("编辑");
                editingStates.put(titles.get(curPos), false);
                ((BaseCollectionFragment) fragment).setEditState(false);
            } else {
                //文章：没网或正在加载数据时，不能进入编辑状态
                if ("文章".equals(titles.get(curPos))) {
                    // Entering edit mode on "文章" needs a network connection and a finished load;
                    // leaving edit mode has no such check.
                    if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                        ToastUtils.show(this, "无法联网，操作无法执行", Toast.LENGTH_SHORT);
                        return;
                    }
                    if (fragments.get(curPos) != null && ((BaseCollectionFragment) fragment).isLoading()) {
                        ToastUtils.show(this, "数据正在加载中...", Toast.LENGTH_SHORT);
                        return;
                    }
                }
                tv_edit.setText("完成");
                ((BaseCollectionFragment) fragment).setEditState(true);
                editingStates.put(titles.get(curPos), true);
            }
        }
    }

    /**
     * The title array is fixed at construction, but getCount reads the activity's titles field, so
     * the count follows whichever list is current.
     */
    class FragmentAdapter extends FragmentStatePagerAdapter {
        String[] title;

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public FragmentAdapter(FragmentManager fm, String[] titles) {
            super(fm);
            title = titles;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Only the one-argument constructor leaves title null, and then every label is empty.
            if (title == null) {
                return "";
            }
            return title[position];
        }

        /**
         * Returns the cached fragment for the position, or builds one by its title and caches it;
         * "车友圈" and "帖子" share CollectPostFragment with arguments 2 and 3. An unmatched title
         * caches and returns null.
         */
        @Override
        public Fragment getItem(int position) {
            Fragment f = fragments.get(position);
            if (f == null) {
                String curTitle = title[position];
                if (curTitle.equals("车系")) {
                    f = new CollectCarSerialFragment();
                } else if (curTitle.equals("文章")) {
                    f = new CollectArticleFragment();
                } else if (curTitle.equals("太平洋号")) {//太平洋号
                    f = new CollectExpertFragment();
                } else if (curTitle.equals("秒懂选车")) {//秒懂选车
                    f = new CollectGreenVideoFragment();
                } else if (curTitle.equals("视频")) {//视频
                    f = new CollectVideoFragment();
                } else if (curTitle.equals("小视频")) {//小视频
                    f = new CollectSmallVideoFragment();
                } else if (curTitle.equals("车友圈")) {//车友圈
                    f = CollectPostFragment.getInstance(2);
                } else if (curTitle.equals("帖子")) {//帖子
                    f = CollectPostFragment.getInstance(3);
                } else if (curTitle.equals("新手礼包")) {// 新手礼包
                    f = new CollectNewUserFragment();
                }
                fragments.put(position, f);
            }
            return f;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        /**
         * Only delegates; the instance stays in fragments, so getItem hands back the same fragment
         * when the page is rebuilt.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * Highlights the header tab whose text equals the page title and clears the rest; an
     * out-of-range pos skips the highlight but is still passed to setCurrentItem.
     */
    private void setSelect(int pos) {
        if (titles.size() > pos) {
            String title = titles.get(pos);
            if (textViews != null && textViews.size() > 0) {
                for (TextView textView : textViews) {
                    textView.setSelected(false);
                    if (textView.getText().equals(title)) {
                        textView.setSelected(true);
                    }
                }
            }
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(pos);
        }
    }

    /**
     * 记录 发送广播更新时哪个页面数字变化
     */
    final private BroadcastReceiver freshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (action != null && action.equals("collection_update_broadcast")) {
                // A missing "type" extra reads as 0, which refreshData maps to the first page.
                type = intent.getIntExtra("type", 0);
                refreshData(type);
            }

        }
    };

    private void refreshData(int type) {
        int position = -1;
        // map the collection data type to its tab position
        switch (type) {
            // Maps a collection type code to its page in the eight-title list: 0→0, 4→1, 7→2,
            // 10→3, 8→4, 16→5, 2→6, 3→7; other codes are ignored. Codes 2 and 3 match the
            // CollectPostFragment arguments for "车友圈" and "帖子".
            case 0:
                position = 0;
                break;
            case 4:
                position = 1;
                break;
            case 7:
                position = 2;
                break;
            case 10:
                position = 3;
                break;
            case 8:
                position = 4;
                break;
            case 16:
                position = 5;
                break;
            case 2:
                position = 6;
                break;
            case 3:
                position = 7;
                break;
            default:
                break;
        }
        // if have update form other, then update the number
        if (position > -1 && fragments != null && fragments.get(position) != null) {
            // With exactly nine cached fragments the index moves by one for the "新手礼包" page: type
            // 4 gives 1, then 2, which is "文章" in the nine-title list. The existence check above
            // uses the unshifted index.
            final int finalPos = fragments.size() == 9 ? position + 1 : position;
            // The refresh runs 250 ms later on the main handler and looks the fragment up again
            // then, so a fragment no longer cached is skipped by the instanceof check.
            ContextHelper.gMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Fragment fragment = fragments.get(finalPos);
                    if (fragment instanceof BaseCollectionFragment) {
                        ((BaseCollectionFragment) fragment).RefreshData();
                    }
                }
            }, 250);
        }
    }

    /**
     * Unregisters the receiver, then reports a page-view event with the page name and the duration
     * since startTime; a JSONException is ignored and the event is still sent.
     */
    @Override
    protected void onDestroy() {
        localBroadcastManager.unregisterReceiver(freshReceiver);
        JSONObject properties = new JSONObject();
        try {
            properties.put("dalbelia_page_name", "我的-收藏页面");
            properties.put("$event_duration", System.currentTimeMillis() - startTime);
        } catch (JSONException e) {
        }
        DogCat.INSTANCE.track("DalbeLiaPageView", properties);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 530 refreshes the current page only if it is a cached
        // CollectSmallVideoFragment; other codes do nothing here.
        switch (requestCode) {
            case 530:
                if (fragments != null && fragments.size() > curPos) {
                    Fragment fragment = fragments.get(curPos);
                    if (fragment instanceof CollectSmallVideoFragment) {
                        ((CollectSmallVideoFragment) fragment).onRefresh();
                    }
                }
                break;
            default:
                break;
        }
    }
}
