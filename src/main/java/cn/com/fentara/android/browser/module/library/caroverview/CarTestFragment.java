/*
 * Shows a horizontal row of tabs above a pager, both driven by one list of ParamTabBean: a tab of
 * type 2 opens a CarIctMeasureFragment for its url, and any other type opens a
 * CommonDSBridgeWebViewFragment. The list travels in the fragment arguments, but the TabClick
 * callback is only assigned by newInstance, so every use of it is null-checked. Tab clicks and
 * page swipes both update the highlight through TabAdapter.changeSelectIndex and report the
 * selection to the callback once per user action. The lifecycle overrides also forward each event
 * to the analytics track helper.
 */
package cn.com.fentara.android.browser.module.library.caroverview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.CommonDSBridgeWebViewFragment;
import cn.com.fentara.android.browser.module.home.HomeViewPager;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CarTestFragment extends Fragment implements ViewPager.OnPageChangeListener {

    private View root;

    private RecyclerView mIndicatorView;

    private HomeViewPager mViewPager;

    private TabAdapter mTabAdapter;

    private List<ParamTabListBean.ParamTabBean> tabData = new ArrayList<>();

    private TabClick onTabChange;

    /**
     * The list is cast to Serializable for the Bundle, so callers must pass a serializable list
     * such as ArrayList or the cast throws ClassCastException.
     */
    public static CarTestFragment newInstance(List<ParamTabListBean.ParamTabBean> tabData, TabClick onTabChange) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tabData", (Serializable) tabData);
        CarTestFragment carOverFragment = new CarTestFragment();
        carOverFragment.onTabChange = onTabChange;
        carOverFragment.setArguments(bundle);
        return carOverFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, tabData stays the empty list from its initializer, which gives no
        // pages and no tabs.
        if (getArguments() != null) {
            tabData = (List<ParamTabListBean.ParamTabBean>) getArguments().getSerializable("tabData");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept across view recreation: later calls return the same view and
        // skip initView, so adapters and listeners are attached only once per fragment instance.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_layout_car_test, null);
            initView();
        }
        return root;
    }

    private void initView() {
        mIndicatorView = root.findViewById(R.id.indicator);
        mViewPager = root.findViewById(R.id.viewPager);
        mViewPager.addOnPageChangeListener(this);
        mViewPager.setHeightIntercept(false);
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is resumed,
        // and neighbouring pages stop at started.
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                int type = tabData.get(position).type;
                String url = tabData.get(position).url;
                if (type == 2) {
                    return CarIctMeasureFragment.Companion.newInstance(url);
                }
                return CommonDSBridgeWebViewFragment.createFragment(url, "参配页_顶部实测tab");
            }

            @Override
            public int getCount() {
                return tabData.size();
            }
        });

        mIndicatorView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mTabAdapter = new TabAdapter(tabData);
        mTabAdapter.setTabClick((index, bean) -> {
            // Clicking another tab makes setCurrentItem fire onPageSelected, which reports to the
            // callback, so the handler reports only when the page stays the same. For example,
            // tapping tab 2 while on tab 0 reports once through onPageSelected, and tapping tab 0
            // again reports once here.
            boolean pageChanged = mViewPager.getCurrentItem() != index;
            mViewPager.setCurrentItem(index, false);
            mTabAdapter.changeSelectIndex(index);
            if (!pageChanged && onTabChange != null) {
                onTabChange.onTabClick(index, bean);
            }
        });
        mIndicatorView.setAdapter(mTabAdapter);
    }

    @Override
    public void onDestroy() {
        // The page listener is removed here, not in onDestroyView, because the pager view survives
        // view recreation along with root.
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached root must leave its old parent; otherwise the next onCreateView would return
        // a view that already has a parent and cannot be added again.
        if (root.getParent() != null) {
            ViewGroup vp = (ViewGroup) root.getParent();
            vp.removeView(root);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * This runs for swipes and for programmatic page changes from tab clicks, keeping the
     * highlight and the callback in step with the shown page.
     */
    @Override
    public void onPageSelected(int position) {
        if (mTabAdapter != null) {
            mTabAdapter.changeSelectIndex(position);
        }
        if (onTabChange != null) {
            onTabChange.onTabClick(position, tabData.get(position));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    private static class TabAdapter extends RecyclerView.Adapter<TabHolder> {

        /**
         * Starts at 0 to match the pager's initial page.
         */
        private int currentIndex = 0;

        private List<ParamTabListBean.ParamTabBean> data;

        private TabClick mTabClick;

        private TabAdapter(List<ParamTabListBean.ParamTabBean> data) {
            this.data = data;
        }

        public void setTabClick(TabClick mTabClick) {
            this.mTabClick = mTabClick;
        }

        /**
         * An unchanged index returns early to avoid a full rebind; otherwise notifyDataSetChanged
         * rebinds every tab, so both the old and the new tab refresh their selected state.
         */
        public void changeSelectIndex(int index) {
            if (currentIndex == index) return;
            currentIndex = index;
            notifyDataSetChanged();
        }


        @Override
        public TabHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TabHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_test_item_tab, parent, false));
        }

        @Override
        public void onBindViewHolder(TabHolder holder, int position) {
            holder.nameTv.setText(data.get(position).title);
            holder.nameTv.setSelected(position == currentIndex);
            // Each bind installs a fresh listener that holds this row's position, and the click is
            // recorded for analytics before the callback runs.
            holder.nameTv.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (mTabClick != null) {
                    mTabClick.onTabClick(position, data.get(position));
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list yields zero tabs.
            return data != null ? data.size() : 0;
        }
    }

    /**
     * Receives the tab index and its bean; both the adapter's internal click hook and the outer
     * callback use this interface.
     */
    public interface TabClick {
        void onTabClick(int index, ParamTabListBean.ParamTabBean bean);
    }

    /**
     * Caches the tab's text view so that binding does not look it up again.
     */
    public static class TabHolder extends RecyclerView.ViewHolder {

        public TextView nameTv;

        public TabHolder(View itemView) {
            super(itemView);
            nameTv = itemView.findViewById(R.id.tv_tab_name);
        }
    }

}
