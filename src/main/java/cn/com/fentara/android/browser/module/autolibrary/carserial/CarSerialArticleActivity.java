/*
 * Hosts a tabbed pager of four article lists for one car series, whose id and title arrive in the
 * launching intent's extras. onCreate creates this screen's CarSerialArticleService, publishes it
 * in the static atticleService and reads the tab titles before building the views. The pager
 * adapter creates each fragment with a URL made from the matching base address and the series id,
 * and registers an empty list for that tab in the service's data. Page selection, pause and resume
 * are reported to FragmentEventService with the tab names, and onDestroy empties this screen's
 * lists.
 */
package cn.com.fentara.android.browser.module.autolibrary.carserial;

import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.BaseMultiImgActivity;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.service.FragmentEventService;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 类简介 车型库车系文章类
 */
public class CarSerialArticleActivity extends BaseMultiImgActivity {

    private FragmentEventService.FragmentEventServiceBean mofangCountServiceBean;

    private TabPageIndicator indicator;

    private ViewPager viewPager;

    private TextView topText;

    private String[] titles;

    /**
     * Base addresses indexed by tab position, in the same order as names and the title array; the
     * series id is appended to each.
     */
    private final String[] URLS = {Interface.CAR_SERIAL_ARTICLE_NEWS,
            Interface.CAR_SERIAL_ARTICLE_EVALUATE,
            Interface.CAR_SERIAL_ARTICLE_GUID,
            Interface.CAR_SERIAL_ARTICLE_MARKET};

    /**
     * Per-tab names handed to FragmentEventService, one per entry of URLS.
     */
    private String[] names = {"车型库-新闻文章列表", "车型库-测评文章列表", "车型库-导购文章列表", "车型库-行情文章列表"};

    /**
     * Fragments keyed by tab index, filled as the adapter creates them.
     */
    private SparseArray<CarSerialArticleFragment> fragments;// 存放fragment的引用
    
    private String title;
    
    private String carSerialId;
    
    /**
     * Static and shared: onCreate and onResume replace it, and onDestroy empties this screen's
     * lists and sets it to null only while it still holds this screen's service.
     */
    public static CarSerialArticleService atticleService;

    private CarSerialArticleService serialService;

    /**
     * 类简介：继承FragmentPagerAdapter
     */
    private class CarArticleViewPagerAdapter extends FragmentPagerAdapter {

        public CarArticleViewPagerAdapter(FragmentManager fm) {
            super(fm);
            // Each adapter instance starts a new, empty fragment map.
            fragments = new SparseArray<CarSerialArticleFragment>();
        }

        @Override
        public int getCount() {
            // Tab count comes from the title resource array, which must not be longer than URLS,
            // since getItem indexes URLS with the same position.
            return titles.length;
        }

        @Override
        public Fragment getItem(int position) {

            CarSerialArticleFragment fragment = new CarSerialArticleFragment();
            Bundle bundel = new Bundle();
            // Example: for position 1 the URL is the evaluate base address followed by
            // carSerialId.
            bundel.putString("url", URLS[position] + carSerialId);
            bundel.putInt("position", position);
            bundel.putString("carSerialId", carSerialId);
            fragment.setArguments(bundel);
            fragments.append(position, fragment);
            FragmentEventService.onGetItem(CarSerialArticleActivity.this,
                    mofangCountServiceBean, position);
            if(serialService != null && serialService.getData() != null){
                // Gives the new tab an empty list at its index in this screen's service data.
                serialService.getData().append(position, new ArrayList<>());
            }
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index within titles.
            return titles[position % titles.length];
        }

    }

    /**
     * 类简介 页面切换监听
     */
    private class CarArticlePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            if (NetworkUtils.isNetworkAvailable(CarSerialArticleActivity.this)
                    && fragments != null && position < fragments.size() && atticleService!=null && 
                    atticleService.getData()!=null && position < atticleService.getData().size()&& 
                    atticleService.getData().get(position).isEmpty()) {
            }
            // Reports the selected tab index for counting.
            if (mofangCountServiceBean != null) {
                FragmentEventService.onPageSelected(
                        CarSerialArticleActivity.this, mofangCountServiceBean, position);
            }
        }
    }

    /**
     * 类简介 车型库相关文章主页的点击事件监听程序
     */
    private class CarArticleClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.car_top_left_layout:
                    onBackPressed();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Leaves title and carSerialId null when the intent carries no extras.
     */
    private void getTransferData(){
        Bundle bundle = this.getIntent().getExtras();
        if(bundle!=null){
            title = bundle.getString("title");
            carSerialId = bundle.getString("carSerialId");
        }
    }

    private void initMofangCountServiceBean() {
        mofangCountServiceBean = new FragmentEventService.FragmentEventServiceBean();
        // Copies the four tab names into the bean's name list.
        Collections.addAll(mofangCountServiceBean.getNameList(), names);
    }

    private void initView() {
        ((ImageView)findViewById(R.id.car_top_left_image)).setBackgroundResource(R.drawable.app_back_white);
        findViewById(R.id.car_top_right_layout).setBackgroundResource(R.drawable.app_right_btn_transparent_background);
        CarArticleClick listener = new CarArticleClick();
        findViewById(R.id.car_top_left_layout).setOnClickListener(listener);
        SkinUtils.setTopBannerSkin(this, (RelativeLayout)findViewById(R.id.car_article_fragment_top), "app_top_banner_layout_background.png");
        topText = (TextView) findViewById(R.id.car_top_centre_text);
        topText.setText(title);
        indicator = (TabPageIndicator) findViewById(R.id.car_article_fragmentg_indicator);
        viewPager = (ViewPager) findViewById(R.id.car_article_fragmentg_viewpager);
        // The adapter reads titles, carSerialId and serialService, so onCreate must set them
        // before this runs.
        viewPager.setAdapter(new CarArticleViewPagerAdapter(getSupportFragmentManager()));
        indicator.setViewPager(viewPager);
        indicator.setCurrentItem(0);
        indicator.setOnPageChangeListener(new CarArticlePageChangeListener());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The service is created and published before initView, because the pager adapter writes
        // each tab's empty list into it as fragments are made.
        serialService = new CarSerialArticleService();
        atticleService = serialService;
        titles = getResources().getStringArray(R.array.car_article_titles);
        // Inflates the layout through a clone of the inflater wrapped in the page-indicator theme,
        // so the tab indicator takes its style from that theme.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(this,
                R.style.Theme_PageIndicatorDefaults);
        LayoutInflater localInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LayoutInflater layoutInflater = localInflater.cloneInContext(contextThemeWrapper);
        initMofangCountServiceBean();
        getTransferData();
        View contentView = layoutInflater.inflate(R.layout.car_serial_article_activity, null);
        setContentView(contentView);
        // Keeps the layout background in the drawable field inherited from BaseMultiImgActivity.
        drawable = contentView.getBackground();
        initView();
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each list is cleared before its reference is dropped, so other holders of those lists
        // see them empty too.
        if (serialService != null) {
            if (serialService.getData() != null) {
                serialService.getData().clear();
                serialService.setData(null);
            }
            if (serialService.getPageNoList() != null) {
                serialService.getPageNoList().clear();
                serialService.setPageNoList(null);
            }
            if (atticleService == serialService) {
                atticleService = null;
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports the tab on screen at pause time.
        FragmentEventService.onPause(this, mofangCountServiceBean, viewPager.getCurrentItem());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restores the shared reference to this screen's service, since another instance's
        // onCreate or onResume may have replaced it.
        if (serialService != null) {
            atticleService = serialService;
        }
        FragmentEventService.onResume(this, mofangCountServiceBean);
    }
}
