/*
 * Lets the user write a comment on an article, or a reply to a floor, and posts it to the comment
 * URL. onCreate reads the intent extras, builds the view, restores any saved draft from
 * CommentDao, and may send the user to a login, profile or validation page and finish. Each text
 * change stores the draft under a key taken from the reply floor or from the article. onResume
 * refreshes LoginState, which sendComment reads to choose between named and anonymous posting. The
 * HTTP callback shows the server message, and one second later handler treats result codes 0 and 1
 * as success, which clears the draft and finishes with result 1.
 */
package cn.com.fentara.android.browser.module.information;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.AppUtils;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.dao.CommentDao;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.model.CommentInfor;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.inforCenter.ModitynewActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.ResizeLayout;

import com.velrelin.android.basic.MFStatInfo;
import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsSSOLogin;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论写入页面
 */
@SuppressLint("HandlerLeak")
public class InformatioinArticleCommentWriteActivity extends BaseFragmentActivity {
    /**
     * Values of LoginState, set in initLoginState; only LOGIN_STATE_LOGIN makes sendComment post
     * with the account's name and session, and the other two post anonymously.
     */
    protected static final int LOGIN_STATE_LOGIN = 1;
    private static final int LOGIN_STATE_LOGIN_DEFALT = 2;
    private static final int LOGIN_STATE_UNLOGIN = 0;
    /**
     * Shared by all instances: row i holds a face drawable resource ID in column 0 and its text
     * code in column 1; initExpressions fills it and getExpressionFlag reads it.
     */
    private static int[][] expressions = new int[10][2];
    /**
     * Values of inputState, switched by the resize listener.
     */
    private static final int STATE_INPUT = 0;
    private static final int STATE_EXPRE = 1;

    private ResizeLayout rootLayout = null;

    /**
     * Last recorded shrink of the root layout in pixels, stored only when it exceeded 200.
     */
    private int InputMethodHeight = 0;
    private int inputState = STATE_INPUT;

    private TextView tittle = null;
    private FrameLayout backLayout = null;

    private ImageView submit = null;
    protected EditText inputEdit = null;
    protected String commentsContentStr = "";


    protected ProgressBar progressBar;

    /**
     * True from the moment a request is issued until onFailure or onResponse runs; sendComment
     * refuses to send again while it is set.
     */
    protected boolean isSending = false;

    /**
     * Name used for anonymous posts; initView replaces it unless Env.appID is 6.
     */
    protected String nickName = "太平洋网友";

    private LayoutInflater mInflater;

    /**
     * One of the LOGIN_STATE_ values, refreshed on every onResume.
     */
    protected int LoginState;

    protected ArticleModel articleModel;//文章内容


    private MFSnsSSOLogin ssoLogin;
    private String replyFloor;//要回复某某楼层
    /**
     * The floor being replied to; when non-empty it is both the draft key and the reply parameter
     * of the request.
     */
    protected String replyFloor2;

    private InputMethodManager inputMethodManager;
    protected CommentInfor commentInfor;
    private String from = "";

    private CommentDao commentDao;
    /**
     * Draft text read back from CommentDao when the page opens.
     */
    private String saveComment = "";//存储的评论内容

    private Handler resizeHandler = new Handler();
    private View commentAllLayout;

    private Handler cityNameHandle = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (LoginState) {
                case LOGIN_STATE_LOGIN_DEFALT:
                case LOGIN_STATE_UNLOGIN:
                    break;
                case LOGIN_STATE_LOGIN:
                    break;
            }
            super.handleMessage(msg);
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Turns off the window transition; initView plays its own bottom fade-in on the comment
        // layout instead.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);
        commentDao = CommentDao.getInstance(InformatioinArticleCommentWriteActivity.this);
        // Fills the expression table before any comment can be filtered.
        initExpressions();
        setContentView(R.layout.information_article_comment_write_activity);
        // Must run before initView, which reads replyFloor2, articleModel and from.
        getBundleData();

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        initView();
        commentInfor = Config.commentInfor;
        
        // When isDalbelia is set, a user who is not logged in is sent to LoginActivity, and a
        // logged-in user whose target user is 99 is sent to ModitynewActivity; both use request
        // code 112, and this page finishes at once.
        if (DalbeliaBrowser.isDalbelia) {
	        Account ac = AccountUtils.getLoginAccount(InformatioinArticleCommentWriteActivity.this);
			if (!AccountUtils.isLogin(InformatioinArticleCommentWriteActivity.this)) {//未登陆
				IntentUtils.startActivityForResult(
						InformatioinArticleCommentWriteActivity.this,
						LoginActivity.class, null, 112);
				finish();
				return;
			} else {
				if (ac.getTargetUser() == 99) {
					IntentUtils.startActivityForResult(
							InformatioinArticleCommentWriteActivity.this,
							ModitynewActivity.class, null, 112);
					finish();
					return;
				}
			}
        }

        // When hadBind is 0 the validation page opens instead and this page finishes; this check
        // runs after the view has already been built.
        if (DalbeliaBrowser.hadBind == 0){//未绑定
        	Intent intent = new Intent(this, PostValidateActivity.class);
			startActivityForResult(intent, 112);
			finish();
			return;
        }
    }

    /**
     * replyFloor2 falls back to the "replyFloor" key, and a missing or empty "from" becomes
     * "liveArtcle". With no extras at all, from stays "" and articleModel stays null.
     */
    protected void getBundleData() {
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            replyFloor2 = extras.getString("replyFloor2");
            if (TextUtils.isEmpty(replyFloor2)) {
                replyFloor2 = extras.getString("replyFloor");
            }
            articleModel = (ArticleModel) extras.getSerializable("articleModel");
            from = extras.getString("from");
            if (TextUtils.isEmpty(from)) {
                from = "liveArtcle";
            }
        }

    }

    /**
     * Builds the view in a fixed order: title, then draft restore, then the watcher. Because the
     * watcher is attached after setText of the draft, restoring the draft does not write it back.
     */
    private void initView() {
        commentAllLayout = findViewById(R.id.comment_all_layout);
        Animation animation = AnimationUtils.loadAnimation(this, com.aliyun.demo.crop.R.anim.bottom_fade_in);
        commentAllLayout.startAnimation(animation);

        mInflater = getLayoutInflater();

        rootLayout = (ResizeLayout) findViewById(R.id.comment_write_root_layout);
        backLayout = (FrameLayout) findViewById(R.id.app_back_layout);
        tittle = (TextView) findViewById(R.id.app_page_tittle);

        // Checks only for null, so an empty replyFloor2 still shows a reply title, while the draft
        // key below treats an empty value as no reply.
        if (replyFloor2 != null) {
            tittle.setText("回复" + replyFloor2 + "楼");
        } else {
            tittle.setText("评论");
        }
        submit = (ImageView) findViewById(R.id.information_article_comment_submit);
        progressBar = (ProgressBar) findViewById(R.id.loadprogress);

        inputEdit = (EditText) findViewById(R.id.information_write_comment_eidt);

        // The draft key follows the same order as getArticleKey (id, then articleId, then topic
        // URL), or is the reply floor when one is given.
        if (TextUtils.isEmpty(replyFloor2)) {
            if (!TextUtils.isEmpty(articleModel.getId())) {
                saveComment = commentDao.findCommentinAPP(articleModel.getId());
            } else if (!TextUtils.isEmpty(articleModel.getArticleId())) {
                saveComment = commentDao.findCommentinAPP(articleModel.getArticleId());
            } else {
                saveComment = commentDao.findCommentinAPP(articleModel.getTopicUrl());
            }
        } else {
            saveComment = commentDao.findCommentinAPP(replyFloor2);
        }

        if (!TextUtils.isEmpty(saveComment)) {
            inputEdit.setText(saveComment);
            // Puts the cursor after the restored text.
            inputEdit.setSelection(saveComment.length());
        }

        inputEdit.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                // For the "homepage" source the text is capped at 30 characters. Cutting it with
                // setText fires this method again with exactly 30 characters, and that second call
                // stores the draft, so the return here skips no save. Example: pasting 35
                // characters leaves the first 30.
                if (!TextUtils.isEmpty(from) && from.equals("homepage")) {
                    if (s.length() > 30) {
                        ToastUtils.show(InformatioinArticleCommentWriteActivity.this, "最多可输入30个中文字", 3000);
                        String lastCommontStr = inputEdit.getText().toString().substring(0, 30);
                        inputEdit.setText(lastCommontStr);
                        inputEdit.setSelection(30);
                        return;
                    }
                }

                // The draft is saved under the same key that initView looks up and
                // onCommentSuccess deletes.
                if (TextUtils.isEmpty(replyFloor2)) {
                    commentDao.insertComment(getArticleKey(), inputEdit.getText().toString());
                } else {
                    commentDao.insertComment(replyFloor2, inputEdit.getText().toString());
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        rootLayout.setOnResizeListener(onResizeListener);

        backLayout.setOnClickListener(clickListener);
        submit.setOnClickListener(clickListener);

        // With appID 6 getAreaName is called and the default nickname is kept; otherwise the
        // nickname is replaced.
        if (Env.appID == 6) {
            getAreaName();
        } else {
            nickName = "太平洋Android客户端网友";
        }

    }

    /**
     * Picks the first non-empty value of id, articleId and topic URL; the topic URL is returned
     * even when it is empty or null.
     */
    private String getArticleKey() {
        if (!TextUtils.isEmpty(articleModel.getId())) {
            return articleModel.getId();
        } else if (!TextUtils.isEmpty(articleModel.getArticleId())) {
            return articleModel.getArticleId();
        }
        return articleModel.getTopicUrl();
    }

    /**
     * Rows 0 to 9 pair face201 to face210 with codes 201 to 210 in the same order; for example row
     * 2 pairs face203 with 203.
     */
    private void initExpressions() {
        expressions[0][0] = R.drawable.face201;
        expressions[1][0] = R.drawable.face202;
        expressions[2][0] = R.drawable.face203;
        expressions[3][0] = R.drawable.face204;
        expressions[4][0] = R.drawable.face205;
        expressions[5][0] = R.drawable.face206;
        expressions[6][0] = R.drawable.face207;
        expressions[7][0] = R.drawable.face208;
        expressions[8][0] = R.drawable.face209;
        expressions[9][0] = R.drawable.face210;

        expressions[0][1] = 201;
        expressions[1][1] = 202;
        expressions[2][1] = 203;
        expressions[3][1] = 204;
        expressions[4][1] = 205;
        expressions[5][1] = 206;
        expressions[6][1] = 207;
        expressions[7][1] = 208;
        expressions[8][1] = 209;
        expressions[9][1] = 210;
    }

    /**
     * 获取地区
     */
    private void getAreaName() {
        setDalbeliaLocalError();
    }

    /**
     * 国内版获取地区失败
     */
    private void setDalbeliaLocalError() {
        if (Env.appID == 6) {
            cityNameHandle.sendEmptyMessage(0);
        }
    }

    /**
     * 初始化登录状态
     */
    private void initLoginState() {
        // No account, or a null or empty session ID, means not logged in. Otherwise the
        // "use_login_name" preference in "comment_asyn" decides between the login-name state and
        // the default state, and it defaults to true.
        Account account = AccountUtils.getLoginAccount(InformatioinArticleCommentWriteActivity.this);
        if (account == null || (account.getSessionId() == null || account.getSessionId().equals(""))) {
            LoginState = LOGIN_STATE_UNLOGIN;
        } else {
            boolean useLoginName = PreferencesUtils.getPreference(InformatioinArticleCommentWriteActivity.this, "comment_asyn",
                    "use_login_name", true);

            if (useLoginName) {
                LoginState = LOGIN_STATE_LOGIN;
            } else {
                LoginState = LOGIN_STATE_LOGIN_DEFALT;
            }
        }

    }

    private ResizeLayout.OnResizeListener onResizeListener = new ResizeLayout.OnResizeListener() {

        // change is the drop in height, positive when the layout shrinks, as when the soft
        // keyboard opens. A shrink over 200 px records the height and sets STATE_INPUT, growth
        // over 200 px sets STATE_EXPRE, and smaller changes keep the state. Example: oldh 1800 and
        // h 1100 give change 700, so InputMethodHeight becomes 700.
        public void OnResize(int w, int h, int oldw, int oldh) {
            int change = oldh - h;
            if (change > 200) {
                InputMethodHeight = oldh-h;
                inputState = STATE_INPUT;
            } else if (change < -200) {
                inputState = STATE_EXPRE;
            }
            resizeHandler.sendEmptyMessage(0);
        }

    };

    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Dispatches by view ID because one listener serves both the back area and the submit
            // button.
            int id = v.getId();
            if (id == R.id.app_back_layout) {
                back();
            } else if (id == R.id.information_article_comment_submit) {
                sendComment();
            }
        }
    };

    /**
     * Checks run in order: a send already running, no network, no article, then empty text. Each
     * one stops the send with a toast, and a missing article also finishes the page.
     */
    public void sendComment() {

        if (isSending) {
            ToastUtils.show(this, "正在发送...", Toast.LENGTH_SHORT);
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            ToastUtils.show(this, getString(R.string.hit_network_failure), Toast.LENGTH_SHORT);
            return;
        }
        if (articleModel == null) {
            ToastUtils.show(this, "文章信息未加载，无法评论", Toast.LENGTH_SHORT);
            finish();
            return;
        }
        // Text that is only whitespace counts as empty; the prompt wording depends on whether the
        // source is "homepage".
        if (inputEdit.getText() == null
                || (inputEdit.getText() != null && "".equals(inputEdit.getText().toString().trim()))) {

            Toast toast = null;
            if (from.equals("homepage")) {
                toast = Toast.makeText(InformatioinArticleCommentWriteActivity.this, "请输入弹幕内容", Toast.LENGTH_SHORT);
            } else {
                toast = Toast.makeText(InformatioinArticleCommentWriteActivity.this, "请输入评论内容", Toast.LENGTH_SHORT);
            }

            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            // 发表

            Spanned commentsContentSp = Html.fromHtml(filterCommentConent(Html.toHtml(inputEdit.getText())));
            // The editor text is turned into HTML, filtered by filterCommentConent so face images
            // become codes like {203}, and turned back into plain text.
            commentsContentStr = commentsContentSp.toString();

            String url = Urls.INFORMATION_ARTICLE_COMMENTS_SEND_URL;
            String userName = "";
            String anonymous = "0";
            String sessionId = "0";
            // Any state other than LOGIN_STATE_LOGIN, including LOGIN_STATE_LOGIN_DEFALT, posts
            // with anonymous "1", the nickname and an empty session.
            if (LoginState == LOGIN_STATE_LOGIN) {
                userName = AccountUtils.getLoginAccount(this).getDisplayName();
                anonymous = "0";
                sessionId = AccountUtils.getLoginAccount(this).getSessionId();
            } else {
                anonymous = "1";
                userName = nickName;
                sessionId = "";
            }

            String commentTitle = articleModel.getTitle();
            if (commentTitle != null) {
                // Removes the first bracketed segment, so "[图]新品" becomes "新品"; a title without
                // brackets is unchanged.
                commentTitle = commentTitle.replaceFirst("\\[[^\\[]+\\]", "");

            } else {
                commentTitle = "";
            }

            String latitude = Env.latitude;
            String longitude = Env.longitude;
            Map<String, String> params = new HashMap<String, String>();
            params.put("id", articleModel.getTopicId());
            params.put("url", articleModel.getTopicUrl());
            params.put("username", userName);
            params.put("anonymous", anonymous);
            params.put("title", commentTitle);
            params.put("content", commentsContentStr);
            params.put("MAC", MFStatInfo.getString("mac_addr", ""));
            params.put("IMEI", MFStatInfo.getString("device_id", ""));
            params.put("IMSI", AppUtils.getCarrierNo(InformatioinArticleCommentWriteActivity.this));
            params.put("LONGITUDE", longitude);
            params.put("LATITUDE", latitude);
            // The reply floor is sent only when it is non-null; the article fields are sent in
            // every case.
            if (replyFloor2 != null) {
            	/***回复必要参数*****/
                params.put("replyFloor2", replyFloor2);
            }

            // Set before the asynchronous call so a second tap during the request is refused.
            isSending = true;
            progressBar.setVisibility(View.VISIBLE);

            Map<String, String> headers = new HashMap<String, String>();
            // The session ID is appended to the cookie prefix; for anonymous posts the cookie
            // carries the prefix with an empty value.
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
            HttpManager.getInstance().asyncRequest(url, responseHandler, HttpManager.RequestType.FORCE_NETWORK,
                    HttpManager.RequestMode.POST, url, headers, params);
        }
    }


    /** The responseHandler handler. */
    protected RequestCallBackHandler responseHandler = new RequestCallBackHandler() {

        @Override
        public void onFailure(int requestToken, Exception exception) {
            // Shows the exception and re-enables sending; the draft is kept.
            ToastUtils.exceptionToast(InformatioinArticleCommentWriteActivity.this, exception);
            isSending = false;
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public Object doInBackground(final HttpManager.PCResponse response) {
            // No background parsing is done; onResponse reads the raw body.
            return null;
        }

        @Override
        public void onResponse(Object state, HttpManager.PCResponse response) {
            String backResult = response.getResponse();
            // Sending is re-enabled before parsing, so a body that is not JSON still leaves the
            // page usable, with a load-failure toast and no result message.
            isSending = false;
            progressBar.setVisibility(View.GONE);
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(backResult);
                int resultCode = jsonObject.optInt("resultCode");
                String resultMsg = jsonObject.optString("resultMsg");
                Toast.makeText(InformatioinArticleCommentWriteActivity.this, resultMsg, Toast.LENGTH_SHORT).show();
                // The result code travels in arg1 and is handled one second later, which leaves
                // the server message on screen before a success closes the page.
                Message msg = new Message();
                msg.what = 1;
                msg.arg1 = resultCode;
                handler.sendMessageDelayed(msg, 1000);
            } catch (JSONException e) {
                ToastUtils.showLoadFailure(InformatioinArticleCommentWriteActivity.this);
                e.printStackTrace();
            }

        }
    };

    private Handler handler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 1:

                    // 发送评论成功
                    if (msg.arg1 == 0 || msg.arg1 == 1) {
                        if (AccountUtils.isLogin(InformatioinArticleCommentWriteActivity.this)) {
                            // Logged-in users also trigger task 161 through DoTaskUtils.
                            DoTaskUtils.doTask(getApplicationContext(), 161, Urls.DO_TASK, false);
                        }
                        onCommentSuccess();
                    }
                    break;
            }
        }

    };

    /**
     * Deletes the draft under the same key used to save it, returns result 1 to the caller,
     * finishes, and records a stats event.
     */
    protected void onCommentSuccess() {

        if (TextUtils.isEmpty(replyFloor2)) {
            commentDao.deleteSaveComment(getArticleKey());
        } else {
            commentDao.deleteSaveComment(replyFloor2);
        }

        setResult(1);
        finish();
        String TITTEL = "";
        if (replyFloor2 != null) {
            TITTEL = replyFloor2;
            if (!TITTEL.equals("")) {
            }

        }
        Mofang.onEvent(this, "album_photo", "点击评论");
    }

    public String filterCommentConent(String commentsTxt) {

        // Removes every tag except those starting with "br" or "img", and every &nbsp;. Closing
        // tags begin with "/", so they are always removed. For example "<p>hi&nbsp;<b>x</b></p>"
        // becomes "hix", while "<br>" stays.
        String newTxt = commentsTxt.replaceAll("<(?!br|img)[^>]+>|&nbsp;", "").trim();
        // An image tag is matched only when exactly 17 characters sit between "<img" and ">";
        // other image tags stay in the text.
        String regEx_img = "<img.{17}>";
        Pattern p_img = Pattern.compile(regEx_img);
        Matcher m_img = p_img.matcher(newTxt);
        String imgHtml = "";
        String img_src = "";

        // The first run of ten digits inside a matched tag is looked up as a face drawable ID.
        String regEx_src = "\\d{10}";
        Pattern p_src = Pattern.compile(regEx_src);
        Matcher m_src;
        while (m_img.find()) {
            imgHtml = m_img.group(0);
            m_src = p_src.matcher(imgHtml);
            if (m_src.find()) {
                img_src = m_src.group(0);
                img_src = getExpressionFlag(img_src);
            } else {
                img_src = "";
            }
            // replace swaps every copy of that tag at once; a tag with no ten-digit run, or with
            // an unknown ID, is replaced by nothing.
            newTxt = newTxt.replace(imgHtml, img_src);
        }
        return newTxt;
    }

    /**
     * Returns "{code}" for the row whose drawable ID equals the parsed number, or "" when no row
     * matches; for example the ID of face205 yields "{205}".
     */
    public String getExpressionFlag(String id) {
        String str = "";
        int exrressID = Integer.parseInt(id);
        for (int i = 0; i < expressions.length; i++) {
            if (exrressID == expressions[i][0]) {
                str = "{" + expressions[i][1] + "}";
                break;
            }

        }
        return str;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Chooses the stats page name from the source; any unlisted source, including the
        // "liveArtcle" default, counts as the live page.
        if (from.equals("article")) {
            Mofang.onResume(this, "资讯-写评论");
        } else if (from.equals("vedio")) {
            Mofang.onResume(this, "视频-写评论");
        } else if (from.equals("photoList")) {
            Mofang.onResume(this, "图集-写评论");
        } else if (from.equals("homepage")) {
            Mofang.onResume(this, "弹幕-写评论");
        } else {
            Mofang.onResume(this, "直播-写评论");
        }
        // Login state is re-read on every resume, so a login done on another page is picked up
        // before the next send.
        initLoginState();

        showSoft();
    }

    /**
     * 计算长度：多字节字符按1计，单字节字符按0.5计，结果四舍五入
     */
    public static int lengthOfQuanJiao(String str) {
        // For "ab中" the total is 0.5 + 0.5 + 1 = 2; for "a中" it is 1.5, which rounds to 2; null
        // gives 0.
        if (str == null) {
            return 0;
        }
        float valueLength = 0;
        StringBuffer sb = new StringBuffer(str);
        for (int i = 0; i < sb.length(); i++) {
            // 获取一个字符
            String temp = sb.substring(i, i + 1);
            // 判断是否为多字节字符
            try {
                // Each character is encoded as UTF-8 and decoded with the default charset, and its
                // byte count in the default charset decides the weight; on Android the default is
                // UTF-8, so any non-ASCII character counts as 1.
                temp = new String(temp.getBytes("utf-8"));
            } catch (Exception e) {
            }
            if (temp.getBytes().length > 1) {
                valueLength += 1;
            } else {
                valueLength += 0.5;
            }
        }
        return Math.round(valueLength);
    }

    /**
     * Hides the keyboard, then waits 300 ms before onBackPressed, which adds its own 300 ms
     * fade-out, so the page closes about 600 ms after the tap.
     */
    private void back() {
        inputMethodManager.hideSoftInputFromWindow(inputEdit.getWindowToken(), 0);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                onBackPressed();
            }
        }, 300);
    }

    /**
     * Requests the keyboard for the input box 300 ms after each resume rather than at once.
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
        isHideSoftInput(true);
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results only when ssoLogin has been set; the base class receives them in every
        // case.
        if (ssoLogin != null) {
            ssoLogin.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    /**
     * Runs the default back handling and turns off its exit transition, since the fade-out has
     * already played.
     */
    private void activityBack() {
        super.onBackPressed();
        overridePendingTransition(0, 0);
    }
    
    @Override
    public void onBackPressed() {
        // Plays the bottom fade-out on the comment layout and closes through activityBack only 300
        // ms later, so the animation shows before the page leaves.
        Animation animation = AnimationUtils.loadAnimation(this, com.aliyun.demo.crop.R.anim.bottom_fade_out);
        commentAllLayout.startAnimation(animation);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            
            @Override
            public void run() {
                activityBack();
            }
        }, 300);
    }
}
