/*
 * Runs a post editor whose rows (title, text, image) live in postSendBean's topic text list. Every
 * editing path changes that list and then refreshes PostSendAdapter. onViewCreated uses the
 * fromActivity argument to choose a start: a blank editor, a saved draft from PostsDaoNew, or
 * existing content fetched through UploadService into callBack. The list is shaped by initShowData
 * or initEditState before setPostData attaches the adapter. mLayoutPosition, recorded when a row's
 * edit text gains focus, is where album pictures, camera shots and split text are inserted. While
 * resumed, a 30-second timer saves non-empty drafts, and back or tab changes decide whether to
 * delete, save or ask.
 */
package cn.com.fentara.android.bbs.browser.module.postedit.fragment;

import android.Manifest;
import android.app.Activity;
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
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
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
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.BbsChooseActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.DraftBoxActivity;
import cn.com.fentara.android.bbs.browser.module.model.ImageItem;
import cn.com.fentara.android.bbs.browser.module.model.PostExpression;
import cn.com.fentara.android.bbs.browser.module.postedit.PostPublishActivity;
import cn.com.fentara.android.bbs.browser.module.postedit.PostSendAdapter;
import cn.com.fentara.android.bbs.browser.module.postedit.PostSendBean;
import cn.com.fentara.android.bbs.browser.module.postedit.PostSendBean.PostContentBean;
import cn.com.fentara.android.bbs.browser.service.upload.UploadService;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.cropphoto.CropActivity;
import cn.com.fentara.android.bbs.common.cropphoto.CropPhotoUtils;
import cn.com.fentara.android.bbs.common.ui.ResizeLayout;
import cn.com.fentara.android.bbs.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.ViewPagerPointIndicator;
import cn.com.fentara.android.bbs.common.widget.helper.OnStartDragListener;
import cn.com.fentara.android.bbs.common.widget.helper.SimpleItemTouchHelperCallback;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.LibConfig;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.PreferencesUtil;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.pc.utils.NetworkUtil;
import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base editor fragment that handles bottom-bar clicks, drag and focus callbacks from
 * PostSendAdapter, and keyboard resize callbacks from ResizeLayout. Subclasses only supply
 * currentPageType, which is compared with the fromType argument to decide whether this page
 * restores or fetches content.
 */
public abstract class BasePublishFragment extends Fragment implements OnClickListener, OnStartDragListener<PostContentBean>
        , ResizeLayout.OnResizeListener {
    /**
     * 发帖类型
     */
    public static final int TYPE_SNED_POSTS = 0;

    /**
     * Appended by readCropImage when a cropped file path ends in neither .jpg nor .png, compared
     * in lower case.
     */
    private static final String JPEG = ".jpg";
    private static final String PNG = ".png";
    /**
     * Cap on image rows as counted by getImageSize. Both add buttons refuse at this count, and
     * album passes it to the picker as maxSize.
     */
    public static final int MAX_IMAGE_LIMIT = 120;
    /**
     * Matched in onRequestPermissionsResult, which reads grant slot 0 as the camera permission and
     * slot 1 as the storage permission.
     */
    public static final int POST_TAKE_PHOTO_PERMISSION_REQUEST = 49;
    private PostSendAdapter postSendAdapter;
    private TextView postTipBtn;
    private RecyclerView postEditView;
    private LinearLayoutManager linearLayoutManager;
    private ItemTouchHelper mItemTouchHelper;
    private View tv_select_bbs_layout;
    private TextView tv_select_bbs;

    /**
     * Stored drafts for the current forum, read once in onViewCreated to flag each one and
     * possibly offer the draft box dialog.
     */
    private ArrayList<PostSendBean> dragBeans;
    /**
     * Launch argument that picks the loading branch in onViewCreated. Value 1 loads a draft, 3 and
     * 4 fetch a topic, 6 and 7 hide the forum picker, and 10 also opens the forum page after a
     * successful send. It also decides how onBackPressed saves.
     */
    private int mFromActivity;
    /**
     * Compared with currentPageType so that only the tab page matching the launch type restores a
     * draft or fetches content.
     */
    private int mFromType;
    /**
     * The single model being edited. Its topic text list is the row data handed to
     * PostSendAdapter, and savePost serializes it into its des field.
     */
    private PostSendBean postSendBean;
    private CustomException loadView;
    private ImageView addPicView;
    private ImageView takePhotoview;
    private RelativeLayout expressionLayout;
    private RelativeLayout mExpressionLayout;
    private CheckedTextView mExpressionBtn;
    private ViewPagerPointIndicator mViewPagerIndicator;
    private ViewPager mExpressionViewPager;
    private List<PostExpression> mExpressions;
    private LinearLayout recentExpression;
    private LinearLayout carExpression;
    private LinearLayout safeExpression;
    private LinearLayout delExpression;
    private BaseAdapter expressionAdapter;
    private PostExpressionAdapter mExpressionAdapter;
    /**
     * Number of pager pages in the safe expression set. The pager layout read by onPageSelected is
     * page 0 for recent items, pages 1 to countSafe for this set, and the pages after that for the
     * car set.
     */
    private final int countSafe = 6;
    /**
     * Number of pager pages in the car set. It is used as the indicator dot count when a page
     * above countSafe is selected.
     */
    private final int countCar = 3;
    private GridView expressionGv;
    /**
     * mCurrentContentEt is the edit text that last gained focus: a title, a text row or an image
     * description. Emoji insertion, the delete button and the soft keyboard target it. Image
     * insertion clears it to null, so a row must be focused again.
     */
    private EditText mCurrentContentEt, mTitleEditText;
    /**
     * Recently used expressions, newest first, persisted as a JSON array under the "emotionDraft"
     * preference key.
     */
    private final ArrayList<PostExpression> emotionDraft = new ArrayList<>();

    /**
     * Refreshed by getImageSize right before each add-image action and passed to the picker as
     * currentSize.
     */
    private int imgSize;
    /**
     * Adapter position of the last focused row, used as the anchor after which new rows are
     * inserted. The adapter can read it and lower it through EditorLayoutPositionListener.
     */
    private int mLayoutPosition;
    private NormalDialog mSavePostDialog = null, mChangeTabSavePostDialog = null, mDustbinDialog = null;
    /**
     * Camera output URI set in takePhoto and read back when request code 100 returns.
     */
    private Uri fileUri;
    private String photoName;
    /**
     * Set false in onResume and true in onPause and onBackPressed. The autoSaveDraft loop checks
     * it before saving and before rescheduling itself.
     */
    boolean stop = false;
    /**
     * Shows or hides the expression panel on SHOW_EXPRESSION or HIDE_EXPRESSION.
     * showExpressionLayoutDelay posts the show message with a 300 ms delay.
     */
    private final Handler mHandler = new Handler() {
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
     * Starts at 220 dp in initConfig and is overwritten by OnResize with the absolute height
     * change. The only reads compare it with 0 before the panel is sized.
     */
    private int keyBoardHeigh = 0;
    /**
     * Updated by OnResize using a 200 pixel threshold. It decides whether the emoji panel appears
     * at once or after a delay, and whether onResume hides the keyboard a third time.
     */
    private boolean isKeyBoardOpened = false;
    /**
     * Static, so its value is shared by every instance of this fragment and survives between
     * screens until onBackPressed resets it.
     */
    public static boolean isExpressionOpen = false;
    private static final int SHOW_EXPRESSION = 1;
    private static final int HIDE_EXPRESSION = 2;
    private ResizeLayout rootLayout = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // initConfig, initView and initListener run in this order because initListener attaches
        // listeners to the views that initView looks up.
        View view = inflater.inflate(R.layout.lib_fragment_publish_normal, container, false);
        initConfig();
        initView(view);
        initListener(view);
        return view;
    }

    private void initConfig() {
        keyBoardHeigh = DisplayUtils.dp2px(220);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The analytics hook runs before the superclass call. Everything below runs after
        // onCreateView, so the views are already bound.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
        // A fresh bean is used when the arguments carry none. initIntent replaces it otherwise.
        postSendBean = new PostSendBean();
        initIntent();
        dragBeans = PostsDaoNew.getInstance(getActivity()).queryByForumId(postSendBean.getForumId());
        // Drafts are flagged only when some exist for this forum, the launch is not a draft reload
        // (mode 1) and this tab matches the launch type.
        if (dragBeans != null && dragBeans.size() > 0 && mFromActivity != 1
                && currentPageType() == mFromType) {
            if (mFromActivity == 0 || mFromActivity == 2 || mFromActivity == 10
                    || mFromActivity == 5) {
                // Sets showTip to 1 on every stored draft of this forum and writes each one back
                // through insertIfNotExist.
                for (int i = 0; i < dragBeans.size(); i++) {
                    PostSendBean postSendBean = dragBeans.get(i);
                    postSendBean.setShowTip(1);
                    PostsDaoNew.getInstance(getActivity()).insertIfNotExist(postSendBean);
                }
                // The draft box dialog appears only when BbsPostAsyncService reports -1 from
                // getFromActivity.
                if (BbsPostAsyncService.getFromActivity() == -1) {
                    showDustbinDialog();
                }
            }
        }
        // Mode 1 rebuilds the editor from the stored draft whose id the bean carries.
        if (mFromActivity == 1 && currentPageType() == mFromType) {
            getPostFromDustbin();
        } else if ((mFromActivity == 3 || mFromActivity == 4) && currentPageType() == mFromType) {
            if (tv_select_bbs != null) {
                tv_select_bbs.setVisibility(View.GONE);
            }
            if (tv_select_bbs_layout != null) {
                tv_select_bbs_layout.setVisibility(View.GONE);
            }
            // A result of -1 or lower means no stored draft, so the bean keeps its own dustbin id.
            int dustbinId = PostsDaoNew.getInstance(getActivity())
                    .getDustbinIdByTopicId(postSendBean.getTopicId());
            if (dustbinId > -1) {
                postSendBean.setDustbinId(dustbinId);
            }

            postSendBean.setSendType(1);
            setLoadViewVisible(true, false, false);
            UploadService
                    .getPostContent(getActivity(), postSendBean.getForumId(), postSendBean.getTopicId(),
                            postSendBean.getFloorId(), callBack);
        } else if (mFromActivity == 6) {
            if (tv_select_bbs != null) {
                tv_select_bbs.setVisibility(View.GONE);
            }
            if (tv_select_bbs_layout != null) {
                tv_select_bbs_layout.setVisibility(View.GONE);
            }
            postSendBean.setSendType(3);
            initShowData();
            setPostData();
        } else {
            // Mode 7 loads a node by its node id, reuses a stored draft id for that node, and
            // marks send type 4 before the fetch.
            if (mFromActivity == 7) {
                if (tv_select_bbs != null) {
                    tv_select_bbs.setVisibility(View.GONE);
                }
                int dustbinId = PostsDaoNew.getInstance(getActivity())
                        .getDustbinIdByNodeId(postSendBean.getNodeId());
                if (dustbinId > -1) {
                    postSendBean.setDustbinId(dustbinId);
                }

                postSendBean.setSendType(4);

                setLoadViewVisible(true, false, false);
                UploadService.getLivePostNode(postSendBean.getNodeId(), callBack);
            } else {
                // Any other mode starts a new post with send type 0. The default title and content
                // rows come from initShowData.
                postSendBean.setSendType(0);
                initShowData();
                setPostData();
            }
        }

        // On a successful check, a LibEnv.hadBind value of 0 opens the validation screen with
        // request code 112. onActivityResult finishes the host when that screen returns no data,
        // or returns code 113 without bindphone equal to 1.
        PostValidateUtils
                .bind(getActivity(), new PostValidateUtils.PostSwitchResult() {
                    @Override
                    public void onSuccess() {
                        if (LibEnv.hadBind == 0) {
                            Intent intent = new Intent(getActivity(), BbsValidateActivity.class);
                            startActivityForResult(intent, 112);
                        }
                    }

                    @Override
                    public void onFailure(int errorCode, String errorStr) {

                    }
                });
    }

    private void initView(View root) {
        postTipBtn = root.findViewById(R.id.post_send_tip_btn);
        postEditView = root.findViewById(R.id.post_send_edit_view);
        addPicView = root.findViewById(R.id.bbs_post_bottom_addpic);
        takePhotoview = root.findViewById(R.id.bbs_post_bottom_addphoto);
        rootLayout = root.findViewById(R.id.post_send_resize_layout);
        expressionLayout = root.findViewById(R.id.bbs_post_bottom_addphoto_layout);
        recentExpression = root.findViewById(R.id.ll_post_expression_recent);
        carExpression = root.findViewById(R.id.ll_post_expression_car);
        safeExpression = root.findViewById(R.id.ll_post_expression_safe);
        delExpression = root.findViewById(R.id.ll_post_expression_del);
        loadView = root.findViewById(R.id.exceptionView);
        tv_select_bbs = root.findViewById(R.id.tv_select_bbs);
        tv_select_bbs_layout = root.findViewById(R.id.tv_select_bbs_layout);
        // The forum picker opens BbsChooseActivity with request code 23. The chosen id and name
        // come back through onActivityResult.
        tv_select_bbs_layout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                Bundle requestBundle = new Bundle();
                requestBundle.putBoolean("isNewSelectBbs", true);
                Intent intent = new Intent(getActivity(), BbsChooseActivity.class);
                intent.putExtras(requestBundle);
                startActivityForResult(intent,
                        23);
                getActivity().overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);

            }
        });
        // The expression panel views are bound here so that initListener can attach click handlers
        // to its tab buttons.
        initExpressionViews(root);
    }

    private void initListener(View root) {
        addPicView.setOnClickListener(this);
        takePhotoview.setOnClickListener(this);
        expressionLayout.setOnClickListener(this);
        recentExpression.setOnClickListener(this);
        carExpression.setOnClickListener(this);
        safeExpression.setOnClickListener(this);
        delExpression.setOnClickListener(this);
        // Resize callbacks are the only source for isKeyBoardOpened and keyBoardHeigh.
        rootLayout.setOnResizeListener(this);
        postTipBtn.setOnClickListener(this);
        root.findViewById(R.id.bbs_post_close_keyboard).setOnClickListener(this);
    }

    /**
     * Builds a new adapter over the bean's current topic text each time it is called, then
     * attaches drag support and the word and image counts.
     */
    private void setPostData() {
        postSendAdapter = new PostSendAdapter(getActivity(), postSendBean.getTopicText(), this,
                postSendBean.getType());
        // Lets the adapter read the insertion anchor and shift it down by a given count, keeping
        // mLayoutPosition in step with rows the adapter removes.
        postSendAdapter.setEditorLayoutListener(new PostSendAdapter.EditorLayoutPositionListener() {
            @Override
            public int currentLayoutPosition() {
                return mLayoutPosition;
            }

            @Override
            public void layoutPositionReduce(int number) {
                mLayoutPosition = mLayoutPosition - number;
            }
        });
        postSendAdapter
                .setImageAndWordsCount(postSendBean.getImageWithoutGIFCount(),
                        postSendBean.getContentWithoutSpaceLength());
        linearLayoutManager = new LinearLayoutManager(getActivity());
        postEditView.setLayoutManager(linearLayoutManager);
        postEditView.setAdapter(postSendAdapter);
        // SimpleItemTouchHelperCallback drives row moves. onStartDrag later starts a drag by hand
        // through mItemTouchHelper.
        ItemTouchHelper.Callback callback = new SimpleItemTouchHelperCallback(postSendAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(postEditView);
        // When the bean asks for the end tip, the tip button shows the current word and image
        // counts, for example "您已输入120字、3图".
        if (postTipBtn != null && postSendBean.showEndTip()) {
            postTipBtn.setVisibility(View.VISIBLE);
            postTipBtn.setText(
                    "您已输入" + postSendBean.getContentWithoutSpaceLength() + "字、" + postSendBean
                            .getImageWithoutGIFCount() + "图");
        }
    }

    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A passed bean has its topic text reset to an empty list, so the rows are always
            // rebuilt by initShowData or by the draft and network loaders rather than taken from
            // the arguments.
            Serializable serializable = bundle.getSerializable("postSendBean");
            if (serializable != null) {
                postSendBean = (PostSendBean) serializable;
                postSendBean.setTopicText(new ArrayList<PostSendBean.PostContentBean>());
            }
            mFromActivity = bundle.getInt("fromActivity");
            mFromType = bundle.getInt("fromType");
        }
        // tv_select_bbs was already bound in onCreateView, so a non-empty forum name from the
        // arguments replaces the placeholder text.
        if (tv_select_bbs != null) {
            if (postSendBean != null) {
                String forumName = postSendBean.getForumName();
                if (!TextUtils.isEmpty(forumName)) {
                    tv_select_bbs.setText(forumName);
                }
            }
        }
    }

    /**
     * loadView显示根据数据情况改设置
     */
    private void setLoadViewVisible(boolean isLoad, boolean isNetWorkException,
            boolean isDataException) {
        // loaded() always resets the view first. The flags are then checked in priority order:
        // loading, network error, data error, otherwise show the editor. For example, (false,
        // true, true) shows only the network error. Every non-success state hides the editor list
        // and bottom bar and closes the keyboard.
        if (loadView != null) {
            loadView.loaded();
            if (isLoad) {
                loadView.loading();
                postEditView.setVisibility(View.INVISIBLE);
                getView().findViewById(R.id.postsButtomLayout).setVisibility(View.INVISIBLE);
                hideSoftInput();
            } else if (isNetWorkException) {
                loadView.getExceptionView().setVisibility(View.VISIBLE);
                loadView.setNetworkException();
                postEditView.setVisibility(View.INVISIBLE);
                getView().findViewById(R.id.postsButtomLayout).setVisibility(View.INVISIBLE);
                hideSoftInput();
            } else if (isDataException) {
                loadView.getExceptionView().setVisibility(View.VISIBLE);
                loadView.setNoDataDefaultHit();
                postEditView.setVisibility(View.INVISIBLE);
                getView().findViewById(R.id.postsButtomLayout).setVisibility(View.INVISIBLE);
                hideSoftInput();
            } else {
                postEditView.setVisibility(View.VISIBLE);
                getView().findViewById(R.id.postsButtomLayout).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Re-posts itself every 30 seconds on the main handler. Each run saves only when
     * checkPostDraft finds content, and the chain ends at the first run after stop becomes true.
     */
    private void autoSaveDraft() {
        ContextHelper.gMainHandler.postDelayed(new Runnable() {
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

    /**
     * True when isTopicTextEmpty reports a body, or when row 0 is a title row with non-blank text.
     * An empty list with an empty title gives false, so nothing is saved.
     */
    private boolean checkPostDraft() {
        String title = "";
        if (postSendBean.getTopicText() != null && postSendBean.getTopicText().size() > 0) {
            if (postSendBean.getTopicText().get(0).getcType()
                    == PostSendBean.PostContentBean.CTYPE_TITLE) {
                title = postSendBean.getTopicText().get(0).getMsg();
            }
        }
        return !postSendBean.isTopicTextEmpty() || !TextUtils.isEmpty(title.trim());
    }

    @Override
    public void onResume() {
        FragmentTrackHelper.trackFragmentResume(this);
        super.onResume();
        Mofang.onResume(getActivity(), "论坛-发帖页");
        Mofang.onExtEvent(getActivity(), LibConfig.BBS_SEND_POST, "page", null, 0, null, null, null);
        // Clears stop before starting the autosave chain, so a chain that paused on onPause
        // resumes as a fresh one.
        stop = false;
        autoSaveDraft();
        if (mCurrentContentEt != null) {
            mCurrentContentEt.requestFocus();
        }

        // With the emoji panel open, the keyboard is hidden immediately, again after 100 ms, and
        // once more 300 ms later if OnResize reports it open. This counters the keyboard that
        // requestFocus above can raise.
        if (isExpressionOpen) {
            hideSoftInput();
            ContextHelper.gMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hideSoftInput();
                    if (isKeyBoardOpened) {
                        ContextHelper.gMainHandler.postDelayed(new Runnable() {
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

    @Override
    public void onPause() {
        FragmentTrackHelper.trackFragmentPause(this);
        super.onPause();
        // Ends the autosave chain at its next 30-second tick.
        stop = true;
    }

    /**
     * 键盘高度变化回调监听
     */
    @Override
    public void OnResize(int w, int h, int oldw, int oldh) {
        // A drop in height of more than 200 marks the keyboard open, and a rise of more than 200
        // marks it closed. For example, 1800 to 1000 gives change -800, height 800, open. Smaller
        // changes keep the flag but still overwrite keyBoardHeigh.
        int change = h - oldh;
        keyBoardHeigh = Math.abs(change);
        if ((oldh - h) > 200) {
            isKeyBoardOpened = true;
        } else if ((change) > 200) {
            isKeyBoardOpened = false;
        }
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        // Both image buttons recount images first. With 120 image rows already present they show
        // the limit toast instead of opening the picker or camera.
        if (id == R.id.bbs_post_bottom_addpic) {
            getImageSize();
            if (imgSize >= MAX_IMAGE_LIMIT) {
                Toast.makeText(getActivity(), "最多只能选择120张图片！", Toast.LENGTH_SHORT).show();
            } else {

                album();
            }
        } else if (id == R.id.bbs_post_bottom_addphoto) {
            getImageSize();
            if (imgSize >= MAX_IMAGE_LIMIT) {
                Toast.makeText(getActivity(), "最多只能选择120张图片！", Toast.LENGTH_SHORT).show();
            } else if (checkCamaraPermission()) {
                takePhoto();
            }
        } else if (id == R.id.bbs_post_bottom_addphoto_layout) {
            inputEmoji();
        } else if (id == R.id.ll_post_expression_recent) {
            Mofang.onExtEvent(getActivity(), LibConfig.POST_SEND_EMOTION_RECENT, "event", null, 0, null, null, null);
            // Page 0 holds the recently used expressions.
            mExpressionViewPager.setCurrentItem(0);
        } else if (id == R.id.ll_post_expression_safe) {
            Mofang.onExtEvent(getActivity(), LibConfig.POST_SEND_EMOTION_SAFE_ORANGE, "event", null, 0, null, null, null);
            mExpressionViewPager.setCurrentItem(1);
        } else if (id == R.id.ll_post_expression_car) {
            Mofang.onExtEvent(getActivity(), LibConfig.POST_SEND_EMOTION_CAR, "event", null, 0, null, null, null);
            // Jumps to the first car page. That is index 0 + 6 + 1 = 7, after the recent page and
            // the six safe pages.
            mExpressionViewPager.setCurrentItem(0 + countSafe + 1);
        } else if (id == R.id.ll_post_expression_del) {
            Mofang.onExtEvent(getActivity(), LibConfig.POST_SEND_EMOTION_DEL, "event", null, 0, null, null, null);
            if (mCurrentContentEt != null) {
                // Sends a KEYCODE_DEL key-down event to the focused edit text, so it removes text
                // the same way the keyboard delete key does.
                mCurrentContentEt.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        } else if (id == R.id.post_send_tip_btn) {
            // The button stays disabled for 3 seconds, the same span the tip toast is shown with
            // 3000 ms.
            postTipBtn.setClickable(false);
            String tipContent = "(您的帖子将每30秒自动保存内容)\n精华帖标准：200字与15图以上\n精选日报标准：400字与30图以上\n入选精选日报可获1000金币奖励";
            ToastUtils
                    .showCenterTip(getActivity().getApplicationContext(), tipContent, 3000);
            ContextHelper.gMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    postTipBtn.setClickable(true);
                }
            }, 3 * 1000);
        } else if (id == R.id.bbs_post_close_keyboard) {
            // Closing the keyboard also unchecks the emoji toggle and hides its panel when it is
            // open.
            if (isExpressionOpen) {
                mExpressionBtn.setChecked(false);
                isExpressionOpen = false;
                mExpressionLayout.setVisibility(View.GONE);
            }
            hideSoftInput();
        }
    }

    /**
     * Counts rows of image type in the topic text. A null or empty list leaves imgSize at 0.
     */
    private void getImageSize() {
        imgSize = 0;
        if (postSendBean.getTopicText() != null && postSendBean.getTopicText().size() > 0) {
            for (PostSendBean.PostContentBean postContentBean : postSendBean.getTopicText()) {
                if (postContentBean.getcType() == PostSendBean.PostContentBean.CTYPE_IMAGE) {
                    imgSize++;
                }
            }
        }
    }

    /**
     * Splits the focused text row at the cursor, so that rows inserted at mLayoutPosition + 1 land
     * between the two halves. For "abcdef" with the cursor at 3, the row keeps "abc" and a new row
     * holds "def". A cursor at 0, a cursor at the end, or a focused non-text row leaves the list
     * unchanged. mLayoutPosition itself does not move.
     */
    private void formatEditContentFocus() {
        if (mCurrentContentEt != null && mLayoutPosition < postSendBean.getTopicText().size()
                && postSendBean.getTopicText().get(mLayoutPosition).getcType()
                == PostSendBean.PostContentBean.CTYPE_CONTENT) {
            int lastSelectionStart = mCurrentContentEt.getSelectionStart();
            if (lastSelectionStart > 0) {
                String cutString = mCurrentContentEt.getText().toString().substring(
                        lastSelectionStart);
                if (!TextUtils.isEmpty(cutString)) {
                    postSendAdapter.setHasContentRequestFocus(true);
                    mCurrentContentEt
                            .setText(mCurrentContentEt.getText().toString().substring(0,
                                    lastSelectionStart));
                    mCurrentContentEt.setSelection(lastSelectionStart);
                    PostContentBean postContentBean = new PostContentBean(
                            PostContentBean.CTYPE_CONTENT);
                    postContentBean.setMsg(cutString);
                    // The split-off row is inserted right after the focused row.
                    if (mLayoutPosition >= 0 && mLayoutPosition < postSendBean.getTopicText().size()) {
                        postSendBean.getTopicText().add(mLayoutPosition + 1, postContentBean);
                    } else {
                        postSendBean.getTopicText().add(postContentBean);
                    }
                }
            }
        }
    }

    /**
     * Checks run in a fixed order: network, login, locked account, then the row checks. With a
     * null or empty topic text nothing is sent and no message appears.
     */
    public void send() {

        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            SendPostToast.show(getActivity().getApplicationContext(),
                    getString(R.string.network_unavailable));
            return;
        }
        if (!AccountUtils.isLogin()) {
            SendPostToast.show(getActivity().getApplicationContext(), "抱歉,发表帖子需要先登录!");
            return;
        }
        if (AccountUtils.getLoginAccount().isLocked()) {
            ToastUtils.show("您的账号已被锁，请联系管理员");
            return;
        }
        //检测帖子文字是否符合限制
        if (postSendBean != null && postSendBean.getTopicText() != null
                && postSendBean.getTopicText().size() > 0) {
            // Types 3 and 4 have no title row, so the title checks are skipped for them.
            if (postSendBean.getType() != 3
                    && postSendBean.getType() != 4) {
                String postTile;
                // When row 0 is a title row, its text is copied into the bean title before
                // checking. Otherwise the bean's own title is checked.
                if (postSendBean.getTopicText().get(0).getcType()
                        == PostSendBean.PostContentBean.CTYPE_TITLE) {
                    postSendBean.setTitle(postSendBean.getTopicText().get(0).getMsg());
                    postTile = postSendBean.getTopicText().get(0).getMsg();
                } else {
                    postTile = postSendBean.getTitle();
                }
                if (TextUtils.isEmpty(postTile) || postTile.trim().length() == 0) {
                    SendPostToast.show(getActivity().getApplicationContext(), "亲，您忘记输入标题啦~");
                    return;
                }
                // The 40 limit counts UTF-16 units from String.length, so a 41-character title is
                // refused.
                if (postTile.length() > 40) {
                    ToastUtils.show("标题超过40字");
                    return;
                }
            }
            if (postSendBean.isTopicTextEmpty()) {
                ToastUtils.show("亲，您忘记输入内容啦~");
                return;
            }
            if (postSendBean.getContentWithoutSpaceLength() > 100000) {
                ToastUtils.show("内容超过10 0000字");
                return;
            }

            if (postSendBean.isImageDescExceed()) {
                ToastUtils.show("图片或者视频描述超过200字");
                return;
            }
            //判断选车友圈
            if (tv_select_bbs != null) {
                String titleString = tv_select_bbs.getText().toString();
                // The label still showing the picker placeholder counts as no forum chosen, the
                // same as an empty label.
                if (TextUtils.isEmpty(titleString) || (!TextUtils.isEmpty(titleString) && titleString
                        .contains("选择一个车友圈"))) {
                    ToastUtils.show("您还没选择车友圈哦～");
                    return;
                }
            }
            // Tip rows at the end are stripped before the bean is handed to BbsPostAsyncService. A
            // false return means a send is already running, so the editor stays open.
            postSendBean.removeTipEndItem();
            if (BbsPostAsyncService.sendPost(getActivity().getApplicationContext(), postSendBean,
                    mFromActivity, null)) {
                sendOverExist();
            } else {
                ToastUtils.show("发帖中，请稍后再发");
            }
        }
    }

    /**
     * After a successful send, mode 10 also opens the forum page. Every mode then finishes the
     * host with the fade-out animation.
     */
    private void sendOverExist() {
        if (mFromActivity == 10) {
            BbsUITools.startForumActivity(getActivity(), postSendBean.getForumId(),
                    postSendBean.getForumName(), false, 0,
                    4);
        }
        getActivity().finish();
        getActivity().overridePendingTransition(0, R.anim.right_fade_out);
    }


    /**
     * Requests permission group 1 through the Permissions helper and opens the picker with request
     * code 0. If the helper throws, the picker is opened directly with the same extras.
     */
    private void album() {
        try {
            Permissions.checkPermissionAndRequest(getActivity(),
                    1, new Permissions.OnPermissionHandler() {
                        @Override
                        public void onGranted(List<String> deniedPermissions,
                                boolean isAllGranted) {
                            Intent intent = new Intent(getActivity(), PhotoShowActivity.class);
                            intent.putExtra("currentSize", imgSize);
                            intent.putExtra("maxSize", MAX_IMAGE_LIMIT);
                            startActivityForResult(intent, 0);
                            getActivity()
                                    .overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
                        }
                    });
        } catch (Exception e) {
            Intent intent = new Intent(getActivity(), PhotoShowActivity.class);
            intent.putExtra("currentSize", imgSize);
            intent.putExtra("maxSize", MAX_IMAGE_LIMIT);
            startActivityForResult(intent, 0);
            getActivity().overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
        }
    }

    /**
     * 拍摄图片
     */
    private void takePhoto() {
        // The output file is named by the current millisecond time. On Android N and later the
        // file goes through FileProvider with the authority package name + ".provider", because
        // raw file URIs cannot be passed to other apps there.
        photoName = String.valueOf(new Date().getTime());
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        i.putExtra("autofocus", true);
        i.putExtra("fullScreen", false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider
                    .getUriForFile(getActivity(), getActivity().getPackageName() + ".provider",
                            CropPhotoUtils.getOutputMediaFile(LibEnv.cropFileDir, photoName));
        } else {
            fileUri = CropPhotoUtils.getOutputMediaFileUri(LibEnv.cropFileDir, photoName);// 设置文件保存路径,实例化URI
        }
        // The camera app writes to fileUri, so the result intent is not needed. onActivityResult
        // code 100 reads the photo back through this field.
        i.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(i, 100);
    }

    private boolean checkCamaraPermission() {
        // Requires both CAMERA and WRITE_EXTERNAL_STORAGE. Missing either one triggers a request
        // for permission group 2.
        if (ContextCompat
                .checkSelfPermission(getActivity(), Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED && ContextCompat
                .checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            Permissions.checkPermissionAndRequest(getActivity(), 2,
                    new Permissions.OnPermissionHandler() {
                        @Override
                        public void onGranted(List<String> deniedPermissions,
                                boolean isAllGranted) {
                            takePhoto();
                        }
                    });
            return false;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
            int[] grantResults) {
        switch (requestCode) {
            case POST_TAKE_PHOTO_PERMISSION_REQUEST:
                // Assumes the request listed camera first and storage second. Both must be granted
                // before the camera opens.
                boolean cameraPermissionResult = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
                boolean writePermissionResult = (grantResults[1]
                        == PackageManager.PERMISSION_GRANTED);
                if (cameraPermissionResult && writePermissionResult) {
                    takePhoto();
                } else {
                    ToastUtils.show("请开启应用拍照权限");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera result. When fileUri is null, the URI is rebuilt from CropPhotoUtils' photo
        // directory and file name. The photo is then sent to cropping with request code 2.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Uri photoUri = fileUri;
                    if (photoUri == null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            photoUri = FileProvider.getUriForFile(getActivity(),
                                    getActivity().getPackageName() + ".provider", new File(
                                            CropPhotoUtils.getPhotoFileDir().getPath()
                                                    + File.separator + CropPhotoUtils
                                                    .getPhotoFileName()));
                        } else {
                            photoUri = Uri.fromFile(new File(
                                    CropPhotoUtils.getPhotoFileDir().getPath()
                                            + File.separator
                                            + CropPhotoUtils.getPhotoFileName()));
                        }
                    }
                    String filePath = CropPhotoUtils.getPhotoUrlString(getActivity(), photoUri);

                    startPhotoCrop(photoUri, filePath, 2);
                } catch (Exception e) {
                    ToastUtils.show(getActivity(), "添加拍照失败,请稍后重试", 3000);
                }
            }
        } else if (requestCode == 2) {
            if (data != null) {
                readCropImage(data);
            }

        } else if (requestCode == 0) {
            if (data != null) {
                try {
                    ArrayList<ImageItem> piclist = (ArrayList<ImageItem>) data
                            .getSerializableExtra("selectedImageList");
                    addPhotosToEditData(piclist);
                } catch (Exception e) {
                    ToastUtils.show("添加图片失败,请重新选择相片");
                }
            }
        } else if (requestCode == 112) {
            if (data == null) {
                getActivity().finish();
            } else {
                int bindResult = data.getIntExtra("bindphone", -1);
                if (resultCode == 113 && bindResult != 1) {
                    getActivity().finish();
                }
            }
        } else if (requestCode == 23)// 选车友圈
        {
            if (data != null) {
                try {
                    String forumId = data.getStringExtra("targetFid");
                    String forumName = data.getStringExtra("targetFname");
                    if (postSendBean != null) {
                        postSendBean.setForumId(forumId);
                        postSendBean.setForumName(forumName);
                        if (tv_select_bbs != null) {
                            if (!TextUtils.isEmpty(forumName)) {
                                tv_select_bbs.setText(forumName);
                            }

                        }
                    }
                } catch (Exception e) {

                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 触发裁切图片
     */
    private void startPhotoCrop(Uri uri, String filePath, int zoomRequestCode) {
        try {
            CropPhotoUtils.preCrop(getActivity(), uri, filePath);
            Intent intentAlbum = new Intent(getActivity(), CropActivity.class);
            intentAlbum.putExtra("image_uri", uri);
            // The URI's last path segment becomes photoName and the output file name inside
            // LibEnv.cropFileDir.
            photoName = uri.getLastPathSegment();
            intentAlbum.putExtra("path", LibEnv.cropFileDir.getPath());
            intentAlbum.putExtra("name", photoName);
            intentAlbum.putExtra(CropPhotoUtils.CROP_RECT_KEY, false);
            intentAlbum.putExtra("crop_is_take_photo", true);
            startActivityForResult(intentAlbum, zoomRequestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 添加图片到编辑视图
     */
    private void addPhotosToEditData(ArrayList<ImageItem> photos) {
        if (photos != null && photos.size() > 0) {
            formatEditContentFocus();
            ArrayList<PostContentBean> contentBeans = new ArrayList<PostContentBean>();
            //第一个独占一行的图片前插入的改用上一段结尾插入
            if (postSendBean.getTopicText().get(mLayoutPosition).getcType()
                    != PostContentBean.CTYPE_CONTENT) {
                PostContentBean postContentBean = new PostContentBean(PostContentBean.CTYPE_CONTENT);
                contentBeans.add(postContentBean);
            }
            //新建集合图片数据集合，供插入其后插入
            for (ImageItem item : photos) {
                PostContentBean postImageBean = new PostContentBean(PostContentBean.CTYPE_IMAGE);
                postImageBean.setLocalPath(item.imagePath);
                contentBeans.add(postImageBean);
                PostContentBean postContentBean = new PostContentBean(PostContentBean.CTYPE_CONTENT);
                contentBeans.add(postContentBean);
            }
            //虽然在列表直尾，如果当前位置的position下一条是编辑框就移除数据
            if (mLayoutPosition + 1 < postSendBean.getTopicText().size() && postSendBean
                    .getTopicText().get(mLayoutPosition + 1).getcType()
                    == PostContentBean.CTYPE_CONTENT) //最后一个文本自动不在添加新的编辑框
            {
                // The trailing empty text row is dropped when the row after the anchor is already
                // a text row, so two text rows never meet.
                contentBeans.remove(contentBeans.size() - 1);
            }

            // A position past the end appends the batch at the end and moves mLayoutPosition to
            // the last row.
            if (mLayoutPosition >= 0 && mLayoutPosition < postSendBean.getTopicText().size()) {
                postSendBean.getTopicText().addAll(mLayoutPosition + 1, contentBeans);
                // The anchor moves to the last inserted row, so a further batch goes after this
                // one.
                mLayoutPosition = mLayoutPosition + contentBeans.size();
            } else {
                postSendBean.getTopicText().addAll(contentBeans);
                mLayoutPosition = postSendBean.getTopicText().size() - 1;
            }
            postSendAdapter.setImageAndWordsCount(postSendBean.getImageWithoutGIFCount(),
                    postSendBean.getContentWithoutSpaceLength());
            postSendAdapter.notifyDataSetChanged();
            if (mTitleEditText != null) {
                mTitleEditText.clearFocus();
            }
            linearLayoutManager.scrollToPosition(mLayoutPosition);
            // Nulling the focused edit text means emoji, delete and keyboard actions need a row to
            // gain focus again.
            if (mCurrentContentEt != null) {
                mCurrentContentEt.clearFocus();
                mCurrentContentEt = null;
            }
        }
    }

    /**
     * Only image rows start a drag. Tip rows and empty text rows are removed from the end
     * backwards, so the indices still to be checked stay valid. Titled posts keep index 1, and
     * types 3 and 4 keep index 0. Every visible row then switches to its compact drag layout.
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        hideSoftInput();
        if (viewHolder instanceof PostSendAdapter.PostSendImageViewHolder) {
            if (postTipBtn != null) {
                postTipBtn.setVisibility(View.GONE);
            }
            int size = postSendBean.getTopicText().size();
            if (postSendBean.getType() == 3
                    || postSendBean.getType() == 4) {
                for (int i = size - 1; i > 0; i--) {
                    if (postSendBean.getTopicText().get(i).getcType()
                            == PostContentBean.CTYPE_CONTENT && TextUtils
                            .isEmpty(postSendBean.getTopicText().get(i).getMsg())) {
                        postSendBean.getTopicText().remove(i);
                        postSendAdapter.notifyItemRemoved(i);
                    }
                }
            } else {
                for (int i = size - 1; i >= 1; i--) {
                    if ((postSendBean.getTopicText().get(i).getcType()
                            == PostContentBean.CTYPE_TIP
                            || postSendBean.getTopicText().get(i).getcType()
                            == PostContentBean.CTYPE_CONTENT && TextUtils
                            .isEmpty(postSendBean.getTopicText().get(i).getMsg())) && i != 1) {
                        postSendBean.getTopicText().remove(i);
                        postSendAdapter.notifyItemRemoved(i);
                    }
                }
            }
            for (int i = 0; i < postEditView.getChildCount(); i++) {
                View view = postEditView.getChildAt(i);
                RecyclerView.ViewHolder viewHolderStart = postEditView.getChildViewHolder(view);
                if (viewHolderStart instanceof PostSendAdapter.PostSendContentViewHolder) {
                    PostSendAdapter.PostSendContentViewHolder realHolder = (PostSendAdapter.PostSendContentViewHolder) viewHolderStart;
                    realHolder.contentView.setVisibility(View.GONE);
                    realHolder.contentViewDrag.setVisibility(View.VISIBLE);

                } else if (viewHolderStart instanceof PostSendAdapter.PostSendImageViewHolder) {
                    PostSendAdapter.PostSendImageViewHolder realHolder = (PostSendAdapter.PostSendImageViewHolder) viewHolderStart;
                    realHolder.imageLayout.setVisibility(View.GONE);
                    realHolder.dragImageView.setVisibility(View.VISIBLE);
                }
            }
            mItemTouchHelper.startDrag(viewHolder);
        }

    }

    @Override
    public void onStopDrag(RecyclerView.ViewHolder viewHolder, int newPositon) {
        // initEditState puts back the text rows that onStartDrag removed, so each image is again
        // followed by a text row.
        initEditState();
        int scrollToPositon = viewHolder.getLayoutPosition() * 2 - 2;
        if (scrollToPositon >= 0 && scrollToPositon < postSendBean.getTopicText().size()) {
            postEditView.scrollToPosition(scrollToPositon);
        }
        if (postTipBtn != null && postSendBean.showEndTip()) {
            postTipBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 整理编辑列表：去掉提示项和多余的空编辑框，保证每个图片后面都有编辑框
     */
    private void initEditState() {
        ArrayList<PostContentBean> newPostContentBeens = new ArrayList<PostContentBean>();
        if (postSendBean.getType() != 3
                && postSendBean.getType() != 4)//回复类型从第一个成员
        {
            newPostContentBeens.add(postSendBean.getTopicText().get(0));
            for (int i = 1; i < postSendBean.getTopicText().size(); i++) {
                PostContentBean postContentBeen = postSendBean.getTopicText().get(i);
                if (postContentBeen.getcType() == PostContentBean.CTYPE_TIP) {
                    continue;
                } else if (postContentBeen.getcType() != PostContentBean.CTYPE_CONTENT) {
                    newPostContentBeens.add(postContentBeen);
                    if (!(i + 1 < postSendBean.getTopicText().size() && postSendBean.getTopicText()
                            .get(i + 1).getcType() == PostContentBean.CTYPE_CONTENT)) {
                        newPostContentBeens.add(
                                new PostContentBean(PostContentBean.CTYPE_CONTENT));
                    }
                } else if (!TextUtils.isEmpty(postContentBeen.getMsg())) {
                    newPostContentBeens.add(postContentBeen);
                } else if (i + 1 == postSendBean.getTopicText().size() ||
                        postSendBean.getTopicText().get(i + 1).getcType()
                                != PostContentBean.CTYPE_CONTENT) {
                    newPostContentBeens.add(postContentBeen);
                }
            }
        } else {
            // Types 3 and 4 have no title, so a text row is put first when the list starts with
            // something else.
            if (postSendBean.getTopicText().get(0).getcType() != PostContentBean.CTYPE_CONTENT) {
                newPostContentBeens.add(new PostContentBean(PostContentBean.CTYPE_CONTENT));
            }
            for (int i = 0; i < postSendBean.getTopicText().size(); i++) {
                PostContentBean postContentBeen = postSendBean.getTopicText().get(i);
                if (postContentBeen.getcType() != PostContentBean.CTYPE_CONTENT) {
                    newPostContentBeens.add(postContentBeen);
                    if (!(i + 1 < postSendBean.getTopicText().size() && postSendBean.getTopicText()
                            .get(i + 1).getcType() == PostContentBean.CTYPE_CONTENT)) {
                        newPostContentBeens.add(
                                new PostContentBean(PostContentBean.CTYPE_CONTENT));
                    }
                } else if (!TextUtils.isEmpty(postContentBeen.getMsg())) {
                    newPostContentBeens.add(postContentBeen);
                } else if (i + 1 == postSendBean.getTopicText().size() ||
                        postSendBean.getTopicText().get(i + 1).getcType()
                                != PostContentBean.CTYPE_CONTENT) {
                    newPostContentBeens.add(postContentBeen);
                }
            }
        }
        postSendBean.setTopicText(newPostContentBeens);
        if (postSendAdapter != null) {
            if (postEditView != null) // 避免出现刷新布局限制
            {
                postEditView.post(new Runnable() {
                    @Override
                    public void run() {
                        postSendAdapter.resetData(postSendBean.getTopicText());
                    }
                });
            } else {
                postSendAdapter.resetData(postSendBean.getTopicText());
            }
            // The counts are taken from the bean right away, even though resetData runs later on
            // the view's queue.
            postSendAdapter
                    .setImageAndWordsCount(postSendBean.getImageWithoutGIFCount(),
                            postSendBean.getContentWithoutSpaceLength());
        }
    }

    /**
     * 图片裁剪
     */
    @Override
    public void onImageRotateClick(RecyclerView.ViewHolder viewHolder, PostContentBean postContentb) {
        int currentPosition = viewHolder.getLayoutPosition();
        Uri imageUri;
        if (!TextUtils.isEmpty(postContentb.getLocalPath())) {
            imageUri = Uri.fromFile(new File(postContentb.getLocalPath()));
        } else {
            imageUri = Uri.parse(postContentb.getMsg());
        }
        startPhotoZoom(imageUri, currentPosition);

    }

    /**
     * 打开裁剪页面，裁剪指定位置的图片
     */
    public void startPhotoZoom(Uri uri, int position) {
        Intent intentAlbum = new Intent(getActivity(), CropActivity.class);
        intentAlbum.putExtra("image_uri", uri);
        String photoLastSegment = uri.getLastPathSegment();
        intentAlbum.putExtra("path", LibEnv.cropFileDir.getPath());
        intentAlbum.putExtra("name", photoLastSegment);
        intentAlbum.putExtra(CropPhotoUtils.CROP_RECT_KEY, false);
        // The position extra and crop_is_take_photo set to false make readCropImage replace the
        // row at that position instead of inserting a new one.
        intentAlbum.putExtra("duplication", 0);
        intentAlbum.putExtra("crop_image_position", position);
        intentAlbum.putExtra("crop_is_take_photo", false);
        startActivityForResult(intentAlbum, 2);
    }

    /**
     * Returns with no change on a missing intent or an empty path. A path without a .jpg or .png
     * extension gets .jpg appended, so "dir/img" becomes "dir/img.jpg". The position defaults to
     * -1.
     */
    private void readCropImage(Intent intent) {
        if (intent == null) {
            return;
        }
        String filePath = intent.getStringExtra("path");
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        String fileName = filePath.toLowerCase();
        if (!(fileName.endsWith(JPEG) || fileName.endsWith(PNG))) {
            filePath += JPEG;
        }
        int position = intent.getIntExtra("crop_image_position", -1);
        boolean isTakePhoto = intent.getBooleanExtra("crop_is_take_photo", false);
        notifyCropImage(filePath, position, isTakePhoto);

    }

    /**
     * 正常图片编辑完成后回调
     */
    private void notifyCropImage(String filePath, final int position, boolean isTakePhoto) {
        if (isTakePhoto) {
            ArrayList<PostContentBean> contentBeans = new ArrayList<PostContentBean>();
            if (mLayoutPosition >= 0 && mLayoutPosition < postSendBean.getTopicText().size()) {
                formatEditContentFocus();
                if (postSendBean.getTopicText().get(mLayoutPosition).getcType()
                        != PostContentBean.CTYPE_CONTENT) {
                    PostContentBean postContentBean = new PostContentBean(
                            PostContentBean.CTYPE_CONTENT);
                    contentBeans.add(postContentBean);
                }
                PostContentBean postContentBean = new PostContentBean(PostContentBean.CTYPE_IMAGE);
                postContentBean.setLocalPath(filePath);
                contentBeans.add(postContentBean);

                // A trailing text row is added when the anchor is the last row or the next row is
                // not text. For example, [title, text] with the anchor at 1 gains [img, empty],
                // and the anchor becomes 3.
                if ((mLayoutPosition + 1 == postSendBean.getTopicText().size()) || (
                        (mLayoutPosition + 1 < postSendBean.getTopicText().size())
                                && postSendBean.getTopicText().get(mLayoutPosition + 1).getcType()
                                != PostContentBean.CTYPE_CONTENT)) //最后一个文本自动不在添加新的编辑框
                {
                    postContentBean = new PostContentBean(PostContentBean.CTYPE_CONTENT);
                    contentBeans.add(postContentBean);
                }

                if (mLayoutPosition >= 0 && mLayoutPosition < postSendBean.getTopicText().size()) {
                    postSendBean.getTopicText().addAll(mLayoutPosition + 1, contentBeans);
                    mLayoutPosition = mLayoutPosition + contentBeans.size();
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
            if (mTitleEditText != null) {
                mTitleEditText.clearFocus();
            }
        } else {
            if (!TextUtils.isEmpty(filePath) && position >= 0) {
                PostContentBean contentBean = postSendBean.getTopicText().get(position);
                contentBean.setLocalPath(filePath);
                // msg is cleared so that onImageRotateClick and the adapter use the new local file
                // rather than the earlier URI.
                contentBean.setMsg("");
                postSendAdapter.notifyItemChanged(position);
                postSendBean.getTopicText().set(position, contentBean);
            }
        }
    }

    /**
     * 隐藏系统键盘
     */
    private void hideSoftInput() {
        // Uses the decor view's window token, so the keyboard closes whichever view holds focus.
        InputMethodManager imm = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 发贴初始化数据，补齐标题和编辑框
     */
    private void initShowData() {

        // Type 3 appends one empty content row. Type 4 makes sure the last row is content; an
        // empty list gets one content row. Other types put a title row built from the bean title at the
        // front and make sure a content row ends the list; an empty list becomes [title, empty
        // content].
        if (postSendBean == null) {
            return;
        }
        // Type 3 always appends a row, even when the list already ends with text.
        if (postSendBean.getType() == 3) {
            ArrayList<PostContentBean> newPostContentBeens = new ArrayList<PostContentBean>();
            PostContentBean postContentBeen = new PostContentBean(PostContentBean.CTYPE_CONTENT);
            newPostContentBeens.add(postContentBeen);
            postSendBean.getTopicText().addAll(newPostContentBeens);
        } else if (postSendBean.getType() == 4) {
            if (postSendBean.getTopicText().isEmpty() || postSendBean.getTopicText()
                    .get(postSendBean.getTopicText().size() - 1).getcType()
                    != PostContentBean.CTYPE_CONTENT) {
                PostContentBean postContentBeen = new PostContentBean(PostContentBean.CTYPE_CONTENT);
                postSendBean.getTopicText().add(postContentBeen);
            }
        } else {
            if (postSendBean.getTopicText() != null && postSendBean.getTopicText().size() > 0) {
                PostContentBean postContentBeen = new PostContentBean(PostContentBean.CTYPE_TITLE);
                postContentBeen.setMsg(postSendBean.getTitle());
                // Index 0 puts the title ahead of any rows already in the list.
                postSendBean.getTopicText().add(0, postContentBeen);
                if (postSendBean.getTopicText()
                        .get(postSendBean.getTopicText().size() - 1).getcType()
                        != PostContentBean.CTYPE_CONTENT) {
                    postContentBeen = new PostContentBean(PostContentBean.CTYPE_CONTENT);
                    postSendBean.getTopicText().add(postContentBeen);
                }
            } else {
                ArrayList<PostContentBean> newPostContentBeens = new ArrayList<PostContentBean>();
                PostContentBean postContentBeen = new PostContentBean(PostContentBean.CTYPE_TITLE);
                postContentBeen.setMsg(postSendBean.getTitle());
                newPostContentBeens.add(postContentBeen);
                postContentBeen = new PostContentBean(PostContentBean.CTYPE_CONTENT);
                newPostContentBeens.add(postContentBeen);
                postSendBean.getTopicText().addAll(newPostContentBeens);
            }
        }
    }

    private void initExpressionViews(View v) {
        mExpressionLayout = v.findViewById(R.id.expressionLayout);
        mExpressionBtn = v.findViewById(R.id.bbs_post_bottom_express);
        mExpressionViewPager = v.findViewById(R.id.post_expression_viewpager);
        mViewPagerIndicator = v.findViewById(R.id.post_viewpager_indicator);
        initExpressionSelectViews();
    }

    /**
     * The pager opens on page 1, the first safe page, with six dots and the first dot focused.
     * Recent items are reloaded first so that page 0 shows them.
     */
    private void initExpressionSelectViews() {
        mExpressions = SmileyParser.getExpressionList(getActivity());
        //用于获取草稿箱里最近使用的表情 重新更新
        readEmotionDraft();
        mExpressionAdapter = new PostExpressionAdapter(getActivity(), mExpressions);
        mExpressionViewPager.setAdapter(mExpressionAdapter);
        mExpressionViewPager.setCurrentItem(1);
        mViewPagerIndicator.setCount(countSafe);
        mViewPagerIndicator.setCurrentFocus(0);
        mExpressionAdapter.setOnExpressionClickListener(new PostExpressionAdapter.OnExpressionClickListener() {
            @Override
            public void onExpressionClick(int position) {
                try {
                    // Inserts the expression text at the cursor, re-renders the whole text through
                    // SmileyParser.replace, and places the cursor after the insert. For example,
                    // cursor 5 and a 4-character text give cursor 9.
                    PostExpression expression = mExpressions.get(position);
                    int index = mCurrentContentEt.getSelectionStart();
                    Editable editable = mCurrentContentEt.getEditableText();
                    editable.insert(index, expression.getExpressionText());
                    mCurrentContentEt.setText(
                            SmileyParser.replace(getActivity(), mCurrentContentEt.getText()));
                    mCurrentContentEt
                            .setSelection(index + expression.getExpressionText().length());
                    //超过20个只本地话显示前20个
                    emotionDraft.add(0, mExpressions.get(position));
                    // Removes later entries with the same drawable id, so the new item appears
                    // once, at the front.
                    for (int i = 1; i < emotionDraft.size(); i++) {
                        if (mExpressions.get(position).getExpressionResId() ==
                                emotionDraft.get(i).getExpressionResId()) {
                            emotionDraft.remove(i);
                        }
                    }
                    // Keeps at most 20 entries by dropping index 20. readEmotionDraft later reads
                    // back only the first 18.
                    if (emotionDraft.size() > 20) {
                        emotionDraft.remove(20);
                    }
                    // Stores each entry as an object with expressionText and expressionResId under
                    // the "emotionDraft" preference name and key.
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < emotionDraft.size(); i++) {
                        JSONObject json = new JSONObject();
                        json.put("expressionText", emotionDraft.get(i).getExpressionText());
                        json.put("expressionResId", emotionDraft.get(i).getExpressionResId());
                        array.put(json);
                    }
                    PreferencesUtil.setPreferences(getActivity(), "emotionDraft", "emotionDraft",
                            array.toString());
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            @Override
            public void onDeleteClick() {
                // Deletes only while the current edit text has focus, using the same key event as
                // the bottom delete button.
                if (mCurrentContentEt != null && mCurrentContentEt.hasFocus()) {
                    mCurrentContentEt.onKeyDown(KeyEvent.KEYCODE_DEL,
                            new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
            }
        });

        mExpressionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pages 1 to 6 highlight the safe tab and focus dot position - 1. Pages 7 and
                // above highlight the car tab with three dots and focus dot position - 7, so page
                // 8 focuses car dot 1. Page 0 hides the indicator and reloads recent items.
                int colorClick = Color.parseColor("#E4E5E9");
                int colorNoClick = Color.parseColor("#f5f6f8");
                if (position > 0) {
                    mViewPagerIndicator.setVisibility(View.VISIBLE);
                    if (position <= countSafe) {
                        recentExpression.setBackgroundColor(colorNoClick);
                        safeExpression.setBackgroundColor(colorClick);
                        carExpression.setBackgroundColor(colorNoClick);
                        mViewPagerIndicator.setCount(countSafe);
                        mViewPagerIndicator.setCurrentFocus(position - 0 - 1);
                    } else if (position > countSafe) {
                        recentExpression.setBackgroundColor(colorNoClick);
                        safeExpression.setBackgroundColor(colorNoClick);
                        carExpression.setBackgroundColor(colorClick);
                        mViewPagerIndicator.setCount(countCar);
                        mViewPagerIndicator.setCurrentFocus(position - 0 - countSafe - 1);
                    }
                } else {
                    recentExpression.setBackgroundColor(colorClick);
                    safeExpression.setBackgroundColor(colorNoClick);
                    carExpression.setBackgroundColor(colorNoClick);
                    //点击最近使用切换页面  判断最近使用图标加载 （解决点击最近使用时 图标没刷新）
                    readEmotionDraft();
                    mViewPagerIndicator.setVisibility(View.INVISIBLE);
                    refreshEmotion();
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }

    //加载完草稿表情后 刷新页面
    private void refreshEmotion() {

        // The adapter receives the refreshed list 300 ms later on the main handler.
        ContextHelper.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mExpressionAdapter.setData(mExpressions);
                mExpressionAdapter.notifyDataSetChanged();
            }
        }, 300);

    }

    //读取草稿箱里最近使用的表情，最多18个
    private void readEmotionDraft() {
        String emotionDraftStr = PreferencesUtils
                .getPreference(getActivity(), "emotionDraft", "emotionDraft", "");
        if (!TextUtils.isEmpty(emotionDraftStr)) {
            if (emotionDraft != null && emotionDraft.size() > 0) {
                emotionDraft.clear();
            }
            try {
                JSONArray array = new JSONArray(emotionDraftStr);
                int mSize = array.length();
                if (mSize > 18) {
                    mSize = 18;
                }
                if (mSize > 0) {
                    for (int i = 0; i < mSize; i++) {
                        JSONObject json = array.optJSONObject(i);
                        PostExpression postExpression = new PostExpression();
                        String expressionText = json.optString("expressionText");
                        String resName = expressionText.substring(1, expressionText.length() - 1);
                        int drawableId = MFSnsConfig
                                .getIdByReflection(getActivity(), "drawable", resName);
                        //先刷新  防止因为异步原因刷新失败
                        mExpressions.get(i).setExpressionText(expressionText);
                        mExpressions.get(i).setExpressionResId(drawableId);
                        postExpression.setExpressionResId(drawableId);
                        postExpression.setExpressionText(expressionText);
                        emotionDraft.add(postExpression);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 显示表情布局
     */
    private void showExpressionLayout() {
        if (mExpressionLayout != null) {
            // The panel is always set to 220 dp. keyBoardHeigh only gates the resize, it never
            // sets the height.
            if (keyBoardHeigh > 0) { //避免逻辑异常导致弹出表情挤压界面
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(220));
                mExpressionLayout.setLayoutParams(params);
            }

            mExpressionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 延迟显示表情布局
     */
    private void showExpressionLayoutDelay() {
        if (mExpressionLayout != null) {
            if (keyBoardHeigh > 0) { //避免逻辑异常导致弹出表情挤压界面
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(220));
                mExpressionLayout.setLayoutParams(params);
            }
        }
        // The panel appears 300 ms later through mHandler, after hideSoftInput has been called by
        // inputEmoji.
        mHandler.sendEmptyMessageDelayed(SHOW_EXPRESSION, 300);
    }

    /**
     * The toggle decides the mode. Checked hides the keyboard and shows the panel, delayed when
     * the keyboard was reported open. Unchecked hides the panel and shows the keyboard for the
     * current edit text.
     */
    private void inputEmoji() {
        mExpressionBtn.toggle();
        if (mExpressionBtn.isChecked()) {
            hideSoftInput();
            //只有键盘已经拉起的情况下才延迟显示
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

    protected void toggleSoftInput() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // Shows the keyboard for mCurrentContentEt. Flag 0 asks for no special show behavior.
        inputMethodManager.showSoftInput(mCurrentContentEt, 0);
    }

    @Override
    public void onItemEditTextFocused(RecyclerView.ViewHolder viewHolder) {
        // Every focused row becomes the insertion anchor, including the title row.
        mLayoutPosition = viewHolder.getLayoutPosition();
        if (viewHolder instanceof PostSendAdapter.PostSendTitleViewHolder) {
            PostSendAdapter.PostSendTitleViewHolder postSendTitleViewHolder = (PostSendAdapter.PostSendTitleViewHolder) viewHolder;
            mTitleEditText = postSendTitleViewHolder.titleView;
            mCurrentContentEt = postSendTitleViewHolder.titleView;
            // Title focus disables the camera, album and emoji buttons and swaps in greyed icons.
            // Text and image-description focus enables them again.
            setBottomClickable(false);

        } else if (viewHolder instanceof PostSendAdapter.PostSendContentViewHolder) {
            PostSendAdapter.PostSendContentViewHolder postSendContentViewHolder = (PostSendAdapter.PostSendContentViewHolder) viewHolder;
            mCurrentContentEt = postSendContentViewHolder.contentView;
            setBottomClickable(true);
        } else if (viewHolder instanceof PostSendAdapter.PostSendImageViewHolder) {
            PostSendAdapter.PostSendImageViewHolder postSendImageViewHolder = (PostSendAdapter.PostSendImageViewHolder) viewHolder;
            mCurrentContentEt = postSendImageViewHolder.descView;
            setBottomClickable(true);
        }
    }

    private void setBottomClickable(boolean editable) {
        takePhotoview.setClickable(editable);
        addPicView.setClickable(editable);
        expressionLayout.setClickable(editable);
        if (editable) {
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
        // Touching a row closes the emoji panel and unchecks its button. The method returns false
        // in every case.
        if (isExpressionOpen) {
            mExpressionBtn.setChecked(false);
            mExpressionLayout.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public void onTextOrImageCountChanged(int wordCount, int imageCount) {
        postTipBtn.setVisibility(View.VISIBLE);
        postTipBtn.setText("您已输入" + wordCount + "字、" + imageCount + "图");
    }

    /**
     * 保存帖子到草稿箱
     */
    private void savePost() {
        // Copies a title row's text into the bean title first, because the title row itself is
        // left out of the JSON.
        if (postSendBean.getTopicText() != null
                && postSendBean.getTopicText().size() > 0
                && postSendBean.getTopicText().get(0).getcType()
                == PostContentBean.CTYPE_TITLE) {
            postSendBean.setTitle(postSendBean.getTopicText().get(0).getMsg());
        }
        // A bean that has a topic id is saved with showTip 1.
        if (!TextUtils.isEmpty(postSendBean.getTopicId())) {
            postSendBean.setShowTip(1);
        }
        JSONArray json = new JSONArray();
        // Serializes every non-title row with the keys that getPostFromDustbin reads back, and
        // stores the array string in des.
        for (int i = 0; i < postSendBean.getTopicText().size(); i++) {
            if (postSendBean.getTopicText().get(i).getcType() != PostContentBean.CTYPE_TITLE) {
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
                json.put(jsonObject);
            }
        }
        postSendBean.setDes(json.toString());
        long id = PostsDaoNew.getInstance(getActivity().getApplicationContext())
                .insertIfNotExist(postSendBean);
        // The id returned by insertIfNotExist becomes the dustbin id only when none is set (-1).
        // Later back presses and deletions use that id.
        if (postSendBean.getDustbinId() == -1) {
            postSendBean.setDustbinId((int) id);
        }

    }

    /**
     * 显示是否进入草稿箱对话框
     */
    private void showDustbinDialog() {
        // The dialog is built once and reused. "忽略" only dismisses it, while "进入草稿箱" opens
        // DraftBoxActivity with the forum id and finishes the host.
        if (mDustbinDialog == null) {
            mDustbinDialog = new NormalDialog.Builder(getActivity(), false)
                    .setMessage("发现你还有帖子未发哦")
                    .setPositiveButton("忽略", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            dialog.dismiss();
                        }
                    }).setNegativeButton("进入草稿箱", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            Bundle bundle = new Bundle();
                            bundle.putString("forumId", postSendBean.getForumId());
                            IntentUtils.startActivity(getActivity(), DraftBoxActivity.class, bundle);
                            getActivity().finish();
                        }
                    }).showChooseDialog();
        }
        mDustbinDialog.show();
    }

    /**
     * 从草稿箱中获取帖子
     */
    private void getPostFromDustbin() {
        // Loads the draft by the bean's dustbin id and keeps the argument bean when the query
        // returns null. Types other than 3 and 4 get a leading row of cType -1 holding the title.
        // The stored JSON rows follow, and a parse error keeps the rows read so far. Without a
        // network connection the editor stays hidden behind the network error view.
        setLoadViewVisible(true, false, false);
        PostSendBean dustbinPost = PostsDaoNew.getInstance(getActivity())
                .query(postSendBean.getDustbinId());
        if (dustbinPost != null) {
            postSendBean = dustbinPost;
        }
        String dustbinDes = postSendBean.getDes();
        ArrayList<PostContentBean> arrayList = new ArrayList<PostContentBean>();
        if (postSendBean.getType() != 3
                && postSendBean.getType() != 4) {
            PostContentBean contentBean = new PostContentBean();
            contentBean.setcType(-1);
            contentBean.setMsg(postSendBean.getTitle());
            arrayList.add(contentBean);
        }
        try {
            if (!TextUtils.isEmpty(dustbinDes)) {
                JSONArray jsonArray = new JSONArray(dustbinDes);
                int size = jsonArray.length();
                if (size > 0) {
                    for (int j = 0; j < size; j++) {
                        JSONObject jsonObject = jsonArray.optJSONObject(j);
                        PostContentBean contentBean = new PostContentBean();
                        contentBean.setCardId(jsonObject.optInt("cardId"));
                        contentBean.setcType(jsonObject.optInt("cType"));
                        contentBean.setMsg(jsonObject.optString("msg"));
                        contentBean.setLocalPath(jsonObject.optString("localPath"));
                        contentBean.setDesc(jsonObject.optString("desc"));
                        contentBean.setWidth(jsonObject.optInt("width"));
                        contentBean.setHeight(jsonObject.optInt("height"));
                        contentBean.setCrop(jsonObject.optBoolean("isCrop", false));
                        arrayList.add(contentBean);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        postSendBean.setTopicText(arrayList);
        initEditState();
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            setLoadViewVisible(false, true, false);
        } else {
            setLoadViewVisible(false, false, false);
            setPostData();
            // The keyboard is raised 500 ms after the adapter is attached.
            ContextHelper.gMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toggleSoftInput();
                }
            }, 500);
        }

    }

    /**
     * 获取服务器帖子数据请求回调
     */
    private final RequestCallBackHandler callBack = new RequestCallBackHandler() {
        // Returns null, so onResponse receives no parsed object and parses the raw response text
        // itself.
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object obj, HttpManager.PCResponse response0) {
            int result = response0.getCode();
            String response = response0.getResponse() == null ? null
                    : response0.getResponse().trim();
            Log.d("发帖页-", "初始化 onResponse:----> " + response);
            // Status codes outside 200 to 307, or a null body, show the network error view. For
            // example, 304 is parsed while 308 is not.
            if (result < 200 || result >= 308 || response == null) {
                setLoadViewVisible(false, true, false);
            } else {
                try {
                    JSONObject json = new JSONObject(response);
                    // A response counts as an error only when both status and code are non-zero,
                    // and optInt reads a missing field as 0. The error text comes from desc, then
                    // message, then a fixed fallback, and the screen backs out 800 ms later.
                    if (json.optInt("status") != 0 && json.optInt("code") != 0) {
                        setLoadViewVisible(false, false, false);
                        String errorStr = json.optString("desc");
                        if (TextUtils.isEmpty(errorStr)) {
                            errorStr = json.optString("message");
                        }
                        ToastUtils.show(getActivity().getApplicationContext(),
                                TextUtils.isEmpty(errorStr) ? "请求异常，请返回上一级页面" : errorStr,
                                0);
                        ContextHelper.gMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getActivity().onBackPressed();
                            }
                        }, 800);

                    } else {
                        // "question" sets type 1 and "live" sets type 2. Any other value keeps the
                        // bean's type.
                        String type = json.optString("type");
                        if ("question".equals(type)) {
                            postSendBean.setType(1);
                        } else if ("live".equals(type)) {
                            postSendBean.setType(2);
                        }
                        ArrayList<PostContentBean> newPostContentBeens = new ArrayList<PostContentBean>();
                        // Titled types read the title and topicText array. Types 3 and 4 read the
                        // node metadata and its content array instead.
                        if (postSendBean.getType() != 3
                                && postSendBean.getType() != 4) {
                            String title = json.optString("title");
                            postSendBean.setTitle(title);
                            PostContentBean postContentBeen = new PostContentBean();
                            postContentBeen.setcType(-1);
                            postContentBeen.setMsg(postSendBean.getTitle());
                            newPostContentBeens.add(postContentBeen);
                            JSONArray jsonArray = json.optJSONArray("topicText");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                PostContentBean contentBean = new PostContentBean();
                                contentBean.setcType(jsonObject.optInt("cType"));
                                contentBean.setCardId(jsonObject.optInt("cardId"));
                                contentBean.setHeight(jsonObject.optInt("height"));
                                contentBean.setWidth(jsonObject.optInt("width"));
                                contentBean.setDesc(jsonObject.optString("desc"));
                                contentBean.setMsg(jsonObject.optString("msg"));
                                newPostContentBeens.add(contentBean);
                            }
                            postSendBean.setTopicText(newPostContentBeens);
                        } else {
                            JSONObject nodeJson = json.optJSONObject("node");
                            postSendBean.setCreateAt(nodeJson.optString("createAt"));
                            postSendBean.setCreateBy(nodeJson.optString("createBy"));
                            postSendBean.setLastEditAt(nodeJson.optString("lastEditAt"));
                            postSendBean.setLastEditBy(nodeJson.optString("lastEditBy"));
                            postSendBean.setSeq(nodeJson.optString("seq"));
                            JSONArray jsonArray = nodeJson.optJSONArray("content");
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                PostContentBean contentBean = new PostContentBean();
                                contentBean.setcType(jsonObject.optInt("cType"));
                                contentBean.setCardId(jsonObject.optInt("cardId"));
                                contentBean.setHeight(jsonObject.optInt("height"));
                                contentBean.setWidth(jsonObject.optInt("width"));
                                contentBean.setDesc(jsonObject.optString("desc"));
                                contentBean.setMsg(jsonObject.optString("msg"));
                                newPostContentBeens.add(contentBean);
                            }
                            postSendBean.setTopicText(newPostContentBeens);
                        }
                        initEditState();
                        setLoadViewVisible(false, false, false);
                        setPostData();
                        // Scrolls to the last row and raises the keyboard 300 ms later, so editing
                        // continues at the end of the fetched content.
                        linearLayoutManager
                                .scrollToPosition(postSendBean.getTopicText().size() - 1);
                        ContextHelper.gMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                toggleSoftInput();
                            }
                        }, 300);

                    }
                } catch (Exception e) {
                    setLoadViewVisible(false, false, false);
                    e.printStackTrace();
                }

            }
        }

        @Override
        public void onFailure(int state, Exception error) {
            setLoadViewVisible(false, true, false);
        }
    };

    /**
     * Uses the same content test as checkPostDraft. With content, a dialog built once offers
     * "不保存", which deletes the bean's record and finishes, or "保存", which saves and finishes.
     * Without content, the record is deleted and the host finishes.
     */
    private void showIfSaveToDustbinDialog() {
        String title = "";
        if (postSendBean.getTopicText() != null && postSendBean.getTopicText().size() > 0) {
            if (postSendBean.getTopicText().get(0).getcType()
                    == PostContentBean.CTYPE_TITLE) {
                title = postSendBean.getTopicText().get(0).getMsg();
            }
        }
        if (!postSendBean.isTopicTextEmpty() || !TextUtils.isEmpty(title.trim())) {
            if (mSavePostDialog == null) {
                mSavePostDialog = new NormalDialog.Builder(getActivity(), false)
                        .setMessage("尚未发送，是否保存到草稿箱？").setPositiveButton("不保存",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        dialog.dismiss();
                                        PostsDaoNew.getInstance(getActivity().getApplicationContext())
                                                .delete(postSendBean);
                                        getActivity().finish();
                                        getActivity().overridePendingTransition(0, R.anim.right_fade_out);
                                    }
                                }).setNegativeButton("保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                dialog.dismiss();
                                savePost();
                                getActivity().finish();
                                getActivity().overridePendingTransition(0, R.anim.right_fade_out);
                            }
                        }).showChooseDialog();

            }
            mSavePostDialog.show();
        } else {
            PostsDaoNew.getInstance(getActivity().getApplicationContext())
                    .delete(postSendBean);
            getActivity().finish();
            getActivity().overridePendingTransition(0, R.anim.right_fade_out);
        }
    }

    /**
     * Same test and dialog as showIfSaveToDustbinDialog, except that every choice ends in
     * changeTabEnd instead of closing the screen.
     */
    public void showIfChangeTapDialog() {
        String title = "";
        if (postSendBean.getTopicText() != null&&postSendBean.getTopicText().size()>0) {
            if(postSendBean.getTopicText().get(0).getcType() == PostContentBean.CTYPE_TITLE){
                title = postSendBean.getTopicText().get(0).getMsg();
            }
        }
        if (!postSendBean.isTopicTextEmpty() || !TextUtils.isEmpty(title.trim())) {
            if (mChangeTabSavePostDialog == null) {
                mChangeTabSavePostDialog = new NormalDialog.Builder(getActivity(), false)
                        .setMessage("尚未发送，是否保存到草稿箱？").setPositiveButton("不保存",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                        dialog.dismiss();
                                        PostsDaoNew.getInstance(getActivity().getApplicationContext())
                                                .delete(postSendBean);
                                        changeTabEnd();
                                    }
                                }).setNegativeButton("保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                dialog.dismiss();
                                savePost();
                                changeTabEnd();
                            }
                        }).showChooseDialog();
            }
            mChangeTabSavePostDialog.show();
        } else {
            PostsDaoNew.getInstance(getActivity().getApplicationContext())
                    .delete(postSendBean);
            changeTabEnd();
        }
    }
    /**
     * Resets the bean to a new post (dustbin id -1, empty title and rows, showTip 0), rebuilds the
     * default rows with initShowData, and pushes them to the adapter before the host activity is
     * told.
     */
    private void changeTabEnd(){
        postSendBean.setDustbinId(-1);
        postSendBean.setTitle("");
        postSendBean.setTopicText(new ArrayList<PostContentBean>());
        postSendBean.removeTipEndItem();
        postSendBean.setShowTip(0);
        initShowData();
        postSendAdapter.resetData(postSendBean.getTopicText());
        if (getActivity() instanceof PostPublishActivity){
            ((PostPublishActivity) getActivity()).changeTabEnd();
        }
    }

    /**
     * Compared with the fromType argument in onViewCreated and onBackPressed.
     */
    public abstract int currentPageType();

    /**
     * Dismisses any open dialog and stops autosave, then counts empty rows. For type 0, tip rows
     * count as empty. Other rows are empty when they have no local path and blank msg. For
     * example, [title "", text "  "] gives 2 of 2, so nothing is kept.
     */
    public void onBackPressed() {
        if (mDustbinDialog != null) {
            mDustbinDialog.dismiss();
        }
        if (mSavePostDialog != null) {
            mSavePostDialog.dismiss();
        }
        if (mChangeTabSavePostDialog != null) {
            mChangeTabSavePostDialog.dismiss();
        }
        stop = true;
        //判断是否有内容
        int emptySize = 0;
        for (int i = 0; i < postSendBean.getTopicText().size(); i++) {
            PostContentBean postContentBean = postSendBean.getTopicText().get(i);
            if (postSendBean.getType() != 0
                    || postContentBean.getcType() != PostContentBean.CTYPE_TIP) {
                if ((TextUtils.isEmpty(postContentBean.getLocalPath()) && TextUtils
                        .isEmpty(postContentBean.getMsg().trim()))) {
                    emptySize++;
                }
            } else {
                emptySize++;
            }
        }
        // A reloaded draft is deleted when every row is empty, otherwise saved without asking, and
        // the screen closes either way.
        if (mFromActivity == 1 && currentPageType()
                == mFromType) {
            if (emptySize == postSendBean.getTopicText().size()) {
                if (postSendBean.getDustbinId() > -1) {
                    PostsDaoNew.getInstance(getActivity()).delete(postSendBean.getDustbinId());
                }
            } else {
                if (postSendBean.getType() == 0) {
                    postSendBean.removeTipEndItem();
                }
                savePost();
            }
            getActivity().finish();
            getActivity().overridePendingTransition(0, R.anim.right_fade_out);
        } else {
            // Other launches delete any stored draft and close when every row is empty, and
            // otherwise ask through the save dialog. An empty list counts as all empty, since 0
            // equals 0.
            if (emptySize == postSendBean.getTopicText().size()) {
                if (postSendBean.getDustbinId() > -1) {
                    PostsDaoNew.getInstance(getActivity()).delete(postSendBean.getDustbinId());
                }
                getActivity().finish();
                getActivity().overridePendingTransition(0, R.anim.right_fade_out);
            } else {
                if (postSendBean.getType() == 0) {
                    postSendBean.removeTipEndItem();
                }
                showIfSaveToDustbinDialog();
            }
        }
        // Clears the static flag so that the next editor instance does not start in emoji mode.
        isExpressionOpen = false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Forwards the visibility change to the analytics helper after the superclass handles it.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards the visible hint to the analytics helper after the superclass records it.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

}
