/*
 * Shows a sales ranking screen: a ViewPager of list pages, one per title from the
 * hot_sale_car_series array, under a tab indicator, with a top-right month label that opens a
 * sliding month picker. The picker is built in onLoadFinish, which list fragments call with the
 * server's latest year and month. Until then the label is disabled. Picking a different month
 * records its index. When the layer finishes closing, the year and month are parsed from the row
 * text and saved to preferences, the first-entry flag in Config is cleared, and the page adapter
 * is notified. onDestroy sets that flag back to true.
 */
package cn.com.fentara.android.browser.module.library.brand.hotsalelist;

import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.home.ViewPagerIndicator;
import cn.com.fentara.android.browser.module.information.adapter.SlidingPinnedHeaderListAdapter;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.SectionListItem;
import cn.com.fentara.android.common.sectionlist.SlidingLayer;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

public class HotSaleActivity extends BaseFragmentActivity implements HotSaleListFragment.onLoadFinishListener {

    protected String TAG = HotSaleActivity.class.getSimpleName();
    private String[] indicatorTitle = null;
    private ViewPagerIndicator mIndicator = null;
    private ViewPager mPager = null;
    private HotSalePageAdapter mPageAdapter = null;
    private TextView mRightTv;
    private SlidingLayerManager manager;

    private int currentPos; // 选中的月份位置，默认0
    /**
     * Set by a row click only when the row differs from currentPos. onClosed reads it and resets
     * it, so a reload happens only after the layer has closed and only for a real change.
     */
    private boolean positionChanged;

    private ArrayList<SectionListItem> monthDatas; // 月份数据
    private SlidingPinnedHeaderListAdapter monthListAdapter; // 月份适配器

    /**
     * These start as the device's current year and month. onLoadFinish replaces them with the
     * server's latest values before the month list is built, so the list begins at the server's
     * month.
     */
    private int mCurYear = TimeUtils.getYear();
    private int mCurMonth = TimeUtils.getMonth();
    /**
     * Lets only the first valid onLoadFinish call act; any later report from another page or a
     * reload is ignored.
     */
    private boolean isFirst = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 支持6.0以上状态栏颜色修改
        if (Build.VERSION.SDK_INT >= 23) {
            // The light status bar flag needs API 23. The layout flags let the content extend
            // under the status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        setContentView(R.layout.activity_hotsale_layout);
        findView();
        // The order matters: initData and initListener use the views that findView looks up.
        initData();
        initListener();
    }

    private void initListener() {
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // manager is created only in initSlidingLayer. The label stays disabled until
                // onLoadFinish enables it and builds the layer in the same call, so a click cannot
                // reach a null manager.
                manager.openLayer();
            }
        });
    }

    private void findView() {
        mRightTv = (TextView) findViewById(R.id.app_top_banner_right_text);
        mRightTv.setVisibility(View.VISIBLE);
        // Stays disabled until the first load reports a year and month.
        mRightTv.setEnabled(false);
        mIndicator = (ViewPagerIndicator) findViewById(R.id.hotsale_indicator);
        mPager = (ViewPager) findViewById(R.id.hotsale_viewpager);
        mPager.setOffscreenPageLimit(2);
        findViewById(R.id.app_top_banner_left_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        ((TextView) findViewById(R.id.app_top_banner_centre_text)).setText("销量排行");
        indicatorTitle = getResources().getStringArray(R.array.hot_sale_car_series);
        mPageAdapter = new HotSalePageAdapter(getSupportFragmentManager(), indicatorTitle);
        mPager.setAdapter(mPageAdapter);
        mIndicator.setHost(mPager, new ViewPagerIndicator.Listener() {

            @Override
            public TextView onInitIndicator(int pos) {
                TextView tv = new TextView(HotSaleActivity.this);
                // Each tab's text comes from the page adapter's titles; that adapter was given
                // indicatorTitle.
                tv.setText(mPager.getAdapter().getPageTitle(pos));
                tv.setGravity(Gravity.CENTER);
                tv.setTextColor(0xff333333);
                return tv;
            }

            @Override
            public void onIndicatorSelected(int i) {
            }

        }, 0x10);
        mPager.setOffscreenPageLimit(0);
    }

    /* 米粉统计 */
    @Override
    public void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Mofang.onResume(this, "找车-销量排行");
        Mofang.onExtEvent(this, Config.FINDC_CAR_HOT_SALE_RANK, "page", null, 0, null, null, null);
    }
    /* 米粉统计 end */


    private void initSlidingLayer() {
        // Builds the picker only once; any later call keeps the existing layer and month list.
        if (manager == null) {
            manager = new SlidingLayerManager(HotSaleActivity.this);

            final View leftView = getLayoutInflater().inflate(R.layout.slidinglayer_pinnedheader_listview, null);

            final PinnedHeaderListView lv = (PinnedHeaderListView) leftView.findViewById(R.id.pinnedheader_listview);
            final TextView header = (TextView) getLayoutInflater().inflate(R.layout.slidinglayer_pinnedheader_list_item_header, lv, false);
            final View topDivider = leftView.findViewById(R.id.pinnedheader_listview_title_divider);
            // 返回图标
            leftView.findViewById(R.id.sliding_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    manager.closeLayer();
                }
            });
            // 标题
            TextView title = (TextView) leftView.findViewById(R.id.pinnedheader_listview_title_text);
            title.setText("选择月份");

            // 设置背景
            leftView.setBackgroundResource(R.color.background_color_dark);
            topDivider.setBackgroundResource(R.drawable.line_color_Shallow);
            lv.setDivider(getResources().getDrawable(R.drawable.line_color_Shallow));
            header.setBackgroundResource(R.color.background_color_Shallow);
            header.setTextColor(getResources().getColor(R.color.textcolor_subtitle));
            title.setTextColor(getResources().getColor(R.color.textcolor_tag_shallow));

            lv.setPinnedHeaderView(header);
            lv.setDividerHeight(DisplayUtils.convertDIP2PX(this, 1));
            lv.setHeaderDividersEnabled(true);

            monthDatas = new ArrayList<SectionListItem>();
            initMonthDatas();
            monthListAdapter = new SlidingPinnedHeaderListAdapter(getApplicationContext(), monthDatas);
            // Highlights the row at currentPos. This is 0, the newest month, until a different row
            // is chosen.
            monthListAdapter.setCurrentItem(currentPos);
            lv.setAdapter(monthListAdapter);
            lv.setOnScrollListener(monthListAdapter);
            monthListAdapter.notifyDataSetChanged();
            // 选中月份后关闭侧边栏，数据在关闭完成后更新
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Tapping the row that is already selected leaves positionChanged false, so
                    // closing the layer triggers no reload.
                    positionChanged = (currentPos != position) ? true : false;
                    if (positionChanged) {
                        currentPos = position;
                    }
                    manager.closeLayer();
                }

            });

            manager.setOnInteractListener(new SlidingLayer.OnInteractListener() {
                @Override
                public void onOpen() {

                }

                @Override
                public void onOpened() {
                }

                @Override
                public void onClose() {

                }

                @Override
                public void onClosed() {
                    if (positionChanged) {
                        // Row text is a number followed by "月", and the section is a number
                        // followed by "年". Stripping the suffix leaves digits for
                        // Integer.parseInt, e.g. "11月" gives 11.
                        String month = (String) monthDatas.get(currentPos).getItem();
                        month = month.replace("月", "");
                        mCurMonth = Integer.parseInt(month);

                        String year = monthDatas.get(currentPos).getSection();
                        year = year.replace("年", "");
                        mCurYear = Integer.parseInt(year);

                        mRightTv.setText(mCurYear + "年" + mCurMonth + "月");
                        monthListAdapter.setCurrentItem(currentPos);
                        monthListAdapter.notifyDataSetChanged();
                        // 存储进preference
                        PreferencesUtils.setPreferences(HotSaleActivity.this, Config.KEY_HOT_SALE_DATA, "year", mCurYear);
                        PreferencesUtils.setPreferences(HotSaleActivity.this, Config.KEY_HOT_SALE_DATA, "month", mCurMonth);
                        positionChanged = false;
                        // Clearing the flag has two effects: loadData starts sending year and
                        // month, and fragments stop calling onLoadFinish. The page adapter is then
                        // notified of the change.
                        Config.isFirstEnterHotSale = false;
                        mPageAdapter.notifyDataSetChanged();
                    }
                }

            });

            // The layer is 70% of Env.screenWidth wide, e.g. 1080 px gives 756 px.
            manager.setSlidingView(leftView, (int) (Env.screenWidth * 0.7));
        }
    }

    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    /**
     * Fills monthDatas newest first: the current year's months from mCurMonth down to 1, then each
     * of the two previous years from 12 down. With mCurMonth = 3 this gives 3月, 2月, 1月, then 12月
     * to 1月 of the prior year.
     */
    private void initMonthDatas() {
        // 当年
        for (int i = mCurMonth; i > 0; i--) {
            SectionListItem sectionListItem = new SectionListItem();
            sectionListItem.setSection(mCurYear + "年");
            sectionListItem.setItem(i + "月");
            monthDatas.add(sectionListItem);
        }
        // 前两年
        int curYear = mCurYear - 1;
        int minMonth;
        for (int y = 0; y < 2; y++) {
            // y is 0 and then 1, so curYear becomes mCurYear - 1 and then mCurYear - 2.
            curYear = curYear - y;
            // 2014年及以前只有8月到12月
            if (curYear > 2014) {
                minMonth = 0;
            } else {
                // The inner loop stops above minMonth, so 7 keeps only months 12 down to 8, while
                // 0 keeps all twelve.
                minMonth = 7;
            }
            for (int i = 12; i > minMonth; i--) {
                SectionListItem sectionListItem = new SectionListItem();
                sectionListItem.setSection(curYear + "年");
                sectionListItem.setItem(i + "月");
                monthDatas.add(sectionListItem);
            }
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared flag, so the next visit loads without a year and month and reports the
        // latest month again.
        Config.isFirstEnterHotSale = true;
    }

    @Override
    public void onLoadFinish(int year, int month) {
        // Ignores non-positive values and any call after the first. The first valid pair becomes
        // the label and the start of the month list.
        if(month > 0 && year > 0 && isFirst) {//第一次进入那个月度
            this.mCurYear = year;
            this.mCurMonth = month;
            isFirst = false;
            mRightTv.setText(mCurYear + "年" + mCurMonth + "月");
            mRightTv.setEnabled(true);
            // Must run after mCurYear and mCurMonth are set, because initMonthDatas builds its
            // rows from them.
            initSlidingLayer();
        }

    }
}
