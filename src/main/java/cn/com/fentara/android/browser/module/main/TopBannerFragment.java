package cn.com.fentara.android.browser.module.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragment;

/**
 * 需要显示头部模块的fragment超类
 */
public abstract class TopBannerFragment extends BaseFragment {

    private TextView titleIcon;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 头部模块 初始化一些相关的控件
     * @param bool 隐藏标题
     */
    protected void initTopBannerLayout(View view, int configSid, boolean bool) {
        // A null view is caught and logged, and nothing else changes. A layout without
        // app_page_title is left untouched.
        try {
            titleIcon = (TextView) view.findViewById(R.id.app_page_title);
            if (titleIcon != null) {
                if (bool) {
                    titleIcon.setVisibility(View.GONE);
                } else {
                    titleIcon.setVisibility(View.VISIBLE);
                }
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    protected void initTopBannerLayout(View view,int configSid) {

        // The title is shown by default.
        this.initTopBannerLayout(view, configSid, false);

    }

    protected void initTopBannerLayout(View view,boolean bool) {
        // Passes configSid as 0.
        this.initTopBannerLayout(view, 0, bool);
    }

    /**
     * Does nothing by default; subclasses may override it.
     */
    protected void onClickLeft() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
