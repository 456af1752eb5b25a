/*
 * Lets a signed-in user write a reply to a post, a floor or a comment, with inline expressions and
 * attached images, and sends it through Posts while a progress dialog tracks the upload. Intent
 * extras choose the reply type and the target ids. A single JSON draft in preferences, tagged with
 * a post id and a floor id, is restored in initViewsData and rewritten by quitPostPage whenever
 * the page closes without a successful reply. The text box, the expression pager and the photo
 * strip share the flags isKeyBoardOpened, isExpressionOpen and isSelectedPhotoLayoutOpened, so
 * that normally only one input panel shows at a time. Photo picking, cropping and the
 * reply-validation screen all report back through onActivityResult, which dispatches on the
 * request code.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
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

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.app.FileUtils;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.cropphoto.CropActivity;
import cn.com.fentara.android.browser.cropphoto.CropPhotoUtils;
import cn.com.fentara.android.browser.model.PostExpression;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.model.PostsBean;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.bbs.event.ReplySuccessEvent;
import cn.com.fentara.android.browser.module.bbs.utils.SmileyParser;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.browser.service.upload.UploadListener;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AutoProgressDialog;
import cn.com.fentara.android.browser.utils.BitmapUtil;
import cn.com.fentara.android.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.ViewUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.ui.ResizeLayout;
import cn.com.fentara.android.common.widget.ViewPagerPointIndicator;
import cn.com.fentara.android.framework.cache.CacheManager;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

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
 * 版块回帖
 */
public class PostsReplyActivity extends BaseFragmentActivity implements View.OnTouchListener {

    /**
     * Read from the "sendType" extra in initIntent. initViewsData uses it to pick the hint, send
     * uses it to choose between replyPosts and replyFloor, and it is passed to PhotoListActivity
     * as "currentType".
     */
    private int sendType = 1; // 1回帖，2回楼层，3回跟帖
    /**
     * Values a caller puts in the "sendType" extra of the launching intent. The post and comment
     * types read the same extras and are both sent through replyPosts.
     */
    public static final int TYPE_REPLY_POSTS = 1;// 1 回帖
    public static final int TYPE_REPLY_FLOOR = 2; //2 回楼层
    public static final int TYPE_REPLY_COMMENT = 3; // 3 回跟帖

    /**
     * Its resize callback measures the keyboard, and a click on it closes the page. send hides it
     * while uploading, and postSwitchResult.onSuccess makes it visible.
     */
    private ResizeLayout rootLayout = null;
    private TextView submitTv;
    private EditText contentEt;
    /**
     * Camera output target set by takePhoto just before launching the capture intent with request
     * code 100.
     */
    private Uri fileUri;
    private static final String JPEG = ".jpg";
    private static final String PNG = ".png";
    /**
     * takePhoto sets it to the current time in milliseconds, and startPhotoCrop later replaces it
     * with the last path segment of the image URI.
     */
    private String photoName;
    private int mPostType;
    private String mPostId;
    private String mPostTitle;
    /**
     * initIntent normalises it to "" so that the draft comparisons, which call equals on it, can
     * run for reply types that carry no floor id.
     */
    private String mFloorId;
    private String mFloorNum;
    /**
     * Read only for floor replies. When it is true and a user name is present, the hint names that
     * user instead of the floor number.
     */
    private boolean isFromMyMessage;
    /**
     * When true, a successful reply also posts a ReplySuccessEvent carrying postId and
     * replyPosition on the event bus.
     */
    private boolean isFromInfoCenterReply;
    private String content;
    /**
     * 表情相关
     */
    private RelativeLayout mExpressionLayout;
    private CheckedTextView mExpressionBtn;
    private PostExpressionAdapter mExpressionAdapter;
    private ViewPager mExpressionViewPager;
    private ViewPagerPointIndicator mViewPagerIndicator;
    private LinearLayout recentExpression;
    private LinearLayout carExpression;
    private LinearLayout safeExpression;
    private LinearLayout delExpression;
    /**
     * Page counts for the expression pager: page 0 holds the recent expressions, pages 1 to
     * countSafe hold the safe group, and the pages after that hold the car group. With 5 and 3,
     * page 6 is the first car page and its indicator focus is 6 - 5 - 1 = 0.
     */
    private int countSafe = 5;
    private int countCar = 3;
    /**
     * Full expression list from SmileyParser, and the data shown by the pager adapter.
     * readEmotionDraft writes the recent expressions' text and resource ids over its leading
     * entries.
     */
    private List<PostExpression> mExpressions;
    private boolean isActionTakePhoto = false;
    private CheckedTextView mChoosImageView = null;
    private TextView selectPicNum = null;
    /**
     * Starts at 220dp converted to pixels. The resize listener then sets it to the absolute height
     * change. The show methods resize the expression panel only while it is positive.
     */
    private int keyBoardHeigh = 0;
    private PostsBean.PostItem mEditItem;
    private boolean isKeyBoardOpened = false; // 键盘打开
    private boolean isSelectedPhotoLayoutOpened = false; // 选择图片打开
    private boolean isExpressionOpen = false; // 表情打开
    /**
     * Set to true in both onSuccess(String) callbacks. quitPostPage skips saving the draft when it
     * is true, so a sent reply is not restored later.
     */
    private boolean isReply = false;//判断用户是否已经回帖，如果已经回复了，则不做处理否则保存草稿
    /**
     * initIntent fills it with the reply type and the target ids and names. initConfig must create
     * it before initIntent runs.
     */
    PostsBean mPostsBean = null;

    /**
     * Horizontal strip whose first cell adds photos and whose remaining cells show selectPhotos.
     * onActivityResult opens it after the photo list returns.
     */
    private RecyclerView selectPhotoListView = null; // 选择图片
    /**
     * Created anew by showSendDialog each time the upload reports its total, and null until the
     * first send reaches that point.
     */
    private AutoProgressDialog sendProDig = null; // 发送加载框
    /**
     * Message codes for mHandler, used to change the expression panel's visibility after a delay.
     */
    private static final int SHOW_EXPRESSION = 0x01;
    private static final int HIDE_EXPRESSION = 0x02;
    private SelectPhotoAdapter selectPhotoAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Copied from the "replyPosition" extra (default 0) into the ReplySuccessEvent after a
     * successful reply.
     */
    private int replyPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // init builds all views synchronously. Only afterwards does bind ask for the validation
        // settings, whose answer arrives through postSwitchResult.
        super.onCreate(savedInstanceState);
        init();
        // 获取回帖验证信息
        PostValidateUtils.bind(this, postSwitchResult);
    }

    /**
     * The order matters. initConfig creates mPostsBean, which initIntent fills. initIntent sets
     * sendType, mPostId, mFloorId and mFloorNum, which initViewsData reads. initViews creates
     * contentEt and selectPhotoAdapter, which the draft restore in initViewsData writes into.
     */
    private void init() {
        initConfig();
        initIntent();
        initViews();
        initViewsData();
    }

    private void initConfig() {
        // Starting at 220dp keeps keyBoardHeigh positive, so the first panel opening applies the
        // 220dp size even before any resize has been measured.
        keyBoardHeigh = DisplayUtils.convertDIP2PX(this, 220); // 获取控件高度，如有变化，进行修改
        mPostsBean = new PostsBean();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(0, R.anim.bottom_fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak the activity's window,
        // so it is dismissed first.
        if (sendProDig != null && sendProDig.isShowing()) {
            sendProDig.dismiss();
        }
        // Cleaning the cached album images and saving the draft happen here, so every way out of
        // the page, including finish from the root click, keeps an unsent reply.
        quitPostPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onStop makes the field unfocusable, and this gives it touch focus back when the page
        // returns.
        contentEt.setFocusableInTouchMode(true);
        Mofang.onResume(PostsReplyActivity.this, "论坛-回帖页");
        Mofang.onExtEvent(PostsReplyActivity.this, Config.BBS_REPLY_POST, "page", null, 0, null, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(PostsReplyActivity.this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with onResume, which makes the field focusable in touch mode again.
        contentEt.setFocusable(false);
    }

    private void initIntent() {
        // Post and comment replies read the same keys: postsId, postsTitle, userId and userName.
        // Floor replies also read floorId, floorNum and isFromMyMessage, but no userId. With no
        // extras, sendType stays 1 and all ids stay null.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                isFromInfoCenterReply = bundle.getBoolean("isFromInfoCenterReply", false); //从资讯消息来回复的
                replyPosition = bundle.getInt("replyPosition", 0);
                sendType = bundle.getInt("sendType", 1);
                mPostsBean.postType = mPostType;
                switch (sendType) {
                    case TYPE_REPLY_POSTS:// 回帖
                        mPostId = bundle.getString("postsId");
                        mPostTitle = bundle.getString("postsTitle");
                        mPostsBean.userId = bundle.getString("userId");
                        mPostsBean.userName = bundle.getString("userName");
                        mPostsBean.postId = mPostId;
                        mPostsBean.postTitle = mPostTitle;

                        break;
                    case TYPE_REPLY_FLOOR: // 回楼层
                        mPostId = bundle.getString("postsId");
                        mFloorId = bundle.getString("floorId");
                        mFloorNum = bundle.getString("floorNum");
                        mPostTitle = bundle.getString("postsTitle");
                        isFromMyMessage = bundle.getBoolean("isFromMyMessage");
                        mPostsBean.userName = bundle.getString("userName");
                        mPostsBean.postId = mPostId;
                        mPostsBean.floor_id = mFloorId;
                        mPostsBean.floor = mFloorNum;
                        mPostsBean.postTitle = mPostTitle;
                        break;
                    case TYPE_REPLY_COMMENT: // 跟帖

                        mPostId = bundle.getString("postsId");
                        mPostTitle = bundle.getString("postsTitle");
                        mPostsBean.userId = bundle.getString("userId");
                        mPostsBean.userName = bundle.getString("userName");
                        mPostsBean.postId = mPostId;
                        mPostsBean.postTitle = mPostTitle;
                        break;

                    default:
                        break;
                }
            }
            // Post and comment replies never set a floor id, so it becomes "" and matches the ""
            // that saveDraft stores for them.
            if (TextUtils.isEmpty(mFloorId)) {
                mFloorId = "";
            }
            // Stored after the switch, so a sendType outside 1 to 3 is kept on the bean even
            // though no case matched it.
            mPostsBean.sendType = sendType;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示表情框
     */
    private void showExpressionLayout() {
        // The height is always the fixed 220dp, not the measured keyboard height. keyBoardHeigh
        // only decides whether the layout params are replaced.
        if (mExpressionLayout != null && keyBoardHeigh > 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.convertDIP2PX(this, 220));
            mExpressionLayout.setLayoutParams(lp);
        }
        mExpressionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示表情框(延时)
     */
    private void showExpressionLayoutDelay() {
        // Sizes the panel the same way, but makes it visible through a SHOW_EXPRESSION message 200
        // ms later. This gives the closing keyboard time to leave before the panel appears.
        if (mExpressionLayout != null && keyBoardHeigh > 0) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.convertDIP2PX(this, 220));
            mExpressionLayout.setLayoutParams(lp);
        }
        mHandler.sendEmptyMessageDelayed(SHOW_EXPRESSION, 200);
    }

    private void initViews() {
        // Both layouts must supply every id looked up below. Night mode also runs
        // ViewUtils.initNightMode with the application context.
        if (Env.isNightMode) {
            setContentView(R.layout.post_layout_new_night);
            ViewUtils.initNightMode(getApplicationContext());
        } else {
            setContentView(R.layout.post_reply_layout);
        }
        rootLayout = (ResizeLayout) findViewById(R.id.bbs_post_root);
        submitTv = (TextView) findViewById(R.id.bbs_post_reply_submit);
        contentEt = (EditText) findViewById(R.id.post_reply_edt);
        // Focus starts in the reply box, so typing goes there straight away.
        contentEt.requestFocus();
        mChoosImageView = (CheckedTextView) findViewById(R.id.post_reply_btn_image);
        selectPicNum = (TextView) findViewById(R.id.post_reply_tx_image_count);
        recentExpression = (LinearLayout) findViewById(R.id.ll_post_expression_recent);
        carExpression = (LinearLayout) findViewById(R.id.ll_post_expression_car);
        safeExpression = (LinearLayout) findViewById(R.id.ll_post_expression_safe);
        delExpression = (LinearLayout) findViewById(R.id.ll_post_expression_del);

        mChoosImageView.setOnClickListener(onClickListener);
        submitTv.setOnClickListener(onClickListener);
        recentExpression.setOnClickListener(onClickListener);
        carExpression.setOnClickListener(onClickListener);
        safeExpression.setOnClickListener(onClickListener);
        delExpression.setOnClickListener(onClickListener);
        selectPhotoListView = (RecyclerView) findViewById(R.id.hl_post_reply_select_photos);
        selectPhotoAdapter = new SelectPhotoAdapter(this);

        // A horizontal LinearLayoutManager keeps the selected photos in one scrolling row.
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        selectPhotoListView.setLayoutManager(layoutManager);
        selectPhotoListView.setItemAnimator(new DefaultItemAnimator());
        selectPhotoListView.setAdapter(selectPhotoAdapter);
        // registerListener runs before initExpressionViews assigns mExpressionBtn and
        // mExpressionLayout. This works because the listeners read those fields only when they
        // fire, not while they are being registered.
        registerListener();
        initExpressionViews();
    }

    private void initViewsData() {

        // Post replies get a fixed hint, and comment replies keep the hint from the layout. Each
        // branch also records its own Mofang event.
        switch (sendType) {
            case TYPE_REPLY_POSTS:
                contentEt.setHint("回复楼主");
                Mofang.onExtEvent(this, Config.BBS_POST_REPLY_POST, "event", null, 0, null, null, null);
                break;
            case TYPE_REPLY_FLOOR:
                contentEt.setHint("回复" + mFloorNum + "楼");
                // A floor reply opened from the user's messages names the user in the hint.
                // Otherwise it names the floor, for example "回复12楼" when floorNum is "12".
                if (!TextUtils.isEmpty(mPostsBean.userName) && isFromMyMessage) {
                    Mofang.onExtEvent(this, Config.BBS_POST_REPLY_MINE, "event", null, 0, null, null, null);
                    contentEt.setHint("回复" + mPostsBean.userName);
                } else {
                    Mofang.onExtEvent(this, Config.BBS_POST_REPLY_FLOOR, "event", null, 0, null, null, null);
                    contentEt.setHint("回复" + mFloorNum + "楼");
                }

                break;
            case TYPE_REPLY_COMMENT:
                break;
            default:
                break;
        }

        // One draft slot, stored as JSON with content, postId, floorId and selectPhotos, is shared
        // by all targets. It is restored only when both ids equal the current target. A draft for
        // post A with floorId "" comes back for a post reply to A, but not for a reply to floor F
        // of A.
        String s = PreferencesUtils.getPreference(PostsReplyActivity.this, "postReply", "postReply", "");
        try {
            if (!TextUtils.isEmpty(s)) {
                JSONObject jsonObject = new JSONObject(s);
                String content = jsonObject.getString("content");
                draftPostId = jsonObject.getString("postId");
                draftFloorId = jsonObject.getString("floorId");
                if (TextUtils.isEmpty(draftFloorId)) {
                    draftFloorId = "";
                }
                // mPostId must be non-null here, because equals is called on it. This relies on
                // the caller passing "postsId".
                if (mPostId.equals(draftPostId) && mFloorId.equals(draftFloorId)) {
                    // SmileyParser.replace turns expression codes in the saved text into their
                    // rendered form, and the cursor goes to the end.
                    contentEt.setText(SmileyParser.replace(this, content));
                    contentEt.setSelection(contentEt.getText().length());
                    JSONArray array = jsonObject.getJSONArray("selectPhotos");
                    for (int i = 0; i < array.length(); i++) {
                        String url = array.get(i).toString();
                        // selectPhotos is still empty when this runs, so add(i, url) appends the
                        // paths in their stored order.
                        selectPhotos.add(i, url);
                    }
                    if (selectPhotos.size() > 0) {
                        selectPicNum.setVisibility(View.VISIBLE);
                        selectPicNum.setText(selectPhotos.size() + "");
                    } else {
                        selectPicNum.setVisibility(View.GONE);
                    }
                    // resetData stores a reference to this same list, so later changes to
                    // selectPhotos reach the adapter once it is notified.
                    selectPhotoAdapter.resetData(selectPhotos);
                    selectPhotoAdapter.notifyDataSetChanged();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Ids of the stored draft, kept so that quitPostPage can tell whether an emptied reply should
     * overwrite that draft.
     */
    private String draftPostId;
    private String draftFloorId;

    private void initExpressionViews() {
        mExpressionLayout = (RelativeLayout) findViewById(R.id.expressionLayout);
        mExpressionBtn = (CheckedTextView) findViewById(R.id.bbs_post_bottom_express);
        mExpressionViewPager = (ViewPager) findViewById(R.id.post_expression_viewpager);
        mViewPagerIndicator = (ViewPagerPointIndicator) findViewById(R.id.post_viewpager_indicator);
        initExpressionSelectViews();
    }

    private void initExpressionSelectViews() {
        // readEmotionDraft runs before the adapter is built, so the adapter receives a list that
        // already carries the recent expressions.
        mExpressions = SmileyParser.getExpressionList(this);
        readEmotionDraft();//取出最近使用的表情

        mExpressionAdapter = new PostExpressionAdapter(this, mExpressions);
        mExpressionViewPager.setAdapter(mExpressionAdapter);
        // The page listener is added later, so this first jump does not run onPageSelected. The
        // indicator is set by hand to match page 1: a count of 5 is countSafe, and focus 0 is 1 -
        // 1.
        mExpressionViewPager.setCurrentItem(1);
        mViewPagerIndicator.setCount(5);
        mViewPagerIndicator.setCurrentFocus(0);
        mExpressionAdapter.setOnExpressionClickListener(new PostExpressionAdapter.OnExpressionClickListener() {
            @Override
            public void onExpressionClick(int position) {
                // The expression text is inserted at the cursor and the whole text is re-rendered.
                // The expression then moves to the front of the recent list, later entries with
                // the same resource id are removed, and the list is cut to 20 and saved.
                try {
                    PostExpression postExpression = mExpressions.get(position);
                    int iCursorStart = contentEt.getSelectionStart();
                    Editable edit = contentEt.getEditableText();
                    edit.insert(iCursorStart, postExpression.getExpressionText());
                    // setText replaces the whole content and resets the cursor, so the next line
                    // puts it back just after the inserted text. For example, a cursor at 3 and a
                    // 4-character code give a cursor at 7.
                    contentEt.setText(SmileyParser.replace(PostsReplyActivity.this, contentEt.getText()));
                    contentEt.setSelection(iCursorStart + postExpression.getExpressionText().length());
                    emotionDraft.add(0, mExpressions.get(position));
                    for (int i = 1; i < emotionDraft.size(); i++) {
                        if (mExpressions.get(position).getExpressionResId() == emotionDraft.get(i).getExpressionResId()) {
                            emotionDraft.remove(i);
                        }
                    }
                    // After insertion and removal of duplicates, the list holds at most 21
                    // entries, and removing index 20 leaves 20. readEmotionDraft reads back at
                    // most 18 of them.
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
                    // Saved as an array of {expressionText, expressionResId} objects under
                    // "emotionDraft", the same key and fields readEmotionDraft parses.
                    PreferencesUtils.setPreferences(PostsReplyActivity.this, "emotionDraft", "emotionDraft", jsonArray.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDeleteClick() {
                // Sends a DEL key-down to the field, which deletes like backspace, but only while
                // the field has focus.
                if (contentEt.hasFocus()) {
                    contentEt.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
            }
        });
        mExpressionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                int selectColor;
                int unSelectColor;

                // Background colours for the selected and unselected tabs, chosen by day or night
                // mode.
                if (Env.isNightMode) {
                    selectColor = Color.parseColor("#2A2A2C");
                    unSelectColor = Color.parseColor("#232325");
                } else {
                    selectColor = Color.parseColor("#E4E5E9");
                    unSelectColor = Color.parseColor("#f5f6f8");
                }
                if (position > 0) {
                    mViewPagerIndicator.setVisibility(View.VISIBLE);
                } else {
                    Mofang.onExtEvent(PostsReplyActivity.this, Config.POST_REPlY_EMOTION_CAR, "event", null, 0, null, null, null);
                    recentExpression.setBackgroundColor(selectColor);
                    safeExpression.setBackgroundColor(unSelectColor);
                    carExpression.setBackgroundColor(unSelectColor);
                    readEmotionDraft();
                    mViewPagerIndicator.setVisibility(View.INVISIBLE);
                    // The recent page needs the adapter rebound, because readEmotionDraft has just
                    // rewritten the leading entries of mExpressions.
                    refreshEmotion();
                    return;
                }
                if (position <= countSafe) {
                    Mofang.onExtEvent(PostsReplyActivity.this, Config.POST_REPlY_EMOTION_RECENT, "event", null, 0, null, null, null);
                    recentExpression.setBackgroundColor(unSelectColor);
                    safeExpression.setBackgroundColor(selectColor);
                    carExpression.setBackgroundColor(unSelectColor);
                    mViewPagerIndicator.setCount(countSafe);
                    mViewPagerIndicator.setCurrentFocus(position - 1);
                } else if (position > countSafe) {
                    Mofang.onExtEvent(PostsReplyActivity.this, Config.POST_REPlY_EMOTION_SAFE_ORANGE, "event", null, 0, null, null, null);
                    recentExpression.setBackgroundColor(unSelectColor);
                    safeExpression.setBackgroundColor(unSelectColor);
                    carExpression.setBackgroundColor(selectColor);
                    mViewPagerIndicator.setCount(countCar);
                    mViewPagerIndicator.setCurrentFocus(position - countSafe - 1);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void refreshEmotion() {
        // Rebinds the pager adapter to mExpressions 300 ms later, using a Handler created on the
        // calling thread, which here is the page listener's UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mExpressionAdapter.setData(mExpressions);
                mExpressionAdapter.notifyDataSetChanged();
            }
        }, 300);
    }

    // 最近使用的表情
    private ArrayList<PostExpression> emotionDraft = new ArrayList<>();

    // 读取最近使用的表情
    private void readEmotionDraft() {
        // With no saved preference, the list keeps whatever it already holds. Otherwise it is
        // cleared and rebuilt from at most 18 saved entries. Each entry's drawable id is looked up
        // by reflection from its text without the first and last characters, so "[x]" looks up
        // "x".
        String emotion = PreferencesUtils.getPreference(PostsReplyActivity.this, "emotionDraft", "emotionDraft", "");
        if (!TextUtils.isEmpty(emotion)) {
            if (emotionDraft != null && emotionDraft.size() > 0) {
                emotionDraft.clear();
            }
            try {
                JSONArray array = new JSONArray(emotion);
                int length = array.length();
                // At most 18 recent entries are loaded, although onExpressionClick saves up to 20.
                if (length > 18) {
                    length = 18;
                }

                if (length > 0) {
                    for (int i = 0; i < length; i++) {
                        JSONObject jsonObject = array.optJSONObject(i);
                        PostExpression postExpression = new PostExpression();
                        String text = jsonObject.optString("expressionText");
                        int id = MFSnsConfig.getIdByReflection(this, "drawable", text.substring(1, text.length() - 1));
                        // Each loaded entry also overwrites the entry at the same index in
                        // mExpressions, so the leading adapter items show the recent expressions.
                        mExpressions.get(i).setExpressionText(text);
                        mExpressions.get(i).setExpressionResId(id);
                        postExpression.setExpressionResId(id);
                        postExpression.setExpressionText(text);
                        emotionDraft.add(postExpression);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private void registerListener() {
        findViewById(R.id.bbs_post_bottom_express).setOnClickListener(onClickListener);
        mChoosImageView.setOnClickListener(onClickListener);
        // Touching the text field closes the expression and photo panels, clears their flags and
        // moves the cursor to the end. Returning false lets the EditText still handle the touch.
        contentEt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (isExpressionOpen) { // 如点击文本框后，发现表情是打开的，关闭表情选择框
                    mExpressionBtn.setChecked(false);
                    mExpressionLayout.setVisibility(View.GONE);
                    isExpressionOpen = false;
                }
                if (isSelectedPhotoLayoutOpened) {
                    mChoosImageView.setChecked(false);
                    selectPhotoListView.setVisibility(View.GONE);
                    isSelectedPhotoLayoutOpened = false;
                }
                contentEt.setSelection(contentEt.getText().length()); // 光标置于文本末尾
                return false;
            }
        });
        // A click on the root area finishes the page. The draft is still saved, because onDestroy
        // calls quitPostPage.
        rootLayout.setOnClickListener(onClickListener);
        // 获取键盘高度
        rootLayout.setOnResizeListener(new ResizeLayout.OnResizeListener() {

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

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (isExpressionOpen) {
            mExpressionBtn.setChecked(false);
            mExpressionLayout.setVisibility(View.GONE);
        }
        mChoosImageView.setChecked(false);
        selectPhotoListView.setVisibility(View.GONE);
        return false;
    }

    /**
     * Created while the activity object is built on the main thread, so its messages run there.
     * showExpressionLayoutDelay sends it SHOW_EXPRESSION.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            switch (what) {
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
     * onSuccess stores the reply-validation switch, lets validControl decide whether the
     * validation screen opens, and then shows rootLayout. onFailure only clears the switch.
     */
    private PostValidateUtils.PostSwitchResult postSwitchResult = new PostValidateUtils.PostSwitchResult() {

        @Override
        public void onSuccess(boolean isSwitch, boolean isRelySwitch) {
            PostsReplyActivity.this.isRelySwitchs = isRelySwitch;
            // 回贴验证
            validControl();
            rootLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            PostsReplyActivity.this.isRelySwitchs = false;

        }
    };
    /**
     * Reply-validation switch from postSwitchResult. It is false until the callback succeeds, and
     * validControl reads it.
     */
    private boolean isRelySwitchs = false;

    private void quitPostPage() {
        // Deletes cached album images first. Then, unless a reply was sent: text or photos are
        // always saved, but an empty reply is saved only over the stored draft for this same
        // target. That clears the draft instead of restoring stale text. For example, opening post
        // A with the draft "hi", deleting everything and leaving stores an empty draft for A.
        cleanCatchImage();
        if (!isReply) {
            if (TextUtils.isEmpty(contentEt.getText().toString()) && selectPhotos.size() <= 0) {
                if (mPostId.equals(draftPostId) && mFloorId.equals(draftFloorId)) {
                    saveDraft();
                }
            } else {
                saveDraft();
            }
        }
        finish();
        overridePendingTransition(0, R.anim.bottom_fade_out);
    }

    private void cleanCatchImage() {
        // Deletes, on a background thread, every file in CacheManager.userAvatar whose name
        // contains "album". It runs both when the page is left and after a successful reply.
        if (CacheManager.userAvatar.exists()) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    File[] files = CacheManager.userAvatar.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].getName().contains("album")) {
                            FileUtils.deleteFile(files[i]);
                        }
                    }
                }
            }).start();
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Dispatches on the clicked view's id. The same listener serves the tabs, the delete
            // key, the picture and expression buttons, the submit button and the root area.
            int id = v.getId();
            switch (id) {
                case R.id.ll_post_expression_recent:
                    // Tab jumps: recent is page 0, safe is page 1 (the first safe page), and car
                    // is page 6, which is countSafe + 1.
                    mExpressionViewPager.setCurrentItem(0);
                    break;
                case R.id.ll_post_expression_car:
                    mExpressionViewPager.setCurrentItem(6);
                    break;
                case R.id.ll_post_expression_safe:
                    mExpressionViewPager.setCurrentItem(1);
                    break;
                case R.id.ll_post_expression_del:
                    Mofang.onExtEvent(PostsReplyActivity.this, Config.POST_REPlY_EMOTION_DEL, "event", null, 0, null, null, null);
                    // Sends a backspace to the text field whether or not it has focus, unlike
                    // onDeleteClick in the expression adapter.
                    contentEt.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    break;
                case R.id.post_reply_btn_image:
                    // With no photos yet, the button goes straight to PhotoListActivity with
                    // currentSize 0 and request code 0, without toggling. The request-0 branch of
                    // onActivityResult then opens the strip.
                    if (selectPhotos.size() == 0) {
                        Intent intent = new Intent(PostsReplyActivity.this, PhotoListActivity.class);
                        intent.putExtra("currentSize", 0);
                        intent.putExtra("currentType", sendType);
                        startActivityForResult(intent, 0);
                        overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
                        return;
                    }
                    // With photos present, the button toggles the strip. Checking it closes the
                    // expression panel and the keyboard, then shows the strip, 200 ms later if the
                    // keyboard was open. Unchecking it hides the strip and shows the keyboard.
                    mChoosImageView.toggle();
                    if (isExpressionOpen) { // 如果表情打开，关闭表情
                        mExpressionBtn.setChecked(false);
                        mExpressionLayout.setVisibility(View.GONE);
                    }
                    boolean isChecked = mChoosImageView.isChecked();
                    if (isChecked) {
                        closeSoftInput(); // 关闭输入法，再打开选择图片面板(在键盘打开的过程中无法获取键盘高度，故延时执行无法获取高度)
                        if (isKeyBoardOpened) { // 如果输入框打开，延时相应时间,再打开选择图片
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    selectPhotoListView.setVisibility(View.VISIBLE);
                                }
                            }, 200);
                        } else { // 如果输入框没打开，直接显示图片
                            selectPhotoListView.setVisibility(View.VISIBLE);
                        }
                        isSelectedPhotoLayoutOpened = true;
                    } else {
                        isSelectedPhotoLayoutOpened = false;
                        selectPhotoListView.setVisibility(View.GONE);
                        toggleSoftInput();
                    }
                    break;

                case R.id.bbs_post_bottom_express:
                    // Toggles the expression panel. Checking it closes the keyboard and shows the
                    // panel, with a delay if the keyboard was open. Unchecking it hides the panel
                    // and shows the keyboard. Either way, the photo strip's flag, button and view
                    // are cleared, so the two panels do not show together.
                    selectPhotoListView.setVisibility(View.GONE);
                    mExpressionBtn.setVisibility(View.VISIBLE);
                    mExpressionBtn.toggle();
                    boolean isExpressionChecked = mExpressionBtn.isChecked();

                    if (isExpressionChecked) {
                        closeSoftInput();
                        if (isKeyBoardOpened) { // 如果输入框打开着，延时打开表情框(如不延时,键盘高度获取不了将无法获取表情高度)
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
                    isSelectedPhotoLayoutOpened = false;
                    mChoosImageView.setChecked(false);
                    selectPhotoListView.setVisibility(View.GONE);
                    break;
                case R.id.bbs_post_reply_submit:
                    send();
                    break;
                case R.id.bbs_post_root:
                    finish();
                    overridePendingTransition(0, R.anim.bottom_fade_out);
                    break;
                default:
                    break;
            }
        }
    };

    private void send() {
        // The checks run in order: network, login, non-blank text, and at most 2000 characters.
        // Any failure shows a toast and returns with the form untouched. Blankness uses the
        // trimmed text, but length uses the untrimmed text, so 2001 characters including spaces
        // are rejected.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            Toast.makeText(getApplicationContext(), "网络未连接", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!AccountUtils.isLogin(PostsReplyActivity.this)) {
            Toast.makeText(getApplicationContext(), "抱歉,发表帖子需要先登录", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(contentEt.getText().toString().trim())) {
            ToastUtils.show(getApplicationContext(), "亲 ,您还没输入内容哦", Toast.LENGTH_SHORT);
            return;
        }

        // 判断文章长度
        if (contentEt.getText().toString().length() > 2000) {
            ToastUtils.show(getApplicationContext(), "超过2000字", Toast.LENGTH_SHORT);
            return;
        }
        // The form is hidden before sending, and the progress dialog opened from onTotal is what
        // remains on screen.
        rootLayout.setVisibility(View.GONE);
        // Comment replies are sent as post replies, with the ids initIntent read for both.
        if (sendType == TYPE_REPLY_POSTS || sendType == TYPE_REPLY_COMMENT) {// 回复帖子
            replyPosts();

        } else if (sendType == TYPE_REPLY_FLOOR) {// 回复楼层
            replyFloor();
        }
    }

    private void replyPosts() {
        // The typed text becomes both title and content. The content callback appends image tags
        // for the uploaded URLs after " \n". For example, the text "hi" and one URL u with size s
        // give "hi \n[img=s]u[/img]\n". With no tags, the plain text is sent.
        final Posts posts = new Posts(this, null);
        posts.setId(mPostId);
        posts.setTitle(contentEt.getText().toString());
        posts.setContent(contentEt.getText().toString());
        posts.setContentCallBack(new Posts.ContentCallBack() {

            @Override
            public String getContent(List<String> Urls, List<String> Size) {
                StringBuilder sb = handComments(Urls, Size);
                if (TextUtils.isEmpty(sb.toString())) {
                    return contentEt.getText().toString();
                } else {
                    return contentEt.getText().toString() + " \n" + sb.toString();
                }
            }
        });

        posts.setPicFilePaths(selectPhotos);
        // The upload first reports its total, which opens the dialog with that maximum, then its
        // progress, and finally success with a JSON body or failure.
        posts.replyPosts(new UploadListener() {
            @Override
            public void onTotal(int total) {
                showSendDialog("正在回帖,请稍候", total, posts);
            }

            @Override
            public void onProgress(int current) {
                updateSendProgress(current);
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onSuccess(String json) {
                // isReply is set before leaving, so the quitPostPage run from onDestroy does not
                // save this sent text as a draft.
                isReply = true;
                sendProDig.setSucceed();
                String postId = "";
                String replyToId = "";
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // postId and replyToId default to "" when the body is empty or not valid
                        // JSON, and are returned to the caller in the result intent.
                        postId = jsonObject.optString("postId");
                        replyToId = jsonObject.optString("replyToId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Writes an empty string to the single draft slot, so no target's draft survives a
                // successful reply.
                PreferencesUtils.setPreferences(PostsReplyActivity.this, "postReply", "postReply", "");

                Mofang.onEvent(getApplicationContext(), "发帖回帖数量", "回复帖子");
                Mofang.onEvent(PostsReplyActivity.this, "reply-topic-success", "回帖成功");
                cleanCatchImage();
                Intent intent = new Intent();
                intent.putExtra("postId", postId);
                intent.putExtra("replyToId", replyToId);
                setResult(RESULT_OK, intent);
                if (isFromInfoCenterReply) {
                    ReplySuccessEvent event = new ReplySuccessEvent();
                    event.setPostId(postId);
                    event.setPosition(replyPosition);
                    BusProvider.getEventBusInstance().post(event);
                }

                // The 2000 ms delay keeps the success state visible before the dialog is hidden
                // and the page leaves through onBackPressed.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideSendProgress();
                        onBackPressed();
                    }
                }, 2000);

            }

            @Override
            public void onFailure(int failType, int failureCode, String failureMessage) {
                // failType 1 only retitles the dialog, leaving it open. Otherwise, a JSON-object
                // failure message gives its "desc" field, and other non-empty text is used as is.
                // The fail event gets message plus code, cut to 12 characters, or "超时" plus code
                // when the message is empty. An empty message is then shown as "回帖失败", and the
                // dialog's cancel button leaves the page.
                if (failType == 1) {
                    sendProDig.setProgressTitle("网络异常");
                } else {
                    String message = "";
                    try {
                        if (!TextUtils.isEmpty(failureMessage)) {
                            InternalConfigUtil.JSON_TYPE mJsonType = InternalConfigUtil.getJsonType(failureMessage);
                            message = failureMessage;
                            if (mJsonType == InternalConfigUtil.JSON_TYPE.JSON_OBJECT) {
                                JSONObject jsonObject = new JSONObject(failureMessage);
                                // If the JSON parse throws here, message still holds the raw
                                // failureMessage assigned above. If "desc" is missing, optString
                                // gives "".
                                message = jsonObject.optString("desc");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (TextUtils.isEmpty(message)) {
                        Mofang.onEvent(PostsReplyActivity.this, "reply-topic-fail", "超时" + failureCode);
                    } else {
                        String mes = message + failureCode;
                        // For example, message "abcdefghij" and code 500 give "abcdefghij500",
                        // which is sent as its first 12 characters, "abcdefghij50".
                        Mofang.onEvent(PostsReplyActivity.this, "reply-topic-fail", mes.length() > 12 ? mes.substring(0, 12) : mes);
                    }

                    if (TextUtils.isEmpty(message)) {
                        message = "回帖失败";
                    }

                    if (sendProDig != null) {
                        sendProDig.setFailed(message);
                        sendProDig.setOnCanCelClick(new AutoProgressDialog.OnCancelClick() {

                            @Override
                            public void onclick() {
                                onBackPressed();
                            }
                        });
                    }
                }
            }

        });
    }

    private void replyFloor() {
        // Mirrors replyPosts, but also passes mFloorId so the reply goes to that floor through
        // replyFloor. The success event is labelled for floor replies.
        final Posts posts = new Posts(this, null);
        posts.setId(mPostId);
        posts.setTitle(contentEt.getText().toString());
        posts.setContent(contentEt.getText().toString());
        posts.setFloorId(mFloorId);

        posts.setPicFilePaths(selectPhotos);
        posts.setContentCallBack(new Posts.ContentCallBack() {

            @Override
            public String getContent(List<String> Urls, List<String> Size) {
                StringBuilder sb = handComments(Urls, Size);
                if (TextUtils.isEmpty(sb.toString())) {
                    return contentEt.getText().toString();
                } else {
                    return contentEt.getText().toString() + " \n" + sb.toString();
                }
            }
        });
        posts.replyFloor(new UploadListener() {
            @Override
            public void onTotal(int total) {
                showSendDialog("正在回复,请稍候", total, posts);
            }

            @Override
            public void onProgress(int current) {
                updateSendProgress(current);
            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onSuccess(String json) {
                // As in replyPosts, marking the reply sent before leaving keeps quitPostPage from
                // saving the text as a draft.
                isReply = true;
                sendProDig.setSucceed();
                String postId = "";
                String replyToId = "";
                if (!TextUtils.isEmpty(json)) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        postId = jsonObject.optString("postId");
                        replyToId = jsonObject.optString("replyToId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // Clears the single shared draft slot, as replyPosts does on success.
                PreferencesUtils.setPreferences(PostsReplyActivity.this, "postReply", "postReply", "");

                Mofang.onEvent(getApplicationContext(), "发帖回帖数量", "回复楼层");
                Mofang.onEvent(PostsReplyActivity.this, "reply-topic-success", "回帖成功");
                cleanCatchImage();
                Intent intent = new Intent();
                intent.putExtra("postId", postId);
                intent.putExtra("replyToId", replyToId);
                setResult(RESULT_OK, intent);
                if (isFromInfoCenterReply) {
                    ReplySuccessEvent event = new ReplySuccessEvent();
                    event.setPostId(postId);
                    event.setPosition(replyPosition);
                    BusProvider.getEventBusInstance().post(event);
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideSendProgress();
                        onBackPressed();
                    }
                }, 2000);
            }

            @Override
            public void onFailure(int failType, int failureCode, String failureMessage) {
                // Failure handling matches replyPosts: type 1 only retitles the dialog, and other
                // types show a parsed or default message with a cancel that leaves.
                if (failType == 1) {
                    sendProDig.setProgressTitle("网络异常");
                } else {
                    String message = "";

                    try {
                        if (!TextUtils.isEmpty(failureMessage)) {
                            InternalConfigUtil.JSON_TYPE mJsonType = InternalConfigUtil.getJsonType(failureMessage);
                            message = failureMessage;
                            if (mJsonType == InternalConfigUtil.JSON_TYPE.JSON_OBJECT) {
                                JSONObject jsonObject = new JSONObject(failureMessage);
                                message = jsonObject.optString("desc");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(message)) {
                        Mofang.onEvent(PostsReplyActivity.this, "reply-topic-fail", "超时" + failureCode);
                    } else {
                        String mes = message + failureCode;
                        Mofang.onEvent(PostsReplyActivity.this, "reply-topic-fail", mes.length() > 12 ? mes.substring(0, 12) : mes);
                    }
                    if (TextUtils.isEmpty(message)) {
                        message = "回帖失败";
                    }

                    if (sendProDig != null) {
                        sendProDig.setFailed(message);
                        sendProDig.setOnCanCelClick(new AutoProgressDialog.OnCancelClick() {

                            @Override
                            public void onclick() {
                                onBackPressed();
                            }
                        });
                    }
                }
            }

        });
    }

    private List<String> handleEmptyUrls(List<String> urls) {
        // Returns null for null input. Otherwise it returns a new list of the non-empty entries in
        // their original order, so ["a", "", "b"] gives ["a", "b"].
        List<String> list = urls == null ? null : new ArrayList<String>(urls.size());
        if (urls != null) {
            for (String str : urls) {
                if (!TextUtils.isEmpty(str)) {
                    list.add(str);
                }
            }
        }
        return list;
    }

    private StringBuilder handComments(List<String> Urls, List<String> Size) {
        // Size is indexed by position in the filtered URL list. Each kept URL adds
        // "[img=size]url[/img]\n" when that Size entry is non-empty, and "[img]url[/img]\n"
        // otherwise. For example, Urls ["a", ""] with Size ["s", ""] gives "[img=s]a[/img]\n". An
        // item whose Size lookup throws is skipped.
        List<String> list = handleEmptyUrls(Urls);
        StringBuilder sb = new StringBuilder();
        int count = list.size();
        for (int i = 0; i < count; i++) {
            try {
                if (TextUtils.isEmpty(list.get(i)))
                    continue;
                if (!TextUtils.isEmpty(Size.get(i)))
                    sb.append("[img=").append(Size.get(i)).append("]");
                else
                    sb.append("[img]");
                sb.append(list.get(i))
                        .append("[/img]\n");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb;
    }

    private void showSendDialog(String msg, int maxMsg, final Posts posts) {
        // A new dialog is built on every call, with progress running from 0 to maxMsg. Back
        // presses cannot cancel it. Its cancel button stops the Posts send thread, cancels HTTP
        // requests tagged "Posts", dismisses the dialog and finishes the page.
        sendProDig = new AutoProgressDialog(this, R.style.dialog);
        sendProDig.setOnCanCelClick(new AutoProgressDialog.OnCancelClick() {
            @Override
            public void onclick() {
                posts.setStopSendThread(true);
                HttpManager.getInstance().cancelRequest("Posts");
                sendProDig.dismiss();
                finish();
            }

        });
        sendProDig.setProgress(0);
        sendProDig.setMax(maxMsg);
        sendProDig.setProgressTitle(msg);
        sendProDig.setCancelable(false);
        sendProDig.show();
    }

    private void updateSendProgress(int current) {
        // The null check covers progress arriving before onTotal has created the dialog.
        if (sendProDig != null) {
            sendProDig.setProgress(current);
        }
    }

    private void hideSendProgress() {
        // Hides the dialog instead of dismissing it, and makes it cancelable again just before the
        // page leaves.
        if (sendProDig != null && sendProDig.isShowing()) {
            sendProDig.setCancelable(true);
            sendProDig.hide();
        }
    }

    /**
     * 关闭软键盘
     */
    private void closeSoftInput() {
        // Hides the input method using the reply field's window token, and only once contentEt
        // exists.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (contentEt != null) {
            imm.hideSoftInputFromWindow(contentEt.getWindowToken(), 0);
        }
    }

    /**
     * 显示软键盘
     */
    protected void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Asks the input method to show the keyboard for contentEt, with no flags.
        imm.showSoftInput(contentEt, 0);
    }

    private void takePhoto() {
        // The file name is the current time in milliseconds, and the output URI points into
        // CacheManager.userAvatar. The result comes back with request code 100.
        photoName = String.valueOf((new Date()).getTime());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("autofocus", true); // 自动对焦
        intent.putExtra("fullScreen", false); // 全屏
        fileUri = CropPhotoUtils.getOutputMediaFileUri(CacheManager.userAvatar, photoName);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(intent, 100);
    }

    private void getLocalImage(int reqCode) {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, reqCode);
        } catch (Exception e1) {
            try {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(intent, reqCode);
                e1.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    private void startPhotoCrop(Uri imgUrie, String duplicate, int code) {

        try {
            CropPhotoUtils.preCrop(this, imgUrie, duplicate);
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("image_uri", imgUrie);
            photoName = imgUrie.getLastPathSegment();
            intent.putExtra("path", CacheManager.userAvatar.getPath());
            intent.putExtra("name", photoName);
            intent.putExtra(CropPhotoUtils.CROP_RECT_KEY, false);
            startActivityForResult(intent, code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 裁剪图片
     *
     * @param rotatePosition 图片在已选列表中的位置
     */
    public void startPhotoZoom(Uri uri, int rotatePosition) {
        // Crops into Env.cropFileDir and passes rotatePosition as "crop_image_position".
        // readCropImage, on request code 2, then replaces the photo at that index.
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra("image_uri", uri);
        String photoName = uri.getLastPathSegment();
        intent.putExtra("path", Env.cropFileDir.getPath());
        intent.putExtra("name", photoName);
        intent.putExtra(CropPhotoUtils.CROP_RECT_KEY, false);
        intent.putExtra("duplication", 0);
        intent.putExtra("crop_image_position", rotatePosition);
        intent.putExtra("crop_is_take_photo", false);
        startActivityForResult(intent, 2);
    }


    private void readLocalImage(Intent data) {
        // A picked image goes straight to cropping under request code 2.
        if (data != null) {
            Uri uri = data.getData();
            if (uri != null) {
                startPhotoCrop(uri, null, 2);
            }
        }
    }

    private void readCropImage(Intent data) {
        // Adds ".jpg" when the path ends in neither .jpg nor .png, ignoring case, so "/x/img"
        // becomes "/x/img.jpg" and "/x/A.PNG" stays. The path replaces the entry at the returned
        // position, the count badge is unchanged, and the strip is shown with the expression panel
        // and keyboard closed.
        if (data != null) {
            String imgPath = data.getStringExtra("path");
            if (!TextUtils.isEmpty(imgPath)) {
                String lowecase = imgPath.toLowerCase();
                if (!lowecase.endsWith(JPEG) && !lowecase.endsWith(PNG)) {
                    imgPath = imgPath + JPEG;
                }
                int rotatePosition = data.getIntExtra("crop_image_position", -1);
                selectPhotos.remove(rotatePosition);
                selectPhotos.add(rotatePosition, imgPath);
                selectPhotoAdapter.resetData(selectPhotos);
                selectPhotoAdapter.notifyDataSetChanged();
                selectPhotoListView.setVisibility(View.VISIBLE);

                mExpressionBtn.setChecked(false);
                mExpressionLayout.setVisibility(View.GONE);
                closeSoftInput();
            }
        }
    }

    /**
     * 保存草稿到本地
     */
    private void saveDraft() {
        // Overwrites the single "postReply" slot with the photo paths, postId, floorId and current
        // text. If a JSONException interrupts filling it, the fields put so far are still saved.
        JSONObject jsonobject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < selectPhotos.size(); i++) {
                jsonArray.put(i, selectPhotos.get(i));
            }
            jsonobject.put("selectPhotos", jsonArray);
            jsonobject.put("postId", mPostId);
            jsonobject.put("floorId", mFloorId);
            jsonobject.put("content", contentEt.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PreferencesUtils.setPreferences(PostsReplyActivity.this, "postReply", "postReply", jsonobject.toString());
    }

    private String getDefaultText(int failType) {
        // failType 2 maps to the server-error text, and any other value to the generic error text.
        String str = "";
        switch (failType) {
            case 2:
                str = "服务器异常,请稍候再试!";
                break;
            default:
                str = "出错啦!";
                break;
        }
        return str;
    }

    /**
     * Position 0 is the "add photo" cell, and position p shows selectPhotos[p - 1]. The list is
     * the activity's own selectPhotos, shared by reference through resetData.
     */
    class SelectPhotoAdapter extends RecyclerView.Adapter<SelectPhotoAdapter.MyViewHolder> {

        private Context context;
        private ArrayList<String> selectPhotos;

        public SelectPhotoAdapter(Context context) {
            this.context = context;
        }

        public void resetData(ArrayList<String> selectPhotos) {
            this.selectPhotos = selectPhotos;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (Env.isNightMode) {
                view = View.inflate(parent.getContext(), R.layout.bbs_post_reply_select_photos_item_night, null);
            } else {
                view = View.inflate(parent.getContext(), R.layout.bbs_post_reply_select_photos_item, null);
            }
            MyViewHolder holder = new MyViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {

            // A width of -1 (MATCH_PARENT) is a placeholder that each branch replaces. The height
            // is fixed at 190dp.
            int width = -1;
            int height = DisplayUtils.convertDIP2PX(context, 190);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);

            // The first visible cell gets a 10dp left margin. With 9 photos the add cell is
            // hidden, so position 1 becomes the first visible cell. The last cell, at position
            // size, also gets a 10dp right margin, and the others a 5dp left margin.
            if (position == 0 || (position == 1 && selectPhotos != null && selectPhotos.size() == 9)) {// 列表第一项
                layoutParams.setMargins(DisplayUtils.convertDIP2PX(context, 10), DisplayUtils.convertDIP2PX(context, 15), 0, DisplayUtils.convertDIP2PX(context, 15));
            } else {// 其余图片
                if (position == selectPhotos.size()) {
                    layoutParams.setMargins(DisplayUtils.convertDIP2PX(context, 5), DisplayUtils.convertDIP2PX(context, 15), DisplayUtils.convertDIP2PX(context, 10), DisplayUtils.convertDIP2PX(context, 15));
                } else {
                    layoutParams.setMargins(DisplayUtils.convertDIP2PX(context, 5), DisplayUtils.convertDIP2PX(context, 15), 0, DisplayUtils.convertDIP2PX(context, 15));
                }

            }

            if (position > 0) {
                if (selectPhotos != null && selectPhotos.size() > 0) {

                    File file = new File(selectPhotos.get(position - 1));
                    if (file.exists()) {
                        int[] width1 = BitmapUtil.getImageWidth(selectPhotos.get(position - 1));
                        // Scales the width to keep the aspect ratio at the fixed height. For
                        // example, an 800 x 600 image at a height of 570 px gets 800 * 570 / 600 =
                        // 760 px.
                        layoutParams.width = (width1[0] * height) / width1[1];
                        holder.photo.setLayoutParams(layoutParams);
                        ImageLoader.load(new File(selectPhotos.get(position - 1)), holder.photo, R.drawable.app_post_reply_default, R.drawable.app_post_reply_default, null);
                    } else {
                        holder.photo.setImageResource(R.drawable.app_post_reply_default);
                    }
                    holder.photo.setVisibility(View.VISIBLE);
                    holder.delete.setVisibility(View.VISIBLE);
                    holder.photo.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Tapping a photo whose path does not end in "gif" opens it for
                            // cropping at its list index.
                            if (!selectPhotos.get(position - 1).endsWith("gif")) {
                                Uri uri = Uri.fromFile(new File(selectPhotos.get(position - 1)));
                                startPhotoZoom(uri, position - 1);
                            }
                        }
                    });

                    holder.delete.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Removing from the shared list also shrinks the activity's
                            // selectPhotos. notifyDataSetChanged rebinds every cell, so the
                            // positions captured by the click listeners are refreshed, and the
                            // count badge follows the new size.
                            if ((position - 1) < selectPhotos.size()) {
                                selectPhotos.remove(position - 1);
                                notifyDataSetChanged();
                                if (selectPhotos.size() == 0) {
                                    selectPicNum.setVisibility(View.GONE);
                                } else {
                                    selectPicNum.setText(selectPhotos.size() + "");
                                    selectPicNum.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });

                }
            } else {
                // 添加相册
                layoutParams.width = LinearLayout.LayoutParams.WRAP_CONTENT;
                holder.photo.setLayoutParams(layoutParams);
                holder.delete.setVisibility(View.GONE);
                // The add cell is hidden once 9 or more photos are selected. Its click passes the
                // current count as "currentSize" to PhotoListActivity under request code 0.
                int imageSize = 0;
                if (selectPhotos != null && selectPhotos.size() > 0) {
                    imageSize = selectPhotos.size();
                }
                if (Env.isNightMode) {
                    holder.photo.setImageResource(R.drawable.post_reply_add_photo_night);
                } else {
                    holder.photo.setImageResource(R.drawable.post_reply_add_photo);
                }
                if (imageSize < 9) {
                    holder.photo.setVisibility(View.VISIBLE);
                } else {
                    holder.photo.setVisibility(View.GONE);
                }
                final int finalImageSize = imageSize;
                holder.photo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PostsReplyActivity.this, PhotoListActivity.class);
                        intent.putExtra("currentSize", finalImageSize);
                        intent.putExtra("currentType", sendType);
                        startActivityForResult(intent, 0);
                        overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
                    }
                });
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            // One cell for the add button, plus one for each selected photo. With no photos, the
            // count is 1.
            int count = 1;
            if (selectPhotos != null) {
                if (selectPhotos.size() > 0) {
                    count = selectPhotos.size() + 1;
                }
            }
            return count;
        }


        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView photo;
            ImageView delete;

            MyViewHolder(View view) {
                super(view);
                photo = (ImageView) view.findViewById(R.id.iv_post_reply_img);
                delete = (ImageView) view.findViewById(R.id.iv_post_reply_del);
            }
        }
    }

    private void validControl() {
        // Opens PostValidateActivity with request code 112 only when the reply-validation switch
        // is on and DalbeliaBrowser.hadBind is 0.
        if (isRelySwitchs && DalbeliaBrowser.hadBind == 0) { //跳转到回帖验证界面
            Intent intent = new Intent(this, PostValidateActivity.class);
            startActivityForResult(intent, 112);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Request codes: 100 is the camera, 200 a local image pick, 2 a finished crop, 0 the photo
        // list, and 112 the validation screen.
        if (requestCode == 100) {// 照相
            if (resultCode == RESULT_OK) {

                // Reads the captured photo from CropPhotoUtils' own directory and name, not from
                // fileUri, then crops it under request code 2.
                File file1 = new File(CropPhotoUtils.getPhotoFileDir().getPath() + File.separator + CropPhotoUtils.getPhotoFileName());

                Uri uri = Uri.fromFile(file1);
                if (uri != null) {
                    final String path = CropPhotoUtils.getUriString(this, uri);
                    startPhotoCrop(uri, path, 2);
                    mEditItem = new PostsBean.PostItem();
                    isActionTakePhoto = true;
                }
            }
        } else if (requestCode == 200) { // 添加图片(本地导入)
            if (data != null) {
                readLocalImage(data);
            }
        } else if (requestCode == 2) { // 本地图片编辑
            if (data != null) {
                readCropImage(data);
            }
        } else if (requestCode == 0) {
            // Request code 0 opens the strip and closes the other panels whatever the result code.
            // Returned paths in the "photoList" extra are appended after the existing ones, and
            // the badge shows the new total.
            selectPhotoListView.setVisibility(View.VISIBLE);
            mExpressionLayout.setVisibility(View.GONE);
            mExpressionBtn.setChecked(false);
            closeSoftInput(); // 关闭输入法，再打开选择图片面板(在键盘打开的过程中无法获取键盘高度，故延时执行无法获取高度)
            isSelectedPhotoLayoutOpened = true;
            if (data != null) {
                ArrayList<String> datas = (ArrayList<String>) data.getExtras().getSerializable("photoList");
                if (datas != null) {
                    selectPhotos.addAll(datas);
                }
                if (selectPhotos.size() > 0) {
                    selectPicNum.setVisibility(View.VISIBLE);
                    selectPicNum.setText(selectPhotos.size() + "");
                } else {
                    selectPicNum.setVisibility(View.GONE);
                }
                selectPhotoAdapter.resetData(selectPhotos);
                selectPhotoAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 112) {

            if (data != null) {
                int bindphone = data.getIntExtra("bindphone", -1);

                // Result code 113 closes the page unless "bindphone" is 1. A missing extra reads
                // as -1 and also closes it.
                if (requestCode == 112 && resultCode == 113) { //未登录或没有通过手机验证直接退出界面
                    if (bindphone != 1) {
                        finish();
                    }
                }

            }
        }
    }

    /**
     * Ordered local image paths. They are passed to Posts.setPicFilePaths for upload, saved in
     * drafts, and shared by reference with selectPhotoAdapter.
     */
    private ArrayList<String> selectPhotos = new ArrayList<String>();
}
