/*
 * A topic list screen with two pages, hot topics and topic categories, held in a ViewPager. Two
 * text views act as its tab bar. start passes the first page and a source string as extras, and
 * onCreate reads them before inflating the binding and calling initView. A tab click only changes
 * the pager's item; onPageSelected then calls changeTopUi, which restyles both tabs and sends a
 * tracking event. onStart and onStop send the start and end of a page exposure event.
 */
package cn.com.fentara.android.community.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.ActivityAllTopicListBinding;
import cn.com.fentara.android.browser.arch.BaseActivity;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.community.topic.fragment.HotTopicsFragment;
import cn.com.fentara.android.community.topic.fragment.TopicCategoryFragment;
import cn.com.fentara.android.community.util.CommunitySensorHelper;

import com.aliyun.svideo.common.utils.StatusBarUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * desc: 全部话题页
 **/
public class AllTopicListActivity extends BaseActivity {
    // 热门话题Tab
    private static final int SELECT_POSITION_HOT = 0;
    // 分类话题Tab
    private static final int SELECT_POSITION_CATEGORY = 1;

    private Activity mContext;
    /**
     * Starts on the hot tab; onCreate replaces it with the value from the launching intent.
     */
    private int mSelectPosition = SELECT_POSITION_HOT;
    private String mDalbeliaSource;

    public static void start(Context context, int selectPosition, String dalbeliaSource) {
        Intent intent = new Intent(context, AllTopicListActivity.class);
        intent.putExtra("select_position", selectPosition);
        intent.putExtra("dalbelia_source", dalbeliaSource);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        StatusBarUtils.transparencyBar(this);

        // A missing extra falls back to the hot tab. changeTopUi treats any value other than 0 as
        // the category tab.
        mSelectPosition = getIntent().getIntExtra("select_position", SELECT_POSITION_HOT);
        mDalbeliaSource = getIntent().getStringExtra("dalbelia_source");

        // The binding must exist before initView, because every listener set there reads mBinding.
        mBinding = ActivityAllTopicListBinding.inflate(LayoutInflater.from(mContext));
        setContentView(mBinding.getRoot());

        initView();

    }

    /**
     * 页面曝光
     */
    @Override
    protected void onStart() {
        super.onStart();
        // The exposure start event sends an empty source. Only the end event in onStop carries
        // mDalbeliaSource.
        CommunitySensorHelper.pageExposure("DalbeLiaCommunityTopicListView", true, "");
    }

    /**
     * 页面曝光结束
     */
    @Override
    protected void onStop() {
        super.onStop();
        CommunitySensorHelper.pageExposure("DalbeLiaCommunityTopicListView", false, mDalbeliaSource);
    }

    private ActivityAllTopicListBinding mBinding;
    private MyFragmentAdapter mViewPagerAdapter;

    private void initView() {
        // finish only schedules closing, so the pager can still be read afterwards. Page 0 reports
        // the hot-topic label and any other page reports the category label.
        mBinding.backIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            finish();
            CommunitySensorHelper.topicListElementClick("", mBinding.viewPager.getCurrentItem() == 0 ? "热门话题" : "话题分类", "导航栏-返回按钮");
        });
        mBinding.searchIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            SearchOrChooseTopicsActivity.start(mContext);
            CommunitySensorHelper.topicListElementClick("", mBinding.viewPager.getCurrentItem() == 0 ? "热门话题" : "话题分类", "导航栏-搜索按钮");
        });
        mBinding.hotTopicTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // The tab only moves the pager. The restyling and tracking happen in onPageSelected,
            // so clicks and swipes share one path.
            if (mBinding.viewPager.getCurrentItem() != SELECT_POSITION_HOT) {
                mBinding.viewPager.setCurrentItem(SELECT_POSITION_HOT);
            }
        });

        mBinding.categoryTopicTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mBinding.viewPager.getCurrentItem() != SELECT_POSITION_CATEGORY) {
                mBinding.viewPager.setCurrentItem(SELECT_POSITION_CATEGORY);
            }
        });

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mBinding.backIv.getLayoutParams();
        // The status bar is made transparent in onCreate. Adding its height to the back button's
        // existing top margin keeps the button out from under it.
        params.topMargin += Res.getStatusBarHeight();

        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                changeTopUi(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The page listener is added before the adapter and the first item are set, so page
        // changes made during setup reach changeTopUi.
        mBinding.viewPager.setAdapter(mViewPagerAdapter = new MyFragmentAdapter(getSupportFragmentManager()));

        // Called directly so the tabs are styled even when setting the current item fires no
        // page-selected callback. When the category tab is chosen, setting the item does fire it,
        // so changeTopUi and its tracking event can run twice.
        changeTopUi(mSelectPosition);
        mBinding.viewPager.setCurrentItem(mSelectPosition);
    }

    /**
     * Position 0 marks hot as selected; every other position marks category as selected.
     */
    private void changeTopUi(int position) {
        if (position == SELECT_POSITION_HOT) {
            setTopSelectedStatus(mBinding.hotTopicTv, true);
            setTopSelectedStatus(mBinding.categoryTopicTv, false);
        } else {
            setTopSelectedStatus(mBinding.hotTopicTv, false);
            setTopSelectedStatus(mBinding.categoryTopicTv, true);
        }
        CommunitySensorHelper.topicListElementClick("", position == 0 ? "热门话题" : "话题分类", position == 0 ? "Tab-热门话题" : "Tab-话题分类");


    }


    /**
     * A selected tab gets a background shaped for its side (left for hot, right for category),
     * bold text and a dark color. An unselected tab has its background cleared with resource 0 and
     * gets a normal typeface and gray text.
     */
    private void setTopSelectedStatus(TextView view, boolean selected) {
        if (selected) {
            view.setBackgroundResource(view == mBinding.hotTopicTv ? R.drawable.img_topics_left_rectangle : R.drawable.img_topics_right_rectangle);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            view.setTextColor(0xFF2D313E);
        } else {
            view.setBackgroundResource(0);
            view.setTypeface(Typeface.DEFAULT);
            view.setTextColor(0xFF848792);
        }
    }

    /**
     * Holds a fixed two pages. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible
     * fragment reach the resumed state. Position 0 builds the hot-topics fragment and any other
     * position builds the category fragment.
     */
    public class MyFragmentAdapter extends FragmentStatePagerAdapter {
        public MyFragmentAdapter(FragmentManager fm) {
            super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == SELECT_POSITION_HOT) {
                return HotTopicsFragment.newInstance(0, true);
            }
            return TopicCategoryFragment.newInstance();
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            // A failure while restoring saved pager state is printed and swallowed, so the screen
            // opens without that state instead of crashing.
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getCount() {
            return 2;
        }
    }

}
