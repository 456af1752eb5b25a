/*
 * Shows a bottom comment composer for an article, or for a reply to a floor. Entry depends on
 * login, a completed profile and a bind check. The screen restores a saved draft and writes it
 * back on every text, vote or at-author change. Smileys come from a paged panel and are rendered
 * by AutoSmileyParser, and resize detection plus delayed handler messages keep the panel and the
 * soft keyboard from showing together. Submitting posts form fields with a session cookie through
 * HttpManager. After one second, a result code of 0 or 1 may trigger a task reward, clears the
 * draft and finishes with result 1.
 */
package cn.com.fentara.android.browser.module.information;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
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
 * @desc 评论页
 */
@SuppressLint("HandlerLeak")
public class NormalArticleCommentWriteActivity extends BaseFragmentActivity {
    /**
     * Message code that shows the expression panel. The handler also uses the literal code 1 to
     * carry the submit result, with the result code in arg1.
     */
    private static final int SHOW_EXPRESSION = 2;
    /**
     * Message code that moves the cursor to the end of the editor after the panel has closed.
     */
    private static final int SET_TEXT_POS = 3;

    private ResizeLayout rootLayout = null;
    //输入法弹出/收起时的高度变化
    private int InputMethodHeight = 0;

    /**
     * Set by onResizeListener when the layout height changes by more than 200 px. It decides
     * whether the expression panel must wait for the keyboard to close.
     */
    private boolean isKeyBoardOpened = false;

    /**
     * Button i stands for voteId i + 1, so index 0 is voteId 1 and index 3 is voteId 4.
     */
    private TextView[] voteBtns = new TextView[4];
    private TextView submit = null;
    protected EditText inputEdit = null;

    /**
     * Snapshot of the submitted text. The handler reads it after the response to count characters
     * for the reward task.
     */
    protected String commentsContentStr = ""; // 评论的内容

    /**
     * Set just before the request goes out and cleared in both onFailure and onResponse, so a
     * second tap while waiting only shows a toast.
     */
    protected boolean isSending = false; // 判断是否正在提交
    /**
     * Source screen tag. "homepage" caps input at 30 characters, and onResume uses the tag to pick
     * the statistics page name.
     */
    private String from = "";

    protected ProgressBar progressBar;

    private String replyName;
    /**
     * When non-empty, the comment is a reply, and this value replaces the article key as the draft
     * key and is also sent to the server.
     */
    protected String replyFloor2;
    protected ArticleModel articleModel;
    private String saveComment = "";
    /**
     * Row returned by CommentDao.findComment. Only element 0, the draft text, is read here.
     */
    private Object[] saveCommentData = new Object[3];
    private CommentDao commentDao;
    private CheckedTextView mExpressionBtn;
    private RelativeLayout mExpressionLayout;
    private ViewPager mExpressionViewPager;
    private ViewPagerPointIndicator mViewPagerIndicator;
    private CommentExpressionAdapter mExpressionAdapter;
    private List<PostExpression> mExpressions;

    private InputMethodManager inputMethodManager;
    private View commentAllLayout;
    private boolean isExpressionOpen = false;

    /**
     * 0 means no side is chosen. Values 1 to 4 select the matching vote button.
     */
    private int voteId;
    /**
     * 1 when the author should be mentioned, otherwise 0. It is sent as a string and saved with
     * the draft.
     */
    private int atAuthor;
    private ArrayList<ArticleVoteOption> voteOptions = new ArrayList<ArticleVoteOption>();
    /**
     * Labels for the four buttons, in the same order as voteBtns.
     */
    private String[] voteOpName = {"蓝方", "橙方", "绿方", "红方"};
    private LinearLayout voteLayout;
    private CheckBox commentCheckBox;
    private TextView commentCheckText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Disables the entry transition; the panel's own fade-in animation runs in initView
        // instead.
        this.overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.normal_article_comment_write_activity);
        commentDao = CommentDao.getInstance(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // Must run before initData, which reads articleModel, replyFloor2, the vote options and
        // atAuthor from these extras.
        getBundleData();
        initView();
        // A user who is not logged in is sent to the login screen, and a user whose target user
        // value is 99 is sent to the profile screen. In both cases the activity finishes before
        // initData.
        if (DalbeliaBrowser.isDalbelia) {
        	if (!AccountUtils.isLogin(this)) {
    			IntentUtils.startActivityForResult(this, LoginActivity.class, null, 112);
    			finish();
    			return;
    		} else if (AccountUtils.getLoginAccount(this).getTargetUser() == 99) {
    			//  未完善信息的用户不能进行评论
    			IntentUtils.startActivityForResult(this, ModitynewActivity.class, null, 112);
    			finish();
    			return;
    		}
		}
		
		//未绑定时先进行验证
        if (DalbeliaBrowser.hadBind==0) {
            Intent intent = new Intent(NormalArticleCommentWriteActivity.this,PostValidateActivity.class);
            startActivityForResult(intent,112);
            finish();
        }
       
        initData();
    }

    /**
     * Reads the extras. replyFloor2 falls back to the "replyFloor" key, and voteId and atAuthor
     * default to 0 when absent. voteOptions stays null if the extra is missing, which initData
     * checks for.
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
            voteOptions = (ArrayList<ArticleVoteOption>) bundle.getSerializable("voteOptions");
            voteId = bundle.getInt("voteId");
            if (TextUtils.isEmpty(from))
                from = "liveArtcle";
        }
    }

    /**
     * initExpressionViews runs first because it assigns mExpressionBtn, which gets a click
     * listener further down.
     */
    private void initView() {
        initExpressionViews();
        commentAllLayout = findViewById(R.id.comment_all_layout);
        commentAllLayout.startAnimation(AnimationUtils.loadAnimation(this,
                com.aliyun.demo.crop.R.anim.bottom_fade_in));
        rootLayout = (ResizeLayout) findViewById(R.id.comment_write_root_layout);
        submit = (TextView) findViewById(R.id.comment_reply_submit);
        progressBar = (ProgressBar) findViewById(R.id.loadprogress);
        voteLayout = (LinearLayout) findViewById(R.id.article_coment_vote_layout);
        voteBtns[0] = (TextView) findViewById(R.id.article_vote_blue_btn);
        voteBtns[1] = (TextView) findViewById(R.id.article_vote_orange_btn);
        voteBtns[2] = (TextView) findViewById(R.id.article_vote_green_btn);
        voteBtns[3] = (TextView) findViewById(R.id.article_vote_red_btn);
        commentCheckBox = (CheckBox) findViewById(R.id.comment_checkbox);
        commentCheckText = (TextView) findViewById(R.id.comment_checkbox_text);

        inputEdit = (EditText) findViewById(R.id.comment_reply_edt);
        // The resize listener keeps isKeyBoardOpened current. A tap on the root area outside the
        // panel goes through clickListener to the animated back.
        rootLayout.setOnResizeListener(onResizeListener);
        rootLayout.setOnClickListener(clickListener);

        submit.setOnClickListener(clickListener);
        mExpressionBtn.setOnClickListener(clickListener);
        voteBtns[0].setOnClickListener(clickListener);
        voteBtns[1].setOnClickListener(clickListener);
        voteBtns[2].setOnClickListener(clickListener);
        voteBtns[3].setOnClickListener(clickListener);
    }

    /**
     * articleModel must be non-null here, because the draft lookup reads its keys.
     */
    private void initData() {

        // A flag value of 1 selects the red-packet hint. Otherwise a reply hint that includes
        // replyName is used when replying, or the general coin hint.
        if (Env.alipayPacket == 1) {
            inputEdit.setHint("发表评论，拿支付宝红包");
        } else {
            if (!TextUtils.isEmpty(replyFloor2))
                inputEdit.setHint("回复 " + replyName + "：\n10字以上可获1金币，30字以上可获3金币。切记！评论灌水将被关小黑屋。");
            else
                inputEdit.setHint("10字以上可获1金币，30字以上可获3金币。切记！评论灌水将被关小黑屋。");
        }
        // The lookup key uses the same order as draftKey: reply floor, then id, then articleId,
        // then topic URL. Loading, saving and deleting therefore always hit the same draft row.
        if (TextUtils.isEmpty(replyFloor2)) {
            if (!TextUtils.isEmpty(articleModel.getId()))
                saveCommentData = commentDao.findComment(articleModel.getId());
            else if (!TextUtils.isEmpty(articleModel.getArticleId()))
                saveCommentData = commentDao.findComment(articleModel.getArticleId());
            else
                saveCommentData = commentDao.findComment(articleModel.getTopicUrl());
        } else {
            saveCommentData = commentDao.findComment(replyFloor2);
        }
        if (saveCommentData != null && saveCommentData[0] != null) {
            saveComment = (String) saveCommentData[0];
        }

        // The restored text is re-parsed into smileys, and the cursor is placed after the raw
        // draft length.
        if (!TextUtils.isEmpty(saveComment)) {
            inputEdit.setText(AutoSmileyParser
                    .replace(this.getApplicationContext(), saveComment));
            inputEdit.setSelection(saveComment.length());
        }
        // Only buttons with a matching option are shown, up to four. Only the one at voteId - 1 is
        // selected and shows its option text. For example, with 2 options and voteId 2, button 1
        // reads "橙方:" plus option 2 and is selected, and buttons 2 and 3 are gone.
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

        // The checkbox starts from the atAuthor extra. Each change updates atAuthor and saves the
        // draft.
        commentCheckBox.setChecked(atAuthor == 1);
        commentCheckText.setText("＠作者");
        commentCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                atAuthor = isChecked?1:0;
                saveDraft();
            }
        });
        inputEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // For "homepage", text longer than 30 characters is cut to its first 30 raw
                // characters, re-parsed and given a cursor at 30. Pasting 35 characters keeps 30.
                // That setText fires this callback again with length 30, so the shortened text is
                // saved on the second pass.
                if (!TextUtils.isEmpty(from) && from.equals("homepage") && s.length() > 30) {
                    ToastUtils.show(NormalArticleCommentWriteActivity.this, "最多可输入30个中文字", 3000);
                    String subStr = inputEdit.getText().toString().substring(0, 30);
                    inputEdit.setText(AutoSmileyParser.replace(NormalArticleCommentWriteActivity.this.getApplicationContext(), subStr));
                    inputEdit.setSelection(30);
                } else {
                    saveDraft();
                }
            }
        });
        // Touching the editor closes an open panel and moves the cursor to the end after 200 ms.
        // Returning false lets the EditText handle the touch as usual, so the keyboard can open.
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

    private void initExpressionViews() {
        mExpressionLayout = (RelativeLayout) findViewById(R.id.comment_expressionLayout);
        mExpressionBtn = (CheckedTextView) findViewById(R.id.comment_express);
        mExpressionViewPager = (ViewPager) findViewById(R.id.comment_expression_viewpager);
        mViewPagerIndicator = (ViewPagerPointIndicator) findViewById(R.id.comment_viewpager_indicator);
        mExpressions = AutoSmileyParser.getExpressionList(this);
        mExpressionAdapter = new CommentExpressionAdapter(this, mExpressions);
        mExpressionViewPager.setAdapter(mExpressionAdapter);
        // The indicator is given 5 pages, no matter how many pages the adapter builds.
        mViewPagerIndicator.setCount(5);
        mViewPagerIndicator.setCurrentFocus(0);
        mExpressionAdapter.notifyDataSetChanged();
        mExpressionAdapter.setOnExpressionClickListener(new CommentExpressionAdapter.OnExpressionClickListener() {

            @Override
            public void onExpressionClick(int selection) {
                PostExpression expression = mExpressions.get(selection);
                int index = inputEdit.getSelectionStart();
                // Inserts the raw expression text at the cursor, then re-parses the whole text so
                // every code is shown as a smiley. The cursor is then placed after the insert,
                // measured in raw text length and kept within the text.
                inputEdit.getEditableText().insert(index, expression.getExpressionText());
                inputEdit.setText(AutoSmileyParser.replace(NormalArticleCommentWriteActivity.this.getApplicationContext(), inputEdit.getText()));
                inputEdit.setSelection(Math.min(index + expression.getExpressionText().length(), inputEdit.getText().length()));

            }

            @Override
            public void onDeleteClick() {
                // Delete sends a DEL key event to the editor, so it erases before the cursor like
                // backspace. It only acts while the editor has focus.
                if (inputEdit.hasFocus())
                    inputEdit.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(
                            KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        // Keeps the indicator dot in step with the page being shown.
        mExpressionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                mViewPagerIndicator.setCurrentFocus(position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

        });
    }

    /**
     * Redraws all four buttons from voteId. An index beyond voteOptions.size() is never selected,
     * so a stale voteId only clears the buttons. Then it saves the draft.
     */
    private void setVoteSelected() {
        for (int i = 0; i < voteBtns.length; i++) {
            //有该项vote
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
     * Returns the first non-empty of id and articleId, otherwise the topic URL, which may itself
     * be empty.
     */
    private String draftKey() {
        if (!TextUtils.isEmpty(articleModel.getId()))
            return articleModel.getId();
        else if (!TextUtils.isEmpty(articleModel.getArticleId()))
            return articleModel.getArticleId();
        return articleModel.getTopicUrl();
    }

    /**
     * Stores the current text, voteId and atAuthor under the reply floor when replying, otherwise
     * under the article key. It is called on every text change, checkbox change and vote toggle.
     */
    private void saveDraft() {
        if (TextUtils.isEmpty(replyFloor2))
            commentDao.insertComment(draftKey(), inputEdit.getText().toString(), voteId,atAuthor);
        else
            commentDao.insertComment(replyFloor2, inputEdit.getText().toString(), voteId,atAuthor);
    }

    /**
     * Decides keyboard state from height jumps. A drop of more than 200 px, say from 1800 to 1000,
     * means the keyboard opened. A rise of more than 200 px means it closed. Smaller changes leave
     * the flag as it was.
     */
    private ResizeLayout.OnResizeListener onResizeListener = new ResizeLayout.OnResizeListener() {
        @Override
        public void OnResize(int w, int h, int oldw, int oldh) {
            int change = h - oldh;
            InputMethodHeight = Math.abs(change);

            if ((oldh - h) > 200) {// 键盘弹出
                isKeyBoardOpened = true;
            } else if (change > 200) {// 键盘收起
                isKeyBoardOpened = false;
            }
        }
    };

    /**
     * One listener handles the root area, submit, the expression toggle and the four vote buttons
     * by view id.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.comment_write_root_layout:
                    onBackPressed();
                    break;
                case R.id.comment_reply_submit:// 发表
                    sendComment();
                    break;
                case R.id.comment_express:
                    // The CheckedTextView does not toggle by itself, so the click flips it here
                    // before its new state is read.
                    mExpressionBtn.toggle();
                    if (mExpressionBtn.isChecked()) {
                        // show expression view
                        SoftInputUtils.closedSoftInput(NormalArticleCommentWriteActivity.this);
                        // If the keyboard is up, the panel appears 200 ms after closing it, so the
                        // two don't overlap. Otherwise it shows at once.
                        if (isKeyBoardOpened) {
                            showExpressionLayoutDelay();
                        } else {
                            // 直接显示面板
                            mExpressionLayout.setVisibility(View.VISIBLE);
                        }
                        isExpressionOpen = true;
                    } else {
                        // close expression view
                        isExpressionOpen = false;
                        mExpressionLayout.setVisibility(View.GONE);
                        // Closing the panel brings the keyboard back for the editor.
                        toggleSoftInput();
                    }
                    break;
                case R.id.article_vote_blue_btn:
                    // Tapping the selected side clears the vote to 0, and tapping another side
                    // selects it. With voteId 1, tapping blue gives 0, and tapping orange gives 2.
                    voteId = voteId == 1 ? 0 : 1;
                    setVoteSelected();
                    break;
                case R.id.article_vote_orange_btn:
                    voteId = voteId == 2 ? 0 : 2;
                    setVoteSelected();
                    break;
                case R.id.article_vote_green_btn:
                    voteId = voteId == 3 ? 0 : 3;
                    setVoteSelected();
                    break;
                case R.id.article_vote_red_btn:
                    voteId = voteId == 4 ? 0 : 4;
                    setVoteSelected();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Only asks the system to show the keyboard for the editor; it never hides it.
     */
    protected void toggleSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(inputEdit, 0);

    }

    private void showExpressionLayoutDelay() {
        handler.sendEmptyMessageDelayed(SHOW_EXPRESSION, 200);
    }

    /**
     * Checks run in order: request in flight, no network, missing article (which also finishes),
     * then blank text. Only when all pass is the request built.
     */
    public void sendComment() {
        if (isSending) { // 如果正在发送中，则不再继续
            ToastUtils.show(this, "正在发送...", 0);
        } else if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(this, getString(R.string.hit_network_failure), 0);
        } else if (articleModel == null) {
            ToastUtils.show(this, "文章信息未加载，无法评论", 0);
            finish();
            return;
        } else if (inputEdit.getText() == null
                || (inputEdit.getText() != null && "".equals(inputEdit.getText().toString().trim()))) {
            Toast toast = Toast.makeText(this, "亲，您还没输入内容哦", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            commentsContentStr = inputEdit.getText().toString();
            String username = "";
            String sid = "";
            String titleStr = articleModel.getTitle();
            if (titleStr != null) {
                // Removes the first bracketed tag from the title, so "[直播]赛后" becomes "赛后".
                titleStr = titleStr.replaceFirst("\\[[^\\[]+\\]", "");
            } else {
                titleStr = "";
            }

            //如果已经登录 获取包含的用户信息
            if (AccountUtils.isLogin(this)) {
                username = AccountUtils.getLoginAccount(this).getDisplayName();
                sid = AccountUtils.getLoginAccount(this).getSessionId();
            }
            String url = Urls.INFORMATION_ARTICLE_COMMENTS_SEND_URL;
            Map<String, String> params = new HashMap<String, String>();
            params.put("anonymous", "0");

            params.put("id", articleModel.getTopicId());
            params.put("url", articleModel.getTopicUrl());

            params.put("username", username);
            params.put("title", titleStr);
            params.put("content", commentsContentStr);
            // Device identifiers come from the statistics library's stored values, with an empty
            // string when missing.
            params.put("MAC", MFStatInfo.getString("mac_addr", ""));
            params.put("IMEI", MFStatInfo.getString("device_id", ""));
            params.put("IMSI", AppUtils.getCarrierNo(this));
            params.put("LONGITUDE", Env.longitude);
            params.put("LATITUDE", Env.latitude);
            params.put("client", "2");
            params.put("voteId", String.valueOf(voteId));
            params.put("atAuthor", String.valueOf(atAuthor));
            // Sent only when non-null, so an empty floor value is still included.
            if (replyFloor2 != null) {
                params.put("replyFloor2",replyFloor2);
            }

            // 将按钮设置为disable状态,防止重复提交
            isSending = true;
            progressBar.setVisibility(View.VISIBLE);
            // Blocks editing while the request runs. Both callbacks restore touch focus.
            inputEdit.setFocusable(false);
            Map<String, String> headers = new HashMap<>();
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE+sid);
            HttpManager.getInstance().asyncRequest(url, responseHandler, HttpManager.RequestType.FORCE_NETWORK,
                    HttpManager.RequestMode.POST, url, headers, params);
        }
    }


    /**
     * doInBackground returns nothing. onResponse reads the raw response string itself.
     */
    protected RequestCallBackHandler responseHandler = new RequestCallBackHandler() {
        @Override
        public Object doInBackground(HttpManager.PCResponse response) {
            return null;
        }

        @Override
        public void onFailure(int statusCode, Exception e) {
            ToastUtils.exceptionToast(NormalArticleCommentWriteActivity.this, e);
            isSending = false;
            inputEdit.setFocusableInTouchMode(true);
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onResponse(Object callBackHandler, HttpManager.PCResponse response) {
            // The sending state is reset before parsing, so invalid JSON still re-enables the
            // editor before the failure toast.
            String result = response.getResponse();
            isSending = false;
            inputEdit.setFocusableInTouchMode(true);
            progressBar.setVisibility(View.GONE);
            try {
                JSONObject json = new JSONObject(result);
                // optInt returns 0 when resultCode is missing, and the handler counts 0 as
                // success.
                int resultCode = json.optInt("resultCode");
                Toast.makeText(NormalArticleCommentWriteActivity.this, json.optString("resultMsg"), Toast.LENGTH_SHORT).show();
                Message message = new Message();
                message.what = 1;
                message.arg1 = resultCode;
                // The one-second delay lets the server's message toast show before the screen may
                // close.
                handler.sendMessageDelayed(message, 1000);
            } catch (JSONException e) {
                ToastUtils.show(NormalArticleCommentWriteActivity.this, "评论失败，请稍后重试", 2000);
                e.printStackTrace();
            }
        }

    };

    /**
     * Deletes the draft under the same key it was saved with, returns result 1 to the caller, then
     * reports a statistics event.
     */
    protected void onCommentSuccess() {
        if (TextUtils.isEmpty(replyFloor2))
            commentDao.deleteSaveComment(draftKey());
        else
            commentDao.deleteSaveComment(replyFloor2);
        setResult(1);
        this.finish();
        Mofang.onEvent(this, "album_photo", "点击评论");
    }

    /**
     * Runs on the main thread. What 1 handles the submit result, 2 shows the panel, and
     * SET_TEXT_POS moves the cursor to the end.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Codes 0 and 1 count as success. Any other code only shows the toast, and the
                // composer stays open with its draft.
                if (msg.arg1 == 0 || msg.arg1 == 1) {
                    Log.i("cww", "fasong===");
                    //已登录且有效字数在10到30字之间时完成评论任务
                    if ((AccountUtils.isLogin(NormalArticleCommentWriteActivity.this) && commentsContentStr.replaceAll("\\{[0-9]{4}\\}", "").replaceAll("\n", "").replaceAll(" ", "").length() < 30)
                            && commentsContentStr.replaceAll("\\{[0-9]{4}\\}", "").replaceAll("\n", "").replaceAll(" ", "").length() >= 10) {
                        DoTaskUtils.doTask(getApplicationContext(), 204, Urls.DO_TASK, false);
                    }
                    onCommentSuccess();
                }
            } else if (msg.what == 2) {
                mExpressionLayout.setVisibility(View.VISIBLE);
            } else if (msg.what == SET_TEXT_POS) {
                inputEdit.setSelection(inputEdit.getText().length());
            }

        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Restores touch focus that onStop removed.
        inputEdit.setFocusableInTouchMode(true);
        // Picks the statistics page name from the source tag. Any unmatched tag, including the
        // "liveArtcle" default, counts as the live page.
        if (from.equals("article")) {
            Mofang.onResume(this, "资讯-写评论");
        } else if (from.equals("vedio")) {
            Mofang.onResume(this, "视频-写评论");
        } else if (from.equals("photoList")) {
            Mofang.onResume(this, "图集-写评论");
        } else {
            Mofang.onResume(this, "直播-写评论");
        }
    }

    /**
     * Hides the keyboard, then runs the animated back 300 ms later.
     */
    private void back() {
        inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                NormalArticleCommentWriteActivity.this.onBackPressed();
            }
        }, 300);
    }

    /**
     * Shows the keyboard after 300 ms, which gives the layout time to settle.
     */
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

    @Override
    protected void onStop() {
        // Makes the editor unfocusable while stopped. onResume restores touch focus.
        inputEdit.setFocusable(false);
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Performs the actual close with no exit transition, after the fade-out has played.
     */
    private void activityBack(){
        super.onBackPressed();
        overridePendingTransition(0,0);
        finish();
    }
    @Override
    public void onBackPressed() {
        // Plays the fade-out on the panel and closes 300 ms later, so the animation can run before
        // the activity goes.
        commentAllLayout.startAnimation(AnimationUtils.loadAnimation(this,
                com.aliyun.demo.crop.R.anim.bottom_fade_out));
        new Handler().postDelayed(new Runnable() {
            public void run() {
                activityBack();
            }
        }, 300);
    }
}
