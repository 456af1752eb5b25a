package cn.com.fentara.android.browser.module.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseMultiImgFragment;

/**
 * 需要显示头部模块的fragment超类
 */
public abstract class TopBannerFragment extends BaseMultiImgFragment {

    /** The sliding main activity that hosts the tab page (set by the page in onCreateView). */
    protected MainSlidingActivity mainActivity;

    private TextView titleIcon;
    /** The view the banner was set up from; the setters below look their views up in it. */
    private View topBannerView;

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
        topBannerView = view;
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

    /** Sets the banner up with the title shown. */
    protected void initTopBannerLayout(View view) {
        this.initTopBannerLayout(view, 0, false);
    }

    private View findBannerView(int id) {
        return topBannerView == null ? null : topBannerView.findViewById(id);
    }

    /** The title of the older tab pages is an image (a drawable of the page name). */
    protected void setTopBannerTittle(int drawableRes) {
        View centre = findBannerView(R.id.app_top_banner_centre_image);
        if (centre instanceof ImageView) {
            ((ImageView) centre).setImageResource(drawableRes);
            centre.setVisibility(View.VISIBLE);
        } else if (titleIcon != null) {
            titleIcon.setText("");
            titleIcon.setBackgroundResource(drawableRes);
        }
    }

    /** Shows or hides the right button of the banner (View.VISIBLE / GONE / INVISIBLE). */
    protected void setRightView(int visibility) {
        View right = findBannerView(R.id.app_top_banner_right_layout);
        if (right == null) {
            right = findBannerView(R.id.app_top_banner_right_image);
        }
        if (right != null) {
            right.setVisibility(visibility);
        }
    }

    /** Shows the right button with the given icon and click action. */
    protected void setRightView(int imageRes, View.OnClickListener listener) {
        View right = findBannerView(R.id.app_top_banner_right_image);
        if (right instanceof ImageView) {
            ((ImageView) right).setImageResource(imageRes);
            right.setOnClickListener(listener);
            right.setVisibility(View.VISIBLE);
        }
        setRightView(View.VISIBLE);
    }

    /** Shows or hides the small text tag at the top right of the banner. */
    protected void setRightTopTagVisible(int visibility) {
        View tag = findBannerView(R.id.app_top_banner_right_text);
        if (tag != null) {
            tag.setVisibility(visibility);
        }
    }

    /**
     * Sliding-menu state (MainSlidingActivity) this page wants while shown; pages with their own
     * state override it, the others keep the state in force.
     */
    public int getSlideMenuState() {
        return MainSlidingActivity.SLIDINGMENUSTATE;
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
