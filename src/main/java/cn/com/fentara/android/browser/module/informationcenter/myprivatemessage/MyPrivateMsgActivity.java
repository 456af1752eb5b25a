/*
 * Shows a screen with two swipeable pages of private messages, one for received and one for sent
 * messages, under a tabbed indicator and a white status bar. onCreate builds the two page
 * fragments into a list that the pager adapter then serves, and sets up the tracking bean before
 * the views so that page creation, resume, pause and page switches can all report to
 * FragmentEventUtil and Mofang by page index. Selecting a page makes its fragment reload and moves
 * the indicator arrows. A bottom delete dialog shares the tapped item's position with the
 * activity's click handler, which deletes from the first page's fragment.
 */
package cn.com.fentara.android.browser.module.informationcenter.myprivatemessage;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.home.ViewPagerIndicator;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.common.config.Config;

import com.velrelin.android.basic.Mofang;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.util.ArrayList;

public class MyPrivateMsgActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Page order here is the pager order: index 0 is receiveFragment and index 1 is postFragment,
     * and the tracking arrays and titles below rely on that order.
     */
    private ArrayList<Fragment> fragmentsList;
    private Fragment receiveFragment;
    private Fragment postFragment;

    private ViewPager viewPager;
    private DeleteDialog dialog;

    private FrameLayout backLayout;

    private TextView app_top_banner_centre_text = null;
    private ImageView app_top_banner_left_image = null;

    private TextView app_top_banner_left_text = null;
    private View line;

    private ViewPagerIndicator mIndicator;

    private PrivateMsgPagerAdapter adapter;

    /**
     * Its name list is filled in page order by initMofangCountServiceBean, so entry i describes
     * page i.
     */
    private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;
    /**
     * Indexed by the pager's current item in onResume, so it needs one entry per page; with two
     * pages, page 1 reports Config.MY_SEND_PRIVATE_MSG.
     */
    private int[] mofangCount = {
            Config.MY_PRIVATE_MESSAGE,
            Config.MY_SEND_PRIVATE_MSG
    };

    private ImageView iv_delete_guide;
    private ImageView iv_indicator_left;
    private ImageView iv_indicator_right;

    /**
     * Preference file and key that record whether the long-press delete guide has already been
     * shown.
     */
    public static final String LONG_CLICK_DELETE_PRE = "delete_mag_pre";
    public static final String LONG_CLICK_DELETE_KEY = "delete_mag_key";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.infor_center_private_message_activity);
        setStatusBarColor(this, R.color.white);

        // The list must be filled before initView, because the adapter built there keeps this same
        // list and reads it for getCount and getItem.
        fragmentsList = new ArrayList<>();
        receiveFragment = MyPrivateMsgSendFragment.newInstance("receive");
        postFragment = MyPrivateMsgFragment.newInstance("send");

        fragmentsList.add(receiveFragment);
        fragmentsList.add(postFragment);

        // Runs before initView so the bean exists once the adapter starts creating pages, since
        // getItem passes it to FragmentEventUtil.onGetItem.
        initMofangCountServiceBean();
        initView();
    }

    /**
     * On Lollipop and later it colours the status bar directly; on KitKat it makes the bar
     * translucent and paints a tint view beneath it; on older versions it changes nothing.
     */
    public static void setStatusBarColor(Activity activity, int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // statusColor is a colour resource id, so it is resolved to a colour value before use.
            window.setStatusBarColor(activity.getResources().getColor(statusColor));
        }
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            setTranslucentStatus(activity);
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(statusColor);
        }
    }

    /**
     * Lollipop and later get a transparent, drawn status bar with the content laid out behind it;
     * KitKat uses the translucent-status window flag instead.
     */
    @TargetApi(19)
    public static void setTranslucentStatus(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    private void initMofangCountServiceBean() {
        mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
        // Names are added in page order: the first belongs to page 0, the second to page 1.
        mofangCountServiceBean.getNameList().add("我的私信");
        mofangCountServiceBean.getNameList().add("我的-发私信");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mofangCountServiceBean != null)
            FragmentEventUtil.onResume(this,mofangCountServiceBean);
        if (viewPager != null)
            Mofang.onExtEvent(this, mofangCount[viewPager.getCurrentItem()], "page", null, 0, null, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passes the current page index so the pause is tied to the page that was showing.
        FragmentEventUtil.onPause(this,mofangCountServiceBean, viewPager.getCurrentItem());
    }

    private void initView() {

        backLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        app_top_banner_centre_text = (TextView) findViewById(R.id.app_top_banner_centre_text);
        app_top_banner_left_image = (ImageView) findViewById(R.id.app_top_banner_left_image);
        app_top_banner_left_text = (TextView) findViewById(R.id.app_top_banner_left_text);
        line = findViewById(R.id.line);
        line.setVisibility(View.GONE);
        Drawable topleftdrawable = getResources().getDrawable(R.drawable.preference_back_bg);
        // setCompoundDrawables draws nothing without bounds, so they are set to the drawable's
        // minimum size first.
        topleftdrawable.setBounds(0, 0, topleftdrawable.getMinimumWidth(), topleftdrawable.getMinimumHeight());
        app_top_banner_left_text.setCompoundDrawables(topleftdrawable, null, null, null);
        app_top_banner_centre_text.setText("我的私信");

        viewPager = (ViewPager) findViewById(R.id.private_message_viewpager);
        iv_indicator_left = (ImageView) findViewById(R.id.iv_indicator_left);
        iv_indicator_right = (ImageView) findViewById(R.id.iv_indicator_right);
        mIndicator = (ViewPagerIndicator) findViewById(R.id.private_message_indicator);
        adapter = new PrivateMsgPagerAdapter(getSupportFragmentManager(), fragmentsList);
        viewPager.setAdapter(adapter);

        // Each indicator tab is a centred TextView whose text comes from the adapter's
        // getPageTitle for that position.
        mIndicator.setHost(viewPager, new ViewPagerIndicator.Listener() {
            @Override
            public TextView onInitIndicator(int position) {
                TextView text = new TextView(MyPrivateMsgActivity.this);
                CharSequence title = viewPager.getAdapter().getPageTitle(position);
                text.setText(title);
                text.setGravity(Gravity.CENTER);
                text.setTextColor(0xff333333);
                return text;
            }

            @Override
            public void onIndicatorSelected(int position) {

            }
        }, 16);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mofangCountServiceBean != null)
                    FragmentEventUtil.onPageSelected(MyPrivateMsgActivity.this,mofangCountServiceBean, position);
                // Takes the fragment at the pager position from the manager's list, which presumes
                // that list holds the pages in adapter order.
                Fragment fragment = getSupportFragmentManager().getFragments().get(position);
                // The page's fragment reloads its data each time it is selected; the second page's
                // reload is passed "send".
                if (fragment instanceof MyPrivateMsgSendFragment) {
                    ((MyPrivateMsgSendFragment) fragment).reLoadData();
                } else if (fragment instanceof MyPrivateMsgFragment) {
                    ((MyPrivateMsgFragment) fragment).reLoadData("send");
                }
                // Only one arrow shows at a time: the left one on page 0, the right one on page 1;
                // other positions leave them unchanged.
                if (position == 0) {
                    iv_indicator_left.setVisibility(View.VISIBLE);
                    iv_indicator_right.setVisibility(View.INVISIBLE);
                } else if (position == 1) {
                    iv_indicator_left.setVisibility(View.INVISIBLE);
                    iv_indicator_right.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
        backLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        iv_delete_guide = (ImageView) findViewById(R.id.iv_delete_guide);
        iv_delete_guide.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                iv_delete_guide.setVisibility(View.GONE);
            }
        });
        // Show the long-press delete guide only on the first visit
        boolean isFirst = PreferencesUtils.getPreference(MyPrivateMsgActivity.this, LONG_CLICK_DELETE_PRE, LONG_CLICK_DELETE_KEY, true);
        if (isFirst) {
            iv_delete_guide.setVisibility(View.VISIBLE);
            PreferencesUtils.setPreferences(MyPrivateMsgActivity.this, LONG_CLICK_DELETE_PRE, LONG_CLICK_DELETE_KEY, false);
        }else {
            iv_delete_guide.setVisibility(View.GONE);
        }


    }

    @Override
    public void onClick(View v) {
        // Handles the delete dialog's buttons: cancel only closes it, delete removes the chosen
        // message and then closes it.
        int id = v.getId();
        if (id == com.aliyun.demo.R.id.cancel) {
            // dismiss is skipped once the activity is finishing, since the dialog is then torn
            // down with it.
            if (!isFinishing()) {
                dialog.dismiss();
            }
        } else if (id == R.id.delete) {
            // Deletion always targets receiveFragment, the page at index 0, whichever page is
            // showing.
            if (receiveFragment != null) {
                if (receiveFragment instanceof MyPrivateMsgSendFragment) {
                    MyPrivateMsgSendFragment fragment = (MyPrivateMsgSendFragment) receiveFragment;
                    if (fragment != null) {
                        Mofang.onExtEvent(MyPrivateMsgActivity.this, 11956, "event", "", 0, null, null, null);
                        // The stored position is lowered by one before use: showDeleteDialog(3)
                        // deletes index 2.
                        fragment.deletePrivateMsgByPosition(dialog.toDelete - 1);
                        if (!isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                }
            }
        }
    }

    /**
     * One DeleteDialog instance is created and reused; each call stores the new position on it
     * before adding it under the tag "h".
     */
    public void showDeleteDialog(int position) {
        if (dialog == null) {
            dialog = new DeleteDialog();
        }
        dialog.toDelete = position;
        getSupportFragmentManager().beginTransaction().add(dialog, "h").commit();
    }

    /**
     * Bottom-anchored dialog with no frame whose only state is toDelete, the position set by
     * showDeleteDialog and read by the activity's delete handler.
     */
    public static class DeleteDialog extends DialogFragment {
        private int toDelete;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Back press may close the dialog.
            setCancelable(true);
            setStyle(DialogFragment.STYLE_NO_FRAME, R.style.NoTitleBar);
        }

        @Override
        public void onStart() {
            // Runs after onCreateView, so the size, gravity and background set here are the ones
            // applied by setAttributes.
            super.onStart();
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams param = window.getAttributes();
            param.gravity = Gravity.BOTTOM;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            param.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(param);
            getDialog().setCanceledOnTouchOutside(true);
            // A ColorDrawable of 0 is fully transparent, so the window background does not cover
            // the dim behind it.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            // Slide animation and a half dim behind the dialog are set on the window attributes
            // before the view is returned.
            params.windowAnimations = R.style.find_car_result_anim;
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            params.dimAmount = 0.5f;
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.transparent)));
            getDialog().setCanceledOnTouchOutside(true);
            View view = inflater.inflate(R.layout.ai_dialog_msg, null);
            // Tapping anywhere on the dialog's root layout closes it, not only outside it.
            view.findViewById(R.id.ll_dialog_root).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getDialog().dismiss();
                }
            });
            view.setBackgroundResource(R.color.transparent);
            TextView delete = (TextView) view.findViewById(R.id.delete);
            return view;
        }
    }

    /**
     * Handles page selection like the anonymous listener in initView, with tracking and reload but
     * without changing the indicator arrows.
     */
    class PagerChangerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            if (mofangCountServiceBean != null)
                FragmentEventUtil.onPageSelected(MyPrivateMsgActivity.this,mofangCountServiceBean, position);
            Fragment fragment = getSupportFragmentManager().getFragments().get(position);
            if (fragment instanceof MyPrivateMsgSendFragment) {
                ((MyPrivateMsgSendFragment) fragment).reLoadData();
            } else if (fragment instanceof MyPrivateMsgFragment) {
                ((MyPrivateMsgFragment) fragment).reLoadData("send");
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    /**
     * State pager adapter over the shared fragment list, reporting to the tracking bean each time
     * it creates a page.
     */
    class PrivateMsgPagerAdapter extends FragmentStatePagerAdapter {
        private ArrayList<Fragment> fragmentsList;

        PrivateMsgPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragmentsList) {
            super(fm);
            this.fragmentsList = fragmentsList;
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of an exception.
            return fragmentsList == null ? 0 : fragmentsList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Called each time the pager needs a page it has not built, so the tracking bean sees
            // every page creation by index.
            FragmentEventUtil.onGetItem(MyPrivateMsgActivity.this,mofangCountServiceBean, position);
            return fragmentsList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // Keeps the default of treating existing pages as unchanged, so notifyDataSetChanged
            // does not rebuild them.
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles follow the page order in fragmentsList; any position past 1 gets an empty
            // title.
            switch (position) {
                case 0:
                    return "收到的私信";
                case 1:
                    return "发出的私信";
                default:
                    return "";
            }
        }
    }
}
