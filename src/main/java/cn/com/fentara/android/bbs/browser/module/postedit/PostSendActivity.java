/*
 * Edits a forum post as an ordered list of title, text, image and tip blocks held in
 * postSendBean.getTopicText(), which a RecyclerView shows through PostSendAdapter. onCreate reads
 * the launch extras and then fills that list in one of three ways: from a stored draft, from a
 * server fetch answered by callBack, or from a blank template built by initShowData. initEditState
 * then reshapes the list so that each non-text block is followed by a text block. The adapter
 * reports focus, drag and rotate events back through the OnStartDragListener methods, which keep
 * mLayoutPosition and mCurrentContentEt current, and album, camera and crop results are inserted
 * right after mLayoutPosition. A 30-second timer and the back button serialise the list into the
 * draft store, and send() checks it before handing it to BbsPostAsyncService.
 */
package cn.com.fentara.android.bbs.browser.module.postedit;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.app.SoftInputUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.dao.PostsDaoNew;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PhotoShowActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.PostExpressionAdapter;
import cn.com.fentara.android.bbs.browser.module.bbs.service.BbsPostAsyncService;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.SmileyParser;
import cn.com.fentara.android.bbs.browser.module.bbs.widget.SendPostToast;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.DraftBoxActivity;
import cn.com.fentara.android.bbs.browser.module.model.ImageItem;
import cn.com.fentara.android.bbs.browser.module.model.PostExpression;
import cn.com.fentara.android.bbs.browser.service.upload.UploadService;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.DialogUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.RequestPermissionDialog;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.cropphoto.CropActivity;
import cn.com.fentara.android.bbs.common.cropphoto.CropPhotoUtils;
import cn.com.fentara.android.bbs.common.ui.ResizeLayout;
import cn.com.fentara.android.bbs.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.ViewPagerPointIndicator;
import cn.com.fentara.android.bbs.common.widget.helper.OnStartDragListener;
import cn.com.fentara.android.bbs.common.widget.helper.SimpleItemTouchHelperCallback;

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
 * 发帖及编辑类
 */
public class PostSendActivity extends FragmentActivity implements View.OnClickListener, OnStartDragListener<PostSendBean.PostContentBean>, ResizeLayout.OnResizeListener {
    /**
     * Upper bound on image blocks. Both the album and the camera buttons refuse once getImageSize
     * has counted this many, and the album picker receives the limit together with the current
     * count.
     */
    public static final int MAX_IMAGE_LIMIT = 120;
    public static final int TYPE_SNED_POSTS = 0;
    /**
     * Extensions that readCropImage checks after lowercasing the path; a crop result ending in
     * neither gets ".jpg" appended.
     */
    private static final String JPEG = ".jpg";
    private static final String PNG = ".png";


    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    public static final int POST_TAKE_PHOTO_PERMISSION_REQUEST = 0x31;

    //返回
    private TextView backView;
    //标题
    private TextView titleView;
    //发送
    private TextView sendView;
    /**
     * Shows the running "N字、M图" count of text characters and images. Tapping it shows a centred
     * tip for 3 s, and the button stays unclickable for that time.
     */
    private TextView postTipBtn;

    //编辑界面
    private RecyclerView postEditView;
    //添加图片
    private ImageView addPicView;
    //拍照
    private ImageView takePhotoview;
    //加载提示
    private CustomException loadView;
    //表情布局
    private LinearLayout recentExpression;
    /**
     * Tab buttons under the expression pager. Each one jumps the pager to a fixed page, and
     * onPageSelected recolours them to mark the active group; the delete tab sends a DEL key to
     * the focused editor.
     */
    private LinearLayout carExpression;
    private LinearLayout safeExpression;
    private LinearLayout delExpression;

    /**
     * Both dialogs are built on first use and then reused; onBackPressed dismisses both before
     * deciding whether to save, discard or ask.
     */
    private NormalDialog mSavePostDialog = null;
    private NormalDialog mDustbinDialog = null;

    /**
     * Created in setPostData only once the content list is ready, so it is null while server or
     * draft content is still loading.
     */
    private PostSendAdapter postSendAdapter;
    private LinearLayoutManager linearLayoutManager;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Drafts stored for the current forum at startup. In several launch modes each of them is
     * written back with the tip flag set.
     */
    private ArrayList<PostSendBean> dragBeans;
    /**
     * The post being edited. Its topic text list is what every insert, split, drag, save and send
     * step reads and changes in place.
     */
    private PostSendBean postSendBean;
    /**
     * Launch mode read from the "fromActivity" extra, 0 when absent. It chooses how content is
     * loaded in onCreate and what back and send do afterwards.
     */
    private int mFromActivity;
    /**
     * Index of the block whose editor last gained focus. Album and camera inserts go right after
     * it and then move it to the last inserted block. Being static, it is shared by every instance
     * of this activity.
     */
    public static int mLayoutPosition;

    /**
     * Filled by getImageSize just before each image-limit check, and passed to the album picker as
     * "currentSize".
     */
    private int imgSize;
    /**
     * Camera output file name: the current time in milliseconds, replaced by the URI's last path
     * segment when cropping starts.
     */
    private String photoName;
    /**
     * Output URI handed to the camera. onActivityResult reads the photo from it and uses a
     * fallback path when it is null, for example after the activity is recreated, because it is
     * not kept in the saved instance state.
     */
    private Uri fileUri;

    /**
     * Static flag, true while the expression panel is shown. onResume uses it to hide the keyboard
     * again, and onBackPressed clears it.
     */
    public static boolean isExpressionOpen = false;

    /**
     * Message codes that mHandler uses to show or hide the expression panel.
     */
    private static final int SHOW_EXPRESSION = 1;
    private static final int HIDE_EXPRESSION = 2;

    /**
     * Editor of the focused block, which may be the title, a text block or an image description.
     * Expressions and delete keys go into it, and it is set back to null after photos are
     * inserted.
     */
    private EditText mCurrentContentEt;
    /**
     * Title editor. It is captured when the title gains focus, or looked up from the first visible
     * row when the guide finishes.
     */
    private EditText mTitleEditText;

    // 表情列表
    private ViewPager mExpressionViewPager;
    private ViewPagerPointIndicator mViewPagerIndicator;
    private PostExpressionAdapter mExpressionAdapter;
    private CheckedTextView mExpressionBtn;
    private RelativeLayout mExpressionLayout;
    private RelativeLayout expressionLayout;
    /**
     * Full expression list from SmileyParser. readEmotionDraft overwrites its first entries with
     * the recently used ones.
     */
    private List<PostExpression> mExpressions;
    private GridView expressionGv;
    private BaseAdapter expressionAdapter;
    /**
     * Page counts of the two expression groups. Pager page 0 holds the recent expressions, pages
     * 1..countSafe the first group and higher pages the car group; with countSafe 6, page 7 maps
     * to car indicator dot 0 (7 − 6 − 1).
     */
    private int countSafe = 6;
    private int countCar = 3;
    // 表情草稿箱
    private ArrayList<PostExpression> emotionDraft = new ArrayList<>();


    // 停止自动保存草稿箱自动刷新操作
    boolean stop = false;
    /**
     * Starts as 220 dp in pixels and is then set by OnResize to the size of the last height
     * change. The expression panel is resized only while it is above zero.
     */
    private int keyBoardHeigh = 0;
    //是否显示键盘
    private boolean isKeyBoardOpened = false;

    /**
     * Reports its size changes to OnResize, which is how keyboard open and close are detected
     * here.
     */
    private ResizeLayout rootLayout = null;

    /**
     * Kept in a field so the dialog's own callbacks can dismiss it.
     */
    private Dialog permissiondialog;

    /**
     * Order matters here. Views must exist before listeners are attached, postSendBean must exist
     * before initIntent fills it, and the forum id from the extras is needed for the draft query.
     * Exactly one branch then builds the content, and the phone-binding check starts last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The platform requires requestWindowFeature to be called before setContentView and throws
        // if it comes later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_post_send_activity);
        initConfig();
        initView();
        registerListener();
        postSendBean = new PostSendBean();
        initIntent();
        // Drafts saved for this forum; the result may be null or empty.
        dragBeans = PostsDaoNew.getInstance(PostSendActivity.this).queryByForumId(postSendBean.getForumId());
        // Mode 1 opens one draft directly, so it skips this prompt. For modes 0, 2, 5 and 10, each
        // stored draft is written back with the tip flag set. The "unsent posts" dialog appears
        // only when BbsPostAsyncService.getFromActivity returns -1.
        if (dragBeans != null && dragBeans.size() > 0 && mFromActivity != 1) {// 刚刚发送的帖子添加到草稿箱
            if (mFromActivity == 0 || mFromActivity == 2 || mFromActivity == 10|| mFromActivity == 5) {
                for (int i = 0; i < dragBeans.size(); i++) {
                    PostSendBean bean = dragBeans.get(i);
                    bean.setShowTip(1);
                    PostsDaoNew.getInstance(PostSendActivity.this).insertIfNotExist(bean);
                }
                if (BbsPostAsyncService.getFromActivity() == -1) {
                    showDustbinDialog();
                }
            }
        }
        if (mFromActivity == 1) {// 从草稿箱进入
            getPostFromDustbin();
        } else if (mFromActivity == 3 || mFromActivity == 4) {// 回复他人或者自己回复自己
            // Reuses a draft already stored for this topic, so later saves carry that draft id; a
            // result of -1 means there is none.
            int dustbinId = PostsDaoNew.getInstance(PostSendActivity.this).getDustbinIdByTopicId(postSendBean.getTopicId());
            if (dustbinId > -1) {
                postSendBean.setDustbinId(dustbinId);
            }
            postSendBean.setSendType(1);
            // Hides the editor while the content loads. callBack builds the list, shows the
            // editor, or shows the network error view with retry.
            setLoadViewVisible(true, false, false);
            UploadService.getPostContent(this, postSendBean.getForumId(), postSendBean.getTopicId(), postSendBean.getFloorId(), callBack);
        } else if (mFromActivity == 6) {
            // Mode 6 builds a local template with send type 3 and no server fetch.
            postSendBean.setSendType(3);
            initShowData();
            setPostData();
        } else if (mFromActivity == 7) {
            // Mode 7 looks the draft up by live node id instead of topic id and then loads the
            // node from the server.
            int dustbinId = PostsDaoNew.getInstance(PostSendActivity.this).getDustbinIdByNodeId(postSendBean.getNodeId());
            if (dustbinId > -1) {
                postSendBean.setDustbinId(dustbinId);
            }
            postSendBean.setSendType(4);
            // 发表直播帖子，这里加载下一直播帖子的内容
            setLoadViewVisible(true, false, false);
            UploadService.getLivePostNode(postSendBean.getNodeId(), callBack);
        } else { // 发帖 和其他情况
            // Every other mode is a new post with send type 0: initShowData prepends a title block
            // and makes sure a text block comes last.
            postSendBean.setSendType(0);
            initShowData();
            setPostData();
        }
        // Checks phone binding after the content setup. When the check succeeds and LibEnv.hadBind
        // is 0, BbsValidateActivity opens with request 112, and its result can close this
        // activity. A failure of the check is ignored.
        PostValidateUtils.bind(this, new PostValidateUtils.PostSwitchResult() {
            @Override
            public void onSuccess() {
                if (LibEnv.hadBind == 0) {
                    Intent intent = new Intent(PostSendActivity.this, BbsValidateActivity.class);
                    startActivityForResult(intent, 112);
                }
            }

            @Override
            public void onFailure(int failCode, String failMessage) {

            }
        });
    }

    /**
     * Builds a new adapter over the current topic list, with a vertical LinearLayoutManager and an
     * ItemTouchHelper for drag reordering. It is called again after every content load, so each
     * call replaces the previous adapter. The count tip is shown here only when showEndTip()
     * allows it.
     */
    private void setPostData() {
        postSendAdapter = new PostSendAdapter(this, postSendBean.getTopicText(), this, postSendBean.getType());
        postSendAdapter.setImageAndWordsCount(postSendBean.getImageWithoutGIFCount(), postSendBean.getContentWithoutSpaceLength());

        linearLayoutManager = new LinearLayoutManager(this);
        postEditView.setLayoutManager(linearLayoutManager);
        postEditView.setAdapter(postSendAdapter);
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(postSendAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(postEditView);
        // 设置文案
        if (postTipBtn != null) {
            if (postSendBean.showEndTip()) {
                postTipBtn.setVisibility(View.VISIBLE);
                postTipBtn.setText("您已输入" + postSendBean.getContentWithoutSpaceLength() + "字、" + postSendBean
                        .getImageWithoutGIFCount() + "图");
            }
        }
    }

    /**
     * Copies the launch extras into postSendBean; a "dustbinId" of -1 means no draft. When a draft
     * id is given, it is removed from the "|"-separated "fail_drafts_ids" preference. For example,
     * a stored "3|7|" with id 7 splits into ["3","7"] and is rewritten as "3|", and an empty
     * stored value becomes "|".
     */
    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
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
            // The banner title is set from the post type before any content has loaded.
            setTitleView(postType);
            if (postSendBean.getDustbinId() != -1) {
                String failDrafts = PreferencesUtils.getPreference(PostSendActivity.this, "FailDrafts", "fail_drafts_ids", "");
                String[] defIds = failDrafts.split("\\|");
                String exceptDrafts = "";
                for (String s : defIds) {
                    if (!s.equals(postSendBean.getDustbinId() + "")) {
                        exceptDrafts += s + "|";
                    }
                }
                PreferencesUtils.setPreferences(PostSendActivity.this, "FailDrafts", "fail_drafts_ids", exceptDrafts);
            }
        }
    }

    /**
     * Maps the post type to the banner text: 1 is a question, 2 a live post, 3 and 4 a live
     * update, and any other value a normal post.
     */
    private void setTitleView(int type) {
        switch (type) {
            case 1:
                titleView.setText("提问");
                break;
            case 2:
                titleView.setText("直播");
                break;
            case 3:
            case 4:
                titleView.setText("更新直播内容");
                break;
            default:
                titleView.setText("发帖");
                break;
        }
    }


    /**
     * Default keyboard height of 220 dp in pixels, used until OnResize measures a real change.
     */
    private void initConfig() {
        keyBoardHeigh = DisplayUtils.convertDIP2PX(this, 220);
    }

    /**
     * Finds every view, sets up the load view's retry action and the expression panel;
     * registerListener attaches the click handlers afterwards.
     */
    private void initView() {
        backView = (TextView) findViewById(R.id.app_top_banner_left_text);
        titleView = (TextView) findViewById(R.id.app_top_banner_center_text);
        sendView = (TextView) findViewById(R.id.app_top_banner_right_text);
        postTipBtn = (TextView) findViewById(R.id.post_send_tip_btn);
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
        if (loadView != null) {
            loadView.setWhiteMode();
        }
        // Retry reloads by the same route as startup. Draft mode reads storage again, type 4
        // fetches the live node again, and everything else fetches the topic content again; all of
        // these end in callBack or getPostFromDustbin.
        loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {

            @Override
            public void reLoad() {
                if (mFromActivity == 1) {
                    getPostFromDustbin();
                } else {
                    setLoadViewVisible(true, false, false);
                    if (postSendBean.getType() == 4) {
                        UploadService.getLivePostNode(postSendBean.getNodeId(), callBack);
                    } else {
                        UploadService.getPostContent(PostSendActivity.this, postSendBean.getForumId(), postSendBean.getTopicId(), postSendBean.getFloorId(), callBack);
                    }
                }
            }
        });
        initExpressionViews();
    }

    /**
     * The flags are tested in the order loading, network error, no data. The first one that is
     * true wins, and all false shows the editor. Every state except the editor hides the list and
     * bottom bar, disables send and closes the keyboard. Nothing happens when loadView is null.
     */
    private void setLoadViewVisible(boolean isLoading, boolean noException, boolean noData) {
        if (loadView != null) {
            // Clears the previous load state before the new one is applied.
            loadView.loaded();
            if (isLoading) {
                loadView.loading();
                sendView.setClickable(false);
                postEditView.setVisibility(View.INVISIBLE);
                findViewById(R.id.postsButtomLayout).setVisibility(View.INVISIBLE);
                hideSoftInput();
            } else if (noException) {
                loadView.getExceptionView().setVisibility(View.VISIBLE);
                loadView.setNetworkException();
                sendView.setClickable(false);
                postEditView.setVisibility(View.INVISIBLE);
                findViewById(R.id.postsButtomLayout).setVisibility(View.INVISIBLE);
                hideSoftInput();
            } else if (noData) {
                loadView.getExceptionView().setVisibility(View.VISIBLE);
                loadView.setNoDataDefaultHit();
                sendView.setClickable(false);
                postEditView.setVisibility(View.INVISIBLE);
                findViewById(R.id.postsButtomLayout).setVisibility(View.INVISIBLE);
                hideSoftInput();
            } else { // 显示编辑界面
                sendView.setClickable(true);
                postEditView.setVisibility(View.VISIBLE);
                findViewById(R.id.postsButtomLayout).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sends every button's click to onClick, and keyboard-driven size changes to OnResize.
     */
    private void registerListener() {
        backView.setOnClickListener(this);
        sendView.setOnClickListener(this);
        addPicView.setOnClickListener(this);
        takePhotoview.setOnClickListener(this);
        expressionLayout.setOnClickListener(this);
        recentExpression.setOnClickListener(this);
        carExpression.setOnClickListener(this);
        safeExpression.setOnClickListener(this);
        delExpression.setOnClickListener(this);
        rootLayout.setOnResizeListener(this);
        postTipBtn.setOnClickListener(this);
        findViewById(R.id.bbs_post_close_keyboard).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "论坛-发帖页");
        Mofang.onExtEvent(this, LibConfig.BBS_SEND_POST, "page", null, 0, null,
                null, null);
        // Restarts the auto-save chain that onPause halted.
        stop = false;
        autoSaveDraft();
        if (mCurrentContentEt != null) {
            mCurrentContentEt.requestFocus();
        }
        // While the expression panel is open, the keyboard is hidden at once, again after 100 ms,
        // and a third time 300 ms later if OnResize then reports it open, so the panel keeps the
        // keyboard's place after the focus request above.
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
     * Each call posts one callback 30 s ahead. If stop is still false when it runs, it saves the
     * draft and calls this method again, which forms a repeating chain.
     */
    private void autoSaveDraft() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!stop) {
                    savePost();
                    autoSaveDraft();
                }
            }
        }, 30000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The pending auto-save callback sees this flag and ends the chain at its next tick.
        stop = true;
    }

    /**
     * A drop in height of more than 200 px counts as the keyboard opening, and a rise of more than
     * 200 px as it closing; smaller changes leave the flag as it was. For example, oldh 1800 and h
     * 1100 is a drop of 700, so the keyboard counts as open and keyBoardHeigh becomes 700.
     */
    @Override
    public void OnResize(int w, int h, int oldw, int oldh) {
        int change = h - oldh;
        keyBoardHeigh = Math.abs(change);
        // 键盘弹出
        if ((oldh - h) > 200) {
            isKeyBoardOpened = true;
            //键盘隐藏
        } else if (change > 200) {
            isKeyBoardOpened = false;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.app_top_banner_left_text) { // 返回
            onBackPressed();
        } else if (id == R.id.app_top_banner_right_text) {// 发送
            send();
        } else if (id == R.id.bbs_post_bottom_addpic) {// 添加图片
            // Recounts the images so the limit check uses the current list.
            getImageSize();
            if (imgSize >= MAX_IMAGE_LIMIT) {
                Toast.makeText(this, "最多只能选择" + MAX_IMAGE_LIMIT + "张图片！", Toast.LENGTH_SHORT).show();
                return;
            }
            album();
        } else if (id == R.id.bbs_post_bottom_addphoto) {
            getImageSize();
            if (imgSize >= MAX_IMAGE_LIMIT) {
                Toast.makeText(this, "最多只能选择" + MAX_IMAGE_LIMIT + "张图片！", Toast.LENGTH_SHORT).show();
                return;
            } else {
                // The camera opens here only when both permissions are already granted. Otherwise
                // checkCamaraPermission shows a dialog, and takePhoto runs later from
                // onRequestPermissionsResult.
                if (checkCamaraPermission()) {
                    takePhoto();
                }
            }
        } else if (id == R.id.bbs_post_bottom_addphoto_layout) {// 显示表情布局
            inputEmoji();
        } else if (id == R.id.ll_post_expression_recent) { // 最近使用的表情
            Mofang.onExtEvent(this, LibConfig.POST_SEND_EMOTION_RECENT,
                    "event", null, 0, null, null, null);
            // Page 0 holds the recent expressions; selecting it reloads them in onPageSelected.
            mExpressionViewPager.setCurrentItem(0);
        } else if (id == R.id.ll_post_expression_safe) { // 安全的表情
            Mofang.onExtEvent(this, LibConfig.POST_SEND_EMOTION_SAFE_ORANGE,
                    "event", null, 0, null, null, null);
            // Pages 1 and 7 are the first pages of the two groups, given countSafe 6.
            mExpressionViewPager.setCurrentItem(1);
        } else if (id == R.id.ll_post_expression_car) { // 车系
            Mofang.onExtEvent(this, LibConfig.POST_SEND_EMOTION_CAR,
                    "event", null, 0, null, null, null);
            mExpressionViewPager.setCurrentItem(7);
        } else if (id == R.id.ll_post_expression_del) { // 删除表情
            Mofang.onExtEvent(this, LibConfig.POST_SEND_EMOTION_DEL,
                    "event", null, 0, null, null, null);
            if (mCurrentContentEt != null) {
                // A synthetic DEL key press makes the editor delete backwards from the cursor.
                mCurrentContentEt.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        } else if (id == R.id.post_send_tip_btn) {
            // The button stays disabled for the 3 s the tip is shown, so taps during that time are
            // ignored.
            postTipBtn.setClickable(false);
            ToastUtils.showCenterTip(getApplicationContext(), "(您的帖子将每30秒自动保存内容)\n精华帖标准：200字与15图以上\n精选日报标准：400字与30图以上\n入选精选日报可获1000金币奖励", 3000);
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    postTipBtn.setClickable(true);
                }
            }, 3000);
        } else if (id == R.id.bbs_post_close_keyboard) {
            SoftInputUtils.closedSoftInput(this);
        }
    }

    /**
     * Counts the CTYPE_IMAGE blocks into imgSize; the count is zero for a null or empty list.
     */
    private void getImageSize() {
        imgSize = 0;
        if (postSendBean.getTopicText() == null || postSendBean.getTopicText().size() <= 0) {
            return;
        }
        for (PostSendBean.PostContentBean bean : postSendBean.getTopicText()) {
            if (bean.getcType() == PostSendBean.PostContentBean.CTYPE_IMAGE) {
                imgSize += 1;
            }
        }
    }

    /**
     * When the focused block is a text block and the cursor is inside its text, the block is
     * split. The text before the cursor stays, and the rest becomes a new text block after it, so
     * images inserted next land between the two halves. For example, "abcdef" with the cursor at 2
     * keeps "ab" and adds "cdef" at mLayoutPosition + 1. A cursor at 0 or at the end changes
     * nothing, and mLayoutPosition itself is not moved.
     */
    private void formatEditContentFocus() {
        if (mCurrentContentEt == null || mLayoutPosition >= postSendBean.getTopicText().size() ||
                postSendBean.getTopicText().get(mLayoutPosition).getcType() != PostSendBean.PostContentBean.CTYPE_CONTENT) {
            return;
        }
        int startPosition = mCurrentContentEt.getSelectionStart();
        if (startPosition > 0) {//光标在最开始位置，不拆分。
            String contents = mCurrentContentEt.getText().toString().substring(startPosition);
            if (!TextUtils.isEmpty(contents)) {//光标不是在最后一个位置，拆分数据。
                postSendAdapter.setHasContentRequestFocus(true);
                mCurrentContentEt.setText(mCurrentContentEt.getText().toString().substring(0, startPosition));
                mCurrentContentEt.setSelection(startPosition);
                PostSendBean.PostContentBean contentBean = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_CONTENT);
                contentBean.setMsg(contents);
                // The split-off text goes right after the block.
                if (mLayoutPosition >= 0 && mLayoutPosition < postSendBean.getTopicText().size()) {
                    postSendBean.getTopicText().add(mLayoutPosition + 1, contentBean);
                } else {
                    postSendBean.getTopicText().add(contentBean);
                }
            }
        }
    }

    /**
     * Shows a two-image guide overlay. The first tap switches to step 2, and the second hides it,
     * scrolls to the top and focuses the title with the cursor at the end and the keyboard shown.
     * The saved flag is cleared as soon as the guide appears.
     */
    private void showGuideStep() {
        if (isExpressionOpen) {//展示引导步骤的时候，恰好表情页面展示，隐藏表情页。
            mExpressionBtn.setChecked(false);
            mExpressionLayout.setVisibility(View.GONE);
        }
        if (isKeyBoardOpened)//恰好键盘打开状态，隐藏键盘。
            hideSoftInput();
        final ImageView guideView = (ImageView) findViewById(R.id.post_send_edit_guide);
        guideView.setBackgroundResource(R.drawable.post_send_guide_step_1);
        guideView.setVisibility(View.VISIBLE);
        guideView.setOnClickListener(new View.OnClickListener() {
            int step = 1;

            @Override
            public void onClick(View v) {
                if (step >= 2) {
                    linearLayoutManager.scrollToPosition(0);
                    guideView.setVisibility(View.GONE);
                    if (mTitleEditText == null) {
                        // If the title editor has not been captured yet, it is taken from the
                        // first visible row when that row is the title holder.
                        RecyclerView.ViewHolder viewHolder = postEditView.getChildViewHolder(linearLayoutManager.getChildAt(0));
                        if (viewHolder instanceof PostSendAdapter.PostSendTitleViewHolder) {
                            mTitleEditText = ((PostSendAdapter.PostSendTitleViewHolder) viewHolder).titleView;
                        }
                    }
                    if (mTitleEditText != null) {
                        mTitleEditText.requestFocus();
                        if (mTitleEditText.getText().toString().length() > 0)
                            mTitleEditText.setSelection(mTitleEditText.getText().toString().length());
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

    // 发送
    private void send() {
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            SendPostToast.show(getApplicationContext(), "网络异常");
            return;
        }
        if (!AccountUtils.isLogin(this)) {// 未登录
            SendPostToast.show(getApplicationContext(), "抱歉,发表帖子需要先登录!");
            return;
        }
        if (AccountUtils.getLoginAccount(this).isLocked()) {// 账号被锁
            ToastUtils.show(this, "您的账号已被锁，请联系管理员", Toast.LENGTH_SHORT);
            return;
        }
        if (postSendBean == null || postSendBean.getTopicText() == null || postSendBean.getTopicText().size() <= 0) {
            return;
        }
        String title;
        if (postSendBean.getType() != 3 && postSendBean.getType() != 4) {
            // The title comes from the title block when that is first, and is copied into the bean
            // so the post carries the edited title.
            if (postSendBean.getTopicText().get(0).getcType() == PostSendBean.PostContentBean
                    .CTYPE_TITLE) {
                postSendBean.setTitle(postSendBean.getTopicText().get(0).getMsg());
                title = postSendBean.getTopicText().get(0).getMsg();
            } else {
                title = postSendBean.getTitle();
            }
            if (TextUtils.isEmpty(title) || title.trim().length() == 0) {
                SendPostToast.show(getApplicationContext(), "亲，您忘记输入标题啦~");
                return;
            }
            // length() counts UTF-16 units, so a title of 40 Chinese characters passes and one of
            // 41 fails.
            if (title.length() > 40) {
                ToastUtils.show(getApplicationContext(), "标题超过40字", Toast.LENGTH_SHORT);
                return;
            }
        }
        if (postSendBean.isTopicTextEmpty()) {
            ToastUtils.show(getApplicationContext(), "亲，您忘记输入内容啦~", Toast.LENGTH_SHORT);
            return;
        }
        if (postSendBean.getContentWithoutSpaceLength() > 100000) {
            ToastUtils.show(getApplicationContext(), "内容超过10 0000字", Toast.LENGTH_SHORT);
            return;
        }
        if (postSendBean.isImageDescExceed()) {
            ToastUtils.show(getApplicationContext(), "图片或者视频描述超过200字", Toast.LENGTH_SHORT);
            return;
        }
        postSendBean.removeTipEndItem();
        // 发帖
        if (BbsPostAsyncService.sendPost(getApplicationContext(), postSendBean, mFromActivity, null)) {
            sendOverExist();
        } else {
            ToastUtils.show(getApplicationContext(), "发帖中，请稍后再发", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Mode 10 opens the forum list before this screen closes; every mode then finishes with a
     * fade-out.
     */
    private void sendOverExist() {
        if (mFromActivity == 10) {//爆料只跳转到列表页
            BbsUITools.startForumActivity(this, postSendBean.getForumId(), postSendBean.getForumName(), false, 0, 4);
        }
        finish();
        overridePendingTransition(0, R.anim.right_fade_out);
    }

    // 加载相册
    private void album() {
        // The picker receives the current image count and the limit. Its selection comes back
        // under request code 0 as "selectedImageList".
        Intent intent = new Intent(PostSendActivity.this, PhotoShowActivity.class);
        intent.putExtra("currentSize", imgSize);
        intent.putExtra("maxSize", MAX_IMAGE_LIMIT);
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
    }

    // 拍照
    private void takePhoto() {
        // The photo goes to a file in LibEnv.cropFileDir named by the current time in
        // milliseconds, and the result arrives under request code 100.
        photoName = String.valueOf((new Date()).getTime());
        Intent cameraIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra("autofocus", true);// 自动对焦
        cameraIntent.putExtra("fullScreen", false);// 全屏
        if (Build.VERSION.SDK_INT >= 24) {//7.0 FileUriExposedException
            // The content URI uses the authority made of the package name plus ".provider", so a
            // FileProvider with that authority must be declared.
            fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", CropPhotoUtils.getOutputMediaFile(LibEnv.cropFileDir, photoName));
        } else {
            fileUri = CropPhotoUtils.getOutputMediaFileUri(LibEnv.cropFileDir, photoName);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(cameraIntent, 100);
    }

    /**
     * Returns true only when both the camera and the storage-write permissions are granted.
     * Otherwise it shows an explanation dialog and returns false. "yes" asks the system for both
     * permissions, and "cancel" shows a toast instead.
     */
    private boolean checkCamaraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            permissiondialog = DialogUtils.showPermissionDialog(this, false, 2, 1, new RequestPermissionDialog.callBack() {
                @Override
                public void cancel() {
                    permissiondialog.dismiss();
                    ToastUtils.show(getApplicationContext(), "请开启应用拍照权限", Toast.LENGTH_SHORT);
                }

                @Override
                public void yes() {
                    permissiondialog.dismiss();
                    String[] permissions = new String[2];
                    permissions[0] = Manifest.permission.CAMERA;
                    permissions[1] = Manifest.permission.WRITE_EXTERNAL_STORAGE;
                    ActivityCompat.requestPermissions(PostSendActivity.this,
                            permissions, POST_TAKE_PHOTO_PERMISSION_REQUEST);
                }
            });
        }
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == POST_TAKE_PHOTO_PERMISSION_REQUEST) {
            // 请求被打断时结果数组可能为空
            boolean hasCamera = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean hasRead = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
            // The results follow the order of the request: index 0 is the camera and index 1 is
            // storage, and both must be granted before the camera opens.
            if (hasCamera && hasRead) {
                takePhoto();
            } else {
                ToastUtils.show(getApplicationContext(), "请开启应用拍照权限", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Request codes used here: 100 is the camera, 2 is a crop started either after the camera or
     * by rotating an image, 0 is the album and 112 is phone binding. A camera photo goes to
     * cropping first, and the crop result is then inserted or swapped in by notifyCropImage.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 拍照回调
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                try {
                    Uri photoUri;
                    // When fileUri was lost, the photo is looked up under CropPhotoUtils' photo
                    // directory and file name instead.
                    if (fileUri != null) {
                        photoUri = fileUri;
                    } else {
                        if (Build.VERSION.SDK_INT >= 24) {
                            photoUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(CropPhotoUtils.getPhotoFileDir().getPath() + File.separator + CropPhotoUtils.getPhotoFileName()));
                        } else {
                            photoUri = Uri.fromFile(new File(CropPhotoUtils.getPhotoFileDir().getPath() + File.separator + CropPhotoUtils.getPhotoFileName()));
                        }
                    }
                    String uriString = CropPhotoUtils.getUriString(this, photoUri);
                    startPhotoCrop(photoUri, uriString, 2);
                } catch (Exception e) {
                    ToastUtils.show(this, "添加拍照失败,请稍后重试", 3000);
                }
            }
        } else if (requestCode == 2) { // 裁剪回调
            if (data != null)
                readCropImage(data);
        } else if (requestCode == 0) { // 多选图片回调
            if (data != null) {
                try {
                    // If the extra cannot be read as a list, the exception is caught and the user
                    // is asked to choose again.
                    ArrayList<ImageItem> addItems = (ArrayList<ImageItem>) data.getSerializableExtra("selectedImageList");
                    addPhotosToEditData(addItems);
                } catch (Exception e) {
                    ToastUtils.show(this, "添加图片失败,请重新选择相片", Toast.LENGTH_SHORT);
                }
            }
        } else if (requestCode == 112) {
            if (data != null) {
                int isBind = data.getIntExtra("bindphone", -1);
                if (resultCode == 113 && isBind != 1) {
                    finish();
                }
            } else {
                finish();
                return;
            }

        }
    }

    /**
     * 打开裁剪窗口
     */
    private void startPhotoCrop(Uri src, String uriPath, int requestCode) {
        // preCrop runs before CropActivity opens. The output name is the source URI's last path
        // segment, and "crop_is_take_photo" true makes notifyCropImage insert the result as a new
        // image block. Any failure shows a toast.
        try {
            CropPhotoUtils.preCrop(this, src, uriPath);
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("image_uri", src);
            photoName = src.getLastPathSegment();
            intent.putExtra("path", LibEnv.cropFileDir.getPath());
            intent.putExtra("name", photoName);
            intent.putExtra(CropPhotoUtils.CROP_RECT_KEY, false);
            intent.putExtra("crop_is_take_photo",true);
            startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show(this, "添加拍照失败,请稍后重试", 3000);
        }
    }

    /**
     * Does nothing for a null or empty selection. Otherwise it first splits the focused text block
     * at the cursor, then inserts the new blocks after mLayoutPosition and moves it to the last
     * inserted block.
     */
    private void addPhotosToEditData(ArrayList<ImageItem> addItems) {
        if (addItems == null || addItems.size() <= 0)
            return;
        formatEditContentFocus();
        ArrayList<PostSendBean.PostContentBean> contentBeans = new ArrayList<>();
        //判断是tip、文字、图片。只有文字的时候，不插入新的文本编辑框
        if (postSendBean.getTopicText().get(mLayoutPosition).getcType() != PostSendBean.PostContentBean.CTYPE_CONTENT) {
            PostSendBean.PostContentBean addBean = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_CONTENT);
            contentBeans.add(addBean);
        }
        // Each picked image adds an image block followed by an empty text block, so the editor
        // keeps a text slot after every picture.
        for (ImageItem item : addItems) {
            PostSendBean.PostContentBean addBean = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_IMAGE);
            addBean.setLocalPath(item.imagePath);
            contentBeans.add(addBean);
            PostSendBean.PostContentBean bean = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_CONTENT);
            contentBeans.add(bean);
        }
        // When the block after the insert point is already text, the last empty text block is
        // dropped so two text blocks don't end up next to each other. For example, focus on text
        // block 3, an image at 4 and two photos inserts [img, txt, img, txt] at 4..7, and
        // mLayoutPosition becomes 7.
        if (mLayoutPosition + 1 < postSendBean.getTopicText().size() && postSendBean.getTopicText().get(mLayoutPosition + 1).getcType() == PostSendBean.PostContentBean.CTYPE_CONTENT) {
            contentBeans.remove(contentBeans.size() - 1);
        }
        if (mLayoutPosition >= 0 && mLayoutPosition < postSendBean.getTopicText().size()) {
            postSendBean.getTopicText().addAll(mLayoutPosition + 1, contentBeans);
            mLayoutPosition += contentBeans.size();
        } else {
            postSendBean.getTopicText().addAll(contentBeans);
            mLayoutPosition = postSendBean.getTopicText().size() - 1;
        }
        postSendAdapter.setImageAndWordsCount(postSendBean.getImageWithoutGIFCount(), postSendBean.getContentWithoutSpaceLength());
        postSendAdapter.notifyDataSetChanged();
        // A user who has not seen the guide gets it instead of the scroll to the new blocks.
        if (SettingSaveUtil.getPostSendEditGuide(this)) {
            showGuideStep();
        } else {
            if (mTitleEditText != null) {
                mTitleEditText.clearFocus();
            }
            linearLayoutManager.scrollToPosition(mLayoutPosition);
        }
        // The editor reference is dropped, so expressions need a new focus event before they can
        // be inserted again.
        if (mCurrentContentEt != null) {
            mCurrentContentEt.clearFocus();
            mCurrentContentEt = null;
        }
    }

    /**
     * OnStartDragListener
     * 开始拖拽
     *
     * @param viewHolder
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        // Only image rows start a drag. First, empty text blocks are removed, together with tip
        // blocks except for types 3 and 4, going from the back so the indexes still to visit stay
        // valid. Index 0 is kept, and for ordinary posts index 1 is kept as well. Every visible
        // row then switches to its compact drag layout before startDrag.
        hideSoftInput();
        if (viewHolder instanceof PostSendAdapter.PostSendImageViewHolder) {
            if (postTipBtn != null) {
                postTipBtn.setVisibility(View.GONE);
            }
            int count = postSendBean.getTopicText().size();
            if (postSendBean.getType() == 3 || postSendBean.getType() == 4) {
                for (int i = count - 1; i > 0; i--) {
                    if (postSendBean.getTopicText().get(i).getcType() == PostSendBean.PostContentBean.CTYPE_CONTENT && TextUtils.isEmpty(postSendBean.getTopicText().get(i).getMsg())) {
                        postSendBean.getTopicText().remove(i);
                        postSendAdapter.notifyItemRemoved(i);
                    }
                }
            } else {
                for (int i = count - 1; i >= 1; i--) {
                    if ((postSendBean.getTopicText().get(i).getcType() == PostSendBean.PostContentBean
                            .CTYPE_TIP || (postSendBean.getTopicText().get(i).getcType() == PostSendBean.PostContentBean.CTYPE_CONTENT && TextUtils.isEmpty(postSendBean.getTopicText().get(i).getMsg()))) && i != 1) {
                        postSendBean.getTopicText().remove(i);
                        postSendAdapter.notifyItemRemoved(i);
                    }
                }
            }
            // Only the rows attached at this moment are switched to the compact layout.
            for (int i = 0; i < postEditView.getChildCount(); i++) {
                View child = postEditView.getChildAt(i);
                RecyclerView.ViewHolder viewHolder1 = postEditView.getChildViewHolder(child);
                if (viewHolder1 instanceof PostSendAdapter.PostSendContentViewHolder) {
                    PostSendAdapter.PostSendContentViewHolder holder = (PostSendAdapter.PostSendContentViewHolder)
                            viewHolder1;
                    holder.contentView.setVisibility(View.GONE);
                    holder.contentViewDrag.setVisibility(View.VISIBLE);
                } else if (viewHolder1 instanceof PostSendAdapter.PostSendImageViewHolder) {
                    PostSendAdapter.PostSendImageViewHolder holder = (PostSendAdapter.PostSendImageViewHolder)
                            viewHolder1;
                    holder.imageLayout.setVisibility(View.GONE);
                    holder.dragImageView.setVisibility(View.VISIBLE);
                }
            }
            mItemTouchHelper.startDrag(viewHolder);
        }
    }

    /**
     * 顺序改动结束
     *
     * @param targetViewHolder
     */
    @Override
    public void onStopDrag(RecyclerView.ViewHolder targetViewHolder, int position) {

        // initEditState rebuilds the list with text blocks around the images again and resets the
        // adapter before the scroll target is computed.
        initEditState();
        // The position argument is replaced by an estimate based on the target row: the layout
        // position times 2 minus 2, because text blocks are put back between the images. Target 3
        // gives 4, and the scroll happens only when that index is inside the list.
        position = (targetViewHolder.getLayoutPosition() * 2) - 2;

        if (position >= 0 && position < postSendBean.getTopicText().size()) {
            postEditView.scrollToPosition(position);
        }
        if (postTipBtn != null) {
            if (postSendBean.showEndTip()) {
                postTipBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Reshapes the list. Each non-text block is kept and followed by a text block, non-empty text
     * blocks are kept, and an empty text block survives only when it is last or the next block is
     * not text. Types 3 and 4 also start with a text block when the first one is not text. Other
     * types keep index 0 unchanged and drop tip blocks. For example, [title, img, img] becomes
     * [title, img, txt, img, txt].
     */
    private void initEditState() {
        ArrayList<PostSendBean.PostContentBean> contentBeans = new ArrayList<>();
        if (postSendBean.getType() == 3 || postSendBean.getType() == 4) {
            if (postSendBean.getTopicText().get(0).getcType() != PostSendBean.PostContentBean.CTYPE_CONTENT) {
                PostSendBean.PostContentBean postContentBean = new PostSendBean.PostContentBean
                        (PostSendBean.PostContentBean.CTYPE_CONTENT);
                contentBeans.add(postContentBean);
            }
            for (int i = 0; i < postSendBean.getTopicText().size(); i++) {
                PostSendBean.PostContentBean section = postSendBean.getTopicText().get(i);
                if (section.getcType() != PostSendBean.PostContentBean.CTYPE_CONTENT) {
                    contentBeans.add(section);
                    int nextIndex = i + 1;
                    if (nextIndex >= postSendBean.getTopicText().size()) {
                        PostSendBean.PostContentBean postContentBean = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_CONTENT);
                        contentBeans.add(postContentBean);
                    } else {
                        if (postSendBean.getTopicText().get(nextIndex).getcType() != PostSendBean
                                .PostContentBean.CTYPE_CONTENT) {
                            PostSendBean.PostContentBean postContentBean = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_CONTENT);
                            contentBeans.add(postContentBean);
                        }
                    }
                } else {
                    // An empty text block followed by another text block is dropped. For example,
                    // [title, "", "hi"] becomes [title, "hi"].
                    if (!TextUtils.isEmpty(section.getMsg())) {
                        contentBeans.add(section);
                    } else {
                        int nextIndex = i + 1;
                        if (nextIndex == postSendBean.getTopicText().size() || postSendBean.getTopicText().get
                                (nextIndex).getcType() != PostSendBean.PostContentBean.CTYPE_CONTENT) {
                            contentBeans.add(section);
                        }
                    }
                }
            }
        } else {
            //设置头部
            contentBeans.add(postSendBean.getTopicText().get(0));
            for (int i = 1; i < postSendBean.getTopicText().size(); i++) {
                PostSendBean.PostContentBean section = postSendBean.getTopicText().get(i);
                if (section.getcType() != PostSendBean.PostContentBean.CTYPE_TIP) {
                    if (section.getcType() != PostSendBean.PostContentBean.CTYPE_CONTENT) {
                        contentBeans.add(section);
                        int nextIndex = i + 1;
                        // When the next block is already text, nothing is added, because that
                        // block is added on its own iteration.
                        if (nextIndex < postSendBean.getTopicText().size() && postSendBean.getTopicText().get(nextIndex)
                                .getcType() == PostSendBean.PostContentBean.CTYPE_CONTENT) {
                        } else {
                            PostSendBean.PostContentBean postContentBean = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_CONTENT);
                            contentBeans.add(postContentBean);
                        }
                    } else {
                        if (!TextUtils.isEmpty(section.getMsg())) {
                            contentBeans.add(section);
                        } else {
                            int nextIndex = i + 1;
                            if (nextIndex == postSendBean.getTopicText().size() || postSendBean.getTopicText().get
                                    (nextIndex).getcType() != PostSendBean.PostContentBean.CTYPE_CONTENT) {
                                contentBeans.add(section);
                            }
                        }
                    }
                }
            }
        }
        // The rebuilt list replaces the old one, and the adapter is reset only when it already
        // exists, so this can also run before setPostData.
        postSendBean.setTopicText(contentBeans);
        if (postSendAdapter != null) {
            postSendAdapter.resetData(postSendBean.getTopicText());
            postSendAdapter.setImageAndWordsCount(postSendBean.getImageWithoutGIFCount(), postSendBean.getContentWithoutSpaceLength());
        }
    }

    /**
     * OnStartDragListener图片旋转
     *
     * @param viewHolder
     * @param bean
     */
    @Override
    public void onImageRotateClick(RecyclerView.ViewHolder viewHolder, PostSendBean
            .PostContentBean bean) {
        // Opens the crop screen on an existing image block: a local path becomes a file URI, and
        // otherwise msg is parsed as the URI. The row position goes along so the result replaces
        // this block.
        int position = viewHolder.getLayoutPosition();
        Uri uri;
        if (!TextUtils.isEmpty(bean.getLocalPath())) {
            uri = Uri.fromFile(new File(bean.getLocalPath()));
        } else {
            uri = Uri.parse(bean.getMsg());
        }
        startPhotoZoom(uri, position);
    }

    /**
     * 打开裁剪页面编辑已添加的图片
     */
    public void startPhotoZoom(Uri uri, int position) {

        // "crop_is_take_photo" false together with "crop_image_position" makes notifyCropImage
        // swap the image of that block instead of inserting a new one.
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra("image_uri", uri);
        String lastPathSegment = uri.getLastPathSegment();
        intent.putExtra("path", LibEnv.cropFileDir.getPath());
        intent.putExtra("name", lastPathSegment);
        intent.putExtra(CropPhotoUtils.CROP_RECT_KEY, false);
        intent.putExtra("duplication", 0);
        intent.putExtra("crop_image_position", position);
        intent.putExtra("crop_is_take_photo",false);
        startActivityForResult(intent, 2);
    }

    /**
     * Reads the crop output path, and an empty one means nothing is done. A path without an image
     * extension gets ".jpg": "/x/123" becomes "/x/123.jpg", while "/x/a.PNG" stays unchanged
     * because the test is made on a lowercased copy.
     */
    private void readCropImage(Intent data) {
        if (data == null) {
            return;
        }
        String fileName = data.getStringExtra("path");
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        String fileNameLower = fileName.toLowerCase();
        if (!fileNameLower.endsWith(JPEG)
                && !fileNameLower.endsWith(PNG)) {
            fileName += JPEG;
        }
        // -1 is the default when the crop came from the camera, which has no target block.
        int position = data.getIntExtra("crop_image_position", -1);
        notifyCropImage(fileName, position,data.getBooleanExtra("crop_is_take_photo",false));
    }

    /**
     * Camera results are inserted only while mLayoutPosition is inside the list. The inserted run
     * is an optional leading text block, the image, and a trailing text block when the focus is
     * last or the next block is not text. Rotated images instead get the new local path and an
     * empty msg in the block at position, so the next rotation opens the local file.
     */
    private void notifyCropImage(String path, int position,boolean isTakePhoto) {
        if (isTakePhoto){
            ArrayList<PostSendBean.PostContentBean> contentBeans = new ArrayList<>();
            if (mLayoutPosition >=0 && mLayoutPosition<postSendBean.getTopicText().size()) {
                formatEditContentFocus();
                //判断是tip、文字、图片。只有文字的时候，不插入新的文本编辑框
                if (postSendBean.getTopicText().get(mLayoutPosition).getcType() != PostSendBean.PostContentBean.CTYPE_CONTENT) {
                    PostSendBean.PostContentBean addBean = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_CONTENT);
                    contentBeans.add(addBean);
                }
                PostSendBean.PostContentBean addBean = new PostSendBean.PostContentBean(PostSendBean
                        .PostContentBean.CTYPE_IMAGE);
                addBean.setLocalPath(path);
                contentBeans.add(addBean);
                if (mLayoutPosition + 1 == postSendBean.getTopicText().size() || (mLayoutPosition + 1 < postSendBean.getTopicText().size() && postSendBean.getTopicText().get(mLayoutPosition + 1).getcType() != PostSendBean.PostContentBean.CTYPE_CONTENT)) {
                    PostSendBean.PostContentBean bean = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_CONTENT);
                    contentBeans.add(bean);
                }
                if (mLayoutPosition >= 0 && mLayoutPosition < postSendBean.getTopicText().size()) {
                    postSendBean.getTopicText().addAll(mLayoutPosition + 1, contentBeans);
                    mLayoutPosition += contentBeans.size();
                } else {
                    postSendBean.getTopicText().addAll(contentBeans);
                    mLayoutPosition = postSendBean.getTopicText().size() - 1;
                }
                postSendAdapter.setImageAndWordsCount(postSendBean.getImageWithoutGIFCount(),
                        postSendBean.getContentWithoutSpaceLength());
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

        }else {
            // An empty path or a negative position means there is no block to update.
            if(TextUtils.isEmpty(path) || position<0){
                return;
            }
            PostSendBean.PostContentBean bean = postSendBean.getTopicText().get(position);
            bean.setLocalPath(path);
            bean.setMsg("");
            postSendAdapter.notifyItemChanged(position);
            postSendBean.getTopicText().set(position, bean);
        }

    }

    /**
     * Uses the decor view's window token, so the keyboard closes whichever view holds the focus.
     * HIDE_NOT_ALWAYS leaves it open when it was shown with SHOW_FORCED.
     */
    private void hideSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Seeds the list before the adapter exists. Type 3 appends an empty text block. Type 4 appends
     * one only when the last block is not text, which needs a non-empty list. Other types put a
     * title block holding the bean title in front of existing content and make sure a text block
     * comes last, or, for an empty list, create a title plus one empty text block.
     */
    private void initShowData() {
        if (postSendBean == null)
            return;
        if (postSendBean.getType() == 3) {
            ArrayList<PostSendBean.PostContentBean> contentBeans = new ArrayList<>();
            PostSendBean.PostContentBean bean = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_CONTENT);
            contentBeans.add(bean);
            postSendBean.getTopicText().addAll(contentBeans);
        } else if (postSendBean.getType() == 4) {
            if (postSendBean.getTopicText().get(postSendBean.getTopicText().size() - 1).getcType() != PostSendBean.PostContentBean.CTYPE_CONTENT) {
                PostSendBean.PostContentBean addBean = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_CONTENT);
                postSendBean.getTopicText().add(addBean);
            }
        } else if (!(postSendBean.getTopicText() == null || postSendBean.getTopicText().size() <= 0)) {
            PostSendBean.PostContentBean headText = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_TITLE);
            headText.setMsg(postSendBean.getTitle());
            postSendBean.getTopicText().add(0, headText);
            if (postSendBean.getTopicText().get(postSendBean.getTopicText().size() - 1).getcType() != PostSendBean.PostContentBean.CTYPE_CONTENT) {
                PostSendBean.PostContentBean addBean = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_CONTENT);
                postSendBean.getTopicText().add(addBean);
            }
        } else {
            ArrayList<PostSendBean.PostContentBean> contentBeans = new ArrayList<>();
            PostSendBean.PostContentBean bean = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_TITLE);
            bean.setMsg(postSendBean.getTitle());
            contentBeans.add(bean);

            bean = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_CONTENT);
            contentBeans.add(bean);
            postSendBean.getTopicText().addAll(contentBeans);
        }
    }

    /**
     * 初始化表情
     */
    private void initExpressionViews() {
        // Finds the panel views; initExpressionSelectViews then loads the data and wires the
        // pager.
        mExpressionLayout = (RelativeLayout) findViewById(R.id.expressionLayout);
        mExpressionBtn = (CheckedTextView) findViewById(R.id.bbs_post_bottom_express);
        mExpressionViewPager = (ViewPager) findViewById(R.id.post_expression_viewpager);
        mViewPagerIndicator = (ViewPagerPointIndicator) findViewById(R.id.post_viewpager_indicator);
        initExpressionSelectViews();
    }

    /**
     * 初始化表情选择部分
     */
    private void initExpressionSelectViews() {
        // Loads every expression, overlays the stored recent ones, and starts on page 1, the first
        // page of the first group, with a six-dot indicator.
        mExpressions = SmileyParser.getExpressionList(this);
        readEmotionDraft();
        // 设置ViewPager
        mExpressionAdapter = new PostExpressionAdapter(this, mExpressions);
        mExpressionViewPager.setAdapter(mExpressionAdapter);
        mExpressionViewPager.setCurrentItem(1);
        mViewPagerIndicator.setCount(6);
        mViewPagerIndicator.setCurrentFocus(0);
        // 设置点击事件
        mExpressionAdapter.setOnExpressionClickListener(new PostExpressionAdapter.OnExpressionClickListener() {

            @Override
            public void onExpressionClick(int position) {
                try {
                    PostExpression expression = mExpressions.get(position);
                    int startIndex = mCurrentContentEt.getSelectionStart();
                    mCurrentContentEt.getEditableText().insert(startIndex, expression.getExpressionText());
                    mCurrentContentEt.setText(SmileyParser.replace(PostSendActivity.this, mCurrentContentEt.getText()));
                    mCurrentContentEt.setSelection(startIndex + expression.getExpressionText().length());

                    // Moves the chosen expression to the front of the recent list and removes its
                    // older copy by resource id.
                    emotionDraft.add(0, mExpressions.get(position));
                    for (int i = 1; i < emotionDraft.size(); i++) {
                        PostExpression postExpression = emotionDraft.get(i);
                        if (mExpressions.get(position).getExpressionResId() == postExpression.getExpressionResId()) {
                            emotionDraft.remove(i);
                        }
                    }
                    // One item is added per click, so removing index 20 keeps the list at no more
                    // than 20.
                    if (emotionDraft.size() > 20) {
                        emotionDraft.remove(20);
                    }
                    // 保存最近使用的表情
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < emotionDraft.size(); i++) {
                        JSONObject object = new JSONObject();
                        object.put("expressionText", emotionDraft.get(i).getExpressionText());
                        object.put("expressionResId", emotionDraft.get(i).getExpressionResId());
                        array.put(object);
                    }
                    PreferencesUtils.setPreferences(PostSendActivity.this, "emotionDraft", "emotionDraft", array.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDeleteClick() {
                // Unlike the delete tab, this button deletes only while the editor actually has
                // focus.
                if (mCurrentContentEt != null && mCurrentContentEt.hasFocus()) {
                    mCurrentContentEt.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
            }
        });
        // 添加ViewPager滚动监听和回调
        mExpressionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            // Page 0 reloads the recent expressions, hides the indicator and refreshes the pager.
            // Pages 1..countSafe show the first group's indicator with page − 1 focused, and later
            // pages show the car group's indicator with page − countSafe − 1 focused; for example,
            // page 8 focuses dot 1.
            @Override
            public void onPageSelected(int page) {
                int colorIsSelected = Color.parseColor("#E4E5E9");
                int colorNotSelected = Color.parseColor("#f5f6f8");
                if (page > 0) {
                    mViewPagerIndicator.setVisibility(View.VISIBLE);
                    if (page <= countSafe) {
                        recentExpression.setBackgroundColor(colorNotSelected);
                        safeExpression.setBackgroundColor(colorIsSelected);
                        carExpression.setBackgroundColor(colorNotSelected);
                        mViewPagerIndicator.setCount(countSafe);
                        mViewPagerIndicator.setCurrentFocus(page - 1);
                    } else if (page > countSafe) {
                        recentExpression.setBackgroundColor(colorNotSelected);
                        safeExpression.setBackgroundColor(colorNotSelected);
                        carExpression.setBackgroundColor(colorIsSelected);
                        mViewPagerIndicator.setCount(countCar);
                        mViewPagerIndicator.setCurrentFocus(page - countSafe - 1);
                    }
                } else {
                    recentExpression.setBackgroundColor(colorIsSelected);
                    safeExpression.setBackgroundColor(colorNotSelected);
                    carExpression.setBackgroundColor(colorNotSelected);
                    readEmotionDraft();
                    mViewPagerIndicator.setVisibility(View.INVISIBLE);
                    refreshEmotion();
                }
            }

            @Override
            public void onPageScrolled(int index, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int page) {

            }
        });
    }

    /**
     * Rebinds the pager to mExpressions 300 ms later, after readEmotionDraft has rewritten its
     * first entries.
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

    // 读取表情草稿箱里的表情
    private void readEmotionDraft() {

        // Rebuilds emotionDraft from the stored JSON, reading at most 18 entries. Each stored text
        // loses its first and last character to form a drawable name, which is resolved by
        // reflection. The text and the id are also written into the matching leading entry of
        // mExpressions. An empty stored value leaves emotionDraft unchanged, and a JSON error
        // keeps the entries read before it.
        String content = PreferencesUtils.getPreference(this, "emotionDraft",
                "emotionDraft", "");
        if (!TextUtils.isEmpty(content)) {
            if (emotionDraft != null && emotionDraft.size() > 0) {
                emotionDraft.clear();
            }
            try {
                JSONArray jsonArray = new JSONArray(content);
                int count = jsonArray.length();
                if (count > 18) {
                    count = 18;
                }
                if (count > 0) {
                    for (int i = 0; i < count; ++i) {
                        JSONObject jsonEmotion = jsonArray.optJSONObject(i);
                        PostExpression bean = new PostExpression();
                        String emotionText = jsonEmotion
                                .optString("expressionText");
                        int emotionResId = MFSnsConfig.getIdByReflection(this,
                                "drawable",
                                emotionText.substring(1, emotionText.length() - 1));
                        mExpressions.get(i).setExpressionText(emotionText);
                        mExpressions.get(i).setExpressionResId(emotionResId);
                        bean.setExpressionResId(emotionResId);
                        bean.setExpressionText(emotionText);
                        emotionDraft.add(bean);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The panel is set to a fixed 220 dp height whenever keyBoardHeigh is above zero; the measured
     * keyboard height is not used for the size.
     */
    @SuppressWarnings("deprecation")
    private void showExpressionLayout() {
        if (mExpressionLayout != null) {
            if (keyBoardHeigh > 0) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        DisplayUtils.convertDIP2PX(this, 220));
                mExpressionLayout.setLayoutParams(params);
            }
            mExpressionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Used while the keyboard is open: the panel is sized now but appears through mHandler 300 ms
     * later, after hideSoftInput has had time to take effect.
     */
    @SuppressWarnings("deprecation")
    private void showExpressionLayoutDelay() {
        if (mExpressionLayout != null && keyBoardHeigh > 0) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    DisplayUtils.convertDIP2PX(this, 220));
            mExpressionLayout.setLayoutParams(params);
        }
        mHandler.sendEmptyMessageDelayed(SHOW_EXPRESSION, 300);
    }

    /**
     * Toggles the button. When it becomes checked, the keyboard closes and the panel opens, with a
     * delay if the keyboard was open. When it becomes unchecked, the panel closes and the keyboard
     * is shown for the current editor.
     */
    private void inputEmoji() {
        mExpressionBtn.toggle();
        if (mExpressionBtn.isChecked()) {
            hideSoftInput();
            if (isKeyBoardOpened)
                showExpressionLayoutDelay();
            else
                showExpressionLayout();
            isExpressionOpen = true;
        } else {
            isExpressionOpen = false;
            mExpressionLayout.setVisibility(View.GONE);
            toggleSoftInput();
        }
    }

    /**
     * Asks the input method to show the keyboard for mCurrentContentEt; the method does not check
     * that field for null.
     */
    protected void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mCurrentContentEt, 0);
    }

    /**
     * Created as a field while the activity is built on the main thread, so its messages run on
     * that thread.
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
    public void onItemEditTextFocused(RecyclerView.ViewHolder viewHolder) {
        // The adapter calls this when any editor gains focus, and it records the block index and
        // the editor. Focus on the title disables the camera, album and expression buttons and
        // greys their icons. Focus on a text block or an image description enables them again.
        mLayoutPosition = viewHolder.getLayoutPosition();
        if (viewHolder instanceof PostSendAdapter.PostSendTitleViewHolder) {
            PostSendAdapter.PostSendTitleViewHolder holder = (PostSendAdapter.PostSendTitleViewHolder)
                    viewHolder;
            mTitleEditText = holder.titleView;
            mCurrentContentEt = holder.titleView;
            setBottomClickable(false);
        } else if (viewHolder instanceof PostSendAdapter.PostSendContentViewHolder) {
            PostSendAdapter.PostSendContentViewHolder holder = (PostSendAdapter.PostSendContentViewHolder) viewHolder;
            mCurrentContentEt = holder.contentView;
            setBottomClickable(true);
        } else if (viewHolder instanceof PostSendAdapter.PostSendImageViewHolder) {
            PostSendAdapter.PostSendImageViewHolder holder = (PostSendAdapter.PostSendImageViewHolder) viewHolder;
            mCurrentContentEt = holder.descView;
            setBottomClickable(true);
        }
    }

    private void setBottomClickable(boolean value) {
        takePhotoview.setClickable(value);
        addPicView.setClickable(value);
        expressionLayout.setClickable(value);
        if (value) {
            takePhotoview.setImageResource(R.drawable.app_camera_icon);
            addPicView.setImageResource(R.drawable.photos_big_image_all_press);
            mExpressionBtn.setBackgroundResource(R.drawable.bbs_post_switch_face_keybord);
        } else {
            takePhotoview.setImageResource(R.drawable.app_camera_icon_unable);
            addPicView.setImageResource(R.drawable.photos_big_image_all_press_unable);
            mExpressionBtn.setBackgroundResource(R.drawable.emoji_input_icon_unable);
        }
    }

    @Override
    public boolean onItemEditTextTouched(RecyclerView.ViewHolder viewHolder) {
        // Touching any editor closes the expression panel; the method returns false in every case.
        if (isExpressionOpen) {
            mExpressionBtn.setChecked(false);
            mExpressionLayout.setVisibility(View.GONE);
        }
        return false;
    }


    @Override
    public void onTextOrImageCountChanged
            (int wordsCount, int imageCount) {
        // The adapter reports new counts here, and the tip is shown without the showEndTip() check
        // that setPostData applies.
        postTipBtn.setVisibility(View.VISIBLE);
        postTipBtn.setText("您已输入" + wordsCount + "字、" + imageCount + "图");
    }

    /**
     * If the content is empty and the title is blank, the draft is deleted and the screen closes.
     * Otherwise the dialog asks the user: "不保存" deletes the draft and closes, while "保存" saves it
     * and closes. The dialog is built only once.
     */
    private void showIfSaveToDustbinDialog() {
        String postTitle = "";
        if (postSendBean.getTopicText() != null && postSendBean.getTopicText().size() > 0) {
            if (postSendBean.getTopicText().get(0).getcType() == PostSendBean.PostContentBean.CTYPE_TITLE) {
                postTitle = postSendBean.getTopicText().get(0).getMsg();
            }
        }
        if (postSendBean.isTopicTextEmpty() && TextUtils.isEmpty(postTitle.trim())) {
            PostsDaoNew.getInstance(getApplicationContext()).delete(postSendBean);
            finish();
            overridePendingTransition(0, R.anim.right_fade_out);
        } else {
            if (mSavePostDialog == null) {
                mSavePostDialog = new NormalDialog.Builder(this, false)
                        .setMessage("尚未发送，是否保存到草稿箱？")
                        .setPositiveButton("不保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                PostsDaoNew.getInstance(getApplicationContext())
                                        .delete(postSendBean);
                                finish();
                                overridePendingTransition(0, R.anim.right_fade_out);
                            }
                        })
                        .setNegativeButton("保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                savePost();
                                finish();
                                overridePendingTransition(0, R.anim.right_fade_out);
                            }
                        }).showChooseDialog();
            }
            mSavePostDialog.show();
        }
    }

    /**
     * Copies the title block into the bean title, and sets the tip flag when a topic id exists.
     * Every block except the title is then serialised into a JSON array stored as des, using the
     * keys cardId, cType, msg, localPath, desc, width, height and isCrop. getPostFromDustbin reads
     * the same keys back.
     */
    private void savePost() {
        if (postSendBean.getTopicText() != null && postSendBean.getTopicText().size() > 0
                && postSendBean.getTopicText().get(0).getcType() == PostSendBean.PostContentBean.CTYPE_TITLE) {
            postSendBean.setTitle(postSendBean.getTopicText().get(0).getMsg());
        }
        if (!TextUtils.isEmpty(postSendBean.getTopicId()))
            postSendBean.setShowTip(1);
        JSONArray contentArray = new JSONArray();
        for (int i = 0; i < postSendBean.getTopicText().size(); i++) {
            if (postSendBean.getTopicText().get(i).getcType() == PostSendBean.PostContentBean.CTYPE_TITLE) {
                continue;
            }
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("cardId", postSendBean.getTopicText().get(i).getCardId());
                jsonObject.put("cType", postSendBean.getTopicText().get(i).getcType());
                jsonObject.put("msg", postSendBean.getTopicText().get(i).getMsg());
                jsonObject.put("localPath", postSendBean.getTopicText().get(i).getLocalPath());
                jsonObject.put("desc", postSendBean.getTopicText().get(i).getDesc());
                jsonObject.put("width", postSendBean.getTopicText().get(i).getWidth());
                jsonObject.put("height", postSendBean.getTopicText().get(i).getHeight());
                jsonObject.put("isCrop", postSendBean.getTopicText().get(i).isCrop());
            } catch (Exception e) {
                e.printStackTrace();
            }
            contentArray.put(jsonObject);
        }
        postSendBean.setDes(contentArray.toString());
        long row = PostsDaoNew.getInstance(getApplicationContext()).insertIfNotExist(postSendBean);
        // The first save keeps the returned row as the draft id, so later saves and deletes refer
        // to that row.
        if (postSendBean.getDustbinId() == -1) {
            postSendBean.setDustbinId((int) row);
        }
    }

    /**
     * "忽略" only closes the dialog, while "进入草稿箱" opens DraftBoxActivity for this forum and closes
     * this screen. The dialog is built only once.
     */
    private void showDustbinDialog() {
        if (mDustbinDialog == null) {
            mDustbinDialog = new NormalDialog.Builder(this, false)
                    .setMessage("发现你还有帖子未发哦")
                    .setPositiveButton("忽略", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("进入草稿箱", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Bundle bundle = new Bundle();
                            bundle.putString("forumId", postSendBean.getForumId());
                            IntentUtils.startActivity(PostSendActivity.this, DraftBoxActivity.class, bundle);
                            finish();
                        }
                    }).showChooseDialog();
        }
        mDustbinDialog.show();
    }

    @Override
    public void onBackPressed() {
        if (mDustbinDialog != null) {
            mDustbinDialog.dismiss();
        }
        if (mSavePostDialog != null) {
            mSavePostDialog.dismiss();
        }
        stop = true;
        int empty = 0;
        for (int i = 0; i < postSendBean.getTopicText().size(); i++) {
            PostSendBean.PostContentBean bean = postSendBean.getTopicText().get(i);
            if (postSendBean.getType() == 0 && bean.getcType() == PostSendBean.PostContentBean.CTYPE_TIP) {
                empty++;
            } else if (TextUtils.isEmpty(bean.getLocalPath()) && TextUtils.isEmpty(bean.getMsg().trim())) {
                empty++;
            }
        }
        if (mFromActivity == 1) {
            if (empty == postSendBean.getTopicText().size()) {
                if (postSendBean.getDustbinId() > -1)
                    PostsDaoNew.getInstance(PostSendActivity.this).delete(postSendBean.getDustbinId());
            } else {
                if (postSendBean.getType() == 0)
                    postSendBean.removeTipEndItem();
                savePost();
            }
            finish();
            overridePendingTransition(0, R.anim.right_fade_out);
        } else {
            if (empty == postSendBean.getTopicText().size()) {
                if (postSendBean.getDustbinId() > -1)
                    PostsDaoNew.getInstance(PostSendActivity.this).delete(postSendBean.getDustbinId());
                finish();
                overridePendingTransition(0, R.anim.right_fade_out);
            } else {
                if (postSendBean.getType() == 0)
                    postSendBean.removeTipEndItem();
                showIfSaveToDustbinDialog();
            }
        }
        // The flag is cleared even when the save dialog keeps the screen open.
        isExpressionOpen = false;
    }

    /**
     * Replaces postSendBean with the stored draft that has dustbinId. Types other than 3 and 4 get
     * a block with cType -1 holding the stored title. The blocks saved in des by savePost follow,
     * and a JSON error keeps those read before it. initEditState then reshapes the list. Without a
     * network connection, the network error view is shown and no adapter is built. Otherwise the
     * editor appears, and the keyboard follows after 500 ms.
     */
    private void getPostFromDustbin() {
        setLoadViewVisible(true, false, false);
        postSendBean = PostsDaoNew.getInstance(PostSendActivity.this).query(postSendBean.getDustbinId());
        String desString = postSendBean.getDes();
        ArrayList<PostSendBean.PostContentBean> contentBeans = new ArrayList<>();
        if (postSendBean.getType() != 3 && postSendBean.getType() != 4) {
            PostSendBean.PostContentBean headText = new PostSendBean.PostContentBean();
            headText.setcType(-1);
            headText.setMsg(postSendBean.getTitle());
            contentBeans.add(headText);
        }
        try {
            if (!TextUtils.isEmpty(desString)) {
                JSONArray jsonArray = new JSONArray(desString);
                int count = jsonArray.length();
                if (count > 0) {
                    for (int i = 0; i < count; ++i) {
                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                        PostSendBean.PostContentBean postContentBean = new PostSendBean.PostContentBean();
                        postContentBean.setCardId(jsonObject.optInt("cardId"));
                        postContentBean.setcType(jsonObject.optInt("cType"));
                        postContentBean.setMsg(jsonObject.optString("msg"));
                        postContentBean.setLocalPath(jsonObject.optString("localPath"));
                        postContentBean.setDesc(jsonObject.optString("desc"));
                        postContentBean.setWidth(jsonObject.optInt("width"));
                        postContentBean.setHeight(jsonObject.optInt("height"));
                        postContentBean.setCrop(jsonObject.optBoolean("isCrop",false));
                        contentBeans.add(postContentBean);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        postSendBean.setTopicText(contentBeans);
        setTitleView(postSendBean.getType());
        initEditState();
        if (!NetworkUtils.isNetworkAvailable(PostSendActivity.this)) {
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
     * Answers both the topic content fetch and the live node fetch. HTTP 200..307 with a JSON body
     * counts as success when "status" or "code" is 0, and optInt also returns 0 for a missing
     * field. "question" and "live" switch the type to 1 or 2. Types 3 and 4 read blocks from
     * node.content, while other types read topicText behind a title block with cType -1. The list
     * is then reshaped, shown and scrolled to its last block.
     */
    private RequestCallBackHandler callBack = new RequestCallBackHandler() {

        @Override
        public void onResponse(Object paramT, HttpManager.PCResponse pcresponse) {
            int statusCode = pcresponse.getCode();
            String resultString = pcresponse.getResponse().trim();
            if (statusCode >= 200 && statusCode < 308 && resultString != null) {
                try {
                    JSONObject json = new JSONObject(resultString);
                    int status = json.optInt("status");
                    int code = json.optInt("code");
                    // A missing "status" or "code" reads as 0 here, so a body that has neither
                    // counts as success.
                    if (status == 0 || code == 0) {
                        // 请求成功，更新页面
                        String type = json.optString("type");
                        if ("question".equals(type)) {
                            postSendBean.setType(1);
                        } else if ("live".equals(type)) {
                            postSendBean.setType(2);
                        }
                        setTitleView(postSendBean.getType());
                        ArrayList<PostSendBean.PostContentBean> topicTexts = new ArrayList<>();
                        if (postSendBean.getType() == 3 || postSendBean.getType() == 4) {
                            JSONObject nodeObj = json.optJSONObject("node");
                            postSendBean.setCreateAt(nodeObj.optString("createAt"));
                            postSendBean.setCreateBy(nodeObj.optString("createBy"));
                            postSendBean.setLastEditAt(nodeObj.optString("lastEditAt"));
                            postSendBean.setLastEditBy(nodeObj.optString("lastEditBy"));
                            postSendBean.setSeq(nodeObj.optString("seq"));
                            JSONArray contentArray = nodeObj.optJSONArray("content");
                            for (int i = 0; i < contentArray.length(); ++i) {
                                JSONObject textObj = contentArray.getJSONObject(i);
                                PostSendBean.PostContentBean bean = new PostSendBean.PostContentBean();
                                bean.setcType(textObj.optInt("cType"));
                                bean.setCardId(textObj.optInt("cardId"));
                                bean.setHeight(textObj.optInt("height"));
                                bean.setWidth(textObj.optInt("width"));
                                bean.setDesc(textObj.optString("desc"));
                                bean.setMsg(textObj.optString("msg"));
                                topicTexts.add(bean);
                            }
                            postSendBean.setTopicText(topicTexts);
                        } else {
                            postSendBean.setTitle(json.optString("title"));
                            PostSendBean.PostContentBean headBean = new PostSendBean.PostContentBean();
                            headBean.setcType(-1);
                            headBean.setMsg(postSendBean.getTitle());
                            topicTexts.add(headBean);
                            JSONArray topicArray = json.optJSONArray("topicText");
                            for (int i = 0; i < topicArray.length(); ++i) {
                                JSONObject textObj = topicArray.getJSONObject(i);
                                PostSendBean.PostContentBean bean = new PostSendBean.PostContentBean();
                                bean.setcType(textObj.optInt("cType"));
                                bean.setCardId(textObj.optInt("cardId"));
                                bean.setHeight(textObj.optInt("height"));
                                bean.setWidth(textObj.optInt("width"));
                                bean.setDesc(textObj.optString("desc"));
                                bean.setMsg(textObj.optString("msg"));
                                topicTexts.add(bean);
                            }
                            postSendBean.setTopicText(topicTexts);
                        }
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
                        setLoadViewVisible(false, false, false);
                        String message = json.optString("desc");
                        if (TextUtils.isEmpty(message)) {
                            message = json.optString("message");
                        }
                        ToastUtils.show(getApplicationContext(), TextUtils.isEmpty(message) ? "请求异常，请返回上一级页面" : message, Toast.LENGTH_SHORT);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onBackPressed();
                            }
                        }, 800);
                    }
                } catch (Exception e) {
                    setLoadViewVisible(false, false, false);
                    e.printStackTrace();
                }
            } else {
                // An HTTP status outside 200..307 shows the network error view, whose retry runs
                // the same fetch again.
                setLoadViewVisible(false, true, false);
            }
        }

        @Override
        public void onFailure(int paramInt, Exception ex) {
            setLoadViewVisible(false, true, false);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse pcresponse) {
            return null;
        }

    };


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("bean", postSendBean);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate, so the restored bean replaces the one onCreate built, and the
        // adapter is reloaded when it already exists.
        super.onRestoreInstanceState(savedInstanceState);
        PostSendBean tempBean = (PostSendBean) savedInstanceState.getSerializable("bean");
        if (tempBean != null) {
            postSendBean = tempBean;
            // 内容仍在加载时适配器尚未创建
            if (postSendAdapter != null) {
                postSendAdapter.resetData(postSendBean.getTopicText());
            }
        }
    }
}
