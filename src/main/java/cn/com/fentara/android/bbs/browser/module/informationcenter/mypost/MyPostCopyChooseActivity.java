/*
 * Screen where the user picks a target forum to copy a post to, or to move it to when called from
 * activity 110. onCreate builds the views, loads read history, and picks the tab set and fragments
 * from whether any history exists. It then fills a PostSendBean from the intent extras and the
 * local draft store. setBbsId is the public entry for a chosen forum. It either returns the forum
 * as an activity result or confirms with a dialog and then calls send, which submits the shared
 * PostSendBean and closes the screen.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mypost;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.dao.PostsDaoNew;
import cn.com.fentara.android.bbs.browser.module.model.ReadHistory;
import cn.com.fentara.android.bbs.browser.module.bbs.BbsCollectForumFragment;
import cn.com.fentara.android.bbs.browser.module.bbs.BbsReadHistoryFragment;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.common.BBSBaseFragment;
import cn.com.fentara.android.bbs.browser.module.bbs.common.BBSViewPager;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsPostAsyncService;
import cn.com.fentara.android.bbs.browser.module.bbs.widget.SendPostToast;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.DisplayUtils;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.bbs.common.widget.PagerIndicator;
import cn.com.fentara.android.bbs.browser.module.postedit.PostSendBean;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择复制帖子的目标论坛
 */
public class MyPostCopyChooseActivity extends FragmentActivity {
    private RelativeLayout app_top_banner_content;
	private BBSViewPager viewPager;
	private PagerIndicator pageIndicator;
	/**
	 * Static, so it is shared by every instance and outlives the activity; onPageSelected sets it
	 * to the last selected page index.
	 */
	public static int latestCurrentItem = -1;
	private Adapter adapter;
	private Context mContext;
	/**
	 * Read history from ReadHistoryUtil.getUnCollectedRead4Size; a non-empty list adds the "最近浏览"
	 * tab.
	 */
	private List<ReadHistory> readHistories;
	private boolean hadHistories;
	private FrameLayout backLayout;
	private TextView app_top_banner_left_text,postTitle;
    private List<Fragment> fragments;
	
	public BBSViewPager getViewPager(){
		return viewPager;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters: initView creates the fragment list and indicator that
		// initLatestRecordLabel fills, and postSendBean must exist before initIntent writes into
		// it and initData reads its topic id.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lib_bbs_find);
		mContext = this;
		initView();
		readHistories = ReadHistoryUtil.getUnCollectedRead4Size(mContext);
		if(readHistories != null && readHistories.size()>0){
			hadHistories = true;
		}
		else{
			hadHistories = false;
		}
		initLatestRecordLabel();
		postSendBean = new PostSendBean();
		initIntent();
		initData();
	}
	
	private String[] mOtherTabName;
		
	//假如要添加论坛的tab,在array中相应的位置添加,这个地方会自动添加相应的fragment
	private void initLatestRecordLabel(){
		fragments.clear();
		if(readHistories != null && readHistories.size()>0){
			tv_latestRecord = new TextView(mContext);
			tv_latestRecord.setPadding(DisplayUtils.convertDIP2PX(mContext, 12), DisplayUtils.convertDIP2PX(mContext, 12), DisplayUtils.convertDIP2PX(mContext, 12), DisplayUtils.convertDIP2PX(mContext, 12));
			tv_latestRecord.setText("最近浏览");
			tv_latestRecord.setTextSize(14);
			tv_latestRecord.setGravity(Gravity.CENTER);
			// Inserted at index 0 so the label sits before the tabs the indicator builds from the
			// pager.
			pageIndicator.addView(tv_latestRecord, 0);
			hadAddLatestRecordLabel = true;
			mOtherTabName = getResources().getStringArray(R.array.lib_bbs_other_tab_names_with_latest_record);
			for(int i = 0; i < mOtherTabName.length; i++){
				if(i == 0){
					fragments.add(new BbsReadHistoryFragment(true));
				}else if(i == mOtherTabName.length -1 ){
					fragments.add(new BbsCollectForumFragment(true));
				}else {
					fragments.add(BBSBaseFragment.newInstance(mOtherTabName[i], true));
				}
			}
		}else{
			mOtherTabName = getResources().getStringArray(R.array.lib_bbs_other_tab_names);
			for(int i = 0; i < mOtherTabName.length; i++){
				if(i == mOtherTabName.length -1 ){
					fragments.add(new BbsCollectForumFragment(true));
				}else {
					fragments.add(BBSBaseFragment.newInstance(mOtherTabName[i], true));
				}
			}
			hadAddLatestRecordLabel = false;
		}
		if(adapter != null){
			adapter = null;
		}
		// A fresh adapter is set each time, and the indicator is bound to the pager only after the
		// adapter is in place.
		adapter = new Adapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		pageIndicator.setHost(viewPager);
		viewPager.setOffscreenPageLimit(0);
		viewPager.setCanSilde(true);//开启页面滑动
		pageIndicator.requestLayout();
	}

	private boolean hadAddLatestRecordLabel;

	/**
	 * Serves pages straight from the fragments list, so the list must be filled before the pager
	 * asks for items.
	 */
	private class Adapter extends FragmentStatePagerAdapter {
		public Adapter(FragmentManager fm) {
			super(fm);
			notifyDataSetChanged();
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged,
			// so a rebuilt fragment list is never matched to stale pages.
			return POSITION_NONE;
		}
	}

	/**
	 * Returns the index of the tab named "车系" in the current tab array, or 0 when no tab has that
	 * name.
	 */
	private int getSerialPosition(){
		int position = 0;
		for(int i=0; i<mOtherTabName.length; i++){
			if("车系".equals(mOtherTabName[i])){
				position = i;
				break;
			}
		}
		return position;
	}

	private TextView tv_latestRecord;

	
	/**
	 * Ignores the call when either id or name is empty. When opened with fromActivity 110, it
	 * hands the forum id and name back under result code 120 and closes. Otherwise it asks for
	 * confirmation before copying.
	 */
	public void setBbsId(final String id, String name){
		if(TextUtils.isEmpty(id) || TextUtils.isEmpty(name)){
			return;
		}
		if(110 == mFromActivity){
			Intent intent = new Intent();
			intent.putExtra("toFid", id);
			intent.putExtra("moveName", name);
			setResult(120, intent);
			this.finish();
		}else{		
			String message = "";
			if(name.contains("论坛")){
				message = "是否要将帖子复制到" + name + "？";
			}else{
				// A name such as "X分会" is cut to "X" so the prompt reads "…X论坛？"; names already
				// containing "论坛" are used whole.
				if(name.contains("分会")){
					String[] names = name.split("分会");
					if(names != null && names.length>0){
						name = names[0];
					}
				}
				message = "是否要将帖子复制到" + name + "论坛？";
			}
			
			// The positive button only dismisses the dialog; the negative button ("是的") dismisses
			// it and sends to the chosen forum.
			NormalDialog mCopyDialog = new NormalDialog.Builder(mContext, false).setMessage(message)
                    .setPositiveButton("取消", mContext.getResources().getColor(R.color.app_setting_textcolor_describe), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("是的",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    dialog.dismiss();
                                    send(id);
                                }
                            }).createDelPost();
			mCopyDialog.show();
		}
	}
	
	/**
	 * Checks in order: network available, user logged in, account not locked. Each failure shows a
	 * message and stops before anything is sent.
	 */
	private void send(String forumId){
		if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
			SendPostToast.show(getApplicationContext(), "网络异常");
			return;
		}
		if (!AccountUtils.isLogin(MyPostCopyChooseActivity.this)) {
			SendPostToast.show(getApplicationContext(),
					"抱歉,发表帖子需要先登录!");
			return;
		}
		if (AccountUtils.getLoginAccount(MyPostCopyChooseActivity.this)
				.isLocked()) {
			ToastUtils.show(this, "您的账号已被锁，请联系管理员", Toast.LENGTH_SHORT);
			return;
		}
		// A false result is reported as a send already in progress, and the screen stays open so
		// the user can try again.
		boolean result = BbsPostAsyncService.sendPost(getApplicationContext(), postSendBean,mFromActivity,forumId);
		if(result){
			sendOverExist();
		}else{
			ToastUtils.show(getApplicationContext(), "发帖中，请稍后再发", Toast.LENGTH_SHORT);
		}
	}
	
	/**
	 * Finishes first, then sets a custom exit animation for the closing screen.
	 */
	private void sendOverExist(){
		MyPostCopyChooseActivity.this.finish();
		overridePendingTransition(0, R.anim.right_fade_out);
	}
	
	/**
	 * Read from the "fromActivity" extra; 110 switches setBbsId to returning a result, and the
	 * value is passed on to sendPost.
	 */
	private int mFromActivity;
	
	private PostSendBean postSendBean;
	
	/**
	 * Copies the source post's identifiers from the intent extras; missing strings default to
	 * null, "nodeTitle" defaults to empty, the dustbin id to -1 and the type to 0. If there are no
	 * extras at all, the bean keeps its defaults.
	 */
	private void initIntent(){
		Bundle bundle = getIntent().getExtras();
		if(bundle != null){
			postSendBean.setNodeId(bundle.getString("nodeId"));
			postSendBean.setTitle(bundle.getString("nodeTitle", ""));
			postSendBean.setForumId(bundle.getString("bbsId"));
			postSendBean.setForumName(bundle.getString("bbsName"));
			postSendBean.setTopicId(bundle.getString("postId", null));
            postSendBean.setFloorId(bundle.getString("floorId", null));
			postSendBean.setDustbinId(bundle.getInt("dustbinId", -1));
			postSendBean.setCarSerialId(bundle.getString("carSerialId", null));
			mFromActivity = bundle.getInt("fromActivity");
			int postType = bundle.getInt("postType", 0);
			postSendBean.setType(postType);
		}
	}
	
	private void initData(){
		// Looks up a draft-box entry for the topic; any id above -1 replaces the one from the
		// intent, so a stored draft takes priority.
		int dustbinId = PostsDaoNew.getInstance(this).getDustbinIdByTopicId(postSendBean.getTopicId());//查询出草稿箱帖子id
		if(dustbinId>-1){
			postSendBean.setDustbinId(dustbinId);
		}
		// The send type is always set to 0 here.
		postSendBean.setSendType(0);
	}
	 
	private void initView(){
		app_top_banner_content = (RelativeLayout) findViewById(R.id.app_top_banner_content);
		backLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
		app_top_banner_left_text = (TextView) findViewById(R.id.app_top_banner_left_text);
		postTitle = (TextView) findViewById(R.id.app_top_banner_centre_text);

		app_top_banner_content.setVisibility(View.VISIBLE);
		app_top_banner_content.setBackgroundColor(Color.parseColor("#f5f5f5"));
		app_top_banner_left_text.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
		postTitle.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
		postTitle.setText("选择论坛");
		
		viewPager = (BBSViewPager) findViewById(R.id.bbs_main_viewpager);
		pageIndicator = (PagerIndicator) findViewById(R.id.bbs_main_indicator);
		fragments = new ArrayList<Fragment>();
		// The pager listener lives for the whole activity and reads readHistories on each page
		// change, so the list set in onCreate must stay in sync with the tabs.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Highlights the recent-history label only on page 0 and only when history exists;
				// every other page greys it.
				if(tv_latestRecord != null){
					if(readHistories != null 
							&& readHistories.size() > 0 
							&& position == 0){
						tv_latestRecord.setSelected(true);
						tv_latestRecord.setTextColor(Color.parseColor("#FF007ADF"));
					}
					else {
						tv_latestRecord.setSelected(false);
						tv_latestRecord.setTextColor(Color.parseColor("#FF666666"));
					}
				}
				latestCurrentItem = position;
			}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		// The banner back area acts like the system back key.
		backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPostCopyChooseActivity.this.onBackPressed();
            }
        });
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reports a page-view event for this screen on each resume, not just on first creation.
		Mofang.onExtEvent(this, LibConfig.BBS_POST_MAIN_COPY_CHOOSE, "page", null, 0, null,null,null);
	}
}
