/*
 * Hosts four post tabs for the account id passed in the launching intent, shown in a ViewPager
 * with a tab indicator: posts, replies, picked posts and travel posts. It fetches that account to
 * put its display name in the title bar. It builds all four fragments up front, hands them to the
 * pager adapter, and then selects the page given by the intent's position extra. Page selection,
 * resume and pause report statistics through Mofang and FragmentEventUtil, using tables indexed by
 * page position.
 */
package cn.com.fentara.android.browser.module.informationcenter.otherpost;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.inforCenter.OtherAccountUtil;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.widget.pageindicator.TabPageIndicator;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

/**
 * 他人中心-论坛
 */
public class OtherPostMainActivity extends BaseFragmentActivity {

	public static final int MESSAGE_LISTVIEW_GET_DATA = 0;
	private int pageCount;
	private ViewPager myPostPager;
	private ArrayList<Fragment> fragmentsList;
	private OtherPostPagerAdapter mPagerAdapter;
	private TabPageIndicator mIndicator;
	private FrameLayout backLayout;
	private TextView titleTv;
	private Account account;
	// 请求数据
	private static int total;
	private boolean isLoadMore = false;
	private int pageSize = 20;
	private int currentPosition = 0;// pageView当前的位置

	private String id;

	// 魔方计数
	private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;
	/**
	 * One event code per pager page, indexed by page position; its four entries match the four
	 * fragments built in initView.
	 */
	private int[] mofangCount = new int[] { Config.OTHER_POST_LIST,
			Config.OTHER_REPLY_POST_LIST, Config.OTHER_PICK_POST_LIST,
			10820 };

	/**
	 * Names are added for the first three pages only; the travel page has no name entry.
	 */
	private void initMofangCountServiceBean() {
		mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
		mofangCountServiceBean.getNameList().add("他人中心-主帖列表");
		mofangCountServiceBean.getNameList().add("他人中心-回帖列表");
		mofangCountServiceBean.getNameList().add("他人中心-精华帖列表");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_post_other);
		// Without extras, id stays null and currentPosition stays 0, so the first page is
		// selected.
		if (getIntent().getExtras() != null) {
			Bundle data = getIntent().getExtras();
			id = data.getString("id");
			currentPosition = data.getInt("position");
		}
		OtherAccountUtil.getUserInfor(this, id,
				new OtherAccountUtil.GetInforHandler() {

					@Override
					public void onSuccess(int current, Account product) {
						account = product;
						// The title gets the display name only when the account fetch succeeds.
						titleTv.setText(account.getDisplayName() + "的论坛");
					}
				});
		// The service bean must exist before initView runs, because initView hands it to the pager
		// adapter.
		initMofangCountServiceBean();
		initView();
	}

	/**
	 * 初始化view
	 */
	private void initView() {
		backLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
		titleTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
		fragmentsList = new ArrayList<Fragment>();
		// This order fixes the tab order and must match the titles in OtherPostPagerAdapter and
		// the entries of mofangCount.
		fragmentsList.add(OtherPostFragment.newInstance("post", id));
		fragmentsList.add(OtherReplyPostFragment.newInstance(id));
		fragmentsList.add(OtherPostFragment.newInstance("excellent", id));
		fragmentsList.add(OtherPostFragment.newInstance("travel", id));
		myPostPager = (ViewPager) findViewById(R.id.post_viewpager);
		mIndicator = (TabPageIndicator) findViewById(R.id.post_indicator);
		mPagerAdapter = new OtherPostPagerAdapter(getSupportFragmentManager(),
				fragmentsList, this, mofangCountServiceBean);
		myPostPager.setAdapter(mPagerAdapter);
		mIndicator.setViewPager(myPostPager);
		mIndicator.setOnPageChangeListener(new PagerChangerListener());
		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				OtherPostMainActivity.this.onBackPressed();
			}
		});
		// Selects the start page through the indicator once the pager is attached to it.
		mIndicator.onPageSelected(currentPosition);
	}

	class PagerChangerListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int index) {

		}

		@Override
		public void onPageScrolled(int index, float position,
				int currentPositionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int index) {
			currentPosition = index;
			// 在滑动时统计魔方计数
			if (index < mofangCount.length) {
				Mofang.onExtEvent(OtherPostMainActivity.this,
						mofangCount[index], "page", null, 0, null, null, null);
			}
			if (null != mofangCountServiceBean) {
				FragmentEventUtil.onPageSelected(OtherPostMainActivity.this,
						mofangCountServiceBean, index);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Passes the page showing at pause time, so the statistics helper knows which page was
		// left.
		FragmentEventUtil.onPause(this, mofangCountServiceBean,
				myPostPager.getCurrentItem());
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (null != mofangCountServiceBean) {
			FragmentEventUtil.onResume(this, mofangCountServiceBean);
		}
		if (null != myPostPager) {
			// The current page index stays in range because the code table has one entry per page.
			Mofang.onExtEvent(this, mofangCount[myPostPager.getCurrentItem()],
					"page", null, 0, null, null, null);
		}
		CountUtils.incCounterAsyn(Config.COUNTER_PERSONAL_CENTER);
	}
}
