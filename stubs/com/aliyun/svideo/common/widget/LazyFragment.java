// Stand-in for the Aliyun short-video demo common module (AlivcCommon / svideo base, vendored demo code that no registry serves): the members this app calls, written from its callers.
package com.aliyun.svideo.common.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment that builds its content only when it first becomes visible to the user (in a pager):
 * subclasses set it up in onCreateViewLazy with setContentView/findViewById.
 */
public class LazyFragment extends Fragment {

    private FrameLayout mRoot;
    private View mContentView;
    private LayoutInflater mInflater;
    private Bundle mSavedInstanceState;
    private boolean mInit;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mInflater = inflater;
        mSavedInstanceState = savedInstanceState;
        mRoot = new FrameLayout(inflater.getContext());
        mInit = false;
        return mRoot;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mInit && isVisible()) {
            mInit = true;
            onCreateViewLazy(mSavedInstanceState);
        }
    }

    /** Called once, when the fragment is first shown. */
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        mInit = true;
    }

    public void setContentView(int layoutResId) {
        setContentView(mInflater.inflate(layoutResId, mRoot, false));
    }

    public void setContentView(View view) {
        mRoot.removeAllViews();
        mContentView = view;
        mRoot.addView(view);
    }

    public View getContentView() {
        return mContentView;
    }

    public <T extends View> T findViewById(int id) {
        return mContentView != null ? mContentView.findViewById(id) : null;
    }

    public Context getApplicationContext() {
        return requireContext().getApplicationContext();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mContentView = null;
        mInit = false;
    }
}
