/*
 * Hosts three comparison pages in a ViewPager driven by a ViewPagerIndicator, sharing one top-bar
 * edit button. Pressing the button calls edit() on the current page's fragment. Switching pages
 * lets that fragment refresh the button through setEditStatus and changeEditBtnState, then records
 * page analytics. The page index is the shared key into titles, carVsCount and the three fragment
 * fields, so all of them must keep the same order of three.
 */
package cn.com.fentara.android.browser.module.library.vs;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseActivity51100;
import cn.com.fentara.android.browser.module.home.ViewPagerIndicator;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.config.Config;

import com.velrelin.android.basic.Mofang;

public class CarVsMainActivity extends BaseActivity51100 {

    private MyPagerAdapter adapter;
    private ViewPagerIndicator mPageIndicator;
    private ViewPager mViewPager;

    private CarModelVsFragment carModelVsFragment;
    private CarPhotoVsFragment carPhotoVsFragment;
    private CarSerialVsFragment carSerialVsFragment;
    /**
     * Tracked page names for FragmentEventUtil, built in onCreate after initView.
     */
    private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;


    /**
     * Tab titles. Their count sets the number of pages.
     */
    private String[] titles = {"参配对比", "图片对比", "车系对比"};
    /**
     * Index of the most recently selected page.
     */
    protected int currentPage = 0;
    /**
     * Per-page analytics ids, indexed by page position.
     */
    private int[] carVsCount = {Config.CAR_MODEL_VS, Config.CAR_PHOTO_VS_NEW, Config.CAR_SERIAL_VS_NEW};

    private void initMofangCountServiceBean(){
        mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
        mofangCountServiceBean.getNameList().add("找车-车型对比页");
        mofangCountServiceBean.getNameList().add("找车-图片对比");
    }

    /**
     * initView runs before initMofangCountServiceBean, so any indicator callback during setup sees
     * a null bean, which the null checks allow for.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        Mofang.onEvent(this, "autolib_compare", "车型对比");
        initMofangCountServiceBean();
    }


    /**
     * 初始化监听事件
     * */
    private void initListener() {
        // Sends top-bar right-text clicks to onClickListener.
        setRightTextListener(onClickListener);
    }
    /**
     * 初始化页面
     * */
    private void initView() {
        // Inflates the page layout into the base activity's contentLL container before the pager
        // and indicator are looked up.
        View contentView = View.inflate(this, R.layout.car_model_vs_main_layout,
                null);
        ViewGroup vg = (ViewGroup) findViewById(R.id.contentLL);
        vg.addView(contentView);

        setCenter("对比");
        mPageIndicator = (ViewPagerIndicator) findViewById(R.id.car_vs_indicator);
        mPageIndicator.setBackgroundResource(R.color.white);
        mViewPager = (ViewPager) findViewById(R.id.car_vs_main_vp);
        setRightText("编辑");
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0);
        // The indicator builds a plain centred TextView for each tab from the pager's page title
        // and reports tab changes through this listener.
        mPageIndicator.setHost(mViewPager, new ViewPagerIndicator.Listener() {
            @Override
            public TextView onInitIndicator(final int index) {
                TextView res = new TextView(CarVsMainActivity.this);
                res.setText(mViewPager.getAdapter().getPageTitle(index));
                res.setGravity(Gravity.CENTER);
                res.setTextColor(0xff333333);
                return res;
            }

            // Updates currentPage and lets that page's fragment reset its edit state and the
            // button. It records the compare event for pages 0 and 1 and the carVsCount id for
            // every page, then reports the switch to FragmentEventUtil.
            @Override
            public void onIndicatorSelected(int index) {
                currentPage = index;
                if (index == 0) {
                    if (carModelVsFragment != null) {
                        carModelVsFragment.setEditStatus();
                        carModelVsFragment.changeEditBtnState();
                    }
                    Mofang.onEvent(CarVsMainActivity.this, "autolib_compare", "车型对比");
                } else if (index == 1) {
                    if (carPhotoVsFragment != null) {
                        carPhotoVsFragment.setEditStatus();
                        carPhotoVsFragment.changeEditBtnState();
                    }
                    Mofang.onEvent(CarVsMainActivity.this, "autolib_compare", "图片对比");
                } else if (index == 2) {
                    if (carSerialVsFragment != null) {
                        carSerialVsFragment.setEditStatus();
                        carSerialVsFragment.changeEditBtnState();
                    }
                }
                // index must stay within the three entries of carVsCount.
                Mofang.onExtEvent(CarVsMainActivity.this, carVsCount[index], "page", null, 0, null, null, null);

                if(mofangCountServiceBean != null){
                    FragmentEventUtil.onPageSelected(CarVsMainActivity.this, mofangCountServiceBean, index);
                }
            }
        }, 16);

    }
    /**
     * 控制编辑按钮的状态
     *
     * */
    public void setEditState(boolean state) {
        // true enables the edit button with the normal colour; false disables it and greys it out.
        if (state) {
            mRightTv.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
            mRightTv.setEnabled(true);
        } else {
            mRightTv.setTextColor(getResources().getColor(R.color.c_cccccc));
            mRightTv.setEnabled(false);
        }
    }
    /**
     * 控制编辑按钮的文字
     *
     * */
    public void setEditTextAndColor(String txt, int textId) {
        // Sets text from the string, then from the resource id when it is non-zero, so the id wins
        // if both are given. The colour is left unchanged.
        if (!StringUtils.isEmpty(txt))
            mRightTv.setText(txt);
        if (textId != 0)
            mRightTv.setText(textId);// 设置右标题
    }

    /**
     * 编辑按钮点击事件
     *
     * */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        // A click on the left banner goes back. A click on the right text calls edit() on the
        // current page's fragment, and does nothing if that fragment has not been created yet.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.app_top_banner_left_layout:
                    onBackPressed();
                    break;
                case R.id.app_top_banner_right_text:
                    if (mViewPager.getCurrentItem() == 0) {
                        if (carModelVsFragment != null) {
                            carModelVsFragment.edit();
                        }
                    } else if (mViewPager.getCurrentItem() == 1) {
                        if (carPhotoVsFragment != null) {
                            carPhotoVsFragment.edit();
                        }
                    } else if (mViewPager.getCurrentItem() == 2) {
                        if (carSerialVsFragment != null) {
                            carSerialVsFragment.edit();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int index) {
            currentPage = index;
            if (index == 0) {
                if (carModelVsFragment != null) {
                    carModelVsFragment.setEditStatus();
                    carModelVsFragment.changeEditBtnState();
                }
                Mofang.onEvent(CarVsMainActivity.this, "autolib_compare", "车型对比");
            } else if (index == 1) {
                if (carPhotoVsFragment != null) {
                    carPhotoVsFragment.setEditStatus();
                    carPhotoVsFragment.changeEditBtnState();
                }
                Mofang.onEvent(CarVsMainActivity.this, "autolib_compare", "图片对比");
            } else if (index == 2) {
                if (carSerialVsFragment != null) {
                    carSerialVsFragment.setEditStatus();
                    carSerialVsFragment.changeEditBtnState();
                }
            }
            Mofang.onExtEvent(CarVsMainActivity.this, carVsCount[index], "page", null, 0, null, null, null);

            if(mofangCountServiceBean != null){
                FragmentEventUtil.onPageSelected(CarVsMainActivity.this, mofangCountServiceBean, index);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {}

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
    };

    /**
     * On each resume, records the current page's carVsCount id along with the page-level resume
     * events.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onExtEvent(this, carVsCount[mViewPager.getCurrentItem()], "page", null, 0, null, null, null);
        if(mofangCountServiceBean != null){
            FragmentEventUtil.onResume(this, mofangCountServiceBean);
        }
        Mofang.onResume(this, "找车-车型对比页");
    }

    /**
     * Reports the current page to FragmentEventUtil. The bean is set in onCreate, so it is
     * non-null by now.
     */
    @Override
    protected void onPause() {
        super.onPause();
        FragmentEventUtil.onPause(this, mofangCountServiceBean, mViewPager.getCurrentItem());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    /***
     * viewpager的适配器
     *
     * */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles == null ? 0 : titles.length;
        }

        /**
         * Creates each page's fragment lazily and reuses it afterwards. Any position other than 0,
         * 1 or 2 falls back to the model fragment.
         */
        @Override
        public Fragment getItem(int position) {
            // Tells FragmentEventUtil before a page fragment is handed out.
            FragmentEventUtil.onGetItem(CarVsMainActivity.this, mofangCountServiceBean, position);
            if (position == 0) {
                if (carModelVsFragment == null) {
                    carModelVsFragment = new CarModelVsFragment();
                }
                return carModelVsFragment;
            } else if (position == 1) {
                if (carPhotoVsFragment == null) {
                    carPhotoVsFragment = new CarPhotoVsFragment();
                }
                return carPhotoVsFragment;
            } else if (position == 2) {
                if (carSerialVsFragment == null) {
                    carSerialVsFragment = new CarSerialVsFragment();
                }
                return carSerialVsFragment;
            } else {
                if (carModelVsFragment == null) {
                    carModelVsFragment = new CarModelVsFragment();
                }
                return carModelVsFragment;
            }
        }

        /**
         * FragmentStatePagerAdapter can restore saved fragments without calling getItem, so the
         * fragment returned here is also stored in its field. The instanceof checks keep each
         * field from taking a fragment of the wrong type.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            if (position == 0 && item instanceof CarModelVsFragment) {
                carModelVsFragment = (CarModelVsFragment) item;
            } else if (position == 1 && item instanceof CarPhotoVsFragment) {
                carPhotoVsFragment = (CarPhotoVsFragment) item;
            } else if (position == 2 && item instanceof CarSerialVsFragment) {
                carSerialVsFragment = (CarSerialVsFragment) item;
            }
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }

    }

}
