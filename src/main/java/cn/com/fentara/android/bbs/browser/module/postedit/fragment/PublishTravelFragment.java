/*
 * Hosts the screen for writing a travel post as a reorderable list of blocks: title, section
 * titles, text, images and videos, with a trip-info and cover header. It builds a PostSendBean
 * whose topic-text list is shared with TravelEditAdapter, so edits made in either place show up in
 * the other. The bean is filled in one of three ways: loaded from the local draft database,
 * fetched from the server when editing a published post, or started empty. Photos, crops, the
 * cover upload, forum choice and phone binding all return through onActivityResult. A 30-second
 * timer and the back and tab-change paths store the bean as a draft through PostsDaoNew. send()
 * validates the post and hands it to BbsPostAsyncService.
 */
package cn.com.fentara.android.bbs.browser.module.postedit.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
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
import cn.com.fentara.android.bbs.browser.module.bbs.utils.SmileyParser;
import cn.com.fentara.android.bbs.browser.module.bbs.widget.SendPostToast;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.BbsChooseActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.DraftBoxActivity;
import cn.com.fentara.android.bbs.browser.module.model.ImageItem;
import cn.com.fentara.android.bbs.browser.module.model.PostExpression;
import cn.com.fentara.android.bbs.browser.module.model.TravelCity;
import cn.com.fentara.android.bbs.browser.module.postedit.PostPublishActivity;
import cn.com.fentara.android.bbs.browser.module.postedit.PostSendBean;
import cn.com.fentara.android.bbs.browser.module.traveledit.BbsRecyclerView;
import cn.com.fentara.android.bbs.browser.module.traveledit.TravelEditAdapter;
import cn.com.fentara.android.bbs.browser.module.traveledit.TravelTypeBean;
import cn.com.fentara.android.bbs.browser.service.upload.UploadService;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.cropphoto.CropActivity;
import cn.com.fentara.android.bbs.common.cropphoto.CropPhotoUtils;
import cn.com.fentara.android.bbs.common.ui.ResizeLayout;
import cn.com.fentara.android.bbs.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.ViewPagerPointIndicator;
import cn.com.fentara.android.bbs.common.widget.helper.OnTravelOptListener;
import cn.com.fentara.android.bbs.common.widget.helper.SimpleItemTouchHelperCallback;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.LibConfig;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.PreferencesUtil;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsConfig;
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
 * Serves as the click listener for the bottom bar and the emoji tabs. It also receives callbacks
 * from the adapter's rows (drag, add, rotate, text touch) and resize events from the root layout,
 * which it uses to tell whether the soft keyboard is open.
 */
public class PublishTravelFragment extends Fragment implements View.OnClickListener, OnTravelOptListener, ResizeLayout.OnResizeListener {

    /**
     * Only onRequestPermissionsResult checks this request code. The camera path in
     * checkCamaraPermission asks for permission through the Permissions helper with code 2
     * instead.
     */
    public static final int POST_TAKE_PHOTO_PERMISSION_REQUEST = 0x41;
    /**
     * Passed to the photo picker as maxSize, together with the number of non-GIF images already in
     * the post.
     */
    public static final int MAX_IMAGE_LIMIT = 120;
    public static final int MAX_SECTITLE_LIMIT = 50;
    public static final int MAX_CONTENT_LIMIT = 50;

    /**
     * Both views are created in initView, but the adapter only exists after setPostData runs.
     * Until then, the adapter field is null, so any callback that uses it must come after the data
     * has loaded.
     */
    private BbsRecyclerView travelEditView;
    private TravelEditAdapter travelEditAdapter;

    private RelativeLayout expressionLayout;
    private ImageView keyBordCloseBtn;
    private RelativeLayout keyBorkLayout;

    private LinearLayout recentExpression;
    private LinearLayout carExpression;
    private LinearLayout safeExpression;
    private LinearLayout delExpression;

    private View layout_bbs_select;
    private TextView tv_select_bbs;
    private View tv_select_bbs_layout;

    private CheckedTextView mExpressionBtn;
    private ViewPager mExpressionViewPager;
    private ViewPagerPointIndicator mViewPagerIndicator;

    /**
     * The full expression list from SmileyParser. readEmotionDraft overwrites its first entries
     * with recently used expressions, so the adapter's first page can show the recent list.
     */
    private List<PostExpression> mExpressions;
    private PostExpressionAdapter mExpressionAdapter;
    private EditText mCurrentContentEt;

    private CustomException loadView;

    /**
     * The one post model for the screen. The adapter gets this same instance in setPostData, so
     * changes to getTopicText() here must be followed by a notify call on the adapter.
     */
    private PostSendBean postBean;
    /**
     * Entry mode from the arguments. 1 combined with type 5 opens a draft, and 3 or 4 opens an
     * existing post for editing. The draft prompt in onViewCreated reacts only to the values 0, 2,
     * 5, 10 and 11.
     */
    private int mFromActivity;
    private int mFromType;
    private static final String PNG = ".png";
    private static final String JPEG = ".jpg";
    /**
     * The camera output Uri chosen in takePhoto. It is read back when result 100 arrives, and
     * rebuilt from CropPhotoUtils if it is null by then.
     */
    private Uri fileUri;
    /**
     * Set to the current time in milliseconds for a new camera shot, then replaced with the Uri's
     * last path segment when the crop screen starts.
     */
    private String photoName;
    /**
     * What values mHandler can receive. Only SHOW_EXPRESSION is ever sent, by
     * showExpressionLayoutDelay.
     */
    private static final int HIDE_EXPRESSION = 2;
    private static final int SHOW_EXPRESSION = 1;
    private LinearLayoutManager linearLayoutManager;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * The non-GIF image count at the moment the album opens. The picker can then limit new picks
     * against MAX_IMAGE_LIMIT.
     */
    private int currentImgSize;
    public static final int TRAVEL_EDIT_INFO_REQUEST = 0x51;
    public static final int TRAVEL_EDIT_COVER_REQUEST = 0x61;
    /**
     * Static, so every instance of this fragment sees the same value. onBackPressed resets it to
     * false, so a later screen does not start with the emoji panel marked open.
     */
    public static boolean isExpressionOpen;

    /**
     * Stores the entry mode in the arguments. It tags any given bean with type 5, the same value
     * used for the draft query and the mFromType checks, and passes it as a Serializable that
     * initIntent reads back.
     */
    public static PublishTravelFragment newInstance(PostSendBean postBean, int fromActivity, int fromType) {
        PublishTravelFragment fragment = new PublishTravelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fromActivity", fromActivity);
        bundle.putInt("fromType", fromType);
        if (postBean != null) {
            // A null bean is not stored. In that case onViewCreated keeps the empty PostSendBean
            // it creates before reading the arguments.
            postBean.setType(5);
            bundle.putSerializable("postSendBean", postBean);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Order matters in this method. initConfig starts the autosave timer, whose first run comes 30
     * s later and reads postBean. initView must find the views before initListener attaches
     * handlers to them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.lib_fragment_publish_travel, container, false);
        initConfig();
        initView(root);
        initListener(root);
        return root;
    }

    /**
     * Picks the loading path from mFromActivity and mFromType, offers existing drafts, then checks
     * phone binding. initIntent has to run after initView, so that the forum label exists when the
     * bean's forum name is copied into it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        super.onViewCreated(view, savedInstanceState);

        // A fresh bean first, so postBean is never null. initIntent replaces it only if the
        // arguments hold one.
        postBean = new PostSendBean();

        initIntent();

        // 是否提示用户有未发帖子
        draftBeans = PostsDaoNew.getInstance(getActivity())
                .queryByForumId(5, postBean.getForumId());

        // The draft prompt appears only for travel posts (type 5), only when drafts exist for this
        // forum, and only for the listed entry modes. Mode 1, which opens a draft directly, is
        // excluded.
        if (draftBeans != null && draftBeans.size() > 0 && mFromActivity != 1
                && 5 == mFromType && (mFromActivity == 0 || mFromActivity == 2 || mFromActivity == 10
                || mFromActivity == 11 || mFromActivity == 5)) {

            // Marks each found draft with showTip 1 and writes it back through insertIfNotExist,
            // so the stored records carry the tip flag.
            for (int i = 0; i < draftBeans.size(); i++) {
                PostSendBean draftBean = draftBeans.get(i);
                draftBean.setShowTip(1);
                PostsDaoNew.getInstance(getActivity())
                        .insertIfNotExist(draftBean);
            }

            // The "unsent posts" dialog opens only while BbsPostAsyncService reports
            // getFromActivity() as -1. Otherwise the drafts are flagged but nothing is shown.
            if (BbsPostAsyncService.getFromActivity() == -1) {
                showDustbinDialog();
            }
        }

        // The three paths finish in different ways. The draft path builds the list in
        // getPostFromDustbin. The edit path waits for callBack. The new-post path adds the title
        // block right away and binds the adapter.
        if (mFromActivity == 1 && 5 == mFromType) { // 进入草稿箱
            // 获取帖子数据
            getPostFromDustbin();
        } else if ((mFromActivity == 3 || mFromActivity == 4) && 5 == mFromType) {// 编辑帖子
            // 隐藏选择分区
            if (tv_select_bbs != null) {
                tv_select_bbs.setVisibility(View.GONE);
            }
            if (tv_select_bbs_layout != null) {
                tv_select_bbs_layout.setVisibility(View.GONE);
            }
            if (layout_bbs_select != null) {
                layout_bbs_select.setVisibility(View.GONE);
            }
            // Links the post being edited to any local draft that has the same topic id, so a
            // later savePost updates that record instead of adding a new one. A result of -1 or
            // lower means no match.
            int dustbinId = PostsDaoNew.getInstance(getActivity())
                    .getDustbinIdByTopicId(postBean.getTopicId());
            if (dustbinId > -1) {
                postBean.setDustbinId(dustbinId);
            }
            // Send type 1 marks an edit of an existing post, and send type 5 marks a new one.
            // BbsPostAsyncService reads this value when the post is sent.
            postBean.setSendType(1);
            // 获取帖子内容
            setLoadViewVisible(true, false, false);
            // The reply goes to callBack, which rebuilds the block list and then calls
            // setPostData. Until then the list is hidden behind the loading view.
            UploadService.getPostContent(getActivity(), postBean.getForumId(),
                    postBean.getTopicId(), postBean.getFloorId(), callBack);
        } else {
            // For a new post, the adapter is bound now and the bottom bar is shown at once.
            postBean.setSendType(5);
            initShowData();
            setPostData();
            keyBorkLayout.setVisibility(View.VISIBLE);
        }

        // 绑定手机号
        PostValidateUtils.bind(getActivity(), new PostValidateUtils.PostSwitchResult() {
            @Override
            public void onSuccess() {
                if (LibEnv.hadBind == 0) {
                    Intent bindIntent = new Intent(getActivity(), BbsValidateActivity.class);
                    startActivityForResult(bindIntent, 0x70);
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    /**
     * Puts a CTYPE_TITLE block holding the bean's title at index 0 of the topic text. The adapter
     * and savePost both treat index 0 as the title. Returns early if the bean is null.
     */
    private void initShowData() {
        if (postBean == null) {
            return;
        }
        // When blocks already exist, the title goes in front of them. For an empty list, the title
        // block becomes the only entry.
        if (postBean.getTopicText() != null && postBean.getTopicText().size() > 0) {
            PostSendBean.PostContentBean titlePostBean = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_TITLE);
            titlePostBean.setMsg(postBean.getTitle());
            postBean.getTopicText().add(0, titlePostBean);
        } else {

            // The else branch adds to the list returned by getTopicText(). This needs a non-null
            // list, which initIntent and changeTabEnd provide by setting an empty ArrayList.
            List<PostSendBean.PostContentBean> newPost = new ArrayList<>();
            PostSendBean.PostContentBean titlePostBean = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_TITLE);
            titlePostBean.setMsg(postBean.getTitle());
            newPost.add(titlePostBean);

            List<PostSendBean.PostContentBean> postTopicText = postBean.getTopicText();
            postTopicText.addAll(newPost);
        }
    }

    /**
     * Builds the adapter around postBean and sets up drag sorting. It runs again each time the
     * data is reloaded, so the adapter, the layout manager and the ItemTouchHelper are replaced
     * together each time.
     */
    private void setPostData() {
        travelEditAdapter = new TravelEditAdapter(getActivity(), postBean, this);

        // Screens that the adapter's rows open go through the fragment's startActivityForResult.
        // Their results, such as the trip-info and cover requests, therefore reach this fragment's
        // onActivityResult.
        travelEditAdapter.setPageForResultListener(new TravelEditAdapter.StartPageForResultListener() {
            @Override
            public void startPageForResult(Class pageActClass, Bundle bundle, int requestCode) {
                Intent intent = new Intent(getActivity(), pageActClass);
                if (bundle != null) {
                    intent.putExtras(bundle);
                }
                startActivityForResult(intent, requestCode);
                getActivity().overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
            }
        });

        // addPhotosToEditData, notifyCropImage, onItemAddClick and onStartDrag all read visible
        // positions from this layout manager.
        linearLayoutManager = new LinearLayoutManager(getContext());
        travelEditView.setLayoutManager(linearLayoutManager);
        travelEditView.setAdapter(travelEditAdapter);

        // SimpleItemTouchHelperCallback reorders through the adapter. A drag itself is started
        // only by mItemTouchHelper.startDrag in onStartDrag.
        ItemTouchHelper.Callback callback =
                new SimpleItemTouchHelperCallback(travelEditAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(travelEditView);
    }

    /**
     * Page counts for the emoji tabs. Page 0 is recent, pages 1 to countSafe are the safe group,
     * and the countCar pages after them are the car group. onPageSelected and the car tab's jump
     * to page 7 depend on this layout.
     */
    private final int countSafe = 6;
    private final int countCar = 3;
    /**
     * Expressions used most recently come first. A click trims this list to 20 and saves it as
     * JSON under "emotionDraft". readEmotionDraft loads at most 18 entries back.
     */
    private final ArrayList<PostExpression> emotionDraft = new ArrayList<>();// 表情草稿

    /**
     * Takes the bean and the entry mode from the arguments. A bean passed in gets an empty
     * topic-text list, so any block content it carried is dropped. The list is then refilled from
     * the draft, the server or initShowData.
     */
    private void initIntent() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("postSendBean");
            if (serializable != null) {
                postBean = (PostSendBean) serializable;
                postBean.setTopicText(new ArrayList<>());
            }

            // Bundle.getInt returns 0 for a missing key, so a fragment without these arguments
            // behaves like entry mode 0 with type 0.
            mFromActivity = bundle.getInt("fromActivity");
            mFromType = bundle.getInt("fromType");
        }

        // Shows the forum name when the bean has one. send() later checks this label to see
        // whether a forum was chosen.
        if (tv_select_bbs != null && postBean != null) {
            String forumName = postBean.getForumName();
            if (!TextUtils.isEmpty(forumName)) {
                tv_select_bbs.setText(forumName);
            }
        }
    }

    /**
     * Creates the Handler used by the autosave loop, which posts its first save check 30 s from
     * now. It also sets a default keyboard height of 220 dp, which OnResize later replaces with
     * measured values.
     */
    private void initConfig() {
        // Handler() with no arguments binds to the calling thread's Looper. Here that is the main
        // thread, because onCreateView runs there.
        timeHandler = new Handler();
        autoSaveDraft();
        // A positive value is the only thing showExpressionLayout and showExpressionLayoutDelay
        // check before sizing the emoji panel, so this default lets the panel open before any
        // resize has been measured.
        keyBoardHeight = DisplayUtils.dp2px(220);
    }

    /**
     * Looks up every view the fragment uses, wires the forum picker and the reload button of the
     * error view, and then sets up the emoji pager.
     */
    private void initView(View view) {
        travelEditView = view.findViewById(R.id.travel_edit_view);

        rootLayout = view.findViewById(R.id.travel_resize_layout);
        expressionLayout = view.findViewById(R.id.lib_travel_bottom_express_layout);
        keyBordCloseBtn = view.findViewById(R.id.lib_travel_bottom_close);
        keyBorkLayout = view.findViewById(R.id.travel_buttom_layout);
        recentExpression = view.findViewById(R.id.ll_post_expression_recent);
        carExpression = view.findViewById(R.id.ll_post_expression_car);
        safeExpression = view.findViewById(R.id.ll_post_expression_safe);
        delExpression = view.findViewById(R.id.ll_post_expression_del);
        loadView = view.findViewById(R.id.exceptionView);
        tv_select_bbs = view.findViewById(R.id.tv_select_bbs);
        tv_select_bbs_layout = view.findViewById(R.id.tv_select_bbs_layout);
        layout_bbs_select = view.findViewById(R.id.layout_bbs_select);
        // Opens the forum chooser with request 0x17. onActivityResult copies the chosen id and
        // name into postBean and this label.
        tv_select_bbs_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isNewSelectBbs", true);
                Intent intent = new Intent(getActivity(), BbsChooseActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 0x17);
                getActivity().overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
            }
        });

        // The retry on the error view repeats the load that matches the entry mode. Mode 1 rereads
        // the local draft, and every other mode asks the server for the post again.
        if (loadView != null) {
            loadView.setWhiteMode();
            // The else branch refetches by forum, topic and floor id, so for a brand-new post it
            // queries with whatever ids the bean holds.
            loadView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
                @Override
                public void reLoad() {
                    if (mFromActivity == 1) {
                        getPostFromDustbin();
                    } else {
                        setLoadViewVisible(true, false, false);
                        UploadService.getPostContent(getActivity(), postBean.getForumId(),
                                postBean.getTopicId(), postBean.getFloorId(), callBack);
                    }
                }
            });
        }

        initExpressionViews(view);
    }

    /**
     * Switches between the loading indicator, the network error, the no-data notice and the block
     * list. The first true flag wins, in that order. All false hides the loading indicator and
     * shows the list.
     */
    private void setLoadViewVisible(boolean loading, boolean networkError, boolean noData) {
        if (loadView != null) {
            // Resets the view's previous state before a new one is applied, so two states never
            // show at once.
            loadView.loaded();
            // Each non-content state hides the list and closes the keyboard, so no hidden EditText
            // keeps input.
            if (loading) {
                loadView.loading();
                travelEditView.setVisibility(View.INVISIBLE);
                hideSoftInput();
            } else if (networkError) {
                loadView.getExceptionView().setVisibility(View.VISIBLE);
                loadView.setNetworkException();
                travelEditView.setVisibility(View.INVISIBLE);
                hideSoftInput();
            } else if (noData) {
                loadView.getExceptionView().setVisibility(View.VISIBLE);
                loadView.setNoDataDefaultHit();
                travelEditView.setVisibility(View.INVISIBLE);
                hideSoftInput();
            } else {
                travelEditView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Attaches this fragment as the click handler for the bottom bar and the emoji tabs, listens
     * for resizes of the root layout, and closes typing when the list scrolls.
     */
    private void initListener(View view) {
        expressionLayout.setOnClickListener(this);
        keyBordCloseBtn.setOnClickListener(this);
        recentExpression.setOnClickListener(this);
        carExpression.setOnClickListener(this);
        safeExpression.setOnClickListener(this);
        delExpression.setOnClickListener(this);

        // Size changes of the root layout drive OnResize, which updates isKeyBoardOpened and the
        // stored keyboard height.
        rootLayout.setOnResizeListener(this);

        // A drag gesture on the list hides the keyboard and drops the current EditText. The emoji
        // and delete actions then do nothing until a text row is touched again.
        travelEditView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    hideSoftInput();
                    if (mCurrentContentEt != null) {
                        mCurrentContentEt.clearFocus();
                        mCurrentContentEt = null;
                    }
                }
                // Returns false so the RecyclerView still handles scrolling and child touches.
                return false;
            }
        });
    }

    /**
     * Started from an item row's drag handle. It swaps the row into its compact drag view, scrolls
     * so the row stays under the finger, refreshes nearby rows so they redraw in drag mode, and
     * gives the row to mItemTouchHelper. Returns false if any step throws.
     */
    @Override
    public boolean onStartDrag(RecyclerView.ViewHolder viewHolder, int scrollY, boolean inteceptTouch) {

        // The keyboard is closed first, because reordering can move the row that holds focus.
        hideSoftInput();
        try {
            // With this flag set, the adapter draws every row in its drag layout. Rows that are
            // already bound only change after the notify calls below.
            travelEditAdapter.setDraging(true);
            if (viewHolder instanceof TravelEditAdapter.TravelImageViewHolder) {
                ((TravelEditAdapter.TravelImageViewHolder) viewHolder).itemLayout.setVisibility(View.GONE);
                ((TravelEditAdapter.TravelImageViewHolder) viewHolder).dragLayout.setVisibility(View.VISIBLE);
                // Video blocks share the image view holder. The video tag on the drag placeholder
                // is shown only when the block's cType is CTYPE_VIDEO.
                PostSendBean.PostContentBean postBeanItem = postBean.getTopicText().get(viewHolder.getAdapterPosition());
                if (postBeanItem.getcType() == PostSendBean.PostContentBean.CTYPE_VIDEO) {
                    ((TravelEditAdapter.TravelImageViewHolder) viewHolder).dragVideoTag.setVisibility(View.VISIBLE);
                } else {
                    ((TravelEditAdapter.TravelImageViewHolder) viewHolder).dragVideoTag.setVisibility(View.GONE);
                }
            } else if (viewHolder instanceof TravelEditAdapter.TravelSecTitleViewHolder) {
                ((TravelEditAdapter.TravelSecTitleViewHolder) viewHolder).secTitleLayout.setVisibility(View.GONE);
                ((TravelEditAdapter.TravelSecTitleViewHolder) viewHolder).dragLayout.setVisibility(View.VISIBLE);
            } else if (viewHolder instanceof TravelEditAdapter.TravelContentViewHolder) {
                // Only text rows pass their touch-intercept flag to the list.
                travelEditView.setInteceptTouch(inteceptTouch);
                ((TravelEditAdapter.TravelContentViewHolder) viewHolder).contentLayout.setVisibility(View.GONE);
                ((TravelEditAdapter.TravelContentViewHolder) viewHolder).dragLayout.setVisibility(View.VISIBLE);
            }
            // Makes up for the row shrinking into its drag view. For example, a scrollY of 300 px
            // with 40 dp equal to 120 px scrolls the list by −180 px.
            travelEditView.scrollBy(0, -scrollY + DisplayUtils.dp2px(40));

            // Redraws up to five rows below the dragged row and every visible row above it. For
            // example, with dragPosition 7 and the first visible row at 3, rows 8 to 12 and rows 3
            // to 6 are redrawn in drag mode.
            int dragPosition = viewHolder.getAdapterPosition();
            final int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
            travelEditAdapter.notifyItemRangeChanged(dragPosition + 1, 5);
            if (firstVisiblePosition < dragPosition) {
                travelEditAdapter.notifyItemRangeChanged(firstVisiblePosition, dragPosition - firstVisiblePosition);
            }

            // The ItemTouchHelper takes over the gesture from here. onStopDrag is called back when
            // it ends.
            mItemTouchHelper.startDrag(viewHolder);

            // The hint about dragging to reorder is shown only once. SettingSaveUtil records that
            // it was shown, and the toast is placed relative to the centre of the dragged row.
            if (!SettingSaveUtil.getTravelDrag(getActivity())) {
                int screenOffset = (viewHolder.itemView.getTop() + viewHolder.itemView.getBottom()) / 2
                        - DisplayUtils.dp2px(70) - LibEnv.screenHeight / 2;
                ToastUtils.showAtPosition(getActivity(), "上下拖动可调整模块排序", screenOffset);
                SettingSaveUtil.saveTravelDrag(getActivity());
            }

            // Returning true tells the adapter that drag mode has started.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Waits 200 ms before a full refresh, so every row redraws in its normal layout after the
     * drag. It then scrolls to position i, which the caller supplies.
     */
    @Override
    public void onStopDrag(RecyclerView.ViewHolder viewHolder, final int i) {
        // Runs on the shared main Handler, so this still happens if the fragment's view is gone by
        // then.
        ContextHelper.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                travelEditAdapter.notifyDataSetChanged();
                travelEditView.scrollToPosition(i);
            }
        }, 200);
    }

    /**
     * Rotating an image opens the crop screen for that row. The local file is used if the block
     * has one; otherwise the block's msg is parsed as a Uri, which holds the remote picture URL
     * for posts loaded from the server.
     */
    @Override
    public void onImageRotateClick(RecyclerView.ViewHolder viewHolder, PostSendBean.PostContentBean postContentBean) {
        int position = viewHolder.getLayoutPosition();
        Uri mUri;
        String path = postContentBean.getLocalPath();
        // A cropped result comes back through request 2, replaces this row's local path and clears
        // its msg, so later the row uses the local file.
        if (!TextUtils.isEmpty(path)) {
            mUri = Uri.fromFile(new File(path));
        } else {
            mUri = Uri.parse(postContentBean.getMsg());
        }
        startPhotoZoom(mUri, position);
    }

    /**
     * Logs the page-view analytics event and clears the autosave stop flag. If a text field was
     * active and the emoji panel was open, it keeps the keyboard hidden; otherwise it shows the
     * bottom bar.
     */
    @Override
    public void onResume() {
        FragmentTrackHelper.trackFragmentResume(this);
        super.onResume();
        Mofang.onExtEvent(getContext(), LibConfig.BBS_SEND_TRAVEL, "page", null, 0, null, null, null);

        // Clearing the flag only lets a save run that is already posted go on rescheduling itself.
        // No new run is posted here.
        stop = false;
        if (mCurrentContentEt != null) {
            // The keyboard is hidden now, again after 100 ms, and once more 300 ms after that if
            // OnResize still reports it open. This keeps the emoji panel as the only visible
            // input.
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
            } else {
                keyBorkLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Read by every autosave run. Setting it to true ends the loop at the next run, because the
     * run then neither saves nor reschedules.
     */
    boolean stop = false;
    Handler timeHandler;

    /**
     * Each run waits 30 s. It saves only if checkPostDraft finds content, and then posts the next
     * run, so saves repeat every 30 s until stop is set or timeHandler becomes null.
     */
    private void autoSaveDraft() {
        if (timeHandler != null) {
            timeHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Content found here is written through savePost. On the first save the new
                    // row id is kept as dustbinId, so later runs update the same draft.
                    if (!stop) {
                        if (checkPostDraft()) {
                            savePost();
                        }
                        // The next run is scheduled even when nothing was saved, so a post that
                        // starts empty is picked up once the user types.
                        autoSaveDraft();
                    }
                }
            }, 30 * 1000);
        }
    }

    /**
     * Ends the autosave loop. stop blocks a run that is already posted, and the null handler makes
     * autoSaveDraft do nothing if it is called again.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        stop = true;
        // The run already in the queue still fires once after this, but it sees stop and exits.
        timeHandler = null;
    }

    /**
     * Handles the bottom bar and the emoji tabs. Each tab logs its own analytics event and then
     * jumps the pager. onPageSelected updates the tab colours and the page dots.
     */
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        if (id == R.id.lib_travel_bottom_express_layout) {
            inputEmoji();
        } else if (id == R.id.lib_travel_bottom_close) {
            if (isExpressionOpen) {
                mExpressionBtn.setChecked(false);
                isExpressionOpen = false;
                mExpressionLayout.setVisibility(View.GONE);
            }
            hideSoftInput();
        } else if (id == R.id.ll_post_expression_recent) {//最近
            Mofang.onExtEvent(getActivity(), LibConfig.POST_SEND_EMOTION_RECENT, "event", null, 0, null, null, null);
            // Page 0 is the recent tab. Selecting it makes onPageSelected reload the recent list
            // from preferences.
            mExpressionViewPager.setCurrentItem(0);
        } else if (id == R.id.ll_post_expression_safe) {
            Mofang.onExtEvent(getActivity(), LibConfig.POST_SEND_EMOTION_SAFE_ORANGE, "event", null, 0, null, null, null);
            mExpressionViewPager.setCurrentItem(1);
        } else if (id == R.id.ll_post_expression_car) {
            Mofang.onExtEvent(getActivity(), LibConfig.POST_SEND_EMOTION_CAR, "event", null, 0, null, null, null);
            // With countSafe at 6, page 7 is the first page that onPageSelected puts in the car
            // group, so the car tab opens that group's first page.
            mExpressionViewPager.setCurrentItem(7);
        } else if (id == R.id.ll_post_expression_del) {
            Mofang.onExtEvent(getActivity(), LibConfig.POST_SEND_EMOTION_DEL, "event", null, 0, null, null, null);
            // Deletes by sending a key press to the EditText, so the character or the whole
            // expression span before the cursor is removed just as the keyboard would remove it.
            if (mCurrentContentEt != null)
                mCurrentContentEt.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
    }

    /**
     * Opens the in-app photo picker with request 0 and the current image count. If the Permissions
     * helper throws, the picker is opened directly without a permission check.
     */
    private void album() {
        try {
            if (getActivity() != null) {
                // Asks for the permission group the helper numbers 1. The picker opens only from
                // onGranted, so nothing opens if the user refuses.
                Permissions.checkPermissionAndRequest(getActivity(), 1, new Permissions.OnPermissionHandler() {
                    @Override
                    public void onGranted(List<String> list, boolean b) {
                        Mofang.onExtEvent(getActivity(), LibConfig.TRAVEL_IMAGE_ADD_ALBUM, "event", null, 0, null, null, null);
                        // GIFs are left out of this count, so the limit of 120 applies only to
                        // non-GIF images.
                        currentImgSize = postBean.getImageWithoutGIFCount();
                        Intent intent = new Intent(getActivity(), PhotoShowActivity.class);
                        intent.putExtra("currentSize", currentImgSize);
                        intent.putExtra("maxSize", MAX_IMAGE_LIMIT);
                        startActivityForResult(intent, 0);
                        getActivity().overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
                    }
                });
            }
        } catch (Exception e) {
            // Same launch as onGranted. It is repeated here so that a failure in the helper still
            // lets the user pick photos.
            if (getActivity() != null) {
                Mofang.onExtEvent(getActivity(), LibConfig.TRAVEL_IMAGE_ADD_ALBUM, "event", null, 0, null, null, null);
                currentImgSize = postBean.getImageWithoutGIFCount();
                Intent intent = new Intent(getActivity(), PhotoShowActivity.class);
                intent.putExtra("currentSize", currentImgSize);
                intent.putExtra("maxSize", MAX_IMAGE_LIMIT);
                startActivityForResult(intent, 0);
                getActivity().overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
            }
        }
    }

    /**
     * 跳转到系统相机
     */
    private void takePhoto() {
        // Writes the photo to a file in LibEnv.cropFileDir named after the current time in
        // milliseconds. The result comes back as request 100, and onActivityResult then starts the
        // crop screen.
        Mofang.onExtEvent(getActivity(), LibConfig.TRAVEL_IMAGE_ADD_TAKE_PHOTO, "event", null, 0, null, null, null);
        photoName = String.valueOf(new Date().getTime());
        Intent getCameraImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        getCameraImage.putExtra("autofocus", true);
        getCameraImage.putExtra("fullScreen", false);
        // From API 24 the camera gets a content Uri from the FileProvider with authority
        // "<package>.provider". On older releases it gets a plain file Uri.
        if (Build.VERSION.SDK_INT >= 24) {
            fileUri = FileProvider.getUriForFile(getActivity(),
                    getActivity().getPackageName() + ".provider",
                    CropPhotoUtils.getOutputMediaFile(LibEnv.cropFileDir, photoName));
        } else {
            fileUri = CropPhotoUtils.getOutputMediaFileUri(LibEnv.cropFileDir, photoName);
        }
        // With EXTRA_OUTPUT set, the camera writes to fileUri. That is why the result handler
        // reads the image from fileUri and not from the returned Intent.
        getCameraImage.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(getCameraImage, 100);
    }

    /**
     * 检测拍照权限
     */
    private boolean checkCamaraPermission() {
        // Returns true only when both camera and storage permission are already granted, so the
        // caller can open the camera at once. Otherwise it requests permission group 2 and returns
        // false, and takePhoto then runs from onGranted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            Permissions.checkPermissionAndRequest(getActivity(), 2, new Permissions.OnPermissionHandler() {
                @Override
                public void onGranted(List<String> list, boolean b) {
                    takePhoto();
                }
            });
            return false;
        } else {
            return true;
        }
    }

    /**
     * Handles only the POST_TAKE_PHOTO_PERMISSION_REQUEST code. The camera opens only when both
     * results are granted, and any other code goes to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean cameraPermission;
        boolean storagePermission;
        switch (requestCode) {
            // Reads two results, the camera permission at index 0 and storage at index 1.
            case POST_TAKE_PHOTO_PERMISSION_REQUEST:
                cameraPermission = (grantResults[0] == PackageManager.PERMISSION_GRANTED);
                storagePermission = (grantResults[1] == PackageManager.PERMISSION_GRANTED);
                if (cameraPermission && storagePermission) {
                    takePhoto();
                } else {
                    ToastUtils.show(getActivity().getApplicationContext(), "请开启应用拍照相应权限", Toast.LENGTH_SHORT);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * 裁剪拍照图片
     */
    private void startPhotoCrop(Uri uri, String fileName, int requestCode) {
        // Prepares the image with CropPhotoUtils.preCrop and opens CropActivity. The result comes
        // back with the given request code; after a camera shot that is 2, the same code as a
        // rotate. Any exception is logged and no crop screen opens.
        try {
            CropPhotoUtils.preCrop(getActivity(), uri, fileName);
            Intent it = new Intent(getActivity(), CropActivity.class);
            it.putExtra("image_uri", uri);
            // The crop output is named after the source Uri's last segment, so the cropped file
            // keeps the name of the photo.
            photoName = uri.getLastPathSegment();
            it.putExtra("path", LibEnv.cropFileDir.getPath());
            it.putExtra("name", photoName);
            it.putExtra(CropPhotoUtils.CROP_RECT_KEY, false);
            it.putExtra("crop_is_take_photo", true);
            // crop_is_take_photo true makes notifyCropImage insert a new image block, instead of
            // replacing an existing one as a rotate does.
            startActivityForResult(it, requestCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns picked images into CTYPE_IMAGE blocks and inserts them right after the row whose add
     * menu was used. It then scrolls to the new blocks if they would land off-screen. A null or
     * empty list changes nothing and leaves travelOptPosition as it was.
     */
    private void addPhotosToEditData(ArrayList<ImageItem> selectImageList) {
        if (selectImageList != null && selectImageList.size() > 0) {
            ArrayList<PostSendBean.PostContentBean> pcbList = new ArrayList<>();
            PostSendBean.PostContentBean pcb;
            for (ImageItem item : selectImageList) {
                pcb = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_IMAGE);
                pcb.setLocalPath(item.imagePath);
                pcbList.add(pcb);
            }

            // For example, if the add menu was on row 4 and three images were picked, the new
            // blocks go to rows 5, 6 and 7, in the order the picker returned them.
            postBean.getTopicText().addAll(travelOptPosition + 1, pcbList);
            travelEditAdapter.notifyDataSetChanged();
            // In that example, with the last visible row at 5, 5 − 4 = 1 is less than 2, so the
            // list scrolls to row 7.
            if (linearLayoutManager.findLastVisibleItemPosition() - travelOptPosition < 2
                    || linearLayoutManager.findLastVisibleItemPosition() - travelOptPosition <= pcbList.size()) {
                travelEditView.scrollToPosition(travelOptPosition + pcbList.size());
            }
            // Reset so that a later insert without its own add click uses row 0.
            travelOptPosition = 0;
        }
    }

    /**
     * Opens the crop screen for an existing block. The row position travels in the Intent, so
     * readCropImage can put the result back in the same row.
     */
    public void startPhotoZoom(Uri uri, int position) {
        Intent intent = new Intent(getActivity(), CropActivity.class);
        intent.putExtra("image_uri", uri);
        String photoName = uri.getLastPathSegment();
        intent.putExtra("path", LibEnv.cropFileDir.getPath());
        intent.putExtra("name", photoName);
        intent.putExtra(CropPhotoUtils.CROP_RECT_KEY, false);
        intent.putExtra("duplication", 0);
        // If the list has been reordered while the crop screen is open, this position can point at
        // a different block.
        intent.putExtra("crop_image_position", position);
        intent.putExtra("crop_is_take_photo", false);
        // Uses request 2, the same code as the crop after a camera shot. The crop_is_take_photo
        // flag in the result tells the two apart.
        startActivityForResult(intent, 2);
    }

    /**
     * 读取图片剪切后返回数据，并显示到编辑框中
     */
    private void readCropImage(Intent data) {
        // A missing Intent or path means the crop was cancelled, and nothing changes.
        if (data == null) {
            return;
        }

        String path = data.getStringExtra("path");
        if (TextUtils.isEmpty(path)) {
            return;
        }

        // The extension check ignores case. For example, "a.PNG" stays as it is and "a" becomes
        // "a.jpg".
        String tempPath = path.toLowerCase();
        if (!tempPath.endsWith(JPEG) && !tempPath.endsWith(PNG)) {
            path = path + JPEG;
        }
        notifyCropImage(path, data.getIntExtra("crop_image_position", -1),
                data.getBooleanExtra("crop_is_take_photo", false));
    }

    /**
     * After a camera shot, adds the file as a new image block after travelOptPosition and resets
     * that position to 0. After a rotate, replaces the path of the block at position, as long as
     * the path is not empty and the position is not negative.
     */
    private void notifyCropImage(String path, int position, boolean isTakePhotos) {
        if (isTakePhotos) {
            PostSendBean.PostContentBean item = new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_IMAGE);
            item.setLocalPath(path);
            // For example, with travelOptPosition at 3 the new block goes to row 4, and the list
            // scrolls there when the last visible row is 4 or less.
            postBean.getTopicText().add(travelOptPosition + 1, item);
            travelEditAdapter.notifyDataSetChanged();
            if (linearLayoutManager.findLastVisibleItemPosition() - travelOptPosition < 2) {
                travelEditView.scrollToPosition(travelOptPosition + 1);
            }
            travelOptPosition = 0;
        } else {
            // A missing crop_image_position comes in as -1 and is skipped here, so the post does
            // not change.
            if (!TextUtils.isEmpty(path) && position >= 0) {
                PostSendBean.PostContentBean item = postBean.getTopicText().get(position);
                item.setLocalPath(path);
                // An empty msg marks the block as a new local image, so the old remote URL is no
                // longer used.
                item.setMsg(""); //裁剪后设置msg为空
                postBean.getTopicText().set(position, item);
                travelEditAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Hides the keyboard using the window token of the activity's decor view, so it works
     * whichever EditText has focus. HIDE_NOT_ALWAYS leaves it open if the user opened it
     * explicitly.
     */
    private void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Routes each result by request code: 100 camera, 2 crop, 0 album, 0x70 phone binding, the two
     * trip-info codes, and 0x17 forum choice. Any other code goes to the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera results are acted on only with RESULT_OK. A cancel leaves the post as it is.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Uri fileUri = this.fileUri;
                    // fileUri为空时重新获取
                    if (fileUri == null) {
                        // Rebuilds the Uri from CropPhotoUtils' photo directory and file name,
                        // using the same API-24 switch as takePhoto.
                        if (Build.VERSION.SDK_INT >= 24) {
                            fileUri = FileProvider.getUriForFile(getActivity(),
                                    getActivity().getPackageName() + ".provider",
                                    new File(CropPhotoUtils.getPhotoFileDir().getPath()
                                            + File.separator + CropPhotoUtils.getPhotoFileName()));
                        } else {
                            fileUri = Uri.fromFile(new File(CropPhotoUtils.getPhotoFileDir().getPath()
                                    + File.separator + CropPhotoUtils.getPhotoFileName()));
                        }
                    }
                    // Starts the crop with request 2. The crop then inserts the result as a new
                    // block after travelOptPosition.
                    startPhotoCrop(fileUri, CropPhotoUtils.getPhotoUrlString(getActivity(), fileUri), 2);
                } catch (Exception e) {
                    ToastUtils.show(getActivity(), "添加拍照失败,请稍后重试", 3000);
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 2) {
            // The crop result is read only when an Intent comes back. readCropImage checks the
            // path itself.
            if (data != null) {
                readCropImage(data);
            }
        } else if (requestCode == 0) {
            // The picker result is read whenever an Intent is present, even without RESULT_OK. A
            // missing extra gives null, which addPhotosToEditData ignores.
            if (data != null) {
                try {
                    // The cast is unchecked. An error while reading the list shows the "add image
                    // failed" toast and leaves the post unchanged.
                    ArrayList<ImageItem> selectImageList = (ArrayList<ImageItem>) data.getSerializableExtra("selectedImageList");
                    addPhotosToEditData(selectImageList);
                } catch (Exception e) {
                    ToastUtils.show(getActivity(), "添加图片失败,请重新选择相片", Toast.LENGTH_SHORT);
                }
            }
        } else if (requestCode == 0x70) {
            // The screen stays open only if the binding screen returns data and either the result
            // code is not 0x71 or bindphone equals 1. Returning with no data also closes the
            // screen.
            if (data != null) {
                int resultBindPhone = data.getIntExtra("bindphone", -1);
                if (resultCode == 0x71 && resultBindPhone != 1) {
                    getActivity().finish();
                }
            } else {
                getActivity().finish();
            }
        } else if (requestCode == TRAVEL_EDIT_INFO_REQUEST && resultCode == Activity.RESULT_OK) {
            // Copies date, cost, days, categories, destination, attribution and travel type from
            // the info editor into the bean. Cities are replaced only when a "citys" extra is
            // present.
            postBean.setTravelInfoDate(data.getStringExtra("infoDate"));
            postBean.setTravelInfoSpend(data.getStringExtra("infoSpend"));
            postBean.setDays(data.getStringExtra("infoDays"));
            postBean.setTravelInfoTypes((ArrayList<TravelTypeBean.DataArrayBean>) data.getSerializableExtra("infoTypes"));
            postBean.setDestination(data.getStringExtra("infoAddress"));
            if (data.hasExtra("citys")) {
                ArrayList<TravelCity> citys = (ArrayList<TravelCity>) data.getSerializableExtra("citys");
                postBean.setCitys(citys);
            }
            postBean.setAttribution(data.getStringExtra("attribution"));
            postBean.setTravelType(data.getIntExtra("travelType", 0));
            // Refreshes only row 0, the row that also shows the cover-loading state.
            travelEditAdapter.notifyItemChanged(0);
        } else if (requestCode == TRAVEL_EDIT_COVER_REQUEST && resultCode == Activity.RESULT_OK) {
            // Only the first picked image is used as the cover. uploadTravelCover ignores a null
            // or empty list.
            ArrayList<ImageItem> selectImageList = (ArrayList<ImageItem>) data.getSerializableExtra("selectedImageList");
            uploadTravelCover(selectImageList);
        } else if (requestCode == 0x17) {
            if (data != null) {
                try {
                    // Both the forum id and name are taken from the chooser. The label text is
                    // what send() checks before posting.
                    String fId = data.getStringExtra("targetFid");
                    String fName = data.getStringExtra("targetFname");
                    postBean.setForumId(fId);
                    postBean.setForumName(fName);
                    if (tv_select_bbs != null) {
                        tv_select_bbs.setText(fName);
                    }
                } catch (Exception e) {

                }
            }
        } else {
            // Results with other codes, or the trip-info codes without RESULT_OK, go to the
            // superclass.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Uploads the first picked image as the travel cover and, on success, stores the returned URL
     * and size in the bean. Row 0 shows a loading state until the upload ends, either way.
     */
    private void uploadTravelCover(ArrayList<ImageItem> selectImageList) {
        if (selectImageList == null || selectImageList.size() == 0) {
            return;
        } else {
            // The loading flag is set before the GIF check, so the rejection path below must clear
            // it again.
            travelEditAdapter.setIsCoverLoading(true);
            travelEditAdapter.notifyItemChanged(0);
            ImageItem imageItem = selectImageList.get(0);
            // The check is case-sensitive, so it only rejects paths ending in lower-case ".gif".
            if (imageItem.imagePath.endsWith(".gif")) {
                travelEditAdapter.setIsCoverLoading(false);
                travelEditAdapter.notifyItemChanged(0);
                ToastUtils.show(getActivity(), "封面图请上传静态图片", Toast.LENGTH_SHORT);
                return;
            }
            // The listener may be called on a worker thread, so both outcomes switch to the UI
            // thread before they touch the bean or the adapter.
            UploadService.uploadPhoto(getActivity(), imageItem.imagePath, new UploadService.UploadServiceListener() {
                @Override
                public void onUploadSuccess(int width, final JSONObject resObj) {
                    // A null activity means the fragment is detached. The result is then dropped
                    // without any change to the bean or the row.
                    Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            postBean.setTravelInfoCover(resObj.optString("url"));
                            postBean.setTravelInfoCoverWidth(resObj.optInt("width"));
                            postBean.setTravelInfoCoverHeight(resObj.optInt("height"));
                            // The same URL and size are stored as both the display cover and the
                            // original cover.
                            postBean.setTravelInfoCoverOri(resObj.optString("url"));
                            postBean.setTravelInfoCoverOriWidth(resObj.optInt("width"));
                            postBean.setTravelInfoCoverOriHeight(resObj.optInt("height"));
                            travelEditAdapter.setIsCoverLoading(false);
                            travelEditAdapter.notifyItemChanged(0);
                        }
                    });
                }

                @Override
                public void onUploadFail(int code) {
                    // On failure the cover fields stay as they were. Only the loading state is
                    // cleared and a toast is shown.
                    final Activity activity = getActivity();
                    if (activity == null) {
                        return;
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            travelEditAdapter.setIsCoverLoading(false);
                            travelEditAdapter.notifyItemChanged(0);
                            ToastUtils.show(activity, "图片上传失败", Toast.LENGTH_SHORT);
                        }
                    });
                }
            });
        }
    }

    /**
     * The panel that holds the emoji pager. showExpressionLayout, mHandler, inputEmoji and
     * onItemEditTextTouched show or hide it.
     */
    private RelativeLayout mExpressionLayout;
    /**
     * Drafts found for this forum when the screen opened. They are only used for the prompt in
     * onViewCreated.
     */
    private ArrayList<PostSendBean> draftBeans;

    /**
     * Finds the emoji panel, its toggle button, the pager and its page dots, and then fills the
     * pager.
     */
    private void initExpressionViews(View view) {
        mExpressionLayout = view.findViewById(R.id.expressionLayout);
        mExpressionBtn = view.findViewById(R.id.lib_travel_bottom_express);

        mExpressionViewPager = view.findViewById(R.id.post_expression_viewpager);
        mViewPagerIndicator = view.findViewById(R.id.post_viewpager_indicator);
        initExpressionSelectViews();
    }

    /**
     * Loads all expressions, merges in the recent ones, and opens on page 1, the first safe page.
     * An expression click inserts the expression text into the active EditText and moves that
     * expression to the front of the saved recent list.
     */
    private void initExpressionSelectViews() {
        mExpressions = SmileyParser.getExpressionList(getActivity());

        //表情草稿
        readEmotionDraft();

        // The adapter gets the same list that readEmotionDraft changes, so a later refreshEmotion
        // shows the changes.
        mExpressionAdapter = new PostExpressionAdapter(getActivity(), mExpressions);
        mExpressionViewPager.setAdapter(mExpressionAdapter);
        // Opening on page 1 sets the dots to the safe group's count, the same state onPageSelected
        // would set for that page.
        mExpressionViewPager.setCurrentItem(1);

        mViewPagerIndicator.setCount(countSafe);//初始显示safe引导
        mViewPagerIndicator.setCurrentFocus(0);//初始显示safe引导

        // Clicks go to mCurrentContentEt. When no text row has been touched yet, the click throws,
        // the exception is caught, and nothing is inserted.
        mExpressionAdapter.setOnExpressionClickListener(new PostExpressionAdapter.OnExpressionClickListener() {
            @Override
            public void onExpressionClick(int pos) {
                try {
                    // Inserts the raw text at the cursor, then runs the whole field through
                    // SmileyParser to turn codes into images, and puts the cursor after the
                    // insert. For example, a 4-character code typed at position 10 leaves the
                    // cursor at 14.
                    PostExpression expression = mExpressions.get(pos);
                    int start = mCurrentContentEt.getSelectionStart();
                    mCurrentContentEt.getEditableText().insert(start, expression.getExpressionText());
                    mCurrentContentEt.setText(SmileyParser.replace(getActivity(), mCurrentContentEt.getText()));
                    mCurrentContentEt.setSelection(start + expression.getExpressionText().length());

                    // The clicked expression goes to the front, and later entries with the same
                    // drawable id are removed. This keeps the recent list ordered from newest to
                    // oldest.
                    emotionDraft.add(0, mExpressions.get(pos));
                    for (int index = 1; index < emotionDraft.size(); index++) {
                        if (mExpressions.get(pos).getExpressionResId() == emotionDraft.get(index).getExpressionResId()) {
                            emotionDraft.remove(index);
                        }
                    }

                    // Keeps at most 20 recent entries by dropping the oldest, at index 20.
                    if (emotionDraft.size() > 20) {
                        emotionDraft.remove(20);
                    }

                    // Saves only the text and drawable id of each entry, the two fields
                    // readEmotionDraft reads back.
                    JSONArray jsonArray = new JSONArray();
                    JSONObject jsonObject;

                    for (int index = 0; index < emotionDraft.size(); index++) {
                        jsonObject = new JSONObject();
                        jsonObject.put("expressionText", emotionDraft.get(index).getExpressionText());
                        jsonObject.put("expressionResId", emotionDraft.get(index).getExpressionResId());
                        jsonArray.put(jsonObject);
                    }

                    // Written under the "emotionDraft" file and key, the same names
                    // readEmotionDraft reads through PreferencesUtils.
                    PreferencesUtil.setPreferences(getActivity(), "emotionDraft", "emotionDraft", jsonArray.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Deletes only while the active field has focus, by sending the same key press as the
            // delete tab.
            @Override
            public void onDeleteClick() {
                if (mCurrentContentEt != null && mCurrentContentEt.hasFocus()) {
                    mCurrentContentEt.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
            }
        });

        // Matches the tab colours and page dots to the current page. For example, page 3 marks the
        // safe tab and focuses dot 2 of 6, and page 8 marks the car tab and focuses dot 8 − 6 − 1
        // = 1 of 3.
        mExpressionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {

                int selectColor = Color.parseColor("#E4E5E9");
                int noSelectColor = Color.parseColor("#f5f6f8");

                // Pages 1 to countSafe belong to the safe group, and any page above countSafe
                // belongs to the car group.
                if (position > 0) {
                    mViewPagerIndicator.setVisibility(View.VISIBLE);
                    if (position <= countSafe) {
                        recentExpression.setBackgroundColor(noSelectColor);
                        safeExpression.setBackgroundColor(selectColor);
                        carExpression.setBackgroundColor(noSelectColor);

                        mViewPagerIndicator.setCount(countSafe);
                        mViewPagerIndicator.setCurrentFocus(position - 1);
                    } else if (position > countSafe) {
                        recentExpression.setBackgroundColor(noSelectColor);
                        safeExpression.setBackgroundColor(noSelectColor);
                        carExpression.setBackgroundColor(selectColor);

                        mViewPagerIndicator.setCount(countCar);
                        mViewPagerIndicator.setCurrentFocus(position - countSafe - 1);
                    }
                } else {//若切换到最近 则刷新
                    recentExpression.setBackgroundColor(selectColor);
                    safeExpression.setBackgroundColor(noSelectColor);
                    carExpression.setBackgroundColor(noSelectColor);

                    // Going back to page 0 reloads the recent list from preferences, hides the
                    // dots, and refreshes the adapter 300 ms later.
                    readEmotionDraft();
                    mViewPagerIndicator.setVisibility(View.INVISIBLE);
                    refreshEmotion();
                }
            }

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });
    }

    /**
     * Gives the adapter the expression list again after 300 ms, so the recent entries written by
     * readEmotionDraft are shown.
     */
    private void refreshEmotion() {
        ContextHelper.gMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mExpressionAdapter.setData(mExpressions);
                mExpressionAdapter.notifyDataSetChanged();
            }
        }, 300);
    }

    /**
     * 读取最近用过的表情
     */
    private void readEmotionDraft() {
        // Reads the recent list saved by the click handler and writes it into both emotionDraft
        // and the first entries of mExpressions. An empty preference leaves both lists unchanged.
        String emotion = PreferencesUtils.getPreference(getActivity(), "emotionDraft", "emotionDraft", "");
        if (!TextUtils.isEmpty(emotion)) {
            // The old entries are cleared only when there is saved data to replace them.
            if (emotionDraft != null && emotionDraft.size() > 0) {
                emotionDraft.clear();
            }

            JSONArray arrays;

            try {
                arrays = new JSONArray(emotion);
                int len = arrays.length();

                // At most 18 entries are loaded, even though up to 20 are saved.
                if (len > 18) {
                    len = 18;
                }

                JSONObject object;
                if (len > 0) {
                    for (int index = 0; index < len; index++) {
                        object = arrays.optJSONObject(index);
                        PostExpression postExpression = new PostExpression();
                        String expressionText = object.optString("expressionText");

                        // The drawable is looked up by name with the first and last character of
                        // the text removed. For example, text of the form "[name]" looks up
                        // "name". A text shorter than two characters makes substring throw.
                        int resId = MFSnsConfig.getIdByReflection(getActivity(), "drawable", expressionText.substring(1, expressionText.length() - 1));

                        // Overwrites the entry of mExpressions at the same index, so the first len
                        // pager entries show the recent expressions, and onExpressionClick inserts
                        // them by the same positions.
                        mExpressions.get(index).setExpressionText(expressionText);
                        mExpressions.get(index).setExpressionResId(resId);

                        postExpression.setExpressionResId(resId);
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
        // Shows the emoji panel at once with a height of 220 dp, used when the keyboard is already
        // closed.
        if (mExpressionLayout != null) {
            // Only checks that keyBoardHeight is positive. The panel height itself does not come
            // from this value.
            if (keyBoardHeight > 0) {
                LinearLayout.LayoutParams expressPm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(220));
                mExpressionLayout.setLayoutParams(expressPm);
            }
            mExpressionLayout.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 延迟显示表情布局
     */
    private void showExpressionLayoutDelay() {
        // Sizes the panel and shows the bottom bar now, but shows the panel itself 300 ms later
        // through mHandler, giving the closing keyboard time to clear the space.
        if (mExpressionLayout != null) {
            if (keyBoardHeight > 0) {
                keyBorkLayout.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams expressPm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(220));
                mExpressionLayout.setLayoutParams(expressPm);
            }
        }
        // Sent even if mExpressionLayout is null, in which case the handler would fail when the
        // message is handled.
        mHandler.sendEmptyMessageDelayed(SHOW_EXPRESSION, 300);
    }

    /**
     * Toggles between the emoji panel and the keyboard. Turning it on hides the keyboard and shows
     * the panel, after a delay if the keyboard was open. Turning it off hides the panel and shows
     * the keyboard for the current field.
     */
    private void inputEmoji() {
        mExpressionBtn.toggle();//切换表情按钮状态
        if (mExpressionBtn.isChecked()) {
            isExpressionOpen = true;
            hideSoftInput();
            // Whether to delay depends on the keyboard state that OnResize last measured.
            if (isKeyBoardOpened) {
                showExpressionLayoutDelay();
            } else {
                showExpressionLayout();
            }

        } else {
            // isExpressionOpen has to match the button state. onResume, OnResize and
            // onItemEditTextTouched all decide on keyboard handling from this flag.
            isExpressionOpen = false;
            mExpressionLayout.setVisibility(View.GONE);
            toggleSoftInput();
        }
    }

    /**
     * 显示输入法面板
     */
    protected void toggleSoftInput() {
        // Asks for the keyboard on the current field. With no current field there is no target
        // view to show the keyboard for.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mCurrentContentEt, 0);
    }

    /**
     * Enables or disables the emoji button and changes its icon. The title and section-title rows
     * pass false, and text and image-caption rows pass true.
     */
    private void setBottomLayout(boolean expressionEnable) {
        expressionLayout.setClickable(expressionEnable);
        if (expressionEnable) {
            mExpressionBtn.setBackgroundResource(R.drawable.bbs_post_switch_face_keybord);
        } else {
            mExpressionBtn.setBackgroundResource(R.drawable.emoji_input_icon_unable);
        }
        keyBorkLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Called when a row's text field is touched. It records that field as the target for emoji and
     * delete input, sets whether emoji are allowed, closes the emoji panel or opens the keyboard,
     * and scrolls the field above the keyboard's stored height. Returns false so the EditText
     * still gets the touch.
     */
    @Override
    public boolean onItemEditTextTouched(RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof TravelEditAdapter.TravelTitleViewHolder) {
            mCurrentContentEt = ((TravelEditAdapter.TravelTitleViewHolder) viewHolder).titleView;
            setBottomLayout(false);
        } else if (viewHolder instanceof TravelEditAdapter.TravelContentViewHolder) {
            mCurrentContentEt = ((TravelEditAdapter.TravelContentViewHolder) viewHolder).contentView;
            setBottomLayout(true);
        } else if (viewHolder instanceof TravelEditAdapter.TravelImageViewHolder) {
            mCurrentContentEt = ((TravelEditAdapter.TravelImageViewHolder) viewHolder).descView;
            setBottomLayout(true);
        } else if (viewHolder instanceof TravelEditAdapter.TravelSecTitleViewHolder) {
            mCurrentContentEt = ((TravelEditAdapter.TravelSecTitleViewHolder) viewHolder).secTitleView;
            setBottomLayout(false);
        }
        // An open emoji panel is only closed here, without asking for the keyboard, and the
        // keyboard is requested only when the panel was closed.
        if (isExpressionOpen) {
            mExpressionBtn.setChecked(false);
            isExpressionOpen = false;
            mExpressionLayout.setVisibility(View.GONE);
        } else {
            toggleSoftInput();
        }

        // Uses the height saved by OnResize. For example, with a screen of 2000 px, a keyboard of
        // 800 px, 110 dp equal to 330 px and a field bottom of 1000, diff is −130, so after 300 ms
        // the list scrolls by 230 px.
        if (SettingSaveUtil.getKeyBoardHeight(getActivity()) > 0) {
            int diff = LibEnv.screenHeight - SettingSaveUtil.getKeyBoardHeight(getActivity()) - DisplayUtils.dp2px(110) - mCurrentContentEt.getBottom();
            if (diff < 0) {
                ContextHelper.gMainHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        travelEditView.scrollBy(0, -diff + 100);
                    }
                }, 300);
            }
        }
        return false;
    }

    /**
     * The keyboard height from the last resize, or 220 dp before any resize. Only its sign is
     * checked when the emoji panel opens.
     */
    private int keyBoardHeight = 0;
    /**
     * True after the root layout shrank by more than 200 px, and false after it grew by more than
     * 200 px. inputEmoji and onResume read it.
     */
    private boolean isKeyBoardOpened = false;
    private ResizeLayout rootLayout = null;
    private NormalDialog mSavePostDialog = null;
    /**
     * The adapter position of the row whose add menu was used last. It tells the photo, crop and
     * block inserts where to go, and each insert sets it back to 0.
     */
    private int travelOptPosition = 0;
    private NormalDialog mDustbinDialog = null;
    private NormalDialog mChangeTabSavePostDialog = null;

    /**
     * Handles the add menu of a row. Type 129 opens the photo source dialog, and the insert
     * happens when the photo returns. Type 130 inserts a section title and type 131 a text block,
     * each right below the row, at once. The row's menu is then collapsed.
     */
    @Override
    public void onItemAddClick(RecyclerView.ViewHolder viewHolder, int dragType) {
        travelOptPosition = viewHolder.getAdapterPosition();
        // For photos, travelOptPosition stays set until the camera, crop or picker result comes
        // back and uses it.
        if (dragType == 129) {
            showPhotoChooseDialog();
        } else {
            if (dragType == 130) {
                postBean.getTopicText().add(travelOptPosition + 1, new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_SECTITLE));
                travelEditAdapter.notifyItemInserted(travelOptPosition + 1);
            } else if (dragType == 131) {
                postBean.getTopicText().add(travelOptPosition + 1, new PostSendBean.PostContentBean(PostSendBean.PostContentBean.CTYPE_CONTENT));
                travelEditAdapter.notifyItemInserted(travelOptPosition + 1);
            }
            // Scrolls to the new row when the tapped row is the last fully visible one, so the
            // insert is not hidden below the screen edge.
            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == travelOptPosition) {
                travelEditView.scrollToPosition(travelOptPosition + 1);
            }
            // Only the direct inserts reset the position here. The photo branch resets it after
            // its result.
            travelOptPosition = 0;
        }
        ((TravelEditAdapter.TravelOptViewHolder) viewHolder).extraOpt.setVisibility(View.VISIBLE);
        ((TravelEditAdapter.TravelOptViewHolder) viewHolder).menuLayout.setVisibility(View.GONE);
    }

    /**
     * Infers the keyboard state from the root layout's height change. For example, going from 1800
     * to 1000 px gives a change of −800, so the keyboard counts as open and 800 is saved. Going
     * back up counts as closed, and the field loses focus unless the emoji panel is taking the
     * keyboard's place.
     */
    @Override
    public void OnResize(int w, int h, int oldw, int oldh) {

        int change = h - oldh;

        // Stored for every resize, even small ones that do not count as opening or closing the
        // keyboard.
        keyBoardHeight = Math.abs(change);

        // Only changes of more than 200 px count. Smaller ones leave isKeyBoardOpened as it was.
        if (oldh - h > 200) {//键盘打开
            isKeyBoardOpened = true;
            keyBorkLayout.setVisibility(View.VISIBLE);
            SettingSaveUtil.saveKeyBoardHeight(getActivity(), keyBoardHeight);
        } else if (change > 200) {//键盘关闭
            isKeyBoardOpened = false;
            // When the emoji panel is open, the keyboard closing was expected, so the current
            // field stays active for emoji input.
            if (!isExpressionOpen) {
                hideSoftInput();
                if (mCurrentContentEt != null) {
                    mCurrentContentEt.clearFocus();
                    mCurrentContentEt = null;
                }
            }
        }
    }

    /**
     * Handler() with no arguments binds to the Looper of the thread that builds the fragment, the
     * main thread in normal use. The messages only change the emoji panel's visibility.
     */
    @SuppressLint("HandlerLeak")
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
            }
        }
    };

    private NormalDialog mPhotoChooseDialog = null;

    /**
     * The leave-screen dialog. "Don't save" deletes the bean's draft record and closes the
     * activity. "Save" stores the bean with savePost first. The dialog is built once and shown
     * again on later calls.
     */
    private void showIfSaveToDustbinDialog() {
        if (mSavePostDialog == null) {
            mSavePostDialog = new NormalDialog.Builder(getActivity(), false)
                    .setMessage("尚未发送，是否保存到草稿箱？")
                    .setPositiveButton("不保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            dialog.dismiss();
                            // Deletes by bean, so a draft saved earlier by autosave is removed
                            // too.
                            PostsDaoNew.getInstance(getActivity().getApplicationContext()).delete(postBean);
                            getActivity().finish();
                            getActivity().overridePendingTransition(0, R.anim.right_fade_out);
                        }
                    })
                    .setNegativeButton("保存", new DialogInterface.OnClickListener() {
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
    }

    /**
     * Called when the user switches to another post type. If every block is blank and there is no
     * cover, the draft is deleted and the editor reset without asking. Otherwise a dialog asks
     * whether to keep it.
     */
    public void showIfChangeTapDialog() {
        int count = 0;
        for (int i = 0; i < postBean.getTopicText().size(); i++) {
            PostSendBean.PostContentBean contentBean = postBean.getTopicText().get(i);
            if (TextUtils.isEmpty(contentBean.getLocalPath()) && TextUtils.isEmpty(contentBean.getMsg().trim())) {
                count++;
            }
        }
        // For example, a title and one text block, both blank or whitespace only, with no cover
        // give count 2 ≥ size 2, so the draft is dropped without a prompt.
        if (count >= postBean.getTopicText().size() && TextUtils.isEmpty(postBean.getTravelInfoCover())) {
            PostsDaoNew.getInstance(getActivity().getApplicationContext()).delete(postBean);
            changeTabEnd();
        } else {
            if (mChangeTabSavePostDialog == null) {
                mChangeTabSavePostDialog = new NormalDialog.Builder(getActivity(), false)
                        .setMessage("尚未发送，是否保存到草稿箱？")
                        .setPositiveButton("不保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                                dialog.dismiss();
                                PostsDaoNew.getInstance(getActivity().getApplicationContext()).delete(postBean);
                                changeTabEnd();
                            }
                        })
                        .setNegativeButton("保存", new DialogInterface.OnClickListener() {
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
        }
    }

    /**
     * Clears the bean back to an empty post, with no draft id, title, blocks, tip or trip info. It
     * then adds a new title block, resets the adapter, and tells PostPublishActivity that the tab
     * change is done.
     */
    private void changeTabEnd() {
        // A dustbin id of -1 makes the next savePost take the new row id, so the next draft does
        // not overwrite the one just kept.
        postBean.setDustbinId(-1);
        postBean.setTitle("");
        postBean.setTopicText(new ArrayList<>());
        postBean.removeTipEndItem();
        postBean.setShowTip(0);
        postBean.setTravelInfoCover("");
        postBean.setTravelInfoDate("");
        postBean.setTravelInfoSpend("");
        postBean.setTravelInfoDes("");

        // initShowData has to run before resetData so the adapter gets a list whose first block is
        // the title.
        initShowData();
        travelEditAdapter.resetData(postBean);

        if (getActivity() instanceof PostPublishActivity) {
            ((PostPublishActivity) getActivity()).changeTabEnd();
        }
    }


    /**
     * True if a cover is set or any block, the title included, has a non-blank msg or a local
     * path. An empty or null block list without a cover gives false. Used by autosave and saveToDB
     * to skip empty drafts.
     */
    private boolean checkPostDraft() {
        if (!TextUtils.isEmpty(postBean.getTravelInfoCover())) {
            return true;
        }

        if (postBean.getTopicText() == null || postBean.getTopicText().size() <= 0) {
            return false;
        }

        for (PostSendBean.PostContentBean pcb : postBean.getTopicText()) {
            if (TextUtils.isEmpty(pcb.getMsg().trim())
                    && TextUtils.isEmpty(pcb.getLocalPath())) {
                continue;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Writes the bean as a draft and returns the id from insertIfNotExist. The title is taken from
     * block 0, every other block is stored as a JSON array in des, and the trip info as a JSON
     * object in travelInfoDes. getPostFromDustbin reads these two strings back.
     */
    private long savePost() {

        if (postBean.getTopicText() != null && postBean.getTopicText().size() > 0) {
            // Block 0 holds the title only when its cType is CTYPE_TITLE; otherwise the bean's
            // existing title is kept.
            if (postBean.getTopicText().get(0).getcType() == PostSendBean.PostContentBean.CTYPE_TITLE) {
                postBean.setTitle(postBean.getTopicText().get(0).getMsg());
            }
        }

        // Posts with a topic id, meaning edits of published posts, are always saved with showTip
        // 1.
        if (!TextUtils.isEmpty(postBean.getTopicId())) {
            postBean.setShowTip(1);
        }

        JSONArray postArray = new JSONArray();
        JSONObject postObject;
        // The title block is left out of des, because the title is saved in its own field and
        // getPostFromDustbin builds a new title block from it.
        for (int index = 0; index < postBean.getTopicText().size(); index++) {
            if (postBean.getTopicText().get(index).getcType() != PostSendBean.PostContentBean.CTYPE_TITLE) {
                postObject = new JSONObject();
                try {
                    postObject.put("cardId", postBean.getTopicText().get(index).getCardId());
                    postObject.put("cType", postBean.getTopicText().get(index).getcType());
                    postObject.put("msg", postBean.getTopicText().get(index).getMsg());
                    postObject.put("localPath", postBean.getTopicText().get(index).getLocalPath());
                    postObject.put("desc", postBean.getTopicText().get(index).getDesc());
                    postObject.put("width", postBean.getTopicText().get(index).getWidth());
                    postObject.put("height", postBean.getTopicText().get(index).getHeight());
                    postObject.put("isCrop", postBean.getTopicText().get(index).isCrop());
                    postObject.put("videoBoxId", postBean.getTopicText().get(index).getVideoBoxId());
                    postObject.put("videoIframe", postBean.getTopicText().get(index).getVideoIframe());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                postArray.put(postObject);
            }
        }
        // If one block fails to serialize, an object holding only the fields written so far is
        // still added to the array.
        postBean.setDes(postArray.toString());

        JSONObject infoObject = new JSONObject();
        try {
            infoObject.put("travelInfoDate", postBean.getTravelInfoDate());
            infoObject.put("travelInfoSpend", postBean.getTravelInfoSpend());
            infoObject.put("travelInfoDays", postBean.getDays());
            infoObject.put("infoAddress", postBean.getDestination());
            infoObject.put("travelType", postBean.getTravelType());
            if (postBean.getCitys() != null) {
                List<TravelCity> citys = postBean.getCitys();
                JSONArray cityArray = new JSONArray();
                for (TravelCity city : citys) {
                    JSONObject cityObject = new JSONObject();
                    cityObject.put("tagTxt", city.getTagTxt());
                    cityObject.put("tagVal", city.getTagVal());
                    cityArray.put(cityObject);
                }
                infoObject.put("citys", cityArray);
            }
            infoObject.put("attribution", postBean.getAttribution());
            infoObject.put("travelInfoCover", postBean.getTravelInfoCover());
            infoObject.put("travelInfoCoverWidth", postBean.getTravelInfoCoverWidth());
            infoObject.put("travelInfoCoverHeight", postBean.getTravelInfoCoverHeight());
            infoObject.put("travelInfoCoverOri", postBean.getTravelInfoCoverOri());
            infoObject.put("travelInfoCoverOriWidth", postBean.getTravelInfoCoverOriWidth());
            infoObject.put("travelInfoCoverOriHeight", postBean.getTravelInfoCoverOriHeight());
            // Each category keeps only the first entry of its type array, the shape that
            // getPostFromDustbin rebuilds.
            JSONArray typesArray = new JSONArray();
            if (postBean.getTravelInfoTypes() != null) {
                for (int index = 0; index < postBean.getTravelInfoTypes().size(); index++) {
                    JSONArray typeArray = new JSONArray();
                    JSONObject typeObject = new JSONObject();
                    // A category whose type array is empty throws here. The catch below then drops
                    // the rest of the info object's fields.
                    typeObject.put("typeId", postBean.getTravelInfoTypes().get(index).getTypeArray().get(0).getId());
                    typeObject.put("typeDesc", postBean.getTravelInfoTypes().get(index).getTypeArray().get(0).getDesc());
                    typeObject.put("parent", postBean.getTravelInfoTypes().get(index).getTypeArray().get(0).getParent());
                    typeArray.put(typeObject);
                    JSONObject dataObject = new JSONObject();
                    dataObject.put("dataId", postBean.getTravelInfoTypes().get(index).getId());
                    dataObject.put("dataDesc", postBean.getTravelInfoTypes().get(index).getDesc());
                    dataObject.put("typeArray", typeArray);
                    typesArray.put(dataObject);
                }
            }
            infoObject.put("travelInfoTypes", typesArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        postBean.setTravelInfoDes(infoObject.toString());

        // The returned id decides what saveToDB reports: a value above -1 counts as saved.
        long insertId = PostsDaoNew.getInstance(getActivity().getApplicationContext()).insertIfNotExist(postBean);
        // Only a bean without a draft id takes the new id, so later saves go to the same record.
        if (postBean.getDustbinId() == -1) {
            postBean.setDustbinId((int) insertId);
        }
        return insertId;
    }

    /**
     * Tells the user unsent drafts exist. "Ignore" just closes the dialog. "Go to drafts" opens
     * DraftBoxActivity for this forum and closes the editor, leaving the dialog open. The dialog
     * is built once.
     */
    private void showDustbinDialog() {
        if (mDustbinDialog == null) {
            mDustbinDialog = new NormalDialog.Builder(getActivity(), false)
                    .setMessage("发现你还有帖子未发哦")
                    .setPositiveButton("忽略", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("进入草稿箱", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            Bundle bundle = new Bundle();
                            bundle.putString("forumId", postBean.getForumId());
                            // The forum id lets the drafts screen show the drafts that the check
                            // in onViewCreated found.
                            IntentUtils.startActivity(getActivity(), DraftBoxActivity.class, bundle);
                            getActivity().finish();
                        }
                    }).showChooseDialog();
        }
        mDustbinDialog.show();
    }

    /**
     * Asks whether to take a photo or pick one from the album, and closes after either choice. The
     * photo goes in after travelOptPosition, which onItemAddClick set before this.
     */
    private void showPhotoChooseDialog() {
        if (mPhotoChooseDialog == null) {
            mPhotoChooseDialog = new NormalDialog.Builder(getActivity(), false)
                    .setMessage("请选择图片获取方式")
                    .setPositiveButton("拍照", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            // If the camera needs permission, this only sends the request.
                            // takePhoto then runs from onGranted.
                            if (checkCamaraPermission()) {
                                takePhoto();
                            }
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("相册", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                            album();
                            dialog.dismiss();
                        }
                    }).showChooseDialog();
        }

        mPhotoChooseDialog.show();
    }

    /**
     * 获取草稿箱帖子数据
     */
    private void getPostFromDustbin() {
        // Loads the draft by the dustbin id from the arguments, rebuilds the block list from des,
        // and rebuilds the trip info from travelInfoDes. With no network it shows the error view
        // and does not bind the adapter, even though the data is local.
        setLoadViewVisible(true, false, false);
        // If no record matches, the bean from the arguments is kept, and its des and travelInfoDes
        // are parsed.
        PostSendBean dustbinBean = PostsDaoNew.getInstance(getActivity())
                .query(postBean.getDustbinId());
        if (dustbinBean != null) {
            postBean = dustbinBean;
        }

        String des = postBean.getDes();

        ArrayList<PostSendBean.PostContentBean> postTopicText = new ArrayList<>();
        // Adds a leading title block with cType -1 before the stored blocks are added.
        PostSendBean.PostContentBean bean = new PostSendBean.PostContentBean();
        bean.setcType(-1);
        bean.setMsg(postBean.getTitle());
        postTopicText.add(bean);

        // A parse error stops reading at that point. Blocks added before the error are still set
        // on the bean below.
        try {
            if (!TextUtils.isEmpty(des)) {
                JSONArray jsonArray = new JSONArray(des);
                int pgc = jsonArray.length();
                PostSendBean.PostContentBean postContentBean;
                if (pgc > 0) {
                    JSONObject pgcObject;
                    for (int index = 0; index < pgc; index++) {
                        pgcObject = jsonArray.optJSONObject(index);
                        postContentBean = new PostSendBean.PostContentBean();
                        postContentBean.setCardId(pgcObject.optInt("cardId"));
                        postContentBean.setcType(pgcObject.optInt("cType"));
                        postContentBean.setMsg(pgcObject.optString("msg"));
                        postContentBean.setLocalPath(pgcObject.optString("localPath"));
                        postContentBean.setDesc(pgcObject.optString("desc"));
                        postContentBean.setWidth(pgcObject.optInt("width"));
                        postContentBean.setHeight(pgcObject.optInt("height"));
                        postContentBean.setCrop(pgcObject.optBoolean("isCrop", false));
                        postContentBean.setVideoBoxId(pgcObject.optString("videoBoxId"));
                        postContentBean.setVideoIframe(pgcObject.optString("videoIframe"));
                        postTopicText.add(postContentBean);
                    }
                }
            }

            if (!TextUtils.isEmpty(postBean.getTravelInfoDes())) {
                JSONObject infoJson = new JSONObject(postBean.getTravelInfoDes());
                postBean.setTravelInfoDate(infoJson.optString("travelInfoDate"));
                postBean.setTravelInfoSpend(infoJson.optString("travelInfoSpend"));
                postBean.setDays(infoJson.optString("travelInfoDays"));
                postBean.setDestination(infoJson.optString("infoAddress"));
                postBean.setTravelType(infoJson.optInt("travelType"));
                postBean.setAttribution(infoJson.optString("attribution"));
                postBean.setTravelInfoCover(infoJson.optString("travelInfoCover"));
                postBean.setTravelInfoCoverWidth(infoJson.optInt("travelInfoCoverWidth"));
                postBean.setTravelInfoCoverHeight(infoJson.optInt("travelInfoCoverHeight"));
                postBean.setTravelInfoCoverOri(infoJson.optString("travelInfoCoverOri"));
                postBean.setTravelInfoCoverOriWidth(infoJson.optInt("travelInfoCoverOriWidth"));
                postBean.setTravelInfoCoverOriHeight(infoJson.optInt("travelInfoCoverOriHeight"));

                JSONArray citysArray = infoJson.optJSONArray("citys");
                if (citysArray != null && citysArray.length() > 0) {
                    ArrayList<TravelCity> citys = new ArrayList<>();
                    JSONObject cityObject;
                    TravelCity city;
                    for (int index = 0; index < citysArray.length(); index++) {
                        cityObject = citysArray.optJSONObject(index);
                        city = new TravelCity();
                        city.setTagTxt(cityObject.optString("tagTxt"));
                        city.setTagVal(cityObject.optString("tagVal"));
                        citys.add(city);
                    }
                    postBean.setCitys(citys);
                }
                JSONArray typesArray = infoJson.optJSONArray("travelInfoTypes");
                if (typesArray != null && typesArray.length() > 0) {
                    ArrayList<TravelTypeBean.DataArrayBean> typeList = new ArrayList<>();
                    JSONObject typeObject;
                    for (int index = 0; index < typesArray.length(); index++) {
                        typeObject = typesArray.optJSONObject(index);
                        JSONArray typeArray = typeObject.optJSONArray("typeArray");
                        ArrayList<TravelTypeBean.DataArrayBean.TypeArrayBean> typeArrayBeans = new ArrayList<>();
                        TravelTypeBean.DataArrayBean.TypeArrayBean typeArrayBean = new TravelTypeBean.DataArrayBean.TypeArrayBean();
                        typeArrayBean.setId(typeArray.optJSONObject(0).optInt("typeId"));
                        typeArrayBean.setDesc(typeArray.optJSONObject(0).optString("typeDesc"));
                        typeArrayBean.setParent(typeArray.optJSONObject(0).optInt("parent"));
                        typeArrayBeans.add(typeArrayBean);
                        TravelTypeBean.DataArrayBean dataArrayBean = new TravelTypeBean.DataArrayBean();
                        dataArrayBean.setId(typeObject.optInt("dataId"));
                        dataArrayBean.setDesc(typeObject.optString("dataDesc"));
                        dataArrayBean.setTypeArray(typeArrayBeans);
                        typeList.add(dataArrayBean);
                    }
                    postBean.setTravelInfoTypes(typeList);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replaces the bean's blocks with the rebuilt list, which at least holds the title block.
        postBean.setTopicText(postTopicText);

        // With a connection, the list is bound and the keyboard is requested 500 ms later for
        // mCurrentContentEt.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            setLoadViewVisible(false, true, false);
        } else {
            setLoadViewVisible(false, false, false);
            setPostData();
            ContextHelper.gMainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    toggleSoftInput();
                }
            }, 500);
        }
    }

    /**
     * Publishes the post after checks in this order: network, login, account lock, at least one
     * block, title present and at most 40 characters, some content, a destination, and a chosen
     * forum. Each failed check shows a toast and returns. If the send is accepted, the screen
     * closes.
     */
    public void send() {
        if (!NetworkUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
            SendPostToast.show(getActivity().getApplicationContext(), getString(R.string.network_unavailable));
            return;
        }

        if (!AccountUtils.isLogin()) {
            SendPostToast.show(getActivity().getApplicationContext(), "抱歉,发表帖子需要先登录!");
            return;
        }

        if (AccountUtils.getLoginAccount().isLocked()) {
            ToastUtils.show(getActivity(), "您的账号已被锁，请联系管理员", Toast.LENGTH_SHORT);
            return;
        }

        if (postBean == null || postBean.getTopicText() == null || postBean.getTopicText().size() <= 0) {
            return;
        }

        // Uses block 0's text as the title when it is the title block and copies it to the bean.
        // Otherwise it uses the bean's stored title.
        String title = "";
        if (postBean.getTopicText().get(0).getcType() == PostSendBean.PostContentBean.CTYPE_TITLE) {
            postBean.setTitle(postBean.getTopicText().get(0).getMsg());
            title = postBean.getTopicText().get(0).getMsg();
        } else {
            title = postBean.getTitle();
        }

        // For example, a title of only spaces trims to length 0 and is rejected as missing. A
        // 41-character title is rejected as too long.
        if (TextUtils.isEmpty(title)
                || title.trim().length() == 0) {
            SendPostToast.show(getActivity().getApplicationContext(), "亲，您忘记输入标题啦~");
            return;
        } else if (title.length() > 40) {
            ToastUtils.show(getActivity().getApplicationContext(), "标题超过40字", Toast.LENGTH_SHORT);
            return;
        }

        if (postBean.isTopicTextEmpty()) {
            ToastUtils.show(getActivity().getApplicationContext(), "亲，您忘记输入内容啦~", Toast.LENGTH_SHORT);
            return;
        }

        // Builds a comma-separated destination string from the bean's cities. An empty result
        // means no destination was added, and sending stops.
        List<TravelCity> citys = postBean.getCitys();
        String cityStr = "";
        if (citys != null) {
            for (int index = 0; index < postBean.getCitys().size(); index++) {
                if (index == 0) {
                    cityStr += postBean.getCitys().get(0).getTagTxt();
                } else {
                    cityStr += "，" + postBean.getCitys().get(0).getTagTxt();
                }
            }
        }

        if (TextUtils.isEmpty(cityStr)) {
            ToastUtils.show(getActivity().getApplicationContext(), "亲，您忘记添加旅游目的地啦~", Toast.LENGTH_SHORT);
            return;
        }

        // The forum counts as chosen only if the label is not empty and does not contain the
        // placeholder prompt. The check is skipped when the label view is missing.
        if (tv_select_bbs != null) {
            String fName = tv_select_bbs.getText().toString();
            if (TextUtils.isEmpty(fName)
                    || (!TextUtils.isEmpty(fName) && fName.contains("选择一个车友圈"))) {
                ToastUtils.show(getActivity().getApplicationContext(), "您还没选择车友圈哦～", Toast.LENGTH_SHORT);
                return;
            }
        }

        // A false result from sendPost leaves the screen open with a toast saying a post is
        // already being sent.
        if (BbsPostAsyncService.sendPost(getActivity().getApplicationContext(), postBean, mFromActivity, null)) {
            sendOverExist();
        } else {
            ToastUtils.show(getActivity().getApplicationContext(), "发帖中，请稍后再发", Toast.LENGTH_SHORT);
        }

    }

    /**
     * Saves the draft on the user's request and reports success when the id is above -1. An empty
     * post is not saved and gets a prompt to enter content.
     */
    public void saveToDB() {

        if (checkPostDraft()) {
            long insertID = savePost();
            if (insertID > -1) {
                ToastUtils.show(getActivity(), "游记已保存至草稿箱", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(getActivity(), "游记保存草稿失败", Toast.LENGTH_SHORT);
            }
        } else {
            ToastUtils.show(getActivity(), "请先输入内容", Toast.LENGTH_SHORT);
        }
    }

    /**
     * Closes the activity with the same exit animation as the leave-screen dialog.
     */
    private void sendOverExist() {
        getActivity().finish();
        getActivity().overridePendingTransition(0, R.anim.right_fade_out);
    }

    /**
     * Closes any open dialog and stops autosave. An empty post loses its stored draft and the
     * screen closes. A post opened from the draft box is saved quietly and closed. Any other post
     * asks whether to save first.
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
        // Autosave stops here even though the screen may stay open behind the dialog.
        stop = true;
        // Counts blocks with neither text nor a local path. A post counts as empty when every
        // block is blank and there is no cover.
        int count = 0;
        for (int i = 0; i < postBean.getTopicText().size(); i++) {
            PostSendBean.PostContentBean contentBean = postBean.getTopicText().get(i);
            if (TextUtils.isEmpty(contentBean.getLocalPath()) && TextUtils.isEmpty(contentBean.getMsg().trim())) {
                count++;
            }
        }
        // Only a bean that has a draft id is deleted, by that id.
        if (count >= postBean.getTopicText().size() && TextUtils.isEmpty(postBean.getTravelInfoCover())) {
            if (postBean.getDustbinId() > -1) {
                PostsDaoNew.getInstance(getActivity())
                        .delete(postBean.getDustbinId());
            }
            getActivity().finish();
            getActivity().overridePendingTransition(0, R.anim.right_fade_out);
        } else if (mFromActivity == 1 && 5 == mFromType) {//草稿箱
            savePost();
            getActivity().finish();
            getActivity().overridePendingTransition(0, R.anim.right_fade_out);
        } else {
            showIfSaveToDustbinDialog();
        }

        // 重置表情面板状态
        isExpressionOpen = false;
    }

    /**
     * This override and the two after it only pass lifecycle changes on to the analytics tracker,
     * as well as calling the superclass.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }

    /**
     * 返回结果回调
     */
    private final RequestCallBackHandler callBack = new RequestCallBackHandler() {

        // Returns null, so onResponse gets obj as null and parses the raw response text itself.
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        // A request failure shows the network error view. Its retry button sends the request
        // again.
        @Override
        public void onFailure(int errorCode, Exception exception) {
            setLoadViewVisible(false, true, false);
        }

        // Parses the edit-post reply into the bean: title, cover, date, cost, days, travel type,
        // destination, cities, categories and the ordered blocks. It then binds the adapter and
        // scrolls to the last block. A non-zero status shows the server message and goes back
        // after 800 ms.
        @Override
        public void onResponse(Object obj, HttpManager.PCResponse response) {
            int statusCode = response.getCode();
            String string = response.getResponse().trim();
            // Codes from 200 to 307 are accepted, and anything else shows the network error view.
            if (statusCode < 200 || statusCode >= 308 || string == null) {
                setLoadViewVisible(false, true, false);
                return;
            }
            try {
                JSONObject jsonObject = new JSONObject(string);

                Log.d("游记页-", "初始化onResponse:--> " + string);

                // Only status 0 is treated as success.
                if (jsonObject.optInt("status") == 0) {
                    JSONObject travelObject = jsonObject.optJSONObject("topicText");
                    postBean.setTitle(travelObject.optString("artTit"));
                    // A cover is set only when the reply has a "surface" object. The original-size
                    // fields come from its orgUrl, orgWidth and orgHeight.
                    if (travelObject.has("surface")) {
                        JSONObject coverObject = travelObject.optJSONObject("surface");
                        postBean.setTravelInfoCover(coverObject.optString("url"));
                        postBean.setTravelInfoCoverWidth(coverObject.optInt("width"));
                        postBean.setTravelInfoCoverHeight(coverObject.optInt("height"));
                        postBean.setTravelInfoCoverOri(coverObject.optString("orgUrl"));
                        postBean.setTravelInfoCoverOriWidth(coverObject.optInt("orgWidth"));
                        postBean.setTravelInfoCoverOriHeight(coverObject.optInt("orgHeight"));
                    }
                    postBean.setTravelInfoDate(travelObject.optString("date"));
                    postBean.setTravelInfoSpend(travelObject.optString("cost"));
                    postBean.setDays(travelObject.optString("days"));
                    postBean.setTravelType(travelObject.optInt("travelType"));
                    postBean.setDestination(travelObject.optString("destination"));
                    if (travelObject.has("citys")) {
                        JSONArray citysArray = travelObject.optJSONArray("citys");
                        if (citysArray != null) {
                            ArrayList<TravelCity> citys = new ArrayList<>();
                            TravelCity city;
                            JSONObject cityObject;
                            for (int index = 0; index < citysArray.length(); index++) {
                                city = new TravelCity();
                                cityObject = citysArray.optJSONObject(index);
                                city.setTagTxt(cityObject.optString("tagTxt"));
                                city.setTagVal(cityObject.optString("tagVal"));
                                citys.add(city);
                            }
                            postBean.setCitys(citys);
                        }
                    }
                    // Each category becomes a DataArrayBean with a single type entry built from
                    // tagVal and tagTxt. With no "classfyVal" the categories become an empty list.
                    ArrayList<TravelTypeBean.DataArrayBean> infoTravelList = new ArrayList<>();
                    if (travelObject.has("classfyVal")) {
                        JSONArray infoTypesArray = travelObject.optJSONArray("classfyVal");
                        if (infoTypesArray != null) {
                            for (int index = 0; index < infoTypesArray.length(); index++) {
                                JSONObject infoTypesObject = infoTypesArray.optJSONObject(index);
                                ArrayList<TravelTypeBean.DataArrayBean.TypeArrayBean> typeArrayBeanList = new ArrayList<>();
                                TravelTypeBean.DataArrayBean.TypeArrayBean typeArrayBean = new TravelTypeBean.DataArrayBean.TypeArrayBean();
                                typeArrayBean.setId(infoTypesObject.optInt("tagVal"));
                                typeArrayBean.setDesc(infoTypesObject.optString("tagTxt"));
                                typeArrayBeanList.add(typeArrayBean);
                                TravelTypeBean.DataArrayBean dataArrayBean = new TravelTypeBean.DataArrayBean();
                                dataArrayBean.setTypeArray(typeArrayBeanList);
                                infoTravelList.add(dataArrayBean);
                            }
                        }
                    }
                    postBean.setTravelInfoTypes(infoTravelList);
                    // The blocks are rebuilt after a new title block, so position 0 is always the
                    // title, the same layout initShowData and savePost use.
                    JSONArray postArray = travelObject.optJSONArray("allItemData");
                    final ArrayList<PostSendBean.PostContentBean> postTopicText = new ArrayList<>();
                    PostSendBean.PostContentBean bean;
                    // Server block types map as follows: 1 section title from "tit", 2 text from
                    // "txt", 3 image with URL, size and caption, 4 video, 5 PCVIDEO. The video
                    // types take their id from "videoId". Any other type keeps the bean's default
                    // cType.
                    bean = new PostSendBean.PostContentBean();
                    bean.setcType(PostSendBean.PostContentBean.CTYPE_TITLE);
                    bean.setMsg(postBean.getTitle());
                    postTopicText.add(bean);
                    if (postArray != null) {
                        JSONObject postObject;
                        for (int index = 0; index < postArray.length(); index++) {
                            bean = new PostSendBean.PostContentBean();
                            postObject = postArray.optJSONObject(index);
                            // optInt returns 0 when "type" is missing, so such a block matches no
                            // branch.
                            int type = postObject.optInt("type");
                            if (type == 1) {
                                bean.setcType(PostSendBean.PostContentBean.CTYPE_SECTITLE);
                                bean.setMsg(postObject.optString("tit"));
                            } else if (type == 2) {
                                bean.setcType(PostSendBean.PostContentBean.CTYPE_CONTENT);
                                bean.setMsg(postObject.optString("txt"));
                            } else if (type == 3) {
                                Log.d("游记页-", "初始化图片onResponse: " + postObject);
                                bean.setcType(PostSendBean.PostContentBean.CTYPE_IMAGE);
                                bean.setMsg(postObject.optString("picUrl"));
                                bean.setWidth(postObject.optInt("picWidth"));
                                bean.setHeight(postObject.optInt("picHeight"));
                                bean.setDesc(postObject.optString("des"));
                            } else if (type == 4) {
                                bean.setcType(PostSendBean.PostContentBean.CTYPE_VIDEO);
                                bean.setMsg(postObject.optString("videoId"));
                                bean.setDesc(postObject.optString("des"));
                            } else if (type == 5) {
                                bean.setcType(PostSendBean.PostContentBean.CTYPE_PCVIDEO);
                                bean.setMsg(postObject.optString("videoId"));
                                bean.setDesc(postObject.optString("des"));
                            }
                            // Iframe and video-box ids are copied for every block, and missing
                            // keys give empty strings.
                            bean.setVideoIframe(postObject.optString("videoIframe"));
                            bean.setVideoBoxId(postObject.optString("videoBoxId"));
                            postObject.optString("videotype");
                            postTopicText.add(bean);
                        }
                    }
                    // setPostData builds a new adapter around these blocks. The list is then shown
                    // and scrolled to the last block.
                    postBean.setTopicText(postTopicText);
                    setLoadViewVisible(false, false, false);
                    setPostData();
                    // Scrolls to the last index. With only the title block this is position 0.
                    linearLayoutManager.scrollToPosition(postBean.getTopicText().size() - 1);
                    ContextHelper.gMainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            toggleSoftInput();
                        }
                    }, 300);
                } else {
                    // The message is taken from "desc" or else "message". If both are empty, a
                    // generic error toast is shown.
                    setLoadViewVisible(false, false, false);
                    String message = jsonObject.optString("desc");
                    if (TextUtils.isEmpty(message)) {
                        message = jsonObject.optString("message");
                    }
                    ToastUtils.show(getActivity().getApplicationContext(), TextUtils.isEmpty(message) ? "请求异常，请返回上一级页面" : message, Toast.LENGTH_SHORT);
                    // Leaves the editor through the activity's back handling 800 ms later, so the
                    // toast has time to appear.
                    ContextHelper.gMainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getActivity().onBackPressed();
                        }
                    }, 800);
                }
            } catch (Exception e) {
                // A parse failure removes the loading view but does not bind the adapter, so the
                // list stays as it was before.
                setLoadViewVisible(false, false, false);
                e.printStackTrace();
            }
        }
    };

}
