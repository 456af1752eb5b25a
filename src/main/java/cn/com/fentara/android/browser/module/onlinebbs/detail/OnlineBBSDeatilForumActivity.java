/*
 * Hosts a forum's detail screen as two tabs in a ViewPager with a TabPageIndicator: a hot-posts
 * page and a board-list page. The pager adapter creates both from the forum passed in the intent.
 * The names array runs parallel to titles and is loaded into a FragmentEventService bean, which
 * receives getItem, page-selected, pause and resume events with the current tab index. The top bar
 * shows the forum name, opens search with toSearchForum, or goes back, and onResume bumps a
 * counter looked up from bbsId.
 */
package cn.com.fentara.android.browser.module.onlinebbs.detail;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.BaseMultiImgActivity;
import cn.com.fentara.android.browser.module.autobbs.bbs.model.Forum;
import cn.com.fentara.android.browser.module.onlinebbs.OnlineBBSService;
import cn.com.fentara.android.browser.module.onlinebbs.search.OnlineBBSSearchActivity;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.service.FragmentEventService;

import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;

public class OnlineBBSDeatilForumActivity extends BaseMultiImgActivity{

	/**
	 * Indexes 0 and 1 line up with the two fragments built in getItem and with names.
	 */
	private String[] titles = new String[]{"热门帖子","版块列表"};
	private ArrayList<Fragment> fragments;
	private OnLineBBSMainPagerAdapter adapter;
	private ViewPager viewPager;
	private TabPageIndicator indicator;
	private Forum forum;
	private Forum toSearchForum;
	private String bbsId;
	
	private FragmentEventService.FragmentEventServiceBean mofangCountServiceBean;
	private String[] names = {"论坛-(热门)帖子列表","论坛-版块列表"};
		
	private void getData(){
		// Reads forum, toSearchForum and bbsId from the intent extras; each stays null if the
		// extras are absent.
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			forum = (Forum) bundle.get("forum");
			toSearchForum = (Forum) bundle.get("toSearchForum");
			bbsId = bundle.getString("bbsId");
		}
	}

	/**
	 * Fills the bean's name list from names in order, so event index i refers to names[i].
	 */
	private void initMofangCountServiceBean() {
		mofangCountServiceBean = new FragmentEventService.FragmentEventServiceBean();
		int length = names.length;
		for(int i = 0; i < length; i++) {
			mofangCountServiceBean.getNameList().add(names[i]);
		}
	}
	
	private void initView(View view){
		SkinUtils.setTopBannerSkin(this, (RelativeLayout) findViewById(R.id.online_bbs_detail_activity_top), "app_top_banner_layout_background.png");
		((TextView)view.findViewById(R.id.car_top_centre_text)).setText(forum.getPname() != null ? forum.getPname() : "");
		OnlineBBSDeatilForumClickListener listener = new OnlineBBSDeatilForumClickListener();
		((ImageView)view.findViewById(R.id.car_top_right_image)).setImageResource(R.drawable.app_search_logo);
		view.findViewById(R.id.car_top_right_layout).setOnClickListener(listener);
		view.findViewById(R.id.car_top_left_layout).setOnClickListener(listener);
		
		
		viewPager = (ViewPager) view.findViewById(R.id.online_bbs_detail_activity_viewpager);
		indicator = (TabPageIndicator) view.findViewById(R.id.online_bbs_detail_activity_indicator);
		
		view.findViewById(R.id.car_top_right_layout).setOnClickListener(listener);
		
		viewPager.setAdapter(adapter);
		indicator.setViewPager(viewPager);
		indicator.setCurrentItem(0);
		// The listener is attached to the indicator after setViewPager and reports each selected
		// tab index to the tracking bean.
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				if (mofangCountServiceBean != null) {
					FragmentEventService.onPageSelected(OnlineBBSDeatilForumActivity.this, mofangCountServiceBean, position);
				}
			}
			
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
	}
	
	private void toSearch(){
		Bundle b = new Bundle();
		b.putSerializable("forum", toSearchForum);
		IntentUtils.startActivity(this, OnlineBBSSearchActivity.class, b);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The bean must exist before the pager asks for fragments, because getItem reports to it.
		initMofangCountServiceBean();
		adapter = new OnLineBBSMainPagerAdapter(getSupportFragmentManager());
		fragments = new ArrayList<Fragment>();
		// Inflating through a clone of the inflater, themed with the page-indicator style, lets
		// the TabPageIndicator in the layout pick up that theme.
		ContextThemeWrapper newContext = new ContextThemeWrapper(getApplicationContext(), R.style.Theme_PageIndicatorDefaults);
		LayoutInflater localInflater = getLayoutInflater().cloneInContext(newContext);
		View view = localInflater.inflate(R.layout.online_bbs_detail_activity, null);
		getData();
		setContentView(view);
		initView(view);
	}
	
	 @Override
	public void onPause() {
		 super.onPause();
		 // Reports the tab that is showing when the screen leaves the foreground.
		 FragmentEventService.onPause(this, mofangCountServiceBean, viewPager.getCurrentItem());
	}
	 @Override
	protected void onResume() {
		super.onResume();
		FragmentEventService.onResume(this, mofangCountServiceBean);
		int counter = OnlineBBSService.getCounter(bbsId);
		// getCounter returns -1 when bbsId has no counter; any other value is incremented
		// asynchronously.
		if (-1 != counter) {
			CountUtils.incCounterAsyn(counter);
		} 
	}

	private class OnLineBBSMainPagerAdapter extends FragmentPagerAdapter{

		public OnLineBBSMainPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return titles != null ? titles.length : 0;
		}

		@Override
		public Fragment getItem(int position) {
			// FragmentPagerAdapter calls getItem when it needs a new fragment for a position, so
			// each new instance is recorded in fragments and reported to the bean.
			Fragment fragment = null;
			Bundle bundle = new Bundle();
			if(position == 0){
				fragment = new OnlineBBSHotPosterFragment();
				// The hot-posts page gets the forum's pid as a long under "id", and the board list
				// gets the whole forum under "forum". With no forum, both get an empty bundle.
				if(forum != null)
					bundle.putLong("id",forum.getPid() );
			}else if(position == 1){
				fragment = new OnlineBBSBlockListFragment();
				if(forum != null)
					bundle.putSerializable("forum", forum);
			}
			fragment.setArguments(bundle);
			fragments.add(fragment);
			FragmentEventService.onGetItem(OnlineBBSDeatilForumActivity.this, mofangCountServiceBean, position);
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			// Positions beyond titles get an empty title.
			return titles != null ? (titles.length > position ? titles[position] : "") : "";
		}
		
	}
	
	
	private class OnlineBBSDeatilForumClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			int id = v.getId();
			// The right top-bar area opens search, and the left one acts as back.
			if(id == R.id.car_top_right_layout){
				toSearch();
			}else if(id == R.id.car_top_left_layout){
				OnlineBBSDeatilForumActivity.this.onBackPressed();
			}
		}
	}
}
