/*
 * Shows one live-broadcast article: a header with a cover image, anchor avatars, a title and a
 * collapsible description, above a two-page ViewPager. Page 0 is the live article fragment and
 * page 1 the comment fragment. onCreate reads the article id from the intent, builds views and
 * listeners, shows the loading state and creates the LiveArticleModel. The fragments then call
 * back notifyArticleDataLoaded and notifyCommentDataLoaded, which fill the header and the comment
 * count from that shared model. The page listener, tab clicks and sequence button keep tab
 * colours, the bottom comment bar and the order indicator in step with the current page, while
 * lifecycle, back and result calls are forwarded to the fragments and the page statistics helper.
 */
package cn.com.fentara.android.browser.module.information.ui;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.model.LiveArticleModel;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.information.ArticleGestureService;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.informationcenter.util.ClickableTextUtil;
import cn.com.fentara.android.browser.module.informationcenter.util.URLSkipUtil;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UIUtil;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;

import java.util.ArrayList;

/**
 * The package-private methods notifyArticleDataLoaded, notifyCommentDataLoaded, closeDescription
 * and getFullVideoContainer are the calls this class exposes to the fragments. The protected
 * articleModel is read by those callbacks, but only its article id is set here, so its other
 * fields must already be filled when the callbacks run.
 */
public class InformationLiveArticleActivity extends BaseFragmentActivity {
	
	private static final int ANCHOR_PHOTO_MAX = 2; // 主播头像最大显示个数
	
	protected static final int REQUSET_CODE_COMMENT_ACTIVITY = 1;
	protected static final int REQUSET_CODE_COMMENT_PART_ACTIVITY = 2;
	
	private GestureDetector mDetector; // 手势识别器
	/**
	 * Holds the page names in pager order, so list index 0 is the live page and index 1 the
	 * comment list; every FragmentEventUtil call passes this bean together with a page position.
	 */
	private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;
	private CustomException exceptionView;
	private View contentLayout;
	private View backBtn;
	private View shareBtn;
	private View sequenceLayout;
	private ImageView iv_article_photo;
	private ImageView iv_price_photo;
	

	private View pSequenceView;
	private View nSequenceView;
	private View descriptionLayout;
	private TextView titleView;
	private ImageView anchorAvatarView;
	private ImageView defaultAvatarView;
	private TextView anchorNameView;
	private TextView descriptionView;
	private TextView openTextView;
	private View liveTag;
	private View commentTag;
	private TextView liveTextView;
	private TextView liveStateTextView;
	private TextView commentTextView;
	private TextView commentCountTextView;
	private ViewPager viewPager;
	private View commentLayout;
	private ViewGroup fullVideoContainer;
	private LayoutInflater inflater;
	private TextView tv_date;
	private TextView tv_title;
	private ImageView ll_zw;
	private LinearLayout ll_anchor_photo;
	private LinearLayout ll_live_state_ing;
	private LinearLayout ll_live_state_end;
	protected LiveArticleModel articleModel;
	private TextView tv_content_title;
	private TextView tv_infos;
	private InformationLiveCommentFragment commentFragment;
	private View line_drak;
	private int selectedTextColor;
	private RelativeLayout re_anchor;
	private int defaultTextColorEnd;
	private int defaultTextColorStart;
	private LinearLayout ll_relate_info;
	private View view_relateinfo_line;
	private RelativeLayout re_relateinfo_article;
	private TextView tv_article_title;
	private TextView tv_pl;
	private TextView tv_price_title;
	private TextView tv_gfj;
	private RelativeLayout re_relateinfo_price;
	private InformationLiveArticleFragment articleFragment;
	private  String articleId;
	
	/**
	 * Starts true to match initView, which shows the description with the collapse label. The
	 * click handler flips it before animating, so it always holds the target state rather than the
	 * state on screen.
	 */
	private boolean isDescriptionOpen = true;
	
	/**
	 * The two fades share one listener, which tells them apart by identity in onAnimationEnd and
	 * applies the collapsed or expanded layout only when the fade finishes.
	 */
	private Animation appearAnimation;
	private Animation disappearAnimation;
	/**
	 * Shared loader config whose default resource is set right before each load. The avatar code
	 * sets live_user_icon and the header code sets live_head_defalt_bg, so the last setter wins
	 * for any later load.
	 */
	private ImageLoaderConfig configs=null;
	/**
	 * Keeps the first picture of the most recent share; an empty value makes share() fall back to
	 * a fixed image.
	 */
	private String bannerShare = "";
			
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.information_live_article_activity);
		// Must run before the model is created so articleId is set. initView must precede
		// registerListener and exceptionView.loading(), because both dereference views found
		// there.
		getTransferedData();
		initData();
		initView();		
		registerListener();
		// The loading state stays up until notifyArticleDataLoaded calls loaded(), whatever the
		// result.
		exceptionView.loading();
		// Page 0 is shown first, and the bottom comment bar belongs only to page 1; onPageSelected
		// and the tab clicks toggle it later.
		commentLayout.setVisibility(View.GONE);		
		articleModel = new LiveArticleModel(); // 直播文章模型
		articleModel.setArticleId(articleId);
		// Created last, so the page listener, onResume and onPause null-check this bean before
		// use.
		initMofangCountServiceBean();
	}
	
	private void initMofangCountServiceBean() {
		mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();
		// The order matters: FragmentEventUtil receives positions 0 and 1, which must line up with
		// these two names.
		mofangCountServiceBean.getNameList().add("直播终端页");
        mofangCountServiceBean.getNameList().add("直播-评论列表");
	}

	private void getTransferedData() {
		if(getIntent() != null) {
			// Null when the extra is absent; the value is passed unchanged to the fragment factory
			// and to the model.
			articleId = getIntent().getStringExtra("id");
			// 统计如果来源是推送，在这里需要进行推送数据统计
			Intent intent = getIntent();  
			String notification = intent.getStringExtra("notification");  
			intent.getStringExtra("push_id");
			// Only a non-empty notification extra is reported to Mofang.onNotificationClick, so
			// normal opens skip push statistics.
			if (!TextUtils.isEmpty(notification) ) {  
				Mofang.onNotificationClick(this, notification);  
			}  
		}
	}
	
	private void initData() {
		configs = new ImageLoaderConfig.Builder().build();
		// Blue marks the selected tab. The "start" colour is for the tab titles and the "end"
		// colour is for the state and count texts beside them.
		selectedTextColor = getResources().getColor(R.color.app_base_blue);
		defaultTextColorStart = getResources().getColor(R.color.textcolor_title);
		defaultTextColorEnd = getResources().getColor(R.color.textcolor_tag_dark);
		inflater = LayoutInflater.from(this);
		// The listener field is initialised with the instance, before onCreate runs, so it is
		// non-null here.
		mDetector = new GestureDetector(this, listener);
	}
	
	/** 对 Actiivity 的 dispatchTouchEvent方法进行重写 */
	@Override  
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Only the live page feeds touches to the fling detector, so swipes on the comment page
		// never reach ArticleGestureService. super is called in every case, so child views receive
		// each event whatever the detector decides.
		if (currentPage == 0) {
			mDetector.onTouchEvent(event); // callback 中监听的手势事件由本类onFling处理
		}
		return super.dispatchTouchEvent(event);
	}
	
	private void initView() {
		exceptionView = (CustomException) findViewById(R.id.exceptionView);
		contentLayout = findViewById(R.id.infor_live_content_layout);
		backBtn = findViewById(R.id.app_back_layout);
		shareBtn = findViewById(R.id.infor_live_share_layout);
		sequenceLayout = findViewById(R.id.sequence_layout);
		pSequenceView = findViewById(R.id.switch_view_right);
		nSequenceView = findViewById(R.id.switch_view_left);
		descriptionLayout = findViewById(R.id.infor_live_des_layout);
		titleView = (TextView) findViewById(R.id.infor_live_title);
		anchorAvatarView = (ImageView) findViewById(R.id.infor_live_anchor_avatar);
		defaultAvatarView = (ImageView) findViewById(R.id.infor_live_default_avatar);
		anchorNameView = (TextView) findViewById(R.id.infor_live_anchor_name);
		descriptionView = (TextView) findViewById(R.id.infor_live_description);
		openTextView = (TextView) findViewById(R.id.infor_live_open_button);
		liveTag = findViewById(R.id.infor_live_live_tag);
		commentTag = findViewById(R.id.infor_live_comment_tag);
		liveTextView = (TextView) findViewById(R.id.infor_live_live_text);
		liveStateTextView = (TextView) findViewById(R.id.infor_live_live_state_text);
		commentTextView = (TextView) findViewById(R.id.infor_live_comment_text);
		commentCountTextView = (TextView) findViewById(R.id.infor_live_comment_count_text);
		viewPager = (ViewPager) findViewById(R.id.infor_live_viewpager);
		// Fragments are not built here; the adapter creates them lazily in getItem and caches them
		// in the activity fields.
		viewPager.setAdapter(new PagerAdapter(getSupportFragmentManager()));
		commentLayout = findViewById(R.id.information_article_bottom_layout);
		fullVideoContainer = (ViewGroup) findViewById(R.id.information_article_fillvideo);
		
		// The fade-out lasts 300 ms and the fade-in 500 ms; the layout change happens only at the
		// end of each.
		disappearAnimation = new AlphaAnimation(1, 0);
		disappearAnimation.setDuration(300);
		appearAnimation = new AlphaAnimation(0, 1);
		appearAnimation.setDuration(500);
		
		
		// Starts expanded with the collapse label and close icon, matching isDescriptionOpen =
		// true.
		descriptionLayout.setVisibility(View.VISIBLE);
		openTextView.setText("收起");
		openTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
				R.drawable.infor_live_close_icon, 0);
		
		ll_anchor_photo = (LinearLayout) findViewById(R.id.ll_anchor_photo);
		re_anchor = (RelativeLayout) findViewById(R.id.re_anchor);
		backBtn.setBackgroundResource(0);
		tv_title = (TextView) findViewById(com.aliyun.demo.R.id.tv_title);
		line_drak = findViewById(R.id.line_drak);
		ll_zw = (ImageView) findViewById(R.id.ll_zw);
		ll_live_state_ing = (LinearLayout) findViewById(R.id.ll_live_state_ing);
		ll_live_state_end = (LinearLayout) findViewById(R.id.ll_live_state_end);
		tv_content_title = (TextView) findViewById(R.id.tv_content_title);
		tv_infos = (TextView) findViewById(R.id.tv_infos);
		
		ll_relate_info =(LinearLayout) findViewById(R.id.ll_relate_info);
		iv_article_photo = (ImageView) findViewById(R.id.iv_article_photo);
		tv_article_title = (TextView) findViewById(R.id.tv_article_title);
		tv_pl = (TextView) findViewById(R.id.tv_pl);
		tv_date = (TextView) findViewById(R.id.tv_date);
		iv_price_photo = (ImageView) findViewById(R.id.iv_price_photo);
		tv_price_title = (TextView) findViewById(R.id.tv_price_title);
		tv_gfj = (TextView) findViewById(R.id.tv_gfj);
		view_relateinfo_line = findViewById(R.id.view_relateinfo_line);
		re_relateinfo_price =(RelativeLayout) findViewById(R.id.re_relateinfo_price);
		re_relateinfo_article = (RelativeLayout) findViewById(R.id.re_relateinfo_article);
		viewPager.setBackgroundResource(R.color.white);
		
	}
	
	private void registerListener() {
		// Every clickable view shares one listener that dispatches by comparing the clicked view
		// with these fields.
		backBtn.setOnClickListener(clickListener);
		openTextView.setOnClickListener(clickListener);
		sequenceLayout.setOnClickListener(clickListener);
		shareBtn.setOnClickListener(clickListener);
		commentLayout.setOnClickListener(clickListener);
		liveTag.setOnClickListener(clickListener);
		commentTag.setOnClickListener(clickListener);
		viewPager.addOnPageChangeListener(pageChangeListener);
		// The retry action on the exception view runs reload(), which asks whichever fragments
		// exist to fetch again.
		exceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			@Override
			public void reLoad() {
				reload();
			}
		});
		disappearAnimation.setAnimationListener(animationListener);
		appearAnimation.setAnimationListener(animationListener);
		
		re_relateinfo_article.setOnClickListener(clickListener);
		re_relateinfo_price.setOnClickListener(clickListener);
	}
	/**
	 * 添加主播头像
	 */
	private void addAnchorForPack(ArrayList<String> lists,LinearLayout ll_anchor_photo) {
		// Old avatars are removed first so repeated loads don't stack. At most two are drawn: a
		// list of 1 gives one view, and a list of 5 gives two.
		ll_anchor_photo.removeAllViews();
		  int size = 2;
		  if(lists.size() < 2){//如果主播个数小于2，取集合大小为循环条件
			  size = lists.size();
		  }
			for (int i = 0; i < size; i++) { 
				CircularImage mImageView = new CircularImage(this);
				mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				String url = lists.get(i);
				// A non-empty url is loaded with live_user_icon as its default. An empty entry
				// still gets a view, showing that icon directly.
				if (!TextUtils.isEmpty(url)) {
					configs.setDefResId(R.drawable.live_user_icon);
					ImageLoader.load(url,mImageView,configs,null);
				} else {
					ImageLoader.load(R.drawable.live_user_icon,mImageView,configs,null);
				}
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Each avatar is a 50 dp square; setMargins takes pixels, so the 10 margins are
				// raw pixels rather than dp.
				layoutParams.width = UIUtil.dip2px(this, 50);
				layoutParams.height = UIUtil.dip2px(this, 50);
				layoutParams.setMargins(10, 10, 10, 10);
				mImageView.setLayoutParams(layoutParams);
				ll_anchor_photo.addView(mImageView);
			}
	}

	
	/**
	 * getItem caches each fragment in an activity field, so the activity can call into the same
	 * instance later. FragmentPagerAdapter only calls getItem when its manager has no fragment yet
	 * for that position.
	 */
	private class PagerAdapter extends FragmentPagerAdapter {
		
		public PagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			if (position == 0) {
				if(articleFragment == null){
					articleFragment = InformationLiveArticleFragment.newInstance(articleId);
				}
				// Each time a page fragment is requested, its position is reported through
				// FragmentEventUtil against the name list.
				FragmentEventUtil.onGetItem(InformationLiveArticleActivity.this, mofangCountServiceBean, 0);
				return articleFragment;
			} else {
				if (commentFragment == null) {
					commentFragment = new InformationLiveCommentFragment();
				}
				FragmentEventUtil.onGetItem(InformationLiveArticleActivity.this, mofangCountServiceBean, 1);
				return commentFragment;
			}
		}

		@Override
		public int getCount() {
			// The page count is fixed at two; any position other than 0 maps to the comment
			// fragment.
			return 2;
		}
		
	}
	
	/**
	 * Read by dispatchTouchEvent. It changes only in onPageSelected and starts at 0, the page
	 * shown on open.
	 */
	private int currentPage = 0;
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		@Override
		public void onPageSelected(int position) {
			currentPage = position;
			setPagerSeleted(position);
			// The comment input bar is visible only on the comment page.
			commentLayout.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
			// Each fragment keeps its own order, so the indicator is redrawn from whichever
			// fragment is now shown; a fragment not yet created leaves it unchanged.
			if (position == 0 && articleFragment != null) {
				setSequenceView(articleFragment.isPositiveSequence());
			} else if (position == 1 && commentFragment != null) {
				setSequenceView(commentFragment.isPositiveSequence());
			}
			if (mofangCountServiceBean != null) {
				FragmentEventUtil.onPageSelected(InformationLiveArticleActivity.this,
						mofangCountServiceBean, position);
			}
		}
		
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
		
		@Override
		public void onPageScrollStateChanged(int state) {}
	};
	
	private void setPagerSeleted(int position) {
		// Position 0 highlights the live tab and position 1 the comment tab; any other value
		// changes nothing.
		if (position == 0) {
			liveTag.setBackgroundResource(R.drawable.app_pager_indicator_selected);
			commentTag.setBackgroundResource(0);
			liveTextView.setTextColor(selectedTextColor);
			liveStateTextView.setTextColor(selectedTextColor);
			commentTextView.setTextColor(defaultTextColorStart);
			commentCountTextView.setTextColor(defaultTextColorEnd);
		} else if (position == 1) {
			liveTag.setBackgroundResource(0);
			commentTag.setBackgroundResource(R.drawable.app_pager_indicator_selected);
			liveTextView.setTextColor(defaultTextColorStart);
			liveStateTextView.setTextColor(defaultTextColorEnd);
			commentTextView.setTextColor(selectedTextColor);
			commentCountTextView.setTextColor(selectedTextColor);
		}
	}
	
	private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
		
		@Override
		public void onAnimationStart(Animation animation) {
		}
		
		@Override
		public void onAnimationRepeat(Animation animation) {
		}
		
		@Override
		public void onAnimationEnd(Animation animation) {
			// At the end of the fade-out, the description is collapsed. The label switches to "展开"
			// with the open icon, the compact title shows the model title, and the divider is
			// hidden.
			if (animation == disappearAnimation) {
				descriptionLayout.setVisibility(View.GONE);
				openTextView.setText("展开");
				openTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.infor_live_open_icon, 0);
				tv_title.setVisibility(View.VISIBLE);
				tv_title.setText(articleModel.getTitle());
				line_drak.setVisibility(View.GONE);
				ViewGroup.LayoutParams layoutParams = ll_zw.getLayoutParams();
				   ll_zw.setLayoutParams(layoutParams);
				   disappearAnimation.cancel();
			} else {
				// At the end of the fade-in, the expanded header is restored and the cover
				// placeholder is set back to 200 dp high.
				descriptionLayout.setVisibility(View.VISIBLE);
				openTextView.setText("收起");
				openTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.infor_live_close_icon, 0);
				tv_title.setVisibility(View.GONE);
				line_drak.setVisibility(View.VISIBLE);
				ViewGroup.LayoutParams layoutParams = ll_zw.getLayoutParams();
				layoutParams.height = UIUtil.dip2px(InformationLiveArticleActivity.this, 200);
			    ll_zw.setLayoutParams(layoutParams);
				disappearAnimation.cancel();
			}
		}
	};
			
	private View.OnClickListener clickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// Views are compared by identity through equals, so each registered field needs its
			// own branch here.
			if (v.equals(backBtn)) {
				onBackPressed();
			} else if (v.equals(openTextView)) {
				// Flip first so setDescriptionLayout animates towards the new state.
				isDescriptionOpen = !isDescriptionOpen;
				setDescriptionLayout();
			} else if (v.equals(sequenceLayout)) {
				if(InformationLiveArticleActivity.this.viewPager != null) {
					// The order toggle acts on whatever page the pager currently shows.
					changeSequence(InformationLiveArticleActivity.this.viewPager.getCurrentItem());
				}
			} else if (v.equals(shareBtn)) {
				Mofang.onEvent(InformationLiveArticleActivity.this, "live-click", "分享直播");
				share();
			} else if (v.equals(commentLayout)) {
				// A logged-out user is sent to login and no comment is started, so the user has to
				// tap the bar again after logging in.
				if(!AccountUtils.isLogin(InformationLiveArticleActivity.this)){
					IntentUtils.startActivity(InformationLiveArticleActivity.this, LoginActivity.class, null);
					return;
				}
				startCommentActivity();
			} else if (v.equals(liveTag)) {
				// Data is reloaded before switching. setCurrentItem also fires onPageSelected when
				// the page actually changes, which updates tabs and the indicator.
				InformationLiveArticleActivity.this.articleFragment.loadData();
				Mofang.onEvent(InformationLiveArticleActivity.this, "live-click", "点击“直播现场”");
				viewPager.setCurrentItem(0);
				commentLayout.setVisibility(View.GONE);
			
			} else if (v.equals(commentTag)) {
				commentFragment.loadCommentInfo();
				commentLayout.setVisibility(View.VISIBLE);
				Mofang.onEvent(InformationLiveArticleActivity.this, "live-click", "点击“聊天室”");
				viewPager.setCurrentItem(1);
			} else if (v.equals(re_relateinfo_article)) {
				Mofang.onEvent(InformationLiveArticleActivity.this, "live-click", "点击文章");
				Bundle bundle = new Bundle();
				// The related ids are numeric and are turned into strings by concatenation,
				// because the "id" key is read as a string.
				bundle.putString("id", articleModel.getRelateArticleId()+"");
				IntentUtils.startActivity(InformationLiveArticleActivity.this, InformationArticleActivity.class, bundle);
			}else if (v.equals(re_relateinfo_price)) {
				Mofang.onEvent(InformationLiveArticleActivity.this, "live-click", "点击车系");
				Bundle bundle = new Bundle();
				// Passes the series group name, the serial id as a string, the price range and the
				// series photo under the keys the series screen expects.
				bundle.putString("carSerialTitle", articleModel.getSerialGroupName());
				bundle.putString("id", articleModel.getRelatePriceSerialId()+"");
				bundle.putString("carSeriaPrice", articleModel.getPriceRange());
				bundle.putString("carSerialImage", articleModel.getSerialPhoto());
				IntentUtils.startActivity(InformationLiveArticleActivity.this, CarSerialActivity.class, bundle);
			}
		}
	};
	
	private GestureDetector.OnGestureListener listener = new GestureDetector.SimpleOnGestureListener(){
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
			// Fling handling is delegated to ArticleGestureService. Its return value goes back to
			// the detector, but dispatchTouchEvent ignores it.
			return ArticleGestureService.onFling(InformationLiveArticleActivity.this,e1,e2,velocityX,velocityY);
		}
		
	};

	private void setDescriptionLayout() {
		// When opening, the layout is shown and the compact title hidden before the fade-in, so
		// the fade is visible. When closing, the layout stays visible until the fade-out ends and
		// the listener hides it.
		if (isDescriptionOpen) {
			descriptionLayout.setVisibility(View.VISIBLE);
			tv_title.setVisibility(View.GONE);
			descriptionLayout.startAnimation(appearAnimation);
		} else {
			descriptionLayout.startAnimation(disappearAnimation);
		}
	}
	
	private void changeSequence(int position) {
		// Acts only when the page's fragment exists and reports it can change order; otherwise a
		// "still loading" toast is shown.
		if (position == 0 && articleFragment != null) {
			if(articleFragment.canChangeSequence()) {
				articleFragment.notifySequenceChanged();
				setSequenceView(articleFragment.isPositiveSequence());
			} else {
				ToastUtils.show(this, "数据加载中，请稍……", Toast.LENGTH_SHORT);
			}
		} else if (position == 1 && commentFragment != null) {
			if(commentFragment.canChangeSequence()) {
				commentFragment.changeSequence();
				setSequenceView(commentFragment.isPositiveSequence());
				// Only the comment page records the new order as an event, labelled by the order
				// just applied.
				Mofang.onEvent(this, "live_comment_order", commentFragment.isPositiveSequence()?"切换到正序":"切换到倒序");
			} else {
				ToastUtils.show(this, "数据加载中，请稍候……", Toast.LENGTH_SHORT);
			}
		}
	}
	
	private void setSequenceView(boolean isPositiveSequence) {
		// True shows pSequenceView and false shows nSequenceView. INVISIBLE keeps each view's
		// space, so the toolbar doesn't shift when toggled.
		if(isPositiveSequence) {
			pSequenceView.setVisibility(View.VISIBLE);
			nSequenceView.setVisibility(View.INVISIBLE);
		} else {
			pSequenceView.setVisibility(View.INVISIBLE);
			nSequenceView.setVisibility(View.VISIBLE);
		}
	}
	
	private void share() {
		// There are two guards: no network, then no loaded article url. Either shows a toast and
		// shares nothing.
		if(!NetworkUtils.isNetworkAvailable(this)){
			ToastUtils.show(this,"未找到网络连接！",0);
			return;
		}
		
		if (articleModel == null || TextUtils.isEmpty(articleModel.getUrl())) {
			ToastUtils.show(this, "正在加载中,请稍后再试.", 0);
			return;
		}
		MFSnsShareContent mfShareContent = new MFSnsShareContentDecoration(this);
			 
			// Removes the first bracketed segment and wraps the rest in 《》. For example,
			// "[直播]新车发布" becomes "《新车发布》", because the pattern matches '[', one or more non-'['
			// characters, then ']'.
			String title = "《" + articleModel.getTitle().replaceFirst("\\[[^\\[]+\\]", "") + "》";
			// The app schema string forms the deep link
			// "<schema>://information-article/<articleId>" inside the QQ hidden content.
			String handlerClass = getResources().getString(R.string.fentara_app_schema);
			String weixinUrl =getString(R.string.fentara_topic)+articleModel.getOrgUrl()+"，下载地址：http://www1.carnews.example/mobile/download.html";
			// Joins a rewrite link carrying the original url, the app deep link, the topic text
			// and the download notice into one string.
			String qqWiXin = "https://mrobot.technews.example/v3/cms/rewrite?u="+articleModel.getOrgUrl()+"&w=" + handlerClass + "://information-article/"+articleId+" " + getString(R.string.fentara_topic) + "，下载地址：http://www1.carnews.example/mobile/download.html";
			
			// A null or empty wap url falls back to the original url.
			if(articleModel.getWapUrl()!= null && !articleModel.getWapUrl().equals("")){
				mfShareContent.setWapUrl(articleModel.getWapUrl());
			}else{

				mfShareContent.setWapUrl(articleModel.getOrgUrl());
			}

			mfShareContent.setTitle(title);
			mfShareContent.setUrl(articleModel.getOrgUrl());
			bannerShare =  articleModel.getFirstPic();
			// An empty first picture falls back to a fixed remote image.
			if(TextUtils.isEmpty(bannerShare)){//如果字符串是空的
				mfShareContent.setImage("https://www1.carnews.example/app/84.jpg?20150923");
			}else{
				mfShareContent.setImage(bannerShare);
			}
			
			mfShareContent.setContent(title);
			mfShareContent.setHideContent(weixinUrl);
			mfShareContent.setQqWeiboHideContent(qqWiXin);
			
			String description = articleModel.getPreView();
			// An empty preview falls back to a fixed sentence.
			if(!TextUtils.isEmpty(description)){
				mfShareContent.setDescription(description);
			}else{
				mfShareContent.setDescription("竟然可以现场直播，一起看看。");
			}
			
			
			String umpage = "文章页-分享页面";
			// The adapter listener gets the page label and getUrl(), the same url the guard above
			// required to be non-empty.
			MFSnsShareAdapterListener adapterListener = new MFSnsShareAdapterListener(umpage, articleModel.getUrl()); // 自定义的适配器

			MFSnsShareExceptDesc shareExcept = new MFSnsShareExceptDesc(); // SNS 的过滤器
			
			// Hands content, the SNS filter and the adapter to the share service; the last two
			// arguments are passed as null.
			MFSnsService.shareOri(this, mfShareContent, shareExcept, adapterListener, null, null);
	}
	void notifyArticleDataLoaded(boolean result) {
		// The loading state always ends. A finishing activity then does nothing more, a true
		// result fills the header, and a false result shows the network error and hides the
		// content.
		exceptionView.loaded();
		if (!isFinishing() && result) {
			ll_anchor_photo.setVisibility(View.VISIBLE);
			tv_content_title.setText(articleModel.getTitle());
			tv_infos.setText(articleModel.getDescription());
			// A non-empty thumbnail is loaded into the cover with the default background as
			// fallback; otherwise the default background is set directly.
			if(articleModel != null && !TextUtils.isEmpty(articleModel.getThumbPic())){
				configs.setDefResId(R.drawable.live_head_defalt_bg);
				ImageLoader.load(articleModel.getThumbPic(), ll_zw, configs, null);
			}else{
				ll_zw.setBackgroundResource(R.drawable.live_head_defalt_bg);
			}
		    setRelateContent();
			// A single-element list, so at most one anchor avatar is drawn. An empty avatar url
			// still gives one view with the default icon.
			ArrayList<String> lists = new ArrayList<String>();
			lists.add(articleModel.getAnthorAvator());
			addAnchorphoto(lists);
			re_anchor.setVisibility(View.VISIBLE);
			titleView.setText(articleModel.getTitle());
			// The large avatar is separate from the strip above. An empty url shows the default
			// overlay, and a url hides it and loads the image.
			if(TextUtils.isEmpty(articleModel.getAnthorAvator())){
				defaultAvatarView.setVisibility(View.VISIBLE);
				anchorAvatarView.setImageResource(R.drawable.infor_center_header_bg);
			}else{
				defaultAvatarView.setVisibility(View.GONE);
				ImageLoader.load(articleModel.getAnthorAvator(), anchorAvatarView, R.drawable.app_user_icon_bg, R.drawable.app_user_icon_bg, null);
			}
			// An empty anchor name gets a fixed fallback name after the same prefix.
			if(TextUtils.isEmpty(articleModel.getAnthorName())){
				anchorNameView.setText("本期主播：CarNews");
			}else{
				anchorNameView.setText("本期主播："+ articleModel.getAnthorName());
			}
			// The description is rendered as HTML, and tapped links are routed through
			// URLSkipUtil.
			ClickableTextUtil.addHtmlText(descriptionView, articleModel.getDescription(), new ClickableTextUtil.OnTextClickListener() {
				@Override
				public void onTextClick(String url) {
					URLSkipUtil.skipByUrl(InformationLiveArticleActivity.this, url);
				}
			});
			
			contentLayout.setVisibility(View.VISIBLE);
			// Live state "1" means in progress. Any other value, including null, is treated as
			// ended; setRelateContent uses the same test to hide the related block while live.
			if("1".equals(articleModel.getLiveState())){
				liveStateTextView.setText("(进行中)");
				ll_live_state_ing.setVisibility(View.VISIBLE);
				ll_live_state_end.setVisibility(View.GONE);
			}else{
				liveStateTextView.setText("(已结束)");
				ll_live_state_ing.setVisibility(View.GONE);
				ll_live_state_end.setVisibility(View.VISIBLE);
			}
			// Once the article has loaded, the comment fragment, if already created, fetches its
			// comment info.
			if(commentFragment != null) {
				commentFragment.loadCommentInfo();
			}
		} else if (!isFinishing() && !result) {
			exceptionView.getExceptionView().setVisibility(View.VISIBLE);
			exceptionView.setNetworkException();
			contentLayout.setVisibility(View.INVISIBLE);
		}
	}
	private void addAnchorphoto(ArrayList<String> lists) {
		addAnchorForPack(lists, ll_anchor_photo);
	}
	
	private void setRelateContent() {
		// Related content is shown only after the live has ended.
		if("1".equals(articleModel.getLiveState())){
			ll_relate_info.setVisibility(View.GONE);
		}else{
			ll_relate_info.setVisibility(View.VISIBLE);
		}
		// An id of 0 means no related item, so its row is hidden.
		if(articleModel.getRelateArticleId() == 0){
			re_relateinfo_article.setVisibility(View.GONE);
			view_relateinfo_line.setVisibility(View.GONE);
		}else{
			re_relateinfo_article.setVisibility(View.VISIBLE);
		}
		if(articleModel.getRelatePriceSerialId()==0){
			re_relateinfo_price.setVisibility(View.GONE);
			view_relateinfo_line.setVisibility(View.GONE);
		}else{
			re_relateinfo_price.setVisibility(View.VISIBLE);
		}

		// The separator is shown only when both ids are non-zero; the hides above cover every other
		// case. For example, article id 0 and serial id 5 hides the line at the article check, and
		// it stays hidden here.
		if(articleModel.getRelateArticleId() != 0 && articleModel.getRelatePriceSerialId() != 0){
			view_relateinfo_line.setVisibility(View.VISIBLE);
		}

		iv_article_photo = (ImageView) findViewById(R.id.iv_article_photo);
		if(!TextUtils.isEmpty(articleModel.getArticleImage())){
			ImageLoader.load(articleModel.getArticleImage(), iv_article_photo, R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60, null);
		}
		if(!TextUtils.isEmpty(articleModel.getSerialPhoto())){
			ImageLoader.load(articleModel.getSerialPhoto(), iv_price_photo,  R.drawable.app_thumb_default_80_60, R.drawable.app_thumb_default_80_60, null);
		}
		tv_article_title.setText(articleModel.getArticleTitle());
		tv_price_title.setText(articleModel.getSerialGroupName());
		// The count is joined with "评论", for example 12 gives "12评论".
		tv_pl.setText(articleModel.getArticleCmtCount()+"评论");
		tv_date.setText(articleModel.getArticlePubDate());
		tv_gfj.setText("官方价："+articleModel.getPriceRange());
		
	}
	void notifyCommentDataLoaded() {
		// An empty total or "0" clears the label; "15" gives "(15)".
		String total = articleModel.getTotal();
		if (!TextUtils.isEmpty(total) && !"0".equals(total)) {
			commentCountTextView.setText("(" + total + ")");
		} else {
			commentCountTextView.setText("");
		}
	}
	private void startCommentActivity() {
		// Commenting goes through the comment fragment with a null argument; before that fragment
		// exists, only a toast is shown.
		if(commentFragment != null) {
			commentFragment.comment(null);
		} else {
			ToastUtils.show(this, "评论信息加载中，请稍后", 0);
		}
	}
	
	void closeDescription() {
		// Collapses only when open, so repeated calls don't restart the fade-out.
		if(isDescriptionOpen) {
			isDescriptionOpen = false;
			setDescriptionLayout();
		}
	}
	
	/**
	 * The layout's full-screen video container, returned for fragments that need a place to attach
	 * full-screen views.
	 */
	ViewGroup getFullVideoContainer() {
		return fullVideoContainer;
	}
	
	private void reload() {
		// The loading state is shown only when the article fragment exists. Each fragment reloads
		// independently, so one missing fragment does not stop the other.
		if(articleFragment != null) {
			exceptionView.loading();
			articleFragment.loadData();
		}
		if(commentFragment != null) {
			commentFragment.loadCommentInfo();
		}
	}
	
	@Override
	public void onBackPressed() {
		// Back first leaves full-screen video through the web chrome client; only when none is
		// full screen does it leave the activity.
		if (articleFragment != null && articleFragment.webChromeClient != null && articleFragment.webChromeClient.isFullScreen()) {
			articleFragment.webChromeClient.onHideCustomView();
		} else {
			super.onBackPressed();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		if (mofangCountServiceBean != null) {
			FragmentEventUtil.onResume(this, mofangCountServiceBean);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (viewPager != null && mofangCountServiceBean != null) {
			// The page shown at pause time is reported, so the statistics helper can close out
			// that page's visit.
			FragmentEventUtil.onPause(this, mofangCountServiceBean, viewPager.getCurrentItem());
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result is forwarded to both fragments, whatever the request code, and each
		// fragment decides by requestCode whether it applies.
		if (articleFragment != null) {
			articleFragment.onActivityResult(requestCode, resultCode, data);
		}
		if (commentFragment != null) {
			commentFragment.onActivityResult(requestCode, resultCode, data);
		}
	}
	
}
