/*
 * Hosts the forum section as a three-page ViewPager under a PagerIndicator tab strip. An inner
 * adapter creates the square, question and found fragments on first use and caches them in
 * mFragments. onCreate must run first: it loads the extra tab names, builds the name list that
 * FragmentEventUtil uses for page tracking, and reads whether the rating dialog was closed.
 * onCreateView inflates the layout once and reuses it afterwards. Page selection, resume and pause
 * report events through FragmentEventUtil and Mofang.onExtEvent, while SettingSaveUtil remembers
 * whether the question tab's red dot has been seen.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.bbs.browser.dao.SurveyDao;
import cn.com.fentara.android.bbs.browser.module.bbs.common.BBSViewPager;
import cn.com.fentara.android.bbs.browser.utils.DialogBbsUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.config.ClassConfig;
import cn.com.fentara.android.bbs.common.config.ClubConfig;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.widget.PagerIndicator;

import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import com.velrelin.android.basic.Mofang;

/**
 * 类名称：BBSMainFragment
 * 类描述：BbsFragment导航页
 */
@SuppressWarnings("deprecation")
public class BBSMainFragment extends Fragment {

    private Activity mainActivity;
    private View mView;
    private PagerIndicator mTitleView;
    /**
     * Set from outside this class; onResume switches to page 0 when it is true and then clears it.
     */
    public static boolean isFromTask = false;
    private ImageView searchBtn;
    private SurveyDao surveyDao;
    /**
     * Read in onCreate from the "close_vote" preference; once any dialog button has stored true,
     * initView no longer offers the rating dialog.
     */
    private boolean isClose = false;
    private ImageView bgFindIv;
    private ImageView questionDot;

    /**
     * Tab names that follow the two fixed ones, loaded from R.array.lib_bbs_other_tab_names.
     */
    private String[] mOtherTabName;

    /**
     * Event ids indexed by page position: onPageSelected uses BBS_count[arg0] and onResume uses
     * entries 0 to 2, so their order has to match the pages the adapter returns.
     */
    private int[] BBS_count = new int[]{LibConfig.BBS_SQUARE, LibConfig.BBS_QUESTION, LibConfig
            .BBS_CAR_SERIREL, LibConfig.BBS_AREA, LibConfig.BBS_MULTIPLE};
    private boolean firstOpen = true;

    /**
     * Static so that the static setViewPagerSlide can reach it; it holds the pager of the most
     * recently built view.
     */
    private static BBSViewPager mViewPager;
    private MyViewPagerAdapter mViewPagerAdapter;
    /**
     * One slot per page, filled by the adapter the first time that position is requested.
     */
    private Fragment[] mFragments;

    private String mLeadingTabName = "精选日报";
    private String mLeadingTabName1 = "问答";

    private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;
    private String[] nameList;

    /**
     * Prefixes each tab name with "论坛-" and adds it to the bean's name list in tab order, so
     * FragmentEventUtil can match names to positions. It needs mOtherTabName to be set already,
     * because getLeadingTabNames reads its length.
     */
    private void initMofangCountServiceBean() {
        nameList = getLeadingTabNames();
        mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
        if (null != nameList && nameList.length > 0) {
            for (String aNameList : nameList) {
                mofangCountServiceBean.getNameList().add("论坛-" + aNameList);
            }
        }
    }

    /**
     * Enables or disables swiping through the static pager reference; it does nothing before a
     * view has been built.
     */
    public static void setViewPagerSlide(boolean isCanSilde) {
        if (null != mViewPager) {
            mViewPager.setCanSilde(isCanSilde);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        mainActivity = getActivity();

        // Must be loaded before initMofangCountServiceBean below, which reads it through
        // getLeadingTabNames.
        if (mOtherTabName == null) {
            mOtherTabName = getResources().getStringArray(R.array.lib_bbs_other_tab_names);
        }

        // Three slots, matching the count that MyViewPagerAdapter.getCount reports.
        mFragments = new Fragment[3];
        initMofangCountServiceBean();
        surveyDao = SurveyDao.getInstance(getActivity());
        isClose = PreferencesUtils.getPreference(getActivity(), "close_vote", "isclose", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        firstOpen = true;
        // The view is inflated and wired only once. On later calls the kept view is first detached
        // from its old parent, because a view that still has a parent cannot be added to a new
        // container.
        if (null == mView) {
            mView = inflater.inflate(R.layout.lib_bbs_main, null);
            initView(mView);
        } else {
            ViewGroup mgr = (ViewGroup) mView.getParent();
            if (mgr != null) {
                mgr.removeAllViewsInLayout();
            }
        }
        return mView;
    }

    /**
     * 初始化view
     *
     * @param view 所有UI view
     */
    private void initView(View view) {
        // The rating dialog is offered only while it has not been closed and the SurveyDao app
        // count is 3, 4 or 5. Each of its three buttons stores "isclose" as true, so after any
        // button press the dialog is not offered again.
        if (!isClose) {
            if (surveyDao.findAppCount() == 3 || surveyDao.findAppCount() == 4 || surveyDao.findAppCount() == 5) {
                DialogBbsUtils.createDialog(getActivity(), "你喜欢我们太平洋汽车网APP吗？", "哎哟，不错哦", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Mofang.onEvent(getActivity(), "APP-comment", "论坛'不错'");
                        Mofang.onExtEvent(getActivity(), LibConfig.BBS_SURVEY_GOOD, "event", null, 0, null, null, null);
                        PreferencesUtils.setPreferences(getActivity(), "close_vote", "isclose", true);
                        ToastUtils.show(getActivity(), "谢谢您的支持", 3000);
                        dialog.dismiss();
                    }
                }, "我要吐槽", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Mofang.onExtEvent(getActivity(), LibConfig.BBS_SURVEY_FEEDBACK, "event", null, 0, null, null, null);
                        PreferencesUtils.setPreferences(getActivity(), "close_vote", "isclose", true);
                        IntentUtils.startActivity(getActivity(), "FeedBackActivity", null);
                        dialog.dismiss();
                    }
                }, "再用用看", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Mofang.onEvent(getActivity(), "APP-comment", "论坛'用用看'");
                        Mofang.onExtEvent(getActivity(), LibConfig.BBS_SURVEY_MORE, "event", null, 0, null, null, null);
                        PreferencesUtils.setPreferences(getActivity(), "close_vote", "isclose", true);
                        dialog.dismiss();
                    }
                });
            }
        }
        // questionDot is looked up at the end of this method; that happens before onResume or any
        // page change touches it.
        mViewPager = (BBSViewPager) view.findViewById(R.id.bbs_main_viewpager);
        mTitleView = (PagerIndicator) view.findViewById(R.id.more_title);
        mTitleView.setHost(mViewPager);
        mViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mViewPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // arg0 indexes both BBS_count and mFragments. Landing on the question page saves
                // that its red dot has been seen and hides the dot straight away.
                if (mofangCountServiceBean != null) {
                    FragmentEventUtil.onPageSelected(getActivity(), mofangCountServiceBean, arg0);
                }
                Mofang.onExtEvent(getActivity(), BBS_count[arg0], "page", null, 0, null, null, null);

                // 问答红点
                if (mFragments[arg0] instanceof BbsQuestionFragment) {
                    SettingSaveUtil.saveBbsQuestionRedDot(getContext().getApplicationContext());
                    questionDot.setVisibility(View.GONE);
                }

            }
        });

        searchBtn = (ImageView) view.findViewById(R.id.bbs_search_iv);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no class is registered under "SearchActivity", the click does nothing;
                // otherwise the search screen opens with isBbsIn set to true.
                Class<?> source = ClassConfig.classMap.get("SearchActivity");
                Bundle bundle = new Bundle();
                bundle.putBoolean("isBbsIn", true);
                if (source != null) {
                    IntentUtils.startActivity(getActivity(), source, bundle);
                }
            }
        });
        mTitleView.setOnTabClickListener(new PagerIndicator.OnTabClickListener() {
            @Override
            public void onTabClick(int index) {
                // club 版点击第二个 tab 时统计
                if (ClassConfig.isClub && index == 1) {
                    Mofang.onExtEvent(getActivity(), ClubConfig.FIND_FORUM, "event", null, 0, null, null, null);
                }
            }

        });
        questionDot = (ImageView) view.findViewById(R.id.bbs_question_dot);
        bgFindIv = (ImageView) view.findViewById(R.id.bg_bbs_find_iv);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Page-leave tracking through FragmentEventUtil.onPause runs only when the first page is
        // current.
        if (mViewPager != null && mViewPager.getCurrentItem() == 0) {
            FragmentEventUtil.onPause(mainActivity, mofangCountServiceBean, mViewPager.getCurrentItem());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstOpen) {//不是第一次进入bbs
            firstOpen = false;
        }

        // FragmentEventUtil.onResume also runs only for page 0. The Mofang page event below covers
        // every position and uses BBS_count[2] for any position above 1.
        if (mViewPager != null && mViewPager.getCurrentItem() == 0) {
            FragmentEventUtil.onResume(mainActivity, mofangCountServiceBean);
        }
        // 统计当前页的访问
        if (mViewPager != null) {
            if (mViewPager.getCurrentItem() == 0) {
                Mofang.onExtEvent(getActivity(), BBS_count[0], "page", null, 0, null, null, null);
            } else if (mViewPager.getCurrentItem() == 1) {
                Mofang.onExtEvent(getActivity(), BBS_count[1], "page", null, 0, null, null, null);
            } else {
                Mofang.onExtEvent(getActivity(), BBS_count[2], "page", null, 0, null, null, null);
            }
        }

        // 问答红点
        if (SettingSaveUtil.isBbsQuestionRedDot(getContext())) {
            questionDot.setVisibility(View.GONE);
        } else {
            questionDot.setVisibility(View.VISIBLE);
        }

        // Clearing the flag after switching means one request causes one jump to the first page.
        if (isFromTask) { //从任务跳过来，默认显示精选日报
            setSelectBbsSquare();
            isFromTask = false;
        }
    }


    /**
     * Places the two fixed names first and then each entry of mOtherTabName shifted by two. With
     * three other names the result is [mLeadingTabName, mLeadingTabName1, other0, other1, other2].
     */
    private String[] getLeadingTabNames() {
        String[] names = new String[mOtherTabName.length + 2];
        for (int i = 0; i < names.length; i++) {
            if (i == 0) {
                names[i] = mLeadingTabName;
            } else if (i == 1) {
                names[i] = mLeadingTabName1;
            } else {
                names[i] = mOtherTabName[i - 2];
            }

        }
        return names;
    }


    /**
     * 类名称：MyViewPagerAdapter
     * 类描述：viewpager Adapter类
     */
    private final class MyViewPagerAdapter extends FragmentPagerAdapter {

        public MyViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int posistion) {
            // Position 0 gives BbsSquareFragment, 1 gives BbsQuestionFragment and any other
            // position gives BbsFoundFragment; a created fragment is reused on later calls.
            // FragmentEventUtil.onGetItem is notified on every call, whether the fragment is
            // cached or new.
            if (mFragments[posistion] == null) {
                if (posistion == 0) {
                    mFragments[posistion] = new BbsSquareFragment();
                } else if (posistion == 1) {
                    mFragments[posistion] = new BbsQuestionFragment();
                } else {
                    mFragments[posistion] = new BbsFoundFragment();
                }

            }
            FragmentEventUtil.onGetItem(getActivity(), mofangCountServiceBean, posistion);
            return mFragments[posistion];
        }

        @Override
        public int getCount() {
            return 3;
        }
    }


    public void setSelectBbsSquare() {
        // 切换到论坛精选
        if (null != mViewPager && mViewPager.getChildCount() > 0) {
            int currentIndex = mViewPager.getCurrentItem();
            if (currentIndex != 0) {
                mViewPager.setCurrentItem(0);
            }
        }
    }

    /**
     * 弹出遮罩层
     *
     * @param bbsType 遮罩类型
     */
    public void showBgView(String bbsType) {
        // Both overlay types share one ImageView, and each stores false under its own preference
        // when shown. Tapping the question overlay chains to the find overlay if the
        // "isFirstInBbsFind" preference is still true; otherwise it hides the view.
        if ("FirstInBbsFind".equals(bbsType)) {
            bgFindIv.setVisibility(View.VISIBLE);
            bgFindIv.setImageResource(R.drawable.bg_bbs_find);
            bgFindIv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    bgFindIv.setVisibility(View.GONE);
                }
            });
            PreferencesUtils.setPreferences(getActivity(), "FirstInBbsFind", "isFirstInBbsFind", false);
        } else if ("FirstInBbsQuestion".equals(bbsType)) {
            bgFindIv.setVisibility(View.VISIBLE);
            bgFindIv.setImageResource(R.drawable.bg_bbs_question);
            bgFindIv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    boolean isFirstInFind = PreferencesUtils.getPreference(getActivity(), "FirstInBbsFind", "isFirstInBbsFind", true);
                    if (isFirstInFind) {
                        showBgView("FirstInBbsFind");
                    } else {
                        bgFindIv.setVisibility(View.GONE);
                    }
                }
            });
            PreferencesUtils.setPreferences(getActivity(), "FirstInBbsQuestion", "isFirstInBbsSquare", false);
        }

    }

}
