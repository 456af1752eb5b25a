/*
 * Edits a forum post or question as an ordered list of blocks shown in a RecyclerView, then saves
 * it as a draft or sends it. Index 0 of the bean's topic list is the title block (cType -1), and
 * the blocks after it are text (cType 0) or image (cType 1) blocks. The "fromActivity" extra picks
 * how the list is filled: from a stored draft, from the server through UploadService and callBack,
 * or as an empty title plus one empty text block. Album, camera and crop results are inserted
 * after mLayoutPosition, the index of the last focused block, and initEditState keeps image blocks
 * followed by text blocks. Drafts go to PostsDaoNew on a 30-second timer while resumed and on
 * back, and send() validates the bean before handing it to BbsPostAsyncService.
 */
package cn.com.fentara.android.common.widget.postedit;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager.PCResponse;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.cropphoto.CropActivity;
import cn.com.fentara.android.browser.cropphoto.CropPhotoUtils;
import cn.com.fentara.android.browser.dao.PostsDaoNew;
import cn.com.fentara.android.browser.model.ImageItem;
import cn.com.fentara.android.browser.model.PostExpression;
import cn.com.fentara.android.browser.module.bbs.PhotoListActivity;
import cn.com.fentara.android.browser.module.bbs.PostExpressionAdapter;
import cn.com.fentara.android.browser.module.bbs.PostExpressionAdapter.OnExpressionClickListener;
import cn.com.fentara.android.browser.module.bbs.utils.BbsPostAsyncService;
import cn.com.fentara.android.browser.module.bbs.utils.SmileyParser;
import cn.com.fentara.android.browser.module.bbs.widget.SendPostToast;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.browser.module.informationcenter.mypost.DraftBoxActivity;
import cn.com.fentara.android.browser.service.upload.UploadService;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.ui.ResizeLayout;
import cn.com.fentara.android.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.CustomException.LoadViewReloadListener;
import cn.com.fentara.android.common.widget.ViewPagerPointIndicator;
import cn.com.fentara.android.common.widget.helper.OnStartDragListener;
import cn.com.fentara.android.common.widget.helper.SimpleItemTouchHelperCallback;
import cn.com.fentara.android.common.widget.postedit.PostSendAdapter.PostSendContentViewHolder;
import cn.com.fentara.android.common.widget.postedit.PostSendAdapter.PostSendImageViewHolder;
import cn.com.fentara.android.common.widget.postedit.PostSendBean.PostContentBean;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.pc.framwork.utils.app.PreferencesUtils;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the toolbar and the bottom bar, as the adapter's listener for
 * focus, touch, drag and image-edit events, and as the resize listener of the root layout, which
 * it uses to track whether the soft keyboard is open.
 */
public class PostSendActivity extends FragmentActivity
		implements OnClickListener, OnStartDragListener, ResizeLayout.OnResizeListener {

	private TextView sendView, backView;// 返回
	private RecyclerView postEditView;
	private ImageView takePhotoview, addPicView;
	private RelativeLayout expressionLayout;
	private RequestCallBackHandler callBack;
	private LinearLayoutManager linearLayoutManager;
	private PostSendAdapter postSendAdapter;
	private PostSendBean postSendBean;
	/**
	 * Drafts already stored for this forum, loaded once in onCreate to decide whether to offer the
	 * draft-box dialog.
	 */
	private ArrayList<PostSendBean> dragBeans;
	// --------表情
	private static final int SHOW_EXPRESSION = 1;
	private static final int HIDE_EXPRESSION = 2;
	/**
	 * Static index into the topic list of the block that last took focus; album, camera and crop
	 * results are inserted right after it and then move it forward. Being static, it is shared by
	 * every instance of this screen.
	 */
	public static int mLayoutPosition;
	/**
	 * Static flag that is true while the emoji button is checked and the panel is meant to be
	 * open; onBackPressed resets it so a later instance does not start with it set.
	 */
	public static boolean isExpressionOpen = false;	
	private RelativeLayout mExpressionLayout;// 表情内容区域
	private CheckedTextView mExpressionBtn;// 表情按钮
	private ViewPager mExpressionViewPager;
	private ViewPagerPointIndicator mViewPagerIndicator;
	private PostExpressionAdapter mExpressionAdapter;
	private List<PostExpression> mExpressions;	
	//表情底部按钮
	private LinearLayout recentExpression,carExpression,safeExpression,delExpression;
	private NormalDialog mSavePostDialog = null;
	private NormalDialog mDustbinDialog = null;
	private Uri fileUri;
	private String photoName;
	/**
	 * Number of cType 1 blocks, recounted by getImageSize before each album or camera action and
	 * checked against the limit of 60.
	 */
	private int imgSize;//添加的图片总数	
	private EditText mTitleEditText, mCurrentContentEt;

	private CustomException loadView;
	public static final int TYPE_SNED_POSTS = 0;
	/**
	 * Value of the "fromActivity" extra: 1 reopens a stored draft, 3 or 4 load an existing post
	 * from the server, and any other value starts a new post.
	 */
	private int mFromActivity;
	/**
	 * The emoji ViewPager is split by these counts: page 0 shows recent emoji, pages 1 to
	 * countSafe belong to the first group, and later pages belong to the second group. With
	 * countSafe 5, page 6 is the first page of the second group, which is the page the car tab
	 * jumps to.
	 */
	private int countSafe = 5;//黄伞表情页数
	private int countCar = 3;//车友表情页数
	/**
	 * Most recently used emoji, newest first, capped at 20 entries and stored as a JSON array
	 * under the "emotionDraft" preference.
	 */
	private ArrayList<PostExpression> emotionDraft = new ArrayList<PostExpression>();//最近使用表情
	/**
	 * Suffixes checked case-insensitively on a crop result path; a path with neither suffix gets
	 * JPEG appended.
	 */
	private static final String JPEG = ".jpg";
	private static final String PNG = ".png";	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// A window feature has to be requested before any content is set, so this call comes ahead
		// of setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.post_send_activity);
		// Views must exist before initIntent runs, because initIntent writes the send button
		// label, and postSendBean must exist before initIntent fills it.
		initConfig();
		initView();
		registerListener();
		postSendBean = new PostSendBean();
		initIntent();
		// The draft query runs after initIntent so that the forum id from the extras is already
		// set on the bean.
		dragBeans = PostsDaoNew.getInstance(this).queryByForumId(postSendBean.getForumId());
		if (dragBeans != null && dragBeans.size() > 0 && mFromActivity != 1
				&& (mFromActivity == 0
						|| mFromActivity == 2)) {
			for (int i = 0; i < dragBeans.size(); i++) {
				PostSendBean postSendBean = dragBeans.get(i);
				postSendBean.setShowTip(1);
				PostsDaoNew.getInstance(this).insertIfNotExist(postSendBean);
			}

			// The dialog appears only when BbsPostAsyncService reports -1 from getFromActivity;
			// any other value skips it.
			int fromActivity = BbsPostAsyncService.getFromActivity();
			if (fromActivity == -1) {
				showDustbinDialog();
			}
		}
		// Only modes 3 and 4 fetch from the network here, and they show the loading view until
		// callBack responds. Mode 1 reads the draft store, and every other mode builds the empty
		// editor at once.
		if (mFromActivity == 1) {
			getPostFromDustbin();
		} else if (mFromActivity == 3
				|| mFromActivity == 4) {
			// A stored draft for the same topic id replaces the dustbin id only when the lookup
			// returns a non-negative id, so later saves update that draft instead of adding a new
			// one.
			int dustbinId = PostsDaoNew.getInstance(this)
					.getDustbinIdByTopicId(postSendBean.getTopicId());
			if(dustbinId>-1) {
				postSendBean.setDustbinId(dustbinId);
			}
			// Send type 1 marks an edit of an existing post, and the new-post branch below uses 0.
			postSendBean.setSendType(1);
			setLoadViewVisible(true, false, false);
			UploadService.getPostContent(this, postSendBean.getForumId(), postSendBean.getTopicId(),
					postSendBean.getFloorId(), callBack);
		} else {
			postSendBean.setSendType(0);
			initShowData();
			setPostData();
		}
		// The validation check runs for every mode; postSwitchResult may open PostValidateActivity
		// over the editor.
		PostValidateUtils.bind(this, postSwitchResult);
	}

	/**
	 * Opens the validation screen only when the switch is on and DalbeliaBrowser.hadBind is 0.
	 * Failures are ignored.
	 */
	private PostValidateUtils.PostSwitchResult postSwitchResult = new PostValidateUtils.PostSwitchResult() {
		@Override
		public void onSuccess(boolean isSwitch, boolean isRelySwitch) {
			if (isSwitch && DalbeliaBrowser.hadBind == 0) {
				gotoValidateActivity();
			}
		}

		@Override
		public void onFailure(int errorCode, String errorMessage) {

		}
	};

	/**
	 * Request code 112 is handled in onActivityResult. A result with no data closes the editor,
	 * and a result with data closes it only when the code is 113 and "bindphone" is not 1.
	 */
	private void gotoValidateActivity() {
		Intent intent = new Intent(this,
				PostValidateActivity.class);
		startActivityForResult(intent, 112);
	}

	/**
	 * Builds the adapter from the bean's current topic list and attaches it. Later changes to that
	 * list are followed by notify calls or resetData so the adapter stays in step with the bean.
	 */
	private void setPostData() {
		postSendAdapter = new PostSendAdapter(this, postSendBean.getTopicText(), this);
		linearLayoutManager = new LinearLayoutManager(this);
		postEditView.setLayoutManager(linearLayoutManager);
		postEditView.setAdapter(postSendAdapter);
		// 添加拖动功能
		ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(postSendAdapter);
		mItemTouchHelper = new ItemTouchHelper(callback);
		// mItemTouchHelper is kept because onStartDrag starts drags through it, so this method has
		// to run before any image drag can begin.
		mItemTouchHelper.attachToRecyclerView(postEditView);
	}

	/**
	 * Copies forum, topic, floor, draft and car-series ids from the extras into the bean. With no
	 * extras, the bean keeps its defaults and mFromActivity stays 0.
	 */
	private void initIntent() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			postSendBean.setForumId(bundle.getString("bbsId"));
			postSendBean.setForumName(bundle.getString("bbsName"));
			postSendBean.setTopicId(bundle.getString("postId", null));
			postSendBean.setFloorId(bundle.getString("floorId", null));
			postSendBean.setDustbinId(bundle.getInt("dustbinId", -1));
			postSendBean.setCarSerialId(bundle.getString("carSerialId", null));
			postSendBean.setForumName(bundle.getString("bbsName"));
			mFromActivity = bundle.getInt("fromActivity");
			// The question flag sets both the bean type (1 question, 0 post) and the send button
			// label.
			boolean isQuestion = bundle.getBoolean("isQuestion");
			if (isQuestion) {
				postSendBean.setType(1);
				sendView.setText("提问");
			} else {
				postSendBean.setType(0);
				sendView.setText("发帖");
			}
			// Once a draft is reopened, its id is removed from the pipe-separated
			// "fail_drafts_ids" preference. For example, "3|7|9|" with dustbin id 7 splits into 3,
			// 7 and 9 (split drops the trailing empty piece) and is rewritten as "3|9|".
			if(postSendBean.getDustbinId()!=-1) {
				String preference = PreferencesUtils.getPreference(this, "FailDrafts",
						"fail_drafts_ids", "");
				String[] ids = preference.split("\\|");
				String nIds = "";
				for (String id : ids) {
					if (!id.equals(postSendBean.getDustbinId()+"")) {
						nIds = nIds + id + "|";
					}
				}
				PreferencesUtils.setPreferences(this, "FailDrafts", "fail_drafts_ids", nIds);
			}
		}
	}

	private void initConfig() {
		// Preset to 220 dp in pixels so showExpressionLayout's keyBoardHeigh > 0 test passes
		// before the first resize event arrives.
		keyBoardHeigh = DisplayUtils.convertDIP2PX(this, 220.0F);
		// Handles the getPostContent response for modes 3 and 4 and for the reload button.
		// doInBackground returns null, so all parsing happens in onResponse.
		callBack = new RequestCallBackHandler() {
			@Override
			public void onResponse(Object tag, PCResponse response) {
				int stateCode = response.getCode();
				String json = response.getResponse().trim();
				// Status codes from 200 up to 307 count as a reply; anything else shows the
				// network-error view, whose reload repeats the request.
				if (stateCode >= 200 && stateCode < 308 && json!=null) {
					try {
						JSONObject jsonObject = new JSONObject(json);
						int status = jsonObject.optInt("status");
						// JSON status 0 means success. The title block is built first and placed
						// at index 0, and every entry of "topicText" is appended after it in
						// order.
						if (status == 0) {
							postSendBean.setTitle(jsonObject.optString("title"));							
							PostContentBean title = new PostContentBean();
							title.setcType(-1);
							title.setMsg(postSendBean.getTitle());
							String type = jsonObject.optString("type");
							if ("question".equals(type)) {
								postSendBean.setType(1);
								sendView.setText("提问");
							} else {
								postSendBean.setType(0);
								sendView.setText("发帖");
							}
							JSONArray array = jsonObject.optJSONArray("topicText");
							ArrayList<PostContentBean> topicText = new ArrayList<PostContentBean>();
							topicText.add(title);
							postSendBean.setTopicText(topicText);
							for (int i = 0; i < array.length(); i++) {
								JSONObject obj = array.getJSONObject(i);
								PostContentBean contentBean = new PostContentBean();
								contentBean.setcType(obj.optInt("cType"));
								contentBean.setCardId(obj.optInt("cardId"));
								contentBean.setHeight(obj.optInt("height"));
								contentBean.setWidth(obj.optInt("width"));
								contentBean.setDesc(obj.optString("desc"));
								contentBean.setMsg(obj.optString("msg"));
								topicText.add(contentBean);
							}
							// initEditState normalizes the fetched blocks before setPostData
							// builds an adapter over them. The list then scrolls to the last
							// block, and the keyboard is shown 300 ms later.
							initEditState();
							setLoadViewVisible(false, false, false);
							setPostData();
							linearLayoutManager.scrollToPosition(postSendBean.getTopicText().size() - 1);
							new Handler().postDelayed(new Runnable() {

								@Override
								public void run() {
									toggleSoftInput();
								}
							}, 300);
						} else {
							// A non-zero status shows the server's "desc" text, or a fallback
							// message when it is empty, and leaves the screen 800 ms later through
							// onBackPressed, which runs its draft handling.
							setLoadViewVisible(false, false, false);
							String desc = jsonObject.optString("desc");
							ToastUtils.show(getApplicationContext(), TextUtils.isEmpty(desc) ? "请求异常，请返回上一级页面"
									: desc, Toast.LENGTH_SHORT);
							new Handler().postDelayed(new Runnable() {
								@Override
								public void run() {
									onBackPressed();									
								}
							}, 800);
						}
					} catch (Exception e) {
						// A malformed body only hides the loading view; no error view is shown
						// here.
						setLoadViewVisible(false, false, false);
						e.printStackTrace();
					}
				} else {
					setLoadViewVisible(false, true, false);
				}
			}

			@Override
			public Object doInBackground(PCResponse response) {
				return null;
			}

			@Override
			public void onFailure(int statusCode, Exception error) {
				setLoadViewVisible(false, true, false);
			}
		};
	}

	private void initView() {
		backView = (TextView) findViewById(R.id.app_top_banner_left_text);
		sendView = (TextView) findViewById(R.id.app_top_banner_right_text);
		postEditView = (RecyclerView) findViewById(R.id.post_send_edit_view);
		addPicView = (ImageView) findViewById(R.id.bbs_post_bottom_addpic);
		takePhotoview = (ImageView) findViewById(R.id.bbs_post_bottom_addphoto);
		rootLayout = (ResizeLayout) findViewById(R.id.post_send_resize_layout);
		expressionLayout = (RelativeLayout) findViewById(R.id.bbs_post_bottom_addphoto_layout);
		recentExpression = (LinearLayout) findViewById(R.id.ll_post_expression_recent);
		carExpression = (LinearLayout) findViewById(R.id.ll_post_expression_car);
		safeExpression = (LinearLayout) findViewById(R.id.ll_post_expression_safe);
		delExpression = (LinearLayout) findViewById(R.id.ll_post_expression_del);
		
		loadView = (CustomException) findViewById(R.id.exceptionView);
		if(loadView!=null) {
			loadView.setWhiteMode();
		}
		// Reload repeats whichever load failed: mode 1 re-reads the draft store, and every other
		// mode repeats the server request for the current topic and floor.
		loadView.setClickReLoadListener(new LoadViewReloadListener() {

			@Override
			public void reLoad() {
				// Checked on each reload, not when the listener is created, so it sees the mode
				// set later by initIntent.
				if (mFromActivity == 1) {
					getPostFromDustbin();
				} else {
					setLoadViewVisible(true, false, false);
					UploadService.getPostContent(PostSendActivity.this, postSendBean.getForumId(),
							postSendBean.getTopicId(), postSendBean.getFloorId(), callBack);
				}
			}
		});
		initExpressionViews();
	}

	/**
	 * Only the first true flag takes effect, in the order show, network error, no data. Each of
	 * those three hides the editor and the bottom bar, disables send and hides the keyboard; with
	 * all flags false, the editor is shown and send is enabled again.
	 */
	private void setLoadViewVisible(boolean show, boolean isNetWorkError, boolean isNoData) {
		if (loadView != null) {
			// loaded() runs first so that every call starts from a cleared loading state before
			// one of the branches below sets the new one.
			loadView.loaded();
			if (show) {
				loadView.loading();
				sendView.setClickable(false);
				postEditView.setVisibility(View.INVISIBLE);
				findViewById(R.id.postsButtomLayout).setVisibility(View.INVISIBLE);
				hideSoftInput();
			} else if (isNetWorkError) {
				loadView.getExceptionView().setVisibility(View.VISIBLE);
				loadView.setNetworkException();
				sendView.setClickable(false);
				postEditView.setVisibility(View.INVISIBLE);
				findViewById(R.id.postsButtomLayout).setVisibility(View.INVISIBLE);
				hideSoftInput();
			}else if(isNoData) {
				loadView.getExceptionView().setVisibility(View.VISIBLE);
				loadView.setNoDataDefaultHit();
				sendView.setClickable(false);
				postEditView.setVisibility(View.INVISIBLE);
				findViewById(R.id.postsButtomLayout).setVisibility(View.INVISIBLE);
				hideSoftInput();
			} else {
				sendView.setClickable(true);
				postEditView.setVisibility(View.VISIBLE);
				findViewById(R.id.postsButtomLayout).setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Every button and tab goes to the shared onClick, which branches on the view id.
	 */
	private void registerListener() {
		backView.setOnClickListener(this);
		sendView.setOnClickListener(this);
		addPicView.setOnClickListener(this);
		takePhotoview.setOnClickListener(this);
		expressionLayout.setOnClickListener(this);
		recentExpression.setOnClickListener(this);//最近表情
		carExpression.setOnClickListener(this);//车友表情
		safeExpression.setOnClickListener(this);//黄伞表情
		delExpression.setOnClickListener(this);//删除
		rootLayout.setOnResizeListener(this);
	}

	/**
	 * Reports the page to Mofang, clears stop, restarts the autosave chain and focuses the last
	 * edited field again.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "论坛-发帖页");
		Mofang.onExtEvent(this, Config.BBS_SEND_POST, "page", null, 0, null, null, null);
		stop = false;
		autoSaveDraft();
		if (mCurrentContentEt != null) {
			mCurrentContentEt.requestFocus();
		}

		// Requesting focus above can raise the keyboard over the open emoji panel. The keyboard is
		// therefore hidden at once, again after 100 ms, and once more 300 ms after that if the
		// resize listener still sees it open.
		if (isExpressionOpen) {
			hideSoftInput();
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					hideSoftInput();
					if (isKeyBoardOpened) {
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								hideSoftInput();
							}
						}, 300);
					}
				}
			}, 100);
		}
	}
	
	/**
	 * Each run posts itself again 30 seconds later, so drafts are saved at that interval until
	 * stop is set by onPause or onBackPressed.
	 */
	private void autoSaveDraft(){
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if(!stop){
					savePost();
					autoSaveDraft();
				}
			}
		}, 30000L);
	}

	/**
	 * Read by the autosave runnable before each save. onResume sets it to false, and onPause and
	 * onBackPressed set it to true.
	 */
	boolean stop = false;

	@Override
	protected void onPause() {
		super.onPause();
		stop = true;
	}

	private int keyBoardHeigh = 0;
	private boolean isKeyBoardOpened = false;
	private ResizeLayout rootLayout = null;

	/**
	 * Tracks the keyboard from root-layout height changes. For example, a height drop from 1800 to
	 * 1100 px gives oldh - h = 700 > 200, so the keyboard counts as opened and keyBoardHeigh
	 * becomes 700. A growth of more than 200 px counts as closed, and smaller changes leave the
	 * flag unchanged.
	 */
	@Override
	public void OnResize(int w, int h, int oldw, int oldh) {
		this.keyBoardHeigh = Math.abs(h - oldh);
		if (oldh - h > 200) {
			isKeyBoardOpened = true;
		} else {
			if (h - oldh > 200) {
				isKeyBoardOpened = false;
			}
		}
	}

	/**
	 * Runs panel visibility changes on the main thread, so showExpressionLayoutDelay can postpone
	 * showing the panel until the keyboard has gone.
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

	@Override
	public void onClick(View view) {
		int id = view.getId();
		if (id == R.id.app_top_banner_left_text) {
			onBackPressed();
		} else if (id == R.id.app_top_banner_right_text) {
			send();
		} else if (id == R.id.bbs_post_bottom_addpic) {
			getImageSize();
			// Both image sources share the cap of 60 images already in the post, counted by
			// getImageSize just before the check.
			if(imgSize>=60){
				Toast.makeText(this, "最多只能选择60张图片！",Toast.LENGTH_SHORT).show();
			} else {
				album();
			}				
		} else if (id == R.id.bbs_post_bottom_addphoto) {
			getImageSize();
			if(imgSize>=60){
				Toast.makeText(this, "最多只能选择60张图片！",Toast.LENGTH_SHORT).show();
			} else {
				takePhoto();
			}
		} else if (id == R.id.bbs_post_bottom_addphoto_layout) {
			inputEmoji();
		} else if (id == R.id.ll_post_expression_recent) {
			Mofang.onExtEvent(this, Config.POST_SEND_EMOTION_RECENT, "event", null, 0, null, null, null);
			// The tabs jump to fixed pages: 0 for recent, 1 for the first page of the first group
			// and 6 for the first page of the second group (countSafe + 1).
			mExpressionViewPager.setCurrentItem(0);
		} else if (id == R.id.ll_post_expression_safe) {
			Mofang.onExtEvent(this, Config.POST_SEND_EMOTION_SAFE_ORANGE, "event", null, 0, null, null, null);
			mExpressionViewPager.setCurrentItem(1);
		} else if (id == R.id.ll_post_expression_car) {
			Mofang.onExtEvent(this, Config.POST_SEND_EMOTION_CAR, "event", null, 0, null, null, null);
			mExpressionViewPager.setCurrentItem(6);
		} else if (id == R.id.ll_post_expression_del) {
			Mofang.onExtEvent(this, Config.POST_SEND_EMOTION_DEL, "event", null, 0, null, null, null);
			if (mCurrentContentEt != null) {
				// Deleting sends a synthetic DEL key-down to the focused field, so the field
				// itself decides what one backspace removes at the cursor.
				mCurrentContentEt.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
			}
		}
	}
	//计算添加的图片个数
	private void getImageSize(){
		// The counter is reset before the loop because it is a field and would otherwise keep the
		// previous count.
		imgSize = 0;
		if(postSendBean.getTopicText()!=null && postSendBean.getTopicText().size()>0){
			for(PostContentBean item:postSendBean.getTopicText()){
				if(item.getcType()==1){
					imgSize++;
				}
			}
			
		}
	}

	/**
	 * 加图之前焦点文字进行拆分
	 */
	private void formatEditContentFocus() {
		// Acts only when the focused block is a text block and the cursor is past position 0. For
		// example, "abcdef" with the cursor at 3 keeps "abc" in the block and inserts a new text
		// block "def" right after it, so images added next land between the two parts. A cursor at
		// the end leaves nothing to split.
		if (mCurrentContentEt != null) {
			if (mLayoutPosition < postSendBean.getTopicText().size()
					&& postSendBean.getTopicText().get(mLayoutPosition).getcType() == 0) {
				// The selection start is read before the text is replaced, because setText resets
				// it.
				int selectionPosition = mCurrentContentEt.getSelectionStart();
				if (selectionPosition > 0) {
					String lastStr = mCurrentContentEt.getText().toString().substring(selectionPosition);
					if (!TextUtils.isEmpty(lastStr)) {// 判断光标后面是否有字内容
						postSendAdapter.setHasContentRequestFocus(true);
						mCurrentContentEt
								.setText(mCurrentContentEt.getText().toString().substring(0, selectionPosition));
						mCurrentContentEt.setSelection(selectionPosition);
						PostContentBean bean = new PostContentBean(0);
						bean.setMsg(lastStr);
						if (mLayoutPosition >= 0 && mLayoutPosition < postSendBean.getTopicText().size()) {
							postSendBean.getTopicText().add(mLayoutPosition + 1, bean);
						} else {
							postSendBean.getTopicText().add(bean);
						}
					}
				}
			}
		}
	}

	/**
	 * Shows a two-step overlay and sets the setting to false, so it appears only until that
	 * setting is read as false. The emoji panel and keyboard are closed first so that the overlay
	 * is not covered.
	 */
	private void showGuideStep() {
		if (isExpressionOpen) {
			mExpressionBtn.setChecked(false);
			mExpressionLayout.setVisibility(View.GONE);
		}
		if (isKeyBoardOpened) {
			hideSoftInput();
		}
		final ImageView guideView = (ImageView) findViewById(R.id.post_send_edit_guide);
		guideView.setBackgroundResource(R.drawable.post_send_guide_step_1);
		guideView.setVisibility(View.VISIBLE);
		guideView.setOnClickListener(new OnClickListener() {
			// Counter kept in the listener: the first tap swaps in the step 2 image, and the
			// second tap closes the overlay and focuses the title.
			int step = 1;

			@Override
			public void onClick(View v) {
				if (step >= 2) {
					linearLayoutManager.scrollToPosition(0);
					guideView.setVisibility(View.GONE);
					// After scrolling to the top, the first visible child is expected to be the
					// title holder; its field is taken from there if no title field was recorded
					// yet.
					if (mTitleEditText == null) {
						ViewHolder viewHolder = postEditView
								.getChildViewHolder(linearLayoutManager.getChildAt(0));
						if (viewHolder instanceof PostSendAdapter.PostSendTitleViewHolder) {
							mTitleEditText = ((PostSendAdapter.PostSendTitleViewHolder) viewHolder).titleView;
						}
					}
					if (mTitleEditText != null) {
						mTitleEditText.requestFocus();
						if (mTitleEditText.getText().toString().length() > 0) {
							mTitleEditText.setSelection(mTitleEditText.getText().toString().length());
						}
						toggleSoftInput();
					}
				} else {
					step++;
					guideView.setBackgroundResource(R.drawable.post_send_guide_step_2);
				}
			}

		});
		SettingSaveUtil.setPostSendEditGuide(this, false);
	}	

	/**
	 * Checks run in order: network, login, locked account, then title, content, content length and
	 * image descriptions, and the first failure shows its message. The screen closes only when
	 * BbsPostAsyncService.sendPost returns true; false means a send is already running.
	 */
	private void send() {
		if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
			SendPostToast.show(getApplicationContext(), "网络未连接");
		} else if (!AccountUtils.isLogin(this)) {
			SendPostToast.show(getApplicationContext(), "抱歉,发表帖子需要先登录!");
		}   else if(AccountUtils.getLoginAccount(this).isLocked()){
			ToastUtils.show(this, "您的账号已被锁，请联系管理员", Toast.LENGTH_SHORT);
		} else {
			String title = "";
			// The title block at index 0 holds the live title text, so it is copied into the bean
			// before being checked. The title must be non-blank and at most 35 characters.
			if (postSendBean.getTopicText().get(0).getcType() == -1) {
				postSendBean.setTitle(postSendBean.getTopicText().get(0).getMsg());
				title = postSendBean.getTopicText().get(0).getMsg();
			} else {
				title = postSendBean.getTitle();
			}
			if (TextUtils.isEmpty(title) || title.trim().length() == 0) {
				SendPostToast.show(getApplicationContext(), "亲，您忘记输入标题啦~");
			} else if (title.length() > 35) {
				ToastUtils.show(getApplicationContext(), "标题超过35字", Toast.LENGTH_SHORT);
			} else if (postSendBean.isTopicTextEmpty()) {
				ToastUtils.show(getApplicationContext(), "亲，您忘记输入内容啦~", Toast.LENGTH_SHORT);
			} else if (postSendBean.getContentLength() > 100000) {
				ToastUtils.show(getApplicationContext(), "内容超过10 0000字",
						Toast.LENGTH_SHORT);
			} else if (postSendBean.isImageDescExceed()) {
				ToastUtils.show(getApplicationContext(), "图片或者视频描述超过200字",
						Toast.LENGTH_SHORT);
			} else {
				boolean result = BbsPostAsyncService.sendPost(getApplicationContext(), postSendBean,mFromActivity);
				if (result) {
					sendOverExist();
				} else {
					ToastUtils.show(getApplicationContext(), "发帖中，请稍后再发", Toast.LENGTH_SHORT);
				}
			}
		}
	}

	/**
	 * Closes with a fade-out without the draft dialog that onBackPressed would show.
	 */
	private void sendOverExist() {
		finish();
		overridePendingTransition(0, R.anim.right_fade_out);
	}

	/**
	 * The picker gets the current image count, presumably so it can apply the limit of 60, and
	 * returns its selection under request code 0.
	 */
	private void album() {
		Intent intent = new Intent(PostSendActivity.this, PhotoListActivity.class);
		intent.putExtra("currentSize",imgSize);
		intent.putExtra("currentType",0);
		startActivityForResult(intent, 0);
		overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
	}

	private void takePhoto() {
		// A millisecond timestamp serves as the photo file name, so each capture gets a new name
		// under Env.cropFileDir.
		photoName = String.valueOf(new Date().getTime());
		Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		photoIntent.putExtra("autofocus", true);
		photoIntent.putExtra("fullScreen", false);
		fileUri = CropPhotoUtils.getOutputMediaFileUri(Env.cropFileDir, photoName);		
		photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
		startActivityForResult(photoIntent, 100);
	}

	/**
	 * Dispatches by request code: 100 is the camera, 2 is the crop screen, 0 is the album picker
	 * and 112 is phone validation.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 100){
			if (resultCode == RESULT_OK) {
				try {
					// The captured file is located through CropPhotoUtils' photo directory and
					// name and then sent to the crop screen, whose result comes back as request
					// code 2.
					Uri uri3 = Uri.fromFile(new File(CropPhotoUtils.getPhotoFileDir().getPath() + File.separator + CropPhotoUtils.getPhotoFileName()));
					if(uri3!=null){
						startPhotoCrop(uri3, CropPhotoUtils.getUriString(this,uri3), 2);
					}
				} catch (Exception e) {
					ToastUtils.show(this,"添加拍照失败,请稍后重试",3000);
				}			
			}
		} else if(requestCode == 2){
			// Crop results carry the path in the data extras, so a result without data is ignored.
			if(data !=null){
				readCropImage(data);
			}
		}else if (requestCode == 0) {
			if (data != null) {
				try {
					// The picker returns a serialized ArrayList of ImageItem; a wrong type or any
					// other failure in adding the photos shows a toast instead of crashing.
					ArrayList<ImageItem> datas = (ArrayList<ImageItem>) data
							.getSerializableExtra("selectedImageList");
					addPhotosToEditData(datas);
				} catch (Exception e) {
					ToastUtils.show(this, "添加图片失败,请重新选择相片",Toast.LENGTH_SHORT);
				}			
			}
		} else if (requestCode == 112) {
			if (data != null) {
				// -1 is the default when "bindphone" is missing, so a missing extra counts as not
				// bound.
				int anInt = data.getIntExtra("bindphone", -1);
				if (resultCode == 113 && anInt != 1) {
					finish();
				}
			} else {
				finish();
			}

		}
	}

	/**
	 * Copies the image through CropPhotoUtils.preCrop and opens the crop screen. The
	 * crop_is_take_photo flag marks the result as a new image, so notifyCropImage inserts it
	 * instead of replacing a block.
	 */
	private void startPhotoCrop(Uri uri,String duplicationPath,int reqCode) {
		try {
			CropPhotoUtils.preCrop(this, uri,duplicationPath);
			Intent intent = new Intent(this, CropActivity.class);
			intent.putExtra("image_uri", uri);
			photoName = uri.getLastPathSegment();
			intent.putExtra("path", Env.cropFileDir.getPath());
			intent.putExtra("name", photoName);
			intent.putExtra(CropPhotoUtils.CROP_RECT_KEY, false);
			intent.putExtra("crop_is_take_photo", true);
			startActivityForResult(intent, reqCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Inserts the selected images after the focused block, each followed by an empty text block.
	 * For example, with [title, "abc"], focus at 1 and two images, the list becomes [title, "abc",
	 * img1, "", img2, ""] and mLayoutPosition moves from 1 to 5.
	 */
	private void addPhotosToEditData(ArrayList<ImageItem> datas) {
		if (datas != null && datas.size() > 0) {
			// Splitting first means the images go at the cursor, not after the whole focused text.
			formatEditContentFocus();
			// Clamps a stale index (for example, one left by a removed block) to the last block.
			if (mLayoutPosition >= postSendBean.getTopicText().size()) {
				mLayoutPosition = postSendBean.getTopicText().size() - 1;
			}
			ArrayList<PostContentBean> beanList = new ArrayList<PostContentBean>();
			// An empty text block is placed before the first image when the anchor is not a text
			// block, so two non-text blocks never touch.
			if (postSendBean.getTopicText().get(mLayoutPosition).getcType() != 0) {
				PostContentBean bean = new PostContentBean(0);
				beanList.add(bean);
			}
			for (ImageItem item : datas) {
				PostContentBean bean = new PostContentBean(1);
				bean.setLocalPath(item.imagePath);
				beanList.add(bean);
				PostContentBean bean1 = new PostContentBean(0);
				beanList.add(bean1);
			}
			// When a text block already follows the anchor, the trailing empty text block is
			// dropped, so the inserted run ends on the last image next to existing text.
			if (mLayoutPosition + 1 < postSendBean.getTopicText().size()
					&& postSendBean.getTopicText().get(mLayoutPosition + 1).getcType() == 0) {
				beanList.remove(beanList.size() - 1);
			}
			if (mLayoutPosition >= 0 && mLayoutPosition < postSendBean.getTopicText().size()) {
				postSendBean.getTopicText().addAll(mLayoutPosition + 1, beanList);
				mLayoutPosition += beanList.size();
			} else {
				postSendBean.getTopicText().addAll(beanList);
				mLayoutPosition = postSendBean.getTopicText().size() - 1;
			}
			// The whole list is refreshed because both the split and the insertion can change
			// several positions.
			postSendAdapter.notifyDataSetChanged();
			if (SettingSaveUtil.getPostSendEditGuide(this)) {
				showGuideStep();
			} else {
				if (mTitleEditText != null) {
					mTitleEditText.clearFocus();
				}
				linearLayoutManager.scrollToPosition(mLayoutPosition);
			}
			// The current field is cleared so that the next focus event sets it and
			// mLayoutPosition again.
			if (mCurrentContentEt != null) {
				mCurrentContentEt.clearFocus();
				mCurrentContentEt = null;
			}
		}
	}

	private ItemTouchHelper mItemTouchHelper;

	/**
	 * Only image holders can be dragged. Before the drag, empty text blocks from the end down to
	 * index 2 are removed, walking backwards so that each removal does not shift indices still to
	 * be checked; index 1 is kept.
	 */
	@Override
	public void onStartDrag(ViewHolder viewHolder) {
		hideSoftInput();
		if (viewHolder instanceof PostSendAdapter.PostSendImageViewHolder) {
			int size = postSendBean.getTopicText().size();
			for (int i = (size - 1); i >= 1; i--) {
				if (postSendBean.getTopicText().get(i).getcType() == 0
						&& TextUtils
								.isEmpty(postSendBean.getTopicText().get(i).getMsg())
						&& i != 1) {
					postSendBean.getTopicText().remove(i);
					postSendAdapter.notifyItemRemoved(i);
				}
			}
			// Switches every visible row to its compact drag view so that rows are small while
			// moving; initEditState's resetData on drag end rebuilds the rows.
			for (int i = 0; i < postEditView.getChildCount(); i++) {
				View childView = postEditView.getChildAt(i);
				ViewHolder holder = postEditView.getChildViewHolder(childView);
				if (holder instanceof PostSendContentViewHolder) {
					((PostSendContentViewHolder) holder).contentView.setVisibility(View.GONE);
					((PostSendContentViewHolder) holder).contentViewDrag.setVisibility(View.VISIBLE);
				} else if (holder instanceof PostSendImageViewHolder) {
					((PostSendImageViewHolder) holder).imageLayout.setVisibility(View.GONE);
					((PostSendImageViewHolder) holder).dragImageView.setVisibility(View.VISIBLE);
				}
			}
			mItemTouchHelper.startDrag(viewHolder);
		}
	}

	/**
	 * After a drag, blocks can sit in any order, so the list is normalized again.
	 */
	@Override
	public void onStopDrag(ViewHolder viewHolder, int pos) {
		// 将所有为空的段落合并成一个
		initEditState();
	}
	//初始化状态
	private void initEditState() {
		// Rebuilds the list by these rules: index 0 is kept; every non-text block is kept and
		// followed by an empty text block unless text already follows it; non-empty text is kept;
		// empty text is kept only when last or followed by a non-text block. For example, [title,
		// "", "", img, "x"] becomes [title, "", img, "x"]. Index 0 must exist.
		ArrayList<PostContentBean> beanList = new ArrayList<PostContentBean>();
		beanList.add(postSendBean.getTopicText().get(0));
		for (int i = 1; i < postSendBean.getTopicText().size(); i++) {
			PostContentBean bean = postSendBean.getTopicText().get(i);
			if (bean.getcType() != 0) {
				beanList.add(bean);
				if (i + 1 < postSendBean.getTopicText().size()
						&& postSendBean.getTopicText().get(i + 1).getcType() == 0) {
				} else {
					bean = new PostContentBean(0);
					beanList.add(bean);
				}
			} else {
				if (!TextUtils.isEmpty(bean.getMsg())) {
					beanList.add(bean);
				} else {
					if (i + 1 == postSendBean.getTopicText().size()
							|| postSendBean.getTopicText().get(i + 1).getcType() != 0) {
						beanList.add(bean);
					}
				}
			}
		}
		// The adapter is reset only when it exists, since this also runs before setPostData has
		// built it.
		postSendBean.setTopicText(beanList);
		if (postSendAdapter != null) {
			postSendAdapter.resetData(postSendBean.getTopicText());
		}
	}
	//编辑图片
	@Override
	public void onImageRotateClick(ViewHolder viewHolder, PostContentBean bean) {
		// Uses the block's local file when it has one and otherwise parses msg as the image URI.
		// The row's position travels through the crop screen so the result can replace this block.
		int rotatePosition = viewHolder.getLayoutPosition();
		Uri uri;
		if (!TextUtils.isEmpty(bean.getLocalPath())) {
			uri = Uri.fromFile(new File(bean.getLocalPath()));
		} else {
			uri = Uri.parse(bean.getMsg());
		}
		startPhotoZoom(uri,rotatePosition);
	}
	//修改图片
	public void startPhotoZoom(Uri uri,int rotatePos){
		// Request code 2 with crop_is_take_photo false makes notifyCropImage replace the block at
		// crop_image_position instead of inserting a new one.
		Intent intent = new Intent(this,CropActivity.class);
		intent.putExtra("image_uri", uri);
		String photoName = uri.getLastPathSegment();
		intent.putExtra("path", Env.cropFileDir.getPath());
		intent.putExtra("name", photoName);
		intent.putExtra(CropPhotoUtils.CROP_RECT_KEY, false);
		intent.putExtra("duplication", 0);
		intent.putExtra("crop_image_position", rotatePos);
		intent.putExtra("crop_is_take_photo", false);
		startActivityForResult(intent, 2);
	}

	/**
	 * Appends ".jpg" when the returned path ends in neither suffix, case-insensitively. For
	 * example, "/x/123" becomes "/x/123.jpg", while "/x/A.PNG" stays unchanged.
	 */
	private void readCropImage(Intent data) {

		if (data != null) {
			String imgPath = data.getStringExtra("path");
			if (!TextUtils.isEmpty(imgPath)) {
				String lowecase = imgPath.toLowerCase();
				if (!lowecase.endsWith(JPEG) && !lowecase.endsWith(PNG)) {
					imgPath = imgPath + JPEG;
				}
				// -1 marks a missing position, which stops the replace branch of notifyCropImage
				// from running.
				int rotatePositon = data.getIntExtra("crop_image_position", -1);
				boolean isTakePhoto = data.getBooleanExtra("crop_is_take_photo", false);
				notifyCropImage(imgPath, rotatePositon,isTakePhoto);
			}
		}
	}
	
	/**
	 * A camera result is inserted after the focused block: first an empty text block if that block
	 * is not text, then the image, then an empty text block if the image would be last or would be
	 * followed by a non-text block. An edit result instead replaces the image at pos.
	 */
	private void notifyCropImage(String imgPath, int pos,boolean isTakePhoto) {
		if (isTakePhoto) {
			ArrayList<PostContentBean> dataList = new ArrayList<PostContentBean>();
			// With no valid anchor, nothing is inserted and the photo is not added.
			if (mLayoutPosition >= 0 && mLayoutPosition < postSendBean.getTopicText().size()) {
				formatEditContentFocus();
				if (postSendBean.getTopicText().get(mLayoutPosition).getcType() != 0) {
					PostContentBean bean = new PostContentBean(0);
					dataList.add(bean);
				}
				PostContentBean bean = new PostContentBean(1);
				bean.setLocalPath(imgPath);
				dataList.add(bean);
				if (mLayoutPosition + 1 == postSendBean.getTopicText().size()
						|| (mLayoutPosition + 1 < postSendBean.getTopicText().size() && postSendBean
								.getTopicText().get(mLayoutPosition + 1).getcType() != 0)) {
					PostContentBean bean1 = new PostContentBean(0);
					dataList.add(bean1);
				}
				if (mLayoutPosition >= 0 && mLayoutPosition < postSendBean.getTopicText().size()) {
					postSendBean.getTopicText().addAll(mLayoutPosition + 1, dataList);
					mLayoutPosition += dataList.size();
				} else {
					postSendBean.getTopicText().addAll(dataList);
					mLayoutPosition = postSendBean.getTopicText().size() - 1;
				}
				postSendAdapter.notifyDataSetChanged();
				linearLayoutManager.scrollToPosition(mLayoutPosition);
			}
			if (mCurrentContentEt != null) {
				mCurrentContentEt.clearFocus();
				mCurrentContentEt = null;
			}
			if (SettingSaveUtil.getPostSendEditGuide(this)) {
				showGuideStep();
			} else {
				if (mTitleEditText != null) {
					mTitleEditText.clearFocus();
				}
			}
		} else {
			if (!TextUtils.isEmpty(imgPath) && pos >= 0) {
				PostContentBean temBean = postSendBean.getTopicText().get(pos);
				temBean.setLocalPath(imgPath);
				// msg is cleared because onImageRotateClick and the rest of the editor prefer
				// localPath only when it is set. The edited local file then stands in for the old
				// URI.
				temBean.setMsg("");
				postSendAdapter.notifyItemChanged(pos);
				postSendBean.getTopicText().set(pos,temBean);
			}
		}
	}

	/**
	 * Uses the decor view's window token, so the keyboard hides whichever field holds focus.
	 */
	private void hideSoftInput() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (imm != null)
			imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	/**
	 * Prepares the bean for a new post: the title block goes at index 0, and an empty text block
	 * is added at the end when the last block is not text. An empty list becomes [title, empty
	 * text].
	 */
	private void initShowData() {
		if (postSendBean != null) {
			if (postSendBean.getTopicText() != null && postSendBean.getTopicText().size() > 0) {
				PostContentBean contentBean = new PostContentBean(-1);
				contentBean.setMsg(postSendBean.getTitle());
				postSendBean.getTopicText().add(0, contentBean);
				if (postSendBean.getTopicText().get(postSendBean.getTopicText().size() - 1).getcType() != 0) {
					postSendBean.getTopicText().add(new PostContentBean(0));
				}
			} else {
				ArrayList<PostContentBean> contentList = new ArrayList<PostContentBean>();
				PostContentBean contentBean = new PostContentBean(-1);
				contentBean.setMsg(postSendBean.getTitle());
				contentList.add(contentBean);
				contentList.add(new PostContentBean(0));
				postSendBean.getTopicText().addAll(contentList);
			}
		}
	}

	private void initExpressionViews() {
		mExpressionLayout = (RelativeLayout) findViewById(R.id.expressionLayout);
		mExpressionBtn = (CheckedTextView) findViewById(R.id.bbs_post_bottom_express);
		mExpressionViewPager = (ViewPager) findViewById(R.id.post_expression_viewpager);
		mViewPagerIndicator = (ViewPagerPointIndicator) findViewById(R.id.post_viewpager_indicator);
		initExpressionSelectViews();
	}

	/**
	 * Opens on page 1, the first page of the first emoji group, with five indicator dots to match
	 * countSafe.
	 */
	private void initExpressionSelectViews() {
		mExpressions = SmileyParser.getExpressionList(this);
		readEmotionDraft();
		mExpressionAdapter = new PostExpressionAdapter(this, mExpressions);
		mExpressionViewPager.setAdapter(mExpressionAdapter);
		mExpressionViewPager.setCurrentItem(1);
		mViewPagerIndicator.setCount(5);
		mViewPagerIndicator.setCurrentFocus(0);
		mExpressionAdapter.setOnExpressionClickListener(new OnExpressionClickListener() {
			@Override
			public void onExpressionClick(int position) {
				try {
					PostExpression expression = mExpressions.get(position);
					// The emoji text is inserted at the cursor, the whole field is passed through
					// SmileyParser.replace again, and the cursor moves past the insertion. For
					// example, a cursor at 4 and a 6-character emoji end with the cursor at 10.
					int start = mCurrentContentEt.getSelectionStart();
					Editable editable = mCurrentContentEt.getEditableText();
					editable.insert(start, expression.getExpressionText());
					mCurrentContentEt.setText(SmileyParser.replace(PostSendActivity.this, mCurrentContentEt.getText()));
					mCurrentContentEt.setSelection(start + expression.getExpressionText().length());
					// The used emoji moves to the front; later entries with the same resource id
					// are removed, and the list is trimmed at index 20 before being saved as JSON.
					emotionDraft.add(0, mExpressions.get(position));
					for (int j = 1; j < emotionDraft.size(); j++) {
						if (mExpressions.get(position).getExpressionResId() == emotionDraft.get(j).getExpressionResId()) {
							emotionDraft.remove(j);
						}
					}
					if (emotionDraft.size() > 20) {
						emotionDraft.remove(20);
					}
					JSONArray jsonArray = new JSONArray();
					for (int i = 0; i < emotionDraft.size(); i++) {
						JSONObject jsonObject = new JSONObject();
						jsonObject.put("expressionText", emotionDraft.get(i).getExpressionText());
						jsonObject.put("expressionResId", emotionDraft.get(i).getExpressionResId());
						jsonArray.put(jsonObject);
					}
					PreferencesUtils.setPreferences(PostSendActivity.this,"emotionDraft","emotionDraft",jsonArray.toString());
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onDeleteClick() {
				// DEL is sent only while the current field has focus, so the panel cannot delete
				// from a field the user has left.
				if (mCurrentContentEt.hasFocus()) {
					mCurrentContentEt.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
				}
			}

		});
		// Page 0 highlights the recent tab, reloads recent emoji from preferences, hides the dots
		// and refreshes the adapter. Pages 1 to countSafe use countSafe dots at position - 1.
		// Later pages use countCar dots at position - countSafe - 1, so page 7 marks the second
		// dot.
		mExpressionViewPager.addOnPageChangeListener(
			new OnPageChangeListener() {
	            public void onPageSelected(int position){
					int selectColor =  Color.parseColor("#E4E5E9");
					int unSelectColor = Color.parseColor("#f5f6f8");
					if(position>0) {
						mViewPagerIndicator.setVisibility(View.VISIBLE);
						if (position<=countSafe) {
							recentExpression.setBackgroundColor(unSelectColor);
							safeExpression.setBackgroundColor(selectColor);
							carExpression.setBackgroundColor(unSelectColor);
							mViewPagerIndicator.setCount(countSafe);
							mViewPagerIndicator.setCurrentFocus(position-1);
						}else if (position>countSafe){
							recentExpression.setBackgroundColor(unSelectColor);
							safeExpression.setBackgroundColor(unSelectColor);
							carExpression.setBackgroundColor(selectColor);
							mViewPagerIndicator.setCount(countCar);
							mViewPagerIndicator.setCurrentFocus(position-countSafe-1);
						}
					}else {
						recentExpression.setBackgroundColor(selectColor);
						safeExpression.setBackgroundColor(unSelectColor);
						carExpression.setBackgroundColor( unSelectColor);
						readEmotionDraft();
						mViewPagerIndicator.setVisibility(View.INVISIBLE);
						refreshEmotion();

					}
	            }

				public void onPageScrollStateChanged(int state) {
				}

				public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				}
			}
	    );
	}

	/**
	 * Resets the adapter's data and redraws 300 ms after the recent page is selected.
	 */
	private void refreshEmotion(){
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				mExpressionAdapter.setData(mExpressions);
				mExpressionAdapter.notifyDataSetChanged();
			}
		},300);
	}

	//从sp中读取最近用过的表情
	private void readEmotionDraft(){
		// Reads at most 18 saved entries. For each one, the drawable name is the text without its
		// first and last characters, looked up by reflection. The entry is written into the same
		// slot at the start of mExpressions, which the recent page shows, and added to
		// emotionDraft.
		String emotion = cn.com.pc.framwork.utils.app.PreferencesUtils.getPreference(this, "emotionDraft",
				"emotionDraft", "");
		if (!TextUtils.isEmpty(emotion) ){
			if (emotionDraft!=null &&emotionDraft.size()>0){
				emotionDraft.clear();
			}
			try {
				JSONArray array = new JSONArray(emotion);
				int len = array.length();
				if(len > 18){
					len = 18;
				}
				if (len > 0 ) {
					for (int i = 0 ;i < len ;i++){
						JSONObject jsonObject = array.optJSONObject(i);
						PostExpression postExpression = new PostExpression();
						String text = jsonObject.optString("expressionText");
						//反射获取表情
						int resId = MFSnsConfig.getIdByReflection(this, "drawable", text.substring(1,text.length()-1));
						mExpressions.get(i).setExpressionText(text);
						mExpressions.get(i).setExpressionResId(resId);
						postExpression.setExpressionResId(resId);
						postExpression.setExpressionText(text);
						emotionDraft.add(postExpression);
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * The panel height is set to 220 dp whenever any keyboard height has been recorded, not to the
	 * measured keyboard height.
	 */
	private void showExpressionLayout() {
		if (mExpressionLayout != null) {
			if (keyBoardHeigh > 0) {
				// 设置表情区域高度为220dp
				LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						DisplayUtils.convertDIP2PX(this, 220.0F));
				mExpressionLayout.setLayoutParams(lp);
			}
			mExpressionLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * The panel appears through mHandler 300 ms later, after the keyboard hidden by inputEmoji has
	 * had time to collapse.
	 */
	private void showExpressionLayoutDelay() {
		if (mExpressionLayout != null && keyBoardHeigh > 0) {
			// 设置表情区域高度为220dp
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					DisplayUtils.convertDIP2PX(this, 220.0F));
			mExpressionLayout.setLayoutParams(lp);
		}
		mHandler.sendEmptyMessageDelayed(SHOW_EXPRESSION, 300);
	}

	/**
	 * Checking the button hides the keyboard and opens the panel, waiting 300 ms only when the
	 * keyboard was open. Unchecking hides the panel and shows the keyboard for the current field.
	 */
	private void inputEmoji() {
		mExpressionBtn.toggle();
		boolean isChecked = mExpressionBtn.isChecked();
		if (isChecked) {
			hideSoftInput();
			if (isKeyBoardOpened) {
				showExpressionLayoutDelay();
			} else {
				showExpressionLayout();
			}
			isExpressionOpen = true;
		} else {
			isExpressionOpen = false;
			mExpressionLayout.setVisibility(View.GONE);
			toggleSoftInput();
		}
	}

	/**
	 * Shows the keyboard for the last focused field instead of toggling it.
	 */
	protected void toggleSoftInput() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.showSoftInput(mCurrentContentEt, 0);
	}

	@Override
	public void onItemEditTextFocused(ViewHolder viewHolder) {
		// The holder's layout position becomes the insertion anchor. Focus in the title disables
		// the camera, album and emoji buttons, while a text block or an image description enables
		// them.
		mLayoutPosition = viewHolder.getLayoutPosition();
		if (viewHolder instanceof PostSendAdapter.PostSendTitleViewHolder) {
			mTitleEditText = (((PostSendAdapter.PostSendTitleViewHolder) viewHolder).titleView);
			mCurrentContentEt = (((PostSendAdapter.PostSendTitleViewHolder) viewHolder).titleView);
			setBottomClickable(false);
		} else if (viewHolder instanceof PostSendAdapter.PostSendContentViewHolder) {
			mCurrentContentEt = (((PostSendAdapter.PostSendContentViewHolder) viewHolder).contentView);
			setBottomClickable(true);
		} else if (viewHolder instanceof PostSendAdapter.PostSendImageViewHolder) {
			mCurrentContentEt = ((PostSendAdapter.PostSendImageViewHolder) viewHolder).descView;
			setBottomClickable(true);
		}
	}

	/**
	 * Besides toggling clicks, swaps each button's icon between its normal and disabled drawable.
	 */
	private void setBottomClickable(boolean clickable) {
		takePhotoview.setClickable(clickable);
		addPicView.setClickable(clickable);
		expressionLayout.setClickable(clickable);
		if (clickable) {
			takePhotoview.setImageResource(R.drawable.app_camera_icon);
			addPicView.setImageResource(R.drawable.photos_big_image_all_press);
			mExpressionBtn.setBackgroundResource(R.drawable.bbs_post_switch_face_keybord);
		} else {
			takePhotoview.setImageResource(R.drawable.app_camera_icon_unable);
			addPicView.setImageResource(R.drawable.photos_big_image_all_press_unable);
			mExpressionBtn.setBackgroundResource(R.drawable.emoji_input_icon_unable);
		}
	}

	/**
	 * Touching any field closes the emoji panel, and false is returned in every case.
	 */
	@Override
	public boolean onItemEditTextTouched(ViewHolder viewHolder) {
		if (isExpressionOpen) {
			mExpressionBtn.setChecked(false);
			mExpressionLayout.setVisibility(View.GONE);
		}
		return false;
	}	

	/**
	 * With no content and a blank title, the stored draft is deleted and the screen closes without
	 * asking. Otherwise, a dialog built once asks whether to keep the draft: the positive button
	 * deletes it and closes, and the negative button saves it and closes.
	 */
	private void showIfSaveToDustbinDialog() {
		String title = "";
		if (postSendBean.getTopicText() != null && postSendBean.getTopicText().size() > 0
				&& postSendBean.getTopicText().get(0).getcType() == -1) {
			title = postSendBean.getTopicText().get(0).getMsg();
		}
		if (postSendBean.isTopicTextEmpty() && TextUtils.isEmpty(title.trim())) {
			PostsDaoNew.getInstance(getApplicationContext()).delete(postSendBean);
			finish();
			overridePendingTransition(0, R.anim.right_fade_out);
		} else {
			if (mSavePostDialog == null) {
				mSavePostDialog = new NormalDialog.Builder(this, false).setMessage("尚未发送，是否保存到草稿箱？")
						.setPositiveButton("不保存", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								PostsDaoNew.getInstance(getApplicationContext()).delete(postSendBean);
								finish();
								overridePendingTransition(0, R.anim.right_fade_out);
							}

						}).setNegativeButton("保存", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								savePost();
								finish();
								overridePendingTransition(0, R.anim.right_fade_out);
							}
						}).createDelPost();
			}
			mSavePostDialog.show();
		}
	}
	
	/**
	 * Copies the title from block 0, marks edits of existing topics with showTip 1, and stores
	 * every non-title block as JSON in the bean's des field. The row id from the first insert
	 * becomes the dustbin id, so later saves and deletes use that record.
	 */
	private void savePost(){
		if (postSendBean.getTopicText() != null && postSendBean.getTopicText().size() > 0
				&& postSendBean.getTopicText().get(0).getcType() == -1) {
			postSendBean.setTitle(postSendBean.getTopicText().get(0).getMsg());
		}
		if (!TextUtils.isEmpty(postSendBean.getTopicId())) {
			postSendBean.setShowTip(1);
		}
		JSONObject tmpObj = null;
		JSONArray jsonArray = new JSONArray();
		// Block 0 is skipped because the title is already kept in the bean's title field.
		for (int i = 0; i < postSendBean.getTopicText().size(); i++) {
			if (postSendBean.getTopicText().get(i).getcType() != -1) {
				tmpObj = new JSONObject();
				try {
					tmpObj.put("cardId", postSendBean.getTopicText().get(i).getCardId());
					tmpObj.put("cType", postSendBean.getTopicText().get(i).getcType());
					tmpObj.put("msg", postSendBean.getTopicText().get(i).getMsg());
					tmpObj.put("localPath", postSendBean.getTopicText().get(i).getLocalPath());
					tmpObj.put("desc", postSendBean.getTopicText().get(i).getDesc());
					tmpObj.put("width", postSendBean.getTopicText().get(i).getWidth());
					tmpObj.put("height", postSendBean.getTopicText().get(i).getHeight());
					tmpObj.put("isCrop", postSendBean.getTopicText().get(i).isCrop());
				} catch (Exception e) {
					e.printStackTrace();
				}
				jsonArray.put(tmpObj);
			}
		}
		postSendBean.setDes(jsonArray.toString());
		long rowId = PostsDaoNew.getInstance(getApplicationContext()).insertIfNotExist(postSendBean);
		if(postSendBean.getDustbinId() ==-1) {
			postSendBean.setDustbinId((int) rowId);
		}
	}

	/**
	 * The dialog is built once. Ignoring just dismisses it; going to the draft box opens
	 * DraftBoxActivity with this forum id and closes the editor.
	 */
	private void showDustbinDialog() {
		if (mDustbinDialog == null) {
			mDustbinDialog = new NormalDialog.Builder(this,false).setMessage("发现你还有帖子未发哦")
					.setPositiveButton("忽略", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
						}

					}).setNegativeButton("进入草稿箱", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Bundle b = new Bundle();
							b.putString("forumId", postSendBean.getForumId());
							IntentUtils.startActivity(PostSendActivity.this, DraftBoxActivity.class, b);
							finish();
						}
					}).createDelPost();
		}
		mDustbinDialog.show();
	}

	/**
	 * Dismisses open dialogs and stops autosave, then counts blocks with no local path and blank
	 * text, the title block included. When every block is empty, the stored draft is deleted. Mode
	 * 1 otherwise saves without asking; other modes show the save dialog.
	 */
	@Override
	public void onBackPressed() {
		if (mDustbinDialog != null) {
			mDustbinDialog.dismiss();
		}
		if (mSavePostDialog != null) {
			mSavePostDialog.dismiss();
		}
		stop = true;
		int emptyCount = 0;
		for (int i = 0; i < postSendBean.getTopicText().size(); i++) {
			PostContentBean item = postSendBean.getTopicText().get(i);
			if(TextUtils.isEmpty(item.getLocalPath())  && TextUtils.isEmpty(item.getMsg().trim())){
				emptyCount++;
			}
		}
		if(mFromActivity == 1){
			if(emptyCount == postSendBean.getTopicText().size()){
				if(postSendBean.getDustbinId()>-1){
					PostsDaoNew.getInstance(this).delete(postSendBean.getDustbinId());
				}
			}else{
				savePost();
			}
			finish();
			overridePendingTransition(0, R.anim.right_fade_out);
		}else{			
			if(emptyCount == postSendBean.getTopicText().size()){
				if(postSendBean.getDustbinId()>-1){
					PostsDaoNew.getInstance(this).delete(postSendBean.getDustbinId());
				}
				finish();
				overridePendingTransition(0, R.anim.right_fade_out);
			} else {
				showIfSaveToDustbinDialog();
			}			
		}	
		// Reset here because the flag is static and would otherwise carry over to the next
		// instance.
		isExpressionOpen = false;
	}

	/**
	 * Replaces postSendBean with the stored draft for its dustbin id and rebuilds the blocks: the
	 * title first, then one block per JSON entry of des. A parse failure keeps the blocks read so
	 * far.
	 */
	private void getPostFromDustbin() {
		setLoadViewVisible(true, false, false);
		postSendBean = PostsDaoNew.getInstance(this).query(postSendBean.getDustbinId());
		String topicText = postSendBean.getDes();
		ArrayList<PostContentBean> postContentBeens = new ArrayList<PostContentBean>();
		PostContentBean title = new PostContentBean();
		title.setcType(-1);
		title.setMsg(postSendBean.getTitle());
		postContentBeens.add(title);
		try {
			if (!TextUtils.isEmpty(topicText)) {
				JSONArray array = new JSONArray(topicText);
				int len = array.length();
				if (len > 0) {
					for (int i = 0; i < len; i++) {
						JSONObject jsonObject = array.optJSONObject(i);
						PostContentBean item = new PostContentBean();
						item.setCardId(jsonObject.optInt("cardId"));
						item.setcType(jsonObject.optInt("cType"));
						item.setMsg(jsonObject.optString("msg"));
						item.setLocalPath(jsonObject.optString("localPath"));
						item.setDesc(jsonObject.optString("desc"));
						item.setWidth(jsonObject.optInt("width"));
						item.setHeight(jsonObject.optInt("height"));
						item.setCrop(jsonObject.optBoolean("isCrop",false));
						postContentBeens.add(item);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		postSendBean.setTopicText(postContentBeens);
		if (postSendBean.getType() == 1) {
			sendView.setText("提问");
		} else {
			sendView.setText("发帖");
		}
		initEditState();
		// With no network, the error view is shown even though the draft was read locally; its
		// reload calls this method again.
		if (!NetworkUtils.isNetworkAvailable(this)) {
			setLoadViewVisible(false, true, false);
		} else {
			setLoadViewVisible(false, false, false);
			setPostData();
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
					toggleSoftInput();
				}
			}, 500);
		}
	}

	/**
	 * The whole bean, including its block list, is saved under "bean" so that unsent content
	 * survives the activity being recreated.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		outState.putSerializable("bean", postSendBean);
		super.onSaveInstanceState(outState);
	}

	/**
	 * The restored bean replaces the one built in onCreate, so edits made before recreation come
	 * back.
	 */
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		PostSendBean	bean = (PostSendBean)savedInstanceState.getSerializable("bean");
		if (bean != null) {
			postSendBean = bean;
			// 编辑帖子内容尚未加载完成时适配器还未创建
			if (postSendAdapter != null) {
				postSendAdapter.resetData(postSendBean.getTopicText());
			}
		}

	}
}
