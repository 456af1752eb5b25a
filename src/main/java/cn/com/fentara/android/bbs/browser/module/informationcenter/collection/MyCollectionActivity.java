/*
 * Hosts six collection tabs in a ViewPager, with a row of tab labels, an indicator and a shared
 * edit button whose text and clickability follow the selected tab. Tab order is fixed by titles
 * and has to line up with textViews, mofangCount, the analytics name list and the adapter's
 * index-to-fragment mapping. Per-tab editing and emptiness flags live in static maps keyed by
 * title, so fragments can read and update them. The fragments array caches one fragment per
 * position so the edit button and broadcasts can reach the page behind a tab. A local
 * "collection_update_broadcast" triggers a delayed refresh of the tab that matches the collection
 * type it carries.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.collection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.ArticleModel;
import cn.com.fentara.android.bbs.browser.module.widget.ViewPagerIndicatorBbs;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;

import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import com.velrelin.android.basic.Mofang;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 我的收藏页面
 */
public class MyCollectionActivity extends FragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener{
    /**
     * Intent extra key; its value, one of the three constants below, picks the starting tab in
     * setCurrentItemByComeIn.
     */
    public static final String MYFAVORATE_COMEIN = "myfavorate_comein";
    public static final String MYFAVORATE_COMEIN_MINE = "MYFAVORATE_COMEIN_MINE";
    public static final String MYFAVORATE_COMEIN_FORUM = "MYFAVORATE_COMEIN_FORUM";
    public static final String MYFAVORATE_COMEIN_COMPARE = "MYFAVORATE_COMEIN_COMPARE";
    private RelativeLayout app_top_banner_content;
    private FrameLayout backLayout;
    private TextView tv_article;
    private TextView tv_specialist;
    private TextView tv_video;
    private TextView tv_serial;
    private TextView tv_forum;
    private TextView tv_post;
    private TextView tv_center;
    private TextView tv_edit;

    private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;
    private ViewPager viewPager;
    /**
     * Index of the selected tab, used to look up titles, fragments and the two state maps for the
     * edit button.
     */
    private int curPos; // current indictor position
    /**
     * Analytics event ids, one per tab in titles order, indexed by the pager's current item in
     * onPageSelected.
     */
    private int[] mofangCount = {LibConfig.MY_ARTICLE_COLLECTION,LibConfig.MY_EXPERT_COLLECTION,LibConfig.MY_VIDEO_COLLECTION,LibConfig.MY_CAR_COLLECTION,LibConfig.MY_BBS_COLLECTION,LibConfig.MY_POST_COLLECTION};
    private String comeIn ="";
    /**
     * Filled by the adapter's getItem and instantiateItem; an entry stays after its page is
     * destroyed.
     */
    private SparseArray<BaseCollectionFragment> fragments = new SparseArray<BaseCollectionFragment>();
    /**
     * Static so fragments can read it without a reference to this activity, for example
     * CollectVideoFragment checks the "视频" entry to ignore taps while editing; it is recreated
     * with every entry false on each onCreate.
     */
    public static HashMap<String, Boolean> editingStates;
    private List<TextView> textViews;
    /**
     * 用于监听title的显示是否正确 (true: 无数据，false：有数据)
     */
    public static HashMap<String, Boolean> emptyState;

    public static LinkedList<ArticleModel> removeId_article; //用于从数据库删除文章

    /**
     * The list order defines tab positions 0 to 5, and the labels are also matched against the tab
     * TextView text in setSelect.
     */
    private List<String> titles = Arrays.asList("文章", "太平洋号", "视频", "车系", "论坛", "帖子");
    private ViewPagerIndicatorBbs mIndicator = null;
    private LocalBroadcastManager localBroadcastManager;
    private BroadcastReceiver freshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action!= null){
                if(action.equals("collection_update_broadcast")){ //收藏的广播
                    // The type is kept in the field and then passed to refreshData; a missing
                    // extra reads as 0, the 车系 tab.
                    type = intent.getIntExtra("type",0);
                    refreshData(type);
                }
            }
        }
    };

    private void refreshData(int type) {
        int pos=-1;
        // Maps a collection type to a tab position: for example, 8 goes to 2 ("视频"), 2 to 4 ("论坛")
        // and 3 to 5 ("帖子"); any type not listed leaves pos at -1, so nothing refreshes.
        switch (type){
            case 0:
                pos=3;
                break;
            case 2:
                pos=4;
                break;
            case 3:
                pos=5;
                break;
            case 4:
                pos=0;
                break;
            case 7:
                pos=1;
                break;
            case 8:
                pos=2;
                break;
        }
        // Only a tab whose fragment has already been created is refreshed; the call is posted 250
        // ms later, and the fragment is fetched from the array again when it runs.
        if(pos>-1&&fragments!=null&&fragments.get(pos)!=null){
            final int finalPos=pos;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fragments.get(finalPos).RefreshData();
                }
            },250);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the currently shown tab index to FragmentEventUtil, together with the analytics
        // name list.
        FragmentEventUtil.onPause(this, mofangCountServiceBean,viewPager.getCurrentItem());
    }

    /**
     * 通过comeIn判断页面的位置
     */
    private void setCurrentItemByComeIn() {
        // A null or empty extra falls back to "文章"; a value matching none of the three constants
        // leaves the pager where it is.
        if(!TextUtils.isEmpty(comeIn)){
            if(comeIn.equals(MYFAVORATE_COMEIN_MINE)){
                setCurrentByTitles("文章");
            }else if(comeIn.equals(MYFAVORATE_COMEIN_FORUM)){
                setCurrentByTitles("论坛");
            }else if(comeIn.equals(MYFAVORATE_COMEIN_COMPARE)){
                setCurrentByTitles("车系");
            }
        }else{
            setCurrentByTitles("文章");
        }
    }

    /**
     * Moves pager, curPos and indicator together to the position of the matching title; titles are
     * unique, so at most one position matches, and an unknown title changes nothing.
     */
    private void setCurrentByTitles(String title) {
        for (int i = 0; i < titles.size(); i++) {
            if(title.equals(titles.get(i))){
                viewPager.setCurrentItem(i);
                curPos = i;
                mIndicator.setCurrentInitControl(i);
            }
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initView finds the views that initListener and initData use, and initData
        // may select a page before initMofangCountServiceBean runs, which is why onPageSelected
        // null-checks the bean.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_collection_ll);
        initView();
        initListener();
        initData();
        initMofangCountServiceBean();
    }

    private void initMofangCountServiceBean() {
        mofangCountServiceBean=new FragmentEventUtil.FragmentEventServiceBean();
        // Names are added in titles order so onPageSelected can pick one by page position.
        mofangCountServiceBean.getNameList().add("我的-文章收藏");
        mofangCountServiceBean.getNameList().add("我的-行家收藏");
        mofangCountServiceBean.getNameList().add("我的-视频收藏");
        mofangCountServiceBean.getNameList().add("我的-车系收藏");
        mofangCountServiceBean.getNameList().add("我的-论坛收藏");
        mofangCountServiceBean.getNameList().add("我的-帖子收藏");

    }

    private void initData() {
        comeIn = getIntent().getStringExtra(MYFAVORATE_COMEIN);
        //adapter
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(),titles.toArray(new String[titles.size()]));
        viewPager.setAdapter(adapter);
        // Every tab starts out not editing and not empty, so the edit button begins clickable with
        // the label "编辑".
        editingStates = new HashMap<>();
        emptyState = new HashMap<>();
        editingStates.put("文章", false);
        emptyState.put("文章", false);

        editingStates.put("太平洋号", false);
        emptyState.put("太平洋号", false);

        editingStates.put("视频", false);
        emptyState.put("视频", false);

        editingStates.put("车系", false);
        emptyState.put("车系", false);

        editingStates.put("论坛", false);
        emptyState.put("论坛", false);

        editingStates.put("帖子", false);
        emptyState.put("帖子", false);

        // Recreated empty on each onCreate.
        removeId_article = new LinkedList<>();//用于从数据库删除文章
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("collection_update_broadcast");
        // Registered here and unregistered in onDestroy.
        localBroadcastManager.registerReceiver(freshReceiver, intentFilter);

        // Indicator labels are built from the adapter's page titles, so they match titles.
        mIndicator.setHost(viewPager, new ViewPagerIndicatorBbs.Listener() {
            @Override
            public TextView onInitIndicator(int position) {
                TextView tv = new TextView(MyCollectionActivity.this);
                tv.setText(viewPager.getAdapter().getPageTitle(position));
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(0xff333333);
                return tv;
            }

            @Override
            public void onIndicatorSelected(int i) {}
        });

        // Runs last because it needs the adapter, the indicator and the state maps to be in place.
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
        tv_center.setText(R.string.infor_center_my_favorate);

        tv_edit = (TextView) findViewById(R.id.app_top_banner_right_text);
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setText(R.string.infor_center_edit);
        backLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        app_top_banner_content = (RelativeLayout) findViewById(R.id.app_top_banner_content);
        app_top_banner_content.setBackgroundResource(R.color.white);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.addOnPageChangeListener(this);

        //default config
        tv_article.setSelected(true);

        // Same order as titles, so setSelect can match a label to a position.
        textViews = Arrays.asList(tv_article,tv_specialist,tv_video,tv_serial,tv_forum,tv_post);

        mIndicator = (ViewPagerIndicatorBbs) findViewById(R.id.hotsale_indicator);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps selection, analytics and the edit button in step with the new page: the label
        // comes from editingStates ("完成" while editing, "编辑" otherwise), and clickability and
        // colour come from emptyState. Both maps hold six entries, so the size checks pass for
        // positions 0 to 5.
        curPos = position;
        setSelect(position);
        if (mofangCountServiceBean != null) {
            Mofang.onResume(this, mofangCountServiceBean.getNameList().get(position));
        }
        if(viewPager!=null) {
            Mofang.onExtEvent(this, mofangCount[viewPager.getCurrentItem()], "page", null, 0, null, null, null);
        }
        if(position < editingStates.size()) {
            if (editingStates.get(titles.get(position))) {
                tv_edit.setText("完成");
            } else {
                tv_edit.setText("编辑");
            }
        }
        if(position < emptyState.size()) {
            Boolean aBoolean = emptyState.get(titles.get(position));
            setEditBtnState(titles.get(position), aBoolean);//编辑按钮的复用问题
        }
    }

    public void setEditBtnState(String title, boolean empty) {
        // Ignored unless the title belongs to the current tab, so an off-screen fragment reporting
        // its data state cannot change the shared button; an empty tab makes the button
        // unclickable and grey and resets its label to "编辑".
        if(title.equals(titles.get(curPos))){
            tv_edit.setClickable(!empty);
            if(!empty){//有数据，可编辑
                tv_edit.setTextColor(Color.parseColor("#333333"));
            }else{
                tv_edit.setText("编辑");
                tv_edit.setTextColor(Color.parseColor("#aaaaaa"));
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The six tab labels map to positions 0 to 5 in titles order; the left banner goes back
        // and the right banner text toggles editing.
        int id = v.getId();
        if(id == R.id.tv_article){
            setSelect(0);
        }else if(id == R.id.tv_specialist){ // 太平洋号
            setSelect(1);
        }else if(id == R.id.tv_video){
            setSelect(2);
        }else if(id == R.id.tv_serial){ // 车系
            setSelect(3);
        }else if(id == R.id.tv_forum){ // 论坛
            setSelect(4);
        }else if(id == R.id.tv_post){ // 帖子
            setSelect(5);
        }else if(id == R.id.app_top_banner_left_layout){ // 返回
            onBackPressed();
        }else if(id == R.id.app_top_banner_right_text){ // 编辑
            changeEditStatus();;
        }
    }
    private void changeEditStatus() {
        // On the "帖子" and "论坛" tabs, neither direction of the toggle is allowed while the fragment
        // is loading; "文章" checks network and loading only when entering edit mode.
        if(("帖子".equals(titles.get(curPos))||"论坛".equals(titles.get(curPos)))&&fragments.get(curPos)!=null&&fragments.get(curPos).isLoading()){
            ToastUtils.show(this, "数据正在加载中...", 0);
            return;
        }
        // Leaving edit mode resets the label, the shared flag and the fragment; entering edit mode
        // sets all three the other way.
        if(editingStates.get(titles.get(curPos))){ //正处于编辑状态
            tv_edit.setText("编辑");
            editingStates.put(titles.get(curPos), false);
            fragments.get(curPos).setEditState(false);

        }else{
            if(titles.get(curPos).equals("文章")){
                if(!NetworkUtils.isNetworkAvailable(this)){
                    ToastUtils.show(MyCollectionActivity.this, "无法联网，操作无法执行", Toast.LENGTH_SHORT);
                    return;
                }
                if(fragments.get(curPos)!=null&&fragments.get(curPos).isLoading()){ //在加载的时候点击编辑无用
                    ToastUtils.show(MyCollectionActivity.this, "数据正在加载中...", Toast.LENGTH_SHORT);
                    return;
                }
            }
            tv_edit.setText("完成");
            fragments.get(curPos).setEditState(true);
            editingStates.put(titles.get(curPos), true);
        }
        refreshCurrentPage(curPos);
    }
    private void setSelect(int i) {
        // Every label is deselected first, then the one whose text equals the title is selected;
        // moving the pager afterwards fires onPageSelected whenever the page actually changes.
        if(titles.size() > i) {
            String title = titles.get(i);
            if(textViews != null && textViews.size() > 0) {
                for(TextView textView : textViews) {
                    textView.setSelected(false);
                    if(textView.getText().equals(title)) {
                        textView.setSelected(true);
                    }
                }
            }
        }
        if(viewPager != null) {
            viewPager.setCurrentItem(i);
        }
    }
    /**
     * Last collection type received by the broadcast receiver.
     */
    int type;
    private void refreshCurrentPage(int curPos) {

    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in initData.
        localBroadcastManager.unregisterReceiver(freshReceiver);
        super.onDestroy();
    }

    /**
     * Supplies the six collection fragments and records in fragments the instance attached at each
     * position.
     */
    class FragmentAdapter extends FragmentStatePagerAdapter{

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
            // Without titles, every page title is the empty string.
            return title == null ? "" : title[position];
        }

        @Override
        public Fragment getItem(int i) {
            // A cached fragment is reused; otherwise positions 0 to 3 get their own fragment
            // class, and positions 4 and 5 both get CollectPostFragment, built with 2 and 3, the
            // same type values refreshData maps to those positions.
            BaseCollectionFragment baseFragment = fragments.get(i);
            if(baseFragment == null) {
                if (i == 0) {
                    baseFragment = new CollectArticleFragment();
                } else if(i == 1) {
                    baseFragment = new CollectExpertFragment();
                } else if(i == 2) {
                    baseFragment = new CollectVideoFragment();
                } else if(i == 3) {
                    baseFragment = new CollectCarSerialFragment();
                }else if (i==4){
                    baseFragment=CollectPostFragment.getInstance(2);
                } else{
                    baseFragment=CollectPostFragment.getInstance(3);
                }
                fragments.put(i, baseFragment);
            }
            return baseFragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentStatePagerAdapter can hand back a fragment restored from saved state without
            // calling getItem; storing the returned item keeps fragments pointing at the instance
            // actually on screen.
            Object item = super.instantiateItem(container, position);
            fragments.put(position, (BaseCollectionFragment) item);
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            // Must equal the number of titles, since positions index titles, mofangCount and the
            // state maps.
            return 6;
        }
    }

    /**
     * Callback that receives the position of a cancelled item.
     */
    public interface onItemCancelListener {
        public void onItemCancel(int position);
    }
}
