/*
 * Full-screen comment composer for an article or for a reply to one floor, fed by the launching
 * intent's extras. Under some account states it hands off to the login, name-change or validation
 * screen instead of opening. The text box is restored from a draft in CommentDao and re-saved on
 * every edit or vote change, keyed by the reply floor when there is one and otherwise by the
 * article's id, article id or topic URL. An emoji panel in a ViewPager and the soft keyboard take
 * turns, with a resize listener tracking whether the keyboard is up. Sending posts form fields to
 * the comment URL. The callback shows the server message, and one second later the shared handler
 * reports coin tasks, deletes the draft and closes with result 1.
 */
package cn.com.fentara.android.browser.module.information;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.model.PostExpression;
import cn.com.fentara.android.bbs.browser.utils.AppUtils;
import cn.com.fentara.android.bbs.common.widget.ViewPagerPointIndicator;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.dao.CommentDao;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.model.ArticleVoteOption;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.bbs.utils.AutoSmileyParser;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.ModitynewActivity;
import cn.com.fentara.android.browser.module.information.adapter.CommentExpressionAdapter;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SoftInputUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.ResizeLayout;

import com.velrelin.android.basic.MFStatInfo;
import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * isSending, voteId and commentsContentStr are set from UI callbacks and read again later by the
 * response callback and the delayed handler message.
 */
@SuppressLint("HandlerLeak") public class EmotionCommentWriteActivity extends BaseFragmentActivity {

    private ResizeLayout rootLayout = null;//编辑view
    private InputMethodManager inputMethodManager;
    private int InputMethodHeight = 0;//键盘高度
    protected ProgressBar progressBar;//进度
    /**
     * Set by onResizeListener and read when the emoji button is pressed, to decide whether showing
     * the panel must wait.
     */
    private boolean isKeyBoardOpened = false;//是否弹出键盘

    /**
     * 投票
     **/
    private LinearLayout voteLayout;//部分容器
    /**
     * Filled in the same order as voteOpName, so button i stands for vote id i + 1.
     */
    private TextView[] voteBtns = new TextView[4];

    private TextView submit = null;
    protected EditText inputEdit = null;
    /**
     * Copy of the text taken at send time; the handler measures it later for coin tasks.
     */
    protected String commentsContentStr = "";
    protected ArticleModel articleModel;

    private View commentAllLayout;

    protected boolean isSending = false;//是否发送评论中...
    /**
     * Non-empty means a floor reply. It then becomes the draft key and is sent as replyFloor2;
     * empty means a comment on the article itself.
     */
    protected String replyFloor2;//楼层

    /**
     * Picks the statistics page name in onResume. getBundleData turns a missing value into
     * liveArtcle, and with no extras it stays empty, so it is never null.
     */
    private String from = "";

    private CommentDao commentDao;
    private String saveComment = "";
    /**
     * Row returned by CommentDao.findComment; only element 0, the draft text, is read.
     */
    private Object[] saveCommentData = new Object[3];

    private String replyName;
    /**
     * Values 1 to 4 select voteBtns[voteId - 1], and 0 means no side is chosen. It is sent with
     * the comment and saved with each draft.
     */
    private int voteId;//投票id
    /**
     * Read from the extras with default 0 and passed unchanged to drafts and to the request.
     */
    private int atAuthor;
    private ArrayList<ArticleVoteOption> voteOptions = new ArrayList<ArticleVoteOption>();//投票
    /**
     * Labels for the four vote buttons; the chosen button shows its label followed by ":" and its
     * option text.
     */
    private String[] voteOpName = {"蓝方", "橙方", "绿方", "红方"};

    private RelativeLayout mExpressionLayout;
    private CheckedTextView mExpressionBtn;
    private ViewPager mExpressionViewPager;
    private CommentExpressionAdapter mExpressionAdapter;
    private ViewPagerPointIndicator mViewPagerIndicator;
    private List<PostExpression> mExpressions;

    /**
     * Message codes for handler. Code 1 is already used by the response callback for the delayed
     * success step, so a new code must avoid 1, 2 and 3.
     */
    private static final int SHOW_EXPRESSION = 2;
    private static final int SET_TEXT_POS = 3;

    /**
     * Extras and views are set up before the account checks, and initData runs only when every
     * check passes. Each early exit starts another screen with request code 112 and closes this
     * one.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.emotion_comment_write_activity);
        commentDao = CommentDao.getInstance(this);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);

        getBundleData();
        initView();

        //个人区：判断是否有用户名，没有，跳到修改用户名界面
        if (DalbeliaBrowser.isDalbelia) {
            if (!AccountUtils.isLogin(this)) {
                IntentUtils.startActivityForResult(this, LoginActivity.class, null, 112);
                finish();
                return;
            }
            // A target user value of 99 sends the user to the name-change screen instead of the
            // composer.
            if (AccountUtils.getLoginAccount(this).getTargetUser() == 99) {
                IntentUtils.startActivityForResult(this, ModitynewActivity.class, null, 112);
                finish();
                return;
            }
        }

        // This check runs whatever isDalbelia is; a hadBind of 0 goes to the validation screen.
        if (DalbeliaBrowser.hadBind == 0) {
            Intent intent = new Intent(this, PostValidateActivity.class);
            startActivityForResult(intent, 112);
            finish();
            return;
        }

        initData();

    }

    /**
     * When there are no extras, every field keeps its default. replyFloor is the fallback when
     * replyFloor2 is empty, so either key marks a floor reply.
     */
    protected void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            replyName = bundle.getString("name");
            replyFloor2 = bundle.getString("replyFloor2");
            if (TextUtils.isEmpty(replyFloor2)) {

                replyFloor2 = bundle.getString("replyFloor");
            }
            articleModel = (ArticleModel) bundle.getSerializable("articleModel");

            from = bundle.getString("from");
            atAuthor = bundle.getInt("atAuthor", 0);
            // Null when the extra is absent; initData checks for null before using it.
            voteOptions = (ArrayList<ArticleVoteOption>) bundle.getSerializable("voteOptions");
            // Defaults to 0 when absent, which leaves every vote button unselected.
            voteId = bundle.getInt("voteId");
            if (TextUtils.isEmpty(from)) {
                from = "liveArtcle";
            }
        }
    }

    /**
     * initExpressionViews must run first, because the click listener below is attached to
     * mExpressionBtn, which that method looks up.
     */
    private void initView() {

        initExpressionViews();

        commentAllLayout = findViewById(R.id.comment_all_layout);
        // The container animates in on open, and onBackPressed plays the matching fade-out before
        // leaving.
        commentAllLayout.startAnimation(AnimationUtils.loadAnimation(this, com.aliyun.demo.crop.R.anim.bottom_fade_in));

        rootLayout = (ResizeLayout) findViewById(R.id.comment_write_root_layout);//编辑view
        submit = (TextView) findViewById(R.id.comment_reply_submit);
        progressBar = (ProgressBar) findViewById(R.id.loadprogress);
        voteLayout = (LinearLayout) findViewById(R.id.article_coment_vote_layout);
        voteBtns[0] = (TextView) findViewById(R.id.article_vote_blue_btn);//蓝
        voteBtns[1] = (TextView) findViewById(R.id.article_vote_orange_btn);//橙
        voteBtns[2] = (TextView) findViewById(R.id.article_vote_green_btn);//绿
        voteBtns[3] = (TextView) findViewById(R.id.article_vote_red_btn);//红

        inputEdit = (EditText) findViewById(R.id.comment_reply_edt);
        rootLayout.setOnResizeListener(onResizeListener);
        // A tap on the root layout outside the editor dismisses the screen through onBackPressed.
        rootLayout.setOnClickListener(clickListener);
        submit.setOnClickListener(clickListener);
        mExpressionBtn.setOnClickListener(clickListener);
        voteBtns[0].setOnClickListener(clickListener);
        voteBtns[1].setOnClickListener(clickListener);
        voteBtns[2].setOnClickListener(clickListener);
        voteBtns[3].setOnClickListener(clickListener);

    }

    /**
     * Sets the hint, restores the draft, lays out the vote buttons, then attaches the text
     * watcher. Because the watcher is added after the draft is restored, setting the saved text
     * does not re-save it straight away.
     */
    private void initData() {

        // When the global packet flag is 1, a single promotional hint is used. Otherwise a floor
        // reply puts the replied-to name before the coin hint.
        if (Env.alipayPacket == 1) {
            inputEdit.setHint("发表评论，拿支付宝红包");
        } else {
            if (!TextUtils.isEmpty(replyFloor2)) {
                inputEdit.setHint("回复 " + replyName + "：\n10字以上可获1金币，30字以上可获3金币。切记！评论灌水将被关小黑屋。");
            } else {
                inputEdit.setHint("10字以上可获1金币，30字以上可获3金币。切记！评论灌水将被关小黑屋。");
            }
        }

        // Uses the same key order as articleDraftKey: id, then article id, then topic URL; a floor
        // reply looks up by replyFloor2 instead. With no article the lookup is skipped.
        if (TextUtils.isEmpty(replyFloor2)) {
            if (articleModel == null) {
                saveCommentData = null;
            } else if (!TextUtils.isEmpty(articleModel.getId())) {
                saveCommentData = commentDao.findComment(articleModel.getId());
            } else {
                if (!TextUtils.isEmpty(articleModel.getArticleId())) {
                    saveCommentData = commentDao.findComment(articleModel.getArticleId());
                } else {
                    saveCommentData = commentDao.findComment(articleModel.getTopicUrl());
                }
            }
        } else {
            saveCommentData = commentDao.findComment(replyFloor2);
        }
        if (saveCommentData != null && saveCommentData[0] != null) {
            saveComment = (String) saveCommentData[0];
        }

        // The cursor is placed using the raw draft length, not the length of the parsed text.
        if (!TextUtils.isEmpty(saveComment)) {
            inputEdit.setText(AutoSmileyParser.replace(getApplicationContext(), saveComment));
            inputEdit.setSelection(saveComment.length());
        }

        /**投票选项**/
        if (voteOptions != null && voteOptions.size() > 0) {
            for (int i = 0; i < voteBtns.length; i++) {
                if (i < voteOptions.size()) {
                    if (i == voteId - 1) {
                        voteBtns[i].setText(voteOpName[i] + ":" + voteOptions.get(i).getOption());
                        voteBtns[i].setSelected(true);
                    } else {
                        voteBtns[i].setText(voteOpName[i]);
                        voteBtns[i].setSelected(false);
                    }
                    voteBtns[i].setVisibility(View.VISIBLE);
                } else {
                    voteBtns[i].setVisibility(View.GONE);
                }
            }
            voteLayout.setVisibility(View.VISIBLE);
        } else {
            voteLayout.setVisibility(View.GONE);
        }

        // Every edit re-saves the draft, except on the homepage path, where text past 30
        // characters is cut first.
        inputEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: pasting on homepage to reach 35 characters keeps the first 30. setText
                // then fires this watcher again with length 30, and that pass saves the draft.
                if (!TextUtils.isEmpty(from) && from.equals("homepage") && s.length() > 30) {
                    ToastUtils.show(EmotionCommentWriteActivity.this, "最多可输入30个中文字", 3000);
                    String text = inputEdit.getText().toString().substring(0, 30);

                    inputEdit.setText(AutoSmileyParser.replace(getApplicationContext(), text));
                    inputEdit.setSelection(30);
                } else {
                    saveDraft();
                }

            }
        });
        // Touching the editor closes an open emoji panel and moves the cursor to the end twice: at
        // once, and again 200 ms later through SET_TEXT_POS. Returning false lets the EditText
        // still handle the touch.
        inputEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (isExpressionOpen) {
                    mExpressionBtn.setChecked(false);
                    mExpressionLayout.setVisibility(View.GONE);
                    isExpressionOpen = false;
                    handler.sendEmptyMessageDelayed(SET_TEXT_POS, 200);
                }

                inputEdit.setSelection(inputEdit.getText().length());

                return false;
            }
        });

    }

    /**
     * The indicator is fixed at five points and follows the selected page through the page
     * listener below.
     */
    private void initExpressionViews() {
        mExpressionLayout = ((RelativeLayout) findViewById(R.id.comment_expressionLayout));
        mExpressionBtn = ((CheckedTextView) findViewById(R.id.comment_express));
        mExpressionViewPager = ((ViewPager) findViewById(R.id.comment_expression_viewpager));
        mViewPagerIndicator = ((ViewPagerPointIndicator) findViewById(R.id.comment_viewpager_indicator));
        mExpressions = AutoSmileyParser.getExpressionList(this);
        mExpressionAdapter = new CommentExpressionAdapter(this, mExpressions);
        mExpressionViewPager.setAdapter(mExpressionAdapter);
        mViewPagerIndicator.setCount(5);
        mViewPagerIndicator.setCurrentFocus(0);
        mExpressionAdapter.notifyDataSetChanged();
        mExpressionAdapter.setOnExpressionClickListener(new CommentExpressionAdapter.OnExpressionClickListener() {
            // Example: with the cursor at 5 and an expression text of 6 characters, the text is
            // inserted at 5, the whole content is re-parsed by AutoSmileyParser.replace and the
            // cursor is set to 11. The setText call also fires the watcher, which saves the draft.
            public void onExpressionClick(int position) {
                PostExpression postExpression = mExpressions.get(position);
                int selectionStart = inputEdit.getSelectionStart();
                inputEdit.getEditableText().insert(selectionStart, postExpression.getExpressionText());
                inputEdit.setText(AutoSmileyParser.replace(getApplicationContext(), inputEdit.getText()));
                inputEdit.setSelection(selectionStart + postExpression.getExpressionText().length());
            }

            // Sends a delete key so the EditText removes the character before the cursor; nothing
            // happens when the editor lacks focus.
            public void onDeleteClick() {
                if (inputEdit.hasFocus()) {
                    inputEdit.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                }
            }
        });
        mExpressionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mViewPagerIndicator.setCurrentFocus(position);

            }
        });
    }

    /**
     * Infers the keyboard state from height changes of more than 200. Example: a shrink from 2600
     * to 1800 (800) marks it open, growth by more than 200 marks it closed, and smaller changes
     * leave the flag as it is.
     */
    private ResizeLayout.OnResizeListener onResizeListener = new ResizeLayout.OnResizeListener() {
        @Override
        public void OnResize(int w, int h, int oldw, int oldh) {
            int change = h - oldh;
            InputMethodHeight = (Math.abs(change));
            if (oldh - h > 200) isKeyBoardOpened = true;
            else if (change > 200) isKeyBoardOpened = false;
        }
    };

    /**
     * True while the emoji panel is shown; kept in step with mExpressionBtn's checked state.
     */
    private boolean isExpressionOpen = false;

    /**
     * One listener for every clickable view, chosen by view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override public void onClick(View v) {
            int viewID = v.getId();
            if (viewID == R.id.comment_write_root_layout) {
                onBackPressed();
            } else if (viewID == R.id.comment_reply_submit) {
                sendComment();
            } else if (viewID == R.id.comment_express) {
                // Checking hides the keyboard and shows the panel. If the keyboard was open, it
                // waits 200 ms through SHOW_EXPRESSION so the panel appears after the keyboard has
                // gone. Unchecking hides the panel and asks for the keyboard again.
                mExpressionBtn.toggle();

                if (mExpressionBtn.isChecked()) {
                    SoftInputUtils.closedSoftInput(EmotionCommentWriteActivity.this);

                    if (isKeyBoardOpened) {
                        showExpressionLayoutDelay();
                    } else {
                        mExpressionLayout.setVisibility(View.VISIBLE);
                    }

                    isExpressionOpen = true;
                } else {
                    isExpressionOpen = false;
                    mExpressionLayout.setVisibility(View.GONE);
                    toggleSoftInput();
                }
            } else if (viewID == R.id.article_vote_blue_btn) {
                // Each side button toggles: pressing the selected side resets voteId to 0, and
                // pressing another side switches to it. Example: with voteId 2, blue gives 1, and
                // blue again gives 0.
                voteId = (voteId == 1) ? 0 : 1;
                setVoteSelected();
            } else if (viewID == R.id.article_vote_orange_btn) {
                voteId = (voteId == 2) ? 0 : 2;
                setVoteSelected();
            } else if (viewID == R.id.article_vote_green_btn) {
                voteId = (voteId == 3) ? 0 : 3;
                setVoteSelected();
            } else if (viewID == R.id.article_vote_red_btn) {
                voteId = (voteId == 4) ? 0 : 4;
                setVoteSelected();
            }
        }
    };

    /**
     * Redraws all four buttons from voteId, selecting only index voteId - 1 and only when an
     * option exists for it. It then saves the draft so the choice survives leaving the screen.
     */
    private void setVoteSelected() {
        for (int i = 0; i < voteBtns.length; i++) {
            if (i == voteId - 1 && i < voteOptions.size()) {
                voteBtns[i].setSelected(true);
                voteBtns[i].setText(voteOpName[i] + ":" + voteOptions.get(i).getOption());
            } else {
                voteBtns[i].setSelected(false);
                voteBtns[i].setText(voteOpName[i]);
            }
        }
        saveDraft();
    }

    /**
     * Only shows the keyboard for inputEdit; it never hides it.
     */
    protected void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputEdit, 0);
    }

    private void showExpressionLayoutDelay() {
        handler.sendEmptyMessageDelayed(SHOW_EXPRESSION, 200);
    }

    /**
     * Needs a non-null articleModel. Returns the first non-empty value of id, article id and topic
     * URL, matching the lookup in initData so drafts are saved and read under the same key.
     */
    private String articleDraftKey() {
        if (!TextUtils.isEmpty(articleModel.getId())) return articleModel.getId();
        if (!TextUtils.isEmpty(articleModel.getArticleId())) return articleModel.getArticleId();
        return articleModel.getTopicUrl();
    }

    /**
     * Floor replies are stored under replyFloor2, and article comments under articleDraftKey; with
     * no article nothing is stored. Text, voteId and atAuthor are saved together.
     */
    private void saveDraft() {
        if (TextUtils.isEmpty(replyFloor2)) {
            if (articleModel != null) commentDao.insertComment(articleDraftKey(), inputEdit.getText().toString(), voteId, atAuthor);
        } else {
            commentDao.insertComment(replyFloor2, inputEdit.getText().toString(), voteId, atAuthor);
        }
    }

    /** 回复当前文章 **/
    public void sendComment() {
        // Rejects a second send while a request is in flight; both response paths clear isSending.
        if (isSending) {
            ToastUtils.show(this, "正在发送...", 0);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(this, getString(R.string.hit_network_failure), 0);
            return;
        }
        // Without an article there is no topic id or URL to post, so the screen closes.
        if (articleModel == null) {
            ToastUtils.show(this, "文章信息未加载，无法评论", 0);
            finish();
            return;
        }

        if (inputEdit.getText() != null && (inputEdit.getText() == null || !"".equals(inputEdit.getText().toString().trim()))) {
            commentsContentStr = inputEdit.getText().toString();

            String commentName = "";
            String sessionId = "";
            String articleTitle = articleModel.getTitle();
            // Removes the first bracketed segment from the title, for example "[a]b[c]" becomes
            // "b[c]". A null title is sent as an empty string.
            if (articleTitle != null) articleTitle = articleTitle.replaceFirst("\\[[^\\[]+\\]", "");
            else articleTitle = "";
            // When not logged in, the username and session id stay empty, so the cookie carries
            // only its prefix.
            if (AccountUtils.isLogin(this)) {
                commentName = AccountUtils.getLoginAccount(this).getDisplayName();
                sessionId = AccountUtils.getLoginAccount(this).getSessionId();
            }
            String commentsCryptUrl = Urls.INFORMATION_ARTICLE_COMMENTS_SEND_URL;
            Map<String, String> params = new HashMap<String, String>();
            params.put("anonymous", "0");
            params.put("id", articleModel.getTopicId());
            params.put("url", articleModel.getTopicUrl());
            params.put("username", commentName);
            params.put("title", articleTitle);
            params.put("content", commentsContentStr);
            params.put("MAC", MFStatInfo.getString("mac_addr", ""));
            params.put("IMEI", MFStatInfo.getString("device_id", ""));
            params.put("IMSI", AppUtils.getCarrierNo(this));
            params.put("LONGITUDE", Env.longitude);
            params.put("LATITUDE", Env.latitude);
            params.put("client", "2");
            params.put("voteId", String.valueOf(voteId));
            params.put("atAuthor", String.valueOf(atAuthor));

            // Only null is skipped, so an empty replyFloor2 string is still sent.
            if (replyFloor2 != null) {
                params.put("replyFloor2", replyFloor2);
            }
            // The editor stops taking focus during the request. Both callbacks restore it with
            // setFocusableInTouchMode(true), which also makes it focusable again.
            isSending = true;
            progressBar.setVisibility(View.VISIBLE);
            inputEdit.setFocusable(false);
            Map<String, String> header = new HashMap<String, String>();
            header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
            // A forced-network POST carrying the session cookie; the result arrives in
            // responseHandler.
            HttpManager.getInstance().asyncRequest(commentsCryptUrl, responseHandler,HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, commentsCryptUrl, header, params);
        } else {
            // Reached when the text is empty or only whitespace; nothing is sent.
            Toast toast = Toast.makeText(EmotionCommentWriteActivity.this, "亲，您还没输入内容哦", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }

    }

    /**
     * Both result paths clear isSending, restore the editor and hide the progress bar so the user
     * can try again.
     */
    protected RequestCallBackHandler responseHandler = new RequestCallBackHandler() {

        @Override
        public void onFailure(int tag, Exception exception) {
            ToastUtils.exceptionToast(EmotionCommentWriteActivity.this, exception);
            isSending = false;
            inputEdit.setFocusableInTouchMode(true);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onResponse(Object _tag, HttpManager.PCResponse response) {
            String res = response.getResponse();
            isSending = false;
            inputEdit.setFocusableInTouchMode(true);
            progressBar.setVisibility(View.GONE);
            try {
                // resultMsg is always shown. resultCode reaches the handler one second later as
                // arg1: 0 and 1 count as success, and any other code keeps the screen and draft. A
                // missing resultCode reads as 0 and so counts as success.
                JSONObject jsonObject = new JSONObject(res);
                int code = jsonObject.optInt("resultCode");
                Toast.makeText(EmotionCommentWriteActivity.this, jsonObject.optString("resultMsg"), Toast.LENGTH_SHORT).show();
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = code;
                handler.sendMessageDelayed(msg, 1000);
            } catch (JSONException e) {
                ToastUtils.show(
                        EmotionCommentWriteActivity.this, "评论失败，请稍后重试", 2000);
                e.printStackTrace();
            }
        }
    };

    /**
     * Handles the delayed success step (1), the delayed panel display (SHOW_EXPRESSION) and the
     * delayed cursor move (SET_TEXT_POS).
     */
    private Handler handler = new Handler() {

        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                if (msg.arg1 == 0 || msg.arg1 == 1) {
                    // Tasks are reported only for logged-in users. The length ignores four-digit
                    // codes in braces, newlines and spaces: "{1234} ab cdefghijk" counts as 11, so
                    // only 204 runs, and 30 or more runs only 205.
                    if (AccountUtils.isLogin(EmotionCommentWriteActivity.this)) {
                        // task 205: comment of 30+ characters, task 204: comment of 10+ characters
                        if (commentsContentStr.replaceAll("\\{[0-9]{4}\\}", "").replaceAll("\n", "").replaceAll(" ", "").length() >= 30) {
                            DoTaskUtils.doTask(getApplicationContext(), 205, Urls.DO_TASK, false);
                        } else if (commentsContentStr.replaceAll("\\{[0-9]{4}\\}", "").replaceAll("\n", "").replaceAll(" ", "").length() >= 10) {
                            DoTaskUtils.doTask(getApplicationContext(), 204, Urls.DO_TASK, false);
                        }
                    }
                    // Runs for codes 0 and 1 whether or not a task was reported.
                    onCommentSuccess();
                }
            } else if (msg.what == SHOW_EXPRESSION) {
                mExpressionLayout.setVisibility(View.VISIBLE);
            } else if (msg.what == SET_TEXT_POS) {
                // Delayed cursor move posted by the editor's touch listener.
                inputEdit.setSelection(inputEdit.getText().length());
            }

        }
    };

    /**
     * Deletes the draft under the key it was saved with; articleModel is non-null here because
     * sendComment returns early otherwise. It then returns result 1, closes without the fade-out
     * and logs the statistics event.
     */
    protected void onCommentSuccess() {
        if (TextUtils.isEmpty(replyFloor2))
            commentDao.deleteSaveComment(articleDraftKey());
        else commentDao.deleteSaveComment(replyFloor2);
        setResult(1);
        finish();
        Mofang.onEvent(EmotionCommentWriteActivity.this, "album_photo", "点击评论");
    }

    /**
     * Restores the focus that onStop removed. The values article, vedio and photoList pick their
     * own page names; any other value, including liveArtcle and homepage, counts as live.
     */
    @Override protected void onResume() {
        super.onResume();
        inputEdit.setFocusableInTouchMode(true);
        if (from.equals("article")) {//非直播资讯文章页面
            Mofang.onResume(this, "资讯-写评论");
        } else if (from.equals("vedio")) {
            Mofang.onResume(this, "视频-写评论");
        } else if (from.equals("photoList")) {//图集
            Mofang.onResume(this, "图集-写评论");
        } else {
            Mofang.onResume(this, "直播-写评论");
        }
    }

    private void back() {
        inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                onBackPressed();
            }

        }, 300);
    }

    private void showSoft() {

        new Handler().postDelayed(new Runnable() {
            public void run() {
                inputMethodManager.showSoftInput(inputEdit, 0);
            }

        }, 300);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    /**
     * The editor stops taking focus while hidden; onResume undoes this.
     */
    @Override protected void onStop() {
        inputEdit.setFocusable(false);
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called only from the delayed runnable in onBackPressed, after the fade-out has started, and
     * it turns off the exit transition.
     */
    private void activityBack(){
        super.onBackPressed();
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * Every back route, including a tap on the root layout, starts the fade-out and waits 300 ms
     * before leaving through activityBack.
     */
    @Override
    public void onBackPressed() {
        commentAllLayout.startAnimation(AnimationUtils.loadAnimation(EmotionCommentWriteActivity.this, com.aliyun.demo.crop.R.anim.bottom_fade_out));
        new Handler().postDelayed(new Runnable() {
            public void run() {
                activityBack();
            }
        }, 300);

    }
}
