/*
 * Hosts a tabbed ViewPager of favorites lists, with one fragment per title from the
 * app_favorate_channel string array, and drives those fragments by posting message codes to their
 * handlers. The edit button toggles a static editing flag that fragments read through isEditing().
 * Each toggle posts UPDATE_ALL_FRAGMENT to every created fragment, and leaving edit mode first
 * posts SYCHRO_SPACIAL_FRAGEMENT so each fragment syncs its removed items. The adapter builds
 * FavorateArticleFragment for titles in containImgChannel and FavoratePostsFragment for the rest,
 * keeping each in fragments so sendMessageToFragment can reach it. Page selection, pause and
 * resume are reported to FragmentEventService through a bean that names each channel.
 */
package cn.com.fentara.android.browser.module.favorate;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.service.FragmentEventService;
import cn.com.fentara.android.common.ui.SimpleToast;

import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

public class FavorateMainActivity extends BaseFragmentActivity {
	/**
	 * These codes are the msg.what values that the fragments' update handlers switch on, so each
	 * must stay distinct; FavoratePostsFragment handles 0, 1, 2 and 5.
	 */
	public static final int UPDATE_ALL_FRAGMENT = 0;//通知所有fragement更新UI
	public static final int SYCHRO_SPACIAL_FRAGEMENT = 1;//通知所有需要同步的fragment 与服务器同步数据
	public static final int SYCHRO_COMPLETED = 2;//同步完成
	public static final int DELETE_ARTICLE_MESSAGE = 3;//从图文列表里删除拿条数据
	public static final int DELETE_CARMODEL_MESSAGE = 4;//从车型列表里删除拿条数据
	public static final int DELETE_POSTS_MESSAGE = 5;//从帖子列表里删除拿条数据
	public static final int LOAD_LOCAL_COMPLETED = -1;//加载本地完成
	/**
	 * Static so fragments can read it without a reference to this activity; because it outlives
	 * the instance, onPause resets it.
	 */
	private static boolean isEditing = false;
	/**
	 * getItem and sendMessageToFragment both use this list to pick the fragment class, so they
	 * must agree or the cast in sendMessageToFragment throws ClassCastException.
	 */
	private static List<String> containImgChannel = new ArrayList<String>();
	static{
		containImgChannel.add("文章");
		containImgChannel.add("车系");
		containImgChannel.add("车型");
	}
	/**
	 * Sizes the fragments array, which getItem indexes by positions up to titles.length - 1, so
	 * the channel array must hold at most this many titles.
	 */
	private static final int FRAGMENT_COUNT = 5;
	protected static final String TAG = "FavorateMainActivity";
	private TextView editView;
	private ImageButton backIv;
	private PagerAdapter pagerAdapter;
	private TabPageIndicator tabPageIndicator;
	private ViewPager viewPager;
	private RelativeLayout relativeLayout_banner;
	private Fragment[] fragments;
	private String[] titles;
	private FragmentEventService.FragmentEventServiceBean serviceBean;
	
	public static boolean isEditing() {
		return isEditing;
	}
	
	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			int id = view.getId();
			if (id == R.id.app_back_white) {
				onBackPressed();
			} else if (id == R.id.app_favorate_edit) {
				// Entering edit mode only flips the label and flag; leaving it posts the sync code
				// before the refresh below, so removals are sent before lists redraw.
				if (!isEditing) {
					editView.setText("完成");
					SimpleToast.show(FavorateMainActivity.this, "编辑状态", 1);
					isEditing = true;
				} else {
					editView.setText("编辑");
					SimpleToast.show(FavorateMainActivity.this, "编辑完成", 1);
					isEditing = false;
					sychroAllData();
				}
				notifyAllFragment();
			}
		}
	};
	
	private void notifyAllFragment(){
		sendMessageToFragment(UPDATE_ALL_FRAGMENT);
	}
	
	private void sychroAllData(){
		sendMessageToFragment(SYCHRO_SPACIAL_FRAGEMENT);
	}
	/**
	 * 发送消息给指定的handler去处理
	 * @param what
	 */
	private void sendMessageToFragment(int what){
		// Null slots are pages whose fragment was never created and are skipped; the tag read here
		// is the argument set in getItem.
		for(int i=0;i<FRAGMENT_COUNT;i++){
			if(fragments[i] != null){
				String fragementTag = fragments[i].getArguments().getString("fragmenttag");
				if(containImgChannel.contains(fragementTag)){
					((FavorateArticleFragment)fragments[i]).getUpdateListViewhandler().sendEmptyMessage(what);
				}else{
					((FavoratePostsFragment)fragments[i]).getUpdateListViewhandler().sendEmptyMessage(what);
				}
			}
		}
	}

	/**
	 * Adds one name per title in title order, so name i belongs to page i; it needs titles loaded
	 * first, which onCreate does.
	 */
	public void initServiceBean() {
		serviceBean = new FragmentEventService.FragmentEventServiceBean();
		for (int i = 0, len = titles.length; i < len; i++) {
			serviceBean.getNameList().add("信息中心-" + titles[i] + "收藏");
		}
	}
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.app_favorate);
		// Loaded before initServiceBean and the adapter because both read titles.
		titles = getResources().getStringArray(R.array.app_favorate_channel);
		initServiceBean();
		fragments = new Fragment[FRAGMENT_COUNT];
		backIv = (ImageButton) findViewById(R.id.app_back_white);
		editView = (TextView) findViewById(R.id.app_favorate_edit);
		relativeLayout_banner = (RelativeLayout) findViewById(R.id.relativeLayout_banner);
		SkinUtils.setTopBannerSkin(this, relativeLayout_banner,
				"app_top_banner_layout_background.png");
		SkinUtils.setSkin(this, editView, "bbs_search_confirm_bg.png");
		SkinUtils.setSkin4Src(this, backIv, "app_back_white.png");
		backIv.setOnClickListener(clickListener);
		editView.setOnClickListener(clickListener);
		pagerAdapter = new PagerAdapter(getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(pagerAdapter);
		tabPageIndicator = (TabPageIndicator) findViewById(R.id.indicator);
		tabPageIndicator.setViewPager(viewPager);
		// Opens on the tab titled "车系" and records that index as the default; if no title matches,
		// the pager stays on page 0, and if several match, the last one wins.
		for (int i = 0, len = titles.length; i < len; i++) {
			if ("车系".equals(titles[i])) {
				Log.d("yzh", "" + i);
				tabPageIndicator.setCurrentItem(i);
				serviceBean.setViewPagerDefaultPosition(i);
			}
		}

		// Only onPageSelected does work; it reports the new position to FragmentEventService.
		tabPageIndicator
				.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

					@Override
					public void onPageSelected(int position) {
						FragmentEventService.onPageSelected(FavorateMainActivity.this, serviceBean, position);
					}

					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					}

					@Override
					public void onPageScrollStateChanged(int state) {
					}
				});
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Edit mode is dropped here without posting the sync code, so only UPDATE_ALL_FRAGMENT
		// reaches the fragments.
		isEditing = false;
		editView.setText("编辑");
		FragmentEventService.onPause(this, serviceBean, viewPager.getCurrentItem());
		notifyAllFragment();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		FragmentEventService.onResume(this, serviceBean);
	}

	/**
	 * Fills the pager from titles and records each fragment in the activity's fragments array.
	 */
	private class PagerAdapter extends FragmentPagerAdapter {
		public PagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return titles.length;
		}

		@Override
		public Fragment getItem(final int position) {
			// Each position gets its fragment once; the fragmenttag argument is what
			// sendMessageToFragment and the fragment's onCreate read.
			if (fragments[position] == null) {
				if (containImgChannel.contains(titles[position])) {
					fragments[position] = new FavorateArticleFragment();
					Bundle bundle = new Bundle();
					bundle.putString("fragmenttag", titles[position]);
					fragments[position].setArguments(bundle);
				} else {
					fragments[position] = new FavoratePostsFragment();
					Bundle bundle = new Bundle();
					bundle.putString("fragmenttag", titles[position]);
					fragments[position].setArguments(bundle);
				}
			}
			FragmentEventService.onGetItem(FavorateMainActivity.this, serviceBean, position);
			return fragments[position];
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Fragment fragment = (Fragment) super.instantiateItem(container, position);
			fragments[position] = fragment;
			return fragment;
		}

		@Override
		public CharSequence getPageTitle(final int position) {
			// Because position is always below getCount, the modulo leaves it unchanged, e.g.
			// position 2 of 5 titles gives titles[2].
			return titles[position % titles.length];
		}
	}
}
