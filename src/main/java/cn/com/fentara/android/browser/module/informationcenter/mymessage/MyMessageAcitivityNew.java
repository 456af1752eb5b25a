/*
 * Shows a two-tab message screen: a ViewPager holding a reply fragment and a praise fragment, with
 * a tab indicator and a back button in a top banner. onCreate builds the fragment list and the
 * event bean before initView, because the adapter and page listener read both. A pager position
 * indexes fragmentsList, the bean's name list and mofangCount in parallel, so all three keep the
 * same order. Page selection and the resume and pause callbacks pass the current position to
 * FragmentEventUtil, and onResume also hands the matching mofangCount entry to Mofang.onExtEvent.
 */
package cn.com.fentara.android.browser.module.informationcenter.mymessage;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mymessage.ReplyToMeFragment;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.widget.pageindicator.TabPageIndicatorFivePointZeroStyle;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

public class MyMessageAcitivityNew extends BaseFragmentActivity {

    private FrameLayout backLayout;

    private RelativeLayout app_top_banner_content;
    private TextView app_top_banner_left_text;
    private TextView app_top_banner_centre_text = null;

    private ViewPager viewPager;
    private PostRepleyAdapter adapter;
    private Fragment replyToMeFragment;
    private Fragment praiseToMeFragment;
    private ArrayList<Fragment> fragmentsList;
    public TabPageIndicatorFivePointZeroStyle mIndicator;

    /**
     * Indexed by viewPager.getCurrentItem() in onResume, so entry 0 belongs to the reply tab and
     * entry 1 to the praise tab; a third page without a third entry would throw
     * ArrayIndexOutOfBoundsException there.
     */
    private int[] mofangCount = {Config.MY_POST_REPLY_LIST, Config.PRAISE_TO_ME};

    //fragment事件参数
    private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;

    /**
     * Names are added in the same order as fragmentsList, so position 0 maps to the first name and
     * position 1 to the second whenever FragmentEventUtil receives a page position.
     */
    private void initMofangCountServiceBean() {
        mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
        mofangCountServiceBean.getNameList().add("我的-帖子回复列表");
        mofangCountServiceBean.getNameList().add("我的-赞我的页");
    }

    private int currentPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_message_activity_new);
        // The fragments and the bean must exist before initView, since attaching the adapter can
        // call getCount and getItem, which read fragmentsList and mofangCountServiceBean.
        fragmentsList = new ArrayList<Fragment>();
        replyToMeFragment = ReplyToMeFragment.newInstance(1);
        praiseToMeFragment = PraiseToMeFragment.newInstance();
        fragmentsList.add(replyToMeFragment);
        fragmentsList.add(praiseToMeFragment);
        initMofangCountServiceBean();
        initView();
        setLister();
        initData();
    }

    private void initView() {
        app_top_banner_content = (RelativeLayout) findViewById(R.id.app_top_banner_content);
        backLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        app_top_banner_left_text = (TextView) findViewById(R.id.app_top_banner_left_text);
        app_top_banner_centre_text = (TextView) findViewById(R.id.app_top_banner_centre_text);
        app_top_banner_centre_text.setText("帖子回复");
        viewPager = (ViewPager) findViewById(R.id.repley_message_viewpager);
        mIndicator = (TabPageIndicatorFivePointZeroStyle) findViewById(R.id.repley_message_indicator);
        app_top_banner_content.setBackgroundColor(Color.parseColor("#f5f5f5"));

        app_top_banner_left_text.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
        setBackIconDrawleft(app_top_banner_left_text, R.drawable.black_back_arrow);
        app_top_banner_centre_text.setTextColor(getResources().getColor(R.color.infocenter_textcolor));

        // The pager is bound first and the indicator second, so the indicator is given a pager
        // that already has its two pages.
        adapter = new PostRepleyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        mIndicator.setViewPager(viewPager);
        mIndicator.setOnPageChangeListener(new PagerChangerListener());
        /** 左上角返回监听 **/
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    class PagerChangerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float offset, int offsetPx) {

        }

        @Override
        public void onPageSelected(int position) {
            // Example: swiping from the reply tab to the praise tab passes position 1, which is
            // reported with the bean and also clears the praise flag on the indicator; going back
            // to position 0 leaves the flag cleared.
            currentPosition = position;
            if (mofangCountServiceBean != null) {
                FragmentEventUtil.onPageSelected(MyMessageAcitivityNew.this,
                        mofangCountServiceBean, position);
            }
            //小红点被点击后消失
            if (position == 1) {
                mIndicator.setPraise(false);
            }
        }

    }

    /**
     * Hands out the fragment instances created in onCreate instead of building new ones, and
     * reports each getItem request with its position.
     */
    class PostRepleyAdapter extends FragmentStatePagerAdapter {


        public PostRepleyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the fragmentsList order; any position beyond the two tabs gets an
            // empty title.
            switch (position) {
                case 0:
                    return "回复我的";
                case 1:
                    return "赞我的";
                default:
                    return "";
            }
        }

        @Override
        public Fragment getItem(int position) {
            FragmentEventUtil.onGetItem(MyMessageAcitivityNew.this, mofangCountServiceBean, position);
            return fragmentsList.get(position);
        }

        @Override
        public int getCount() {

            // With no list the pager shows zero pages rather than failing.
            return fragmentsList == null ? 0 : fragmentsList.size();
        }

    }

    private void setLister() {

    }

    private void initData() {

    }

    /**
     * 此处是由资源id生成drawable对象并设置大小
     *
     * @param textView  此处为textview对象
     * @param iconResId 图标的资源id
     */
    private void setBackIconDrawleft(TextView textView, int iconResId) {
        Drawable backDrawable = makeBackIcon(iconResId);
        textView.setCompoundDrawablesWithIntrinsicBounds(backDrawable, null,
                null, null);
    }

    /**
     * 由资源id生成drawable对象并设置大小
     */
    private Drawable makeBackIcon(int drawableResId) {
        Drawable backArrowIcon = getResources().getDrawable(drawableResId);
        // Sizing the drawable to its minimum width and height makes it draw at its own natural
        // size.
        backArrowIcon.setBounds(0, 0, backArrowIcon.getMinimumWidth(),
                backArrowIcon.getMinimumHeight());
        return backArrowIcon;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The bean is built in onCreate, so it is normally present here; the check only guards the
        // call.
        if (mofangCountServiceBean != null) {
            FragmentEventUtil.onResume(MyMessageAcitivityNew.this, mofangCountServiceBean);
        }
        // Uses the pager's current item, so returning to the screen reports the tab that was last
        // shown, not always the first.
        if (viewPager != null)
            Mofang.onExtEvent(MyMessageAcitivityNew.this, mofangCount[viewPager.getCurrentItem()], "page", null, 0, null, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports the tab visible when the screen is left, mirroring the position used in
        // onResume.
        FragmentEventUtil.onPause(MyMessageAcitivityNew.this, mofangCountServiceBean, viewPager.getCurrentItem());
    }

}
