/*
 * Lets the user write a reply to a thread starter, a floor or a comment, with smileys picked from
 * a paged expression panel and up to nine photos shown in a horizontal strip. onCreate runs init,
 * which reads config, intent extras, views and a saved draft in that order, then asks
 * PostValidateUtils for a result that may open a binding screen. A draft is kept as JSON in the
 * "postReply" preference: it is restored only when post id, floor id and tag match, and it is
 * saved on back or outside tap. Recently used expressions persist separately under "emotionDraft".
 * The three open flags and the keyboard flag set by the ResizeLayout decide whether panels show at
 * once or after a delay.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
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

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.cropphoto.CropActivity;
import cn.com.fentara.android.bbs.browser.cropphoto.CropPhotoUtils;
import cn.com.fentara.android.bbs.browser.module.model.ImageItem;
import cn.com.fentara.android.bbs.browser.module.model.PostExpression;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.module.model.PostsBean;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.SmileyParser;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.BitmapUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.config.ClassConfig;
import cn.com.fentara.android.bbs.common.config.ClubConfig;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.config.LibEnv;
import cn.com.fentara.android.bbs.common.ui.ResizeLayout;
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
 * 回帖
 */
public class PostsReplyActivity extends FragmentActivity implements View.OnTouchListener {
    /**
     * sendType values read from the "sendType" extra; send routes POSTS and COMMENT to replyPosts
     * and FLOOR to replyFloor.
     */
    public static final int TYPE_REPLY_POSTS = 1;  // 回复楼主
    public static final int TYPE_REPLY_FLOOR = 2;  // 回复楼层
    public static final int TYPE_REPLY_COMMENT = 3;  // 回复评论
    private static final int SHOW_EXPRESSION = 1;
    private static final int HIDE_EXPRESSION = 2;
    /**
     * Suffixes checked by readCropImage: a cropped path ending in neither gets JPEG appended.
     */
    private static final String PNG = ".png";
    private static final String JPEG = ".jpg";
    /**
     * Used when the extra is missing, so a bare launch behaves as a reply to the thread starter.
     */
    private int sendType = TYPE_REPLY_POSTS;
    private String mPostId;// 帖子id
    private String mFloorId;// 楼层id
    private String mFloorNum;// 楼层号
    private String mPostTitle;// 帖子标题
    /**
     * Hidden by send before the request is built, and made visible by postSwitchResult.onSuccess;
     * its resize callback also drives isKeyBoardOpened.
     */
    private ResizeLayout rootLayout = null;
    private TextView submitTv;
    private EditText contentEt;

    private LinearLayout recentExpression;
    private LinearLayout carExpression;
    private LinearLayout safeExpression;
    private LinearLayout delExpression;

    /**
     * Page counts of the two expression groups in the ViewPager: page 0 holds recent ones, pages 1
     * to 6 the safe group and pages 7 to 9 the car group, so the car tab jumps to page countSafe +
     * 1.
     */
    private int countSafe = 6;
    private int countCar = 3;
    private CheckedTextView mChoosImageView = null;
    private TextView selectPicNum = null;
    /**
     * Starts at 220dp in pixels and is overwritten by each resize with the height change; the show
     * methods only test it for being positive, and the panel height stays 220dp.
     */
    private int keyBoardHeigh = 0;
    /**
     * Set when the root shrinks by more than 200px and cleared when it grows by more than 200px;
     * panel openers use it to wait for the keyboard to leave.
     */
    private boolean isKeyBoardOpened = false;
    private boolean isSelectedPhotoLayoutOpened = false;
    private boolean isExpressionOpen = false;

    // 表情键盘
    private CheckedTextView mExpressionBtn;
    private RelativeLayout mExpressionLayout;
    private ViewPager mExpressionViewPager;
    private PostExpressionAdapter mExpressionAdapter;
    private ViewPagerPointIndicator mViewPagerIndicator;
    private List<PostExpression> mExpressions;

    /**
     * When true, quitPostPage skips saving a draft.
     */
    private boolean isReply = false;
    /**
     * Created in initConfig so initIntent can fill it; carries post, floor, user and sendType data
     * from the extras.
     */
    PostsBean mPostsBean = null;//被引用的回复

    /**
     * Local file paths in display order; the adapter holds this same list through resetData, so a
     * delete in the strip shrinks this list too, and crop results replace entries by index.
     */
    private ArrayList<String> selectPhotos = new ArrayList<String>();// 选中的图片
    private RecyclerView selectPhotoListView;// 已选中图片控件
    private SelectPhotoAdapter selectPhotoAdapter;// RecyclerView Adapter

    private LinearLayoutManager layoutManager; // 横向布局管理器

    /**
     * Recently used expressions, newest first; written back capped at 20 entries and read back
     * capped at 18.
     */
    private ArrayList<PostExpression> emotionDraft = new ArrayList<PostExpression>();

    /**
     * 发帖权限校验结果，未绑定手机时跳转到验证页
     */
    private PostValidateUtils.PostSwitchResult postSwitchResult = new PostValidateUtils.PostSwitchResult() {
        @Override
        public void onSuccess(boolean isSwitch, boolean isRelySwitch) {
            // If hadBind is 0, the bind screen opens and this page waits for its result. The layout is made
            // visible here in either case, and onFailure leaves it as it is.
            if (LibEnv.hadBind == 0) {
                // Request code 112 is answered in onActivityResult, which finishes this page when
                // the result is 113 and the "bindphone" extra is not 1.
                Intent intent = new Intent(PostsReplyActivity.this, BbsValidateActivity.class);
                startActivityForResult(intent, 112);
            }
            rootLayout.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
        // Called after init so rootLayout already exists when onSuccess makes it visible.
        PostValidateUtils.bind(PostsReplyActivity.this, postSwitchResult);
    }

    /**
     * 初始化
     */
    private void init() {
        initConfig();
        initIntent();
        initViews();
        initViewsData();
    }

    /**
     * 初始化配置数据
     */
    private void initConfig() {
        keyBoardHeigh = DisplayUtils.convertDIP2PX(this, 220);
        mPostsBean = new PostsBean();
    }

    @Override
    public void onBackPressed() {
        // Back goes through quitPostPage so the draft is saved and the fade-out animation runs
        // instead of the default finish.
        quitPostPage();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restores focus ability that onStop removes, so the field can take input again after the
        // page returns.
        contentEt.setFocusableInTouchMode(true);
        // 我的-帖子回复页
        if (isFromInfoCenterReply && ClassConfig.isClub) {
            Mofang.onResume(this, "我的-帖子回复页");
            Mofang.onExtEvent(
                    this,
                    ClubConfig.REPLAY_TO_ME,
                    "page",
                    null, 0, null, null, null);
        } else {
            Mofang.onResume(this, "论坛-回帖页");
            Mofang.onExtEvent(
                    this,
                    LibConfig.BBS_REPLY_POST,
                    "page",
                    null, 0, null, null, null);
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
        // Paired with onResume, which turns touch focus back on.
        contentEt.setFocusable(false);
    }

    /**
     * Values read back from the stored draft; quitPostPage and replyPosts compare them with the
     * current page to decide whether to overwrite or clear that draft.
     */
    private boolean isFromMyMessage;
    private String replyTag;
    private String draftPostId;
    private String draftFloorId;
    private String fromTag;

    /**
     * 初始化页面传递过来的数据
     */
    private void initIntent() {
        // Thread and comment replies read userId but no floor; floor replies read floor id and
        // number and the isFromMyMessage flag. An unknown sendType leaves post id and title unset.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                isFromInfoCenterReply = bundle.getBoolean("isFromInfoCenterReply", false);
                replyPosition = bundle.getInt("replyPosition", 0);
                sendType = bundle.getInt("sendType", TYPE_REPLY_POSTS);
                // Defaults to "0", the same default used when a stored draft has no "fromTag".
                fromTag = bundle.getString("fromTag", "0");
                if (sendType == TYPE_REPLY_POSTS || sendType == TYPE_REPLY_COMMENT) { //回复楼主，回复评论
                    mPostId = bundle.getString("postsId");
                    mPostTitle = bundle.getString("postsTitle");
                    mPostsBean.userId = bundle.getString("userId");
                    mPostsBean.userName = bundle.getString("userName");
                    mPostsBean.postId = mPostId;
                    mPostsBean.postTitle = mPostTitle;
                } else if (sendType == TYPE_REPLY_FLOOR) {    //回复楼层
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
                }
            }

            // Normalising to "" lets equals match a draft saved without a floor, e.g. a thread
            // reply saved floorId "" and later compared against draftFloorId, which is also
            // normalised to "".
            if (TextUtils.isEmpty(mFloorId)) {
                mFloorId = "";
            }
            mPostsBean.sendType = sendType;

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private boolean isFromInfoCenterReply = false;    // 是否是来自信息中心的评论
    private int replyPosition = 0; //当前评论条目的位置

    /**
     * 表情界面弹出
     */
    private void showExpressionLayout() {
        if (mExpressionLayout != null) {
            if (keyBoardHeigh > 0) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.convertDIP2PX(PostsReplyActivity.this, 220));
                mExpressionLayout.setLayoutParams(lp);
            }
        }
        mExpressionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 延时弹出表情界面（在键盘弹出的时候使用，保证展示效果）
     */
    private void showExpressionLayoutDelay() {
        if (mExpressionLayout != null) {
            if (keyBoardHeigh > 0) {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DisplayUtils.convertDIP2PX(PostsReplyActivity.this, 220));
                mExpressionLayout.setLayoutParams(lp);
            }
        }
        mHandler.sendEmptyMessageDelayed(SHOW_EXPRESSION, 200);
    }

    /**
     * 初始化已有数据的控件
     */
    private void initViews() {
        setContentView(R.layout.lib_post_reply_layout);
        rootLayout = (ResizeLayout) findViewById(R.id.bbs_post_root);
        submitTv = (TextView) findViewById(R.id.bbs_post_reply_submit);
        contentEt = (EditText) findViewById(R.id.post_reply_edt);
        // Focus at start so the cursor sits in the reply field when the page opens.
        contentEt.requestFocus();
        mChoosImageView = (CheckedTextView) findViewById(R.id.post_reply_btn_image);
        selectPicNum = (TextView) findViewById(R.id.post_reply_tx_image_count);

        //单一表情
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

        // 已选中的图片
        selectPhotoListView = (RecyclerView) findViewById(R.id.hl_post_reply_select_photos);
        // The adapter has no list until resetData; getItemCount then returns 1, so only the add
        // tile shows.
        selectPhotoAdapter = new SelectPhotoAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); //设置方向
        selectPhotoListView.setLayoutManager(layoutManager); // 设置格式
        selectPhotoListView.setItemAnimator(new DefaultItemAnimator()); // 初始化动画
        selectPhotoListView.setAdapter(selectPhotoAdapter); // 设置试配器

        // Listeners need rootLayout and contentEt found above; the expression views are set up
        // afterwards and looked up again there.
        registerListener();
        initExpressionViews();
    }

    /**
     * 设置控件的填充数据
     */
    private void initViewsData() {
        // TYPE_REPLY_COMMENT matches no case here, so its hint comes from the layout.
        switch (sendType) {
            case TYPE_REPLY_POSTS:
                // 回复楼主
                contentEt.setHint("回复楼主");
                Mofang.onExtEvent(
                        this,
                        LibConfig.BBS_POST_REPLY_POST,
                        "event",
                        null, 0, null, null, null);
                break;
            case TYPE_REPLY_FLOOR:
                // 回复楼层
                contentEt.setHint("回复" + mFloorNum + "楼");
                // A reply opened from my messages with a known user name shows that name instead
                // of the floor number.
                if (!TextUtils.isEmpty(mPostsBean.userName) && isFromMyMessage) {
                    // 我的-回复楼主
                    Mofang.onExtEvent(
                            this,
                            LibConfig.BBS_POST_REPLY_MINE,
                            "event",
                            null, 0, null, null, null);
                    contentEt.setHint("回复" + mPostsBean.userName);
                } else {
                    Mofang.onExtEvent(
                            this,
                            LibConfig.BBS_POST_REPLY_FLOOR,
                            "event",
                            null, 0, null, null, null);
                    contentEt.setHint("回复" + mFloorNum + "楼");
                }
                break;
        }
        // Draft JSON holds content, selectPhotos, postId, floorId and fromTag, written by
        // saveDraft.
        String draftdata = PreferencesUtils.getPreference(this, "postReply", "postReply", "");
        Log.i("PostsReply", "draftdata==" + draftdata);
        try {
            if (!TextUtils.isEmpty(draftdata)) {
                JSONObject jsonObject = new JSONObject(draftdata);
                String content = jsonObject.optString("content");
                replyTag = jsonObject.optString("fromTag", "0");
                draftPostId = jsonObject.optString("postId");
                draftFloorId = jsonObject.optString("floorId");
                // Restoring stops only when both tags are non-empty and differ: fromTag "1" with
                // replyTag "0" returns, while an empty tag on either side lets the draft through.
                if (!(TextUtils.isEmpty(fromTag) || TextUtils.isEmpty(replyTag) || fromTag.equals(replyTag))) {
                    return;
                }
                if (TextUtils.isEmpty(draftFloorId)) {
                    draftFloorId = "";
                }
                // A draft for another post or floor is left in preferences untouched and this page
                // starts empty.
                if (!(mPostId.equals(draftPostId) && mFloorId.equals(draftFloorId))) {
                    return;
                }
                // Text goes through SmileyParser.replace before display and the cursor is put at
                // the end.
                contentEt.setText(SmileyParser.replace(this, content));
                contentEt.setSelection(contentEt.getText().length());

                // A draft without "selectPhotos" throws here and is caught below, after the text
                // has already been restored.
                JSONArray jsonArray = jsonObject.getJSONArray("selectPhotos");

                for (int i = 0; i < jsonArray.length(); i++) {
                    String url = jsonArray.get(i).toString();
                    // The list starts empty, so inserting at i appends in stored order.
                    selectPhotos.add(i, url);
                }
                //有选中了相册的图片，添加到输入框下方的提示汇总（不是已选好的图片）
                if (selectPhotos.size() > 0) {
                    selectPicNum.setVisibility(View.VISIBLE);
                    selectPicNum.setText("" + selectPhotos.size());
                } else {
                    selectPicNum.setVisibility(View.GONE);
                }
                // Hands the shared list to the adapter, which holds no copy and needs the notify
                // to redraw.
                selectPhotoAdapter.resetData(selectPhotos);
                selectPhotoAdapter.notifyDataSetChanged();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * 初始化表情面板视图控件
     */
    private void initExpressionViews() {
        mExpressionLayout = (RelativeLayout) findViewById(R.id.expressionLayout);
        mExpressionBtn = (CheckedTextView) findViewById(R.id.bbs_post_bottom_express);
        mExpressionViewPager = (ViewPager) findViewById(R.id.post_expression_viewpager);
        mViewPagerIndicator = (ViewPagerPointIndicator) findViewById(R.id.post_viewpager_indicator);
        initExpressionSelectViews();
    }

    /**
     * 初始化表情面板选择面板
     */
    private void initExpressionSelectViews() {
        // readEmotionDraft must run after the list is loaded, as it writes draft entries into its
        // first positions.
        mExpressions = SmileyParser.getExpressionList(this);
        readEmotionDraft();//读取常用表情草稿
        mExpressionAdapter = new PostExpressionAdapter(this, mExpressions);
        mExpressionViewPager.setAdapter(mExpressionAdapter);
        // Opens on page 1, the first safe page, so the indicator starts at count 6 with focus 0,
        // matching onPageSelected's position - 1.
        mExpressionViewPager.setCurrentItem(1);
        mViewPagerIndicator.setCount(6);
        mViewPagerIndicator.setCurrentFocus(0);
        mExpressionAdapter.setOnExpressionClickListener(new PostExpressionAdapter.OnExpressionClickListener() {
            @Override
            public void onExpressionClick(int position) {
                try {
                    // The expression text is inserted at the cursor, the whole text is run through
                    // SmileyParser.replace again, and the cursor moves past the insert: cursor 5
                    // with a 3-character text ends at 8.
                    PostExpression expression = mExpressions.get(position);
                    int selectionStart = contentEt.getSelectionStart();
                    Editable edit = contentEt.getEditableText();//获取EditText的文字
                    edit.insert(selectionStart, expression.getExpressionText());
                    contentEt.setText(SmileyParser.replace(PostsReplyActivity.this, contentEt.getText()));
                    contentEt.setSelection(selectionStart + expression.getExpressionText().length());

                    //去重，如果已有则删除旧的查询添加
                    emotionDraft.add(0, mExpressions.get(position));
                    for (int i = 1; i < emotionDraft.size(); i++) {
                        if (mExpressions.get(position).getExpressionResId() == emotionDraft.get(i).getExpressionResId()) {
                            emotionDraft.remove(i);//如果list里相同的表情就删掉
                        }
                    }

                    //最多保留20个草稿
                    if (emotionDraft.size() > 20) {
                        emotionDraft.remove(20);//超过20个表情，删除最后一个
                    }

                    // Stored as an array of {expressionText, expressionResId} that
                    // readEmotionDraft reads back.
                    JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < emotionDraft.size(); i++) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("expressionText", emotionDraft.get(i).getExpressionText());
                        jsonObject.put("expressionResId", emotionDraft.get(i).getExpressionResId());
                        jsonArray.put(jsonObject);
                    }
                    PreferencesUtils.setPreferences(PostsReplyActivity.this, "emotionDraft", "emotionDraft", jsonArray.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onDeleteClick() {
                // Sends a delete key press only when the field has focus; the delete tab in the
                // bar sends it regardless.
                if (contentEt.hasFocus()) {
                    contentEt.onKeyDown(KeyEvent.KEYCODE_DEL, new
                            KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }

            }

        });

        mExpressionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                // The tab of the current group gets the gray background and the other two the
                // plain one.
                int gray = Color.parseColor("#E4E5E9");
                int putongColor = Color.parseColor("#f5f6f8");

                // Maps page to group: position 3 gives safe, count 6, focus 2; position 8 gives
                // car, count 3, focus 8 - 6 - 1 = 1; position 0 reloads recent ones and hides the
                // indicator.
                if (position > 0) {
                    mViewPagerIndicator.setVisibility(View.VISIBLE);
                    if (position <= countSafe) {
                        recentExpression.setBackgroundColor(putongColor);
                        safeExpression.setBackgroundColor(gray);
                        carExpression.setBackgroundColor(putongColor);
                        mViewPagerIndicator.setCount(countSafe);
                        mViewPagerIndicator.setCurrentFocus(position - 1);
                    } else if (position > countSafe) {
                        recentExpression.setBackgroundColor(putongColor);
                        safeExpression.setBackgroundColor(putongColor);
                        carExpression.setBackgroundColor(gray);
                        mViewPagerIndicator.setCount(countCar);
                        mViewPagerIndicator.setCurrentFocus(position - countSafe - 1);
                    }

                } else {
                    recentExpression.setBackgroundColor(gray);
                    safeExpression.setBackgroundColor(putongColor);
                    carExpression.setBackgroundColor(putongColor);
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

    /**
     * 刷新常用表情预览
     */
    private void refreshEmotion() {
        // Refreshes the adapter 300ms after page 0 is selected, with the list that
        // readEmotionDraft has just updated.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mExpressionAdapter.setData(mExpressions);
                mExpressionAdapter.notifyDataSetChanged();
            }
        }, 300);
    }

    /**
     * 读取常用表情草稿
     */
    private void readEmotionDraft() {
        // Nothing is cleared when no stored string exists, so the list keeps what this session
        // already added.
        String emotion = PreferencesUtils.getPreference(this, "emotionDraft", "emotionDraft", "");
        if (!TextUtils.isEmpty(emotion)) {
            if (emotionDraft != null && emotionDraft.size() > 0) {
                emotionDraft.clear();
            }
            try {
                JSONArray jsonArray = new JSONArray(emotion);
                JSONObject jsonObject;
                int size = jsonArray.length();
                // At most 18 stored entries are read even though up to 20 are written.
                if (jsonArray.length() > 18) {
                    size = 18;
                }

                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        jsonObject = jsonArray.optJSONObject(i);
                        PostExpression postExpression = new PostExpression();
                        String text = jsonObject.optString("expressionText");
                        // The drawable name is the text without its first and last character: an
                        // 8-character text uses substring(1, 7).
                        int resId = MFSnsConfig.getIdByReflection(this, "drawable", text.substring(1, (text.length() - 1)));
                        // The first size entries of mExpressions are overwritten in place with
                        // each draft entry's text and id, and the adapter sees them on its next
                        // setData.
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
     * Created with the no-argument Handler constructor during activity construction, so it runs on
     * the main thread; SHOW_EXPRESSION is what showExpressionLayoutDelay sends.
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
     * 初始化点击事件监听器
     */
    private void registerListener() {
        findViewById(R.id.bbs_post_bottom_express).setOnClickListener(onClickListener);
        mChoosImageView.setOnClickListener(onClickListener);
        // Touching the field closes any open expression panel or photo strip and puts the cursor
        // at the end; returning false lets the field still take the touch and raise the keyboard.
        contentEt.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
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
                contentEt.setSelection(contentEt.getText().length()); // 点击输入框，焦点(光标)一直保留在文字结尾
                return false;
            }
        });
        // A tap on the root goes to onClickListener, which leaves the page through quitPostPage.
        rootLayout.setOnClickListener(onClickListener);

        rootLayout.setOnResizeListener(new ResizeLayout.OnResizeListener() {
            @Override
            public void OnResize(int w, int h, int oldw, int oldh) {
                // Example: h 1200 after oldh 1800 gives 600, above 200, so the keyboard counts as
                // open and keyBoardHeigh becomes 600; changes of 200px or less leave the flag as
                // it was.
                keyBoardHeigh = Math.abs(h - oldh);

                if (oldh - h > 200) { // 键盘弹出
                    isKeyBoardOpened = true;
                } else if (h - oldh > 200) { // 键盘收起
                    isKeyBoardOpened = false;
                }
            }
        });
    }

    /**
     * 返回
     */
    private void quitPostPage() {
        // A page with text or photos always saves, replacing any stored draft. An empty page saves
        // an empty draft only over its own draft (same post, floor and tag), so another page's
        // draft is kept. With no stored draft, draftPostId is null and nothing is saved.
        try {
            if (!isReply) {
                if (TextUtils.isEmpty(contentEt.getText().toString()) && selectPhotos.size() <= 0) {
                    if (mPostId.equals(draftPostId) && mFloorId.equals(draftFloorId) && fromTag.equals(replyTag)) {
                        saveDraft();
                    } else {
                        //不是同标识标题的草稿，则不保存
                    }
                } else {
                    //有内容或图片都要保存草稿
                    saveDraft();
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        finish();
        // Set right after finish so the closing uses the bottom fade-out.
        overridePendingTransition(0, R.anim.bottom_fade_out);
    }

    /**
     * 点击事件监听器
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.bbs_post_root) {
                quitPostPage();
            } else if (id == R.id.bbs_post_reply_submit) {
                send();
            } else if (id == R.id.post_reply_btn_image) {
                // With no photos yet the picker opens directly with currentSize 0; with photos,
                // the button toggles the strip instead.
                if (selectPhotos.size() == 0) {
                    Intent intent = new Intent(PostsReplyActivity.this, PhotoListActivity.class);
                    intent.putExtra("currentSize", 0);
                    intent.putExtra("currentType", sendType);
                    startActivityForResult(intent, 0);
                    PostsReplyActivity.this.overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
                } else {
                    // Checking hides the keyboard and shows the strip, 200ms later if the keyboard
                    // was up; unchecking hides the strip and shows the keyboard.
                    mChoosImageView.toggle();
                    if (isExpressionOpen) {
                        mExpressionBtn.setChecked(false);
                        mExpressionLayout.setVisibility(View.GONE);
                    }
                    boolean isChecked = mChoosImageView.isChecked();
                    if (isChecked) {
                        closeSoftInput();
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
                        isSelectedPhotoLayoutOpened = false;
                        selectPhotoListView.setVisibility(View.GONE);
                        toggleSoftInput();
                    }
                }
            } else if (id == R.id.bbs_post_bottom_express) {
                // Checking hides the keyboard and shows the panel, delayed if the keyboard was up;
                // unchecking hides it and shows the keyboard. Either way the photo strip ends
                // closed.
                selectPhotoListView.setVisibility(View.GONE);
                mExpressionBtn.setVisibility(View.VISIBLE);
                mExpressionBtn.toggle();
                boolean isChecked = mExpressionBtn.isChecked(); // 表情图标点击后对应的状态
                if (isChecked) {
                    closeSoftInput(); // 收键盘
                    if (isKeyBoardOpened) {
                        showExpressionLayoutDelay();
                    } else {
                        showExpressionLayout();
                    }
                    isExpressionOpen = true;
                } else {
                    isExpressionOpen = false;
                    mExpressionLayout.setVisibility(View.GONE); // 隐藏表情界面
                    toggleSoftInput(); // 弹出键盘
                }
                isSelectedPhotoLayoutOpened = false;
                mChoosImageView.setChecked(false);
                selectPhotoListView.setVisibility(View.GONE);
            } else if (id == R.id.ll_post_expression_recent) {
                Mofang.onExtEvent(
                        PostsReplyActivity.this,
                        LibConfig.POST_REPlY_EMOTION_RECENT,
                        "event",
                        null, 0, null, null, null);
                // Tab targets are the first page of each group: 0 recent, 1 safe, 7 car.
                mExpressionViewPager.setCurrentItem(0);
            } else if (id == R.id.ll_post_expression_safe) {  //safe6
                Mofang.onExtEvent(
                        PostsReplyActivity.this,
                        LibConfig.POST_REPlY_EMOTION_SAFE_ORANGE,
                        "event",
                        null, 0, null, null, null);
                mExpressionViewPager.setCurrentItem(1);
            } else if (id == R.id.ll_post_expression_car) {  //car3
                Mofang.onExtEvent(
                        PostsReplyActivity.this,
                        LibConfig.POST_REPlY_EMOTION_CAR,
                        "event",
                        null, 0, null, null, null);
                mExpressionViewPager.setCurrentItem(7);
            } else if (id == R.id.ll_post_expression_del) {//del
                Mofang.onExtEvent(
                        PostsReplyActivity.this,
                        LibConfig.POST_REPlY_EMOTION_DEL,
                        "event",
                        null, 0, null, null, null);
                //delete key
                contentEt.onKeyDown(KeyEvent.KEYCODE_DEL, new
                        KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));

            }
        }
    };

    //回复发送操作
    private void send() {
        // Checks run in order and each failure toasts and returns: network, login, non-empty
        // trimmed text, then at most 2000 characters of untrimmed text, so 2001 characters are
        // refused.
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
        if (contentEt.getText().toString().length() > 2000) {
            ToastUtils.show(getApplicationContext(), "超过2000字", Toast.LENGTH_SHORT);
            return;
        }
        // The layout is hidden before the request is built; both reply methods then finish the
        // page.
        closeSoftInput();
        rootLayout.setVisibility(View.GONE);
        switch (sendType) {
            case TYPE_REPLY_POSTS:    // 回复帖子
            case TYPE_REPLY_COMMENT:  // 回复评论
                replyPosts();
                break;
            case TYPE_REPLY_FLOOR:    // 回复楼层
                replyFloor();
                break;
        }
    }

    /**
     * 回复楼主操作
     */
    private void replyPosts() {
        // Title and content are both the typed text, and the photo list goes by reference.
        Posts posts = new Posts(this, null);
        posts.setId(mPostId);
        posts.setTitle(contentEt.getText().toString());
        posts.setContent(contentEt.getText().toString());
        posts.setPicFilePaths(selectPhotos);
        posts.replyPosts();
        // TextUtils.equals accepts nulls, so the stored draft is cleared only when its post and
        // floor ids equal this page's.
        if (TextUtils.equals(mPostId, draftPostId) && TextUtils.equals(mFloorId, draftFloorId)) {
            PreferencesUtils.setPreferences(this, "postReply", "postReply", "");
        }

        // Callers from the info center get result 200 with the reply's list position in "pos".
        if (isFromInfoCenterReply) {
            Intent intent = new Intent();
            intent.putExtra("pos", replyPosition);
            setResult(200, intent);
        }

        finish();
    }

    /**
     * 回复帖子(回复楼层)
     */
    private void replyFloor() {
        // Same as replyPosts plus the floor id; the stored "postReply" draft is not cleared here.
        Posts posts = new Posts(this, null);
        posts.setId(mPostId);
        posts.setTitle(contentEt.getText().toString());
        posts.setContent(contentEt.getText().toString());
        posts.setFloorId(mFloorId);
        posts.setPicFilePaths(selectPhotos);

        posts.replyFloor();

        if (isFromInfoCenterReply) {
            Intent intent = new Intent();
            intent.putExtra("pos", replyPosition);
            setResult(200, intent);
        }
        finish();
        finish();
    }

    /**
     * 关闭软键盘
     */
    private void closeSoftInput() {
        // Hides the keyboard using the reply field's window token; does nothing if the field is
        // not set.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (contentEt != null) {
            imm.hideSoftInputFromWindow(contentEt.getWindowToken(), 0);
        }
    }

    /**
     * 弹出软键盘
     */
    protected void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Shows the keyboard for the reply field with no flags.
        imm.showSoftInput(contentEt, 0);
    }

    /**
     * Opens the crop screen with request code 2; the output goes to LibEnv.cropFileDir under the
     * same file name, and crop_image_position carries the list index that comes back to
     * readCropImage.
     */
    public void startPhotoZoom(Uri uri, int rotatePos) {
        Intent intent = new Intent(this, CropActivity.class);
        intent.putExtra("image_uri", uri);
        String photoFileName = uri.getLastPathSegment();
        intent.putExtra("path", LibEnv.cropFileDir.getPath());
        intent.putExtra("name", photoFileName);
        intent.putExtra(CropPhotoUtils.CROP_RECT_KEY, false);

        intent.putExtra("duplication", 0);
        intent.putExtra("crop_image_position", rotatePos);
        intent.putExtra("crop_is_take_photo", false);
        startActivityForResult(intent, 2);
    }

    /**
     * 读取裁剪之后的图片
     *
     * @param data
     */
    private void readCropImage(Intent data) {
        if (data != null) {
            // A missing or empty path leaves the list and the views unchanged.
            String imgPath = data.getStringExtra("path");// 获取裁剪之后的图片路径
            if (!TextUtils.isEmpty(imgPath)) {
                String lowecase = imgPath.toLowerCase();
                if (!lowecase.endsWith(JPEG) && !lowecase.endsWith(PNG)) {
                    imgPath = imgPath + JPEG;
                }
                // The crop screen returns the index it was given, so the new path replaces the old
                // one at that spot: index 2 is removed and the new path inserted at 2, keeping
                // order.
                int rotatePosition = data.getIntExtra("crop_image_position", -1); // 获取旋转的位置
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

    private void saveDraft() {
        // Photos are stored as a JSON array in list order with postId, floorId, content and
        // fromTag, the fields initViewsData checks when restoring.
        JSONObject jsonObject = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < selectPhotos.size(); i++) {
                jsonArray.put(i, selectPhotos.get(i));
            }
            jsonObject.put("selectPhotos", jsonArray);
            jsonObject.put("postId", mPostId);
            jsonObject.put("floorId", mFloorId);
            jsonObject.put("content", contentEt.getText().toString());
            jsonObject.put("fromTag", fromTag);
        } catch (JSONException e) {
            Log.i("PostsReply", "saveDraft==error");
            e.printStackTrace();
        }
        Log.i("PostsReply", "saveDraft==" + jsonObject.toString());
        PreferencesUtils.setPreferences(PostsReplyActivity.this, "postReply", "postReply", jsonObject.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // Code 2 is the crop result, 0 the photo picker, 112 the binding screen opened by
        // onSuccess.
        if (requestCode == 2) {
            if (data != null) {
                readCropImage(data);
            }
        } else if (requestCode == 0) { // 已选好的图片
            // Runs even when the picker returns no data: the strip shows, the panel and keyboard
            // hide, and the strip is marked open.
            selectPhotoListView.setVisibility(View.VISIBLE);
            mExpressionLayout.setVisibility(View.GONE);
            mExpressionBtn.setChecked(false);
            closeSoftInput();
            isSelectedPhotoLayoutOpened = true;
            if (data != null) {
                @SuppressWarnings("unchecked")
                ArrayList<ImageItem> arrayList = (ArrayList<ImageItem>) data.getExtras().getSerializable("selectedImageList");
                if (arrayList != null && arrayList.size() > 0) {
                    for (ImageItem imageItem : arrayList) {
                        // Picked paths are appended to those already chosen.
                        selectPhotos.add(imageItem.imagePath);
                    }
                }
                //有选中了相册的图片，添加到输入框下方的提示汇总（不是已选好的图片）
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
                // A missing extra gives -1, so a 113 result without it also closes this page.
                int bindResult = data.getIntExtra("bindphone", -1);

                if (requestCode == 112 && resultCode == 113) {
                    if (bindResult != 1) {
                        finish();
                    }
                }

            }
        }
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


    /*---------------------------------------------------------------------
     * 已选择好的图片
    -------------------------------------------------------------------*/
    class SelectPhotoAdapter extends RecyclerView.Adapter<SelectPhotoAdapter.MyViewHolder> {
        private ArrayList<String> selectPhotos;
        private Context context;
        private ImageLoaderConfig imageLoaderConfig;

        public SelectPhotoAdapter(Context context) {
            this.context = context;
            // The same placeholder shows while loading and when loading fails.
            imageLoaderConfig = new ImageLoaderConfig.Builder()
                    .setImageOnFail(R.drawable.app_post_reply_default)
                    .setImageDefault(R.drawable.app_post_reply_default)
                    .setAsBitmap(false).build();
        }

        /**
         * Keeps the caller's list itself, so later changes to the list show after
         * notifyDataSetChanged.
         */
        public void resetData(ArrayList<String> selectPhotos) {
            this.selectPhotos = selectPhotos;
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            ImageView photo;
            ImageView delete;

            MyViewHolder(View itemView) {
                super(itemView);
                photo = (ImageView) itemView.findViewById(R.id.iv_post_reply_img);
                delete = (ImageView) itemView.findViewById(R.id.iv_post_reply_del);
            }
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // 载入布局
            View v = View.inflate(parent.getContext(), R.layout.lib_bbs_post_reply_select_photos_item, null);
            MyViewHolder mholde = new MyViewHolder(v);
            return mholde;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            int imgWidth = ViewGroup.LayoutParams.MATCH_PARENT;
            // Every tile is 190dp high; only its width varies.
            int imgDelHeight = DisplayUtils.convertDIP2PX(context, 190);// 图片的高度
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imgWidth, imgDelHeight);
            // The leading 10dp margin goes to position 0, or to position 1 when nine photos hide
            // the add tile; the last item gets a 10dp trailing margin and the rest 5dp leading.
            if (position == 0 || (position == 1 && selectPhotos != null && selectPhotos.size() == 9)) { // 第一张添加图标
                layoutParams.setMargins(
                        DisplayUtils.convertDIP2PX(context, 10),
                        DisplayUtils.convertDIP2PX(context, 15),
                        0,
                        DisplayUtils.convertDIP2PX(context, 15));
            } else if (position == selectPhotos.size()) {
                layoutParams.setMargins(
                        DisplayUtils.convertDIP2PX(context, 5),
                        DisplayUtils.convertDIP2PX(context, 15),
                        DisplayUtils.convertDIP2PX(context, 10),
                        DisplayUtils.convertDIP2PX(context, 15));
            } else {
                layoutParams.setMargins(
                        DisplayUtils.convertDIP2PX(context, 5),
                        DisplayUtils.convertDIP2PX(context, 15),
                        0,
                        DisplayUtils.convertDIP2PX(context, 15));
            }

            if (position > 0) {
                if (selectPhotos != null && selectPhotos.size() > 0) {
                    // 本地首先判断图片是否存在，存在就显示图片 不存在显示小图
                    File photoFile = new File(selectPhotos.get(position - 1));
                    if (photoFile.exists()) {
                        int[] bitmapDimens = BitmapUtil.getImageWidth(selectPhotos.get(position - 1));
                        // Width keeps the photo's ratio, with index 0 taken as width and 1 as
                        // height: an 800 by 600 photo at 570px high is 760px wide.
                        imgWidth = (bitmapDimens[0] * (imgDelHeight)) / bitmapDimens[1];
                        layoutParams.width = imgWidth;
                        holder.photo.setLayoutParams(layoutParams);
                        ImageLoader.load(new File(selectPhotos.get(position - 1)), holder.photo, imageLoaderConfig, null);
                    } else {
                        holder.photo.setImageResource(R.drawable.app_post_reply_default);
                    }
                    holder.photo.setVisibility(View.VISIBLE);
                    holder.delete.setVisibility(View.VISIBLE);
                    holder.photo.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // gif图片不进行裁剪
                            if (!selectPhotos.get(position - 1).endsWith("gif")) {
                                File photoFile = new File(selectPhotos.get(position - 1));
                                if (photoFile.exists()) {
                                    Uri photoUri = Uri.fromFile(photoFile);
                                    startPhotoZoom(photoUri, position - 1);
                                }
                            }

                        }
                    });
                    holder.delete.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {// 删除当前item
                            // position is fixed at bind time, so the bound check guards a tap on a
                            // tile that has not been rebound yet; notifyDataSetChanged rebinds
                            // every tile with new positions.
                            if (position - 1 < selectPhotos.size()) {
                                selectPhotos.remove(position - 1);
                                notifyDataSetChanged();
                                if (selectPhotos.size() == 0) {
                                    selectPicNum.setVisibility(View.GONE);
                                } else {
                                    selectPicNum.setText("" + selectPhotos.size());
                                    selectPicNum.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    });
                }
            } else {
                // The add tile wraps its icon, has no delete button and hides once nine photos are
                // chosen.
                layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.photo.setLayoutParams(layoutParams);
                holder.delete.setVisibility(View.GONE);
                int imageSize = 0;
                if (selectPhotos != null && selectPhotos.size() > 0) {
                    imageSize = selectPhotos.size();
                }
                holder.photo.setImageResource(R.drawable.post_reply_add_photo);
                if (imageSize < 9) {
                    holder.photo.setVisibility(View.VISIBLE);
                } else {
                    holder.photo.setVisibility(View.GONE);
                }
                // The picker gets the count at bind time so it knows how many photos are already
                // chosen.
                final int finalImageSize = imageSize;
                holder.photo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(PostsReplyActivity.this, PhotoListActivity.class);
                        intent.putExtra("currentSize", finalImageSize);
                        intent.putExtra("currentType", sendType);
                        startActivityForResult(intent, 0);
                        PostsReplyActivity.this.overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
                    }
                });
            }
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so they shift whenever a photo is removed.
            return position;
        }

        @Override
        public int getItemCount() {
            if (selectPhotos != null) {
                return selectPhotos.size() > 0 ? selectPhotos.size() + 1 : 1;
            }
            return 1;
        }
    }

}
