/*
 * Base fragment for the car series screen. Between attach and detach it keeps a soft reference to
 * the hosting CarSerialActivity. It records the screen width in dp so subclasses hear about width
 * changes through onScreenWidthChanged. It also forwards resume, pause, hidden, visibility-hint
 * and view-created events to FragmentTrackHelper after the superclass call.
 */
package cn.com.fentara.android.browser.module.library.serial.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;

import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;

import java.lang.ref.SoftReference;

public class BaseSerialFragment extends Fragment {

    public SoftReference<CarSerialActivity> mReference;

    /**
     * Empty hook, called from onConfigurationChanged only when the width in dp differs from the
     * last seen value; for example, a change from 360 to 600 calls it with (360, 600).
     */
    protected void onScreenWidthChanged(int oldSW, int newSW) {

    }

    /**
     * Width in dp read in onCreate and overwritten right after each onScreenWidthChanged call, so
     * it holds the new width once the hook returns.
     */
    private int screenWidthDp;

    public void hideQuestBtn() {
        if (getActivity() instanceof CarSerialActivity) {
            ((CarSerialActivity) getActivity()).hideQuestBtn();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be a CarSerialActivity and throws
        // ClassCastException otherwise; the soft reference lets the activity be reclaimed under
        // memory pressure.
        mReference = new SoftReference<>((CarSerialActivity) context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mReference != null) {
            // Cleared on detach so the fragment no longer reaches a host it has left.
            mReference = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getResources().getConfiguration() != null) {
            screenWidthDp = getResources().getConfiguration().screenWidthDp;
        }

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(screenWidthDp != newConfig.screenWidthDp){
            onScreenWidthChanged(screenWidthDp, newConfig.screenWidthDp);
            screenWidthDp = newConfig.screenWidthDp;
        }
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    /**
     * 主动上报 当前 tab 相关方法
     */
    public void pageIn(){

    }
    /**
     * 主动上报 当前 tab 相关方法
     */
    public void pageOut(){

    }

}
