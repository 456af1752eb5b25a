/*
 * Shows two message pages in a swipeable pager: "replies to me" at index 0 and "praise to me" at
 * index 1. A state pager adapter serves them from a fixed fragment list that onCreate fills. Page
 * selection, adapter item creation, resume and pause all report to FragmentEventUtil with one
 * shared event bean, whose name list is filled in the same order as the pages. onResume also sends
 * a Mofang page event, picked from mofangCount by the current page index. A result with request
 * code 200 copies the returned position into the static reply fields.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mymessage;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.config.LibEnv;
import cn.com.fentara.android.bbs.common.widget.PagerIndicator;

import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

/**
 * 帖子回复列表
 */
public class MyMessageAcitivityNew extends FragmentActivity {

	private RelativeLayout app_top_banner_content;
	private TextView app_top_banner_left_text;
	private TextView app_top_banner_centre_text = null;
	private FrameLayout backLayout;
	private Fragment replyToMeFragment;
	private Fragment praiseToMeFragment;
	private ViewPager viewPager;
	private PostRepleyAdapter adapter;
	public PagerIndicator mIndicator;
	/**
	 * These fields are static, so their values outlive this activity instance. This class only
	 * writes them, in onActivityResult.
	 */
	public static int replyPosition = 0;
	public static boolean isReply = false;
	private ArrayList<Fragment> fragmentsList;
	private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;
	/**
	 * Indexed by pager position, in the same order as fragmentsList. If a page is added without
	 * extending this array, onResume reads past its end.
	 */
	private int[] mofangCount = new int[] {LibConfig.MY_POST_REPLY_LIST,LibConfig.PRAISE_TO_ME};
	private int currentPosition = 0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lib_my_message_activity_new);
		fragmentsList = new ArrayList<Fragment>();
		replyToMeFragment = ReplyToMeFragment.newInstance();
		praiseToMeFragment = PraiseToMeFragment.newInstance();
		
		fragmentsList.add(replyToMeFragment);
		fragmentsList.add(praiseToMeFragment);
		
		
		// The bean is created before initView attaches the adapter and page listener, so getItem
		// and onPageSelected both see a non-null bean.
		initMofangCountServiceBean();
		initView();
		setLister();
		initData();
	}

	private void initMofangCountServiceBean(){
		mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
		// Names are added in page order: index 0 is the reply list and index 1 is the praise page.
		mofangCountServiceBean.getNameList().add("我的-帖子回复列表");
		mofangCountServiceBean.getNameList().add("我的-赞我的页");
	}
	
	private void initView() {
		
		app_top_banner_content = (RelativeLayout) this.findViewById(R.id.app_top_banner_content);
		backLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
		app_top_banner_left_text = (TextView) this.findViewById(R.id.app_top_banner_left_text);
		app_top_banner_centre_text = (TextView) this.findViewById(R.id.app_top_banner_centre_text);
		app_top_banner_centre_text.setText("帖子回复");
		
		viewPager = (ViewPager) findViewById(R.id.repley_message_viewpager);
		mIndicator = (PagerIndicator) findViewById(R.id.repley_message_indicator);
		
		
		app_top_banner_content.setBackgroundColor(Color.parseColor("#f5f5f5"));
		app_top_banner_left_text.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
		setBackIconDrawleft(app_top_banner_left_text, R.drawable.black_back_arrow);
		app_top_banner_centre_text.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
		
		adapter = new PostRepleyAdapter(this.getSupportFragmentManager());
		
		// A pending praise count marks the praise tab at index 1 and is then reset to zero, so
		// each count shows the mark only once. onPageSelected clears the mark when page 1 is
		// opened.
		if(LibEnv.praiseNum > 0){
			mIndicator.setPoint(1,true);
			LibEnv.praiseNum = 0;
		}
		viewPager.setAdapter(adapter);
		mIndicator.setHost(viewPager);
		viewPager.addOnPageChangeListener(new PagerChangerListener());
		
		backLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		
	}
	private void setLister() {
		
	}
	
	private void initData() {
	}
	

	class PagerChangerListener implements ViewPager.OnPageChangeListener{

		@Override
		public void onPageScrollStateChanged(int state) {
		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			currentPosition = position;
			if(mofangCountServiceBean != null)
				FragmentEventUtil.onPageSelected(MyMessageAcitivityNew.this,mofangCountServiceBean, position);
			// Only page 1 has a marker to clear; selecting page 0 just records and reports the
			// position.
			switch (position) {
			case 1:
				mIndicator.setPoint(1, false);
				break;
			default:
				break;
			}
		}
		
	}

	class PostRepleyAdapter extends FragmentStatePagerAdapter {
		
		public PostRepleyAdapter(FragmentManager fm) {
			super(fm);
		}
		
		@Override
		public Fragment getItem(int position) {
			// FragmentStatePagerAdapter calls getItem whenever it needs to build a fragment for a
			// position, which can happen again after it has discarded the page's state. Each call
			// is reported, and the same list instance is returned.
			FragmentEventUtil.onGetItem(MyMessageAcitivityNew.this,mofangCountServiceBean, position);
			return fragmentsList.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Any position other than 0 or 1 gets an empty title.
			String title = "";
			switch (position) {
			case 0:
				title = "回复我的";
				break;
			case 1:
				title = "赞我的";
				break;
			default:
				break;
			}
			return title;
		}

		@Override
		public int getCount() {
			return fragmentsList == null ? 0 : fragmentsList.size();
		}
	}
	
	// 设置返回图标到左边文字
	private void setBackIconDrawleft(TextView backTextview, int resId) {
		Drawable drawable = makeBackIcon(resId);
		// Puts the icon to the left of the text at its intrinsic size, with no top, right or
		// bottom drawable.
		backTextview.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	}

	private Drawable makeBackIcon(int drawableInt) {
		Drawable drawable = getResources().getDrawable(drawableInt);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		return drawable;
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if(mofangCountServiceBean != null)
			FragmentEventUtil.onResume(this,mofangCountServiceBean);
		if (viewPager != null) {
			// getCurrentItem is 0 or 1 with two pages, so it selects MY_POST_REPLY_LIST or
			// PRAISE_TO_ME as the event id.
			Mofang.onExtEvent(this, mofangCount[viewPager.getCurrentItem()], "page", null, 0, null, null, null);
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Reports the page that was showing when the activity left the foreground.
		FragmentEventUtil.onPause(this,mofangCountServiceBean,viewPager.getCurrentItem());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	  super.onActivityResult(requestCode, resultCode, data);
	  // Only request code 200 with result data is handled. A missing "pos" defaults to -1, which
	  // is rejected, so replyPosition only ever takes values of 0 or more. For example, pos 3 sets
	  // replyPosition to 3 and isReply to true.
	  if(requestCode == 200 && data != null){
			int position = data.getIntExtra("pos", -1);
			if(position > -1){
				replyPosition = position;
				isReply = true;
			}
	  }
	} 
}
