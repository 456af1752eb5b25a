/*
 * Builds a two-page forum screen: a pager whose first page is a square fragment and second a
 * travel fragment, with a tab indicator, a search button and stacked first-run guide images. The
 * view is inflated once per fragment instance and reused when the view is recreated. initView
 * wires the pager, the indicator and bold tab labels, and may first open a survey dialog. The
 * square fragment calls bbsGuide, which starts a chain of three guide overlays kept in
 * SettingSaveUtil flags. The static isFromTask and LibConfig.top let other code ask for page 0 or
 * a given page on the next resume.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.fragments;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.config.ClubConfig;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.dao.SurveyDao;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.widget.BBSViewPager;
import cn.com.fentara.android.bbs.browser.module.bbs.widget.BbsMainPagerIndicator;
import cn.com.fentara.android.bbs.browser.utils.DialogBbsUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;

import com.velrelin.android.basic.Mofang;

/**
 * 论坛主界面碎片类 包含 论坛广场和论坛发现
 * */
public class BBSMainFragment extends androidx.fragment.app.Fragment implements BbsSquareFragment.BbsGuideInterface {
	private MyViewPagerAdapter mViewPagerAdapter;
	public BBSViewPager mViewPager;
	/**
	 * Cache of the page fragments, filled lazily by the adapter's getItem; its length is the
	 * adapter's page count, so it must be allocated in onCreate before the adapter is attached.
	 */
	private Fragment[] mFragments;

	private BbsMainPagerIndicator mTitleView;
	private View mView;
	/**
	 * Static, so any caller can set it; the next onResume of any instance jumps to page 0 and
	 * clears it.
	 */
	public static boolean isFromTask = false;
	private ImageView bgFindIv;

	private ImageView bg_bbs_guide_tab;
	private ImageView bg_bbs_guide_allbbs;
	private ImageView bg_bbs_guide_to_trave;

	private View topLayou;
	private SurveyDao surveyDao;
	/**
	 * Read once in onCreate; when true the survey dialog is not offered for this instance.
	 */
	private boolean isClose = false;

	private ImageView searchBtn;
	private TextView tvbbsSquare, tvbbsquestion;

	/**
	 * Analytics page id per pager position; an entry of 0, as at position 1, means no page event
	 * is sent for that page.
	 */
	private int[] BBS_count = { LibConfig.BBS_SQUARE, 0 };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mFragments = new Fragment[2];
		surveyDao = SurveyDao.getInstance(getActivity());
		// Defaults to false, so the survey stays eligible until one of its buttons stores true
		// under "close_vote".
		isClose = PreferencesUtils.getPreference(getActivity(), "close_vote", "isclose", false);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The inflated view is kept in mView, so initView and the survey check run only once per
		// fragment instance.
		if (mView == null) {
			mView = inflater.inflate(R.layout.lib_bbs_main, null);
			initView(mView);

		} else {
			// On reuse the cached view may still sit in its old container; clearing that container
			// detaches it so returning it does not hit Android's already-has-a-parent error.
			ViewGroup parent = (ViewGroup) mView.getParent();
			if (parent != null)
				parent.removeAllViewsInLayout();
		}
		return mView;
	}

	private void initView(final View mView) {
		// The survey opens only while it has not been answered and the DAO's app count is 3, 4 or
		// 5; for example, a count of 6 shows nothing.
		if (!isClose && (surveyDao.findAppCount() == 3 || surveyDao.findAppCount() == 4 || surveyDao.findAppCount() == 5)) {// 打开观感调研弹窗

			DialogBbsUtils.createDialog(getActivity(), "你喜欢我们这款示例APP吗？", "哎哟，不错哦",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Mofang.onEvent(getActivity(), "APP-comment", "论坛'不错'");
							Mofang.onExtEvent(getActivity(), LibConfig.BBS_SURVEY_GOOD, "event", null, 0, null, null,
									null);
							// Each of the three buttons stores the same close flag, so any choice
							// stops the survey on later creations.
							PreferencesUtils.setPreferences(getActivity(), "close_vote", "isclose",
									true);
							ToastUtils.show(getActivity(), "谢谢您的支持", 3000);// 提示文字
							dialog.dismiss();
						}
					}, "我要吐槽", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Mofang.onExtEvent(getActivity(), LibConfig.BBS_SURVEY_FEEDBACK, "event", null, 0, null,
									null, null);
							PreferencesUtils.setPreferences(getActivity(), "close_vote", "isclose",
									true);
							IntentUtils.startActivity(getActivity(), "FeedBackActivity", null);
							dialog.dismiss();
						}
					}, "再用用看", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Mofang.onEvent(getActivity(), "APP-comment", "论坛'用用看'");
							Mofang.onExtEvent(getActivity(), LibConfig.BBS_SURVEY_MORE, "event", null, 0, null, null,
									null);
							PreferencesUtils.setPreferences(getActivity(), "close_vote", "isclose",
									true);
							dialog.dismiss();
						}
					});
		}

		mViewPager = (BBSViewPager) mView.findViewById(R.id.bbs_main_viewpager);
		mTitleView = (BbsMainPagerIndicator) mView.findViewById(R.id.more_title);
		// The indicator is bound to the pager before the adapter is set, so both follow the same
		// page state.
		mTitleView.setHost(mViewPager);
		mViewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager());

		mViewPager.setAdapter(mViewPagerAdapter);

		mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Position 0 sends LibConfig.BBS_SQUARE; position 1 maps to 0 and is skipped.
				if (BBS_count[position] != 0)
					Mofang.onExtEvent(getActivity(), BBS_count[position], "page", null, 0, null, null, null);

				// The selected page's label is bold and the other normal; these views are looked
				// up later in initView but exist by the time a page change fires.
				if (position == 0) {
					tvbbsSquare.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
					tvbbsquestion.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

				} else if (position == 1) {
					tvbbsSquare.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
					tvbbsquestion.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});

		searchBtn = (ImageView) mView.findViewById(R.id.bbs_search_iv);
		searchBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// The search screen is resolved by name from ClassConfig.classMap; if it is absent
				// the click event is still logged but nothing opens.
				Class searchActivityClass = ClassConfig.classMap.get("SearchActivity");
				Mofang.onExtEvent(getActivity(), 10884, "event", null, 0, null, null, null);
				Bundle bundle = new Bundle();
				bundle.putBoolean("isBbsIn", true);
				if (searchActivityClass != null) {
					IntentUtils.startActivity(getActivity(), searchActivityClass, bundle);
				}
			}
		});

		mTitleView.setOnTabClickListener(new BbsMainPagerIndicator.OnTabClickListener() {

			@Override
			public void onTabClick(int pos) {
				if (pos == 0) {
					tvbbsSquare.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
					tvbbsquestion.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				} else if (pos == 1) {
					tvbbsSquare.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
					tvbbsquestion.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				}

				// The extra forum-discovery event fires only in the club configuration and only
				// for the second tab.
				if (ClassConfig.isClub && pos == 1) {
					Mofang.onExtEvent(getActivity(), ClubConfig.FIND_FORUM, "event", null, 0, null, null,
							null);
				}
			}
		});

		bgFindIv = (ImageView) mView.findViewById(R.id.bg_bbs_find_iv);

		topLayou = mView.findViewById(R.id.lib_bbs_main_top_layout);
		// The top spacer is sized to the status bar height and shown only when isDalbelia.
		if (LibEnv.isDalbelia) {
			topLayou.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LibEnv.statusBarHeight));
			topLayou.setVisibility(View.VISIBLE);
		} else {
			topLayou.setVisibility(View.GONE);
		}

		bg_bbs_guide_tab = (ImageView) mView.findViewById(R.id.bg_bbs_guide_tab);
		bg_bbs_guide_allbbs = (ImageView) mView.findViewById(R.id.bg_bbs_guide_allbbs);
		bg_bbs_guide_to_trave = (ImageView) mView.findViewById(R.id.bg_bbs_guide_to_trave);

		tvbbsSquare = (TextView) mView.findViewById(R.id.bbs_square);
		tvbbsquestion = (TextView) mView.findViewById(R.id.bbs_question);

		// The initial styling matches page 0, the pager's first page.
		tvbbsSquare.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		tvbbsquestion.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

	}

	/**
	 * 未点击过之前显示 点击后消失
	 */
	private boolean showBbsGuideTab5800() {

		// Returns true only when the tab guide was dismissed before; otherwise it shows the guide
		// and returns false, and a click hides it, shows the next guide, then stores the seen
		// flag.
		boolean isGone = false;
		// 引导tab
		if (!SettingSaveUtil.getBbsHomeTabGuide(getContext())) {
			bg_bbs_guide_tab.setVisibility(View.VISIBLE);
			bg_bbs_guide_tab.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					v.setVisibility(View.GONE);

					// The next guide checks only its own flag, so calling it before saving this
					// one does not change its outcome.
					showBbsGuideToTrave5800();// 下一个引导页

					SettingSaveUtil.setBbsHomeTabGuide(getContext(), true);
				}
			});
		} else {
			bg_bbs_guide_tab.setVisibility(View.GONE);
			isGone = true;
		}

		return isGone;
	}

	/**
	 * 未点击过之前显示 点击后消失
	 */
	private boolean showBbsGuideToTrave5800() {
		// 引导去游记
		boolean isGone = false;
		// Same pattern as the tab guide: true means already seen and hidden; a click hides it,
		// moves on to the all-forums guide and stores its flag.
		if (!SettingSaveUtil.getBbsHomeToTraveGuide(getContext())) {
			bg_bbs_guide_to_trave.setVisibility(View.VISIBLE);
			bg_bbs_guide_to_trave.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					v.setVisibility(View.GONE);

					showBbsGuideAllBbs5800();// 下一个引导页

					SettingSaveUtil.setBbsHomeToTraveGuide(getContext(), true);
				}
			});
		} else {
			isGone = true;

			bg_bbs_guide_to_trave.setVisibility(View.GONE);
		}
		return isGone;
	}

	/**
	 * 未点击过之前显示 点击后消失
	 */
	private void showBbsGuideAllBbs5800() {
		// 引导去论坛大全
		if (!SettingSaveUtil.getBbsHomeAllBbsGuide(getContext())) {
			// Last guide in the chain; a click only hides it and stores its flag.
			bg_bbs_guide_allbbs.setVisibility(View.VISIBLE);
			bg_bbs_guide_allbbs.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					v.setVisibility(View.GONE);

					SettingSaveUtil.setBbsHomeAllBbsGuide(getContext(), true);
				}
			});
		} else {
			bg_bbs_guide_allbbs.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Returning to the screen does not fire onPageSelected, so the square page event is sent
		// here when page 0 is showing.
		if (mViewPager != null && mViewPager.getCurrentItem() == 0) {
			Mofang.onExtEvent(getActivity(), BBS_count[0], "page", null, 0, null, null, null);
		}
		if (isFromTask) {
			setSelectBbsSquare();
			isFromTask = false;
		}

		// LibConfig.top is a one-shot page request: 0 or 1 selects that page, then it is reset to
		// -1; for example, top = 1 shows page 1 once, and -1 or 2 does nothing.
		if (LibConfig.top > -1 && LibConfig.top < 2) {
			this.mViewPager.setCurrentItem(LibConfig.top);
			LibConfig.top = -1;

		}

	}

	public void setSelectBbsSquare() {
		if (mViewPager != null) {
			// The switch runs only when the pager already has child views, meaning its pages are
			// attached.
			if (mViewPager.getChildCount() > 0) {
				if (mViewPager.getCurrentItem() != 0) {
					mViewPager.setCurrentItem(0);
				}
			}
		}
	}

	public void showBgView(String tag) {
		// "FirstInBbsFind" shows the find image, which hides on click, and stores that it was
		// seen; any other tag except "FirstInBbsTravel" does nothing.
		if ("FirstInBbsFind".equals(tag)) {
			bgFindIv.setVisibility(View.VISIBLE);
			bgFindIv.setImageResource(R.drawable.bg_bbs_find);
			bgFindIv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					bgFindIv.setVisibility(View.GONE);
				}
			});

			PreferencesUtils.setPreferences(getActivity(), "FirstInBbsFind",
					"isFirstInBbsFind", false);
		} else if ("FirstInBbsTravel".equals(tag)) {
			bgFindIv.setVisibility(View.VISIBLE);
			bgFindIv.setImageResource(R.drawable.bg_bbs_travel);
			bgFindIv.setOnClickListener(new View.OnClickListener() {
				// Clicking the travel image swaps in the find image only while the find image is
				// still unseen.
				@Override
				public void onClick(View v) {
					if (PreferencesUtils.getPreference(getActivity(), "FirstInBbsFind",
							"isFirstInBbsFind", true)) {
						showBgView("FirstInBbsFind");
					}
				}
			});
			// The travel image records its seen state as "isFirstInBbsSquare" in the
			// "FirstInBbsTravel" preferences.
			PreferencesUtils.setPreferences(getActivity(), "FirstInBbsTravel",
					"isFirstInBbsSquare", false);
		}

	}

	@Override
	public void bbsGuide() {
		// The && stops early: with the tab guide unseen it alone is shown and later guides follow
		// through clicks; with it seen, the travel guide is checked; only when both are seen does
		// the all-forums guide get shown here.
		if (showBbsGuideTab5800() && showBbsGuideToTrave5800()) {
			showBbsGuideAllBbs5800();
		}
	}

	/**
	 * 论坛广场 和 论坛发现 页面 paper 适配器
	 */
	private final class MyViewPagerAdapter extends FragmentPagerAdapter {

		public MyViewPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {

			// Each page is created once and cached; the square page gets this fragment as its
			// guide callback, which is how bbsGuide is reached.
			if (mFragments[position] == null) {
				if (position == 0) {// 论坛广场
					BbsSquareFragment mBbsSquareFragment = new BbsSquareFragment();
					mBbsSquareFragment.setBbsGuideInterface(BBSMainFragment.this);

					mFragments[position] = mBbsSquareFragment;
				} else if (position == 1) {// 论坛发现
					mFragments[position] = new BbsTravelMainFragment();
				}
			}

			return mFragments[position];

		}

		@Override
		public int getCount() {
			// Always 2, the size fixed in onCreate, so positions 0 and 1 are the only ones getItem
			// receives.
			return mFragments.length;
		}
	}

}
