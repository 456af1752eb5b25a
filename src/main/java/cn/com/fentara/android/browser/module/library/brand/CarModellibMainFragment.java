/*
 * Hosts a two-page ViewPager: page 0 is a CarModellibHomeFragment and page 1 an ElectCarFragment,
 * and the SwitchViewDiscount title toggle, the PcMainPagerIndicator and swipes all move that same
 * pager. changeBoldTab keeps two header labels' bold state in step with the selected page. The
 * root view is inflated once and handed back on later onCreateView calls, while the child
 * fragments live as long as this fragment. On resume it reports a page event for the current page
 * through findCarCount and applies any tab requested through MainTabActivity.top or
 * BBSMainFragment.isFromTask. The recognition button checks storage and camera permissions before
 * opening CarRecognitionActivity, asking through a dialog and request code 100 when they are
 * missing.
 */
package cn.com.fentara.android.browser.module.library.brand;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.fragments.BBSMainFragment;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.library.electriccar.ElectCarFragment;
import cn.com.fentara.android.browser.module.library.serial.CarSerialViewPager;
import cn.com.fentara.android.browser.module.main.MainTabActivity;
import cn.com.fentara.android.browser.module.recognition.CarRecognitionActivity;
import cn.com.fentara.android.browser.module.search.ui.SearchWebActivity;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;
import cn.com.fentara.android.common.widget.PcMainPagerIndicator;
import cn.com.fentara.android.common.widget.button.OnCheckedChangeListener;
import cn.com.fentara.android.common.widget.button.SwitchViewDiscount;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

/**
 * 车库大首页
 *
 */
public class CarModellibMainFragment extends BaseFragment {
    /**
     * Cached root view; onCreateView inflates it only when this is null and otherwise hands back
     * the same instance.
     */
    private View view;
    /**
     * List order is the page index (0 = libFragment, 1 = electCarFragment); sIndexs and
     * findCarCount are indexed by the same positions.
     */
    private ArrayList<Fragment> fragmentsList = null;
    private Fragment libFragment = null, electCarFragment = null;

    private static final String[] sIndexs = {"找车", "新能源"};
    /**
     * Title of the page the toggle last moved to, so a repeated toggle callback does not set the
     * pager again.
     */
    private String mCurrentTitle;
    private SwitchViewDiscount mTitleView;
    private PcMainPagerIndicator mIndicator;
    private CarSerialViewPager viewPager;
    private MyViewPagerAdapter mViewPagerAdapter;
    private MainTabActivity mActivity;
    /**
     * Static, so its value is shared by every instance of this fragment.
     */
    private static int sCurrentTab = 0;
    /**
     * Passed to FragmentEventUtil on resume and, with the pager's current index, on pause.
     */
    private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;
    private RelativeLayout topContainer;
    private TextView bbs_square, bbs_elect;
    private ImageView searchIv, bbsRegion;
    private boolean isChecked;
    public boolean flag = false;


    public CarSerialViewPager getViewPager() {
        return viewPager;
    }

    /**
     * Three names are added in this order; onResume and onPause hand the whole bean to
     * FragmentEventUtil.
     */
    private void initMofangCountServiceBean() {
        mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
        mofangCountServiceBean.getNameList().add("找车-车型品牌列表页");
        mofangCountServiceBean.getNameList().add("找车-精准选车");
        mofangCountServiceBean.getNameList().add("找车-找电动车");

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainTabActivity or this cast throws ClassCastException; onResume
        // reads its top field.
        mActivity = (MainTabActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Child pages are built once per fragment instance, so a recreated view reuses them rather
        // than building new ones.
        libFragment = new CarModellibHomeFragment();
        electCarFragment = ElectCarFragment.newInstance("找电动车");
        initMofangCountServiceBean();
        mCurrentTitle = sIndexs[0];
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view can have only one parent, so on reuse it is detached from the old container
        // before being returned.
        if (this.view == null) {
            // viewPagerIndicator的theme的修改
            ContextThemeWrapper themeWrapper = new ContextThemeWrapper(getActivity().getApplicationContext(), R.style.Theme_PageIndicatorDefaults);
            // The cloned inflater resolves attributes from Theme_PageIndicatorDefaults, which the
            // indicator inside the layout depends on.
            LayoutInflater localInflater = inflater.cloneInContext(themeWrapper);
            view = localInflater.inflate(R.layout.car_model_lib_main, null);
            fragmentsList = new ArrayList<Fragment>();
            fragmentsList.add(libFragment);
            fragmentsList.add(electCarFragment);
            initView(view);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                // removeAllViewsInLayout clears every child of that parent, not only this view.
                parent.removeAllViewsInLayout();
            }
        }
        return view;
    }


    /**
     * getCount reads the outer fragmentsList, while getItem reads the list passed in; initView
     * passes that same list.
     */
    public class MyViewPagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public MyViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Each call for page 0 sets a new Bundle with from_home=true, replacing any arguments
            // libFragment already had.
            if (0 == position) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("from_home", true);
                fragments.get(position).setArguments(bundle);
            }
            return this.fragments.get(position);
        }


        @Override
        public int getCount() {
            return CarModellibMainFragment.this.fragmentsList != null ? CarModellibMainFragment.this.fragmentsList.size() : 0;
        }

    }

    private void initTopBanner(View view) {
        mTitleView = (SwitchViewDiscount) view.findViewById(R.id.more_title);

        mTitleView.setMode(2);
        mTitleView.setVisibility(View.VISIBLE);
        mTitleView.setText(sIndexs[0], sIndexs[1]);
        // With sCurrentTab at 0 the toggle starts checked, which matches page 0.
        mTitleView.setChecked(sCurrentTab == 0);
        mTitleView.setOnCheckedChangeListener(new OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(boolean isChecked) {
                // Checked selects page 0 and unchecked page 1; the mCurrentTitle test skips
                // setCurrentItem when the toggle is already on that page.
                if (isChecked) {
                    if (!sIndexs[0].equals(mCurrentTitle)) {
                        viewPager.setCurrentItem(0);
                        mCurrentTitle = sIndexs[0];
                    }
                } else {
                    if (!sIndexs[1].equals(mCurrentTitle)) {
                        viewPager.setCurrentItem(1);
                        mCurrentTitle = sIndexs[1];
                    }
                }
            }
        });

    }

    /**
     * Does nothing before initView has created the pager.
     */
    public void setViewPagerSlide(boolean canSlide) {
        if (viewPager == null) {
            return;
        }
        viewPager.setCanSilde(canSlide);
    }

    @Override
    public void onResume() {
        super.onResume();

        // topContainer is set in initView, so this depends on onCreateView having run first.
        topContainer.setBackgroundColor(getResources().getColor(R.color.background_color_dark));
        if (mofangCountServiceBean != null) {
            FragmentEventUtil.onResume(getActivity(), mofangCountServiceBean);
        }

        // A pending flag from BBSMainFragment forces page 0 and is cleared so it acts on one
        // resume only.
        if (BBSMainFragment.isFromTask) {
            setSelectBbsSquare();
            BBSMainFragment.isFromTask = false;
        }
        if (viewPager != null) {
            // The current item, 0 or 1, picks the event id from findCarCount.
            Mofang.onExtEvent(getActivity(), findCarCount[viewPager.getCurrentItem()],
                    "page", null, 0, null, null, null);

            // Only 0 or 1 is honoured; e.g. top = 1 moves to page 1 and resets to -1 so the next
            // resume does not jump again.
            if (mActivity.top > -1 && mActivity.top < 2) {
                viewPager.setCurrentItem(mActivity.top);
                mActivity.top = -1;
            }
        }

    }


    @Override
    public void onPause() {
        super.onPause();
        FragmentEventUtil.onPause(getActivity(), mofangCountServiceBean, viewPager.getCurrentItem());

    }


    private void initView(View view) {
        viewPager = (CarSerialViewPager) view.findViewById(R.id.car_model_viewpager);
        mIndicator = (PcMainPagerIndicator) view.findViewById(R.id.car_model_indicator);
        topContainer = (RelativeLayout) view.findViewById(R.id.app_top_banner_content);
        // Top padding of the status bar height keeps the header content below the status bar.
        topContainer.setPadding(0, Env.statusBarHeight, 0, 0);

        searchIv = (ImageView) view.findViewById(R.id.bbs_search_iv);
        bbsRegion = (ImageView) view.findViewById(R.id.bbs_carrecognition_btn);


        mIndicator.setHost(viewPager);
        // The child fragment manager makes the pages children of this fragment.
        mViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), fragmentsList);
        viewPager.setAdapter(mViewPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Runs for swipes and programmatic setCurrentItem alike, so bold labels and page
                // events follow every page change.
                changeBoldTab(position);

                Mofang.onExtEvent(getActivity(), findCarCount[viewPager.getCurrentItem()],
                        "page", null, 0, null, null, null);
            }


            @Override
            public void onPageScrollStateChanged(int state) {

            }


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });


        mIndicator.setOnTabClickListener(new PcMainPagerIndicator.OnTabClickListener() {
            @Override
            public void onTabClick(int position) {
                // Bolds the tapped label right away; onPageSelected bolds again when the page
                // actually changes.
                changeBoldTab(position);
            }
        });


        searchIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Mofang.onExtEvent(getActivity(), 10882, "event", null, 0, null, null, null);
                IntentUtils.startActivity(getActivity(), SearchWebActivity.class, null);
            }
        });

        bbsRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Mofang.onExtEvent(getActivity(), 10883, "event", null, 0, null, null, null);
                getPermissionsRegion();
            }
        });
        // These labels must be assigned before changeBoldTab runs, or it would dereference null.
        bbs_square = (TextView) view.findViewById(R.id.bbs_square);
        bbs_elect = (TextView) view.findViewById(R.id.bbs_elect);
        // Starts with the first label bold to match page 0.
        changeBoldTab(0);

    }
    /**
     * Held in a field so the dialog callbacks can dismiss the dialog they belong to.
     */
    private Dialog dialog;
    private void getPermissionsRegion() {
        // Below Android M, permissions are granted at install time, so the activity opens without
        // checking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED) {
                IntentUtils.startActivity(getActivity(), CarRecognitionActivity.class, null);
            } else {
                dialog = DialogUtils.showPermissionDialog(getActivity(), false, 1,
                        2, new RequestPermissionDialog.callBack() {
                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }

                            @Override
                            public void yes() {

                                dialog.dismiss();
                                String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                                // Request code 100 is the only code onRequestPermissionsResult
                                // acts on.
                                CarModellibMainFragment.this.requestPermissions(perms, 100);
                            }
                        });

            }
        } else {
            IntentUtils.startActivity(getActivity(), CarRecognitionActivity.class, null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array means the request was interrupted; nothing opens then.
        if (requestCode != 100 || grantResults.length == 0) {
            return;
        }
        // Both permissions must be granted; a single denial returns silently.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        IntentUtils.startActivity(getActivity(), CarRecognitionActivity.class, null);
    }

    /**
     * Positions other than 0 and 1 leave both fonts unchanged.
     */
    private void changeBoldTab(int position) {
        if (position == 0) {
            bbs_square.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            bbs_elect.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else if (position == 1) {
            bbs_square.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            bbs_elect.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    public void setSelectBbsSquare() {
        //社区跳转倒此页面时
        if (viewPager != null && viewPager.getChildCount() > 0) {
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(0);
            }
        }

    }

    /**
     * Page order matches fragmentsList; this initializer runs at construction, before any callback
     * indexes it with getCurrentItem.
     */
    private int[] findCarCount = new int[]{Config.CAR_MODEL_BRAND, Config.CAR_MODEL_ELECT};

}
