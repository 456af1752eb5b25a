package cn.com.fentara.android.browser.module.bbs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.fentara.android.browser.module.BaseFragment;

/**
 * Fragment base of the forum/main screens, built in fixed steps like BaseStartFragmentActivity:
 * loadViewLayout (inflate into {@link #mView}), findViewById, setListener, then init.
 * The inflated view is kept, so subclasses inflate only once across view recreation.
 */
public abstract class BaseMainFragment extends BaseFragment {

    protected View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        loadViewLayout(inflater, container);
        if (mView != null && mView.getParent() instanceof ViewGroup) {
            // A kept view still attached to an old parent must be detached before it is reused.
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        findViewById();
        setListener();
        init();
    }

    /** Looks a view up in the fragment's layout; null before loadViewLayout has run. */
    protected View findViewById(int id) {
        return mView == null ? null : mView.findViewById(id);
    }

    protected abstract void loadViewLayout(LayoutInflater inflater, ViewGroup container);

    protected abstract void findViewById();

    protected abstract void setListener();

    protected abstract void init();
}
