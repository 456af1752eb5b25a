/*
 * Hosts up to three video tabs in a ViewPager, with an indicator and three title labels whose bold
 * style follows the selected page. When Env.isShowSmallVideo is 0, the third label is hidden and
 * the adapter offers two pages. IDS and PAGE_ID are indexed by page position, for page analytics
 * and for the host activity's videoManager. onResume consumes the RecommendHolder.toSmallVideo
 * flag to jump to the third page.
 */
package cn.com.fentara.android.browser.module.video;

import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.widget.PcMainPagerIndicator;

import com.velrelin.android.basic.Mofang;

public class CarVideoFragment extends Fragment {
    private View root;
    private TextView[] textViews = new TextView[3];
    private PcMainPagerIndicator mIndicator;
    private ViewPager viewPager;
    /**
     * Analytics ids sent through Mofang when a page is selected, one per position.
     */
    private static final int[] IDS={12459,12460,12531};
    /**
     * Ids passed to the host's videoManager on pause and resume; the third page's entry is -1.
     */
    private static final int[] PAGE_ID={12521,12522,-1};

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated once and reused each time the view is recreated, so initView
        // runs only on first creation.
        if(root==null){
            root = inflater.inflate(R.layout.fragment_video, null);
            initView();
        }
        return root;
    }

    private void initView() {
        root.setPadding(0,Env.statusBarHeight,0,0);

        textViews[0] = (TextView) root.findViewById(R.id.text_1);
        textViews[1] = (TextView) root.findViewById(R.id.text_2);
        textViews[2] = (TextView) root.findViewById(R.id.text_3);
        // Only the label is hidden here; the page count comes from Adapter.getCount.
        if(Env.isShowSmallVideo==0){
            textViews[2].setVisibility(View.GONE);
        }
        mIndicator = (PcMainPagerIndicator) root.findViewById(com.aliyun.demo.R.id.indicator);

        viewPager= (ViewPager) root.findViewById(R.id.content);
        mIndicator.setHost(viewPager);
        mIndicator.setOnTabClickListener(new PcMainPagerIndicator.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                changeBoldTab(position);
            }
        });
        // Uses the child fragment manager, so the page fragments are tied to this fragment rather
        // than to the activity.
        viewPager.setAdapter(new Adapter(getChildFragmentManager()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                changeBoldTab(position);
                // The position indexes IDS, which has three entries, one for each possible page.
                Mofang.onExtEvent(getContext(),IDS[position],"page",null, 0, null,null,null);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Page 0 is shown first, so its label starts bold.
        changeBoldTab(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the cached root from its old parent so onCreateView can return it again without
        // it having two parents.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    @Override
    public void onPause() {
        // The host must be DalbeliaMainTabActivity. Pause and resume report the current page's id to
        // its videoManager.
        super.onPause();
        ((DalbeliaMainTabActivity)getActivity()).videoManager.onPause(PAGE_ID[viewPager.getCurrentItem()]);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((DalbeliaMainTabActivity)getActivity()).videoManager.onResume(PAGE_ID[viewPager.getCurrentItem()]);

        // A pending request for the third page is applied when the fragment resumes and the flag
        // is then reset, so it takes effect only once.
        if(RecommendHolder.toSmallVideo){
            viewPager.setCurrentItem(2);
            RecommendHolder.toSmallVideo=false;
        }
    }

    public void setCurrentItem(int index) {
        viewPager.setCurrentItem(index);
        // The flag is cleared only while resumed. Otherwise it stays set so onResume can still
        // apply the third page later.
        if (this.isResumed()) {
            RecommendHolder.toSmallVideo = false;
        }
    }

    /**
     * Makes exactly one of the three labels bold. Positions other than 0, 1 and 2 leave the styles
     * unchanged.
     */
    private void changeBoldTab(int position) {
        if (position == 0) {
            textViews[0].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textViews[1].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textViews[2].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (position == 1) {
            textViews[0].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textViews[1].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            textViews[2].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (position == 2) {
            textViews[0].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textViews[1].setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            textViews[2].setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    public static class Adapter extends FragmentStatePagerAdapter{

        /**
         * The three page fragments are created once per adapter, and getItem returns those same
         * instances rather than new ones.
         */
        Fragment[] fragments={new ChildVideoFragment(),new LatestVideoFragment(),new SmallVideoFragment()};

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public int getCount() {
            // Three pages only when isShowSmallVideo is 1; any other value gives two.
            return Env.isShowSmallVideo==1?3:2;
        }
    }
}
