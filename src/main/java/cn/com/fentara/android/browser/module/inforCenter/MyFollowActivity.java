/*
 * Shows the user's follow lists as four ViewPager pages titled from titles, with a
 * ViewPagerIndicatorBbs strip above them and a row of tab text views that also select pages.
 * onCreate runs initView, initListener and initData in that order, because the later two use the
 * views the first one finds. FragmentAdapter creates each MyFollowFragment on demand and caches it
 * in fragments. refreshData reads that cache when a local "collection_update_broadcast" arrives.
 * The static editingStates, emptyState and removeId_article are recreated in each initData, so
 * after every onCreate the two maps hold a false entry for each of the four titles.
 */
package cn.com.fentara.android.browser.module.inforCenter;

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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.model.ArticleModel;
import cn.com.fentara.android.bbs.browser.module.widget.ViewPagerIndicatorBbs;
import cn.com.fentara.android.browser.BasePCActivity;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.LibConfig;
import cn.com.fentara.android.browser.module.informationcenter.myfriend.MyFollowFragment;

import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class MyFollowActivity extends BasePCActivity implements View.OnClickListener,
        ViewPager.OnPageChangeListener {

    /**
     * Intent extra key that initData reads into comeIn; setCurrentItemByComeIn compares that value
     * with the three constants below.
     */
    public static final String MYFAVORATE_COMEIN = "myfavorate_comein";
    public static final String MYFAVORATE_COMEIN_MINE = "MYFAVORATE_COMEIN_MINE";
    public static final String MYFAVORATE_COMEIN_FORUM = "MYFAVORATE_COMEIN_FORUM";
    public static final String MYFAVORATE_COMEIN_COMPARE = "MYFAVORATE_COMEIN_COMPARE";
    private TextView tv_article, tv_specialist, tv_video, tv_serial, tv_forum, tv_post,
            tv_edit, tv_center;
    private FrameLayout backLayout;
    private RelativeLayout app_top_banner_content;
    /**
     * Last type extra received by freshReceiver; it defaults to 0 when the broadcast carries none.
     */
    int type;
    private ViewPager viewPager;
    /**
     * Index of the page last selected, kept by onPageSelected and setCurrentByTitles;
     * setEditBtnState uses it to check whether a title belongs to the visible page.
     */
    private int curPos;

    /**
     * Static map with one false entry per title after initData; because it is static, creating a
     * new instance of this activity resets it for every reader.
     */
    public static HashMap<String, Boolean> editingStates;

    /**
     * Static list, replaced by a new empty list on each initData.
     */
    public static LinkedList<ArticleModel> removeId_article;
    /**
     * Holds one analytics page name per tab; onPageSelected uses it only once it is non-null, and
     * onPause passes it to FragmentEventUtil together with the current page index.
     */
    private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;
    /**
     * Event ids that onPageSelected sends, indexed by the pager's current item, in the same order
     * as the names added in initMofangCountServiceBean.
     */
    private final int[] mofangCount = new int[]{
            LibConfig.MY_ARTICLE_COLLECTION,//文章收藏
            LibConfig.MY_EXPERT_COLLECTION,//行家收藏
            LibConfig.MY_VIDEO_COLLECTION,//视频收藏
            LibConfig.MY_CAR_COLLECTION,//车系收藏
            LibConfig.MY_BBS_COLLECTION,//论坛收藏
            LibConfig.MY_POST_COLLECTION//帖子收藏
    };
    public static HashMap<String, Boolean> emptyState;

    /**
     * 从别的页面进入此页面的，判断是从哪个页面进入
     */
    private String comeIn = "";

    /**
     * Cache of created fragments keyed by page index, filled by FragmentAdapter.getItem and read
     * by refreshData; a position stays absent until the pager has asked for it.
     */
    private final SparseArray<MyFollowFragment> fragments = new SparseArray<>();

    /**
     * Page titles; their count sets the page count through FragmentAdapter, and the entries are
     * the keys of the static state maps.
     */
    private final List<String> titles = Arrays.asList("用户", "专栏", "销售", "店铺");

    private ViewPagerIndicatorBbs mIndicator = null;

    /**
     * 刷新各个页面的数据
     */
    private void refreshData(final int type) {
        // Maps a broadcast type to a page index, e.g. type 4 gives page 0 and type 7 gives page 1;
        // unlisted types give -1 and nothing is refreshed.
        int position = 0;
        switch (type) {
            case 2:
                position = 4;
                break;
            case 0:
                position = 3;
                break;
            case 4:
                position = 0;
                break;
            case 8:
                position = 2;
                break;
            case 7:
                position = 1;
                break;
            case 3:
                position = 5;
                break;
            default:
                position = -1;
                break;
        }
        // Refreshes only when the mapped page's fragment is already cached; its RefreshData runs
        // 250 ms later on the main thread, looked up again at that moment through finalPos.
        if (position > -1
                && fragments != null
                && fragments.get(position) != null) {
            final int finalPos = position;
            ContextHelper.gMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fragments.get(finalPos).RefreshData();
                }
            }, 250);
        }
    }

    // 关注列表项删除回调监听器
    public interface onItemCancelListener {
        public void onItemCancel(int itemCount);
    }

    /**
     * 广播接收者，用于刷新关注页面
     */
    private final BroadcastReceiver freshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reports every delivered broadcast to the analytics helper before the action is
            // checked.
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // A null action or any other action is ignored; on a match, the int extra "type" (0
            // when absent) picks the page to refresh.
            if (action != null && action.equals("collection_update_broadcast")) {
                type = intent.getIntExtra("type", 0);
                refreshData(type);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Starts page tracking under the list's page name and sends event 12935 on every resume,
        // including returns from other screens.
        Mofang.onResume(this, "我的-我的关注列表");
        Mofang.onExtEvent(this, 12935, "page", null, 0, null,
                null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs after super.onPause; viewPager is set by initView during onCreate, so it is
        // non-null here.
        FragmentEventUtil.onPause(this, mofangCountServiceBean, viewPager.getCurrentItem());
        Mofang.onPause(this);
    }

    /**
     * 判断点击的是哪个item
     */
    private void setCurrentItemByComeIn() {
        // An empty or missing comeIn falls back to the same title as the MINE entry; a non-empty
        // value that matches none of the three constants changes nothing.
        if (!TextUtils.isEmpty(comeIn)) {
            if (comeIn.equals(MYFAVORATE_COMEIN_MINE)) {
                setCurrentByTitles("文章");
            } else if (comeIn.equals(MYFAVORATE_COMEIN_FORUM)) {
                setCurrentByTitles("车友圈");
            } else if (comeIn.equals(MYFAVORATE_COMEIN_COMPARE)) {
                setCurrentByTitles("车系");
            }
        } else {
            setCurrentByTitles("文章");
        }
    }

    private void setCurrentByTitles(String title) {
        // Scans every title without stopping at the first match; for each equal title it moves the
        // pager, records curPos and moves the indicator. When no title matches, the pager stays on
        // its current page.
        for (int i = 0; i < titles.size(); i++) {
            if (title.equals(titles.get(i))) {
                viewPager.setCurrentItem(i);
                curPos = i;
                mIndicator.setCurrentInitControl(i);
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must come first because initListener and initData dereference the views it
        // finds.
        setContentView(R.layout.my_follow_ll);
        initView();
        initListener();
        initData();
    }

    /**
     * Fills the name list in the same six-entry order as mofangCount, so one pager index selects
     * both a page name and an event id.
     */
    private void initMofangCountServiceBean() {
        mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
        mofangCountServiceBean.getNameList().add("我的-文章收藏");
        mofangCountServiceBean.getNameList().add("我的-行家收藏");
        mofangCountServiceBean.getNameList().add("我的-视频收藏");
        mofangCountServiceBean.getNameList().add("我的-车系收藏");
        mofangCountServiceBean.getNameList().add("我的-论坛收藏");
        mofangCountServiceBean.getNameList().add("我的-帖子收藏");
    }

    private void initData() {
        // May be null when the extra is absent; setCurrentItemByComeIn treats null like empty
        // through TextUtils.isEmpty.
        comeIn = getIntent().getStringExtra(MYFAVORATE_COMEIN);

        Object[] titleArray = titles.toArray();
        // Converts the title list into a String array for the adapter; its length, four here,
        // becomes the page count.
        String[] strings = Arrays.copyOf(titleArray, titleArray.length, String[].class);
        final FragmentAdapter myFollowPager = new FragmentAdapter(getSupportFragmentManager(), strings);
        viewPager.setAdapter(myFollowPager);

        // Both static maps are replaced rather than cleared, so references to the old maps no
        // longer see updates.
        editingStates = new HashMap<>();
        emptyState = new HashMap<>();
        editingStates.put("用户", false);
        emptyState.put("用户", false);
        editingStates.put("专栏", false);
        emptyState.put("专栏", false);

        editingStates.put("销售", false);
        emptyState.put("销售", false);
        editingStates.put("店铺", false);
        emptyState.put("店铺", false);

        removeId_article = new LinkedList<>();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("collection_update_broadcast");
        // Registered here and unregistered in onDestroy, so refresh broadcasts reach this instance
        // only between those two points.
        LocalBroadcastManager.getInstance(this).registerReceiver(freshReceiver, intentFilter);

        // The indicator builds one centered dark-gray label per page from the adapter's titles, so
        // the adapter must be set before this call.
        mIndicator.setHost(viewPager, new ViewPagerIndicatorBbs.Listener() {
            @Override
            public void onIndicatorSelected(int index) {
            }

            @Override
            public TextView onInitIndicator(int index) {
                TextView item = new TextView(MyFollowActivity.this);
                item.setText(viewPager.getAdapter().getPageTitle(index));
                item.setGravity(Gravity.CENTER);
                item.setTextColor(0xff333333);
                return item;
            }
        });
        // Runs last because it moves both the pager and the indicator, which need the adapter and
        // the indicator host set above.
        setCurrentItemByComeIn();
    }

    private void initListener() {
        tv_article.setOnClickListener(this);
        tv_specialist.setOnClickListener(this);
        tv_video.setOnClickListener(this);
        tv_serial.setOnClickListener(this);
        tv_forum.setOnClickListener(this);
        tv_post.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        tv_edit.setOnClickListener(this);
    }

    private void initView() {
        tv_article = (TextView) findViewById(R.id.tv_article);
        tv_specialist = (TextView) findViewById(R.id.tv_specialist);
        tv_video = (TextView) findViewById(R.id.tv_video);
        tv_serial = (TextView) findViewById(R.id.tv_serial);
        tv_forum = (TextView) findViewById(R.id.tv_forum);
        tv_post = (TextView) findViewById(R.id.tv_post);
        tv_center = (TextView) findViewById(R.id.app_top_banner_centre_text);
        tv_center.setText("我的关注");
        tv_edit = (TextView) findViewById(R.id.app_top_banner_right_text);
        // The edit button starts hidden; setEditBtnState changes its clickability, text and color
        // but not its visibility.
        tv_edit.setVisibility(View.GONE);
        tv_edit.setText(R.string.infor_center_edit);
        backLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        app_top_banner_content = (RelativeLayout) findViewById(R.id.app_top_banner_content);
        app_top_banner_content
                .setBackgroundResource(cn.com.fentara.android.browser.R.color.white);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // With four pages, an offscreen limit of 3 keeps every page in range of any current page,
        // so all the fragments stay attached once created.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(this);
        tv_article.setSelected(true);
        // The order matches onClick's indices 0 to 5; setSelect compares each view's text with a
        // title to decide which view to mark selected.
        textViews = Arrays.asList(tv_article, tv_specialist, tv_video, tv_serial, tv_forum, tv_post);
        mIndicator = (ViewPagerIndicatorBbs) findViewById(R.id.hotsale_indicator);
    }

    /**
     * ViewPager 当前显示的页面改变后调用
     */
    @Override
    public void onPageSelected(int currentPosition) {
        // Keeps curPos in step with swipes and syncs the tab text views through setSelect, which
        // also sets the pager to the page it already shows.
        curPos = currentPosition;
        setSelect(curPos);
        // The name list and mofangCount are indexed by the same position, so pages 0 to 3 use the
        // first four names and event ids.
        if (mofangCountServiceBean != null) {
            Mofang.onResume(this, mofangCountServiceBean.getNameList().get(currentPosition));
        }
        if (viewPager != null) {
            Mofang.onExtEvent(this, mofangCount[viewPager.getCurrentItem()], "page", null, 0, null, null, null);
        }
    }

    /**
     * ViewPager滑动改变后调用
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    /**
     * 设置编辑状态，根据全选状态确定是否可以点击以及可以点击后文字的颜色
     *
     * @param title
     */
    //是否可以点击,实现的是全选的时候不能点击。其他时候可以点击
    public void setEditBtnState(String title, boolean selecting) {
        // Acts only for the title of the visible page; e.g. with curPos 1, only "专栏" changes the
        // button. While selecting, the button is unclickable, relabelled "编辑" and grayed;
        // otherwise it is clickable and dark.
        if (title.equals(titles.get(curPos))) {
            tv_edit.setClickable(!selecting);
            if (!selecting) {
                tv_edit.setTextColor(Color.parseColor("#333333"));
            } else {
                tv_edit.setText("编辑");
                tv_edit.setTextColor(Color.parseColor("#aaaaaa"));
            }
        }
    }

    @Override
    public void onClick(final View v) {
        // Maps each tab view to a page index; the back area calls onBackPressed, and other ids,
        // including the edit button, do nothing here.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        final int id = v.getId();
        if (id == R.id.tv_article) {// 我的文章
            setSelect(0);
        } else if (id == R.id.tv_specialist) {// 行家
            setSelect(1);
        } else if (id == R.id.tv_video) {// 视频
            setSelect(2);
        } else if (id == R.id.tv_serial) {// 车系
            setSelect(3);
        } else if (id == R.id.tv_forum) {// 车友圈
            setSelect(4);
        } else if (id == R.id.tv_post) {// 论坛
            setSelect(5);
        } else if (id == R.id.app_top_banner_left_layout) {
            onBackPressed();
        }
    }

    private List<TextView> textViews;

    private void setSelect(int index) {
        // An index at or beyond the title count, e.g. 5 from the post tab with four titles, skips
        // the tab highlighting, but the pager is still asked to show that index.
        if (titles.size() > index) {
            String name = titles.get(index);
            if (textViews != null && textViews.size() > 0) {
                for (TextView textView : textViews) {
                    textView.setSelected(false);
                    // A tab is highlighted only if its text equals the title exactly; every tab is
                    // cleared first.
                    if (textView.getText().equals(name)) {
                        textView.setSelected(true);
                    }
                }
            }
        }
        if (viewPager != null) {
            viewPager.setCurrentItem(index);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(freshReceiver);
    }

    private void refreshCurrentPage(int position) {
    }

    /**
     * Serves pages from the fragments cache, creating a MyFollowFragment with the type string for
     * its index on first request; page titles and count come from the title array.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        String[] title;

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        public FragmentAdapter(FragmentManager fm, String[] title) {
            super(fm);
            this.title = title;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A null title array, as the one-argument constructor leaves it, gives empty titles.
            if (title != null) {
                return title[position];
            } else {
                return "";
            }
        }

        @Override
        public Fragment getItem(int position) {
            MyFollowFragment fragment = fragments.get(position);
            // Positions 0 to 3 each get their own type string; the new fragment is stored so that
            // later calls and refreshData reuse the same instance.
            if (fragment == null) {
                if (position == 0) {
                    fragment = MyFollowFragment.newInstance("author");
                } else if (position == 1) {
                    fragment = MyFollowFragment.newInstance("zhuanlan");
                } else if (position == 2) {
                    fragment = MyFollowFragment.newInstance("saler");
                } else if (position == 3) {
                    fragment = MyFollowFragment.newInstance("dealer");
                }
                fragments.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return title.length;
        }
    }
}
