/*
 * Calls requestData once per fragment instance, and only after the view exists and the
 * user-visible hint is true. onViewCreated, setUserVisibleHint and onResume all call tryLoadData,
 * so the first of them that finds both conditions true starts the load, whatever order they arrive
 * in. The loaded flag is never reset, so a recreated view does not load again.
 */
package cn.com.fentara.android.browser.module.library.comparison;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.fentara.android.browser.module.BaseFragment;

/**
 * ViewPager 页面的懒加载基类：视图已创建且页面对用户可见时才调用一次 requestData()。
 */
public abstract class LazyLoadFragment extends BaseFragment {

    private boolean isViewCreated = false;
    /**
     * Set before requestData runs and never cleared, not even in onDestroyView. A later re-entry
     * therefore never requests data a second time.
     */
    private boolean isDataLoaded = false;

    /** 页面首次可见时加载数据 */
    public abstract void requestData();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        tryLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLoadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        tryLoadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Blocks loading while the view is gone. A hint arriving between onDestroyView and the
        // next onViewCreated cannot call requestData with no view.
        isViewCreated = false;
    }

    private void tryLoadData() {
        if (isViewCreated && getUserVisibleHint() && !isDataLoaded) {
            isDataLoaded = true;
            requestData();
        }
    }
}
