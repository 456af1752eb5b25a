/*
 * Runs the forum compose screen, which writes a new post, a reply to a post or a reply to a floor,
 * as chosen by the sendType extra. onCreate reads the intent extras into fields and the PostsBean
 * and builds the views. It then keeps the form hidden behind a loading view until
 * PostValidateUtils reports the posting switches, and a switch that is on opens
 * PostValidateActivity, whose result can close the screen. Images picked from the photo list,
 * taken with the camera or re-cropped come back through onActivityResult into
 * setCommentListAndPicCountTxt, which keeps imgPathList, imgSize and the content view in step. On
 * send, a Posts object gets the paths from imgPathList and a content callback; handComments builds
 * the body from the content view's items and the returned URLs.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.app.FileUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CropActivity;
import cn.com.fentara.android.browser.cropphoto.CropPhotoUtils;
import cn.com.fentara.android.browser.dao.PostsDao;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.model.PostsBean;
import cn.com.fentara.android.browser.model.PostsBean.PostItem;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.bbs.utils.SmileyParser;
import cn.com.fentara.android.browser.module.bbs.widget.SendPostContentView;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.browser.service.upload.UploadListener;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.ui.ResizeLayout;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.framework.cache.CacheManager;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.common.android.utils.Logs;

import com.velrelin.android.basic.Mofang;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * 发帖/回帖页面
 */
public class PostsActivityNew extends BaseFragmentActivity implements
		OnTouchListener {

	public static final String TAG = "PostsActivityNew";

	/**
	 * Values held in mPostType; the question checkbox switches between them, and send() turns
	 * QUESTION into sendPosts(true).
	 */
	public static final int POST_TYPE_QUESTION = 1;
	public static final int POST_TYPE_NORMAL = 0;

	/**
	 * Suffixes that readCropImage checks without regard to case; a crop path that ends in neither
	 * gets .jpg appended.
	 */
	private final static String JPEG = ".jpg";
	private final static String PNG = ".png";

	// 表情隐藏
	private static final int HIDE_EXPRESSION = 2;
	// 表情显示
	private static final int SHOW_EXPRESSION = 1;

	// 操作类型
	public static final int ACTION_TAKE_PHOTO = 68;
	/**
	 * Action codes for setCommentListAndPicCountTxt. CROP marks the item as cropped and writes it
	 * back to mEditPosition without counting it again. ADD and TAKE_PHOTO count the image and
	 * append it.
	 */
	public static final int ACTION_CROP = 51;
	public static final int ACTION_ADD = 34;

	// 发表类型
	public static final int TYPE_SNED_POSTS = 0;
	/**
	 * Read from the sendType extra. TYPE_SNED_POSTS needs a title and allows 60 images; the three
	 * reply types skip the title check and allow 9 images.
	 */
	public static final int TYPE_REPLY_POSTS = 1;
	public static final int TYPE_REPLY_FLOOR = 2;
	public static final int TYPE_REPLY_COMMENT = 3;

	/**
	 * 是否来自消息中心回帖
	 */
	private boolean isFromInfoCenterReply;
	/**
	 * 发帖类型
	 */
	private int sendType = TYPE_SNED_POSTS;

	/**
	 * 加载
	 */
	private CustomException loadView;

	/**
	 * Form container, hidden in initViews and shown only when validation succeeds; its resize
	 * callback sets isKeyBoardOpened and keyBoardHeigh.
	 */
	private ResizeLayout rootLayout = null;

	/**
	 * 论坛id
	 */
	private String mBBSId = "";
	/**
	 * 帖子id
	 */
	private String mPostId;
	/**
	 * 楼id
	 */
	private String mFloorId;
	/**
	 * 帖子标题
	 */
	private String mPostTitle;

	/**
	 * 楼号
	 */
	private String mFloorNum;

	/**
	 * Images to upload, in upload order, read by getImagePaths at send time. An item being
	 * re-cropped is taken out and later put back at mCropPosition so the order holds.
	 */
	private final LinkedList<PostItem> imgPathList = new LinkedList<PostItem>();

	/**
	 * Set when a camera shot is sent to crop, so the next list update uses ACTION_TAKE_PHOTO
	 * instead of ACTION_CROP; that update clears it.
	 */
	private boolean isActionTakePhoto = false;

	private ImageView mChoosImageView = null;

	/**
	 * Height given to the emoji panel. It starts at 220 dp in pixels and is then replaced by each
	 * resize delta of rootLayout, e.g. a change from 1920 to 1100 px sets it to 820.
	 */
	private int keyBoardHeigh = 0;

	/**
	 * Becomes true after rootLayout shrinks by more than 200 px and false after it grows by more
	 * than 200 px; smaller changes leave it as it was.
	 */
	private boolean isKeyBoardOpened = false;

	// 当前输入编辑框
	private EditText mCurrentContentEt;
	// 编辑框:标题
	private EditText titleEt;
	// 编辑框:内容
	private SendPostContentView mContentView;

	private SmileyParser smileyParser;

	private Uri fileUri;

	/**
	 * Millisecond timestamp name for a new camera shot, later overwritten with the last path
	 * segment of whichever image is sent to crop.
	 */
	private String photoName;

	/**
	 * Starts from the postType extra and follows the question checkbox; send() reads it at send
	 * time.
	 */
	private int mPostType;

	private CheckBox mQuestionCB;
	private LinearLayout mQuestionLL;

	/**
	 * From the hasData extra. When true, preLoadList and the title come from the extras, and the
	 * first list update writes items by index with updateView before this flag is cleared.
	 */
	private boolean isFromDustbin;
	private List<PostItem> preLoadList;

	private ImageView addPhotoBtnLayout;

	/**
	 * Maps each drawable id in expressions to the text code at the same index of
	 * default_smiley_texts; it is static and is rebuilt each time initExpressionSelectViews runs.
	 */
	private static SparseArray<String> emotionMap;

	private CheckedTextView mExpressionBtn;
	private GridView expressionGv;
	private BaseAdapter expressionAdapter;
	String[] expressionNames;

	private LinearLayout mExpressionLayout;

	private RelativeLayout re_root;

	private TextView sendTxt;

	/**
	 * Set when the panel is opened from the emoji button; onTouch reads it to close the panel when
	 * an edit field is touched.
	 */
	private boolean isExpressionOpen = false;
	// 发帖对象
	PostsBean mPostsBean = null;

	/**
	 * Shows or hides the emoji panel on the main thread; showExpressionLayoutDelay posts
	 * SHOW_EXPRESSION 300 ms later so the panel appears after the keyboard has gone.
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
			}
		}

	};

	/**
	 * Index in imgPathList of the item taken out for re-cropping, or -1 when there is none; the
	 * next list update, or a crop that returns no data, puts the item back there and resets this
	 * to -1.
	 */
	private int mCropPosition = -1;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before super.onCreate and setContentView, because window features can only be
		// requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		init();
		// The loading view shows while PostValidateUtils.bind fetches the switches;
		// postSwitchResult then reveals the form or shows the network error view.
		setLoadViewVisible(true, false, false);

		PostValidateUtils.bind(this, postSwitchResult);
	}

	/**
	 * One listener for the back, send, camera, gallery and emoji buttons, dispatched by view id.
	 */
	private OnClickListener onClickListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (R.id.app_top_banner_left_layout == id) {
				PostsActivityNew.this.finish();
				overridePendingTransition(0, R.anim.right_fade_out);
			} else if (R.id.app_top_banner_right_layout == id) {
				send();
			} else if (id == R.id.bbs_post_bottom_addphoto) {// "拍照"点击
				// The limits check imgSize: a new post allows 60 images and each reply type 9, so
				// a reply that already has 9 images refuses the 10th.
				if (sendType == TYPE_SNED_POSTS && imgSize >= 60) {
					Toast.makeText(PostsActivityNew.this, 
							"最多只能选择60张图片！",Toast.LENGTH_SHORT).show();
				} else if((sendType == TYPE_REPLY_POSTS || sendType == TYPE_REPLY_COMMENT ||
					sendType == TYPE_REPLY_FLOOR) && imgSize >= 9) {
					Toast.makeText(PostsActivityNew.this, 
						"最多只能选择9张图片！",Toast.LENGTH_SHORT).show();
				} else {
					zhaoxiang();
				}
			} else if (id == R.id.bbs_post_bottom_addpic) {// "相册"点击
				if (sendType == TYPE_SNED_POSTS && imgSize >= 60) {
					Toast.makeText(PostsActivityNew.this, 
							"最多只能选择60张图片！", Toast.LENGTH_SHORT).show();
				} else if((sendType == TYPE_REPLY_POSTS || sendType == TYPE_REPLY_COMMENT ||
					sendType == TYPE_REPLY_FLOOR) && imgSize >= 9) {
					Toast.makeText(PostsActivityNew.this, 
						"最多只能选择9张图片！",Toast.LENGTH_SHORT).show();
				} else {
					Intent intent = new Intent(PostsActivityNew.this, PhotoListActivity.class);
					intent.putExtra("currentSize", imgSize);
					intent.putExtra("currentType", sendType);
					// Request code 0; onActivityResult reads the photoList extra of chosen paths.
					// The current count and send type are passed to PhotoListActivity.
					startActivityForResult(intent, 0);
					overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);//跳转效果
				}
			} else if (id == R.id.bbs_post_bottom_addphoto_layout) {
				// The emoji panel toggles only while the title lacks focus, since the title takes
				// no emoji.
				if (!titleEt.hasFocus()) {
					mExpressionBtn.toggle();
					boolean isChecked = mExpressionBtn.isChecked();

					if (isChecked) {
						closeSoftInput();
						// The keyboard is hidden first; if it was open, the panel appears after a
						// 300 ms delay so the two are not on screen together while the keyboard
						// closes.
						if (isKeyBoardOpened) {
							showExpressionLayoutDelay();
						} else {
							showExpressionLayout();
						}
						isExpressionOpen = true;
					} else {
						// Closing the panel brings the keyboard back for the current field.
						isExpressionOpen = false;
						mExpressionLayout.setVisibility(View.GONE);
						toggleSoftInput();
					}
				} else {
					ToastUtils.show(PostsActivityNew.this, "标题不可输入表情", Toast.LENGTH_SHORT);
				}

			}
		}
	};
	/**
	 * Count of added images, checked against the 60/9 limits. It rises for each new image with a
	 * path in setCommentListAndPicCountTxt and falls when the content view deletes one; crops
	 * leave it unchanged.
	 */
	private int imgSize;

	/**
	 * Item being cropped: the existing item when re-editing, or a new PostItem for a camera shot;
	 * readCropImage writes the new path into it.
	 */
	private PostsBean.PostItem mEditItem;

	/**
	 * Content-view slot that a finished re-crop updates.
	 */
	private int mEditPosition;
	/**
	 * Switches for posting and replying from PostValidateUtils; validControl opens
	 * PostValidateActivity when the switch for the current sendType is on.
	 */
	private boolean isRelySwitchs = false;
	private boolean isSwitchs = false;



	/**
	 * Receives the bind result. On success it stores the switches, may launch validation, reveals
	 * the form, and focuses the first content child for post and floor replies or the title
	 * otherwise. On failure it shows the error view, whose reload calls bind again.
	 */
	private PostValidateUtils.PostSwitchResult postSwitchResult = new PostValidateUtils.PostSwitchResult() {

		@Override
		public void onSuccess(boolean isSwitch, boolean isRelySwitch) {
			isSwitchs = isSwitch;
			isRelySwitchs = isRelySwitch;
			validControl();
			re_root.setVisibility(View.VISIBLE);
			rootLayout.setVisibility(View.VISIBLE);
			setLoadViewVisible(false, false, false);
			// TYPE_REPLY_COMMENT falls to the else branch and focuses the title.
			if (sendType == TYPE_REPLY_FLOOR || sendType == TYPE_REPLY_POSTS) {
				mContentView.requestFirstChildFocuse();
			} else {
				titleEt.setFocusable(true);
				titleEt.setFocusableInTouchMode(true);
				titleEt.requestFocus();
			}
		}

		@Override
		public void onFailure(int errorCode, String errorMessage) {
			isSwitchs = false;
			isRelySwitchs = false;
			re_root.setVisibility(View.VISIBLE);
			setLoadViewVisible(false, true, false);
		}
	};

	/**
	 * Order matters: initIntent fills the mPostsBean created by initConfig, initViews reads
	 * sendType and mPostType set by initIntent, and initViewsData needs the views.
	 */
	private void init() {
		initConfig();
		initIntent();
		initViews();
		initViewsData();

		registerBroadCast();
	}

	private void initConfig() {
		// Default panel height of 220 dp in pixels, used until the first resize measures the real
		// keyboard.
		keyBoardHeigh = DisplayUtils.convertDIP2PX(PostsActivityNew.this, 220);
		mPostsBean = new PostsBean();
		smileyParser = new SmileyParser();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismisses an upload dialog that is still showing so it does not outlive the activity's
		// window.
		if (sendProDig != null && sendProDig.isShowing()) {
			sendProDig.dismiss();
		}
	}

	private void registerBroadCast() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		// The page label depends on sendType, and for floor replies on whether the reply came from
		// the message center; TYPE_REPLY_COMMENT reports no label.
		if (sendType == TYPE_SNED_POSTS) {
			Mofang.onResume(this, "论坛-发帖页");
		} else if (sendType == TYPE_REPLY_POSTS) {
			Mofang.onResume(this, "论坛-回帖页");
		} else if (sendType == TYPE_REPLY_FLOOR) {
			if (isFromInfoCenterReply) {
				Mofang.onResume(this, "我的-帖子回复页");
			} else {
				Mofang.onResume(this, "论坛-回复楼层页");
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}

	private void initIntent() {
		// With no extras every field keeps its default, so the screen acts as a new post with an
		// empty forum id; a NullPointerException here is only logged.
		try {
			Bundle bundle = getIntent().getExtras();
			if (bundle != null) {
				isFromInfoCenterReply = bundle.getBoolean(
						"isFromInfoCenterReply", false);
				sendType = bundle.getInt("sendType", 0);
				isFromDustbin = bundle.getBoolean("hasData", false);
				// -1 when the screen is not restoring a draft; every successful send deletes
				// through PostsDao by this id.
				mPostsBean.dustbinId = bundle.getInt(
						"dustbinId", -1);
				mPostType = bundle.getInt("postType",
						POST_TYPE_NORMAL);
				mPostsBean.postType = mPostType;

				if (isFromDustbin) {
					// Unchecked cast of the serialized draft items, read only when hasData is
					// true.
					preLoadList = (List<PostItem>) bundle
							.getSerializable("listData");
				}

				if (sendType == TYPE_SNED_POSTS) { // 发帖
					if (isFromDustbin) {
						mPostTitle = bundle.getString("postsTitle");
						mPostsBean.postTitle = mPostTitle;
					}
					mBBSId = bundle.getString("bbsId");
					mPostsBean.forumId = mBBSId;// 调用统计时使用

					mPostsBean.forumTitle = bundle.getString("bbsName");// 调用统计时使用
				} else if (sendType == TYPE_REPLY_POSTS
						|| sendType == TYPE_REPLY_COMMENT) { // 回帖
					mPostId = bundle.getString("postsId");
					mPostTitle = bundle.getString("postsTitle");
					mPostsBean.userId = bundle.getString("userId");// 调用统计时使用
					mPostsBean.userName = bundle.getString("userName");// 调用统计时使用
					mPostsBean.postId = mPostId;// 调用统计时使用
					mPostsBean.postTitle = mPostTitle;// 调用统计时使用
				} else if (sendType == TYPE_REPLY_FLOOR) { // 回复楼层
					mPostId = bundle.getString("postsId");
					mFloorId = bundle.getString("floorId");
					mFloorNum = bundle.getString("floorNum");
					mPostTitle = bundle.getString("postsTitle");
					mPostsBean.userName = bundle.getString("userName");// 调用统计时使用
					mPostsBean.postId = mPostId;// 调用统计时使用
					mPostsBean.floor_id = mFloorId;// 调用统计时使用
					mPostsBean.floor = mFloorNum;// 调用统计时使用
					mPostsBean.postTitle = mPostTitle;// 调用统计时使用
				}
			}

			// Set even when there are no extras, so mPostsBean.sendType always matches sendType.
			mPostsBean.sendType = sendType;// 调用统计时使用

		} catch (NullPointerException e) {
			Logs.e(TAG, "intent 为空");
		}
	}

	/**
	 * Sizes the panel to keyBoardHeigh so it takes the keyboard's place, then shows it at once;
	 * used when the keyboard was already closed.
	 */
	private void showExpressionLayout() {
		// 向上推动表情布局
		if (mExpressionLayout != null && keyBoardHeigh > 0) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, keyBoardHeigh);
			mExpressionLayout.setLayoutParams(lp);
		}
		mExpressionLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Same sizing as showExpressionLayout, but the panel is shown through mHandler after 300 ms to
	 * give the keyboard time to close.
	 */
	private void showExpressionLayoutDelay() {
		// 向上推动表情布局
		if (mExpressionLayout != null && keyBoardHeigh > 0) {
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, keyBoardHeigh);
			mExpressionLayout.setLayoutParams(lp);
		}
		// 延迟显示表情
		mHandler.sendEmptyMessageDelayed(SHOW_EXPRESSION, 300);
	}

	/**
	 * Picks the night or day layout from Env.isNightMode, then finds the views. sendType and
	 * mPostType must already be read, because they decide whether the question row shows and how
	 * it starts checked.
	 */
	private void initViews() {
		if (Env.isNightMode) {
			setContentView(R.layout.post_layout_new_night);
			ViewUtils.initNightMode(getApplicationContext());
		} else {
			setContentView(R.layout.post_layout_new);
		}

		loadView = (CustomException)findViewById(R.id.exceptionView);
		if (Env.isNightMode) {
			if (loadView != null) {
				loadView.setNightMode();
			}
		} else {
			if (loadView != null) {
				loadView.setWhiteMode();
			}
		}

		// Reload on the error view repeats the bind from onCreate.
		loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			@Override
			public void reLoad() {
				setLoadViewVisible(true, false, false);
				PostValidateUtils.bind(PostsActivityNew.this, postSwitchResult);
			}
		});

		mContentView = (SendPostContentView) findViewById(R.id.content);
		rootLayout = (ResizeLayout) findViewById(R.id.bbs_post_root);
		// Stays hidden until postSwitchResult.onSuccess makes it visible.
		rootLayout.setVisibility(View.GONE);


		titleEt = (EditText) findViewById(R.id.titleEt);
		titleEt.setOnFocusChangeListener(new OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus){
					// Recording the title as the current field lets the emoji grid refuse to
					// insert into it.
					mCurrentContentEt = titleEt;
				}
			}
		});
		// Touching the title also closes an open emoji panel through onTouch.
		titleEt.setOnTouchListener(this);

		sendTxt = (TextView) findViewById(R.id.app_top_banner_right_text);
		sendTxt.setVisibility(View.VISIBLE);

		addPhotoBtnLayout = (ImageView) findViewById(R.id.bbs_post_bottom_addphoto);

		mChoosImageView = (ImageView) findViewById(R.id.bbs_post_bottom_addpic);
		mChoosImageView.setOnClickListener(onClickListener);

		re_root = (RelativeLayout) findViewById(R.id.re_root);

		mQuestionCB = (CheckBox) findViewById(R.id.post_question_cb);
		mQuestionLL = (LinearLayout) findViewById(R.id.post_question_ll);

		// Only new posts offer the question option; the listener below keeps mPostType in step for
		// send().
		if (sendType != TYPE_SNED_POSTS) {
			// 回帖和回复帖子中的回复没有求助选项,所以这里设为不可见
			mQuestionLL.setVisibility(View.GONE);
		} else {
			mQuestionLL.setVisibility(View.VISIBLE);
			if (mPostType == POST_TYPE_NORMAL) {
				mQuestionCB.setChecked(false);
			} else {
				mQuestionCB.setChecked(true);
			}
			mQuestionCB
					.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {
							if (isChecked) {
								mPostType = POST_TYPE_QUESTION;
							} else {
								mPostType = POST_TYPE_NORMAL;
							}
						}
					});
		}
		registerListener();

		findViewById(R.id.app_top_banner_right_image).setVisibility(View.GONE);

		initExpressionViews();

	}

	/**
	 * Resets the load view with loaded(), then shows at most one state, checked in the order
	 * progress, exception, no data; with all three false it stays reset.
	 */
	private void setLoadViewVisible(boolean progressVisible,
			boolean exceptionVisible, boolean nodataVisible) {
		if (loadView != null) {
			loadView.loaded();
			if (progressVisible) { // 加载
				loadView.loading();
			} else if (exceptionVisible) { // 异常
				loadView.getExceptionView().setVisibility(View.VISIBLE);
				loadView.setNetworkException();
			} else if (nodataVisible) { // 无数据
				loadView.getExceptionView().setVisibility(View.VISIBLE);
				loadView.setNoDataDefaultHit();
			}
		}
	}

	/**
	 * Sets the send label and title by sendType. Replies show a gray, disabled title, e.g. 回复12楼
	 * for floor number 12. TYPE_REPLY_COMMENT leaves the label and title as the layout set them.
	 */
	private void initViewsData() {
		switch (sendType) {
		case TYPE_SNED_POSTS:
			sendTxt.setText("发帖");
			titleEt.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence text, int start,
						int before, int count) {
				}

				@Override
				public void beforeTextChanged(CharSequence text, int start,
						int count, int after) {
				}

				@Override
				public void afterTextChanged(Editable editable) {
					// When the text exceeds 70 characters, one character is cut from the end and
					// the cursor placed at 70. setText fires this watcher again, so a 72-character
					// paste is trimmed to 71, then to 70, with a toast on each pass.
					if (editable.length() > 70) {
						ToastUtils.show(PostsActivityNew.this, "标题不可再输入更多文字",Toast.LENGTH_SHORT);
						String str = titleEt.getText().toString();
						titleEt.setText(str.substring(0, str.length() - 1));
						titleEt.setSelection(70);
					}
				}
			});
			if (isFromDustbin) {
				titleEt.setText(mPostTitle);
			}
			break;
		case TYPE_REPLY_POSTS:
			sendTxt.setText("回帖");
			titleEt.setText(mPostTitle);
			titleEt.setTextColor(Color.GRAY);
			titleEt.setEnabled(false);
			break;
		case TYPE_REPLY_FLOOR: 
			sendTxt.setText("回复");
			titleEt.setText("回复" + mFloorNum + "楼");
			titleEt.setTextColor(Color.GRAY);
			titleEt.setEnabled(false);
			break;
		default:
			break;
		}

		if (isFromDustbin) {
			// Draft items go through the same list update as picked images; because isFromDustbin
			// is still true, that update uses updateView by index instead of addLastView.
			addPhotoPreview(preLoadList);
		}
	}

	private void initExpressionViews() {
		mExpressionLayout = (LinearLayout) findViewById(R.id.expressionLayout);
		mExpressionBtn = (CheckedTextView) findViewById(R.id.bbs_post_bottom_express);

		initExpressionSelectViews();
	}

	/**
	 * 表情选择初始化
	 */
	private void initExpressionSelectViews() {
		expressionGv = (GridView) findViewById(R.id.expressionGv);
		// Grid adapter over the expressions array. Each cell is inflated anew with no view reuse,
		// from the night or day item layout.
		expressionAdapter = new BaseAdapter() {

			@Override
			public int getCount() {
				return expressions.length;
			}

			@Override
			public Object getItem(int i) {
				return expressions[i];
			}

			@Override
			public long getItemId(int i) {
				return i;
			}

			@Override
			public View getView(int i, View view, ViewGroup viewGroup) {
				View view1;
				if (Env.isNightMode) {
					view1 = LayoutInflater
							.from(getApplicationContext()).inflate(
									R.layout.bbs_post_expression_item_night,
									null);
				} else {
					view1 = LayoutInflater
							.from(getApplicationContext()).inflate(
									R.layout.bbs_post_expression_item, null);
				}
				ImageView expression = (ImageView) view1
						.findViewById(R.id.expressionIv);
				expression.setImageResource(expressions[i]);
				return view1;
			}
		};
		expressionGv.setAdapter(expressionAdapter);

		expressionNames = getResources().getStringArray(
				R.array.default_smiley_texts);
		// The loop reads expressionNames[i] for each of the 12 drawables, so the string array
		// needs at least 12 entries or this throws.
		int len = expressions.length;
		emotionMap = new SparseArray<String>(len);
		for (int i = 0; i < len; i++) {
			emotionMap.put(expressions[i], expressionNames[i]);
		}

		expressionGv.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
					int i, long l) {
				try {
					// mCurrentContentEt is the last focused field; emoji may not go into the
					// title.
					if (mCurrentContentEt == titleEt) {
						ToastUtils.show(getApplicationContext(), "抱歉：标题栏不能输入表情", Toast.LENGTH_LONG);
						return ;
					}
					
					// Inserts the emoji's text code at the cursor, re-renders the field through
					// SmileyParser.replace and moves the cursor past the code, e.g. a 4-character
					// code inserted at 10 leaves the cursor at 14. Any exception is printed and
					// the tap is ignored.
					int start = mCurrentContentEt.getSelectionStart();
					Editable edit = mCurrentContentEt.getEditableText();// 获取EditText的文字
					edit.insert(start, emotionMap.get(expressions[i]));

					mCurrentContentEt.setText(edit);

					mCurrentContentEt.setText(SmileyParser.replace(
							PostsActivityNew.this, mCurrentContentEt.getText()));
					mCurrentContentEt.setSelection(start
							+ emotionMap.get(expressions[i]).length());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}


	private void registerListener() {
		findViewById(R.id.app_top_banner_right_layout).setOnClickListener(onClickListener);
		findViewById(R.id.bbs_post_bottom_addphoto_layout).setOnClickListener(onClickListener);
		findViewById(R.id.app_top_banner_left_layout).setOnClickListener(onClickListener);
		addPhotoBtnLayout.setOnClickListener(onClickListener);

		// Re-crop: remembers the item and its slot, takes it out of imgPathList with its old index
		// kept in mCropPosition, and opens CropActivity on its file; the result comes back with
		// request code 2.
		mContentView
				.setEditButtonCallBack(new SendPostContentView.EditButtonCallBack() {
					@Override
					public void onEditButtonClicked(int position,
							PostsBean.PostItem item) {
						if (!TextUtils.isEmpty(item.mImageUrl)) {
							mEditItem = item;
							mEditPosition = position;
							mCropPosition = imgPathList.indexOf(item);
							imgPathList.remove(item);
							Uri uri = Uri.fromFile(new File(item.mImageUrl));

							// 裁剪照片
							startPhotoZoom(uri);

						} else {
							ToastUtils.show(PostsActivityNew.this, "图片错误",Toast.LENGTH_LONG);
						}
					}

					@Override
					public void onEditDeleteImage(PostItem item) {
						// Deleting an image in the content view removes it from the upload list
						// and lowers the count used for the limits.
						imgPathList.remove(item);
						imgSize--;
					}

				});

		mContentView
				.setFocusCallBack(new SendPostContentView.FocusCallBack() {
					@Override
					public void onFocus(View v) {
						try {
							// Each focused content field becomes the current field and gets
							// onTouch, so touching it closes the emoji panel; a view that is not
							// an EditText throws here, and the exception is printed and ignored.
							mCurrentContentEt = (EditText) v;
							mCurrentContentEt
									.setOnTouchListener(PostsActivityNew.this);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFocusChange(View v) {
					}
				});

		rootLayout.setOnResizeListener(new ResizeLayout.OnResizeListener() {
			@Override
			public void OnResize(int w, int h, int oldw, int oldh) {
				// The resize delta serves as the keyboard height whether the keyboard opens or
				// closes; the 200 px threshold separates keyboard changes from small layout
				// shifts.
				keyBoardHeigh = Math.abs(h - oldh);

				if (oldh - h > 200) {
					isKeyBoardOpened = true;
					Logs.d(TAG, "OnResize openKeyBoard");
				} else if (h - oldh > 200) {
					isKeyBoardOpened = false;
					Logs.d(TAG, "OnResize closekeyBoard");
				}
			}
		});
	}

	private void sendOverExist() {
		finish();
		overridePendingTransition(0, R.anim.right_fade_out);
	}

	@Override
	public void onBackPressed() {
		quitPostPage();
	}

	/**
	 * With the keyboard closed it finishes at once. Otherwise it hides the keyboard and, 300 ms
	 * later, clears cached album images and finishes. If the input manager reports itself
	 * inactive, nothing happens.
	 */
	private void quitPostPage() {

		if (!isKeyBoardOpened) {
			finish();
		} else {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(
						PostsActivityNew.this.getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);

				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						cleanCatchImage();
						finish();
						overridePendingTransition(0, R.anim.right_fade_out);
					}
				}, 300);
			}
		}
	}

	/**
	 * Deletes, on a background thread, each file in CacheManager.userAvatar whose name contains
	 * album; files without album in their name are kept.
	 */
	private void cleanCatchImage() {
		if (CacheManager.userAvatar.exists()) {
			new Thread(new Runnable() {
				@Override
				public void run() {
					File[] imgFiles = CacheManager.userAvatar.listFiles();
					int len = imgFiles.length;
					for (int i = 0; i < len; i++) {
						if (imgFiles[i].getName().contains("album")) {
							FileUtils.deleteFile(imgFiles[i]);
						}
					}
				}
			}, "PostsActivityNewdeleteFile").start();
		}
	}

	/**
	 * Checks in order the network, login, a locked account, the title (new posts only) and empty
	 * content, and shows a toast for the first failure; otherwise it dispatches by sendType.
	 */
	private void send() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			Toast.makeText(getApplicationContext(), "网络未连接", Toast.LENGTH_SHORT).show();
		} else if (!AccountUtils.isLogin(this)) {
			Toast.makeText(getApplicationContext(), "抱歉,发表帖子需要先登录!", Toast.LENGTH_SHORT).show();
		} else if (AccountUtils.getLoginAccount(this).isLocked()) {// 被封号
			ToastUtils.show(this, "您的账号已被锁，请联系管理员", Toast.LENGTH_SHORT);
		} else {
			String title = titleEt.getText().toString().trim();

			if (sendType == TYPE_SNED_POSTS && TextUtils.isEmpty(title)) {
				Toast.makeText(getApplicationContext(), "帖子标题不能少于1个字!",
						Toast.LENGTH_SHORT).show();
			} else if (mContentView.isDataEmpty()) {
				ToastUtils.show(getApplicationContext(), "帖子内容不能为空!",
						Toast.LENGTH_SHORT);
			} else if (sendType == TYPE_SNED_POSTS) {
				if (mPostType == POST_TYPE_QUESTION) {
					sendPosts(true);
				} else {
					sendPosts(false);
				}
			} else if (sendType == TYPE_REPLY_POSTS || sendType == TYPE_REPLY_COMMENT) {
				replyPosts();
			} else if (sendType == TYPE_REPLY_FLOOR) {
				replyFloor();
			}
		}
	}

	/**
	 * 发帖
	 */
	private void sendPosts(boolean isQuestionPost) {
		// Posts gets the forum id, title, image paths and a content callback that receives the
		// uploaded URLs and builds the body with handComments. onTotal opens the progress dialog
		// and onProgress advances it. On success the draft is deleted by dustbinId, cached album
		// images are cleared and the screen closes.
		final Posts posts = new Posts(this, null);
		posts.setBbsId(mBBSId);
		posts.setTitle(titleEt.getText().toString());
		posts.setContent("");
		posts.setContentCallBack(new Posts.ContentCallBack() {
			@Override
			public String getContent(List<String> urls, List<String> imageSize) {
				StringBuilder sb = handComments(urls);
				return sb.toString();
			}
		});

		posts.setPicFilePaths(getImagePaths());
		posts.setQuestionPost(isQuestionPost);
		posts.publishPosts(new UploadListener() {

			@Override
			public void onTotal(int total) {
				showSendDialog("正在发表帖子,请稍候...", total, posts);
			}

			@Override
			public void onProgress(int progress) {
				updateSendProgress(progress);
			}

			@Override
			public void onSuccess() {
				hideSendProgress();
				Toast.makeText(getApplicationContext(), "发表成功",
						Toast.LENGTH_SHORT).show();
				PostsDao.getInstance(getApplicationContext()).delete(
						mPostsBean.dustbinId);
				Mofang.onEvent(getApplicationContext(), "发帖回帖数量", "发帖");
				cleanCatchImage();
				sendOverExist();
			}

			@Override
			public void onFailure(int failType, int errorCode, String msg) {
				hideSendProgress();
				ToastUtils.show(getApplicationContext(), "发表失败", Toast.LENGTH_SHORT);
			}
		});
	}

	/**
	 * 回复帖子
	 */
	private void replyPosts() {
		// Same flow as sendPosts but keyed by mPostId. Success comes through the onSuccess(String)
		// overload, which returns the result as the postId extra with RESULT_OK.
		final Posts posts = new Posts(this, null);
		posts.setId(mPostId);
		posts.setTitle(titleEt.getText().toString());
		posts.setContent("");
		posts.setContentCallBack(new Posts.ContentCallBack() {
			@Override
			public String getContent(List<String> urls, List<String> list) {
				StringBuilder sb = handComments(urls);
				return sb.toString();
			}
		});

		posts.setPicFilePaths(getImagePaths());

		posts.replyPosts(new UploadListener() {

			@Override
			public void onTotal(int total) {
				showSendDialog("正在回帖,请稍候...", total, posts);
			}

			@Override
			public void onProgress(int progress) {
				updateSendProgress(progress);
			}

			// Left empty; the String overload below does the success work.
			@Override
			public void onSuccess() {}


			@Override
			public void onSuccess(String result) {
				hideSendProgress();
				Toast.makeText(getApplicationContext(), "回帖成功",
						Toast.LENGTH_SHORT).show();
				PostsDao.getInstance(getApplicationContext()).delete(
						mPostsBean.dustbinId);
				Mofang.onEvent(getApplicationContext(), "发帖回帖数量", "回复帖子");
				cleanCatchImage();
				Intent intent = new Intent();
				intent.putExtra("postId", result);
				setResult(RESULT_OK, intent);
				sendOverExist();
			}

			@Override
			public void onFailure(int failType, int errorCode,
					String errorMessage) {
				hideSendProgress();
				showSendFailToast(failType, errorMessage);
			}
		});
	}

	/**
	 * 回复楼层
	 */
	private void replyFloor() {
		// Like replyPosts, but it also hands mFloorId to Posts.
		final Posts posts = new Posts(this, null);
		posts.setId(mPostId);
		posts.setTitle(titleEt.getText().toString());
		posts.setContent("");
		posts.setPicFilePaths(getImagePaths());
		posts.setFloorId(mFloorId);

		posts.setContentCallBack(new Posts.ContentCallBack() {
			@Override
			public String getContent(List<String> urls, List<String> list) {
				StringBuilder sb = handComments(urls);
				return sb.toString();
			}
		});

		posts.replyFloor(new UploadListener() {

			@Override
			public void onTotal(int total) {
				showSendDialog("正在回复,请稍候...", total, posts);
			}

			@Override
			public void onProgress(int progress) {
				updateSendProgress(progress);
			}

			@Override
			public void onSuccess() {}


			@Override
			public void onSuccess(String result) {
				hideSendProgress();
				Toast.makeText(getApplicationContext(), "回复成功",
						Toast.LENGTH_SHORT).show();
				PostsDao.getInstance(getApplicationContext()).delete(
						mPostsBean.dustbinId);
				Mofang.onEvent(getApplicationContext(), "发帖回帖数量", "回复楼层");
				cleanCatchImage();

				Intent intent = new Intent();
				intent.putExtra("postId", result);
				setResult(RESULT_OK, intent);
				sendOverExist();
			}

			@Override
			public void onFailure(int failType, int errorCode,
					String errorMessage) {
				hideSendProgress();
				showSendFailToast(failType, errorMessage);
			}
		});
	}
	/**
	 * Copies urls without null or empty entries, keeping their order, and passes null through;
	 * e.g. [a, empty, b] gives [a, b].
	 */
	private List<String> handleEmptyUrls(List<String> urls) {
		List<String> goodUrls = null;
		if (urls == null) {
			goodUrls = null;
		} else {
			goodUrls = new ArrayList<String>(urls.size());
			for (String url : urls) {
				if (!TextUtils.isEmpty(url)) {
					goodUrls.add(url);
				}
			}
		}
		return goodUrls;
	}
	/**
	 * Walks the content items in order. For each item with a local image it appends the next
	 * unused URL as [img]url[/img] plus a newline, then the item's text and a newline, or a lone
	 * newline when there is no text. E.g. items (image, hi) and (no image, ok) with URLs [u1] give
	 * [img]u1[/img], hi and ok on three lines. If goodUrls is null or runs out, the exception is
	 * swallowed and only the text is written.
	 */
	private StringBuilder handComments(List<String> urls) {
		List<String> goodUrls = handleEmptyUrls(urls);
		StringBuilder sb = new StringBuilder();
		PostsBean.PostItem postItem;
		List<PostsBean.PostItem> arrayList = mContentView.getData();
		int count = 0;
		for (int i = 0, len = arrayList.size(); i < len; i++) {
			postItem = arrayList.get(i);
			try {
				if (!TextUtils.isEmpty(postItem.mImageUrl)){
					// count advances only when a URL is written, pairing the n-th image item with
					// the n-th non-empty URL.
					if (!TextUtils.isEmpty(goodUrls.get(count))){
						sb.append("[img]");
						sb.append(goodUrls.get(count));
						sb.append("[/img]"+"\n");
						count++;
					}
				}
			} catch (Exception e) {
			}

			if (!TextUtils.isEmpty(postItem.mComments)) {
				sb.append(postItem.mComments + "\n");
			} else{
				sb.append("\n");
			}
		}
		return sb;
	}

	/**
	 * Upload paths in imgPathList order, skipping items without a path; handComments pairs URLs
	 * with image items by position, so this order has to match the content view's image order.
	 */
	private List<String> getImagePaths() {
		int size = imgPathList.size();
		PostsBean.PostItem postItem;
		ArrayList<String> imgs = new ArrayList<String>();
		for (int i = 0; i < size; i++) {
			postItem = imgPathList.get(i);
			if (postItem.mImageUrl != null) {
				imgs.add(postItem.mImageUrl);
			}
		}
		return imgs;
	}

	private ProgressDialog sendProDig;

	/**
	 * Creates the dialog once and reuses it. Each call rebinds Cancel to the current Posts, so
	 * Cancel stops that send thread and cancels the Posts HTTP requests. The dialog is not
	 * cancelable by back. On API 11 and up the number text is blanked and night mode uses the dark
	 * holo theme.
	 */
	private void showSendDialog(String msg, int max, final Posts posts) {
		if (sendProDig == null) {
			if (Build.VERSION.SDK_INT >= 11) {
				sendProDig = new ProgressDialog(this,
						Env.isNightMode ? ProgressDialog.THEME_HOLO_DARK
								: 0);
				sendProDig.setProgressNumberFormat("");
			} else {
				sendProDig = new ProgressDialog(this);
			}
		}

		sendProDig.setButton(DialogInterface.BUTTON_NEGATIVE, "取消",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialogInterface, int i) {
						posts.setStopSendThread(true);

						HttpManager.getInstance().cancelRequest("Posts");

						sendProDig.dismiss();
					}
				});
		sendProDig.setMax(max);
		sendProDig.setMessage(msg);
		sendProDig.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		sendProDig.setCancelable(false);
		sendProDig.show();
	}

	private void updateSendProgress(int progress) {
		if (sendProDig != null) {
			sendProDig.setProgress(progress);
		}
	}

	/**
	 * hide() keeps the dialog for reuse by the next send; onDestroy dismisses it.
	 */
	private void hideSendProgress() {
		if (sendProDig != null) {
			sendProDig.setProgress(0);
			sendProDig.hide();
		}
	}

	/**
	 * Does nothing until some field has been focused.
	 */
	private void closeSoftInput() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (mCurrentContentEt != null) {
			imm.hideSoftInputFromWindow(mCurrentContentEt.getWindowToken(), 0);
		}
	}

	protected void toggleSoftInput() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(mCurrentContentEt, 0);
	}

	/**
	 * Starts the camera with request code 100, writing to a file named by the current time in
	 * milliseconds under CacheManager.userAvatar; onActivityResult builds the crop input from
	 * CropPhotoUtils.getPhotoFileDir and getPhotoFileName.
	 */
	private void zhaoxiang() {
		photoName = String.valueOf(new Date().getTime());
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra("autofocus", true); // 自动对焦
		intent.putExtra("fullScreen", false); // 全屏
		fileUri = CropPhotoUtils.getOutputMediaFileUri(CacheManager.userAvatar,
				photoName);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
		startActivityForResult(intent, 100);
	}

	/*
	 * 裁剪照片
	 */
	private void startPhotoCrop(Uri uri, String duplicatePath, int reqCode) {
		// Prepares the image with CropPhotoUtils.preCrop, then opens CropActivity writing into
		// CacheManager.userAvatar under the source's last path segment; any failure is printed and
		// no crop starts.
		try {
			CropPhotoUtils.preCrop(this, uri, duplicatePath);
			Intent intent = new Intent(this, CropActivity.class);
			intent.putExtra("image_uri", uri);
			photoName = uri.getLastPathSegment();
			intent.putExtra("path", CacheManager.userAvatar.getPath());
			intent.putExtra("name", photoName);
			intent.putExtra(CropPhotoUtils.CROP_RECT_KEY, false); // 不显示网格
			startActivityForResult(intent, reqCode);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Re-crop entry from the content view. Unlike startPhotoCrop, it skips preCrop and passes
	 * mEditItem.DuplicateCount, so mEditItem must be set first; the result uses request code 2.
	 */
	public void startPhotoZoom(Uri uri) {

		Intent intent = new Intent(this, CropActivity.class);
		intent.putExtra("image_uri", uri);
		photoName = uri.getLastPathSegment();
		intent.putExtra("path", CacheManager.userAvatar.getPath());
		intent.putExtra("name", photoName);
		intent.putExtra(CropPhotoUtils.CROP_RECT_KEY, false); // 不显示网格
		intent.putExtra("duplication", mEditItem.DuplicateCount);
		startActivityForResult(intent, 2);

	}

	/**
	 * Sends a returned gallery URI to crop with request code 2.
	 */
	private void readLocalImage(Intent data) {
		if (data != null) {

			Uri uri = data.getData();
			if (uri != null) {
				startPhotoCrop(uri, null, 2);
			}
		}
	}

	/**
	 * Takes the cropped file path and appends .jpg when it ends in neither .jpg nor .png; the
	 * check ignores case, so x.PNG is kept. It stores the path in mEditItem and runs the crop
	 * update.
	 */
	private void readCropImage(Intent data) {
		if (data != null) {
			String imgPath = data.getStringExtra("path");
			if (!TextUtils.isEmpty(imgPath)) {
				String lowecase = imgPath.toLowerCase();
				if (!lowecase.endsWith(JPEG) && !lowecase.endsWith(PNG)) {
					imgPath = imgPath + JPEG;
				}
				mEditItem.mImageUrl = imgPath;
				setCommentListAndPicCountTxt(ACTION_CROP, mEditItem);

			}
		}
	}

	/**
	 * Batch entry used for picker and draft images.
	 */
	private void setCommentListAndPicCountTxt(List<PostItem> photoList) {
		setCommentListAndPicCountTxt(ACTION_ADD, photoList);
	}

	/**
	 * Wraps mEditItem in a one-item list; the item argument is not read, so callers pass
	 * mEditItem.
	 */
	private void setCommentListAndPicCountTxt(int action, PostItem photoList) {
		List<PostItem> items = new ArrayList<PostItem>();
		items.add(mEditItem);
		setCommentListAndPicCountTxt(action, items);
	}

	/*
	 * 更新照片列表
	 */
	private void setCommentListAndPicCountTxt(int action,
			List<PostItem> photoList) {
		// For each item with a path, it takes mImageName from the text after the last separator
		// and either marks a crop or counts a new image in imgSize. It then places the item in the
		// content view and in imgPathList. Camera shots arrive as ACTION_CROP, but
		// isActionTakePhoto turns them into ACTION_TAKE_PHOTO, so they are counted and appended
		// like new images.
		int length = photoList.size();
		if (length > 0) {
			if (isActionTakePhoto) {
				action = ACTION_TAKE_PHOTO;
				isActionTakePhoto = false;
			}
			PostItem postItem;
			for (int i = 0; i < length; i++) {
				postItem = photoList.get(i);
				if (!TextUtils.isEmpty(postItem.mImageUrl)) {
					int index = postItem.mImageUrl.lastIndexOf(File.separator);
					// index > 0 skips a name at the root; e.g. /a/b.jpg gives b.jpg.
					if (index > 0) {
						postItem.mImageName = postItem.mImageUrl
								.substring(index + 1);
					}
					if (action == ACTION_CROP) {
						postItem.mCroped = true;
					} else {
						imgSize++;
					}

				}
				// Draft restores write slot i, re-crops write back to mEditPosition, and
				// everything else is appended.
				if (isFromDustbin) {
					mContentView.updateView(i, postItem);
				} else if (action == ACTION_CROP) {
					mContentView.updateView(mEditPosition, postItem);
				} else {
					mContentView.addLastView(postItem);
				}

				// The first item uses up a pending re-crop index, which puts it back in its old
				// place in the upload order.
				if (mCropPosition != -1) {
					imgPathList.add(mCropPosition, postItem);
					mCropPosition = -1;
				} else {
					imgPathList.add(postItem);
				}
			}
			if (isFromDustbin) {
				// Draft mode ends after the first restore, so later images are appended.
				isFromDustbin = isFromDustbin ? false : true;
			}
		}
	}

	/*
	 * 添加照片
	 */
	private void addPhotoPreview(List<PostItem> photoList) {
		int size = photoList.size();
		if (size > 0) {
			setCommentListAndPicCountTxt(photoList);
		}
	}

	/**
	 * 发送失败提示
	 */
	private void showSendFailToast(int failType, String errorMessage) {
		// The server's message takes priority; with none, failType 1 gives the network text, 2 the
		// server text and anything else a generic one.
		String toast = errorMessage;
		if (TextUtils.isEmpty(toast)) {
			switch (failType) {

			case 1: // 网络异常
				toast = "网络异常,请重试!";
				break;
			case 2: // 服务器异常
				toast = "服务器异常,请稍候再试!";
				break;
			default:
				toast = "出错啦!";
				break;
			}
		}

		Toast.makeText(getApplicationContext(), toast, Toast.LENGTH_SHORT)
				.show();
	}

	/**
	 * Routes by request code: 100 is the camera, 2 a finished crop, 0 the photo list, 112
	 * validation, and 200 crops a returned gallery URI.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		/** 拍照返回 */
		if (requestCode == 100) {
			if (resultCode == RESULT_OK) {
				Uri uri = null;
				uri = Uri.fromFile(new File(
						CropPhotoUtils.getPhotoFileDir().getPath()
								+ File.separator
								+ CropPhotoUtils.getPhotoFileName()));
				if (uri != null) {
					// Camera shots always go through crop with a new mEditItem; isActionTakePhoto
					// makes the crop result append instead of replace.
					startPhotoCrop(uri, CropPhotoUtils.getUriString(this, uri),
							2);
					mEditItem = new PostItem();
					isActionTakePhoto = true;
				}
			}
		} else if (requestCode == 200) { /** 从相册返回 */
			if (data != null) {
				readLocalImage(data);
			}
		} else if (requestCode == 2) { /** 本地图片,拍照返回 */
			if (data != null) {
				readCropImage(data);
			} else if (mCropPosition != -1) {
				imgPathList.add(mCropPosition, mEditItem);
				mCropPosition = -1;
			}
		} else if (requestCode == 0) {
			if (data != null) {
				// photoList holds the chosen file paths, which are turned into PostItems and added
				// like draft images.
				@SuppressWarnings("unchecked")
				ArrayList<String> datas = (ArrayList<String>) data.getExtras()
						.getSerializable("photoList");
				ArrayList<PostItem> mpostItems = toPostList(datas);
				addPhotoPreview(mpostItems);
			}
		} else if (requestCode == 112) {
			if (data == null)
				return;
			int bindPhone = data.getIntExtra("bindphone", -1);
			// Closes the screen when validation returns 113 with a bindphone other than 1,
			// including a missing extra (-1).
			if (requestCode == 112
					&& resultCode == 113
					&& bindPhone != 1) {  //是绑定结果
				finish();
			}
		}
	}

	/**
	 * One PostItem per path, with only mImageUrl set.
	 */
	private ArrayList<PostItem> toPostList(ArrayList<String> datas) {
		ArrayList<PostItem> postItems = new ArrayList<PostItem>();
		for (String s: datas){
			PostItem postItem = new PostItem();
			postItem.mImageUrl = s;
			postItems.add(postItem);
		}
		return postItems;
	}


	// 表情代码集合, paired by index with R.array.default_smiley_texts
	int[] expressions = {
			R.drawable.autobbs_face1, R.drawable.autobbs_face2, R.drawable.autobbs_face3,
			R.drawable.autobbs_face4, R.drawable.autobbs_face5, R.drawable.autobbs_face6,
			R.drawable.autobbs_face7, R.drawable.autobbs_face8, R.drawable.autobbs_face9,
			R.drawable.autobbs_face10, R.drawable.autobbs_face11, R.drawable.autobbs_face12 };

	/**
	 * Touching an edit field closes an open emoji panel and unchecks its button; returning false
	 * lets the field handle the touch as usual.
	 */
	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		if (isExpressionOpen) {
			mExpressionBtn.setChecked(false);
			mExpressionLayout.setVisibility(View.GONE);
		}
		return false;
	}

	/**
	 * New posts check the posting switch and all reply types check the reply switch; either opens
	 * PostValidateActivity with request code 112.
	 */
	private void validControl() {
		if (sendType == TYPE_SNED_POSTS) {
			if (isSwitchs) {
				Intent intent = new Intent(this, PostValidateActivity.class);
				startActivityForResult(intent, 112);
			}
		} else {
			if (isRelySwitchs) {
				Intent intent = new Intent(this, PostValidateActivity.class);
				startActivityForResult(intent, 112);

			}

		}
	}
}
