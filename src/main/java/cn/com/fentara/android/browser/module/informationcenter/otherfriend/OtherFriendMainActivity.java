/*
 * Hosts another user's two lists as OtherFriendFragment tabs in a ViewPager with a tab indicator:
 * the "friend" list first, then "fans". The user id and name come from the intent extras "id" and
 * "name". The id goes into both fragments and the name into the title. Page switches, pause and
 * resume report statistics events through the current tab index. That index selects from the event
 * bean's name list and from mofangCount, so both must keep the tab order.
 */
package cn.com.fentara.android.browser.module.informationcenter.otherfriend;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.widget.pageindicator.TabPageIndicator;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

/**
 * 
 * 好友总页面
 */
public class OtherFriendMainActivity extends BaseFragmentActivity {

	private FrameLayout backLayout;
	private TextView titleTv;
	// 对应自定义的摸方统计项
	private int[] mofangCount = { Config.OTHER_FOCUS_LIST,
			Config.OTHER_FANS_LIST };
	private ViewPager myFriendPager;
	private TabPageIndicator mIndicator;

	private OtherFriendPagerAdapter mPagerAdapter;

	private ArrayList<Fragment> fragmentsList;

	private OtherFriendFragment friendFragment;
	private OtherFriendFragment fansFragment;

	// Fragment当前位置
	private int currentPosition = 0;
	// 他人id
	private String id;
	// 分页总数
	private int pageCount;
	private boolean isLoadMore = false;
	private int pageSize = 20;

	private static int total;
	// 用于Fragment页面的人物名字
	private String nickName;
	
	/*
	 * 对应上方Tab的MoFangId
	 */
	private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;

	/*
	 * 初始化魔方
	 */
	private void initMofangCountServiceBean() {
		mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
		// The names follow the tab order: index 0 is the followed list and 1 is the fans list.
		mofangCountServiceBean.getNameList().add("他人中心-关注列表");
		mofangCountServiceBean.getNameList().add("他人中心-粉丝列表");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_friend);

		// Without extras, id and nickName stay null.
		if (getIntent().getExtras() != null) {
			Bundle bundle = getIntent().getExtras();
			id = bundle.getString("id");
			nickName = bundle.getString("name");
		}

		fragmentsList = new ArrayList<Fragment>();
		// Both tabs are built up front and kept in fragmentsList, which the pager adapter hands
		// out by index.
		friendFragment = OtherFriendFragment.newInstance(
				"friend", id);
		fansFragment = OtherFriendFragment.newInstance("fans",
				id);

		fragmentsList.add(friendFragment);
		fragmentsList.add(fansFragment);
		
		// The event bean must exist before initView, because the pager adapter is constructed with
		// it.
		initMofangCountServiceBean();
		initView();
	}

	private void initView() {
		
		backLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
		titleTv = (TextView) findViewById(R.id.app_top_banner_centre_text);

		myFriendPager = (ViewPager) findViewById(R.id.friend_viewpager);
		mIndicator = (TabPageIndicator) findViewById(R.id.friend_indicator);
		mPagerAdapter = new OtherFriendPagerAdapter(getSupportFragmentManager(), fragmentsList, this, mofangCountServiceBean);
		myFriendPager.setAdapter(mPagerAdapter);

		mIndicator.setViewPager(myFriendPager);
		mIndicator.setOnPageChangeListener(new PagerChangerListener());

		titleTv.setText(nickName + "的好友");
		
		backLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	/* 添加Page切换监听 */
	class PagerChangerListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset,
				int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			// currentPosition only records the tab; the statistics calls in onPause and onResume
			// read the pager's current item instead.
			currentPosition = position;
			if (mofangCountServiceBean != null) {
				FragmentEventUtil.onPageSelected(
						OtherFriendMainActivity.this,
						mofangCountServiceBean, position);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		/* 统计点的Pause事件 */
		FragmentEventUtil.onPause(this, mofangCountServiceBean,
				myFriendPager.getCurrentItem());
	}

	@Override
	protected void onResume() {
		super.onResume();

		/* 统计点的Resume事件 */
		if (mofangCountServiceBean != null) {
			FragmentEventUtil.onResume(this, mofangCountServiceBean);
		}
		if (myFriendPager != null) {
			// The current tab index picks the statistics id from mofangCount, so the array needs
			// one entry per tab, in tab order.
			Mofang.onExtEvent(this, mofangCount[myFriendPager.getCurrentItem()],
					"page", null, 0, null, null, null);
		}

		// The counter goes up on every resume, including returns to this screen from others.
		CountUtils.incCounterAsyn(Config.COUNTER_PERSONAL_CENTER);
	}
	
	public static final int MESSAGE_LISTVIEW_GET_DATA = 0;
}
