/*
 * Hosts the community screen: a ViewPager with two tabs, a forum list and recently viewed posts,
 * driven by a TabPageIndicator. The top-right button acts as search on the first tab and as
 * "clear" on the second, and setTopRight swaps its look whenever the page changes. onCreate loads
 * the root forum and builds the page-name bean that FragmentEventService receives on page
 * selection, item creation, resume and pause. Clearing history goes through two threads and two
 * handlers: a worker checks for records and posts 1 or 2; on 1 a confirmation dialog starts a
 * delete thread, which posts 3 to handlerDel to refresh the history page.
 */
package cn.com.fentara.android.browser.module.onlinebbs;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.BaseMultiImgFragment;
import cn.com.fentara.android.browser.module.autobbs.bbs.AutoBbsBbsJsonParseUtil;
import cn.com.fentara.android.browser.module.autobbs.bbs.model.Forum;
import cn.com.fentara.android.browser.module.onlinebbs.history.OnlineBBSForumHistoryFragment;
import cn.com.fentara.android.browser.module.onlinebbs.list.OnlineBBSForumListFragment;
import cn.com.fentara.android.browser.module.onlinebbs.search.OnlineBBSSearchActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.service.FragmentEventService;
import cn.com.fentara.android.common.ui.SimpleToast;

import com.viewpagerindicator.TabPageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线社区主界面
 */
public class OnlineBBSMainFragment extends BaseMultiImgFragment {
	private ViewPager viewPager;
	private TabPageIndicator indicator;
	/**
	 * 顶部右下角按钮
	 */
	private RelativeLayout topRightBg;
	private ImageView topRightImg;
	private TextView topRightText;
	/**
	 * Index order matches the pager positions used by getItem, setTopRight and the click listener;
	 * its length is the page count.
	 */
	private String[] titles = new String[]{"论坛列表", "最近浏览"};
	/**
	 * Page names reported to FragmentEventService, in the same order as titles.
	 */
	private String[] names = new String[]{"论坛-论坛列表", "最近浏览"};
	private OnLineBBSMainPagerAdapter adapter;
	/**
	 * Receives every fragment getItem creates.
	 */
	private ArrayList<Fragment> fragments;
	private Forum forum;
	private FragmentEventService.FragmentEventServiceBean mofangCountServiceBean;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built first so the bean exists before onResume, getItem and page selection report to
		// FragmentEventService.
		initMofangCountServiceBean();
		// Runs synchronously inside onCreate; forum must be set before getItem(0) puts it into the
		// list page's arguments and before search passes it on.
		getData();
		// The child fragment manager keeps the pages nested under this fragment; handlerDel
		// searches the same manager.
		adapter = new OnLineBBSMainPagerAdapter(getChildFragmentManager());
		fragments = new ArrayList<Fragment>();
	}
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		//使用页面指示器的主题加载布局
		View view = inflater.cloneInContext(new ContextThemeWrapper(getActivity().getApplicationContext(), R.style.Theme_PageIndicatorDefaults))  
                .inflate(R.layout.online_bbs_main, null);
		initView(view);
		return view;
	}
	private void initView(View view) {
		RelativeLayout topBgalayout = (RelativeLayout) view.findViewById(R.id.online_bbs_top_layout);
		SkinUtils.setTopBannerSkin(getActivity(), topBgalayout, "app_top_banner_layout_background.png");
		topRightBg = (RelativeLayout) view.findViewById(R.id.online_bbs_top_right_layout);
		ImageView topCentreImage = (ImageView) view.findViewById(R.id.online_bbs_top_centre_image);
		topCentreImage.setImageResource(R.drawable.app_bbs_name);
		topRightImg = (ImageView) view.findViewById(R.id.online_bbs_top_right_image);
		topRightText = (TextView) view.findViewById(R.id.online_bbs_top_right_text);
		// Same view id as topRightBg, so the click listener sits on the view whose layout
		// setSearch and setClear change.
		RelativeLayout topRightBtn = (RelativeLayout) view.findViewById(R.id.online_bbs_top_right_layout);
		topRightBtn.setOnClickListener(clickListener);
		viewPager = (ViewPager) view.findViewById(R.id.online_bbs_main_viewpager);
		indicator = (TabPageIndicator) view.findViewById(R.id.online_bbs_main_indicator);
		viewPager.setAdapter(adapter);
		indicator.setViewPager(viewPager);
		indicator.setCurrentItem(0);
		// The listener is registered on the indicator, which was bound to the pager just above.
		indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int arg0) {
				setTopRight();
				if(mofangCountServiceBean!=null){
					FragmentEventService.onPageSelected(getActivity(), mofangCountServiceBean, arg0);
				}
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});
		// Sets the button for the starting page, since no selection event arrives for the page
		// shown first.
		setTopRight();
	}
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if(v.getId() == R.id.online_bbs_top_right_layout){
				// Page 0 opens search and page 1 asks to clear history; any other position does
				// nothing.
				if(viewPager.getCurrentItem() == 0){
					search();
				}else if(viewPager.getCurrentItem() == 1){
					clearUpHistory();
				}
			}
		}
	};
	private void clearUpHistory(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Only checks for records, off the main thread; the answer reaches the UI as
				// message 1 (records exist) or 2 (none).
				List<ReadHistory> list = ReadHistoryUtil.getReadByTimeAsc(1);
				if(list != null && !list.isEmpty()){
					handler.sendEmptyMessage(1);
				}else{
					handler.sendEmptyMessage(2);
				}
			}
		}).start();
	}
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler(){
		@SuppressLint("HandlerLeak")
		public void handleMessage(Message msg) {
			if(msg != null){
				if(msg.what == 1){
					AlertDialog alert = new AlertDialog.Builder(getActivity()).
							setTitle("确认").setMessage("确认清空最近浏览内容 ？").
							setPositiveButton("确认", 
									new  DialogInterface.OnClickListener(){  
										@Override  
										public void onClick(DialogInterface dialogInterface, int i) {  
											// The delete also runs off the main thread; message 3
											// asks handlerDel to refresh the history page
											// afterwards.
											new Thread(new Runnable() {
												public void run() {
													ReadHistoryUtil.delAllRecord(1);	
													handlerDel.sendEmptyMessage(3);
												}
											}).start();
										}
									}).setNegativeButton("取消",
											new  DialogInterface.OnClickListener(){  
												@Override  
												public void onClick(DialogInterface dialogInterface, int i){  
													// Cancelling only dismisses the dialog; no records
													// are touched.
													dialogInterface.cancel();
												}
											}).create();
					alert.show();
				}else if(msg.what == 2){
					SimpleToast.show(getActivity(), "暂无浏览记录", 0);
				}
			}
		};
	};
	private Handler handlerDel = new Handler(){
		public void handleMessage(Message msg){
			if(msg != null){
				// The history page is looked up in the pager's fragment manager, which also holds
				// the pages it restored without calling getItem.
				if(msg.what==3){
					for (Fragment fragment : getChildFragmentManager().getFragments()) {
						if (fragment instanceof OnlineBBSForumHistoryFragment) {
							((OnlineBBSForumHistoryFragment) fragment).notifyDataSetChanged();
						}
					}
				}
			}
		}
	};
	@Override
	public void onResume() {
		super.onResume();
		FragmentEventService.onResume(getActivity(), mofangCountServiceBean);
	}
	@Override
	public void onPause() {
		super.onPause();
		// The current page index is passed so the pause event is attributed to the visible tab.
		FragmentEventService.onPause(getActivity(), mofangCountServiceBean, viewPager.getCurrentItem());
	}
	private void setTopRight(){
		// Guards calls made before initView has assigned the pager.
		if(viewPager != null){
			if(viewPager.getCurrentItem() == 0){
				setSearch();
			}else if(viewPager.getCurrentItem() == 1){
				setClear();
			}
		}
	}
	/**
	 * Search state: the button hugs the parent's right edge with no margin and shows the search
	 * icon instead of text.
	 */
	private void setSearch(){
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		layoutParams.rightMargin = 0;
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		topRightBg.setLayoutParams(layoutParams);
		topRightImg.setVisibility(View.VISIBLE);
		topRightText.setVisibility(View.GONE);
		topRightImg.setImageResource(R.drawable.app_search_logo);
	}
	/**
	 * Clear state: the button's left and right edges are aligned to the text view, so the touch
	 * area matches the "清空" label.
	 */
	private void setClear(){
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
		layoutParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.online_bbs_top_right_text);
		layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.online_bbs_top_right_text);
		topRightBg.setLayoutParams(layoutParams);
		topRightImg.setVisibility(View.GONE);
		topRightText.setVisibility(View.VISIBLE);
		topRightText.setBackgroundResource(R.drawable.app_right_btn_background);
		topRightText.setText("清空");
	}
	/**
	 * Hands the root forum loaded in getData to the search screen under the key "forum".
	 */
	private void search(){
		Bundle bundle = new Bundle();
		bundle.putSerializable("forum", forum);
		IntentUtils.startActivity(getActivity(), OnlineBBSSearchActivity.class, bundle);
	}
	private class OnLineBBSMainPagerAdapter extends FragmentPagerAdapter {
		public OnLineBBSMainPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		@Override
		public CharSequence getPageTitle(int position) {
			if(titles != null){
				// Positions past the end of titles get an empty title.
				return titles.length > position ? titles[position] : "";
			}
			return "";
		}
		@Override
		public int getCount() {
			return titles != null ? titles.length : 0;
		}
		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			Bundle bundle = new Bundle();
			// getCount is 2 here, so only positions 0 and 1 arrive; the list page receives the
			// root forum under "forum", the history page no arguments.
			if(position == 0){
				fragment = new OnlineBBSForumListFragment();
				bundle.putSerializable("forum", forum);
				fragment.setArguments(bundle);
			}else if(position == 1){
				fragment = new OnlineBBSForumHistoryFragment();
			}
			fragments.add(fragment);
			// Reports each page creation with its position.
			FragmentEventService.onGetItem(getActivity(), mofangCountServiceBean, position);
			return fragment;
		}
		
	}
	private void getData(){
		AutoBbsBbsJsonParseUtil autoBbsBbsJsonParseUtil = AutoBbsBbsJsonParseUtil.getInstance(getActivity());
		// The URL is set on the shared instance before the root forum is requested from it.
		autoBbsBbsJsonParseUtil.setUrl(Interface.BBS_ALL_FORUM);
		forum = autoBbsBbsJsonParseUtil.getRootForum();
	}
	private void initMofangCountServiceBean() {
		mofangCountServiceBean = new FragmentEventService.FragmentEventServiceBean();
		int length = names.length;
		// Names are copied in order, so list index i corresponds to pager position i.
		for (int i = 0; i < length; i++) {
			mofangCountServiceBean.getNameList().add(names[i]);
		}
	}
}
