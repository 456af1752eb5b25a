/*
 * Builds the forum tab screen. onCreate stores the host activity, loads forum data through
 * BbsForumsData, fills the static tabNames array with the leading tab names followed by the forum
 * names, and creates one fragment per tab. onCreateView then inflates the themed layout and wires
 * the ViewPager, its adapter, the TabPageIndicator and the search button. Tab names, the
 * leading-tab count, the selected forum index and the activity are static, so the static getters
 * read whatever the last created instance set, and they need onCreate to have run first. Page
 * selection, tab selection and a visible resume all feed one counter that reports usage after its
 * first call.
 */
package cn.com.fentara.android.browser.module.autobbs.bbs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.BaseTabMainFragment;
import cn.com.fentara.android.browser.module.autobbs.bbs.config.BbsForumsData;
import cn.com.fentara.android.browser.module.autobbs.bbs.recentbrowser.AutoBbsRecentBrowserFragment;
import cn.com.fentara.android.browser.module.autobbs.bbs.search.AutoBbsSearchActivity;
import cn.com.fentara.android.browser.module.autobbs.utils.UIUtils;
import cn.com.fentara.android.browser.module.main.MainSlidingActivity;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.common.config.Config;

import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * {@link Fragment} 和 ViewPager 以及 后面多个子fragment 的初始化工作在这里完成
 */
public class BbsMainFragment extends BaseTabMainFragment {
    private static final String TAG = "AutoBbsMainFragment";
    /**
     * Returned by getSlideMenuState and passed to MainSlidingActivity.changeSlidingMenuState on
     * every page selection.
     */
    public static int SLIDE_MENU_STATE = 1;
    /**
     * Set in onCreate and used for the themed context, sliding menu touch handling, the search
     * launch and forum data loading, so all of those need onCreate to have run.
     */
    private static  MainSlidingActivity mainActivity;
    /**
     * Starts at -1 so that the first countTimes call only brings it to 0 and reports nothing.
     */
    private static  int count = -1 ;
    /**
     * 引导模块(前面几个tab)的数量
     */
    private static int placeholerNums ;
    /***
     * ViewPager 页面切换时会回调PageChangeListener.onPageSelected()，
     * 从而将 forumPos 重置为非引导页中的下标
     */
    private static int forumPos ;

    /**
     * Built once in onCreate with one slot per tabNames entry, leading fragments first; the
     * adapter hands out these same instances.
     */
    private Fragment[] frags;
    /**
     * tabNames holds leading tab names below index placeholerNums and forum names after them;
     * mofanNnames is filled as an element-by-element copy of it.
     */
    private static String[] mofanNnames ,tabNames;
    /**
     * ViewPager 的适配器
     */
    protected BBSViewPagerAdapter pageAdapter;
    public ViewPager pager;

    private View searchImg ;


    protected TabPageIndicator pageChangeindicator;

    @Override
    public int getSlideMenuState() {
        return SLIDE_MENU_STATE;
    }

    /**
     * 注意会在OnCreate中使用getLeadingTabs()
     * @return 前面几个tab文件夹名称
     */
    protected String[] getLeadingTabs() {
        String[] leadingTabs= new String[] { "最近浏览" };

        return leadingTabs;
    }
    /**
     * 注意会在OnCreate中使用getLeadingFrags()
     * @return 前面几个tab对应的fragment类
     */
    protected Class<?>[] getLeadingFrags() {
        return new Class[]{AutoBbsRecentBrowserFragment.class} ;
    }
    /**
     * 获取tabnames
     * @return
     */
    protected static  List<String> getTabNames(){
        ArrayList<String> titles = new ArrayList<String>();
        Collections.addAll(titles,tabNames);
        return  titles;
    }
    /**
     * 获取论坛总数
     * @return
     */
    public static  int getForumsSize(){
        // Example: one leading tab and 12 forums give tabNames a length of 13, so this returns 12;
        // before any onCreate has set tabNames this throws NullPointerException.
        return  tabNames.length - placeholerNums;
    }
    /**
     * 获取保存的当前选中的position
     * @return
     */
    public static int  getSelectedPos(){
        return forumPos;
    }

    /**
     * 前面有几个引导listview，页面切换时就要要传入多少个position
     */
    protected class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Turns the pager index into a forum index. With one leading tab, page 3 gives
            // forumPos 2 and the leading page 0 gives -1.
            forumPos = arg0 - placeholerNums;
            // Runs the overridable hook first, then counts the view and resets the sliding menu
            // state.
            BbsMainFragment.this.onPageSelected(arg0);
            staticisData();
            MainSlidingActivity.changeSlidingMenuState(BbsMainFragment.SLIDE_MENU_STATE);
        }
    }

    /**
     * 页面滑动时的回调方法
     *
     * @param arg0 选中的页面的下标
     */
    protected void onPageSelected(int arg0) {
    }
    /**
     * 指示器布局，注意里面没有setCurrentItem和setOnPageChangeListener方法的调用
     *
     * @param inflater
     * @param container
     * @return
     */
    protected View initIndicator(final LayoutInflater inflater, final ViewGroup container) {

        // 这里加一个theme的包装
        final Context contextThemeWrapper = new ContextThemeWrapper(
                mainActivity.getApplicationContext(), R.style.Theme_AutoBBSBbsPageIndicatorDefaults);
        // Cloning the inflater into the themed context lets the indicator in auto_bbs_main pick up
        // the AutoBBS indicator style. The root is not attached here because onCreateView returns
        // it.
        final LayoutInflater localInflater = inflater.cloneInContext(contextThemeWrapper);

        final View viewRoot = localInflater.inflate(
                R.layout.auto_bbs_main,
                container, false);

        return viewRoot;
    }

    protected View findSeacheButton(View view){
        searchImg = view.findViewById(R.id.search);
        return  searchImg;
    }
    /**
     * 初始化ViewPager、指示器和搜索按钮
     * @param view
     */
    protected void initView(View view) {
        pager = (ViewPager) view.findViewById(R.id.bbs_pager);
        pageChangeindicator = (TabPageIndicator) view.findViewById(R.id.bbs_indicator);

        // The adapter was built in onCreate, and frags and tabNames must already be filled,
        // because the pager reads getCount and getItem from them.
        pager.setAdapter(pageAdapter);
        pageChangeindicator.setViewPager(pager);
        // Set after setViewPager, so the listener goes on an indicator that is already bound to
        // the pager.
        pageChangeindicator.setOnPageChangeListener(new PageChangeListener());
        // Touching the tabs asks the sliding menu content not to intercept touches, so swipes on
        // the indicator stay with it instead of moving the menu. Returning false lets the
        // indicator still handle the event.
        pageChangeindicator.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ((ViewGroup) mainActivity.getSlidingMenu().getContent()).requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });

        searchImg = findSeacheButton(view);
        searchImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIUtils.IntentUtils.forwardActivity(mainActivity, AutoBbsSearchActivity.class);
            }
        });
    }

    private void fillFrags(Fragment[] frags,String filterKey){
        for (int i = placeholerNums; i < tabNames.length; i++) {
            final Fragment frag;
            // A forum whose name contains the key gets the AutobbsFragment(true) variant. With the
            // default null key, every forum gets the plain one.
            if (filterKey!=null && tabNames[i].contains(filterKey)){
                frag = new AutobbsFragment(true);
            }else{
                frag = new AutobbsFragment();
            }
            frags[i] = frag;
        }
    }

    private void fillLeadingFrags(Fragment[] frags){
        final String[] leadingTabs = getLeadingTabs();
        final Class<?>[] leadingFrags = getLeadingFrags();
        if (leadingFrags != null && leadingTabs != null) {
            // The two arrays are paired by index, so a size mismatch fails onCreate instead of
            // leaving the slots misaligned.
            if (leadingFrags.length != leadingTabs.length) {
                throw new IllegalStateException("前面几个tab名称的个数和相应的fragment个数不一致");
            }
            for (int i = 0,len = leadingFrags.length; i < len; i++) {
                try {
                    // Needs an accessible no-arg constructor. If instantiation fails, the stack
                    // trace is printed and the slot stays null.
                    frags[i] = (Fragment) leadingFrags[i].newInstance();
                } catch (java.lang.InstantiationException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    protected Fragment[] getFrags(){
        final Fragment[] frags = new Fragment[tabNames.length];
        // Leading fragments fill slots 0 to placeholerNums-1 and forum fragments fill the rest.
        // fillFrags therefore relies on initLeadingTabs having set placeholerNums.
        fillLeadingFrags(frags);
        fillFrags(frags,getAlphabetNavListKey());
        return frags;
    }

    protected String getAlphabetNavListKey(){
        return null;
    }

    protected void getItem(int position){
    }


    private BbsForumsData initBbsData(){
        final BbsForumsData bbsForumsData = BbsForumsData.getInstance();
        bbsForumsData.setCategoryData(mainActivity);
        return bbsForumsData ;
    }

    private void initLeadingTabs(int forumsSize){
        final String[] leadingTabs = getLeadingTabs();
        if (leadingTabs != null) {
            // Sizes tabNames for the leading tabs plus the forums; for example, one leading tab
            // and 12 forums give 13 slots.
            placeholerNums = leadingTabs.length;
            tabNames = new String[placeholerNums + forumsSize];
            for (int i = 0; i < placeholerNums; i++) {
                tabNames[i] = leadingTabs[i];
            }
        }
    }
    private void initTabNames(int forumsSize , BbsForumsData bbsForumsData){
        for (int i = 0; i < forumsSize; i++) {
            final BbsForumsData.NavForum forumIndex = bbsForumsData.getNavForumIndex(mainActivity,i);
            String title = forumIndex.getForumName();
            // Forum i lands after the leading tabs, at index i + placeholerNums.
            tabNames[i+placeholerNums] = title ;
        }

    }
    private void initMofanNames(){
        if (tabNames!=null && tabNames.length !=0){
            mofanNnames = new String[tabNames.length];
            for (int i = 0 ; i < tabNames.length ;++i){
                mofanNnames[i] = tabNames[i];
            }
        }
    }

    /**
     * Order matters. The forum count sizes tabNames in initLeadingTabs, which also sets the offset
     * that initTabNames writes from, and the copy is taken last.
     */
    private void parseBbsDataAndGetTabNames() {
        final BbsForumsData bbsForumsData = initBbsData();
        final int forumsSize = bbsForumsData.getForumNums();
        initLeadingTabs(forumsSize);
        initTabNames(forumsSize ,bbsForumsData);
        initMofanNames();

    }

    private static void setActivity(Activity activity){
        mainActivity = (MainSlidingActivity) activity;
    }

    private void staticisData(){
        countTimes();
    }

    /**
     * 计算次数
     */
    private void countTimes() {
        // The first call (count going from -1 to 0) reports nothing. From the second call on, each
        // call increments the forum counter asynchronously.
        count++;
        if(count > 0){
            CountUtils.incCounterAsyn(Config.COUNTER_FOURM);
        }
    }

    @Override
    public void onTabSelected() {
        super.onTabSelected();
        // Counts a view each time the host selects this tab.
        staticisData();
    }


    private class BBSViewPagerAdapter extends FragmentPagerAdapter {

        public BBSViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabNames.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt fragment instead of a new one and resets its arguments on each
            // call: "key" is the tab name and "position" is the forum index.
            Fragment frag = frags[position];
            Bundle bundle = new Bundle();
            bundle.putString("key", tabNames[position]);
            // With one leading tab, page 1 gets position 0 and page 0 gets no position entry.
            if(position>0)
            bundle.putInt("position", position - placeholerNums);
            frag.setArguments(bundle);
            BbsMainFragment.this.getItem(position);
            return frag;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // For positions within getCount, the modulo leaves the index unchanged.
            int local_position = position % tabNames.length;
            return tabNames[local_position];
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the data load, because initBbsData and getNavForumIndex both take
        // mainActivity.
        setActivity(getActivity());
        pageAdapter = new BBSViewPagerAdapter(
                getChildFragmentManager());
        parseBbsDataAndGetTabNames();
        // Built after the tab names, because getFrags sizes its array from tabNames.
        frags= getFrags();
        ReadHistoryUtil.initForumsReadList();//  初始化帖子缓存
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {

        // Without a container no view is made, so initView and its listeners are skipped.
        if (container == null) {
            return null;
        }

        final View view = initIndicator(inflater, container);
        initView(view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        final boolean resume = isResumed();
        final boolean hidden = isHidden();
        // The non-short-circuit & evaluates both flags; a view is counted only when the fragment
        // is resumed and not hidden.
        if (!hidden & resume) {
            staticisData();
        }
    }

}
