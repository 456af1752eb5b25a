/*
 * Drives the post editor screen for new posts, questions, live posts, edits of existing posts, and
 * adding or updating live nodes. The editable content is the topic text list inside one
 * PostSendBean. That list holds a title item of cType -1 first (except for live nodes), text items
 * of cType 0, image items of cType 1 and divider items of cType 3, and PostSendAdapter shows and
 * edits them, reporting focus, text changes and drags back through the listener methods here.
 * initData fills the list from intent extras, from the PostsDaoNew draft store or from a server
 * reply handled by callBack; initEditState normalises it before setPostData attaches the adapter.
 * Album, camera and crop results are spliced in after mLayoutPosition, emoji are typed into
 * mCurrentContentEt, and while resumed the bean is saved as a draft every 30 seconds until send
 * validates it and hands it to BbsPostAsyncService.
 */
package cn.com.fentara.android.bbs.common.widget.postedit;

import cn.com.fentara.android.bbs.browser.module.postedit.PostSendBean;
import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.cropphoto.CropActivity;
import cn.com.fentara.android.bbs.browser.cropphoto.CropPhotoUtils;
import cn.com.fentara.android.bbs.browser.dao.PostsDaoNew;
import cn.com.fentara.android.bbs.browser.module.model.ImageItem;
import cn.com.fentara.android.bbs.browser.module.model.PostExpression;
import cn.com.fentara.android.bbs.browser.module.bbs.PhotoListActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.PostExpressionAdapter;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsPostAsyncService;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.SmileyParser;
import cn.com.fentara.android.bbs.browser.module.bbs.widget.SendPostToast;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.DraftBoxActivity;
import cn.com.fentara.android.bbs.browser.service.upload.UploadService;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.DisplayUtils;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.config.LibEnv;
import cn.com.fentara.android.bbs.common.ui.ResizeLayout;
import cn.com.fentara.android.bbs.common.ui.dialog.NormalDialog;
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
 * 发帖或编辑、提问、直播
 */
public class PostSendActivity extends FragmentActivity implements View.OnClickListener, OnStartDragListener<PostSendBean.PostContentBean>,
        ResizeLayout.OnResizeListener{
    public static final int TYPE_SNED_POSTS = 0;

    private TextView backView;

    /**
     * File suffixes checked case-insensitively by readCropImage. A crop result path that ends in
     * neither of them gets JPEG appended, so "abc" becomes "abc.jpg" while "abc.PNG" is kept.
     */
    private static final String JPEG = ".jpg";
    private static final String PNG = ".png";

    private TextView titleView;
    private TextView sendView;
    private RecyclerView postEditView;
    private TextView postTipBtn;

    private ImageView addPicView;
    private ImageView takePhotoview;
    /**
     * Camera output target built in takePhoto and passed to the capture intent as EXTRA_OUTPUT.
     */
    private Uri fileUri;
    /**
     * Set to a millisecond timestamp in takePhoto and overwritten by startPhotoCrop with the last
     * path segment of the photo URI before the crop screen is opened.
     */
    private String photoName;

    /**
     * Image count filled by getImageSize just before each album or camera action. It is compared
     * against the 60 image cap and passed to PhotoListActivity as "currentSize".
     */
    private int imgSize;
    private CustomException loadView;
    /**
     * Both dialogs are built lazily on first use and then reused. onBackPressed dismisses
     * whichever exists before deciding whether to save, delete or ask.
     */
    private NormalDialog mSavePostDialog = null;
    private NormalDialog mDustbinDialog = null;

    /**
     * The single model the screen edits. Code that mutates its topic text follows up with an
     * adapter notify call or with initEditState, which swaps in a rebuilt list and calls
     * resetData. Draft saves, send and instance state all work from this one object.
     */
    private PostSendBean postSendBean;
    /**
     * Entry code read from the "fromActivity" extra, and 0 when that extra is absent. initData
     * branches on it: 0, 2 and 5 may prompt about existing drafts; 1 reopens a draft; 3 and 4 load
     * an existing post; 6 adds a live node; 7 updates one; any other value starts a plain new
     * post.
     */
    private int mFromActivity;
    private PostSendAdapter postSendAdapter;
    private LinearLayoutManager linearLayoutManager;

    private EditText mTitleEditText;
    /**
     * The EditText that last reported focus through onItemEditTextFocused. It may be the title, a
     * text block or an image description. Emoji insertion, the delete key and toggleSoftInput all
     * act on it, and it is set to null after images are inserted until another field gains focus.
     */
    private EditText mCurrentContentEt;
    /**
     * Created in setPostData together with the adapter, so drags can only start once the list has
     * been attached.
     */
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Drafts stored for the current forum id, queried once in initData to decide whether to show
     * the draft box prompt.
     */
    private ArrayList<PostSendBean> dragBeans;

    /**
     * 发帖为0，提问为1，直播为2
     */
    public static final int POST_TYPE_NORMAL = 0;
    public static final int POST_TYPE_QUESTION = 1;
    public static final int POST_TYPE_LIVE = 2;
    /**
     * Types 3 and 4 mark live node content. Lists of these types carry no title item, skip the
     * title checks in send and are restored without a title in getPostFromDustbin.
     */
    public static final int POST_TYPE_LIVE_NODE_ADD = 3;
    public static final int POST_TYPE_LIVE_NODE_UPDATE = 4;

    private RelativeLayout mExpressionLayout = null;
    private CheckedTextView mExpressionBtn;
    private ViewPager mExpressionViewPager;
    private ViewPagerPointIndicator mViewPagerIndicator;
    private List<PostExpression> mExpressions;
    private BaseAdapter expressionAdapter;
    private PostExpressionAdapter mExpressionAdapter;

    private RelativeLayout expressionLayout;
    private GridView expressionGv;

    private LinearLayout recentExpression;
    private LinearLayout carExpression;
    private LinearLayout safeExpression;
    private LinearLayout delExpression;

    /**
     * Page layout of the expression pager: page 0 holds recent emoji, pages 1 to countSafe (1 to
     * 6) are the safe set, and later pages are the car set. That is why the car tab jumps to page
     * 7 = countSafe + 1, and why page 8 puts the indicator focus on dot 8 - 6 - 1 = 1 of countCar.
     */
    private int countSafe = 6;
    private int countCar = 3;

    //是否表情页展开
    public static boolean isExpressionOpen = false;
    /**
     * Most recent emoji first, de-duplicated by drawable id and capped at 20 entries when clicked.
     * It is persisted as JSON in preferences and reloaded by readEmotionDraft.
     */
    private ArrayList<PostExpression> emotionDraft = new ArrayList<>();

    /**
     * Message codes handled by mHandler to show or hide the expression panel after a delay.
     */
    private static final int SHOW_EXPRESSION = 1;
    private static final int HIDE_EXPRESSION = 2;

    //键盘高度
    private int keyBoardHeigh = 0;
    /**
     * Set together with keyBoardHeigh by OnResize, which treats a shrink of more than 200 px as
     * the keyboard opening and a growth of more than 200 px as it closing. keyBoardHeigh starts at
     * 220 dp in pixels from initConfig.
     */
    private boolean isKeyBoardOpened = false;

    private ResizeLayout rootLayout = null;
    /**
     * Adapter layout position of the item that last reported focus. It is static, so it is shared
     * by every instance of this screen. Album and camera insertions go right after this index and
     * then move it forward to the last inserted item.
     */
    public static int mLayoutPosition;

    /**
     * Request code for the camera permission prompt, matched in onRequestPermissionsResult.
     */
    public static final int POST_TAKE_PHOTO_PERMISSION_REQUEST = 49;//拍照相关权限

    /**
     * requestWindowFeature must run before any content is set, so it comes before super.onCreate
     * and setContentView. initView must precede registerListener and initData, because initData
     * calls setTitleView and setLoadViewVisible on views that initView looks up. The validation
     * callback opens BbsValidateActivity with request code 112 only when LibEnv.hadBind is 0;
     * onActivityResult then closes the screen unless binding succeeded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lib_post_send_activity);

        initConfig();
        initView();
        registerListener();
        initData();

        PostValidateUtils.bind(PostSendActivity.this, new PostValidateUtils.PostSwitchResult() {
            @Override
            public void onSuccess(boolean isPost, boolean isBbsPass) {
                if(LibEnv.hadBind == 0){
                    Intent intent = new Intent(PostSendActivity.this, BbsValidateActivity.class);
                    startActivityForResult(intent, 112);
                }
            }

            @Override
            public void onFailure(int errorCode, String errDesc) {

            }
        });
    }

    /**
     * Builds a fresh bean from the intent extras, optionally raises the draft box prompt, then
     * fills the content list in one of several ways chosen by mFromActivity. The local paths (new
     * post, new live node) fill the list and attach the adapter at once. The remote paths (post
     * edit, live node update) show the loading view and wait for callBack, and the draft path
     * reloads the bean from the database.
     */
    private void initData(){
        postSendBean = new PostSendBean();

        initIntent();

        // The prompt is skipped when the screen was itself opened from the draft box
        // (mFromActivity 1), even if drafts exist for this forum.
        dragBeans = PostsDaoNew.getInstance(PostSendActivity.this).queryByForumId(postSendBean.getForumId());
        if(dragBeans != null && dragBeans.size() > 0 && mFromActivity != 1){
            //草稿箱中有未发帖子时，弹出提示框
            if(mFromActivity == 0
                    || mFromActivity == 2
                    || mFromActivity == 5){
                // Every existing draft for the forum gets showTip set to 1 and is written back
                // through insertIfNotExist before the prompt is considered.
                for (int i = 0; i < dragBeans.size(); i++) {
                    PostSendBean tempBean = dragBeans.get(i);
                    tempBean.setShowTip(1);
                    PostsDaoNew.getInstance(PostSendActivity.this).insertIfNotExist(tempBean);
                }
                // The prompt appears only when BbsPostAsyncService.getFromActivity() returns -1.
                int from = BbsPostAsyncService.getFromActivity();
                if(from == -1){
                    showDustbinDialog();
                }
            }
        }

        if(mFromActivity == 7){//更新直播节点
            // Send type 4 for a live node update. An existing draft tied to the same node id is
            // reused through its dustbin id, so later saves update that record instead of adding a
            // second one.
            postSendBean.setSendType(4);
            int dustbinId = PostsDaoNew.getInstance(this).getDustbinIdByNodeId(postSendBean.getNodeId());
            if(dustbinId > -1){
                postSendBean.setDustbinId(dustbinId);
            }
            setLoadViewVisible(true, false, false);
            UploadService.getLivePostNode(postSendBean.getNodeId(), callBack);
        }else if(mFromActivity == 6){//新增直播节点
            // Send type 3 for a new live node. initShowData gives it a single empty text item and
            // no title, with no network request.
            postSendBean.setSendType(3);
            initShowData();
            setPostData();
        }else if(mFromActivity == 1){//草稿箱跳转发帖页
            getPostFromDustbin();
        }else if(mFromActivity == 3 || mFromActivity == 4){//更新帖子
            /**
             * 先查草稿箱中是否有该帖子，有则沿用草稿ID，
             * 再请求帖子内容
             */
            int dustbinId = PostsDaoNew.getInstance(PostSendActivity.this).getDustbinIdByTopicId(postSendBean.getTopicId());
            if(dustbinId > -1){
                postSendBean.setDustbinId(dustbinId);
            }
            // Send type 1 for editing an existing post or floor. Content comes from
            // UploadService.getPostContent and is handled in callBack.
            postSendBean.setSendType(1);
            setLoadViewVisible(true, false, false);
            UploadService.getPostContent(PostSendActivity.this, postSendBean.getForumId(), postSendBean.getTopicId(), postSendBean.getFloorId(), callBack);
        }else{
            // Send type 0 for a new post. initShowData builds the title item and one empty text
            // block before the adapter is attached.
            postSendBean.setSendType(0);
            initShowData();
            setPostData();
        }
    }

    /**
     * Creates a new adapter over the current topic text list with its initial image and word
     * counts, sets the layout manager, and attaches a fresh ItemTouchHelper for dragging. It runs
     * again whenever content is reloaded, for example from the reload button, replacing the
     * previous adapter. The tip line only shows when the bean reports showEndTip, reading like
     * "您已输入120字、3图" for 120 non-space characters and 3 non-GIF images.
     */
    private void setPostData(){
        postSendAdapter = new PostSendAdapter(this, postSendBean.getTopicText(), this, postSendBean.getType());
        postSendAdapter.setImageAndWordsCount(postSendBean.getImageWithoutGIFCount(), postSendBean.getContentWithoutSpaceLength());
        linearLayoutManager = new LinearLayoutManager(this);
        postEditView.setLayoutManager(linearLayoutManager);
        postEditView.setAdapter(postSendAdapter);

        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(postSendAdapter);
        mItemTouchHelper= new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(postEditView);

        if(postTipBtn != null && postSendBean.showEndTip()){
            postTipBtn.setVisibility(View.VISIBLE);
            postTipBtn.setText("您已输入" + postSendBean.getContentWithoutSpaceLength() + "字、" +
                            postSendBean.getImageWithoutGIFCount() + "图");
        }
    }

    /**
     * Copies ids and flags from the intent extras into the bean. Missing string extras fall back
     * to null, except the node title which falls back to "", and a missing dustbinId falls back to
     * -1. With no extras at all, nothing is copied and mFromActivity stays 0.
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
            // setTitleView needs titleView, which is why initView must run before initData.
            setTitleView(postType);

            /**
             * 从"FailDrafts"保存的草稿ID中移除当前草稿ID
             */
            if(postSendBean.getDustbinId() != -1){
                // The "FailDrafts" preference is a "|"-separated id list that is rebuilt without
                // the current dustbin id. For example "3|7|" with dustbin id 7 splits into "3" and
                // "7", because the trailing empty piece is dropped, and is saved back as "3|".
                String oldDrafts = PreferencesUtils.getPreference(this, "FailDrafts", "fail_drafts_ids", "");
                String[] draftArray = oldDrafts.split("\\|");
                String nIds = "";
                for (String id : draftArray) {
                    if (!id.equals("" + postSendBean.getDustbinId())) {
                        nIds += id + "|";
                    }
                }
                PreferencesUtils.setPreferences(this,"FailDrafts", "fail_drafts_ids", nIds);
            }
        }
    }

    /**
     * Maps the post type to the header text. Both live node types share one label, and any unknown
     * type falls back to the plain post label.
     */
    private void setTitleView(int postType){
        switch (postType){
            case PostSendActivity.POST_TYPE_NORMAL: //发帖
                titleView.setText("发帖");
                break;
            case PostSendActivity.POST_TYPE_QUESTION://提问
                titleView.setText("提问");
                break;
            case PostSendActivity.POST_TYPE_LIVE://直播
                titleView.setText("直播");
                break;
            case PostSendActivity.POST_TYPE_LIVE_NODE_ADD:
            case PostSendActivity.POST_TYPE_LIVE_NODE_UPDATE:
                titleView.setText("更新直播内容");
                break;
            default://发帖
                titleView.setText("发帖");
                break;
        }
    }

    private void initConfig() {
        // Seeds the keyboard height with 220 dp in pixels, so showExpressionLayout sees a positive
        // height even before the first resize callback.
        keyBoardHeigh = DisplayUtils.convertDIP2PX(this, 220);
    }

    /**
     * Looks up the header, list, bottom bar, emoji tab and loading views, then wires the reload
     * button. Reload reopens the draft when mFromActivity is 1. Otherwise it re-requests the live
     * node for type 4, or the post content for any other type.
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
        loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                if(mFromActivity == 1){
                    getPostFromDustbin();
                }else{
                    setLoadViewVisible(true, false, false);
                    if(postSendBean.getType() == PostSendActivity.POST_TYPE_LIVE_NODE_UPDATE){
                        UploadService.getLivePostNode(postSendBean.getNodeId(), callBack);
                    }else{
                        UploadService.getPostContent(PostSendActivity.this, postSendBean.getForumId(), postSendBean.getTopicId(), postSendBean.getFloorId(), callBack);
                    }
                }
            }
        });
        initExpressionViews();
    }

    /**
     * Resets the loading view with loaded(), then applies one state, checked in the order loading,
     * network error, no data and normal. Every non-normal state disables the send button, hides
     * the list and bottom bar and closes the keyboard; only the normal state brings them back.
     * When loadView is null, nothing changes at all.
     */
    private void setLoadViewVisible(boolean isLoading, boolean isExpcetion, boolean isNoData) {
        if (loadView != null) {
            loadView.loaded();
            if (isLoading) {
                loadView.loading();

                sendView.setClickable(false);
                postEditView.setVisibility(View.INVISIBLE);
                findViewById(R.id.postsButtomLayout).setVisibility(View.INVISIBLE);
                hideSoftInput();
            } else if (isExpcetion) {
                loadView.getExceptionView().setVisibility(View.VISIBLE);
                loadView.setNetworkException();

                sendView.setClickable(false);
                postEditView.setVisibility(View.INVISIBLE);
                findViewById(R.id.postsButtomLayout).setVisibility(View.INVISIBLE);
                hideSoftInput();
            } else if (isNoData) {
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

    private void registerListener() {
        // Every click target funnels into onClick, which dispatches on the view id. The root
        // layout's size changes drive the keyboard state through OnResize.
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
    }

    /**
     * Each resume clears the stop flag and starts a new 30 second autosave chain. requestFocus on
     * the current field can bring the keyboard up over an open emoji panel, so in that case it is
     * hidden now, again after 100 ms, and a third time 300 ms later if OnResize still reports the
     * keyboard as open.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "论坛-发帖页");//统计SDK
        Mofang.onExtEvent(this, LibConfig.BBS_SEND_POST, "page", null, 0, null, null, null);//行为采集

        stop = false;

        autoSaveDraft();

        if(mCurrentContentEt != null){
            mCurrentContentEt.requestFocus();
        }
        if(isExpressionOpen){
            hideSoftInput();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideSoftInput();
                    if(isKeyBoardOpened){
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
     * Stop flag for the autosave loop. onPause and onBackPressed set it, onResume clears it, and
     * each pending autosave checks it only when it fires.
     */
    boolean stop = false;

    //每30秒自动保存草稿
    private void autoSaveDraft() {
        // Each run saves the draft and then schedules itself again, forming a loop with one save
        // every 30000 ms. The first save happens 30 seconds after resume, and the loop ends at the
        // first run that finds stop set.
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

        // Setting the flag here ends the autosave loop while the screen is not in the foreground.
        stop = true;
    }

    /**
     * keyBoardHeigh becomes the absolute height change. For example, h going from 1800 to 1100
     * gives oldh - h = 700, which is over 200, so the keyboard counts as open with a height of
     * 700. A change of 200 px or less leaves isKeyBoardOpened untouched but still overwrites
     * keyBoardHeigh.
     */
    @Override
    public void OnResize(int w, int h, int oldw, int oldh) {
        keyBoardHeigh = Math.abs(h - oldh);
        if(oldh - h > 200){
            isKeyBoardOpened = true;
        }else if(h - oldh > 200){
            isKeyBoardOpened = false;
        }
    }

    /**
     * Dispatches clicks by view id to back, send, album, camera, the emoji panel, the emoji tabs,
     * the delete key and the tip button.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.app_top_banner_left_text) {
            onBackPressed();

        } else if (i == R.id.app_top_banner_right_text) {
            //发送帖子/直播/提问
            send();

        } else if (i == R.id.bbs_post_bottom_addpic) {
            // The image count is refreshed first, so the 60 image cap reflects the list as it is
            // now, not as it was when the screen opened.
            getImageSize();
            if (imgSize >= 60) {
                Toast.makeText(this, "最多只能选择60张图片！", Toast.LENGTH_SHORT).show();
            } else {
                album();
            }

        } else if (i == R.id.bbs_post_bottom_addphoto) {
            getImageSize();
            if (imgSize >= 60) {
                Toast.makeText(this, "最多只能选择60张图片！", Toast.LENGTH_SHORT).show();
            } else {
                // The camera only launches here when permission is already granted. Otherwise
                // checkCamaraPermission asks for it, and onRequestPermissionsResult launches the
                // camera once it is granted.
                if(checkCamaraPermission()){
                    takePhoto();
                }
            }
        } else if (i == R.id.bbs_post_bottom_addphoto_layout) {
            inputEmoji();
        }else if(i == R.id.ll_post_expression_recent){//最近
            Mofang.onExtEvent(this, LibConfig.POST_SEND_EMOTION_RECENT, "event", null, 0, null, null, null);
            // The tabs jump to the first page of each group: 0 for recent, 1 for safe, and 7
            // (countSafe + 1) for car.
            mExpressionViewPager.setCurrentItem(0);

        }else if(i == R.id.ll_post_expression_safe){//安心
            Mofang.onExtEvent(this, LibConfig.POST_SEND_EMOTION_SAFE_ORANGE, "event", null, 0, null, null, null);
            mExpressionViewPager.setCurrentItem(1);

        }else if(i == R.id.ll_post_expression_car){//车系
            Mofang.onExtEvent(this, LibConfig.POST_SEND_EMOTION_CAR, "event", null, 0, null, null, null);
            mExpressionViewPager.setCurrentItem(7);

        }else if(i == R.id.ll_post_expression_del){//删除
            Mofang.onExtEvent(this, LibConfig.POST_SEND_EMOTION_DEL, "event", null, 0, null, null, null);
            // Deletion is done by feeding a DEL key-down event to the focused field, so the field
            // handles it as a normal backspace.
            if(mCurrentContentEt != null) mCurrentContentEt.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

        }else if(i == R.id.post_send_tip_btn){
            // The button stays disabled for the same 3000 ms the centred tip is shown, so repeated
            // taps cannot stack tips.
            postTipBtn.setClickable(false);
            ToastUtils.showCenterTip(getApplicationContext(),
                    "(您的帖子将每30秒自动保存内容)\n精华帖标准：200字与15图以上\n精选日报标准：400字与30图以上\n入选精选日报可获1000金币奖励",
                    3000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    postTipBtn.setClickable(true);
                }
            }, 3000);
        }
    }

    /**
     * 获取数据其中图片的数目
     */
    private void getImageSize() {
        // Stores, rather than returns, the number of items with cType 1 in imgSize. It is 0 when
        // the topic text list is null or empty.
        imgSize = 0;
        if (postSendBean.getTopicText() != null && postSendBean.getTopicText().size() > 0) {
            for (PostSendBean.PostContentBean bean : postSendBean.getTopicText()) {
                if (bean.getcType() == 1) {
                    imgSize++;
                }
            }
        }
    }

    /**
     * 插入图片前，在光标处拆分当前文本
     */
    private void formatEditContentFocus(){
        // Splits the focused text block at the cursor so new images land between the two halves.
        // It only acts when the focused item is text, the cursor is past position 0 and text
        // remains after it. For example, "abcdef" with the cursor at 2 keeps "ab" in place and
        // inserts a new text item "cdef" at mLayoutPosition + 1. When mLayoutPosition is 0 the new
        // item is appended at the end instead. No adapter notify happens here; both callers call
        // notifyDataSetChanged after adding their images.
        if(mCurrentContentEt != null && mLayoutPosition < postSendBean.getTopicText().size() &&
                postSendBean.getTopicText().get(mLayoutPosition).getcType() == 0){
            int selectionPosition = mCurrentContentEt.getSelectionStart();
            if(selectionPosition > 0){
                String lastStr = mCurrentContentEt.getText().toString().substring(selectionPosition);
                if(!TextUtils.isEmpty(lastStr)){
                    postSendAdapter.setHasContentRequestFocus(true);

                    //左_右拆分
                    mCurrentContentEt.setText(mCurrentContentEt.getText().toString().substring(0, selectionPosition));
                    mCurrentContentEt.setSelection(selectionPosition);

                    PostSendBean.PostContentBean bean = new PostSendBean.PostContentBean(0);
                    bean.setMsg(lastStr);
                    if(mLayoutPosition > 0 && mLayoutPosition < postSendBean.getTopicText().size()){
                        postSendBean.getTopicText().add(mLayoutPosition + 1, bean);
                    }else{
                        postSendBean.getTopicText().add(bean);
                    }
                }
            }
        }
    }

    //新手帮助提示
    private void showGuideStep(){
        // Closes the emoji panel and keyboard, then shows a two-step overlay. The first tap swaps
        // in the second image. The second tap hides the overlay, scrolls to the top and focuses
        // the title at its end, showing the keyboard. The guide flag is cleared as soon as the
        // overlay appears, so it is shown only once even if it is never tapped through.
        if (isExpressionOpen) {
            mExpressionBtn.setChecked(false);
            mExpressionLayout.setVisibility(View.GONE);
        }
        if(isKeyBoardOpened){
            hideSoftInput();
        }
        final ImageView guideView = (ImageView)findViewById(R.id.post_send_edit_guide);
        guideView.setBackgroundResource(R.drawable.post_send_guide_step_1);
        guideView.setVisibility(View.VISIBLE);

        guideView.setOnClickListener(new View.OnClickListener() {
            // Counts taps on this overlay; it lives in the listener, so each showGuideStep call
            // starts again at step 1.
            int step = 1;
            @Override
            public void onClick(View v) {
                if(step >= 2){
                    linearLayoutManager.scrollToPosition(0);
                    guideView.setVisibility(View.GONE);
                    if(mTitleEditText == null){
                        // When the title field was never focused, it is looked up from the holder
                        // of the first attached child, and it is used only if that holder is the
                        // title type.
                        RecyclerView.ViewHolder viewHolder = postEditView.getChildViewHolder(linearLayoutManager.getChildAt(0));
                        if(viewHolder instanceof PostSendAdapter.PostSendTitleViewHolder){
                            mTitleEditText = ((PostSendAdapter.PostSendTitleViewHolder)viewHolder).titleView;
                        }
                    }
                    if(mTitleEditText != null){
                        mTitleEditText.requestFocus();
                        if (mTitleEditText.getText().toString().length() > 0) {
                            mTitleEditText.setSelection(mTitleEditText.getText().toString().length());
                        }
                        toggleSoftInput();
                    }
                }else{
                    step++;
                    guideView.setBackgroundResource(R.drawable.post_send_guide_step_2);
                }
            }
        });

        SettingSaveUtil.setPostSendEditGuide(this, false);
    }

    /**
     * 发送帖子
     */
    private void send() {
        // Runs checks in order and stops at the first failure: network, login, locked account, a
        // non-empty list, the title, then the content. For every type except live nodes, the title
        // is taken from item 0 when that item is the title (cType -1) and copied into the bean,
        // then it must be non-blank and at most 40 characters. Content must be non-empty, at most
        // 10 * 10000 = 100000 characters excluding spaces, and within the image description limit
        // checked by isImageDescExceed. The screen closes only when sendPost returns true;
        // otherwise the user is told a send is already in progress.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            SendPostToast.show(getApplicationContext(), "网络异常");
            return;
        } else if (!AccountUtils.isLogin(PostSendActivity.this)) {
            SendPostToast.show(getApplicationContext(), "抱歉,发表帖子需要先登录!");
            return;
        } else if (AccountUtils.getLoginAccount(PostSendActivity.this).isLocked()) {
            ToastUtils.show(this, "您的账号已被锁，请联系管理员", Toast.LENGTH_SHORT);
            return;
        }
        if (postSendBean == null || postSendBean.getTopicText() == null || postSendBean.getTopicText().size() <= 0) {
            return;
        }
        // Assigned only in the non-live branch, because live node content has no title.
        String title;
        //直播节点不校验标题
        if (postSendBean.getType() == POST_TYPE_LIVE_NODE_ADD ||
                postSendBean.getType() == POST_TYPE_LIVE_NODE_UPDATE) {
        } else {
            if (postSendBean.getTopicText().get(0).getcType() == -1) {
                postSendBean.setTitle(postSendBean.getTopicText().get(0).getMsg());
                title = postSendBean.getTopicText().get(0).getMsg();
            } else {
                title = postSendBean.getTitle();
            }
            if (TextUtils.isEmpty(title) || title.trim().length() == 0) {
                SendPostToast.show(getApplicationContext(), "亲，您忘记输入标题啦~");
                return;
            } else if (title.length() > 40) {
                ToastUtils.show(getApplicationContext(), "标题超过40字", Toast.LENGTH_SHORT);
                return;
            }
        }

        if (postSendBean.isTopicTextEmpty()) {
            ToastUtils.show(getApplicationContext(), "亲，您忘记输入内容啦~", Toast.LENGTH_SHORT);
            return;
        }else if(postSendBean.getContentWithoutSpaceLength() > 10 * 10000){
            ToastUtils.show(getApplicationContext(), "内容超过10 0000字", Toast.LENGTH_SHORT);
            return;
        }else if(postSendBean.isImageDescExceed()){
            ToastUtils.show(getApplicationContext(), "图片或者视频描述超过200字", Toast.LENGTH_SHORT);
            return;
        }

        // The trailing tip item is stripped before the hand-off, and it stays stripped even when
        // sendPost refuses the post.
        postSendBean.removeTipEndItem();
        boolean ret = BbsPostAsyncService.sendPost(getApplicationContext(), postSendBean, mFromActivity, null);
        if(ret){
            sendOverExist();
        }else{
            ToastUtils.show(getApplicationContext(), "发帖中，请稍后再发", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Closes the screen with the fade-out animation once the post has been handed to the send
     * service.
     */
    private void sendOverExist(){
        finish();
        overridePendingTransition(0, R.anim.right_fade_out);
    }

    /**
     * Opens the picker with the current image count and type 0 under request code 0.
     * onActivityResult reads the picked images back from "selectedImageList".
     */
    private void album() {
        Intent intent = new Intent(this, PhotoListActivity.class);
        intent.putExtra("currentSize", imgSize);
        intent.putExtra("currentType", 0);
        startActivityForResult(intent, 0);

        overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
    }

    //打开系统摄像头
    private void takePhoto(){
        // The timestamp becomes the photo file name, the camera writes to fileUri, and the result
        // comes back under request code 100.
        photoName = String.valueOf(new Date().getTime());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("autofocus", true); // 自动对焦
        intent.putExtra("fullScreen", false); // 非全屏
        fileUri = CropPhotoUtils.getOutputMediaFileUri(LibEnv.cropFileDir, photoName);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, 100);
    }

    /**
     * Returns true only when camera permission is already granted. Otherwise it shows a toast,
     * starts the permission request with POST_TAKE_PHOTO_PERMISSION_REQUEST and returns false.
     */
    private boolean checkCamaraPermission(){
        boolean isHad = true;
        if(ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED){
            ToastUtils.show(getApplicationContext(), "请开启应用拍照权限", Toast.LENGTH_SHORT);
            String[] perms = {Manifest.permission.CAMERA};
            ActivityCompat.requestPermissions(this, perms, POST_TAKE_PHOTO_PERMISSION_REQUEST);
            isHad = false;
        }
        return isHad;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode){
            case POST_TAKE_PHOTO_PERMISSION_REQUEST:
                // An empty result array, as when the request is cancelled, counts as denied.
                boolean isHad = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
                if(isHad){
                    takePhoto();
                }else{
                    ToastUtils.show(getApplicationContext(), "请开启应用拍照权限", Toast.LENGTH_SHORT);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Routes results by request code: 100 is the camera, 2 is the crop screen used for both new
     * photos and rotations, 0 is the album, and 112 is account validation. For codes 2 and 0 only
     * the presence of data is checked, not resultCode.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The photo goes through the crop screen with request code 2, so it reaches the list via
        // the crop branch.
        if (requestCode == 100) {//拍照
            if (resultCode == RESULT_OK) {
                try {
                    // The crop source URI is built from CropPhotoUtils' photo directory and file
                    // name, and any exception while preparing it only shows a failure toast.
                    Uri uri = Uri.fromFile(new File(CropPhotoUtils.getPhotoFileDir().getPath() + File.separator + CropPhotoUtils.getPhotoFileName()));
                    if (uri != null) {
                        String duPath = CropPhotoUtils.getUriString(PostSendActivity.this, uri);
                        startPhotoCrop(uri, duPath, 2);
                    }
                } catch (Exception e) {
                    ToastUtils.show(PostSendActivity.this, "添加拍照失败,请稍后重试", 3000);
                }
            }
        } else if (requestCode == 2) {//裁剪
            if (data != null) {
                // Both camera photos and rotations return here; readCropImage tells them apart by
                // the "crop_is_take_photo" extra.
                readCropImage(data);
            }
        } else if (requestCode == 0) {//相册选图
            if (data != null) {
                try {
                    @SuppressWarnings("unchecked")
                    ArrayList<ImageItem> datas = (ArrayList<ImageItem>) data.getSerializableExtra("selectedImageList");
                    addPhotosToEditData(datas);
                } catch (Exception e) {
                    ToastUtils.show(PostSendActivity.this, "添加图片失败,请重新选择相片", Toast.LENGTH_SHORT);
                }
            }
        } else if(requestCode == 112){//发帖验证
            if(data != null){//开关不做判断
                int result = data.getIntExtra("bindphone", -1);
                // The screen closes when the validation screen returns no data, or returns
                // resultCode 113 with "bindphone" other than 1. Any other resultCode that carries
                // data leaves the editor open.
                if(resultCode == 113 && result != 1){//点击关闭
                    finish();
                }
            }else{//点击关闭或者返回
                finish();
            }

        }
    }

    /**
     * 预处理图片后跳转裁剪页
     */
    private void startPhotoCrop(Uri uri, String duplicatePath, int reqCode) {
        // Prepares the image with preCrop and opens CropActivity with "crop_is_take_photo" set
        // true, so the result is inserted as a new image instead of replacing one. Any exception
        // is only logged, so no image is added.
        try {
            CropPhotoUtils.preCrop(this, uri, duplicatePath);
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("image_uri", uri);
            photoName = uri.getLastPathSegment();
            intent.putExtra("path", LibEnv.cropFileDir.getPath());
            intent.putExtra("name", photoName);
            intent.putExtra(CropPhotoUtils.CROP_RECT_KEY, false);
            intent.putExtra("crop_is_take_photo", true);
            startActivityForResult(intent, reqCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 图库中选择的图片更新数据列表
     *
     * @param datas 选中的图片
     */
    private void addPhotosToEditData(ArrayList<ImageItem> datas) {
        // Inserts the picked images after mLayoutPosition, keeping a text block between images and
        // after the last one. First the focused text is split at the cursor. An empty text item is
        // prepended when the focused item is not text, and each image is followed by an empty text
        // item. The final text item is dropped when the next item in the list is already text. For
        // example, "abcdef" focused at position 2 with the cursor at 2 and one image picked: after
        // the split, position 3 holds "cdef", so the result is "ab", image, "cdef" with
        // mLayoutPosition moving to 3.
        if (datas != null && datas.size() > 0) {
            formatEditContentFocus();

            ArrayList<PostSendBean.PostContentBean> beanList = new ArrayList<>();
            if(postSendBean.getTopicText().get(mLayoutPosition).getcType() != 0){
                PostSendBean.PostContentBean bean = new PostSendBean.PostContentBean(0);
                beanList.add(bean);
            }

            for (ImageItem item : datas) {
                PostSendBean.PostContentBean bean = new PostSendBean.PostContentBean(1);
                bean.setLocalPath(item.imagePath);
                beanList.add(bean);

                PostSendBean.PostContentBean bean1 = new PostSendBean.PostContentBean(0);
                beanList.add(bean1);
            }

            if(mLayoutPosition + 1 < postSendBean.getTopicText().size() &&
                    postSendBean.getTopicText().get(mLayoutPosition + 1).getcType() == 0){
                beanList.remove(beanList.size() - 1);
            }

            // Position 0 (the title) or an out-of-range index appends at the end and moves
            // mLayoutPosition to the last index. Otherwise mLayoutPosition advances by the number
            // of inserted items.
            if(mLayoutPosition > 0 && mLayoutPosition < postSendBean.getTopicText().size()){
                postSendBean.getTopicText().addAll(mLayoutPosition + 1, beanList);
                mLayoutPosition += beanList.size();
            }else{
                postSendBean.getTopicText().addAll(beanList);
                mLayoutPosition = postSendBean.getTopicText().size() - 1;
            }
            postSendAdapter.setImageAndWordsCount(postSendBean.getImageWithoutGIFCount(), postSendBean.getContentWithoutSpaceLength());
            postSendAdapter.notifyDataSetChanged();

            // While the guide flag is still set, the guide overlay replaces the scroll to the new
            // images.
            if(SettingSaveUtil.getPostSendEditGuide(this)){
                showGuideStep();
            }else{
                if(mTitleEditText != null) mTitleEditText.clearFocus();
                linearLayoutManager.scrollToPosition(mLayoutPosition);
            }

            // Focus is dropped so emoji and delete wait for the next field to report focus through
            // onItemEditTextFocused.
            if(mCurrentContentEt != null){
                mCurrentContentEt.clearFocus();
                mCurrentContentEt = null;
            }
        }
    }

    /**
     * Only image items start a drag. Before the drag, empty text items are removed, and for
     * non-live posts divider items too. The loops run from the end so each removal does not shift
     * the indexes still to be visited. Live lists never remove index 0, while normal posts keep
     * both index 0 (the title) and index 1. Every attached row is then switched to its compact
     * drag view before startDrag.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        hideSoftInput();
        if(viewHolder instanceof PostSendAdapter.PostSendImageViewHolder){
            if(postTipBtn != null){
                postTipBtn.setVisibility(View.GONE);
            }
            int size = postSendBean.getTopicText().size();
            if(postSendBean.getType() == PostSendActivity.POST_TYPE_LIVE_NODE_ADD ||
                    postSendBean.getType() == PostSendActivity.POST_TYPE_LIVE_NODE_UPDATE){
                for (int i = size - 1; i > 0; i--) {
                    if(postSendBean.getTopicText().get(i).getcType() == 0 &&
                            TextUtils.isEmpty(postSendBean.getTopicText().get(i).getMsg())){
                        postSendBean.getTopicText().remove(i);
                        postSendAdapter.notifyItemRemoved(i);
                    }
                }
            }else{
                for (int i = size - 1; i >= 1; i--) {
                    if((postSendBean.getTopicText().get(i).getcType() == 3 ||
                            (postSendBean.getTopicText().get(i).getcType() == 0 &&
                                    TextUtils.isEmpty(postSendBean.getTopicText().get(i).getMsg()))) && i != 1){
                        postSendBean.getTopicText().remove(i);
                        postSendAdapter.notifyItemRemoved(i);
                    }
                }
            }

            for (int i = 0; i < postEditView.getChildCount(); i++) {
                View childView = postEditView.getChildAt(i);
                RecyclerView.ViewHolder holder = postEditView.getChildViewHolder(childView);

                if(holder instanceof PostSendAdapter.PostSendContentViewHolder){
                    ((PostSendAdapter.PostSendContentViewHolder)holder).contentView.setVisibility(View.GONE);
                    ((PostSendAdapter.PostSendContentViewHolder)holder).contentViewDrag.setVisibility(View.VISIBLE);
                }else if(holder instanceof PostSendAdapter.PostSendImageViewHolder){
                    ((PostSendAdapter.PostSendImageViewHolder)holder).imageLayout.setVisibility(View.GONE);
                    ((PostSendAdapter.PostSendImageViewHolder)holder).dragImageView.setVisibility(View.VISIBLE);
                }
            }
            mItemTouchHelper.startDrag(viewHolder);
        }
    }

    /**
     * initEditState rebuilds the list with text blocks between images again. The scroll target
     * doubles the dragged row's position minus 2: a holder at layout position 3 scrolls to 4, and
     * position 0 gives -2, which is skipped.
     */
    @Override
    public void onStopDrag(RecyclerView.ViewHolder viewHolder, int lastPosition) {
        initEditState();

        int viewPosition = viewHolder.getLayoutPosition();
        int scrollPosition = viewPosition * 2 - 2;
        if(scrollPosition >= 0 && scrollPosition < postSendBean.getTopicText().size()){
            postEditView.scrollToPosition(scrollPosition);
        }

        if(postTipBtn != null && postSendBean.showEndTip()){
            postTipBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 整理状态：去掉多余的空文本，非文本项后补一个空文本
     */
    private void initEditState() {
        // Normalises the list so every non-text item is followed by a text item and runs of empty
        // text collapse to one. An empty text item is kept only when it is last or the next item
        // is not text. For example, title, image, image, "", "" becomes title, image, "", image,
        // "". Live node lists gain a leading empty text when their first item is not text. For
        // other types item 0 is copied as is and dividers are dropped. The result replaces the
        // bean's list and is pushed to the adapter with fresh counts.
        ArrayList<PostSendBean.PostContentBean> beanList = new ArrayList<>();
        if(postSendBean.getType() == PostSendActivity.POST_TYPE_LIVE_NODE_ADD ||
                postSendBean.getType() == PostSendActivity.POST_TYPE_LIVE_NODE_UPDATE){
            if(postSendBean.getTopicText().get(0).getcType() != 0){
                beanList.add(new PostSendBean.PostContentBean(0));
            }
            for (int i = 0; i < postSendBean.getTopicText().size(); i++) {
                PostSendBean.PostContentBean bean = postSendBean.getTopicText().get(i);
                if(bean.getcType() != 0){
                    beanList.add(bean);
                    if(i + 1 >= postSendBean.getTopicText().size() || postSendBean.getTopicText().get(i + 1).getcType() != 0){
                        bean = new PostSendBean.PostContentBean(0);
                        beanList.add(bean);
                    }
                }else{
                    if(!TextUtils.isEmpty(bean.getMsg())){
                        beanList.add(bean);
                    }else if(i + 1 == postSendBean.getTopicText().size() || postSendBean.getTopicText().get(i + 1).getcType() != 0){
                        beanList.add(bean);
                    }
                }
            }
        }else{
            beanList.add(postSendBean.getTopicText().get(0));
            for (int i = 1; i < postSendBean.getTopicText().size(); i++) {
                PostSendBean.PostContentBean bean = postSendBean.getTopicText().get(i);
                if(bean.getcType() == 3){
                    //跳过分割线
                }else if(bean.getcType() != 0){
                    beanList.add(bean);
                    if(i + 1 >= postSendBean.getTopicText().size() || postSendBean.getTopicText().get(i + 1).getcType() != 0){
                        bean = new PostSendBean.PostContentBean(0);
                        beanList.add(bean);
                    }
                }else{
                    if(!TextUtils.isEmpty(bean.getMsg())){
                        beanList.add(bean);
                    }else if(i + 1 == postSendBean.getTopicText().size() || postSendBean.getTopicText().get(i + 1).getcType() != 0){
                        beanList.add(bean);
                    }
                }
            }
        }
        // The list object is replaced, not edited in place, so the adapter is handed the new list
        // through resetData.
        postSendBean.setTopicText(beanList);
        if(postSendAdapter != null){
            postSendAdapter.resetData(postSendBean.getTopicText());
            postSendAdapter.setImageAndWordsCount(postSendBean.getImageWithoutGIFCount(), postSendBean.getContentWithoutSpaceLength());
        }
    }

    /**
     * Uses the local file when the item has one, and otherwise parses the item's msg as the image
     * URI. The holder position travels through the crop screen so the result replaces the same
     * item.
     */
    @Override
    public void onImageRotateClick(RecyclerView.ViewHolder viewHolder, PostSendBean.PostContentBean bean) {
        int rotatePosition = viewHolder.getLayoutPosition();
        Uri uri;
        if(!TextUtils.isEmpty(bean.getLocalPath())){
            uri = Uri.fromFile(new File(bean.getLocalPath()));
        }else{
            uri = Uri.parse(bean.getMsg());
        }
        startPhotoZoom(uri, rotatePosition);
    }

    /**
     * 图片旋转
     * @param uri 图片地址
     * @param rotatePos 图片在列表中的位置
     */
    public void startPhotoZoom(Uri uri, final int rotatePos) {
        // Opens CropActivity under request code 2 with "crop_is_take_photo" false and the item's
        // list position, so notifyCropImage replaces that item instead of inserting a new one.
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra("image_uri", uri);

        String photoName = uri.getLastPathSegment();
        intent.putExtra("path", LibEnv.cropFileDir.getPath());
        intent.putExtra("name", photoName);
        intent.putExtra(CropPhotoUtils.CROP_RECT_KEY, false);
        intent.putExtra("duplication", 0);
        intent.putExtra("crop_image_position", rotatePos);
        intent.putExtra("crop_is_take_photo", false);
        startActivityForResult(intent, 2);
    }

    //旋转回来的图片的处理
    private void readCropImage(Intent data){
        // Ignores results without a "path" extra. The position defaults to -1, which
        // notifyCropImage treats as nothing to replace.
        if(data != null){
            String imgPath = data.getStringExtra("path");
            if(!TextUtils.isEmpty(imgPath)){
                String lowecase = imgPath.toLowerCase();
                if(!lowecase.endsWith(JPEG) && !lowecase.endsWith(PNG)){
                    imgPath += JPEG;
                }

                int rotatePositon = data.getIntExtra("crop_image_position", -1);
                boolean isTakePhoto = data.getBooleanExtra("crop_is_take_photo", false);
                notifyCropImage(imgPath, rotatePositon, isTakePhoto);
            }
        }
    }

    //通知数据
    private void notifyCropImage(String imgPath, int pos, boolean isTakePhoto){
        // For a new photo, inserts one image after mLayoutPosition using the same rules as
        // addPhotosToEditData. It adds a trailing empty text only when the focused item is last or
        // is followed by a non-text item. For example, focusing the last item, an empty text at
        // position 5 of 6, inserts image and "" at 6 and moves mLayoutPosition to 7. For a
        // rotation, it swaps the stored item's local path for the new file.
        if(isTakePhoto){//拍照，插入到当前位置之后
            ArrayList<PostSendBean.PostContentBean> dataList = new ArrayList<>();
            if(mLayoutPosition >= 0 && mLayoutPosition < postSendBean.getTopicText().size()){
                formatEditContentFocus();

                if(postSendBean.getTopicText().get(mLayoutPosition).getcType() != 0){
                    PostSendBean.PostContentBean bean = new PostSendBean.PostContentBean(0);
                    dataList.add(bean);
                }

                PostSendBean.PostContentBean bean = new PostSendBean.PostContentBean(1);
                bean.setLocalPath(imgPath);
                dataList.add(bean);

                if(mLayoutPosition + 1 == postSendBean.getTopicText().size() ||
                        (mLayoutPosition + 1 < postSendBean.getTopicText().size() &&
                    postSendBean.getTopicText().get(mLayoutPosition + 1).getcType() != 0)){
                    PostSendBean.PostContentBean bean1 = new PostSendBean.PostContentBean(0);
                    dataList.add(bean1);
                }

                if(mLayoutPosition > 0 && mLayoutPosition < postSendBean.getTopicText().size()){
                    postSendBean.getTopicText().addAll(mLayoutPosition + 1, dataList);
                    mLayoutPosition = mLayoutPosition + dataList.size();
                }else{
                    postSendBean.getTopicText().addAll(dataList);
                    mLayoutPosition = postSendBean.getTopicText().size() - 1;
                }
                postSendAdapter.setImageAndWordsCount(postSendBean.getImageWithoutGIFCount(), postSendBean.getContentWithoutSpaceLength());
                postSendAdapter.notifyDataSetChanged();

                linearLayoutManager.scrollToPosition(mLayoutPosition);
            }
            if(mCurrentContentEt != null){
                mCurrentContentEt.clearFocus();
                mCurrentContentEt = null;
            }
            if(SettingSaveUtil.getPostSendEditGuide(this)){
                showGuideStep();
            }else{
                if(mTitleEditText != null) mTitleEditText.clearFocus();
            }
        }else{
            if(!TextUtils.isEmpty(imgPath) && pos >= 0){
                PostSendBean.PostContentBean temBean = postSendBean.getTopicText().get(pos);
                temBean.setLocalPath(imgPath);
                // Clearing msg matters because onImageRotateClick and other readers prefer the
                // local path only when it is set, so the edited file now wins over the old remote
                // address.
                temBean.setMsg("");
                postSendAdapter.notifyItemChanged(pos);
                // temBean is the element already at pos, so this stores the same object again; the
                // notify above already reflects the change.
                postSendBean.getTopicText().set(pos, temBean);
            }
        }
    }

    /**
     * Uses the decor view's window token, so the keyboard closes whichever field currently holds
     * focus. HIDE_NOT_ALWAYS leaves a keyboard that was forced open.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Gives the list its starting shape. A new live node gets one empty text item. A live node
     * update gets a trailing empty text when the last item is not text. Every other type gets a
     * title item built from the bean title inserted at index 0, plus a trailing empty text when
     * needed, or title plus one empty text when the list was empty.
     */
    private void initShowData() {
        if(postSendBean != null){
            //新增直播节点
            if(postSendBean.getType() == PostSendActivity.POST_TYPE_LIVE_NODE_ADD){
                ArrayList<PostSendBean.PostContentBean> contentList = new ArrayList<>();
                PostSendBean.PostContentBean contentBean = new PostSendBean.PostContentBean(0);
                contentList.add(contentBean);
                postSendBean.getTopicText().addAll(contentList);
            }else if(postSendBean.getType() == PostSendActivity.POST_TYPE_LIVE_NODE_UPDATE){
                if(postSendBean.getTopicText().get(postSendBean.getTopicText().size() - 1).getcType() != 0){
                    postSendBean.getTopicText().add(new PostSendBean.PostContentBean(0));
                }
            }else{
                if(postSendBean.getTopicText() != null && postSendBean.getTopicText().size() > 0){
                    PostSendBean.PostContentBean contentBean = new PostSendBean.PostContentBean(-1);
                    contentBean.setMsg(postSendBean.getTitle());
                    postSendBean.getTopicText().add(0, contentBean);
                    if(postSendBean.getTopicText().get(postSendBean.getTopicText().size() - 1).getcType() != 0){
                        postSendBean.getTopicText().add(new PostSendBean.PostContentBean(0));
                    }
                }else{
                    ArrayList<PostSendBean.PostContentBean> contentList = new ArrayList<>();
                    PostSendBean.PostContentBean contentBean = new PostSendBean.PostContentBean(-1);
                    contentBean.setMsg(postSendBean.getTitle());
                    contentList.add(contentBean);
                    contentList.add(new PostSendBean.PostContentBean(0));
                    postSendBean.getTopicText().addAll(contentList);
                }
            }
        }
    }

    /**
     * Looks up the panel, toggle button, pager and indicator, then fills the pager.
     */
    private void initExpressionViews(){
        mExpressionLayout = (RelativeLayout) findViewById(R.id.expressionLayout);
        mExpressionBtn = (CheckedTextView)findViewById(R.id.bbs_post_bottom_express);
        mExpressionViewPager = (ViewPager) findViewById(R.id.post_expression_viewpager);
        mViewPagerIndicator = (ViewPagerPointIndicator) findViewById(R.id.post_viewpager_indicator);

        initExpressionSelectViews();
    }

    /**
     * Loads every expression and lets readEmotionDraft overwrite the leading entries with recent
     * ones before the adapter is built on that list. The pager opens on page 1, the first safe
     * page. The indicator is set by hand to 6 dots on dot 0, because the page listener is attached
     * after setCurrentItem.
     */
    private void initExpressionSelectViews() {
        mExpressions = SmileyParser.getExpressionList(this);

        readEmotionDraft();

        mExpressionAdapter = new PostExpressionAdapter(PostSendActivity.this, mExpressions);
        mExpressionViewPager.setAdapter(mExpressionAdapter);

        mExpressionViewPager.setCurrentItem(1);
        mViewPagerIndicator.setCount(6);
        mViewPagerIndicator.setCurrentFocus(0);

        mExpressionAdapter.setOnExpressionClickListener(new PostExpressionAdapter.OnExpressionClickListener() {
            @Override
            public void onExpressionClick(int position) {
                try{
                    // position indexes mExpressions directly. The code is inserted at the cursor,
                    // the whole text is run through SmileyParser.replace again, and the cursor is
                    // put after the inserted code. For example, cursor 4 and a 6 character code
                    // give selection 10. Any failure, including no focused field, is logged and
                    // ignored.
                    PostExpression expression = mExpressions.get(position);
                    int start = mCurrentContentEt.getSelectionStart();
                    Editable edit = mCurrentContentEt.getEditableText();
                    edit.insert(start, expression.getExpressionText());
                    mCurrentContentEt.setText(SmileyParser.replace(PostSendActivity.this, mCurrentContentEt.getText()));
                    mCurrentContentEt.setSelection(start + expression.getExpressionText().length());

                    /**
                     * 把最新的发送的表情放在最前面
                     */
                    emotionDraft.add(0, mExpressions.get(position));
                    // After the new entry is placed at index 0, later entries with the same
                    // drawable id are removed. Because each click adds one entry, removing index
                    // 20 is enough to keep the list at 20. The list is then written back as a JSON
                    // array of text and resource id.
                    for (int i = 1; i < emotionDraft.size(); i++) {
                        if (mExpressions.get(position).getExpressionResId() == emotionDraft.get(i).getExpressionResId()) {
                            emotionDraft.remove(i);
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
                    PreferencesUtils.setPreferences(PostSendActivity.this, "emotionDraft", "emotionDraft", jsonArray.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onDeleteClick() {
                // The delete key is only sent when the last focused field still has focus.
                if (mCurrentContentEt.hasFocus()) {
                    mCurrentContentEt.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
            }
        });

        mExpressionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages 1 to 6 highlight the safe tab with 6 indicator dots, and later pages
                // highlight the car tab with 3. Page 0 reloads the recent list from preferences,
                // hides the indicator and refreshes the adapter after 300 ms.
                int selectColor = Color.parseColor("#E4E5E9");
                int unSelectColor = Color.parseColor("#f5f6f8");
                if(position > 0){
                    mViewPagerIndicator.setVisibility(View.VISIBLE);
                    if(position <= countSafe){
                        recentExpression.setBackgroundColor(unSelectColor);
                        safeExpression.setBackgroundColor(selectColor);
                        carExpression.setBackgroundColor(unSelectColor);
                        mViewPagerIndicator.setCount(countSafe);
                        mViewPagerIndicator.setCurrentFocus(position -1);
                    }else if(position > countSafe){
                        recentExpression.setBackgroundColor(unSelectColor);
                        safeExpression.setBackgroundColor(unSelectColor);
                        carExpression.setBackgroundColor(selectColor);
                        mViewPagerIndicator.setCount(countCar);
                        mViewPagerIndicator.setCurrentFocus(position - countSafe - 1);
                    }
                }else{
                    recentExpression.setBackgroundColor(selectColor);
                    safeExpression.setBackgroundColor(unSelectColor);
                    carExpression.setBackgroundColor(unSelectColor);
                    readEmotionDraft();
                    mViewPagerIndicator.setVisibility(View.INVISIBLE);
                    refreshEmotion();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void refreshEmotion(){
        // Re-sets the adapter data 300 ms later so recent emoji saved since the pager was built
        // appear on page 0.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mExpressionAdapter.setData(mExpressions);
                mExpressionAdapter.notifyDataSetChanged();
            }
        }, 300);
    }

    private void readEmotionDraft(){
        // Nothing changes when nothing is stored; otherwise the current recent list is replaced.
        // At most 18 entries are read, even though up to 20 are stored. Each stored text has its
        // first and last characters cut off to form the drawable name resolved by reflection, and
        // entry i is also written into mExpressions at index i. A JSON error is logged and keeps
        // whatever was read before it.
        String emotion = PreferencesUtils.getPreference(this, "emotionDraft", "emotionDraft", "");

        if (!TextUtils.isEmpty(emotion)) {
            if (emotionDraft != null && emotionDraft.size() > 0) {
                emotionDraft.clear();
            }
            try {
                JSONArray array = new JSONArray(emotion);
                int length = array.length();
                if (length > 18) {
                    length = 18;
                }
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = array.optJSONObject(i);
                        PostExpression pos = new PostExpression();
                        String text = jsonObject.optString("expressionText");
                        int id = MFSnsConfig.getIdByReflection(this, "drawable", text.substring(1, text.length() - 1));
                        mExpressions.get(i).setExpressionText(text);
                        mExpressions.get(i).setExpressionResId(id);

                        pos.setExpressionResId(id);
                        pos.setExpressionText(text);
                        emotionDraft.add(pos);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows the panel at once at a fixed 220 dp height. keyBoardHeigh only decides whether the
     * layout params are reset, not how tall the panel is.
     */
    private void showExpressionLayout(){
        if(mExpressionLayout != null) {
            if (keyBoardHeigh > 0) {
                LinearLayout.LayoutParams lp = new
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.convertDIP2PX(this, 220));
                mExpressionLayout.setLayoutParams(lp);
            }
            mExpressionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same sizing as showExpressionLayout, but the panel becomes visible through mHandler 300 ms
     * later, after the keyboard hidden by inputEmoji has had time to close.
     */
    private void showExpressionLayoutDelay(){
        if(mExpressionLayout != null) {
            if (keyBoardHeigh > 0) {
                LinearLayout.LayoutParams lp = new
                        LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.convertDIP2PX(this, 220));
                mExpressionLayout.setLayoutParams(lp);
            }
        }
        mHandler.sendEmptyMessageDelayed(SHOW_EXPRESSION, 300);
    }

    private void inputEmoji(){
        // The toggle's checked state drives both panels. Checked hides the keyboard and shows the
        // emoji panel, with a delay when the keyboard was open. Unchecked hides the panel and asks
        // for the keyboard on the current field.
        mExpressionBtn.toggle();
        boolean isExpression = mExpressionBtn.isChecked();
        if (isExpression) {
            hideSoftInput();
            if(isKeyBoardOpened){
                showExpressionLayoutDelay();
            }else{
                showExpressionLayout();
            }
            isExpressionOpen = true;
        }else{
            isExpressionOpen = false;
            mExpressionLayout.setVisibility(View.GONE);
            toggleSoftInput();
        }
    }

    /**
     * 显示软键盘
     */
    protected void toggleSoftInput() {
        // Only asks the input method to show the keyboard for mCurrentContentEt, with no flags; it
        // never hides it.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mCurrentContentEt,0);
    }

    /**
     * Created as a field during construction, so it posts to that thread's looper. It handles the
     * delayed show and hide messages for the emoji panel.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what){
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

    //帖子EditText获取到焦点
    @Override
    public void onItemEditTextFocused(RecyclerView.ViewHolder viewHolder) {
        // Records which item and field have focus for later inserts and emoji. Focusing the title
        // disables the camera, album and emoji buttons, while text blocks and image descriptions
        // enable them.
        mLayoutPosition = viewHolder.getLayoutPosition();
        if(viewHolder instanceof PostSendAdapter.PostSendTitleViewHolder){
            mTitleEditText = ((PostSendAdapter.PostSendTitleViewHolder)viewHolder).titleView;
            mCurrentContentEt = ((PostSendAdapter.PostSendTitleViewHolder)viewHolder).titleView;
            setBottomClickable(false);
        }else if(viewHolder instanceof PostSendAdapter.PostSendContentViewHolder){
            mCurrentContentEt = ((PostSendAdapter.PostSendContentViewHolder)viewHolder).contentView;
            setBottomClickable(true);
        }else if(viewHolder instanceof PostSendAdapter.PostSendImageViewHolder){
            mCurrentContentEt = ((PostSendAdapter.PostSendImageViewHolder)viewHolder).descView;
            setBottomClickable(true);
        }
    }

    /**
     * Clickability and icons change together, with the unable icons shown while the title is
     * focused.
     */
    private void setBottomClickable(boolean isClickable){
        takePhotoview.setClickable(isClickable);
        addPicView.setClickable(isClickable);
        expressionLayout.setClickable(isClickable);
        if(isClickable){
            takePhotoview.setImageResource(R.drawable.app_camera_icon);
            addPicView.setImageResource(R.drawable.photos_big_image_all_press);
            mExpressionBtn.setBackgroundResource(R.drawable.bbs_post_switch_face_keybord);
        }else{
            takePhotoview.setImageResource(R.drawable.app_camera_icon_unable);
            addPicView.setImageResource(R.drawable.photos_big_image_all_press_unable);
            mExpressionBtn.setBackgroundResource(R.drawable.emoji_input_icon_unable);
        }
    }

    //编辑内容被点击时收起表情
    @Override
    public boolean onItemEditTextTouched(RecyclerView.ViewHolder viewHolder) {
        // Touching a field closes an open emoji panel. Returning false leaves the touch for the
        // field itself.
        if(isExpressionOpen){
            mExpressionBtn.setChecked(false);
            mExpressionLayout.setVisibility(View.GONE);
        }
        return false;
    }

    //EditText内容改变，计算发布帖子的数据量
    @Override
    public void onTextOrImageCountChanged(int contentCount, int imageCount) {
        // Called by the adapter whenever counts change; it always shows the tip, even when both
        // counts are 0.
        postTipBtn.setVisibility(View.VISIBLE);
        postTipBtn.setText("您已输入" + contentCount + "字、" + imageCount + "图");
    }

    /**
     * 如果有改动，弹框，选择保存至草稿箱，不保存
     */
    private void showIfSaveToDustbinDialog() {
        // The title comes only from item 0 and only when it is the title type. When both content
        // and title are blank, the draft record is deleted and the screen closes with no prompt.
        // Otherwise "不保存" deletes the draft and "保存" saves it first, and either choice closes the
        // screen.
        String title = "";
        if(postSendBean.getTopicText() != null && postSendBean.getTopicText().size() > 0 &&
                postSendBean.getTopicText().get(0).getcType() == -1){
            title = postSendBean.getTopicText().get(0).getMsg();
        }
        if (postSendBean.isTopicTextEmpty() && TextUtils.isEmpty(title.trim())) {
            PostsDaoNew.getInstance(getApplicationContext()).delete(postSendBean);
            finish();
            overridePendingTransition(0, R.anim.right_fade_out);
        } else {
            if (mSavePostDialog == null) {
                mSavePostDialog = new NormalDialog.Builder(this, false).setMessage("尚未发送，是否保存到草稿箱？").setPositiveButton("不保存", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,  int which) {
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

    //保存发布内容到草稿箱，不关闭界面
    private void savePost(){
        // The title item is kept out of the content JSON and saved separately as the bean title.
        // The stored fields match those getPostFromDustbin reads back. A post being edited gets
        // showTip set to 1. The first save returns a new row id that becomes the dustbin id, so
        // later autosaves target the same draft.
        if(postSendBean.getTopicText() != null && postSendBean.getTopicText().size() > 0 &&
                postSendBean.getTopicText().get(0).getcType() == -1){
            postSendBean.setTitle(postSendBean.getTopicText().get(0).getMsg());
        }
        if(!TextUtils.isEmpty(postSendBean.getTopicId())){
            postSendBean.setShowTip(1);//更新的帖子
        }
        JSONArray jsonArray = new JSONArray();
        //遍历数据，标题单独保存，不放入内容
        for(int i = 0; i < postSendBean.getTopicText().size(); i++){
            if(postSendBean.getTopicText().get(i).getcType() != -1){
                JSONObject tmpObj = new JSONObject();
                try {
                    tmpObj.put("cardId", postSendBean.getTopicText().get(i).getCardId());
                    tmpObj.put("cType", postSendBean.getTopicText().get(i).getcType());
                    tmpObj.put("msg", postSendBean.getTopicText().get(i).getMsg());
                    tmpObj.put("localPath", postSendBean.getTopicText().get(i).getLocalPath());
                    tmpObj.put("desc", postSendBean.getTopicText().get(i).getDesc());
                    tmpObj.put("width", postSendBean.getTopicText().get(i).getWidth());
                    tmpObj.put("height", postSendBean.getTopicText().get(i).getHeight());
                    tmpObj.put("isCrop", postSendBean.getTopicText().get(i).isCrop());
                }catch (Exception e){
                    e.printStackTrace();
                }
                jsonArray.put(tmpObj);
            }
        }
        postSendBean.setDes(jsonArray.toString());
        long rowID = PostsDaoNew.getInstance(getApplicationContext()).insertIfNotExist(postSendBean);
        if (postSendBean.getDustbinId() == -1) {
            postSendBean.setDustbinId((int) rowID);
        }
    }

    /**
     * 是否进草稿箱提示框
     */
    private void showDustbinDialog() {
        // "忽略" only dismisses the prompt. "进入草稿箱" opens DraftBoxActivity with the forum id and
        // closes this editor.
        if (mDustbinDialog == null) {
            mDustbinDialog = new NormalDialog.Builder(this, false).setMessage("发现你还有帖子未发哦").setPositiveButton("忽略", new DialogInterface.OnClickListener() {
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
     * Does not call super, so every exit path finishes the activity itself. An item counts as
     * empty when it has no local path and its msg is blank after trimming, or when it is a divider
     * in a normal post. Title "" and one "" text give 2 empty items out of 2, so all are empty and
     * the draft is deleted. Coming from the draft box, non-empty content is saved without asking;
     * otherwise the save dialog decides.
     */
    @Override
    public void onBackPressed() {
        if (mDustbinDialog != null) {
            mDustbinDialog.dismiss();
        }
        if (mSavePostDialog != null) {
            mSavePostDialog.dismiss();
        }

        // Stops the autosave loop before the draft is saved, deleted or left for the dialog to
        // decide.
        stop = true;

        int emptyCount = 0;
        for(int i = 0; i < postSendBean.getTopicText().size(); i++){
            PostSendBean.PostContentBean item = postSendBean.getTopicText().get(i);
            boolean ret = postSendBean.getType() == PostSendActivity.POST_TYPE_NORMAL;
            if((ret && item.getcType() == 3) ||
                    (TextUtils.isEmpty(item.getLocalPath()) && TextUtils.isEmpty(item.getMsg().trim()))){
                emptyCount++;
            }
        }
        if (mFromActivity == 1) {
            if (emptyCount == postSendBean.getTopicText().size()) {
                if(postSendBean.getDustbinId() > -1){
                    PostsDaoNew.getInstance(PostSendActivity.this).delete(postSendBean.getDustbinId());
                }
            } else {
                //直接保存，不提醒
                if(postSendBean.getType() == PostSendActivity.POST_TYPE_NORMAL){
                    postSendBean.removeTipEndItem();
                }
                savePost();
            }
            finish();
            overridePendingTransition(0, R.anim.right_fade_out);
        } else {
            if ((emptyCount == postSendBean.getTopicText().size())) {
                if(postSendBean.getDustbinId() > -1){
                    PostsDaoNew.getInstance(PostSendActivity.this).delete(postSendBean.getDustbinId());
                }
                finish();
                overridePendingTransition(0, R.anim.right_fade_out);
            } else {
                if(postSendBean.getType() == PostSendActivity.POST_TYPE_NORMAL){
                    postSendBean.removeTipEndItem();
                }
                showIfSaveToDustbinDialog();
            }
        }
        // The static panel flag is reset, so a later instance of this screen does not start out
        // assuming the panel is open.
        isExpressionOpen = false;
    }

    /**
     * Replaces the intent-built bean with the stored one, looked up by its dustbin id. The title
     * item is rebuilt unless this is a live node, and the content is parsed from the stored JSON
     * with defaults for missing keys. A parse error keeps the items read before it. Without
     * network, the loaded content stays hidden behind the error view, whose reload button calls
     * this again. With network, the adapter is attached and the keyboard is shown after 500 ms.
     */
    private void getPostFromDustbin() {
        setLoadViewVisible(true, false, false);

        postSendBean = PostsDaoNew.getInstance(this).query(postSendBean.getDustbinId());

        String topicText = postSendBean.getDes();
        ArrayList<PostSendBean.PostContentBean> postContentBeens = new ArrayList<>();
        //非直播节点，首项为标题
        if(postSendBean.getType() != POST_TYPE_LIVE_NODE_ADD &&
                postSendBean.getType() != POST_TYPE_LIVE_NODE_UPDATE){
            PostSendBean.PostContentBean contentBean = new PostSendBean.PostContentBean();
            contentBean.setcType(-1);
            contentBean.setMsg(postSendBean.getTitle());
            postContentBeens.add(contentBean);
        }
        try {
            if (!TextUtils.isEmpty(topicText)) {
                JSONArray array = new JSONArray(topicText);
                int length = array.length();
                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = array.optJSONObject(i);
                        PostSendBean.PostContentBean pos = new PostSendBean.PostContentBean();
                        pos.setCardId(jsonObject.optInt("cardId"));
                        pos.setcType(jsonObject.optInt("cType"));
                        pos.setMsg(jsonObject.optString("msg"));
                        pos.setLocalPath(jsonObject.optString("localPath"));
                        pos.setDesc(jsonObject.optString("desc"));
                        pos.setWidth(jsonObject.optInt("width"));
                        pos.setHeight(jsonObject.optInt("height"));
                        pos.setCrop(jsonObject.optBoolean("isCrop", false));
                        postContentBeens.add(pos);
                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        postSendBean.setTopicText(postContentBeens);
        setTitleView(postSendBean.getType());
        initEditState();

        if (!NetworkUtils.isNetworkAvailable(this)) {
            setLoadViewVisible(false, true, false);
        }else{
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
     * doInBackground returns null, so onResponse parses the raw reply text itself. A transport
     * failure, an HTTP code outside 200 to 307 or a parse error shows the network error view. A
     * business error needs both "status" and "code" to be non-zero, since optInt gives 0 for a
     * missing key; {"status":1,"code":0} is therefore still treated as success. On a business
     * error the message from "desc", or else "message", is shown and the screen backs out after
     * 800 ms.
     */
    private RequestCallBackHandler callBack = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse entry) {
            return null;
        }

        @Override
        public void onFailure(int statusCode, Exception error) {
            setLoadViewVisible(false, true, false);
        }

        @Override
        public void onResponse(Object result, HttpManager.PCResponse response) {
            int stateCode = response.getCode();
            String json = response.getResponse().trim();
            if (stateCode < 200 || stateCode >= 308 || json == null) {
                setLoadViewVisible(false, true, false);
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.optInt("status") != 0 && jsonObject.optInt("code") != 0) {
                    setLoadViewVisible(false, false, false);
                    String message = jsonObject.optString("desc");
                    if(TextUtils.isEmpty(message)){
                        message = jsonObject.optString("message");
                    }
                    ToastUtils.show(getApplicationContext(), TextUtils.isEmpty(message) ? "请求异常，请返回上一级页面" : message, Toast.LENGTH_SHORT);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            onBackPressed();
                        }
                    }, 800);
                } else {
                    // A "question" or "live" type in the reply overrides the type from the intent
                    // before the header is set. Any other value keeps the existing type.
                    String type = jsonObject.optString("type");
                    if("question".equals(type)){
                        postSendBean.setType(PostSendActivity.POST_TYPE_QUESTION);
                    }else if("live".equals(type)){
                        postSendBean.setType(PostSendActivity.POST_TYPE_LIVE);
                    }
                    setTitleView(postSendBean.getType());

                    ArrayList<PostSendBean.PostContentBean> postContentBeens = new ArrayList<>();
                    //直播节点内容在node中，其余首项为标题
                    if(postSendBean.getType() == POST_TYPE_LIVE_NODE_ADD ||
                            postSendBean.getType() == POST_TYPE_LIVE_NODE_UPDATE){
                        // Live node replies carry their metadata and content under "node" with no
                        // title. Other replies get a title item followed by the "topicText"
                        // entries.
                        JSONObject nodeObj = jsonObject.optJSONObject("node");
                        postSendBean.setCreateAt(nodeObj.optString("createAt"));
                        postSendBean.setCreateBy(nodeObj.optString("createBy"));
                        postSendBean.setLastEditAt(nodeObj.optString("lastEditAt"));
                        postSendBean.setLastEditBy(nodeObj.optString("lastEditBy"));
                        postSendBean.setSeq(nodeObj.optString("seq"));

                        JSONArray array = nodeObj.optJSONArray("content");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            PostSendBean.PostContentBean contentBean = new PostSendBean.PostContentBean();
                            contentBean.setcType(obj.optInt("cType"));
                            contentBean.setCardId(obj.optInt("cardId"));
                            contentBean.setHeight(obj.optInt("height"));
                            contentBean.setWidth(obj.optInt("width"));
                            contentBean.setDesc(obj.optString("desc"));
                            contentBean.setMsg(obj.optString("msg"));
                            postContentBeens.add(contentBean);
                        }
                        postSendBean.setTopicText(postContentBeens);
                    }else {
                        postSendBean.setTitle(jsonObject.optString("title"));
                        PostSendBean.PostContentBean contentBean = new PostSendBean.PostContentBean();
                        contentBean.setcType(-1);
                        contentBean.setMsg(postSendBean.getTitle());
                        postContentBeens.add(contentBean);

                        JSONArray array = jsonObject.optJSONArray("topicText");
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            PostSendBean.PostContentBean item = new PostSendBean.PostContentBean();
                            item.setcType(obj.optInt("cType"));
                            item.setCardId(obj.optInt("cardId"));
                            item.setHeight(obj.optInt("height"));
                            item.setWidth(obj.optInt("width"));
                            item.setDesc(obj.optString("desc"));
                            item.setMsg(obj.optString("msg"));
                            postContentBeens.add(item);
                        }
                        postSendBean.setTopicText(postContentBeens);
                    }

                    // The reply goes through the same normalisation as drafts before the adapter
                    // is attached. The list then scrolls to its last item, and the keyboard is
                    // requested 300 ms later.
                    initEditState();
                    setLoadViewVisible(false, false, false);
                    setPostData();

                    //滚动到末尾
                    linearLayoutManager.scrollToPosition(postSendBean.getTopicText().size() - 1);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toggleSoftInput();
                        }
                    }, 300);
                }
            } catch (Exception e) {
                setLoadViewVisible(false, true, false);
                e.printStackTrace();
            }
        }
    };

    //页面被系统回收时，保存编辑中的数据
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The whole bean, including unsaved edits, is stored under "bean" so the list survives the
        // activity being recreated.
        outState.putSerializable("bean", postSendBean);
        super.onSaveInstanceState(outState);
    }

    /**
     * Runs after onCreate has already rebuilt the screen from the intent, so the saved bean
     * replaces that fresh one. The adapter, if one exists yet, is reset to the saved list.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        PostSendBean bean = (PostSendBean)savedInstanceState.getSerializable("bean");
        if(bean != null){
            postSendBean = bean;
            if(postSendAdapter != null){
                postSendAdapter.resetData(postSendBean.getTopicText());
            }
        }
    }
}
