/*
 * Two-pane topic browser: a category list on the left and a ViewPager on the right holding one
 * HotTopicsFragment per category. Both adapters read the same mDataList, so a pager position and a
 * category position refer to the same entry. Categories come from HotTopicsViewModel; each result
 * rebuilds the pager and shows the first page, and a category click moves the pager and the
 * selection together.
 */
package cn.com.fentara.android.community.topic.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.dalbelia.android.browser.databinding.FragmentTopicCategoryBinding;
import cn.com.fentara.android.browser.arch.BaseFragment;
import cn.com.fentara.android.community.topic.HotTopicsViewModel;
import cn.com.fentara.android.community.topic.adapter.TopicCategoryAdapter;
import cn.com.fentara.android.community.topic.bean.TopicCategoryBean;
import cn.com.fentara.android.community.util.CommunitySensorHelper;

import java.util.ArrayList;
import java.util.List;

public class TopicCategoryFragment extends BaseFragment {
    private FragmentTopicCategoryBinding mBinding;
    private TopicCategoryAdapter mCategoryAdapter;
    private final List<TopicCategoryBean> mDataList = new ArrayList<>();
    private HotTopicsViewModel mViewModel;

    public static TopicCategoryFragment newInstance() {
        Bundle args = new Bundle();
        TopicCategoryFragment fragment = new TopicCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentTopicCategoryBinding.inflate(inflater, container, false);
        initView();
        initVieModel();
        return mBinding.getRoot();
    }

    private void initView() {
        mBinding.leftRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.leftRv.setAdapter(mCategoryAdapter = new TopicCategoryAdapter());
        mCategoryAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Jumps straight to the page without animating.
            mBinding.rightViewPager.setCurrentItem(position, false);
            mCategoryAdapter.setSelectPosition(position);
            TopicCategoryBean item = mCategoryAdapter.getData().get(position);
            // Sends the click event only for a non-null item at that position.
            if (item != null) {
                CommunitySensorHelper.topicListElementClick("","话题分类","分类");
            }
        });
    }

    private void initVieModel() {
        // Scoped to this fragment, so it is separate from the view model each HotTopicsFragment
        // gets for itself.
        mViewModel = new ViewModelProvider(this).get(HotTopicsViewModel.class);
        mViewModel.categoryLiveData.observe(getViewLifecycleOwner(), list -> {
            // Cleared first so each result replaces the categories rather than adding to them.
            mDataList.clear();
            if (list != null && list.size() > 0) {
                mDataList.addAll(list);
            }
            // init data
            mCategoryAdapter.setNewData(mDataList);
            // A new pager adapter on each result keeps getCount in step with the refreshed list;
            // the child fragment manager is used because the pages are nested in this fragment.
            mBinding.rightViewPager.setAdapter(new MyFragmentAdapter(getChildFragmentManager()));
            // init default fragment
            mBinding.rightViewPager.setCurrentItem(0);
        });
        mViewModel.loadCategoryList();
    }


    /**
     * Inner, not static, so it reads the outer mDataList.
     */
    public class MyFragmentAdapter extends FragmentStatePagerAdapter {

        public MyFragmentAdapter(@NonNull FragmentManager fm) {
            // Only the current page reaches RESUMED; other created pages stay no higher than
            // STARTED.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Position maps directly to a category id; hot is left false.
            return HotTopicsFragment.newInstance(mDataList.get(position).id);
        }

        @Override
        public int getCount() {
            return mDataList.size();
        }

        @Override
        public void restoreState(@Nullable Parcelable state, @Nullable ClassLoader loader) {
            // Any exception while restoring saved pager state is printed and swallowed instead of
            // thrown.
            try {
                super.restoreState(state, loader);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
