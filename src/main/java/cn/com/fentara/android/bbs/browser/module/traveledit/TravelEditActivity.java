/*
 * Drives a block-based post editor whose body is postBean's topic-text list. Entry 0 is the title
 * block, and the other entries are subtitle, text, image and video blocks that TravelEditAdapter
 * renders and that an ItemTouchHelper lets the user reorder. onCreate copies the intent into
 * postBean and fills the list from one of three sources: the local draft store
 * (getPostFromDustbin), a server fetch parsed by callBack, or initShowData's title block for a new
 * post. Every path then ends in setPostData, which builds the adapter. Picker, camera and crop
 * results return through onActivityResult and splice blocks in after travelOptPosition. savePost
 * turns blocks and trip details into JSON strings for the draft DAO, a 30-second timer calls it
 * while content exists, and send validates the post before handing postBean to
 * BbsPostAsyncService.
 */
package cn.com.fentara.android.bbs.browser.module.traveledit;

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
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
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
import cn.com.fentara.android.bbs.browser.module.model.TravelCity;
import cn.com.fentara.android.bbs.browser.module.postedit.PostSendBean;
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
import cn.com.fentara.android.bbs.common.widget.helper.OnTravelOptListener;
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
 * Receives header and emoji-bar clicks, the adapter's block callbacks (drag start and stop, add,
 * rotate, field touch) and ResizeLayout size changes, which it uses to tell when the soft keyboard
 * opens or closes.
 */
public class TravelEditActivity extends FragmentActivity implements View.OnClickListener, OnTravelOptListener, ResizeLayout.OnResizeListener {
    private BbsRecyclerView travelEditView;
    private LinearLayoutManager linearLayoutManager;
    private TravelEditAdapter travelEditAdapter;
    private ItemTouchHelper mItemTouchHelper;
    private TextView sendView;
    private TextView saveView;
    private ImageView backView;
    private CustomException loadView;
    /**
     * The one model edited here. Its topic-text list backs the adapter, so every change to the
     * list is followed by a notify call. getPostFromDustbin and onRestoreInstanceState replace the
     * object outright.
     */
    private PostSendBean postBean;

    /**
     * Adapter position of the row whose add menu was used. New blocks go in at travelOptPosition +
     * 1, and it is reset to 0 after each insertion, so a later insertion with no add tap lands
     * right after the title.
     */
    private int travelOptPosition = 0;

    private static final String JPEG = ".jpg";
    private static final String PNG = ".png";
    /**
     * Request codes for the camera permission, the trip-info screen and the cover picker.
     * onRequestPermissionsResult and onActivityResult match on these values.
     */
    public static final int POST_TAKE_PHOTO_PERMISSION_REQUEST = 49;
    public static final int TRAVEL_EDIT_INFO_REQUEST = 65;
    public static final int TRAVEL_EDIT_COVER_REQUEST = 81;

    private NormalDialog mSavePostDialog = null;
    private NormalDialog mDustbinDialog = null;
    private NormalDialog mPhotoChooseDialog = null;

    private Dialog permissiondialog;

    /**
     * Drafts for this forum found at startup. Each one is written back with its tip flag set
     * before the draft dialog is offered.
     */
    private ArrayList<PostSendBean> draftBeans;

    //记录期望启动发帖界面的来源界面类型
    private int mFromActivity;
    public static final int MAX_CONTENT_LIMIT = 50;
    /**
     * Passed to the album picker as its maxSize, together with the current non-GIF image count.
     */
    public static final int MAX_IMAGE_LIMIT = 120;
    public static final int MAX_SECTITLE_LIMIT = 50;
    public static final int POST_TYPE_NORMAL = 0;
    private int currentImgSize;
    private String photoName;
    /**
     * Output URI of the current camera capture. onSaveInstanceState does not keep it, so
     * onActivityResult rebuilds a path when it is null.
     */
    private Uri fileUri;
    private PostExpressionAdapter mExpressionAdapter;
    /**
     * Gates the auto-save loop. onBackPressed and onDestroy set it, and onResume clears it.
     */
    boolean stop = false;
    /**
     * Static, so every instance of this activity shares the emoji-panel state. onBackPressed
     * clears it so that the next editor starts with the panel closed.
     */
    public static boolean isExpressionOpen;
    private ViewPager mExpressionViewPager;
    private ViewPagerPointIndicator mViewPagerIndicator;
    private List<PostExpression> mExpressions;
    private CheckedTextView mExpressionBtn;
    private RelativeLayout expressionLayout;
    private ImageView keyBordCloseBtn;
    private LinearLayout recentExpression;
    private LinearLayout carExpression;
    private LinearLayout safeExpression;
    private LinearLayout delExpression;
    private RelativeLayout mExpressionLayout;
    /*当前普通发帖使用的EditText实例*/
    private EditText mCurrentContentEt;
    private RelativeLayout keyBorkLayout;
    /**
     * Page counts of the two emoji groups that follow page 0. Pages 1 to countSafe form the first
     * group and the pages after them the second; onPageSelected uses both counts to size the dot
     * indicator.
     */
    private int countSafe = 6;
    private int countCar = 3;
    private static final int SHOW_EXPRESSION = 1;
    private static final int HIDE_EXPRESSION = 2;
    /**
     * Recently used emojis, newest first, mirrored to preferences as JSON. A click caps the list
     * at 20 entries; readEmotionDraft loads at most 18.
     */
    private ArrayList<PostExpression> emotionDraft = new ArrayList<PostExpression>();
    /**
     * Magnitude of the last root-layout height change. initConfig seeds it with 220dp in pixels,
     * so it is already positive before the first resize.
     */
    private int keyBoardHeigh = 0;
    private boolean isKeyBoardOpened = false;
    private ResizeLayout rootLayout = null;

    /**
     * Posts the auto-save runnable. onDestroy sets it to null, and autoSaveDraft stops scheduling
     * once it sees null.
     */
    Handler timeHandler;

    @Override
    public void OnResize(int dw, int dh, int oldw, int oldh) {
        int change = dh - oldh;
        keyBoardHeigh = Math.abs(change);
        if ((oldh - dh) > 200){//软键盘显示
            isKeyBoardOpened = true;
            keyBorkLayout.setVisibility(View.VISIBLE);
            SettingSaveUtil.saveKeyBoardHeight(this, keyBoardHeigh);
        } else if (change > 200) {
            isKeyBoardOpened = false;
            if (!isExpressionOpen) {
                hideSoftInput();
                keyBorkLayout.setVisibility(View.GONE);
                if (mCurrentContentEt != null) {
                    mCurrentContentEt.clearFocus();
                    mCurrentContentEt = null;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A window feature has to be requested before the content view is set, so this call comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lib_travel_edit_activity);
        // initConfig starts the auto-save timer, so the first content check runs 30 seconds after
        // creation.
        initConfig();
        initView();

        registerListener();

        // Created before initIntent, which writes the intent extras into it.
        postBean = new PostSendBean();

        initIntent();

        // Runs after initIntent so that the forum id is already set for the lookup.
        draftBeans = PostsDaoNew.getInstance(this).queryByForumId(5, postBean.getForumId());
        // Draft handling runs only when drafts exist and mFromActivity is 0, 2, 5, 10 or 11. The
        // != 1 test is already covered by that list.
        if (draftBeans != null && draftBeans.size() > 0 && mFromActivity != 1 &&
                (mFromActivity == POST_TYPE_NORMAL || mFromActivity == 2 || mFromActivity == 10
                        || mFromActivity == 11 || mFromActivity == 5)) {//进入草稿箱时或查看草稿时不用对本地草稿处理
            /*检查是否有发帖失败的帖子*/
            int size = draftBeans.size();
            for (int i = 0; i < size; i++) {
                PostSendBean draftBean = draftBeans.get(i);
                draftBean.setShowTip(1);
                PostsDaoNew.getInstance(this).insertIfNotExist(draftBean);
            }
            // The dialog is shown only while BbsPostAsyncService reports a from-activity of -1.
            if (BbsPostAsyncService.getFromActivity() == -1) {
                showDustbinDialog();
            }
        }
        // Chooses where the body comes from: 1 loads a local draft, 3 or 4 fetch an existing post
        // from the server, and any other value starts a new post with a title block only.
        if (mFromActivity == 1) {
            getPostFromDustbin();
        } else if (mFromActivity == 3 || mFromActivity == 4) {
            // When a draft row already exists for this topic, its id is taken over. savePost then
            // keeps that id instead of adopting a new one.
            int dustbinId = PostsDaoNew.getInstance(this).getDustbinIdByTopicId(postBean.getTopicId());
            if (dustbinId > -1) {
                postBean.setDustbinId(dustbinId);
            }
            postBean.setSendType(1);
            // The list stays hidden behind the loading view until callBack builds the adapter.
            setLoadViewVisible(true, false, false);
            UploadService.getPostContent(this, postBean.getForumId(), postBean.getTopicId(), postBean.getFloorId(), callBack);
        } else {
            postBean.setSendType(5);
            initShowData();
            setPostData();
        }

        // On success with LibEnv.hadBind equal to 0, opens BbsValidateActivity under request code
        // 112, and onActivityResult decides whether the editor survives. Failures are ignored.
        PostValidateUtils.bind(this, new PostValidateUtils.PostSwitchResult() {
            @Override
            public void onSuccess() {
                if (LibEnv.hadBind == 0) {
                    Intent bindphoneIntent = new Intent(TravelEditActivity.this, BbsValidateActivity.class);
                    startActivityForResult(bindphoneIntent, 112);
                }
            }

            @Override
            public void onFailure(int code, String msg) {

            }
        });
    }

    /**
     * 展示数据
     */
    private void initShowData(){
        // Keeps the title block at index 0. A non-empty list gets a title block inserted in front;
        // otherwise a one-item list holding the title is appended.
        if(postBean == null){
            return;
        }

        if(postBean.getTopicText() != null && postBean.getTopicText().size() > 0){//修改
            PostSendBean.PostContentBean beanTitle = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_TITLE);
            beanTitle.setMsg(postBean.getTitle());
            postBean.getTopicText().add(0,beanTitle);
        }else {//新建
            ArrayList<PostSendBean.PostContentBean> travelDatas = new ArrayList<>();
            PostSendBean.PostContentBean beanTitle = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_TITLE);
            beanTitle.setMsg(postBean.getTitle());
            travelDatas.add(beanTitle);

            postBean.getTopicText().addAll(travelDatas);
        }
    }

    /**
     * 初始化数据
     *
     */
    private void setPostData(){
        //对跟贴实体对象进行初始化
        travelEditAdapter = new TravelEditAdapter(this, postBean, this);
        // Every load path calls this only once the topic-text list is complete, because the
        // adapter receives postBean here. Each call makes a new layout manager and adapter.
        linearLayoutManager = new LinearLayoutManager(this);
        travelEditView.setLayoutManager(linearLayoutManager);
        travelEditView.setAdapter(travelEditAdapter);


        // Wraps the adapter in the drag callback. onStartDrag later calls
        // mItemTouchHelper.startDrag on the holder being moved.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(travelEditAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(travelEditView);
    }

    /**
     * 初始化intent
     */
    private void initIntent(){
        // Extras with no default fall back to the Bundle defaults: null for strings and 0 for
        // fromActivity. A missing fromActivity therefore takes the new-post path and the draft
        // check.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            postBean.setForumId(bundle.getString("bbsId"));
            postBean.setForumName(bundle.getString("bbsName"));
            postBean.setTopicId(bundle.getString("postId", null));
            postBean.setFloorId(bundle.getString("floorId"));
            postBean.setDustbinId(bundle.getInt("dustbinId", -1));
            postBean.setCarSerialId(bundle.getString("carSerialId", null));
            mFromActivity = bundle.getInt("fromActivity");
            postBean.setType(5);
            // When an existing draft is opened, its id is removed from the pipe-separated
            // fail_drafts_ids preference. Example: stored "3|7|" with dustbinId 7 splits to
            // ["3","7"] and is rewritten as "3|".
            if (postBean.getDustbinId() != -1) {
                String failDraftsId = PreferencesUtils.getPreference(this, "FailDrafts", "fail_drafts_ids", "");
                String[] idItems = failDraftsId.split("\\|");
                String resultIds = "";
                for (String idItem : idItems) {
                    if (!idItem.equals(postBean.getDustbinId() + "")) {
                        resultIds = (resultIds + idItem + "|");
                    }
                }
                PreferencesUtils.setPreferences(TravelEditActivity.this, "FailDrafts", "fail_drafts_ids", resultIds);
            }
        }
    }

    /**
     * 页面初始化数据
     */
    private void initConfig(){
        // The Handler must exist before autoSaveDraft runs, since autoSaveDraft does nothing while
        // timeHandler is null.
        timeHandler = new Handler();
        autoSaveDraft();
        // Default keyboard height of 220dp converted to pixels, used until OnResize measures a
        // real one.
        keyBoardHeigh = DisplayUtils.convertDIP2PX(this, 220);
    }

    /**
     * 初始化view
     */
    private void initView(){
        backView = (ImageView) findViewById(R.id.travel_top_left);
        sendView = (TextView) findViewById(R.id.travel_top_send);
        saveView = (TextView) findViewById(R.id.travel_top_save);
        travelEditView = (BbsRecyclerView) findViewById(R.id.travel_edit_view);
        loadView = (CustomException) findViewById(R.id.exceptionView);
        rootLayout = (ResizeLayout) findViewById(R.id.travel_resize_layout);
        expressionLayout = (RelativeLayout) findViewById(R.id.lib_travel_bottom_express_layout);
        keyBordCloseBtn = (ImageView) findViewById(R.id.lib_travel_bottom_close);
        keyBorkLayout = (RelativeLayout) findViewById(R.id.travel_buttom_layout);
        recentExpression = (LinearLayout) findViewById(R.id.ll_post_expression_recent);
        carExpression = (LinearLayout) findViewById(R.id.ll_post_expression_car);
        safeExpression = (LinearLayout) findViewById(R.id.ll_post_expression_safe);
        delExpression = (LinearLayout) findViewById(R.id.ll_post_expression_del);
        if (loadView != null) {
            loadView.setWhiteMode();
        }
        // Retry repeats the load: the local draft when mFromActivity is 1, otherwise a server
        // fetch of the post.
        loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                if (mFromActivity == 1) {
                    getPostFromDustbin();
                } else {
                    setLoadViewVisible(true, false, false);
                    UploadService.getPostContent(TravelEditActivity.this, postBean.getForumId(), postBean.getTopicId(), postBean.getFloorId(), callBack);
                }
            }
        });
        // Looks up the emoji views here, before registerListener attaches click handlers to the
        // emoji bar.
        initExpressionViews();
    }

    /**
     * 根据state值设置loadView显示状态
     *
     * @param loading
     * @param exception
     * @param noData
     */
    private void setLoadViewVisible(boolean loading, boolean exception, boolean noData) {
        // The flags are checked in the order loading, exception, noData. Any of them hides the
        // list, disables send and closes the keyboard; only all three false shows the list and
        // enables send. loaded() resets the view before the new state is applied, and nothing
        // happens when loadView is null.
        if (loadView != null) {
            loadView.loaded();
            if (loading) {
                loadView.loading();
                sendView.setClickable(false);
                travelEditView.setVisibility(View.INVISIBLE);
                hideSoftInput();
            } else if (exception) {
                loadView.getExceptionView().setVisibility(View.VISIBLE);
                loadView.setNetworkException();
                sendView.setClickable(false);
                travelEditView.setVisibility(View.INVISIBLE);
                hideSoftInput();
            } else if (noData) {
                loadView.getExceptionView().setVisibility(View.VISIBLE);
                loadView.setNoDataDefaultHit();
                sendView.setClickable(false);
                travelEditView.setVisibility(View.INVISIBLE);
                hideSoftInput();
            } else {
                sendView.setClickable(true);
                travelEditView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 注册事件
     */
    private void registerListener(){
        backView.setOnClickListener(this);
        sendView.setOnClickListener(this);
        saveView.setOnClickListener(this);
        expressionLayout.setOnClickListener(this);
        keyBordCloseBtn.setOnClickListener(this);
        recentExpression.setOnClickListener(this);
        carExpression.setOnClickListener(this);
        safeExpression.setOnClickListener(this);
        delExpression.setOnClickListener(this);
        rootLayout.setOnResizeListener(this);

        // A move gesture closes the keyboard, hides the bottom bar and drops the focused field.
        // Returning false leaves the event to the RecyclerView so scrolling still works.
        travelEditView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    hideSoftInput();
                    keyBorkLayout.setVisibility(View.GONE);
                    if (mCurrentContentEt != null) {
                        mCurrentContentEt.clearFocus();
                        mCurrentContentEt = null;
                    }
                }
                return false;
            }
        });
    }

    /**
     * 开始拖拽
     *
     * @param holder
     * @param position
     * @param OnEditTouch
     * @return
     */
    @Override
    public boolean onStartDrag(RecyclerView.ViewHolder holder, int position, boolean OnEditTouch) {
        // The bottom bar is visible while the keyboard is up, so no drag starts then. Returning
        // false tells the adapter the drag was refused.
        if(keyBorkLayout.getVisibility() == View.VISIBLE){//键盘拉起状态，禁止拖动
            return false;
        }
        hideSoftInput();
        keyBorkLayout.setVisibility(View.GONE);
        try {
            // Puts the adapter into dragging mode before the holder's layouts are swapped and the
            // neighbouring ranges below are rebound.
            travelEditAdapter.setDraging(true);
            if (holder instanceof TravelEditAdapter.TravelImageViewHolder) {
                ((TravelEditAdapter.TravelImageViewHolder) holder).itemLayout.setVisibility(View.GONE);
                ((TravelEditAdapter.TravelImageViewHolder) holder).dragLayout.setVisibility(View.VISIBLE);
                // Video blocks show an extra tag in their drag layout. The check reads the model
                // at the holder's adapter position.
                if (postBean.getTopicText().get(holder.getAdapterPosition()).getcType() == PostSendBean.PostContentBean.CTYPE_VIDEO) {
                    ((TravelEditAdapter.TravelImageViewHolder) holder).dragVideoTag.setVisibility(View.VISIBLE);
                } else {
                    ((TravelEditAdapter.TravelImageViewHolder) holder).dragVideoTag.setVisibility(View.GONE);
                }
            } else if (holder instanceof TravelEditAdapter.TravelSecTitleViewHolder) {
                ((TravelEditAdapter.TravelSecTitleViewHolder) holder).secTitleLayout.setVisibility(View.GONE);
                ((TravelEditAdapter.TravelSecTitleViewHolder) holder).dragLayout.setVisibility(View.VISIBLE);
            } else if (holder instanceof TravelEditAdapter.TravelContentViewHolder) {
                // For text blocks, whether the list intercepts touches follows OnEditTouch as
                // passed in by the adapter.
                travelEditView.setInteceptTouch(OnEditTouch);
                ((TravelEditAdapter.TravelContentViewHolder) holder).contentLayout.setVisibility(View.GONE);
                ((TravelEditAdapter.TravelContentViewHolder) holder).dragLayout.setVisibility(View.VISIBLE);
            }

            // Scrolls the list by 40dp minus the position value the adapter supplies. Example:
            // position 300 with 40dp equal to 120px scrolls by -180.
            travelEditView.scrollBy(0, -position + DisplayUtils.convertDIP2PX(this, 40));
            int startPosition = holder.getAdapterPosition();
            int travelPosition = linearLayoutManager.findFirstVisibleItemPosition();
            //对position之后的5项内容进行重绘，避免拖动时错乱
            travelEditAdapter.notifyItemRangeChanged(startPosition + 1, 5);
            // Also rebinds the visible rows above the dragged one. Example: first visible row 3
            // and start 8 rebind positions 3 to 7.
            if(travelPosition < startPosition) {
                travelEditAdapter.notifyItemRangeChanged(travelPosition, startPosition - travelPosition);
            }
            mItemTouchHelper.startDrag(holder);
            // The drag hint shows only until its saved flag is set. Its offset is the item's
            // vertical centre minus 70dp minus half the screen height.
            if(!SettingSaveUtil.getTravelDrag(this)){
                ToastUtils.showAtPosition(this, "上下拖动可调整模块排序", (holder.itemView.getTop() + holder.itemView.getBottom()) / 2
                        - DisplayUtils.convertDIP2PX(this, 70) - LibEnv.screenHeight / 2);
                SettingSaveUtil.saveTravelDrag(this);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void onStopDrag(RecyclerView.ViewHolder holder, int lastPosition) {
        // After 200ms, rebinds the whole list so every row leaves its drag layout, then scrolls to
        // where the block was dropped.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                travelEditAdapter.notifyDataSetChanged();
                travelEditView.scrollToPosition(lastPosition);
            }
        },200);
    }

    @Override
    public void onImageRotateClick(RecyclerView.ViewHolder holder, PostSendBean.PostContentBean content) {
        // Opens the crop screen for the tapped image. A local file path is used when present;
        // otherwise msg is parsed as a URI, which for fetched posts is the server image URL. The
        // layout position goes along so the result replaces this block.
        int imagePositon = holder.getLayoutPosition();
        Uri imageUri;
        if(!TextUtils.isEmpty(content.getLocalPath())){
            imageUri = Uri.fromFile(new File(content.getLocalPath()));
        }else {
            imageUri = Uri.parse(content.getMsg());
        }
        startPhotoZoom(imageUri, imagePositon);
    }
    @Override
    protected void onResume() {
        // Reports a page event and clears stop.
        super.onResume();
        Mofang.onExtEvent(this, LibConfig.BBS_SEND_TRAVEL, "page", null, 0, null, null, null);
        stop = false;
        // When a field was focused before the pause and the emoji panel is open, the keyboard is
        // hidden now and again after 100ms, plus once more 300ms later if it was open, so it does
        // not sit over the panel. When the panel is shut, the bottom bar is shown again.
        if(mCurrentContentEt != null){
            if(isExpressionOpen){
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
            }else {
                keyBorkLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 编辑页每隔30s自动保存一次帖子正文
     */
    private void autoSaveDraft() {
        // Each run re-posts itself, giving a content check every 30 seconds for as long as stop
        // stays false and the handler exists. A draft row is written only when checkPostDraft
        // finds a cover or a non-blank block.
        if (timeHandler != null) {
            timeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!stop) {
                        if (checkPostDraft()) {
                            savePost();
                        }
                        autoSaveDraft();
                    }
                }
            }, 30 * 1000);
        }
    }
    @Override
    protected void onDestroy() {
        // Setting stop turns any pending auto-save runnable into a no-op, and the null handler
        // prevents further scheduling.
        super.onDestroy();
        stop = true;
        timeHandler = null;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.travel_top_left) {
            onBackPressed();
        } else if (i == R.id.travel_top_send) {
            send();
        } else if (i == R.id.travel_top_save) {
            // Saves only when there is content. savePost returns the draft id, and a value below 0
            // is reported to the user as a failed save.
            if(checkPostDraft()){
                long draftId = savePost();
                if (draftId > -1) {
                    ToastUtils.show(this,"游记已保存至草稿箱",Toast.LENGTH_SHORT);
                } else {
                    ToastUtils.show(this,"游记保存草稿失败",Toast.LENGTH_SHORT);
                }
            }else {
                ToastUtils.show(this,"请先输入内容",Toast.LENGTH_SHORT);
            }
        } else if (i == R.id.lib_travel_bottom_express_layout) {
            inputEmoji();
        } else if (i == R.id.lib_travel_bottom_close) {
            // The close button shuts the emoji panel as well as the keyboard and unchecks the
            // emoji toggle.
            if (isExpressionOpen) {
                mExpressionBtn.setChecked(false);
                isExpressionOpen = false;
                mExpressionLayout.setVisibility(View.GONE);
            }
            hideSoftInput();
            keyBorkLayout.setVisibility(View.GONE);
        } else if (i == R.id.ll_post_expression_recent) {
            Mofang.onExtEvent(this,
                    LibConfig.POST_SEND_EMOTION_RECENT, "event", null, 0, null, null, null);
            // Tab pages: 0 is the recent page, 1 is the first page of the first group, and 7 is
            // the first page after its countSafe (6) pages.
            mExpressionViewPager.setCurrentItem(0);
        } else if (i == R.id.ll_post_expression_safe) {
            Mofang.onExtEvent(this,
                    LibConfig.POST_SEND_EMOTION_SAFE_ORANGE, "event", null, 0, null, null, null);
            mExpressionViewPager.setCurrentItem(1);
        } else if (i == R.id.ll_post_expression_car) {
            Mofang.onExtEvent(this,
                    LibConfig.POST_SEND_EMOTION_CAR, "event", null, 0, null, null, null);
            mExpressionViewPager.setCurrentItem(7);
        } else if (i == R.id.ll_post_expression_del) {
            Mofang.onExtEvent(this,
                    LibConfig.POST_SEND_EMOTION_DEL, "event", null, 0, null, null, null);
            // Deletes by sending a synthetic DEL key-down to the focused field. Nothing happens
            // when no field is focused.
            if (mCurrentContentEt != null) {
                mCurrentContentEt.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        }
    }

    /**
     * 跳转到相册
     */
    private void album() {
        Mofang.onExtEvent(this, LibConfig.TRAVEL_IMAGE_ADD_ALBUM, "event", null, 0, null, null, null);
        // Passes the current non-GIF image count along with the 120 limit so the picker can cap
        // the selection. The picked images come back under request code 0.
        currentImgSize = postBean.getImageWithoutGIFCount();
        Intent intent = new Intent(this, PhotoShowActivity.class);
        intent.putExtra("currentSize", currentImgSize);
        intent.putExtra("maxSize", MAX_IMAGE_LIMIT);
        startActivityForResult(intent, 0);
        overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);

    }

    /**
     * 启动拍照
     */
    private void takePhoto() {
        Mofang.onExtEvent(this, LibConfig.TRAVEL_IMAGE_ADD_TAKE_PHOTO, "event", null, 0, null, null, null);
        // The current time in milliseconds becomes the file name inside the crop directory.
        photoName = String.valueOf(new Date().getTime());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("autofocus", true);
        intent.putExtra("fullScreen", false);

        if (Build.VERSION.SDK_INT >= 24) {
            fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", CropPhotoUtils.getOutputMediaFile(LibEnv.cropFileDir, photoName));
        } else {
            fileUri = CropPhotoUtils.getOutputMediaFileUri(LibEnv.cropFileDir, photoName);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        // The capture returns under request code 100.
        startActivityForResult(intent, 100);

    }

    /**
     * 检测摄像头权限并获取
     *
     * @return
     */
    private boolean checkCamaraPermission() {
        // Returns true only when both camera and external-storage write are already granted.
        // Otherwise it shows a toast and a dialog whose confirm button requests both under code
        // 49, and returns false so the caller does not start the camera yet.
        boolean isBool = false;
        int cameraRes = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int writeRes = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (cameraRes == PackageManager.PERMISSION_GRANTED && writeRes == PackageManager.PERMISSION_GRANTED) {
            isBool = true;
        } else {
            ToastUtils.show(getApplicationContext(), "请开启应用拍照权限", Toast.LENGTH_SHORT);
            permissiondialog = DialogUtils.showPermissionDialog(this, false, 2, 1, new RequestPermissionDialog.callBack() {
                @Override
                public void cancel() {
                    permissiondialog.dismiss();
                }

                @Override
                public void yes() {
                    permissiondialog.dismiss();
                    String[] permissions = new String[]{
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                    };
                    ActivityCompat.requestPermissions(TravelEditActivity.this, permissions, POST_TAKE_PHOTO_PERMISSION_REQUEST);
                }
            });
        }
        return isBool;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == POST_TAKE_PHOTO_PERMISSION_REQUEST) {
            // Results are read by index in the order they were requested: camera at 0, storage at
            // 1. Fewer than two results count as denied, and granting both starts the camera
            // directly.
            boolean cameraJuri = grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writeJuri = grantResults.length > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED;
            if (cameraJuri && writeJuri) {
                takePhoto();
            } else {
                ToastUtils.show(getApplicationContext(), "请开启应用拍照相应权限", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * 拍照后启动裁剪
     *
     * @param path
     * @param fileName
     * @param requestCode
     */
    private void startPhotoCrop(Uri path, String fileName, int requestCode) {
        // Runs the crop pre-step, then opens CropActivity flagged as a camera capture, so its
        // result under code 2 becomes a new block instead of replacing one. photoName is
        // overwritten with the URI's last segment, and any failure is only logged.
        try {
            CropPhotoUtils.preCrop(this, path, fileName);
            //camera
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("image_uri", path);
            photoName = path.getLastPathSegment();
            intent.putExtra("path", LibEnv.cropFileDir.getPath());
            intent.putExtra("name", photoName);
            intent.putExtra(CropPhotoUtils.CROP_RECT_KEY, false);
            intent.putExtra("crop_is_take_photo", true);

            startActivityForResult(intent, requestCode);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts one image block per picked item directly after travelOptPosition, in pick order.
     * Example: travelOptPosition 3 and two images put the new blocks at positions 4 and 5.
     */
    private void addPhotosToEditData(ArrayList<ImageItem> images) {
        if (images == null || images.size() <= 0) {
            return;
        }

        ArrayList<PostSendBean.PostContentBean> beans = new ArrayList<>();
        for(ImageItem imageItem:images){
            PostSendBean.PostContentBean bean = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_IMAGE);
            bean.setLocalPath(imageItem.imagePath);
            beans.add(bean);
        }
        postBean.getTopicText().addAll(travelOptPosition + 1, beans);
        travelEditAdapter.notifyDataSetChanged();
        // Scrolls to the last new block when the last visible row is fewer than 2 rows past the
        // insert point, or no more rows past it than images added. Example: last visible 5, insert
        // point 3 and two images give 2 <= 2, so it scrolls to 5.
        if(linearLayoutManager.findLastVisibleItemPosition() - travelOptPosition < 2
                || linearLayoutManager.findLastVisibleItemPosition() - travelOptPosition <= beans.size()){
            travelEditView.scrollToPosition(travelOptPosition + beans.size());
        }
        // Reset so that an insertion with no add tap goes right after the title.
        travelOptPosition = 0;
    }

    /**
     * 编辑图片
     *
     * @param path
     */
    public void startPhotoZoom(Uri path, int imagePosition) {
        // Used to edit an existing image. Passing crop_is_take_photo false with
        // crop_image_position makes readCropImage overwrite the block at that position, and the
        // request code 2 result goes to the same handler as camera crops.
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra("image_uri", path);
        String fileName = path.getLastPathSegment();
        intent.putExtra("path", LibEnv.cropFileDir.getPath());
        intent.putExtra("name", fileName);
        intent.putExtra(CropPhotoUtils.CROP_RECT_KEY, false);
        intent.putExtra("duplication", 0);
        intent.putExtra("crop_image_position", imagePosition);
        intent.putExtra("crop_is_take_photo", false);
        startActivityForResult(intent, 2);
    }

    /**
     * 解析裁剪后图片url
     *
     * @param data
     */
    private void readCropImage(Intent data) {
        // Returns early when there is no data or no path. Appends .jpg when the path ends in
        // neither .jpg nor .png, compared in lower case: "/x/abc" becomes "/x/abc.jpg" while
        // "/x/A.PNG" stays as it is.
        if (data == null) {
            return;
        }
        String path = data.getStringExtra("path");
        if (TextUtils.isEmpty(path)) {
            return;
        }
        String pathLower = path.toLowerCase();

        if (pathLower.endsWith(JPEG) || pathLower.endsWith(PNG)) {
            notifyCropImage(path, data.getIntExtra("crop_image_position", -1), data.getBooleanExtra("crop_is_take_photo", false));
        } else {
            notifyCropImage(path + JPEG, data.getIntExtra("crop_image_position", -1), data.getBooleanExtra("crop_is_take_photo", false));
        }
    }


    /**
     * 通知adapter更新数据
     *
     * @param localPath
     */
    private void notifyCropImage(String localPath, int imagePosition, boolean isTakePhoto) {
        // A camera result inserts a new image block after travelOptPosition and then resets it. An
        // edit result replaces the local path of the block at imagePosition and clears its msg.
        // Edit results with an empty path or position -1 are dropped.
        if (isTakePhoto) {
            PostSendBean.PostContentBean bean = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_IMAGE);
            bean.setLocalPath(localPath);
            postBean.getTopicText().add(travelOptPosition + 1, bean);
            travelEditAdapter.notifyDataSetChanged();
            // Scrolls to the new block only when the last visible row is fewer than 2 rows past
            // the insert point.
            if(linearLayoutManager.findLastVisibleItemPosition() - travelOptPosition < 2) {
                travelEditView.scrollToPosition(travelOptPosition + 1);
            }
            travelOptPosition = 0;

        }else {
            if (TextUtils.isEmpty(localPath) || imagePosition < 0) {
                return;
            }
            PostSendBean.PostContentBean bean = postBean.getTopicText().get(imagePosition);
            bean.setLocalPath(localPath);
            bean.setMsg("");
            postBean.getTopicText().set(imagePosition, bean);
            travelEditAdapter.notifyItemChanged(imagePosition);
        }
    }

    /**
     * 收起输入法
     */
    private void hideSoftInput() {
        // Uses the decor view's window token so the call works whichever field holds focus.
        // HIDE_NOT_ALWAYS leaves alone a keyboard that was shown with SHOW_FORCED.
        final InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Code 100 is the camera capture. On success the photo goes to the crop screen under code
        // 2, and any failure shows a retry toast.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                try {
                    Uri imagePath = fileUri;
                    // fileUri is lost if the activity was recreated, so a path is rebuilt from
                    // CropPhotoUtils' photo directory and name, using the same API-24 FileProvider
                    // rule as takePhoto.
                    if (imagePath == null) {
                        if (Build.VERSION.SDK_INT >= 24) {
                            imagePath = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(CropPhotoUtils.getPhotoFileDir().getPath() + File.separator + CropPhotoUtils.getPhotoFileName()));
                        } else {
                            imagePath = Uri.fromFile(new File(CropPhotoUtils.getPhotoFileDir().getPath() + File.separator + CropPhotoUtils.getPhotoFileName()));
                        }
                    }
                    String fileName = CropPhotoUtils.getUriString(this, imagePath);
                    startPhotoCrop(imagePath, fileName, 2);
                } catch (Exception e) {
                    ToastUtils.show(this, "添加拍照失败,请稍后重试", 3000);
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 2) {
            if (intent != null) {
                readCropImage(intent);
            }
        } else if (requestCode == 0) {
            if (intent != null) {
                try {
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra("selectedImageList");
                    addPhotosToEditData(images);
                } catch (Exception e) {
                    ToastUtils.show(this, "添加图片失败,请重新选择相片", Toast.LENGTH_SHORT);
                }
            }
        } else if(requestCode == 112){
            if(intent != null){
                int bindphone = intent.getIntExtra("bindphone", -1);
                if(resultCode != 113 || bindphone == 1){
                    return;
                }
                finish();
            }else {
                finish();
            }
        }else if(requestCode == TRAVEL_EDIT_INFO_REQUEST){
            if(resultCode == RESULT_OK){
                postBean.setTravelInfoDate(intent.getStringExtra("infoDate"));
                postBean.setTravelInfoSpend(intent.getStringExtra("infoSpend"));
                postBean.setDays(intent.getStringExtra("infoDays"));
                postBean.setTravelInfoTypes((ArrayList<TravelTypeBean.DataArrayBean>)intent.getSerializableExtra("infoTypes"));
                postBean.setDestination(intent.getStringExtra("infoAddress"));
                if(intent.hasExtra("citys")){
                    ArrayList<TravelCity> citys = (ArrayList<TravelCity>)intent.getSerializableExtra("citys");
                    postBean.setCitys(citys);
                }
                postBean.setAttribution(intent.getStringExtra("attribution"));
                postBean.setTravelType(intent.getIntExtra("travelType", 0));
                travelEditAdapter.notifyItemChanged(0);
            }
        }else if(requestCode == TRAVEL_EDIT_COVER_REQUEST){
            // A picked cover goes to uploadTravelCover; a cancelled pick does nothing.
            if(resultCode == RESULT_OK){
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) intent.getSerializableExtra("selectedImageList");
                uploadTravelCover(images);
            }
        }
    }

    /**
     * 上传封面照片
     * @param covers
     */
    private void uploadTravelCover(ArrayList<ImageItem> covers){
        // Only the first selected image is used. Row 0 shows a loading state until the upload
        // finishes, and both callbacks switch to the UI thread before touching the model and
        // adapter.
        if(covers == null || covers.size() == 0){
            return;
        }
        travelEditAdapter.setIsCoverLoading(true);
        travelEditAdapter.notifyItemChanged(0);
        ImageItem imageItem = covers.get(0);
        // The suffix check ignores case.
        if(imageItem.imagePath.toLowerCase().endsWith(".gif")){
            ToastUtils.show(this,"封面图请上传静态图片",Toast.LENGTH_SHORT);
            travelEditAdapter.setIsCoverLoading(false);
            travelEditAdapter.notifyItemChanged(0);
            return;
        }
        UploadService.uploadPhoto(this, imageItem.imagePath, new UploadService.UploadServiceListener() {
            @Override
            public void onUploadSuccess(int position, final JSONObject resObj) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The uploaded image fills both the cover and the original-cover fields,
                        // with the same URL and size.
                        postBean.setTravelInfoCover(resObj.optString("url"));
                        postBean.setTravelInfoCoverWidth(resObj.optInt("width"));
                        postBean.setTravelInfoCoverHeight(resObj.optInt("height"));
                        postBean.setTravelInfoCoverOri(resObj.optString("url"));
                        postBean.setTravelInfoCoverOriWidth(resObj.optInt("width"));
                        postBean.setTravelInfoCoverOriHeight(resObj.optInt("height"));
                        travelEditAdapter.setIsCoverLoading(false);
                        travelEditAdapter.notifyItemChanged(0);
                    }
                });
            }

            @Override
            public void onUploadFail(int position) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        travelEditAdapter.setIsCoverLoading(false);
                        travelEditAdapter.notifyItemChanged(0);
                        ToastUtils.show(TravelEditActivity.this,"图片上传失败",Toast.LENGTH_SHORT);
                    }
                });
            }
        });
    }

    /**
     * Handles the server fetch of an existing post for editing. doInBackground returns null, so
     * onResponse parses the raw body on its own.
     */
    private RequestCallBackHandler callBack = new RequestCallBackHandler() {

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onFailure(int type, Exception e) {
            // A request failure shows the network-error view; the reload button repeats the fetch.
            setLoadViewVisible(false, true, false);
        }

        @Override
        public void onResponse(Object data, HttpManager.PCResponse response) {
            int statusCode = response.getCode();
            String sb = response
                    .getResponse().trim();
            // Only HTTP status codes from 200 up to 307 are parsed; anything else shows the error
            // view.
            if (statusCode >= 200 && statusCode < 308 && sb != null) {
                try {
                    JSONObject jsonObject = new JSONObject(sb);
                    // A JSON status of 0 means the post can be edited. Any other status shows
                    // desc, else message, else a default text, and leaves the screen 800ms later.
                    if (jsonObject.optInt("status") == 0) {
                        JSONObject text = jsonObject.optJSONObject("topicText");

                        postBean.setTitle(text.optString("artTit"));

                        // Here the original cover comes from orgUrl, orgWidth and orgHeight,
                        // unlike an uploaded cover, where both sets match.
                        if (text.has("surface")) {//封面
                            JSONObject surface = text.optJSONObject("surface");
                            postBean.setTravelInfoCover(surface.optString("url"));
                            postBean.setTravelInfoCoverWidth(surface.optInt("width"));
                            postBean.setTravelInfoCoverHeight(surface.optInt("height"));
                            postBean.setTravelInfoCoverOri(surface.optString("orgUrl"));
                            postBean.setTravelInfoCoverOriWidth(surface.optInt("orgWidth"));
                            postBean.setTravelInfoCoverOriHeight(surface.optInt("orgHeight"));
                        }

                        postBean.setTravelInfoDate(text.optString("date"));
                        postBean.setTravelInfoSpend(text.optString("cost"));
                        postBean.setDays(text.optString("days"));
                        postBean.setTravelType(text.optInt("travelType"));
                        postBean.setDestination(text.optString("destination"));

                        if(text.has("citys")){
                            JSONArray jsonArray = text.optJSONArray("citys");
                            if(jsonArray != null){
                                ArrayList<TravelCity> mTravelCitys = new ArrayList<>();
                                for (int i = 0;i < jsonArray.length();i++) {
                                    TravelCity city = new TravelCity();
                                    JSONObject tempObj = jsonArray.optJSONObject(i);
                                    city.setTagTxt(tempObj.optString("tagTxt"));
                                    city.setTagVal(tempObj.optString("tagVal"));
                                    mTravelCitys.add(city);
                                }
                                postBean.setCitys(mTravelCitys);
                            }
                        }

                        // Each classfyVal entry becomes one DataArrayBean holding a single
                        // TypeArrayBean with tagVal as id and tagTxt as desc. The data-level id
                        // and desc stay unset, and an absent key leaves an empty list rather than
                        // null.
                        ArrayList<TravelTypeBean.DataArrayBean> mTypeList = new ArrayList<>();
                        if(text.has("classfyVal")){
                            JSONArray jsonArray = text.optJSONArray("classfyVal");
                            if(jsonArray != null){
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject tempObj = jsonArray.optJSONObject(i);
                                    ArrayList<TravelTypeBean.DataArrayBean.TypeArrayBean> typeArr = new ArrayList<>();
                                    TravelTypeBean.DataArrayBean.TypeArrayBean typeBean = new TravelTypeBean.DataArrayBean.TypeArrayBean();
                                    typeBean.setId(tempObj.optInt("tagVal"));
                                    typeBean.setDesc(tempObj.optString("tagTxt"));
                                    typeArr.add(typeBean);

                                    TravelTypeBean.DataArrayBean dataArrayBean = new TravelTypeBean.DataArrayBean();
                                    dataArrayBean.setTypeArray(typeArr);
                                    mTypeList.add(dataArrayBean);
                                }
                            }
                        }
                        postBean.setTravelInfoTypes(mTypeList);

                        JSONArray jaText = text.optJSONArray("allItemData");
                        ArrayList<PostSendBean.PostContentBean> beans = new ArrayList<>();
                        // The rebuilt list starts with a title block, keeping the title at index
                        // 0.
                        PostSendBean.PostContentBean beanTitle = new PostSendBean.PostContentBean();
                        beanTitle.setcType(PostSendBean.PostContentBean.CTYPE_TITLE);
                        beanTitle.setMsg(postBean.getTitle());
                        beans.add(beanTitle);
                        if (jaText != null) {
                            for (int i = 0; i < jaText.length(); i++) {
                                PostSendBean.PostContentBean bean = new PostSendBean.PostContentBean();
                                JSONObject jt = jaText.optJSONObject(i);
                                // Maps server item types 1 to 5 onto subtitle, text, image (URL,
                                // size, caption) and two video block kinds. Any other type keeps
                                // the type set by the no-argument constructor.
                                int type = jt.optInt("type");
                                if (type == 1) {//小标题
                                    bean.setcType(PostSendBean.PostContentBean.CTYPE_SECTITLE);
                                    bean.setMsg(jt.optString("tit"));
                                } else if (type == 2) {//文本
                                    bean.setcType(PostSendBean.PostContentBean.CTYPE_CONTENT);
                                    bean.setMsg(jt.optString("txt"));
                                } else if (type == 3) {//图片
                                    bean.setcType(PostSendBean.PostContentBean.CTYPE_IMAGE);
                                    bean.setMsg(jt.optString("picUrl"));
                                    bean.setWidth(jt.optInt("picWidth"));
                                    bean.setHeight(jt.optInt("picHeight"));
                                    bean.setDesc(jt.optString("des"));
                                } else if (type == 4) {//视频
                                    bean.setcType(PostSendBean.PostContentBean.CTYPE_VIDEO);
                                    bean.setMsg(jt.optString("videoId"));
                                    bean.setDesc(jt.optString("des"));
                                } else if (type == 5) {//pc视频
                                    bean.setcType(PostSendBean.PostContentBean.CTYPE_PCVIDEO);
                                    bean.setMsg(jt.optString("videoId"));
                                    bean.setDesc(jt.optString("des"));
                                }
                                bean.setVideoIframe(jt.optString("videoIframe"));
                                bean.setVideoBoxId(jt.optString("videoBoxId"));
                                jt.optString("videotype");

                                beans.add(bean);
                            }
                        }
                        // The parsed list replaces the topic text entirely before the adapter is
                        // built.
                        postBean.setTopicText(beans);

                        setLoadViewVisible(false, false, false);
                        setPostData();

                        // Opens at the last block and, 300ms later, shows the keyboard for
                        // mCurrentContentEt.
                        linearLayoutManager.scrollToPosition(postBean.getTopicText().size() - 1);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                toggleSoftInput();
                            }
                        },300);
                    } else {
                        setLoadViewVisible(false, false, false);

                        String errorMsg = jsonObject.optString("desc");
                        if (TextUtils.isEmpty(errorMsg)) {
                            errorMsg = jsonObject.optString("message");
                        }
                        ToastUtils.show(getApplicationContext(), TextUtils.isEmpty(errorMsg) ? "请求异常，请返回上一级页面" : errorMsg, Toast.LENGTH_SHORT);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onBackPressed();
                            }
                        }, 800);
                    }
                } catch (Exception e) {
                    setLoadViewVisible(false, true, false);
                    e.printStackTrace();
                }
            } else {
                setLoadViewVisible(false, true, false);
            }
        }
    };

    //-----------------------------------表情选择模块----------------------------------------
    private void initExpressionViews() {
        mExpressionLayout = (RelativeLayout) findViewById(R.id.expressionLayout);
        mExpressionBtn = (CheckedTextView) findViewById(R.id.lib_travel_bottom_express);
        mExpressionViewPager = (ViewPager) findViewById(R.id.post_expression_viewpager);
        mViewPagerIndicator = (ViewPagerPointIndicator) findViewById(R.id.post_viewpager_indicator);
        initExpressionSelectViews();
    }

    private void initExpressionSelectViews() {
        // readEmotionDraft runs before the adapter is built because it overwrites the leading
        // entries of mExpressions, the same list the adapter is given.
        mExpressions = SmileyParser.getExpressionList(this);

        readEmotionDraft();

        mExpressionAdapter = new PostExpressionAdapter(this, mExpressions);
        mExpressionViewPager.setAdapter(mExpressionAdapter);
        // Starts on page 1, the first group, with the indicator showing 6 dots and focus on the
        // first.
        mExpressionViewPager.setCurrentItem(1);
        mViewPagerIndicator.setCount(6);
        mViewPagerIndicator.setCurrentFocus(0);
        mExpressionAdapter.setOnExpressionClickListener(new PostExpressionAdapter.OnExpressionClickListener() {
            @Override
            public void onExpressionClick(int position) {
                try {
                    // Inserts the emoji's text code at the cursor, re-renders the whole field
                    // through SmileyParser and puts the cursor after the code. Example: cursor at
                    // 4 with a 5-character code ends at selection 9.
                    PostExpression expression = mExpressions.get(position);
                    int selectionIndex = mCurrentContentEt.getSelectionStart();
                    //仅使用字符串形式表情代替
                    mCurrentContentEt.getEditableText().insert(selectionIndex, expression.getExpressionText());
                    mCurrentContentEt.setText(SmileyParser.replace(
                            TravelEditActivity.this, mCurrentContentEt.getText()
                    ));
                    mCurrentContentEt.setSelection(selectionIndex + expression.getExpressionText().length());
                    // Moves the chosen emoji to the front of the recent list and removes a later
                    // entry with the same resource id. The list is trimmed back to 20, then stored
                    // as a JSON array of text and resource id.
                    emotionDraft.add(0, mExpressions.get(position));
                    for (int i = 1; i < emotionDraft.size(); i++) {
                        if (mExpressions.get(position).getExpressionResId() ==
                                emotionDraft.get(i).getExpressionResId()) {
                            emotionDraft.remove(i);
                        }
                    }
                    if (emotionDraft.size() > 20) {
                        emotionDraft.remove(20);
                    }
                    JSONArray emotionNameObj = new JSONArray();
                    for (int i = 0; i < emotionDraft.size(); i++) {
                        JSONObject emotionItem = new JSONObject();
                        emotionItem.put("expressionText", emotionDraft.get(i).getExpressionText());
                        emotionItem.put("expressionResId", emotionDraft.get(i).getExpressionResId());
                        emotionNameObj.put(emotionItem);
                    }
                    PreferencesUtils.setPreferences(TravelEditActivity.this, "emotionDraft", "emotionDraft", emotionNameObj.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDeleteClick() {
                // Deletes only while the field still has focus.
                if (mCurrentContentEt.hasFocus()) {
                    mCurrentContentEt.onKeyDown(KeyEvent.KEYCODE_DEL,
                            new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
            }
        });
        mExpressionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Page 0 is the recent page; pages 1 to 6 highlight the first-group tab with dot
                // arg0 - 1, and later pages highlight the second-group tab with dot arg0 - 7.
                // Example: page 8 shows 3 dots with focus on dot 1. Selecting the recent page
                // reloads the stored list and refreshes the adapter.
                int activeColor = Color.parseColor("#E4E5E9");
                int rawColor = Color.parseColor("#f5f6f8");
                if (arg0 > 0) {
                    mViewPagerIndicator.setVisibility(View.VISIBLE);
                    if (arg0 <= countSafe) {
                        recentExpression.setBackgroundColor(rawColor);
                        safeExpression.setBackgroundColor(activeColor);
                        carExpression.setBackgroundColor(rawColor);
                        mViewPagerIndicator.setCount(countSafe);
                        mViewPagerIndicator.setCurrentFocus(arg0 - 1);
                    } else if (arg0 > countSafe) {
                        recentExpression.setBackgroundColor(rawColor);
                        safeExpression.setBackgroundColor(rawColor);
                        carExpression.setBackgroundColor(activeColor);
                        mViewPagerIndicator.setCount(countCar);
                        mViewPagerIndicator.setCurrentFocus(arg0 - countSafe - 1);
                    }
                } else {
                    recentExpression.setBackgroundColor(activeColor);
                    safeExpression.setBackgroundColor(rawColor);
                    carExpression.setBackgroundColor(rawColor);
                    readEmotionDraft();
                    mViewPagerIndicator.setVisibility(View.INVISIBLE);
                    refreshEmotion();
                }
            }
        });
    }

    /**
     * After 300ms, hands mExpressions back to the adapter, whose leading entries readEmotionDraft
     * has just rewritten.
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
     * Replaces emotionDraft with the stored list, up to 18 entries, and copies each entry into the
     * same index of mExpressions. The drawable id is looked up by reflection from the text code
     * without its first and last characters. An empty preference leaves both lists as they are,
     * and malformed JSON is only logged.
     */
    private void readEmotionDraft() {
        String emotionDraftContent = PreferencesUtils.getPreference(this, "emotionDraft", "emotionDraft", "");
        if (!TextUtils.isEmpty(emotionDraftContent)) {
            if (emotionDraft != null && emotionDraft.size() > 0) {
                emotionDraft.clear();
            }
            try {
                JSONArray emotionObj = new JSONArray(
                        emotionDraftContent);
                int emotionSize = emotionObj.length();
                if (emotionSize > 18) {
                    emotionSize = 18;
                }
                if (emotionSize > 0) {
                    for (int i = 0; i < emotionSize; i++) {
                        JSONObject tempObj = emotionObj.optJSONObject(i);
                        PostExpression expression = new PostExpression();
                        String draftText = tempObj
                                .optString("expressionText");
                        int draftEmotion = MFSnsConfig.getIdByReflection(
                                this, "drawable", draftText.substring(1,
                                        draftText.length() - 1));
                        mExpressions.get(i).setExpressionText(draftText);
                        mExpressions.get(i).setExpressionResId(draftEmotion);
                        expression.setExpressionResId(draftEmotion);
                        expression.setExpressionText(draftText);
                        emotionDraft.add(expression);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 展示表情界面
     */
    private void showExpressionLayout() {
        // Shows the panel at once. Whenever keyBoardHeigh is positive the height is fixed at 220dp
        // rather than the measured keyboard height. inputEmoji uses this when the keyboard was
        // already closed.
        if (mExpressionLayout != null) {
            if (keyBoardHeigh > 0) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.convertDIP2PX(this, 220));
                mExpressionLayout.setLayoutParams(linearParams);
            }
            mExpressionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 生成高度等于键盘的空间，展示表情
     */
    private void showExpressionLayoutDelay() {
        // Applies the same 220dp height, but the panel appears 300ms later through mHandler
        // message 1 (SHOW_EXPRESSION), while the keyboard is still closing.
        if (mExpressionLayout != null && keyBoardHeigh > 0) {
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.convertDIP2PX(this, 220));
            mExpressionLayout.setLayoutParams(linearParams);
        }
        mHandler.sendEmptyMessageDelayed(1, 300);
    }

    /**
     * 输入下方表情
     */
    private void inputEmoji() {
        // The toggle's checked state picks the mode. Checked hides the keyboard and shows the
        // panel, with a delay if the keyboard was open; unchecked hides the panel and shows the
        // keyboard again.
        mExpressionBtn.toggle();
        if (mExpressionBtn.isChecked()) {
            isExpressionOpen = true;
            hideSoftInput();
            if (isKeyBoardOpened) {
                showExpressionLayoutDelay();
            } else {
                showExpressionLayout();
            }
        } else {
            isExpressionOpen = false;
            mExpressionLayout.setVisibility(View.GONE);
            toggleSoftInput();
        }
    }

    /**
     * 切换软键盘的状态
     */
    protected void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Only ever shows the keyboard, for mCurrentContentEt; flag 0 is a plain show request.
        imm.showSoftInput(mCurrentContentEt, 0);
    }

    /**
     * Enables or disables the emoji button to suit the focused block type, and always shows the
     * bottom bar.
     */
    private void setBottomLayout(boolean isEnable) {
        expressionLayout.setClickable(isEnable);
        if (isEnable) {
            mExpressionBtn.setBackgroundResource(R.drawable.bbs_post_switch_face_keybord);
        } else {
            mExpressionBtn.setBackgroundResource(R.drawable.emoji_input_icon_unable);
        }
        keyBorkLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onItemEditTextTouched(RecyclerView.ViewHolder holder) {
        // Title and subtitle fields disable the emoji button, while text fields and image captions
        // enable it.
        if (holder instanceof TravelEditAdapter.TravelTitleViewHolder) {
            mCurrentContentEt = ((TravelEditAdapter.TravelTitleViewHolder) holder).titleView;
            setBottomLayout(false);
        } else if (holder instanceof TravelEditAdapter.TravelContentViewHolder) {
            mCurrentContentEt = ((TravelEditAdapter.TravelContentViewHolder) holder).contentView;
            setBottomLayout(true);
        } else if (holder instanceof TravelEditAdapter.TravelImageViewHolder) {
            mCurrentContentEt = ((TravelEditAdapter.TravelImageViewHolder) holder).descView;
            setBottomLayout(true);
        } else if (holder instanceof TravelEditAdapter.TravelSecTitleViewHolder) {
            mCurrentContentEt = ((TravelEditAdapter.TravelSecTitleViewHolder) holder).secTitleView;
            setBottomLayout(false);
        }

        // If the panel was open, touching a field unchecks the toggle and hides the panel;
        // otherwise the keyboard is shown.
        if (isExpressionOpen) {
            mExpressionBtn.setChecked(false);
            mExpressionLayout.setVisibility(View.GONE);
        } else {
            toggleSoftInput();
        }

        // Once a keyboard height has been saved, works out how far the field's bottom sits above
        // the keyboard plus 110dp of bar. A negative result scrolls the list up by that amount
        // plus 100px after 300ms. Example: screen 2000, keyboard 700, 110dp = 330px and field
        // bottom 1200 give -230, so it scrolls by 330.
        if (SettingSaveUtil.getKeyBoardHeight(this) > 0) {
            int[] etLocation = new int[2];
            mCurrentContentEt.getLocationOnScreen(etLocation);
            int tranY = LibEnv.screenHeight - SettingSaveUtil.getKeyBoardHeight(this) - DisplayUtils.convertDIP2PX(this, 110) - (etLocation[1] + mCurrentContentEt.getHeight());
            if (tranY < 0) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        travelEditView.scrollBy(0, -tranY + 100);
                    }
                }, 300);
            }
        }
        return false;
    }

    @Override
    public void onItemAddClick(RecyclerView.ViewHolder holder, int addType) {
        // Code 129 hands off to the photo dialog and keeps travelOptPosition for the result. Codes
        // 130 and 131 insert an empty subtitle or text block right after the tapped row. In every
        // case the row's add menu is then closed, which casts the holder to TravelOptViewHolder.
        travelOptPosition = holder.getAdapterPosition();
        if(addType == 129){//图片
            showPhotoChooseDialog();
        }else{
            if(addType == 130){//小标题
                postBean.getTopicText().add(travelOptPosition + 1, new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_SECTITLE));
                travelEditAdapter.notifyItemInserted(travelOptPosition + 1);
            }else if(addType == 131){//文本
                postBean.getTopicText().add(travelOptPosition + 1, new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_CONTENT));
                travelEditAdapter.notifyItemInserted(travelOptPosition + 1);
            }
            // Scrolls only when the tapped row was the last fully visible one, since the new block
            // would otherwise be off screen.
            if(linearLayoutManager.findLastCompletelyVisibleItemPosition() == travelOptPosition){
                travelEditView.scrollToPosition(travelOptPosition + 1);
            }
            travelOptPosition = 0;
        }
        TravelEditAdapter.TravelOptViewHolder travelOptViewHolder = (TravelEditAdapter.TravelOptViewHolder)holder;
        travelOptViewHolder.extraOpt.setVisibility(View.VISIBLE);
        travelOptViewHolder.menuLayout.setVisibility(View.GONE);
    }

    /**
     * Created with the default constructor during activity construction, so it runs delayed show
     * and hide of the emoji panel on that thread's looper.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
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
    //-----------------------------------表情选择模块----------------------------------------


    /**
     * 确认是否将编辑页内容保存至草稿箱
     */
    private void showIfSaveToDustbinDialog() {
        // Built once and reused. The positive "don't save" button deletes this post's draft row
        // and closes the screen; "save" writes it through savePost first.
        if (mSavePostDialog == null) {
            mSavePostDialog = new NormalDialog.Builder(this, false)
                    .setMessage("尚未发送，是否保存到草稿箱？")
                    .setPositiveButton("不保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            PostsDaoNew.getInstance(getApplicationContext()).delete(postBean);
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
                    })
                    .showChooseDialog();
        }
        mSavePostDialog.show();
    }

    /**
     * 检查帖子内容是否为空
     *
     * @return 有封面或内容非空返回true，否则返回false
     */
    private boolean checkPostDraft() {

        // A cover alone counts as content. Otherwise any block with a non-blank trimmed msg or a
        // local path counts, the title block included.
        if(!TextUtils.isEmpty(postBean.getTravelInfoCover())){
            return true;
        }

        if (postBean.getTopicText() != null && postBean.getTopicText().size() > 0) {
            for (PostSendBean.PostContentBean contentBean:postBean.getTopicText()) {
                if(!(TextUtils.isEmpty(contentBean.getMsg().trim()) && TextUtils.isEmpty(contentBean.getLocalPath()))){
                    return true;
                }
            }
        }

        return false;
    }

    private long savePost(){
        // Copies the title block's text into postBean's title first, so the saved title follows
        // the user's edits.
        if(postBean.getTopicText() != null && postBean.getTopicText().size() > 0 &&
                postBean.getTopicText().get(0).getcType() == PostSendBean.PostContentBean.CTYPE_TITLE){
            postBean.setTitle(postBean.getTopicText().get(0).getMsg());
        }
        // Posts that already have a topic id are flagged with show-tip 1.
        if (!TextUtils.isEmpty(postBean.getTopicId())) {
            postBean.setShowTip(1);
        }
        // Serialises every non-title block into a JSON array stored as des. getPostFromDustbin
        // reads the same keys back and puts a fresh title block in front.
        JSONArray contents = new JSONArray();
        for(int i = 0;i < postBean.getTopicText().size();i++){
            if(postBean.getTopicText().get(i).getcType() == PostSendBean.PostContentBean.CTYPE_TITLE){
                continue;
            }
            JSONObject obj = new JSONObject();
            try {
                obj.put("cardId", postBean.getTopicText().get(i).getCardId());
                obj.put("cType", postBean.getTopicText().get(i).getcType());
                obj.put("msg", postBean.getTopicText().get(i).getMsg());
                obj.put("localPath", postBean.getTopicText().get(i).getLocalPath());
                obj.put("desc", postBean.getTopicText().get(i).getDesc());
                obj.put("width", postBean.getTopicText().get(i).getWidth());
                obj.put("height", postBean.getTopicText().get(i).getHeight());
                obj.put("isCrop", postBean.getTopicText().get(i).isCrop());
                obj.put("videoBoxId", postBean.getTopicText().get(i).getVideoBoxId());
                obj.put("videoIframe", postBean.getTopicText().get(i).getVideoIframe());
            } catch (Exception e) {
                e.printStackTrace();
            }
            contents.put(obj);
        }
        postBean.setDes(contents.toString());

        // Trip details go into a separate JSON string whose keys differ from the server's; for
        // example, destination is stored as infoAddress. If a put fails partway, the keys written
        // before the failure are still kept.
        JSONObject travelInfo = new JSONObject();
        try {
            travelInfo.put("travelInfoDate",postBean.getTravelInfoDate());
            travelInfo.put("travelInfoSpend",postBean.getTravelInfoSpend());
            travelInfo.put("travelInfoDays",postBean.getDays());
            travelInfo.put("infoAddress",postBean.getDestination());
            travelInfo.put("travelType",postBean.getTravelType());
            if(postBean.getCitys() != null){
                ArrayList<TravelCity> tempCitys = postBean.getCitys();
                JSONArray tempArray = new JSONArray();
                for(TravelCity travelCity:tempCitys){
                    JSONObject tempCity = new JSONObject();
                    tempCity.put("tagTxt",travelCity.getTagTxt());
                    tempCity.put("tagVal",travelCity.getTagVal());
                    tempArray.put(tempCity);
                }
                travelInfo.put("citys",tempArray);
            }
            travelInfo.put("attribution",postBean.getAttribution());
            travelInfo.put("travelInfoCover",postBean.getTravelInfoCover());
            travelInfo.put("travelInfoCoverWidth",postBean.getTravelInfoCoverWidth());
            travelInfo.put("travelInfoCoverHeight",postBean.getTravelInfoCoverHeight());
            travelInfo.put("travelInfoCoverOri",postBean.getTravelInfoCoverOri());
            travelInfo.put("travelInfoCoverOriWidth",postBean.getTravelInfoCoverOriWidth());
            travelInfo.put("travelInfoCoverOriHeight",postBean.getTravelInfoCoverOriHeight());


            // Stores only the first TypeArrayBean of each entry, matching how both loaders build
            // exactly one per entry.
            JSONArray infoTypes = new JSONArray();
            if(postBean.getTravelInfoTypes() != null) {
                for (int i = 0; i < postBean.getTravelInfoTypes().size(); i++) {
                    JSONArray infoTypeArr = new JSONArray();
                    JSONObject infoType = new JSONObject();
                    infoType.put("typeId", postBean.getTravelInfoTypes().get(i).getTypeArray().get(0).getId());
                    infoType.put("typeDesc", postBean.getTravelInfoTypes().get(i).getTypeArray().get(0).getDesc());
                    infoType.put("parent", postBean.getTravelInfoTypes().get(i).getTypeArray().get(0).getParent());
                    infoTypeArr.put(infoType);

                    JSONObject infoDataType = new JSONObject();
                    infoDataType.put("dataId", postBean.getTravelInfoTypes().get(i).getId());
                    infoDataType.put("dataDesc", postBean.getTravelInfoTypes().get(i).getDesc());
                    infoDataType.put("typeArray", infoTypeArr);

                    infoTypes.put(infoDataType);
                }
            }
            travelInfo.put("travelInfoTypes",infoTypes);
        } catch (Exception e) {
            e.printStackTrace();
        }
        postBean.setTravelInfoDes(travelInfo.toString());

        // A post whose draft id is -1 takes the returned id, so later saves carry it; an existing
        // id is kept as it is.
        long draftId = PostsDaoNew.getInstance(getApplicationContext()).insertIfNotExist(postBean);
        if (postBean.getDustbinId() == -1) {
            postBean.setDustbinId((int) draftId);
        }
        return draftId;
    }


    /**
     * 展示草稿信息dialog
     */
    private void showDustbinDialog() {
        // Built once and reused. "Ignore" keeps editing, while entering the draft box opens
        // DraftBoxActivity for this forum and finishes the editor.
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
                            bundle.putString("forumId", postBean.getForumId());
                            IntentUtils.startActivity(TravelEditActivity.this, DraftBoxActivity.class, bundle);
                            finish();
                        }
                    })
                    .showChooseDialog();
        }
        mDustbinDialog.show();
    }

    /**
     * 点击插入图片后弹出对话框，用于选择拍照或相册，选择完成后启动相关操作
     */
    private void showPhotoChooseDialog() {
        // Built once and reused. The camera option needs both permissions first; when they are
        // missing, onRequestPermissionsResult starts the camera later. Either way the result is
        // inserted after the travelOptPosition set before the dialog opened.
        if (mPhotoChooseDialog == null) {
            mPhotoChooseDialog = new NormalDialog.Builder(this, false)
                    .setMessage("请选择图片获取方式")
                    .setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (checkCamaraPermission()) {
                                takePhoto();
                            }
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("相册", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            album();
                            dialog.dismiss();
                        }
                    })
                    .showChooseDialog();
        }
        mPhotoChooseDialog.show();
    }

    @Override
    public void onBackPressed() {
        //关闭对话框
        if (mDustbinDialog != null) {
            // Dismisses any open dialog and stops auto-save before deciding how to leave.
            mDustbinDialog.dismiss();
        }
        if(mSavePostDialog != null){
            mSavePostDialog.dismiss();
        }
        stop = true;
        // The counter counts blocks with no local path and a blank msg. If every block is empty
        // and there is no cover, an existing draft row is deleted and the screen closes without
        // asking. A draft opened with mFromActivity 1 is saved silently; any other case asks
        // through the save dialog.
        int noEmptyPostCount = 0;
        for (int i = 0; i < postBean.getTopicText().size(); i++) {
            PostSendBean.PostContentBean bean = postBean.getTopicText().get(i);
            if (TextUtils.isEmpty(bean.getLocalPath()) && TextUtils.isEmpty(bean.getMsg().trim())) {
                noEmptyPostCount++;
            }
        }
        if (noEmptyPostCount >= postBean.getTopicText().size() && TextUtils.isEmpty(postBean.getTravelInfoCover())) {
            if (postBean.getDustbinId() > -1) {
                PostsDaoNew.getInstance(this).delete(postBean.getDustbinId());
            }
            finish();
            overridePendingTransition(0, R.anim.right_fade_out);
        } else {
            if (mFromActivity == 1) {
                savePost();
                finish();
                overridePendingTransition(0, R.anim.right_fade_out);
            } else {
                showIfSaveToDustbinDialog();
            }
        }
        // Cleared even when the save dialog keeps the activity open.
        isExpressionOpen = false;
    }

    /**
     * 从本地草稿箱获取内容
     */
    private void getPostFromDustbin(){
        setLoadViewVisible(true, false, false);

        // postBean becomes whatever the DAO returns for the draft id read from the intent.
        postBean = PostsDaoNew.getInstance(this).query(postBean.getDustbinId());

        String postText = postBean.getDes();
        ArrayList<PostSendBean.PostContentBean> beans = new ArrayList<>();
        PostSendBean.PostContentBean beanTitle = new PostSendBean.PostContentBean();
        // Starts the body with a title block holding the saved title, since savePost leaves the
        // title out of des.
        beanTitle.setcType(-1);
        beanTitle.setMsg(postBean.getTitle());
        beans.add(beanTitle);
        try {
            if(!TextUtils.isEmpty(postText)) {
                JSONArray ja = new JSONArray(postText);
                int size = ja.length();
                if (size > 0) {
                    PostSendBean.PostContentBean bean;
                    // Rebuilds each block from the keys savePost writes. isCrop defaults to false
                    // when it is absent.
                    for (int i = 0; i < size; i++) {
                        JSONObject temp = ja.optJSONObject(i);
                        bean = new PostSendBean.PostContentBean();
                        bean.setCardId(temp.optInt("cardId"));
                        bean.setcType(temp.optInt("cType"));
                        bean.setMsg(temp.optString("msg"));
                        bean.setLocalPath(temp.optString("localPath"));
                        bean.setDesc(temp.optString("desc"));
                        bean.setWidth(temp.optInt("width"));
                        bean.setHeight(temp.optInt("height"));
                        bean.setCrop(temp.optBoolean("isCrop", false));
                        bean.setVideoBoxId(temp.optString("videoBoxId"));
                        bean.setVideoIframe(temp.optString("videoIframe"));
                        beans.add(bean);
                    }
                }
            }

            // Restores trip details from their separate JSON string. Cities and types are set only
            // when their arrays are non-empty, and each type entry is read from the first element
            // of its typeArray.
            if(!TextUtils.isEmpty(postBean.getTravelInfoDes())) {
                JSONObject travelObj = new JSONObject(postBean.getTravelInfoDes());
                postBean.setTravelInfoDate(travelObj.optString("travelInfoDate"));
                postBean.setTravelInfoSpend(travelObj.optString("travelInfoSpend"));
                postBean.setDays(travelObj.optString("travelInfoDays"));
                postBean.setDestination(travelObj.optString("infoAddress"));
                postBean.setTravelType(travelObj.optInt("travelType"));
                postBean.setAttribution(travelObj.optString("attribution"));

                postBean.setTravelInfoCover(travelObj.optString("travelInfoCover"));
                postBean.setTravelInfoCoverWidth(travelObj.optInt("travelInfoCoverWidth"));
                postBean.setTravelInfoCoverHeight(travelObj.optInt("travelInfoCoverHeight"));
                postBean.setTravelInfoCoverOri(travelObj.optString("travelInfoCoverOri"));
                postBean.setTravelInfoCoverOriWidth(travelObj.optInt("travelInfoCoverOriWidth"));
                postBean.setTravelInfoCoverOriHeight(travelObj.optInt("travelInfoCoverOriHeight"));

                JSONArray tempCitys = travelObj.optJSONArray("citys");
                if(tempCitys != null && tempCitys.length() > 0){
                    ArrayList<TravelCity> mTravelCitys = new ArrayList<>();
                    for(int i = 0;i < tempCitys.length();i++){
                        JSONObject tempObj = tempCitys.optJSONObject(i);
                        TravelCity travelCity = new TravelCity();
                        travelCity.setTagTxt(tempObj.optString("tagTxt"));
                        travelCity.setTagVal(tempObj.optString("tagVal"));
                        mTravelCitys.add(travelCity);
                    }
                    postBean.setCitys(mTravelCitys);
                }
                JSONArray tempTypes = travelObj.optJSONArray("travelInfoTypes");
                if(tempTypes != null && tempTypes.length() > 0){
                    ArrayList<TravelTypeBean.DataArrayBean> mTypeList = new ArrayList<>();
                    for (int i = 0; i < tempTypes.length(); i++) {
                        JSONObject tempType = tempTypes.optJSONObject(i);

                        JSONArray typeList = tempType.optJSONArray("typeArray");
                        ArrayList<TravelTypeBean.DataArrayBean.TypeArrayBean> typeArr = new ArrayList<>();
                        TravelTypeBean.DataArrayBean.TypeArrayBean typeBean = new TravelTypeBean.DataArrayBean.TypeArrayBean();
                        typeBean.setId(typeList.optJSONObject(0).optInt("typeId"));
                        typeBean.setDesc(typeList.optJSONObject(0).optString("typeDesc"));
                        typeBean.setParent(typeList.optJSONObject(0).optInt("parent"));
                        typeArr.add(typeBean);

                        TravelTypeBean.DataArrayBean dataArrayBean = new TravelTypeBean.DataArrayBean();
                        dataArrayBean.setId(tempType.optInt("dataId"));
                        dataArrayBean.setDesc(tempType.optString("dataDesc"));
                        dataArrayBean.setTypeArray(typeArr);

                        mTypeList.add(dataArrayBean);
                    }
                    postBean.setTravelInfoTypes(mTypeList);
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        postBean.setTopicText(beans);
        // Without network the error view is shown and no adapter is built, and reload calls this
        // method again. With network the adapter is built and the keyboard shown after 500ms.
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
            },500);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only postBean is saved. fileUri, travelOptPosition and the panel state are not kept
        // across recreation.
        outState.putSerializable("bean", postBean);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so the restored bean replaces the one onCreate built.
        PostSendBean bean = (PostSendBean) savedInstanceState.getSerializable("bean");
        if (bean != null) {
            postBean = bean;
            // The adapter may not exist yet while the post is still loading.
            if (travelEditAdapter != null) {
                travelEditAdapter.resetData(postBean);
            }
        }
    }
    private void send() {

        // Checks run in this order: network, login, account lock, non-empty body, title present
        // and at most 40 characters, body content, at least one city. Each failure shows a message
        // and returns.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            SendPostToast.show(getApplicationContext(), "网络异常");
            return;
        }
        if (!AccountUtils.isLogin(this)) {
            SendPostToast.show(getApplicationContext(), "抱歉,发表帖子需要先登录!");
            return;
        }
        if (AccountUtils.getLoginAccount(this).isLocked()) {
            ToastUtils.show(this, "您的账号已被锁，请联系管理员", Toast.LENGTH_SHORT);
            return;
        }

        if (postBean == null || postBean.getTopicText() == null || postBean.getTopicText().size() <= 0) {
            return;
        }

        String title = "";
        // 当帖子标题为空时，提示没有输入标题
        if(postBean.getTopicText() != null && postBean.getTopicText().size() > 0 &&
                postBean.getTopicText().get(0).getcType() == PostSendBean.PostContentBean.CTYPE_TITLE){
            // The title block's text wins over the stored title and is copied into postBean before
            // it is checked.
            postBean.setTitle(postBean.getTopicText().get(0).getMsg());
            title = postBean.getTopicText().get(0).getMsg();//title
        }else {
            title = postBean.getTitle();
        }
        if (TextUtils.isEmpty(title) || title.trim().length() == 0) {
            SendPostToast.show(getApplicationContext(), "亲，您忘记输入标题啦~");
            return;
        }
        // Counts UTF-16 characters of the untrimmed title.
        if (title.length() > 40) {
            ToastUtils.show(getApplicationContext(), "标题超过40字", Toast.LENGTH_SHORT);
            return;
        }
        if(postBean.isTopicTextEmpty()){
            ToastUtils.show(getApplicationContext(), "亲，您忘记输入内容啦~", Toast.LENGTH_SHORT);
            return;
        }

        // Joins city tag texts with a full-width comma, and only whether the result is empty is
        // used. A list holding one city with an empty name therefore fails just like an empty
        // list.
        String citys = "";
        if(postBean.getCitys() != null){
            for(int i = 0;i < postBean.getCitys().size();i++){
                if(i == 0){
                    citys += postBean.getCitys().get(0).getTagTxt();
                }else {
                    citys += "，" + postBean.getCitys().get(i).getTagTxt();
                }
            }
        }
        if(TextUtils.isEmpty(citys)){
            ToastUtils.show(getApplicationContext(), "亲，您忘记添加旅游目的地啦~", Toast.LENGTH_SHORT);
            return;
        }

        // A false result from sendPost is reported as a send already in progress. When the post is
        // accepted the editor closes.
        if (BbsPostAsyncService.sendPost(getApplicationContext(), postBean, mFromActivity, null)){
            sendOverExist();
        }else {
            ToastUtils.show(getApplicationContext(), "发帖中，请稍后再发", Toast.LENGTH_SHORT);
        }
    }

    private void sendOverExist() {
        // When opened with mFromActivity 11, opens this forum's screen before finishing.
        if (mFromActivity == 11) {
            BbsUITools.startForumActivity(this, postBean.getForumId(),
                    postBean.getForumName(), false, 0, 5);
        }
        finish();
        overridePendingTransition(0, R.anim.right_fade_out);
    }
}
