/*
 * Shows the competitor rank page for one car series: a header with the series picture, name and
 * rank line sits above a five-tab pager, and each tab is a CompeteCarFragment built from a type
 * code and the current sgId. The sgId and the starting tab come from the launching intent.
 * Choosing another series comes back through onActivityResult, which stores the new sgId and
 * passes the result on to every cached fragment. A retry view, shown by onNetworkException, asks
 * all cached fragments to load again.
 */
package cn.com.fentara.android.browser.module.library.rank;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.widget.pageindicator.CarSerialTabPageIndicator;

import com.velrelin.android.basic.Mofang;

public class CompeteCarRankActivity extends FragmentActivity {

    private TextView mCarChange;
    private ImageView mCarImage;
    private TextView mCarName;
    private TextView mCarText;
    private View mNetwork;

    private String sgId;
    private String type;

    private static final String[] TABS = {"综合", "配置水平", "专业评测", "车主评价", "价格/费用"};
    /**
     * TABS and TYPES are read by the same index, so tab i passes TYPES[i] to its fragment as the
     * type argument. The codes are not in tab order: the third tab sends "4" and the fourth sends
     * "3".
     */
    private static final String[] TYPES = {"1", "2", "4", "3", "5"};

    private CarSerialTabPageIndicator mIndicator;
    /**
     * Fragments are cached by tab position so that later results and reload requests can reach
     * them. A position gets an entry only when the adapter first asks getItem for it, so pages not
     * yet created have no entry.
     */
    private SparseArray<CompeteCarFragment> mFragments = new SparseArray<CompeteCarFragment>(5);
    private ViewPager mViewPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_rank_compete_activity);

        sgId = getIntent().getStringExtra("sgId");
        type = getIntent().getStringExtra("type");

        initView();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Reports a page view each time the screen comes back to the foreground, not only when it
    	// is first created.
    	Mofang.onExtEvent(this, 9449, "page", null, 0, null, null, null);
    }

    private void initView() {
        mIndicator = (CarSerialTabPageIndicator) findViewById(R.id.page_indicator);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mViewPager.setAdapter(new CompeteAdapter(getSupportFragmentManager()));

        mIndicator.setTextSizeIsChange(false, 0xff007ADF, 0xff999999);
        mIndicator.setViewPager(mViewPager);

        mCarImage = (ImageView) findViewById(R.id.compete_image);
        mCarName = (TextView) findViewById(R.id.compete_name);
        mCarText = (TextView) findViewById(R.id.compete_text);
        mCarChange = (TextView) findViewById(R.id.change_car);
        mNetwork = findViewById(R.id.network_view);

        try {
            // The intent's type is a 1-based page number, so "2" opens page 1. A missing or
            // non-numeric value throws NumberFormatException, and the first page is used instead.
            mViewPager.setCurrentItem(Integer.valueOf(type) - 1);
        } catch (NumberFormatException e) {
            mViewPager.setCurrentItem(0);
        }
    }

    public void rankOnClick(View v) {
        switch (v.getId()) {
            case com.aliyun.demo.R.id.back:
                finish();
                break;
            case R.id.change_car:
            	Mofang.onExtEvent(this, 9422, "event", null, 0, null, null, null);
            	
                // Opens the series picker, and its reply arrives in onActivityResult below.
                IntentUtils.startActivityForResult(this, CarModelChooseActivity.class, null, 153);
                break;
            case R.id.network_view:
                // The error view is hidden before the cached fragments reload, so a new failure
                // can show it again through onNetworkException.
                mNetwork.setVisibility(View.GONE);
                loadData();
                break;
        }
    }

    /**
     * Fills the header from a RankData. A competeRank of 1 or more gets the styled rank text,
     * while 0 or below gets the text without a rank.
     */
    public void setData(RankData data) {

        ImageLoader.load(data.getBaiPic(), mCarImage, R.drawable.app_thumb_default_80_60
                , R.drawable.app_thumb_default_80_60
                , null);

        mCarName.setText(data.getName());
        if (data.getCompeteRank() >= 1) {

            String str1 = String.valueOf(data.getCompeteRank());
            SpannableString spannableString = new SpannableString("竞争车系" + data.getTypeWords() + "评分排名：第" + str1 + "名");

            // the rank number follows the 4-char prefix, the type words and the 6-char label
            int start = 10 + data.getTypeWords().length();
            // For example, typeWords of 3 chars and a rank of 12 give a start of 13, so the three
            // spans below cover indexes 13 and 14, which hold the two digits of 12.
            ForegroundColorSpan fColor = new ForegroundColorSpan(0xFFFF5D5D);

            // The size 20 is in dip because the second argument is true. All three spans share one
            // range and use EXCLUSIVE_EXCLUSIVE, so they do not grow when text is inserted at
            // their edges.
            spannableString.setSpan(new AbsoluteSizeSpan(20, true), start, start + str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(fColor, start, start + str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, start + str1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            mCarText.setText(spannableString);
        } else {
            mCarText.setText("竞争车系" + data.getTypeWords() + "评分排名：暂无");
        }
    }

    public void onNetworkException() {
        mNetwork.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {

            String str = data.getStringExtra("sgId");
            // A returned sgId is kept only when it is non-empty and different from the current
            // one. Any non-null result still moves the pager back to the first tab.
            if (!TextUtils.isEmpty(str) && !sgId.equals(str)) {
                sgId = str;
            }
            mViewPager.setCurrentItem(0);
        }

        // The result goes to every cached fragment whatever the request code, even when data is
        // null, so each fragment decides what to do with it. Fragments already created get the new
        // sgId only this way or through the arguments that getItem sets later.
        for (int i = 0; i < mFragments.size(); i++) {
            if (mFragments.valueAt(i) != null)
                mFragments.valueAt(i).onActivityResult(requestCode, resultCode, data);
        }
    }

    private class CompeteAdapter extends FragmentStatePagerAdapter {

        CompeteAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TABS[position];
        }

        @Override
        public int getCount() {
            return TABS.length;
        }

        @Override
        public Fragment getItem(int i) {

            // The cached fragment for a position is reused, but fresh arguments are built on every
            // call, so a page created again after a series change gets the current sgId.
            CompeteCarFragment fragment = mFragments.get(i);
            if (fragment == null) {
                fragment = new CompeteCarFragment();
                mFragments.put(i, fragment);
            }
            Bundle bundle = new Bundle();
            bundle.putString("type", TYPES[i]);
            bundle.putString("sgId", sgId);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    private void loadData() {
        // Only fragments already in the cache are asked to reload.
        for (int i = 0; i < mFragments.size(); i++) {
            if (mFragments.valueAt(i) != null)
                mFragments.valueAt(i).loadData();
        }
    }

}
