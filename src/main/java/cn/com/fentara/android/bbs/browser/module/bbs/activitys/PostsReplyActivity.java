/*
 * Runs a reply screen where the user writes a reply to a post or to a floor, adds smileys and up
 * to nine photos, then hands the text and photo paths to Posts for sending. onCreate builds
 * everything through init, which reads the intent, wires the views and restores any saved draft
 * for the same target, and then binds PostValidateUtils so onSuccess can show the page or open
 * validation. The selectPhotos list is shared with SelectPhotoAdapter and changed by the picker,
 * crop and delete paths. Recently used smileys and the reply draft are both kept as JSON strings
 * in preferences and read back on later visits.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.config.ClubConfig;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.PostExpressionAdapter;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.PostExpressionAdapter.OnExpressionClickListener;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.SmileyParser;
import cn.com.fentara.android.bbs.browser.module.bbs.widget.BBSEditText;
import cn.com.fentara.android.bbs.browser.module.bbs.widget.BBSEditText.IClipCallback;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.PostValidateUtils.PostSwitchResult;
import cn.com.fentara.android.bbs.browser.module.model.ImageItem;
import cn.com.fentara.android.bbs.browser.module.model.PostExpression;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.module.model.PostsBean;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.BitmapUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.cropphoto.CropActivity;
import cn.com.fentara.android.bbs.common.cropphoto.CropPhotoUtils;
import cn.com.fentara.android.bbs.common.ui.ResizeLayout;
import cn.com.fentara.android.common.ui.ResizeLayout.OnResizeListener;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.widget.ViewPagerPointIndicator;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handler subclasses below are anonymous inner classes, so the lint warning about leaking handlers
 * is suppressed for the whole class.
 */
@SuppressLint("HandlerLeak")
public class PostsReplyActivity extends FragmentActivity implements OnTouchListener{
	/**
	 * sendType values read from the intent; 1 and 3 both go down the post-reply path, 2 goes down
	 * the floor-reply path.
	 */
	public static final int TYPE_REPLY_POSTS = 1;
	public static final int TYPE_REPLY_FLOOR = 2;
	public static final int TYPE_REPLY_COMMENT = 3;
	/**
	 * Defaults to a post reply and is overwritten by initIntent when the intent carries
	 * "sendType".
	 */
	private int sendType = TYPE_REPLY_POSTS;
	/**
	 * Cap on selected photos; once reached, the add tile in the photo strip is hidden and the
	 * picker is told this limit as maxSize.
	 */
	public static final int MAX_IMAGE_LIMIT = 9;
	private static final String JPEG = ".jpg";
	private static final String PNG = ".png";

	/**
	 * postId, floorId and fromTag parsed from the stored draft in initViewsData; quitPostPage
	 * compares them with this screen's ids before overwriting the draft with an empty one.
	 */
	private String draftPostId;
	private String draftFloorId;
	private String replyTag;
	private RecyclerView selectPhotoListView;
	private LinearLayoutManager layoutManager;
	private SelectPhotoAdapter selectPhotoAdapter;
	private ResizeLayout rootLayout = null;
	private TextView submitTv;
	private BBSEditText contentEt;
	// 表情
	private RelativeLayout mExpressionLayout;
	// 表情选择viewPager
	private ViewPager mExpressionViewPager;
	// 表情适配器
	private PostExpressionAdapter mExpressionAdapter;
	// 表情数据源
	private List<PostExpression> mExpressions;
	// 表情切换按钮
	private CheckedTextView mExpressionBtn;
	// 表情viewPaager下标
	private ViewPagerPointIndicator mViewPagerIndicator;
	// 最近
	private LinearLayout recentExpression;
	/**
	 * Number of smiley pages in the group that starts at page 1; pages 1 to 6 belong to it and
	 * page 0 is the recent page.
	 */
	private int countSafe = 6;
	// 车友
	private LinearLayout carExpression;
	/**
	 * Number of pages in the group after the first one, so it covers pages 7 to 9 and the
	 * indicator shows three dots for them.
	 */
	private int countCar = 3;
	// 橙友
	private LinearLayout safeExpression;
	// 删除
	private LinearLayout delExpression;
	// 选择照片切换按钮
	private CheckedTextView mChoosImageView = null;

	private TextView selectPicNum = null;
	// 软键盘高度
	private int keyBoardHeigh = 0;
	/**
	 * Set by the resize listener when the root layout shrinks or grows by more than 200 px, and
	 * used to decide whether panels open at once or after a delay.
	 */
	private boolean isKeyBoardOpened = false;
	private boolean isSelectedPhotoLayoutOpened = false;
	
	/**
	 * Tracks whether the smiley panel is showing, so a tap on the edit box, the photo button or
	 * onTouch knows to close it.
	 */
	private boolean isExpressionOpen = false;
	/**
	 * Guards draft saving in quitPostPage; while false, leaving the page may write the draft.
	 */
	private boolean isReply = false;
	/**
	 * Carries the intent data about the post being replied to, plus sendType, set up in
	 * initIntent.
	 */
	PostsBean mPostsBean = null;
	private String mPostId;
	private String mPostTitle;
	private String mFloorId;
	private String fromTag;
	private String mFloorNum;
	private boolean isFromPosts;
	private boolean isFromInfoCenterReply;
	private boolean isFromMyMessage;
	/**
	 * Echoed back as the "pos" extra with result code 200 when the screen was opened from the
	 * info-center reply list.
	 */
	private int replyPosition;
	//选择的照片
    private ArrayList<String> selectPhotos = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Order matters: init must build the views before bind, because postSwitchResult.onSuccess
		// touches rootLayout.
		super.onCreate(savedInstanceState);
		
		init();
		PostValidateUtils.bind(PostsReplyActivity.this, postSwitchResult);

	}
	
	/**
	 * Callback from PostValidateUtils.bind; on success it opens BbsValidateActivity with request
	 * code 112 and finishes when LibEnv.hadBind is 0, and in either case it makes the root layout
	 * visible.
	 */
	private PostSwitchResult postSwitchResult = new PostSwitchResult() {
		
		@Override
		public void onSuccess() {
			if(LibEnv.hadBind==0){
				Intent intent = new Intent(PostsReplyActivity.this, BbsValidateActivity.class);
				startActivityForResult(intent, 112);
				finish();
			}
			rootLayout.setVisibility(View.VISIBLE);
		}
		
		@Override
		public void onFailure(int errCode, String msg) {
			
		}
	} ;
	
	/**
	 * initConfig must come first because initIntent writes into mPostsBean, and initViewsData
	 * needs the views and the ids set by the earlier steps.
	 */
	private void init() {
		
		initConfig();
		initIntent();
		initViews();
		initViewsData();
		
	}
	
	private void initConfig() {
		// Starts the keyboard height at 220 dp in pixels so showExpressionLayout's keyBoardHeigh >
		// 0 check holds before any resize has been seen.
		keyBoardHeigh = DisplayUtils.convertDIP2PX(this, 220);
		mPostsBean = new PostsBean();
	}

	@Override
	public void onBackPressed() {
		// Back goes through the same draft-saving exit as tapping the root layout.
		quitPostPage();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Restores focus in touch mode that onStop removed, so the edit box can take input again.
		contentEt.setFocusableInTouchMode(true);
		// The page name and event reported to Mofang depend on whether the screen came from the
		// info-center reply list inside the club build.
		if(isFromInfoCenterReply && ClassConfig.isClub ){
			Mofang.onResume(this, "我的-帖子回复页");
			Mofang.onExtEvent(this, ClubConfig.REPLAY_TO_ME, "page", null, 0, null, null, null);
		}else{
			Mofang.onResume(this, "论坛-回帖页");
			Mofang.onExtEvent(this, LibConfig.BBS_REPLY_POST, "page", null, 0, null, null, null);
		}
		
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		// Drops focus while the activity is not visible; onResume turns focus in touch mode back
		// on.
		contentEt.setFocusable(false);
	}

	/**
	 * Reads the launch extras into fields and mPostsBean, filling different keys for post or
	 * comment replies than for floor replies; a NullPointerException anywhere inside is caught and
	 * only printed.
	 */
	private void initIntent() {
		try {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				// 由什么页面跳到的回帖页面
				isFromPosts = bundle.getBoolean("isFromPosts", false);
				isFromInfoCenterReply = bundle.getBoolean("isFromInfoCenterReply", false);
				replyPosition = bundle.getInt("replyPosition", 0);
				
				// Missing key gives 1, a post reply.
				sendType = bundle.getInt("sendType", 1);
				
				// Draft restore and draft overwrite compare this tag with the one stored in the
				// draft; a missing key gives "0".
				fromTag = bundle.getString("fromTag", "0");
				
				if (sendType == TYPE_REPLY_POSTS || sendType == TYPE_REPLY_COMMENT) { // 回帖
					// 帖子ID
					mPostId = bundle.getString("postsId");
					mPostTitle = bundle.getString("postsTitle");
					// 发帖人Id
					mPostsBean.userId = bundle.getString("userId");
					// 发帖人名字
					mPostsBean.userName = bundle.getString("userName");
					mPostsBean.postId = mPostId;
					mPostsBean.postTitle = mPostTitle;
				} else if (sendType == TYPE_REPLY_FLOOR) {// 回复楼中楼
					// 帖子ID
					mPostId = bundle.getString("postsId");
					mFloorId = bundle.getString("floorId");
					mFloorNum = bundle.getString("floorNum");
					mPostTitle = bundle.getString("postsTitle");
					isFromMyMessage = bundle.getBoolean("isFromMyMessage");
					// 发帖人名字
					mPostsBean.userName = bundle.getString("userName");
					mPostsBean.postId = mPostId;
					mPostsBean.floor_id = mFloorId;
					mPostsBean.floor = mFloorNum;
					mPostsBean.postTitle = mPostTitle;
				}
			}
			// Normalises a missing floor id to an empty string so the equals checks against
			// draftFloorId in initViewsData and quitPostPage have a non-null receiver; post
			// replies always end up with "".
			if(TextUtils.isEmpty(mFloorId)){
				mFloorId = "";
			}
			
			mPostsBean.sendType = sendType;
			
			
		} catch (NullPointerException e) {
			e.printStackTrace();
		}

	}

	/** 显示表情面板 */
	private void showExpressionLayout() {
		// Only resizes when the panel exists and the stored keyboard height is positive; the
		// height applied is always 220 dp, whatever keyBoardHeigh holds.
		if (mExpressionLayout != null && keyBoardHeigh > 0) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils
							.convertDIP2PX(this, 220));
			mExpressionLayout.setLayoutParams(lp);
		}
		// Makes the panel visible at once, used when the keyboard is not open.
		mExpressionLayout.setVisibility(View.VISIBLE);
	}

	/** 延迟显示表情面板 */
	private void showExpressionLayoutDelay() {
		if (mExpressionLayout != null && keyBoardHeigh > 0) {
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.convertDIP2PX(this, 220));
			mExpressionLayout.setLayoutParams(lp);
		}
		// Posts SHOW_EXPRESSION to mHandler after 200 ms, giving the keyboard hidden just before
		// by closeSoftInput time to close before the panel appears.
		mHandler.sendEmptyMessageDelayed(SHOW_EXPRESSION, 200);
	}

	private void initViews() {
		setContentView(R.layout.lib_post_reply_layout);

		rootLayout = (ResizeLayout) findViewById(R.id.bbs_post_root);
		submitTv = (TextView) findViewById(R.id.bbs_post_reply_submit);
		
		contentEt = (BBSEditText) findViewById(R.id.post_reply_edt);
		// Focus goes to the edit box as soon as the layout is set.
		contentEt.requestFocus();
		
		// 选择图片
		mChoosImageView = (CheckedTextView) findViewById(R.id.post_reply_btn_image);
		selectPicNum = (TextView) findViewById(R.id.post_reply_tx_image_count);
		// 最近使用的
		recentExpression = (LinearLayout) findViewById(R.id.ll_post_expression_recent);
		// 车友
		carExpression = (LinearLayout) findViewById(R.id.ll_post_expression_car);
		// 橙友
		safeExpression = (LinearLayout) findViewById(R.id.ll_post_expression_safe);
		// 表情删除键
		delExpression = (LinearLayout) findViewById(R.id.ll_post_expression_del);
		// registerListener also sets this same listener again later; both point at the shared
		// onClickListener.
		mChoosImageView.setOnClickListener(onClickListener);
		submitTv.setOnClickListener(onClickListener);
		recentExpression.setOnClickListener(onClickListener);
		carExpression.setOnClickListener(onClickListener);
		safeExpression.setOnClickListener(onClickListener);
		delExpression.setOnClickListener(onClickListener);
		
		selectPhotoListView = (RecyclerView) findViewById(R.id.hl_post_reply_select_photos);
		// The adapter starts with no list, so getItemCount gives 1 and only the add tile shows
		// until resetData is called.
		selectPhotoAdapter = new SelectPhotoAdapter(this);
		layoutManager = new LinearLayoutManager(this);
		// Horizontal strip of thumbnails, the add tile first.
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		selectPhotoListView.setLayoutManager(layoutManager);
		selectPhotoListView.setItemAnimator(new DefaultItemAnimator());
		selectPhotoListView.setAdapter(selectPhotoAdapter);
	
        registerListener();
		initExpressionViews();

	}
	
	/**
	 * Thumbnail strip where position 0 is the add tile and position n shows photo n - 1 of the
	 * list passed to resetData; after resetData that list is the activity's selectPhotos itself,
	 * so deleting here changes the activity's list too.
	 */
	class SelectPhotoAdapter extends RecyclerView.Adapter<SelectPhotoAdapter.MyViewHolder> {

		class MyViewHolder extends RecyclerView.ViewHolder {
			
			ImageView photo;
			ImageView delete;
			MyViewHolder(View view) {
				super(view);
				photo = (ImageView) view.findViewById(R.id.iv_post_reply_img);
				delete = (ImageView) view.findViewById(R.id.iv_post_reply_del);
			}

		}

		private Context context;
		/**
		 * Shadows the activity field of the same name; every use inside this adapter reads this
		 * field, which stays null until resetData.
		 */
		private ArrayList<String> selectPhotos;
		private ImageLoaderConfig imageLoaderConfig;

		public SelectPhotoAdapter(Context context) {
			this.context = context;
			this.imageLoaderConfig = new ImageLoaderConfig.Builder()
			.setImageOnFail(R.drawable.app_post_reply_default)
			.setImageDefault(R.drawable.app_post_reply_default)
			.setAsBitmap(false).build();
		}

		/**
		 * Keeps the given reference, not a copy; callers must follow it with notifyDataSetChanged
		 * for the strip to redraw.
		 */
		public void resetData(ArrayList<String> selectPhotos) {
			this.selectPhotos = selectPhotos;
		}

		@Override
		public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			View view = View.inflate(parent.getContext(), R.layout.lib_bbs_post_reply_select_photos_item, null);
			return new MyViewHolder(view);
		}

		@Override
		public void onBindViewHolder(MyViewHolder holder, final int position) {
			// Every cell is 190 dp tall; a photo's width is scaled from that height.
			int photowH = DisplayUtils.convertDIP2PX(context, 190);
			RelativeLayout.LayoutParams photoLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, photowH);
			
			// Picks margins: the leftmost visible cell gets a 10 dp left margin, which is position
			// 0 or, with nine photos and the add tile hidden, position 1. Other cells get 5 dp on
			// the left, and the last photo (position equal to the list size) also gets 10 dp on
			// the right. Example with 3 photos: position 3 is the last and gets the right margin.
			if ((position != 0) && !(position == 1 && selectPhotos != null && selectPhotos.size() == MAX_IMAGE_LIMIT)) {
				if (position == selectPhotos.size()) {
					photoLayoutParams.setMargins(DisplayUtils.convertDIP2PX(context, 5),
							DisplayUtils.convertDIP2PX(context, 15),
							DisplayUtils.convertDIP2PX(context, 10),
							DisplayUtils.convertDIP2PX(context, 15));
				} else {
					photoLayoutParams.setMargins(DisplayUtils.convertDIP2PX(context, 5),
							DisplayUtils.convertDIP2PX(context, 15),
							0,
							DisplayUtils.convertDIP2PX(context, 15));
				}
			} else {
				photoLayoutParams.setMargins(DisplayUtils.convertDIP2PX(context, 10),
						DisplayUtils.convertDIP2PX(context, 15),
						0,
						DisplayUtils.convertDIP2PX(context, 15));
			}
			
			if (position > 0) {
				if (selectPhotos != null && selectPhotos.size() > 0) {
					// Only existing files are measured and loaded; a missing path keeps the cell
					// and shows the default image instead.
					if (new File(selectPhotos.get(position - 1)).exists()) {
						int[] imgSize = BitmapUtil.getImageWidth(selectPhotos.get(position - 1));
						// Keeps the aspect ratio from the first two values returned by
						// getImageWidth; for an 800 by 600 image the width is photowH * 800 / 600,
						// a third wider than tall.
						photoLayoutParams.width = photowH * imgSize[0] / imgSize[1];
						holder.photo.setLayoutParams(photoLayoutParams);
						ImageLoader.load(new File(selectPhotos.get(position - 1)),holder.photo, imageLoaderConfig, null);
						
					} else {
						holder.photo.setImageResource(R.drawable.app_post_reply_default);
					}
					holder.photo.setVisibility(View.VISIBLE);
					holder.delete.setVisibility(View.VISIBLE);
					
					// Tapping a non-gif photo opens the crop screen for it with its list index,
					// which comes back in onActivityResult with request code 2.
					holder.photo.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Paths ending in "gif" are not offered for cropping.
							if(selectPhotos.get(position -1).endsWith("gif")){
								return;
							}else{
								File file = new File(selectPhotos.get(position - 1));
								if (file.exists()) {
									 //选择图片返回剪切
									Uri image_uri = Uri.fromFile(file);
									startPhotoZoom(image_uri,position - 1);
								}
							}
						}
					});
					
					// The captured position comes from this bind; notifyDataSetChanged after the
					// removal rebinds every cell, so later taps use fresh positions.
					holder.delete.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							if(position -1 <selectPhotos.size()){
								selectPhotos.remove(position -1);
								notifyDataSetChanged();
								// The count badge hides once the last photo is removed and
								// otherwise shows the new count.
								if(selectPhotos.size() ==0){
									selectPicNum.setVisibility(View.GONE);
								}else{
									selectPicNum.setText("" + selectPhotos.size());
									selectPicNum.setVisibility(View.VISIBLE);
								}
							}
						}
					});
				}
			} else {
				// The add tile keeps its own drawable size instead of the scaled photo width.
				photoLayoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT ;
				holder.photo.setLayoutParams(photoLayoutParams);
				
				holder.delete.setVisibility(View.GONE);
				int finalImageSize = 0;
				if(selectPhotos != null && selectPhotos.size() > 0){
					finalImageSize = selectPhotos.size();
				}
				holder.photo.setImageResource(R.drawable.post_reply_add_photo);
				
				// Hides the add tile once MAX_IMAGE_LIMIT photos are chosen, so no more can be
				// added from the strip.
				if(finalImageSize < MAX_IMAGE_LIMIT){
					holder.photo.setVisibility(View.VISIBLE);
				}else{
					holder.photo.setVisibility(View.GONE);
				}
				// Freezes the current count for the click handler, which passes it as currentSize
				// so the picker knows how many are already taken.
				final int currentSize = finalImageSize;
				holder.photo.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(PostsReplyActivity.this, PhotoShowActivity.class);
						intent.putExtra("currentSize", currentSize);
						intent.putExtra("maxSize", MAX_IMAGE_LIMIT);
						// Request code 0 is handled in onActivityResult as the picker result.
						startActivityForResult(intent, 0);
						overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
					}

				});
			}
		}
	

		@Override
		public int getItemCount() {
			// One extra item for the add tile; with no list or an empty list only the add tile
			// remains. Example: 3 photos give 4 items.
			return selectPhotos != null && selectPhotos.size() > 0? selectPhotos.size() + 1 : 1;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
	}

	private void initViewsData() {
		String hint = "";
		// Only post replies log the Mofang event here; floor replies get a hint that starts with
		// the user name on its own line.
		switch (sendType) {
		case TYPE_REPLY_POSTS:
			Mofang.onExtEvent(this, LibConfig.BBS_POST_REPLY_POST, "event", null, 0, null, null, null);
			break;
		case TYPE_REPLY_FLOOR:
			hint = "回复" + " " + mPostsBean.userName + " ：" + "\r\n";
			break;
		default:
			break;
		}
		hint += "回复超10字可获1金币，有独特见解超30字可获3金币，灌水将扣除金币并锁账号";

		contentEt.setHint(hint);
		
		//草稿
		String postReply = PreferencesUtils.getPreference(this, "postReply","postReply", "");
		try {
			if (!TextUtils.isEmpty(postReply)) {
				JSONObject draftJSON = new JSONObject(postReply);
				String content = draftJSON.optString("content");
				replyTag = draftJSON.optString("fromTag", "0");
				draftPostId = draftJSON.optString("postId");
				draftFloorId = draftJSON.optString("floorId");
				
				// A draft written from a different fromTag is ignored when both tags are
				// non-empty, leaving the edit box and photos untouched.
				if (!TextUtils.isEmpty(fromTag) && !TextUtils.isEmpty(replyTag) && !fromTag.equals(replyTag)) {
					return;
				}
				
				if (TextUtils.isEmpty(draftFloorId)) {
					draftFloorId = "";
				}
				
				// Restores only when post id and floor id both match; the draft floor id was
				// turned from empty to "" just above so a post reply with no floor matches too.
				if (mPostId.equals(draftPostId) && mFloorId.equals(draftFloorId)) {
					
					// Runs the stored text through SmileyParser.replace so smiley codes display
					// again, then puts the cursor at the end.
					contentEt.setText(SmileyParser.replace(this, content));
					contentEt.setSelection(contentEt.getText().length());

					// getJSONArray throws if the draft has no "selectPhotos" key, which lands in
					// the JSONException handler after the text has already been restored.
					JSONArray array = draftJSON.getJSONArray("selectPhotos");
					for (int i = 0; i < array.length(); i++) {
						String tmp = array.get(i).toString();
						selectPhotos.add(i, tmp);
					}
					// The badge shows the restored photo count, or hides when there are none.
					if (selectPhotos.size() > 0) {
						selectPicNum.setVisibility(View.VISIBLE);
						selectPicNum.setText("" + selectPhotos.size());
					} else {
						selectPicNum.setVisibility(View.GONE);
					}
					// Hands the activity's own list to the adapter, so later adds and deletes are
					// seen by both.
					selectPhotoAdapter.resetData(selectPhotos);
					selectPhotoAdapter.notifyDataSetChanged();
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 初始化表情
	 */
	private void initExpressionViews() {
		mExpressionLayout = (RelativeLayout) findViewById(R.id.expressionLayout);
		mExpressionBtn = (CheckedTextView) findViewById(R.id.bbs_post_bottom_express);
		mExpressionViewPager = (ViewPager) findViewById(R.id.post_expression_viewpager);
		mViewPagerIndicator = (ViewPagerPointIndicator) findViewById(R.id.post_viewpager_indicator);
		initExpressionSelectViews();
	}

	private void initExpressionSelectViews() {
		// Recent smileys are read after the full list is loaded because readEmotionDraft writes
		// into the first entries of mExpressions.
		mExpressions = SmileyParser.getExpressionList(this);
		
		readEmotionDraft();
		
		mExpressionAdapter = new PostExpressionAdapter(this, mExpressions);
		
		mExpressionViewPager.setAdapter(mExpressionAdapter);

		// 设置选择橙友
		mExpressionViewPager.setCurrentItem(1);

		safeExpression.setBackgroundColor(Color.parseColor("#E4E5E9"));
		mViewPagerIndicator.setCount(6);
		mViewPagerIndicator.setCurrentFocus(0);

		mExpressionAdapter
				.setOnExpressionClickListener(new OnExpressionClickListener() {

					@Override
					public void onExpressionClick(int position) {
						try {
							// 添加表情
							PostExpression expression = mExpressions
									.get(position);
							int cursorSelection = contentEt
									.getSelectionStart();
							contentEt.getEditableText().insert(
									cursorSelection,
									expression.getExpressionText());
							contentEt.setText(SmileyParser.replace(
									PostsReplyActivity.this,
									contentEt.getText()));
							contentEt.setSelection(cursorSelection + expression.getExpressionText().length());
							
							// Moves the picked smiley to the front of the recent list and drops
							// later entries with the same resource id.
							emotionDraft.add(0, mExpressions.get(position));
							for (int i = 1; i < emotionDraft.size(); i++) {
								if (mExpressions.get(position).getExpressionResId() == emotionDraft.get(i).getExpressionResId()) {
									emotionDraft.remove(i);
								}
							}
							
							// Trims one entry past the twentieth after the insert, then stores the
							// list as a JSON array of expressionText and expressionResId under the
							// "emotionDraft" preference.
							if (emotionDraft.size() > 20) {
								emotionDraft.remove(20);
							}
							JSONArray emotionDraftJsonArray = new JSONArray();
							for (int i = 0; i < emotionDraft.size(); i++) {
								JSONObject emotionDraftJsonObject = new JSONObject();
								emotionDraftJsonObject.put("expressionText", emotionDraft.get(i).getExpressionText());
								emotionDraftJsonObject.put("expressionResId", emotionDraft.get(i).getExpressionResId());
								emotionDraftJsonArray.put(emotionDraftJsonObject);
							}
							
							PreferencesUtils.setPreferences(PostsReplyActivity.this, "emotionDraft", "emotionDraft", emotionDraftJsonArray.toString());

						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onDeleteClick() {
						// Sends a delete key to the edit box only while it has focus.
						if (contentEt.hasFocus()) {
							contentEt.onKeyDown(KeyEvent.KEYCODE_DEL,
									new KeyEvent(KeyEvent.ACTION_DOWN,
											KeyEvent.KEYCODE_DEL));
						}
					}
				});

		mExpressionViewPager
				.addOnPageChangeListener(new OnPageChangeListener() {

					@Override
					public void onPageScrollStateChanged(int arg0) {
					}

					@Override
					public void onPageScrolled(int arg0, float arg1, int count) {
					}

					@Override
					public void onPageSelected(int arg0) {
						int gray = Color.parseColor("#E4E5E9");
						int white = Color.parseColor("#ffffff");
						if (arg0 > 0) {
							mViewPagerIndicator.setVisibility(View.VISIBLE);
							if (arg0 <= countSafe) {
								recentExpression.setBackgroundColor(white);
								safeExpression.setBackgroundColor(gray);
								carExpression.setBackgroundColor(white);
								mViewPagerIndicator.setCount(countSafe);
								mViewPagerIndicator.setCurrentFocus(arg0 -1);
							} else if (arg0 > countSafe) {
								recentExpression.setBackgroundColor(white);
								safeExpression.setBackgroundColor(white);
								carExpression.setBackgroundColor(gray);
								mViewPagerIndicator.setCount(countCar);
								mViewPagerIndicator.setCurrentFocus(arg0 - countSafe -1);
							}
						}else{
							recentExpression.setBackgroundColor(gray);
							safeExpression.setBackgroundColor(white);
							carExpression.setBackgroundColor(white);
							
							readEmotionDraft();
							
							mViewPagerIndicator.setVisibility(View.INVISIBLE);
							
							refreshEmotion();
						}
					}
				});
	}
	
	/**
	 * Re-applies mExpressions to the adapter after 300 ms on a new Handler bound to the calling
	 * thread, so the recent entries written by readEmotionDraft are drawn.
	 */
	private void refreshEmotion() {
		
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				mExpressionAdapter.setData(mExpressions);
				mExpressionAdapter.notifyDataSetChanged();
			}

		}, 300);
	}
	
	/**
	 * Recent smileys, newest first, rebuilt from preferences by readEmotionDraft and rewritten to
	 * preferences on each smiley tap.
	 */
	private ArrayList<PostExpression> emotionDraft = new ArrayList<PostExpression>();
	
	/**
	 * Rebuilds emotionDraft from the "emotionDraft" preference, taking at most 18 entries, and
	 * copies each entry's text and resource id over the same index of mExpressions. Nothing
	 * changes when the preference is empty.
	 */
	private void readEmotionDraft() {
		String emotionDraftStr = PreferencesUtils.getPreference(this, "emotionDraft", "emotionDraft", "");
		if (!TextUtils.isEmpty(emotionDraftStr)) {
			if (emotionDraft != null && emotionDraft.size() > 0) {
				emotionDraft.clear();
			}
			try {
				JSONArray emotionDraftJsonArray = new JSONArray(emotionDraftStr);
				int emotionDraftJsonArraySize = emotionDraftJsonArray.length();
				if (emotionDraftJsonArraySize > 18) emotionDraftJsonArraySize= 18;
				if (emotionDraftJsonArraySize > 0) {
					for (int i = 0; i < emotionDraftJsonArraySize; i++) {
						JSONObject emotionDraftJsonObject = emotionDraftJsonArray.optJSONObject(i);
						PostExpression episodeMovieName = new PostExpression();
						String emotionName = emotionDraftJsonObject.optString("expressionText");
						// The drawable is looked up by the stored text with its first and last
						// characters removed, so the resource id is recomputed rather than read
						// from the stored expressionResId.
						int emotionId = MFSnsConfig.getIdByReflection(this, "drawable", emotionName.substring(1, emotionName.length() - 1));
						mExpressions.get(i).setExpressionText(emotionName);
						mExpressions.get(i).setExpressionResId(emotionId);
						episodeMovieName.setExpressionResId(emotionId);
						episodeMovieName.setExpressionText(emotionName);
						emotionDraft.add(episodeMovieName);
					}
				}
			} catch (JSONException e) {
				// A malformed array is printed and leaves whatever entries were already read in
				// place.
				e.printStackTrace();
			}
		}
	}

	private void registerListener() {

		findViewById(R.id.bbs_post_bottom_express).setOnClickListener(
				onClickListener);
		mChoosImageView.setOnClickListener(onClickListener);
		// Paste handling is only set up when the screen came from a post; whether pasting is
		// allowed follows LibEnv.showPasteItem being 1, and a blocked paste shows a toast.
		if (isFromPosts) {
			contentEt.setCanPaste(LibEnv.showPasteItem == 1);
			contentEt.setIClipCallback(new IClipCallback() {
				@Override
				public void onPaste() {
					// 弹出提示
					if (!contentEt.isCanPaste()) {
						ToastUtils.show(getApplicationContext(),
								"抱歉，回帖暂不支持粘贴内容", 0);
					}
					Log.e("PostsReplyActivity", "contentEt onPaste");
				}
			});
		}
		// Tapping the edit box closes the smiley panel and the photo strip, unchecking their
		// buttons and clearing their open flags.
		contentEt.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isExpressionOpen) {
					mExpressionBtn.setChecked(false);
					mExpressionLayout.setVisibility(View.GONE);
					isExpressionOpen = false;
				}
				if (isSelectedPhotoLayoutOpened) {
					mChoosImageView.setChecked(false);
					selectPhotoListView.setVisibility(View.GONE);
					isSelectedPhotoLayoutOpened = false;
				}
			}
		});

		rootLayout.setOnClickListener(onClickListener);
		// Treats a height change of more than 200 px as the keyboard opening (shrink) or closing
		// (grow). Example: 1800 to 1100 is a 700 px shrink, so isKeyBoardOpened becomes true and
		// keyBoardHeigh becomes 700.
		rootLayout.setOnResizeListener(new OnResizeListener() {

			@Override
			public void OnResize(int w, int h, int oldw, int oldh) {
				keyBoardHeigh = Math.abs(h - oldh);
				if (oldh - h > 200) {
					isKeyBoardOpened = true;
				} else if (h - oldh > 200) {
					isKeyBoardOpened = false;
				}
			}
		});
	}

	/**
	 * Message codes for mHandler; SHOW_EXPRESSION is the one sent by showExpressionLayoutDelay.
	 */
	private static final int SHOW_EXPRESSION = 1;
	private static final int HIDE_EXPRESSION = 2;

	/**
	 * Handler tied to the main thread that shows or hides the smiley panel when its delayed
	 * messages arrive.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case SHOW_EXPRESSION: 
				mExpressionLayout.setVisibility(View.VISIBLE);
				break;
			case HIDE_EXPRESSION:
				mExpressionLayout.setVisibility(View.GONE);
				break;
			default:
				break;
			}
		}
	};

	/**
	 * One listener for the root layout, submit, photo button, smiley button and the smiley tab
	 * strip, picked by view id.
	 */
	private OnClickListener onClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {

			int id = v.getId();
			// Tapping the root layout leaves the page the same way as back, saving the draft
			// first.
			if (id == R.id.bbs_post_root) {
				quitPostPage();
			} else if (id == R.id.bbs_post_reply_submit) {
				send();
			} else if (id == R.id.post_reply_btn_image) {
				// With no photos yet, the photo button skips the strip and opens the picker
				// straight away with currentSize 0.
				if(selectPhotos.size() == 0){
					Intent intent = new Intent(PostsReplyActivity.this, PhotoShowActivity.class);
					intent.putExtra("currentSize", 0);
					intent.putExtra("maxSize", MAX_IMAGE_LIMIT);
					startActivityForResult(intent, 0);
					overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
					return;
				}
				// With photos present the button toggles the strip, closing the smiley panel
				// first.
				mChoosImageView.toggle();
				
				if(isExpressionOpen){
					mExpressionBtn.setChecked(false);
					mExpressionLayout.setVisibility(View.GONE);
				}
				
				if (mChoosImageView.isChecked()) {
					closeSoftInput();
					// When the keyboard was open the strip appears 200 ms later, after
					// closeSoftInput; otherwise it appears at once.
					if (isKeyBoardOpened) {
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								selectPhotoListView.setVisibility(View.VISIBLE);
							}
						}, 200);
					} else {
						selectPhotoListView.setVisibility(View.VISIBLE);
					}
					isSelectedPhotoLayoutOpened = true;

				} else {
					// Closing the strip hides it and asks for the keyboard again.
					isSelectedPhotoLayoutOpened = false;
					selectPhotoListView.setVisibility(View.GONE);
					toggleSoftInput();
				}
			} else if (id == R.id.bbs_post_bottom_express) {
				// The smiley button always hides the photo strip and unchecks the photo button,
				// whichever way it toggles.
				selectPhotoListView.setVisibility(View.GONE);
				mExpressionBtn.setVisibility(View.VISIBLE);
				mExpressionBtn.toggle();
				
				if (mExpressionBtn.isChecked()) {
					closeSoftInput();
					// Same delayed or immediate choice as the photo strip, based on whether the
					// keyboard was open.
					if (isKeyBoardOpened) {
						showExpressionLayoutDelay();
					} else {
						showExpressionLayout();
					}
					isExpressionOpen =  true;
				} else {
					isExpressionOpen =  false;
					mExpressionLayout.setVisibility(View.GONE);
					toggleSoftInput();
				}
				
				isSelectedPhotoLayoutOpened = false;
				mChoosImageView.setChecked(false);
				selectPhotoListView.setVisibility(View.GONE);
				
			} else if (id == R.id.ll_post_expression_recent) {

				Mofang.onExtEvent(PostsReplyActivity.this, LibConfig.POST_REPlY_EMOTION_RECENT, "event", null, 0, null, null, null);

				// 最近使用的
				mExpressionViewPager.setCurrentItem(0);
			} else if (id == R.id.ll_post_expression_safe) {

				Mofang.onExtEvent(PostsReplyActivity.this, LibConfig.POST_REPlY_EMOTION_SAFE_ORANGE, "event", null, 0, null, null, null);

				// 橙友
				mExpressionViewPager.setCurrentItem(1);
			} else if (id == R.id.ll_post_expression_car) {

				Mofang.onExtEvent(PostsReplyActivity.this, LibConfig.POST_REPlY_EMOTION_CAR, "event", null, 0, null, null, null);

				// 车友
				mExpressionViewPager.setCurrentItem(7);
			} else if (id == R.id.ll_post_expression_del) {

				Mofang.onExtEvent(PostsReplyActivity.this, LibConfig.POST_REPlY_EMOTION_DEL, "event", null, 0, null, null, null);

				// 删除
				contentEt.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
			}
		}
	};

	
	/**
	 * Saves the draft unless isReply is set, then finishes with result 999 and a slide-out
	 * animation. Any exception while saving is printed and the page still closes.
	 */
	private void quitPostPage() {
		try {
			if (!isReply) {
				// An empty reply only writes the draft when the stored draft belongs to this same
				// post, floor and tag, which replaces it with an empty draft; an empty reply to a
				// different target leaves the other draft alone.
				if(TextUtils.isEmpty(contentEt.getText().toString()) && selectPhotos.size() <=0 ){
					if (mPostId.equals(draftPostId) && mFloorId.equals(draftFloorId)
							&& fromTag.equals(replyTag)) {
						saveDraft();
					}
					
				}else{
					// Any text or photo always overwrites the single stored draft, even one for
					// another post.
					saveDraft();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		setResult(999);
		finish();
		overridePendingTransition(0, R.anim.bottom_fade_out);
	}

	/**
	 * Checks network, login, non-blank text and a length of at most 2000 characters, each failure
	 * showing a message and returning before anything is sent.
	 */
	private void send() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			Toast.makeText(getApplicationContext(), "网络未连接", Toast.LENGTH_SHORT).show();
			return;
		}

		if (!AccountUtils.isLogin(this)) {
			Toast.makeText(getApplicationContext(), "抱歉,发表帖子需要先登录", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if (TextUtils.isEmpty(contentEt.getText().toString().trim())) {
			ToastUtils.show(getApplicationContext(), "亲 ,您还没输入内容哦", 0);
			return;
		} else if (contentEt.getText().toString().length() > 2000) {
			ToastUtils.show(getApplicationContext(), "超过2000字", 0);
			return;
		}

		closeSoftInput();
		// Hides the whole page as soon as sending begins, since the reply methods then finish the
		// activity.
		rootLayout.setVisibility(View.GONE);

		// Comment replies are sent as post replies, with the ids initIntent read for both.
		if (sendType == TYPE_REPLY_POSTS || sendType == TYPE_REPLY_COMMENT) { // 回复帖子
			replyPosts();
		} else if (sendType == TYPE_REPLY_FLOOR) { // 回复楼中楼
			replyFloor();
		}

	}

	/*** 回复主帖 ***/
	private void replyPosts() {

		Posts replyPosts = new Posts(this, null);
		replyPosts.setId(mPostId);
		replyPosts.setTitle(contentEt.getText().toString());
		replyPosts.setContent(contentEt.getText().toString());
		replyPosts.setPicFilePaths(selectPhotos);
		replyPosts.replyPosts();

		// Callers from the info-center list get result code 200 with the row position so they can
		// find the row replied to.
		if (isFromInfoCenterReply) {
			Intent i = new Intent();
			i.putExtra("pos", replyPosition);
			setResult(200, i);
		}
		
		finish();
	}

	/*** 回复楼中楼 ***/
	private void replyFloor() {

		Posts replyPosts = new Posts(this, null);
		replyPosts.setId(mPostId);
		replyPosts.setTitle(contentEt.getText().toString());
		replyPosts.setContent(contentEt.getText().toString());

		replyPosts.setFloorId(mFloorId);
		replyPosts.setPicFilePaths(selectPhotos);
		replyPosts.replyFloor();
		
		if (isFromInfoCenterReply) {
			Intent i = new Intent();
			i.putExtra("pos", replyPosition);
			setResult(200, i);
		}

		finish();
		finish();
	}

	/**
	 * Hides the keyboard using the edit box's window token; nothing happens before contentEt is
	 * set.
	 */
	private void closeSoftInput() {
		final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (contentEt != null)
			imm.hideSoftInputFromWindow(contentEt.getWindowToken(), 0);
	}

	/**
	 * Asks the input method to show the keyboard for the edit box.
	 */
	protected void toggleSoftInput() {
		InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		inputMethodManager.showSoftInput(contentEt, 0);
	}
	
	/**
	 * Opens CropActivity with request code 2, passing the crop folder, the file's last path
	 * segment as name and the list index, which must come back as crop_image_position for
	 * readCropImage to replace the right photo.
	 */
	public void startPhotoZoom(Uri uri, int position) {
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra("image_uri", uri);
        String name = uri.getLastPathSegment();
        intent.putExtra("path", LibEnv.cropFileDir.getPath());
        intent.putExtra("name", name);
        intent.putExtra(CropPhotoUtils.CROP_RECT_KEY, false);
        intent.putExtra("duplication", 0);
        intent.putExtra("crop_image_position", position);
        intent.putExtra("crop_is_take_photo", false);
        startActivityForResult(intent, 2);

    }
	
	/**
	 * Replaces the photo at the returned index with the cropped file and shows the strip with the
	 * smiley panel closed. A missing or empty path leaves the list unchanged.
	 */
	private void readCropImage(Intent data) {
		if (data == null)
			return;
		String cropPath = data.getStringExtra("path");
		if (TextUtils.isEmpty(cropPath))
			return;

		// Appends ".jpg" unless the path already ends in .jpg or .png in any case. Example:
		// ".../a.PNG" is kept, ".../a" becomes ".../a.jpg".
		String lowCasePath = cropPath.toLowerCase();
		String imgSuffix = JPEG;
		if (lowCasePath.endsWith(JPEG)) {
			imgSuffix = "";
		} else if (lowCasePath.endsWith(PNG)) {
			imgSuffix = "";
		}
		cropPath = cropPath + imgSuffix;

		int position = data.getIntExtra("crop_image_position", -1);
		// Remove then add at the same index keeps the photo order and the count unchanged.
		selectPhotos.remove(position);
		selectPhotos.add(position, cropPath);

		selectPhotoAdapter.resetData(selectPhotos);
		selectPhotoAdapter.notifyDataSetChanged();

		selectPhotoListView.setVisibility(View.VISIBLE);
		mExpressionBtn.setChecked(false);
		mExpressionLayout.setVisibility(View.GONE);

		closeSoftInput();
	}
	
	/**
	 * Writes photos, post id, floor id, text and fromTag as one JSON object into the single
	 * "postReply" slot, replacing whatever draft was there. A JSONException is printed and the
	 * fields put so far are still saved.
	 */
	private void saveDraft() {
		JSONObject draftJson = new JSONObject();
		JSONArray jsonArray = new JSONArray();
		try {
			for (int i = 0; i < selectPhotos.size(); i++) {
				jsonArray.put(i, selectPhotos.get(i));
			}
			draftJson.put("selectPhotos", jsonArray);
			draftJson.put("postId", mPostId);
			draftJson.put("floorId", mFloorId);
			draftJson.put("content", contentEt.getText().toString());
			draftJson.put("fromTag", fromTag);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		PreferencesUtils.setPreferences(this, "postReply", "postReply", draftJson.toString());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request 2 is the crop screen, 0 the photo picker, 112 the validation screen opened from
		// postSwitchResult.
		if (requestCode == 2) {
			//剪切回调
			if (data != null) {
				readCropImage(data);
			}
		} else if (requestCode == 0) {
			//选择照片回调

			selectPhotoListView.setVisibility(View.VISIBLE);
			mExpressionLayout.setVisibility(View.GONE);
			mExpressionBtn.setChecked(false);
			contentEt.setFocusableInTouchMode(true);
			contentEt.requestFocus();
			closeSoftInput();
			isSelectedPhotoLayoutOpened = true;

			if (data != null) {
				ArrayList<ImageItem> selectImages = (ArrayList<ImageItem>) data.getExtras().getSerializable("selectedImageList");
				if (selectImages != null && selectImages.size() > 0) {
					// Picked images are appended to the existing list rather than replacing it;
					// the picker was told currentSize so the total can stay within the limit.
					for (ImageItem imageItem : selectImages) {
						Log.i("lgy", "imagePath==" + imageItem.imagePath);
						selectPhotos.add(imageItem.imagePath);
					}
				}
				if (selectPhotos.size() > 0) {
					selectPicNum.setVisibility(View.VISIBLE);
					selectPicNum.setText("" + selectPhotos.size());
				} else {
					selectPicNum.setVisibility(View.GONE);
				}
				selectPhotoAdapter.resetData(selectPhotos);
				selectPhotoAdapter.notifyDataSetChanged();
			}
		} else if (requestCode == 112) {
			if (data != null) {
				int bindphone = data.getIntExtra("bindphone", -1);
				// Validation returning 113 without bindphone equal to 1 closes this screen.
				if (requestCode == 112 && resultCode == 113 && bindphone != 1) {
					finish();
				}
			}
		}
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		// Closes the smiley panel and the photo strip; returning false lets the touch continue to
		// the view's normal handling.
		if (isExpressionOpen) {
			mExpressionBtn.setChecked(false);
			mExpressionLayout.setVisibility(View.GONE);
		}
		mChoosImageView.setChecked(false);
		selectPhotoListView.setVisibility(View.GONE);
		return false;
	}
}
